/*
 * Serializable value holder for one record made of two String type fields, a boxed Long value, a
 * BigDecimal value and an int sequence number. Each field is set and read through plain accessors,
 * with no validation and no derived state. Being final and Serializable with a fixed
 * serialVersionUID, it can be written and read back as a unit while the class layout stays
 * compatible.
 */
package com.valvator.engine.utils.memcache;

import java.io.Serializable;
import java.math.BigDecimal;

public final class FinalCurrconvert implements Serializable{
	
	private static final long serialVersionUID = -5888386244025613951L;
	
	private String cnvBasecurrtp;
    /**
     * Boxed, so it stays null until set; unboxing a null result of getCnvBasecurrval into a long
     * throws NullPointerException.
     */
    private Long cnvBasecurrval;
    private String cnvConvertcurrtp;
    private BigDecimal cnvConvertcurrval;

    /**
     * Primitive, so an instance never given a sequence number reports 0.
     */
    private int cnvSeqno;

    public String getCnvBasecurrtp() {
        return cnvBasecurrtp;
    }

    public void setCnvBasecurrtp(String cnvBasecurrtp) {
        this.cnvBasecurrtp = cnvBasecurrtp;
    }

    public Long getCnvBasecurrval() {
        return cnvBasecurrval;
    }

    public void setCnvBasecurrval(Long cnvBasecurrval) {
        this.cnvBasecurrval = cnvBasecurrval;
    }

    public String getCnvConvertcurrtp() {
        return cnvConvertcurrtp;
    }

    public void setCnvConvertcurrtp(String cnvConvertcurrtp) {
        this.cnvConvertcurrtp = cnvConvertcurrtp;
    }

    public BigDecimal getCnvConvertcurrval() {
        return cnvConvertcurrval;
    }

    public void setCnvConvertcurrval(BigDecimal cnvConvertcurrval) {
        this.cnvConvertcurrval = cnvConvertcurrval;
    }

    public int getCnvSeqno() {
        return cnvSeqno;
    }

    public void setCnvSeqno(int cnvSeqno) {
        this.cnvSeqno = cnvSeqno;
    }
}
