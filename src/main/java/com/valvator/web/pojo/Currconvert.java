/*
 * JPA entity for one row of mmt.currconvert, keyed by a sequence number. It pairs an amount in a
 * base currency type with the matching amount in a converted currency type; both currency type
 * codes are up to three characters.
 */
package com.valvator.web.pojo;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Currency conversion rate (table mmt.currconvert): base currency amount and the
 * matching amount in the converted currency.
 */
@Entity
@Table(name = "currconvert", catalog = "mmt")
public class Currconvert implements java.io.Serializable {

	private static final long serialVersionUID = 1738383435283410607L;
	private int cnvSeqno;
	private String cnvBasecurrtp;
	private Long cnvBasecurrval;
	private String cnvConvertcurrtp;
	private BigDecimal cnvConvertcurrval;

	public Currconvert() {
	}

	/**
	 * The key is a primitive int with no generator, so an unset entity carries id 0 and the caller
	 * must assign a distinct number before saving.
	 */
	@Id
	@Column(name = "CNV_SEQNO", nullable = false)
	public int getCnvSeqno() {
		return this.cnvSeqno;
	}

	public void setCnvSeqno(int cnvSeqno) {
		this.cnvSeqno = cnvSeqno;
	}

	@Column(name = "CNV_BASECURRTP", length = 3)
	public String getCnvBasecurrtp() {
		return this.cnvBasecurrtp;
	}

	public void setCnvBasecurrtp(String cnvBasecurrtp) {
		this.cnvBasecurrtp = cnvBasecurrtp;
	}

	@Column(name = "CNV_BASECURRVAL")
	public Long getCnvBasecurrval() {
		return this.cnvBasecurrval;
	}

	public void setCnvBasecurrval(Long cnvBasecurrval) {
		this.cnvBasecurrval = cnvBasecurrval;
	}

	@Column(name = "CNV_CONVERTCURRTP", length = 3)
	public String getCnvConvertcurrtp() {
		return this.cnvConvertcurrtp;
	}

	public void setCnvConvertcurrtp(String cnvConvertcurrtp) {
		this.cnvConvertcurrtp = cnvConvertcurrtp;
	}

	/**
	 * Precision 19 with scale 6 allows six digits after the point. The base amount is a
	 * whole-number Long, so only the converted side holds fractions.
	 */
	@Column(name = "CNV_CONVERTCURRVAL", precision = 19, scale = 6)
	public BigDecimal getCnvConvertcurrval() {
		return this.cnvConvertcurrval;
	}

	public void setCnvConvertcurrval(BigDecimal cnvConvertcurrval) {
		this.cnvConvertcurrval = cnvConvertcurrval;
	}

}
