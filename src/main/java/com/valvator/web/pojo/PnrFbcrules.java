package com.valvator.web.pojo;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Fare basis rule of a PNR, table pnrfbcrules in catalog mmt. The PNR link reuses the booking
 * id and reference id columns of the key, so it is read-only.
 */
@Entity
@Table(name = "pnrfbcrules", catalog = "mmt")
public class PnrFbcrules implements java.io.Serializable {

	private static final long serialVersionUID = -2724558053968306856L;
	private PnrFbcrulesId id;
	private Pnrdetails pnrdetails;

	public PnrFbcrules() {
	}

	@EmbeddedId
	public PnrFbcrulesId getId() {
		return this.id;
	}

	public void setId(PnrFbcrulesId id) {
		this.id = id;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "PFB_BKINGID", referencedColumnName = "PNR_BKINGID", insertable = false, updatable = false),
			@JoinColumn(name = "PFB_REFID", referencedColumnName = "PNR_REFID", insertable = false, updatable = false) })
	public Pnrdetails getPnrdetails() {
		return this.pnrdetails;
	}

	public void setPnrdetails(Pnrdetails pnrdetails) {
		this.pnrdetails = pnrdetails;
	}
}
