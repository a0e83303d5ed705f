/*
 * Holds the two-part key of an end-transaction log row as an embeddable. It defines value equality
 * on both parts, so the provider and hash-based collections treat two instances with the same
 * booking id and ref id as one key.
 */
package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key of a endtransactionservice row: the booking id and the PNR ref id (suffixed "_1" on a retry).
 */
@Embeddable
public class EndtransactionserviceId implements java.io.Serializable {

	private static final long serialVersionUID = 2906351219169253942L;
	private Long pnrbookingid;
	private String pnrrefid;

	public EndtransactionserviceId() {
	}

	@Column(name = "PNRBOOKINGID", nullable = false)
	public Long getPnrbookingid() {
		return this.pnrbookingid;
	}

	public void setPnrbookingid(Long pnrbookingid) {
		this.pnrbookingid = pnrbookingid;
	}

	@Column(name = "PNRREFID", nullable = false, length = 50)
	public String getPnrrefid() {
		return this.pnrrefid;
	}

	public void setPnrrefid(String pnrrefid) {
		this.pnrrefid = pnrrefid;
	}

	/**
	 * The instanceof check also rejects null. Each part counts as equal when both are null or both
	 * are equal, so a key with a null part can still match another.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof EndtransactionserviceId)) {
			return false;
		}
		EndtransactionserviceId castOther = (EndtransactionserviceId) other;
		return (this.pnrbookingid == null ? castOther.pnrbookingid == null : this.pnrbookingid.equals(castOther.pnrbookingid))
				&& (this.pnrrefid == null ? castOther.pnrrefid == null : this.pnrrefid.equals(castOther.pnrrefid));
	}

	/**
	 * Mixes both parts with the 17/37 scheme, so equal keys hash equally; e.g. booking id 5 and
	 * ref id "A" give 37*(37*17+5)+65 = 23523. Changing a part after the key is in a HashSet makes
	 * it unfindable there.
	 */
	@Override
	public int hashCode() {
		int result = 17;
		result = 37 * result + (this.pnrbookingid == null ? 0 : this.pnrbookingid.hashCode());
		result = 37 * result + (this.pnrrefid == null ? 0 : this.pnrrefid.hashCode());
		return result;
	}
}
