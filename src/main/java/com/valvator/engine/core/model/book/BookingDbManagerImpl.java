/*
 * Turns one flight of a booking into stored PNR rows, and builds the request beans that carry a
 * booking's data. PNRDetails either writes one PNR row for all passengers or, when infants have a
 * different fare basis, writes two rows from cloned request and component beans: one for adults
 * and children, one for infants. PNRDetailsForAllPax builds and inserts each row and then hands
 * off to the book component's traveller step. PNRDetails then appends a summary entry per
 * passenger to the book component's list. The prepareBean methods copy contact, payment, fare,
 * flight and passenger data into a new FlightBookingRequestBean, and the round-trip variant lays
 * return-leg values over the onward ones. setBookComponent must be called first, and the pnr and
 * component-bean fields are overwritten on each call.
 */
package com.valvator.engine.core.model.book;

import com.valvator.engine.connector.service.flights.goair.builders.GoAirServiceCredentialBuilder;
import com.valvator.engine.connector.service.flights.goair.builders.GoAirServiceCredentials;
import com.valvator.engine.core.BookingHistory;
import com.valvator.engine.core.flights.IFlightConstants;
import com.valvator.engine.core.utils.FareRules;
import com.valvator.engine.core.utils.FlightBookingComponentBean;
import com.valvator.engine.core.utils.FlightBookingRequestBean;
import com.valvator.engine.core.utils.FlightInformation;
import com.valvator.engine.core.utils.Item;
import com.valvator.engine.core.utils.Passenger;
import com.valvator.engine.core.utils.PassengerList;
import com.valvator.engine.core.utils.Payment;
import com.valvator.engine.core.utils.Rule;
import com.valvator.engine.core.utils.Segment;
import com.valvator.engine.core.utils.SegmentList;
import com.valvator.engine.core.utils.TypeCode;
import com.valvator.web.pojo.Pnrdetails;
import com.valvator.web.pojo.PnrdetailsId;
import com.valvator.engine.core.clients.MMTKernal;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

/**
 * Holds no state beyond the injected book component and the most recently used component bean and
 * PNR record; a new BookingHistory is created for each row insert.
 */
public class BookingDbManagerImpl implements IBookingDbManager{

	/**
	 * Supplies the component bean, booking ids, generated ids, the current date, tax totals, the
	 * PRN summary list and the traveller step. It stays null until setBookComponent is called, so
	 * a booking method run before then fails on first use.
	 */
	private CFlightBookComponent			  bookComponent;
	
	/**
	 * Messages from this class are logged under the CFlightBookComponent category, so log settings
	 * for that class also govern these lines.
	 */
	private static Logger					   LOG				  = Logger.getLogger(CFlightBookComponent.class);
	/**
	 * Refreshed from the book component at the start of PNRDetails and of both prepareBean
	 * methods. On the split path PNRDetails changes counts on clones of it, not through this
	 * bean's own setters.
	 */
	protected FlightBookingComponentBean flightBookingComponentBean	                = null;
	/**
	 * Replaced by a new record on every PNRDetailsForAllPax call, so after the split path it holds
	 * the infant row. Two calls running at once on one instance would overwrite each other's
	 * record.
	 */
	protected Pnrdetails				 pnr				  = null;
	
	/**
	 * Both bundles load once, when the class initialises, and a missing bundle makes that
	 * initialisation fail. Only their SupplierID key is read, for SG and 6E rows.
	 */
	private static final ResourceBundle	 spiceProp		  = ResourceBundle.getBundle("resources.spiceJet");
	private static final ResourceBundle	 indigoProp		 = ResourceBundle.getBundle("resources.indigo");


	/**
	 * Writes the PNR rows for the flight at index count of the component bean's flight list, then
	 * records a summary entry per passenger. count must be a valid index into that list. pnrNumber
	 * is either a real PNR or one of the markers Pending, Bypass, INVALIDPNR or Failed, which
	 * PNRDetailsForAllPax maps to stored values. confID1 keys the first or only row.
	 */
	@SuppressWarnings("unused")
	public Pnrdetails PNRDetails(FlightBookingRequestBean flightBookingBean, Long flightBookingId, Object pnrNumber, String confID1, int count) {
		//		if adult, child and infant all come under the same fare basis code, everything is stored in one pnr record.
		//		otherwise adults/children and infants are stored as separate pnr records.
		flightBookingComponentBean = bookComponent.getFlightBookingComponentBean();
		// Cleared so that a failure before any row is built returns null, not a record left over
		// from an earlier call.
		pnr = null;
		try {

			// Takes the single-row path when the infant count is "0". It also does so when the
			// count is nonzero, the infant fare basis is set and is not a single space, and that
			// fare basis either equals the main one ignoring case or the carrier code is found in
			// "OG,G8" by substring search, which "OG" and "G8" both are. A null infant count fails
			// both tests and leads to the split path. A non-numeric count throws
			// NumberFormatException, which is handled below. Example: 1 infant, fbc "Y1", infant
			// fbc "y1" gives one row.
			if ((flightBookingBean.getNumberofInfants() !=null && Integer.parseInt(flightBookingBean.getNumberofInfants())==0) || (flightBookingBean.getNumberofInfants() !=null && Integer.parseInt(flightBookingBean.getNumberofInfants())!=0 && flightBookingBean.getInfantfbc()!=null && !flightBookingBean.getInfantfbc().equals(" ") && (flightBookingBean.getInfantfbc().equalsIgnoreCase(flightBookingBean.getFbc()) || "OG,G8".contains(flightBookingBean.getCarrierCode())))) { // here if there are no infants, or infantfbc is equal to flightbookingBean.get(fbc)
				// or the airline is OG or GOAIR.
				LOG.info("Original scenario..adult and Infant under same fbc ");	
				LOG.info("flightBookingBean.getFbc()----> "+flightBookingBean.getFbc());	
				LOG.info("flightBookingBean.getInfantfbc()----> "+flightBookingBean.getInfantfbc());			
				// paxType "ACI" is passed on to the traveller step together with this single row's
				// confID1.
				PNRDetailsForAllPax(flightBookingComponentBean, flightBookingBean, flightBookingId, pnrNumber, confID1, count, "ACI");// here infants will be inserted into db.
			} else {	
				LOG.info("Adult and child Infant different fbc ");	
				LOG.info("flightBookingBean.getFbc()----> "+flightBookingBean.getFbc());	
				LOG.info("flightBookingBean.getInfantfbc()----> "+flightBookingBean.getInfantfbc());
				// req and the first component copy become the adult-and-child row, and req1 and
				// the second copy become the infant row. flightBookingBean itself is left to feed
				// the passenger summary after the branch.
				FlightBookingRequestBean req =(FlightBookingRequestBean) flightBookingBean.clone();
				FlightBookingComponentBean flightBookingComponetBean1 = (FlightBookingComponentBean) flightBookingComponentBean.clone();
				FlightBookingRequestBean req1=(FlightBookingRequestBean) flightBookingBean.clone();
				FlightBookingComponentBean flightBookingComponetBean2 = (FlightBookingComponentBean) flightBookingComponentBean.clone();
				FlightInformation[] flightInfo1=flightBookingComponetBean1.getFlightInfo();
				
				LOG.info("number of childs "+flightInfo1[count].getNumberofChilds());
				
				// The infant count, markup, fare, discount and tax are read before the first copy
				// is zeroed, because they are written back onto the infant copy further down.
				String numberOfInfants=flightInfo1[count].getNumberofInfants();
				String infantMarkup=flightInfo1[count].getInfantMarkUp();
				String infantFare= req.getOnwardTravelInfantFare();
				String infantDiscount=req.getOnwardTravelInfantDiscount();
				String infantTax= req.getOnwardTravelInfantTax();
				
				// removing infants and inserting adults and children											
				flightBookingComponetBean1.setOnwardNoOfInfant("0");  
				req.setNumberofInfants("0");
				req.setOnwardTravelInfantFare("0");
				req.setOnwardTravelInfantDiscount("0");
				req.setOnwardTravelInfantTax("0");
				flightBookingComponetBean1.setOnwardNoOfInfant("0");  
				flightBookingComponetBean1.setOnwardNoOfInfant("0");
				LOG.info("\n\n\n\n\n\n\n"+"number of before >>>>"+flightInfo1[count].getNumberofInfants());
				// With the infant count "0", PNRDetailsForAllPax skips infant tax and markup and
				// stores the zeroed infant fare and discount as 0, so this row carries only adults
				// and children.
				flightInfo1[count].setNumberofInfants("0");
				flightInfo1[count].setInfantMarkUp("0");
				LOG.info("\n\n\n\n\n\n\n"+"number of after >>>>"+flightInfo1[count].getNumberofInfants());
				flightBookingComponetBean1.setFlightInfo(flightInfo1);								
				LOG.info("flightBookingId>>> "+flightBookingId);
				LOG.info("confID1>>> "+confID1);
				//inserting with adult and child without infants
				PNRDetailsForAllPax(flightBookingComponetBean1, req, flightBookingId, pnrNumber, confID1, count, "AC");
						
				// removing adults and children and inserting infants
				req1.setNumberofAdults("0");
				req1.setNumberofChilds("0");
				req1.setOnwardTravelAdultFare("0");
				req1.setOnwardTravelChildFare("0");
				req1.setOnwardTravelAdultDiscount("0");
				req1.setOnwardTravelChildDiscount("0");
				req1.setFbc(req1.getInfantfbc()); 

				flightBookingComponetBean2.setOnwardNoOfAdults("0");
				flightBookingComponetBean2.setOnwardNoOfChildren("0");
				req1.setRbd("");
				FlightInformation[] flightInfo=flightBookingComponetBean2.getFlightInfo(); 
				// Adult and child counts are saved before zeroing so they can be put back once the
				// infant row is written.
				String noAdultstemp=flightInfo[count].getNumberofAdults();
				String noChildstemp=flightInfo[count].getNumberofChilds();
				flightInfo[count].setNumberofAdults("0");
				flightInfo[count].setNumberofChilds("0");
				flightInfo[count].setAdultMarkUp("0");
				flightInfo[count].setChildMarkUp("0");
				// Setting the saved infant values again keeps the infant row correct whether or
				// not the two copies share their flight information objects.
				flightInfo[count].setNumberofInfants(numberOfInfants);
				flightInfo[count].setInfantMarkUp(infantMarkup);
				req1.setOnwardTravelInfantFare(infantFare);
				req1.setOnwardTravelInfantDiscount(infantDiscount);
				req1.setOnwardTravelInfantTax(infantTax);
				LOG.info("\n\n\n\n\n\n\n"+"number of second >>>>"+flightInfo[count].getNumberofInfants());	
				flightBookingComponetBean2.setFlightInfo(flightInfo);

				int flightBookingId1=Math.abs(bookComponent.getMmtUniqueId().getUniqueID().intValue());
				LOG.info("flightBookingId1>>> "+flightBookingId1);
				LOG.info("confID1>>> "+confID1);
				String confID2=null;
				try{
					// The infant row needs its own conf id for its key. The first choice comes
					// from the flt_pnr_conf_id_generator sequence with "FLT" put in front. A
					// SQLException is only logged and leaves the id null.
					confID2=bookComponent.generateUniqueIdFromDB("flt_pnr_conf_id_generator");
					if(confID2!=null)
						confID2="FLT"+confID2;				
				}catch(SQLException e){
					LOG.error("failed to generateUniqueIDFromDB table:flt_pnr_conf_id_generator ");
					LOG.error(e);
				}
				// When the table gave no id, up to four candidates are tried, each the first 18
				// characters of an "FLT" unique id. The loop stops at the first candidate for
				// which generatePnrIds returns false; if all four return true, the fourth is kept
				// anyway.
				if(confID2==null)
				{
					// fall back to a generated id, retrying up to 4 times
					for(int s=0;s<4;s++)
					{
						confID2  = bookComponent.getMmtUniqueId().getUniqueID("FLT").substring(0, 18);
						if(!bookComponent.generatePnrIds(confID2))
							break;
					}
				}
				LOG.info("\n\n\n\n\n\n\n"+"req1.getCarrierCode()>>>>"+req1.getCarrierCode());
				// For carriers not found in "OG,G8", the infant row is stored under the marker
				// "BKD IN DIFRNT FBC" with an empty status. For OG or G8, a pnrNumber starting
				// with "BP," stores the row as Failed; otherwise the infant row gets the same
				// pnrNumber as the adult row.
				if(!"OG,G8".contains(req1.getCarrierCode()))			
					PNRDetailsForAllPax(flightBookingComponetBean2, req1, flightBookingId, "BKD IN DIFRNT FBC", confID2, count, "I");
				else if(pnrNumber !=null && pnrNumber.toString().startsWith("BP,")){
					PNRDetailsForAllPax(flightBookingComponetBean2, req1, flightBookingId, "Failed", confID2, count, "I");	
				}
				else
					// inserting only infants								
					PNRDetailsForAllPax(flightBookingComponetBean2, req1, flightBookingId, pnrNumber, confID2, count, "I"); 	

				// After the infant row is written, the saved adult and child counts are put back
				// on the second copy's flight information; the stored row keeps its zero counts.
				FlightInformation[] flightInfotemp=flightBookingComponetBean2.getFlightInfo();
				flightInfotemp[count].setNumberofAdults(noAdultstemp);
				flightInfotemp[count].setNumberofChilds(noChildstemp);
				flightBookingComponetBean2.setFlightInfo(flightInfotemp);
			}	
			
			// The summary uses the caller's request passengers, so each passenger gets exactly one
			// entry whichever path wrote the rows. Type codes ADT, CHD and INF become A, C and I;
			// any other code leaves the entry's type unset.
			Passenger[] pass=flightBookingBean.getPassenger();

			LOG.info("\n\n\n\n\n\n\n pnrNumber >>>>"+pnrNumber);
			// When pnrNumber is present, its text becomes each entry's PNR, marker values such as
			// Pending included; when it is null, every entry gets "---".
			if(pnrNumber!=null){
				LOG.info("VOUCHER IF LOOP");
				for(int i=0;i<pass.length;i++){
					CPNRDetails pnrDtl=new CPNRDetails(); 
					pnrDtl.setPnr(pnrNumber.toString());
					pnrDtl.setFromCity( flightBookingBean.getDepartureAirport());
					pnrDtl.setToCity (flightBookingBean.getArrivalAirport());
					pnrDtl.setTitle((pass[i].getTitle()));
					pnrDtl.setFirstName(pass[i].getFirstName());
					pnrDtl.setLastName(pass[i].getLastName());
					pnrDtl.setAge(pass[i].getAge());
					if(pass[i].getTypeCode().toString().equalsIgnoreCase("ADT"))
						pnrDtl.setTypeCode("A");
					else if(pass[i].getTypeCode().toString().equalsIgnoreCase("CHD"))
						pnrDtl.setTypeCode("C");
					else if(pass[i].getTypeCode().toString().equalsIgnoreCase("INF"))
						pnrDtl.setTypeCode("I");
					bookComponent.getPrnDetails().add(pnrDtl);					
				}	

			}else{
				LOG.info("VOUCHER ELSE LOOP");
				for(int i=0;i<pass.length;i++){
					CPNRDetails pnrDtl=new CPNRDetails(); 
					pnrDtl.setPnr("---");
					pnrDtl.setFromCity( flightBookingBean.getDepartureAirport());
					pnrDtl.setToCity (flightBookingBean.getArrivalAirport());
					pnrDtl.setTitle((pass[i].getTitle()));
					pnrDtl.setFirstName(pass[i].getFirstName());
					pnrDtl.setLastName(pass[i].getLastName());
					pnrDtl.setAge(pass[i].getAge());
					if(pass[i].getTypeCode().toString().equalsIgnoreCase("ADT"))
						pnrDtl.setTypeCode("A");
					else if(pass[i].getTypeCode().toString().equalsIgnoreCase("CHD"))
						pnrDtl.setTypeCode("C");
					else if(pass[i].getTypeCode().toString().equalsIgnoreCase("INF"))
						pnrDtl.setTypeCode("I");
					bookComponent.getPrnDetails().add(pnrDtl);					
				}	


			}
		} catch (ParseException e) {
			// Each handler only logs, and the method still returns the pnr field. If the failure
			// came inside PNRDetailsForAllPax after it created a new record, that record is
			// returned as far as it was filled. It is in the database only if insertRecord had
			// already run.
			LOG.info("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
			LOG.error("Exception occurred......"+e.getMessage());
			e.printStackTrace();
			LOG.info("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
			LOG.error(e.getMessage());
		}catch (NumberFormatException e) {
			LOG.info("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
			LOG.error("Exception occurred......"+e.getMessage());
			e.printStackTrace();
			LOG.info("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
			LOG.error(e.getMessage());
		}catch(Exception e) {
			LOG.info("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
			LOG.error("Exception occurred......"+e.getMessage());
			LOG.info("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
			e.printStackTrace();
			LOG.error(e.getMessage());
		}
		// Returns the field pnr, which holds the record built by the last PNRDetailsForAllPax
		// call; on the split path that is the infant record. If an exception ends the method
		// before that call, it is null.
		return pnr;
	}
	
	/**
	 * Builds, inserts and returns one Pnrdetails row for the passenger counts in
	 * flightInfo[count]. Fares, discounts, fare basis, dates and ticket type come from the request
	 * bean, and taxes and fees from the flight information. The row key pairs the book component's
	 * booking id with confID1, while flightBookingId2 only goes to TravellerDetails, together with
	 * pnrNumber, confID1 and paxType. The new row is also left in the pnr field. Bad dates throw
	 * ParseException and bad numbers throw NumberFormatException, both reaching the caller.
	 */
	private Pnrdetails PNRDetailsForAllPax(FlightBookingComponentBean flightBookingComponentBean, FlightBookingRequestBean flightBookingBean, Long flightBookingId2,Object pnrNumber, String confID1, int count, String paxType) throws ParseException
	{		
		float tax=0,AdultsTax=0,ChildTax=0,InfantTax=0,pnrtotalbkmarkup=0,pnrtotaladulttax=0,
		pnrtotalchildtax=0,pnrtotalinfanttax=0,pnrtotaldiscount=0,pnrtotaltax=0,pnrtotalcost=0;	
		int NoOfAdults=0,NoOfChilds=0,NoOfInfants=0;

		FlightInformation[] flightInfo=flightBookingComponentBean.getFlightInfo();
		// Missing counts default to zero. Every per-passenger split below divides only when its
		// count is above zero, so no division by zero occurs. Non-numeric counts throw
		// NumberFormatException.
		if(flightInfo[count].getNumberofAdults()!=null)
			NoOfAdults=Integer.parseInt(flightInfo[count].getNumberofAdults());
		if(flightInfo[count].getNumberofChilds()!=null)
			NoOfChilds=Integer.parseInt(flightInfo[count].getNumberofChilds());
		if(flightInfo[count].getNumberofInfants()!=null) 
			NoOfInfants=Integer.parseInt(flightInfo[count].getNumberofInfants());

		pnr = new Pnrdetails();
		pnr.setId(new PnrdetailsId(bookComponent.getFlightBookingId(),confID1));
		// Breakpoint, fare indicator and validating carrier are copied only when present;
		// otherwise those fields stay unset.
		if(flightInfo[count].getBreakpoint()!=null)
		{
			pnr.setPnrBreakPoint(flightInfo[count].getBreakpoint());
		}
		if(flightInfo[count].getFareIndicator()!=null)
		{
			pnr.setPnrFareIndicator(flightInfo[count].getFareIndicator());
		}
		if(flightInfo[count].getValidatingCarrier()!=null)
		{
			pnr.setPnrValidatingCarrier(flightInfo[count].getValidatingCarrier());
		}
		// Discounts are stored per passenger and floored: an adult discount of "1001" over 2
		// adults stores 500. With no passengers of a type, the whole value is floored and stored,
		// which on the split path is the zeroed "0". The discount text must be numeric; when the
		// bean comes from prepareBeanFromFlightInfo, it is fare minus discount value.
		if(NoOfAdults > 0)
			pnr.setPnrAdultdisc(new BigDecimal(Math.floor((Float.parseFloat(flightBookingBean.getOnwardTravelAdultDiscount()))/NoOfAdults)));
		else
			pnr.setPnrAdultdisc(new BigDecimal(Math.floor(Float.parseFloat(flightBookingBean.getOnwardTravelAdultDiscount()))));

		if(NoOfChilds > 0)
			pnr.setPnrChlddisc(new BigDecimal(Math.floor((Float.parseFloat(flightBookingBean.getOnwardTravelChildDiscount()))/NoOfChilds)));
		else
			pnr.setPnrChlddisc(new BigDecimal(Math.floor(Float.parseFloat(flightBookingBean.getOnwardTravelChildDiscount()))));

		// The infant discount is split per infant and floored the same way:
		// "301" over 2 infants stores 150.
		if(NoOfInfants > 0)
			pnr.setPnrInfantdisc(new BigDecimal(Math.floor((Float.parseFloat(flightBookingBean.getOnwardTravelInfantDiscount()))/NoOfInfants)));
		else
			pnr.setPnrInfantdisc(new BigDecimal(Math.floor(Float.parseFloat(flightBookingBean.getOnwardTravelInfantDiscount()))));

		// Markups are split per passenger without flooring: "301" over 2 adults stores 150.5. They
		// are skipped when the markup text is empty or the count is zero, and the text must not be
		// null because equals is called on it.
		if((!flightInfo[count].getAdultMarkUp().equals(""))&&NoOfAdults > 0)
		{
			pnr.setPnrAdultmarkup(new BigDecimal(Float.parseFloat(flightInfo[count].getAdultMarkUp())/NoOfAdults));
		}
		if((!flightInfo[count].getChildMarkUp().equals(""))&&NoOfChilds > 0)
		{
			pnr.setPnrChldmarkup(new BigDecimal(Float.parseFloat(flightInfo[count].getChildMarkUp())/NoOfChilds));
		}

		if((!flightInfo[count].getInfantMarkUp().equals(""))&&NoOfInfants > 0)
		{
			pnr.setPnrInfantmarkup(new BigDecimal(Float.parseFloat(flightInfo[count].getInfantMarkUp())/NoOfInfants));
		}
		//Per paxfair
		if(NoOfAdults > 0)
			pnr.setPnrAdultfare(new BigDecimal(Math.floor(Float.parseFloat(flightBookingBean.getOnwardTravelAdultFare())/NoOfAdults)));
		else
			pnr.setPnrAdultfare(new BigDecimal(Math.floor(Float.parseFloat(flightBookingBean.getOnwardTravelAdultFare()))));

		pnr.setPnrAirlinename(flightInfo[count].getAirlineName());

		//Per paxfair
		if(NoOfChilds > 0)
			pnr.setPnrChldfare(new BigDecimal(Math.floor(Float.parseFloat(flightBookingBean.getOnwardTravelChildFare())/NoOfChilds)));
		else
			pnr.setPnrChldfare(new BigDecimal(Math.floor(Float.parseFloat(flightBookingBean.getOnwardTravelChildFare()))));

		// Airline status is stored only when its text is not empty; the status must not be null.
		if(!flightInfo[count].getAirlineStatus().equals(""))
			pnr.setPnrAirlinestatus(flightInfo[count].getAirlineStatus().toString());

		// The retry flag and creator id are fixed for every new row, and both the creation and
		// update dates come from the book component.
		pnr.setPnrRetryAttempt("N");
		pnr.setPnrCrdt(bookComponent.getCurrentDate());
		pnr.setPnrCrusrid("mmt");
		pnr.setPnrFbc(flightBookingBean.getFbc());
		pnr.setPnrFltno(flightBookingBean.getOnwardTravelFlightNumber());
		pnr.setPnrFromcity(flightBookingBean.getDepartureAirport());

		//per infantfare
		if(NoOfInfants > 0){
			LOG.info("Infant-->"+flightBookingBean.getOnwardTravelInfantFare());
			pnr.setPnrInfantfare(new BigDecimal(Math.floor(Float.parseFloat(flightBookingBean.getOnwardTravelInfantFare())/NoOfInfants)));
		}else{
			pnr.setPnrInfantfare(new BigDecimal(Math.floor(Float.parseFloat(flightBookingBean.getOnwardTravelInfantFare()))));
		}

		pnr.setPnrLastupddt(bookComponent.getCurrentDate());
		// The booking class is skipped when it is empty or the text "null", so the split path's
		// infant row, whose class was cleared, gets none. The value must not be null.
		if(!flightBookingBean.getRbd().equals("") && !flightBookingBean.getRbd().equalsIgnoreCase("null"))
			pnr.setPnrRbd(flightBookingBean.getRbd());
		// A missing ticket type defaults to "eTicket" and is written back onto the caller's
		// request bean. Types other than eTicket or E and paper or P, compared ignoring case,
		// leave the paper-or-electronic flag unset.
		if(flightBookingBean.getTicketType()==null || flightBookingBean.getTicketType().equals(""))
		{
			flightBookingBean.setTicketType("eTicket");
		}
		if((flightBookingBean.getTicketType().equalsIgnoreCase("eTicket")) || (flightBookingBean.getTicketType().equalsIgnoreCase("E"))){
			pnr.setPnrPaperoretkt("E");
		}else if((flightBookingBean.getTicketType().equalsIgnoreCase("paper")) || (flightBookingBean.getTicketType().equalsIgnoreCase("P"))){
			pnr.setPnrPaperoretkt("P");
		}

		pnr.setPnrTocity(flightBookingBean.getArrivalAirport());

		// The pnrNumber text, compared ignoring case, picks the stored number and status. A real
		// PNR is stored as Confirmed. Pending becomes ROLNGSTK and Bypass becomes BYPS, both with
		// status Pending. INVALIDPNR stores Failed with status INVALIDPNR, and BKD IN DIFRNT FBC
		// is kept with an empty status. The final branch is reached only by Failed. pnrNumber must
		// not be null.
		if(!pnrNumber.toString().equalsIgnoreCase("Failed") && !pnrNumber.toString().equalsIgnoreCase("INVALIDPNR") && !pnrNumber.toString().equalsIgnoreCase("Bypass") && !pnrNumber.toString().equalsIgnoreCase("Pending") && !pnrNumber.toString().equalsIgnoreCase("BKD IN DIFRNT FBC"))
		{
			pnr.setPnrPnrno(pnrNumber.toString());
			pnr.setPnrPnrnoOrig(pnrNumber.toString());
			pnr.setPnrPnrstat("Confirmed");
		}
		else if(pnrNumber.toString().equalsIgnoreCase("Pending"))
		{
			pnr.setPnrPnrno("ROLNGSTK");
			pnr.setPnrPnrnoOrig("ROLNGSTK");
			pnr.setPnrPnrstat("Pending");
		}
		else if(pnrNumber.toString().equalsIgnoreCase("Bypass"))
		{
			pnr.setPnrPnrno("BYPS");
			pnr.setPnrPnrnoOrig("BYPS");
			pnr.setPnrPnrstat("Pending");
		}
		else if(pnrNumber.toString().equalsIgnoreCase("INVALIDPNR"))
		{
			pnr.setPnrPnrno("Failed");
			pnr.setPnrPnrnoOrig("Failed");
			pnr.setPnrPnrstat("INVALIDPNR");
		}
		else if(pnrNumber.toString().equalsIgnoreCase("BKD IN DIFRNT FBC"))
		{
			pnr.setPnrPnrno("BKD IN DIFRNT FBC");
			pnr.setPnrPnrnoOrig("BKD IN DIFRNT FBC");
			pnr.setPnrPnrstat("");
		}else{
			pnr.setPnrPnrno("Failed");
			pnr.setPnrPnrnoOrig("Failed");
			pnr.setPnrPnrstat("Failed");
		}
		pnr.setPnrClass(flightBookingBean.getCabinClass());

		LOG.info("Asha infant tax value is"+flightInfo[count].getInfServiceTax());
		// Counts are stored as shorts by way of their text, so a count above 32767 would throw
		// NumberFormatException.
		pnr.setPnrNoofadlt(Short.valueOf(NoOfAdults+""));
		pnr.setPnrNoofchld(Short.valueOf(NoOfChilds+""));
		pnr.setPnrNoofinfnt(Short.valueOf(NoOfInfants+""));
		int noInf = Integer.parseInt(flightInfo[count].getNumberofInfants());
		double totaladulttax=0;
		double totalchildtax=0;
		double totalinfanttax=0;
		double urgenttravelcharge=0;
		// The urgent travel charge applies per adult and child, not per infant: a charge of "100"
		// with 2 adults and 1 child adds 300 to the total.
		urgenttravelcharge=Double.valueOf(flightInfo[count].getUrgentTravelCharge())* (Integer.parseInt(flightInfo[count].getNumberofAdults())+Integer.parseInt(flightInfo[count].getNumberofChilds()));

		// Adult and child tax totals come from the book component for the whole flight list and
		// index. They are requested only when that type has passengers; otherwise they stay 0.
		if(NoOfAdults > 0)
			totaladulttax=(double) bookComponent.calculateFinalAdultTaxes(flightInfo, count);
		if(NoOfChilds > 0)
			totalchildtax=(double) bookComponent.calculateFinalChildTaxes(flightInfo, count);
		// The infant tax uses the buddy tax whenever its text is anything but exactly "0.0",
		// multiplied by the infant count and floored: "250.5" with 2 infants gives 501. Otherwise
		// the infant service tax is multiplied by the infant count without flooring.
		if(NoOfInfants > 0){
			if(!flightInfo[count].getBuddyTaxinfant().equals("0.0")){
				totalinfanttax = Math.floor(Double.valueOf(Float.valueOf(flightInfo[count].getBuddyTaxinfant()))*noInf);
			}else{
				totalinfanttax = Float.valueOf(noInf*Float.valueOf(flightInfo[count].getInfServiceTax())).floatValue();
			}
		}
		double totaladultfare=0;
		double totaladultdiscount=0;
		double totaladultmarkup=0;
		double totalchildfare=0;
		double totalchilddiscount=0;
		double totalchildmarkup=0;
		double totalinfantfare=0;
		double totalinfantdiscount=0;
		double totalinfantmarkup=0;

		// Here the bean's fare, discount and markup values are used whole, as totals for the row,
		// whereas above they were divided per passenger. A type with no passengers contributes 0.
		if(NoOfAdults > 0){
			totaladultfare=Float.valueOf(flightBookingBean.getOnwardTravelAdultFare());
			totaladultdiscount=Float.valueOf(flightBookingBean.getOnwardTravelAdultDiscount());
			totaladultmarkup=Float.valueOf(flightBookingBean.getOnwardTravelAdultMarkup());
		}
		if(NoOfChilds > 0){
			totalchildfare=Float.valueOf(flightBookingBean.getOnwardTravelChildFare());
			totalchilddiscount=Float.valueOf(flightBookingBean.getOnwardTravelChildDiscount());
			totalchildmarkup=Float.valueOf(flightBookingBean.getOnwardTravelChildMarkup());
		}
		if(NoOfInfants > 0){
			totalinfantfare=Float.valueOf(flightBookingBean.getOnwardTravelInfantFare());
			totalinfantdiscount=Float.valueOf(flightBookingBean.getOnwardTravelInfantDiscount());
			totalinfantmarkup=Float.valueOf(flightBookingBean.getOnwardTravelInfantMarkup());
		}
		// These accumulators start at zero and are added to once, so each holds this row's sums;
		// they feed the log lines and the total below.
		pnrtotalbkmarkup+=(totaladultmarkup+totalchildmarkup+totalinfantmarkup);
		pnrtotaladulttax+=totaladulttax;
		pnrtotalchildtax+=totalchildtax;
		pnrtotalinfanttax+=totalinfanttax;
		pnrtotaldiscount+=(totaladultdiscount+totalchilddiscount+totalinfantdiscount);
		pnrtotaltax+=(totaladulttax+totalchildtax+totalinfanttax);

		LOG.info("coming inside customer totalbkmarkup"+pnrtotalbkmarkup);
		LOG.info("coming inside customer bktotaladulttax"+pnrtotaladulttax);
		LOG.info("coming inside customer bktotalchildtax"+pnrtotalchildtax);
		LOG.info("coming inside customer bktotalinfanttax"+pnrtotalinfanttax);
		LOG.info("coming inside customer bktotaldiscount"+pnrtotaldiscount);
		LOG.info("coming inside customer bktotaltax"+pnrtotaltax);

		// Total price is taxes plus fares, minus discount, plus markup and urgent charge. Example:
		// one adult, fare 5000, tax 1000, discount 200, markup 100, no urgent charge gives 1000 +
		// 5000 - 200 + 100 = 5900.
		double totalfare = totaladulttax + totalchildtax + totalinfanttax + totaladultfare + totalchildfare + totalinfantfare- pnrtotaldiscount + pnrtotalbkmarkup+urgenttravelcharge;
		pnrtotalcost+=(totalfare);
		LOG.info("coming inside customer bktotalcost"+pnrtotalcost);
		// Stored taxes are per passenger and not floored. With no passengers of a type, that tax
		// was never computed, so 0 is stored.
		if(NoOfAdults > 0)
			pnr.setPnrTotadlttax(new BigDecimal(totaladulttax/NoOfAdults));
		else 
			pnr.setPnrTotadlttax(new BigDecimal(totaladulttax));

		if(NoOfChilds > 0)
			pnr.setPnrTotchldtax(new BigDecimal(totalchildtax/NoOfChilds));
		else
			pnr.setPnrTotchldtax(new BigDecimal(totalchildtax));

		if(NoOfInfants > 0)
			pnr.setPnrTotinfnttax(new BigDecimal(totalinfanttax/NoOfInfants));
		else
			pnr.setPnrTotinfnttax(new BigDecimal(totalinfanttax));

		// The LCC flag must not be null. In both branches the GST comes from the flight
		// information; only the source of the airfare tax differs.
		if(flightInfo[count].getLCCStatus().equalsIgnoreCase("Y")) // for low cost carriers the adult tax is used as airfare tax
		{
			pnr.setPnrGstax(new BigDecimal(flightInfo[count].getGSTax()));
			pnr.setPnrAirfaretax(pnr.getPnrTotadlttax());
		}
		else
		{
			pnr.setPnrGstax(new BigDecimal(flightInfo[count].getGSTax())); // GST Tax
			pnr.setPnrAirfaretax(new BigDecimal(flightInfo[count].getAirfareTax())); // Airfare Tax
		}

		// These fees are copied from the flight information as given, and none of them is added on
		// its own to the total computed above.
		pnr.setPnrMmtsrchg(new BigDecimal(flightInfo[count].getMMTTax())); // service Chrg
		pnr.setPnrUrgentTravelCharge(new BigDecimal(flightInfo[count].getUrgentTravelCharge()));
		pnr.setPnrConvenienceFee(new BigDecimal(flightInfo[count].getConvenienceFee())); // convenienceFee
		pnr.setPnrYqschrg(new BigDecimal(flightInfo[count].getSurcharge())); // surcharge
		pnr.setPnrPsgsvcfee(new BigDecimal(flightInfo[count].getPsgSvcFee())); // PsgSvcFee
		pnr.setPnrCongstnfee(new BigDecimal(flightInfo[count].getCongstnFee())); // CongstnFee
		pnr.setPnrAirdevfee(new BigDecimal(flightInfo[count].getAirDevFee())); // AirDevFee
		// new BigDecimal(double) keeps the exact binary value of the total, so a figure such as
		// 0.1 is stored with many decimal places.
		pnr.setPnrTotfare(new BigDecimal(totalfare)); // Price

		if(flightInfo[count].getRollingStockStatus()!=null && !flightInfo[count].getRollingStockStatus().equals(""))
			pnr.setPnrRollstockstat(flightInfo[count].getRollingStockStatus());
		// The carrier code is mapped to the airline code stored on the row. DN and OT become IT;
		// OW, JK and JL become 9W; O2 becomes S2; OC becomes AI; GC becomes G8. Any other code is
		// stored unchanged, so "SG" stays "SG".
		if(flightBookingBean.getCarrierCode().equals("DN"))
			pnr.setPnrAirlinecd("IT"); //to send the airlinecode to customer.
		else if(flightBookingBean.getCarrierCode().equals("OW"))
			pnr.setPnrAirlinecd("9W");
		else if(flightBookingBean.getCarrierCode().equals("O2"))
			pnr.setPnrAirlinecd("S2");
		else if(flightBookingBean.getCarrierCode().equals("OT"))
			pnr.setPnrAirlinecd("IT");
		else if(flightBookingBean.getCarrierCode().equals("OC"))
			pnr.setPnrAirlinecd("AI");
		else if(flightBookingBean.getCarrierCode().equals("GC"))
			pnr.setPnrAirlinecd("G8");
		else if(flightBookingBean.getCarrierCode().equals("JK") || flightBookingBean.getCarrierCode().equals("JL"))
			pnr.setPnrAirlinecd("9W");
		else
			pnr.setPnrAirlinecd(flightBookingBean.getCarrierCode());
		String depDatTim=flightBookingBean.getOnwardTravelDepartureDateTime();
		LOG.info("DepartureDateTimeFromBean.."+depDatTim);
		// Departure and arrival times must match yyyy-MM-dd'T'HH:mm:ss, seconds included. A
		// mismatch throws ParseException before the row is inserted, so that call writes neither a
		// row nor traveller details.
		SimpleDateFormat sd1=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		Date deptDate=sd1.parse(depDatTim);
		pnr.setPnrDeptdttime(deptDate);

		// Swift status defaults to "P" and is replaced by the kernel property PNR_SWIFTSTAT
		// whenever that property is set and not empty.
		pnr.setPnrSwiftstat("P"); // swift Status

		MMTKernal kernel = MMTKernal.getKernal();
		String pnrSwiftStatsValue=kernel.getProperty("PNR_SWIFTSTAT");
		if(pnrSwiftStatsValue!=null && !pnrSwiftStatsValue.equalsIgnoreCase("")){
			pnr.setPnrSwiftstat(pnrSwiftStatsValue);
		}
		Date retDate = null;
		// Arrival time is optional: it is parsed and stored only when its text is present.
		String arrDatTim=flightBookingBean.getOnwardTravelArrivalDateTime();
		if(arrDatTim!=null && arrDatTim.length()>0)
		{
			retDate=sd1.parse(arrDatTim);
			pnr.setPnrArrdttime(retDate);  //arrival date and time save in pnrdetails table.
		}
		// Commission defaults to 0 when absent; when present, its text must be a valid BigDecimal.
		if(flightBookingBean.getMmtCommission()!=null && !(flightBookingBean.getMmtCommission().equals("")))
		{
			pnr.setPnrMmtcommi(new BigDecimal(flightBookingBean.getMmtCommission()));
		}else
		{
			pnr.setPnrMmtcommi(new BigDecimal("0"));
		}
		LOG.info("Commission.."+flightBookingBean.getMmtCommission());
		LOG.info("NoOfStops.."+flightBookingBean.getDepNOfStops());



		// Stops default to 0 when missing; non-numeric text throws NumberFormatException.
		if(flightInfo[count].getNoOfStops() != null){
			pnr.setPnrNoofstops(Integer.parseInt(flightInfo[count].getNoOfStops()));
		}else{
			pnr.setPnrNoofstops(Integer.parseInt("0"));
		}

		// Only the text "Refundable", in any letter case, marks the row refundable; other values
		// leave the flag unset.
		if(flightInfo[count].getRefundable()!=null && flightInfo[count].getRefundable().equalsIgnoreCase("Refundable")){
			pnr.setPnrRefundable("Y");
		}
		if(flightInfo[count].getStopInf() != ""){
			pnr.setPnrYptinfo((flightInfo[count].getStopInf()));
		}
		// Supplier id depends on the carrier. For G8 and GC it comes from
		// GoAirServiceCredentialBuilder, built from route, flight number, departure time and
		// property name, and is stored only when non-null. 6E and SG read SupplierID from their
		// bundles; a missing key makes getString throw MissingResourceException before the row is
		// inserted. Other carriers get no supplier id.
		if ("G8".equals(flightBookingBean.getCarrierCode()) || "GC".equals(flightBookingBean.getCarrierCode())) {
			GoAirServiceCredentialBuilder builder = new GoAirServiceCredentialBuilder();
			GoAirServiceCredentials credentials = builder.setOrigin(flightBookingBean.getDepartureAirport())
					.setDestination(flightBookingBean.getArrivalAirport()).setFlightNumber(flightBookingBean.getOnwardTravelFlightNumber())
					.setDeptDate(flightBookingBean.getOnwardTravelDepartureDateTime()).setPropertyName("goAir")
					.build();
			if (credentials.getSupplierId() != null) {
				pnr.setPnrSupplierid(credentials.getSupplierId());
			}
		}else if ("6E".equals(flightBookingBean.getCarrierCode())) {
			if (indigoProp.getString("SupplierID") != null) {
				pnr.setPnrSupplierid(indigoProp.getString("SupplierID"));
			}
			if (flightInfo[count].isRTFlight()) {
				// round trip booking: mark as married segment
				pnr.setPnr_marriedseg("1");
			}
		} else if ("SG".equals(flightBookingBean.getCarrierCode())) {
			if (spiceProp.getString("SupplierID") != null) {
				pnr.setPnrSupplierid(spiceProp.getString("SupplierID"));
			}
		}
		LOG.info("RK_RTFBC_FARE_CHECK");
		LOG.info("adult fare"+pnr.getPnrAdultfare());
		LOG.info("child fare"+pnr.getPnrChldfare());
		LOG.info("infant fare"+pnr.getPnrInfantfare());
		LOG.info("RK_RTFBC_FARE_CHECK");
		// The row is inserted before TravellerDetails runs, so if the traveller step throws, the
		// row stays stored and the exception passes to the caller.
		BookingHistory booking = new BookingHistory();
		booking.insertRecord(pnr);
		LOG.info("Calling TravellerDetails start");
		bookComponent.TravellerDetails(flightBookingBean,flightBookingId2,pnrNumber,confID1,paxType);
		LOG.info("Calling TravellerDetails end");
		return pnr;
	}
	
		/**
		 * Refreshes the shared component bean from the book component, then delegates to
		 * prepareBeanFromFlightInfo with the i-th flight of fb; i must be a valid index into fb's
		 * flight list.
		 */
		public FlightBookingRequestBean prepareBean(FlightBookingComponentBean fb,int i)
		{
			flightBookingComponentBean = bookComponent.getFlightBookingComponentBean();
			Float tax=0.0f;
			int NoOfAdults=0,NoOfChilds=0,NoOfInfants=0;
			Payment payment=new Payment();

			LOG.info("flightBookingComponentBean"+flightBookingComponentBean);

			FlightBookingRequestBean	requestBean				= new FlightBookingRequestBean();	
			requestBean.setUserURL(flightBookingComponentBean.getUserURL());


			FlightInformation[] flightInfo=fb.getFlightInfo();


			return prepareBeanFromFlightInfo(fb, flightInfo[i]);


		}
		public CFlightBookComponent getBookComponent() {
			return bookComponent;
		}
		/**
		 * Must be called before PNRDetails or the prepareBean methods, since they call into this
		 * component.
		 */
		public void setBookComponent(CFlightBookComponent bookComponent) {
			this.bookComponent = bookComponent;
		}
		/**
		 * Builds a one-way request bean, with trip type "O", from fb's contact, payment and
		 * currency data and from one flight's fares, taxes, flight details, passengers, segments
		 * and fare rules. LCC status, operating airline, ticket type, RBD, passenger list and fare
		 * rules are used directly, so they must be present. All fare, tax and discount strings are
		 * parsed as floats.
		 */
		public FlightBookingRequestBean prepareBeanFromFlightInfo(FlightBookingComponentBean fb,FlightInformation flightInfo) {


			flightBookingComponentBean=bookComponent.getFlightBookingComponentBean();
			Float tax=0.0f;
			int NoOfAdults=0,NoOfChilds=0,NoOfInfants=0;
			Payment payment=new Payment();
			LOG.info("flightBookingComponentBean"+flightBookingComponentBean);
			FlightBookingRequestBean	requestBean				= new FlightBookingRequestBean();	
			requestBean.setUserURL(flightBookingComponentBean.getUserURL());

			LOG.info("adult discount"+flightInfo.getAdultDiscount());
			LOG.info("Rolling stock"+flightInfo.getRollingStockStatus());
			requestBean.setRollingStock(flightInfo.getRollingStockStatus());
			requestBean.setArrivalAirport(flightInfo.getArrivalAirport());
			LOG.info("ArrivalAirport :"+ flightInfo.getArrivalAirport());
			requestBean.setTripType("O");
			requestBean.setTitle(fb.getTitle());
			requestBean.setMMTUserID(fb.getMMTUserID());
			requestBean.setPaymentStatus(fb.getPaymentStatus());
			requestBean.setContactInfoAddressAddressName(fb.getAddressName());
			requestBean.setContactInfoAddressCity(fb.getCity());
			requestBean.setContactInfoAddressCountry(fb.getCountry());
			requestBean.setContactInfoAddressLine1(fb.getLine1());
			requestBean.setContactInfoAddressLine2(fb.getLine2());
			requestBean.setContactInfoAddressLine3(fb.getLine3());
			requestBean.setContactInfoAddressState(fb.getState());
			requestBean.setContactInfoAddressZip(fb.getZip());
			// For a low-cost flight, the static map's address for the operating airline replaces
			// the customer's email when IFlightConstants.CUSTOMER_MAILID_OVERRIDE is on and that
			// address is non-empty; otherwise the customer's own email is used.
			String mailId = (String) CFlightBookComponent.getGetMailId().get(flightInfo.getOperatingAirline());
			if(flightInfo.getLCCStatus().equalsIgnoreCase("Y")&& IFlightConstants.CUSTOMER_MAILID_OVERRIDE
					&&mailId!=null&& ! ("".equals(mailId))){
				requestBean.setContactInfoEmailAddress(mailId);
			}else{
				requestBean.setContactInfoEmailAddress(fb.getEmailAddress());
			}
			requestBean.setCabinClass(flightInfo.getCabinClass());
			requestBean.setContactInfoFaxPhone(fb.getFaxPhone());
			requestBean.setContactInfoFirstName(fb.getFirstName());
			requestBean.setContactInfoLastName(fb.getLastName());
			requestBean.setContactInfoHomePhone(fb.getHomePhone());
			requestBean.setMobile(fb.getMobileNo());
			requestBean.setByPassMode(flightInfo.getPaymentBypass());
			LOG.info("flightInfo.getAirlineStatus()"+flightInfo.getAirlineStatus());
			requestBean.setAirLineStatus(flightInfo.getAirlineStatus());
			requestBean.setContactValue(fb.getMobileNo());
			LOG.info("Before");
			// Card fields are copied only when non-null and non-empty, so blanks leave the
			// Payment's own values. The expiry date is copied whenever it is non-null, even if
			// empty.
			if(fb.getCCFirstName()!=null && !(fb.getCCFirstName().equals("")))
			{
				payment.setFirstName(fb.getCCFirstName());
			}
			if(fb.getCCLastName()!=null && !fb.getCCLastName().equals(""))
			{
				payment.setLastName(fb.getCCLastName());
			}
			if(fb.getCardType()!=null && !fb.getCardType().equals(""))
			{
				payment.setCardType(fb.getCardType());
			}
			if(fb.getCardholdName()!=null && !fb.getCardholdName().equals(""))
			{
				payment.setCardholder(fb.getCardholdName());
			}
			if(fb.getCardNum()!=null && !fb.getCardNum().equals(""))
			{
				payment.setCardNum(fb.getCardNum());
			}
			if(fb.getCVVNo()!=null && !fb.getCVVNo().equals(""))
			{
				payment.setCVCode(fb.getCVVNo());
			}

			String expyDate=fb.getCCExpirationDate();
			LOG.info(expyDate);

			if(fb.getCCExpirationDate()!=null)
			{
				payment.setExpirationDate(fb.getCCExpirationDate());
			}
			LOG.info("expydate...."+payment.getExpirationDate());
			requestBean.setPayment(payment);
			// Currencies are set only when given, leaving the request bean's own values otherwise.
			if(fb.getCarrierCurrency()!=null && !fb.getCarrierCurrency().equals(""))
			{
				requestBean.setCarrierCurrency(fb.getCarrierCurrency());
			}
			if(fb.getDisplayCurrency()!=null && !fb.getDisplayCurrency().equals(""))
			{
				requestBean.setDisplayCurrency(fb.getDisplayCurrency());
			}
			requestBean.setPostal(fb.getZip());
			tax=Float.parseFloat(flightInfo.getGSTax())
					+ Float.parseFloat(flightInfo.getAirfareTax())
					+ Float.parseFloat(flightInfo.getMMTTax()) + Float.parseFloat(flightInfo.getUrgentTravelCharge()) + Float.parseFloat(flightInfo.getSurcharge());

			if(flightInfo.getNumberofAdults()!=null)
				NoOfAdults=Integer.parseInt(flightInfo.getNumberofAdults());
			if(flightInfo.getNumberofChilds()!=null)
				NoOfChilds=Integer.parseInt(flightInfo.getNumberofChilds());
			if(flightInfo.getNumberofInfants()!=null)
				NoOfInfants=Integer.parseInt(flightInfo.getNumberofInfants());

			Float amount = (float) 0.0;
			
			
			LOG.info(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
			LOG.info(">>>>>>>>>>>>>>>>>>>>>"+flightInfo.getOperatingAirline());
			LOG.info(">>>>>>>>>>>>>>>>>>>>>"+flightInfo.getNumberofInfants());
			LOG.info(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
			// The onward amount depends on the operating airline, compared ignoring case. SG and
			// 6E add only adult and child fare and tax, 6E through its own tax getters. G8 adds
			// infant fare and the getGoair tax getters. DN uses the same getGoair tax getters with
			// getAirdeccanInfantfare. Other airlines add adult, child and infant fare and tax.
			// Example: SG with adult fare 3000 and tax 500 and child values 0 gives "3500.0".
			if(flightInfo.getOperatingAirline().equalsIgnoreCase("SG")){
				LOG.info("Entering Spicejet,Indigo loop");
				amount= Float.parseFloat(flightInfo.getAdultFare())+ Float.parseFloat(flightInfo.getAdultTax())+ Float.parseFloat(flightInfo.getChildFare())+ Float.parseFloat(flightInfo.getChildTax());
				LOG.info("Coming out of Spicejet loop"+amount);
			}
			else if(flightInfo.getOperatingAirline().equalsIgnoreCase("G8")){
				amount= Float.parseFloat(flightInfo.getAdultFare())+ Float.parseFloat(flightInfo.getGoairadulttax())+ Float.parseFloat(flightInfo.getChildFare())+ Float.parseFloat(flightInfo.getGoairchildtax())
						+Float.parseFloat(flightInfo.getInfantFare())+ Float.parseFloat(flightInfo.getGoairinfanttax());
				LOG.info("Coming in go air bookig amount loop"+amount);
			}
			else if(flightInfo.getOperatingAirline().equalsIgnoreCase("DN")){
				LOG.info("flightInfo.getAirdeccanInfantfare()"+flightInfo.getAirdeccanInfantfare());
				amount= Float.parseFloat(flightInfo.getAdultFare())+ Float.parseFloat(flightInfo.getGoairadulttax())+ Float.parseFloat(flightInfo.getChildFare())+ Float.parseFloat(flightInfo.getGoairchildtax())
						+Float.parseFloat(flightInfo.getAirdeccanInfantfare())+ Float.parseFloat(flightInfo.getGoairinfanttax());
				LOG.info("Coming in airdeccan bookig amount loop"+amount);
			}
			else if(flightInfo.getOperatingAirline().equalsIgnoreCase("6E")){
				amount= Float.parseFloat(flightInfo.getAdultFare())+ Float.parseFloat(flightInfo.getIndigoadulttax())+ Float.parseFloat(flightInfo.getChildFare())+ Float.parseFloat(flightInfo.getIndigochildtax());
				LOG.info("Coming in indigo bookig amount loop"+amount);
			}
			else{
				amount= Float.parseFloat(flightInfo.getAdultFare())+ Float.parseFloat(flightInfo.getAdultTax())+ Float.parseFloat(flightInfo.getChildFare())+ Float.parseFloat(flightInfo.getChildTax())
						+Float.parseFloat(flightInfo.getInfantFare())+ Float.parseFloat(flightInfo.getInfantTax());
			}
			requestBean.setOnwardTravelAmount((String.valueOf(amount)));

			LOG.info("amount after tax calculation"+amount);


			requestBean.setOnwardTravelAdultTax(flightInfo.getAdultTax());
			requestBean.setOnwardTravelChildTax(flightInfo.getChildTax());
			requestBean.setOnwardTravelInfantTax(flightInfo.getInfantTax());
			// Each discount field is set to the fare minus the flight information's discount
			// value, as float text: fare 5000 and discount value 4800 give "200.0".
			// PNRDetailsForAllPax later divides this figure per passenger and subtracts it in the
			// total.
			requestBean.setOnwardTravelAdultDiscount(String.valueOf(Float.parseFloat(flightInfo.getAdultFare())-Float.parseFloat(flightInfo.getAdultDiscount())));
			requestBean.setOnwardTravelChildDiscount(String.valueOf(Float.parseFloat(flightInfo.getChildFare())-Float.parseFloat(flightInfo.getChildDiscount())));
			requestBean.setOnwardTravelInfantDiscount(String.valueOf(Float.parseFloat(flightInfo.getInfantFare())-Float.parseFloat(flightInfo.getInfantDiscount())));
			requestBean.setOnwardTravelAdultMarkup(flightInfo.getAdultMarkUp());
			requestBean.setOnwardTravelChildMarkup(flightInfo.getChildMarkUp());
			requestBean.setOnwardTravelInfantMarkup(flightInfo.getInfantMarkUp());
			LOG.info("adult Tax"+requestBean.getOnwardTravelAdultTax());

			requestBean.setOnwardTravelAdultFare(flightInfo.getAdultFare());
			requestBean.setOnwardTravelChildFare(flightInfo.getChildFare());
			requestBean.setOnwardTravelInfantFare(flightInfo.getInfantFare());
			LOG.info("flightInfo.getOperatingAirline()>>>>>>>>>"+flightInfo.getOperatingAirline());
			LOG.info("flightInfo.getNumberofInfants()>>>>>>>>>"+flightInfo.getNumberofInfants());
			// A connecting flight is set only when a via point exists and it involves a change of
			// plane.
			if(flightInfo.getViaPoint()!=null && flightInfo.getViaPoint().getIsPlaneChange())
			{
				requestBean.setConnectingFlight(flightInfo.getViaPoint().getConnectingFlight());
			}
			
			LOG.info("flightInfo.getOperatingAirline()>>>>"+flightInfo.getOperatingAirline());
			LOG.info("requestBean.getNumberofInfants()>>>>"+flightInfo.getNumberofInfants());
			requestBean.setCarrierCode(flightInfo.getOperatingAirline());
			requestBean.setContactInfoLastName(fb.getLastName());
			requestBean.setContactInfoMiddleName(fb.getMiddleName());
			requestBean.setDepartureAirport(flightInfo.getDepartureAirport());
			requestBean.setFbc(flightInfo.getFBC());
			requestBean.setBreakPoint(flightInfo.getBreakpoint());
			requestBean.setFareIndicator(flightInfo.getFareIndicator());
			requestBean.setInfantfbc(flightInfo.getInfantFBC());
			// An empty RBD stays empty, and the RBD must not be null; the same value is also used
			// as the reservation booking designator code below.
			if(!flightInfo.getRBD().equals(""))
				requestBean.setRbd(flightInfo.getRBD());
			else
				requestBean.setRbd("");
			requestBean.setNumberofAdults(flightInfo.getNumberofAdults());
			requestBean.setNumberofChilds(flightInfo.getNumberofChilds());
			requestBean.setNumberofInfants(flightInfo.getNumberofInfants());
			requestBean.setOnwardTravelActionCode(flightInfo.getActionCode());
			requestBean.setOnwardTravelArrivalDateTime(flightInfo.getArrivalDateTime());
			requestBean.setOnwardTravelDepartureDateTime(flightInfo.getDepartureDateTime());
			requestBean.setOnwardTravelFlightNumber(flightInfo.getFlightNumber());
			requestBean.setOnwardTravelMarketingAirline(flightInfo.getMarketingAirline());
			requestBean.setOnwardTravelArrivalDateTime(flightInfo.getArrivalDateTime());
			requestBean.setTicketType(flightInfo.getTicketType());
			// Seats include infants only for an eTicket whose rolling stock status is "N";
			// otherwise only adults and children count. Example: 2 adults, 1 child and 1 infant
			// give 4 for such an eTicket and 3 otherwise. All counts used must be numeric.
			int count=0;
			if(flightInfo.getTicketType().equalsIgnoreCase("eTicket") && flightInfo.getRollingStockStatus().equalsIgnoreCase("N") )
				count=Integer.parseInt(flightInfo.getNumberofAdults())+Integer.parseInt(flightInfo.getNumberofChilds())+Integer.parseInt(flightInfo.getNumberofInfants());
			else
				count=Integer.parseInt(flightInfo.getNumberofAdults())+Integer.parseInt(flightInfo.getNumberofChilds());
			requestBean.setOnwardTravelNumberofSeats(String.valueOf(count));
			requestBean.setOnwardTravelOperatingAirline(flightInfo.getOperatingAirline());
			if(!flightInfo.getRBD().equals(""))
				requestBean.setOnwardTravelResBookingDesigCode(flightInfo.getRBD());
			else
				requestBean.setOnwardTravelResBookingDesigCode("");
			requestBean.setOnwardTravelSelectedFareBasisCode(flightInfo.getFBC());

			PassengerList pl= flightInfo.getPassengerList();

			Item[] item=pl.getItem();
			Passenger[] p=new Passenger[item.length];
			for(int k=0;k<item.length;k++)
			{
				p[k]= new Passenger();
				p[k].setFirstName(item[k].getFirstName());
				// With a middle name, the first-name field becomes "first middle". If that is
				// longer than 30 characters it is cut to 30.
				if(item[k].getMiddleName()!= null){
					String paxName = item[k].getFirstName()+" "+item[k].getMiddleName();
					if(paxName.length()>30){
						paxName = paxName.substring(0,30);
					}
					p[k].setFirstName(paxName);
				}
				p[k].setLastName(item[k].getLastName());
				LOG.info("Came here in passengers value is"+item[k].getTypeCode().toString());
				if(item[k].getTypeCode().toString().equalsIgnoreCase("A") || item[k].getTypeCode().toString().equalsIgnoreCase("ADT"))
					p[k].setTypeCode(TypeCode.ADT);
				else if(item[k].getTypeCode().toString().equalsIgnoreCase("C") ||item[k].getTypeCode().toString().equalsIgnoreCase("CHD"))
					p[k].setTypeCode(TypeCode.CHD);
				else if(item[k].getTypeCode().toString().equalsIgnoreCase("I") ||item[k].getTypeCode().toString().equalsIgnoreCase("INF"))
					p[k].setTypeCode(TypeCode.INF);
				LOG.info("After"+p[k].getTypeCode());
				// Ptcid and age are copied only when non-empty; email and mobile are copied
				// whenever non-null.
				if(item[k].getPtcid()!=null && !item[k].getPtcid().equals(""))
					p[k].setPtcid(item[k].getPtcid());
				if(item[k].getAge()!=null && !item[k].getAge().equals(""))
					p[k].setAge(item[k].getAge());
				if(item[k].getEmail()!=null)
					p[k].setEmail(item[k].getEmail());
				if(item[k].getMobile()!=null)
					p[k].setMobile(item[k].getMobile());
				p[k].setSex(item[k].getTitle());
				p[k].setTitle(item[k].getTitle());

			}

			requestBean.setPassenger(p);

			// Segments are passed on only when the flight has a segment list; otherwise the bean's
			// segment field is not set here.
			if (flightInfo.getSegmentList() != null) {
				SegmentList segment = flightInfo.getSegmentList();
				Segment[] segments = segment.getSegment();
				requestBean.setSegment(segments);
			}
			// Both booking ids are copied only when getGoairBookingID returns non-empty text.
			if(flightInfo.getGoairBookingID()!=null && !flightInfo.getGoairBookingID().equals(""))
			{
				requestBean.setGoairBookingID(flightInfo.getGoairBookingID());
				requestBean.setRadixxBookingID(flightInfo.getRaidxBookingID());
			}
			// Each fare information ID is copied only when it is non-empty.
			if(flightInfo.getAdultfid()!=null && !flightInfo.getAdultfid().equals(""))
			{
				requestBean.setAdultFareInfomationID(flightInfo.getAdultfid());
			}
			if(flightInfo.getChildfid()!=null && !flightInfo.getChildfid().equals(""))
			{
				requestBean.setChildFareInfomationID(flightInfo.getChildfid());
			}
			if(flightInfo.getInfantdfid()!=null && !flightInfo.getInfantdfid().equals(""))
			{
				requestBean.setInfantFareInfomationID(flightInfo.getInfantdfid());
			}

			// Fare rules must be present, since their rule array is read directly.
			FareRules fareRules=flightInfo.getFareRule();
			Rule[] rule=fareRules.getRule();
			requestBean.setRule(rule);
			LOG.info("Inbookcomponen..mmt comm--"+flightInfo.getMmtcommission());
			requestBean.setMmtCommission(flightInfo.getMmtcommission());
			requestBean.setDepNOfStops(flightInfo.getNoOfStops());
			requestBean.setMiles(flightInfo.getMiles());
			LOG.info("RTSegment ..mmt comm--"+flightInfo.getRtSegment());
			requestBean.setRtSegment(flightInfo.getRtSegment());
			LOG.info( requestBean.getMmtCommission());
			LOG.info("requestBean"+requestBean);

			requestBean.setRetryAttempt(fb.getRetryAttempt());


			return requestBean;
		}

		/**
		 * Builds the onward bean with prepareBeanFromFlightInfo, then lays the return flight's
		 * fare basis, class, departure, flight number, fares, taxes, discounts, markups and
		 * booking ids over it. When both flights are null it returns null. The round-trip flag is
		 * true only when both flights report isRTFlight.
		 */
		public FlightBookingRequestBean prepareBeanFromFlightInfoForRT(FlightBookingComponentBean fb,FlightInformation flightInfo, FlightInformation returnflightInfo) {
			FlightBookingRequestBean requestBean = null;

			if(flightInfo!=null){
				requestBean	= prepareBeanFromFlightInfo( fb,  flightInfo);
			}

			if(returnflightInfo != null){
					requestBean.setRTFlight(flightInfo.isRTFlight() && returnflightInfo.isRTFlight());
				requestBean.setRtFBC(returnflightInfo.getFBC());
				requestBean.setRtRBD(returnflightInfo.getRBD());
				requestBean.setReturnTravelDepartureDateTime(returnflightInfo.getDepartureDateTime());
				requestBean.setReturnTravelFlightNumber(returnflightInfo.getFlightNumber());
				
				Float amount = (float) 0.0;
				
				// The return amount is computed only for 6E, SG and G8, on the same sums as the
				// onward amount; any other airline leaves it at "0.0". Only G8 also copies the
				// return fare information IDs, each only when non-empty.
				if(returnflightInfo.getOperatingAirline().equalsIgnoreCase("6E")){
					amount= Float.parseFloat(returnflightInfo.getAdultFare())+ Float.parseFloat(returnflightInfo.getIndigoadulttax())+ Float.parseFloat(returnflightInfo.getChildFare())+ Float.parseFloat(returnflightInfo.getIndigochildtax());
					LOG.info("Coming in indigo LCCRT bookig amount loop"+amount);
				}
				else if(returnflightInfo.getOperatingAirline().equalsIgnoreCase("SG")){
					amount= Float.parseFloat(returnflightInfo.getAdultFare())+ Float.parseFloat(returnflightInfo.getAdultTax())+ Float.parseFloat(returnflightInfo.getChildFare())+ Float.parseFloat(returnflightInfo.getChildTax());
					LOG.info("Coming in spice LCCRT bookig amount loop"+amount);
				}
				else if(returnflightInfo.getOperatingAirline().equalsIgnoreCase("G8")){
					amount= Float.parseFloat(returnflightInfo.getAdultFare())+ Float.parseFloat(returnflightInfo.getGoairadulttax())+ Float.parseFloat(returnflightInfo.getChildFare())+ Float.parseFloat(returnflightInfo.getGoairchildtax())
							+Float.parseFloat(returnflightInfo.getInfantFare())+ Float.parseFloat(returnflightInfo.getGoairinfanttax());
					LOG.info("Coming in go air bookig amount loop"+amount);
					if(returnflightInfo.getAdultfid()!=null && !returnflightInfo.getAdultfid().equals(""))
					{
						requestBean.setRetAdultFareInfomationID(returnflightInfo.getAdultfid());
					}
					if(returnflightInfo.getChildfid()!=null && !returnflightInfo.getChildfid().equals(""))
					{
						requestBean.setRetChildFareInfomationID(returnflightInfo.getChildfid());
					}
					if(returnflightInfo.getInfantdfid()!=null && !returnflightInfo.getInfantdfid().equals(""))
					{
						requestBean.setRetInfantFareInfomationID(returnflightInfo.getInfantdfid());
					}
				}
				requestBean.setReturnTravelAmount((String.valueOf(amount))); 
				
				requestBean.setReturnTravelAdultTax(returnflightInfo.getAdultTax());
				requestBean.setReturnTravelChildTax(returnflightInfo.getChildTax());
				requestBean.setReturnTravelInfantTax(returnflightInfo.getInfantTax());
				// Return discounts follow the onward rule of fare minus discount value: fare 4000
				// and discount value 3900 give "100.0".
				requestBean.setReturnTravelAdultDiscount(String.valueOf(Float.parseFloat(returnflightInfo.getAdultFare())-Float.parseFloat(returnflightInfo.getAdultDiscount())));
				requestBean.setReturnTravelChildDiscount(String.valueOf(Float.parseFloat(returnflightInfo.getChildFare())-Float.parseFloat(returnflightInfo.getChildDiscount())));
				requestBean.setReturnTravelInfantDiscount(String.valueOf(Float.parseFloat(returnflightInfo.getInfantFare())-Float.parseFloat(returnflightInfo.getInfantDiscount())));
				requestBean.setReturnTravelAdultMarkup(returnflightInfo.getAdultMarkUp());
				requestBean.setReturnTravelChildMarkup(returnflightInfo.getChildMarkUp());
				requestBean.setReturnTravelInfantMarkup(returnflightInfo.getInfantMarkUp());
				LOG.info("adult Tax"+requestBean.getReturnTravelAdultTax());
				requestBean.setReturnTravelAdultFare(returnflightInfo.getAdultFare());
				requestBean.setReturnTravelChildFare(returnflightInfo.getChildFare());
				requestBean.setReturnTravelInfantFare(returnflightInfo.getInfantFare());
						
							
				
				requestBean.setRTPnrBkgId(returnflightInfo.getPnrBkgId());
				requestBean.setRTPnrRefId(returnflightInfo.getPnrRefId());
			}


			return requestBean;
		}

}
