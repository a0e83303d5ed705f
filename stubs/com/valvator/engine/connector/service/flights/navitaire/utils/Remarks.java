/*
 * Stand-in for the Navitaire supplier connector's Remarks: the booking remarks the Navitaire
 * engine sends with a PNR, kept on FlightBookingRequestBean (remarks). The engine's own code only
 * declares and passes it, so the stand-in has no members.
 */
package com.valvator.engine.connector.service.flights.navitaire.utils;

/**
 * Navitaire booking remarks, held by FlightBookingRequestBean.
 */
public class Remarks {
}
