/*
 * Tests phase A of a booking through the BookingFixture helpers. One well-formed request must
 * store a booking row, a new customer profile, a placeholder PNR row, the traveller, four
 * fare-basis rules, the applied promotion and an online-booking row, all linked by booking id and
 * PNR reference. Two malformed requests must throw MMTFlightsReturnException and leave the
 * booking, PNR and customer tables as they were. A PNR row that cannot be built must come back as
 * null.
 */
package com.valvator.engine.core.model.book;

import static com.valvator.engine.core.model.book.BookingFixture.bookWithPnrPending;
import static com.valvator.engine.core.model.book.BookingFixture.request;
import static com.valvator.engine.core.model.book.BookingFixture.rows;
import static com.valvator.engine.core.model.book.BookingFixture.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.valvator.engine.core.book.BookingRequest;
import com.valvator.engine.core.book.BookingResponse;
import com.valvator.engine.core.exceptions.MMTFlightsReturnException;
import com.valvator.engine.core.model.book.BookingFixture.Leg;
import com.valvator.engine.core.utils.FlightBookingRequestBean;
import com.valvator.engine.core.utils.WhatIsMyIP;
import com.valvator.web.pojo.Pnrdetails;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Phase A of a booking, bookWithPNRPending, through the bookserviceimpl bean: the booking is
 * stored with placeholder PNRs and no supplier is asked.
 */
public class BookWithPnrPendingTest {

	@Test
	public void storesANewCustomerAndTheBookingWithPlaceholderPnrs() throws Exception {
		BookingResponse response = bookWithPnrPending(request("PEND-1", new Leg("2027-06-01")));

		Long bookingId = response.getBookingRequestWrapper().getBookingId();
		// The booking id is the formatted server stamp followed by the generator's current value,
		// parsed as one Long; a stamp "12" and a counter 345 would give 12345.
		String counter = String.valueOf(value("select IDG_VALUE from ID_GENERATOR where IDG_NAME = 'flt_bkg_id_generator'"));
		assertEquals(Long.valueOf(WhatIsMyIP.getFormattedSrverStamp() + counter), bookingId);
		assertTrue(response.getBookingRequestWrapper().isUserRegistered());
		assertEquals("PEND-1", response.getBookingResult().getConfID());
		// The response lists the placeholder "BP,N,A", while the stored PNR rows below carry it
		// with ",O" appended.
		assertEquals(Arrays.asList("BP,N,A"), response.getBookingResult().getPnrList());
		assertTrue(response.getBookingRequestWrapper().getErrorList().toString(),
				response.getBookingRequestWrapper().getErrorList().isEmpty());

		Map<String, Object> booking = rows("select * from flightbooking where fbk_mmtid = 'PEND-1'").get(0);
		assertEquals(bookingId, booking.get("FBK_BKINGID"));
		// fare 4500 + tax 650 + markup 100; the cash back offer does not lower the price
		assertEquals(0, new BigDecimal("5250").compareTo((BigDecimal) booking.get("FBK_TOTCOST")));
		String customer = (String) booking.get("FBK_USRID");
		Map<String, Object> profile = rows("select * from customerprofile where cup_usrid = ?", customer).get(0);
		assertEquals(Arrays.asList("Ms", "Asha", "Rao", "asha.rao@example.com", "New Delhi"), Arrays.asList(profile.get("CUP_TITLE"),
				profile.get("CUP_FNAME"), profile.get("CUP_LNAME"), profile.get("CUP_EMAILID"), profile.get("CUP_CITY")));
		// The stored password must differ from the user id it was generated for.
		assertNotEquals(customer, profile.get("CUP_PWD"));

		Map<String, Object> pnr = rows("select * from pnrdetails where pnr_bkingid = ?", bookingId).get(0);
		assertEquals("BP,N,A,O", pnr.get("PNR_PNRNO"));
		assertEquals("AI", pnr.get("PNR_AIRLINECD"));
		assertEquals("101", pnr.get("PNR_FLTNO"));
		// The remark holds the request XML, so it contains the flight number element.
		assertTrue(String.valueOf(pnr.get("PNR_RMK")).contains("<FlightNumber>101</FlightNumber>"));
		// The FLT-prefixed reference id links the PNR row to its traveller and fare-basis rule
		// rows.
		String refId = (String) pnr.get("PNR_REFID");
		assertTrue(refId.startsWith("FLT"));

		List<Map<String, Object>> travellers = rows("select * from flttraveller where ftr_bkingid = ?", bookingId);
		assertEquals(1, travellers.size());
		assertEquals("Asha", travellers.get(0).get("FTR_FNAME"));
		assertEquals(refId, travellers.get(0).get("FTR_PNRREFID"));
		assertEquals("BP,N,A,O", travellers.get(0).get("FTR_PNRNO"));
		// Four fare-basis rule rows belong to this booking and reference id.
		assertEquals(4L, ((Number) value("select count(*) from pnrfbcrules where pfb_bkingid = ? and pfb_refid = ?", bookingId, refId)).longValue());
		assertEquals("CASHBACK100", value("select fbp_promotname from pnrpromot where fbp_bkingid = ?", bookingId));
		assertEquals("101", value("select fltno from fltonlinebookingdetails where mmtid = 'PEND-1'"));
	}

	@Test
	public void aRequestWithoutARequiredElementOrWithANonNumericFareFailsAndStoresNothing() throws Exception {
		String xml = request("PEND-2", new Leg("2027-06-01"));
		// Two variants of the same request: one without its UserURL element, and one whose
		// AdultFare text is not a number.
		for (String malformed : new String[] {xml.replaceFirst("<UserURL>[^<]*</UserURL>", ""),
				xml.replaceFirst("<AdultFare>[^<]*</AdultFare>", "<AdultFare>n/a</AdultFare>")}) {
			// Counts are read before each attempt, so the check is relative and unaffected by rows
			// that other tests left behind.
			Object pnrs = value("select count(*) from pnrdetails");
			Object customers = value("select count(*) from customerprofile");
			try {
				// Called on the service itself so that the exception reaches the test.
				BookingFixture.service().bookWithPNRPending(malformed, new BookingRequest());
				fail("no MMTFlightsReturnException");
			} catch (MMTFlightsReturnException expected) {
				// the request is refused
			}
			// Nothing may be left behind after the refusal: no booking row for this id and no new
			// PNR or customer rows.
			assertTrue(rows("select * from flightbooking where fbk_mmtid = 'PEND-2'").isEmpty());
			assertEquals(pnrs, value("select count(*) from pnrdetails"));
			assertEquals(customers, value("select count(*) from customerprofile"));
		}
	}

	@Test
	public void aPnrRowThatCannotBeWrittenIsNotTakenForTheOneWrittenBefore() {
		BookingDbManagerImpl manager = new BookingDbManagerImpl();
		manager.setBookComponent(new CFlightBookComponent());
		// pnr is preset, so a null result shows the method does not hand back this earlier object
		// when building the new row fails.
		manager.pnr = new Pnrdetails();
		FlightBookingRequestBean flight = new FlightBookingRequestBean();
		// A non-numeric infant count is what makes the PNR row impossible to build.
		flight.setNumberofInfants("one");
		assertNull(manager.PNRDetails(flight, 1L, "PNR001", "FLT1", 0));
	}
}
