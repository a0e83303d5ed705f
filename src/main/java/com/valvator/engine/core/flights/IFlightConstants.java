/*
 * Shared string keys and values for the flight flow: request parameter names, session attribute
 * keys, search-type labels, element and attribute names for the XML search request and response,
 * fare-rule types and booking-record type labels. Most members are compile-time String constants,
 * which the compiler copies into every class that reads them, so editing a value here needs those
 * classes recompiled. The mail-override and failure-message members instead call MMTKernal when
 * the interface is initialized. That happens on first access to any such non-constant field, and
 * the values are fixed from then on.
 */
package com.valvator.engine.core.flights;

import com.valvator.engine.core.clients.MMTKernal;

/**
 * No methods are declared; every member is a field that is implicitly public, static and final, so
 * classes read these values by qualified name or by implementing the interface.
 */
public interface IFlightConstants {

    /* Request attributes and parameters */

    public static final String USER_ID = "userId";
    public static final String TRIP_TYPE = "tripType";
    public static final String TRIP_TYPE_DUP = "tripTypeDup";
    public static final String ORIGIN = "origin";
    public static final String DESTINATION = "destination";
    public static final String NO_OF_ADULTS = "noOfAdults";
    public static final String NO_OF_CHILDREN = "noOfChildren";
    public static final String NO_OF_INFANTS = "noOfInfants";

    public static final String RESIDENT_INDIA = "residentIndia";
    /**
     * Request keys use short forms such as "depdate" and "retndate" that differ from the XML names
     * further down; a form field is matched only by this exact string.
     */
    public static final String DEPARTURE_DATE = "depdate";
    public static final String RETURN_DATE = "retndate";
    public static final String DEPARTURE_TIME = "deptTime";

    public static final String RETURN_TIME = "retnTime";
    /**
     * The combined date-time keys sit beside the separate date and time keys above, so a request
     * can carry the date and time apart, together, or both ways.
     */
    public static final String DEPARTURE_DATE_TIME = "departureDateTime";
    public static final String RETURN_DATE_TIME = "returnDateTime";
    public static final String DEPARTURE_DATE_RANGE = "departureDateRange";
    public static final String RETURN_DATE_RANGE = "returnDateRange";

    /**
     * The from/to keys pair with the date-range keys for the lower and upper ends of a departure
     * or return window.
     */
    public static final String DEPARTURE_FROM = "departureFrom";
    public static final String RETURN_FROM = "returnFrom";
    public static final String DEPARTURE_TO = "departureTo";
    public static final String RETURN_TO = "returnTo";
    public static final String SEARCH_TYPE = "searchType";
    public static final String DURATION = "duration";
    public static final String FLIGHT_ID = "flightId";
    public static final String DEPART_FLIGHT_FARE_DTO = "departFareDTO";
    public static final String RETURN_FLIGHT_FARE_DTO = "returnFareDTO";
    /**
     * AIRLINE_PREF holds the same string as XML_AIRLINE_PREF, but the two are separate fields, so
     * changing one value leaves the other as it is.
     */
    public static final String AIRLINE_PREF = "AirlinePref";
    public static final String MMT_CITIES = "MMTCities";
    /**
     * CITY_CODES_NAMES, CITY_AND_CODE and CODE_AND_CITY hold three different, similarly spelled
     * strings, so they name three distinct keys and are not interchangeable.
     */
    public static final String CITY_CODES_NAMES = "CityCodesNames";

    public static final String CITY_AND_CODE = "CityNamesAndCodes";
    public static final String CODE_AND_CITY = "CityCodesAndNames";
    public static final String MMT_PROP_CITIES = "CitiesFromPropertyFile";
    public static final String MMT_AIRLINES = "AirlineNamesCodes";

    public static final String FLEXI_DEPT_DATE_RANGE = "FlexiDepartureDateRange";
    public static final String FLEXI_RETN_DATE_RANGE = "FlexiReturnDateRange";

    /**
     * The "int" prefix is part of the key string itself and must be kept when the key is matched.
     */
    public static final String FLEXI_DEPT_NO_OF_MONTHS = "intDepartureDateNoOfMonths";
    public static final String FLEXI_RETN_NO_OF_MONTHS = "intReturnDateNoOfMonths";
    public static final String FLEXI_DEPT_SHOW_CALENDAR = "departureShowCalendar";
    public static final String FLEXI_RETN_SHOW_CALENDAR = "returnShowCalendar";

    /**
     * These values read like page element ids; lookups compare the full string, prefix included.
     */
    public static final String SELECTED_DATE = "txtSelectedDate";
    public static final String PREVIOUS_NEXT = "idPrevNext";
    public static final String PREVIOUS_ID = "idPrev";
    public static final String NEXT_ID = "idNext";

    /* Search types */
    public static final String NORMAL_SEARCH = "normalSearch";
    public static final String FLEXI_SEARCH = "flexiSearch";
    public static final String FLIGHT_SEARCH = "FlightSearch";
    public static final String FLIGHT_FLEXI_SEARCH = "FlightFlexiSearch";
    public static final String INTERNATIONAL_SEARCH = "internationalSearch";

    /* Session keys/attributes */

    public static final String JOURNEY_DETAILS = "journeyDetails";
    /**
     * ONEWAY_TRIP and RETURN_TRIP are single-letter values rather than attribute names, although
     * they are listed among the session keys.
     */
    public static final String ONEWAY_TRIP = "O";
    public static final String RETURN_TRIP = "R";
    public static final String FLIGHT_LIST = "flightList";
    /**
     * Each flight list has a second key with an "original" prefix, for outbound and for return, so
     * two lists can be kept under different keys in the same session.
     */
    public static final String ORIGINAL_FLIGHT_LIST = "originalFlightList";
    public static final String ATTRIBUTE_MAP = "attributeMap";
    public static final String RETURN_FLIGHT_LIST = "returnFlightList";
    public static final String RETURN_ORIGINAL_FLIGHT_LIST = "retOriginalFlightList";

    public static final String FLEXI_MIN_PRICE_LIST = "flexiMinimumPriceList";
    public static final String FLEXI_MIN_PRICE_LIST_RETURN = "flexiMinimumPriceListReturn";

    /**
     * Cabin class labels are capitalized words; they are plain strings, so comparisons are
     * case-sensitive unless the caller ignores case.
     */
    public static final String ECONOMY_CLASS = "Economy";
    public static final String BUSINESS_CLASS = "Business";
    public static final String FIRST_CLASS = "First";

    /* Constants for XML post */
    public static final String FLIGHT_SEARCH_REQUEST = "MMT_FlightSearchRQ";
    public static final String XML_TRIP_TYPE = "TripType";
    public static final String XML_TRIP_TYPE_DUP = "TripTypeDup";
    public static final String XML_ORIGIN_LOC = "OriginLocation";
    public static final String XML_DESTINATION_LOC = "DestinationLocation";
    public static final String XML_FROM_DATE_TIME = "DepartureDateTime";
    public static final String XML_TO_DATE_TIME = "ReturnDateTime";
    public static final String XML_FROM_DATE = "DepartureDate";
    public static final String XML_TO_DATE = "ReturnDate";
    public static final String XML_FROM_TIME = "DepartureTime";
    public static final String XML_TO_TIME = "ReturnTime";
    /**
     * XML_DEPARTURE_DATE_RANGE and XML_DEP_DATE_RANGE both hold "DepartureDateRange", and the
     * return pair both hold "ReturnDateRange", so either field yields the same element name.
     */
    public static final String XML_DEPARTURE_DATE_RANGE = "DepartureDateRange";
    public static final String XML_RETURN_DATE_RANGE = "ReturnDateRange";
    /**
     * Unlike most XML names here, "from" and "to" are lower case.
     */
    public static final String XML_FROM = "from";
    public static final String XML_TO = "to";
    public static final String XML_CLASS = "Class";
    /**
     * The adult and child names end in a plural, the infant name does not ("NoofInfant"); the
     * exact spelling decides whether an element is matched.
     */
    public static final String XML_NO_OF_ADULTS = "NoofAdults";
    public static final String XML_NO_OF_CHILDREN = "NoofChildren";
    public static final String XML_NO_OF_INFANTS = "NoofInfant";
    public static final String XML_NO_OF_STOPS = "NoofStops";
    public static final String XML_RESIDENT_INDIA = "ResidentOfIndia";

    public static final String XML_DEP_DATE_RANGE = "DepartureDateRange";
    public static final String XML_RET_DATE_RANGE = "ReturnDateRange";
    public static final String XML_LCC_STATUS = "LCCStatus";
    public static final String XML_NIGHT_FLIGHT = "NightFlight";

    public static final String XML_AIRLINE_PREF = "AirlinePref";
    public static final String XML_FLIGHT_SEGMENTS = "FlightSegments";
    public static final String XML_FLIGHTS = "Flights";
    /**
     * Flight-level names use lower camel case ("flight", "carrierCode") while the container names
     * use upper camel case ("Flights", "FlightSegments").
     */
    public static final String XML_FLIGHT = "flight";
    public static final String XML_FLIGHT_SEGMENT = "FlightSegment";
    public static final String XML_CARRIER_CODE = "carrierCode";
    /**
     * XML_ORIGIN and XML_DESTINATION hold the same strings as the request keys ORIGIN and
     * DESTINATION.
     */
    public static final String XML_ORIGIN = "origin";
    public static final String XML_DESTINATION = "destination";
    public static final String XML_FLIGHT_NUMBER = "flightNumber";
    public static final String XML_DEPARTURE = "departure";
    public static final String XML_ARRIVAL = "arrival";
    public static final String XML_ENGINE_TYPE = "engineType";
    public static final String XML_ENGINE_MAN = "EngineManufacturer";
    public static final String XML_CABIN_CLASS = "cabinClass";
    public static final String XML_IMG_URL = "imgURL";
    public static final String XML_AMOUNT = "Amount";
    public static final String XML_ADULT = "Adult";
    public static final String XML_CHILD = "Child";
    public static final String XML_INFANT = "Infant";
    public static final String XML_SERVICE_TAX = "ServiceTax";
    public static final String XML_AIRPORT_TAX = "AirportTax";
    public static final String XML_LAST_SEATS = "LastSeats";
    /**
     * SPECIAL_OFFERS and the two offer fields carry no XML_ prefix, though they sit among the XML
     * names.
     */
    public static final String SPECIAL_OFFERS = "SpecialOffers";
    public static final String OFFER_DESCRIPTION = "offerdesc";
    public static final String OFFER_PRICE = "offerprice";
    public static final String XML_ROLLING_STOCK = "rollingStock";
    public static final String XML_OFFERS = "Offers";
    public static final String XML_FARE_RULES = "FareRules";
    public static final String XML_RULE = "Rule";
    public static final String XML_DESCRIPTION = "Description";
    public static final String XML_CHARGE = "Charge";
    public static final String XML_CHARGE_TYPE = "ChargeType";
    public static final String XML_FARES = "Fares";
    public static final String XML_ONWARD = "Onward";
    public static final String XML_RETURN = "Return";
    /**
     * Fare breakdown names: a fare entry is labelled with a passenger type and carries fare basis,
     * booking class, base and discounted amounts, associated codes and taxes.
     */
    public static final String XML_PASSENGER_TYPE = "PaxType";
    public static final String XML_FARE = "Fare";
    public static final String XML_FBC = "FBC";
    public static final String XML_RBD = "RBD";
    public static final String XML_BASE_FARE = "BaseFare";
    public static final String XML_DISCOUNT_FARE = "DiscountedFare";
    public static final String XML_ASSOCIATED_FBC = "AssociatedFBC";
    public static final String XML_ASSOCIATED_RBD = "AssociatedRBD";
    public static final String XML_ASSOCIATED_FARE = "AssociatedFare";
    public static final String XML_TAXES = "Taxes";
    public static final String XML_MMT_SURCHARGE = "MMTSurcharge";
    public static final String XML_FUEL_SURCHARGE = "FuelSurcharge";
    public static final String XML_GST = "GST";
    public static final String XML_HBAR_STATUS = "HBarStatus";
    public static final String XML_ISROLLINGSTOCKFARE = "IsRollingStockFare";

    /**
     * These two names belong to neither XML group above; they are ordinary string constants.
     */
    public static final String STR_DEPARTURE_FLIGHTS = "CompleteDepartureFlightDetails";
    public static final String STR_RETURN_FLIGHTS = "CompleteReturnFlightDetails";

    public static final String ERROR_TYPE = "ErrorType";

    /**
     * Discount names are split by cabin (Eco/Bus) and by flight-only versus FPH totals.
     */
    public static final String XML_FPHDISCOUNT_FARE = "FPHDiscountFare";
    public static final String XML_ECO_FLIGHTDISCOUNT_FARE = "TotEcoFltDiscount";
    public static final String XML_ECO_FPHFLIGHTDISCOUNT_FARE = "TotEcoFPHDiscount";
    public static final String XML_BUS_FLIGHTDISCOUNT_FARE = "TotBusFltDiscount";
    public static final String XML_BUS_FPHFLIGHTDISCOUNT_FARE = "TotBusFPHDiscount";

    /**
     * "No Refunds" contains a space, so it must be matched with the space.
     */
    public static final String REFUNDABLE ="Refundable";
    public static final String NO_REFUNDS="No Refunds";

    /**
     * Rule-type labels are upper case and spelled as they stand ("CHARGABLE", "BAGGAGING"); a
     * match needs these exact strings.
     */
    public static final String RULE_TYPE_CHARGABLE = "CHARGABLE";
    public static final String RULE_TYPE_CANCELLATION = "CANCELLATION";
    public static final String RULE_TYPE_BAGGAGING = "BAGGAGING";
    public static final String RULE_TYPE_COMBINATION = "COMBINATION";
    public static final String RULE_TYPE_GROUPING = "GROUPING";
    public static final String RULE_TYPE_TICKETING = "TICKETING";
    public static final String RULE_TYPE_PENALTY = "PENALTY";


    /**
     * Each override address comes from the kernel property "<code>.mailid". The conditional calls
     * getProperty twice and gives the property value, or null when it is missing. As a
     * non-constant field it is read once at interface initialization. If getKernal or getProperty
     * throws, initialization fails with ExceptionInInitializerError and later accesses throw
     * NoClassDefFoundError.
     */
    public static final String CUSTOMER_MAILID_OVERRIDE_G8 = MMTKernal.getKernal().getProperty("G8.mailid")!=null?MMTKernal.getKernal().getProperty("G8.mailid"):null;
    public static final String CUSTOMER_MAILID_OVERRIDE_OG = MMTKernal.getKernal().getProperty("OG.mailid")!=null?MMTKernal.getKernal().getProperty("OG.mailid"):null;
    public static final String CUSTOMER_MAILID_OVERRIDE_GC = MMTKernal.getKernal().getProperty("GC.mailid")!=null?MMTKernal.getKernal().getProperty("GC.mailid"):null;
    public static final String CUSTOMER_MAILID_OVERRIDE_SG = MMTKernal.getKernal().getProperty("SG.mailid")!=null?MMTKernal.getKernal().getProperty("SG.mailid"):null;
    public static final String CUSTOMER_MAILID_OVERRIDE_6E = MMTKernal.getKernal().getProperty("6E.mailid")!=null?MMTKernal.getKernal().getProperty("6E.mailid"):null;
    public static final String CUSTOMER_MAILID_OVERRIDE_9H = MMTKernal.getKernal().getProperty("9H.mailid")!=null?MMTKernal.getKernal().getProperty("9H.mailid"):null;
    public static final String CUSTOMER_MAILID_OVERRIDE_I7 = MMTKernal.getKernal().getProperty("I7.mailid")!=null?MMTKernal.getKernal().getProperty("I7.mailid"):null;
    /**
     * Only a property value equal to "Yes" ignoring case gives true: "YES" gives true, while
     * "true" gives false. A missing property also gives false, since equalsIgnoreCase(null)
     * returns false. The Boolean result is unboxed into the primitive.
     */
    public static final boolean CUSTOMER_MAILID_OVERRIDE = (("Yes".equalsIgnoreCase(MMTKernal.getKernal().getProperty("CUSTOMER_MAILID_OVERRIDE")))?Boolean.TRUE:Boolean.FALSE);

    /**
     * The failure-message texts follow the same pattern: the property value, or null when it is
     * missing, fixed once the interface is initialized.
     */
    public static final String FAILED_ALL_PNR_MAIL_PRE_MESSAGE = MMTKernal.getKernal().getProperty("failed_all_pnr_mail_pre_message")!=null ? MMTKernal.getKernal().getProperty("failed_all_pnr_mail_pre_message"):null;
    public static final String FAILED_PNR_MAIL_PRE_MESSAGE = MMTKernal.getKernal().getProperty("failed_pnr_mail_pre_message")!=null ?MMTKernal.getKernal().getProperty("failed_pnr_mail_pre_message"):null;
    public static final String FAILED_PNR_MAIL_POST_MESSAGE = MMTKernal.getKernal().getProperty("failed_pnr_mail_post_message")!=null ?MMTKernal.getKernal().getProperty("failed_pnr_mail_post_message"):null;



    /**
     * Type labels for LCC booking records: request, response, PNR and exception, then labels
     * prefixed GOAIR for guid, summaries and payment records.
     */
    public static final String LCC_BOOKING_XML_TYPE_REQUEST="Request";
    public static final String LCC_BOOKING_XML_TYPE_RESPONSE="Response";
    public static final String LCC_BOOKING_XML_TYPE_PNR="PNR";
    public static final String LCC_BOOKING_XML_TYPE_EXCEPTION="Exception";
    public static final String LCC_BOOKING_XML_TYPE_GOAIR_GUID="Guid";
    public static final String LCC_BOOKING_XML_TYPE_GOAIR_SUMMARY="GA_Summary";
    public static final String LCC_BOOKING_XML_TYPE_GOAIR_COMMIT_SUMMARY="GA_Commit_summary";
    public static final String LCC_BOOKING_XML_TYPE_GOAIR_PAYMENT_REQUEST = "Payment_Request";
    public static final String LCC_BOOKING_XML_TYPE_GOAIR_PAYMENT_RESPONSE = "PaymentResponse";
    public static final String LCC_BOOKING_XML_TYPE_GOAIR_PAYMENT_SERIES_NUMBER = "SeriesNumber";

    /**
     * Name of the default pool configuration and its group, as plain literals rather than
     * properties.
     */
    public static final String DEFAULT_POOL_CONFIG = "amadeuslogin";
    public static final String DEFAULT_POOL_GROUP = "default";
}
