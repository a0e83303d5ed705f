/*
 * Serializable record pairing a from and to airport code with an Integer distance and a carbn_em
 * value, set and read through plain accessors.
 */
package com.valvator.engine.utils.memcache;

import java.io.Serializable;

public class FinalCarbonCredits implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	private String from_aptcd;
	private String to_aptcd;
	/**
	 * Both numbers are boxed Integers that stay null until set, so unboxing an unset value throws
	 * NullPointerException.
	 */
	private Integer distance;
	private Integer carbn_em;
	
	public String getFrom_aptcd() {
		return from_aptcd;
	}
	public void setFrom_aptcd(String from_aptcd) {
		this.from_aptcd = from_aptcd;
	}
	public String getTo_aptcd() {
		return to_aptcd;
	}
	public void setTo_aptcd(String to_aptcd) {
		this.to_aptcd = to_aptcd;
	}
	public Integer getDistance() {
		return distance;
	}
	public void setDistance(Integer distance) {
		this.distance = distance;
	}
	public Integer getCarbn_em() {
		return carbn_em;
	}
	public void setCarbn_em(Integer carbn_em) {
		this.carbn_em = carbn_em;
	}
	
}
