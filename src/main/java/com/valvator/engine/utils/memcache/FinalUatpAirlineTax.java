/*
 * A serializable holder for an airline code, two city strings and three tax amounts. There is no
 * constructor, so every field starts null until set.
 */
package com.valvator.engine.utils.memcache;

import java.io.Serializable;

public class FinalUatpAirlineTax implements Serializable {

	private static final long serialVersionUID = 8263426766967088509L;
	private String airlinecode;
	 private String frmcity;
	 private String tocity;
	 /**
	  * The tax amounts are Strings, not numbers, so any text is accepted and callers must parse
	  * them; for example, new BigDecimal("12.50") parses one but throws NumberFormatException on
	  * blank or non-numeric text.
	  */
	 private String adulttax;
	 private String childtax;
	private String infanttax;
	public String getAdulttax() {
		return adulttax;
	}
	public void setAdulttax(String adulttax) {
		this.adulttax = adulttax;
	}
	public String getAirlinecode() {
		return airlinecode;
	}
	public void setAirlinecode(String airlinecode) {
		this.airlinecode = airlinecode;
	}
	public String getChildtax() {
		return childtax;
	}
	public void setChildtax(String childtax) {
		this.childtax = childtax;
	}
	public String getFrmcity() {
		return frmcity;
	}
	public void setFrmcity(String frmcity) {
		this.frmcity = frmcity;
	}
	public String getInfanttax() {
		return infanttax;
	}
	public void setInfanttax(String infanttax) {
		this.infanttax = infanttax;
	}
	public String getTocity() {
		return tocity;
	}
	public void setTocity(String tocity) {
		this.tocity = tocity;
	}
	
}
