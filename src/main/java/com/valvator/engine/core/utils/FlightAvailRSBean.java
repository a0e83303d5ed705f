package com.valvator.engine.core.utils;

import com.valvator.engine.core.model.search.blocker.ErrorTypes;

/**
 * A supplier's availability answer: the flights found, or why there are none.
 */
public class FlightAvailRSBean {

	private Flight[] flight;
	private ErrorTypes error;

	public Flight[] getFlight() {
		return flight;
	}

	public void setFlight(Flight[] flight) {
		this.flight = flight;
	}

	/**
	 * @return null when the supplier answered
	 */
	public ErrorTypes getError() {
		return error;
	}

	public void setError(ErrorTypes error) {
		this.error = error;
	}
}
