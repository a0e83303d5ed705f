/*
 * Carries one serializable car entry: name and vendor id, rate, cost and capacity, per-kilometre
 * day and night rates and offers, a promo text with its show value, and night start and end times.
 * All of these are kept as strings with no parsing or checks.
 */
package com.valvator.engine.utils.memcache;

import java.io.Serializable;

public class FinalCarInfo implements Serializable
{
	/**
	 * Version 2 must match the value in any stream being read back; a mismatch throws
	 * InvalidClassException on deserialization.
	 */
	private static final long serialVersionUID = 2L;
	
	/**
	 * Only car_name and vendor_id start as empty strings; every other field starts null, so
	 * callers that read rates or times must handle null.
	 */
	private String car_name = "";
	private String vendor_id = "";
	private String rate; 
	private String cost; 
	private String capacity; 
						
	/**
	 * Per-kilometre values are strings, so any arithmetic needs a parse by the caller, and that
	 * parse fails on null or non-numeric text.
	 */
	private String perKmRate; 
	private String perKmOffer; 
	private String perKmNightRate; 
	private String perKmNightOffer; 
	 
	private String showPromoText;
	private String promoText; 
	private String nightStartTime;
	private String nightEndTime;
	
	public String getCar_name() {
		return car_name;
	}
	public void setCar_name(String car_name) {
		this.car_name = car_name;
	}
	public String getVendor_id() {
		return vendor_id;
	}
	public void setVendor_id(String vendor_id) {
		this.vendor_id = vendor_id;
	}
	
	public String getRate() {
		return rate;
	}
	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getCapacity() {
		return capacity;
	}
	public void setCapacity(String capacity) {
		this.capacity = capacity;
	}
	

	public String getCost() {
		return cost;
	}
	public void setCost(String cost) {
		this.cost = cost;
	}
		
	public String getPerKmRate() {
		return perKmRate;
	}
	public void setPerKmRate(String perKmRate) {
		this.perKmRate = perKmRate;
	}
	public String getPerKmOffer() {
		return perKmOffer;
	}
	public void setPerKmOffer(String perKmOffer) {
		this.perKmOffer = perKmOffer;
	}
	public String getPerKmNightRate() {
		return perKmNightRate;
	}
	public void setPerKmNightRate(String perKmNightRate) {
		this.perKmNightRate = perKmNightRate;
	}
	public String getPerKmNightOffer() {
		return perKmNightOffer;
	}
	public void setPerKmNightOffer(String perKmNightOffer) {
		this.perKmNightOffer = perKmNightOffer;
	}
	public String getShowPromoText() {
		return showPromoText;
	}
	public void setShowPromoText(String showPromoText) {
		this.showPromoText = showPromoText;
	}
	public String getPromoText() {
		return promoText;
	}
	public void setPromoText(String promoText) {
		this.promoText = promoText;
	}
	
	public String getNightStartTime() {
		return nightStartTime;
	}
	public void setNightStartTime(String nightStartTime) {
		this.nightStartTime = nightStartTime;
	}
	public String getNightEndTime() {
		return nightEndTime;
	}
	public void setNightEndTime(String nightEndTime) {
		this.nightEndTime = nightEndTime;
	}
}
