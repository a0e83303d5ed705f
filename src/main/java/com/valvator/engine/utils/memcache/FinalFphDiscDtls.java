/*
 * Holds a flight number String, a primitive float amount and an accompanying String as a
 * serializable value, with getters and setters and no other logic.
 */
package com.valvator.engine.utils.memcache;

import java.io.Serializable;

public final class FinalFphDiscDtls implements Serializable {

    private static final long serialVersionUID = -3697454546142790571L;
    /**
     * Primitive float, so an amount that was never set reads as 0.0 rather than null, and an unset
     * amount cannot be told apart from an explicit zero.
     */
    private float fcfExceptionfltdiscnt;
    private String fcfPercentinr;
    private String fcfFltno;

    public float getFcfExceptionfltdiscnt() {
        return fcfExceptionfltdiscnt;
    }

    public void setFcfExceptionfltdiscnt(float fcfExceptionfltdiscnt) {
        this.fcfExceptionfltdiscnt = fcfExceptionfltdiscnt;
    }

    public String getFcfFltno() {
        return fcfFltno;
    }

    public void setFcfFltno(String fcfFltno) {
        this.fcfFltno = fcfFltno;
    }

    public String getFcfPercentinr() {
        return fcfPercentinr;
    }

    public void setFcfPercentinr(String fcfPercentinr) {
        this.fcfPercentinr = fcfPercentinr;
    }
}
