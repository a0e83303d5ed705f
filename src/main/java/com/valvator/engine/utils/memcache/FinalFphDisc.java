/*
 * Holds one configuration record as a serializable value: a city pair, a carrier, selected and
 * excepted flight strings, a Float value with a companion String, booking and travel date ranges,
 * and a list of detail rows. Setters store exactly what they receive and getters hand it back
 * unchanged. Nothing here parses, validates or relates the fields, so any order of calls works.
 */
package com.valvator.engine.utils.memcache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public final class FinalFphDisc implements Serializable {

    /**
     * Changing this value makes instances serialized before the change fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -3849499045481729308L;
    private String fpfFphconfigfltid;
    private String fpfFphconfigdesc;
    private String fpfFphconfigstat;
    private String fpfFrcity;

    private String fpfTocity;

    private String fpfAirlinecd;
    /**
     * Selected and excepted flights are each held as a single String; no splitting or matching of
     * flight numbers happens in this class.
     */
    private String fpfSelectflts;
    private String fpfExceptionflts;
    private String fpfFbc;
    /**
     * Boxed Float, so it stays null until set and unboxing an unset value throws
     * NullPointerException; fpfPercentinr is a separate String, and nothing here ties the two
     * together.
     */
    private Float fpfDiscntval;
    private String fpfPercentinr;
    private String fpfOpq;
    private String fpfOpqdesc;
    /**
     * The four Dates are stored and returned by reference, with no copy, so mutating a Date after
     * passing it in or after reading it changes this record; nothing checks that a from-date comes
     * before its to-date.
     */
    private Date fpfBkingfrdt;
    private Date fpfBkingtodt;
    private Date fpfTrvlfrdt;
    private Date fpfTrvltodt;
    private String fpfFphconfigname;
    /**
     * The only field with an initializer, so its getter returns an empty list rather than null
     * until replaced; it accepts any element type, but each element must be serializable for this
     * record to be written.
     */
    private ArrayList alFltDtls = new ArrayList();

    public ArrayList getAlFltDtls() {
        return alFltDtls;
    }

    public void setAlFltDtls(ArrayList alFltDtls) {
        this.alFltDtls = alFltDtls;
    }

    public String getFpfAirlinecd() {
        return fpfAirlinecd;
    }

    public void setFpfAirlinecd(String fpfAirlinecd) {
        this.fpfAirlinecd = fpfAirlinecd;
    }

    public Date getFpfBkingfrdt() {
        return fpfBkingfrdt;
    }

    public void setFpfBkingfrdt(Date fpfBkingfrdt) {
        this.fpfBkingfrdt = fpfBkingfrdt;
    }

    public Date getFpfBkingtodt() {
        return fpfBkingtodt;
    }

    public void setFpfBkingtodt(Date fpfBkingtodt) {
        this.fpfBkingtodt = fpfBkingtodt;
    }

    public Float getFpfDiscntval() {
        return fpfDiscntval;
    }

    public void setFpfDiscntval(Float fpfDiscntval) {
        this.fpfDiscntval = fpfDiscntval;
    }

    public String getFpfExceptionflts() {
        return fpfExceptionflts;
    }

    public void setFpfExceptionflts(String fpfExceptionflts) {
        this.fpfExceptionflts = fpfExceptionflts;
    }

    public String getFpfFbc() {
        return fpfFbc;
    }

    public void setFpfFbc(String fpfFbc) {
        this.fpfFbc = fpfFbc;
    }

    public String getFpfFphconfigdesc() {
        return fpfFphconfigdesc;
    }

    public void setFpfFphconfigdesc(String fpfFphconfigdesc) {
        this.fpfFphconfigdesc = fpfFphconfigdesc;
    }

    public String getFpfFphconfigfltid() {
        return fpfFphconfigfltid;
    }

    public void setFpfFphconfigfltid(String fpfFphconfigfltid) {
        this.fpfFphconfigfltid = fpfFphconfigfltid;
    }

    public String getFpfFphconfigname() {
        return fpfFphconfigname;
    }

    public void setFpfFphconfigname(String fpfFphconfigname) {
        this.fpfFphconfigname = fpfFphconfigname;
    }

    public String getFpfFphconfigstat() {
        return fpfFphconfigstat;
    }

    public void setFpfFphconfigstat(String fpfFphconfigstat) {
        this.fpfFphconfigstat = fpfFphconfigstat;
    }

    public String getFpfFrcity() {
        return fpfFrcity;
    }

    public void setFpfFrcity(String fpfFrcity) {
        this.fpfFrcity = fpfFrcity;
    }

    public String getFpfOpq() {
        return fpfOpq;
    }

    public void setFpfOpq(String fpfOpq) {
        this.fpfOpq = fpfOpq;
    }

    public String getFpfOpqdesc() {
        return fpfOpqdesc;
    }

    public void setFpfOpqdesc(String fpfOpqdesc) {
        this.fpfOpqdesc = fpfOpqdesc;
    }

    public String getFpfPercentinr() {
        return fpfPercentinr;
    }

    public void setFpfPercentinr(String fpfPercentinr) {
        this.fpfPercentinr = fpfPercentinr;
    }

    public String getFpfSelectflts() {
        return fpfSelectflts;
    }

    public void setFpfSelectflts(String fpfSelectflts) {
        this.fpfSelectflts = fpfSelectflts;
    }

    public String getFpfTocity() {
        return fpfTocity;
    }

    public void setFpfTocity(String fpfTocity) {
        this.fpfTocity = fpfTocity;
    }

    public Date getFpfTrvlfrdt() {
        return fpfTrvlfrdt;
    }

    public void setFpfTrvlfrdt(Date fpfTrvlfrdt) {
        this.fpfTrvlfrdt = fpfTrvlfrdt;
    }

    public Date getFpfTrvltodt() {
        return fpfTrvltodt;
    }

    public void setFpfTrvltodt(Date fpfTrvltodt) {
        this.fpfTrvltodt = fpfTrvltodt;
    }
}
