package com.valvator.engine.core.model.search;

import com.valvator.engine.core.flights.CFBC;
import com.valvator.engine.core.flights.CFinalFlight;
import com.valvator.engine.core.utils.Flight;
import com.valvator.engine.utils.memcache.FinalAirline;
import com.valvator.engine.utils.memcache.FinalUrgentTravelCharges;

import java.util.List;
import java.util.Map;

/**
 * The state of one search as the flight decorators read it: what was asked (route, dates, trip
 * type, cabin, passengers, page and sub parameters) and what the search has gathered so far (the
 * GDS flights and airline of the airline being priced, the fares and fare bases per airline, the
 * airline taxes, the master pricer flights and the urgent travel charges). Dates are text in the
 * form yyyy-MM-dd'T'HH:mm:ss.
 */
public class FlightSearcherBean {

	private String origin;
	private String destination;
	private String departureDate;
	private String returnDate;
	private String tripType;
	private String tripTypeDup;
	private String classType;
	private String numOfAdults;
	private String numOfChilds;
	private String numOfInfants;
	private String pageType;
	private String subParamOne;
	private String subParamTwo;
	private String subParamThree;
	private boolean businessRulesApply;
	private Map<String, FinalUrgentTravelCharges> utcMap;
	private List<CFinalFlight> cFinalFlightList;
	private FinalAirline finalAirline;
	private Map<String, Map<String, List<CFBC>>> airLineFares;
	private Map<String, Map<String, List<CFBC>>> airLineUsrAppFbcs;
	private Map<String, FinalAirline> airLineTaxes;
	private List<Flight> flightsFromService;

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public String getDepartureDate() {
		return departureDate;
	}

	public void setDepartureDate(String departureDate) {
		this.departureDate = departureDate;
	}

	/**
	 * Null or blank for a one-way search.
	 */
	public String getReturnDate() {
		return returnDate;
	}

	public void setReturnDate(String returnDate) {
		this.returnDate = returnDate;
	}

	/**
	 * "O" one way, "R" round trip, "M" multi-city.
	 */
	public String getTripType() {
		return tripType;
	}

	public void setTripType(String tripType) {
		this.tripType = tripType;
	}

	/**
	 * The trip type as requested ("O", "R" or "M"), kept beside tripType, which the search may set
	 * to the type a leg runs as. The decorators read both.
	 */
	public String getTripTypeDup() {
		return tripTypeDup;
	}

	public void setTripTypeDup(String tripTypeDup) {
		this.tripTypeDup = tripTypeDup;
	}

	/**
	 * "E" economy, "B" business.
	 */
	public String getClassType() {
		return classType;
	}

	public void setClassType(String classType) {
		this.classType = classType;
	}

	public String getNumOfAdults() {
		return numOfAdults;
	}

	public void setNumOfAdults(String numOfAdults) {
		this.numOfAdults = numOfAdults;
	}

	public String getNumOfChilds() {
		return numOfChilds;
	}

	public void setNumOfChilds(String numOfChilds) {
		this.numOfChilds = numOfChilds;
	}

	public String getNumOfInfants() {
		return numOfInfants;
	}

	public void setNumOfInfants(String numOfInfants) {
		this.numOfInfants = numOfInfants;
	}

	/**
	 * The page the search comes from, handed to the discount rules.
	 */
	public String getPageType() {
		return pageType;
	}

	public void setPageType(String pageType) {
		this.pageType = pageType;
	}

	/**
	 * Free numeric parameters of the request, handed to the discount rules; numeric text or
	 * null.
	 */
	public String getSubParamOne() {
		return subParamOne;
	}

	public void setSubParamOne(String subParamOne) {
		this.subParamOne = subParamOne;
	}

	public String getSubParamTwo() {
		return subParamTwo;
	}

	public void setSubParamTwo(String subParamTwo) {
		this.subParamTwo = subParamTwo;
	}

	public String getSubParamThree() {
		return subParamThree;
	}

	public void setSubParamThree(String subParamThree) {
		this.subParamThree = subParamThree;
	}

	/**
	 * Whether the discount rules are fired for the fares of non-LCC airlines.
	 */
	public boolean isBusinessRulesApply() {
		return businessRulesApply;
	}

	public void setBusinessRulesApply(boolean businessRulesApply) {
		this.businessRulesApply = businessRulesApply;
	}

	/**
	 * Urgent travel charges by airline code.
	 */
	public Map<String, FinalUrgentTravelCharges> getUtcMap() {
		return utcMap;
	}

	public void setUtcMap(Map<String, FinalUrgentTravelCharges> utcMap) {
		this.utcMap = utcMap;
	}

	/**
	 * The GDS flights found for the airline being priced.
	 */
	public List<CFinalFlight> getCFinalFlightList() {
		return cFinalFlightList;
	}

	public void setCFinalFlightList(List<CFinalFlight> cFinalFlightList) {
		this.cFinalFlightList = cFinalFlightList;
	}

	/**
	 * The airline being priced.
	 */
	public FinalAirline getFinalAirline() {
		return finalAirline;
	}

	public void setFinalAirline(FinalAirline finalAirline) {
		this.finalAirline = finalAirline;
	}

	/**
	 * Priced fare bases by airline code, each split into "ADTFBCS" and "CHDFBCS".
	 */
	public Map<String, Map<String, List<CFBC>>> getAirLineFares() {
		return airLineFares;
	}

	public void setAirLineFares(Map<String, Map<String, List<CFBC>>> airLineFares) {
		this.airLineFares = airLineFares;
	}

	/**
	 * The fare bases that apply to this search by airline code, each split into "ADTFBCS" and
	 * "CHDFBCS", before they are priced.
	 */
	public Map<String, Map<String, List<CFBC>>> getAirLineUsrAppFbcs() {
		return airLineUsrAppFbcs;
	}

	public void setAirLineUsrAppFbcs(Map<String, Map<String, List<CFBC>>> airLineUsrAppFbcs) {
		this.airLineUsrAppFbcs = airLineUsrAppFbcs;
	}

	/**
	 * Airline details with their taxes, by airline code.
	 */
	public Map<String, FinalAirline> getAirLineTaxes() {
		return airLineTaxes;
	}

	public void setAirLineTaxes(Map<String, FinalAirline> airLineTaxes) {
		this.airLineTaxes = airLineTaxes;
	}

	/**
	 * The master pricer flights of the search. The list itself is handed out: the decorator drops
	 * from it the flights of airlines it has no taxes for.
	 */
	public List<Flight> getFlightsFromService() {
		return flightsFromService;
	}

	public void setFlightsFromService(List<Flight> flightsFromService) {
		this.flightsFromService = flightsFromService;
	}
}
