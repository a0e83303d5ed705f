package com.valvator.engine.core.utils;

import java.io.Serializable;

/**
 * Type of FlightBookingComponentBean's onward and return travel totals. Nothing in the engine
 * fills or reads these totals: the parser copies the amounts of each TotalAmount element straight
 * into FlightInformation, so this class carries no members yet.
 */
public class TotalAmount implements Serializable
{
	private static final long serialVersionUID = 1417606473385036912L;
}
