/*
 * Plain serializable bean of a city code, a city name and a BigDecimal amount. The code and name
 * are independent strings, and nothing ties them together.
 */
package com.valvator.engine.utils.memcache;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serializable copy of a Udfinfo row, cached under udf_<city code>.
 */
public class FinalUdfInfo implements Serializable {
	private static final long serialVersionUID = 7646942363919820996L;
	private String citycode;
	private String cityName;
	/**
	 * BigDecimal equals is sensitive to scale, so compare amounts with compareTo.
	 */
	private BigDecimal udfamt;

	public String getCitycode() {
		return citycode;
	}
	public void setCitycode(String citycode) {
		this.citycode = citycode;
	}
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public BigDecimal getUdfamt() {
		return udfamt;
	}
	public void setUdfamt(BigDecimal udfamt) {
		this.udfamt = udfamt;
	}
}
