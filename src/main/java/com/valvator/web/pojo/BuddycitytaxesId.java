/*
 * Embeddable five-part key for Buddycitytaxes: origin and destination city codes (up to five
 * characters each), an airline code (up to three) and one flight number per segment (up to ten),
 * all non-null. equals and hashCode cover the same five values in the same order. A key rebuilt
 * from request data therefore finds the stored row only when every part matches exactly.
 */
package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite id of Buddycitytaxes: city pair, airline and the flight numbers of the
 * two segments ('ALL' for any).
 */
@Embeddable
public class BuddycitytaxesId implements java.io.Serializable {

	private static final long serialVersionUID = 488312302088698454L;
	private String btFromcity;
	private String btTocity;
	private String btAirlinecd;
	private String btFltnoseg1;
	private String btFltnoseg2;

	public BuddycitytaxesId() {
	}

	@Column(name = "BT_FROMCITY", nullable = false, length = 5)
	public String getBtFromcity() {
		return this.btFromcity;
	}

	public void setBtFromcity(String btFromcity) {
		this.btFromcity = btFromcity;
	}

	@Column(name = "BT_TOCITY", nullable = false, length = 5)
	public String getBtTocity() {
		return this.btTocity;
	}

	public void setBtTocity(String btTocity) {
		this.btTocity = btTocity;
	}

	@Column(name = "BT_AIRLINECD", nullable = false, length = 3)
	public String getBtAirlinecd() {
		return this.btAirlinecd;
	}

	public void setBtAirlinecd(String btAirlinecd) {
		this.btAirlinecd = btAirlinecd;
	}

	@Column(name = "BT_FLTNOSEG1", nullable = false, length = 10)
	public String getBtFltnoseg1() {
		return this.btFltnoseg1;
	}

	public void setBtFltnoseg1(String btFltnoseg1) {
		this.btFltnoseg1 = btFltnoseg1;
	}

	@Column(name = "BT_FLTNOSEG2", nullable = false, length = 10)
	public String getBtFltnoseg2() {
		return this.btFltnoseg2;
	}

	public void setBtFltnoseg2(String btFltnoseg2) {
		this.btFltnoseg2 = btFltnoseg2;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof BuddycitytaxesId)) {
			return false;
		}
		BuddycitytaxesId that = (BuddycitytaxesId) other;
		// Each part is compared literally, so a stored 'ALL' is just another string here. A key
		// with 'ALL' for a segment and a key with a real flight number are different keys, and any
		// wildcard matching has to happen outside this method. City order also counts, so a key
		// with from and to reversed is a different key.
		return (this.getBtFromcity() == null ? that.getBtFromcity() == null : this.getBtFromcity().equals(that.getBtFromcity()))
				&& (this.getBtTocity() == null ? that.getBtTocity() == null : this.getBtTocity().equals(that.getBtTocity()))
				&& (this.getBtAirlinecd() == null ? that.getBtAirlinecd() == null : this.getBtAirlinecd().equals(that.getBtAirlinecd()))
				&& (this.getBtFltnoseg1() == null ? that.getBtFltnoseg1() == null : this.getBtFltnoseg1().equals(that.getBtFltnoseg1()))
				&& (this.getBtFltnoseg2() == null ? that.getBtFltnoseg2() == null : this.getBtFltnoseg2().equals(that.getBtFltnoseg2()));
	}

	@Override
	public int hashCode() {
		// Runs five rounds of result = 37*result + part. With all parts null this gives 17*37^5 =
		// 1178847269. With real strings the int arithmetic wraps silently, which only spreads the
		// hash value.
		int result = 17;
		result = 37 * result + (getBtFromcity() == null ? 0 : getBtFromcity().hashCode());
		result = 37 * result + (getBtTocity() == null ? 0 : getBtTocity().hashCode());
		result = 37 * result + (getBtAirlinecd() == null ? 0 : getBtAirlinecd().hashCode());
		result = 37 * result + (getBtFltnoseg1() == null ? 0 : getBtFltnoseg1().hashCode());
		result = 37 * result + (getBtFltnoseg2() == null ? 0 : getBtFltnoseg2().hashCode());
		return result;
	}

}
