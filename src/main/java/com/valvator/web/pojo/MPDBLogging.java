/*
 * Maps one row of mpdblogging: a generated Long id and four free-form string columns. The @Id on
 * the getter sets property access, and the class has no behaviour of its own.
 */
package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Master pricer look-to-book log (table mpdblogging): airline, origin, destination and type of one
 * lookup, keyed by a generated id; written by MPLogging2DB.
 */
@Entity
@Table(name = "mpdblogging", catalog = "mmt")
public class MPDBLogging implements java.io.Serializable {

	private static final long serialVersionUID = 1972082665712176084L;
	private Long id;
	private String airlineCode;
	private String origin;
	private String destination;
	private String type;

	public MPDBLogging() {
	}

	/**
	 * With no strategy named, the provider's default generator fills the id on persist; a fresh
	 * instance holds null until then.
	 */
	@Id
	@GeneratedValue
	@Column(name = "ID", nullable = false)
	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "AIRLINE_CODE")
	public String getAirlineCode() {
		return this.airlineCode;
	}

	public void setAirlineCode(String airlineCode) {
		this.airlineCode = airlineCode;
	}

	@Column(name = "ORIGIN")
	public String getOrigin() {
		return this.origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	@Column(name = "DESTINATION")
	public String getDestination() {
		return this.destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	/**
	 * The type is an unrestricted String; no values are checked here.
	 */
	@Column(name = "TYPE")
	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
