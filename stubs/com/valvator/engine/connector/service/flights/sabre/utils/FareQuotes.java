/*
 * Stand-in for the Sabre connector's fare quote: one priced fare of an airline as the supplier
 * stand-in (CAmadeusEngine) answers a "FARE" request. Not the supplier's class.
 */
package com.valvator.engine.connector.service.flights.sabre.utils;

/**
 * A fare basis, booking class, base fare and airline taxes of one airline.
 */
public class FareQuotes {

	/**
	 * A coded value, such as a fare basis or a booking class.
	 */
	public static class Code {
		private final String code;

		public Code(String code) {
			this.code = code;
		}

		public String getCode() {
			return code;
		}
	}

	/**
	 * An amount in a currency.
	 */
	public static class Amount {
		private final String amount;
		private final String currencyCode;

		public Amount(String amount, String currencyCode) {
			this.amount = amount;
			this.currencyCode = currencyCode;
		}

		public String getAmount() {
			return amount;
		}

		public String getCurrencyCode() {
			return currencyCode;
		}
	}

	private String airLineCode;
	private Code fareBasisCode;
	private Code bookingClass;
	private Amount baseFare;
	private Amount airlineTaxes;
	private String alternateBookingClass;
	private String routingDesignator;

	public String getAirLineCode() {
		return airLineCode;
	}

	public void setAirLineCode(String airLineCode) {
		this.airLineCode = airLineCode;
	}

	public Code getFareBasisCode() {
		return fareBasisCode;
	}

	public void setFareBasisCode(Code fareBasisCode) {
		this.fareBasisCode = fareBasisCode;
	}

	public Code getBookingClass() {
		return bookingClass;
	}

	public void setBookingClass(Code bookingClass) {
		this.bookingClass = bookingClass;
	}

	public Amount getBaseFare() {
		return baseFare;
	}

	public void setBaseFare(Amount baseFare) {
		this.baseFare = baseFare;
	}

	public Amount getAirlineTaxes() {
		return airlineTaxes;
	}

	public void setAirlineTaxes(Amount airlineTaxes) {
		this.airlineTaxes = airlineTaxes;
	}

	public String getAlternateBookingClass() {
		return alternateBookingClass;
	}

	public String getRoutingDesignator() {
		return routingDesignator;
	}

	public void setRoutingDesignator(String routingDesignator) {
		this.routingDesignator = routingDesignator;
	}
}
