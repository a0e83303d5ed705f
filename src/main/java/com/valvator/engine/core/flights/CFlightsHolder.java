/*
 * Carries the result of a flight search: the flights found, airline details keyed by string, and
 * lists of items grouped by exception type.
 */
package com.valvator.engine.core.flights;

import com.valvator.engine.core.exceptions.ExceptionTypes;
import com.valvator.engine.core.utils.Flight;
import com.valvator.engine.utils.memcache.FinalAirline;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the flights and airline info for a given search criteria.
 */
public class CFlightsHolder {
	private List<Flight> flights=null;
	private Map<String,FinalAirline> airLineInfo=null;
	/**
	 * Starts as an empty map so callers can add entries without a null check; the setter can
	 * replace it.
	 */
	public Map<ExceptionTypes, List> flightsExceptionMap = new HashMap<ExceptionTypes, List>();

	/**
	 * Stores the given map and list references as they are; the no-argument constructor leaves
	 * both null.
	 */
	public CFlightsHolder(Map<String,FinalAirline> bList,List<Flight> flights2) {
		super();
		this.airLineInfo = bList;
		this.flights=flights2;
	}
	
	public CFlightsHolder() {
		
	}

	public Map<String, FinalAirline> getAirLineInfo() {
		return airLineInfo;
	}

	public void setAirLineInfo(Map<String, FinalAirline> airLineInfo) {
		this.airLineInfo = airLineInfo;
	}

	public List<Flight> getFlights() {
		return flights;
	}

	public void setFlights(List<Flight> flights) {
		this.flights = flights;
	}
	
	public Map<ExceptionTypes, List> getFlightsExceptionMap() {
		return flightsExceptionMap;
	}

	public void setFlightsExceptionMap(Map<ExceptionTypes, List> flightsExceptionMap) {
		this.flightsExceptionMap = flightsExceptionMap;
	}
}
