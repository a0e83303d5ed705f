/*
 * Seeds memcached with a route, its fare bases and one flight carrying three availabilities, then
 * asks MemGetFlights for the route with a request map and checks which availabilities survive. The
 * keys are built in the formats the reader looks up, and the finally block deletes them whatever
 * the outcome.
 */
package com.valvator.engine.connector.memcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.valvator.engine.core.clients.ServiceLocator;
import com.valvator.engine.utils.memcache.FinalAirlineDtls;
import com.valvator.engine.utils.memcache.FinalAvail;
import com.valvator.engine.utils.memcache.FinalFbcRbd;
import com.valvator.engine.utils.memcache.FinalFlight;
import com.valvator.engine.utils.memcache.FinalResponse;
import com.valvator.engine.utils.memcache.FinalRoute;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

/**
 * The flights of a route read from memcached (127.0.0.1:11211): the route's airlines under
 * "rt_", their fare bases under "fbc_" and their flights of the day under "flt_"; only the
 * availabilities on an adult fare basis are given.
 */
public class MemGetFlightsTest {

	@Test
	public void givesTheCachedAvailabilitiesOnTheAdultFareBasesOfTheRoute() throws Exception {
		IMemClient cache = ServiceLocator.getInstance().getMemClient();
		// City codes built from nanoTime keep these keys apart from real routes and from earlier
		// runs.
		String origin = "O" + System.nanoTime();
		String destination = "D" + System.nanoTime();
		String date = "2024-05-01";
		// the route as DbgetFlight.storeRoutes writes it: its airlines' details
		FinalAirlineDtls airline = new FinalAirlineDtls();
		airline.setAirlineCd("AI");
		FinalRoute route = new FinalRoute();
		route.getAirLines().add(airline);
		FinalFlight flight = new FinalFlight();
		// Y1 has an adult fare basis, C1 a non-adult one and Z9 none at all, giving one case each.
		flight.setFltcacheAvails(list(avail("Y1", "Y"), avail("C1", "C"), avail("Z9", "Z")));
		flight.setFltcacheDiscs(new ArrayList());
		List<String> keys = Arrays.asList("rt_" + origin + "_" + destination, "fbc_" + origin + "_" + destination + "_AI",
				"flt_AI_" + origin + "_" + destination + "_" + date);
		cache.setData(keys.get(0), list(route));
		// Pax type A for Y1 and C for C1; Z9 is missing from this list.
		cache.setData(keys.get(1), list(fareBasis("Y1", "A"), fareBasis("C1", "C")));
		cache.setData(keys.get(2), list(flight));
		try {
			HashMap<String, String> request = new HashMap<String, String>();
			request.put("ORIGIN", origin);
			request.put("DESTINATION", destination);
			request.put("DEPARTUREDATE", date);
			request.put("ADULTS", "1");
			request.put("CHILDS", "0");

			FinalResponse response = new MemGetFlights().getFlights(request);

			// Only Y1 passes, because C1's fare basis is not adult and Z9 has no fare basis entry.
			assertEquals(1, response.getFlights().size());
			FinalAvail found = (FinalAvail) response.getFlights().get(0);
			assertEquals("Y1", found.getFcaFbc());
			assertEquals("Y", found.getFcaRbd());
			// A non-numeric adult count makes getFlights return null instead of throwing.
			request.put("ADULTS", "one");
			assertNull(new MemGetFlights().getFlights(request));
		} finally {
			for (String key : keys) {
				cache.deleteData(key);
			}
		}
	}

	/**
	 * Copies into a mutable ArrayList, since Arrays.asList alone gives a fixed-size view.
	 */
	private static ArrayList list(Object... items) {
		return new ArrayList(Arrays.asList(items));
	}

	private static FinalAvail avail(String fareBasis, String rbd) {
		FinalAvail avail = new FinalAvail();
		avail.setFcaFbc(fareBasis);
		avail.setFcaRbd(rbd);
		return avail;
	}

	private static FinalFbcRbd fareBasis(String code, String paxType) {
		FinalFbcRbd fareBasis = new FinalFbcRbd();
		fareBasis.setFbcFbcd(code);
		fareBasis.setFbcPtc(paxType);
		return fareBasis;
	}
}
