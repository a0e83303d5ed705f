/*
 * Maps one row of lccbookingxml: a caller-built three-part key, the document text stored as a
 * large object, and an airline code.
 */
package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Table;

/**
 * One XML document exchanged with a low-cost carrier during a booking (table lccbookingxml);
 * written by FltBkngLogging2DB.
 */
@Entity
@Table(name = "lccbookingxml", catalog = "mmt")
public class LccBookingxml implements java.io.Serializable {

	private static final long serialVersionUID = 1250839691789098209L;
	private LccBookingxmlId id;
	private String xml;
	private String airlineCode;

	public LccBookingxml() {
	}

	/**
	 * The key is not generated, so an LccBookingxmlId must be set before persisting.
	 */
	@EmbeddedId
	public LccBookingxmlId getId() {
		return this.id;
	}

	public void setId(LccBookingxmlId id) {
		this.id = id;
	}

	@Lob
	@Column(name = "XML")
	public String getXml() {
		return this.xml;
	}

	public void setXml(String xml) {
		this.xml = xml;
	}

	@Column(name = "AIRLINE_CODE")
	public String getAirlineCode() {
		return this.airlineCode;
	}

	public void setAirlineCode(String airlineCode) {
		this.airlineCode = airlineCode;
	}
}
