/*
 * Carries one urgent-travel charge row between the database and the code: a JPA provider builds it
 * with the no-argument constructor and fills it through the setters, and callers read it through
 * the getters. The mapping annotations sit on the getters, so the getter and setter pairs, not the
 * fields, are what gets persisted. The row's identity lives in a separate embeddable key held in
 * id. The other columns use wrapper types and Strings, so a column left unset reads back as null
 * rather than 0 or false.
 */
package com.valvator.web.pojo;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Urgent-travel charge of table mmt.urgenttravelcharges per airline and city pair: a value (amount or
 * percentage) applied when booking within utcMinsinadvance of departure.
 */
@Entity
@Table(name = "urgenttravelcharges", catalog = "mmt")
public class Urgenttravelcharges implements java.io.Serializable {

	/**
	 * Fixed so that serialized copies written by one build still deserialize in another while the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = 1972082665712176084L;
	/**
	 * Composite key of airline, from city and to city; two entities are the same row when these
	 * keys are equal.
	 */
	private UrgenttravelchargesId id;
	private Date utcCrdt;
	/**
	 * Raw flag string, not a boolean; the class passes whatever code the column holds through
	 * unchanged and leaves its meaning to callers.
	 */
	private String utcIsperc;
	private Integer utcMinsinadvance;
	private BigDecimal utcValue;
	private String utcIsMinutes;
	private Date utcFromDate;
	private Date utcToDate;
	private String utcIsSlashed;
	private String utcFBC;
	private String utcFlightNumbers;
	private Date utcBookingFromDate;
	private Date utcBookingToDate;

	public Urgenttravelcharges() {
	}

	@EmbeddedId
	public UrgenttravelchargesId getId() {
		return this.id;
	}

	public void setId(UrgenttravelchargesId id) {
		this.id = id;
	}

	/**
	 * TIMESTAMP keeps the time of day, unlike the DATE-typed columns below.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "UTC_CRDT")
	public Date getUtcCrdt() {
		return this.utcCrdt;
	}

	public void setUtcCrdt(Date utcCrdt) {
		this.utcCrdt = utcCrdt;
	}

	@Column(name = "UTC_ISPERC")
	public String getUtcIsperc() {
		return this.utcIsperc;
	}

	public void setUtcIsperc(String utcIsperc) {
		this.utcIsperc = utcIsperc;
	}

	@Column(name = "UTC_MINSINADVANCE")
	public Integer getUtcMinsinadvance() {
		return this.utcMinsinadvance;
	}

	public void setUtcMinsinadvance(Integer utcMinsinadvance) {
		this.utcMinsinadvance = utcMinsinadvance;
	}

	@Column(name = "UTC_VALUE")
	public BigDecimal getUtcValue() {
		return this.utcValue;
	}

	public void setUtcValue(BigDecimal utcValue) {
		this.utcValue = utcValue;
	}

	@Column(name = "UTC_ISMINUTES")
	public String getUtcIsMinutes() {
		return this.utcIsMinutes;
	}

	public void setUtcIsMinutes(String utcIsMinutes) {
		this.utcIsMinutes = utcIsMinutes;
	}

	/**
	 * DATE keeps only the calendar day, so any time of day set here is gone after a save and
	 * reload.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "UTC_FROMDATE")
	public Date getUtcFromDate() {
		return this.utcFromDate;
	}

	public void setUtcFromDate(Date utcFromDate) {
		this.utcFromDate = utcFromDate;
	}

	@Temporal(TemporalType.DATE)
	@Column(name = "UTC_TODATE")
	public Date getUtcToDate() {
		return this.utcToDate;
	}

	public void setUtcToDate(Date utcToDate) {
		this.utcToDate = utcToDate;
	}

	@Column(name = "UTC_ISSLASHED")
	public String getUtcIsSlashed() {
		return this.utcIsSlashed;
	}

	public void setUtcIsSlashed(String utcIsSlashed) {
		this.utcIsSlashed = utcIsSlashed;
	}

	@Column(name = "UTC_FBC")
	public String getUtcFBC() {
		return this.utcFBC;
	}

	public void setUtcFBC(String utcFBC) {
		this.utcFBC = utcFBC;
	}

	@Column(name = "UTC_FLIGHTNUMBERS")
	public String getUtcFlightNumbers() {
		return this.utcFlightNumbers;
	}

	public void setUtcFlightNumbers(String utcFlightNumbers) {
		this.utcFlightNumbers = utcFlightNumbers;
	}

	@Temporal(TemporalType.DATE)
	@Column(name = "UTC_BOOKINGFROMDATE")
	public Date getUtcBookingFromDate() {
		return this.utcBookingFromDate;
	}

	public void setUtcBookingFromDate(Date utcBookingFromDate) {
		this.utcBookingFromDate = utcBookingFromDate;
	}

	@Temporal(TemporalType.DATE)
	@Column(name = "UTC_BOOKINGTODATE")
	public Date getUtcBookingToDate() {
		return this.utcBookingToDate;
	}

	public void setUtcBookingToDate(Date utcBookingToDate) {
		this.utcBookingToDate = utcBookingToDate;
	}

}
