/*
 * Holds one flight's routing, carrier, booking and per-passenger-type fare data as a mutable bean.
 * Counts, amounts and fees are all kept as strings, and the nested FareRules, PromotionList,
 * PassengerList, SegmentList and ViaPoint objects are held by reference. Callers fill it through
 * setters and read it back through getters. No method here parses, validates or derives one field
 * from another. equals covers routing, timing, carriers, cabin, passenger counts and the two PNR
 * ids, while hashCode covers the same set without those ids, so equal objects always hash alike.
 * getClone makes a shallow copy through Object.clone, so the copy and the original share every
 * nested object.
 */
package com.valvator.engine.core.utils;

public class FlightInformation implements Cloneable{

	/**
	 * Held by reference, so a clone shares the same FareRules object; equals and hashCode ignore
	 * it entirely.
	 */
	private FareRules fareRule;

	/**
	 * Both PNR ids take part in equals but not in hashCode. This still keeps the equals/hashCode
	 * contract, because the hashed fields are a subset of the compared ones.
	 */
	private String pnrBkgId;
	private String pnrRefId;

	/**
	 * The two airports feed both equals and hashCode. Changing either on an object already stored
	 * in a HashSet or used as a HashMap key leaves it in the wrong bucket, so lookups then miss
	 * it.
	 */
	private String DepartureAirport;
	private String ArrivalAirport;
	/**
	 * TicketType and LCCStatus are not compared in equals, so two objects differing only in these
	 * fields are equal.
	 */
	private String TicketType;
	private String LCCStatus;
	/**
	 * OperatingAirline is compared and hashed, but MarketingAirline is not, so two flights that
	 * differ only in marketing carrier count as equal.
	 */
	private String OperatingAirline;
	private String MarketingAirline;
	/**
	 * The accessors are isMPFlight/setMPFlight and isRTFlight/setRTFlight, so JavaBeans
	 * introspection names these properties MPFlight and RTFlight rather than isMPFlight and
	 * isRTFlight. Both default to false.
	 */
	private boolean isMPFlight;
	private boolean isRTFlight;
	/**
	 * The explicit false only restates the default the other two flags already get, and like them
	 * it is ignored by equals and hashCode.
	 */
	private boolean isBuddyFlight=false;
	
	
	/**
	 * These are the only int fields and both start at 0. Nothing here ties them to segmentList or
	 * checks their range, so callers decide what values are valid.
	 */
	private int fltIndex=0;
	private int fltSequence=0;
	
	/**
	 * Part of both equals and hashCode, so two objects that differ only in validating carrier are
	 * never equal.
	 */
	private String validatingCarrier;
	private String FlightNumber;

	/**
	 * Both date-times are raw strings and are compared with String.equals. The same instant
	 * written in two formats therefore makes two otherwise identical flights unequal.
	 */
	private String DepartureDateTime,ArrivalDateTime;

	private String FBC;
	private String infantFBC;
	private String RBD;
	/**
	 * Passenger counts are strings compared textually, so "1" and "01" are treated as different,
	 * and nothing here checks that they are numeric or non-negative.
	 */
	private String NumberofAdults;
	private String NumberofChilds;
	private String NumberofInfants;
	private String ActionCode;
	private String CabinClass;
	private String RollingStock;
	/**
	 * Fare, discount, markup, tax and fee amounts are opaque strings to this class. equals and
	 * hashCode ignore every one of them, so two quotes for the same flight at different prices
	 * compare equal.
	 */
	private String InfantFare;
	private String ChildFare;
	private String AdultFare;
	private String totFare; //Total Fare
	private String InfantDiscount;
	private String ChildDiscount;
	private String AdultDiscount;
	private String AdultMarkUp;
	private String ChildMarkUp;
	private String InfantMarkUp;
	private String GSTax;
	private String AirfareTax;
	private String MMTTax;
	private String Surcharge;
	private String UrgentTravelCharge;
	private String ConvenienceFee;
	private String PsgSvcFee;
	private String AirDevFee;
	private String CongstnFee;
	/**
	 * The buddy taxes are kept separately from AdultTax, ChildTax and InfantTax; nothing here adds
	 * one set to the other.
	 */
	private String buddyTaxadult;
	private String buddyTaxchild;
	private String buddyTaxinfant;
	private String AirlineName;
	private String AirlineStatus;
	private String PaymentBypass;
	private String InfantTax;
	private String ChildTax;
	private String AdultTax;
	/**
	 * The three list objects are shared by reference with any clone made by getClone. A change
	 * made inside one of them through the clone is therefore seen through the original as well.
	 */
	private PromotionList promotionList;
	private PassengerList passengerList;
	private SegmentList segmentList ;
	private String goairBookingID;
	private String raidxBookingID;

	//segment wise taxes for goair
	private String goairadulttax;
	private String goairchildtax;
	private String goairinfanttax;

	//segment wise taxes for indigo
	private String indigoadulttax;
	private String indigochildtax;
	private String indigoinfanttax;

	private String airdeccanInfantfare;
	
	//IDs of Adult, Child and infant
	private String adultfid;
	private String childfid;
	private String infantdfid;
	
	private String rollingStockStatus;
	private String equipType;
	private String onWard;
	private String rtSegment;
	private String mmtcommission;

	private String noOfStops; // incase of 2 stops then value will be 2 
	private String miles;
	
	private String InfServiceTax;
	private String ChdServiceTax;

	private String stopInf;
	
	private String refundable; // refundable , non refundable
	
	private String imint;

	private String IsGstOnBase; //Base Fare only on that GST Applicable
	
	//flight information for multiple via points
	private ViaPoint viaPoint;
	
	/**
	 * Separate from pnrBkgId and pnrRefId and, unlike them, not part of equals.
	 */
	private String pnrNo;
	
	private String breakpoint;
	
	private String fareIndicator;

	public String getConvenienceFee() {
		return ConvenienceFee;
	}

	public void setConvenienceFee(String convenienceFee) {
		ConvenienceFee = convenienceFee;
	}

	public String getBreakpoint() {
		return breakpoint;
	}

	public void setBreakpoint(String breakpoint) {
		this.breakpoint = breakpoint;
	}

	public String getFareIndicator() {
		return fareIndicator;
	}

	public void setFareIndicator(String fareIndicator) {
		this.fareIndicator = fareIndicator;
	}

	public String getPnrNo() {
		return pnrNo;
	}

	public void setPnrNo(String pnrNo) {
		this.pnrNo = pnrNo;
	}

	public ViaPoint getViaPoint() {
		return viaPoint;
	}

	/**
	 * Stores the given object itself, so later changes the caller makes to it show through
	 * getViaPoint.
	 */
	public void setViaPoint(ViaPoint viaPoint) {
		this.viaPoint = viaPoint;
	}

	public String getMiles() {
		return miles;
	}

	public void setMiles(String miles) {
		this.miles = miles;
	}

	public String getRollingStockStatus() {
		return rollingStockStatus;
	}

	public void setRollingStockStatus(String rollingStockStatus) {
		this.rollingStockStatus = rollingStockStatus;
	}

	public FareRules getFareRule() {
		return fareRule;
	}

	public void setFareRule(FareRules fareRule) {
		this.fareRule = fareRule;
	}

	/**
	 * Returns the held object itself, so a caller modifying it changes this flight's passengers
	 * too.
	 */
	public PassengerList getPassengerList() {
		return passengerList;
	}

	public void setPassengerList(PassengerList passengerList) {
		this.passengerList = passengerList;
	}

	public String getAdultFare() {
		return AdultFare;
	}

	public void setAdultFare(String adultFare) {
		AdultFare = adultFare;
	}

	public String getChildFare() {
		return ChildFare;
	}

	public void setChildFare(String childFare) {
		ChildFare = childFare;
	}

	public String getInfantFare() {
		return InfantFare;
	}

	public void setInfantFare(String infantFare) {
		InfantFare = infantFare;
	}

	public String getActionCode() {
		return ActionCode;
	}

	public void setActionCode(String actionCode) {
		ActionCode = actionCode;
	}

	public String getArrivalAirport() {
		return ArrivalAirport;
	}

	public void setArrivalAirport(String arrivalAirport) {
		this.ArrivalAirport = arrivalAirport;
	}

	public String getArrivalDateTime() {
		return ArrivalDateTime;
	}

	public void setArrivalDateTime(String arrivalDateTime) {
		this.ArrivalDateTime = arrivalDateTime;
	}

	public String getDepartureAirport() {
		return DepartureAirport;
	}

	public void setDepartureAirport(String departureAirport) {
		this.DepartureAirport = departureAirport;
	}

	public String getDepartureDateTime() {
		return DepartureDateTime;
	}

	public void setDepartureDateTime(String departureDateTime) {
		this.DepartureDateTime = departureDateTime;
	}

	public String getFBC() {
		return FBC;
	}

	public void setFBC(String fBC) {
		FBC = fBC;
	}

	public String getFlightNumber() {
		return FlightNumber;
	}

	public void setFlightNumber(String flightNumber) {
		this.FlightNumber = flightNumber;
	}

	public String getLCCStatus() {
		return LCCStatus;
	}

	public void setLCCStatus(String status) {
		LCCStatus = status;
	}

	public String getMarketingAirline() {
		return MarketingAirline;
	}

	public void setMarketingAirline(String marketingAirline) {
		this.MarketingAirline = marketingAirline;
	}

	/**
	 * Along with the matching setter, this is the only access to the isRTFlight field; nothing
	 * else in the class reads it.
	 */
	public boolean isRTFlight() {
		return isRTFlight;
	}

	public void setRTFlight(boolean isRTFlight) {
		this.isRTFlight = isRTFlight;
	}

	public boolean isMPFlight() {
		return isMPFlight;
	}

	public void setMPFlight(boolean isMPFlight) {
		this.isMPFlight = isMPFlight;
	}

	public  boolean isBuddyFlight() {
		return isBuddyFlight;
	}

	public  void setBuddyFlight(boolean isBuddyFlight) {
		this.isBuddyFlight = isBuddyFlight;
	}

	public int getFltIndex() {
		return fltIndex;
	}

	public void setFltIndex(int fltIndex) {
		this.fltIndex = fltIndex;
	}

	public int getFltSequence() {
		return fltSequence;
	}

	public void setFltSequence(int fltSequence) {
		this.fltSequence = fltSequence;
	}

	public String getValidatingCarrier() {
		return validatingCarrier;
	}

	public void setValidatingCarrier(String validatingCarrier) {
		this.validatingCarrier = validatingCarrier;
	}



	public String getNumberofAdults() {
		return NumberofAdults;
	}

	public void setNumberofAdults(String numberofAdults) {
		this.NumberofAdults = numberofAdults;
	}

	public String getNumberofChilds() {
		return NumberofChilds;
	}

	public void setNumberofChilds(String numberofChilds) {
		this.NumberofChilds = numberofChilds;
	}

	public String getNumberofInfants() {
		return NumberofInfants;
	}

	public void setNumberofInfants(String numberofInfants) {
		this.NumberofInfants = numberofInfants;
	}

	public String getOperatingAirline() {
		return OperatingAirline;
	}

	public void setOperatingAirline(String operatingAirline) {
		this.OperatingAirline = operatingAirline;
	}

	public String getRBD() {
		return RBD;
	}

	public void setRBD(String rbd) {
		RBD = rbd;
	}

	public String getRollingStock() {
		return RollingStock;
	}

	public void setRollingStock(String rollingStock) {
		this.RollingStock = rollingStock;
	}

	public String getTicketType() {
		return TicketType;
	}

	public void setTicketType(String ticketType) {
		this.TicketType = ticketType;
	}

	public String getCabinClass() {
		return CabinClass;
	}

	public void setCabinClass(String cabinClass) {
		this.CabinClass = cabinClass;
	}

	public String getAdultTax() {
		return AdultTax;
	}

	public void setAdultTax(String adultTax) {
		this.AdultTax = adultTax;
	}

	public String getChildTax() {
		return ChildTax;
	}

	public void setChildTax(String childTax) {
		this.ChildTax = childTax;
	}

	public String getInfantTax() {
		return InfantTax;
	}

	public void setInfantTax(String infantTax) {
		this.InfantTax = infantTax;
	}

	public String getAdultDiscount() {
		return AdultDiscount;
	}

	public void setAdultDiscount(String adultDiscount) {
		this.AdultDiscount = adultDiscount;
	}

	public String getAdultMarkUp() {
		return AdultMarkUp;
	}

	public void setAdultMarkUp(String adultMarkUp) {
		this.AdultMarkUp = adultMarkUp;
	}

	public String getAirfareTax() {
		return AirfareTax;
	}

	public void setAirfareTax(String airfareTax) {
		this.AirfareTax = airfareTax;
	}

	public String getChildDiscount() {
		return ChildDiscount;
	}

	public void setChildDiscount(String childDiscount) {
		this.ChildDiscount = childDiscount;
	}

	public String getChildMarkUp() {
		return ChildMarkUp;
	}

	public void setChildMarkUp(String childMarkUp) {
		this.ChildMarkUp = childMarkUp;
	}

	public String getGSTax() {
		return GSTax;
	}

	public void setGSTax(String tax) {
		GSTax = tax;
	}

	public String getInfantDiscount() {
		return InfantDiscount;
	}

	public void setInfantDiscount(String infantDiscount) {
		this.InfantDiscount = infantDiscount;
	}

	public String getInfantMarkUp() {
		return InfantMarkUp;
	}

	public void setInfantMarkUp(String infantMarkUp) {
		this.InfantMarkUp = infantMarkUp;
	}

	public String getMMTTax() {
		return MMTTax;
	}

	public void setMMTTax(String tax) {
		MMTTax = tax;
	}

	public String getSurcharge() {
		return Surcharge;
	}

	public void setSurcharge(String surcharge) {
		this.Surcharge = surcharge;
	}

	public String getAirlineName() {
		return AirlineName;
	}

	public void setAirlineName(String airlineName) {
		AirlineName = airlineName;
	}

	public String getPaymentBypass() {
		return PaymentBypass;
	}

	public void setPaymentBypass(String paymentBypass) {
		PaymentBypass = paymentBypass;
	}

	public PromotionList getPromotionList() {
		return promotionList;
	}

	public void setPromotionList(PromotionList promotionList) {
		this.promotionList = promotionList;
	}

	public String getAirlineStatus() {
		return AirlineStatus;
	}

	public void setAirlineStatus(String airlineStatus) {
		AirlineStatus = airlineStatus;
	}

	public String getGoairBookingID() {
		return goairBookingID;
	}

	public void setGoairBookingID(String goairBookingID) {
		this.goairBookingID = goairBookingID;
	}

	public SegmentList getSegmentList() {
		return segmentList;
	}

	public void setSegmentList(SegmentList segmentList) {
		this.segmentList = segmentList;
	}

	/**
	 * Returned exactly as set. Nothing here sums the per-type fares, taxes and fees into it, so it
	 * can disagree with them unless callers keep them in step.
	 */
	public String getTotFare() {
		return totFare;
	}

	public void setTotFare(String totFare) {
		this.totFare = totFare;
	}

	public String getEquipType() {
		return equipType;
	}

	public void setEquipType(String equipType) {
		this.equipType = equipType;
	}

	public String getOnWard() {
		return onWard;
	}

	public void setOnWard(String onWard) {
		this.onWard = onWard;
	}

	public String getRtSegment() {
		return rtSegment;
	}

	public void setRtSegment(String rtSegment) {
		this.rtSegment = rtSegment;
	}

	public String getMmtcommission() {
		return mmtcommission;
	}

	public void setMmtcommission(String mmtcommission) {
		this.mmtcommission = mmtcommission;
	}

	/**
	 * noOfStops and stopInf are independent strings, and nothing keeps them consistent with
	 * viaPoint or segmentList.
	 */
	public String getNoOfStops() {
		return noOfStops;
	}

	public void setNoOfStops(String noOfStops) {
		this.noOfStops = noOfStops;
	}

	public String getInfServiceTax() {
		return InfServiceTax;
	}

	public void setInfServiceTax(String infServiceTax) {
		InfServiceTax = infServiceTax;
	}

	public String getChdServiceTax() {
		return ChdServiceTax;
	}

	public void setChdServiceTax(String chdServiceTax) {
		ChdServiceTax = chdServiceTax;
	}

	public String getInfantFBC() {
		return infantFBC;
	}

	public void setInfantFBC(String infantFBC) {
		this.infantFBC = infantFBC;
	}

	public String getAdultfid() {
		return adultfid;
	}

	public void setAdultfid(String adultfid) {
		this.adultfid = adultfid;
	}

	public String getChildfid() {
		return childfid;
	}

	public void setChildfid(String childfid) {
		this.childfid = childfid;
	}

	public String getInfantdfid() {
		return infantdfid;
	}

	public void setInfantdfid(String infantdfid) {
		this.infantdfid = infantdfid;
	}

	public String getGoairadulttax() {
		return goairadulttax;
	}

	public void setGoairadulttax(String goairadulttax) {
		this.goairadulttax = goairadulttax;
	}

	public String getGoairchildtax() {
		return goairchildtax;
	}

	public void setGoairchildtax(String goairchildtax) {
		this.goairchildtax = goairchildtax;
	}

	public String getGoairinfanttax() {
		return goairinfanttax;
	}

	public void setGoairinfanttax(String goairinfanttax) {
		this.goairinfanttax = goairinfanttax;
	}

	public String getIndigoadulttax() {
		return indigoadulttax;
	}

	public void setIndigoadulttax(String indigoadulttax) {
		this.indigoadulttax = indigoadulttax;
	}

	public String getIndigochildtax() {
		return indigochildtax;
	}

	public void setIndigochildtax(String indigochildtax) {
		this.indigochildtax = indigochildtax;
	}

	public String getIndigoinfanttax() {
		return indigoinfanttax;
	}

	public void setIndigoinfanttax(String indigoinfanttax) {
		this.indigoinfanttax = indigoinfanttax;
	}

	public String getRaidxBookingID() {
		return raidxBookingID;
	}

	public void setRaidxBookingID(String raidxBookingID) {
		this.raidxBookingID = raidxBookingID;
	}

	public String getAirdeccanInfantfare() {
		return airdeccanInfantfare;
	}

	public void setAirdeccanInfantfare(String airdeccanInfantfare) {
		this.airdeccanInfantfare = airdeccanInfantfare;
	}

	public String getRefundable() {
		return refundable;
	}

	public void setRefundable(String refundable) {
		this.refundable = refundable;
	}

	public String getStopInf() {
		return stopInf;
	}

	public void setStopInf(String stopInf) {
		this.stopInf = stopInf;
	}

	public String getImint() {
		return imint;
	}

	public void setImint(String imint) {
		this.imint = imint;
	}
	
	public String getPnrBkgId() {
		return pnrBkgId;
	}

	public void setPnrBkgId(String pnrBkgId) {
		this.pnrBkgId = pnrBkgId;
	}

	public String getPnrRefId() {
		return pnrRefId;
	}

	public void setPnrRefId(String pnrRefId) {
		this.pnrRefId = pnrRefId;
	}

	public String getUrgentTravelCharge() {
		return UrgentTravelCharge;
	}

	public void setUrgentTravelCharge(String urgentTravelCharge) {
		UrgentTravelCharge = urgentTravelCharge;
	}

	public String getPsgSvcFee() {
		return PsgSvcFee;
	}

	public void setPsgSvcFee(String psgSvcFee) {
		PsgSvcFee = psgSvcFee;
	}

	public String getAirDevFee() {
		return AirDevFee;
	}

	public void setAirDevFee(String airDevFee) {
		AirDevFee = airDevFee;
	}

	public String getCongstnFee() {
		return CongstnFee;
	}

	public void setCongstnFee(String congstnFee) {
		CongstnFee = congstnFee;
	}

	public String getBuddyTaxadult() {
		return buddyTaxadult;
	}

	public void setBuddyTaxadult(String buddyTaxadult) {
		this.buddyTaxadult = buddyTaxadult;
	}

	public String getBuddyTaxchild() {
		return buddyTaxchild;
	}

	public void setBuddyTaxchild(String buddyTaxchild) {
		this.buddyTaxchild = buddyTaxchild;
	}

	public String getBuddyTaxinfant() {
		return buddyTaxinfant;
	}

	public void setBuddyTaxinfant(String buddyTaxinfant) {
		this.buddyTaxinfant = buddyTaxinfant;
	}

	/**
	 * Despite the Is prefix, this returns a String, so bean tools see a String property named
	 * isGstOnBase, not a boolean.
	 */
	public String getIsGstOnBase() {
		return IsGstOnBase;
	}

	public void setIsGstOnBase(String isGstOnBase) {
		IsGstOnBase = isGstOnBase;
	}

	/**
	 * Folds 13 fields in a fixed order using the 31-multiplier scheme, with a null field adding 0.
	 * int overflow wraps silently, which is harmless for hashing.
	 */
	@Override
	public int hashCode() {
			final int prime = 31;
			int result = 1;
			// For example, with AirlineName "A" (hash 65), the first step gives 31*1 + 65 = 96.
			// Each later field multiplies the running value by 31 before adding its own hash, so
			// the same values placed in different fields hash differently.
			result = prime * result
					+ ((AirlineName == null) ? 0 : AirlineName.hashCode());
			result = prime * result
					+ ((AirlineStatus == null) ? 0 : AirlineStatus.hashCode());
			result = prime * result
					+ ((ArrivalAirport == null) ? 0 : ArrivalAirport.hashCode());
			result = prime
					* result
					+ ((ArrivalDateTime == null) ? 0 : ArrivalDateTime
							.hashCode());
			result = prime * result
					+ ((CabinClass == null) ? 0 : CabinClass.hashCode());
			result = prime
					* result
					+ ((DepartureAirport == null) ? 0 : DepartureAirport
							.hashCode());
			result = prime
					* result
					+ ((DepartureDateTime == null) ? 0 : DepartureDateTime
							.hashCode());
			result = prime * result
					+ ((FlightNumber == null) ? 0 : FlightNumber.hashCode());
			result = prime
					* result
					+ ((NumberofAdults == null) ? 0 : NumberofAdults.hashCode());
			result = prime
					* result
					+ ((NumberofChilds == null) ? 0 : NumberofChilds.hashCode());
			result = prime
					* result
					+ ((NumberofInfants == null) ? 0 : NumberofInfants
							.hashCode());
			result = prime
					* result
					+ ((OperatingAirline == null) ? 0 : OperatingAirline
							.hashCode());
			
			// Any field added to hashCode must also be compared in equals, or equal objects could
			// hash apart. Comparing a field without hashing it, as with the PNR ids, is allowed.
			result = prime
					* result
					+ ((validatingCarrier == null) ? 0 : validatingCarrier
							.hashCode());
			return result;
		}

	/**
	 * Checks 15 string fields in turn and returns false at the first mismatch. Two nulls match; a
	 * null and a non-null never do.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Using getClass rather than instanceof means an instance of any subclass never equals a
		// plain FlightInformation, which keeps equals symmetric.
		if (getClass() != obj.getClass())
			return false;
		FlightInformation other = (FlightInformation) obj;
		if (AirlineName == null) {
			if (other.AirlineName != null)
				return false;
		} else if (!AirlineName.equals(other.AirlineName))
			return false;
		if (AirlineStatus == null) {
			if (other.AirlineStatus != null)
				return false;
		} else if (!AirlineStatus.equals(other.AirlineStatus))
			return false;
		if (ArrivalAirport == null) {
			if (other.ArrivalAirport != null)
				return false;
		} else if (!ArrivalAirport.equals(other.ArrivalAirport))
			return false;
		if (ArrivalDateTime == null) {
			if (other.ArrivalDateTime != null)
				return false;
		} else if (!ArrivalDateTime.equals(other.ArrivalDateTime))
			return false;
		if (CabinClass == null) {
			if (other.CabinClass != null)
				return false;
		} else if (!CabinClass.equals(other.CabinClass))
			return false;
		if (DepartureAirport == null) {
			if (other.DepartureAirport != null)
				return false;
		} else if (!DepartureAirport.equals(other.DepartureAirport))
			return false;
		if (DepartureDateTime == null) {
			if (other.DepartureDateTime != null)
				return false;
		} else if (!DepartureDateTime.equals(other.DepartureDateTime))
			return false;
		if (FlightNumber == null) {
			if (other.FlightNumber != null)
				return false;
		} else if (!FlightNumber.equals(other.FlightNumber))
			return false;
		if (NumberofAdults == null) {
			if (other.NumberofAdults != null)
				return false;
		} else if (!NumberofAdults.equals(other.NumberofAdults))
			return false;
		if (NumberofChilds == null) {
			if (other.NumberofChilds != null)
				return false;
		} else if (!NumberofChilds.equals(other.NumberofChilds))
			return false;
		if (NumberofInfants == null) {
			if (other.NumberofInfants != null)
				return false;
		} else if (!NumberofInfants.equals(other.NumberofInfants))
			return false;
		if (OperatingAirline == null) {
			if (other.OperatingAirline != null)
				return false;
		} else if (!OperatingAirline.equals(other.OperatingAirline))
			return false;
		
		if (validatingCarrier == null) {
			if (other.validatingCarrier != null)
				return false;
		} else if (!validatingCarrier.equals(other.validatingCarrier))
			return false;
		
		// pnrBkgId and pnrRefId are compared here but not hashed; see hashCode.
		if (pnrBkgId == null) {
			if (other.pnrBkgId != null)
				return false;

		} else if (!pnrBkgId.equals(other.pnrBkgId))
			return false;
		
		if (pnrRefId == null) {
			if (other.pnrRefId != null)
				return false;

		} else if (!pnrRefId.equals(other.pnrRefId))
			return false;
		
		
		// Fares, taxes, flags, indexes, nested objects and the remaining strings are never
		// compared. Reaching this line means the objects are equal on the fields checked above
		// only.
		return true;
	}
	
	/**
	 * Object.clone makes a field-by-field shallow copy. Primitives are copied, while strings and
	 * the nested FareRules, lists and ViaPoint end up shared between the two objects. Implementing
	 * Cloneable is what lets super.clone succeed.
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
		
	/**
	 * A public wrapper that hides the checked exception. Because the class implements Cloneable,
	 * super.clone is not expected to throw here.
	 */
	public FlightInformation getClone(){
		try {
			return (FlightInformation) this.clone();
		} catch (CloneNotSupportedException e) {
			// If the exception does occur, the stack trace goes to standard error and execution
			// falls through to the return below.
			e.printStackTrace();
		}
		// In that case the caller receives this same instance rather than a copy, so changes made
		// to the result also change the original.
		return this;
	}
}
