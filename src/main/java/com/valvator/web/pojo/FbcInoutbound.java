/*
 * Maps one travel-period row to a JPA entity keyed by FbcInoutboundId, so a fare basis row has at
 * most one period for each in/out flag value.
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
 * Inbound or outbound travel period of a fare basis row (table mmt.fbcinoutbound),
 * reached through Fbcrbddetails.getFbcInoutbounds().
 */
@Entity
@Table(name = "fbcinoutbound", catalog = "mmt")
public class FbcInoutbound implements java.io.Serializable {

	private static final long serialVersionUID = -2862510299471819989L;
	private FbcInoutboundId id;
	private Date fbtFromdt;
	private Date fbtTodt;

	public FbcInoutbound() {
	}

	@EmbeddedId
	public FbcInoutboundId getId() {
		return this.id;
	}

	public void setId(FbcInoutboundId id) {
		this.id = id;
	}

	/**
	 * The DATE mapping keeps only the day, so both bounds read back at midnight and a range covers
	 * whole days. Nothing here checks that the start is not after the end.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "FBT_FROMDT")
	public Date getFbtFromdt() {
		return this.fbtFromdt;
	}

	public void setFbtFromdt(Date fbtFromdt) {
		this.fbtFromdt = fbtFromdt;
	}

	@Temporal(TemporalType.DATE)
	@Column(name = "FBT_TODT")
	public Date getFbtTodt() {
		return this.fbtTodt;
	}

	public void setFbtTodt(Date fbtTodt) {
		this.fbtTodt = fbtTodt;
	}

}
