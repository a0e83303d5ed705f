/*
 * JPA entity for one cached fare row in table fltfarecache of catalog mmt. Its Long key is
 * generated by the provider at persist time, so callers leave it null on new rows. It holds the
 * airline, the airport pair, the travel date as text, the fare basis and booking class, the base
 * fare, the fare type, the tax and a last-update timestamp. Annotations on the getters give
 * property access.
 */
package com.valvator.web.pojo;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Cached fare of table mmt.fltfarecache for one airline, airport pair, travel date, fare basis code and
 * booking class. Keyed by a generated sequence number.
 */
@Entity
@Table(name = "fltfarecache", catalog = "mmt")
public class Fltfarecache implements java.io.Serializable {

	private static final long serialVersionUID = 3501630693605827405L;
	/**
	 * Long wrapper rather than long, so an unsaved row shows a null id until the provider assigns
	 * one.
	 */
	private Long fchSeqno;
	private String fchAirlinecd;
	private String fchFromapt;
	private String fchToapt;
	/**
	 * The travel date is text of at most 30 characters. Ordering or range conditions on it in
	 * queries therefore follow string order, not calendar order.
	 */
	private String fchTraveldt;
	private String fchFbc;
	private String fchRbd;
	private BigDecimal fchBasefare;
	private String fchFaretype;
	private Date fchLastupddt;
	private BigDecimal fchLcctax;

	public Fltfarecache() {
	}

	@Id
	@GeneratedValue
	@Column(name = "FCH_SEQNO", unique = true, nullable = false)
	public Long getFchSeqno() {
		return this.fchSeqno;
	}

	public void setFchSeqno(Long fchSeqno) {
		this.fchSeqno = fchSeqno;
	}

	@Column(name = "FCH_AIRLINECD")
	public String getFchAirlinecd() {
		return this.fchAirlinecd;
	}

	public void setFchAirlinecd(String fchAirlinecd) {
		this.fchAirlinecd = fchAirlinecd;
	}

	@Column(name = "FCH_FROMAPT")
	public String getFchFromapt() {
		return this.fchFromapt;
	}

	public void setFchFromapt(String fchFromapt) {
		this.fchFromapt = fchFromapt;
	}

	@Column(name = "FCH_TOAPT")
	public String getFchToapt() {
		return this.fchToapt;
	}

	public void setFchToapt(String fchToapt) {
		this.fchToapt = fchToapt;
	}

	/**
	 * Kept as text: DbgetFlight.getFare binds the travel date as a String parameter.
	 */
	@Column(name = "FCH_TRAVELDT", length = 30)
	public String getFchTraveldt() {
		return this.fchTraveldt;
	}

	public void setFchTraveldt(String fchTraveldt) {
		this.fchTraveldt = fchTraveldt;
	}

	@Column(name = "FCH_FBC")
	public String getFchFbc() {
		return this.fchFbc;
	}

	public void setFchFbc(String fchFbc) {
		this.fchFbc = fchFbc;
	}

	@Column(name = "FCH_RBD")
	public String getFchRbd() {
		return this.fchRbd;
	}

	public void setFchRbd(String fchRbd) {
		this.fchRbd = fchRbd;
	}

	/**
	 * Base fare and tax are BigDecimal so amounts stay exact. They are stored and returned as
	 * given, with no rounding here.
	 */
	@Column(name = "FCH_BASEFARE")
	public BigDecimal getFchBasefare() {
		return this.fchBasefare;
	}

	public void setFchBasefare(BigDecimal fchBasefare) {
		this.fchBasefare = fchBasefare;
	}

	@Column(name = "FCH_FARETYPE")
	public String getFchFaretype() {
		return this.fchFaretype;
	}

	public void setFchFaretype(String fchFaretype) {
		this.fchFaretype = fchFaretype;
	}

	/**
	 * Nothing in this entity sets the last-update time, so whoever writes a row must stamp it or
	 * it stays null.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "FCH_LASTUPDDT")
	public Date getFchLastupddt() {
		return this.fchLastupddt;
	}

	public void setFchLastupddt(Date fchLastupddt) {
		this.fchLastupddt = fchLastupddt;
	}

	@Column(name = "FCH_LCCTAX")
	public BigDecimal getFchLcctax() {
		return this.fchLcctax;
	}

	public void setFchLcctax(BigDecimal fchLcctax) {
		this.fchLcctax = fchLcctax;
	}

}
