package com.valvator.pojo.aig;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Server details record stored with an AIG insurance booking (table serverdetails), keyed by a
 * generated id.
 */
@Entity
@Table(name = "serverdetails", catalog = "mmt")
public class ServerDetails implements java.io.Serializable {

	private static final long serialVersionUID = 7708922436063776538L;
	private Integer id;

	public ServerDetails() {
	}

	@Id
	@GeneratedValue
	@Column(name = "ID", nullable = false)
	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
}
