/*
 * Maps one row of mmt.flightbooking to a JPA entity using property access. Because @Id sits on
 * getFbkBkingid, the provider reads and writes every column through the getter/setter pairs, and
 * the private fields carry no annotations. The key is never generated, so the caller must assign
 * it. Money columns are BigDecimal, except the coupon amount, which is a Float. Date columns are
 * full timestamps. Every other column is a String or a boxed number, so any of them can hold null.
 */
package com.valvator.web.pojo;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Flight booking header of table flightbooking in catalog mmt, keyed by the booking id. Besides
 * the mapped properties, plain JDBC updates FBK_NAV_STAT, FBK_PNRFAILSTAT and FBK_LASTUPDDT by
 * FBK_MMTID, so these column names are fixed.
 */
@Entity
@Table(name = "flightbooking", catalog = "mmt")
public class Flightbooking implements java.io.Serializable {

	/**
	 * Kept fixed so instances serialized by one build still deserialize in another; changing it
	 * makes existing serialized Flightbooking objects fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -3715975224085453399L;
	private Long fbkBkingid;
	private String fbkMmtid;
	private String fbkType;
	private String fbkWebserver;
	private String fbkSearchKey;
	private Integer fbkDonation;
	private String fbkCarsFlag;
	/**
	 * Exact decimal rate; being boxed, a null here means the column is NULL, and arithmetic on it
	 * must check for that first.
	 */
	private BigDecimal fbkConvrate;
	private String fbkNristat;
	private String fbkUsrid;
	private String fbkJurnytype;
	private String fbkSource;
	private String fbkPayid;
	private String fbkCurrcd;
	private String fbkPaybypassid;
	private String fbkImintno;
	private String fbkDealCode;
	private Date fbkCrdt;
	private Date fbkBkingdt;
	/**
	 * Passenger counts are boxed Shorts, so a NULL column comes back as null and unboxing it into
	 * a short throws NullPointerException; the range stops at 32767.
	 */
	private Short fbkNoofadults;
	private Short fbkNoofchldren;
	private Short fbkNoofinfants;
	private String fbkEcouponid;
	/**
	 * Binary float, unlike the BigDecimal amounts around it. Converting with new BigDecimal(float)
	 * carries the float error along: 0.1f becomes 0.100000001490116119384765625.
	 */
	private Float fbkEcouponamt;
	/**
	 * BigDecimal.equals also compares scale, so 10.0 and 10.00 are not equal. Compare these totals
	 * with compareTo, which returns 0 for that pair.
	 */
	private BigDecimal fbkTotdiscount;
	private BigDecimal fbkTotmarkup;
	private BigDecimal fbkTottax;
	private BigDecimal fbkAdlttax;
	private BigDecimal fbkChldtax;
	private BigDecimal fbkInfanttax;
	private BigDecimal fbkTotcost;
	private Date fbkDepartdt;
	private Date fbkArrvdt;
	private String fbkFrcity;
	private String fbkTocity;
	private String fbkCabin;
	private Date fbkLastupddt;
	private String fbkMailstat;
	private String fbkOpertstat;
	private String fbkCrusrid;
	private String fbkPaystat;
	private String fbkNavStat;
	private String fbkPnrfailstat;
	private String mobileNumber;
	private String postSaleDealCode;
	private String userSignIn;

	/**
	 * The provider instantiates the entity through this no-argument constructor when it loads a
	 * row, so it has to stay.
	 */
	public Flightbooking() {
	}

	@Id
	@Column(name = "FBK_BKINGID", nullable = false)
	public Long getFbkBkingid() {
		return this.fbkBkingid;
	}

	public void setFbkBkingid(Long fbkBkingid) {
		this.fbkBkingid = fbkBkingid;
	}

	@Column(name = "FBK_MMTID")
	public String getFbkMmtid() {
		return this.fbkMmtid;
	}

	public void setFbkMmtid(String fbkMmtid) {
		this.fbkMmtid = fbkMmtid;
	}

	@Column(name = "FBK_TYPE")
	public String getFbkType() {
		return this.fbkType;
	}

	public void setFbkType(String fbkType) {
		this.fbkType = fbkType;
	}

	@Column(name = "FBK_WEBSERVER")
	public String getFbkWebserver() {
		return this.fbkWebserver;
	}

	public void setFbkWebserver(String fbkWebserver) {
		this.fbkWebserver = fbkWebserver;
	}

	/**
	 * The length only shapes generated or validated DDL; nothing in the entity stops a longer
	 * String from being set.
	 */
	@Column(name = "FBK_SEARCHKEY", length = 1000)
	public String getFbkSearchKey() {
		return this.fbkSearchKey;
	}

	public void setFbkSearchKey(String fbkSearchKey) {
		this.fbkSearchKey = fbkSearchKey;
	}

	/**
	 * Boxed, so NULL stays distinct from 0 when read back.
	 */
	@Column(name = "FBK_DONATION")
	public Integer getFbkDonation() {
		return this.fbkDonation;
	}

	public void setFbkDonation(Integer fbkDonation) {
		this.fbkDonation = fbkDonation;
	}

	@Column(name = "FBK_CARSFLAG")
	public String getFbkCarsFlag() {
		return this.fbkCarsFlag;
	}

	public void setFbkCarsFlag(String fbkCarsFlag) {
		this.fbkCarsFlag = fbkCarsFlag;
	}

	/**
	 * Conversion rate held as BigDecimal so the stored decimal digits survive the round trip
	 * unchanged.
	 */
	@Column(name = "FBK_CONVRATE")
	public BigDecimal getFbkConvrate() {
		return this.fbkConvrate;
	}

	public void setFbkConvrate(BigDecimal fbkConvrate) {
		this.fbkConvrate = fbkConvrate;
	}

	@Column(name = "FBK_NRISTAT")
	public String getFbkNristat() {
		return this.fbkNristat;
	}

	public void setFbkNristat(String fbkNristat) {
		this.fbkNristat = fbkNristat;
	}

	@Column(name = "FBK_USRID")
	public String getFbkUsrid() {
		return this.fbkUsrid;
	}

	public void setFbkUsrid(String fbkUsrid) {
		this.fbkUsrid = fbkUsrid;
	}

	@Column(name = "FBK_JURNYTYPE")
	public String getFbkJurnytype() {
		return this.fbkJurnytype;
	}

	public void setFbkJurnytype(String fbkJurnytype) {
		this.fbkJurnytype = fbkJurnytype;
	}

	@Column(name = "FBK_SOURCE")
	public String getFbkSource() {
		return this.fbkSource;
	}

	public void setFbkSource(String fbkSource) {
		this.fbkSource = fbkSource;
	}

	@Column(name = "FBK_PAYID")
	public String getFbkPayid() {
		return this.fbkPayid;
	}

	public void setFbkPayid(String fbkPayid) {
		this.fbkPayid = fbkPayid;
	}

	@Column(name = "FBK_CURRCD")
	public String getFbkCurrcd() {
		return this.fbkCurrcd;
	}

	public void setFbkCurrcd(String fbkCurrcd) {
		this.fbkCurrcd = fbkCurrcd;
	}

	@Column(name = "FBK_PAYBYPASSID")
	public String getFbkPaybypassid() {
		return this.fbkPaybypassid;
	}

	public void setFbkPaybypassid(String fbkPaybypassid) {
		this.fbkPaybypassid = fbkPaybypassid;
	}

	@Column(name = "FBK_IMINTNO")
	public String getFbkImintno() {
		return this.fbkImintno;
	}

	public void setFbkImintno(String fbkImintno) {
		this.fbkImintno = fbkImintno;
	}

	@Column(name = "FBK_DEALCODE")
	public String getFbkDealCode() {
		return this.fbkDealCode;
	}

	public void setFbkDealCode(String fbkDealCode) {
		this.fbkDealCode = fbkDealCode;
	}

	/**
	 * TIMESTAMP keeps both the date and the time of day, not just the calendar date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "FBK_CRDT")
	public Date getFbkCrdt() {
		return this.fbkCrdt;
	}

	public void setFbkCrdt(Date fbkCrdt) {
		this.fbkCrdt = fbkCrdt;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "FBK_BKINGDT")
	public Date getFbkBkingdt() {
		return this.fbkBkingdt;
	}

	public void setFbkBkingdt(Date fbkBkingdt) {
		this.fbkBkingdt = fbkBkingdt;
	}

	@Column(name = "FBK_NOOFADULTS")
	public Short getFbkNoofadults() {
		return this.fbkNoofadults;
	}

	public void setFbkNoofadults(Short fbkNoofadults) {
		this.fbkNoofadults = fbkNoofadults;
	}

	@Column(name = "FBK_NOOFCHLDREN")
	public Short getFbkNoofchldren() {
		return this.fbkNoofchldren;
	}

	public void setFbkNoofchldren(Short fbkNoofchldren) {
		this.fbkNoofchldren = fbkNoofchldren;
	}

	@Column(name = "FBK_NOOFINFANTS")
	public Short getFbkNoofinfants() {
		return this.fbkNoofinfants;
	}

	public void setFbkNoofinfants(Short fbkNoofinfants) {
		this.fbkNoofinfants = fbkNoofinfants;
	}

	@Column(name = "FBK_ECOUPONID")
	public String getFbkEcouponid() {
		return this.fbkEcouponid;
	}

	public void setFbkEcouponid(String fbkEcouponid) {
		this.fbkEcouponid = fbkEcouponid;
	}

	/**
	 * Mapped from a Float property, so the value passes through single-precision binary rounding
	 * before it reaches the column.
	 */
	@Column(name = "FBK_ECOUPONAMT")
	public Float getFbkEcouponamt() {
		return this.fbkEcouponamt;
	}

	public void setFbkEcouponamt(Float fbkEcouponamt) {
		this.fbkEcouponamt = fbkEcouponamt;
	}

	/**
	 * The discount, markup, tax and cost totals are separate columns. Nothing here derives one
	 * from another, so whoever sets them keeps them consistent.
	 */
	@Column(name = "FBK_TOTDISCOUNT")
	public BigDecimal getFbkTotdiscount() {
		return this.fbkTotdiscount;
	}

	public void setFbkTotdiscount(BigDecimal fbkTotdiscount) {
		this.fbkTotdiscount = fbkTotdiscount;
	}

	@Column(name = "FBK_TOTMARKUP")
	public BigDecimal getFbkTotmarkup() {
		return this.fbkTotmarkup;
	}

	public void setFbkTotmarkup(BigDecimal fbkTotmarkup) {
		this.fbkTotmarkup = fbkTotmarkup;
	}

	@Column(name = "FBK_TOTTAX")
	public BigDecimal getFbkTottax() {
		return this.fbkTottax;
	}

	public void setFbkTottax(BigDecimal fbkTottax) {
		this.fbkTottax = fbkTottax;
	}

	@Column(name = "FBK_ADLTTAX")
	public BigDecimal getFbkAdlttax() {
		return this.fbkAdlttax;
	}

	public void setFbkAdlttax(BigDecimal fbkAdlttax) {
		this.fbkAdlttax = fbkAdlttax;
	}

	@Column(name = "FBK_CHLDTAX")
	public BigDecimal getFbkChldtax() {
		return this.fbkChldtax;
	}

	public void setFbkChldtax(BigDecimal fbkChldtax) {
		this.fbkChldtax = fbkChldtax;
	}

	@Column(name = "FBK_INFANTTAX")
	public BigDecimal getFbkInfanttax() {
		return this.fbkInfanttax;
	}

	public void setFbkInfanttax(BigDecimal fbkInfanttax) {
		this.fbkInfanttax = fbkInfanttax;
	}

	@Column(name = "FBK_TOTCOST")
	public BigDecimal getFbkTotcost() {
		return this.fbkTotcost;
	}

	public void setFbkTotcost(BigDecimal fbkTotcost) {
		this.fbkTotcost = fbkTotcost;
	}

	/**
	 * Departure and arrival are stored as timestamps, so a flight crossing midnight keeps distinct
	 * dates.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "FBK_DEPARTDT")
	public Date getFbkDepartdt() {
		return this.fbkDepartdt;
	}

	public void setFbkDepartdt(Date fbkDepartdt) {
		this.fbkDepartdt = fbkDepartdt;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "FBK_ARRVDT")
	public Date getFbkArrvdt() {
		return this.fbkArrvdt;
	}

	public void setFbkArrvdt(Date fbkArrvdt) {
		this.fbkArrvdt = fbkArrvdt;
	}

	@Column(name = "FBK_FRCITY")
	public String getFbkFrcity() {
		return this.fbkFrcity;
	}

	public void setFbkFrcity(String fbkFrcity) {
		this.fbkFrcity = fbkFrcity;
	}

	@Column(name = "FBK_TOCITY")
	public String getFbkTocity() {
		return this.fbkTocity;
	}

	public void setFbkTocity(String fbkTocity) {
		this.fbkTocity = fbkTocity;
	}

	@Column(name = "FBK_CABIN")
	public String getFbkCabin() {
		return this.fbkCabin;
	}

	public void setFbkCabin(String fbkCabin) {
		this.fbkCabin = fbkCabin;
	}

	/**
	 * Stored with time of day; nothing in the entity refreshes it, so it changes only when it is
	 * set.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "FBK_LASTUPDDT")
	public Date getFbkLastupddt() {
		return this.fbkLastupddt;
	}

	public void setFbkLastupddt(Date fbkLastupddt) {
		this.fbkLastupddt = fbkLastupddt;
	}

	@Column(name = "FBK_MAILSTAT")
	public String getFbkMailstat() {
		return this.fbkMailstat;
	}

	public void setFbkMailstat(String fbkMailstat) {
		this.fbkMailstat = fbkMailstat;
	}

	@Column(name = "FBK_OPERTSTAT")
	public String getFbkOpertstat() {
		return this.fbkOpertstat;
	}

	public void setFbkOpertstat(String fbkOpertstat) {
		this.fbkOpertstat = fbkOpertstat;
	}

	@Column(name = "FBK_CRUSRID")
	public String getFbkCrusrid() {
		return this.fbkCrusrid;
	}

	public void setFbkCrusrid(String fbkCrusrid) {
		this.fbkCrusrid = fbkCrusrid;
	}

	@Column(name = "FBK_PAYSTAT")
	public String getFbkPaystat() {
		return this.fbkPaystat;
	}

	public void setFbkPaystat(String fbkPaystat) {
		this.fbkPaystat = fbkPaystat;
	}

	/**
	 * Column name is given explicitly; renaming the property leaves the column unchanged as long
	 * as this name stays.
	 */
	@Column(name = "FBK_NAV_STAT")
	public String getFbkNavStat() {
		return this.fbkNavStat;
	}

	public void setFbkNavStat(String fbkNavStat) {
		this.fbkNavStat = fbkNavStat;
	}

	@Column(name = "FBK_PNRFAILSTAT")
	public String getFbkPnrfailstat() {
		return this.fbkPnrfailstat;
	}

	public void setFbkPnrfailstat(String fbkPnrfailstat) {
		this.fbkPnrfailstat = fbkPnrfailstat;
	}

	@Column(name = "MOBILE_NUMBER")
	public String getMobileNumber() {
		return this.mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	@Column(name = "POST_SALE_DEAL_CODE")
	public String getPostSaleDealCode() {
		return this.postSaleDealCode;
	}

	public void setPostSaleDealCode(String postSaleDealCode) {
		this.postSaleDealCode = postSaleDealCode;
	}

	@Column(name = "USER_SIGN_IN")
	public String getUserSignIn() {
		return this.userSignIn;
	}

	public void setUserSignIn(String userSignIn) {
		this.userSignIn = userSignIn;
	}
}
