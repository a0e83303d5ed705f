package com.valvator.engine.core.flights;

import com.valvator.engine.connector.memcache.IMemClient;
import com.valvator.engine.core.clients.MMTKernal;
import com.valvator.engine.core.clients.ServiceLocator;
import com.valvator.engine.core.utils.ABTestMemInterceptor;
import com.valvator.engine.core.utils.CStringUtils;
import com.valvator.engine.core.utils.Flight;
import com.valvator.engine.core.utils.FlightAvailRQBean;
import com.valvator.engine.core.utils.FlightCombination;
import com.valvator.engine.core.utils.Quote;
import com.valvator.engine.utils.memcache.BuddyCityIndexes;
import com.valvator.engine.utils.memcache.FinalAirlineDtls;
import com.valvator.engine.utils.memcache.FinalFbcDiscType;
import com.valvator.engine.utils.memcache.FinalFbcRbd;
import com.valvator.engine.utils.memcache.FinalIOBound;
import com.valvator.engine.utils.memcache.FinalMPFlight;
import com.valvator.engine.utils.memcache.FinalRoute;
import com.valvator.web.pojo.AirlineDiscountFact;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class CFlightSearchManager 
{

	private static final Logger LOG
		= Logger.getLogger(CFlightSearchManager.class);

	private IMemClient memCacheClient = null;
	private IMemClient dynamicMemCacheClient = null;
	private ABTestMemInterceptor memCacheInterceptor = null;
	private CStringUtils stringUtils = null;
	
	private ServiceLocator serviceLocator = ServiceLocator.getInstance();
	
	/**
	 * Read once when the class loads. A missing property becomes "", which leaves the separate-key
	 * form off.
	 */
	private static String separateMPKey = MMTKernal.getKernal().getProperty("separateMPKey")!=null?MMTKernal.getKernal().getProperty("separateMPKey"):"";
	private static String separateKeyIndicator = MMTKernal.getKernal().getProperty("separateKeyIndicator")!=null?MMTKernal.getKernal().getProperty("separateKeyIndicator"):"";
	
	/**
	 * The output keeps the input's length and order. Every element must be a FinalFbcDiscType, or
	 * the cast throws.
	 */
	private CFBCDiscount[] convertFbcDiscounts(List finalFbcDisc)
	{		
		LOG.debug("DICS: "+finalFbcDisc.size());
		CFBCDiscount [] discounts = new CFBCDiscount[finalFbcDisc.size()];
		for(int i=0; i<finalFbcDisc.size(); i++)
		{
			FinalFbcDiscType disc = (FinalFbcDiscType) finalFbcDisc.get(i);
			discounts[i] = new CFBCDiscount();
			LOG.debug("DISC TYPE:"+disc.getFbdDiscounttype());
			LOG.debug("DISC VALUE:"+disc.getFbdDiscountvalue());
			discounts[i].setDiscountType(disc.getFbdDiscounttype());
			discounts[i].setDiscountValue(disc.getFbdDiscountvalue());
		}
		return discounts;
	}
	/**
	 * One season date per bound, in input order. Every element must be a FinalIOBound.
	 */
	private CSeasonDate[] convertSeasonDates(List ioBound)
	{
		
		LOG.debug("IO BOUND:"+ioBound.size());
		CSeasonDate[] seasonDates = new CSeasonDate[ioBound.size()];
		for(int i=0; i<ioBound.size(); i++)
		{
			FinalIOBound bound = (FinalIOBound) ioBound.get(i);
			seasonDates[i] = new CSeasonDate();
			
			seasonDates[i].setSeasonFrom(bound.getFbtFromdt());
			seasonDates[i].setSeasonTo(bound.getFbtTodt());
			seasonDates[i].setFlag(bound.getFbtInoutflag());
		}
		return seasonDates;
	}	
	
	private List convertRoutes(List<FinalRoute> routes)
	{
		List<CRoute> list = new ArrayList<CRoute>();
		CRoute route = null;
		for(Iterator<FinalRoute> iterator = routes.iterator(); iterator.hasNext();)
		{
			FinalRoute finalRoute =iterator.next();
			LOG.debug("AIRLINES..FROM CACHE................"+finalRoute.getAirLines());
			LOG.debug("AIRLINE1..FROM CACHE................"+finalRoute.getAirLines1());
			route = new CRoute();
			route.setAirLines(finalRoute.getAirLines());
			route.setDist(finalRoute.getDist());
			Boolean isMP = Boolean.FALSE;
			// Only "y" in either case marks a master pricer sector. null or any other value gives
			// false.
			if("y".equalsIgnoreCase(finalRoute.getIsMasterPricer()))
			{
				isMP = Boolean.TRUE;
			}
			route.setMasterPricerEnabledSector(isMP);
			
			route.setAirLines1(finalRoute.getAirLines1());
			route.setDist1(finalRoute.getDist1());
			
			LOG.debug("FRM CITY: "+finalRoute.getFromCityCd());
			LOG.debug("BUDY/VIA CITY: "+finalRoute.getBCitycd());
			LOG.debug("TO CITY: "+finalRoute.getToCitycd());
			
			// This loop only logs airline codes and changes nothing in the route.
			if(finalRoute.getAirLines()!=null){
				FinalAirlineDtls airlineDtls=null;
				for(int i=0;i<finalRoute.getAirLines().size();i++){
					airlineDtls=(FinalAirlineDtls)finalRoute.getAirLines().get(i);
					LOG.debug(airlineDtls.getAirlineCd());
				}
			}

			route.setBCitycd(finalRoute.getBCitycd());
			route.setFromCityCd(finalRoute.getFromCityCd());
			route.setToCitycd(finalRoute.getToCitycd());
			list.add(route);
		}
		return list;
	}
	/**
	 * Returns the first parsed value, or null if sDate does not match the pattern. The
	 * format-and-reparse round trip only feeds the log output. A new SimpleDateFormat per call
	 * avoids sharing that non-thread-safe class.
	 */
	private Date getCacheDate(String sDate)
	{
		Date date = null;		
		Date finalDate = null;
		String formatedDate=null;
		java.sql.Date date2 = null;
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		try 
		{
			date = dateFormat.parse(sDate);
			
			formatedDate = dateFormat.format(date);
			LOG.debug("FORMATED STR DATE: "+formatedDate);			
			
			finalDate = dateFormat.parse(formatedDate);			
			LOG.debug("****************FINAL DATE: "+finalDate);
			
			 date2 = new java.sql.Date( finalDate.getTime() );
			 LOG.debug(date2);
		}
		catch (ParseException e1)
		{
			LOG.debug(e1);
		}
		return date;
	}
	/**
	 * Returns null when formatting throws, such as for a null date.
	 */
	private String getFormatedDate(Date date)
	{		
		LOG.debug("DATE FROM MEMCACHE: "+date);
		LOG.debug("DATE FROM MEMCACHE: "+ String.valueOf(date));
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		String sDate="";
		try {
			sDate= dateFormat.format(date);
		}
		catch (Exception e) 
		{
			sDate=null;
		}
		return sDate;
	}
	
	public static void main(String args[])
	{	
		CFlightSearchManager searchManager = new CFlightSearchManager();
		searchManager.memCacheClient.getData("rt_DEL_BOM");

	}
	
	/**
	 * Infants are always "0". String.valueOf on a null count yields the text "null".
	 */
	private FlightAvailRQBean getRequestBean(String sDepDate, 
			String fromCity, String toCity, String numOfAdults, String numOfChilds, String sTripType)
	{
		FlightAvailRQBean availRQBean = new FlightAvailRQBean();
		availRQBean.setDepartureTime(sDepDate);
		availRQBean.setDestinationLocation(toCity);
		availRQBean.setNoOfAdults(String.valueOf(numOfAdults));
		availRQBean.setNoOfChildren(String.valueOf(numOfChilds));
		availRQBean.setNoOfInfant("0");
		availRQBean.setOriginLocation(fromCity);
		availRQBean.setTripType(sTripType);		
		return availRQBean;
	}
	
	/**
	 * Must run before the cache lookups, since it also creates stringUtils. A client obtained here
	 * turns the DB switch off. A missing client or any failure mails an alert, turns the DB switch
	 * on and leaves memCacheClient null. A null client from the locator reaches the catch branch
	 * through setAbTestInterceptor.
	 */
	public void setMemCacheInterceptor(ABTestMemInterceptor abTestInterceptor)
	{
		this.memCacheInterceptor = abTestInterceptor;
		stringUtils = new CStringUtils();
		 
		try 
		{		
			LOG.debug("IS DB CONNECT? "+serviceLocator.isDBSwitchEnable());
			 	
				this.memCacheClient = serviceLocator.getMemClientAB();

				this.memCacheClient.setAbTestInterceptor(abTestInterceptor);
				
				if(this.memCacheClient==null){
					String mailMessage="Cache Server is Down: Details <br> <b>Unable to get Cache Client !</b>";
					sendMail(mailMessage);
					serviceLocator.updateDBSwitch(true);
					LOG.debug("DB SWITCH ENABLED");
				}
				else
				{
					serviceLocator.updateDBSwitch(false);
				}
					
		} 
		catch (Exception e) {

			LOG.error("Unable to get the MemClient object" + e.getMessage());
			String mailMessage="Cache Server is Down: Details <br>" + e;
			sendMail(mailMessage);
			serviceLocator.updateDBSwitch(true);
			this.memCacheClient = null;
		}
	}
	
	
	/**
	 * Sorts in place by ascending total fare. The total is the base fare plus fuel surcharge over
	 * every quote of every segment, recomputed on each comparison. Collections.sort is stable, so
	 * equal totals keep their input order. A null or empty list is left untouched.
	 */
	public void sortFlightByFare(List<FlightCombination> flightCombination) {
		if(flightCombination!=null && !flightCombination.isEmpty())
		{
		Collections.sort(flightCombination, new Comparator<FlightCombination>()	{
			public int compare(FlightCombination flightCombination1, FlightCombination flightCombination2) 
			{
				List<Flight> segmentList1 = flightCombination1.getFlightSegmentList();
				List<Flight> segmentList2 = flightCombination2.getFlightSegmentList();
				
				double fare1 = 0d, fare2 = 0d;
				
				for(Flight flight: segmentList1)
				{
					List<Quote> quoteList = flight.getQuotesList();
					for(Quote quote : quoteList)
					{
						fare1 = fare1+ Double.valueOf(quote.getBaseFareAmount())+quote.getFuelSurcharge();
					}
				}
				
				for(Flight flight: segmentList2)
				{
					List<Quote> quoteList = flight.getQuotesList();
					for(Quote quote : quoteList)
					{
						fare2 = fare2+ Double.valueOf(quote.getBaseFareAmount())+quote.getFuelSurcharge();
					}
				}
				
				 if(fare1 > fare2)
				 {
					 return 1;
				 }
				 else if(fare1 < fare2)
				 {
					 return -1;
				 }
				 else
				 {
					 return 0;
				 }
				
			}
		});
		}
	
	}
	
	/**
	 * Adjusts quotes in place, so calling it twice on the same list applies each adjustment twice.
	 * Every combination needs at least one segment, and round-trip segments need a non-null return
	 * list.
	 */
	public void applyDroolsLowFareRule(List<FlightCombination> searchFlights,
			Map<String, AirlineDiscountFact> airlineDiscountFacts,
			Map<String, AirlineDiscountFact> rtAirlineDiscountFacts) {

		AirlineDiscountFact airlineDiscountFact;
		AirlineDiscountFact rtAirlineDiscountFact;
		
		// The rank is 1-based by position, but a non-zero priority resets it and later items count
		// on from there. For example, priorities 0,0,5,0 give ranks 1,2,5,6, looked up as
		// "<carrier>_<rank>".
		int lowestFareCNT=0;
		for (FlightCombination flightCombination : searchFlights) 
		{
			lowestFareCNT++;
			if(flightCombination.getFlightFarePriority()!=0)
			{
				lowestFareCNT=flightCombination.getFlightFarePriority();
			}
			List<Flight> flightList = flightCombination.getFlightSegmentList();
			airlineDiscountFact = airlineDiscountFacts.get(flightList.get(0).getCarrierCode()+"_"+lowestFareCNT);
			if(airlineDiscountFact!=null)
			{
				List<Quote> qouteList = flightList.get(0).getQuotesList();
				if(qouteList!=null && qouteList.size()>0)
				{
					for (Quote quote : qouteList) {
						// A negative value lowers the fare through urgentTravelCharge and marks
						// the first segment slashed. A positive value raises MMTSurcharge. Zero
						// leaves the quote unchanged.
						if(airlineDiscountFact.getModifyFareBy() < 0)
						{
							quote.setUrgentTravelCharge(quote.getUrgentTravelCharge()+airlineDiscountFact.getModifyFareBy());
							flightList.get(0).setSlashed(true);
						}
						else if(airlineDiscountFact.getModifyFareBy() > 0)
						{
							quote.setMMTSurcharge(quote.getMMTSurcharge()+airlineDiscountFact.getModifyFareBy());
						}
					}
					
				}
			}
				
				if(flightCombination.isRTFlight())
				{
					rtAirlineDiscountFact = rtAirlineDiscountFacts.get(flightList.get(0).getCarrierCode()+"_"+lowestFareCNT);
						if(rtAirlineDiscountFact!=null)
						{
							List<Quote> qouteList = flightList.get(0).getRtQuotesList();
							if(qouteList!=null && qouteList.size()>0)
							{
								for (Quote quote : qouteList) {
									if(rtAirlineDiscountFact.getModifyFareBy() < 0)
									{
										quote.setUrgentTravelCharge(quote.getUrgentTravelCharge()+rtAirlineDiscountFact.getModifyFareBy());
										flightList.get(0).setSlashed(true);
									}
									else if(rtAirlineDiscountFact.getModifyFareBy() > 0)
									{
										quote.setMMTSurcharge(quote.getMMTSurcharge()+rtAirlineDiscountFact.getModifyFareBy());	
									}
								}
								
							}
						}
					
					
					// Return-leg flights are keyed by carrier and flight number, not by rank. Both
					// their quotes and their return quotes are adjusted, and the slashed mark
					// always goes on the first outbound segment.
					for (Flight flight : flightList) {
						List<Flight> rtFlightList = flight.getRTFlightList();
						for (Flight rtFlight : rtFlightList) {
							rtAirlineDiscountFact = rtAirlineDiscountFacts.get(rtFlight.getCarrierCode()+"_"+rtFlight.getFlightNumber());
							if(rtAirlineDiscountFact!=null)
							{
								List<Quote> qouteList = rtFlight.getQuotesList();
								if(qouteList!=null && qouteList.size()>0)
								{
									for (Quote quote : qouteList) {
										if(rtAirlineDiscountFact.getModifyFareBy() < 0)
										{
											quote.setUrgentTravelCharge(quote.getUrgentTravelCharge()+rtAirlineDiscountFact.getModifyFareBy());
											flightList.get(0).setSlashed(true);
										}
										else if(rtAirlineDiscountFact.getModifyFareBy() > 0)
										{
											quote.setMMTSurcharge(quote.getMMTSurcharge()+rtAirlineDiscountFact.getModifyFareBy());	
										}
									}
								}
								
								qouteList = rtFlight.getRtQuotesList();
								if(qouteList!=null && qouteList.size()>0)
								{
									for (Quote quote : qouteList) {
										if(rtAirlineDiscountFact.getModifyFareBy() < 0)
										{
											quote.setUrgentTravelCharge(quote.getUrgentTravelCharge()+rtAirlineDiscountFact.getModifyFareBy());
											flightList.get(0).setSlashed(true);
										}
										else if(rtAirlineDiscountFact.getModifyFareBy() > 0)
										{
											quote.setMMTSurcharge(quote.getMMTSurcharge()+rtAirlineDiscountFact.getModifyFareBy());	
										}
									}
								}
								
							}
						}
					}
				}
			}
	}
	
	/**
	 * The key uses only the part of depDate before "T". Class "B" switches to the "mp_bus_"
	 * prefix. With separateMPKey set, the indicator goes right after "mp_", ahead of "bus". null
	 * means the key was absent. Without a dynamic client the empty list is converted instead.
	 */
	public List<Flight> getAvailableMPFlightsFromCache(String fromCity, String toCity, String depDate,
			String sClassType)
	{
		LOG.debug("Get Available MP Flights from Cache: MemCache I/P: "+"mp_"+fromCity+"_"+toCity+"_"+stringUtils.splitString(depDate, "T").get(0).toString());
		ArrayList<FinalMPFlight> flts = new ArrayList<FinalMPFlight>();
		
		String key="mp_"+fromCity+"_"+toCity+"_"+stringUtils.splitString(depDate, "T").get(0).toString();
		if("B".equalsIgnoreCase(sClassType))
		{
			LOG.info("BUSINESS-CLASS BASED MP-FLIGHT SEARCH ");
			key="mp_bus_"+fromCity+"_"+toCity+"_"+stringUtils.splitString(depDate, "T").get(0).toString();
		}
		
		if(separateMPKey != null && !"".equals(separateMPKey) && "true".equalsIgnoreCase(separateMPKey))
		{
			if("B".equalsIgnoreCase(sClassType))
			{
				key="mp_"+separateKeyIndicator+"_"+"bus"+"_"+fromCity+"_"+toCity+"_"+stringUtils.splitString(depDate, "T").get(0).toString();
			}
			else
			{
				key="mp_"+separateKeyIndicator+"_"+fromCity+"_"+toCity+"_"+stringUtils.splitString(depDate, "T").get(0).toString();
			}
			
		}
		

		if (dynamicMemCacheClient != null)
			flts = (ArrayList) dynamicMemCacheClient.getData(key);
		
		if (flts == null) 
		{
			LOG.debug("AVAIL NOT FOUND IN CACHE");
			return null;
		} 
		else 
			return convertMPCacheFlights(flts);
	}
	
	/**
	 * The round-trip key joins the outbound and return sectors with both date parts, and the
	 * indicator is inserted only when separateMPKey is set. No class variant exists here.
	 */
	public List<Flight> getAvailableMPRTFlightsFromCache(String OWDeptCity,
			String OWArrCity, String RetDeptCity, String RetArrCity, String depDate, String retDate) 
	{
		LOG.debug("Get Available MP Flights from Cache: MemCache I/P: "+"mp_"+OWDeptCity+"_"+OWArrCity+
				"_"+stringUtils.splitString(depDate, "T").get(0).toString()+"_"+RetDeptCity+"_"
				+RetArrCity+"_"+stringUtils.splitString(retDate, "T").get(0).toString());
		
		ArrayList<FinalMPFlight> flts = new ArrayList<FinalMPFlight>();

		String key="mp_" 
				+ OWDeptCity+"_"+OWArrCity+"_"+stringUtils.splitString(depDate, "T").get(0).toString()+"_"+RetDeptCity+"_"+RetArrCity+
				"_"+stringUtils.splitString(retDate, "T").get(0).toString();
		if(separateMPKey != null && !"".equals(separateMPKey) && "true".equalsIgnoreCase(separateMPKey))
		{
			key="mp_"+separateKeyIndicator+"_"+
			 OWDeptCity+"_"+OWArrCity+"_"+stringUtils.splitString(depDate, "T").get(0).toString()+"_"+RetDeptCity+"_"+RetArrCity+
			 "_"+stringUtils.splitString(retDate, "T").get(0).toString();
		}
			
		if (dynamicMemCacheClient != null)
			flts = (ArrayList) dynamicMemCacheClient.getData(key);

		if (flts == null) 
		{
			LOG.debug("AVAIL NOT FOUND IN CACHE");
			return null;
		} else 
			return convertMPCacheFlights(flts);

	}
	
	/**
	 * Returns null both when no client is set and when the key is absent from the cache.
	 */
	public List<BuddyCityIndexes> getBuddyCityList(String origin, String destination) 
	{
		String key = "buddy_" + origin + "_" + destination;

		List<BuddyCityIndexes> list = null;
		if (memCacheClient != null) 
		{
			list = (List<BuddyCityIndexes>) memCacheClient.getData(key);
		}
		return list;
	}

	/**
	 * Looks up the fare basis entry by key. On a miss it retries once with a dummy key built from
	 * the last "_" segment of the original key. For example, "fbc_A_B_C" becomes "fbc_DUMMY_C" for
	 * class "E" with trip "O" or "M", "fbc_DUMMYRT_C" for trip "R", and "fbc_DUMMYBUS_C" for any
	 * other class. Class "E" with another trip type retries the unchanged key. classType and
	 * tripType must be non-null once the first lookup misses.
	 */
	public CFBC getFbcData(String key,String tripType,String classType)
	{
		
		FinalFbcRbd fbcrbd = ServiceLocator.getInstance().getFbcData(key);
		if(fbcrbd==null){
			// fall back to the dummy fare basis entry for the last key segment
			if(classType.equalsIgnoreCase("E")){
				if(tripType.equals("O") || tripType.equals("M")){
					key="fbc_DUMMY_"+key.split("_")[key.split("_").length -1];
				}else if(tripType.equals("R")){
					key="fbc_DUMMYRT_"+key.split("_")[key.split("_").length -1];
				}
				}else{
					key="fbc_DUMMYBUS_"+key.split("_")[key.split("_").length -1];
					
				}
			fbcrbd = ServiceLocator.getInstance().getFbcData(key);
		}
		if(fbcrbd != null)
		{
			return convertFbc(fbcrbd);
		}
		return null;
	}

	
}
