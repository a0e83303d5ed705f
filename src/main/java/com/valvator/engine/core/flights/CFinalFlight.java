/*
 * Represents one flight result: route, carrier and equipment strings, a stop count, flags saying
 * whether availability and fare came from a cache, and several lists, one typed to CFinalAvail
 * records and the rest raw. The accessors read or replace fields directly, and the list getters
 * hand out the live lists, so callers fill a flight by adding to them. An RT flag and an optional
 * list of further CFinalFlight objects let one flight carry related entries. getClone returns a
 * field-by-field copy that shares every list and the ViaPoint with the original.
 */
package com.valvator.engine.core.flights;

import com.valvator.engine.core.utils.ViaPoint;

import java.util.ArrayList;
import java.util.List;

public class CFinalFlight implements Cloneable {

	private int fchSeqno;
	private String fchFromcity;
	private String fchTocity;
	private String effectiveFlyTime;
	
	private String fchAirlinecd;
	private String fchFltno;
	private String fchEnginetype;
	private String fchManufacturer;	
	/**
	 * Each instance starts with empty lists, so these getters return non-null values until a
	 * setter replaces a list with null.
	 */
	private ArrayList<CFinalAvail> fltcacheAvails = new ArrayList<>();
	/**
	 * Raw ArrayList: nothing restricts the element type, so readers must cast, and a wrong element
	 * only fails at that cast.
	 */
	private ArrayList fltRTcacheAvails = new ArrayList();
	private ArrayList fltcacheDiscs = new ArrayList();
	
	private ArrayList finalStocks = new ArrayList();
	private ArrayList alFinalCross = new ArrayList();
	
	
	private int numOfStops;
	private List<ViaPoint> fchViapoints = new ArrayList<ViaPoint>();
	/**
	 * A fresh ViaPoint is built for each instance, separate from the fchViapoints list; nothing in
	 * this class keeps the two in step.
	 */
	private ViaPoint viaPoint = new ViaPoint();
	private String goAirBookingId;
	private boolean isRTFlight=false;
	private boolean isAvailabilityFromCache;
	private boolean isFareFromCache;
	/**
	 * Unlike the other lists, this one starts as null, so callers must check for null before
	 * iterating it.
	 */
	private List<CFinalFlight> RTFinalFlightList = null;

	public String getGoAirBookingId() {
		return goAirBookingId;
	}

	public void setGoAirBookingId(String goAirBookingId) {
		this.goAirBookingId = goAirBookingId;
	}

	public String getFchAirlinecd() {
		return fchAirlinecd;
	}

	public void setFchAirlinecd(String fchAirlinecd) {
		this.fchAirlinecd = fchAirlinecd;
	}

	public boolean isAvailabilityFromCache() {
		return isAvailabilityFromCache;
	}

	public void setAvailabilityFromCache(boolean isAvailabilityFromCache) {
		this.isAvailabilityFromCache = isAvailabilityFromCache;
	}

	public boolean isFareFromCache() {
		return isFareFromCache;
	}

	public void setFareFromCache(boolean isFareFromCache) {
		this.isFareFromCache = isFareFromCache;
	}

	/**
	 * fare for half Rt
	 */
	private float halfRtFare;
	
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

	/**
	 * @return the fltcacheAvails
	 */
	public ArrayList<CFinalAvail> getFltcacheAvails() {
		// Returns the list itself, not a copy, so entries a caller adds become part of this
		// flight's state, and also of any clone taken earlier.
		return fltcacheAvails;
	}

	/**
	 * @param fltcacheAvails the fltcacheAvails to set
	 */
	public void setFltcacheAvails(ArrayList<CFinalAvail> fltcacheAvails) {
		this.fltcacheAvails = fltcacheAvails;
	}

	/**
	 * @return the fltRTcacheAvails
	 */
	public ArrayList getFltRTcacheAvails() {
		return fltRTcacheAvails;
	}

	/**
	 * @param fltRTcacheAvails the fltRTcacheAvails to set
	 */
	public void setFltRTcacheAvails(ArrayList fltRTcacheAvails) {
		this.fltRTcacheAvails = fltRTcacheAvails;
	}

	/**
	 * @return the fltcacheDiscs
	 */
	public ArrayList getFltcacheDiscs() {
		return fltcacheDiscs;
	}

	/**
	 * @param fltcacheDiscs the fltcacheDiscs to set
	 */
	public void setFltcacheDiscs(ArrayList fltcacheDiscs) {
		this.fltcacheDiscs = fltcacheDiscs;
	}

	/**
	 * @return the finalStocks
	 */
	public ArrayList getFinalStocks() {
		return finalStocks;
	}

	/**
	 * @return the halfRtFare
	 */
	public float getHalfRtFare() {
		return halfRtFare;
	}

	/**
	 * @param halfRtFare the halfRtFare to set
	 */
	public void setHalfRtFare(float halfRtFare) {
		this.halfRtFare = halfRtFare;
	}

	/**
	 * @param finalStocks the finalStocks to set
	 */
	public void setFinalStocks(ArrayList finalStocks) {
		this.finalStocks = finalStocks;
	}

	/**
	 * @return the numOfStops
	 */
	public int getNumOfStops() {
		return numOfStops;
	}

	/**
	 * @param numOfStops the numOfStops to set
	 */
	public void setNumOfStops(int numOfStops) {
		this.numOfStops = numOfStops;
	}

	/**
	 * @return the effectiveFlyTime
	 */
	public String getEffectiveFlyTime() {
		return effectiveFlyTime;
	}

	/**
	 * @param effectiveFlyTime the effectiveFlyTime to set
	 */
	public void setEffectiveFlyTime(String effectiveFlyTime) {
		this.effectiveFlyTime = effectiveFlyTime;
	}

	/**
	 * @return the fchViapoints
	 */
	public List<ViaPoint> getFchViapoints() {
		return fchViapoints;
	}

	/**
	 * @param fchViapoints the fchViapoints to set
	 */
	public void setFchViapoints(List<ViaPoint> fchViapoints) {
		this.fchViapoints = fchViapoints;
	}

	/**
	 * @return the alFinalCross
	 */
	public ArrayList getAlFinalCross() {
		return alFinalCross;
	}

	/**
	 * @param alFinalCross the alFinalCross to set
	 */
	public void setAlFinalCross(ArrayList alFinalCross) {
		this.alFinalCross = alFinalCross;
	}

	/**
	 * @return the viaPoint
	 */
	public ViaPoint getViaPoint() {
		return viaPoint;
	}

	/**
	 * @param viaPoint the viaPoint to set
	 */
	public void setViaPoint(ViaPoint viaPoint) {
		this.viaPoint = viaPoint;
	}

	/**
	 * @return the rTFinalFlightList
	 */
	public List<CFinalFlight> getRTFinalFlightList() {
		return RTFinalFlightList;
	}

	/**
	 * @param finalFlightList the rTFinalFlightList to set
	 */
	public void setRTFinalFlightList(List<CFinalFlight> finalFlightList) {
		// Stores the given reference as it is; null is accepted and restores the initial unset
		// state.
		RTFinalFlightList = finalFlightList;
	}

	public boolean isRTFlight() {
		return isRTFlight;
	}

	public void setRTFlight(boolean isRTFlight) {
		this.isRTFlight = isRTFlight;
	}

	/**
	 * Object.clone succeeds only because the class implements Cloneable; without that it throws
	 * CloneNotSupportedException. The copy is shallow: primitives and String references are
	 * copied, but the lists, the ViaPoint and RTFinalFlightList become shared objects.
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	/**
	 * Public entry point, since clone is protected. For example, adding a CFinalAvail to
	 * getClone().getFltcacheAvails() also adds it to the original's list, so copy the lists before
	 * changing a clone independently.
	 */
	public CFinalFlight getClone() throws CloneNotSupportedException {
		return (CFinalFlight)this.clone();
	}
}
