/*
 * Stand-in for the GoAir (G8) connector's credential builder, which can't be had: picks the GoAir
 * supplier account for a booking from the GoAir properties file by route, flight number and
 * departure date (see GoAirPropertyReader). Not the supplier's class.
 */
package com.valvator.engine.connector.service.flights.goair.builders;

/**
 * Collects what the GoAir account depends on and builds the credentials. The property name
 * names the properties file (resources/&lt;propertyName&gt;.properties); the booking code uses
 * "goAir". Unset values are left out of the lookup.
 */
public class GoAirServiceCredentialBuilder {

	private String origin;
	private String destination;
	private String flightNumber;
	private String deptDate;
	private String propertyName;

	public GoAirServiceCredentialBuilder setOrigin(String origin) {
		this.origin = origin;
		return this;
	}

	public GoAirServiceCredentialBuilder setDestination(String destination) {
		this.destination = destination;
		return this;
	}

	public GoAirServiceCredentialBuilder setFlightNumber(String flightNumber) {
		this.flightNumber = flightNumber;
		return this;
	}

	/**
	 * Departure as "yyyy-MM-dd'T'HH:mm:ss" (or just "yyyy-MM-dd"); only the date is used.
	 */
	public GoAirServiceCredentialBuilder setDeptDate(String deptDate) {
		this.deptDate = deptDate;
		return this;
	}

	public GoAirServiceCredentialBuilder setPropertyName(String propertyName) {
		this.propertyName = propertyName;
		return this;
	}

	/**
	 * Looks the account up in the properties file; the supplier id is null when neither a
	 * specific nor the default key is there (or the file is missing).
	 */
	public GoAirServiceCredentials build() {
		String supplierId = GoAirPropertyReader.findSupplierId(propertyName, GoAirPropertyReader.SUPPLIER_ID,
				origin, destination, flightNumber, deptDate);
		return new GoAirServiceCredentials(propertyName, origin, destination, flightNumber, deptDate, supplierId);
	}
}
