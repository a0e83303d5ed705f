/*
 * Holds one fare's passenger type, codes and money values as strings and leaves any parsing to
 * callers; every field stays null until its setter runs.
 */
package com.valvator.engine.core.utils;

public class Fares {
	private String paxType=null;
	private String fBC=null;
	private String rBD=null;
	/**
	 * Stored as text, so a caller that adds up amounts must parse this value and handle null.
	 */
	private String amount=null;
	private String basefare=null;
	private String fuelSchrg=null;

	public String getFuelSchrg() {
		return fuelSchrg;
	}
	public void setFuelSchrg(String fuelSchrg) {
		this.fuelSchrg = fuelSchrg;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getFBC() {
		return fBC;
	}
	public void setFBC(String fBC) {
		this.fBC = fBC;
	}
	public String getPaxType() {
		return paxType;
	}
	public void setPaxType(String paxType) {
		this.paxType = paxType;
	}
	public String getRBD() {
		return rBD;
	}
	public void setRBD(String rBD) {
		this.rBD = rBD;
	}
	public String getBasefare() {
		return basefare;
	}
	public void setBasefare(String basefare) {
		this.basefare = basefare;
	}
	
	
	
}
