package com.valvator.web.pojo;

import java.util.Date;

/**
 * Drools fact of the "DISCOUNTSEASON" rules (not a Hibernate entity). CFlightDroolsDiscountManager
 * builds one for each AirlineDiscountFact that a "DISCOUNT" rule matched, carrying the id of that
 * discount/markup row and the departure date. A seasonal rule of that row whose season holds the
 * departure day fills in either a blockout or the season's value and type, and re-prices the
 * linked AirlineDiscountFact as the engine's Java path does (CFlightDiscountManager: a blockout
 * drops the discount, a season replaces the customer discount or markup value).
 */
public class AirlineSeasonalDiscountFact implements java.io.Serializable {

	private static final long serialVersionUID = 6253716419572850184L;

	private String discountId;
	private Date depDate;
	private boolean blockedOut;
	private double seasonValue;
	private String seasonValueType;
	private AirlineDiscountFact airlineDiscountFact;

	public AirlineSeasonalDiscountFact() {
	}

	/** Id of the discount/markup row (AirlineDiscountFact.discMarkupid) whose seasons apply. */
	public String getDiscountId() {
		return discountId;
	}

	public void setDiscountId(String discountId) {
		this.discountId = discountId;
	}

	public Date getDepDate() {
		return depDate;
	}

	public void setDepDate(Date depDate) {
		this.depDate = depDate;
	}

	/** Set by a rule when the departure day falls in a blockout season of the row. */
	public boolean isBlockedOut() {
		return blockedOut;
	}

	public void setBlockedOut(boolean blockedOut) {
		this.blockedOut = blockedOut;
	}

	/** The season's value, replacing the row's customer discount or markup value. */
	public double getSeasonValue() {
		return seasonValue;
	}

	public void setSeasonValue(double seasonValue) {
		this.seasonValue = seasonValue;
	}

	/**
	 * Type of seasonValue: "I" or "A" for an amount, anything else for a percent of the base fare.
	 * Null until a season matched.
	 */
	public String getSeasonValueType() {
		return seasonValueType;
	}

	public void setSeasonValueType(String seasonValueType) {
		this.seasonValueType = seasonValueType;
	}

	/**
	 * The fact this seasonal fact was built for, set by
	 * AirlineDiscountFact.setAirlineSeasonalDiscountFact so the seasonal rules can re-price it.
	 */
	public AirlineDiscountFact getAirlineDiscountFact() {
		return airlineDiscountFact;
	}

	public void setAirlineDiscountFact(AirlineDiscountFact airlineDiscountFact) {
		this.airlineDiscountFact = airlineDiscountFact;
	}

	@Override
	public String toString() {
		return "AirlineSeasonalDiscountFact[discountId=" + discountId + ", depDate=" + depDate + ", blockedOut="
				+ blockedOut + ", seasonValue=" + seasonValue + ", seasonValueType=" + seasonValueType + "]";
	}
}
