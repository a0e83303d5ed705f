package com.valvator.engine.core.book;

import com.valvator.engine.core.utils.FlightBookingComponentBean;

/**
 * Input to FlightBookingService.book. Every field starts null until set. Fields are protected, so
 * subclasses read them directly.
 */
public class BookingRequest {
	/**
	 * Carries the flight selection and passenger criteria for the booking.
	 */
	protected FlightBookingComponentBean bookingCriteria;
	protected String lobId;
	protected String voucherBrandingType;
	protected String logoPath;
	protected String senderMailid;
	protected String searchType;
	
	/**
	 * @return the searchType
	 */
	public String getSearchType() {
		return searchType;
	}
	/**
	 * @param searchType the searchType to set
	 */
	public void setSearchType(String searchType) {
		this.searchType = searchType;
	}
	/**
	 * @return the bookingCriteria
	 */
	public FlightBookingComponentBean getBookingCriteria() {
		return bookingCriteria;
	}
	/**
	 * @param bookingCriteria the bookingCriteria to set
	 */
	public void setBookingCriteria(FlightBookingComponentBean bookingCriteria) {
		this.bookingCriteria = bookingCriteria;
	}
	/**
	 * @return the lobId
	 */
	public String getLobId() {
		return lobId;
	}
	/**
	 * @param lobId the lobId to set
	 */
	public void setLobId(String lobId) {
		this.lobId = lobId;
	}
	/**
	 * @return the voucherBrandingType
	 */
	public String getVoucherBrandingType() {
		return voucherBrandingType;
	}
	/**
	 * @param voucherBrandingType the voucherBrandingType to set
	 */
	public void setVoucherBrandingType(String voucherBrandingType) {
		this.voucherBrandingType = voucherBrandingType;
	}
	/**
	 * @return the logoPath
	 */
	public String getLogoPath() {
		return logoPath;
	}
	/**
	 * @param logoPath the logoPath to set
	 */
	public void setLogoPath(String logoPath) {
		this.logoPath = logoPath;
	}
	/**
	 * @return the senderMailid
	 */
	public String getSenderMailid() {
		return senderMailid;
	}
	/**
	 * @param senderMailid the senderMailid to set
	 */
	public void setSenderMailid(String senderMailid) {
		this.senderMailid = senderMailid;
	}
	
	
}
