/*
 * Maps one row of mmt.pnrdetails onto a JPA entity. The key lives in a separate PnrdetailsId
 * object, and every other column is a plain nullable property. Because @EmbeddedId sits on getId,
 * the provider uses property access: it loads and flushes each column through its getter/setter
 * pair rather than through the fields. Every column type is a reference type (String, Short,
 * Integer, BigDecimal, Date), so a NULL column comes back as null, never as zero. The class
 * computes, checks and defaults nothing, so a row is written back exactly as the setters left it.
 */
package com.valvator.web.pojo;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * One PNR (flight leg group) of a booking, table pnrdetails in catalog mmt. Plain JDBC updates
 * PNR_PNRNO, PNR_PNRNOORIG, PNR_PNRSTAT, PNR_RMK, PNR_SWIFTSTAT, PNR_GDSSOURCE, PNR_MARRIEDSEG,
 * PNR_SUPPLIERID and PNR_AIRLINECD by PNR_BKINGID and PNR_REFID, so these column names are fixed.
 * PNR_RMK holds the request's FlightInfo XML fragment.
 */
@Entity
@Table(name = "pnrdetails", catalog = "mmt")
public class Pnrdetails implements java.io.Serializable {

	/**
	 * Kept fixed so serialized Pnrdetails objects stay readable after fields change; altering it
	 * makes older serialized instances fail with InvalidClassException when deserialized.
	 */
	private static final long serialVersionUID = -2810244934274021437L;
	/**
	 * Holds both key columns. No generated value is declared, so a new row needs setId before
	 * persist, and JPA leaves the result of changing the key of a managed instance undefined.
	 */
	private PnrdetailsId id;
	private String pnrPnrno;
	private String pnrPnrnoOrig;
	private String pnrPnrstat;
	private String pnrRmk;
	private String pnrAirlinecd;
	private String pnrAirlinename;
	private String pnrAirlinestatus;
	private String pnrFltno;
	private String pnrFromcity;
	private String pnrTocity;
	private Date pnrDeptdttime;
	private Date pnrArrdttime;
	private String pnrClass;
	private String pnrRbd;
	private String pnrFbc;
	private String pnrBreakPoint;
	private String pnrFareIndicator;
	private String pnrValidatingCarrier;
	/**
	 * These three are Short wrappers. A NULL column gives null, so unboxing into a short throws
	 * NullPointerException, and values above 32767 cannot be held.
	 */
	private Short pnrNoofadlt;
	private Short pnrNoofchld;
	private Short pnrNoofinfnt;
	/**
	 * Integer rather than Short like the three columns above, so its range reaches 2147483647.
	 */
	private Integer pnrNoofstops;
	/**
	 * No amount column declares precision or scale, so each value keeps the scale the driver
	 * returns. Compare them with compareTo, since new BigDecimal("100.0").equals(new
	 * BigDecimal("100.00")) is false while compareTo returns 0.
	 */
	private BigDecimal pnrAdultfare;
	private BigDecimal pnrChldfare;
	private BigDecimal pnrInfantfare;
	private BigDecimal pnrAdultdisc;
	private BigDecimal pnrChlddisc;
	private BigDecimal pnrInfantdisc;
	private BigDecimal pnrAdultmarkup;
	private BigDecimal pnrChldmarkup;
	private BigDecimal pnrInfantmarkup;
	private BigDecimal pnrTotadlttax;
	private BigDecimal pnrTotchldtax;
	private BigDecimal pnrTotinfnttax;
	private BigDecimal pnrGstax;
	private BigDecimal pnrAirfaretax;
	private BigDecimal pnrMmtsrchg;
	private BigDecimal pnrUrgentTravelCharge;
	private BigDecimal pnrConvenienceFee;
	private BigDecimal pnrYqschrg;
	private BigDecimal pnrPsgsvcfee;
	private BigDecimal pnrCongstnfee;
	private BigDecimal pnrAirdevfee;
	private BigDecimal pnrTotfare;
	private BigDecimal pnrMmtcommi;
	private String pnrPaperoretkt;
	private String pnrRefundable;
	private String pnrYptinfo;
	private String pnrRollstockstat;
	private String pnrSwiftstat;
	private String pnrRetryAttempt;
	private String pnrSupplierid;
	private String pnrGdssource;
	/**
	 * The underscored spelling is also the JPA attribute name, because property access derives it
	 * from getPnr_marriedseg; JPQL must say pnr_marriedseg, not pnrMarriedseg.
	 */
	private String pnr_marriedseg;
	private String pnrCrusrid;
	/**
	 * Neither timestamp has a lifecycle callback in this class, so each is persisted only with
	 * what setPnrCrdt or setPnrLastupddt last received, possibly null.
	 */
	private Date pnrCrdt;
	private Date pnrLastupddt;

	/**
	 * JPA instantiates rows through this no-argument constructor and then fills properties by
	 * setter; every field, the key included, starts null.
	 */
	public Pnrdetails() {
	}

	@EmbeddedId
	public PnrdetailsId getId() {
		return this.id;
	}

	/**
	 * Stores the reference it is given, so later changes made to the passed PnrdetailsId object
	 * are seen through this entity too.
	 */
	public void setId(PnrdetailsId id) {
		this.id = id;
	}

	@Column(name = "PNR_PNRNO")
	public String getPnrPnrno() {
		return this.pnrPnrno;
	}

	public void setPnrPnrno(String pnrPnrno) {
		this.pnrPnrno = pnrPnrno;
	}

	@Column(name = "PNR_PNRNOORIG")
	public String getPnrPnrnoOrig() {
		return this.pnrPnrnoOrig;
	}

	public void setPnrPnrnoOrig(String pnrPnrnoOrig) {
		this.pnrPnrnoOrig = pnrPnrnoOrig;
	}

	/**
	 * Free text in a String column with no enum or check, so callers comparing it must match the
	 * stored spelling and case exactly.
	 */
	@Column(name = "PNR_PNRSTAT")
	public String getPnrPnrstat() {
		return this.pnrPnrstat;
	}

	public void setPnrPnrstat(String pnrPnrstat) {
		this.pnrPnrstat = pnrPnrstat;
	}

	@Lob
	@Column(name = "PNR_RMK")
	public String getPnrRmk() {
		return this.pnrRmk;
	}

	public void setPnrRmk(String pnrRmk) {
		this.pnrRmk = pnrRmk;
	}

	@Column(name = "PNR_AIRLINECD")
	public String getPnrAirlinecd() {
		return this.pnrAirlinecd;
	}

	public void setPnrAirlinecd(String pnrAirlinecd) {
		this.pnrAirlinecd = pnrAirlinecd;
	}

	@Column(name = "PNR_AIRLINENAME")
	public String getPnrAirlinename() {
		return this.pnrAirlinename;
	}

	public void setPnrAirlinename(String pnrAirlinename) {
		this.pnrAirlinename = pnrAirlinename;
	}

	@Column(name = "PNR_AIRLINESTATUS")
	public String getPnrAirlinestatus() {
		return this.pnrAirlinestatus;
	}

	public void setPnrAirlinestatus(String pnrAirlinestatus) {
		this.pnrAirlinestatus = pnrAirlinestatus;
	}

	@Column(name = "PNR_FLTNO")
	public String getPnrFltno() {
		return this.pnrFltno;
	}

	/**
	 * As a String, leading zeros or letters are kept as given; nothing here converts it to a
	 * number.
	 */
	public void setPnrFltno(String pnrFltno) {
		this.pnrFltno = pnrFltno;
	}

	/**
	 * pnrFromcity and pnrTocity are independent Strings, with no check that they differ or match
	 * any list.
	 */
	@Column(name = "PNR_FROMCITY")
	public String getPnrFromcity() {
		return this.pnrFromcity;
	}

	public void setPnrFromcity(String pnrFromcity) {
		this.pnrFromcity = pnrFromcity;
	}

	@Column(name = "PNR_TOCITY")
	public String getPnrTocity() {
		return this.pnrTocity;
	}

	public void setPnrTocity(String pnrTocity) {
		this.pnrTocity = pnrTocity;
	}

	/**
	 * TIMESTAMP keeps date and time of day. pnrDeptdttime and pnrArrdttime are set independently,
	 * and nothing in this class checks that one precedes the other.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "PNR_DEPTDTTIME")
	public Date getPnrDeptdttime() {
		return this.pnrDeptdttime;
	}

	public void setPnrDeptdttime(Date pnrDeptdttime) {
		this.pnrDeptdttime = pnrDeptdttime;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "PNR_ARRDTTIME")
	public Date getPnrArrdttime() {
		return this.pnrArrdttime;
	}

	public void setPnrArrdttime(Date pnrArrdttime) {
		this.pnrArrdttime = pnrArrdttime;
	}

	@Column(name = "PNR_CLASS")
	public String getPnrClass() {
		return this.pnrClass;
	}

	public void setPnrClass(String pnrClass) {
		this.pnrClass = pnrClass;
	}

	@Column(name = "PNR_RBD")
	public String getPnrRbd() {
		return this.pnrRbd;
	}

	public void setPnrRbd(String pnrRbd) {
		this.pnrRbd = pnrRbd;
	}

	@Column(name = "PNR_FBC")
	public String getPnrFbc() {
		return this.pnrFbc;
	}

	public void setPnrFbc(String pnrFbc) {
		this.pnrFbc = pnrFbc;
	}

	@Column(name = "PNR_BREAKPOINT")
	public String getPnrBreakPoint() {
		return this.pnrBreakPoint;
	}

	public void setPnrBreakPoint(String pnrBreakPoint) {
		this.pnrBreakPoint = pnrBreakPoint;
	}

	@Column(name = "PNR_FAREINDICATOR")
	public String getPnrFareIndicator() {
		return this.pnrFareIndicator;
	}

	public void setPnrFareIndicator(String pnrFareIndicator) {
		this.pnrFareIndicator = pnrFareIndicator;
	}

	@Column(name = "PNR_VALIDATINGCARRIER")
	public String getPnrValidatingCarrier() {
		return this.pnrValidatingCarrier;
	}

	public void setPnrValidatingCarrier(String pnrValidatingCarrier) {
		this.pnrValidatingCarrier = pnrValidatingCarrier;
	}

	@Column(name = "PNR_NOOFADLT")
	public Short getPnrNoofadlt() {
		return this.pnrNoofadlt;
	}

	public void setPnrNoofadlt(Short pnrNoofadlt) {
		this.pnrNoofadlt = pnrNoofadlt;
	}

	@Column(name = "PNR_NOOFCHLD")
	public Short getPnrNoofchld() {
		return this.pnrNoofchld;
	}

	public void setPnrNoofchld(Short pnrNoofchld) {
		this.pnrNoofchld = pnrNoofchld;
	}

	@Column(name = "PNR_NOOFINFNT")
	public Short getPnrNoofinfnt() {
		return this.pnrNoofinfnt;
	}

	public void setPnrNoofinfnt(Short pnrNoofinfnt) {
		this.pnrNoofinfnt = pnrNoofinfnt;
	}

	@Column(name = "PNR_NOOFSTOPS")
	public Integer getPnrNoofstops() {
		return this.pnrNoofstops;
	}

	public void setPnrNoofstops(Integer pnrNoofstops) {
		this.pnrNoofstops = pnrNoofstops;
	}

	/**
	 * The fare, discount, markup and tax amounts for each passenger group are independent columns.
	 * This class applies no sign rule and no relation between them, so each value is stored
	 * exactly as its setter received it.
	 */
	@Column(name = "PNR_ADULTFARE")
	public BigDecimal getPnrAdultfare() {
		return this.pnrAdultfare;
	}

	public void setPnrAdultfare(BigDecimal pnrAdultfare) {
		this.pnrAdultfare = pnrAdultfare;
	}

	@Column(name = "PNR_CHLDFARE")
	public BigDecimal getPnrChldfare() {
		return this.pnrChldfare;
	}

	public void setPnrChldfare(BigDecimal pnrChldfare) {
		this.pnrChldfare = pnrChldfare;
	}

	@Column(name = "PNR_INFANTFARE")
	public BigDecimal getPnrInfantfare() {
		return this.pnrInfantfare;
	}

	public void setPnrInfantfare(BigDecimal pnrInfantfare) {
		this.pnrInfantfare = pnrInfantfare;
	}

	@Column(name = "PNR_ADULTDISC")
	public BigDecimal getPnrAdultdisc() {
		return this.pnrAdultdisc;
	}

	public void setPnrAdultdisc(BigDecimal pnrAdultdisc) {
		this.pnrAdultdisc = pnrAdultdisc;
	}

	@Column(name = "PNR_CHLDDISC")
	public BigDecimal getPnrChlddisc() {
		return this.pnrChlddisc;
	}

	public void setPnrChlddisc(BigDecimal pnrChlddisc) {
		this.pnrChlddisc = pnrChlddisc;
	}

	@Column(name = "PNR_INFANTDISC")
	public BigDecimal getPnrInfantdisc() {
		return this.pnrInfantdisc;
	}

	public void setPnrInfantdisc(BigDecimal pnrInfantdisc) {
		this.pnrInfantdisc = pnrInfantdisc;
	}

	@Column(name = "PNR_ADULTMARKUP")
	public BigDecimal getPnrAdultmarkup() {
		return this.pnrAdultmarkup;
	}

	public void setPnrAdultmarkup(BigDecimal pnrAdultmarkup) {
		this.pnrAdultmarkup = pnrAdultmarkup;
	}

	@Column(name = "PNR_CHLDMARKUP")
	public BigDecimal getPnrChldmarkup() {
		return this.pnrChldmarkup;
	}

	public void setPnrChldmarkup(BigDecimal pnrChldmarkup) {
		this.pnrChldmarkup = pnrChldmarkup;
	}

	@Column(name = "PNR_INFANTMARKUP")
	public BigDecimal getPnrInfantmarkup() {
		return this.pnrInfantmarkup;
	}

	public void setPnrInfantmarkup(BigDecimal pnrInfantmarkup) {
		this.pnrInfantmarkup = pnrInfantmarkup;
	}

	@Column(name = "PNR_TOTADLTTAX")
	public BigDecimal getPnrTotadlttax() {
		return this.pnrTotadlttax;
	}

	public void setPnrTotadlttax(BigDecimal pnrTotadlttax) {
		this.pnrTotadlttax = pnrTotadlttax;
	}

	@Column(name = "PNR_TOTCHLDTAX")
	public BigDecimal getPnrTotchldtax() {
		return this.pnrTotchldtax;
	}

	public void setPnrTotchldtax(BigDecimal pnrTotchldtax) {
		this.pnrTotchldtax = pnrTotchldtax;
	}

	@Column(name = "PNR_TOTINFNTTAX")
	public BigDecimal getPnrTotinfnttax() {
		return this.pnrTotinfnttax;
	}

	public void setPnrTotinfnttax(BigDecimal pnrTotinfnttax) {
		this.pnrTotinfnttax = pnrTotinfnttax;
	}

	@Column(name = "PNR_GSTAX")
	public BigDecimal getPnrGstax() {
		return this.pnrGstax;
	}

	public void setPnrGstax(BigDecimal pnrGstax) {
		this.pnrGstax = pnrGstax;
	}

	@Column(name = "PNR_AIRFARETAX")
	public BigDecimal getPnrAirfaretax() {
		return this.pnrAirfaretax;
	}

	public void setPnrAirfaretax(BigDecimal pnrAirfaretax) {
		this.pnrAirfaretax = pnrAirfaretax;
	}

	@Column(name = "PNR_MMTSRCHG")
	public BigDecimal getPnrMmtsrchg() {
		return this.pnrMmtsrchg;
	}

	public void setPnrMmtsrchg(BigDecimal pnrMmtsrchg) {
		this.pnrMmtsrchg = pnrMmtsrchg;
	}

	@Column(name = "PNR_URGENTTRAVELCHARGE")
	public BigDecimal getPnrUrgentTravelCharge() {
		return this.pnrUrgentTravelCharge;
	}

	public void setPnrUrgentTravelCharge(BigDecimal pnrUrgentTravelCharge) {
		this.pnrUrgentTravelCharge = pnrUrgentTravelCharge;
	}

	@Column(name = "PNR_CONVENIENCEFEE")
	public BigDecimal getPnrConvenienceFee() {
		return this.pnrConvenienceFee;
	}

	public void setPnrConvenienceFee(BigDecimal pnrConvenienceFee) {
		this.pnrConvenienceFee = pnrConvenienceFee;
	}

	@Column(name = "PNR_YQSCHRG")
	public BigDecimal getPnrYqschrg() {
		return this.pnrYqschrg;
	}

	public void setPnrYqschrg(BigDecimal pnrYqschrg) {
		this.pnrYqschrg = pnrYqschrg;
	}

	@Column(name = "PNR_PSGSVCFEE")
	public BigDecimal getPnrPsgsvcfee() {
		return this.pnrPsgsvcfee;
	}

	public void setPnrPsgsvcfee(BigDecimal pnrPsgsvcfee) {
		this.pnrPsgsvcfee = pnrPsgsvcfee;
	}

	@Column(name = "PNR_CONGSTNFEE")
	public BigDecimal getPnrCongstnfee() {
		return this.pnrCongstnfee;
	}

	public void setPnrCongstnfee(BigDecimal pnrCongstnfee) {
		this.pnrCongstnfee = pnrCongstnfee;
	}

	@Column(name = "PNR_AIRDEVFEE")
	public BigDecimal getPnrAirdevfee() {
		return this.pnrAirdevfee;
	}

	public void setPnrAirdevfee(BigDecimal pnrAirdevfee) {
		this.pnrAirdevfee = pnrAirdevfee;
	}

	/**
	 * pnrTotfare is not derived from the fare, tax and fee columns here; changing any of them
	 * leaves this value as it was until setPnrTotfare is called.
	 */
	@Column(name = "PNR_TOTFARE")
	public BigDecimal getPnrTotfare() {
		return this.pnrTotfare;
	}

	public void setPnrTotfare(BigDecimal pnrTotfare) {
		this.pnrTotfare = pnrTotfare;
	}

	@Column(name = "PNR_MMTCOMMI")
	public BigDecimal getPnrMmtcommi() {
		return this.pnrMmtcommi;
	}

	public void setPnrMmtcommi(BigDecimal pnrMmtcommi) {
		this.pnrMmtcommi = pnrMmtcommi;
	}

	/**
	 * pnrPaperoretkt and pnrRefundable are kept as String columns; nothing maps them to boolean,
	 * and a NULL column gives null.
	 */
	@Column(name = "PNR_PAPERORETKT")
	public String getPnrPaperoretkt() {
		return this.pnrPaperoretkt;
	}

	public void setPnrPaperoretkt(String pnrPaperoretkt) {
		this.pnrPaperoretkt = pnrPaperoretkt;
	}

	@Column(name = "PNR_REFUNDABLE")
	public String getPnrRefundable() {
		return this.pnrRefundable;
	}

	public void setPnrRefundable(String pnrRefundable) {
		this.pnrRefundable = pnrRefundable;
	}

	/**
	 * length = 1000 only shapes generated DDL. The setter accepts any length, and a longer value
	 * is handled by the database at flush, not checked here.
	 */
	@Column(name = "PNR_YPTINFO", length = 1000)
	public String getPnrYptinfo() {
		return this.pnrYptinfo;
	}

	public void setPnrYptinfo(String pnrYptinfo) {
		this.pnrYptinfo = pnrYptinfo;
	}

	@Column(name = "PNR_ROLLSTOCKSTAT")
	public String getPnrRollstockstat() {
		return this.pnrRollstockstat;
	}

	public void setPnrRollstockstat(String pnrRollstockstat) {
		this.pnrRollstockstat = pnrRollstockstat;
	}

	/**
	 * Because plain JDBC can change this column outside the provider, an already loaded instance
	 * keeps its old value until it is refreshed or reloaded.
	 */
	@Column(name = "PNR_SWIFTSTAT")
	public String getPnrSwiftstat() {
		return this.pnrSwiftstat;
	}

	public void setPnrSwiftstat(String pnrSwiftstat) {
		this.pnrSwiftstat = pnrSwiftstat;
	}

	/**
	 * Stored as String, so Integer.parseInt on it throws NumberFormatException for null, empty or
	 * non-digit text.
	 */
	@Column(name = "PNR_RETRYATTEMPT")
	public String getPnrRetryAttempt() {
		return this.pnrRetryAttempt;
	}

	public void setPnrRetryAttempt(String pnrRetryAttempt) {
		this.pnrRetryAttempt = pnrRetryAttempt;
	}

	@Column(name = "PNR_SUPPLIERID")
	public String getPnrSupplierid() {
		return this.pnrSupplierid;
	}

	public void setPnrSupplierid(String pnrSupplierid) {
		this.pnrSupplierid = pnrSupplierid;
	}

	@Column(name = "PNR_GDSSOURCE")
	public String getPnrGdssource() {
		return this.pnrGdssource;
	}

	public void setPnrGdssource(String pnrGdssource) {
		this.pnrGdssource = pnrGdssource;
	}

	@Column(name = "PNR_MARRIEDSEG")
	public String getPnr_marriedseg() {
		return this.pnr_marriedseg;
	}

	public void setPnr_marriedseg(String pnr_marriedseg) {
		this.pnr_marriedseg = pnr_marriedseg;
	}

	@Column(name = "PNR_CRUSRID")
	public String getPnrCrusrid() {
		return this.pnrCrusrid;
	}

	public void setPnrCrusrid(String pnrCrusrid) {
		this.pnrCrusrid = pnrCrusrid;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "PNR_CRDT")
	public Date getPnrCrdt() {
		return this.pnrCrdt;
	}

	public void setPnrCrdt(Date pnrCrdt) {
		this.pnrCrdt = pnrCrdt;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "PNR_LASTUPDDT")
	public Date getPnrLastupddt() {
		return this.pnrLastupddt;
	}

	public void setPnrLastupddt(Date pnrLastupddt) {
		this.pnrLastupddt = pnrLastupddt;
	}
}
