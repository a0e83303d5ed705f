/*
 * Books every kind of flight grouping end to end, running phase A and then phase B through
 * pendingThenBook, and checks the response's PNR list against the stored pnrdetails rows. Before
 * any test, the schedule is written to a temporary file, and its path is set in the kernel
 * properties along with the LCC group, TestEngine as the engine class for G8 and Q7, and the G8
 * coupon settings. The same setup also saves the cities, airports, airlines and the G8 and Q7
 * airline routes. The rolling-stock and bypass tests seed a database row and the matching cache
 * entry, then check that each dropped by one seat. TestEngine's booking list and refuse flag are
 * static and shared, so every test that reads them clears them first.
 */
package com.valvator.engine.core.model.book;

import static com.valvator.engine.core.model.book.BookingFixture.airline;
import static com.valvator.engine.core.model.book.BookingFixture.assertNoErrors;
import static com.valvator.engine.core.model.book.BookingFixture.futureMonday;
import static com.valvator.engine.core.model.book.BookingFixture.pendingThenBook;
import static com.valvator.engine.core.model.book.BookingFixture.plusDays;
import static com.valvator.engine.core.model.book.BookingFixture.pnrRows;
import static com.valvator.engine.core.model.book.BookingFixture.save;
import static com.valvator.engine.core.model.book.BookingFixture.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvator.engine.connector.memcache.IMemClient;
import com.valvator.engine.connector.service.flights.amadeus.CAmadeusEngine;
import com.valvator.engine.core.book.BookingResponse;
import com.valvator.engine.core.clients.MMTKernal;
import com.valvator.engine.core.clients.ServiceLocator;
import com.valvator.engine.core.model.book.BookingFixture.Leg;
import com.valvator.engine.core.utils.FlightBookingRequestBean;
import com.valvator.engine.core.utils.FlightInformation;
import com.valvator.engine.utils.memcache.FinalAvail;
import com.valvator.engine.utils.memcache.FinalFlight;
import com.valvator.engine.utils.memcache.FinalStock;
import com.valvator.web.pojo.Airlineroute;
import com.valvator.web.pojo.AirlinerouteId;
import com.valvator.web.pojo.Airport;
import com.valvator.web.pojo.FCity;
import com.valvator.web.pojo.FCityId;
import com.valvator.web.pojo.Fltcacheavail;
import com.valvator.web.pojo.FltcacheavailRbd;
import com.valvator.web.pojo.FltcacheavailRbdId;
import com.valvator.web.pojo.Fltrollstock;
import com.valvator.web.pojo.Fltrollstockmgmt;
import com.valvator.web.pojo.FltrollstockmgmtId;
import com.valvator.web.pojo.Route;

import java.io.File;
import java.io.FileWriter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The kinds of booking BookingFacade sorts a booking's flights into and BookingFactory books, each
 * from phase A to phase B through the bookserviceimpl bean, on the schedule written below. AI is a
 * GDS airline, SG, G8 and Q7 low-cost carriers; G8 and Q7 are booked through TestEngine. The
 * database holds what the recheck of the G8 coupon sale and of the Q7 retry searches with: the
 * cities, airports and airlines, and the DEL-BOM route of G8 and Q7.
 */
public class BookingFacadeTest {

	/**
	 * Each row is one flight in one class; days 1234567 lists every weekday, so each flight runs
	 * on any date the tests pick.
	 */
	private static final String SCHEDULE = "# airline,flight,from,to,days,departure,arrival,class,fareBasis,seats,fare,tax\n"
			+ "AI,101,DEL,BOM,1234567,06:00,08:10,Y,YOW,9,4500,650\n"
			+ "AI,102,BOM,DEL,1234567,19:00,21:05,Y,YOW,9,4600,650\n"
			+ "SG,501,DEL,BOM,1234567,13:00,15:05,Y,YLCC,12,3500,500\n"
			+ "SG,502,BOM,DEL,1234567,22:00,23:59,Y,YLCC,12,3600,500\n"
			// the engine prices a G8 flight at the first class the supplier lists: the coupon class
			+ "G8,201,DEL,BOM,1234567,10:00,12:05,X,GCPN,9,2500,450\n"
			+ "G8,201,DEL,BOM,1234567,10:00,12:05,Y,GFLX,9,3500,450\n"
			+ "Q7,701,DEL,BOM,1234567,16:00,18:05,Y,QFLX,9,3000,400\n";

	/**
	 * A future Monday for outbound legs, and the Thursday three days later for return legs.
	 */
	private static String monday;
	private static String thursday;

	@BeforeClass
	public static void startEngine() throws Exception {
		File schedule = File.createTempFile("booking-schedule", ".csv");
		// The schedule file is removed when the JVM exits.
		schedule.deleteOnExit();
		FileWriter writer = new FileWriter(schedule);
		writer.write(SCHEDULE);
		writer.close();
		MMTKernal kernal = MMTKernal.getKernal();
		kernal.setProperty("supplier.schedule.file", schedule.getAbsolutePath());
		kernal.setProperty("LCC.group", "SG,G8,Q7");
		// Routing G8 and Q7 to TestEngine lets the tests record and refuse their bookings.
		kernal.setProperty("G8.engine.class", TestEngine.class.getName());
		kernal.setProperty("Q7.engine.class", TestEngine.class.getName());
		kernal.setProperty("g8.coupons", "Y");
		kernal.setProperty("g8.threshold", "100");

		// A future date keeps every leg bookable whenever the tests run.
		monday = futureMonday();
		thursday = plusDays(monday, 3);
		// AI is saved as a non-LCC airline ("N"); lcc() saves the others with "Y" and a fuel
		// surcharge.
		save(city("DEL"), city("BOM"), airport("DEL"), airport("BOM"), airline("AI", "N"), lcc("SG"), lcc("G8"), lcc("Q7"));
		Route route = new Route();
		route.setRutFrcity("DEL");
		route.setRutTocity("BOM");
		route.setRutDist(1150);
		// The route is saved before the airline routes because airlineRoute reads its route id,
		// which exists only after saving.
		save(route);
		save(airlineRoute(route, "G8"), airlineRoute(route, "Q7"));
	}

	@Test
	public void gdsAndLccFlightsAreEachBookedWithTheirSupplier() throws Exception {
		Leg gds = new Leg(monday);
		// The second leg is SG502 on Thursday, marked as an LCC return leg ("N" for onward).
		Leg lcc = new Leg(thursday).flight("SG", "502", "BOM", "DEL", "22:00", "23:59").fare("YLCC", "Y", "3600", "500");
		lcc.lcc = "Y";
		lcc.onward = "N";

		BookingResponse response = pendingThenBook("KIND-1", gds, lcc);

		assertNoErrors(response);
		List<String> pnrs = response.getBookingResult().getPnrList();
		assertEquals(2, pnrs.size());
		List<Map<String, Object>> rows = pnrRows("KIND-1");
		// The GDS row records Amadeus as its source and has no supplier id.
		assertEquals(Arrays.asList(pnrs.get(0), "Confirmed", "Amadeus", null),
				Arrays.asList(rows.get(0).get("PNR_PNRNO"), rows.get(0).get("PNR_PNRSTAT"), rows.get(0).get("PNR_GDSSOURCE"),
						rows.get(0).get("PNR_SUPPLIERID")));
		// SG's supplier id comes from resources/spiceJet.properties
		assertEquals(Arrays.asList(pnrs.get(1), "Confirmed", "SG"),
				Arrays.asList(rows.get(1).get("PNR_PNRNO"), rows.get(1).get("PNR_PNRSTAT"), rows.get(1).get("PNR_SUPPLIERID")));
		// Each supplier issues its own locator, so the two PNRs must differ.
		assertTrue(!pnrs.get(0).equals(pnrs.get(1)));
	}

	@Test
	public void aRoundTripOnOneFareIsOneBookingOfBothFlights() throws Exception {
		Leg out = new Leg(monday).flight("SG", "501", "DEL", "BOM", "13:00", "15:05").fare("YLCC", "Y", "3500", "500");
		Leg back = new Leg(thursday).flight("SG", "502", "BOM", "DEL", "22:00", "23:59").fare("YLCC", "Y", "3600", "500");
		out.lcc = back.lcc = "Y";
		// Both legs are flagged as one round-trip fare, so a single PNR covers both.
		out.rt = back.rt = true;
		back.onward = "N";

		BookingResponse response = pendingThenBook("KIND-2", out, back);

		assertNoErrors(response);
		List<String> pnrs = response.getBookingResult().getPnrList();
		assertEquals(1, pnrs.size());
		for (Map<String, Object> row : pnrRows("KIND-2")) {
			assertEquals(pnrs.get(0), row.get("PNR_PNRNO"));
			// Every row of this booking has the same PNR and the married-segment value "5".
			assertEquals("5", row.get("PNR_MARRIEDSEG"));
		}
	}

	@Test
	public void masterPricerFlightsAreBookedThroughTheAmadeusEngine() throws Exception {
		Leg out = new Leg(monday);
		Leg back = new Leg(thursday).flight("AI", "102", "BOM", "DEL", "19:00", "21:05").fare("YOW", "Y", "4600", "650");
		out.mp = back.mp = true;
		back.onward = "N";

		BookingResponse response = pendingThenBook("KIND-3", out, back);

		assertNoErrors(response);
		List<String> pnrs = response.getBookingResult().getPnrList();
		assertEquals(2, pnrs.size());
		List<Map<String, Object>> rows = pnrRows("KIND-3");
		for (int i = 0; i < 2; i++) {
			assertEquals(pnrs.get(i), rows.get(i).get("PNR_PNRNO"));
			// Each master pricer row records "Amadeus-MP" as its source.
			assertEquals("Amadeus-MP", rows.get(i).get("PNR_GDSSOURCE"));
		}
	}

	@Test
	public void aSecondMasterPricerFlightOfOneIndexAndSequenceIsBookedAsAnUpsell() throws Exception {
		Leg out = new Leg(monday);
		// Both legs are built the same way, so they share index and sequence; the second is booked
		// as an upsell, and each gets a PNR.
		Leg upsell = new Leg(monday);
		out.mp = upsell.mp = true;

		BookingResponse response = pendingThenBook("KIND-8", out, upsell);

		assertNoErrors(response);
		assertEquals(2, response.getBookingResult().getPnrList().size());
	}

	@Test
	public void masterPricerFlightsOfOtherIndexAndSequenceShareTheirGroup() {
		FlightInformation[] flights = new FlightInformation[3];
		// The pairs 1,11 and 11,1 would both read "111" if index and sequence were joined as text;
		// the third flight repeats the first pair.
		int[][] indexAndSequence = { { 1, 11 }, { 11, 1 }, { 1, 11 } };
		for (int i = 0; i < flights.length; i++) {
			flights[i] = new FlightInformation();
			flights[i].setMPFlight(true);
			flights[i].setOnWard("Y");
			flights[i].setValidatingCarrier("AI");
			flights[i].setFltIndex(indexAndSequence[i][0]);
			flights[i].setFltSequence(indexAndSequence[i][1]);
		}

		// The second and third arguments are null and an empty list; only the grouping is used.
		Map<BookingTypes, List<FlightInformation>> groups = new BookingFacade(flights, null, new ArrayList<Object>()).getFlightMap();

		// The first two flights stay together in MPONWARD, and only the exact repeat of 1,11
		// becomes an upsell.
		assertEquals(Arrays.asList(flights[0], flights[1]), groups.get(BookingTypes.MPONWARD));
		assertEquals(Arrays.asList(flights[2]), groups.get(BookingTypes.MPONWARDUPSELL));
	}

	@Test
	public void rollingStockIsBookedFromTheInventory() throws Exception {
		// Each test books on its own day, so inventory changes here do not affect the other tests.
		String day = plusDays(monday, 7);
		Fltrollstock stock = new Fltrollstock();
		stock.setFrsRollstockid("RS-AI101");
		stock.setFrsFrapt("DEL");
		stock.setFrsToapt("BOM");
		stock.setFrsAirlinecd("AI");
		stock.setFrsFltno("101");
		stock.setFrsFbc("YOW");
		stock.setFrsStatus("A");
		FltrollstockmgmtId stockDayId = new FltrollstockmgmtId();
		stockDayId.setRstRollstockid("RS-AI101");
		stockDayId.setRstDayofthewk(day + " 00:00:00");
		Fltrollstockmgmt stockDay = new Fltrollstockmgmt();
		stockDay.setId(stockDayId);
		stockDay.setRstStockvld("Y");
		// Five seats in the database, matched by the five in the cached stock below.
		stockDay.setRstInv(5);
		save(stock, stockDay);
		FinalStock cachedStock = new FinalStock();
		cachedStock.setFrsFbc("YOW");
		cachedStock.setFrsRbd("Y");
		cachedStock.setFrsNoofseat(5);
		FinalFlight cached = new FinalFlight();
		cached.setFchAirlinecd("AI");
		cached.setFchFltno("101");
		cached.setFinalStocks(new ArrayList<FinalStock>(Arrays.asList(cachedStock)));
		// The cache key is "stock_" + origin + "_" + destination + "_" + day.
		cache().setData("stock_DEL_BOM_" + day, new ArrayList<FinalFlight>(Arrays.asList(cached)));
		Leg leg = new Leg(day);
		leg.rollingStock = "Y";

		BookingResponse response = pendingThenBook("KIND-4", leg);

		assertNoErrors(response);
		// A rolling-stock booking gets the fixed locator ROLNGSTK, stored with status Pending.
		assertEquals(Arrays.asList("ROLNGSTK"), response.getBookingResult().getPnrList());
		Map<String, Object> row = pnrRows("KIND-4").get(0);
		assertEquals(Arrays.asList("ROLNGSTK", "Pending"), Arrays.asList(row.get("PNR_PNRNO"), row.get("PNR_PNRSTAT")));
		// The inventory drops from 5 to 4 in the database and in the cache entry alike.
		assertEquals(4, ((Number) value("select rst_inv from fltrollstockmgmt where rst_rollstockid = 'RS-AI101'")).intValue());
		List<FinalFlight> after = (List<FinalFlight>) cache().getData("stock_DEL_BOM_" + day);
		assertEquals(Integer.valueOf(4), ((FinalStock) after.get(0).getFinalStocks().get(0)).getFrsNoofseat());

		// a day without an inventory row has nothing in stock, and the booking still completes
		Leg unstocked = new Leg(plusDays(day, 1));
		unstocked.rollingStock = "Y";
		// The next day has no inventory row, so the booking finishes without touching the stocked
		// day, which stays at 4.
		response = pendingThenBook("KIND-4B", unstocked);
		assertNoErrors(response);
		assertEquals(Arrays.asList("ROLNGSTK"), response.getBookingResult().getPnrList());
		assertEquals(4, ((Number) value("select rst_inv from fltrollstockmgmt where rst_rollstockid = 'RS-AI101'")).intValue());
	}

	@Test
	public void aBypassBookingTakesTheSeatsWithoutTheSupplier() throws Exception {
		String day = plusDays(monday, 14);
		Fltcacheavail avail = new Fltcacheavail();
		// The sequence number 7101 links the availability row to its per-class seat row.
		avail.setFcaSeqno(7101L);
		avail.setFcaAirlinecd("AI");
		avail.setFcaFromapt("DEL");
		avail.setFcaToapt("BOM");
		avail.setFcaFltno("101");
		avail.setFcaTraveldt(day);
		FltcacheavailRbdId seatsId = new FltcacheavailRbdId();
		seatsId.setFcaSeqno(7101L);
		seatsId.setFcrRbd("Y");
		FltcacheavailRbd seats = new FltcacheavailRbd();
		seats.setId(seatsId);
		seats.setFcrAvailability("7");
		save(avail, seats);
		FinalAvail cachedSeats = new FinalAvail();
		cachedSeats.setFcaRbd("Y");
		cachedSeats.setFcaAvailability("7");
		FinalFlight cached = new FinalFlight();
		cached.setFchAirlinecd("AI");
		cached.setFchFltno("101");
		cached.setFltcacheAvails(new ArrayList<FinalAvail>(Arrays.asList(cachedSeats)));
		// The cache key is "flt_" + airline + "_" + origin + "_" + destination + "_" + day,
		// holding the same 7 seats.
		cache().setData("flt_AI_DEL_BOM_" + day, new ArrayList<FinalFlight>(Arrays.asList(cached)));
		Leg leg = new Leg(day);
		// Airline status "B" takes the bypass path, which takes the seats without asking the
		// supplier.
		leg.airlineStatus = "B";

		BookingResponse response = pendingThenBook("KIND-5", leg);

		assertNoErrors(response);
		// The response lists a single null PNR, while the stored row holds BYPS with status
		// Pending.
		assertEquals(Arrays.asList((String) null), response.getBookingResult().getPnrList());
		Map<String, Object> row = pnrRows("KIND-5").get(0);
		assertEquals(Arrays.asList("BYPS", "Pending"), Arrays.asList(row.get("PNR_PNRNO"), row.get("PNR_PNRSTAT")));
		// The seats drop from 7 to 6 in the database and in the cache, where availability is kept
		// as text.
		assertEquals(6, ((Number) value("select fcr_availability from fltcacheavailrbd where fca_seqno = 7101")).intValue());
		List<FinalFlight> after = (List<FinalFlight>) cache().getData("flt_AI_DEL_BOM_" + day);
		assertEquals("6", ((FinalAvail) after.get(0).getFltcacheAvails().get(0)).getFcaAvailability());
	}

	@Test
	public void aG8CouponFareCheaperThanTheBookedOneIsBookedInstead() throws Exception {
		Leg leg = new Leg(monday).flight("G8", "201", "DEL", "BOM", "10:00", "12:05").fare("GFLX", "Y", "3500", "450");
		leg.lcc = "Y";
		// The booking list is static, so it is cleared to make index 0 this test's booking.
		TestEngine.bookings.clear();

		BookingResponse response = pendingThenBook("KIND-6", leg);

		assertNoErrors(response);
		String pnr = response.getBookingResult().getPnrList().get(0);
		FlightBookingRequestBean booked = TestEngine.bookings.get(0);
		// The request actually sent is for the coupon class: fare basis GCPN, class X and 2500,
		// which is 1000 below the booked 3500, with the coupon-sale flag set.
		assertEquals(Arrays.asList("GCPN", "X", "2500.0", true),
				Arrays.asList(booked.getFbc(), booked.getRbd(), booked.getOnwardTravelAdultFare(), booked.isCouponSale()));
		Map<String, Object> row = pnrRows("KIND-6").get(0);
		assertEquals(Arrays.asList(pnr, "Confirmed", "G8-COUPON"),
				Arrays.asList(row.get("PNR_PNRNO"), row.get("PNR_PNRSTAT"), row.get("PNR_SUPPLIERID")));
	}

	@Test
	public void aFailedPnrIsRetriedWhenTheRecheckStillFindsTheFare() throws Exception {
		Leg leg = new Leg(monday).flight("Q7", "701", "DEL", "BOM", "16:00", "18:05").fare("QFLX", "Y", "3000", "400");
		leg.lcc = "Y";
		TestEngine.bookings.clear();
		// The first doBooking call returns null, which marks the PNR as failed and starts the
		// recheck.
		TestEngine.refuseNext = true;

		BookingResponse response = pendingThenBook("KIND-7", leg);

		assertNoErrors(response);
		// Two calls reached the engine, the refused one and the retry, and only the retry carries
		// "Y".
		assertEquals(2, TestEngine.bookings.size());
		assertEquals("Y", TestEngine.bookings.get(1).getRetryAttempt());
		String pnr = response.getBookingResult().getPnrList().get(0);
		assertTrue(String.valueOf(pnr), pnr != null && pnr.matches("[A-Z0-9]{6}"));
		Map<String, Object> row = pnrRows("KIND-7").get(0);
		assertEquals(Arrays.asList(pnr, "Confirmed", "Y"),
				Arrays.asList(row.get("PNR_PNRNO"), row.get("PNR_PNRSTAT"), row.get("PNR_RETRYATTEMPT")));
		// After the successful retry, the booking's PNR-fail status is "N" and the itinerary is
		// "C".
		assertEquals("N", value("select fbk_pnrfailstat from flightbooking where fbk_mmtid = 'KIND-7'"));
		assertEquals("C", value("select cst_bkingstat from cstitinary where cst_mmtid = 'KIND-7'"));
	}

	private static IMemClient cache() throws Exception {
		return ServiceLocator.getInstance().getMemClient();
	}

	/**
	 * Stand-in for a low-cost carrier's supplier engine: answers as the stand-in supplier does,
	 * records the bookings it is asked for and refuses the next one when told to.
	 */
	public static class TestEngine extends CAmadeusEngine {
		/**
		 * A CopyOnWriteArrayList, so requests can be added from whichever thread books and read by
		 * the test without locking.
		 */
		static final List<FlightBookingRequestBean> bookings = new CopyOnWriteArrayList<FlightBookingRequestBean>();
		/**
		 * volatile, so a flag set by the test is seen by the thread that books.
		 */
		static volatile boolean refuseNext;

		@Override
		public String doBooking(Object request) {
			// Every request is recorded, including the refused one, before the flag is checked.
			bookings.add((FlightBookingRequestBean) request);
			if (refuseNext) {
				// The flag is cleared before returning, so exactly one booking is refused per set.
				refuseNext = false;
				return null;
			}
			return super.doBooking(request);
		}
	}

	private static com.valvator.web.pojo.Airline lcc(String code) {
		com.valvator.web.pojo.Airline airline = airline(code, "Y");
		airline.setAlnFuelsurchrginr(new BigDecimal("450"));
		return airline;
	}

	private static FCity city(String code) {
		FCityId id = new FCityId();
		id.setCitCityid(code);
		FCity city = new FCity();
		city.setId(id);
		city.setCitStat("A");
		return city;
	}

	private static Airport airport(String code) {
		Airport airport = new Airport();
		airport.setAipAptcd(code);
		airport.setAipCity(code);
		airport.setAipStat("A");
		return airport;
	}

	private static Airlineroute airlineRoute(Route route, String airline) {
		AirlinerouteId id = new AirlinerouteId();
		id.setAirAirlinecd(airline);
		// Reads the route's id, so the route must have been saved first.
		id.setAirRutid(route.getRutRouteid());
		Airlineroute airlineroute = new Airlineroute();
		airlineroute.setId(id);
		airlineroute.setAirRoutstat('A');
		airlineroute.setAirBuddycityconn('N');
		return airlineroute;
	}
}
