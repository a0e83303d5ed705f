package com.valvator.engine.core.model.search;

import com.valvator.engine.core.clients.MMTKernal;
import com.valvator.engine.core.exceptions.ExceptionPopulator;
import com.valvator.engine.core.exceptions.ExceptionTypes;
import com.valvator.engine.core.flights.CFBC;
import com.valvator.engine.core.flights.CFinalAvail;
import com.valvator.engine.core.flights.CFinalFlight;
import com.valvator.engine.core.flights.CFlightDiscountManager;
import com.valvator.engine.core.flights.CFlightFBCManager;
import com.valvator.engine.core.flights.CFlightOperations;
import com.valvator.engine.core.flights.CFlightPromotionManager;
import com.valvator.engine.core.flights.CFlightRequestHandler;
import com.valvator.engine.core.flights.CFlightSearchManager;
import com.valvator.engine.core.flights.CFlightsHolder;
import com.valvator.engine.core.flights.CRollingStockManager;
import com.valvator.engine.core.flights.CRoute;
import com.valvator.engine.core.model.AFlightDecorator;
import com.valvator.engine.core.model.DecoratorTypes;
import com.valvator.engine.core.model.FlightDecoratorFactory;
import com.valvator.engine.core.search.SearchCriteria;
import com.valvator.engine.core.search.SearchRequest;
import com.valvator.engine.core.search.SearchRequestWrapper;
import com.valvator.engine.core.search.SearchResponse;
import com.valvator.engine.core.search.SearchResult;
import com.valvator.engine.core.utils.ABTestMemInterceptor;
import com.valvator.engine.core.utils.Flight;
import com.valvator.engine.core.utils.FlightAvailRQBean;
import com.valvator.engine.core.utils.FlightAvailRSBean;
import com.valvator.engine.core.utils.FlightCombination;
import com.valvator.engine.core.utils.FlightSearchAvailabilityUtil;
import com.valvator.engine.core.utils.MaskDeMask;
import com.valvator.engine.core.utils.Promotion;
import com.valvator.engine.core.utils.Quote;
import com.valvator.engine.utils.memcache.FinalAirline;
import com.valvator.engine.utils.memcache.FinalAirlineDtls;
import com.valvator.engine.utils.memcache.FinalFare;
import com.valvator.engine.utils.memcache.FinalUatpAirlineTax;
import com.valvator.engine.utils.memcache.FinalUdfInfo;
import com.valvator.engine.utils.memcache.FinalUrgentTravelCharges;
import com.valvator.flightstat.rating.FlightRating;
import com.valvator.web.pojo.AirlineDiscountFact;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * The flight search of one request. For each sector of the trip (the onward one, and the return
 * one of a round trip) it reads the routes and airlines, and per airline the fare bases, fares,
 * discounts and cached availability, asks the supplier engines for the airlines the dynamic cache
 * cannot answer and writes their answers back to it, merges the rolling stock, and prices each
 * flight (taxes, charges, promotions, fare rules and the configured decorator). The priced flights
 * are grouped per sector, filtered, combined (one-way, or onward with return), sorted by fare,
 * adjusted by the low-fare rule and rated; the cheapest one-way combination is stored in the
 * dynamic cache under lf_&lt;origin&gt;_&lt;destination&gt;_&lt;yyyy-MM-dd&gt;. Supplier
 * failures are recorded in the request wrapper's exception map and do not fail the search. One
 * instance serves one search. A subclass may restrict the search to some flights and have it ask
 * the suppliers live (the protected hooks isLive, isWanted, prepareAvailRequest, isChosenFare), as
 * the recheck does.
 */
public class CFlightSearchComponent {

	private static final Logger LOG = Logger.getLogger(CFlightSearchComponent.class);

	/** Property naming the decorator that adds service fees and charges: GENERIC (default) or DROOLS. */
	public static final String DECORATOR_PROPERTY = "search.decorator.type";

	private static final String ADULT_FBCS = "ADTFBCS";
	private static final String CHILD_FBCS = "CHDFBCS";
	private static final String START_OF_DAY = "T00:00:00";

	private String componentType = "FlightSearch";
	private ABTestMemInterceptor memCacheInterceptor = null;

	private CFlightSearchManager searchManager = null;
	private CFlightFBCManager fbcManager = null;
	private CFlightDiscountManager discountManager = null;
	private CFlightPromotionManager promotionManager = null;
	private CFlightOperations flightOperations = null;
	private DecoratorTypes decoratorType = DecoratorTypes.GENERIC;

	private SearchRequestWrapper requestWrapper = null;
	private FlightSearcherBean searchBean = null;
	private String origin;
	private String destination;
	private String departureDate;
	private String returnDate;
	private String tripType;
	private String classType;
	private int numOfAdults;
	private int numOfChilds;
	private int numOfInfants;

	private int rowsAvailable = 0;
	private List<FlightCombination> searchedFlights = new ArrayList<FlightCombination>();
	private Map<String, FlightRating> flightRatings = null;

	/**
	 * Nothing is looked up here: the managers and the cache clients are set up when search runs.
	 */
	public CFlightSearchComponent() {
	}

	public String getComponentType() {
		return componentType;
	}

	/**
	 * The kind of search, as the services name it ("FlightSearch"); it is written into the
	 * response XML.
	 */
	public void setComponentType(String componentType) {
		this.componentType = componentType;
	}

	public ABTestMemInterceptor getMemCacheInterceptor() {
		return memCacheInterceptor;
	}

	/**
	 * The user's A/B experiments; when set, the static cache is read with the experiments' key
	 * suffixes.
	 */
	public void setMemCacheInterceptor(ABTestMemInterceptor memCacheInterceptor) {
		this.memCacheInterceptor = memCacheInterceptor;
	}

	/**
	 * The number of combinations the search found, before paging.
	 */
	public int getRowsAvailable() {
		return rowsAvailable;
	}

	/**
	 * All combinations the search found, in the order of the result, before paging.
	 */
	public List<FlightCombination> getSearchedFlights() {
		return searchedFlights;
	}

	/**
	 * The ratings of the flights found, keyed rating_&lt;carrier&gt;_&lt;origin&gt;_&lt;destination&gt;_&lt;number&gt;;
	 * null when flight stats are off.
	 */
	public Map<String, FlightRating> getFlightRatings() {
		return flightRatings;
	}

	/**
	 * Whether the search asks the suppliers live, as a recheck does: no cached availability is
	 * read, the fares of the airlines with a fare display are always asked from it, and the
	 * suppliers' answers (which may hold some flights only) are not written to the dynamic cache,
	 * nor is the cheapest flight. False: a search answers from the cache where it can.
	 */
	protected boolean isLive() {
		return false;
	}

	/**
	 * Whether the airline is searched on the sector from-to; every airline of the route is.
	 */
	protected boolean isWanted(String from, String to, String airlineCode) {
		return true;
	}

	/**
	 * Whether a flight found (priced, or as the master pricer answered it) is kept; every one is.
	 */
	protected boolean isWanted(Flight flight) {
		return true;
	}

	/**
	 * Adds to the availability request of a sector (searcher type GENERIC, or MP_SEARCH for the
	 * master pricer) before it goes to the suppliers; a search adds nothing.
	 */
	protected void prepareAvailRequest(FlightAvailRQBean availRQ) {
	}

	/**
	 * Whether the fare basis is the one the flight was chosen at for the passenger type ("A" or
	 * "C"); a chosen fare with seats is priced in preference to cheaper ones. A search has none.
	 */
	protected boolean isChosenFare(Flight flight, String paxType, CFBC fareBasis) {
		return false;
	}

	/**
	 * Runs the search of the wrapped request and returns the page of combinations it asks for
	 * (offset, maxResultsToRetrive); getRowsAvailable gives the count before paging.
	 *
	 * @throws IllegalArgumentException when the request has no origin, destination or departure
	 *             date, or a round trip has no return date
	 */
	public SearchResult search(SearchRequestWrapper wrapper) {
		long start = System.currentTimeMillis();
		SearchRequest request = wrapper.getSearchRequest();
		init(wrapper, request == null ? null : request.getSearchCriteria());
		LOG.info("SEARCH " + tripType + " " + origin + "-" + destination + " " + departureDate
				+ (returnDate == null ? "" : " / " + returnDate) + " A" + numOfAdults + " C" + numOfChilds + " I" + numOfInfants);

		Map<String, CFlightsHolder> segmentFlights = new HashMap<String, CFlightsHolder>();
		searchSegment(origin, destination, departureDate, returnDate, segmentFlights);
		List<Flight> onward = collectFlights(origin, destination, segmentFlights);
		List<FlightCombination> combinations;
		if ("R".equals(tripType)) {
			searchSegment(destination, origin, returnDate, null, segmentFlights);
			List<Flight> inward = collectFlights(destination, origin, segmentFlights);
			combinations = combineRoundTrip(onward, inward);
		} else {
			combinations = combineOneWay(onward);
		}

		searchManager.sortFlightByFare(combinations);
		applyLowFareRule(combinations);
		flightRatings = searchManager.getFlightRatings(combinations);
		if (!isLive() && "O".equals(tripType) && combinations.size() > 0) {
			// cut to yyyy-MM-dd, the date form RMIServiceLocator.getCheapestFlight is asked with
			searchManager.storeCheapestFlightInCache(origin, destination, departureDate.substring(0, 10),
					new ArrayList<Flight>(combinations.get(0).getFlightSegmentList()));
		}
		sortAsRequested(combinations, request);

		searchedFlights = combinations;
		rowsAvailable = combinations.size();
		LOG.info("SEARCH DONE: " + rowsAvailable + " combinations in " + (System.currentTimeMillis() - start) + " ms, exceptions "
				+ wrapper.getFlightsExceptionMap());
		return new SearchResult(page(combinations, request));
	}

	/**
	 * Reads the criteria into this search and sets up the managers and the searcher bean.
	 */
	private void init(SearchRequestWrapper wrapper, SearchCriteria criteria) {
		if (criteria == null || isBlank(criteria.getOrigin()) || isBlank(criteria.getDestination())
				|| isBlank(criteria.getDepartureDate())) {
			throw new IllegalArgumentException("A search needs an origin, a destination and a departure date");
		}
		// checked before any field is set: the response of a failed search writes the request's
		// fields only once they are all set
		if ("R".equalsIgnoreCase(trim(criteria.getTripType())) && isBlank(criteria.getReturnDate())) {
			throw new IllegalArgumentException("A round trip needs a return date");
		}
		requestWrapper = wrapper;
		origin = criteria.getOrigin().trim().toUpperCase(Locale.ENGLISH);
		destination = criteria.getDestination().trim().toUpperCase(Locale.ENGLISH);
		departureDate = toDateTime(criteria.getDepartureDate());
		tripType = "R".equalsIgnoreCase(trim(criteria.getTripType())) ? "R" : "O";
		if ("R".equals(tripType)) {
			returnDate = toDateTime(criteria.getReturnDate());
		}
		classType = isBlank(criteria.getClassType()) ? "E" : criteria.getClassType().trim().toUpperCase(Locale.ENGLISH);
		numOfAdults = count(criteria.getNoOfAdults(), 1);
		numOfChilds = count(criteria.getNoOfChildren(), 0);
		numOfInfants = count(criteria.getNoOfInfants(), 0);

		searchManager = memCacheInterceptor == null ? new CFlightSearchManager() : new CFlightSearchManager(memCacheInterceptor);
		fbcManager = new CFlightFBCManager();
		discountManager = new CFlightDiscountManager();
		promotionManager = new CFlightPromotionManager();
		flightOperations = new CFlightOperations();
		decoratorType = "DROOLS".equalsIgnoreCase(trim(MMTKernal.getKernal().getProperty(DECORATOR_PROPERTY))) ? DecoratorTypes.DROOLS
				: DecoratorTypes.GENERIC;

		searchBean = new FlightSearcherBean();
		searchBean.setTripType(tripType);
		searchBean.setTripTypeDup(tripType);
		searchBean.setReturnDate(returnDate);
		searchBean.setClassType(classType);
		searchBean.setNumOfAdults(String.valueOf(numOfAdults));
		searchBean.setNumOfChilds(String.valueOf(numOfChilds));
		searchBean.setNumOfInfants(String.valueOf(numOfInfants));
		searchBean.setBusinessRulesApply(decoratorType == DecoratorTypes.DROOLS);
		searchBean.setAirLineFares(new HashMap<String, Map<String, List<CFBC>>>());
		searchBean.setAirLineUsrAppFbcs(new HashMap<String, Map<String, List<CFBC>>>());
		searchBean.setAirLineTaxes(new HashMap<String, FinalAirline>());
		searchBean.setUtcMap(new HashMap<String, FinalUrgentTravelCharges>());
		searchBean.setFlightsFromService(new ArrayList<Flight>());
	}

	/**
	 * What one sector of the search gathered about its airlines.
	 */
	private static class Sector {
		String from;
		String to;
		String depDate;
		String retDate;
		String miles;
		Map batch;
		Map<String, FinalAirlineDtls> airlineDetails = new LinkedHashMap<String, FinalAirlineDtls>();
		Map<String, FinalAirline> airlines = new LinkedHashMap<String, FinalAirline>();
		Map<String, List<FinalFare>> fares = new HashMap<String, List<FinalFare>>();
		Map<String, Map<String, List<CFBC>>> pricedFbcs = new HashMap<String, Map<String, List<CFBC>>>();
		Map<String, List<CFinalFlight>> flights = new LinkedHashMap<String, List<CFinalFlight>>();
	}

	/**
	 * Searches one sector and puts its flights into segmentFlights under "from_to" (and
	 * "from_to_MP" for the master pricer flights of a master pricer sector).
	 */
	private void searchSegment(String from, String to, String depDate, String retDate, Map<String, CFlightsHolder> segmentFlights) {
		Sector sector = new Sector();
		sector.from = from;
		sector.to = to;
		sector.depDate = depDate;
		sector.retDate = retDate;
		CFlightsHolder holder = new CFlightsHolder(sector.airlines, new ArrayList<Flight>());
		holder.setFlightsExceptionMap(requestWrapper.getFlightsExceptionMap());
		segmentFlights.put(from + "_" + to, holder);
		searchBean.setOrigin(from);
		searchBean.setDestination(to);
		searchBean.setDepartureDate(depDate);

		List<CRoute> routes = searchManager.getRoutesFromCache(from, to);
		boolean masterPricerSector = false;
		if (routes != null) {
			for (CRoute route : routes) {
				// routes through a buddy city are not combined here; only the direct route counts
				if (!isBlank(route.getBCitycd()) || route.getAirLines() == null) {
					continue;
				}
				sector.miles = route.getDist();
				masterPricerSector |= route.isMasterPricerEnabledSector();
				for (FinalAirlineDtls details : route.getAirLines()) {
					if (details != null && !details.isBuddy() && (details.getStatus() == null || "A".equalsIgnoreCase(details.getStatus()))
							&& isWanted(from, to, details.getAirlineCd())) {
						sector.airlineDetails.put(details.getAirlineCd(), details);
					}
				}
			}
		}
		if (sector.airlineDetails.isEmpty()) {
			LOG.info("NO AIRLINE FLIES " + from + "-" + to);
			return;
		}

		sector.batch = searchManager.getAirLineConsolidatedInfo(new ArrayList<FinalAirlineDtls>(sector.airlineDetails.values()), from, to, depDate);
		List<String> missedAirlines = new ArrayList<String>();
		for (FinalAirlineDtls details : sector.airlineDetails.values()) {
			try {
				readAirline(sector, details, missedAirlines);
			} catch (Exception e) {
				// one airline's bad data leaves that airline out, not the search
				LOG.error("AIRLINE " + details.getAirlineCd() + " LEFT OUT OF " + from + "-" + to + ": " + e, e);
				sector.airlines.remove(details.getAirlineCd());
				sector.flights.remove(details.getAirlineCd());
			}
		}
		if (!missedAirlines.isEmpty()) {
			askSuppliers(sector, missedAirlines);
		}

		List<Flight> flights = holder.getFlights();
		for (Map.Entry<String, List<CFinalFlight>> entry : sector.flights.entrySet()) {
			flights.addAll(buildFlights(sector, entry.getKey(), entry.getValue()));
		}
		List<Flight> merged = mergeRollingStock(sector, flights);
		for (Iterator<Flight> it = merged.iterator(); it.hasNext();) {
			if (!isWanted(it.next())) {
				it.remove();
			}
		}
		if (merged != flights) {
			holder.setFlights(merged);
		}
		if (masterPricerSector) {
			CFlightsHolder mpHolder = new CFlightsHolder(sector.airlines, searchMasterPricer(sector));
			mpHolder.setFlightsExceptionMap(requestWrapper.getFlightsExceptionMap());
			segmentFlights.put(from + "_" + to + "_MP", mpHolder);
		}
	}

	/**
	 * Reads one airline of the sector: its details and taxes, the fare bases that apply, the fares
	 * (cached, or asked from the supplier's fare display when missing or older than the cache
	 * allows), and the cached availability. An airline without cached availability is added to
	 * missedAirlines.
	 */
	private void readAirline(Sector sector, FinalAirlineDtls details, List<String> missedAirlines) {
		String airlineCode = details.getAirlineCd();
		FinalAirline airline = searchManager.getAirLineTax(airlineCode, sector.batch);
		if (airline == null) {
			LOG.error("NO AIRLINE DETAILS FOR " + airlineCode + ", LEFT OUT OF THE SEARCH");
			return;
		}
		sector.airlines.put(airlineCode, airline);
		searchBean.getAirLineTaxes().put(airlineCode, airline);
		boolean lcc = isLcc(airline);
		// the flt_/fare_ keys are in the batch only for airlines with the master pricer override
		Map dynamicBatch = "Y".equalsIgnoreCase(details.getIsMasterPricerOverride()) ? sector.batch : null;

		Map<String, List<CFBC>> userFbcs = null;
		// no batch: the batch holds no fbc_ keys, and with one getFBCs would skip the cache
		List<CFBC> fbcs = searchManager.getFBCs(sector.from, sector.to, airlineCode, null);
		if (fbcs != null && fbcs.size() > 0) {
			userFbcs = fbcManager.filterFBCs(sector.from, sector.to, details.getExcFbcs(), details.getHsBypass(), fbcs, sector.depDate,
					sector.retDate, numOfAdults, numOfChilds, classType, tripType);
			searchBean.getAirLineUsrAppFbcs().put(airlineCode, userFbcs);
		}

		List<FinalFare> fares = searchManager.getFares(sector.from, sector.to, airlineCode, sector.depDate, dynamicBatch);
		if (!lcc && hasFareDisplay(airlineCode) && (isLive() || fares == null || !searchManager.lastUpdatedDateCheck(fares))) {
			List<FinalFare> displayed = searchManager.getFares(sector.from, sector.to, airlineCode, sector.depDate, null, "O");
			if (displayed != null) {
				fares = displayed;
			}
		}
		sector.fares.put(airlineCode, fares);
		Map<String, List<CFBC>> priced = priceFareBases(airlineCode, lcc, userFbcs, fares);
		sector.pricedFbcs.put(airlineCode, priced);
		searchBean.getAirLineFares().put(airlineCode, priced);
		searchBean.getUtcMap().put(airlineCode, searchManager.getUrgentTravelMarkup(sector.from, sector.to, airlineCode, null));

		Map<String, Map<String, List<CFBC>>> faresInfo = null;
		if (priced.get(ADULT_FBCS) != null && priced.get(ADULT_FBCS).size() > 0) {
			faresInfo = new HashMap<String, Map<String, List<CFBC>>>();
			faresInfo.put(airlineCode, priced);
		}
		List<CFinalFlight> cached = isLive() ? null : searchManager.getAvailabilityFromCache(sector.from, sector.to, airlineCode, sector.depDate,
				dynamicBatch, faresInfo);
		if (cached == null || cached.isEmpty()) {
			missedAirlines.add(airlineCode);
		} else {
			for (CFinalFlight flight : cached) {
				flight.setAvailabilityFromCache(true);
			}
			sector.flights.put(airlineCode, cached);
			LOG.debug("CACHED FLIGHTS OF " + airlineCode + ": " + cached.size());
		}
	}

	/**
	 * Prices the airline's fare bases with its fares: a low-cost carrier's fares are its fare bases,
	 * another airline's fare bases that apply to the search are matched with its fares. The map
	 * always holds both lists, possibly empty.
	 */
	private Map<String, List<CFBC>> priceFareBases(String airlineCode, boolean lcc, Map<String, List<CFBC>> userFbcs, List<FinalFare> fares) {
		Map<String, List<CFBC>> priced = null;
		if (fares != null && fares.size() > 0) {
			if (lcc) {
				priced = fbcManager.getMatchedFBCs(fares, false, airlineCode);
			} else if (userFbcs != null) {
				priced = fbcManager.getMatchedFBCs(userFbcs, fares, false);
			}
		}
		if (priced == null) {
			priced = new HashMap<String, List<CFBC>>();
		}
		if (!priced.containsKey(ADULT_FBCS)) {
			priced.put(ADULT_FBCS, new ArrayList<CFBC>());
		}
		if (!priced.containsKey(CHILD_FBCS)) {
			priced.put(CHILD_FBCS, new ArrayList<CFBC>());
		}
		return priced;
	}

	/**
	 * Asks the supplier engines for the airlines the cache could not answer, keeps the flights of
	 * those airlines on the sector's route and date, and writes them back to the dynamic cache
	 * (availability, and the fares of low-cost carriers). A failing supplier is recorded in the
	 * wrapper's exception map as NO_SERVICE_RESPONSE.
	 */
	private void askSuppliers(Sector sector, List<String> missedAirlines) {
		FlightAvailRQBean availRQ = new FlightAvailRQBean(sector.depDate, sector.to, String.valueOf(numOfAdults), String.valueOf(numOfChilds),
				String.valueOf(numOfInfants), "0", sector.from, null, "O");
		availRQ.setSClassType(classType);
		availRQ.setSearcherType(SearcherTypes.GENERIC);
		availRQ.setFlightsExceptionMap(requestWrapper.getFlightsExceptionMap());
		prepareAvailRequest(availRQ);
		Map<String, Integer> moveDown = new HashMap<String, Integer>();
		Map<String, Integer> magicNumbers = new HashMap<String, Integer>();
		for (String airlineCode : missedAirlines) {
			FinalAirlineDtls details = sector.airlineDetails.get(airlineCode);
			moveDown.put(airlineCode, details == null ? 0 : details.getNumMoveDown());
			magicNumbers.put(airlineCode, searchManager.getMagicNumberForAirline(airlineCode));
		}

		List<CFinalFlight> serviceFlights;
		try {
			List<Flight> gdsFlights = searchManager.invokeWebService(availRQ, missedAirlines, moveDown);
			ArrayList<Flight> wanted = new ArrayList<Flight>();
			for (Flight flight : gdsFlights) {
				// an engine of one airline may answer with the flights of others
				if (missedAirlines.contains(flight.getCarrierCode()) && isWanted(flight)) {
					wanted.add(flight);
				}
			}
			serviceFlights = searchManager.convertServiceFlights(wanted);
		} catch (Exception e) {
			LOG.error("SUPPLIER SEARCH FAILED FOR " + missedAirlines + " " + sector.from + "-" + sector.to, e);
			for (String airlineCode : missedAirlines) {
				ExceptionPopulator.populateException(ExceptionTypes.NO_SERVICE_RESPONSE, requestWrapper.getFlightsExceptionMap(), airlineCode);
			}
			return;
		}
		if (serviceFlights.isEmpty()) {
			return;
		}
		// a live search asks for some flights only, which must not replace the airlines' cached day
		try {
			if (!isLive()) {
				searchManager.updateFlightAvailability(missedAirlines, sector.from, sector.to, sector.depDate, serviceFlights, magicNumbers);
			}
		} catch (Exception e) {
			LOG.error("FLIGHTS OF " + missedAirlines + " NOT WRITTEN TO THE CACHE", e);
		}
		for (String airlineCode : missedAirlines) {
			List<CFinalFlight> airlineFlights = new ArrayList<CFinalFlight>();
			for (CFinalFlight flight : serviceFlights) {
				if (airlineCode.equals(flight.getFchAirlinecd())) {
					airlineFlights.add(flight);
				}
			}
			if (airlineFlights.isEmpty()) {
				continue;
			}
			sector.flights.put(airlineCode, airlineFlights);
			if (!isLive() && isLcc(sector.airlines.get(airlineCode))) {
				try {
					searchManager.updateLCCFares(airlineFlights, airlineCode, sector.from, sector.to, sector.depDate);
				} catch (Exception e) {
					LOG.error("FARES OF " + airlineCode + " NOT WRITTEN TO THE CACHE", e);
				}
			}
		}
	}

	/**
	 * Builds the priced flights of one airline of the sector, with the airline's decorator.
	 */
	private List<Flight> buildFlights(Sector sector, String airlineCode, List<CFinalFlight> finalFlights) {
		List<Flight> flights = new ArrayList<Flight>();
		FinalAirline airline = sector.airlines.get(airlineCode);
		if (airline == null) {
			return flights;
		}
		searchBean.setOrigin(sector.from);
		searchBean.setDestination(sector.to);
		searchBean.setDepartureDate(sector.depDate);
		searchBean.setCFinalFlightList(finalFlights);
		searchBean.setFinalAirline(airline);
		for (CFinalFlight finalFlight : finalFlights) {
			if (!sector.from.equalsIgnoreCase(finalFlight.getFchFromcity()) || !sector.to.equalsIgnoreCase(finalFlight.getFchTocity())) {
				continue;
			}
			try {
				Flight flight = buildFlight(sector, airline, finalFlight);
				if (flight != null) {
					flights.add(flight);
				}
			} catch (Exception e) {
				LOG.error("FLIGHT " + airlineCode + " " + finalFlight.getFchFltno() + " LEFT OUT: " + e, e);
			}
		}
		AFlightDecorator decorator = null;
		List<Flight> searchFlights = searchBean.getFlightsFromService();
		try {
			decorator = FlightDecoratorFactory.getFlightDecorator(decoratorType);
			decorator.setSearchBean(searchBean);
			// the decorator is handed the priced flights, so that its facts are those of the fare
			// basis each flight is quoted at
			searchBean.setFlightsFromService(new ArrayList<Flight>(flights));
			decorator.init(SearcherTypes.MP_SEARCH);
		} catch (Exception e) {
			LOG.error("DECORATOR " + decoratorType + " FAILED FOR " + airlineCode + ", FLIGHTS ARE NOT DECORATED", e);
			decorator = null;
		} finally {
			searchBean.setFlightsFromService(searchFlights);
		}
		for (Iterator<Flight> it = flights.iterator(); it.hasNext();) {
			Flight flight = it.next();
			try {
				decorate(flight, decorator);
			} catch (Exception e) {
				LOG.error("FLIGHT " + airlineCode + " " + flight.getFlightNumber() + " LEFT OUT: " + e, e);
				it.remove();
			}
		}
		return flights;
	}

	/**
	 * One flight with a quote per passenger type (adult, and child when children travel), each the
	 * cheapest fare with seats for all passengers; null when no fare has seats.
	 */
	private Flight buildFlight(Sector sector, FinalAirline airline, CFinalFlight finalFlight) {
		String airlineCode = airline.getAlnAirlinecd() != null ? airline.getAlnAirlinecd() : finalFlight.getFchAirlinecd();
		Flight flight = new Flight();
		flight.setCarrierCode(finalFlight.getFchAirlinecd());
		flight.setFlightNumber(finalFlight.getFchFltno());
		flight.setGoairBookingId(finalFlight.getGoAirBookingId());
		flight.setOrigin(finalFlight.getFchFromcity());
		flight.setDestination(finalFlight.getFchTocity());
		CFinalAvail first = finalFlight.getFltcacheAvails() == null || finalFlight.getFltcacheAvails().isEmpty() ? null
				: finalFlight.getFltcacheAvails().get(0);
		if (first == null) {
			return null;
		}
		flight.setDeparture(first.getFcaDeptdt());
		flight.setArrival(first.getFcaArrivaldt());
		flight.setEffectiveFlyTime(finalFlight.getEffectiveFlyTime());
		flight.setEngineType(finalFlight.getFchEnginetype());
		flight.setEngineManufacturer(finalFlight.getFchManufacturer());
		flight.setNumOfStops(finalFlight.getNumOfStops());
		flight.setViaPoint(finalFlight.getViaPoint());
		flight.setViapoints(finalFlight.getFchViapoints());
		flight.setClassType(classType);
		flight.setMiles(sector.miles);
		flight.setValidatingCarrier(MaskDeMask.maskDeMaskAirline(flight.getCarrierCode()));
		flight.setLcc(isLcc(airline));
		flight.setAirLineURL(airline.getAlnSmllogopath() == null ? "" : airline.getAlnSmllogopath());
		flight.setAirlineRule(airline.getAlnRule() == null ? "" : airline.getAlnRule());
		if ("Y".equalsIgnoreCase(airline.getAlnHideairlinename())) {
			flight.setAirlineName(airline.getAlnAltairlinename() == null ? "" : airline.getAlnAltairlinename());
		} else {
			flight.setAirlineName(airline.getAlnAirlinename() == null ? "" : airline.getAlnAirlinename());
		}
		flight.setAdultEticket("Y".equalsIgnoreCase(airline.getAlnAdulteticket()));
		flight.setChildEticket("Y".equalsIgnoreCase(airline.getAlnInfanteticket()));
		FinalAirlineDtls details = sector.airlineDetails.get(airlineCode);
		flight.setHBarStatus(details != null && "Y".equalsIgnoreCase(details.getIsFeatured()));
		flight.setMMTSurcharge(airline.getAlnMmtsrchrg() == null ? "0" : airline.getAlnMmtsrchrg().toPlainString());

		List<Quote> quotes = new ArrayList<Quote>();
		Quote adult = priceQuote(sector, airline, finalFlight, flight, "A");
		if (adult == null) {
			return null;
		}
		quotes.add(adult);
		if (numOfChilds > 0) {
			Quote child = priceQuote(sector, airline, finalFlight, flight, "C");
			if (child == null) {
				return null;
			}
			quotes.add(child);
		}
		flight.setQuotesList(quotes);
		flight.setFuelSurcharge(String.valueOf(adult.getFuelSurcharge()));
		flight.setAirPortTax(String.valueOf(adult.getAirPortTax()));
		flight.setOpaqueStatus(adult.getCfbc() != null && adult.getCfbc().isOpaqueStatus());
		if (flight.isOpaqueStatus()) {
			flight.setOpaqueDesc(adult.getCfbc().getOpaqueDesc());
		}
		if (airline.getAlnMagicno() != null) {
			FlightSearchAvailabilityUtil.setSeatAvailBasedOnMagicNo(flight, airline.getAlnMagicno().intValue());
		}
		flight.setAvailStatus(true);
		return flight;
	}

	/**
	 * The cheapest fare of the flight for one passenger type ("A" or "C") whose class has seats for
	 * all passengers and is not restricted (the chosen fare, see isChosenFare, before cheaper ones),
	 * priced with taxes, promotions and fare rules; null when there is none.
	 */
	private Quote priceQuote(Sector sector, FinalAirline airline, CFinalFlight finalFlight, Flight flight, String paxType) {
		String airlineCode = flight.getCarrierCode();
		boolean lcc = isLcc(airline);
		int seatsNeeded = numOfAdults + numOfChilds;
		List<CFBC> fareBases = fareBasesFor(sector, airline, finalFlight, paxType);

		CFBC best = null;
		CFinalAvail bestAvail = null;
		boolean bestChosen = false;
		for (CFinalAvail avail : finalFlight.getFltcacheAvails()) {
			if (toInt(avail.getFcaAvailability()) < seatsNeeded) {
				continue;
			}
			for (CFBC fareBasis : fareBases) {
				boolean sameClass = lcc ? equal(fareBasis.getFbc(), avail.getFcaFbc()) : equal(fareBasis.getRbd(), avail.getFcaRbd());
				if (!sameClass) {
					continue;
				}
				// the fare the flight was chosen at comes before cheaper ones
				boolean chosen = isChosenFare(flight, paxType, fareBasis);
				boolean better = best == null || (chosen && !bestChosen)
						|| (chosen == bestChosen && fareBasis.getDiscountFare() + fareBasis.getLccTax() < best.getDiscountFare() + best.getLccTax());
				if (better && !searchManager.isFlightRestricted(sector.from, sector.to, airlineCode, fareBasis.getFbc(), sector.depDate, flight.getFlightNumber())) {
					best = fareBasis;
					bestAvail = avail;
					bestChosen = chosen;
				}
			}
		}
		if (best == null) {
			return null;
		}

		Quote quote = new Quote(bestAvail.getFcaAvailability(), String.valueOf(best.getFare()), best.getRbd(), best.getFbc());
		quote.setPaxType(paxType);
		quote.setNumOfPax("A".equals(paxType) ? numOfAdults : numOfChilds);
		quote.setDiscountFare(String.valueOf(best.getDiscountFare()));
		quote.setCabinType(best.getCabinType() == null ? classType : best.getCabinType());
		quote.setFareType(best.getFareType() == null ? "O" : best.getFareType());
		quote.setCfbc(best);
		quote.setAllFBCs(fareBases);
		quote.setFareInformationID(bestAvail.getFareInfoId());
		applyTaxes(sector, airline, best, quote, paxType);
		if (numOfInfants > 0) {
			// the fare's infant fare, else the fare less the fare basis' infant discount percent
			double infantFare = best.getInfantFare();
			if (infantFare <= 0 && discountManager.getInfantFare(best) > 0) {
				infantFare = discountManager.calculateDiscountAmount(best.getFare(), discountManager.getInfantFare(best));
			}
			quote.setInfantFare(String.valueOf(infantFare));
			quote.setInfantTax(String.valueOf(best.getInfantTax()));
		}

		CFBC ruleSource = searchManager.getFbcData("fbc_" + best.getFbc() + "_" + airlineCode, tripType, classType);
		if (ruleSource == null) {
			ruleSource = best;
		}
		quote.setFareRules(fbcManager.getFareRules(ruleSource));
		if (ruleSource.getAlFinalPromo() != null && ruleSource.getAlFinalPromo().size() > 0) {
			List<Promotion> promotions = promotionManager.getPromotions(sector.from, sector.to, flight.getFlightNumber(),
					ruleSource.getAlFinalPromo(), sector.depDate, tripType, flight, seatsNeeded, best.getDiscountFare(), best.getFbc());
			quote.setPromotions(promotions);
		}
		return quote;
	}

	/**
	 * The fare bases a flight is priced from, for one passenger type, as discounted copies: the
	 * airline's priced fare bases, or when none apply its fares as they are (a low-cost carrier's
	 * flight from the supplier brings its own fares).
	 */
	private List<CFBC> fareBasesFor(Sector sector, FinalAirline airline, CFinalFlight finalFlight, String paxType) {
		String airlineCode = finalFlight.getFchAirlinecd();
		String listKey = "A".equals(paxType) ? ADULT_FBCS : CHILD_FBCS;
		boolean lcc = isLcc(airline);
		List<FinalFare> fares = sector.fares.get(airlineCode);
		List<CFBC> priced = sector.pricedFbcs.get(airlineCode) == null ? null : sector.pricedFbcs.get(airlineCode).get(listKey);
		if (lcc && !finalFlight.isAvailabilityFromCache()) {
			fares = searchManager.getLCCFares(finalFlight);
			priced = fbcManager.getMatchedFBCs(fares, false, airlineCode).get(listKey);
		}
		List<CFBC> source = priced;
		if (source == null || source.isEmpty()) {
			source = faresAsFareBases(fares, paxType);
		}
		if (source.isEmpty() && !lcc) {
			// the supplier's own prices of a flight no fare is known for
			source = faresAsFareBases(searchManager.getLCCFares(finalFlight), paxType);
		}

		List<CFBC> copies = new ArrayList<CFBC>();
		for (CFBC fareBasis : source) {
			try {
				copies.add((CFBC) fareBasis.clone());
			} catch (CloneNotSupportedException e) {
				LOG.error(e);
			}
		}
		FinalAirlineDtls details = sector.airlineDetails.get(airlineCode);
		if (details != null && !copies.isEmpty()) {
			Map<String, List<CFBC>> toDiscount = new HashMap<String, List<CFBC>>();
			toDiscount.put(listKey, copies);
			discountManager.applyDiscount(toDiscount, details, finalFlight.getFchFltno(), sector.depDate, false, null, airline);
		}
		return copies;
	}

	/**
	 * Fare bases made from fares as they are (fare, class, fare basis and taxes), for one passenger
	 * type. Fares with a zero base fare are left out.
	 */
	private List<CFBC> faresAsFareBases(List<FinalFare> fares, String paxType) {
		List<CFBC> fareBases = new ArrayList<CFBC>();
		if (fares == null) {
			return fareBases;
		}
		for (FinalFare fare : fares) {
			if (fare == null || fare.getFcfFbc() == null || fare.getFcfBasefare() <= 0) {
				continue;
			}
			CFBC fareBasis = new CFBC();
			fareBasis.setFbc(fare.getFcfFbc().trim());
			fareBasis.setRbd(fare.getFcfRbd() == null ? null : fare.getFcfRbd().trim());
			fareBasis.setFare(fare.getFcfBasefare());
			fareBasis.setDiscountFare(fare.getFcfBasefare());
			fareBasis.setLccTax(fare.getFcfAirlineTax());
			fareBasis.setPsgSvcFee(fare.getFcfPsgSvcFee());
			fareBasis.setUdfAmount(fare.getFcfUdfAmount());
			fareBasis.setInfantFare(fare.getFcfInfBaseFare());
			fareBasis.setInfantTax(fare.getFcfInfantTax());
			fareBasis.setCabinType(classType);
			fareBasis.setFareType("O");
			fareBasis.setPtc(paxType);
			fareBases.add(fareBasis);
		}
		return fareBases;
	}

	/**
	 * Sets the quote's taxes. A fare that carries its tax (the fare's airline tax, which holds the
	 * passenger service fee and the user development fee) keeps it; otherwise the tax is the
	 * airline's tax and fuel surcharge, the user development fee of the origin, the UATP tax of the
	 * route and the airline's passenger service and congestion fees. GST comes on top when the
	 * airline charges it. getFuelSurcharge of the quote is the total tax.
	 */
	private void applyTaxes(Sector sector, FinalAirline airline, CFBC fareBasis, Quote quote, String paxType) {
		double psgSvcFee = fareBasis.getPsgSvcFee() > 0 ? fareBasis.getPsgSvcFee() : amount(airline.getAlnPsgSvcFee());
		double congestionFee = amount(airline.getAlnCongtnFee());
		double udf = fareBasis.getUdfAmount();
		double airportTax = 0;
		double totalTax;
		if (fareBasis.getLccTax() > 0) {
			totalTax = fareBasis.getLccTax();
		} else {
			double airlineTax = amount(airline.getAlnTaxvalue());
			if ("P".equalsIgnoreCase(airline.getAlnTaxtype())) {
				airlineTax = fareBasis.getFare() * airlineTax / 100;
			}
			airlineTax += amount(airline.getAlnFuelsurchrginr());
			if (udf <= 0) {
				udf = udfOf(sector);
			}
			FinalUatpAirlineTax uatp = searchManager.getUatpAirlineTaxes(airline.getAlnAirlinecd(), sector.from, sector.to);
			if (uatp != null) {
				airportTax = toDouble("C".equals(paxType) ? uatp.getChildtax() : uatp.getAdulttax());
			}
			totalTax = airlineTax + udf + airportTax + psgSvcFee + congestionFee;
		}
		quote.setFuelSurcharge(totalTax);
		quote.setUdfAmount(udf);
		quote.setAirPortTax(airportTax);
		quote.setPsgSvcFee(psgSvcFee);
		quote.setCongstnFee(congestionFee);
		quote.setIsGstOnBase(airline.getAlnIsGstOnBase());
		if ("Y".equalsIgnoreCase(airline.getAlnGstflag())) {
			double onAmount = "Y".equalsIgnoreCase(airline.getAlnIsGstOnBase()) ? fareBasis.getDiscountFare() : fareBasis.getDiscountFare() + totalTax;
			quote.setGsttax(onAmount * amount(airline.getAlnGstpercent()) / 100);
		}
		quote.setMMTSurcharge(amount(airline.getAlnMmtsrchrg()));
	}

	/**
	 * The user development fee of the sector's origin, 0 when there is none or the cache cannot
	 * be read.
	 */
	private double udfOf(Sector sector) {
		try {
			FinalUdfInfo udfInfo = searchManager.getUdfInfo(sector.from, sector.batch);
			return udfInfo == null ? 0 : amount(udfInfo.getUdfamt());
		} catch (Exception e) {
			LOG.debug("NO UDF FOR " + sector.from + ": " + e);
			return 0;
		}
	}

	/**
	 * Adds the decorator's service fee, urgent travel charge and commission to the flight's
	 * quotes.
	 */
	private void decorate(Flight flight, AFlightDecorator decorator) {
		if (decorator == null) {
			return;
		}
		Double serviceFee = decorator.getServiceFee(flight);
		FinalUrgentTravelCharges urgent = decorator.getUrgentTravelCharges(flight, null);
		Double commission = decorator.getCommision(flight);
		double urgentAmount = 0;
		for (Quote quote : flight.getQuotesList()) {
			if (serviceFee != null) {
				quote.setMMTSurcharge(serviceFee.doubleValue());
			}
			if (urgent != null && urgent.getUtcValue() != null) {
				double value = urgent.getUtcValue().doubleValue();
				urgentAmount = "Y".equalsIgnoreCase(urgent.getUtcIsperc()) ? toDouble(quote.getDiscountFare()) * value / 100 : value;
				quote.setUrgentTravelCharge(urgentAmount);
			}
			if (commission != null && commission.doubleValue() != 0) {
				quote.setCommissionAmount(String.valueOf(commission));
			}
		}
		flight.setUrgentTravelCharge(String.valueOf(urgentAmount));
	}

	/**
	 * Merges the sector's rolling stock (the airlines' own inventory) with the flights found;
	 * returns the merged list, or the flights as they are when there is no stock.
	 */
	private List<Flight> mergeRollingStock(Sector sector, List<Flight> flights) {
		List<CFinalFlight> stock = searchManager.getRollingStockFlights(sector.from, sector.to, sector.depDate, sector.batch);
		if (stock == null || stock.isEmpty()) {
			return flights;
		}
		try {
			Map<String, List<CFBC>> airlineFbcs = new HashMap<String, List<CFBC>>();
			Map<String, String> eticketHours = new HashMap<String, String>();
			String today = new SimpleDateFormat("EEE", Locale.ENGLISH).format(new Date());
			for (Map.Entry<String, FinalAirline> entry : sector.airlines.entrySet()) {
				airlineFbcs.put(entry.getKey(), sector.pricedFbcs.get(entry.getKey()).get(ADULT_FBCS));
				eticketHours.putAll(CFlightOperations.createEtktStringMap(entry.getKey(), entry.getValue(), today));
			}
			return new CRollingStockManager().compareRollingStockFare(airlineFbcs, sector.airlineDetails, sector.airlines, stock, flights,
					numOfAdults, numOfChilds, numOfInfants, sector.depDate, eticketHours, sector.miles, tripType);
		} catch (Exception e) {
			LOG.error("ROLLING STOCK NOT MERGED FOR " + sector.from + "-" + sector.to, e);
			return flights;
		}
	}

	/**
	 * The master pricer flights of a master pricer sector: from the dynamic cache, or from the
	 * master pricer supplier, whose answer is written back.
	 */
	private List<Flight> searchMasterPricer(Sector sector) {
		List<Flight> flights = null;
		try {
			flights = isLive() ? null : searchManager.getAvailableMPFlightsFromCache(sector.from, sector.to, sector.depDate, classType);
			if (flights == null) {
				FlightAvailRQBean availRQ = new FlightAvailRQBean(sector.depDate, sector.to, String.valueOf(numOfAdults),
						String.valueOf(numOfChilds), String.valueOf(numOfInfants), "1", sector.from, null, "O");
				availRQ.setSClassType(classType);
				availRQ.setSearcherType(SearcherTypes.MP_SEARCH);
				availRQ.setFlightsExceptionMap(requestWrapper.getFlightsExceptionMap());
				prepareAvailRequest(availRQ);
				FlightAvailRSBean response = new CFlightRequestHandler().handleMasterPricerSearch(availRQ);
				flights = new ArrayList<Flight>();
				if (response != null && response.getError() == null && response.getFlight() != null) {
					for (Flight flight : response.getFlight()) {
						if (flight.getQuotesList() != null && flight.getQuotesList().size() > 0) {
							flights.add(flight);
						}
					}
				}
				if (!isLive()) {
					searchManager.updateMPFlights(sector.from, sector.to, sector.depDate, flights, classType);
				}
			}
		} catch (Exception e) {
			LOG.error("MASTER PRICER SEARCH FAILED FOR " + sector.from + "-" + sector.to, e);
			ExceptionPopulator.populateException(ExceptionTypes.NO_SERVICE_RESPONSE, requestWrapper.getFlightsExceptionMap(), "MP");
			flights = new ArrayList<Flight>();
		}
		for (Iterator<Flight> it = flights.iterator(); it.hasNext();) {
			Flight flight = it.next();
			flight.setMPFlight(true);
			if (!isWanted(flight)) {
				it.remove();
			}
		}
		searchBean.getFlightsFromService().addAll(flights);
		return flights;
	}

	/**
	 * The flights of one sector: its non-stop flights (grouped by carrier, and time-masked when
	 * configured) followed by its master pricer flights.
	 */
	private List<Flight> collectFlights(String from, String to, Map<String, CFlightsHolder> segmentFlights) {
		List<Flight> generic = flightOperations.getFlights(segmentFlights, from + "_" + to);
		Map<String, List<Flight>> airlineFlights = new HashMap<String, List<Flight>>();
		if (generic != null) {
			airlineFlights = flightOperations.filterUnwantedflights(from, to, generic, new HashMap<String, Boolean>(),
					new HashMap<String, Boolean>());
		}
		List<Flight> flights = flightOperations.getFlightList(from, to, segmentFlights);
		flightOperations.setTimeDelta(flights, airlineFlights);
		return flights;
	}

	/**
	 * One combination per flight.
	 */
	private List<FlightCombination> combineOneWay(List<Flight> flights) {
		List<FlightCombination> combinations = new ArrayList<FlightCombination>();
		for (Flight flight : flights) {
			FlightCombination combination = new FlightCombination();
			combination.addFlightSegment(flight);
			combination.setMPFlight(flight.isMPFlight());
			combination.setFutureRTAvailable(flight.isFutureRTAvailable());
			combination.setTotalFare(totalFare(combination));
			combinations.add(combination);
		}
		return combinations;
	}

	/**
	 * Every onward flight with every return flight that leaves after it arrives. Each combination
	 * holds its own copies of the two flights, so that adjusting one combination's fares leaves
	 * the others alone.
	 */
	private List<FlightCombination> combineRoundTrip(List<Flight> onward, List<Flight> inward) {
		List<FlightCombination> combinations = new ArrayList<FlightCombination>();
		for (Flight out : onward) {
			for (Flight back : inward) {
				if (back.getDeparture() != null && out.getArrival() != null && back.getDeparture().compareTo(out.getArrival()) <= 0) {
					continue;
				}
				try {
					FlightCombination combination = new FlightCombination();
					combination.addFlightSegment(copy(out));
					combination.addFlightSegment(copy(back));
					combination.setRTFlight(true);
					combination.setMPFlight(out.isMPFlight() || back.isMPFlight());
					combination.setTotalFare(totalFare(combination));
					combinations.add(combination);
				} catch (CloneNotSupportedException e) {
					LOG.error(e);
				}
			}
		}
		return combinations;
	}

	/**
	 * A copy of the flight with copies of its quotes and an empty return flight list (the return
	 * flight is the combination's second segment).
	 */
	private Flight copy(Flight flight) throws CloneNotSupportedException {
		Flight copy = (Flight) flight.clone();
		List<Quote> quotes = new ArrayList<Quote>();
		for (Quote quote : flight.getQuotesList()) {
			quotes.add((Quote) quote.getClone());
		}
		copy.setQuotesList(quotes);
		copy.setRTFlightList(new ArrayList<Flight>());
		return copy;
	}

	/**
	 * What all passengers pay for the combination: per quote the discounted fare, taxes, GST,
	 * urgent travel charge and service fee, times the passengers of its type.
	 */
	private double totalFare(FlightCombination combination) {
		double total = 0;
		for (Flight flight : combination.getFlightSegmentList()) {
			for (Quote quote : flight.getQuotesList()) {
				double perPax = toDouble(quote.getDiscountFare()) + quote.getFuelSurcharge() + quote.getGsttax() + quote.getUrgentTravelCharge()
						+ quote.getMMTSurcharge();
				total += perPax * Math.max(quote.getNumOfPax(), 1);
			}
		}
		return total;
	}

	/**
	 * Applies the low-fare rule to the combinations sorted by fare. Its facts (modifyFareBy per
	 * carrier and rank) come from no rule type of the engine, so nothing is adjusted; the rule still
	 * gives every segment its return flight list.
	 */
	private void applyLowFareRule(List<FlightCombination> combinations) {
		for (FlightCombination combination : combinations) {
			for (Flight flight : combination.getFlightSegmentList()) {
				if (flight.getRTFlightList() == null) {
					flight.setRTFlightList(new ArrayList<Flight>());
				}
			}
		}
		searchManager.applyDroolsLowFareRule(combinations, new HashMap<String, AirlineDiscountFact>(),
				new HashMap<String, AirlineDiscountFact>());
	}

	/**
	 * Sorts the fare-sorted combinations as the request asks: by departure of the first segment
	 * when it sorts by departure, and in reverse for the sort order "desc".
	 */
	private void sortAsRequested(List<FlightCombination> combinations, SearchRequest request) {
		if (request == null) {
			return;
		}
		if (request.getSortCriterion() == SearchRequest.SortCriterion.DEPARTURE) {
			Collections.sort(combinations, new Comparator<FlightCombination>() {
				public int compare(FlightCombination first, FlightCombination second) {
					return String.valueOf(first.getFlightSegmentList().get(0).getDeparture())
							.compareTo(String.valueOf(second.getFlightSegmentList().get(0).getDeparture()));
				}
			});
		}
		if ("desc".equalsIgnoreCase(trim(request.getSortOrder()))) {
			Collections.reverse(combinations);
		}
	}

	/**
	 * The page of combinations the request asks for: from offset, at most maxResultsToRetrive when
	 * that is positive.
	 */
	private List<FlightCombination> page(List<FlightCombination> combinations, SearchRequest request) {
		if (request == null) {
			return new ArrayList<FlightCombination>(combinations);
		}
		int from = Math.min(Math.max(request.getOffset(), 0), combinations.size());
		int to = request.getMaxResultsToRetrive() > 0 ? Math.min(from + request.getMaxResultsToRetrive(), combinations.size())
				: combinations.size();
		return new ArrayList<FlightCombination>(combinations.subList(from, to));
	}

	/**
	 * The search response as XML: the request's route and dates, the rows available and fetched,
	 * each combination with its flights and their quotes, and the airlines the suppliers failed
	 * for.
	 */
	public Document buildResponse(String hitIdentifier, SearchResponse response) {
		Element root = new Element("FlightSearchResponse");
		root.setAttribute("componentType", String.valueOf(componentType));
		if (hitIdentifier != null) {
			root.setAttribute("hitIdentifier", hitIdentifier);
		}
		SearchRequestWrapper wrapper = response == null ? requestWrapper : response.getSearchRequestWrapper();
		if (origin != null) {
			Element request = new Element("SearchRequest");
			request.setAttribute("tripType", tripType);
			request.setAttribute("origin", origin);
			request.setAttribute("destination", destination);
			request.setAttribute("departureDate", departureDate.substring(0, 10));
			if (returnDate != null) {
				request.setAttribute("returnDate", returnDate.substring(0, 10));
			}
			request.setAttribute("adults", String.valueOf(numOfAdults));
			request.setAttribute("children", String.valueOf(numOfChilds));
			request.setAttribute("infants", String.valueOf(numOfInfants));
			request.setAttribute("classType", classType);
			root.addContent(request);
		}
		List<? extends Object> results = response == null ? new ArrayList<Object>() : response.getResults();
		root.addContent(new Element("RowsAvailable").setText(String.valueOf(response == null ? 0 : response.getRowsAvailable())));
		root.addContent(new Element("RowsFetched").setText(String.valueOf(results.size())));
		Element combinationsElement = new Element("FlightCombinations");
		for (Object result : results) {
			combinationsElement.addContent(combinationElement((FlightCombination) result, flightRatings));
		}
		root.addContent(combinationsElement);
		root.addContent(exceptionsElement(wrapper == null ? null : wrapper.getFlightsExceptionMap()));
		return new Document(root);
	}

	/**
	 * The Exceptions element of a response: one Exception (type, airline) per airline recorded in
	 * the exception map.
	 */
	public static Element exceptionsElement(Map<ExceptionTypes, List> exceptionMap) {
		Element exceptions = new Element("Exceptions");
		if (exceptionMap != null) {
			for (Map.Entry<ExceptionTypes, List> entry : exceptionMap.entrySet()) {
				for (Iterator it = entry.getValue().iterator(); it.hasNext();) {
					Element exception = new Element("Exception");
					exception.setAttribute("type", entry.getKey().name());
					exception.setAttribute("airline", String.valueOf(it.next()));
					exceptions.addContent(exception);
				}
			}
		}
		return exceptions;
	}

	/**
	 * The FlightCombination element of a response: the combination's fare and kind, and each
	 * flight with its quotes; a flight with a rating in ratings (which may be null) is marked
	 * rated.
	 */
	public static Element combinationElement(FlightCombination combination, Map<String, FlightRating> ratings) {
		Element element = new Element("FlightCombination");
		element.setAttribute("totalFare", String.valueOf(combination.getTotalFare()));
		element.setAttribute("roundTrip", String.valueOf(combination.isRTFlight()));
		element.setAttribute("masterPricer", String.valueOf(combination.isMPFlight()));
		for (Flight flight : combination.getFlightSegmentList()) {
			Element flightElement = new Element("Flight");
			flightElement.setAttribute("carrierCode", String.valueOf(flight.getCarrierCode()));
			flightElement.setAttribute("flightNumber", String.valueOf(flight.getFlightNumber()));
			flightElement.setAttribute("origin", String.valueOf(flight.getOrigin()));
			flightElement.setAttribute("destination", String.valueOf(flight.getDestination()));
			flightElement.setAttribute("departure", String.valueOf(flight.getDeparture()));
			flightElement.setAttribute("arrival", String.valueOf(flight.getArrival()));
			flightElement.setAttribute("stops", String.valueOf(flight.getNumOfStops()));
			flightElement.setAttribute("airlineName", String.valueOf(flight.getAirlineName()));
			flightElement.setAttribute("lastSeatAvail", String.valueOf(flight.isLastSeatAvail()));
			FlightRating rating = ratings == null ? null : ratings.get("rating_" + flight.getCarrierCode() + "_" + flight.getOrigin()
					+ "_" + flight.getDestination() + "_" + flight.getFlightNumber());
			if (rating != null) {
				flightElement.setAttribute("rated", "true");
			}
			if (flight.getQuotesList() != null) {
				for (Quote quote : flight.getQuotesList()) {
					Element quoteElement = new Element("Quote");
					quoteElement.setAttribute("paxType", String.valueOf(quote.getPaxType()));
					quoteElement.setAttribute("fbc", String.valueOf(quote.getFbc()));
					quoteElement.setAttribute("rbd", String.valueOf(quote.getRbd()));
					quoteElement.setAttribute("availability", String.valueOf(quote.getAvailability()));
					quoteElement.setAttribute("baseFare", String.valueOf(quote.getBaseFareAmount()));
					quoteElement.setAttribute("discountFare", String.valueOf(quote.getDiscountFare()));
					quoteElement.setAttribute("taxes", String.valueOf(quote.getFuelSurcharge()));
					quoteElement.setAttribute("gst", String.valueOf(quote.getGsttax()));
					quoteElement.setAttribute("urgentTravelCharge", String.valueOf(quote.getUrgentTravelCharge()));
					quoteElement.setAttribute("serviceFee", String.valueOf(quote.getMMTSurcharge()));
					flightElement.addContent(quoteElement);
				}
			}
			element.addContent(flightElement);
		}
		return element;
	}

	/**
	 * The document as an XML string (UTF-8, with the XML declaration).
	 */
	public String writeXML(Document jdomDocument) {
		return new XMLOutputter(Format.getRawFormat()).outputString(jdomDocument);
	}

	/**
	 * Whether the airline's fares can be asked from its supplier's fare display (Sabre and Amadeus
	 * airlines).
	 */
	private static boolean hasFareDisplay(String airlineCode) {
		String engine = MMTKernal.getKernal().getProperty(airlineCode);
		return "Sabre".equals(engine) || "Amadeus".equalsIgnoreCase(engine);
	}

	private static boolean isLcc(FinalAirline airline) {
		return airline != null && "Y".equalsIgnoreCase(airline.getAlnLccflag());
	}

	/**
	 * yyyy-MM-dd (or a date with a time) as yyyy-MM-dd'T'HH:mm:ss, the form the managers read.
	 */
	private static String toDateTime(String date) {
		String value = date.trim();
		if (value.length() == 10) {
			return value + START_OF_DAY;
		}
		return value.replace(' ', 'T');
	}

	private static int count(String value, int defaultValue) {
		if (isBlank(value)) {
			return defaultValue;
		}
		return Integer.parseInt(value.trim());
	}

	private static int toInt(String value) {
		try {
			return isBlank(value) ? 0 : Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static double toDouble(String value) {
		try {
			return isBlank(value) ? 0 : Double.parseDouble(value.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static double amount(BigDecimal value) {
		return value == null ? 0 : value.doubleValue();
	}

	private static boolean equal(String first, String second) {
		return first != null && second != null && first.trim().equals(second.trim());
	}

	private static boolean isBlank(String value) {
		return value == null || value.trim().length() == 0;
	}

	private static String trim(String value) {
		return value == null ? null : value.trim();
	}
}
