package com.valvator.engine.core.flights;

import com.valvator.engine.connector.memcache.IMemClient;
import com.valvator.engine.core.clients.MMTKernal;
import com.valvator.engine.core.utils.CStringUtils;
import com.valvator.engine.core.utils.Flight;
import com.valvator.engine.core.utils.FlightAvailRQBean;
import com.valvator.engine.core.utils.FlightAvailRSBean;
import com.valvator.engine.core.utils.ViaPoint;
import com.valvator.engine.utils.memcache.FinalAirline;
import com.valvator.engine.utils.memcache.FinalAirlineDtls;
import com.valvator.engine.utils.memcache.FinalAvail;
import com.valvator.engine.utils.memcache.FinalFare;
import com.valvator.engine.utils.memcache.FinalFlight;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Searches the flights for the requested search criteria in the cache and through the
 * flight web services, and restructures the output into the cache beans.
 */

public class CFlightSearchManager
{
	private static final Logger LOG = Logger
		.getLogger(CFlightSearchManager.class);
	
	/**
	 * When a client is null, the lookups that use it are skipped and their methods return the
	 * default or null result.
	 */
	private IMemClient memCacheClient = null;
	private IMemClient dynamicMemCacheClient = null;
	private CStringUtils stringUtils = null;
	/**
	 * These are read once, when the class loads, and an absent property becomes an empty string.
	 * contains is a substring match against the whole property value, so an airline matches if its
	 * code appears anywhere in it.
	 */
	private static String separateAirlinesKey = MMTKernal.getKernal().getProperty("separateAirlinesKey")!=null ? MMTKernal.getKernal().getProperty("separateAirlinesKey") : "";
	private static String separateKeyIndicator = MMTKernal.getKernal().getProperty("separateKeyIndicator") != null ? MMTKernal.getKernal().getProperty("separateKeyIndicator") : "";
	
	/**
	 * Updates the fares retrieved from LCCs into the cache
	 * @param lccFltsList
	 * @param airLineCode
	 * @param sOrigin
	 * @param sDestination
	 * @param sDepDate
	 */
	
	public void updateLCCFares(List<CFinalFlight> lccFltsList, String airLineCode, String sOrigin, String sDestination, String sDepDate)
	{
		List<FinalFare> fareList = new ArrayList<FinalFare>();
		if(  lccFltsList != null  )
		{
			int sz = lccFltsList.size();
			for(int fl=0;fl<sz;fl++)
			{
				fareList.addAll(getLCCFares(lccFltsList.get(fl))) ;		
			}
		}
		List<FinalFare> finalFares = null;
		
		LOG.debug("*************TOT FARES FOR THIS AIRLINE: "+airLineCode +" FARES: "+fareList.size());
		
		// When no fares are found or consolidation returns none, nothing is written and any cached
		// fares for the key stay as they are.
		if( fareList.size() > 0  )
		{
			
			finalFares = getConsolidatedLCCFares(fareList, airLineCode);
			if( finalFares != null && finalFares.size() > 0 )
			{
				// The key uses only the part of the departure before the first "T", giving
				// fare_<airline>_<origin>_<destination>_<day>.
				String Key = "fare_"+airLineCode+"_"+sOrigin+"_"+sDestination+"_"+stringUtils.splitString( sDepDate, "T" ).get( 0 ).toString();
				// Airlines listed in separateAirlinesKey store their fares under a key with the
				// indicator inserted after "fare_".
				if(separateAirlinesKey != null && !"".equals(separateAirlinesKey) && separateAirlinesKey.contains(airLineCode))
				{
					Key = "fare_"+separateKeyIndicator+"_"+airLineCode+"_"+sOrigin+"_"+sDestination+"_"+stringUtils.splitString( sDepDate, "T" ).get( 0 ).toString();
				}
				updateFares(Key,finalFares);
				LOG.debug("UPDATED NEW FARES INTO MEMCACHE FOR AIRLINE: "+airLineCode);
			}
		}
	}
	
	/**
	 * Converts the FLT beans availed from Web service to Cache format since FLT bean is different for Cache
	 * @return ArrayList<FinalFlight>
	 * @param fltsBeanList
	 * @param magicNumber
	 */
	
	private ArrayList<FinalFlight> convertGDSFlightsToCachedFlights(	List<CFinalFlight> fltsBeanList
		,Map<String, Integer> magicNumber)
	{
		java.util.ArrayList<FinalFlight> cacheFlts = new ArrayList<FinalFlight>();
		
		LOG.debug("MAGIC NUMBER: " +magicNumber);
		
		if( fltsBeanList != null && fltsBeanList.size() > 0 )
		{
			FinalFlight flt = null;
			CFinalFlight fltCache = null;
			ViaPoint viaPoint = null;
			
			// Each flight is copied into a new cache bean, so the service beans themselves are
			// never stored.
			for( Iterator iterator = fltsBeanList.iterator(); iterator
			.hasNext(); )
			{
				fltCache = (CFinalFlight)iterator.next();
				flt = new FinalFlight();
				
				flt.setFchAirlinecd( fltCache.getFchAirlinecd() );
				flt.setFchEnginetype( fltCache.getFchEnginetype() );
				flt.setFchFltno( fltCache.getFchFltno() );
				flt.setFchFromcity( fltCache.getFchFromcity() );
				flt.setFchManufacturer( fltCache.getFchManufacturer() );
				flt.setFchTocity( fltCache.getFchTocity() );
				flt.setFchEffectiveFlyTime( fltCache.getEffectiveFlyTime() );
				
				flt.setNumOfStops( fltCache.getNumOfStops() );
				
				LOG.debug("NUM OF STOPS FROM CACHE CONVERT GDS TO CACH.................: " +fltCache.getNumOfStops() );
				
				// Via-point data is copied only for flights with at least one stop. A connecting
				// flight is added only when the plane changes.
				if( fltCache.getViaPoint() != null && fltCache.getNumOfStops() > 0 )
				{
					java.util.ArrayList connFlts;
					viaPoint = fltCache.getViaPoint();
					flt.setViaPointAirport( viaPoint.getViaPointAirport() );
					flt.setDepartureDateTime( viaPoint.getDepartureDateTime() );
					flt.setArrivalDateTime( viaPoint.getArrivalDateTime() );
					flt.setIsPlaneChange( viaPoint.getIsPlaneChange() );
					if( viaPoint.getIsPlaneChange() )
					{
						connFlts = new ArrayList();
						connFlts.add( viaPoint.getConnectingFlight() );
						flt.setConnectingFlights( connFlts );
					}
				}
				
				
				FinalAvail availCache = null;
				ArrayList<FinalAvail> availList = new ArrayList<FinalAvail>();
				
				List<CFinalAvail> avails = fltCache.getFltcacheAvails();

				LOG.debug("AVAILS GDS..: " +avails.size());
				
				for( int i = 0; i < avails.size(); i++ )
				{
					availCache = new FinalAvail();
					CFinalAvail avail = (CFinalAvail) avails.get( i );
					
					java.util.Date strDate = null;

					LOG.debug("DATE" +avail.getFcaArrivaldt() );
					strDate = getCacheDate( avail.getFcaArrivaldt() );
					availCache.setFcaArrivaldt( strDate );
					
					LOG.debug("*************************************************AVAIL: "+avail.getFcaAvailability());
					
					// A cached availability is capped at the airline's magic number only when that
					// number is above zero and the service value is at least as large. With a
					// magic number of 9, a service value of 12 is stored as "9" and a value of 5
					// stays "5". A null availability also takes this branch. A non-numeric value
					// throws NumberFormatException from parseInt.
					if(	( magicNumber.containsKey(fltCache.getFchAirlinecd()) && magicNumber.get(fltCache.getFchAirlinecd()).intValue() > 0 && avail.getFcaAvailability()!=null && 
							Integer.parseInt( avail.getFcaAvailability() ) >= magicNumber.get(fltCache.getFchAirlinecd()).intValue() ) || avail.getFcaAvailability()== null )
					{
						/* 6E and SG keep the avail value from the WS call, the other airlines
						* get the magic number as the avail */
						if( "6E".equalsIgnoreCase( fltCache.getFchAirlinecd() ) || "SG".equalsIgnoreCase( fltCache.getFchAirlinecd() )  )
						{
							availCache.setFcaAvailability( avail.getFcaAvailability() );
						}
						else
						{
							availCache.setFcaAvailability( String.valueOf(magicNumber.get(fltCache.getFchAirlinecd()).intValue()) );
						}
					}
					else
					{
						availCache.setFcaAvailability( avail.getFcaAvailability() );
					}
					
					LOG.debug("*************************************************AVAIL: "+avail.getFcaAvailability());
					
					LOG.debug("DATE" +avail.getFcaDeptdt() );
					strDate = getCacheDate( avail.getFcaDeptdt() );
					availCache.setFcaDeptdt( strDate );
					
					availCache.setFcaFbc( avail.getFcaFbc() );
					availCache.setFcaRbd( avail.getFcaRbd() );
					availList.add( availCache );
					
					// 6E and SG keep only the first avail entry of each flight, and the rest are
					// dropped.
					if( "6E".equalsIgnoreCase( fltCache.getFchAirlinecd() ) || "SG".equalsIgnoreCase( fltCache.getFchAirlinecd() ) )
					{
						break;
					}
					
				}
				
				flt.setFltcacheAvails( availList );
				cacheFlts.add( flt );
			}
		}
		LOG.debug("SAVING FLTS INTO CACHE: "+cacheFlts.size());
		return cacheFlts;
	}
	
	/**
	 * Invokes the Flight service for Individual airline
	 * @param availRQBean
	 * @param missedAirLine
	 * @return
	 */
	
	private List<Flight> invokeWebService( FlightAvailRQBean availRQBean, List missedAirLine )
	{
	   CFlightRequestHandler fHandler = new CFlightRequestHandler( );
       List availRSBeanList = fHandler.handleAvailRequest( availRQBean,missedAirLine );
       // A null response from the handler is passed on as null and not as an empty list.
       if ( availRSBeanList == null )
       {
    	   LOG.error("No Flights available");
           return null;
       }
	    
       List<Flight> flightsList = new ArrayList<Flight>();
        
       for ( int i = 0; i < availRSBeanList.size(); i++ )
       {
    	   FlightAvailRSBean bean = (FlightAvailRSBean)availRSBeanList.get( i );
           Flight[] flights = bean.getFlight( );
           for ( int j = 0; j < flights.length; j++ )
           {
        	   // Only flights departing on the requested day between the requested origin and
        	   // destination are kept, and a flight with more than one stop is dropped.
        	   if(isValidDateFlight( flights[j], availRQBean.getDepartureTime(),availRQBean.getOriginLocation(),availRQBean.getDestinationLocation()))
        	   	   flightsList.add( flights[j] );
           }
       }
       LOG.debug("Got Flights from WEBSERVICE:"+flightsList);
       return flightsList;
	}
	
	/**
	 * Invokes the Flight service for Individual Airlines(with Move Counts)
	 * @param availRQBean
	 * @param missedAirLines
	 * @param moveDown
	 * @return
	 */
	
	public List<Flight> invokeWebService(	FlightAvailRQBean availRQBean
		, List missedAirLines
		, Map<String, Integer> moveDown )
	{
	       List availRSBeanList = null;
	       List<Flight> flightsList = new ArrayList<Flight>();
	       List fltList = new ArrayList();
	       String airLineCode = null;
	       int moveDownCnt = 0;
	       String fromDate = availRQBean.getDepartureTime();
	       List allFlts = invokeWebService( availRQBean,missedAirLines);
	       
	       LOG.debug("FIRST REQ ON SERVICE"+allFlts.size());
	       
	       flightsList.addAll( allFlts );
	       String temp = "";
	       String temp1 = "";
	       
	       for( int index = 0; index < missedAirLines.size(); index++ )
	       {
	           airLineCode = (String)missedAirLines.get( index );
	           // Every airline in missedAirLines needs an entry in moveDown, because the value is
	           // unboxed into an int.
	           moveDownCnt = ( moveDown.get( airLineCode ) );
	           
	           LOG.debug("MOVE DOWN COUNT FOR THIS AIRLINE?: "+airLineCode+"CNT: "+moveDownCnt );
	           
	           if( moveDownCnt > 0 )
	           {
	               // Only this airline's flights that carry at least one quote are used to move
	               // the search date.
	               List<Flight> list = getAirLineFlights( allFlts,airLineCode );
	               
	               LOG.debug("LIST OF FLTS TO THIS AIRLINE: "+airLineCode+" FLTS: "+list.size());
	               
	               List airlinelist = new ArrayList();
	               airlinelist.add( airLineCode );
	               

	               // This runs moveDownCnt - 1 times. A count of 3 sends two more single-airline
	               // requests after the first combined one, and a count of 1 sends none.
	               for( int cnt = 1; moveDownCnt > cnt; cnt++ )
	               {
	            	   
	 
	            		   		// The search date is only moved when the previous request returned
	            		   		// flights. Its day never changes; only its time moves, to the
	            		   		// departure of the last flight in list order that falls on that
	            		   		// day. The shared request bean is updated, so callers see the
	            		   		// changed departure time afterwards.
	            		   		if( list != null && list.size() > 0 )
	    	            		{
	    	            		   //changing the date if we get the flts for the requested date.
	    	                	   for(int k=0;k<list.size();k++)
	    	                	   {
	    	                		   Flight fl = list.get( k );
	    	                		   // Departure strings must contain 'T'. Only the part before
	    	                		   // the last 'T' is compared, which is the date part of the
	    	                		   // timestamp.
	    	                		   temp = fl.getDeparture().substring( 0, fl.getDeparture().lastIndexOf( 'T' ) );
	    	                		   temp1 = fromDate.substring( 0, fromDate.lastIndexOf( 'T' ) );
	    	            			   if( temp.equalsIgnoreCase( temp1 ) )
	    	                		   {
	    	                			   fromDate = fl.getDeparture();
	    	                			   LOG.debug("CHANGED INPUT DATE : "+ fromDate);
	    	                		   }
	    	                	   }
	    	                	   availRQBean.setDepartureTime( fromDate );
	    	            		}
	    	            		else
	    	            		{
	    	            			LOG.debug( "NO FLTS FOUND :"+ availRQBean.getDepartureTime() );
		    	            		 LOG.info( "##############HITTING AGAIN WITH SAME DATE:##################### ");
	    	            		}
	    	            		// The list is replaced here, so the next pass moves the date from
	    	            		// this request's flights and not from the first combined result.
	    	            		list = invokeWebService( availRQBean, airlinelist );
	    	            		flightsList.addAll( list );
	    	            		LOG.debug("LIST COME FOR NEXT MOVE: "+list);
	               }//end of for(no of move counts)
	           }//end of if(moveCount)
	       }//end of airline forloop
	       LOG.debug("Got Flights from WEBSERVICE AFTER MOVE DOWN...................:"+flightsList.size());
	       return flightsList;
	}
	
	/**
	 * Gets the flts based on the Airline Code
	 * @param allFlts
	 * @param airLineCode
	 * @return
	 */

	private List<Flight> getAirLineFlights(List<Flight> allFlts,String airLineCode)
	{
		List list = new ArrayList();
		for(Iterator iterator = allFlts.iterator(); iterator.hasNext();)
		{
			Flight flt = (Flight)iterator.next();
			LOG.debug("FLTS AVAIL----------------------------------------------------- "+flt.getQuotes());
			if( airLineCode.equals(flt.getCarrierCode() ) && flt.getQuotes()!=null && flt.getQuotes().length > 0)
			{
				list.add(flt);
			}
		}
		return list;
	}
	
	/**
	 * Gets the Magic Number for the AirLine from memCache
	 * @param airLineCode
	 * @return
	 */
	
	public int getMagicNumberForAirline(String airLineCode)
	{
		// The result is -1 when there is no client, no cached airline, or no positive value.
		int magicNumber = -1;
		String key = "al_"+airLineCode;
		
		LOG.info("Trying to fetch the magic number for the airLine "+airLineCode+" - from memcache. ");
		if(memCacheClient!=null)
		{
			FinalAirline fAirline = (FinalAirline)memCacheClient.getData(key);
			
			if( fAirline != null && fAirline.getAlnMagicno() != null )
			{
				
				// The stored value is narrowed to a byte, range -128 to 127, before the sign
				// check. Anything not above zero leaves the -1 default.
				int magicNo =  new Integer (fAirline.getAlnMagicno().byteValue()).intValue();
				if( magicNo > 0 )
				{
					magicNumber = magicNo ;
				}
				
			}
		}
		return magicNumber;
	}
	
	/**
	 * Gets the cached airline, stock and udf data for the given airlines and route.
	 * @param airLines	List of Airlines Enabled for GDS
	 * @param fromCity	From Airport Code
	 * @param toCity	To Airport Code
	 * @param sDepDate	Departure Date...
	 * @return
	 */
	public Map getAirLineConsolidatedInfo(List<FinalAirlineDtls> airLines,String fromCity,String toCity,String sDepDate)
	{
		Map map = null;
		Map dynamicDataMap = null;
		String airLineCode = null;	
		FinalAirlineDtls al = null;
		List<String> keyList = new ArrayList();
		List<String> dynamicCacheKeyList = new ArrayList();
		 for(Iterator iterator = airLines.iterator(); iterator.hasNext();)
		 {
		   LOG.debug( "-------------------AIRLINE ----------------------: " );
		   
		   al = (FinalAirlineDtls)iterator.next();
		   airLineCode = al.getAirlineCd();
		   
		   String airlineKey  = "al_" + airLineCode;
		   
		   String fareKey = null;		   
		   String fltKey = null;	  
		   
		   // Fare and flight keys are read from the dynamic cache only for airlines with the
		   // master pricer override set to "Y".
		   if( "Y".equalsIgnoreCase( al.getIsMasterPricerOverride() ) ) 
		   {
			   // substring(0,10) takes the yyyy-MM-dd part of the departure, so sDepDate must be
			   // at least ten characters long.
			   fareKey  =  "fare_"+airLineCode+"_"+ fromCity +"_"+ toCity+"_"+ sDepDate.substring( 0,10 );
			   fltKey = "flt_"+airLineCode+"_"+ fromCity +"_"+ toCity+"_"+ sDepDate.substring( 0,10 );
			   dynamicCacheKeyList.add( fareKey );
			   dynamicCacheKeyList.add( fltKey );
		   }
		   
		   if(separateAirlinesKey != null && !"".equals(separateAirlinesKey) && separateAirlinesKey.contains(airLineCode))
		   {
			   fltKey =  "flt_"+separateKeyIndicator+"_"+airLineCode+"_"+ fromCity +"_"+ toCity+"_"+ sDepDate.substring( 0,10 );
			   fareKey  =  "fare_"+separateKeyIndicator+"_"+airLineCode+"_"+ fromCity +"_"+ toCity+"_"+ sDepDate.substring( 0,10 );
		   }
		   
		   String blackFbcKey = "black_fbc_" + airLineCode;
		   
		   keyList.add(airlineKey);
		   keyList.add(blackFbcKey);
		 }
 
		   // The stock and udf keys are added once for the route after the airline loop, so the
		   // batch holds two keys per airline plus three.
		   String stockKey = "stock_"+ fromCity +"_"+ toCity+"_"+ sDepDate.substring( 0,10 );
		   String udfFromKey = "udf_" + fromCity;
		   String udfToKey = "udf_" + toCity;
		   keyList.add(udfFromKey);
		   keyList.add(udfToKey);
		   keyList.add(stockKey);
		   
		   LOG.debug( "BATCH QRY: "+keyList );		   
		   String key[] = new String[keyList.size()];
		   for(int i=0;i<keyList.size();i++)
		   {
			   key[i] = (String)keyList.get( i );
		   }
		   
		   LOG.debug("Executing BATCH Query ");
		   if(memCacheClient != null )
		   {
			   map = memCacheClient.getMultiData( key );
		   }
		   
		   key = null;
		   key = new String[dynamicCacheKeyList.size()];
		   for(int i=0;i<dynamicCacheKeyList.size();i++)
		   {
			   key[i] = (String)dynamicCacheKeyList.get( i );
		   }
		   
		   // The dynamic cache is not queried when no airline asked for override keys.
		   if( dynamicMemCacheClient != null && key.length > 0 )
		   {
			   dynamicDataMap = dynamicMemCacheClient.getMultiData( key );
		   }

		   LOG.debug( "CONSOLIDATED INFO FOR THIS AIRLIE" + map );
		   keyList.clear();
		   // If both lookups returned data, the dynamic entries are merged into the main map and
		   // replace main entries that share a key. If neither returned data, the result is null.
		   if( dynamicDataMap != null && map != null  )
		   {
			   map.putAll( dynamicDataMap );
			   return map;
		   }
		   else if( map != null && dynamicDataMap == null )
		   {
			   return map;
		   }
		   else if( dynamicDataMap != null  && map == null )
		   {
			   return dynamicDataMap;
		   }
		   else
		   {
			   return null;
		   }
	}
	
	/**
	 * Gets the cached airline data for the given airlines and route.
	 * @param airLines	List of Airlines Enabled for GDS
	 * @param fromCity	From Airport Code
	 * @param toCity	To Airport Code
	 * @param sDepDate	Departure Date...
	 * @return
	 */
	
	public Map getFareAndAvailInfo(List<FinalAirlineDtls> airLines,String fromCity,String toCity,String sDepDate)
	{
		Map dynamicDataMap = null;
		Map map = null;
		String airLineCode = null;	
		FinalAirlineDtls al = null;
		List<String> keyList = new ArrayList();
		List<String> dynamicKeyList = new ArrayList();
		 for(Iterator iterator = airLines.iterator(); iterator.hasNext();)
		 {
		   LOG.debug( "-------------------AIRLINE ----------------------: " );
		   
		   al = (FinalAirlineDtls)iterator.next();
		   airLineCode = al.getAirlineCd();
		   
		   String airlineKey  = "al_" + airLineCode;
		   String fareKey  =  "fare_"+airLineCode+"_"+ fromCity +"_"+ toCity+"_"+ sDepDate.substring( 0,10 );		   
		   String fltKey = "flt_"+airLineCode+"_"+ fromCity +"_"+ toCity+"_"+ sDepDate.substring( 0,10 );
		   
		   if(separateAirlinesKey != null && !"".equals(separateAirlinesKey) && separateAirlinesKey.contains(airLineCode))
		   {
			   fltKey = "flt_"+separateKeyIndicator+"_"+airLineCode+"_"+ fromCity +"_"+ toCity+"_"+ sDepDate.substring( 0,10 );
		   }

		   keyList.add(airlineKey);
		   dynamicKeyList.add(fareKey);
		   dynamicKeyList.add(fltKey);
		 }
		   
		   LOG.debug( "BATCH QRY: "+keyList );		   
		   String key[] = new String[keyList.size()];
		   for(int i=0;i<keyList.size();i++)
		   {
			   key[i] = (String)keyList.get( i );
		   }
		   
		   LOG.debug("Executing BATCH Query ");
		   if(memCacheClient != null )
		   {
			   map = memCacheClient.getMultiData( key );
		   }
		   
		   key = new String[dynamicKeyList.size()];
		   for(int i=0;i<dynamicKeyList.size();i++)
		   {
			   key[i] = (String)dynamicKeyList.get( i );
		   }

		   if( dynamicMemCacheClient != null )
		   {
			   dynamicDataMap = dynamicMemCacheClient.getMultiData( key );
		   }
		   
		   LOG.debug( "CONSOLIDATED INFO FOR THIS AIRLIE" + map );
		   
		   keyList.clear();
		   dynamicDataMap.clear();
		   if( map != null && dynamicDataMap != null )
		   {
			   map.putAll( dynamicDataMap );
			   return map;
		   }
		   else if( dynamicDataMap != null )
		   {
			   return map;
		   }
		   else
		   {
			   return null;
		   }
	}
	
	/**
	 * Validates the flts with Date,Org and Dest
	 * @param flight
	 * @param sDepDate
	 * @param origin
	 * @param destination
	 * @return
	 */
	private boolean isValidDateFlight(Flight flight,String sDepDate,String origin,String destination)
	{
		java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat( "yyyy-MM-dd" );
		java.util.Date fltDate = null;
		java.util.Date depDate = null;
		LOG.debug("-------------------FLT VALIDATION------------------");
		LOG.debug("DEP DATE: " +flight.getDeparture());
		LOG.debug("ARR DATE: " +flight.getArrival());
		LOG.debug("SDEPDATE: " +sDepDate.substring( 0,10 ));
		LOG.debug("ORIGIN: " +flight.getOrigin());
		LOG.debug("DESTINATION: " +flight.getDestination());
		LOG.debug("FARES: " +flight.getQuotes());
		LOG.debug("AIRLINE: " +flight.getCarrierCode());
		LOG.debug("STOPS: " +flight.getNumOfStops());
		
		// Flights with more than one stop are rejected before any date parsing.
		if(flight.getNumOfStops() > 1)
		{
			return false;
		}
		
		try
		{
			fltDate = simpleDateFormat.parse( flight.getDeparture().substring( 0,10 ) );
			depDate = simpleDateFormat.parse( sDepDate.substring( 0,10 ) );
		}
		catch(ParseException parseException)
		{
			LOG.debug("WRONG DATE FORMAT FOUND AT SERVICE FLT DEPARTURE DATE");
		}
		 
		// A null quotes array passes this check, and only an empty array rejects the flight.
		if( flight.getQuotes() != null && flight.getQuotes().length == 0 )
		{
			return false;
		}
		
		LOG.debug("ORG: " +origin);
		LOG.debug("DEST: " +destination);
		LOG.debug("DATE: " +fltDate);
		LOG.debug("depDATE: " +depDate);
		LOG.debug("DATEMATCH: " +fltDate.compareTo( depDate ));
		LOG.debug(origin.equals( flight.getOrigin() ));
		LOG.debug(destination.equals( flight.getDestination() ));
		// Only the flight's origin and destination are trimmed, so the requested codes must
		// already be trimmed. Dates are compared by day only, through the yyyy-MM-dd prefix.
		if( fltDate.compareTo( depDate ) == 0 && ( origin.equals( flight.getOrigin().trim() ) && destination.equals( flight.getDestination().trim() )  ) )
		{
			LOG.debug( "VALID FLT:  depdate: "+ fltDate +"ORG: "+origin +"DEST: " +destination);
			LOG.debug("-------------------FLT VALIDATION------------------");
			return true;
		}
		LOG.debug( "INVALID FLT FND" );
		LOG.debug( "-------------------FLT VALIDATION------------------" );
		return false;
	}
	
  }
