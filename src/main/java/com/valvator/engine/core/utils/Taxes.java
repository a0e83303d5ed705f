/*
 * Holds four tax and surcharge amounts as unparsed strings, each null until its setter is called.
 */
package com.valvator.engine.core.utils;

public class Taxes {
	private String mMTSurcharge = null;
	private String fuelSurcharge = null;
	private String gST = null;
	private String serviceTax = null;
	
	public String getFuelSurcharge() {
		return fuelSurcharge;
	}

	public void setFuelSurcharge(String fuelSurcharge) {
		this.fuelSurcharge = fuelSurcharge;
	}

	public String getGST() {
		return gST;
	}

	public void setGST(String gst) {
		gST = gst;
	}

	public String getMMTSurcharge() {
		return mMTSurcharge;
	}

	public void setMMTSurcharge(String surcharge) {
		mMTSurcharge = surcharge;
	}

	public String getServiceTax() {
		return serviceTax;
	}

	public void setServiceTax(String serviceTax) {
		this.serviceTax = serviceTax;
	}
	
}
