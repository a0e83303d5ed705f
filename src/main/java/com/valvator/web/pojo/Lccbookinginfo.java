/*
 * Maps one row of lccbookinginfo: a caller-assigned composite key, an airline column, and the
 * request and response bodies as large objects.
 */
package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Table;

/**
 * Log of the low-cost-carrier booking request and response of a booking (table lccbookinginfo);
 * written by FltBkngLogging2DB.
 */
@Entity
@Table(name = "lccbookinginfo", catalog = "mmt")
public class Lccbookinginfo implements java.io.Serializable {

	private static final long serialVersionUID = 6398369571487776706L;
	private LccbookinginfoId id;
	private String airline;
	private String request;
	private String response;

	public Lccbookinginfo() {
	}

	/**
	 * The key has no generator; set an LccbookinginfoId with both parts filled before persisting.
	 */
	@EmbeddedId
	public LccbookinginfoId getId() {
		return this.id;
	}

	public void setId(LccbookinginfoId id) {
		this.id = id;
	}

	@Column(name = "AIRLINE")
	public String getAirline() {
		return this.airline;
	}

	public void setAirline(String airline) {
		this.airline = airline;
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
}
