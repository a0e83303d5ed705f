/*
 * JPA entity for table customerprofile in catalog mmt, holding a customer's name parts, e-mail,
 * password, postal and phone details and two timestamps under a user-id key. Only the key and the
 * house-number column declare a length; the rest use default mappings. The class does no
 * validation or formatting of any value.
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
 * Customer profile of table customerprofile in catalog mmt, keyed by the user id. A profile is
 * saved for a booking without a customer id and looked up by e-mail address when a booking
 * request is rebuilt from the database.
 */
@Entity
@Table(name = "customerprofile", catalog = "mmt")
public class Customerprofile implements java.io.Serializable {

	private static final long serialVersionUID = -4096791270601194277L;
	private String cupUsrid;
	private String cupTitle;
	private String cupFname;
	private String cupMname;
	private String cupLname;
	private String cupEmailid;
	private String cupPwd;
	private String cupHno;
	private String cupStreet;
	private String cupCity;
	private String cupState;
	private String cupPhno;
	private String cupMobile;
	private Date cupCrdt;
	private Date cupLastupddt;

	public Customerprofile() {
	}

	/**
	 * Sets only the key; every other field stays null until its setter is called, so a profile
	 * built this way and saved at once stores nulls in all other columns.
	 */
	public Customerprofile(String cupUsrid) {
		this.cupUsrid = cupUsrid;
	}

	/**
	 * The user id is assigned, not generated, and is limited to 50 characters; it must be set
	 * before the entity is persisted.
	 */
	@Id
	@Column(name = "CUP_USRID", nullable = false, length = 50)
	public String getCupUsrid() {
		return this.cupUsrid;
	}

	public void setCupUsrid(String cupUsrid) {
		this.cupUsrid = cupUsrid;
	}

	@Column(name = "CUP_TITLE")
	public String getCupTitle() {
		return this.cupTitle;
	}

	public void setCupTitle(String cupTitle) {
		this.cupTitle = cupTitle;
	}

	@Column(name = "CUP_FNAME")
	public String getCupFname() {
		return this.cupFname;
	}

	public void setCupFname(String cupFname) {
		this.cupFname = cupFname;
	}

	@Column(name = "CUP_MNAME")
	public String getCupMname() {
		return this.cupMname;
	}

	public void setCupMname(String cupMname) {
		this.cupMname = cupMname;
	}

	@Column(name = "CUP_LNAME")
	public String getCupLname() {
		return this.cupLname;
	}

	public void setCupLname(String cupLname) {
		this.cupLname = cupLname;
	}

	/**
	 * Lookups by e-mail depend on this column, yet it has no unique constraint here, so two
	 * profiles may share one address.
	 */
	@Column(name = "CUP_EMAILID")
	public String getCupEmailid() {
		return this.cupEmailid;
	}

	public void setCupEmailid(String cupEmailid) {
		this.cupEmailid = cupEmailid;
	}

	@Column(name = "CUP_PWD")
	public String getCupPwd() {
		return this.cupPwd;
	}

	public void setCupPwd(String cupPwd) {
		this.cupPwd = cupPwd;
	}

	/**
	 * Only this column allows up to 1000 characters, which leaves room for longer address text
	 * than the other String columns at the provider's default length.
	 */
	@Column(name = "CUP_HNO", length = 1000)
	public String getCupHno() {
		return this.cupHno;
	}

	public void setCupHno(String cupHno) {
		this.cupHno = cupHno;
	}

	@Column(name = "CUP_STREET")
	public String getCupStreet() {
		return this.cupStreet;
	}

	public void setCupStreet(String cupStreet) {
		this.cupStreet = cupStreet;
	}

	@Column(name = "CUP_CITY")
	public String getCupCity() {
		return this.cupCity;
	}

	public void setCupCity(String cupCity) {
		this.cupCity = cupCity;
	}

	@Column(name = "CUP_STATE")
	public String getCupState() {
		return this.cupState;
	}

	public void setCupState(String cupState) {
		this.cupState = cupState;
	}

	@Column(name = "CUP_PHNO")
	public String getCupPhno() {
		return this.cupPhno;
	}

	public void setCupPhno(String cupPhno) {
		this.cupPhno = cupPhno;
	}

	@Column(name = "CUP_MOBILE")
	public String getCupMobile() {
		return this.cupMobile;
	}

	public void setCupMobile(String cupMobile) {
		this.cupMobile = cupMobile;
	}

	/**
	 * Creation and last-update times are TIMESTAMPs, and nothing in this class sets them
	 * automatically; callers must fill them.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CUP_CRDT")
	public Date getCupCrdt() {
		return this.cupCrdt;
	}

	public void setCupCrdt(Date cupCrdt) {
		this.cupCrdt = cupCrdt;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CUP_LASTUPDDT")
	public Date getCupLastupddt() {
		return this.cupLastupddt;
	}

	public void setCupLastupddt(Date cupLastupddt) {
		this.cupLastupddt = cupLastupddt;
	}
}
