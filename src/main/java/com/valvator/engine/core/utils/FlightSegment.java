/*
 * Holds one flight segment as a mutable bean with plain getters and setters and no logic. Route,
 * timing, passenger counts and display data are strings; fares are arrays, taxes are an object,
 * and the rest are boolean flags and int positions. Every field starts as null, false or 0 until a
 * setter is called, so readers must handle unset values.
 */
package com.valvator.engine.core.utils;

public class FlightSegment 
{
	/**
	 * Every String field defaults to null, so callers that compare or trim these values must
	 * expect null for anything not yet set.
	 */
	private String carrierCode = null;
	private String flightNumber= null;
	private String engineType= null;
	private String EngineManufacturer= null;
	private String origin= null;
	private String destination= null;
	private String departure= null;
	private String arriaval= null;
	private String minBidAmount= null;
	/**
	 * Passenger counts are kept as strings, so any arithmetic on them needs parsing, and an unset
	 * count is null rather than zero.
	 */
	private String noofAdults = null;
	private String noofChildren = null;
	private String noofInfant= null;
	private String ImageURL= null;
	private String CabinClass= null;
	private String FareRules= null;
	private String Offers = null;
	private String lastSeat= null;
	private String changeStatus = null;
	private String isRollingStock = null;
	private String LCCFlag = null;
	/**
	 * The field shares its name with its element type Fares, which Java allows because types and
	 * variables live in separate namespaces; the getter and setter still expose it as the fares
	 * property.
	 */
	private Fares[] Fares = null;
	/**
	 * Kept separate from Fares and set only through setRtFares, so filling one array never touches
	 * the other.
	 */
	private Fares[] rtFares = null;
	private Taxes taxes = null;
	/**
	 * These boolean flags default to false, and their accessors follow the is/set bean pattern, so
	 * they appear as the properties opaque, multiFareAllow and MPFlight.
	 */
	private boolean isOpaque = false;
	private boolean isMultiFareAllow = false;
	private boolean isMPFlight = false;

	/**
	 * Both int positions default to 0, so a segment that was never positioned cannot be told apart
	 * from one placed at 0.
	 */
	private int fltIndex = 0;
	private int fltSequence = 0;
		
	
	public String getArriaval()
	{
		return arriaval;
	}
	public void setArriaval(String arriaval) {
		this.arriaval = arriaval;
	}
	public String getCabinClass() {
		return CabinClass;
	}
	public void setCabinClass(String cabinClass) {
		CabinClass = cabinClass;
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
		return EngineManufacturer;
	}
	public void setEngineManufacturer(String engineManufacturer) {
		EngineManufacturer = engineManufacturer;
	}
	public String getEngineType() {
		return engineType;
	}
	public void setEngineType(String engineType) {
		this.engineType = engineType;
	}
	public String getFareRules() {
		return FareRules;
	}
	public void setFareRules(String fareRules) {
		FareRules = fareRules;
	}
	/**
	 * Returns the stored array itself, not a copy, so changing its elements changes this segment
	 * as well.
	 */
	public Fares[] getFares() {
		return Fares;
	}
	/**
	 * Stores the caller's array reference as is, so later changes the caller makes to that array
	 * show up here.
	 */
	public void setFares(Fares[] fares) {
		Fares = fares;
	}
	public Fares[] getRtFares() {
		return rtFares;
	}
	public void setRtFares(Fares[] rtFares) {
		this.rtFares = rtFares;
	}
	public String getFlightNumber() {
		return flightNumber;
	}
	public void setFlightNumber(String flightNumber) {
		this.flightNumber = flightNumber;
	}
	public String getImageURL() {
		return ImageURL;
	}
	public void setImageURL(String imageURL) {
		ImageURL = imageURL;
	}
	/**
	 * Although named like a boolean accessor, this returns the String field unchanged, including
	 * null when unset.
	 */
	public String getIsRollingStock() {
		return isRollingStock;
	}
	public void setIsRollingStock(String isRollingStock) {
		this.isRollingStock = isRollingStock;
	}
	public String getLastSeat() {
		return lastSeat;
	}
	public void setLastSeat(String lastSeat) {
		this.lastSeat = lastSeat;
	}
	public String getLCCFlag() {
		return LCCFlag;
	}
	public void setLCCFlag(String flag) {
		LCCFlag = flag;
	}
	public String getOffers() {
		return Offers;
	}
	public void setOffers(String offers) {
		Offers = offers;
	}
	public String getOrigin() {
		return origin;
	}
	public void setOrigin(String origin) {
		this.origin = origin;
	}
	public Taxes getTaxes() {
		return taxes;
	}
	public void setTaxes(Taxes taxes) {
		this.taxes = taxes;
	}
	public String getChangeStatus() {
		return changeStatus;
	}
	public void setChangeStatus(String changeStatus) {
		this.changeStatus = changeStatus;
	}
	public String getNoofAdults() {
		return noofAdults;
	}
	public void setNoofAdults(String noofAdults) {
		this.noofAdults = noofAdults;
	}
	public String getNoofChildren() {
		return noofChildren;
	}
	public void setNoofChildren(String noofChildren) {
		this.noofChildren = noofChildren;
	}
	public String getNoofInfant() {
		return noofInfant;
	}
	public void setNoofInfant(String noofInfant) {
		this.noofInfant = noofInfant;
	}
	/**
	 * Bean accessor for the opaque property; setOpaque below is its matching setter.
	 */
	public boolean isOpaque() {
		return isOpaque;
	}
	public void setOpaque(boolean isOpaque) {
		this.isOpaque = isOpaque;
	}
	public boolean isMultiFareAllow() {
		return isMultiFareAllow;
	}
	public void setMultiFareAllow(boolean isMultiFareAllow) {
			this.isMultiFareAllow = isMultiFareAllow;
	}
	public boolean isMPFlight() {
		return isMPFlight;
	}
	public void setMPFlight(boolean isMPFlight) {
		this.isMPFlight = isMPFlight;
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
	public String getMinBidAmount() {
		return minBidAmount;
	}
	public void setMinBidAmount(String minBidAmount) {
		this.minBidAmount = minBidAmount;
	}
}
