/*
 * Embeddable composite key whose equals and hashCode use the same three fields, which JPA and
 * hash-based collections need so that equal keys find the same entry.
 */
package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key of a lccbookingxml row: booking id, PNR ref id and XML type, so one booking can keep
 * several XML documents.
 */
@Embeddable
public class LccBookingxmlId implements java.io.Serializable {

	private static final long serialVersionUID = 876448854689784673L;
	/**
	 * Primitive long, so an unset key holds 0, never null.
	 */
	private long bkingid;
	private String pnrRefid;
	private String type;

	public LccBookingxmlId() {
	}

	@Column(name = "BKINGID", nullable = false)
	public long getBkingid() {
		return this.bkingid;
	}

	public void setBkingid(long bkingid) {
		this.bkingid = bkingid;
	}

	@Column(name = "PNR_REFID", nullable = false, length = 50)
	public String getPnrRefid() {
		return this.pnrRefid;
	}

	public void setPnrRefid(String pnrRefid) {
		this.pnrRefid = pnrRefid;
	}

	@Column(name = "TYPE", nullable = false, length = 50)
	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof LccBookingxmlId)) {
			return false;
		}
		LccBookingxmlId castOther = (LccBookingxmlId) other;
		// The id compares by value and both strings compare null-safely, so two keys with a null
		// type are equal when the other parts match.
		return this.bkingid == castOther.bkingid
				&& (this.pnrRefid == null ? castOther.pnrRefid == null : this.pnrRefid.equals(castOther.pnrRefid))
				&& (this.type == null ? castOther.type == null : this.type.equals(castOther.type));
	}

	@Override
	public int hashCode() {
		int result = 17;
		// XOR folds the high 32 bits into the low ones. For example, bkingid 1 with both strings
		// null gives 37*17+1=630, then 23310, then 862470.
		result = 37 * result + (int) (this.bkingid ^ (this.bkingid >>> 32));
		result = 37 * result + (this.pnrRefid == null ? 0 : this.pnrRefid.hashCode());
		result = 37 * result + (this.type == null ? 0 : this.type.hashCode());
		return result;
	}
}
