/*
 * Stores a FlightRating in memcached through the ServiceLocator client, then asks
 * CFlightSearchManager for the ratings of a two-segment combination. The rating read back must
 * equal the stored one and sit in the map under the same cache key. combinationElement must mark
 * only the rated segment's Flight element with rated="true". The cache entry is removed in finally
 * whether or not the assertions pass.
 */
package com.valvator.flightstat.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.valvator.engine.connector.memcache.IMemClient;
import com.valvator.engine.core.clients.MMTKernal;
import com.valvator.engine.core.clients.ServiceLocator;
import com.valvator.engine.core.flights.CFlightSearchManager;
import com.valvator.engine.core.model.search.CFlightSearchComponent;
import com.valvator.engine.core.utils.Flight;
import com.valvator.engine.core.utils.FlightCombination;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.jdom.Element;
import org.junit.Test;

/**
 * A flight's rating as the search reads it from memcached (127.0.0.1:11211) under
 * "rating_<carrier>_<origin>_<destination>_<number>" with flight stats on, and marks the rated
 * flight in its response.
 */
public class FlightRatingTest {

	@Test
	public void theSearchReadsTheCachedRatingOfAFlightAndMarksItRated() throws Exception {
		// read once, when the search manager loads: set before its first use in this JVM
		MMTKernal.getKernal().setProperty("is_flight_stats_on", "true");
		IMemClient cache = ServiceLocator.getInstance().getMemClient();
		// nanoTime modulo 100000 yields 0 to 99999, so the key usually differs between runs. For
		// example, a value ending in 12345 gives "rating_AI_DEL_BOM_12345".
		String number = String.valueOf(System.nanoTime() % 100000);
		String key = "rating_AI_DEL_BOM_" + number;
		// The on-time percentage (92.5) comes first and the total stats figure (80.0) last, as the
		// two getter checks below confirm.
		FlightRating stored = new FlightRating("AI", "DEL", "BOM", number, 92.5, 7.0, 4.0, 3.5, 4.0, 4.5, 4.0, 3.0, 2.0, 4.0, 4.0, 80.0);
		cache.setData(key, stored);
		try {
			FlightCombination combination = new FlightCombination();
			combination.addFlightSegment(flight("AI", "DEL", "BOM", number));
			// The second segment has a "U"-prefixed number on BOM-GOI, so no rating exists under
			// its key and it must stay unmarked.
			combination.addFlightSegment(flight("AI", "BOM", "GOI", "U" + number));
			List<FlightCombination> combinations = Collections.singletonList(combination);
			// Created after the property is set, so the search manager sees flight stats switched
			// on.
			CFlightSearchManager searchManager = new CFlightSearchManager();

			Map<String, FlightRating> ratings = searchManager.getFlightRatings(combinations);

			FlightRating read = ratings.get(key);
			assertEquals(stored, read);
			assertEquals(Double.valueOf(92.5), read.getOnTimePercentage());
			assertEquals(Double.valueOf(80.0), read.getTotalStatsPer());
			// the same flight whatever its scores
			assertEquals(read, searchManager.getDummyRatingBean(combination.getFlightSegmentList().get(0)));
			// The Flight children follow segment order, so index 0 is the rated DEL-BOM flight and
			// index 1 the unrated one.
			List<?> flights = CFlightSearchComponent.combinationElement(combination, ratings).getChildren("Flight");
			assertEquals("true", ((Element) flights.get(0)).getAttributeValue("rated"));
			assertNull(((Element) flights.get(1)).getAttributeValue("rated"));
		} finally {
			// Deleting in finally keeps the entry from outliving the test, even when an assertion
			// fails.
			cache.deleteData(key);
		}
	}

	private static Flight flight(String carrier, String origin, String destination, String number) {
		Flight flight = new Flight();
		flight.setCarrierCode(carrier);
		flight.setOrigin(origin);
		flight.setDestination(destination);
		flight.setFlightNumber(number);
		return flight;
	}
}
