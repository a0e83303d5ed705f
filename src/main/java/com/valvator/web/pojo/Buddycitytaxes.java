/*
 * JPA entity for one row of mmt.buddycitytaxes: a five-part embedded key and three independent tax
 * amounts, one per passenger-type column; no method here totals them.
 */
package com.valvator.web.pojo;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Per-passenger taxes of a buddy-city connection (table mmt.buddycitytaxes).
 */
@Entity
@Table(name = "buddycitytaxes", catalog = "mmt")
public class Buddycitytaxes implements java.io.Serializable {

	private static final long serialVersionUID = 8239568037398615473L;
	private BuddycitytaxesId id;
	/**
	 * BigDecimal keeps decimal amounts exact in Java. None of the three columns declares
	 * precision, scale or nullable, so each may come back null and callers must check before doing
	 * arithmetic.
	 */
	private BigDecimal btBuddyadttax;
	private BigDecimal btBuddychdtax;
	private BigDecimal btBuddyinftax;

	public Buddycitytaxes() {
	}

	@EmbeddedId
	public BuddycitytaxesId getId() {
		return this.id;
	}

	public void setId(BuddycitytaxesId id) {
		this.id = id;
	}

	@Column(name = "BT_BUDDYADTTAX")
	public BigDecimal getBtBuddyadttax() {
		return this.btBuddyadttax;
	}

	public void setBtBuddyadttax(BigDecimal btBuddyadttax) {
		this.btBuddyadttax = btBuddyadttax;
	}

	@Column(name = "BT_BUDDYCHDTAX")
	public BigDecimal getBtBuddychdtax() {
		return this.btBuddychdtax;
	}

	public void setBtBuddychdtax(BigDecimal btBuddychdtax) {
		this.btBuddychdtax = btBuddychdtax;
	}

	@Column(name = "BT_BUDDYINFTAX")
	public BigDecimal getBtBuddyinftax() {
		return this.btBuddyinftax;
	}

	public void setBtBuddyinftax(BigDecimal btBuddyinftax) {
		this.btBuddyinftax = btBuddyinftax;
	}

}
