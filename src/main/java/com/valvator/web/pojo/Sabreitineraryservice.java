package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Table;

/**
 * Log of the Sabre itinerary service request and response of a booking (table sabreitineraryservice),
 * one row per booking id and PNR ref id; written by FltBkngLogging2DB.
 */
@Entity
@Table(name = "sabreitineraryservice", catalog = "mmt")
public class Sabreitineraryservice implements java.io.Serializable {

	private static final long serialVersionUID = 3501630693605827405L;
	private SabreitineraryserviceId id;
	private String airlinecd;
	private String request;
	private String response;

	public Sabreitineraryservice() {
	}

	@EmbeddedId
	public SabreitineraryserviceId getId() {
		return this.id;
	}

	public void setId(SabreitineraryserviceId id) {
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
