/*
 * Holds one flight's city pair, carrier, flight number, timing strings and stop count, together
 * with several lists of related records, as a plain serializable value with no logic beyond
 * getters and setters. No method depends on another, so any order of calls works. Each list getter
 * returns the held list itself rather than a copy, so adding to it changes this flight. A flight
 * can nest further instances of this class through its return-flight list, and serializing it
 * writes every object reachable from it.
 */
package com.valvator.engine.utils.memcache;

import java.io.Serializable;
import java.util.ArrayList;

public final class FinalFlight implements Serializable {

    /**
     * Fixed so that serialized copies stay readable after recompiling; changing it makes bytes
     * written under the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -8357553531863183356L;
    private int fchSeqno;
    private String fchFromcity;
    private String fchTocity;
    private String fchEffectiveFlyTime;
    private String fchAirlinecd;
    private String fchFltno;
    private String fchEnginetype;
    private String fchManufacturer;
    /**
     * Arrival and departure times are kept as unparsed Strings, so their format is whatever the
     * setter was given; the capitalized field names are why their setters assign without this.
     */
    private String ArrivalDateTime;

    /**
     * Primitive, so a flight whose stops were never set reports 0 rather than null.
     */
    private int numOfStops;

    private String DepartureDateTime;
    private String ViaPointAirport;

    /**
     * Boxed Boolean that stays null until set, so getIsPlaneChange can return null, and unboxing
     * that into a boolean throws NullPointerException.
     */
    private Boolean isPlaneChange;

    /**
     * The raw lists with an initializer start empty and only become null if a setter passes null;
     * every element must be serializable, or writing this flight fails with
     * NotSerializableException.
     */
    private ArrayList connectingFlights = new ArrayList();

    private ArrayList fltcacheAvails = new ArrayList();
    /**
     * These three typed lists have no initializer, so their getters return null until the matching
     * setter runs, and callers must check before iterating.
     */
    private ArrayList<FinalFareAvail> finalRTFareAvail;
    private ArrayList<FinalFareAvail> finalOWFareAvail;
    /**
     * Holds other FinalFlight objects, so serializing a flight also writes every flight nested
     * here, along with their own lists.
     */
    private ArrayList<FinalFlight> rtFlightList;
    private ArrayList fltcacheDiscs = new ArrayList();
    private ArrayList finalStocks = new ArrayList();

    private ArrayList alFinalCross = new ArrayList();

    /**
     * Starts false and changes only through setRTFlight.
     */
    private boolean isRTFlight = false;


    public ArrayList<FinalFlight> getRtFlightList() {
        return rtFlightList;
    }

    public void setRtFlightList(ArrayList<FinalFlight> rtFlightList) {
        this.rtFlightList = rtFlightList;
    }

    public ArrayList<FinalFareAvail> getFinalRTFareAvail() {
        return finalRTFareAvail;
    }

    public void setFinalRTFareAvail(ArrayList<FinalFareAvail> finalRTFareAvail) {
        this.finalRTFareAvail = finalRTFareAvail;
    }

    public ArrayList<FinalFareAvail> getFinalOWFareAvail() {
        return finalOWFareAvail;
    }

    public void setFinalOWFareAvail(ArrayList<FinalFareAvail> finalOWFareAvail) {
        this.finalOWFareAvail = finalOWFareAvail;
    }

    public boolean isRTFlight() {
        return this.isRTFlight;
    }

    public void setRTFlight(boolean isRTFlight) {
        this.isRTFlight = isRTFlight;
    }

    public ArrayList getAlFinalCross() {
        return alFinalCross;
    }

    public void setAlFinalCross(ArrayList alFinalCross) {
        this.alFinalCross = alFinalCross;
    }

    public String getFchAirlinecd() {
        return fchAirlinecd;
    }

    public void setFchAirlinecd(String fchAirlinecd) {
        this.fchAirlinecd = fchAirlinecd;
    }

    public String getFchEnginetype() {
        return fchEnginetype;
    }

    public void setFchEnginetype(String fchEnginetype) {
        this.fchEnginetype = fchEnginetype;
    }

    public String getFchFltno() {
        return fchFltno;
    }

    public void setFchFltno(String fchFltno) {
        this.fchFltno = fchFltno;
    }

    public String getFchFromcity() {
        return fchFromcity;
    }

    public void setFchFromcity(String fchFromcity) {
        this.fchFromcity = fchFromcity;
    }

    public String getFchManufacturer() {
        return fchManufacturer;
    }

    public void setFchManufacturer(String fchManufacturer) {
        this.fchManufacturer = fchManufacturer;
    }

    public int getFchSeqno() {
        return fchSeqno;
    }

    public void setFchSeqno(int fchSeqno) {
        this.fchSeqno = fchSeqno;
    }

    public String getFchTocity() {
        return fchTocity;
    }

    public void setFchTocity(String fchTocity) {
        this.fchTocity = fchTocity;
    }

    public ArrayList getFltcacheAvails() {
        return fltcacheAvails;
    }

    public void setFltcacheAvails(ArrayList fltcacheAvails) {
        this.fltcacheAvails = fltcacheAvails;
    }

    public ArrayList getFltcacheDiscs() {
        return fltcacheDiscs;
    }

    public void setFltcacheDiscs(ArrayList fltcacheDiscs) {
        this.fltcacheDiscs = fltcacheDiscs;
    }

    public ArrayList getFinalStocks() {
        return finalStocks;
    }

    public void setFinalStocks(ArrayList finalStocks) {
        this.finalStocks = finalStocks;
    }

    public String getArrivalDateTime() {
        return ArrivalDateTime;
    }

    public void setArrivalDateTime(String arrivalDateTime) {
        ArrivalDateTime = arrivalDateTime;
    }

    public String getDepartureDateTime() {
        return DepartureDateTime;
    }

    public void setDepartureDateTime(String departureDateTime) {
        DepartureDateTime = departureDateTime;
    }

    public String getViaPointAirport() {
        return ViaPointAirport;
    }

    public void setViaPointAirport(String viaPointAirport) {
        ViaPointAirport = viaPointAirport;
    }


    public int getNumOfStops() {
        return numOfStops;
    }

    public String getFchEffectiveFlyTime() {
        return fchEffectiveFlyTime;
    }

    public void setFchEffectiveFlyTime(String fchEffectiveFlyTime) {
        this.fchEffectiveFlyTime = fchEffectiveFlyTime;
    }

    public void setNumOfStops(int numOfStops) {
        this.numOfStops = numOfStops;
    }

    public Boolean getIsPlaneChange() {
        return isPlaneChange;
    }

    public void setIsPlaneChange(Boolean isPlaneChange) {
        this.isPlaneChange = isPlaneChange;
    }

    public ArrayList getConnectingFlights() {
        return connectingFlights;
    }

    public void setConnectingFlights(ArrayList connectingFlights) {
        this.connectingFlights = connectingFlights;
    }
}
