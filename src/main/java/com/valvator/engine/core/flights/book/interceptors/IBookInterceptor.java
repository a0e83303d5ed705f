package com.valvator.engine.core.flights.book.interceptors;

import com.valvator.engine.core.exceptions.MMTEngineInterceptorException;

/**
 * One step of the line-of-business processing that BookICProcessor runs around a booking. A
 * pre-interceptor (IBookInterceptor&lt;BookingRequestWrapper&gt;) sees the request wrapper before
 * the booking, a post-interceptor (IBookInterceptor&lt;BookingResponse&gt;) the response after it.
 *
 * @param <T> BookingRequestWrapper for pre-processing, BookingResponse for post-processing
 */
public interface IBookInterceptor<T> {

	/**
	 * Processes the target and returns the one the next interceptor (and in the end the booking
	 * service) goes on with: the same object, changed or not, or a replacement.
	 *
	 * @throws MMTEngineInterceptorException when the step fails; the chain stops there
	 */
	T intercept(T target) throws MMTEngineInterceptorException;
}
