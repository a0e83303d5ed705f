/*
 * Supplies shared booking steps for subclasses that implement book over the final flight list. It
 * prices a cancellation penalty, records passengers against a PNR, writes the PNR to the
 * pnrdetails and flttraveller tables, and copies it back into the booking request's flight
 * records. bookingRequestWrapper must be set before updatePnr or setPnrNoInBookingRequest run.
 * isCouponSale changes both the SQL in updatePnr and the flight matching in
 * setPnrNoInBookingRequest.
 */
package com.valvator.engine.core.model.book;

import com.valvator.admin.HibernateUtil;
import com.valvator.engine.connector.memcache.IMemClient;
import com.valvator.engine.connector.service.flights.goair.builders.GoAirPropertyReader;
import com.valvator.engine.connector.service.flights.goair.builders.GoAirServiceCredentialBuilder;
import com.valvator.engine.connector.service.flights.goair.builders.GoAirServiceCredentials;
import com.valvator.engine.core.book.BookingRequestWrapper;
import com.valvator.engine.core.clients.ServiceLocator;
import com.valvator.engine.core.utils.FlightBookingRequestBean;
import com.valvator.engine.core.utils.FlightInformation;
import com.valvator.engine.core.utils.MaskDeMask;
import com.valvator.engine.core.utils.Passenger;
import com.valvator.engine.core.utils.Rule;
import com.valvator.web.pojo.Pnrdetails;
import com.valvator.engine.core.clients.MMTKernal;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Session;

/**
 * Abstract  class for flight booking in which one book method is defined.
 */
public abstract class AFlightBookProcess
{	
    /*
     * Logging all the booking process
     */
     protected static Logger LOG = Logger.getLogger(AFlightBookProcess.class);
	
	/*
	 * Method which will be helpful to find that the booking process has to be 
	 * logged to DB ?
	 */
	protected String isLoggingToDB()
	{
		MMTKernal kernel = MMTKernal.getKernal();
		return kernel.getProperty("FltBkngLogging2DB");
	}
    
    /*
     * This flag indicate that the particular booking is a coupon sale ?
     */
    protected boolean isCouponSale = false;
    
    /**
     * Filled by paxitinerarydetails with one entry per passenger; entries only accumulate, so
     * later calls add to earlier ones.
     */
    protected List<CPNRDetails> pnrDetails = null;
    
    public AFlightBookProcess()
    {
        pnrDetails=new ArrayList<CPNRDetails>();
        try
        {
            // serviceLocator is declared further down, but field initializers run before this
            // body, so it is already set. A failed lookup is only printed, leaving any client not
            // yet fetched null.
            objMemClient=serviceLocator.getMemClient();
            objMemClientDyn=serviceLocator.getMemClient("mmt.cache.dynamic");
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
    boolean inVPnr=false;
    protected Pnrdetails pnr = null;
	
	/**
	 * The object containing the booking request
	 */
	protected BookingRequestWrapper bookingRequestWrapper;
	protected IMemClient objMemClient;
	protected IMemClient objMemClientDyn;
	protected ServiceLocator serviceLocator=ServiceLocator.getInstance();
	
	protected BookingTypes bookTypes = null;
	
	public abstract List<String> book(List<FlightInformation> lccFinalList);
	
	
	/*
	* This method helps us to calculate the Cancellation Penalty for the flight
	* in the booking request
	 */
	protected Float calculateCancellationPenalty(FlightBookingRequestBean flightBookingBean,FlightInformation fltInfo){
		// -1 is returned for the two skipped carriers, for a refundable fare with no matching
		// rule, and for any exception. The thresholds default to 100 and 750 unless the kernel
		// properties are present.
		Float fltCalculatedCancellationPenalty = -1f;
		Float max_promo_threshold=100f;
		Float min_xxln_threshold=750f;
		if("I7".equals(flightBookingBean.getCarrierCode()) || "9H".equals(flightBookingBean.getCarrierCode()))
			return (float)-1f;
		
		MMTKernal kernel = MMTKernal.getKernal();
		
		if (kernel.getProperty("max_promo_threshold") != null) {
			 max_promo_threshold=Float.parseFloat(kernel.getProperty("max_promo_threshold"));
		}
		if(kernel.getProperty("min_xxln_threshold")!=null){
			min_xxln_threshold=Float.parseFloat(kernel.getProperty("min_xxln_threshold"));
		}
		try
		{
			if("Refundable".equals(fltInfo.getRefundable())){
				Rule[] rules = flightBookingBean.getRule();
				// Keeps the charge of the last CANCELLATION rule whose description mentions
				// 'before' and whose charge is positive; charges 500 then 1000 give 1000.
				for(int i = 0; i<rules.length ; i++){
					if("CANCELLATION".equals(rules[i].getType()) && 
							rules[i].getDescription().contains("before") && Float.parseFloat(rules[i].getCharge())>0){
							fltCalculatedCancellationPenalty = Float.parseFloat(rules[i].getCharge());
					}
				}
				
				return fltCalculatedCancellationPenalty;
			}else{
				//Non-Refundable fares
				if(Integer.parseInt(fltInfo.getNumberofAdults()) > 0){
					// Works on a per-passenger fare: the adult fare over the adult count, or the
					// child fare over the child count when there are no adults.
					fltCalculatedCancellationPenalty = getCancellatuonPenalty(fltInfo.getAdultFare(),fltInfo.getNumberofAdults());
				}
				else{
					fltCalculatedCancellationPenalty = getCancellatuonPenalty(fltInfo.getChildFare(),fltInfo.getNumberofChilds());
				}
					
				// Fares below max_promo_threshold become per-adult taxes plus fare minus a fixed
				// 225. Example: adult fare 180 for 2 adults gives 90; with total adult taxes 1000
				// the penalty is 1000/2 + 90 - 225 = 365.
				if(fltCalculatedCancellationPenalty >= 0 && fltCalculatedCancellationPenalty < max_promo_threshold){ 
					FlightInformation[] f= new FlightInformation[1];
					f[0]=fltInfo;
					Float totalAdultTax = (float) calculateFinalAdultTaxes(f,0);
					Float gvtTax = 225f;			
					fltCalculatedCancellationPenalty = 
						totalAdultTax/Float.parseFloat(fltInfo.getNumberofAdults()) + fltCalculatedCancellationPenalty- gvtTax;
				}else if (fltCalculatedCancellationPenalty >= 100 && fltCalculatedCancellationPenalty < min_xxln_threshold)
				{
					// Per-passenger fares from 100 up to min_xxln_threshold become a flat 750.
					// With the defaults, a fare of 400 gives 750 and a fare of 2000 is returned as
					// 2000.
					fltCalculatedCancellationPenalty=750f;
				}					
		
				return fltCalculatedCancellationPenalty;
			}
		}
		catch(Exception e)
		{
			// Parse errors, null fields or a null rule array all end here and give -1, the same
			// value as not applicable.
			fltCalculatedCancellationPenalty = -1f;
			return fltCalculatedCancellationPenalty;
		}
	}
	
	/**
	 * Fare '3000' with count '2' gives 1500, and a null fare gives 0. The division is in float, so
	 * a count of '0' gives Infinity or NaN rather than an exception.
	 */
	private Float getCancellatuonPenalty(String fare, String noOfPassenger){
		Float cancellationPenalty = 0f;
		cancellationPenalty = fare!=null?Float.parseFloat(fare):0f;
		cancellationPenalty = cancellationPenalty/Float.parseFloat(noOfPassenger);
		return cancellationPenalty;
	}
  
    
    /**
     * Totals the adult taxes for the flight at index i: a base tax from one of three sources plus
     * GST, floored to a whole number.
     */
    protected  double calculateFinalAdultTaxes(FlightInformation f[],int i) {
        float adultFare=Float.parseFloat(f[i].getAdultFare());
        float gsTax=Float.parseFloat(f[i].getGSTax());
        double airfare = Float.valueOf(f[i].getAirfareTax());
        double mmttax = Float.valueOf(f[i].getMMTTax());
        double mmtsurcharge = Float.valueOf(f[i].getSurcharge());
        int noAdu=Integer.parseInt(f[i].getNumberofAdults());
        double totaladulttax = 0;
        float adtGSTax = 0;
        
        // The buddy check compares text, so only the exact string '0.0' skips it; buddy tax
        // '150.0' with 2 adults gives 300. Otherwise LCC flights add the stored adult tax to the
        // per-adult airfare and MMT taxes times the adult count, and other flights also include
        // the surcharge.
        if (!f[i].getBuddyTaxadult().equals("0.0")) {
            totaladulttax = (Double.valueOf(Float.valueOf(f[i].getBuddyTaxadult())) * noAdu);            
        } else if (f[i].getLCCStatus().equalsIgnoreCase("Y")) {               
                totaladulttax = Math.floor((Double.valueOf(Float.valueOf(f[i].getAdultTax())) + (noAdu * (airfare+mmttax))));               
            } else {                
                totaladulttax = Math.floor(noAdu * (airfare+mmttax+mmtsurcharge));
        }
       
    
       
        // GST is floored per adult, then multiplied back. Example with gsTax 5, adult fare 2000
        // and 2 adults: on base it is floor(50) * 2 = 100; with a surcharge of 100 otherwise it is
        // floor(55) * 2 = 110. With no adults GST stays 0.
        if (f[i].getIsGstOnBase()!=null && f[i].getIsGstOnBase().equals("Y")) {
            if(noAdu>0) {
                adtGSTax = gsTax/100 * (adultFare/noAdu);
                adtGSTax = (float)Math.floor(adtGSTax) * noAdu;
                
            }
        } else {       
            if(noAdu>0) {
                adtGSTax = (float)(gsTax/100 * ((adultFare/(noAdu)) + mmtsurcharge));
                adtGSTax = (float)Math.floor(adtGSTax) * noAdu;
                
            }
            
            
        }
        // Every value read above must be a parseable number; otherwise the exception reaches the
        // caller, which calculateCancellationPenalty turns into -1.
        totaladulttax = Math.floor(Double.valueOf(totaladulttax + adtGSTax));
        
       
       
        return totaladulttax;
     }

	/**
     * To get the Passenger Itinerary Details
     * @param flightBookingBean FlightBookingRequestBean
     * @param pnrNumber Object
     */

    public Pnrdetails paxitinerarydetails(FlightBookingRequestBean flightBookingBean,
	        Object pnrNumber) {

	    Passenger[] pass = flightBookingBean.getPassenger();

	    // A non-null PNR is stored as its toString text. Without one, each passenger gets '---'
	    // and inVPnr is set.
	    if (pnrNumber != null) {
	        for (int i = 0; i < pass.length; i++) {
	            CPNRDetails pnrDtl = new CPNRDetails();
	            pnrDtl.setPnr(pnrNumber.toString());
	            pnrDtl.setFromCity(flightBookingBean.getDepartureAirport());
	            pnrDtl.setToCity(flightBookingBean.getArrivalAirport());
	            pnrDtl.setTitle(pass[i].getTitle());
	            pnrDtl.setFirstName(pass[i].getFirstName());
	            pnrDtl.setLastName(pass[i].getLastName());
	            pnrDtl.setAge(pass[i].getAge());
	            // ADT, CHD and INF map to A, C and I; any other passenger type leaves the type
	            // code unset.
	            if (pass[i].getTypeCode().toString().equalsIgnoreCase("ADT")) {
	                pnrDtl.setTypeCode("A");
	            } else if (pass[i].getTypeCode().toString().equalsIgnoreCase("CHD")) {
	                pnrDtl.setTypeCode("C");
	            } else if (pass[i].getTypeCode().toString().equalsIgnoreCase("INF")) {
	                pnrDtl.setTypeCode("I");
	            }
	            pnrDetails.add(pnrDtl);

	        }
	    }
	    else
	    {
	      inVPnr=true;
            for (int i = 0; i < pass.length; i++) {
                CPNRDetails pnrDtl = new CPNRDetails();
                pnrDtl.setPnr("---");
                pnrDtl.setFromCity(flightBookingBean.getDepartureAirport());
                pnrDtl.setToCity(flightBookingBean.getArrivalAirport());
                pnrDtl.setTitle(pass[i].getTitle());
                pnrDtl.setFirstName(pass[i].getFirstName());
                pnrDtl.setLastName(pass[i].getLastName());
                pnrDtl.setAge(pass[i].getAge());
                if (pass[i].getTypeCode().toString().equalsIgnoreCase("ADT")) {
                    pnrDtl.setTypeCode("A");
                } else if (pass[i].getTypeCode().toString().equalsIgnoreCase("CHD")) {
                    pnrDtl.setTypeCode("C");
                } else if (pass[i].getTypeCode().toString().equalsIgnoreCase("INF")) {
                    pnrDtl.setTypeCode("I");
                }
                pnrDetails.add(pnrDtl);

	        }
	    }
	    return pnr;
	    
	}
    
    /*
     * Method to find that particular booking type is the Bypass mode type 
     */
    protected boolean isByPassMode(FlightBookingRequestBean requestBean){
    	if(requestBean.getAirLineStatus().equalsIgnoreCase("B")){
         	return true;	
         }
    	return false;
    }
	
	/**
     * to update the pnr in database
     * @param BOOKING_ID String
     * @param PNR_REFID String
     * @param PNR_PNRNO String
     * @param PNR_PNRSTAT String
     * @param pnrPenality Float
     * @param PNR_GDSSOURCE String
     * @param PNR_MARRIEDSEG String
     * @param bean FlightBookingRequestBean
     */
    
    protected void updatePnr(String BOOKING_ID,String PNR_REFID,String PNR_PNRNO,String PNR_PNRSTAT,Float pnrPenality,String PNR_GDSSOURCE,String PNR_MARRIEDSEG,FlightBookingRequestBean bean)
	{
	 	
    	
        // Eight placeholders in binding order: PNR, original PNR, status, swift status, GDS source
        // and married segment, then booking id and reference id for the WHERE clause.
        String pnrUpdate="update pnrdetails set pnr_pnrno=?,pnr_pnrnoorig=?,pnr_pnrstat=?,"
            	+"pnr_rmk = null,PNR_SWIFTSTAT =?,PNR_GDSSOURCE=?,PNR_MARRIEDSEG = ? where PNR_BKINGID=? and PNR_REFID=?";
        
        // The supplier id is placed before the WHERE parameters, so the ++count binding sequence
        // below stays aligned when it is present.
        if(isCouponSale){
        	// for coupon sale
        	pnrUpdate="update pnrdetails set pnr_pnrno=?,pnr_pnrnoorig=?,pnr_pnrstat=?,"
            	+"pnr_rmk = null,PNR_SWIFTSTAT =?,PNR_GDSSOURCE=?,PNR_MARRIEDSEG = ?,PNR_SUPPLIERID = ? where PNR_BKINGID=? and PNR_REFID=?";
        
        
        }
        //	For GO Air
       	if(bean != null && "OG".equalsIgnoreCase(bean.getCarrierCode())){
       		
       		// This assignment comes after the coupon-sale one and keeps its supplier column when both apply.
       		pnrUpdate="update pnrdetails set pnr_pnrno=?,pnr_pnrnoorig=?,pnr_pnrstat=?,"
            	+"pnr_rmk = null,PNR_SWIFTSTAT =?,PNR_GDSSOURCE=?,PNR_MARRIEDSEG = ?,PNR_AIRLINECD='G8'"
            	+(isCouponSale ? ",PNR_SUPPLIERID = ?" : "")+" where PNR_BKINGID=? and PNR_REFID=?";
       	}
       	
       		
        Session pnrSession=null;
        Connection con = null;
        PreparedStatement pst = null;
        
        try
        {
            pnrSession = HibernateUtil.getSessionFactory().openSession();
            con = pnrSession.connection();
            
            pst = con.prepareStatement(pnrUpdate);
            int count =0;
            pst.setString(++count,PNR_PNRNO);
            pst.setString(++count,PNR_PNRNO); // the same pnr is also stored as the original pnr
            pst.setString(++count,PNR_PNRSTAT);
			pst.setString(++count,"N");
			pst.setString(++count,PNR_GDSSOURCE);
			pst.setString(++count,PNR_MARRIEDSEG);
			
			// The supplier id comes from the GoAir coupon credentials for the bean's route
			// whatever the carrier; a null bean fails here into the catch.
			if(isCouponSale){
				GoAirServiceCredentialBuilder gab =new GoAirServiceCredentialBuilder();
				GoAirServiceCredentials gas = gab.setOrigin(bean.getDepartureAirport()).setDestination(bean.getArrivalAirport()).setPropertyName("goAir").build();
				gas =  GoAirPropertyReader.getCouponCredentials(gas);
				pst.setString(++count, gas.getSupplierId());
			}
			
	        pst.setString(++count, BOOKING_ID);
            pst.setString(++count, PNR_REFID);

            int rowCount =pst.executeUpdate();
            pst.close();
            
            // Uses the same connection to write the PNR and penalty to the traveller rows; a null
            // pnrPenality fails on unboxing and is reported like any other error.
            pnrUpdate="update flttraveller set ftr_pnrno=?, ftr_cancellationPenalty=? where FTR_BKINGID=? and FTR_PNRREFID=?";
            
            pst = con.prepareStatement(pnrUpdate);
            pst.setString(1,PNR_PNRNO);
            pst.setFloat(2,pnrPenality);
            pst.setString(3, BOOKING_ID);
            pst.setString(4, PNR_REFID);

            rowCount =pst.executeUpdate();
            pst.close();
            
        }
        catch(Exception exe)
        {
            // Errors are not rethrown but added to the wrapper's error list, and a failure in the
            // second update leaves the first already executed.
            bookingRequestWrapper.getErrorList().add(exe);
            exe.printStackTrace();
          
        }
        finally
        {
            if(pst!=null)
                try{pst.close();}catch(Exception e){}
            if(pnrSession!=null)
                pnrSession.close();
        }
      
    }
    
    
    /**
     * To set the pnr number in the booking request, just want to assign the value in the pnr variable of certain objects
     * @param flightBookingRequestBean FlightBookingRequestBean This objects  is responsible for destination airport code, source airport code, onward/return date, .... etc 
     * @param pnr String Pnr value received from the booking response, that piece of data is parsed and send to the method to set into the objects
     */
    protected void setPnrNoInBookingRequestForLCC(FlightBookingRequestBean flightBookingRequestBean, String pnr){
    	List<FlightBookingRequestBean> bko = new ArrayList<FlightBookingRequestBean>();
    	bko.add(flightBookingRequestBean);
    	setPnrNoInBookingRequest(bko, pnr);
    }
    
    /**
     * This function is responsible for setting the pnr into the corrsponding object.
     * @param onwardBean List of FlightBookingRequestBean
     * @param pnr String
     */
    
    protected void setPnrNoInBookingRequest(List<FlightBookingRequestBean> onwardBean, String pnr){
		// Flights match when the masked airline and booking id agree. Round-trip LCC flights take
		// the PNR on that alone; others also need the same reference id, onward flight number and
		// airports, plus the same FBC unless this is a coupon sale. Every match is updated, and
		// null flight-info fields throw.
		FlightInformation[] finalListOfFlightBeans = bookingRequestWrapper.getBookingRequest().getBookingCriteria().getFlightInfo();
		for(Iterator<FlightBookingRequestBean> ite = onwardBean.iterator(); ite.hasNext();)
    	{
			FlightBookingRequestBean bean = ite.next();
			String alCode = MaskDeMask.maskDeMaskAirline(bean.getCarrierCode());
			
	    	for(int i=0;i<finalListOfFlightBeans.length;i++)
	    	{
	    		if(alCode.equalsIgnoreCase(MaskDeMask.maskDeMaskAirline(finalListOfFlightBeans[i].getOperatingAirline())) && finalListOfFlightBeans[i].getPnrBkgId().equalsIgnoreCase(bean.getPnrBkgId()))
	    		{
	    			if(finalListOfFlightBeans[i].isRTFlight()&&"Y".equalsIgnoreCase(finalListOfFlightBeans[i].getLCCStatus()))
	    			{
	    			    finalListOfFlightBeans[i].setPnrNo(pnr);
	    			}
	    			else if(finalListOfFlightBeans[i].getPnrRefId().equalsIgnoreCase(bean.getPnrRefId())
	    	    			&& finalListOfFlightBeans[i].getFlightNumber().equalsIgnoreCase(bean.getOnwardTravelFlightNumber())
	    	    			&& (finalListOfFlightBeans[i].getFBC().equalsIgnoreCase(bean.getFbc())
	    	    			    || isCouponSale)
	    	    			&& finalListOfFlightBeans[i].getDepartureAirport().equalsIgnoreCase(bean.getDepartureAirport())
	    	    			&& finalListOfFlightBeans[i].getArrivalAirport().equalsIgnoreCase(bean.getArrivalAirport()))
	    			{
	    	    	    finalListOfFlightBeans[i].setPnrNo(pnr);
	    			}
	    		}
	    	}
    	}
    }	


    public List<CPNRDetails> getPnrDetails() {
        return pnrDetails;
    }

    public void setPnrDetails(List<CPNRDetails> pnrDetails) {
        this.pnrDetails = pnrDetails;
    }

    public boolean isCouponSale() {
        return isCouponSale;
    }

    /**
     * Switches updatePnr to the statement with the supplier column and lets
     * setPnrNoInBookingRequest match flights without comparing FBC.
     */
    public void setCouponSale(boolean isCouponSale) {
        this.isCouponSale = isCouponSale;
    }

}
