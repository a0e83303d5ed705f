/*
 * Stand-in for the Amadeus supplier connector's CMasterPricerSearchHandler, which sends a Master
 * Pricer (multi-carrier fare and availability) search to Amadeus. Not the supplier's class: it
 * answers from the stand-in supplier's schedule by handing the request on to CAmadeusEngine, and
 * marks what comes back as master pricer flights.
 */
package com.valvator.engine.connector.service.flights.masterpricer.handlers;

import com.valvator.engine.connector.service.flights.amadeus.CAmadeusEngine;
import com.valvator.engine.core.utils.Flight;
import com.valvator.engine.core.utils.FlightAvailRQBean;
import com.valvator.engine.core.utils.FlightAvailRSBean;

import org.apache.log4j.Logger;

/**
 * Master Pricer search: the flights of every airline (or of the request's airline) on the
 * requested route and date that have seats for the passengers, with their fares. Each flight
 * found is one recommendation of its own: it is marked as a master pricer flight, validated by
 * its own carrier, and numbered by fltIndex from 1 with fltSequence 0 (its only segment).
 */
public class CMasterPricerSearchHandler {

	private static final Logger LOG = Logger.getLogger(CMasterPricerSearchHandler.class);

	public CMasterPricerSearchHandler() {
	}

	/**
	 * @param request the search; departureTime (yyyy-MM-dd'T'HH:mm:ss) must be set
	 * @return the supplier's answer, its flights marked as master pricer flights
	 */
	public FlightAvailRSBean handleMasterPricerSearchRequest(FlightAvailRQBean request) {
		FlightAvailRSBean response = (FlightAvailRSBean) new CAmadeusEngine().getAvailability(request);
		Flight[] flights = response.getFlight();
		if (flights != null) {
			for (int i = 0; i < flights.length; i++) {
				flights[i].setMPFlight(true);
				flights[i].setValidatingCarrier(flights[i].getCarrierCode());
				flights[i].setFltIndex(i + 1);
				flights[i].setFltSequence(0);
			}
		}
		LOG.info("Master pricer search " + request.getOriginLocation() + "-" + request.getDestinationLocation() + " "
				+ request.getDepartureTime() + ": " + (flights == null ? 0 : flights.length) + " flight(s)");
		return response;
	}
}
