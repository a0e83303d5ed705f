/*
 * Serializable fare record that holds amounts as primitive floats, alongside String codes, a
 * currency type and a last-update Date. An infant's amounts and code have fields of their own.
 * Accessors only store and return values; nothing totals the amounts or converts between
 * currencies, so callers combine them.
 */
package com.valvator.engine.utils.memcache;

import java.io.Serializable;
import java.util.Date;

public final class FinalFare implements Serializable {
	
	private static final long serialVersionUID = 8107203971348391154L;
	
	/**
	 * Primitive floats default to 0.0f, so an amount never set cannot be told apart from a real
	 * zero. A float also holds only about seven significant digits, so 0.1f is stored as a nearby
	 * binary value and sums can drift in their last digits.
	 */
	private float fcfBasefare;
    private String fcfCurrencytype;
    private String fcfFbc;
    /**
     * Mutable Date kept by reference; changing the object passed to setFcfLastupddt, or the one
     * returned by its getter, changes this record.
     */
    private Date fcfLastupddt;
    private String fcfRbd;
    private float fcfAirlineTax;
    private float fcfPsgSvcFee;
    private float fcfUdfAmount;
    private float fcfInfBaseFare ;
    private float fcfInfantTax ; 
    private String fcfInfantFbc ;

	public float getFcfBasefare() {
        return fcfBasefare;
    }

    public void setFcfBasefare(float fcfBasefare) {
        this.fcfBasefare = fcfBasefare;
    }

    public float getFcfAirlineTax() {
        return fcfAirlineTax;
    }

    public void setFcfAirlineTax(float lccTax) {
        this.fcfAirlineTax = lccTax;
    }

  
    public String getFcfCurrencytype() {
        return fcfCurrencytype;
    }

    public void setFcfCurrencytype(String fcfCurrencytype) {
        this.fcfCurrencytype = fcfCurrencytype;
    }

    public String getFcfFbc() {
        return fcfFbc;
    }

    public void setFcfFbc(String fcfFbc) {
        this.fcfFbc = fcfFbc;
    }

    public Date getFcfLastupddt() {
        return fcfLastupddt;
    }

    public void setFcfLastupddt(Date fcfLastupddt) {
        this.fcfLastupddt = fcfLastupddt;
    }

    public String getFcfRbd() {
        return fcfRbd;
    }

    public void setFcfRbd(String fcfRbd) {
        this.fcfRbd = fcfRbd;
    }

    public float getFcfPsgSvcFee() {
        return fcfPsgSvcFee;
    }

    public void setFcfPsgSvcFee(float fcfPsgSvcFee) {
        this.fcfPsgSvcFee = fcfPsgSvcFee;
    }
    
    /**
     * @return the fcfUdfAmount
     */
    public float getFcfUdfAmount() {
        return fcfUdfAmount;
    }

    
    /**
     * @param fcfUdfAmount the fcfUdfAmount to set
     */
    public void setFcfUdfAmount(float fcfUdfAmount) {
        this.fcfUdfAmount = fcfUdfAmount;
    }

	/**
	 * The infant amounts and code are kept apart from the adult ones and likewise read as 0 or
	 * null when unset.
	 */
	public float getFcfInfBaseFare() {
		return fcfInfBaseFare;
	}

	public void setFcfInfBaseFare(float fcfInfBaseFare) {
		this.fcfInfBaseFare = fcfInfBaseFare;
	}

	public float getFcfInfantTax() {
		return fcfInfantTax;
	}

	public void setFcfInfantTax(float fcfInfantTax) {
		this.fcfInfantTax = fcfInfantTax;
	}

	public String getFcfInfantFbc() {
		return fcfInfantFbc;
	}

	public void setFcfInfantFbc(String fcfInfantFbc) {
		this.fcfInfantFbc = fcfInfantFbc;
	}
}
