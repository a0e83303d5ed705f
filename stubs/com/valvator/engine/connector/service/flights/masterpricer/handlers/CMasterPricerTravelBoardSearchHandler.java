/*
 * Stand-in for the Amadeus supplier connector's CMasterPricerTravelBoardSearchHandler, which sends
 * the search through Amadeus's Master Pricer Travel Board service (chosen by
 * amadeus.service.handler=MPTB). Not the supplier's class: the stand-in supplier has one schedule
 * for both services, so it answers exactly as CMasterPricerSearchHandler does, from CAmadeusEngine.
 */
package com.valvator.engine.connector.service.flights.masterpricer.handlers;

import com.valvator.engine.core.utils.FlightAvailRQBean;
import com.valvator.engine.core.utils.FlightAvailRSBean;

/**
 * Master Pricer Travel Board search; answers as CMasterPricerSearchHandler.
 */
public class CMasterPricerTravelBoardSearchHandler {

	public CMasterPricerTravelBoardSearchHandler() {
	}

	/**
	 * @param request the search; departureTime (yyyy-MM-dd'T'HH:mm:ss) must be set
	 * @return the supplier's answer, its flights marked as master pricer flights
	 */
	public FlightAvailRSBean handleMasterPricerSearchRequest(FlightAvailRQBean request) {
		return new CMasterPricerSearchHandler().handleMasterPricerSearchRequest(request);
	}
}
