/*
 * Serializable record of one rule's settings: String codes and descriptions, three from/to pairs
 * of Dates, three BigDecimal amounts each paired with a String type field, and a list of seasons.
 * Every member is a plain getter or setter with no validation, copying or cross-field checks.
 * Keeping pairs consistent, such as matching from and to dates, is left to whoever fills the
 * object. The class keeps no other state and needs no call order beyond setting fields before
 * reading them.
 */
package com.valvator.engine.utils.memcache;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

public final class FinalDisc implements Serializable{

	private static final long serialVersionUID = -1209524803202011761L;
	
    /**
     * Raw ArrayList that starts empty rather than null, so a new object can take seasons through
     * getAlSeasons().add without a setter call. The element type is unchecked, and serializing the
     * object fails with NotSerializableException if any element is not Serializable.
     */
    private ArrayList alSeasons = new ArrayList();
    /**
     * Each BigDecimal amount here and below is paired with a String type field that is set
     * separately; nothing ties the two together, so a caller that changes one must update the
     * other too.
     */
    private BigDecimal fdmCustcomm;
    private String fdmCustcommtype;
    private String fdmFltno;
    private String fdmFlttime;
    private BigDecimal fdmMarkup;
    private String fdmMarkuptype;
    private BigDecimal fdmMmtcomm;
    private String fdmMmtcommtype;

    /**
     * The six Date fields form from/to pairs. Setters store, and getters return, the same mutable
     * Date objects, so changing a returned Date alters this record. Nothing checks that a from
     * date comes before its to date.
     */
    private Date fdmAplcblefltfr;
    private Date fdmAplclblefltto;
    private Date fdmBkingfrdt;
    private Date fdmBkingtodt;
    private String fdmDesc;
    private String fdmDiscmrkupcnfgid;
    private String fdmDiscntmrkup;
    private String fdmFbc;
    private String fdmFrmapt;
    private String fdmOpqdesc;
    private String fdmOpqstat;

    /**
     * Held as a String, unlike the BigDecimal amounts above, so a caller that uses it as a number
     * must parse it, and parsing fails on text that is not numeric.
     */
    private String fdmPercentamt;
    private String fdmRbdcd;
    private String fdmSelairline;

    private String fdmTopapt;
    private Date fdmTrvlfrdt;
    private Date fdmTrvltodt;

    public Date getFdmAplcblefltfr() {
        return fdmAplcblefltfr;
    }

    public void setFdmAplcblefltfr(Date fdmAplcblefltfr) {
        this.fdmAplcblefltfr = fdmAplcblefltfr;
    }

    public Date getFdmAplclblefltto() {
        return fdmAplclblefltto;
    }

    public void setFdmAplclblefltto(Date fdmAplclblefltto) {
        this.fdmAplclblefltto = fdmAplclblefltto;
    }

    public Date getFdmBkingfrdt() {
        return fdmBkingfrdt;
    }

    public void setFdmBkingfrdt(Date fdmBkingfrdt) {
        this.fdmBkingfrdt = fdmBkingfrdt;
    }

    public Date getFdmBkingtodt() {
        return fdmBkingtodt;
    }

    public void setFdmBkingtodt(Date fdmBkingtodt) {
        this.fdmBkingtodt = fdmBkingtodt;
    }

    public String getFdmDesc() {
        return fdmDesc;
    }

    public void setFdmDesc(String fdmDesc) {
        this.fdmDesc = fdmDesc;
    }

    public String getFdmDiscmrkupcnfgid() {
        return fdmDiscmrkupcnfgid;
    }

    public void setFdmDiscmrkupcnfgid(String fdmDiscmrkupcnfgid) {
        this.fdmDiscmrkupcnfgid = fdmDiscmrkupcnfgid;
    }

    public String getFdmDiscntmrkup() {
        return fdmDiscntmrkup;
    }

    public void setFdmDiscntmrkup(String fdmDiscntmrkup) {
        this.fdmDiscntmrkup = fdmDiscntmrkup;
    }

    public String getFdmFbc() {
        return fdmFbc;
    }

    public void setFdmFbc(String fdmFbc) {
        this.fdmFbc = fdmFbc;
    }

    public String getFdmFrmapt() {
        return fdmFrmapt;
    }

    public void setFdmFrmapt(String fdmFrmapt) {
        this.fdmFrmapt = fdmFrmapt;
    }

    public String getFdmOpqdesc() {
        return fdmOpqdesc;
    }

    public void setFdmOpqdesc(String fdmOpqdesc) {
        this.fdmOpqdesc = fdmOpqdesc;
    }

    public String getFdmOpqstat() {
        return fdmOpqstat;
    }

    public void setFdmOpqstat(String fdmOpqstat) {
        this.fdmOpqstat = fdmOpqstat;
    }

    public String getFdmPercentamt() {
        return fdmPercentamt;
    }

    public void setFdmPercentamt(String fdmPercentamt) {
        this.fdmPercentamt = fdmPercentamt;
    }

    public String getFdmRbdcd() {
        return fdmRbdcd;
    }

    public void setFdmRbdcd(String fdmRbdcd) {
        this.fdmRbdcd = fdmRbdcd;
    }

    public String getFdmSelairline() {
        return fdmSelairline;
    }

    public void setFdmSelairline(String fdmSelairline) {
        this.fdmSelairline = fdmSelairline;
    }

    public String getFdmTopapt() {
        return fdmTopapt;
    }

    public void setFdmTopapt(String fdmTopapt) {
        this.fdmTopapt = fdmTopapt;
    }

    public Date getFdmTrvlfrdt() {
        return fdmTrvlfrdt;
    }

    public void setFdmTrvlfrdt(Date fdmTrvlfrdt) {
        this.fdmTrvlfrdt = fdmTrvlfrdt;
    }

    public Date getFdmTrvltodt() {
        return fdmTrvltodt;
    }

    public void setFdmTrvltodt(Date fdmTrvltodt) {
        this.fdmTrvltodt = fdmTrvltodt;
    }


    /**
     * Returns the live list, not a copy, so additions made through it change this object and
     * anyone else holding the same list.
     */
    public ArrayList getAlSeasons() {
        return alSeasons;
    }

    /**
     * Replaces the list reference outright; passing null makes later getAlSeasons calls return
     * null instead of the empty default.
     */
    public void setAlSeasons(ArrayList alSeasons) {
        this.alSeasons = alSeasons;
    }

    public BigDecimal getFdmCustcomm() {
        return fdmCustcomm;
    }

    public void setFdmCustcomm(BigDecimal fdmCustcomm) {
        this.fdmCustcomm = fdmCustcomm;
    }

    public String getFdmCustcommtype() {
        return fdmCustcommtype;
    }

    public void setFdmCustcommtype(String fdmCustcommtype) {
        this.fdmCustcommtype = fdmCustcommtype;
    }

    public String getFdmFltno() {
        return fdmFltno;
    }

    public void setFdmFltno(String fdmFltno) {
        this.fdmFltno = fdmFltno;
    }

    public String getFdmFlttime() {
        return fdmFlttime;
    }

    public void setFdmFlttime(String fdmFlttime) {
        this.fdmFlttime = fdmFlttime;
    }

    public BigDecimal getFdmMarkup() {
        return fdmMarkup;
    }

    public void setFdmMarkup(BigDecimal fdmMarkup) {
        this.fdmMarkup = fdmMarkup;
    }

    public String getFdmMarkuptype() {
        return fdmMarkuptype;
    }

    public void setFdmMarkuptype(String fdmMarkuptype) {
        this.fdmMarkuptype = fdmMarkuptype;
    }

    public BigDecimal getFdmMmtcomm() {
        return fdmMmtcomm;
    }

    public void setFdmMmtcomm(BigDecimal fdmMmtcomm) {
        this.fdmMmtcomm = fdmMmtcomm;
    }

    public String getFdmMmtcommtype() {
        return fdmMmtcommtype;
    }

    public void setFdmMmtcommtype(String fdmMmtcommtype) {
        this.fdmMmtcommtype = fdmMmtcommtype;
    }
}
