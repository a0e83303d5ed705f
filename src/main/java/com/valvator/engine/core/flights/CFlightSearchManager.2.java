package com.valvator.engine.core.flights;

import com.valvator.engine.connector.memcache.IMemClient;
import com.valvator.engine.core.clients.MMTKernal;
import com.valvator.engine.core.utils.CStringUtils;
import com.valvator.engine.core.utils.ViaPoint;
import com.valvator.engine.utils.memcache.FinalAvail;
import com.valvator.engine.utils.memcache.FinalFare;
import com.valvator.engine.utils.memcache.FinalFareAvail;
import com.valvator.engine.utils.memcache.FinalFlight;
import com.valvator.engine.utils.memcache.FlightRestriction;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class CFlightSearchManager {
	
	private static final Logger LOG = Logger.getLogger(CFlightSearchManager.class);
	private IMemClient memCacheClient = null;
	
	private CStringUtils stringUtils=null;
	
	/**
	 * These values are read once at class load. An absent property becomes "", which turns the
	 * separate key off. Matching against it is a substring test.
	 */
	private static String separateAirlinesKey = MMTKernal.getKernal().getProperty("separateAirlinesKey")!=null?MMTKernal.getKernal().getProperty("separateAirlinesKey"):"";
	private static String separateKeyIndicator = MMTKernal.getKernal().getProperty("separateKeyIndicator")!=null?MMTKernal.getKernal().getProperty("separateKeyIndicator"):"";
	
	/**
	 * Writes rt_ cache entries only for round trips ("R") and only for airlines found in
	 * rtEnabledAirlines.
	 */
	private void createKeyAndUpdateCacheOld(String rtEnabledAirlines, String sTripType, List missingAirlines, String fromCity, String toCity, String depDate, String retDate,
			Map<String, List<FinalFlight>> cacheFltsMap) {
		Iterator<String> iterator = missingAirlines.iterator();
	
		while (iterator.hasNext()) {
			String airlineCode = iterator.next();
			
			if(rtEnabledAirlines.contains(airlineCode) && "R".equals(sTripType))
			{
				List airlineList = (List) cacheFltsMap.get(airlineCode);
				
				// Only the part of each date before "T" goes into the key, so all times on one day
				// share one cache entry.
				String key="rt_"+airlineCode+"_"+fromCity+"_"+toCity+"_"+stringUtils.splitString(depDate,"T").get(0).toString()+"_"+toCity+"_"+fromCity+"_"+stringUtils.splitString(retDate,"T").get(0).toString();
				if(separateAirlinesKey!=null && !"".equals(separateAirlinesKey) && separateAirlinesKey.contains(airlineCode)){
					key="rt__"+separateKeyIndicator+"_"+airlineCode+"_"+fromCity+"_"+toCity+"_"+stringUtils.splitString(depDate,"T").get(0).toString()+"_"+toCity+"_"+fromCity+"_"+stringUtils.splitString(retDate,"T").get(0).toString();
				}
				LOG.info("MemCache KEY FOR LCCRT LCC Flights : "+key);
				
				// An empty list leaves whatever is already cached under the key.
				if(airlineList.size()>0)
				{
					updateDynamicCache(key,airlineList);
				}
			}
		}
	}
	/**
	 * Returns an empty list for null or empty input. Flights of airlines not in rtEnabledAirlines
	 * are dropped.
	 */
	private ArrayList<FinalFlight> convertRTGDSFlightsToRTCachedFlightsOld(String rtEnabledAirlines, List<CFinalFlight> list, Map<String, Integer> magicNumber)
	{
		ArrayList<FinalFlight> cacheFlts = new ArrayList<FinalFlight>();
	    LOG.info("CONVERTING LCCRT LCC FLight to memcache flight object");
	 	
	 	if (list != null && list.size() > 0) {
			CFinalFlight finalFlight = null;
			FinalFlight flight = null;
			ViaPoint viaPoint=null;
			
	 		Iterator<CFinalFlight> iterator = list.iterator();
			while (iterator.hasNext()) {
				finalFlight = iterator.next();
				flight = new FinalFlight();
				
				if(!rtEnabledAirlines.contains(finalFlight.getFchAirlinecd()))
					continue;
				
				flight.setFchAirlinecd(finalFlight.getFchAirlinecd());
				flight.setFchEnginetype(finalFlight.getFchEnginetype());
				flight.setFchFltno(finalFlight.getFchFltno());
				flight.setFchFromcity(finalFlight.getFchFromcity());
				flight.setFchManufacturer(finalFlight.getFchManufacturer());
				flight.setFchTocity(finalFlight.getFchTocity());
				flight.setNumOfStops(finalFlight.getNumOfStops());
				
				//Populating FinalFlight object with the details of the ViaPoint
				//object and adding it to the list of connecting-flights
	
				if(finalFlight.getViaPoint() != null && finalFlight.getNumOfStops() > 0)
				{
					viaPoint=finalFlight.getViaPoint();
					flight.setViaPointAirport(viaPoint.getViaPointAirport());
					flight.setDepartureDateTime(viaPoint.getDepartureDateTime());
					flight.setArrivalDateTime(viaPoint.getArrivalDateTime());
					flight.setIsPlaneChange(viaPoint.getIsPlaneChange());
					
						if(viaPoint.getIsPlaneChange())
						{
							ArrayList connFlts=new ArrayList();
							connFlts.add((viaPoint.getConnectingFlight()));
						
							flight.setConnectingFlights(connFlts);
						}
				}
				
				
				List<CFinalAvail> avails = finalFlight.getFltcacheAvails();
				ArrayList<FinalFareAvail> finalFareAvailList = getFareAndAvail(magicNumber, finalFlight, avails);
				
				flight.setFinalOWFareAvail(finalFareAvailList);
				
				if(finalFlight.isRTFlight())
				{
					List<CFinalAvail> rtAvails = finalFlight.getFltRTcacheAvails(); 
					ArrayList<FinalFareAvail> finalRTFareAvailList = getFareAndAvail(magicNumber, finalFlight, rtAvails); 
							
					flight.setFinalRTFareAvail(finalRTFareAvailList);
						
					// Round-trip flights recurse into their return list, which passes through the
					// same airline filter.
					ArrayList<FinalFlight> rtFlightList = convertRTGDSFlightsToRTCachedFlightsOld(rtEnabledAirlines, finalFlight.getRTFinalFlightList(),magicNumber);
						
					flight.setRtFlightList(rtFlightList);
					flight.setRTFlight(finalFlight.isRTFlight());
					
				}

				cacheFlts.add(flight);
			}
			return cacheFlts;
		} else {
			
			return cacheFlts;
		}
   }
	
	/**
	 * Converts the same way but groups the results into a map by airline code. Return flight lists
	 * are not attached to the converted flights.
	 */
	private Map<String, List<FinalFlight>> convertRTGDSFlightsToRTCachedFlights(String rtEnabledAirlines, List<CFinalFlight> list, Map<String, Integer> magicNumber)
	{
		Map<String, List<FinalFlight>> serviceToCacheFlightsMap = new HashMap<String, List<FinalFlight>>();
	    LOG.info("CONVERTING LCCRT LCC FLight to memcache flight object");
	 	
	 	if (list != null && list.size() > 0) {
			CFinalFlight finalFlight = null;
			FinalFlight flight = null;
			ViaPoint viaPoint=null;
			
	 		Iterator<CFinalFlight> iterator = list.iterator();
			while (iterator.hasNext()) {
				finalFlight = iterator.next();
				flight = new FinalFlight();
				
				// contains is a substring test on the configured string, not a lookup in a list of
				// codes.
				if(!rtEnabledAirlines.contains(finalFlight.getFchAirlinecd()))
					continue;
				
				// The cached flight carries "DN" for "AD", but the map below is still keyed by the
				// source code "AD".
				if(finalFlight.getFchAirlinecd().equals("AD"))
				{
					flight.setFchAirlinecd("DN");
				}
				else
				{
					flight.setFchAirlinecd(finalFlight.getFchAirlinecd());
				}
				flight.setFchEnginetype(finalFlight.getFchEnginetype());
				flight.setFchFltno(finalFlight.getFchFltno());
				flight.setFchFromcity(finalFlight.getFchFromcity());
				flight.setFchManufacturer(finalFlight.getFchManufacturer());
				flight.setFchTocity(finalFlight.getFchTocity());
				flight.setFchEffectiveFlyTime(finalFlight.getEffectiveFlyTime());
				flight.setNumOfStops(finalFlight.getNumOfStops());
				
				//Populating FinalFlight object with the details of the ViaPoint
				//object and adding it to the list of connecting-flights
	
				if(finalFlight.getViaPoint() != null && finalFlight.getNumOfStops() > 0)
				{
					viaPoint=finalFlight.getViaPoint();
					flight.setViaPointAirport(viaPoint.getViaPointAirport());
					flight.setDepartureDateTime(viaPoint.getDepartureDateTime());
					flight.setArrivalDateTime(viaPoint.getArrivalDateTime());
					flight.setIsPlaneChange(viaPoint.getIsPlaneChange());
					
						if(viaPoint.getIsPlaneChange())
						{
							ArrayList connFlts=new ArrayList();
							connFlts.add((viaPoint.getConnectingFlight()));
						
							flight.setConnectingFlights(connFlts);
						}
				}
				
				
				List<CFinalAvail> avails = finalFlight.getFltcacheAvails();
				ArrayList<FinalFareAvail> finalFareAvailList = getFareAndAvail(magicNumber, finalFlight, avails);
				
				flight.setFinalOWFareAvail(finalFareAvailList);
				
				if(finalFlight.isRTFlight())
				{
					List<CFinalAvail> rtAvails = finalFlight.getFltRTcacheAvails(); 
					ArrayList<FinalFareAvail> finalRTFareAvailList = getFareAndAvail(magicNumber, finalFlight, rtAvails); 
							
					flight.setFinalRTFareAvail(finalRTFareAvailList);
					flight.setRTFlight(finalFlight.isRTFlight());
					
				}

				// Flights are grouped by the source airline code, keeping input order within each
				// group.
				if(serviceToCacheFlightsMap.get(finalFlight.getFchAirlinecd())==null)
					serviceToCacheFlightsMap.put(finalFlight.getFchAirlinecd(), new ArrayList<FinalFlight>());
				List<FinalFlight> flights = serviceToCacheFlightsMap.get(finalFlight.getFchAirlinecd());
				flights.add(flight);
				serviceToCacheFlightsMap.put(finalFlight.getFchAirlinecd(), flights);
			}
			return serviceToCacheFlightsMap;
		} else {
			
			return serviceToCacheFlightsMap;
		}
  }
	
	/**
	 * Builds one fare/availability pair per entry in avails, so avails must not be null.
	 */
	private ArrayList<FinalFareAvail> getFareAndAvail(Map<String, Integer> magicNumber, CFinalFlight finalFlight, List<CFinalAvail> avails) {
		
		ArrayList<FinalFareAvail> finalFareAvailList = new ArrayList<FinalFareAvail>();
		for(int i=0;i<avails.size(); i++) {
			FinalFareAvail finalFareAvail = new FinalFareAvail();
			FinalAvail avail = new FinalAvail();
			FinalFare finalFare = new FinalFare();
			CFinalAvail finalAvail = avails.get(i);
			avail.setFcaArrivaldt(getCacheDate(finalAvail.getFcaArrivaldt()));
			
			// Availability is capped at the airline's magic number. With a positive limit of 9, a
			// reported "15" is stored as "9" while "4" stays "4". A null availability also takes
			// this branch. Integer.parseInt throws on a non-numeric value.
			if((magicNumber.containsKey(finalFlight.getFchAirlinecd()) && magicNumber.get(finalFlight.getFchAirlinecd())>0 && finalAvail.getFcaAvailability()!=null && Integer.parseInt(finalAvail.getFcaAvailability()) >= magicNumber.get(finalFlight.getFchAirlinecd())) || (finalAvail.getFcaAvailability()== null)){ 
				
				// 6E and SG keep the reported availability even when it reaches the limit.
				if(!"6E".equalsIgnoreCase(finalFlight.getFchAirlinecd()) && !"SG".equalsIgnoreCase(finalFlight.getFchAirlinecd()))
					avail.setFcaAvailability(String.valueOf(magicNumber.get(finalFlight.getFchAirlinecd()).intValue()));
				else
					avail.setFcaAvailability(finalAvail.getFcaAvailability());
				
			 }else{
				 avail.setFcaAvailability(finalAvail.getFcaAvailability());
			 }
			avail.setFcaDeptdt(getCacheDate(finalAvail.getFcaDeptdt()));
			avail.setFcaFbc(finalAvail.getFcaFbc());
			avail.setFcaRbd(finalAvail.getFcaRbd()); 
			finalFareAvail.setFinalAvail(avail);
			
			finalFare.setFcfFbc(finalAvail.getFcaFbc());
			finalFare.setFcfBasefare((float)finalAvail.getFare());
			if(finalAvail.getFuelSurcharge()!=0.0)
				finalFare.setFcfAirlineTax((float)finalAvail.getFuelSurcharge());
			else
				finalFare.setFcfAirlineTax(0f);
			finalFare.setFcfInfBaseFare((float)finalAvail.getInfantFare());
			finalFare.setFcfInfantTax((float)finalAvail.getInfantTax());
			finalFare.setFcfPsgSvcFee((float)finalAvail.getPsgSvcFee());
			finalFare.setFcfUdfAmount((float)finalAvail.getUdfAmount());
			finalFare.setFcfRbd(finalAvail.getFcaRbd());
			finalFareAvail.setFinalFare(finalFare);
			finalFareAvailList.add(finalFareAvail);	
			
			// these airlines keep only the first fare/availability entry
			if("6E".equalsIgnoreCase(finalFlight.getFchAirlinecd()) || "SG".equalsIgnoreCase(finalFlight.getFchAirlinecd()) || "G8".equalsIgnoreCase(finalFlight.getFchAirlinecd()))
				break;
		}
		return finalFareAvailList;
	}
	
	/**
	 * For each missing airline, this writes that airline's flights, matched by exact code, under a
	 * flt_ key. Fares are then refreshed only for the listed LCC carriers, and only when flights
	 * were found.
	 */
	public void updateFlightAvailabilityAndLccFares(List missingAirlines, String fromCity, String toCity, String depDate, List<CFinalFlight> list, java.util.Map<String, Integer> magicNum)
	{
		String airlineCode = null;
	
		LOG.debug("AIRLINES SAVING..: "+missingAirlines);
		Iterator<String> iterator = missingAirlines.iterator();
		while (iterator.hasNext()) {
			airlineCode = iterator.next();
			CFinalFlight finalFlight;			
			List<CFinalFlight> airlineList = new ArrayList<CFinalFlight>();
			
			for(int i=0;i<list.size();i++)
			{
				 finalFlight = list.get(i);
				 if(finalFlight.getFchAirlinecd().equals(airlineCode))
				 airlineList.add(finalFlight);
			}
			
			LOG.debug("TOT FLTS FOR THIS AL: "+airlineCode+": "+list.size());
			
			LOG.debug("MemCache KEY : "+"flt_"+airlineCode+"_"+fromCity+"_"+toCity+"_"+stringUtils.splitString(depDate,"T").get(0).toString());
	        String key="flt_"+airlineCode+"_"+fromCity+"_"+toCity+"_"+stringUtils.splitString(depDate,"T").get(0).toString();
	        if(separateAirlinesKey!=null && !"".equals(separateAirlinesKey) && separateAirlinesKey.contains(airlineCode)){
	        	key="flt_"+separateKeyIndicator+"_"+airlineCode+"_"+fromCity+"_"+toCity+"_"+stringUtils.splitString(depDate,"T").get(0).toString();
	        }
	        if(airlineList.size() > 0)
	        {	        
				updateDynamicCache(key, airlineList);
				
				if(airlineCode.equals("SG") || airlineCode.equals("6E") || airlineCode.equals("G8") || airlineCode.equals("VA") || airlineCode.equals("OG")  || airlineCode.equals("I7") || airlineCode.equals("9H") ||airlineCode.equals("GC") ||airlineCode.equals("IX")){
					updateLCCFares(airlineList,airlineCode,fromCity,toCity,depDate);
				}
	        }
		}
	}
	
	/**
	 * Returns true when the flight is restricted. The date-specific key is checked first, then the
	 * weekday key. When memCacheClient is null, no flight is restricted.
	 */
	public boolean isFlightRestricted(String fromCity, String toCity, String airLineCode, String fbc, String depDate, String flightNumber)
	{
		// The full key joins rest, from, to, airline and fbc with "_", then adds "_" and either
		// the date part or a weekday such as "mon".
		String key = "rest_" + fromCity + "_" + toCity + "_" + airLineCode + "_" + fbc ;
		String appendedKey = "";
		if(memCacheClient!=null)
		{
			String dateKey = stringUtils.splitString(depDate,"T").get(0).toString();
			
			appendedKey = key + "_" + dateKey;
			FlightRestriction flightRestriction = null;
			LOG.info("Getting Data from Local Cache for date key  ");
			Object memcacheObj = memCacheClient.getData(appendedKey);
			if(memcacheObj !=null)
			{
			// A permitable set wins over a non-permitable one. With a permitable set, every flight
			// not in it is restricted. If both sets are null, the lookup falls through to the
			// weekday key.
			if(memcacheObj instanceof FlightRestriction)
			{
				flightRestriction = (FlightRestriction) memcacheObj;
				Set<String> flightSet = flightRestriction.getPermitableFlights();
				if(flightSet != null)
				{
					// The flight number is trimmed before matching, while the stored sets are
					// compared as they are.
					if(flightSet.contains(flightNumber.trim()))
					{
						return false;
					}
					else
					{
						return true;
					}
				}
				else
				{ 
					flightSet = flightRestriction.getNonPermitableFlights();
					if(flightSet != null)
					{
						if(flightSet.contains(flightNumber.trim()))
						{
							return true;
						}
						else
						{
							return false;
						}
					}
				}
			}
			else
				LOG.error("UNEXPECTED VALUE FND FRM CACHE for key "+ appendedKey);
			}else {
				LOG.debug("Object FlightRestriction is null against dateMatch ");
			}
			
			SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd");
			// -1 marks a date that could not be parsed, and the weekday lookup is then skipped.
			int dayInt = -1;
			try {
				Date date = sdf.parse(dateKey);
				GregorianCalendar gc = new GregorianCalendar();
				gc.setTime(date);
				 // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, matching getDay.
				 dayInt = gc.get(Calendar.DAY_OF_WEEK);
				
			} catch (ParseException e) {
				LOG.warn("Parse exception parsing the date ");
				e.printStackTrace();
			}
			
			if(dayInt >= 0)
			{
				String dayKey = getDay(dayInt);
			appendedKey = key + "_" + dayKey ;
			LOG.info("Getting Data from Local Cache for day key   " );
			memcacheObj = memCacheClient.getData(appendedKey);
			if(memcacheObj !=null)
			{
			if(memcacheObj instanceof FlightRestriction)
			{
				flightRestriction = (FlightRestriction) memcacheObj;
				Set<String> flightSet = flightRestriction.getPermitableFlights();
				if(flightSet != null)
				{
					if(flightSet.contains(flightNumber.trim()))
					{
						return false;
					}
					else
					{
						return true;
					}
				}
				else
				{ 
					flightSet = flightRestriction.getNonPermitableFlights();
					if(flightSet != null)
					{
						if(flightSet.contains(flightNumber.trim()))
						{
							return true;
						}
						else
						{
							return false;
						}
					}
				}
			}
			else
				LOG.error("UNEXPECTED VALUE FND FRM CACHE for key "+ appendedKey);
			}else {
				LOG.debug("Object FlightRestriction is null against dayMatch ");
			}
			}
			
		}
		else
		{
			LOG.error("Memcache is down ");
		}
		return false;
	}
	/**
	 * Maps Calendar.DAY_OF_WEEK values to the suffix of the weekday restriction key. Any other
	 * value gives "".
	 */
	private String getDay(int dayInt) {
		String dayString ;
		switch(dayInt)
		{
		case 1 :
			dayString = "sun";
			break;
		case 2 :
			dayString = "mon";
			break;
		case 3 :
			dayString = "tue";
			break;
		case 4 :
			dayString = "wed";
			break;
		case 5 :
			dayString = "thu";
			break;
		case 6 :
			dayString = "fri";
			break;
		case 7 :
			dayString = "sat";
			break;
			default :
				dayString = "";
		}
		return dayString;
	}
	
	/**
	 * Builds one FinalFare per availability, leaving out infant entries ("I", any case). A null
	 * pax type counts as non-infant.
	 */
	public List<FinalFare> getLCCFares(CFinalFlight flight) {
		
		List<CFinalAvail> avails = flight.getFltcacheAvails();
		List<FinalFare> availList = new ArrayList<FinalFare>();
		FinalFare fare;
		CFinalAvail finalAvail; 
		
		final int SIZE = avails.size();
		
		for (int i = 0; i < SIZE; i++) {
			fare = new FinalFare();
			finalAvail = avails.get(i);
			fare.setFcfFbc(finalAvail.getFcaFbc());
			fare.setFcfRbd(finalAvail.getFcaRbd());
			fare.setFcfLastupddt(new Date());
			fare.setFcfBasefare((float)finalAvail.getFare());
			fare.setFcfAirlineTax((float)finalAvail.getFuelSurcharge());
			fare.setFcfUdfAmount((float)finalAvail.getUdfAmount());
			fare.setFcfPsgSvcFee((float)finalAvail.getPsgSvcFee());
			fare.setFcfInfBaseFare((float)finalAvail.getInfantFare());
			fare.setFcfInfantTax((float)finalAvail.getInfantTax());
			fare.setFcfInfantFbc(finalAvail.getInfantFbc());

			fare.setFcfInfantFbc(finalAvail.getInfantFbc());
			LOG.debug("PAX TYPE FRM LCC FARES.."+finalAvail.getPaxtype());
			if( finalAvail.getPaxtype()==null  || (( finalAvail.getPaxtype()!=null) && 
					(!finalAvail.getPaxtype().equalsIgnoreCase("I")))){
				availList.add(fare);
			}
			// For 6E, SG and G8 only the first availability is looked at, so if it is an infant
			// entry the result is empty.
			if("6E".equalsIgnoreCase(flight.getFchAirlinecd()) || "SG".equalsIgnoreCase(flight.getFchAirlinecd()) || "G8".equalsIgnoreCase(flight.getFchAirlinecd()))
				break;
		}
		return availList;
	}
	
	/**
	 * Every return availability is kept apart from infant entries, whatever the airline. Here the
	 * infant FBC is not set.
	 */
	public List<FinalFare> getLCCReturnFares(CFinalFlight flight)
	{
		List<CFinalAvail> rtAvails = flight.getFltRTcacheAvails();
		List<FinalFare> rtAvailList = new ArrayList<FinalFare>();
		FinalFare fare;
		CFinalAvail finalAvail;
		
		final int SIZE = rtAvails.size();
		
		for (int i = 0; i < SIZE; i++)
		{
			fare = new FinalFare();
			
			finalAvail = rtAvails.get(i);
			fare.setFcfFbc(finalAvail.getFcaFbc());
			fare.setFcfRbd(finalAvail.getFcaRbd());
			fare.setFcfLastupddt(new Date());
			fare.setFcfBasefare((float)finalAvail.getFare());
			fare.setFcfAirlineTax((float)finalAvail.getFuelSurcharge());
			fare.setFcfUdfAmount((float)finalAvail.getUdfAmount());
			fare.setFcfPsgSvcFee((float)finalAvail.getPsgSvcFee());
			fare.setFcfInfBaseFare((float)finalAvail.getInfantFare());
			fare.setFcfInfantTax((float)finalAvail.getInfantTax());
			
			if( finalAvail.getPaxtype()==null  || (( finalAvail.getPaxtype()!=null) && 
					(!finalAvail.getPaxtype().equalsIgnoreCase("I")))){

				rtAvailList.add(fare);
				
			}
		}	
		return rtAvailList;
	}
	
	/**
	 * Keeps the first fare seen per FBC, in input order. Fares whose FBC is null or the text
	 * "null" are dropped.
	 */
	public List<FinalFare> getConsolidatedLCCFares(List<FinalFare> airlineFares, String airlineCode)
	{
		List<FinalFare> consolidatedList = new ArrayList<FinalFare>();
		List<String> fbcs = new ArrayList<String>();
		Iterator<FinalFare> iterator = airlineFares.iterator();
		while(iterator.hasNext())
		{
			FinalFare fare = (FinalFare)iterator.next();
			LOG.debug("---FBC:"+fare.getFcfFbc());
			if ((fare.getFcfFbc() != null && !fare.getFcfFbc().equals("null")) && !fbcs.contains(fare.getFcfFbc()))
			{
				consolidatedList.add(fare);
				fbcs.add(fare.getFcfFbc());
			}
			
		}
		
		LOG.debug("Consolidated Fares: "+consolidatedList);
		return consolidatedList;
	}
}
