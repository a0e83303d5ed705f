/*
 * Stand-in for the airline supplier engines (GDS and low-cost carrier services), which can't be
 * had: a small supplier of its own that answers availability, fares and bookings from a schedule
 * file. Not the supplier's class; one class serves every engine group through the properties.
 */
package com.valvator.engine.connector.service.flights.amadeus;

import com.valvator.engine.connector.service.flights.sabre.utils.FareQuotes;
import com.valvator.engine.core.IServiceEngine;
import com.valvator.engine.core.clients.MMTKernal;
import com.valvator.engine.core.utils.Flight;
import com.valvator.engine.core.utils.FlightAvailRQBean;
import com.valvator.engine.core.utils.FlightAvailRSBean;
import com.valvator.engine.core.utils.FlightBookingRequestBean;
import com.valvator.engine.core.utils.Quote;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

/**
 * A supplier answering from the schedule file named by the property supplier.schedule.file (by
 * default schedule.csv beside this class). Each line of the file is
 * airline,flight,from,to,days,departure,arrival,class,fareBasis,seats,fare,tax with days as the
 * digits of the week days flown (1 Monday to 7 Sunday) and times as HH:mm. The file is read on
 * every request; the seats that bookings take are kept for the life of the process.
 */
public class CAmadeusEngine implements IServiceEngine {

	private static final Logger LOG = Logger.getLogger(CAmadeusEngine.class);
	private static final Map<String, Integer> SEATS_TAKEN = new ConcurrentHashMap<String, Integer>();
	private static final SecureRandom RANDOM = new SecureRandom();
	private static final String PNR_CHARACTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

	private String serviceType;
	private List airlines;
	private Object request;

	/**
	 * One line of the schedule.
	 */
	static class Service {
		String airline;
		String flightNumber;
		String origin;
		String destination;
		String days;
		String departure;
		String arrival;
		String bookingClass;
		String fareBasis;
		int seats;
		String fare;
		String tax;

		String key(String date) {
			return airline + "_" + flightNumber + "_" + date + "_" + bookingClass;
		}

		int seatsLeft(String date) {
			Integer taken = SEATS_TAKEN.get(key(date));
			return seats - (taken == null ? 0 : taken.intValue());
		}
	}

	public void setServiceType(String serviceTypeParam) {
		this.serviceType = serviceTypeParam;
	}

	public void setAirlines(List airlines) {
		this.airlines = airlines;
	}

	public void setRequest(Object request) {
		this.request = request;
	}

	/**
	 * Answers the request set on the engine: fares for the service type FARE, availability
	 * otherwise.
	 */
	public Object call() throws Exception {
		if ("FARE".equals(serviceType)) {
			return getFareQuote(request, serviceType);
		}
		return getAvailability(request);
	}

	/**
	 * @param objectParam a FlightAvailRQBean
	 * @return a FlightAvailRSBean with the flights of the route and date that have seats for the
	 *         passengers, and for a round trip (trip type R) the return flights marked as such
	 */
	public Object getAvailability(Object objectParam) {
		FlightAvailRQBean rq = (FlightAvailRQBean) objectParam;
		List<Flight> flights = new ArrayList<Flight>();
		int pax = seatsNeeded(rq.getNoOfAdults(), rq.getNoOfChildren());
		addFlights(flights, rq, rq.getOriginLocation(), rq.getDestinationLocation(), rq.getDepartureTime(), pax, false);
		if ("R".equalsIgnoreCase(rq.getTripType()) && rq.getReturnDateTime() != null) {
			addFlights(flights, rq, rq.getDestinationLocation(), rq.getOriginLocation(), rq.getReturnDateTime(), pax, true);
		}
		FlightAvailRSBean rs = new FlightAvailRSBean();
		rs.setFlight(flights.toArray(new Flight[flights.size()]));
		return rs;
	}

	/**
	 * @param objectParam a FlightAvailRQBean
	 * @return the fares of the route and date that have seats for the passengers
	 */
	public Object getFareQuote(Object objectParam, String type) {
		FlightAvailRQBean rq = (FlightAvailRQBean) objectParam;
		String date = rq.getDepartureTime().substring(0, 10);
		int pax = seatsNeeded(rq.getNoOfAdults(), rq.getNoOfChildren());
		List<FareQuotes> quotes = new ArrayList<FareQuotes>();
		for (Service service : find(rq, rq.getOriginLocation(), rq.getDestinationLocation(), date)) {
			if (service.seatsLeft(date) >= pax) {
				FareQuotes quote = new FareQuotes();
				quote.setAirLineCode(service.airline);
				quote.setFareBasisCode(new FareQuotes.Code(service.fareBasis));
				quote.setBookingClass(new FareQuotes.Code(service.bookingClass));
				quote.setBaseFare(new FareQuotes.Amount(service.fare, "INR"));
				quote.setAirlineTaxes(new FareQuotes.Amount(service.tax, "INR"));
				quotes.add(quote);
			}
		}
		return quotes.toArray(new FareQuotes[quotes.size()]);
	}

	/**
	 * Books the onward flight of the request, and its return flight for a round trip.
	 *
	 * @return the new PNR, or null when a flight is unknown or has too few seats
	 */
	public String doBooking(Object request) {
		FlightBookingRequestBean bean = (FlightBookingRequestBean) request;
		List<FlightBookingRequestBean> beans = new ArrayList<FlightBookingRequestBean>();
		beans.add(bean);
		return book(beans, bean.isRTFlight());
	}

	public Object doBookingOneWay(Object objectParam) {
		List<FlightBookingRequestBean> beans = new ArrayList<FlightBookingRequestBean>();
		beans.add((FlightBookingRequestBean) objectParam);
		return book(beans, false);
	}

	/**
	 * Books every flight of the list under one PNR, or none of them.
	 */
	public Object doBookingMPOneWay(List<FlightBookingRequestBean> objectParams) {
		return book(objectParams, false);
	}

	public Object doBookingRoundTrip(Object objectParam) {
		List<FlightBookingRequestBean> beans = new ArrayList<FlightBookingRequestBean>();
		beans.add((FlightBookingRequestBean) objectParam);
		return book(beans, true);
	}

	private String book(List<FlightBookingRequestBean> beans, boolean withReturn) {
		List<String[]> legs = new ArrayList<String[]>();
		for (FlightBookingRequestBean bean : beans) {
			legs.add(new String[] {bean.getCarrierCode(), bean.getOnwardTravelFlightNumber(),
					bean.getOnwardTravelDepartureDateTime(), bean.getOnwardTravelResBookingDesigCode()});
			if (withReturn) {
				legs.add(new String[] {bean.getCarrierCode(), bean.getReturnTravelFlightNumber(),
						bean.getReturnTravelDepartureDateTime(), bean.getReturnTravelResBookingDesigCode()});
			}
		}
		int pax = seatsNeeded(beans.get(0).getNumberofAdults(), beans.get(0).getNumberofChilds());
		synchronized (SEATS_TAKEN) {
			List<Service> services = new ArrayList<Service>();
			for (String[] leg : legs) {
				Service service = findService(leg[0], leg[1], leg[2], leg[3]);
				if (service == null || service.seatsLeft(leg[2].substring(0, 10)) < pax) {
					LOG.error("Booking refused: no seats on " + leg[0] + " " + leg[1] + " " + leg[2] + " class " + leg[3]);
					return null;
				}
				services.add(service);
			}
			for (int i = 0; i < services.size(); i++) {
				String key = services.get(i).key(legs.get(i)[2].substring(0, 10));
				Integer taken = SEATS_TAKEN.get(key);
				SEATS_TAKEN.put(key, (taken == null ? 0 : taken.intValue()) + pax);
			}
		}
		StringBuilder pnr = new StringBuilder();
		for (int i = 0; i < 6; i++) {
			pnr.append(PNR_CHARACTERS.charAt(RANDOM.nextInt(PNR_CHARACTERS.length())));
		}
		LOG.info("Booked " + legs.size() + " flight(s) under PNR " + pnr);
		return pnr.toString();
	}

	private Service findService(String airline, String flightNumber, String dateTime, String bookingClass) {
		if (airline == null || flightNumber == null || dateTime == null || dateTime.length() < 10) {
			return null;
		}
		String date = dateTime.substring(0, 10);
		for (Service service : readSchedule()) {
			if (service.airline.equals(airline) && service.flightNumber.equals(flightNumber)
					&& (bookingClass == null || service.bookingClass.equals(bookingClass)) && fliesOn(service, date)) {
				return service;
			}
		}
		return null;
	}

	private void addFlights(List<Flight> flights, FlightAvailRQBean rq, String from, String to, String dateTime, int pax, boolean returnLeg) {
		String date = dateTime.substring(0, 10);
		for (Service service : find(rq, from, to, date)) {
			int seatsLeft = service.seatsLeft(date);
			if (seatsLeft < pax) {
				continue;
			}
			Flight flight = null;
			for (Flight known : flights) {
				if (known.getCarrierCode().equals(service.airline) && known.getFlightNumber().equals(service.flightNumber)
						&& known.isRTFlight() == returnLeg) {
					flight = known;
				}
			}
			if (flight == null) {
				flight = new Flight();
				flight.setCarrierCode(service.airline);
				flight.setFlightNumber(service.flightNumber);
				flight.setOrigin(service.origin);
				flight.setDestination(service.destination);
				flight.setDeparture(date + "T" + service.departure + ":00");
				flight.setArrival(date + "T" + service.arrival + ":00");
				flight.setNumOfStops(0);
				flight.setRTFlight(returnLeg);
				flight.setQuotesList(new ArrayList<Quote>());
				flights.add(flight);
			}
			flight.getQuotesList().add(new Quote(String.valueOf(seatsLeft), service.fare, service.bookingClass, service.fareBasis));
		}
	}

	/**
	 * The services from one city to another on a date, of the engine's airlines, or of the
	 * request's airline, or of every airline.
	 */
	private List<Service> find(FlightAvailRQBean rq, String from, String to, String date) {
		List<Service> found = new ArrayList<Service>();
		for (Service service : readSchedule()) {
			boolean airlineWanted = airlines != null && !airlines.isEmpty() ? airlines.contains(service.airline)
					: rq.getAirlineCode() == null || rq.getAirlineCode().equals(service.airline);
			if (airlineWanted && service.origin.equals(from) && service.destination.equals(to) && fliesOn(service, date)) {
				found.add(service);
			}
		}
		return found;
	}

	private static boolean fliesOn(Service service, String date) {
		try {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
			int day = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
			return service.days.indexOf(Character.forDigit(day, 10)) >= 0;
		} catch (ParseException e) {
			return false;
		}
	}

	private static int seatsNeeded(String adults, String children) {
		return parse(adults) + parse(children);
	}

	private static int parse(String number) {
		return number == null || number.trim().length() == 0 ? 0 : Integer.parseInt(number.trim());
	}

	private static List<Service> readSchedule() {
		List<Service> services = new ArrayList<Service>();
		String file = MMTKernal.getKernal().getProperty("supplier.schedule.file");
		try {
			InputStream in = file != null && file.trim().length() > 0 ? new FileInputStream(file.trim())
					: CAmadeusEngine.class.getResourceAsStream("schedule.csv");
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					line = line.trim();
					if (line.length() == 0 || line.startsWith("#")) {
						continue;
					}
					String[] f = line.split(",");
					Service service = new Service();
					service.airline = f[0].trim();
					service.flightNumber = f[1].trim();
					service.origin = f[2].trim();
					service.destination = f[3].trim();
					service.days = f[4].trim();
					service.departure = f[5].trim();
					service.arrival = f[6].trim();
					service.bookingClass = f[7].trim();
					service.fareBasis = f[8].trim();
					service.seats = Integer.parseInt(f[9].trim());
					service.fare = f[10].trim();
					service.tax = f[11].trim();
					services.add(service);
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			LOG.error("Unable to read the schedule " + file, e);
		}
		return services;
	}
}
