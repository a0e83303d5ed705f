/*
 * Merges rolling-stock inventory into the list of service flights returned by a flight search.
 * compareRollingStockFare handles each rolling-stock flight whose airline is in the airline map.
 * When a service flight has the same carrier code and flight number, the cheapest qualifying stock
 * reprices a clone of it through modifyFlightFare. Otherwise convertRollingStockFlight builds a
 * new flight from the stock, composing dates with setDates and applying the e-ticket cut-off in
 * isFltAvailForETkt. Both paths price quotes with getDiscountedFare and attach fare rules,
 * promotions and miles from the FBC record found by getMatchedFbc; the caller's flight list is
 * changed in place.
 */
package com.valvator.engine.core.flights;

import com.valvator.engine.core.utils.Flight;
import com.valvator.engine.core.utils.FlightSearchAvailabilityUtil;
import com.valvator.engine.core.utils.MaskDeMask;
import com.valvator.engine.core.utils.Quote;
import com.valvator.engine.utils.memcache.FinalAirline;
import com.valvator.engine.utils.memcache.FinalAirlineDtls;
import com.valvator.engine.utils.memcache.FinalGenfltconfig;
import com.valvator.engine.utils.memcache.FinalStock;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * This class is used to do business logic on rolling stock data
 * class key element is the fbc are RBD
 * This class return list of flights with it's stock details available.
 * 
 *
 */
public class CRollingStockManager{
	
	
	private static final Logger LOG=Logger.getLogger(CRollingStockManager.class);
	/**
	 * Does the fare arithmetic behind getDiscountedFare; like the other managers it is created in
	 * the constructor, so each instance has its own.
	 */
	CFlightDiscountManager discountManager=null;
	private CFlightPromotionManager promotionManager=null;
	private CFlightSearchManager searchManager=null;
	/**
	 * Cached general flight config, fetched on first need by isFltAvailForETkt and reused for the
	 * rest of this instance's life; it stays null until an e-ticket check finds no
	 * airline-specific hours.
	 */
	private FinalGenfltconfig genfltconfig=null;
	
	/**
	 * Public switch the caller sets before compareRollingStockFare; it is copied only onto flights
	 * built from stock, not onto repriced service flights.
	 */
	public boolean taxbrkdown=false;
	private CFlightFBCManager flightFBCManager=null;
	
	/**
	 * Creates the discount, promotion, FBC and search managers; genfltconfig is not loaded here
	 * but on first use.
	 */
	public CRollingStockManager(){
		discountManager=new CFlightDiscountManager();
		promotionManager=new CFlightPromotionManager();
		flightFBCManager=new CFlightFBCManager();
		searchManager=new CFlightSearchManager();
	}
	/**
	 * All parameters are object received from memcache except totalflights which is service  response
	 * @param airLineFbcs-all airline codes with its fbc list.
	 * @param airLineDetails-AIRLINESDTLS  table object
	 * @param airLines-		AIRLINE table object
	 * @param rollingStockFlts- flghts from FCHFltmapdtls table obj
	 * @param totalFlights-service flights
	 * @param numOfAdults-adult count
	 * @param numOfChilds-child count
	 * @param numOfInfants-infant count
	 * @param depDate-departure date
	 * @param airLineEtktHrs-E ticket hours received from airline ticket exceptions
	 * @param miles
	 * @param tripType
	 * @return service flights merged with the flights built or updated from rolling stock
	 */
	public List compareRollingStockFare(Map<String, List<CFBC>> airLineFbcs,Map<String, FinalAirlineDtls> airLineDetails,Map<String, FinalAirline> airLines,List<CFinalFlight> rollingStockFlts,List<Flight> totalFlights,int numOfAdults,int numOfChilds,int numOfInfants,String depDate,Map<String,String> airLineEtktHrs,String miles,String tripType){
		// Seats a stock must hold are adults plus children; infants are not counted toward seats
		// and only affect infant fares in the quotes.
		int totPax  = numOfAdults+numOfChilds;
		// A HashSet, so flights equal under Flight's equals and hashCode collapse into one, and
		// the stock flights are appended later in no fixed order.
		Set<Flight> finalFlights=new HashSet<Flight>();
		// Reset for each rolling-stock flight; it turns true once a service flight with the same
		// carrier and number is found, even if that flight then has no usable stock, so no
		// stock-built flight is made for it.
		boolean fltmached=false;
			LOG.debug(" ROLLING STOCK INVENTORY CHECKING : ");
			
			Iterator<CFinalFlight> iterator = rollingStockFlts.iterator();
			
			
			while(iterator.hasNext()){
				CFinalFlight finalFlight = (CFinalFlight) iterator.next();
				fltmached=false;
				LOG.debug(new StringBuilder("AIRLINE:").append(finalFlight.getFchAirlinecd()).toString());
				LOG.debug(new StringBuilder("AIRLINE FBCS: ").append(airLineFbcs.get(finalFlight.getFchAirlinecd())).toString());
				
				//Only rolling stock airlines present in the AIRLINE master are processed.
				if(airLines.containsKey(finalFlight.getFchAirlinecd())){
				
					// Linear scan where the first service flight with equal carrier code and
					// flight number wins; the break below ends the scan, so the removal of a
					// replaced flight cannot shift indices mid-loop.
					for (int i = 0; i < totalFlights.size(); i++) {
						Flight flight = (Flight)totalFlights.get(i);

						if(flight.getCarrierCode().equals(finalFlight.getFchAirlinecd()) && flight.getFlightNumber().equals(finalFlight.getFchFltno())){
							LOG.debug(new StringBuilder("ROLLING STOCK FOUND FOR THIS FLT").append(flight.getFlightNumber()).toString());
							// Cheapest stock with at least totPax seats, "S" stocks before "C"
							// ones; null means no stock fits and the service flight is left
							// untouched.
							FinalStock finalStock = getMinimizedStock(finalFlight, totPax);
							fltmached = true; 
							if(finalStock!=null){
								Flight flt =modifyFlightFare(numOfInfants, totPax,airLineFbcs.get(finalFlight.getFchAirlinecd()),airLines.get(finalFlight.getFchAirlinecd()),flight, finalStock, finalFlight,miles,tripType);
								LOG.debug("LAST SEAT AVAILABILITY FOR ROLLING STOCK");
								// Seat availability is reset from the airline's AlnMagicno byte
								// after the fares are replaced, so it applies to the repriced
								// clone.
								FinalAirline airline=airLines.get(flt.getCarrierCode());
								FlightSearchAvailabilityUtil.setSeatAvailBasedOnMagicNo(flt, airline.getAlnMagicno().byteValue());
								finalFlights.add(flt);
								// Bundled stock keeps the matched service flight in the list, so
								// both it and the repriced clone are returned.
								if(!flt.isBundledRollingStock()){
									//a non-bundled rolling stock flight replaces the service flight in the final list
									totalFlights.remove(flight);
								}
							}else{
								LOG.debug(new StringBuilder("No Stock found for this flt").append(flight.getFlightNumber()).toString());
							}
							break;
						}
					}
				
					// No service flight matched, so the whole flight is built from stock; null
					// comes back when no stock fits or the e-ticket cut-off has passed.
					if(!fltmached){
						Flight flt = convertRollingStockFlight(airLineFbcs.get(finalFlight.getFchAirlinecd()),airLineDetails.get(finalFlight.getFchAirlinecd()),airLines.get(finalFlight.getFchAirlinecd()),finalFlight, numOfAdults, numOfChilds, numOfInfants,depDate,airLineEtktHrs,miles,tripType);
						if(flt!=null){
							LOG.debug("LASTSEAT AVAILABILITY FOR ROLLING STOCK");
							FinalAirline airline=airLines.get(flt.getCarrierCode());
							FlightSearchAvailabilityUtil.setSeatAvailBasedOnMagicNo(flt, airline.getAlnMagicno().byteValue());
							flt.setTaxBreakDown(taxbrkdown);	
							finalFlights.add(flt);
							// The MP flag is copied from the first remaining service flight, which
							// after removals may not be the first original one; with an empty list
							// the built flight keeps its default.
							if(totalFlights.size()>0){
								if(totalFlights.get(0)!=null)
									flt.setMPFlight(((Flight)totalFlights.get(0)).isMPFlight());
							}
						}
					
					}
				}
				
			}
		
		LOG.debug(new StringBuilder("SERVICE FLTS WITHOUT ROLL STOCK MATCH").append(totalFlights.size()).toString());
		
		// The result is the caller's own list: service flights that were not replaced stay first,
		// then every flight from the set is appended.
		totalFlights.addAll(finalFlights);
		LOG.debug(new StringBuilder("TOTAL FLTS ").append(totalFlights.size()).toString());
		return totalFlights;
	}
	
	/**
	 * Returns the first stock whose FBC equals the given one, or null when none matches or the
	 * list is empty; the sell flag is only logged.
	 */
	public FinalStock getMatchedStock(CFinalFlight finalFlight,String fbc){
		List stocks=finalFlight.getFinalStocks();
		LOG.debug(new StringBuilder("STOCKS FOUND: ").append(stocks.size()).toString());
		if(stocks.size()>0){
			for(int i=0;i<stocks.size();i++){
				FinalStock stock=(FinalStock)stocks.get(i);
				LOG.debug(new StringBuilder("SELL FROM ROL STOCK FLAG: ").append(stock.getFrsSellflag()).toString());
				if(stock.getFrsFbc().equals(fbc))
					return stock;
			}
			return null;
		}else
			return null;
	}
	/**
	 * Chooses the cheapest stock with at least totPax seats in two passes: first among sell flag
	 * "S" in any case, and only when none qualifies, among "C" in exact case. A fare of 0 doubles
	 * as "nothing chosen yet", so a zero-fare pick is replaced by the next qualifying stock and a
	 * final pick at 0 yields null. Ties keep the earlier stock because the comparison is strict.
	 * Example: qualifying "S" stocks at 4500, 3900 and 4200 give the 3900 stock.
	 */
	public FinalStock getMinimizedStockOnPax(CFinalFlight finalFlight,int totPax){
		List stocks=finalFlight.getFinalStocks();
		FinalStock finalStock=null;
		double fareAmt=0d;
		double fare=0d;
		LOG.debug(new StringBuilder("STOCKS FOUND: ").append(stocks.size()).toString());
		if(stocks.size()>0){
			for(int i=0;i<stocks.size();i++){
				FinalStock stock=(FinalStock)stocks.get(i);
				LOG.debug(new StringBuilder("SELL FROM ROL STOCK FLAG: ").append(stock.getFrsSellflag()).toString());
				if(stock.getFrsNoofseat().intValue()>=totPax&&stock.getFrsSellflag().equalsIgnoreCase("S")){
					fare=stock.getFrsFareamt();
					if(fareAmt==0){
						fareAmt=fare;
						finalStock=stock;
					}else if(fare<fareAmt){
						LOG.debug("GOT min fare");
						fareAmt=fare;
						finalStock=stock;
					}
				}
			}
			 LOG.debug(new StringBuilder("FINAL STOCK FROM S ").append(finalStock).toString());
			// fareAmt is still 0 here, because it only changes together with finalStock.
			if(finalStock==null){
				for(int i=0;i<stocks.size();i++){
					FinalStock stock=(FinalStock)stocks.get(i);
					LOG.debug(new StringBuilder("FRS STATUS: ").append(stock.getFrsSellflag()).toString());
					if(stock.getFrsNoofseat().intValue()>=totPax&&stock.getFrsSellflag().equals("C")){
						fare=stock.getFrsFareamt();
						if(fareAmt==0){
							fareAmt=fare;
							finalStock=stock;
						}else if(fare<fareAmt){
							LOG.debug("GOT min fare");
							fareAmt=fare;
							finalStock=stock;
						}
					}
				}
			}
			
				
			LOG.debug(new StringBuilder("FINAL STOCK SELECTED...").append(finalStock).append("fare: ").append(fareAmt).toString());
			if(finalStock!=null&&fareAmt!=0)
				return finalStock;
			else return null;
		}else
			return null;
	}
	
	
	/**
	 * paxType is a seat count: both callers pass adults plus children. Example: for a party of 2,
	 * "S" stocks with 0 seats at 2000 and 3 seats at 2500 give the 2500 stock; if no "S" stock
	 * fits, the "C" pass runs.
	 */
	private FinalStock getMinimizedStock(CFinalFlight finalFlight,int paxType){
		List stocks=finalFlight.getFinalStocks();
		FinalStock finalStock=null;
		double fareAmt=0d;
		double fare=0d;
		LOG.debug(new StringBuilder("STOCKS FOUND: ").append(stocks.size()).toString());
		if(stocks.size()>0){
			for(int i=0;i<stocks.size();i++){
				FinalStock stock=(FinalStock)stocks.get(i);
				LOG.debug(new StringBuilder("SELL FROM ROL STOCK FLAG: ").append(stock.getFrsSellflag()).toString());
				LOG.debug(new StringBuilder("SELL FROM ROL STOCK FLAG: ").append(stock.getFrsSellflag()).toString());
				// A stock qualifies here only with at least one seat and at least the party size passed.
				// Apart from that, the selection follows the same "S" before "C" and zero-fare
				// rules as getMinimizedStockOnPax.
				if(stock.getFrsNoofseat().intValue()>0&&stock.getFrsNoofseat().intValue()>=paxType&&stock.getFrsSellflag().equalsIgnoreCase("S")){
					fare=stock.getFrsFareamt();
					if(fareAmt==0){
						fareAmt=fare;
						finalStock=stock;
					}else if(fare<fareAmt){
						LOG.debug("GOT min fare");
						fareAmt=fare;
						finalStock=stock;
					}
				}
			}
			 LOG.debug(new StringBuilder("FINAL STOCK FROM S ").append(finalStock).toString());
			if(finalStock==null){
				for(int i=0;i<stocks.size();i++){
					FinalStock stock=(FinalStock)stocks.get(i);
					LOG.debug(new StringBuilder("FRS STATUS: ").append(stock.getFrsSellflag()).toString());
					if(stock.getFrsNoofseat().intValue()>0&&stock.getFrsNoofseat().intValue()>=paxType&&stock.getFrsSellflag().equals("C")){
						fare=stock.getFrsFareamt();
						if(fareAmt==0){
							fareAmt=fare;
							finalStock=stock;
						}else if(fare<fareAmt){
							LOG.debug("GOT min fare");
							fareAmt=fare;
							finalStock=stock;
						}
					}
				}
			}
			
				
			LOG.debug(new StringBuilder("FINAL STOCK SELECTED...").append(finalStock).append("fare: ").append(fareAmt).toString());
			if(finalStock!=null&&fareAmt!=0)
				return finalStock;
			else return null;
		}else
			return null;
	}
	/**
	 * Builds a flight with adult/child quotes purely from the rolling stock data.
	 * @return the built flight, or null when no stock is available or the flight is not available for E ticketing
	 */
	private Flight convertRollingStockFlight(List<CFBC> fbcs,FinalAirlineDtls airlineDtls,FinalAirline airline,CFinalFlight finalFlight,int adults,int childs,int infants,String depDate,Map<String,String> airLineEtktHrs,String miles,String tripType){
		// Starts from an empty Flight, so every field not set below keeps its default.
		Flight flight=new Flight();
		String arrDate=null;
		String deparDate=null;
		// Adults plus children sizes the stock search and is also the passenger count given to
		// promotions.
		int pax=adults+childs;
		String paxType=null;
		if(childs>0){
			paxType="C";
		}else if(adults>0){
			paxType="A";
		}
		LOG.debug("*****************************************************");
		// Without a stock holding enough seats, no flight is built at all.
		FinalStock stock=getMinimizedStock(finalFlight, pax);
		if(stock!=null){
		}else return null;
		// Only the time-of-day part of these values survives buildDate; the date itself comes from
		// the search date.
		arrDate=String.valueOf(stock.getFrsArrvtime());
		deparDate=String.valueOf(stock.getFrsDepttime());
		String bundled=stock.getFrsBndl();
		LOG.debug(new StringBuilder("ARR DATE:------------").append(arrDate).toString());
		LOG.debug(new StringBuilder("dep DATE:------------").append(deparDate).toString());
		flight.setCarrierCode(finalFlight.getFchAirlinecd());
		// Must run before the e-ticket check, which reads the departure set here; a parse failure
		// inside setDates leaves departure and arrival unset.
		setDates(flight,depDate,deparDate,arrDate);
		// Airlines missing from the e-ticket hours map skip the cut-off entirely; a present but
		// blank value falls back to the general config inside isFltAvailForETkt.
		if(airLineEtktHrs.containsKey(finalFlight.getFchAirlinecd())){
			if(!isFltAvailForETkt(flight.getDeparture(),airLineEtktHrs.get(finalFlight.getFchAirlinecd())))
				return null;
		}
		flight.setDestination(finalFlight.getFchTocity());
		// The validating carrier is the carrier code passed through MaskDeMask.maskDeMaskAirline.
		flight.setValidatingCarrier(MaskDeMask.maskDeMaskAirline(flight.getCarrierCode()));
		flight.setEngineManufacturer(finalFlight.getFchManufacturer());
		flight.setEngineType(finalFlight.getFchEnginetype());
		flight.setFlightNumber(finalFlight.getFchFltno());
		flight.setOrigin(finalFlight.getFchFromcity());
		flight.setClassType("E");
		// A "Y" featured flag on the airline details turns on HBar status; any other value leaves
		// it at its default.
		if(airlineDtls.getIsFeatured().equalsIgnoreCase("Y"))
		flight.setHBarStatus(true);
		flight.setNumOfStops(finalFlight.getNumOfStops());
		flight.setViapoints(finalFlight.getFchViapoints());
		flight.setRollingStockFlight(true);
		// Bundling is set again below with a case-sensitive test, and that later value is the one
		// the flight keeps.
		flight.setBundledRollingStock("Y".equalsIgnoreCase(stock.getFrsBndl()));
		flight.setUrgentTravelCharge("0.0");
		if(airline.getAlnLccflag()!=null&&airline.getAlnLccflag().equalsIgnoreCase("Y")){
			flight.setLcc(true);
		}
		// Stock with sell flag "S" marks the flight as sold from stock; "C" stock leaves that flag
		// unset.
		if(stock.getFrsSellflag()!=null&&stock.getFrsSellflag().equalsIgnoreCase("S"))
			flight.setSellFromStock(true);
		flight.setBundledRollingStock("Y".equals(bundled));
		if(airline!=null){
			flight.setAirLineURL(airline.getAlnSmllogopath()==null?"":airline.getAlnSmllogopath());
			flight.setAirlineRule(airline.getAlnRule()==null?"":airline.getAlnRule());
			// E-ticket flags are set only when the airline details' exception flag is "N"; the
			// child flag follows the airline's infant e-ticket setting.
			if(airlineDtls.getETicketException()!=null&&airlineDtls.getETicketException().equalsIgnoreCase("N")){
			if(airline.getAlnAdulteticket()!=null&&airline.getAlnAdulteticket().equalsIgnoreCase("Y")){
				flight.setAdultEticket(true);
			}
			if(airline.getAlnInfanteticket()!=null&&airline.getAlnInfanteticket().equalsIgnoreCase("Y")){
				flight.setChildEticket(true);
			}
			}
			// When the airline hides its name, the alternative name is shown; null names become
			// empty strings.
			if(airline.getAlnHideairlinename()!=null&&airline.getAlnHideairlinename().equalsIgnoreCase("Y"))
				flight.setAirlineName(airline.getAlnAltairlinename()==null?"":airline.getAlnAltairlinename());
			else
				flight.setAirlineName(airline.getAlnAirlinename()==null?"":airline.getAlnAirlinename());
		}
		LOG.debug("SET FLT INFO");
		double fare=stock.getFrsFareamt();
		LOG.debug(new StringBuilder("ROLLING STOCK TAX: ").append(stock.getFrsTax()).toString());
		// When the stock carries any tax value, the flight's airport tax is written as 0; with no
		// stock tax the field is not set.
		if(stock.getFrsTax()!=null){
			double gsttax=0;
			flight.setAirPortTax(String.valueOf(gsttax));
		}
		// Opaque stock carries its description onto the flight.
		if(stock.getFrsOpq()!=null&&stock.getFrsOpq().equalsIgnoreCase("Y")){
			flight.setOpaqueStatus(true);
			flight.setOpaqueDesc(stock.getFrsOpqdesc());
		}
		
			LOG.debug(fare);
		
		
		String fbc=null;
		if(stock.getFrsFbc()!=null)
			fbc=stock.getFrsFbc();
		String rbd=null;
		if(stock.getFrsRbd()!=null)
			rbd=stock.getFrsRbd();
		String weekendday=null;
		weekendday=stock.getFrsWkendday();
		LOG.debug(new StringBuilder("---").append(weekendday).toString());
		List<Quote> quotes=new ArrayList<Quote>();
		// The adult quote takes the raw stock fare as base fare and the "A" result of
		// getDiscountedFare as discount fare; it is only added to the list when adults > 0.
		Quote quote=new Quote();
			quote.setRbd(rbd);
			quote.setFbc(fbc);
			quote.setAvailability(String.valueOf(stock.getFrsNoofseat()));
			quote.setCabinType("E");
			quote.setFareType("O");
			quote.setBaseFareAmount(String.valueOf(fare));
			quote.setDiscountFare(String.valueOf(getDiscountedFare(stock,"A")));
			quote.setRollingStockFare(true);
			quote.setUrgentTravelCharge(0.0);
			if(stock.getFrsTax()!=null){
				double gsttax=0;
				quote.setAirPortTax(gsttax);
	
			}
			
		// The infant fare is attached only to the adult quote and only when infants > 0; for
		// carrier "SG" the shared CFlightFBCManager.infantFare replaces the computed value.
		if(adults>0){
			quote.setPaxType("A");
			if(infants>0){
				quote.setInfantFare(String.valueOf(getDiscountedFare(stock,"I")));
				if(airline.getAlnAirlinecd().equalsIgnoreCase("SG")){
					quote.setInfantFare(CFlightFBCManager.infantFare);
				}
			}
			// FBC data is looked up by stock FBC and airline; with no match the quote gets no fare
			// rules, promotions or miles.
			CFBC matchedFbc=getMatchedFbc(fbc, airlineDtls.getAirlineCd(),tripType);
			if(matchedFbc!=null){
				quote.setFareRules(flightFBCManager.getFareRules(matchedFbc));
				// Promotions are rechecked against the discount fare parsed back from the quote
				// string, with adults plus children as the passenger count.
				quote.setPromotions(promotionManager.getRecheckPromotions(flight.getOrigin(), flight.getDestination(), flight.getFlightNumber(), matchedFbc.getAlFinalPromo(), depDate, tripType, flight.getDeparture(), pax, Double.parseDouble(quote.getDiscountFare()), matchedFbc.getFbc(), miles));
				setUserPoints(matchedFbc,miles,quote);
			}
			quotes.add(quote);
		}
		// The child quote copies the adult quote's stock fields but is priced with the "C"
		// discount, which getDiscountedFare weighs against the user commission.
		if(childs>0){
			Quote childQuot=new Quote();
			childQuot.setRbd(rbd);
			childQuot.setFbc(fbc);
			childQuot.setAvailability(String.valueOf(stock.getFrsNoofseat()));
			childQuot.setCabinType("E");
			childQuot.setFareType("O");
			childQuot.setBaseFareAmount(String.valueOf(fare));
			childQuot.setDiscountFare(String.valueOf(getDiscountedFare(stock,"C")));
			childQuot.setRollingStockFare(true);
			childQuot.setUrgentTravelCharge(0.0);
			if(stock.getFrsTax()!=null){
				double gsttax=0;
				childQuot.setAirPortTax(gsttax);
	
			}
			CFBC matchedFbc=getMatchedFbc(fbc, airlineDtls.getAirlineCd(),tripType);
			if(matchedFbc!=null){
				childQuot.setFareRules(flightFBCManager.getFareRules(matchedFbc));
				childQuot.setPromotions(promotionManager.getRecheckPromotions(flight.getOrigin(), flight.getDestination(), flight.getFlightNumber(), matchedFbc.getAlFinalPromo(), depDate, tripType, flight.getDeparture(), pax, Double.parseDouble(childQuot.getDiscountFare()), matchedFbc.getFbc(), miles));
				setUserPoints(matchedFbc,miles,childQuot);
			}
			childQuot.setPaxType("C");
			quotes.add(childQuot);
		}
		// Flights built here always report availability true; the seat count is carried in each
		// quote's availability string.
		flight.setQuotesList(quotes);
		flight.setAvailStatus(true);
		LOG.debug("BUILD THE FLT FROM ROLLING STOCK");
		return flight;
	}
	
	
	
	/**
	 * This method checks if flight is available for E ticket or not as per the 
	 * E ticketing hours of airline
	 * @param departureDate
	 * @param diff
	 * @return 'true' if flight is available for E tiketing otherwise returns 'false'.
	 */
	private boolean isFltAvailForETkt(String departureDate,String diff){
		String depDate=departureDate;
		LOG.debug(depDate);
		LOG.debug(new StringBuilder("----ETKT HRS IN ROLLINSTOCK: ").append(diff).toString());
		LOG.debug(new StringBuilder("----ETKT HRS IN ROLLINSTOCK: ").append(diff==null?0:diff.trim().length()).toString());
		// Blank or missing airline hours fall back to the general config's default, loaded once
		// and cached in genfltconfig; if that is blank too, "0" lets any departure with a
		// non-negative minute difference qualify.
		if(diff==null||diff.trim().length()==0){
			//Fall back to the general flight config
			if(genfltconfig==null){
				genfltconfig=searchManager.getGeneralConfig();
			}
			if(genfltconfig!=null){
				diff=genfltconfig.getGftEtktdefadvhrs();
			}
			if(diff==null||diff.trim().length()==0)
				diff="0";
		}
		// Formats the current time in the JVM default zone with a literal Z; getTimeDiff cuts both
		// strings to 19 characters, so the Z is ignored on both sides.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
		String currentDate=null;
		 try {  
				 currentDate=dateFormat.format(new Date());
         }  
         catch (Exception parseException) {LOG.error(parseException);}
		 int timediff=getTimeDiff(currentDate,depDate);
		LOG.debug(new StringBuilder("TIME DIFF--------------").append(timediff).toString());
		// The configured value is parsed as an integer and compared directly with the minute count
		// from getTimeDiff. Example: diff "120" with departure 180 minutes away gives 120 <= 180,
		// so true; 90 minutes away gives false. A non-numeric value makes parseInt throw.
		if(Integer.parseInt(diff)<=timediff){
			LOG.debug("MATCHED..");
			return true;
		}
		return false;
		
	}
	/**
	 * This method returns the final date by combaining the passed search date and time of Roller stock (arrivaltime or existing depaturetime).
	 * Ex:If departure date is 5-May-2013 and from db the existing date is 10-May-2013T02:35:00,The calculated return value is 5-May-2013T02:35:00
	 * Passed search Date(Depature date) takes precedence over rolling stock exisiting date or arrival date
	 * 
	 * @param date
	 * @param searchDate
	 * @return
	 */
	private String buildDate(String date,String searchDate){
		String dep=date;
		String finalDate = dep.substring(0, 19);
		LOG.debug(new StringBuilder(String.valueOf(date)).append(",").append(finalDate).toString());
		dep=finalDate.replaceAll(" ","T");
		String result=searchDate.substring(0,10)+dep.substring(10,19);
		return result;
		
	}
	
	
	/**
	 * Both times are placed on the search date; when arrival then falls before departure it is
	 * moved one day later. Example: departure 23:10 and arrival 01:05 give an arrival at 01:05 on
	 * the next day. Both stored strings end in Z.
	 */
	private void setDates(Flight flight,String depDate,String fltDeparDate,String fltArrDate){
		String flightDeparture=buildDate(fltDeparDate,depDate);
		String flightArrival=buildDate(fltArrDate,depDate);
		Date dateFltDep=null;
		Date dateFltArr=null;
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		
		
		try {
			LOG.debug(dateFormat.parse(flightDeparture));
			LOG.debug(dateFormat.parse(flightArrival));
			// depDate is parsed here only for logging, yet a search date without a full time part
			// throws and leaves both departure and arrival unset.
			LOG.debug(dateFormat.parse(depDate));
			dateFltDep=dateFormat.parse(flightDeparture);
			dateFltArr=dateFormat.parse(flightArrival);
			if(dateFltArr.before(dateFltDep)){
				Calendar calendar=Calendar.getInstance();
				calendar.setTime(dateFltArr);
				calendar.add(Calendar.DAY_OF_MONTH, 1);
				LOG.debug(calendar.getTime());
				flight.setArrival(new StringBuilder(String.valueOf(dateFormat.format(calendar.getTime()))).append("Z").toString());
				flight.setDeparture(new StringBuilder(String.valueOf(flightDeparture)).append("Z").toString());
			}else{
				flight.setDeparture(new StringBuilder(String.valueOf(flightDeparture)).append("Z").toString());
				flight.setArrival(new StringBuilder(String.valueOf(flightArrival)).append("Z").toString());
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	
	}
	
	/**
	 * Keeps the first 19 characters and turns a space into T, so both "yyyy-MM-dd HH:mm:ss" values
	 * and values ending in Z parse with the pattern in getTimeDiff.
	 */
	private String getFormatedDate(String date){
		String finalArrDate = date.substring(0, 19);
		finalArrDate=finalArrDate.replaceAll(" ","T");
		LOG.debug(new StringBuilder(String.valueOf(date)).append(",").append(finalArrDate).toString());
		return finalArrDate;
		
	}
	
	/**
	 * Returns the difference in minutes from arrivalTime to departureTime.
	 * @param arrivalTime
	 * @param departureTime
	 * @return
	 */
	private int getTimeDiff(String arrivalTime,String departureTime){
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		Date currentDate=null;
		Date comparingDate=null;
		try {
			currentDate=dateFormat.parse(getFormatedDate(arrivalTime));
			comparingDate=dateFormat.parse(getFormatedDate(departureTime));
			} catch (ParseException parseException) {
			LOG.error("wrong date format found");
		}
		long currentMilliSeconds=currentDate.getTime();
		long comparinMilliSeconds=comparingDate.getTime();
		int lValue=60*1000;
		int diff=(int)((comparinMilliSeconds-currentMilliSeconds)/lValue);
		return diff;
	}
	
	
	
	
	
	/**
	 * Sets miles only when the FBC defines them. Type "P" with a usable miles string gives a
	 * percentage: miles "1200" and FBC miles 10 give 1200*10/100 = 120. Otherwise, including a
	 * blank or "null" string, the FBC value is used as it is.
	 */
	private void setUserPoints(CFBC cfbc,String miles,Quote onward){
		double points=0.0d;
		LOG.debug(new StringBuilder("Miles...").append(cfbc.getFbcMiles()).toString());
		LOG.debug(new StringBuilder("Miles...").append(miles).toString());
		if(cfbc.getFbcMiles()!=null){
			if(cfbc.getFbcMilestype().equalsIgnoreCase("P")&&miles!=null&&miles.trim().length()>0&&!miles.equals("null")){
				points=(Double.parseDouble(miles))*cfbc.getFbcMiles().doubleValue()/100;
				onward.setMiles(points);
				
			}else{
				onward.setMiles(cfbc.getFbcMiles().doubleValue());
				
			}
		}
	}
	
	/**
	 * Edits go to the clone returned by serviceFlight.clone() and to quotes obtained through
	 * getClone(); the collected quote list replaces the clone's list at the end. Returns null if
	 * cloning the flight fails.
	 */
	private Flight modifyFlightFare(int infants,int totPax,List<CFBC> fbcs,FinalAirline airline,Flight serviceFlight,FinalStock finalStock,CFinalFlight stockFlight,String miles,String tripType){
		Flight flight = null;
		try {
			flight=(Flight)serviceFlight.clone();
			List<Quote> quotes=flight.getQuotesList();
			LOG.debug(new StringBuilder("FARES NEED TO UPDATE: ").append(quotes.size()).toString());
			
			double mmtdiscountfare=0.0d;
			double adtdiscountfare=0.0d;
			double chddiscountfare=0.0d;
			double infantdiscountfare=0.0d;
			double infantServiceFare=0.0d;
			double servicefare=0.0d;
			boolean flag=false;
			String sellFlag=finalStock.getFrsSellflag();
			List<Quote> modifiedQuotes=new ArrayList<Quote>();
		
			
			LOG.debug("------------------------ADULT----------------");
			// Adult, child and infant stock fares are computed once here and reused for every
			// quote in the loop.
			adtdiscountfare=getDiscountedFare(finalStock,"A");
			LOG.debug("----------------------------------------");
			LOG.debug("------------------------CHILD----------------");
			chddiscountfare=getDiscountedFare(finalStock,"C");
			LOG.debug("----------------------------------------");
			
			LOG.debug("------------------------INFANT----------------");
			infantdiscountfare=getDiscountedFare(finalStock,"I");
			// For the carrier codes in this condition the infant fare is the shared
			// CFlightFBCManager.infantFare, parsed as a double.
			if(airline.getAlnAirlinecd().equalsIgnoreCase("SG")||airline.getAlnAirlinecd().equalsIgnoreCase("6E")){
				infantdiscountfare=Double.parseDouble(CFlightFBCManager.infantFare);
			}
			LOG.debug("----------------------------------------");
			LOG.debug(new StringBuilder("Sell Flag: ").append(finalStock.getFrsSellflag()).toString());
			LOG.debug(new StringBuilder("QUOTES : ").append(quotes.size()).toString());
			if(finalStock.getFrsSellflag()!=null&&finalStock.getFrsSellflag().equalsIgnoreCase("S"))
				flight.setSellFromStock(true);
			LOG.debug(new StringBuilder("FRS TAX: ").append(finalStock.getFrsTax()).toString());
			
			// Quote order matters: flag turns true at the first one-way economy quote and decides
			// how every later quote is handled.
			for (int i = 0; i < quotes.size(); i++) {
				Quote serviceQuote = quotes.get(i);
				Quote quote=(Quote)serviceQuote.getClone();
				LOG.info("************************************************************************");
				LOG.debug(new StringBuilder("FARE TYPE: ").append(quote.getFareType()).toString());
				LOG.debug(new StringBuilder("-----------SERVICE DISCOUNTED FARE:----------- ").append(quote.getDiscountFare()).toString());
				LOG.debug(new StringBuilder("-----------SERVICE FBC:----------------------- ").append(quote.getFbc()).toString());
				LOG.debug(new StringBuilder("-----------PAX TYPE: -------------------------").append(quote.getPaxType()).toString());
				LOG.debug(new StringBuilder("-----------FARE TYPE: -------------------------").append(quote.getFareType()).toString());
				LOG.debug(new StringBuilder("-----------CABINTYPE:------------------------- ").append(quote.getCabinType()).toString());
				
				LOG.info("************************************************************************");
				// Pax types other than "A" and "C" keep mmtdiscountfare from the previous quote,
				// or 0 before any.
				if(quote.getPaxType().equals("A"))
					mmtdiscountfare=adtdiscountfare;
				if(quote.getPaxType().equals("C"))
					mmtdiscountfare=chddiscountfare;
				
				// One-way economy quote: with "C" stock it is repriced only if the stock fare is
				// lower, otherwise added unchanged; with any flag other than exactly "C" it is
				// always repriced from stock.
				if (quote.getFareType().equals("O") && quote.getCabinType().equals("E")) {
					flag = true;
					servicefare = Double.parseDouble(quote.getDiscountFare());
					if(finalStock.getFrsSellflag().equals("C")){
						LOG.debug(new StringBuilder("INFANT FARE GOT............................").append(quote.getInfantFare()).toString());
						if (quote.getInfantFare() != null && Double.parseDouble(quote.getInfantFare()) != 0.0) {
							infantServiceFare = Double.parseDouble(quote.getInfantFare());
							LOG.info(new StringBuilder("STOCK FARE AFTER ADDING ADT & INF : ").append(mmtdiscountfare).toString());
							LOG.debug(new StringBuilder("SERVICE FARE AFTER ADDING ADT & INF : ").append(servicefare).toString());
						} else if(quote.getInfantFare()==null&&quote.getPaxType().equals("A")){
							// An adult quote without an infant fare zeroes the stock infant fare
							// for all later quotes too, since the variable is shared across the
							// loop.
							infantdiscountfare = 0.0;
						}
						
						// Example: a stock child fare of 3800 against a service discount fare of
						// 4100 reprices the quote; at 4300 the service quote is added as it is.
						if (mmtdiscountfare < servicefare) {
							LOG.debug("GOT MIN MMT FARE ");
							if (quote.getInfantFare() != null && Double.parseDouble(quote.getInfantFare()) != 0.0) {
								// The stock infant fare replaces the service one only when it is
								// lower.
								if (infantdiscountfare < Double.parseDouble(quote.getInfantFare()))
									quote.setInfantFare(String.valueOf(infantdiscountfare));
							}						
						
							flight.setEngineType(stockFlight.getFchEnginetype());
						flight.setEngineManufacturer(stockFlight.getFchManufacturer());
						flight.setRollingStockFlight(true);
						flight.setBundledRollingStock("Y".equalsIgnoreCase(finalStock.getFrsBndl()));
						flight.setOpaqueStatus("Y".equalsIgnoreCase(finalStock.getFrsOpq()));
						flight.setUrgentTravelCharge("0.0");
						quote.setUrgentTravelCharge(0.0);
						quote.setRollingStockFare(true);
						quote.setUrgentTravelCharge(0.0);
						quote.setBaseFareAmount(String.valueOf(finalStock.getFrsFareamt()));
						quote.setAvailability(String.valueOf(finalStock.getFrsNoofseat()));
						quote.setDiscountFare(String.valueOf(mmtdiscountfare));
						if(finalStock.getFrsFbc()!=null)
							quote.setFbc(finalStock.getFrsFbc());
						if(finalStock.getFrsRbd()!=null)
							quote.setRbd(finalStock.getFrsRbd());
						String availability = null;
						if(finalStock.getFrsNoofseat()!=null)
							availability=String.valueOf(finalStock.getFrsNoofseat());
						quote.setAvailability(availability);
						quote.setFuelSurcharge(0.0);
						quote.setMMTSurcharge(0.0);
						quote.setServiceTax(0.0);
						if(finalStock.getFrsTax()!=null){
							double gsttax=0;
							quote.setAirPortTax(gsttax);
				
						}
					
						
						// Opaque status is recomputed here, so the description is filled only for
						// opaque stock.
						flight.setOpaqueStatus(false);
						if(finalStock.getFrsOpq()!=null&&finalStock.getFrsOpq().equalsIgnoreCase("Y")){
							flight.setOpaqueStatus(true);
							flight.setOpaqueDesc(finalStock.getFrsOpqdesc());
						}
						quote.setPremiumAmt(null);
						
							// Without a matching FBC record the fare rules and promotions are
							// cleared, not kept from the service quote.
							CFBC matchedFbc=getMatchedFbc(finalStock.getFrsFbc(),airline.getAlnAirlinecd(),tripType);
							if(matchedFbc!=null){
								quote.setFareRules(flightFBCManager.getFareRules(matchedFbc));
								quote.setPromotions(promotionManager.getRecheckPromotions(flight.getOrigin(), flight.getDestination(), flight.getFlightNumber(), matchedFbc.getAlFinalPromo(), flight.getDeparture(), tripType, flight.getDeparture(), totPax, Double.parseDouble(quote.getDiscountFare()), matchedFbc.getFbc(), miles));
								setUserPoints(matchedFbc,miles,quote);
								quote.setCampanionFlag(false);
							}else{
								quote.setFareRules(null);
								quote.setPromotions(null);
							}
						}
						
					}else{
						// This path takes the stock fare even when it is higher than the service
						// fare.
						flight.setEngineType(stockFlight.getFchEnginetype());
						flight.setEngineManufacturer(stockFlight.getFchManufacturer());
						flight.setRollingStockFlight(true);
						flight.setBundledRollingStock("Y".equalsIgnoreCase(finalStock.getFrsBndl()));
						flight.setOpaqueStatus("Y".equalsIgnoreCase(finalStock.getFrsOpq()));
						flight.setUrgentTravelCharge("0.0");

						quote.setRollingStockFare(true);
						quote.setUrgentTravelCharge(0.0);
						quote.setAvailability(String.valueOf(finalStock.getFrsNoofseat()));
						quote.setBaseFareAmount(String.valueOf(finalStock.getFrsFareamt()));
						quote.setDiscountFare(String.valueOf(mmtdiscountfare));
						
						LOG.debug(new StringBuilder("INFANT FARE GOT............................").append(quote.getInfantFare()).toString());
						// A nonzero service infant fare becomes the stock infant fare, or the pax
						// stock fare when the infant fare is 0 or less; a missing or zero service
						// infant fare is left as it is.
						if (quote.getInfantFare() != null && Double.parseDouble(quote.getInfantFare()) != 0.0) {
							if (infantdiscountfare > 0.0) {
								quote.setInfantFare(String.valueOf(infantdiscountfare));
							} else
								quote.setInfantFare(String.valueOf(mmtdiscountfare));
						}
						if(finalStock.getFrsFbc()!=null)
							quote.setFbc(finalStock.getFrsFbc());
						if(finalStock.getFrsRbd()!=null)
							quote.setRbd(finalStock.getFrsRbd());
						quote.setFuelSurcharge(0.0);
						quote.setMMTSurcharge(0.0);
						quote.setServiceTax(0.0);
						quote.setUrgentTravelCharge(0.0);
						if(finalStock.getFrsTax()!=null){
							double gsttax=0;
							quote.setAirPortTax(gsttax);
				
						}
					
						
						flight.setOpaqueStatus(false);
						if(finalStock.getFrsOpq()!=null&&finalStock.getFrsOpq().equalsIgnoreCase("Y")){
							flight.setOpaqueStatus(true);
							flight.setOpaqueDesc(finalStock.getFrsOpqdesc());
						}
						quote.setPremiumAmt(null);
						CFBC matchedFbc=getMatchedFbc(finalStock.getFrsFbc(),airline.getAlnAirlinecd(),tripType);
							if(matchedFbc!=null){
								quote.setFareRules(flightFBCManager.getFareRules(matchedFbc));
								quote.setPromotions(promotionManager.getRecheckPromotions(flight.getOrigin(), flight.getDestination(), flight.getFlightNumber(), matchedFbc.getAlFinalPromo(), flight.getDeparture(), tripType, flight.getDeparture(), totPax, Double.parseDouble(quote.getDiscountFare()), matchedFbc.getFbc(), miles));
								setUserPoints(matchedFbc,miles,quote);
								quote.setCampanionFlag(false);
								
							}else{
								quote.setFareRules(null);
								quote.setPromotions(null);
							}
						
					}
					LOG.debug(new StringBuilder("-----------ADDING FARE:----------- ").append(quote.getDiscountFare()).toString());
					modifiedQuotes.add(quote);
					}else{ 
						// No one-way economy quote seen yet: because flag is not set in this
						// branch, each such quote gets its own stock quote of the same pax type.
						if(!flag){
							double fare=finalStock.getFrsFareamt();
							LOG.debug(fare);
							String fbc=null;
							if(finalStock.getFrsFbc()!=null)
								fbc=finalStock.getFrsFbc();
							String rbd=null;
							if(finalStock.getFrsRbd()!=null)
								rbd=finalStock.getFrsRbd();
							String availability=null;
							if(finalStock.getFrsNoofseat()!=null)
								availability=String.valueOf(finalStock.getFrsNoofseat());
							String weekendday=null;
							weekendday=finalStock.getFrsWkendday();
							LOG.debug(new StringBuilder("---").append(weekendday).toString());
							String discType=null;
							String mmtCommType=null;
							if(finalStock.getRstDiscmrktype()!=null)
								discType=finalStock.getRstDiscmrktype();
							if(finalStock.getRstMmtcommtype()!=null)
								mmtCommType=finalStock.getRstMmtcommtype();
								Quote newquote=new Quote();
								    
									newquote.setRbd(rbd);
									newquote.setFbc(fbc);
									newquote.setAvailability(String.valueOf(finalStock.getFrsNoofseat()));
									newquote.setCabinType("E");
									newquote.setFareType("O");
									newquote.setPaxType(quote.getPaxType());
									newquote.setBaseFareAmount(String.valueOf(fare));
									newquote.setAvailability(String.valueOf(finalStock.getFrsNoofseat()));
									// Priced by pax type through getDiscountedFare, so a "C" quote
									// gets the child discount.
									newquote.setDiscountFare(String.valueOf(getDiscountedFare(finalStock,quote.getPaxType())));
									if(infants>0&&quote.getPaxType().equals("A")){
										newquote.setInfantFare(String.valueOf(getDiscountedFare(finalStock,"I")));
										if(airline.getAlnAirlinecd().equalsIgnoreCase("SG")||airline.getAlnAirlinecd().equalsIgnoreCase("6E")){
											newquote.setInfantFare(CFlightFBCManager.infantFare);
										}
									}
									newquote.setFuelSurcharge(0.0);
									newquote.setMMTSurcharge(0.0);
									newquote.setServiceTax(0.0);
									newquote.setUrgentTravelCharge(0.0);
									if(finalStock.getFrsTax()!=null){
										double gsttax=0;
										
										newquote.setAirPortTax(gsttax);
										
									}
									flight.setRollingStockFlight(true);
									flight.setBundledRollingStock("Y".equalsIgnoreCase(finalStock.getFrsBndl()));
									flight.setOpaqueStatus("Y".equalsIgnoreCase(finalStock.getFrsOpq()));
									flight.setUrgentTravelCharge("0.0");
									flight.setEngineType(stockFlight.getFchEnginetype());
									flight.setEngineManufacturer(stockFlight.getFchManufacturer());
									newquote.setRollingStockFare(true);
									newquote.setUrgentTravelCharge(0.0);
									CFBC matchedFbc=getMatchedFbc(finalStock.getFrsFbc(),airline.getAlnAirlinecd(),tripType);
									if(matchedFbc!=null){
										newquote.setFareRules(flightFBCManager.getFareRules(matchedFbc));
										newquote.setPromotions(promotionManager.getRecheckPromotions(flight.getOrigin(), flight.getDestination(), flight.getFlightNumber(), matchedFbc.getAlFinalPromo(), flight.getDeparture(), tripType, flight.getDeparture(), totPax, Double.parseDouble(newquote.getDiscountFare()), matchedFbc.getFbc(), miles));
										setUserPoints(matchedFbc,miles,newquote);
									}
									
									modifiedQuotes.add(newquote);
									// The original quote is kept as well, except when it is the
									// flight's only quote, has fare type "R" and the stock sell
									// flag is "S".
									if(!(quotes.size()==1&&quote.getFareType().equals("R")&&sellFlag.equalsIgnoreCase("S"))){
										modifiedQuotes.add(quote);
									}else{
										LOG.debug("LCCRT FARE IGNORED");
									}
								}
	
					else{
						// After a one-way economy quote, "R" quotes survive with "C" stock only
						// when not dearer than the stock fare of their pax type; cabin "B" quotes
						// are kept; all other quotes are dropped.
						if(quote.getFareType().equals("R")&&(flag)&&sellFlag.equalsIgnoreCase("C")){
							 if(Double.parseDouble(quote.getDiscountFare())<=mmtdiscountfare){
								 modifiedQuotes.add(quote);
							 }
						}else if(quote.getFareType().equals("R")&&quote.getCabinType().equals("E")&&quotes.size()>1&&sellFlag.equalsIgnoreCase("C")){
							modifiedQuotes.add(quote);
							LOG.debug(new StringBuilder("LCCRT FARE NOT IGNORED IN ROLLING STOCK: ").append(quote.getFareType()).append(",").append(quote.getFbc()).toString());
						}else if(quote.getCabinType().equals("B"))
					{
						modifiedQuotes.add(quote);
					}
				}
					
						
					}
				}
			
			// The clone's quotes become only those collected above, so dropped quotes are absent
			// from the result.
			flight.setQuotesList(modifiedQuotes);
			
		return flight;
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return flight;
	}
	
	/**
	 * Builds the cache key "fbc_<stock FBC>_<airline code>" and looks it up for the trip type with
	 * cabin "E". Example: FBC "Q1" on airline "XX" gives "fbc_Q1_XX".
	 */
	private CFBC getMatchedFbc(String stockFbc,String airlineCode,String tripType){
		String key=new StringBuilder("fbc_").append(stockFbc).append("_").append(airlineCode).toString();
		return searchManager.getFbcData(key,tripType,"E");
		
		
	}
	
	/**
	 * Prices pax type "A", "C" or "I", starting from the stock fare. Fare type "D" applies
	 * commissions through calculateDiscount; any other fare type passes the fare and pax
	 * percentage to calculateDiscountAmount, then applies the markup through calculateMarkup. The
	 * stock's fare type must be set, and so must the commission types for "D" and the discount
	 * type otherwise, since equals is called on them.
	 */
	public double getDiscountedFare(FinalStock stock,String type){
		LOG.debug("DISCOUNT FARE CALULATION");
		String discType=null;
		String fareType=null;
		String mmtCommType=null;
		double mmtfare=stock.getFrsFareamt();
		double discpercentage=0;
		if(stock.getRstDiscmrktype()!=null)
			discType=stock.getRstDiscmrktype();
		if(stock.getRstMmtcommtype()!=null)
			mmtCommType=stock.getRstMmtcommtype();
		double mmtComm=0;
		 if(stock.getRstMmtcommvalue()!=null)
			 mmtComm=stock.getRstMmtcommvalue().doubleValue();
		String userCommType=null;
		LOG.debug(new StringBuilder("USER COMM TYPE: ").append(stock.getRstUsrcommtype()).toString());
		if(stock.getRstUsrcommtype()!=null)
			userCommType=stock.getRstUsrcommtype();
		double useComm=0;
		 if(stock.getRstUsrcommvalue()!=null)
			 useComm=stock.getRstUsrcommvalue().doubleValue();
		 double markup=0;
		  if(stock.getRstDiscmrkvalue()!=null)
			  markup=stock.getRstDiscmrkvalue().doubleValue();
		  LOG.debug(new StringBuilder("MMT FARE BEFORE DISCOUTNS...: ").append(mmtfare).toString());
		  // Adults get no pax percentage; children and infants take theirs from the stock when
		  // present.
		  if(type.equals("C")&&stock.getFrsChilddiscount()!=null){
				 discpercentage=stock.getFrsChilddiscount().doubleValue();
			 }
			 else if(type.equals("I")&&stock.getFrsInfantdiscount()!=null){
				 discpercentage=stock.getFrsInfantdiscount().doubleValue();
			 }
		
		 LOG.debug(new StringBuilder("MMT FARE AFTER APPLY CHD/INF DISC: ").append(mmtfare).toString());
		 LOG.debug(new StringBuilder("MMT OFFERED CHD/INF DISC: ").append(discpercentage).toString());
		 LOG.debug(new StringBuilder("FARE TYPE: ").append(stock.getFrsFaretype()).toString());
		 fareType=stock.getFrsFaretype();
			if(fareType.equals("D")){
				// Type "I" marks an amount, turned into a percentage of the fare. Example: fare
				// 5000 with commission 250 gives 250*100/5000 = 5.
				if(mmtCommType.equals("I")){
					
					LOG.debug(new StringBuilder("mmtComm VALUE----------------------:").append(mmtComm).toString());
					mmtComm=((mmtComm*100)/mmtfare);
					LOG.debug(new StringBuilder("DISC PERCENT").append(mmtComm).toString());
					
			 }
			 if(userCommType.equals("I")){
				 LOG.debug(new StringBuilder("USER VALUE----------------------:").append(useComm).toString());
				 useComm=((useComm*100)/mmtfare);
					LOG.debug(new StringBuilder("DISC PERCENT").append(useComm).toString());
				 
			 }
			if(!type.equals("A")){
				//check the discount for Child/ infant with air line discount percentage and consider the one which is higher
				if(discpercentage>useComm)
					useComm=discpercentage;
			}
			 return discountManager.calculateDiscount(mmtfare, mmtComm, useComm);
			}
			 else{
				 mmtfare=discountManager.calculateDiscountAmount( mmtfare, discpercentage);
			 // The markup amount becomes a percentage of the fare already reduced by the pax
			 // discount. Example: a reduced fare of 4000 with markup 200 gives 5.
			 if(discType.equals("I")){
				 LOG.debug(new StringBuilder("MARKUP VALUE----------------------:").append(markup).toString());
				markup=((markup*100)/mmtfare);
				LOG.debug(new StringBuilder("DISC PERCENT").append(markup).toString());
				 return discountManager.calculateMarkup(mmtfare, markup);
			 }else {
				 // Any other discount type passes the markup value through unchanged.
				 return discountManager.calculateMarkup(mmtfare, markup);
			 }
		 }
	}

}
