/*
 * Checks that a booking stored in the database can be rebuilt as a booking request XML, and
 * follows an e-coupon from the stored booking to its redemption. Each test first stores a booking
 * with the BookingFixture helpers (bookWithPnrPending, then recordPayment where a payment is
 * needed). It then either rebuilds the request with CFlightBookXMLBuilderFromDB.buildXMLFromDB and
 * reads it with JDOM and CFlightBookXMLParser, or books it and reads the database rows back. All
 * tests share the airlines saved once in the class setup and the same Monday, and each uses its
 * own booking id (DB-1, DB-2, DB-3) so their rows stay apart.
 */
package com.valvator.engine.core.model.book;

import static com.valvator.engine.core.model.book.BookingFixture.airline;
import static com.valvator.engine.core.model.book.BookingFixture.assertNoErrors;
import static com.valvator.engine.core.model.book.BookingFixture.book;
import static com.valvator.engine.core.model.book.BookingFixture.bookWithPnrPending;
import static com.valvator.engine.core.model.book.BookingFixture.futureMonday;
import static com.valvator.engine.core.model.book.BookingFixture.plusDays;
import static com.valvator.engine.core.model.book.BookingFixture.pnrRows;
import static com.valvator.engine.core.model.book.BookingFixture.recordPayment;
import static com.valvator.engine.core.model.book.BookingFixture.request;
import static com.valvator.engine.core.model.book.BookingFixture.rows;
import static com.valvator.engine.core.model.book.BookingFixture.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.valvator.engine.core.book.BookingResponse;
import com.valvator.engine.core.model.book.BookingFixture.Leg;
import com.valvator.engine.core.utils.FlightBookingComponentBean;
import com.valvator.engine.core.utils.FlightInformation;
import com.valvator.web.pojo.EcouponDetails;

import java.io.StringReader;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The booking request CFlightBookXMLBuilderFromDB rebuilds from the rows phase A stored (the
 * request phase B books), and the e-coupon of a booking from discount to redemption.
 */
public class CFlightBookXMLBuilderFromDBTest {

	/**
	 * Departure date shared by every test, set once before any test runs; later legs are derived
	 * from it with plusDays.
	 */
	private static String monday;

	@BeforeClass
	public static void airlines() throws Exception {
		monday = futureMonday();
		// Saved once for the whole class, because every booking below flies AI on its default leg
		// and the first test's return leg flies SG.
		save(airline("AI", "N"), airline("SG", "Y"));
	}

	@Test
	public void theRebuiltRequestNamesTheStoredRowsAndCarriesTheFlightsAsRequested() throws Exception {
		// Return leg three days after the onward one, on SG 502 at fare basis YLCC with an adult
		// fare of 3600; the default Leg(monday) is the AI 101 leg whose values the later assertion
		// checks.
		Leg back = new Leg(plusDays(monday, 3)).flight("SG", "502", "BOM", "DEL", "22:00", "23:59").fare("YLCC", "Y", "3600", "500");
		back.lcc = "Y";
		// Marked as a low-cost leg that is not onward, so the rebuilt second flight must report
		// OnWard as N.
		back.onward = "N";
		// The booking is left with its PNRs pending, and recordPayment then adds the payment the
		// builder reads; the expected PaymentId below is the booking id with -PAY appended.
		bookWithPnrPending(request("DB-1", new Leg(monday), back));
		recordPayment("DB-1");

		String xml = CFlightBookXMLBuilderFromDB.buildXMLFromDB("DB-1");

		Element root = new SAXBuilder().build(new StringReader(xml)).getRootElement();
		Element contact = root.getChild("ContactInfo");
		// The customer id is not known in advance, so it is read from the stored flightbooking row
		// instead of being hard-coded.
		Map<String, Object> booking = rows("select * from flightbooking where fbk_mmtid = 'DB-1'").get(0);
		assertEquals(Arrays.asList("DB-1", "DB-1-PAY", booking.get("FBK_USRID"), "R", "127.0.0.1"),
				Arrays.asList(contact.getChildText("MMTUserID"), contact.getChildText("PaymentId"), contact.getChildText("CustomerID"),
						contact.getChildText("TripType"), contact.getChildText("UserURL")));
		// the customer's profile, found by the payment's e-mail
		assertEquals(Arrays.asList("Ms", "Asha", "Rao", "asha.rao@example.com"), Arrays.asList(contact.getChildText("Title"),
				contact.getChildText("FirstName"), contact.getChildText("LastName"), contact.getChildText("EmailAddress")));
		// PNR rows in stored order; the loop pairs row i with rebuilt flight i, so the builder
		// must emit the flights in that same order.
		List<Map<String, Object>> pnrs = pnrRows("DB-1");
		List<?> flights = root.getChild("FlightsInfo").getChildren("FlightInfo");
		assertEquals(2, flights.size());
		// Parsing the rebuilt XML with the booking parser checks that the next phase can read what
		// the builder writes, not only that the XML is well formed.
		FlightBookingComponentBean parsed = (FlightBookingComponentBean) new CFlightBookXMLParser().parseRequest(xml);
		assertNotNull(parsed);
		for (int i = 0; i < 2; i++) {
			FlightInformation flight = parsed.getFlightInfo()[i];
			assertEquals(String.valueOf(pnrs.get(i).get("PNR_BKINGID")), flight.getPnrBkgId());
			assertEquals(pnrs.get(i).get("PNR_REFID"), flight.getPnrRefId());
			assertEquals(pnrs.get(i).get("PNR_FLTNO"), flight.getFlightNumber());
		}
		// The adult fare comes back as decimal text, 4500 becoming 4500.0, and the departure as
		// the date followed by T06:00:00.
		assertEquals(Arrays.asList("AI", "101", monday + "T06:00:00", "4500.0", "Asha"),
				Arrays.asList(parsed.getFlightInfo()[0].getOperatingAirline(), parsed.getFlightInfo()[0].getFlightNumber(),
						parsed.getFlightInfo()[0].getDepartureDateTime(), parsed.getFlightInfo()[0].getAdultFare(),
						parsed.getFlightInfo()[0].getPassengerList().getItem()[0].getFirstName()));
		assertEquals(Arrays.asList("SG", "N", "3600.0"), Arrays.asList(parsed.getFlightInfo()[1].getOperatingAirline(),
				parsed.getFlightInfo()[1].getOnWard(), parsed.getFlightInfo()[1].getAdultFare()));
	}

	@Test
	public void aDollarBookingIsStoredAndRebuiltInDollars() throws Exception {
		// Replacing CarrierCurrency INR with USD in the request text is all that turns this into a
		// dollar booking.
		bookWithPnrPending(request("DB-3", new Leg(monday)).replace("<CarrierCurrency>INR", "<CarrierCurrency>USD"));

		// The stored currency code is the single letter U, which the builder must turn back into
		// USD.
		assertEquals("U", rows("select * from flightbooking where fbk_mmtid = 'DB-3'").get(0).get("FBK_CURRCD"));
		Element root = new SAXBuilder().build(new StringReader(CFlightBookXMLBuilderFromDB.buildXMLFromDB("DB-3"))).getRootElement();
		assertEquals("USD", root.getChild("ContactInfo").getChildText("DisplayCurrency"));
	}

	@Test
	public void anECouponLowersThePriceAndIsRedeemedByTheBooking() throws Exception {
		// The coupon has to exist, with status New and locked, before the booking that quotes it;
		// the last assertions check that both fields changed.
		EcouponDetails coupon = new EcouponDetails();
		coupon.setEdEcpnId(4711);
		coupon.setEdEcpnRefId("H-A12DEQ");
		coupon.setEdEcpnStatus("New");
		coupon.setEdEcpnLocked(1);
		save(coupon);
		// The ECoupenDetails block is spliced in right after the empty IMINT element of the
		// fixture's request and names the saved coupon by id and number, with an amount of 500.
		String xml = request("DB-2", new Leg(monday)).replace("<IMINT />", "<IMINT /><ECoupenDetails><ECoupenID>4711</ECoupenID>"
				+ "<ECoupenNumber>H-A12DEQ</ECoupenNumber><ECoupenAmount>500</ECoupenAmount></ECoupenDetails>");

		bookWithPnrPending(xml);
		Map<String, Object> booking = rows("select * from flightbooking where fbk_mmtid = 'DB-2'").get(0);
		// The booking row keeps the coupon's reference number, not its numeric id.
		assertEquals("H-A12DEQ", booking.get("FBK_ECOUPONID"));
		// 4500 + 650 + 100 markup - 500
		assertEquals(0, new BigDecimal("4750").compareTo((BigDecimal) booking.get("FBK_TOTCOST")));
		recordPayment("DB-2");
		// Booking after payment is the step that redeems the coupon; until now only the booking
		// row refers to it.
		BookingResponse response = book("DB-2");

		assertNoErrors(response);
		// The discount reaches the response as the voucher entry ecpnDiscount and is read through
		// Number, so any numeric type passes.
		assertEquals(500f, ((Number) response.getBookingRequestWrapper().getVoucherData().get("ecpnDiscount")).floatValue(), 0.001f);
		Map<String, Object> redeemed = rows("select * from ecoupondetails where ed_ecpnrefid = 'H-A12DEQ'").get(0);
		// After redemption the coupon is marked Used and unlocked, and its redemption time is set.
		assertEquals(Arrays.asList("Used", 0), Arrays.asList(redeemed.get("ED_ECPNSTATUS"), redeemed.get("ED_ECPNLOCKED")));
		assertNotNull(redeemed.get("ED_ECPNREDEEMEDON"));
	}
}
