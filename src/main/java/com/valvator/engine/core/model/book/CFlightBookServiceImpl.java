/*
 * Implements the booking service by wrapping a BookingRequest, running it through the interceptor
 * processor from the service factory, handing it to a new CFlightBookComponent and post-processing
 * the result. Each entry point keeps the same order: pre-processing on the wrapper, the component
 * call, then post-processing on the response, with elapsed times logged in whole seconds. Both
 * book variants use the voucher interceptor chains, while bookWithPNRPending uses the registration
 * chains. The XML variant also parses the request into booking criteria and turns the result back
 * into an XML string.
 */
package com.valvator.engine.core.model.book;

import com.valvator.engine.core.book.BookingRequest;
import com.valvator.engine.core.book.BookingRequestWrapper;
import com.valvator.engine.core.book.BookingResponse;
import com.valvator.engine.core.book.BookingResult;
import com.valvator.engine.core.book.FlightBookingService;
import com.valvator.engine.core.exceptions.MMTEngineInterceptorException;
import com.valvator.engine.core.exceptions.MMTFlightsEngineException;
import com.valvator.engine.core.exceptions.MMTFlightsReturnException;
import com.valvator.engine.core.flights.book.interceptors.BookICProcessor;
import com.valvator.engine.core.utils.CFlightServiceFactory;
import com.valvator.engine.core.utils.FlightBookingComponentBean;

import org.apache.log4j.Logger;
import org.jdom.Document;

public class CFlightBookServiceImpl implements FlightBookingService{

	private static final Logger ActionLOG = Logger.getLogger(CFlightBookServiceImpl.class);
	/**
	 * Books the request with pre- and postprocessing by the voucher interceptors.
	 */
	@Override
	public BookingResponse book(BookingRequest bookingRequest,String searchType)
	throws MMTFlightsEngineException {
		
		ActionLOG.info("!!!!!!In New FlightsJar engine(book)!!!!!");
		CFlightBookComponent bookComponent= new CFlightBookComponent();
		// The caller's search type sets the component type here, whereas the XML variant reads it
		// from the request and the PNR-pending path fixes it.
		bookComponent.setComponentType(searchType);
		BookingRequestWrapper bookingRequestWrapper=new BookingRequestWrapper();
		bookingRequestWrapper.setBookingRequest(bookingRequest);
		BookICProcessor bookICProcessor=(BookICProcessor) CFlightServiceFactory.getBean("bookInterceptorProcessor");
		long refStartTime=System.currentTimeMillis();
		ActionLOG.info("LOB specific preprocessing started for BookingRequestWrapper");
		// Pre-processing returns the wrapper to use from here on, so the result is reassigned
		// rather than assuming interceptors only change the object passed in.
		bookingRequestWrapper=bookICProcessor.doPreProcessing(bookingRequestWrapper,bookICProcessor.getPreVoucherInterceptors());
		// Integer division truncates, so 1500 ms logs as 1 and anything under a second as 0.
		ActionLOG.info("Time taken in preprocessing:book(in secs):"+((System.currentTimeMillis() - refStartTime)/1000));	
		refStartTime=System.currentTimeMillis();
		ActionLOG.info("Flights booking started");
		// Exceptions from the component reach the caller directly, and post-processing does not
		// run then.
		BookingResult bookingResult =bookComponent.book(bookingRequestWrapper);
		ActionLOG.info("Time taken in Flights book(in secs):"+((System.currentTimeMillis() - refStartTime)/1000));
		BookingResponse bookingResponse= new BookingResponse();
		bookingResponse.setBookingResult(bookingResult);
		bookingResponse.setBookingRequestWrapper(bookingRequestWrapper);
		refStartTime=System.currentTimeMillis();
		ActionLOG.info("LOB specific postprocessing started for BookingResponse");
		// Post-processing may return a different response object, and that one is returned.
		bookingResponse=bookICProcessor.doPostProcessing(bookingResponse,bookICProcessor.getPostVoucherInterceptors());
		ActionLOG.info("Time taken in postprocessing:book(in secs):"+((System.currentTimeMillis() - refStartTime)/1000));

		return bookingResponse;
	}

	/**DEPRECATED
	 * Books from an XML request and returns the XML response; on failure the
	 * response is built from what the component has collected so far.
	 */
	@Override
	public String book(Object xmlReq,BookingRequest bookingRequest)
	throws MMTFlightsEngineException {
		String xmlBookingResString=null;
		// xmlReq must be non-null; its toString() text is what gets parsed.
		String xmlBookingReqString= xmlReq.toString();
		ActionLOG.info("!!!!!!In New FlightsJar engine(book:deprecated method)!!!!!");
		CFlightBookXMLParser cflightBookXMLParser= new CFlightBookXMLParser();
		FlightBookingComponentBean flightBookingComponentBean=(FlightBookingComponentBean)cflightBookXMLParser.parseRequest(xmlBookingReqString);
		// The parsed bean becomes the booking criteria on the caller's BookingRequest, so the
		// caller's object is changed.
		bookingRequest.setBookingCriteria(flightBookingComponentBean);
		BookingRequestWrapper bookingRequestWrapper=new BookingRequestWrapper();
		bookingRequestWrapper.setBookingRequest(bookingRequest);
		BookICProcessor bookICProcessor=(BookICProcessor) CFlightServiceFactory.getBean("bookInterceptorProcessor");
		long refStartTime=System.currentTimeMillis();
		ActionLOG.info("LOB specific preprocessing started for BookingRequestWrapper");
		// Pre-processing sits outside the try, so its failures propagate instead of becoming an
		// XML response.
		bookingRequestWrapper=bookICProcessor.doPreProcessing(bookingRequestWrapper,bookICProcessor.getPreVoucherInterceptors());
		ActionLOG.info("Time taken in preprocessing:book(in secs):"+((System.currentTimeMillis() - refStartTime)/1000));	
		CFlightBookComponent bookComponent= new CFlightBookComponent();
		bookComponent.setComponentType(bookingRequest.getSearchType());
		refStartTime=System.currentTimeMillis();
		ActionLOG.info("Flights book started");
		BookingResult bookingResult= null;
		try {
			bookingResult = bookComponent.book(bookingRequestWrapper);
			ActionLOG.info("Time taken in Flights book(in secs):"+((System.currentTimeMillis() - refStartTime)/1000));
			BookingResponse bookingResponse= new BookingResponse();
			bookingResponse.setBookingResult(bookingResult);
			bookingResponse.setBookingRequestWrapper(bookingRequestWrapper);
			refStartTime=System.currentTimeMillis();
			ActionLOG.info("LOB specific postprocessing started for BookingResponse");
			bookingResponse=bookICProcessor.doPostProcessing(bookingResponse,bookICProcessor.getPostVoucherInterceptors());
			ActionLOG.info("Time taken in postprocessing:book(in secs):"+((System.currentTimeMillis() - refStartTime)/1000));
			// The result is read back from the post-processed response so interceptor changes show
			// up in the XML.
			bookingResult=bookingResponse.getBookingResult();
			Document jdomDocument=bookComponent.buildResponse(bookingResult.getConfID(),bookingResult.getPnrList());
			StringBuffer responseBuffer= new StringBuffer();
			responseBuffer=responseBuffer.append(bookComponent.writeXML(jdomDocument));
			xmlBookingResString=responseBuffer.toString();
		} catch (Exception e) {
			e.printStackTrace();
			Document jdomDocument=bookComponent.buildResponse(bookComponent.getConfID(),bookComponent.getPnrList());
			StringBuffer responseBuffer= new StringBuffer();
			responseBuffer=responseBuffer.append(bookComponent.writeXML(jdomDocument));
			return responseBuffer.toString();
		}
		
		return xmlBookingResString;
	}

	/**
	 * Books with the PNR pending, pre- and postprocessed by the registration interceptors.
	 */
	@Override
	public void bookWithPNRPending(String xmlBookingReqString, BookingRequest bookingRequest) throws MMTEngineInterceptorException, MMTFlightsReturnException{
		
		ActionLOG.info("!!!!!!In New FlightsJar engine(bookWithPNRPending)!!!!!");
		BookICProcessor bookICProcessor=(BookICProcessor)CFlightServiceFactory.getBean("bookInterceptorProcessor");
		ActionLOG.info("Flights bookWithPNRPending started");
		CFlightBookComponent bookComponent= new CFlightBookComponent();
		// This path always uses the fixed component type "FlightBook".
		bookComponent.setComponentType("FlightBook");
		long refStartTime=System.currentTimeMillis();
		ActionLOG.info("LOB specific postprocessing started for BookingResponse");
		BookingRequestWrapper bookingRequestWrapper=new BookingRequestWrapper();
		bookingRequestWrapper.setBookingRequest(bookingRequest);
		// Registration interceptors, not voucher ones, wrap this path.
		bookingRequestWrapper=bookICProcessor.doPreProcessing(bookingRequestWrapper,bookICProcessor.getPreRegInterceptors());
		ActionLOG.info("Time taken in preprocessing:book(in secs):"+((System.currentTimeMillis() - refStartTime)/1000));	
		refStartTime=System.currentTimeMillis();
		ActionLOG.info("Flights bookWithPNRPending started");
		BookingResponse bookingResponse= new BookingResponse();
		try {
			// The component fills the response object passed in, which post-processing then
			// receives.
			bookComponent.bookWithPNRPending(xmlBookingReqString,bookingResponse,bookingRequestWrapper);
		}catch (MMTFlightsReturnException e) {
				e.printStackTrace();
				// The return exception is rethrown unchanged after printing, so post-processing is
				// skipped.
				throw e;
		}
		ActionLOG.info("Time taken in Flights bookWithPNRPending(in secs):"+((System.currentTimeMillis() - refStartTime)/1000));	
       
		refStartTime=System.currentTimeMillis();
		ActionLOG.info("LOB specific postprocessing started for BookingResponse");
		bookingResponse=bookICProcessor.doPostProcessing(bookingResponse,bookICProcessor.getPostRegInterceptors());
		ActionLOG.info("Time taken in postprocessing:book(in secs):"+((System.currentTimeMillis() - refStartTime)/1000));
	}
	
}
