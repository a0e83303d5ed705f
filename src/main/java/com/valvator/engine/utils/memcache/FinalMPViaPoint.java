package com.valvator.engine.utils.memcache;

import java.io.Serializable;

/**
 * Serializable via point of a cached multi-city flight: the via airport with arrival and departure
 * date-times as text.
 */
public class FinalMPViaPoint implements Serializable {
	private static final long serialVersionUID = 6418204861421624996L;
	private String arrivalDateTime;
	private String departureDateTime;
	private String viaPointAirport;

	public String getArrivalDateTime() {
		return arrivalDateTime;
	}
	public void setArrivalDateTime(String arrivalDateTime) {
		this.arrivalDateTime = arrivalDateTime;
	}
	public String getDepartureDateTime() {
		return departureDateTime;
	}
	public void setDepartureDateTime(String departureDateTime) {
		this.departureDateTime = departureDateTime;
	}
	public String getViaPointAirport() {
		return viaPointAirport;
	}
	public void setViaPointAirport(String viaPointAirport) {
		this.viaPointAirport = viaPointAirport;
	}

	/**
	 * True when the three strings equal those of the other via point (two nulls count as equal);
	 * false for a null argument.
	 */
	public boolean equalsTest(FinalMPViaPoint other) {
		if (other == null) {
			return false;
		}
		return same(arrivalDateTime, other.getArrivalDateTime())
				&& same(departureDateTime, other.getDepartureDateTime())
				&& same(viaPointAirport, other.getViaPointAirport());
	}

	private static boolean same(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}
}
