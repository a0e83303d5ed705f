/*
 * Maps one paymentinfo row to a JavaBean: an assigned string key, contact and address strings, a
 * Float charge, name and card strings, and a date-only expiry. Getters carry the column
 * annotations, so the provider uses property access. No field is checked or converted beyond the
 * temporal mapping.
 */
package com.valvator.web.pojo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Payment record of table paymentinfo in catalog mmt, keyed by the payment id. Only read, to
 * rebuild the contact, address and card parts of a booking request.
 */
@Entity
@Table(name = "paymentinfo", catalog = "mmt")
public class Paymentinfo implements java.io.Serializable {

	/**
	 * Keep this value fixed; changing it makes earlier serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -4526594540152186754L;
	private String pyiPayid;
	private String pyiIpaddr;
	/**
	 * Wrapper Float: a null column stays null, so unboxing it without a check throws
	 * NullPointerException.
	 */
	private Float pyiPgschrg;
	private String pyiEmail;
	private String pyiMobile;
	private String pyiShphno;
	/**
	 * These address columns are all optional strings whose lengths are left to provider defaults.
	 */
	private String pyiShpstreet;
	private String pyiShpcity;
	private String pyiShpstate;
	private String pyiShpctyname;
	private String pyiShppincd;
	private String pyiFname;
	private String pyiLastname;
	private String pyiCardtype;
	private String pyiCardnickname;
	/**
	 * Card values are mapped as plain String and Date columns with no converter, so the getters
	 * return exactly what the column holds.
	 */
	private String pyiCardno;
	private String pyiCvvno;
	private Date pyiExpdt;

	public Paymentinfo() {
	}

	/**
	 * The key is assigned, not generated, and must be set before persisting; generated schema
	 * allows up to 100 characters.
	 */
	@Id
	@Column(name = "PYI_PAYID", nullable = false, length = 100)
	public String getPyiPayid() {
		return this.pyiPayid;
	}

	public void setPyiPayid(String pyiPayid) {
		this.pyiPayid = pyiPayid;
	}

	@Column(name = "PYI_IPADDR")
	public String getPyiIpaddr() {
		return this.pyiIpaddr;
	}

	public void setPyiIpaddr(String pyiIpaddr) {
		this.pyiIpaddr = pyiIpaddr;
	}

	@Column(name = "PYI_PGSCHRG")
	public Float getPyiPgschrg() {
		return this.pyiPgschrg;
	}

	public void setPyiPgschrg(Float pyiPgschrg) {
		this.pyiPgschrg = pyiPgschrg;
	}

	@Column(name = "PYI_EMAIL")
	public String getPyiEmail() {
		return this.pyiEmail;
	}

	public void setPyiEmail(String pyiEmail) {
		this.pyiEmail = pyiEmail;
	}

	@Column(name = "PYI_MOBILE")
	public String getPyiMobile() {
		return this.pyiMobile;
	}

	public void setPyiMobile(String pyiMobile) {
		this.pyiMobile = pyiMobile;
	}

	@Column(name = "PYI_SHPHNO")
	public String getPyiShphno() {
		return this.pyiShphno;
	}

	public void setPyiShphno(String pyiShphno) {
		this.pyiShphno = pyiShphno;
	}

	@Column(name = "PYI_SHPSTREET")
	public String getPyiShpstreet() {
		return this.pyiShpstreet;
	}

	public void setPyiShpstreet(String pyiShpstreet) {
		this.pyiShpstreet = pyiShpstreet;
	}

	@Column(name = "PYI_SHPCITY")
	public String getPyiShpcity() {
		return this.pyiShpcity;
	}

	public void setPyiShpcity(String pyiShpcity) {
		this.pyiShpcity = pyiShpcity;
	}

	@Column(name = "PYI_SHPSTATE")
	public String getPyiShpstate() {
		return this.pyiShpstate;
	}

	public void setPyiShpstate(String pyiShpstate) {
		this.pyiShpstate = pyiShpstate;
	}

	@Column(name = "PYI_SHPCTYNAME")
	public String getPyiShpctyname() {
		return this.pyiShpctyname;
	}

	public void setPyiShpctyname(String pyiShpctyname) {
		this.pyiShpctyname = pyiShpctyname;
	}

	@Column(name = "PYI_SHPPINCD")
	public String getPyiShppincd() {
		return this.pyiShppincd;
	}

	public void setPyiShppincd(String pyiShppincd) {
		this.pyiShppincd = pyiShppincd;
	}

	@Column(name = "PYI_FNAME")
	public String getPyiFname() {
		return this.pyiFname;
	}

	public void setPyiFname(String pyiFname) {
		this.pyiFname = pyiFname;
	}

	@Column(name = "PYI_LASTNAME")
	public String getPyiLastname() {
		return this.pyiLastname;
	}

	public void setPyiLastname(String pyiLastname) {
		this.pyiLastname = pyiLastname;
	}

	@Column(name = "PYI_CARDTYPE")
	public String getPyiCardtype() {
		return this.pyiCardtype;
	}

	public void setPyiCardtype(String pyiCardtype) {
		this.pyiCardtype = pyiCardtype;
	}

	@Column(name = "PYI_CARDNICKNAME")
	public String getPyiCardnickname() {
		return this.pyiCardnickname;
	}

	public void setPyiCardnickname(String pyiCardnickname) {
		this.pyiCardnickname = pyiCardnickname;
	}

	@Column(name = "PYI_CARDNO")
	public String getPyiCardno() {
		return this.pyiCardno;
	}

	public void setPyiCardno(String pyiCardno) {
		this.pyiCardno = pyiCardno;
	}

	@Column(name = "PYI_CVVNO")
	public String getPyiCvvno() {
		return this.pyiCvvno;
	}

	public void setPyiCvvno(String pyiCvvno) {
		this.pyiCvvno = pyiCvvno;
	}

	/**
	 * TemporalType.DATE keeps only the calendar date, so the time of day in a Date passed in is
	 * not stored and does not come back on read.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "PYI_EXPDT")
	public Date getPyiExpdt() {
		return this.pyiExpdt;
	}

	/**
	 * The Date is stored by reference with no copy, so a caller that later mutates it also changes
	 * this entity's state.
	 */
	public void setPyiExpdt(Date pyiExpdt) {
		this.pyiExpdt = pyiExpdt;
	}
}
