/*
 * Runs both booking phases against the supplier and checks what phase B leaves in the response and
 * in the booking tables. Each test calls pendingThenBook, which sends phase A, records the payment
 * row and then books from the request rebuilt from the stored rows. The assertions then read
 * pnrdetails by confirmation id, and the traveller and cancellation-rule rows by the booking id
 * found on the first PNR row. The date and both airlines are set up once for the class, and each
 * test uses its own confirmation id so its rows stay apart.
 */
package com.valvator.engine.core.model.book;

import static com.valvator.engine.core.model.book.BookingFixture.airline;
import static com.valvator.engine.core.model.book.BookingFixture.futureMonday;
import static com.valvator.engine.core.model.book.BookingFixture.pendingThenBook;
import static com.valvator.engine.core.model.book.BookingFixture.plusDays;
import static com.valvator.engine.core.model.book.BookingFixture.pnrRows;
import static com.valvator.engine.core.model.book.BookingFixture.rows;
import static com.valvator.engine.core.model.book.BookingFixture.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valvator.engine.core.book.BookingRequestWrapper;
import com.valvator.engine.core.book.BookingResponse;
import com.valvator.engine.core.clients.ServiceLocator;
import com.valvator.engine.core.model.book.BookingFixture.Leg;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Phase B of a booking, book(request, searchType), on the rows phase A stored: the stand-in
 * supplier books the flight and the PNR replaces the placeholder.
 */
public class CFlightBookServiceImplBookTest {

	private static String monday;

	@BeforeClass
	public static void airlines() throws Exception {
		// Shared by both tests; the failing case takes the Sunday six days after this Monday.
		monday = futureMonday();
		// Both airlines are saved active with the LCC flag N, so both flights are booked as GDS
		// fares.
		save(airline("AI", "N"), airline("9W", "N"));
	}

	@Test
	public void theSupplierBooksTheStoredFlightAndItsPnrIsWrittenBack() throws Exception {
		// The default leg is one adult on AI 101 DEL-BOM with fare 4500 and tax 650.
		BookingResponse response = pendingThenBook("BOOK-1", new Leg(monday));

		List<String> pnrs = response.getBookingResult().getPnrList();
		assertEquals("BOOK-1", response.getBookingResult().getConfID());
		assertEquals(1, pnrs.size());
		String pnr = pnrs.get(0);
		// A PNR here is six capital letters or digits; the placeholder of phase A would not match.
		assertTrue(pnr, pnr.matches("[A-Z0-9]{6}"));
		BookingRequestWrapper wrapper = response.getBookingRequestWrapper();
		assertTrue(wrapper.getErrorList().toString(), wrapper.getErrorList().isEmpty());

		// pnrRows orders by reference id, so the first row is the single PNR of this one-leg
		// booking.
		Map<String, Object> row = pnrRows("BOOK-1").get(0);
		assertEquals(pnr, row.get("PNR_PNRNO"));
		assertEquals("Confirmed", row.get("PNR_PNRSTAT"));
		assertEquals("Amadeus", row.get("PNR_GDSSOURCE"));
		assertNull(row.get("PNR_RMK"));
		Object bookingId = row.get("PNR_BKINGID");
		Map<String, Object> traveller = rows("select * from flttraveller where ftr_bkingid = ?", bookingId).get(0);
		assertEquals(pnr, traveller.get("FTR_PNRNO"));
		// refundable fare: the cancellation charge before departure
		assertEquals(1500f, ((Number) traveller.get("FTR_CANCELLATIONPENALTY")).floatValue(), 0.001f);

		Map<String, Object> rule = rows("select * from pnrcancellationrule where pcr_bkingid = ?", bookingId).get(0);
		assertEquals("Adult", rule.get("PCR_PAXTYPE"));
		assertEquals(pnr, rule.get("PCR_PNRNO"));
		assertEquals("BOOK-1", rule.get("PCR_MMTID"));
		assertEquals(0, new BigDecimal("1500").compareTo((BigDecimal) rule.get("PCR_CANCELLATIONPENALTYBD")));
		Map<String, Object> itinerary = rows("select * from cstitinary where cst_mmtid = 'BOOK-1'").get(0);
		assertEquals("C", itinerary.get("CST_BKINGSTAT"));
		// 5250 is the leg's fare plus its tax: 4500 + 650.
		assertEquals(0, new BigDecimal("5250").compareTo((BigDecimal) itinerary.get("CST_TOTFARE")));
		// The itinerary id is the payment id that recordPayment stored, the confirmation id with
		// -PAY appended.
		assertEquals("BOOK-1-PAY", itinerary.get("CST_ITINARYID"));
		assertEquals("Confirmed", wrapper.getVoucherData().get("pnrStatus"));
		// the booking refreshed the cached availability of the flight's airline, route and day
		assertNotNull(ServiceLocator.getInstance().getMemClient("mmt.cache.dynamic").getData("flt_AI_DEL_BOM_" + monday));
	}

	@Test
	public void aFlightTheSupplierRefusesGivesAFailedPnrNotAnException() throws Exception {
		// 9W 301 does not fly on Sundays
		Leg sunday = new Leg(plusDays(monday, 6)).flight("9W", "301", "DEL", "BOM", "09:30", "11:40").fare("YOW", "Y", "4200", "600");

		BookingResponse response = pendingThenBook("BOOK-2", sunday);

		assertEquals("BOOK-2", response.getBookingResult().getConfID());
		// A refused flight still leaves one entry in the PNR list, holding null, rather than an
		// empty list.
		assertEquals(Collections.singletonList((String) null), response.getBookingResult().getPnrList());
		assertTrue(response.getBookingRequestWrapper().isPnrFailed());
		Map<String, Object> row = pnrRows("BOOK-2").get(0);
		// On failure both the PNR number and its status are written as Failed.
		assertEquals(Arrays.asList("Failed", "Failed"), Arrays.asList(row.get("PNR_PNRNO"), row.get("PNR_PNRSTAT")));
		assertEquals("N", rows("select cst_bkingstat from cstitinary where cst_mmtid = 'BOOK-2'").get(0).get("CST_BKINGSTAT"));
	}
}
