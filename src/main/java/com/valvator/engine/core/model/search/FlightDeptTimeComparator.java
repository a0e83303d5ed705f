package com.valvator.engine.core.model.search;

import com.valvator.engine.core.utils.Flight;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

/**
 * Orders flights by departure time, earliest first. Departures are read as
 * yyyy-MM-dd'T'HH:mm:ss; a missing or unreadable departure counts as time 0, as in
 * CFlightOperations, and so comes first.
 */
public class FlightDeptTimeComparator implements Comparator<Flight> {

	public int compare(Flight first, Flight second) {
		long firstTime = departureTime(first);
		long secondTime = departureTime(second);
		return firstTime < secondTime ? -1 : (firstTime == secondTime ? 0 : 1);
	}

	private static long departureTime(Flight flight) {
		if (flight == null || flight.getDeparture() == null) {
			return 0;
		}
		try {
			return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(flight.getDeparture()).getTime();
		} catch (ParseException e) {
			return 0;
		}
	}
}
