package com.valvator.engine.core.utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One flight (segment) of a search result, as delivered by the supplier engines or built from the
 * cache and rolling stock, together with its fares (quotes) and, for round-trip fares, the return
 * legs it combines with. Cached in memcache and held by FlightCombination and ViaPoint, hence
 * Serializable.
 * <p>
 * equals compares the flight itself and its fares: carrier, number, route, times, cabin, stops,
 * via points, the quote lists and arrays, the return legs and the RT/MP/rolling-stock flags.
 * Display and bookkeeping fields (airline name, URLs, surcharges as text, deltas, last-seat and
 * e-ticket flags, supplier booking ids) are ignored. hashCode uses only carrier, number, route
 * and times, which do not change after a flight is built, so a flight stays findable in a HashSet
 * while its fares or flags are edited.
 */
public class Flight implements Serializable, Cloneable
{
	private static final long serialVersionUID = -3538601938215327014L;

	private String carrierCode;
	private String flightNumber;
	private String origin;
	private String destination;
	/**
	 * Local departure time as text, "yyyy-MM-dd'T'HH:mm:ss"; callers cut the date from
	 * its first ten characters.
	 */
	private String departure;
	/**
	 * Same format as departure.
	 */
	private String arrival;
	private String effectiveFlyTime;
	private String engineManufacturer;
	private String engineType;
	/**
	 * Cabin: "E" economy, "B" business.
	 */
	private String classType;
	private int numOfStops;
	/**
	 * The single stop of a one-stop flight; flights with two or more stops use viapoints.
	 */
	private ViaPoint viaPoint;
	private List<ViaPoint> viapoints;
	private String validatingCarrier;
	/**
	 * Master pricer recommendation index; with fltSequence it ties the legs of one MP
	 * recommendation together.
	 */
	private int fltIndex;
	private int fltSequence;
	/**
	 * Fares as an array, as some engines return them; where it is null the code falls back
	 * to quotesList.
	 */
	private Quote[] quotes;
	private List<Quote> quotesList;
	/**
	 * Round-trip fares as an array; falls back to rtQuotesList like quotes.
	 */
	private Quote[] RTquotes;
	private List<Quote> rtQuotesList;
	/**
	 * Return legs that may be combined with this onward flight (round-trip fares).
	 */
	private List<Flight> RTFlightList;
	private boolean isRTFlight;
	/**
	 * True for master pricer (Amadeus MP) flights.
	 */
	private boolean isMPFlight;
	private boolean isP2P;
	/**
	 * Amounts below are kept as numeric text, as the engines deliver them.
	 */
	private String fuelSurcharge;
	/**
	 * Service fee; blank or null means none.
	 */
	private String mMTSurcharge;
	private String airPortTax;
	private String urgentTravelCharge;
	/**
	 * Miles for the route as numeric text, or null.
	 */
	private String miles;
	/**
	 * Small logo path of the airline; "" when the airline has none.
	 */
	private String airLineURL;
	private String airlineName;
	private String airlineRule;
	private boolean adultEticket;
	private boolean childEticket;
	private boolean isLcc;
	/**
	 * True for featured airlines.
	 */
	private boolean hBarStatus;
	private boolean availStatus;
	private boolean taxBreakDown;
	/**
	 * True when built or re-priced from rolling stock.
	 */
	private boolean rollingStockFlight;
	/**
	 * True when the rolling stock is sold bundled with the service flight, which then stays
	 * in the result list.
	 */
	private boolean bundledRollingStock;
	private boolean sellFromStock;
	private boolean opaqueStatus;
	private String opaqueDesc;
	/**
	 * Set when the first quote's availability is below the airline's magic number; see
	 * FlightSearchAvailabilityUtil.
	 */
	private boolean lastSeatAvail;
	private int lastSeatAvailabilityNo;
	private boolean slashed;
	private boolean futureRTAvailable;
	/**
	 * Upper and lower time deltas of the flight, set by CFlightOperations within the
	 * delta.threshold.min/max properties.
	 */
	private long upDelta;
	private long downDelta;
	/**
	 * Supplier booking ids carried from search to booking (GoAir, Radixx).
	 */
	private String goairBookingId;
	private String radixxBookingId;
	/**
	 * Order of a connecting flight within its itinerary, as text.
	 */
	private String orderNum;

	public String getCarrierCode() {
		return carrierCode;
	}
	public void setCarrierCode(String carrierCode) {
		this.carrierCode = carrierCode;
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
	public String getDestination() {
		return destination;
	}
	public void setDestination(String destination) {
		this.destination = destination;
	}
	public String getDeparture() {
		return departure;
	}
	public void setDeparture(String departure) {
		this.departure = departure;
	}
	public String getArrival() {
		return arrival;
	}
	public void setArrival(String arrival) {
		this.arrival = arrival;
	}
	public String getEffectiveFlyTime() {
		return effectiveFlyTime;
	}
	public void setEffectiveFlyTime(String effectiveFlyTime) {
		this.effectiveFlyTime = effectiveFlyTime;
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
	public String getClassType() {
		return classType;
	}
	public void setClassType(String classType) {
		this.classType = classType;
	}
	public int getNumOfStops() {
		return numOfStops;
	}
	public void setNumOfStops(int numOfStops) {
		this.numOfStops = numOfStops;
	}
	public ViaPoint getViaPoint() {
		return viaPoint;
	}
	public void setViaPoint(ViaPoint viaPoint) {
		this.viaPoint = viaPoint;
	}
	public List<ViaPoint> getViapoints() {
		return viapoints;
	}
	public void setViapoints(List<ViaPoint> viapoints) {
		this.viapoints = viapoints;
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
	public int getFltSequence() {
		return fltSequence;
	}
	public void setFltSequence(int fltSequence) {
		this.fltSequence = fltSequence;
	}
	public Quote[] getQuotes() {
		return quotes;
	}
	public void setQuotes(Quote[] quotes) {
		this.quotes = quotes;
	}
	public List<Quote> getQuotesList() {
		return quotesList;
	}
	public void setQuotesList(List<Quote> quotesList) {
		this.quotesList = quotesList;
	}
	public Quote[] getRTquotes() {
		return RTquotes;
	}
	public void setRTquotes(Quote[] RTquotes) {
		this.RTquotes = RTquotes;
	}
	public List<Quote> getRtQuotesList() {
		return rtQuotesList;
	}
	public void setRtQuotesList(List<Quote> rtQuotesList) {
		this.rtQuotesList = rtQuotesList;
	}
	public List<Flight> getRTFlightList() {
		return RTFlightList;
	}
	public void setRTFlightList(List<Flight> RTFlightList) {
		this.RTFlightList = RTFlightList;
	}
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
	public boolean isP2P() {
		return isP2P;
	}
	public void setP2P(boolean isP2P) {
		this.isP2P = isP2P;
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
	public void setMMTSurcharge(String mMTSurcharge) {
		this.mMTSurcharge = mMTSurcharge;
	}
	public String getAirPortTax() {
		return airPortTax;
	}
	public void setAirPortTax(String airPortTax) {
		this.airPortTax = airPortTax;
	}
	public String getUrgentTravelCharge() {
		return urgentTravelCharge;
	}
	public void setUrgentTravelCharge(String urgentTravelCharge) {
		this.urgentTravelCharge = urgentTravelCharge;
	}
	public String getMiles() {
		return miles;
	}
	public void setMiles(String miles) {
		this.miles = miles;
	}
	public String getAirLineURL() {
		return airLineURL;
	}
	public void setAirLineURL(String airLineURL) {
		this.airLineURL = airLineURL;
	}
	public String getAirlineName() {
		return airlineName;
	}
	public void setAirlineName(String airlineName) {
		this.airlineName = airlineName;
	}
	public String getAirlineRule() {
		return airlineRule;
	}
	public void setAirlineRule(String airlineRule) {
		this.airlineRule = airlineRule;
	}
	public boolean isAdultEticket() {
		return adultEticket;
	}
	public void setAdultEticket(boolean adultEticket) {
		this.adultEticket = adultEticket;
	}
	public boolean isChildEticket() {
		return childEticket;
	}
	public void setChildEticket(boolean childEticket) {
		this.childEticket = childEticket;
	}
	public boolean isLcc() {
		return isLcc;
	}
	public void setLcc(boolean isLcc) {
		this.isLcc = isLcc;
	}
	public boolean isHBarStatus() {
		return hBarStatus;
	}
	public void setHBarStatus(boolean hBarStatus) {
		this.hBarStatus = hBarStatus;
	}
	public boolean isAvailStatus() {
		return availStatus;
	}
	public void setAvailStatus(boolean availStatus) {
		this.availStatus = availStatus;
	}
	public boolean isTaxBreakDown() {
		return taxBreakDown;
	}
	public void setTaxBreakDown(boolean taxBreakDown) {
		this.taxBreakDown = taxBreakDown;
	}
	public boolean isRollingStockFlight() {
		return rollingStockFlight;
	}
	public void setRollingStockFlight(boolean rollingStockFlight) {
		this.rollingStockFlight = rollingStockFlight;
	}
	public boolean isBundledRollingStock() {
		return bundledRollingStock;
	}
	public void setBundledRollingStock(boolean bundledRollingStock) {
		this.bundledRollingStock = bundledRollingStock;
	}
	public boolean isSellFromStock() {
		return sellFromStock;
	}
	public void setSellFromStock(boolean sellFromStock) {
		this.sellFromStock = sellFromStock;
	}
	public boolean isOpaqueStatus() {
		return opaqueStatus;
	}
	public void setOpaqueStatus(boolean opaqueStatus) {
		this.opaqueStatus = opaqueStatus;
	}
	public String getOpaqueDesc() {
		return opaqueDesc;
	}
	public void setOpaqueDesc(String opaqueDesc) {
		this.opaqueDesc = opaqueDesc;
	}
	public boolean isLastSeatAvail() {
		return lastSeatAvail;
	}
	public void setLastSeatAvail(boolean lastSeatAvail) {
		this.lastSeatAvail = lastSeatAvail;
	}
	public int getLastSeatAvailabilityNo() {
		return lastSeatAvailabilityNo;
	}
	public void setLastSeatAvailabilityNo(int lastSeatAvailabilityNo) {
		this.lastSeatAvailabilityNo = lastSeatAvailabilityNo;
	}
	public boolean isSlashed() {
		return slashed;
	}
	public void setSlashed(boolean slashed) {
		this.slashed = slashed;
	}
	public boolean isFutureRTAvailable() {
		return futureRTAvailable;
	}
	public void setFutureRTAvailable(boolean futureRTAvailable) {
		this.futureRTAvailable = futureRTAvailable;
	}
	public long getUpDelta() {
		return upDelta;
	}
	public void setUpDelta(long upDelta) {
		this.upDelta = upDelta;
	}
	public long getDownDelta() {
		return downDelta;
	}
	public void setDownDelta(long downDelta) {
		this.downDelta = downDelta;
	}
	public String getGoairBookingId() {
		return goairBookingId;
	}
	public void setGoairBookingId(String goairBookingId) {
		this.goairBookingId = goairBookingId;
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

	/**
	 * Copy for editing: fields are copied, and the quote arrays and the four lists (quotes, RT
	 * quotes, RT flights, via points) are new containers holding the same elements. Adding to,
	 * removing from or replacing a list of the copy leaves the original alone, but changing a
	 * shared Quote, Flight or ViaPoint shows in both.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		Flight copy = (Flight) super.clone();
		copy.quotes = (quotes == null) ? null : quotes.clone();
		copy.RTquotes = (RTquotes == null) ? null : RTquotes.clone();
		copy.quotesList = (quotesList == null) ? null : new ArrayList<Quote>(quotesList);
		copy.rtQuotesList = (rtQuotesList == null) ? null : new ArrayList<Quote>(rtQuotesList);
		copy.RTFlightList = (RTFlightList == null) ? null : new ArrayList<Flight>(RTFlightList);
		copy.viapoints = (viapoints == null) ? null : new ArrayList<ViaPoint>(viapoints);
		return copy;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((carrierCode == null) ? 0 : carrierCode.hashCode());
		result = prime * result + ((flightNumber == null) ? 0 : flightNumber.hashCode());
		result = prime * result + ((origin == null) ? 0 : origin.hashCode());
		result = prime * result + ((destination == null) ? 0 : destination.hashCode());
		result = prime * result + ((departure == null) ? 0 : departure.hashCode());
		result = prime * result + ((arrival == null) ? 0 : arrival.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match keeps equals symmetric with any subclass.
		if (getClass() != obj.getClass())
			return false;
		Flight other = (Flight) obj;
		return same(carrierCode, other.carrierCode)
				&& same(flightNumber, other.flightNumber)
				&& same(origin, other.origin)
				&& same(destination, other.destination)
				&& same(departure, other.departure)
				&& same(arrival, other.arrival)
				&& same(classType, other.classType)
				&& numOfStops == other.numOfStops
				&& same(viaPoint, other.viaPoint)
				&& same(viapoints, other.viapoints)
				&& Arrays.equals(quotes, other.quotes)
				&& same(quotesList, other.quotesList)
				&& Arrays.equals(RTquotes, other.RTquotes)
				&& same(rtQuotesList, other.rtQuotesList)
				&& same(RTFlightList, other.RTFlightList)
				&& isRTFlight == other.isRTFlight
				&& isMPFlight == other.isMPFlight
				&& rollingStockFlight == other.rollingStockFlight
				&& bundledRollingStock == other.bundledRollingStock;
	}

	/**
	 * Null-safe equals of two fields.
	 */
	private static boolean same(Object a, Object b) {
		return (a == null) ? b == null : a.equals(b);
	}
}
