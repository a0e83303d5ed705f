/*
 * Maps one discount row to a JPA entity keyed by the embedded FbcDiscountId, so each Fbcrbddetails
 * row can hold at most one percentage per discount type.
 */
package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Discount percentage of one type on a fare basis row (table mmt.fbcdiscount), reached
 * through Fbcrbddetails.getFbcDiscounts().
 */
@Entity
@Table(name = "fbcdiscount", catalog = "mmt")
public class FbcDiscount implements java.io.Serializable {

	private static final long serialVersionUID = 1755654586308797102L;
	private FbcDiscountId id;
	private Float fbdDiscpercent;

	public FbcDiscount() {
	}

	@EmbeddedId
	public FbcDiscountId getId() {
		return this.id;
	}

	public void setId(FbcDiscountId id) {
		this.id = id;
	}

	/**
	 * This is a Float wrapper, so an empty column reads as null, and the value is binary, not
	 * exact decimal.
	 */
	@Column(name = "FBD_DISCPERCENT")
	public Float getFbdDiscpercent() {
		return this.fbdDiscpercent;
	}

	public void setFbdDiscpercent(Float fbdDiscpercent) {
		this.fbdDiscpercent = fbdDiscpercent;
	}

}
