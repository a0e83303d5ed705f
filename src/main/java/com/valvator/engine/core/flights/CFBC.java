/*
 * Holds the data of one fare entry: string codes, a base fare and a discountFare, taxes, fees and
 * markup, dozens of further String, Float, Integer, BigDecimal and Date fields, plus attached
 * discount lists, discount and season-date arrays and two raw lists. Instances are filled through
 * the 12-argument constructor or through setters, and are then compared, hashed, sorted and cloned
 * by other code. There are two equality checks. equals compares the fields strictly and in stored
 * order, and hashCode mirrors it. equalsTest matches list and array elements regardless of
 * position, relying on the elements' own equalsTest and on JUnitUtils.compArrays. compareTo orders
 * by discountFare plus lccTax, and no method validates or normalises any value.
 */
package com.valvator.engine.core.flights;

import com.valvator.engine.core.utils.JUnitUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The Class CFBC.
 * 
 * 
 */
public class CFBC implements Serializable, Cloneable, Comparable<CFBC> {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 5830340404040926935L;
	
	/** The fbc. */
	private String fbc;
	
	/** The rbd. */
	private String rbd;
	
	/** The airline CD. */
	private String airlineCd;
	
	/** The fare type. */
	private String fareType;
	
	/** The cabin type. */
	private String cabinType;
	
	/** The ptc. */
	private String ptc;
	
	/** The fare. */
	private double fare;

	/** The discount fare. */
	private double discountFare;
	
	/** The lcc tax. */
	private double lccTax;
	
	/** The psg svc fee. */
	private double psgSvcFee;
	
	/**
	 * Like psgSvcFee, infantFare, infantTax and airlineCd, this amount is read by none of
	 * hashCode, equals, equalsTest or compareTo. Two instances that differ only here therefore
	 * count as equal and tie when sorted.
	 */
	private double udfAmount;
	
	/**
	 * Starts at 0.0, like every primitive double field in this class, so an amount that was never
	 * set cannot be told apart from a real zero.
	 */
	private double infantFare;
	
	/**
	 * Written and read only through setInfantTax and getInfantTax; no other method in this class
	 * uses it.
	 */
	private double infantTax;
	
	/** The markup. */
	private double markup;
	
	/** The fbc discounts. */
	private CFBCDiscount fbcDiscounts[];
	
	/** The discription. */
	private String discription;
	
	/** The associated fbcs. */
	private String associatedFbcs;

	/** The season dates. */
	private CSeasonDate seasonDates[];

	/** The domestic discounts. */
	private List<CDomesticDiscount> domesticDiscounts;
	
	/** The al final cross. */
	private ArrayList alFinalCross = new ArrayList();
	
	/** The al final promo. */
	private ArrayList alFinalPromo = new ArrayList();
	
	/**
	 * Public, as well as reachable through getFbcMiles and setFbcMiles, so outside code can
	 * replace it without the setter. BigDecimal.equals also checks scale, so both equality methods
	 * treat 100 and 100.0 as different values.
	 */
	public BigDecimal fbcMiles;
	/**
	 * Also public. It is compared with String.equals in both equality methods, so a difference in
	 * letter case makes two instances unequal.
	 */
	public String fbcMilestype;


	
	/**
	 * Date is mutable and the getter hands back this same object. A caller that changes the
	 * returned Date changes this instance's hashCode and equality too. Date equality compares the
	 * millisecond value.
	 */
	private Date fbcEffdt;

	/**
	 * Null until set. Both equality methods treat two nulls as equal and a null against a non-null
	 * as unequal, the same pattern used for every reference field here.
	 */
	private Date fbcDiscdt;

	/**
	 * Fbc mmtfbcflag
	 */
	private String fbcMmtfbcflag;

	/** The fbc mmtfare. */
	private Float fbcMmtfare;

	/**
	 * Fbc yptflag
	 */
	private String fbcYptflag;

	/**
	 * Fbc viapoints
	 */
	private String fbcViapoints;

	/** The fbc ticketfr. */
	private Date fbcTicketfr;

	/**
	 * Fbc tickettill
	 */
	private Date fbcTickettill;

	/**
	 * Fbc advprchday
	 */
	private Integer fbcAdvprchday;

	/**
	 * Fbc trvlcompldt
	 */
	private Date fbcTrvlcompldt;

	/**
	 * Fbc vldwkday
	 */
	private String fbcVldwkday;

	/**
	 * Fbc prmtfltno
	 */
	private String fbcPrmtfltno;

	/**
	 * Fbc notprmtfltno
	 */
	private String fbcNotprmtfltno;
	/**
	 * Fbc fltstarttimehr
	 */
	private String fbcFltstarttimehr;

	/**
	 * Fbc fltstarttimemin
	 */
	private String fbcFltstarttimemin;

	/**
	 * Fbc fltstoptimehr
	 */
	private String fbcFltstoptimehr;

	/**
	 * Fbc fltstoptimemin
	 */
	private String fbcFltstoptimemin;

	/**
	 * Fbc chngbfrdptamtinr
	 */
	private Float fbcChngbfrdptamtinr;
	/**
	 * Fbc chngbfrdptamttype
	 */
	private String fbcChngbfrdptamttype;

	/**
	 * Fbc chngbfrdpart
	 */
	private String fbcChngbfrdepart;

	/**
	 * Fbc chngaftdpart
	 */
	private String fbcChngaftdepart;

	/**
	 * Fbc chngaftdptamtinr
	 */
	private Float fbcChngaftdptamtinr;
	/**
	 * Fbc chngaftdptamttype
	 */
	private String fbcChngaftdptamttype;
	/**
	 * Fbc cancelbfrdepart
	 */
	private String fbcCancelbfrdepart;
	/**
	 * Fbc bfrdptcnclamtinr
	 */
	private Float fbcBfrdptcnclamtinr;

	/**
	 * Fbc cancelbfrdpttype
	 */
	private String fbcCancelbfrdpttype;

	/**
	 * Fbc cancelaftdepart
	 */
	private String fbcCancelaftdepart;

	/**
	 * Fbc aftdptcnclamtinr
	 */
	private Float fbcAftdptcnclamtinr;

	/**
	 * Fbc cancelaftdpttype
	 */
	private String fbcCancelaftdpttype;

	/**
	 * Fbc adultbaggflag
	 */
	private String fbcAdultbaggflag;

	/**
	 * Fbc adtbaggalwkg
	 */
	private Float fbcAdtbaggalwkg;
	

	/**
	 * Fbc childbaggflag
	 */
	private String fbcChildbaggflag;

	/**
	 * Fbc chdbaggalwkg
	 */
	private Float fbcChdbaggalwkg;
	
	/**
	 * Fbc infbaggalwkg
	 */
	private Float fbcInfbaggalwkg;

	/**
	 * Fbc infantbaggflag
	 */
	private String fbcInfantbaggflag;

	/**
	 * Fbc obwkendschrg
	 */
	private BigDecimal fbcObwkendschrg;

	/**
	 * Fbc ibwkendschrg
	 */
	private BigDecimal fbcIbwkendschrg;

	/**
	 * Fbc mmtcostprice
	 */
	private double fbcMmtcostprice;

	/**
	 * Fbc combothfares
	 */
	private String fbcCombothfares;

	/**
	 * Fbc grpreqr
	 */
	private String fbcGrpreqr;

	/**
	 * Fbc dlvrofticket
	 */
	private String fbcDlvrofticket;

	/**
	 * Fbc pnltmrkupinr
	 */
	private Float fbcPnltmrkupinr;

	/**
	 * Fbc pnltmrkup
	 */
	private String fbcPnltmrkup;

	/**
	 * Fbc pnltmrkuptype
	 */
	private String fbcPnltmrkuptype;
	/**
	 * Fbc pnltnote
	 */
	private String fbcPnltnote;

	/**
	 * Adds one of two fixed constants to hashCode, the same ones Boolean.hashCode uses, and is
	 * compared directly in both equality methods.
	 */
	private boolean opaqueStatus;
	/**
	 * Free text compared with String.equals in both equality methods; whitespace and case
	 * differences count.
	 */
	private String opaqueDesc;

	/**
	 * Held as a String while fbcMaxstayday is an Integer. Equality here uses String.equals, so
	 * text such as "3" and "03" differs.
	 */
	private String fbcMinstayday;
	/**
	 * Boxed, so null means unset; equality compares the int values through Integer.equals.
	 */
	private Integer fbcMaxstayday;

	/**
	 * UniqueFareInfoID
	 */
	private String fareInfoID;


	/** The isBundledFBC */
	private boolean isBundledFBC = false;
	
	public String getFareInfoID() {
		return fareInfoID;
	}

	/**
	 * fareInfoID is compared by equals and equalsTest and hashed by hashCode. Changing it on an
	 * object already stored in a hash-based set or map leaves that entry unreachable by lookup.
	 */
	public void setFareInfoID(String fareInfoID) {
		this.fareInfoID = fareInfoID;
	}

	public Integer getFbcMaxstayday() {
		return fbcMaxstayday;
	}

	public void setFbcMaxstayday(Integer fbcMaxstayday) {
		this.fbcMaxstayday = fbcMaxstayday;
	}

	public String getFbcMinstayday() {
		return fbcMinstayday;
	}

	public void setFbcMinstayday(String fbcMinstayday) {
		this.fbcMinstayday = fbcMinstayday;
	}

	public String getOpaqueDesc() {
		return opaqueDesc;
	}

	public void setOpaqueDesc(String opaqueDesc) {
		this.opaqueDesc = opaqueDesc;
	}

	/**
	 * Instantiates a new cFBC.
	 */
	public CFBC() {
		// After this call, references are null, numbers 0.0 and opaqueStatus false. alFinalCross
		// and alFinalPromo already hold empty lists from their initialisers, and isBundledFBC is
		// false.
		super();
	}
	
	/**
	 * Returns a field-by-field copy made by Object.clone; because the class implements Cloneable,
	 * that call does not raise the declared exception. The copy shares the arrays, lists, Dates
	 * and BigDecimals with the source, so changing an fbcDiscounts slot or alFinalPromo through
	 * either object shows in both.
	 */
	public Object clone() throws CloneNotSupportedException {
		// The cast holds because Object.clone returns an object of the same runtime class as this
		// one.
		CFBC cf = (CFBC) super.clone();
		// The declared return type is Object, so callers must cast the result back to CFBC.
		return cf;
	}

	/**
	 * Instantiates a new cFBC.
	 *
	 * @param fbcs the fbcs
	 * @param type the type
	 * @param fare the fare
	 * @param discription the discription
	 * @param discounts the discounts
	 * @param fare_ the fare_
	 * @param type_ the type_
	 * @param fbc the fbc
	 * @param discounts_ the discounts_
	 * @param ptc the ptc
	 * @param rbd the rbd
	 * @param dates the dates
	 */
	public CFBC(String fbcs, String type, double fare, String discription, List<CDomesticDiscount> discounts,
			double fare_, String type_, String fbc, CFBCDiscount[] discounts_,
			String ptc, String rbd, CSeasonDate[] dates) {
		// The parameter names do not line up with the fields. fare goes to discountFare and fare_
		// to fare, type to cabinType and type_ to fareType, discounts to domesticDiscounts and
		// discounts_ to fbcDiscounts, fbcs to associatedFbcs, and dates to seasonDates. Keep the
		// argument order straight when calling.
		super();
		associatedFbcs = fbcs;
		cabinType = type;
		// Example: passing 900.0 as the third argument and 1000.0 as the sixth gives
		// getDiscountFare() 900.0 and getFare() 1000.0. Only the 900.0 feeds compareTo and
		// toString.
		discountFare = fare;
		this.discription = discription;
		// The list is stored as given, without a copy, so later changes the caller makes to it
		// show up in this object's equality and hash.
		domesticDiscounts = discounts;
		this.fare = fare_;
		fareType = type_;
		this.fbc = fbc;
		// The array reference is kept as passed, so the caller and this object share its slots.
		fbcDiscounts = discounts_;
		this.ptc = ptc;
		this.rbd = rbd;
		// Fields outside the parameter list, such as lccTax, markup, fareInfoID and fbcEffdt, stay
		// at their defaults until a setter runs.
		seasonDates = dates;
	}

	/**
	 * Gets the associated fbcs.
	 *
	 * @return the associated fbcs
	 */
	public String getAssociatedFbcs() {
		return associatedFbcs;
	}

	/**
	 * Sets the associated fbcs.
	 *
	 * @param associatedFbcs the new associated fbcs
	 */
	public void setAssociatedFbcs(String associatedFbcs) {
		this.associatedFbcs = associatedFbcs;
	}

	/**
	 * Gets the cabin type.
	 *
	 * @return the cabin type
	 */
	public String getCabinType() {
		return cabinType;
	}

	/**
	 * Sets the cabin type.
	 *
	 * @param cabinType the new cabin type
	 */
	public void setCabinType(String cabinType) {
		this.cabinType = cabinType;
	}

	/**
	 * Gets the discount fare.
	 *
	 * @return the discount fare
	 */
	public double getDiscountFare() {
		// discountFare is the first half of the compareTo sort key and the first number toString
		// prints.
		return discountFare;
	}

	/**
	 * Sets the discount fare.
	 *
	 * @param discountFare the new discount fare
	 */
	public void setDiscountFare(double discountFare) {
		// discountFare is also hashed. An instance held in a hash-based set or map must be removed
		// before this changes and added back afterwards. A sorted collection is not reordered when
		// it changes.
		this.discountFare = discountFare;
	}

	/**
	 * Gets the discription.
	 *
	 * @return the discription
	 */
	public String getDiscription() {
		return discription;
	}

	/**
	 * Sets the discription.
	 *
	 * @param discription the new discription
	 */
	public void setDiscription(String discription) {
		this.discription = discription;
	}

	/**
	 * Gets the domestic discounts.
	 *
	 * @return the domestic discounts
	 */
	public List<CDomesticDiscount> getDomesticDiscounts() {
		// Returns the stored list itself. Additions or removals by the caller alter this object's
		// equals, equalsTest and hashCode results.
		return domesticDiscounts;
	}

	/**
	 * Sets the domestic discounts.
	 *
	 * @param domesticDiscounts the new domestic discounts
	 */
	public void setDomesticDiscounts(List<CDomesticDiscount> domesticDiscounts) {
		this.domesticDiscounts = domesticDiscounts;
	}

	/**
	 * Gets the fare.
	 *
	 * @return the fare
	 */
	public double getFare() {
		// fare is compared by both equality methods and hashed, but compareTo ignores it and uses
		// discountFare.
		return fare;
	}

	/**
	 * Sets the fare.
	 *
	 * @param fare the new fare
	 */
	public void setFare(double fare) {
		this.fare = fare;
	}

	/**
	 * Gets the fare type.
	 *
	 * @return the fare type
	 */
	public String getFareType() {
		return fareType;
	}

	/**
	 * Sets the fare type.
	 *
	 * @param fareType the new fare type
	 */
	public void setFareType(String fareType) {
		this.fareType = fareType;
	}

	/**
	 * Gets the fbc.
	 *
	 * @return the fbc
	 */
	public String getFbc() {
		return fbc;
	}

	/**
	 * Sets the fbc.
	 *
	 * @param fbc the new fbc
	 */
	public void setFbc(String fbc) {
		this.fbc = fbc;
	}

	/**
	 * Gets the fbc discounts.
	 *
	 * @return the fbc discounts
	 */
	public CFBCDiscount[] getFbcDiscounts() {
		// The internal array is returned, not a copy. Writing to its slots changes this object's
		// equals and hashCode results.
		return fbcDiscounts;
	}

	/**
	 * Sets the fbc discounts.
	 *
	 * @param fbcDiscounts the new fbc discounts
	 */
	public void setFbcDiscounts(CFBCDiscount[] fbcDiscounts) {
		// Null is accepted. hashCode then gets 0 from Arrays.hashCode, and equals treats the field
		// as equal only to another null array.
		this.fbcDiscounts = fbcDiscounts;
	}

	/**
	 * Gets the ptc.
	 *
	 * @return the ptc
	 */
	public String getPtc() {
		return ptc;
	}

	/**
	 * Sets the ptc.
	 *
	 * @param ptc the new ptc
	 */
	public void setPtc(String ptc) {
		this.ptc = ptc;
	}

	/**
	 * Gets the rbd.
	 *
	 * @return the rbd
	 */
	public String getRbd() {
		return rbd;
	}

	/**
	 * Sets the rbd.
	 *
	 * @param rbd the new rbd
	 */
	public void setRbd(String rbd) {
		this.rbd = rbd;
	}

	/**
	 * Gets the season dates.
	 *
	 * @return the season dates
	 */
	public CSeasonDate[] getSeasonDates() {
		// Returns the internal array. equals compares it by position with Arrays.equals, while
		// equalsTest matches its elements in any order.
		return seasonDates;
	}

	/**
	 * Sets the season dates.
	 *
	 * @param seasonDates the new season dates
	 */
	public void setSeasonDates(CSeasonDate[] seasonDates) {
		this.seasonDates = seasonDates;
	}

	public Float getFbcAdtbaggalwkg() {
		return fbcAdtbaggalwkg;
	}

	public void setFbcAdtbaggalwkg(Float fbcAdtbaggalwkg) {
		// Float.equals compares bit patterns, so 0.0f and -0.0f make two instances unequal while
		// two NaN values count as equal. The same applies to every Float field here.
		this.fbcAdtbaggalwkg = fbcAdtbaggalwkg;
	}

	public String getFbcAdultbaggflag() {
		return fbcAdultbaggflag;
	}

	public void setFbcAdultbaggflag(String fbcAdultbaggflag) {
		this.fbcAdultbaggflag = fbcAdultbaggflag;
	}

	public Float getFbcAftdptcnclamtinr() {
		return fbcAftdptcnclamtinr;
	}

	public void setFbcAftdptcnclamtinr(Float fbcAftdptcnclamtinr) {
		this.fbcAftdptcnclamtinr = fbcAftdptcnclamtinr;
	}

	public Float getFbcBfrdptcnclamtinr() {
		return fbcBfrdptcnclamtinr;
	}

	public void setFbcBfrdptcnclamtinr(Float fbcBfrdptcnclamtinr) {
	
		// Stored as given, with no range or sign check; null is allowed and means unset.
		this.fbcBfrdptcnclamtinr = fbcBfrdptcnclamtinr;
	}

	public String getFbcCancelaftdepart() {
		return fbcCancelaftdepart;
	}

	public void setFbcCancelaftdepart(String fbcCancelaftdepart) {
		this.fbcCancelaftdepart = fbcCancelaftdepart;
	}

	public String getFbcCancelaftdpttype() {
		return fbcCancelaftdpttype;
	}

	public void setFbcCancelaftdpttype(String fbcCancelaftdpttype) {
		// Any text is accepted; equality later compares it exactly with String.equals.
		this.fbcCancelaftdpttype = fbcCancelaftdpttype;
	}

	public String getFbcCancelbfrdepart() {
		return fbcCancelbfrdepart;
	}

	public void setFbcCancelbfrdepart(String fbcCancelbfrdepart) {
		this.fbcCancelbfrdepart = fbcCancelbfrdepart;
	}

	public String getFbcCancelbfrdpttype() {
		return fbcCancelbfrdpttype;
	}

	public void setFbcCancelbfrdpttype(String fbcCancelbfrdpttype) {
		this.fbcCancelbfrdpttype = fbcCancelbfrdpttype;
	}

	public Float getFbcChdbaggalwkg() {
		return fbcChdbaggalwkg;
	}

	public void setFbcChdbaggalwkg(Float fbcChdbaggalwkg) {
		this.fbcChdbaggalwkg = fbcChdbaggalwkg;
	}

	public String getFbcChildbaggflag() {
		return fbcChildbaggflag;
	}

	public void setFbcChildbaggflag(String fbcChildbaggflag) {
		this.fbcChildbaggflag = fbcChildbaggflag;
	}

	public String getFbcChngaftdepart() {
		return fbcChngaftdepart;
	}

	public void setFbcChngaftdepart(String fbcChngaftdepart) {
		this.fbcChngaftdepart = fbcChngaftdepart;
	}

	public Float getFbcChngaftdptamtinr() {
		return fbcChngaftdptamtinr;
	}

	public void setFbcChngaftdptamtinr(Float fbcChngaftdptamtinr) {
		this.fbcChngaftdptamtinr = fbcChngaftdptamtinr;
	}

	public String getFbcChngaftdptamttype() {
		return fbcChngaftdptamttype;
	}

	public void setFbcChngaftdptamttype(String fbcChngaftdptamttype) {
		this.fbcChngaftdptamttype = fbcChngaftdptamttype;
	}

	public String getFbcChngbfrdepart() {
		return fbcChngbfrdepart;
	}

	public void setFbcChngbfrdepart(String fbcChngbfrdepart) {
		this.fbcChngbfrdepart = fbcChngbfrdepart;
	}

	public Float getFbcChngbfrdptamtinr() {
		return fbcChngbfrdptamtinr;
	}

	public void setFbcChngbfrdptamtinr(Float fbcChngbfrdptamtinr) {
		// Boxed Float, so null stays distinct from 0.0f in both equality methods.
		this.fbcChngbfrdptamtinr = fbcChngbfrdptamtinr;
	}

	public String getFbcChngbfrdptamttype() {
		return fbcChngbfrdptamttype;
	}

	public void setFbcChngbfrdptamttype(String fbcChngbfrdptamttype) {
		this.fbcChngbfrdptamttype = fbcChngbfrdptamttype;
	}

	public String getFbcCombothfares() {
		return fbcCombothfares;
	}

	public void setFbcCombothfares(String fbcCombothfares) {
		this.fbcCombothfares = fbcCombothfares;
	}

	public String getFbcDlvrofticket() {
		return fbcDlvrofticket;
	}

	public void setFbcDlvrofticket(String fbcDlvrofticket) {
		this.fbcDlvrofticket = fbcDlvrofticket;
	}

	public String getFbcGrpreqr() {
		return fbcGrpreqr;
	}

	public void setFbcGrpreqr(String fbcGrpreqr) {
		this.fbcGrpreqr = fbcGrpreqr;
	}

	public String getFbcInfantbaggflag() {
		return fbcInfantbaggflag;
	}

	public void setFbcInfantbaggflag(String fbcInfantbaggflag) {
		this.fbcInfantbaggflag = fbcInfantbaggflag;
	}

	public Float getFbcInfbaggalwkg() {
		return fbcInfbaggalwkg;
	}

	public void setFbcInfbaggalwkg(Float fbcInfbaggalwkg) {
		this.fbcInfbaggalwkg = fbcInfbaggalwkg;
	}

	public String getFbcPnltmrkup() {
		return fbcPnltmrkup;
	}

	public void setFbcPnltmrkup(String fbcPnltmrkup) {
		this.fbcPnltmrkup = fbcPnltmrkup;
	}

	public Float getFbcPnltmrkupinr() {
		return fbcPnltmrkupinr;
	}

	public void setFbcPnltmrkupinr(Float fbcPnltmrkupinr) {
		this.fbcPnltmrkupinr = fbcPnltmrkupinr;
	}

	public String getFbcPnltmrkuptype() {
		return fbcPnltmrkuptype;
	}

	public void setFbcPnltmrkuptype(String fbcPnltmrkuptype) {
		this.fbcPnltmrkuptype = fbcPnltmrkuptype;
	}

	public String getFbcPnltnote() {
		return fbcPnltnote;
	}

	public void setFbcPnltnote(String fbcPnltnote) {
		this.fbcPnltnote = fbcPnltnote;
	}

	/**
	 * @param alFinalCross
	 *            the alFinalCross to set
	 */
	public void setAlFinalCross(ArrayList alFinalCross) {
		// Replaces the list created by the field initialiser. Passing null makes getAlFinalCross
		// return null, and both equality methods then treat the field as equal only to another
		// null.
		this.alFinalCross = alFinalCross;
	}

	/**
	 * @return the alFinalCross
	 */
	public ArrayList getAlFinalCross() {
		// Returns the live list, not a copy. Because the type is raw, any element type can be
		// added, and each element's own equals decides comparisons.
		return alFinalCross;
	}

	/**
	 * @param alFinalPromo
	 *            the alFinalPromo to set
	 */
	public void setAlFinalPromo(ArrayList alFinalPromo) {
		// With null here, equalsTest passes this field only when the other object's list is null
		// too. An empty list skips the search loop entirely.
		this.alFinalPromo = alFinalPromo;
	}

	/**
	 * @return the alFinalPromo
	 */
	public ArrayList getAlFinalPromo() {
		// equalsTest calls this getter on the other object inside its loops, so the other's
		// current list is read on every iteration.
		return alFinalPromo;
	}

	public Date getFbcDiscdt() {
		return fbcDiscdt;
	}

	public void setFbcDiscdt(Date fbcDiscdt) {
		this.fbcDiscdt = fbcDiscdt;
	}

	public Date getFbcEffdt() {
		return fbcEffdt;
	}

	public void setFbcEffdt(Date fbcEffdt) {
		this.fbcEffdt = fbcEffdt;
	}

	public Float getFbcMmtfare() {
		return fbcMmtfare;
	}

	public void setFbcMmtfare(Float fbcMmtfare) {
		// Boxed Float, so null stays distinct from 0.0f in equality and hashing.
		this.fbcMmtfare = fbcMmtfare;
	}

	public String getFbcMmtfbcflag() {
		return fbcMmtfbcflag;
	}

	public void setFbcMmtfbcflag(String fbcMmtfbcflag) {
		this.fbcMmtfbcflag = fbcMmtfbcflag;
	}

	public String getFbcViapoints() {
		return fbcViapoints;
	}

	public void setFbcViapoints(String fbcViapoints) {
		this.fbcViapoints = fbcViapoints;
	}

	public String getFbcYptflag() {
		return fbcYptflag;
	}

	public void setFbcYptflag(String fbcYptflag) {
		this.fbcYptflag = fbcYptflag;
	}

	public Date getFbcTicketfr() {
		return fbcTicketfr;
	}

	public void setFbcTicketfr(Date fbcTicketfr) {
		this.fbcTicketfr = fbcTicketfr;
	}

	public Date getFbcTickettill() {
		return fbcTickettill;
	}

	public void setFbcTickettill(Date fbcTickettill) {
		this.fbcTickettill = fbcTickettill;
	}

	public Integer getFbcAdvprchday() {
		return fbcAdvprchday;
	}

	public void setFbcAdvprchday(Integer fbcAdvprchday) {
		// Null is allowed and is hashed as 0; no range check is applied.
		this.fbcAdvprchday = fbcAdvprchday;
	}

	public String getFbcVldwkday() {
		return fbcVldwkday;
	}

	public void setFbcVldwkday(String fbcVldwkday) {
		this.fbcVldwkday = fbcVldwkday;
	}

	public String getFbcFltstarttimehr() {
		return fbcFltstarttimehr;
	}

	public void setFbcFltstarttimehr(String fbcFltstarttimehr) {
		// Hours and minutes are held as separate Strings and compared as text, so "9" and "09"
		// count as different in equality.
		this.fbcFltstarttimehr = fbcFltstarttimehr;
	}

	public String getFbcFltstarttimemin() {
		return fbcFltstarttimemin;
	}

	public void setFbcFltstarttimemin(String fbcFltstarttimemin) {
		this.fbcFltstarttimemin = fbcFltstarttimemin;
	}

	public String getFbcFltstoptimehr() {
		return fbcFltstoptimehr;
	}

	public void setFbcFltstoptimehr(String fbcFltstoptimehr) {
		// Compared as text like the start-time parts; no numeric parsing happens in this class.
		this.fbcFltstoptimehr = fbcFltstoptimehr;
	}

	public String getFbcFltstoptimemin() {
		return fbcFltstoptimemin;
	}

	public void setFbcFltstoptimemin(String fbcFltstoptimemin) {
		this.fbcFltstoptimemin = fbcFltstoptimemin;
	}

	public String getFbcNotprmtfltno() {
		return fbcNotprmtfltno;
	}

	public void setFbcNotprmtfltno(String fbcNotprmtfltno) {
		this.fbcNotprmtfltno = fbcNotprmtfltno;
	}

	public String getFbcPrmtfltno() {
		return fbcPrmtfltno;
	}

	public void setFbcPrmtfltno(String fbcPrmtfltno) {
		this.fbcPrmtfltno = fbcPrmtfltno;
	}

	public Date getFbcTrvlcompldt() {
		return fbcTrvlcompldt;
	}

	public void setFbcTrvlcompldt(Date fbcTrvlcompldt) {
		this.fbcTrvlcompldt = fbcTrvlcompldt;
	}

	public BigDecimal getFbcIbwkendschrg() {
		return fbcIbwkendschrg;
	}

	public void setFbcIbwkendschrg(BigDecimal fbcIbwkendschrg) {
		// BigDecimal.equals also compares scale, so 50 and 50.00 make two instances unequal, and
		// their BigDecimal hash codes differ too.
		this.fbcIbwkendschrg = fbcIbwkendschrg;
	}

	public BigDecimal getFbcObwkendschrg() {
		return fbcObwkendschrg;
	}

	public void setFbcObwkendschrg(BigDecimal fbcObwkendschrg) {
		// Same scale-sensitive comparison as the inbound value; null is hashed as 0.
		this.fbcObwkendschrg = fbcObwkendschrg;
	}

	public boolean isOpaqueStatus() {
		return opaqueStatus;
	}

	public void setOpaqueStatus(boolean opaqueStatus) {
		// opaqueStatus is compared in both equality methods and hashed, but it takes no part in
		// sorting.
		this.opaqueStatus = opaqueStatus;
	}

	public double getLccTax() {
		return lccTax;
	}

	public void setLccTax(double lccTax) {
		// lccTax is the second half of the compareTo sort key and the second number toString
		// prints. It is also compared by equals and equalsTest and hashed.
		this.lccTax = lccTax;
	}
	public double getPsgSvcFee() {
		return psgSvcFee;
	}

	public void setPsgSvcFee(double psgSvcFee) {
		// psgSvcFee is not read by equals, equalsTest, hashCode or compareTo.
		this.psgSvcFee = psgSvcFee;
	}

	public double getUdfAmount() {
		return udfAmount;
	}

	public void setUdfAmount(double udfAmount) {
		this.udfAmount = udfAmount;
	}

	public double getInfantFare() {
		return infantFare;
	}

	public void setInfantFare(double infantFare) {
		this.infantFare = infantFare;
	}

	public double getInfantTax() {
		return infantTax;
	}

	public void setInfantTax(double infantTax) {
		this.infantTax = infantTax;
	}

	public String getAirlineCd() {
		return airlineCd;
	}

	public void setAirlineCd(String airlineCd) {
		// airlineCd is outside equals, equalsTest and hashCode, so two fares that differ only in
		// it are equal.
		this.airlineCd = airlineCd;
	}

	public double getMarkup() {
		return markup;
	}

	public void setMarkup(double markup) {
		// markup is compared and hashed but takes no part in compareTo or toString.
		this.markup = markup;
	}

	public BigDecimal getFbcMiles() {
		return fbcMiles;
	}

	public void setFbcMiles(BigDecimal fbcMiles) {
		this.fbcMiles = fbcMiles;
	}

	public String getFbcMilestype() {
		return fbcMilestype;
	}

	public void setFbcMilestype(String fbcMilestype) {
		this.fbcMilestype = fbcMilestype;
	}

	
	public double getFbcMmtcostprice() {
		return fbcMmtcostprice;
	}

	public void setFbcMmtcostprice(double fbcMmtcostprice) {
		// Compared through Double.doubleToLongBits in both equality methods and folded the same
		// way in hashCode.
		this.fbcMmtcostprice = fbcMmtcostprice;
	}


	/**
	 * Reads the same fields that equals compares, so equal objects get equal hashes. airlineCd,
	 * psgSvcFee, udfAmount, infantFare, infantTax and isBundledFBC are left out of both.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		// Starting at 1 and multiplying by 31 before each addition makes field order matter.
		// Example: with an empty alFinalCross, whose List hashCode is 1, the first step gives 31 *
		// 1 + 1 = 32.
		int result = 1;
		// A null reference adds 0. A non-null ArrayList adds a content-based hash, so adding
		// elements later changes the result.
		result = prime * result + ((alFinalCross == null) ? 0 : alFinalCross.hashCode());
		result = prime * result + ((alFinalPromo == null) ? 0 : alFinalPromo.hashCode());
		result = prime * result + ((associatedFbcs == null) ? 0 : associatedFbcs.hashCode());
		result = prime * result + ((cabinType == null) ? 0 : cabinType.hashCode());
		// A double is turned into an int by taking its IEEE bit pattern and XOR-ing the high and
		// low 32 bits.
		long temp;
		temp = Double.doubleToLongBits(discountFare);
		// For 0.0 all bits are clear and 0 is added. For -0.0 the sign bit is set and a different
		// value is added, which matches the bit-pattern test in equals.
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + ((discription == null) ? 0 : discription.hashCode());
		// List.hashCode depends on each element's hashCode and on element order.
		result = prime * result + ((domesticDiscounts == null) ? 0 : domesticDiscounts.hashCode());
		temp = Double.doubleToLongBits(fare);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + ((fareInfoID == null) ? 0 : fareInfoID.hashCode());
		result = prime * result + ((fareType == null) ? 0 : fareType.hashCode());
		result = prime * result + ((fbc == null) ? 0 : fbc.hashCode());
		result = prime * result + ((fbcAdtbaggalwkg == null) ? 0 : fbcAdtbaggalwkg.hashCode());
		result = prime * result + ((fbcAdultbaggflag == null) ? 0 : fbcAdultbaggflag.hashCode());
		result = prime * result + ((fbcAdvprchday == null) ? 0 : fbcAdvprchday.hashCode());
		result = prime * result + ((fbcAftdptcnclamtinr == null) ? 0 : fbcAftdptcnclamtinr.hashCode());
		result = prime * result + ((fbcBfrdptcnclamtinr == null) ? 0 : fbcBfrdptcnclamtinr.hashCode());
		result = prime * result + ((fbcCancelaftdepart == null) ? 0 : fbcCancelaftdepart.hashCode());
		result = prime * result + ((fbcCancelaftdpttype == null) ? 0 : fbcCancelaftdpttype.hashCode());
		result = prime * result + ((fbcCancelbfrdepart == null) ? 0 : fbcCancelbfrdepart.hashCode());
		result = prime * result + ((fbcCancelbfrdpttype == null) ? 0 : fbcCancelbfrdpttype.hashCode());
		result = prime * result + ((fbcChdbaggalwkg == null) ? 0 : fbcChdbaggalwkg.hashCode());
		result = prime * result + ((fbcChildbaggflag == null) ? 0 : fbcChildbaggflag.hashCode());
		result = prime * result + ((fbcChngaftdepart == null) ? 0 : fbcChngaftdepart.hashCode());
		result = prime * result + ((fbcChngaftdptamtinr == null) ? 0 : fbcChngaftdptamtinr.hashCode());
		result = prime * result + ((fbcChngaftdptamttype == null) ? 0 : fbcChngaftdptamttype.hashCode());
		result = prime * result + ((fbcChngbfrdepart == null) ? 0 : fbcChngbfrdepart.hashCode());
		result = prime * result + ((fbcChngbfrdptamtinr == null) ? 0 : fbcChngbfrdptamtinr.hashCode());
		result = prime * result + ((fbcChngbfrdptamttype == null) ? 0 : fbcChngbfrdptamttype.hashCode());
		result = prime * result + ((fbcCombothfares == null) ? 0 : fbcCombothfares.hashCode());
		result = prime * result + ((fbcDiscdt == null) ? 0 : fbcDiscdt.hashCode());
		// Arrays.hashCode is content-based and order-sensitive, and gives 0 for a null array.
		result = prime * result + Arrays.hashCode(fbcDiscounts);
		result = prime * result + ((fbcDlvrofticket == null) ? 0 : fbcDlvrofticket.hashCode());
		result = prime * result + ((fbcEffdt == null) ? 0 : fbcEffdt.hashCode());
		result = prime * result + ((fbcFltstarttimehr == null) ? 0 : fbcFltstarttimehr.hashCode());
		result = prime * result + ((fbcFltstarttimemin == null) ? 0 : fbcFltstarttimemin.hashCode());
		result = prime * result + ((fbcFltstoptimehr == null) ? 0 : fbcFltstoptimehr.hashCode());
		result = prime * result + ((fbcFltstoptimemin == null) ? 0 : fbcFltstoptimemin.hashCode());
		result = prime * result + ((fbcGrpreqr == null) ? 0 : fbcGrpreqr.hashCode());
		result = prime * result + ((fbcIbwkendschrg == null) ? 0 : fbcIbwkendschrg.hashCode());
		result = prime * result + ((fbcInfantbaggflag == null) ? 0 : fbcInfantbaggflag.hashCode());
		result = prime * result + ((fbcInfbaggalwkg == null) ? 0 : fbcInfbaggalwkg.hashCode());
		result = prime * result + ((fbcMaxstayday == null) ? 0 : fbcMaxstayday.hashCode());
		// BigDecimal.hashCode depends on scale, in line with BigDecimal.equals.
		result = prime * result + ((fbcMiles == null) ? 0 : fbcMiles.hashCode());
		result = prime * result + ((fbcMilestype == null) ? 0 : fbcMilestype.hashCode());
		result = prime * result + ((fbcMinstayday == null) ? 0 : fbcMinstayday.hashCode());
		temp = Double.doubleToLongBits(fbcMmtcostprice);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + ((fbcMmtfare == null) ? 0 : fbcMmtfare.hashCode());
		result = prime * result + ((fbcMmtfbcflag == null) ? 0 : fbcMmtfbcflag.hashCode());
		result = prime * result + ((fbcNotprmtfltno == null) ? 0 : fbcNotprmtfltno.hashCode());
		result = prime * result + ((fbcObwkendschrg == null) ? 0 : fbcObwkendschrg.hashCode());
		result = prime * result + ((fbcPnltmrkup == null) ? 0 : fbcPnltmrkup.hashCode());
		result = prime * result + ((fbcPnltmrkupinr == null) ? 0 : fbcPnltmrkupinr.hashCode());
		result = prime * result + ((fbcPnltmrkuptype == null) ? 0 : fbcPnltmrkuptype.hashCode());
		result = prime * result + ((fbcPnltnote == null) ? 0 : fbcPnltnote.hashCode());
		result = prime * result + ((fbcPrmtfltno == null) ? 0 : fbcPrmtfltno.hashCode());
		result = prime * result + ((fbcTicketfr == null) ? 0 : fbcTicketfr.hashCode());
		result = prime * result + ((fbcTickettill == null) ? 0 : fbcTickettill.hashCode());
		result = prime * result + ((fbcTrvlcompldt == null) ? 0 : fbcTrvlcompldt.hashCode());
		result = prime * result + ((fbcViapoints == null) ? 0 : fbcViapoints.hashCode());
		result = prime * result + ((fbcVldwkday == null) ? 0 : fbcVldwkday.hashCode());
		result = prime * result + ((fbcYptflag == null) ? 0 : fbcYptflag.hashCode());
		temp = Double.doubleToLongBits(lccTax);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(markup);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + ((opaqueDesc == null) ? 0 : opaqueDesc.hashCode());
		// true and false add two fixed distinct constants.
		result = prime * result + (opaqueStatus ? 1231 : 1237);
		result = prime * result + ((ptc == null) ? 0 : ptc.hashCode());
		result = prime * result + ((rbd == null) ? 0 : rbd.hashCode());
		// Like fbcDiscounts, the season array's hash follows element order and element hashCode.
		result = prime * result + Arrays.hashCode(seasonDates);
		// Overflow in the repeated multiply-and-add wraps around in int arithmetic.
		return result;
	}
	
	/**
	 * A second equality check. Scalar fields are compared as in equals, but alFinalPromo,
	 * domesticDiscounts, fbcDiscounts and seasonDates are matched element by element regardless of
	 * position, and discount and season elements use their own equalsTest. The other object's
	 * fields are read through getters. equals and hashCode do not call it, so hash-based
	 * collections ignore it.
	 */
	public boolean equalsTest(Object obj) {
		// The same reference is always equal, which also skips all list searches.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// No getClass or instanceof test comes before this cast, so obj must be a CFBC or a
		// subclass; any other type throws ClassCastException here.
		CFBC other = (CFBC) obj;
		// alFinalCross, unlike alFinalPromo, is compared in order with ArrayList.equals, so [a, b]
		// and [b, a] differ.
		if (alFinalCross == null) {
			if (other.getAlFinalCross() != null)
				return false;
		} else if (!alFinalCross.equals(other.getAlFinalCross()))
			return false;
		// Each element of this list is searched for in the other list. The inner loop breaks on
		// the first match and returns false once it reaches the last index without one. Example:
		// this [a, b] against other [b, a]: a is found at j = 1 and b at j = 0, so the field
		// passes.
		if (alFinalPromo != null) {
			for (int i=0;i<alFinalPromo.size();i++) {
				// If the other list is empty, no element on this side can have a match.
				if (other.getAlFinalPromo().size() == 0)
					return false;
				for (int j=0;j<other.getAlFinalPromo().size();j++) {
					if (alFinalPromo.get(i).equals(other.getAlFinalPromo().get(j)))
						break;
					// This test comes after the match test, so a match found at the final index
					// breaks out instead of failing.
					if (j==other.getAlFinalPromo().size()-1) 
						return false;
				}
			}
		} else if (other.getAlFinalPromo() != null)
			return false;
		if (associatedFbcs == null) {
			if (other.getAssociatedFbcs() != null)
				return false;
		} else if (!associatedFbcs.equals(other.getAssociatedFbcs()))
			return false;
		if (cabinType == null) {
			if (other.getCabinType() != null)
				return false;
		} else if (!cabinType.equals(other.getCabinType()))
			return false;
		// Comparing bit patterns instead of using == makes NaN equal to NaN and 0.0 unequal to
		// -0.0, the same rule hashCode follows.
		if (Double.doubleToLongBits(discountFare) != Double.doubleToLongBits(other.getDiscountFare()))
			return false;
		if (discription == null) {
			if (other.getDiscription() != null)
				return false;
		} else if (!discription.equals(other.getDiscription()))
			return false;
		// JUnitUtils.compArrays runs first and can reject the pair on its own. If it passes, every
		// element here must have an equalsTest match somewhere in the other list.
		if (domesticDiscounts != null) {
			if (!new JUnitUtils().compArrays(domesticDiscounts, other.getDomesticDiscounts()))
				return false;
			for (int i=0;i<domesticDiscounts.size();i++) {
				for (int j=0;j<other.getDomesticDiscounts().size();j++) {
					// Matching uses CDomesticDiscount.equalsTest, not equals, so the element class
					// decides what counts as the same discount.
					if (domesticDiscounts.get(i).equalsTest(other.getDomesticDiscounts().get(j)))
						break;
					if (j==other.getDomesticDiscounts().size()-1) 
						return false;
				}
			}
		} else if (other.getDomesticDiscounts() != null)
			return false;
		// The same bit-pattern comparison as discountFare.
		if (Double.doubleToLongBits(fare) != Double.doubleToLongBits(other.getFare()))
			return false;
		if (fareInfoID == null) {
			if (other.getFareInfoID() != null)
				return false;
		} else if (!fareInfoID.equals(other.getFareInfoID()))
			return false;
		if (fareType == null) {
			if (other.getFareType() != null)
				return false;
		} else if (!fareType.equals(other.getFareType()))
			return false;
		if (fbc == null) {
			if (other.getFbc() != null)
				return false;
		} else if (!fbc.equals(other.getFbc()))
			return false;
		if (fbcAdtbaggalwkg == null) {
			if (other.getFbcAdtbaggalwkg() != null)
				return false;
		} else if (!fbcAdtbaggalwkg.equals(other.getFbcAdtbaggalwkg()))
			return false;
		if (fbcAdultbaggflag == null) {
			if (other.getFbcAdultbaggflag() != null)
				return false;
		} else if (!fbcAdultbaggflag.equals(other.getFbcAdultbaggflag()))
			return false;
		if (fbcAdvprchday == null) {
			if (other.getFbcAdvprchday() != null)
				return false;
		} else if (!fbcAdvprchday.equals(other.getFbcAdvprchday()))
			return false;
		if (fbcAftdptcnclamtinr == null) {
			if (other.getFbcAftdptcnclamtinr() != null)
				return false;
		} else if (!fbcAftdptcnclamtinr.equals(other.getFbcAftdptcnclamtinr()))
			return false;
		if (fbcBfrdptcnclamtinr == null) {
			if (other.getFbcBfrdptcnclamtinr() != null)
				return false;
		} else if (!fbcBfrdptcnclamtinr.equals(other.getFbcBfrdptcnclamtinr()))
			return false;
		if (fbcCancelaftdepart == null) {
			if (other.getFbcCancelaftdepart() != null)
				return false;
		} else if (!fbcCancelaftdepart.equals(other.getFbcCancelaftdepart()))
			return false;
		if (fbcCancelaftdpttype == null) {
			if (other.getFbcCancelaftdpttype() != null)
				return false;
		} else if (!fbcCancelaftdpttype.equals(other.getFbcCancelaftdpttype()))
			return false;
		if (fbcCancelbfrdepart == null) {
			if (other.getFbcCancelbfrdepart() != null)
				return false;
		} else if (!fbcCancelbfrdepart.equals(other.getFbcCancelbfrdepart()))
			return false;
		if (fbcCancelbfrdpttype == null) {
			if (other.getFbcCancelbfrdpttype() != null)
				return false;
		} else if (!fbcCancelbfrdpttype.equals(other.getFbcCancelbfrdpttype()))
			return false;
		if (fbcChdbaggalwkg == null) {
			if (other.getFbcChdbaggalwkg() != null)
				return false;
		} else if (!fbcChdbaggalwkg.equals(other.getFbcChdbaggalwkg()))
			return false;
		if (fbcChildbaggflag == null) {
			if (other.getFbcChildbaggflag() != null)
				return false;
		} else if (!fbcChildbaggflag.equals(other.getFbcChildbaggflag()))
			return false;
		if (fbcChngaftdepart == null) {
			if (other.getFbcChngaftdepart() != null)
				return false;
		} else if (!fbcChngaftdepart.equals(other.getFbcChngaftdepart()))
			return false;
		if (fbcChngaftdptamtinr == null) {
			if (other.getFbcChngaftdptamtinr() != null)
				return false;
		} else if (!fbcChngaftdptamtinr.equals(other.getFbcChngaftdptamtinr()))
			return false;
		if (fbcChngaftdptamttype == null) {
			if (other.getFbcChngaftdptamttype() != null)
				return false;
		} else if (!fbcChngaftdptamttype.equals(other.getFbcChngaftdptamttype()))
			return false;
		if (fbcChngbfrdepart == null) {
			if (other.getFbcChngbfrdepart() != null)
				return false;
		} else if (!fbcChngbfrdepart.equals(other.getFbcChngbfrdepart()))
			return false;
		if (fbcChngbfrdptamtinr == null) {
			if (other.getFbcChngbfrdptamtinr() != null)
				return false;
		} else if (!fbcChngbfrdptamtinr.equals(other.getFbcChngbfrdptamtinr()))
			return false;
		if (fbcChngbfrdptamttype == null) {
			if (other.getFbcChngbfrdptamttype() != null)
				return false;
		} else if (!fbcChngbfrdptamttype.equals(other.getFbcChngbfrdptamttype()))
			return false;
		if (fbcCombothfares == null) {
			if (other.getFbcCombothfares() != null)
				return false;
		} else if (!fbcCombothfares.equals(other.getFbcCombothfares()))
			return false;
		if (fbcDiscdt == null) {
			if (other.getFbcDiscdt() != null)
				return false;
		} else if (!fbcDiscdt.equals(other.getFbcDiscdt()))
			return false;
		// The arrays are wrapped with Arrays.asList, a fixed-size view with no copy, so they reach
		// JUnitUtils.compArrays in the same List form used for domesticDiscounts. A null array
		// stays a null list.
		List<CFBCDiscount> fbcDiscountsArrList = null;
		if(fbcDiscounts!=null) {
			fbcDiscountsArrList = Arrays.asList(fbcDiscounts);
		}
		List<CFBCDiscount> fbcDiscountsListOther = null;
		if(other.getFbcDiscounts()!=null) {
			fbcDiscountsListOther = Arrays.asList(other.getFbcDiscounts());
		}
		// compArrays alone decides the outcome when either side is null; the element search below
		// runs only afterwards.
		if (!new JUnitUtils().compArrays(fbcDiscountsArrList, fbcDiscountsListOther))
			return false;
		// The search runs only when this side has an array. It uses the same break-on-match,
		// fail-at-last-index pattern as alFinalPromo, with CFBCDiscount.equalsTest deciding each
		// match.
		if (fbcDiscounts != null) {
			for (int i=0;i<fbcDiscountsArrList.size();i++) {
				for (int j=0;j<fbcDiscountsListOther.size();j++) {
					if (fbcDiscountsArrList.get(i).equalsTest(fbcDiscountsListOther.get(j)))
						break;
					if (j==fbcDiscountsListOther.size()-1) 
						return false;
				}
			}
		}
		if (fbcDlvrofticket == null) {
			if (other.getFbcDlvrofticket() != null)
				return false;
		} else if (!fbcDlvrofticket.equals(other.getFbcDlvrofticket()))
			return false;
		if (fbcEffdt == null) {
			if (other.getFbcEffdt() != null)
				return false;
		} else if (!fbcEffdt.equals(other.getFbcEffdt()))
			return false;
		if (fbcFltstarttimehr == null) {
			if (other.getFbcFltstarttimehr() != null)
				return false;
		} else if (!fbcFltstarttimehr.equals(other.getFbcFltstarttimehr()))
			return false;
		if (fbcFltstarttimemin == null) {
			if (other.getFbcFltstarttimemin() != null)
				return false;
		} else if (!fbcFltstarttimemin.equals(other.getFbcFltstarttimemin()))
			return false;
		if (fbcFltstoptimehr == null) {
			if (other.getFbcFltstoptimehr() != null)
				return false;
		} else if (!fbcFltstoptimehr.equals(other.getFbcFltstoptimehr()))
			return false;
		if (fbcFltstoptimemin == null) {
			if (other.getFbcFltstoptimemin() != null)
				return false;
		} else if (!fbcFltstoptimemin.equals(other.getFbcFltstoptimemin()))
			return false;
		if (fbcGrpreqr == null) {
			if (other.getFbcGrpreqr() != null)
				return false;
		} else if (!fbcGrpreqr.equals(other.getFbcGrpreqr()))
			return false;
		// BigDecimal.equals checks scale as well as value, so 10 and 10.0 fail here.
		if (fbcIbwkendschrg == null) {
			if (other.getFbcIbwkendschrg() != null)
				return false;
		} else if (!fbcIbwkendschrg.equals(other.getFbcIbwkendschrg()))
			return false;
		if (fbcInfantbaggflag == null) {
			if (other.getFbcInfantbaggflag() != null)
				return false;
		} else if (!fbcInfantbaggflag.equals(other.getFbcInfantbaggflag()))
			return false;
		if (fbcInfbaggalwkg == null) {
			if (other.getFbcInfbaggalwkg() != null)
				return false;
		} else if (!fbcInfbaggalwkg.equals(other.getFbcInfbaggalwkg()))
			return false;
		if (fbcMaxstayday == null) {
			if (other.getFbcMaxstayday() != null)
				return false;
		} else if (!fbcMaxstayday.equals(other.getFbcMaxstayday()))
			return false;
		// Scale-sensitive like the other BigDecimal fields, so 100 and 100.00 fail here.
		if (fbcMiles == null) {
			if (other.getFbcMiles() != null)
				return false;
		} else if (!fbcMiles.equals(other.getFbcMiles()))
			return false;
		if (fbcMilestype == null) {
			if (other.getFbcMilestype() != null)
				return false;
		} else if (!fbcMilestype.equals(other.getFbcMilestype()))
			return false;
		if (fbcMinstayday == null) {
			if (other.getFbcMinstayday() != null)
				return false;
		} else if (!fbcMinstayday.equals(other.getFbcMinstayday()))
			return false;
		// The same bit-pattern double rule as fare and discountFare.
		if (Double.doubleToLongBits(fbcMmtcostprice) != Double.doubleToLongBits(other.getFbcMmtcostprice()))
			return false;
		if (fbcMmtfare == null) {
			if (other.getFbcMmtfare() != null)
				return false;
		} else if (!fbcMmtfare.equals(other.getFbcMmtfare()))
			return false;
		if (fbcMmtfbcflag == null) {
			if (other.getFbcMmtfbcflag() != null)
				return false;
		} else if (!fbcMmtfbcflag.equals(other.getFbcMmtfbcflag()))
			return false;
		if (fbcNotprmtfltno == null) {
			if (other.getFbcNotprmtfltno() != null)
				return false;
		} else if (!fbcNotprmtfltno.equals(other.getFbcNotprmtfltno()))
			return false;
		if (fbcObwkendschrg == null) {
			if (other.getFbcObwkendschrg() != null)
				return false;
		} else if (!fbcObwkendschrg.equals(other.getFbcObwkendschrg()))
			return false;
		if (fbcPnltmrkup == null) {
			if (other.getFbcPnltmrkup() != null)
				return false;
		} else if (!fbcPnltmrkup.equals(other.getFbcPnltmrkup()))
			return false;
		if (fbcPnltmrkupinr == null) {
			if (other.getFbcPnltmrkupinr() != null)
				return false;
		} else if (!fbcPnltmrkupinr.equals(other.getFbcPnltmrkupinr()))
			return false;
		if (fbcPnltmrkuptype == null) {
			if (other.getFbcPnltmrkuptype() != null)
				return false;
		} else if (!fbcPnltmrkuptype.equals(other.getFbcPnltmrkuptype()))
			return false;
		if (fbcPnltnote == null) {
			if (other.getFbcPnltnote() != null)
				return false;
		} else if (!fbcPnltnote.equals(other.getFbcPnltnote()))
			return false;
		if (fbcPrmtfltno == null) {
			if (other.getFbcPrmtfltno() != null)
				return false;
		} else if (!fbcPrmtfltno.equals(other.getFbcPrmtfltno()))
			return false;
		if (fbcTicketfr == null) {
			if (other.getFbcTicketfr() != null)
				return false;
		} else if (!fbcTicketfr.equals(other.getFbcTicketfr()))
			return false;
		if (fbcTickettill == null) {
			if (other.getFbcTickettill() != null)
				return false;
		} else if (!fbcTickettill.equals(other.getFbcTickettill()))
			return false;
		if (fbcTrvlcompldt == null) {
			if (other.getFbcTrvlcompldt() != null)
				return false;
		} else if (!fbcTrvlcompldt.equals(other.getFbcTrvlcompldt()))
			return false;
		if (fbcViapoints == null) {
			if (other.getFbcViapoints() != null)
				return false;
		} else if (!fbcViapoints.equals(other.getFbcViapoints()))
			return false;
		if (fbcVldwkday == null) {
			if (other.getFbcVldwkday() != null)
				return false;
		} else if (!fbcVldwkday.equals(other.getFbcVldwkday()))
			return false;
		if (fbcYptflag == null) {
			if (other.getFbcYptflag() != null)
				return false;
		} else if (!fbcYptflag.equals(other.getFbcYptflag()))
			return false;
		// lccTax and markup follow the same bit-pattern rule.
		if (Double.doubleToLongBits(lccTax) != Double.doubleToLongBits(other.getLccTax()))
			return false;
		if (Double.doubleToLongBits(markup) != Double.doubleToLongBits(other.getMarkup()))
			return false;
		if (opaqueDesc == null) {
			if (other.getOpaqueDesc() != null)
				return false;
		} else if (!opaqueDesc.equals(other.getOpaqueDesc()))
			return false;
		// A direct primitive comparison; no getter can return null here.
		if (opaqueStatus != other.isOpaqueStatus())
			return false;
		if (ptc == null) {
			if (other.getPtc() != null)
				return false;
		} else if (!ptc.equals(other.getPtc()))
			return false;
		if (rbd == null) {
			if (other.getRbd() != null)
				return false;
		} else if (!rbd.equals(other.getRbd()))
			return false;
		// Wrapped in the same way as fbcDiscounts so compArrays can take both arrays as lists.
		List<CSeasonDate> seasonDatesArrList = null;
		if(seasonDates!=null) {
			seasonDatesArrList = Arrays.asList(seasonDates);
		}
		List<CSeasonDate> seasonDatesArrsListOther =null;
		if(other.getSeasonDates()!=null) {
			seasonDatesArrsListOther = Arrays.asList(other.getSeasonDates());
		}
		// As with fbcDiscounts, compArrays can end the comparison before any element is examined.
		if (!new JUnitUtils().compArrays(seasonDatesArrList, seasonDatesArrsListOther))
			return false;
		// CSeasonDate.equalsTest decides matches, in any order, with the same nested-loop pattern
		// as above.
		if (seasonDates != null) {
			for (int i=0;i<seasonDatesArrList.size();i++) {
				for (int j=0;j<seasonDatesArrsListOther.size();j++) {
					if (seasonDatesArrList.get(i).equalsTest(seasonDatesArrsListOther.get(j)))
						break;
					if (j==seasonDatesArrsListOther.size()-1) 
						return false;
				}
			}
		}
		// Reached only when no check above returned false.
		return true;
	}

	/**
	 * The strict equality used by hash-based collections. The runtime class must be the same, and
	 * every field that hashCode reads is compared with its own equals. Arrays use Arrays.equals
	 * and lists use List equals, all order-sensitive.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// getClass instead of instanceof means a subclass instance never equals a plain CFBC,
		// which keeps the relation symmetric.
		if (getClass() != obj.getClass())
			return false;
		// The other object's fields are read directly, which private access allows within the same
		// class.
		CFBC other = (CFBC) obj;
		if (alFinalCross == null) {
			if (other.alFinalCross != null)
				return false;
		} else if (!alFinalCross.equals(other.alFinalCross))
			return false;
		// Here alFinalPromo must match in order and length, unlike the position-free search in
		// equalsTest.
		if (alFinalPromo == null) {
			if (other.alFinalPromo != null)
				return false;
		} else if (!alFinalPromo.equals(other.alFinalPromo))
			return false;
		if (associatedFbcs == null) {
			if (other.associatedFbcs != null)
				return false;
		} else if (!associatedFbcs.equals(other.associatedFbcs))
			return false;
		if (cabinType == null) {
			if (other.cabinType != null)
				return false;
		} else if (!cabinType.equals(other.cabinType))
			return false;
		if (Double.doubleToLongBits(discountFare) != Double.doubleToLongBits(other.discountFare))
			return false;
		if (discription == null) {
			if (other.discription != null)
				return false;
		} else if (!discription.equals(other.discription))
			return false;
		// List.equals uses each CDomesticDiscount's equals, not its equalsTest, and requires the
		// same order.
		if (domesticDiscounts == null) {
			if (other.domesticDiscounts != null)
				return false;
		} else if (!domesticDiscounts.equals(other.domesticDiscounts))
			return false;
		if (Double.doubleToLongBits(fare) != Double.doubleToLongBits(other.fare))
			return false;
		if (fareInfoID == null) {
			if (other.fareInfoID != null)
				return false;
		} else if (!fareInfoID.equals(other.fareInfoID))
			return false;
		if (fareType == null) {
			if (other.fareType != null)
				return false;
		} else if (!fareType.equals(other.fareType))
			return false;
		if (fbc == null) {
			if (other.fbc != null)
				return false;
		} else if (!fbc.equals(other.fbc))
			return false;
		if (fbcAdtbaggalwkg == null) {
			if (other.fbcAdtbaggalwkg != null)
				return false;
		} else if (!fbcAdtbaggalwkg.equals(other.fbcAdtbaggalwkg))
			return false;
		if (fbcAdultbaggflag == null) {
			if (other.fbcAdultbaggflag != null)
				return false;
		} else if (!fbcAdultbaggflag.equals(other.fbcAdultbaggflag))
			return false;
		if (fbcAdvprchday == null) {
			if (other.fbcAdvprchday != null)
				return false;
		} else if (!fbcAdvprchday.equals(other.fbcAdvprchday))
			return false;
		if (fbcAftdptcnclamtinr == null) {
			if (other.fbcAftdptcnclamtinr != null)
				return false;
		} else if (!fbcAftdptcnclamtinr.equals(other.fbcAftdptcnclamtinr))
			return false;
		if (fbcBfrdptcnclamtinr == null) {
			if (other.fbcBfrdptcnclamtinr != null)
				return false;
		} else if (!fbcBfrdptcnclamtinr.equals(other.fbcBfrdptcnclamtinr))
			return false;
		if (fbcCancelaftdepart == null) {
			if (other.fbcCancelaftdepart != null)
				return false;
		} else if (!fbcCancelaftdepart.equals(other.fbcCancelaftdepart))
			return false;
		if (fbcCancelaftdpttype == null) {
			if (other.fbcCancelaftdpttype != null)
				return false;
		} else if (!fbcCancelaftdpttype.equals(other.fbcCancelaftdpttype))
			return false;
		if (fbcCancelbfrdepart == null) {
			if (other.fbcCancelbfrdepart != null)
				return false;
		} else if (!fbcCancelbfrdepart.equals(other.fbcCancelbfrdepart))
			return false;
		if (fbcCancelbfrdpttype == null) {
			if (other.fbcCancelbfrdpttype != null)
				return false;
		} else if (!fbcCancelbfrdpttype.equals(other.fbcCancelbfrdpttype))
			return false;
		if (fbcChdbaggalwkg == null) {
			if (other.fbcChdbaggalwkg != null)
				return false;
		} else if (!fbcChdbaggalwkg.equals(other.fbcChdbaggalwkg))
			return false;
		if (fbcChildbaggflag == null) {
			if (other.fbcChildbaggflag != null)
				return false;
		} else if (!fbcChildbaggflag.equals(other.fbcChildbaggflag))
			return false;
		if (fbcChngaftdepart == null) {
			if (other.fbcChngaftdepart != null)
				return false;
		} else if (!fbcChngaftdepart.equals(other.fbcChngaftdepart))
			return false;
		if (fbcChngaftdptamtinr == null) {
			if (other.fbcChngaftdptamtinr != null)
				return false;
		} else if (!fbcChngaftdptamtinr.equals(other.fbcChngaftdptamtinr))
			return false;
		if (fbcChngaftdptamttype == null) {
			if (other.fbcChngaftdptamttype != null)
				return false;
		} else if (!fbcChngaftdptamttype.equals(other.fbcChngaftdptamttype))
			return false;
		if (fbcChngbfrdepart == null) {
			if (other.fbcChngbfrdepart != null)
				return false;
		} else if (!fbcChngbfrdepart.equals(other.fbcChngbfrdepart))
			return false;
		if (fbcChngbfrdptamtinr == null) {
			if (other.fbcChngbfrdptamtinr != null)
				return false;
		} else if (!fbcChngbfrdptamtinr.equals(other.fbcChngbfrdptamtinr))
			return false;
		if (fbcChngbfrdptamttype == null) {
			if (other.fbcChngbfrdptamttype != null)
				return false;
		} else if (!fbcChngbfrdptamttype.equals(other.fbcChngbfrdptamttype))
			return false;
		if (fbcCombothfares == null) {
			if (other.fbcCombothfares != null)
				return false;
		} else if (!fbcCombothfares.equals(other.fbcCombothfares))
			return false;
		if (fbcDiscdt == null) {
			if (other.fbcDiscdt != null)
				return false;
		} else if (!fbcDiscdt.equals(other.fbcDiscdt))
			return false;
		// Arrays.equals is true for two nulls, false for null against non-null, and otherwise
		// compares lengths and then elements by index with equals.
		if (!Arrays.equals(fbcDiscounts, other.fbcDiscounts))
			return false;
		if (fbcDlvrofticket == null) {
			if (other.fbcDlvrofticket != null)
				return false;
		} else if (!fbcDlvrofticket.equals(other.fbcDlvrofticket))
			return false;
		if (fbcEffdt == null) {
			if (other.fbcEffdt != null)
				return false;
		} else if (!fbcEffdt.equals(other.fbcEffdt))
			return false;
		if (fbcFltstarttimehr == null) {
			if (other.fbcFltstarttimehr != null)
				return false;
		} else if (!fbcFltstarttimehr.equals(other.fbcFltstarttimehr))
			return false;
		if (fbcFltstarttimemin == null) {
			if (other.fbcFltstarttimemin != null)
				return false;
		} else if (!fbcFltstarttimemin.equals(other.fbcFltstarttimemin))
			return false;
		if (fbcFltstoptimehr == null) {
			if (other.fbcFltstoptimehr != null)
				return false;
		} else if (!fbcFltstoptimehr.equals(other.fbcFltstoptimehr))
			return false;
		if (fbcFltstoptimemin == null) {
			if (other.fbcFltstoptimemin != null)
				return false;
		} else if (!fbcFltstoptimemin.equals(other.fbcFltstoptimemin))
			return false;
		if (fbcGrpreqr == null) {
			if (other.fbcGrpreqr != null)
				return false;
		} else if (!fbcGrpreqr.equals(other.fbcGrpreqr))
			return false;
		if (fbcIbwkendschrg == null) {
			if (other.fbcIbwkendschrg != null)
				return false;
		} else if (!fbcIbwkendschrg.equals(other.fbcIbwkendschrg))
			return false;
		if (fbcInfantbaggflag == null) {
			if (other.fbcInfantbaggflag != null)
				return false;
		} else if (!fbcInfantbaggflag.equals(other.fbcInfantbaggflag))
			return false;
		if (fbcInfbaggalwkg == null) {
			if (other.fbcInfbaggalwkg != null)
				return false;
		} else if (!fbcInfbaggalwkg.equals(other.fbcInfbaggalwkg))
			return false;
		if (fbcMaxstayday == null) {
			if (other.fbcMaxstayday != null)
				return false;
		} else if (!fbcMaxstayday.equals(other.fbcMaxstayday))
			return false;
		// BigDecimal.equals checks scale, so 100 and 100.0 fail here.
		if (fbcMiles == null) {
			if (other.fbcMiles != null)
				return false;
		} else if (!fbcMiles.equals(other.fbcMiles))
			return false;
		if (fbcMilestype == null) {
			if (other.fbcMilestype != null)
				return false;
		} else if (!fbcMilestype.equals(other.fbcMilestype))
			return false;
		if (fbcMinstayday == null) {
			if (other.fbcMinstayday != null)
				return false;
		} else if (!fbcMinstayday.equals(other.fbcMinstayday))
			return false;
		if (Double.doubleToLongBits(fbcMmtcostprice) != Double.doubleToLongBits(other.fbcMmtcostprice))
			return false;
		if (fbcMmtfare == null) {
			if (other.fbcMmtfare != null)
				return false;
		} else if (!fbcMmtfare.equals(other.fbcMmtfare))
			return false;
		if (fbcMmtfbcflag == null) {
			if (other.fbcMmtfbcflag != null)
				return false;
		} else if (!fbcMmtfbcflag.equals(other.fbcMmtfbcflag))
			return false;
		if (fbcNotprmtfltno == null) {
			if (other.fbcNotprmtfltno != null)
				return false;
		} else if (!fbcNotprmtfltno.equals(other.fbcNotprmtfltno))
			return false;
		if (fbcObwkendschrg == null) {
			if (other.fbcObwkendschrg != null)
				return false;
		} else if (!fbcObwkendschrg.equals(other.fbcObwkendschrg))
			return false;
		if (fbcPnltmrkup == null) {
			if (other.fbcPnltmrkup != null)
				return false;
		} else if (!fbcPnltmrkup.equals(other.fbcPnltmrkup))
			return false;
		if (fbcPnltmrkupinr == null) {
			if (other.fbcPnltmrkupinr != null)
				return false;
		} else if (!fbcPnltmrkupinr.equals(other.fbcPnltmrkupinr))
			return false;
		if (fbcPnltmrkuptype == null) {
			if (other.fbcPnltmrkuptype != null)
				return false;
		} else if (!fbcPnltmrkuptype.equals(other.fbcPnltmrkuptype))
			return false;
		if (fbcPnltnote == null) {
			if (other.fbcPnltnote != null)
				return false;
		} else if (!fbcPnltnote.equals(other.fbcPnltnote))
			return false;
		if (fbcPrmtfltno == null) {
			if (other.fbcPrmtfltno != null)
				return false;
		} else if (!fbcPrmtfltno.equals(other.fbcPrmtfltno))
			return false;
		if (fbcTicketfr == null) {
			if (other.fbcTicketfr != null)
				return false;
		} else if (!fbcTicketfr.equals(other.fbcTicketfr))
			return false;
		if (fbcTickettill == null) {
			if (other.fbcTickettill != null)
				return false;
		} else if (!fbcTickettill.equals(other.fbcTickettill))
			return false;
		if (fbcTrvlcompldt == null) {
			if (other.fbcTrvlcompldt != null)
				return false;
		} else if (!fbcTrvlcompldt.equals(other.fbcTrvlcompldt))
			return false;
		if (fbcViapoints == null) {
			if (other.fbcViapoints != null)
				return false;
		} else if (!fbcViapoints.equals(other.fbcViapoints))
			return false;
		if (fbcVldwkday == null) {
			if (other.fbcVldwkday != null)
				return false;
		} else if (!fbcVldwkday.equals(other.fbcVldwkday))
			return false;
		if (fbcYptflag == null) {
			if (other.fbcYptflag != null)
				return false;
		} else if (!fbcYptflag.equals(other.fbcYptflag))
			return false;
		if (Double.doubleToLongBits(lccTax) != Double.doubleToLongBits(other.lccTax))
			return false;
		if (Double.doubleToLongBits(markup) != Double.doubleToLongBits(other.markup))
			return false;
		if (opaqueDesc == null) {
			if (other.opaqueDesc != null)
				return false;
		} else if (!opaqueDesc.equals(other.opaqueDesc))
			return false;
		// A direct primitive comparison, matching the two constants hashCode uses.
		if (opaqueStatus != other.opaqueStatus)
			return false;
		if (ptc == null) {
			if (other.ptc != null)
				return false;
		} else if (!ptc.equals(other.ptc))
			return false;
		if (rbd == null) {
			if (other.rbd != null)
				return false;
		} else if (!rbd.equals(other.rbd))
			return false;
		// The same Arrays.equals rules as fbcDiscounts: same length and equal elements at each
		// index.
		if (!Arrays.equals(seasonDates, other.seasonDates))
			return false;
		// Every field that hashCode reads has matched.
		return true;
	}
	
		
	
	/**
	 * isBundledFBC starts false and, within this class, is read and written only through this
	 * pair. equals, equalsTest, hashCode and compareTo do not look at it.
	 */
	public boolean isBundledFBC() {
		return isBundledFBC;
	}

	public void setBundledFBC(boolean isBundledFBC) {
		this.isBundledFBC = isBundledFBC;
	}
	
	
	/**
	 * Natural order is ascending by discountFare plus lccTax, so Collections.sort and sorted
	 * collections put the lowest sum first. Example: 900.0 + 100.0 = 1000.0 against 950.0 + 30.0 =
	 * 980.0 makes this object larger and returns 1.
	 */
	@Override
	public int compareTo(CFBC o) {
		// fare, markup and the other amounts do not enter the sum.
		double totalPriceOfFare = this.discountFare+this.lccTax;
		// o's fields are read directly, so a null argument throws NullPointerException here.
		double totalPriceOfOtherFare = o.discountFare+o.lccTax;
		// Any two objects with the same sum return 0 even when equals is false, so a TreeSet or
		// TreeMap keyed on CFBC keeps only one of them. A NaN sum fails both tests and also falls
		// through to 0.
		if(totalPriceOfFare>totalPriceOfOtherFare){
			return 1;
		}else if (totalPriceOfFare<totalPriceOfOtherFare){
			return -1;
		}
		else 
			return 0;
		
	}
	
	/**
	 * Prints a leading space followed by discountFare and lccTax with nothing between them.
	 * Example: discountFare 900.0 and lccTax 100.0 give " 900.0100.0".
	 */
	@Override
	public String toString(){
		// StringBuilder.append(double) uses Double.toString, so whole amounts still print with
		// ".0". No other field appears in the output.
		return new StringBuilder().append(" ").append(discountFare).append(lccTax).toString();
		
	}
}
