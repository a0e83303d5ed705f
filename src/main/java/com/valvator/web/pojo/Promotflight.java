/*
 * Maps one row of mmt.promotflight onto a JPA entity that only carries a promotion's settings.
 * These include city and airline columns, several DATE ranges, amounts and percentages (many in
 * separate INR and USD columns), message texts, flight and fare filters, and advance-purchase
 * limits. @EmbeddedId on getId gives property access, so every getter/setter pair is a mapped
 * column and values are loaded and flushed through them. Every column is a nullable reference
 * type, and the class holds no logic, so ranges, units and currency pairs are never checked or
 * reconciled here. What a setter receives is what is stored.
 */
package com.valvator.web.pojo;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Promotion of table mmt.promotflight, keyed by promotion code and name. FbcLoaderThread and DbgetFlight
 * copy every column into a FinalPromotflight, so the Java types here and there are the same.
 */
@Entity
@Table(name = "promotflight", catalog = "mmt")
public class Promotflight implements java.io.Serializable {

	/**
	 * A fixed value keeps serialized Promotflight objects compatible across field changes; editing
	 * it breaks deserialization of copies written earlier.
	 */
	private static final long serialVersionUID = 8073436077787560320L;
	/**
	 * Key object set through setId. No generated value is declared, so a new promotion row needs
	 * it before persist. This entity defines no equals or hashCode, so instances compare by
	 * identity, which one persistence context keeps unique per row.
	 */
	private PromotflightId id;
	private String pflPaymentname;
	private String pflPromotdesc;
	private String pflFrcityid;
	private String pflTocityid;
	private String alnAirlinecd;
	private Date pflVldfr;
	private Date pflVldto;
	private String pflPromotmgremail;
	private String pflCapforoffer;
	private String pflWebpresent;
	private String pflPromotimg;
	private String pflTerms;
	private String pflPriority;
	private String pflUpgfr;
	private String pflUpgto;
	/**
	 * INR and USD amounts are independent columns throughout this class. Nothing converts one to
	 * the other or keeps a pair consistent, so each must be set on its own.
	 */
	private BigDecimal pflUpgamttopayinr;
	private BigDecimal pflUpgamttopayusd;
	/**
	 * Short wrapper: values above 32767 do not fit, and unboxing a null from a NULL column throws
	 * NullPointerException.
	 */
	private Short pflTotfreemiles;
	private String pflPercentmile;
	private String pflInsurefor;
	private String pflInsurefreefor;
	private BigDecimal pflInsureamttopayinr;
	private BigDecimal pflInsureamttopayusd;
	private String pflCbotp;
	private String pflCbomintickets;
	private String pflCboamtpercenttp;
	private BigDecimal pflCbopercent;
	private BigDecimal pflCboamtinr;
	private BigDecimal pflCboamtusd;
	private BigDecimal pflCbobkminamtinr;
	private BigDecimal pflCbobkminamtusd;
	private String pflCbobktp;
	private BigDecimal pflCbobkpercent;
	private BigDecimal pflCbobkamtinr;
	private BigDecimal pflCbobkamtusd;
	/**
	 * The type-like columns here and below are plain Strings with no enum or check, so any text is
	 * stored, and comparisons must match the stored spelling and case exactly.
	 */
	private String pflDisctp;
	private String pflDisctpmintickets;
	private String pflDiscton;
	private String pflDiscopt;
	private String pflGivediscfor;
	private String pflBkapptickets;
	private String pflBkdiscpercentamttp;
	private BigDecimal pflBkdiscpercent;
	private BigDecimal pflBkdiscamtusd;
	private BigDecimal pflBkdiscamtinr;
	private String pflXtrafreedisctp;
	private String pflXtrafreetickets;
	private BigDecimal pflXtradiscpercent;
	private BigDecimal pflXtradiscamtinr;
	private BigDecimal pflXtradiscamtusd;
	private BigDecimal pflNxtdiscamtinr;
	private BigDecimal pflNxtdiscamtusd;
	private BigDecimal pflNxtdiscpercent;
	private String pflNxtdiscpercenttp;
	/**
	 * Spelled pflBaminamtinr while its USD neighbour is pflBakminamtusd. With property access
	 * these spellings are the JPQL attribute names, so queries must use them exactly as written.
	 */
	private BigDecimal pflBaminamtinr;
	private BigDecimal pflBakminamtusd;
	private BigDecimal pflBanxtminamtinr;
	private BigDecimal pflBanxtminamtusd;
	private BigDecimal pflBanxtdiscpercent;
	private String pflBanxtdiscpercenttp;
	private String pflBadiscton;
	private String pflBadiscopt;
	private String pflBabkgivediscfor;
	private String pflBabkapptickets;
	private String pflBabkdiscpercentamttp;
	private BigDecimal pflBabkdiscpercent;
	private BigDecimal pflBabkdiscamtusd;
	private BigDecimal pflBabkdiscamtinr;
	private String pflBaxtrafreedisctp;
	private String pflBaxtrafreetickets;
	private BigDecimal pflBaxtradiscpercent;
	private BigDecimal pflBaxtradiscamtinr;
	private BigDecimal pflBaxtradiscamtusd;
	/**
	 * This date and its time live in two columns, a DATE and a String; nothing here combines them
	 * into one instant.
	 */
	private Date pflSchdt;
	private String pflSchtime;
	private String pflCityid;
	private String pflInterst;
	private String pflMinbking;
	private Date pflFrdt;
	private Date pflTodt;
	private String pflAll;
	private String pflAuth;
	private String pflSmstext;
	private String pflEmailtext;
	private String pflPromottype;
	private String pflEmailmode;
	private String pflSmsmode;
	private String pflWebmode;
	private String pflStatus;
	private String pflFbc;
	private String pflFltno;
	private String pflFltfromtime;
	private String pflFlttotime;
	/**
	 * pflWeekdays and pflWeekdays1 are two separate String columns with no declared format;
	 * setting one never affects the other.
	 */
	private String pflWeekdays;
	private String pflOthers;
	private String pflCbpaytype;
	private String pflIncludecar;
	private String pflTypeofcar;
	private BigDecimal pflCardiscvalue;
	private String pflCardisctype;
	private String pflWeekdays1;
	private String pflCarfreeinc;
	private BigDecimal pflFixedcostinr;
	private String pflInccarsttime;
	private String pflInccarendtime;
	private Date pflTrvlFrDt;
	private Date pflTrvlToDt;
	/**
	 * Both advance-purchase limits are Long wrappers. A NULL column returns null, so unboxing for
	 * a comparison throws NullPointerException before any unit rule from pflAPStatus can apply.
	 */
	private Long pflAP;
	private String pflTextcheck;
	private String pflTextuncheck;
	private Long pflTOAP;
	private String pflAPStatus;
	private String pflCusttext;
	private String promotionSubType;

	/**
	 * JPA creates rows through this no-argument constructor and then fills every property by
	 * setter, so all fields, the key included, start null.
	 */
	public Promotflight() {
	}

	@EmbeddedId
	public PromotflightId getId() {
		return this.id;
	}

	public void setId(PromotflightId id) {
		this.id = id;
	}

	@Column(name = "PFL_PAYMENTNAME")
	public String getPflPaymentname() {
		return this.pflPaymentname;
	}

	public void setPflPaymentname(String pflPaymentname) {
		this.pflPaymentname = pflPaymentname;
	}

	/**
	 * length = 1000 here and on the other text columns only widens generated DDL. Longer text
	 * passes the setter unchecked, and the database decides at flush what happens to it.
	 */
	@Column(name = "PFL_PROMOTDESC", length = 1000)
	public String getPflPromotdesc() {
		return this.pflPromotdesc;
	}

	public void setPflPromotdesc(String pflPromotdesc) {
		this.pflPromotdesc = pflPromotdesc;
	}

	/**
	 * pflFrcityid and pflTocityid are independent Strings; nothing checks that they differ, and
	 * either may be null.
	 */
	@Column(name = "PFL_FRCITYID")
	public String getPflFrcityid() {
		return this.pflFrcityid;
	}

	public void setPflFrcityid(String pflFrcityid) {
		this.pflFrcityid = pflFrcityid;
	}

	@Column(name = "PFL_TOCITYID")
	public String getPflTocityid() {
		return this.pflTocityid;
	}

	public void setPflTocityid(String pflTocityid) {
		this.pflTocityid = pflTocityid;
	}

	@Column(name = "ALN_AIRLINECD")
	public String getAlnAirlinecd() {
		return this.alnAirlinecd;
	}

	public void setAlnAirlinecd(String alnAirlinecd) {
		this.alnAirlinecd = alnAirlinecd;
	}

	/**
	 * First day the promotion can be booked (compared with a DATE parameter).
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "PFL_VLDFR")
	public Date getPflVldfr() {
		return this.pflVldfr;
	}

	public void setPflVldfr(Date pflVldfr) {
		this.pflVldfr = pflVldfr;
	}

	/**
	 * DATE drops the time of day: a Date for 14:30 is written as its calendar day and read back at
	 * 00:00. A check such as pflVldto.before(new Date()) at 10:00 on that same day is then already
	 * true, so inclusive last-day checks must compare calendar dates, not instants.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "PFL_VLDTO")
	public Date getPflVldto() {
		return this.pflVldto;
	}

	public void setPflVldto(Date pflVldto) {
		this.pflVldto = pflVldto;
	}

	@Column(name = "PFL_PROMOTMGREMAIL")
	public String getPflPromotmgremail() {
		return this.pflPromotmgremail;
	}

	public void setPflPromotmgremail(String pflPromotmgremail) {
		this.pflPromotmgremail = pflPromotmgremail;
	}

	@Column(name = "PFL_CAPFOROFFER")
	public String getPflCapforoffer() {
		return this.pflCapforoffer;
	}

	public void setPflCapforoffer(String pflCapforoffer) {
		this.pflCapforoffer = pflCapforoffer;
	}

	@Column(name = "PFL_WEBPRESENT")
	public String getPflWebpresent() {
		return this.pflWebpresent;
	}

	public void setPflWebpresent(String pflWebpresent) {
		this.pflWebpresent = pflWebpresent;
	}

	@Column(name = "PFL_PROMOTIMG")
	public String getPflPromotimg() {
		return this.pflPromotimg;
	}

	public void setPflPromotimg(String pflPromotimg) {
		this.pflPromotimg = pflPromotimg;
	}

	@Column(name = "PFL_TERMS", length = 1000)
	public String getPflTerms() {
		return this.pflTerms;
	}

	public void setPflTerms(String pflTerms) {
		this.pflTerms = pflTerms;
	}

	@Column(name = "PFL_PRIORITY")
	public String getPflPriority() {
		return this.pflPriority;
	}

	public void setPflPriority(String pflPriority) {
		this.pflPriority = pflPriority;
	}

	/**
	 * pflUpgfr and pflUpgto are plain Strings, so nothing ties them to each other or to the two
	 * amount columns that follow.
	 */
	@Column(name = "PFL_UPGFR")
	public String getPflUpgfr() {
		return this.pflUpgfr;
	}

	public void setPflUpgfr(String pflUpgfr) {
		this.pflUpgfr = pflUpgfr;
	}

	@Column(name = "PFL_UPGTO")
	public String getPflUpgto() {
		return this.pflUpgto;
	}

	public void setPflUpgto(String pflUpgto) {
		this.pflUpgto = pflUpgto;
	}

	@Column(name = "PFL_UPGAMTTOPAYINR")
	public BigDecimal getPflUpgamttopayinr() {
		return this.pflUpgamttopayinr;
	}

	public void setPflUpgamttopayinr(BigDecimal pflUpgamttopayinr) {
		this.pflUpgamttopayinr = pflUpgamttopayinr;
	}

	@Column(name = "PFL_UPGAMTTOPAYUSD")
	public BigDecimal getPflUpgamttopayusd() {
		return this.pflUpgamttopayusd;
	}

	public void setPflUpgamttopayusd(BigDecimal pflUpgamttopayusd) {
		this.pflUpgamttopayusd = pflUpgamttopayusd;
	}

	@Column(name = "PFL_TOTFREEMILES")
	public Short getPflTotfreemiles() {
		return this.pflTotfreemiles;
	}

	public void setPflTotfreemiles(Short pflTotfreemiles) {
		this.pflTotfreemiles = pflTotfreemiles;
	}

	/**
	 * Stored as String, unlike the BigDecimal columns; Integer.parseInt on it throws
	 * NumberFormatException for null, empty or non-digit text.
	 */
	@Column(name = "PFL_PERCENTMILE")
	public String getPflPercentmile() {
		return this.pflPercentmile;
	}

	public void setPflPercentmile(String pflPercentmile) {
		this.pflPercentmile = pflPercentmile;
	}

	@Column(name = "PFL_INSUREFOR")
	public String getPflInsurefor() {
		return this.pflInsurefor;
	}

	public void setPflInsurefor(String pflInsurefor) {
		this.pflInsurefor = pflInsurefor;
	}

	@Column(name = "PFL_INSUREFREEFOR")
	public String getPflInsurefreefor() {
		return this.pflInsurefreefor;
	}

	public void setPflInsurefreefor(String pflInsurefreefor) {
		this.pflInsurefreefor = pflInsurefreefor;
	}

	@Column(name = "PFL_INSUREAMTTOPAYINR")
	public BigDecimal getPflInsureamttopayinr() {
		return this.pflInsureamttopayinr;
	}

	public void setPflInsureamttopayinr(BigDecimal pflInsureamttopayinr) {
		this.pflInsureamttopayinr = pflInsureamttopayinr;
	}

	@Column(name = "PFL_INSUREAMTTOPAYUSD")
	public BigDecimal getPflInsureamttopayusd() {
		return this.pflInsureamttopayusd;
	}

	public void setPflInsureamttopayusd(BigDecimal pflInsureamttopayusd) {
		this.pflInsureamttopayusd = pflInsureamttopayusd;
	}

	/**
	 * pflCbotp, pflCboamtpercenttp and pflCbobktp are String columns next to BigDecimal percent
	 * and amount columns. This class never reads the Strings to clear or validate the numbers, so
	 * values in every column stay stored whatever the Strings hold.
	 */
	@Column(name = "PFL_CBOTP")
	public String getPflCbotp() {
		return this.pflCbotp;
	}

	public void setPflCbotp(String pflCbotp) {
		this.pflCbotp = pflCbotp;
	}

	@Column(name = "PFL_CBOMINTICKETS")
	public String getPflCbomintickets() {
		return this.pflCbomintickets;
	}

	public void setPflCbomintickets(String pflCbomintickets) {
		this.pflCbomintickets = pflCbomintickets;
	}

	@Column(name = "PFL_CBOAMTPERCENTTP")
	public String getPflCboamtpercenttp() {
		return this.pflCboamtpercenttp;
	}

	public void setPflCboamtpercenttp(String pflCboamtpercenttp) {
		this.pflCboamtpercenttp = pflCboamtpercenttp;
	}

	/**
	 * Percent columns are BigDecimal with no scale declared. Compare them with compareTo, since
	 * new BigDecimal("5.0").equals(new BigDecimal("5.00")) is false while compareTo returns 0.
	 */
	@Column(name = "PFL_CBOPERCENT")
	public BigDecimal getPflCbopercent() {
		return this.pflCbopercent;
	}

	public void setPflCbopercent(BigDecimal pflCbopercent) {
		this.pflCbopercent = pflCbopercent;
	}

	@Column(name = "PFL_CBOAMTINR")
	public BigDecimal getPflCboamtinr() {
		return this.pflCboamtinr;
	}

	public void setPflCboamtinr(BigDecimal pflCboamtinr) {
		this.pflCboamtinr = pflCboamtinr;
	}

	@Column(name = "PFL_CBOAMTUSD")
	public BigDecimal getPflCboamtusd() {
		return this.pflCboamtusd;
	}

	public void setPflCboamtusd(BigDecimal pflCboamtusd) {
		this.pflCboamtusd = pflCboamtusd;
	}

	/**
	 * Minimum-amount columns carry no sign or zero rule here. A NULL column and a stored 0 are
	 * different states, and getters return them as null and zero respectively.
	 */
	@Column(name = "PFL_CBOBKMINAMTINR")
	public BigDecimal getPflCbobkminamtinr() {
		return this.pflCbobkminamtinr;
	}

	public void setPflCbobkminamtinr(BigDecimal pflCbobkminamtinr) {
		this.pflCbobkminamtinr = pflCbobkminamtinr;
	}

	@Column(name = "PFL_CBOBKMINAMTUSD")
	public BigDecimal getPflCbobkminamtusd() {
		return this.pflCbobkminamtusd;
	}

	public void setPflCbobkminamtusd(BigDecimal pflCbobkminamtusd) {
		this.pflCbobkminamtusd = pflCbobkminamtusd;
	}

	@Column(name = "PFL_CBOBKTP")
	public String getPflCbobktp() {
		return this.pflCbobktp;
	}

	public void setPflCbobktp(String pflCbobktp) {
		this.pflCbobktp = pflCbobktp;
	}

	@Column(name = "PFL_CBOBKPERCENT")
	public BigDecimal getPflCbobkpercent() {
		return this.pflCbobkpercent;
	}

	public void setPflCbobkpercent(BigDecimal pflCbobkpercent) {
		this.pflCbobkpercent = pflCbobkpercent;
	}

	@Column(name = "PFL_CBOBKAMTINR")
	public BigDecimal getPflCbobkamtinr() {
		return this.pflCbobkamtinr;
	}

	public void setPflCbobkamtinr(BigDecimal pflCbobkamtinr) {
		this.pflCbobkamtinr = pflCbobkamtinr;
	}

	@Column(name = "PFL_CBOBKAMTUSD")
	public BigDecimal getPflCbobkamtusd() {
		return this.pflCbobkamtusd;
	}

	public void setPflCbobkamtusd(BigDecimal pflCbobkamtusd) {
		this.pflCbobkamtusd = pflCbobkamtusd;
	}

	@Column(name = "PFL_DISCTP")
	public String getPflDisctp() {
		return this.pflDisctp;
	}

	public void setPflDisctp(String pflDisctp) {
		this.pflDisctp = pflDisctp;
	}

	@Column(name = "PFL_DISCTPMINTICKETS")
	public String getPflDisctpmintickets() {
		return this.pflDisctpmintickets;
	}

	public void setPflDisctpmintickets(String pflDisctpmintickets) {
		this.pflDisctpmintickets = pflDisctpmintickets;
	}

	@Column(name = "PFL_DISCTON")
	public String getPflDiscton() {
		return this.pflDiscton;
	}

	public void setPflDiscton(String pflDiscton) {
		this.pflDiscton = pflDiscton;
	}

	@Column(name = "PFL_DISCOPT")
	public String getPflDiscopt() {
		return this.pflDiscopt;
	}

	public void setPflDiscopt(String pflDiscopt) {
		this.pflDiscopt = pflDiscopt;
	}

	@Column(name = "PFL_GIVEDISCFOR")
	public String getPflGivediscfor() {
		return this.pflGivediscfor;
	}

	public void setPflGivediscfor(String pflGivediscfor) {
		this.pflGivediscfor = pflGivediscfor;
	}

	@Column(name = "PFL_BKAPPTICKETS")
	public String getPflBkapptickets() {
		return this.pflBkapptickets;
	}

	public void setPflBkapptickets(String pflBkapptickets) {
		this.pflBkapptickets = pflBkapptickets;
	}

	@Column(name = "PFL_BKDISCPERCENTAMTTP")
	public String getPflBkdiscpercentamttp() {
		return this.pflBkdiscpercentamttp;
	}

	public void setPflBkdiscpercentamttp(String pflBkdiscpercentamttp) {
		this.pflBkdiscpercentamttp = pflBkdiscpercentamttp;
	}

	/**
	 * pflBkdiscpercent sits beside the String pflBkdiscpercentamttp and the two amount columns.
	 * This class never reads one to validate another, so percent and amounts can all be filled at
	 * once.
	 */
	@Column(name = "PFL_BKDISCPERCENT")
	public BigDecimal getPflBkdiscpercent() {
		return this.pflBkdiscpercent;
	}

	public void setPflBkdiscpercent(BigDecimal pflBkdiscpercent) {
		this.pflBkdiscpercent = pflBkdiscpercent;
	}

	@Column(name = "PFL_BKDISCAMTUSD")
	public BigDecimal getPflBkdiscamtusd() {
		return this.pflBkdiscamtusd;
	}

	public void setPflBkdiscamtusd(BigDecimal pflBkdiscamtusd) {
		this.pflBkdiscamtusd = pflBkdiscamtusd;
	}

	@Column(name = "PFL_BKDISCAMTINR")
	public BigDecimal getPflBkdiscamtinr() {
		return this.pflBkdiscamtinr;
	}

	public void setPflBkdiscamtinr(BigDecimal pflBkdiscamtinr) {
		this.pflBkdiscamtinr = pflBkdiscamtinr;
	}

	@Column(name = "PFL_XTRAFREEDISCTP")
	public String getPflXtrafreedisctp() {
		return this.pflXtrafreedisctp;
	}

	public void setPflXtrafreedisctp(String pflXtrafreedisctp) {
		this.pflXtrafreedisctp = pflXtrafreedisctp;
	}

	@Column(name = "PFL_XTRAFREETICKETS")
	public String getPflXtrafreetickets() {
		return this.pflXtrafreetickets;
	}

	public void setPflXtrafreetickets(String pflXtrafreetickets) {
		this.pflXtrafreetickets = pflXtrafreetickets;
	}

	@Column(name = "PFL_XTRADISCPERCENT")
	public BigDecimal getPflXtradiscpercent() {
		return this.pflXtradiscpercent;
	}

	public void setPflXtradiscpercent(BigDecimal pflXtradiscpercent) {
		this.pflXtradiscpercent = pflXtradiscpercent;
	}

	@Column(name = "PFL_XTRADISCAMTINR")
	public BigDecimal getPflXtradiscamtinr() {
		return this.pflXtradiscamtinr;
	}

	public void setPflXtradiscamtinr(BigDecimal pflXtradiscamtinr) {
		this.pflXtradiscamtinr = pflXtradiscamtinr;
	}

	@Column(name = "PFL_XTRADISCAMTUSD")
	public BigDecimal getPflXtradiscamtusd() {
		return this.pflXtradiscamtusd;
	}

	public void setPflXtradiscamtusd(BigDecimal pflXtradiscamtusd) {
		this.pflXtradiscamtusd = pflXtradiscamtusd;
	}

	@Column(name = "PFL_NXTDISCAMTINR")
	public BigDecimal getPflNxtdiscamtinr() {
		return this.pflNxtdiscamtinr;
	}

	public void setPflNxtdiscamtinr(BigDecimal pflNxtdiscamtinr) {
		this.pflNxtdiscamtinr = pflNxtdiscamtinr;
	}

	@Column(name = "PFL_NXTDISCAMTUSD")
	public BigDecimal getPflNxtdiscamtusd() {
		return this.pflNxtdiscamtusd;
	}

	public void setPflNxtdiscamtusd(BigDecimal pflNxtdiscamtusd) {
		this.pflNxtdiscamtusd = pflNxtdiscamtusd;
	}

	@Column(name = "PFL_NXTDISCPERCENT")
	public BigDecimal getPflNxtdiscpercent() {
		return this.pflNxtdiscpercent;
	}

	public void setPflNxtdiscpercent(BigDecimal pflNxtdiscpercent) {
		this.pflNxtdiscpercent = pflNxtdiscpercent;
	}

	@Column(name = "PFL_NXTDISCPERCENTTP")
	public String getPflNxtdiscpercenttp() {
		return this.pflNxtdiscpercenttp;
	}

	public void setPflNxtdiscpercenttp(String pflNxtdiscpercenttp) {
		this.pflNxtdiscpercenttp = pflNxtdiscpercenttp;
	}

	@Column(name = "PFL_BAMINAMTINR")
	public BigDecimal getPflBaminamtinr() {
		return this.pflBaminamtinr;
	}

	public void setPflBaminamtinr(BigDecimal pflBaminamtinr) {
		this.pflBaminamtinr = pflBaminamtinr;
	}

	@Column(name = "PFL_BAKMINAMTUSD")
	public BigDecimal getPflBakminamtusd() {
		return this.pflBakminamtusd;
	}

	public void setPflBakminamtusd(BigDecimal pflBakminamtusd) {
		this.pflBakminamtusd = pflBakminamtusd;
	}

	@Column(name = "PFL_BANXTMINAMTINR")
	public BigDecimal getPflBanxtminamtinr() {
		return this.pflBanxtminamtinr;
	}

	public void setPflBanxtminamtinr(BigDecimal pflBanxtminamtinr) {
		this.pflBanxtminamtinr = pflBanxtminamtinr;
	}

	@Column(name = "PFL_BANXTMINAMTUSD")
	public BigDecimal getPflBanxtminamtusd() {
		return this.pflBanxtminamtusd;
	}

	public void setPflBanxtminamtusd(BigDecimal pflBanxtminamtusd) {
		this.pflBanxtminamtusd = pflBanxtminamtusd;
	}

	@Column(name = "PFL_BANXTDISCPERCENT")
	public BigDecimal getPflBanxtdiscpercent() {
		return this.pflBanxtdiscpercent;
	}

	public void setPflBanxtdiscpercent(BigDecimal pflBanxtdiscpercent) {
		this.pflBanxtdiscpercent = pflBanxtdiscpercent;
	}

	@Column(name = "PFL_BANXTDISCPERCENTTP")
	public String getPflBanxtdiscpercenttp() {
		return this.pflBanxtdiscpercenttp;
	}

	public void setPflBanxtdiscpercenttp(String pflBanxtdiscpercenttp) {
		this.pflBanxtdiscpercenttp = pflBanxtdiscpercenttp;
	}

	/**
	 * From here to pflBaxtradiscamtusd, each Ba-prefixed column has the same Java type as its
	 * counterpart without the prefix between pflDiscton and pflXtradiscamtusd; for example,
	 * pflGivediscfor pairs with pflBabkgivediscfor. The two sets are stored independently, and
	 * setting one never touches the other.
	 */
	@Column(name = "PFL_BADISCTON")
	public String getPflBadiscton() {
		return this.pflBadiscton;
	}

	public void setPflBadiscton(String pflBadiscton) {
		this.pflBadiscton = pflBadiscton;
	}

	@Column(name = "PFL_BADISCOPT")
	public String getPflBadiscopt() {
		return this.pflBadiscopt;
	}

	public void setPflBadiscopt(String pflBadiscopt) {
		this.pflBadiscopt = pflBadiscopt;
	}

	@Column(name = "PFL_BABKGIVEDISCFOR")
	public String getPflBabkgivediscfor() {
		return this.pflBabkgivediscfor;
	}

	public void setPflBabkgivediscfor(String pflBabkgivediscfor) {
		this.pflBabkgivediscfor = pflBabkgivediscfor;
	}

	@Column(name = "PFL_BABKAPPTICKETS")
	public String getPflBabkapptickets() {
		return this.pflBabkapptickets;
	}

	public void setPflBabkapptickets(String pflBabkapptickets) {
		this.pflBabkapptickets = pflBabkapptickets;
	}

	@Column(name = "PFL_BABKDISCPERCENTAMTTP")
	public String getPflBabkdiscpercentamttp() {
		return this.pflBabkdiscpercentamttp;
	}

	public void setPflBabkdiscpercentamttp(String pflBabkdiscpercentamttp) {
		this.pflBabkdiscpercentamttp = pflBabkdiscpercentamttp;
	}

	@Column(name = "PFL_BABKDISCPERCENT")
	public BigDecimal getPflBabkdiscpercent() {
		return this.pflBabkdiscpercent;
	}

	public void setPflBabkdiscpercent(BigDecimal pflBabkdiscpercent) {
		this.pflBabkdiscpercent = pflBabkdiscpercent;
	}

	@Column(name = "PFL_BABKDISCAMTUSD")
	public BigDecimal getPflBabkdiscamtusd() {
		return this.pflBabkdiscamtusd;
	}

	public void setPflBabkdiscamtusd(BigDecimal pflBabkdiscamtusd) {
		this.pflBabkdiscamtusd = pflBabkdiscamtusd;
	}

	@Column(name = "PFL_BABKDISCAMTINR")
	public BigDecimal getPflBabkdiscamtinr() {
		return this.pflBabkdiscamtinr;
	}

	public void setPflBabkdiscamtinr(BigDecimal pflBabkdiscamtinr) {
		this.pflBabkdiscamtinr = pflBabkdiscamtinr;
	}

	@Column(name = "PFL_BAXTRAFREEDISCTP")
	public String getPflBaxtrafreedisctp() {
		return this.pflBaxtrafreedisctp;
	}

	public void setPflBaxtrafreedisctp(String pflBaxtrafreedisctp) {
		this.pflBaxtrafreedisctp = pflBaxtrafreedisctp;
	}

	@Column(name = "PFL_BAXTRAFREETICKETS")
	public String getPflBaxtrafreetickets() {
		return this.pflBaxtrafreetickets;
	}

	public void setPflBaxtrafreetickets(String pflBaxtrafreetickets) {
		this.pflBaxtrafreetickets = pflBaxtrafreetickets;
	}

	@Column(name = "PFL_BAXTRADISCPERCENT")
	public BigDecimal getPflBaxtradiscpercent() {
		return this.pflBaxtradiscpercent;
	}

	public void setPflBaxtradiscpercent(BigDecimal pflBaxtradiscpercent) {
		this.pflBaxtradiscpercent = pflBaxtradiscpercent;
	}

	@Column(name = "PFL_BAXTRADISCAMTINR")
	public BigDecimal getPflBaxtradiscamtinr() {
		return this.pflBaxtradiscamtinr;
	}

	public void setPflBaxtradiscamtinr(BigDecimal pflBaxtradiscamtinr) {
		this.pflBaxtradiscamtinr = pflBaxtradiscamtinr;
	}

	@Column(name = "PFL_BAXTRADISCAMTUSD")
	public BigDecimal getPflBaxtradiscamtusd() {
		return this.pflBaxtradiscamtusd;
	}

	public void setPflBaxtradiscamtusd(BigDecimal pflBaxtradiscamtusd) {
		this.pflBaxtradiscamtusd = pflBaxtradiscamtusd;
	}

	@Temporal(TemporalType.DATE)
	@Column(name = "PFL_SCHDT")
	public Date getPflSchdt() {
		return this.pflSchdt;
	}

	public void setPflSchdt(Date pflSchdt) {
		this.pflSchdt = pflSchdt;
	}

	@Column(name = "PFL_SCHTIME")
	public String getPflSchtime() {
		return this.pflSchtime;
	}

	public void setPflSchtime(String pflSchtime) {
		this.pflSchtime = pflSchtime;
	}

	/**
	 * A third city column next to pflFrcityid and pflTocityid; as far as this class goes, the
	 * three are unrelated.
	 */
	@Column(name = "PFL_CITYID")
	public String getPflCityid() {
		return this.pflCityid;
	}

	public void setPflCityid(String pflCityid) {
		this.pflCityid = pflCityid;
	}

	@Column(name = "PFL_INTERST")
	public String getPflInterst() {
		return this.pflInterst;
	}

	public void setPflInterst(String pflInterst) {
		this.pflInterst = pflInterst;
	}

	@Column(name = "PFL_MINBKING")
	public String getPflMinbking() {
		return this.pflMinbking;
	}

	public void setPflMinbking(String pflMinbking) {
		this.pflMinbking = pflMinbking;
	}

	/**
	 * pflFrdt and pflTodt form a DATE pair separate from pflVldfr/pflVldto and
	 * pflTrvlFrDt/pflTrvlToDt, and none of the three pairs is checked so that its start falls on
	 * or before its end.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "PFL_FRDT")
	public Date getPflFrdt() {
		return this.pflFrdt;
	}

	public void setPflFrdt(Date pflFrdt) {
		this.pflFrdt = pflFrdt;
	}

	@Temporal(TemporalType.DATE)
	@Column(name = "PFL_TODT")
	public Date getPflTodt() {
		return this.pflTodt;
	}

	public void setPflTodt(Date pflTodt) {
		this.pflTodt = pflTodt;
	}

	@Column(name = "PFL_ALL")
	public String getPflAll() {
		return this.pflAll;
	}

	public void setPflAll(String pflAll) {
		this.pflAll = pflAll;
	}

	@Column(name = "PFL_AUTH")
	public String getPflAuth() {
		return this.pflAuth;
	}

	public void setPflAuth(String pflAuth) {
		this.pflAuth = pflAuth;
	}

	/**
	 * SMS and email texts are stored as given, within whatever the database column allows; no
	 * template or placeholder handling happens here.
	 */
	@Column(name = "PFL_SMSTEXT", length = 1000)
	public String getPflSmstext() {
		return this.pflSmstext;
	}

	public void setPflSmstext(String pflSmstext) {
		this.pflSmstext = pflSmstext;
	}

	@Column(name = "PFL_EMAILTEXT", length = 1000)
	public String getPflEmailtext() {
		return this.pflEmailtext;
	}

	public void setPflEmailtext(String pflEmailtext) {
		this.pflEmailtext = pflEmailtext;
	}

	@Column(name = "PFL_PROMOTTYPE")
	public String getPflPromottype() {
		return this.pflPromottype;
	}

	public void setPflPromottype(String pflPromottype) {
		this.pflPromottype = pflPromottype;
	}

	/**
	 * pflEmailmode, pflSmsmode and pflWebmode are three independent String columns, so any
	 * combination, all null included, can be stored.
	 */
	@Column(name = "PFL_EMAILMODE")
	public String getPflEmailmode() {
		return this.pflEmailmode;
	}

	public void setPflEmailmode(String pflEmailmode) {
		this.pflEmailmode = pflEmailmode;
	}

	@Column(name = "PFL_SMSMODE")
	public String getPflSmsmode() {
		return this.pflSmsmode;
	}

	public void setPflSmsmode(String pflSmsmode) {
		this.pflSmsmode = pflSmsmode;
	}

	@Column(name = "PFL_WEBMODE")
	public String getPflWebmode() {
		return this.pflWebmode;
	}

	public void setPflWebmode(String pflWebmode) {
		this.pflWebmode = pflWebmode;
	}

	/**
	 * Unchecked text. A NULL column loads as null, so getPflStatus().equals(x) throws
	 * NullPointerException, while the constant-first x.equals(getPflStatus()) returns false.
	 */
	@Column(name = "PFL_STATUS")
	public String getPflStatus() {
		return this.pflStatus;
	}

	public void setPflStatus(String pflStatus) {
		this.pflStatus = pflStatus;
	}

	/**
	 * Comma-separated fare basis codes, or a list containing ALL.
	 */
	@Column(name = "PFL_FBC", length = 1000)
	public String getPflFbc() {
		return this.pflFbc;
	}

	public void setPflFbc(String pflFbc) {
		this.pflFbc = pflFbc;
	}

	/**
	 * Comma-separated flight numbers; empty means any flight.
	 */
	@Column(name = "PFL_FLTNO", length = 1000)
	public String getPflFltno() {
		return this.pflFltno;
	}

	public void setPflFltno(String pflFltno) {
		this.pflFltno = pflFltno;
	}

	/**
	 * pflFltfromtime and pflFlttotime are Strings, so any ordering of them compares text.
	 * "9:00".compareTo("10:00") is positive, placing 9:00 after 10:00 unless both use two-digit
	 * hours.
	 */
	@Column(name = "PFL_FLTFROMTIME")
	public String getPflFltfromtime() {
		return this.pflFltfromtime;
	}

	public void setPflFltfromtime(String pflFltfromtime) {
		this.pflFltfromtime = pflFltfromtime;
	}

	@Column(name = "PFL_FLTTOTIME")
	public String getPflFlttotime() {
		return this.pflFlttotime;
	}

	public void setPflFlttotime(String pflFlttotime) {
		this.pflFlttotime = pflFlttotime;
	}

	@Column(name = "PFL_WEEKDAYS")
	public String getPflWeekdays() {
		return this.pflWeekdays;
	}

	public void setPflWeekdays(String pflWeekdays) {
		this.pflWeekdays = pflWeekdays;
	}

	@Column(name = "PFL_OTHERS", length = 1000)
	public String getPflOthers() {
		return this.pflOthers;
	}

	public void setPflOthers(String pflOthers) {
		this.pflOthers = pflOthers;
	}

	@Column(name = "PFL_CBPAYTYPE")
	public String getPflCbpaytype() {
		return this.pflCbpaytype;
	}

	public void setPflCbpaytype(String pflCbpaytype) {
		this.pflCbpaytype = pflCbpaytype;
	}

	@Column(name = "PFL_INCLUDECAR")
	public String getPflIncludecar() {
		return this.pflIncludecar;
	}

	public void setPflIncludecar(String pflIncludecar) {
		this.pflIncludecar = pflIncludecar;
	}

	@Column(name = "PFL_TYPEOFCAR")
	public String getPflTypeofcar() {
		return this.pflTypeofcar;
	}

	public void setPflTypeofcar(String pflTypeofcar) {
		this.pflTypeofcar = pflTypeofcar;
	}

	/**
	 * Stored next to the String pflCardisctype; this class keeps them as unrelated columns and
	 * applies neither.
	 */
	@Column(name = "PFL_CARDISCVALUE")
	public BigDecimal getPflCardiscvalue() {
		return this.pflCardiscvalue;
	}

	public void setPflCardiscvalue(BigDecimal pflCardiscvalue) {
		this.pflCardiscvalue = pflCardiscvalue;
	}

	@Column(name = "PFL_CARDISCTYPE")
	public String getPflCardisctype() {
		return this.pflCardisctype;
	}

	public void setPflCardisctype(String pflCardisctype) {
		this.pflCardisctype = pflCardisctype;
	}

	@Column(name = "PFL_WEEKDAYS1")
	public String getPflWeekdays1() {
		return this.pflWeekdays1;
	}

	public void setPflWeekdays1(String pflWeekdays1) {
		this.pflWeekdays1 = pflWeekdays1;
	}

	@Column(name = "PFL_CARFREEINC")
	public String getPflCarfreeinc() {
		return this.pflCarfreeinc;
	}

	public void setPflCarfreeinc(String pflCarfreeinc) {
		this.pflCarfreeinc = pflCarfreeinc;
	}

	/**
	 * pflFixedcostinr has no matching USD column in this class, so only the INR value exists for
	 * it.
	 */
	@Column(name = "PFL_FIXEDCOSTINR")
	public BigDecimal getPflFixedcostinr() {
		return this.pflFixedcostinr;
	}

	public void setPflFixedcostinr(BigDecimal pflFixedcostinr) {
		this.pflFixedcostinr = pflFixedcostinr;
	}

	/**
	 * pflInccarsttime and pflInccarendtime are Strings too, so the text-ordering caveat on
	 * pflFltfromtime applies to them.
	 */
	@Column(name = "PFL_INCCARSTTIME")
	public String getPflInccarsttime() {
		return this.pflInccarsttime;
	}

	public void setPflInccarsttime(String pflInccarsttime) {
		this.pflInccarsttime = pflInccarsttime;
	}

	@Column(name = "PFL_INCCARENDTIME")
	public String getPflInccarendtime() {
		return this.pflInccarendtime;
	}

	public void setPflInccarendtime(String pflInccarendtime) {
		this.pflInccarendtime = pflInccarendtime;
	}

	/**
	 * pflTrvlFrDt equal to pflTrvlToDt is a one-day range only when callers compare calendar
	 * dates, since both load with a 00:00 time of day.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "PFL_TRVLFRDT")
	public Date getPflTrvlFrDt() {
		return this.pflTrvlFrDt;
	}

	public void setPflTrvlFrDt(Date pflTrvlFrDt) {
		this.pflTrvlFrDt = pflTrvlFrDt;
	}

	@Temporal(TemporalType.DATE)
	@Column(name = "PFL_TRVLTODT")
	public Date getPflTrvlToDt() {
		return this.pflTrvlToDt;
	}

	public void setPflTrvlToDt(Date pflTrvlToDt) {
		this.pflTrvlToDt = pflTrvlToDt;
	}

	/**
	 * Minimum advance purchase, in minutes when pflAPStatus is 'M', otherwise in days.
	 */
	@Column(name = "PFL_AP")
	public Long getPflAP() {
		return this.pflAP;
	}

	/**
	 * A negative or null value passes through unchanged; nothing here bounds it.
	 */
	public void setPflAP(Long pflAP) {
		this.pflAP = pflAP;
	}

	/**
	 * pflTextcheck and pflTextuncheck are separate length = 1000 text columns; this class holds
	 * both without choosing between them.
	 */
	@Column(name = "PFL_TEXTCHECK", length = 1000)
	public String getPflTextcheck() {
		return this.pflTextcheck;
	}

	public void setPflTextcheck(String pflTextcheck) {
		this.pflTextcheck = pflTextcheck;
	}

	@Column(name = "PFL_TEXTUNCHECK", length = 1000)
	public String getPflTextuncheck() {
		return this.pflTextuncheck;
	}

	public void setPflTextuncheck(String pflTextuncheck) {
		this.pflTextuncheck = pflTextuncheck;
	}

	/**
	 * Maximum advance purchase in the same unit as pflAP; 0 means no upper bound.
	 */
	@Column(name = "PFL_TOAP")
	public Long getPflTOAP() {
		return this.pflTOAP;
	}

	/**
	 * Accepts null and negative values alike. Only 0 carries the no-upper-bound meaning, and
	 * nothing here checks that it is at least pflAP when both are set.
	 */
	public void setPflTOAP(Long pflTOAP) {
		this.pflTOAP = pflTOAP;
	}

	/**
	 * Under the unit rule on pflAP, any value other than 'M', null included, means days, so a
	 * pflAP of 90 reads as 90 days, that is 90 * 1440 = 129600 minutes.
	 */
	@Column(name = "PFL_APSTATUS")
	public String getPflAPStatus() {
		return this.pflAPStatus;
	}

	public void setPflAPStatus(String pflAPStatus) {
		this.pflAPStatus = pflAPStatus;
	}

	@Column(name = "PFL_CUSTTEXT", length = 1000)
	public String getPflCusttext() {
		return this.pflCusttext;
	}

	public void setPflCusttext(String pflCusttext) {
		this.pflCusttext = pflCusttext;
	}

	/**
	 * Null is read as "P" by FbcLoaderThread.
	 */
	@Column(name = "PROMOTION_SUBTYPE")
	public String getPromotionSubType() {
		return this.promotionSubType;
	}

	/**
	 * Accepts null. The fallback for a null subtype is applied by its reader, not by this setter,
	 * so the column itself stays NULL.
	 */
	public void setPromotionSubType(String promotionSubType) {
		this.promotionSubType = promotionSubType;
	}

}
