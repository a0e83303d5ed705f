package com.valvator.engine.core.flights.message;

import com.valvator.engine.core.flights.CFinalAvail;
import com.valvator.engine.core.flights.CFinalFlight;
import com.valvator.engine.core.utils.Flight;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * Publishes one fare/availability update that the search wrote to the dynamic cache. The project
 * has no message queue, so the update is published to the log: one INFO line saying what kind of
 * update it is and how many flights it holds, and at DEBUG one line per flight (carrier, flight
 * number, route, departure and the number of fares). CFlightSearchManager starts one thread per
 * update with its own copy of the flights, so nothing here touches the cached objects.
 */
public class FltFareMsgThread implements Runnable {

	private static final Logger LOG = Logger.getLogger(FltFareMsgThread.class);

	private final List flights;
	private final boolean isMPFlight;
	private final boolean isRTFare;

	/**
	 * @param flights the flights of the update: Flight objects for a master pricer update,
	 *            CFinalFlight objects otherwise
	 * @param isMPFlight true for master pricer flights
	 * @param isRTFare true for a round-trip fare update of low-cost carriers
	 */
	public FltFareMsgThread(List flights, boolean isMPFlight, boolean isRTFare) {
		this.flights = flights;
		this.isMPFlight = isMPFlight;
		this.isRTFare = isRTFare;
	}

	public void run() {
		try {
			int count = flights == null ? 0 : flights.size();
			LOG.info("FARE/AVAIL UPDATE " + updateType() + ": " + count + " flight(s)");
			if (count > 0 && LOG.isDebugEnabled()) {
				for (Object flight : flights) {
					LOG.debug("FARE/AVAIL UPDATE " + updateType() + ": " + describe(flight));
				}
			}
		} catch (RuntimeException e) {
			LOG.error("Could not publish the fare/avail update", e);
		}
	}

	/**
	 * "MP" for master pricer flights, "RT" for round-trip fares, "AVAIL" for availability.
	 */
	private String updateType() {
		if (isMPFlight) {
			return "MP";
		}
		return isRTFare ? "RT" : "AVAIL";
	}

	private String describe(Object item) {
		if (item instanceof Flight) {
			Flight flight = (Flight) item;
			int fares = flight.getQuotesList() == null ? 0 : flight.getQuotesList().size();
			return flight.getCarrierCode() + flight.getFlightNumber() + " " + flight.getOrigin() + "-"
					+ flight.getDestination() + " " + flight.getDeparture() + " fares=" + fares;
		}
		if (item instanceof CFinalFlight) {
			CFinalFlight flight = (CFinalFlight) item;
			List<CFinalAvail> avails = flight.getFltcacheAvails();
			String departure = avails != null && !avails.isEmpty() && avails.get(0) != null ? avails.get(0).getFcaDeptdt() : null;
			String text = flight.getFchAirlinecd() + flight.getFchFltno() + " " + flight.getFchFromcity() + "-"
					+ flight.getFchTocity() + " " + departure + " fares=" + (avails == null ? 0 : avails.size());
			if (isRTFare) {
				text += " returnFares=" + (flight.getFltRTcacheAvails() == null ? 0 : flight.getFltRTcacheAvails().size());
			}
			return text;
		}
		return String.valueOf(item);
	}
}
