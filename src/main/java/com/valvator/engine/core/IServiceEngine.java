package com.valvator.engine.core;

import com.valvator.engine.core.utils.FlightBookingRequestBean;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Flight service engine contract. It extends Callable, so an engine can be submitted to an
 * executor, and call() returns an untyped result.
 */
public interface IServiceEngine extends Callable<Object> {

	/**
	 * Declares reflection and XML parsing exceptions, so callers must handle them.
	 */
	public String doBooking(Object request) throws ClassNotFoundException,
			InstantiationException, IllegalAccessException,
			UnsupportedOperationException, ParserConfigurationException,
			SAXException, IOException;
	
	public void setServiceType(String serviceTypeParam);
	
	public Object getAvailability(Object objectParam);
	
	public Object getFareQuote(Object objectParam,String type) throws ClassNotFoundException, InstantiationException, IllegalAccessException ;
	
	/**
	 * one way booking for single PNR
	 * @param objectParam
	 * @return BookingResult object containing a booking id and list of PNRs booked
	 */
	public Object doBookingOneWay(Object objectParam);
	
	/**
	 * one way booking for multiple PNRs
	 * @param objectParams
	 * @return BookingResult object containing a booking id and list of PNRs booked
	 */
	public Object doBookingMPOneWay(List<FlightBookingRequestBean> objectParams);
	
	/**
	 * Booking for round trip
	 * @param objectParam
	 * @return BookingResult object containing a booking id and list of PNRs booked
	 */
	public Object doBookingRoundTrip(Object objectParam);

	public void setRequest(Object request);
	
	public void setAirlines(List airlines);
	
}
