/*
 * Builds a flight-booking request XML string from database records looked up by one user id.
 * buildXMLFromDB opens a single Hibernate session and loads the first matching booking. It then
 * loads that booking's payment row, e-coupon and customer profile to write a ContactInfo block. It
 * passes the same session to createFlightsInfo, which loads the booking's PNR rows, groups them
 * with evalPnr and renders one FlightInfo per group; a cars block and, when a payment row exists,
 * a credit-card block follow. The query helpers run on the caller's open session and never close
 * it, and only values passed through validXMLString are escaped.
 */
package com.valvator.engine.core.model.book;

import com.valvator.admin.HibernateUtil;
import com.valvator.web.pojo.Customerprofile;
import com.valvator.web.pojo.EcouponDetails;
import com.valvator.web.pojo.Flightbooking;
import com.valvator.web.pojo.Flttraveller;
import com.valvator.web.pojo.Paymentinfo;
import com.valvator.web.pojo.PnrFbcrules;
import com.valvator.web.pojo.Pnrdetails;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;

public class CFlightBookXMLBuilderFromDB {
			
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");	
	/**
	 * Returns the whole request document for the given id. On any failure it throws instead of
	 * returning partial XML. The session it opens is shared by every lookup below and is closed in
	 * the finally block.
	 */
	public static String buildXMLFromDB(String mmtid)
	{
	
		  StringBuffer stBuffer = new StringBuffer();			
		  
		  stBuffer.append("<MMT_FlightBookingRQ>");				
		  Session session = null;
		  // Both stay null unless a payment row is found; every later use maps null to an empty
		  // string.
		  String emailID = null;
		  String mobile = null;
		 
		  try {		  
			  session = HibernateUtil.getSessionFactory().openSession();
				
			  List<Flightbooking> flightBookings = retirveFlightBooking(mmtid,session);
			  
			  // With no matching booking nothing is written between the root tags, so the result
			  // is just the opening and closing MMT_FlightBookingRQ pair.
			  if(flightBookings.size() > 0)
			  {					
				  stBuffer.append("<ContactInfo>");
				  // When several bookings share the id, only the first row returned by the query
				  // is used.
				  Flightbooking flightBooking = flightBookings.get(0);
				  
				  stBuffer.append("<PaymentId>");
				  stBuffer.append(flightBooking.getFbkPayid());
				  stBuffer.append("</PaymentId>");	
				  
				  stBuffer.append("<IMINT>");
				  if(flightBooking.getFbkImintno() != null) {
					  stBuffer.append(flightBooking.getFbkImintno());
				  }
				  stBuffer.append("</IMINT>");
				  
				  if(flightBooking.getFbkEcouponid() != null) {
					  stBuffer.append("<ECoupenDetails>");					  
					  // The coupon lookup only adds the ECoupenID child; number and amount come
					  // from the booking row itself, so the block is written even when no coupon
					  // detail row matches.
					  List<EcouponDetails> ecouponDetails = retriveEcoupondetail(flightBooking.getFbkEcouponid(),session);
					  if(ecouponDetails != null && ecouponDetails.size() > 0) {
						  
						  stBuffer.append("<ECoupenID>");
						  stBuffer.append(ecouponDetails.get(0).getEdEcpnId());
						  stBuffer.append("</ECoupenID>");						  
					  }
					  stBuffer.append("<ECoupenNumber>");
					  
					  stBuffer.append(flightBooking.getFbkEcouponid());
					  stBuffer.append("</ECoupenNumber>");
					  
					  stBuffer.append("<ECoupenAmount>");
					  stBuffer.append(flightBooking.getFbkEcouponamt());
					  stBuffer.append("</ECoupenAmount>");
					  stBuffer.append("</ECoupenDetails>");
				  }
				  
				  // The check uses the integer part, so a donation whose integer part is zero
				  // leaves the DonationDetails block out entirely.
				  if(flightBooking.getFbkDonation().intValue() != 0) {
					  
					  stBuffer.append("<DonationDetails>");
					  
					  stBuffer.append("<DonationAmount>");
					  stBuffer.append(flightBooking.getFbkDonation());
					  stBuffer.append("</DonationAmount>");					 
					  stBuffer.append("</DonationDetails>");
				  }
				  
				  stBuffer.append("<TripType>");
				  stBuffer.append(flightBooking.getFbkJurnytype());
				  stBuffer.append("</TripType>");	
	  
				  stBuffer.append("<ResidentOfIndia>");
				  stBuffer.append(flightBooking.getFbkNristat());
				  stBuffer.append("</ResidentOfIndia>");	
	  
				  stBuffer.append("<ConversionRate>");
				  stBuffer.append(flightBooking.getFbkConvrate().doubleValue());
				  stBuffer.append("</ConversionRate>");
	    	
				  stBuffer.append("<DisplayCurrency>");
				  // A null currency code, or "I" in any case, yields INR; any other non-null code
				  // yields USD.
				  if(flightBooking.getFbkCurrcd() != null && !flightBooking.getFbkCurrcd().equalsIgnoreCase("I")) {
					  
					  stBuffer.append("USD");
				  } else {
					  stBuffer.append("INR");
				  }
				  stBuffer.append("</DisplayCurrency>");
				  
				  stBuffer.append("<PaymentByPassid>");
				  if(flightBooking.getFbkPaybypassid() != null) {
					  stBuffer.append(flightBooking.getFbkPaybypassid());
				  }
				  stBuffer.append("</PaymentByPassid>");				  
				  
				  stBuffer.append("<Source>");
				  if(flightBooking.getFbkSource() != null) {
					  stBuffer.append(flightBooking.getFbkSource());
				  }
				  stBuffer.append("</Source>");	
	  
				  stBuffer.append("<CustomerID>");
				  stBuffer.append(flightBooking.getFbkUsrid());
				  stBuffer.append("</CustomerID>");

				  stBuffer.append("<MMTUserID>");
				  stBuffer.append(flightBooking.getFbkMmtid());
				  stBuffer.append("</MMTUserID>");	
	  
				  stBuffer.append("<PaymentStatus>");
				  stBuffer.append(flightBooking.getFbkPaystat());
				  stBuffer.append("</PaymentStatus>");
				  
				  // The payment row is looked up by the booking's payment id; the list is kept
				  // because the credit-card block at the end reuses its first row without a second
				  // query.
				  List<Paymentinfo> paymentsInfo = retrivePaymentInfo(flightBooking.getFbkPayid(),session);
				  if(paymentsInfo.size() > 0)
				  {					  
					 Paymentinfo paymentInfo = paymentsInfo.get(0);								  
					 stBuffer.append("<UserURL>");
					 stBuffer.append(paymentInfo.getPyiIpaddr());
					 stBuffer.append("</UserURL>");
					 
					 // A null or zero gateway charge still produces the IPChargeDetails block,
					 // with the literal 0 as its value.
					 if(paymentInfo.getPyiPgschrg() != null && paymentInfo.getPyiPgschrg().floatValue() != 0.0f) {
						
						 stBuffer.append("<IPChargeDetails>");
		   				 stBuffer.append("<IPCharge>");
						 stBuffer.append(paymentInfo.getPyiPgschrg());
						 stBuffer.append("</IPCharge>");	
						 stBuffer.append("</IPChargeDetails>");
					 } else {
						
						stBuffer.append("<IPChargeDetails>");
		   				stBuffer.append("<IPCharge>");
						stBuffer.append("0");
						stBuffer.append("</IPCharge>");	
						stBuffer.append("</IPChargeDetails>");
					 }
				
					// AddressName and Line3 are always empty; the other lines come from the
					// payment row's shipping fields, with null mapped to empty text before
					// escaping.
					stBuffer.append("<Address>");
					stBuffer.append("<AddressName>");
					stBuffer.append("");
					stBuffer.append("</AddressName>");					
					stBuffer.append("<Line1>");
					stBuffer.append(validXMLString((paymentInfo.getPyiShphno() != null) ? paymentInfo.getPyiShphno() : ""));
					stBuffer.append("</Line1>");					
					stBuffer.append("<Line2>");
					stBuffer.append(validXMLString((paymentInfo.getPyiShpstreet() != null) ? paymentInfo.getPyiShpstreet() : ""));
					stBuffer.append("</Line2>");					
					stBuffer.append("<Line3>");
					stBuffer.append("");
					stBuffer.append("</Line3>");
					stBuffer.append("<City>");
					stBuffer.append(validXMLString((paymentInfo.getPyiShpcity() != null) ? paymentInfo.getPyiShpcity() : ""));
					stBuffer.append("</City>");
					stBuffer.append("<State>");
					stBuffer.append(validXMLString((paymentInfo.getPyiShpstate() != null) ? paymentInfo.getPyiShpstate() : ""));
					stBuffer.append("</State>");
					stBuffer.append("<Country>");
					stBuffer.append(validXMLString((paymentInfo.getPyiShpctyname() != null) ? paymentInfo.getPyiShpctyname() : ""));
					stBuffer.append("</Country>");
					stBuffer.append("<Zip>");
					stBuffer.append(validXMLString((paymentInfo.getPyiShppincd() != null) ? paymentInfo.getPyiShppincd() : ""));
					stBuffer.append("</Zip>");	
					// Email and mobile are captured here so the contact fields further down can
					// use them whether or not a customer profile is found.
					emailID = (paymentInfo.getPyiEmail() != null) ? paymentInfo.getPyiEmail() : "";
					mobile = (paymentInfo.getPyiMobile() != null) ? paymentInfo.getPyiMobile() : "";					
					stBuffer.append("</Address>");					
				  }
				  
				  // The profile is matched on the email taken from the payment row, so when no
				  // payment row exists the lookup runs with a null email.
				  List<Customerprofile> customers = retriveCustomerProfile(emailID,session);
				  
				 
				  if(customers.size() > 0)
				  {			
					// the most recent profile record is used
					int requiredRecord = customers.size() - 1;
					
					stBuffer.append("<Title>");  
					// String.valueOf turns a null profile field into the four-character text null
					// rather than an empty element.
					stBuffer.append(validXMLString(String.valueOf(customers.get(requiredRecord).getCupTitle())));
					stBuffer.append("</Title>");
					
					stBuffer.append("<FirstName>");					
					stBuffer.append(validXMLString(String.valueOf(customers.get(requiredRecord).getCupFname())));
					stBuffer.append("</FirstName>");
					
					stBuffer.append("<MiddleName>");					
					stBuffer.append(validXMLString(String.valueOf(customers.get(requiredRecord).getCupMname())));
					stBuffer.append("</MiddleName>");
					
					stBuffer.append("<LastName>");					
					stBuffer.append(validXMLString(String.valueOf(customers.get(requiredRecord).getCupLname())));
					stBuffer.append("</LastName>");
					
					stBuffer.append("<EmailAddress>");
					stBuffer.append(validXMLString((emailID != null) ? emailID : ""));
					stBuffer.append("</EmailAddress>");
					
					// The mobile value from the payment row is written into HomePhone, while
					// MobileNo is left empty; the fallback branch below does the same.
					stBuffer.append("<MobileNo>");
					stBuffer.append("</MobileNo>");
					
					stBuffer.append("<HomePhone>");
					stBuffer.append(validXMLString((mobile != null) ? mobile : ""));
					stBuffer.append("</HomePhone>");
					
					stBuffer.append("<FaxPhone>");
					stBuffer.append("</FaxPhone>");																
				  }
				  else
				  {
					 // Without a profile, the name elements are written empty, but email and phone
					 // still come from the payment row.
					 stBuffer.append("<Title></Title>");
					 
					 stBuffer.append("<FirstName></FirstName>");					
					 stBuffer.append("<MiddleName></MiddleName>");
					 stBuffer.append("<LastName></LastName>");		
					 stBuffer.append("<EmailAddress>" + validXMLString((emailID != null) ? emailID : "") + "</EmailAddress>");
					 
					 stBuffer.append("<MobileNo></MobileNo>");										
					 stBuffer.append("<HomePhone>" + validXMLString((mobile != null) ? mobile : "") + "</HomePhone>");
					 stBuffer.append("<FaxPhone></FaxPhone>");			
				  }
				  
				  stBuffer.append("</ContactInfo>");
				  
				  
				  // Flights, cars and credit-card blocks are appended after ContactInfo closes, in
				  // that order, and all sit directly under the root element.
				  stBuffer.append(createFlightsInfo(flightBooking.getFbkBkingid(),session));
				  
				  stBuffer.append(createCarsElement(flightBooking.getFbkCarsFlag()));
				  if(paymentsInfo.size() > 0)
				  {										
					  stBuffer.append(createCreditCardInfo(paymentsInfo.get(0)));
				  }				  
			 }			
		  } catch(Exception exe) {
			  exe.printStackTrace();						  								
			  throw new RuntimeException(exe);
		  }finally	{
		   if(session !=  null)
			  session.close();
		  }	
	
	  // The closing root tag is only reached on normal completion, since the catch block always
	  // rethrows.
	  stBuffer.append("</MMT_FlightBookingRQ>");
	  return 	stBuffer.toString();	
	}
	
	/**
	 * Escapes the three characters that break element text. The ampersand must be replaced first;
	 * otherwise the ampersands introduced by the later replacements would be escaped again. A null
	 * argument would throw, which is why callers substitute an empty string first.
	 */
	private static String validXMLString(String string)
	{
		string = string.replace("&", "&amp;");
		string = string.replace("<", "&lt;");
		string = string.replace(">", "&gt;");
		return string;
	}
	/**
	 * Needs an open session. PNR rows arrive ordered by reference id, and that order decides how
	 * evalPnr groups them, so one FlightInfo is emitted per group. No rows gives an empty
	 * FlightsInfo element.
	 */
	public static String createFlightsInfo(Long bookingId,Session session)
	{
		StringBuffer stBuffer = new StringBuffer();
		List<Pnrdetails> pnrs = retrievePnrDetails(bookingId,session);
		List<List<Pnrdetails>> groupedPnrs = evalPnr(pnrs);
		stBuffer.append("<FlightsInfo>");
		for(List<Pnrdetails> groupedpnr : groupedPnrs){
			stBuffer.append(createFlightInfo(groupedpnr));
		}
		stBuffer.append("</FlightsInfo>");
		return stBuffer.toString();
	}
	/**
	 * Expects a non-empty group; evalPnr always adds a row to each list it creates, so get(0)
	 * holds for its output. Booking and reference ids come from the group's first row.
	 */
	public static String createFlightInfo(List<Pnrdetails> groupedpnr)
	{
		
		StringBuffer stBuffer = new StringBuffer();
		Pnrdetails pnr = groupedpnr.get(0);
		
		String pnrNo= pnr.getPnrPnrno();
		pnrNo.split(",");
		
		stBuffer.append("<FlightInfo>");	
		stBuffer.append("<PNRBKGID>");
		stBuffer.append(pnr.getId().getPnrBkingid());
		stBuffer.append("</PNRBKGID>");
		
		stBuffer.append("<PNRREFID>");
		stBuffer.append(pnr.getId().getPnrRefid());
		stBuffer.append("</PNRREFID>");
		
		// the remark is taken from the second PNR of the group when the first has none
		if(pnr.getPnrRmk() == null) {
			// With a single-row group and no remark on it, nothing is written for the remark.
			if(groupedpnr.size() > 1) {
				stBuffer.append(groupedpnr.get(1).getPnrRmk());
			}
		} else {
			stBuffer.append(pnr.getPnrRmk());
		}												
		stBuffer.append("</FlightInfo>");
		
		return stBuffer.toString();
	}
	
	/**
	 * Renders one fare rule from the composite id's type, charge and charge-type fields. The
	 * charge is written as a double, so a charge of 500 appears as 500.0.
	 */
	public static String createFareRules(PnrFbcrules pnrFbcRules)
	{
		StringBuffer stBuffer = new StringBuffer();
		stBuffer.append("<Rule>");
		stBuffer.append("<Description>");
		stBuffer.append(pnrFbcRules.getId().getPfbRuletype());
		stBuffer.append("</Description>");
		
		stBuffer.append("<Charge>");
		stBuffer.append(pnrFbcRules.getId().getPfbRulecharge().doubleValue());
		stBuffer.append("</Charge>");
		
		stBuffer.append("<ChargeType>");
		stBuffer.append(pnrFbcRules.getId().getPfbChargetype());
		stBuffer.append("</ChargeType>");
		stBuffer.append("</Rule>");
		return stBuffer.toString();
	}
	
	
	/**
	 * Each text field is null-checked and escaped, and missing fields become empty elements.
	 */
	public static String createCreditCardInfo(Paymentinfo paymentInfo)
	{
	    StringBuffer sbCredit = new StringBuffer();
	   
		sbCredit.append("<CreditCardInfo>");
		sbCredit.append("<FirstName>");
		sbCredit.append(validXMLString((paymentInfo.getPyiFname() != null) ? paymentInfo.getPyiFname() : "")); 
		sbCredit.append("</FirstName>");
		sbCredit.append("<LastName>");
		sbCredit.append(validXMLString((paymentInfo.getPyiLastname() != null) ? paymentInfo.getPyiLastname() : ""));
		sbCredit.append("</LastName>");
		sbCredit.append("<CardType>");
		sbCredit.append(validXMLString((paymentInfo.getPyiCardtype() != null) ? paymentInfo.getPyiCardtype() : ""));
		sbCredit.append("</CardType>");
		sbCredit.append("<Cardholder>");
		sbCredit.append(validXMLString((paymentInfo.getPyiCardnickname() != null) ? paymentInfo.getPyiCardnickname() : "")); 
		sbCredit.append("</Cardholder>");
		sbCredit.append("<CardNum>");
		sbCredit.append(validXMLString((paymentInfo.getPyiCardno() != null) ? paymentInfo.getPyiCardno() : ""));
		sbCredit.append("</CardNum>");				
		sbCredit.append("<CVVNo>");
		sbCredit.append(validXMLString((paymentInfo.getPyiCvvno() != null) ? paymentInfo.getPyiCvvno() : ""));
		sbCredit.append("</CVVNo>");
		sbCredit.append("<ExpirationDate>");
		// The cast gives the conditional the type Object so either branch can be appended; the
		// date is written through its toString form without escaping.
		sbCredit.append((paymentInfo.getPyiExpdt() != null) ? (Object) paymentInfo.getPyiExpdt() : "");
		sbCredit.append("</ExpirationDate>");			
		sbCredit.append("</CreditCardInfo>");
	    return 	sbCredit.toString();
	}
	/**
	 * The flag is appended as given, so a null flag is written as the text null.
	 */
	public static String  createCarsElement(String carsFlag)
	{
		StringBuffer sbCars = new StringBuffer();
		sbCars.append("<CarsInfo>");
		sbCars.append("<CarsFlag>");
		sbCars.append(carsFlag);
		sbCars.append("</CarsFlag>");	
		sbCars.append("</CarsInfo>");	  
	  return sbCars.toString();
	}
	/**
	 * HQL lookup by booking id on the caller's session. Ordering by reference id is what makes the
	 * grouping in evalPnr follow reference order.
	 */
	public static List<Pnrdetails> retrievePnrDetails(Long bookingid,Session session)
	{
		String query="from Pnrdetails pnrdetails where pnrdetails.id.pnrBkingid=:bookingid order by pnrdetails.id.pnrRefid";
		List<Pnrdetails> pnrDetails = session.createQuery(query).setLong("bookingid",bookingid).list();
		return pnrDetails;
	}
	/**
	 * Matches bookings by the user id column, so the caller may get several rows back.
	 */
	public static List<Flightbooking> retirveFlightBooking(String mmtid,Session session)
	{
		String query="from Flightbooking flightbooking where flightbooking.fbkMmtid=:mmtid";		
		List<Flightbooking> pnrDetails = session.createQuery(query).setString("mmtid",mmtid).list();
		return pnrDetails;
	}
	/**
	 * Looks up travellers by PNR reference id on the caller's open session.
	 */
	public static List<Flttraveller> retrieveFlightTarvellers(String pnrerefId,Session session)
	{
		String query="from Flttraveller flttraveller where flttraveller.ftrPnrrefid=:pnrerefId";
		List<Flttraveller> pnrDetails = session.createQuery(query).setString("pnrerefId",pnrerefId).list();
		return pnrDetails;
	}
	/**
	 * Can return several profiles for one email; the caller takes the last element of the list.
	 */
	public static List<Customerprofile> retriveCustomerProfile(String emailId,Session session)
	{
		String query="from Customerprofile customerprofile where customerprofile.cupEmailid=:emailId";
		List<Customerprofile> pnrDetails = session.createQuery(query).setString("emailId",emailId).list();
		return pnrDetails;
	}
	/**
	 * Returns every payment row with the given payment id; callers use only the first.
	 */
	public static List<Paymentinfo> retrivePaymentInfo(String payid,Session session)
	{
		String query="from Paymentinfo paymentinfo where paymentinfo.pyiPayid=:payid";
		List<Paymentinfo> pnrDetails = session.createQuery(query).setString("payid",payid).list();
		return pnrDetails;
	}
	/**
	 * Walks the rows once in their given order and returns groups in that same order. Every group
	 * holds at least one row, and an empty input gives an empty list.
	 */
	public static List<List<Pnrdetails>> evalPnr(List<Pnrdetails> pnrdetails)
	{
		List<List<Pnrdetails>> groupedPnrs = new ArrayList<List<Pnrdetails>>();		
		
		// a PNR with a status starts a new group; any other PNR joins the previous group, or starts one when there is none
		for(Pnrdetails pnr : pnrdetails)
		{			
			// Beyond a non-empty status, a row starts a group when it has adults or children, or
			// has no infants. For example, status HK with 2 adults starts a group; HK with 0
			// adults, 0 children and 1 infant joins the previous one; HK with all three counts
			// zero starts one.
			if(pnr.getPnrPnrstat() != null && !pnr.getPnrPnrstat().equals("") && (pnr.getPnrNoofadlt().shortValue() != 0 || pnr.getPnrNoofchld().shortValue() != 0 || pnr.getPnrNoofinfnt().shortValue() <= 0)) 
			{
				List<Pnrdetails> pnrList = new ArrayList<Pnrdetails>();
				pnrList.add(pnr);
				groupedPnrs.add(pnrList);
			}
			else
			{
				// Covers a first row that does not start a group: an empty group is created so the
				// row still has a list to join.
				if(groupedPnrs.isEmpty()) {
					groupedPnrs.add(new ArrayList<Pnrdetails>());
				}
				List<Pnrdetails> prevPnrList = groupedPnrs.get(groupedPnrs.size() - 1);
				prevPnrList.add(pnr);
			}
		}
		return groupedPnrs;
	}
	
	/**
	 * Looks up coupon details by the coupon reference stored on the booking; the caller uses only
	 * the first row's id.
	 */
	public static List<EcouponDetails> retriveEcoupondetail(String ecpnRefId,Session session)
	{
		String query="from EcouponDetails ecouponDtl where ecouponDtl.edEcpnRefId=:ecpnRefId";
		List<EcouponDetails> ecouponDetails = session.createQuery(query).setString("ecpnRefId",ecpnRefId).list();
		return ecouponDetails;
	}
	
}
