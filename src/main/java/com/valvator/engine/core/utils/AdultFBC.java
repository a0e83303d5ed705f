/*
 * Holds three strings named adultFBC, adultRBD and TotalPAX, each with a plain getter and setter;
 * TotalPAX is kept as text, not a number.
 */
package com.valvator.engine.core.utils;

public class AdultFBC {
	
	private String adultFBC;
	private String adultRBD;
	private String TotalPAX;
	
	public String getAdultFBC() {
		return adultFBC;
	}
	public void setAdultFBC(String adultFBC) {
		this.adultFBC = adultFBC;
	}
	public String getAdultRBD() {
		return adultRBD;
	}
	public void setAdultRBD(String adultRBD) {
		this.adultRBD = adultRBD;
	}
	public String getTotalPAX() {
		return TotalPAX;
	}
	public void setTotalPAX(String totalPAX) {
		TotalPAX = totalPAX;
	}
	
	

}
