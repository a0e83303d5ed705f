/*
 * Drives FltBkngLogging2DB's static insert methods with a FlightBookingRequestBean built by
 * bean(), then reads the rows back through two Hibernate session factories. tracker() reads
 * FltBookingTracker rows through getSessionFactoryFD. row() reads the older per-service log tables
 * through getSessionFactory and is fixed to booking 904170001. The first test checks a success
 * step and an exception step, plus one row in each log table. The second checks that tracking
 * happens only for the exact flag "true" and that a retry suffixes the PNR reference. The tests
 * use separate booking IDs, so rows written by one never match the other's queries.
 */
package com.valvator.engine.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valvator.admin.HibernateUtil;
import com.valvator.web.pojo.FltBookingTracker;

import java.util.Arrays;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.junit.Test;

/**
 * The booking step rows FltBkngLogging2DB writes to the tracker and the older log tables.
 */
public class FltBkngLogging2DBTest {

	@Test
	public void writesTheTrackerAndTheLogTablesOfABooking() {
		// The flag "true" turns tracker writes on; a null retry leaves the PNR reference as given,
		// where the second test shows "y" adding a suffix.
		FlightBookingRequestBean bean = bean("904170001", "ZQTRK01", "true", null);
		// The six-argument overload takes no exception, so the short error message of this row is
		// expected to stay null.
		FltBkngLogging2DB.insertFltBookingTracker(bean, "<rq/>", "<rs/>", FltBkngLogging2DB.STEP_NAVITAIRE_BOOKING, FltBkngLogging2DB.STATUS_SUCCESS);
		// The seven-argument overload also records the exception's message and stack trace; the
		// response may be null.
		FltBkngLogging2DB.insertFltBookingTracker(bean, "<rq2/>", null, FltBkngLogging2DB.STEP_GO_AIR_BOOKING, FltBkngLogging2DB.STATUS_EXCEPTION, new IllegalStateException("seat gone"));

		// Rows for one booking ID, in no set order because the query has no order by.
		List<FltBookingTracker> tracked = tracker(904170001L);
		assertEquals(2, tracked.size());
		// Picks the success row by its stored step, so the assertions do not depend on the order
		// the rows came back in.
		FltBookingTracker ok = tracked.get(0).getId().getStep().equals("NAVITAIRE_BOOKING") ? tracked.get(0) : tracked.get(1);
		FltBookingTracker failed = tracked.get(0) == ok ? tracked.get(1) : tracked.get(0);
		// The user ID comes from MMTUserID and the airline code from CarrierCode, both set by
		// bean().
		assertEquals(Arrays.asList("ZQTRK01", "zq@t_aig", "SUCCESS", "ZQ", "<rq/>", "<rs/>"), Arrays.asList(ok.getId().getPnrrefId(), ok.getId().getMmtID(), ok.getId().getStatus(), ok.getAirlinecd(), ok.getRequest(), ok.getResponse()));
		assertNull(ok.getShortErrorMsg());
		// The two step constants are stored in different forms: the Navitaire step reads
		// "NAVITAIRE_BOOKING", while the Go Air step keeps its "STEP_" prefix.
		assertEquals(Arrays.asList("STEP_GO_AIR_BOOKING", "EXCEPTION", "seat gone"), Arrays.asList(failed.getId().getStep(), failed.getId().getStatus(), failed.getShortErrorMsg()));
		// The long message is the stack trace text: it begins with the exception's toString,
		// "java.lang.IllegalStateException: seat gone".
		assertTrue(failed.getLongErrorMsg().startsWith("java.lang.IllegalStateException: seat gone"));
		// The exception was created inside this test method, so its trace holds a frame of this
		// class.
		assertTrue(failed.getLongErrorMsg().contains("at " + getClass().getName()));

		// Each call writes one row for the booking, and row() fails unless exactly one row
		// matches.
		FltBkngLogging2DB.insertSabreBookingService(bean, "sb-rq", "sb-rs");
		FltBkngLogging2DB.insertSabreItineraryService(bean, "si-rq", "si-rs");
		FltBkngLogging2DB.insertSpecialServiceRequest(bean, "ss-rq", "ss-rs");
		FltBkngLogging2DB.insertEndTransactionService(bean, "et-rq", "et-rs");
		FltBkngLogging2DB.insertSabreCryptixService(bean, "sc-rq", "sc-rs");
		FltBkngLogging2DB.insertLCCBookingInfo(bean, "li-rq", "li-rs");
		// The XML comes before its type; the assertion below reads them back as type "PNR_XML" and
		// xml "<pnr/>".
		FltBkngLogging2DB.insertLCCBookingXML(bean, "<pnr/>", "PNR_XML");
		assertEquals(Arrays.asList("ZQTRK01", "ZQ", "sb-rq", "sb-rs"), row("select e.id.pnrrefid, e.airlinecd, e.request, e.response from Sabrebookingservice e where e.id.pnrbookingid = :b"));
		assertEquals(Arrays.asList("ZQTRK01", "ZQ", "si-rq", "si-rs"), row("select e.id.pnrrefid, e.airlinecd, e.request, e.response from Sabreitineraryservice e where e.id.pnrbookingid = :b"));
		assertEquals(Arrays.asList("ZQTRK01", "ZQ", "ss-rq", "ss-rs"), row("select e.id.pnrrefid, e.airlinecd, e.request, e.response from Specialservicerequest e where e.id.pnrbookingid = :b"));
		assertEquals(Arrays.asList("ZQTRK01", "ZQ", "et-rq", "et-rs"), row("select e.id.pnrrefid, e.airlinecd, e.request, e.response from Endtransactionservice e where e.id.pnrbookingid = :b"));
		// Sabrecryptixservice keeps every checked column inside its composite id, so this query
		// selects through e.id.
		assertEquals(Arrays.asList("ZQTRK01", "ZQ", "sc-rq", "sc-rs"), row("select e.id.pnrrefid, e.id.airlinecd, e.id.request, e.id.response from Sabrecryptixservice e where e.id.pnrbookingid = :b"));
		assertEquals(Arrays.asList("ZQTRK01", "ZQ", "li-rq", "li-rs"), row("select e.id.pnrrefid, e.airline, e.request, e.response from Lccbookinginfo e where e.id.pnrbookingid = :b"));
		assertEquals(Arrays.asList("ZQTRK01", "ZQ", "PNR_XML", "<pnr/>"), row("select e.id.pnrRefid, e.airlineCode, e.id.type, e.xml from LccBookingxml e where e.id.bkingid = :b"));
	}

	@Test
	public void tracksOnlyWhenTheFlagIsExactlyTrueAndMarksRetries() {
		// A null flag and the upper-case "TRUE" both leave booking 904170002 untracked, so the
		// comparison is case-sensitive.
		FltBkngLogging2DB.insertFltBookingTracker(bean("904170002", "ZQOFF01", null, null), "rq", "rs", FltBkngLogging2DB.STEP_TBO_BOOKING, FltBkngLogging2DB.STATUS_SUCCESS);
		FltBkngLogging2DB.insertFltBookingTracker(bean("904170002", "ZQOFF01", "TRUE", null), "rq", "rs", FltBkngLogging2DB.STEP_TBO_BOOKING, FltBkngLogging2DB.STATUS_SUCCESS);
		assertEquals(0, tracker(904170002L).size());

		// Retry attempt "y" makes the stored reference "ZQRTY01_1".
		FltBkngLogging2DB.insertFltBookingTracker(bean("904170003", "ZQRTY01", "true", "y"), "rq", "rs", FltBkngLogging2DB.STEP_TBO_BOOKING, FltBkngLogging2DB.STATUS_FAILURE);
		List<FltBookingTracker> retried = tracker(904170003L);
		assertEquals(1, retried.size());
		assertEquals("ZQRTY01_1", retried.get(0).getId().getPnrrefId());
	}

	/**
	 * Builds a bean with a fixed user ID and carrier "ZQ"; only the booking ID, reference, logging
	 * flag and retry attempt vary.
	 */
	private static FlightBookingRequestBean bean(String bookingId, String refId, String loggingFlag, String retry) {
		FlightBookingRequestBean bean = new FlightBookingRequestBean();
		bean.setPnrBkgId(bookingId);
		bean.setPnrRefId(refId);
		bean.setFltBkngLogging2DB(loggingFlag);
		bean.setRetryAttempt(retry);
		bean.setMMTUserID("zq@t_aig");
		bean.setCarrierCode("ZQ");
		return bean;
	}

	@SuppressWarnings("unchecked")
	private static List<FltBookingTracker> tracker(long bookingId) {
		// The tracker lives behind the FD session factory, not the one row() uses.
		Session session = HibernateUtil.getSessionFactoryFD().openSession();
		try {
			return session.createQuery("from FltBookingTracker t where t.id.bookingId = :b").setLong("b", bookingId).list();
		} finally {
			session.close();
		}
	}

	/**
	 * Returns the single row of a multi-column HQL select as a list; Hibernate gives such rows as
	 * Object[].
	 */
	private static List<Object> row(String hql) {
		SessionFactory factory = HibernateUtil.getSessionFactory();
		Session session = factory.openSession();
		try {
			List<?> rows = session.createQuery(hql).setLong("b", 904170001L).list();
			// The query text is the failure message, so a failure shows which table had no row or
			// several rows.
			assertEquals(hql, 1, rows.size());
			return Arrays.asList((Object[]) rows.get(0));
		} finally {
			session.close();
		}
	}
}
