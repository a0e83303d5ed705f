package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Table;

/**
 * Log of the Sabre end transaction service request and response of a booking (table endtransactionservice),
 * one row per booking id and PNR ref id; written by FltBkngLogging2DB.
 */
@Entity
@Table(name = "endtransactionservice", catalog = "mmt")
public class Endtransactionservice implements java.io.Serializable {

	private static final long serialVersionUID = 5581407794407684823L;
	private EndtransactionserviceId id;
	private String airlinecd;
	private String request;
	private String response;

	public Endtransactionservice() {
	}

	@EmbeddedId
	public EndtransactionserviceId getId() {
		return this.id;
	}

	public void setId(EndtransactionserviceId id) {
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
}
