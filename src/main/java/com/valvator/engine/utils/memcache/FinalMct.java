/*
 * Plain serializable bean for a minimum connecting time: two airline codes, an airport and an
 * Integer count. It has no logic beyond its getters and setters.
 */
package com.valvator.engine.utils.memcache;

import java.io.Serializable;

/**
 * Serializable minimum connecting time between two airlines at an airport, one element of
 * FinalAirline's MCT list.
 */
public class FinalMct implements Serializable {
	private static final long serialVersionUID = 4363862597268821456L;
	private String airline1;
	private String airline2;
	private String airport;
	/**
	 * Boxed Integer that stays null until set, so unboxing an unset value throws
	 * NullPointerException.
	 */
	private Integer almMcthrs;

	public String getAirline1() {
		return airline1;
	}
	public void setAirline1(String airline1) {
		this.airline1 = airline1;
	}
	public String getAirline2() {
		return airline2;
	}
	public void setAirline2(String airline2) {
		this.airline2 = airline2;
	}
	public String getAirport() {
		return airport;
	}
	public void setAirport(String airport) {
		this.airport = airport;
	}
	public Integer getAlmMcthrs() {
		return almMcthrs;
	}
	public void setAlmMcthrs(Integer almMcthrs) {
		this.almMcthrs = almMcthrs;
	}
}
