/*
 * Serializable holder of one entry: a String type, a boxed Float value and a second String, each
 * set and read through plain accessors with no checks.
 */
package com.valvator.engine.utils.memcache;

import java.io.Serializable;

public final class FinalFbcDiscType implements Serializable{

	private static final long serialVersionUID = -2321336228831529327L;
	
	private String fbdDiscounttype;
    /**
     * Boxed Float, so it is null until set, unlike the primitive floats in FinalFare; unboxing a
     * null returned by getFbdDiscountvalue throws NullPointerException.
     */
    private Float fbdDiscountvalue;
    private String fbdPercentinr;

    public String getFbdDiscounttype() {
        return fbdDiscounttype;
    }

    public void setFbdDiscounttype(String fbdDiscounttype) {
        this.fbdDiscounttype = fbdDiscounttype;
    }

    public Float getFbdDiscountvalue() {
        return fbdDiscountvalue;
    }

    public void setFbdDiscountvalue(Float fbdDiscountvalue) {
        this.fbdDiscountvalue = fbdDiscountvalue;
    }

    public String getFbdPercentinr() {
        return fbdPercentinr;
    }

    public void setFbdPercentinr(String fbdPercentinr) {
        this.fbdPercentinr = fbdPercentinr;
    }
}
