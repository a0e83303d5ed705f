/*
 * A serializable holder for a flat set of stock, fare, validity, commission and tax values,
 * exposed only through plain getters and setters with no checks, defaults or derived values. There
 * is no constructor, so every object field starts null and the primitive fare amount starts at 0.
 * Money values mix float, Float and BigDecimal, so a reader must convert between them explicitly.
 * The mutable Date fields are returned by reference, so changing a returned Date changes the
 * stored one.
 */
package com.valvator.engine.utils.memcache;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public final class FinalStock implements Serializable {

	/**
	 * Fixes the serialization stream version: previously serialized copies still load after
	 * compatible changes such as adding a field, but changing this number makes them fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1896192496135619638L;

	private String frsRollstockid;
	private String frsFrapt;
	private String frsToapt;
	private String frsEquiptype;
	private String frsFltno;
	/**
	 * A primitive float, unlike the boxed fields, so it can never be null and reads as 0 when
	 * never set. It is subject to binary rounding, so 0.1 is stored as about 0.100000001.
	 */
	private float frsFareamt;
	private String frsCurr;
	private String frsFbc;
	private String frsCls;
	private String frsRbd;
	/**
	 * Boxed Integer, so an unset value shows as null; assigning the getter result to an int when
	 * it is null throws NullPointerException.
	 */
	private Integer frsAdvprchday;
	private Integer frsNoofseat;
	/**
	 * Date is mutable and is held by reference both on set and on get, so the caller and this
	 * object share one instance.
	 */
	private Date frsVldfrdt;
	private Date frsVldtilldt;
	private String frsWkendday;
	private String frsOpq;
	private String frsOpqdesc;
	private String frsBndl;
	private String frsCrusrid;
	private Date frsCrdt;
	private String frsLastupdusrid;
	private Date frsLastupddt;
	private Date frsArrvtime;
	private Date frsDepttime;
	private String frsDepttnal;
	private String frsArrivaltnal;
	private String frsFaretype;
	private String frsSellflag;
	/**
	 * Boxed Float, unlike frsFareamt, so it stays null until set and must be null-checked before
	 * unboxing.
	 */
	private Float frsComrate;
	private Date frsRollstockfrdt;
	private Date frsRollstocktodt;
	/**
	 * Kept as a String beside the Date-typed times, so no parsing or format check happens here.
	 */
	private String frsFltdepttime;
	private String frsBundledesc;
	private String frsStatus;
	private String frsModifyflag;
	/**
	 * BigDecimal keeps exact decimal digits, so 0.1 plus 0.2 compares equal to 0.3 with compareTo;
	 * equals also compares scale, so 1.0 and 1.00 are not equal.
	 */
	private BigDecimal frsBundlerate;

	/**
	 * Each rst value is stored next to a separate String type field. Nothing here ties the two
	 * together or validates the type, so setting one without the other leaves them out of step.
	 */
	private BigDecimal rstMmtcommvalue;
	private String rstMmtcommtype;

	private BigDecimal rstDiscmrkvalue;
	private String rstDiscmrktype;

	private BigDecimal rstUsrcommvalue;
	private String rstUsrcommtype;
	/**
	 * Both of these start null and are never derived from the fare amount. Any use of them
	 * together with frsFareamt has to convert the float to BigDecimal first.
	 */
	private BigDecimal frsChilddiscount;
	private BigDecimal frsInfantdiscount;

	/**
	 * Held apart from frsFareamt; this class never adds the two, so any total that includes tax
	 * must be computed by the caller.
	 */
	private BigDecimal frsTax;

	public BigDecimal getFrsChilddiscount() {
		return frsChilddiscount;
	}

	public void setFrsChilddiscount(BigDecimal frsChilddiscount) {
		this.frsChilddiscount = frsChilddiscount;
	}

	public BigDecimal getFrsInfantdiscount() {
		return frsInfantdiscount;
	}

	public void setFrsInfantdiscount(BigDecimal frsInfantdiscount) {
		this.frsInfantdiscount = frsInfantdiscount;
	}

	public Integer getFrsAdvprchday() {
		return frsAdvprchday;
	}

	public void setFrsAdvprchday(Integer frsAdvprchday) {
		this.frsAdvprchday = frsAdvprchday;
	}

	public String getFrsArrivaltnal() {
		return frsArrivaltnal;
	}

	public void setFrsArrivaltnal(String frsArrivaltnal) {
		this.frsArrivaltnal = frsArrivaltnal;
	}

	public Date getFrsArrvtime() {
		return frsArrvtime;
	}

	public void setFrsArrvtime(Date frsArrvtime) {
		this.frsArrvtime = frsArrvtime;
	}

	public String getFrsBndl() {
		return frsBndl;
	}

	public void setFrsBndl(String frsBndl) {
		this.frsBndl = frsBndl;
	}

	public String getFrsBundledesc() {
		return frsBundledesc;
	}

	public void setFrsBundledesc(String frsBundledesc) {
		this.frsBundledesc = frsBundledesc;
	}

	public BigDecimal getFrsBundlerate() {
		return frsBundlerate;
	}

	public void setFrsBundlerate(BigDecimal frsBundlerate) {
		this.frsBundlerate = frsBundlerate;
	}

	public String getFrsCls() {
		return frsCls;
	}

	public void setFrsCls(String frsCls) {
		this.frsCls = frsCls;
	}

	public Float getFrsComrate() {
		return frsComrate;
	}

	public void setFrsComrate(Float frsComrate) {
		this.frsComrate = frsComrate;
	}

	public Date getFrsCrdt() {
		return frsCrdt;
	}

	public void setFrsCrdt(Date frsCrdt) {
		this.frsCrdt = frsCrdt;
	}

	public String getFrsCrusrid() {
		return frsCrusrid;
	}

	public void setFrsCrusrid(String frsCrusrid) {
		this.frsCrusrid = frsCrusrid;
	}

	public String getFrsCurr() {
		return frsCurr;
	}

	public void setFrsCurr(String frsCurr) {
		this.frsCurr = frsCurr;
	}

	public Date getFrsDepttime() {
		return frsDepttime;
	}

	public void setFrsDepttime(Date frsDepttime) {
		this.frsDepttime = frsDepttime;
	}

	public String getFrsDepttnal() {
		return frsDepttnal;
	}

	public void setFrsDepttnal(String frsDepttnal) {
		this.frsDepttnal = frsDepttnal;
	}

	public String getFrsEquiptype() {
		return frsEquiptype;
	}

	public void setFrsEquiptype(String frsEquiptype) {
		this.frsEquiptype = frsEquiptype;
	}

	/**
	 * Returns 0.0f rather than null when no fare was set, so an unset fare and a zero fare look
	 * the same.
	 */
	public float getFrsFareamt() {
		return frsFareamt;
	}

	public void setFrsFareamt(float frsFareamt) {
		this.frsFareamt = frsFareamt;
	}

	public String getFrsFaretype() {
		return frsFaretype;
	}

	public void setFrsFaretype(String frsFaretype) {
		this.frsFaretype = frsFaretype;
	}

	public String getFrsFbc() {
		return frsFbc;
	}

	public void setFrsFbc(String frsFbc) {
		this.frsFbc = frsFbc;
	}

	public String getFrsFltdepttime() {
		return frsFltdepttime;
	}

	public void setFrsFltdepttime(String frsFltdepttime) {
		this.frsFltdepttime = frsFltdepttime;
	}

	public String getFrsFrapt() {
		return frsFrapt;
	}

	public void setFrsFrapt(String frsFrapt) {
		this.frsFrapt = frsFrapt;
	}

	public Date getFrsLastupddt() {
		return frsLastupddt;
	}

	public void setFrsLastupddt(Date frsLastupddt) {
		this.frsLastupddt = frsLastupddt;
	}

	public String getFrsLastupdusrid() {
		return frsLastupdusrid;
	}

	public void setFrsLastupdusrid(String frsLastupdusrid) {
		this.frsLastupdusrid = frsLastupdusrid;
	}

	public String getFrsModifyflag() {
		return frsModifyflag;
	}

	public void setFrsModifyflag(String frsModifyflag) {
		this.frsModifyflag = frsModifyflag;
	}

	/**
	 * Null means the value was never set, not 0, so a caller comparing it numerically must check
	 * for null first.
	 */
	public Integer getFrsNoofseat() {
		return frsNoofseat;
	}

	public void setFrsNoofseat(Integer frsNoofseat) {
		this.frsNoofseat = frsNoofseat;
	}

	public String getFrsOpq() {
		return frsOpq;
	}

	public void setFrsOpq(String frsOpq) {
		this.frsOpq = frsOpq;
	}

	public String getFrsOpqdesc() {
		return frsOpqdesc;
	}

	public void setFrsOpqdesc(String frsOpqdesc) {
		this.frsOpqdesc = frsOpqdesc;
	}

	public String getFrsRbd() {
		return frsRbd;
	}

	public void setFrsRbd(String frsRbd) {
		this.frsRbd = frsRbd;
	}

	public Date getFrsRollstockfrdt() {
		return frsRollstockfrdt;
	}

	public void setFrsRollstockfrdt(Date frsRollstockfrdt) {
		this.frsRollstockfrdt = frsRollstockfrdt;
	}

	public String getFrsRollstockid() {
		return frsRollstockid;
	}

	public void setFrsRollstockid(String frsRollstockid) {
		this.frsRollstockid = frsRollstockid;
	}

	public Date getFrsRollstocktodt() {
		return frsRollstocktodt;
	}

	public void setFrsRollstocktodt(Date frsRollstocktodt) {
		this.frsRollstocktodt = frsRollstocktodt;
	}

	public String getFrsSellflag() {
		return frsSellflag;
	}

	public void setFrsSellflag(String frsSellflag) {
		this.frsSellflag = frsSellflag;
	}

	public String getFrsStatus() {
		return frsStatus;
	}

	public void setFrsStatus(String frsStatus) {
		this.frsStatus = frsStatus;
	}

	public String getFrsToapt() {
		return frsToapt;
	}

	public void setFrsToapt(String frsToapt) {
		this.frsToapt = frsToapt;
	}

	/**
	 * Returns the stored Date itself; calling setTime on the result changes this object's value,
	 * so a caller should copy it before adjusting it.
	 */
	public Date getFrsVldfrdt() {
		return frsVldfrdt;
	}

	public void setFrsVldfrdt(Date frsVldfrdt) {
		this.frsVldfrdt = frsVldfrdt;
	}

	public Date getFrsVldtilldt() {
		return frsVldtilldt;
	}

	public void setFrsVldtilldt(Date frsVldtilldt) {
		this.frsVldtilldt = frsVldtilldt;
	}

	public String getFrsWkendday() {
		return frsWkendday;
	}

	public void setFrsWkendday(String frsWkendday) {
		this.frsWkendday = frsWkendday;
	}

	public String getFrsFltno() {
		return frsFltno;
	}

	public void setFrsFltno(String frsFltno) {
		this.frsFltno = frsFltno;
	}

	public String getRstDiscmrktype() {
		return rstDiscmrktype;
	}

	public void setRstDiscmrktype(String rstDiscmrktype) {
		this.rstDiscmrktype = rstDiscmrktype;
	}

	public BigDecimal getRstDiscmrkvalue() {
		return rstDiscmrkvalue;
	}

	public void setRstDiscmrkvalue(BigDecimal rstDiscmrkvalue) {
		this.rstDiscmrkvalue = rstDiscmrkvalue;
	}

	public String getRstMmtcommtype() {
		return rstMmtcommtype;
	}

	public void setRstMmtcommtype(String rstMmtcommtype) {
		this.rstMmtcommtype = rstMmtcommtype;
	}

	public BigDecimal getRstMmtcommvalue() {
		return rstMmtcommvalue;
	}

	public void setRstMmtcommvalue(BigDecimal rstMmtcommvalue) {
		this.rstMmtcommvalue = rstMmtcommvalue;
	}

	public String getRstUsrcommtype() {
		return rstUsrcommtype;
	}

	public void setRstUsrcommtype(String rstUsrcommtype) {
		this.rstUsrcommtype = rstUsrcommtype;
	}

	public BigDecimal getRstUsrcommvalue() {
		return rstUsrcommvalue;
	}

	public void setRstUsrcommvalue(BigDecimal rstUsrcommvalue) {
		this.rstUsrcommvalue = rstUsrcommvalue;
	}

	public BigDecimal getFrsTax() {
		return frsTax;
	}

	public void setFrsTax(BigDecimal frsTax) {
		this.frsTax = frsTax;
	}

}
