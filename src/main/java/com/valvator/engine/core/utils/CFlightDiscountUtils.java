/*
 * Static, stateless helpers that build discount-lookup inputs for CFBC fare entries and apply the
 * results back. prepareFlightSearchRQ builds a one-sector request; prepareFlightSearchRSList turns
 * each CFBC into a FlightSearchRS with a computed gross fare from that request's first sector;
 * updateFBCList finds results by airline code and fbc and writes discount, markup and opaque
 * status onto the matching CFBC entries. calculateFinalAdultFare separately totals an adult fare
 * from a Quote.
 */
package com.valvator.engine.core.utils;

import com.valvator.engine.core.flights.CFBC;
import com.valvator.engine.utils.memcache.FinalAirline;
import com.valvator.products.discounting.pojo.FlightSearchRQ;
import com.valvator.products.discounting.pojo.FlightSearchRS;
import com.valvator.products.discounting.pojo.Sector;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class CFlightDiscountUtils {

	public static List<FlightSearchRS> prepareFlightSearchRSList(FlightSearchRQ request,
			FinalAirline airline, List<CFBC> cfbcs,String fltNumber) { 
		List<FlightSearchRS> list = new ArrayList<FlightSearchRS>();
		Iterator<CFBC> cfbcIterator = cfbcs.iterator();
		while(cfbcIterator.hasNext()){
			CFBC fbc = (CFBC) cfbcIterator.next();
			FlightSearchRS fact = new FlightSearchRS();
			fact.setAirline(airline.getAlnAirlinecd()); 
			fact.setFbc(fbc.getFbc());
			// The request must hold at least one sector, or get(0) throws; only the first sector
			// is used for route and dates.
			fact.setSectorFrom(((Sector) request.getSectors().get(0)).getOrigin());
			fact.setSectorTo(((Sector) request.getSectors().get(0)).getDestination());
			fact.setTravelDate(((Sector) request.getSectors().get(0)).getDepartureDate());
			// Booking date is the current time at the moment each entry is built.
			fact.setBookingDate(new Date()); 
			fact.setBase(fbc.getFare());
			fact.setFlightnumber(fltNumber);
			 // The LCC flag must not be null; "Y" in any case uses fare plus LCC tax only.
			 if(airline.getAlnLccflag().equalsIgnoreCase("Y")){
				 fact.setGross(fbc.getFare()+fbc.getLccTax()); 
			 }
			 else{
				 double fuelSurcharge = airline.getAlnFuelsurchrginr() != null ? airline.getAlnFuelsurchrginr().doubleValue() : 0; 
				 double taxValue = airline.getAlnTaxvalue() != null ? airline.getAlnTaxvalue().doubleValue() : 0;
				 // Only trip type "R" takes the round-trip surcharge; any other value takes the
				 // one-way one, and a null type throws. For example fare 3000, fuel 500,
				 // round-trip surcharge 200, tax 100 gives gross 3800; null airline amounts count
				 // as 0.
				 if(request.getTripType().equals("R")){
					 double surchargeRt = airline.getAlnSrchrgrtinr() != null ? airline.getAlnSrchrgrtinr().doubleValue() : 0;
					 fact.setGross(fbc.getFare() + fuelSurcharge + surchargeRt + taxValue);
				 } else{
					 double surchargeOw = airline.getAlnSrchrginr() != null ? airline.getAlnSrchrginr().doubleValue() : 0;
					 fact.setGross(fbc.getFare() + fuelSurcharge + surchargeOw + taxValue);
				 } 
			 }
			fact.setSeasonalityDate(((Sector) request.getSectors().get(0)).getDepartureDate());
			list.add(fact);
		}
		return list;
	}

	public static FlightSearchRQ prepareFlightSearchRQ(String fromCity, String toCity,
			String deptDate, String tripType, int numOfAdults,
			int numOfChildren, int numOfInfants) {
		FlightSearchRQ request = new FlightSearchRQ();
		Sector sector = new Sector();
		sector.setOrigin(fromCity);
		sector.setDestination(toCity);
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			// Every "T" is replaced by a space so an ISO-style date-time matches the pattern; on a
			// parse failure the trace is printed and no departure date is set.
			sector.setDepartureDate(( df.parse(deptDate.replaceAll("T", " ")))); 
			} catch (ParseException e) {
				e.printStackTrace();
			}
		request.addSector(sector);
		request.setTripType(tripType);
		request.setNoOfAdults(numOfAdults);
		request.setNoOfChildren(numOfChildren);
		request.setNoOfInfants(numOfInfants);
		return request;
	}

	public static void updateFBCList(List<FlightSearchRS> flightSearchRSList,
			List<CFBC> fbcList, FinalAirline airline) {
		String airlineCode = airline.getAlnAirlinecd();
		Iterator<CFBC> fbcListIterator = fbcList.iterator();
		while(fbcListIterator.hasNext()){
			CFBC fbc = (CFBC) fbcListIterator.next();
			FlightSearchRS flightSearchResponseObject = new FlightSearchRS();
			flightSearchResponseObject.setAirline(airlineCode);
			flightSearchResponseObject.setFbc(fbc.getFbc()); 
			// indexOf matches by FlightSearchRS equality against a probe holding only airline code
			// and fbc; entries with no match are left untouched.
			int index = flightSearchRSList.indexOf(flightSearchResponseObject);
			 if(index >= 0){
				FlightSearchRS flightSearchRS = (FlightSearchRS) flightSearchRSList.get(index);
				fbc.setDiscountFare(flightSearchRS.getDiscount());
				fbc.setMarkup(flightSearchRS.getMarkup());
				// The opaque status is copied only when its active flag is set, otherwise false.
				fbc.setOpaqueStatus(flightSearchRS.isOpaqueStatusActive()? flightSearchRS.isOpaqueStatus() : false); 
				fbc.setDiscountFare(fbc.getFare());
		        // Only the last setDiscountFare stands: fare minus discount plus markup, floored
		        // at 0. For example 2000 - 300 + 100 = 1800, while 200 - 500 gives 0.
		        double modifiedfare = fbc.getFare() - flightSearchRS.getDiscount() + flightSearchRS.getMarkup();
		        if(modifiedfare < 0) {
		            modifiedfare = 0;
		        }
				fbc.setDiscountFare(modifiedfare);
			}
		}
	}

	/**
	 * The discount fare string must parse as a number, or this throws. For example fare "1000",
	 * fuel 200, GST rate 5, urgent 50.5, surcharge 20.3: floor(70.8) is 70; GST on base gives 50,
	 * total 70 + 50 + 1000 + 200 = 1320; otherwise GST on 1200 gives 60, total 1330.
	 */
	public static double calculateFinalAdultFare(Quote quote) {
		float adultFare=Float.parseFloat(quote.getDiscountFare());
		double fuelSurcharge=quote.getFuelSurcharge();
		float gsTax = (float) quote.getGsttax();  
		double urgenttravelcharge=(float)quote.getUrgentTravelCharge();
		double mmtsurcharge=(float) quote.getMMTSurcharge();  
		float adtGSTax = 0f;
		double totaladulttax=Math.floor(mmtsurcharge+urgenttravelcharge);
        // Any value other than "Y", including null, applies GST to base fare plus fuel surcharge.
        if(quote.getIsGstOnBase() != null && quote.getIsGstOnBase().equals("Y"))
        {
            adtGSTax=(gsTax/100)*adultFare;
            adtGSTax=(float) Math.floor(adtGSTax);
        }
        else
        {
            adtGSTax=(float) ((gsTax/100)*(adultFare + fuelSurcharge));
            adtGSTax=(float) Math.floor(adtGSTax);
        }
        totaladulttax=Math.floor(Double.valueOf(totaladulttax+adtGSTax));
        double totalFare= totaladulttax+adultFare+fuelSurcharge;
		return totalFare;
	}
}
