/*
 * Maps one e-coupon validation error row to a JPA entity, read and written through its getters
 * because @Id is on a getter. Callers fill it through the four-argument constructor or through the
 * setters. No id generator is declared, so the id must be filled in before saving.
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
 * E-coupon validation error of table ecouponerrormsg in catalog mmt. The id is assigned by the
 * caller as max(eemId) + 1.
 */
@Entity
@Table(name = "ecouponerrormsg", catalog = "mmt")
public class EcouponErrorMsg implements java.io.Serializable {

	private static final long serialVersionUID = -2351136895754939477L;
	private Integer eemId;
	private String eemEcpnRefId;
	private String eemErrMsg;
	private Date eemCrdt;

	public EcouponErrorMsg() {
	}

	/**
	 * Sets all four columns in one step. Any argument may be null here, though a null id will not
	 * persist.
	 */
	public EcouponErrorMsg(Integer eemId, String eemEcpnRefId, String eemErrMsg, Date eemCrdt) {
		this.eemId = eemId;
		this.eemEcpnRefId = eemEcpnRefId;
		this.eemErrMsg = eemErrMsg;
		this.eemCrdt = eemCrdt;
	}

	@Id
	@Column(name = "EEM_ID", nullable = false)
	public Integer getEemId() {
		return this.eemId;
	}

	public void setEemId(Integer eemId) {
		this.eemId = eemId;
	}

	@Column(name = "EEM_ECPNREFID")
	public String getEemEcpnRefId() {
		return this.eemEcpnRefId;
	}

	public void setEemEcpnRefId(String eemEcpnRefId) {
		this.eemEcpnRefId = eemEcpnRefId;
	}

	/**
	 * The length of 1000 only feeds schema generation; this mapping does not shorten longer
	 * messages, so the database decides what happens to them.
	 */
	@Column(name = "EEM_ERRMSG", length = 1000)
	public String getEemErrMsg() {
		return this.eemErrMsg;
	}

	public void setEemErrMsg(String eemErrMsg) {
		this.eemErrMsg = eemErrMsg;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "EEM_CRDT")
	public Date getEemCrdt() {
		return this.eemCrdt;
	}

	public void setEemCrdt(Date eemCrdt) {
		this.eemCrdt = eemCrdt;
	}
}
