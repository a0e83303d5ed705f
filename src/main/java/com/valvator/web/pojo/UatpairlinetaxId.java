/*
 * Embedded key of Uatpairlinetax made of an airline code, a from city and a to city. The three
 * parts together form the identity, and equals and hashCode combine all three in the same order.
 * Because the order matters, swapping the from and to cities yields a different key.
 */
package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Key of Uatpairlinetax: airline code, from city and to city.
 */
@Embeddable
public class UatpairlinetaxId implements java.io.Serializable {

	private static final long serialVersionUID = 876448854689784673L;
	/**
	 * All three parts map to non-null columns, but the setters accept null and nothing in this
	 * class checks for it.
	 */
	private String uptAirlinecd;
	private String uptFrcity;
	private String uptTocity;

	public UatpairlinetaxId() {
	}

	@Column(name = "UPT_AIRLINECD", nullable = false)
	public String getUptAirlinecd() {
		return this.uptAirlinecd;
	}

	public void setUptAirlinecd(String uptAirlinecd) {
		this.uptAirlinecd = uptAirlinecd;
	}

	@Column(name = "UPT_FRCITY", nullable = false)
	public String getUptFrcity() {
		return this.uptFrcity;
	}

	public void setUptFrcity(String uptFrcity) {
		this.uptFrcity = uptFrcity;
	}

	@Column(name = "UPT_TOCITY", nullable = false)
	public String getUptTocity() {
		return this.uptTocity;
	}

	public void setUptTocity(String uptTocity) {
		this.uptTocity = uptTocity;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof UatpairlinetaxId)) {
			return false;
		}
		UatpairlinetaxId that = (UatpairlinetaxId) other;
		// Matches part by part through the other side's getters. Any single differing part, such
		// as the to city, makes the keys unequal.
		return (this.uptAirlinecd == null ? that.getUptAirlinecd() == null : this.uptAirlinecd.equals(that.getUptAirlinecd()))
				&& (this.uptFrcity == null ? that.getUptFrcity() == null : this.uptFrcity.equals(that.getUptFrcity()))
				&& (this.uptTocity == null ? that.getUptTocity() == null : this.uptTocity.equals(that.getUptTocity()));
	}

	@Override
	public int hashCode() {
		int result = 17;
		// Example: all three parts null give 17, then 629, then 23273, then 861101.
		result = 37 * result + (uptAirlinecd == null ? 0 : uptAirlinecd.hashCode());
		result = 37 * result + (uptFrcity == null ? 0 : uptFrcity.hashCode());
		result = 37 * result + (uptTocity == null ? 0 : uptTocity.hashCode());
		return result;
	}

}
