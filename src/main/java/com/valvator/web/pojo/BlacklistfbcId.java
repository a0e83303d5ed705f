/*
 * Embeddable key for Blacklistfbc that pairs a non-null airline code (up to 3 characters) with a
 * non-null fare basis code (up to 20). The row has no other columns, so equality of this key is
 * equality of the whole blacklist entry.
 */
package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite id of Blacklistfbc: airline code and blacklisted fare basis code.
 */
@Embeddable
public class BlacklistfbcId implements java.io.Serializable {

	private static final long serialVersionUID = 57449961219179328L;
	private String bfbAirlinecd;
	private String bfbFbc;

	public BlacklistfbcId() {
	}

	@Column(name = "BFB_AIRLINECD", nullable = false, length = 3)
	public String getBfbAirlinecd() {
		return this.bfbAirlinecd;
	}

	public void setBfbAirlinecd(String bfbAirlinecd) {
		this.bfbAirlinecd = bfbAirlinecd;
	}

	@Column(name = "BFB_FBC", nullable = false, length = 20)
	public String getBfbFbc() {
		return this.bfbFbc;
	}

	public void setBfbFbc(String bfbFbc) {
		this.bfbFbc = bfbFbc;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof BlacklistfbcId)) {
			return false;
		}
		BlacklistfbcId that = (BlacklistfbcId) other;
		// Exact, case-sensitive String comparison of both parts; null equals only null.
		return (this.getBfbAirlinecd() == null ? that.getBfbAirlinecd() == null : this.getBfbAirlinecd().equals(that.getBfbAirlinecd()))
				&& (this.getBfbFbc() == null ? that.getBfbFbc() == null : this.getBfbFbc().equals(that.getBfbFbc()));
	}

	@Override
	public int hashCode() {
		// With both parts null this gives 17*37*37 = 23273; any non-null code changes the result
		// by its String hash.
		int result = 17;
		result = 37 * result + (getBfbAirlinecd() == null ? 0 : getBfbAirlinecd().hashCode());
		result = 37 * result + (getBfbFbc() == null ? 0 : getBfbFbc().hashCode());
		return result;
	}

}
