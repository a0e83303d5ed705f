/*
 * A serializable value holder for one flight's route (airline code, departure and arrival city,
 * flight number) plus a set of Double statistics and scores, every field starting as null. An
 * object is either built empty and filled through the setters or built in one step through the
 * sixteen-argument constructor. Identity for equals and hashCode rests only on the four String
 * fields, so two objects with different scores but the same airline, flight number and cities
 * compare equal and share a hash. toString prints every field, with null shown as the text null.
 */
package com.valvator.flightstat.rating;

import java.io.Serializable;

public class FlightRating implements Serializable{
	private static final long serialVersionUID = -3098097079822482634L;
	/**
	 * Fields have package access, so classes in this package can read or write them directly,
	 * bypassing the setters.
	 */
	String airlineCode = null;
	String fromCity = null;
	String toCity = null;
	String flightNumber = null;
	/**
	 * The Double fields are boxed and may stay null, so callers that unbox them into double must
	 * check for null first.
	 */
	Double onTimePercentage = null;
	Double averageDelay = null;
	Double rating = null;
	Double checkin = null;
	Double mealserved = null;
	Double crewservice = null;
	Double cleanliness = null;
	Double valueformoney = null;
	Double responsetime = null;
	Double usability = null;
	Double mmtexperinece = null;
	Double totalStatsPer = null;
	/**
	 * Leaves every field null, so an object built this way needs its setters called before its
	 * values are read.
	 */
	public FlightRating()
	{
		
	}
	/**
	 * Arguments are taken in the same order as the fields are declared, so swapping two
	 * neighbouring Double arguments compiles without error and silently stores the values in the
	 * wrong fields.
	 */
	public FlightRating(String airlineCode, String fromCity, String toCity,
			String flightNumber, Double onTimePercentage, Double averageDelay,
			Double rating, Double checkin, Double mealserved,
			Double crewservice, Double cleanliness, Double valueformoney,
			Double responsetime, Double usability, Double mmtexperinece,
			Double totalStatsPer) {
		super();
		this.airlineCode = airlineCode;
		this.fromCity = fromCity;
		this.toCity = toCity;
		this.flightNumber = flightNumber;
		this.onTimePercentage = onTimePercentage;
		this.averageDelay = averageDelay;
		this.rating = rating;
		this.checkin = checkin;
		this.mealserved = mealserved;
		this.crewservice = crewservice;
		this.cleanliness = cleanliness;
		this.valueformoney = valueformoney;
		this.responsetime = responsetime;
		this.usability = usability;
		this.mmtexperinece = mmtexperinece;
		this.totalStatsPer = totalStatsPer;
	}
	public String getAirlineCode() {
		return airlineCode;
	}
	public void setAirlineCode(String airlineCode) {
		this.airlineCode = airlineCode;
	}
	public String getFromCity() {
		return fromCity;
	}
	public void setFromCity(String fromCity) {
		this.fromCity = fromCity;
	}
	public String getToCity() {
		return toCity;
	}
	public void setToCity(String toCity) {
		this.toCity = toCity;
	}
	public String getFlightNumber() {
		return flightNumber;
	}
	public void setFlightNumber(String flightNumber) {
		this.flightNumber = flightNumber;
	}
	public Double getOnTimePercentage() {
		return onTimePercentage;
	}
	public void setOnTimePercentage(Double onTimePercentage) {
		this.onTimePercentage = onTimePercentage;
	}
	public Double getAverageDelay() {
		return averageDelay;
	}
	public void setAverageDelay(Double averageDelay) {
		this.averageDelay = averageDelay;
	}
	public Double getRating() {
		return rating;
	}
	public void setRating(Double rating) {
		this.rating = rating;
	}
	public Double getCheckin() {
		return checkin;
	}
	public void setCheckin(Double checkin) {
		this.checkin = checkin;
	}
	public Double getCleanliness() {
		return cleanliness;
	}
	public void setCleanliness(Double cleanliness) {
		this.cleanliness = cleanliness;
	}
	public Double getCrewservice() {
		return crewservice;
	}
	public void setCrewservice(Double crewservice) {
		this.crewservice = crewservice;
	}
	public Double getMealserved() {
		return mealserved;
	}
	public void setMealserved(Double mealserved) {
		this.mealserved = mealserved;
	}
	public Double getMmtexperinece() {
		return mmtexperinece;
	}
	public void setMmtexperinece(Double mmtexperinece) {
		this.mmtexperinece = mmtexperinece;
	}
	public Double getResponsetime() {
		return responsetime;
	}
	public void setResponsetime(Double responsetime) {
		this.responsetime = responsetime;
	}
	public Double getUsability() {
		return usability;
	}
	public void setUsability(Double usability) {
		this.usability = usability;
	}
	public Double getValueformoney() {
		return valueformoney;
	}
	public void setValueformoney(Double valueformoney) {
		this.valueformoney = valueformoney;
	}
	public Double getTotalStatsPer() {
		return totalStatsPer;
	}
	public void setTotalStatsPer(Double totalStatsPer) {
		this.totalStatsPer = totalStatsPer;
	}
	
	/**
	 * Builds one line of bracketed label and value pairs in field order; the labels for the later
	 * fields keep the field names as written.
	 */
	@Override
	public String toString() {
		return "[Airline Code: " + airlineCode + "]" + " [Departure City: "
				+ fromCity + "]" + " [Arrival City: " + toCity + "]"
				+ " [Flight Number: " + flightNumber + "]"
				+ " [On Time Percentage: " + onTimePercentage + "]"
				+ " [Average Delay: " + averageDelay + "]" + " [Rating: " + rating
				+ "]" + " [CheckIn: " + checkin + "]" + " [MealServed: "
				+ mealserved + "]" + " [CrewService: " + crewservice + "]"
				+ " [Cleanliness: " + cleanliness + "]" + " [valueformoney: "
				+ valueformoney + "]" + " [responsetime: " + responsetime + "]"
				+ " [usability: " + usability + "]" + " [mmtexperinece: "
				+ mmtexperinece + "]" + " [totalStatsPer: " + totalStatsPer
				+ "]";
	}
	
	/**
	 * Combines the four identity fields in the order airline code, flight number, from city, to
	 * city, with null counting as 0; with all four null the result is 31 to the fourth power,
	 * 923521. Changing any of these fields while the object is a key in a hash-based map or set
	 * leaves it in the wrong bucket.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((airlineCode == null) ? 0 : airlineCode.hashCode());
		result = prime * result
				+ ((flightNumber == null) ? 0 : flightNumber.hashCode());
		result = prime * result
				+ ((fromCity == null) ? 0 : fromCity.hashCode());
		result = prime * result + ((toCity == null) ? 0 : toCity.hashCode());
		return result;
	}
	/**
	 * Compares the same four fields that hashCode uses, keeping the two methods consistent; a null
	 * field matches only a null field.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing runtime classes means a subclass instance never equals a plain FlightRating,
		// even when all four fields match.
		if (getClass() != obj.getClass())
			return false;
		FlightRating other = (FlightRating) obj;
		if (airlineCode == null) {
			if (other.airlineCode != null)
				return false;
		} else if (!airlineCode.equals(other.airlineCode))
			return false;
		if (flightNumber == null) {
			if (other.flightNumber != null)
				return false;
		} else if (!flightNumber.equals(other.flightNumber))
			return false;
		if (fromCity == null) {
			if (other.fromCity != null)
				return false;
		} else if (!fromCity.equals(other.fromCity))
			return false;
		if (toCity == null) {
			if (other.toCity != null)
				return false;
		} else if (!toCity.equals(other.toCity))
			return false;
		return true;
	}
	
}
