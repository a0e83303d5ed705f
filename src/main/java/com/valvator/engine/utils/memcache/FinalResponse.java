/*
 * A serializable holder that pairs three city-code strings with four lists. The constructor
 * creates each list empty, so a fresh instance never returns null from its list getters. The lists
 * are raw ArrayList, so their elements are untyped, and serializing the object fails at runtime if
 * any element is not itself Serializable.
 */
package com.valvator.engine.utils.memcache;

import java.io.Serializable;
import java.util.ArrayList;

public final class FinalResponse implements Serializable {

	private static final long serialVersionUID = 2960114684830738331L;

	private String fromCityCd;
	private String toCitycd;
	private String bCitycd;
	private ArrayList flights;
	private ArrayList flights1;
	private ArrayList mArilenes;
	private ArrayList mArilenes1;
	
	/**
	 * Getters hand out the live list, so a caller that adds to it changes this object. A setter
	 * replaces the reference and may put null back.
	 */
	public FinalResponse(){
		flights = new ArrayList();
		flights1 = new ArrayList();
		mArilenes = new ArrayList();
		mArilenes1 = new ArrayList();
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

	public String getBCitycd() {
		return bCitycd;
	}

	public void setBCitycd(String citycd) {
		bCitycd = citycd;
	}

	public ArrayList getFlights() {
		return flights;
	}

	public void setFlights(ArrayList flights) {
		this.flights = flights;
	}

	public ArrayList getFlights1() {
		return flights1;
	}

	public void setFlights1(ArrayList flights1) {
		this.flights1 = flights1;
	}

	public ArrayList getMArilenes() {
		return mArilenes;
	}

	public void setMArilenes(ArrayList arilenes) {
		mArilenes = arilenes;
	}

	public ArrayList getMArilenes1() {
		return mArilenes1;
	}

	public void setMArilenes1(ArrayList arilenes1) {
		mArilenes1 = arilenes1;
	}
}
