/*
 * Stand-in for the Navitaire supplier connector's AirComponent: the air-booking payload the
 * Navitaire engine builds for a booking and keeps on FlightBookingRequestBean (airComponents).
 * The engine's own code only declares and passes it, so the stand-in has no members.
 */
package com.valvator.engine.connector.service.flights.navitaire.utils;

/**
 * Navitaire air-booking payload, held by FlightBookingRequestBean.
 */
public class AirComponent {
}
