/*
 * Writes booking request and response traces to the database through Hibernate, opening a new
 * session and transaction for each call. insertFltBookingTracker is the main entry point: it
 * writes only when the bean's logging flag is "true", and the five-argument overload passes it no
 * exception. Each deprecated method writes its own entity type through getSessionFactory instead
 * of getSessionFactoryFD and skips the flag check. All of them build a composite id from the
 * booking id and the retry-adjusted PNR reference, and they swallow any Exception after logging it
 * and rolling back, so a failed write never reaches the caller.
 */
package com.valvator.engine.core.utils;

import com.valvator.admin.HibernateUtil;
import com.valvator.web.pojo.Endtransactionservice;
import com.valvator.web.pojo.EndtransactionserviceId;
import com.valvator.web.pojo.FltBookingTracker;
import com.valvator.web.pojo.FltBookingTrackerID;
import com.valvator.web.pojo.LccBookingxml;
import com.valvator.web.pojo.LccBookingxmlId;
import com.valvator.web.pojo.Lccbookinginfo;
import com.valvator.web.pojo.LccbookinginfoId;
import com.valvator.web.pojo.Sabrebookingservice;
import com.valvator.web.pojo.SabrebookingserviceId;
import com.valvator.web.pojo.Sabrecryptixservice;
import com.valvator.web.pojo.SabrecryptixserviceId;
import com.valvator.web.pojo.Sabreitineraryservice;
import com.valvator.web.pojo.SabreitineraryserviceId;
import com.valvator.web.pojo.Specialservicerequest;
import com.valvator.web.pojo.SpecialservicerequestId;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Utility class used for storing various requests and responses of a booking in the database.
 * 
 * 	Retry Mode: 
 * 		PNRRefID gets stored in different format during first and second attempt(retry).
 *		<PNRRefID>_1 for retry operation
 *		<PNRRefID> for non-retry operation  
 *		e.g., PNRRefID would be logged as IC0000000_1 for second attempt. For other attempt/operation, PNRRefID will 
 *		be logged without any suffix ie. without "_1". 
 *
 */
public class FltBkngLogging2DB {
	/**
	 * Records failures of the database writes themselves, since those failures are never passed
	 * back to callers.
	 */
	private static final Logger logger = Logger.getLogger(FltBkngLogging2DB.class);

	/**
	 * Values for the status argument of insertFltBookingTracker; the code stores them as given and
	 * never checks them against this set.
	 */
	public static final String STATUS_SUCCESS = "SUCCESS";
	public static final String STATUS_FAILURE = "FAILURE";
	public static final String STATUS_EXCEPTION = "EXCEPTION";
	/**
	 * Values for the step argument of insertFltBookingTracker, stored verbatim in the tracker id.
	 */
	public static final String STEP_AMADEUS_ADD_MULTI_ELEMENTS = "AMADEUS_ADD_MULTI_ELEMENTS";
	public static final String STEP_AMADEUS_FARE_PRICE_PNR = "AMADEUS_FARE_PRICE_PNR";
	public static final String STEP_AMADEUS_TICKET_CREATE = "AMADEUS_TICKET_CREATE";
	public static final String STEP_AMADEUS_TICKET_MULTI_ELEMENTS = "AMADEUS_TICKET_MULTI_ELEMENTS";
	public static final String STEP_NAVITAIRE_BOOKING = "NAVITAIRE_BOOKING";
	public static final String STEP_AIR_INDIA_EXPRESS_BOOKING = "AIR_INDIA_EXPRESS_BOOKING";
	public static final String STEP_GO_AIR_COMMIT_SUMMARY = "GO_AIR_COMMIT_SUMMARY";
	public static final String STEP_GO_AIR_PAYMENT = "GO_AIR_PAYMENT";
	public static final String STEP_GO_AIR_BOOKING = "STEP_GO_AIR_BOOKING";
	public static final String STEP_BIRD_BOOKING = "BIRD_BOOKING";
	public static final String STEP_MDLR_BOOKING = "MDLR_BOOKING";
	public static final String STEP_PARAMOUNT_BOOKING = "PARAMOUNT_BOOKING";
	public static final String STEP_TBO_BOOKING = "TBO_BOOKING";
	public static final String STEP_TBO_SPICE_INDIGO_BOOKING = "TBO_SPICE_INDIGO_BOOKING";
	public static final String STEP_PARSED_PNR = "PARSED_PNR";

	/**
	 * Inserts the req/res(if any) and other details corresponding to flight booking step and its status(SUCCESS, FAILURE, EXCEPTION). 
	 * 
	 * @param bookingBean FlightBookingRequestBean object having user and carrier details.
	 * @param requestString request information during the step of booking. Should be in string format.
	 * @param responseString information returned from the step of booking execution. Should be in string format.
	 * @param step step of booking execution.
	 * 		Use <b>FltBkngLogging2DB.STEP_*</b> as value for this parameter.  
	 * @param status status of step of booking execution.
	 * 		Use <b>FltBkngLogging2DB.STATUS_*</b> as value for this parameter.
	 * @param t exception to be logged, if any. Its message and stack trace are stored as
	 * 		short and long error messages. 
	 */
	public static void insertFltBookingTracker(FlightBookingRequestBean bookingBean, String requestString, String responseString, String step, String status, Throwable t)
	{
		/* if logging is not on, return back */
		if(!"true".equals(bookingBean.getFltBkngLogging2DB())) return;

		// Both start as null so that catch and finally can tell whether opening the session or
		// beginning the transaction had already happened before a failure.
		Session session = null;
		Transaction transaction = null;
		try{
			// Uses the FD session factory, while every deprecated method below uses
			// getSessionFactory, so tracker rows can go to a different database than the legacy
			// tables.
			session = HibernateUtil.getSessionFactoryFD().openSession();

			transaction = session.beginTransaction();
			FltBookingTracker fltBookingTracker = new FltBookingTracker();
			FltBookingTrackerID fltBookingTrackerID = new FltBookingTrackerID();
			if(fltBookingTrackerID != null)
			{
				// A null or non-numeric booking id makes Long.valueOf throw NumberFormatException
				// after the transaction has begun, so the catch block rolls it back and nothing is
				// stored.
				fltBookingTrackerID.setBookingId(Long.valueOf(bookingBean.getPnrBkgId()));
				// During a retry attempt the reference gets the _1 suffix, which keeps a retry's
				// rows apart from the first attempt's rows for the same booking.
				fltBookingTrackerID.setPnrrefId(getChangedRefIdForRetryMode(bookingBean));
				fltBookingTrackerID.setMmtID(bookingBean.getMMTUserID());
				fltBookingTrackerID.setStep(step);
				fltBookingTrackerID.setStatus(status);
				fltBookingTracker.setId(fltBookingTrackerID);
				fltBookingTracker.setAirlinecd(bookingBean.getCarrierCode());
				fltBookingTracker.setRequest(requestString);
				fltBookingTracker.setResponse(responseString);

				// Without an exception both error message fields stay unset; with one, the full
				// stack trace is rendered into memory through a PrintStream over a byte buffer.
				if(t != null)
				{
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					PrintStream ps = new PrintStream(bos);
					t.printStackTrace(ps);

					// getMessage can be null, for example for an exception built without a
					// message, so the short message may be null while the long one still holds the
					// trace.
					fltBookingTracker.setShortErrorMsg(t.getMessage());

					fltBookingTracker.setLongErrorMsg(bos.toString());
				}

				// The row is saved and committed in one step; any failure here is caught below, so
				// the booking flow keeps going without its trace row.
				session.save(fltBookingTracker);
				transaction.commit();
			}
		}
		catch(Exception e)
		{
			// The exception is only logged and printed, so the caller gets no sign that the trace
			// row is missing.
			logger.error("Exception while logging in FltBookingTracker :", e);
			e.printStackTrace();
			if(transaction != null)
			{
				// If rollback itself throws, that exception leaves the method, but the finally
				// block still closes the session first.
				transaction.rollback();
			}

		}
		finally{
			// Closes the session on every path, including after a failed commit or rollback, so no
			// connection stays open for each call.
			if(session != null && session.isOpen())
				session.close();
		}
	}
	/**
	 * Inserts the req/res(if any) and other details corresponding to flight booking step and its status(SUCCESS, FAILURE, EXCEPTION). 
	 * 
	 * @param bookingBean FlightBookingRequestBean object having user and carrier details.
	 * @param requestString request information during the step of booking. Should be in string format.
	 * @param responseString information returned from the step of booking execution. Should be in string format.
	 * @param step step of booking execution.
	 * 		Use <b>FltBkngLogging2DB.STEP_*</b> as value for this parameter.  
	 * @param status status of step of booking execution.
	 * 		Use <b>FltBkngLogging2DB.STATUS_*</b> as value for this parameter.
	 */
	public static void insertFltBookingTracker(FlightBookingRequestBean bookingBean, String requestString, String responseString, String step, String status)
	{
		// Passing null leaves the short and long error message columns empty for this row.
		insertFltBookingTracker(bookingBean, requestString, responseString, step, status, null);
	}

	// --------- Deprecated methods - start -------------------

	@Deprecated
	public static void insertSabreBookingService(FlightBookingRequestBean bookingBean, String requestString, String responseString)
	{
		// Same open, save, commit pattern as the tracker method, but with no logging flag check,
		// so this table is written on every call.
		Session session = null;
		Transaction transaction = null;
		try{
			session = HibernateUtil.getSessionFactory().openSession();
			transaction = session.beginTransaction();
			Sabrebookingservice sabrebookingservice = new Sabrebookingservice();
			SabrebookingserviceId sabrebookingserviceId = new SabrebookingserviceId();
			if(sabrebookingserviceId != null)
			{
				// Same NumberFormatException behaviour as the tracker method: a non-numeric
				// booking id rolls back and nothing is stored.
				sabrebookingserviceId.setPnrbookingid(Long.valueOf(bookingBean.getPnrBkgId()));
				sabrebookingserviceId.setPnrrefid(getChangedRefIdForRetryMode(bookingBean));
				sabrebookingservice.setId(sabrebookingserviceId);
				sabrebookingservice.setAirlinecd(bookingBean.getCarrierCode());
				sabrebookingservice.setRequest(requestString);
				sabrebookingservice.setResponse(responseString);

				session.save(sabrebookingservice);
				transaction.commit();
			}
		}
		catch(Exception e)
		{
			// Only the exception's toString goes to the logger here; the stack trace goes to
			// standard error through printStackTrace.
			logger.error("Exception while logging in SabreBookingService :" + e);
			e.printStackTrace();
			if(transaction != null)
			{
				transaction.rollback();
			}

		}
		finally{
			if(session != null && session.isOpen())
				session.close();
		}
	}

	@Deprecated
	public static void insertSabreItineraryService(FlightBookingRequestBean bookingBean, String requestString, String responseString)
	{
		Session session = null;
		Transaction transaction = null;
		try{
			// Writes whenever called, whatever the bean's logging flag says.
			session = HibernateUtil.getSessionFactory().openSession();
			transaction = session.beginTransaction();
			Sabreitineraryservice sabreitineraryservice = new Sabreitineraryservice();
			SabreitineraryserviceId sabreitineraryserviceId = new SabreitineraryserviceId();
			if(sabreitineraryserviceId != null)
			{
				sabreitineraryserviceId.setPnrbookingid(Long.valueOf(bookingBean.getPnrBkgId()));
				sabreitineraryserviceId.setPnrrefid(getChangedRefIdForRetryMode(bookingBean));
				sabreitineraryservice.setId(sabreitineraryserviceId);
				sabreitineraryservice.setAirlinecd(bookingBean.getCarrierCode());
				sabreitineraryservice.setRequest(requestString);
				sabreitineraryservice.setResponse(responseString);

				session.save(sabreitineraryservice);
				transaction.commit();
			}
		}
		catch(Exception e)
		{
			logger.error("Exception while logging in SabreItineraryService :" + e);
			e.printStackTrace();
			if(transaction != null)
			{
				transaction.rollback();
			}

		}
		finally{
			if(session != null && session.isOpen())
				session.close();
		}
	}

	@Deprecated
	public static void insertSpecialServiceRequest(FlightBookingRequestBean bookingBean, String requestString, String responseString)
	{
		Session session = null;
		Transaction transaction = null;
		try{
			// Writes whenever called, whatever the bean's logging flag says.
			session = HibernateUtil.getSessionFactory().openSession();
			transaction = session.beginTransaction();
			Specialservicerequest specialservicerequest = new Specialservicerequest();
			SpecialservicerequestId specialservicerequestId = new SpecialservicerequestId();
			if(specialservicerequestId != null)
			{
				specialservicerequestId.setPnrbookingid(Long.valueOf(bookingBean.getPnrBkgId()));
				specialservicerequestId.setPnrrefid(getChangedRefIdForRetryMode(bookingBean));
				specialservicerequest.setId(specialservicerequestId);
				specialservicerequest.setAirlinecd(bookingBean.getCarrierCode());
				specialservicerequest.setRequest(requestString);
				specialservicerequest.setResponse(responseString);

				session.save(specialservicerequest);
				transaction.commit();
			}
		}
		catch(Exception e)
		{
			logger.error("Exception while logging in SpecialServiceRequest :" + e);
			e.printStackTrace();
			if(transaction != null)
			{
				transaction.rollback();
			}

		}
		finally{
			if(session != null && session.isOpen())
				session.close();
		}
	}

	@Deprecated
	public static void insertEndTransactionService(FlightBookingRequestBean bookingBean, String requestString, String responseString)
	{
		Session session = null;
		Transaction transaction = null;
		try{
			// Writes whenever called, whatever the bean's logging flag says.
			session = HibernateUtil.getSessionFactory().openSession();
			transaction = session.beginTransaction();
			Endtransactionservice endtransactionservice = new Endtransactionservice();
			EndtransactionserviceId endtransactionserviceId = new EndtransactionserviceId();
			if(endtransactionserviceId != null)
			{
				endtransactionserviceId.setPnrbookingid(Long.valueOf(bookingBean.getPnrBkgId()));
				endtransactionserviceId.setPnrrefid(getChangedRefIdForRetryMode(bookingBean));
				endtransactionservice.setId(endtransactionserviceId);
				endtransactionservice.setAirlinecd(bookingBean.getCarrierCode());
				endtransactionservice.setRequest(requestString);
				endtransactionservice.setResponse(responseString);

				session.save(endtransactionservice);
				transaction.commit();
			}
		}
		catch(Exception e)
		{
			logger.error("Exception while logging in EndTransactionService :" + e);
			e.printStackTrace();
			if(transaction != null)
			{
				transaction.rollback();
			}

		}
		finally{
			if(session != null && session.isOpen())
				session.close();
		}
	}

	@Deprecated
	public static void insertSabreCryptixService(FlightBookingRequestBean bookingBean, String requestString, String responseString)
	{
		Session session = null;
		Transaction transaction = null;
		try{
			session = HibernateUtil.getSessionFactory().openSession();
			transaction = session.beginTransaction();
			Sabrecryptixservice sabrecryptixservice = new Sabrecryptixservice();
			SabrecryptixserviceId sabrecryptixserviceId = new SabrecryptixserviceId();
			if(sabrecryptixserviceId != null)
			{
				sabrecryptixserviceId.setPnrbookingid(Long.valueOf(bookingBean.getPnrBkgId()));
				sabrecryptixserviceId.setPnrrefid(getChangedRefIdForRetryMode(bookingBean));
				// Unlike the sibling methods, airline code, request and response are set on the id
				// object and not on the entity, so they form part of this entity's key.
				sabrecryptixserviceId.setAirlinecd(bookingBean.getCarrierCode());
				sabrecryptixserviceId.setRequest(requestString);
				sabrecryptixserviceId.setResponse(responseString);
				sabrecryptixservice.setId(sabrecryptixserviceId);
				session.save(sabrecryptixservice);
				transaction.commit();
			}

		}
		catch(Exception e)
		{
			logger.error("Exception while logging in SabreCryptixService :" + e);
			e.printStackTrace();
			if(transaction != null)
			{
				transaction.rollback();
			}

		}
		finally{
			if(session != null && session.isOpen())
				session.close();
		}
	}

	@Deprecated
	public static void insertLCCBookingInfo(FlightBookingRequestBean bookingBean, String requestString, String responseString)
	{
		Session session = null;
		Transaction transaction = null;
		try{
			session = HibernateUtil.getSessionFactory().openSession();
			transaction = session.beginTransaction();
			Lccbookinginfo lccbookinginfo = new Lccbookinginfo();
			LccbookinginfoId lccbookinginfoId = new LccbookinginfoId();
			if(lccbookinginfoId != null)
			{
				// The carrier code goes into the airline property here, not airlinecd as in the
				// Sabre tables.
				lccbookinginfoId.setPnrbookingid(Long.valueOf(bookingBean.getPnrBkgId()));
				lccbookinginfoId.setPnrrefid(getChangedRefIdForRetryMode(bookingBean));
				lccbookinginfo.setId(lccbookinginfoId);
				lccbookinginfo.setAirline(bookingBean.getCarrierCode());
				lccbookinginfo.setRequest(requestString);
				lccbookinginfo.setResponse(responseString);

				session.save(lccbookinginfo);
				transaction.commit();
			}
		}
		catch(Exception e)
		{
			logger.error("Exception while logging in LCCBookingInfo :" + e);
			e.printStackTrace();
			if(transaction != null)
			{
				transaction.rollback();
			}

		}
		finally{
			if(session != null && session.isOpen())
				session.close();
		}
	}

	@Deprecated
	public static void insertLCCBookingXML(FlightBookingRequestBean bookingBean, String xmlString, String xmlType)
	{
		Session session = null;
		Transaction transaction = null;
		try{
			session = HibernateUtil.getSessionFactory().openSession();
			transaction = session.beginTransaction();
			LccBookingxml lccBookingXml = new LccBookingxml();
			LccBookingxmlId lccBookingXmlId = new LccBookingxmlId();

			// Uses Long.parseLong instead of Long.valueOf; a bad booking id still ends in the
			// catch block and a rollback.
			lccBookingXmlId.setBkingid(Long.parseLong(bookingBean.getPnrBkgId()));
			lccBookingXmlId.setPnrRefid(getChangedRefIdForRetryMode(bookingBean));
			// xmlType is part of the key, so the same booking and reference can hold one row for
			// each XML type.
			lccBookingXmlId.setType(xmlType);

			lccBookingXml.setId(lccBookingXmlId);
			lccBookingXml.setXml(xmlString);
			lccBookingXml.setAirlineCode(bookingBean.getCarrierCode());

			session.save(lccBookingXml);
			transaction.commit();

		}
		catch(Exception e)
		{
			logger.error("Exception while logging in LCCBooking XML : :" + e);
			e.printStackTrace();
			if(transaction != null)
			{
				transaction.rollback();
			}

		}
		finally{
			if(session != null && session.isOpen())
				session.close();
		}
	}

	// --------- Deprecated methods - end -------------------

	private static String getChangedRefIdForRetryMode(FlightBookingRequestBean bookingRQ){
		// A null PNR reference makes the StringBuffer constructor throw NullPointerException;
		// every caller invokes this inside its try block, so that aborts the write.
		StringBuffer refId = new StringBuffer(bookingRQ.getPnrRefId());
		// Example: reference AB12 with retry flag y gives AB12_1; any other flag value, including
		// null, returns AB12 unchanged.
		if("Y".equalsIgnoreCase(bookingRQ.getRetryAttempt()))
			refId.append("_1");
		return refId.toString();
	}
}
