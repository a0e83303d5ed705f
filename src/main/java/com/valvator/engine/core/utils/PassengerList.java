package com.valvator.engine.core.utils;

import java.io.Serializable;

/**
 * The PassengerList element of one FlightInfo: one Item per passenger, in request order. The
 * array is stored as given, not copied.
 */
public class PassengerList implements Serializable
{
	private static final long serialVersionUID = -3015520936124846570L;

	private Item[] item;

	public Item[] getItem() {
		return item;
	}
	public void setItem(Item[] item) {
		this.item = item;
	}
}
