/*
 * Holds one serializable record of thirty scalar settings plus a list of seasons. The settings
 * cover airports, airline, flight number, class, validity dates, car and hotel inclusion values, a
 * discount, Integer limits, and audit users and dates. Values go in and out only through getters
 * and setters, which do no checks or conversion. equals and hashCode both cover every field,
 * including the seasons list and the audit fields, and visit them in the same order, so two
 * records are equal only when all values match. Both depend on mutable fields, so an instance must
 * not change while it sits in a HashSet or serves as a HashMap key.
 */
package com.valvator.engine.utils.memcache;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

public class FinalCrosselflt  implements Serializable{
	/**
	 * Fixed serialization version; a stream written with a different value cannot be read back
	 * into this class.
	 */
	private static final long serialVersionUID = 785511122333332695L;
	/**
	 * csfSeqno is a primitive int, so it defaults to 0 and can never be null, unlike the Integer
	 * fields below, which default to null.
	 */
	private int csfSeqno;	
    private String csfDeptairport;
    private String csfDestairport;
    private String csfAirline;
    private String csfFbc;
    private String csfClass;
    /**
     * Validity dates are stored and returned by reference; mutating a returned Date changes this
     * record and, through equals and hashCode, its identity in hash collections.
     */
    private Date csfValidfrom;
    private Date csfValidtill;
    private String csfIncludecar;
    private String csfTypeofcar;
    /**
     * Stored exactly as given, scale included; equals treats values with differing scales as
     * different.
     */
    private BigDecimal csfCardiscvalue;
    private String csfCardisctype;
    /**
     * csfWeekdays is kept as a raw string; nothing here parses it or limits its characters.
     */
    private String csfWeekdays;
    private String csfInchotel;
    private String csfIncladdons;
    private String csfIncsuperoffer;
    /**
     * The Integer fields default to null rather than 0 and are stored unchecked, so negative or
     * null values pass through unchanged.
     */
    private Integer csfOnewayfbkdays;
    private Integer csfNoofhtldisp;
    private Integer csfAdvpdaycar;
    private Integer csfAdvpdayhotel;
    private Integer csfMaxhotelstay;
    /**
     * The creation and last-update audit fields also take part in equals and hashCode, so two
     * otherwise identical records saved by different users or at different times are unequal.
     */
    private Date csfCrdt;
    private String csfCrusrid;
    private Date csfLastupddt;
    private String csfLastupdusrid;
    private String csfFltno;
    private String csfCarfreeinc;
    private BigDecimal csfFixedcostinr;
    /**
     * Car start and end times are plain strings; nothing here checks their format or that the
     * start comes before the end.
     */
    private String csfInccarsttime;
    private String csfInccarendtime;
    
    /**
     * Raw list that starts empty rather than null, so getCsSeasons returns a usable list until
     * setCsSeasons(null) is called; its element type is not fixed here.
     */
    private ArrayList csSeasons = new ArrayList();
    
    
	/**
	 * The Integer getters may return null, and unboxing such a result to int in a caller throws
	 * NullPointerException.
	 */
	public Integer getCsfAdvpdaycar() {
		return csfAdvpdaycar;
	}
	public void setCsfAdvpdaycar(Integer csfAdvpdaycar) {
		this.csfAdvpdaycar = csfAdvpdaycar;
	}
	public Integer getCsfAdvpdayhotel() {
		return csfAdvpdayhotel;
	}
	public void setCsfAdvpdayhotel(Integer csfAdvpdayhotel) {
		this.csfAdvpdayhotel = csfAdvpdayhotel;
	}
	public String getCsfAirline() {
		return csfAirline;
	}
	public void setCsfAirline(String csfAirline) {
		this.csfAirline = csfAirline;
	}
	public String getCsfCardisctype() {
		return csfCardisctype;
	}
	public void setCsfCardisctype(String csfCardisctype) {
		this.csfCardisctype = csfCardisctype;
	}
	public BigDecimal getCsfCardiscvalue() {
		return csfCardiscvalue;
	}
	public void setCsfCardiscvalue(BigDecimal csfCardiscvalue) {
		this.csfCardiscvalue = csfCardiscvalue;
	}
	public Date getCsfCrdt() {
		return csfCrdt;
	}
	public void setCsfCrdt(Date csfCrdt) {
		this.csfCrdt = csfCrdt;
	}
	public String getCsfCrusrid() {
		return csfCrusrid;
	}
	public void setCsfCrusrid(String csfCrusrid) {
		this.csfCrusrid = csfCrusrid;
	}
	public BigDecimal getCsfFixedcostinr() {
		return csfFixedcostinr;
	}
	public void setCsfFixedcostinr(BigDecimal csfFixedcostinr) {
		this.csfFixedcostinr = csfFixedcostinr;
	}
	public String getCsfInccarendtime() {
		return csfInccarendtime;
	}
	public void setCsfInccarendtime(String csfInccarendtime) {
		this.csfInccarendtime = csfInccarendtime;
	}
	public String getCsfInccarsttime() {
		return csfInccarsttime;
	}
	public void setCsfInccarsttime(String csfInccarsttime) {
		this.csfInccarsttime = csfInccarsttime;
	}
	public Date getCsfLastupddt() {
		return csfLastupddt;
	}
	public void setCsfLastupddt(Date csfLastupddt) {
		this.csfLastupddt = csfLastupddt;
	}
	public String getCsfLastupdusrid() {
		return csfLastupdusrid;
	}
	public void setCsfLastupdusrid(String csfLastupdusrid) {
		this.csfLastupdusrid = csfLastupdusrid;
	}
	public String getCsfCarfreeinc() {
		return csfCarfreeinc;
	}
	public void setCsfCarfreeinc(String csfCarfreeinc) {
		this.csfCarfreeinc = csfCarfreeinc;
	}
	public String getCsfClass() {
		return csfClass;
	}
	public void setCsfClass(String csfClass) {
		this.csfClass = csfClass;
	}
	public String getCsfDeptairport() {
		return csfDeptairport;
	}
	public void setCsfDeptairport(String csfDeptairport) {
		this.csfDeptairport = csfDeptairport;
	}
	public String getCsfDestairport() {
		return csfDestairport;
	}
	public void setCsfDestairport(String csfDestairport) {
		this.csfDestairport = csfDestairport;
	}
	public String getCsfFbc() {
		return csfFbc;
	}
	public void setCsfFbc(String csfFbc) {
		this.csfFbc = csfFbc;
	}
	public String getCsfFltno() {
		return csfFltno;
	}
	public void setCsfFltno(String csfFltno) {
		this.csfFltno = csfFltno;
	}
	public String getCsfInchotel() {
		return csfInchotel;
	}
	public void setCsfInchotel(String csfInchotel) {
		this.csfInchotel = csfInchotel;
	}
	public String getCsfIncladdons() {
		return csfIncladdons;
	}
	public void setCsfIncladdons(String csfIncladdons) {
		this.csfIncladdons = csfIncladdons;
	}
	public String getCsfIncludecar() {
		return csfIncludecar;
	}
	public void setCsfIncludecar(String csfIncludecar) {
		this.csfIncludecar = csfIncludecar;
	}
	public String getCsfIncsuperoffer() {
		return csfIncsuperoffer;
	}
	public void setCsfIncsuperoffer(String csfIncsuperoffer) {
		this.csfIncsuperoffer = csfIncsuperoffer;
	}
	public Integer getCsfMaxhotelstay() {
		return csfMaxhotelstay;
	}
	public void setCsfMaxhotelstay(Integer csfMaxhotelstay) {
		this.csfMaxhotelstay = csfMaxhotelstay;
	}
	public Integer getCsfNoofhtldisp() {
		return csfNoofhtldisp;
	}
	public void setCsfNoofhtldisp(Integer csfNoofhtldisp) {
		this.csfNoofhtldisp = csfNoofhtldisp;
	}
	public Integer getCsfOnewayfbkdays() {
		return csfOnewayfbkdays;
	}
	public void setCsfOnewayfbkdays(Integer csfOnewayfbkdays) {
		this.csfOnewayfbkdays = csfOnewayfbkdays;
	}
	public int getCsfSeqno() {
		return csfSeqno;
	}
	/**
	 * Changing the sequence number changes hashCode, so set it before storing the record in a
	 * hash-based collection, not after.
	 */
	public void setCsfSeqno(int csfSeqno) {
		this.csfSeqno = csfSeqno;
	}
	public String getCsfTypeofcar() {
		return csfTypeofcar;
	}
	public void setCsfTypeofcar(String csfTypeofcar) {
		this.csfTypeofcar = csfTypeofcar;
	}
	public Date getCsfValidfrom() {
		return csfValidfrom;
	}
	public void setCsfValidfrom(Date csfValidfrom) {
		this.csfValidfrom = csfValidfrom;
	}
	public Date getCsfValidtill() {
		return csfValidtill;
	}
	public void setCsfValidtill(Date csfValidtill) {
		this.csfValidtill = csfValidtill;
	}
	public String getCsfWeekdays() {
		return csfWeekdays;
	}
	public void setCsfWeekdays(String csfWeekdays) {
		this.csfWeekdays = csfWeekdays;
	}
	
	
	/**
	 * Returns the live list, so seasons added through it count in equals and hashCode straight
	 * away.
	 */
	public ArrayList getCsSeasons() {
		return csSeasons;
	}
	/**
	 * Replaces the list reference without copying it; later changes the caller makes to the passed
	 * list show up in this record.
	 */
	public void setCsSeasons(ArrayList csSeasons) {
		this.csSeasons = csSeasons;
	}
	
	/**
	 * Folds every field into an int with the step result = 31 * result + fieldHash, using 0 for a
	 * null field; int overflow wraps silently. Fields are visited in the same order in which
	 * equals checks them.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		// Starting at 1 rather than 0 means a leading run of null fields still shifts the result
		// through the multiplications instead of leaving it at 0.
		int result = 1;
		// Worked step: with result 1, an empty csSeasons list (ArrayList hash 1) gives 31 * 1 + 1
		// = 32, while a null list gives 31. A null list and an empty list therefore hash
		// differently, which matches equals treating them as unequal.
		result = prime * result + ((csSeasons == null) ? 0 : csSeasons.hashCode());
		result = prime * result + ((csfAdvpdaycar == null) ? 0 : csfAdvpdaycar.hashCode());
		result = prime * result + ((csfAdvpdayhotel == null) ? 0 : csfAdvpdayhotel.hashCode());
		result = prime * result + ((csfAirline == null) ? 0 : csfAirline.hashCode());
		result = prime * result + ((csfCardisctype == null) ? 0 : csfCardisctype.hashCode());
		result = prime * result + ((csfCardiscvalue == null) ? 0 : csfCardiscvalue.hashCode());
		result = prime * result + ((csfCarfreeinc == null) ? 0 : csfCarfreeinc.hashCode());
		result = prime * result + ((csfClass == null) ? 0 : csfClass.hashCode());
		result = prime * result + ((csfCrdt == null) ? 0 : csfCrdt.hashCode());
		result = prime * result + ((csfCrusrid == null) ? 0 : csfCrusrid.hashCode());
		result = prime * result + ((csfDeptairport == null) ? 0 : csfDeptairport.hashCode());
		result = prime * result + ((csfDestairport == null) ? 0 : csfDestairport.hashCode());
		result = prime * result + ((csfFbc == null) ? 0 : csfFbc.hashCode());
		result = prime * result + ((csfFixedcostinr == null) ? 0 : csfFixedcostinr.hashCode());
		result = prime * result + ((csfFltno == null) ? 0 : csfFltno.hashCode());
		result = prime * result + ((csfInccarendtime == null) ? 0 : csfInccarendtime.hashCode());
		result = prime * result + ((csfInccarsttime == null) ? 0 : csfInccarsttime.hashCode());
		result = prime * result + ((csfInchotel == null) ? 0 : csfInchotel.hashCode());
		result = prime * result + ((csfIncladdons == null) ? 0 : csfIncladdons.hashCode());
		result = prime * result + ((csfIncludecar == null) ? 0 : csfIncludecar.hashCode());
		result = prime * result + ((csfIncsuperoffer == null) ? 0 : csfIncsuperoffer.hashCode());
		result = prime * result + ((csfLastupddt == null) ? 0 : csfLastupddt.hashCode());
		result = prime * result + ((csfLastupdusrid == null) ? 0 : csfLastupdusrid.hashCode());
		result = prime * result + ((csfMaxhotelstay == null) ? 0 : csfMaxhotelstay.hashCode());
		result = prime * result + ((csfNoofhtldisp == null) ? 0 : csfNoofhtldisp.hashCode());
		result = prime * result + ((csfOnewayfbkdays == null) ? 0 : csfOnewayfbkdays.hashCode());
		// The int sequence number is added directly with no null guard; two records that differ
		// only in csfSeqno 1 versus 2 differ by exactly 1 at this step, before later
		// multiplications spread the difference.
		result = prime * result + csfSeqno;
		result = prime * result + ((csfTypeofcar == null) ? 0 : csfTypeofcar.hashCode());
		result = prime * result + ((csfValidfrom == null) ? 0 : csfValidfrom.hashCode());
		result = prime * result + ((csfValidtill == null) ? 0 : csfValidtill.hashCode());
		result = prime * result + ((csfWeekdays == null) ? 0 : csfWeekdays.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Using getClass rather than instanceof keeps equality symmetric: an instance of a
		// subclass is never equal to a plain FinalCrosselflt, even when the values match.
		if (getClass() != obj.getClass())
			return false;
		FinalCrosselflt other = (FinalCrosselflt) obj;
		// ArrayList.equals compares elements pairwise in order, so the same seasons in a different
		// order make two records unequal.
		if (csSeasons == null) {
			if (other.csSeasons != null)
				return false;
		} else if (!csSeasons.equals(other.csSeasons))
			return false;
		// Each nullable field follows the same pattern: both null counts as a match, one null and
		// one not as a mismatch, and otherwise the field's own equals decides.
		if (csfAdvpdaycar == null) {
			if (other.csfAdvpdaycar != null)
				return false;
		} else if (!csfAdvpdaycar.equals(other.csfAdvpdaycar))
			return false;
		if (csfAdvpdayhotel == null) {
			if (other.csfAdvpdayhotel != null)
				return false;
		} else if (!csfAdvpdayhotel.equals(other.csfAdvpdayhotel))
			return false;
		if (csfAirline == null) {
			if (other.csfAirline != null)
				return false;
		} else if (!csfAirline.equals(other.csfAirline))
			return false;
		if (csfCardisctype == null) {
			if (other.csfCardisctype != null)
				return false;
		} else if (!csfCardisctype.equals(other.csfCardisctype))
			return false;
		// Example: discounts of 5.0 and 5.00 fail here, because BigDecimal.equals checks scale as
		// well as numeric value.
		if (csfCardiscvalue == null) {
			if (other.csfCardiscvalue != null)
				return false;
		} else if (!csfCardiscvalue.equals(other.csfCardiscvalue))
			return false;
		if (csfCarfreeinc == null) {
			if (other.csfCarfreeinc != null)
				return false;
		} else if (!csfCarfreeinc.equals(other.csfCarfreeinc))
			return false;
		if (csfClass == null) {
			if (other.csfClass != null)
				return false;
		} else if (!csfClass.equals(other.csfClass))
			return false;
		// Date.equals compares millisecond values, so two dates on the same day but at different
		// times of day are unequal.
		if (csfCrdt == null) {
			if (other.csfCrdt != null)
				return false;
		} else if (!csfCrdt.equals(other.csfCrdt))
			return false;
		if (csfCrusrid == null) {
			if (other.csfCrusrid != null)
				return false;
		} else if (!csfCrusrid.equals(other.csfCrusrid))
			return false;
		if (csfDeptairport == null) {
			if (other.csfDeptairport != null)
				return false;
		} else if (!csfDeptairport.equals(other.csfDeptairport))
			return false;
		if (csfDestairport == null) {
			if (other.csfDestairport != null)
				return false;
		} else if (!csfDestairport.equals(other.csfDestairport))
			return false;
		if (csfFbc == null) {
			if (other.csfFbc != null)
				return false;
		} else if (!csfFbc.equals(other.csfFbc))
			return false;
		if (csfFixedcostinr == null) {
			if (other.csfFixedcostinr != null)
				return false;
		} else if (!csfFixedcostinr.equals(other.csfFixedcostinr))
			return false;
		if (csfFltno == null) {
			if (other.csfFltno != null)
				return false;
		} else if (!csfFltno.equals(other.csfFltno))
			return false;
		if (csfInccarendtime == null) {
			if (other.csfInccarendtime != null)
				return false;
		} else if (!csfInccarendtime.equals(other.csfInccarendtime))
			return false;
		if (csfInccarsttime == null) {
			if (other.csfInccarsttime != null)
				return false;
		} else if (!csfInccarsttime.equals(other.csfInccarsttime))
			return false;
		if (csfInchotel == null) {
			if (other.csfInchotel != null)
				return false;
		} else if (!csfInchotel.equals(other.csfInchotel))
			return false;
		if (csfIncladdons == null) {
			if (other.csfIncladdons != null)
				return false;
		} else if (!csfIncladdons.equals(other.csfIncladdons))
			return false;
		if (csfIncludecar == null) {
			if (other.csfIncludecar != null)
				return false;
		} else if (!csfIncludecar.equals(other.csfIncludecar))
			return false;
		if (csfIncsuperoffer == null) {
			if (other.csfIncsuperoffer != null)
				return false;
		} else if (!csfIncsuperoffer.equals(other.csfIncsuperoffer))
			return false;
		if (csfLastupddt == null) {
			if (other.csfLastupddt != null)
				return false;
		} else if (!csfLastupddt.equals(other.csfLastupddt))
			return false;
		if (csfLastupdusrid == null) {
			if (other.csfLastupdusrid != null)
				return false;
		} else if (!csfLastupdusrid.equals(other.csfLastupdusrid))
			return false;
		if (csfMaxhotelstay == null) {
			if (other.csfMaxhotelstay != null)
				return false;
		} else if (!csfMaxhotelstay.equals(other.csfMaxhotelstay))
			return false;
		if (csfNoofhtldisp == null) {
			if (other.csfNoofhtldisp != null)
				return false;
		} else if (!csfNoofhtldisp.equals(other.csfNoofhtldisp))
			return false;
		if (csfOnewayfbkdays == null) {
			if (other.csfOnewayfbkdays != null)
				return false;
		} else if (!csfOnewayfbkdays.equals(other.csfOnewayfbkdays))
			return false;
		// Primitive comparison, so no null branch is needed for csfSeqno.
		if (csfSeqno != other.csfSeqno)
			return false;
		if (csfTypeofcar == null) {
			if (other.csfTypeofcar != null)
				return false;
		} else if (!csfTypeofcar.equals(other.csfTypeofcar))
			return false;
		if (csfValidfrom == null) {
			if (other.csfValidfrom != null)
				return false;
		} else if (!csfValidfrom.equals(other.csfValidfrom))
			return false;
		if (csfValidtill == null) {
			if (other.csfValidtill != null)
				return false;
		} else if (!csfValidtill.equals(other.csfValidtill))
			return false;
		if (csfWeekdays == null) {
			if (other.csfWeekdays != null)
				return false;
		} else if (!csfWeekdays.equals(other.csfWeekdays))
			return false;
		// Reached only when every field matched, including the seasons list and all audit fields.
		return true;
	}
}
