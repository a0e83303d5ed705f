package com.valvator.web.pojo;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Season row of table mmt.fltdiscmrkseason: a date range with its own discount/markup value for one
 * Fltdiscmrkup rule, which reaches it through the FDS_DISCMRKUPCNFGID join column. Keyed by a generated
 * sequence number.
 */
@Entity
@Table(name = "fltdiscmrkseason", catalog = "mmt")
public class FltdiscmrkSeason implements java.io.Serializable {

	private static final long serialVersionUID = 3213672806955107832L;
	private Long fdsSeasonid;
	private Date fdsSeasonfrdt;
	private Date fdsSeasontodt;
	private String fdsDiscmrkup;
	private BigDecimal fdsValue;
	private String fdsValuetype;

	public FltdiscmrkSeason() {
	}

	@Id
	@GeneratedValue
	@Column(name = "FDS_SEASONID", unique = true, nullable = false)
	public Long getFdsSeasonid() {
		return this.fdsSeasonid;
	}

	public void setFdsSeasonid(Long fdsSeasonid) {
		this.fdsSeasonid = fdsSeasonid;
	}

	@Temporal(TemporalType.DATE)
	@Column(name = "FDS_SEASONFRDT")
	public Date getFdsSeasonfrdt() {
		return this.fdsSeasonfrdt;
	}

	public void setFdsSeasonfrdt(Date fdsSeasonfrdt) {
		this.fdsSeasonfrdt = fdsSeasonfrdt;
	}

	@Temporal(TemporalType.DATE)
	@Column(name = "FDS_SEASONTODT")
	public Date getFdsSeasontodt() {
		return this.fdsSeasontodt;
	}

	public void setFdsSeasontodt(Date fdsSeasontodt) {
		this.fdsSeasontodt = fdsSeasontodt;
	}

	/**
	 * A discount/markup flag copied into FinalIOBound's in/out flag; it is not the key of
	 * the owning rule.
	 */
	@Column(name = "FDS_DISCMRKUP")
	public String getFdsDiscmrkup() {
		return this.fdsDiscmrkup;
	}

	public void setFdsDiscmrkup(String fdsDiscmrkup) {
		this.fdsDiscmrkup = fdsDiscmrkup;
	}

	@Column(name = "FDS_VALUE")
	public BigDecimal getFdsValue() {
		return this.fdsValue;
	}

	public void setFdsValue(BigDecimal fdsValue) {
		this.fdsValue = fdsValue;
	}

	@Column(name = "FDS_VALUETYPE")
	public String getFdsValuetype() {
		return this.fdsValuetype;
	}

	public void setFdsValuetype(String fdsValuetype) {
		this.fdsValuetype = fdsValuetype;
	}

}
