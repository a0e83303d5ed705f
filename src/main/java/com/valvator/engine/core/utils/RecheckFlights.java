/*
 * Holds one flight option as an array of flight segments plus three boolean flags and an integer
 * fare priority, read and written only through plain getters and setters.
 */
package com.valvator.engine.core.utils;

public class RecheckFlights{
	
	/**
	 * The setter stores the caller's array reference and the getter returns it, so changes to its
	 * elements show through both; null until set.
	 */
	private FlightSegment[] FlightSegments = null;
	private boolean isMPFlight = false;
	private boolean isRTFlight = false;
	private boolean isBuddyFlight = false;
	/**
	 * Defaults to 0 until set; no range is enforced.
	 */
	private int flightFarePriority = 0;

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
	public int getFlightFarePriority() {
		return flightFarePriority;
	}

	public void setFlightFarePriority(int flightFarePriority) {
		this.flightFarePriority = flightFarePriority;
	}

	public FlightSegment[] getFlightSegments() {
		return FlightSegments;
	}

	public void setFlightSegments(FlightSegment[] flightSegments) {
		FlightSegments = flightSegments;
	}

	public boolean isBuddyFlight() {
		return isBuddyFlight;
	}

	public void setBuddyFlight(boolean isBuddyFlight) {
		this.isBuddyFlight = isBuddyFlight;
	}
}
