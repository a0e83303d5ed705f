/*
 * Wraps the single city-code key column of FCity and gives it value equality.
 */
package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Id of FCity: the city code.
 */
@Embeddable
public class FCityId implements java.io.Serializable {

	private static final long serialVersionUID = -6665841404620993638L;
	private String citCityid;

	public FCityId() {
	}

	@Column(name = "CIT_CITYID", nullable = false, length = 5)
	public String getCitCityid() {
		return this.citCityid;
	}

	public void setCitCityid(String citCityid) {
		this.citCityid = citCityid;
	}

	/**
	 * Compares through the getters, so two ids with the same code, or with both codes null, are
	 * equal.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof FCityId)) {
			return false;
		}
		FCityId that = (FCityId) other;
		return (this.getCitCityid() == null ? that.getCitCityid() == null : this.getCitCityid().equals(that.getCitCityid()));
	}

	/**
	 * Applies the 17/37 scheme to one field: a null code gives 37*17 = 629, and code "A" gives
	 * 629+65 = 694.
	 */
	@Override
	public int hashCode() {
		int result = 17;
		result = 37 * result + (getCitCityid() == null ? 0 : getCitCityid().hashCode());
		return result;
	}

}
