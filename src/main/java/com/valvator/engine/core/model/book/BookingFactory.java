package com.valvator.engine.core.model.book;

import com.valvator.engine.core.book.BookingRequestWrapper;

/**
 * Maps each booking type to the booker class that handles it.
 */
public class BookingFactory
{

	/**
	 * This static field is shared by every caller and holds the last booker created.
	 */
	private static AFlightBookProcess booker = null;

	/**
	 * Provides a booker implemented through AFlightBookProcess for the given booking type.
	 * Types without a case get the previously created booker.
	 */
	public static AFlightBookProcess getBooker(BookingRequestWrapper bookingRequestWrapper,BookingTypes bookType)
	{
		
		// A null bookType makes this switch throw NullPointerException.
		switch(bookType){
		
		case MPRT: booker= new MPFlightBookProcess(bookingRequestWrapper,bookType);
		break;
		case MPONWARD: booker= new MPFlightBookProcess(bookingRequestWrapper,bookType);
		break;
		case MPRETURN: booker= new MPFlightBookProcess(bookingRequestWrapper,bookType);
		break;
		
		case LCCRT: booker= new GenericFlightBookProcess(bookingRequestWrapper,bookType);
		break;
		case NONLCC: booker= new GenericFlightBookProcess(bookingRequestWrapper,bookType);
		break;
		
		case ROLLINGSTOCK: booker= new RollingStockFlightBookProcess(bookingRequestWrapper,bookType);
		break;
		
		case COUPON: booker= new CouponFlightBookProcess(bookingRequestWrapper,bookType);
		break;
		
		case RTCOUPON: booker= new CouponFlightBookProcess(bookingRequestWrapper,bookType);
		break;

		}
		
		
		return booker;
	}
	
	
}
