package com.valvator.engine.core.utils;

import java.io.Serializable;

/**
 * One fare rule of a booked flight, as read from a FareRules/Rule element of the booking request.
 * Every value is kept as the text it arrived in: the charge is parsed only by the code that uses
 * it, so it may be empty or the word "null".
 */
public class Rule implements Serializable
{
	private static final long serialVersionUID = 2870410384467113652L;

	/**
	 * "CANCELLATION", "CHARGABLE" or "PENALTY".
	 */
	private String type;
	/**
	 * Free text such as "before departure", "after departure" or "Non refundable"; the booking
	 * code looks for "before" in it.
	 */
	private String description;
	/**
	 * Amount as text, parsed with Float.parseFloat or new BigDecimal by the callers.
	 */
	private String charge;
	private String chargeType;

	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getCharge() {
		return charge;
	}
	public void setCharge(String charge) {
		this.charge = charge;
	}
	public String getChargeType() {
		return chargeType;
	}
	public void setChargeType(String chargeType) {
		this.chargeType = chargeType;
	}
}
