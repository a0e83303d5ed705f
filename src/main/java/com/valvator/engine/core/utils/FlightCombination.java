/*
 * Represents one bookable combination of flight segments, with its total fare and a set of flags
 * and bid details. Equality and hashing depend only on the segment list, the isMPFlight flag and
 * the total fare, so combinations that differ only in other flags, priority or bid fields compare
 * equal. It is Serializable with a fixed serialVersionUID and Cloneable through a shallow
 * Object.clone.
 */
package com.valvator.engine.core.utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FlightCombination implements Serializable, Cloneable{
	
	private static final long serialVersionUID = -915489396750302002L;
	/**
	 * Starts empty and has no setter; segments are appended in order, and getFlightSegmentList
	 * returns this live list, so any change a caller makes alters the combination.
	 */
	private List<Flight> flightSegmentList = new ArrayList<Flight>();
	private double totalFare;
	private boolean isMPFlight = false;
	private boolean isRTFlight = false;
	private boolean isBuddyFlight = false;
	private boolean isBiddableFlight = false;
	private boolean isFutureRTAvailable = false;
	private String biddableWith;
	private String minBidAmount;
	private int flightFarePriority = 0; 
	public FlightCombination() {}

	
	public List<Flight> getFlightSegmentList() {
		return flightSegmentList;
	}

	public void addAllFlightSegments(List<Flight> flightSegmentList){
		this.flightSegmentList.addAll(flightSegmentList);
	}
	
	public void addFlightSegment(Flight flightSegment){
		this.flightSegmentList.add(flightSegment);
	}

	public double getTotalFare() {
		return totalFare;
	}

	public void setTotalFare(double totalFare) {
		this.totalFare = totalFare;
	}

	public String getMinBidAmount() {
		return minBidAmount;
	}

	public void setMinBidAmount(String minBidAmount) {
		this.minBidAmount = minBidAmount;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((flightSegmentList == null) ? 0 : flightSegmentList.hashCode());
		// 1231 and 1237 are the values Boolean.hashCode uses for true and false, and the fare bits
		// below are folded the same way Double.hashCode folds them.
		result = prime * result + (isMPFlight ? 1231 : 1237);
		long temp;
		temp = Double.doubleToLongBits(totalFare);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		FlightCombination other = (FlightCombination) obj;
		if (isMPFlight != other.isMPFlight)
			return false;
		// Sizes are compared before the elements, which lets isSegmentListEqual call next on the
		// other iterator without running past its end.
		if (flightSegmentList == null) {
			if (other.flightSegmentList != null)
				return false;
		} else if (flightSegmentList.size() != other.flightSegmentList.size())
			return false;
		else
			if(!isSegmentListEqual(other))
				return false;
		// Comparing raw bits makes NaN equal to NaN and makes 0.0 unequal to -0.0, which matches
		// the bits used in hashCode.
		if (Double.doubleToLongBits(totalFare) != Double
				.doubleToLongBits(other.totalFare))
			return false;
		return true;
	}
	
	/**
	 * Walks both lists in step and relies on Flight.equals; a null segment in this list counts as
	 * a mismatch even when the other list holds null at the same position.
	 */
	private boolean isSegmentListEqual(FlightCombination other){
		Iterator<Flight> thisFlightIterator = flightSegmentList.iterator();
		Iterator<Flight> otherFlightIterator = other.flightSegmentList.iterator();
		
		while(thisFlightIterator.hasNext()){
			Flight thisFlight = thisFlightIterator.next();
			if(thisFlight==null||!thisFlight.equals(otherFlightIterator.next()))
				return false;
		}
		return true;
	}
	
	@Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares flightSegmentList, so addFlightSegment on either object
        // adds to both.
        return super.clone();
    }

	public boolean isMPFlight() {
		return isMPFlight;
	}

	public void setMPFlight(boolean isMPFlight) {
		this.isMPFlight = isMPFlight;
	}


	public boolean isRTFlight() {
		return isRTFlight;
	}


	public void setRTFlight(boolean isRTFlight) {
		this.isRTFlight = isRTFlight;
	}


	public int getFlightFarePriority() {
		return flightFarePriority;
	}
	public void setFlightFarePriority(int flightFarePriority) {
		this.flightFarePriority = flightFarePriority;
	}


	public boolean isBuddyFlight() {
		return isBuddyFlight;
	}

	public boolean isBiddableFlight() {
		return isBiddableFlight;
	}
	public void setBiddableFlight(boolean isBiddableFlight) {
		this.isBiddableFlight = isBiddableFlight;
	}
	
	public void setBuddyFlight(boolean isBuddyFlight) {
		this.isBuddyFlight = isBuddyFlight;
	}
	public String getBiddableWith() {
		return biddableWith;
	}
	public void setBiddableWith(String biddableWith) {
		this.biddableWith = biddableWith;
	}

	public boolean isFutureRTAvailable() {
		return isFutureRTAvailable;
	}


	public void setFutureRTAvailable(boolean isFutureRTAvailable) {
		this.isFutureRTAvailable = isFutureRTAvailable;
	}

}
