package com.valvator.engine.core.exceptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Records per-airline search failures. populateException files the airline under its failure
 * kind in a request's flights exception map, so the caller can tell which airlines are missing
 * from a result and why. populateExceptionToDB writes one failure record of the search to the
 * failure log.
 */
public final class ExceptionPopulator
{
	private static final Logger LOG = Logger.getLogger(ExceptionPopulator.class);

	private ExceptionPopulator() {
	}

	/**
	 * Adds the airline to the list kept under type in exceptionMap, creating that list on first
	 * use. An airline is listed once per type however often it fails. The map is the live map of
	 * the request (e.g. FlightAvailRQBean.getFlightsExceptionMap()); it is locked while changed,
	 * so engines on other threads may report into the same map. A null map is ignored.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void populateException(ExceptionTypes type, Map<ExceptionTypes, List> exceptionMap,
			String airline) {
		if (exceptionMap == null) {
			LOG.warn("No exception map to record " + type + " for airline " + airline);
			return;
		}
		synchronized (exceptionMap) {
			List airlines = exceptionMap.get(type);
			if (airlines == null) {
				airlines = new ArrayList();
				exceptionMap.put(type, airlines);
			}
			if (!airlines.contains(airline)) {
				airlines.add(airline);
			}
		}
		LOG.debug("Recorded " + type + " for airline " + airline);
	}

	/**
	 * Writes one failure record of a search: the search (route, trip type, dates, passenger
	 * counts), what was being done and the message. There is no failure table in the engine's
	 * schema, so the record goes to this class's log category at ERROR level, as one line of
	 * "|"-separated fields; a database appender attached to that category stores it. Dates are
	 * written as yyyy-MM-dd, a null value as "-".
	 */
	public static void populateExceptionToDB(String origin, String destination, String tripType,
			Date departureDate, Date returnDate, String adults, String children, String infants,
			String action, String message) {
		StringBuilder record = new StringBuilder("SEARCH_FAILURE");
		append(record, origin);
		append(record, destination);
		append(record, tripType);
		append(record, format(departureDate));
		append(record, format(returnDate));
		append(record, adults);
		append(record, children);
		append(record, infants);
		append(record, action);
		append(record, message);
		LOG.error(record.toString());
	}

	private static void append(StringBuilder record, String value) {
		record.append('|').append(value == null ? "-" : value);
	}

	/**
	 * A new formatter per call, because SimpleDateFormat is not thread-safe.
	 */
	private static String format(Date date) {
		return (date == null) ? null : new SimpleDateFormat("yyyy-MM-dd").format(date);
	}
}
