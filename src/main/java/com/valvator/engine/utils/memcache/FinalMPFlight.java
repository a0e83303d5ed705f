/*
 * Holds one flight's schedule, carrier, engine, fare-quote, tax and surcharge values and a set of
 * status flags as a Serializable bean, filled through its constructors and setters. Two kinds of
 * equality sit side by side. equals and hashCode key only on carrier code, flight number, origin
 * and destination. equalsTest compares almost every field and hands quote and via-point comparison
 * to the equalsTest methods of FinalMPQuote and FinalMPViaPoint. Each accessor touches exactly one
 * field, so setters may be called in any order; RTFlightList starts as an empty ArrayList, other
 * reference fields start null, booleans false and ints zero.
 */
package com.valvator.engine.utils.memcache;

import com.valvator.flightstat.rating.FlightRating;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FinalMPFlight implements Serializable {
	/**
	 * Fixed stream identifier: while it stays the same, instances serialized earlier can still be
	 * read back after compatible field changes; changing it makes such data fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 6860490340251202943L;
	private String carrierCode;
	private String flightNumber;
	private String engineType;
	private String engineManufacturer;
	private String origin;
	private String destination;
	/**
	 * Departure and arrival are plain Strings, so equalsTest compares them as text: the same time
	 * written in two formats counts as different.
	 */
	private String departure;
	private String arrival;
	private String effectiveFlyTime;

	/**
	 * Fare quotes held as an array next to quotesList; equalsTest checks both, but treats null
	 * differently for each (see the comparison steps below).
	 */
	private FinalMPQuote[] quotes;

	/**
	 * Taxes and surcharges are Strings, so equalsTest compares them as text: "100" and "100.0" are
	 * not equal.
	 */
	private String airPortTax;
	private String serviceTax;
	private String fuelSurcharge;
	private String mMTSurcharge;
	private String urgentTravelCharge;
	private String urgentIsPercentage;

	private String airLineURL;
	/**
	 * Compared by equalsTest; rtQuotesList on the next line is not compared there.
	 */
	private List<FinalMPQuote> quotesList;
	private List<FinalMPQuote> rtQuotesList;

	private boolean rollingStockFlight;
	private boolean sellFromStock;

	private String classType;
	private String airlineRule;
	private boolean hBarStatus;
	/**
	 * Capitalised field name; getNumOfStops/setNumOfStops still expose it, and the setter needs no
	 * this because its parameter differs in case.
	 */
	private int NumOfStops;
	private List<FinalMPViaPoint> viapoints;
	private FinalMPViaPoint viaPoint;
	private boolean adultEticket;
	private boolean childEticket;
	private String miles;
	private boolean changeStatus;
	private boolean availStatus;
	private boolean taxBreakDown;

	private String airlineName;
	private boolean opaqueStatus;
	private boolean isLcc;
	private String opaqueDesc;
	private String goairBookingId;
	private boolean isBypass;
	private boolean isCarPromoEnable;
	private String flightInfoFrom;
	private String radixxBookingId;
	private String orderNum;
	private String buddyTax_adult;
	private String buddyTax_child;
	private String buddyTax_infant;
	private String IsGstOnBase;
	private FlightRating flightRatingBean;

	private String logicalFlightId;
	private boolean bundledRollingStock;
	private int fltSequence;
	private int fltIndex;

	private String validatingCarrier;

	// For RoundTrip
	private boolean isRTFlight=false;
	/**
	 * Neither this flag nor isRTFlight takes part in equals, hashCode or equalsTest.
	 */
	private boolean isP2P=false;
	
	public boolean isRTFlight() {
		return isRTFlight;
	}

	public void setRTFlight(boolean isRTFlight) {
		this.isRTFlight = isRTFlight;
	}

	/**
	 * The only field set to a non-null collection, so getRTFlightList returns a list that can be
	 * added to right after construction; setRTFlightList stores the caller's list reference as
	 * given, and passing null sets the field back to null.
	 */
	private List<FinalMPFlight> RTFlightList=new ArrayList<FinalMPFlight>();

	public List<FinalMPFlight> getRTFlightList() {
		return RTFlightList;
	}

	public void setRTFlightList(List<FinalMPFlight> flightList) {
		RTFlightList = flightList;
	}

	public String getValidatingCarrier() {
		return validatingCarrier;
	}

	public void setValidatingCarrier(String validatingCarrier) {
		this.validatingCarrier = validatingCarrier;
	}

	public int getFltIndex() {
		return fltIndex;
	}

	public void setFltIndex(int fltIndex) {
		this.fltIndex = fltIndex;
	}

	public FlightRating getFlightRatingBean() {
		return flightRatingBean;
	}

	public void setFlightRatingBean(FlightRating flightRatingBean) {
		this.flightRatingBean = flightRatingBean;
	}

	public String getFlightInfoFrom() {
        return flightInfoFrom;
    }

    public void setFlightInfoFrom(String flightInfoFrom) {
        this.flightInfoFrom = flightInfoFrom;
    }

    public boolean isCarPromoEnable() {
		return isCarPromoEnable;
	}

	public void setCarPromoEnable(boolean isCarPromoEnable) {
		this.isCarPromoEnable = isCarPromoEnable;
	}

	public boolean isBypass() {
        return isBypass;
    }

    public void setBypass(boolean isBypass) {
        this.isBypass = isBypass;
    }

    public String getGoairBookingId() {
        return goairBookingId;
    }

    public void setGoairBookingId(String goairBookingId) {
        this.goairBookingId = goairBookingId;
    }

    public String getAirlineName() {
        return airlineName;
    }

    public void setAirlineName(String airlineName) {
        this.airlineName = airlineName;
    }

    public String getEffectiveFlyTime() {
        return effectiveFlyTime;
    }

    public void setEffectiveFlyTime(String effectiveFlyTime) {
        this.effectiveFlyTime = effectiveFlyTime;
    }

    public boolean isAvailStatus() {
        return availStatus;
    }

    public void setAvailStatus(boolean availStatus) {
        this.availStatus = availStatus;
    }

    public boolean isChangeStatus() {
        return changeStatus;
    }

    public void setChangeStatus(boolean changeStatus) {
        this.changeStatus = changeStatus;
    }

    public String getMiles() {
        return miles;
    }

    public void setMiles(String miles) {
        this.miles = miles;
    }

    public boolean getAdultEticket() {
        return adultEticket;
    }

    public void setAdultEticket(boolean adultEticket) {
        this.adultEticket = adultEticket;
    }

    public boolean getChildEticket() {
        return childEticket;
    }

    public void setChildEticket(boolean childEticket) {
        this.childEticket = childEticket;
    }

    public List<FinalMPViaPoint> getViapoints() {
        return viapoints;
    }

    public void setViapoints(List<FinalMPViaPoint> viapoints) {
        this.viapoints = viapoints;
    }

    public int getNumOfStops() {
        return NumOfStops;
    }

    public void setNumOfStops(int numOfStops) {
        NumOfStops = numOfStops;
    }

    public boolean isHBarStatus() {
        return hBarStatus;
    }

    /**
     * The parameter drops the leading h, so a plain assignment without this reaches the field.
     */
    public void setHBarStatus(boolean barStatus) {
        hBarStatus = barStatus;
    }

    public String getAirlineRule() {
        return airlineRule;
    }

    public void setAirlineRule(String airlineRule) {
        this.airlineRule = airlineRule;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public boolean isRollingStockFlight() {
        return rollingStockFlight;
    }

    public void setRollingStockFlight(boolean rollingStockFlight) {
        this.rollingStockFlight = rollingStockFlight;
    }

    public List<FinalMPQuote> getQuotesList() {
        return quotesList;
    }

    public void setQuotesList(List<FinalMPQuote> quotesList) {
        this.quotesList = quotesList;
    }

    public List<FinalMPQuote> getRtQuotesList() {
        return rtQuotesList;
    }

    public void setRtQuotesList(List<FinalMPQuote> rtQuotesList) {
        this.rtQuotesList = rtQuotesList;
    }

    public String getAirLineURL() {
        return airLineURL;
    }

    public void setAirLineURL(String airLineURL) {
        this.airLineURL = airLineURL;
    }

    public String getServiceTax() {
		return serviceTax;
	}

	public void setServiceTax(String serviceTax) {
		this.serviceTax = serviceTax;
	}

	public String getAirPortTax() {
		return airPortTax;
	}

	public void setAirPortTax(String airPortTax) {
		this.airPortTax = airPortTax;
	}

    public String getIsGstOnBase() {
        return IsGstOnBase;
    }

    public void setIsGstOnBase(String isGstOnBase) {
        IsGstOnBase = isGstOnBase;
    }

	/**
	 * Leaves every field at its default; callers fill the bean through setters.
	 */
	public FinalMPFlight() {
	}

	/**
	 * Arguments map by position, not by field order: code goes to carrierCode, manufacturer to
	 * engineManufacturer, type to engineType, number to flightNumber. The first eight parameters
	 * are all Strings, so swapped arguments still compile and show up only as wrong values. The
	 * quotes array is stored by reference, and every field not named here keeps its default.
	 */
	public FinalMPFlight(String arrival, String code, String departure,
			String destination, String manufacturer, String type,
			String number, String origin, FinalMPQuote[] quotes) {
		this.arrival = arrival;
		this.carrierCode = code;
		this.departure = departure;
		this.destination = destination;
		this.engineManufacturer = manufacturer;
		this.engineType = type;
		this.flightNumber = number;
		this.origin = origin;
		this.quotes = quotes;
	}

	public String getArrival() {
		return arrival;
	}

	public void setArrival(String arrival) {
		this.arrival = arrival;
	}

	public String getCarrierCode() {
		return carrierCode;
	}

	public void setCarrierCode(String carrierCode) {
		this.carrierCode = carrierCode;
	}

	public String getDeparture() {
		return departure;
	}

	public void setDeparture(String departure) {
		this.departure = departure;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public String getEngineManufacturer() {
		return engineManufacturer;
	}

	public void setEngineManufacturer(String engineManufacturer) {
		this.engineManufacturer = engineManufacturer;
	}

	public String getEngineType() {
		return engineType;
	}

	public void setEngineType(String engineType) {
		this.engineType = engineType;
	}

	public String getFlightNumber() {
		return flightNumber;
	}

	public void setFlightNumber(String flightNumber) {
		this.flightNumber = flightNumber;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	/**
	 * Returns the stored array itself, so writing into it changes this flight's quotes and what
	 * equalsTest later sees.
	 */
	public FinalMPQuote[] getQuotes() {
		return quotes;
	}

	public void setQuotes(FinalMPQuote[] quotes) {
		this.quotes = quotes;
	}

	public String getFuelSurcharge() {
		return fuelSurcharge;
	}

	public void setFuelSurcharge(String fuelSurcharge) {
		this.fuelSurcharge = fuelSurcharge;
	}

	public String getMMTSurcharge() {
		return mMTSurcharge;
	}

	public void setMMTSurcharge(String surcharge) {
		mMTSurcharge = surcharge;
	}

	public String getOpaqueDesc() {
		return opaqueDesc;
	}

	public void setOpaqueDesc(String opaqueDesc) {
		this.opaqueDesc = opaqueDesc;
	}

	public boolean isOpaqueStatus() {
		return opaqueStatus;
	}

	public void setOpaqueStatus(boolean opaqueStatus) {
		this.opaqueStatus = opaqueStatus;
	}

	public boolean isSellFromStock() {
		return sellFromStock;
	}

	public void setSellFromStock(boolean sellFromStock) {
		this.sellFromStock = sellFromStock;
	}

	public boolean isLcc() {
		return isLcc;
	}

	public void setLcc(boolean isLcc) {
		this.isLcc = isLcc;
	}

	public boolean isTaxBreakDown() {
		return taxBreakDown;
	}

	public void setTaxBreakDown(boolean taxBreakDown) {
		this.taxBreakDown = taxBreakDown;
	}

	public FinalMPViaPoint getViaPoint() {
		return viaPoint;
	}

	public void setViaPoint(FinalMPViaPoint viaPoint) {
		this.viaPoint = viaPoint;
	}

	public String getRadixxBookingId() {
		return radixxBookingId;
	}

	public void setRadixxBookingId(String radixxBookingId) {
		this.radixxBookingId = radixxBookingId;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public String getUrgentTravelCharge() {
		return urgentTravelCharge;
	}

	public void setUrgentTravelCharge(String urgentTravelCharge) {
		this.urgentTravelCharge = urgentTravelCharge;
	}

	public String getUrgentIsPercentage() {
		return urgentIsPercentage;
	}

	public void setUrgentIsPercentage(String urgentIsPercentage) {
		this.urgentIsPercentage = urgentIsPercentage;
	}

	public String getBuddyTax_adult() {
		return buddyTax_adult;
	}

	public void setBuddyTax_adult(String buddyTax_adult) {
		this.buddyTax_adult = buddyTax_adult;
	}

	public String getBuddyTax_child() {
		return buddyTax_child;
	}

	public void setBuddyTax_child(String buddyTax_child) {
		this.buddyTax_child = buddyTax_child;
	}

	public String getBuddyTax_infant() {
		return buddyTax_infant;
	}

	public void setBuddyTax_infant(String buddyTax_infant) {
		this.buddyTax_infant = buddyTax_infant;
	}

	public void setLogicalFlightId(String logicalFlightId){
		this.logicalFlightId=logicalFlightId;
	}

	public String getLogicalFlightId(){
		return logicalFlightId;
	}

	public int getFltSequence() {
		return fltSequence;
	}

	public void setFltSequence(int fltSequence) {
		this.fltSequence = fltSequence;
	}

	/**
	 * Uses only the four fields that equals compares, so objects equal under equals share a hash
	 * code. Each step multiplies by 31 and adds the field's hash, or 0 for null. With all four
	 * null: 1, 31, 961, 29791, 923521. Flights that pass equalsTest also match on these four
	 * fields, so they hash equally too.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((carrierCode == null) ? 0 : carrierCode.hashCode());
		result = prime * result
				+ ((destination == null) ? 0 : destination.hashCode());
		result = prime * result
				+ ((flightNumber == null) ? 0 : flightNumber.hashCode());
		result = prime * result + ((origin == null) ? 0 : origin.hashCode());
		return result;
	}

	/**
	 * Walks nearly every field in turn and returns false at the first difference. Strings are
	 * compared with equals, where two nulls count as equal; primitives with !=; nested quotes and
	 * via points with their own equalsTest. Not compared: effectiveFlyTime, rtQuotesList,
	 * RTFlightList, isRTFlight, isP2P, logicalFlightId, bundledRollingStock, fltSequence, fltIndex
	 * and validatingCarrier. Flights that differ only in those fields still return true.
	 */
	public boolean equalsTest(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// obj must be a FinalMPFlight or a subclass: any other type makes this cast throw
		// ClassCastException instead of returning false.
		FinalMPFlight other = (FinalMPFlight) obj;
		if (carrierCode == null) {
			if (other.getCarrierCode() != null)
				return false;
		} else if (!carrierCode.equals(other.getCarrierCode()))
			return false;

		if (flightNumber == null) {
			if (other.getFlightNumber() != null)
				return false;
		} else if (!flightNumber.equals(other.getFlightNumber()))
			return false;

		if (IsGstOnBase == null) {
			if (other.getIsGstOnBase() != null)
				return false;
		} else if (!IsGstOnBase.equals(other.getIsGstOnBase()))
			return false;

		if (NumOfStops != other.getNumOfStops())
			return false;

		if (adultEticket != other.getAdultEticket())
			return false;

		if (airLineURL == null) {
			if (other.getAirLineURL() != null)
				return false;
		} else if (!airLineURL.equals(other.getAirLineURL()))
			return false;

		if (airPortTax == null) {
			if (other.getAirPortTax() != null)
				return false;
		} else if (!airPortTax.equals(other.getAirPortTax()))
			return false;

		if (airlineName == null) {
			if (other.getAirlineName() != null)
				return false;
		} else if (!airlineName.equals(other.getAirlineName()))
			return false;

		if (airlineRule == null) {
			if (other.getAirlineRule() != null)
				return false;
		} else if (!airlineRule.equals(other.getAirlineRule()))
			return false;

		if (arrival == null) {
			if (other.getArrival() != null)
				return false;
		} else if (!arrival.equals(other.getArrival()))
			return false;

		if (availStatus != other.isAvailStatus())
			return false;

		if (buddyTax_adult == null) {
			if (other.getBuddyTax_adult() != null)
				return false;
		} else if (!buddyTax_adult.equals(other.getBuddyTax_adult()))
			return false;

		if (buddyTax_child == null) {
			if (other.getBuddyTax_child() != null)
				return false;
		} else if (!buddyTax_child.equals(other.getBuddyTax_child()))
			return false;

		if (buddyTax_infant == null) {
			if (other.getBuddyTax_infant() != null)
				return false;
		} else if (!buddyTax_infant.equals(other.getBuddyTax_infant()))
			return false;

		if (changeStatus != other.isChangeStatus())
			return false;

		if (childEticket != other.getChildEticket())
			return false;

		if (classType == null) {
			if (other.getClassType() != null)
				return false;
		} else if (!classType.equals(other.getClassType()))
			return false;

		if (departure == null) {
			if (other.getDeparture() != null)
				return false;
		} else if (!departure.equals(other.getDeparture()))
			return false;

		if (destination == null) {
			if (other.getDestination() != null)
				return false;
		} else if (!destination.equals(other.getDestination()))
			return false;

		if (engineManufacturer == null) {
			if (other.getEngineManufacturer() != null)
				return false;
		} else if (!engineManufacturer.equals(other.getEngineManufacturer()))
			return false;

		if (engineType == null) {
			if (other.getEngineType() != null)
				return false;
		} else if (!engineType.equals(other.getEngineType()))
			return false;

		if (flightInfoFrom == null) {
			if (other.getFlightInfoFrom() != null)
				return false;
		} else if (!flightInfoFrom.equals(other.getFlightInfoFrom()))
			return false;

		// FlightRating is compared with its own equals, so that class decides the outcome of this
		// step.
		if (flightRatingBean == null) {
			if (other.getFlightRatingBean() != null)
				return false;
		} else if (!flightRatingBean.equals(other.getFlightRatingBean()))
			return false;

		if (fuelSurcharge == null) {
			if (other.getFuelSurcharge() != null)
				return false;
		} else if (!fuelSurcharge.equals(other.getFuelSurcharge()))
			return false;

		if (goairBookingId == null) {
			if (other.getGoairBookingId() != null)
				return false;
		} else if (!goairBookingId.equals(other.getGoairBookingId()))
			return false;

		if (hBarStatus != other.isHBarStatus())
			return false;

		if (isBypass != other.isBypass())
			return false;

		if (isCarPromoEnable != other.isCarPromoEnable())
			return false;

		if (isLcc != other.isLcc())
			return false;

		if (mMTSurcharge == null) {
			if (other.getMMTSurcharge() != null)
				return false;
		} else if (!mMTSurcharge.equals(other.getMMTSurcharge()))
			return false;

		if (miles == null) {
			if (other.getMiles() != null)
				return false;
		} else if (!miles.equals(other.getMiles()))
			return false;

		if (opaqueDesc == null) {
			if (other.getOpaqueDesc() != null)
				return false;
		} else if (!opaqueDesc.equals(other.getOpaqueDesc()))
			return false;

		if (opaqueStatus != other.isOpaqueStatus())
			return false;

		if (orderNum == null) {
			if (other.getOrderNum() != null)
				return false;
		} else if (!orderNum.equals(other.getOrderNum()))
			return false;

		if (origin == null) {
			if (other.getOrigin() != null)
				return false;
		} else if (!origin.equals(other.getOrigin()))
			return false;

		// Wraps both arrays as fixed-size list views so the same indexed matching loop used for
		// the lists below works here; a null array stays null.
		List<FinalMPQuote> quotesArrList = quotes != null ? Arrays.asList(quotes) : null;
		List<FinalMPQuote> quotesArrListOther = other.getQuotes() != null ? Arrays.asList(other.getQuotes()) : null;
		// Runs only when this flight has a quote array: a null array here skips the step whatever
		// the other holds, and an empty one passes. Each quote here must match, by equalsTest, at
		// least one quote in the other array. Extra quotes in the other never cause false, and two
		// identical quotes here may both match the same single quote there.
		if (quotes != null) {
			for (int i = 0; i < quotesArrList.size(); i++) {
				// Needed because when the other list is empty the inner loop never runs, so the
				// last-index check below could not fire and a quote with no partner would pass.
				if (quotesArrListOther == null || quotesArrListOther.isEmpty()) return false;
				for (int j = 0; j < quotesArrListOther.size(); j++) {
					if (quotesArrList.get(i).equalsTest(quotesArrListOther.get(j))) {
						break;
					}
					// Reaching the last index without a break means no match. With [A, B] here and
					// [B] there, A fails at j=0, which is size-1, so the result is false. With [A]
					// here and [B, A] there, j=0 fails but is not last, and j=1 matches and
					// breaks.
					if (j == quotesArrListOther.size() - 1) {
						return false;
					}
				}
			}
		}

		// Uses the same matching as the array, but null is checked in both directions: null here
		// requires null there. An empty list here still passes when the other's list is null,
		// because neither the loop body nor its null check runs. Elements here must be non-null,
		// since equalsTest is called on each one.
		if (quotesList != null) {
			for (int i = 0; i < quotesList.size(); i++) {
				if (other.getQuotesList() == null || other.getQuotesList().isEmpty()) return false;
				for (int j = 0; j < other.getQuotesList().size(); j++) {
					if (quotesList.get(i).equalsTest(other.getQuotesList().get(j))) {
						break;
					}
					if (j == other.getQuotesList().size() - 1) {
						return false;
					}
				}
			}
		} else if (other.getQuotesList() != null) {
			return false;
		}

		if (radixxBookingId == null) {
			if (other.getRadixxBookingId() != null)
				return false;
		} else if (!radixxBookingId.equals(other.getRadixxBookingId()))
			return false;

		if (rollingStockFlight != other.isRollingStockFlight())
			return false;

		if (sellFromStock != other.isSellFromStock())
			return false;

		if (serviceTax == null) {
			if (other.getServiceTax() != null)
				return false;
		} else if (!serviceTax.equals(other.getServiceTax()))
			return false;

		if (taxBreakDown != other.isTaxBreakDown())
			return false;

		if (urgentIsPercentage == null) {
			if (other.getUrgentIsPercentage() != null)
				return false;
		} else if (!urgentIsPercentage.equals(other.getUrgentIsPercentage()))
			return false;

		if (urgentTravelCharge == null) {
			if (other.getUrgentTravelCharge() != null)
				return false;
		} else if (!urgentTravelCharge.equals(other.getUrgentTravelCharge()))
			return false;


		// A single via point compared with FinalMPViaPoint.equalsTest; null here requires null
		// there.
		if (viaPoint == null) {
			if (other.getViaPoint() != null)
				return false;
		} else if (!viaPoint.equalsTest(other.getViaPoint()))
			return false;

		// Same rules as quotesList: each via point here must match one in the other list, null
		// must meet null, and an empty list here passes against anything, including null.
		if (viapoints != null) {
			for (int i = 0; i < viapoints.size(); i++) {
				if (other.getViapoints() == null || other.getViapoints().isEmpty()) return false;
				for (int j = 0; j < other.getViapoints().size(); j++) {
					if (viapoints.get(i).equalsTest(other.getViapoints().get(j))) {
						break;
					}
					if (j == other.getViapoints().size() - 1) {
						return false;
					}
				}
			}
		} else {
			if (other.getViapoints() != null) return false;
		}

		// Reached only after every compared field has passed.
		return true;
	}

	public boolean isBundledRollingStock() {
		return bundledRollingStock;
	}

	/**
	 * Flight identity for hash-based collections: same carrier code, flight number, origin and
	 * destination, with null matching null. Fares, times and flags are ignored, so two differently
	 * priced copies of the same flight collapse into one set entry or map key.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires an exact class match, so a subclass instance never equals a plain FinalMPFlight
		// even with identical fields, and the result is the same whichever side calls equals.
		if (getClass() != obj.getClass())
			return false;
		FinalMPFlight other = (FinalMPFlight) obj;
		if (carrierCode == null) {
			if (other.carrierCode != null)
				return false;
		} else if (!carrierCode.equals(other.carrierCode))
			return false;
		if (destination == null) {
			if (other.destination != null)
				return false;
		} else if (!destination.equals(other.destination))
			return false;
		if (flightNumber == null) {
			if (other.flightNumber != null)
				return false;
		} else if (!flightNumber.equals(other.flightNumber))
			return false;
		if (origin == null) {
			if (other.origin != null)
				return false;
		} else if (!origin.equals(other.origin))
			return false;
		return true;
	}

	public void setBundledRollingStock(boolean bundledRollingStock) {
		this.bundledRollingStock = bundledRollingStock;
	}

	public boolean isP2P() {
		return isP2P;
	}

	public void setP2P(boolean isP2P) {
		this.isP2P = isP2P;
	}

}
