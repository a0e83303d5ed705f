package com.valvator.products.discounting.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A search as the discounting product sees it: the sectors searched, in order, with the trip type
 * and passenger counts. CFlightDiscountUtils builds it from the search parameters and reads the
 * first sector and the trip type back when it prices each fare basis.
 */
public class FlightSearchRQ implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<Sector> sectors = new ArrayList<Sector>();
	private String tripType;
	private int noOfAdults;
	private int noOfChildren;
	private int noOfInfants;

	/**
	 * Appends a sector after those already added.
	 */
	public void addSector(Sector sector) {
		sectors.add(sector);
	}

	/**
	 * The sectors in the order they were added; the onward sector comes first.
	 */
	public List<Sector> getSectors() {
		return sectors;
	}

	public void setSectors(List<Sector> sectors) {
		this.sectors = sectors;
	}

	/**
	 * "O" one way, "R" round trip.
	 */
	public String getTripType() {
		return tripType;
	}

	public void setTripType(String tripType) {
		this.tripType = tripType;
	}

	public int getNoOfAdults() {
		return noOfAdults;
	}

	public void setNoOfAdults(int noOfAdults) {
		this.noOfAdults = noOfAdults;
	}

	public int getNoOfChildren() {
		return noOfChildren;
	}

	public void setNoOfChildren(int noOfChildren) {
		this.noOfChildren = noOfChildren;
	}

	public int getNoOfInfants() {
		return noOfInfants;
	}

	public void setNoOfInfants(int noOfInfants) {
		this.noOfInfants = noOfInfants;
	}
}
