package com.valvator.engine.utils.memcache;

import java.io.Serializable;

/**
 * Holds one FinalAvail and one FinalFare, and both start null. Serializing this object needs each
 * non-null field's class to be serializable.
 */
public class FinalFareAvail implements Serializable {

	private static final long serialVersionUID = 7904007921058864770L;

	private FinalAvail finalAvail;
	private FinalFare finalFare;

	/**
	 * @return the finalAvail
	 */
	public FinalAvail getFinalAvail() {
		return finalAvail;
	}

	/**
	 * @param finalAvail
	 *            the finalAvail to set
	 */
	public void setFinalAvail(FinalAvail finalAvail) {
		this.finalAvail = finalAvail;
	}

	/**
	 * @return the finalFare
	 */
	public FinalFare getFinalFare() {
		return finalFare;
	}

	/**
	 * @param finalFare
	 *            the finalFare to set
	 */
	public void setFinalFare(FinalFare finalFare) {
		this.finalFare = finalFare;
	}

}
