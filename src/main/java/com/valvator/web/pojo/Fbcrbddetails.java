/*
 * Maps one row of fbcrbddetails to a JPA entity with property access: because @Id sits on a
 * getter, the provider reads and writes every column through the getter/setter pairs, and HQL
 * names properties after those getters. Scalar columns map one to one. The two @OneToMany sets
 * pull the FbcDiscount and FbcInoutbound rows whose key's first part equals this row's id, and
 * both load together with the parent. No method holds logic, so any rule on these values is
 * applied by the code that reads them.
 */
package com.valvator.web.pojo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Fare basis code / booking class rule of an airline for an airport pair ('AL' for any)
 * (table mmt.fbcrbddetails): validity, prices, change and cancellation terms, baggage and
 * flight restrictions, with its discounts and inbound/outbound periods.
 */
@Entity
@Table(name = "fbcrbddetails", catalog = "mmt")
public class Fbcrbddetails implements java.io.Serializable {

	/**
	 * Kept fixed so serialized rows stay readable across compatible class changes; altering it
	 * makes earlier serialized copies fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 3221770097141397069L;
	/**
	 * This is a primitive int, so a new instance holds 0 rather than null until the id is set, and
	 * an unset id cannot be told from a real id 0 by checking for null.
	 */
	private int fbcFbcdtlsid;
	/**
	 * The airline and the two airport ids select the route this row covers. The class puts no
	 * constraint on them, so any string, null included, is stored as given.
	 */
	private String fbcAirlinecd;
	private String fbcFraptid;
	private String fbcToaptid;
	private String fbcFbcd;
	private String fbcRbd;
	private String fbcMmtfbcflag;
	private String fbcDesc;
	private String fbcRuleno;
	private String fbcFaretype;
	private String fbcYptflag;
	/**
	 * These two dates are mapped as TIMESTAMP and keep the time of day, unlike the ticketing and
	 * travel-completion dates further down, which are DATE.
	 */
	private Date fbcEffdt;
	private Date fbcDiscdt;
	private String fbcCabintype;
	private String fbcPtc;
	/**
	 * Money and weight fields use BigDecimal, which keeps the exact decimal digits read from the
	 * column. Compare them with compareTo, since equals also checks scale: 2.0 and 2.00 are not
	 * equal.
	 */
	private BigDecimal fbcMmtcostprice;
	private BigDecimal fbcMmtsellprice;
	private String fbcFbcrbdstat;
	private String fbcVldwkday;
	private BigDecimal fbcObwkendschrg;
	private BigDecimal fbcIbwkendschrg;
	/**
	 * The minimum stay is a String, while the maximum stay and advance-purchase days below are
	 * Integer, so this one needs parsing before any numeric comparison. The Integer fields read
	 * back as null when the column is empty.
	 */
	private String fbcMinstayday;
	private Integer fbcMaxstayday;
	private Integer fbcAdvprchday;
	private Date fbcTicketfr;
	private Date fbcTickettill;
	private String fbcChngbfrdepart;
	private Date fbcTrvlcompldt;
	private BigDecimal fbcChngbfrdptamtinr;
	private String fbcTicketnote;
	private String fbcChngaftdepart;
	private String fbcCombothfares;
	private BigDecimal fbcChngaftdptamtinr;
	private String fbcGrpreqr;
	private String fbcCancelbfrdepart;
	private String fbcDlvrofticket;
	private BigDecimal fbcBfrdptcnclamtinr;
	private BigDecimal fbcAdtbaggalwkg;
	private String fbcCancelaftdepart;
	private BigDecimal fbcChdbaggalwkg;
	private BigDecimal fbcYq;
	private BigDecimal fbcAftdptcnclamtinr;
	private BigDecimal fbcPnltmrkupinr;
	private BigDecimal fbcInfbaggalwkg;
	private String fbcPnltnote;
	private String fbcViapoint;
	private String fbcAssociatefbc;
	private String fbcPnltmrkup;
	private String fbcChngbfrdptamttype;
	private String fbcChngaftdptamttype;
	private String fbcCancelbfrdpttype;
	private String fbcCancelaftdpttype;
	private String fbcPnltmrkuptype;
	private String fbcAdultbaggflag;
	private String fbcChildbaggflag;
	private String fbcInfantbaggflag;
	private String fbcPrmtfltno;
	private String fbcNotprmtfltno;
	/**
	 * Start and stop times are split into separate hour and minute strings, so building a time
	 * takes all four parsed. Nothing here checks ranges, so "25" or null pass through unchanged.
	 */
	private String fbcFltstarttimehr;
	private String fbcFltstarttimemin;
	private String fbcFltstoptimehr;
	private String fbcFltstoptimemin;
	/**
	 * Both sets start as empty HashSets, so an instance not yet loaded never returns null from
	 * their getters. After loading, the provider may replace them with its own collection type.
	 */
	private Set<FbcDiscount> fbcDiscounts = new HashSet<FbcDiscount>(0);
	private Set<FbcInoutbound> fbcInoutbounds = new HashSet<FbcInoutbound>(0);

	/**
	 * JPA requires this no-argument constructor; it leaves every field at its default, so the id
	 * is 0 and the sets are empty.
	 */
	public Fbcrbddetails() {
	}

	@Id
	@Column(name = "FBC_FBCDTLSID", nullable = false)
	public int getFbcFbcdtlsid() {
		return this.fbcFbcdtlsid;
	}

	public void setFbcFbcdtlsid(int fbcFbcdtlsid) {
		this.fbcFbcdtlsid = fbcFbcdtlsid;
	}

	@Column(name = "FBC_AIRLINECD")
	public String getFbcAirlinecd() {
		return this.fbcAirlinecd;
	}

	public void setFbcAirlinecd(String fbcAirlinecd) {
		this.fbcAirlinecd = fbcAirlinecd;
	}

	@Column(name = "FBC_FRAPTID")
	public String getFbcFraptid() {
		return this.fbcFraptid;
	}

	public void setFbcFraptid(String fbcFraptid) {
		this.fbcFraptid = fbcFraptid;
	}

	@Column(name = "FBC_TOAPTID")
	public String getFbcToaptid() {
		return this.fbcToaptid;
	}

	public void setFbcToaptid(String fbcToaptid) {
		this.fbcToaptid = fbcToaptid;
	}

	@Column(name = "FBC_FBCD")
	public String getFbcFbcd() {
		return this.fbcFbcd;
	}

	public void setFbcFbcd(String fbcFbcd) {
		this.fbcFbcd = fbcFbcd;
	}

	@Column(name = "FBC_RBD")
	public String getFbcRbd() {
		return this.fbcRbd;
	}

	public void setFbcRbd(String fbcRbd) {
		this.fbcRbd = fbcRbd;
	}

	@Column(name = "FBC_MMTFBCFLAG")
	public String getFbcMmtfbcflag() {
		return this.fbcMmtfbcflag;
	}

	public void setFbcMmtfbcflag(String fbcMmtfbcflag) {
		this.fbcMmtfbcflag = fbcMmtfbcflag;
	}

	@Column(name = "FBC_DESC")
	public String getFbcDesc() {
		return this.fbcDesc;
	}

	public void setFbcDesc(String fbcDesc) {
		this.fbcDesc = fbcDesc;
	}

	@Column(name = "FBC_RULENO")
	public String getFbcRuleno() {
		return this.fbcRuleno;
	}

	public void setFbcRuleno(String fbcRuleno) {
		this.fbcRuleno = fbcRuleno;
	}

	@Column(name = "FBC_FARETYPE")
	public String getFbcFaretype() {
		return this.fbcFaretype;
	}

	public void setFbcFaretype(String fbcFaretype) {
		this.fbcFaretype = fbcFaretype;
	}

	@Column(name = "FBC_YPTFLAG")
	public String getFbcYptflag() {
		return this.fbcYptflag;
	}

	public void setFbcYptflag(String fbcYptflag) {
		this.fbcYptflag = fbcYptflag;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "FBC_EFFDT")
	public Date getFbcEffdt() {
		return this.fbcEffdt;
	}

	public void setFbcEffdt(Date fbcEffdt) {
		this.fbcEffdt = fbcEffdt;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "FBC_DISCDT")
	public Date getFbcDiscdt() {
		return this.fbcDiscdt;
	}

	public void setFbcDiscdt(Date fbcDiscdt) {
		this.fbcDiscdt = fbcDiscdt;
	}

	@Column(name = "FBC_CABINTYPE")
	public String getFbcCabintype() {
		return this.fbcCabintype;
	}

	public void setFbcCabintype(String fbcCabintype) {
		this.fbcCabintype = fbcCabintype;
	}

	@Column(name = "FBC_PTC")
	public String getFbcPtc() {
		return this.fbcPtc;
	}

	public void setFbcPtc(String fbcPtc) {
		this.fbcPtc = fbcPtc;
	}

	/**
	 * No precision or scale is given for this amount, so any rounding to the column's scale
	 * happens in the database, not in this class.
	 */
	@Column(name = "FBC_MMTCOSTPRICE")
	public BigDecimal getFbcMmtcostprice() {
		return this.fbcMmtcostprice;
	}

	public void setFbcMmtcostprice(BigDecimal fbcMmtcostprice) {
		this.fbcMmtcostprice = fbcMmtcostprice;
	}

	@Column(name = "FBC_MMTSELLPRICE")
	public BigDecimal getFbcMmtsellprice() {
		return this.fbcMmtsellprice;
	}

	public void setFbcMmtsellprice(BigDecimal fbcMmtsellprice) {
		this.fbcMmtsellprice = fbcMmtsellprice;
	}

	/**
	 * The status is a plain String with no enum mapping, so whatever value the column holds is
	 * read back as is.
	 */
	@Column(name = "FBC_FBCRBDSTAT")
	public String getFbcFbcrbdstat() {
		return this.fbcFbcrbdstat;
	}

	public void setFbcFbcrbdstat(String fbcFbcrbdstat) {
		this.fbcFbcrbdstat = fbcFbcrbdstat;
	}

	/**
	 * The valid-weekday column is kept as one String; the mapping neither splits nor checks it.
	 */
	@Column(name = "FBC_VLDWKDAY")
	public String getFbcVldwkday() {
		return this.fbcVldwkday;
	}

	public void setFbcVldwkday(String fbcVldwkday) {
		this.fbcVldwkday = fbcVldwkday;
	}

	/**
	 * Returns null when the column is empty, and calling add or compareTo on that null throws
	 * NullPointerException, as with every BigDecimal field here.
	 */
	@Column(name = "FBC_OBWKENDSCHRG")
	public BigDecimal getFbcObwkendschrg() {
		return this.fbcObwkendschrg;
	}

	public void setFbcObwkendschrg(BigDecimal fbcObwkendschrg) {
		this.fbcObwkendschrg = fbcObwkendschrg;
	}

	@Column(name = "FBC_IBWKENDSCHRG")
	public BigDecimal getFbcIbwkendschrg() {
		return this.fbcIbwkendschrg;
	}

	public void setFbcIbwkendschrg(BigDecimal fbcIbwkendschrg) {
		this.fbcIbwkendschrg = fbcIbwkendschrg;
	}

	@Column(name = "FBC_MINSTAYDAY")
	public String getFbcMinstayday() {
		return this.fbcMinstayday;
	}

	public void setFbcMinstayday(String fbcMinstayday) {
		this.fbcMinstayday = fbcMinstayday;
	}

	@Column(name = "FBC_MAXSTAYDAY")
	public Integer getFbcMaxstayday() {
		return this.fbcMaxstayday;
	}

	public void setFbcMaxstayday(Integer fbcMaxstayday) {
		this.fbcMaxstayday = fbcMaxstayday;
	}

	/**
	 * This is an Integer rather than an int, so an empty column maps to null, and auto-unboxing it
	 * into an int throws NullPointerException.
	 */
	@Column(name = "FBC_ADVPRCHDAY")
	public Integer getFbcAdvprchday() {
		return this.fbcAdvprchday;
	}

	public void setFbcAdvprchday(Integer fbcAdvprchday) {
		this.fbcAdvprchday = fbcAdvprchday;
	}

	/**
	 * The DATE mapping stores and reads only the day, so a time set in this Date is dropped on
	 * save and the value reads back at midnight.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "FBC_TICKETFR")
	public Date getFbcTicketfr() {
		return this.fbcTicketfr;
	}

	public void setFbcTicketfr(Date fbcTicketfr) {
		this.fbcTicketfr = fbcTicketfr;
	}

	@Temporal(TemporalType.DATE)
	@Column(name = "FBC_TICKETTILL")
	public Date getFbcTickettill() {
		return this.fbcTickettill;
	}

	public void setFbcTickettill(Date fbcTickettill) {
		this.fbcTickettill = fbcTickettill;
	}

	/**
	 * The change and cancel terms each appear as a String column, a BigDecimal amount column and a
	 * separate String type column. Nothing in the class keeps the three consistent, so an amount
	 * can be set with no matching type.
	 */
	@Column(name = "FBC_CHNGBFRDEPART")
	public String getFbcChngbfrdepart() {
		return this.fbcChngbfrdepart;
	}

	public void setFbcChngbfrdepart(String fbcChngbfrdepart) {
		this.fbcChngbfrdepart = fbcChngbfrdepart;
	}

	/**
	 * This date is also DATE-only, like the ticketing window, so only the day survives a save.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "FBC_TRVLCOMPLDT")
	public Date getFbcTrvlcompldt() {
		return this.fbcTrvlcompldt;
	}

	public void setFbcTrvlcompldt(Date fbcTrvlcompldt) {
		this.fbcTrvlcompldt = fbcTrvlcompldt;
	}

	@Column(name = "FBC_CHNGBFRDPTAMTINR")
	public BigDecimal getFbcChngbfrdptamtinr() {
		return this.fbcChngbfrdptamtinr;
	}

	public void setFbcChngbfrdptamtinr(BigDecimal fbcChngbfrdptamtinr) {
		this.fbcChngbfrdptamtinr = fbcChngbfrdptamtinr;
	}

	@Column(name = "FBC_TICKETNOTE")
	public String getFbcTicketnote() {
		return this.fbcTicketnote;
	}

	public void setFbcTicketnote(String fbcTicketnote) {
		this.fbcTicketnote = fbcTicketnote;
	}

	@Column(name = "FBC_CHNGAFTDEPART")
	public String getFbcChngaftdepart() {
		return this.fbcChngaftdepart;
	}

	public void setFbcChngaftdepart(String fbcChngaftdepart) {
		this.fbcChngaftdepart = fbcChngaftdepart;
	}

	@Column(name = "FBC_COMBOTHFARES")
	public String getFbcCombothfares() {
		return this.fbcCombothfares;
	}

	public void setFbcCombothfares(String fbcCombothfares) {
		this.fbcCombothfares = fbcCombothfares;
	}

	@Column(name = "FBC_CHNGAFTDPTAMTINR")
	public BigDecimal getFbcChngaftdptamtinr() {
		return this.fbcChngaftdptamtinr;
	}

	public void setFbcChngaftdptamtinr(BigDecimal fbcChngaftdptamtinr) {
		this.fbcChngaftdptamtinr = fbcChngaftdptamtinr;
	}

	@Column(name = "FBC_GRPREQR")
	public String getFbcGrpreqr() {
		return this.fbcGrpreqr;
	}

	public void setFbcGrpreqr(String fbcGrpreqr) {
		this.fbcGrpreqr = fbcGrpreqr;
	}

	@Column(name = "FBC_CANCELBFRDEPART")
	public String getFbcCancelbfrdepart() {
		return this.fbcCancelbfrdepart;
	}

	public void setFbcCancelbfrdepart(String fbcCancelbfrdepart) {
		this.fbcCancelbfrdepart = fbcCancelbfrdepart;
	}

	@Column(name = "FBC_DLVROFTICKET")
	public String getFbcDlvrofticket() {
		return this.fbcDlvrofticket;
	}

	public void setFbcDlvrofticket(String fbcDlvrofticket) {
		this.fbcDlvrofticket = fbcDlvrofticket;
	}

	@Column(name = "FBC_BFRDPTCNCLAMTINR")
	public BigDecimal getFbcBfrdptcnclamtinr() {
		return this.fbcBfrdptcnclamtinr;
	}

	public void setFbcBfrdptcnclamtinr(BigDecimal fbcBfrdptcnclamtinr) {
		this.fbcBfrdptcnclamtinr = fbcBfrdptcnclamtinr;
	}

	/**
	 * Each passenger kind has a BigDecimal value here and a separate String column further down.
	 * The class does not link the two, so they pair only by name.
	 */
	@Column(name = "FBC_ADTBAGGALWKG")
	public BigDecimal getFbcAdtbaggalwkg() {
		return this.fbcAdtbaggalwkg;
	}

	public void setFbcAdtbaggalwkg(BigDecimal fbcAdtbaggalwkg) {
		this.fbcAdtbaggalwkg = fbcAdtbaggalwkg;
	}

	@Column(name = "FBC_CANCELAFTDEPART")
	public String getFbcCancelaftdepart() {
		return this.fbcCancelaftdepart;
	}

	public void setFbcCancelaftdepart(String fbcCancelaftdepart) {
		this.fbcCancelaftdepart = fbcCancelaftdepart;
	}

	@Column(name = "FBC_CHDBAGGALWKG")
	public BigDecimal getFbcChdbaggalwkg() {
		return this.fbcChdbaggalwkg;
	}

	public void setFbcChdbaggalwkg(BigDecimal fbcChdbaggalwkg) {
		this.fbcChdbaggalwkg = fbcChdbaggalwkg;
	}

	@Column(name = "FBC_YQ")
	public BigDecimal getFbcYq() {
		return this.fbcYq;
	}

	public void setFbcYq(BigDecimal fbcYq) {
		this.fbcYq = fbcYq;
	}

	@Column(name = "FBC_AFTDPTCNCLAMTINR")
	public BigDecimal getFbcAftdptcnclamtinr() {
		return this.fbcAftdptcnclamtinr;
	}

	public void setFbcAftdptcnclamtinr(BigDecimal fbcAftdptcnclamtinr) {
		this.fbcAftdptcnclamtinr = fbcAftdptcnclamtinr;
	}

	@Column(name = "FBC_PNLTMRKUPINR")
	public BigDecimal getFbcPnltmrkupinr() {
		return this.fbcPnltmrkupinr;
	}

	public void setFbcPnltmrkupinr(BigDecimal fbcPnltmrkupinr) {
		this.fbcPnltmrkupinr = fbcPnltmrkupinr;
	}

	@Column(name = "FBC_INFBAGGALWKG")
	public BigDecimal getFbcInfbaggalwkg() {
		return this.fbcInfbaggalwkg;
	}

	public void setFbcInfbaggalwkg(BigDecimal fbcInfbaggalwkg) {
		this.fbcInfbaggalwkg = fbcInfbaggalwkg;
	}

	@Column(name = "FBC_PNLTNOTE")
	public String getFbcPnltnote() {
		return this.fbcPnltnote;
	}

	public void setFbcPnltnote(String fbcPnltnote) {
		this.fbcPnltnote = fbcPnltnote;
	}

	@Column(name = "FBC_VIAPOINT")
	public String getFbcViapoint() {
		return this.fbcViapoint;
	}

	public void setFbcViapoint(String fbcViapoint) {
		this.fbcViapoint = fbcViapoint;
	}

	/**
	 * This is a plain String with no association in this mapping, so it holds no foreign key to
	 * another Fbcrbddetails row.
	 */
	@Column(name = "FBC_ASSOCIATEFBC")
	public String getFbcAssociatefbc() {
		return this.fbcAssociatefbc;
	}

	public void setFbcAssociatefbc(String fbcAssociatefbc) {
		this.fbcAssociatefbc = fbcAssociatefbc;
	}

	@Column(name = "FBC_PNLTMRKUP")
	public String getFbcPnltmrkup() {
		return this.fbcPnltmrkup;
	}

	public void setFbcPnltmrkup(String fbcPnltmrkup) {
		this.fbcPnltmrkup = fbcPnltmrkup;
	}

	@Column(name = "FBC_CHNGBFRDPTAMTTYPE")
	public String getFbcChngbfrdptamttype() {
		return this.fbcChngbfrdptamttype;
	}

	public void setFbcChngbfrdptamttype(String fbcChngbfrdptamttype) {
		this.fbcChngbfrdptamttype = fbcChngbfrdptamttype;
	}

	@Column(name = "FBC_CHNGAFTDPTAMTTYPE")
	public String getFbcChngaftdptamttype() {
		return this.fbcChngaftdptamttype;
	}

	public void setFbcChngaftdptamttype(String fbcChngaftdptamttype) {
		this.fbcChngaftdptamttype = fbcChngaftdptamttype;
	}

	@Column(name = "FBC_CANCELBFRDPTTYPE")
	public String getFbcCancelbfrdpttype() {
		return this.fbcCancelbfrdpttype;
	}

	public void setFbcCancelbfrdpttype(String fbcCancelbfrdpttype) {
		this.fbcCancelbfrdpttype = fbcCancelbfrdpttype;
	}

	@Column(name = "FBC_CANCELAFTDPTTYPE")
	public String getFbcCancelaftdpttype() {
		return this.fbcCancelaftdpttype;
	}

	public void setFbcCancelaftdpttype(String fbcCancelaftdpttype) {
		this.fbcCancelaftdpttype = fbcCancelaftdpttype;
	}

	/**
	 * Like the other type columns, this is free text beside its amount; the mapping adds no check
	 * between them.
	 */
	@Column(name = "FBC_PNLTMRKUPTYPE")
	public String getFbcPnltmrkuptype() {
		return this.fbcPnltmrkuptype;
	}

	public void setFbcPnltmrkuptype(String fbcPnltmrkuptype) {
		this.fbcPnltmrkuptype = fbcPnltmrkuptype;
	}

	@Column(name = "FBC_ADULTBAGGFLAG")
	public String getFbcAdultbaggflag() {
		return this.fbcAdultbaggflag;
	}

	public void setFbcAdultbaggflag(String fbcAdultbaggflag) {
		this.fbcAdultbaggflag = fbcAdultbaggflag;
	}

	@Column(name = "FBC_CHILDBAGGFLAG")
	public String getFbcChildbaggflag() {
		return this.fbcChildbaggflag;
	}

	public void setFbcChildbaggflag(String fbcChildbaggflag) {
		this.fbcChildbaggflag = fbcChildbaggflag;
	}

	@Column(name = "FBC_INFANTBAGGFLAG")
	public String getFbcInfantbaggflag() {
		return this.fbcInfantbaggflag;
	}

	public void setFbcInfantbaggflag(String fbcInfantbaggflag) {
		this.fbcInfantbaggflag = fbcInfantbaggflag;
	}

	/**
	 * Both flight-number columns are single strings. Any separator inside them is set by whoever
	 * writes the row, not by this mapping.
	 */
	@Column(name = "FBC_PRMTFLTNO")
	public String getFbcPrmtfltno() {
		return this.fbcPrmtfltno;
	}

	public void setFbcPrmtfltno(String fbcPrmtfltno) {
		this.fbcPrmtfltno = fbcPrmtfltno;
	}

	@Column(name = "FBC_NOTPRMTFLTNO")
	public String getFbcNotprmtfltno() {
		return this.fbcNotprmtfltno;
	}

	public void setFbcNotprmtfltno(String fbcNotprmtfltno) {
		this.fbcNotprmtfltno = fbcNotprmtfltno;
	}

	/**
	 * Hours and minutes are strings, so "9" and "09" are different values, and comparing them as
	 * text does not order times numerically.
	 */
	@Column(name = "FBC_FLTSTARTTIMEHR")
	public String getFbcFltstarttimehr() {
		return this.fbcFltstarttimehr;
	}

	public void setFbcFltstarttimehr(String fbcFltstarttimehr) {
		this.fbcFltstarttimehr = fbcFltstarttimehr;
	}

	@Column(name = "FBC_FLTSTARTTIMEMIN")
	public String getFbcFltstarttimemin() {
		return this.fbcFltstarttimemin;
	}

	public void setFbcFltstarttimemin(String fbcFltstarttimemin) {
		this.fbcFltstarttimemin = fbcFltstarttimemin;
	}

	@Column(name = "FBC_FLTSTOPTIMEHR")
	public String getFbcFltstoptimehr() {
		return this.fbcFltstoptimehr;
	}

	public void setFbcFltstoptimehr(String fbcFltstoptimehr) {
		this.fbcFltstoptimehr = fbcFltstoptimehr;
	}

	@Column(name = "FBC_FLTSTOPTIMEMIN")
	public String getFbcFltstoptimemin() {
		return this.fbcFltstoptimemin;
	}

	public void setFbcFltstoptimemin(String fbcFltstoptimemin) {
		this.fbcFltstoptimemin = fbcFltstoptimemin;
	}

	/**
	 * Discounts of this row, keyed by FBD_FBCDTLSID. Eager, because FbcLoaderThread walks them on
	 * pool threads.
	 */
	@OneToMany(fetch = FetchType.EAGER)
	@JoinColumn(name = "FBD_FBCDTLSID", insertable = false, updatable = false)
	public Set<FbcDiscount> getFbcDiscounts() {
		// Returns the field itself, not a copy, so adding to or removing from the result changes
		// this entity's set directly.
		return this.fbcDiscounts;
	}

	/**
	 * The join column is not insertable and not updatable from this side, so changing this set
	 * does not rewrite FBD_FBCDTLSID on the children. A discount is tied to this row only through
	 * its own FbcDiscountId.
	 */
	public void setFbcDiscounts(Set<FbcDiscount> fbcDiscounts) {
		this.fbcDiscounts = fbcDiscounts;
	}

	/**
	 * Inbound/outbound periods of this row, keyed by FBT_FBCDTLSID. Eager, because FbcLoaderThread
	 * walks them on pool threads.
	 */
	@OneToMany(fetch = FetchType.EAGER)
	@JoinColumn(name = "FBT_FBCDTLSID", insertable = false, updatable = false)
	public Set<FbcInoutbound> getFbcInoutbounds() {
		// Returns the field itself, so callers walking it see the same set this entity holds.
		return this.fbcInoutbounds;
	}

	/**
	 * The same rule applies as for the discounts: a period belongs to this row only through its
	 * FbcInoutboundId row id, and editing this set does not change that column.
	 */
	public void setFbcInoutbounds(Set<FbcInoutbound> fbcInoutbounds) {
		this.fbcInoutbounds = fbcInoutbounds;
	}

}
