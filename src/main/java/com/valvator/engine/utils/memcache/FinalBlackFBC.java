/*
 * Serializable holder of three Strings with plain accessors. It declares no serialVersionUID, so
 * the runtime derives one from the class structure, and editing members changes it.
 */
package com.valvator.engine.utils.memcache;

import java.io.Serializable;

public final class FinalBlackFBC implements Serializable {

    private String bfbFbc;

    private String bfbAirlinecd;
    
    private String bfbStat;

    public String getBfbAirlinecd() {
        return bfbAirlinecd;
    }

    public void setBfbAirlinecd(String bfbAirlinecd) {
        this.bfbAirlinecd = bfbAirlinecd;
    }

    public String getBfbFbc() {
        return bfbFbc;
    }

    public void setBfbFbc(String bfbFbc) {
        this.bfbFbc = bfbFbc;
    }

	public String getBfbStat() {
		return bfbStat;
	}

	public void setBfbStat(String bfbStat) {
		this.bfbStat = bfbStat;
	}
}
