/*
 * Holds three strings (childFBC, childRBD, TotalPAX), each with a getter and setter that store and
 * return the value as given, with no checks, so null and empty values pass through.
 */
package com.valvator.engine.core.utils;

/**
 * Getters/Setters to access the DTO. 
 */

public class ChildFBC {
	
	private String childFBC;
	private String childRBD;
	private String TotalPAX;
	
	public String getChildFBC() {
		return childFBC;
	}
	public void setChildFBC(String childFBC) {
		this.childFBC = childFBC;
	}
	public String getChildRBD() {
		return childRBD;
	}
	public void setChildRBD(String childRBD) {
		this.childRBD = childRBD;
	}
	public String getTotalPAX() {
		return TotalPAX;
	}
	public void setTotalPAX(String totalPAX) {
		TotalPAX = totalPAX;
	}	
}
