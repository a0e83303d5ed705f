/*
 * Serializable holder for a from-city, a to-city, an albFbc string and a from/to date pair, with
 * plain getters and setters that do no checks.
 */
package com.valvator.engine.utils.memcache;

import java.io.Serializable;
import java.util.Date;

public class FinalBypass implements Serializable{
	private static final long serialVersionUID = 8246255479185884142L;
	private String   albFromcity;
	  private String   albTocity;
	  private String   albFbc;
	  private Date     albFromdt;
	  private Date     albTodt;
	public String getAlbFbc() {
		return albFbc;
	}
	public void setAlbFbc(String albFbc) {
		this.albFbc = albFbc;
	}
	public String getAlbFromcity() {
		return albFromcity;
	}
	public void setAlbFromcity(String albFromcity) {
		this.albFromcity = albFromcity;
	}
	/**
	 * Returns the stored Date reference itself, so mutating the returned object also changes this
	 * record's date.
	 */
	public Date getAlbFromdt() {
		return albFromdt;
	}
	public void setAlbFromdt(Date albFromdt) {
		this.albFromdt = albFromdt;
	}
	public String getAlbTocity() {
		return albTocity;
	}
	public void setAlbTocity(String albTocity) {
		this.albTocity = albTocity;
	}
	public Date getAlbTodt() {
		return albTodt;
	}
	public void setAlbTodt(Date albTodt) {
		this.albTodt = albTodt;
	}
	  
}
