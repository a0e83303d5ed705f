package com.valvator.engine.core.utils;

import java.io.Serializable;

/**
 * One fare rule of a quote (Quote.fareRules), built from a CFBC by CFlightFBCManager.getFareRules:
 * a rule type ("CHARGABLE", "CANCELLATION", ...), a description, a charge and a charge type. It is
 * cached and sent with the quote, hence Serializable. equals, hashCode and equalsTest look at all
 * four fields.
 */
public class FareRule implements Serializable
{
	private static final long serialVersionUID = -2524118630717468870L;

	private String ruleType;
	private String ruleDescription;
	/**
	 * Amount of the rule; 0 when the FBC gives none. A positive CANCELLATION charge marks the fare
	 * refundable.
	 */
	private float charge;
	/**
	 * Empty string when the FBC gives none; null only when never set.
	 */
	private String chargeType;

	public String getRuleType() {
		return ruleType;
	}
	public void setRuleType(String ruleType) {
		this.ruleType = ruleType;
	}
	public String getRuleDescription() {
		return ruleDescription;
	}
	public void setRuleDescription(String ruleDescription) {
		this.ruleDescription = ruleDescription;
	}
	public float getCharge() {
		return charge;
	}
	public void setCharge(float charge) {
		this.charge = charge;
	}
	public String getChargeType() {
		return chargeType;
	}
	public void setChargeType(String chargeType) {
		this.chargeType = chargeType;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + Float.floatToIntBits(charge);
		result = prime * result + ((chargeType == null) ? 0 : chargeType.hashCode());
		result = prime * result + ((ruleDescription == null) ? 0 : ruleDescription.hashCode());
		result = prime * result + ((ruleType == null) ? 0 : ruleType.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		return equalsTest(obj);
	}

	/**
	 * Field comparison through the other side's getters, in the manner of Quote.equalsTest. It
	 * does not check the class, so a non-FareRule argument throws ClassCastException. Charges
	 * are compared bit for bit, so 0.0 and -0.0 differ.
	 */
	public boolean equalsTest(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		final FareRule other = (FareRule) obj;
		if (Float.floatToIntBits(charge) != Float.floatToIntBits(other.getCharge()))
			return false;
		if (chargeType == null) {
			if (other.getChargeType() != null)
				return false;
		} else if (!chargeType.equals(other.getChargeType()))
			return false;
		if (ruleDescription == null) {
			if (other.getRuleDescription() != null)
				return false;
		} else if (!ruleDescription.equals(other.getRuleDescription()))
			return false;
		if (ruleType == null) {
			if (other.getRuleType() != null)
				return false;
		} else if (!ruleType.equals(other.getRuleType()))
			return false;
		return true;
	}
}
