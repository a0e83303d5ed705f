/*
 * Quote holds one priced fare option: availability and fare codes as text, the base fare as a
 * String, surcharges and taxes as doubles, infant and associated-fare details, and lists of fare
 * rules, promotions and return flights. A quote is filled by the four-argument constructor or by
 * the setters, and no value is checked when stored. Two equality checks exist: equals compares
 * fields directly and uses List.equals, while equalsTest reads through getters and matches list
 * elements in any order. compareTo ranks quotes by the parsed base fare plus fuel surcharge.
 * Cloning copies the object shallowly.
 */
package com.valvator.engine.core.utils;

import com.valvator.engine.core.flights.CFBC;

import java.io.Serializable;
import java.util.List;

/**
 * Implements the raw Comparable type, so compareTo receives a plain Object and casts it, and a
 * non-Quote argument throws ClassCastException. Cloneable lets the overridden clone reach
 * Object.clone without CloneNotSupportedException. Serializable means every field value reachable
 * at write time must itself be serializable, including list elements and the CFBC object;
 * otherwise NotSerializableException is thrown.
 */
public class Quote implements  Comparable, Serializable, Cloneable
{

    /**
     * Fixed serialization id. Changing it makes streams written under the old value fail to read
     * with InvalidClassException. Adding fields while keeping it leaves those fields at their
     * defaults when older data is read.
     */
    private static final long serialVersionUID = 4368854651330611147L;
    
	/**
	 * Availability and the three fields below are the only ones the four-argument constructor
	 * fills. All four are stored as given, with no trimming or validation.
	 */
	private String availability;
    /**
     * Held as text but parsed with Double.parseDouble in compareTo, so any quote that gets sorted
     * must carry a numeric string such as "1500.00". A null value raises NullPointerException and
     * a non-numeric one raises NumberFormatException at that point, not when it is set.
     */
    private String baseFareAmount;
    private String rbd;
    private String fbc;
    private String discountFare;
    private String commissionAmount;
    /**
     * Not read by equals, equalsTest or hashCode, so two quotes that differ only here count as
     * equal and hash alike.
     */
    private String minBidAmount;
    
    // for associative fare set
    private String assoFbc;
    private String assoRbd;
    private String assoFare;
    private String assoDiscountFare;
    private boolean assoFbcflag;

    private String paxType;

    // for campanion fare
    private boolean campanionFlag;
    private String campanionDiscount;
    /**
     * Stored by reference as passed to setFareRules. equals compares it with List.equals, which
     * needs the same order. equalsTest instead looks for each rule anywhere in the other list
     * through FareRule.equalsTest.
     */
    private List<FareRule> fareRules;
    private String premiumAmt;
    /**
     * This single CFBC takes part in equals, equalsTest and hashCode, unlike the allFBCs list
     * further down.
     */
    private CFBC cfbc;
    private String fbcType;
    private String cabinType;

    private int numOfPax;
    private boolean isLastSeatAvail;
    /**
     * Infant amounts are Strings like the base fare, but nothing in this class parses them; they
     * are only compared as text.
     */
    private String infantFare;
    private String infantTax;
    private String infantFbc;
    private String infantBaseFare;
    /**
     * Promotions and returnFlights below are compared the same way as fareRules: in order with
     * List.equals in equals, and in any order with the element type's equalsTest in equalsTest.
     */
    private List<Promotion> promotions;
    /**
     * Together with the parsed base fare, this value forms the whole sort key in compareTo. No
     * other surcharge or tax affects ordering.
     */
    private double fuelSurcharge;
    private double passengerServiceCharge;
    private double congesstionSurcharge;
    private double gsttax;
    private boolean isRollingStockFare;
    private List<ReturnFlight> returnFlights;
    private String fareInformationID;
    private String infantFareInformationID;
    private double airPortTax;
    private double serviceTax;
    private double mMTSurcharge;
    /**
     * psgSvcFee, congstnFee and udfAmount are left out of equals, equalsTest and hashCode. They
     * differ from passengerServiceCharge and congesstionSurcharge, which are included.
     */
    private double psgSvcFee;
    private double congstnFee;
    private double udfAmount;
    private double urgentTravelCharge;
    private double miles;
    private double weekendSurcharge;
    /**
     * Kept as a String rather than a boolean, so equality is by exact text and two spellings of
     * the same answer count as different values.
     */
    private String IsGstOnBase;
    /**
     * Stored by reference and excluded from equality and hashing. Two quotes with different
     * allFBCs lists can still be equal.
     */
    private List<CFBC> allFBCs;
    /**
     * Excluded from equality and hashing, as are fareIndicator and breakPoint below. Changing them
     * after a quote is placed in a hash-based set does not disturb its bucket.
     */
    private boolean isRefundable;
    
    private String fareIndicator;
    private String breakPoint;
    
    private String goAirFareTypeName;
    
    public String getFareIndicator() {
		return fareIndicator;
	}

	public void setFareIndicator(String fareIndicator) {
		this.fareIndicator = fareIndicator;
	}
		
    public String getBreakPoint() {
		return breakPoint;
	}

	public void setBreakPoint(String breakPoint) {
		this.breakPoint = breakPoint;
	}
    
	public boolean isRefundable() {
		return isRefundable;
	}

	public void setRefundable(boolean isRefundable) {
		this.isRefundable = isRefundable;
	}

	public List<CFBC> getAllFBCs() {
		return allFBCs;
	}

	/**
	 * Keeps the caller's list itself, not a copy. Later changes through either reference are
	 * visible to both, and a clone of this quote shares the same list.
	 */
	public void setAllFBCs(List<CFBC> allFBCs) {
		this.allFBCs = allFBCs;
	}

	public double getMiles() {
        return miles;
    }

    public void setMiles(double miles) {
        this.miles = miles;
    }

    public List<ReturnFlight> getReturnFlights() {
        return returnFlights;
    }

    public void setReturnFlights(List<ReturnFlight> returnFlights) {
        this.returnFlights = returnFlights;
    }

    public boolean isRollingStockFare() {
        return isRollingStockFare;
    }

    public void setRollingStockFare(boolean isRollingStockFare) {
        this.isRollingStockFare = isRollingStockFare;
    }

    public double getCongesstionSurcharge() {
        return congesstionSurcharge;
    }

    public void setCongesstionSurcharge(double congesstionSurcharge) {
        this.congesstionSurcharge = congesstionSurcharge;
    }

    public double getFuelSurcharge() {
        return fuelSurcharge;
    }

    public void setFuelSurcharge(double fuelSurcharge) {
        this.fuelSurcharge = fuelSurcharge;
    }

    public double getGsttax() {
        return gsttax;
    }

    public void setGsttax(double gsttax) {
        this.gsttax = gsttax;
    }

    public double getPassengerServiceCharge() {
        return passengerServiceCharge;
    }

    public void setPassengerServiceCharge(double passengerServiceCharge) {
        this.passengerServiceCharge = passengerServiceCharge;
    }

    public List<Promotion> getPromotions() {
        return promotions;
    }

    public void setPromotions(List<Promotion> promotions) {
        this.promotions = promotions;
    }

    public String getInfantFare() {
        return infantFare;
    }

    /**
     * Public route to the protected clone. It returns Object, which callers cast to Quote, and the
     * result is the shallow copy made by clone.
     */
    public Object getClone() throws CloneNotSupportedException {
        return this.clone();
    }

    /**
     * Object.clone copies every field value one to one. Primitives and immutable Strings then
     * change independently through the setters, but fareRules, promotions, returnFlights, allFBCs
     * and cfbc point at the same objects, so adding a promotion to the clone's list also changes
     * the original's list. Because the class implements Cloneable, the declared
     * CloneNotSupportedException is not thrown here.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public void setInfantFare(String infantFare) {
        this.infantFare = infantFare;
    }

    public int getNumOfPax() {
        return numOfPax;
    }

    public void setNumOfPax(int numOfPax) {
        this.numOfPax = numOfPax;
    }

    public CFBC getCfbc() {
        return cfbc;
    }

    public void setCfbc(CFBC cfbc) {
        this.cfbc = cfbc;
    }

    public String getPremiumAmt() {
        return premiumAmt;
    }

    public void setPremiumAmt(String premiumAmt) {
        this.premiumAmt = premiumAmt;
    }

    public boolean isCampanionFlag() {
        return campanionFlag;
    }

    public void setCampanionFlag(boolean campanionFlag) {
        this.campanionFlag = campanionFlag;
    }

    public String getPaxType() {
        return paxType;
    }

    public void setPaxType(String paxType) {
        this.paxType = paxType;
    }

    public String getAssoFare() {
        return assoFare;
    }

    public void setAssoFare(String assoFare) {
        this.assoFare = assoFare;
    }

    public String getAssoFbc() {
        return assoFbc;
    }

    public void setAssoFbc(String assoFbc) {
        this.assoFbc = assoFbc;
    }

    public boolean isAssoFbcflag() {
        return assoFbcflag;
    }

    public void setAssoFbcflag(boolean assoFbcflag) {
        this.assoFbcflag = assoFbcflag;
    }

    public String getAssoRbd() {
        return assoRbd;
    }

    public void setAssoRbd(String assoRbd) {
        this.assoRbd = assoRbd;
    }

    private String fareType;

    public String getFareType() {
        return fareType;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    /**
     * Assigns availability, base fare, rbd and fbc in that argument order; every other field stays
     * null, 0, 0.0 or false. Such a quote can be sorted as long as baseFareAmount parses, with the
     * fuel surcharge counted as 0.0.
     */
    public Quote(String avail, String baseFareAmn, String brd, String Fbc) {

        availability = avail;
        baseFareAmount = baseFareAmn;
        rbd = brd;
        fbc = Fbc;

    }

    /**
     * Leaves every field at its default, including a null baseFareAmount. compareTo on such a
     * quote throws NullPointerException until setBaseFareAmount supplies a number.
     */
    public Quote() {

    }

    public String getAvailability() {
        return availability;
    }

    public void setAvailability(String avail) {
        availability = avail;
    }

    public String getBaseFareAmount() {
        return baseFareAmount;
    }

    /**
     * Stores the text unchecked. A malformed amount only surfaces later, when compareTo parses it.
     */
    public void setBaseFareAmount(String baseFare) {
        baseFareAmount = baseFare;
    }

    public String getRbd() {
        return rbd;
    }

    public void setRbd(String brd) {
        rbd = brd;
    }

    public String getFbc() {
        return fbc;
    }

    public void setFbc(String fb) {
        fbc = fb;
    }

    public String getDiscountFare() {
        return discountFare;
    }

    public void setDiscountFare(String discountfare) {
        discountFare = discountfare;
    }

    public String getAssoDiscountFare() {
        return assoDiscountFare;
    }

    public void setAssoDiscountFare(String assoDiscountfare) {
        assoDiscountFare = assoDiscountfare;

    }

    public List<FareRule> getFareRules() {
        return fareRules;
    }

    public void setFareRules(List<FareRule> fareRules) {
        this.fareRules = fareRules;
    }

    public String getCampanionDiscount() {
        return campanionDiscount;
    }

    public void setCampanionDiscount(String campanionDiscount) {
        this.campanionDiscount = campanionDiscount;
    }

    public String getCabinType() {
        return cabinType;
    }

    public void setCabinType(String type) {
        this.cabinType = type;
    }

    public boolean isLastSeatAvail() {
        return isLastSeatAvail;
    }

    public void setLastSeatAvail(boolean isLastSeatAvail) {
        this.isLastSeatAvail = isLastSeatAvail;
    }

    public String getFareInformationID() {
        return fareInformationID;
    }

    public void setFareInformationID(String fareInformationID) {
        this.fareInformationID = fareInformationID;
    }

    public double getAirPortTax() {
        return airPortTax;
    }

    public void setAirPortTax(double airPortTax) {
        this.airPortTax = airPortTax;
    }

    public double getMMTSurcharge() {
        return mMTSurcharge;
    }

    public void setMMTSurcharge(double mtsCharge) {
        this.mMTSurcharge = mtsCharge;
    }

    public double getPsgSvcFee() {
        return psgSvcFee;
    }

    public void setPsgSvcFee(double psgSvcFee) {
        this.psgSvcFee = psgSvcFee;
    }

    public double getCongstnFee() {
        return congstnFee;
    }

    public void setCongstnFee(double congstnFee) {
        this.congstnFee = congstnFee;
    }

    public double getUdfAmount() {
        return udfAmount;
    }

    public void setUdfAmount(double udfAmount) {
        this.udfAmount = udfAmount;
    }

    public double getServiceTax() {
        return serviceTax;
    }

    public void setServiceTax(double serviceTax) {
        this.serviceTax = serviceTax;
    }

    public double getWeekendSurcharge() {
        return weekendSurcharge;
    }

    public void setWeekendSurcharge(double weekendSurcharge) {
        this.weekendSurcharge = weekendSurcharge;
    }

    public String getInfantTax() {
        return infantTax;
    }

    public void setInfantTax(String infantTax) {
        this.infantTax = infantTax;
    }

    public String getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(String commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public String getFbcType() {
        return fbcType;
    }

    public void setFbcType(String fbcType) {
        this.fbcType = fbcType;
    }

    public String getInfantBaseFare() {
        return infantBaseFare;
    }

    public void setInfantBaseFare(String infantBaseFare) {
        this.infantBaseFare = infantBaseFare;
    }

    public String getInfantFbc() {
        return infantFbc;
    }

    public void setInfantFbc(String infantFbc) {
        this.infantFbc = infantFbc;
    }

    public String getInfantFareInformationID() {
        return infantFareInformationID;
    }

    public void setInfantFareInformationID(String infantFareInformationID) {
        this.infantFareInformationID = infantFareInformationID;
    }
    public double getUrgentTravelCharge() {
		return urgentTravelCharge;
	}

	public void setUrgentTravelCharge(double urgentTravelCharge) {
		this.urgentTravelCharge = urgentTravelCharge;
	}
	public String getIsGstOnBase() {
		return IsGstOnBase;
	}

	public void setIsGstOnBase(String isGstOnBase) {
		IsGstOnBase = isGstOnBase;
	}

	public String getGoAirFareTypeName() {
		return goAirFareTypeName;
	}

	public void setGoAirFareTypeName(String goAirFareTypeName) {
		this.goAirFareTypeName = goAirFareTypeName;
	}

	/**
	 * Mixes fields in a fixed order as result = 31 * result + fieldHash, starting from 1. For
	 * example, with IsGstOnBase null the first step gives 31*1+0 = 31, and an airPortTax of 0.0,
	 * whose bits are all zero, then gives 31*31+0 = 961. Int overflow wraps silently, which is
	 * harmless for a hash. It covers the same fields that equals checks. Since all of them have
	 * setters, changing one after the quote is put in a HashMap or HashSet leaves it in the wrong
	 * bucket.
	 */
	@Override
    public int hashCode(){
        final int prime = 31;
        int result = 1;
        result = prime * result + ((IsGstOnBase == null) ? 0 : IsGstOnBase.hashCode());
        // Reused as scratch space for each double's bit pattern. It is overwritten before every
        // use, so the order of the double steps does not leak between them.
        long temp;
        temp = Double.doubleToLongBits(airPortTax);
        // XOR-ing the upper 32 bits into the lower 32 before the int cast is the same folding
        // Double.hashCode uses. As a result 0.0 and -0.0 hash differently, which matches the
        // bit-level comparison in equals.
        result = prime * result + (int) (temp ^ (temp >>> 32));
        result = prime * result + ((assoDiscountFare == null) ? 0 : assoDiscountFare.hashCode());
        result = prime * result + ((assoFare == null) ? 0 : assoFare.hashCode());
        result = prime * result + ((assoFbc == null) ? 0 : assoFbc.hashCode());
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so a flipped
        // flag changes the hash.
        result = prime * result + (assoFbcflag ? 1231 : 1237);
        result = prime * result + ((assoRbd == null) ? 0 : assoRbd.hashCode());
        result = prime * result + ((availability == null) ? 0 : availability.hashCode());
        result = prime * result + ((baseFareAmount == null) ? 0 : baseFareAmount.hashCode());
        result = prime * result + ((cabinType == null) ? 0 : cabinType.hashCode());
        result = prime * result + ((campanionDiscount == null) ? 0 : campanionDiscount.hashCode());
        result = prime * result + (campanionFlag ? 1231 : 1237);
        result = prime * result + ((cfbc == null) ? 0 : cfbc.hashCode());
        result = prime * result + ((commissionAmount == null) ? 0 : commissionAmount.hashCode());
        temp = Double.doubleToLongBits(congesstionSurcharge);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        result = prime * result + ((discountFare == null) ? 0 : discountFare.hashCode());
        result = prime * result + ((fareInformationID == null) ? 0 : fareInformationID.hashCode());
        result = prime * result + ((fareRules == null) ? 0 : fareRules.hashCode());
        result = prime * result + ((fareType == null) ? 0 : fareType.hashCode());
        result = prime * result + ((fbc == null) ? 0 : fbc.hashCode());
        result = prime * result + ((fbcType == null) ? 0 : fbcType.hashCode());
        temp = Double.doubleToLongBits(fuelSurcharge);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(gsttax);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        result = prime * result + ((infantBaseFare == null) ? 0 : infantBaseFare.hashCode());
        result = prime * result + ((infantFare == null) ? 0 : infantFare.hashCode());
        result = prime * result + ((infantFareInformationID == null) ? 0 : infantFareInformationID.hashCode());
        result = prime * result + ((infantFbc == null) ? 0 : infantFbc.hashCode());
        result = prime * result + ((infantTax == null) ? 0 : infantTax.hashCode());
        result = prime * result + (isLastSeatAvail ? 1231 : 1237);
        result = prime * result + (isRollingStockFare ? 1231 : 1237);
        temp = Double.doubleToLongBits(mMTSurcharge);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(miles);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        // The passenger count is added as is. With everything before it unchanged, going from 1 to
        // 2 passengers raises the result by exactly 1.
        result = prime * result + numOfPax;
        temp = Double.doubleToLongBits(passengerServiceCharge);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        result = prime * result + ((paxType == null) ? 0 : paxType.hashCode());
        result = prime * result + ((premiumAmt == null) ? 0 : premiumAmt.hashCode());
        result = prime * result + ((promotions == null) ? 0 : promotions.hashCode());
        result = prime * result + ((rbd == null) ? 0 : rbd.hashCode());
        result = prime * result + ((returnFlights == null) ? 0 : returnFlights.hashCode());
        temp = Double.doubleToLongBits(serviceTax);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(urgentTravelCharge);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(weekendSurcharge);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    /**
     * Field-by-field comparison that reads the other quote only through its getters and has no
     * class check. A non-Quote argument throws ClassCastException at the cast, while any Quote
     * subclass is accepted. It differs from equals in two ways: cfbc goes through CFBC.equalsTest,
     * and each of the three lists is checked by JUnitUtils.compArrays followed by an any-position
     * element match. The first differing field ends the check with false.
     */
    public boolean equalsTest(Object obj){
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        
        final Quote other = (Quote) obj;
        if (IsGstOnBase == null){
            if (other.getIsGstOnBase() != null)
                return false;
        }else if (!IsGstOnBase.equals(other.getIsGstOnBase()))
            return false;
        if (Double.doubleToLongBits(airPortTax) != Double.doubleToLongBits(other.getAirPortTax()))
            return false;
        if (assoDiscountFare == null){
            if (other.getAssoDiscountFare() != null)
                return false;
        }else if (!assoDiscountFare.equals(other.getAssoDiscountFare()))
            return false;
        if (assoFare == null){
            if (other.getAssoFare() != null)
                return false;
        }else if (!assoFare.equals(other.getAssoFare()))
            return false;
        if (assoFbc == null){
            if (other.getAssoFbc() != null)
                return false;
        }else if (!assoFbc.equals(other.getAssoFbc()))
            return false;
        if (assoFbcflag != other.isAssoFbcflag())
            return false;
        if (assoRbd == null){
            if (other.getAssoRbd() != null)
                return false;
        }else if (!assoRbd.equals(other.getAssoRbd()))
            return false;
        if (availability == null){
            if (other.getAvailability() != null)
                return false;
        }else if (!availability.equals(other.getAvailability()))
            return false;
        if (baseFareAmount == null){
            if (other.getBaseFareAmount() != null)
                return false;
        }else if (!baseFareAmount.equals(other.getBaseFareAmount()))
            return false;
        if (cabinType == null){
            if (other.getCabinType() != null)
                return false;
        }else if (!cabinType.equals(other.getCabinType()))
            return false;
        if (campanionDiscount == null){
            if (other.getCampanionDiscount() != null)
                return false;
        }else if (!campanionDiscount.equals(other.getCampanionDiscount()))
            return false;
        if (campanionFlag != other.isCampanionFlag())
            return false;
        // The result here rests on CFBC.equalsTest, whereas equals below relies on CFBC.equals.
        // The two methods can therefore disagree about the same pair of quotes.
        if (cfbc == null){
            if (other.getCfbc() != null)
                return false;
        }else if (!cfbc.equalsTest(other.getCfbc()))
            return false;
        if (commissionAmount == null){
            if (other.getCommissionAmount() != null)
                return false;
        }else if (!commissionAmount.equals(other.getCommissionAmount()))
            return false;
        if (Double.doubleToLongBits(congesstionSurcharge) != Double.doubleToLongBits(other.getCongesstionSurcharge()))
            return false;
        if (discountFare == null){
            if (other.getDiscountFare() != null)
                return false;
        }else if (!discountFare.equals(other.getDiscountFare()))
            return false;
        if (fareInformationID == null){
            if (other.getFareInformationID() != null)
                return false;
        }else if (!fareInformationID.equals(other.getFareInformationID()))
            return false;
        // When this list is non-null, compArrays must accept the pair first. Then each rule here
        // must match, by FareRule.equalsTest, at least one rule anywhere in the other list. For
        // example, [A,B] against [B,A] passes: A fails at k=0 and matches at k=1, so order does
        // not matter.
        if(fareRules!=null){
			if(!new JUnitUtils().compArrays(fareRules, other.getFareRules()))
				return false;
			// The inner loop breaks on the first match and returns false only after the last index
			// has been tested without one. If the other list is empty the inner loop never runs,
			// so this scan on its own rejects nothing. Likewise [A,A] against [A] passes the scan,
			// because both copies find the same element.
			for( int j=0;j<fareRules.size();j++){
				for( int k=0;k<other.getFareRules().size();k++){
				      if(fareRules.get(j).equalsTest(other.getFareRules().get(k)))
				    	  break;
				      if(k==other.getFareRules().size()-1)
				    	  return false;
				}
			}
        }else
			if(!(other.getFareRules()==null))
				return false;
        
        if (fareType == null){
            if (other.getFareType() != null)
                return false;
        }else if (!fareType.equals(other.getFareType()))
            return false;
        if (fbc == null){
            if (other.getFbc() != null)
                return false;
        }else if (!fbc.equals(other.getFbc()))
            return false;
        if (fbcType == null){
            if (other.getFbcType() != null)
                return false;
        }else if (!fbcType.equals(other.getFbcType()))
            return false;
        if (Double.doubleToLongBits(fuelSurcharge) != Double.doubleToLongBits(other.getFuelSurcharge()))
            return false;
        if (Double.doubleToLongBits(gsttax) != Double.doubleToLongBits(other.getGsttax()))
            return false;
        if (infantBaseFare == null){
            if (other.getInfantBaseFare() != null)
                return false;
        }else if (!infantBaseFare.equals(other.getInfantBaseFare()))
            return false;
        if (infantFare == null){
            if (other.getInfantFare() != null)
                return false;
        }else if (!infantFare.equals(other.getInfantFare()))
            return false;
        if (infantFareInformationID == null){
            if (other.getInfantFareInformationID() != null)
                return false;
        }else if (!infantFareInformationID.equals(other.getInfantFareInformationID()))
            return false;
        if (infantFbc == null){
            if (other.getInfantFbc() != null)
                return false;
        }else if (!infantFbc.equals(other.getInfantFbc()))
            return false;
        if (infantTax == null){
            if (other.getInfantTax() != null)
                return false;
        }else if (!infantTax.equals(other.getInfantTax()))
            return false;
        if (isLastSeatAvail != other.isLastSeatAvail())
            return false;
        if (isRollingStockFare != other.isRollingStockFare())
            return false;
        if (Double.doubleToLongBits(mMTSurcharge) != Double.doubleToLongBits(other.getMMTSurcharge()))
            return false;
        if (Double.doubleToLongBits(miles) != Double.doubleToLongBits(other.getMiles()))
            return false;
        if (numOfPax != other.getNumOfPax())
            return false;
        if (Double.doubleToLongBits(passengerServiceCharge) != Double.doubleToLongBits(other.getPassengerServiceCharge()))
            return false;
        if (paxType == null){
            if (other.getPaxType() != null)
                return false;
        }else if (!paxType.equals(other.getPaxType()))
            return false;
        if (premiumAmt == null){
            if (other.getPremiumAmt() != null)
                return false;
        }else if (!premiumAmt.equals(other.getPremiumAmt()))
            return false;
        
        // Same two-stage check as fareRules: compArrays first, then an any-order match through
        // Promotion.equalsTest in which the last index decides failure.
        if(promotions!=null){
			if(!new JUnitUtils().compArrays(promotions, other.getPromotions()))
				return false;
			 for( int j=0;j<promotions.size();j++){
				 for( int k=0;k<other.getPromotions().size();k++){
					      if(promotions.get(j).equalsTest(other.getPromotions().get(k)))
					    	  break;
					      if(k==other.getPromotions().size()-1)
					    	  return false;
				}
			}
        }else{
			if(!(other.getPromotions()==null))
				return false;
        }
        if (rbd == null){
            if (other.getRbd() != null)
                return false;
        }else if (!rbd.equals(other.getRbd()))
            return false;
        
        
        // Same two-stage check again, with ReturnFlight.equalsTest as the element match; null must
        // pair with null.
        if(returnFlights!=null){
			if(!new JUnitUtils().compArrays(returnFlights, other.getReturnFlights()))
				return false;
			 for( int j=0;j<returnFlights.size();j++){
				 for( int k=0;k<other.getReturnFlights().size();k++){
					      if(returnFlights.get(j).equalsTest(other.getReturnFlights().get(k)))
					    	  break;
					      if(k==other.getReturnFlights().size()-1)
					    	  return false;
				}
			}
        }else{
			if(!(other.getReturnFlights()==null))
				return false;
        }
        if (Double.doubleToLongBits(serviceTax) != Double.doubleToLongBits(other.getServiceTax()))
            return false;
        if (Double.doubleToLongBits(urgentTravelCharge) != Double.doubleToLongBits(other.getUrgentTravelCharge()))
            return false;
        if (Double.doubleToLongBits(weekendSurcharge) != Double.doubleToLongBits(other.getWeekendSurcharge()))
            return false;
        return true;
    }
    
    /**
     * Stricter form: the runtime classes must be identical, fields are read directly, and cfbc and
     * the three lists use their own equals. Unlike equalsTest, list order therefore matters here.
     * It checks exactly the fields that hashCode mixes in.
     */
    @Override
    public boolean equals(Object obj){
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Comparing getClass rather than using instanceof keeps the check symmetric: a subclass
        // instance never equals a plain Quote, in either direction.
        if (getClass() != obj.getClass())
            return false;
        final Quote other = (Quote) obj;
        if (IsGstOnBase == null){
            if (other.IsGstOnBase != null)
                return false;
        }else if (!IsGstOnBase.equals(other.IsGstOnBase))
            return false;
        // Comparing bit patterns makes 0.0 and -0.0 unequal and two NaN values equal. A rounding
        // difference also breaks equality: 0.1 + 0.2 gives 0.30000000000000004, which does not
        // match a stored 0.3.
        if (Double.doubleToLongBits(airPortTax) != Double.doubleToLongBits(other.airPortTax))
            return false;
        if (assoDiscountFare == null){
            if (other.assoDiscountFare != null)
                return false;
        }else if (!assoDiscountFare.equals(other.assoDiscountFare))
            return false;
        if (assoFare == null){
            if (other.assoFare != null)
                return false;
        }else if (!assoFare.equals(other.assoFare))
            return false;
        if (assoFbc == null){
            if (other.assoFbc != null)
                return false;
        }else if (!assoFbc.equals(other.assoFbc))
            return false;
        if (assoFbcflag != other.assoFbcflag)
            return false;
        if (assoRbd == null){
            if (other.assoRbd != null)
                return false;
        }else if (!assoRbd.equals(other.assoRbd))
            return false;
        if (availability == null){
            if (other.availability != null)
                return false;
        }else if (!availability.equals(other.availability))
            return false;
        if (baseFareAmount == null){
            if (other.baseFareAmount != null)
                return false;
        }else if (!baseFareAmount.equals(other.baseFareAmount))
            return false;
        if (cabinType == null){
            if (other.cabinType != null)
                return false;
        }else if (!cabinType.equals(other.cabinType))
            return false;
        if (campanionDiscount == null){
            if (other.campanionDiscount != null)
                return false;
        }else if (!campanionDiscount.equals(other.campanionDiscount))
            return false;
        if (campanionFlag != other.campanionFlag)
            return false;
        if (cfbc == null){
            if (other.cfbc != null)
                return false;
        }else if (!cfbc.equals(other.cfbc))
            return false;
        if (commissionAmount == null){
            if (other.commissionAmount != null)
                return false;
        }else if (!commissionAmount.equals(other.commissionAmount))
            return false;
        if (Double.doubleToLongBits(congesstionSurcharge) != Double.doubleToLongBits(other.congesstionSurcharge))
            return false;
        if (discountFare == null){
            if (other.discountFare != null)
                return false;
        }else if (!discountFare.equals(other.discountFare))
            return false;
        if (fareInformationID == null){
            if (other.fareInformationID != null)
                return false;
        }else if (!fareInformationID.equals(other.fareInformationID))
            return false;
        // List.equals needs the same size and the same order with element-wise equals. So [A,B]
        // against [B,A] is unequal here, even though equalsTest may accept the pair.
        if (fareRules == null){
            if (other.fareRules != null)
                return false;
        }else if (!fareRules.equals(other.fareRules))
            return false;
        if (fareType == null){
            if (other.fareType != null)
                return false;
        }else if (!fareType.equals(other.fareType))
            return false;
        if (fbc == null){
            if (other.fbc != null)
                return false;
        }else if (!fbc.equals(other.fbc))
            return false;
        if (fbcType == null){
            if (other.fbcType != null)
                return false;
        }else if (!fbcType.equals(other.fbcType))
            return false;
        if (Double.doubleToLongBits(fuelSurcharge) != Double.doubleToLongBits(other.fuelSurcharge))
            return false;
        if (Double.doubleToLongBits(gsttax) != Double.doubleToLongBits(other.gsttax))
            return false;
        if (infantBaseFare == null){
            if (other.infantBaseFare != null)
                return false;
        }else if (!infantBaseFare.equals(other.infantBaseFare))
            return false;
        if (infantFare == null){
            if (other.infantFare != null)
                return false;
        }else if (!infantFare.equals(other.infantFare))
            return false;
        if (infantFareInformationID == null){
            if (other.infantFareInformationID != null)
                return false;
        }else if (!infantFareInformationID.equals(other.infantFareInformationID))
            return false;
        if (infantFbc == null){
            if (other.infantFbc != null)
                return false;
        }else if (!infantFbc.equals(other.infantFbc))
            return false;
        if (infantTax == null){
            if (other.infantTax != null)
                return false;
        }else if (!infantTax.equals(other.infantTax))
            return false;
        if (isLastSeatAvail != other.isLastSeatAvail)
            return false;
        if (isRollingStockFare != other.isRollingStockFare)
            return false;
        if (Double.doubleToLongBits(mMTSurcharge) != Double.doubleToLongBits(other.mMTSurcharge))
            return false;
        if (Double.doubleToLongBits(miles) != Double.doubleToLongBits(other.miles))
            return false;
        if (numOfPax != other.numOfPax)
            return false;
        if (Double.doubleToLongBits(passengerServiceCharge) != Double.doubleToLongBits(other.passengerServiceCharge))
            return false;
        if (paxType == null){
            if (other.paxType != null)
                return false;
        }else if (!paxType.equals(other.paxType))
            return false;
        if (premiumAmt == null){
            if (other.premiumAmt != null)
                return false;
        }else if (!premiumAmt.equals(other.premiumAmt))
            return false;
        if (promotions == null){
            if (other.promotions != null)
                return false;
        }else if (!promotions.equals(other.promotions))
            return false;
        if (rbd == null){
            if (other.rbd != null)
                return false;
        }else if (!rbd.equals(other.rbd))
            return false;
        if (returnFlights == null){
            if (other.returnFlights != null)
                return false;
        }else if (!returnFlights.equals(other.returnFlights))
            return false;
        if (Double.doubleToLongBits(serviceTax) != Double.doubleToLongBits(other.serviceTax))
            return false;
        if (Double.doubleToLongBits(urgentTravelCharge) != Double.doubleToLongBits(other.urgentTravelCharge))
            return false;
        if (Double.doubleToLongBits(weekendSurcharge) != Double.doubleToLongBits(other.weekendSurcharge))
            return false;
        return true;
    }

    /**
     * Ranks quotes by base fare plus fuel surcharge, smallest first under an ascending sort.
     * Example: base "1000" with fuel 250.0 totals 1250.0. Against base "1200" with fuel 0.0, which
     * totals 1200.0, the result is 1, so this quote sorts after. Equal totals return 0 whatever
     * the other fields hold, and a NaN total compares as 0 with anything, because both < and > are
     * false.
     */
    @Override
    public int compareTo(Object o){

        // A null argument passes the cast but then fails with NullPointerException on the getter
        // call. Any non-Quote object throws ClassCastException here.
        Quote q = (Quote) o;
        
        // Both base fares are parsed again on every call, so during a sort each quote is parsed
        // many times. A bad amount anywhere in the collection throws out of the sort itself.
        double totalAmtParentQuote = Double.parseDouble(getBaseFareAmount()) + getFuelSurcharge();
        double totalAmtQuote = Double.parseDouble(q.getBaseFareAmount()) + q.getFuelSurcharge();

        // Explicit comparisons are used rather than casting a difference to int. A cast would turn
        // a gap of 0.5, such as 1250.5 against 1250.0, into 0 and wrongly report a tie.
        int result;
        if (totalAmtParentQuote < totalAmtQuote)
            result = -1;
        else if (totalAmtParentQuote > totalAmtQuote)
            result = 1;
        else
            result = 0;

        return result;
    }

	public String getMinBidAmount() {
		return minBidAmount;
	}

	public void setMinBidAmount(String minBidAmount) {
		this.minBidAmount = minBidAmount;
	}

}
