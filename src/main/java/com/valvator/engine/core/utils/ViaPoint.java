/*
 * Holds one stop of a connecting journey: where it departs, the via airport, departure and arrival
 * times as strings, a plane-change flag and the connecting Flight. Instances are Serializable and
 * compared by value. hashCode uses only the four string fields. equals also compares the flag and
 * the flight, so equal objects still share a hash code. equalsTest applies the same field checks
 * but reads the other side through its getters.
 */
package com.valvator.engine.core.utils;

import java.io.Serializable;

/**
 * This class holds all the elements needed to store connecting flight details
 *
 */
public class ViaPoint implements Serializable
{

	/**
	 * A fixed UID keeps serialized forms readable across recompiles while the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 4045084519570914108L;
	private String departureAirport;
	private String viaPointAirport;
	private String departureDateTime;
	private String arrivalDateTime;
	/**
	 * Starts as Boolean.FALSE, but the setter accepts null, which both comparison methods handle.
	 */
	private Boolean isPlaneChange = false;
	/**
	 * Serialization succeeds only if the object held here is itself Serializable.
	 */
	private Flight connectingFlight;

	public Flight getConnectingFlight() {
		return connectingFlight;
	}

	public void setConnectingFlight(Flight connectingFlight) {
		this.connectingFlight = connectingFlight;
	}

	public Boolean getIsPlaneChange() {
		return isPlaneChange;
	}

	public void setIsPlaneChange(Boolean isPlaneChange) {
		this.isPlaneChange = isPlaneChange;
	}

	public String getDepartureAirport()
	{
		return departureAirport;
	}

	public void setDepartureAirport(String departureAirport)
	{
		this.departureAirport = departureAirport;
	}

	public String getArrivalDateTime()
	{
		return arrivalDateTime;
	}

	public void setArrivalDateTime(String arrivalDateTime)
	{
		this.arrivalDateTime = arrivalDateTime;
	}

	public String getDepartureDateTime()
	{
		return departureDateTime;
	}

	public void setDepartureDateTime(String departureDateTime)
	{
		this.departureDateTime = departureDateTime;
	}

	public String getViaPointAirport() {
		return viaPointAirport;
	}

	public void setViaPointAirport(String viaPointAirport) {
		this.viaPointAirport = viaPointAirport;
	}

	@Override
	public int hashCode(){
		// With all four fields null the result is 31^4 = 923521: 1 → 31 → 961 → 29791 → 923521.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((arrivalDateTime == null) ? 0 : arrivalDateTime.hashCode());
		result = prime * result
				+ ((departureAirport == null) ? 0 : departureAirport.hashCode());
		result = prime * result
				+ ((departureDateTime == null) ? 0 : departureDateTime.hashCode());
		result = prime * result
				+ ((viaPointAirport == null) ? 0 : viaPointAirport.hashCode());
		return result;
	}

	/** Compares through the getters and does not check the runtime class. */
	public boolean equalsTest(Object obj){
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// An argument that is not a ViaPoint throws ClassCastException here instead of returning
		// false.
		ViaPoint other = (ViaPoint) obj;
		if (arrivalDateTime == null) {
			if (other.getArrivalDateTime() != null)
				return false;
		} else if (!arrivalDateTime.equals(other.getArrivalDateTime()))
			return false;
		if (departureAirport == null) {
			if (other.getDepartureAirport() != null)
				return false;
		} else if (!departureAirport.equals(other.getDepartureAirport()))
			return false;
		if (departureDateTime == null) {
			if (other.getDepartureDateTime() != null)
				return false;
		} else if (!departureDateTime.equals(other.getDepartureDateTime()))
			return false;
		if (viaPointAirport == null) {
			if (other.getViaPointAirport() != null)
				return false;
		} else if (!viaPointAirport.equals(other.getViaPointAirport()))
			return false;
		if (isPlaneChange == null) {
			if (other.getIsPlaneChange() != null)
				return false;
		} else if (!isPlaneChange.equals(other.getIsPlaneChange()))
			return false;
		if (connectingFlight == null) {
			if (other.getConnectingFlight() != null)
				return false;
		} else if (!connectingFlight.equals(other.getConnectingFlight()))
			return false;
		return true;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match, so a subclass instance never equals a plain ViaPoint.
		if (getClass() != obj.getClass())
			return false;
		ViaPoint other = (ViaPoint) obj;
		// Date-times compare as raw strings, so the same instant written in two formats counts as
		// different.
		if (arrivalDateTime == null) {
			if (other.arrivalDateTime != null)
				return false;
		} else if (!arrivalDateTime.equals(other.arrivalDateTime))
			return false;
		if (departureAirport == null) {
			if (other.departureAirport != null)
				return false;
		} else if (!departureAirport.equals(other.departureAirport))
			return false;
		if (departureDateTime == null) {
			if (other.departureDateTime != null)
				return false;
		} else if (!departureDateTime.equals(other.departureDateTime))
			return false;
		if (viaPointAirport == null) {
			if (other.viaPointAirport != null)
				return false;
		} else if (!viaPointAirport.equals(other.viaPointAirport))
			return false;
		if (isPlaneChange == null) {
			if (other.getIsPlaneChange() != null)
				return false;
		} else if (!isPlaneChange.equals(other.getIsPlaneChange()))
			return false;
		// Delegates to Flight's own equals for the connecting flight.
		if (connectingFlight == null) {
			if (other.getConnectingFlight() != null)
				return false;
		} else if (!connectingFlight.equals(other.getConnectingFlight()))
			return false;
		return true;
	}
}
