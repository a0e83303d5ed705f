package com.valvator.engine.core.utils;

import java.io.Serializable;

/**
 * One priced segment of a booked flight: the supplier's fare information id and the marketing
 * carrier code, copied unchanged from the booking request into the engines' request bean.
 */
public class Segment implements Serializable
{
	private static final long serialVersionUID = -4164633129407232761L;

	private String fareInformationID;
	private String marketingCode;

	public String getFareInformationID() {
		return fareInformationID;
	}
	public void setFareInformationID(String fareInformationID) {
		this.fareInformationID = fareInformationID;
	}
	public String getMarketingCode() {
		return marketingCode;
	}
	public void setMarketingCode(String marketingCode) {
		this.marketingCode = marketingCode;
	}
}
