package com.valvator.engine.core.flights;

import com.valvator.engine.connector.memcache.IMemClient;
import com.valvator.engine.core.clients.ServiceLocator;
import com.valvator.engine.core.utils.Flight;
import com.valvator.engine.core.utils.Quote;
import com.valvator.engine.core.utils.ViaPoint;
import com.valvator.engine.utils.memcache.DbgetFlight;
import com.valvator.engine.utils.memcache.FinalAirline;
import com.valvator.engine.utils.memcache.FinalAvail;
import com.valvator.engine.utils.memcache.FinalCrosselflt;
import com.valvator.engine.utils.memcache.FinalDisc;
import com.valvator.engine.utils.memcache.FinalFlight;
import com.valvator.engine.utils.memcache.FinalMPFlight;
import com.valvator.engine.utils.memcache.FinalMPQuote;
import com.valvator.engine.utils.memcache.FinalMPViaPoint;
import com.valvator.engine.utils.memcache.FinalStock;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class CFlightSearchManager {
    private static final Logger LOG = Logger.getLogger(CFlightSearchManager.class);

    private IMemClient memCacheClient = null;

    private DbgetFlight dbManager = new DbgetFlight();

    /**
     * Converts cached MP flights into Flight objects, recursing once per level into each flight's
     * RT flight list. Carrier code, origin, destination and flight number are trimmed, so a null
     * in any of them throws.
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
            // Every flight built here, including the RT legs from the recursive call, is flagged
            // as an MP flight.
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
                    // Cached MP via points never record a plane change, so every converted via
                    // point reports false.
                    viaPoint.setIsPlaneChange(false);
                    viaPoint.setViaPointAirport(finalMPViaPoint.getViaPointAirport());
                    viaList.add(viaPoint);
                }
                flight.setViapoints(viaList);
            }
            if (cacheFlight.getRTFlightList() != null) {
                // The cast requires the cached RT list to be an ArrayList at runtime; any other
                // List type throws ClassCastException.
                List<Flight> rtFltList = convertMPCacheFlights((ArrayList) cacheFlight.getRTFlightList());
                flight.setRTFlightList(rtFltList);
            }

            List<FinalMPQuote> cacheQuoteList = cacheFlight.getQuotesList();
            List<Quote> quoteList = new ArrayList<Quote>();

            // Only the first cached quote is carried over, whatever the list length. A null or
            // empty quotes list throws here, because no check guards get(0).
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

            // The RT quote is optional, and as with the outbound quote only its first entry is
            // copied.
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
     * Builds CFinalFlight objects from cached flights. When airLineFaresInfo is given, each
     * carrier's "ADTFBCS" fare list filters which avails survive. Without it, every avail passes
     * through with a fare of 0.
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
                matchedfares = (Map) airLineFaresInfo.get(flight.getFchAirlinecd());
                // The fare list is looked up by the flight's airline code, so each flight is
                // matched only against its own carrier's fares.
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
                avails.size());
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
                    // Every avail lands in the bypass list with fare 0. That list is used only
                    // when no fare list was found.
                    bypassAvailList.add(avail);
                    // For these carrier codes, avails are matched to fares by FBC and take their
                    // fare, taxes and fees from the matching entry. Every other carrier is matched
                    // by RBD only, and its fare stays 0.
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
                                    // Only the first fare with a matching FBC is applied; later
                                    // entries with the same FBC are ignored.
                                    availList.add(avail);
                                    break;
                                }
                            }
                        }
                    } else {
                        if ((fares != null) && (fares.size() > 0)) {
                            for (int k = 0; k < fares.size(); k++) {
                                // The avail is added once for each fare whose RBD matches, so one
                                // avail can appear several times in the list.
                                if (fares.get(k).getRbd().equals(availRbd)) {
                                    availList.add(avail);
                                }
                            }
                        }
                    }
                }
                // If a fare list existed but no avail matched it, the whole call returns null
                // rather than skipping this flight. Any flights already converted are discarded,
                // so callers must handle null.
                if ((fares != null) && (availList != null) && (availList.size() == 0)) {
                    return null;
                } else if (fares != null) {
                    finalFlight.setFltcacheAvails(availList);
                } else {
                    finalFlight.setFltcacheAvails(bypassAvailList);
                }
            }
            // Discounts and cross-sells are copied only when non-empty, so empty cache lists leave
            // the CFinalFlight fields untouched.
            ArrayList<FinalDisc> discounts = flight.getFltcacheDiscs();
            if ((discounts != null) && (discounts.size() > 0)) {
                finalFlight.setFltcacheDiscs(discounts);
            }
            ArrayList<FinalCrosselflt> crosssells = flight.getAlFinalCross();
            if ((crosssells != null) && (crosssells.size() > 0)) {
                finalFlight.setAlFinalCross(crosssells);
            }
            List<FinalStock> stock = flight.getFinalStocks();
            LOG.debug("ROLLING STOCK FOUND ..........:" + stock.size());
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
                    // The list holds the cached stock objects themselves, not new instances.
                    stockList.add(finalst);
                    LOG.debug("STOCK fbc-----------: " + finalst.getFrsFbc());
                }
                finalFlight.setFinalStocks(stockList);
            }
            // A flight is kept only if it has at least one avail or one rolling stock entry.
            if ((((avails != null) && (avails.size() > 0)) || ((stock != null) && (stock.size() > 0)))) {
                list.add(finalFlight);
            }
        }
        LOG.debug("Converted Flts size:" + list.size());
        return list;
    }


    /**
     * Converts service flights, keeping only the first flight for each flight number, carrier,
     * origin and destination.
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
            // The dedupe key joins the four fields with underscores, for example "101_XX_AAA_BBB".
            // Lookup in the list is linear in the number of flights already seen.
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
                // A non-null value from getRadixxBookingId replaces the value set from
                // getGoairBookingId.
                if (flight.getRadixxBookingId() != null) {
                    finalFlight.setGoAirBookingId(flight.getRadixxBookingId());
                }
                // A single stop is carried as one via point and two or more as a via point list.
                // Zero stops set neither.
                if ((flight.getNumOfStops() > 0) && (flight.getNumOfStops() < 2)) {
                    finalFlight.setViaPoint(flight.getViaPoint());
                } else if (flight.getNumOfStops() > 0) {
                    finalFlight.setFchViapoints(flight.getViapoints());
                }
                LOG.debug("flightinfo set");
                Quote[] quotes = flight.getQuotes();
                // The quote array takes precedence; the quotes list is used only when the array is
                // null.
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
                    // A null base fare becomes 0. A non-numeric string throws
                    // NumberFormatException, and so do the infant fare and tax parses below.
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
                // RT avails are built only when the RT quote array is non-empty. They reuse the
                // outbound flight's departure and arrival times.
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
                    // Unlike the outbound loop, the RT loop does not copy the infant FBC.
                    finalFlight.setFltRTcacheAvails(availList);
                }
                // A flight without outbound avails is dropped even if it has RT avails.
                if (finalFlight.getFltcacheAvails().size() > 0) {
                    list.add(finalFlight);
                }
            }
        }
        LOG.debug("Converted Flts size:" + list.size());
        return list;
    }

    /**
     * Looks up the "al_" entry for a carrier: first in the batch map, then in memcache only when
     * no map was passed. If a map is given but lacks the key, memcache is not consulted.
     */
    public FinalAirline getAirLineTax(String airLineCode, Map airlineBatchInfo) {
        FinalAirline airline = null;
        if ((airlineBatchInfo != null) && airlineBatchInfo.containsKey("al_" + airLineCode))
            airline = (FinalAirline) airlineBatchInfo.get("al_" + airLineCode);
        else if ((airlineBatchInfo == null) && (memCacheClient != null))
            airline = (FinalAirline) memCacheClient.getData("al_" + airLineCode);
        // Every lookup miss is reported through updateDBSwitch before falling back to the
        // database.
        if (airline == null)
            updateDBSwitch("airline info not found @al_" + airLineCode);
        // With the DB switch enabled, the database result replaces even an entry already found in
        // the batch map or memcache.
        if ((airline == null) || (ServiceLocator.isDBSwitchEnable()))
            airline = dbManager.getDbAirlines(airLineCode);
        // Returns null only when the batch map, memcache and the database all fail to supply the
        // airline.
        if (airline == null) {
            LOG.error("AIRLINE INFO NOT FOUND IN CACHE/DB");
            return null;
        } else
            return airline;
    }

}
