/*
 * Books flight segments and writes the booking into many Hibernate-mapped tables, while building
 * money totals, voucher data and an XML reply. book() takes the parsed bean from the wrapper, gets
 * PNRs from BookingFacade, may run CFlightRetryBookComponent, then stores cancellation rules,
 * totals, an itinerary and voucher data. bookWithPNRPending() parses raw XML itself, allocates a
 * booking id, stores the Flightbooking row and records placeholder PNR codes for onward segments.
 * Both paths share instance fields (pnrList, confID, flightBookingId, bookingRequestWrapper and
 * the fb_* totals). The totals are never reset, so one instance should serve one booking, and the
 * wrapper must be set before any helper records an error.
 */
package com.valvator.engine.core.model.book;

import com.valvator.admin.HibernateUtil;
import com.valvator.engine.connector.memcache.IMemClient;
import com.valvator.engine.core.BookingHistory;
import com.valvator.engine.core.book.BookingRequest;
import com.valvator.engine.core.book.BookingRequestWrapper;
import com.valvator.engine.core.book.BookingResponse;
import com.valvator.engine.core.book.BookingResult;
import com.valvator.engine.core.clients.ServiceLocator;
import com.valvator.engine.core.exceptions.MMTFlightsReturnException;
import com.valvator.engine.core.flights.IFlightConstants;
import com.valvator.engine.core.model.book.retry.CFlightRetryBookComponent;
import com.valvator.engine.core.utils.BookPromotion;
import com.valvator.engine.core.utils.Ecoupon;
import com.valvator.engine.core.utils.FareRules;
import com.valvator.engine.core.utils.FlightBookingComponentBean;
import com.valvator.engine.core.utils.FlightBookingRequestBean;
import com.valvator.engine.core.utils.FlightInformation;
import com.valvator.engine.core.utils.MMTUniqueId;
import com.valvator.engine.core.utils.Passenger;
import com.valvator.engine.core.utils.PromotionList;
import com.valvator.engine.core.utils.Rule;
import com.valvator.engine.core.utils.WhatIsMyIP;
import com.valvator.web.pojo.CstItinary;
import com.valvator.web.pojo.CstItinaryId;
import com.valvator.web.pojo.Customerprofile;
import com.valvator.web.pojo.Flightbooking;
import com.valvator.web.pojo.Fltonlinebookingdetails;
import com.valvator.web.pojo.Flttraveller;
import com.valvator.web.pojo.FlttravellerId;
import com.valvator.web.pojo.PnrCancellationrule;
import com.valvator.web.pojo.PnrCancellationruleId;
import com.valvator.web.pojo.PnrFbcrules;
import com.valvator.web.pojo.PnrFbcrulesId;
import com.valvator.web.pojo.PnrPromot;
import com.valvator.web.pojo.PnrPromotId;
import com.valvator.web.pojo.Pnrdetails;
import com.valvator.engine.core.clients.MMTKernal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.DOMOutputter;
import org.jdom.output.XMLOutputter;
import org.springframework.core.io.ClassPathResource;

/**
 * The Class CFlightBookComponent is responsible for the booking operation
 */
public class CFlightBookComponent extends ABookComponent {
	
	/** The htl props for mail config. */
	private Properties htlProps;
	
	/** The parser. */
	private CFlightBookXMLParser parser = null;
	
	/** The log. */
	private static Logger LOG = Logger.getLogger(CFlightBookComponent.class);
	
	/** The flight booking component bean. */
	private FlightBookingComponentBean flightBookingComponentBean = null;
	
	/** The user id. */
	private String userId = null;
	
	/** check for status. */
	private boolean mStatus = false;
	
	/** check for mailstatus. */
	private String mailStatus = "Y";
	
	/** check for currentdate. */
	private Date currentDate = new Date();
	
	/** Flight Booking Id. */
	private Long flightBookingId = 0l;
	
	/** The confirmation id. */
	private String confID = null;
	
	/** unique id generator */
	private MMTUniqueId mmtUniqueId = null;
	
	/** pnrlist */
	private List<String> pnrList = null;
	
	/**
	 * Running sum of a simpler per-segment tax figure (adultta + childta + infantta). It feeds
	 * only the itinerary's total tax; the Flightbooking row and the voucher use fb_bktotaltax
	 * instead.
	 */
	private Float taxTot = 0f; 
	
	
	/**
	 * Booking-wide money totals, filled segment by segment by flightBooking and
	 * calculateVoucherData. Both methods add into these same fields and nothing resets them, so
	 * running both on one instance counts every segment twice.
	 */
	private float fb_totalbkmarkup =0;
	private float fb_bktotaladulttax =0;
	private float fb_bktotalchildtax =0;
	private float fb_bktotalinfanttax =0;
	private float fb_bktotaldiscount =0;
	private float fb_bktotalAdtMkup =0;
	private float fb_bktotalchdMkup =0;
	private float fb_bktotalInfMkup =0;
	private float fb_bktotalAdtDisc =0;
	private float fb_bktotalchdDisc =0;
	private float fb_bktotalInfDisc =0;
	private float fb_bktotalAdtFare =0;
	private float fb_bktotalchdFare =0;
	private float fb_bktotalInfFare =0;
	private float fb_bktotaltax =0;
	private float fb_bktotalcost =0;
	/**
	 * eCoupon amount actually granted after the minimum-amount cap. setVoucherData adds it back
	 * when it derives the base fare.
	 */
	private float floatFinalEcpnDiscount = 0;
	/**
	 * Net promotion adjustment across all segments. Discount-type promotions subtract their
	 * floored amount; other types except CashBackOffer and Miles add it. It is finally added into
	 * fb_bktotalcost.
	 */
	private float promoAmount=0;
	/**
	 * Passenger counts of the last flight-key group seen by the fare loops, exposed through the
	 * getters at the end of the class.
	 */
	private int noOfAdults=0;
	private int noOfChilds=0;
	private int noOfInfants=0;
	/** The memcache client. */
	private IMemClient objMemClient;
	
	/** The prn details. */
	private List<CPNRDetails> prnDetails=new ArrayList<>();
	/**
	 * Shared ServiceLocator instance; in the shown code it is used only to obtain the memcache
	 * client in the constructor.
	 */
	private ServiceLocator serviceLocator=ServiceLocator.getInstance();
	private BookingRequestWrapper bookingRequestWrapper;
	/**
	 * Server address read from the MMTKernal property WebServer_IP and stored on every
	 * Flightbooking row this instance writes.
	 */
	private String WebServer_IP;	
	
	/**
	 * Construction never fails on missing resources. A memcache lookup failure is only logged and
	 * leaves objMemClient null, and an unreadable mailconfig.properties leaves htlProps empty.
	 */
	public CFlightBookComponent(){
		htlProps = new Properties();
		this.WebServer_IP="";
		MMTKernal kernel=null;		
		kernel=MMTKernal.getKernal();
		this.WebServer_IP=kernel.getProperty("WebServer_IP");
		// Replaces the list already created by the field initializer, so each instance starts with
		// its own empty PNR details list.
		prnDetails = new ArrayList<>();
		try{
			LOG.info("FlightBookComponent first try serviceLocator.getMemClient()");
			objMemClient = serviceLocator.getMemClient();
			LOG.info("FlightBookComponent first try serviceLocator.getMemClient()"+objMemClient);
		}
		catch(Exception e){
			LOG.info("FlightBookComponent Exception block");
			LOG.error("Memcache client Not found");
		}
		
		InputStream in = null;
		try {
		in =  new ClassPathResource("resources/mailconfig.properties").getInputStream();		 
		// Properties.load reads key=value lines from the classpath stream. An IOException from
		// opening or reading it is logged, and the constructor carries on.
		htlProps.load(in);		
		}
		catch(IOException ioe){
			LOG.info("Exception while reading mailConfig file: " + ioe);	
		}
		finally{
			try{
				// If getInputStream threw, in is still null here, and the resulting exception is
				// caught and logged by the inner catch.
				in.close();
				
			}catch(Exception e){
				LOG.info("Exception while closing file " + e);
			}
			
		}
	}
	
	/** Carrier code to customer mail id overrides. */
	private static HashMap<String, String> getMailId = new HashMap<String, String>();
	
	/**
	 * Filled once when the class loads. getGetMailId hands out this same mutable map, so changes
	 * made by a caller are seen by every instance.
	 */
	static
	{
		getMailId.put("G8",IFlightConstants.CUSTOMER_MAILID_OVERRIDE_G8);
		getMailId.put("OG",IFlightConstants.CUSTOMER_MAILID_OVERRIDE_OG);
		getMailId.put("GC",IFlightConstants.CUSTOMER_MAILID_OVERRIDE_GC);
		getMailId.put("SG",IFlightConstants.CUSTOMER_MAILID_OVERRIDE_SG);
		getMailId.put("6E",IFlightConstants.CUSTOMER_MAILID_OVERRIDE_6E);
		getMailId.put("9H",IFlightConstants.CUSTOMER_MAILID_OVERRIDE_9H);
		getMailId.put("I7",IFlightConstants.CUSTOMER_MAILID_OVERRIDE_I7);
		
	}
	/**
	 * Generate unique ids.
	 *
	 * @return true, if successful
	 */
	private boolean generateUniqueIds() {
		// Collision check for the fallback booking id: returns true when a Flightbooking row with
		// flightBookingId already exists, which makes the caller's loop draw again. A
		// HibernateException leaves status true, so it also counts as a collision.
		LOG.info("Came here in uniqueids");
		boolean status = true;
		Session session = null;
		try {
			session = HibernateUtil.getSessionFactory().openSession();
				Flightbooking objFlight = (Flightbooking) session.get(Flightbooking.class,flightBookingId);
				if(objFlight==null)
					status=false;
		// The session is closed on the normal path. The finally block checks isOpen, so it does
		// not close the session a second time.
		session.close();
		} catch (HibernateException e) {
			bookingRequestWrapper.getErrorList().add(e);
			LOG.info(e.getMessage());
		}
		finally
		{
			if(session!= null && session.isOpen())
			{
				session.close();
			}
		}
		if(status)
		{
			return true;
		}else{
			return false;
		}
	}
	
	
	/**
	 * Checks if is PNR generated successfully
	 * @return true if successfull
	 */
	private boolean checkPnrGenr()
	{
		// True only when no entry of pnrList is null. An empty list gives true, and placeholder
		// strings such as Failed still count as generated. pnrList must already be set by book or
		// bookWithPNRPending.
		LOG.info("Came here for checking pnr generation");
		boolean status=true;
		for(int i=0;i<pnrList.size();i++)
		{
			if(pnrList.get(i)==null)
				status=false;
				
		}
		if(status)
			return true;
		return false;
		
	}	
	
	
	
	/**
	 * Generate pnr ids.
	 *
	 * @param confID the conf id
	 * @return true, if successful
	 */
	public boolean generatePnrIds(String confID)
	{
		// Returns true when some Pnrdetails row already uses confID as its pnrRefid, meaning the
		// id is taken. A HibernateException is only logged, is not added to the error list, and
		// leaves the result true.
		LOG.info("Came here for pnrids");
		boolean status = true;
		Session session = null;
		try
		{
			session = HibernateUtil.getSessionFactory().openSession();
			// HQL query with a named parameter, so the id value is bound rather than spliced into
			// the query text.
			List<Pnrdetails> ltConfId = session.createQuery("from Pnrdetails c where c.id.pnrRefid = :refId")
					.setString("refId", confID).list();
			if(ltConfId.isEmpty())
			{	
				status=false;
			}
			session.close();
		}
		catch (HibernateException e) 
		{
			LOG.info(e.getMessage());
		}
		finally
		{
			if(session!= null && session.isOpen())
			{
				session.close();
			}
		}
		if(status)
		{
			return true;
		}
		else
			return false;		
	}
	
	
	/**
	 * Generate trvl ids.
	 *
	 * @param confID the conf id
	 * @return true, if successful
	 */
	private boolean generateTrvlIds(String confID){
		// Same collision test as generatePnrIds, but against Flttraveller traveller ids. Here a
		// HibernateException is also added to the wrapper's error list.
		LOG.info("Came here for trvlids");
		boolean status = true;
		Session session = null;
		try {
			session = HibernateUtil.getSessionFactory().openSession();
			List<Flttraveller> ltConfId = session.createQuery("from Flttraveller c where c.id.ftrTrvllerid = :trvlId")
					.setString("trvlId", confID).list();
			if(ltConfId.isEmpty())
			{	
				status=false;
			}
			session.close();
		} catch (HibernateException e) {
			bookingRequestWrapper.getErrorList().add(e);
			LOG.info(e.getMessage());
		}
		finally
		{
			if(session!= null && session.isOpen())
			{
				session.close();
			}
		}
		if(status)
		{
			return true;
		}
		else
			return false;		
	}	
	
	
	/**
	 * Create User Profile.
	 *
	 * @param flightBookingcomponentBean the flight booking component bean
	 * @return true, if successful
	 */	
	private boolean userProfile(FlightBookingComponentBean flightBookingcomponentBean){
		// Inserts a Customerprofile for a guest booking, keyed by the freshly generated userId.
		// The result is true on both the normal and the exception path, and its only caller
		// ignores it, so a failure shows up only in the wrapper's error list.
		BookingHistory me = new BookingHistory();
		boolean status=true;
		try{
			Customerprofile customerProfile = new Customerprofile(this.userId);
			LOG.info("ContactInfoAddressCity :"+flightBookingcomponentBean.getCity());
			customerProfile.setCupCity(flightBookingcomponentBean.getCity());
			LOG.info("ContactInfoEmailAddress :"+flightBookingcomponentBean.getEmailAddress());
			customerProfile.setCupEmailid(flightBookingcomponentBean.getEmailAddress());
			LOG.info(" Date :"+new Date());	
			customerProfile.setCupCrdt(new Date());
			LOG.info("ContactInfoFirstName :"+flightBookingcomponentBean.getFirstName());
			customerProfile.setCupFname(flightBookingcomponentBean.getFirstName());
			LOG.info(" Customer HNO :"+flightBookingcomponentBean.getLine1()+flightBookingcomponentBean.getLine2()+flightBookingcomponentBean.getLine3());			
			// The house number is the three address lines joined with no separator. For example,
			// line1 "12", line2 "A" and line3 "" give "12A". A null line is joined as the text
			// null.
			customerProfile.setCupHno(flightBookingcomponentBean.getLine1()+flightBookingcomponentBean.getLine2()+flightBookingcomponentBean.getLine3());
			LOG.info(" Customer Last Name :"+flightBookingcomponentBean.getLastName());
			customerProfile.setCupLname(flightBookingcomponentBean.getLastName());
			LOG.info("Customer Last Update :"+new Date());
			customerProfile.setCupLastupddt(new Date());
			LOG.info("Customer Mobile :"+flightBookingcomponentBean.getMobileNo());
			customerProfile.setCupMobile(flightBookingcomponentBean.getMobileNo());
			LOG.info("Customer Home Phone :"+flightBookingcomponentBean.getHomePhone());
			customerProfile.setCupPhno(flightBookingcomponentBean.getHomePhone());
			LOG.info("Customer Address Zip :"+flightBookingcomponentBean.getZip());
			LOG.info("User ID :"+this.userId);
			// Profiles created on this path carry no password.
			customerProfile.setCupPwd(null);
			LOG.info("Customer Address State :"+flightBookingcomponentBean.getState());
			customerProfile.setCupState(flightBookingcomponentBean.getState());
			LOG.info(" Customer Address Stree :"+flightBookingcomponentBean.getLine1());
			customerProfile.setCupStreet(flightBookingcomponentBean.getLine1());					
			LOG.info("Customer Title :"+flightBookingcomponentBean.getTitle());
			customerProfile.setCupTitle(flightBookingcomponentBean.getTitle());
			me.insertRecord(customerProfile) ;
		}catch(Exception e){
			bookingRequestWrapper.getErrorList().add(e);
			status=true;
			LOG.info(e.getMessage());
		}
		
		return status;
	}
	
	
	/**
	 * Check whether ticket is Rolling Stock
	 * @param requestBean
	 * @return
	 */
	protected boolean isRollingStock(FlightBookingRequestBean requestBean){
		// Case-insensitive match on Y. A null rolling-stock value throws from equalsIgnoreCase,
		// and that exception is caught by bookWithPNRPending's outer catch.
		LOG.info("Check for rolling stock status" + requestBean.getRollingStock());
		if(requestBean.getRollingStock().equalsIgnoreCase("Y")){
			return true;
		}
		return false;		
	}
	
	
	/**
	 * Check whether the airline status is bypass mode
	 * @param requestBean
	 * @return
	 */
	protected boolean isByPassMode(FlightBookingRequestBean requestBean){
		// B in either case marks bypass mode. Any other status, including an empty one, means
		// normal mode, and a null status throws.
		if( requestBean.getAirLineStatus().equalsIgnoreCase("B")){
			return true;
		}
		return false;
	}
	
    /**
     * Insert PNR Related Details and generates confirmation Id into database
     * 
     * @param requestBean  
     * 							  {@link FlightBookingRequestBean}
     * @param id
     *                           {@link Long}
     * @param pnrno
     *           			     {@link Object}
     * @param count
     *                           index of the flight
     */
	protected void insertDB(FlightBookingRequestBean requestBean, Long id, Object pnrno,int count){
		// Gets a confirmation id from the database sequence and prefixes it with FLT. If that
		// yields null, it draws MMTUniqueId values cut to 18 characters, drawing again while
		// generatePnrIds reports the id as taken. After that it writes the Pnrdetails row, one
		// rule row per described rule, and the segment's promotions.
		Rule ru;
		String confID1 = null;
		try {
			// A RuntimeException inside generateUniqueIdFromDB comes back as null rather than as
			// an exception, so the null check below is what triggers the fallback.
			confID1 = generateUniqueIdFromDB("flt_pnr_conf_id_generator");
			if(null != confID1)
			confID1 = "FLT"+confID1;
			
		} catch (SQLException e) {
			bookingRequestWrapper.getErrorList().add(e);
			LOG.error("failed to generateUniqueIDFromDB table:flt_pnr_conf_id_generator ");
			LOG.error(e);
		}
		if(null==confID1){
			int s = 0;
			// At most four draws are made. The loop stops early as soon as an id is free, and the
			// fourth draw is kept whatever the check says.
			do{
				s++;
				confID1 = mmtUniqueId.getUniqueID("FLT").
						substring(0,18);
			}while(generatePnrIds(confID1)&&s<4);
		}
		
		bookingRequestWrapper.getDbManager().setBookComponent(this);
		Pnrdetails pnrObj = bookingRequestWrapper.getDbManager()
				.PNRDetails(requestBean, id, pnrno, confID1,count);
		LOG.info("coming here...");
		Rule[] rule = requestBean.getRule();
		// requestBean.getRule() must be non-null. Rules with an empty description are skipped
		// inside fltRules, so not every rule produces a row.
		for(int i=0;i<rule.length;i++){
			ru = rule[i];
			fltRules(ru, id, pnrObj, confID1);
		}
		// count selects the segment whose promotions are stored; PnrPrmotionDetails reads that
		// segment from the component bean, not from requestBean.
		PnrPrmotionDetails(requestBean, id, pnrObj, confID1,count);
	}
	
	
	
	/**
	 * Insert Inforamtion related to Flight Rules
	 * into database
	 * @param rule
	 * 				{@link Rule}
	 * @param id
	 * 					{@link Long}
	 * @param pnrObj
	 *              {@link Pnrdetails}
	 * @param confID1
	 *             {@link String}
	 */
	private void fltRules(Rule rule,Long id,Pnrdetails pnrObj,String confID1){
		// Stores one PnrFbcrules row for a rule that has a non-empty description, linked to pnrObj
		// and keyed by booking id and confirmation id. Any failure, such as a null or non-numeric
		// charge, is only added to the error list, and the remaining rules still run.
		try{
			if(rule.getDescription() != null && !(rule.getDescription().equals("")))
			{
			PnrFbcrules pnrFbcRules = new PnrFbcrules();
			PnrFbcrulesId pnrFbcRulesId= new PnrFbcrulesId();
			pnrFbcRulesId.setPfbBkingid(id);
			pnrFbcRulesId.setPfbRefid(confID1);
			// Only single-character charge types are kept. For example, "P" is stored as "P",
			// while "AB" is stored as an empty string. A null type is stored as null.
			if(null != rule.getChargeType() && rule.getChargeType().length() > 1)
			{
				pnrFbcRulesId.setPfbChargetype("");
			} else
			{
				pnrFbcRulesId.setPfbChargetype(rule.getChargeType());
			}
			// The BigDecimal string constructor needs a plain decimal such as "250.50". An empty
			// or null charge throws here, and no row is written for that rule.
			pnrFbcRulesId.setPfbRulecharge(new BigDecimal(rule.getCharge()));
			pnrFbcRulesId.setPfbRuledescription(rule.getDescription());
			pnrFbcRulesId.setPfbRuletype(rule.getType());
			pnrFbcRules.setId(pnrFbcRulesId);
			pnrFbcRules.setPnrdetails(pnrObj);
			BookingHistory booking = new BookingHistory();
			booking.insertRecord(pnrFbcRules);
			}
		}catch(Exception e){
			bookingRequestWrapper.getErrorList().add(e);
			LOG.info(e);
		}
	}
	
	
	
	/**
	 * Online Booking Details
	 * @param flightBookingBean
	 * @param status
	 */
	private void fltOnlineBookingDetails(FlightBookingRequestBean flightBookingBean, String status) {
		// Records one Fltonlinebookingdetails row per segment with the given status. Every call in
		// the shown code passes N. confID is used as the row's id, so it must be set before this
		// runs.
		LOG.info("Status is..."+status);
		Fltonlinebookingdetails fltonlinebookingdetails = new Fltonlinebookingdetails();				
		fltonlinebookingdetails.setAirlinecd(flightBookingBean.getCarrierCode());
		// The serial number comes from a new MMTUniqueId rather than a database sequence.
		long uniqueId=new MMTUniqueId().getUniqueID();
		BigDecimal sNo=new BigDecimal(uniqueId);
		fltonlinebookingdetails.setSno(sNo);
		fltonlinebookingdetails.setFbc(flightBookingBean.getOnwardTravelSelectedFareBasisCode());
		fltonlinebookingdetails.setFltbookingstatus(status);
		fltonlinebookingdetails.setFltno(flightBookingBean.getOnwardTravelFlightNumber());
		fltonlinebookingdetails.setFrcity(flightBookingBean.getDepartureAirport());
		fltonlinebookingdetails.setMmtid(confID);
		fltonlinebookingdetails.setNofoinfants(new BigDecimal(flightBookingBean.getNumberofInfants()));
		fltonlinebookingdetails.setNoofadults(new BigDecimal(flightBookingBean.getNumberofAdults()));
		fltonlinebookingdetails.setNoofchilds(new BigDecimal(flightBookingBean.getNumberofChilds()));
		// An empty RBD leaves the field unset. A null RBD throws here, which aborts the segment
		// loop in bookWithPNRPending through its outer catch.
		if(flightBookingBean.getRbd().equals("")) {
			// do nothing
		} else {
			fltonlinebookingdetails.setRbd(flightBookingBean.getRbd());
		}
		fltonlinebookingdetails.setTocity(flightBookingBean.getArrivalAirport());		
		fltonlinebookingdetails.setBookingdt(new Date());			
		fltonlinebookingdetails.setUsripaddr(flightBookingBean.getUserURL());
		BookingHistory booking = new BookingHistory();
		booking.insertRecord(fltonlinebookingdetails);	
		
	
	}
	
	/**
	 * Insert Booking related Details into database
	 * 
	 * @param flightBookingBean
	 * 							{@link FlightBookingComponentBean}
	 * @param id
	 * 			               {@link Long}
	 */
	public void flightBooking(FlightBookingComponentBean flightBookingBean, Long id) {					
		// Builds and inserts the Flightbooking row. It derives all money figures segment by
		// segment into the fb_* fields, then applies discount, markup, promotions and a capped
		// eCoupon. The bean parameter and the flightBookingComponentBean field are both read;
		// bookWithPNRPending passes the field itself, so they are the same object there. Any
		// exception is recorded and the row is not inserted.
		try 
		{
			int NoOfAdults  = 0;
			int NoOfChilds  = 0;
			int NoOfInfants = 0;
			Float totMarkupAdult = 0f;
			Float totDiscountAdult = 0f;
			Float totMarkupChld = 0f;
			Float totDiscountChld = 0f;
			Float totMarkupInfant = 0f;
			Float totDiscountInfant = 0f;
			Float totMarkup = 0f;
			Float totDiscount = 0f;
			Flightbooking flightBooking = new Flightbooking();
			flightBooking.setMobileNumber(flightBookingBean.getHomePhone());
			flightBooking.setPostSaleDealCode(flightBookingBean.getPostSaleDealCode());
			flightBooking.setUserSignIn(flightBookingBean.getUserSignIn());
			flightBooking.setFbkBkingid(id);
			LOG.info("flight booking confID"+confID);
			flightBooking.setFbkWebserver(this.WebServer_IP);
			// F01 is the default booking type. A cars flag of Y (any case) switches it to F10, and
			// a null cars flag throws.
			flightBooking.setFbkType("F01");
			flightBooking.setFbkMmtid(confID);			
			LOG.info("flight booking confID"+flightBooking.getFbkMmtid());
			// Only an empty search key is skipped. A null key passes this test and is stored as
			// null.
			if(!("".equals(flightBookingBean.getSearchKey())))
			{
				flightBooking.setFbkSearchKey(flightBookingBean.getSearchKey());
			}
			flightBooking.setFbkDonation(flightBookingBean.getDonationAmt());
			flightBooking.setFbkCarsFlag(flightBookingBean.getFbkCarsFlag());
			if(flightBookingBean.getFbkCarsFlag().equalsIgnoreCase("Y")){
				flightBooking.setFbkType("F10");
			}
			flightBooking.setFbkConvrate(new BigDecimal(flightBookingComponentBean.getConversionRate()));
			flightBooking.setFbkNristat(flightBookingComponentBean.getResidentOfIndia());
			LOG.info("getCustomerID"+flightBooking.getFbkMmtid());
			flightBooking.setFbkUsrid(flightBookingComponentBean.getCustomerID());
			flightBooking.setFbkJurnytype(flightBookingComponentBean.getTripType());
			// Maps free-text sources to codes. For example, "Flight+Hotel" or "fph" becomes FPH,
			// "Packages" or "pkg" becomes PKG, and anything else becomes FLT. A null source
			// throws.
			if(flightBookingComponentBean.getSource().equalsIgnoreCase("flight+hotel") || 
					flightBookingComponentBean.getSource().equalsIgnoreCase("flight plus hotel") || 
					flightBookingComponentBean.getSource().equalsIgnoreCase("fph"))
			{
				flightBooking.setFbkSource("FPH");
			}else if(flightBookingComponentBean.getSource().equalsIgnoreCase("packages") ||
					flightBookingComponentBean.getSource().equalsIgnoreCase("pkg") )
			{
				flightBooking.setFbkSource("PKG");
			}else
			{
				flightBooking.setFbkSource("FLT");
			}
			flightBooking.setFbkPayid(flightBookingComponentBean.getPaymentId());
			if(flightBookingComponentBean.getCarrierCurrency()!=null){
				if (!flightBookingComponentBean.getCarrierCurrency().equals("")
						&& flightBookingComponentBean.getCarrierCurrency().equals("INR") ) {
					flightBooking.setFbkCurrcd("I");
				}
				if(flightBookingComponentBean.getCarrierCurrency().equals("USD")){
					flightBooking.setFbkCurrcd("U");
				}
			}
			flightBooking.setFbkPaybypassid(flightBookingComponentBean.getPaymentByPassid());
			LOG.info("getCustomerID"+ flightBooking.getFbkJurnytype());			
			flightBooking.setFbkImintno(flightBookingComponentBean.getImint());			
			flightBooking.setFbkDealCode(flightBookingComponentBean.getDealCode());			
			flightBooking.setFbkCrdt(new Date());
			flightBooking.setFbkBkingdt(new Date());
			FlightInformation[] f = flightBookingBean.getFlightInfo();
			int totalPax = 0;
			String key1 = ""; 
			// Consecutive segments whose key (departure + arrival + operating airline + flight
			// number) matches the previous one are treated as one flight, and their passenger
			// counts add up. A new key resets the counts to that segment's own counts.
			for (int i = 0; i < f.length; i++) 
			{
				// totalPax counts passengers over all segments but is only logged.
				totalPax = totalPax +Integer.parseInt(f[i].getNumberofAdults())+
						   Integer.parseInt(f[i].getNumberofChilds())+
						   Integer.parseInt(f[i].getNumberofInfants());
				LOG.info("totalPax in side for loop"+totalPax);
					String key = f[i].getDepartureAirport() +
								 f[i].getArrivalAirport() + 
								 f[i].getOperatingAirline() +
								 f[i].getFlightNumber();			
					if(key.equalsIgnoreCase(key1)){
						// The null check guards only the local counter. The field update on the
						// next line calls Integer.parseInt unconditionally, so a null count still
						// throws NumberFormatException.
						if(null != f[i].getNumberofAdults())
						NoOfAdults = NoOfAdults+Integer.parseInt(f[i].getNumberofAdults());
						noOfAdults = noOfAdults + Integer.parseInt(f[i].getNumberofAdults());
						if(null != f[i].getNumberofChilds())
						NoOfChilds  = NoOfChilds+Integer.parseInt(f[i].getNumberofChilds());
						noOfChilds = noOfChilds + Integer.parseInt(f[i].getNumberofChilds());
						if(null != f[i].getNumberofInfants())
						NoOfInfants = NoOfInfants+Integer.parseInt(f[i].getNumberofInfants());
						noOfInfants = noOfInfants + Integer.parseInt(f[i].getNumberofInfants());
					}else{
						if(null != f[i].getNumberofAdults())
						NoOfAdults =Integer.parseInt(f[i].getNumberofAdults());
						noOfAdults = Integer.parseInt(f[i].getNumberofAdults());
						if(null != f[i].getNumberofChilds())
						NoOfChilds =  Integer.parseInt(f[i].getNumberofChilds());
						noOfChilds = Integer.parseInt(f[i].getNumberofChilds());
						if(null != f[i].getNumberofInfants())
						NoOfInfants = Integer.parseInt(f[i].getNumberofInfants());
						noOfInfants = Integer.parseInt(f[i].getNumberofInfants());
					}									
					// Rewritten on every pass, so the stored counts are those of the last key
					// group. For example, keys A, A, B with 2 adults each end with 2 adults, not
					// 6.
					flightBooking.setFbkNoofadults(Short.valueOf(new StringBuilder().append(NoOfAdults).toString()));
					flightBooking.setFbkNoofchldren(Short.valueOf(new StringBuilder().append(NoOfChilds).toString()));
					flightBooking.setFbkNoofinfants(Short.valueOf(new StringBuilder().append(NoOfInfants).toString()));
					float adultta = 0;
					// The test compares text with "0.0", so "0" or "0.00" still go through the
					// formula. Formula: floor(adultTax) + (airfareTax + MMTTax + urgent charge +
					// surcharge) × adults. For example, 1234.7, 100, 0, 0, 0 with 2 adults gives
					// 1234 + 200 = 1434.
					if(f[i].getAdultTax().equals("0.0"))
					{
					 	//Do nothing
					}
					else
					{
						// airfare tax is extra from base fare(BF/EQV) so it is added to tax
						adultta = adultta + (float) (Math.floor(Float.parseFloat(f[i].getAdultTax())) + 
								(Float.parseFloat(f[i].getAirfareTax()) + Float.parseFloat(f[i].getMMTTax()) + Float.parseFloat(f[i].getUrgentTravelCharge()) + Float.parseFloat(f[i].getSurcharge())) * NoOfAdults);
					}
					float childta = 0;
					if(f[i].getChildTax().equals("0.0"))
					{
					 	//Do nothing
					}
					else
					{
						// Child counterpart of the adult figure, using the child service tax in
						// place of the airfare tax. Only the child tax itself is floored.
						childta = childta + (float) (Math.floor(Float.parseFloat(f[i].getChildTax())) + 
								(Float.parseFloat(f[i].getChdServiceTax()) + Float.parseFloat(f[i].getMMTTax()) + Float.parseFloat(f[i].getUrgentTravelCharge()) + Float.parseFloat(f[i].getSurcharge())) * NoOfChilds);
					}
					float infantta = 0;
					LOG.info("f[i].getInfantTax()"+ f[i].getInfantTax());
					LOG.info("Ravi infant tax value in  boooking is" +Float.parseFloat(f[i].getChdServiceTax()));
					if(f[i].getInfantTax().equals("0.0"))
					{
					}
					else
					{
						LOG.info("Ravi infant tax value in if of boooking is" +Float.parseFloat(f[i].getInfServiceTax()));
						infantta = infantta + Float.parseFloat(f[i].getInfServiceTax()) * NoOfInfants ;  ; 
					}
					// Only this simpler figure accumulates into taxTot; the taxes stored on the
					// booking come from calculateFinalAdultTaxes and calculateFinalChildTaxes
					// below.
					taxTot = taxTot + adultta+childta+infantta;
					// These per-type sums floor the discounts but not the markups. They are only
					// logged after the loop. The discount and markup strings are still parsed
					// unconditionally further down, so an empty value that is skipped here throws
					// there.
					if(!f[i].getAdultDiscount().equals(""))
					{
						totDiscountAdult = totDiscountAdult + Float.valueOf(new StringBuilder().append(
								             Math.floor(Double.parseDouble(f[i].getAdultDiscount()))).toString());
						
					}
					if(!f[i].getAdultMarkUp().equals(""))
					{
						totMarkupAdult = totMarkupAdult + Float.valueOf(f[i].getAdultMarkUp());
					}
					if(!f[i].getChildDiscount().equals(""))
					{
						totDiscountChld = totDiscountChld + Float.valueOf(new StringBuilder().append(
						Math.floor(Double.parseDouble(f[i].getChildDiscount()))).toString());
					}
					if(!f[i].getChildMarkUp().equals(""))
					{
						totMarkupChld   = totMarkupChld + Float.valueOf(f[i].getChildMarkUp());
					}
					if(!f[i].getInfantDiscount().equals(""))
					{
						totDiscountInfant = totDiscountInfant + Float.valueOf(new StringBuilder().append(
									        Math.floor(Double.parseDouble(f[i].getInfantDiscount()))).toString());
					}
					if(!f[i].getInfantMarkUp().equals(""))
					{
						totMarkupInfant = totMarkupInfant + Float.valueOf(f[i].getInfantMarkUp());
					}

					// Infants are counted per segment here, separately from the key-group counters
					// above.
					int noInf=Integer.parseInt(f[i].getNumberofInfants());
					
					double totaladulttax=0,totalchildtax=0,totalinfanttax=0;
					
					// The urgent travel charge applies to adults and children but not infants. For
					// example, 50 × (2 + 1) = 150.
					double urgenttravelcharge=Double.valueOf(f[i].getUrgentTravelCharge())*(Integer.parseInt(f[i].getNumberofAdults())+Integer.parseInt(f[i].getNumberofChilds()));
					
					totaladulttax = calculateFinalAdultTaxes(f,i);
					    
					// Infant tax follows: the buddy infant tax × infants when it is not "0.0",
					// otherwise the infant service tax × infants.
					totalchildtax = calculateFinalChildTaxes(f,i);
					
					// infant tax
					if(!f[i].getBuddyTaxinfant().equals("0.0"))
						totalinfanttax = Double.valueOf(Float.valueOf(f[i].getBuddyTaxinfant())) * noInf;
					else
						totalinfanttax = noInf*Float.valueOf(f[i].getInfServiceTax());
					
					double totaladultfare=Double.valueOf(Float.valueOf(f[i].getAdultFare()));
					double totalchildfare=Double.valueOf(Float.valueOf(f[i].getChildFare()));
					double totalinfantfare=Double.valueOf(Float.valueOf(f[i].getInfantFare()));
					
					// Computed as fare minus the discount string. For example, adult fare 5000 and
					// discount 300 give 4700. This figure feeds fb_bktotaldiscount and the
					// per-type Disc totals that setVoucherData subtracts.
					double totaladultdiscount=Double.valueOf(totaladultfare-Float.valueOf(f[i].getAdultDiscount()));
					double totalchilddiscount=Double.valueOf(totalchildfare-Float.valueOf(f[i].getChildDiscount()));
					double totalinfantdiscount=Double.valueOf(totalinfantfare-Float.valueOf(f[i].getInfantDiscount()));
					
					double totaladultmarkup=Double.valueOf(Float.valueOf(f[i].getAdultMarkUp()));
					double totalchildmarkup=Double.valueOf(Float.valueOf(f[i].getChildMarkUp()));
					double totalinfantmarkup=Double.valueOf(Float.valueOf(f[i].getInfantMarkUp()));
					
					// Each per-segment double is added to the float fields, so totals carry float
					// precision (about seven significant digits).
					fb_bktotalAdtFare = (float) (fb_bktotalAdtFare + totaladultfare);
					fb_bktotalchdFare = (float) (fb_bktotalchdFare + totalchildfare);
					fb_bktotalInfFare = (float) (fb_bktotalInfFare + totalinfantfare);
					fb_totalbkmarkup = (float) (fb_totalbkmarkup + (totaladultmarkup+totalchildmarkup+totalinfantmarkup));
					fb_bktotaladulttax = (float) (fb_bktotaladulttax + totaladulttax);
					fb_bktotalchildtax = (float) (fb_bktotalchildtax + totalchildtax);
					fb_bktotalinfanttax = (float) (fb_bktotalinfanttax + totalinfanttax);
					fb_bktotaldiscount = (float) (fb_bktotaldiscount + (totaladultdiscount+totalchilddiscount+totalinfantdiscount));
					fb_bktotaltax = (float) (fb_bktotaltax + (totaladulttax+totalchildtax+totalinfanttax));
					
					fb_bktotalAdtMkup = (float) (fb_bktotalAdtMkup + totaladultmarkup);
					fb_bktotalchdMkup = (float) (fb_bktotalchdMkup + totalchildmarkup);
					fb_bktotalInfMkup = (float) (fb_bktotalInfMkup + totalinfantmarkup);
					
					fb_bktotalAdtDisc = (float) (fb_bktotalAdtDisc + totaladultdiscount);
					fb_bktotalchdDisc = (float) (fb_bktotalchdDisc + totalchilddiscount);
					fb_bktotalInfDisc = (float) (fb_bktotalInfDisc + totalinfantdiscount);
					
					LOG.info("coming inside customer totalbkmarkup"+fb_totalbkmarkup);
					LOG.info("coming inside customer bktotaladulttax"+fb_bktotaladulttax);
					LOG.info("coming inside customer bktotalchildtax"+fb_bktotalchildtax);
					LOG.info("coming inside customer bktotalinfanttax"+fb_bktotalinfanttax);
					LOG.info("coming inside customer bktotaldiscount"+fb_bktotaldiscount);
					
					LOG.info("coming inside customer bktotaltax"+fb_bktotaltax);
					
					LOG.info("coming inside customer bktotalinfanttax"+fb_bktotalAdtFare);
					LOG.info("coming inside customer bktotaldiscount"+fb_bktotalchdFare);
					LOG.info("coming inside customer bktotaltax"+fb_bktotalInfFare);
					
					// The segment total is taxes + base fares + urgent charge. Discounts, markup
					// and promotions are applied once after the loop, not per segment.
					double totalfare=totaladulttax+totalchildtax+totalinfanttax+totaladultfare+totalchildfare+totalinfantfare+urgenttravelcharge;
					fb_bktotalcost = (float) (fb_bktotalcost + totalfare);
					
					// Remembers this segment's key so that the next iteration can tell whether it
					// continues the same flight.
					key1 = key;
					
					// Promotions
					PromotionList promotion = f[i].getPromotionList();
					BookPromotion[] promotionData = promotion.getPromotion();
					LOG.info("Size"+promotionData.length);
					
					if(promotionData!=null && promotionData.length>0)
					{
						for(int cnt=0; cnt<promotionData.length; cnt++ )
						 {
								String promoType = promotionData[cnt].getPromotionType();
								LOG.info("Promotion Type in booking"+promoType);
								
								float amount = Float.parseFloat(promotionData[cnt].getPromotionAmount());
								
								// For example, a Discount promotion of 150.6 lowers promoAmount by
								// 150, another type of 99.9 raises it by 99, and CashBackOffer and
								// Miles promotions are ignored.
								if (!(promoType.equalsIgnoreCase("CashBackOffer") || promoType.equalsIgnoreCase("Miles")))
								{
									if (promoType.equalsIgnoreCase("Discount")) {
										promoAmount -= (float)Math.floor(amount);
										LOG.info("Discounted Promotion amount in booking"+promoAmount);
									}
									else {
										promoAmount += (float)Math.floor(amount);
										LOG.info("other Promotions amount in booking"+promoAmount);
									}
								}
						}
					}
			}
				LOG.info("grand total before applying Promotions amount in booking"+(fb_bktotalcost-fb_bktotaldiscount)+fb_totalbkmarkup);
				// Grand total = sum of segment totals − fb_bktotaldiscount + markup + promoAmount.
				// For example, 6000 − 500 + 200 − 150 = 5550.
				fb_bktotalcost = fb_bktotalcost - fb_bktotaldiscount + fb_totalbkmarkup + promoAmount;
				LOG.info("grand total after applying Promotions amount in booking"+fb_bktotalcost);

				totDiscount = totDiscountAdult + totDiscountChld + totDiscountInfant; 
				totMarkup = totMarkupAdult + totMarkupChld + totMarkupInfant;

				// The coupon applies only when the map has exactly three entries and its ECoupenID
				// value is not Success. A missing ECoupenID or ECoupenAmount key throws on trim.
				HashMap<String, String> ecpnDetails = (HashMap<String, String>) flightBookingBean.getEcoupendetails();
				
				String strEcpnDiscount = null;
				if(ecpnDetails != null && ecpnDetails.size() == 3
						&& !"Success".equalsIgnoreCase(ecpnDetails.get("ECoupenID").trim())) {
					strEcpnDiscount = ecpnDetails.get("ECoupenAmount").trim();
					flightBooking.setFbkEcouponid(ecpnDetails.get("ECoupenNumber"));
					
					if(strEcpnDiscount != null && !"".equals(strEcpnDiscount)){
						float floatEcpnDiscount = Float.parseFloat(strEcpnDiscount);
						
						floatFinalEcpnDiscount = 0.0f;
						
						// The coupon is capped so that at least Ecoupon.MINIMUM_ONLINE_TRXN_AMT is
						// left to pay. With a cost of 1000 and a minimum of 100, a coupon of 900
						// is granted in full, but 950 is cut to 900.
						floatFinalEcpnDiscount = (fb_bktotalcost-floatEcpnDiscount)>=Ecoupon.MINIMUM_ONLINE_TRXN_AMT?floatEcpnDiscount:(fb_bktotalcost-Ecoupon.MINIMUM_ONLINE_TRXN_AMT);
						LOG.info("Final eCoupon Discount given to the user---->"+floatFinalEcpnDiscount);
						
						// The granted coupon raises the stored discount and lowers the cost, so
						// both columns include it.
						fb_bktotaldiscount += floatFinalEcpnDiscount;
						fb_bktotalcost -= floatFinalEcpnDiscount;
						
						
						LOG.info("Final Cost payed by the Customer is---->"+fb_bktotalcost);
						
						flightBooking.setFbkEcouponamt(new Float(floatFinalEcpnDiscount));
					}
					
				}
				
				LOG.info("Total totDiscount..."+totDiscount);
				LOG.info("Total totMarkup  is..."+totMarkup);
				
				// new BigDecimal(float) keeps the float's exact binary value. For example, 0.1f
				// becomes 0.100000001490116…, and the column's scale decides how it is rounded on
				// save.
				flightBooking.setFbkTotdiscount(new BigDecimal(fb_bktotaldiscount));
				flightBooking.setFbkTotmarkup(new BigDecimal(fb_totalbkmarkup));
				flightBooking.setFbkTottax(new BigDecimal(fb_bktotaltax));
				flightBooking.setFbkAdlttax(new BigDecimal(fb_bktotaladulttax));
				flightBooking.setFbkChldtax(new BigDecimal(fb_bktotalchildtax));
				flightBooking.setFbkInfanttax(new BigDecimal(fb_bktotalinfanttax));
				flightBooking.setFbkTotcost(new BigDecimal(fb_bktotalcost));
				
					 	// Dates use the yyyy-MM-dd'T'HH:mm:ss text form. A value that does not
					 	// parse ends in the catch, and no row is inserted.
					 	SimpleDateFormat sd1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
					 	// Departure comes from the first segment and arrival from the last,
					 	// whatever the trip type.
					 	Date deptDate = sd1.parse(f[0].getDepartureDateTime());
					 	flightBooking.setFbkDepartdt(deptDate);
					 	Date arrivDate = sd1.parse(f[f.length-1].getArrivalDateTime());
					 	flightBooking.setFbkArrvdt(arrivDate);
				
				LOG.info("tax total" + taxTot);
				// For a round trip the destination depends on segments 1 and 2, so at least two
				// segments are needed. For example, DEL→BOM then a non-onward BOM→DEL gives BOM.
				// If segment 1 is onward and departs from segment 0's airport, an onward segment 2
				// supplies the arrival.
				if(flightBookingComponentBean.getTripType().equalsIgnoreCase("R")){
					flightBooking.setFbkFrcity(f[0].getDepartureAirport());
					if( f[1].getOnWard().equals("Y") ){
						if( f[0].getDepartureAirport().equalsIgnoreCase(f[1].getDepartureAirport()) && f.length > 2 ){
							if ( f[2].getOnWard().equals("Y") ){
								flightBooking.setFbkTocity(f[2].getArrivalAirport());
							}else {
								flightBooking.setFbkTocity(f[1].getArrivalAirport());
							}
						} else {
							flightBooking.setFbkTocity(f[1].getArrivalAirport());
						}
					} else {
						flightBooking.setFbkTocity(f[0].getArrivalAirport());
					}
				} else {
					flightBooking.setFbkFrcity(f[0].getDepartureAirport());
					flightBooking.setFbkTocity(f[f.length-1].getArrivalAirport());
				}
				LOG.info("flightBooking.setFbkFrcity" + flightBooking.getFbkFrcity());
				
				// Cabin class Economy or E (any case) is stored as E; every other cabin is stored
				// as B.
				if ( f[0].getCabinClass().equalsIgnoreCase("Economy")
						|| f[0].getCabinClass().equalsIgnoreCase("E") ){ 
					flightBooking.setFbkCabin("E");
				} else {
					flightBooking.setFbkCabin("B");
				}
				LOG.info("flightBookingBean.getTripType()"+flightBookingBean.getTripType());
				flightBooking.setFbkJurnytype(flightBookingBean.getTripType()); 
				flightBooking.setFbkLastupddt(new Date());			
				if (mStatus) {
					flightBooking.setFbkMailstat(mailStatus);	
				} else {
					flightBooking.setFbkMailstat("N");
				}
				flightBooking.setFbkOpertstat("N");
				flightBooking.setFbkCrusrid("mmt");
				// insertRecord is reached only when every step above succeeded. Failures before
				// this point leave no Flightbooking row.
				BookingHistory booking = new BookingHistory();
				booking.insertRecord(flightBooking);				
		} catch(Exception e) {
			bookingRequestWrapper.getErrorList().add(e);
			LOG.error("Exception occurred......"+ e.getMessage());
			e.printStackTrace();
			LOG.info(e.getMessage());
		}		
	}
	
	/**
	 * Child tax for segment i. A non-zero buddy child tax × children is used directly. Otherwise
	 * an LCC segment uses floor(childTax + n × (service tax + MMTTax)), and any other segment uses
	 * floor(n × (service tax + MMTTax + surcharge)). GST is then added.
	 */
	public double calculateFinalChildTaxes(FlightInformation[] f, int i) {
		
		float childFare=Float.parseFloat(f[i].getChildFare());
		float gsTax=Float.parseFloat(f[i].getGSTax());
		double mmttax=Float.valueOf(f[i].getMMTTax());
		double mmtsurcharge=Float.valueOf(f[i].getSurcharge());
		int noChi=Integer.parseInt(f[i].getNumberofChilds());
		double totalchildtax;
		float chdGSTax =0f;
		
		if(!f[i].getBuddyTaxchild().equals("0.0"))
			totalchildtax = Double.valueOf(Float.valueOf(f[i].getBuddyTaxchild())) * noChi;
		else
			{
				if(f[i].getLCCStatus().equalsIgnoreCase("Y"))
					totalchildtax = Math.floor(Double.valueOf(Float.valueOf(f[i].getChildTax())+noChi*(Float.valueOf(f[i].getChdServiceTax())+mmttax)));
				else	
					totalchildtax = Math.floor(noChi*(Float.valueOf(f[i].getChdServiceTax())+mmttax+mmtsurcharge));
			}
		
		// With GST on base, the per-child share is gsTax% of the per-child fare. Otherwise the
		// surcharge is added first. For example, 5%, fare 3000 and 2 children give 150 on base;
		// with a surcharge of 100 they give 160.
		if(f[i].getIsGstOnBase()!=null && f[i].getIsGstOnBase().equals("Y"))
		{
			// Guards the division by the child count. With no children, GST stays 0.
			if(noChi>0)
			{
				chdGSTax = ((gsTax/100f) * (childFare/noChi));
				chdGSTax = (float) Math.floor(chdGSTax) * noChi;
			}
		}
		else
		{
			if(noChi>0)
			{
				chdGSTax = (float) ((gsTax/100f) * ((childFare/noChi)+mmtsurcharge));
				chdGSTax = (float) Math.floor(chdGSTax) * noChi;
			}
		}
		// The floor is applied again after GST is added, so the returned tax is always a whole
		// number.
		totalchildtax = Math.floor(Double.valueOf(totalchildtax+chdGSTax));
		
		return (double) totalchildtax;
	}
	
	/**
	 * Adult counterpart of calculateFinalChildTaxes, using the airfare tax. For example, an LCC
	 * segment with tax 1200.5, 2 adults, airfare tax 100 and MMTTax 20 gives floor(1200.5 + 240) =
	 * 1440 before GST.
	 */
	public double calculateFinalAdultTaxes(FlightInformation[] f, int i) {
		
		float adultFare=Float.parseFloat(f[i].getAdultFare());
		float gsTax=Float.parseFloat(f[i].getGSTax());
		double airfare=Float.valueOf(f[i].getAirfareTax());
		double mmttax=Float.valueOf(f[i].getMMTTax());
		double mmtsurcharge=Float.valueOf(f[i].getSurcharge());
		int noAdu=Integer.parseInt(f[i].getNumberofAdults());
		double totaladulttax;
		float adtGSTax =0f;
		
		if(!(f[i].getBuddyTaxadult().equals("0.0")))
			totaladulttax = Double.valueOf(Float.valueOf(f[i].getBuddyTaxadult())) * noAdu;
		else
			{
				if(f[i].getLCCStatus().equalsIgnoreCase("Y"))
					totaladulttax = Math.floor(Double.valueOf(Float.valueOf(f[i].getAdultTax())+noAdu*(airfare+mmttax)));
				else
					totaladulttax = Math.floor(noAdu*(airfare+mmttax+mmtsurcharge));
			}
		// For example, GST 5% on base with adult fare 10000 and 2 adults: 5% of 5000 = 250 per
		// adult, floored, × 2 = 500.
		if(f[i].getIsGstOnBase()!=null && f[i].getIsGstOnBase().equals("Y"))
		{
			if(noAdu>0)
			{
				adtGSTax = (gsTax/100f) * (adultFare/noAdu);
				adtGSTax = (float) Math.floor(adtGSTax) * noAdu;
			}
		}
		else
		{
			if(noAdu>0)
			{
				adtGSTax = (float) ((gsTax/100f) * ((adultFare/noAdu)+mmtsurcharge));
				adtGSTax = (float) Math.floor(adtGSTax) * noAdu;
			}
		}
		totaladulttax = Math.floor(Double.valueOf(totaladulttax+adtGSTax));
		return (double) totaladulttax;
	}
	
	/**
	 * Building Response for Flight Booking
	 * @param confID
	 *              {@link String}
	 * @param pnr
	 *                     {@link List}
	 * @return {@link Document}            
	 */
	public Document buildResponse(String confID, List<String> pnr){
		
		// Builds a FlightBookingResponse with BookingID, ConfID and one PnrNumber element per list
		// entry. The booking id comes from the flightBookingId field, not from a parameter.
		Document jdomDocument = new Document();
		
		Element rootElement = new Element("FlightBookingResponse");
		Element BookingID = new Element("BookingID");
		Element ConfID = new Element("ConfID");
		Element pnrNumbers = new Element("PnrNumbers"); 		
		BookingID.addContent(String.valueOf(flightBookingId));
		ConfID.addContent(confID);
				String pnr1;
				// An empty list gives an empty PnrNumbers element. Null entries are written as the
				// failure text, so the element count always equals the list size.
				if(pnr.size() != 0){
				for(int i=0;i<pnr.size();i++){
				if(pnr.get(i)!=null){
					pnr1 = pnr.get(i);
				}
				else{
						pnr1 = "Failure of PNR generation";
				}
				
				Element pnrnumber = new Element("PnrNumber");
				LOG.info("pnr1" + pnr1);
				pnrnumber.addContent(pnr1);
				pnrNumbers.addContent(pnrnumber);
				}
			} else {
				LOG.info("Came here when pnr list size is '0'");
			}
		
		rootElement.addContent(BookingID);		
		rootElement.addContent(ConfID);
		rootElement.addContent(pnrNumbers);
		
		jdomDocument.setRootElement(rootElement);
				
		XMLOutputter outputter = new XMLOutputter();		        
		try 
		{
		    // The document is also printed to standard output. An IOException there is recorded,
		    // and the document is still returned.
		    outputter.output(jdomDocument, System.out);
		} 
	    catch (IOException e) 
	    {
	        bookingRequestWrapper.getErrorList().add(e);
	        System.err.println(e);
	    }		
		
		return jdomDocument;
	}
	
	/**
	 * Write XML Document to String Stream
	 * @param jdomDocument
	 * @return String
	 */
	public String writeXML(Document jdomDocument){
	    // JDOM 1.1's DOMOutputter cannot create a DOM document on Java 9 and later (its JAXP
	    // adapter reflects into java.xml internals), so JDOM writes the string itself.
	    try {
	        return new XMLOutputter().outputString(jdomDocument);
	    } catch (Exception e) {
	        // Any failure is recorded in the wrapper's error list and then surfaces as an
	        // unchecked RuntimeException, so the wrapper must be set first.
	        bookingRequestWrapper.getErrorList().add(e);
	        throw new RuntimeException("Unable to convert the XMLDocument to String");
	    }
	        
	}
	
	/**
	 * Book with PNR pending for all carriers
	 * 
	 * @param xmlReq
	 *            {@link String}
	 * @param bookingResponse
	 *            {@link BookingResponse}
	 * @param bookingRequestWrapper
	 * 
	 * @throws MMTFlightsReturnException
	 */
	public void bookWithPNRPending(String xmlReq,BookingResponse bookingResponse,BookingRequestWrapper bookingRequestWrapper)
	throws MMTFlightsReturnException{
		
		// Fresh per-call state is set up first. The remark list is indexed by segment and read
		// with rmks.get(y), so the raw XML must contain one FlightInfo element per segment.
		mmtUniqueId = new MMTUniqueId();
		Object response = null;
		pnrList = new ArrayList<String>();
		parser = new CFlightBookXMLParser();
		//-- Copy to preserve the remarks information from operator
		List<String> rmks = getFlightInfo(xmlReq);
		
		flightBookingComponentBean = (FlightBookingComponentBean)parser.parseRequest(xmlReq);
		// A null bean throws before the wrapper is stored, so this failure never reaches the error
		// list.
		if(flightBookingComponentBean == null){
			LOG.error("Exception in parsing xmlreq as flightBookingComponentBean is null in bookWithPNRPending ::\n"+ xmlReq);
			throw new MMTFlightsReturnException("flightBookingComponentBean is null");
		}
		// From here on, helpers that add to the wrapper's error list can run.
		this.bookingRequestWrapper = bookingRequestWrapper;
		BookingRequest bookingRequest = bookingRequestWrapper.getBookingRequest();
		bookingRequest.setBookingCriteria(flightBookingComponentBean);
		bookingResponse.setBookingRequestWrapper(bookingRequestWrapper);
		BookingResult bookingResult = new BookingResult();
		bookingResponse.setBookingResult(bookingResult);
		try{			
			// A missing customer id means a guest booking. A new primary id becomes the customer
			// id, a profile is inserted, and the wrapper is marked as registered.
			if(flightBookingComponentBean.getCustomerID() == null || 
				flightBookingComponentBean.getCustomerID().equals(""))
			{
				userId = MMTUniqueId.getPrimaryUniqueID();
				// set user Id as MMTID
				flightBookingComponentBean.setCustomerID(userId);	
				userProfile(flightBookingComponentBean);
				bookingRequestWrapper.setUserRegistered(true);
			}	
			
			
			FlightBookingRequestBean requestBean = null;
			FlightInformation[] flightInfo1 = flightBookingComponentBean.getFlightInfo();
			// confID must be set before flightBooking and fltOnlineBookingDetails, which both
			// store it.
			confID = flightBookingComponentBean.getMMTUserID();
			bookingResult.setConfID(confID);
			String flightBookingIdString = null;
			try{
				// A null sequence result leaves flightBookingId at its old value (0 on a fresh
				// instance). SQL or number-format failures set it to −1. Either way the fallback
				// loop below runs.
				flightBookingIdString = generateUniqueIdFromDB("flt_bkg_id_generator");
				if(null != flightBookingIdString)
				flightBookingId = Long.parseLong(flightBookingIdString);
			}catch(SQLException se){
				bookingRequestWrapper.getErrorList().add(se);
				flightBookingId = -1l;
			}catch(NumberFormatException nfe){
				bookingRequestWrapper.getErrorList().add(nfe);
				LOG.error(nfe.getMessage());
				flightBookingId = -1l;
			}
			// Up to four MMTUniqueId draws are made, drawing again only while generateUniqueIds
			// finds an existing row.
			if(flightBookingId<=0L){
				int s = 0;
				do{
					s++;
					flightBookingId = mmtUniqueId.getUniqueID();
				}while(generateUniqueIds()&&s<4);
			}	
			// Inserting details into Flightbooking table
			flightBooking(flightBookingComponentBean,flightBookingId);
			bookingRequestWrapper.getDbManager().setBookComponent(this);
			// Inserting online booking and PNR details for the onward segments
			for(int y=0;y<flightInfo1.length;y++){
				requestBean = bookingRequestWrapper.getDbManager().prepareBean(flightBookingComponentBean,y);
				if((requestBean.getRtSegment()!= null)&&((requestBean.getRtSegment().equalsIgnoreCase
						("O"))))
				{
					if(isRollingStock(requestBean)){
						response = "FailedRol";
						pnrList.add("BP,R,A,O");
						fltOnlineBookingDetails(requestBean,"N");
						insertDB(requestBean,flightBookingId,response,y,rmks.get(y));
					}
					else if(flightInfo1[y].getLCCStatus().equalsIgnoreCase("N")){
						if(isByPassMode(requestBean)){
							pnrList.add("BP,N,By");
							response = "BP,N,By,O";
							fltOnlineBookingDetails(requestBean,"N");
							insertDB(requestBean,flightBookingId,response,y,rmks.get(y));
						}
						else{
							pnrList.add("BP,N,A");
							response = "BP,N,A,O";
							fltOnlineBookingDetails(requestBean,"N");
							insertDB(requestBean,flightBookingId,response,y,rmks.get(y));
						}
					}
					else if(flightInfo1[y].getLCCStatus().equalsIgnoreCase("Y")){
						if(isByPassMode(requestBean)){
							pnrList.add("BP,Y,By");
							response = "BP,Y,By,O";
							fltOnlineBookingDetails(requestBean,"N");
							insertDB(requestBean,flightBookingId,response,y,rmks.get(y));
						}
						else{
							pnrList.add("BP,Y,A");
							response = "BP,Y,A,O";
							fltOnlineBookingDetails(requestBean,"N");
							insertDB(requestBean,flightBookingId,response,y,rmks.get(y));
						}
					}
				}
			}
			// Reached only when nothing threw. An exception mid-loop leaves earlier segments' rows
			// written, while the result's PNR list and the wrapper's booking id stay unset.
			bookingRequestWrapper.setBookingId(flightBookingId);
			// The cast holds because pnrList was created as an ArrayList at the start of this
			// method.
			bookingResult.setPnrList((ArrayList)pnrList);
		}catch(Exception exe){
			bookingRequestWrapper.getErrorList().add(exe);
			exe.printStackTrace();
		}
	}

	
	/**
    * Insert PNR Related Details and generates confirmation Id into database
    * 
    * @param requestBean  
    * 							  {@link FlightBookingRequestBean}
    * @param id
    *                           {@link Long}
    * @param pnrno
    *           			     {@link Object}
    * @param count
    *                           index of the flight
    * @param rmk
    *                           remark stored on the PNR details
    */
	private void insertDB(FlightBookingRequestBean requestBean, Long id, Object pnrno,int count,String rmk){
		// Same as the four-argument insertDB, except that a sequence failure is only logged, not
		// added to the error list. After the rule and promotion rows are written, the segment's
		// remark is saved onto the Pnrdetails row.
		Rule ru;
		String confID1 = null;
		try {
			confID1 = generateUniqueIdFromDB("flt_pnr_conf_id_generator");
			if(null != confID1)
			confID1 = "FLT"+confID1;
		} catch (SQLException e) {
			LOG.error("failed to generateUniqueIDFromDB table:flt_pnr_conf_id_generator ");
			LOG.error(e);
		}
		if(null==confID1){
			int s = 0;
			do{
				s++;
				confID1 = mmtUniqueId.getUniqueID("FLT").
						substring(0,18);
			}while(generatePnrIds(confID1)&&s<4);
		}
		
		bookingRequestWrapper.getDbManager().setBookComponent(this);
		Pnrdetails pnrObj = bookingRequestWrapper.getDbManager()
				.PNRDetails(requestBean, id, pnrno, confID1,count);
		
		Rule[] rule = requestBean.getRule();
		for(int i=0;i<rule.length;i++) {
				ru = rule[i];
				fltRules(ru, id, pnrObj, confID1);
			} 	
		PnrPrmotionDetails(requestBean, id, pnrObj, confID1,count);
		// Runs last, so the remark is saved onto the Pnrdetails object that PNRDetails already
		// returned.
		update(rmk, pnrObj);
		
	}
	
	
	/**
	 * Update the Pnr details table.
	 *
	 * @param remark the remark
	 * @param pnrObj the pnr obj
	 */
	private void update(String remark,Pnrdetails pnrObj){
		// Saves the remark on pnrObj in its own session and transaction. Any failure is printed,
		// the transaction is rolled back if active, and the method returns normally.
		Session session = null;
		Transaction tx = null;
		try {
			session = HibernateUtil.getSessionFactory().openSession();
			tx = session.beginTransaction();
			// Removes entity text left in the raw XML. For example, "&lt;RMK&gt;" becomes "RMK".
			// These patterns contain no regex metacharacters, so replaceAll matches them
			// literally.
			remark=remark.replaceAll("&lt;","");
			remark=remark.replaceAll("&gt;","");
			
			pnrObj.setPnrRmk(remark);
			// saveOrUpdate inserts or updates depending on whether Hibernate sees pnrObj as new,
			// so the remark lands on the same row PNRDetails produced.
			session.saveOrUpdate(pnrObj);
			tx.commit();
		}catch(Exception exe){
			exe.printStackTrace();
			if(tx.isActive())
				tx.rollback();
			return ;
		}finally{
			if(session!=null){
				if(tx.isActive())
					tx.commit();
				session.close();		
			}
		}
		
	}
	
	
	/**
	 * Gets the flight info.
	 *
	 * @param xml the xml
	 * @return the flight info
	 */
	private List<String> getFlightInfo(String xml){
		// Cuts each FlightInfo element's inner text out of the raw XML by plain string splitting,
		// in document order. For example,
		// "<r><FlightInfo>X</FlightInfo><FlightInfo>Y</FlightInfo></r>" gives [X, Y].
		List<String> flightInfos = new ArrayList<>();
		// Matching is literal, so a tag with attributes or whitespace, such as <FlightInfo
		// id="1">, is not found.
		String[] strSplit = xml.split("<FlightInfo>");
		// The loop starts at 1 because piece 0 is the text before the first tag.
		for(int i=1;i<strSplit.length;i++){
			String[] reSplit = strSplit[i].split("</FlightInfo>");
			flightInfos.add(reSplit[0]);
		}
		return flightInfos;
	}
	
	/**
	 * Book.
	 *
	 * @param bkngRequestWrapper the bkng request wrapper
	 * @return booking result
	 */
	@Override
	public BookingResult book(BookingRequestWrapper bkngRequestWrapper){
		// Main booking path: redeems any eCoupon, books via BookingFacade, may retry, then stores
		// cancellation rules, computes totals, inserts the itinerary and builds the voucher map
		// and message. Any exception is recorded, and a BookingResult is still returned with
		// whatever confID and pnrList hold at that point.
		bookingRequestWrapper = bkngRequestWrapper;
		@SuppressWarnings("rawtypes")
		HashMap responseData = null;	
		pnrList = new ArrayList<String>();
		try{
			flightBookingComponentBean = bookingRequestWrapper.
					getBookingRequest().getBookingCriteria();
			// A null bean is only logged. The next call then throws, and the catch below records
			// it.
			if(null == flightBookingComponentBean)
				LOG.error("flightBookingComponentBean is null in book method");
			@SuppressWarnings("unchecked")
			Map<String, String> ecpnDetails = (HashMap<String, String>) flightBookingComponentBean.getEcoupendetails();
			
			// The coupon is redeemed before any segment is booked. A failed redemption is logged
			// as fatal, but booking continues.
			if(ecpnDetails != null) {
				boolean isEcpnRedeemed = Ecoupon.redeemEcpn(ecpnDetails.get("ECoupenNumber"), "Flight");
				if(!isEcpnRedeemed) {
					LOG.fatal("There is a problem while redeeming the eCoupon::"+ecpnDetails.get("ECoupenNumber"));
				}
			}
			
			FlightInformation[] flightInfo1 = flightBookingComponentBean.getFlightInfo();
			confID = flightBookingComponentBean.getMMTUserID();
			bookingRequestWrapper.getDbManager().setBookComponent(this);
			// The facade shares this instance's prnDetails list, and pnrList below is replaced by
			// the list the facade returns.
			BookingFacade facade = new BookingFacade(flightInfo1,bookingRequestWrapper,this.prnDetails);
			pnrList = facade.book();
			// Retry runs when booking.retry.active is yes, or when real PNRs are mixed with Failed
			// or null entries and partial.booking.retry.active is yes.
			if(isRetryActive("booking.retry.active") || checkPartialFailedPnr(pnrList))
			{  
				// The retry component gets the same pnrList and prnDetails objects that the result
				// and voucher data read afterwards.
				CFlightRetryBookComponent  retryBookComponent =new CFlightRetryBookComponent(bookingRequestWrapper,facade.getFlightMap(),this.pnrList,prnDetails);
				
				retryBookComponent.book();
			}
			// Cancellation rows use the MMT user id from the wrapper's request bean, not the
			// confID field.
			String mmtId = bookingRequestWrapper.getRequestBean().getMMTUserID();
			pnrCancelationRules(flightInfo1, mmtId);
			
			// Sending voucher message content
			String message =null;
			// book() never assigns flightBookingId, so the message shows 0 unless this instance
			// set it earlier.
			message = "Flight Booking is Successful..."
				+"\nBooking ID = "+ flightBookingId +"\n" +
				"Confirmation ID = "+confID+"\n";
			
			responseData=new HashMap();
			
			calculateVoucherData(flightBookingComponentBean,1L);
			// after calculateVoucherData, which computes the totals the itinerary records
			CustItenaryDetails();
			responseData = setVoucherData();
			
			bookingRequestWrapper.setVoucherData(responseData);
			// For example, [ABC123, null] appends "Pnr Number0=ABC123" and "Pnr Number1=Failure of
			// PNR Generation".
			for(int i=0;i<pnrList.size();i++)
			{
				if(pnrList.get(i)!=null)
				{
					message = message +"Pnr Number"+i+"="+pnrList.get(i)+"\n";
				}else 
				{
					message = message +"Pnr Number"+i+"="+"Failure of PNR Generation"+"\n";
				}
			}
			bookingRequestWrapper.setVoucherMessage(message);
		}catch (Exception e) {
			bookingRequestWrapper.getErrorList().add(e);
			e.printStackTrace();
		}
		
		// A new result is built even after an exception, so callers must check the wrapper's error
		// list.
		BookingResult bookingResult=new BookingResult();
		bookingResult.setConfID(confID);
		bookingResult.setPnrList((ArrayList) pnrList);
		return bookingResult;
	}
	
	
	/**
	 * Check whether the booking is partially failed, i.e. some PNRs failed while others succeeded
	 * @param pnrList
	 * @return partial.booking.retry.active property status for a partial failure, otherwise false
	 */
	private boolean checkPartialFailedPnr(List<String> pnrList) {
		// Returns the partial-retry property only when some entry is neither null nor Failed (any
		// case) and the list also holds null or an exact "Failed". For example, [ABC, null] gives
		// the property value, [null, Failed] gives false, and an empty list gives false.
		String pnr;
		for (Iterator<String> iterator = pnrList.iterator(); iterator.hasNext();) {
			pnr = (String) iterator.next();
			// contains uses case-sensitive equals. So [ABC, FAILED] does not count as a partial
			// failure, and the method returns false.
			if(!"Failed".equalsIgnoreCase(pnr) && pnr!=null ){
				if(pnrList.contains("Failed") || pnrList.contains(null))
					return isRetryActive("partial.booking.retry.active");
			}
		}
		return Boolean.FALSE;
	}
	
	
	/**
	 * 
	 * @param property the retry property name
	 * @return retry_active property status
	 */
	public static Boolean isRetryActive(String property) {
		// Only yes (any case) turns retry on. A missing property gives null, which compares as
		// false.
		if ("yes".equalsIgnoreCase(com.valvator.engine.core.clients.MMTKernal.getKernal().getProperty(property)))
			return Boolean.TRUE;
		return Boolean.FALSE;
	}
	
	/**
	 * Sets the voucher data.
	 *
	 * @return the hash map
	 */
	@SuppressWarnings("rawtypes")
	private HashMap setVoucherData() {
		// Builds the voucher map from the totals that calculateVoucherData left in the fb_*
		// fields, so it must run after that method. The first segment must exist, and pgCharges
		// must parse as a float.
		LOG.info("Came here in Set voucher Data");
		HashMap<String, Object> voucherData	= null;
		voucherData	= new HashMap<String, Object>();
		FlightInformation[] flightInfo = flightBookingComponentBean.getFlightInfo();
		voucherData.put("firstName", flightBookingComponentBean.getFirstName());
		voucherData.put("lastName", flightBookingComponentBean.getLastName());
		LOG.info("tax total" + taxTot);
		voucherData.put("totalTax",fb_bktotaltax);
		voucherData.put("totalCost", fb_bktotalcost);
		// Confirmed only when pnrList has no null entries; Failed or placeholder strings still
		// count as confirmed here.
		if(checkPnrGenr())
		 voucherData.put("pnrStatus", "Confirmed");
		else
		 voucherData.put("pnrStatus", "Pending");
		
		voucherData.put("DprturDtTime", flightInfo[0].getDepartureDateTime());
		voucherData.put("flightInfo", flightBookingComponentBean.getFlightInfo());
		// base fare = totalCost - totalTax + Final eCpn discount
		float baseFare = (fb_bktotalcost - fb_bktotaltax) + floatFinalEcpnDiscount;
		voucherData.put("baseFare", baseFare);
		
		voucherData.put("tripType", flightBookingComponentBean.getTripType());
		voucherData.put("middleName", flightBookingComponentBean.getMiddleName());
		voucherData.put("title", flightBookingComponentBean.getTitle());
		voucherData.put("conversionRate", flightBookingComponentBean.getConversionRate());
		voucherData.put("residentOfIndia", flightBookingComponentBean.getResidentOfIndia());
		// Each type's markup is shown net of that type's Disc total, and each type's fare as fare
		// + markup − Disc.
		voucherData.put("adltMarkUp", (fb_bktotalAdtMkup-fb_bktotalAdtDisc));
		voucherData.put("chldMarkUp", (fb_bktotalchdMkup-fb_bktotalchdDisc));
		voucherData.put("infantMarkUp", (fb_bktotalInfMkup-fb_bktotalInfDisc));
		voucherData.put("adultFare", (fb_bktotalAdtFare+fb_bktotalAdtMkup-fb_bktotalAdtDisc));
		voucherData.put("childFare", (fb_bktotalchdFare+fb_bktotalchdMkup-fb_bktotalchdDisc));
		voucherData.put("infantFare", (fb_bktotalInfFare+fb_bktotalInfMkup-fb_bktotalInfDisc));
		
		voucherData.put("displayCurrency", flightBookingComponentBean.getDisplayCurrency());
		voucherData.put("confID", confID);
		voucherData.put("ecpnDiscount", floatFinalEcpnDiscount);
		voucherData.put("prnDetails", this.prnDetails);
		voucherData.put("pgCharges", Float.parseFloat(flightBookingComponentBean.getPgCharges()));
		return voucherData;
	}
	
	/**
     * Inserting data into FlightTraveller table.
     * 
     * @param flightBookingBean       {@link FlightBookingRequestBean}
     * @param flightBookingId         {@link Long}
     * @param pnrNumber               {@link Object}
     * @param refid                   {@link String}
     * @param paxtype                 {@link String}
     */

	public void TravellerDetails(FlightBookingRequestBean flightBookingBean, Long flightBookingId, Object pnrNumber,String refid,String paxtype){
		try{					
		Passenger[] pass = flightBookingBean.getPassenger();
		for(int i=0;i<pass.length;i++){
			if(paxtype.equalsIgnoreCase("ACI")){
				FlttravellerId traverId= new FlttravellerId();
				traverId.setFtrBkingid(flightBookingId);
				String confID1 = null;
				try {
					// The traveller id comes from the flt_traveller_id_proc sequence. If that
					// fails, a random number from 0 to 1999 is drawn, up to four times, drawing
					// again while generateTrvlIds finds it taken.
					confID1 = generateUniqueIdFromDB("flt_traveller_id_proc");
				} catch (SQLException se) {
					bookingRequestWrapper.getErrorList().add(se);
					LOG.error("SQL EXCEPTION :Unable to generate Unique CustomerID "+se);
				}
				if(null==confID1){
					int s = 0;
					do{
						s++;
						confID1 = String.valueOf(new Random().nextInt(2000));
					}while(generateTrvlIds(confID1)&&s<4);
				}
				
				traverId.setFtrTrvllerid(confID1);
				Flttraveller fltTraveller = new Flttraveller();
				fltTraveller.setId(traverId);
				fltTraveller.setFtrCrdt(this.currentDate);
				fltTraveller.setFtrCrusrid("mmt");
				fltTraveller.setFtrFname(pass[i].getFirstName());
				if(pass[i].getMiddleName() != null){
					fltTraveller.setFtrMname(pass[i].getMiddleName());
				}
				if(pass[i].getEmail() != null){
					fltTraveller.setFtrEmail(pass[i].getEmail());
				}
				if(pass[i].getMobile() != null){
					fltTraveller.setFtrPhno(pass[i].getMobile());
				}
				fltTraveller.setFtrLastname(pass[i].getLastName());
				fltTraveller.setFtrPnrrefid(refid);
				fltTraveller.setFtrLastupddt(this.currentDate);
				// Failed in any case is stored as null. Every other value, Pending included, is
				// stored as given.
				if(!pnrNumber.toString().equalsIgnoreCase("Failed")){
					fltTraveller.setFtrPnrno(pnrNumber.toString());
				}else if(pnrNumber.toString().equalsIgnoreCase("Pending")){
				fltTraveller.setFtrPnrno(pnrNumber.toString());
				}else{
					fltTraveller.setFtrPnrno(null);
				}
				fltTraveller.setFtrSex(pass[i].getSex());
				// ADT, CHD and INF map to A, C and I. Any other type code leaves the age group
				// unset.
				if(pass[i].getTypeCode().toString().equalsIgnoreCase("ADT")){
					fltTraveller.setFtrAgegrp("A");
				} else if(pass[i].getTypeCode().toString().equalsIgnoreCase("CHD")){
					fltTraveller.setFtrAgegrp("C");
				}else if(pass[i].getTypeCode().toString().equalsIgnoreCase("INF")){
					fltTraveller.setFtrAgegrp("I");
				}
				fltTraveller.setFtrTitle(pass[i].getTitle());
				LOG.info("pass[i].getAge()-->"+pass[i].getAge());				
				if(pass[i].getAge()!=null)
					fltTraveller.setFtrAge(pass[i].getAge());
				LOG.info("pass[i].getAge()-->" + flightBookingBean.getMiles());
				// A null miles value, or an infant passenger, stores 0. Otherwise the miles string
				// must be a plain decimal for BigDecimal.
				if(flightBookingBean.getMiles() != null){
					// Miles are marked 0 for infant passengers even when a Miles value is available
					if(pass[i].getTypeCode().toString().equalsIgnoreCase("INF")) {
						LOG.info("into if condition of passenger type code infant for miles");
						fltTraveller.setFtrMiles(new BigDecimal("0"));
					}
					else 
					fltTraveller.setFtrMiles(new BigDecimal(flightBookingBean.getMiles()));
				}
				else{
					fltTraveller.setFtrMiles(new BigDecimal("0"));
				}
				BookingHistory booking = new BookingHistory();
				booking.insertRecord(fltTraveller);
				}
			// Same record as the ACI branch but without email and phone, and infants are excluded.
			if(paxtype.equalsIgnoreCase("AC") && !(pass[i].getTypeCode().toString().equalsIgnoreCase("INF"))){
				FlttravellerId traverId= new FlttravellerId();
				traverId.setFtrBkingid(flightBookingId);
				String confID1 = null;
				try {
					confID1 = generateUniqueIdFromDB("flt_traveller_id_proc");
				} catch (SQLException se) {
					bookingRequestWrapper.getErrorList().add(se);
					LOG.error("SQL EXCEPTION :Unable to generate Unique CustomerID "+se);
				}
				if(null==confID1){
					int s = 0;
					do{
						s++;
						confID1 = String.valueOf(new Random().nextInt(2000));
					}while(generateTrvlIds(confID1)&&s<4);
				}	
				
				traverId.setFtrTrvllerid(confID1);
				Flttraveller fltTraveller = new Flttraveller();
				fltTraveller.setId(traverId);
				fltTraveller.setFtrCrdt(this.currentDate);
				fltTraveller.setFtrCrusrid("mmt");
				fltTraveller.setFtrFname(pass[i].getFirstName());
				if(pass[i].getMiddleName() != null){
					fltTraveller.setFtrMname(pass[i].getMiddleName());
				}
				fltTraveller.setFtrLastname(pass[i].getLastName());
				fltTraveller.setFtrPnrrefid(refid);
				fltTraveller.setFtrLastupddt(this.currentDate);
				if(!pnrNumber.toString().equalsIgnoreCase("Failed")){
					fltTraveller.setFtrPnrno(pnrNumber.toString());
				}else if(pnrNumber.toString().equalsIgnoreCase("Pending")){
				fltTraveller.setFtrPnrno(pnrNumber.toString());
				}else{
					fltTraveller.setFtrPnrno(null);
				}
				fltTraveller.setFtrSex(pass[i].getSex());
				if(pass[i].getTypeCode().toString().equalsIgnoreCase("ADT")){
					fltTraveller.setFtrAgegrp("A");
				} else if(pass[i].getTypeCode().toString().equalsIgnoreCase("CHD")){
					fltTraveller.setFtrAgegrp("C");
				}else if(pass[i].getTypeCode().toString().equalsIgnoreCase("INF")){
					fltTraveller.setFtrAgegrp("I");
				}
				fltTraveller.setFtrTitle(pass[i].getTitle());
				LOG.info("pass[i].getAge()-->"+pass[i].getAge());				
				if(pass[i].getAge()!=null)
					fltTraveller.setFtrAge(pass[i].getAge());
				LOG.info("pass[i].getAge()-->" + flightBookingBean.getMiles());
				
				if(flightBookingBean.getMiles() != null){
					// Miles are marked 0 for infant passengers even when a Miles value is available
					if(pass[i].getTypeCode().toString().equalsIgnoreCase("INF")) {
						LOG.info("into if condition of passenger type code infant for miles");
						fltTraveller.setFtrMiles(new BigDecimal("0"));
					}
					else 
					fltTraveller.setFtrMiles(new BigDecimal(flightBookingBean.getMiles()));
				}
				else{
					fltTraveller.setFtrMiles(new BigDecimal("0"));
				}
				BookingHistory booking = new BookingHistory();
				booking.insertRecord(fltTraveller);
				}
			if(paxtype.equalsIgnoreCase("I")){
				if(!(pass[i].getTypeCode().toString().equalsIgnoreCase("ADT")) && 
						!(pass[i].getTypeCode().toString().equalsIgnoreCase("CHD"))){	
					FlttravellerId traverId= new FlttravellerId();
					traverId.setFtrBkingid(flightBookingId);
					String confID1 = null;
					try {
						confID1 = generateUniqueIdFromDB("flt_traveller_id_proc");
					} catch (SQLException se) {
						bookingRequestWrapper.getErrorList().add(se);
						LOG.error("SQL EXCEPTION :Unable to generate Unique CustomerID "+se);
					}
					if(null==confID1){
						int s = 0;
						do{
							s++;
							confID1 = String.valueOf(new Random().nextInt(2000));
						}while(generateTrvlIds(confID1)&&s<4);
					}	
					
					traverId.setFtrTrvllerid(confID1);
					Flttraveller fltTraveller = new Flttraveller();
					fltTraveller.setId(traverId);
					fltTraveller.setFtrCrdt(this.currentDate);
					fltTraveller.setFtrCrusrid("mmt");
					fltTraveller.setFtrFname(pass[i].getFirstName());
					if(pass[i].getMiddleName() != null){
						fltTraveller.setFtrMname(pass[i].getMiddleName());
					}
					fltTraveller.setFtrLastname(pass[i].getLastName());
					fltTraveller.setFtrPnrrefid(refid);
					fltTraveller.setFtrLastupddt(this.currentDate);
					if(!pnrNumber.toString().equalsIgnoreCase("Failed")){
						fltTraveller.setFtrPnrno(pnrNumber.toString());
					}else if(pnrNumber.toString().equalsIgnoreCase("Pending")){
					fltTraveller.setFtrPnrno(pnrNumber.toString());
					}else{
						fltTraveller.setFtrPnrno(null);
					}
					fltTraveller.setFtrSex(pass[i].getSex());
					if(pass[i].getTypeCode().toString().equalsIgnoreCase("ADT")){
						fltTraveller.setFtrAgegrp("A");
					} else if(pass[i].getTypeCode().toString().equalsIgnoreCase("CHD")){
						fltTraveller.setFtrAgegrp("C");
					}else if(pass[i].getTypeCode().toString().equalsIgnoreCase("INF")){
						fltTraveller.setFtrAgegrp("I");
					}
					fltTraveller.setFtrTitle(pass[i].getTitle());
					LOG.info("pass[i].getAge()-->"+pass[i].getAge());				
					if(pass[i].getAge()!=null)
						fltTraveller.setFtrAge(pass[i].getAge());
					LOG.info("pass[i].getAge()-->" + flightBookingBean.getMiles());
					
					if(flightBookingBean.getMiles() != null){
						// Miles are marked 0 for infant passengers even when a Miles value is available
						if(pass[i].getTypeCode().toString().equalsIgnoreCase("INF")) {
							LOG.info("into if condition of passenger type code infant for miles");
							fltTraveller.setFtrMiles(new BigDecimal("0"));
						}
						else 
						fltTraveller.setFtrMiles(new BigDecimal(flightBookingBean.getMiles()));
					}
					else{
						fltTraveller.setFtrMiles(new BigDecimal("0"));
					}
					BookingHistory booking = new BookingHistory();
					booking.insertRecord(fltTraveller);
					}
				}
			}
		} catch(Exception e){
			// The error is recorded once, and passengers after the failing one get no rows.
			LOG.error("Exception occurred......"+ e.getMessage());
			LOG.info(e.getMessage());
			bookingRequestWrapper.getErrorList().add(e);
		} 
	}
	
	
	
	/**
	 * Generate Unique Id from Database
	 * @param sequenceType
	 * @return String
	 * @throws SQLException
	 */
	public String generateUniqueIdFromDB(String sequenceType) throws SQLException
	{
		// Calls the database function generateBookingId with the sequence name in its own session
		// and transaction, and prefixes the result with WhatIsMyIP's server stamp. A
		// RuntimeException is rolled back and returns null, which callers treat as the cue to fall
		// back. An SQLException propagates to the caller.
		String uniqueID = null;

		// If the query returns no row, the number stays "0", so the result is the server stamp
		// followed by 0.
		String seqnumber = "0";

		Session session1 = null;

		Transaction tx1 = null;

		try
		{
			session1 = com.valvator.admin.HibernateUtil.getSessionFactory().openSession();

			tx1 = session1.beginTransaction();

			tx1.begin();

			// The lock is on this instance, so it only serializes calls made through the same
			// component.
			synchronized (this)

			{
				PreparedStatement ps = session1.connection().prepareStatement("select generateBookingId(?) from dual");
				try {
				ps.setString(1, sequenceType);
				ResultSet rs = ps.executeQuery();
				if(rs.next())
				seqnumber = rs.getString(1);
				rs.close();
				} finally {
					ps.close();
				}
			}

			// The returned id is the server stamp followed by the sequence number. Callers parse
			// it as a long or prefix it with FLT, so the stamp must suit both uses.
			uniqueID = new StringBuilder().append(WhatIsMyIP.getFormattedSrverStamp())
					.append(seqnumber).toString();


			tx1.commit();
		}
		catch (RuntimeException e) {
			if (tx1 != null)
			{
				tx1.rollback();
			}
		} finally
		{
			if ((session1 != null) && (session1.isOpen()))
			{
				session1.close();
			}
		}

		return uniqueID;
	}
	
	
	/**
	 * Gets the pnr list.
	 *
	 * @return the pnr list
	 */
	public List<String> getPnrList(){
		return this.pnrList;
	}
	
	/**
	    * Customer itineray data.
	    */
		private void CustItenaryDetails() {
			// Inserts the customer itinerary row keyed by customer id and payment id. It takes the
			// trip start from the first departure and the cities by the same round-trip rules as
			// flightBooking. Its fare comes from fb_bktotalcost and its tax from taxTot. A bad
			// date only leaves the trip start unset.
			LOG.info("coming inside customer itinary");	
			FlightInformation[] flightInfo = flightBookingComponentBean.getFlightInfo();
			CstItinaryId cstItinaryId = new CstItinaryId();
			cstItinaryId.setCstUsrid(flightBookingComponentBean.getCustomerID());
			LOG.info("coming inside customer itinary111");	
			// The payment id doubles as the itinerary id, so it must be unique per customer.
			cstItinaryId.setCstItinaryid(flightBookingComponentBean.getPaymentId());
			CstItinary cstItinary = new CstItinary();
			cstItinary.setId(cstItinaryId);
			cstItinary.setCstBkingdt(new Date());
			SimpleDateFormat sd1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		 	try {
				Date deptDate = sd1.parse(flightInfo[0].getDepartureDateTime());
				cstItinary.setCstTripstartdt(deptDate);
			} catch (ParseException e) {
				bookingRequestWrapper.getErrorList().add(e);
				e.printStackTrace();
				LOG.error("Exception occurred......"+ e.getMessage());
				LOG.info(e.getMessage());
			}
			if(flightBookingComponentBean.getTripType().equalsIgnoreCase("R")){
				cstItinary.setCstFromcitycd(flightInfo[0].getDepartureAirport());
				if( flightInfo[1].getOnWard().equals("Y") ){
					if( flightInfo[0].getDepartureAirport().equalsIgnoreCase(flightInfo[1].getDepartureAirport()) && flightInfo.length > 2 ){
						if ( flightInfo[2].getOnWard().equals("Y") ){
							cstItinary.setCstTocitycd(flightInfo[2].getArrivalAirport());	
						}else {
							cstItinary.setCstTocitycd(flightInfo[1].getArrivalAirport());
						}
					} else {						
						cstItinary.setCstTocitycd(flightInfo[1].getArrivalAirport());						
					}
				} else {					
					cstItinary.setCstTocitycd(flightInfo[0].getArrivalAirport());
				}
			} else {
				cstItinary.setCstFromcitycd(flightInfo[0].getDepartureAirport());
				cstItinary.setCstTocitycd(flightInfo[flightInfo.length-1].getArrivalAirport());
			}
			cstItinary.setCstMmtid(confID);
			cstItinary.setCstTottax(new BigDecimal(this.taxTot));
			cstItinary.setCstTotfare(new BigDecimal(fb_bktotalcost));
			cstItinary.setCstItinarystat("A");
			// Booking status is C when no PNR is null, and N otherwise.
			if(checkPnrGenr())
			 cstItinary.setCstBkingstat("C");
			else
			 cstItinary.setCstBkingstat("N");
			cstItinary.setCstItinarytype("F");
			BookingHistory booking = new BookingHistory();
			booking.insertRecord(cstItinary);					
		}
		
		/**
		 * Stores one PnrPromot row per promotion of segment count, read from the component bean.
		 * Promotions coded RT Flight (any case) are skipped.
		 */
		private void PnrPrmotionDetails(FlightBookingRequestBean flightBookingBean,Long flightBookingId,Pnrdetails pnrObj,String confID1,int count){
			FlightInformation[] flightInfo = flightBookingComponentBean.getFlightInfo();
			
			PromotionList promotion = flightInfo[count].getPromotionList();
			BookPromotion[] promotionData = promotion.getPromotion();
			LOG.info("Size"+promotionData.length);
			
			for(int i=0;i<promotionData.length;i++ ){
				PnrPromotId pnrPrmotId = new PnrPromotId();
				PnrPromot pnrPrmomot = new PnrPromot();
				if (!"RT Flight".equalsIgnoreCase(promotionData[i].getPromotionCode())){
				pnrPrmotId.setFbpBkingid(flightBookingId);
				pnrPrmotId.setFbpRefid(confID1);
				pnrPrmotId.setFbpPromotname(promotionData[i].getPromotionCode());
				
				pnrPrmomot.setId(pnrPrmotId);
				
				// The promotion amount is floored before it is stored. For example, 99.9 is stored
				// as 99.
				pnrPrmomot.setFbpAmount(new BigDecimal(Math.floor(Double.parseDouble(promotionData[i].getPromotionAmount()))));
				pnrPrmomot.setFbpAmounttype(promotionData[i].getAmountType());
				pnrPrmomot.setFbpApplyinsuranceto(promotionData[i].getApplicabelTo());
				pnrPrmomot.setFbpInclusiontype(promotionData[i].getInclusionType());
				pnrPrmomot.setFbpPromotype(promotionData[i].getPromotionType());
				pnrPrmomot.setFbpPromottext(promotionData[i].getPromotionText());
				pnrPrmomot.setFbpCusttext(promotionData[i].getCustText());
				
				BookingHistory booking = new BookingHistory();
				booking.insertRecord(pnrPrmomot);
				}
				
			}
			
		}
		
		/**
		 * Update pnr in flightbooking. Update flightbooking table numeric fields.
		 * With return booking success and failure 
		 * @param bookingId the booking id
		 * @param navstat the navstat is partial booking failure or not
		 * @param pnrStat the pnr stat whether it is pending or not.
		 */
		public void updatePnrInFlightbooking(String bookingId, String navstat, String pnrStat){
			// Sets nav status, PNR-fail status and the current time on every flightbooking row
			// whose FBK_MMTID equals bookingId. No transaction is opened here, and any failure is
			// printed and recorded.
			String sql = "update flightbooking set fbk_nav_stat=?, FBK_PNRFAILSTAT=?, FBK_LASTUPDDT=? where FBK_MMTID=?"; 
			Session session = null;
			Connection connection = null;
			try {
				session = HibernateUtil.getSessionFactory().openSession();
				connection = session.connection();
				PreparedStatement pst = connection.prepareStatement(sql);
				pst.setString(1, navstat);
				pst.setString(2, pnrStat);
				pst.setTimestamp(3, new Timestamp(new java.util.Date().getTime()));
				// The parameter named bookingId is matched against the MMT id column, not the
				// numeric booking id.
				pst.setString(4, bookingId);
				pst.executeUpdate();
				pst.close();
			} catch (Exception exe) {
				bookingRequestWrapper.getErrorList().add(exe);
				exe.printStackTrace();
			}finally{
				if(session!=null){
					session.close();
				}
			}
		}
		
		
		/**
		 * Insert Cancellation rules into database
		 * @param fltInfoArr
		 * @param mmtId
		 */

		public void pnrCancelationRules(FlightInformation[] fltInfoArr, String mmtId) {
			
			// Writes cancellation and date-change rows per segment, with one row per present
			// passenger type. Rules are grouped by PNR and reduced to one FareRules per PNR,
			// falling back to the segment's own rules. Infants get fixed values. Any exception
			// stops the remaining segments.
			BigDecimal gdsInfantCancelation = new BigDecimal( 100 );
			
			BigDecimal lccInfantCancelation = new BigDecimal( 0 );
			
			try{
				
				Map<String, List<FareRules>> fareRuleMap = new HashMap<String, List<FareRules>>();

				// The map is keyed by PNR number, so segments booked under one PNR share the rules
				// chosen below.
				populateFareRules( fltInfoArr, fareRuleMap);
				
				Map<String, FareRules> applicableFareRules = getApplicableFBCRules(fareRuleMap);
									
				for(int j=0; j<fltInfoArr.length; j++)
				{
					// Later legs of a multi-part flight are skipped, so only the first leg writes
					// rows for that PNR.
					if(isSecondFlightOfP2P( fltInfoArr, j)){
						continue;
					}
					PnrCancellationrule pcrCancellationrule=new PnrCancellationrule();
					PnrCancellationruleId pcrCancellationruleId=new PnrCancellationruleId();
					String bkingId = fltInfoArr[j].getPnrBkgId();
					String pnrRefId = fltInfoArr[j].getPnrRefId();
					String pnrNo = fltInfoArr[j].getPnrNo();
					String fbc = fltInfoArr[j].getFBC();
					
					int noOfAdult = Integer.parseInt(fltInfoArr[j].getNumberofAdults());
					int noOfChild = Integer.parseInt(fltInfoArr[j].getNumberofChilds());
					int noOfInfant = Integer.parseInt(fltInfoArr[j].getNumberofInfants());
					// The segment's booking id must be numeric, or parseLong throws and the whole
					// loop ends in the catch.
					pcrCancellationruleId.setPcrBkingid(Long.parseLong(bkingId));
					pcrCancellationruleId.setPcrRefid(pnrRefId);
					pcrCancellationruleId.setPcrMmtid(mmtId);
					pcrCancellationruleId.setPcrPnrno(pnrNo);
					pcrCancellationrule.setPcrFbc(fbc);
					
					FareRules fareRules = applicableFareRules.get(pnrNo);
					Rule[] ruleArr = null;
					if(fareRules!=null){
						ruleArr = fareRules.getRule();
					} else {
						ruleArr = fltInfoArr[j].getFareRule().getRule();
					}
					// Rules are applied in order onto one entity, so a later matching rule
					// overwrites values set by an earlier one.
					for(int i=0; i<ruleArr.length; i++)
					{	
						Rule rule = ruleArr[i];
						if(rule.getDescription() != null && !(rule.getDescription().equals("")))
						{
							// CANCELLATION RULES
							if(rule.getType().equalsIgnoreCase("CANCELLATION"))
							{
								// Descriptions are matched with case-sensitive contains. If a
								// description holds both "before departure" and "Non refundable",
								// the later Non refundable test wins and resets the flag to 0.
								if(rule.getDescription().contains("before departure"))
								{
									pcrCancellationrule.setPcrNonrefundableBd(1);
									
									double cancelationAmount = getCancelationPenaltyForNonLCC( fltInfoArr[j], rule.getCharge());
									
									pcrCancellationrule.setPcrCancellationPenaltyBd(new BigDecimal(cancelationAmount));
									
								}										
								// A null, empty or literal "null" charge is stored as a penalty of
								// 0.
								if(rule.getDescription().contains("after departure"))
								{
									pcrCancellationrule.setPcrNonrefundableAd(1);
									pcrCancellationrule.setPcrCancellationPenaltyAd(rule.getCharge() != null && !rule.getCharge().equals("") && !rule.getCharge().equals("null")?new BigDecimal(rule.getCharge()):new BigDecimal(0));
								}
								if(rule.getDescription().contains("Non refundable"))
								{
									pcrCancellationrule.setPcrNonrefundableBd(0);									
									
									double cancelationAmount = 0.0;									
									// A round-trip segment adds the next segment's fare, so the
									// next array element must exist.
									if ( fltInfoArr[j].isRTFlight() ){
										cancelationAmount = getCancelationPenaltyForNonRefundable ( fltInfoArr[j], fltInfoArr[j + 1], fltInfoArr[j].isRTFlight() ); 								
									} else {
										cancelationAmount = getCancelationPenaltyForNonRefundable ( fltInfoArr[j], null, false );								
									}
									pcrCancellationrule.setPcrCancellationPenaltyBd( new BigDecimal( cancelationAmount ) );
								}
							}						
							//Charge able rules
							if(rule.getType().equalsIgnoreCase("CHARGABLE"))
							{
								// Date-change penalties follow the same charge rule as
								// cancellations: a missing or "null" charge gives 0.
								if(rule.getDescription().contains("before departure"))
								{
									pcrCancellationrule.setPcrDatechangeNotAllowedBd(1);
									pcrCancellationrule.setPcrDatechangePenaltyBd(rule.getCharge() != null && !rule.getCharge().equals("") &&!rule.getCharge().equals("null")?new BigDecimal(rule.getCharge()):new BigDecimal(0));
								}										
								if(rule.getDescription().contains("after departure"))
								{
									pcrCancellationrule.setPcrDatechangeNotAllowedAd(1);
									pcrCancellationrule.setPcrDatechangePenaltyAd(rule.getCharge() != null && !rule.getCharge().equals("") &&!rule.getCharge().equals("null")?new BigDecimal(rule.getCharge()):new BigDecimal(0));
								
								}
							}
							// penalty
							if(rule.getType().equalsIgnoreCase("PENALTY"))
							{
								// One PENALTY charge sets all four markups. For example, "250"
								// puts 250 on the cancellation and date-change markups, both
								// before and after departure.
								BigDecimal markup = new BigDecimal( 0 );
								
								if ( rule.getCharge() != null && !rule.getCharge().equals("") &&!rule.getCharge().equals("null") ){
									markup = BigDecimal.valueOf(Double.parseDouble(rule.getCharge()));
								}
								
								pcrCancellationrule.setPcrCancellationMarkupBd( markup );
								pcrCancellationrule.setPcrCancellationMarkupAd( markup );
								pcrCancellationrule.setPcrDatechangeMarkupBd( markup );
								pcrCancellationrule.setPcrDatechangeMarkupAd( markup );
								
							}
						}
					}
					// Adult and child rows are the same entity object, inserted twice with only
					// the passenger type changed in its id.
					if(noOfAdult>0)
					{
						pcrCancellationruleId.setPcrPaxtype("Adult");
						pcrCancellationrule.setId(pcrCancellationruleId);
						
						BookingHistory booking = new BookingHistory();
						booking.insertRecord(pcrCancellationrule);			
						
						
					}
					if(noOfChild>0)
					{
						pcrCancellationruleId.setPcrPaxtype("Child");
						pcrCancellationrule.setId(pcrCancellationruleId);
						
						BookingHistory booking = new BookingHistory();
						booking.insertRecord(pcrCancellationrule);						
					}
					// Infants get fresh objects, so none of the rule values above reach them.
					if(noOfInfant>0)
					{
						PnrCancellationruleId pnrCancellationruleIdInf = new PnrCancellationruleId();
						PnrCancellationrule pcrCancellationruleInf = new PnrCancellationrule();
						
						pnrCancellationruleIdInf.setPcrBkingid(Long.parseLong(bkingId));
						pnrCancellationruleIdInf.setPcrRefid(pnrRefId);
						pnrCancellationruleIdInf.setPcrMmtid(mmtId);
						pnrCancellationruleIdInf.setPcrPnrno(pnrNo);
						pcrCancellationruleInf.setPcrFbc(fbc);
						
						pnrCancellationruleIdInf.setPcrPaxtype("Infant");
						// Cost for infant cancellation will be different for GDS and LCC
						
						if ( fltInfoArr[ j ]. getOperatingAirline().equals("G8") ){
							// For operating airline G8, the LCC infant value is 525; for any other
							// airline it is 0.
							lccInfantCancelation = new BigDecimal( 525 );
						} else {
							lccInfantCancelation = new BigDecimal( 0 );
						}
						
						// Infant rows are fixed: non-refundable and no date change, with zero
						// markups. The penalty is the LCC value for LCC segments and 100
						// otherwise.
						pcrCancellationruleInf.setPcrNonrefundableBd( 1 );
						pcrCancellationruleInf.setPcrDatechangeNotAllowedBd( 1 );
						pcrCancellationruleInf.setPcrDatechangeMarkupBd( new BigDecimal( 0 ) );
						pcrCancellationruleInf.setPcrCancellationMarkupBd( new BigDecimal( 0 ) );					
						
						if ( "Y".equalsIgnoreCase( fltInfoArr[ j ].getLCCStatus() ) ) {							
							pcrCancellationruleInf.setPcrCancellationPenaltyBd( lccInfantCancelation );							
							pcrCancellationruleInf.setPcrDatechangePenaltyBd( lccInfantCancelation );
						}
						else {
							pcrCancellationruleInf.setPcrCancellationPenaltyBd( gdsInfantCancelation );							
							pcrCancellationruleInf.setPcrDatechangePenaltyBd( gdsInfantCancelation );
						}						
						
						pcrCancellationruleInf.setId( pnrCancellationruleIdInf );
						BookingHistory booking = new BookingHistory();
						booking.insertRecord( pcrCancellationruleInf );						
					}
					
					// A round-trip segment ends the loop, since its penalty already included the
					// next segment.
					if(fltInfoArr[ j ].isRTFlight() )
						break;
				}
			}catch(Exception e){
				bookingRequestWrapper.getErrorList().add(e);
				LOG.error("Error while inserting data in pcr_cancellationrule table : "+e.getMessage());
			}
			
		}

		private boolean isSecondFlightOfP2P(FlightInformation[] fltInfoArr, int j) {
			// True for a multi-part flight's segments with a sequence above 0.
			if(fltInfoArr[j].isMPFlight()&&fltInfoArr[j].getFltSequence()>0)
				return true;
			return false;
		}

		private void populateFareRules(FlightInformation[] fltInfoArr,
				Map<String, List<FareRules>> fareRuleMap) {
			// Groups each segment's fare rules under its PNR number in segment order. A null PNR
			// number is also a valid HashMap key.
			for(int j=0; j<fltInfoArr.length; j++){
				if(fareRuleMap.containsKey(fltInfoArr[j].getPnrNo())){
					fareRuleMap.get(fltInfoArr[j].getPnrNo()).add(fltInfoArr[j].getFareRule());
				} else {
					List<FareRules> fareRules = new ArrayList<FareRules>();
					fareRules.add( fltInfoArr[ j ].getFareRule() );
					fareRuleMap.put(fltInfoArr[j].getPnrNo(), fareRules);
				}
			}
		}

		private double getCancelationPenaltyForNonRefundable(
				FlightInformation flightInfo, FlightInformation rtFlightInfo, boolean isRt) {		
			
			
			// Per-passenger penalty for a non-refundable fare, using the adult fare or the child
			// fare when there are no adults. Non-LCC uses fare ÷ passengers. LCC adds YQ =
			// surcharge − (development fee + service fee). Return segments add their own adult
			// share.
			double cancelationAmount = 0.0;
			int pax = Integer.parseInt(flightInfo.getNumberofAdults());
			double fare = Double.parseDouble(flightInfo.getAdultFare());
			// With neither adults nor children, pax is 0 and the double division gives Infinity or
			// NaN. new BigDecimal at the caller then throws NumberFormatException.
			if(pax<1)
			{
				pax = Integer.parseInt(flightInfo.getNumberofChilds());
				fare = Double.parseDouble(flightInfo.getChildFare());
			}
			// For example, non-LCC with 8000 over 2 adults gives 4000; with a return segment of
			// 6000 over 2 adults it gives 7000.
			if(flightInfo.getLCCStatus().equalsIgnoreCase("N"))
			{
			cancelationAmount = fare/pax;
			if(isRt) {
				cancelationAmount = cancelationAmount+ Double.parseDouble(rtFlightInfo.getAdultFare())/Integer.parseInt(rtFlightInfo.getNumberofAdults());
				}
			}
			else
			{
				double baseFare = fare/pax;
				// For example, surcharge 700, development fee 100 and service fee 50 give YQ =
				// 550, so a base of 4000 yields 4550.
				double yQ = (Double.parseDouble(flightInfo.getSurcharge()) - (Double.parseDouble(flightInfo.getAirDevFee()) + Double.parseDouble(flightInfo.getPsgSvcFee())));
				cancelationAmount = baseFare+yQ;
				if(isRt) {
					baseFare = Double.parseDouble(rtFlightInfo.getAdultFare())/Integer.parseInt(rtFlightInfo.getNumberofAdults());
					yQ = (Double.parseDouble(rtFlightInfo.getSurcharge()) - (Double.parseDouble(rtFlightInfo.getAirDevFee()) + Double.parseDouble(rtFlightInfo.getPsgSvcFee())));
					cancelationAmount = cancelationAmount+baseFare+yQ;		
					}
			}

			return cancelationAmount;
		}

		private Map<String, FareRules> getApplicableFBCRules(Map<String, List<FareRules>> fareRuleMap) {			
			
			
			// Reduces each PNR's rule list to one FareRules by folding with FareRules.compareTo,
			// which here returns the chosen object. For example, [r1, r2, r3] gives (r1 compared
			// with r2) compared with r3.
			Map< String, FareRules > applicableFBCRulesMap = new HashMap< String, FareRules >();
			
			Set<String> keySet = fareRuleMap.keySet();
			
			Iterator<String> itr = keySet.iterator();
			List< FareRules > fareRules = null;
			
			while(itr.hasNext()){
				
				String key = itr.next();
				
				fareRules = fareRuleMap.get(key);
				
				FareRules applicableFareRules= null;
				
				Iterator<FareRules> fareRulesIter = fareRules.iterator();
				
				// An empty list leaves null for that PNR, and the caller then falls back to the
				// segment's own rules.
				if(fareRulesIter.hasNext())
					applicableFareRules = fareRulesIter.next();
				
				while(fareRulesIter.hasNext()){
					
					FareRules fareRulesObj2 = fareRulesIter.next();
					
					applicableFareRules = applicableFareRules.compareTo(fareRulesObj2);
				}
				
				applicableFBCRulesMap.put(key, applicableFareRules);
			}
			return applicableFBCRulesMap;
		}

		private double getCancelationPenaltyForNonLCC(
				FlightInformation flightInfo, String cancelationStr) {
			
			// Uses the rule's charge as the penalty, or 0 when it is missing or "null". If
			// NonLCC.Penalty.group contains the operating airline's code, the penalty is capped at
			// the adult fare.
			double cancelationAmount = 0.0;
			double baseFare = 0.0;
			
			if ( cancelationStr != null && !cancelationStr.equals("") && !cancelationStr.equals("null") ) {
				cancelationAmount = Double.parseDouble(cancelationStr);					
			}
			
			double penalty = cancelationAmount;				
			String nonLCCGroup = com.valvator.engine.core.clients.MMTKernal.getKernal().getProperty("NonLCC.Penalty.group");
			
			// contains is a substring test on the property text, and a missing property throws.
			// For example, a charge of 3000 with an adult fare of 2500 gives 2500.
			if(nonLCCGroup.contains(flightInfo.getOperatingAirline())){
				baseFare = Double.parseDouble(flightInfo.getAdultFare());
				if(baseFare < cancelationAmount){
					penalty = baseFare;
				}
			}				
			return penalty;
		}


		public FlightBookingComponentBean getFlightBookingComponentBean() {
			return flightBookingComponentBean;
		}


		public void setFlightBookingComponentBean(
				FlightBookingComponentBean flightBookingComponentBean) {
			this.flightBookingComponentBean = flightBookingComponentBean;
		}


		public BookingRequestWrapper getBookingRequestWrapper() {
			return bookingRequestWrapper;
		}

		public MMTUniqueId getMmtUniqueId() {
			return mmtUniqueId;
		}

		public Long getFlightBookingId() {
			return flightBookingId;
		}

		/**
		 * Returns the live list shared with BookingFacade and the retry component, so callers see
		 * later additions.
		 */
		public List<CPNRDetails> getPrnDetails() {
			return prnDetails;
		}

		public Date getCurrentDate() {
			return currentDate;
		}

		public int getNoOfAdults() {
			return noOfAdults;
		}

		public int getNoOfChilds() {
			return noOfChilds;
		}

		public int getNoOfInfants() {
			return noOfInfants;
		}

		/**
		 * Returns the static map itself, so changes made by a caller affect every instance.
		 */
		public static HashMap<String, String> getGetMailId() {
			return getMailId;
		}

		public String getConfID() {
			return confID;
		}

		
		public void calculateVoucherData(
				FlightBookingComponentBean flightBookingBean, Long id) {
			// Repeats flightBooking's money pass without building a row: the same accumulators,
			// promotions and capped eCoupon, but no coupon id. Since the fields only grow, running
			// it after flightBooking on one instance doubles the totals.
			try 
			{
				int NoOfAdults  = 0;
				int NoOfChilds  = 0;
				int NoOfInfants = 0;
				Float totMarkupAdult = 0f;
				Float totDiscountAdult = 0f;
				Float totMarkupChld = 0f;
				Float totDiscountChld = 0f;
				Float totMarkupInfant = 0f;
				Float totDiscountInfant = 0f;
				Float totMarkup = 0f;
				Float totDiscount = 0f;
				
				FlightInformation[] f = flightBookingBean.getFlightInfo();
				int totalPax = 0;
				String key1 = ""; 
				// Same key-group counting as flightBooking, which also rewrites the noOf* fields
				// read by the getters.
				for (int i = 0; i < f.length; i++) 
				{
					totalPax = totalPax +Integer.parseInt(f[i].getNumberofAdults())+
							   Integer.parseInt(f[i].getNumberofChilds())+
							   Integer.parseInt(f[i].getNumberofInfants());
					LOG.info("totalPax in side for loop"+totalPax);
						String key = f[i].getDepartureAirport() +
									 f[i].getArrivalAirport() + 
									 f[i].getOperatingAirline() +
									 f[i].getFlightNumber();			
						if(key.equalsIgnoreCase(key1)){
							if(null != f[i].getNumberofAdults())
							NoOfAdults = NoOfAdults+Integer.parseInt(f[i].getNumberofAdults());
							noOfAdults = noOfAdults + Integer.parseInt(f[i].getNumberofAdults());
							if(null != f[i].getNumberofChilds())
							NoOfChilds  = NoOfChilds+Integer.parseInt(f[i].getNumberofChilds());
							noOfChilds = noOfChilds + Integer.parseInt(f[i].getNumberofChilds());
							if(null != f[i].getNumberofInfants())
							NoOfInfants = NoOfInfants+Integer.parseInt(f[i].getNumberofInfants());
							noOfInfants = noOfInfants + Integer.parseInt(f[i].getNumberofInfants());
						}else{
							if(null != f[i].getNumberofAdults())
							NoOfAdults =Integer.parseInt(f[i].getNumberofAdults());
							noOfAdults = Integer.parseInt(f[i].getNumberofAdults());
							if(null != f[i].getNumberofChilds())
							NoOfChilds =  Integer.parseInt(f[i].getNumberofChilds());
							noOfChilds = Integer.parseInt(f[i].getNumberofChilds());
							if(null != f[i].getNumberofInfants())
							NoOfInfants = Integer.parseInt(f[i].getNumberofInfants());
							noOfInfants = Integer.parseInt(f[i].getNumberofInfants());
						}									
						
						float adultta = 0;
						if(f[i].getAdultTax().equals("0.0"))
						{
						 	//Do nothing
						}
						else
						{
							// airfare tax is extra from base fare(BF/EQV) so it is added to tax
							adultta = adultta + (float) (Math.floor(Float.parseFloat(f[i].getAdultTax())) + 
									(Float.parseFloat(f[i].getAirfareTax()) + Float.parseFloat(f[i].getMMTTax()) + Float.parseFloat(f[i].getUrgentTravelCharge()) + Float.parseFloat(f[i].getSurcharge())) * NoOfAdults);
						}
						float childta = 0;
						if(f[i].getChildTax().equals("0.0"))
						{
						 	//Do nothing
						}
						else
						{
							childta = childta + (float) (Math.floor(Float.parseFloat(f[i].getChildTax())) + 
									(Float.parseFloat(f[i].getChdServiceTax()) + Float.parseFloat(f[i].getMMTTax()) + Float.parseFloat(f[i].getUrgentTravelCharge()) + Float.parseFloat(f[i].getSurcharge())) * NoOfChilds);
						}
						float infantta = 0;
						LOG.info("f[i].getInfantTax()"+ f[i].getInfantTax());
						LOG.info("Ravi infant tax value in  boooking is" +Float.parseFloat(f[i].getChdServiceTax()));
						if(f[i].getInfantTax().equals("0.0"))
						{
						}
						else
						{
							LOG.info("Ravi infant tax value in if of boooking is" +Float.parseFloat(f[i].getInfServiceTax()));
							infantta = infantta + Float.parseFloat(f[i].getInfServiceTax()) * NoOfInfants ;  ; 
						}
						// taxTot grows here too. CustItenaryDetails reads it right after this
						// method in book().
						taxTot = taxTot + adultta+childta+infantta;
						if(!f[i].getAdultDiscount().equals(""))
						{
							totDiscountAdult = totDiscountAdult + Float.valueOf(new StringBuilder().append(
									             Math.floor(Double.parseDouble(f[i].getAdultDiscount()))).toString());
							
						}
						if(!f[i].getAdultMarkUp().equals(""))
						{
							totMarkupAdult = totMarkupAdult + Float.valueOf(f[i].getAdultMarkUp());
						}
						if(!f[i].getChildDiscount().equals(""))
						{
							totDiscountChld = totDiscountChld + Float.valueOf(new StringBuilder().append(
							Math.floor(Double.parseDouble(f[i].getChildDiscount()))).toString());
						}
						if(!f[i].getChildMarkUp().equals(""))
						{
							totMarkupChld   = totMarkupChld + Float.valueOf(f[i].getChildMarkUp());
						}
						if(!f[i].getInfantDiscount().equals(""))
						{
							totDiscountInfant = totDiscountInfant + Float.valueOf(new StringBuilder().append(
										        Math.floor(Double.parseDouble(f[i].getInfantDiscount()))).toString());
						}
						if(!f[i].getInfantMarkUp().equals(""))
						{
							totMarkupInfant = totMarkupInfant + Float.valueOf(f[i].getInfantMarkUp());
						}

						int noInf=Integer.parseInt(f[i].getNumberofInfants());
						
						double totaladulttax=0,totalchildtax=0,totalinfanttax=0;
						
						double urgenttravelcharge=Double.valueOf(f[i].getUrgentTravelCharge())*(Integer.parseInt(f[i].getNumberofAdults())+Integer.parseInt(f[i].getNumberofChilds()));
						
						totaladulttax = calculateFinalAdultTaxes(f,i);
						    
						totalchildtax = calculateFinalChildTaxes(f,i);
						
						// infant tax
						if(!f[i].getBuddyTaxinfant().equals("0.0"))
							totalinfanttax = Double.valueOf(Float.valueOf(f[i].getBuddyTaxinfant())) * noInf;
						else
							totalinfanttax = noInf*Float.valueOf(f[i].getInfServiceTax());

						double totaladultfare=Double.valueOf(Float.valueOf(f[i].getAdultFare()));
						double totalchildfare=Double.valueOf(Float.valueOf(f[i].getChildFare()));
						double totalinfantfare=Double.valueOf(Float.valueOf(f[i].getInfantFare()));
						
						double totaladultdiscount=Double.valueOf(totaladultfare-Float.valueOf(f[i].getAdultDiscount()));
						double totalchilddiscount=Double.valueOf(totalchildfare-Float.valueOf(f[i].getChildDiscount()));
						double totalinfantdiscount=Double.valueOf(totalinfantfare-Float.valueOf(f[i].getInfantDiscount()));
						
						double totaladultmarkup=Double.valueOf(Float.valueOf(f[i].getAdultMarkUp()));
						double totalchildmarkup=Double.valueOf(Float.valueOf(f[i].getChildMarkUp()));
						double totalinfantmarkup=Double.valueOf(Float.valueOf(f[i].getInfantMarkUp()));
						
						fb_bktotalAdtFare = (float) (fb_bktotalAdtFare + totaladultfare);
						fb_bktotalchdFare = (float) (fb_bktotalchdFare + totalchildfare);
						fb_bktotalInfFare = (float) (fb_bktotalInfFare + totalinfantfare);
						fb_totalbkmarkup = (float) (fb_totalbkmarkup + (totaladultmarkup+totalchildmarkup+totalinfantmarkup));
						fb_bktotaladulttax = (float) (fb_bktotaladulttax + totaladulttax);
						fb_bktotalchildtax = (float) (fb_bktotalchildtax + totalchildtax);
						fb_bktotalinfanttax = (float) (fb_bktotalinfanttax + totalinfanttax);
						fb_bktotaldiscount = (float) (fb_bktotaldiscount + (totaladultdiscount+totalchilddiscount+totalinfantdiscount));
						fb_bktotaltax = (float) (fb_bktotaltax + (totaladulttax+totalchildtax+totalinfanttax));
						
						fb_bktotalAdtMkup = (float) (fb_bktotalAdtMkup + totaladultmarkup);
						fb_bktotalchdMkup = (float) (fb_bktotalchdMkup + totalchildmarkup);
						fb_bktotalInfMkup = (float) (fb_bktotalInfMkup + totalinfantmarkup);
						
						fb_bktotalAdtDisc = (float) (fb_bktotalAdtDisc + totaladultdiscount);
						fb_bktotalchdDisc = (float) (fb_bktotalchdDisc + totalchilddiscount);
						fb_bktotalInfDisc = (float) (fb_bktotalInfDisc + totalinfantdiscount);
						
						LOG.info("coming inside customer totalbkmarkup"+fb_totalbkmarkup);
						LOG.info("coming inside customer bktotaladulttax"+fb_bktotaladulttax);
						LOG.info("coming inside customer bktotalchildtax"+fb_bktotalchildtax);
						LOG.info("coming inside customer bktotalinfanttax"+fb_bktotalinfanttax);
						LOG.info("coming inside customer bktotaldiscount"+fb_bktotaldiscount);
						
						LOG.info("coming inside customer bktotaltax"+fb_bktotaltax);
						
						
						LOG.info("coming inside customer bktotalinfanttax"+fb_bktotalAdtFare);
						LOG.info("coming inside customer bktotaldiscount"+fb_bktotalchdFare);
						LOG.info("coming inside customer bktotaltax"+fb_bktotalInfFare);

						double totalfare=totaladulttax+totalchildtax+totalinfanttax+totaladultfare+totalchildfare+totalinfantfare+urgenttravelcharge;
						fb_bktotalcost = (float) (fb_bktotalcost + totalfare);
						
						key1 = key;
						
						// Promotions
						PromotionList promotion = f[i].getPromotionList();
						BookPromotion[] promotionData = promotion.getPromotion();
						LOG.info("Size"+promotionData.length);
						
						if(promotionData!=null && promotionData.length>0)
						{
							for(int cnt=0; cnt<promotionData.length; cnt++ )
							 {
									String promoType = promotionData[cnt].getPromotionType();
									LOG.info("Promotion Type in booking"+promoType);
									
									float amount = Float.parseFloat(promotionData[cnt].getPromotionAmount());
									
									if (!(promoType.equalsIgnoreCase("CashBackOffer") || promoType.equalsIgnoreCase("Miles")))
									{
										if (promoType.equalsIgnoreCase("Discount")) {
											promoAmount -= (float)Math.floor(amount);
											LOG.info("Discounted Promotion amount in booking"+promoAmount);
										}
										else {
											promoAmount += (float)Math.floor(amount);
											LOG.info("other Promotions amount in booking"+promoAmount);
										}
									}
							}
						}
					}
				LOG.info("grand total before applying Promotions amount in booking"+(fb_bktotalcost-fb_bktotaldiscount)+fb_totalbkmarkup);
				// Applied once after all segments, in the same order as in flightBooking, so the
				// eCoupon cap below sees the cost including promotions.
				fb_bktotalcost = fb_bktotalcost - fb_bktotaldiscount + fb_totalbkmarkup + promoAmount;
				LOG.info("grand total after applying Promotions amount in booking"+fb_bktotalcost);

				totDiscount = totDiscountAdult + totDiscountChld + totDiscountInfant; 
				totMarkup = totMarkupAdult + totMarkupChld + totMarkupInfant;
				
				String strEcpnDiscount = null;
				// The coupon rules match flightBooking, but no coupon id or amount is stored,
				// because no entity is built here.
				HashMap<String, String> ecpnDetails = (HashMap<String, String>) flightBookingBean.getEcoupendetails();
				if(ecpnDetails != null && ecpnDetails.size() == 3
						&& !"Success".equalsIgnoreCase(ecpnDetails.get("ECoupenID").trim())) {
					strEcpnDiscount = ecpnDetails.get("ECoupenAmount").trim();
					if(strEcpnDiscount != null && !"".equals(strEcpnDiscount)){
						float floatEcpnDiscount = Float.parseFloat(strEcpnDiscount);
						
						/* The eCoupon discount is capped so that the amount left to pay
						   stays at least Ecoupon.MINIMUM_ONLINE_TRXN_AMT
						 */
						floatFinalEcpnDiscount = 0.0f;
						floatFinalEcpnDiscount = (fb_bktotalcost-floatEcpnDiscount)>=Ecoupon.MINIMUM_ONLINE_TRXN_AMT?floatEcpnDiscount:(fb_bktotalcost-Ecoupon.MINIMUM_ONLINE_TRXN_AMT);
						LOG.info("Final eCoupon Discount given to the user---->"+floatFinalEcpnDiscount);
						
						fb_bktotaldiscount += floatFinalEcpnDiscount;
						fb_bktotalcost -= floatFinalEcpnDiscount;
						
						
						LOG.info("Final Cost payed by the Customer is---->"+fb_bktotalcost);
						
					}
				}
				
				
				LOG.info("Total totDiscount..."+totDiscount);
				LOG.info("Total totMarkup  is..."+totMarkup);
				
				
				// The parsed dates are discarded. A malformed date only adds a ParseException to
				// the error list, after all totals have already been updated.
				SimpleDateFormat sd1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			 	sd1.parse(f[0].getDepartureDateTime());
			 	sd1.parse(f[f.length-1].getArrivalDateTime());
				LOG.info("tax total" + taxTot);				
				
			} catch(Exception e) {
				bookingRequestWrapper.getErrorList().add(e);
				LOG.error("Exception occurred......"+ e.getMessage());
				e.printStackTrace();
				LOG.info(e.getMessage());
			}
		}

}
