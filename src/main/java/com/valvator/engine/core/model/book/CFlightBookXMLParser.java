/*
 * Converts a flight booking request, given as an XML string, into a FlightBookingComponentBean
 * that holds contact, payment, card and per-flight fare data. parseRequest builds a JDOM document,
 * runs isValidXMLDocument to require the mandatory elements, and then copies the ContactInfo,
 * CarsInfo and CreditCardInfo values onto the bean. It then turns each child of FlightsInfo into a
 * FlightInformation and hands the Promotions, Segments, PassengerList and FareRules children to
 * private helpers that return arrays wrapped in list objects. Any exception raised along that path
 * is logged and turns the whole result into null, so callers never get a partly filled bean.
 * checkForElementAvailability and checkForElementText check a different root layout built around
 * OnwardTravel and ReturnFlight elements. No state is shared between calls except the logger and
 * the parserUtils helper.
 */
package com.valvator.engine.core.model.book;

import com.valvator.engine.core.utils.PrintException;
import com.valvator.engine.core.model.CParserUtils;
import com.valvator.engine.core.utils.Address;
import com.valvator.engine.core.utils.AdultFBC;
import com.valvator.engine.core.utils.BookPromotion;
import com.valvator.engine.core.utils.ChildFBC;
import com.valvator.engine.core.utils.ContactInfo;
import com.valvator.engine.core.utils.FareRules;
import com.valvator.engine.core.utils.Flight;
import com.valvator.engine.core.utils.FlightBookingComponentBean;
import com.valvator.engine.core.utils.FlightInformation;
import com.valvator.engine.core.utils.Item;
import com.valvator.engine.core.utils.PassengerList;
import com.valvator.engine.core.utils.PromotionList;
import com.valvator.engine.core.utils.Rule;
import com.valvator.engine.core.utils.Segment;
import com.valvator.engine.core.utils.SegmentList;
import com.valvator.engine.core.utils.TypeCode;
import com.valvator.engine.core.utils.ViaPoint;
import com.valvator.engine.core.utils.xml.CMMTXMLAdaptor;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.jdom.CDATA;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Text;
import org.jdom.input.SAXBuilder;

/**
 * 
 * Responsible for parsing the incoming request xml and converting the 
 * same into required model class object.
 * 
 */
public class CFlightBookXMLParser extends CMMTXMLAdaptor {
	/**
	 * Receives info traces of parsed values and, through PrintException, the stack traces of
	 * exceptions that parseRequest and parseRequestNew catch.
	 */
	private static final Logger logger = Logger.getLogger(CFlightBookXMLParser.class);
	private FlightBookingComponentBean flightBookingComponentBean = null;
	/**
	 * Helper that parseRequestNew uses to turn the request string into a JDOM Document;
	 * parseRequest builds its own SAXBuilder instead.
	 */
	private CParserUtils parserUtils = null;
	/**
	 * Each parser instance gets its own CParserUtils; nothing else is set up, so an instance can
	 * be used right after construction.
	 */
	public CFlightBookXMLParser () {
		parserUtils = new CParserUtils();
	}
	
	/**
	 * 
	 * @param element : Root Element of the XML Document
	 * @return boolean : true if XML validation is passed, otherwise an exception is thrown
	 * 
	 * This method (checkForElementAvailability) ensures that all mandatory XML elements such as ContactInfo, OnwardTravel, etc.
	 * are present and if any of them is not present then throw an exception with the name of Mandatory Element that is Absent
	 * 
	 */
	private boolean checkForElementAvailability(Element element){
		// The checks run parent first (OnwardTravel before OperatingAirline, AdultFBCS before
		// AdultFBC, Address before City), so each getChild chain only walks through elements an
		// earlier branch has proven present. Keep that order when adding a check, or a missing
		// parent throws a NullPointerException instead of the named message. The first missing
		// element stops the method.
		Element rootElement = element;
		if (rootElement == null)
			throw new RuntimeException("<MMT_FlightBookingRQ> element not found in request.");
		else{
			// TripType must exist and its raw text must not be empty; getText does not trim, so a
			// value of only spaces passes this check.
			if(rootElement.getChild("TripType") == null)
				throw new RuntimeException("TripType element is missed....");
			else if(rootElement.getChild("TripType").getText().equals(""))
				throw new RuntimeException("You must give a value for this element TripType");
			else
				if(rootElement.getChild("UserURL") == null)
					throw new RuntimeException("UserURL element is missed.......");
				else if(rootElement.getChild("DepartureAirport")==null)
					throw new RuntimeException("DepartureAirport element is missed....");
				else if(rootElement.getChild("ArrivalAirport") ==null)
					throw new RuntimeException("ArrivalAirport element is missed....");
				else if(rootElement.getChild("OnwardTravel")==null)
						throw new RuntimeException("OnwardTravel element is missed....");
				else if(rootElement.getChild("OnwardTravel").getChild("OperatingAirline")==null)
					throw new RuntimeException("OperatingAirline element is missed....");
				else if(rootElement.getChild("OnwardTravel").getChild("MarketingAirline")==null)
					throw new RuntimeException("MarketingAirline element is missed....");
				else if(rootElement.getChild("OnwardTravel").getChild("FlightNumber")==null)
					throw new RuntimeException("FlightNumber element is missed....");		
				else if(rootElement.getChild("OnwardTravel").getChild("DepartureDateTime")==null)
					throw new RuntimeException("DepartureDateTime element is missed....");
				else if(rootElement.getChild("OnwardTravel").getChild("ArrivalDateTime")==null)
					throw new RuntimeException("ArrivalDateTime element is missed....");
				else if(rootElement.getChild("OnwardTravel").getChild("AdultResBookingDesigCode")==null)
					throw new RuntimeException("AdultResBookingDesigCode element is missed....");	
				else if(rootElement.getChild("OnwardTravel").getChild("ChildResBookingDesigCode")==null)
					throw new RuntimeException("ChildResBookingDesigCode element is missed....");
				else if(rootElement.getChild("OnwardTravel").getChild("AdultFBCS")==null)
					throw new RuntimeException("AdultFBC element is missed....");
				else if(rootElement.getChild("OnwardTravel").getChild("ChildFBCS")==null)
					throw new RuntimeException("ChildFBC element is missed....");
				else if(rootElement.getChild("OnwardTravel").getChild("AdultFBCS").getChild("AdultFBC")==null)
					throw new RuntimeException("AdultFBC element is missed........");
				else if(rootElement.getChild("OnwardTravel").getChild("ChildFBCS").getChild("ChildFBC")==null)
					throw new RuntimeException("ChildFBC element is missed.........");
				else if(rootElement.getChild("OnwardTravel").getChild("AdultFBCS").getChild("AdultFBC").getChild("AdultFBC")==null)
					throw new RuntimeException("AdultFBC element is missing in AdultFBC..........");
				else if(rootElement.getChild("OnwardTravel").getChild("ChildFBCS").getChild("ChildFBC").getChild("ChildFBC")==null)
					throw new RuntimeException("ChildFBC element is missing in ChildFBC.............");
				else if(rootElement.getChild("OnwardTravel").getChild("AdultFBCS").getChild("AdultFBC").getChild("AdultRBD")==null)
					throw new RuntimeException("AdultRBD element is missing in AdultFBC...........");
				else if(rootElement.getChild("OnwardTravel").getChild("ChildFBCS").getChild("ChildFBC").getChild("ChildRBD")==null)
					throw new RuntimeException("ChildRBD element is missing in ChildFBC...........");
				else if(rootElement.getChild("OnwardTravel").getChild("AdultFBCS").getChild("AdultFBC").getChild("TotalPAX")==null)
					throw new RuntimeException("TotalPAX element in AdultFBC is missing....................");
				else if(rootElement.getChild("OnwardTravel").getChild("ChildFBCS").getChild("ChildFBC").getChild("TotalPAX")==null)
					throw new RuntimeException("TotalPAX element in ChildFBC is missing....................");
				else if(rootElement.getChild("OnwardTravel").getChild("NumberofAdults")==null)
					throw new RuntimeException("NumberofAdults element is missed....");
				else if(rootElement.getChild("OnwardTravel").getChild("NumberofChilds")==null)
					throw new RuntimeException("NumberofChilds element is missed....");
				else if(rootElement.getChild("OnwardTravel").getChild("NumberofInfants")==null)
					throw new RuntimeException("NumberofInfants element is missed....");
				else if(rootElement.getChild("OnwardTravel").getChild("ActionCode")==null)
					throw new RuntimeException("ActionCode element is missed....");
				else if(rootElement.getChild("OnwardTravel").getChild("RollingStock")==null)
					throw new RuntimeException("RollingStock element is missed....");
				else if(rootElement.getChild("OnwardTravel").getChild("TotalAmount") == null)
					throw new RuntimeException("TotalAmount element is missed....");
				else if(rootElement.getChild("OnwardTravel").getChild("TotalAmount").getChild("AdultFare")==null)
					throw new RuntimeException("AdultFare element is missed....");
				else if(rootElement.getChild("OnwardTravel").getChild("TotalAmount").getChild("ChildFare") == null)
					throw new RuntimeException("ChildFare element is missed....");
				else if(rootElement.getChild("OnwardTravel").getChild("TotalAmount").getChild("CurrencyCode") == null)
					throw new RuntimeException("CurrencyCode element is missed....");
				else if(rootElement.getChild("OnwardTravel").getChild("Remarks") == null)
					throw new RuntimeException("Remarks element is missed....");
				else if(rootElement.getChild("TripType").getText().equals("R")){
					// Reached only when every onward check has passed and the TripType text is
					// exactly "R"; "r" or " R" skip the return checks. The second log call prints
					// null when ReturnFlight is absent.
					logger.info(rootElement);
					logger.info(rootElement.getChild("ReturnFlight"));
					// Mirrors the OnwardTravel checks for ReturnFlight, except that TotalAmount
					// here only has to contain CurrencyCode, not AdultFare or ChildFare.
					if(rootElement.getChild("ReturnFlight") == null)
						throw new RuntimeException("ReturnFlight element is missed....");
					else if(rootElement.getChild("ReturnFlight").getChild("OperatingAirline")==null)
						throw new RuntimeException("OperatingAirline element is missed....");
					else if(rootElement.getChild("ReturnFlight").getChild("MarketingAirline")==null)
						throw new RuntimeException("MarketingAirline element is missed....");
					else if(rootElement.getChild("ReturnFlight").getChild("FlightNumber")==null)
						throw new RuntimeException("FlightNumber element is missed....");		
					else if(rootElement.getChild("ReturnFlight").getChild("DepartureDateTime")==null)
						throw new RuntimeException("DepartureDateTime element is missed....");
					else if(rootElement.getChild("ReturnFlight").getChild("ArrivalDateTime")==null)
						throw new RuntimeException("ArrivalDateTime element is missed....");
					else if(rootElement.getChild("ReturnFlight").getChild("AdultResBookingDesigCode")==null)
						throw new RuntimeException("AdultResBookingDesigCode element is missed....");	
					else if(rootElement.getChild("ReturnFlight").getChild("ChildResBookingDesigCode")==null)
						throw new RuntimeException("ChildResBookingDesigCode element is missed....");
					else if(rootElement.getChild("ReturnFlight").getChild("AdultFBCS")==null)
						throw new RuntimeException("AdultFBCS element is missed....");
					else if(rootElement.getChild("ReturnFlight").getChild("ChildFBCS")==null)
						throw new RuntimeException("ChildFBCS element is missed....");
					else if(rootElement.getChild("ReturnFlight").getChild("AdultFBCS").getChild("AdultFBC")==null)
						throw new RuntimeException("AdultFBC element is missed.............");
					else if(rootElement.getChild("ReturnFlight").getChild("ChildFBCS").getChild("ChildFBC")==null)
						throw new RuntimeException("ChildFBC element is missed...............");
					else if(rootElement.getChild("ReturnFlight").getChild("AdultFBCS").getChild("AdultFBC").getChild("AdultFBC")==null)
						throw new RuntimeException("AdultFBC element is missing in AdultFBC...................");
					else if(rootElement.getChild("ReturnFlight").getChild("AdultFBCS").getChild("AdultFBC").getChild("AdultRBD")==null)
						throw new RuntimeException("AdultRBD element is missing in AdultFBC....................");
					else if(rootElement.getChild("ReturnFlight").getChild("AdultFBCS").getChild("AdultFBC").getChild("TotalPAX")==null)
						throw new RuntimeException("TotalPAX element is missing in AdultFBC...................");
					else if(rootElement.getChild("ReturnFlight").getChild("ChildFBCS").getChild("ChildFBC").getChild("ChildFBC")==null)
						throw new RuntimeException("ChildFBC element is missing in ChildFBC....................");
					else if(rootElement.getChild("ReturnFlight").getChild("ChildFBCS").getChild("ChildFBC").getChild("ChildRBD")==null)
						throw new RuntimeException("ChildRBD element is missing in ChildFBC.......................");
					else if(rootElement.getChild("ReturnFlight").getChild("ChildFBCS").getChild("ChildFBC").getChild("TotalPAX")==null)
						throw new RuntimeException("TotalPAX element is missing in ChildFBC.......................");
					else if(rootElement.getChild("ReturnFlight").getChild("NumberofAdults")==null)
						throw new RuntimeException("NumberofAdults element is missed....");
					else if(rootElement.getChild("ReturnFlight").getChild("NumberofChilds")==null)
						throw new RuntimeException("NumberofChilds element is missed....");
					else if(rootElement.getChild("ReturnFlight").getChild("NumberofInfants")==null)
						throw new RuntimeException("NumberofInfants element is missed....");
					else if(rootElement.getChild("ReturnFlight").getChild("ActionCode")==null)
						throw new RuntimeException("ActionCode element is missed....");
					else if(rootElement.getChild("ReturnFlight").getChild("RollingStock")==null)
						throw new RuntimeException("RollingStock element is missed....");
					else if(rootElement.getChild("ReturnFlight").getChild("TotalAmount") == null)
						throw new RuntimeException("TotalAmount element is missed....");
					else if(rootElement.getChild("ReturnFlight").getChild("TotalAmount").getChild("CurrencyCode") == null)
						throw new RuntimeException("CurrencyCode element is missed....");
					else if(rootElement.getChild("ReturnFlight").getChild("Remarks") == null)
						throw new RuntimeException("Remarks element is missed....");
				}
				// This is a separate statement after the onward and return chain, so the
				// ContactInfo and Address checks run for every trip type. The method returns true
				// only at the end and otherwise throws, so it never returns false.
				if(rootElement.getChild("ContactInfo")  ==null)
					throw new RuntimeException("ContactInfo element is missed....");
				else if(rootElement.getChild("ContactInfo").getChild("FirstName")==null)
					throw new RuntimeException("FirstName element is missed....");
				else if(rootElement.getChild("ContactInfo").getChild("MiddleName")==null)
					throw new RuntimeException("MiddleName element is missed....");
				else if(rootElement.getChild("ContactInfo").getChild("FirstName") ==null)
					throw new RuntimeException("FirstName element is missed....");
				else if(rootElement.getChild("ContactInfo").getChild("LastName")  ==null)
					throw new RuntimeException("LastName element is missed....");
				else if(rootElement.getChild("ContactInfo").getChild("EmailAddress")==null)
					throw new RuntimeException("EmailAddress element is missed....");
				else if(rootElement.getChild("ContactInfo").getChild("HomePhone")  ==null)
					throw new RuntimeException("HomePhone element is missed....");
				else if(rootElement.getChild("ContactInfo").getChild("FaxPhone")==null)
					throw new RuntimeException("FaxPhone element is missed....");
				else if(rootElement.getChild("ContactInfo").getChild("Address")==null)
					throw new RuntimeException("ContactInfo Address element is missed....");
				else if(rootElement.getChild("ContactInfo").getChild("Address").getChild("AddressName")==null)
					throw new RuntimeException("ContactInfo Address - AddressName - element is missed....");
				else if(rootElement.getChild("ContactInfo").getChild("Address").getChild("Line1")==null)
					throw new RuntimeException("ContactInfo Address - Line1 - element is missed....");
				else if(rootElement.getChild("ContactInfo").getChild("Address").getChild("Line2")==null)
					throw new RuntimeException("ContactInfo Address - Line2 - element is missed....");
				else if(rootElement.getChild("ContactInfo").getChild("Address").getChild("Line3")==null)
					throw new RuntimeException("ContactInfo Address - Line3 - element is missed....");
				else if(rootElement.getChild("ContactInfo").getChild("Address").getChild("City")==null)
					throw new RuntimeException("ContactInfo Address - City - element is missed....");
				else if(rootElement.getChild("ContactInfo").getChild("Address").getChild("State")==null)
					throw new RuntimeException("ContactInfo Address - State - element is missed....");
				else if(rootElement.getChild("ContactInfo").getChild("Address").getChild("Country")==null)
					throw new RuntimeException("ContactInfo Address - Country - element is missed....");
				else if(rootElement.getChild("ContactInfo").getChild("Address").getChild("Zip")==null)
					throw new RuntimeException("ContactInfo Address - Zip - element is missed....");
				else
					return true;
		}
	}

	/**
	 * 
	 * @param element : Root Element of the XML Document
	 * @return boolean : true if XML validation is passed, otherwise an exception is thrown
	 * 
	 * This method (checkForElementText) ensures that all mandatory XML elements such as DepartureAirport, ArrivalAirport, etc.
	 * are given proper values(not blank) else throw an exception .
	 * 
	 */
	private boolean checkForElementText(Element element){
		// Calls getText on each child without a null check, so it expects the elements to exist,
		// as checkForElementAvailability ensures. It only tests for blank text. For example, an
		// empty <FlightNumber/> under OnwardTravel throws the FlightNumber message.
		Element rootElement = element;
		if(rootElement.getChild("DepartureAirport").getText().equals(""))
			throw new RuntimeException("You must give a value for this element DepartureAirport");
		else if(rootElement.getChild("ArrivalAirport").getText().equals(""))
			throw new RuntimeException("You must give a value for this element ArrivalAirport");
		else if(rootElement.getChild("OnwardTravel").getChild("OperatingAirline").getText().equals(""))
			throw new RuntimeException("You must give a value for this element OperatingAirline");
		else if(rootElement.getChild("OnwardTravel").getChild("MarketingAirline").getText().equals(""))
			throw new RuntimeException("You must give a value for this element MarketingAirline");		
		else if(rootElement.getChild("OnwardTravel").getChild("FlightNumber").getText().equals(""))
			throw new RuntimeException("You must give a value for this element FlightNumber");		
		else if(rootElement.getChild("OnwardTravel").getChild("DepartureDateTime").getText().equals(""))
			throw new RuntimeException("You must give a value for this element DepartureDateTime");
		else if(rootElement.getChild("OnwardTravel").getChild("ArrivalDateTime").getText().equals(""))
			throw new RuntimeException("You must give a value for this element ArrivalDateTime");
		else
			return true;
	}

	/**
	 * Parses the booking request XML into a FlightBookingComponentBean, or null when the request
	 * is invalid or cannot be parsed.
	 */
	public Object parseRequest(String xmlRequest){

		// Local result; it stays null unless validation and every flight conversion succeed, and
		// the catch block sets it back to null on any failure.
		FlightBookingComponentBean flightBookingComponentBean = null;
		Document document = null;
		Element rootElement = null;
		try{					
			// The request string is read in memory; a null xmlRequest fails here and ends up in
			// the catch below.
			StringReader reader = new StringReader(xmlRequest);
			SAXBuilder builder = new SAXBuilder();
			// external entities and DTDs are not resolved for incoming requests
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			 // A malformed request makes build throw, which skips validation and makes the method
			 // return null.
			 document = builder.build(reader);
			 rootElement = document.getRootElement();
			 
			 logger.info("This is RootElement :" + rootElement);
			 
			 // isValidXMLDocument either returns true or throws, so this block runs whenever
			 // validation passes and a failed check jumps straight to the catch.
			 if(isValidXMLDocument(rootElement) == true)
			 {
				flightBookingComponentBean = new FlightBookingComponentBean();
				// ContactInfo is guaranteed by validation, but getChildText returns null for an
				// absent child, so optional values such as PaymentId, SearchKey, IMINT and
				// DEALCODE reach their setters as null.
				flightBookingComponentBean.setPaymentId(rootElement.getChild("ContactInfo").getChildText("PaymentId"));
				flightBookingComponentBean.setSearchKey(rootElement.getChild("ContactInfo").getChildText("SearchKey"));
				flightBookingComponentBean.setImint(rootElement.getChild("ContactInfo").getChildText("IMINT"));
				flightBookingComponentBean.setDealCode(rootElement.getChild("ContactInfo").getChildText("DEALCODE"));
				// getChildText is non-null whenever the ECoupenDetails element exists, even when
				// it is empty. The map holds only the sub-elements that are present. For example,
				// ECoupenID and ECoupenAmount without ECoupenNumber give a two-entry map, and an
				// empty ECoupenDetails gives an empty map.
				if(rootElement.getChild("ContactInfo").getChildText("ECoupenDetails") != null){
					Map<String,String> ecoupounDetailsMap = new HashMap<String,String>();
					if(rootElement.getChild("ContactInfo").getChild("ECoupenDetails").getChildText("ECoupenID")!=null){
					ecoupounDetailsMap.put("ECoupenID", rootElement.getChild("ContactInfo").getChild("ECoupenDetails").getChildText("ECoupenID"));
					}
					if(rootElement.getChild("ContactInfo").getChild("ECoupenDetails").getChildText("ECoupenNumber")!=null){
						ecoupounDetailsMap.put("ECoupenNumber", rootElement.getChild("ContactInfo").getChild("ECoupenDetails").getChildText("ECoupenNumber"));
					}
					if(rootElement.getChild("ContactInfo").getChild("ECoupenDetails").getChildText("ECoupenAmount")!=null){
						ecoupounDetailsMap.put("ECoupenAmount", rootElement.getChild("ContactInfo").getChild("ECoupenDetails").getChildText("ECoupenAmount"));
					}
					flightBookingComponentBean.setEcoupendetails(ecoupounDetailsMap);
				}
				if(rootElement.getChild("ContactInfo").getChildText("DonationDetails") != null){
					if(rootElement.getChild("ContactInfo").getChild("DonationDetails").getChildText("DonationAmount")!=null){
						// The donation must be whole-number text. "150" becomes 150, while "" or
						// "150.50" throws NumberFormatException, and the whole request then parses
						// to null.
						flightBookingComponentBean.setDonationAmt(Integer.parseInt((rootElement.getChild("ContactInfo").getChild("DonationDetails").getChildText("DonationAmount"))));
					}
				}
				if(rootElement.getChild("ContactInfo").getChildText("IPChargeDetails") != null){
					if(rootElement.getChild("ContactInfo").getChild("IPChargeDetails").getChildText("IPCharge")!=null){
						// IPCharge is kept as text and is only set when both IPChargeDetails and
						// IPCharge are present.
						flightBookingComponentBean.setPgCharges(rootElement.getChild("ContactInfo").getChild("IPChargeDetails").getChildText("IPCharge"));
					}
				}
				flightBookingComponentBean.setSource(rootElement.getChild("ContactInfo").getChildText("Source"));
				flightBookingComponentBean.setResidentOfIndia(rootElement.getChild("ContactInfo").getChildText("ResidentOfIndia"));
				flightBookingComponentBean.setConversionRate(rootElement.getChild("ContactInfo").getChildText("ConversionRate"));
				// Trip type is read from the ContactInfo child, not from a root-level TripType.
				flightBookingComponentBean.setTripType(rootElement.getChild("ContactInfo").getChildText("TripType"));
				// Absent CarrierCurrency leaves the bean value unset, while a present but empty
				// element stores "". DisplayCurrency below follows the same rule.
				if(rootElement.getChild("ContactInfo").getChildText("CarrierCurrency") != null){
					if(!rootElement.getChild("ContactInfo").getChildText("CarrierCurrency").equals("")){
						flightBookingComponentBean.setCarrierCurrency(rootElement.getChild("ContactInfo").getChildText("CarrierCurrency"));
					}
					else
						flightBookingComponentBean.setCarrierCurrency("");
				}
				if(rootElement.getChild("ContactInfo").getChildText("DisplayCurrency") != null){
					if(!rootElement.getChild("ContactInfo").getChildText("DisplayCurrency").equals("")){
						flightBookingComponentBean.setDisplayCurrency(rootElement.getChild("ContactInfo").getChildText("DisplayCurrency"));
					}
					else
						flightBookingComponentBean.setDisplayCurrency("");
				}
				flightBookingComponentBean.setPaymentByPassid(rootElement.getChild("ContactInfo").getChildText("PaymentByPassid"));
				flightBookingComponentBean.setCustomerID(rootElement.getChild("ContactInfo").getChildText("CustomerID"));
				flightBookingComponentBean.setUserURL(rootElement.getChild("ContactInfo").getChildText("UserURL"));
				flightBookingComponentBean.setMMTUserID(rootElement.getChild("ContactInfo").getChildText("MMTUserID"));
				flightBookingComponentBean.setPaymentStatus(rootElement.getChild("ContactInfo").getChildText("PaymentStatus"));
				flightBookingComponentBean.setTitle(rootElement.getChild("ContactInfo").getChildText("Title"));
				flightBookingComponentBean.setMobileNo(rootElement.getChild("ContactInfo").getChildText("MobileNo"));
				flightBookingComponentBean.setFirstName(rootElement.getChild("ContactInfo").getChildText("FirstName"));
				flightBookingComponentBean.setMiddleName(rootElement.getChild("ContactInfo").getChildText("MiddleName"));
				flightBookingComponentBean.setLastName(rootElement.getChild("ContactInfo").getChildText("LastName"));
				flightBookingComponentBean.setEmailAddress(rootElement.getChild("ContactInfo").getChildText("EmailAddress"));
				flightBookingComponentBean.setHomePhone(rootElement.getChild("ContactInfo").getChildText("HomePhone"));
				flightBookingComponentBean.setPostSaleDealCode(rootElement.getChild("ContactInfo").getChildText("POSTSALEDEALCODE"));
				// The userLogin child feeds the user sign-in value, and POSTSALEDEALCODE on the
				// line before feeds the post-sale deal code.
				flightBookingComponentBean.setUserSignIn(rootElement.getChild("ContactInfo").getChildText("userLogin"));
				flightBookingComponentBean.setFaxPhone(rootElement.getChild("ContactInfo").getChildText("FaxPhone"));
				flightBookingComponentBean.setFaxPhone(rootElement.getChild("ContactInfo").getChildText("FaxPhone"));
				// The Address sub-elements were all required by validation, so these values are
				// never null. They are copied verbatim, without trimming, and can be empty.
				flightBookingComponentBean.setAddressName(rootElement.getChild("ContactInfo").getChild("Address").getChildText("AddressName"));
				flightBookingComponentBean.setLine1(rootElement.getChild("ContactInfo").getChild("Address").getChildText("Line1"));
				flightBookingComponentBean.setLine2(rootElement.getChild("ContactInfo").getChild("Address").getChildText("Line2"));
				flightBookingComponentBean.setLine3(rootElement.getChild("ContactInfo").getChild("Address").getChildText("Line3"));
				flightBookingComponentBean.setCity(rootElement.getChild("ContactInfo").getChild("Address").getChildText("City"));
				flightBookingComponentBean.setState(rootElement.getChild("ContactInfo").getChild("Address").getChildText("State"));
				flightBookingComponentBean.setCountry(rootElement.getChild("ContactInfo").getChild("Address").getChildText("Country"));
				flightBookingComponentBean.setZip(rootElement.getChild("ContactInfo").getChild("Address").getChildText("Zip"));
				// CarsInfo is optional. When CarsFlag is present but empty, the flag defaults to
				// "N". When CarsInfo or CarsFlag is absent, the flag is not set at all.
				if(rootElement.getChild("CarsInfo") != null){
					if( rootElement.getChild("CarsInfo").getChildText("CarsFlag") != null){
						if(!rootElement.getChild("CarsInfo").getChildText("CarsFlag").equals(""))
							flightBookingComponentBean.setFbkCarsFlag(rootElement.getChild("CarsInfo").getChildText("CarsFlag"));
						else
							flightBookingComponentBean.setFbkCarsFlag("N");
					}
				}
				// CreditCardInfo is optional. Each card field is set only when its element exists,
				// and an existing but empty element stores "". Fields whose element is absent keep
				// the bean's default.
				if(rootElement.getChild("CreditCardInfo") != null){
					if(rootElement.getChild("CreditCardInfo").getChildText("FirstName")!=null){
						if(!rootElement.getChild("CreditCardInfo").getChildText("FirstName").equals(""))
							flightBookingComponentBean.setCCFirstName(rootElement.getChild("CreditCardInfo").getChildText("FirstName"));
						else
							flightBookingComponentBean.setCCFirstName("");						
					}
					if(rootElement.getChild("CreditCardInfo").getChildText("LastName")!=null){	
						if(!rootElement.getChild("CreditCardInfo").getChildText("LastName").equals(""))
							flightBookingComponentBean.setCCLastName(rootElement.getChild("CreditCardInfo").getChildText("LastName"));
						else	
							flightBookingComponentBean.setCCLastName("");						
					}
					if(rootElement.getChild("CreditCardInfo").getChildText("CardType")!=null){
						if(!rootElement.getChild("CreditCardInfo").getChildText("CardType").equals(""))
							flightBookingComponentBean.setCardType(rootElement.getChild("CreditCardInfo").getChildText("CardType"));
						else
							flightBookingComponentBean.setCardType("");
					}
					if(rootElement.getChild("CreditCardInfo").getChildText("Cardholder")!=null){
						if(!rootElement.getChild("CreditCardInfo").getChildText("Cardholder").equals(""))
							flightBookingComponentBean.setCardholdName(rootElement.getChild("CreditCardInfo").getChildText("Cardholder"));
						else
							flightBookingComponentBean.setCardholdName("");
					}
					if(rootElement.getChild("CreditCardInfo").getChildText("CardNum")!=null){
						if(!rootElement.getChild("CreditCardInfo").getChildText("CardNum").equals(""))
							flightBookingComponentBean.setCardNum(rootElement.getChild("CreditCardInfo").getChildText("CardNum"));
						else
							flightBookingComponentBean.setCardNum("");
					}
					if(rootElement.getChild("CreditCardInfo").getChildText("CardNum")!=null){
						if(!rootElement.getChild("CreditCardInfo").getChildText("CardNum").equals(""))
							flightBookingComponentBean.setCardNum(rootElement.getChild("CreditCardInfo").getChildText("CardNum"));
						else
							flightBookingComponentBean.setCardNum("");
					}
					if(rootElement.getChild("CreditCardInfo").getChildText("CVVNo")!=null){
						if(!rootElement.getChild("CreditCardInfo").getChildText("CVVNo").equals(""))
							flightBookingComponentBean.setCVVNo(rootElement.getChild("CreditCardInfo").getChildText("CVVNo"));
						else
							flightBookingComponentBean.setCVVNo("");						
					}
					if(rootElement.getChild("CreditCardInfo").getChildText("ExpirationDate")!=null){
						if(!rootElement.getChild("CreditCardInfo").getChildText("ExpirationDate").equals(""))
							flightBookingComponentBean.setCCExpirationDate(rootElement.getChild("CreditCardInfo").getChildText("ExpirationDate"));						
						else
							flightBookingComponentBean.setCCExpirationDate("");			
						}
					}
			 // Every child element of FlightsInfo is treated as one flight, whatever its tag name.
			 // Array position i follows document order. Validation has already required a first
			 // FlightInfo child, so the array has at least one entry.
			 List flightData = rootElement.getChild("FlightsInfo").getChildren();
			 FlightInformation[] flightInfo = new FlightInformation[flightData.size()];
			 for(int i=0;i<flightData.size();i++)
			{
				flightInfo[i] = new FlightInformation();
				Element ele = (Element) flightData.get(i);
				// The PNR reference id is copied only together with a non-empty PNRBKGID. An empty
				// PNRBKGID clears both values to "", and an absent one leaves both unset.
				if(ele.getChildText("PNRBKGID")!=null){
					if(!ele.getChildText("PNRBKGID").equals("")){
						flightInfo[i].setPnrBkgId(ele.getChildText("PNRBKGID"));
						flightInfo[i].setPnrRefId(ele.getChildText("PNRREFID"));
					}
					else{
						flightInfo[i].setPnrBkgId("");
						flightInfo[i].setPnrRefId("");
					}
				}
				flightInfo[i].setOnWard(ele.getChildText("Onward"));
				logger.info("FBC Type is -->"+ele.getChildText("FBCType"));
				// The FBCType text is stored as the round-trip segment value.
				flightInfo[i].setRtSegment(ele.getChildText("FBCType"));
				logger.info("fdasd -->"+flightInfo[i].getRtSegment());
				flightInfo[i].setNoOfStops(ele.getChildText("NoOfStops"));
				// The raw ViaPoint text is kept as stop info and is separate from the structured
				// ViaPoint built from ConnectingFlights below.
				flightInfo[i].setStopInf(ele.getChildText("ViaPoint"));
				// ConnectingFlights is optional, and getChild takes only the first
				// ConnectingFlightInfo. Any later connecting flights in the same element are not
				// read.
				Element viaPointEle = ele.getChild("ConnectingFlights");
				if(viaPointEle != null){
					Element connFlt = viaPointEle.getChild("ConnectingFlightInfo");
						if(connFlt != null){
							ViaPoint viaPoint = new ViaPoint();
							Flight flight = new Flight();
							flight.setCarrierCode(connFlt.getChildText("ConnectingFlightCarrierCode"));
							flight.setFlightNumber(connFlt.getChildText("ConnectingFlightNumber"));
							flight.setOrigin(connFlt.getChildText("ConnectingFlightOrigin"));
							flight.setDestination(connFlt.getChildText("ConnectingFlightDestination"));
							flight.setDeparture(connFlt.getChildText("ConnectingFlightDeparture"));
							flight.setArrival(connFlt.getChildText("ConnectingFlightArrival"));
							flight.setOrderNum(connFlt.getChildText("ConnectingFlightOrderNumber"));
							// The via point always marks a plane change. Its airport and departure
							// time come from the connecting flight's origin and departure, so
							// ConnectingFlightOrigin "BOM" becomes the via airport "BOM".
							viaPoint.setIsPlaneChange(true);
							viaPoint.setConnectingFlight(flight);
							viaPoint.setViaPointAirport(flight.getOrigin());
							viaPoint.setDepartureDateTime(flight.getDeparture());
							flightInfo[i].setViaPoint(viaPoint);
						}
				}
				flightInfo[i].setRefundable(ele.getChildText("RefundableInf"));
				flightInfo[i].setMiles(ele.getChildText("NoOfMiles"));
				flightInfo[i].setDepartureAirport(ele.getChildText("DepartureAirport"));
				flightInfo[i].setArrivalAirport(ele.getChildText("ArrivalAirport"));
				// Present and non-empty stores the status, present and empty stores "", and absent
				// leaves it unset.
				if(ele.getChildText("RollingStockStatus")!=null){
					if(!ele.getChildText("RollingStockStatus").equals("")){
						logger.info("Rolling stock"+ele.getChildText("RollingStockStatus"));
						flightInfo[i].setRollingStockStatus(ele.getChildText("RollingStockStatus"));
					}
					else
						flightInfo[i].setRollingStockStatus("");		
				}
				flightInfo[i].setTicketType(ele.getChildText("TicketType"));
				flightInfo[i].setLCCStatus(ele.getChildText("LCCStatus"));
				flightInfo[i].setPaymentBypass(ele.getChildText("PaymentBypass"));
				logger.info("flightInfo[i].paymentBypass"+ flightInfo[i].getPaymentBypass());
				flightInfo[i].setOperatingAirline(ele.getChildText("OperatingAirline"));
				flightInfo[i].setAirlineName(ele.getChildText("AirlineName"));
				flightInfo[i].setAirlineStatus(ele.getChildText("AirlineStatus"));
				logger.info("flightInfo[i].Airline name"+ flightInfo[i].getAirlineName());
				flightInfo[i].setMarketingAirline(ele.getChildText("MarketingAirline"));
				// Boolean.parseBoolean yields true only for "true" in any letter case. Absent
				// elements (null), "yes", "1" and "" all give false.
				flightInfo[i].setMPFlight(Boolean.parseBoolean(ele.getChildText("IsMPFlight")));
				flightInfo[i].setRTFlight(Boolean.parseBoolean(ele.getChildText("IsRTFlight")));
				// An absent IsBuddyFlight is replaced by "false" before parsing, which gives the
				// same false result parseBoolean would give for null.
				flightInfo[i].setBuddyFlight(Boolean.parseBoolean((ele.getChildText("IsBuddyFlight")!=null?ele.getChildText("IsBuddyFlight"):"false")));
				// FltIndex and FltSequence must be integer text. A missing element or a value like
				// "1.0" throws, and the request parses to null.
				flightInfo[i].setFltIndex(Integer.parseInt(ele.getChildText("FltIndex")));
				flightInfo[i].setFltSequence(Integer.parseInt(ele.getChildText("FltSequence")));
				flightInfo[i].setValidatingCarrier(ele.getChildText("ValidatingCarrier"));
				flightInfo[i].setFlightNumber(ele.getChildText("FlightNumber"));
				flightInfo[i].setDepartureDateTime(ele.getChildText("DepartureDateTime"));
				flightInfo[i].setArrivalDateTime(ele.getChildText("ArrivalDateTime"));
				flightInfo[i].setFBC(ele.getChildText("FBC"));
				flightInfo[i].setBreakpoint(ele.getChildText("BreakPoint"));
				flightInfo[i].setFareIndicator(ele.getChildText("FareIndicator"));
				flightInfo[i].setInfantFBC(ele.getChildText("INFANTFBC"));
				flightInfo[i].setRBD(ele.getChildText("RBD"));
				// Passenger counts are parsed once as ints to multiply the per-passenger amounts
				// below, while the setters that follow store the original strings. Validation
				// requires these elements but not numeric text, so "two" fails here.
				int adultCount = Integer.parseInt(ele.getChildText("NumberofAdults"));
				int childCount = Integer.parseInt(ele.getChildText("NumberofChilds"));
				int infantCount = Integer.parseInt(ele.getChildText("NumberofInfants"));
				flightInfo[i].setNumberofAdults(ele.getChildText("NumberofAdults"));
				flightInfo[i].setNumberofChilds(ele.getChildText("NumberofChilds"));
				flightInfo[i].setNumberofInfants(ele.getChildText("NumberofInfants"));
				flightInfo[i].setActionCode(ele.getChildText("ActionCode"));
				flightInfo[i].setCabinClass(ele.getChildText("CabinClass"));
				flightInfo[i].setRollingStock(ele.getChildText("RollingStock"));
				logger.info("mmtco-->"+ele.getChild("TotalAmount").getChildText("MMTCommission"));
				// MMTCommission is stored as given and is not multiplied by any passenger count.
				flightInfo[i].setMmtcommission(ele.getChild("TotalAmount").getChildText("MMTCommission"));
				// Fares arrive per passenger and are stored as totals. For example, AdultFare
				// "1500.5" with NumberofAdults "2" gives 3001.0, stored as "3001.0". A zero count
				// stores "0.0".
				flightInfo[i].setAdultFare(String.valueOf((Float.parseFloat(ele.getChild("TotalAmount").getChildText("AdultFare")))*adultCount));
				flightInfo[i].setChildFare(String.valueOf((Float.parseFloat(ele.getChild("TotalAmount").getChildText("ChildFare")))*childCount));
				flightInfo[i].setInfantFare(String.valueOf((Float.parseFloat(ele.getChild("TotalAmount").getChildText("InfantFare")))*infantCount));
				// The infant total is stored twice, once as the infant fare and once under the
				// separate Airdeccan infant fare setter, and both get the same value.
				flightInfo[i].setAirdeccanInfantfare(String.valueOf((Float.parseFloat(ele.getChild("TotalAmount").getChildText("InfantFare")))*infantCount));
				logger.info("Infant fare -->"+flightInfo[i].getAirdeccanInfantfare());
				// Markups are skipped when the text is empty. Otherwise the per-passenger value is
				// floored before multiplying. AdultMarkUp "99.7" with 2 adults gives floor(99.7) =
				// 99.0, times 2 = 198.0, stored as "198.0". An absent markup element gives null
				// text and throws here.
				if(!ele.getChild("TotalAmount").getChildText("AdultMarkUp").equals("")){
					flightInfo[i].setAdultMarkUp(String.valueOf((Math.floor((Float.parseFloat(ele.getChild("TotalAmount").getChildText("AdultMarkUp")))))*adultCount));
				}
				if(!ele.getChild("TotalAmount").getChildText("ChildMarkUp").equals("")){
					flightInfo[i].setChildMarkUp(String.valueOf((Math.floor((Float.parseFloat(ele.getChild("TotalAmount").getChildText("ChildMarkUp")))))*(childCount)));
				}	
				if(!ele.getChild("TotalAmount").getChildText("InfantMarkUp").equals("")){
					flightInfo[i].setInfantMarkUp(String.valueOf((Math.floor((Float.parseFloat(ele.getChild("TotalAmount").getChildText("InfantMarkUp")))))*(infantCount)));
				}
				// each discount is capped at the corresponding fare
				float diff = 0.0f;
				// Compares the discount total with the fare total. With AdultDiscount 200,
				// AdultFare 150 and 2 adults, diff = 400 - 300 = 100 > 0, so the stored discount
				// is floor(150) * 2 = "300.0". With discount 120, the else branch stores
				// floor(120) * 2 = "240.0".
				diff = (Float.parseFloat(ele.getChild("TotalAmount").getChildText("AdultDiscount")))*adultCount - (Float.parseFloat(ele.getChild("TotalAmount").getChildText("AdultFare")))*adultCount;
				if(diff>0)
					flightInfo[i].setAdultDiscount(String.valueOf(Math.floor((Float.parseFloat(ele.getChild("TotalAmount").getChildText("AdultFare"))))*adultCount));
				else
					flightInfo[i].setAdultDiscount(String.valueOf(Math.floor((Float.parseFloat(ele.getChild("TotalAmount").getChildText("AdultDiscount"))))*adultCount));
				// The child and infant discounts follow the same cap. When the count is 0, diff is
				// 0, so the else branch runs and stores "0.0".
				diff = (Float.parseFloat(ele.getChild("TotalAmount").getChildText("ChildDiscount")))*childCount - (Float.parseFloat(ele.getChild("TotalAmount").getChildText("ChildFare")))*childCount;
				if(diff>0)
					flightInfo[i].setChildDiscount(String.valueOf(Math.floor((Float.parseFloat(ele.getChild("TotalAmount").getChildText("ChildFare"))))*childCount));
				else
					flightInfo[i].setChildDiscount(String.valueOf(Math.floor((Float.parseFloat(ele.getChild("TotalAmount").getChildText("ChildDiscount"))))*childCount));
				diff = (Float.parseFloat(ele.getChild("TotalAmount").getChildText("InfantDiscount")))*infantCount - (Float.parseFloat(ele.getChild("TotalAmount").getChildText("InfantFare")))*infantCount;
				if(diff>0)
					flightInfo[i].setInfantDiscount(String.valueOf(Math.floor((Float.parseFloat(ele.getChild("TotalAmount").getChildText("InfantFare"))))*infantCount));
				else
					flightInfo[i].setInfantDiscount(String.valueOf(Math.floor((Float.parseFloat(ele.getChild("TotalAmount").getChildText("InfantDiscount"))))*infantCount));
				// These tax and fee amounts are stored as their raw per-element text, with no
				// parsing or multiplication, so an absent element gives null instead of failing.
				flightInfo[i].setGSTax(ele.getChild("TotalAmount").getChildText("GSTax"));
				flightInfo[i].setIsGstOnBase(ele.getChild("TotalAmount").getChildText("GSTONBASE"));
				flightInfo[i].setAirfareTax(ele.getChild("TotalAmount").getChildText("AirfareTax"));
				flightInfo[i].setMMTTax(ele.getChild("TotalAmount").getChildText("MMTTax"));
				flightInfo[i].setUrgentTravelCharge(ele.getChild("TotalAmount").getChildText("UrgentTravelCharge"));
				flightInfo[i].setConvenienceFee(ele.getChild("TotalAmount").getChildText("ConvenienceCharge"));
				flightInfo[i].setPsgSvcFee(ele.getChild("TotalAmount").getChildText("PsgSvcFee"));
				flightInfo[i].setAirDevFee(ele.getChild("TotalAmount").getChildText("AirDevFee"));
				flightInfo[i].setCongstnFee(ele.getChild("TotalAmount").getChildText("CongstnFee"));
				flightInfo[i].setSurcharge(ele.getChild("TotalAmount").getChildText("Surcharge"));
				flightInfo[i].setBuddyTaxadult(ele.getChild("TotalAmount").getChildText("BuddyTaxAdult"));
				flightInfo[i].setBuddyTaxchild(ele.getChild("TotalAmount").getChildText("BuddyTaxChild"));
				flightInfo[i].setBuddyTaxinfant(ele.getChild("TotalAmount").getChildText("BuddyTaxInfant"));
				// These variants round the per-passenger tax before multiplying. Math.round on a
				// float returns an int, so the text has no decimal point: AdultTax "245.6" with 2
				// adults gives 246 * 2 = "492". The GoAir and Indigo setters receive identical
				// values.
				flightInfo[i].setGoairadulttax(String.valueOf(Math.round(Float.parseFloat(ele.getChild("TotalAmount").getChildText("AdultTax")))*adultCount));
				flightInfo[i].setGoairchildtax(String.valueOf(Math.round(Float.parseFloat(ele.getChild("TotalAmount").getChildText("ChildTax")))*childCount));
				flightInfo[i].setGoairinfanttax(String.valueOf(Math.round(Float.parseFloat(ele.getChild("TotalAmount").getChildText("InfantTax")))*infantCount));
				flightInfo[i].setIndigoadulttax(String.valueOf(Math.round(Float.parseFloat(ele.getChild("TotalAmount").getChildText("AdultTax")))*adultCount));
				flightInfo[i].setIndigochildtax(String.valueOf(Math.round(Float.parseFloat(ele.getChild("TotalAmount").getChildText("ChildTax")))*childCount));
				flightInfo[i].setIndigoinfanttax(String.valueOf(Math.round(Float.parseFloat(ele.getChild("TotalAmount").getChildText("InfantTax")))*infantCount));
				// Unrounded totals. The same AdultTax "245.6" with 2 adults gives 491.2, stored as
				// "491.2", next to the rounded "492" above.
				flightInfo[i].setAdultTax(String.valueOf((Float.parseFloat(ele.getChild("TotalAmount").getChildText("AdultTax")))*adultCount));
				flightInfo[i].setChildTax(String.valueOf((Float.parseFloat(ele.getChild("TotalAmount").getChildText("ChildTax")))*childCount));
				flightInfo[i].setInfantTax(String.valueOf((Float.parseFloat(ele.getChild("TotalAmount").getChildText("InfantTax")))*infantCount));
				// One WebBookingID feeds both booking-id setters. An empty element clears both to
				// "", and an absent one leaves both unset.
				if(ele.getChildText("WebBookingID") != null){
					if(!ele.getChildText("WebBookingID").equals("")){
						flightInfo[i].setGoairBookingID(ele.getChildText("WebBookingID"));
						flightInfo[i].setRaidxBookingID(ele.getChildText("WebBookingID"));
					}
					else{
						flightInfo[i].setGoairBookingID("");
						flightInfo[i].setRaidxBookingID("");
					}
				}
				// The adult, infant and child fare ids each follow the same rule: present text is
				// copied, empty becomes "", absent leaves the value unset.
				if(ele.getChildText("AFID") != null){
					if(!ele.getChildText("AFID").equals("")){
						flightInfo[i].setAdultfid(ele.getChildText("AFID"));
					}else{
						flightInfo[i].setAdultfid("");
					}
				}
				if(ele.getChildText("IFID") != null){
					if(!ele.getChildText("IFID").equals("")){
						flightInfo[i].setInfantdfid(ele.getChildText("IFID"));
					}else{
						flightInfo[i].setInfantdfid("");
					}
				}
				if(ele.getChildText("CFID") != null){
					if(!ele.getChildText("CFID").equals("")){
						flightInfo[i].setChildfid(ele.getChildText("CFID"));
					}else{
						flightInfo[i].setChildfid("");
					}
				}
				if(ele.getChildText("EquipType") != null){
					if(!ele.getChildText("EquipType").equals("")){
						logger.info("EquipType"+ele.getChildText("EquipType"));
						flightInfo[i].setEquipType(ele.getChildText("EquipType"));
					}else{
						flightInfo[i].setEquipType("");
					}
				}
				// Promotions is required per flight, because getChild returning null would throw
				// here. An empty Promotions element gives a PromotionList with a zero-length
				// array.
				List PromotionData = ele.getChild("Promotions").getChildren();
				flightInfo[i].setPromotionList(getPromotionInfo(PromotionData));
				// Segments is optional; without it the flight's segment list is not set.
				if(ele.getChild("Segments")!=null){
					if(ele.getChild("Segments").getChildren()!=null){
						List segmentData = ele.getChild("Segments").getChildren();
						flightInfo[i].setSegmentList(getSegmentInfo(segmentData));
					}
				}
				// PassengerList and FareRules are required per flight. getPassengerInfo throws on
				// an unknown passenger TypeCode, which discards the whole request, not just this
				// flight.
				List PassengerData = ele.getChild("PassengerList").getChildren();
				flightInfo[i].setPassengerList(getPassengerInfo(PassengerData));
				List fareRules = ele.getChild("FareRules").getChildren();
				flightInfo[i].setFareRule(getFareRulesInfo(fareRules));
				logger.info("Mira infant airfare tax in xml parser" + ele.getChild("TotalAmount").getChildText("InfAirfareTax"));
				// Infant and child airfare taxes are read from the InfAirfareTax and ChdAirfareTax
				// children of TotalAmount and stored as text.
				flightInfo[i].setInfServiceTax(ele.getChild("TotalAmount").getChildText("InfAirfareTax"));
				flightInfo[i].setChdServiceTax(ele.getChild("TotalAmount").getChildText("ChdAirfareTax"));
			}


			// The flight array is attached only after every flight has converted without an
			// exception, so the bean never carries a partly filled array.
			flightBookingComponentBean.setFlightInfo(flightInfo);
			 
		}
		}
		catch(Exception e){
			// Catches validation RuntimeExceptions, NullPointerExceptions from absent elements,
			// number format errors from fare and count text, and XML parse errors alike. Each is
			// logged, and the caller only sees null.
			PrintException.printExceptioToLogger(logger, e);
			flightBookingComponentBean = null;
		}
		return flightBookingComponentBean;
	}
	
	/**
	 * 
	 * @param eleContactInfo : ContactInfo Element of the XML Document
	 * @return ContactInfo:
	 * 
	 * This method (getContactInfo) is used to extract ContactInfo data from the ContactInfo element.
	 * 
	 */
	private ContactInfo getContactInfo(Element eleContactInfo){
		// The Address and ContactInfo constructors are filled by position, not in XML order.
		// Address gets AddressName, City, Country, Line1, Line2, Line3, State, Zip, and
		// ContactInfo gets EmailAddress, MiddleName, FirstName, HomePhone, LastName, FaxPhone.
		// Reordering these arguments moves values into other fields. Every listed element must
		// exist, or getChild("Address") or getChildText feeds null into the call.
		ContactInfo contactInfo = new ContactInfo(new Address(eleContactInfo.getChild("Address").getChildText("AddressName"),
				   eleContactInfo.getChild("Address").getChildText("City"),
				   eleContactInfo.getChild("Address").getChildText("Country"),
				   eleContactInfo.getChild("Address").getChildText("Line1"),
				   eleContactInfo.getChild("Address").getChildText("Line2"),
				   eleContactInfo.getChild("Address").getChildText("Line3"),
				   eleContactInfo.getChild("Address").getChildText("State"),
				   eleContactInfo.getChild("Address").getChildText("Zip")),
				   eleContactInfo.getChildText("EmailAddress"),
		   eleContactInfo.getChildText("MiddleName"),
		   eleContactInfo.getChildText("FirstName"),
		   eleContactInfo.getChildText("HomePhone"),
		   eleContactInfo.getChildText("LastName"),				   
		   eleContactInfo.getChildText("FaxPhone"));
		
		return contactInfo;	
	}	
	
	// @param rootElement Root Element of the XML document
	// returns true if the document passed is XML valid else it throws an exceptions
	public boolean isValidXMLDocument(Element rootElement){
		// The first stage checks ContactInfo, its Address, and only the first FlightInfo under
		// FlightsInfo, stopping at the first missing element. The intermediate elements
		// ContactInfo, Address, FlightsInfo and FlightInfo are not tested on their own, so when
		// one of them is absent a NullPointerException is thrown instead of a named message.
		if(rootElement == null)
			throw new RuntimeException("Root Element is.............................. MISSED");
		else if(rootElement.getChild("ContactInfo").getChild("CustomerID") == null)
			throw new RuntimeException("Customer ID Element is.............................. MISSED");
		else if(rootElement.getChild("ContactInfo").getChild("UserURL") == null)
			throw new RuntimeException("UserURL Element is.............................. MISSED");
		else if(rootElement.getChild("ContactInfo").getChild("Title") == null)
			throw new RuntimeException("Title Element is.............................. MISSED");
		else if(rootElement.getChild("ContactInfo").getChild("MobileNo") == null)
			throw new RuntimeException("MobileNo Element is.............................. MISSED");
		else if(rootElement.getChild("ContactInfo").getChild("FirstName") == null)
			throw new RuntimeException("FirstName Element is MISSED");
		else if(rootElement.getChild("ContactInfo").getChild("MiddleName") == null)
			throw new RuntimeException("MiddleName Element is.............................. MISSED");
		else if(rootElement.getChild("ContactInfo").getChild("LastName") == null)
			throw new RuntimeException("LastName Element is.............................. MISSED");
		else if(rootElement.getChild("ContactInfo").getChild("EmailAddress") == null)
			throw new RuntimeException("EmailAddress Element is.............................. MISSED");
		else if(rootElement.getChild("ContactInfo").getChild("HomePhone") == null)
			throw new RuntimeException("HomePhone Element is.............................. MISSED");
		else if(rootElement.getChild("ContactInfo").getChild("FaxPhone") == null)
			throw new RuntimeException("FaxPhone Element is.............................. MISSED");
		else if(rootElement.getChild("ContactInfo").getChild("Address").getChild("AddressName") == null)
			throw new RuntimeException("AddressName Element is.............................. MISSED");
		else if(rootElement.getChild("ContactInfo").getChild("Address").getChild("Line1") == null)
			throw new RuntimeException("Line1 Element is.............................. MISSED");
		else if(rootElement.getChild("ContactInfo").getChild("Address").getChild("Line2") == null)
			throw new RuntimeException("Line2 Element is.............................. MISSED");
		else if(rootElement.getChild("ContactInfo").getChild("Address").getChild("Line3") == null)
			throw new RuntimeException("Line3 Element is.............................. MISSED");	
		else if(rootElement.getChild("ContactInfo").getChild("Address").getChild("City") == null)
			throw new RuntimeException("City Element is.............................. MISSED");
		else if(rootElement.getChild("ContactInfo").getChild("Address").getChild("State") == null)
			throw new RuntimeException("State Element is.............................. MISSED");
		else if(rootElement.getChild("ContactInfo").getChild("Address").getChild("Country") == null)
			throw new RuntimeException("Country Element is.............................. MISSED");
		else if(rootElement.getChild("ContactInfo").getChild("Address").getChild("Zip") == null)
			throw new RuntimeException("Zip Element is.............................. MISSED");
		else if(rootElement.getChild("FlightsInfo").getChild("FlightInfo").getChild("DepartureAirport") == null)
			throw new RuntimeException("DepartureAirport Element is.............................. MISSED");
		else if(rootElement.getChild("FlightsInfo").getChild("FlightInfo").getChild("ArrivalAirport") == null)
			throw new RuntimeException("ArrivalAirport Element is.............................. MISSED");
		else if(rootElement.getChild("FlightsInfo").getChild("FlightInfo").getChild("TicketType") == null)
			throw new RuntimeException("TicketType Element is.............................. MISSED");
		else if(rootElement.getChild("FlightsInfo").getChild("FlightInfo").getChild("LCCStatus") == null)
			throw new RuntimeException("LCCStatus Element is.............................. MISSED");
		else if(rootElement.getChild("FlightsInfo").getChild("FlightInfo").getChild("OperatingAirline") == null)
			throw new RuntimeException("OperatingAirline Element is.............................. MISSED");
		else if(rootElement.getChild("FlightsInfo").getChild("FlightInfo").getChild("MarketingAirline")==null)
			throw new RuntimeException("MarketingAirline Element is.............................. MISSED");
		else if(rootElement.getChild("FlightsInfo").getChild("FlightInfo").getChild("FlightNumber")==null)
			throw new RuntimeException("FlightNumber Element is.............................. MISSED");		
		else if(rootElement.getChild("FlightsInfo").getChild("FlightInfo").getChild("DepartureDateTime")==null)
			throw new RuntimeException("DepartureDateTime Element is.............................. MISSED");
		else if(rootElement.getChild("FlightsInfo").getChild("FlightInfo").getChild("ArrivalDateTime")==null)
			throw new RuntimeException("ArrivalDateTime Element is.............................. MISSED");
		else if(rootElement.getChild("FlightsInfo").getChild("FlightInfo").getChild("FBC")==null)
			throw new RuntimeException("FBC Element is.............................. MISSED");
		else if(rootElement.getChild("FlightsInfo").getChild("FlightInfo").getChild("RBD")==null)
			throw new RuntimeException("RBD Element is.............................. MISSED");
		else if(rootElement.getChild("FlightsInfo").getChild("FlightInfo").getChild("NumberofAdults")==null)
			throw new RuntimeException("NumberofAdults Element is.............................. MISSED");
		else if(rootElement.getChild("FlightsInfo").getChild("FlightInfo").getChild("NumberofChilds")==null)
			throw new RuntimeException("NumberofChilds Element is.............................. MISSED");
		
		// The second stage walks every child of FlightsInfo, not just the first, and requires
		// NumberofInfants, ActionCode, RollingStock and the three fare elements under TotalAmount.
		// A flight without TotalAmount or PassengerList throws a NullPointerException rather than
		// a named message.
		List flightData = rootElement.getChild("FlightsInfo").getChildren();
		 Iterator itr1 = flightData.iterator();
		 while(itr1.hasNext()){
			 Element ele1 = (Element)itr1.next();
			 if(ele1.getChild("NumberofInfants")==null)
					throw new RuntimeException("NumberofInfants Element is.............................. MISSED");
			 else if(ele1.getChild("ActionCode")==null)
					throw new RuntimeException("ActionCode Element is.............................. MISSED");
			 else if(ele1.getChild("RollingStock")==null)
					throw new RuntimeException("RollingStock Element is.............................. MISSED");
			 else if(ele1.getChild("TotalAmount").getChild("AdultFare") == null)
					throw new RuntimeException("AdultFare Element is.............................. MISSED");
			 else if(ele1.getChild("TotalAmount").getChild("ChildFare")==null)
					throw new RuntimeException("ChildFare Element is.............................. MISSED");
			 else if(ele1.getChild("TotalAmount").getChild("InfantFare")==null)
					throw new RuntimeException("InfantFare Element is.............................. MISSED");
			 else{
				 logger.info("Before Passenger List ");
				 // Each passenger element must contain TypeCode, Title, FirstName, LastName and
				 // Sex. Only presence is checked, so empty values pass, and the TypeCode value
				 // itself is checked later in getPassengerInfo.
				 List passengerData = ele1.getChild("PassengerList").getChildren();
				 Iterator itr;
				 if(passengerData != null){						
					 itr = passengerData.iterator();
					 while(itr.hasNext()){
						 Element ele = (Element)itr.next();
						 if(ele.getChild("TypeCode")==null)
							throw new RuntimeException("TypeCode Element is.............................. MISSED");
						 else if(ele.getChild("Title")==null)
							throw new RuntimeException("Title Element is.............................. MISSED");
						 else if(ele.getChild("FirstName")==null)
							throw new RuntimeException("FirstName Element is.............................. MISSED");						
						 else if(ele.getChild("LastName")==null)
							throw new RuntimeException("LastName Element is.............................. MISSED");						
						 else if(ele.getChild("Sex")==null)
							throw new RuntimeException("Sex Element is.............................. MISSED");
					 }
				 }
			 }
		 }
		 // Reached only when no check threw; the method never returns false.
		 return true;
		
	}
	
	
	/**
	 * Builds one BookPromotion per child element, in document order, with an array exactly as long
	 * as the list. Each child must contain a PromotionText element, because getContent is called
	 * on it without a null check.
	 */
	private PromotionList getPromotionInfo(List list){
		 PromotionList pl = new PromotionList();
		 BookPromotion[] promotion = new BookPromotion[list.size()];
		 for(int i=0;i<list.size();i++)
		 {
			promotion[i] = new BookPromotion();
			Element ele = (Element) list.get(i);
			logger.info("read while parsing.." + ele.getChildText("ApplicabelTo"));
			promotion[i].setPromotionCode(ele.getChildText("PromotionCode"));
			// Only the first content node of PromotionText is used. For
			// <PromotionText><![CDATA[Save 10%]]></PromotionText> the text is "Save 10%". If a
			// newline or spaces come before the CDATA section, that whitespace Text node is taken
			// instead. An empty element or a first child that is an element leaves the text "".
			List promoContent = ele.getChild("PromotionText").getContent();
			Object child = promoContent.isEmpty() ? null : promoContent.get(0);
			String promoText =  "";
			// In JDOM, CDATA is a subclass of Text, so both branches return the node's raw text
			// without trimming. The CDATA test simply matches first for CDATA sections.
			if(child instanceof CDATA){
				CDATA c = (CDATA) child;
				promoText = c.getText();
			}else if(child instanceof Text){
				Text t = (Text) child;
				promoText = t.getText();
			}
			promotion[i].setPromotionText(promoText);
			promotion[i].setPromotionType(ele.getChildText("PromotionType"));
			promotion[i].setPromotionAmount(ele.getChildText("PromotionAmount"));
			promotion[i].setInclusionType(ele.getChildText("InclusionType"));
			promotion[i].setAmountType(ele.getChildText("AmountType"));
			// The value comes from the ApplicableTo element and goes to the setter spelled
			// setApplicabelTo.
			promotion[i].setApplicabelTo(ele.getChildText("ApplicableTo"));
			promotion[i].setCustText(ele.getChildText("CustText"));
		 }
		 pl.setPromotion(promotion);
		 return pl;
	}
	/**
	 * Creates one Segment per child of Segments, keeping only FareInformationID and MarketingCode.
	 * An empty Segments element gives a zero-length array.
	 */
	private SegmentList getSegmentInfo(List list){
		 SegmentList pl = new SegmentList();
		 Segment[] segment = new Segment[list.size()];
		 for(int i=0;i<list.size();i++)
		 {
			segment[i] = new Segment();
			Element ele = (Element) list.get(i);
			logger.info("read while parsing.." + ele.getChildText("ApplicabelTo"));
			segment[i].setFareInformationID(ele.getChildText("FareInformationID"));
			segment[i].setMarketingCode(ele.getChildText("MarketingCode"));
		 }
		 pl.setSegment(segment);
		 return pl;
	}
	private PassengerList getPassengerInfo(List list){
		 PassengerList pl = new PassengerList();
		 Item[] item = new Item[list.size()];
		 for(int i=0;i<list.size();i++)
		 {
			item[i] = new Item();
			Element ele = (Element) list.get(i);
			logger.info("Title in Parser.." + ele.getChildText("Title"));
			item[i].setFirstName(ele.getChildText("FirstName"));
			// A non-empty middle name is appended to the first name with one space, and the result
			// is cut to its first 30 characters. For example, a 20-character first name plus a
			// 15-character middle name gives 36 characters, and the last 6 are dropped. When the
			// middle name is absent or empty, the plain FirstName set just above stays.
			if(ele.getChildText("MiddleName") != null && !"".equals(ele.getChildText("MiddleName"))) {
				String paxName = ele.getChildText("FirstName") + " " + ele.getChildText("MiddleName");
				if(paxName.length() > 30)
					paxName = paxName.substring(0,30);
				item[i].setFirstName(paxName);
			}
			item[i].setLastName(ele.getChildText("LastName"));
			item[i].setSex(ele.getChildText("Sex"));
			item[i].setTitle(ele.getChildText("Title"));
			// Email and Mobile are set only when their elements exist, so an empty element stores
			// "" and an absent one leaves the value unset.
			if(ele.getChildText("Email") != null){
				item[i].setEmail(ele.getChildText("Email"));
			}
			if(ele.getChildText("Mobile") != null){
				item[i].setMobile(ele.getChildText("Mobile"));
			}
			if(ele.getChildText("PTCId") != null){
				if(!ele.getChildText("PTCId").equals(""))
					item[i].setPtcid(ele.getChildText("PTCId"));
				else
					item[i].setPtcid("");
			}
			if(ele.getChildText("PassengerAge") != null){
				if(!ele.getChildText("PassengerAge").equals(""))
					item[i].setAge(ele.getChildText("PassengerAge"));
				else
					item[i].setAge("");
			}
			// "A" and "C" must match exactly in upper case, while the infant code accepts "I" or
			// "i". So "a" or an empty TypeCode throws the wrong-TypeCode exception.
			if(ele.getChildText("TypeCode").equals("A"))
				item[i].setTypeCode(TypeCode.ADT);
			else if(ele.getChildText("TypeCode").equals("C"))
				item[i].setTypeCode(TypeCode.CHD);
			else if(ele.getChildText("TypeCode").equalsIgnoreCase("I")){
				item[i].setTypeCode(TypeCode.INF);
				// Infants always get the plain FirstName text, which replaces any joined and
				// truncated first-and-middle name set above.
				item[i].setFirstName(ele.getChildText("FirstName"));
			}
			else
				throw new RuntimeException("TypeCode mentioned is wrong....");
				
		 }
		 pl.setItem(item);
		 return pl;
	}


	/**
	 * Maps each child of FareRules to a Rule, taking type from RuleType along with Description,
	 * Charge and ChargeType as raw text. Absent children give null fields, and an empty FareRules
	 * gives a zero-length array.
	 */
	private FareRules getFareRulesInfo(List list){
		 FareRules fareRule = new FareRules();
		 Rule[] rule = new Rule[list.size()];
		 for(int i=0;i<list.size();i++)
		 {
			rule[i] = new Rule();
			Element ele = (Element) list.get(i);
			rule[i].setType(ele.getChildText("RuleType"));
			rule[i].setDescription(ele.getChildText("Description"));
			rule[i].setCharge(ele.getChildText("Charge"));
			rule[i].setChargeType(ele.getChildText("ChargeType"));
		 }
		 fareRule.setRule(rule);
		 return fareRule;
	}

	/**
	 * Builds one AdultFBC per element of the given list, in order, from its AdultFBC, AdultRBD and
	 * TotalPAX children. The list is expected to hold Elements, since each item is cast.
	 */
	private AdultFBC[] getAdultFBCS(List list){
		 AdultFBC[] adultFbc = new AdultFBC[list.size()];
		 for(int i=0;i<list.size();i++)
		 {
			 adultFbc[i] = new AdultFBC();
			Element ele = (Element) list.get(i);
			logger.info("This is the element in AdultFBCS :"+ele.getChildText("AdultFBC"));
			adultFbc[i].setAdultFBC(ele.getChildText("AdultFBC"));
			adultFbc[i].setAdultRBD(ele.getChildText("AdultRBD"));
			adultFbc[i].setTotalPAX(ele.getChildText("TotalPAX"));
		 }
		 return adultFbc;
	}
	
	/**
	 * Same conversion as getAdultFBCS, applied to ChildFBC elements with ChildFBC, ChildRBD and
	 * TotalPAX children.
	 */
	private ChildFBC[] getChildFBCS(List list){
		 ChildFBC[] childFbc = new ChildFBC[list.size()];
		 for(int i=0;i<list.size();i++)
		 {
			 childFbc[i] = new ChildFBC();
			Element ele = (Element) list.get(i);
			logger.info("This is the element in ChildFBC :"+ele.getChildText("ChildFBC"));
			childFbc[i].setChildFBC(ele.getChildText("ChildFBC"));
			childFbc[i].setChildRBD(ele.getChildText("ChildRBD"));
			childFbc[i].setTotalPAX(ele.getChildText("TotalPAX"));
		 }
		 return childFbc;
	}
	
	public Object parseRequestNew(String xmlRequest) {
		Document document = null;
		Element rootElement = null;
		try {
			// The document comes from CParserUtils rather than the SAXBuilder set up in
			// parseRequest. A parsing failure is logged through PrintException and not rethrown.
			document = parserUtils.createDocument(xmlRequest);
			rootElement = document.getRootElement();
		}
		catch(Exception e) {
			PrintException.printExceptioToLogger(logger, e);
		}
		return null;
	}
}
