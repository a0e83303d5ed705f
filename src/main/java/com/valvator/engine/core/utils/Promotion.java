/*
 * Holds the settings of one promotion as a serializable bean: a numeric code, text descriptors,
 * BigDecimal amounts for upgrade, insurance, discount, cash back and cross-sell, double and int
 * minimum thresholds, and route and carrier strings. Callers fill it through setters and read it
 * back through getters, and nothing here validates or derives a value, so any field may be null or
 * zero. Equality and hashing walk the same 29 fields in the same order and leave out the sub-type,
 * the two check texts and the custom text. A second comparison, equalsTest, applies the same field
 * checks without the class guard.
 */
package com.valvator.engine.core.utils;

import java.io.Serializable;
import java.math.BigDecimal;

public class Promotion implements Serializable {
	/**
	 * Fixed stream version for Java serialization; changing it makes instances serialized under
	 * the current value fail to deserialize with InvalidClassException, while adding fields keeps
	 * old streams readable with default values.
	 */
	private static final long serialVersionUID = -1957857708892007443L;
	private String promotionDesc;
	/**
	 * Primitive long, so an unset code reads as 0; it takes part in equals and hashCode like every
	 * other compared field.
	 */
	private long promotioncd;
	private String promotionName;
	/**
	 * Free-form type text; no method here interprets it, so how the amount fields apply to a given
	 * type is decided by callers.
	 */
	private String promotionType;
	/**
	 * This and the other BigDecimal amounts compare through BigDecimal.equals, which counts scale:
	 * 5.0 against 5.00 makes two promotions unequal even though the numbers match.
	 */
	private BigDecimal  promotionUpgradeAmt;
	private String promotionMiles;
	private String promotionInsuranceType;
	private BigDecimal promotionInsuranceAmt;
	private BigDecimal promotionDiscAmt;
	private String promotionDiscAmtType;
	// Cash Back promotion attributes
	private BigDecimal  promotionCashBackAmt;
	/**
	 * Type string paired with the cash back amount; nothing here checks that the two are set
	 * together or agree.
	 */
	private String promotionCashBackAmtType;
	private String promotionCrsCarType;
	/**
	 * Start and end times are plain strings, so equality is textual: the same time written in two
	 * formats makes two promotions unequal.
	 */
	private String promotionCrsCarStTime;
	private String promotionCrsCarEndTime;
	private String promotionCrsCarFreeInc;
	private BigDecimal promotionCrosssellAmt;
	private String  promotionOther;
	private String promotTerms_Cond;
	private String promotionMilesType;
	private String promotionDiscTicAmt;
	/**
	 * Minimum ticket count and minimum amount paired with the discount; both are primitives, so 0
	 * and 0.0 stand for unset, and the double is compared by its bit pattern in equals.
	 */
	private int promotionDiscMinTick;
	private double promotionDiscMinAmt;
	private String promotionCboTicAmt;
	/**
	 * Same pair of minimums as for the discount, held separately for the Cbo settings; 0 and 0.0
	 * are again the unset values.
	 */
	private int promotionCboMinTick;
	private double promotionCboMinAmt;
	/**
	 * Route and carrier strings take part in equality, so the same offer stored for two routes
	 * gives two distinct Promotion values.
	 */
	private String frmCity;
	private String toCity;
	private String alnCd;
	/**
	 * This field and the three below it are left out of equals, equalsTest and hashCode; changing
	 * only them keeps an instance equal to its former self with the same hash code.
	 */
	private String promotionSubType;
	private String promotionTextcheck;
	private String promotionTextuncheck;
	private String promotionCustText;
	
	/**
	 * Getters and setters throughout store and return the field as given, with no null checks or
	 * copying; String and BigDecimal are immutable, so sharing a value between instances cannot
	 * carry later changes across.
	 */
	public String getPromotionCustText() {
		return promotionCustText;
	}

	public void setPromotionCustText(String promotionCustText) {
		this.promotionCustText = promotionCustText;
	}

	/**
	 * Returns the raw double, which is 0.0 both when never set and when set to zero, so callers
	 * cannot tell the two apart.
	 */
	public double getPromotionCboMinAmt() {
		return promotionCboMinAmt;
	}

	public void setPromotionCboMinAmt(double promotionCboMinAmt) {
		this.promotionCboMinAmt = promotionCboMinAmt;
	}

	public int getPromotionCboMinTick() {
		return promotionCboMinTick;
	}

	public void setPromotionCboMinTick(int promotionCboMinTick) {
		this.promotionCboMinTick = promotionCboMinTick;
	}

	public String getPromotionCboTicAmt() {
		return promotionCboTicAmt;
	}

	public void setPromotionCboTicAmt(String promotionCboTicAmt) {
		this.promotionCboTicAmt = promotionCboTicAmt;
	}

	public double getPromotionDiscMinAmt() {
		return promotionDiscMinAmt;
	}

	public void setPromotionDiscMinAmt(double promotionDiscMinAmt) {
		this.promotionDiscMinAmt = promotionDiscMinAmt;
	}

	public int getPromotionDiscMinTick() {
		return promotionDiscMinTick;
	}

	public void setPromotionDiscMinTick(int promotionDiscMinTick) {
		this.promotionDiscMinTick = promotionDiscMinTick;
	}

	public String getPromotionDiscTicAmt() {
		return promotionDiscTicAmt;
	}

	public void setPromotionDiscTicAmt(String promotionDiscTicAmt) {
		this.promotionDiscTicAmt = promotionDiscTicAmt;
	}

	public String getPromotionDesc() {
		return promotionDesc;
	}
	public void setPromotionDesc(String promotionDesc) {
		this.promotionDesc = promotionDesc;
	}

	/**
	 * Returns the stored BigDecimal or null when unset, so callers doing arithmetic on it must
	 * handle null.
	 */
	public BigDecimal getPromotionCashBackAmt() {
		return promotionCashBackAmt;
	}

	public void setPromotionCashBackAmt(BigDecimal promotionCashBackAmt) {
		this.promotionCashBackAmt = promotionCashBackAmt;
	}

	/**
	 * The code is the only long field; values beyond the int range still spread in hashCode
	 * because the upper 32 bits are folded into the lower ones.
	 */
	public long getPromotioncd() {
		return promotioncd;
	}

	public void setPromotioncd(long promotioncd) {
		this.promotioncd = promotioncd;
	}

	public BigDecimal getPromotionCrosssellAmt() {
		return promotionCrosssellAmt;
	}

	public void setPromotionCrosssellAmt(BigDecimal promotionCrosssellAmt) {
		this.promotionCrosssellAmt = promotionCrosssellAmt;
	}

	public String getPromotionTextcheck() {
		return promotionTextcheck;
	}

	public void setPromotionTextcheck(String promotionTextcheck) {
		this.promotionTextcheck = promotionTextcheck;
	}

	public String getPromotionTextuncheck() {
		return promotionTextuncheck;
	}

	public void setPromotionTextuncheck(String promotionTextuncheck) {
		this.promotionTextuncheck = promotionTextuncheck;
	}

	public BigDecimal getPromotionDiscAmt() {
		return promotionDiscAmt;
	}

	public void setPromotionDiscAmt(BigDecimal promotionDiscAmt) {
		this.promotionDiscAmt = promotionDiscAmt;
	}

	public BigDecimal getPromotionInsuranceAmt() {
		return promotionInsuranceAmt;
	}
	public void setPromotionInsuranceAmt(BigDecimal promotionInsuranceAmt) {
		this.promotionInsuranceAmt = promotionInsuranceAmt;
	}
	public String getPromotionInsuranceType() {
		return promotionInsuranceType;
	}
	public void setPromotionInsuranceType(String promotionInsuranceType) {
		this.promotionInsuranceType = promotionInsuranceType;
	}
	public String getPromotionMiles() {
		return promotionMiles;
	}
	public void setPromotionMiles(String promotionMiles) {
		this.promotionMiles = promotionMiles;
	}
	public String getPromotionName() {
		return promotionName;
	}
	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}
	public String getPromotionOther() {
		return promotionOther;
	}
	public void setPromotionOther(String promotionOther) {
		this.promotionOther = promotionOther;
	}
	public String getPromotionType() {
		return promotionType;
	}
	public void setPromotionType(String promotionType) {
		this.promotionType = promotionType;
	}
	public BigDecimal  getPromotionUpgradeAmt() {
		return promotionUpgradeAmt;
	}
	public void setPromotionUpgradeAmt(BigDecimal promotionUpgradeAmt) {
		this.promotionUpgradeAmt = promotionUpgradeAmt;
	}
	public String getPromotionCrsCarType() {
		return promotionCrsCarType;
	}
	public void setPromotionCrsCarType(String promotionCrsCarType) {
		this.promotionCrsCarType = promotionCrsCarType;
	}
	public String getPromotionCrsCarEndTime() {
		return promotionCrsCarEndTime;
	}
	public void setPromotionCrsCarEndTime(String promotionCrsCarEndTime) {
		this.promotionCrsCarEndTime = promotionCrsCarEndTime;
	}
	public String getPromotionCrsCarStTime() {
		return promotionCrsCarStTime;
	}
	public void setPromotionCrsCarStTime(String promotionCrsCarStTime) {
		this.promotionCrsCarStTime = promotionCrsCarStTime;
	}
	public String getPromotionCrsCarFreeInc() {
		return promotionCrsCarFreeInc;
	}
	public void setPromotionCrsCarFreeInc(String promotionCrsCarFreeInc) {
		this.promotionCrsCarFreeInc = promotionCrsCarFreeInc;
	}
	public String getPromotionCashBackAmtType() {
		return promotionCashBackAmtType;
	}
	public void setPromotionCashBackAmtType(String promotionCashBackAmtType) {
		this.promotionCashBackAmtType = promotionCashBackAmtType;
	}
	public String getPromotionDiscAmtType() {
		return promotionDiscAmtType;
	}
	public void setPromotionDiscAmtType(String promotionDiscAmtType) {
		this.promotionDiscAmtType = promotionDiscAmtType;
	}
	public String getPromotTerms_Cond() {
		return promotTerms_Cond;
	}
	public void setPromotTerms_Cond(String promotTerms_Cond) {
		this.promotTerms_Cond = promotTerms_Cond;
	}
	public String getPromotionMilesType() {
		return promotionMilesType;
	}
	public void setPromotionMilesType(String promotionMilesType) {
		this.promotionMilesType = promotionMilesType;
	}
	public String getAlnCd() {
		return alnCd;
	}
	public void setAlnCd(String alnCd) {
		this.alnCd = alnCd;
	}
	public String getFrmCity() {
		return frmCity;
	}
	public void setFrmCity(String frmCity) {
		this.frmCity = frmCity;
	}
	public String getToCity() {
		return toCity;
	}
	public void setToCity(String toCity) {
		this.toCity = toCity;
	}	
	public String getPromotionSubType() {
		return promotionSubType;
	}
	public void setPromotionSubType(String promotionSubType) {
		this.promotionSubType = promotionSubType;
	}
	/**
	 * Starts at 1 and, for each field in a fixed order, multiplies the running value by 31 and
	 * adds that field's hash, with null counting 0; int overflow wraps silently. Because equals
	 * compares exactly these 29 fields, equal objects get equal results, and a field added to one
	 * method must be added to the other.
	 */
	@Override
    public int hashCode()
    {
	final int prime = 31;
	int result = 1;
	result = prime * result + ( ( alnCd == null ) ? 0 : alnCd.hashCode() );
	result = prime * result + ( ( frmCity == null ) ? 0 : frmCity.hashCode() );
	result = prime * result + ( ( promotTerms_Cond == null ) ? 0 : promotTerms_Cond.hashCode() );
	result = prime * result + ( ( promotionCashBackAmt == null ) ? 0 : promotionCashBackAmt.hashCode() );
	result = prime * result + ( ( promotionCashBackAmtType == null ) ? 0 : promotionCashBackAmtType.hashCode() );
	long temp;
	// Doubles are hashed through their IEEE bit pattern folded from 64 to 32 bits by XOR of the
	// high and low halves, matching the bitwise comparison in equals: every NaN hashes alike,
	// while 0.0 and -0.0 differ.
	temp = Double.doubleToLongBits( promotionCboMinAmt );
	result = prime * result + (int) ( temp ^ ( temp >>> 32 ) );
	// Int fields add their value directly: a minimum ticket count of 3 contributes 3 at this step.
	result = prime * result + promotionCboMinTick;
	result = prime * result + ( ( promotionCboTicAmt == null ) ? 0 : promotionCboTicAmt.hashCode() );
	result = prime * result + ( ( promotionCrosssellAmt == null ) ? 0 : promotionCrosssellAmt.hashCode() );
	result = prime * result + ( ( promotionCrsCarEndTime == null ) ? 0 : promotionCrsCarEndTime.hashCode() );
	result = prime * result + ( ( promotionCrsCarFreeInc == null ) ? 0 : promotionCrsCarFreeInc.hashCode() );
	result = prime * result + ( ( promotionCrsCarStTime == null ) ? 0 : promotionCrsCarStTime.hashCode() );
	result = prime * result + ( ( promotionCrsCarType == null ) ? 0 : promotionCrsCarType.hashCode() );
	result = prime * result + ( ( promotionDesc == null ) ? 0 : promotionDesc.hashCode() );
	result = prime * result + ( ( promotionDiscAmt == null ) ? 0 : promotionDiscAmt.hashCode() );
	result = prime * result + ( ( promotionDiscAmtType == null ) ? 0 : promotionDiscAmtType.hashCode() );
	temp = Double.doubleToLongBits( promotionDiscMinAmt );
	result = prime * result + (int) ( temp ^ ( temp >>> 32 ) );
	result = prime * result + promotionDiscMinTick;
	result = prime * result + ( ( promotionDiscTicAmt == null ) ? 0 : promotionDiscTicAmt.hashCode() );
	result = prime * result + ( ( promotionInsuranceAmt == null ) ? 0 : promotionInsuranceAmt.hashCode() );
	result = prime * result + ( ( promotionInsuranceType == null ) ? 0 : promotionInsuranceType.hashCode() );
	result = prime * result + ( ( promotionMiles == null ) ? 0 : promotionMiles.hashCode() );
	result = prime * result + ( ( promotionMilesType == null ) ? 0 : promotionMilesType.hashCode() );
	result = prime * result + ( ( promotionName == null ) ? 0 : promotionName.hashCode() );
	result = prime * result + ( ( promotionOther == null ) ? 0 : promotionOther.hashCode() );
	result = prime * result + ( ( promotionType == null ) ? 0 : promotionType.hashCode() );
	result = prime * result + ( ( promotionUpgradeAmt == null ) ? 0 : promotionUpgradeAmt.hashCode() );
	// The long code is folded the same way: for promotioncd = 7 the high half is 0, so 7 is added;
	// for 4294967297 (2^32 + 1) both halves are 1 and XOR to 0.
	result = prime * result + (int) ( promotioncd ^ ( promotioncd >>> 32 ) );
	result = prime * result + ( ( toCity == null ) ? 0 : toCity.hashCode() );
	return result;
    }
	
	/**
	 * Compares the same fields as equals with the same null rules, but skips the class check and
	 * reads the other side through its getters, so an argument that is not a Promotion throws
	 * ClassCastException at the cast instead of returning false, and a subclass overriding getters
	 * changes the outcome. It does not override Object.equals, so hash-based collections never
	 * call it.
	 */
	public boolean equalsTest(Object obj)
    {
	if ( this == obj )
	    return true;
	if ( obj == null )
	    return false;
	Promotion other = (Promotion) obj;
	// Each reference field follows one pattern: if this side is null the other must be null too,
	// otherwise this side's equals decides; the first mismatch returns false and later fields are
	// not examined.
	if ( alnCd == null ) {
	    if ( other.getAlnCd() != null )
		return false;
	}
	else if ( !alnCd.equals( other.getAlnCd() ) )
	    return false;
	if ( frmCity == null ) {
	    if ( other.getFrmCity() != null )
		return false;
	}
	else if ( !frmCity.equals( other.getFrmCity() ) )
	    return false;
	if ( promotTerms_Cond == null ) {
	    if ( other.getPromotTerms_Cond() != null )
		return false;
	}
	else if ( !promotTerms_Cond.equals( other.getPromotTerms_Cond() ) )
	    return false;
	if ( promotionCashBackAmt == null ) {
	    if ( other.getPromotionCashBackAmt() != null )
		return false;
	}
	else if ( !promotionCashBackAmt.equals( other.getPromotionCashBackAmt() ) )
	    return false;
	if ( promotionCashBackAmtType == null ) {
	    if ( other.getPromotionCashBackAmtType() != null )
		return false;
	}
	else if ( !promotionCashBackAmtType.equals( other.getPromotionCashBackAmtType() ) )
	    return false;
	// Doubles compare by bit pattern rather than ==, so NaN matches NaN and 0.0 differs from -0.0,
	// keeping the result consistent with hashCode.
	if ( Double.doubleToLongBits( promotionCboMinAmt ) != Double.doubleToLongBits( other.getPromotionCboMinAmt() ) )
	    return false;
	if ( promotionCboMinTick != other.getPromotionCboMinTick() )
	    return false;
	if ( promotionCboTicAmt == null ) {
	    if ( other.getPromotionCboTicAmt() != null )
		return false;
	}
	else if ( !promotionCboTicAmt.equals( other.getPromotionCboTicAmt() ) )
	    return false;
	if ( promotionCrosssellAmt == null ) {
	    if ( other.getPromotionCrosssellAmt() != null )
		return false;
	}
	else if ( !promotionCrosssellAmt.equals( other.getPromotionCrosssellAmt() ) )
	    return false;
	if ( promotionCrsCarEndTime == null ) {
	    if ( other.getPromotionCrsCarEndTime() != null )
		return false;
	}
	else if ( !promotionCrsCarEndTime.equals( other.getPromotionCrsCarEndTime() ) )
	    return false;
	if ( promotionCrsCarFreeInc == null ) {
	    if ( other.getPromotionCrsCarFreeInc() != null )
		return false;
	}
	else if ( !promotionCrsCarFreeInc.equals( other.getPromotionCrsCarFreeInc() ) )
	    return false;
	if ( promotionCrsCarStTime == null ) {
	    if ( other.getPromotionCrsCarStTime() != null )
		return false;
	}
	else if ( !promotionCrsCarStTime.equals( other.getPromotionCrsCarStTime() ) )
	    return false;
	if ( promotionCrsCarType == null ) {
	    if ( other.getPromotionCrsCarType() != null )
		return false;
	}
	else if ( !promotionCrsCarType.equals( other.getPromotionCrsCarType() ) )
	    return false;
	if ( promotionDesc == null ) {
	    if ( other.getPromotionDesc() != null )
		return false;
	}
	else if ( !promotionDesc.equals( other.getPromotionDesc() ) )
	    return false;
	if ( promotionDiscAmt == null ) {
	    if ( other.getPromotionDiscAmt() != null )
		return false;
	}
	else if ( !promotionDiscAmt.equals( other.getPromotionDiscAmt() ) )
	    return false;
	if ( promotionDiscAmtType == null ) {
	    if ( other.getPromotionDiscAmtType() != null )
		return false;
	}
	else if ( !promotionDiscAmtType.equals( other.getPromotionDiscAmtType() ) )
	    return false;
	if ( Double.doubleToLongBits( promotionDiscMinAmt ) != Double.doubleToLongBits( other.getPromotionDiscMinAmt() ) )
	    return false;
	if ( promotionDiscMinTick != other.getPromotionDiscMinTick() )
	    return false;
	if ( promotionDiscTicAmt == null ) {
	    if ( other.getPromotionDiscTicAmt() != null )
		return false;
	}
	else if ( !promotionDiscTicAmt.equals( other.getPromotionDiscTicAmt() ) )
	    return false;
	if ( promotionInsuranceAmt == null ) {
	    if ( other.getPromotionInsuranceAmt() != null )
		return false;
	}
	else if ( !promotionInsuranceAmt.equals( other.getPromotionInsuranceAmt() ) )
	    return false;
	if ( promotionInsuranceType == null ) {
	    if ( other.getPromotionInsuranceType() != null )
		return false;
	}
	else if ( !promotionInsuranceType.equals( other.getPromotionInsuranceType() ) )
	    return false;
	if ( promotionMiles == null ) {
	    if ( other.getPromotionMiles() != null )
		return false;
	}
	else if ( !promotionMiles.equals( other.getPromotionMiles() ) )
	    return false;
	if ( promotionMilesType == null ) {
	    if ( other.getPromotionMilesType() != null )
		return false;
	}
	else if ( !promotionMilesType.equals( other.getPromotionMilesType() ) )
	    return false;
	if ( promotionName == null ) {
	    if ( other.getPromotionName() != null )
		return false;
	}
	else if ( !promotionName.equals( other.getPromotionName() ) )
	    return false;
	if ( promotionOther == null ) {
	    if ( other.getPromotionOther() != null )
		return false;
	}
	else if ( !promotionOther.equals( other.getPromotionOther() ) )
	    return false;
	if ( promotionType == null ) {
	    if ( other.getPromotionType() != null )
		return false;
	}
	else if ( !promotionType.equals( other.getPromotionType() ) )
	    return false;
	if ( promotionUpgradeAmt == null ) {
	    if ( other.getPromotionUpgradeAmt() != null )
		return false;
	}
	else if ( !promotionUpgradeAmt.equals( other.getPromotionUpgradeAmt() ) )
	    return false;
	// Primitive comparison of the code; two promotions with the same code but any other differing
	// compared field are still unequal.
	if ( promotioncd != other.getPromotioncd() )
	    return false;
	if ( toCity == null ) {
	    if ( other.getToCity() != null )
		return false;
	}
	else if ( !toCity.equals( other.getToCity() ) )
	    return false;
	// Reached only when all 29 compared fields match; the four excluded fields are never read.
	return true;
    }
	
	/**
	 * Requires the exact same runtime class via getClass, so a subclass instance never equals a
	 * plain Promotion even with identical fields, which keeps the relation symmetric. Unlike
	 * equalsTest, it reads the other object's fields directly rather than through getters.
	 */
	@Override
	public boolean equals(Object obj) {
		// Identity returns true at once without walking the 29 fields.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Promotion other = (Promotion) obj;
		// Same null-then-equals pattern per field as equalsTest, in the same order as hashCode.
		if (alnCd == null) {
			if (other.alnCd != null)
				return false;
		} else if (!alnCd.equals(other.alnCd))
			return false;
		if (frmCity == null) {
			if (other.frmCity != null)
				return false;
		} else if (!frmCity.equals(other.frmCity))
			return false;
		if (promotTerms_Cond == null) {
			if (other.promotTerms_Cond != null)
				return false;
		} else if (!promotTerms_Cond.equals(other.promotTerms_Cond))
			return false;
		if (promotionCashBackAmt == null) {
			if (other.promotionCashBackAmt != null)
				return false;
		} else if (!promotionCashBackAmt.equals(other.promotionCashBackAmt))
			return false;
		if (promotionCashBackAmtType == null) {
			if (other.promotionCashBackAmtType != null)
				return false;
		} else if (!promotionCashBackAmtType
				.equals(other.promotionCashBackAmtType))
			return false;
		// A NaN minimum on both sides still compares equal here, since doubleToLongBits maps every
		// NaN to one bit pattern.
		if (Double.doubleToLongBits(promotionCboMinAmt) != Double
				.doubleToLongBits(other.promotionCboMinAmt))
			return false;
		if (promotionCboMinTick != other.promotionCboMinTick)
			return false;
		if (promotionCboTicAmt == null) {
			if (other.promotionCboTicAmt != null)
				return false;
		} else if (!promotionCboTicAmt.equals(other.promotionCboTicAmt))
			return false;
		if (promotionCrosssellAmt == null) {
			if (other.promotionCrosssellAmt != null)
				return false;
		} else if (!promotionCrosssellAmt.equals(other.promotionCrosssellAmt))
			return false;
		if (promotionCrsCarEndTime == null) {
			if (other.promotionCrsCarEndTime != null)
				return false;
		} else if (!promotionCrsCarEndTime
				.equals(other.promotionCrsCarEndTime))
			return false;
		if (promotionCrsCarFreeInc == null) {
			if (other.promotionCrsCarFreeInc != null)
				return false;
		} else if (!promotionCrsCarFreeInc
				.equals(other.promotionCrsCarFreeInc))
			return false;
		if (promotionCrsCarStTime == null) {
			if (other.promotionCrsCarStTime != null)
				return false;
		} else if (!promotionCrsCarStTime
				.equals(other.promotionCrsCarStTime))
			return false;
		if (promotionCrsCarType == null) {
			if (other.promotionCrsCarType != null)
				return false;
		} else if (!promotionCrsCarType
				.equals(other.promotionCrsCarType))
			return false;
		if (promotionDesc == null) {
			if (other.promotionDesc != null)
				return false;
		} else if (!promotionDesc.equals(other.promotionDesc))
			return false;
		// BigDecimal.equals checks scale too, so a discount of 10 against 10.00 returns false at
		// this step.
		if (promotionDiscAmt == null) {
			if (other.promotionDiscAmt != null)
				return false;
		} else if (!promotionDiscAmt.equals(other.promotionDiscAmt))
			return false;
		if (promotionDiscAmtType == null) {
			if (other.promotionDiscAmtType != null)
				return false;
		} else if (!promotionDiscAmtType
				.equals(other.promotionDiscAmtType))
			return false;
		if (Double.doubleToLongBits(promotionDiscMinAmt) != Double
				.doubleToLongBits(other.promotionDiscMinAmt))
			return false;
		if (promotionDiscMinTick != other.promotionDiscMinTick)
			return false;
		if (promotionDiscTicAmt == null) {
			if (other.promotionDiscTicAmt != null)
				return false;
		} else if (!promotionDiscTicAmt.equals(other.promotionDiscTicAmt))
			return false;
		if (promotionInsuranceAmt == null) {
			if (other.promotionInsuranceAmt != null)
				return false;
		} else if (!promotionInsuranceAmt.equals(other.promotionInsuranceAmt))
			return false;
		if (promotionInsuranceType == null) {
			if (other.promotionInsuranceType != null)
				return false;
		} else if (!promotionInsuranceType.equals(other.promotionInsuranceType))
			return false;
		if (promotionMiles == null) {
			if (other.promotionMiles != null)
				return false;
		} else if (!promotionMiles.equals(other.promotionMiles))
			return false;
		if (promotionMilesType == null) {
			if (other.promotionMilesType != null)
				return false;
		} else if (!promotionMilesType.equals(other.promotionMilesType))
			return false;
		if (promotionName == null) {
			if (other.promotionName != null)
				return false;
		} else if (!promotionName.equals(other.promotionName))
			return false;
		if (promotionOther == null) {
			if (other.promotionOther != null)
				return false;
		} else if (!promotionOther.equals(other.promotionOther))
			return false;
		if (promotionType == null) {
			if (other.promotionType != null)
				return false;
		} else if (!promotionType.equals(other.promotionType))
			return false;
		if (promotionUpgradeAmt == null) {
			if (other.promotionUpgradeAmt != null)
				return false;
		} else if (!promotionUpgradeAmt.equals(other.promotionUpgradeAmt))
			return false;
		if (promotioncd != other.promotioncd)
			return false;
		if (toCity == null) {
			if (other.toCity != null)
				return false;
		} else if (!toCity.equals(other.toCity))
			return false;
		return true;
	}
}
