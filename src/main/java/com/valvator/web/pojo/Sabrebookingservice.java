package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Table;

/**
 * Log of the Sabre booking service request and response of a booking (table sabrebookingservice),
 * one row per booking id and PNR ref id; written by FltBkngLogging2DB.
 */
@Entity
@Table(name = "sabrebookingservice", catalog = "mmt")
public class Sabrebookingservice implements java.io.Serializable {

	private static final long serialVersionUID = 3471902816696921513L;
	private SabrebookingserviceId id;
	private String airlinecd;
	private String request;
	private String response;

	public Sabrebookingservice() {
	}

	@EmbeddedId
	public SabrebookingserviceId getId() {
		return this.id;
	}

	public void setId(SabrebookingserviceId id) {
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
