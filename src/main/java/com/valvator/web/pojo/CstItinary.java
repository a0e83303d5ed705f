/*
 * JPA entity for table cstitinary in catalog mmt, keyed by an embedded CstItinaryId of itinerary
 * id and user id. It holds two timestamps, the trip's origin and destination city codes, a further
 * id column, exact money totals for tax and fare, and three free-form status or type strings. The
 * class only carries state; nothing in it checks that the totals, dates or statuses agree with
 * each other.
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
 * Customer itinerary of table cstitinary in catalog mmt: one row per booked itinerary of a
 * customer, with trip cities, totals and booking status.
 */
@Entity
@Table(name = "cstitinary", catalog = "mmt")
public class CstItinary implements java.io.Serializable {

	private static final long serialVersionUID = 1729307124722325904L;
	private CstItinaryId id;
	private Date cstBkingdt;
	private Date cstTripstartdt;
	private String cstFromcitycd;
	private String cstTocitycd;
	private String cstMmtid;
	/**
	 * The totals use BigDecimal so amounts are carried without binary rounding; no precision or
	 * scale is declared here.
	 */
	private BigDecimal cstTottax;
	private BigDecimal cstTotfare;
	/**
	 * Both status columns and the type column are unconstrained Strings; this class does not fix
	 * their allowed values.
	 */
	private String cstItinarystat;
	private String cstBkingstat;
	private String cstItinarytype;

	public CstItinary() {
	}

	@EmbeddedId
	public CstItinaryId getId() {
		return this.id;
	}

	public void setId(CstItinaryId id) {
		this.id = id;
	}

	/**
	 * TIMESTAMP keeps the time of day as well as the date, so two bookings made on the same day
	 * can still be told apart by booking time.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CST_BKINGDT")
	public Date getCstBkingdt() {
		return this.cstBkingdt;
	}

	public void setCstBkingdt(Date cstBkingdt) {
		this.cstBkingdt = cstBkingdt;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CST_TRIPSTARTDT")
	public Date getCstTripstartdt() {
		return this.cstTripstartdt;
	}

	public void setCstTripstartdt(Date cstTripstartdt) {
		this.cstTripstartdt = cstTripstartdt;
	}

	@Column(name = "CST_FROMCITYCD")
	public String getCstFromcitycd() {
		return this.cstFromcitycd;
	}

	public void setCstFromcitycd(String cstFromcitycd) {
		this.cstFromcitycd = cstFromcitycd;
	}

	@Column(name = "CST_TOCITYCD")
	public String getCstTocitycd() {
		return this.cstTocitycd;
	}

	public void setCstTocitycd(String cstTocitycd) {
		this.cstTocitycd = cstTocitycd;
	}

	@Column(name = "CST_MMTID")
	public String getCstMmtid() {
		return this.cstMmtid;
	}

	public void setCstMmtid(String cstMmtid) {
		this.cstMmtid = cstMmtid;
	}

	@Column(name = "CST_TOTTAX")
	public BigDecimal getCstTottax() {
		return this.cstTottax;
	}

	public void setCstTottax(BigDecimal cstTottax) {
		this.cstTottax = cstTottax;
	}

	@Column(name = "CST_TOTFARE")
	public BigDecimal getCstTotfare() {
		return this.cstTotfare;
	}

	public void setCstTotfare(BigDecimal cstTotfare) {
		this.cstTotfare = cstTotfare;
	}

	@Column(name = "CST_ITINARYSTAT")
	public String getCstItinarystat() {
		return this.cstItinarystat;
	}

	public void setCstItinarystat(String cstItinarystat) {
		this.cstItinarystat = cstItinarystat;
	}

	@Column(name = "CST_BKINGSTAT")
	public String getCstBkingstat() {
		return this.cstBkingstat;
	}

	public void setCstBkingstat(String cstBkingstat) {
		this.cstBkingstat = cstBkingstat;
	}

	@Column(name = "CST_ITINARYTYPE")
	public String getCstItinarytype() {
		return this.cstItinarytype;
	}

	public void setCstItinarytype(String cstItinarytype) {
		this.cstItinarytype = cstItinarytype;
	}
}
