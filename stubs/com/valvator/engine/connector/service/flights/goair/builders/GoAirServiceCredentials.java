/*
 * Stand-in for the GoAir (G8) connector's credentials class, which can't be had: holds the GoAir
 * supplier account chosen for one booking (by GoAirServiceCredentialBuilder, or by
 * GoAirPropertyReader for a coupon sale), read from the GoAir properties file. Not the supplier's
 * class.
 */
package com.valvator.engine.connector.service.flights.goair.builders;

/**
 * The GoAir supplier account for one route, flight and date, and the lookup it was found for
 * (kept so that GoAirPropertyReader can find the coupon account of the same booking).
 */
public class GoAirServiceCredentials {

	private final String propertyName;
	private final String origin;
	private final String destination;
	private final String flightNumber;
	private final String deptDate;
	private final String supplierId;

	GoAirServiceCredentials(String propertyName, String origin, String destination, String flightNumber,
			String deptDate, String supplierId) {
		this.propertyName = propertyName;
		this.origin = origin;
		this.destination = destination;
		this.flightNumber = flightNumber;
		this.deptDate = deptDate;
		this.supplierId = supplierId;
	}

	/**
	 * The supplier (account) id stored with the PNR; null when none is configured.
	 */
	public String getSupplierId() {
		return supplierId;
	}

	String getPropertyName() {
		return propertyName;
	}

	String getOrigin() {
		return origin;
	}

	String getDestination() {
		return destination;
	}

	String getFlightNumber() {
		return flightNumber;
	}

	String getDeptDate() {
		return deptDate;
	}
}
