/*
 * Builds a FinalResponse of cached seat availabilities for one origin, destination and departure
 * date. getFlights reads the route list for the city pair, then for each airline on a route reads
 * that airline's fare bases and flights. It keeps each flight availability whose fare basis code
 * matches a kept fare basis. Request values are first copied into instance fields, so concurrent
 * calls on one instance overwrite each other's search.
 */
package com.valvator.engine.connector.memcache;

import com.valvator.engine.core.clients.ServiceLocator;
import com.valvator.engine.core.utils.PrintException;
import com.valvator.engine.utils.memcache.FinalAirlineDtls;
import com.valvator.engine.utils.memcache.FinalAvail;
import com.valvator.engine.utils.memcache.FinalFare;
import com.valvator.engine.utils.memcache.FinalFbcRbd;
import com.valvator.engine.utils.memcache.FinalFlight;
import com.valvator.engine.utils.memcache.FinalResponse;
import com.valvator.engine.utils.memcache.FinalRoute;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;

public class MemGetFlights {

	/**
	 * Filled from the request map by each getFlights call.
	 */
	String					depDate;
	String					retDate;
	String					destination;
	String					origin;
	String					childs;
	String					adults;
	String					infants;
	String					tclass;
	String					resAirlines;

	IMemClient				objMemClient	= null;
	private static final Logger	logger			= Logger.getLogger(MemGetFlights.class);

	public MemGetFlights() {
		try {
			objMemClient = ServiceLocator.getInstance().getMemClient();
		} catch (Exception e) {

			PrintException.printExceptioToLogger(logger, e);
		}
	}

	/**
	 * The cached availabilities whose fare basis suits the passengers, in the response's flights.
	 * ADULTS and CHILDS must parse as integers. Otherwise the NumberFormatException is caught and
	 * null is returned.
	 */
	public FinalResponse getFlights(HashMap requestMap) {
		try {
			FinalRoute objFinalRoute;
			ArrayList al, airlines, airlines1, flts, flts1, fbcs, fbcs1, fltcacheAvails, fltcacheAvails1, fltcacheFares, fltcacheFares1;
			boolean flightAdded = false;
			boolean flightAdded1 = false;
			ArrayList missing = new ArrayList();
			ArrayList missing1 = new ArrayList();
			ArrayList flights = new ArrayList();
			ArrayList aval = new ArrayList();
			this.depDate = (String) requestMap.get("DEPARTUREDATE");
			this.retDate = (String) requestMap.get("RETURNDATE");
			this.destination = (String) requestMap.get("DESTINATION");
			this.origin = (String) requestMap.get("ORIGIN");
			this.childs = (String) requestMap.get("CHILDS");
			this.adults = (String) requestMap.get("ADULTS");
			this.infants = (String) requestMap.get("INFANTS");
			this.tclass = (String) requestMap.get("CLASS");
			this.resAirlines = (String) requestMap.get("RESAIRLINES");
			IMemClient mc = ServiceLocator.getInstance().getMemClient();
			// Routes are keyed "rt_" plus origin, "_" and destination, for example "rt_DEL_BOM". A
			// route list missing from the cache throws inside the try, so the call returns null.
			al = (ArrayList) mc.getData("rt_" + this.origin + "_" + this.destination);

			for (int count = 0; count < al.size(); count++) {
				ArrayList userFbcs = null;
				ArrayList childFbcs = null;
				objFinalRoute = (FinalRoute) al.get(count);
				airlines = objFinalRoute.getAirLines();
				for (int i = 0; i < airlines.size(); i++) {
					userFbcs = new ArrayList();
					childFbcs = new ArrayList();

					// The fare bases for each airline on the route are keyed like
					// "fbc_DEL_BOM_AI".
					// the route's airlines are FinalAirlineDtls, as DbgetFlight.storeRoutes writes them
					String airlineCd = ((FinalAirlineDtls) airlines.get(i)).getAirlineCd();
					fbcs = (ArrayList) mc.getData("fbc_" + this.origin + "_" + this.destination + "_" + airlineCd);

					FinalFbcRbd objFinalFbcRbd = null;
					for (int j = 0; j < fbcs.size(); j++) {
						boolean addFbc = false;
						objFinalFbcRbd = (FinalFbcRbd) fbcs.get(j);
						// "A" fare bases go into userFbcs only when ADULTS is above zero. With
						// ADULTS "0" and CHILDS "2", an "A" basis lands in childFbcs alone.
						// userFbcs then stays empty, and no flight of that airline is matched
						// below.
						if (objFinalFbcRbd.getFbcPtc().equals("A")) {
							if (Integer.parseInt(this.adults) > 0) {
								userFbcs.add(objFinalFbcRbd);
							}
							if (Integer.parseInt(this.childs) > 0) {
								childFbcs.add(objFinalFbcRbd);
							}
						}
						if (objFinalFbcRbd.getFbcPtc().equals("C")) {
							if (Integer.parseInt(this.childs) > 0) {
								childFbcs.add(objFinalFbcRbd);
							}
						}

					}// for fbc

					// Flights are keyed by airline, city pair and departure date, e.g.
					// "flt_AI_DEL_BOM_" followed by the date. The loop's null test skips an
					// airline with no cached flights.
					flts = (ArrayList) mc.getData("flt_" + airlineCd + "_" + this.origin + "_" + this.destination + "_" + this.depDate);
					FinalFlight objFinalFlight;
					FinalAvail objFinalAvail;
					FinalFare objFinalFare;

					for (int j = 0; flts != null && j < flts.size(); j++) {
						objFinalFlight = (FinalFlight) flts.get(j);
						fltcacheAvails = objFinalFlight.getFltcacheAvails();
						for (int k = 0; k < fltcacheAvails.size(); k++) {
							objFinalAvail = (FinalAvail) fltcacheAvails.get(k);

							// An availability is added once for every kept fare basis with the
							// same code, so repeated codes in the fare-basis list add it more than
							// once.
							for (int m = 0; m < userFbcs.size(); m++) {
								objFinalFbcRbd = (FinalFbcRbd) userFbcs.get(m);
								if (objFinalAvail.getFcaFbc().equals(objFinalFbcRbd.getFbcFbcd())) {
									flightAdded = true;
									fltcacheFares = objFinalFlight.getFltcacheDiscs();
									for (int n = 0; n < fltcacheFares.size(); n++) {
										objFinalFare = (FinalFare) fltcacheFares.get(n);
										if (objFinalFare.getFcfRbd().equals(objFinalAvail.getFcaRbd())) {
										}
									}

									flights.add(objFinalAvail);

								}
							}

						}

					}

					flightAdded = false;

					if (flightAdded) {
						missing.add(airlines.get(i));

					}

				}

				// A route with a non-null getBCitycd also carries airlines1, looked up under the
				// same origin and destination keys. Here every fare basis is kept, with no
				// passenger filter.
				if (objFinalRoute.getBCitycd() != null) {
					airlines1 = objFinalRoute.getAirLines1();
					for (int i = 0; i < airlines1.size(); i++) {
						userFbcs = new ArrayList();

						String airlineCd = ((FinalAirlineDtls) airlines1.get(i)).getAirlineCd();
						fbcs1 = (ArrayList) mc.getData("fbc_" + this.origin + "_" + this.destination + "_" + airlineCd);

						FinalFbcRbd objFinalFbcRbd1 = null;
						for (int j = 0; j < fbcs1.size(); j++) {
							objFinalFbcRbd1 = (FinalFbcRbd) fbcs1.get(j);
							userFbcs.add(objFinalFbcRbd1);

						}// for fbc

						flts1 = (ArrayList) mc.getData("flt_" + airlineCd + "_" + this.origin + "_" + this.destination + "_" + this.depDate);
						FinalFlight objFinalFlight1;
						FinalAvail objFinalAvail1;
						FinalFare objFinalFare;

						// A flight entry missing for one of these airlines throws here, and the
						// whole call returns null.
						for (int j = 0; j < flts1.size(); j++) {
							objFinalFlight1 = (FinalFlight) flts1.get(j);
							fltcacheAvails1 = objFinalFlight1.getFltcacheAvails();
							for (int k = 0; k < fltcacheAvails1.size(); k++) {
								objFinalAvail1 = (FinalAvail) fltcacheAvails1.get(k);

								for (int m = 0; m < userFbcs.size(); m++) {
									objFinalFbcRbd1 = (FinalFbcRbd) userFbcs.get(m);
									if (objFinalAvail1.getFcaFbc().equals(objFinalFbcRbd1.getFbcFbcd())) {
										flightAdded1 = true;
										fltcacheFares1 = objFinalFlight1.getFltcacheDiscs();
										for (int n = 0; n < fltcacheFares1.size(); n++) {
											objFinalFare = (FinalFare) fltcacheFares1.get(n);
											if (objFinalFare.getFcfRbd().equals(objFinalAvail1.getFcaRbd())) {
											}
										}

										flights.add(objFinalAvail1);

									}
								}

							}

						}

						flightAdded1 = false;

						if (flightAdded1) {
							missing1.add(airlines1.get(i));

						}

					}

				}

			}
			// Matches from both airline lists share one list, in route and airline order.
			FinalResponse response = new FinalResponse();
			response.setFlights(flights);
			return response;
		} catch (Exception e) {
			PrintException.printExceptioToLogger(logger, e);
			return null;
		}
	}

}
