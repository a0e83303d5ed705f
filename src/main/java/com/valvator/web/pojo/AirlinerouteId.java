/*
 * Embeddable two-part key for Airlineroute: a non-null airline code of up to three characters and
 * a non-null integer route id. equals and hashCode use the same pair, so keys built separately for
 * one row match.
 */
package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite id of Airlineroute: the airline code and the id of the Route it flies.
 */
@Embeddable
public class AirlinerouteId implements java.io.Serializable {

	private static final long serialVersionUID = -9018237794090896512L;
	private String airAirlinecd;
	private Integer airRutid;

	public AirlinerouteId() {
	}

	@Column(name = "AIR_AIRLINECD", nullable = false, length = 3)
	public String getAirAirlinecd() {
		return this.airAirlinecd;
	}

	public void setAirAirlinecd(String airAirlinecd) {
		this.airAirlinecd = airAirlinecd;
	}

	@Column(name = "AIR_RUTID", nullable = false)
	public Integer getAirRutid() {
		return this.airRutid;
	}

	public void setAirRutid(Integer airRutid) {
		this.airRutid = airRutid;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof AirlinerouteId)) {
			return false;
		}
		AirlinerouteId that = (AirlinerouteId) other;
		// The route id is compared with equals rather than ==, because two Integer objects holding
		// the same value may be different instances.
		return (this.getAirAirlinecd() == null ? that.getAirAirlinecd() == null : this.getAirAirlinecd().equals(that.getAirAirlinecd()))
				&& (this.getAirRutid() == null ? that.getAirRutid() == null : this.getAirRutid().equals(that.getAirRutid()));
	}

	@Override
	public int hashCode() {
		// With both parts null this yields 17*37*37 = 23273.
		int result = 17;
		result = 37 * result + (getAirAirlinecd() == null ? 0 : getAirAirlinecd().hashCode());
		result = 37 * result + (getAirRutid() == null ? 0 : getAirRutid().hashCode());
		return result;
	}

}
