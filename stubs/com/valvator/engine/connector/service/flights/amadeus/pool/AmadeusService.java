/*
 * Stand-in for the Amadeus supplier connector's AmadeusService: which Amadeus service (and so
 * which session pool) a booking request is sent through. The engine sets it on
 * FlightBookingRequestBean before handing the request to an engine.
 */
package com.valvator.engine.connector.service.flights.amadeus.pool;

/**
 * Amadeus service a booking goes through.
 */
public enum AmadeusService {
	/**
	 * Master pricer bookings (MPFlightBookProcess).
	 */
	MP,
	/**
	 * One-way bookings of non-LCC (GDS) airlines (GenericFlightBookProcess).
	 */
	ACL
}
