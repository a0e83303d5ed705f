/*
 * Selects and prices fare basis codes (CFBC) for a flight search. filterFBCs runs each configured
 * code through exception, advance-purchase, completion, ticketing, effective, weekday, season and
 * stay checks, and splits the codes that pass into adult and child lists under the keys ADTFBCS
 * and CHDFBCS. The getMatchedFBCs overloads then copy base fare, taxes, fees and infant amounts
 * from cached FinalFare records onto those codes, or build codes straight from the fares, and
 * return a map with the same two keys. isAirLineBypassOnDate tests route and date bypass entries,
 * and getFareRules turns a code's change, cancellation, baggage and other flags into FareRule
 * entries. Each instance owns its own CStringUtils and CFlightOperations helpers, and the infant
 * statics are loaded once when the class loads.
 */
package com.valvator.engine.core.flights;

import com.valvator.engine.core.clients.MMTKernal;
import com.valvator.engine.core.utils.CStringUtils;
import com.valvator.engine.core.utils.FareRule;
import com.valvator.engine.utils.memcache.FinalBypass;
import com.valvator.engine.utils.memcache.FinalFare;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class CFlightFBCManager {

	private static final Logger LOG = Logger.getLogger(CFlightFBCManager.class);

	/**
	 * Splits the comma-separated exception FBC string in checkExcepDateRange.
	 */
	private CStringUtils stringUtils 				= null;
	/**
	 * Supplies the search date and the date conversions used by the exception, season and
	 * ticketing checks; its static helpers getDate and getFormatedDate are also called directly.
	 */
	private CFlightOperations flightOperations		= null;
	/**
	 * These start as "0" but the static initializer overwrites them with the SG_INFANTFARE and
	 * SG_INFANTTAX properties when the class loads, and every instance shares them.
	 */
	public static String infantFare		= "0";
	public static String infantTax		= "0";

	static {
		// Runs once per class load, before any constructor, so the property values replace the
		// defaults for all instances.
		MMTKernal properties = MMTKernal.getKernal();
		infantFare = properties.getProperty("SG_INFANTFARE");
		infantTax  = properties.getProperty("SG_INFANTTAX");
		LOG.debug("Infant fare from config: "+infantFare);
	}

	public CFlightFBCManager(){

		this.stringUtils 			= new CStringUtils();
		this.flightOperations		= new CFlightOperations();
	}

	/**
	 * Returns a new map whose ADTFBCS and CHDFBCS entries hold the codes usable by adults and by
	 * children on this search. fbcs must hold CFBC objects, and retDate is null for a one-way
	 * search. Adult entries are the input objects themselves, while child entries are the objects
	 * returned by clone().
	 */
	public HashMap filterFBCs(String fromCity,String toCity,String execpFbcs,HashMap excepDates,List fbcs,String depDate,String retDate,
			int numOfAdt,int numOfChd,String classType,String tripType){

		HashMap fbcMap			= null;
		List<CFBC> userFbcs	= new ArrayList<CFBC>();
		List<CFBC> childFbcs	= new ArrayList<CFBC>();

		CFBC childFbc	= null;

		LOG.debug("User fbcs:"+fbcs.size());
		LOG.debug("ADULTS:"+numOfAdt);
		LOG.debug("CHLDS:"+numOfChd);
		LOG.debug("Exceptional FBCS: "+execpFbcs);

		// Stays empty when no exception string is given, so the contains test below lets every
		// code through.
		List excFbcList		= new ArrayList();

		if(execpFbcs != null){
			// Only the exception codes whose bypass entry matches this route and date survive;
			// every other code named in execpFbcs is filtered in the loop as usual.
			excFbcList		= checkExcepDateRange(depDate,retDate,fromCity,toCity,execpFbcs,excepDates);
		}

		for(int j=0;j<fbcs.size();j++){

			CFBC objFbc = (CFBC)fbcs.get(j);
			LOG.debug("FBC MASTER: "+objFbc.getFbc());
			try{
				// The clone becomes the child-list entry, so setting its PTC to C below does not
				// change the adult object.
				childFbc = (CFBC)objFbc.clone();
				LOG.debug("FBC CLONE: "+childFbc);
			}catch(Exception castException){
				LOG.error(castException);
			}
			// A DUMMY code skips the exception list and every date check. It is added once for
			// each passenger group that is present: the master as PTC A for adults and the clone
			// as PTC C for children.
			if (objFbc.getFbc().equals("DUMMY")){

				if (numOfAdt > 0){
					objFbc.setPtc("A");
					userFbcs.add(objFbc);
				}
				if (numOfChd > 0){
					childFbc.setPtc("C");
					childFbcs.add(childFbc);
				}
			}
			else if(!excFbcList.contains(objFbc.getFbc())){

				LOG.debug("PAX TYPE CODE "+objFbc.getPtc());
				LOG.debug("FBC: "+objFbc.getFbc()+" ASSO FBCS: "+objFbc.getAssociatedFbcs()+" FARETYPE: "+objFbc.getFareType()+" Cabin type: "+objFbc.getCabinType());

				// All six checks must pass, and && stops at the first failure, so a code that
				// fails the advance-purchase test never reaches the season test. retDate is passed
				// on as given, so a null retDate makes the weekday and season checks judge the
				// departure alone.
				if(isValid(depDate,objFbc) && isTravelCompletionDate(depDate,retDate,objFbc)
						 && isTravelDateLaid(depDate,objFbc)
						 && isEffectiveDate(depDate,objFbc)
						 && isValidWeekDay(depDate,retDate,objFbc.getFbcVldwkday())
						 && isValidSeason(depDate,retDate,objFbc.getSeasonDates(),objFbc.getFareType())
						   ){

					// A round-trip search also needs the stay limits met, and it accepts fare
					// types R, O and B. Example: tripType R with fare type O passes here, while
					// tripType O with fare type R fails both this branch and the next, so the code
					// is dropped.
					if(tripType.equals("R") && isMinMaxStay(depDate,retDate,objFbc)
							&& ((objFbc.getFareType().equals("R") || objFbc.getFareType().equals("O"))
								|| objFbc.getFareType().equals("B"))){

						// An adult code also feeds the child list through its clone, which keeps
						// PTC A, when children travel; a child code feeds only the child list.
						if (objFbc.getPtc().equals("A")){
							if(numOfAdt > 0)
							userFbcs.add(objFbc);
							if (numOfChd > 0)
							childFbcs.add(childFbc);
						}
						else if(objFbc.getPtc().equals("C")){
							if (numOfChd > 0)
							childFbcs.add(childFbc);
						}
					}
					else if(tripType.equals("O") && (objFbc.getFareType().equals("O") || objFbc.getFareType().equals("B"))){
						if (objFbc.getPtc().equals("A")){
							if(numOfAdt > 0)
							userFbcs.add(objFbc);
							if (numOfChd > 0)
							childFbcs.add(childFbc);
						}
						else if(objFbc.getPtc().equals("C")){
							if (numOfChd > 0)
							childFbcs.add(childFbc);
						}
					}
				}
			}else{
				LOG.debug("EXCEPTION FBC FOUND "+objFbc.getFbc());
			}
		} // END FOR

		LOG.debug("ADT "+userFbcs.size());
		LOG.debug("CHD "+childFbcs.size());
		// Both keys are present even when their lists are empty, which getMatchedFBCs(Map, ...)
		// relies on when it calls size().
		fbcMap	= new HashMap();
		fbcMap.put("ADTFBCS", userFbcs);
		fbcMap.put("CHDFBCS", childFbcs);
		return fbcMap;
	}


	/**
	 * wkday is a string of one-letter day codes (M T W H F S U, with A meaning any day) and must
	 * not be null. The day is read from the first two characters of Date.toString(), which start
	 * with the English day abbreviation; for example "Thu ..." gives "Th", which maps to 'H'.
	 */
	public boolean isValidWeekDay(String depDate,String retDate,String wkday){
		String currentDay 	= null;
		String returnDay	= null;
		Date departureDate 	= CFlightOperations.getDate(depDate);
		currentDay 			= String.valueOf(departureDate).substring(0,2);
		LOG.debug("VALID WEEKDAYS: "+ wkday);
		LOG.debug("DAY "+currentDay);
		List validweekdays 	= new ArrayList();

		// The characters are autoboxed into the list, so contains below compares them against the
		// Character values stored in the map.
		char weekdays[]		= wkday.toCharArray();

		LOG.debug("VALID WEEKDAYS: "+ weekdays.length);
		for(int i=0;i< weekdays.length; i++){
			validweekdays.add(weekdays[i]);
		}

		HashMap hashMap 	= new HashMap();

		hashMap.put("Mo", 'M');
		hashMap.put("Tu", 'T');
		hashMap.put("We", 'W');
		hashMap.put("Th", 'H');
		hashMap.put("Fr", 'F');
		hashMap.put("Sa", 'S');
		hashMap.put("Su", 'U');

		// One-way: the check passes on A or on the departure day's letter. Example: wkday "MWF"
		// with a Wednesday departure gives 'W', so the result is true.
		if(retDate == null){
			LOG.debug("VALID WEEKDAYS LIST: "+ validweekdays+validweekdays.contains('A'));
			if(validweekdays.contains('A') || validweekdays.contains(hashMap.get(currentDay))){
				LOG.debug("VALID WEEK DAY OK----------");
				return true;
			}
			else{
				return false;
			}
		}
		else{
			// Round trip: unless A is present, both the departure day and the return day must be
			// listed. With "MWF", going out Wednesday and returning Thursday fails because 'H' is
			// missing.
			Date returnDate = CFlightOperations.getDate(retDate);
			returnDay 		= String.valueOf(returnDate).substring(0,2);
			if(validweekdays.contains('A') ||
					(validweekdays.contains(hashMap.get(currentDay)) && validweekdays.contains(hashMap.get(returnDay)))){
				LOG.debug("VALID WEEK DAY OK----------");
				return true;
			}
			else{
				return false;
			}
		}
	}

	/**
	 * Starts from every code in execpFbcs and removes each one whose first FinalBypass entry in
	 * excepDates does not match this route and date. Codes with no excepDates entry stay in the
	 * list, and so do codes whose bypass has neither cities nor dates. execpFbcs must be non-null
	 * whenever excepDates is, because list is only built in that case.
	 */
	private List checkExcepDateRange(String depDate,String retDate,String fromCity,String toCity,String execpFbcs,HashMap excepDates){

		List list		= null;
		List finalList	= new ArrayList();

		if(execpFbcs != null){
			list		= stringUtils.splitString(execpFbcs, ",");
			finalList.addAll(list);
		}

		// Each bypass window is compared against the search date from flightOperations, not
		// against depDate or retDate, which are only logged.
		Date departure	= flightOperations.getFormatedSearchDateWithoutTime();
		Date fromDate	= null;
		Date toDate		= null;

		FinalBypass bypass		= null;

		LOG.debug("EXCEP FINAL FBCS: "+finalList);

		if(excepDates != null){

			Iterator<String> iterator	= list.iterator();
			String fbc					= null;

			while(iterator.hasNext()) {

				fbc = iterator.next();
				LOG.debug("GOT FBC : "+fbc);
				if(excepDates.containsKey(fbc)){
					LOG.debug("BYPASSDATES FOUND FOR THIS FBC: "+fbc);
					LOG.debug(excepDates.get(fbc));

					// Only the first FinalBypass in the code's list is consulted, and the map
					// value must be an ArrayList of FinalBypass.
					bypass = (FinalBypass)((ArrayList)excepDates.get(fbc)).get(0);
					LOG.debug("DATE OBJ.........FINALBYPAS:" +bypass);
					LOG.debug("FROM CITY: " +bypass.getAlbFromcity());
					LOG.debug("TO CITY: " +bypass.getAlbTocity());
					LOG.debug("FROM DATE: " +bypass.getAlbFromdt());
					LOG.debug("FROM DATE: " +bypass.getAlbTodt());
					LOG.debug("DEP DATE: " +depDate);
					LOG.debug("RET DATE: " +retDate);

					// The bounds are converted only when both are set, and the date branches below
					// run only in that case.
					if(bypass.getAlbFromdt() != null && bypass.getAlbTodt() != null){
						fromDate	= flightOperations.getFormatedDateWithoutTime(bypass.getAlbFromdt());
						toDate		= flightOperations.getFormatedDateWithoutTime(bypass.getAlbTodt());
					}

					if(bypass != null){
						if(bypass.getAlbFromcity() != null && bypass.getAlbFromcity().length() > 0 && bypass.getAlbTocity() != null && bypass.getAlbTocity().length() > 0
								&& bypass.getAlbFromdt() != null && bypass.getAlbTodt() != null){
							LOG.debug("FROM CITY: " +bypass.getAlbFromcity());
							LOG.debug("TO CITY: " +bypass.getAlbTocity());
							LOG.debug("FROM DATE: " +bypass.getAlbFromdt());
							LOG.debug("FROM DATE: " +bypass.getAlbTodt());
							// A city matches when it is equal or is the wildcard AL, and matching
							// a window bound exactly also requires the cities to match. Because
							// the strictly-inside test is a separate alternative of the outer OR,
							// a search date strictly between the bounds keeps the code whatever
							// its cities.
							if(((bypass.getAlbFromcity().equals(fromCity) || bypass.getAlbFromcity().equals("AL") ) &&
									(bypass.getAlbTocity().equals(toCity)|| bypass.getAlbTocity().equals("AL") ) &&
									(fromDate.compareTo(departure) == 0 || toDate.compareTo(departure) == 0))
									|| ((departure.after(fromDate) && departure.before(toDate)))){
								LOG.debug("CITIES AND DATES MATCHED ");
							}else{
								LOG.info("THIS IS NOT EXCEP FBC FOR THIS SEGMENT: "+fbc);
								finalList.remove(fbc);
							}
						}else if(bypass.getAlbFromcity() != null && bypass.getAlbFromcity().length() > 0 && bypass.getAlbTocity() != null && bypass.getAlbTocity().length() > 0){
							  if((bypass.getAlbFromcity().equals(fromCity) || bypass.getAlbFromcity().equals("AL") ) &&
								(bypass.getAlbTocity().equals(toCity)|| bypass.getAlbTocity().equals("AL") )){
								  LOG.debug("CITIES MATCHED ");
								  LOG.debug("FROM CITY: " +bypass.getAlbFromcity());
								  LOG.debug("TO CITY: " +bypass.getAlbTocity());
							  }else{
								  LOG.debug("THIS IS NOT EXCEP FBC FOR THIS SEGMENT: "+fbc);
								  finalList.remove(fbc);
							  }
						}
						else if(bypass.getAlbFromdt() != null && bypass.getAlbTodt() != null){
							// With dates set but no cities, the bounds are inclusive: a window
							// from the 1st to the 5th keeps the code for a search date on the 1st,
							// 3rd or 5th.
							if(fromDate.compareTo(departure) == 0 || toDate.compareTo(departure) == 0 || ((departure.after(fromDate) && departure.before(toDate)))){
								LOG.debug("DATES MATCHED ");
							}else{
								LOG.info("THIS IS NOT EXCEP FBC FOR THIS SEGMENT: "+fbc);
								finalList.remove(fbc);
							}
						}
					}
				}
			}
		}

		LOG.debug("EXCEP FINAL FBCS AFTER FILTER: "+finalList);
		return finalList;
	}


	/**
	 * Builds both lists directly from the fares, without any user codes. Each fare with an FBC and
	 * a non-zero airline tax yields one new child code and one new adult code.
	 */
	public Map<String, List<CFBC>> getMatchedFBCs(List<FinalFare> fares,boolean isRTFlag,String airlineCd) {

		LOG.debug("FARE FBCS "+fares.size());
		Map<String, List<CFBC>> matchedFBCs			= new HashMap<String, List<CFBC>>();
		matchedFBCs.put("CHDFBCS", findMatchedFbcs(fares,isRTFlag,airlineCd,"C"));
		matchedFBCs.put("ADTFBCS", findMatchedFbcs(fares,isRTFlag,airlineCd,"A"));
		LOG.debug("matched FBCs found for this AirLine: "+matchedFBCs);
		return matchedFBCs;
	}


	/**
	 * Fbcs is expected to be the map from filterFBCs, with both keys present. A key appears in the
	 * result only when its input list is non-empty, so callers must handle a missing ADTFBCS or
	 * CHDFBCS entry.
	 */
	public Map<String, List<CFBC>> getMatchedFBCs(Map<String, List<CFBC>> Fbcs,List<FinalFare> fares,boolean isRTFlag) {

		LOG.debug("USER FBCS "+Fbcs.size());
		LOG.debug("FARE FBCS "+fares.size());

		Map<String, List<CFBC>> matchedFBCs			= new HashMap<String, List<CFBC>>();

		List<CFBC> childList	= Fbcs.get("CHDFBCS");
		List<CFBC> adultList	= Fbcs.get("ADTFBCS");

		if(childList.size() > 0){
			matchedFBCs.put("CHDFBCS", findMatchedFbcs(childList,fares,isRTFlag));
		}

		if(adultList.size() > 0){
			matchedFBCs.put("ADTFBCS", findMatchedFbcs(adultList,fares,isRTFlag));
		}

		LOG.debug("matched FBCs found for this AirLine: "+matchedFBCs);
		return matchedFBCs;
	}

	/**
	 * Produces one new CFBC per usable fare, stamped with ptcType, fare type O and cabin E.
	 */
	private List<CFBC> findMatchedFbcs(List<FinalFare> fares,boolean isRTFlag,String airlineCd, String ptcType) {
		List<CFBC> matchedFBCs				= new ArrayList<CFBC>();

		Iterator iterator = null;
		iterator		= fares.iterator();

		FinalFare fare	= null;
        String fareFBC	= null;

        CFBC matchedFbc;
		while(iterator.hasNext()){
			fare		= (FinalFare) iterator.next();
			fareFBC		= fare.getFcfFbc();
            // skip fares without an FBC or without airline tax
            if(fareFBC == null || fare.getFcfAirlineTax() == 0)
                continue;

            matchedFbc = new CFBC();

						// The base fare fills both the fare and the discount fare; no markup is
						// applied here.
						matchedFbc.setFare(fare.getFcfBasefare());
						matchedFbc.setDiscountFare(fare.getFcfBasefare());
						matchedFbc.setCabinType("E");
						// RBD and FBC are trimmed without a null check, so a fare that has an FBC
						// must also carry an RBD.
						matchedFbc.setRbd(fare.getFcfRbd().trim());

						matchedFbc.setFareType("O");

						matchedFbc.setFbc(fare.getFcfFbc().trim());
						matchedFbc.setLccTax(fare.getFcfAirlineTax());
						matchedFbc.setPsgSvcFee(fare.getFcfPsgSvcFee());
						matchedFbc.setUdfAmount(fare.getFcfUdfAmount());
						matchedFbc.setInfantFare(fare.getFcfInfBaseFare());
						matchedFbc.setInfantTax(fare.getFcfInfantTax());

						matchedFbc.setPtc(ptcType);

				matchedFBCs.add(matchedFbc);
		}
		return matchedFBCs;
	}

	/**
	 * For each fare, walks the user codes. A code whose FBC equals the fare's FBC is priced in
	 * place and added to the matched list, while dummy codes yield priced clones kept in a
	 * separate list. The dummy list is returned only if nothing matched. Matched entries are the
	 * same objects as in childList, so the caller's lists see the new amounts.
	 */
	private List findMatchedFbcs(List<CFBC> childList,List<FinalFare> fares,boolean isRTFlag){
		List<CFBC> matchedFBCs				= new ArrayList<CFBC>();
		List<CFBC> dummyFBCs				= new ArrayList<CFBC>();

		Iterator iterator = null;
		iterator		= fares.iterator();

		FinalFare fare	= null;
		String fareFBC	= null;

		while(iterator.hasNext()){
			fare		= (FinalFare) iterator.next();
			fareFBC		= fare.getFcfFbc();
			String fareRbd = fare.getFcfRbd();
			Float fareAmt = fare.getFcfBasefare();
			LOG.debug("***********FARE FBC CHECKING....***************");
			LOG.debug("FRQRY: FARE FBC: "+fareFBC+"RBD: "+fareRbd+"FARE: "+fareAmt);

                // a fare without an FBC cannot match any user FBC
                if(fareFBC == null)
                    continue;

                // The whole list is scanned again for every fare, so a code is tried against each
                // fare that has an FBC.
                for(CFBC appFbc:childList){

				// A real code that is already matched is skipped, so the first fare carrying its
				// FBC prices it and later fares with the same FBC do not overwrite it. Dummy codes
				// are not skipped here and produce one clone per fare.
				if(matchedFBCs.contains(appFbc) && !appFbc.getFbc().equals("DUMMY") && !appFbc.getFbc().equals("DUMMYRT"))
					continue;

				//Check this fare is RT/OW
				if(isRTFlag){
					if (appFbc.getFbc().equals("DUMMYRT")){
						try{
							// The clone takes the fare's own FBC and RBD, fare type O and cabin E,
							// so the fallback entry describes the actual fare.
							CFBC app1Fbc	= (CFBC)appFbc.clone();
							app1Fbc.setFare(fare.getFcfBasefare());
							app1Fbc.setDiscountFare(fare.getFcfBasefare());
							app1Fbc.setCabinType("E");
							app1Fbc.setRbd(fare.getFcfRbd().trim());
							app1Fbc.setFareType("O");
							app1Fbc.setFbc(fare.getFcfFbc().trim());
							app1Fbc.setLccTax(fare.getFcfAirlineTax());
							app1Fbc.setPsgSvcFee(fare.getFcfPsgSvcFee());
							app1Fbc.setUdfAmount(fare.getFcfUdfAmount());
							app1Fbc.setInfantFare(fare.getFcfInfBaseFare());
							app1Fbc.setInfantTax(fare.getFcfInfantTax());
							dummyFBCs.add(app1Fbc);
							continue;
						}catch(CloneNotSupportedException clone){
							clone.printStackTrace();
							continue;
						}
					}
				}else{
					if (appFbc.getFbc().equals("DUMMY")){
						try{
							CFBC app1Fbc	= (CFBC)appFbc.clone();
							app1Fbc.setFare(fare.getFcfBasefare());
							app1Fbc.setDiscountFare(fare.getFcfBasefare());
							app1Fbc.setCabinType("E");
							app1Fbc.setRbd(fare.getFcfRbd().trim());
							app1Fbc.setFareType("O");
							app1Fbc.setFbc(fare.getFcfFbc().trim());
							app1Fbc.setLccTax(fare.getFcfAirlineTax());
							app1Fbc.setPsgSvcFee(fare.getFcfPsgSvcFee());
							app1Fbc.setUdfAmount(fare.getFcfUdfAmount());
							app1Fbc.setInfantFare(fare.getFcfInfBaseFare());
							app1Fbc.setInfantTax(fare.getFcfInfantTax());
							dummyFBCs.add(app1Fbc);
							continue;
						}catch(CloneNotSupportedException clone){
							clone.printStackTrace();
							continue;
						}
					}
				}

				LOG.debug("**** FBC MASTER****************");
				LOG.debug("FBC: "+appFbc.getFbc());
				LOG.debug("IS MMT FBC: "+appFbc.getFbcMmtfbcflag());

				// A code with a null flag matches neither branch, so it is never priced by this
				// method.
				if(appFbc.getFbcMmtfbcflag() != null && appFbc.getFbcMmtfbcflag().equals("N")){

					if(appFbc.getFbc().equals(fareFBC)){
						LOG.debug("MATCHED FBCS: USRFBC: "+appFbc.getFbc()+ " FARE TYPE: "+appFbc.getFareType()+"FARE FBC:"+fareFBC+" FARE: "+fare.getFcfBasefare());
						appFbc.setFare(fare.getFcfBasefare());
						appFbc.setDiscountFare(fare.getFcfBasefare());
						appFbc.setLccTax(fare.getFcfAirlineTax());
						appFbc.setPsgSvcFee(fare.getFcfPsgSvcFee());
						appFbc.setUdfAmount(fare.getFcfUdfAmount());
						appFbc.setInfantFare(fare.getFcfInfBaseFare());
						appFbc.setInfantTax(fare.getFcfInfantTax());
						matchedFBCs.add(appFbc);
					}
					else{
						LOG.debug("New FBC found: "+fareFBC);
					}
				}
				//Check fbc is MMTFBC
				else if(appFbc.getFbcMmtfbcflag() != null && appFbc.getFbcMmtfbcflag().equals("Y")){
						// Y codes are priced like N codes. Then the cost price becomes the base
						// fare minus its stored value, and a non-zero configured fare replaces the
						// fare and the discount fare. Example: base 3000, stored cost 200 and
						// configured fare 2500 give cost price 2800 and fare 2500; with no
						// configured fare, the fare stays 3000.
						if(appFbc.getFbc().equals(fareFBC)){

							LOG.debug("MMT FBC MATCHED: "+appFbc.getFbc()+ " = "+fareFBC);
							double mmtfare = 0.0;
							LOG.debug("MMT FARE: "+appFbc.getFbcMmtfare());
							if(appFbc.getFbcMmtfare() != null){
								mmtfare	= appFbc.getFbcMmtfare();
								LOG.debug("MMT FARE"+mmtfare);
							}
							LOG.debug("FDQRY FARE"+fare.getFcfBasefare());
							appFbc.setFare(fare.getFcfBasefare());
							appFbc.setDiscountFare(fare.getFcfBasefare());
							appFbc.setLccTax(fare.getFcfAirlineTax());
							appFbc.setPsgSvcFee(fare.getFcfPsgSvcFee());
							appFbc.setUdfAmount(fare.getFcfUdfAmount());
							appFbc.setInfantFare(fare.getFcfInfBaseFare());
							appFbc.setInfantTax(fare.getFcfInfantTax());
							appFbc.setFbcMmtcostprice(fare.getFcfBasefare()- appFbc.getFbcMmtcostprice());
							if(mmtfare != 0.0){
								LOG.debug("UPDATED MMT FARE: "+mmtfare);
								appFbc.setFare(mmtfare);
								appFbc.setDiscountFare(mmtfare);
							}

							matchedFBCs.add(appFbc);
						}else{
							LOG.debug("NO FBC MATCHED FOR MMT SPEL FBC");
						}
					}
			}
		}

		LOG.debug("MATCHED FBCS"+matchedFBCs.size());
		// Example: a one-way search whose user list holds two unmatched codes and one DUMMY, run
		// over three fares, returns three dummy clones. A single real match returns only the
		// matched list and drops all clones.
		if(matchedFBCs.size() > 0){
			return matchedFBCs;
		}else{
			return dummyFBCs;
		}
	}

	private List findMatchedFbcs(List<FinalFare> fares,boolean isRTFlag){
		Iterator iterator = null;
		iterator		= fares.iterator();
		FinalFare fare	= null;
		String fareFBC	= null;
		while(iterator.hasNext()){
			fare		= (FinalFare) iterator.next();
			fareFBC		= new StringBuilder("fbc_").append(fare.getFcfFbc()).append("_").toString();
		}
		return null;
	}

	/**
	 * Returns true at the first global bypass entry (one with a blank FBC) that matches the route
	 * or the search date. Entries that name an FBC are only logged and never cause a match.
	 * bypassRange must contain FinalBypass objects; null entries are passed over.
	 */
	public boolean isAirLineBypassOnDate(String fromCity, String toCity, List bypassRange){

		if(bypassRange == null || bypassRange.size() == 0)
			return false;

		Date fromDate   = null;
		Date toDate	  = null;
		Date date	  = null;

		FinalBypass bypass = null;
		// The entries are compared against the search date from flightOperations, not against a
		// travel date.
		date	  = flightOperations.getFormatedSearchDate();

		Iterator<FinalBypass> iterator = bypassRange.iterator();
		while(iterator.hasNext()) {

			bypass = iterator.next();

			if(bypass != null){
				LOG.debug("FBC CONFIGURED: "+  bypass.getAlbFbc());
				LOG.debug("FCITY CONFIGURED: "+  bypass.getAlbFromcity());
				LOG.debug("TCITY CONFIGURED: "+  bypass.getAlbTocity());
				LOG.debug("FDATE CONFIGURED: "+  bypass.getAlbFromdt());
				LOG.debug("TDATE CONFIGURED: "+  bypass.getAlbTodt());
	        }
			// For Global FBC bypass
			if(bypass != null && (bypass.getAlbFbc() == null || bypass.getAlbFbc().trim().length() == 0)){

				// When cities and dates are both set, either the route must match and the date
				// must equal a bound, or the date must lie strictly inside the window. The inside
				// test ignores the route, because it is a separate alternative of the outer OR.
				if(bypass.getAlbFromcity() != null && bypass.getAlbFromcity().length() > 0 && bypass.getAlbTocity() != null && bypass.getAlbTocity().length() > 0
						&& bypass.getAlbFromdt() != null && bypass.getAlbTodt() != null){
					LOG.debug("FROM CITY: " +bypass.getAlbFromcity());
					LOG.debug("TO CITY: " +bypass.getAlbTocity());
					LOG.debug("FROM DATE: " +bypass.getAlbFromdt());
					LOG.debug("TO DATE: " +bypass.getAlbTodt());

					// Each bound is turned into text, reformatted and parsed back into a Date
					// through the static CFlightOperations helpers.
					fromDate = CFlightOperations.getDate(CFlightOperations.getFormatedDate(String.valueOf(bypass.getAlbFromdt())));
					toDate = CFlightOperations.getDate(CFlightOperations.getFormatedDate(String.valueOf(bypass.getAlbTodt())));

					if(((bypass.getAlbFromcity().equals(fromCity) || bypass.getAlbFromcity().equals("AL") ) &&
							(bypass.getAlbTocity().equals(toCity)|| bypass.getAlbTocity().equals("AL") ) &&
							(fromDate.compareTo(date) == 0 || toDate.compareTo(date) == 0))
							|| ((date.after(fromDate) && date.before(toDate)))){
						LOG.debug("CITIES AND DATES MATCHED ");
						return true;
					}
				}else if(bypass.getAlbFromdt() != null && bypass.getAlbTodt() != null){

					fromDate = CFlightOperations.getDate(CFlightOperations.getFormatedDate(String.valueOf(bypass.getAlbFromdt())));
					toDate = CFlightOperations.getDate(CFlightOperations.getFormatedDate(String.valueOf(bypass.getAlbTodt())));

					// For entries with dates only, the bounds are inclusive.
					if(fromDate.compareTo(date) == 0 || toDate.compareTo(date) == 0 || ((date.after(fromDate) && date.before(toDate)))){
						return true;
					}
				}else if(bypass.getAlbFromcity() != null && bypass.getAlbFromcity().length() > 0 && bypass.getAlbTocity() != null
						&& bypass.getAlbTocity().length() > 0){

					// For entries with a route only, AL on either side matches any city.
					if((bypass.getAlbFromcity().equals(fromCity)|| bypass.getAlbFromcity().equals("AL") ) &&
							(bypass.getAlbTocity().equals(toCity)|| bypass.getAlbTocity().equals("AL") )){
						  LOG.debug("CITIES MATCHED ");
						  LOG.debug("FROM CITY: " +bypass.getAlbFromcity());
						  LOG.debug("TO CITY: " +bypass.getAlbTocity());
						  return true;
					  }
				}
			// For Airline specific FBC bypass
			}else if(bypass != null){
				LOG.debug("FBC CONFIGURED: "+  bypass.getAlbFbc());
			}
		}
		return false;
	}

	private boolean isValidSeason(String depDate,String retDate,CSeasonDate[] seasonDates,String faretype){

		LOG.debug("FBC SEASON DATES:"+seasonDates.length);

		Date date	  	= null;
		Date retdate	= null;

		boolean flag 			= false;
		boolean iflag 			= false;
		boolean oflag 			= false;
		Date seasonFrom     = null;
        Date seasonTo       = null;

		date           = flightOperations.getDateWithOutTime(depDate);

		if(seasonDates.length == 0)
			return true;

		for(int i=0;i< seasonDates.length; i++){

			LOG.debug("RET DATE:"+retDate+"DEPDATE: "+date+" SEASONDATE FROM: "+seasonDates[i].getSeasonFrom()+" SEASONDATE TO: "+seasonDates[i].getSeasonTo()+"FLAG: "+seasonDates[i].getFlag());

			if(retDate != null && faretype.equals("R")){
				retdate			 = CFlightOperations.getDate(retDate);
				LOG.debug("--------RETDATE: "+retdate);
				if(seasonDates[i].getFlag().equalsIgnoreCase("I")){
					if((retdate.compareTo(flightOperations.getFormatedDateWithoutTime(seasonDates[i].getSeasonFrom())) == 0)|| (retdate.compareTo(flightOperations.getFormatedDateWithoutTime(seasonDates[i].getSeasonTo())) == 0)){
						iflag =true;
					}else if(((retdate.after(flightOperations.getFormatedDateWithoutTime(seasonDates[i].getSeasonFrom())) && retdate.before(flightOperations.getFormatedDateWithoutTime(seasonDates[i].getSeasonTo())))) ){
						iflag =true;
					}
				}
				LOG.debug("--------------DEP DATE: "+date);
				if(seasonDates[i].getFlag().equalsIgnoreCase("O")){
					if((date.compareTo(flightOperations.getFormatedDateWithoutTime(seasonDates[i].getSeasonFrom())) == 0 )|| (date.compareTo(flightOperations.getFormatedDateWithoutTime(seasonDates[i].getSeasonTo())) == 0 )){
						oflag =true;
					}
					else if(date.after(flightOperations.getFormatedDateWithoutTime(seasonDates[i].getSeasonFrom()))
							&& date.before(flightOperations.getFormatedDateWithoutTime(seasonDates[i].getSeasonTo()))
							  && seasonDates[i].getFlag().equalsIgnoreCase("O")){
						oflag =true;
					}
				}
			}else{
				if(seasonDates[i].getFlag().equalsIgnoreCase("O")){
					if((date.compareTo(flightOperations.getFormatedDateWithoutTime(seasonDates[i].getSeasonFrom())) == 0 )|| (date.compareTo(flightOperations.getFormatedDateWithoutTime(seasonDates[i].getSeasonTo())) == 0 )){
						return true;
					}
					else if(date.after(flightOperations.getFormatedDateWithoutTime(seasonDates[i].getSeasonFrom()))
							&& date.before(flightOperations.getFormatedDateWithoutTime(seasonDates[i].getSeasonTo()))
							  && seasonDates[i].getFlag().equalsIgnoreCase("O")){
						LOG.debug("SEASON LAID.......................");
						return true;
					}
				}
			}
			if(iflag && oflag){
				return true;
			}
         }

		LOG.debug("SEASON CHECK STATUS:");
		// This is reached only when no season matched, and flag is never set, so the result is
		// false.
		return flag;
	}

	/**
	 * Ticketing period checking against the current booking date
	 */
	private boolean isTravelDateLaid(String depDate,CFBC cfbc){

		// Passes when either ticketing bound is missing, so an unset window never blocks a code.
		LOG.debug("********TRAVEL TKT DATE CHECKING******");
		Date date = null;
		boolean effflag	= false;
		boolean bookflag= false;
		boolean tktflag= false;
		boolean advbookflag = false;
		boolean advflag= false;
		date = CFlightOperations.getDate(depDate);

		Date effectDate 		= null;
		Date discardDate 		= null;
		Date tktFrom 			= null;
		Date tktTo 				= null;
		Date bookingDate		= new Date();

		if(cfbc.getFbcTicketfr() != null &&
				cfbc.getFbcTickettill() != null){

				tktFrom= cfbc.getFbcTicketfr();
				tktTo= cfbc.getFbcTickettill();

				LOG.debug("BOOKING DATE: " +bookingDate);
				LOG.debug("TKTING FROMp: " +cfbc.getFbcTicketfr());
				LOG.debug("TKTING FROMp: " +cfbc.getFbcTickettill());

				// bookingDate is the current instant with its time of day. The start bound is
				// compared to that instant, while the end bound is compared to the booking day, so
				// any booking on the last ticketing day passes.
				Date bookingDay = flightOperations.getFormatedSearchDateWithoutTime();
				if(bookingDate.compareTo(tktFrom) >= 0 && bookingDay.compareTo(tktTo) <= 0){
					LOG.debug("------------BOOKING DATE LIAD---------");
					bookflag= true;
				}
			LOG.debug("****************************************");
			return bookflag;
		}else{
			return true;
		}
	}


	/**
	 * for effective date checking
	 */
	private boolean isEffectiveDate(String depDate, CFBC cfbc) {
		// Unlike the other checks, a code without both an effective date and a discontinue date
		// fails here and is dropped by filterFBCs. The window includes the effective date but
		// excludes the discontinue date, so departing on the discontinue day fails.
		LOG.debug("**************EFFECTIVE DATE CHECKING*************");
		Date date = null;
		boolean effflag	= false;
		boolean bookflag= false;
		boolean tktflag= false;
		boolean advbookflag = false;
		boolean advflag= false;
		date = CFlightOperations.getDate(depDate);

		Date effectDate 		= null;
		Date discardDate 		= null;
		Date tktFrom 			= null;
		Date tktTo 				= null;
		Date bookingDate		= new Date();

		if(cfbc.getFbcEffdt() != null &&
				cfbc.getFbcDiscdt() != null){

				// The stored dates are converted to text, reformatted and parsed with the static
				// CFlightOperations helpers before they are compared.
				effectDate = CFlightOperations.getDate(CFlightOperations.getFormatedDate(String.valueOf(cfbc.getFbcEffdt())));
				discardDate = CFlightOperations.getDate(CFlightOperations.getFormatedDate(String.valueOf(cfbc.getFbcDiscdt())));

				if(((date.compareTo(effectDate) == 0 )|| date.after(effectDate)) &&
					(date.before(discardDate)
							)){
					LOG.debug("EFFECTIVE DATE MATCHED");
					effflag= true;
				}
		}
		LOG.debug("****************************************");
		return effflag;
	}

	/**
	 * Advance Purchase days checking
	 */
	private boolean isValid(String depDate, CFBC cfbc) {

		// Advance purchase: days is the number of whole 24-hour periods from now to the departure,
		// truncated, and the +1 lets a partial final day count. Example: with 7 required days, a
		// departure 6.5 days ahead gives days 6 and passes, while 5.9 days ahead gives 5 and
		// fails. A code without an advance-purchase value passes.
		LOG.debug("************ADVANCE PURCHASE DAY***********");
		Date date = null;
		boolean effflag	= false;
		boolean bookflag= false;
		boolean tktflag= false;
		boolean advbookflag = false;
		boolean advflag= false;

		date = CFlightOperations.getDate(depDate);

		Date effectDate 		= null;
		Date discardDate 		= null;
		Date tktFrom 			= null;
		Date tktTo 				= null;
		Date bookingDate		= new Date();

		if(cfbc.getFbcAdvprchday() != null){
			long days = getDaysDiff(bookingDate,date);
			long fbcAdvancdDays = cfbc.getFbcAdvprchday();

			LOG.debug("TRAVEL DIFF DAYS: "+days+"ADVANCE BOOKING ALLOW DAYS: "+fbcAdvancdDays);

			LOG.debug("DIFF DAYS: "+days+(1));

			if(days + 1 >= fbcAdvancdDays){
				advbookflag = true;
				LOG.debug("************VALID***********");
			}

			LOG.debug("****************************************");
			if(!advbookflag){
				LOG.debug("************VALID***********");
			}
			return advbookflag;
		}else{
			return true;
		}
	}


	/**
	 * get Days difference
	 */
	private long getDaysDiff(Date bookingDate, Date travelDate) {

		// Divides the milliseconds from bookingDate to travelDate by 86,400,000, a value that fits
		// in int, and truncates toward zero. So 36 hours ahead gives 1, and a travel date 36 hours
		// in the past gives -1.
		long diff = travelDate.getTime() - bookingDate.getTime();
		LOG.debug(" "+(diff / (1000*60*60*24))+" days");
		return diff / (1000*60*60*24);
	}

	/**
	 * Travel Completion date checking
	 */
	private boolean isTravelCompletionDate(String depDate, String retDate, CFBC cfbc) {
		// Passes when no completion date is set. Otherwise the first ten characters of depDate, of
		// the completion date's text form and of retDate (when given) are parsed as yyyy-MM-dd,
		// and departure and return must fall on or before the completion day. A parse failure
		// returns false, but a string shorter than ten characters throws instead.
		Date date = null;
		Date returnDate 		= null;
		Date travelCom			= null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		if(cfbc.getFbcTrvlcompldt() == null)
			return true;

		try {

			date = sdf.parse(depDate.substring(0,10));
			travelCom = sdf.parse(String.valueOf(cfbc.getFbcTrvlcompldt()).substring(0,10));

			if(retDate != null){

				returnDate = sdf.parse(retDate.substring(0,10));
				if((date.compareTo(travelCom) == 0 || date.before(travelCom)) &&
						(returnDate.compareTo(travelCom) == 0 || returnDate.before(travelCom)))
					return true;
				else
					return false;
			}else{

				if((date.compareTo(travelCom) == 0 || date.before(travelCom)))
					return true;
				else
					return false;
			}
		} catch (ParseException e) {
			LOG.debug(e);
			return false;
		}

	}

	/**
	 * Minimum and maximum stay checking
	 */
	private boolean isMinMaxStay(String depDate, String retDate, CFBC cfbc) {
		// Passes for a one-way search (null retDate) and when neither limit is set. The stay is
		// the number of whole days between the two parsed yyyy-MM-dd dates, and both limits are
		// inclusive: with min 3 and max 7, stays of 3 to 7 days pass, while 2 or 8 days fail.
		Date date = null;
		Date returnDate 		= null;
		Date travelCom			= null;
		long days				= 0;
		long minDays			= 0;
		long maxDays			= 0;

		if(retDate == null)
			return true;

		LOG.debug("MIN STAY DAYS FRM CACHE: "+cfbc.getFbcMinstayday());
		LOG.debug("MAX STAY DAYS FRM CACHE: "+cfbc.getFbcMaxstayday());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		if((cfbc.getFbcMinstayday() != null && cfbc.getFbcMinstayday().trim().length() != 0)
				|| cfbc.getFbcMaxstayday() != null){
			try {
				if(retDate == null)
					return false;

				returnDate = sdf.parse(retDate.substring(0,10));
				date = sdf.parse(depDate.substring(0,10));
				days = getDaysDiff(date,returnDate);
				LOG.debug("JNY DIFF DAYS: "+days);

				// The minimum is parsed with Integer.parseInt, so a non-numeric value throws
				// NumberFormatException, which the ParseException catch does not handle.
				if(cfbc.getFbcMinstayday() != null && cfbc.getFbcMinstayday().trim().length() != 0)
					minDays = Integer.parseInt(cfbc.getFbcMinstayday());
				else
					minDays = 0;

				// no maximum configured: any stay passes
				if(cfbc.getFbcMaxstayday() == null)
					maxDays = days + 2;
				else
					maxDays = cfbc.getFbcMaxstayday().intValue();

				LOG.debug("MIN STAY DAYS: "+minDays);
				LOG.debug("MAX STAY DAYS: "+maxDays);

				if(minDays > days || days > maxDays)
					return false;
				else
					return true;
			} catch (ParseException e) {
				LOG.debug(e);
				return false;
			}
		}
		return true;
	}


	/**
	 * Builds the rule list in a fixed order: change before departure, change after, cancellation
	 * before, cancellation after, adult, child and infant baggage, service fee, combination, group
	 * and ticket delivery. The change-before and cancellation-before entries are added in every
	 * case, as a charge or as a not-allowed or non-refundable rule, so the list has at least two
	 * entries. The other flagged rules appear only when their flag equals Y exactly, and the last
	 * three only when their text is non-null.
	 */
	public List<FareRule> getFareRules(CFBC fbc){

		FareRule fareRule	= null;
		List<FareRule> list		= new ArrayList<FareRule>();

		LOG.debug("SET FARE RULES");

		LOG.debug("CHANGE AFT DEP: "+fbc.getFbcChngbfrdepart());
		if(fbc.getFbcChngbfrdepart() != null && fbc.getFbcChngbfrdepart().equals("Y")){
				fareRule = new FareRule();
				fareRule.setRuleType("CHARGABLE");
				fareRule.setRuleDescription("Date change penalty applicable before departure. - Rs.");
				LOG.debug("AMT: "+fbc.getFbcChngbfrdptamtinr());
				// A missing amount becomes 0 and a missing charge type an empty string, so these
				// fields are not left null here.
				fareRule.setCharge(fbc.getFbcChngbfrdptamtinr()== null ? 0:fbc.getFbcChngbfrdptamtinr());
				LOG.debug("AMT TYPE: "+fbc.getFbcChngbfrdptamttype());
				fareRule.setChargeType( (fbc.getFbcChngbfrdptamttype()==null?"":fbc.getFbcChngbfrdptamttype()));
				list.add(fareRule);
		}else{
				// A missing flag, or any value other than Y (including a lowercase y), means no
				// date change is allowed.
				fareRule = new FareRule();
				fareRule.setRuleType("CHARGABLE");
				fareRule.setRuleDescription("Date change not allowed.");
				list.add(fareRule);
		}

		LOG.debug("-----------------");

		if(fbc.getFbcChngaftdepart() != null){

			if(fbc.getFbcChngaftdepart().equals("Y")){
				fareRule = new FareRule();
				fareRule.setRuleType("CHARGABLE");
				fareRule.setRuleDescription("Date change penalty applicable after departure. - Rs.");
	            fareRule.setCharge(fbc.getFbcChngaftdptamtinr()== null ? 0:fbc.getFbcChngaftdptamtinr());
				fareRule.setChargeType(fbc.getFbcChngaftdptamttype()==null?"":fbc.getFbcChngaftdptamttype());
				list.add(fareRule);
			}
		}

		// Cancellation before departure follows the same pattern: any value but Y yields the
		// non-refundable rule.
		if(fbc.getFbcCancelbfrdepart() != null && fbc.getFbcCancelbfrdepart().equals("Y")){

				fareRule = new FareRule();
				fareRule.setRuleType("CANCELLATION");
				fareRule.setRuleDescription("Cancellation penalty applicable before departure. - Rs.");
				fareRule.setCharge(fbc.getFbcBfrdptcnclamtinr()==null ? 0:fbc.getFbcBfrdptcnclamtinr());
				fareRule.setChargeType(fbc.getFbcCancelbfrdpttype()==null?"":fbc.getFbcCancelbfrdpttype());
				list.add(fareRule);
			}else{
			fareRule = new FareRule();
			fareRule.setRuleType("CANCELLATION");
			fareRule.setRuleDescription("Non refundable ticket.");
			list.add(fareRule);
		}

		if(fbc.getFbcCancelaftdepart() != null){
				if(fbc.getFbcCancelaftdepart().equals("Y")){
				fareRule = new FareRule();
				fareRule.setRuleType("CANCELLATION");
				fareRule.setRuleDescription("Cancellation penalty applicable after departure. - Rs.");
				fareRule.setCharge(fbc.getFbcAftdptcnclamtinr()==null ? 0 : fbc.getFbcAftdptcnclamtinr() );
				fareRule.setChargeType( fbc.getFbcCancelaftdpttype()==null?"":fbc.getFbcCancelaftdpttype());
				list.add(fareRule);
				}
			}

		if(fbc.getFbcAdultbaggflag() != null){
				if(fbc.getFbcAdultbaggflag().equals("Y")){
				fareRule = new FareRule();
				fareRule.setRuleType("BAGGAGING");
				// The allowance is concatenated as it is, so a null weight prints as the text
				// null.
				fareRule.setRuleDescription("Baggage allowance for Adult"+" - "+fbc.getFbcAdtbaggalwkg()+" kg");
				list.add(fareRule);
				}
			}
		if(fbc.getFbcChildbaggflag() != null){
				if(fbc.getFbcChildbaggflag().equals("Y")){
				fareRule = new FareRule();
				fareRule.setRuleType("BAGGAGING");
				fareRule.setRuleDescription("Baggage allowance for Child"+" - "+fbc.getFbcChdbaggalwkg()+" kg");
				list.add(fareRule);
			 }
			}
		if(fbc.getFbcInfantbaggflag() != null){
				if(fbc.getFbcInfantbaggflag().equals("Y")){
				fareRule = new FareRule();
				fareRule.setRuleType("BAGGAGING");
				fareRule.setRuleDescription("Baggage allowance for Infant"+" - "+fbc.getFbcInfbaggalwkg()+" kg");
				list.add(fareRule);
			  }
			}
		if(fbc.getFbcPnltmrkup() != null){
			if(fbc.getFbcPnltmrkup().equals("Y")){
				fareRule = new FareRule();
				fareRule.setRuleType("PENALTY");
				fareRule.setRuleDescription("TravelDesk Service Fee. - Rs.");
				fareRule.setCharge(fbc.getFbcPnltmrkupinr()==null ? 0:fbc.getFbcPnltmrkupinr());
				fareRule.setChargeType(fbc.getFbcPnltmrkuptype()==null?"":fbc.getFbcPnltmrkuptype());
				list.add(fareRule);
			}
		}

		// These three rules carry text only, with no charge or charge type set.
		if(fbc.getFbcCombothfares() != null){
			fareRule = new FareRule();
			fareRule.setRuleType("COMBINATION");
			fareRule.setRuleDescription("Combination With Other Fares" + " - "+(fbc.getFbcCombothfares()==null?"":fbc.getFbcCombothfares()));
			list.add(fareRule);
		}

			if(fbc.getFbcGrpreqr() != null){
				fareRule = new FareRule();
				fareRule.setRuleType("GROUPING");
				fareRule.setRuleDescription("Group Requirements" +" - "+(fbc.getFbcGrpreqr()==null?"":fbc.getFbcGrpreqr()));
				list.add(fareRule);
			}

			if(fbc.getFbcDlvrofticket() != null){
				fareRule = new FareRule();
				fareRule.setRuleType("TICKETING");
				fareRule.setRuleDescription("Tickets Delivery (In Case of Paper)" + " - "+(fbc.getFbcDlvrofticket()==null?"":fbc.getFbcDlvrofticket()));
				list.add(fareRule);
			}
			LOG.debug("---------------END FARRULES");

		return list;
	}
}
