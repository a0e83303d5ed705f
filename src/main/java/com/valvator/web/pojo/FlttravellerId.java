/*
 * Embeddable composite key of a traveller row, made of a Long booking id and a String traveller id
 * of up to 50 characters. equals and hashCode both cover both fields with null-safe checks. Two
 * instances with the same pair therefore count as one key, both for the persistence provider and
 * in hash-based sets.
 */
package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key of table flttraveller: booking id and traveller id.
 */
@Embeddable
public class FlttravellerId implements java.io.Serializable {

	private static final long serialVersionUID = 878613296853844122L;
	private Long ftrBkingid;
	private String ftrTrvllerid;

	public FlttravellerId() {
	}

	@Column(name = "FTR_BKINGID", nullable = false)
	public Long getFtrBkingid() {
		return this.ftrBkingid;
	}

	public void setFtrBkingid(Long ftrBkingid) {
		this.ftrBkingid = ftrBkingid;
	}

	@Column(name = "FTR_TRVLLERID", nullable = false, length = 50)
	public String getFtrTrvllerid() {
		return this.ftrTrvllerid;
	}

	public void setFtrTrvllerid(String ftrTrvllerid) {
		this.ftrTrvllerid = ftrTrvllerid;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// instanceof is false for null, so equals(null) returns false. It also accepts subclasses
		// of this key.
		if (!(other instanceof FlttravellerId)) {
			return false;
		}
		FlttravellerId that = (FlttravellerId) other;
		// Both parts must match, and a null part matches only null. For example, (5, "T1") and (5,
		// null) are not equal.
		return eq(this.ftrBkingid, that.getFtrBkingid())
				&& eq(this.ftrTrvllerid, that.getFtrTrvllerid());
	}

	@Override
	public int hashCode() {
		// Standard 17/37 combination, with a null part adding 0. With both parts null: 37*17 =
		// 629, then 37*629 = 23273.
		int result = 17;
		result = 37 * result + (this.ftrBkingid == null ? 0 : this.ftrBkingid.hashCode());
		result = 37 * result + (this.ftrTrvllerid == null ? 0 : this.ftrTrvllerid.hashCode());
		return result;
	}

	/**
	 * Null-safe equality shared by both key parts. It delegates to the first argument's equals
	 * whenever that argument is non-null.
	 */
	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
