/*
 * JPA entity holding one day's inventory and pricing for a rolling-stock entry in table
 * fltrollstockmgmt of catalog mmt. The key is an embedded FltrollstockmgmtId made of the stock id
 * and a day held as text. Besides the seat count and a per-ticket amount, it stores a discount or
 * markup and two commissions, each as a type string paired with a BigDecimal value. There is no
 * JPA link to Fltrollstock, only the matching id inside the key.
 */
package com.valvator.web.pojo;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Per-day inventory of a rolling-stock flight, table mmt.fltrollstockmgmt, keyed by rolling-stock id and
 * day. RollingStockFlightBookProcess decrements rstInv on booking.
 */
@Entity
@Table(name = "fltrollstockmgmt", catalog = "mmt")
public class Fltrollstockmgmt implements java.io.Serializable {

	private static final long serialVersionUID = 6565640547167649506L;
	/**
	 * Both key parts must be set before persist. The day part is a String, so two spellings of the
	 * same moment are different keys to equals and hashCode.
	 */
	private FltrollstockmgmtId id;
	private String rstStockvld;
	private BigDecimal rstAmtperticket;
	/**
	 * Integer wrapper: a null count stays null, and unboxing it to decrement or compare throws
	 * NullPointerException.
	 */
	private Integer rstInv;
	private String rstDiscmrktype;
	/**
	 * The value is read with its type from getRstDiscmrktype. The commission pairs below follow
	 * the same type-plus-value pattern.
	 */
	private BigDecimal rstDiscmrkvalue;
	private String rstMmtcommtype;
	private BigDecimal rstMmtcommvalue;
	private String rstUsrcommtype;
	private BigDecimal rstUsrcommvalue;

	public Fltrollstockmgmt() {
	}

	@EmbeddedId
	public FltrollstockmgmtId getId() {
		return this.id;
	}

	public void setId(FltrollstockmgmtId id) {
		this.id = id;
	}

	/**
	 * Only rows with 'Y' are offered.
	 */
	@Column(name = "RST_STOCKVLD")
	public String getRstStockvld() {
		return this.rstStockvld;
	}

	public void setRstStockvld(String rstStockvld) {
		this.rstStockvld = rstStockvld;
	}

	@Column(name = "RST_AMTPERTICKET")
	public BigDecimal getRstAmtperticket() {
		return this.rstAmtperticket;
	}

	public void setRstAmtperticket(BigDecimal rstAmtperticket) {
		this.rstAmtperticket = rstAmtperticket;
	}

	/**
	 * Seats left for the day.
	 */
	@Column(name = "RST_INV")
	public Integer getRstInv() {
		return this.rstInv;
	}

	public void setRstInv(Integer rstInv) {
		this.rstInv = rstInv;
	}

	@Column(name = "RST_DISCMRKTYPE")
	public String getRstDiscmrktype() {
		return this.rstDiscmrktype;
	}

	public void setRstDiscmrktype(String rstDiscmrktype) {
		this.rstDiscmrktype = rstDiscmrktype;
	}

	@Column(name = "RST_DISCMRKVALUE")
	public BigDecimal getRstDiscmrkvalue() {
		return this.rstDiscmrkvalue;
	}

	public void setRstDiscmrkvalue(BigDecimal rstDiscmrkvalue) {
		this.rstDiscmrkvalue = rstDiscmrkvalue;
	}

	@Column(name = "RST_MMTCOMMTYPE")
	public String getRstMmtcommtype() {
		return this.rstMmtcommtype;
	}

	public void setRstMmtcommtype(String rstMmtcommtype) {
		this.rstMmtcommtype = rstMmtcommtype;
	}

	@Column(name = "RST_MMTCOMMVALUE")
	public BigDecimal getRstMmtcommvalue() {
		return this.rstMmtcommvalue;
	}

	public void setRstMmtcommvalue(BigDecimal rstMmtcommvalue) {
		this.rstMmtcommvalue = rstMmtcommvalue;
	}

	@Column(name = "RST_USRCOMMTYPE")
	public String getRstUsrcommtype() {
		return this.rstUsrcommtype;
	}

	public void setRstUsrcommtype(String rstUsrcommtype) {
		this.rstUsrcommtype = rstUsrcommtype;
	}

	@Column(name = "RST_USRCOMMVALUE")
	public BigDecimal getRstUsrcommvalue() {
		return this.rstUsrcommvalue;
	}

	public void setRstUsrcommvalue(BigDecimal rstUsrcommvalue) {
		this.rstUsrcommvalue = rstUsrcommvalue;
	}

}
