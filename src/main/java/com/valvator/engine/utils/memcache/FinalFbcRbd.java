package com.valvator.engine.utils.memcache;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

/**
 * Plain serializable data holder. No setter validates, converts or copies its argument, and
 * nothing keeps related fields consistent with each other, so the callers that fill an instance
 * own those rules. The class is final, so it cannot be subclassed to add behaviour.
 */
public final class FinalFbcRbd implements Serializable {
    
    /**
     * Java serialization checks this value when reading a stored instance. Changing it makes every
     * previously serialized copy fail with InvalidClassException. If fields are added or removed
     * while this value stays the same, old copies still read: new fields come back as null, 0 or
     * false, and dropped fields are ignored.
     */
    private static final long serialVersionUID = -7145455832967908774L;
	/**
	 * This is a primitive int, so an unset record reads as 0 and cannot be told apart from an
	 * explicit id of 0.
	 */
	private int fbcFbcdtlsid;
    private String fbcAirlinecd;
    private String	fbcFraptid;
    private String	fbcToaptid;
    /**
     * fbcFbcd and fbcAirlinecd are the only fields toString prints, so changing either one changes
     * the printed key.
     */
    private String	fbcFbcd;			       
    private String	fbcRbd;				     
    private String	fbcMmtfbcflag;	
    private String	fbcDesc;
    private String	fbcRuleno;			     
    private String	fbcFaretype;			   
    private String	fbcYptflag;			  
    /**
     * Date is mutable and the getters return the stored instance, so changing a returned Date
     * changes this record too. Pass a new Date to the setter instead.
     */
    private Date fbcEffdt;
    private Date fbcDiscdt;
    private String   fbcCabintype;
    private String   fbcPtc;
    /**
     * These fields are public, unlike most fields here, so any code can assign them without going
     * through the setter. Compare BigDecimal values with compareTo, because equals also compares
     * scale: 100.0 and 100.00 are not equal.
     */
    public BigDecimal fbcMmtcostprice;
    public BigDecimal fbcMmtsellprice;
    private String   fbcFbcrbdstat;
    private String   fbcVldwkday;
    private BigDecimal fbcObwkendschrg;
    private BigDecimal fbcIbwkendschrg;
    /**
     * This is held as a String while fbcMaxstayday is an Integer, so the two cannot be compared
     * without parsing this one first.
     */
    private String   fbcMinstayday;
    /**
     * This is an Integer, not an int, so it may be null, and unboxing a null value into an int
     * throws NullPointerException. The same applies to fbcAdvprchday.
     */
    private Integer   fbcMaxstayday;
    /**
     * This field is distinct from fbcViapoint below, and setting one leaves the other unchanged.
     */
    private String   fbcViapoints;
    private Integer   fbcAdvprchday;
    private Date     fbcTicketfr;
    private Date     fbcTickettill;
    private String   fbcChngbfrdepart;
    private Date     fbcTrvlcompldt;
    /**
     * The amount fields and their matching type fields, such as fbcChngbfrdptamttype, are linked
     * only by name. Nothing here sets or clears them together.
     */
    private BigDecimal fbcChngbfrdptamtinr;
    private String   fbcTicketnote;
    private String   fbcChngaftdepart;
    private String   fbcCombothfares;
    private BigDecimal fbcChngaftdptamtinr;
    private String   fbcGrpreqr;
    private String   fbcCancelbfrdepart;
    private String   fbcDlvrofticket;
    private BigDecimal fbcBfrdptcnclamtinr;
    private BigDecimal fbcAdtbaggalwkg;
    private String   fbcCancelaftdepart;
    private BigDecimal fbcChdbaggalwkg;
    private BigDecimal fbcYq;
    private BigDecimal fbcAftdptcnclamtinr;
    private BigDecimal fbcPnltmrkupinr;
    private BigDecimal fbcInfbaggalwkg;
    private String   fbcPnltnote;
    private String   fbcViapoint;
    private String   fbcAssociatefbc;
    private String   fbcPnltmrkup;
    private String   fbcChngbfrdptamttype;
    private String   fbcChngaftdptamttype;
    private String   fbcCancelbfrdpttype;
    private String   fbcCancelaftdpttype;
    private String   fbcPnltmrkuptype;
    private String   fbcAdultbaggflag;
    private String   fbcChildbaggflag;
    private String   fbcInfantbaggflag;
    private String   fbcPrmtfltno;
    private String   fbcNotprmtfltno;
    /**
     * Hours and minutes are kept as separate Strings with no range or format check. Compared as
     * text, "9" sorts after "10" ("9".compareTo("10") > 0), so parse them or keep a fixed
     * two-digit form before ordering times.
     */
    private String   fbcFltstarttimehr;
    private String   fbcFltstarttimemin;
    private String   fbcFltstoptimehr;
    private String   fbcFltstoptimemin;
    private String   albFromcity;
    private String   albTocity;
    private Date     albFromdt;
    private Date     albTodt;
    
    /**
     * These fields are public like fbcMmtcostprice, so direct assignment bypasses the setters.
     */
    public BigDecimal fbcMiles;
    public String fbcMilestype;
    public String fbcMirror;
    
    /**
     * These are raw lists, created empty so that a fresh instance never returns null from their
     * getters. That lasts only until a setter is passed null. Every element must itself be
     * Serializable, or serializing this record throws NotSerializableException.
     */
    private ArrayList alFinalPromo = new ArrayList();
    private ArrayList alFinalCross = new ArrayList();
    
    private ArrayList objFinalDisc = new ArrayList();
    private ArrayList objFinalFbcDiscType = new ArrayList();
    private ArrayList objFinalIOBound = new ArrayList();
    
    /**
     * This defaults to false. Because the getter is isBundledFBC and the setter is setBundledFBC,
     * the JavaBeans property name is "bundledFBC", not "isBundledFBC".
     */
    private boolean isBundledFBC = false;
    

    /**
     * @return Returns the fbcAdtbaggalwkg.
     */
    public BigDecimal getFbcAdtbaggalwkg() {
        return fbcAdtbaggalwkg;
    }

    /**
     * @param fbcAdtbaggalwkg The fbcAdtbaggalwkg to set.
     */
    public void setFbcAdtbaggalwkg(BigDecimal fbcAdtbaggalwkg) {
        this.fbcAdtbaggalwkg = fbcAdtbaggalwkg;
    }

    /**
     * @return Returns the fbcAdultbaggflag.
     */
    public String getFbcAdultbaggflag() {
        return fbcAdultbaggflag;
    }

    /**
     * @param fbcAdultbaggflag The fbcAdultbaggflag to set.
     */
    public void setFbcAdultbaggflag(String fbcAdultbaggflag) {
        this.fbcAdultbaggflag = fbcAdultbaggflag;
    }

    /**
     * @return Returns the fbcAdvprchday.
     */
    public Integer getFbcAdvprchday() {
        return fbcAdvprchday;
    }

    /**
     * @param fbcAdvprchday The fbcAdvprchday to set.
     */
    public void setFbcAdvprchday(Integer fbcAdvprchday) {
        this.fbcAdvprchday = fbcAdvprchday;
    }

    /**
     * @return Returns the fbcAftdptcnclamtinr.
     */
    public BigDecimal getFbcAftdptcnclamtinr() {
        return fbcAftdptcnclamtinr;
    }

    /**
     * @param fbcAftdptcnclamtinr The fbcAftdptcnclamtinr to set.
     */
    public void setFbcAftdptcnclamtinr(BigDecimal fbcAftdptcnclamtinr) {
        this.fbcAftdptcnclamtinr = fbcAftdptcnclamtinr;
    }

    /**
     * @return Returns the fbcAirlinecd.
     */
    public String getFbcAirlinecd() {
        return fbcAirlinecd;
    }

    /**
     * @param fbcAirlinecd The fbcAirlinecd to set.
     */
    public void setFbcAirlinecd(String fbcAirlinecd) {
        this.fbcAirlinecd = fbcAirlinecd;
    }

    /**
     * @return Returns the fbcAssociatefbc.
     */
    public String getFbcAssociatefbc() {
        return fbcAssociatefbc;
    }

    /**
     * @param fbcAssociatefbc The fbcAssociatefbc to set.
     */
    public void setFbcAssociatefbc(String fbcAssociatefbc) {
        this.fbcAssociatefbc = fbcAssociatefbc;
    }

    /**
     * @return Returns the fbcBfrdptcnclamtinr.
     */
    public BigDecimal getFbcBfrdptcnclamtinr() {
        return fbcBfrdptcnclamtinr;
    }

    /**
     * @param fbcBfrdptcnclamtinr The fbcBfrdptcnclamtinr to set.
     */
    public void setFbcBfrdptcnclamtinr(BigDecimal fbcBfrdptcnclamtinr) {
        this.fbcBfrdptcnclamtinr = fbcBfrdptcnclamtinr;
    }

    /**
     * @return Returns the fbcCabintype.
     */
    public String getFbcCabintype() {
        return fbcCabintype;
    }

    /**
     * @param fbcCabintype The fbcCabintype to set.
     */
    public void setFbcCabintype(String fbcCabintype) {
        this.fbcCabintype = fbcCabintype;
    }

    /**
     * @return Returns the fbcCancelaftdepart.
     */
    public String getFbcCancelaftdepart() {
        return fbcCancelaftdepart;
    }

    /**
     * @param fbcCancelaftdepart The fbcCancelaftdepart to set.
     */
    public void setFbcCancelaftdepart(String fbcCancelaftdepart) {
        this.fbcCancelaftdepart = fbcCancelaftdepart;
    }

    /**
     * @return Returns the fbcCancelaftdpttype.
     */
    public String getFbcCancelaftdpttype() {
        return fbcCancelaftdpttype;
    }

    /**
     * @param fbcCancelaftdpttype The fbcCancelaftdpttype to set.
     */
    public void setFbcCancelaftdpttype(String fbcCancelaftdpttype) {
        this.fbcCancelaftdpttype = fbcCancelaftdpttype;
    }

    /**
     * @return Returns the fbcCancelbfrdepart.
     */
    public String getFbcCancelbfrdepart() {
        return fbcCancelbfrdepart;
    }

    /**
     * @param fbcCancelbfrdepart The fbcCancelbfrdepart to set.
     */
    public void setFbcCancelbfrdepart(String fbcCancelbfrdepart) {
        this.fbcCancelbfrdepart = fbcCancelbfrdepart;
    }

    /**
     * @return Returns the fbcCancelbfrdpttype.
     */
    public String getFbcCancelbfrdpttype() {
        return fbcCancelbfrdpttype;
    }

    /**
     * @param fbcCancelbfrdpttype The fbcCancelbfrdpttype to set.
     */
    public void setFbcCancelbfrdpttype(String fbcCancelbfrdpttype) {
        this.fbcCancelbfrdpttype = fbcCancelbfrdpttype;
    }

    /**
     * @return Returns the fbcChdbaggalwkg.
     */
    public BigDecimal getFbcChdbaggalwkg() {
        return fbcChdbaggalwkg;
    }

    /**
     * @param fbcChdbaggalwkg The fbcChdbaggalwkg to set.
     */
    public void setFbcChdbaggalwkg(BigDecimal fbcChdbaggalwkg) {
        this.fbcChdbaggalwkg = fbcChdbaggalwkg;
    }

    /**
     * @return Returns the fbcChildbaggflag.
     */
    public String getFbcChildbaggflag() {
        return fbcChildbaggflag;
    }

    /**
     * @param fbcChildbaggflag The fbcChildbaggflag to set.
     */
    public void setFbcChildbaggflag(String fbcChildbaggflag) {
        this.fbcChildbaggflag = fbcChildbaggflag;
    }

    /**
     * @return Returns the fbcChngaftdepart.
     */
    public String getFbcChngaftdepart() {
        return fbcChngaftdepart;
    }

    /**
     * @param fbcChngaftdepart The fbcChngaftdepart to set.
     */
    public void setFbcChngaftdepart(String fbcChngaftdepart) {
        this.fbcChngaftdepart = fbcChngaftdepart;
    }

    /**
     * @return Returns the fbcChngaftdptamtinr.
     */
    public BigDecimal getFbcChngaftdptamtinr() {
        return fbcChngaftdptamtinr;
    }

    /**
     * @param fbcChngaftdptamtinr The fbcChngaftdptamtinr to set.
     */
    public void setFbcChngaftdptamtinr(BigDecimal fbcChngaftdptamtinr) {
        this.fbcChngaftdptamtinr = fbcChngaftdptamtinr;
    }

    /**
     * @return Returns the fbcChngaftdptamttype.
     */
    public String getFbcChngaftdptamttype() {
        return fbcChngaftdptamttype;
    }

    /**
     * @param fbcChngaftdptamttype The fbcChngaftdptamttype to set.
     */
    public void setFbcChngaftdptamttype(String fbcChngaftdptamttype) {
        this.fbcChngaftdptamttype = fbcChngaftdptamttype;
    }

    /**
     * @return Returns the fbcChngbfrdepart.
     */
    public String getFbcChngbfrdepart() {
        return fbcChngbfrdepart;
    }

    /**
     * @param fbcChngbfrdepart The fbcChngbfrdepart to set.
     */
    public void setFbcChngbfrdepart(String fbcChngbfrdepart) {
        this.fbcChngbfrdepart = fbcChngbfrdepart;
    }

    /**
     * @return Returns the fbcChngbfrdptamtinr.
     */
    public BigDecimal getFbcChngbfrdptamtinr() {
        return fbcChngbfrdptamtinr;
    }

    /**
     * @param fbcChngbfrdptamtinr The fbcChngbfrdptamtinr to set.
     */
    public void setFbcChngbfrdptamtinr(BigDecimal fbcChngbfrdptamtinr) {
        this.fbcChngbfrdptamtinr = fbcChngbfrdptamtinr;
    }

    /**
     * @return Returns the fbcChngbfrdptamttype.
     */
    public String getFbcChngbfrdptamttype() {
        return fbcChngbfrdptamttype;
    }

    /**
     * @param fbcChngbfrdptamttype The fbcChngbfrdptamttype to set.
     */
    public void setFbcChngbfrdptamttype(String fbcChngbfrdptamttype) {
        this.fbcChngbfrdptamttype = fbcChngbfrdptamttype;
    }

    /**
     * @return Returns the fbcCombothfares.
     */
    public String getFbcCombothfares() {
        return fbcCombothfares;
    }

    /**
     * @param fbcCombothfares The fbcCombothfares to set.
     */
    public void setFbcCombothfares(String fbcCombothfares) {
        this.fbcCombothfares = fbcCombothfares;
    }

    /**
     * @return Returns the fbcDesc.
     */
    public String getFbcDesc() {
        return fbcDesc;
    }

    /**
     * @param fbcDesc The fbcDesc to set.
     */
    public void setFbcDesc(String fbcDesc) {
        this.fbcDesc = fbcDesc;
    }

    /**
     * @return Returns the fbcDiscdt.
     */
    public Date getFbcDiscdt() {
        return fbcDiscdt;
    }

    /**
     * @param fbcDiscdt The fbcDiscdt to set.
     */
    public void setFbcDiscdt(Date fbcDiscdt) {
        this.fbcDiscdt = fbcDiscdt;
    }

    /**
     * @return Returns the fbcDlvrofticket.
     */
    public String getFbcDlvrofticket() {
        return fbcDlvrofticket;
    }

    /**
     * @param fbcDlvrofticket The fbcDlvrofticket to set.
     */
    public void setFbcDlvrofticket(String fbcDlvrofticket) {
        this.fbcDlvrofticket = fbcDlvrofticket;
    }

    /**
     * @return Returns the fbcEffdt.
     */
    public Date getFbcEffdt() {
        return fbcEffdt;
    }

    /**
     * @param fbcEffdt The fbcEffdt to set.
     */
    public void setFbcEffdt(Date fbcEffdt) {
        // The value is stored as given. There is no check that fbcEffdt falls before fbcDiscdt,
        // and either may be null.
        this.fbcEffdt = fbcEffdt;
    }

    /**
     * @return Returns the fbcFaretype.
     */
    public String getFbcFaretype() {
        return fbcFaretype;
    }

    /**
     * @param fbcFaretype The fbcFaretype to set.
     */
    public void setFbcFaretype(String fbcFaretype) {
        this.fbcFaretype = fbcFaretype;
    }

    /**
     * @return Returns the fbcFbcd.
     */
    public String getFbcFbcd() {
        return fbcFbcd;
    }

    /**
     * @param fbcFbcd The fbcFbcd to set.
     */
    public void setFbcFbcd(String fbcFbcd) {
        this.fbcFbcd = fbcFbcd;
    }

    /**
     * @return Returns the fbcFbcdtlsid.
     */
    public int getFbcFbcdtlsid() {
        return fbcFbcdtlsid;
    }

    /**
     * @param fbcFbcdtlsid The fbcFbcdtlsid to set.
     */
    public void setFbcFbcdtlsid(int fbcFbcdtlsid) {
        this.fbcFbcdtlsid = fbcFbcdtlsid;
    }

    /**
     * @return Returns the fbcFbcrbdstat.
     */
    public String getFbcFbcrbdstat() {
        return fbcFbcrbdstat;
    }

    /**
     * @param fbcFbcrbdstat The fbcFbcrbdstat to set.
     */
    public void setFbcFbcrbdstat(String fbcFbcrbdstat) {
        this.fbcFbcrbdstat = fbcFbcrbdstat;
    }

    /**
     * @return Returns the fbcFltstarttimehr.
     */
    public String getFbcFltstarttimehr() {
        return fbcFltstarttimehr;
    }

    /**
     * @param fbcFltstarttimehr The fbcFltstarttimehr to set.
     */
    public void setFbcFltstarttimehr(String fbcFltstarttimehr) {
        this.fbcFltstarttimehr = fbcFltstarttimehr;
    }

    /**
     * @return Returns the fbcFltstarttimemin.
     */
    public String getFbcFltstarttimemin() {
        return fbcFltstarttimemin;
    }

    /**
     * @param fbcFltstarttimemin The fbcFltstarttimemin to set.
     */
    public void setFbcFltstarttimemin(String fbcFltstarttimemin) {
        this.fbcFltstarttimemin = fbcFltstarttimemin;
    }

    /**
     * @return Returns the fbcFltstoptimehr.
     */
    public String getFbcFltstoptimehr() {
        return fbcFltstoptimehr;
    }

    /**
     * @param fbcFltstoptimehr The fbcFltstoptimehr to set.
     */
    public void setFbcFltstoptimehr(String fbcFltstoptimehr) {
        this.fbcFltstoptimehr = fbcFltstoptimehr;
    }

    /**
     * @return Returns the fbcFltstoptimemin.
     */
    public String getFbcFltstoptimemin() {
        return fbcFltstoptimemin;
    }

    /**
     * @param fbcFltstoptimemin The fbcFltstoptimemin to set.
     */
    public void setFbcFltstoptimemin(String fbcFltstoptimemin) {
        this.fbcFltstoptimemin = fbcFltstoptimemin;
    }

    /**
     * @return Returns the fbcFraptid.
     */
    public String getFbcFraptid() {
        return fbcFraptid;
    }

    /**
     * @param fbcFraptid The fbcFraptid to set.
     */
    public void setFbcFraptid(String fbcFraptid) {
        this.fbcFraptid = fbcFraptid;
    }

    /**
     * @return Returns the fbcGrpreqr.
     */
    public String getFbcGrpreqr() {
        return fbcGrpreqr;
    }

    /**
     * @param fbcGrpreqr The fbcGrpreqr to set.
     */
    public void setFbcGrpreqr(String fbcGrpreqr) {
        this.fbcGrpreqr = fbcGrpreqr;
    }

    /**
     * @return Returns the fbcIbwkendschrg.
     */
    public BigDecimal getFbcIbwkendschrg() {
        return fbcIbwkendschrg;
    }

    /**
     * @param fbcIbwkendschrg The fbcIbwkendschrg to set.
     */
    public void setFbcIbwkendschrg(BigDecimal fbcIbwkendschrg) {
        this.fbcIbwkendschrg = fbcIbwkendschrg;
    }

    /**
     * @return Returns the fbcInfantbaggflag.
     */
    public String getFbcInfantbaggflag() {
        return fbcInfantbaggflag;
    }

    /**
     * @param fbcInfantbaggflag The fbcInfantbaggflag to set.
     */
    public void setFbcInfantbaggflag(String fbcInfantbaggflag) {
        this.fbcInfantbaggflag = fbcInfantbaggflag;
    }

    /**
     * @return Returns the fbcInfbaggalwkg.
     */
    public BigDecimal getFbcInfbaggalwkg() {
        return fbcInfbaggalwkg;
    }

    /**
     * @param fbcInfbaggalwkg The fbcInfbaggalwkg to set.
     */
    public void setFbcInfbaggalwkg(BigDecimal fbcInfbaggalwkg) {
        this.fbcInfbaggalwkg = fbcInfbaggalwkg;
    }

    /**
     * @return Returns the fbcMaxstayday.
     */
    public Integer getFbcMaxstayday() {
        return fbcMaxstayday;
    }

    /**
     * @param fbcMaxstayday The fbcMaxstayday to set.
     */
    public void setFbcMaxstayday(Integer fbcMaxstayday) {
        this.fbcMaxstayday = fbcMaxstayday;
    }

    /**
     * @return Returns the fbcMinstayday.
     */
    public String getFbcMinstayday() {
        return fbcMinstayday;
    }

    /**
     * @param fbcMinstayday The fbcMinstayday to set.
     */
    public void setFbcMinstayday(String fbcMinstayday) {
        this.fbcMinstayday = fbcMinstayday;
    }

    /**
     * @return Returns the fbcMmtcostprice.
     */
    public BigDecimal getFbcMmtcostprice() {
        return fbcMmtcostprice;
    }

    /**
     * @param fbcMmtcostprice The fbcMmtcostprice to set.
     */
    public void setFbcMmtcostprice(BigDecimal fbcMmtcostprice) {
        // Any value is accepted, including null or a negative amount, and no relation to
        // fbcMmtsellprice is enforced.
        this.fbcMmtcostprice = fbcMmtcostprice;
    }

    /**
     * @return Returns the fbcMmtsellprice.
     */
    public BigDecimal getFbcMmtsellprice() {
        return fbcMmtsellprice;
    }

    /**
     * @param fbcMmtsellprice The fbcMmtsellprice to set.
     */
    public void setFbcMmtsellprice(BigDecimal fbcMmtsellprice) {
        this.fbcMmtsellprice = fbcMmtsellprice;
    }

    /**
     * @return Returns the fbcMmtfbcflag.
     */
    public String getFbcMmtfbcflag() {
        return fbcMmtfbcflag;
    }

    /**
     * @param fbcMmtfbcflag The fbcMmtfbcflag to set.
     */
    public void setFbcMmtfbcflag(String fbcMmtfbcflag) {
        this.fbcMmtfbcflag = fbcMmtfbcflag;
    }

    /**
     * @return Returns the fbcNotprmtfltno.
     */
    public String getFbcNotprmtfltno() {
        return fbcNotprmtfltno;
    }

    /**
     * @param fbcNotprmtfltno The fbcNotprmtfltno to set.
     */
    public void setFbcNotprmtfltno(String fbcNotprmtfltno) {
        this.fbcNotprmtfltno = fbcNotprmtfltno;
    }

    /**
     * @return Returns the fbcObwkendschrg.
     */
    public BigDecimal getFbcObwkendschrg() {
        return fbcObwkendschrg;
    }

    /**
     * @param fbcObwkendschrg The fbcObwkendschrg to set.
     */
    public void setFbcObwkendschrg(BigDecimal fbcObwkendschrg) {
        this.fbcObwkendschrg = fbcObwkendschrg;
    }

    /**
     * @return Returns the fbcPnltmrkup.
     */
    public String getFbcPnltmrkup() {
        return fbcPnltmrkup;
    }

    /**
     * @param fbcPnltmrkup The fbcPnltmrkup to set.
     */
    public void setFbcPnltmrkup(String fbcPnltmrkup) {
        this.fbcPnltmrkup = fbcPnltmrkup;
    }

    /**
     * @return Returns the fbcPnltmrkupinr.
     */
    public BigDecimal getFbcPnltmrkupinr() {
        return fbcPnltmrkupinr;
    }

    /**
     * @param fbcPnltmrkupinr The fbcPnltmrkupinr to set.
     */
    public void setFbcPnltmrkupinr(BigDecimal fbcPnltmrkupinr) {
        this.fbcPnltmrkupinr = fbcPnltmrkupinr;
    }

    /**
     * @return Returns the fbcPnltmrkuptype.
     */
    public String getFbcPnltmrkuptype() {
        return fbcPnltmrkuptype;
    }

    /**
     * @param fbcPnltmrkuptype The fbcPnltmrkuptype to set.
     */
    public void setFbcPnltmrkuptype(String fbcPnltmrkuptype) {
        this.fbcPnltmrkuptype = fbcPnltmrkuptype;
    }

    /**
     * @return Returns the fbcPnltnote.
     */
    public String getFbcPnltnote() {
        return fbcPnltnote;
    }

    /**
     * @param fbcPnltnote The fbcPnltnote to set.
     */
    public void setFbcPnltnote(String fbcPnltnote) {
        this.fbcPnltnote = fbcPnltnote;
    }

    /**
     * @return Returns the fbcPrmtfltno.
     */
    public String getFbcPrmtfltno() {
        return fbcPrmtfltno;
    }

    /**
     * @param fbcPrmtfltno The fbcPrmtfltno to set.
     */
    public void setFbcPrmtfltno(String fbcPrmtfltno) {
        this.fbcPrmtfltno = fbcPrmtfltno;
    }

    /**
     * @return Returns the fbcPtc.
     */
    public String getFbcPtc() {
        return fbcPtc;
    }

    /**
     * @param fbcPtc The fbcPtc to set.
     */
    public void setFbcPtc(String fbcPtc) {
        this.fbcPtc = fbcPtc;
    }

    /**
     * @return Returns the fbcRbd.
     */
    public String getFbcRbd() {
        return fbcRbd;
    }

    /**
     * @param fbcRbd The fbcRbd to set.
     */
    public void setFbcRbd(String fbcRbd) {
        this.fbcRbd = fbcRbd;
    }

    /**
     * @return Returns the fbcRuleno.
     */
    public String getFbcRuleno() {
        return fbcRuleno;
    }

    /**
     * @param fbcRuleno The fbcRuleno to set.
     */
    public void setFbcRuleno(String fbcRuleno) {
        this.fbcRuleno = fbcRuleno;
    }

    /**
     * @return Returns the fbcTicketfr.
     */
    public Date getFbcTicketfr() {
        return fbcTicketfr;
    }

    /**
     * @param fbcTicketfr The fbcTicketfr to set.
     */
    public void setFbcTicketfr(Date fbcTicketfr) {
        this.fbcTicketfr = fbcTicketfr;
    }

    /**
     * @return Returns the fbcTicketnote.
     */
    public String getFbcTicketnote() {
        return fbcTicketnote;
    }

    /**
     * @param fbcTicketnote The fbcTicketnote to set.
     */
    public void setFbcTicketnote(String fbcTicketnote) {
        this.fbcTicketnote = fbcTicketnote;
    }

    /**
     * @return Returns the fbcTickettill.
     */
    public Date getFbcTickettill() {
        return fbcTickettill;
    }

    /**
     * @param fbcTickettill The fbcTickettill to set.
     */
    public void setFbcTickettill(Date fbcTickettill) {
        // No ordering between fbcTicketfr and this date is checked.
        this.fbcTickettill = fbcTickettill;
    }

    /**
     * @return Returns the fbcToaptid.
     */
    public String getFbcToaptid() {
        return fbcToaptid;
    }

    /**
     * @param fbcToaptid The fbcToaptid to set.
     */
    public void setFbcToaptid(String fbcToaptid) {
        this.fbcToaptid = fbcToaptid;
    }

    /**
     * @return Returns the fbcTrvlcompldt.
     */
    public Date getFbcTrvlcompldt() {
        return fbcTrvlcompldt;
    }

    /**
     * @param fbcTrvlcompldt The fbcTrvlcompldt to set.
     */
    public void setFbcTrvlcompldt(Date fbcTrvlcompldt) {
        this.fbcTrvlcompldt = fbcTrvlcompldt;
    }

    /**
     * @return Returns the fbcViapoint.
     */
    public String getFbcViapoint() {
        return fbcViapoint;
    }

    /**
     * @param fbcViapoint The fbcViapoint to set.
     */
    public void setFbcViapoint(String fbcViapoint) {
        this.fbcViapoint = fbcViapoint;
    }

    /**
     * @return Returns the fbcViapoints.
     */
    public String getFbcViapoints() {
        return fbcViapoints;
    }

    /**
     * @param fbcViapoints The fbcViapoints to set.
     */
    public void setFbcViapoints(String fbcViapoints) {
        this.fbcViapoints = fbcViapoints;
    }

    /**
     * @return Returns the fbcVldwkday.
     */
    public String getFbcVldwkday() {
        return fbcVldwkday;
    }

    /**
     * @param fbcVldwkday The fbcVldwkday to set.
     */
    public void setFbcVldwkday(String fbcVldwkday) {
        this.fbcVldwkday = fbcVldwkday;
    }

    /**
     * @return Returns the fbcYptflag.
     */
    public String getFbcYptflag() {
        return fbcYptflag;
    }

    /**
     * @param fbcYptflag The fbcYptflag to set.
     */
    public void setFbcYptflag(String fbcYptflag) {
        this.fbcYptflag = fbcYptflag;
    }

    /**
     * @return Returns the fbcYq.
     */
    public BigDecimal getFbcYq() {
        return fbcYq;
    }

    /**
     * @param fbcYq The fbcYq to set.
     */
    public void setFbcYq(BigDecimal fbcYq) {
        this.fbcYq = fbcYq;
    }

    /**
     * @return Returns the albFromcity.
     */
    public String getAlbFromcity() {
        return albFromcity;
    }

    /**
     * @param albFromcity The albFromcity to set.
     */
    public void setAlbFromcity(String albFromcity) {
        this.albFromcity = albFromcity;
    }

    /**
     * @return Returns the albFromdt.
     */
    public Date getAlbFromdt() {
        return albFromdt;
    }

    /**
     * @param albFromdt The albFromdt to set.
     */
    public void setAlbFromdt(Date albFromdt) {
        // albFromdt and albTodt are likewise stored without any ordering check.
        this.albFromdt = albFromdt;
    }

    /**
     * @return Returns the albTocity.
     */
    public String getAlbTocity() {
        return albTocity;
    }

    /**
     * @param albTocity The albTocity to set.
     */
    public void setAlbTocity(String albTocity) {
        this.albTocity = albTocity;
	}

	/**
	 * @return Returns the albTodt.
	 */
	public Date getAlbTodt() {
    	return albTodt;
	}

	/**
	 * @param albTodt The albTodt to set.
	 */
	public void setAlbTodt(Date albTodt) {
    	this.albTodt = albTodt;
	}

    
    
    /**
     * This returns the live list, not a copy, so adding to or clearing the result changes this
     * record.
     */
    public ArrayList getObjFinalDisc() {
        return objFinalDisc;
    }
    /**
     * The setter keeps the passed list itself, so later changes made by the caller show up here,
     * and passing null makes the getter return null. The same holds for the other list setters.
     */
    public void setObjFinalDisc(ArrayList objFinalDisc) {
        this.objFinalDisc = objFinalDisc;
    }
    public ArrayList getObjFinalFbcDiscType() {
        return objFinalFbcDiscType;
    }
    public void setObjFinalFbcDiscType(ArrayList objFinalFbcDiscType) {
        this.objFinalFbcDiscType = objFinalFbcDiscType;
    }
    public ArrayList getObjFinalIOBound() {
        return objFinalIOBound;
    }
    public void setObjFinalIOBound(ArrayList objFinalIOBound) {
        this.objFinalIOBound = objFinalIOBound;
    }
    /**
     * @return the alFinalCross
     */
    public ArrayList getAlFinalCross() {
        return alFinalCross;
    }
    /**
     * @param alFinalCross the alFinalCross to set
     */
    public void setAlFinalCross(ArrayList alFinalCross) {
        this.alFinalCross = alFinalCross;
    }
    /**
     * @return the alFinalPromo
     */
    public ArrayList getAlFinalPromo() {
        return alFinalPromo;
    }
    /**
     * @param alFinalPromo the alFinalPromo to set
     */
    public void setAlFinalPromo(ArrayList alFinalPromo) {
        this.alFinalPromo = alFinalPromo;
    }
    /**
     * @return the fbcMiles
     */
    public BigDecimal getFbcMiles() {
        return fbcMiles;
    }
    /**
     * @param fbcMiles the fbcMiles to set
     */
    public void setFbcMiles(BigDecimal fbcMiles) {
        this.fbcMiles = fbcMiles;
    }
    /**
     * @return the fbcMilestype
     */
    public String getFbcMilestype() {
        return fbcMilestype;
    }
    /**
     * @param fbcMilestype the fbcMilestype to set
     */
    public void setFbcMilestype(String fbcMilestype) {
        this.fbcMilestype = fbcMilestype;
    }
    
    /**
     * @return the fbcMirror
     */
    public String getFbcMirror() {
        return fbcMirror;
    }
    /**
     * @param fbcMirror the fbcMirror to set
     */
    public void setFbcMirror(String fbcMirror) {
        this.fbcMirror = fbcMirror;
    }
    
    /**
     * @return the isBundledFBC
     */
    public boolean isBundledFBC() {
        return isBundledFBC;
    }
    /**
     * @param isBundledFBC the isBundledFBC to set
     */
    public void setBundledFBC(boolean isBundledFBC) {
        this.isBundledFBC = isBundledFBC;
}
    
    /**
     * Only fbcFbcd and fbcAirlinecd are used, so records that differ in any other field print the
     * same. For example, fbcFbcd "ABC" and fbcAirlinecd "XY" give "Key name: fbc_ABC_XY". A null
     * field prints as "null", as in "Key name: fbc_null_XY".
     */
    public String toString() {
        return new StringBuilder("Key name: ").append("fbc").append("_").append(this.fbcFbcd).append("_").append(this.fbcAirlinecd).toString();
    }
}
