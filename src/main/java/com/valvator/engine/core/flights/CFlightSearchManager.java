package com.valvator.engine.core.flights;

import com.valvator.abtest.memcache.ExperimentBean;
import com.valvator.abtest.memcache.Experiments;
import com.valvator.abtest.memcache.ExperimentsConfiguration;
import com.valvator.engine.connector.memcache.IMemClient;
import com.valvator.engine.connector.service.flights.sabre.utils.FareQuotes;
import com.valvator.engine.core.clients.MMTKernal;
import com.valvator.engine.core.clients.ServiceLocator;
import com.valvator.engine.core.flights.exceptions.MemcacheUnavailableException;
import com.valvator.engine.core.flights.message.FltFareMsgThread;
import com.valvator.engine.core.utils.ABTestMemInterceptor;
import com.valvator.engine.core.utils.CStringUtils;
import com.valvator.engine.core.utils.Flight;
import com.valvator.engine.core.utils.FlightAvailRQBean;
import com.valvator.engine.core.utils.FlightAvailRSBean;
import com.valvator.engine.core.utils.FlightCombination;
import com.valvator.engine.core.utils.MailComponent;
import com.valvator.engine.core.utils.Quote;
import com.valvator.engine.core.utils.ViaPoint;
import com.valvator.engine.utils.memcache.BuddyCityIndexes;
import com.valvator.engine.utils.memcache.DbgetFlight;
import com.valvator.engine.utils.memcache.FinalAirline;
import com.valvator.engine.utils.memcache.FinalAirlineDtls;
import com.valvator.engine.utils.memcache.FinalAvail;
import com.valvator.engine.utils.memcache.FinalBuddyCityTax;
import com.valvator.engine.utils.memcache.FinalCrosselflt;
import com.valvator.engine.utils.memcache.FinalCurrconvert;
import com.valvator.engine.utils.memcache.FinalDisc;
import com.valvator.engine.utils.memcache.FinalFare;
import com.valvator.engine.utils.memcache.FinalFareAvail;
import com.valvator.engine.utils.memcache.FinalFbcDiscType;
import com.valvator.engine.utils.memcache.FinalFbcRbd;
import com.valvator.engine.utils.memcache.FinalFlight;
import com.valvator.engine.utils.memcache.FinalGenfltconfig;
import com.valvator.engine.utils.memcache.FinalIOBound;
import com.valvator.engine.utils.memcache.FinalMPFlight;
import com.valvator.engine.utils.memcache.FinalMPQuote;
import com.valvator.engine.utils.memcache.FinalMPViaPoint;
import com.valvator.engine.utils.memcache.FinalRoute;
import com.valvator.engine.utils.memcache.FinalStock;
import com.valvator.engine.utils.memcache.FinalUatpAirlineTax;
import com.valvator.engine.utils.memcache.FinalUdfInfo;
import com.valvator.engine.utils.memcache.FinalUrgentTravelCharges;
import com.valvator.engine.utils.memcache.FlightRestriction;
import com.valvator.flightstat.rating.FlightRating;
import com.valvator.web.pojo.AirlineDiscountFact;
import java.math.BigDecimal;
import java.net.ConnectException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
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
 * <p>
 * Searches the flights for the requested search criteria in the cache and through the
 * flight web services, and restructures the output into the cache beans.
 * <p>
 * Loads flight search data for one request from a per-airline batch map, the memcache clients or
 * the database through DbgetFlight; the DB switch in ServiceLocator decides when the database is
 * used.
 * <p>
 * Lookups that read tax and urgent-charge data from the cache or the database,
 * and helpers that convert fare-basis records into search-side objects.
 */
public class CFlightSearchManager {
	private static final Logger LOG = Logger.getLogger(CFlightSearchManager.class);

	/**
	 * Static cache client for reference data (al_, rt_, fbc_, black_fbc_, stock_, udf_, tax and
	 * experiment keys). It is null when no client could be obtained, and the lookups that test it
	 * then skip the cache.
	 */
	private IMemClient memCacheClient = null;
	/**
	 * Separate client for the per-search data written and read here: availability (flt_, lccrt_),
	 * fares (fare_), multi-product results (mp_) and cheapest flights (lf_). Writes go through
	 * updateDynamicCache, which skips them while the DB switch is on.
	 */
	private IMemClient dynamicMemCacheClient = null;
	/**
	 * Set by the A/B constructor or by setMemCacheInterceptor; the same object is handed to the
	 * static client through setAbTestInterceptor.
	 */
	private ABTestMemInterceptor memCacheInterceptor = null;
	/**
	 * The first piece of splitString(date, "T") gives the date part used in the keys built below;
	 * a departure of DT10:00:00 contributes D.
	 */
	private CStringUtils stringUtils = null;
	/**
	 * Shared locator that hands out cache clients and holds the DB switch, which decides between
	 * cache and database reads.
	 */
	private ServiceLocator serviceLocator = ServiceLocator.getInstance();
	/**
	 * Database access used when the DB switch is on or a cache entry is missing; updateDBSwitch
	 * recreates it if it is ever null.
	 */
	private DbgetFlight dbManager = new DbgetFlight();

	/**
	 * Carrier codes for which getFBCs sends no alert mail when their fare basis codes are missing
	 * from the cache.
	 */
	private static final List lccList = Arrays.asList(new String[] { "SG", "G8", "6E", "IX" });
	/**
	 * Alert mail settings are read once at class load. sendMail uses them only when sup.mailalert
	 * holds exactly the text "true".
	 */
	private static final String CUSTSUP_TOID = MMTKernal.getKernal().getProperty("sup.email");
	private static final String CUSTSUP_FROMID = MMTKernal.getKernal().getProperty("sup.fromid");
	private static final String CUSTSUP_SUBJECT = MMTKernal.getKernal().getProperty("sup.subject");
	private static final String CUSTSUP_SMTP = MMTKernal.getKernal().getProperty("sup.smtp");
	private static final String CUSTSUP_PORT = MMTKernal.getKernal().getProperty("sup.port");
	private static final String CUSTSUP_MAILALERT = MMTKernal.getKernal().getProperty("sup.mailalert");
	/**
	 * Mail body template; sendMail replaces every PROB in it with the problem text.
	 */
	private static String MSG_TEMPLETE = MMTKernal.getKernal().getProperty("sup.mailtemplet");
	private static final String restrictionKeyPrefix = "rest";
	/**
	 * Switch for flight ratings; getFlightStatsSwitchValue treats only "true", in any case, as on.
	 */
	private static String isFlightStatsEnable = MMTKernal.getKernal().getProperty("is_flight_stats_on");
	/**
	 * These values are read once at class load. An absent property becomes "", which turns the
	 * separate key off. Matching against it is a substring test.
	 * These are read once, when the class loads, and an absent property becomes an empty string.
	 * contains is a substring match against the whole property value, so an airline matches if its
	 * code appears anywhere in it.
	 * A missing property becomes "", which the fare and availability keys treat as no separated
	 * airlines.
	 * Read once when the class loads. A missing property becomes "", which turns the separate-key
	 * branch off.
	 */
	private static String separateAirlinesKey = MMTKernal.getKernal().getProperty("separateAirlinesKey") != null ? MMTKernal.getKernal().getProperty("separateAirlinesKey") : "";
	/**
	 * When this property equals "true" in any case, each mp_ key built in this class for writing,
	 * deleting or reading gets separateKeyIndicator inserted after mp_.
	 */
	private static String separateMPKey = MMTKernal.getKernal().getProperty("separateMPKey") != null ? MMTKernal.getKernal().getProperty("separateMPKey") : "";
	/**
	 * Text inserted after the key prefix for separated airlines and MP keys. With indicator S,
	 * flt_XY_AAA_BBB_D becomes flt_S_XY_AAA_BBB_D.
	 */
	private static String separateKeyIndicator = MMTKernal.getKernal().getProperty("separateKeyIndicator") != null ? MMTKernal.getKernal().getProperty("separateKeyIndicator") : "";

	private static final String MSG_GENCONFIG = " <b>General Configuration Not Found in Cache..!</b>";
	private MailComponent mailComponent = new MailComponent();

	/**
	 * Sets up both cache clients and, as a side effect, the DB switch held by ServiceLocator. The
	 * switch is turned off when the default static client is obtained, and on when that client is
	 * null or a step throws, so creating a manager can undo a switch set elsewhere.
	 */
	public CFlightSearchManager() {
		stringUtils = new CStringUtils();
		try {
			LOG.debug("IS DB CONNECT? " + ServiceLocator.isDBSwitchEnable());
			memCacheClient = serviceLocator.getMemClient();
			// The dynamic client is requested by its configuration name only after the static one.
			// If the static request throws, this line is not reached and the dynamic client stays
			// null.
			dynamicMemCacheClient = serviceLocator.getMemClient("mmt.cache.dynamic");
			if (memCacheClient == null) {
				// A null static client sends an alert and turns the DB switch on, while the
				// dynamic client obtained just before is kept.
				sendMail("Cache Server is Down: Details <br> <b>Unable to get Cache Client !</b>");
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
	 * Reads the static cache with the experiments' key suffixes; the dynamic cache is the same as
	 * without experiments.
	 */
	public CFlightSearchManager(ABTestMemInterceptor abTestInterceptor) {
		memCacheInterceptor = abTestInterceptor;
		stringUtils = new CStringUtils();
		try {
			LOG.debug("IS DB CONNECT? " + ServiceLocator.isDBSwitchEnable());
			// getMemClientAB supplies the client that accepts an interceptor; the dynamic client
			// is obtained as in the default constructor.
			memCacheClient = serviceLocator.getMemClientAB();
			dynamicMemCacheClient = serviceLocator.getMemClient("mmt.cache.dynamic");
			if (memCacheClient == null) {
				sendMail("Cache Server is Down: Details <br> <b>Unable to get Cache Client !</b>");
				ServiceLocator.updateDBSwitch(true);
				LOG.debug("DB SWITCH ENABLED");
			} else {
				// The interceptor is attached only when the client exists, before the switch is
				// turned off.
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

	/**
	 * Common write path for the dynamic-cache updates in this class. Nothing is written without a
	 * dynamic client, with a null key or data, or while the DB switch is on, so during a cache
	 * outage results are only logged as not cached.
	 */
	private void updateDynamicCache(String key, Object data) {
		if (dynamicMemCacheClient == null || key == null || data == null || ServiceLocator.isDBSwitchEnable()) {
			LOG.debug("CACHE IS NOT UPDATED");
		} else {
			// Locks the data object for the duration of setData, so other code that synchronizes
			// on the same list waits until the client has read it.
			synchronized (data) {
				dynamicMemCacheClient.setData(key, data);
			}
		}
	}

	/**
	 * Stores the flights under lf_<origin>_<destination>_<deptDate> with deptDate used unsplit,
	 * e.g. lf_AAA_BBB_D when D is passed. An empty list writes nothing and leaves an older entry
	 * in place.
	 */
	public void storeCheapestFlightInCache(String origin, String destination, String deptDate, ArrayList<Flight> flt) {
		String lowsetFareKey = new StringBuilder("lf_").append(origin).append("_").append(destination).append("_").append(deptDate).toString();
		if (flt.size() > 0)
			updateDynamicCache(lowsetFareKey, flt);
	}

	/**
	 * Returns the experiment beans named by the abtests_all index: one getData for the index bean,
	 * then one getMultiData for the keys it lists. The result is an empty list, not null, when the
	 * client, index, key array or batch result is missing. Its order is the iteration order of the
	 * returned map.
	 */
	public List<ExperimentBean> getABExperiments() {
		List<ExperimentBean> experimentsList = new ArrayList<ExperimentBean>();
		if (memCacheClient != null) {
			String key = "abtests_all";
			Object memcacheObj = memCacheClient.getData(key);
			if (memcacheObj != null) {
				Experiments experiments = ((Experiments) memcacheObj);
				String[] experimentsKey = experiments.getExperiments();
				if (experimentsKey != null && experimentsKey.length > 0) {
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
	 * Reads the same abtests_all index bean as getABExperiments but returns only its
	 * configuration. The result is null when the client or the index is missing.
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
	 * Collects one rating key per distinct segment,
	 * rating_<carrier>_<origin>_<destination>_<flightNumber>, and fetches them all in one batch.
	 * Example: carrier XY, flight 101 from AAA to BBB gives rating_XY_AAA_BBB_101. The HashSet
	 * drops duplicates when several combinations share a segment.
	 */
	public Map<String, FlightRating> getFlightRatings(List<FlightCombination> searchFlights) {
		Set<String> flightRatingKeys = new HashSet<String>();
		String key = null;
		for (Iterator<FlightCombination> iter = searchFlights.iterator(); iter.hasNext();) {
			FlightCombination element = (FlightCombination) iter.next();
			for (Iterator<Flight> flightSegments = element.getFlightSegmentList().iterator(); flightSegments.hasNext();) {
				Flight flight = flightSegments.next();
				if (flight != null) {
					// For round-trip segments the return-leg flights get their own keys, built the
					// same way.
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
					// The segment itself is added as well, whether or not it is a round-trip
					// flight.
					key = new StringBuilder("rating_").append(flight.getCarrierCode()).append("_").append(flight.getOrigin()).append("_").append(flight.getDestination()).append("_").append(flight.getFlightNumber())
							.toString();
					flightRatingKeys.add(key);
				} else
					LOG.error("Flight object is null inside method getFlightRatings() " + searchFlights.size());
			}
		}
		// Ratings are fetched only when the stats switch is on and the static client exists;
		// otherwise null is returned even though the keys were built.
		if (getFlightStatsSwitchValue() && memCacheClient != null) {
			String[] keys = (String[]) flightRatingKeys.toArray(new String[flightRatingKeys.size()]);
			return (Map<String, FlightRating>) memCacheClient.getMultiData(keys);
		} else {
			return null;
		}
	}

	/**
	 * Builds a rating for the flight's carrier, route and number with -1.0 in every numeric
	 * constructor argument.
	 */
	public FlightRating getDummyRatingBean(Flight flight) {
		FlightRating flightRatingBean = new FlightRating(flight.getCarrierCode(), flight.getOrigin(), flight.getDestination(), flight.getFlightNumber(), Double.valueOf(-1.0), Double.valueOf(-1.0), Double.valueOf(-1.0),
				Double.valueOf(-1.0), Double.valueOf(-1.0), Double.valueOf(-1.0), Double.valueOf(-1.0), Double.valueOf(-1.0), Double.valueOf(-1.0), Double.valueOf(-1.0), Double.valueOf(-1.0), Double.valueOf(-1.0));
		return flightRatingBean;
	}

	/**
	 * Writes fares to the dynamic cache and reroutes keys of separated airlines. For a fare_ key
	 * the two characters after fare_ are taken as the airline, and if they occur in
	 * separateAirlinesKey the prefix gains the indicator. Example: fare_XY_AAA_BBB_D with XY
	 * listed and indicator S becomes fare_S_XY_AAA_BBB_D. A key that already carries the indicator
	 * yields its first two characters at positions 5-7, so it is rewritten again only if those
	 * also occur in the property.
	 */
	public void updateFares(String key, List<FinalFare> list) {
		LOG.debug("FARES UPDATE ON MEMCACHED    KEY: " + key);
		LOG.debug("TOT FARES: " + list.size());
		String airlineCode = "";
		if (key != null && !"".equals(key) && key.startsWith("fare_")) {
			// substring(5, 7) expects the key to be at least seven characters long and the carrier
			// code to have exactly two characters.
			airlineCode = key.substring(5, 7);

			if (separateAirlinesKey != null && !"".equals(separateAirlinesKey) && separateAirlinesKey.contains(airlineCode)) {
				// replace changes every occurrence of fare_ in the key, which normally appears
				// only as the prefix.
				key = key.replace("fare_", new StringBuilder("fare_").append(separateKeyIndicator).append("_").toString());
			}
		}
		// An empty list writes nothing, so a previously cached fare list stays in place.
		if (key != null & list.size() > 0)
			updateDynamicCache(key, list);
	}

	private boolean getFlightStatsSwitchValue() {
		if (isFlightStatsEnable != null && isFlightStatsEnable.equalsIgnoreCase("true"))
			return true;
		return false;
	}

	/**
	 * Builds the one-way multi-product key from the cities, the date part of depDate and the
	 * class. With date part D: economy gives mp_AAA_BBB_D and business (classType B in any case)
	 * gives mp_bus_AAA_BBB_D. With separateMPKey true and indicator S they become mp_S_AAA_BBB_D
	 * and mp_S_bus_AAA_BBB_D. getAvailableMPFlightsFromCache builds the same forms, so both must
	 * change together.
	 */
	private String createMPOWFlightsKey(String fromCity, String toCity, String depDate, String classType) {
		LOG.debug("MemCache KEY : mp_" + fromCity + "_" + toCity + "_" + stringUtils.splitString(depDate, "T").get(0).toString());
		String key = new StringBuilder("mp_").append(fromCity).append("_").append(toCity).append("_").append(stringUtils.splitString(depDate, "T").get(0).toString()).toString();
		if ("B".equalsIgnoreCase(classType)) {
			LOG.info("updating MP Flight for the Business class the key should be : 'mp_BUS_city1_city2_Date' ");
			LOG.info("UPDATING MEMCACHE FOR THE BUSINESS CLASS FLIGHT SESULTS. ");
			key = new StringBuilder("mp_bus_").append(fromCity).append("_").append(toCity).append("_").append(stringUtils.splitString(depDate, "T").get(0).toString()).toString();
		}
		// The separated form replaces the key built above rather than extending it.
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

	/**
	 * Builds the round-trip multi-product key
	 * mp_<owFrom>_<owTo>_<depPart>_<retFrom>_<retTo>_<retPart>, e.g. mp_AAA_BBB_D1_BBB_AAA_D2, or
	 * mp_S_AAA_... when the separate MP key is on. There is no business-class variant.
	 * getAvailableMPRTFlightsFromCache must build the same key.
	 */
	private String createMPRTFlightsKey(String OWDeptCity, String OWArrCity, String RetDeptCity, String RetArrCity, String depDate, String retDate) {
		LOG.debug("MemCache KEY : mp_" + OWDeptCity + "_" + OWArrCity + "_" + stringUtils.splitString(depDate, "T").get(0).toString() + "_" + RetDeptCity + "_" + RetArrCity + "_"
				+ stringUtils.splitString(retDate, "T").get(0).toString());
		String key = new StringBuilder("mp_").append(OWDeptCity).append("_").append(OWArrCity).append("_").append(stringUtils.splitString(depDate, "T").get(0).toString()).append("_").append(RetDeptCity).append("_")
				.append(RetArrCity).append("_").append(stringUtils.splitString(retDate, "T").get(0).toString()).toString();
		if (separateMPKey != null && !"".equals(separateMPKey) && "true".equalsIgnoreCase(separateMPKey)) {

			key = new StringBuilder("mp_").append(separateKeyIndicator).append("_").append(OWDeptCity).append("_").append(OWArrCity).append("_").append(stringUtils.splitString(depDate, "T").get(0).toString()).append("_")
					.append(RetDeptCity).append("_").append(RetArrCity).append("_").append(stringUtils.splitString(retDate, "T").get(0).toString()).toString();

		}
		return key;
	}

	/**
	 * Deletes from the dynamic cache only. Without a dynamic client it does nothing, unlike
	 * removeAvailabilityFromCache, which throws.
	 */
	private void deleteCachedKey(String key) {
		if (dynamicMemCacheClient != null)
			dynamicMemCacheClient.deleteData(key);
	}

	/**
	 * Removes the one-way multi-product entry addressed by the same key rules that updateMPFlights
	 * writes with.
	 */
	public void deleteMPCachedKey(String fromCity, String toCity, String depDate, String classType) {
		deleteCachedKey(createMPOWFlightsKey(fromCity, toCity, depDate, classType));
	}

	/**
	 * Removes the round-trip multi-product entry whose key comes from createMPRTFlightsKey.
	 */
	public void deleteMPCachedKey(String owDeptCity, String owArrCity, String retDeptCity, String retArrCity, String depDate, String retDate) {
		deleteCachedKey(createMPRTFlightsKey(owDeptCity, owArrCity, retDeptCity, retArrCity, depDate, retDate));
	}

	/**
	 * Publishes the service flights to the message thread and caches them as multi-product beans
	 * for the one-way search. The cache write happens only when the first flight's departure date
	 * (text before T) equals the requested date part; later flights are not checked. A null or
	 * empty list does nothing and, unlike the round-trip variant, leaves an existing entry in
	 * place.
	 */
	public void updateMPFlights(String fromCity, String toCity, String depDate, List<Flight> fltList, String classType) {
		if (fltList != null && fltList.size() > 0) {
			// The message is sent even when the date check below prevents the cache write.
			submitToMQ(fltList, true);
			String flightDeparture = fltList.get(0).getDeparture().split("T")[0];
			// depDate is cut to its date part here; createMPOWFlightsKey splits it again, which
			// leaves the value unchanged.
			depDate = depDate.split("T")[0];
			if (flightDeparture.equals(depDate)) {
				updateDynamicCache(createMPOWFlightsKey(fromCity, toCity, depDate, classType), convertMPServiceFlights(fltList));
			}

		}
	}

	/**
	 * Caches round-trip multi-product results under the key from createMPRTFlightsKey. The key is
	 * built before the size check so the same key can be deleted when the search returns nothing.
	 */
	public void updateMPRTFlights(String owDeptCity, String owArrCity, String retDeptCity, String retArrCity, String depDate, String retDate, List<Flight> fltList) {
		String rtKey = createMPRTFlightsKey(owDeptCity, owArrCity, retDeptCity, retArrCity, depDate, retDate);
		if (fltList != null && fltList.size() > 0) {
			submitToMQ(fltList, true);
			updateDynamicCache(rtKey, convertMPServiceFlights(fltList));
		} else {
			// A null or empty result removes the old entry, so a later read returns null instead
			// of earlier results.
			deleteCachedKey(rtKey);
		}
	}

	/**
	 * Stores service availability per airline in the dynamic cache under
	 * flt_<airline>_<from>_<to>_<datePart>, or flt_S_... for separated airlines. The service
	 * flights first go to the message thread, are then converted to FinalFlight beans with the
	 * magic-number availability rule, and are split by missingAirlines. An airline with no
	 * matching flight gets no write, so its previous entry remains.
	 */
	public void updateFlightAvailability(List missingAirlines, String fromCity, String toCity, String depDate, List<CFinalFlight> flightsFromService, Map<String, Integer> magicNum) {
		String key;
		if (flightsFromService != null && flightsFromService.size() > 0)
			submitToMQ(flightsFromService, false);

		String airlineCode = null;
		// Conversion returns an empty list for null or empty input, so the loop below then writes
		// nothing.
		List<FinalFlight> cacheFlts = convertGDSFlightsToCachedFlights(flightsFromService, magicNum);

		LOG.debug("AIRLINES SAVING..: " + missingAirlines);

		for (Iterator<String> iterator = missingAirlines.iterator(); iterator.hasNext();) {
			airlineCode = (String) iterator.next();

			List airlineList = new ArrayList();

			for (int i = 0; i < cacheFlts.size(); i++) {
				FinalFlight finalFlight = (FinalFlight) cacheFlts.get(i);
				LOG.debug(finalFlight.getFchAirlinecd());
				// Converted flights carrying AD are renamed DN before the comparison. They are
				// stored only when DN is in missingAirlines, and after the first pass they no
				// longer match AD.
				if (finalFlight.getFchAirlinecd().equals("AD"))
					finalFlight.setFchAirlinecd("DN");
				if (finalFlight.getFchAirlinecd().equals(airlineCode))
					airlineList.add(finalFlight);
			}

			LOG.debug("TOT FLTS FOR THIS AL: " + airlineCode + ": " + airlineList.size());
			LOG.debug("MemCache KEY : flt_" + airlineCode + "_" + fromCity + "_" + toCity + "_" + stringUtils.splitString(depDate, "T").get(0).toString());

			// Example: airline XY from AAA to BBB with depDate DT06:00:00 gives flt_XY_AAA_BBB_D.
			key = new StringBuilder("flt_").append(airlineCode).append("_").append(fromCity).append("_").append(toCity).append("_").append(stringUtils.splitString(depDate, "T").get(0).toString()).toString();

			// contains is a substring test on the whole property, the same rule the fare and read
			// paths use, so readers find the same key.
			if (separateAirlinesKey != null && !"".equals(separateAirlinesKey) && separateAirlinesKey.contains(airlineCode)) {
				key = new StringBuilder("flt_").append(separateKeyIndicator).append("_").append(airlineCode).append("_").append(fromCity).append("_").append(toCity).append("_")
						.append(stringUtils.splitString(depDate, "T").get(0).toString()).toString();
			}

			if (airlineList.size() > 0)
				updateDynamicCache(key, airlineList);
		}
	}

	/**
	 * Sends copies of the list to FltFareMsgThread on a new thread that is not joined. The caller
	 * continues at once and gets no report of whether publishing succeeded.
	 */
	private void submitToMQ(List list, boolean isMPFlight) {
		submitToMQ(list, isMPFlight, false);
	}

	/**
	 * isRTFare is passed on to the message thread; only updateRTFlightAvailability sets it to
	 * true.
	 */
	private void submitToMQ(List list, boolean isMPFlight, boolean isRTFare) {
		FltFareMsgThread msg = new FltFareMsgThread(getClonedList(list, isMPFlight), isMPFlight, isRTFare);
		Thread thread = new Thread(msg);
		thread.start();

	}

	/**
	 * isMPFlight selects the element type: Flight elements are copied with clone() and
	 * CFinalFlight elements with getClone(). The thread therefore works on copies, and later
	 * changes to the originals do not reach it.
	 */
	private List getClonedList(List list, boolean isMPFlight) {
		// If a deep clone fails, the list built so far is returned and the message still goes out.
		List clonedList = new ArrayList(list.size());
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

	/**
	 * Returns the service flights that fly origin to destination (compared case-insensitively as
	 * from_to) and whose first round-trip avail entry exists, and marks each one as a round-trip
	 * flight. Calling it with the cities swapped selects the return direction, as
	 * updateRTFlightAvailability does.
	 */
	public List<CFinalFlight> extractFlights(String origin, String destination, List<CFinalFlight> flightsFromService) {
		String onwardSector = new StringBuilder(String.valueOf(origin)).append("_").append(destination).toString();
		boolean isRTFlight = false;
		List<CFinalFlight> finalFlights = new ArrayList<CFinalFlight>();
		for (CFinalFlight flight : flightsFromService) {
			String thisSector = new StringBuilder(String.valueOf(flight.getFchFromcity())).append("_").append(flight.getFchTocity()).toString();
			if (onwardSector.equalsIgnoreCase(thisSector) && flight.getFltRTcacheAvails() != null && flight.getFltRTcacheAvails().size() > 0 && flight.getFltRTcacheAvails().get(0) != null) {
				isRTFlight = true;
				// The caller's objects are marked in place, not copies.
				flight.setRTFlight(true);
				finalFlights.add(flight);
			}
		}
		return finalFlights;
	}

	/**
	 * Caches low-cost round-trip availability as two one-directional entries with lccrt_ keys:
	 * onward flights under the departure date and return flights under the return date. The
	 * extracted flights go to the message thread with the round-trip fare flag. Nothing is cached
	 * unless sTripType is R and the airline code occurs in rtEnabledAirlines.
	 */
	public void updateRTFlightAvailability(String rtEnabledAirlines, String sTripType, List missingAirlines, String fromCity, String toCity, String depDate, String retDate,
			List<CFinalFlight> flightsFromService, Map<String, Integer> magicNum, List<CFinalFlight> extractedFlightsFromService) {

		submitToMQ(extractedFlightsFromService, false, true);

		String airlineCode = null;
		// Each direction is filtered with extractFlights and grouped by airline before its keys
		// are written.
		Map<String, List<FinalFlight>> onwardCacheFlightsMap = convertRTGDSFlightsToRTCachedFlights(rtEnabledAirlines, extractFlights(fromCity, toCity, flightsFromService), magicNum);
		Map<String, List<FinalFlight>> returnCacheFlightsMap = convertRTGDSFlightsToRTCachedFlights(rtEnabledAirlines, extractFlights(toCity, fromCity, flightsFromService), magicNum);
		createKeyAndUpdateCache(rtEnabledAirlines, sTripType, missingAirlines, fromCity, toCity, depDate, onwardCacheFlightsMap);
		// For the return leg the cities are swapped and retDate supplies the date part, e.g.
		// lccrt_XY_BBB_AAA_D2 next to the onward lccrt_XY_AAA_BBB_D1.
		createKeyAndUpdateCache(rtEnabledAirlines, sTripType, missingAirlines, toCity, fromCity, retDate, returnCacheFlightsMap);
	}

	/**
	 * Writes each missing airline's converted flights under
	 * lccrt_<airline>_<from>_<to>_<datePart>, or lccrt_S_<airline>_... for separated airlines. The
	 * rtEnabledAirlines test is a substring match. getRTLCCAvailabilityFromCache builds the same
	 * keys to read them back.
	 */
	private void createKeyAndUpdateCache(String rtEnabledAirlines, String sTripType, List missingAirlines, String fromCity, String toCity, String depDate, Map<String, List<FinalFlight>> cacheFltsMap) {
		String key;

		for (Iterator<String> iterator = missingAirlines.iterator(); iterator.hasNext();) {
			String airlineCode = (String) iterator.next();

			if (rtEnabledAirlines.contains(airlineCode) && "R".equals(sTripType)) {
				List airlineList = cacheFltsMap.get(airlineCode);
				key = new StringBuilder("lccrt_").append(airlineCode).append("_").append(fromCity).append("_").append(toCity).append("_").append(stringUtils.splitString(depDate, "T").get(0).toString())
						.toString();

				if (separateAirlinesKey != null && !"".equals(separateAirlinesKey) && separateAirlinesKey.contains(airlineCode))
					key = new StringBuilder("lccrt_").append(separateKeyIndicator).append("_").append(airlineCode).append("_").append(fromCity).append("_").append(toCity).append("_")
							.append(stringUtils.splitString(depDate, "T").get(0).toString()).toString();

				LOG.info("MemCache KEY FOR LCCRT LCC Flights : " + key);

				// An airline that is absent from the map or has an empty list is skipped, leaving
				// any cached entry untouched.
				if (airlineList != null && airlineList.size() > 0)
					updateDynamicCache(key, airlineList);
			}
		}
	}

	/**
	 * Writes one combined entry per airline holding both directions, with key
	 * rt_<airline>_<from>_<to>_<depPart>_<to>_<from>_<retPart>. For separated airlines the key
	 * starts with rt__ followed by the indicator. It applies the same R trip-type and substring
	 * filters as createKeyAndUpdateCache.
	 */
	private void createKeyAndUpdateCacheOld(String rtEnabledAirlines, String sTripType, List missingAirlines, String fromCity, String toCity, String depDate, String retDate,
			Map<String, List<FinalFlight>> cacheFltsMap) {
		Iterator<String> iterator = missingAirlines.iterator();
	
		while (iterator.hasNext()) {
			String airlineCode = iterator.next();
			
			if(rtEnabledAirlines.contains(airlineCode) && "R".equals(sTripType))
			{
				List airlineList = (List) cacheFltsMap.get(airlineCode);
				
				String key="rt_"+airlineCode+"_"+fromCity+"_"+toCity+"_"+stringUtils.splitString(depDate,"T").get(0).toString()+"_"+toCity+"_"+fromCity+"_"+stringUtils.splitString(retDate,"T").get(0).toString();
				if(separateAirlinesKey!=null && !"".equals(separateAirlinesKey) && separateAirlinesKey.contains(airlineCode)){
					key="rt__"+separateKeyIndicator+"_"+airlineCode+"_"+fromCity+"_"+toCity+"_"+stringUtils.splitString(depDate,"T").get(0).toString()+"_"+toCity+"_"+fromCity+"_"+stringUtils.splitString(retDate,"T").get(0).toString();
				}
				LOG.info("MemCache KEY FOR LCCRT LCC Flights : "+key);
				
				if(airlineList.size()>0)
				{
					updateDynamicCache(key,airlineList);
				}
			}
		}
	}
	/**
	 * Converts the service flights of round-trip-enabled airlines into one flat list of
	 * FinalFlight beans. Unlike convertRTGDSFlightsToRTCachedFlights, it keeps AD unchanged and
	 * sets no effective fly time. For round-trip flights it converts getRTFinalFlightList
	 * recursively into rtFlightList. Null or empty input returns an empty list.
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
				
				// The filter is a substring test on rtEnabledAirlines, so XY passes for the value
				// XY,ZZ.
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
	 * Converts round-trip-enabled service flights into FinalFlight beans grouped by airline. The
	 * map key is the service's original airline code while the bean gets DN in place of AD, so AD
	 * flights are found under AD. Onward and return fare/availability lists are both built with
	 * getFareAndAvail. Null or empty input gives an empty map.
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
				
				if(!rtEnabledAirlines.contains(finalFlight.getFchAirlinecd()))
					continue;
				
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
					// Only a single via point is carried over; its connecting flight is stored as
					// a one-element list when the plane changes.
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

				// The list is created the first time an airline appears; the put after add stores
				// the same list again and changes nothing.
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
	 * Builds one FinalFareAvail per availability entry, pairing availability with fare data. With
	 * magic number M for the airline: if M > 0 and availability ≥ M, or if availability is null,
	 * airlines other than 6E and SG that have a magic number get M. In every other case the
	 * service value is kept. Example: with M = 9, availability 12 stores 9 and availability 4
	 * stores 4.
	 */
	private ArrayList<FinalFareAvail> getFareAndAvail(Map<String, Integer> magicNumber, CFinalFlight finalFlight, List<CFinalAvail> avails) {
		
		ArrayList<FinalFareAvail> finalFareAvailList = new ArrayList<FinalFareAvail>();
		for(int i=0;i<avails.size(); i++) {
			FinalFareAvail finalFareAvail = new FinalFareAvail();
			FinalAvail avail = new FinalAvail();
			FinalFare finalFare = new FinalFare();
			CFinalAvail finalAvail = avails.get(i);
			// Arrival and departure strings go through getCacheDate, so they must have the
			// yyyy-MM-dd'T'HH:mm:ss form to be kept.
			avail.setFcaArrivaldt(getCacheDate(finalAvail.getFcaArrivaldt()));
			
			// A non-numeric availability makes Integer.parseInt throw NumberFormatException. It is
			// not caught here and reaches the caller.
			if((magicNumber.containsKey(finalFlight.getFchAirlinecd()) && magicNumber.get(finalFlight.getFchAirlinecd())>0 && finalAvail.getFcaAvailability()!=null && Integer.parseInt(finalAvail.getFcaAvailability()) >= magicNumber.get(finalFlight.getFchAirlinecd())) || (finalAvail.getFcaAvailability()== null)){ 
				
				// A null availability for an airline without a magic number takes the else branch
				// and stays null.
				if(!"6E".equalsIgnoreCase(finalFlight.getFchAirlinecd()) && !"SG".equalsIgnoreCase(finalFlight.getFchAirlinecd()) && magicNumber.containsKey(finalFlight.getFchAirlinecd()))
					avail.setFcaAvailability(String.valueOf(magicNumber.get(finalFlight.getFchAirlinecd()).intValue()));
				else
					avail.setFcaAvailability(finalAvail.getFcaAvailability());
				
			 }else{
				 avail.setFcaAvailability(finalAvail.getFcaAvailability());
			 }
			// getCacheDate yields null for a date it cannot parse, and the avail then has no date.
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
	 * Caches the service flights as they are, without conversion to FinalFlight and without AD
	 * renaming, under flt_ keys per missing airline. For the listed low-cost codes it also derives
	 * and caches their fares. No message is sent here.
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
				 // Flights are matched by exact airline code. A missing airline with no flights
				 // gets neither availability nor fares written.
				 if(finalFlight.getFchAirlinecd().equals(airlineCode))
				 airlineList.add(finalFlight);
			}
			
			LOG.debug("TOT FLTS FOR THIS AL: "+airlineCode+": "+list.size());
			
			LOG.debug("MemCache KEY : "+"flt_"+airlineCode+"_"+fromCity+"_"+toCity+"_"+stringUtils.splitString(depDate,"T").get(0).toString());
	        // Key example: flt_XY_AAA_BBB_D, or flt_S_XY_AAA_BBB_D when XY occurs in
	        // separateAirlinesKey.
	        String key="flt_"+airlineCode+"_"+fromCity+"_"+toCity+"_"+stringUtils.splitString(depDate,"T").get(0).toString();
	        if(separateAirlinesKey!=null && !"".equals(separateAirlinesKey) && separateAirlinesKey.contains(airlineCode)){
	        	key="flt_"+separateKeyIndicator+"_"+airlineCode+"_"+fromCity+"_"+toCity+"_"+stringUtils.splitString(depDate,"T").get(0).toString();
	        }
	        if(airlineList.size() > 0)
	        {	        
				updateDynamicCache(key, airlineList);
				
				// Fares are written only for these carrier codes, and only after their
				// availability was stored.
				if(airlineCode.equals("SG") || airlineCode.equals("6E") || airlineCode.equals("G8") || airlineCode.equals("VA") || airlineCode.equals("OG")  || airlineCode.equals("I7") || airlineCode.equals("9H") ||airlineCode.equals("GC") ||airlineCode.equals("IX")){
					updateLCCFares(airlineList,airlineCode,fromCity,toCity,depDate);
				}
	        }
		}
	}
	
	/**
	 * Decides whether the flight may not be sold on this route, airline and fare basis code. It
	 * first looks for rest_<from>_<to>_<airline>_<fbc>_<datePart>, then for the same key ending in
	 * the weekday (sun..sat). A permitted-flights set restricts every flight not in it; failing
	 * that, a not-permitted set restricts only the flights in it. Without a static client, entries
	 * or either set, the answer is false.
	 */
	public boolean isFlightRestricted(String fromCity, String toCity, String airLineCode, String fbc, String depDate, String flightNumber)
	{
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
			// A value of another type is logged and ignored, so the weekday key is still tried.
			if(memcacheObj instanceof FlightRestriction)
			{
				flightRestriction = (FlightRestriction) memcacheObj;
				Set<String> flightSet = flightRestriction.getPermitableFlights();
				// The permitted set wins over the not-permitted set when both exist. Example:
				// permitted {101, 102} and flight number " 103 ", trimmed to 103, gives true.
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
					// When both sets are null the date entry decides nothing and the weekday entry
					// is consulted next.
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
			
			// The date part is parsed only to find the weekday; an unparsable value skips the
			// weekday lookup and yields false.
			SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd");
			int dayInt = -1;
			try {
				Date date = sdf.parse(dateKey);
				GregorianCalendar gc = new GregorianCalendar();
				gc.setTime(date);
				 // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so dayInt is
				 // never negative after a successful parse.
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
	 * Maps Calendar.DAY_OF_WEEK values to the lowercase three-letter suffixes used in weekday
	 * restriction keys, e.g. 4 to wed. Any other value gives an empty string.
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
			if("6E".equalsIgnoreCase(flight.getFchAirlinecd()) || "SG".equalsIgnoreCase(flight.getFchAirlinecd()) || "G8".equalsIgnoreCase(flight.getFchAirlinecd()))
				break;
		}
		return availList;
	}
	
	/**
	 * Same conversion as getLCCFares for the round-trip availability list, but every non-infant
	 * entry is kept whatever the airline, and the infant fare basis code is not copied.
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
	 * Keeps the first fare seen for each fare basis code, in input order, and drops fares whose
	 * code is null or the text null. Example: codes [A, B, A, null] yield the fares for A and B.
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
		// Fares from all given flights are collected, reduced to one per fare basis code and
		// written under fare_<airline>_<origin>_<destination>_<datePart>. A null flight list, or
		// flights that yield no fares, writes nothing.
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
		
		if( fareList.size() > 0  )
		{
			
			finalFares = getConsolidatedLCCFares(fareList, airLineCode);
			if( finalFares != null && finalFares.size() > 0 )
			{
				String Key = "fare_"+airLineCode+"_"+sOrigin+"_"+sDestination+"_"+stringUtils.splitString( sDepDate, "T" ).get( 0 ).toString();
				if(separateAirlinesKey != null && !"".equals(separateAirlinesKey) && separateAirlinesKey.contains(airLineCode))
				{
					// The separated key is built here and passed to updateFares, which applies its
					// own separate-key check to characters 5-7 of it.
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
		
		// Null or empty input returns an empty list, never null.
		if( fltsBeanList != null && fltsBeanList.size() > 0 )
		{
			FinalFlight flt = null;
			CFinalFlight fltCache = null;
			ViaPoint viaPoint = null;
			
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
				
				// A via point is copied only when stops are reported; its connecting flight
				// becomes a one-element list when the plane changes.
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
					
					// The threshold applies only when the magic number is above zero. Example:
					// with M = 4, availability 7 is stored as 4 for an airline that takes the
					// magic number, and availability 2 is stored as 2. A non-numeric availability
					// throws from parseInt.
					if(	( magicNumber.containsKey(fltCache.getFchAirlinecd()) && magicNumber.get(fltCache.getFchAirlinecd()).intValue() > 0 && avail.getFcaAvailability()!=null && 
							Integer.parseInt( avail.getFcaAvailability() ) >= magicNumber.get(fltCache.getFchAirlinecd()).intValue() ) || avail.getFcaAvailability()== null )
					{
						/* 6E and SG keep the avail value from the WS call, the other airlines
						* get the magic number as the avail */
						if( "6E".equalsIgnoreCase( fltCache.getFchAirlinecd() ) || "SG".equalsIgnoreCase( fltCache.getFchAirlinecd() ) || !magicNumber.containsKey( fltCache.getFchAirlinecd() ) )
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
					
					// Only the first availability entry is kept for 6E and SG; G8 keeps every
					// entry here, unlike in getFareAndAvail.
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
	   // Asks the handler for the missed airlines on the request's date and keeps only the flights
	   // valid for that date and route.
	   CFlightRequestHandler fHandler = new CFlightRequestHandler( );
	   String blockingSwitch = MMTKernal.getKernal().getProperty("BLOCKING_FRAMEWORK_SWITCH");
	   List availRSBeanList;
	   // With the blocking framework on, the airlines are asked for the requested date (move-down
	   // count 0) through the handler that records and holds back failing suppliers.
	   if ( blockingSwitch == null || "".equals(blockingSwitch.trim()) || "OFF".equalsIgnoreCase(blockingSwitch.trim()) )
	   {
		   availRSBeanList = fHandler.handleAvailRequest( availRQBean,missedAirLine );
	   }
	   else
	   {
		   Map<String, Integer> moveDown = new HashMap<String, Integer>();
		   for ( Object airLine : missedAirLine )
		   {
			   moveDown.put( (String)airLine, 0 );
		   }
		   availRSBeanList = fHandler.handleAvailRequestWithMoveDown( availRQBean, missedAirLine, moveDown );
	   }
       // A null handler response returns null, which the move-down overload replaces with an empty
       // list.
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
        	   // Flights that fail isValidDateFlight for the requested date, origin and
        	   // destination are dropped without notice.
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
	       // Collects the flights of the first request plus any extra requests made for each
	       // airline's move-down count. The result can hold the same flight more than once.
	       List availRSBeanList = null;
	       List<Flight> flightsList = new ArrayList<Flight>();
	       List fltList = new ArrayList();
	       String airLineCode = null;
	       int moveDownCnt = 0;
	       String fromDate = availRQBean.getDepartureTime();
	       // The first call asks all missed airlines for the requested date; the loop below
	       // repeats requests per airline.
	       List allFlts = invokeWebService( availRQBean,missedAirLines);
	       if( allFlts == null ) allFlts = new ArrayList();
	       
	       LOG.debug("FIRST REQ ON SERVICE"+allFlts.size());
	       
	       flightsList.addAll( allFlts );
	       String temp = "";
	       String temp1 = "";
	       
	       // For an airline with move-down count N > 0, N - 1 extra requests follow: N = 1 adds
	       // none and N = 3 adds two. moveDown must hold a count for every missed airline, since a
	       // missing entry fails when unboxed to int.
	       for( int index = 0; index < missedAirLines.size(); index++ )
	       {
	           airLineCode = (String)missedAirLines.get( index );
	           moveDownCnt = ( moveDown.get( airLineCode ) );
	           
	           LOG.debug("MOVE DOWN COUNT FOR THIS AIRLINE?: "+airLineCode+"CNT: "+moveDownCnt );
	           
	           if( moveDownCnt > 0 )
	           {
	               // Only this airline's flights that carry quotes steer the next request time.
	               List<Flight> list = getAirLineFlights( allFlts,airLineCode );
	               
	               LOG.debug("LIST OF FLTS TO THIS AIRLINE: "+airLineCode+" FLTS: "+list.size());
	               
	               List airlinelist = new ArrayList();
	               airlinelist.add( airLineCode );
	               

	               for( int cnt = 1; moveDownCnt > cnt; cnt++ )
	               {
	            	   
	 
	            		   		if( list != null && list.size() > 0 )
	    	            		{
	    	            		   //changing the date if we get the flts for the requested date.
	    	                	   for(int k=0;k<list.size();k++)
	    	                	   {
	    	                		   Flight fl = list.get( k );
	    	                		   // Each flight departing on the same date as fromDate moves
	    	                		   // fromDate to its departure time, so the last such flight
	    	                		   // in the list wins. Example: flights at DT09:30:00 and
	    	                		   // DT18:45:00 set the next request time to DT18:45:00.
	    	                		   temp = fl.getDeparture().substring( 0, fl.getDeparture().lastIndexOf( 'T' ) );
	    	                		   temp1 = fromDate.substring( 0, fromDate.lastIndexOf( 'T' ) );
	    	            			   if( temp.equalsIgnoreCase( temp1 ) )
	    	                		   {
	    	                			   fromDate = fl.getDeparture();
	    	                			   LOG.debug("CHANGED INPUT DATE : "+ fromDate);
	    	                		   }
	    	                	   }
	    	                	   // The caller's request bean is changed in place, and fromDate
	    	                	   // is shared across airlines, so later airlines and the caller
	    	                	   // see the moved time.
	    	                	   availRQBean.setDepartureTime( fromDate );
	    	            		}
	    	            		else
	    	            		{
	    	            			LOG.debug( "NO FLTS FOUND :"+ availRQBean.getDepartureTime() );
		    	            		 LOG.info( "##############HITTING AGAIN WITH SAME DATE:##################### ");
	    	            		}
	    	            		// The repeat goes to this airline alone; its result steers the
	    	            		// next iteration and is appended without removing duplicates.
	    	            		list = invokeWebService( availRQBean, airlinelist );
	    	            		if( list == null ) list = new ArrayList<Flight>();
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
		int magicNumber = -1;
		String key = "al_"+airLineCode;
		
		LOG.info("Trying to fetch the magic number for the airLine "+airLineCode+" - from memcache. ");
		if(memCacheClient!=null)
		{
			// The cast expects the al_ entry to hold a FinalAirline, the same record getAirLineTax
			// reads.
			FinalAirline fAirline = (FinalAirline)memCacheClient.getData(key);
			
			if( fAirline != null && fAirline.getAlnMagicno() != null )
			{
				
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
		// Builds two batch reads. The static batch holds al_ and black_fbc_ keys per airline, plus
		// udf_ for both cities and one stock_ key. The dynamic batch holds fare_ and flt_ keys
		// only for airlines whose master-pricer override is Y. The merged map serves as
		// airlineBatchInfo, with which getFares, getFBCs, getAvailabilityFromCache and
		// getAirLineTax do not read the cache for keys missing from it, such as fbc_ keys.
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
		   
		   // Keys are built for override airlines here. Separated airlines get the indicator form
		   // below, but keys of non-override airlines are never queued.
		   if( "Y".equalsIgnoreCase( al.getIsMasterPricerOverride() ) ) 
		   {
			   // The first ten characters of sDepDate form the date part; for a yyyy-MM-dd'T'...
			   // value this equals the text before T that the write methods use.
			   fareKey  =  "fare_"+airLineCode+"_"+ fromCity +"_"+ toCity+"_"+ sDepDate.substring( 0,10 );
			   fltKey = "flt_"+airLineCode+"_"+ fromCity +"_"+ toCity+"_"+ sDepDate.substring( 0,10 );
		   }
		   
		   if(separateAirlinesKey != null && !"".equals(separateAirlinesKey) && separateAirlinesKey.contains(airLineCode))
		   {
			   fltKey =  "flt_"+separateKeyIndicator+"_"+airLineCode+"_"+ fromCity +"_"+ toCity+"_"+ sDepDate.substring( 0,10 );
			   fareKey  =  "fare_"+separateKeyIndicator+"_"+airLineCode+"_"+ fromCity +"_"+ toCity+"_"+ sDepDate.substring( 0,10 );
		   }
		   if( "Y".equalsIgnoreCase( al.getIsMasterPricerOverride() ) )
		   {
			   dynamicCacheKeyList.add( fareKey );
			   dynamicCacheKeyList.add( fltKey );
		   }
		   
		   String blackFbcKey = "black_fbc_" + airLineCode;
		   
		   keyList.add(airlineKey);
		   keyList.add(blackFbcKey);
		 }
 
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
		   
		   // The dynamic batch runs only when it has keys, that is when at least one airline has
		   // the override.
		   if( dynamicMemCacheClient != null && key.length > 0 )
		   {
			   dynamicDataMap = dynamicMemCacheClient.getMultiData( key );
		   }

		   LOG.debug( "CONSOLIDATED INFO FOR THIS AIRLIE" + map );
		   keyList.clear();
		   if( dynamicDataMap != null && map != null  )
		   {
			   // putAll lets a dynamic value replace a static one under the same key. The result
			   // is null only when neither batch returned a map.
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
		// Unlike getAirLineConsolidatedInfo, fare_ and flt_ keys are queued for every airline. A
		// non-null result needs both batches: if either client is missing or either read returns
		// null, null is returned.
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
			   fareKey = "fare_"+separateKeyIndicator+"_"+airLineCode+"_"+ fromCity +"_"+ toCity+"_"+ sDepDate.substring( 0,10 );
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
		// Accepts a service flight only if it has at most one stop, both dates parse, its quotes
		// are not an empty array, and its date part, trimmed origin and trimmed destination equal
		// the request's. Null quotes are accepted. Example: a nonstop flight from AAA to BBB
		// leaving DT23:55:00 is valid for a request at DT00:00:00.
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
		
		if(flight.getNumOfStops() > 1)
		{
			return false;
		}
		
		try
		{
			// Both values must have at least ten characters. Only those are parsed, so times are
			// ignored.
			fltDate = simpleDateFormat.parse( flight.getDeparture().substring( 0,10 ) );
			depDate = simpleDateFormat.parse( sDepDate.substring( 0,10 ) );
		}
		catch(ParseException parseException)
		{
			LOG.debug("WRONG DATE FORMAT FOUND AT SERVICE FLT DEPARTURE DATE");
			return false;
		}
		 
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
		// The flight's origin and destination are trimmed before comparison, the request values
		// are not.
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

	/**
	 * Description: Get the INR to USD currency info from mem/db
	 * 
	 * Input : none
	 * 
	 * Output : FinalCurrconvert
	 * 
	 * 
	 */

	public FinalCurrconvert getUSDValue() {

		// Reads the INR to USD conversion bean from the static cache. A miss only sends an alert;
		// the database is read when the DB switch is on, and its value then replaces the cached
		// one. Without a client and with the switch off the result is null.
		FinalCurrconvert currencyObj = null;
		LOG.debug("CURRR...");
		try {
			if (null != memCacheClient) {
				LOG.debug("FRM CACHE...INR_USD ");
				Object usdCacheObj = memCacheClient.getData("INR_USD");
				LOG.debug("OBJ GOT FRM CACHE: " + usdCacheObj);
				if (usdCacheObj instanceof FinalCurrconvert) {
					currencyObj = (FinalCurrconvert) usdCacheObj;
				} else if (usdCacheObj instanceof String) {
					LOG.warn("UNEXPECTED VALUE FND FRM CACHE ");
				}
				LOG.debug("CURRE.." + currencyObj);
				if (currencyObj == null) {
					updateDBSwitch("Currency Value NOT FOUND ");
				}
			}
		} catch (Exception e) {
			LOG.error("currency converter.." + e.getMessage());
		}
		if (ServiceLocator.isDBSwitchEnable()) {
			LOG.debug("DB SWITCH ENABLED at CURR");
			LOG.debug("CURR FRM DB: ");
			Object usdDBObj = dbManager.getCurrency("INR", "USD");
			if (usdDBObj instanceof FinalCurrconvert) {
				currencyObj = (FinalCurrconvert) usdDBObj;
			} else {
				LOG.warn("UNEXPECTED VALUE FND FRM DB ");
			}
		}
		LOG.debug("CURRE.." + currencyObj);
		return currencyObj;
	}

	/**
	 * Description: Send a mail to group email id upon getting cache
	 * exception/all keys are not found for current flight request
	 * 
	 * Input : problem info, put into the mail template
	 * 
	 * Output : none
	 * 
	 * 
	 */

	private void sendMail(String pProb) {
		// The mail is sent only when sup.mailalert is exactly "true". PROB in the template is
		// replaced through replaceAll, which treats $ and backslash in the problem text as
		// replacement syntax; the subject gets the current date appended.
		LOG.debug("**********************");
		LOG.debug("MAIL Sending............");
		LOG.debug(pProb);
		if (CUSTSUP_MAILALERT.equals("true"))
			mailComponent.sendMail(CUSTSUP_SMTP, CUSTSUP_PORT, CUSTSUP_FROMID, CUSTSUP_TOID, MSG_TEMPLETE.replaceAll(
					"PROB", pProb), CUSTSUP_SUBJECT + " " + new Date());
	}

	/**
	 * Description: Make sure the DB manager exists and send an alert mail,
	 * upon getting cache exception/all keys are not found for current flight
	 * request
	 * 
	 * Input : problem info, put into the mail template
	 * 
	 * Output : none
	 * 
	 * 
	 */

	private void updateDBSwitch(String pProb) {
		// The ServiceLocator switch is not changed here; callers check it themselves after this
		// call.
		if (null == dbManager)
			dbManager = new DbgetFlight();
		sendMail(pProb);
	}

	/**
	 * Description: Get general configuration of flight from cache, or from DB
	 * when not found or the DB switch is on
	 * 
	 * Input : none
	 * 
	 * Output : FinalGenfltconfig
	 * 
	 * 
	 */

	public FinalGenfltconfig getGeneralConfig() {

		// Reads the cache first and the database second. The cache is read only while the switch
		// is off and a client exists. A ConnectException turns the switch on and drops this
		// instance's static client; other read failures just leave the result null. The database
		// is read whenever nothing was found or the switch is on.
		FinalGenfltconfig genConfig = null;
		try {

			LOG.debug("DB SWITCH: " + ServiceLocator.isDBSwitchEnable());
			LOG.debug("MemClient: " + memCacheClient);

			if (!ServiceLocator.isDBSwitchEnable()) { // chkup,if DB switch is
														// false get the result
														// frm cache
				if (null != memCacheClient) {
					try {

						genConfig = (FinalGenfltconfig) memCacheClient.getData("MMT_GenConfig");

					} catch (Exception ex) {

						if (ex instanceof ConnectException) {
							sendMail("[Memcache Monitor] DB SWITCH ENABLED" + " " + ex);
							LOG.error("No Connection is established to CacheServer: " + ex);
							ServiceLocator.updateDBSwitch(true);
							LOG.debug("[Memcache Monitor] DB SWITCH ENABLED");
							memCacheClient = null; // drop the cache client
													// after a connection
													// failure
						}
					}
					// A miss alerts but leaves the switch as it is; the database read below still
					// happens because the result is null.
					if (genConfig == null) {
						LOG.debug("No data in Cache");
						LOG.debug("** UPDATING DB SWITCH **");
						updateDBSwitch(" <b>General Configuration Not Found in Cache..!</b>");
					}
				}
			}
			if (genConfig == null || ServiceLocator.isDBSwitchEnable()) {
				genConfig = dbManager.getGenConfig();
				LOG.debug("Getting GenConfig Info from DB" + genConfig);
			}
		} catch (Exception ex) {
			LOG.error(ex);
		}

		if (genConfig != null) {
			LOG.debug("GENERAL CONFIGURATION FRM CACHE/db: " + genConfig);
		} else {
			LOG.debug("NO GENERAL CONFIGURATION IN CACHE/DB: ");
		}

		return genConfig;

	}

	/**
	 * Description: get the routes of FROMCITY & TOCITY from cache.If not found
	 * resort to DB
	 * 
	 * Input : depcity,arrvcityt
	 * 
	 * Output : List of CRoute
	 * 
	 * 
	 */

	@SuppressWarnings("unchecked")
	public List<CRoute> getRoutesFromCache(String pDepCity, String pArrvCity) {

		// Route list for rt_<from>_<to>. An empty cached list with the switch off is neither
		// converted nor replaced from the database, so the method returns null. A null list or an
		// on switch leads to the database.
		LOG.debug("GET ROUTES FROM MEMCACHE I/P: rt_" + pDepCity + "_" + pArrvCity);
		List<FinalRoute> routes = null;
		if (!ServiceLocator.isDBSwitchEnable()) {
			if (null != memCacheClient) {

				routes = (ArrayList) memCacheClient.getData("rt_" + pDepCity + "_" + pArrvCity);

				if (routes == null || routes.size() == 0) {
					updateDBSwitch("Routes Not found in Cache@ rt_" + pDepCity + "_" + pArrvCity);
				}
			}
		}

		if (routes != null && routes.size() > 0) {
			LOG.debug("MemCache Data TOT RUTS FND: " + routes.size());
			return convertRoutes(routes);
		} else {
			if ((routes == null) || (ServiceLocator.isDBSwitchEnable())) {
				LOG.debug("ROUTES FROM DB:");
				routes = dbManager.allRoutes(pDepCity, pArrvCity);
				LOG.debug("ROUTES FROM DB:" + routes);
				if (routes != null && routes.size() > 0) {
					return convertRoutes(routes);
				}
			}
		}

		return null;
	}

	/**
	 * Description: get Black Listed fbc's for given airline from the batch
	 * info or cache, or from DB when the DB switch is on
	 * 
	 * Input : airlinecode
	 * 
	 * Output : List of blacklisted fbc's
	 * 
	 * 
	 */

	@SuppressWarnings("unchecked")
	public List<String> getBlackFBCsFromCache(String pAirCode, Map airlineBatchInfo) {

		// Source order: the batch map when given, where a missing key gives null without a cache
		// read; otherwise the static cache. With the switch on, the database result replaces
		// either one, and a database failure keeps the earlier value.
		LOG.debug("GET BLOCK LISTED FBC FROM MEMCACHE I/P: black_fbc_" + pAirCode);
		String key = "black_fbc_" + pAirCode;

		List<String> fbcs = null;

		if (airlineBatchInfo == null) {
			if (null != memCacheClient) {
				fbcs = (ArrayList) memCacheClient.getData(key);
			}
		} else {
			if (airlineBatchInfo.containsKey(key))
				fbcs = (ArrayList) airlineBatchInfo.get(key);
		}
		if (ServiceLocator.isDBSwitchEnable()) {
			try {
				LOG.debug("GET BLACK FBCS FRM DB");
				fbcs = dbManager.getBlackFbc(pAirCode);
			} catch (Exception ex) {
				LOG.debug("Black FBCs Not Found From Database");
			}
		}
		LOG.debug("MemCache Data TOT BLK LISTED FBCS FND: " + (fbcs));
		return fbcs;
	}

	/**
	 * Description: Get the fbc's for FromCity & ToCity from the batch info or
	 * cache, falling back to DB. Before returning FBC's filter-out
	 * Black-listed fbc's if required
	 * 
	 * Input : depcity,arrvcityt,airlinecode
	 * 
	 * Output : List applicable of fbc's for given deptCity,ArrvCity,AirCode
	 * 
	 * 
	 */

	@SuppressWarnings({ "unused", "unchecked" })
	public List<CFBC> getFBCs(String pDepCity, String pArrvCity, String pAirCode, Map airlineBatchInfo) {

		// Applicable fare basis records for fbc_<from>_<to>_<airline>, converted to CFBC. The
		// database is consulted when nothing was found or the switch is on; an empty cached list
		// with the switch off comes back as an empty converted list. Blacklisted codes are then
		// removed by comparing each record's code with getBlackFBCsFromCache.
		LOG.debug("Get Applicable FBC's from Cache: MemCache I/P: fbc_" + pDepCity + "_" + pArrvCity + "_" + pAirCode);
		String key = "fbc_" + pDepCity + "_" + pArrvCity + "_" + pAirCode;
		ArrayList fbcs = null;

		if (airlineBatchInfo != null) {
			if (airlineBatchInfo.containsKey(key)) {

				fbcs = (ArrayList) airlineBatchInfo.get(key);
			}
		} else {
			if (null != memCacheClient) {
				fbcs = (ArrayList) memCacheClient.getData("fbc_" + pDepCity + "_" + pArrvCity + "_" + pAirCode);
			}
		}

		if (fbcs == null || fbcs.size() == 0) {
			// No alert is sent for the low-cost codes in lccList when their entries are missing.
			if (!lccList.contains(pAirCode)) {
				updateDBSwitch("FBCS NOT Found in Cache@" + key);
			}
		}

		if (fbcs == null || (ServiceLocator.isDBSwitchEnable())) {
			LOG.debug("GET FBCS FRM DB");
			fbcs = dbManager.storeFbcs(pDepCity, pArrvCity, pAirCode);
		}

		if (fbcs == null) {
			LOG.debug("USER FBC INFO NOT FOUND FOR AIRLINE:" + pAirCode);
			return null;
		}

		LOG.debug("LIST OF VALID FBCS FOUND FROM CACHE");
		LOG.debug("MASTER FBCS :" + fbcs);
		ArrayList blkFbcs = (ArrayList) this.getBlackFBCsFromCache(pAirCode, airlineBatchInfo);
		List filteredFbcs = new ArrayList();
		LOG.debug("BLK LISTED FBCS :" + blkFbcs);

		// Example: records with codes A, B and C and blacklist [B] leave A and C. A null blacklist
		// keeps every record.
		if (blkFbcs != null) {
			FinalFbcRbd fbcRbd;
			for (int j = 0; j < fbcs.size(); j++) {
				fbcRbd = (FinalFbcRbd) fbcs.get(j);
				LOG.debug("fbcRbd :" + fbcRbd.getFbcFbcd());
				if (!blkFbcs.contains(fbcRbd.getFbcFbcd()))
					filteredFbcs.add(fbcRbd);
			}

			LOG.debug("FBCS AFTER FILTER:" + filteredFbcs);
			return convertFbcs(filteredFbcs);
		}

		return convertFbcs(fbcs);
	}

	/**
	 * Description: Get the fare for FromCity & ToCity & depDate FROM CACHE.If
	 * Not fetch it from DB
	 * 
	 * 
	 * Input : depcity,arrvcityt,airlinecode,depdate
	 * 
	 * Output : List of fares
	 * 
	 * 
	 */

	
	public List<FinalFare> getFares(String pDepCity, String pArrvCity, String pAirCode, String pDepDate,
			Map airlineBatchInfo) {

		// Reads fares for fare_<airline>_<from>_<to>_<datePart>, using the indicator form for
		// separated airlines. With a batch map only the map is consulted; without one the dynamic
		// cache is read. The database is used only when nothing was found and the switch is on;
		// otherwise null is returned.
		LOG.debug("Get Fare Info from Cache: MemCache I/P: fare_" + pAirCode + "_" + pDepCity + "_" + pArrvCity + "_"
				+ stringUtils.splitString(pDepDate, "T").get(0).toString());
		ArrayList<FinalFare> fares = null;

		String key = "fare_" + pAirCode + "_" + pDepCity + "_" + pArrvCity + "_"
				+ stringUtils.splitString(pDepDate, "T").get(0).toString();

		if ((null != separateAirlinesKey) && !"".equals(separateAirlinesKey) && separateAirlinesKey.contains(pAirCode)) {

			key = "fare_" + separateKeyIndicator + "_" + pAirCode + "_" + pDepCity + "_" + pArrvCity + "_"
					+ stringUtils.splitString(pDepDate, "T").get(0).toString();

		}
		if (airlineBatchInfo != null) {
			if (airlineBatchInfo.containsKey(key)) {

				fares = (ArrayList) airlineBatchInfo.get(key);
			}
		} else {
			if (null != dynamicMemCacheClient) {
				fares = (ArrayList) dynamicMemCacheClient.getData(key);
			}
		}

		if (fares == null && ServiceLocator.isDBSwitchEnable()) {
			LOG.debug("GET FARES FRM DATA BASE");
			fares = dbManager.getFare(pDepCity, pArrvCity, pAirCode, pDepDate.substring(0, 10));
		}

		if (fares == null) {
			LOG.debug("FARE NOT FOUND");
		} else {
			LOG.debug("TOT FARES FND: " + fares.size());
		}
		return fares;
	}

	/**
	 * Description: Get the fare for FromCity & ToCity & depDate, preferring
	 * fares from an FD query over the cached ones. If none, fetch it from DB
	 * 
	 * Input : depcity,arrvcity,airlinecode,depdate, tripType
	 * 
	 * Output : List of fares
	 * 
	 * 
	 */

	public List<FinalFare> getFares(String pDepCity, String pArrvCity, String pAirCode, String pDepDate,
			Map airlineBatchInfo, String sTripType) {

		/* Set when the FD query gave no fares for the airline; the result is then discarded */
		boolean dirtyFixFlag = false;

		// Always sends a fare query for this airline in addition to the cache read. If the
		// response contains the airline, its converted quotes replace the cached fares, even when
		// conversion produced an empty list. If it does not, the result is null whatever the cache
		// or the database held.
		List<FinalFare> fares = null;

		String key = "fare_" + pAirCode + "_" + pDepCity + "_" + pArrvCity + "_"
				+ stringUtils.splitString(pDepDate, "T").get(0).toString();

		if ((null != separateAirlinesKey) && !"".equals(separateAirlinesKey) && separateAirlinesKey.contains(pAirCode)) {

			key = "fare_" + separateKeyIndicator + "_" + pAirCode + "_" + pDepCity + "_" + pArrvCity + "_"
					+ stringUtils.splitString(pDepDate, "T").get(0).toString();

		}
		if (airlineBatchInfo != null) {
			if (airlineBatchInfo.containsKey(key)) {

				fares = (ArrayList) airlineBatchInfo.get(key);
			}
		} else {
			if (null != dynamicMemCacheClient) {
				fares = (ArrayList) dynamicMemCacheClient.getData(key);
			}
		}

		/* Route to FD Query */
		List<String> missingFareCarriers = new ArrayList<String>();
		missingFareCarriers.add(pAirCode);
		// The query uses zero adults and zero children, and getRequestBean also sets zero infants.
		FlightAvailRQBean availRQBean = getRequestBean(pDepDate, pDepCity, pArrvCity, String.valueOf(0),
				String.valueOf(0), sTripType);
		CFlightRequestHandler flightRequestHandler = new CFlightRequestHandler();
		Map<String, FareQuotes[]> fareRSBeanList = flightRequestHandler.handleFareRequest(availRQBean,
				missingFareCarriers);
		if (fareRSBeanList.containsKey(pAirCode)) {
			// We got the response
			List<FinalFare> fdqryFare = filterFDQueryFares(fareRSBeanList.get(pAirCode), pAirCode, pDepCity, pArrvCity,
					pDepDate);
			if (null != fdqryFare) {
				fares = fdqryFare;
			}
		} else {
			// flag accordingly as we don't want to fallback on cache
			dirtyFixFlag = true;
		}

		// The database can still be read after a failed query, but its result is discarded just
		// below.
		if (fares == null && ServiceLocator.isDBSwitchEnable()) {
			LOG.debug("GET FARES FRM DATA BASE");
			fares = dbManager.getFare(pDepCity, pArrvCity, pAirCode, pDepDate.substring(0, 10));
		}

		if (dirtyFixFlag) {
			// the request failed, so we don't want to go with the fare in
			// cache
			fares = null;
		}

		return fares;
	}

	/**
	 * Checks that every fare has a last update date and that none of them is
	 * more than one whole hour old.
	 */
	public boolean lastUpdatedDateCheck(List<FinalFare> finalFares) {

		// A null list fails the check, and so does any fare without a timestamp; an empty list
		// passes.
		if (finalFares == null)
			return false;

		Date currentDate = new Date();
		long dateDiff;

		for (FinalFare finalFare : finalFares) {

			Date lastUpdatedChange = finalFare.getFcfLastupddt();

			if (lastUpdatedChange == null)
				return false;

			// Milliseconds are reduced to whole hours by truncating division: 119 minutes give 1
			// and pass, 120 minutes give 2 and fail. A timestamp in the future gives a negative
			// value and passes.
			dateDiff = (currentDate.getTime() - lastUpdatedChange.getTime()) / 1000 / 60 / 60;

			if (dateDiff > 1)
				return false;
		}

		return true;
	}

	/**
	 * Converts the fare quotes of an FD query into fares and stores them in
	 * the cache.
	 */
	private List<FinalFare> filterFDQueryFares(FareQuotes[] fareQuotes, String airLineCode, String fromCity,
			String toCity, String sDepDate) {

		// Builds one FinalFare per quote with code, base fare, optional airline tax, booking
		// class, currency and the current time. A quote that fails to convert ends the loop,
		// keeping the fares built before it. A non-empty result is written to the dynamic cache
		// through updateFares under fare_<airline>_<from>_<to>_<datePart>.
		List<FinalFare> fareList = new ArrayList<FinalFare>();
		try {
			FinalFare fare = null;

			for (int i = 0; i < fareQuotes.length; i++) {
				fare = new FinalFare();
				fare.setFcfFbc(fareQuotes[i].getFareBasisCode().getCode());
				fare.setFcfBasefare(Float.parseFloat(fareQuotes[i].getBaseFare().getAmount()));
				// Without airline taxes the fare's tax keeps its FinalFare default.
				if (fareQuotes[i].getAirlineTaxes() != null) {
					fare.setFcfAirlineTax(Float.parseFloat(fareQuotes[i].getAirlineTaxes().getAmount()));
				}
				fare.setFcfLastupddt(new Date());
				fare.setFcfRbd(fareQuotes[i].getBookingClass().getCode());
				fare.setFcfCurrencytype(fareQuotes[i].getBaseFare().getCurrencyCode());
				fareList.add(fare);
			}
		} catch (Exception e) {
			LOG.error(e);
		}
		LOG.info("FDQRY FOUND FARES: " + fareList.size());
		if (fareList.size() > 0) {

			String Key = "fare_" + airLineCode + "_" + fromCity + "_" + toCity + "_"
					+ stringUtils.splitString(sDepDate, "T").get(0).toString();

			if ((null != separateAirlinesKey) && !"".equals(separateAirlinesKey)
					&& separateAirlinesKey.contains(airLineCode)) {
				Key = "fare_" + separateKeyIndicator + "_" + airLineCode + "_" + fromCity + "_" + toCity + "_"
						+ stringUtils.splitString(sDepDate, "T").get(0).toString();

			}
			this.updateFares(Key, fareList);

			LOG.info("UPDATED NEW FARES INTO MEMCACHE FOR AIRLINE: " + airLineCode);
		}
		return fareList;
	}

	/**
	 * Description: Get the Stock Inventory for FromCity & ToCity & depDate
	 * FROM CACHE.If Not handle it from DB
	 * 
	 * Input : depcity,arrvcityt,depdate
	 * 
	 * Output : List of CFinalFlight
	 * 
	 * 
	 */

	@SuppressWarnings("unchecked")
	public List<CFinalFlight> getRollingStockFlights(String pDepCity, String pArrvCity, String pDepDate,
			Map airlineBatchInfo) {

		// Stock flights for stock_<from>_<to>_<datePart>. The database is read when the switch is
		// on, or when there is no static client and nothing came from the batch map; with a client
		// present, a miss returns null. Conversion passes null fares info, so every availability
		// entry is kept with fare 0.
		ArrayList flts = null;
		String key = "stock_" + pDepCity + "_" + pArrvCity + "_" + stringUtils.splitString(pDepDate, "T").get(0).toString();

		LOG.debug("Get Rolling Stock Inventory from Cache: MemCache I/P: " + key);

		if (airlineBatchInfo != null) {
			if (airlineBatchInfo.containsKey(key)) {

				flts = (ArrayList) airlineBatchInfo.get(key);
			}
		} else {
			if (null != memCacheClient) {
				flts = (ArrayList) memCacheClient.getData("stock_" + pDepCity + "_" + pArrvCity + "_"
						+ stringUtils.splitString(pDepDate, "T").get(0).toString());
			}
		}

		LOG.debug("DB SWITCH: " + ServiceLocator.isDBSwitchEnable());
		LOG.debug("Cache Client: " + memCacheClient);
		LOG.debug("FLTS FRM CACHE: " + flts);

		if ((null == memCacheClient && flts == null) || ServiceLocator.isDBSwitchEnable()) {
			LOG.debug("Get Rolling Stock Inventory from DB: ");
			flts = dbManager.getStock(pDepCity, pArrvCity, pDepDate);
		}

		if (flts == null) {
			LOG.debug("NO STOCK INVENTORY CONFIGURED");
			return null;
		}

		return convertCacheFlights(flts, null);

	}

	/**
	 * Description: Get the Availability for FromCity & ToCity & depDate FROM
	 * CACHE.If Not fetch it from DB
	 * 
	 * Input : depcity,arrvcityt,airlinecode,depdate
	 * 
	 * Output : List of CFinalFlight
	 * 
	 * 
	 */

	@SuppressWarnings({ "unchecked", "unused" })
	public List<CFinalFlight> getAvailabilityFromCache(String pDepCity, String pArrvCity, String pAirCode,
			String pDepDate, Map airlineBatchInfo, Map airLineFaresInfo) {

		// Availability for flt_<airline>_<from>_<to>_<datePart> comes from the batch map or the
		// dynamic cache, with the database used only when nothing was found and the switch is on.
		// With airLineFaresInfo given, convertCacheFlights keeps only the availability that
		// matches the airline's fares, and returns null if some flight matches none.
		LOG.debug("Get Availability Info from Cache: MemCache I/P: flt_" + pAirCode + "_" + pDepCity + "_" + pArrvCity
				+ "_" + stringUtils.splitString(pDepDate, "T").get(0).toString());
		ArrayList flts = null;

		String key = "flt_" + pAirCode + "_" + pDepCity + "_" + pArrvCity + "_"
				+ stringUtils.splitString(pDepDate, "T").get(0).toString();

		if ((null != separateAirlinesKey) && !"".equals(separateAirlinesKey) && separateAirlinesKey.contains(pAirCode)) {

			key = "flt_" + separateKeyIndicator + "_" + pAirCode + "_" + pDepCity + "_" + pArrvCity + "_"
					+ stringUtils.splitString(pDepDate, "T").get(0).toString();

		}

		if (airlineBatchInfo != null) {
			if (airlineBatchInfo.containsKey(key)) {

				flts = (ArrayList) airlineBatchInfo.get(key);
			}
		} else {
			if (null != dynamicMemCacheClient) {
				flts = (ArrayList) dynamicMemCacheClient.getData(key);
			}
		}

		if (flts == null && ServiceLocator.isDBSwitchEnable()) {
			LOG.debug("GET FLTS FROM DATABASE");
			flts = dbManager.getAvail(pDepCity, pArrvCity, pAirCode, pDepDate.substring(0, 10));
		}

		if (flts == null) {
			LOG.debug("AVAIL NOT FOUND IN CACHE");
			return null;
		}

		return convertCacheFlights(flts, airLineFaresInfo);
	}

	/** Get RT LCC availability for single origin and destination from CACHE */
	public List<CFinalFlight> getRTLCCAvailabilityFromCacheOld(final String fromCity,
			final String toCity, final String airLineCode, final String depDate,final String retDate, Map airlineBatchInfo,
			Map airLineFaresInfo ) {
		// Reads one combined entry, flt_<airline>_<from>_<to>_<depPart>_<to>_<from>_<retPart>,
		// holding both directions. The database fallback asks only for the onward route and date.
		LOG.info("Get LCCRT LCC Availability Info from Cache: MemCache I/P::: " + "flt_" + airLineCode
				+ "_"
				+ fromCity
				+ "_"
				+ toCity
				+ "_"
				+ stringUtils.splitString(depDate, "T").get(0).toString()
				+ "_" + toCity + "_" + fromCity + "_"
				+ stringUtils.splitString(retDate, "T").get(0).toString());		
		List cacheFlights = null;
		/**flt_AI_DEL_BOM_20120201_BOM_DEL_20120202**/
		
		String key = "flt_" + airLineCode + "_" + fromCity + "_" + toCity + "_"
		+ stringUtils.splitString(depDate, "T").get(0).toString() + "_"
		+ toCity + "_" + fromCity + "_"
		+ stringUtils.splitString(retDate, "T").get(0).toString();
		
		if(separateAirlinesKey != null
				&& !"".equals(separateAirlinesKey) && separateAirlinesKey.contains(airLineCode)){
			key = "flt_"+separateKeyIndicator+"_" + airLineCode + "_" + fromCity + "_" + toCity + "_"
			+ stringUtils.splitString(depDate, "T").get(0).toString() + "_"
			+ toCity + "_" + fromCity + "_"
			+ stringUtils.splitString(retDate, "T").get(0).toString();			
		}
		
		if(dynamicMemCacheClient != null){
			cacheFlights = (ArrayList) dynamicMemCacheClient.getData(key);
		}
		if (cacheFlights == null && ServiceLocator.isDBSwitchEnable()) {
			LOG.info("GET FLTS FROM DATABASE FOR LCCRT LCC " + airLineCode
					+ "_" + fromCity + "_" + toCity );
			cacheFlights = dbManager.getAvail(fromCity, toCity, airLineCode,
					depDate.substring(0, 10));
		}

		if (cacheFlights == null) {
			LOG.info("AVAIL NOT FOUND IN CACHE" + airLineCode + "_"
					+ fromCity + "_" + toCity );
			return null;
		} else {
			/**
			 * convert the cache class object to own class objects and custom
			 * objects
			 */

			return convertRTLccCacheFlights(cacheFlights,airLineFaresInfo);

		}
	}	

	/**
	 * Reads the two one-directional lccrt_ entries written by createKeyAndUpdateCache and returns
	 * them under ONWARD and RETURN. If either direction is missing or converts to an empty list,
	 * the result is null, so a caller gets both legs or nothing.
	 */
	public Map<String,List<CFinalFlight>> getRTLCCAvailabilityFromCache(final String fromCity,
			final String toCity, final String airLineCode, final String depDate,final String retDate, Map airlineBatchInfo,
			Map airLineFaresInfo ) {
		LOG.info("Get LCCRT LCC Availability Info from Cache: MemCache I/P:::  " + "flt_" + airLineCode
				+ "_"
				+ fromCity
				+ "_"
				+ toCity
				+ "_"
				+ stringUtils.splitString(depDate, "T").get(0).toString()
				+ "_" + toCity + "_" + fromCity + "_"
				+ stringUtils.splitString(retDate, "T").get(0).toString());		
		List cacheFlightsOnward = null;
		List cacheFlightsReturn = null;
		
		String keyOnward = "lccrt_" + airLineCode + "_" + fromCity + "_" + toCity + "_"
		+ stringUtils.splitString(depDate, "T").get(0).toString();
		
		String keyReturn = "lccrt_" + airLineCode + "_" + toCity + "_" + fromCity + "_"
		+ stringUtils.splitString(retDate, "T").get(0).toString();
		
		// Both keys are rebuilt with the indicator for airlines listed in separateAirlinesKey.
		if(separateAirlinesKey != null
				&& !"".equals(separateAirlinesKey) && separateAirlinesKey.contains(airLineCode)){
			keyOnward = "lccrt_"+separateKeyIndicator+"_" + airLineCode + "_" + fromCity + "_" + toCity + "_"
			+ stringUtils.splitString(depDate, "T").get(0).toString();
			keyReturn = "lccrt_"+separateKeyIndicator+"_" + airLineCode + "_" + toCity + "_" + fromCity + "_"
			+ stringUtils.splitString(retDate, "T").get(0).toString();			
		}
		
				
		cacheFlightsOnward = getFlights(fromCity, toCity, airLineCode,
				depDate, airLineFaresInfo, cacheFlightsOnward, keyOnward);
		// The return leg swaps the cities and uses the return date.
		cacheFlightsReturn = getFlights(toCity, fromCity, airLineCode,
				retDate, airLineFaresInfo, cacheFlightsReturn, keyReturn);

		Map<String, List<CFinalFlight>> cachedFlightsMap = new HashMap<String, List<CFinalFlight>>();
		if (cacheFlightsOnward == null || cacheFlightsOnward.size() <= 0
				|| cacheFlightsReturn == null || cacheFlightsReturn.size() <= 0) {
			return null;
		} else {
			cachedFlightsMap.put("ONWARD", cacheFlightsOnward);
			cachedFlightsMap.put("RETURN", cacheFlightsReturn);
			return cachedFlightsMap;
		}
	}

	/**
	 * The cacheFlights argument is replaced by the cache read when a dynamic client exists. The
	 * database fallback and the conversion match getRTLCCAvailabilityFromCacheOld.
	 */
	private List<CFinalFlight> getFlights(final String fromCity,
			final String toCity, final String airLineCode, final String depDate,
			Map airLineFaresInfo, List cacheFlights, String key) {
		if (dynamicMemCacheClient != null) {
			cacheFlights = (ArrayList) dynamicMemCacheClient.getData(key);
		}
		if (cacheFlights == null && ServiceLocator.isDBSwitchEnable()) {
			LOG.info("GET FLTS FROM DATABASE FOR LCCRT LCC " + airLineCode
					+ "_" + fromCity + "_" + toCity );
			cacheFlights = dbManager.getAvail(fromCity, toCity, airLineCode,
					depDate.substring(0, 10));
		}

		if (cacheFlights == null) {
			LOG.info("AVAIL NOT FOUND IN CACHE" + airLineCode + "_"
					+ fromCity + "_" + toCity );
			return null;
		} else {
			/**
			 * convert the cache class object to own class objects and custom
			 * objects
			 */

			return convertRTLccCacheFlights(cacheFlights,airLineFaresInfo);

		}
	}

	
	/**
	 * Convert RT LCC Cache Object to Flight Objects
	 * 
	 * @param cacheFlights
	 *            List Of Cache Flight Objects
	 * @return List Of Custom Flight Objects
	 */
	public List<CFinalFlight> convertRTLccCacheFlights(
			final List<FinalFlight> cacheFlights, Map airLineFaresInfo) {

		// Turns cached round-trip beans into CFinalFlight objects marked as round-trip, converting
		// both the onward and the return fare/availability lists. A flight is kept only when it
		// has return availability or stock, so one with onward availability alone is dropped.
		LOG.info("Converting LCCRT FLIGHT to LCCRT memcache flight ");

		ArrayList<CFinalFlight> list = new ArrayList<CFinalFlight>();

		CFinalFlight accFlight = null;

		FinalFlight cacheFlight = null;

		Map matchedfares = null;

		for (Iterator iterator = cacheFlights.iterator(); iterator.hasNext();) {
			cacheFlight = (FinalFlight) iterator.next();
			accFlight = new CFinalFlight();
			cacheFlight.getFchAirlinecd();
			accFlight.setFchAirlinecd(cacheFlight.getFchAirlinecd());
			accFlight.setFchEnginetype(cacheFlight.getFchEnginetype());
			accFlight.setFchFltno(cacheFlight.getFchFltno());
			accFlight.setFchFromcity(cacheFlight.getFchFromcity());

			accFlight.setFchManufacturer(cacheFlight.getFchManufacturer());
			accFlight.setFchTocity(cacheFlight.getFchTocity());
			accFlight.setEffectiveFlyTime(cacheFlight.getFchEffectiveFlyTime());
			accFlight.setRTFlight(true);

			// If the flight has stops
			if (cacheFlight.getNumOfStops() > 0) {
				// Stops are recorded only when present; a nonstop flight keeps the CFinalFlight
				// default stop count.
				ViaPoint viaPoint = new ViaPoint();
				viaPoint.setViaPointAirport(cacheFlight.getViaPointAirport());
				viaPoint.setArrivalDateTime(cacheFlight.getArrivalDateTime());
				viaPoint.setDepartureDateTime(cacheFlight
						.getDepartureDateTime());
				viaPoint.setIsPlaneChange(cacheFlight.getIsPlaneChange());
				if (cacheFlight.getConnectingFlights() != null
						&& cacheFlight.getConnectingFlights().size() > 0) {
					// Only the first connecting flight is carried into the via point.
					viaPoint.setConnectingFlight((Flight) cacheFlight
							.getConnectingFlights().get(0));
				}
				accFlight.setViaPoint(viaPoint);
				accFlight.setNumOfStops(cacheFlight.getNumOfStops());
			}

			List<FinalFareAvail> fareAvails = cacheFlight.getFinalOWFareAvail();
			// 1.convert availability and fare to custom object
			ArrayList<CFinalAvail> availList = convertRTCacheFareAndAvail(fareAvails);
			accFlight.setFltcacheAvails(availList);

			
			fareAvails = cacheFlight.getFinalRTFareAvail();
			// 1.convert availability and fare to custom object
			ArrayList<CFinalAvail> rtAvailList = convertRTCacheFareAndAvail(fareAvails);
			accFlight.setFltRTcacheAvails(rtAvailList);
			
			// 2.set flight discount list
			ArrayList<FinalDisc> discount = cacheFlight.getFltcacheDiscs();
			if (discount != null && discount.size() > 0) {
				accFlight.setFltcacheDiscs(discount);
			}

			// 3.set cross flights list
			ArrayList<FinalCrosselflt> crossSellFlts = cacheFlight.getAlFinalCross();

			if (crossSellFlts != null && crossSellFlts.size() > 0) {
				accFlight.setAlFinalCross(crossSellFlts);
			}
			
			// 4.set flight stock list
			List<FinalStock> stockList = cacheFlight.getFinalStocks();
			if (stockList != null && stockList.size() > 0) {
				ArrayList<FinalStock> stock = new ArrayList<FinalStock>();
				FinalStock obj = null;

				for (int i = 0; i < stockList.size(); i++) {
					obj = new FinalStock();
					obj = stockList.get(i);

					LOG.debug("**********STOCK**************FLT NUM: "
							+ obj.getFrsFltno() + "fare amt:"
							+ obj.getFrsFareamt() + "sell flag:"
							+ obj.getFrsSellflag() + "STATUS: "
							+ obj.getFrsStatus() + "SEATS: "
							+ obj.getFrsNoofseat() + "TAX: "
							+ obj.getFrsTax() + "STOCK fbc-----------: "
							+ obj.getFrsFbc());
					stock.add(obj);
				}
				accFlight.setFinalStocks(stock);
			}
			
			// && binds tighter than ||, so the test reads: return avails non-empty, or stock
			// non-empty.
			if(rtAvailList != null && rtAvailList.size() > 0 || stockList != null && stockList.size()>0)
				list.add(accFlight);
		}

		LOG.info("Converted Flts size:" + list.size());
		return list;
	}

	/**
	 * Converts each cached fare/availability pair into one CFinalAvail with formatted dates and
	 * fare fields, and marks every entry as pax type A. Null dates format to null through
	 * getFormatedDate. A null or empty list gives an empty list.
	 */
	private ArrayList<CFinalAvail> convertRTCacheFareAndAvail(
			List<FinalFareAvail> fareAvails) {
		CFinalAvail finalAvail;
		FinalAvail availValue;
		ArrayList<CFinalAvail> availList = new ArrayList<CFinalAvail>();
		if (fareAvails != null && fareAvails.size() > 0) {
			ArrayList alFinalAvail = new ArrayList();

			for (int i = 0; i < fareAvails.size(); i++) {
				finalAvail = new CFinalAvail();
				FinalFareAvail fareAvail = fareAvails.get(i);
				availValue = fareAvail.getFinalAvail();

				finalAvail.setFcaArrivaldt(getFormatedDate(availValue
						.getFcaArrivaldt()));

				finalAvail.setFcaAvailability(availValue.getFcaAvailability());
				availValue.getFcaRbd();
				finalAvail.setFcaDeptdt(getFormatedDate(availValue
						.getFcaDeptdt()));
				

				finalAvail.setFcaFbc(availValue.getFcaFbc());
				finalAvail.setFcaRbd(availValue.getFcaRbd());

				alFinalAvail.add(finalAvail);
				FinalFare fare = fareAvail.getFinalFare();
				finalAvail.setFare(fare.getFcfBasefare());

				finalAvail.setFuelSurcharge(fare.getFcfAirlineTax());
				finalAvail.setPsgSvcFee(fare.getFcfPsgSvcFee());
				finalAvail.setUdfAmount(fare.getFcfUdfAmount());
				finalAvail.setInfantFare(fare.getFcfInfBaseFare());
				finalAvail.setInfantTax(fare.getFcfInfantTax());

				finalAvail.setPaxtype("A");
				availList.add(finalAvail);
			}
			return availList;
		} else
			return availList;
	}	

	/**
	 * Removes the Cache Avail data from the dynamic Cache Server having the
	 * key flt_ccode_fromcity_tocity_date
	 * 
	 * @throws MemcacheUnavailableException
	 *             if the dynamic cache client is not available
	 */
	public void removeAvailabilityFromCache(final String fromCity,
			final String toCity, final String airLineCode,
			final String depDate) throws MemcacheUnavailableException {

		/**flt_AI_DEL_BOM_20120201**/
		String key = "flt_" + airLineCode + "_" + fromCity + "_" + toCity + "_"
				+ stringUtils.splitString(depDate, "T").get(0).toString();
		
				if(separateAirlinesKey != null
						&& !"".equals(separateAirlinesKey) && separateAirlinesKey.contains(airLineCode)){
					key = "flt_"+separateKeyIndicator+"_" + airLineCode + "_" + fromCity + "_" + toCity + "_"
							+ stringUtils.splitString(depDate, "T").get(0).toString();			
				}

		// Example: XY from AAA to BBB on DT07:00:00 deletes flt_XY_AAA_BBB_D, or
		// flt_S_XY_AAA_BBB_D for a separated airline.
		if(dynamicMemCacheClient != null){			
			LOG.info("Delete the availability from memcache against the key "+key);
			dynamicMemCacheClient.deleteData(key);
		} else {
			throw new MemcacheUnavailableException("Could not delete the key "+key);
		}

	}	

	/**
	 * Get Domestic Flight Discounts Information from Cache
	 * 
	 * @return List Of Custom Domestic Discount Objects
	 */
	public List<CDomesticDiscount> getFlightDiscountsFromCache(
			final String flightNumber, final String depDate) {

		// Reads disc_<flightNumber>_<datePart> from the static cache, which must exist here
		// because it is used without a null test, and converts the list. A miss returns null.
		List<CDomesticDiscount> domFltDiscounts = null;
		LOG.debug("Get Domestic Discounts Info from Cache: MemCache I/P: "
				+ "disc_" + flightNumber + "_"
				+ stringUtils.splitString(depDate, "T").get(0).toString());
		ArrayList discounts = null;
		/**disc_G8_722_20120201**/
		discounts = (ArrayList) memCacheClient.getData("disc_" + flightNumber
				+ "_" + stringUtils.splitString(depDate, "T").get(0).toString());

		if (discounts == null) {
			LOG.debug("FLT DOMESTIC DISCOUNTS NOT FOUND IN CACHE");
			return domFltDiscounts;
		} else {
			/**
			 * convert the cache class object to own class objects and custom
			 * objects
			 */

			return convertDomesticDiscounts(discounts);

		}

	}

	/**
	 * The cross-sell entry cross_<flightNumber>_<datePart> is stored as a FinalFlight, and only
	 * its cross-sell list is returned; a miss returns null. The static client must exist.
	 */
	public List<FinalCrosselflt> getFlightCrossSellInfoFromCache(
			final String flightNumber, final String depDate) {

		LOG.debug("Get CrossSell Info from Cache: MemCache I/P: " + "cross_"
				+ flightNumber + "_"
				+ stringUtils.splitString(depDate, "T").get(0).toString());
		ArrayList alFltCrossSell = new ArrayList();
		/**cross_G8_722_20120201**/
		FinalFlight crossflt = (FinalFlight) memCacheClient.getData("cross_"
				+ flightNumber + "_"
				+ stringUtils.splitString(depDate, "T").get(0).toString());

		if (crossflt == null) {
			LOG.debug("FLT CROSS SELL INFO NOT FOUND IN CACHE");
			return null;
		} else {
			LOG.debug("CROSS FND FROM CACHE");
			return crossflt.getAlFinalCross();

		}

	}	

	/**
	 * Turns service flights into multi-product cache beans, recursing into round-trip flight
	 * lists. Codes and flight numbers are trimmed, and via points keep only airport and times.
	 * Only the first quote of the onward and return quote lists is stored, so each quote list must
	 * hold at least one element.
	 */
	private List<FinalMPFlight> convertMPServiceFlights(
			List<Flight> fltList) {
		Iterator<Flight> fltIterator = fltList.iterator();
		Flight flight;
		Iterator<ViaPoint> viaIterator;
		ViaPoint viaPoint;
		FinalMPViaPoint cacheViaPoint;
		FinalMPQuote cacheQuote;
		List<ViaPoint> viaList;
		List<Quote> quoteList;
		List<FinalMPFlight> cacheFltList = new ArrayList<FinalMPFlight>();
		while (fltIterator.hasNext()) {
			flight = (Flight) fltIterator.next();
			viaList = flight.getViapoints();
			FinalMPFlight cacheFlight = new FinalMPFlight();
			List<FinalMPViaPoint> cacheViaList = new ArrayList<FinalMPViaPoint>();

			// Setting the Flight attributes in the FinalMPFlight Object
			cacheFlight.setCarrierCode(flight.getCarrierCode().trim());
			cacheFlight.setOrigin(flight.getOrigin().trim());
			cacheFlight.setDestination(flight.getDestination().trim());
			cacheFlight.setFlightNumber(flight.getFlightNumber().trim());
			cacheFlight.setNumOfStops(flight.getNumOfStops());
			cacheFlight.setDeparture(flight.getDeparture());
			cacheFlight.setArrival(flight.getArrival());
			cacheFlight.setEffectiveFlyTime(flight.getEffectiveFlyTime());
			cacheFlight.setEngineManufacturer(flight.getEngineManufacturer());
			cacheFlight.setEngineType(flight.getEngineType());
			cacheFlight.setFuelSurcharge(flight.getFuelSurcharge());
			cacheFlight.setValidatingCarrier(flight.getValidatingCarrier());
			cacheFlight.setRTFlight(flight.isRTFlight());
			// Setting the attributes for Validation
			cacheFlight.setFltSequence(flight.getFltSequence());
			cacheFlight.setFltIndex(flight.getFltIndex());
			cacheFlight.setP2P(flight.isP2P());

			if (flight.getRTFlightList() != null
					&& flight.getRTFlightList().size() > 0) {
				List<Flight> rtFltList = flight.getRTFlightList();
				List<FinalMPFlight> rtFinalFltList = convertMPServiceFlights(rtFltList);
				if (rtFinalFltList != null) {
					cacheFlight.setRTFlightList(rtFinalFltList);
				}
			}
			if (viaList != null) {
				// Setting the attributes for the ViaPoint
				viaIterator = viaList.iterator();
				while (viaIterator.hasNext()) {
					viaPoint = (ViaPoint) viaIterator.next();
					cacheViaPoint = new FinalMPViaPoint();
					cacheViaPoint.setArrivalDateTime(viaPoint
							.getArrivalDateTime());
					cacheViaPoint.setDepartureDateTime(viaPoint
							.getDepartureDateTime());
					cacheViaPoint.setViaPointAirport(viaPoint
							.getViaPointAirport());
					cacheViaList.add(cacheViaPoint);
				}
				cacheFlight.setViapoints(cacheViaList);
			}
			quoteList = flight.getQuotesList();
			List<FinalMPQuote> cacheQuoteList = new ArrayList<FinalMPQuote>();
			cacheQuote = new FinalMPQuote();
			cacheQuote.setCabinType(quoteList.get(0).getCabinType());
			cacheQuote.setRbd(quoteList.get(0).getRbd());
			cacheQuote.setFbc(quoteList.get(0).getFbc());
			cacheQuote.setPaxType(quoteList.get(0).getPaxType());
			cacheQuote.setAvailability(quoteList.get(0).getAvailability());
			cacheQuote.setRefundable(quoteList.get(0).isRefundable());
			cacheQuote.setFuelSurcharge(quoteList.get(0).getFuelSurcharge());
			cacheQuote.setBaseFareAmount(quoteList.get(0).getBaseFareAmount());
			cacheQuote.setDiscountFare(quoteList.get(0).getDiscountFare());
			// Setting the Infant Fare attributes
			cacheQuote.setInfantBaseFare(quoteList.get(0).getInfantBaseFare());
			cacheQuote.setInfantFare(quoteList.get(0).getInfantFare());
			cacheQuote
					.setInfantFareInformationID(quoteList.get(0)
							.getInfantFareInformationID());
			cacheQuote.setInfantFbc(quoteList.get(0).getInfantFbc());
			cacheQuote.setInfantTax(quoteList.get(0).getInfantTax());

			cacheQuoteList.add(cacheQuote);
			cacheFlight.setQuotesList(cacheQuoteList);
			quoteList = flight.getRtQuotesList();
			if (quoteList != null) {
				List<FinalMPQuote> rtCacheQuoteList = new ArrayList<FinalMPQuote>();
				cacheQuote = new FinalMPQuote();
				cacheQuote.setCabinType(quoteList.get(0).getCabinType());
				cacheQuote.setRbd(quoteList.get(0).getRbd());
				cacheQuote.setFbc(quoteList.get(0).getFbc());
				cacheQuote.setPaxType(quoteList.get(0).getPaxType());
				cacheQuote.setAvailability(quoteList.get(0).getAvailability());
				cacheQuote.setRefundable(quoteList.get(0).isRefundable());
				cacheQuote.setFuelSurcharge(quoteList.get(0).getFuelSurcharge());
				cacheQuote
						.setBaseFareAmount(quoteList.get(0).getBaseFareAmount());
				cacheQuote.setDiscountFare(quoteList.get(0).getDiscountFare());
				// Setting the Infant Fare attributes
				cacheQuote
						.setInfantBaseFare(quoteList.get(0).getInfantBaseFare());
				cacheQuote.setInfantFare(quoteList.get(0).getInfantFare());
				cacheQuote.setInfantFareInformationID(quoteList.get(0)
						.getInfantFareInformationID());
				cacheQuote.setInfantFbc(quoteList.get(0).getInfantFbc());
				cacheQuote.setInfantTax(quoteList.get(0).getInfantTax());

				rtCacheQuoteList.add(cacheQuote);
				cacheFlight.setRtQuotesList(rtCacheQuoteList);
			}

			cacheFltList.add(cacheFlight);

		}
		return cacheFltList;

	}	

    /**
     * Reverse of convertMPServiceFlights: rebuilds Flight objects marked as multi-product, sets
     * each via point to no plane change, recurses into cached round-trip lists and restores the
     * single stored onward and return quote.
     */
    private List<Flight> convertMPCacheFlights(ArrayList<FinalMPFlight> mpFlts) {
        List<Flight> fltList = null;
        Iterator<FinalMPFlight> cacheFlightIterator = mpFlts.iterator();
        fltList = new ArrayList<Flight>();
        while (cacheFlightIterator.hasNext()) {
            FinalMPFlight cacheFlight = (FinalMPFlight) cacheFlightIterator.next();
            Flight flight = new Flight();
            flight.setCarrierCode(cacheFlight.getCarrierCode().trim());
            flight.setOrigin(cacheFlight.getOrigin().trim());
            flight.setDestination(cacheFlight.getDestination().trim());
            flight.setFlightNumber(cacheFlight.getFlightNumber().trim());
            flight.setNumOfStops(cacheFlight.getNumOfStops());
            flight.setDeparture(cacheFlight.getDeparture());
            flight.setArrival(cacheFlight.getArrival());
            flight.setEffectiveFlyTime(cacheFlight.getEffectiveFlyTime());
            flight.setEngineManufacturer(cacheFlight.getEngineManufacturer());
            flight.setEngineType(cacheFlight.getEngineType());
            flight.setFuelSurcharge(cacheFlight.getFuelSurcharge());
            flight.setValidatingCarrier(cacheFlight.getValidatingCarrier());
            flight.setRTFlight(cacheFlight.isRTFlight());
            flight.setMPFlight(true);
            flight.setFltSequence(cacheFlight.getFltSequence());
            flight.setP2P(cacheFlight.isP2P());
            flight.setFltIndex(cacheFlight.getFltIndex());
            List<FinalMPViaPoint> cacheViaList = cacheFlight.getViapoints();
            if (cacheViaList != null) {
                List<ViaPoint> viaList = new ArrayList<ViaPoint>();
                Iterator<FinalMPViaPoint> viaIterator = cacheViaList.iterator();
                while (viaIterator.hasNext()) {
                    FinalMPViaPoint finalMPViaPoint = (FinalMPViaPoint) viaIterator.next();
                    ViaPoint viaPoint = new ViaPoint();
                    viaPoint.setArrivalDateTime(finalMPViaPoint.getArrivalDateTime());
                    viaPoint.setDepartureDateTime(finalMPViaPoint.getDepartureDateTime());
                    viaPoint.setIsPlaneChange(false);
                    viaPoint.setViaPointAirport(finalMPViaPoint.getViaPointAirport());
                    viaList.add(viaPoint);
                }
                flight.setViapoints(viaList);
            }
            if (cacheFlight.getRTFlightList() != null) {
                List<Flight> rtFltList = convertMPCacheFlights((ArrayList) cacheFlight.getRTFlightList());
                flight.setRTFlightList(rtFltList);
            }

            List<FinalMPQuote> cacheQuoteList = cacheFlight.getQuotesList();
            List<Quote> quoteList = new ArrayList<Quote>();

            Quote quote = new Quote();
            quote.setCabinType((cacheQuoteList.get(0)).getCabinType());
            quote.setRbd((cacheQuoteList.get(0)).getRbd());
            quote.setFbc((cacheQuoteList.get(0)).getFbc());
            quote.setPaxType((cacheQuoteList.get(0)).getPaxType());
            quote.setAvailability((cacheQuoteList.get(0)).getAvailability());
            quote.setRefundable((cacheQuoteList.get(0)).isRefundable());
            quote.setFuelSurcharge((cacheQuoteList.get(0)).getFuelSurcharge());
            quote.setBaseFareAmount((cacheQuoteList.get(0)).getBaseFareAmount());
            quote.setDiscountFare(cacheQuoteList.get(0).getDiscountFare());
            quote.setInfantBaseFare(cacheQuoteList.get(0).getInfantBaseFare());
            quote.setInfantFare(cacheQuoteList.get(0).getInfantFare());
            quote.setInfantFareInformationID(cacheQuoteList.get(0).getInfantFareInformationID());
            quote.setInfantFbc(cacheQuoteList.get(0).getInfantFbc());
            quote.setInfantTax(cacheQuoteList.get(0).getInfantTax());
            quoteList.add(quote);
            flight.setQuotesList(quoteList);

            List<FinalMPQuote> rtCacheQuoteList = cacheFlight.getRtQuotesList();
            if (rtCacheQuoteList != null) {
                List<Quote> rtQuoteList = new ArrayList<Quote>();
                Quote rtQuote = new Quote();
                rtQuote.setCabinType(rtCacheQuoteList.get(0).getCabinType());
                rtQuote.setRbd(rtCacheQuoteList.get(0).getRbd());
                rtQuote.setFbc(rtCacheQuoteList.get(0).getFbc());
                rtQuote.setPaxType(rtCacheQuoteList.get(0).getPaxType());
                rtQuote.setAvailability(rtCacheQuoteList.get(0).getAvailability());
                rtQuote.setRefundable(rtCacheQuoteList.get(0).isRefundable());
                rtQuote.setFuelSurcharge(rtCacheQuoteList.get(0).getFuelSurcharge());
                rtQuote.setBaseFareAmount(rtCacheQuoteList.get(0).getBaseFareAmount());
                rtQuote.setDiscountFare(rtCacheQuoteList.get(0).getDiscountFare());
                rtQuote.setInfantBaseFare(rtCacheQuoteList.get(0).getInfantBaseFare());
                rtQuote.setInfantFare(rtCacheQuoteList.get(0).getInfantFare());
                rtQuote.setInfantFareInformationID(rtCacheQuoteList.get(0).getInfantFareInformationID());
                rtQuote.setInfantFbc(rtCacheQuoteList.get(0).getInfantFbc());
                rtQuote.setInfantTax(rtCacheQuoteList.get(0).getInfantTax());
                rtQuoteList.add(rtQuote);
                flight.setRtQuotesList(rtQuoteList);
            }
            fltList.add(flight);
        }
        return fltList;
    }

    /**
     * Converts cached FinalFlight beans to CFinalFlight. Without airLineFaresInfo every
     * availability entry is kept with fare 0. With it, each airline's ADTFBCS list filters the
     * entries: the listed low-cost codes match by fare basis code and take that fare's amounts,
     * the others match by booking class. If some flight with availability has no matching entry,
     * the whole call returns null. Flights without availability and stock are dropped.
     */
    public List<CFinalFlight> convertCacheFlights(List<FinalFlight> cacheFlights, Map airLineFaresInfo) {
        List<CFinalFlight> list = new ArrayList<CFinalFlight>();
        Iterator<FinalFlight> iterator = cacheFlights.iterator();
        CFinalFlight finalFlight = null;
        Map matchedfares = null;
        ArrayList<CFBC> fares = null;
        while (iterator.hasNext()) {
            FinalFlight flight = iterator.next();
            if (airLineFaresInfo != null) {
                // airLineFaresInfo must contain a map for every airline in the cached list.
                matchedfares = (Map) airLineFaresInfo.get(flight.getFchAirlinecd());
                fares = (ArrayList<CFBC>) matchedfares.get("ADTFBCS");
            }
            finalFlight = new CFinalFlight();
            String airlineCode = flight.getFchAirlinecd();
            finalFlight.setFchAirlinecd(flight.getFchAirlinecd());
            finalFlight.setFchEnginetype(flight.getFchEnginetype());
            finalFlight.setFchFltno(flight.getFchFltno());
            finalFlight.setFchFromcity(flight.getFchFromcity());
            finalFlight.setFchManufacturer(flight.getFchManufacturer());
            finalFlight.setFchTocity(flight.getFchTocity());
            finalFlight.setEffectiveFlyTime(flight.getFchEffectiveFlyTime());
            LOG.debug("NUM OF STOPS FROM CACHE .................: " + flight.getNumOfStops());
            if (flight.getNumOfStops() > 0) {
                ViaPoint viaPoint = new ViaPoint();
                viaPoint.setViaPointAirport(flight.getViaPointAirport());
                viaPoint.setArrivalDateTime(flight.getArrivalDateTime());
                viaPoint.setDepartureDateTime(flight.getDepartureDateTime());
                viaPoint.setIsPlaneChange(flight.getIsPlaneChange());
                if ((flight.getConnectingFlights() != null) && (flight.getConnectingFlights().size() > 0)) {
                    viaPoint.setConnectingFlight((Flight) flight.getConnectingFlights().get(0));
                }
                finalFlight.setViaPoint(viaPoint);
                finalFlight.setNumOfStops(flight.getNumOfStops());
            }
            List<FinalAvail> avails = flight.getFltcacheAvails();
            LOG.debug("AVAILABILITY RECD FROM CACHE FOR AIRLINE: " + flight.getFchAirlinecd() + " TOTAL AVAILS: " +
                (avails != null ? avails.size() : 0));
            if ((avails != null) && (avails.size() > 0)) {
                ArrayList<CFinalAvail> availList = new ArrayList<CFinalAvail>();
                ArrayList<CFinalAvail> bypassAvailList = new ArrayList<CFinalAvail>();
                for (int i = 0; i < avails.size(); i++) {
                    CFinalAvail avail = new CFinalAvail();
                    FinalAvail finalAvail = avails.get(i);
                    avail.setFcaArrivaldt(getFormatedDate(finalAvail.getFcaArrivaldt()));
                    avail.setFcaAvailability(finalAvail.getFcaAvailability());
                    String availRbd = finalAvail.getFcaRbd();
                    avail.setFcaDeptdt(getFormatedDate(finalAvail.getFcaDeptdt()));
                    avail.setFcaFbc(finalAvail.getFcaFbc());
                    avail.setFcaRbd(finalAvail.getFcaRbd());
                    avail.setFare(0);
                    bypassAvailList.add(avail);
                    // Example: a fare with code F1 and fare 1000 matches an avail with code F1,
                    // which then gets fare 1000 with its tax and fees; the loop stops at the first
                    // match.
                    if (((airlineCode.equals("SG")) || (airlineCode.equals("6E")) || (airlineCode.equals("G8")) ||
                        (airlineCode.equals("9H")) || (airlineCode.equals("I7")) || (airlineCode.equals("VA")) ||
                        (airlineCode.equals("GC")) || (airlineCode.equals("IX")) || (airlineCode.equals("OG")))
                        && (airLineFaresInfo != null)) {
                        if ((fares != null) && (fares.size() > 0)) {
                            for (int k = 0; k < fares.size(); k++) {
                                String availFbc = finalAvail.getFcaFbc();
                                if (((CFBC) fares.get(k)).getFbc().equals(availFbc)) {
                                    avail.setFare(((CFBC) fares.get(k)).getFare());
                                    avail.setFuelSurcharge(((CFBC) fares.get(k)).getLccTax());
                                    avail.setPsgSvcFee(((CFBC) fares.get(k)).getPsgSvcFee());
                                    avail.setUdfAmount(((CFBC) fares.get(k)).getUdfAmount());
                                    avail.setInfantFare((((CFBC) fares.get(k)).getInfantFare()));
                                    avail.setInfantTax((((CFBC) fares.get(k)).getInfantTax()));
                                    availList.add(avail);
                                    break;
                                }
                            }
                        }
                    } else {
                        if ((fares != null) && (fares.size() > 0)) {
                            for (int k = 0; k < fares.size(); k++) {
                                // An avail is added once per fare with the same booking class, so
                                // two fares with class Y add the same avail twice.
                                if (fares.get(k).getRbd().equals(availRbd)) {
                                    availList.add(avail);
                                }
                            }
                        }
                    }
                }
                // Returning null here discards the flights already converted in earlier
                // iterations.
                if ((fares != null) && (availList != null) && (availList.size() == 0)) {
                    return null;
                } else if (fares != null) {
                    finalFlight.setFltcacheAvails(availList);
                } else {
                    finalFlight.setFltcacheAvails(bypassAvailList);
                }
            }
            ArrayList<FinalDisc> discounts = flight.getFltcacheDiscs();
            if ((discounts != null) && (discounts.size() > 0)) {
                finalFlight.setFltcacheDiscs(discounts);
            }
            ArrayList<FinalCrosselflt> crosssells = flight.getAlFinalCross();
            if ((crosssells != null) && (crosssells.size() > 0)) {
                finalFlight.setAlFinalCross(crosssells);
            }
            List<FinalStock> stock = flight.getFinalStocks();
            LOG.debug("ROLLING STOCK FOUND ..........:" + (stock != null ? stock.size() : 0));
            LOG.debug("ROLLING STOCK FOUND ..........:" + stock);
            if ((stock != null) && (stock.size() > 0)) {
                ArrayList<FinalStock> stockList = new ArrayList<FinalStock>();
                for (int j = 0; j < stock.size(); j++) {
                    FinalStock finalst = new FinalStock();
                    finalst = stock.get(j);
                    LOG.debug("**********STOCK**************");
                    LOG.debug("FLT NUM: " + finalst.getFrsFltno());
                    LOG.debug("fare amt:" + finalst.getFrsFareamt());
                    LOG.debug("sell flag:" + finalst.getFrsSellflag());
                    LOG.debug("STATUS: " + finalst.getFrsStatus());
                    LOG.debug("SEATS: " + finalst.getFrsNoofseat());
                    LOG.debug("TAX: " + finalst.getFrsTax());
                    stockList.add(finalst);
                    LOG.debug("STOCK fbc-----------: " + finalst.getFrsFbc());
                }
                finalFlight.setFinalStocks(stockList);
            }
            if ((((avails != null) && (avails.size() > 0)) || ((stock != null) && (stock.size() > 0)))) {
                list.add(finalFlight);
            }
        }
        LOG.debug("Converted Flts size:" + list.size());
        return list;
    }


    /**
     * Turns service flights into CFinalFlight objects, keeping the first flight for each
     * number_carrier_origin_destination. One stop stores a single via point, more stops store the
     * via point list. Quotes come from the array or, if it is null, from the list, and a null base
     * fare becomes 0. Flights without onward availability are dropped.
     */
    public List<CFinalFlight> convertServiceFlights(List<Flight> gdsFlights) {
        List<CFinalFlight> list = new ArrayList<CFinalFlight>();
        Iterator<Flight> iterator = gdsFlights.iterator();
        CFinalFlight finalFlight = null;
        List filList = new ArrayList();
        while (iterator.hasNext()) {
            Flight flight = iterator.next();
            LOG.debug("---------------------------------------");
            LOG.debug("FLT NUM......." + flight.getFlightNumber());
            LOG.debug("FLT DEP TIME....." + flight.getDeparture());
            LOG.debug("FLT ARR TIME....." + flight.getArrival());
            LOG.debug("---------------------------------------");
            if (!filList.contains(flight.getFlightNumber() + "_" + flight.getCarrierCode() + "_" +
                flight.getOrigin() + "_" + flight.getDestination())) {
                filList.add(flight.getFlightNumber() + "_" + flight.getCarrierCode() + "_" + flight.getOrigin() + "_" +
                    flight.getDestination());
                finalFlight = new CFinalFlight();
                finalFlight.setRTFlight(flight.isRTFlight());
                finalFlight.setFchAirlinecd(flight.getCarrierCode());
                finalFlight.setFchEnginetype((flight.getEngineType() == null) ? "" : flight.getEngineType());
                finalFlight.setFchFltno(flight.getFlightNumber());
                finalFlight.setFchFromcity(flight.getOrigin());
                finalFlight.setFchManufacturer((flight.getEngineManufacturer() == null) ? "" :
                    flight.getEngineManufacturer());
                finalFlight.setFchTocity(flight.getDestination());
                finalFlight.setEffectiveFlyTime(flight.getEffectiveFlyTime());
                finalFlight.setNumOfStops(flight.getNumOfStops());
                finalFlight.setGoAirBookingId(flight.getGoairBookingId());
                // A non-null value from this second booking id getter replaces the one set just
                // above.
                if (flight.getRadixxBookingId() != null) {
                    finalFlight.setGoAirBookingId(flight.getRadixxBookingId());
                }
                if ((flight.getNumOfStops() > 0) && (flight.getNumOfStops() < 2)) {
                    finalFlight.setViaPoint(flight.getViaPoint());
                } else if (flight.getNumOfStops() > 0) {
                    finalFlight.setFchViapoints(flight.getViapoints());
                }
                LOG.debug("flightinfo set");
                Quote[] quotes = flight.getQuotes();
                if (quotes == null) {
                    if ((flight.getQuotesList() != null) && (flight.getQuotesList().size() > 0)) {
                        quotes = new Quote[flight.getQuotesList().size()];
                        flight.getQuotesList().toArray(quotes);
                    }
                }
                ArrayList<CFinalAvail> availList = new ArrayList<CFinalAvail>();
                for (int i = 0; (quotes != null) && (i < quotes.length); i++) {
                    CFinalAvail avail = new CFinalAvail();
                    avail.setFcaArrivaldt(flight.getArrival());
                    avail.setFcaAvailability(quotes[i].getAvailability());
                    LOG.debug("AVAILABILITY: " + quotes[i].getAvailability());
                    avail.setFcaDeptdt(flight.getDeparture());
                    avail.setFcaFbc(quotes[i].getFbc());
                    avail.setFcaRbd(quotes[i].getRbd());
                    avail.setFare((quotes[i].getBaseFareAmount() == null) ? 0 :
                        Double.parseDouble(quotes[i].getBaseFareAmount()));
                    avail.setCongesstionSurcharge(quotes[i].getCongesstionSurcharge());
                    avail.setFuelSurcharge(quotes[i].getFuelSurcharge());
                    // Infant fare, tax and code are set only when present, keeping the CFinalAvail
                    // defaults otherwise.
                    if (quotes[i].getInfantFare() != null) {
                        avail.setInfantFare(Double.valueOf(quotes[i].getInfantFare()));
                    }
                    if (quotes[i].getInfantTax() != null) {
                        avail.setInfantTax(Double.valueOf(quotes[i].getInfantTax()));
                    }
                    if (quotes[i].getInfantFbc() != null) {
                        avail.setInfantFbc(quotes[i].getInfantFbc());
                    }
                    avail.setPsgSvcFee(quotes[i].getPsgSvcFee());
                    avail.setUdfAmount(quotes[i].getUdfAmount());
                    avail.setPassengerServiceCharge(quotes[i].getPassengerServiceCharge());
                    avail.setGsttax(quotes[i].getGsttax());
                    avail.setFareInfoId(quotes[i].getFareInformationID());
                    avail.setPaxtype(quotes[i].getPaxType());
                    availList.add(avail);
                }
                finalFlight.setFltcacheAvails(availList);
                // Return availability is built only from a non-empty return quote array; the list
                // fallback inside cannot apply because the array is non-null at that point.
                if ((flight.getRTquotes() != null) && (flight.getRTquotes().length > 0)) {
                    quotes = flight.getRTquotes();
                    if (quotes == null) {
                        if ((flight.getRtQuotesList() != null) && (flight.getRtQuotesList().size() > 0)) {
                            quotes = new Quote[flight.getRtQuotesList().size()];
                            flight.getRtQuotesList().toArray(quotes);
                        }
                    }
                    availList = new ArrayList<CFinalAvail>();
                    for (int i = 0; (quotes != null) && (i < quotes.length); i++) {
                        CFinalAvail avail = new CFinalAvail();
                        avail.setFcaArrivaldt(flight.getArrival());
                        avail.setFcaAvailability(quotes[i].getAvailability());
                        LOG.debug("AVAILABILITY: " + quotes[i].getAvailability());
                        avail.setFcaDeptdt(flight.getDeparture());
                        avail.setFcaFbc(quotes[i].getFbc());
                        avail.setFcaRbd(quotes[i].getRbd());
                        avail.setFare((quotes[i].getBaseFareAmount() == null) ? 0 :
                            Double.parseDouble(quotes[i].getBaseFareAmount()));
                        avail.setCongesstionSurcharge(quotes[i].getCongesstionSurcharge());
                        avail.setFuelSurcharge(quotes[i].getFuelSurcharge());
                        if (quotes[i].getInfantFare() != null) {
                            avail.setInfantFare(Double.valueOf(quotes[i].getInfantFare()));
                        }
                        if (quotes[i].getInfantTax() != null) {
                            avail.setInfantTax(Double.valueOf(quotes[i].getInfantTax()));
                        }
                        avail.setPsgSvcFee(quotes[i].getPsgSvcFee());
                        avail.setUdfAmount(quotes[i].getUdfAmount());
                        avail.setPassengerServiceCharge(quotes[i].getPassengerServiceCharge());
                        avail.setGsttax(quotes[i].getGsttax());
                        avail.setFareInfoId(quotes[i].getFareInformationID());
                        avail.setPaxtype(quotes[i].getPaxType());
                        availList.add(avail);
                    }
                    finalFlight.setFltRTcacheAvails(availList);
                }
                if (finalFlight.getFltcacheAvails().size() > 0) {
                    list.add(finalFlight);
                }
            }
        }
        LOG.debug("Converted Flts size:" + list.size());
        return list;
    }

    /**
     * Reads the airline record from the batch map or, without a map, from the static cache. A miss
     * alerts and reads the database, as does an on switch. With a map that lacks al_<code>, the
     * cache is not read.
     */
    public FinalAirline getAirLineTax(String airLineCode, Map airlineBatchInfo) {
        FinalAirline airline = null;
        if ((airlineBatchInfo != null) && airlineBatchInfo.containsKey("al_" + airLineCode))
            airline = (FinalAirline) airlineBatchInfo.get("al_" + airLineCode);
        else if ((airlineBatchInfo == null) && (memCacheClient != null))
            airline = (FinalAirline) memCacheClient.getData("al_" + airLineCode);
        if (airline == null)
            updateDBSwitch("airline info not found @al_" + airLineCode);
        if ((airline == null) || (ServiceLocator.isDBSwitchEnable()))
            airline = dbManager.getDbAirlines(airLineCode);
        if (airline == null) {
            LOG.error("AIRLINE INFO NOT FOUND IN CACHE/DB");
            return null;
        } else
            return airline;
    }

	/*
	 *
	 * Methods for getting or applying UTC/UDF/Buddy/UATP taxes
	 */

	public FinalUdfInfo getUdfInfo(String cityCode, final Map batchInfo) {
		// Returns a batch entry if present; otherwise reads the static cache and stores the result
		// in the batch map, null included. A later call with the same map then returns that stored
		// null without another cache read. The static client must exist when the batch has no
		// entry.
		FinalUdfInfo udfInfo = null;
		if (batchInfo != null && batchInfo.containsKey("udf_" + cityCode)) {
			return (FinalUdfInfo) batchInfo.get("udf_" + cityCode);
		} else {
			udfInfo = (FinalUdfInfo) memCacheClient.getData("udf_" + cityCode);
			if (batchInfo != null) {
				batchInfo.put("udf_" + cityCode, udfInfo);
			}
			return udfInfo;
		}
	}

	/**
	 * Looks up the buddy taxes in the cache, first with the key
	 * buddy_FromCity_ToCity_AirlineCode_ALL_ALL and, if nothing is found, with
	 * the key buddy_FromCity_ToCity_AirlineCode_fltnoseg1_fltnoseg2. If the
	 * cache has no entry and the database switch is enabled, the taxes are read
	 * from the database.
	 *
	 * @return the buddy taxes, or null if none were found or the lookup failed
	 */

	public FinalBuddyCityTax getBuddyCityTaxes(final String fromCity, final String toCity, final String airLineCode,
			final String fltnoseg1, final String fltnoseg2) {
		// Each cache lookup calls getData twice for the same key, once to test and once to cast. A
		// miss sends an alert regardless of the switch, and any exception yields null.
		FinalBuddyCityTax finalBuddyCityTax = null;
		try {
			final String Key = "buddy_" + fromCity + "_" + toCity + "_" + airLineCode + "_" + "ALL" + "_" + "ALL";
			final String Key1 = "buddy_" + fromCity + "_" + toCity + "_" + airLineCode + "_" + fltnoseg1 + "_"
					+ fltnoseg2;
			LOG.debug("KEY FOR BUDDYTAXES WITHOUT FLT NUMBERS :" + Key);
			LOG.debug("KEY FOR BUDDYTAXES WITH FLT NUMBERS:" + Key1);
			if (memCacheClient != null) {
				finalBuddyCityTax = memCacheClient.getData(Key) != null ? (FinalBuddyCityTax) memCacheClient.getData(Key)
						: null;
				if (finalBuddyCityTax == null) {
					finalBuddyCityTax = memCacheClient.getData(Key1) != null
							? (FinalBuddyCityTax) memCacheClient.getData(Key1) : null;
				}
			}
			if (finalBuddyCityTax == null) {
				updateDBSwitch("taxes info not found @BUDDY_" + airLineCode);
			}
			if (finalBuddyCityTax == null && ServiceLocator.isDBSwitchEnable()) {
				LOG.debug("GET BUDDY TAXES FROM THE DATABASE");
				finalBuddyCityTax = dbManager.getBuddyCityTaxesfromDB(fromCity, toCity, airLineCode, fltnoseg1,
						fltnoseg2);
			}
		} catch (final Exception ex) {
			LOG.error("FAILED GETTING BUDDY TAXES FROM CACHE/DB " + ex);
			finalBuddyCityTax = null;
		}
		return finalBuddyCityTax;
	}

	/**
	 * Reads the tax record for uatp_<airline>_<from>_<to>, with the same alert and database rules
	 * as getBuddyCityTaxes.
	 */
	public FinalUatpAirlineTax getUatpAirlineTaxes(final String airLineCode, final String fromCity,
			final String toCity) {
		FinalUatpAirlineTax finalUatpAirlineTax = null;
		try {
			final String Key = "uatp_" + airLineCode + "_" + fromCity + "_" + toCity;
			LOG.debug("KEY FOR UATP:" + Key);
			if (memCacheClient != null) {
				finalUatpAirlineTax = memCacheClient.getData(Key) != null
						? (FinalUatpAirlineTax) memCacheClient.getData(Key) : null;
			}
			if (finalUatpAirlineTax == null) {
				updateDBSwitch("taxes info not found @uatp_" + airLineCode);
			}
			if (finalUatpAirlineTax == null && ServiceLocator.isDBSwitchEnable()) {
				LOG.debug("GET UATP AIRLINE TAXES FRM DATA BASE");
				finalUatpAirlineTax = dbManager.getUatpAirlineTaxesfromDB(airLineCode, fromCity, toCity);
			}
		} catch (final Exception ex) {
			LOG.error("FAILED GETTING UATP TAXES FROM CACHE/DB " + ex);
			finalUatpAirlineTax = null;
		}
		return finalUatpAirlineTax;
	}

	/**
	 * Tries four keys from most to least specific, utc_<airline>_<from>_<to>, then <from>_ALL,
	 * ALL_<to> and ALL_ALL, and returns the first hit. Example: for XY from AAA to BBB with only
	 * utc_XY_ALL_BBB present, that record is returned. With a batch map the cache is not read;
	 * without a client or a hit the result is null.
	 */
	public FinalUrgentTravelCharges getUrgentTravelMarkup(final String fromCity, final String toCity,
			final String airLineCode, Map airlineBatchInfo) {
		final ArrayList<FinalUrgentTravelCharges> urgenttravelcharges = null;
		FinalUrgentTravelCharges finaltravelUTC = null;
		final String[] Key = new String[4];
		Key[0] = "utc_" + airLineCode + "_" + fromCity + "_" + toCity;
		Key[1] = "utc_" + airLineCode + "_" + fromCity + "_" + "ALL";
		Key[2] = "utc_" + airLineCode + "_" + "ALL" + "_" + toCity;
		Key[3] = "utc_" + airLineCode + "_" + "ALL" + "_" + "ALL";
		if (airlineBatchInfo != null) {
			for (int i = 0; i < Key.length; i++) {
				// A key present in the map with a null value is skipped, and the next, less
				// specific key is tried.
				if (airlineBatchInfo.containsKey(Key[i])) {
					finaltravelUTC = (FinalUrgentTravelCharges) airlineBatchInfo.get(Key[i]) != null
							? (FinalUrgentTravelCharges) airlineBatchInfo.get(Key[i]) : null;
					if (finaltravelUTC != null) {
						if (LOG.isDebugEnabled()) {
							LOG.debug("Got UrgentTravelCharges from memcache for key: " + Key[i]);
						}
						return finaltravelUTC;
					}
				}
			}
		} else if (memCacheClient != null) {
			for (int i = 0; i < Key.length; i++) {
				finaltravelUTC = memCacheClient.getData(Key[i]) != null
						? (FinalUrgentTravelCharges) memCacheClient.getData(Key[i]) : null;
				if (finaltravelUTC != null) {
					if (LOG.isDebugEnabled()) {
						LOG.debug("Got UrgentTravelCharges from memcache for key: " + Key[i]);
					}
					return finaltravelUTC;
				}
			}
		}
		return finaltravelUTC;
	}

	/**
	 * Returns the urgent travel charges of the given airline from the supplied
	 * map if they apply to this departure, fare basis code and flight number,
	 * otherwise null.
	 *
	 * @return the applicable urgent travel charges, or null
	 */
	public FinalUrgentTravelCharges getUrgentTravelCharge(final String fromCity, final String toCity,
			final String airLineCode, final String DepDate, final String strFBC, final String strFlightNumber,
			final Map<String, FinalUrgentTravelCharges> urgentTravelCharges) {
		final ArrayList<FinalUrgentTravelCharges> urgenttravelcharges = null;
		FinalUrgentTravelCharges finaltravelUTC = null;
		// Applicability is decided in this order. A record must exist for the airline. Without
		// booking dates only the advance rule is checked. With booking dates, the current time
		// must lie strictly inside the booking window, and the fare basis code and flight number
		// must be in their comma-separated lists, where an empty list accepts any, before the
		// advance rule applies. Any exception gives null.
		final CFlightOperations flightOperations = new CFlightOperations();
		final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		final Date currentDate = new Date();
		String strCurrentDate = null;
		BigDecimal UTCamount = null;
		int minsinadvance = 0;
		String isPerc = "N";
		String isMinutes = "N";
		Date departureDate = null;

		departureDate = CFlightOperations.getDate(DepDate);
		try {
			strCurrentDate = dateFormat.format(currentDate);
			final int timediff = flightOperations.getTimeDiff(strCurrentDate, DepDate);

			// The map is keyed by airline code only; the route arguments appear only in the debug
			// log.
			finaltravelUTC = urgentTravelCharges.get(airLineCode);
			if (finaltravelUTC != null) {
				UTCamount = finaltravelUTC.getUtcValue();
				minsinadvance = finaltravelUTC.getUtcMinsinadvance();
				isPerc = finaltravelUTC.getUtcIsperc();
				// A missing minutes flag counts as Y, so the minutes-in-advance test is the
				// default.
				isMinutes = finaltravelUTC.getUtcIsMinutes() != null ? finaltravelUTC.getUtcIsMinutes() : "Y";
				final Date fromDate = finaltravelUTC.getUtcFromDate() != null ? finaltravelUTC.getUtcFromDate()
						: currentDate;
				final Date toDate = finaltravelUTC.getUtcToDate() != null ? finaltravelUTC.getUtcToDate() : currentDate;
				final String strFBCs = finaltravelUTC.getUtcFBC() != null ? finaltravelUTC.getUtcFBC() : "";
				String[] fbcs = new String[0];
				boolean isValidFBC = true;
				if (!"".equals(strFBCs)) {
					isValidFBC = false;
					fbcs = strFBCs.split(",");
					for (int i = 0; i < fbcs.length; i++) {
						if (strFBC.equals(fbcs[i].trim())) {
							isValidFBC = true;
							break;
						}
					}
				}
				final String strFlightNumbers = finaltravelUTC.getUtcFlightNumbers() != null
						? finaltravelUTC.getUtcFlightNumbers() : "";
				String[] flightNumbers = new String[0];
				boolean isValidFlightNumber = true;
				if (!"".equals(strFlightNumbers)) {
					isValidFlightNumber = false;
					flightNumbers = strFlightNumbers.split(",");
					for (int i = 0; i < flightNumbers.length; i++) {
						if (strFlightNumber.equals(flightNumbers[i].trim())) {
							isValidFlightNumber = true;
							break;
						}
					}
				}
				final Date bookingFromDate = finaltravelUTC.getUtcBookingFromDate() != null
						? finaltravelUTC.getUtcBookingFromDate() : currentDate;
				final Date bookingToDate = finaltravelUTC.getUtcBookingToDate() != null
						? finaltravelUTC.getUtcBookingToDate() : currentDate;
				LOG.debug("For airlinecode:" + airLineCode + " fromCity:" + fromCity + " toCity:" + toCity
						+ " Urgent Travel Charges Applicable are " + UTCamount + " Mins in Advance:" + minsinadvance
						+ " ISUTCPERC::" + isPerc);
				// == compares references, so this branch is taken only when both booking dates
				// were absent and replaced by currentDate.
				if (bookingFromDate == currentDate && bookingToDate == currentDate) { // UTC Without Booking Date
					if (isMinutes.equalsIgnoreCase("Y")) { // Check for utc minutes in advance
						// Example: with minsinadvance 120, a getTimeDiff result of 90 keeps the
						// charge and 180 removes it.
						if (timediff > minsinadvance) {
							finaltravelUTC = null;
						}
					} else { // Check for utc from date and utc to date
						// Null from or to dates default to the current time, so the window then
						// shrinks to that instant.
						if (departureDate.before(fromDate) || departureDate.after(toDate)) {
							finaltravelUTC = null;
						}
					}
				}
				// UTC With Booking Date
				else if (currentDate.after(bookingFromDate) && currentDate.before(bookingToDate)) {
					if (isValidFBC && // Check for utc fbc's range
							isValidFlightNumber) { // Check for utc flight numbers range
						if (isMinutes.equalsIgnoreCase("Y")) { // Check for utc minutes in advance
							if (timediff > minsinadvance) {
								finaltravelUTC = null;
							}
						} else { // Check for utc from date and utc to date
							if (departureDate.before(fromDate) || departureDate.after(toDate)) {
								finaltravelUTC = null;
							}
						}
					} else {
						finaltravelUTC = null;
					}
				} else {
					finaltravelUTC = null;
				}
			}
		} catch (final Exception ex) {
			LOG.error("FAILED APPLYING URGENT TRAVEL CHARGES" + ex);
			finaltravelUTC = null;
		}
		return finaltravelUTC;
	}

	/**
	 * Converts each record with convertFbc and keeps their order; the long debug block runs only
	 * when debug logging is enabled.
	 */
	private List convertFbcs(final List<FinalFbcRbd> fbcs) {

		final List<CFBC> list = new ArrayList<CFBC>();
		CFBC cfbc = null;
		for (FinalFbcRbd fbcRbd : fbcs) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("*************************");
				LOG.debug("FBC: " + fbcRbd.getFbcFbcd());
				LOG.debug("ASS FBC: " + fbcRbd.getFbcAssociatefbc());
				LOG.debug("PTC: " + fbcRbd.getFbcPtc());
				LOG.debug("RBD: " + fbcRbd.getFbcRbd());
				LOG.debug("CABIN: " + fbcRbd.getFbcCabintype());
				LOG.debug("MMT FARE:" + fbcRbd.getFbcMmtsellprice());
				LOG.debug("MMT COMMISSION:" + fbcRbd.getFbcMmtcostprice());
				LOG.debug("EFF DATE:" + fbcRbd.getFbcEffdt());
				LOG.debug("DISC DATE:" + fbcRbd.getFbcDiscdt());
				LOG.debug("TKT FROM DATE: " + fbcRbd.getFbcTicketfr());
				LOG.debug("TKT TILL DATE:" + fbcRbd.getFbcTickettill());
				LOG.debug("PROMOTIONS:" + fbcRbd.getAlFinalPromo());
				LOG.debug("TRAVEL COMP DATE:" + fbcRbd.getFbcTrvlcompldt());
				LOG.debug("OB WEEKEND SURCHARGE:" + fbcRbd.getFbcObwkendschrg());
				LOG.debug("IB WEEKEND SURCHARGE:" + fbcRbd.getFbcIbwkendschrg());
				LOG.debug("MILES :" + fbcRbd.getFbcMiles());
				LOG.debug("MILES TYPE:" + fbcRbd.getFbcMilestype());
				LOG.debug("*************************");
			}

			cfbc = convertFbc(fbcRbd);
			list.add(cfbc);
		}

		return list;
	}

	/**
	 * Copies a fare basis record into a CFBC. Null change, cancel, baggage and markup amounts
	 * become 0.0f, and null sell and cost prices are left unset. Discount types and season dates
	 * are converted by helpers that need non-null lists.
	 */
	private CFBC convertFbc(final FinalFbcRbd fbcRbd) {
		final CFBC cfbc = new CFBC();

		cfbc.setAirlineCd(fbcRbd.getFbcAirlinecd());
		cfbc.setFbcEffdt(fbcRbd.getFbcEffdt());
		cfbc.setFbcDiscdt(fbcRbd.getFbcDiscdt());
		cfbc.setFbcMmtfbcflag(fbcRbd.getFbcMmtfbcflag());

		if (fbcRbd.getFbcMmtsellprice() != null)
			cfbc.setFbcMmtfare(fbcRbd.getFbcMmtsellprice().floatValue());

		if (fbcRbd.getFbcMmtcostprice() != null)
			cfbc.setFbcMmtcostprice(fbcRbd.getFbcMmtcostprice().doubleValue());

		cfbc.setAlFinalPromo(fbcRbd.getAlFinalPromo());
		cfbc.setFbcMaxstayday(fbcRbd.getFbcMaxstayday());
		cfbc.setFbcMinstayday(fbcRbd.getFbcMinstayday());
		cfbc.setFbcMiles(fbcRbd.getFbcMiles());
		cfbc.setFbcMilestype(fbcRbd.getFbcMilestype());
		cfbc.setFbcYptflag(fbcRbd.getFbcYptflag());
		cfbc.setFbcViapoints(fbcRbd.getFbcViapoints());
		cfbc.setFbcObwkendschrg(fbcRbd.getFbcObwkendschrg());
		cfbc.setFbcIbwkendschrg(fbcRbd.getFbcIbwkendschrg());

		cfbc.setFbcTicketfr(fbcRbd.getFbcTicketfr());
		cfbc.setFbcTickettill(fbcRbd.getFbcTickettill());
		cfbc.setFbcTrvlcompldt(fbcRbd.getFbcTrvlcompldt());
		cfbc.setFbcAdvprchday(fbcRbd.getFbcAdvprchday());
		cfbc.setFbcVldwkday(fbcRbd.getFbcVldwkday());

		cfbc.setFbcPrmtfltno(fbcRbd.getFbcPrmtfltno());
		cfbc.setFbcNotprmtfltno(fbcRbd.getFbcNotprmtfltno());
		cfbc.setFbcFltstarttimehr(fbcRbd.getFbcFltstarttimehr());
		cfbc.setFbcFltstarttimemin(fbcRbd.getFbcFltstarttimemin());
		cfbc.setFbcFltstoptimehr(fbcRbd.getFbcFltstoptimehr());
		cfbc.setFbcFltstoptimemin(fbcRbd.getFbcFltstoptimemin());

		cfbc.setAssociatedFbcs(fbcRbd.getFbcAssociatefbc());
		cfbc.setCabinType(fbcRbd.getFbcCabintype());

		cfbc.setDomesticDiscounts(convertDomesticDiscounts(fbcRbd.getObjFinalDisc()));
		cfbc.setFbcDiscounts(convertFbcDiscounts(fbcRbd.getObjFinalFbcDiscType()));
		cfbc.setDiscription(fbcRbd.getFbcDesc());
		cfbc.setFareType(fbcRbd.getFbcFaretype());
		cfbc.setFbc(fbcRbd.getFbcFbcd());
		cfbc.setPtc(fbcRbd.getFbcPtc());
		cfbc.setRbd(fbcRbd.getFbcRbd());
		cfbc.setSeasonDates(convertSeasonDates(fbcRbd.getObjFinalIOBound()));

		cfbc.setFbcChngbfrdptamtinr(fbcRbd.getFbcChngbfrdptamtinr() != null
				? fbcRbd.getFbcChngbfrdptamtinr().floatValue() : 0.0f);
		cfbc.setFbcChngbfrdptamttype(fbcRbd.getFbcChngbfrdptamttype());
		cfbc.setFbcChngbfrdepart(fbcRbd.getFbcChngbfrdepart());
		cfbc.setFbcChngaftdepart(fbcRbd.getFbcChngaftdepart());
		cfbc.setFbcChngaftdptamtinr(
				fbcRbd.getFbcChngaftdptamtinr() != null ? fbcRbd.getFbcChngaftdptamtinr().floatValue() : 0.0f);
		cfbc.setFbcChngaftdptamttype(fbcRbd.getFbcChngaftdptamttype());
		cfbc.setFbcCancelbfrdepart(fbcRbd.getFbcCancelbfrdepart());
		cfbc.setFbcBfrdptcnclamtinr(
				fbcRbd.getFbcBfrdptcnclamtinr() != null ? fbcRbd.getFbcBfrdptcnclamtinr().floatValue() : 0.0f);
		cfbc.setFbcCancelbfrdpttype(fbcRbd.getFbcCancelbfrdpttype());
		cfbc.setFbcCancelaftdepart(fbcRbd.getFbcCancelaftdepart());
		cfbc.setFbcAftdptcnclamtinr(
				fbcRbd.getFbcAftdptcnclamtinr() != null ? fbcRbd.getFbcAftdptcnclamtinr().floatValue() : 0.0f);
		cfbc.setFbcCancelaftdpttype(fbcRbd.getFbcCancelaftdpttype());
		cfbc.setFbcAdultbaggflag(fbcRbd.getFbcAdultbaggflag());
		cfbc.setFbcAdtbaggalwkg(
				fbcRbd.getFbcAdtbaggalwkg() != null ? fbcRbd.getFbcAdtbaggalwkg().floatValue() : 0.0f);
		cfbc.setFbcChildbaggflag(fbcRbd.getFbcChildbaggflag());
		cfbc.setFbcChdbaggalwkg(
				fbcRbd.getFbcChdbaggalwkg() != null ? fbcRbd.getFbcChdbaggalwkg().floatValue() : 0.0f);
		cfbc.setFbcInfbaggalwkg(
				fbcRbd.getFbcInfbaggalwkg() != null ? fbcRbd.getFbcInfbaggalwkg().floatValue() : 0.0f);
		cfbc.setFbcInfantbaggflag(fbcRbd.getFbcInfantbaggflag());
		cfbc.setFbcCombothfares(fbcRbd.getFbcCombothfares());
		cfbc.setFbcGrpreqr(fbcRbd.getFbcGrpreqr());
		cfbc.setFbcDlvrofticket(fbcRbd.getFbcDlvrofticket());
		cfbc.setFbcPnltmrkupinr(
				fbcRbd.getFbcPnltmrkupinr() != null ? fbcRbd.getFbcPnltmrkupinr().floatValue() : 0.0f);
		cfbc.setFbcPnltmrkup(fbcRbd.getFbcPnltmrkup());
		cfbc.setFbcPnltmrkuptype(fbcRbd.getFbcPnltmrkuptype());
		cfbc.setFbcPnltnote(fbcRbd.getFbcPnltnote());
		cfbc.setAlFinalCross(fbcRbd.getAlFinalCross());
		cfbc.setAlFinalPromo(fbcRbd.getAlFinalPromo());
		return cfbc;
	}

	/**
	 * Copies the seasons and applicable flight ranges of each discount; null input gives an empty
	 * list.
	 */
	public List<CDomesticDiscount> convertDomesticDiscounts(final List finalDisc) {
		LOG.debug("Domestic discounts:" + (finalDisc != null ? finalDisc.size() : 0));
		final List<CDomesticDiscount> discounts = new ArrayList<CDomesticDiscount>();
		CDomesticDiscount discount = null;
		if (finalDisc != null) {
			for (int i = 0; i < finalDisc.size(); i++) {
				final FinalDisc disc = (FinalDisc) finalDisc.get(i);
				discount = new CDomesticDiscount();
				discount.setAlSeasons(disc.getAlSeasons());
				discount.setFdmAplcblefltfr(disc.getFdmAplcblefltfr());
				discount.setFdmAplclblefltto(disc.getFdmAplclblefltto());
				discounts.add(discount);
			}
		} else {
			return discounts;
		}
		return discounts;
	}

	/**
	 * Builds an array as long as the list, with one discount type and value per element.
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
	 * Builds one season date per bound record with its from date, to date and in/out flag.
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
	
	/**
	 * Copies each route's airline lists, distances and cities, and marks it master-pricer enabled
	 * when the flag is y or Y.
	 */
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
	 * Parses a yyyy-MM-dd'T'HH:mm:ss string and returns the first parse result; the
	 * format-and-reparse steps only feed the logs. An unparsable string gives null.
	 * DateFormat.parse reads from the start and ignores trailing text, so a value ending in .000
	 * after the seconds still parses.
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
	 * Formats a date back into yyyy-MM-dd'T'HH:mm:ss. A null date makes format throw, and the
	 * catch turns that into null.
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
	
	/**
	 * Builds a search request for the given route, date and trip type, with the passenger counts
	 * as strings and no infants.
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
	 * Switches this instance to the interceptor-aware static client and resets the DB switch as
	 * the constructors do; the dynamic client is left unchanged.
	 */
	public void setMemCacheInterceptor(ABTestMemInterceptor abTestInterceptor)
	{
		this.memCacheInterceptor = abTestInterceptor;
		stringUtils = new CStringUtils();
		 
		try 
		{		
			LOG.debug("IS DB CONNECT? "+serviceLocator.isDBSwitchEnable());
			 	
				this.memCacheClient = serviceLocator.getMemClientAB();

				// If the client is null, this call throws, and the catch path sends the alert,
				// turns the switch on and leaves the client null.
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
	 * Sorts the combinations in place by the ascending total of base fare plus fuel surcharge over
	 * every quote of every segment. Example: totals 5000 + 300 = 5300 and 4800 + 600 = 5400 put
	 * the first combination ahead. Collections.sort is stable, so equal totals keep their order.
	 * Null or empty input is left alone, and base fares must parse as numbers.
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
	 * Applies discount facts by each combination's fare position: a counter that rises by one per
	 * combination unless a non-zero priority resets it. Example: priorities 0, 0, 5, 0 give
	 * positions 1, 2, 5, 6. The fact for <carrier>_<position> of the first segment adjusts that
	 * segment's quotes: a negative amount is added to the urgent travel charge and marks the
	 * segment slashed, and a positive one is added to the surcharge.
	 */
	public void applyDroolsLowFareRule(List<FlightCombination> searchFlights,
			Map<String, AirlineDiscountFact> airlineDiscountFacts,
			Map<String, AirlineDiscountFact> rtAirlineDiscountFacts) {

		AirlineDiscountFact airlineDiscountFact;
		AirlineDiscountFact rtAirlineDiscountFact;
		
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
				
				// Round-trip combinations also get the return fact for <carrier>_<position> on the
				// first segment's return quotes. Then a fact keyed <carrier>_<flightNumber> is
				// applied to each return-list flight of every segment. All these slash flags go on
				// the first segment.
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
					
					
					for (Flight flight : flightList) {
						List<Flight> rtFlightList = flight.getRTFlightList();
						// Each segment of a round-trip combination must have a non-null return
						// flight list.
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
	 * Reads the one-way multi-product entry, using the key forms of createMPOWFlightsKey, and
	 * converts it back to Flight objects; a miss returns null.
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
		

		// Without a dynamic client, flts stays an empty list and the result is an empty list
		// rather than null.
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
	 * Round-trip counterpart using the createMPRTFlightsKey form. As above, without a dynamic
	 * client the result is an empty list, and a miss gives null.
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
	 * Returns the buddy city list for buddy_<origin>_<destination>, or null without a client or
	 * entry. These keys share the buddy_ prefix with the tax keys, which carry three more parts.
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
	 * Looks up the fare basis record through ServiceLocator; on a miss, the last _-separated part
	 * of the key selects a dummy record. Example: fbc_AAA_BBB_XY gives fbc_DUMMY_XY for class E
	 * with trip type O or M, fbc_DUMMYRT_XY for class E with trip type R, and fbc_DUMMYBUS_XY for
	 * any other class. Other class E trip types retry the original key.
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

	/**
	 * Creates a manager, which also sets the DB switch, reads one route key from the static cache
	 * and discards the value.
	 */
	public static void main(String args[])
	{	
		CFlightSearchManager searchManager = new CFlightSearchManager();
		searchManager.memCacheClient.getData("rt_DEL_BOM");

	}
}
