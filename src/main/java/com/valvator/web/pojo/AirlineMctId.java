/*
 * Embeddable three-part key for AirlineMct: two airline codes of up to three characters and an
 * airport code of up to five, all declared non-null. equals and hashCode cover the same three
 * values in the same order. The persistence context and any hash-based collection need this, so
 * that keys loaded separately for the same row compare equal.
 */
package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite id of AirlineMct: the two airlines of a connection and the connecting airport.
 */
@Embeddable
public class AirlineMctId implements java.io.Serializable {

	private static final long serialVersionUID = 5381620943798306943L;
	private String almAirlinecd1;
	private String almAirlinecd2;
	private String almAirport;

	public AirlineMctId() {
	}

	@Column(name = "ALM_AIRLINECD1", nullable = false, length = 3)
	public String getAlmAirlinecd1() {
		return this.almAirlinecd1;
	}

	public void setAlmAirlinecd1(String almAirlinecd1) {
		this.almAirlinecd1 = almAirlinecd1;
	}

	@Column(name = "ALM_AIRLINECD2", nullable = false, length = 3)
	public String getAlmAirlinecd2() {
		return this.almAirlinecd2;
	}

	public void setAlmAirlinecd2(String almAirlinecd2) {
		this.almAirlinecd2 = almAirlinecd2;
	}

	@Column(name = "ALM_AIRPORT", nullable = false, length = 5)
	public String getAlmAirport() {
		return this.almAirport;
	}

	public void setAlmAirport(String almAirport) {
		this.almAirport = almAirport;
	}

	/**
	 * Compares field by field and treats null as equal only to null. The order of the two airline
	 * codes matters, so (X, Y, airport) and (Y, X, airport) are different keys.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof AirlineMctId)) {
			return false;
		}
		AirlineMctId that = (AirlineMctId) other;
		return (this.getAlmAirlinecd1() == null ? that.getAlmAirlinecd1() == null : this.getAlmAirlinecd1().equals(that.getAlmAirlinecd1()))
				&& (this.getAlmAirlinecd2() == null ? that.getAlmAirlinecd2() == null : this.getAlmAirlinecd2().equals(that.getAlmAirlinecd2()))
				&& (this.getAlmAirport() == null ? that.getAlmAirport() == null : this.getAlmAirport().equals(that.getAlmAirport()));
	}

	@Override
	public int hashCode() {
		// Seed 17 and multiplier 37 fold the three values in order. With all three null the result
		// is 17*37*37*37 = 861101.
		int result = 17;
		result = 37 * result + (getAlmAirlinecd1() == null ? 0 : getAlmAirlinecd1().hashCode());
		result = 37 * result + (getAlmAirlinecd2() == null ? 0 : getAlmAirlinecd2().hashCode());
		result = 37 * result + (getAlmAirport() == null ? 0 : getAlmAirport().hashCode());
		return result;
	}

}
