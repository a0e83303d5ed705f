/*
 * Value object for the two-column key: equals and hashCode both use the airline code and the
 * sequence number and handle nulls, which JPA requires of an embedded id so that rows can be
 * matched in the persistence context.
 */
package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite id of AirlineBypass: the airline code plus a sequence number that tells
 * the airline's bypass rows apart.
 */
@Embeddable
public class AirlineBypassId implements java.io.Serializable {

	private static final long serialVersionUID = 5191917228244731951L;
	private String albAirlinecd;
	private Long albSeqno;

	public AirlineBypassId() {
	}

	@Column(name = "ALB_AIRLINECD", nullable = false, length = 3)
	public String getAlbAirlinecd() {
		return this.albAirlinecd;
	}

	public void setAlbAirlinecd(String albAirlinecd) {
		this.albAirlinecd = albAirlinecd;
	}

	@Column(name = "ALB_SEQNO", nullable = false)
	public Long getAlbSeqno() {
		return this.albSeqno;
	}

	public void setAlbSeqno(Long albSeqno) {
		this.albSeqno = albSeqno;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// Using instanceof rather than getClass lets a subclass instance, such as a provider
		// proxy, compare equal when the key values are the same.
		if (!(other instanceof AirlineBypassId)) {
			return false;
		}
		AirlineBypassId that = (AirlineBypassId) other;
		return (this.getAlbAirlinecd() == null ? that.getAlbAirlinecd() == null : this.getAlbAirlinecd().equals(that.getAlbAirlinecd()))
				&& (this.getAlbSeqno() == null ? that.getAlbSeqno() == null : this.getAlbSeqno().equals(that.getAlbSeqno()));
	}

	@Override
	public int hashCode() {
		// For example, with both fields null the result is 37 * (37 * 17) = 23273; a non-null code
		// and a non-null sequence number each add their own hash at their step.
		int result = 17;
		result = 37 * result + (getAlbAirlinecd() == null ? 0 : getAlbAirlinecd().hashCode());
		result = 37 * result + (getAlbSeqno() == null ? 0 : getAlbSeqno().hashCode());
		return result;
	}

}
