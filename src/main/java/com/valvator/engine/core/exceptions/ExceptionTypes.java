package com.valvator.engine.core.exceptions;

/**
 * Kinds of per-airline failure collected in a request's flights exception map
 * (RequestWrapper, FlightAvailRQBean, CFlightsHolder) during a search.
 */
public enum ExceptionTypes
{
	/**
	 * No service engine is registered for the airline.
	 */
	SERVICE_ENGINE_NOT_FOUND,
	/**
	 * The airline's engine gave no response before the search pool was shut down.
	 */
	NO_SERVICE_RESPONSE
}
