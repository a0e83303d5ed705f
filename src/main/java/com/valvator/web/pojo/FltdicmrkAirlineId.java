/*
 * Embeddable key of two non-null String columns, airline code and rule configuration id. equals
 * and hashCode use both, treat null as equal to null, and agree, so two ids with the same pair are
 * the same key.
 */
package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Key of FltdicmrkAirline: airline code and the configuration id of the owning Fltdiscmrkup.
 */
@Embeddable
public class FltdicmrkAirlineId implements java.io.Serializable {

	private static final long serialVersionUID = 7083885102923041804L;
	private String fdfAirlinecd;
	private String fdfDiscmrkupcnfgid;

	public FltdicmrkAirlineId() {
	}

	@Column(name = "FDF_AIRLINECD", nullable = false)
	public String getFdfAirlinecd() {
		return this.fdfAirlinecd;
	}

	public void setFdfAirlinecd(String fdfAirlinecd) {
		this.fdfAirlinecd = fdfAirlinecd;
	}

	@Column(name = "FDF_DISCMRKUPCNFGID", nullable = false)
	public String getFdfDiscmrkupcnfgid() {
		return this.fdfDiscmrkupcnfgid;
	}

	public void setFdfDiscmrkupcnfgid(String fdfDiscmrkupcnfgid) {
		this.fdfDiscmrkupcnfgid = fdfDiscmrkupcnfgid;
	}

	/**
	 * Reads its own fields directly but the other key through its getters. The instanceof check
	 * lets subclass instances match when they share both values.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof FltdicmrkAirlineId)) {
			return false;
		}
		FltdicmrkAirlineId that = (FltdicmrkAirlineId) other;
		return (this.fdfAirlinecd == null ? that.getFdfAirlinecd() == null : this.fdfAirlinecd.equals(that.getFdfAirlinecd()))
				&& (this.fdfDiscmrkupcnfgid == null ? that.getFdfDiscmrkupcnfgid() == null : this.fdfDiscmrkupcnfgid.equals(that.getFdfDiscmrkupcnfgid()));
	}

	/**
	 * Hashes the same two fields as equals, starting at 17 and multiplying by 37 per field. With
	 * both null the result is 17·37·37 = 23273.
	 */
	@Override
	public int hashCode() {
		int result = 17;
		result = 37 * result + (fdfAirlinecd == null ? 0 : fdfAirlinecd.hashCode());
		result = 37 * result + (fdfDiscmrkupcnfgid == null ? 0 : fdfDiscmrkupcnfgid.hashCode());
		return result;
	}

}
