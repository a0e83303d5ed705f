/*
 * JPA entity for one airport row of mmt.airport, keyed by its code. Every other column is a plain
 * nullable String with the provider's default mapping.
 */
package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Airport master record (table mmt.airport), keyed by airport code, with its city code,
 * name, status and e-ticket exception.
 */
@Entity
@Table(name = "airport", catalog = "mmt")
public class Airport implements java.io.Serializable {

	private static final long serialVersionUID = 2249778160444680797L;
	private String aipAptcd;
	private String aipAptname;
	private String aipCity;
	private String aipStat;
	private String aipEtktexception;

	public Airport() {
	}

	/**
	 * No generator is declared, so the caller must set the code before the entity is persisted.
	 * The code is limited to five characters and may not be null.
	 */
	@Id
	@Column(name = "AIP_APTCD", nullable = false, length = 5)
	public String getAipAptcd() {
		return this.aipAptcd;
	}

	public void setAipAptcd(String aipAptcd) {
		this.aipAptcd = aipAptcd;
	}

	@Column(name = "AIP_APTNAME")
	public String getAipAptname() {
		return this.aipAptname;
	}

	public void setAipAptname(String aipAptname) {
		this.aipAptname = aipAptname;
	}

	@Column(name = "AIP_CITY")
	public String getAipCity() {
		return this.aipCity;
	}

	public void setAipCity(String aipCity) {
		this.aipCity = aipCity;
	}

	@Column(name = "AIP_STAT")
	public String getAipStat() {
		return this.aipStat;
	}

	public void setAipStat(String aipStat) {
		this.aipStat = aipStat;
	}

	/**
	 * Stored and returned as an unparsed String; this class gives its values no meaning and does
	 * not check them.
	 */
	@Column(name = "AIP_ETKTEXCEPTION")
	public String getAipEtktexception() {
		return this.aipEtktexception;
	}

	public void setAipEtktexception(String aipEtktexception) {
		this.aipEtktexception = aipEtktexception;
	}

}
