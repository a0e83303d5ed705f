/*
 * Groups four String settings into a JPA embeddable, so its fields are stored as columns of
 * whichever entity embeds it rather than in a table of their own. Each value is set and read
 * independently, with no parsing or checks.
 */
package com.valvator.engine.utils.memcache;

import java.io.Serializable;

import javax.persistence.Embeddable;

@Embeddable
public class FinalGenfltconfig implements Serializable {

    private static final long serialVersionUID = -2470279934427880083L;
    private String gftEtktdefadvhrs;
    private String gftNightfltflag;
    private String gftDefmct;
    private String gftTaxbreakdown;

    public String getGftTaxbreakdown() {
        return gftTaxbreakdown;
    }

    public void setGftTaxbreakdown(String gftTaxbreakdown) {
        this.gftTaxbreakdown = gftTaxbreakdown;
    }

    public String getGftDefmct() {
        return gftDefmct;
    }

    public void setGftDefmct(String gftDefmct) {
        this.gftDefmct = gftDefmct;
    }

    public String getGftEtktdefadvhrs() {
        return gftEtktdefadvhrs;
    }

    public void setGftEtktdefadvhrs(String gftEtktdefadvhrs) {
        this.gftEtktdefadvhrs = gftEtktdefadvhrs;
    }

    public String getGftNightfltflag() {
        return gftNightfltflag;
    }

    public void setGftNightfltflag(String gftNightfltflag) {
        this.gftNightfltflag = gftNightfltflag;
    }
}
