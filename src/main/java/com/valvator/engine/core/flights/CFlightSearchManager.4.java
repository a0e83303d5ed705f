package com.valvator.engine.core.flights;

import com.valvator.engine.connector.memcache.IMemClient;
import com.valvator.engine.connector.service.flights.sabre.utils.FareQuotes;
import com.valvator.engine.core.clients.MMTKernal;
import com.valvator.engine.core.clients.ServiceLocator;
import com.valvator.engine.core.utils.CStringUtils;
import com.valvator.engine.core.utils.FlightAvailRQBean;
import com.valvator.engine.core.utils.MailComponent;
import com.valvator.engine.utils.memcache.DbgetFlight;
import com.valvator.engine.utils.memcache.FinalCurrconvert;
import com.valvator.engine.utils.memcache.FinalFare;
import com.valvator.engine.utils.memcache.FinalFbcRbd;
import com.valvator.engine.utils.memcache.FinalGenfltconfig;
import com.valvator.engine.utils.memcache.FinalRoute;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Loads flight search data for one request from a per-airline batch map, the memcache clients or
 * the database through DbgetFlight; the DB switch in ServiceLocator decides when the database is
 * used.
 */
public class CFlightSearchManager {

	private static final Logger LOG = Logger.getLogger(CFlightSearchManager.class);
	private IMemClient memCacheClient = null;
	/**
	 * Fares and availability are read from this client; routes, configuration, FBCs and stock come
	 * from memCacheClient.
	 */
	private IMemClient dynamicMemCacheClient = null;
	private CStringUtils stringUtils = null;
	private DbgetFlight dbManager = new DbgetFlight();

	private static final List lccList = Arrays.asList(new String[] { "SG", "G8", "6E", "IX" });

	private static final String CUSTSUP_TOID = MMTKernal.getKernal().getProperty("sup.email");
	private static final String CUSTSUP_FROMID = MMTKernal.getKernal().getProperty("sup.fromid");
	private static final String CUSTSUP_SUBJECT = MMTKernal.getKernal().getProperty("sup.subject");
	private static final String CUSTSUP_SMTP = MMTKernal.getKernal().getProperty("sup.smtp");
	private static final String CUSTSUP_PORT = MMTKernal.getKernal().getProperty("sup.port");
	private static final String CUSTSUP_MAILALERT = MMTKernal.getKernal().getProperty("sup.mailalert");
	private static String MSG_TEMPLETE = MMTKernal.getKernal().getProperty("sup.mailtemplet");

	/**
	 * A missing property becomes "", which the fare and availability keys treat as no separated
	 * airlines.
	 */
	private static String separateAirlinesKey = MMTKernal.getKernal().getProperty("separateAirlinesKey") != null ? MMTKernal
			.getKernal().getProperty("separateAirlinesKey") : "";

	private static String separateKeyIndicator = MMTKernal.getKernal().getProperty("separateKeyIndicator") != null ? MMTKernal
			.getKernal().getProperty("separateKeyIndicator") : "";

	private MailComponent mailComponent = new MailComponent();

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
					// updateDBSwitch only mails an alert and leaves the DB switch as it is, so a
					// cache miss alone does not trigger the DB read below.
					updateDBSwitch("Currency Value NOT FOUND ");
				}
			}
		} catch (Exception e) {
			LOG.error("currency converter.." + e.getMessage());
		}
		// With the switch on, the DB value replaces any value already found in the cache.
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
		LOG.debug("**********************");
		LOG.debug("MAIL Sending............");
		LOG.debug(pProb);
		// Mail goes out only when sup.mailalert is exactly "true"; the property must be set, since
		// equals is called on it. pProb is a replaceAll replacement, so "$" and "\" in it are
		// treated specially.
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

						// Only a connection failure turns the global DB switch on and drops
						// memCacheClient; any other error, such as a failed cast, just leaves
						// genConfig null, so the DB is read below.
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
			// With the switch off, an empty list from the cache is neither replaced from the DB
			// nor returned; the method gives null.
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

		LOG.debug("GET BLOCK LISTED FBC FROM MEMCACHE I/P: black_fbc_" + pAirCode);
		String key = "black_fbc_" + pAirCode;

		List<String> fbcs = null;

		// When a batch map is given the cache is never consulted, even if the map lacks the key.
		if (airlineBatchInfo == null) {
			if (null != memCacheClient) {
				fbcs = (ArrayList) memCacheClient.getData(key);
			}
		} else {
			if (airlineBatchInfo.containsKey(key))
				fbcs = (ArrayList) airlineBatchInfo.get(key);
		}
		// The switch overrides both sources; if the DB read throws, the value from the map or the
		// cache is kept.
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
			// Missing FBCs for carriers in lccList raise no alert mail.
			if (!lccList.contains(pAirCode)) {
				updateDBSwitch("FBCS NOT Found in Cache@" + key);
			}
		}

		// An empty list from the batch map or the cache is kept when the switch is off; only null
		// or the switch triggers the DB read.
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
		// Blacklist entries are matched against getFbcFbcd of each FinalFbcRbd; a null blacklist
		// returns all FBCs unfiltered.
		ArrayList blkFbcs = (ArrayList) this.getBlackFBCsFromCache(pAirCode, airlineBatchInfo);
		List filteredFbcs = new ArrayList();
		LOG.debug("BLK LISTED FBCS :" + blkFbcs);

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

		LOG.debug("Get Fare Info from Cache: MemCache I/P: fare_" + pAirCode + "_" + pDepCity + "_" + pArrvCity + "_"
				+ stringUtils.splitString(pDepDate, "T").get(0).toString());
		ArrayList<FinalFare> fares = null;

		// The day part is the text of pDepDate before the first "T"; the DB call below uses its
		// first 10 characters instead, so pDepDate needs at least 10 characters and both forms
		// must name the same day.
		String key = "fare_" + pAirCode + "_" + pDepCity + "_" + pArrvCity + "_"
				+ stringUtils.splitString(pDepDate, "T").get(0).toString();

		// contains is a substring test on the property value, not a list lookup. A match inserts
		// separateKeyIndicator after the prefix, as in
		// fare_<indicator>_<airline>_<dep>_<arr>_<day>; the flt_ keys for availability follow the
		// same rule.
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

		// Unlike getFBCs, the switch alone does not force a DB read; the DB is used only when
		// nothing was found.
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
		FlightAvailRQBean availRQBean = getRequestBean(pDepDate, pDepCity, pArrvCity, String.valueOf(0),
				String.valueOf(0), sTripType);
		CFlightRequestHandler flightRequestHandler = new CFlightRequestHandler();
		Map<String, FareQuotes[]> fareRSBeanList = flightRequestHandler.handleFareRequest(availRQBean,
				missingFareCarriers);
		// The response map is keyed by carrier code; no entry for pAirCode is treated as a failed
		// request.
		if (fareRSBeanList.containsKey(pAirCode)) {
			// We got the response
			List<FinalFare> fdqryFare = filterFDQueryFares(fareRSBeanList.get(pAirCode), pAirCode, pDepCity, pArrvCity,
					pDepDate);
			// filterFDQueryFares never returns null, so any FD response for the airline replaces
			// the cached fares, even with an empty list, and an empty list also skips the DB read
			// below.
			if (null != fdqryFare) {
				fares = fdqryFare;
			}
		} else {
			// flag accordingly as we don't want to fallback on cache
			dirtyFixFlag = true;
		}

		if (fares == null && ServiceLocator.isDBSwitchEnable()) {
			LOG.debug("GET FARES FRM DATA BASE");
			fares = dbManager.getFare(pDepCity, pArrvCity, pAirCode, pDepDate.substring(0, 10));
		}

		// Applied last, so a missing FD response discards fares from the batch map, the cache and
		// the DB alike, and the method returns null.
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

		if (finalFares == null)
			return false;

		Date currentDate = new Date();
		long dateDiff;

		for (FinalFare finalFare : finalFares) {

			Date lastUpdatedChange = finalFare.getFcfLastupddt();

			if (lastUpdatedChange == null)
				return false;

			// Whole hours, truncated by integer division: 119 minutes gives 1 and passes, 120
			// minutes gives 2 and fails, so fares just under two hours old still count as fresh. A
			// last update date in the future gives a negative value and passes.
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

		List<FinalFare> fareList = new ArrayList<FinalFare>();
		try {
			FinalFare fare = null;

			// The first quote that fails to convert, such as one with a non-numeric amount, ends
			// the loop; fares built before it are kept and cached. A null array yields an empty
			// list.
			for (int i = 0; i < fareQuotes.length; i++) {
				fare = new FinalFare();
				fare.setFcfFbc(fareQuotes[i].getFareBasisCode().getCode());
				fare.setFcfBasefare(Float.parseFloat(fareQuotes[i].getBaseFare().getAmount()));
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
		// Only a non-empty list is stored, under the same key format that getFares reads, so the
		// next lookup for this airline, route and day finds it.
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

		// When a cache client exists but has no entry, the DB is not read and the method returns
		// null.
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

		// As with fares, the DB is read only when nothing was found and the switch is on.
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

}
