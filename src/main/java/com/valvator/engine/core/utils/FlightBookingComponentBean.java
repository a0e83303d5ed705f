/*
 * Holds the data for one flight booking as a flat set of mutable properties: traveller and contact
 * details, onward and return leg details, passenger counts, fare, currency and payment data, and
 * card fields. Nothing is computed or checked here. Each getter returns its field as stored, and
 * each setter overwrites its field with whatever it is given, including null. Callers fill the
 * bean through setters and read it back through getters in any order. clone copies the whole
 * object the way Object.clone does, so arrays, the map, the Date and the nested objects stay
 * shared between the copy and the original.
 */
package com.valvator.engine.core.utils;

import java.util.Map;

/**
 * This is a bean which stored all the values of Flight Booking Component.
 * 
 */
public class FlightBookingComponentBean implements Cloneable
{

	/**
	 * Kept as a String rather than a boolean, so any text or null is accepted, and callers must
	 * agree on the values they compare against.
	 */
	private String residentOfIndia;
	private String imint;
	private String dealCode;
	/**
	 * Held as text; no arithmetic is done on it here, so a caller that multiplies by it must parse
	 * it first and handle a null or malformed value.
	 */
	private String conversionRate;
	/**
	 * Free text that nothing in this class ties to the return-leg fields, so those fields can be
	 * filled or left null whatever this holds.
	 */
	private String tripType;

	private String customerID;
	/**
	 * Several fields from here on start with a capital letter. Their accessors still follow the
	 * getX/setX form, so the property names that bean tools derive come from the methods, not from
	 * these field names.
	 */
	private String MMTUserID;
	private String PaymentStatus;
	private String UserURL;
	/**
	 * This name and address group is independent of the contactInfo fields further down; setting
	 * FirstName leaves contactInfoFirstName untouched, so callers must fill whichever group they
	 * later read.
	 */
	private String FirstName;
	private String MiddleName;
	private String LastName;
	private String EmailAddress;
	private String HomePhone;
	private String postSaleDealCode;
	private String userSignIn;

	private String FaxPhone;
	private String AddressName;
	private String Line1;
	private String Line2;
	private String Line3;
	private String Country;
	/**
	 * Two separate arrays of different element types. Neither is filled from the other, and both
	 * stay null until their setters are called.
	 */
	private FlightsInfo[] flightsInfo;
	private FlightInformation[] flightInfo;
	private String Zip;
	private String City;
	private String State;

	private String airLineCode;
	private String title;
	private String mobileNo;
	private String departureAirport;
	private String arrivalAirport;

	/**
	 * Delegates to Object.clone, which works because the class implements Cloneable. The copy has
	 * its own field slots, but reference fields still point to the same objects. For example,
	 * copy.setTripType(x) leaves the original unchanged, while writing into
	 * copy.getOnwardTravelAdultFBCS()[0] also changes the original's array. The checked exception
	 * stays in the signature, so callers must still catch or declare it.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException
	{
		return super.clone();
	}

	/**
	 * Onward-leg fields; each has a return-leg counterpart of the same role starting at
	 * returnTravelCabinClass, and the two sets are read and written independently.
	 */
	private String onwardTravelCabinClass;
	private String onwardTravelLccStatus;
	private String onwardTravelOperatingAirline;
	private String onwardTravelMarketingAirline;
	private String onwardTravelFlightNumber;
	private String onwardTravelDepartureDateTime;
	private String onwardTravelArrivalDateTime;
	private String onwardTravelAdultResBookingDesigCode;
	private String onwardTravelChildResBookingDesigCode;
	/**
	 * Per-passenger-type arrays held by reference; the getters hand back this same array, not a
	 * copy.
	 */
	private AdultFBC[] onwardTravelAdultFBCS;
	private ChildFBC[] onwardTravelChildFBCS;
	/**
	 * Counts are Strings, and the explicit null equals the default a field would get anyway. A
	 * value such as "2" stays text, so a caller summing adults and children must parse each one
	 * and cope with null.
	 */
	private String onwardNoOfAdults = null;
	private String onwardNoOfChildren = null;
	private String onwardNoOfInfant = null;

	private String onwardTravelActionCode;
	private String onwardTravelRollingStock;
	/**
	 * One TotalAmount object per leg; nothing here adds the onward and return totals together.
	 */
	private TotalAmount onwardTravelTotalAmount;
	private String onwardTravelRemarks;

	private String returnTravelCabinClass;
	private String returnTravelLccStatus;
	private String returnTravelOperatingAirline;
	private String returnTravelMarketingAirline;
	private String returnTravelFlightNumber;
	private String returnTravelDepartureDateTime;
	private String returnTravelArrivalDateTime;
	private String returnTravelAdultResBookingDesigCode;
	private String returnTravelChildResBookingDesigCode;
	private AdultFBC[] returnTravelAdultFBCS;
	private ChildFBC[] returnTravelChildFBCS;
	/**
	 * Return-leg counts mirror the onward ones and start as null, so a one-way booking can leave
	 * them unset.
	 */
	private String returnNoOfAdults = null;
	private String returnNoOfChildren = null;
	private String returnNoOfInfant = null;

	private String returnTravelActionCode;
	private String returnTravelRollingStock;
	private TotalAmount returnTravelTotalAmount;
	private String returnTravelRemarks;

	/**
	 * Contact details kept apart from the traveller name and address fields above, each with its
	 * own accessor pair.
	 */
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
	private String contactInfoAddressCountry;
	private String contactInfoAddressZip;

	/**
	 * Single passenger container, shared with any clone of this bean because only the reference is
	 * copied.
	 */
	private PassengerList passengerList;

	/**
	 * Map stored by reference; entries a caller adds through the getter change this bean's data
	 * and that of any clone.
	 */
	private Map<String, String> ecoupendetails;
	/**
	 * Charge held as text like the other amounts, so no rounding or currency logic applies here.
	 */
	private String pgCharges;
	/**
	 * Boxed Long, so it can be null; a caller that unboxes it to a long before it is set gets a
	 * NullPointerException.
	 */
	private Long flightBookingId;
	private FareRules fareRules;
	private String onwardTravelticketType;
	private String returnTravelticketType;
	private String paymentId;
	private String source;
	private String PaymentByPassid;
	private String carrierCurrency;
	private String displayCurrency;
	/**
	 * Payment object shared by reference with clones, the same as the other nested objects.
	 */
	private Payment payment;

	/**
	 * Card fields are plain Strings stored exactly as given and copied into any clone along with
	 * the rest of the state.
	 */
	private String cCFirstName;
	private String cCLastName;
	private String cardType;
	private String cardholdName;
	private String cardNum;
	private String CVVNo;
	private String cCExpirationDate;

	private String affiliateId;
	private String franchiseeId;
	private String corpCode;
	/**
	 * The only primitive field besides the object header state, so it defaults to 0 and cannot be
	 * null; a donation of 0 looks the same as one never set.
	 */
	private int donationAmt;
	private String fbkCarsFlag;
	private String searchKey;
	/**
	 * Mutable java.util.Date held by reference; changing the returned instance changes the stored
	 * booking date, and the original and a clone share it.
	 */
	private java.util.Date bookingDate;
	/**
	 * Kept as text, so a caller that counts retries must parse and re-store it; nothing here
	 * increments it.
	 */
	private String retryAttempt;



	/**
	 * Ticket-type accessors for both legs; they sit outside the marked getter/setter block but
	 * behave the same way.
	 */
	public String getOnwardTravelticketType()
	{
		return onwardTravelticketType;
	}

	public void setOnwardTravelticketType(String onwardTravelticketType)
	{
		this.onwardTravelticketType = onwardTravelticketType;
	}

	public String getReturnTravelticketType()
	{
		return returnTravelticketType;
	}

	public void setReturnTravelticketType(String returnTravelticketType)
	{
		this.returnTravelticketType = returnTravelticketType;
	}

	/******************** Getter/Setter Methods *******************************************/
	public String getArrivalAirport()
	{
		// Returns the stored String as is, null if never set; no lookup or normalisation is done.
		return arrivalAirport;
	}

	public void setArrivalAirport(String arrivalAirport)
	{
		this.arrivalAirport = arrivalAirport;
	}

	public String getContactInfoAddressAddressName()
	{
		return contactInfoAddressAddressName;
	}

	public void setContactInfoAddressAddressName(String contactInfoAddressAddressName)
	{
		this.contactInfoAddressAddressName = contactInfoAddressAddressName;
	}

	public String getContactInfoAddressCity()
	{
		return contactInfoAddressCity;
	}

	public void setContactInfoAddressCity(String contactInfoAddressCity)
	{
		this.contactInfoAddressCity = contactInfoAddressCity;
	}

	public String getContactInfoAddressCountry()
	{
		return contactInfoAddressCountry;
	}

	public void setContactInfoAddressCountry(String contactInfoAddressCountry)
	{
		this.contactInfoAddressCountry = contactInfoAddressCountry;
	}

	public String getContactInfoAddressLine1()
	{
		return contactInfoAddressLine1;
	}

	public void setContactInfoAddressLine1(String contactInfoAddressLine1)
	{
		this.contactInfoAddressLine1 = contactInfoAddressLine1;
	}

	public String getContactInfoAddressLine2()
	{
		return contactInfoAddressLine2;
	}

	public void setContactInfoAddressLine2(String contactInfoAddressLine2)
	{
		this.contactInfoAddressLine2 = contactInfoAddressLine2;
	}

	public String getContactInfoAddressLine3()
	{
		return contactInfoAddressLine3;
	}

	public void setContactInfoAddressLine3(String contactInfoAddressLine3)
	{
		this.contactInfoAddressLine3 = contactInfoAddressLine3;
	}

	public String getContactInfoAddressState()
	{
		return contactInfoAddressState;
	}

	public void setContactInfoAddressState(String contactInfoAddressState)
	{
		this.contactInfoAddressState = contactInfoAddressState;
	}

	public String getContactInfoAddressZip()
	{
		return contactInfoAddressZip;
	}

	public void setContactInfoAddressZip(String contactInfoAddressZip)
	{
		this.contactInfoAddressZip = contactInfoAddressZip;
	}

	public String getContactInfoEmailAddress()
	{
		return contactInfoEmailAddress;
	}

	public void setContactInfoEmailAddress(String contactInfoEmailAddress)
	{
		this.contactInfoEmailAddress = contactInfoEmailAddress;
	}

	public String getContactInfoFaxPhone()
	{
		return contactInfoFaxPhone;
	}

	public void setContactInfoFaxPhone(String contactInfoFaxPhone)
	{
		this.contactInfoFaxPhone = contactInfoFaxPhone;
	}

	public String getContactInfoFirstName()
	{
		return contactInfoFirstName;
	}

	public void setContactInfoFirstName(String contactInfoFirstName)
	{
		this.contactInfoFirstName = contactInfoFirstName;
	}

	public String getContactInfoHomePhone()
	{
		return contactInfoHomePhone;
	}

	public void setContactInfoHomePhone(String contactInfoHomePhone)
	{
		this.contactInfoHomePhone = contactInfoHomePhone;
	}

	public String getContactInfoLastName()
	{
		return contactInfoLastName;
	}

	public void setContactInfoLastName(String contactInfoLastName)
	{
		this.contactInfoLastName = contactInfoLastName;
	}

	public String getContactInfoMiddleName()
	{
		return contactInfoMiddleName;
	}

	public void setContactInfoMiddleName(String contactInfoMiddleName)
	{
		this.contactInfoMiddleName = contactInfoMiddleName;
	}

	public String getDepartureAirport()
	{
		return departureAirport;
	}

	public void setDepartureAirport(String departureAirport)
	{
		this.departureAirport = departureAirport;
	}

	public String getOnwardTravelActionCode()
	{
		return onwardTravelActionCode;
	}

	public void setOnwardTravelActionCode(String onwardTravelActionCode)
	{
		this.onwardTravelActionCode = onwardTravelActionCode;
	}



	public String getOnwardTravelArrivalDateTime()
	{
		return onwardTravelArrivalDateTime;
	}

	public void setOnwardTravelArrivalDateTime(String onwardTravelArrivalDateTime)
	{
		this.onwardTravelArrivalDateTime = onwardTravelArrivalDateTime;
	}

	public String getOnwardTravelDepartureDateTime()
	{
		return onwardTravelDepartureDateTime;
	}

	public void setOnwardTravelDepartureDateTime(String onwardTravelDepartureDateTime)
	{
		this.onwardTravelDepartureDateTime = onwardTravelDepartureDateTime;
	}

	public String getOnwardTravelFlightNumber()
	{
		return onwardTravelFlightNumber;
	}

	public void setOnwardTravelFlightNumber(String onwardTravelFlightNumber)
	{
		this.onwardTravelFlightNumber = onwardTravelFlightNumber;
	}

	public String getOnwardTravelMarketingAirline()
	{
		return onwardTravelMarketingAirline;
	}

	public void setOnwardTravelMarketingAirline(String onwardTravelMarketingAirline)
	{
		this.onwardTravelMarketingAirline = onwardTravelMarketingAirline;
	}

	public String getOnwardTravelOperatingAirline()
	{
		return onwardTravelOperatingAirline;
	}

	public void setOnwardTravelOperatingAirline(String onwardTravelOperatingAirline)
	{
		this.onwardTravelOperatingAirline = onwardTravelOperatingAirline;
	}

	public String getOnwardTravelRemarks()
	{
		return onwardTravelRemarks;
	}

	public void setOnwardTravelRemarks(String onwardTravelRemarks)
	{
		this.onwardTravelRemarks = onwardTravelRemarks;
	}

	public String getTripType()
	{
		return tripType;
	}

	public void setTripType(String tripType)
	{
		this.tripType = tripType;
	}

	public String getReturnTravelActionCode()
	{
		return returnTravelActionCode;
	}

	public void setReturnTravelActionCode(String returnTravelActionCode)
	{
		this.returnTravelActionCode = returnTravelActionCode;
	}

	public String getReturnTravelArrivalDateTime()
	{
		return returnTravelArrivalDateTime;
	}

	public void setReturnTravelArrivalDateTime(String returnTravelArrivalDateTime)
	{
		this.returnTravelArrivalDateTime = returnTravelArrivalDateTime;
	}

	public String getReturnTravelDepartureDateTime()
	{
		return returnTravelDepartureDateTime;
	}

	public void setReturnTravelDepartureDateTime(String returnTravelDepartureDateTime)
	{
		this.returnTravelDepartureDateTime = returnTravelDepartureDateTime;
	}

	public String getReturnTravelFlightNumber()
	{
		return returnTravelFlightNumber;
	}

	public void setReturnTravelFlightNumber(String returnTravelFlightNumber)
	{
		this.returnTravelFlightNumber = returnTravelFlightNumber;
	}

	public String getReturnTravelMarketingAirline()
	{
		return returnTravelMarketingAirline;
	}

	public void setReturnTravelMarketingAirline(String returnTravelMarketingAirline)
	{
		this.returnTravelMarketingAirline = returnTravelMarketingAirline;
	}

	public String getReturnTravelOperatingAirline()
	{
		return returnTravelOperatingAirline;
	}

	public void setReturnTravelOperatingAirline(String returnTravelOperatingAirline)
	{
		this.returnTravelOperatingAirline = returnTravelOperatingAirline;
	}

	public String getReturnTravelRemarks()
	{
		return returnTravelRemarks;
	}

	public void setReturnTravelRemarks(String returnTravelRemarks)
	{
		this.returnTravelRemarks = returnTravelRemarks;
	}

	public String getAirLineCode()
	{
		return airLineCode;
	}

	public void setAirLineCode(String airLineCode)
	{
		this.airLineCode = airLineCode;
	}

	public String getCustomerID()
	{
		return customerID;
	}

	public void setCustomerID(String customerID)
	{
		this.customerID = customerID;
	}

	public String getMobileNo()
	{
		return mobileNo;
	}

	public void setMobileNo(String mobileNo)
	{
		this.mobileNo = mobileNo;
	}

	public String getOnwardNoOfAdults()
	{
		return onwardNoOfAdults;
	}

	public void setOnwardNoOfAdults(String onwardNoOfAdults)
	{
		this.onwardNoOfAdults = onwardNoOfAdults;
	}

	public String getOnwardNoOfChildren()
	{
		return onwardNoOfChildren;
	}

	public void setOnwardNoOfChildren(String onwardNoOfChildren)
	{
		this.onwardNoOfChildren = onwardNoOfChildren;
	}

	public String getOnwardNoOfInfant()
	{
		return onwardNoOfInfant;
	}

	public void setOnwardNoOfInfant(String onwardNoOfInfant)
	{
		this.onwardNoOfInfant = onwardNoOfInfant;
	}

	public String getOnwardTravelAdultResBookingDesigCode()
	{
		return onwardTravelAdultResBookingDesigCode;
	}

	public void setOnwardTravelAdultResBookingDesigCode(String onwardTravelAdultResBookingDesigCode)
	{
		this.onwardTravelAdultResBookingDesigCode = onwardTravelAdultResBookingDesigCode;
	}

	/**
	 * Returns the array held in the field, so element writes by the caller go straight into this
	 * bean.
	 */
	public AdultFBC[] getOnwardTravelAdultFBCS()
	{
		return onwardTravelAdultFBCS;
	}

	/**
	 * Stores the caller's array without copying, so later changes the caller makes to that array
	 * show up here.
	 */
	public void setOnwardTravelAdultFBCS(AdultFBC[] onwardTravelAdultFBCS)
	{
		this.onwardTravelAdultFBCS = onwardTravelAdultFBCS;
	}

	public ChildFBC[] getOnwardTravelChildFBCS()
	{
		return onwardTravelChildFBCS;
	}

	public void setOnwardTravelChildFBCS(ChildFBC[] onwardTravelChildFBCS)
	{
		this.onwardTravelChildFBCS = onwardTravelChildFBCS;
	}

	public String getOnwardTravelChildResBookingDesigCode()
	{
		return onwardTravelChildResBookingDesigCode;
	}

	public void setOnwardTravelChildResBookingDesigCode(String onwardTravelChildResBookingDesigCode)
	{
		this.onwardTravelChildResBookingDesigCode = onwardTravelChildResBookingDesigCode;
	}

	public String getOnwardTravelRollingStock()
	{
		return onwardTravelRollingStock;
	}

	public void setOnwardTravelRollingStock(String onwardTravelRollingStock)
	{
		this.onwardTravelRollingStock = onwardTravelRollingStock;
	}

	public TotalAmount getOnwardTravelTotalAmount()
	{
		// Returns the same TotalAmount instance the setter received.
		return onwardTravelTotalAmount;
	}

	public void setOnwardTravelTotalAmount(TotalAmount onwardTravelTotalAmount)
	{
		this.onwardTravelTotalAmount = onwardTravelTotalAmount;
	}

	public PassengerList getPassengerList()
	{
		// Returns the shared container itself, so callers that edit it edit the bean.
		return passengerList;
	}

	public void setPassengerList(PassengerList passengerList)
	{
		this.passengerList = passengerList;
	}

	public String getReturnNoOfAdults()
	{
		return returnNoOfAdults;
	}

	public void setReturnNoOfAdults(String returnNoOfAdults)
	{
		this.returnNoOfAdults = returnNoOfAdults;
	}

	public String getReturnNoOfChildren()
	{
		return returnNoOfChildren;
	}

	public void setReturnNoOfChildren(String returnNoOfChildren)
	{
		this.returnNoOfChildren = returnNoOfChildren;
	}

	public String getReturnNoOfInfant()
	{
		return returnNoOfInfant;
	}

	public void setReturnNoOfInfant(String returnNoOfInfant)
	{
		this.returnNoOfInfant = returnNoOfInfant;
	}

	public String getReturnTravelAdultResBookingDesigCode()
	{
		return returnTravelAdultResBookingDesigCode;
	}

	public void setReturnTravelAdultResBookingDesigCode(String returnTravelAdultResBookingDesigCode)
	{
		this.returnTravelAdultResBookingDesigCode = returnTravelAdultResBookingDesigCode;
	}

	public AdultFBC[] getReturnTravelAdultFBCS()
	{
		return returnTravelAdultFBCS;
	}

	public void setReturnTravelAdultFBCS(AdultFBC[] returnTravelAdultFBCS)
	{
		this.returnTravelAdultFBCS = returnTravelAdultFBCS;
	}

	public ChildFBC[] getReturnTravelChildFBCS()
	{
		return returnTravelChildFBCS;
	}

	public void setReturnTravelChildFBCS(ChildFBC[] returnTravelChildFBCS)
	{
		this.returnTravelChildFBCS = returnTravelChildFBCS;
	}

	public String getReturnTravelChildResBookingDesigCode()
	{
		return returnTravelChildResBookingDesigCode;
	}

	public void setReturnTravelChildResBookingDesigCode(String returnTravelChildResBookingDesigCode)
	{
		this.returnTravelChildResBookingDesigCode = returnTravelChildResBookingDesigCode;
	}

	public String getReturnTravelRollingStock()
	{
		return returnTravelRollingStock;
	}

	public void setReturnTravelRollingStock(String returnTravelRollingStock)
	{
		this.returnTravelRollingStock = returnTravelRollingStock;
	}

	public TotalAmount getReturnTravelTotalAmount()
	{
		return returnTravelTotalAmount;
	}

	public void setReturnTravelTotalAmount(TotalAmount returnTravelTotalAmount)
	{
		this.returnTravelTotalAmount = returnTravelTotalAmount;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getOnwardTravelCabinClass()
	{
		return onwardTravelCabinClass;
	}

	public void setOnwardTravelCabinClass(String onwardTravelCabinClass)
	{
		this.onwardTravelCabinClass = onwardTravelCabinClass;
	}

	public String getOnwardTravelLccStatus()
	{
		return onwardTravelLccStatus;
	}

	public void setOnwardTravelLccStatus(String onwardTravelLccStatus)
	{
		this.onwardTravelLccStatus = onwardTravelLccStatus;
	}

	public String getReturnTravelCabinClass()
	{
		return returnTravelCabinClass;
	}

	public void setReturnTravelCabinClass(String returnTravelCabinClass)
	{
		this.returnTravelCabinClass = returnTravelCabinClass;
	}

	public String getReturnTravelLccStatus()
	{
		return returnTravelLccStatus;
	}

	public void setReturnTravelLccStatus(String returnTravelLccStatus)
	{
		this.returnTravelLccStatus = returnTravelLccStatus;
	}



	public String getUserURL()
	{
		return UserURL;
	}

	public void setUserURL(String userURL)
	{
		// The parameter name differs from the capitalised field, so the bare assignment reaches
		// the field without this.
		UserURL = userURL;
	}

	public String getFirstName()
	{
		return FirstName;
	}

	public void setFirstName(String firstName)
	{
		// Same pattern as setUserURL: the lower-case parameter writes the capitalised field
		// directly.
		FirstName = firstName;
	}

	public String getMiddleName()
	{
		return MiddleName;
	}

	public void setMiddleName(String middleName)
	{
		MiddleName = middleName;
	}
	
	public String getLastName()
	{
		return LastName;
	}

	public void setLastName(String lastName)
	{
		LastName = lastName;
	}

	public String getEmailAddress()
	{
		return EmailAddress;
	}

	public void setEmailAddress(String emailAddress)
	{
		EmailAddress = emailAddress;
	}

	public String getHomePhone()
	{
		return HomePhone;
	}

	public void setHomePhone(String homePhone)
	{
		HomePhone = homePhone;
	}
        /**
         * @return the FaxPhone
         */
        public String getFaxPhone() {
            return FaxPhone;
        }

        /**
         * @param FaxPhone the FaxPhone to set
         */
        public void setFaxPhone(String FaxPhone) {
            // The parameter has the same name as the field and shadows it, so this. is what
            // targets the field; without it the parameter would be assigned to itself and the
            // field would never change.
            this.FaxPhone = FaxPhone;
        }

	public String getAddressName()
	{
		return AddressName;
	}

	public void setAddressName(String addressName)
	{
		AddressName = addressName;
	}
	
	public String getLine1()
	{
		return Line1;
	}

	public void setLine1(String line1)
	{
		Line1 = line1;
	}
	
	public String getLine2()
	{
		return Line2;
	}

	public void setLine2(String line2)
	{
		Line2 = line2;
	}
	
	public String getLine3()
	{
		return Line3;
	}

	public void setLine3(String line3)
	{
		Line3 = line3;
	}
	

	public String getCity()
	{
		// Reads through this., which behaves the same as the bare field name because no local or
		// parameter shadows it here.
		return this.City;
	}

	public void setCity(String city)
	{
		// The parameter city differs from the field City only by case, which Java treats as
		// different names, so the assignment writes the field.
		this.City = city;
	}


	public String getState()
	{
		return State;
	}

	public void setState(String state)
	{
		State = state;
	}

	public String getCountry()
	{
		return Country;
	}

	public void setCountry(String country)
	{
		Country = country;
	}

	public String getZip()
	{
		return Zip;
	}

	public void setZip(String zip)
	{
		Zip = zip;
	}
	public void setFlightsInfo(FlightsInfo[] flightsInfo )
	{
		// Keeps the caller's array reference; it is unrelated to flightInfo, which has its own
		// setter below.
		this.flightsInfo = flightsInfo;
	}
	public FlightsInfo[] getFlightsInfo()
	{
		return flightsInfo;
	}
	public FlightInformation[] getFlightInfo()
	{
		return flightInfo;
	}
	public void setFlightInfo (FlightInformation[] flightInfo )
	{
		// Stores the FlightInformation array by reference, separately from flightsInfo.
		this.flightInfo = flightInfo;
	}
	public String getMMTUserID()
	{
		return MMTUserID;
	}
	public void setMMTUserID(String userID)
	{
		// The parameter is named userID, but the assignment writes MMTUserID, the only field it
		// can reach here.
		MMTUserID = userID;
	}
	public String getPaymentStatus()
	{
		return PaymentStatus;
	}
	public void setPaymentStatus(String paymentStatus)
	{
		// Overwrites the stored status with any text, including null; no transitions between
		// status values are enforced.
		PaymentStatus = paymentStatus;
	}

	public FareRules getFareRules() {
		return fareRules;
	}

	public void setFareRules(FareRules fareRules) {
		// Keeps the FareRules reference as given; clones share it.
		this.fareRules = fareRules;
	}

	
	public String getPaymentId() {
		return paymentId;
	}
	public void setPaymentId(String paymentId) {
		this.paymentId = paymentId;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}

	public String getPaymentByPassid() {
		return PaymentByPassid;
	}
	public void setPaymentByPassid(String paymentByPassid) {
			// Writes the capitalised field PaymentByPassid from the lower-case parameter; the case
			// difference makes this. unnecessary.
			PaymentByPassid = paymentByPassid;
	}

	public String getCarrierCurrency() {
		return carrierCurrency;
	}
	public void setCarrierCurrency(String carrierCurrency) {
		this.carrierCurrency = carrierCurrency;
	}
	public String getDisplayCurrency() {
		return displayCurrency;
	}
	public void setDisplayCurrency(String displayCurrency) {
		// Carrier and display currencies are stored side by side with no conversion between them;
		// conversionRate is a separate field.
		this.displayCurrency = displayCurrency;
	}
	
	public Payment getPayment() {
		return payment;
	}

	public void setPayment(Payment payment) {
		this.payment = payment;
	}
	public String getCardNum() {
		return cardNum;
	}
	public void setCardNum(String cardNum) {
		// Stores the card number text unchanged; no format check or masking is applied in this
		// class.
		this.cardNum = cardNum;
	}

	public String getCardType() {
		return cardType;
	}
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getCCExpirationDate() {
		return cCExpirationDate;
	}
	public void setCCExpirationDate(String expirationDate) {
		// The parameter expirationDate writes cCExpirationDate, and the accessor pair is named
		// with an upper-case CC even though the field starts with a lower-case c.
		cCExpirationDate = expirationDate;
	}

	public String getCCFirstName() {
		return cCFirstName;
	}
	public void setCCFirstName(String firstName) {
		// Writes cCFirstName, the card holder's first name, which is separate from FirstName and
		// contactInfoFirstName.
		cCFirstName = firstName;
	}

	public String getCCLastName() {
		return cCLastName;
	}
	public void setCCLastName(String lastName) {
		cCLastName = lastName;
	}

	public String getCVVNo() {
		return CVVNo;
	}
	public void setCVVNo(String no) {
		// The parameter is named no, yet the assignment targets the CVVNo field.
		CVVNo = no;
	}
	public String getCardholdName() {
		return cardholdName;
	}

	public void setCardholdName(String cardholdName) {
		// cardholdName is independent of cCFirstName and cCLastName; nothing combines them.
		this.cardholdName = cardholdName;
	}

	public String getConversionRate() {
		return conversionRate;
	}
	public void setConversionRate(String conversionRate) {
		// Replaces the rate text as given; a caller that parses it must handle null or bad input.
		this.conversionRate = conversionRate;
	}

	public String getResidentOfIndia() {
		return residentOfIndia;
	}
	public void setResidentOfIndia(String residentOfIndia) {
		this.residentOfIndia = residentOfIndia;
	}

	public String getImint() {
		return imint;
	}
	public void setImint(String imint) {
		// Stores the value as is; the getter returns the same String.
		this.imint = imint;
	}

	public Map<String, String> getEcoupendetails() {
		return ecoupendetails;
	}
	public void setEcoupendetails(Map<String, String> ecoupendetails) {
		// Keeps the caller's map instance, so later puts the caller makes on that map are visible
		// through the getter.
		this.ecoupendetails = ecoupendetails;
	}

	public Long getFlightBookingId() {
		return flightBookingId;
	}

	public void setFlightBookingId(Long flightBookingId) {
		// Accepts null, which lets a caller clear the id after it was set.
		this.flightBookingId = flightBookingId;
	}

	public String getFranchiseeId() {
		return franchiseeId;
	}

	public void setFranchiseeId(String franchiseeId) {
		this.franchiseeId = franchiseeId;
	}

	public String getAffiliateId() {
		return affiliateId;
	}

	public void setAffiliateId(String affiliateId) {
		// Affiliate and franchisee ids are independent Strings; setting one does not affect the
		// other.
		this.affiliateId = affiliateId;
	}

	public String getPgCharges() {
		return pgCharges;
	}

	public void setPgCharges(String pgCharges) {
		this.pgCharges = pgCharges;
	}

	
	public String getDealCode() {
		return dealCode;
	}

	public void setDealCode(String dealCode) {
		// dealCode and postSaleDealCode are separate fields with their own accessors; setting one
		// leaves the other as it was.
		this.dealCode = dealCode;
	}

	public String getCorpCode() {
		return corpCode;
	}

	public void setCorpCode(String corpCode) {
		this.corpCode = corpCode;
	}

	/**
	 * Returns 0 when never set, because an int field starts at 0.
	 */
	public int getDonationAmt() {
		return donationAmt;
	}

	public void setDonationAmt(int donationAmt) {
		// Any int is accepted, including negative values; no range check is made.
		this.donationAmt = donationAmt;
	}

	public String getSearchKey() {
		return searchKey;
	}

	public void setSearchKey(String searchKey) {
		// Free text stored unchanged; nothing here derives it from the flight or passenger fields.
		this.searchKey = searchKey;
	}

	public String getFbkCarsFlag() {
		return fbkCarsFlag;
	}

	public void setFbkCarsFlag(String fbkCarsFlag) {
		this.fbkCarsFlag = fbkCarsFlag;
	}

	public java.util.Date getBookingDate() {
		// Returns the stored Date instance itself, so calling setTime on it changes this bean's
		// booking date.
		return bookingDate;
	}

	public void setBookingDate(java.util.Date bookingDate) {
		// Keeps the caller's Date reference without copying; later changes the caller makes to it
		// show up here.
		this.bookingDate = bookingDate;
	}

	public String getRetryAttempt() {
		return retryAttempt;
	}

	public void setRetryAttempt(String retryAttempt) {
		// Overwrites the retry count text; incrementing it means parsing, adding and storing a new
		// String.
		this.retryAttempt = retryAttempt;
	}

	public String getPostSaleDealCode() {
		return postSaleDealCode;
	}

	public void setPostSaleDealCode(String postSaleDealCode) {
		this.postSaleDealCode = postSaleDealCode;
	}

	public String getUserSignIn() {
		return userSignIn;
	}

	public void setUserSignIn(String userSignIn) {
		// Stored as text like the other flags; callers decide which values mean signed in.
		this.userSignIn = userSignIn;
	}

}
