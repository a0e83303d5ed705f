/*
 * Applies airline discount or markup rules to the adult and child fare-basis entries of one flight
 * and stores the result on each entry. applyDiscount takes the "ADTFBCS" and "CHDFBCS" lists out
 * of the fare map and passes each one to calculateDomestisticDiscount;
 * calculateMPDomestisticDiscount runs the same steps for a single entry. For each entry the steps
 * are: reset the discounted fare, apply any child percentage, and look up one FinalDisc in the
 * airline's discount map, trying the most specific key first. Rules that are opaque, blocked out
 * or outside their dates are dropped. A kept rule then yields a commission-based discount or a
 * markup, and a seasonal value replaces the customer or markup value when the departure date falls
 * in a season. Entries are changed in place.
 */
package com.valvator.engine.core.flights;

import com.valvator.engine.core.utils.CStringUtils;
import com.valvator.engine.utils.memcache.FinalAirline;
import com.valvator.engine.utils.memcache.FinalAirlineDtls;
import com.valvator.engine.utils.memcache.FinalDisc;
import com.valvator.engine.utils.memcache.FinalIOBound;
import com.valvator.products.discounting.pojo.FlightSearchRQ;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * The Class CFlightDiscountManager.
 */
public class CFlightDiscountManager {

	/** The Constant LOG. */
	private static final Logger LOG = Logger.getLogger(CFlightDiscountManager.class);

	/** The string utils. */
	CStringUtils stringUtils = null;
	
	/** The flight operations. */
	CFlightOperations flightOperations = null;
	
	/**
	 * Instantiates a new c flight discount manager.
	 */
	public CFlightDiscountManager() {
		stringUtils = new CStringUtils();
		// flightOperations does all date parsing and the booking-window and travel-window checks
		// for the discount rules.
		flightOperations = new CFlightOperations();
	}
	
	/**
	 * Apply discount.
	 *
	 * @param fares the fares
	 * @param airline the airline
	 * @param fltNumber the flt number
	 * @param depDate the dep date
	 * @param applyOpaqueDisc the apply opaque disc
	 * @param request the request
	 * @param finalaln the finalaln
	 * @return the map
	 */
	public Map<String, List<CFBC>> applyDiscount(Map<String, List<CFBC>> fares,
			FinalAirlineDtls airline, String fltNumber, String depDate, boolean applyOpaqueDisc,
			FlightSearchRQ request, FinalAirline finalaln) {
		// The result map gets only "CHDFBCS" and "ADTFBCS", and only for non-empty lists, so any
		// other key in fares is not copied. The lists put in it are the same objects as in fares,
		// changed in place.
		Map<String, List<CFBC>> discountedFBCs = new HashMap<String, List<CFBC>>();
		List<CFBC> childList = null;
		List<CFBC> adultList = null;
		LOG.debug("FARES:" + fares);
		// A missing key leaves the list null, and that passenger type is skipped below.
		if (fares.containsKey("CHDFBCS"))
			childList = fares.get("CHDFBCS");
		if (fares.containsKey("ADTFBCS"))
			adultList = fares.get("ADTFBCS");

		// "C" makes the per-entry calculation apply the child percentage before any airline rule,
		// and "A" skips that step.
		if (childList != null && childList.size() > 0)
			discountedFBCs.put("CHDFBCS", calculateDomestisticDiscount("C",
					childList, airline, fltNumber, depDate, applyOpaqueDisc));
		if (adultList != null && adultList.size() > 0)
			discountedFBCs.put("ADTFBCS", calculateDomestisticDiscount("A",
					adultList, airline, fltNumber, depDate, applyOpaqueDisc));

		// When both lists are missing or empty, the returned map is empty rather than null.
		return discountedFBCs;
	}

	/**
	 * Calculate mp domestistic discount.
	 *
	 * @param paxType the pax type
	 * @param cfbc the cfbc
	 * @param airline the airline
	 * @param fltNumber the flt number
	 * @param depDate the dep date
	 * @param applyOpaqueDiscount the apply opaque discount
	 * @return the cFBC
	 */
	public CFBC calculateMPDomestisticDiscount(String paxType, CFBC cfbc,
			FinalAirlineDtls airline, String fltNumber, String depDate,
			boolean applyOpaqueDiscount) {

		// Works on one entry the same way calculateDomestisticDiscount works on each entry of its
		// list, and returns the same CFBC object after changing it.
		LOG.debug("DISCOUNTS AT AIRLINE LEVEL:" + airline.getHsDiscount());
		HashMap discounts = null;
		LOG.debug("FLIGHT IS OPAQUE: " + applyOpaqueDiscount);
		FinalDisc disc = null;
		// A null or empty discount map leaves discounts null, so no rule is found and the entry
		// keeps the base fare, or the child fare for "C".
		if (airline.getHsDiscount() != null && airline.getHsDiscount().size() > 0)
			discounts = airline.getHsDiscount();
		
		String airlineCode = airline.getAirlineCd();
		// Both fields are reset first, so an entry that has been processed before keeps no earlier
		// opaque flag or discounted fare when no rule applies now.
		cfbc.setOpaqueStatus(false);
		cfbc.setDiscountFare(cfbc.getFare());
		double chdDisc = 0;
		double chdFare = 0;
		// Child fares start from the child percentage. For example, fare 1000 with a 25% child
		// discount gives 750, which stays as the result if no rule applies or if the rule type is
		// unrecognised.
		if (paxType.equals("C")) {
			chdDisc = getChildDiscount(cfbc);
			chdFare = calculateDiscountAmount(cfbc.getFare(), chdDisc);
			cfbc.setDiscountFare(chdFare);
		}

		if (discounts != null && discounts.size() > 0) {
			// Keys are tried from most to least specific: flight_fbc, then flight, then fbc, then
			// airline code. With flight "123" and FBC "Y" the order is "123_Y", "123", "Y", then
			// the airline code, and the first hit wins.
			if (discounts.containsKey(fltNumber + "_" + cfbc.getFbc()))
				disc = (FinalDisc) discounts.get(fltNumber + "_" + cfbc.getFbc());
			if (disc == null && discounts.containsKey(fltNumber))
				disc = (FinalDisc) discounts.get(fltNumber);
			if (disc == null && discounts.containsKey(cfbc.getFbc()))
				disc = (FinalDisc) discounts.get(cfbc.getFbc());
			if (disc == null && discounts.containsKey(airlineCode))
				disc = (FinalDisc) discounts.get(airlineCode);

		}

		/*an opaque discount is dropped unless opaque discounts may be applied*/
		if (disc != null && !applyOpaqueDiscount
				&& disc.getFdmOpqstat() != null
				&& disc.getFdmOpqstat().equalsIgnoreCase("Y"))
			disc = null; 

		// The rule is used only when the departure date is not blocked out by a season and both
		// flightOperations window checks pass. Otherwise the fare from the steps above stays.
		if (disc != null && isValidSeasion(depDate, disc.getAlSeasons()) && flightOperations.isBookingLaid(disc.getFdmBkingfrdt(), disc.getFdmBkingtodt()) && flightOperations.isTravelDateLaid(depDate, disc.getFdmTrvlfrdt(), disc.getFdmTrvltodt())) {
			LOG.debug("OPAQUE STATUS: " + disc.getFdmOpqstat());
			if (disc.getFdmOpqstat() != null && disc.getFdmOpqstat().equalsIgnoreCase("Y")) {
				cfbc.setOpaqueStatus(true);
				cfbc.setOpaqueDesc(disc.getFdmOpqdesc());
			}

			// "C" or "D" selects a commission-based discount and "M" selects a markup. Any other
			// value leaves the fare already set.
			if (disc.getFdmDiscntmrkup().equals("C")
					|| disc.getFdmDiscntmrkup().equals("D")) {
				{
					String mmtCommType = disc.getFdmMmtcommtype();
					double mmtComm = disc.getFdmMmtcomm().doubleValue();
					String userCommType = null;
					double useComm = 0.0;
					// A non-empty seasonal list holds the amount at index 0 and its type at index
					// 1, and it replaces both the customer commission and its type.
					List<String> seasAmt = getSeasonalDiscountMarkup(depDate, disc.getAlSeasons());
					LOG.debug("SEASONAL AMT: " + seasAmt);
					if (seasAmt != null && seasAmt.size() > 0) {
						userCommType = seasAmt.get(1);
						useComm = Double.parseDouble(seasAmt.get(0));
					} else {
						LOG.debug("USR COMM type:" + disc.getFdmCustcommtype());
						LOG.debug("USR COMM:" + disc.getFdmCustcomm());
						userCommType = disc.getFdmCustcommtype();
						if (disc.getFdmCustcomm() != null)
							useComm = disc.getFdmCustcomm().doubleValue();
					}

					// Types "I" and "A" are amounts, turned into a percent of the base fare; for
					// example, 50 on a fare of 1000 becomes 5. A zero fare gives 0 so that nothing
					// is divided by zero.
					if (mmtCommType.equals("I") || mmtCommType.equals("A")) {
						LOG.debug("mmtComm VALUE----------------------:" + mmtComm);
						if (cfbc.getFare() == 0)
							mmtComm = 0;
						else
							mmtComm = (mmtComm * 100 / cfbc.getFare());
						LOG.debug("DISC PERCENT" + mmtComm);
					}

					if (userCommType.equals("I") || userCommType.equals("A")) {
						LOG.debug("USER VALUE----------------------:" + useComm);
						if (cfbc.getFare() == 0)
							useComm = 0;
						else
							useComm = (useComm * 100 / cfbc.getFare());
						LOG.debug("DISC PERCENT" + useComm);
					}

					// A child gets the larger of the child percentage and the customer percentage.
					// The fare below is then computed again from the base fare, which replaces the
					// child fare set earlier.
					if (paxType.equals("C")) {
						if (chdDisc > useComm) {
							useComm = chdDisc;
							LOG.debug("LOW CHD DISC FOUND :" + useComm);
						}
					}
					// Only the customer percentage changes the fare, while mmtComm sets the cost
					// price. For example, fare 1000, useComm 10 and mmtComm 5 give a discount fare
					// of 900 and a cost price of 50.
					cfbc.setDiscountFare(calculateDiscount(cfbc.getFare(), mmtComm, useComm));
					cfbc.setFbcMmtcostprice((cfbc.getFare() * mmtComm) / 100);

				}

			} else if (disc.getFdmDiscntmrkup().equals("M")) {
				// The seasonal value, when present, again replaces the rule's markup value and
				// type.
				String discType = null;
				double markup = 0.0;
				List<String> seasAmt = getSeasonalDiscountMarkup(depDate, disc.getAlSeasons());
				LOG.debug("SEASONAL AMT: " + seasAmt);
				if (seasAmt != null && seasAmt.size() > 0) {
					discType = seasAmt.get(1);
					markup = Double.parseDouble(seasAmt.get(0));
				} else {
					discType = disc.getFdmMarkuptype();
					LOG.info("MARKUP AT DOMESTIC DISC LEVEL--------------------------------------" + disc.getFdmDiscntmrkup());
					markup = disc.getFdmMarkup().doubleValue();
				}

				// "I" or "A" adds a flat amount. Any other type is a percent, so 10 on a fare of
				// 1000 gives a markup of 100 and a fare of 1100.
				if (discType.equals("I") || discType.equals("A")) {
					cfbc.setMarkup(markup);
					cfbc.setDiscountFare(cfbc.getFare() + markup);
				} else {
					cfbc.setMarkup((cfbc.getFare() * markup) / 100);
					cfbc.setDiscountFare(calculateMarkup(cfbc.getFare(), markup));
				}

				// For a child the markup is computed again on the child fare and replaces the
				// adult-based values. For example, 10% on 750 gives a markup of 75 and a fare of
				// 825.
				if (paxType.equals("C")) {
					LOG.debug("CHD AMOUNT : " + chdFare);
					if (discType.equals("I") || discType.equals("A")) {
						cfbc.setMarkup(markup);
						cfbc.setDiscountFare(chdFare + markup);
					} else {
						cfbc.setMarkup((chdFare * markup) / 100);
						cfbc.setDiscountFare(calculateMarkup(chdFare, markup));
					}
				}
			}
		}
		LOG.debug("CALCULATED DISC FARE: -----------------------------" + cfbc.getDiscountFare());
		return cfbc;
	}

	/**
	 * Calculate domestistic discount.
	 *
	 * @param paxType the pax type
	 * @param list the list
	 * @param airline the airline
	 * @param fltNumber the flt number
	 * @param depDate the dep date
	 * @param applyOpaqueDiscount the apply opaque discount
	 * @return the list
	 */
	private List calculateDomestisticDiscount(String paxType, List<CFBC> list,
			FinalAirlineDtls airline, String fltNumber, String depDate,
			boolean applyOpaqueDiscount) {
		// Applies the per-entry steps of calculateMPDomestisticDiscount to every entry of the list
		// and returns the same list after changing its entries.
		HashMap discounts = null;
		// Managing Airline Discounts

		if (airline.getHsDiscount() != null
				&& airline.getHsDiscount().size() > 0)
			discounts = airline.getHsDiscount();
		String airlineCode = airline.getAirlineCd();
		// Managing specific Discounts for each FareBasis
		FinalDisc disc = null;
		// Entries are handled one by one, each with its own rule lookup against the shared
		// discounts map.
		for (int i = 0; i < list.size(); i++) {
			CFBC cfbc = (CFBC) list.get(i);
			// disc is cleared for each entry so that the rule found for the previous FBC is not
			// reused when this FBC has no match.
			disc = null;
			cfbc.setOpaqueStatus(false);
			LOG.debug("CALCULATING DISCOUNT FOR FBC----------------------:" + cfbc.getFbc());
			LOG.debug("BASE FARE-----------------------------------------:" + cfbc.getFare());
			LOG.debug("CALCULATING DISCOUNT--------------------------------" + cfbc.getDiscountFare());
			// Starting again from the base fare throws away any discounted fare the entry carried
			// in.
			cfbc.setDiscountFare(cfbc.getFare());
			LOG.debug("CALCULATING DISCOUNT--------------------------------" + cfbc.getDiscountFare());
			double chdDisc = 0;
			double chdFare = 0;
			if (paxType.equals("C")) {
				chdDisc = getChildDiscount(cfbc);
				chdFare = calculateDiscountAmount(cfbc.getFare(), chdDisc);
				cfbc.setDiscountFare(chdFare);
			}

			if (discounts != null && discounts.size() > 0) {
				// The lookup order is the same as for the single entry: flight_fbc, flight, fbc,
				// airline code.
				if (discounts.containsKey(fltNumber + "_" + cfbc.getFbc())) {
					LOG.debug("DISCOUNT FND AT FLTNUM_FBC");
					disc = (FinalDisc) discounts.get(fltNumber + "_" + cfbc.getFbc());
				}
				if (disc == null && discounts.containsKey(fltNumber))
					disc = (FinalDisc) discounts.get(fltNumber);

				if (disc == null && discounts.containsKey(cfbc.getFbc()))
					disc = (FinalDisc) discounts.get(cfbc.getFbc());

				if (disc == null && discounts.containsKey(airlineCode))
					disc = (FinalDisc) discounts.get(airlineCode);

			}
			/*an opaque discount is dropped unless opaque discounts may be applied*/
			if (disc != null && !applyOpaqueDiscount && disc.getFdmOpqstat() != null
					&& disc.getFdmOpqstat().equalsIgnoreCase("Y"))
				disc = null;

			/*apply only within a valid season, booking window and travel window*/
			if (disc != null && isValidSeasion(depDate, disc.getAlSeasons()) && flightOperations.isBookingLaid(disc.getFdmBkingfrdt(), disc.getFdmBkingtodt()) && flightOperations.isTravelDateLaid(depDate, disc.getFdmTrvlfrdt(), disc.getFdmTrvltodt())) {
				LOG.debug("OPAQUE STATUS: " + disc.getFdmOpqstat());
				if (disc.getFdmOpqstat() != null && disc.getFdmOpqstat().equalsIgnoreCase("Y")) {
					cfbc.setOpaqueStatus(true);
					cfbc.setOpaqueDesc(disc.getFdmOpqdesc());
				}
				/*Applying discount on farebasis level*/
				if (disc.getFdmDiscntmrkup().equals("C") || disc.getFdmDiscntmrkup().equals("D")) {
					// The commission path follows the single-entry version: amounts become
					// percentages of the fare, and the customer percentage alone decides the
					// discounted fare.
					String mmtCommType = disc.getFdmMmtcommtype();
					double mmtComm = disc.getFdmMmtcomm().doubleValue();
					String userCommType = null;
					double useComm = 0.0;
					List<String> seasAmt = getSeasonalDiscountMarkup(depDate, disc.getAlSeasons());
					LOG.debug("SEASONAL AMT: " + seasAmt);
					if (seasAmt != null && seasAmt.size() > 0) {
						userCommType = seasAmt.get(1);
						useComm = Double.parseDouble(seasAmt.get(0));
					} else {
						LOG.debug("USR COMM type:" + disc.getFdmCustcommtype());
						LOG.debug("USR COMM:" + disc.getFdmCustcomm());
						userCommType = disc.getFdmCustcommtype();
						if (disc.getFdmCustcomm() != null)
							useComm = disc.getFdmCustcomm().doubleValue();
					}

					if (mmtCommType.equals("I") || mmtCommType.equals("A")) {
						LOG.debug("mmtComm VALUE----------------------:" + mmtComm);
						if (cfbc.getFare() == 0)
							mmtComm = 0;
						else
							mmtComm = (mmtComm * 100 / cfbc.getFare());
						LOG.debug("DISC PERCENT" + mmtComm);
					}

					if (userCommType.equals("I") || userCommType.equals("A")) {
						LOG.debug("USER VALUE----------------------:" + useComm);
						if (cfbc.getFare() == 0)
							useComm = 0;
						else
							useComm = (useComm * 100 / cfbc.getFare());
						LOG.debug("DISC PERCENT" + useComm);
					}

					// A child keeps at least the child percentage when the customer percentage is
					// lower.
					if (paxType.equals("C")) {
						if (chdDisc > useComm) {
							useComm = chdDisc;
							LOG.debug("LOW CHD DISC FOUND :" + useComm);
						}
					}

					cfbc.setDiscountFare(calculateDiscount(cfbc.getFare(), mmtComm, useComm));
					cfbc.setFbcMmtcostprice((cfbc.getFare() * mmtComm) / 100);

				} else if (disc.getFdmDiscntmrkup().equals("M")) {
					String discType = null;
					double markup = 0.0;
					List<String> seasAmt = getSeasonalDiscountMarkup(depDate, disc.getAlSeasons());
					LOG.debug("SEASONAL AMT: " + seasAmt);
					if (seasAmt != null && seasAmt.size() > 0) {
						discType = seasAmt.get(1);
						markup = Double.parseDouble(seasAmt.get(0));
					} else {
						discType = disc.getFdmMarkuptype();
						LOG.info("MARKUP AT DOMESTIC DISC LEVEL--------------------------------------" + disc.getFdmDiscntmrkup());
						markup = disc.getFdmMarkup().doubleValue();
					}

					// A flat amount is added directly, while a percent goes through
					// calculateMarkup; a child's value is then computed again on chdFare.
					if (discType.equals("I") || discType.equals("A")) {
						cfbc.setMarkup(markup);
						cfbc.setDiscountFare(cfbc.getFare() + markup);
					} else {
						cfbc.setMarkup((cfbc.getFare() * markup) / 100);
						cfbc.setDiscountFare(calculateMarkup(cfbc.getFare(), markup));
					}

					if (paxType.equals("C")) {
						LOG.debug("CHD AMOUNT : " + chdFare);
						if (discType.equals("I") || discType.equals("A")) {
							cfbc.setMarkup(markup);
							cfbc.setDiscountFare(chdFare + markup);
						} else {
							cfbc.setMarkup((chdFare * markup) / 100);
							cfbc.setDiscountFare(calculateMarkup(chdFare, markup));
						}
					}
				}
			}
			LOG.debug("CALCULATED DISC FARE: -----------------------------" + cfbc.getDiscountFare());
		}
		return list;
	}

	/**
	 * Gets the infant fare.
	 *
	 * @param cfbc the cfbc
	 * @return the infant fare
	 */
	public double getInfantFare(CFBC cfbc) {
		// Returns the value of the first discount typed "Infant", ignoring case, or 0 when the
		// array is null, empty or has no such entry. The value passes through float, so a value
		// like 12.3 may gain small digits.
		CFBCDiscount[] discounts = cfbc.getFbcDiscounts();
		if (cfbc.getFbcDiscounts() != null && discounts.length > 0) {
			LOG.debug("DISCOUNTS for FBC found: " + discounts.length);
			for (int j = 0; j < discounts.length; j++) {
				if (discounts[j].getDiscountType().equalsIgnoreCase("Infant")) {
					LOG.debug("Infant DISCOUNT FOUND");
					double disPer = discounts[j].getDiscountValue().floatValue();
					LOG.debug("Infant DISCOUNT PERCENTAGE: " + disPer);
					return disPer;
				}
			}
			return 0; // if not found
		} else
			return 0; // if not found
	}

	/**
	 * Gets the child discount.
	 *
	 * @param cfbc the cfbc
	 * @return the child discount
	 */
	public double getChildDiscount(CFBC cfbc) {
		// Returns the first "Child" discount value, ignoring case, or 0 when there is none. Both
		// calculation methods treat this value as a percentage.
		CFBCDiscount[] discounts = cfbc.getFbcDiscounts();
		if (cfbc.getFbcDiscounts() != null && discounts.length > 0) {
			LOG.debug("DISCOUNTS for FBC found: " + discounts.length);
			for (int j = 0; j < discounts.length; j++) {
				if (discounts[j].getDiscountType().equalsIgnoreCase("Child")) {
					LOG.debug("Child DISCOUNT FOUND");
					double disPer = discounts[j].getDiscountValue().floatValue();
					LOG.debug("Child DISCOUNT PERCENTAGE: " + disPer);
					return disPer;
				}
			}
			return 0; // if not found
		} else
			return 0; // if not found
	}

	/**
	 * Gets the campanion discount.
	 *
	 * @param cfbc the cfbc
	 * @return the campanion discount
	 */
	public double getCampanionDiscount(CFBC cfbc) {
		// Returns the first "Companion" discount value, ignoring case, or 0 when the array is
		// null, empty or has no match.
		LOG.debug("DISCS....FOR FBC: " + cfbc.getFbcDiscounts());
		CFBCDiscount[] discounts = cfbc.getFbcDiscounts();
		if (cfbc.getFbcDiscounts() != null && discounts.length > 0) {
			LOG.debug("DISCOUNTS for FBC found: " + discounts.length);
			for (int j = 0; j < discounts.length; j++) {
				if (discounts[j].getDiscountType().equalsIgnoreCase("Companion")) {
					LOG.debug("CAMPANION DISCOUNT FOUND");
					double disPer = discounts[j].getDiscountValue().floatValue();
					LOG.debug("CAMPANION DISCOUNT PERCENTAGE: " + disPer);
					return disPer;
				}
			}
			return 0; // if not found
		} else
			return 0; // if not found
	}

	/**
	 * Calculate markup.
	 *
	 * @param fare the fare
	 * @param markupvalue the markupvalue
	 * @return the double
	 */
	public double calculateMarkup(double fare, double markupvalue) {
		// Adds a percentage to the fare; for example, fare 1000 and markup 10 give 1100.
		double markupamt = (fare * markupvalue) / 100;
		LOG.debug("MARK UP: " + markupamt);
		return fare + markupamt;
	}

	/**
	 * Calculate discount.
	 *
	 * @param fare the fare
	 * @param mmtcommision the mmtcommision
	 * @param customercomm the customercomm
	 * @return the double
	 */
	public double calculateDiscount(double fare, double mmtcommision, double customercomm) {
		// The returned fare depends only on fare and customercomm; for example, 1000, 5 and 10
		// give 900.
		LOG.debug("MMT DISCOUNT");
		calculateDiscountAmount(fare, mmtcommision);
		LOG.debug("CUSTOMER DISCOUNT");
		double customerdiscount = calculateDiscountAmount(fare, customercomm); // the customer commission decides the fare
		return customerdiscount;
	}

	/**
	 * Calculate discount amount.
	 *
	 * @param fare the fare
	 * @param discount the discount
	 * @return the double
	 */
	public double calculateDiscountAmount(double fare, double discount) {
		LOG.debug("BASE FARE: " + fare);
		// For example, fare 1000 at 25 gives 250 off and a fare of 750. A percentage above 100 is
		// clamped to a fare of 0, and a negative percentage raises the fare.
		double discountfare = (fare * discount) / 100;
		LOG.debug("DISCOUNT AMT: " + discountfare);
		double discountedfare = fare - discountfare;
		if(discountedfare < 0)
			discountedfare = 0.0;
		LOG.debug("DISCOUNTED FARE: " + discountedfare);
		return discountedfare;
	}

	/**
	 * Checks if is valid seasion.
	 *
	 * @param depDate the dep date
	 * @param seasons the seasons
	 * @return true, if is valid seasion
	 */
	private boolean isValidSeasion(String depDate, List seasons) {
		boolean status = true;
		Date date = null;
		status = true;
		// Only the calendar day of the departure is compared with the season bounds.
		date = flightOperations.getDateWithOutTime(depDate);

		Date seasonFrom = null;
		Date seasonTo = null;
		String discType = null;
		String amountType = null;
		double amount = 0;
		// When no seasons are set, the discount is valid all year.
		if (seasons == null || seasons.size() == 0) return true;
		else {
			// The first season that contains the date decides, with both ends included. A "B" flag
			// blocks the discount and any other flag allows it. If no season contains the date,
			// the status stays true.
			for (int i = 0; i < seasons.size(); i++) {
				FinalIOBound seasonDates = (FinalIOBound) seasons.get(i);
				LOG.debug("DEPDATE: " + date + " SEASONDATE FROM: " + seasonDates.getFbtFromdt() + " SEASONDATE TO: " + seasonDates.getFbtTodt() + " FLAG: " + seasonDates.getFbtInoutflag());
				seasonFrom = flightOperations.getDateWithOutTime(String.valueOf(seasonDates.getFbtFromdt()));
				seasonTo = flightOperations.getDateWithOutTime(String.valueOf(seasonDates.getFbtTodt()));
				discType = seasonDates.getFbtInoutflag();
				if (discType.equalsIgnoreCase("B")) {
					// An exact match on either bound counts as inside. When from is later than to,
					// only those two exact days can match.
					if (date.compareTo(seasonFrom) == 0 || date.compareTo(seasonTo) == 0) {
						LOG.debug("---------DISC BLOCKOUT FOUND---------");
						status = false;
						break;
					} else if (date.after(seasonFrom) && date.before(seasonTo)) {
						LOG.debug("--------DISC BLOCKOUT FOUND--------");
						status = false;
						break;
					}
				} else {
					if (date.compareTo(seasonFrom) == 0 || date.compareTo(seasonTo) == 0) {
						status = true;
						amount = seasonDates.getFdsValue().doubleValue();
						amountType = seasonDates.getFdsValuetype();
						break;
					} else if (date.after(seasonFrom) && date.before(seasonTo)) {
						status = true;
						amount = seasonDates.getFdsValue().doubleValue();
						amountType = seasonDates.getFdsValuetype();
						break;
					}
				}

			}

			LOG.debug("SEASONALITY FOR DISC---------------------------" + status);
			return status;
		}
	}

	/**
	 * Gets the seasonal discount markup.
	 *
	 * @param depDate the dep date
	 * @param seasons the seasons
	 * @return the seasonal discount markup
	 */
	private List getSeasonalDiscountMarkup(String depDate, List seasons) {
		boolean status = true;
		Date date = null;
		status = true;
		// Uses the same first-match scan as isValidSeasion. It returns null when no seasons are
		// set, an empty list when the date is blocked or matches no season, and otherwise [amount,
		// type]. Callers reach it only after isValidSeasion has passed, so the blocked case does
		// not occur for them.
		date = flightOperations.getDateWithOutTime(depDate);

		Date seasonFrom = null;
		Date seasonTo = null;
		String discType = null;
		String amountType = null;
		double amount = 0;
		List amtList = new ArrayList();
		if (seasons == null || seasons.size() == 0) return null;
		else {
			for (int i = 0; i < seasons.size(); i++) {
				FinalIOBound seasonDates = (FinalIOBound) seasons.get(i);
				LOG.debug("DEPDATE: " + date + " SEASONDATE FROM: " + seasonDates.getFbtFromdt() + " SEASONDATE TO: " + seasonDates.getFbtTodt() + " FLAG: " + seasonDates.getFbtInoutflag());
				seasonFrom = flightOperations.getDateWithOutTime(String.valueOf(seasonDates.getFbtFromdt()));
				seasonTo = flightOperations.getDateWithOutTime(String.valueOf(seasonDates.getFbtTodt()));
				discType = seasonDates.getFbtInoutflag();
				if (discType.equalsIgnoreCase("B")) {
					if (date.compareTo(seasonFrom) == 0 || date.compareTo(seasonTo) == 0) {
						LOG.debug("---------DISC BLOCKOUT FOUND---------");
						status = false;
						break;
					} else if (date.after(seasonFrom) && date.before(seasonTo)) {
						LOG.debug("--------DISC BLOCKOUT FOUND--------");
						status = false;
						break;
					}
				} else {
					if (date.compareTo(seasonFrom) == 0 || date.compareTo(seasonTo) == 0) {
						status = true;
						amount = seasonDates.getFdsValue().doubleValue();
						// The amount is stored as text, such as "5.0", and callers read it back
						// with Double.parseDouble.
						amtList.add(String.valueOf(amount));
						amountType = seasonDates.getFdsValuetype();
						amtList.add(amountType);
						break;
					} else if (date.after(seasonFrom) && date.before(seasonTo)) {
						status = true;
						amount = seasonDates.getFdsValue().doubleValue();
						amtList.add(String.valueOf(amount));
						amountType = seasonDates.getFdsValuetype();
						amtList.add(amountType);
						break;
					}
				}

			}

			LOG.debug("SEASONALITY FOR DISC---------------------------" + status);
			return amtList;
		}
	}

}
