/*
 * Carries the search parameters of a flight to be rechecked: route, dates, trip type, passenger
 * and stop counts, carrier, flight number and booking class, all as nullable strings. An instance
 * is either built empty and filled through setters, or built with the nine-argument constructor,
 * then read through getters. No method validates or converts any value.
 */
package com.valvator.engine.core.utils;

/**
 * This is a bean class for maintaining flight info used for a recheck
 */
public class FlightRecheckBean {

	/**
	 * Stays null unless setRbd is called; neither constructor assigns it.
	 */
	private String rbd=null;
	/**
	 * Stays null unless setFlightNumber is called; neither constructor assigns it.
	 */
	private String flightNumber=null;
	public FlightRecheckBean() {
		
	}

	
	
	/**
	 * The parameter order differs from the field order and every parameter is a String, so swapped
	 * arguments, such as origin and destination, compile without complaint. lcc and airLineCode
	 * are left null.
	 */
	public FlightRecheckBean(String departureTime,
			String destinationLocation,  String noOfAdults,
			String noOfChildren, String noOfInfant, String noOfStops,
			String originLocation, String returnDateTime, String tripType) {
		super();
		
		this.departureTime = departureTime;
		this.destinationLocation = destinationLocation;
		
		this.noOfAdults = noOfAdults;
		this.noOfChildren = noOfChildren;
		this.noOfInfant = noOfInfant;
		this.noOfStops = noOfStops;
		this.originLocation = originLocation;
		this.returnDateTime = returnDateTime;
		this.tripType = tripType;
	}

	/**
	 * Though written after the constructor, these initializers run before its body, so the
	 * explicit nulls never overwrite values the constructor assigns.
	 */
	private String lcc=null;
	
	private String airLineCode=null;

	private String tripType=null;
	
	private String originLocation=null;
	
	
	private String destinationLocation=null;

	private String departureTime=null;
	
	private String returnDateTime=null;
	
	/**
	 * The counts are strings; no method here parses them or rejects negative or non-numeric text.
	 */
	private String noOfAdults=null;
	
	private String noOfChildren=null;
	
	private String noOfInfant=null;
	
	private String noOfStops=null;
	
	public String getDepartureTime() {
		return departureTime;
	}

	public void setDepartureTime(String departureTime) {
		this.departureTime = departureTime;
	}

	public String getDestinationLocation() {
		return destinationLocation;
	}

	public void setDestinationLocation(String destinationLocation) {
		this.destinationLocation = destinationLocation;
	}

	

	public String getNoOfAdults() {
		return noOfAdults;
	}

	public void setNoOfAdults(String noOfAdults) {
		this.noOfAdults = noOfAdults;
	}

	public String getNoOfChildren() {
		return noOfChildren;
	}

	public void setNoOfChildren(String noOfChildren) {
		this.noOfChildren = noOfChildren;
	}

	public String getNoOfInfant() {
		return noOfInfant;
	}

	public void setNoOfInfant(String noOfInfant) {
		this.noOfInfant = noOfInfant;
	}

	public String getNoOfStops() {
		return noOfStops;
	}

	public void setNoOfStops(String noOfStops) {
		this.noOfStops = noOfStops;
	}

	public String getOriginLocation() {
		return originLocation;
	}

	public void setOriginLocation(String originLocation) {
		this.originLocation = originLocation;
	}

	public String getReturnDateTime() {
		return returnDateTime;
	}

	public void setReturnDateTime(String returnDateTime) {
		this.returnDateTime = returnDateTime;
	}

	public String getTripType() {
		return tripType;
	}

	public void setTripType(String tripType) {
		this.tripType = tripType;
	}

	/**
	 * Returns the stored value unchanged, null if it was never set.
	 */
	public String getLcc() {
		
		return lcc;
	}

	public void setLcc(String lcc) {
		this.lcc = lcc;
	}

	public String getAirLineCode() {
		return airLineCode;
	}

	public void setAirLineCode(String airLineCode) {
		this.airLineCode = airLineCode;
	}

	public String getFlightNumber() {
		return flightNumber;
	}

	public void setFlightNumber(String flightNumber) {
		this.flightNumber = flightNumber;
	}

	public String getRbd() {
		return rbd;
	}

	public void setRbd(String rbd) {
		this.rbd = rbd;
	}
	
	
}
