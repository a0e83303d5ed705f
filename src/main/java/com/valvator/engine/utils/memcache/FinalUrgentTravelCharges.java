/*
 * A serializable holder for an airline code, two city strings, a minutes count, a value, several
 * flag and text fields, and five dates. The class only stores these fields. It never compares the
 * dates, checks the minutes against a time or applies utcValue to anything, so any logic that uses
 * them sits with the callers.
 */
package com.valvator.engine.utils.memcache;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class FinalUrgentTravelCharges implements Serializable {

	private static final long serialVersionUID = -2146905902530577511L;
	private String utcAirlinecd;
	private String utcFromcity;
	private String utcTocity;
	/**
	 * Boxed Integer, so it is null when unset, and unboxing it into an int then throws
	 * NullPointerException.
	 */
	private Integer utcMinsinadvance;
	/**
	 * This flag and utcIsMinutes and utcIsSlashed are Strings, not booleans, so no set of values
	 * is enforced and callers decide which text counts as set.
	 */
	private String utcIsperc;
	/**
	 * BigDecimal keeps the exact decimal digits, avoiding binary rounding of values such as 0.1.
	 */
	private BigDecimal utcValue;
	
	private String utcIsMinutes;
	private String utcIsSlashed;
	private String utcFBC;
	/**
	 * Held as one String; this class does no splitting or format check on it.
	 */
	private String utcFlightNumbers;
	
	/**
	 * All five Dates are mutable and are shared by reference through their getters and setters,
	 * and nothing checks that a from date precedes its to date.
	 */
	private Date utcBookingFromDate;
	private Date utcBookingToDate;
	private Date utcFromDate;
	private Date utcToDate;
	private Date utcCrdt;
	
	
	public String getUtcAirlinecd() {
		return utcAirlinecd;
	}
	public void setUtcAirlinecd(String utcAirlinecd) {
		this.utcAirlinecd = utcAirlinecd;
	}
	public Date getUtcCrdt() {
		return utcCrdt;
	}
	public void setUtcCrdt(Date utcCrdt) {
		this.utcCrdt = utcCrdt;
	}
	public String getUtcFromcity() {
		return utcFromcity;
	}
	public void setUtcFromcity(String utcFromcity) {
		this.utcFromcity = utcFromcity;
	}
	public String getUtcIsperc() {
		return utcIsperc;
	}
	public void setUtcIsperc(String utcIsperc) {
		this.utcIsperc = utcIsperc;
	}
	public Integer getUtcMinsinadvance() {
		return utcMinsinadvance;
	}
	public void setUtcMinsinadvance(Integer utcMinsinadvance) {
		this.utcMinsinadvance = utcMinsinadvance;
	}
	public String getUtcTocity() {
		return utcTocity;
	}
	public void setUtcTocity(String utcTocity) {
		this.utcTocity = utcTocity;
	}
	public BigDecimal getUtcValue() {
		return utcValue;
	}
	public void setUtcValue(BigDecimal utcValue) {
		this.utcValue = utcValue;
	}
	public String getUtcIsMinutes() {
		return utcIsMinutes;
	}
	public void setUtcIsMinutes(String utcIsMinutes) {
		this.utcIsMinutes = utcIsMinutes;
	}
	public String getUtcIsSlashed() {
		return utcIsSlashed;
	}
	public void setUtcIsSlashed(String utcIsSlashed) {
		this.utcIsSlashed = utcIsSlashed;
	}
	public String getUtcFBC() {
		return utcFBC;
	}
	public void setUtcFBC(String utcFBC) {
		this.utcFBC = utcFBC;
	}
	public String getUtcFlightNumbers() {
		return utcFlightNumbers;
	}
	public void setUtcFlightNumbers(String utcFlightNumbers) {
		this.utcFlightNumbers = utcFlightNumbers;
	}
	public Date getUtcBookingFromDate() {
		return utcBookingFromDate;
	}
	public void setUtcBookingFromDate(Date utcBookingFromDate) {
		this.utcBookingFromDate = utcBookingFromDate;
	}
	public Date getUtcBookingToDate() {
		return utcBookingToDate;
	}
	public void setUtcBookingToDate(Date utcBookingToDate) {
		this.utcBookingToDate = utcBookingToDate;
	}
	public Date getUtcFromDate() {
		return utcFromDate;
	}
	public void setUtcFromDate(Date utcFromDate) {
		this.utcFromDate = utcFromDate;
	}
	public Date getUtcToDate() {
		return utcToDate;
	}
	public void setUtcToDate(Date utcToDate) {
		this.utcToDate = utcToDate;
	}
	
}
