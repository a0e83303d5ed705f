package com.valvator.engine.core.model.book.retry;

import com.valvator.abtest.bean.UserExperimentBean;
import com.valvator.engine.core.recheck.RecheckRequest;
import com.valvator.engine.core.recheck.RecheckRequestWrapper;
import com.valvator.engine.core.utils.Flight;
import com.valvator.engine.core.utils.FlightInformation;
import com.valvator.engine.core.utils.Quote;
import com.valvator.engine.core.utils.RecheckBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the flights of one booking group into a recheck request, so that the recheck component
 * re-prices exactly the itinerary that is being booked (again). Each FlightInformation becomes one
 * Flight carrying the booked fare as its only quote; the subclasses (see
 * RetryRecheckRequestFactory) say whether the group is priced as a round trip and add what a
 * master pricer recheck needs.
 */
public abstract class ARetryRecheckRequest {

	/**
	 * Builds the recheck request for the flights, in their order. Trip type and passenger counts
	 * come from the group (counts from its first flight, missing counts as "0"); no user
	 * experiments apply.
	 */
	public RecheckRequestWrapper getRecheckRequestWrapper(List<FlightInformation> flightInfoList) {
		List<Flight> flights = new ArrayList<Flight>();
		for (FlightInformation flightInfo : flightInfoList) {
			flights.add(toFlight(flightInfo));
		}
		link(flights, flightInfoList);

		RecheckBean recheckBean = new RecheckBean();
		recheckBean.setFlights(flights);
		recheckBean.setTripType(getTripType());
		if (!flightInfoList.isEmpty()) {
			FlightInformation first = flightInfoList.get(0);
			recheckBean.setNoOfAdults(count(first.getNumberofAdults()));
			recheckBean.setNoOfChildren(count(first.getNumberofChilds()));
			recheckBean.setNoOfInfant(count(first.getNumberofInfants()));
		}

		RecheckRequest recheckRequest = new RecheckRequest();
		recheckRequest.setRecheckBean(recheckBean);
		recheckRequest.setUserExperiments(new ArrayList<UserExperimentBean>());
		RecheckRequestWrapper wrapper = new RecheckRequestWrapper();
		wrapper.setRecheckRequest(recheckRequest);
		return wrapper;
	}

	/**
	 * "O" for a one-way group, "R" for a group priced as a round trip.
	 */
	protected abstract String getTripType();

	/**
	 * True when the group's fares are round-trip fares (flights flagged RT, fare in the RT quotes).
	 */
	protected abstract boolean isRoundTrip();

	/**
	 * Adds what the kind of group needs beyond the common flight data; nothing by default.
	 */
	protected void describe(Flight flight, FlightInformation flightInfo) {
	}

	/**
	 * Ties the flights of the group together; nothing by default.
	 */
	protected void link(List<Flight> flights, List<FlightInformation> flightInfoList) {
	}

	/**
	 * The flight as a search would have shown it: the marketing carrier as carrier code, route,
	 * times, cabin, stops, supplier booking ids, and the booked fare (fare basis, booking class,
	 * fare per passenger, fare information id) as its only quote.
	 */
	protected Flight toFlight(FlightInformation flightInfo) {
		Flight flight = new Flight();
		flight.setCarrierCode(flightInfo.getMarketingAirline());
		flight.setValidatingCarrier(flightInfo.getValidatingCarrier());
		flight.setFlightNumber(flightInfo.getFlightNumber());
		flight.setOrigin(flightInfo.getDepartureAirport());
		flight.setDestination(flightInfo.getArrivalAirport());
		flight.setDeparture(flightInfo.getDepartureDateTime());
		flight.setArrival(flightInfo.getArrivalDateTime());
		flight.setClassType(flightInfo.getCabinClass());
		flight.setNumOfStops(toInt(flightInfo.getNoOfStops()));
		flight.setViaPoint(flightInfo.getViaPoint());
		flight.setMiles(flightInfo.getMiles());
		flight.setLcc("Y".equalsIgnoreCase(flightInfo.getLCCStatus()));
		flight.setGoairBookingId(flightInfo.getGoairBookingID());
		flight.setRadixxBookingId(flightInfo.getRaidxBookingID());
		flight.setRTFlight(isRoundTrip());

		List<Quote> quotes = new ArrayList<Quote>();
		quotes.add(toQuote(flightInfo));
		if (isRoundTrip()) {
			flight.setRtQuotesList(quotes);
		} else {
			flight.setQuotesList(quotes);
		}
		describe(flight, flightInfo);
		return flight;
	}

	/**
	 * The booked fare. The fares of a FlightInformation are totals over the passengers of a type,
	 * so the per-passenger fare is the adult total over the adults (the child one when there are
	 * no adults).
	 */
	private Quote toQuote(FlightInformation flightInfo) {
		int adults = toInt(flightInfo.getNumberofAdults());
		int children = toInt(flightInfo.getNumberofChilds());
		String baseFare = null;
		if (adults > 0) {
			baseFare = perPassenger(flightInfo.getAdultFare(), adults);
		} else if (children > 0) {
			baseFare = perPassenger(flightInfo.getChildFare(), children);
		}
		Quote quote = new Quote(null, baseFare, flightInfo.getRBD(), flightInfo.getFBC());
		quote.setNumOfPax(adults + children);
		quote.setCabinType(flightInfo.getCabinClass());
		quote.setFareInformationID(adults > 0 ? flightInfo.getAdultfid() : flightInfo.getChildfid());
		quote.setRefundable("Refundable".equalsIgnoreCase(flightInfo.getRefundable()));
		return quote;
	}

	private static String perPassenger(String total, int passengers) {
		try {
			return String.valueOf(Double.parseDouble(total) / passengers);
		} catch (RuntimeException e) {
			return null;
		}
	}

	private static String count(String value) {
		return (value == null || value.trim().length() == 0) ? "0" : value.trim();
	}

	static int toInt(String value) {
		try {
			return Integer.parseInt(value.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}
}
