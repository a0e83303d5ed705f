package com.valvator.engine.core.utils;

import com.valvator.engine.connector.service.flights.amadeus.pool.AmadeusService;
import com.valvator.engine.connector.service.flights.navitaire.utils.AirComponent;
import com.valvator.engine.connector.service.flights.navitaire.utils.Remarks;

import java.io.Serializable;

/**
 * Mutable holder for one flight booking request. It covers onward and return legs, passenger
 * counts, contact and address details, card and billing details, and several booking identifiers.
 * Nearly every value, including counts, amounts and dates, is kept as a String exactly as given.
 * Nothing here parses, trims, validates or defaults them. An unset value is null rather than "" or
 * "0", except callerName, fltIndex and fltSequence. No method is synchronized, so writes from
 * several threads need outside locking.
 */
public class FlightBookingRequestBean implements Cloneable,Serializable{
	
	
	private String miles;
	private String tripType;
	private String title;
	/**
	 * Counts are Strings, so parse them with a null check. No count is compared with the passenger
	 * array length, so the two can disagree.
	 */
	private String numberofAdults;
	private String numberofChilds;
	private String numberofInfants;
	private String departureAirport;
	/**
	 * Fields with a leading capital (CabinClass, MMTUserID, PaymentStatus, TypeCode, CarrierCode,
	 * Origin) are set without "this." because their setter parameters are spelled differently.
	 */
	private String CabinClass;
	private String MMTUserID;
	private String PaymentStatus;
	private String TypeCode;
	private String CarrierCode;
	/**
	 * Origin and departureAirport are separate fields. Setting one never updates the other.
	 */
	private String Origin;
	private String arrivalAirport;
	private String rollingStock;
	/** Onward Travelling Details **/
	private String onwardTravelSelectedFareBasisCode;
	private String onwardTravelOperatingAirline;
	private String onwardTravelMarketingAirline;
	private String onwardTravelFlightNumber;
	private String onwardTravelDepartureDateTime;
	private String onwardTravelArrivalDateTime;
	private String onwardTravelResBookingDesigCode;
	private String onwardTravelNumberofSeats;
	private String onwardTravelActionCode;
	private String onwardTravelAmount;
	private String onwardTravelInfantDiscount;
	private String onwardTravelChildDiscount;
	private String onwardTravelAdultMarkup;
	private String onwardTravelInfantMarkup;
	private String onwardTravelChildMarkup;
	private String onwardTravelAdultDiscount;
	private String onwardTravelInfantTax;
	private String onwardTravelChildTax;
	private String onwardTravelAdultTax;
	private String onwardTravelAdultFare;
	private String onwardTravelChildFare;
	private String onwardTravelInfantFare;
	private String onwardTravelCurrencyCode;
	private String onwardTravelRemarks;
	
	/***Return Travelling Details */
	private String returnTravelSelectedFareBasisCode;
	private String returnTravelOperatingAirline;
	private String returnTravelMarketingAirline;
	private String returnTravelFlightNumber;
	private String returnTravelDepartureDateTime;
	private String returnTravelArrivalDateTime;
	private String returnTravelResBookingDesigCode;
	private String returnTravelNumberofSeats;
	private String returnTravelActionCode;
	private String returnTravelAmount;
	private String returnTravelCurrencyCode;
	private String returnTravelRemarks;
	private String returnTravelInfantDiscount;
	private String returnTravelChildDiscount;
	private String returnTravelAdultMarkup;
	private String returnTravelInfantMarkup;
	private String returnTravelChildMarkup;
	private String returnTravelAdultDiscount;
	private String returnTravelInfantTax;
	private String returnTravelChildTax;
	private String returnTravelAdultTax;
	private String returnTravelAdultFare;
	private String returnTravelChildFare;
	private String returnTravelInfantFare;
	
	/** Contact Information Details**/
	private String contactInfoFirstName;
	private String contactInfoMiddleName;
	private String contactInfoLastName;
	private String contactInfoEmailAddress;
	private String contactInfoHomePhone;
	private String contactInfoFaxPhone;
	private String contactInfoAddressAddressName;
	private String contactInfoAddressLine1;
	private String contactInfoAddressLine2;
	private String contactInfoAddressLine3;
	private String contactInfoAddressCity;
	private String contactInfoAddressState;
	private String mobile;
	private String fbc;
	private String infantfbc;
	private String rbd;
	private String contactInfoAddressCountry;
	private String contactInfoAddressZip;
	private String userURL;
	private String postal;
	
	/**
	 * Several values have more than one field: cardNum and ccCreditCardNumber, cCExpirationDate
	 * and ccCreditCardExirationDate, totalAmt and displayTotalAmt. Each setter writes only its own
	 * field, so code reading the other field sees null unless it was also set.
	 */
	private String contactValue;
	private String carrierCurrency;
	private String displayCurrency;
	private String iATANum;
	private String promoCode;
	
	/**
	 * The array is stored and returned as the same reference, never copied. Changing an element
	 * through the getter changes this bean, and a clone shares the array with its original.
	 */
	private Passenger[] passenger;
	private Payment payment;
	/**
	 * segment is an array of Segment objects, and rtSegment is an unrelated String. Setting one
	 * leaves the other unchanged.
	 */
	private Segment[] segment;
	private String goairBookingID;

	private String goairfareInfomationID;
	private String adultFareInfomationID;
	private String childFareInfomationID;
	private String infantFareInfomationID;
	
	private String rtSegment;
	
	private String mmtCommission;
	
	/**Credit Card Information */
	private String cCFirstName;
	private String cCLastName;
	private String cardType;
	private String cardholdName;
	private String cardNum;
	private String CVVNo;
	private String cCExpirationDate;
	/**
	 * Starts as "" so that a bean whose caller name was never set returns an empty string instead
	 * of null. setCallerName(null) still stores null.
	 */
	private String callerName = "";
	
	private String contactInfoAddressType;
	private String contactInfoAddressProvince;
	private String contactInfoAgencyPhone;
	private String contactInfoCustomerNumber;
	private String contactInfoLanguageCode;
	private String contactInfoOtherPhone;
	private String displayTotalAmt;
	private String displayTotalAmtCurrencyCode;
	private String totalAmt;
	private String totalAmtCurrencyCode;
	/**
	 * Marked transient, so Java serialization skips it and a deserialized bean has null remarks.
	 * clone() still copies the reference, because Object.clone does not look at the transient
	 * modifier.
	 */
	private transient Remarks remarks;
	private String ccBillingAddrLine1;
	private String ccBillingAddrPostalCode;
	private String ccBillingAddrFirstName;
	private String ccBillingAddrLastName;
	private String ccCreditCardVendorCode;
	private String ccBillingAddrCountryCode;
	private String ccBillingAddrCity;
	private String ccCreditCardExirationDate;
	private String ccCreditCardNumber;
	private String ccBillingAddrStateProvCode;
	/**
	 * Transient like remarks: null after deserialization, but shared by clone(). The field name
	 * starts with a capital, yet the bean property exposed by the accessors is "airComponents".
	 */
	private transient AirComponent AirComponents;
	private String byPassMode;
	
	private String airLineStatus;
	private String radixxBookingID;
	private String pnrBkgId;
	private String pnrRefId;
	
	/**
	 * A boxed Float that stays null until set. Unboxing the getter's result into a float throws
	 * NullPointerException when it was never set.
	 */
	private Float cancellationPanelty;
	
	private String FltBkngLogging2DB;
	
	/**
	 * Both ints start at 0. An explicit setFltIndex(0) gives the same state, so "unset" cannot be
	 * told apart from index zero.
	 */
	private int fltIndex = 0;
	private int fltSequence = 0;
	private String validatingCarrier;
	private String depNOfStops;
	private String retNoOfStops;
	private String ticketType;
	/**
	 * The Flight is stored by reference. A clone shares it with the original, so changes made
	 * through either copy show in both.
	 */
	private Flight connectingFlight;
	/**
	 * Stored and returned by reference, like the other arrays. No copy is made on get, set or
	 * clone.
	 */
	private Rule[] rule;
	
	private String rtDisplayTotalAmt;
	private String rtTotalAmt;
	
	private String rtFBC;
	private String rtRBD;
	//connecting flight for return flight 
	private Flight rtConnectingFlight;
	
	//Set the Booking Id and reference id for RT Flight
	private String RTPnrBkgId;
	private String RTPnrRefId;
	
	/**
	 * Defaults to false. The accessors isRTFlight/setRTFlight form the bean property "RTFlight",
	 * not "isRTFlight", because JavaBeans keeps a name whose first two letters are capitals.
	 */
	private boolean isRTFlight;
	
	/**
	 * Defaults to false. The accessors isCouponSale/setCouponSale form the bean property
	 * "couponSale".
	 */
	private boolean isCouponSale;
	private String jrnyType;
	
	private String retAdultFareInfomationID;
	private String retChildFareInfomationID;
	private String retInfantFareInfomationID;
	private String breakPoint;
	private String fareIndicator;
	private String retryAttempt;
	
	/**
	 * Not transient, so Java serialization writes this reference along with the rest of the bean.
	 * If it is non-null and its runtime class is not Serializable, writeObject throws
	 * NotSerializableException. The same applies to every non-transient object or array field.
	 */
	private AmadeusService service;
	
	/**
	 * Shallow copy through Object.clone. Primitives, booleans and String references are copied, so
	 * later setter calls on one bean do not affect the other. Arrays, Payment, Flight, Remarks,
	 * AirComponent and AmadeusService objects are shared: for example, changing passenger[0] on
	 * the clone also changes the original's passenger[0]. Object.clone throws
	 * CloneNotSupportedException only for classes that do not implement Cloneable. This class
	 * does, but callers must still catch the declared exception and cast the Object result.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
	public Rule[] getRule() {
		return rule;
	}
	public void setRule(Rule[] rule) {
		this.rule = rule;
	}
	public String getTicketType() {
		return ticketType;
	}
	public void setTicketType(String ticketType) {
		this.ticketType = ticketType;
	}
	/**
	 * The getter and setter form bean property "airComponents" even though the field they use is
	 * AirComponents.
	 */
	public AirComponent getAirComponents() {
		return AirComponents;
	}
	public void setAirComponents(AirComponent airComponents) {
		AirComponents = airComponents;
	}
	public String getCallerName() {
		return callerName;
	}
	/**
	 * Accepts null, which replaces the "" default.
	 */
	public void setCallerName(String callerName) {
		this.callerName = callerName;
	}
	public String getCcBillingAddrCity() {
		return ccBillingAddrCity;
	}
	public void setCcBillingAddrCity(String ccBillingAddrCity) {
		this.ccBillingAddrCity = ccBillingAddrCity;
	}
	public String getCcBillingAddrCountryCode() {
		return ccBillingAddrCountryCode;
	}
	public void setCcBillingAddrCountryCode(String ccBillingAddrCountryCode) {
		this.ccBillingAddrCountryCode = ccBillingAddrCountryCode;
	}
	public String getCcBillingAddrFirstName() {
		return ccBillingAddrFirstName;
	}
	public void setCcBillingAddrFirstName(String ccBillingAddrFirstName) {
		this.ccBillingAddrFirstName = ccBillingAddrFirstName;
	}
	public String getCcBillingAddrLastName() {
		return ccBillingAddrLastName;
	}
	public void setCcBillingAddrLastName(String ccBillingAddrLastName) {
		this.ccBillingAddrLastName = ccBillingAddrLastName;
	}
	public String getCcBillingAddrLine1() {
		return ccBillingAddrLine1;
	}
	public void setCcBillingAddrLine1(String ccBillingAddrLine1) {
		this.ccBillingAddrLine1 = ccBillingAddrLine1;
	}
	public String getCcBillingAddrPostalCode() {
		return ccBillingAddrPostalCode;
	}
	public void setCcBillingAddrPostalCode(String ccBillingAddrPostalCode) {
		this.ccBillingAddrPostalCode = ccBillingAddrPostalCode;
	}
	public String getCcBillingAddrStateProvCode() {
		return ccBillingAddrStateProvCode;
	}
	public void setCcBillingAddrStateProvCode(String ccBillingAddrStateProvCode) {
		this.ccBillingAddrStateProvCode = ccBillingAddrStateProvCode;
	}
	public String getCcCreditCardExirationDate() {
		return ccCreditCardExirationDate;
	}
	public void setCcCreditCardExirationDate(String ccCreditCardExirationDate) {
		this.ccCreditCardExirationDate = ccCreditCardExirationDate;
	}
	public String getCcCreditCardNumber() {
		return ccCreditCardNumber;
	}
	public void setCcCreditCardNumber(String ccCreditCardNumber) {
		this.ccCreditCardNumber = ccCreditCardNumber;
	}
	public String getCcCreditCardVendorCode() {
		return ccCreditCardVendorCode;
	}
	public void setCcCreditCardVendorCode(String ccCreditCardVendorCode) {
		this.ccCreditCardVendorCode = ccCreditCardVendorCode;
	}
	public String getContactInfoAddressProvince() {
		return contactInfoAddressProvince;
	}
	public void setContactInfoAddressProvince(String contactInfoAddressProvince) {
		this.contactInfoAddressProvince = contactInfoAddressProvince;
	}
	public String getContactInfoAddressType() {
		return contactInfoAddressType;
	}
	public void setContactInfoAddressType(String contactInfoAddressType) {
		this.contactInfoAddressType = contactInfoAddressType;
	}
	public String getContactInfoAgencyPhone() {
		return contactInfoAgencyPhone;
	}
	public void setContactInfoAgencyPhone(String contactInfoAgencyPhone) {
		this.contactInfoAgencyPhone = contactInfoAgencyPhone;
	}
	public String getContactInfoCustomerNumber() {
		return contactInfoCustomerNumber;
	}
	public void setContactInfoCustomerNumber(String contactInfoCustomerNumber) {
		this.contactInfoCustomerNumber = contactInfoCustomerNumber;
	}
	public String getContactInfoLanguageCode() {
		return contactInfoLanguageCode;
	}
	public void setContactInfoLanguageCode(String contactInfoLanguageCode) {
		this.contactInfoLanguageCode = contactInfoLanguageCode;
	}
	public String getContactInfoOtherPhone() {
		return contactInfoOtherPhone;
	}
	public void setContactInfoOtherPhone(String contactInfoOtherPhone) {
		this.contactInfoOtherPhone = contactInfoOtherPhone;
	}
	public String getDisplayTotalAmt() {
		return displayTotalAmt;
	}
	public void setDisplayTotalAmt(String displayTotalAmt) {
		this.displayTotalAmt = displayTotalAmt;
	}
	public String getDisplayTotalAmtCurrencyCode() {
		return displayTotalAmtCurrencyCode;
	}
	public void setDisplayTotalAmtCurrencyCode(String displayTotalAmtCurrencyCode) {
		this.displayTotalAmtCurrencyCode = displayTotalAmtCurrencyCode;
	}
	public Remarks getRemarks() {
		return remarks;
	}
	public void setRemarks(Remarks remarks) {
		this.remarks = remarks;
	}
	public String getTotalAmt() {
		return totalAmt;
	}
	public void setTotalAmt(String totalAmt) {
		this.totalAmt = totalAmt;
	}
	public String getTotalAmtCurrencyCode() {
		return totalAmtCurrencyCode;
	}
	public void setTotalAmtCurrencyCode(String totalAmtCurrencyCode) {
		this.totalAmtCurrencyCode = totalAmtCurrencyCode;
	}
	public Passenger[] getPassenger() {
		return passenger;
	}
	/**
	 * Keeps the caller's array itself. Later changes the caller makes to that array are visible
	 * through getPassenger().
	 */
	public void setPassenger(Passenger[] passengers) {
		this.passenger = passengers;
	}
	public String getArrivalAirport() {
		return arrivalAirport;
	}
	public void setArrivalAirport(String arrivalAirport) {
		this.arrivalAirport = arrivalAirport;
	}
	
	/**
	 * @return the contactInfoAddressAddressName
	 */
	public String getContactInfoAddressAddressName() {
		return contactInfoAddressAddressName;
	}
	/**
	 * @param contactInfoAddressAddressName the contactInfoAddressAddressName to set
	 */
	public void setContactInfoAddressAddressName(
			String contactInfoAddressAddressName) {
		this.contactInfoAddressAddressName = contactInfoAddressAddressName;
	}
	/**
	 * @return the contactInfoAddressCity
	 */
	public String getContactInfoAddressCity() {
		return contactInfoAddressCity;
	}
	/**
	 * @param contactInfoAddressCity the contactInfoAddressCity to set
	 */
	public void setContactInfoAddressCity(String contactInfoAddressCity) {
		this.contactInfoAddressCity = contactInfoAddressCity;
	}
	/**
	 * @return the contactInfoAddressCountry
	 */
	public String getContactInfoAddressCountry() {
		return contactInfoAddressCountry;
	}
	/**
	 * @param contactInfoAddressCountry the contactInfoAddressCountry to set
	 */
	public void setContactInfoAddressCountry(String contactInfoAddressCountry) {
		this.contactInfoAddressCountry = contactInfoAddressCountry;
	}
	/**
	 * @return the contactInfoAddressLine1
	 */
	public String getContactInfoAddressLine1() {
		return contactInfoAddressLine1;
	}
	/**
	 * @param contactInfoAddressLine1 the contactInfoAddressLine1 to set
	 */
	public void setContactInfoAddressLine1(String contactInfoAddressLine1) {
		this.contactInfoAddressLine1 = contactInfoAddressLine1;
	}
	/**
	 * @return the contactInfoAddressLine2
	 */
	public String getContactInfoAddressLine2() {
		return contactInfoAddressLine2;
	}
	/**
	 * @param contactInfoAddressLine2 the contactInfoAddressLine2 to set
	 */
	public void setContactInfoAddressLine2(String contactInfoAddressLine2) {
		this.contactInfoAddressLine2 = contactInfoAddressLine2;
	}
	/**
	 * @return the contactInfoAddressLine3
	 */
	public String getContactInfoAddressLine3() {
		return contactInfoAddressLine3;
	}
	/**
	 * @param contactInfoAddressLine3 the contactInfoAddressLine3 to set
	 */
	public void setContactInfoAddressLine3(String contactInfoAddressLine3) {
		this.contactInfoAddressLine3 = contactInfoAddressLine3;
	}
	/**
	 * @return the contactInfoAddressState
	 */
	public String getContactInfoAddressState() {
		return contactInfoAddressState;
	}
	/**
	 * @param contactInfoAddressState the contactInfoAddressState to set
	 */
	public void setContactInfoAddressState(
			String contactInfoAddressState) {
		this.contactInfoAddressState = contactInfoAddressState;
	}
	/**
	 * @return the contactInfoAddressZip
	 */
	public String getContactInfoAddressZip() {
		return contactInfoAddressZip;
	}
	/**
	 * @param contactInfoAddressZip the contactInfoAddressZip to set
	 */
	public void setContactInfoAddressZip(String contactInfoAddressZip) {
		this.contactInfoAddressZip = contactInfoAddressZip;
	}
	/**
	 * @return the contactInfoEmailAddress
	 */
	public String getContactInfoEmailAddress() {
		return contactInfoEmailAddress;
	}
	/**
	 * @param contactInfoEmailAddress the contactInfoEmailAddress to set
	 */
	public void setContactInfoEmailAddress(String contactInfoEmailAddress) {
		this.contactInfoEmailAddress = contactInfoEmailAddress;
	}
	/**
	 * @return the contactInfoFaxPhone
	 */
	public String getContactInfoFaxPhone() {
		return contactInfoFaxPhone;
	}
	/**
	 * @param contactInfoFaxPhone the contactInfoFaxPhone to set
	 */
	public void setContactInfoFaxPhone(String contactInfoFaxPhone) {
		this.contactInfoFaxPhone = contactInfoFaxPhone;
	}
	/**
	 * @return the contactInfoFirstName
	 */
	public String getContactInfoFirstName() {
		return contactInfoFirstName;
	}
	/**
	 * @param contactInfoFirstName the contactInfoFirstName to set
	 */
	public void setContactInfoFirstName(String contactInfoFirstName) {
		this.contactInfoFirstName = contactInfoFirstName;
	}
	/**
	 * @return the contactInfoHomePhone
	 */
	public String getContactInfoHomePhone() {
		return contactInfoHomePhone;
	}
	/**
	 * @param contactInfoHomePhone the contactInfoHomePhone to set
	 */
	public void setContactInfoHomePhone(String contactInfoHomePhone) {
		this.contactInfoHomePhone = contactInfoHomePhone;
	}
	/**
	 * @return the contactInfoLastName
	 */
	public String getContactInfoLastName() {
		return contactInfoLastName;
	}
	/**
	 * @param contactInfoLastName the contactInfoLastName to set
	 */
	public void setContactInfoLastName(String contactInfoLastName) {
		this.contactInfoLastName = contactInfoLastName;
	}
	/**
	 * @return the contactInfoMiddleName
	 */
	public String getContactInfoMiddleName() {
		return contactInfoMiddleName;
	}
	/**
	 * @param contactInfoMiddleName the contactInfoMiddleName to set
	 */
	public void setContactInfoMiddleName(String contactInfoMiddleName) {
		this.contactInfoMiddleName = contactInfoMiddleName;
	}
	/**
	 * @return the departureAirport
	 */
	public String getDepartureAirport() {
		return departureAirport;
	}
	/**
	 * @param departureAirport the departureAirport to set
	 */
	public void setDepartureAirport(String departureAirport) {
		this.departureAirport = departureAirport;
	}
	
	/**
	 * @return the onwardTravelActionCode
	 */
	public String getOnwardTravelActionCode() {
		return onwardTravelActionCode;
	}
	/**
	 * @param onwardTravelActionCode the onwardTravelActionCode to set
	 */
	public void setOnwardTravelActionCode(String onwardTravelActionCode) {
		this.onwardTravelActionCode = onwardTravelActionCode;
	}
	/**
	 * @return the onwardTravelArrivalDateTime
	 */
	public String getOnwardTravelArrivalDateTime() {
		return onwardTravelArrivalDateTime;
	}
	/**
	 * @param onwardTravelArrivalDateTime the onwardTravelArrivalDateTime to set
	 */
	public void setOnwardTravelArrivalDateTime(String onwardTravelArrivalDateTime) {
		this.onwardTravelArrivalDateTime = onwardTravelArrivalDateTime;
	}
	/**
	 * @return the onwardTravelCurrencyCode
	 */
	public String getOnwardTravelCurrencyCode() {
		return onwardTravelCurrencyCode;
	}
	/**
	 * @param onwardTravelCurrencyCode the onwardTravelCurrencyCode to set
	 */
	public void setOnwardTravelCurrencyCode(String onwardTravelCurrencyCode) {
		this.onwardTravelCurrencyCode = onwardTravelCurrencyCode;
	}
	/**
	 * @return the onwardTravelDepartureDateTime
	 */
	public String getOnwardTravelDepartureDateTime() {
		return onwardTravelDepartureDateTime;
	}
	/**
	 * @param onwardTravelDepartureDateTime the onwardTravelDepartureDateTime to set
	 */
	public void setOnwardTravelDepartureDateTime(
			String onwardTravelDepartureDateTime) {
		this.onwardTravelDepartureDateTime = onwardTravelDepartureDateTime;
	}
	/**
	 * @return the onwardTravelFlightNumber
	 */
	public String getOnwardTravelFlightNumber() {
		return onwardTravelFlightNumber;
	}
	/**
	 * @param onwardTravelFlightNumber the onwardTravelFlightNumber to set
	 */
	public void setOnwardTravelFlightNumber(String onwardTravelFlightNumber) {
		this.onwardTravelFlightNumber = onwardTravelFlightNumber;
	}
	/**
	 * @return the onwardTravelMarketingAirline
	 */
	public String getOnwardTravelMarketingAirline() {
		return onwardTravelMarketingAirline;
	}
	/**
	 * @param onwardTravelMarketingAirline the onwardTravelMarketingAirline to set
	 */
	public void setOnwardTravelMarketingAirline(String onwardTravelMarketingAirline) {
		this.onwardTravelMarketingAirline = onwardTravelMarketingAirline;
	}
	/**
	 * @return the onwardTravelNumberofSeats
	 */
	public String getOnwardTravelNumberofSeats() {
		return onwardTravelNumberofSeats;
	}
	/**
	 * @param onwardTravelNumberofSeats the onwardTravelNumberofSeats to set
	 */
	public void setOnwardTravelNumberofSeats(String onwardTravelNumberofSeats) {
		this.onwardTravelNumberofSeats = onwardTravelNumberofSeats;
	}
	/**
	 * @return the onwardTravelOperatingAirline
	 */
	public String getOnwardTravelOperatingAirline() {
		return onwardTravelOperatingAirline;
	}
	/**
	 * @param onwardTravelOperatingAirline the onwardTravelOperatingAirline to set
	 */
	public void setOnwardTravelOperatingAirline(String onwardTravelOperatingAirline) {
		this.onwardTravelOperatingAirline = onwardTravelOperatingAirline;
	}
	/**
	 * @return the onwardTravelRemarks
	 */
	public String getOnwardTravelRemarks() {
		return onwardTravelRemarks;
	}
	/**
	 * @param onwardTravelRemarks the onwardTravelRemarks to set
	 */
	public void setOnwardTravelRemarks(String onwardTravelRemarks) {
		this.onwardTravelRemarks = onwardTravelRemarks;
	}
	/**
	 * @return the onwardTravelResBookingDesigCode
	 */
	public String getOnwardTravelResBookingDesigCode() {
		return onwardTravelResBookingDesigCode;
	}
	/**
	 * @param onwardTravelResBookingDesigCode the onwardTravelResBookingDesigCode to set
	 */
	public void setOnwardTravelResBookingDesigCode(
			String onwardTravelResBookingDesigCode) {
		this.onwardTravelResBookingDesigCode = onwardTravelResBookingDesigCode;
	}
	/**
	 * @return the onwardTravelSelectedFareBasisCode
	 */
	public String getOnwardTravelSelectedFareBasisCode() {
		return onwardTravelSelectedFareBasisCode;
	}
	/**
	 * @param onwardTravelSelectedFareBasisCode the onwardTravelSelectedFareBasisCode to set
	 */
	public void setOnwardTravelSelectedFareBasisCode(
			String onwardTravelSelectedFareBasisCode) {
		this.onwardTravelSelectedFareBasisCode = onwardTravelSelectedFareBasisCode;
	}
	/**
	 * @return the tripType
	 */
	public String getTripType() {
		return tripType;
	}
	/**
	 * @param tripType the tripType to set
	 */
	public void setTripType(String tripType) {
		this.tripType = tripType;
	}
	/**
	 * @return the onwardAmount
	 */
	public String getOnwardTravelAmount() {
		return onwardTravelAmount;
	}
	/**
	 * @param onwardAmount the onwardAmount to set
	 */
	public void setOnwardTravelAmount(String onwardAmount) {
		this.onwardTravelAmount = onwardAmount;
	}
	
	
	/**
	 * @return the returnTravelActionCode
	 */
	public String getReturnTravelActionCode() {
		return returnTravelActionCode;
	}
	/**
	 * @param returnTravelActionCode the returnTravelActionCode to set
	 */
	public void setReturnTravelActionCode(String returnTravelActionCode) {
		this.returnTravelActionCode = returnTravelActionCode;
	}
	/**
	 * @return the returnTravelAmount
	 */
	public String getReturnTravelAmount() {
		return returnTravelAmount;
	}
	/**
	 * @param returnTravelAmount the returnTravelAmount to set
	 */
	public void setReturnTravelAmount(String returnTravelAmount) {
		this.returnTravelAmount = returnTravelAmount;
	}
	/**
	 * @return the returnTravelArrivalDateTime
	 */
	public String getReturnTravelArrivalDateTime() {
		return returnTravelArrivalDateTime;
	}
	/**
	 * @param returnTravelArrivalDateTime the returnTravelArrivalDateTime to set
	 */
	public void setReturnTravelArrivalDateTime(String returnTravelArrivalDateTime) {
		this.returnTravelArrivalDateTime = returnTravelArrivalDateTime;
	}
	/**
	 * @return the returnTravelCurrencyCode
	 */
	public String getReturnTravelCurrencyCode() {
		return returnTravelCurrencyCode;
	}
	/**
	 * @param returnTravelCurrencyCode the returnTravelCurrencyCode to set
	 */
	public void setReturnTravelCurrencyCode(String returnTravelCurrencyCode) {
		this.returnTravelCurrencyCode = returnTravelCurrencyCode;
	}
	/**
	 * @return the returnTravelDepartureDateTime
	 */
	public String getReturnTravelDepartureDateTime() {
		return returnTravelDepartureDateTime;
	}
	/**
	 * @param returnTravelDepartureDateTime the returnTravelDepartureDateTime to set
	 */
	public void setReturnTravelDepartureDateTime(
			String returnTravelDepartureDateTime) {
		this.returnTravelDepartureDateTime = returnTravelDepartureDateTime;
	}
	/**
	 * @return the returnTravelFlightNumber
	 */
	public String getReturnTravelFlightNumber() {
		return returnTravelFlightNumber;
	}
	/**
	 * @param returnTravelFlightNumber the returnTravelFlightNumber to set
	 */
	public void setReturnTravelFlightNumber(String returnTravelFlightNumber) {
		this.returnTravelFlightNumber = returnTravelFlightNumber;
	}
	/**
	 * @return the returnTravelMarketingAirline
	 */
	public String getReturnTravelMarketingAirline() {
		return returnTravelMarketingAirline;
	}
	/**
	 * @param returnTravelMarketingAirline the returnTravelMarketingAirline to set
	 */
	public void setReturnTravelMarketingAirline(String returnTravelMarketingAirline) {
		this.returnTravelMarketingAirline = returnTravelMarketingAirline;
	}
	/**
	 * @return the returnTravelNumberofSeats
	 */
	public String getReturnTravelNumberofSeats() {
		return returnTravelNumberofSeats;
	}
	/**
	 * @param returnTravelNumberofSeats the returnTravelNumberofSeats to set
	 */
	public void setReturnTravelNumberofSeats(String returnTravelNumberofSeats) {
		this.returnTravelNumberofSeats = returnTravelNumberofSeats;
	}
	/**
	 * @return the returnTravelOperatingAirline
	 */
	public String getReturnTravelOperatingAirline() {
		return returnTravelOperatingAirline;
	}
	/**
	 * @param returnTravelOperatingAirline the returnTravelOperatingAirline to set
	 */
	public void setReturnTravelOperatingAirline(String returnTravelOperatingAirline) {
		this.returnTravelOperatingAirline = returnTravelOperatingAirline;
	}
	/**
	 * @return the returnTravelRemarks
	 */
	public String getReturnTravelRemarks() {
		return returnTravelRemarks;
	}
	/**
	 * @param returnTravelRemarks the returnTravelRemarks to set
	 */
	public void setReturnTravelRemarks(String returnTravelRemarks) {
		this.returnTravelRemarks = returnTravelRemarks;
	}
	/**
	 * @return the returnTravelResBookingDesigCode
	 */
	public String getReturnTravelResBookingDesigCode() {
		return returnTravelResBookingDesigCode;
	}
	/**
	 * @param returnTravelResBookingDesigCode the returnTravelResBookingDesigCode to set
	 */
	public void setReturnTravelResBookingDesigCode(
			String returnTravelResBookingDesigCode) {
		this.returnTravelResBookingDesigCode = returnTravelResBookingDesigCode;
	}
	/**
	 * @return the returnTravelSelectedFareBasisCode
	 */
	public String getReturnTravelSelectedFareBasisCode() {
		return returnTravelSelectedFareBasisCode;
	}
	/**
	 * @param returnTravelSelectedFareBasisCode the returnTravelSelectedFareBasisCode to set
	 */
	public void setReturnTravelSelectedFareBasisCode(
			String returnTravelSelectedFareBasisCode) {
		this.returnTravelSelectedFareBasisCode = returnTravelSelectedFareBasisCode;
	}
	/**
	 * @return the mobile
	 */
	public String getMobile() {
		return mobile;
	}
	/**
	 * @param mobile the mobile to set
	 */
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}
	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * @return the fBC
	 */
	public String getFbc() {
		return fbc;
	}
	/**
	 * @param fbc the fare basis code to set
	 */
	public void setFbc(String fbc) {
		this.fbc = fbc;
	}
	/**
	 * @return the numberofAdults
	 */
	public String getNumberofAdults() {
		return numberofAdults;
	}
	/**
	 * @param numberofAdults the numberofAdults to set
	 */
	public void setNumberofAdults(String numberofAdults) {
		this.numberofAdults = numberofAdults;
	}
	/**
	 * @return the numberofChilds
	 */
	public String getNumberofChilds() {
		return numberofChilds;
	}
	/**
	 * @param numberofChilds the numberofChilds to set
	 */
	public void setNumberofChilds(String numberofChilds) {
		this.numberofChilds = numberofChilds;
	}
	/**
	 * @return the numberofInfants
	 */
	public String getNumberofInfants() {
		return numberofInfants;
	}
	/**
	 * @param numberofInfants the numberofInfants to set
	 */
	public void setNumberofInfants(String numberofInfants) {
		this.numberofInfants = numberofInfants;
	}
	/**
	 * @return the cabinClass
	 */
	public String getCabinClass() {
		return CabinClass;
	}
	/**
	 * @param cabinClass the cabinClass to set
	 */
	public void setCabinClass(String cabinClass) {
		CabinClass = cabinClass;
	}
	/**
	 * @return the mmtuserID
	 */
	public String getMMTUserID() {
		return MMTUserID;
	}
	/**
	 * @param userID the mmtuserID to set
	 */
	public void setMMTUserID(String userID) {
		MMTUserID = userID;
	}
	/**
	 * @return the paymentStatus
	 */
	public String getPaymentStatus() {
		return PaymentStatus;
	}
	/**
	 * @param paymentStatus the paymentStatus to set
	 */
	public void setPaymentStatus(String paymentStatus) {
		PaymentStatus = paymentStatus;
	}
	/**
	 * @return the typeCode
	 */
	public String getTypeCode() {
		return TypeCode;
	}
	/**
	 * @param typeCode the typeCode to set
	 */
	public void setTypeCode(String typeCode) {
		TypeCode = typeCode;
	}
	/**
	 * @return the rbd
	 */
	public String getRbd() {
		return rbd;
	}
	/**
	 * @param rbd the rbd to set
	 */
	public void setRbd(String rbd) {
		this.rbd = rbd;
	}
	/**
	 * @return the carrierCode
	 */
	public String getCarrierCode() {
		return CarrierCode;
	}
	/**
	 * @param carrierCode the carrierCode to set
	 */
	public void setCarrierCode(String carrierCode) {
		CarrierCode = carrierCode;
	}
	public String getOrigin() {
		return Origin;
	}
	public void setOrigin(String origin) {
		Origin = origin;
	}
	/**
	 * @return the rollingStock
	 */
	public String getRollingStock() {
		return rollingStock;
	}
	/**
	 * @param rollingStock the rollingStock to set
	 */
	public void setRollingStock(String rollingStock) {
		this.rollingStock = rollingStock;
	}
	/**
	 * @return the onwardTravelAdultTax
	 */
	public String getOnwardTravelAdultTax() {
		return onwardTravelAdultTax;
	}
	/**
	 * @param onwardTravelAdultTax the onwardTravelAdultTax to set
	 */
	public void setOnwardTravelAdultTax(String onwardTravelAdultTax) {
		this.onwardTravelAdultTax = onwardTravelAdultTax;
	}
	/**
	 * @return the onwardTravelChildTax
	 */
	public String getOnwardTravelChildTax() {
		return onwardTravelChildTax;
	}
	/**
	 * @param onwardTravelChildTax the onwardTravelChildTax to set
	 */
	public void setOnwardTravelChildTax(String onwardTravelChildTax) {
		this.onwardTravelChildTax = onwardTravelChildTax;
	}
	/**
	 * @return the onwardTravelInfantTax
	 */
	public String getOnwardTravelInfantTax() {
		return onwardTravelInfantTax;
	}
	/**
	 * @param onwardTravelInfantTax the onwardTravelInfantTax to set
	 */
	public void setOnwardTravelInfantTax(String onwardTravelInfantTax) {
		this.onwardTravelInfantTax = onwardTravelInfantTax;
	}
	/**
	 * @return the onwardTravelAdultFare
	 */
	public String getOnwardTravelAdultFare() {
		return onwardTravelAdultFare;
	}
	/**
	 * @param onwardTravelAdultFare the onwardTravelAdultFare to set
	 */
	public void setOnwardTravelAdultFare(String onwardTravelAdultFare) {
		this.onwardTravelAdultFare = onwardTravelAdultFare;
	}
	/**
	 * @return the onwardTravelChildFare
	 */
	public String getOnwardTravelChildFare() {
		return onwardTravelChildFare;
	}
	/**
	 * @param onwardTravelChildFare the onwardTravelChildFare to set
	 */
	public void setOnwardTravelChildFare(String onwardTravelChildFare) {
		this.onwardTravelChildFare = onwardTravelChildFare;
	}
	/**
	 * @return the onwardTravelInfantFare
	 */
	public String getOnwardTravelInfantFare() {
		return onwardTravelInfantFare;
	}
	/**
	 * @param onwardTravelInfantFare the onwardTravelInfantFare to set
	 */
	public void setOnwardTravelInfantFare(String onwardTravelInfantFare) {
		this.onwardTravelInfantFare = onwardTravelInfantFare;
	}
	public String getUserURL() {
		return userURL;
	}
	public void setUserURL(String userURL) {
		this.userURL = userURL;
	}
	/**
	 * @return the carrierCurrency
	 */
	public String getCarrierCurrency() {
		return carrierCurrency;
	}
	/**
	 * @param carrierCurrency the carrierCurrency to set
	 */
	public void setCarrierCurrency(String carrierCurrency) {
		this.carrierCurrency = carrierCurrency;
	}
	/**
	 * @return the contactValue
	 */
	public String getContactValue() {
		return contactValue;
	}
	/**
	 * @param contactValue the contactValue to set
	 */
	public void setContactValue(String contactValue) {
		this.contactValue = contactValue;
	}
	/**
	 * @return the displayCurrency
	 */
	public String getDisplayCurrency() {
		return displayCurrency;
	}
	/**
	 * @param displayCurrency the displayCurrency to set
	 */
	public void setDisplayCurrency(String displayCurrency) {
		this.displayCurrency = displayCurrency;
	}
	/**
	 * @return the iATANum
	 */
	public String getIATANum() {
		return iATANum;
	}
	/**
	 * @param num the iATANum to set
	 */
	public void setIATANum(String num) {
		iATANum = num;
	}
	/**
	 * @return the postal
	 */
	public String getPostal() {
		return postal;
	}
	/**
	 * @param postal the postal to set
	 */
	public void setPostal(String postal) {
		this.postal = postal;
	}
	/**
	 * @return the promoCode
	 */
	public String getPromoCode() {
		return promoCode;
	}
	/**
	 * @param promoCode the promoCode to set
	 */
	public void setPromoCode(String promoCode) {
		this.promoCode = promoCode;
	}
	/**
	 * @return the payment
	 */
	public Payment getPayment() {
		return payment;
	}
	/**
	 * @param payment the payment to set
	 */
	public void setPayment(Payment payment) {
		this.payment = payment;
	}
	/**
	 * @return the segment
	 */
	public Segment[] getSegment() {
		return segment;
	}
	/**
	 * @param segment the segment to set
	 */
	public void setSegment(Segment[] segment) {
		this.segment = segment;
	}
	/**
	 * @return the goairBookingID
	 */
	public String getGoairBookingID() {
		return goairBookingID;
	}
	/**
	 * @param goairBookingID the goairBookingID to set
	 */
	public void setGoairBookingID(String goairBookingID) {
		this.goairBookingID = goairBookingID;
	}
	/**
	 * @return the cardholdName
	 */
	public String getCardholdName() {
		return cardholdName;
	}
	/**
	 * @param cardholdName the cardholdName to set
	 */
	public void setCardholdName(String cardholdName) {
		this.cardholdName = cardholdName;
	}
	/**
	 * @return the cardNum
	 */
	public String getCardNum() {
		return cardNum;
	}
	/**
	 * @param cardNo the cardNum to set
	 */
	public void setCardNum(String cardNo) {
		this.cardNum = cardNo;
	}
	/**
	 * @return the cardType
	 */
	public String getCardType() {
		return cardType;
	}
	/**
	 * @param cardType the cardType to set
	 */
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
	/**
	 * @return the cCExpirationDate
	 */
	public String getCCExpirationDate() {
		return cCExpirationDate;
	}
	/**
	 * @param expirationDate the cCExpirationDate to set
	 */
	public void setCCExpirationDate(String expirationDate) {
		cCExpirationDate = expirationDate;
	}
	/**
	 * @return the cCFirstName
	 */
	public String getCCFirstName() {
		return cCFirstName;
	}
	/**
	 * @param firstName the cCFirstName to set
	 */
	public void setCCFirstName(String firstName) {
		cCFirstName = firstName;
	}
	/**
	 * @return the cCLastName
	 */
	public String getCCLastName() {
		return cCLastName;
	}
	/**
	 * @param lastName the cCLastName to set
	 */
	public void setCCLastName(String lastName) {
		cCLastName = lastName;
	}
	/**
	 * @return the cVVNo
	 */
	public String getCVVNo() {
		return CVVNo;
	}
	/**
	 * @param no the cVVNo to set
	 */
	public void setCVVNo(String no) {
		CVVNo = no;
	}
	/**
	 * @return the byPassMode
	 */
	public String getByPassMode() {
		return byPassMode;
	}
	/**
	 * @param byPassMode the byPassMode to set
	 */
	public void setByPassMode(String byPassMode) {
		this.byPassMode = byPassMode;
	}

	public String getAirLineStatus() {
		return airLineStatus;
	}
	public void setAirLineStatus(String airLineStatus) {
		this.airLineStatus = airLineStatus;
	}
	/**
	 * @return the onwardTravelAdultDiscount
	 */
	public String getOnwardTravelAdultDiscount() {
		return onwardTravelAdultDiscount;
	}
	/**
	 * @param onwardTravelAdultDiscount the onwardTravelAdultDiscount to set
	 */
	public void setOnwardTravelAdultDiscount(String onwardTravelAdultDiscount) {
		this.onwardTravelAdultDiscount = onwardTravelAdultDiscount;
	}
	/**
	 * @return the onwardTravelChildDiscount
	 */
	public String getOnwardTravelChildDiscount() {
		return onwardTravelChildDiscount;
	}
	/**
	 * @param onwardTravelChildDiscount the onwardTravelChildDiscount to set
	 */
	public void setOnwardTravelChildDiscount(String onwardTravelChildDiscount) {
		this.onwardTravelChildDiscount = onwardTravelChildDiscount;
	}
	/**
	 * @return the onwardTravelInfantDiscount
	 */
	public String getOnwardTravelInfantDiscount() {
		return onwardTravelInfantDiscount;
	}
	/**
	 * @param onwardTravelInfantDiscount the onwardTravelInfantDiscount to set
	 */
	public void setOnwardTravelInfantDiscount(String onwardTravelInfantDiscount) {
		this.onwardTravelInfantDiscount = onwardTravelInfantDiscount;
	}
	/**
	 * @return the onwardTravelAdultMarkup
	 */
	public String getOnwardTravelAdultMarkup() {
		return onwardTravelAdultMarkup;
	}
	/**
	 * @param onwardTravelAdultMarkup the onwardTravelAdultMarkup to set
	 */
	public void setOnwardTravelAdultMarkup(String onwardTravelAdultMarkup) {
		this.onwardTravelAdultMarkup = onwardTravelAdultMarkup;
	}
	/**
	 * @return the onwardTravelChildMarkup
	 */
	public String getOnwardTravelChildMarkup() {
		return onwardTravelChildMarkup;
	}
	/**
	 * @param onwardTravelChildMarkup the onwardTravelChildMarkup to set
	 */
	public void setOnwardTravelChildMarkup(String onwardTravelChildMarkup) {
		this.onwardTravelChildMarkup = onwardTravelChildMarkup;
	}
	/**
	 * @return the onwardTravelInfantMarkup
	 */
	public String getOnwardTravelInfantMarkup() {
		return onwardTravelInfantMarkup;
	}
	/**
	 * @param onwardTravelInfantMarkup the onwardTravelInfantMarkup to set
	 */
	public void setOnwardTravelInfantMarkup(String onwardTravelInfantMarkup) {
		this.onwardTravelInfantMarkup = onwardTravelInfantMarkup;
	}

	/**
	 * @return the rtSegment
	 */
	public String getRtSegment() {
		return rtSegment;
	}
	/**
	 * @param rtSegment the rtSegment to set
	 */
	public void setRtSegment(String rtSegment) {
		this.rtSegment = rtSegment;
	}
	/**
	 * @return the returnTravelAdultDiscount
	 */
	public String getReturnTravelAdultDiscount() {
		return returnTravelAdultDiscount;
	}
	/**
	 * @param returnTravelAdultDiscount the returnTravelAdultDiscount to set
	 */
	public void setReturnTravelAdultDiscount(String returnTravelAdultDiscount) {
		this.returnTravelAdultDiscount = returnTravelAdultDiscount;
	}
	/**
	 * @return the returnTravelAdultFare
	 */
	public String getReturnTravelAdultFare() {
		return returnTravelAdultFare;
	}
	/**
	 * @param returnTravelAdultFare the returnTravelAdultFare to set
	 */
	public void setReturnTravelAdultFare(String returnTravelAdultFare) {
		this.returnTravelAdultFare = returnTravelAdultFare;
	}
	/**
	 * @return the returnTravelAdultMarkup
	 */
	public String getReturnTravelAdultMarkup() {
		return returnTravelAdultMarkup;
	}
	/**
	 * @param returnTravelAdultMarkup the returnTravelAdultMarkup to set
	 */
	public void setReturnTravelAdultMarkup(String returnTravelAdultMarkup) {
		this.returnTravelAdultMarkup = returnTravelAdultMarkup;
	}
	/**
	 * @return the returnTravelAdultTax
	 */
	public String getReturnTravelAdultTax() {
		return returnTravelAdultTax;
	}
	/**
	 * @param returnTravelAdultTax the returnTravelAdultTax to set
	 */
	public void setReturnTravelAdultTax(String returnTravelAdultTax) {
		this.returnTravelAdultTax = returnTravelAdultTax;
	}
	/**
	 * @return the returnTravelChildDiscount
	 */
	public String getReturnTravelChildDiscount() {
		return returnTravelChildDiscount;
	}
	/**
	 * @param returnTravelChildDiscount the returnTravelChildDiscount to set
	 */
	public void setReturnTravelChildDiscount(String returnTravelChildDiscount) {
		this.returnTravelChildDiscount = returnTravelChildDiscount;
	}
	/**
	 * @return the returnTravelChildFare
	 */
	public String getReturnTravelChildFare() {
		return returnTravelChildFare;
	}
	/**
	 * @param returnTravelChildFare the returnTravelChildFare to set
	 */
	public void setReturnTravelChildFare(String returnTravelChildFare) {
		this.returnTravelChildFare = returnTravelChildFare;
	}
	/**
	 * @return the returnTravelChildMarkup
	 */
	public String getReturnTravelChildMarkup() {
		return returnTravelChildMarkup;
	}
	/**
	 * @param returnTravelChildMarkup the returnTravelChildMarkup to set
	 */
	public void setReturnTravelChildMarkup(String returnTravelChildMarkup) {
		this.returnTravelChildMarkup = returnTravelChildMarkup;
	}
	/**
	 * @return the returnTravelChildTax
	 */
	public String getReturnTravelChildTax() {
		return returnTravelChildTax;
	}
	/**
	 * @param returnTravelChildTax the returnTravelChildTax to set
	 */
	public void setReturnTravelChildTax(String returnTravelChildTax) {
		this.returnTravelChildTax = returnTravelChildTax;
	}
	/**
	 * @return the returnTravelInfantDiscount
	 */
	public String getReturnTravelInfantDiscount() {
		return returnTravelInfantDiscount;
	}
	/**
	 * @param returnTravelInfantDiscount the returnTravelInfantDiscount to set
	 */
	public void setReturnTravelInfantDiscount(String returnTravelInfantDiscount) {
		this.returnTravelInfantDiscount = returnTravelInfantDiscount;
	}
	/**
	 * @return the returnTravelInfantFare
	 */
	public String getReturnTravelInfantFare() {
		return returnTravelInfantFare;
	}
	/**
	 * @param returnTravelInfantFare the returnTravelInfantFare to set
	 */
	public void setReturnTravelInfantFare(String returnTravelInfantFare) {
		this.returnTravelInfantFare = returnTravelInfantFare;
	}
	/**
	 * @return the returnTravelInfantMarkup
	 */
	public String getReturnTravelInfantMarkup() {
		return returnTravelInfantMarkup;
	}
	/**
	 * @param returnTravelInfantMarkup the returnTravelInfantMarkup to set
	 */
	public void setReturnTravelInfantMarkup(String returnTravelInfantMarkup) {
		this.returnTravelInfantMarkup = returnTravelInfantMarkup;
	}
	/**
	 * @return the returnTravelInfantTax
	 */
	public String getReturnTravelInfantTax() {
		return returnTravelInfantTax;
	}
	/**
	 * @param returnTravelInfantTax the returnTravelInfantTax to set
	 */
	public void setReturnTravelInfantTax(String returnTravelInfantTax) {
		this.returnTravelInfantTax = returnTravelInfantTax;
	}
	/**
	 * @return the mmtCommission
	 */
	public String getMmtCommission() {
		return mmtCommission;
	}
	/**
	 * @param mmtCommission the mmtCommission to set
	 */
	public void setMmtCommission(String mmtCommission) {
		this.mmtCommission = mmtCommission;
	}
	
	
	/**
	 * The onward accessors spell "NOf" and the return accessors spell "NoOf". Their property names
	 * are "depNOfStops" and "retNoOfStops", so each spelling must stay as it is for anything that
	 * maps by property name.
	 */
	public String getDepNOfStops() {
		return depNOfStops;
	}
	public void setDepNOfStops(String depNOfStops) {
		this.depNOfStops = depNOfStops;
	}
	public String getRetNoOfStops() {
		return retNoOfStops;
	}
	public void setRetNoOfStops(String retNoOfStops) {
		this.retNoOfStops = retNoOfStops;
	}
	/**
	 * @return the miles
	 */
	public String getMiles() {
		return miles;
	}
	/**
	 * @param miles the miles to set
	 */
	public void setMiles(String miles) {
		this.miles = miles;
	}
	public String getInfantfbc() {
		return infantfbc;
	}
	public void setInfantfbc(String infantfbc) {
		this.infantfbc = infantfbc;
	}
	public String getGoairfareInfomationID() {
		return goairfareInfomationID;
	}
	public void setGoairfareInfomationID(String goairfareInfomationID) {
		this.goairfareInfomationID = goairfareInfomationID;
	}
	/**
	 * @return the adultFareInfomationID
	 */
	public String getAdultFareInfomationID() {
		return adultFareInfomationID;
	}
	/**
	 * @param adultFareInfomationID the adultFareInfomationID to set
	 */
	public void setAdultFareInfomationID(String adultFareInfomationID) {
		this.adultFareInfomationID = adultFareInfomationID;
	}
	/**
	 * @return the childFareInfomationID
	 */
	public String getChildFareInfomationID() {
		return childFareInfomationID;
	}
	/**
	 * @param childFareInfomationID the childFareInfomationID to set
	 */
	public void setChildFareInfomationID(String childFareInfomationID) {
		this.childFareInfomationID = childFareInfomationID;
	}
	/**
	 * @return the infantFareInfomationID
	 */
	public String getInfantFareInfomationID() {
		return infantFareInfomationID;
	}
	/**
	 * @param infantFareInfomationID the infantFareInfomationID to set
	 */
	public void setInfantFareInfomationID(String infantFareInfomationID) {
		this.infantFareInfomationID = infantFareInfomationID;
	}

	public String getRadixxBookingID() {
		return radixxBookingID;
	}
	public void setRadixxBookingID(String radixxBookingID) {
		this.radixxBookingID = radixxBookingID;
	}
	public String getPnrBkgId() {
		return pnrBkgId;
	}
	public void setPnrBkgId(String pnrBkgId) {
		this.pnrBkgId = pnrBkgId;
	}
	public String getPnrRefId() {
		return pnrRefId;
	}
	public void setPnrRefId(String pnrRefId) {
		this.pnrRefId = pnrRefId;
	}
	public String getFltBkngLogging2DB() {
		return FltBkngLogging2DB;
	}
	public void setFltBkngLogging2DB(String fltBkngLogging2DB) {
		FltBkngLogging2DB = fltBkngLogging2DB;
	}
	public Flight getConnectingFlight() {
     return connectingFlight;
		
	}
	public void setConnectingFlight(Flight connectingFlight) {
		this.connectingFlight = connectingFlight;
	}
	/**
	 * Returns null when no penalty was set. Check for null before unboxing.
	 */
	public Float getCancellationPanelty() {
		return cancellationPanelty;
	}
	public void setCancellationPanelty(Float cancellationPanelty) {
		this.cancellationPanelty = cancellationPanelty;
	}
	/**
	 * @return the fltIndex
	 */
	public int getFltIndex() {
		return fltIndex;
	}
	/**
	 * @param fltIndex the fltIndex to set
	 */
	public void setFltIndex(int fltIndex) {
		// Any int is accepted, including negatives. No range is enforced.
		this.fltIndex = fltIndex;
	}
	/**
	 * @return the fltSequence
	 */
	public int getFltSequence() {
		return fltSequence;
	}
	/**
	 * @param fltSequence the fltSequence to set
	 */
	public void setFltSequence(int fltSequence) {
		this.fltSequence = fltSequence;
	}
	public String getValidatingCarrier() {
		return validatingCarrier;
	}
	public void setValidatingCarrier(String validatingCarrier) {
		this.validatingCarrier = validatingCarrier;
	}

	/**
	 * @return the rtDisplayTotalAmt
	 */
	public String getRtDisplayTotalAmt() {
		return rtDisplayTotalAmt;
	}
	/**
	 * @param rtDisplayTotalAmt the rtDisplayTotalAmt to set
	 */
	public void setRtDisplayTotalAmt(String rtDisplayTotalAmt) {
		this.rtDisplayTotalAmt = rtDisplayTotalAmt;
	}
	/**
	 * @return the rtTotalAmt
	 */
	public String getRtTotalAmt() {
		return rtTotalAmt;
	}
	/**
	 * @param rtTotalAmt the rtTotalAmt to set
	 */
	public void setRtTotalAmt(String rtTotalAmt) {
		this.rtTotalAmt = rtTotalAmt;
	}
	/**
	 * @return the rtFBC
	 */
	public String getRtFBC() {
		return rtFBC;
	}
	/**
	 * @param rtFBC the rtFBC to set
	 */
	public void setRtFBC(String rtFBC) {
		this.rtFBC = rtFBC;
	}
	/**
	 * @return the rtConnectingFlight
	 */
	public Flight getRtConnectingFlight() {
		return rtConnectingFlight;
	}
	/**
	 * @param rtConnectingFlight the rtConnectingFlight to set
	 */
	public void setRtConnectingFlight(Flight rtConnectingFlight) {
		this.rtConnectingFlight = rtConnectingFlight;
	}
	
	/**
	 * @return the rtRBD
	 */
	public String getRtRBD() {
		return rtRBD;
	}
	/**
	 * @param rtRBD the rtRBD to set
	 */
	public void setRtRBD(String rtRBD) {
		this.rtRBD = rtRBD;
	}
	/**
	 * Bean property "RTPnrBkgId", kept apart from the onward "pnrBkgId".
	 */
	public String getRTPnrBkgId()
	{
		return RTPnrBkgId;
	}
	/**
	 * The parameter has the same name as the onward field pnrBkgId and shadows it. The assignment
	 * reads the parameter and writes only RTPnrBkgId, so the onward booking id stays as it was.
	 */
	public void setRTPnrBkgId(String pnrBkgId)
	{
		RTPnrBkgId = pnrBkgId;
	}
	public String getRTPnrRefId()
	{
		return RTPnrRefId;
	}
	/**
	 * As in setRTPnrBkgId, the parameter shadows the onward field pnrRefId. Only RTPnrRefId
	 * changes.
	 */
	public void setRTPnrRefId(String pnrRefId)
	{
		RTPnrRefId = pnrRefId;
	}
	
	/**
	 * @return the isRTFlight
	 */
	public boolean isRTFlight() {
		return isRTFlight;
	}
	/**
	 * @param isRTFlight the isRTFlight to set
	 */
	public void setRTFlight(boolean isRTFlight) {
		this.isRTFlight = isRTFlight;
	}
	
		
	/**
	 * @return the isCouponSale
	 */
	public boolean isCouponSale() {
		return isCouponSale;
	}
	/**
	 * @param isCouponSale the isCouponSale to set
	 */
	public void setCouponSale(boolean isCouponSale) {
		this.isCouponSale = isCouponSale;
	}
	/**
	 * @return the jrnyType
	 */
	public String getJrnyType() {
		return jrnyType;
	}
	/**
	 * @param jrnyType the jrnyType to set
	 */
	public void setJrnyType(String jrnyType) {
		this.jrnyType = jrnyType;
	}
	
	/**
	 * @return the retAdultFareInfomationID
	 */
	public String getRetAdultFareInfomationID() {
		return retAdultFareInfomationID;
	}
	/**
	 * @param retAdultFareInfomationID the retAdultFareInfomationID to set
	 */
	public void setRetAdultFareInfomationID(String retAdultFareInfomationID) {
		this.retAdultFareInfomationID = retAdultFareInfomationID;
	}
	/**
	 * @return the retChildFareInfomationID
	 */
	public String getRetChildFareInfomationID() {
		return retChildFareInfomationID;
	}
	/**
	 * @param retChildFareInfomationID the retChildFareInfomationID to set
	 */
	public void setRetChildFareInfomationID(String retChildFareInfomationID) {
		this.retChildFareInfomationID = retChildFareInfomationID;
	}
	/**
	 * @return the retInfantFareInfomationID
	 */
	public String getRetInfantFareInfomationID() {
		return retInfantFareInfomationID;
	}
	/**
	 * @param retInfantFareInfomationID the retInfantFareInfomationID to set
	 */
	public void setRetInfantFareInfomationID(String retInfantFareInfomationID) {
		this.retInfantFareInfomationID = retInfantFareInfomationID;
	}
	
	/**
	 * @return the breakPoint
	 */
	public String getBreakPoint() {
		return breakPoint;
	}
	/**
	 * @param breakPoint the breakPoint to set
	 */
	public void setBreakPoint(String breakPoint) {
		this.breakPoint = breakPoint;
	}
	/**
	 * @return the fareIndicator
	 */
	public String getFareIndicator() {
		return fareIndicator;
	}
	/**
	 * @param fareIndicator the fareIndicator to set
	 */
	public void setFareIndicator(String fareIndicator) {
		this.fareIndicator = fareIndicator;
	}
	
	/**
	 * @return the retryAttempt
	 */
	public String getRetryAttempt() {
		return retryAttempt;
	}
	/**
	 * @param retryAttempt the retryAttempt to set
	 */
	public void setRetryAttempt(String retryAttempt) {
		this.retryAttempt = retryAttempt;
	}
	/**
	 * Returns the stored reference itself, and a clone returns the same instance. This field,
	 * unlike remarks and AirComponents, is kept through serialization.
	 */
	public AmadeusService getService() {
		return service;
	}
	
	/**
	 * Stores the reference as given. Passing null clears it, and nothing here checks the value.
	 */
	public void setService(AmadeusService service) {
		this.service = service;
	}
	
	
	
	
}
