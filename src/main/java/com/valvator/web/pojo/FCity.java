/*
 * Maps one city row to a JPA entity whose key is the embedded FCityId, so a primary-key lookup
 * takes an FCityId, not a bare code. The status and both buddy columns are plain nullable strings,
 * read and written through the getters.
 */
package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * City master record (table mmt.fcity) with its status and its two buddy cities.
 */
@Entity
@Table(name = "fcity", catalog = "mmt")
public class FCity implements java.io.Serializable {

	private static final long serialVersionUID = 2605705005387290894L;
	private FCityId id;
	private String citStat;
	private String citBdycity1;
	private String citBdycity2;

	public FCity() {
	}

	@EmbeddedId
	public FCityId getId() {
		return this.id;
	}

	public void setId(FCityId id) {
		this.id = id;
	}

	@Column(name = "CIT_STAT")
	public String getCitStat() {
		return this.citStat;
	}

	public void setCitStat(String citStat) {
		this.citStat = citStat;
	}

	@Column(name = "CIT_BDYCITY1")
	public String getCitBdycity1() {
		return this.citBdycity1;
	}

	public void setCitBdycity1(String citBdycity1) {
		this.citBdycity1 = citBdycity1;
	}

	@Column(name = "CIT_BDYCITY2")
	public String getCitBdycity2() {
		return this.citBdycity2;
	}

	public void setCitBdycity2(String citBdycity2) {
		this.citBdycity2 = citBdycity2;
	}

}
