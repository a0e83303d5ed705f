/*
 * Runs phase B through the XML variant of book, which takes the request rebuilt from the stored
 * rows and returns a FlightBookingResponse document. bookXml runs phase A, records the payment and
 * then calls this variant, returning the root element after checking its name. The tests check the
 * confirmation id and PNR numbers in that document: against the pnrdetails row, after a
 * post-voucher interceptor that throws, and for a flight the supplier refuses. AI is saved once
 * for the class as an active GDS airline.
 */
package com.valvator.engine.core.model.book;

import static com.valvator.engine.core.model.book.BookingFixture.airline;
import static com.valvator.engine.core.model.book.BookingFixture.bookWithPnrPending;
import static com.valvator.engine.core.model.book.BookingFixture.futureMonday;
import static com.valvator.engine.core.model.book.BookingFixture.pnrRows;
import static com.valvator.engine.core.model.book.BookingFixture.recordPayment;
import static com.valvator.engine.core.model.book.BookingFixture.request;
import static com.valvator.engine.core.model.book.BookingFixture.save;
import static com.valvator.engine.core.model.book.BookingFixture.service;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvator.engine.core.book.BookingRequest;
import com.valvator.engine.core.book.BookingResponse;
import com.valvator.engine.core.exceptions.MMTEngineInterceptorException;
import com.valvator.engine.core.flights.book.interceptors.BookICProcessor;
import com.valvator.engine.core.flights.book.interceptors.IBookInterceptor;
import com.valvator.engine.core.model.book.BookingFixture.Leg;
import com.valvator.engine.core.utils.CFlightServiceFactory;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Phase B of a booking through the XML variant of book: the request rebuilt from the stored rows
 * in, a FlightBookingResponse out.
 */
public class CFlightBookServiceImplXmlBookTest {

	private static String monday;

	@BeforeClass
	public static void airlines() throws Exception {
		monday = futureMonday();
		save(airline("AI", "N"));
	}

	@Test
	public void theResponseCarriesTheConfirmationIdAndThePnrs() throws Exception {
		Element response = bookXml("XML-1");

		assertEquals("XML-1", response.getChildText("ConfID"));
		// The PNR in the response must be the same one written to the first pnrdetails row.
		assertEquals(pnrRows("XML-1").get(0).get("PNR_PNRNO"), response.getChild("PnrNumbers").getChildText("PnrNumber"));
		assertTrue(response.getChild("PnrNumbers").getChildText("PnrNumber").matches("[A-Z0-9]{6}"));
	}

	@Test
	public void aFailureAfterTheBookingStillGivesTheResponseOfWhatWasBooked() throws Exception {
		BookICProcessor processor = (BookICProcessor) CFlightServiceFactory.getBean("bookInterceptorProcessor");
		// This interceptor always throws, so the response must be built from what was already
		// booked.
		IBookInterceptor<BookingResponse> failing = new IBookInterceptor<BookingResponse>() {
			public BookingResponse intercept(BookingResponse response) throws MMTEngineInterceptorException {
				throw new MMTEngineInterceptorException("voucher mail not sent");
			}
		};
		processor.getPostVoucherInterceptors().add(failing);
		Element response;
		try {
			response = bookXml("XML-2");
		} finally {
			// Removed in finally so the throwing interceptor does not stay registered on the
			// processor after this test.
			processor.getPostVoucherInterceptors().remove(failing);
		}

		assertEquals("XML-2", response.getChildText("ConfID"));
		String pnr = (String) pnrRows("XML-2").get(0).get("PNR_PNRNO");
		assertTrue(pnr.matches("[A-Z0-9]{6}"));
		assertEquals(pnr, response.getChild("PnrNumbers").getChildText("PnrNumber"));
	}

	@Test
	public void aFlightTheSupplierRefusesIsAnsweredAsAFailedPnr() throws Exception {
		// The fixture puts the arrival on the leg's own date, so the arrival 01:10 comes before
		// the 23:00 departure on the same day.
		Element response = bookXml("XML-3", new Leg(monday).flight("AI", "109", "DEL", "BOM", "23:00", "01:10"));

		assertEquals("XML-3", response.getChildText("ConfID"));
		List<String> pnrs = new ArrayList<String>();
		for (Object pnr : response.getChild("PnrNumbers").getChildren("PnrNumber")) {
			pnrs.add(((Element) pnr).getText());
		}
		// A refused flight is answered with a text in place of the PNR, not with an exception.
		assertEquals("[Failure of PNR generation]", pnrs.toString());
	}

	/** Both phases, phase B through book(xml, request); the root of the response. */
	private static Element bookXml(String confId, Leg... legs) throws Exception {
		// With no legs given, the default AI 101 leg on the class Monday is booked.
		bookWithPnrPending(request(confId, legs.length == 0 ? new Leg[] {new Leg(monday)} : legs));
		recordPayment(confId);
		// The request of phase B is built from the rows stored by phase A and by recordPayment, so
		// these three calls must run in this order.
		String xml = service().book(CFlightBookXMLBuilderFromDB.buildXMLFromDB(confId), new BookingRequest());
		Element root = new SAXBuilder().build(new StringReader(xml)).getRootElement();
		assertEquals("FlightBookingResponse", root.getName());
		return root;
	}
}
