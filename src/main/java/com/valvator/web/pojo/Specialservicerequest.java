package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Table;

/**
 * Log of the special service request request and response of a booking (table specialservicerequest),
 * one row per booking id and PNR ref id; written by FltBkngLogging2DB.
 */
@Entity
@Table(name = "specialservicerequest", catalog = "mmt")
public class Specialservicerequest implements java.io.Serializable {

	private static final long serialVersionUID = 6565640547167649506L;
	private SpecialservicerequestId id;
	private String airlinecd;
	private String request;
	private String response;

	public Specialservicerequest() {
	}

	@EmbeddedId
	public SpecialservicerequestId getId() {
		return this.id;
	}

	public void setId(SpecialservicerequestId id) {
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
