/*
 * Exercises the shared ServiceLocator singleton against the database, the cache and the engine
 * schedule. A fare-basis row committed through Hibernate must show up in the locator's fare-basis
 * lookup only after a background reload, and that reload must leave this server's FbcLoader row in
 * the PROCESSED state. The engine registry must map airline codes and group names to engines and
 * reject codes it does not know. The engine it returns must answer availability, fare and booking
 * calls, with each booking lowering the seats later searches report. The memcache accessors must
 * return the expected client types.
 */
package com.valvator.engine.core.clients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.valvator.admin.HibernateUtil;
import com.valvator.engine.connector.memcache.IMemClient;
import com.valvator.engine.connector.memcache.JavaMemClient;
import com.valvator.engine.connector.memcache.MemClient;
import com.valvator.engine.connector.memcache.MemClientABExtend;
import com.valvator.engine.connector.memcache.MemClientFactory;
import com.valvator.engine.connector.memcache.SpyMemClient;
import com.valvator.engine.connector.service.flights.amadeus.CAmadeusEngine;
import com.valvator.engine.connector.service.flights.sabre.utils.FareQuotes;
import com.valvator.engine.core.IServiceEngine;
import com.valvator.engine.core.utils.Flight;
import com.valvator.engine.core.utils.FlightAvailRQBean;
import com.valvator.engine.core.utils.FlightAvailRSBean;
import com.valvator.engine.core.utils.FlightBookingRequestBean;
import com.valvator.engine.core.utils.WhatIsMyIP;
import com.valvator.web.pojo.Fbcrbddetails;

import java.util.Arrays;

import org.hibernate.Session;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The supplier engines and memcache clients that ServiceLocator hands out, and its fare-basis
 * reload gated by this server's FbcLoader row.
 */
public class ServiceLocatorTest {

	/** A Monday, when every flight of the stand-in schedule flies. */
	private static final String MONDAY = "2031-03-03";

	/**
	 * Runs once, before any test asks for the locator, so the interval is already set when
	 * reloading starts; the reload test polls for at most 100 × 1000 ms, about 100 s, so a much
	 * longer interval would make it time out.
	 */
	@BeforeClass
	public static void fareBasesReloadEveryMinute() {
		MMTKernal.getKernal().setProperty("fbc.loading.interval", "1");
	}

	@Test
	public void reloadsTheFareBasesOnceAndMarksThisServerProcessed() throws Exception {
		ServiceLocator locator = ServiceLocator.getInstance();
		Fbcrbddetails fare = new Fbcrbddetails();
		// The lookup key asserted below is built as "fbc_" + fare basis + "_" + airline, which
		// gives fbc_YRELOAD_AI for this row.
		fare.setFbcFbcdtlsid(9600001);
		fare.setFbcAirlinecd("AI");
		fare.setFbcFraptid("AL");
		fare.setFbcToaptid("AL");
		fare.setFbcFbcd("YRELOAD");
		fare.setFbcRbd("Y");
		fare.setFbcFbcrbdstat("A");
		// The row is saved and committed in its own session so that the reload, which reads the
		// database separately, can see it.
		Session session = HibernateUtil.getSessionFactory().openSession();
		session.beginTransaction();
		session.save(fare);
		session.getTransaction().commit();
		// Checking for null first proves that the value arrives through the reload and not through
		// the save.
		assertNull(locator.getFbcData("fbc_YRELOAD_AI"));
		// Polls at most 100 times, one second apart, and stops as soon as the lookup returns a
		// row.
		for (int i = 0; i < 100 && locator.getFbcData("fbc_YRELOAD_AI") == null; i++) {
			Thread.sleep(1000);
		}
		// If polling ran out, getFbcData is still null here and this call throws, which fails the
		// test.
		assertEquals("Y", locator.getFbcData("fbc_YRELOAD_AI").getFbcRbd());
		session.close();
		FbcLoader loader = null;
		// Polls up to 20 × 500 ms, about 10 s, for the FbcLoader row keyed by this host's IP
		// address; a new session on each try keeps an earlier read from being served out of a
		// session cache.
		for (int i = 0; i < 20 && loader == null; i++) {
			Thread.sleep(500);
			session = HibernateUtil.getSessionFactory().openSession();
			loader = (FbcLoader) session.get(FbcLoader.class, WhatIsMyIP.IP_ADDRESS);
			session.close();
		}
		assertEquals(FbcServerStates.PROCESSED, loader.getState());
	}

	@Test
	public void registersTheEnginesOfTheGroupsAndAirlines() throws Exception {
		ServiceLocator locator = ServiceLocator.getInstance();
		// Both airline codes and the group name resolve to the same engine type, and
		// getEngineClassName maps an airline code back to its group name.
		assertTrue(locator.getEngine("AI") instanceof CAmadeusEngine);
		assertTrue(locator.getEngine("Amadeus") instanceof CAmadeusEngine);
		assertTrue(locator.getEngine("SG") instanceof CAmadeusEngine);
		assertEquals("Amadeus", ServiceLocator.getEngineClassName("AI"));
		// An unknown code must throw RegistryException, and the message must name that code.
		try {
			locator.getEngine("ZZ");
			fail("an unknown airline has no engine");
		} catch (RegistryException expected) {
			assertTrue(expected.getMessage().contains("ZZ"));
		}
	}

	@Test
	public void theEngineAnswersAvailabilityFaresAndBookingsFromItsSchedule() throws Exception {
		ServiceLocator locator = ServiceLocator.getInstance();
		// The search starts at midnight on MONDAY, and the one flight found leaves at 06:00 on the
		// same day.
		FlightAvailRQBean request = new FlightAvailRQBean(MONDAY + "T00:00:00", "BOM", "2", "0", "0", "0", "DEL", null, "O");

		// getEngine with a group, an operation name, an airline list and a request returns a task;
		// call() is invoked directly, so the task runs in the test thread and its result is cast
		// to the type that operation yields.
		FlightAvailRSBean availability = (FlightAvailRSBean) locator.getEngine("Amadeus", "AVAIL", Arrays.asList("AI"), request).call();
		assertEquals(1, availability.getFlight().length);
		Flight flight = availability.getFlight()[0];
		assertEquals("AI101", flight.getCarrierCode() + flight.getFlightNumber());
		assertEquals(MONDAY + "T06:00:00", flight.getDeparture());
		assertEquals(2, flight.getQuotesList().size());
		assertEquals("4500", flight.getQuotesList().get(0).getBaseFareAmount());

		// The FARE operation for 9W yields an array of FareQuotes, with base fare and airline
		// taxes asserted separately.
		FareQuotes[] fares = (FareQuotes[]) locator.getEngine("Amadeus", "FARE", Arrays.asList("9W"), request).call();
		assertEquals(1, fares.length);
		assertEquals("4200", fares[0].getBaseFare().getAmount());
		assertEquals("600", fares[0].getAirlineTaxes().getAmount());

		IServiceEngine engine = locator.getEngine("AI");
		FlightBookingRequestBean booking = new FlightBookingRequestBean();
		booking.setCarrierCode("AI");
		booking.setOnwardTravelFlightNumber("101");
		booking.setOnwardTravelDepartureDateTime(MONDAY + "T06:00:00");
		booking.setOnwardTravelResBookingDesigCode("M");
		// Three adults on AI101 in class M; only the length of the returned locator (6) is
		// checked, not its content.
		booking.setNumberofAdults("3");
		assertEquals(6, engine.doBooking(booking).length());
		// After the three-seat booking, a search for one adult finds the second quote's
		// availability down to "1".
		request.setNoOfAdults("1");
		assertEquals("1", ((FlightAvailRSBean) locator.getEngine("AI", request).call()).getFlight()[0].getQuotesList().get(1).getAvailability());
		// With one seat left, a second three-adult booking returns null instead of throwing.
		assertNull("too few seats left", engine.doBooking(booking));
		booking.setOnwardTravelFlightNumber("999");
		// A flight number missing from the schedule also gives null, this time from the one-way
		// booking path.
		assertNull("unknown flight", engine.doBookingOneWay(booking));
	}

	@Test
	public void handsOutTheMemcacheClients() throws Exception {
		ServiceLocator locator = ServiceLocator.getInstance();
		IMemClient client = locator.getMemClient();
		assertTrue(client instanceof MemClient);
		IMemClient dynamic = locator.getMemClient("mmt.cache.dynamic");
		// A nanoTime suffix keeps the key apart from values that earlier runs left in the same
		// cache.
		String key = "test_locator_" + System.nanoTime();
		assertTrue(dynamic.setData(key, "value"));
		assertEquals("value", dynamic.getData(key));
		assertTrue(locator.getMemClientAB() instanceof MemClientABExtend);
		// Only checks that main returns without throwing.
		MemClient.main(new String[0]);
		// The factory picks the implementation by name; the second argument is null in both calls.
		assertTrue(MemClientFactory.getInstance("JavaMem", null) instanceof JavaMemClient);
		assertTrue(MemClientFactory.getInstance("SpyMem", null) instanceof SpyMemClient);
	}
}
