package com.valvator.engine.core.model.recheck;

import com.valvator.abtest.memcache.ExperimentBean;
import com.valvator.engine.core.exceptions.ExceptionPopulator;
import com.valvator.engine.core.exceptions.ExceptionTypes;
import com.valvator.engine.core.flights.CFBC;
import com.valvator.engine.core.model.search.CFlightSearchComponent;
import com.valvator.engine.core.model.search.CFlightSearchServiceImpl;
import com.valvator.engine.core.model.search.SearcherTypes;
import com.valvator.engine.core.recheck.RecheckRequest;
import com.valvator.engine.core.recheck.RecheckRequestWrapper;
import com.valvator.engine.core.recheck.RecheckResponse;
import com.valvator.engine.core.search.SearchCriteria;
import com.valvator.engine.core.search.SearchRequest;
import com.valvator.engine.core.search.SearchRequestWrapper;
import com.valvator.engine.core.utils.ABTestMemInterceptor;
import com.valvator.engine.core.utils.Flight;
import com.valvator.engine.core.utils.FlightAvailRQBean;
import com.valvator.engine.core.utils.FlightCombination;
import com.valvator.engine.core.utils.Quote;
import com.valvator.engine.core.utils.RecheckBean;
import com.valvator.flightstat.rating.FlightRating;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * The recheck of an itinerary chosen from a search result (bean "recheckComponent", a prototype):
 * each chosen flight is asked from its supplier again, live, and priced afresh exactly as the
 * search prices it (fare bases, fares from the supplier's fare display or with the flight,
 * discounts, taxes, charges, promotions, fare rules). It runs a CFlightSearchComponent restricted
 * to the chosen flights: one round-trip search for an onward flight and the flight back of a
 * round trip, one one-way search for every other flight. A flight keeps the fare basis it was
 * chosen at while that has seats for the passengers (otherwise it gets its cheapest fare now);
 * a coupon sale takes the cheapest fare anyway.
 * <p>
 * The answer is one combination of all the chosen flights with their fresh quotes, or none when
 * the supplier no longer has one of them (with seats); each missing flight's airline is then
 * recorded as NO_SERVICE_RESPONSE in the wrapper's exception map, where the suppliers' own
 * failures are recorded too.
 */
public class CFlightRecheckComponent {

	private static final Logger LOG = Logger.getLogger(CFlightRecheckComponent.class);

	/** The component type of the recheck a booking retry runs; its supplier requests are marked as retries. */
	public static final String RETRY_RECHECK_TYPE = "RetryRecheck";

	private String componentType = "FlightRecheck";
	private boolean couponSale = false;
	private RecheckRequestWrapper requestWrapper = null;
	private Map<String, FlightRating> flightRatings = new HashMap<String, FlightRating>();

	public String getComponentType() {
		return componentType;
	}

	/**
	 * The kind of recheck, as its caller names it ("FlightRecheck", "CouponRecheck",
	 * "RetryRecheck"); it is written into the response XML.
	 */
	public void setComponentType(String componentType) {
		this.componentType = componentType;
	}

	public boolean isCouponSale() {
		return couponSale;
	}

	/**
	 * Whether the recheck looks for a coupon fare: the supplier requests are marked as a coupon
	 * sale, and each flight gets its cheapest fare rather than the one it was chosen at.
	 */
	public void setCouponSale(boolean couponSale) {
		this.couponSale = couponSale;
	}

	/**
	 * Rechecks the chosen flights of the wrapped request.
	 *
	 * @return one combination of the chosen flights with fresh quotes (flights flagged RT carry
	 *         them in the RT quotes too), or an empty list when a flight is no longer to be had
	 * @throws IllegalArgumentException when the request has no flights, or a flight no route or
	 *             departure
	 */
	public List<FlightCombination> recheck(RecheckRequestWrapper wrapper) throws Exception {
		long start = System.currentTimeMillis();
		RecheckRequest request = wrapper == null ? null : wrapper.getRecheckRequest();
		RecheckBean recheckBean = request == null ? null : request.getRecheckBean();
		if (recheckBean == null || recheckBean.getFlights() == null || recheckBean.getFlights().isEmpty()) {
			throw new IllegalArgumentException("A recheck needs the chosen flights");
		}
		requestWrapper = wrapper;
		List<Flight> chosen = recheckBean.getFlights();
		boolean roundTrip = "R".equalsIgnoreCase(trim(recheckBean.getTripType()));
		LOG.info("RECHECK " + componentType + (couponSale ? " (coupon sale) " : " ") + describe(chosen));
		List<ExperimentBean> experiments = CFlightSearchServiceImpl.getExperiments(request.getUserExperiments());
		ABTestMemInterceptor interceptor = experiments.isEmpty() ? null : new ABTestMemInterceptor(experiments);

		List<FlightCombination> found = new ArrayList<FlightCombination>();
		boolean allFound = true;
		for (List<Flight> group : group(chosen, roundTrip)) {
			FlightCombination combination = recheckGroup(group, recheckBean, interceptor);
			if (combination == null) {
				allFound = false;
			} else {
				found.add(combination);
			}
		}
		List<FlightCombination> result = new ArrayList<FlightCombination>();
		if (allFound) {
			result.add(found.size() == 1 ? found.get(0) : join(found, roundTrip));
		}
		LOG.info("RECHECK DONE: " + (allFound ? "found" : "not found") + " in " + (System.currentTimeMillis() - start) + " ms, exceptions "
				+ wrapper.getFlightsExceptionMap());
		return result;
	}

	/**
	 * The flights searched together, in the order chosen: an onward flight with the first later
	 * chosen flight back (same cities reversed) when the trip is a round trip, every other flight
	 * on its own.
	 */
	private List<List<Flight>> group(List<Flight> chosen, boolean roundTrip) {
		List<List<Flight>> groups = new ArrayList<List<Flight>>();
		boolean[] grouped = new boolean[chosen.size()];
		for (int i = 0; i < chosen.size(); i++) {
			if (grouped[i]) {
				continue;
			}
			Flight flight = chosen.get(i);
			List<Flight> group = new ArrayList<Flight>();
			group.add(flight);
			grouped[i] = true;
			for (int j = i + 1; roundTrip && j < chosen.size(); j++) {
				Flight back = chosen.get(j);
				if (!grouped[j] && equalText(back.getOrigin(), flight.getDestination()) && equalText(back.getDestination(), flight.getOrigin())) {
					group.add(back);
					grouped[j] = true;
					break;
				}
			}
			groups.add(group);
		}
		return groups;
	}

	/**
	 * Searches the group's flights live and returns the combination of exactly those flights, or
	 * null (with the missing flights' airlines recorded) when the search does not find them.
	 */
	private FlightCombination recheckGroup(List<Flight> group, RecheckBean recheckBean, ABTestMemInterceptor interceptor) {
		for (Flight flight : group) {
			if (isBlank(flight.getCarrierCode()) || isBlank(flight.getOrigin()) || isBlank(flight.getDestination()) || date(flight) == null) {
				throw new IllegalArgumentException("A rechecked flight needs its carrier, origin, destination and departure: "
						+ describe(Arrays.asList(flight)));
			}
		}
		Flight first = group.get(0);
		SearchCriteria criteria = new SearchCriteria();
		criteria.setOrigin(first.getOrigin());
		criteria.setDestination(first.getDestination());
		criteria.setDepartureDate(date(first));
		criteria.setTripType(group.size() > 1 ? "R" : "O");
		if (group.size() > 1) {
			criteria.setReturnDate(date(group.get(1)));
		}
		criteria.setNoOfAdults(recheckBean.getNoOfAdults());
		criteria.setNoOfChildren(recheckBean.getNoOfChildren());
		criteria.setNoOfInfants(recheckBean.getNoOfInfant());
		criteria.setClassType(classType(first));
		SearchRequest searchRequest = new SearchRequest();
		searchRequest.setSearchCriteria(criteria);
		SearchRequestWrapper searchWrapper = new SearchRequestWrapper(searchRequest);
		// the suppliers' failures go straight into the recheck's exception map
		searchWrapper.setFlightsExceptionMap(requestWrapper.getFlightsExceptionMap());

		ChosenFlightsSearch search = new ChosenFlightsSearch(group);
		search.setComponentType(componentType);
		search.setMemCacheInterceptor(interceptor);
		List<FlightCombination> combinations = search.search(searchWrapper).getResults();
		if (search.getFlightRatings() != null) {
			flightRatings.putAll(search.getFlightRatings());
		}

		for (FlightCombination combination : combinations) {
			List<Flight> segments = combination.getFlightSegmentList();
			if (segments.size() != group.size()) {
				continue;
			}
			boolean same = true;
			for (int i = 0; i < segments.size() && same; i++) {
				same = isSameFlight(segments.get(i), group.get(i));
			}
			if (same) {
				for (int i = 0; i < segments.size(); i++) {
					shapeAsChosen(segments.get(i), group.get(i));
				}
				return combination;
			}
		}
		for (Flight flight : group) {
			boolean seen = false;
			for (FlightCombination combination : combinations) {
				for (Flight segment : combination.getFlightSegmentList()) {
					seen |= isSameFlight(segment, flight);
				}
			}
			if (!seen) {
				LOG.info("RECHECKED FLIGHT NOT AVAILABLE: " + describe(Arrays.asList(flight)));
				ExceptionPopulator.populateException(ExceptionTypes.NO_SERVICE_RESPONSE, requestWrapper.getFlightsExceptionMap(),
						flight.getCarrierCode());
			}
		}
		return null;
	}

	/**
	 * Gives the rechecked flight what the caller reads as it sent it: a flight flagged RT is
	 * flagged so again and carries its quotes in the RT quotes as well.
	 */
	private void shapeAsChosen(Flight rechecked, Flight chosen) {
		if (chosen.isRTFlight()) {
			rechecked.setRTFlight(true);
			rechecked.setRtQuotesList(new ArrayList<Quote>(rechecked.getQuotesList()));
		}
	}

	/**
	 * One combination of the flights of all groups, at their total fare.
	 */
	private FlightCombination join(List<FlightCombination> found, boolean roundTrip) {
		FlightCombination joined = new FlightCombination();
		double totalFare = 0;
		for (FlightCombination combination : found) {
			joined.addAllFlightSegments(combination.getFlightSegmentList());
			joined.setMPFlight(joined.isMPFlight() || combination.isMPFlight());
			totalFare += combination.getTotalFare();
		}
		joined.setRTFlight(roundTrip);
		joined.setTotalFare(totalFare);
		return joined;
	}

	/**
	 * The recheck response as XML: the component type, the hit identifier, the recheck's trip and
	 * passengers, the combination found with its flights and quotes (as the search writes them)
	 * and the airlines recorded in the exception map.
	 */
	public Document buildResponse(String hitIdentifier, RecheckResponse response) {
		Element root = new Element("FlightRecheckResponse");
		root.setAttribute("componentType", String.valueOf(componentType));
		if (hitIdentifier != null) {
			root.setAttribute("hitIdentifier", hitIdentifier);
		}
		RecheckRequestWrapper wrapper = response == null ? requestWrapper : response.getRecheckRequest();
		RecheckBean recheckBean = wrapper == null || wrapper.getRecheckRequest() == null ? null : wrapper.getRecheckRequest().getRecheckBean();
		if (recheckBean != null) {
			Element request = new Element("RecheckRequest");
			request.setAttribute("tripType", String.valueOf(recheckBean.getTripType()));
			request.setAttribute("adults", String.valueOf(recheckBean.getNoOfAdults()));
			request.setAttribute("children", String.valueOf(recheckBean.getNoOfChildren()));
			request.setAttribute("infants", String.valueOf(recheckBean.getNoOfInfant()));
			request.setAttribute("couponSale", String.valueOf(couponSale));
			root.addContent(request);
		}
		List<? extends Object> results = response == null ? new ArrayList<Object>() : response.getResults();
		Element combinations = new Element("FlightCombinations");
		for (Object result : results) {
			combinations.addContent(CFlightSearchComponent.combinationElement((FlightCombination) result, flightRatings));
		}
		root.addContent(combinations);
		root.addContent(CFlightSearchComponent.exceptionsElement(wrapper == null ? null : wrapper.getFlightsExceptionMap()));
		return new Document(root);
	}

	/**
	 * The document as an XML string (UTF-8, with the XML declaration).
	 */
	public String writeXML(Document jdomDocument) {
		return new XMLOutputter(Format.getRawFormat()).outputString(jdomDocument);
	}

	/**
	 * The search of one group of chosen flights: live, restricted to their airlines and to the
	 * flights themselves, with each supplier request naming the flight and marked as coupon sale,
	 * retry and master pricer recheck as the recheck is one.
	 */
	private class ChosenFlightsSearch extends CFlightSearchComponent {

		private final List<Flight> chosen;

		ChosenFlightsSearch(List<Flight> chosen) {
			this.chosen = chosen;
		}

		@Override
		protected boolean isLive() {
			return true;
		}

		@Override
		protected boolean isWanted(String from, String to, String airlineCode) {
			for (Flight flight : chosen) {
				if (equalText(flight.getOrigin(), from) && equalText(flight.getDestination(), to)
						&& equalText(flight.getCarrierCode(), airlineCode)) {
					return true;
				}
			}
			return false;
		}

		@Override
		protected boolean isWanted(Flight flight) {
			return chosenOf(flight) != null;
		}

		@Override
		protected void prepareAvailRequest(FlightAvailRQBean availRQ) {
			boolean masterPricer = availRQ.getSearcherType() == SearcherTypes.MP_SEARCH;
			for (Flight flight : chosen) {
				if (flight.isMPFlight() == masterPricer && equalText(flight.getOrigin(), availRQ.getOriginLocation())
						&& equalText(flight.getDestination(), availRQ.getDestinationLocation())
						&& availRQ.getDepartureTime() != null && availRQ.getDepartureTime().startsWith(date(flight))) {
					availRQ.setAirlineCode(flight.getCarrierCode().trim());
					availRQ.setFlightNumber(flight.getFlightNumber() == null ? null : flight.getFlightNumber().trim());
				}
			}
			if (masterPricer) {
				availRQ.setSearcherType(SearcherTypes.MP_RECHECK);
			}
			availRQ.setCouponSale(couponSale);
			availRQ.setRetry(RETRY_RECHECK_TYPE.equalsIgnoreCase(componentType));
		}

		@Override
		protected boolean isChosenFare(Flight flight, String paxType, CFBC fareBasis) {
			Flight chosenFlight = couponSale ? null : chosenOf(flight);
			Quote quote = chosenFlight == null ? null : chosenQuote(chosenFlight, paxType);
			if (quote == null) {
				return false;
			}
			if (!isBlank(quote.getFbc())) {
				return equalText(quote.getFbc(), fareBasis.getFbc());
			}
			return !isBlank(quote.getRbd()) && equalText(quote.getRbd(), fareBasis.getRbd());
		}

		/**
		 * The chosen flight the found flight is, or null.
		 */
		private Flight chosenOf(Flight flight) {
			for (Flight candidate : chosen) {
				if (flight.isMPFlight() == candidate.isMPFlight() && isSameFlight(flight, candidate)) {
					return candidate;
				}
			}
			return null;
		}
	}

	/**
	 * The quote the flight was chosen at for the passenger type: the quote of that type (for
	 * adults, also a quote of no type), from the RT quotes of a flight flagged RT, else from its
	 * quotes.
	 */
	private static Quote chosenQuote(Flight flight, String paxType) {
		List<Quote> quotes = new ArrayList<Quote>();
		if (flight.isRTFlight() && flight.getRtQuotesList() != null) {
			quotes.addAll(flight.getRtQuotesList());
		} else if (flight.isRTFlight() && flight.getRTquotes() != null) {
			quotes.addAll(Arrays.asList(flight.getRTquotes()));
		}
		if (quotes.isEmpty() && flight.getQuotesList() != null) {
			quotes.addAll(flight.getQuotesList());
		}
		if (quotes.isEmpty() && flight.getQuotes() != null) {
			quotes.addAll(Arrays.asList(flight.getQuotes()));
		}
		for (Quote quote : quotes) {
			if (quote != null && (equalText(quote.getPaxType(), paxType) || ("A".equals(paxType) && isBlank(quote.getPaxType())))) {
				return quote;
			}
		}
		return null;
	}

	/**
	 * Same carrier, flight number, origin, destination and day of departure.
	 */
	private static boolean isSameFlight(Flight found, Flight chosen) {
		return equalText(found.getCarrierCode(), chosen.getCarrierCode()) && equalText(found.getFlightNumber(), chosen.getFlightNumber())
				&& equalText(found.getOrigin(), chosen.getOrigin()) && equalText(found.getDestination(), chosen.getDestination())
				&& date(found) != null && date(found).equals(date(chosen));
	}

	/**
	 * The day of the flight's departure, yyyy-MM-dd; null when it has no departure.
	 */
	private static String date(Flight flight) {
		String departure = trim(flight.getDeparture());
		return departure == null || departure.length() < 10 ? null : departure.substring(0, 10);
	}

	/**
	 * The search's class of the chosen flight: its first letter ("Economy" and "E" are E), none
	 * when blank.
	 */
	private static String classType(Flight flight) {
		String classType = trim(flight.getClassType());
		return isBlank(classType) ? null : classType.substring(0, 1).toUpperCase(Locale.ENGLISH);
	}

	private static String describe(List<Flight> flights) {
		StringBuilder text = new StringBuilder();
		for (Flight flight : flights) {
			text.append(text.length() == 0 ? "" : ", ").append(flight.getCarrierCode()).append(flight.getFlightNumber()).append(' ')
					.append(flight.getOrigin()).append('-').append(flight.getDestination()).append(' ').append(flight.getDeparture());
		}
		return text.toString();
	}

	private static boolean equalText(String first, String second) {
		return first != null && second != null && first.trim().equalsIgnoreCase(second.trim());
	}

	private static boolean isBlank(String value) {
		return value == null || value.trim().length() == 0;
	}

	private static String trim(String value) {
		return value == null ? null : value.trim();
	}
}
