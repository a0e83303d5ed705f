/*
 * Serializable bean describing one route between two city codes, with a further city code, two
 * distance strings, two airline-detail lists and two sector flags; it only stores and returns
 * values.
 */
package com.valvator.engine.core.flights;

import com.valvator.engine.utils.memcache.FinalAirlineDtls;

import java.io.Serializable;
import java.util.ArrayList;

public final class CRoute implements Serializable {

	private String fromCityCd;
	private String toCitycd;
	private String bCitycd;
	private String dist;
	private String dist1;
	/**
	 * Both sector flags default to false until they are set.
	 */
	private boolean BuddyCityDisabledSector = false;
	/**
	 * Both airline lists start empty rather than null; the setters replace the list reference
	 * instead of copying entries.
	 */
	private ArrayList<FinalAirlineDtls> airLines1 = new ArrayList<FinalAirlineDtls>();
	private ArrayList<FinalAirlineDtls> airLines = new ArrayList<FinalAirlineDtls>();
	private boolean isMasterPricerEnabledSector = false;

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

	public ArrayList<FinalAirlineDtls> getAirLines() {
		return airLines;
	}

	public void setAirLines(ArrayList<FinalAirlineDtls> airLines) {
		this.airLines = airLines;
	}

	public String getBCitycd() {
		return bCitycd;
	}

	/**
	 * Assigns bCitycd from a parameter named citycd.
	 */
	public void setBCitycd(String citycd) {
		bCitycd = citycd;
	}

	/**
	 * Returns the raw ArrayList type, so callers get no element type from this getter even though
	 * the field holds FinalAirlineDtls.
	 */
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

	public boolean isBuddyCityDisabledSector() {
		return BuddyCityDisabledSector;
	}

	public void setBuddyCityDisabledSector(boolean buddyCityDisabledSector) {
		BuddyCityDisabledSector = buddyCityDisabledSector;
	}

	public boolean isMasterPricerEnabledSector() {
		return isMasterPricerEnabledSector;
	}

	public void setMasterPricerEnabledSector(boolean isMasterPricerEnabledSector) {
		this.isMasterPricerEnabledSector = isMasterPricerEnabledSector;
	}
	
	
}
