package com.valvator.engine.core.model.book;

/**
 * One voucher/itinerary line: one passenger on one booked sector, with the PNR the sector got.
 * The bookers add one per passenger per sector (AFlightBookProcess.paxitinerarydetails,
 * BookingDbManagerImpl.PNRDetails); the list travels in the voucher data (key "prnDetails"),
 * where a sector is matched by its from and to city. A PNR of null, "Failed" (any case) or
 * "---" means the sector has no PNR.
 */
public class CPNRDetails {

	private String pnr;
	private String fromCity;
	private String toCity;
	private String title;
	private String firstName;
	private String lastName;
	private String age;
	/**
	 * Passenger type: "A" adult, "C" child, "I" infant.
	 */
	private String typeCode;

	public String getPnr() {
		return pnr;
	}

	public void setPnr(String pnr) {
		this.pnr = pnr;
	}

	/**
	 * Departure airport code of the sector.
	 */
	public String getFromCity() {
		return fromCity;
	}

	public void setFromCity(String fromCity) {
		this.fromCity = fromCity;
	}

	/**
	 * Arrival airport code of the sector.
	 */
	public String getToCity() {
		return toCity;
	}

	public void setToCity(String toCity) {
		this.toCity = toCity;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}
}
