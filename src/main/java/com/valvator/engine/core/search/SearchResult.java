package com.valvator.engine.core.search;

import com.valvator.engine.core.utils.FlightCombination;

import java.io.Serializable;
import java.util.List;

/**
 * The flight combinations a search found, in the order they are shown.
 */
public class SearchResult implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<FlightCombination> results;

	public SearchResult(List<FlightCombination> results) {
		this.results = results;
	}

	public List<FlightCombination> getResults() {
		return results;
	}

	public int getSize() {
		return results.size();
	}
}
