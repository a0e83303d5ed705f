/*
 * Books flights for a booking request by sending each booking to a carrier engine found through
 * ServiceLocator, then records the result as PNR status with updatePnr and the setPnrNo helpers.
 * book chooses one of two paths from the booking type. The round-trip LCC path builds a single
 * bean from the first two FlightInformation entries and makes one engine call. The other path
 * books each outbound segment as LCC or non-LCC according to its LCC flag. Both paths store the
 * current request bean on the shared BookingRequestWrapper, and they report exceptions through its
 * error list and failure flags. In bypass mode no engine call is made and the PNR is marked
 * BYPS/Pending; for non-LCC segments, seat counts in the flight cache and the availability table
 * are reduced first.
 */
package com.valvator.engine.core.model.book;

import com.valvator.admin.HibernateUtil;
import com.valvator.engine.connector.service.flights.amadeus.pool.AmadeusService;
import com.valvator.engine.core.IServiceEngine;
import com.valvator.engine.core.book.BookingRequestWrapper;
import com.valvator.engine.core.clients.ServiceLocator;
import com.valvator.engine.core.flights.CFinalFlight;
import com.valvator.engine.core.flights.CFlightRequestHandler;
import com.valvator.engine.core.flights.CFlightSearchManager;
import com.valvator.engine.core.model.search.CFlightSearchComponent;
import com.valvator.engine.core.utils.Flight;
import com.valvator.engine.core.utils.FlightAvailRQBean;
import com.valvator.engine.core.utils.FlightBookingComponentBean;
import com.valvator.engine.core.utils.FlightBookingRequestBean;
import com.valvator.engine.core.utils.FlightInformation;
import com.valvator.engine.utils.memcache.FinalAirline;
import com.valvator.engine.utils.memcache.FinalAvail;
import com.valvator.engine.utils.memcache.FinalFlight;
import com.valvator.engine.core.clients.MMTKernal;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Booking process whose behaviour is chosen by the BookingTypes value given at construction.
 */
public class GenericFlightBookProcess extends AFlightBookProcess {
	/**
	 * Stores the wrapper and booking type that book reads, and starts pnrDetails as an empty list.
	 */
	public GenericFlightBookProcess(BookingRequestWrapper bookingRequestWrapper, BookingTypes type) {
		this.bookingRequestWrapper = bookingRequestWrapper;
		bookTypes = type;
		pnrDetails = new ArrayList<>();
	}

	@Override
	public List<String> book(List<FlightInformation> flightInfoList) {
		List<String> pnrList = null;
			if(bookTypes.equals(BookingTypes.LCCRT)){
				String pnr=makeLCCRTBooking(flightInfoList);
				if(pnr!=null){
					pnrList=new ArrayList<String>();
					pnrList.add(pnr);
				}
			}
			else{
				pnrList = makeNonLccBooking(flightInfoList);
			}
			return pnrList;
		
	}

	/**
	 * Books each outbound segment on its own and collects one response per booked segment, in list
	 * order.
	 */
	private List<String> makeNonLccBooking(List<FlightInformation> flightInfoList) {
		FlightBookingRequestBean requestBean = null;
		Iterator<FlightInformation> neutralFltIterator = flightInfoList
				.iterator();
		List<String> responses = new ArrayList<String>();
		// Placeholder penalty; each booked segment overwrites it before the engine call.
		Float cancellationPenalty = -1f;

		FlightBookingComponentBean componentBean = bookingRequestWrapper
				.getBookingRequest().getBookingCriteria();
		while (neutralFltIterator.hasNext()) {
			FlightInformation flightInfo = neutralFltIterator.next();

			// Get the request bean for this particular segment
			requestBean = bookingRequestWrapper.getDbManager()
					.prepareBeanFromFlightInfo(componentBean, flightInfo);
			
			// Each iteration overwrites the wrapper's bean, so after the loop it holds the bean of
			// the last segment.
			bookingRequestWrapper.setRequestBean(requestBean);

			// Only segments whose rtSegment is "O" (any case) are booked; a null or other value
			// adds nothing to responses.
			if ((requestBean.getRtSegment() != null)
					&& requestBean.getRtSegment().equalsIgnoreCase("O")) {
				// If the above condition is true, we will be in the
				// outboundSegment.
				// Now check if it is non-LCC
				if (flightInfo.getLCCStatus().equalsIgnoreCase("N")) {
					// Non LCC booking has to be done
					cancellationPenalty = calculateCancellationPenalty(
							requestBean, flightInfo);
					// The PNR ids are copied onto the bean so that the engine and updatePnr work
					// on this segment's PNR records.
					requestBean.setPnrBkgId(flightInfo.getPnrBkgId());
					requestBean.setPnrRefId(flightInfo.getPnrRefId());
					requestBean.setFltBkngLogging2DB(isLoggingToDB());
					String response = createBookingForNonLCC(requestBean,
							flightInfo.getPnrBkgId(), flightInfo.getPnrRefId(),
							cancellationPenalty, bookingRequestWrapper);
					// Itinerary details are recorded even when the booking returned null.
					paxitinerarydetails(requestBean, response);
					responses.add(response);
				} else // LCC
				if (flightInfo.getLCCStatus().equalsIgnoreCase("Y")) {
					cancellationPenalty = calculateCancellationPenalty(
							requestBean, flightInfo);
					requestBean.setPnrBkgId(flightInfo.getPnrBkgId());
					requestBean.setPnrRefId(flightInfo.getPnrRefId());
					requestBean.setFltBkngLogging2DB(isLoggingToDB());
					String response = createBookingForLCC(requestBean,
							flightInfo, cancellationPenalty,
							bookingRequestWrapper);
					paxitinerarydetails(requestBean, response);
					responses.add(response);
				}

			}

		}
		return responses;
	}
	
	
	
	
	/**
	 * Treats entry 0 as the outbound leg and entry 1 as the return leg, so the list must hold at
	 * least two entries. It makes one combined booking only when both legs are LCC; otherwise it
	 * returns null without booking.
	 */
	private String makeLCCRTBooking(List<FlightInformation> flightInfoList) {
		FlightBookingRequestBean requestBean = null;
		String response = null;
		
		Float cancellationPenalty = -1f;
		
		
		FlightBookingComponentBean componentBean = bookingRequestWrapper
				.getBookingRequest().getBookingCriteria();
			FlightInformation flightInfo = flightInfoList.get(0);
			FlightInformation returnFlightInfo = flightInfoList.get(1); 
				requestBean = bookingRequestWrapper.getDbManager()
						.prepareBeanFromFlightInfoForRT(componentBean, flightInfo,returnFlightInfo);
				
				bookingRequestWrapper.setRequestBean(requestBean);
				// A mixed or non-LCC pair falls through to the final return of null, so book
				// returns a null list.
				if (flightInfo.getLCCStatus().equalsIgnoreCase("Y") && returnFlightInfo!=null && returnFlightInfo.getLCCStatus().equalsIgnoreCase("Y")) {
							requestBean.setPnrBkgId(flightInfo.getPnrBkgId());
							requestBean.setPnrRefId(flightInfo.getPnrRefId());
							requestBean.setFltBkngLogging2DB(isLoggingToDB());
							// The penalty comes from the outbound leg only, and it is also applied
							// to the return leg's PNR inside createBookingForLCC.
							cancellationPenalty = calculateCancellationPenalty(
									requestBean, flightInfo);
							response = createBookingForLCC(requestBean,
									flightInfo, cancellationPenalty,
									bookingRequestWrapper); 
							// Every entry in the list gets its own single-segment bean, so pax
							// itinerary details are stored per leg against the one shared
							// response.
							Iterator<FlightInformation> neutralFltIterator = flightInfoList
									.iterator();
							 while (neutralFltIterator.hasNext()) {
								 FlightInformation fltInfo = neutralFltIterator.next();
								 FlightBookingRequestBean bean = bookingRequestWrapper.getDbManager()
											.prepareBeanFromFlightInfo(componentBean, fltInfo);
							   paxitinerarydetails(bean, response);
								}
							return response;
				}
				
			
		

		return response;
	}

	/**
	 * Returns the engine's PNR string on success. It returns null on bypass, on failure or on
	 * exception, and in every failure case it marks the outbound PNR Failed, plus the return-leg
	 * PNR when the bean is a round trip.
	 */
	private String createBookingForLCC(FlightBookingRequestBean requestBean,
			FlightInformation flightinfo, Float penalty,
			BookingRequestWrapper bookingRequestWrapper) {
		if (isCouponSale) {
			requestBean.setCouponSale(true);
		}
		
		
		/* Include the functionality to check for bypassmode for thay simply update pnr process start here
		 * 
		 * 
		 * 
		 */
		if(isByPassMode(requestBean)){
			// Bypass marks only the PNR as BYPS/Pending; unlike the non-LCC path, no cache or
			// database seat counts are changed.
			updatePnr(flightinfo.getPnrBkgId(), flightinfo.getPnrRefId(),
					"BYPS", "Pending", penalty, null, null, requestBean);
			return null;
			}

		// booking response string
		String response = null;
		// status flag
		
		String gdsSource = ServiceLocator.getEngineClassName(requestBean
				.getCarrierCode());
		// Set to true once a failure has been written, so the catch block does not write the
		// Failed status a second time.
		boolean status=false;
		String marriedSeg=null;
		// Round-trip bookings pass "5" as the married-segment value to updatePnr; one-way bookings
		// pass null.
		if (requestBean.isRTFlight())
			marriedSeg="5";

		try {
			// When the carrier's failed-status flag is YES, the engine is called only if
			// checkForDepDate returns false. Otherwise response stays null and the failure branch
			// below marks the PNR Failed. Example: flag YES, duration 24, departure 48 hours away,
			// so checkForDepDate is true, no call is made, and the PNR is marked Failed.
			if(checkForFailedStatus(requestBean)){
				if(!checkForDepDate(requestBean)){
					/*
					 * Base on the PNR FAILED STATUS AND DEPARTURE DATE we will give the PNR to the GDS 
					 * 
					 */
			IServiceEngine engine = ServiceLocator.getInstance().getEngine(
					requestBean.getCarrierCode());
			engine.setRequest(requestBean);
			response = engine.doBooking(requestBean);
				}
			}
			else{
				IServiceEngine engine = ServiceLocator.getInstance().getEngine(
						requestBean.getCarrierCode());
					engine.setRequest(requestBean);
					response = engine.doBooking(requestBean);
				}
			
			// A null response, an empty response or the literal "Failed" in any case all count as
			// a failed booking.
			if (response == null || response.length()<=0 || "Failed".equalsIgnoreCase(response)) {
					updatePnr(flightinfo.getPnrBkgId(), flightinfo.getPnrRefId(),
							"Failed", "Failed", penalty, gdsSource, marriedSeg, requestBean);
					setPnrNoInBookingRequestForLCC(requestBean, "Failed");
					status=true;
					bookingRequestWrapper.setBookingFailed(true);
					// For a round trip, the return leg's separate PNR record gets the same Failed
					// status.
					if(requestBean.isRTFlight()){
						updatePnr(requestBean.getRTPnrBkgId(),requestBean.getRTPnrRefId(),
								"Failed", "Failed", penalty, gdsSource, marriedSeg, requestBean);
					}
					
					return null;
				}
			else {
				
				updatePnr(flightinfo.getPnrBkgId(), flightinfo.getPnrRefId(),
						response, "Confirmed", penalty, gdsSource, marriedSeg, requestBean);
				setPnrNoInBookingRequestForLCC(requestBean, response);
				if(requestBean.isRTFlight()){
					// The return leg is confirmed with the same PNR string as the outbound leg.
					updatePnr(requestBean.getRTPnrBkgId(), requestBean.getRTPnrRefId(),response.toString(),"Confirmed",
							penalty,gdsSource,marriedSeg,requestBean);
					}
				
			}
		} catch (Exception e) {
			// An exception thrown while checking the flags or calling the engine also lands here,
			// including a non-numeric duration property. The outbound PNR is then recorded with
			// penalty -1, while the return leg keeps the computed penalty.
			bookingRequestWrapper.getErrorList().add(e);
			// set booing status to failed
			
			if (!status) {
				updatePnr(flightinfo.getPnrBkgId(), flightinfo.getPnrRefId(),
						"Failed", "Failed", new Float(-1), gdsSource, marriedSeg,requestBean);
				setPnrNoInBookingRequestForLCC(requestBean, "Failed");
				if(requestBean.isRTFlight()){
					updatePnr(requestBean.getRTPnrBkgId(), requestBean.getRTPnrRefId(),
							"Failed", "Failed", penalty, gdsSource, marriedSeg,requestBean);
				}
			}
			
			bookingRequestWrapper.setBookingFailed(true);
			return null;
		}
		status=true;
		return response;
		
	}
	/*
	 * 
	 * Basing upon whether the PNR Failed Status
	 */
	private boolean checkForFailedStatus(FlightBookingRequestBean requestBean){
		// Reads the "<carrier>.PNR.Failed.Status" kernel property; it returns true only for "YES"
		// in any case and false when the property is missing.
		MMTKernal kernel = MMTKernal.getKernal();
		if(kernel.getProperty(requestBean.getCarrierCode() + ".PNR.Failed.Status")!=null){
			String PNR_Flag=kernel.getProperty(requestBean.getCarrierCode() + ".PNR.Failed.Status");
			if("YES".equalsIgnoreCase(PNR_Flag)){
				return true;
			}
			else{
				return false;
			}
		}
		else
		return false;
	}
	/*
	 * 
	 * Basing upon whether the Difference between current date and the DepartureDate
	 */
	private boolean checkForDepDate(FlightBookingRequestBean requestBean){
		// Returns true when departure is later than now plus the "<carrier>.PNR.Failed.Duration"
		// hours, and also when that property is missing. Example: duration 6, now 10:00, departure
		// 18:00 the same day; 18:00 is after 16:00, so the result is true. An unparseable
		// departure gives false, which lets the caller contact the engine.
		MMTKernal kernel = MMTKernal.getKernal();
		if(kernel.getProperty(requestBean.getCarrierCode() + ".PNR.Failed.Duration")!=null){
			int hrs=Integer.parseInt(kernel.getProperty(requestBean.getCarrierCode() + ".PNR.Failed.Duration"));
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			Date currentDate=new Date();
			// Date normalises the overflow, so 20:00 plus 10 hours rolls over to 06:00 the next
			// day.
			currentDate.setHours(currentDate.getHours()+hrs);
			Date bookingDate=null;
			try{
				 bookingDate=format.parse(requestBean.getOnwardTravelDepartureDateTime());
			}catch (Exception e) {
				LOG.info("Cannot parse the Departure Date so returning false: "+e);
				return false;
			}
			if(bookingDate.getTime()>currentDate.getTime()){
				return true;
			}else{
				return false;
			}
			
		}
		else
		return true;
	}

	/**
	 * In bypass mode it adjusts seat counts in the cache and the database, then marks the PNR
	 * BYPS/Pending. Otherwise it books one way through the engine, with the service set to
	 * AmadeusService.ACL. It refreshes the flight cache after both success and failure.
	 */
	private String createBookingForNonLCC(FlightBookingRequestBean requestBean,
			String pnrBkgid, String pnrRefid, Float penalty,
			BookingRequestWrapper bookingRequestWrapper) {
		
		
		// status flag
		boolean status = false;
		// Stays empty until the engine class is resolved, so a failure before that point records
		// an empty source.
		String gdsSource = "";
		// booking response string
		String response = null;
		try {
			/* Include the functionality to check for bypassmode for thay simply update pnr process start here
			 * 
			 * 
			 * 
			 */
			if(isByPassMode(requestBean)){
				byPassModeUpd(requestBean);
				BypassUpdation(requestBean);
				updatePnr(pnrBkgid, pnrRefid, "BYPS", "Pending", penalty,
						null, null, requestBean);
				status = true;
				return null;
			}
			IServiceEngine engine = ServiceLocator.getInstance().getEngine(
					requestBean.getCarrierCode());
			
			ServiceLocator.getInstance();
			gdsSource = ServiceLocator.getEngineClassName(requestBean
					.getCarrierCode());
			requestBean.setService(AmadeusService.ACL);
			response = (String) engine.doBookingOneWay(requestBean);
			// Unlike the LCC path, any non-null response, empty ones included, is recorded as
			// Confirmed.
			if (response != null) {
				updatePnr(pnrBkgid, pnrRefid, response.toString(), "Confirmed",
						penalty, gdsSource, null, requestBean);
				ArrayList<FlightBookingRequestBean> bookingReqList = new ArrayList<FlightBookingRequestBean>();
				bookingReqList.add(requestBean);
				setPnrNoInBookingRequest(bookingReqList, response.toString());
				status = true;
				// MEM CACHE UPDATION
				updateMemCache(requestBean);
			} else {
				updatePnr(pnrBkgid, pnrRefid, "Failed", "Failed",
						penalty, gdsSource, null, requestBean);

				ArrayList<FlightBookingRequestBean> bookingReqList = new ArrayList<FlightBookingRequestBean>();
				bookingReqList.add(requestBean);
				setPnrNoInBookingRequest(bookingReqList, "Failed");
				status = true;
				// MEM CACHE UPDATION
				updateMemCache(requestBean);
				// A null response sets the wrapper's PNR-failed flag, not its booking-failed flag.
				bookingRequestWrapper.setPnrFailed(true);
				return null;
			}
		} catch (Exception e) {
			// When the exception comes after a confirmed booking, for example from updateMemCache,
			// status is already true, so the PNR stays Confirmed and the response is still
			// returned.
			bookingRequestWrapper.getErrorList().add(e);
			if (!status) {
				updatePnr(pnrBkgid, pnrRefid, "Failed", "Failed",
						new Float(-1), gdsSource, null, requestBean);
				
				
						
			}
			if (response != null) {
				ArrayList<FlightBookingRequestBean> bookingReqList = new ArrayList<FlightBookingRequestBean>();
				bookingReqList.add(requestBean);
				setPnrNoInBookingRequest(bookingReqList, response.toString());
				return response;
			}
			bookingRequestWrapper.setBookingFailed(true);
			return null;
		}

		return response;
	}
	
	
	    /**
	     * Builds the cache key "flt_<carrier>_<from>_<to>_<yyyy-MM-dd>", and if that key is
	     * cached, deducts the requested seats from the matching flight's matching RBD. When the
	     * departure cannot be parsed, the key has no date part.
	     */
	    public void byPassModeUpd(FlightBookingRequestBean requestBean){
		StringBuffer sb =new StringBuffer();
		sb.append("flt_");
		sb.append(requestBean.getCarrierCode() + "_");
		sb.append(requestBean.getDepartureAirport() + "_");
		sb.append(requestBean.getArrivalAirport() + "_");
		SimpleDateFormat sd1=new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss");
        SimpleDateFormat sd2=new SimpleDateFormat("yyyy-MM-dd");
        Date deptDate;
        try {
			deptDate = sd1.parse(requestBean.getOnwardTravelDepartureDateTime());
			sb.append(sd2.format(deptDate));
		} catch (ParseException e) {
			bookingRequestWrapper.getErrorList().add(e);
			LOG.info(e.getMessage());
		}
		LOG.info("By pass mode built string"+sb);
		
		
		if(objMemClient.getData(sb.toString())!=null){
			  ArrayList<FinalFlight> fltsdata = (ArrayList<FinalFlight>)objMemClient.getData(sb.toString());
		      Iterator<FinalFlight> iterator = fltsdata.iterator();
			  while (iterator.hasNext()) {
				FinalFlight flight = iterator.next();
				LOG.info("Airlinecode"+flight.getFchAirlinecd()+"Flight No"+flight.getFchFltno());
               // A flight matches on carrier code and onward flight number, both compared ignoring
               // case.
               if (flight.getFchAirlinecd().equalsIgnoreCase(requestBean.getCarrierCode()) && flight.getFchFltno().equalsIgnoreCase(requestBean.getOnwardTravelFlightNumber())){
            	   LOG.info("Airlinecode"+flight.getFchAirlinecd()+"Flight No"+flight.getFchFltno());
				   List<FinalAvail> avails = flight.getFltcacheAvails();
            	   if (avails != null && avails.size() > 0) {
						List<FinalAvail> availList = new ArrayList<FinalAvail>();
						for (int i = 0; i < avails.size(); i++) {
							FinalAvail finalAvail = avails.get(i);
							int noOfSeats = Integer.parseInt(finalAvail.getFcaAvailability());
							LOG.info("Before update no of seats"+noOfSeats);

							LOG.info("RBD"+finalAvail.getFcaRbd());
							if (finalAvail.getFcaRbd().equalsIgnoreCase(requestBean.getRbd())){
								LOG.info("RBD"+finalAvail.getFcaRbd());
								if (noOfSeats > 0) {

									// Seats are deducted only when enough remain. Example: 5
									// available and 2 requested stores 3; 1 available and 2
									// requested leaves the count unchanged.
									if (noOfSeats >= Integer.parseInt(requestBean.getOnwardTravelNumberofSeats())) {
										noOfSeats = noOfSeats
												- Integer.parseInt(requestBean.getOnwardTravelNumberofSeats());
                                        LOG.info("After update no of seats"+noOfSeats);
										finalAvail.setFcaAvailability(String.valueOf(noOfSeats));
										availList.add(finalAvail);
									
										// The whole flight list is written back under the same key
										// after each deduction.
										objMemClient.setData(sb.toString(), fltsdata);
									} else {
										LOG.info("No seats for the segment");
									}

								}
                    
							}

						}

					}
               
               }
			  } 
		}
		else{
			LOG.info("Came here when no related data in cache");
		}
		
        
	}
    	
    	/**
    	 * Runs one HQL update in its own session and transaction, reducing the RBD availability
    	 * for the flight on its travel date. Errors are logged and added to the wrapper's error
    	 * list instead of being thrown, and the session is closed in every case.
    	 */
    	public void BypassUpdation(FlightBookingRequestBean requestBean){

			Session session = null;
			Transaction tx = null;
			try {
			session = HibernateUtil.getSessionFactory().openSession();
			tx = session.beginTransaction();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			// Only adults and children are counted in the seat reduction.
			int param = Integer.parseInt(requestBean.getNumberofAdults())
									+ Integer.parseInt(requestBean.getNumberofChilds());
			// The reduction is concatenated into the query as an integer, while the flight filters
			// are bound as named parameters.
			String BypassQry1 = "update  FltcacheavailRbd fcrbd set fcrbd.fcrAvailability=fcrbd.fcrAvailability-"
								+ param
								+ "  where fcrbd.fltcacheavail.fcaSeqno in( select fcaSeqno from Fltcacheavail where  "
								+ " fcaAirlinecd=:AIRLINECODE and fcaFromapt=:FROMAIRPORT and fcaToapt=:TOAIRPORT "
								+ " and fcaFltno=:FLIGHTNUMBER and fcaTraveldt=:TRAVELDATE ) and fcrbd.id.fcrRbd=:RBD  ";

			session.createQuery(BypassQry1)
								.setString("AIRLINECODE",requestBean.getCarrierCode())
								.setString("FROMAIRPORT",requestBean.getDepartureAirport())
								.setString("TOAIRPORT",requestBean.getArrivalAirport())
								.setString("FLIGHTNUMBER",requestBean.getOnwardTravelFlightNumber())
								.setDate("TRAVELDATE",sdf.parse(requestBean.getOnwardTravelDepartureDateTime()))
								.setString("RBD", requestBean.getRbd())
								.executeUpdate();
			tx.commit();

			} catch (HibernateException e) {
				bookingRequestWrapper.getErrorList().add(e);
				LOG.error(e.getMessage());
			} catch (NumberFormatException e) {
				bookingRequestWrapper.getErrorList().add(e);
				LOG.error("Exception occurred......" + e.getMessage());
			} catch (Exception e) {
				bookingRequestWrapper.getErrorList().add(e);
				LOG.error("Exception occurred......" + e.getMessage());
				
			} finally {
				if (session != null && session.isOpen()) {
					session.close();
				}
			}
			
		}
        
       
    
	
	/**
	 * Queries current availability for the segment's route and carrier, with one adult and one
	 * child. The results are converted and, if there are any, written into the flight cache
	 * together with the carrier's magic number.
	 */
	public  void updateMemCache(FlightBookingRequestBean requestBean){
		
		StringBuffer sb = new StringBuffer();
		sb.append("flt_");
		sb.append(requestBean.getCarrierCode() + "_");
		sb.append(requestBean.getDepartureAirport() + "_");
		sb.append(requestBean.getArrivalAirport() + "_");
		SimpleDateFormat sd1 = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss");
		SimpleDateFormat sd2 = new SimpleDateFormat("yyyy-MM-dd");
		Date deptDate;
		try {
			deptDate = sd1.parse(requestBean.getOnwardTravelDepartureDateTime());
			sb.append(sd2.format(deptDate));
		} catch (ParseException e) {
			bookingRequestWrapper.getErrorList().add(e);
			LOG.info(e.getMessage());
		}
		LOG.info("By pass mode built string in update mem cache method"
				+ sb);
		new CFlightRequestHandler();
		
		List<String> list= new ArrayList<String>();
		list.add(requestBean.getCarrierCode());
		
		FlightAvailRQBean availRQBean = new FlightAvailRQBean();
		availRQBean.setDepartureTime(requestBean.getOnwardTravelDepartureDateTime());
		availRQBean.setDestinationLocation(requestBean.getArrivalAirport());
		availRQBean.setNoOfAdults("1");
		availRQBean.setNoOfChildren("1");
		availRQBean.setNoOfInfant("0");
		availRQBean.setOriginLocation(requestBean.getDepartureAirport());
		availRQBean.setTripType("O"); // one way
		// Per-carrier values passed to invokeWebService; the booked carrier gets 0.
		Map<String, Integer> moveDown = new HashMap<String, Integer>();
		moveDown.put("IC", 4);
		moveDown.put("S2", 2);
		moveDown.put(requestBean.getCarrierCode(), 0);
		CFlightSearchManager searchManager = new CFlightSearchManager();
		new CFlightSearchComponent();
		FinalAirline airline = searchManager.getAirLineTax(requestBean.getCarrierCode(), null);
		// The airline's magic number is passed to the cache update in a map keyed by carrier code.
		int magicNumber = airline.getAlnMagicno().intValue();
		Map<String, Integer> magicMap = new HashMap<String, Integer>();
		magicMap.put(requestBean.getCarrierCode(), magicNumber);
		List<Flight> gdsFlights = searchManager.invokeWebService(availRQBean, list, moveDown);
		List<CFinalFlight> serviceFlights = searchManager.convertServiceFlights(gdsFlights);
		// An empty or null search result leaves the cache unchanged.
		if (serviceFlights != null && serviceFlights.size() > 0){
			LOG.info("--------------UPDATING RETURN FLTS INTO CACHED-----------------");
			searchManager.updateFlightAvailability(list, requestBean.getDepartureAirport(),
				requestBean.getArrivalAirport(),requestBean.getOnwardTravelDepartureDateTime(),
				serviceFlights, magicMap); 
		}
		
	}

}
