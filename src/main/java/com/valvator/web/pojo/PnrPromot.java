/*
 * Maps one pnrpromot row: a three-part assigned key plus a BigDecimal amount and six optional
 * string columns. All mapping sits on the getters, and the class has no logic.
 */
package com.valvator.web.pojo;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Promotion applied to a PNR, table pnrpromot in catalog mmt.
 */
@Entity
@Table(name = "pnrpromot", catalog = "mmt")
public class PnrPromot implements java.io.Serializable {

	private static final long serialVersionUID = -4316618857708562373L;
	/**
	 * The key has no generator; booking id, ref id and promotion name must all be set before
	 * persisting.
	 */
	private PnrPromotId id;
	/**
	 * The amount and its type are separate columns; nothing here ties them together or reads the
	 * type.
	 */
	private BigDecimal fbpAmount;
	private String fbpAmounttype;
	private String fbpApplyinsuranceto;
	private String fbpInclusiontype;
	private String fbpPromotype;
	private String fbpPromottext;
	private String fbpCusttext;

	public PnrPromot() {
	}

	@EmbeddedId
	public PnrPromotId getId() {
		return this.id;
	}

	public void setId(PnrPromotId id) {
		this.id = id;
	}

	@Column(name = "FBP_AMOUNT")
	public BigDecimal getFbpAmount() {
		return this.fbpAmount;
	}

	public void setFbpAmount(BigDecimal fbpAmount) {
		this.fbpAmount = fbpAmount;
	}

	@Column(name = "FBP_AMOUNTTYPE")
	public String getFbpAmounttype() {
		return this.fbpAmounttype;
	}

	public void setFbpAmounttype(String fbpAmounttype) {
		this.fbpAmounttype = fbpAmounttype;
	}

	@Column(name = "FBP_APPLYINSURANCETO")
	public String getFbpApplyinsuranceto() {
		return this.fbpApplyinsuranceto;
	}

	public void setFbpApplyinsuranceto(String fbpApplyinsuranceto) {
		this.fbpApplyinsuranceto = fbpApplyinsuranceto;
	}

	@Column(name = "FBP_INCLUSIONTYPE")
	public String getFbpInclusiontype() {
		return this.fbpInclusiontype;
	}

	public void setFbpInclusiontype(String fbpInclusiontype) {
		this.fbpInclusiontype = fbpInclusiontype;
	}

	@Column(name = "FBP_PROMOTYPE")
	public String getFbpPromotype() {
		return this.fbpPromotype;
	}

	public void setFbpPromotype(String fbpPromotype) {
		this.fbpPromotype = fbpPromotype;
	}

	/**
	 * length = 1000 only shapes generated schema. The entity itself does not check string length,
	 * so longer values reach the database unchanged.
	 */
	@Column(name = "FBP_PROMOTTEXT", length = 1000)
	public String getFbpPromottext() {
		return this.fbpPromottext;
	}

	public void setFbpPromottext(String fbpPromottext) {
		this.fbpPromottext = fbpPromottext;
	}

	/**
	 * Same 1000-character column length as the promotion text.
	 */
	@Column(name = "FBP_CUSTTEXT", length = 1000)
	public String getFbpCusttext() {
		return this.fbpCusttext;
	}

	public void setFbpCusttext(String fbpCusttext) {
		this.fbpCusttext = fbpCusttext;
	}
}
