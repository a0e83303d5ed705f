/*
 * A JPA entity with property access, since @EmbeddedId sits on getId. Its primary key is the whole
 * FltBookingTrackerID. Only one row may exist for a given booking, ref id, user, step and status,
 * and the large texts sit in LOB columns beside it.
 */
package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Table;

/**
 * Booking step log (table fltbookingtracker): request, response and error text of one step of a booking,
 * written by FltBkngLogging2DB through the FD session factory.
 */
@Entity
@Table(name = "fltbookingtracker", catalog = "mmt")
public class FltBookingTracker implements java.io.Serializable {

	private static final long serialVersionUID = 3213672806955107832L;
	/**
	 * All five key parts are non-null columns, so each must be set before persisting.
	 */
	private FltBookingTrackerID id;
	private String airlinecd;
	private String request;
	private String response;
	private String shortErrorMsg;
	private String longErrorMsg;

	public FltBookingTracker() {
	}

	@EmbeddedId
	public FltBookingTrackerID getId() {
		return this.id;
	}

	public void setId(FltBookingTrackerID id) {
		this.id = id;
	}

	@Column(name = "AIRLINECD")
	public String getAirlinecd() {
		return this.airlinecd;
	}

	public void setAirlinecd(String airlinecd) {
		this.airlinecd = airlinecd;
	}

	@Lob
	@Column(name = "REQUEST")
	public String getRequest() {
		return this.request;
	}

	public void setRequest(String request) {
		this.request = request;
	}

	@Lob
	@Column(name = "RESPONSE")
	public String getResponse() {
		return this.response;
	}

	public void setResponse(String response) {
		this.response = response;
	}

	/**
	 * Unlike the LOB columns, the short message is declared with length 4000 for schema
	 * generation.
	 */
	@Column(name = "SHORT_ERROR_MSG", length = 4000)
	public String getShortErrorMsg() {
		return this.shortErrorMsg;
	}

	public void setShortErrorMsg(String shortErrorMsg) {
		this.shortErrorMsg = shortErrorMsg;
	}

	@Lob
	@Column(name = "LONG_ERROR_MSG")
	public String getLongErrorMsg() {
		return this.longErrorMsg;
	}

	public void setLongErrorMsg(String longErrorMsg) {
		this.longErrorMsg = longErrorMsg;
	}
}
