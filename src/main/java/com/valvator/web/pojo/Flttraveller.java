/*
 * JPA entity for one traveller row in table flttraveller of catalog mmt. It is keyed by an
 * embedded FlttravellerId that pairs a booking id with a traveller id, so one booking can hold
 * many travellers. It holds the PNR reference and number, name parts, sex, age and age group as
 * text, contact details, miles as BigDecimal and the cancellation penalty as Float. It also holds
 * creation and update audit values. The PNR fields sit outside the key, so several travellers of
 * one booking may share them.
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
 * Traveller of a booked PNR, table flttraveller in catalog mmt. Plain JDBC updates FTR_PNRNO
 * and FTR_CANCELLATIONPENALTY by FTR_BKINGID and FTR_PNRREFID, so these column names are fixed.
 */
@Entity
@Table(name = "flttraveller", catalog = "mmt")
public class Flttraveller implements java.io.Serializable {

	private static final long serialVersionUID = -1278128578875364775L;
	/**
	 * Composite key. Both the booking id and the traveller id must be set before persist, and
	 * together they identify the row.
	 */
	private FlttravellerId id;
	private String ftrPnrrefid;
	private String ftrPnrno;
	private String ftrTitle;
	private String ftrFname;
	private String ftrMname;
	private String ftrLastname;
	private String ftrSex;
	/**
	 * Age is stored as text, so no numeric check applies. Text ordering also differs from numeric:
	 * "9" sorts after "10".
	 */
	private String ftrAge;
	private String ftrAgegrp;
	private String ftrEmail;
	private String ftrPhno;
	private BigDecimal ftrMiles;
	/**
	 * The penalty is a binary Float, unlike the BigDecimal miles. A decimal such as 0.1 has no
	 * exact float form, so totals built from these values can drift slightly.
	 */
	private Float ftrCancellationPenalty;
	private String ftrCrusrid;
	private Date ftrCrdt;
	private Date ftrLastupddt;

	public Flttraveller() {
	}

	@EmbeddedId
	public FlttravellerId getId() {
		return this.id;
	}

	public void setId(FlttravellerId id) {
		this.id = id;
	}

	@Column(name = "FTR_PNRREFID")
	public String getFtrPnrrefid() {
		return this.ftrPnrrefid;
	}

	public void setFtrPnrrefid(String ftrPnrrefid) {
		this.ftrPnrrefid = ftrPnrrefid;
	}

	@Column(name = "FTR_PNRNO")
	public String getFtrPnrno() {
		return this.ftrPnrno;
	}

	public void setFtrPnrno(String ftrPnrno) {
		this.ftrPnrno = ftrPnrno;
	}

	@Column(name = "FTR_TITLE")
	public String getFtrTitle() {
		return this.ftrTitle;
	}

	public void setFtrTitle(String ftrTitle) {
		this.ftrTitle = ftrTitle;
	}

	@Column(name = "FTR_FNAME")
	public String getFtrFname() {
		return this.ftrFname;
	}

	public void setFtrFname(String ftrFname) {
		this.ftrFname = ftrFname;
	}

	@Column(name = "FTR_MNAME")
	public String getFtrMname() {
		return this.ftrMname;
	}

	public void setFtrMname(String ftrMname) {
		this.ftrMname = ftrMname;
	}

	@Column(name = "FTR_LASTNAME")
	public String getFtrLastname() {
		return this.ftrLastname;
	}

	public void setFtrLastname(String ftrLastname) {
		this.ftrLastname = ftrLastname;
	}

	@Column(name = "FTR_SEX")
	public String getFtrSex() {
		return this.ftrSex;
	}

	public void setFtrSex(String ftrSex) {
		this.ftrSex = ftrSex;
	}

	@Column(name = "FTR_AGE")
	public String getFtrAge() {
		return this.ftrAge;
	}

	public void setFtrAge(String ftrAge) {
		this.ftrAge = ftrAge;
	}

	@Column(name = "FTR_AGEGRP")
	public String getFtrAgegrp() {
		return this.ftrAgegrp;
	}

	public void setFtrAgegrp(String ftrAgegrp) {
		this.ftrAgegrp = ftrAgegrp;
	}

	@Column(name = "FTR_EMAIL")
	public String getFtrEmail() {
		return this.ftrEmail;
	}

	public void setFtrEmail(String ftrEmail) {
		this.ftrEmail = ftrEmail;
	}

	@Column(name = "FTR_PHNO")
	public String getFtrPhno() {
		return this.ftrPhno;
	}

	public void setFtrPhno(String ftrPhno) {
		this.ftrPhno = ftrPhno;
	}

	@Column(name = "FTR_MILES")
	public BigDecimal getFtrMiles() {
		return this.ftrMiles;
	}

	public void setFtrMiles(BigDecimal ftrMiles) {
		this.ftrMiles = ftrMiles;
	}

	@Column(name = "FTR_CANCELLATIONPENALTY")
	public Float getFtrCancellationPenalty() {
		return this.ftrCancellationPenalty;
	}

	public void setFtrCancellationPenalty(Float ftrCancellationPenalty) {
		this.ftrCancellationPenalty = ftrCancellationPenalty;
	}

	@Column(name = "FTR_CRUSRID")
	public String getFtrCrusrid() {
		return this.ftrCrusrid;
	}

	public void setFtrCrusrid(String ftrCrusrid) {
		this.ftrCrusrid = ftrCrusrid;
	}

	/**
	 * Creation and last-update stamps are TIMESTAMP columns. The entity never sets them, so the
	 * writing code must.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "FTR_CRDT")
	public Date getFtrCrdt() {
		return this.ftrCrdt;
	}

	public void setFtrCrdt(Date ftrCrdt) {
		this.ftrCrdt = ftrCrdt;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "FTR_LASTUPDDT")
	public Date getFtrLastupddt() {
		return this.ftrLastupddt;
	}

	public void setFtrLastupddt(Date ftrLastupddt) {
		this.ftrLastupddt = ftrLastupddt;
	}
}
