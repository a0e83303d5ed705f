/*
 * Maps one bypass row of mmt.airlinebypass with property access; the key is the embedded
 * AirlineBypassId, which the caller builds and sets before persisting, and all the other columns
 * are nullable.
 */
package com.valvator.web.pojo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * FBC/route bypass rule of an airline (table mmt.airlinebypass). An empty, null or 'AL'
 * from/to city makes the row airline-wide; an empty FBC makes it a date-range bypass.
 */
@Entity
@Table(name = "airlinebypass", catalog = "mmt")
public class AirlineBypass implements java.io.Serializable {

	private static final long serialVersionUID = 3365535490936086020L;
	private AirlineBypassId id;
	private String albFbc;
	private String albFromcity;
	private Date albFromdt;
	private String albTocity;
	private Date albTodt;

	public AirlineBypass() {
	}

	@EmbeddedId
	public AirlineBypassId getId() {
		return this.id;
	}

	public void setId(AirlineBypassId id) {
		this.id = id;
	}

	@Column(name = "ALB_FBC")
	public String getAlbFbc() {
		return this.albFbc;
	}

	public void setAlbFbc(String albFbc) {
		this.albFbc = albFbc;
	}

	@Column(name = "ALB_FROMCITY")
	public String getAlbFromcity() {
		return this.albFromcity;
	}

	public void setAlbFromcity(String albFromcity) {
		this.albFromcity = albFromcity;
	}

	/**
	 * TIMESTAMP keeps the time of day as well as the date, so a range that ends at midnight
	 * differs from one that ends at 23:59; either end may be null.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "ALB_FROMDT")
	public Date getAlbFromdt() {
		return this.albFromdt;
	}

	public void setAlbFromdt(Date albFromdt) {
		this.albFromdt = albFromdt;
	}

	@Column(name = "ALB_TOCITY")
	public String getAlbTocity() {
		return this.albTocity;
	}

	public void setAlbTocity(String albTocity) {
		this.albTocity = albTocity;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "ALB_TODT")
	public Date getAlbTodt() {
		return this.albTodt;
	}

	public void setAlbTodt(Date albTodt) {
		this.albTodt = albTodt;
	}

}
