/*
 * Maps an mmt.udfinfo row to a bean: a city code used as the assigned primary key, plus a city
 * name and a decimal amount.
 */
package com.valvator.web.pojo;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * User development fee of table mmt.udfinfo, keyed by city code.
 */
@Entity
@Table(name = "udfinfo", catalog = "mmt")
public class Udfinfo implements java.io.Serializable {

	private static final long serialVersionUID = 1250839691789098209L;
	private String citycode;
	private String cityname;
	private BigDecimal udfamt;

	public Udfinfo() {
	}

	@Id
	@Column(name = "CITYCODE", unique = true, nullable = false)
	public String getCitycode() {
		return this.citycode;
	}

	public void setCitycode(String citycode) {
		this.citycode = citycode;
	}

	@Column(name = "CITYNAME")
	public String getCityname() {
		return this.cityname;
	}

	public void setCityname(String cityname) {
		this.cityname = cityname;
	}

	/**
	 * Nullable column, so the amount can be null. BigDecimal keeps the stored decimal exact.
	 */
	@Column(name = "UDFAMT")
	public BigDecimal getUdfamt() {
		return this.udfamt;
	}

	public void setUdfamt(BigDecimal udfamt) {
		this.udfamt = udfamt;
	}

}
