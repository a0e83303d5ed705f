/*
 * Holds an array of FlightInformation, which is stored and returned by reference without copying.
 */
package com.valvator.engine.core.utils;

public class FlightsInfo {
	private FlightInformation[] flightInfo;

	public FlightInformation[] getFlightInfo()
	{
		return flightInfo;
	}

	public void setFlightInfo(FlightInformation[] flightInfo) {
		this.flightInfo = flightInfo;
	}
}
