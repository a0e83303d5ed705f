/*
 * Holds every column of one promotion row as a flat serializable bean of boxed numbers, BigDecimal
 * amounts, java.util.Date values and Strings, with one getter and one setter per field and no
 * other behaviour. Nothing is computed or checked here. Values go in one at a time through the
 * setters and come out unchanged through the getters, so any meaning of a field, such as its unit
 * or its allowed codes, is applied by the code that reads it. Every field is a reference type, so
 * any property never set stays null, and a reader must allow for null on each one.
 */
package com.valvator.engine.utils.memcache;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Serializable copy of one Promotflight row, filled property by property by FbcLoaderThread and
 * DbgetFlight and evaluated by CFlightPromotionManager. The types equal the entity's.
 */
public class FinalPromotflight implements Serializable {
	/**
	 * A fixed id keeps serialized copies readable after a rebuild. Java serialization matches
	 * fields by name, so a field added later arrives as null from older bytes and a removed one is
	 * skipped. Changing this number makes older bytes fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 3794891758723939577L;
	/**
	 * Boxed Long that stays null until its setter runs. Unboxing it into a long, for example by
	 * comparing it with a primitive, throws NullPointerException when it is unset.
	 */
	private Long pflPromotcd;
	private String pflPromotname;
	private String pflPaymentname;
	private String pflPromotdesc;
	/**
	 * pflFrcityid and pflTocityid are two independent strings. Nothing here requires them to
	 * differ or to be present, so null and any text are both possible values.
	 */
	private String pflFrcityid;
	private String pflTocityid;
	/**
	 * One of only two fields without the pfl prefix, the other being promotionSubType. Its
	 * accessors keep the name alnAirlinecd, so code that matches properties by name must use that
	 * spelling.
	 */
	private String alnAirlinecd;
	/**
	 * Validity dates are held as java.util.Date instants, including any time-of-day part. Nothing
	 * here keeps pflVldfr before pflVldto, so the pair is stored in whatever order it was set.
	 */
	private Date pflVldfr;
	private Date pflVldto;
	private String pflPromotmgremail;
	private String pflCapforoffer;
	private String pflWebpresent;
	private String pflPromotimg;
	private String pflTerms;
	/**
	 * Held as a String. If it holds digits and is sorted without parsing, text order applies, so
	 * "10" sorts before "9".
	 */
	private String pflPriority;
	private String pflUpgfr;
	private String pflUpgto;
	/**
	 * Amounts ending in inr and usd sit side by side with no conversion between them. Each is set
	 * on its own, so either may be null while the other holds a value.
	 */
	private BigDecimal pflUpgamttopayinr;
	private BigDecimal pflUpgamttopayusd;
	/**
	 * A Short caps the value at 32767. A larger int only fits through a narrowing cast by the
	 * caller, which wraps it: (short) 40000 is -25536.
	 */
	private Short pflTotfreemiles;
	/**
	 * Text, unlike the Short above it, so any numeric use must parse it and deal with null or text
	 * that does not parse.
	 */
	private String pflPercentmile;
	/**
	 * pflInsurefor and pflInsurefreefor are separate Strings. Nothing here links them to the two
	 * insure amounts that follow.
	 */
	private String pflInsurefor;
	private String pflInsurefreefor;
	private BigDecimal pflInsureamttopayinr;
	private BigDecimal pflInsureamttopayusd;
	/**
	 * Fields ending in tp are Strings whose allowed codes are not checked here. Any text,
	 * including null, can be stored, and the reader decides what each value selects.
	 */
	private String pflCbotp;
	/**
	 * Kept as a String even though the name ends in tickets, so any count taken from it has to be
	 * parsed by the reader.
	 */
	private String pflCbomintickets;
	private String pflCboamtpercenttp;
	/**
	 * Stored exactly as given, with no rounding or scaling. A value set as 12.50 keeps scale 2 and
	 * is not equal by equals to 12.5, although compareTo returns 0 for the pair.
	 */
	private BigDecimal pflCbopercent;
	private BigDecimal pflCboamtinr;
	private BigDecimal pflCboamtusd;
	/**
	 * Minimum amounts are plain values like the others. Nothing here compares them with any other
	 * amount.
	 */
	private BigDecimal pflCbobkminamtinr;
	private BigDecimal pflCbobkminamtusd;
	private String pflCbobktp;
	private BigDecimal pflCbobkpercent;
	private BigDecimal pflCbobkamtinr;
	private BigDecimal pflCbobkamtusd;
	/**
	 * Discount selectors from pflDisctp to pflBkdiscpercentamttp are Strings. Only the three
	 * values after them are BigDecimal.
	 */
	private String pflDisctp;
	private String pflDisctpmintickets;
	private String pflDiscton;
	private String pflDiscopt;
	private String pflGivediscfor;
	private String pflBkapptickets;
	private String pflBkdiscpercentamttp;
	private BigDecimal pflBkdiscpercent;
	/**
	 * The usd field comes before the inr field here, the reverse of the other pairs. Source order
	 * has no effect on behaviour, and serialization matches fields by name.
	 */
	private BigDecimal pflBkdiscamtusd;
	private BigDecimal pflBkdiscamtinr;
	/**
	 * pflXtrafreedisctp and pflXtrafreetickets are text. Like the other ticket fields, they must
	 * be parsed before any numeric use.
	 */
	private String pflXtrafreedisctp;
	private String pflXtrafreetickets;
	private BigDecimal pflXtradiscpercent;
	private BigDecimal pflXtradiscamtinr;
	private BigDecimal pflXtradiscamtusd;
	/**
	 * The Nxt amounts and percent are independent values. Setting one leaves the others null until
	 * their own setters run.
	 */
	private BigDecimal pflNxtdiscamtinr;
	private BigDecimal pflNxtdiscamtusd;
	private BigDecimal pflNxtdiscpercent;
	private String pflNxtdiscpercenttp;
	/**
	 * Its usd counterpart is named pflBakminamtusd, not pflBaminamtusd. Code that pairs the two by
	 * name must use both spellings as they stand.
	 */
	private BigDecimal pflBaminamtinr;
	private BigDecimal pflBakminamtusd;
	/**
	 * Fields whose names start with pflBa are separate from the like-named fields without Ba. No
	 * setter writes both, so each group must be filled on its own.
	 */
	private BigDecimal pflBanxtminamtinr;
	private BigDecimal pflBanxtminamtusd;
	private BigDecimal pflBanxtdiscpercent;
	private String pflBanxtdiscpercenttp;
	/**
	 * pflBadiscton, pflBadiscopt and pflBabkgivediscfor are Strings, like their counterparts
	 * without Ba.
	 */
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
	 * Schedule date and time are split: pflSchdt is a Date and pflSchtime is text. A reader that
	 * needs one moment must combine them, because nothing keeps the time inside pflSchdt in step
	 * with pflSchtime.
	 */
	private Date pflSchdt;
	private String pflSchtime;
	private String pflCityid;
	/**
	 * pflInterst and pflMinbking are held as text with no format enforced.
	 */
	private String pflInterst;
	private String pflMinbking;
	/**
	 * pflFrdt and pflTodt form one of three separate date pairs, beside pflVldfr/pflVldto and
	 * pflTrvlFrDT/pflTrvlToDt. Each pair is set independently, and no ordering within a pair is
	 * checked.
	 */
	private Date pflFrdt;
	private Date pflTodt;
	/**
	 * pflAll and pflAuth are Strings whose values are not restricted here.
	 */
	private String pflAll;
	private String pflAuth;
	private String pflSmstext;
	private String pflEmailtext;
	/**
	 * pflPromottype is kept as text and is not limited to a fixed set here.
	 */
	private String pflPromottype;
	/**
	 * pflEmailmode, pflSmsmode and pflWebmode are separate Strings. Nothing here makes them
	 * exclusive, so any combination can be set.
	 */
	private String pflEmailmode;
	private String pflSmsmode;
	private String pflWebmode;
	/**
	 * Status is kept as a String, so readers compare it as text, and case matters for equals.
	 */
	private String pflStatus;
	private String pflFbc;
	private String pflFltno;
	/**
	 * With zero-padded HH:mm text, String comparison follows clock order:
	 * "06:00".compareTo("11:30") is negative. An unpadded "9:00" would sort after "11:30".
	 */
	private String pflFltfromtime;
	private String pflFlttotime;
	/**
	 * pflWeekdays and pflWeekdays1 are two independent Strings. Nothing here relates one to the
	 * other.
	 */
	private String pflWeekdays;
	private String pflOthers;
	private String pflCbpaytype;
	/**
	 * Car fields pflIncludecar, pflTypeofcar and pflCarfreeinc are text. pflCardiscvalue holds its
	 * amount with no currency suffix.
	 */
	private String pflIncludecar;
	private String pflTypeofcar;
	private BigDecimal pflCardiscvalue;
	private String pflCardisctype;
	private String pflWeekdays1;
	private String pflCarfreeinc;
	/**
	 * Has no usd counterpart, unlike most inr amounts in this class.
	 */
	private BigDecimal pflFixedcostinr;
	/**
	 * The car start and end times are text, with no format enforced, unlike the flight-time window
	 * whose getters document HH:mm.
	 */
	private String pflInccarsttime;
	private String pflInccarendtime;
	/**
	 * The capital DT differs from the Dt of pflTrvlToDt. Reflection or expression code must use
	 * the exact spelling, and a name-matched copy from a pflTrvlFrDt property skips this field,
	 * leaving it null.
	 */
	private Date pflTrvlFrDT;
	private Date pflTrvlToDt;
	/**
	 * As the getter notes describe, with pflAPStatus "M", a pflAP of 90 and a pflTOAP of 0 mean at
	 * least 90 minutes ahead with no upper bound. With any other status the same numbers mean 90
	 * days.
	 */
	private Long pflAP;
	/**
	 * Second of the two fields without the pfl prefix; its property name is promotionSubType.
	 */
	private String promotionSubType;
	private String pflTextcheck;
	private String pflTextuncheck;
	/**
	 * A Long like pflAP. A null here is not the same as 0, and unboxing it throws, so a reader
	 * that treats 0 as unbounded must still check for null.
	 */
	private Long pflTOAP;
	/**
	 * Selects the unit of pflAP and pflTOAP. It is stored as set with no check, so a value such as
	 * lower-case "m" is kept unchanged.
	 */
	private String pflAPStatus;
	private String pflCusttext;

	/**
	 * Each getter returns the stored reference itself, not a copy.
	 */
	public Long getPflPromotcd() {
		return pflPromotcd;
	}
	/**
	 * Each setter stores its argument as is, null included, with no validation.
	 */
	public void setPflPromotcd(Long pflPromotcd) {
		this.pflPromotcd = pflPromotcd;
	}
	public String getPflPromotname() {
		return pflPromotname;
	}
	public void setPflPromotname(String pflPromotname) {
		this.pflPromotname = pflPromotname;
	}
	public String getPflPaymentname() {
		return pflPaymentname;
	}
	public void setPflPaymentname(String pflPaymentname) {
		this.pflPaymentname = pflPaymentname;
	}
	public String getPflPromotdesc() {
		return pflPromotdesc;
	}
	public void setPflPromotdesc(String pflPromotdesc) {
		this.pflPromotdesc = pflPromotdesc;
	}
	public String getPflFrcityid() {
		return pflFrcityid;
	}
	public void setPflFrcityid(String pflFrcityid) {
		this.pflFrcityid = pflFrcityid;
	}
	public String getPflTocityid() {
		return pflTocityid;
	}
	public void setPflTocityid(String pflTocityid) {
		this.pflTocityid = pflTocityid;
	}
	public String getAlnAirlinecd() {
		return alnAirlinecd;
	}
	public void setAlnAirlinecd(String alnAirlinecd) {
		this.alnAirlinecd = alnAirlinecd;
	}
	/**
	 * Returns the stored Date itself, so calling setTime on the result changes this bean's value.
	 */
	public Date getPflVldfr() {
		return pflVldfr;
	}
	/**
	 * Keeps the caller's Date object, so later changes the caller makes to it also show up here.
	 */
	public void setPflVldfr(Date pflVldfr) {
		this.pflVldfr = pflVldfr;
	}
	public Date getPflVldto() {
		return pflVldto;
	}
	public void setPflVldto(Date pflVldto) {
		this.pflVldto = pflVldto;
	}
	public String getPflPromotmgremail() {
		return pflPromotmgremail;
	}
	public void setPflPromotmgremail(String pflPromotmgremail) {
		this.pflPromotmgremail = pflPromotmgremail;
	}
	public String getPflCapforoffer() {
		return pflCapforoffer;
	}
	public void setPflCapforoffer(String pflCapforoffer) {
		this.pflCapforoffer = pflCapforoffer;
	}
	public String getPflWebpresent() {
		return pflWebpresent;
	}
	public void setPflWebpresent(String pflWebpresent) {
		this.pflWebpresent = pflWebpresent;
	}
	public String getPflPromotimg() {
		return pflPromotimg;
	}
	public void setPflPromotimg(String pflPromotimg) {
		this.pflPromotimg = pflPromotimg;
	}
	public String getPflTerms() {
		return pflTerms;
	}
	public void setPflTerms(String pflTerms) {
		this.pflTerms = pflTerms;
	}
	public String getPflPriority() {
		return pflPriority;
	}
	public void setPflPriority(String pflPriority) {
		this.pflPriority = pflPriority;
	}
	public String getPflUpgfr() {
		return pflUpgfr;
	}
	public void setPflUpgfr(String pflUpgfr) {
		this.pflUpgfr = pflUpgfr;
	}
	public String getPflUpgto() {
		return pflUpgto;
	}
	public void setPflUpgto(String pflUpgto) {
		this.pflUpgto = pflUpgto;
	}
	public BigDecimal getPflUpgamttopayinr() {
		return pflUpgamttopayinr;
	}
	public void setPflUpgamttopayinr(BigDecimal pflUpgamttopayinr) {
		this.pflUpgamttopayinr = pflUpgamttopayinr;
	}
	public BigDecimal getPflUpgamttopayusd() {
		return pflUpgamttopayusd;
	}
	public void setPflUpgamttopayusd(BigDecimal pflUpgamttopayusd) {
		this.pflUpgamttopayusd = pflUpgamttopayusd;
	}
	public Short getPflTotfreemiles() {
		return pflTotfreemiles;
	}
	public void setPflTotfreemiles(Short pflTotfreemiles) {
		this.pflTotfreemiles = pflTotfreemiles;
	}
	public String getPflPercentmile() {
		return pflPercentmile;
	}
	public void setPflPercentmile(String pflPercentmile) {
		this.pflPercentmile = pflPercentmile;
	}
	public String getPflInsurefor() {
		return pflInsurefor;
	}
	public void setPflInsurefor(String pflInsurefor) {
		this.pflInsurefor = pflInsurefor;
	}
	public String getPflInsurefreefor() {
		return pflInsurefreefor;
	}
	public void setPflInsurefreefor(String pflInsurefreefor) {
		this.pflInsurefreefor = pflInsurefreefor;
	}
	public BigDecimal getPflInsureamttopayinr() {
		return pflInsureamttopayinr;
	}
	public void setPflInsureamttopayinr(BigDecimal pflInsureamttopayinr) {
		this.pflInsureamttopayinr = pflInsureamttopayinr;
	}
	public BigDecimal getPflInsureamttopayusd() {
		return pflInsureamttopayusd;
	}
	public void setPflInsureamttopayusd(BigDecimal pflInsureamttopayusd) {
		this.pflInsureamttopayusd = pflInsureamttopayusd;
	}
	public String getPflCbotp() {
		return pflCbotp;
	}
	public void setPflCbotp(String pflCbotp) {
		this.pflCbotp = pflCbotp;
	}
	public String getPflCbomintickets() {
		return pflCbomintickets;
	}
	public void setPflCbomintickets(String pflCbomintickets) {
		this.pflCbomintickets = pflCbomintickets;
	}
	public String getPflCboamtpercenttp() {
		return pflCboamtpercenttp;
	}
	public void setPflCboamtpercenttp(String pflCboamtpercenttp) {
		this.pflCboamtpercenttp = pflCboamtpercenttp;
	}
	public BigDecimal getPflCbopercent() {
		return pflCbopercent;
	}
	public void setPflCbopercent(BigDecimal pflCbopercent) {
		this.pflCbopercent = pflCbopercent;
	}
	public BigDecimal getPflCboamtinr() {
		return pflCboamtinr;
	}
	public void setPflCboamtinr(BigDecimal pflCboamtinr) {
		this.pflCboamtinr = pflCboamtinr;
	}
	public BigDecimal getPflCboamtusd() {
		return pflCboamtusd;
	}
	public void setPflCboamtusd(BigDecimal pflCboamtusd) {
		this.pflCboamtusd = pflCboamtusd;
	}
	public BigDecimal getPflCbobkminamtinr() {
		return pflCbobkminamtinr;
	}
	public void setPflCbobkminamtinr(BigDecimal pflCbobkminamtinr) {
		this.pflCbobkminamtinr = pflCbobkminamtinr;
	}
	public BigDecimal getPflCbobkminamtusd() {
		return pflCbobkminamtusd;
	}
	public void setPflCbobkminamtusd(BigDecimal pflCbobkminamtusd) {
		this.pflCbobkminamtusd = pflCbobkminamtusd;
	}
	public String getPflCbobktp() {
		return pflCbobktp;
	}
	public void setPflCbobktp(String pflCbobktp) {
		this.pflCbobktp = pflCbobktp;
	}
	public BigDecimal getPflCbobkpercent() {
		return pflCbobkpercent;
	}
	public void setPflCbobkpercent(BigDecimal pflCbobkpercent) {
		this.pflCbobkpercent = pflCbobkpercent;
	}
	public BigDecimal getPflCbobkamtinr() {
		return pflCbobkamtinr;
	}
	public void setPflCbobkamtinr(BigDecimal pflCbobkamtinr) {
		this.pflCbobkamtinr = pflCbobkamtinr;
	}
	public BigDecimal getPflCbobkamtusd() {
		return pflCbobkamtusd;
	}
	public void setPflCbobkamtusd(BigDecimal pflCbobkamtusd) {
		this.pflCbobkamtusd = pflCbobkamtusd;
	}
	public String getPflDisctp() {
		return pflDisctp;
	}
	public void setPflDisctp(String pflDisctp) {
		this.pflDisctp = pflDisctp;
	}
	public String getPflDisctpmintickets() {
		return pflDisctpmintickets;
	}
	public void setPflDisctpmintickets(String pflDisctpmintickets) {
		this.pflDisctpmintickets = pflDisctpmintickets;
	}
	public String getPflDiscton() {
		return pflDiscton;
	}
	public void setPflDiscton(String pflDiscton) {
		this.pflDiscton = pflDiscton;
	}
	public String getPflDiscopt() {
		return pflDiscopt;
	}
	public void setPflDiscopt(String pflDiscopt) {
		this.pflDiscopt = pflDiscopt;
	}
	public String getPflGivediscfor() {
		return pflGivediscfor;
	}
	public void setPflGivediscfor(String pflGivediscfor) {
		this.pflGivediscfor = pflGivediscfor;
	}
	public String getPflBkapptickets() {
		return pflBkapptickets;
	}
	public void setPflBkapptickets(String pflBkapptickets) {
		this.pflBkapptickets = pflBkapptickets;
	}
	public String getPflBkdiscpercentamttp() {
		return pflBkdiscpercentamttp;
	}
	public void setPflBkdiscpercentamttp(String pflBkdiscpercentamttp) {
		this.pflBkdiscpercentamttp = pflBkdiscpercentamttp;
	}
	public BigDecimal getPflBkdiscpercent() {
		return pflBkdiscpercent;
	}
	public void setPflBkdiscpercent(BigDecimal pflBkdiscpercent) {
		this.pflBkdiscpercent = pflBkdiscpercent;
	}
	public BigDecimal getPflBkdiscamtusd() {
		return pflBkdiscamtusd;
	}
	public void setPflBkdiscamtusd(BigDecimal pflBkdiscamtusd) {
		this.pflBkdiscamtusd = pflBkdiscamtusd;
	}
	public BigDecimal getPflBkdiscamtinr() {
		return pflBkdiscamtinr;
	}
	public void setPflBkdiscamtinr(BigDecimal pflBkdiscamtinr) {
		this.pflBkdiscamtinr = pflBkdiscamtinr;
	}
	public String getPflXtrafreedisctp() {
		return pflXtrafreedisctp;
	}
	public void setPflXtrafreedisctp(String pflXtrafreedisctp) {
		this.pflXtrafreedisctp = pflXtrafreedisctp;
	}
	public String getPflXtrafreetickets() {
		return pflXtrafreetickets;
	}
	public void setPflXtrafreetickets(String pflXtrafreetickets) {
		this.pflXtrafreetickets = pflXtrafreetickets;
	}
	public BigDecimal getPflXtradiscpercent() {
		return pflXtradiscpercent;
	}
	public void setPflXtradiscpercent(BigDecimal pflXtradiscpercent) {
		this.pflXtradiscpercent = pflXtradiscpercent;
	}
	public BigDecimal getPflXtradiscamtinr() {
		return pflXtradiscamtinr;
	}
	public void setPflXtradiscamtinr(BigDecimal pflXtradiscamtinr) {
		this.pflXtradiscamtinr = pflXtradiscamtinr;
	}
	public BigDecimal getPflXtradiscamtusd() {
		return pflXtradiscamtusd;
	}
	public void setPflXtradiscamtusd(BigDecimal pflXtradiscamtusd) {
		this.pflXtradiscamtusd = pflXtradiscamtusd;
	}
	public BigDecimal getPflNxtdiscamtinr() {
		return pflNxtdiscamtinr;
	}
	public void setPflNxtdiscamtinr(BigDecimal pflNxtdiscamtinr) {
		this.pflNxtdiscamtinr = pflNxtdiscamtinr;
	}
	public BigDecimal getPflNxtdiscamtusd() {
		return pflNxtdiscamtusd;
	}
	public void setPflNxtdiscamtusd(BigDecimal pflNxtdiscamtusd) {
		this.pflNxtdiscamtusd = pflNxtdiscamtusd;
	}
	public BigDecimal getPflNxtdiscpercent() {
		return pflNxtdiscpercent;
	}
	public void setPflNxtdiscpercent(BigDecimal pflNxtdiscpercent) {
		this.pflNxtdiscpercent = pflNxtdiscpercent;
	}
	public String getPflNxtdiscpercenttp() {
		return pflNxtdiscpercenttp;
	}
	public void setPflNxtdiscpercenttp(String pflNxtdiscpercenttp) {
		this.pflNxtdiscpercenttp = pflNxtdiscpercenttp;
	}
	public BigDecimal getPflBaminamtinr() {
		return pflBaminamtinr;
	}
	public void setPflBaminamtinr(BigDecimal pflBaminamtinr) {
		this.pflBaminamtinr = pflBaminamtinr;
	}
	public BigDecimal getPflBakminamtusd() {
		return pflBakminamtusd;
	}
	public void setPflBakminamtusd(BigDecimal pflBakminamtusd) {
		this.pflBakminamtusd = pflBakminamtusd;
	}
	public BigDecimal getPflBanxtminamtinr() {
		return pflBanxtminamtinr;
	}
	public void setPflBanxtminamtinr(BigDecimal pflBanxtminamtinr) {
		this.pflBanxtminamtinr = pflBanxtminamtinr;
	}
	public BigDecimal getPflBanxtminamtusd() {
		return pflBanxtminamtusd;
	}
	public void setPflBanxtminamtusd(BigDecimal pflBanxtminamtusd) {
		this.pflBanxtminamtusd = pflBanxtminamtusd;
	}
	public BigDecimal getPflBanxtdiscpercent() {
		return pflBanxtdiscpercent;
	}
	public void setPflBanxtdiscpercent(BigDecimal pflBanxtdiscpercent) {
		this.pflBanxtdiscpercent = pflBanxtdiscpercent;
	}
	public String getPflBanxtdiscpercenttp() {
		return pflBanxtdiscpercenttp;
	}
	public void setPflBanxtdiscpercenttp(String pflBanxtdiscpercenttp) {
		this.pflBanxtdiscpercenttp = pflBanxtdiscpercenttp;
	}
	public String getPflBadiscton() {
		return pflBadiscton;
	}
	public void setPflBadiscton(String pflBadiscton) {
		this.pflBadiscton = pflBadiscton;
	}
	public String getPflBadiscopt() {
		return pflBadiscopt;
	}
	public void setPflBadiscopt(String pflBadiscopt) {
		this.pflBadiscopt = pflBadiscopt;
	}
	public String getPflBabkgivediscfor() {
		return pflBabkgivediscfor;
	}
	public void setPflBabkgivediscfor(String pflBabkgivediscfor) {
		this.pflBabkgivediscfor = pflBabkgivediscfor;
	}
	public String getPflBabkapptickets() {
		return pflBabkapptickets;
	}
	public void setPflBabkapptickets(String pflBabkapptickets) {
		this.pflBabkapptickets = pflBabkapptickets;
	}
	public String getPflBabkdiscpercentamttp() {
		return pflBabkdiscpercentamttp;
	}
	public void setPflBabkdiscpercentamttp(String pflBabkdiscpercentamttp) {
		this.pflBabkdiscpercentamttp = pflBabkdiscpercentamttp;
	}
	public BigDecimal getPflBabkdiscpercent() {
		return pflBabkdiscpercent;
	}
	public void setPflBabkdiscpercent(BigDecimal pflBabkdiscpercent) {
		this.pflBabkdiscpercent = pflBabkdiscpercent;
	}
	public BigDecimal getPflBabkdiscamtusd() {
		return pflBabkdiscamtusd;
	}
	public void setPflBabkdiscamtusd(BigDecimal pflBabkdiscamtusd) {
		this.pflBabkdiscamtusd = pflBabkdiscamtusd;
	}
	public BigDecimal getPflBabkdiscamtinr() {
		return pflBabkdiscamtinr;
	}
	public void setPflBabkdiscamtinr(BigDecimal pflBabkdiscamtinr) {
		this.pflBabkdiscamtinr = pflBabkdiscamtinr;
	}
	public String getPflBaxtrafreedisctp() {
		return pflBaxtrafreedisctp;
	}
	public void setPflBaxtrafreedisctp(String pflBaxtrafreedisctp) {
		this.pflBaxtrafreedisctp = pflBaxtrafreedisctp;
	}
	public String getPflBaxtrafreetickets() {
		return pflBaxtrafreetickets;
	}
	public void setPflBaxtrafreetickets(String pflBaxtrafreetickets) {
		this.pflBaxtrafreetickets = pflBaxtrafreetickets;
	}
	public BigDecimal getPflBaxtradiscpercent() {
		return pflBaxtradiscpercent;
	}
	public void setPflBaxtradiscpercent(BigDecimal pflBaxtradiscpercent) {
		this.pflBaxtradiscpercent = pflBaxtradiscpercent;
	}
	public BigDecimal getPflBaxtradiscamtinr() {
		return pflBaxtradiscamtinr;
	}
	public void setPflBaxtradiscamtinr(BigDecimal pflBaxtradiscamtinr) {
		this.pflBaxtradiscamtinr = pflBaxtradiscamtinr;
	}
	public BigDecimal getPflBaxtradiscamtusd() {
		return pflBaxtradiscamtusd;
	}
	public void setPflBaxtradiscamtusd(BigDecimal pflBaxtradiscamtusd) {
		this.pflBaxtradiscamtusd = pflBaxtradiscamtusd;
	}
	public Date getPflSchdt() {
		return pflSchdt;
	}
	public void setPflSchdt(Date pflSchdt) {
		this.pflSchdt = pflSchdt;
	}
	public String getPflSchtime() {
		return pflSchtime;
	}
	public void setPflSchtime(String pflSchtime) {
		this.pflSchtime = pflSchtime;
	}
	public String getPflCityid() {
		return pflCityid;
	}
	public void setPflCityid(String pflCityid) {
		this.pflCityid = pflCityid;
	}
	public String getPflInterst() {
		return pflInterst;
	}
	public void setPflInterst(String pflInterst) {
		this.pflInterst = pflInterst;
	}
	public String getPflMinbking() {
		return pflMinbking;
	}
	public void setPflMinbking(String pflMinbking) {
		this.pflMinbking = pflMinbking;
	}
	public Date getPflFrdt() {
		return pflFrdt;
	}
	public void setPflFrdt(Date pflFrdt) {
		this.pflFrdt = pflFrdt;
	}
	public Date getPflTodt() {
		return pflTodt;
	}
	public void setPflTodt(Date pflTodt) {
		this.pflTodt = pflTodt;
	}
	public String getPflAll() {
		return pflAll;
	}
	public void setPflAll(String pflAll) {
		this.pflAll = pflAll;
	}
	public String getPflAuth() {
		return pflAuth;
	}
	public void setPflAuth(String pflAuth) {
		this.pflAuth = pflAuth;
	}
	public String getPflSmstext() {
		return pflSmstext;
	}
	public void setPflSmstext(String pflSmstext) {
		this.pflSmstext = pflSmstext;
	}
	public String getPflEmailtext() {
		return pflEmailtext;
	}
	public void setPflEmailtext(String pflEmailtext) {
		this.pflEmailtext = pflEmailtext;
	}
	public String getPflPromottype() {
		return pflPromottype;
	}
	public void setPflPromottype(String pflPromottype) {
		this.pflPromottype = pflPromottype;
	}
	public String getPflEmailmode() {
		return pflEmailmode;
	}
	public void setPflEmailmode(String pflEmailmode) {
		this.pflEmailmode = pflEmailmode;
	}
	public String getPflSmsmode() {
		return pflSmsmode;
	}
	public void setPflSmsmode(String pflSmsmode) {
		this.pflSmsmode = pflSmsmode;
	}
	public String getPflWebmode() {
		return pflWebmode;
	}
	public void setPflWebmode(String pflWebmode) {
		this.pflWebmode = pflWebmode;
	}
	public String getPflStatus() {
		return pflStatus;
	}
	public void setPflStatus(String pflStatus) {
		this.pflStatus = pflStatus;
	}
	public String getPflFbc() {
		return pflFbc;
	}
	public void setPflFbc(String pflFbc) {
		this.pflFbc = pflFbc;
	}
	public String getPflFltno() {
		return pflFltno;
	}
	public void setPflFltno(String pflFltno) {
		this.pflFltno = pflFltno;
	}
	/**
	 * Start of the flight-time window as HH:mm.
	 */
	public String getPflFltfromtime() {
		return pflFltfromtime;
	}
	public void setPflFltfromtime(String pflFltfromtime) {
		this.pflFltfromtime = pflFltfromtime;
	}
	/**
	 * End of the flight-time window as HH:mm.
	 */
	public String getPflFlttotime() {
		return pflFlttotime;
	}
	public void setPflFlttotime(String pflFlttotime) {
		this.pflFlttotime = pflFlttotime;
	}
	public String getPflWeekdays() {
		return pflWeekdays;
	}
	public void setPflWeekdays(String pflWeekdays) {
		this.pflWeekdays = pflWeekdays;
	}
	public String getPflOthers() {
		return pflOthers;
	}
	public void setPflOthers(String pflOthers) {
		this.pflOthers = pflOthers;
	}
	public String getPflCbpaytype() {
		return pflCbpaytype;
	}
	public void setPflCbpaytype(String pflCbpaytype) {
		this.pflCbpaytype = pflCbpaytype;
	}
	public String getPflIncludecar() {
		return pflIncludecar;
	}
	public void setPflIncludecar(String pflIncludecar) {
		this.pflIncludecar = pflIncludecar;
	}
	public String getPflTypeofcar() {
		return pflTypeofcar;
	}
	public void setPflTypeofcar(String pflTypeofcar) {
		this.pflTypeofcar = pflTypeofcar;
	}
	public BigDecimal getPflCardiscvalue() {
		return pflCardiscvalue;
	}
	public void setPflCardiscvalue(BigDecimal pflCardiscvalue) {
		this.pflCardiscvalue = pflCardiscvalue;
	}
	public String getPflCardisctype() {
		return pflCardisctype;
	}
	public void setPflCardisctype(String pflCardisctype) {
		this.pflCardisctype = pflCardisctype;
	}
	public String getPflWeekdays1() {
		return pflWeekdays1;
	}
	public void setPflWeekdays1(String pflWeekdays1) {
		this.pflWeekdays1 = pflWeekdays1;
	}
	public String getPflCarfreeinc() {
		return pflCarfreeinc;
	}
	public void setPflCarfreeinc(String pflCarfreeinc) {
		this.pflCarfreeinc = pflCarfreeinc;
	}
	public BigDecimal getPflFixedcostinr() {
		return pflFixedcostinr;
	}
	public void setPflFixedcostinr(BigDecimal pflFixedcostinr) {
		this.pflFixedcostinr = pflFixedcostinr;
	}
	public String getPflInccarsttime() {
		return pflInccarsttime;
	}
	public void setPflInccarsttime(String pflInccarsttime) {
		this.pflInccarsttime = pflInccarsttime;
	}
	public String getPflInccarendtime() {
		return pflInccarendtime;
	}
	public void setPflInccarendtime(String pflInccarendtime) {
		this.pflInccarendtime = pflInccarendtime;
	}
	/**
	 * Travel window start; note the capital DT, the entity's property is pflTrvlFrDt.
	 */
	public Date getPflTrvlFrDT() {
		return pflTrvlFrDT;
	}
	public void setPflTrvlFrDT(Date pflTrvlFrDT) {
		this.pflTrvlFrDT = pflTrvlFrDT;
	}
	public Date getPflTrvlToDt() {
		return pflTrvlToDt;
	}
	public void setPflTrvlToDt(Date pflTrvlToDt) {
		this.pflTrvlToDt = pflTrvlToDt;
	}
	/**
	 * Minimum advance purchase, in minutes when pflAPStatus is "M", otherwise in days.
	 */
	public Long getPflAP() {
		return pflAP;
	}
	/**
	 * Accepts null. A primitive long passed in is autoboxed to Long.
	 */
	public void setPflAP(Long pflAP) {
		this.pflAP = pflAP;
	}
	public String getPromotionSubType() {
		return promotionSubType;
	}
	public void setPromotionSubType(String promotionSubType) {
		this.promotionSubType = promotionSubType;
	}
	public String getPflTextcheck() {
		return pflTextcheck;
	}
	public void setPflTextcheck(String pflTextcheck) {
		this.pflTextcheck = pflTextcheck;
	}
	public String getPflTextuncheck() {
		return pflTextuncheck;
	}
	public void setPflTextuncheck(String pflTextuncheck) {
		this.pflTextuncheck = pflTextuncheck;
	}
	/**
	 * Maximum advance purchase in the unit of pflAP; 0 means no upper bound.
	 */
	public Long getPflTOAP() {
		return pflTOAP;
	}
	public void setPflTOAP(Long pflTOAP) {
		this.pflTOAP = pflTOAP;
	}
	public String getPflAPStatus() {
		return pflAPStatus;
	}
	public void setPflAPStatus(String pflAPStatus) {
		this.pflAPStatus = pflAPStatus;
	}
	public String getPflCusttext() {
		return pflCusttext;
	}
	public void setPflCusttext(String pflCusttext) {
		this.pflCusttext = pflCusttext;
	}
}
