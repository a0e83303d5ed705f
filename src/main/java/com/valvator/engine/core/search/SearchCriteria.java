/*
 * Carries the search parameters as text fields, each with a plain getter and setter and no checks,
 * so parsing and validating the dates, counts and codes is left to whoever reads them. It is
 * Serializable so it can travel inside a SearchRequest, and the service's String overload also
 * accepts it on its own and wraps it in a request with default sorting.
 */
package com.valvator.engine.core.search;

import java.io.Serializable;

/**
 * What a host searches for: trip type (O one way, R round trip), route, dates as yyyy-MM-dd,
 * passengers and cabin class.
 */
public class SearchCriteria implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Trip type is stored as given; nothing here ties it to whether returnDate is set.
	 */
	private String tripType;
	private String origin;
	private String destination;
	private String departureDate;
	private String returnDate;
	/**
	 * Passenger counts are strings, not numbers; an unset count stays null rather than zero.
	 */
	private String noOfAdults;
	private String noOfChildren;
	private String noOfInfants;
	private String classType;

	public String getTripType() {
		return tripType;
	}

	public void setTripType(String tripType) {
		this.tripType = tripType;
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

	public String getDepartureDate() {
		return departureDate;
	}

	public void setDepartureDate(String departureDate) {
		this.departureDate = departureDate;
	}

	public String getReturnDate() {
		return returnDate;
	}

	public void setReturnDate(String returnDate) {
		this.returnDate = returnDate;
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

	public String getNoOfInfants() {
		return noOfInfants;
	}

	public void setNoOfInfants(String noOfInfants) {
		this.noOfInfants = noOfInfants;
	}

	public String getClassType() {
		return classType;
	}

	public void setClassType(String classType) {
		this.classType = classType;
	}
}
