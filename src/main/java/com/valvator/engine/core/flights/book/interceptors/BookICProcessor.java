package com.valvator.engine.core.flights.book.interceptors;

import com.valvator.engine.core.book.BookingRequestWrapper;
import com.valvator.engine.core.book.BookingResponse;
import com.valvator.engine.core.exceptions.MMTEngineInterceptorException;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Runs the interceptor chains around a booking (Spring bean "bookInterceptorProcessor"). Four
 * chains are configured: voucher pre/post processing around FlightBookingService.book and
 * registration pre/post processing around bookWithPNRPending. Each chain runs its interceptors
 * in list order, each getting what the one before returned; an unset chain is empty.
 */
public class BookICProcessor {

	private static final Logger LOG = Logger.getLogger(BookICProcessor.class);

	private List<IBookInterceptor<BookingRequestWrapper>> preVoucherInterceptors = new ArrayList<IBookInterceptor<BookingRequestWrapper>>();
	private List<IBookInterceptor<BookingResponse>> postVoucherInterceptors = new ArrayList<IBookInterceptor<BookingResponse>>();
	private List<IBookInterceptor<BookingRequestWrapper>> preRegInterceptors = new ArrayList<IBookInterceptor<BookingRequestWrapper>>();
	private List<IBookInterceptor<BookingResponse>> postRegInterceptors = new ArrayList<IBookInterceptor<BookingResponse>>();

	/**
	 * Runs the pre-processing chain over the request wrapper and returns the wrapper the booking
	 * is to use.
	 *
	 * @throws MMTEngineInterceptorException when an interceptor fails or returns nothing; the
	 *             interceptors after it do not run
	 */
	public BookingRequestWrapper doPreProcessing(BookingRequestWrapper bookingRequestWrapper,
			List<IBookInterceptor<BookingRequestWrapper>> interceptors) throws MMTEngineInterceptorException {
		return process(bookingRequestWrapper, interceptors, "pre");
	}

	/**
	 * Runs the post-processing chain over the booking response and returns the response to hand
	 * to the caller.
	 *
	 * @throws MMTEngineInterceptorException when an interceptor fails or returns nothing; the
	 *             interceptors after it do not run
	 */
	public BookingResponse doPostProcessing(BookingResponse bookingResponse,
			List<IBookInterceptor<BookingResponse>> interceptors) throws MMTEngineInterceptorException {
		return process(bookingResponse, interceptors, "post");
	}

	/**
	 * An unchecked exception of an interceptor is wrapped, so every failure reaches the caller as
	 * MMTEngineInterceptorException naming the interceptor.
	 */
	private <T> T process(T target, List<IBookInterceptor<T>> interceptors, String phase)
			throws MMTEngineInterceptorException {
		if (interceptors == null) {
			return target;
		}
		T current = target;
		for (IBookInterceptor<T> interceptor : interceptors) {
			String name = interceptor.getClass().getName();
			long start = System.currentTimeMillis();
			try {
				current = interceptor.intercept(current);
			} catch (MMTEngineInterceptorException e) {
				LOG.error("Booking " + phase + "-interceptor " + name + " failed: " + e.getMessage());
				throw e;
			} catch (RuntimeException e) {
				LOG.error("Booking " + phase + "-interceptor " + name + " failed", e);
				throw new MMTEngineInterceptorException("Booking " + phase + "-interceptor " + name + " failed: " + e, e);
			}
			if (current == null) {
				throw new MMTEngineInterceptorException("Booking " + phase + "-interceptor " + name + " returned nothing");
			}
			LOG.debug("Booking " + phase + "-interceptor " + name + " took " + (System.currentTimeMillis() - start) + " ms");
		}
		return current;
	}

	public List<IBookInterceptor<BookingRequestWrapper>> getPreVoucherInterceptors() {
		return preVoucherInterceptors;
	}

	public void setPreVoucherInterceptors(List<IBookInterceptor<BookingRequestWrapper>> preVoucherInterceptors) {
		this.preVoucherInterceptors = preVoucherInterceptors;
	}

	public List<IBookInterceptor<BookingResponse>> getPostVoucherInterceptors() {
		return postVoucherInterceptors;
	}

	public void setPostVoucherInterceptors(List<IBookInterceptor<BookingResponse>> postVoucherInterceptors) {
		this.postVoucherInterceptors = postVoucherInterceptors;
	}

	public List<IBookInterceptor<BookingRequestWrapper>> getPreRegInterceptors() {
		return preRegInterceptors;
	}

	public void setPreRegInterceptors(List<IBookInterceptor<BookingRequestWrapper>> preRegInterceptors) {
		this.preRegInterceptors = preRegInterceptors;
	}

	public List<IBookInterceptor<BookingResponse>> getPostRegInterceptors() {
		return postRegInterceptors;
	}

	public void setPostRegInterceptors(List<IBookInterceptor<BookingResponse>> postRegInterceptors) {
		this.postRegInterceptors = postRegInterceptors;
	}
}
