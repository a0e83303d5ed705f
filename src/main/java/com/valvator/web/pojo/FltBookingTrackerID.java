/*
 * Embeddable composite key whose five columns are all declared non-null. JPA requires an embedded
 * id to define equals and hashCode. Here both use the same five fields, treat null as equal only
 * to null, and so agree with each other. The fields are mutable, so a key must not change after it
 * is used in a hash-based collection or persistence context.
 */
package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key of a fltbookingtracker row: booking, ref id, user, booking step and its status,
 * so each step/status pair of a booking attempt is one row.
 */
@Embeddable
public class FltBookingTrackerID implements java.io.Serializable {

	private static final long serialVersionUID = 7653507098585928485L;
	/**
	 * Part of the identity: changing any of these five after the key is stored in a HashSet or
	 * HashMap leaves it under the old hash bucket.
	 */
	private Long bookingId;
	private String pnrrefId;
	private String mmtID;
	private String step;
	private String status;

	public FltBookingTrackerID() {
	}

	@Column(name = "BOOKING_ID", nullable = false)
	public Long getBookingId() {
		return this.bookingId;
	}

	public void setBookingId(Long bookingId) {
		this.bookingId = bookingId;
	}

	@Column(name = "PNRREF_ID", nullable = false, length = 50)
	public String getPnrrefId() {
		return this.pnrrefId;
	}

	public void setPnrrefId(String pnrrefId) {
		this.pnrrefId = pnrrefId;
	}

	@Column(name = "MMT_ID", nullable = false, length = 100)
	public String getMmtID() {
		return this.mmtID;
	}

	public void setMmtID(String mmtID) {
		this.mmtID = mmtID;
	}

	@Column(name = "STEP", nullable = false, length = 50)
	public String getStep() {
		return this.step;
	}

	public void setStep(String step) {
		this.step = step;
	}

	@Column(name = "STATUS", nullable = false, length = 20)
	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Compares all five fields, each null-safely. The instanceof check also accepts subclasses,
	 * such as provider-generated ones.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof FltBookingTrackerID)) {
			return false;
		}
		FltBookingTrackerID castOther = (FltBookingTrackerID) other;
		return (this.bookingId == null ? castOther.bookingId == null : this.bookingId.equals(castOther.bookingId))
				&& (this.pnrrefId == null ? castOther.pnrrefId == null : this.pnrrefId.equals(castOther.pnrrefId))
				&& (this.mmtID == null ? castOther.mmtID == null : this.mmtID.equals(castOther.mmtID))
				&& (this.step == null ? castOther.step == null : this.step.equals(castOther.step))
				&& (this.status == null ? castOther.status == null : this.status.equals(castOther.status));
	}

	/**
	 * Uses the usual 17/37 scheme over the same five fields as equals, so equal keys always hash
	 * alike. With all fields null the result is 17·37^5 = 1178847269, which still fits in an int;
	 * larger field hashes simply wrap on overflow.
	 */
	@Override
	public int hashCode() {
		int result = 17;
		result = 37 * result + (this.bookingId == null ? 0 : this.bookingId.hashCode());
		result = 37 * result + (this.pnrrefId == null ? 0 : this.pnrrefId.hashCode());
		result = 37 * result + (this.mmtID == null ? 0 : this.mmtID.hashCode());
		result = 37 * result + (this.step == null ? 0 : this.step.hashCode());
		result = 37 * result + (this.status == null ? 0 : this.status.hashCode());
		return result;
	}
}
