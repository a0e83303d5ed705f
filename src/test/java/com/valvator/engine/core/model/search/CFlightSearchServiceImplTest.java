package com.valvator.engine.core.model.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valvator.abtest.bean.UserExperimentBean;
import com.valvator.abtest.memcache.ExperimentBean;
import com.valvator.admin.HibernateUtil;
import com.valvator.engine.connector.memcache.IMemClient;
import com.valvator.engine.core.IServiceEngine;
import com.valvator.engine.core.clients.MMTKernal;
import com.valvator.engine.core.clients.RMIServiceLocator;
import com.valvator.engine.core.clients.ServiceLocator;
import com.valvator.engine.core.exceptions.ExceptionTypes;
import com.valvator.engine.core.search.FlightSearchService;
import com.valvator.engine.core.search.SearchCriteria;
import com.valvator.engine.core.search.SearchRequest;
import com.valvator.engine.core.search.SearchResponse;
import com.valvator.engine.core.utils.CFlightServiceFactory;
import com.valvator.engine.core.utils.Flight;
import com.valvator.engine.core.utils.FlightBookingRequestBean;
import com.valvator.engine.core.utils.FlightCombination;
import com.valvator.engine.core.utils.Quote;
import com.valvator.engine.utils.memcache.FinalFlight;
import com.valvator.engine.utils.memcache.FinalStock;
import com.valvator.web.pojo.Airline;
import com.valvator.web.pojo.Airlineroute;
import com.valvator.web.pojo.AirlinerouteId;
import com.valvator.web.pojo.Airport;
import com.valvator.web.pojo.FCity;
import com.valvator.web.pojo.FCityId;
import com.valvator.web.pojo.Fbcrbddetails;
import com.valvator.web.pojo.Route;

import java.io.File;
import java.io.FileWriter;
import java.io.StringReader;
import java.math.BigDecimal;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.remoting.rmi.RmiInvocationHandler;
import org.springframework.remoting.support.RemoteInvocation;

/**
 * The flight search as hosts use it: over RMI and through the searchserviceimpl bean, with
 * memcached, routes, airlines and fare bases in the database and the stand-in supplier flying the
 * schedule written below. Q1 is a GDS airline (its fares come from the supplier's fare display),
 * Q2 a low-cost carrier (its fares come with its flights), Q9 an airline whose supplier fails.
 */
public class CFlightSearchServiceImplTest {

	/**
	 * One line per flight and class: Q1 111 appears with Y and with M, and the search quotes the
	 * cheaper of the two; days 1234567 means every day.
	 */
	private static final String SCHEDULE = "# airline,flight,from,to,days,departure,arrival,class,fareBasis,seats,fare,tax\n"
			+ "Q1,111,QAA,QBB,1234567,07:00,09:00,Y,QYOW,9,5000,700\n"
			+ "Q1,111,QAA,QBB,1234567,07:00,09:00,M,QMOW,4,4200,700\n"
			+ "Q1,113,QAA,QBB,1234567,18:00,20:00,Y,QYOW,9,5000,700\n"
			// flies on Tuesdays only, never on the searched Mondays
			+ "Q1,115,QAA,QBB,2,10:00,12:00,Y,QYOW,9,5000,700\n"
			+ "Q2,221,QAA,QBB,1234567,12:00,14:00,Y,QLCC,9,3900,450\n"
			+ "Q1,112,QBB,QAA,1234567,19:00,21:00,Y,QYOW,9,5100,700\n"
			+ "Q2,222,QBB,QAA,1234567,21:00,23:00,Y,QLCC,9,4000,450\n"
			+ "Q1,131,QAA,QCC,1234567,08:00,10:00,Y,QYOW,9,3000,300\n";

	private static File schedule;
	/**
	 * A schedule with no flights at all; the cache test swaps it in so that any answer must come
	 * from the cache.
	 */
	private static File emptySchedule;
	/** Mondays far enough ahead (and apart per run) that no earlier run has cached them. */
	private static String monday;
	private static String otherMonday;
	/**
	 * Three days after monday; the round trip's return date and the rolling-stock test's travel
	 * date.
	 */
	private static String thursday;

	@BeforeClass
	public static void startEngine() throws Exception {
		schedule = write("schedule", SCHEDULE);
		emptySchedule = write("empty-schedule", "");
		MMTKernal kernal = MMTKernal.getKernal();
		kernal.setProperty("supplier.schedule.file", schedule.getAbsolutePath());
		kernal.setProperty("Amadeus.group", "AI,9W,Q1");
		kernal.setProperty("Q1", "Amadeus");
		kernal.setProperty("LCC.group", "SG,Q2,Q9");
		// Q9 is low-cost and served by FailingEngine, so every availability call for it fails.
		kernal.setProperty("Q9.engine.class", FailingEngine.class.getName());

		Calendar day = Calendar.getInstance();
		// Moves 60 to 2059 weeks ahead, then on to the next Monday, so each run most likely
		// searches dates no earlier run cached.
		day.add(Calendar.DAY_OF_MONTH, 7 * (60 + new Random().nextInt(2000)));
		while (day.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
			day.add(Calendar.DAY_OF_MONTH, 1);
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		monday = format.format(day.getTime());
		day.add(Calendar.DAY_OF_MONTH, 3);
		thursday = format.format(day.getTime());
		// otherMonday is thursday plus four days, the Monday after monday.
		day.add(Calendar.DAY_OF_MONTH, 4);
		otherMonday = format.format(day.getTime());

		// QMOW is ticketed until today only, so a search today still quotes it
		Airline q1 = airline("Q1", "N", null);
		q1.setAlnMagicno((byte) 9);
		Fbcrbddetails lastTicketingDay = fareBasis(9700002, "Q1", "QMOW", "M");
		lastTicketingDay.setFbcTicketfr(java.sql.Date.valueOf("2020-01-01"));
		lastTicketingDay.setFbcTickettill(new java.sql.Date(System.currentTimeMillis()));
		// Q2 carries a fuel surcharge of 450; Q1 and Q9 have none.
		save(city("QAA"), city("QBB"), city("QCC"), city("QDD"), airport("QAA"), airport("QBB"), airport("QCC"), airport("QDD"),
				q1, airline("Q2", "Y", "450"), airline("Q9", "Y", null),
				fareBasis(9700001, "Q1", "QYOW", "Y"), lastTicketingDay);
		Route there = route("QAA", "QBB");
		Route back = route("QBB", "QAA");
		Route toQcc = route("QAA", "QCC");
		Route fromQcc = route("QCC", "QAA");
		// QAA-QDD is saved with no airline routes, which the empty-route test relies on.
		save(there, back, toQcc, fromQcc, route("QAA", "QDD"));
		// Routes are saved in an earlier call because airlineRoute reads their ids. Q9 serves only
		// QAA-QCC, alongside Q1, and QCC-QAA has only Q1, which the schedule does not fly that
		// way.
		save(airlineRoute(there, "Q1"), airlineRoute(there, "Q2"), airlineRoute(back, "Q1"), airlineRoute(back, "Q2"),
				airlineRoute(toQcc, "Q1"), airlineRoute(toQcc, "Q9"), airlineRoute(fromQcc, "Q1"));

		// the bean lookup starts the context, which serves RMIServiceLocator
		assertNotNull(CFlightServiceFactory.getBean("searchserviceimpl"));
	}

	@Test
	public void oneWaySearchOverRmiReturnsTheFlightsOfTheRouteAndDateCheapestFirst() throws Exception {
		// Two adults; rmi needs the parameter types to select the remote method.
		SearchResponse response = (SearchResponse) rmi("search", new Class[] {SearchRequest.class},
				request("O", "QAA", "QBB", monday, null, "2"));

		List<FlightCombination> combinations = combinations(response);
		// Three flights, because Q1 115 flies only on Tuesdays and is missing on a Monday.
		assertEquals(3, response.getRowsAvailable());
		assertEquals("[Q2221 3900.0+450.0, Q1111 4200.0+700.0, Q1113 5000.0+700.0]", describe(combinations));
		for (FlightCombination combination : combinations) {
			Flight flight = combination.getFlightSegmentList().get(0);
			assertEquals("QAA", flight.getOrigin());
			assertEquals("QBB", flight.getDestination());
			assertTrue(flight.getDeparture().startsWith(monday));
			assertEquals(2, flight.getQuotesList().get(0).getNumOfPax());
		}
		// The total fare covers both passengers: 2 x (4200 + 700) = 9800.
		assertEquals(2 * (4200 + 700), combinations.get(1).getTotalFare(), 0.001);
		// getCheapestFlight takes origin, destination and date as strings and puts Q2 221 first.
		List<Flight> cheapest = (List<Flight>) rmi("getCheapestFlight", new Class[] {String.class, String.class, String.class}, "QAA", "QBB",
				monday);
		assertEquals("221", cheapest.get(0).getFlightNumber());
	}

	@Test
	public void roundTripSearchReturnsTheOnwardAndReturnCombinations() throws Exception {
		// Out on monday, back on thursday, one adult.
		SearchResponse response = service().search(request("R", "QAA", "QBB", monday, thursday, "1"));

		List<FlightCombination> combinations = combinations(response);
		// Six combinations: three onward flights times two return flights (Q1 112 and Q2 222).
		assertEquals(6, combinations.size());
		FlightCombination cheapest = combinations.get(0);
		assertTrue(cheapest.isRTFlight());
		assertEquals("[Q2221 3900.0+450.0, Q2222 4000.0+450.0]", describe(cheapest.getFlightSegmentList()));
		Flight inward = cheapest.getFlightSegmentList().get(1);
		assertEquals("QBB", inward.getOrigin());
		assertTrue(inward.getDeparture().startsWith(thursday));
		// Ascending order is checked on base fare plus fuel surcharge summed over every quote.
		for (int i = 1; i < combinations.size(); i++) {
			assertTrue(fare(combinations.get(i - 1)) <= fare(combinations.get(i)));
		}
		// Dearest last: Q1 113 at 5000 with Q1 112 at 5100.
		assertEquals("[Q1113 5000.0+700.0, Q1112 5100.0+700.0]", describe(combinations.get(5).getFlightSegmentList()));
	}

	@Test
	public void aMissCallsTheSupplierAndWritesTheCacheWhichAnswersTheNextSearch() throws Exception {
		// Only this test searches otherMonday, and its flight and fare keys for both airlines are
		// deleted first, so the first search must miss the cache.
		IMemClient dynamicCache = ServiceLocator.getInstance().getMemClient("mmt.cache.dynamic");
		String q1Key = "flt_Q1_QAA_QBB_" + otherMonday;
		String q2Key = "flt_Q2_QAA_QBB_" + otherMonday;
		dynamicCache.deleteData(q1Key);
		dynamicCache.deleteData(q2Key);
		dynamicCache.deleteData("fare_Q1_QAA_QBB_" + otherMonday);
		dynamicCache.deleteData("fare_Q2_QAA_QBB_" + otherMonday);

		// The miss goes to the supplier, which fills the flight entries checked next.
		SearchResponse fromSupplier = service().search(request("O", "QAA", "QBB", otherMonday, null, "1"));
		assertNotNull(dynamicCache.getData(q1Key));
		assertNotNull(dynamicCache.getData(q2Key));

		// With the empty schedule the supplier has no flights, so a matching result can only come
		// from the cache.
		MMTKernal.getKernal().setProperty("supplier.schedule.file", emptySchedule.getAbsolutePath());
		try {
			SearchResponse fromCache = service().search(request("O", "QAA", "QBB", otherMonday, null, "1"));
			assertEquals(describe(combinations(fromSupplier)), describe(combinations(fromCache)));
			assertEquals("[Q2221 3900.0+450.0, Q1111 4200.0+700.0, Q1113 5000.0+700.0]", describe(combinations(fromCache)));
			// Nothing recorded in the exception map, so no supplier failure hides behind the
			// cached answer.
			assertTrue(fromCache.getSearchRequestWrapper().getFlightsExceptionMap().isEmpty());
		} finally {
			// Restored in finally so the other tests see the full schedule again.
			MMTKernal.getKernal().setProperty("supplier.schedule.file", schedule.getAbsolutePath());
		}
	}

	@Test
	public void rollingStockWithFewerSeatsThanThePartyLeavesTheSuppliersFare() throws Exception {
		// A rolling stock entry for Q1 113 with one seat at a fare of 1000, stored under the stock
		// key for the route and thursday.
		FinalStock lastSeat = new FinalStock();
		lastSeat.setFrsRollstockid("RS-Q1113");
		lastSeat.setFrsFbc("QYOW");
		lastSeat.setFrsRbd("Y");
		lastSeat.setFrsNoofseat(1);
		lastSeat.setFrsSellflag("S");
		lastSeat.setFrsFareamt(1000f);
		lastSeat.setFrsFaretype("N");
		lastSeat.setRstDiscmrktype("P");
		FinalFlight stock = new FinalFlight();
		stock.setFchAirlinecd("Q1");
		stock.setFchFltno("113");
		stock.setFinalStocks(new ArrayList<FinalStock>(Arrays.asList(lastSeat)));
		// Written through the default memcached client, not the dynamic one used for flights and
		// fares.
		ServiceLocator.getInstance().getMemClient().setData("stock_QAA_QBB_" + thursday, new ArrayList<FinalFlight>(Arrays.asList(stock)));

		// Two adults need more seats than the single stock seat, so Q1 113 keeps the supplier's
		// 5000 instead of 1000.
		SearchResponse response = service().search(request("O", "QAA", "QBB", thursday, null, "2"));

		assertEquals("[Q2221 3900.0+450.0, Q1111 4200.0+700.0, Q1113 5000.0+700.0]", describe(combinations(response)));
	}

	@Test
	public void aRouteWithoutAirlinesReturnsAnEmptyResult() throws Exception {
		// QAA-QDD has no airline routes, so there is no supplier to ask.
		SearchResponse response = service().search(request("O", "QAA", "QDD", monday, null, "1"));

		assertEquals(0, response.getRowsAvailable());
		assertTrue(response.getResults().isEmpty());
	}

	@Test
	public void anAirlineWithoutFlightsThatDayGivesAnEmptyResult() throws Exception {
		// the supplier answers QCC-QAA with no flights at all
		SearchResponse response = service().search(request("O", "QCC", "QAA", monday, null, "1"));

		assertTrue(response.getResults().isEmpty());
		// An empty answer is not a failure, so nothing is recorded against the airline.
		assertTrue(response.getSearchRequestWrapper().getFlightsExceptionMap().isEmpty());
	}

	@Test
	public void aFailingSupplierIsRecordedAndHeldBackWhileTheOtherAirlinesAreFound() throws Exception {
		// over RMI, as hosts see it
		SearchResponse response = (SearchResponse) rmi("search", new Class[] {SearchRequest.class}, request("O", "QAA", "QCC", monday, null, "1"));

		// Only Q1's flight comes back; Q9's failure does not hold it up.
		assertEquals("[Q1131 3000.0+300.0]", describe(combinations(response)));
		List failed = response.getSearchRequestWrapper().getFlightsExceptionMap().get(ExceptionTypes.NO_SERVICE_RESPONSE);
		assertEquals(Collections.singletonList("Q9"), failed);
		// CALLS counts call() invocations across the run, so 1 means Q9 has been asked once in
		// total.
		assertEquals(1, FailingEngine.CALLS.get());

		// BLOCKING_FRAMEWORK_SWITCH=BLOCK: within MISS_COUNT_WINDOW Q9 is not asked again, Q1 is
		IMemClient dynamicCache = ServiceLocator.getInstance().getMemClient("mmt.cache.dynamic");
		// Q1's cached flights are deleted so the second search has to ask Q1's supplier again,
		// while Q9 stays held back.
		dynamicCache.deleteData("flt_Q1_QAA_QCC_" + monday);
		response = service().search(request("O", "QAA", "QCC", monday, null, "1"));
		assertEquals("[Q1131 3000.0+300.0]", describe(combinations(response)));
		assertNotNull(dynamicCache.getData("flt_Q1_QAA_QCC_" + monday));
		assertEquals(1, FailingEngine.CALLS.get());
		// The block statistic counts one miss for Q9 since its last response, matching the single
		// failed call.
		assertEquals(1, ServiceLocator.getInstance().getBlockStatisticMap().get("Q9").getMissesSinceLastResponse());

		// With blocking off, Q9 is asked again, fails again, and CALLS reaches 2.
		MMTKernal.getKernal().setProperty("BLOCKING_FRAMEWORK_SWITCH", "OFF");
		try {
			response = service().search(request("O", "QAA", "QCC", monday, null, "1"));
			failed = response.getSearchRequestWrapper().getFlightsExceptionMap().get(ExceptionTypes.NO_SERVICE_RESPONSE);
			assertEquals(Collections.singletonList("Q9"), failed);
			assertEquals(2, FailingEngine.CALLS.get());
		} finally {
			// Restored in finally, since the other searches expect blocking on.
			MMTKernal.getKernal().setProperty("BLOCKING_FRAMEWORK_SWITCH", "BLOCK");
		}
	}

	@Test
	public void theStringSearchReturnsTheXmlOfTheSameResult() throws Exception {
		SearchResponse typed = service().search(request("O", "QAA", "QBB", monday, null, "1"));

		// the user is in group B of an experiment on the route's cache entry, which has no B variant
		ExperimentBean experiment = new ExperimentBean();
		experiment.setExperimentID(97);
		experiment.setKeySuffix("QX");
		experiment.setMemKeys(Collections.singletonList("rt_QAA_QBB"));
		// The XML overload takes the criteria, a hit identifier, a request string and the user's
		// experiments; its answer must match the typed search run just before.
		String xml = service().search(request("O", "QAA", "QBB", monday, null, "1").getSearchCriteria(), "hit-7",
				"<search from=\"QAA\" to=\"QBB\"/>", Collections.singletonList(new UserExperimentBean(experiment, "B")));

		Element root = new SAXBuilder().build(new StringReader(xml)).getRootElement();
		assertEquals("hit-7", root.getAttributeValue("hitIdentifier"));
		// RowsAvailable is the text of a child element, matching the typed result's three flights.
		assertEquals("3", root.getChildText("RowsAvailable"));
		List<String> fromXml = new ArrayList<String>();
		for (Object combination : root.getChild("FlightCombinations").getChildren("FlightCombination")) {
			Element flight = ((Element) combination).getChild("Flight");
			Element quote = flight.getChild("Quote");
			fromXml.add(flight.getAttributeValue("carrierCode") + flight.getAttributeValue("flightNumber") + " "
					+ quote.getAttributeValue("discountFare") + "+" + quote.getAttributeValue("taxes"));
		}
		// Compared as the list's toString so it matches the string describe returns.
		assertEquals(describe(combinations(typed)), fromXml.toString());
		assertNull(root.getChild("Error"));

		// a request mistake still answers with XML
		xml = service().search(request("R", "QAA", "QBB", monday, null, "1").getSearchCriteria(), "hit-8", null, null);
		assertEquals("A round trip needs a return date", new SAXBuilder().build(new StringReader(xml)).getRootElement().getChildText("Error"));
	}

	/**
	 * Stand-in for a supplier engine that is down: every call fails.
	 */
	public static class FailingEngine implements IServiceEngine {
		/**
		 * Static so the test can read how often any FailingEngine instance was called; the
		 * expected values 1 and 2 hold only if nothing else in the run asks Q9.
		 */
		static final AtomicInteger CALLS = new AtomicInteger();

		public Object call() throws Exception {
			// Counted before throwing, so each attempt is recorded.
			CALLS.incrementAndGet();
			throw new IllegalStateException("supplier down");
		}

		public String doBooking(Object request) {
			throw new IllegalStateException("supplier down");
		}

		/**
		 * The setters and the remaining methods keep no state; only the count and the failure
		 * matter.
		 */
		public void setServiceType(String serviceTypeParam) {
		}

		public Object getAvailability(Object objectParam) {
			throw new IllegalStateException("supplier down");
		}

		public Object getFareQuote(Object objectParam, String type) {
			throw new IllegalStateException("supplier down");
		}

		public Object doBookingOneWay(Object objectParam) {
			throw new IllegalStateException("supplier down");
		}

		public Object doBookingMPOneWay(List<FlightBookingRequestBean> objectParams) {
			throw new IllegalStateException("supplier down");
		}

		public Object doBookingRoundTrip(Object objectParam) {
			throw new IllegalStateException("supplier down");
		}

		public void setRequest(Object request) {
		}

		public void setAirlines(List airlines) {
		}
	}

	/**
	 * Calls RMIServiceLocator as served on the registry: the exporter serves it through Spring's
	 * RmiInvocationHandler, since the interface is not a java.rmi.Remote.
	 */
	private static Object rmi(String method, Class[] types, Object... arguments) throws Exception {
		MMTKernal kernal = MMTKernal.getKernal();
		Registry registry = LocateRegistry.getRegistry("127.0.0.1", Integer.parseInt(kernal.getProperty("rmi.registry.port")));
		RmiInvocationHandler locator = (RmiInvocationHandler) registry.lookup(kernal.getProperty("rmi.service.name"));
		// Confirms the registered object serves RMIServiceLocator before anything is invoked on
		// it.
		assertEquals(RMIServiceLocator.class.getName(), locator.getTargetInterfaceName());
		// The remote method is chosen by name and parameter types, so types must match the
		// declared signature exactly.
		return locator.invoke(new RemoteInvocation(method, types, arguments));
	}

	private static FlightSearchService service() {
		return (FlightSearchService) CFlightServiceFactory.getBean("searchserviceimpl");
	}

	/**
	 * Builds economy criteria with no children or infants; ret is null for one-way searches, and
	 * adults is given as text.
	 */
	public static SearchRequest request(String tripType, String from, String to, String departure, String ret, String adults) {
		SearchCriteria criteria = new SearchCriteria();
		criteria.setTripType(tripType);
		criteria.setOrigin(from);
		criteria.setDestination(to);
		criteria.setDepartureDate(departure);
		criteria.setReturnDate(ret);
		criteria.setNoOfAdults(adults);
		criteria.setNoOfChildren("0");
		criteria.setNoOfInfants("0");
		criteria.setClassType("E");
		SearchRequest request = new SearchRequest();
		request.setSearchCriteria(criteria);
		return request;
	}

	public static List<FlightCombination> combinations(SearchResponse response) {
		return (List<FlightCombination>) response.getResults();
	}

	/** Each combination's first flight, or each flight, as carrier, number, fare and taxes. */
	public static String describe(List<?> items) {
		List<String> described = new ArrayList<String>();
		for (Object item : items) {
			// Takes a Flight as it is, otherwise the first segment of a FlightCombination; any
			// other type fails the cast.
			Flight flight = item instanceof Flight ? (Flight) item : ((FlightCombination) item).getFlightSegmentList().get(0);
			Quote quote = flight.getQuotesList().get(0);
			// The quote's fuel surcharge stands in for taxes, as in the expected strings such as
			// Q1111 4200.0+700.0.
			described.add(flight.getCarrierCode() + flight.getFlightNumber() + " " + quote.getDiscountFare() + "+" + quote.getFuelSurcharge());
		}
		return described.toString();
	}

	/**
	 * Sums base fare plus fuel surcharge over every quote of every segment; the base fare is text
	 * and is parsed as a double.
	 */
	private static double fare(FlightCombination combination) {
		double fare = 0;
		for (Flight flight : combination.getFlightSegmentList()) {
			for (Quote quote : flight.getQuotesList()) {
				fare += Double.parseDouble(quote.getBaseFareAmount()) + quote.getFuelSurcharge();
			}
		}
		return fare;
	}

	private static File write(String name, String content) throws Exception {
		// Each file gets a fresh temporary name and is deleted when the JVM exits.
		File file = File.createTempFile(name, ".csv");
		file.deleteOnExit();
		FileWriter writer = new FileWriter(file);
		writer.write(content);
		writer.close();
		return file;
	}

	/**
	 * Saves all entities in one transaction, in argument order, and closes the session in finally
	 * even if a save throws.
	 */
	public static void save(Object... entities) {
		Session session = HibernateUtil.getSessionFactory().openSession();
		try {
			Transaction tx = session.beginTransaction();
			for (Object entity : entities) {
				session.save(entity);
			}
			tx.commit();
		} finally {
			session.close();
		}
	}

	public static FCity city(String code) {
		FCityId id = new FCityId();
		id.setCitCityid(code);
		FCity city = new FCity();
		city.setId(id);
		city.setCitStat("A");
		return city;
	}

	public static Airport airport(String code) {
		Airport airport = new Airport();
		airport.setAipAptcd(code);
		// The airport's city code equals its own code, so each airport belongs to the city saved
		// with the same code.
		airport.setAipCity(code);
		airport.setAipStat("A");
		return airport;
	}

	public static Airline airline(String code, String lcc, String fuelSurcharge) {
		Airline airline = new Airline();
		airline.setAlnAirlinecd(code);
		airline.setAlnAirlinename(code + " airways");
		airline.setAlnStat("A");
		airline.setAlnLccflag(lcc);
		// A null surcharge stays null instead of becoming zero.
		airline.setAlnFuelsurchrginr(fuelSurcharge == null ? null : new BigDecimal(fuelSurcharge));
		return airline;
	}

	public static Fbcrbddetails fareBasis(int id, String airline, String fbc, String rbd) {
		Fbcrbddetails details = new Fbcrbddetails();
		details.setFbcFbcdtlsid(id);
		details.setFbcAirlinecd(airline);
		details.setFbcFraptid("AL");
		details.setFbcToaptid("AL");
		details.setFbcFbcd(fbc);
		details.setFbcRbd(rbd);
		details.setFbcFbcrbdstat("A");
		details.setFbcPtc("A");
		details.setFbcFaretype("O");
		details.setFbcCabintype("E");
		details.setFbcVldwkday("A");
		details.setFbcMmtfbcflag("N");
		details.setFbcEffdt(java.sql.Date.valueOf("2020-01-01"));
		details.setFbcDiscdt(java.sql.Date.valueOf("2099-12-31"));
		return details;
	}

	public static Route route(String from, String to) {
		Route route = new Route();
		route.setRutFrcity(from);
		route.setRutTocity(to);
		route.setRutDist(700);
		return route;
	}

	public static Airlineroute airlineRoute(Route route, String airline) {
		AirlinerouteId id = new AirlinerouteId();
		id.setAirAirlinecd(airline);
		// Reads the route's generated id, so the route must be saved before this is called.
		id.setAirRutid(route.getRutRouteid());
		Airlineroute airlineroute = new Airlineroute();
		airlineroute.setId(id);
		airlineroute.setAirRoutstat('A');
		airlineroute.setAirBuddycityconn('N');
		return airlineroute;
	}
}
