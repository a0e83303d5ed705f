/*
 * Embeddable key of CstItinary made of two non-null strings: the itinerary id (up to 100
 * characters) and the user id (up to 50).
 */
package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key of table cstitinary: itinerary id (the payment id) and user id.
 */
@Embeddable
public class CstItinaryId implements java.io.Serializable {

	private static final long serialVersionUID = 1997341005243285851L;
	private String cstItinaryid;
	private String cstUsrid;

	public CstItinaryId() {
	}

	@Column(name = "CST_ITINARYID", nullable = false, length = 100)
	public String getCstItinaryid() {
		return this.cstItinaryid;
	}

	public void setCstItinaryid(String cstItinaryid) {
		this.cstItinaryid = cstItinaryid;
	}

	@Column(name = "CST_USRID", nullable = false, length = 50)
	public String getCstUsrid() {
		return this.cstUsrid;
	}

	public void setCstUsrid(String cstUsrid) {
		this.cstUsrid = cstUsrid;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof CstItinaryId)) {
			return false;
		}
		CstItinaryId that = (CstItinaryId) other;
		// Reads this side's fields directly but the other side through its getters, so a subclass
		// or proxy passed as the other key still supplies its values.
		return eq(this.cstItinaryid, that.getCstItinaryid())
				&& eq(this.cstUsrid, that.getCstUsrid());
	}

	@Override
	public int hashCode() {
		// With both parts null this gives 17*37*37 = 23273.
		int result = 17;
		result = 37 * result + (this.cstItinaryid == null ? 0 : this.cstItinaryid.hashCode());
		result = 37 * result + (this.cstUsrid == null ? 0 : this.cstUsrid.hashCode());
		return result;
	}

	/**
	 * Null-safe equality: two nulls match, and a null never matches a value.
	 */
	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
