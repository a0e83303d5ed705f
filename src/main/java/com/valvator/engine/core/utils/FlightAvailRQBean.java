/*
 * Carries the parameters of one flight availability search, with counts, dates and places held as
 * strings, and a map in which the search collects lists keyed by exception type. Instances are
 * Cloneable so that a search can be copied and varied. The copy is shallow, so the clone and the
 * original share the same exception map and searcher type object.
 */
package com.valvator.engine.core.utils;

import com.valvator.engine.core.exceptions.ExceptionTypes;
import com.valvator.engine.core.model.search.SearcherTypes;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlightAvailRQBean implements Cloneable{
	private String tripType=null;
	private String originLocation=null;
	private String destinationLocation=null;
	private String departureTime=null;
	private String returnDateTime=null;
	private String noOfAdults=null;
	private String noOfChildren=null;
	private String noOfInfant=null;
	private String noOfStops=null;
	/**
	 * Exposed through getMoveDownCount and setMoveDownCount; it starts at 0 rather than null, so
	 * unboxing it raises no NullPointerException unless a caller sets null.
	 */
	private Integer isMoveDown=0;
	private String airlineCode=null;
	private String sClassType=null;
	private String flightNumber=null;
	private boolean isRetry = false;
	private boolean isCouponSale = false;
	private SearcherTypes searcherType;
	
	/**
	 * Public and also replaceable through the setter; its values are raw Lists, so element types
	 * are not checked at compile time. Each new bean gets its own empty HashMap, but clones share
	 * it.
	 */
	public Map<ExceptionTypes, List> flightsExceptionMap= new HashMap<ExceptionTypes, List>();	
	
	public Map<ExceptionTypes, List> getFlightsExceptionMap() {
		return flightsExceptionMap;
	}
	public void setFlightsExceptionMap(
			Map<ExceptionTypes, List> flightsExceptionMap) {
		this.flightsExceptionMap = flightsExceptionMap;
	}
	public FlightAvailRQBean(){}
	/**
	 * Arguments come in alphabetical order of their names, not in field order: departure time,
	 * destination, adults, children, infants, stops, origin, return date, trip type. Because all
	 * of them are strings, swapped arguments still compile.
	 */
	public FlightAvailRQBean(String departureTime,String destinationLocation,String noOfAdults,String noOfChildren,String noOfInfant,String noOfStops,String originLocation,String returnDateTime,String tripType){
		this.departureTime=departureTime;
		this.destinationLocation=destinationLocation;
		this.noOfAdults=noOfAdults;
		this.noOfChildren=noOfChildren;
		this.noOfInfant=noOfInfant;
		this.noOfStops=noOfStops;
		this.originLocation=originLocation;
		this.returnDateTime=returnDateTime;
		this.tripType=tripType;
	}
	
	/**
	 * Object.clone copies each field reference, so changes to flightsExceptionMap made through the
	 * copy also show in the original's map.
	 */
	public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


	public String getDepartureTime() {
		return departureTime;
	}


	public void setDepartureTime(String departureTime) {
		this.departureTime = departureTime;
	}


	public String getDestinationLocation() {
		return destinationLocation;
	}


	public void setDestinationLocation(String destinationLocation) {
		this.destinationLocation = destinationLocation;
	}


	public String getNoOfAdults() {
		return noOfAdults;
	}


	public void setNoOfAdults(String noOfAdults) {
		this.noOfAdults = noOfAdults;
	}


	public String getNoOfChildren() {
		return noOfChildren;
	}


	public void setNoOfChildren(String noOfChildren) {
		this.noOfChildren = noOfChildren;
	}


	public String getNoOfInfant() {
		return noOfInfant;
	}


	public void setNoOfInfant(String noOfInfant) {
		this.noOfInfant = noOfInfant;
	}


	public String getNoOfStops() {
		return noOfStops;
	}


	public void setNoOfStops(String noOfStops) {
		this.noOfStops = noOfStops;
	}


	public String getOriginLocation() {
		return originLocation;
	}


	public void setOriginLocation(String originLocation) {
		this.originLocation = originLocation;
	}


	public String getReturnDateTime() {
		return returnDateTime;
	}


	public void setReturnDateTime(String returnDateTime) {
		this.returnDateTime = returnDateTime;
	}


	public String getTripType() {
		return tripType;
	}


	public void setTripType(String tripType) {
		this.tripType = tripType;
	}
	public Integer getMoveDownCount() {
		return isMoveDown;
	}
	public void setMoveDownCount(Integer isMoveDown) {
		this.isMoveDown = isMoveDown;
	}
	public String getAirlineCode() {
		return airlineCode;
	}
	public void setAirlineCode(String airlineCode) {
		this.airlineCode = airlineCode;
	}
	public String getSClassType() {
		return sClassType;
	}
	public void setSClassType(String classType) {
		sClassType = classType;
	}
	/**
	 * @return the flightNumber
	 */
	public String getFlightNumber() {
		return flightNumber;
	}
	/**
	 * @param flightNumber the flightNumber to set
	 */
	public void setFlightNumber(String flightNumber) {
		this.flightNumber = flightNumber;
	}
	public boolean isRetry() {
		return isRetry;
	}
	public void setRetry(boolean isRetry) {
		this.isRetry = isRetry;
	}
	public boolean isCouponSale() {
		return isCouponSale;
	}
	public void setCouponSale(boolean isCouponSale) {
		this.isCouponSale = isCouponSale;
	}
	public SearcherTypes getSearcherType() {
		return searcherType;
	}
	public void setSearcherType(SearcherTypes searcherType) {
		this.searcherType = searcherType;
	}
	

}
