/*
 * A serializable holder for three city-code strings, two distance strings, a flag string and two
 * raw lists. Only the lists are set up by the constructor, and every other field starts null until
 * its setter runs. No field is checked or converted, so the distances and the flag hold whatever
 * text a caller supplies.
 */
package com.valvator.engine.utils.memcache;

import java.io.Serializable;
import java.util.ArrayList;

public final class FinalRoute implements Serializable {
	
	private static final long serialVersionUID = 7345408781472433640L;
	
	private String fromCityCd;
	private String toCitycd;
	private String bCitycd;
	private String dist;
	private String dist1;
	private String isMasterPricer;
	
	private ArrayList airLines;
	private ArrayList airLines1;

	/**
	 * Both lists start empty, so the getters return a usable list. setAirLines and setAirLines1
	 * swap in the caller's list reference, not a copy.
	 */
	public FinalRoute() {
		airLines = new ArrayList();
		airLines1 = new ArrayList();
	}

	public String getFromCityCd() {
		return fromCityCd;
	}

	public void setFromCityCd(String fromCityCd) {
		this.fromCityCd = fromCityCd;
	}

	public String getToCitycd() {
		return toCitycd;
	}

	public void setToCitycd(String toCitycd) {
		this.toCitycd = toCitycd;
	}

	public ArrayList getAirLines() {
		return airLines;
	}

	public void setAirLines(ArrayList airLines) {
		this.airLines = airLines;
	}

	public String getBCitycd() {
		return bCitycd;
	}

	public void setBCitycd(String citycd) {
		bCitycd = citycd;
	}

	public ArrayList getAirLines1() {
		return airLines1;
	}

	public void setAirLines1(ArrayList airLines1) {
		this.airLines1 = airLines1;
	}

	public String getDist() {
		return dist;
	}

	public void setDist(String dist) {
		this.dist = dist;
	}

	public String getDist1() {
		return dist1;
	}

	public void setDist1(String dist1) {
		this.dist1 = dist1;
	}

	public String getIsMasterPricer() {
		return isMasterPricer;
	}

	public void setIsMasterPricer(String isMasterPricer) {
		this.isMasterPricer = isMasterPricer;
	}

}
