/*
 * Holds one fare-and-availability record as plain mutable values: string codes and dates, monetary
 * amounts as doubles, a passenger type and a fare info id. Every getter and setter reads or
 * assigns a single field directly. None of them checks, rounds or totals anything, so callers can
 * fill the fields in any order and read back exactly what they stored.
 */
package com.valvator.engine.core.flights;

import java.util.Date;

public class CFinalAvail {
	private String fcaFbc;
	private String fcaRbd;
	private String fcaAvailability;
	/**
	 * Departure and arrival times are kept as unparsed strings, while the last-update value is a
	 * Date, so any time comparison needs the caller to parse these first.
	 */
	private String fcaDeptdt;
	private String fcaArrivaldt;
	
	/**
	 * Unset doubles read as 0.0 and unset strings as null, so a charge of 0.0 cannot be told apart
	 * from one that was never set.
	 */
	private double fare;
	private double fuelSurcharge;
	private double infantFare;
	private double infantTax;
	
	private String infantFbc;
	private double passengerServiceCharge;
	/**
	 * The spelling of this field is repeated in its getter and setter names, so renaming it
	 * changes the public accessor names too.
	 */
	private double congesstionSurcharge;
	private double psgSvcFee;
	private double udfAmount;
	private double gsttax;
	private String paxtype;
	private String fareInfoId;

	/**
	 * @return the congesstionSurcharge
	 */
	public double getCongesstionSurcharge() {
		return congesstionSurcharge;
	}

	/**
	 * @param congesstionSurcharge the congesstionSurcharge to set
	 */
	public void setCongesstionSurcharge(double congesstionSurcharge) {
		this.congesstionSurcharge = congesstionSurcharge;
	}

	/**
	 * @return the fuelSurcharge
	 */
	public double getFuelSurcharge() {
		return fuelSurcharge;
	}

	/**
	 * @param fuelSurcharge the fuelSurcharge to set
	 */
	public void setFuelSurcharge(double fuelSurcharge) {
		this.fuelSurcharge = fuelSurcharge;
	}

	/**
	 * @return the psgSvcFee
	 */
	public double getPsgSvcFee() {
		return psgSvcFee;
	}

	/**
	 * @param psgSvcFee the psgSvcFee to set
	 */
	public void setPsgSvcFee(double psgSvcFee) {
		this.psgSvcFee = psgSvcFee;
	}

	/**
	 * @return the udfAmount
	 */
	public double getUdfAmount() {
		return udfAmount;
	}

	/**
	 * @param udfAmount the udfAmount to set
	 */
	public void setUdfAmount(double udfAmount) {
		this.udfAmount = udfAmount;
	}

	/**
	 * @return the gsttax
	 */
	public double getGsttax() {
		return gsttax;
	}

	/**
	 * @param gsttax the gsttax to set
	 */
	public void setGsttax(double gsttax) {
		this.gsttax = gsttax;
	}

	public double getPassengerServiceCharge() {
		return passengerServiceCharge;
	}

	public void setPassengerServiceCharge(double passengerServiceCharge) {
		this.passengerServiceCharge = passengerServiceCharge;
	}

	public String getPaxtype() {
		return paxtype;
	}

	public void setPaxtype(String paxtype) {
		this.paxtype = paxtype;
	}

	public double getFare() {
		return fare;
	}

	public void setFare(double fare) {
		this.fare = fare;
	}

	public double getInfantFare() {
		return infantFare;
	}

	public void setInfantFare(double infantFare) {
		this.infantFare = infantFare;
	}

	public double getInfantTax() {
		return infantTax;
	}

	public void setInfantTax(double infantTax) {
		this.infantTax = infantTax;
	}
	
	public String getFcaArrivaldt() {
		return fcaArrivaldt;
	}

	public void setFcaArrivaldt(String fcaArrivaldt) {
		this.fcaArrivaldt = fcaArrivaldt;
	}

	/**
	 * The setter stores the caller's Date reference, not a copy, so changing that Date afterwards
	 * also changes what the getter returns.
	 */
	private Date fcaLastupddt;


	public String getFcaAvailability() {
		return fcaAvailability;
	}

	public void setFcaAvailability(String fcaAvailability) {
		this.fcaAvailability = fcaAvailability;
	}

	public String getFcaDeptdt() {
		return fcaDeptdt;
	}

	public void setFcaDeptdt(String fcaDeptdt) {
		this.fcaDeptdt = fcaDeptdt;
	}

	public String getFcaFbc() {
		return fcaFbc;
	}

	public void setFcaFbc(String fcaFbc) {
		this.fcaFbc = fcaFbc;
	}

	public Date getFcaLastupddt() {
		return fcaLastupddt;
	}

	public void setFcaLastupddt(Date fcaLastupddt) {
		this.fcaLastupddt = fcaLastupddt;
	}

	public String getFcaRbd() {
		return fcaRbd;
	}

	public void setFcaRbd(String fcaRbd) {
		this.fcaRbd = fcaRbd;
	}

	public String getInfantFbc() {
		return infantFbc;
	}

	public void setInfantFbc(String infantFbc) {
		this.infantFbc = infantFbc;
	}

	public String getFareInfoId() {
		return fareInfoId;
	}

	public void setFareInfoId(String fareInfoId) {
		this.fareInfoId = fareInfoId;
	} 
	
	/**
	 * Kept as a double here, whereas CFinalFlight keeps its halfRtFare as a float, so moving a
	 * value from this field to that one needs a narrowing cast that can lose precision.
	 */
	private double halfRtAmount;

	public double getHalfRtAmount() {
		return halfRtAmount;
	}

	public void setHalfRtAmount(double halfRtAmount) {
		this.halfRtAmount = halfRtAmount;
	} 
	
}
