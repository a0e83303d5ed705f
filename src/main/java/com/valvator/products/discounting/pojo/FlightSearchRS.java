package com.valvator.products.discounting.pojo;

import java.io.Serializable;
import java.util.Date;

/**
 * The discounting product's answer for one fare basis of one airline: the fare it was asked about
 * (sector, dates, base and gross amounts) and the discount, markup and opaque status it gives
 * that fare. Two answers are equal when airline and fare basis are, which is how
 * CFlightDiscountUtils finds the answer for a CFBC in a list.
 */
public class FlightSearchRS implements Serializable {

	private static final long serialVersionUID = 1L;
	private String airline;
	private String fbc;
	private String flightnumber;
	private String sectorFrom;
	private String sectorTo;
	private Date travelDate;
	private Date seasonalityDate;
	private Date bookingDate;
	private double base;
	private double gross;
	private double discount;
	private double markup;
	private boolean opaqueStatus;
	private boolean opaqueStatusActive;

	public String getAirline() {
		return airline;
	}

	public void setAirline(String airline) {
		this.airline = airline;
	}

	/**
	 * The fare basis code.
	 */
	public String getFbc() {
		return fbc;
	}

	public void setFbc(String fbc) {
		this.fbc = fbc;
	}

	public String getFlightnumber() {
		return flightnumber;
	}

	public void setFlightnumber(String flightnumber) {
		this.flightnumber = flightnumber;
	}

	public String getSectorFrom() {
		return sectorFrom;
	}

	public void setSectorFrom(String sectorFrom) {
		this.sectorFrom = sectorFrom;
	}

	public String getSectorTo() {
		return sectorTo;
	}

	public void setSectorTo(String sectorTo) {
		this.sectorTo = sectorTo;
	}

	public Date getTravelDate() {
		return travelDate;
	}

	public void setTravelDate(Date travelDate) {
		this.travelDate = travelDate;
	}

	/**
	 * The date whose season decides seasonal discounts (the departure date).
	 */
	public Date getSeasonalityDate() {
		return seasonalityDate;
	}

	public void setSeasonalityDate(Date seasonalityDate) {
		this.seasonalityDate = seasonalityDate;
	}

	public Date getBookingDate() {
		return bookingDate;
	}

	public void setBookingDate(Date bookingDate) {
		this.bookingDate = bookingDate;
	}

	/**
	 * The fare of the fare basis before taxes and surcharges.
	 */
	public double getBase() {
		return base;
	}

	public void setBase(double base) {
		this.base = base;
	}

	/**
	 * The fare with taxes and surcharges.
	 */
	public double getGross() {
		return gross;
	}

	public void setGross(double gross) {
		this.gross = gross;
	}

	/**
	 * The amount taken off the fare.
	 */
	public double getDiscount() {
		return discount;
	}

	public void setDiscount(double discount) {
		this.discount = discount;
	}

	/**
	 * The amount added to the fare.
	 */
	public double getMarkup() {
		return markup;
	}

	public void setMarkup(double markup) {
		this.markup = markup;
	}

	/**
	 * Whether the fare is sold as opaque; counts only when isOpaqueStatusActive() is true.
	 */
	public boolean isOpaqueStatus() {
		return opaqueStatus;
	}

	public void setOpaqueStatus(boolean opaqueStatus) {
		this.opaqueStatus = opaqueStatus;
	}

	public boolean isOpaqueStatusActive() {
		return opaqueStatusActive;
	}

	public void setOpaqueStatusActive(boolean opaqueStatusActive) {
		this.opaqueStatusActive = opaqueStatusActive;
	}

	/**
	 * Equal when airline and fare basis are equal (two nulls count as equal).
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		FlightSearchRS other = (FlightSearchRS) obj;
		return same(airline, other.airline) && same(fbc, other.fbc);
	}

	@Override
	public int hashCode() {
		return 31 * (airline == null ? 0 : airline.hashCode()) + (fbc == null ? 0 : fbc.hashCode());
	}

	private static boolean same(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}
}
