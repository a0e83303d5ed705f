package com.valvator.web.pojo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Drools fact of the "DISCOUNT" rules (not a Hibernate entity): one fare of a flight, built by
 * DroolsFlightDecorator from the search. The rules (change set of the "DISCOUNT" rule type) match
 * it against the discount/markup rows and set the outputs (discMarkupid, ruleExecution,
 * urgentTravelCharge and its flags, serviceFee, commission, modifyFareBy, ...), which the decorator
 * and CFlightSearchManager.applyDroolsLowFareRule read back.
 */
public class AirlineDiscountFact implements java.io.Serializable {

	private static final long serialVersionUID = 3120943287613447611L;

	private String fromCity;
	private String toCity;
	private String airlineCd;
	private String airlineCodeNotIncluded;
	private String flightNo;
	private String fbcCd;
	private String cabinClass;
	private String searchType;
	private String pageType;
	private String noOfAdults;
	private String noOfChilds;
	private String noOfInfants;
	private Date bookingDate;
	private Date depDate;
	private int advancePurchaseAfterDays;
	private int advancePurchaseAfterHours;
	private int advancePurchaseBeforeDays;
	private int advancePurchaseBeforeHours;
	private int minimmumStayDays;
	private int maximmumStayDays;
	private boolean refundability;
	private double farePrice;
	private double baseFare;
	private double fuelSurcharge;
	private double yqComponent;
	private double serviceTaxPayble;
	private double sOne;
	private double sTwo;
	private double sThree;
	private String dayOfSearch;
	private String dayOfDeparture;
	private String dayOfReturn;
	private String discMarkupid;
	private boolean ruleExecution;
	private double urgentTravelCharge;
	private String utcIsSlashed;
	private String utcIsPercent;
	private String utmONBase;
	private double serviceFee;
	private double commission;
	private double threshold;
	private double convenienceCharge;
	private String convenienceChargeDesc;
	private String convenienceChargeReason;
	private double modifyFareBy;
	private AirlineSeasonalDiscountFact airlineSeasonalDiscountFact;

	public AirlineDiscountFact() {
	}

	public String getFromCity() {
		return fromCity;
	}

	public void setFromCity(String fromCity) {
		this.fromCity = fromCity;
	}

	public String getToCity() {
		return toCity;
	}

	public void setToCity(String toCity) {
		this.toCity = toCity;
	}

	public String getAirlineCd() {
		return airlineCd;
	}

	public void setAirlineCd(String airlineCd) {
		this.airlineCd = airlineCd;
	}

	/** The airline code again, for rows that apply to every airline but some ("not in"). */
	public String getAirlineCodeNotIncluded() {
		return airlineCodeNotIncluded;
	}

	public void setAirlineCodeNotIncluded(String airlineCodeNotIncluded) {
		this.airlineCodeNotIncluded = airlineCodeNotIncluded;
	}

	public String getFlightNo() {
		return flightNo;
	}

	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}

	/** Fare basis code. */
	public String getFbcCd() {
		return fbcCd;
	}

	public void setFbcCd(String fbcCd) {
		this.fbcCd = fbcCd;
	}

	public String getCabinClass() {
		return cabinClass;
	}

	public void setCabinClass(String cabinClass) {
		this.cabinClass = cabinClass;
	}

	/** Trip type as given to the rules: "O", "R", ... (multi-city "M" is given as "O"). */
	public String getSearchType() {
		return searchType;
	}

	public void setSearchType(String searchType) {
		this.searchType = searchType;
	}

	public String getPageType() {
		return pageType;
	}

	public void setPageType(String pageType) {
		this.pageType = pageType;
	}

	public String getNoOfAdults() {
		return noOfAdults;
	}

	public void setNoOfAdults(String noOfAdults) {
		this.noOfAdults = noOfAdults;
	}

	public String getNoOfChilds() {
		return noOfChilds;
	}

	public void setNoOfChilds(String noOfChilds) {
		this.noOfChilds = noOfChilds;
	}

	public String getNoOfInfants() {
		return noOfInfants;
	}

	public void setNoOfInfants(String noOfInfants) {
		this.noOfInfants = noOfInfants;
	}

	/** The moment of the search, to the second. */
	public Date getBookingDate() {
		return bookingDate;
	}

	public void setBookingDate(Date bookingDate) {
		this.bookingDate = bookingDate;
	}

	public Date getDepDate() {
		return depDate;
	}

	public void setDepDate(Date depDate) {
		this.depDate = depDate;
	}

	/** Whole days from booking to departure (the Before field holds the same value). */
	public int getAdvancePurchaseAfterDays() {
		return advancePurchaseAfterDays;
	}

	public void setAdvancePurchaseAfterDays(int advancePurchaseAfterDays) {
		this.advancePurchaseAfterDays = advancePurchaseAfterDays;
	}

	/** Hour-of-day of departure minus that of booking (the Before field holds the same value). */
	public int getAdvancePurchaseAfterHours() {
		return advancePurchaseAfterHours;
	}

	public void setAdvancePurchaseAfterHours(int advancePurchaseAfterHours) {
		this.advancePurchaseAfterHours = advancePurchaseAfterHours;
	}

	public int getAdvancePurchaseBeforeDays() {
		return advancePurchaseBeforeDays;
	}

	public void setAdvancePurchaseBeforeDays(int advancePurchaseBeforeDays) {
		this.advancePurchaseBeforeDays = advancePurchaseBeforeDays;
	}

	public int getAdvancePurchaseBeforeHours() {
		return advancePurchaseBeforeHours;
	}

	public void setAdvancePurchaseBeforeHours(int advancePurchaseBeforeHours) {
		this.advancePurchaseBeforeHours = advancePurchaseBeforeHours;
	}

	/** Whole days from departure to return (the maximum field holds the same value). */
	public int getMinimmumStayDays() {
		return minimmumStayDays;
	}

	public void setMinimmumStayDays(int minimmumStayDays) {
		this.minimmumStayDays = minimmumStayDays;
	}

	public int getMaximmumStayDays() {
		return maximmumStayDays;
	}

	public void setMaximmumStayDays(int maximmumStayDays) {
		this.maximmumStayDays = maximmumStayDays;
	}

	public boolean isRefundability() {
		return refundability;
	}

	public void setRefundability(boolean refundability) {
		this.refundability = refundability;
	}

	public double getFarePrice() {
		return farePrice;
	}

	public void setFarePrice(double farePrice) {
		this.farePrice = farePrice;
	}

	/** The fare that discounts and markups are worked out on. */
	public double getBaseFare() {
		return baseFare;
	}

	public void setBaseFare(double baseFare) {
		this.baseFare = baseFare;
	}

	public double getFuelSurcharge() {
		return fuelSurcharge;
	}

	public void setFuelSurcharge(double fuelSurcharge) {
		this.fuelSurcharge = fuelSurcharge;
	}

	public double getYqComponent() {
		return yqComponent;
	}

	public void setYqComponent(double yqComponent) {
		this.yqComponent = yqComponent;
	}

	/** GST amount. */
	public double getServiceTaxPayble() {
		return serviceTaxPayble;
	}

	public void setServiceTaxPayble(double serviceTaxPayble) {
		this.serviceTaxPayble = serviceTaxPayble;
	}

	public double getSOne() {
		return sOne;
	}

	public void setSOne(double sOne) {
		this.sOne = sOne;
	}

	public double getSTwo() {
		return sTwo;
	}

	public void setSTwo(double sTwo) {
		this.sTwo = sTwo;
	}

	public double getSThree() {
		return sThree;
	}

	public void setSThree(double sThree) {
		this.sThree = sThree;
	}

	/** Day name, as given by getDayOfDate. */
	public String getDayOfSearch() {
		return dayOfSearch;
	}

	public void setDayOfSearch(String dayOfSearch) {
		this.dayOfSearch = dayOfSearch;
	}

	/** Day name, as given by getDayOfDate. */
	public String getDayOfDeparture() {
		return dayOfDeparture;
	}

	public void setDayOfDeparture(String dayOfDeparture) {
		this.dayOfDeparture = dayOfDeparture;
	}

	/** Day name, as given by getDayOfDate. */
	public String getDayOfReturn() {
		return dayOfReturn;
	}

	public void setDayOfReturn(String dayOfReturn) {
		this.dayOfReturn = dayOfReturn;
	}

	/** Set by rules: id of the discount/markup row that matched. */
	public String getDiscMarkupid() {
		return discMarkupid;
	}

	public void setDiscMarkupid(String discMarkupid) {
		this.discMarkupid = discMarkupid;
	}

	/** Set by rules when a discount/markup row matched; such facts go on to the seasonal rules. */
	public boolean isRuleExecution() {
		return ruleExecution;
	}

	public void setRuleExecution(boolean ruleExecution) {
		this.ruleExecution = ruleExecution;
	}

	/** Set by rules: a discount is a negative charge, shown slashed. */
	public double getUrgentTravelCharge() {
		return urgentTravelCharge;
	}

	public void setUrgentTravelCharge(double urgentTravelCharge) {
		this.urgentTravelCharge = urgentTravelCharge;
	}

	/** Set by rules: "Y" when urgentTravelCharge is a slashed discount. */
	public String getUtcIsSlashed() {
		return utcIsSlashed;
	}

	public void setUtcIsSlashed(String utcIsSlashed) {
		this.utcIsSlashed = utcIsSlashed;
	}

	/** Set by rules: "Y" when urgentTravelCharge is a percent rather than an amount. */
	public String getUtcIsPercent() {
		return utcIsPercent;
	}

	public void setUtcIsPercent(String utcIsPercent) {
		this.utcIsPercent = utcIsPercent;
	}

	/** Set by rules: "Y" when a percent urgentTravelCharge applies to the base fare alone. */
	public String getUtmONBase() {
		return utmONBase;
	}

	public void setUtmONBase(String utmONBase) {
		this.utmONBase = utmONBase;
	}

	/** Set by rules: markup amount. */
	public double getServiceFee() {
		return serviceFee;
	}

	public void setServiceFee(double serviceFee) {
		this.serviceFee = serviceFee;
	}

	/** Set by rules: commission amount earned on the fare. */
	public double getCommission() {
		return commission;
	}

	public void setCommission(double commission) {
		this.commission = commission;
	}

	/** Set by rules: fare threshold; no rule in rules/airline-discount.drl sets it yet (0). */
	public double getThreshold() {
		return threshold;
	}

	public void setThreshold(double threshold) {
		this.threshold = threshold;
	}

	/** Set by rules: convenience charge amount; no rule sets it yet (0). */
	public double getConvenienceCharge() {
		return convenienceCharge;
	}

	public void setConvenienceCharge(double convenienceCharge) {
		this.convenienceCharge = convenienceCharge;
	}

	/** Set by rules with convenienceCharge (null until then). */
	public String getConvenienceChargeDesc() {
		return convenienceChargeDesc;
	}

	public void setConvenienceChargeDesc(String convenienceChargeDesc) {
		this.convenienceChargeDesc = convenienceChargeDesc;
	}

	/** Set by rules with convenienceCharge (null until then). */
	public String getConvenienceChargeReason() {
		return convenienceChargeReason;
	}

	public void setConvenienceChargeReason(String convenienceChargeReason) {
		this.convenienceChargeReason = convenienceChargeReason;
	}

	/** Set by rules: net change to the fare, negative for a discount, positive for a markup. */
	public double getModifyFareBy() {
		return modifyFareBy;
	}

	public void setModifyFareBy(double modifyFareBy) {
		this.modifyFareBy = modifyFareBy;
	}

	/** The seasonal fact built for this fact before the "DISCOUNTSEASON" rules run. */
	public AirlineSeasonalDiscountFact getAirlineSeasonalDiscountFact() {
		return airlineSeasonalDiscountFact;
	}

	/**
	 * Links both ways: the seasonal fact also points back here, so the seasonal rules can re-price
	 * this fact.
	 */
	public void setAirlineSeasonalDiscountFact(AirlineSeasonalDiscountFact airlineSeasonalDiscountFact) {
		this.airlineSeasonalDiscountFact = airlineSeasonalDiscountFact;
		if (airlineSeasonalDiscountFact != null)
			airlineSeasonalDiscountFact.setAirlineDiscountFact(this);
	}

	/**
	 * English day name ("Monday") of a date given as text starting with yyyy-MM-dd (any time part,
	 * such as "T06:00:00" or " 06:00:00.0", is ignored). Null or unreadable text gives null.
	 */
	public String getDayOfDate(String date) {
		if (date == null || date.length() < 10)
			return null;
		SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
		dayFormat.setLenient(false);
		try {
			Date day = dayFormat.parse(date.substring(0, 10));
			return new SimpleDateFormat("EEEE", Locale.ENGLISH).format(day);
		} catch (ParseException e) {
			return null;
		}
	}

	@Override
	public String toString() {
		return "AirlineDiscountFact[" + airlineCd + "_" + flightNo + " " + fbcCd + " " + fromCity + "-" + toCity
				+ ", discMarkupid=" + discMarkupid + ", urgentTravelCharge=" + urgentTravelCharge + ", serviceFee="
				+ serviceFee + ", commission=" + commission + ", modifyFareBy=" + modifyFareBy + "]";
	}
}
