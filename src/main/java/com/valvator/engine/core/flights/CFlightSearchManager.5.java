package com.valvator.engine.core.flights;

import com.valvator.engine.connector.memcache.IMemClient;
import com.valvator.engine.core.clients.MMTKernal;
import com.valvator.engine.core.clients.ServiceLocator;
import com.valvator.engine.core.flights.exceptions.MemcacheUnavailableException;
import com.valvator.engine.core.utils.CStringUtils;
import com.valvator.engine.core.utils.Flight;
import com.valvator.engine.core.utils.Quote;
import com.valvator.engine.core.utils.ViaPoint;
import com.valvator.engine.utils.memcache.DbgetFlight;
import com.valvator.engine.utils.memcache.FinalAvail;
import com.valvator.engine.utils.memcache.FinalCrosselflt;
import com.valvator.engine.utils.memcache.FinalDisc;
import com.valvator.engine.utils.memcache.FinalFare;
import com.valvator.engine.utils.memcache.FinalFareAvail;
import com.valvator.engine.utils.memcache.FinalFlight;
import com.valvator.engine.utils.memcache.FinalMPFlight;
import com.valvator.engine.utils.memcache.FinalMPQuote;
import com.valvator.engine.utils.memcache.FinalMPViaPoint;
import com.valvator.engine.utils.memcache.FinalStock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class CFlightSearchManager {
	private static final Logger LOG = Logger.getLogger(CFlightSearchManager.class);
	private IMemClient memCacheClient = null;
	private IMemClient dynamicMemCacheClient = null;
	private CStringUtils stringUtils = null;
	private DbgetFlight dbManager = new DbgetFlight();
	/**
	 * Read once when the class loads. A missing property becomes "", which turns the separate-key
	 * branch off.
	 */
	private static String separateAirlinesKey = MMTKernal.getKernal()
			.getProperty("separateAirlinesKey") != null ? MMTKernal
			.getKernal().getProperty("separateAirlinesKey") : "";
			private static String separateKeyIndicator = MMTKernal.getKernal()
					.getProperty("separateKeyIndicator") != null ? MMTKernal.getKernal()
							.getProperty("separateKeyIndicator") : "";

	
	/** Get RT LCC availability for single origin and destination from CACHE */
	public List<CFinalFlight> getRTLCCAvailabilityFromCacheOld(final String fromCity,
			final String toCity, final String airLineCode, final String depDate,final String retDate, Map airlineBatchInfo,
			Map airLineFaresInfo ) {
		// Only the text before "T" in each date goes into the key. For example, "20120201T0600"
		// gives "20120201".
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
		
		// The match is a substring test on the raw property value, so any code that appears inside
		// that string selects the separate-key format.
		if(separateAirlinesKey != null
				&& !"".equals(separateAirlinesKey) && separateAirlinesKey.contains(airLineCode)){
			key = "flt_"+separateKeyIndicator+"_" + airLineCode + "_" + fromCity + "_" + toCity + "_"
			+ stringUtils.splitString(depDate, "T").get(0).toString()
			+ toCity + "_" + fromCity + "_"
			+ stringUtils.splitString(retDate, "T").get(0).toString();			
		}
		
		if(dynamicMemCacheClient != null){
			// The cached value must be an ArrayList of FinalFlight, or this cast or the later one
			// in the conversion throws ClassCastException.
			cacheFlights = (ArrayList) dynamicMemCacheClient.getData(key);
		}
		if (cacheFlights == null && ServiceLocator.isDBSwitchEnable()) {
			LOG.info("GET FLTS FROM DATABASE FOR LCCRT LCC " + airLineCode
					+ "_" + fromCity + "_" + toCity );
			// Reached only on a cache miss with the DB switch on. substring(0, 10) needs depDate
			// to be at least 10 characters, or it throws StringIndexOutOfBoundsException.
			cacheFlights = dbManager.getAvail(fromCity, toCity, airLineCode,
					depDate.substring(0, 10));
		}

		// A miss returns null, not an empty list, so callers must check for null.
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
		
		// Only the onward key is rebuilt for airlines listed in separateAirlinesKey; the return
		// key keeps the plain "lccrt_" form.
		if(separateAirlinesKey != null
				&& !"".equals(separateAirlinesKey) && separateAirlinesKey.contains(airLineCode)){
			keyOnward = "lccrt_"+separateKeyIndicator+"_" + airLineCode + "_" + fromCity + "_" + toCity + "_"
			+ stringUtils.splitString(depDate, "T").get(0).toString()
			+ toCity + "_" + fromCity + "_"
			+ stringUtils.splitString(retDate, "T").get(0).toString();			
		}
		
				
		// The cacheFlights argument passed here is always null and is only used as a local. The
		// return leg swaps the cities and uses retDate.
		cacheFlightsOnward = getFlights(fromCity, toCity, airLineCode,
				depDate, airLineFaresInfo, cacheFlightsOnward, keyOnward);
		cacheFlightsReturn = getFlights(toCity, fromCity, airLineCode,
				retDate, airLineFaresInfo, cacheFlightsReturn, keyReturn);

		Map<String, List<CFinalFlight>> cachedFlightsMap = new HashMap<String, List<CFinalFlight>>();
		// Both legs must come back non-empty. If either leg is missing, the whole result is null,
		// so a one-way-only answer is never returned.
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
	 * Lookup order: the dynamic cache first (skipped when no dynamic client), then the database
	 * only if the DB switch is on. The result is null when both miss.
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
				ViaPoint viaPoint = new ViaPoint();
				viaPoint.setViaPointAirport(cacheFlight.getViaPointAirport());
				viaPoint.setArrivalDateTime(cacheFlight.getArrivalDateTime());
				viaPoint.setDepartureDateTime(cacheFlight
						.getDepartureDateTime());
				viaPoint.setIsPlaneChange(cacheFlight.getIsPlaneChange());
				if (cacheFlight.getConnectingFlights() != null
						&& cacheFlight.getConnectingFlights().size() > 0) {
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
			// Discounts and cross-sell lists are set only when non-empty. Otherwise the converted
			// flight keeps whatever default CFinalFlight has.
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
			// The stock entries are gathered into a fresh ArrayList. The FinalStock elements
			// themselves are the cached instances.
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
			
			// A flight is kept only when it has return-leg availability or stock; onward
			// availability alone does not keep it in the result.
			if(rtAvailList != null && rtAvailList.size() > 0 || stockList != null && stockList.size()>0)
				list.add(accFlight);
		}

		LOG.info("Converted Flts size:" + list.size());
		return list;
	}

	/**
	 * Never returns null. A null or empty input gives an empty list. Each entry needs a non-null
	 * FinalAvail and FinalFare, or it throws NullPointerException.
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

				// The airline tax from the cache is stored in the fuel-surcharge field.
				finalAvail.setFuelSurcharge(fare.getFcfAirlineTax());
				finalAvail.setPsgSvcFee(fare.getFcfPsgSvcFee());
				finalAvail.setUdfAmount(fare.getFcfUdfAmount());
				finalAvail.setInfantFare(fare.getFcfInfBaseFare());
				finalAvail.setInfantTax(fare.getFcfInfantTax());

				// Every converted entry is marked as passenger type "A", whatever the cached fare
				// was for.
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
		
				// The separate-key form must match the one used when the entry was written, or the
				// delete misses it silently.
				if(separateAirlinesKey != null
						&& !"".equals(separateAirlinesKey) && separateAirlinesKey.contains(airLineCode)){
					key = "flt_"+separateKeyIndicator+"_" + airLineCode + "_" + fromCity + "_" + toCity + "_"
							+ stringUtils.splitString(depDate, "T").get(0).toString();			
				}

		// A missing dynamic client is reported as a checked exception rather than skipped, so
		// callers know the entry may still be cached.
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
	 * Converts service flights into cache objects. A null list throws NullPointerException, and an
	 * empty one gives an empty list.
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

			// Return-trip flights are converted by recursion, so nesting is followed as deep as
			// the data goes.
			if (flight.getRTFlightList() != null
					&& flight.getRTFlightList().size() > 0) {
				List<Flight> rtFltList = flight.getRTFlightList();
				List<FinalMPFlight> rtFinalFltList = convertMPServiceFlights(rtFltList);
				if (rtFinalFltList != null) {
					cacheFlight.setRTFlightList(rtFinalFltList);
				}
			}
			// Flights with a null via list keep FinalMPFlight's default via points. Plane-change
			// flags are not carried over.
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
			// Only the first quote is copied. The quotes list must be non-null and non-empty, or
			// get(0) throws.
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
			// A null return-quote list is skipped, but an empty one still throws on get(0). Again
			// only the first quote is kept.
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
}
