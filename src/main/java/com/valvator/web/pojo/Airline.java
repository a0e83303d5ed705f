/*
 * Maps one row of mmt.airline with JPA property access, since @Id sits on a getter: the provider
 * fills and reads each column through its getter/setter pair, and a getter with no @Column would
 * map to a column named after the property. Every scalar column except the key is optional; most
 * settings are raw strings, money-like values are BigDecimal, and the related
 * minimum-connecting-time rows hang off a lazily loaded set.
 */
package com.valvator.web.pojo;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Airline master record (table mmt.airline), one row per airline code, with its display,
 * e-ticket, GDS priority, surcharge and tax settings and its minimum connecting times.
 */
@Entity
@Table(name = "airline", catalog = "mmt")
public class Airline implements java.io.Serializable {

	/**
	 * Fixed so that serialized Airline objects stay readable across compatible changes to the
	 * class.
	 */
	private static final long serialVersionUID = 5320591027532148101L;
	/**
	 * The key is assigned, not generated, so the caller must set the airline code before
	 * persisting; length = 3 limits it to three characters wherever the schema is generated from
	 * these mappings.
	 */
	private String alnAirlinecd;
	private String alnAirlinename;
	private String alnAltairlinename;
	private String alnHideairlinename;
	private String alnDom;
	private String alnIntr;
	private String alnLccflag;
	private String alnBiglogopath;
	private String alnSmllogopath;
	private String alnRule;
	private String alnCnsdrforbuddy;
	private String alnAdulteticket;
	private String alnUrlinfo;
	private String alnInfanteticket;
	/**
	 * BigDecimal keeps the stored decimal exactly; a null means the column is empty, so callers
	 * must check for it before doing arithmetic.
	 */
	private BigDecimal alnTaxvalue;
	private String alnTaxflag;
	private String alnGstflag;
	private BigDecimal alnGstpercent;
	private Byte alnMagicno;
	private BigDecimal alnSrchrginr;
	private BigDecimal alnSrchrgrtinr;
	/**
	 * Kept as a string even though it sits among numeric settings; nothing in this class parses or
	 * checks it.
	 */
	private String alnAdvbkbypasshr;
	private BigDecimal alnFuelsurchrginr;
	private String alnConfigstatus;
	/**
	 * The seven columns ending in mon, tue, wed, thu, fri, sat and sun are independent strings;
	 * nothing here ties them together or checks their format.
	 */
	private String alnEtkthrsmon;
	private String alnEtkthrstue;
	private String alnEtkthrswed;
	private String alnEtkthrsthu;
	private String alnEtkthrsfri;
	private String alnEtkthrssat;
	private String alnEtkthrssun;
	/**
	 * The three priority columns are separate strings; any order among them is applied by the code
	 * that reads them, not enforced here.
	 */
	private String alnGdsprior1;
	private String alnGdsprior2;
	private String alnGdsprior3;
	/**
	 * alnBypassamttype and alnBypassamt are separate columns, and this class never checks one
	 * against the other.
	 */
	private String alnBypassamttype;
	private BigDecimal alnBypassamt;
	private String alnStat;
	private String alnAssociateapt;
	private String alnAddr;
	private String alnPh;
	private String alnEmailid;
	private String alnSeatmap;
	private String alnIsGstOnBase;
	private BigDecimal alnPsgsvcfee;
	private BigDecimal alnCongestionfee;
	/**
	 * Starts as an empty set rather than null, so an Airline made with new can be iterated before
	 * any rows are attached; capacity 0 only delays allocation.
	 */
	private Set<AirlineMct> airlineMcts = new HashSet<AirlineMct>(0);

	/**
	 * JPA needs this no-argument constructor, because the provider creates the instance before it
	 * calls the setters.
	 */
	public Airline() {
	}

	@Id
	@Column(name = "ALN_AIRLINECD", nullable = false, length = 3)
	public String getAlnAirlinecd() {
		return this.alnAirlinecd;
	}

	public void setAlnAirlinecd(String alnAirlinecd) {
		this.alnAirlinecd = alnAirlinecd;
	}

	/**
	 * No length is given, so schema generation would use the JPA default of 255 characters for
	 * this string column and the others like it.
	 */
	@Column(name = "ALN_AIRLINENAME")
	public String getAlnAirlinename() {
		return this.alnAirlinename;
	}

	public void setAlnAirlinename(String alnAirlinename) {
		this.alnAirlinename = alnAirlinename;
	}

	@Column(name = "ALN_ALTAIRLINENAME")
	public String getAlnAltairlinename() {
		return this.alnAltairlinename;
	}

	public void setAlnAltairlinename(String alnAltairlinename) {
		this.alnAltairlinename = alnAltairlinename;
	}

	@Column(name = "ALN_HIDEAIRLINENAME")
	public String getAlnHideairlinename() {
		return this.alnHideairlinename;
	}

	public void setAlnHideairlinename(String alnHideairlinename) {
		this.alnHideairlinename = alnHideairlinename;
	}

	@Column(name = "ALN_DOM")
	public String getAlnDom() {
		return this.alnDom;
	}

	public void setAlnDom(String alnDom) {
		this.alnDom = alnDom;
	}

	@Column(name = "ALN_INTR")
	public String getAlnIntr() {
		return this.alnIntr;
	}

	public void setAlnIntr(String alnIntr) {
		this.alnIntr = alnIntr;
	}

	@Column(name = "ALN_LCCFLAG")
	public String getAlnLccflag() {
		return this.alnLccflag;
	}

	public void setAlnLccflag(String alnLccflag) {
		this.alnLccflag = alnLccflag;
	}

	@Column(name = "ALN_BIGLOGOPATH")
	public String getAlnBiglogopath() {
		return this.alnBiglogopath;
	}

	public void setAlnBiglogopath(String alnBiglogopath) {
		this.alnBiglogopath = alnBiglogopath;
	}

	@Column(name = "ALN_SMLLOGOPATH")
	public String getAlnSmllogopath() {
		return this.alnSmllogopath;
	}

	public void setAlnSmllogopath(String alnSmllogopath) {
		this.alnSmllogopath = alnSmllogopath;
	}

	@Column(name = "ALN_RULE")
	public String getAlnRule() {
		return this.alnRule;
	}

	public void setAlnRule(String alnRule) {
		this.alnRule = alnRule;
	}

	@Column(name = "ALN_CNSDRFORBUDDY")
	public String getAlnCnsdrforbuddy() {
		return this.alnCnsdrforbuddy;
	}

	public void setAlnCnsdrforbuddy(String alnCnsdrforbuddy) {
		this.alnCnsdrforbuddy = alnCnsdrforbuddy;
	}

	@Column(name = "ALN_ADULTETICKET")
	public String getAlnAdulteticket() {
		return this.alnAdulteticket;
	}

	public void setAlnAdulteticket(String alnAdulteticket) {
		this.alnAdulteticket = alnAdulteticket;
	}

	@Column(name = "ALN_URLINFO")
	public String getAlnUrlinfo() {
		return this.alnUrlinfo;
	}

	public void setAlnUrlinfo(String alnUrlinfo) {
		this.alnUrlinfo = alnUrlinfo;
	}

	@Column(name = "ALN_INFANTETICKET")
	public String getAlnInfanteticket() {
		return this.alnInfanteticket;
	}

	public void setAlnInfanteticket(String alnInfanteticket) {
		this.alnInfanteticket = alnInfanteticket;
	}

	/**
	 * alnTaxvalue and alnTaxflag are separate columns; nothing here derives one from the other.
	 */
	@Column(name = "ALN_TAXVALUE")
	public BigDecimal getAlnTaxvalue() {
		return this.alnTaxvalue;
	}

	public void setAlnTaxvalue(BigDecimal alnTaxvalue) {
		this.alnTaxvalue = alnTaxvalue;
	}

	@Column(name = "ALN_TAXFLAG")
	public String getAlnTaxflag() {
		return this.alnTaxflag;
	}

	public void setAlnTaxflag(String alnTaxflag) {
		this.alnTaxflag = alnTaxflag;
	}

	@Column(name = "ALN_GSTFLAG")
	public String getAlnGstflag() {
		return this.alnGstflag;
	}

	public void setAlnGstflag(String alnGstflag) {
		this.alnGstflag = alnGstflag;
	}

	/**
	 * Precision 10 with scale 4 allows six digits before the point and four after, so the largest
	 * value is 999999.9999, and 18 is stored as 18.0000.
	 */
	@Column(name = "ALN_GSTPERCENT", precision = 10, scale = 4)
	public BigDecimal getAlnGstpercent() {
		return this.alnGstpercent;
	}

	public void setAlnGstpercent(BigDecimal alnGstpercent) {
		this.alnGstpercent = alnGstpercent;
	}

	/**
	 * A Byte holds only -128 to 127, so column values outside that range do not fit this field.
	 */
	@Column(name = "ALN_MAGICNO")
	public Byte getAlnMagicno() {
		return this.alnMagicno;
	}

	public void setAlnMagicno(Byte alnMagicno) {
		this.alnMagicno = alnMagicno;
	}

	@Column(name = "ALN_SRCHRGINR")
	public BigDecimal getAlnSrchrginr() {
		return this.alnSrchrginr;
	}

	public void setAlnSrchrginr(BigDecimal alnSrchrginr) {
		this.alnSrchrginr = alnSrchrginr;
	}

	@Column(name = "ALN_SRCHRGRTINR")
	public BigDecimal getAlnSrchrgrtinr() {
		return this.alnSrchrgrtinr;
	}

	public void setAlnSrchrgrtinr(BigDecimal alnSrchrgrtinr) {
		this.alnSrchrgrtinr = alnSrchrgrtinr;
	}

	@Column(name = "ALN_ADVBKBYPASSHR")
	public String getAlnAdvbkbypasshr() {
		return this.alnAdvbkbypasshr;
	}

	public void setAlnAdvbkbypasshr(String alnAdvbkbypasshr) {
		this.alnAdvbkbypasshr = alnAdvbkbypasshr;
	}

	@Column(name = "ALN_FUELSURCHRGINR")
	public BigDecimal getAlnFuelsurchrginr() {
		return this.alnFuelsurchrginr;
	}

	public void setAlnFuelsurchrginr(BigDecimal alnFuelsurchrginr) {
		this.alnFuelsurchrginr = alnFuelsurchrginr;
	}

	@Column(name = "ALN_CONFIGSTATUS")
	public String getAlnConfigstatus() {
		return this.alnConfigstatus;
	}

	public void setAlnConfigstatus(String alnConfigstatus) {
		this.alnConfigstatus = alnConfigstatus;
	}

	@Column(name = "ALN_ETKTHRSMON")
	public String getAlnEtkthrsmon() {
		return this.alnEtkthrsmon;
	}

	public void setAlnEtkthrsmon(String alnEtkthrsmon) {
		this.alnEtkthrsmon = alnEtkthrsmon;
	}

	@Column(name = "ALN_ETKTHRSTUE")
	public String getAlnEtkthrstue() {
		return this.alnEtkthrstue;
	}

	public void setAlnEtkthrstue(String alnEtkthrstue) {
		this.alnEtkthrstue = alnEtkthrstue;
	}

	@Column(name = "ALN_ETKTHRSWED")
	public String getAlnEtkthrswed() {
		return this.alnEtkthrswed;
	}

	public void setAlnEtkthrswed(String alnEtkthrswed) {
		this.alnEtkthrswed = alnEtkthrswed;
	}

	@Column(name = "ALN_ETKTHRSTHU")
	public String getAlnEtkthrsthu() {
		return this.alnEtkthrsthu;
	}

	public void setAlnEtkthrsthu(String alnEtkthrsthu) {
		this.alnEtkthrsthu = alnEtkthrsthu;
	}

	@Column(name = "ALN_ETKTHRSFRI")
	public String getAlnEtkthrsfri() {
		return this.alnEtkthrsfri;
	}

	public void setAlnEtkthrsfri(String alnEtkthrsfri) {
		this.alnEtkthrsfri = alnEtkthrsfri;
	}

	@Column(name = "ALN_ETKTHRSSAT")
	public String getAlnEtkthrssat() {
		return this.alnEtkthrssat;
	}

	public void setAlnEtkthrssat(String alnEtkthrssat) {
		this.alnEtkthrssat = alnEtkthrssat;
	}

	@Column(name = "ALN_ETKTHRSSUN")
	public String getAlnEtkthrssun() {
		return this.alnEtkthrssun;
	}

	public void setAlnEtkthrssun(String alnEtkthrssun) {
		this.alnEtkthrssun = alnEtkthrssun;
	}

	@Column(name = "ALN_GDSPRIOR1")
	public String getAlnGdsprior1() {
		return this.alnGdsprior1;
	}

	public void setAlnGdsprior1(String alnGdsprior1) {
		this.alnGdsprior1 = alnGdsprior1;
	}

	@Column(name = "ALN_GDSPRIOR2")
	public String getAlnGdsprior2() {
		return this.alnGdsprior2;
	}

	public void setAlnGdsprior2(String alnGdsprior2) {
		this.alnGdsprior2 = alnGdsprior2;
	}

	@Column(name = "ALN_GDSPRIOR3")
	public String getAlnGdsprior3() {
		return this.alnGdsprior3;
	}

	public void setAlnGdsprior3(String alnGdsprior3) {
		this.alnGdsprior3 = alnGdsprior3;
	}

	@Column(name = "ALN_BYPASSAMTTYPE")
	public String getAlnBypassamttype() {
		return this.alnBypassamttype;
	}

	public void setAlnBypassamttype(String alnBypassamttype) {
		this.alnBypassamttype = alnBypassamttype;
	}

	@Column(name = "ALN_BYPASSAMT")
	public BigDecimal getAlnBypassamt() {
		return this.alnBypassamt;
	}

	public void setAlnBypassamt(BigDecimal alnBypassamt) {
		this.alnBypassamt = alnBypassamt;
	}

	@Column(name = "ALN_STAT")
	public String getAlnStat() {
		return this.alnStat;
	}

	public void setAlnStat(String alnStat) {
		this.alnStat = alnStat;
	}

	@Column(name = "ALN_ASSOCIATEAPT")
	public String getAlnAssociateapt() {
		return this.alnAssociateapt;
	}

	public void setAlnAssociateapt(String alnAssociateapt) {
		this.alnAssociateapt = alnAssociateapt;
	}

	@Column(name = "ALN_ADDR")
	public String getAlnAddr() {
		return this.alnAddr;
	}

	public void setAlnAddr(String alnAddr) {
		this.alnAddr = alnAddr;
	}

	@Column(name = "ALN_PH")
	public String getAlnPh() {
		return this.alnPh;
	}

	public void setAlnPh(String alnPh) {
		this.alnPh = alnPh;
	}

	@Column(name = "ALN_EMAILID")
	public String getAlnEmailid() {
		return this.alnEmailid;
	}

	public void setAlnEmailid(String alnEmailid) {
		this.alnEmailid = alnEmailid;
	}

	@Column(name = "ALN_SEATMAP")
	public String getAlnSeatmap() {
		return this.alnSeatmap;
	}

	public void setAlnSeatmap(String alnSeatmap) {
		this.alnSeatmap = alnSeatmap;
	}

	@Column(name = "ALN_ISGSTONBASE")
	public String getAlnIsGstOnBase() {
		return this.alnIsGstOnBase;
	}

	public void setAlnIsGstOnBase(String alnIsGstOnBase) {
		this.alnIsGstOnBase = alnIsGstOnBase;
	}

	/**
	 * Nullable like every non-key column, so an unset fee comes back as null rather than zero.
	 */
	@Column(name = "ALN_PSGSVCFEE")
	public BigDecimal getAlnPsgsvcfee() {
		return this.alnPsgsvcfee;
	}

	public void setAlnPsgsvcfee(BigDecimal alnPsgsvcfee) {
		this.alnPsgsvcfee = alnPsgsvcfee;
	}

	@Column(name = "ALN_CONGESTIONFEE")
	public BigDecimal getAlnCongestionfee() {
		return this.alnCongestionfee;
	}

	public void setAlnCongestionfee(BigDecimal alnCongestionfee) {
		this.alnCongestionfee = alnCongestionfee;
	}

	/**
	 * Minimum connecting times whose first airline is this one (AirlineMct rows keyed by
	 * ALM_AIRLINECD1); read only, the MCT rows are maintained on their own.
	 */
	@OneToMany(fetch = FetchType.LAZY)
	@JoinColumn(name = "ALM_AIRLINECD1", insertable = false, updatable = false)
	public Set<AirlineMct> getAirlineMcts() {
		// Returns the live set; with lazy fetch its rows are loaded from AirlineMct on first
		// access, and that load needs the persistence context to still be open.
		return this.airlineMcts;
	}

	/**
	 * Stores the reference as given, so later changes the caller makes to that set show through
	 * the getter, and passing null makes getAirlineMcts return null.
	 */
	public void setAirlineMcts(Set<AirlineMct> airlineMcts) {
		this.airlineMcts = airlineMcts;
	}

}
