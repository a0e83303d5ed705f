/*
 * Value object for a season range with a from date, a to date and a flag string. equals and
 * hashCode both use these three fields, so instances work as keys in hash-based collections.
 */
package com.valvator.engine.core.flights;

import java.io.Serializable;
import java.util.Date;

public class CSeasonDate implements Serializable {
	private static final long serialVersionUID = -1919685890591330549L;
	private Date seasonFrom;
	private Date seasonTo;
	private String flag;

	public CSeasonDate(Date seasonFrom, Date seasonTo) {
		super();
		this.seasonFrom = seasonFrom;
		this.seasonTo = seasonTo;
	}

	public CSeasonDate() {
	}

	public Date getSeasonFrom() {
		return seasonFrom;
	}

	public void setSeasonFrom(Date seasonFrom) {
		this.seasonFrom = seasonFrom;
	}

	public Date getSeasonTo() {
		return seasonTo;
	}

	public void setSeasonTo(Date seasonTo) {
		this.seasonTo = seasonTo;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((flag == null) ? 0 : flag.hashCode());
		result = prime * result + ((seasonFrom == null) ? 0 : seasonFrom.hashCode());
		result = prime * result + ((seasonTo == null) ? 0 : seasonTo.hashCode());
		return result;
	}

	/**
	 * Compares the same three fields as equals but skips the class check and reads the other
	 * object through its getters. An argument that is not a CSeasonDate throws ClassCastException.
	 */
	public boolean equalsTest(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		CSeasonDate other = (CSeasonDate) obj;
		if (flag == null) {
			if (other.getFlag() != null)
				return false;
		} else if (!flag.equals(other.getFlag()))
			return false;
		if (seasonFrom == null) {
			if (other.getSeasonFrom() != null)
				return false;
		} else if (!seasonFrom.equals(other.getSeasonFrom()))
			return false;
		if (seasonTo == null) {
			if (other.getSeasonTo() != null)
				return false;
		} else if (!seasonTo.equals(other.getSeasonTo()))
			return false;
		return true;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CSeasonDate other = (CSeasonDate) obj;
		if (flag == null) {
			if (other.flag != null)
				return false;
		} else if (!flag.equals(other.flag))
			return false;
		if (seasonFrom == null) {
			if (other.seasonFrom != null)
				return false;
		} else if (!seasonFrom.equals(other.seasonFrom))
			return false;
		if (seasonTo == null) {
			if (other.seasonTo != null)
				return false;
		} else if (!seasonTo.equals(other.seasonTo))
			return false;
		return true;
	}

}
