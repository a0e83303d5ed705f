/*
 * Identifies one urgent-travel charge row by airline code, from city and to city, all three mapped
 * as non-nullable columns. It compares by value, so separately built keys naming the same three
 * strings match in equals and hashCode and count as one row to the persistence context.
 */
package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Key of Urgenttravelcharges: airline code, from city and to city.
 */
@Embeddable
public class UrgenttravelchargesId implements java.io.Serializable {

	private static final long serialVersionUID = 130674546162070198L;
	private String utcAirlinecd;
	private String utcFromcity;
	private String utcTocity;

	public UrgenttravelchargesId() {
	}

	@Column(name = "UTC_AIRLINECD", nullable = false)
	public String getUtcAirlinecd() {
		return this.utcAirlinecd;
	}

	public void setUtcAirlinecd(String utcAirlinecd) {
		this.utcAirlinecd = utcAirlinecd;
	}

	@Column(name = "UTC_FROMCITY", nullable = false)
	public String getUtcFromcity() {
		return this.utcFromcity;
	}

	public void setUtcFromcity(String utcFromcity) {
		this.utcFromcity = utcFromcity;
	}

	@Column(name = "UTC_TOCITY", nullable = false)
	public String getUtcTocity() {
		return this.utcTocity;
	}

	public void setUtcTocity(String utcTocity) {
		this.utcTocity = utcTocity;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof UrgenttravelchargesId)) {
			return false;
		}
		UrgenttravelchargesId that = (UrgenttravelchargesId) other;
		// Each field compares null-safely: two nulls match, and a null against a non-null does
		// not.
		return (this.utcAirlinecd == null ? that.getUtcAirlinecd() == null : this.utcAirlinecd.equals(that.getUtcAirlinecd()))
				&& (this.utcFromcity == null ? that.getUtcFromcity() == null : this.utcFromcity.equals(that.getUtcFromcity()))
				&& (this.utcTocity == null ? that.getUtcTocity() == null : this.utcTocity.equals(that.getUtcTocity()));
	}

	@Override
	public int hashCode() {
		// Seeded with 17 and multiplied by 37 per field, with a null field adding 0; with all
		// three fields null the result is 17*37*37*37 = 861101, and keys that are equal always
		// hash alike.
		int result = 17;
		result = 37 * result + (utcAirlinecd == null ? 0 : utcAirlinecd.hashCode());
		result = 37 * result + (utcFromcity == null ? 0 : utcFromcity.hashCode());
		result = 37 * result + (utcTocity == null ? 0 : utcTocity.hashCode());
		return result;
	}

}
