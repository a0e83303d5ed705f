package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Log of the Sabre Cryptix service request and response of a booking (table sabrecryptixservice);
 * all its columns belong to the composite id. Written by FltBkngLogging2DB.
 */
@Entity
@Table(name = "sabrecryptixservice", catalog = "mmt")
public class Sabrecryptixservice implements java.io.Serializable {

	private static final long serialVersionUID = 3854352684560854801L;
	private SabrecryptixserviceId id;

	public Sabrecryptixservice() {
	}

	@EmbeddedId
	public SabrecryptixserviceId getId() {
		return this.id;
	}

	public void setId(SabrecryptixserviceId id) {
		this.id = id;
	}
}
