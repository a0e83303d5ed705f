/*
 * Serializable holder for one airline's settings as Strings, BigDecimal amounts, a Byte and five
 * collections, with one getter and one setter per field and no other logic. The constructor
 * creates the five collections empty, so their getters return non-null values until a setter
 * passes null. Every other field starts null. Getters hand back the live objects and setters store
 * the reference they receive, so a caller's changes through either side show up in this object.
 * Only alFinalByrange has a typed element (FinalBypass); the other collections are raw and accept
 * any element.
 */
package com.valvator.engine.utils.memcache;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Declared final, so no subclass can add fields or override the accessors.
 */
public final class FinalAirline implements Serializable
{

    /**
     * Changing this id makes instances serialized earlier unreadable. If fields are added while
     * the id stays the same, reading older data leaves those new fields null, because
     * deserialization does not run this class's constructor.
     */
    private static final long serialVersionUID = -8168600522508135250L;

    private String alnAirlinecd;

    private String alnAirlinename;

    private String alnAltairlinename;

    private String alnHideairlinename;

    private String alnDom;

    private String alnIntr;

    private String alnLccflag;

    private String alnBiglogopath;

    private String alnSmllogopath;

    private String alnStat;

    private String alnAssociateapt;

    private String alnAddr;

    private String alnPh;

    private String alnEmailid;

    private String alnRule;

    private String alnCnsdrforbuddy;

    private String alnAdulteticket;

    private String alnUrlinfo;

    private String alnInfanteticket;

    /**
     * All BigDecimal fields start null, and calling any method on one before it is set throws
     * NullPointerException.
     */
    private BigDecimal alnTaxvalue;

    private String alnTaxtype;

    private String alnTaxflag;

    private String alnGstflag;
    
    private BigDecimal alnGstpercent;
    
    /**
     * Boxed Byte, so an unset value is null rather than 0.
     */
    private Byte alnMagicno;

    private String alnGsttype;

    private String alnCntpersonname;

    private BigDecimal alnMmtsrchrg;

    private String alnConfigstatus;

    private String alnEtkthrsmon;

    private String alnEtkthrstue;

    private String alnEtkthrswed;

    private String alnEtkthrsthu;

    private String alnEtkthrsfri;

    private String alnEtkthrssat;

    private String alnEtkthrssun;

    private String alnGdsprior1;

    private String alnGdsprior2;

    private String alnGdsprior3;

    private BigDecimal alnFuelsurchrginr;

    private BigDecimal alnSrchrginr;
    
    private BigDecimal alnSrchrgrtinr;

    private String alnAdvbkbypasshr;

    /**
     * The only field without the aln prefix; FinalAirlineDtls declares a String field with the
     * same name.
     */
    private String excFbcs;

    private BigDecimal alnBypassamt;

    private String alnBypassamttype;
    
    private String alnSeatmap;
    
    private String alnIsGstOnBase;
    
    private BigDecimal alnPsgSvcFee;
    
    private BigDecimal alnCongtnFee;

    /**
     * Runs only on normal construction; Java deserialization skips it and restores the collections
     * from the stream.
     */
    public FinalAirline()
    {
        // Raw HashMap, so keys and values are unchecked: readers must cast and get
        // ClassCastException if a writer stored another type.
        hsBypass = new HashMap();
        alFinalCross = new ArrayList();
        // The only element-typed collection, but generics are erased at runtime, so a raw writer
        // could still insert objects that are not FinalBypass.
        alFinalByrange = new ArrayList<FinalBypass>();
        alFinalMct = new ArrayList();
        alFinalDisc = new ArrayList();
    }

    public String getAlnAddr()
    {
        return alnAddr;
    }

    public void setAlnAddr(String alnAddr)
    {
        this.alnAddr = alnAddr;
    }

    public String getAlnAdulteticket()
    {
        return alnAdulteticket;
    }

    public void setAlnAdulteticket(String alnAdulteticket)
    {
        this.alnAdulteticket = alnAdulteticket;
    }

    public String getAlnAirlinecd()
    {
        return alnAirlinecd;
    }

    /**
     * Stored exactly as given, with no trimming, case change or null check, as in every setter
     * here.
     */
    public void setAlnAirlinecd(String alnAirlinecd)
    {
        this.alnAirlinecd = alnAirlinecd;
    }

    public String getAlnAirlinename()
    {
        return alnAirlinename;
    }

    public void setAlnAirlinename(String alnAirlinename)
    {
        this.alnAirlinename = alnAirlinename;
    }

    public String getAlnAltairlinename()
    {
        return alnAltairlinename;
    }

    public void setAlnAltairlinename(String alnAltairlinename)
    {
        this.alnAltairlinename = alnAltairlinename;
    }

    public String getAlnAssociateapt()
    {
        return alnAssociateapt;
    }

    public void setAlnAssociateapt(String alnAssociateapt)
    {
        this.alnAssociateapt = alnAssociateapt;
    }

    public String getAlnBiglogopath()
    {
        return alnBiglogopath;
    }

    public void setAlnBiglogopath(String alnBiglogopath)
    {
        this.alnBiglogopath = alnBiglogopath;
    }

    public String getAlnCnsdrforbuddy()
    {
        return alnCnsdrforbuddy;
    }

    public void setAlnCnsdrforbuddy(String alnCnsdrforbuddy)
    {
        this.alnCnsdrforbuddy = alnCnsdrforbuddy;
    }

    public String getAlnCntpersonname()
    {
        return alnCntpersonname;
    }

    public void setAlnCntpersonname(String alnCntpersonname)
    {
        this.alnCntpersonname = alnCntpersonname;
    }

    public String getAlnConfigstatus()
    {
        return alnConfigstatus;
    }

    public void setAlnConfigstatus(String alnConfigstatus)
    {
        this.alnConfigstatus = alnConfigstatus;
    }

    public String getAlnDom()
    {
        return alnDom;
    }

    public void setAlnDom(String alnDom)
    {
        this.alnDom = alnDom;
    }

    public String getAlnEmailid()
    {
        return alnEmailid;
    }

    public void setAlnEmailid(String alnEmailid)
    {
        this.alnEmailid = alnEmailid;
    }

    /**
     * One of seven parallel String fields suffixed mon through sun; each is set and read on its
     * own, with no cross-check.
     */
    public String getAlnEtkthrsfri()
    {
        return alnEtkthrsfri;
    }

    public void setAlnEtkthrsfri(String alnEtkthrsfri)
    {
        this.alnEtkthrsfri = alnEtkthrsfri;
    }

    public String getAlnEtkthrsmon()
    {
        return alnEtkthrsmon;
    }

    public void setAlnEtkthrsmon(String alnEtkthrsmon)
    {
        this.alnEtkthrsmon = alnEtkthrsmon;
    }

    public String getAlnEtkthrssat()
    {
        return alnEtkthrssat;
    }

    public void setAlnEtkthrssat(String alnEtkthrssat)
    {
        this.alnEtkthrssat = alnEtkthrssat;
    }

    public String getAlnEtkthrssun()
    {
        return alnEtkthrssun;
    }

    public void setAlnEtkthrssun(String alnEtkthrssun)
    {
        this.alnEtkthrssun = alnEtkthrssun;
    }

    public String getAlnEtkthrsthu()
    {
        return alnEtkthrsthu;
    }

    public void setAlnEtkthrsthu(String alnEtkthrsthu)
    {
        this.alnEtkthrsthu = alnEtkthrsthu;
    }

    public String getAlnEtkthrstue()
    {
        return alnEtkthrstue;
    }

    public void setAlnEtkthrstue(String alnEtkthrstue)
    {
        this.alnEtkthrstue = alnEtkthrstue;
    }

    public String getAlnEtkthrswed()
    {
        return alnEtkthrswed;
    }

    public void setAlnEtkthrswed(String alnEtkthrswed)
    {
        this.alnEtkthrswed = alnEtkthrswed;
    }

    /**
     * First of three parallel fields numbered 1 to 3; nothing here enforces an order or distinct
     * values among them.
     */
    public String getAlnGdsprior1()
    {
        return alnGdsprior1;
    }

    public void setAlnGdsprior1(String alnGdsprior1)
    {
        this.alnGdsprior1 = alnGdsprior1;
    }

    public String getAlnGdsprior2()
    {
        return alnGdsprior2;
    }

    public void setAlnGdsprior2(String alnGdsprior2)
    {
        this.alnGdsprior2 = alnGdsprior2;
    }

    public String getAlnGdsprior3()
    {
        return alnGdsprior3;
    }

    public void setAlnGdsprior3(String alnGdsprior3)
    {
        this.alnGdsprior3 = alnGdsprior3;
    }

    public String getAlnGstflag()
    {
        return alnGstflag;
    }

    public void setAlnGstflag(String alnGstflag)
    {
        this.alnGstflag = alnGstflag;
    }

    public String getAlnGsttype()
    {
        return alnGsttype;
    }

    public void setAlnGsttype(String alnGsttype)
    {
        this.alnGsttype = alnGsttype;
    }

    public String getAlnHideairlinename()
    {
        return alnHideairlinename;
    }

    public void setAlnHideairlinename(String alnHideairlinename)
    {
        this.alnHideairlinename = alnHideairlinename;
    }

    public String getAlnInfanteticket()
    {
        return alnInfanteticket;
    }

    public void setAlnInfanteticket(String alnInfanteticket)
    {
        this.alnInfanteticket = alnInfanteticket;
    }

    public String getAlnIntr()
    {
        return alnIntr;
    }

    public void setAlnIntr(String alnIntr)
    {
        this.alnIntr = alnIntr;
    }

    public String getAlnLccflag()
    {
        return alnLccflag;
    }

    public void setAlnLccflag(String alnLccflag)
    {
        this.alnLccflag = alnLccflag;
    }

    /**
     * Unboxing the result into a primitive byte throws NullPointerException while the field is
     * unset.
     */
    public Byte getAlnMagicno()
    {
        return alnMagicno;
    }

    public void setAlnMagicno(Byte alnMagicno)
    {
        this.alnMagicno = alnMagicno;
    }

    /**
     * BigDecimal is immutable, so returning the stored reference cannot let a caller change this
     * field's value.
     */
    public BigDecimal getAlnMmtsrchrg()
    {
        return alnMmtsrchrg;
    }

    public void setAlnMmtsrchrg(BigDecimal alnMmtsrchrg)
    {
        this.alnMmtsrchrg = alnMmtsrchrg;
    }

    public String getAlnPh()
    {
        return alnPh;
    }

    public void setAlnPh(String alnPh)
    {
        this.alnPh = alnPh;
    }

    public String getAlnRule()
    {
        return alnRule;
    }

    public void setAlnRule(String alnRule)
    {
        this.alnRule = alnRule;
    }

    public String getAlnSmllogopath()
    {
        return alnSmllogopath;
    }

    public void setAlnSmllogopath(String alnSmllogopath)
    {
        this.alnSmllogopath = alnSmllogopath;
    }

    public String getAlnStat()
    {
        return alnStat;
    }

    public void setAlnStat(String alnStat)
    {
        this.alnStat = alnStat;
    }

    public String getAlnTaxflag()
    {
        return alnTaxflag;
    }

    public void setAlnTaxflag(String alnTaxflag)
    {
        this.alnTaxflag = alnTaxflag;
    }

    public String getAlnTaxtype()
    {
        return alnTaxtype;
    }

    public void setAlnTaxtype(String alnTaxtype)
    {
        this.alnTaxtype = alnTaxtype;
    }

    /**
     * BigDecimal.equals also compares scale, so 1.0 and 1.00 are unequal; compare amounts with
     * compareTo, which gives 0 for that pair.
     */
    public BigDecimal getAlnTaxvalue()
    {
        return alnTaxvalue;
    }

    public void setAlnTaxvalue(BigDecimal alnTaxvalue)
    {
        this.alnTaxvalue = alnTaxvalue;
    }

    public String getAlnUrlinfo()
    {
        return alnUrlinfo;
    }

    public void setAlnUrlinfo(String alnUrlinfo)
    {
        this.alnUrlinfo = alnUrlinfo;
    }

    /**
     * Returns the live list with no copy, so adding or removing elements through it changes this
     * object.
     */
    public ArrayList getAlFinalDisc()
    {
        return alFinalDisc;
    }

    /**
     * Replaces the list reference; passing null makes later getters return null instead of the
     * constructor's empty list.
     */
    public void setAlFinalDisc(ArrayList alFinalDisc)
    {
        this.alFinalDisc = alFinalDisc;
    }

    public ArrayList getAlFinalMct()
    {
        return alFinalMct;
    }

    public void setAlFinalMct(ArrayList alFinalMct)
    {
        this.alFinalMct = alFinalMct;
    }

    /**
     * The collection fields sit below their accessors, which Java permits; they get their starting
     * values from the constructor.
     */
    private HashMap hsBypass;

    private ArrayList alFinalCross;

    private ArrayList<FinalBypass> alFinalByrange;

    private ArrayList alFinalMct;

    private ArrayList alFinalDisc;

    public String getAlnAdvbkbypasshr()
    {
        return alnAdvbkbypasshr;
    }

    public void setAlnAdvbkbypasshr(String alnAdvbkbypasshr)
    {
        this.alnAdvbkbypasshr = alnAdvbkbypasshr;
    }

    public BigDecimal getAlnFuelsurchrginr()
    {
        return alnFuelsurchrginr;
    }

    public void setAlnFuelsurchrginr(BigDecimal alnFuelsurchrginr)
    {
        this.alnFuelsurchrginr = alnFuelsurchrginr;
    }

    /**
     * No rounding or range limit is applied to the value stored.
     */
    public BigDecimal getAlnGstpercent()
    {
        return alnGstpercent;
    }

    public void setAlnGstpercent(BigDecimal alnGstpercent)
    {
        this.alnGstpercent = alnGstpercent;
    }

    public BigDecimal getAlnSrchrginr()
    {
        return alnSrchrginr;
    }

    public void setAlnSrchrginr(BigDecimal alnSrchrginr)
    {
        this.alnSrchrginr = alnSrchrginr;
    }

    public String getExcFbcs()
    {
        return excFbcs;
    }

    public void setExcFbcs(String excFbcs)
    {
        this.excFbcs = excFbcs;
    }

    /**
     * ArrayList is unsynchronized and its iterator is fail-fast, so callers sharing this list
     * across threads must coordinate reads and writes themselves.
     */
    public ArrayList getAlFinalCross()
    {
        return alFinalCross;
    }

    public void setAlFinalCross(ArrayList alFinalCross)
    {
        this.alFinalCross = alFinalCross;
    }

    /**
     * Set independently of alnBypassamttype, and nothing in this class keeps the two consistent.
     */
    public BigDecimal getAlnBypassamt()
    {
        return alnBypassamt;
    }

    public void setAlnBypassamt(BigDecimal alnBypassamt)
    {
        this.alnBypassamt = alnBypassamt;
    }

    public String getAlnBypassamttype()
    {
        return alnBypassamttype;
    }

    public void setAlnBypassamttype(String alnBypassamttype)
    {
        this.alnBypassamttype = alnBypassamttype;
    }

    /**
     * Returns the live map. HashMap permits a null key and null values, and get on a missing key
     * returns null, the same as for a stored null.
     */
    public HashMap getHsBypass()
    {
        return hsBypass;
    }

    /**
     * Code that fetched the previous map keeps reading that map after this replaces the reference.
     */
    public void setHsBypass(HashMap hsBypass)
    {
        this.hsBypass = hsBypass;
    }

    public ArrayList<FinalBypass> getAlFinalByrange()
    {
        return alFinalByrange;
    }

    /**
     * Stores the caller's list itself, so the caller and this object share any later changes.
     */
    public void setAlFinalByrange(ArrayList<FinalBypass> alFinalByrange)
    {
        this.alFinalByrange = alFinalByrange;
    }

    public String getAlnSeatmap()
    {
        return alnSeatmap;
    }

    public void setAlnSeatmap(String alnSeatmap)
    {
        this.alnSeatmap = alnSeatmap;
    }

    /**
     * Separate from alnSrchrginr; the two are read and written independently.
     */
    public BigDecimal getAlnSrchrgrtinr()
    {
        return alnSrchrgrtinr;
    }

    public void setAlnSrchrgrtinr(BigDecimal alnSrchrgrtinr)
    {
        this.alnSrchrgrtinr = alnSrchrgrtinr;
    }

	/**
	 * Kept as a String rather than a boolean, so readers compare text and must allow for null.
	 */
	public String getAlnIsGstOnBase() {
		return alnIsGstOnBase;
	}

	public void setAlnIsGstOnBase(String alnIsGstOnBase) {
		this.alnIsGstOnBase = alnIsGstOnBase;
	}

    public BigDecimal getAlnPsgSvcFee()
    {
        return alnPsgSvcFee;
    }

    /**
     * The parameter has a different name, but the value lands in alnPsgSvcFee.
     */
    public void setAlnPsgSvcFee(BigDecimal psgSvcFee)
    {
        this.alnPsgSvcFee = psgSvcFee;
    }

    public BigDecimal getAlnCongtnFee()
    {
        return alnCongtnFee;
    }

    /**
     * Despite the cngstFee parameter name, the value is stored in alnCongtnFee.
     */
    public void setAlnCongtnFee(BigDecimal cngstFee)
    {
        this.alnCongtnFee = cngstFee;
    }
    
 
}
