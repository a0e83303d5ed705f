/*
 * Holds the flight combinations a recheck returns, in a serializable form that can be sent back to
 * a caller.
 */
package com.valvator.engine.core.recheck;

import com.valvator.engine.core.utils.FlightCombination;

import java.io.Serializable;
import java.util.List;

/**
 * The flight combinations of a recheck, priced afresh.
 */
public class RecheckResult implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<FlightCombination> results;

	/**
	 * Stores the given list as it is; a null list stays null.
	 */
	public RecheckResult(List<FlightCombination> results) {
		this.results = results;
	}

	public List<FlightCombination> getResults() {
		return results;
	}
}
