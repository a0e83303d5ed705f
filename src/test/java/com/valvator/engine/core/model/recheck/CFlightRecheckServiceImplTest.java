package com.valvator.engine.core.model.recheck;

import static com.valvator.engine.core.model.search.CFlightSearchServiceImplTest.airline;
import static com.valvator.engine.core.model.search.CFlightSearchServiceImplTest.airlineRoute;
import static com.valvator.engine.core.model.search.CFlightSearchServiceImplTest.airport;
import static com.valvator.engine.core.model.search.CFlightSearchServiceImplTest.city;
import static com.valvator.engine.core.model.search.CFlightSearchServiceImplTest.fareBasis;
import static com.valvator.engine.core.model.search.CFlightSearchServiceImplTest.route;
import static com.valvator.engine.core.model.search.CFlightSearchServiceImplTest.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valvator.engine.connector.service.flights.amadeus.CAmadeusEngine;
import com.valvator.engine.core.clients.MMTKernal;
import com.valvator.engine.core.exceptions.ExceptionTypes;
import com.valvator.engine.core.model.book.BookingTypes;
import com.valvator.engine.core.model.book.retry.RetryRecheckRequestFactory;
import com.valvator.engine.core.recheck.FlightRecheckService;
import com.valvator.engine.core.recheck.RecheckRequest;
import com.valvator.engine.core.recheck.RecheckRequestWrapper;
import com.valvator.engine.core.recheck.RecheckResponse;
import com.valvator.engine.core.search.FlightSearchService;
import com.valvator.engine.core.search.SearchCriteria;
import com.valvator.engine.core.search.SearchRequest;
import com.valvator.engine.core.utils.CFlightServiceFactory;
import com.valvator.engine.core.utils.Flight;
import com.valvator.engine.core.utils.FlightAvailRQBean;
import com.valvator.engine.core.utils.FlightCombination;
import com.valvator.engine.core.utils.FlightInformation;
import com.valvator.engine.core.utils.Quote;
import com.valvator.engine.core.utils.RecheckBean;
import com.valvator.web.pojo.Route;

import java.io.File;
import java.io.FileWriter;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The recheck as its callers use it: through the recheckserviceimpl bean with flights a search
 * returned, and through the recheckComponent bean with the request a booking builds, with
 * memcached, routes, airlines and fare bases in the database and the stand-in supplier flying the
 * schedule written by each test. R1 is a GDS airline (fares from the supplier's fare display), R3
 * a low-cost carrier (fares with its flights) whose supplier requests are recorded.
 */
public class CFlightRecheckServiceImplTest {

	/**
	 * Columns: airline, flight, from, to, days, departure, arrival, class, fare basis, seats,
	 * fare, tax. The first %s is RMOW's fare; the second is either empty or #, which puts # in
	 * front of the flight 113 line so the supplier no longer has that flight.
	 */
	private static final String R1_SCHEDULE = "R1,111,RAA,RBB,1234567,07:00,09:00,Y,RYOW,9,5000,700\n"
			+ "R1,111,RAA,RBB,1234567,07:00,09:00,M,RMOW,4,%s,700\n"
			+ "%sR1,113,RAA,RBB,1234567,18:00,20:00,Y,RYOW,9,5000,700\n";
	/**
	 * R3 flight 331 has two fares: flexible RFLX at 3500 and cheaper RCPN at 2500. The coupon test
	 * expects the cheaper one and the retry test the one booked.
	 */
	private static final String R3_SCHEDULE = "R3,331,RAA,RBB,1234567,12:00,14:00,Y,RFLX,9,3500,450\n"
			+ "R3,331,RAA,RBB,1234567,12:00,14:00,X,RCPN,9,2500,450\n";

	/**
	 * One temporary file, rewritten in place by writeSchedule; the supplier finds it through the
	 * supplier.schedule.file property.
	 */
	private static File schedule;
	/** Mondays far ahead (and apart per run and test) that no earlier search has cached. */
	private static List<String> mondays = new ArrayList<String>();

	@BeforeClass
	public static void startEngine() throws Exception {
		schedule = File.createTempFile("recheck-schedule", ".csv");
		schedule.deleteOnExit();
		// Written before the kernel points at it, so the file is never empty when the engine first
		// reads it.
		writeSchedule("4200", true);
		MMTKernal kernal = MMTKernal.getKernal();
		kernal.setProperty("supplier.schedule.file", schedule.getAbsolutePath());
		// Putting R1 in the Amadeus group and mapping R1 to Amadeus sends it down the GDS path; R3
		// is low-cost and, through R3.engine.class, served by RecordingEngine.
		kernal.setProperty("Amadeus.group", "AI,9W,R1");
		kernal.setProperty("R1", "Amadeus");
		kernal.setProperty("LCC.group", "SG,R3");
		kernal.setProperty("R3.engine.class", RecordingEngine.class.getName());

		Calendar day = Calendar.getInstance();
		// Moves 60 to 2059 weeks ahead (nextInt(2000) gives 0 to 1999), then on to the next
		// Monday, so each run most likely lands on dates no earlier run has cached.
		day.add(Calendar.DAY_OF_MONTH, 7 * (60 + new Random().nextInt(2000)));
		while (day.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
			day.add(Calendar.DAY_OF_MONTH, 1);
		}
		// Four Mondays a week apart; indexes 0, 1 and 3 belong to one test each, and the two
		// booking tests share index 2.
		for (int i = 0; i < 4; i++) {
			mondays.add(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
			day.add(Calendar.DAY_OF_MONTH, 7);
		}

		// R3 gets a fuel surcharge of 450 and R1 none; only R1 gets fare basis rows, RYOW for
		// class Y and RMOW for class M.
		save(city("RAA"), city("RBB"), airport("RAA"), airport("RBB"), airline("R1", "N", null), airline("R3", "Y", "450"),
				fareBasis(9800001, "R1", "RYOW", "Y"), fareBasis(9800002, "R1", "RMOW", "M"));
		Route route = route("RAA", "RBB");
		// The route is saved in its own call first, because airlineRoute reads the id it is given
		// on save.
		save(route);
		save(airlineRoute(route, "R1"), airlineRoute(route, "R3"));

		// Looking the bean up starts the engine context before any test runs.
		assertNotNull(CFlightServiceFactory.getBean("recheckserviceimpl"));
	}

	@Test
	public void aRecheckOfASearchedFlightGivesItWithTheFareTheSupplierAsksNow() throws Exception {
		String monday = mondays.get(0);
		// Each search-based test rewrites the schedule first, since an earlier test may have
		// changed RMOW's fare or removed flight 113.
		writeSchedule("4200", true);
		// At 4200 the class M fare RMOW undercuts class Y at 5000, so the search quotes 4200.
		Flight searched = searchedFlight(monday, "111");
		assertEquals("R1111 4200.0+700.0", describe(searched));

		// Raising RMOW to 4650 between search and recheck makes the recheck's answer differ from
		// the searched fare, which shows the recheck asks the supplier again.
		writeSchedule("4650", true);
		RecheckResponse response = service().recheck(request(searched), "hit-1");

		List<FlightCombination> combinations = combinations(response);
		assertEquals(1, combinations.size());
		Flight rechecked = combinations.get(0).getFlightSegmentList().get(0);
		assertEquals("R1111 4650.0+700.0", describe(rechecked));
		// Still RMOW, because at 4650 class M is still cheaper than class Y at 5000.
		assertEquals("RMOW", rechecked.getQuotesList().get(0).getFbc());
		assertEquals(searched.getDeparture(), rechecked.getDeparture());
		assertEquals("RAA", rechecked.getOrigin());
		assertEquals("RBB", rechecked.getDestination());
		assertTrue(response.getRecheckRequest().getFlightsExceptionMap().isEmpty());
	}

	@Test
	public void aRecheckOfAFlightTheSupplierNoLongerHasGivesNoCombinationAndRecordsIt() throws Exception {
		String monday = mondays.get(1);
		writeSchedule("4200", true);
		Flight searched = searchedFlight(monday, "113");

		// Dropping flight 113 after the search leaves the recheck holding a flight the supplier no
		// longer flies.
		writeSchedule("4200", false);
		RecheckResponse response = service().recheck(request(searched), "hit-2");

		assertTrue(response.getResults().isEmpty());
		// The miss is recorded under NO_SERVICE_RESPONSE by airline code, not by flight number.
		assertEquals(Collections.singletonList("R1"),
				response.getRecheckRequest().getFlightsExceptionMap().get(ExceptionTypes.NO_SERVICE_RESPONSE));
	}

	@Test
	public void aCouponSaleRecheckMarksTheSupplierRequestAndTakesTheCheapestFare() throws Exception {
		// The COUPON retry booker turns the booked R3 flight into the recheck request a booking
		// would send.
		RecheckRequestWrapper wrapper = RetryRecheckRequestFactory.getRetryBooker(BookingTypes.COUPON)
				.getRecheckRequestWrapper(Collections.singletonList(bookedR3Flight(mondays.get(2))));
		CFlightRecheckComponent component = (CFlightRecheckComponent) CFlightServiceFactory.getBean("recheckComponent");
		// The component is a shared bean, so each test sets both its type and its coupon flag
		// instead of relying on what an earlier test left.
		component.setComponentType("CouponRecheck");
		component.setCouponSale(true);
		// Cleared so the assertions can only pass on a request sent by this recheck.
		RecordingEngine.lastRequest = null;

		List<FlightCombination> combinations = component.recheck(wrapper);

		FlightAvailRQBean sent = RecordingEngine.lastRequest;
		assertTrue(sent.isCouponSale());
		assertEquals("R3", sent.getAirlineCode());
		assertEquals("331", sent.getFlightNumber());
		Quote quote = combinations.get(0).getFlightSegmentList().get(0).getQuotesList().get(0);
		assertEquals("RCPN", quote.getFbc());
		// The discount fare is text, 2500 from the schedule shown as 2500.0.
		assertEquals("2500.0", quote.getDiscountFare());
	}

	@Test
	public void aRetryRecheckKeepsTheFareBasisTheFlightWasBookedAt() throws Exception {
		// The NONLCC booker, instead of COUPON, for the same R3 flight booked at RFLX.
		RecheckRequestWrapper wrapper = RetryRecheckRequestFactory.getRetryBooker(BookingTypes.NONLCC)
				.getRecheckRequestWrapper(Collections.singletonList(bookedR3Flight(mondays.get(2))));
		CFlightRecheckComponent component = (CFlightRecheckComponent) CFlightServiceFactory.getBean("recheckComponent");
		component.setComponentType("RetryRecheck");
		component.setCouponSale(false);
		RecordingEngine.lastRequest = null;

		List<FlightCombination> combinations = component.recheck(wrapper);

		assertFalse(RecordingEngine.lastRequest.isCouponSale());
		// The request the supplier receives carries the retry flag and not the coupon flag.
		assertTrue(RecordingEngine.lastRequest.isRetry());
		Quote quote = combinations.get(0).getFlightSegmentList().get(0).getQuotesList().get(0);
		// RFLX at 3500 is kept although RCPN at 2500 is cheaper, because a retry holds the booked
		// fare basis.
		assertEquals("RFLX", quote.getFbc());
		assertEquals("3500.0", quote.getDiscountFare());
	}

	@Test
	public void theStringRecheckReturnsTheXmlOfTheSameResult() throws Exception {
		String monday = mondays.get(3);
		writeSchedule("4200", true);
		RecheckRequest request = request(searchedFlight(monday, "111"));
		// The typed recheck runs first under hit-3 and gives the expected flight; the string form
		// then rechecks the same bean under hit-4.
		RecheckResponse typed = service().recheck(request, "hit-3");

		// This overload takes the RecheckBean and returns XML; its third argument is null here.
		String xml = service().recheck(request.getRecheckBean(), "hit-4", null);

		Element root = new SAXBuilder().build(new StringReader(xml)).getRootElement();
		assertEquals("hit-4", root.getAttributeValue("hitIdentifier"));
		List<String> fromXml = new ArrayList<String>();
		for (Object combination : root.getChild("FlightCombinations").getChildren("FlightCombination")) {
			Element flight = ((Element) combination).getChild("Flight");
			Element quote = flight.getChild("Quote");
			// Built in the same shape as describe, with the taxes attribute standing where
			// describe uses the quote's fuel surcharge.
			fromXml.add(flight.getAttributeValue("carrierCode") + flight.getAttributeValue("flightNumber") + " "
					+ quote.getAttributeValue("discountFare") + "+" + quote.getAttributeValue("taxes"));
		}
		assertEquals(Collections.singletonList(describe(combinations(typed).get(0).getFlightSegmentList().get(0))), fromXml);
		// No Error element means the string path reported no error.
		assertNull(root.getChild("Error"));
	}

	/**
	 * Stand-in for a low-cost carrier's supplier engine that remembers the last availability
	 * request it was given and answers it as the stand-in supplier does.
	 */
	public static class RecordingEngine extends CAmadeusEngine {
		/**
		 * Static and volatile so the test thread sees the last request recorded, whichever
		 * instance and thread the engine ran on.
		 */
		static volatile FlightAvailRQBean lastRequest;

		@Override
		public void setRequest(Object request) {
			// Recorded before super handles the request, so it is captured even if the supplier
			// call later fails.
			lastRequest = (FlightAvailRQBean) request;
			super.setRequest(request);
		}
	}

	private static FlightRecheckService service() {
		return (FlightRecheckService) CFlightServiceFactory.getBean("recheckserviceimpl");
	}

	/** The flight of R1 with the number among the one-way search's results for one adult. */
	private static Flight searchedFlight(String monday, String flightNumber) throws Exception {
		SearchCriteria criteria = new SearchCriteria();
		criteria.setTripType("O");
		criteria.setOrigin("RAA");
		criteria.setDestination("RBB");
		criteria.setDepartureDate(monday);
		criteria.setNoOfAdults("1");
		criteria.setNoOfChildren("0");
		criteria.setNoOfInfants("0");
		criteria.setClassType("E");
		SearchRequest request = new SearchRequest();
		request.setSearchCriteria(criteria);
		FlightSearchService search = (FlightSearchService) CFlightServiceFactory.getBean("searchserviceimpl");
		// Each result is a combination whose first segment is the one-way flight; flights of other
		// carriers, such as R3, are skipped.
		for (Object result : search.search(request).getResults()) {
			Flight flight = ((FlightCombination) result).getFlightSegmentList().get(0);
			if ("R1".equals(flight.getCarrierCode()) && flightNumber.equals(flight.getFlightNumber())) {
				return flight;
			}
		}
		// Fails the test instead of returning null when the search lacks the flight.
		throw new AssertionError("R1" + flightNumber + " not found by the search");
	}

	/**
	 * Wraps one flight in a one-way, one-adult RecheckRequest, the shape a caller builds from a
	 * search result.
	 */
	private static RecheckRequest request(Flight flight) {
		RecheckBean recheckBean = new RecheckBean();
		recheckBean.setFlights(Collections.singletonList(flight));
		recheckBean.setTripType("O");
		recheckBean.setNoOfAdults("1");
		recheckBean.setNoOfChildren("0");
		recheckBean.setNoOfInfant("0");
		RecheckRequest request = new RecheckRequest();
		request.setRecheckBean(recheckBean);
		return request;
	}

	/** R3 331 as booked for one adult at fare basis RFLX. */
	private static FlightInformation bookedR3Flight(String monday) {
		FlightInformation flightInfo = new FlightInformation();
		flightInfo.setMarketingAirline("R3");
		flightInfo.setFlightNumber("331");
		flightInfo.setDepartureAirport("RAA");
		flightInfo.setArrivalAirport("RBB");
		// Times match R3 331's 12:00 to 14:00 in the schedule, so the supplier can find the
		// flight.
		flightInfo.setDepartureDateTime(monday + "T12:00:00");
		flightInfo.setArrivalDateTime(monday + "T14:00:00");
		flightInfo.setCabinClass("Economy");
		flightInfo.setNumberofAdults("1");
		flightInfo.setNumberofChilds("0");
		flightInfo.setNumberofInfants("0");
		flightInfo.setFBC("RFLX");
		flightInfo.setRBD("Y");
		flightInfo.setAdultFare("3500");
		flightInfo.setLCCStatus("Y");
		return flightInfo;
	}

	private static List<FlightCombination> combinations(RecheckResponse response) {
		// getResults is cast so that callers get a typed list of combinations.
		return (List<FlightCombination>) response.getResults();
	}

	/** The flight as carrier, number, fare and taxes of its first quote. */
	private static String describe(Flight flight) {
		Quote quote = flight.getQuotesList().get(0);
		// The quote's fuel surcharge stands in for taxes; for R1 it reads 700 from the schedule's
		// tax column.
		return flight.getCarrierCode() + flight.getFlightNumber() + " " + quote.getDiscountFare() + "+" + quote.getFuelSurcharge();
	}

	/** R1's flights, RMOW at the fare given and 113 only when it flies, and R3's. */
	private static void writeSchedule(String rmowFare, boolean with113) throws Exception {
		// For example, 4200 and true give RMOW at 4200 with the 113 line live; false puts # in
		// front of the 113 line.
		String r1 = String.format(R1_SCHEDULE, rmowFare, with113 ? "" : "#");
		FileWriter writer = new FileWriter(schedule);
		writer.write(r1 + R3_SCHEDULE);
		// Closed at once so the whole content is written out before the supplier reads it.
		writer.close();
	}

}
