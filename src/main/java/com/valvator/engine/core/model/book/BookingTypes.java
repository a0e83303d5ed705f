/*
 * Booking categories that BookingFacade groups flights into and BookingFactory maps to bookers.
 */
package com.valvator.engine.core.model.book;

public enum BookingTypes
{
	MPRT,MPONWARD,MPRETURN,MPONWARDUPSELL,MPRETURNUPSELL,LCCRT,NONLCC,ROLLINGSTOCK,COUPON,RTCOUPON

}
