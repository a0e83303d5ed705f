/*
 * Maps one mmt.uatpairlinetax row to a bean holding three decimal tax amounts. The row is
 * identified by an embedded key of airline and city pair rather than by a single column.
 */
package com.valvator.web.pojo;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * UATP tax amounts of table mmt.uatpairlinetax per airline and city pair.
 */
@Entity
@Table(name = "uatpairlinetax", catalog = "mmt")
public class Uatpairlinetax implements java.io.Serializable {

	private static final long serialVersionUID = 6398369571487776706L;
	/**
	 * Nothing generates this key, so the caller must set it before the entity is persisted.
	 */
	private UatpairlinetaxId id;
	/**
	 * The three amounts map to nullable columns with no default, so any of them may be null after
	 * a load. Code that adds them up must allow for that.
	 */
	private BigDecimal uptAdttax;
	private BigDecimal uptChdtax;
	private BigDecimal uptInftax;

	public Uatpairlinetax() {
	}

	@EmbeddedId
	public UatpairlinetaxId getId() {
		return this.id;
	}

	public void setId(UatpairlinetaxId id) {
		this.id = id;
	}

	@Column(name = "UPT_ADTTAX")
	public BigDecimal getUptAdttax() {
		return this.uptAdttax;
	}

	public void setUptAdttax(BigDecimal uptAdttax) {
		this.uptAdttax = uptAdttax;
	}

	@Column(name = "UPT_CHDTAX")
	public BigDecimal getUptChdtax() {
		return this.uptChdtax;
	}

	public void setUptChdtax(BigDecimal uptChdtax) {
		this.uptChdtax = uptChdtax;
	}

	@Column(name = "UPT_INFTAX")
	public BigDecimal getUptInftax() {
		return this.uptInftax;
	}

	public void setUptInftax(BigDecimal uptInftax) {
		this.uptInftax = uptInftax;
	}

}
