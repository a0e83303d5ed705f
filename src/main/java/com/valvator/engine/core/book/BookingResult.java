/*
 * Holds a booking's confirmation id and PNR list, with value equality over both fields.
 */
package com.valvator.engine.core.book;

import java.util.ArrayList;

public class BookingResult {
	protected String confID;
	protected ArrayList<String> pnrList;

	/**
	 * @return the confID
	 */
	public String getConfID() {
		return confID;
	}

	/**
	 * @param confID
	 *            the confID to set
	 */
	public void setConfID(String confID) {
		this.confID = confID;
	}

	/**
	 * @return the pnrList
	 */
	public ArrayList<String> getPnrList() {
		return pnrList;
	}

	/**
	 * @param pnrList
	 *            the pnrList to set
	 */
	public void setPnrList(ArrayList<String> pnrList) {
		this.pnrList = pnrList;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Combines both fields with the multiplier 31 and counts a null field as 0, so equal
		// results always hash equal.
		result = prime * result + ((confID == null) ? 0 : confID.hashCode());
		result = prime * result + ((pnrList == null) ? 0 : pnrList.hashCode());
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Compares exact classes rather than using instanceof, so a subclass instance never equals
		// a BookingResult even with the same fields.
		if (getClass() != obj.getClass())
			return false;
		BookingResult other = (BookingResult) obj;
		if (confID == null) {
			if (other.confID != null)
				return false;
		} else if (!confID.equals(other.confID))
			return false;
		// Two null lists match; otherwise ArrayList.equals compares the PNRs element by element in
		// order.
		if (pnrList == null) {
			if (other.pnrList != null)
				return false;
		} else if (!pnrList.equals(other.pnrList))
			return false;
		return true;
	}

}
