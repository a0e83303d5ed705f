package com.valvator.engine.core.flights;

import com.valvator.abtest.memcache.ExperimentBean;
import com.valvator.abtest.memcache.Experiments;
import com.valvator.abtest.memcache.ExperimentsConfiguration;
import com.valvator.engine.connector.memcache.IMemClient;
import com.valvator.engine.core.clients.MMTKernal;
import com.valvator.engine.core.clients.ServiceLocator;
import com.valvator.engine.core.flights.message.FltFareMsgThread;
import com.valvator.engine.core.utils.ABTestMemInterceptor;
import com.valvator.engine.core.utils.CStringUtils;
import com.valvator.engine.core.utils.Flight;
import com.valvator.engine.core.utils.FlightCombination;
import com.valvator.engine.core.utils.MailComponent;
import com.valvator.engine.utils.memcache.DbgetFlight;
import com.valvator.engine.utils.memcache.FinalFare;
import com.valvator.engine.utils.memcache.FinalFlight;
import com.valvator.flightstat.rating.FlightRating;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Manages flight search caching: the cache client setup, the cache key
 * building for flights, fares and multi-product results, and the updates of
 * cached flight availability for one-way and round-trip searches.
 */
public class CFlightSearchManager {
	private static final Logger LOG = Logger.getLogger(CFlightSearchManager.class);

	private IMemClient memCacheClient = null;
	private IMemClient dynamicMemCacheClient = null;
	private ABTestMemInterceptor memCacheInterceptor = null;
	private CStringUtils stringUtils = null;
	private ServiceLocator serviceLocator = ServiceLocator.getInstance();
	private DbgetFlight dbManager = new DbgetFlight();

	private static final List lccList = Arrays.asList(new String[] { "SG", "G8", "6E", "IX" });
	private static final String CUSTSUP_TOID = MMTKernal.getKernal().getProperty("sup.email");
	private static final String CUSTSUP_FROMID = MMTKernal.getKernal().getProperty("sup.fromid");
	private static final String CUSTSUP_SUBJECT = MMTKernal.getKernal().getProperty("sup.subject");
	private static final String CUSTSUP_SMTP = MMTKernal.getKernal().getProperty("sup.smtp");
	private static final String CUSTSUP_PORT = MMTKernal.getKernal().getProperty("sup.port");
	private static final String CUSTSUP_MAILALERT = MMTKernal.getKernal().getProperty("sup.mailalert");
	private static String MSG_TEMPLETE = MMTKernal.getKernal().getProperty("sup.mailtemplet");
	private static final String restrictionKeyPrefix = "rest";
	private static String isFlightStatsEnable = MMTKernal.getKernal().getProperty("is_flight_stats_on");
	private static String separateAirlinesKey = MMTKernal.getKernal().getProperty("separateAirlinesKey") != null ? MMTKernal.getKernal().getProperty("separateAirlinesKey") : "";
	private static String separateMPKey = MMTKernal.getKernal().getProperty("separateMPKey") != null ? MMTKernal.getKernal().getProperty("separateMPKey") : "";
	private static String separateKeyIndicator = MMTKernal.getKernal().getProperty("separateKeyIndicator") != null ? MMTKernal.getKernal().getProperty("separateKeyIndicator") : "";

	private static final String MSG_GENCONFIG = " <b>General Configuration Not Found in Cache..!</b>";
	private MailComponent mailComponent = new MailComponent();

	public CFlightSearchManager() {
		stringUtils = new CStringUtils();
		try {
			LOG.debug("IS DB CONNECT? " + ServiceLocator.isDBSwitchEnable());
			memCacheClient = serviceLocator.getMemClient();
			// Its absence is not checked here. Writes and deletes test it on their own.
			dynamicMemCacheClient = serviceLocator.getMemClient("mmt.cache.dynamic");
			if (memCacheClient == null) {
				sendMail("Cache Server is Down: Details <br> <b>Unable to get Cache Client !</b>");
				// The DB switch is static and shared. Every construction sets it again, so one
				// successful construction turns it off for all callers.
				ServiceLocator.updateDBSwitch(true);
				LOG.debug("DB SWITCH ENABLED");
			} else {
				ServiceLocator.updateDBSwitch(false);
			}
		} catch (Exception exception) {
			LOG.error("Unable to get the MemClient object" + exception.getMessage());
			sendMail("Cache Server is Down: Details <br>" + exception);
			ServiceLocator.updateDBSwitch(true);
			memCacheClient = null;
		}
	}

	/**
	 * This constructor never sets dynamicMemCacheClient. Through this instance, every
	 * dynamic-cache write and delete is a no-op.
	 */
	public CFlightSearchManager(ABTestMemInterceptor abTestInterceptor) {
		memCacheInterceptor = abTestInterceptor;
		stringUtils = new CStringUtils();
		try {
			LOG.debug("IS DB CONNECT? " + ServiceLocator.isDBSwitchEnable());
			memCacheClient = serviceLocator.getMemClientAB();
			if (memCacheClient == null) {
				sendMail("Cache Server is Down: Details <br> <b>Unable to get Cache Client !</b>");
				ServiceLocator.updateDBSwitch(true);
				LOG.debug("DB SWITCH ENABLED");
			} else {
				memCacheClient.setAbTestInterceptor(abTestInterceptor);
				ServiceLocator.updateDBSwitch(false);
			}
		} catch (Exception exception) {
			LOG.error("Unable to get the MemClient object" + exception.getMessage());
			sendMail("Cache Server is Down: Details <br>" + exception);
			ServiceLocator.updateDBSwitch(true);
			memCacheClient = null;
		}
	}

	private void updateDynamicCache(String key, Object data) {
		// Writes are skipped when the DB switch is on, when the dynamic client is absent, and for
		// null keys or data.
		if (dynamicMemCacheClient == null || key == null || data == null || ServiceLocator.isDBSwitchEnable()) {
			LOG.debug("CACHE IS NOT UPDATED");
		} else {
			// Holds the data object's monitor during the write, so code that synchronizes on the
			// same list cannot change it while the client writes it.
			synchronized (data) {
				dynamicMemCacheClient.setData(key, data);
			}
		}
	}

	public void storeCheapestFlightInCache(String origin, String destination, String deptDate, ArrayList<Flight> flt) {
		// deptDate is used as given, not cut at "T" as in the other keys. An empty list writes
		// nothing.
		String lowsetFareKey = new StringBuilder("lf_").append(origin).append("_").append(destination).append("_").append(deptDate).toString();
		if (flt.size() > 0)
			updateDynamicCache(lowsetFareKey, flt);
	}

	public List<ExperimentBean> getABExperiments() {
		List<ExperimentBean> experimentsList = new ArrayList<ExperimentBean>();
		if (memCacheClient != null) {
			String key = "abtests_all";
			Object memcacheObj = memCacheClient.getData(key);
			if (memcacheObj != null) {
				Experiments experiments = ((Experiments) memcacheObj);
				String[] experimentsKey = experiments.getExperiments();
				if (experimentsKey != null && experimentsKey.length > 0) {
					// Any miss along the way yields an empty list. Each cached value must be an
					// ExperimentBean or the cast fails.
					Map keyObjectMap = memCacheClient.getMultiData(experimentsKey);
					if (keyObjectMap != null) {
						Collection c = keyObjectMap.values();
						for (Iterator<ExperimentBean> iter = c.iterator(); iter.hasNext();) {
							experimentsList.add((ExperimentBean) iter.next());
						}
						return experimentsList;
					}
				}
			}
		}
		return experimentsList;
	}

	/**
	 * Returns null when there is no client or no "abtests_all" entry.
	 */
	public ExperimentsConfiguration getABExperimentsConfiguration() {
		ExperimentsConfiguration abConfigManager = null;
		if (memCacheClient != null) {
			String key = "abtests_all";
			Object memcacheObj = memCacheClient.getData(key);
			if (memcacheObj != null) {
				Experiments experiments = ((Experiments) memcacheObj);
				abConfigManager = experiments.getExperimentConfig();
			}
		}
		return abConfigManager;
	}

	/**
	 * Builds one "rating_<carrier>_<origin>_<dest>_<number>" key per segment, plus one per
	 * round-trip leg. The set drops duplicates.
	 */
	public Map<String, FlightRating> getFlightRatings(List<FlightCombination> searchFlights) {
		Set<String> flightRatingKeys = new HashSet<String>();
		String key = null;
		for (Iterator<FlightCombination> iter = searchFlights.iterator(); iter.hasNext();) {
			FlightCombination element = (FlightCombination) iter.next();
			for (Iterator<Flight> flightSegments = element.getFlightSegmentList().iterator(); flightSegments.hasNext();) {
				Flight flight = flightSegments.next();
				if (flight != null) {
					if (flight.isRTFlight()) {
						String rtKey = null;
						if (flight.getRTFlightList() != null) {
							List<Flight> rtFltList = flight.getRTFlightList();
							if (rtFltList != null && rtFltList.size() > 0) {
								for (Iterator<Flight> fltIter = rtFltList.iterator(); fltIter.hasNext();) {
									Flight rtFlight = (Flight) fltIter.next();
									key = new StringBuilder("rating_").append(rtFlight.getCarrierCode()).append("_").append(rtFlight.getOrigin()).append("_").append(rtFlight.getDestination()).append("_")
											.append(rtFlight.getFlightNumber()).toString();
									flightRatingKeys.add(key);
								}
							}
						}
					}
					key = new StringBuilder("rating_").append(flight.getCarrierCode()).append("_").append(flight.getOrigin()).append("_").append(flight.getDestination()).append("_").append(flight.getFlightNumber())
							.toString();
					flightRatingKeys.add(key);
				} else
					LOG.error("Flight object is null inside method getFlightRatings() " + searchFlights.size());
			}
		}
		// Returns null when flight stats are off or there is no cache client, so callers must
		// handle null as well as missing entries.
		if (getFlightStatsSwitchValue() && memCacheClient != null) {
			String[] keys = (String[]) flightRatingKeys.toArray(new String[flightRatingKeys.size()]);
			return (Map<String, FlightRating>) memCacheClient.getMultiData(keys);
		} else {
			return null;
		}
	}

	public FlightRating getDummyRatingBean(Flight flight) {
		// Every metric is -1.0 and only the flight's identity is carried.
		FlightRating flightRatingBean = new FlightRating(flight.getCarrierCode(), flight.getOrigin(), flight.getDestination(), flight.getFlightNumber(), Double.valueOf(-1.0), Double.valueOf(-1.0), Double.valueOf(-1.0),
				Double.valueOf(-1.0), Double.valueOf(-1.0), Double.valueOf(-1.0), Double.valueOf(-1.0), Double.valueOf(-1.0), Double.valueOf(-1.0), Double.valueOf(-1.0), Double.valueOf(-1.0), Double.valueOf(-1.0));
		return flightRatingBean;
	}

	public void updateFares(String key, List<FinalFare> list) {
		LOG.debug("FARES UPDATE ON MEMCACHED    KEY: " + key);
		// A null list throws here.
		LOG.debug("TOT FARES: " + list.size());
		String airlineCode = "";
		if (key != null && !"".equals(key) && key.startsWith("fare_")) {
			// Takes the two characters after "fare_" as the airline code, so "fare_6E_..." gives
			// "6E". A key shorter than seven characters throws here. A matching code turns the key
			// into "fare_<indicator>_6E_...". The match is a substring test on the configured
			// value. replace rewrites every "fare_" in the key.
			airlineCode = key.substring(5, 7);

			if (separateAirlinesKey != null && !"".equals(separateAirlinesKey) && separateAirlinesKey.contains(airlineCode)) {
				key = key.replace("fare_", new StringBuilder("fare_").append(separateKeyIndicator).append("_").toString());
			}
		}
		if (key != null & list.size() > 0)
			updateDynamicCache(key, list);
	}

	private boolean getFlightStatsSwitchValue() {
		// Only the value "true", in any case, enables stats. A missing property disables them.
		if (isFlightStatsEnable != null && isFlightStatsEnable.equalsIgnoreCase("true"))
			return true;
		return false;
	}

	private String createMPOWFlightsKey(String fromCity, String toCity, String depDate, String classType) {
		// The date is cut at "T", so only the part before the time goes into the key.
		LOG.debug("MemCache KEY : mp_" + fromCity + "_" + toCity + "_" + stringUtils.splitString(depDate, "T").get(0).toString());
		// Four shapes result: "mp_A_B_d", "mp_bus_A_B_d", "mp_<ind>_A_B_d" and
		// "mp_<ind>_bus_A_B_d". Business is classType "B" in any case.
		String key = new StringBuilder("mp_").append(fromCity).append("_").append(toCity).append("_").append(stringUtils.splitString(depDate, "T").get(0).toString()).toString();
		if ("B".equalsIgnoreCase(classType)) {
			LOG.info("updating MP Flight for the Business class the key should be : 'mp_BUS_city1_city2_Date' ");
			LOG.info("UPDATING MEMCACHE FOR THE BUSINESS CLASS FLIGHT SESULTS. ");
			key = new StringBuilder("mp_bus_").append(fromCity).append("_").append(toCity).append("_").append(stringUtils.splitString(depDate, "T").get(0).toString()).toString();
		}
		// Only the value "true", in any case, selects the separated key.
		if (separateMPKey != null && !"".equals(separateMPKey) && "true".equalsIgnoreCase(separateMPKey)) {
			if ("B".equalsIgnoreCase(classType)) {
				key = new StringBuilder("mp_").append(separateKeyIndicator).append("_").append("bus_").append(fromCity).append("_").append(toCity).append("_").append(stringUtils.splitString(depDate, "T").get(0).toString())
						.toString();

			} else {
				key = new StringBuilder("mp_").append(separateKeyIndicator).append("_").append(fromCity).append("_").append(toCity).append("_").append(stringUtils.splitString(depDate, "T").get(0).toString())
						.toString();
			}
		}
		return key;
	}

	private String createMPRTFlightsKey(String OWDeptCity, String OWArrCity, String RetDeptCity, String RetArrCity, String depDate, String retDate) {
		LOG.debug("MemCache KEY : mp_" + OWDeptCity + "_" + OWArrCity + "_" + stringUtils.splitString(depDate, "T").get(0).toString() + "_" + RetDeptCity + "_" + RetArrCity + "_"
				+ stringUtils.splitString(retDate, "T").get(0).toString());
		// Order is onward cities, onward date, return cities, return date. Deletion rebuilds the
		// key through the same method, so both stay in step.
		String key = new StringBuilder("mp_").append(OWDeptCity).append("_").append(OWArrCity).append("_").append(stringUtils.splitString(depDate, "T").get(0).toString()).append("_").append(RetDeptCity).append("_")
				.append(RetArrCity).append("_").append(stringUtils.splitString(retDate, "T").get(0).toString()).toString();
		if (separateMPKey != null && !"".equals(separateMPKey) && "true".equalsIgnoreCase(separateMPKey)) {

			key = new StringBuilder("mp_").append(separateKeyIndicator).append("_").append(OWDeptCity).append("_").append(OWArrCity).append("_").append(stringUtils.splitString(depDate, "T").get(0).toString()).append("_")
					.append(RetDeptCity).append("_").append(RetArrCity).append("_").append(stringUtils.splitString(retDate, "T").get(0).toString()).toString();

		}
		return key;
	}

	private void deleteCachedKey(String key) {
		// Without a dynamic client, the delete is silently skipped.
		if (dynamicMemCacheClient != null)
			dynamicMemCacheClient.deleteData(key);
	}

	public void deleteMPCachedKey(String fromCity, String toCity, String depDate, String classType) {
		// Must build the key exactly as the update does, or the delete misses the entry.
		deleteCachedKey(createMPOWFlightsKey(fromCity, toCity, depDate, classType));
	}

	public void deleteMPCachedKey(String owDeptCity, String owArrCity, String retDeptCity, String retArrCity, String depDate, String retDate) {
		deleteCachedKey(createMPRTFlightsKey(owDeptCity, owArrCity, retDeptCity, retArrCity, depDate, retDate));
	}

	public void updateMPFlights(String fromCity, String toCity, String depDate, List<Flight> fltList, String classType) {
		if (fltList != null && fltList.size() > 0) {
			submitToMQ(fltList, true);
			// Only the first flight's departure date is compared, after cutting at "T". The queue
			// submission above happens even when the dates differ and the cache is left unchanged.
			String flightDeparture = fltList.get(0).getDeparture().split("T")[0];
			depDate = depDate.split("T")[0];
			if (flightDeparture.equals(depDate)) {
				updateDynamicCache(createMPOWFlightsKey(fromCity, toCity, depDate, classType), convertMPServiceFlights(fltList));
			}

		}
	}

	public void updateMPRTFlights(String owDeptCity, String owArrCity, String retDeptCity, String retArrCity, String depDate, String retDate, List<Flight> fltList) {
		String rtKey = createMPRTFlightsKey(owDeptCity, owArrCity, retDeptCity, retArrCity, depDate, retDate);
		if (fltList != null && fltList.size() > 0) {
			submitToMQ(fltList, true);
			updateDynamicCache(rtKey, convertMPServiceFlights(fltList));
		} else {
			// A null or empty result removes the round-trip entry so a stale one is not served.
			// The one-way update keeps the old entry in that case.
			deleteCachedKey(rtKey);
		}
	}

	public void updateFlightAvailability(List missingAirlines, String fromCity, String toCity, String depDate, List<CFinalFlight> flightsFromService, Map<String, Integer> magicNum) {
		String key;
		if (flightsFromService != null && flightsFromService.size() > 0)
			submitToMQ(flightsFromService, false);

		String airlineCode = null;
		List<FinalFlight> cacheFlts = convertGDSFlightsToCachedFlights(flightsFromService, magicNum);

		LOG.debug("AIRLINES SAVING..: " + missingAirlines);

		for (Iterator<String> iterator = missingAirlines.iterator(); iterator.hasNext();) {
			airlineCode = (String) iterator.next();

			List airlineList = new ArrayList();

			for (int i = 0; i < cacheFlts.size(); i++) {
				FinalFlight finalFlight = (FinalFlight) cacheFlts.get(i);
				LOG.debug(finalFlight.getFchAirlinecd());
				// Rewrites the converted flight itself, so a missing-airline code of "AD" never
				// matches and those flights are stored under "DN".
				if (finalFlight.getFchAirlinecd().equals("AD"))
					finalFlight.setFchAirlinecd("DN");
				if (finalFlight.getFchAirlinecd().equals(airlineCode))
					airlineList.add(finalFlight);
			}

			LOG.debug("TOT FLTS FOR THIS AL: " + airlineCode + ": " + airlineList.size());
			LOG.debug("MemCache KEY : flt_" + airlineCode + "_" + fromCity + "_" + toCity + "_" + stringUtils.splitString(depDate, "T").get(0).toString());

			// Key is "flt_<code>_<from>_<to>_<date>", with "<indicator>_" after the prefix for
			// airlines listed in separateAirlinesKey.
			key = new StringBuilder("flt_").append(airlineCode).append("_").append(fromCity).append("_").append(toCity).append("_").append(stringUtils.splitString(depDate, "T").get(0).toString()).toString();

			if (separateAirlinesKey != null && !"".equals(separateAirlinesKey) && separateAirlinesKey.contains(airlineCode)) {
				key = new StringBuilder("flt_").append(separateKeyIndicator).append("_").append(airlineCode).append("_").append(fromCity).append("_").append(toCity).append("_")
						.append(stringUtils.splitString(depDate, "T").get(0).toString()).toString();
			}

			// An airline with no flights in this result keeps whatever entry it already had.
			if (airlineList.size() > 0)
				updateDynamicCache(key, airlineList);
		}
	}

	private void submitToMQ(List list, boolean isMPFlight) {
		submitToMQ(list, isMPFlight, false);
	}

	private void submitToMQ(List list, boolean isMPFlight, boolean isRTFare) {
		// The message thread gets its own copy so that it never shares list objects with the cache
		// updates that follow. One unjoined thread is started per call.
		FltFareMsgThread msg = new FltFareMsgThread(getClonedList(list, isMPFlight), isMPFlight, isRTFare);
		Thread thread = new Thread(msg);
		thread.start();

	}

	private List getClonedList(List list, boolean isMPFlight) {
		// Any list that is not an ArrayList throws ClassCastException here, before the try. If a
		// deep clone fails, the list built so far is returned and the message still goes out.
		List clonedList = (List) ((ArrayList) list).clone();
		try {
			if (isMPFlight) {
				for (Iterator<Flight> iter = list.iterator(); iter.hasNext();) {
					Flight obj = iter.next();
					clonedList.add(obj.clone());
				}
			} else {
				for (Iterator<CFinalFlight> iter = list.iterator(); iter.hasNext();) {
					CFinalFlight obj = iter.next();
					clonedList.add(obj.getClone());
				}
			}

		} catch (Exception e) {
			LOG.error("Deep cloning Failed ", e);
		}
		return clonedList;
	}

	public List<CFinalFlight> extractFlights(String origin, String destination, List<CFinalFlight> flightsFromService) {
		String onwardSector = new StringBuilder(String.valueOf(origin)).append("_").append(destination).toString();
		boolean isRTFlight = false;
		List<CFinalFlight> finalFlights = new ArrayList<CFinalFlight>();
		for (CFinalFlight flight : flightsFromService) {
			String thisSector = new StringBuilder(String.valueOf(flight.getFchFromcity())).append("_").append(flight.getFchTocity()).toString();
			// Sector match ignores case. Only flights whose first round-trip availability is
			// non-null are kept. Each kept flight is marked as round-trip on the caller's object.
			if (onwardSector.equalsIgnoreCase(thisSector) && flight.getFltRTcacheAvails() != null && flight.getFltRTcacheAvails().size() > 0 && flight.getFltRTcacheAvails().get(0) != null) {
				isRTFlight = true;
				flight.setRTFlight(true);
				finalFlights.add(flight);
			}
		}
		return finalFlights;
	}

	public void updateRTFlightAvailability(String rtEnabledAirlines, String sTripType, List missingAirlines, String fromCity, String toCity, String depDate, String retDate,
			List<CFinalFlight> flightsFromService, Map<String, Integer> magicNum, List<CFinalFlight> extractedFlightsFromService) {

		// Submits the caller's extracted list flagged as a round-trip fare, not the lists built
		// below.
		submitToMQ(extractedFlightsFromService, false, true);

		String airlineCode = null;
		// The return leg is extracted and stored with the cities swapped, and it is keyed by
		// retDate.
		Map<String, List<FinalFlight>> onwardCacheFlightsMap = convertRTGDSFlightsToRTCachedFlights(rtEnabledAirlines, extractFlights(fromCity, toCity, flightsFromService), magicNum);
		Map<String, List<FinalFlight>> returnCacheFlightsMap = convertRTGDSFlightsToRTCachedFlights(rtEnabledAirlines, extractFlights(toCity, fromCity, flightsFromService), magicNum);
		createKeyAndUpdateCache(rtEnabledAirlines, sTripType, missingAirlines, fromCity, toCity, depDate, onwardCacheFlightsMap);
		createKeyAndUpdateCache(rtEnabledAirlines, sTripType, missingAirlines, toCity, fromCity, retDate, returnCacheFlightsMap);
	}

	private void createKeyAndUpdateCache(String rtEnabledAirlines, String sTripType, List missingAirlines, String fromCity, String toCity, String depDate, Map<String, List<FinalFlight>> cacheFltsMap) {
		String key;

		for (Iterator<String> iterator = missingAirlines.iterator(); iterator.hasNext();) {
			String airlineCode = (String) iterator.next();

			// contains is a substring test on the comma-free or delimited config string. Only the
			// exact, case-sensitive trip type "R" is cached.
			if (rtEnabledAirlines.contains(airlineCode) && "R".equals(sTripType)) {
				List airlineList = cacheFltsMap.get(airlineCode);
				// Key is "lccrt_<code>_<from>_<to>_<date>", with "<indicator>_" after the prefix
				// for airlines listed in separateAirlinesKey.
				key = new StringBuilder("lccrt_").append(airlineCode).append("_").append(fromCity).append("_").append(toCity).append("_").append(stringUtils.splitString(depDate, "T").get(0).toString())
						.toString();

				if (separateAirlinesKey != null && !"".equals(separateAirlinesKey) && separateAirlinesKey.contains(airlineCode))
					key = new StringBuilder("lccrt_").append(separateKeyIndicator).append("_").append(airlineCode).append("_").append(fromCity).append("_").append(toCity).append("_")
							.append(stringUtils.splitString(depDate, "T").get(0).toString()).toString();

				LOG.info("MemCache KEY FOR LCCRT LCC Flights : " + key);

				if (airlineList != null && airlineList.size() > 0)
					updateDynamicCache(key, airlineList);
			}
		}
	}
}
