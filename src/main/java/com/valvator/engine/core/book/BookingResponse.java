package com.valvator.engine.core.book;

/**
 * Pairs the booking outcome with the request wrapper, so callers see both the result and the
 * booking state. Both stay null until set.
 */
public class BookingResponse {
	protected BookingResult bookingResult;
	protected BookingRequestWrapper bookingRequestWrapper;

	/**
	 * @return the bookingResult
	 */
	public BookingResult getBookingResult() {
		return bookingResult;
	}

	/**
	 * @param bookingResult
	 *            the bookingResult to set
	 */
	public void setBookingResult(BookingResult bookingResult) {
		this.bookingResult = bookingResult;
	}

	/**
	 * @return the bookingRequestWrapper
	 */
	public BookingRequestWrapper getBookingRequestWrapper() {
		return bookingRequestWrapper;
	}

	/**
	 * @param bookingRequestWrapper
	 *            the bookingRequestWrapper to set
	 */
	public void setBookingRequestWrapper(
			BookingRequestWrapper bookingRequestWrapper) {
		this.bookingRequestWrapper = bookingRequestWrapper;
	}

}
