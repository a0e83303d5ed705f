package com.valvator.engine.core.utils;

import java.io.Serializable;
import java.util.List;

/**
 * What a recheck asks for: the flights chosen from a search result (each with the quote of its
 * chosen fare basis and booking class, and its dates), the trip type and the passengers.
 */
public class RecheckBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<Flight> flights;
	private String tripType;
	private String noOfAdults;
	private String noOfChildren;
	private String noOfInfant;

	public List<Flight> getFlights() {
		return flights;
	}

	public void setFlights(List<Flight> flights) {
		this.flights = flights;
	}

	public String getTripType() {
		return tripType;
	}

	public void setTripType(String tripType) {
		this.tripType = tripType;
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
}
