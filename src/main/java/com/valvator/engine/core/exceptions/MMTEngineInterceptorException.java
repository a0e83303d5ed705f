package com.valvator.engine.core.exceptions;

/**
 * Failure raised by a booking interceptor (pre- or postprocessing around a booking); declared by
 * FlightBookingService.bookWithPNRPending.
 */
public class MMTEngineInterceptorException extends MMTFlightsEngineException
{
	private static final long serialVersionUID = -1690475926372310921L;

	public MMTEngineInterceptorException(String message) {
		super(message);
	}

	public MMTEngineInterceptorException(String message, Throwable cause) {
		super(message, cause);
	}
}
