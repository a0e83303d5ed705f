/*
 * Holds the two-column key of Pnrdetails. JPA requires such a key class to be Serializable with
 * value-based equals and hashCode. Here two keys are equal when pnrBkingid and pnrRefid both
 * match, with null matching null.
 */
package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key of table pnrdetails: booking id and PNR reference (confirmation) id.
 */
@Embeddable
public class PnrdetailsId implements java.io.Serializable {

	private static final long serialVersionUID = -2075305482299335187L;
	private Long pnrBkingid;
	private String pnrRefid;

	/**
	 * No-argument constructor that JPA uses to instantiate the key before setting its two columns.
	 */
	public PnrdetailsId() {
	}

	public PnrdetailsId(Long pnrBkingid, String pnrRefid) {
		this.pnrBkingid = pnrBkingid;
		this.pnrRefid = pnrRefid;
	}

	@Column(name = "PNR_BKINGID", nullable = false)
	public Long getPnrBkingid() {
		return this.pnrBkingid;
	}

	public void setPnrBkingid(Long pnrBkingid) {
		this.pnrBkingid = pnrBkingid;
	}

	@Column(name = "PNR_REFID", nullable = false, length = 50)
	public String getPnrRefid() {
		return this.pnrRefid;
	}

	public void setPnrRefid(String pnrRefid) {
		this.pnrRefid = pnrRefid;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof PnrdetailsId)) {
			return false;
		}
		PnrdetailsId that = (PnrdetailsId) other;
		return eq(this.pnrBkingid, that.getPnrBkingid())
				&& eq(this.pnrRefid, that.getPnrRefid());
	}

	@Override
	public int hashCode() {
		// Mixes the fields as 37*(37*17+h1)+h2, with null counting as 0. For pnrBkingid 1L and
		// pnrRefid null, 37*17+1 = 630, then 37*630 = 23310.
		int result = 17;
		result = 37 * result + (this.pnrBkingid == null ? 0 : this.pnrBkingid.hashCode());
		result = 37 * result + (this.pnrRefid == null ? 0 : this.pnrRefid.hashCode());
		return result;
	}

	/**
	 * Null-safe comparison: two nulls are equal, and exactly one null is not.
	 */
	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
