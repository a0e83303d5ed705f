/*
 * Holds 32 mutable values: twenty-three Strings, six doubles, one int and four booleans, set
 * through setters or the four-argument constructor and read back through getters. No method
 * computes or checks a value. Instances can be serialized, and Myclone gives outside code a copy
 * through the inherited Object.clone. equals and hashCode both cover every field, so equal
 * instances always hash alike. equalsTest is a second comparison that reads the other object
 * through its getters.
 */
package com.valvator.engine.utils.memcache;

import java.io.Serializable;

public class FinalMPQuote implements Serializable,Cloneable{
	
	/**
	 * Filled by the third argument of the four-argument constructor (named brd there) and by
	 * setRbd.
	 */
	private String rbd;
	private String fbc;
	private String availability;
	/**
	 * Amounts here are text, so equals and equalsTest compare them character by character: "100"
	 * and "100.00" count as different values.
	 */
	private String baseFareAmount;
	private String discountFare;
	private String commissionAmount;
	private String fareType;
	/**
	 * The asso* values are separate fields with their own setters; no constructor fills them, so
	 * they stay null or false until set.
	 */
	private String assoFbc;
	private String assoRbd;
	private String assoFare;
	private String assoDiscountFare;
	private boolean assoFbcflag;
	private String paxType;
	private boolean campanionFlag;
	private String campanionDiscount;
	private String premiumAmt;
	private String fbcType;
	private String cabinType;
	/**
	 * Neither constructor sets this, so it stays 0 until setNumOfPax is called.
	 */
	private int numOfPax;
	private boolean isLastSeatAvail;
	/**
	 * Infant values are set only through their own setters and start as null.
	 */
	private String infantFare;
	private String infantTax;
	private String infantFbc;
	private String infantBaseFare;
	/**
	 * The double fields are compared by bit pattern in equals and equalsTest, so NaN matches NaN
	 * while 0.0 and -0.0 do not match.
	 */
	private double fuelSurcharge;
	private double passengerServiceCharge;
	private double congesstionSurcharge;
	private String fareInformationID;
	private String infantFareInformationID;
	private double miles;
	private double weekendSurcharge;
	/**
	 * Its accessors are isRefundable() and setRefundable(); isLastSeatAvail follows the same
	 * naming pattern.
	 */
	private boolean isRefundable;
	
	
	
	
	
	
	
	public boolean isRefundable() {
		return isRefundable;
	}
	public void setRefundable(boolean isRefundable) {
		this.isRefundable = isRefundable;
	}
	public double getMiles() {
		return miles;
	}
	public void setMiles(double miles) {
		this.miles = miles;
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
	public double getPassengerServiceCharge() {
		return passengerServiceCharge;
	}
	public void setPassengerServiceCharge(double passengerServiceCharge) {
		this.passengerServiceCharge = passengerServiceCharge;
	}
	public String getInfantFare() {
		return infantFare;
	}
	 /**
	  * clone() is protected, so classes outside this package that are not subclasses cannot call
	  * it directly; this public wrapper lets them copy. The result is an Object, so callers cast
	  * it back to FinalMPQuote.
	  */
	 public Object Myclone() throws CloneNotSupportedException {
		  return clone();
		 }
	/**
	 * Object.clone makes a new instance without running a constructor and copies each field value
	 * into it. The class implements Cloneable, so the copy succeeds. Every field is a String or a
	 * primitive, so calling a setter on the copy leaves the original unchanged.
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
	public String getFareType() {
		return fareType;
	}
	public void setFareType(String fareType) {
		this.fareType = fareType;
	}
	/**
	 * Fills four fields in the order availability, base fare amount, rbd, fbc. The third parameter
	 * is named brd but is stored in rbd. All other fields keep their defaults: null for Strings, 0
	 * for numbers and false for flags.
	 */
	public FinalMPQuote(String availability, String amount,
			String brd, String fbc) {
		super();
		this.availability = availability;
		this.baseFareAmount = amount;
		this.rbd = brd;
		this.fbc = fbc;
	}
	/**
	 * Leaves every field at its default, so getters return null, 0 or false until the matching
	 * setters run.
	 */
	public FinalMPQuote() {
		super();
	}
	public String getAvailability() {
		return availability;
	}
	public void setAvailability(String availability) {
		this.availability = availability;
	}
	public String getBaseFareAmount() {
		return baseFareAmount;
	}
	public void setBaseFareAmount(String baseFareAmount) {
		this.baseFareAmount = baseFareAmount;
	}
	public String getRbd() {
		return rbd;
	}
	/**
	 * The argument, named brd, is stored in rbd, which is what getRbd returns.
	 */
	public void setRbd(String brd) {
		this.rbd = brd;
	}
	public String getFbc() {
		return fbc;
	}
	public void setFbc(String fbc) {
		this.fbc = fbc;
	}
	public String getDiscountFare() {
		return discountFare;
	}
	public void setDiscountFare(String discountFare) {
		this.discountFare = discountFare;
	}
	public String getAssoDiscountFare() {
		return assoDiscountFare;
	}
	public void setAssoDiscountFare(String assoDiscountFare) {
		this.assoDiscountFare = assoDiscountFare;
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
	public void setCabinType(String cabinType) {
		this.cabinType = cabinType;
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
	
	
	/**
	 * Compares field by field, reading the other object through its getters rather than its
	 * fields. String pairs match when both are null or when String.equals says so; booleans and
	 * the int compare with !=, and doubles compare by bit pattern. The first mismatch returns
	 * false at once.
	 */
	public boolean equalsTest(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // There is no type check before this cast: a non-null argument of another type throws
        // ClassCastException here. A subclass instance passes the cast, and its getters then
        // supply the values compared.
        FinalMPQuote other = (FinalMPQuote) obj;
        // A null field matches only a null getter result; otherwise String.equals decides.
        if (assoDiscountFare == null) {
            if (other.getAssoDiscountFare() != null)
                return false;
        } else if (!assoDiscountFare.equals(other.getAssoDiscountFare()))
            return false;
        if (assoFare == null) {
            if (other.getAssoFare() != null)
                return false;
        } else if (!assoFare.equals(other.getAssoFare()))
            return false;
        if (assoFbc == null) {
            if (other.getAssoFbc() != null)
                return false;
        } else if (!assoFbc.equals(other.getAssoFbc()))
            return false;
        if (assoFbcflag != other.isAssoFbcflag())
            return false;
        if (assoRbd == null) {
            if (other.getAssoRbd() != null)
                return false;
        } else if (!assoRbd.equals(other.getAssoRbd()))
            return false;
        if (availability == null) {
            if (other.getAvailability() != null)
                return false;
        } else if (!availability.equals(other.getAvailability()))
            return false;
        if (baseFareAmount == null) {
            if (other.getBaseFareAmount() != null)
                return false;
        } else if (!baseFareAmount.equals(other.getBaseFareAmount()))
            return false;
        if (cabinType == null) {
            if (other.getCabinType() != null)
                return false;
        } else if (!cabinType.equals(other.getCabinType()))
            return false;
        if (campanionDiscount == null) {
            if (other.getCampanionDiscount() != null)
                return false;
        } else if (!campanionDiscount.equals(other.getCampanionDiscount()))
            return false;
        if (campanionFlag != other.isCampanionFlag())
            return false;
        if (commissionAmount == null) {
            if (other.getCommissionAmount() != null)
                return false;
        } else if (!commissionAmount.equals(other.getCommissionAmount()))
            return false;
        // doubleToLongBits compares exact bits. For example, 0.1 + 0.2 gives 0.30000000000000004,
        // which does not match a stored 0.3.
        if (Double.doubleToLongBits(congesstionSurcharge) != Double
                .doubleToLongBits(other.getCongesstionSurcharge()))
            return false;
        if (discountFare == null) {
            if (other.getDiscountFare() != null)
                return false;
        } else if (!discountFare.equals(other.getDiscountFare()))
            return false;
        if (fareInformationID == null) {
            if (other.getFareInformationID() != null)
                return false;
        } else if (!fareInformationID.equals(other.getFareInformationID()))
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
        if (fbcType == null) {
            if (other.getFbcType() != null)
                return false;
        } else if (!fbcType.equals(other.getFbcType()))
            return false;
        if (Double.doubleToLongBits(fuelSurcharge) != Double
                .doubleToLongBits(other.getFuelSurcharge()))
            return false;
        if (infantBaseFare == null) {
            if (other.getInfantBaseFare() != null)
                return false;
        } else if (!infantBaseFare.equals(other.getInfantBaseFare()))
            return false;
        if (infantFare == null) {
            if (other.getInfantFare() != null)
                return false;
        } else if (!infantFare.equals(other.getInfantFare()))
            return false;
        if (infantFareInformationID == null) {
            if (other.getInfantFareInformationID() != null)
                return false;
        } else if (!infantFareInformationID.equals(other.getInfantFareInformationID()))
            return false;
        if (infantFbc == null) {
            if (other.getInfantFbc() != null)
                return false;
        } else if (!infantFbc.equals(other.getInfantFbc()))
            return false;
        if (infantTax == null) {
            if (other.getInfantTax() != null)
                return false;
        } else if (!infantTax.equals(other.getInfantTax()))
            return false;
        if (isLastSeatAvail != other.isLastSeatAvail())
            return false;
        if (Double.doubleToLongBits(miles) != Double.doubleToLongBits(other.getMiles()))
            return false;
        if (numOfPax != other.getNumOfPax())
            return false;
        if (Double.doubleToLongBits(passengerServiceCharge) != Double
                .doubleToLongBits(other.getPassengerServiceCharge()))
            return false;
        if (paxType == null) {
            if (other.getPaxType() != null)
                return false;
        } else if (!paxType.equals(other.getPaxType()))
            return false;
        if (premiumAmt == null) {
            if (other.getPremiumAmt() != null)
                return false;
        } else if (!premiumAmt.equals(other.getPremiumAmt()))
            return false;
        if (rbd == null) {
            if (other.getRbd() != null)
                return false;
        } else if (!rbd.equals(other.getRbd()))
            return false;
        if (Double.doubleToLongBits(weekendSurcharge) != Double
                .doubleToLongBits(other.getWeekendSurcharge()))
            return false;
        return true;
    }

	/**
	 * Builds the hash as result = 31 * result + fieldHash, starting from 1 and going through the
	 * fields in a fixed order; int overflow simply wraps. A null String adds 0. Example: with only
	 * assoDiscountFare set to "A" (hash 65), the first step gives 31 * 1 + 65 = 96. Every field is
	 * included, the same set equals compares. Changing any field after the object is stored in a
	 * HashSet or used as a HashMap key means lookups use the new hash and no longer find it.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((assoDiscountFare == null) ? 0 : assoDiscountFare.hashCode());
		result = prime * result + ((assoFare == null) ? 0 : assoFare.hashCode());
		result = prime * result + ((assoFbc == null) ? 0 : assoFbc.hashCode());
		// Booleans add 1231 for true and 1237 for false, the same constants Boolean.hashCode uses.
		result = prime * result + (assoFbcflag ? 1231 : 1237);
		result = prime * result + ((assoRbd == null) ? 0 : assoRbd.hashCode());
		result = prime * result
				+ ((availability == null) ? 0 : availability.hashCode());
		result = prime * result
				+ ((baseFareAmount == null) ? 0 : baseFareAmount.hashCode());
		result = prime * result + ((cabinType == null) ? 0 : cabinType.hashCode());
		result = prime * result
				+ ((campanionDiscount == null) ? 0 : campanionDiscount.hashCode());
		result = prime * result + (campanionFlag ? 1231 : 1237);
		result = prime * result
				+ ((commissionAmount == null) ? 0 : commissionAmount.hashCode());
		// Each double is folded from 64 to 32 bits by XOR of its high and low halves, as
		// Double.hashCode does. For 1.0 the bits are 0x3FF0000000000000, the XOR gives
		// 0x3FF000003FF00000, and the int cast keeps 0x3FF00000, which is 1072693248. A value of
		// 0.0 adds 0.
		long temp;
		temp = Double.doubleToLongBits(congesstionSurcharge);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result
				+ ((discountFare == null) ? 0 : discountFare.hashCode());
		result = prime
				* result
				+ ((fareInformationID == null) ? 0 : fareInformationID.hashCode());
		result = prime * result + ((fareType == null) ? 0 : fareType.hashCode());
		result = prime * result + ((fbc == null) ? 0 : fbc.hashCode());
		result = prime * result + ((fbcType == null) ? 0 : fbcType.hashCode());
		temp = Double.doubleToLongBits(fuelSurcharge);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result
				+ ((infantBaseFare == null) ? 0 : infantBaseFare.hashCode());
		result = prime * result
				+ ((infantFare == null) ? 0 : infantFare.hashCode());
		result = prime
				* result
				+ ((infantFareInformationID == null) ? 0 : infantFareInformationID
						.hashCode());
		result = prime * result
				+ ((infantFbc == null) ? 0 : infantFbc.hashCode());
		result = prime * result + ((infantTax == null) ? 0 : infantTax.hashCode());
		result = prime * result + (isLastSeatAvail ? 1231 : 1237);
		result = prime * result + (isRefundable ? 1231 : 1237);
		temp = Double.doubleToLongBits(miles);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		// The int count is added as it is: 3 passengers adds 3.
		result = prime * result + numOfPax;
		temp = Double.doubleToLongBits(passengerServiceCharge);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + ((paxType == null) ? 0 : paxType.hashCode());
		result = prime * result
				+ ((premiumAmt == null) ? 0 : premiumAmt.hashCode());
		result = prime * result + ((rbd == null) ? 0 : rbd.hashCode());
		temp = Double.doubleToLongBits(weekendSurcharge);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		return result;
	}
	/**
	 * Compares every field directly on the other instance; private fields are reachable because
	 * other is the same class. String pairs match when both are null or when String.equals says
	 * so, booleans and the int compare with !=, and doubles compare by bit pattern. The first
	 * mismatch returns false.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requiring the exact same runtime class means a subclass instance never equals a plain
		// FinalMPQuote, in either direction, which keeps the result the same whichever side is
		// called.
		if (getClass() != obj.getClass())
			return false;
		FinalMPQuote other = (FinalMPQuote) obj;
		if (assoDiscountFare == null) {
			if (other.assoDiscountFare != null)
				return false;
		} else if (!assoDiscountFare.equals(other.assoDiscountFare))
			return false;
		if (assoFare == null) {
			if (other.assoFare != null)
				return false;
		} else if (!assoFare.equals(other.assoFare))
			return false;
		if (assoFbc == null) {
			if (other.assoFbc != null)
				return false;
		} else if (!assoFbc.equals(other.assoFbc))
			return false;
		if (assoFbcflag != other.assoFbcflag)
			return false;
		if (assoRbd == null) {
			if (other.assoRbd != null)
				return false;
		} else if (!assoRbd.equals(other.assoRbd))
			return false;
		if (availability == null) {
			if (other.availability != null)
				return false;
		} else if (!availability.equals(other.availability))
			return false;
		if (baseFareAmount == null) {
			if (other.baseFareAmount != null)
				return false;
		} else if (!baseFareAmount.equals(other.baseFareAmount))
			return false;
		if (cabinType == null) {
			if (other.cabinType != null)
				return false;
		} else if (!cabinType.equals(other.cabinType))
			return false;
		if (campanionDiscount == null) {
			if (other.campanionDiscount != null)
				return false;
		} else if (!campanionDiscount.equals(other.campanionDiscount))
			return false;
		if (campanionFlag != other.campanionFlag)
			return false;
		if (commissionAmount == null) {
			if (other.commissionAmount != null)
				return false;
		} else if (!commissionAmount.equals(other.commissionAmount))
			return false;
		// Bit comparison here matches the doubleToLongBits folding in hashCode, so two doubles
		// that compare equal here also hash alike.
		if (Double.doubleToLongBits(congesstionSurcharge) != Double
				.doubleToLongBits(other.congesstionSurcharge))
			return false;
		if (discountFare == null) {
			if (other.discountFare != null)
				return false;
		} else if (!discountFare.equals(other.discountFare))
			return false;
		if (fareInformationID == null) {
			if (other.fareInformationID != null)
				return false;
		} else if (!fareInformationID.equals(other.fareInformationID))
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
		if (fbcType == null) {
			if (other.fbcType != null)
				return false;
		} else if (!fbcType.equals(other.fbcType))
			return false;
		if (Double.doubleToLongBits(fuelSurcharge) != Double
				.doubleToLongBits(other.fuelSurcharge))
			return false;
		if (infantBaseFare == null) {
			if (other.infantBaseFare != null)
				return false;
		} else if (!infantBaseFare.equals(other.infantBaseFare))
			return false;
		if (infantFare == null) {
			if (other.infantFare != null)
				return false;
		} else if (!infantFare.equals(other.infantFare))
			return false;
		if (infantFareInformationID == null) {
			if (other.infantFareInformationID != null)
				return false;
		} else if (!infantFareInformationID
				.equals(other.infantFareInformationID))
			return false;
		if (infantFbc == null) {
			if (other.infantFbc != null)
				return false;
		} else if (!infantFbc.equals(other.infantFbc))
			return false;
		if (infantTax == null) {
			if (other.infantTax != null)
				return false;
		} else if (!infantTax.equals(other.infantTax))
			return false;
		if (isLastSeatAvail != other.isLastSeatAvail)
			return false;
		if (isRefundable != other.isRefundable)
			return false;
		if (Double.doubleToLongBits(miles) != Double.doubleToLongBits(other.miles))
			return false;
		if (numOfPax != other.numOfPax)
			return false;
		if (Double.doubleToLongBits(passengerServiceCharge) != Double
				.doubleToLongBits(other.passengerServiceCharge))
			return false;
		if (paxType == null) {
			if (other.paxType != null)
				return false;
		} else if (!paxType.equals(other.paxType))
			return false;
		if (premiumAmt == null) {
			if (other.premiumAmt != null)
				return false;
		} else if (!premiumAmt.equals(other.premiumAmt))
			return false;
		if (rbd == null) {
			if (other.rbd != null)
				return false;
		} else if (!rbd.equals(other.rbd))
			return false;
		if (Double.doubleToLongBits(weekendSurcharge) != Double
				.doubleToLongBits(other.weekendSurcharge))
			return false;
		return true;
	}
}
