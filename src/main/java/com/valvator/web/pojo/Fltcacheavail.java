/*
 * JPA entity with property access keyed by an assigned FCA_SEQNO; nothing is generated. It holds
 * the flight's airline, airports, number, dates and equipment, and exposes its booking-class rows
 * as an inverse, lazily loaded set. FltcacheavailRbd reaches this row through the fcaSeqno inside
 * FltcacheavailRbdId, so that id value is what links the rows in the database.
 */
package com.valvator.web.pojo;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Cached availability of one flight on one travel date (table mmt.fltcacheavail), with
 * its seats per booking class in fltcacheavailRbds.
 */
@Entity
@Table(name = "fltcacheavail", catalog = "mmt")
public class Fltcacheavail implements java.io.Serializable {

	private static final long serialVersionUID = 775406155587073565L;
	private Long fcaSeqno;
	private String fcaAirlinecd;
	private String fcaFromapt;
	private String fcaToapt;
	private String fcaFltno;
	private String fcaTraveldt;
	private String fcaEnginetype;
	private String fcaManufacturer;
	private Date fcaDeptdt;
	private Date fcaArrivaldt;
	/**
	 * Starts as an empty set so a new instance never returns null; capacity 0 only sizes the
	 * initial table.
	 */
	private Set<FltcacheavailRbd> fltcacheavailRbds = new HashSet<FltcacheavailRbd>(0);

	public Fltcacheavail() {
	}

	@Id
	@Column(name = "FCA_SEQNO", nullable = false)
	public Long getFcaSeqno() {
		return this.fcaSeqno;
	}

	public void setFcaSeqno(Long fcaSeqno) {
		this.fcaSeqno = fcaSeqno;
	}

	/**
	 * The length bounds only the generated column (3 characters for the airline, 5 per airport);
	 * the setters accept longer Strings.
	 */
	@Column(name = "FCA_AIRLINECD", length = 3)
	public String getFcaAirlinecd() {
		return this.fcaAirlinecd;
	}

	public void setFcaAirlinecd(String fcaAirlinecd) {
		this.fcaAirlinecd = fcaAirlinecd;
	}

	@Column(name = "FCA_FROMAPT", length = 5)
	public String getFcaFromapt() {
		return this.fcaFromapt;
	}

	public void setFcaFromapt(String fcaFromapt) {
		this.fcaFromapt = fcaFromapt;
	}

	@Column(name = "FCA_TOAPT", length = 5)
	public String getFcaToapt() {
		return this.fcaToapt;
	}

	public void setFcaToapt(String fcaToapt) {
		this.fcaToapt = fcaToapt;
	}

	@Column(name = "FCA_FLTNO")
	public String getFcaFltno() {
		return this.fcaFltno;
	}

	public void setFcaFltno(String fcaFltno) {
		this.fcaFltno = fcaFltno;
	}

	/**
	 * A String on a DATE column: DbgetFlight binds it with a "yyyy-MM-dd" String and
	 * GenericFlightBookProcess with setDate, and the database converts either.
	 */
	@Column(name = "FCA_TRAVELDT", columnDefinition = "date")
	public String getFcaTraveldt() {
		return this.fcaTraveldt;
	}

	public void setFcaTraveldt(String fcaTraveldt) {
		this.fcaTraveldt = fcaTraveldt;
	}

	@Column(name = "FCA_ENGINETYPE")
	public String getFcaEnginetype() {
		return this.fcaEnginetype;
	}

	public void setFcaEnginetype(String fcaEnginetype) {
		this.fcaEnginetype = fcaEnginetype;
	}

	@Column(name = "FCA_MANUFACTURER")
	public String getFcaManufacturer() {
		return this.fcaManufacturer;
	}

	public void setFcaManufacturer(String fcaManufacturer) {
		this.fcaManufacturer = fcaManufacturer;
	}

	/**
	 * Departure and arrival are TIMESTAMP, with time of day, unlike FCA_TRAVELDT, which maps to a
	 * date column.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "FCA_DEPTDT")
	public Date getFcaDeptdt() {
		return this.fcaDeptdt;
	}

	public void setFcaDeptdt(Date fcaDeptdt) {
		this.fcaDeptdt = fcaDeptdt;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "FCA_ARRIVALDT")
	public Date getFcaArrivaldt() {
		return this.fcaArrivaldt;
	}

	public void setFcaArrivaldt(Date fcaArrivaldt) {
		this.fcaArrivaldt = fcaArrivaldt;
	}

	/**
	 * mappedBy makes this the inverse side, so adding to or removing from the set writes nothing.
	 * The link lives in FCA_SEQNO of each FltcacheavailRbd row, written through its embedded id.
	 * In Hibernate the lazy set loads on first access and throws LazyInitializationException if
	 * touched after the session closes.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "fltcacheavail")
	public Set<FltcacheavailRbd> getFltcacheavailRbds() {
		return this.fltcacheavailRbds;
	}

	public void setFltcacheavailRbds(Set<FltcacheavailRbd> fltcacheavailRbds) {
		this.fltcacheavailRbds = fltcacheavailRbds;
	}

}
