package com.valvator.engine.core.utils;

import java.io.Serializable;

/**
 * A return leg a quote is valid with (Quote.returnFlights): its flight number and the fare basis
 * code and booking class sold on it. Cached with the quote, hence Serializable. equals, hashCode
 * and equalsTest look at all three fields.
 */
public class ReturnFlight implements Serializable
{
	private static final long serialVersionUID = 7466105254786014263L;

	private String flightNumber;
	private String fbc;
	private String rbd;

	public String getFlightNumber() {
		return flightNumber;
	}
	public void setFlightNumber(String flightNumber) {
		this.flightNumber = flightNumber;
	}
	public String getFbc() {
		return fbc;
	}
	public void setFbc(String fbc) {
		this.fbc = fbc;
	}
	public String getRbd() {
		return rbd;
	}
	public void setRbd(String rbd) {
		this.rbd = rbd;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((fbc == null) ? 0 : fbc.hashCode());
		result = prime * result + ((flightNumber == null) ? 0 : flightNumber.hashCode());
		result = prime * result + ((rbd == null) ? 0 : rbd.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		return equalsTest(obj);
	}

	/**
	 * Field comparison through the other side's getters, in the manner of Quote.equalsTest. It
	 * does not check the class, so a non-ReturnFlight argument throws ClassCastException.
	 */
	public boolean equalsTest(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		final ReturnFlight other = (ReturnFlight) obj;
		if (fbc == null) {
			if (other.getFbc() != null)
				return false;
		} else if (!fbc.equals(other.getFbc()))
			return false;
		if (flightNumber == null) {
			if (other.getFlightNumber() != null)
				return false;
		} else if (!flightNumber.equals(other.getFlightNumber()))
			return false;
		if (rbd == null) {
			if (other.getRbd() != null)
				return false;
		} else if (!rbd.equals(other.getRbd()))
			return false;
		return true;
	}
}
