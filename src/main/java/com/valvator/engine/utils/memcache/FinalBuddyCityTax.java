/*
 * Holds one serializable record of a from-city and to-city pair, an airline code, two
 * flight-number segments and three BigDecimal tax amounts, read and written only through plain
 * getters and setters that do no validation.
 */
package com.valvator.engine.utils.memcache;

import java.io.Serializable;
import java.math.BigDecimal;

public class FinalBuddyCityTax implements Serializable
{
	 /**
	  * Fixed serialization version; changing it makes previously serialized instances fail to
	  * deserialize with InvalidClassException.
	  */
	 private static final long serialVersionUID = 4979701543099172555L;
	 	private String fromcity;
	    private String tocity;
	    private String airlinecd;
	    private String fltnoseg1;
	    private String fltnoseg2;
	    /**
	     * The three tax amounts stay null until set, and BigDecimal keeps its scale, so 10 and
	     * 10.00 are stored exactly as given.
	     */
	    private BigDecimal buddyadttax;
	    private BigDecimal buddychdtax;
	    private BigDecimal buddyinftax;
	    
	    public String getAirlinecd() {
			return airlinecd;
		}
		public void setAirlinecd(String airlinecd) {
			this.airlinecd = airlinecd;
		}
		public BigDecimal getBuddyadttax() {
			return buddyadttax;
		}
		public void setBuddyadttax(BigDecimal buddyadttax) {
			this.buddyadttax = buddyadttax;
		}
		public BigDecimal getBuddychdtax() {
			return buddychdtax;
		}
		public void setBuddychdtax(BigDecimal buddychdtax) {
			this.buddychdtax = buddychdtax;
		}
		public BigDecimal getBuddyinftax() {
			return buddyinftax;
		}
		public void setBuddyinftax(BigDecimal buddyinftax) {
			this.buddyinftax = buddyinftax;
		}
		public String getFltnoseg1() {
			return fltnoseg1;
		}
		public void setFltnoseg1(String fltnoseg1) {
			this.fltnoseg1 = fltnoseg1;
		}
		public String getFltnoseg2() {
			return fltnoseg2;
		}
		public void setFltnoseg2(String fltnoseg2) {
			this.fltnoseg2 = fltnoseg2;
		}
		public String getFromcity() {
			return fromcity;
		}
		public void setFromcity(String fromcity) {
			this.fromcity = fromcity;
		}
		public String getTocity() {
			return tocity;
		}
		public void setTocity(String tocity) {
			this.tocity = tocity;
		}
		

}
