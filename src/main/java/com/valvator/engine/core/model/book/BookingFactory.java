/*
 * Maps each booking type to a new booking process built with the shared request wrapper. The five
 * MP types go to MPFlightBookProcess, LCCRT and NONLCC to GenericFlightBookProcess, ROLLINGSTOCK
 * to RollingStockFlightBookProcess, and the two coupon types to CouponFlightBookProcess.
 */
package com.valvator.engine.core.model.book;

import com.valvator.engine.core.book.BookingRequestWrapper;

public class BookingFactory
{

	/**
	 * Provides a booker implemented through AFlightBookProcess for the given booking type.
	 * Types without a case get null.
	 */
	public static AFlightBookProcess getBooker(BookingRequestWrapper bookingRequestWrapper,BookingTypes bookType)
	{
		
		AFlightBookProcess booker = null;
		// Every current enum constant has a case here; a null bookType throws when the switch
		// runs.
		switch(bookType){
		
		case MPRT: booker= new MPFlightBookProcess(bookingRequestWrapper,bookType);
		break;
		case MPONWARD: booker= new MPFlightBookProcess(bookingRequestWrapper,bookType);
		break;
		case MPRETURN: booker= new MPFlightBookProcess(bookingRequestWrapper,bookType);
		break;
		// Upsell groups are booked as their base type, so the process sees MPONWARD or MPRETURN
		// rather than the upsell constant.
		case MPONWARDUPSELL: booker= new MPFlightBookProcess(bookingRequestWrapper,BookingTypes.MPONWARD);
		break;
		case MPRETURNUPSELL: booker= new MPFlightBookProcess(bookingRequestWrapper,BookingTypes.MPRETURN);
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
