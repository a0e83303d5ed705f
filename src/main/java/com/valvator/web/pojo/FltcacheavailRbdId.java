/*
 * Embeddable composite key pairing a Fltcacheavail sequence number with a booking-class code. Both
 * columns are declared non-null. equals and hashCode use the same two values, treat null as equal
 * to null and read them through the getters.
 */
package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite id of FltcacheavailRbd: the Fltcacheavail sequence number and the booking class.
 */
@Embeddable
public class FltcacheavailRbdId implements java.io.Serializable {

	private static final long serialVersionUID = -3265374513309597123L;
	private Long fcaSeqno;
	private String fcrRbd;

	public FltcacheavailRbdId() {
	}

	@Column(name = "FCA_SEQNO", nullable = false)
	public Long getFcaSeqno() {
		return this.fcaSeqno;
	}

	public void setFcaSeqno(Long fcaSeqno) {
		this.fcaSeqno = fcaSeqno;
	}

	@Column(name = "FCR_RBD", nullable = false, length = 5)
	public String getFcrRbd() {
		return this.fcrRbd;
	}

	public void setFcrRbd(String fcrRbd) {
		this.fcrRbd = fcrRbd;
	}

	/**
	 * Reads both sides through getters rather than fields, so an instance whose state is reached
	 * only through its accessors still compares correctly.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof FltcacheavailRbdId)) {
			return false;
		}
		FltcacheavailRbdId that = (FltcacheavailRbdId) other;
		return (this.getFcaSeqno() == null ? that.getFcaSeqno() == null : this.getFcaSeqno().equals(that.getFcaSeqno()))
				&& (this.getFcrRbd() == null ? that.getFcrRbd() == null : this.getFcrRbd().equals(that.getFcrRbd()));
	}

	/**
	 * 17/37 scheme over the same two values as equals. For fcaSeqno 1 and a null fcrRbd: 17·37+1 =
	 * 630, then 630·37+0 = 23310.
	 */
	@Override
	public int hashCode() {
		int result = 17;
		result = 37 * result + (getFcaSeqno() == null ? 0 : getFcaSeqno().hashCode());
		result = 37 * result + (getFcrRbd() == null ? 0 : getFcrRbd().hashCode());
		return result;
	}

}
