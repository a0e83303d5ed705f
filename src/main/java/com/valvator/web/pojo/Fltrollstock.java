/*
 * JPA entity describing one rolling-stock entry in table fltrollstock of catalog mmt, keyed by a
 * caller-assigned String id. It holds the route, airline and flight number, and fare attributes:
 * fare basis, booking class, class, fare type, currency, bundle rate, tax, and child and infant
 * discounts. It also holds two date ranges, departure and arrival details, and creation and update
 * audit fields. No JPA relationship is declared, so any other table that refers to this id, such
 * as the per-day key in FltrollstockmgmtId, is matched by value in queries. Getter annotations
 * give property access.
 */
package com.valvator.web.pojo;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Rolling-stock (blocked inventory) flight of table mmt.fltrollstock, keyed by its rolling-stock id. The
 * per-day seat counts live in Fltrollstockmgmt.
 */
@Entity
@Table(name = "fltrollstock", catalog = "mmt")
public class Fltrollstock implements java.io.Serializable {

	private static final long serialVersionUID = 258092847045414605L;
	/**
	 * String primary key with no generator; it must be set before persist.
	 */
	private String frsRollstockid;
	private String frsFrapt;
	private String frsToapt;
	private String frsAirlinecd;
	private String frsFltno;
	private String frsFbc;
	private String frsStatus;
	private String frsEquiptype;
	/**
	 * Integer wrapper: a null column reads as null, and unboxing it to int for arithmetic throws
	 * NullPointerException.
	 */
	private Integer frsAdvprchday;
	private String frsArrivaltnal;
	/**
	 * Arrival and departure instants are Dates mapped as TIMESTAMP. The departure is also kept as
	 * text in frsFltdepttime, and the two are mapped separately with nothing here tying them
	 * together.
	 */
	private Date frsArrvtime;
	private String frsBndl;
	private String frsBundledesc;
	private BigDecimal frsBundlerate;
	private String frsCls;
	/**
	 * Creation and last-update audit values are plain columns that the entity never fills, so the
	 * writing code must set both the dates and the user ids.
	 */
	private Date frsCrdt;
	private String frsCrusrid;
	private String frsCurr;
	private Date frsDepttime;
	private String frsDepttnal;
	private String frsFaretype;
	private String frsFltdepttime;
	private Date frsLastupddt;
	private String frsLastupdusrid;
	private String frsModifyflag;
	private String frsOpq;
	private String frsOpqdesc;
	private String frsRbd;
	/**
	 * Both the rolling-stock range and the validity range are mapped as DATE. Their bounds carry
	 * no time of day, so an end bound stands for a whole calendar day.
	 */
	private Date frsRollstockfrdt;
	private Date frsRollstocktodt;
	private Date frsVldfrdt;
	private Date frsVldtilldt;
	private String frsWkendday;
	/**
	 * Child and infant discounts and tax are BigDecimal and are stored as given. How they apply to
	 * a fare is decided outside this class.
	 */
	private BigDecimal frsChilddiscount;
	private BigDecimal frsInfantdiscount;
	private BigDecimal frsTax;

	/**
	 * No-argument constructor required by JPA to instantiate rows on load.
	 */
	public Fltrollstock() {
	}

	@Id
	@Column(name = "FRS_ROLLSTOCKID", unique = true, nullable = false)
	public String getFrsRollstockid() {
		return this.frsRollstockid;
	}

	public void setFrsRollstockid(String frsRollstockid) {
		this.frsRollstockid = frsRollstockid;
	}

	@Column(name = "FRS_FRAPT")
	public String getFrsFrapt() {
		return this.frsFrapt;
	}

	public void setFrsFrapt(String frsFrapt) {
		this.frsFrapt = frsFrapt;
	}

	@Column(name = "FRS_TOAPT")
	public String getFrsToapt() {
		return this.frsToapt;
	}

	public void setFrsToapt(String frsToapt) {
		this.frsToapt = frsToapt;
	}

	@Column(name = "FRS_AIRLINECD")
	public String getFrsAirlinecd() {
		return this.frsAirlinecd;
	}

	public void setFrsAirlinecd(String frsAirlinecd) {
		this.frsAirlinecd = frsAirlinecd;
	}

	@Column(name = "FRS_FLTNO")
	public String getFrsFltno() {
		return this.frsFltno;
	}

	public void setFrsFltno(String frsFltno) {
		this.frsFltno = frsFltno;
	}

	@Column(name = "FRS_FBC")
	public String getFrsFbc() {
		return this.frsFbc;
	}

	public void setFrsFbc(String frsFbc) {
		this.frsFbc = frsFbc;
	}

	/**
	 * 'D' marks deleted stock, which the fare search skips.
	 */
	@Column(name = "FRS_STATUS")
	public String getFrsStatus() {
		return this.frsStatus;
	}

	public void setFrsStatus(String frsStatus) {
		this.frsStatus = frsStatus;
	}

	@Column(name = "FRS_EQUIPTYPE")
	public String getFrsEquiptype() {
		return this.frsEquiptype;
	}

	public void setFrsEquiptype(String frsEquiptype) {
		this.frsEquiptype = frsEquiptype;
	}

	/**
	 * A null advance-purchase value stays null here and is not turned into zero.
	 */
	@Column(name = "FRS_ADVPRCHDAY")
	public Integer getFrsAdvprchday() {
		return this.frsAdvprchday;
	}

	public void setFrsAdvprchday(Integer frsAdvprchday) {
		this.frsAdvprchday = frsAdvprchday;
	}

	@Column(name = "FRS_ARRIVALTNAL")
	public String getFrsArrivaltnal() {
		return this.frsArrivaltnal;
	}

	public void setFrsArrivaltnal(String frsArrivaltnal) {
		this.frsArrivaltnal = frsArrivaltnal;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "FRS_ARRVTIME")
	public Date getFrsArrvtime() {
		return this.frsArrvtime;
	}

	public void setFrsArrvtime(Date frsArrvtime) {
		this.frsArrvtime = frsArrvtime;
	}

	@Column(name = "FRS_BNDL")
	public String getFrsBndl() {
		return this.frsBndl;
	}

	public void setFrsBndl(String frsBndl) {
		this.frsBndl = frsBndl;
	}

	@Column(name = "FRS_BUNDLEDESC")
	public String getFrsBundledesc() {
		return this.frsBundledesc;
	}

	public void setFrsBundledesc(String frsBundledesc) {
		this.frsBundledesc = frsBundledesc;
	}

	@Column(name = "FRS_BUNDLERATE")
	public BigDecimal getFrsBundlerate() {
		return this.frsBundlerate;
	}

	public void setFrsBundlerate(BigDecimal frsBundlerate) {
		this.frsBundlerate = frsBundlerate;
	}

	@Column(name = "FRS_CLS")
	public String getFrsCls() {
		return this.frsCls;
	}

	public void setFrsCls(String frsCls) {
		this.frsCls = frsCls;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "FRS_CRDT")
	public Date getFrsCrdt() {
		return this.frsCrdt;
	}

	public void setFrsCrdt(Date frsCrdt) {
		this.frsCrdt = frsCrdt;
	}

	@Column(name = "FRS_CRUSRID")
	public String getFrsCrusrid() {
		return this.frsCrusrid;
	}

	public void setFrsCrusrid(String frsCrusrid) {
		this.frsCrusrid = frsCrusrid;
	}

	@Column(name = "FRS_CURR")
	public String getFrsCurr() {
		return this.frsCurr;
	}

	public void setFrsCurr(String frsCurr) {
		this.frsCurr = frsCurr;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "FRS_DEPTTIME")
	public Date getFrsDepttime() {
		return this.frsDepttime;
	}

	public void setFrsDepttime(Date frsDepttime) {
		this.frsDepttime = frsDepttime;
	}

	@Column(name = "FRS_DEPTTNAL")
	public String getFrsDepttnal() {
		return this.frsDepttnal;
	}

	public void setFrsDepttnal(String frsDepttnal) {
		this.frsDepttnal = frsDepttnal;
	}

	@Column(name = "FRS_FARETYPE")
	public String getFrsFaretype() {
		return this.frsFaretype;
	}

	public void setFrsFaretype(String frsFaretype) {
		this.frsFaretype = frsFaretype;
	}

	/**
	 * Text copy of a departure time, kept separate from the TIMESTAMP in getFrsDepttime. Any
	 * format rules for it come from the writer, not this class.
	 */
	@Column(name = "FRS_FLTDEPTTIME")
	public String getFrsFltdepttime() {
		return this.frsFltdepttime;
	}

	public void setFrsFltdepttime(String frsFltdepttime) {
		this.frsFltdepttime = frsFltdepttime;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "FRS_LASTUPDDT")
	public Date getFrsLastupddt() {
		return this.frsLastupddt;
	}

	public void setFrsLastupddt(Date frsLastupddt) {
		this.frsLastupddt = frsLastupddt;
	}

	@Column(name = "FRS_LASTUPDUSRID")
	public String getFrsLastupdusrid() {
		return this.frsLastupdusrid;
	}

	public void setFrsLastupdusrid(String frsLastupdusrid) {
		this.frsLastupdusrid = frsLastupdusrid;
	}

	@Column(name = "FRS_MODIFYFLAG")
	public String getFrsModifyflag() {
		return this.frsModifyflag;
	}

	public void setFrsModifyflag(String frsModifyflag) {
		this.frsModifyflag = frsModifyflag;
	}

	@Column(name = "FRS_OPQ")
	public String getFrsOpq() {
		return this.frsOpq;
	}

	public void setFrsOpq(String frsOpq) {
		this.frsOpq = frsOpq;
	}

	@Column(name = "FRS_OPQDESC")
	public String getFrsOpqdesc() {
		return this.frsOpqdesc;
	}

	public void setFrsOpqdesc(String frsOpqdesc) {
		this.frsOpqdesc = frsOpqdesc;
	}

	@Column(name = "FRS_RBD")
	public String getFrsRbd() {
		return this.frsRbd;
	}

	public void setFrsRbd(String frsRbd) {
		this.frsRbd = frsRbd;
	}

	/**
	 * DATE precision: any time of day set on this bound is lost when stored.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "FRS_ROLLSTOCKFRDT")
	public Date getFrsRollstockfrdt() {
		return this.frsRollstockfrdt;
	}

	public void setFrsRollstockfrdt(Date frsRollstockfrdt) {
		this.frsRollstockfrdt = frsRollstockfrdt;
	}

	@Temporal(TemporalType.DATE)
	@Column(name = "FRS_ROLLSTOCKTODT")
	public Date getFrsRollstocktodt() {
		return this.frsRollstocktodt;
	}

	public void setFrsRollstocktodt(Date frsRollstocktodt) {
		this.frsRollstocktodt = frsRollstocktodt;
	}

	@Temporal(TemporalType.DATE)
	@Column(name = "FRS_VLDFRDT")
	public Date getFrsVldfrdt() {
		return this.frsVldfrdt;
	}

	public void setFrsVldfrdt(Date frsVldfrdt) {
		this.frsVldfrdt = frsVldfrdt;
	}

	@Temporal(TemporalType.DATE)
	@Column(name = "FRS_VLDTILLDT")
	public Date getFrsVldtilldt() {
		return this.frsVldtilldt;
	}

	public void setFrsVldtilldt(Date frsVldtilldt) {
		this.frsVldtilldt = frsVldtilldt;
	}

	@Column(name = "FRS_WKENDDAY")
	public String getFrsWkendday() {
		return this.frsWkendday;
	}

	public void setFrsWkendday(String frsWkendday) {
		this.frsWkendday = frsWkendday;
	}

	@Column(name = "FRS_CHILDDISCOUNT")
	public BigDecimal getFrsChilddiscount() {
		return this.frsChilddiscount;
	}

	public void setFrsChilddiscount(BigDecimal frsChilddiscount) {
		this.frsChilddiscount = frsChilddiscount;
	}

	@Column(name = "FRS_INFANTDISCOUNT")
	public BigDecimal getFrsInfantdiscount() {
		return this.frsInfantdiscount;
	}

	public void setFrsInfantdiscount(BigDecimal frsInfantdiscount) {
		this.frsInfantdiscount = frsInfantdiscount;
	}

	/**
	 * Tax amount kept exact as a BigDecimal, with no currency conversion here.
	 */
	@Column(name = "FRS_TAX")
	public BigDecimal getFrsTax() {
		return this.frsTax;
	}

	public void setFrsTax(BigDecimal frsTax) {
		this.frsTax = frsTax;
	}

}
