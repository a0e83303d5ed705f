package com.valvator.products.discounting.pojo;

import java.io.Serializable;
import java.util.Date;

/**
 * One leg of a discounting request: where it starts, where it ends and when it departs.
 */
public class Sector implements Serializable {

	private static final long serialVersionUID = 1L;
	private String origin;
	private String destination;
	private Date departureDate;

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

	/**
	 * Departure date and time; null when the search date could not be read.
	 */
	public Date getDepartureDate() {
		return departureDate;
	}

	public void setDepartureDate(Date departureDate) {
		this.departureDate = departureDate;
	}
}
