/*
 * Picks a flight-availability engine for one airline by service type and builds the request each
 * engine receives. getServiceEngine dispatches to an Amadeus, LCC, Sabre or JR helper. Each helper
 * asks the shared ServiceLocator for an engine and passes a clone of the request bean, so the
 * caller's departure time stays as it was. A per-airline move-down count, together with properties
 * read from the static MMTKernal, decides whether one request is made with the truncated date or
 * one request is made per configured time. The instance methods submit engines to an
 * ExecutorService and can merge an airline list into one comma-joined entry.
 */
package com.valvator.engine.core.flights;

import com.valvator.engine.core.IServiceEngine;
import com.valvator.engine.core.clients.MMTKernal;
import com.valvator.engine.core.clients.ServiceLocator;
import com.valvator.engine.core.utils.CStringUtils;
import com.valvator.engine.core.utils.FlightAvailRQBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class CFlightAvailaibility {

	private static final Logger LOG = Logger.getLogger(CFlightAvailaibility.class);
	/**
	 * Kernal used for every property lookup in the static helpers; it is fetched once when the
	 * class loads.
	 */
	private static MMTKernal properties = MMTKernal.getKernal();
	/**
	 * Suffixes are appended to an engine name to build property keys, so engine "Sabre" reads
	 * "Sabre.exception.routes", "Sabre.exclude.routes" and "Sabre.include.routes".
	 */
	private static String airlineMergePropertySuffix = ".exception.routes";
	private static String airlineMergeExcludeRoutesPropertySuffix = ".exclude.routes";
	private static String airlineMergeIncludeRoutesPropertySuffix = ".include.routes";
	private static String engineMoveDownDatesSuffix = ".move.down.dates";
    /**
     * Private so the class is not instantiated from outside; the entry point is the static
     * getServiceEngine.
     */
    private CFlightAvailaibility(){}
	/**
	 * Matches serviceType case-insensitively against "Amadeus", "Lcc", "Sabre" and "JR" and
	 * returns whatever the matching helper returns; any other type, including null, yields null.
	 * moveDown maps airline codes to a count that enables per-time requests, and configMap is read
	 * only on the JR path.
	 */
	public static IServiceEngine getServiceEngine(String airlineCode,String serviceType,Map<String, Integer> moveDown,FlightAvailRQBean reqBean,Map<String,String> configMap) {
		String departureDate = reqBean.getDepartureTime();
		@SuppressWarnings("unused")
		List airLines = new ArrayList();
		// submit amadeus task
		if("Amadeus".equalsIgnoreCase(serviceType)) {
			//check for moving down the dates
			LOG.debug("Amadeus task submitting"+airlineCode);
			return invokeAmadeusWebService(airlineCode, moveDown, departureDate, reqBean);
		} 
		else if("Lcc".equalsIgnoreCase(serviceType)) {
			//check for Airline and submit Lcc web service
			LOG.debug("LCC task submitting"+airlineCode);
			return invokeLccWebService(airlineCode,reqBean);
		} 
			else if("Sabre".equalsIgnoreCase(serviceType)) {
				LOG.debug("SABRE task submitting"+airlineCode);
				return invokeSabreWebService(airlineCode, moveDown, departureDate, reqBean);
		}else if("JR".equalsIgnoreCase(serviceType)) {
			LOG.debug("JR task submitting"+airlineCode);
			return invokeJRWebService(airlineCode, moveDown, departureDate, configMap, reqBean);
		}
		 else {
			return null;
		}
	}
	/**
	 * Puts the airline code into a one-element list, or adds nothing when the code is null or
	 * empty. For each entry it asks ServiceLocator for a "JR" engine, once per configured time
	 * when the move-down count is positive and once with the date alone otherwise. The engines
	 * obtained are not kept, and the method ends by returning null.
	 */
	private static IServiceEngine invokeJRWebService(String airlineCode,Map<String, Integer> moveDown,String departureDate,Map<String,String> configMap,FlightAvailRQBean reqBean) {
		List<String> mergedJRList =  new ArrayList();
		
		boolean isMerged = false;
		if(airlineCode != null && !"".equals(airlineCode)) {
			mergedJRList.add(airlineCode);
		}
		LOG.debug("JR task submitting"+airlineCode);
		for(int k =0; k<mergedJRList.size(); k++) {
			List list = new ArrayList();
			int moveDownInt =0;
			if(isMerged) {
				list.addAll(new CStringUtils().splitString(mergedJRList.get(k), ","));
				String moveDownDates = properties.getProperty("JR"+engineMoveDownDatesSuffix);
				if(moveDownDates!=null && !moveDownDates.trim().equals("")) {
					moveDownInt = new CStringUtils().splitString(moveDownDates,"||").size();
				}
			} else {
				list.add(mergedJRList.get(k));
				// Only a positive count from moveDown enables per-time requests; an airline
				// missing from the map leaves the count at zero.
				if(moveDown.containsKey(airlineCode)) {
					moveDownInt = moveDown.get(airlineCode);
				}
			}
			LOG.debug("FLT AVAIL REQUEST FOR AIRLINE: "+list);
			if(moveDownInt>0) {
				String key ="";
				String moveDownDates = "";
				if(isMerged) {
					key = "JR"+engineMoveDownDatesSuffix;
					moveDownDates = properties.getProperty(key);
				} else {
					// The property key is built from route and airline: origin "AAA", destination
					// "BBB" and airline "XX" give "AAA_BBB_XX". Its value lists the times to
					// query.
					key = reqBean.getOriginLocation()+"_"+reqBean.getDestinationLocation()+"_"+airlineCode;
					moveDownDates = properties.getProperty(key);
				}
				LOG.info("KEY: "+key);
				List times = new CStringUtils().splitString(moveDownDates,"||");
				LOG.info("DATES: "+times);
				String depDate = reqBean.getDepartureTime();
				LOG.info("DEPARTURE DATE: "+depDate);
				// Keeps the first eleven characters of the departure time, then appends each
				// configured time to form that request's departure value.
				depDate = depDate.substring(0, 11);
				for(int index=0; index<times.size(); index++) {
					String depTime = (String)times.get(index);
					String reqDate = depDate + depTime;
					LOG.info("REQUEST DATE: "+reqDate);
					String JRType = "JR";
					// configMap may override the engine subtype passed to ServiceLocator; the
					// default is "JR".
					if(configMap.containsKey("JRType")) {
						JRType = configMap.get("JRType");
					}
					try {
						ServiceLocator.getInstance().getEngine("JR",JRType,list,getAvailRequestBean(reqBean,reqDate));
					} catch (Exception ex) {
						LOG.error("Could not find Service Class"+ex.getMessage());
					}
					LOG.info("TASK SUBMITTED"+index);
				}
			} else {
				// Without move-down, the request carries only the first ten characters of the
				// departure time, one fewer than the prefix used before a time is appended.
				String dep = departureDate.substring(0, 10);
				LOG.info("DEPARTURE DATE MOD..: " +dep);
				LOG.info("HITTING WITH OUT MOVE DOWN:"+reqBean.getDepartureTime());
				String JRType = "JR";
				if(configMap.containsKey("JRType")) {
					JRType = configMap.get("JRType");
				}
				try {
					ServiceLocator.getInstance().getEngine("JR",JRType,list,getAvailRequestBean(reqBean,dep));
				} catch (Exception ex) {
					LOG.error("Could not find Service Class"+ex.getMessage());
				}
			}
		}
	return null;
	}
	
	/**
	 * Returns a Sabre "AVAIL" engine only when the airline code is non-empty and present in
	 * moveDown; otherwise it returns null. A positive count with a route property builds the
	 * request from the configured times, while a missing property or a count of zero or less uses
	 * the ten-character date.
	 */
	private static IServiceEngine invokeSabreWebService(String airlineCode,Map<String, Integer> moveDown,String departureDate, FlightAvailRQBean reqBean) {
		if(airlineCode != null && !"".equals(airlineCode)) {
			List list;
			LOG.debug("Sabre task submitting"+airlineCode);
			list = new ArrayList();
			list.add(airlineCode);
			LOG.debug("FLT AVAIL REQUEST FOR AIRLINE: "+list);
			if(moveDown.containsKey(airlineCode)) {
				int count = moveDown.get(airlineCode);
				LOG.debug("M DOWN CNT:"+count);
				if(count>0) {
					String key = reqBean.getOriginLocation()+"_"+reqBean.getDestinationLocation()+"_"+airlineCode;
					LOG.info("KEY: "+key);
					String moveDownDates = properties.getProperty(key);
					if(moveDownDates!=null) {
						List times = new CStringUtils().splitString(moveDownDates,"||");
						LOG.info("DATES: "+times);
						String depDate = reqBean.getDepartureTime();
						LOG.info("DEPARTURE DATE: "+depDate);
						depDate = depDate.substring(0, 11);
						for(int index=0; index<times.size(); index++) 
						{
							String depTime = (String)times.get(index);
							String reqDate = depDate + depTime;
							LOG.info("REQUEST DATE: "+reqDate);
							// Returns the first engine obtained; a failed lookup is logged and the
							// next time is tried.
							try {
								return ServiceLocator.getInstance().getEngine("Sabre","AVAIL",list,getAvailRequestBean(reqBean,reqDate));
							} catch (Exception ex) {
								LOG.error("Could not find Service Class"+ex.getMessage());
							}
							LOG.info("TASK SUBMITTED"+index);
						}
					} else {
						String dep = departureDate.substring(0, 10);
						LOG.info("DEPARTURE DATE MOD..: " +dep);
						LOG.info("HITTING WITH OUT MOVE DOWN:"+reqBean.getDepartureTime());
						try {
							return ServiceLocator.getInstance().getEngine("Sabre","AVAIL",list,getAvailRequestBean(reqBean,dep));
						} catch (Exception ex) {
							LOG.error("Could not find Service Class"+ex.getMessage());
						}
						
					}
				} else {
					String dep = departureDate.substring(0, 10);
					LOG.info("DEPARTURE DATE MOD..: " +dep);
					LOG.info("HITTING WITH OUT MOVE DOWN:"+reqBean.getDepartureTime());
					try {
						return ServiceLocator.getInstance().getEngine("Sabre","AVAIL",list,getAvailRequestBean(reqBean,dep));
					} catch (Exception ex) {
						LOG.error("Could not find Service Class"+ex.getMessage());
					}
				}
			}
			
		}
		return null;
	}
	/**
	 * Clones the request, sets the airline code on the clone and looks the engine up by airline
	 * code alone. A null or empty code, or a failed lookup, gives null.
	 */
	private static IServiceEngine invokeLccWebService(String airLineCode,FlightAvailRQBean requestBean) {
		if(airLineCode !=null && !"".equals(airLineCode)) {
			FlightAvailRQBean reqBeanClone = null;
			try {
				reqBeanClone = (FlightAvailRQBean) requestBean.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			reqBeanClone.setAirlineCode(airLineCode);
			try {
				return ServiceLocator.getInstance().getEngine(airLineCode, reqBeanClone);
			} catch (Exception ex) {
				LOG.error("Could not find Service Class"+ex.getMessage());
			}
		}
		return null;
	}
	/**
	 * Requests an Amadeus "AVAIL" engine only for airlines present in moveDown, passing the count
	 * on the bean instead of issuing one request per time; other airlines get null.
	 */
	private static IServiceEngine invokeAmadeusWebService(String airlineCode,Map<String, Integer> moveDown,String departureDate, FlightAvailRQBean reqBean) {
		if(airlineCode != null && !"".equals(airlineCode)) {
			List list = new ArrayList();
			list.add(airlineCode);
			LOG.debug("FLT AVAIL REQUEST FOR AIRLINE ON AMADEUS: "+list);
			if(moveDown.containsKey(airlineCode)) {
				int count = moveDown.get(airlineCode);
				String dep = departureDate.substring(0, 10);
				LOG.info("DEPARTURE DATE MOD..: " +dep);
				LOG.debug("M DOWN CNT:"+count);
				// Set on the caller's bean before cloning, so both the caller's bean and the clone
				// carry the count.
				reqBean.setMoveDownCount(count);
				try {
					return ServiceLocator.getInstance().getEngine("Amadeus","AVAIL",list,getAvailRequestBean(reqBean,dep));
				} catch (Exception ex) {
					LOG.error("Could not find Service Class"+ex.getMessage());
				}
			}
			}
		return null;
	}
	
	/**
	 * Clones the bean and sets the given departure value on the clone, so several requests can
	 * come from one source bean. If cloning fails, the error is logged and null is returned.
	 */
	private static FlightAvailRQBean getAvailRequestBean(FlightAvailRQBean bean,String depDate) {
		FlightAvailRQBean newBean = null;
		try {
			newBean = (FlightAvailRQBean) bean.clone();
			newBean.setDepartureTime(depDate);
		LOG.debug("Request CLONE: "+newBean.getDepartureTime());
		} catch (Exception ex) {
			LOG.error(ex);
		}
		return newBean;
	}
	
	/**
	 * Looks up an engine by engine type, service type and airline list, then submits it to the
	 * pool. It returns the Future, or null when the lookup or the submission throws.
	 */
	private Future submitTask(String engineType,Object reqBean,List airLines,String serviceType,ExecutorService pool) {
		Future futureObj = null;
		try {
			IServiceEngine service = ServiceLocator.getInstance().getEngine(engineType,serviceType,airLines,reqBean);
			futureObj = pool.submit(service);
		} catch (Exception ex) {
			LOG.error("Could not find Service Class"+ex.getMessage());
		}
		return futureObj;
	}
	
	/**
	 * Looks the engine up by airline code only; the result is null on failure, as above.
	 */
	private Future submitTask(Object reqBean,String airLineCode,ExecutorService pool) {
		Future futureObj = null;
		IServiceEngine service = null;
		try {
			service = ServiceLocator.getInstance().getEngine(airLineCode, reqBean);
			futureObj = pool.submit(service);
		} catch (Exception ex) {
			LOG.error("Could not find Service Class"+ex.getMessage());
		}
		return futureObj;
	}
	
	/**
	 * When the property engineName + ".exception.routes" is "true" in any case, joins all airlines
	 * into one comma-separated entry, so ["A1","B2"] becomes ["A1,B2"]. An empty input, a disabled
	 * property or a route that is filtered out returns the input list unchanged.
	 */
	private List<String> mergeAirlinesForEngine(FlightAvailRQBean flightRQBean,List<String> airlines,String engineName) {
		if(airlines.size()==0) {
			return airlines;
		}
		List<String> mergedAirlines = new ArrayList<String>();
		
		String mergingProperty = MMTKernal.getKernal().getProperty(engineName + airlineMergePropertySuffix);
		if(mergingProperty !=null && mergingProperty.equalsIgnoreCase("true")) {
			String excludeRoutes = MMTKernal.getKernal().getProperty(engineName + airlineMergeExcludeRoutesPropertySuffix);
			String includeRoutes = MMTKernal.getKernal().getProperty(engineName + airlineMergeIncludeRoutesPropertySuffix);
			List excludeRoutesList = null;
			List includeRoutesList = null;
			String controlRoutes[] = (String[])null;
			// The route is written as origin-destination, for example "AAA-BBB", and matched
			// exactly against the configured entries.
			String routeString = flightRQBean.getOriginLocation()+"-"+flightRQBean.getDestinationLocation();
			if(excludeRoutes !=null && !excludeRoutes.trim().equals("")) {
				excludeRoutesList = new ArrayList();
				controlRoutes = StringUtils.split(excludeRoutes,",");
				if(controlRoutes != null && controlRoutes.length >0) {
					for(int i=0; i<controlRoutes.length;i++) {
						excludeRoutesList.add(controlRoutes[i]);
					}
				}
			}
			if(includeRoutes !=null && !includeRoutes.trim().equals("")) {
				includeRoutesList = new ArrayList();
				controlRoutes = StringUtils.split(includeRoutes,",");
				if(controlRoutes != null && controlRoutes.length >0) {
					for(int i=0; i<controlRoutes.length;i++) {
						includeRoutesList.add(controlRoutes[i]);
					}
				}
			}
			// A non-empty exclude list takes precedence; the include list is consulted only when
			// there are no exclude entries.
			if(excludeRoutesList!=null && excludeRoutesList.size()>0) {
				if(excludeRoutesList.contains(routeString)) {
					return airlines;
				}
			} else if(includeRoutesList!=null && includeRoutesList.size()>0) {
				if(!includeRoutesList.contains(routeString)) {
					return airlines;
				}
			}
			StringBuffer airlinesMerged = new StringBuffer();
			Iterator<String> iter = airlines.iterator();
			while(iter.hasNext()) {
				String element = iter.next();
				airlinesMerged.append(element+",");
			}
			// Drops the trailing comma left by the append loop.
			if(airlinesMerged.indexOf(",")>-1) {
				mergedAirlines.add(airlinesMerged.substring(0, airlinesMerged.lastIndexOf(",")));
			}
			return mergedAirlines;
		}
		return airlines;
	}

}
