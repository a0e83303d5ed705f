/*
 * JPA entity for one row of table fltonlinebookingdetails in catalog mmt. The key is a
 * caller-assigned whole number up to 20 digits. Each row records a carrier, a flight number, a
 * city pair, a fare basis and booking class, and passenger counts by age group. It also holds a
 * booking status, a booking timestamp and the user's IP address as text. No generator and no
 * relationships are declared, so every value, including the key, comes from the caller.
 */
package com.valvator.web.pojo;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Online booking attempt of table fltonlinebookingdetails in catalog mmt: one row per flight
 * leg sent for booking, keyed by a serial number taken from MMTUniqueId (up to 19 digits).
 */
@Entity
@Table(name = "fltonlinebookingdetails", catalog = "mmt")
public class Fltonlinebookingdetails implements java.io.Serializable {

	private static final long serialVersionUID = -4214432264159407811L;
	/**
	 * BigDecimal holds any 20-digit whole number, while a long tops out at
	 * 9,223,372,036,854,775,807, which is 19 digits.
	 */
	private BigDecimal sno;
	private String mmtid;
	private String airlinecd;
	private String fltno;
	private String frcity;
	private String tocity;
	private String fbc;
	private String rbd;
	/**
	 * Passenger counts are BigDecimal. Compare them with compareTo, because equals also checks
	 * scale: new BigDecimal("2") and new BigDecimal("2.0") are not equal but compareTo returns 0.
	 */
	private BigDecimal noofadults;
	private BigDecimal noofchilds;
	private BigDecimal nofoinfants;
	private String fltbookingstatus;
	private Date bookingdt;
	private String usripaddr;

	public Fltonlinebookingdetails() {
	}

	/**
	 * Precision 20 and scale 0 describe a whole-number column. They matter only when the provider
	 * generates the schema, and the value must still be set before persist.
	 */
	@Id
	@Column(name = "SNO", nullable = false, precision = 20, scale = 0)
	public BigDecimal getSno() {
		return this.sno;
	}

	public void setSno(BigDecimal sno) {
		this.sno = sno;
	}

	@Column(name = "MMTID")
	public String getMmtid() {
		return this.mmtid;
	}

	public void setMmtid(String mmtid) {
		this.mmtid = mmtid;
	}

	@Column(name = "AIRLINECD")
	public String getAirlinecd() {
		return this.airlinecd;
	}

	public void setAirlinecd(String airlinecd) {
		this.airlinecd = airlinecd;
	}

	@Column(name = "FLTNO")
	public String getFltno() {
		return this.fltno;
	}

	public void setFltno(String fltno) {
		this.fltno = fltno;
	}

	@Column(name = "FRCITY")
	public String getFrcity() {
		return this.frcity;
	}

	public void setFrcity(String frcity) {
		this.frcity = frcity;
	}

	@Column(name = "TOCITY")
	public String getTocity() {
		return this.tocity;
	}

	public void setTocity(String tocity) {
		this.tocity = tocity;
	}

	@Column(name = "FBC")
	public String getFbc() {
		return this.fbc;
	}

	public void setFbc(String fbc) {
		this.fbc = fbc;
	}

	@Column(name = "RBD")
	public String getRbd() {
		return this.rbd;
	}

	public void setRbd(String rbd) {
		this.rbd = rbd;
	}

	@Column(name = "NOOFADULTS")
	public BigDecimal getNoofadults() {
		return this.noofadults;
	}

	public void setNoofadults(BigDecimal noofadults) {
		this.noofadults = noofadults;
	}

	@Column(name = "NOOFCHILDS")
	public BigDecimal getNoofchilds() {
		return this.noofchilds;
	}

	public void setNoofchilds(BigDecimal noofchilds) {
		this.noofchilds = noofchilds;
	}

	@Column(name = "NOFOINFANTS")
	public BigDecimal getNofoinfants() {
		return this.nofoinfants;
	}

	public void setNofoinfants(BigDecimal nofoinfants) {
		this.nofoinfants = nofoinfants;
	}

	@Column(name = "FLTBOOKINGSTATUS")
	public String getFltbookingstatus() {
		return this.fltbookingstatus;
	}

	public void setFltbookingstatus(String fltbookingstatus) {
		this.fltbookingstatus = fltbookingstatus;
	}

	/**
	 * Stored as a full timestamp, so the time of the attempt is kept along with its date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "BOOKINGDT")
	public Date getBookingdt() {
		return this.bookingdt;
	}

	public void setBookingdt(Date bookingdt) {
		this.bookingdt = bookingdt;
	}

	@Column(name = "USRIPADDR")
	public String getUsripaddr() {
		return this.usripaddr;
	}

	public void setUsripaddr(String usripaddr) {
		this.usripaddr = usripaddr;
	}
}
