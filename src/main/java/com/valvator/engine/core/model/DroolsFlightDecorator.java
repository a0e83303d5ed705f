/*
 * Builds rule facts that describe each searched flight's fare, dates, passengers and tax, runs the
 * airline discount and season discount rules over them, and then serves the charges those rules
 * produce. init records the search type and calls populateBean. populateBean picks the MP path
 * (service flights with quotes) or the generic path (cached flights with matched FBCs) to fill the
 * shared airlineDiscountFacts map, keyed "carrierCode_flightNumber", and fires both rule sets only
 * when that map is not empty. The getters read the first fact stored under a flight's key, so
 * setSearchBean and init must run before any of them.
 */
package com.valvator.engine.core.model;

import com.valvator.engine.core.flights.CFBC;
import com.valvator.engine.core.flights.CFinalAvail;
import com.valvator.engine.core.flights.CFinalFlight;
import com.valvator.engine.core.flights.CFlightFBCManager;
import com.valvator.engine.core.flights.CFlightOperations;
import com.valvator.engine.core.flights.CFlightSearchManager;
import com.valvator.engine.core.model.search.FlightSearcherBean;
import com.valvator.engine.core.model.search.SearcherTypes;
import com.valvator.engine.core.utils.CFlightServiceFactory;
import com.valvator.engine.core.utils.CStringUtils;
import com.valvator.engine.core.utils.FareRule;
import com.valvator.engine.core.utils.Flight;
import com.valvator.engine.core.utils.Quote;
import com.valvator.engine.utils.memcache.FinalAirline;
import com.valvator.engine.utils.memcache.FinalUrgentTravelCharges;
import com.valvator.flights.CFlightDroolsDiscountManager;
import com.valvator.flights.core.rules.KnowledgeAgentManager;
import com.valvator.web.pojo.AirlineDiscountFact;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This class populates the airline discount facts based on the type of search made (MP, MP Recheck, Generic) and
 * fires the discount rules over them. Charges, fees and thresholds are then read back from those facts.
 */

public class DroolsFlightDecorator extends GenericFlightsDecorator {

    protected static final Logger LOG = Logger.getLogger(DroolsFlightDecorator.class);

    private GenericFlightsDecorator genericDecorator = null;

    // Cache for storing the rule related Facts.
    Map<String, List<AirlineDiscountFact>> airlineDiscountFacts = new HashMap<String, List<AirlineDiscountFact>>();

    /**
     * Constructor to set the search related managers.
     * */
    public DroolsFlightDecorator() {
        // These inherited managers are used later by the populate methods: searchManager for LCC
        // fares and FBC lookups, flightOperations for the date helpers, and fareCalculator for FBC
        // matching and fare rules.
        searchManager = new CFlightSearchManager();
        flightOperations = new CFlightOperations();
        fareCalculator = new CFlightFBCManager();
    }

    /* (non-Javadoc)
     * @see com.valvator.engine.core.model.GenericFlightsDecorator#init(com.valvator.engine.core.model.search.SearcherTypes)
     */
    @Override
    public void init(SearcherTypes type) {
        // The type has to be stored before populateBean runs, because its switch reads it.
        // searchBean must already be set, since every populate path reads from it.
        this.type = type;
        populateBean();

    }

    /* (non-Javadoc)
     * @see com.valvator.engine.core.model.GenericFlightsDecorator#getUrgentTravelCharges(com.valvator.engine.core.utils.Flight, java.util.Map)
     */
    @Override
    public FinalUrgentTravelCharges getUrgentTravelCharges(Flight finalFlight, Map<String, List<Quote>> adtFinalFares) {
        // Returns null unless a rule left a non-zero urgent travel charge together with a slashed
        // flag on the flight's first fact. The quote is only used when a percentage has to be
        // turned into an amount.
        FinalUrgentTravelCharges urgentTravel = null;
        String airlineCode = finalFlight.getCarrierCode();
        String fltNo = finalFlight.getFlightNumber();
        Quote quote = null;
        // With no fare map, the flight's own first quote is used. Otherwise the first entry of the
        // "ONWARD" list is used.
        if (adtFinalFares == null) {
            quote = (Quote) finalFlight.getQuotesList().get(0);
        } else {
            List<Quote> onwardFares = adtFinalFares.get("ONWARD");
            quote = onwardFares.get(0);
        }

        List<AirlineDiscountFact> airlineDiscountFactList = null;

        airlineDiscountFactList = airlineDiscountFacts.get(airlineCode + "_" + fltNo);

        // The charge and its flags are fields this class never sets, so they hold whatever the
        // rule firing in populateBean left on the first fact.
        if (airlineDiscountFactList != null && airlineDiscountFactList.size() > 0
            && airlineDiscountFactList.get(0).getUrgentTravelCharge() != 0.0
            && CStringUtils.stringNullCheck(airlineDiscountFactList.get(0).getUtcIsSlashed())) {
            urgentTravel = new FinalUrgentTravelCharges();
            urgentTravel.setUtcValue(BigDecimal.valueOf(airlineDiscountFactList.get(0).getUrgentTravelCharge()));
            urgentTravel.setUtcIsSlashed(airlineDiscountFactList.get(0).getUtcIsSlashed());
            urgentTravel.setUtcIsperc(airlineDiscountFactList.get(0).getUtcIsPercent());
            // A percentage that is not on base alone is turned into an absolute amount over base
            // plus the net tax, and the flag is switched to "N". Any other combination is returned
            // with the value unchanged.
            if ("Y".equalsIgnoreCase(airlineDiscountFactList.get(0).getUtcIsPercent())
                && "N".equalsIgnoreCase(airlineDiscountFactList.get(0).getUtmONBase())) {
                double baseFareAmt = Double.parseDouble(quote.getBaseFareAmount());
                // The net tax is the fuel surcharge minus the airport tax, congestion fee,
                // passenger service fee and UDF amounts. For example, 1000 fuel minus 600 of
                // deductions gives 400.
                double taxAmt = quote.getFuelSurcharge() - quote.getAirPortTax() - quote.getCongstnFee()
                    - quote.getPsgSvcFee()
                    - quote.getUdfAmount();
                // Only the whole-number part of the percentage is used. For example, base 4000
                // plus net tax 400 at 5 gives 4400 * 5 / 100 = 220. new BigDecimal(double) keeps
                // the exact binary value of the result.
                double utmAmt = (baseFareAmt + taxAmt) * urgentTravel.getUtcValue().intValue() / 100;
                urgentTravel.setUtcValue(new BigDecimal(utmAmt));
                urgentTravel.setUtcIsperc("N");
            }
        }

        return urgentTravel;
    }

    /* (non-Javadoc)
     * @see com.valvator.engine.core.model.GenericFlightsDecorator#getConvenienceCharge(com.valvator.engine.core.utils.Flight)
     */
    @Override
    public Double getConvenienceCharge(Flight finalFlight) {
        // Every getter builds the same "carrier_flightNumber" key as the populate methods. When
        // there is no entry or the list is empty, it returns 0.0 or "" instead of null.
        String key = finalFlight.getCarrierCode() + "_" + finalFlight.getFlightNumber();
        List<AirlineDiscountFact> factlist = airlineDiscountFacts.get(key);
        if (factlist != null && factlist.size() > 0) {
            return factlist.get(0).getConvenienceCharge();
        } else {
            return 0.0;
        }

    }

    /* (non-Javadoc)
     * @see com.valvator.engine.core.model.GenericFlightsDecorator#getConvenienceChargeDesc(com.valvator.engine.core.utils.Flight)
     */
    @Override
    public String getConvenienceChargeDesc(Flight finalFlight) {
        String key = finalFlight.getCarrierCode() + "_" + finalFlight.getFlightNumber();
        List<AirlineDiscountFact> factlist = airlineDiscountFacts.get(key);
        if (factlist != null && factlist.size() > 0) {
            return factlist.get(0).getConvenienceChargeDesc();
        } else {
            return "";
        }

    }

    /* (non-Javadoc)
     * @see com.valvator.engine.core.model.GenericFlightsDecorator#getConvenienceChargeReason(com.valvator.engine.core.utils.Flight)
     */
    @Override
    public String getConvenienceChargeReason(Flight finalFlight) {
        String key = finalFlight.getCarrierCode() + "_" + finalFlight.getFlightNumber();
        List<AirlineDiscountFact> factlist = airlineDiscountFacts.get(key);
        if (factlist != null && factlist.size() > 0) {
            return factlist.get(0).getConvenienceChargeReason();
        } else {
            return "";
        }

    }

    /* (non-Javadoc)
     * @see com.valvator.engine.core.model.GenericFlightsDecorator#getServiceFee(com.valvator.engine.core.utils.Flight)
     */
    @Override
    public Double getServiceFee(Flight finalFlight) {
        String key = finalFlight.getCarrierCode() + "_" + finalFlight.getFlightNumber();
        List<AirlineDiscountFact> factlist = airlineDiscountFacts.get(key);
        if (factlist != null && factlist.size() > 0) {
            return factlist.get(0).getServiceFee();
        } else {
            return 0.0;
        }

    }

    /**
     * @return the genericDecorator
     */
    public GenericFlightsDecorator getGenericDecorator() {
        return genericDecorator;
    }

    /**
     * @param genericDecorator the genericDecorator to set
     */
    public void setGenericDecorator(GenericFlightsDecorator genericDecorator) {
        this.genericDecorator = genericDecorator;
    }

    /**
     * Steps run in a fixed order: fill the facts for the search type, then fire the airline
     * discount rules, then the season discount rules. Both managers come from
     * CFlightServiceFactory by bean name.
     */
    private void populateBean() {
        CFlightDroolsDiscountManager discountManager =
            (CFlightDroolsDiscountManager) CFlightServiceFactory.getBean("droolsDiscountManager");
        // MP_SEARCH and MP_RECHECK share one population path. Any other type besides GENERIC
        // leaves the map empty, so no rules fire and every getter returns its default.
        switch (type) {
        case MP_SEARCH:
            populateDataForMP();
            break;
        case MP_RECHECK:
            populateDataForMP();
            break;
        case GENERIC:
            populateDataForGeneric();
            break;
        default:
            break;
        }
        KnowledgeAgentManager knowledgeAgentManager =
            (KnowledgeAgentManager) CFlightServiceFactory.getBean("ruleAgentManager");
        // Both rule calls take the whole map and the knowledge agent manager. The season rules run
        // after the airline discount rules, so they see the facts as those rules left them.
        if (!airlineDiscountFacts.isEmpty()) {
            discountManager.fireAirlineDiscountRule(knowledgeAgentManager, airlineDiscountFacts);
            discountManager.populateAirlineSeasonDiscFactsAndFireRule(knowledgeAgentManager, airlineDiscountFacts);
        }
    }

    /**
     * In this class we are just populating the facts. We put the airlineDiscountFact in a Map.
     * */
    private void populateDataForGeneric() {

        String appName = "B2C";
        //get All the GDS Flights From GDS Service
        List<CFinalFlight> gdsFlights = searchBean.getCFinalFlightList();
        // The airline comes from the search bean, so only flights of that one airline code produce
        // facts on this path.
        FinalAirline airline = searchBean.getFinalAirline();
        String airLineCode = airline.getAlnAirlinecd();
        for (int j = 0; j < gdsFlights.size(); j++) {
            CFinalFlight flight = gdsFlights.get(j);

            // A flight with airline code "AD" is relabelled "DN" in place on the search bean's
            // flight object, before the airline match below, so it can match an airline whose code
            // is "DN".
            if (flight.getFchAirlinecd().equals("AD")) {
                flight.setFchAirlinecd("DN");
            }

            // The flight's code is trimmed before the match but the airline code is not. A flight
            // whose code matches nothing is skipped and gets no facts.
            if (flight.getFchAirlinecd().trim().equals(airLineCode)) {

                List<CFinalAvail> quotes = flight.getFltcacheAvails();
                if (LOG.isInfoEnabled()) {
                    LOG.info("" + "QUOTES" + quotes.size());
                }
                // The departure date of the first avail is used for every fact built for this
                // flight. An empty avail list makes get(0) throw IndexOutOfBoundsException.
                CFinalAvail avail = quotes.get(0);

                // LCC airlines (flag "Y") fetch and match fares for each flight. Every other
                // airline reads the fare map already held on the search bean for its code.
                if (airline.getAlnLccflag() != null && airline.getAlnLccflag().equalsIgnoreCase("Y")) {
                    List lccFares = searchManager.getLCCFares(flight);
                    List lccReturnFares = null;
                    if (LOG.isInfoEnabled()) {
                        LOG.info("" + "LCC FARES FOUND: " + lccFares.size());
                    }
                    searchBean.getAirLineUsrAppFbcs();

                    //Over here we are finding all the matched FBCS for a given flight
                    Map<String, List<CFBC>> fares = fareCalculator.getMatchedFBCs(lccFares, false, airLineCode);
                    if (LOG.isInfoEnabled()) {
                        LOG.info("" + "LCC MATCHED FARES: " + fares.size());
                    }
                    Map<String, List<CFBC>> rtFares = null;
                    //If Roundtrip Fare include fare of return segement also
                    if (flight.isRTFlight()) {
                        lccReturnFares = searchManager.getLCCReturnFares(flight);
                        rtFares = fareCalculator.getMatchedFBCs(lccReturnFares, true, airLineCode);
                    }
                    if (!"B2B".equalsIgnoreCase(appName)) {
                        populateAirlineDiscFacts(
                                                 fares,
                                                 airLineCode,
                                                 flight.getFchFltno(),
                                                 avail.getFcaDeptdt(),
                                                 airline);
                        if (rtFares != null && rtFares.size() > 0) {
                            populateAirlineDiscFacts(
                                                     rtFares,
                                                     airLineCode,
                                                     flight.getFchFltno(),
                                                     avail.getFcaDeptdt(),
                                                     airline);
                        }

                    }
                    if (LOG.isInfoEnabled()) {
                        LOG.info("" + "DISCOUNTED FARES: " + fares.size());
                    }

                } else {
                    /** Fares found for this flight carrier id*/
                    //All the Fares found for respective  Airlines.
                    Map<String, List<CFBC>> fares = (Map<String, List<CFBC>>) searchBean.getAirLineFares().get(airLineCode);
                    if (LOG.isInfoEnabled()) {
                        LOG.info("" + "FARES FROM " + fares.size());
                    }

                    // On the non-LCC path, facts are built only when the search bean says business
                    // rules apply. Otherwise this flight adds nothing to the map.
                    if (searchBean.isBusinessRulesApply()) {
                        if (!"B2B".equalsIgnoreCase(appName)) {
                            populateAirlineDiscFacts(
                                                     fares,
                                                     airLineCode,
                                                     flight.getFchFltno(),
                                                     avail.getFcaDeptdt(),
                                                     airline);
                        }

                        if (LOG.isInfoEnabled()) {
                            LOG.info("" + "FARES AFTER DISCOUNT: " + fares.size());
                        }

                    }
                }
            }
        }

    }

    private void populateDataForMP() {

        // An explicit iterator is used so that flights can be removed during the loop without a
        // ConcurrentModificationException.
        Iterator<Flight> finalFlightitr = searchBean.getFlightsFromService().iterator();
        int counter = 0;

        while (finalFlightitr.hasNext()) {
            Flight finalFlight = (Flight) finalFlightitr.next();
            String airlineCode = finalFlight.getCarrierCode();
            String fltNo = finalFlight.getFlightNumber();
            // A flight whose carrier has no entry in the search bean's airline tax map is removed
            // from the service flight list itself. Later users of that list no longer see it.
            FinalAirline airline = (FinalAirline) searchBean.getAirLineTaxes().get(airlineCode);
            if (airline == null) {
                finalFlightitr.remove();
                continue;
            }
            counter++;
            // Only the first onward quote and, when present, the first return quote take part in
            // building the facts.
            Quote quote = (Quote) finalFlight.getQuotesList().get(0);
            double baseFareAmt = 0.0;
            // A missing or blank base fare counts as 0. The fare price is then base plus fuel
            // surcharge, for example 4000 + 1000 = 5000.
            if (CStringUtils.stringNullCheck(quote.getBaseFareAmount())) {
                baseFareAmt = Double.parseDouble(quote.getBaseFareAmount());
            }
            double fare = baseFareAmt + quote.getFuelSurcharge();
            Quote rtQuote = null;
            if (finalFlight.getRtQuotesList() != null && finalFlight.getRtQuotesList().size() > 0) {
                rtQuote = (Quote) finalFlight.getRtQuotesList().get(0);
            }
            CFBC cfbc = null;
            // The lookup key comes from the quote's FBC and the airline code. Without a matching
            // FBC no fact is built, and the getters return their defaults for this flight.
            cfbc = findMatchingFBCforQuote(quote, airlineCode);
            if (cfbc != null) {

                double gstpc = 0.0;
                // The GST percent applies only when the airline's GST flag is "Y". On-base
                // airlines charge it on the base fare alone, and all others on base plus fuel
                // surcharge. For example, 5% on 4000 + 1000 gives 250.
                if ("Y".equalsIgnoreCase(airline.getAlnGstflag())) {
                    gstpc = airline.getAlnGstpercent().doubleValue();
                }

                if (airline.getAlnIsGstOnBase() != null && airline.getAlnIsGstOnBase().equals("Y")) {
                    gstpc = (gstpc / 100) * baseFareAmt;
                } else {
                    gstpc = (gstpc / 100) * (baseFareAmt + quote.getFuelSurcharge());
                }

                AirlineDiscountFact airlineDiscountFact = new AirlineDiscountFact();
                airlineDiscountFact.setFromCity(searchBean.getOrigin());
                airlineDiscountFact.setToCity(searchBean.getDestination());
                airlineDiscountFact.setAirlineCd(airlineCode);
                airlineDiscountFact.setPageType(searchBean.getPageType());
                airlineDiscountFact.setAirlineCodeNotIncluded(airlineCode);
                airlineDiscountFact.setFlightNo(fltNo);
                airlineDiscountFact.setFbcCd(quote.getFbc());
                airlineDiscountFact.setNoOfAdults(searchBean.getNumOfAdults());
                airlineDiscountFact.setNoOfChilds(searchBean.getNumOfChilds());
                airlineDiscountFact.setNoOfInfants(searchBean.getNumOfInfants());
                // Trip type "M" is sent to the rules as "O". Every other value passes through
                // unchanged.
                if ("M".equalsIgnoreCase(searchBean.getTripTypeDup())) {
                    airlineDiscountFact.setSearchType("O");
                } else {
                    airlineDiscountFact.setSearchType(searchBean.getTripTypeDup());
                }
                // Formatting the current time and parsing it back drops the milliseconds, so the
                // booking date is exact to the second. If parsing fails, the unparsed current time
                // is kept.
                SimpleDateFormat bkgDateF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date();
                String sDate = null;
                try {
                    sDate = bkgDateF.format(date);
                    date = bkgDateF.parse(sDate);
                } catch (Exception e) {
                    LOG.error("WRONG DATE FORMAT FOUND IN FBC SEASONS");
                }
                airlineDiscountFact.setBookingDate(date);
                airlineDiscountFact.setDepDate(CFlightOperations.getDate(searchBean.getDepartureDate()));
                long dateDiff =
                    airlineDiscountFact.getDepDate().getTime() - airlineDiscountFact.getBookingDate().getTime();

                // The gap is taken in fractional days, and the text before the "." gives whole
                // days. For example, 2.5 gives 2, and -0.4 gives "-0", which parses to 0.
                double advancePurchaseDiff = ((double) dateDiff / (1000 * 60 * 60 * 24));
                String dateDiffStr = String.valueOf(advancePurchaseDiff);
                if (dateDiffStr.contains(".")) {
                    String daysDiff = dateDiffStr.substring(0, dateDiffStr.indexOf("."));

                    // The hours are the departure hour minus the booking hour on the clock,
                    // ignoring the day. For example, departure at 08 booked at 14 gives -6.
                    String hours =
                        String.valueOf((CFlightOperations.getDate(finalFlight.getDeparture()).getHours() - airlineDiscountFact
                            .getBookingDate().getHours()));
                    airlineDiscountFact.setAdvancePurchaseAfterDays(Integer.parseInt(daysDiff));
                    airlineDiscountFact.setAdvancePurchaseAfterHours(Integer.parseInt(hours));
                    airlineDiscountFact.setAdvancePurchaseBeforeDays(Integer.parseInt(daysDiff));
                    airlineDiscountFact.setAdvancePurchaseBeforeHours(Integer.parseInt(hours));
                }

                // Stay length is return date minus departure date, divided into whole days by long
                // division, which truncates. Minimum and maximum stay both get the same value.
                if (CStringUtils.stringNullCheck(searchBean.getReturnDate())) {
                    Date returnDate = CFlightOperations.getDate(searchBean.getReturnDate());
                    long stayDurationDiff = returnDate.getTime() - airlineDiscountFact.getDepDate().getTime();
                    long stayDuration = stayDurationDiff / (1000 * 60 * 60 * 24);
                    airlineDiscountFact.setMinimmumStayDays(Integer.parseInt(String.valueOf(stayDuration)));
                    airlineDiscountFact.setMaximmumStayDays(Integer.parseInt(String.valueOf(stayDuration)));
                }

                airlineDiscountFact.setRefundability(quote.isRefundable());
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // The day of search comes from the booking date reformatted as yyyy-MM-dd, because
                // getDayOfDate takes a date string.
                airlineDiscountFact.setDayOfSearch(airlineDiscountFact.getDayOfDate(sdf.format(airlineDiscountFact
                    .getBookingDate())));
                airlineDiscountFact.setDayOfDeparture(airlineDiscountFact.getDayOfDate(finalFlight.getDeparture()));
                if (CStringUtils.stringNullCheck(searchBean.getReturnDate())) {
                    airlineDiscountFact.setDayOfReturn(airlineDiscountFact.getDayOfDate(searchBean.getReturnDate()));
                }
                airlineDiscountFact.setCabinClass(searchBean.getClassType());
                airlineDiscountFact.setFarePrice(fare);
                // Each sub-parameter is parsed only when it is non-empty. A non-numeric value
                // throws NumberFormatException and stops the population.
                if (CStringUtils.stringNullCheck(searchBean.getSubParamOne())) {
                    airlineDiscountFact.setSOne(Double.parseDouble(searchBean.getSubParamOne()));
                }
                if (CStringUtils.stringNullCheck(searchBean.getSubParamTwo())) {
                    airlineDiscountFact.setSTwo(Double.parseDouble(searchBean.getSubParamTwo()));
                }
                if (CStringUtils.stringNullCheck(searchBean.getSubParamThree())) {
                    airlineDiscountFact.setSThree(Double.parseDouble(searchBean.getSubParamThree()));
                }
                airlineDiscountFact.setBaseFare(baseFareAmt);
                // The fact's fuel surcharge is the quote's fuel surcharge net of airport tax, UDF
                // and congestion fee. For example, 1000 - 300 - 100 - 50 gives 550.
                double fuelSurcharge =
                    quote.getFuelSurcharge() - quote.getAirPortTax() - quote.getUdfAmount() - quote.getCongstnFee();
                airlineDiscountFact.setFuelSurcharge(fuelSurcharge);
                airlineDiscountFact.setServiceTaxPayble(gstpc);
                List<AirlineDiscountFact> airlineDiscountFactList = new ArrayList<AirlineDiscountFact>();
                airlineDiscountFactList.add(airlineDiscountFact);
                // Each flight gets a single-element list under its key. A later flight with the
                // same carrier and number replaces the earlier entry.
                airlineDiscountFacts.put(airlineCode + "_" + fltNo, airlineDiscountFactList);

                // The return fact is built only when there is a return quote and its FBC matches.
                // Base, fare and GST are recomputed with the same rules, using the return quote's
                // amounts.
                if (rtQuote != null) {
                    CFBC rtCfbc = null;
                    rtCfbc = findMatchingFBCforQuote(rtQuote, airlineCode);
                    if (rtCfbc != null) {
                        baseFareAmt = 0.0;
                        if (CStringUtils.stringNullCheck(rtQuote.getBaseFareAmount())) {
                            baseFareAmt = Double.parseDouble(rtQuote.getBaseFareAmount());
                        }
                        fare = baseFareAmt + rtQuote.getFuelSurcharge();

                        gstpc = 0.0;
                        if ("Y".equalsIgnoreCase(airline.getAlnGstflag())) {
                            gstpc = airline.getAlnGstpercent().doubleValue();
                        }
                        if (airline.getAlnIsGstOnBase() != null && airline.getAlnIsGstOnBase().equals("Y")) {
                            gstpc = (gstpc / 100) * baseFareAmt;
                        } else {
                            gstpc = (gstpc / 100) * (baseFareAmt + rtQuote.getFuelSurcharge());
                        }

                        AirlineDiscountFact rtAirlineDiscountFact = new AirlineDiscountFact();
                        rtAirlineDiscountFact.setFromCity(searchBean.getOrigin());
                        rtAirlineDiscountFact.setToCity(searchBean.getDestination());
                        rtAirlineDiscountFact.setAirlineCd(airlineCode);
                        rtAirlineDiscountFact.setAirlineCodeNotIncluded(airlineCode);
                        rtAirlineDiscountFact.setFlightNo(fltNo);
                        rtAirlineDiscountFact.setFbcCd(rtQuote.getFbc());
                        rtAirlineDiscountFact.setNoOfAdults(searchBean.getNumOfAdults());
                        rtAirlineDiscountFact.setNoOfChilds(searchBean.getNumOfChilds());
                        rtAirlineDiscountFact.setNoOfInfants(searchBean.getNumOfInfants());
                        rtAirlineDiscountFact.setSearchType(searchBean.getTripType());
                        // Here both the booking and departure dates are taken without time,
                        // through flightOperations, and the departure comes from the flight rather
                        // than from the search.
                        rtAirlineDiscountFact.setBookingDate(flightOperations.getFormatedSearchDateWithoutTime());
                        rtAirlineDiscountFact.setDepDate(flightOperations.getDateWithOutTime(finalFlight.getDeparture()));
                        dateDiff =
                            rtAirlineDiscountFact.getDepDate().getTime()
                                - rtAirlineDiscountFact.getBookingDate().getTime();

                        advancePurchaseDiff = ((double) dateDiff / (1000 * 60 * 60 * 24));
                        dateDiffStr = String.valueOf(advancePurchaseDiff);
                        if (dateDiffStr.contains(".")) {
                            String daysDiff = dateDiffStr.substring(0, dateDiffStr.indexOf("."));
                            String hours =
                                String.valueOf((rtAirlineDiscountFact.getDepDate().getHours() - rtAirlineDiscountFact
                                    .getBookingDate().getHours()));
                            rtAirlineDiscountFact.setAdvancePurchaseAfterDays(Integer.parseInt(daysDiff));
                            rtAirlineDiscountFact.setAdvancePurchaseAfterHours(Integer.parseInt(hours));
                            rtAirlineDiscountFact.setAdvancePurchaseBeforeDays(Integer.parseInt(daysDiff));
                            rtAirlineDiscountFact.setAdvancePurchaseBeforeHours(Integer.parseInt(hours));
                        }
                        if (CStringUtils.stringNullCheck(searchBean.getReturnDate())) {
                            Date returnDate = flightOperations.getDateWithOutTime(searchBean.getReturnDate());
                            long stayDurationDiff = returnDate.getTime() - rtAirlineDiscountFact.getDepDate().getTime();
                            long stayDuration = stayDurationDiff / (1000 * 60 * 60 * 24);
                            rtAirlineDiscountFact.setMinimmumStayDays((int) stayDuration);
                            rtAirlineDiscountFact.setMaximmumStayDays((int) stayDuration);
                        }

                        rtAirlineDiscountFact.setRefundability(rtQuote.isRefundable());
                        rtAirlineDiscountFact.setDayOfSearch(rtAirlineDiscountFact.getDayOfDate(sdf
                            .format(rtAirlineDiscountFact.getBookingDate())));
                        rtAirlineDiscountFact.setDayOfDeparture(rtAirlineDiscountFact.getDayOfDate(finalFlight
                            .getDeparture()));
                        // The day of return is taken from the flight's arrival, not from the
                        // searched return date.
                        rtAirlineDiscountFact.setDayOfReturn(rtAirlineDiscountFact.getDayOfDate(finalFlight.getArrival()));
                        rtAirlineDiscountFact.setCabinClass(searchBean.getClassType());
                        rtAirlineDiscountFact.setFarePrice(fare);
                        if (CStringUtils.stringNullCheck(searchBean.getSubParamOne())) {
                            rtAirlineDiscountFact.setSOne(Double.parseDouble(searchBean.getSubParamOne()));
                        }
                        if (CStringUtils.stringNullCheck(searchBean.getSubParamTwo())) {
                            rtAirlineDiscountFact.setSTwo(Double.parseDouble(searchBean.getSubParamTwo()));
                        }
                        if (CStringUtils.stringNullCheck(searchBean.getSubParamThree())) {
                            rtAirlineDiscountFact.setSThree(Double.parseDouble(searchBean.getSubParamThree()));
                        }
                        rtAirlineDiscountFact.setBaseFare(baseFareAmt);
                        fuelSurcharge =
                            rtQuote.getFuelSurcharge() - rtQuote.getAirPortTax() - rtQuote.getUdfAmount()
                                - rtQuote.getCongstnFee();
                        // On the return fact the net surcharge is stored as the YQ component
                        // rather than as the fuel surcharge.
                        rtAirlineDiscountFact.setYqComponent(fuelSurcharge);
                        rtAirlineDiscountFact.setServiceTaxPayble(gstpc);
                        List<AirlineDiscountFact> rtAirlineDiscountFactList = new ArrayList<AirlineDiscountFact>();
                        rtAirlineDiscountFactList.add(rtAirlineDiscountFact);
                        airlineDiscountFacts.put(airlineCode + "_" + fltNo, rtAirlineDiscountFactList);

                    }
                }
            }
        }

    }

    /**
     * Looks up the FBC data for the quote's fare basis code and the given airline.
     */
    private CFBC findMatchingFBCforQuote(Quote quote, String airlineCode) {
        // The FBC data is looked up by the key "fbc_<fbc>_<airline>", refined by the duplicated
        // trip type and the cabin class from the search bean.
        String key = "fbc_" + quote.getFbc() + "_" + airlineCode;
        return searchManager.getFbcData(key, searchBean.getTripTypeDup(), searchBean.getClassType());
    }

    /**
     * Finds the FBC matching the quote, falling back to the dummy FBC of the searched cabin class.
     */
    private CFBC findMatchingFBCforQuote(Quote quote, List<CFBC> fbcs) {
        // An exact FBC match ends the scan. A "DUMMY" entry is kept as the fallback for economy
        // ("E") and the scan goes on, while "DUMMYBUS" for business ("B") ends the scan at once.
        Iterator<CFBC> cfbcs = fbcs.iterator();
        CFBC cfbc = null;
        CFBC cfbcDummy = null;

        while (cfbcs.hasNext()) {
            CFBC cfbcTemp = cfbcs.next();
            if (cfbcTemp.getFbc().equals(quote.getFbc())) {
                cfbc = cfbcTemp;
                break;
            }
            if (cfbcTemp.getFbc().equals("DUMMY") && "E".equalsIgnoreCase(searchBean.getClassType())) {
                cfbcDummy = cfbcTemp;

            } else if (cfbcTemp.getFbc().equals("DUMMYBUS") && "B".equalsIgnoreCase(searchBean.getClassType())) {
                cfbcDummy = cfbcTemp;
                break;
            }
        }

        // The dummy is returned only when no exact match was found. With neither, the result is
        // null.
        if (cfbc == null && cfbcDummy != null) {
            cfbc = cfbcDummy;
        }

        return cfbc;
    }

    /**
     * Finds the FBC matching the return quote, falling back to the return dummy FBC.
     */
    private CFBC findMatchingFBCforRTQuote(Quote rtQuote, List<CFBC> fbcs) {
        // Works like the onward lookup, but the fallback is a "DUMMYRT" entry matched without
        // regard to case, and the cabin class is not checked.
        Iterator<CFBC> cfbcs = fbcs.iterator();
        CFBC cfbc = null;
        CFBC cfbcDummy = null;

        while (cfbcs.hasNext()) {
            CFBC cfbcTemp = cfbcs.next();
            if (cfbcTemp.getFbc().equals(rtQuote.getFbc())) {
                cfbc = cfbcTemp;
                break;
            }
            if (cfbcTemp.getFbc().equalsIgnoreCase("DUMMYRT")) {
                cfbcDummy = cfbcTemp;

            }
        }

        if (cfbc == null && cfbcDummy != null) {
            cfbc = cfbcDummy;
        }

        return cfbc;
    }

    @Override
    public FlightSearcherBean getSearchBean() {
        return searchBean;
    }

    @Override
    public void setSearchBean(FlightSearcherBean searchBean) {
        this.searchBean = searchBean;
    }

    /**
     * Builds the airline discount facts for the adult FBCs of the given fares and stores them under the
     * airline code and flight number.
     * */

    public void populateAirlineDiscFacts(
        Map<String, List<CFBC>> fares, String airlineCode, String flightNo, String depDate, FinalAirline airline) {
        // Only the adult FBC list is turned into facts. When it is missing or empty, the map is
        // left untouched for this key.
        List<CFBC> cfbcs = fares.get("ADTFBCS");
        List<AirlineDiscountFact> airlineDiscountFactList = new ArrayList<AirlineDiscountFact>();
        if (cfbcs != null && cfbcs.size() > 0) {
            for (CFBC cfbc : cfbcs) {
                if (cfbc != null && cfbc.getFbc() != null && flightNo != null
                    && "Y".equalsIgnoreCase(airline.getAlnLccflag())
                    || "N".equalsIgnoreCase(airline.getAlnLccflag())) {
                    double gstpc = 0.0;

                    if (airline != null) {

                        if (airline.getAlnGstflag() != null && airline.getAlnGstflag().equals("Y")) {
                            gstpc =
                                (airline.getAlnGstpercent() == null ? 0.0 : airline.getAlnGstpercent().doubleValue());
                        }

                        if (airline.getAlnIsGstOnBase() != null && airline.getAlnIsGstOnBase().equals("Y")) {
                            // GST is a percent of the discount fare, or of the discount fare plus
                            // the LCC tax. A null percent counts as 0. For example, 5% on 3000 +
                            // 700 gives 185.
                            gstpc = (gstpc / 100) * cfbc.getDiscountFare();
                        } else {
                            gstpc = (gstpc / 100) * (cfbc.getDiscountFare() + cfbc.getLccTax());
                        }

                    }
                    AirlineDiscountFact airlineDiscountFact = new AirlineDiscountFact();
                    airlineDiscountFact.setFromCity(searchBean.getOrigin());
                    airlineDiscountFact.setToCity(searchBean.getDestination());
                    airlineDiscountFact.setAirlineCd(airlineCode);
                    airlineDiscountFact.setPageType(searchBean.getPageType());
                    airlineDiscountFact.setAirlineCodeNotIncluded(airlineCode);
                    airlineDiscountFact.setNoOfAdults(searchBean.getNumOfAdults());
                    airlineDiscountFact.setNoOfChilds(searchBean.getNumOfChilds());
                    airlineDiscountFact.setNoOfInfants(searchBean.getNumOfInfants());

                    if ("M".equalsIgnoreCase(searchBean.getTripType())) {
                        airlineDiscountFact.setSearchType("O");
                    } else {
                        airlineDiscountFact.setSearchType(searchBean.getTripTypeDup());
                    }

                    airlineDiscountFact.setFlightNo(flightNo);
                    airlineDiscountFact.setFbcCd(cfbc.getFbc());
                    // On this path the booking date keeps its time of day, so the advance-purchase
                    // days and hours below are taken from the actual search time.
                    airlineDiscountFact.setBookingDate(flightOperations.getFormatedSearchDateWithTime());
                    airlineDiscountFact.setDepDate(CFlightOperations.getDate(depDate));

                    List<FareRule> fareRule = fareCalculator.getFareRules(cfbc);
                    // The fare rules for the FBC decide refundability through isRefundableFare.
                    boolean refundability = isRefundableFare(fareRule);
                    airlineDiscountFact.setRefundability(refundability);

                    long dateDiff =
                        airlineDiscountFact.getDepDate().getTime() - airlineDiscountFact.getBookingDate().getTime();

                    double advancePurchaseDiff = ((double) dateDiff / (1000 * 60 * 60 * 24));
                    String dateDiffStr = String.valueOf(advancePurchaseDiff);
                    if (dateDiffStr.contains(".")) {
                        String daysDiff = dateDiffStr.substring(0, dateDiffStr.indexOf("."));
                        String hours =
                            String.valueOf((airlineDiscountFact.getDepDate().getHours() - airlineDiscountFact
                                .getBookingDate().getHours()));
                        airlineDiscountFact.setAdvancePurchaseAfterDays(Integer.parseInt(daysDiff));
                        airlineDiscountFact.setAdvancePurchaseAfterHours(Integer.parseInt(hours));
                        airlineDiscountFact.setAdvancePurchaseBeforeDays(Integer.parseInt(daysDiff));
                        airlineDiscountFact.setAdvancePurchaseBeforeHours(Integer.parseInt(hours));
                    }

                    if (CStringUtils.stringNullCheck(searchBean.getReturnDate())) {
                        // The searched return date is reformatted and parsed back before the stay
                        // length in days is computed.
                        Date returnDate =
                            flightOperations.get24Date(CFlightOperations.getFormatedDate(searchBean.getReturnDate()));
                        long stayDurationDiff = returnDate.getTime() - airlineDiscountFact.getDepDate().getTime();
                        long stayDuration = stayDurationDiff / (1000 * 60 * 60 * 24);
                        airlineDiscountFact.setMinimmumStayDays(Integer.parseInt(String.valueOf(stayDuration)));
                        airlineDiscountFact.setMaximmumStayDays(Integer.parseInt(String.valueOf(stayDuration)));
                        airlineDiscountFact.setDayOfReturn(airlineDiscountFact.getDayOfDate(searchBean
                            .getReturnDate()));
                    }

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    airlineDiscountFact.setDayOfSearch(airlineDiscountFact.getDayOfDate(sdf
                        .format(airlineDiscountFact.getBookingDate())));
                    airlineDiscountFact.setDayOfDeparture(airlineDiscountFact.getDayOfDate(depDate));
                    // The fare price is the discount fare plus the LCC tax, and the base fare
                    // stored below is the discount fare alone.
                    double farePrice = cfbc.getDiscountFare() + cfbc.getLccTax();
                    airlineDiscountFact.setFarePrice(farePrice);
                    airlineDiscountFact.setCabinClass(searchBean.getClassType());
                    if (CStringUtils.stringNullCheck(searchBean.getSubParamOne())) {
                        airlineDiscountFact.setSOne(Double.parseDouble(searchBean.getSubParamOne()));
                    }
                    if (CStringUtils.stringNullCheck(searchBean.getSubParamTwo())) {
                        airlineDiscountFact.setSTwo(Double.parseDouble(searchBean.getSubParamTwo()));
                    }
                    if (CStringUtils.stringNullCheck(searchBean.getSubParamThree())) {
                        airlineDiscountFact.setSThree(Double.parseDouble(searchBean.getSubParamThree()));
                    }

                    airlineDiscountFact.setBaseFare(cfbc.getDiscountFare());
                    // The fact's fuel surcharge is the LCC tax net of the UDF amount and the
                    // passenger service fee.
                    double fuelSurcharge = cfbc.getLccTax() - cfbc.getUdfAmount() - cfbc.getPsgSvcFee();
                    airlineDiscountFact.setFuelSurcharge(fuelSurcharge);

                    airlineDiscountFact.setServiceTaxPayble(gstpc);

                    airlineDiscountFactList.add(airlineDiscountFact);

                }
            }
            // All facts for this flight are stored under one key and replace any list already
            // stored there.
            airlineDiscountFacts.put(airlineCode + "_" + flightNo, airlineDiscountFactList);
        }
    }

    // True when a cancellation rule carries a positive charge
    private boolean isRefundableFare(List<FareRule> list) {
        // A null or empty rule list gives false. The first CANCELLATION rule with a charge above
        // 0.0 returns true at once.
        if ((list != null) && (list.size() > 0)) {
            LOG.debug("" + "CANCELLATION   " + list.size());
            for (FareRule fareRule : list) {
                if (fareRule.getRuleType() != null && fareRule.getRuleType().equals("CANCELLATION")
                    && fareRule.getCharge() > 0.0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public Double getThreshold(Flight finalFlight) {
        String key = finalFlight.getCarrierCode() + "_" + finalFlight.getFlightNumber();
        List<AirlineDiscountFact> factlist = airlineDiscountFacts.get(key);
        if (factlist != null && factlist.size() > 0) {
            return factlist.get(0).getThreshold();
        } else {
            return 0.0;
        }
    }

    @Override
    public Double getCommision(Flight finalFlight) {
        String key = finalFlight.getCarrierCode() + "_" + finalFlight.getFlightNumber();
        List<AirlineDiscountFact> factlist = airlineDiscountFacts.get(key);
        if (factlist != null && factlist.size() > 0) {
            return factlist.get(0).getCommission();
        } else {
            return 0.0;
        }
    }

}
