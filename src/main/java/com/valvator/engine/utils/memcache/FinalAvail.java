/*
 * Serializable holder of three Strings and three Dates with plain accessors; all fields start null
 * and are stored and returned by reference.
 */
package com.valvator.engine.utils.memcache;

import java.io.Serializable;
import java.util.Date;

public final class FinalAvail implements Serializable {

    private static final long serialVersionUID = -3541794577129298936L;

    private String fcaFbc;
    
    private String fcaRbd;

    private String fcaAvailability;

    /**
     * Date is mutable and the setter keeps the caller's instance, so later changes by the caller
     * show through here.
     */
    private Date fcaDeptdt;

    private Date fcaArrivaldt;

    private Date fcaLastupddt;

    public Date getFcaArrivaldt() {
        return fcaArrivaldt;
    }

    public void setFcaArrivaldt(Date fcaArrivaldt) {
        this.fcaArrivaldt = fcaArrivaldt;
    }

    /**
     * Kept as a String with no format or range check applied.
     */
    public String getFcaAvailability() {
        return fcaAvailability;
    }

    public void setFcaAvailability(String fcaAvailability) {
        this.fcaAvailability = fcaAvailability;
    }

    public Date getFcaDeptdt() {
        return fcaDeptdt;
    }

    public void setFcaDeptdt(Date fcaDeptdt) {
        this.fcaDeptdt = fcaDeptdt;
    }

    public String getFcaFbc() {
        return fcaFbc;
    }

    public void setFcaFbc(String fcaFbc) {
        this.fcaFbc = fcaFbc;
    }

    public Date getFcaLastupddt() {
        return fcaLastupddt;
    }

    public void setFcaLastupddt(Date fcaLastupddt) {
        this.fcaLastupddt = fcaLastupddt;
    }

	public String getFcaRbd() {
		return fcaRbd;
	}

	public void setFcaRbd(String fcaRbd) {
		this.fcaRbd = fcaRbd;
	}
}
