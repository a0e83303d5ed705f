/*
 * Chooses one of two fare rule sets by reading their Rule entries: compareTo weighs refundability
 * and cancellation charge, then falls back to date-change terms on a tie. Each helper scans the
 * rule array in order and acts on the first matching entry, which it matches by its type (ignoring
 * case) and by a phrase in its description. Charges are parsed from text, so a matching entry
 * whose charge is not numeric throws NumberFormatException.
 */
package com.valvator.engine.core.utils;

public class FareRules {

	/**
	 * Every helper reads this array; it must be set before compareTo runs, because the loops
	 * iterate over it without a null check.
	 */
	private Rule[] rule;

	public Rule[] getRule() {
		return rule;
	}

	public void setRule(Rule[] rule) {
		this.rule = rule;
	}

	// compare fare rules put LOW priority flight first
	public FareRules compareTo(FareRules other) {

		// When both sets are refundable, the one with the larger cancellation charge is returned:
		// charges 500 and 1500 give 500 < 1500, so other is returned. A refundable set loses to
		// one that is not refundable, and when neither is refundable this is returned.
		if (isRefundable(this) && isRefundable(other)) {
			if (getCancellationPenalty(this) < getCancellationPenalty(other)) {
				return other;
			} else if (getCancellationPenalty(this) > getCancellationPenalty(other)) {
				return this;
			} else {
				// Equal cancellation charges, including 0.0 on both sides when no charge entry
				// matched, defer to the date-change terms.
				return compareForDateChange(other);
			}
		} else if (isRefundable(this)) {
			return other;
		} else if (isRefundable(other)) {
			return this;
		} else {
			return this;
		}
	}
	
	/**
	 * Mirrors compareTo with CHARGABLE entries: the larger date-change charge wins, a set allowing
	 * date change loses to one that does not, and every tie returns this.
	 */
	private FareRules compareForDateChange(FareRules other) {
		if (isDateChangeApplicable(this) && isDateChangeApplicable(other)) {
			if (getDateChangePenalty(this) < getDateChangePenalty(other)) {
				return other;
			} else if (getDateChangePenalty(this) > getDateChangePenalty(other)) {
				return this;
			} else {
				return this;
			}
		} else if (isDateChangeApplicable(this)) {
			return other;
		} else if (isDateChangeApplicable(other)) {
			return this;
		} else {
			return this;
		}
	}

	/**
	 * Returns the result for the first CANCELLATION entry whose description contains "before
	 * departure" (true) or "Non refundable" (false); with no such entry the set counts as
	 * non-refundable.
	 */
	private boolean isRefundable(FareRules fareRulesObj) {
		boolean isRefundable = false;
		Rule[] rule = fareRulesObj.getRule();
		for (Rule ruleItem : rule) {
			if (ruleItem.getDescription() != null
					&& !ruleItem.getDescription().equals("")
					&& ruleItem.getType().equalsIgnoreCase("CANCELLATION")
					&& ruleItem.getDescription().contains(
							"before departure")) {
				isRefundable = true;
				break;
			}
			if (ruleItem.getDescription() != null
					&& !ruleItem.getDescription().equals("")
					&& ruleItem.getType().equalsIgnoreCase("CANCELLATION")
					&& ruleItem.getDescription().contains(
							"Non refundable")) {
				isRefundable = false;
				break;
			}
		}
		return isRefundable;
	}

	private boolean isDateChangeApplicable(FareRules fareRulesObj) {
		boolean isDateChange = false;
		Rule[] rule = fareRulesObj.getRule();
		for (Rule ruleItem : rule) {
			if (ruleItem.getDescription() != null
					&& !ruleItem.getDescription().equals("")
					&& ruleItem.getType().equalsIgnoreCase("CHARGABLE")
					&& ruleItem.getDescription().contains(
							"before departure")) {
				isDateChange = true;
				break;
			}
			if (ruleItem.getDescription() != null
					&& !ruleItem.getDescription().equals("")
					&& ruleItem.getType().equalsIgnoreCase("CHARGABLE")
					&& ruleItem.getDescription().contains(
							"Date change not allowed")) {
				isDateChange = false;
				break;
			}
		}
		return isDateChange;
	}

	private double getCancellationPenalty(FareRules fareRulesObj) {
		double cancellationPenalty = 0.0;
		Rule[] rule = fareRulesObj.getRule();
		for (Rule ruleItem : rule) {
			if (ruleItem.getDescription() != null
					&& !ruleItem.getDescription().equals("")
					&& ruleItem.getType().equalsIgnoreCase("CANCELLATION")
					&& ruleItem.getDescription().contains(
							"before departure")) {
				cancellationPenalty = Double.parseDouble(ruleItem.getCharge());
				break;
			}
		}
		return cancellationPenalty;
	}
	
	private double getDateChangePenalty(FareRules fareRulesObj) {
		double dateChangePenalty = 0.0;
		Rule[] rule = fareRulesObj.getRule();
		for (Rule ruleItem : rule) {
			if (ruleItem.getDescription() != null
					&& !ruleItem.getDescription().equals("")
					&& ruleItem.getType().equalsIgnoreCase("CHARGABLE")
					&& ruleItem.getDescription().contains(
							"before departure")) {
				dateChangePenalty = Double.parseDouble(ruleItem.getCharge());
				break;
			}
		}
		return dateChangePenalty;
	}
}
