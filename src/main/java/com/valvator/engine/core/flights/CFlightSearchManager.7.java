package com.valvator.engine.core.flights;

import com.valvator.engine.connector.memcache.IMemClient;
import com.valvator.engine.core.clients.ServiceLocator;
import com.valvator.engine.utils.memcache.DbgetFlight;
import com.valvator.engine.utils.memcache.FinalBuddyCityTax;
import com.valvator.engine.utils.memcache.FinalDisc;
import com.valvator.engine.utils.memcache.FinalFbcRbd;
import com.valvator.engine.utils.memcache.FinalUatpAirlineTax;
import com.valvator.engine.utils.memcache.FinalUdfInfo;
import com.valvator.engine.utils.memcache.FinalUrgentTravelCharges;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Lookups that read tax and urgent-charge data from the cache or the database,
 * and helpers that convert fare-basis records into search-side objects.
 */
public class CFlightSearchManager {

	private static final Logger LOG = Logger.getLogger(CFlightSearchManager.class);

	private IMemClient memCacheClient = null;

	private DbgetFlight dbManager = new DbgetFlight();

	/*
	 *
	 * Methods for getting or applying UTC/UDF/Buddy/UATP taxes
	 */

	public FinalUdfInfo getUdfInfo(String cityCode, final Map batchInfo) {
		FinalUdfInfo udfInfo = null;
		// batchInfo memoises per batch, including a null result when the key is stored. A later
		// call then returns that null without asking the cache again.
		if (batchInfo != null && batchInfo.containsKey("udf_" + cityCode)) {
			return (FinalUdfInfo) batchInfo.get("udf_" + cityCode);
		} else {
			// The cache client is used without a null check here, so it must be set before this is
			// called.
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
		FinalBuddyCityTax finalBuddyCityTax = null;
		try {
			// The route-wide ALL_ALL entry is tried first, so it wins over a flight-specific entry
			// for the same route and airline.
			final String Key = "buddy_" + fromCity + "_" + toCity + "_" + airLineCode + "_" + "ALL" + "_" + "ALL";
			final String Key1 = "buddy_" + fromCity + "_" + toCity + "_" + airLineCode + "_" + fltnoseg1 + "_"
					+ fltnoseg2;
			LOG.debug("KEY FOR BUDDYTAXES WITHOUT FLT NUMBERS :" + Key);
			LOG.debug("KEY FOR BUDDYTAXES WITH FLT NUMBERS:" + Key1);
			if (memCacheClient != null) {
				// The value returned comes from the second getData call. If the entry disappears
				// between the two reads, the result is null.
				finalBuddyCityTax = memCacheClient.getData(Key) != null ? (FinalBuddyCityTax) memCacheClient.getData(Key)
						: null;
				if (finalBuddyCityTax == null) {
					finalBuddyCityTax = memCacheClient.getData(Key1) != null
							? (FinalBuddyCityTax) memCacheClient.getData(Key1) : null;
				}
			}
			if (finalBuddyCityTax == null) {
				// Called on every miss, even with no cache client, and before the switch is read
				// on the next line.
				updateDBSwitch("taxes info not found @BUDDY_" + airLineCode);
			}
			if (finalBuddyCityTax == null && ServiceLocator.isDBSwitchEnable()) {
				LOG.debug("GET BUDDY TAXES FROM THE DATABASE");
				finalBuddyCityTax = dbManager.getBuddyCityTaxesfromDB(fromCity, toCity, airLineCode, fltnoseg1,
						fltnoseg2);
			}
		} catch (final Exception ex) {
			// Any failure, from the cache or the database, yields null rather than propagating.
			LOG.error("FAILED GETTING BUDDY TAXES FROM CACHE/DB " + ex);
			finalBuddyCityTax = null;
		}
		return finalBuddyCityTax;
	}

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

	public FinalUrgentTravelCharges getUrgentTravelMarkup(final String fromCity, final String toCity,
			final String airLineCode, Map airlineBatchInfo) {
		final ArrayList<FinalUrgentTravelCharges> urgenttravelcharges = null;
		FinalUrgentTravelCharges finaltravelUTC = null;
		final String[] Key = new String[4];
		// Keys run from most to least specific: exact route, any destination, any origin, then any
		// route for the airline. The first non-null hit wins.
		Key[0] = "utc_" + airLineCode + "_" + fromCity + "_" + toCity;
		Key[1] = "utc_" + airLineCode + "_" + fromCity + "_" + "ALL";
		Key[2] = "utc_" + airLineCode + "_" + "ALL" + "_" + toCity;
		Key[3] = "utc_" + airLineCode + "_" + "ALL" + "_" + "ALL";
		// When a batch map is given, the cache is never consulted, even if no key matches.
		if (airlineBatchInfo != null) {
			for (int i = 0; i < Key.length; i++) {
				if (airlineBatchInfo.containsKey(Key[i])) {
					// A key mapped to null is skipped and the search goes on to the next, less
					// specific key.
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
		// Null when no key matched.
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
		final CFlightOperations flightOperations = new CFlightOperations();
		final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		final Date currentDate = new Date();
		String strCurrentDate = null;
		BigDecimal UTCamount = null;
		int minsinadvance = 0;
		String isPerc = "N";
		String isMinutes = "N";
		Date departureDate = null;

		// This runs outside the try, so anything getDate throws reaches the caller instead of
		// turning into a null result.
		departureDate = CFlightOperations.getDate(DepDate);
		try {
			strCurrentDate = dateFormat.format(currentDate);
			final int timediff = flightOperations.getTimeDiff(strCurrentDate, DepDate);

			// A null map, or a null strFBC or strFlightNumber when a list is set, throws inside
			// the try and yields null.
			finaltravelUTC = urgentTravelCharges.get(airLineCode);
			if (finaltravelUTC != null) {
				UTCamount = finaltravelUTC.getUtcValue();
				minsinadvance = finaltravelUTC.getUtcMinsinadvance();
				isPerc = finaltravelUTC.getUtcIsperc();
				// A missing minutes flag means the minutes-in-advance check, not the date range.
				isMinutes = finaltravelUTC.getUtcIsMinutes() != null ? finaltravelUTC.getUtcIsMinutes() : "Y";
				final Date fromDate = finaltravelUTC.getUtcFromDate() != null ? finaltravelUTC.getUtcFromDate()
						: currentDate;
				final Date toDate = finaltravelUTC.getUtcToDate() != null ? finaltravelUTC.getUtcToDate() : currentDate;
				final String strFBCs = finaltravelUTC.getUtcFBC() != null ? finaltravelUTC.getUtcFBC() : "";
				String[] fbcs = new String[0];
				boolean isValidFBC = true;
				// An empty or missing FBC list accepts every fare basis. Entries are trimmed and
				// compared case-sensitively.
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
				// Same rule as the FBC list: empty means any flight number matches.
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
				// The identity test (==) is true only when both booking dates were missing and
				// defaulted to the currentDate object above. A stored date equal to now, but held
				// in a different object, goes to the booking-window branch instead. The FBC and
				// flight-number filters are applied only in that booking-window branch, never
				// here.
				if (bookingFromDate == currentDate && bookingToDate == currentDate) { // UTC Without Booking Date
					if (isMinutes.equalsIgnoreCase("Y")) { // Check for utc minutes in advance
						// The charge is kept only while timediff is at most minsinadvance. For
						// example, with a limit of 120, a timediff of 90 keeps it and 150 drops
						// it.
						if (timediff > minsinadvance) {
							finaltravelUTC = null;
						}
					} else { // Check for utc from date and utc to date
						// A missing from or to date defaults to now, so the range is cut at the
						// moment of the call. With both missing, only a departure equal to now to
						// the millisecond keeps the charge.
						if (departureDate.before(fromDate) || departureDate.after(toDate)) {
							finaltravelUTC = null;
						}
					}
				}
				// UTC With Booking Date
				else if (currentDate.after(bookingFromDate) && currentDate.before(bookingToDate)) {
					// Reached only when now lies strictly between the booking dates. If only one
					// booking date is set, the other defaults to now and the strict comparison
					// fails, so the charge is dropped.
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
	 * One CFBC per record, in input order. A null list throws.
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

	private CFBC convertFbc(final FinalFbcRbd fbcRbd) {
		final CFBC cfbc = new CFBC();

		cfbc.setAirlineCd(fbcRbd.getFbcAirlinecd());
		cfbc.setFbcEffdt(fbcRbd.getFbcEffdt());
		cfbc.setFbcDiscdt(fbcRbd.getFbcDiscdt());
		cfbc.setFbcMmtfbcflag(fbcRbd.getFbcMmtfbcflag());

		// A null sell or cost price leaves the CFBC field unset rather than zero. Conversion to
		// float or double can lose BigDecimal precision.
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

		// Null change, cancellation, baggage and penalty amounts become 0.0f.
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
	 * Never returns null: a null input gives an empty list. Every element must be a FinalDisc, or
	 * the cast throws.
	 */
	public List<CDomesticDiscount> convertDomesticDiscounts(final List finalDisc) {
		LOG.debug("Domestic discounts:" + (finalDisc != null ? finalDisc.size() : 0));
		final List<CDomesticDiscount> discounts = new ArrayList<CDomesticDiscount>();
		CDomesticDiscount discount = null;
		if (finalDisc != null) {
			for (int i = 0; i < finalDisc.size(); i++) {
				final FinalDisc disc = (FinalDisc) finalDisc.get(i);
				discount = new CDomesticDiscount();
				// Only the seasons and the applicable flight range are copied.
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
}
