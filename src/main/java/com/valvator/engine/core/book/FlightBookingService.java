package com.valvator.engine.core.book;

import com.valvator.engine.core.exceptions.MMTEngineInterceptorException;
import com.valvator.engine.core.exceptions.MMTFlightsEngineException;
import com.valvator.engine.core.exceptions.MMTFlightsReturnException;

/**
 * Booking entry points. One overload returns a typed BookingResponse and the other returns the
 * response as a string. bookWithPNRPending handles a booking whose PNR has not been confirmed yet.
 */
public interface FlightBookingService {	
	
	/**
	 * Interface method for flights booking
	 * 	
	 * @param bookingRequest
	 * @param type
	 * @return Object of Class BookingResponse. It contains BookingResult having booking id and pnr list of selected flight.
	 * @throws MMTFlightsEngineException
	 */	
	
	public BookingResponse book(BookingRequest bookingRequest,String type) throws MMTFlightsEngineException;
	
	
	/**
	 * Interface method for flights booking
	 * @param request
	 * @param bookingRequest
	 * @return booking response as a string
	 * @throws MMTFlightsEngineException
	 */
	
	public String book(Object request,BookingRequest bookingRequest) throws MMTFlightsEngineException;
	
	
	/**
	 * Interface method for handling a booking whose PNR is pending.
	 *
	 * @param extResponse
	 * @param bookingRequest
	 * @throws MMTEngineInterceptorException
	 * @throws MMTFlightsReturnException
	 */
	public void bookWithPNRPending(String extResponse,BookingRequest bookingRequest) throws MMTEngineInterceptorException, MMTFlightsReturnException;
}
