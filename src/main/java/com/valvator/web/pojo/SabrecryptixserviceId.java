/*
 * Embedded id of a Cryptix service log row that spans five non-null columns: booking id, ref id,
 * airline code, request text and response text. Because every column of the row sits in the key,
 * rows are told apart only by all five values together. Equals and hashCode walk the five fields
 * in the same order. The @Column annotations sit on the getters, so JPA uses property access here.
 */
package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Key of a sabrecryptixservice row. FltBkngLogging2DB sets the airline code, request and response on
 * the id, so they are key columns; request and response are VARCHAR(4000) because a primary key
 * cannot hold a CLOB.
 */
@Embeddable
public class SabrecryptixserviceId implements java.io.Serializable {

	private static final long serialVersionUID = 8073436077787560320L;
	private Long pnrbookingid;
	private String pnrrefid;
	/**
	 * Limited to 20 characters by its mapping. The length values shape generated schema only, and
	 * the setters perform no check.
	 */
	private String airlinecd;
	/**
	 * Request and response are part of the key, so two log entries for the same booking, ref and
	 * airline that differ only in message text are separate rows.
	 */
	private String request;
	private String response;

	public SabrecryptixserviceId() {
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

	@Column(name = "AIRLINECD", nullable = false, length = 20)
	public String getAirlinecd() {
		return this.airlinecd;
	}

	public void setAirlinecd(String airlinecd) {
		this.airlinecd = airlinecd;
	}

	@Column(name = "REQUEST", nullable = false, length = 4000)
	public String getRequest() {
		return this.request;
	}

	public void setRequest(String request) {
		this.request = request;
	}

	@Column(name = "RESPONSE", nullable = false, length = 4000)
	public String getResponse() {
		return this.response;
	}

	public void setResponse(String response) {
		this.response = response;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof SabrecryptixserviceId)) {
			return false;
		}
		SabrecryptixserviceId castOther = (SabrecryptixserviceId) other;
		// All five fields must match, with null matching null. The && chain stops at the first
		// mismatch, so the long request and response strings are compared only when the id, ref
		// and airline already agree.
		return (this.pnrbookingid == null ? castOther.pnrbookingid == null : this.pnrbookingid.equals(castOther.pnrbookingid))
				&& (this.pnrrefid == null ? castOther.pnrrefid == null : this.pnrrefid.equals(castOther.pnrrefid))
				&& (this.airlinecd == null ? castOther.airlinecd == null : this.airlinecd.equals(castOther.airlinecd))
				&& (this.request == null ? castOther.request == null : this.request.equals(castOther.request))
				&& (this.response == null ? castOther.response == null : this.response.equals(castOther.response));
	}

	@Override
	public int hashCode() {
		int result = 17;
		// Folds the fields in declaration order, with each step computed as 37*previous+fieldHash.
		// A String caches its hash, so a 4000-character request is scanned at most once per String
		// instance.
		result = 37 * result + (this.pnrbookingid == null ? 0 : this.pnrbookingid.hashCode());
		result = 37 * result + (this.pnrrefid == null ? 0 : this.pnrrefid.hashCode());
		result = 37 * result + (this.airlinecd == null ? 0 : this.airlinecd.hashCode());
		result = 37 * result + (this.request == null ? 0 : this.request.hashCode());
		result = 37 * result + (this.response == null ? 0 : this.response.hashCode());
		return result;
	}
}
