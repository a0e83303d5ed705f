/*
 * Sets a flight's last-seat flag when the given threshold number is greater than the seat
 * availability of its first quote. It also records that availability on the flight, whether or not
 * the flag is set.
 */
package com.valvator.engine.core.utils;

import org.apache.log4j.Logger;

public class FlightSearchAvailabilityUtil {

	private static final Logger LOG = Logger.getLogger(FlightSearchAvailabilityUtil.class);

	public static void setSeatAvailBasedOnMagicNo(Flight flightRes, int magicNO) {
		LOG.info("SETTING LAST SEAT AVAIL FLAG ");
		int availability = 0;
		// With a null or empty quote list, availability stays 0, so any positive magicNO sets the
		// flag. A non-numeric availability string makes parseInt throw NumberFormatException out
		// of this method.
		if(flightRes.getQuotesList()!=null && flightRes.getQuotesList().size()!=0){
			availability = Integer.parseInt(flightRes.getQuotesList().get(0).getAvailability());
		}
		LOG.info("FLIGHT NO : " + flightRes.getFlightNumber() + " CARRIER CODE : "
				+ flightRes.getCarrierCode() + "MAGIC NO : " + magicNO + " AVAILABILITY : " + availability
				 + "RBD IS : " + ((flightRes.getQuotesList()!=null && flightRes.getQuotesList().size()!=0) ? flightRes.getQuotesList().get(0).getRbd() : null));
		// Example: magicNO 5 with availability 3 sets the flag, while availability 5 or more
		// leaves it as it was; this method never sets the flag to false.
		if (magicNO > availability) {
			flightRes.setLastSeatAvail(true);
		}
		flightRes.setLastSeatAvailabilityNo(availability);
	}
}
