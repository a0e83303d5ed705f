/*
 * Maps rows of the genfltconfig table in the mmt catalog to a JavaBean. Because @Id sits on a
 * getter, the persistence provider reads and writes state through the getters and setters rather
 * than the fields. It has no logic of its own beyond get and set.
 */
package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * General flight configuration of table mmt.genfltconfig; only the first row is read. Keyed by a
 * generated sequence number.
 */
@Entity
@Table(name = "genfltconfig", catalog = "mmt")
public class Genfltconfig implements java.io.Serializable {

	private static final long serialVersionUID = 5581407794407684823L;
	private Long gftConfigid;
	private String gftDefmct;
	/**
	 * Every value column, this one included, is mapped as a String, so any number or flag read
	 * from it has to be parsed by the caller.
	 */
	private String gftEtktdefadvhrs;
	private String gftNightfltflag;
	private String gftTaxbreakdown;

	public Genfltconfig() {
	}

	/**
	 * No strategy is named, so the provider chooses one; a new instance keeps a null id until the
	 * provider assigns it on persist.
	 */
	@Id
	@GeneratedValue
	@Column(name = "GFT_CONFIGID", unique = true, nullable = false)
	public Long getGftConfigid() {
		return this.gftConfigid;
	}

	public void setGftConfigid(Long gftConfigid) {
		this.gftConfigid = gftConfigid;
	}

	@Column(name = "GFT_DEFMCT")
	public String getGftDefmct() {
		return this.gftDefmct;
	}

	public void setGftDefmct(String gftDefmct) {
		this.gftDefmct = gftDefmct;
	}

	@Column(name = "GFT_ETKTDEFADVHRS")
	public String getGftEtktdefadvhrs() {
		return this.gftEtktdefadvhrs;
	}

	public void setGftEtktdefadvhrs(String gftEtktdefadvhrs) {
		this.gftEtktdefadvhrs = gftEtktdefadvhrs;
	}

	@Column(name = "GFT_NIGHTFLTFLAG")
	public String getGftNightfltflag() {
		return this.gftNightfltflag;
	}

	public void setGftNightfltflag(String gftNightfltflag) {
		this.gftNightfltflag = gftNightfltflag;
	}

	@Column(name = "GFT_TAXBREAKDOWN")
	public String getGftTaxbreakdown() {
		return this.gftTaxbreakdown;
	}

	public void setGftTaxbreakdown(String gftTaxbreakdown) {
		this.gftTaxbreakdown = gftTaxbreakdown;
	}

}
