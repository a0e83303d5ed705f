package com.valvator.engine.core.book;

import com.valvator.engine.core.RequestWrapper;
import com.valvator.engine.core.model.book.BookingDbManagerImpl;
import com.valvator.engine.core.model.book.IBookingDbManager;
import com.valvator.engine.core.utils.FlightBookingRequestBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * State carried through one booking. It holds the request, passenger counts, failure flags, the
 * booking id, PNR details and collected errors.
 */
public class BookingRequestWrapper extends RequestWrapper{

	protected BookingRequest bookingRequest;

	protected String voucherMessage;

	/**
	 * voucherData and paramsMap start null, so readers must check before use.
	 */
	protected HashMap<String, Object> voucherData;

	/**
	 * Passenger counts default to 0 until set.
	 */
	protected int noOfAdults1;

	protected int noOfChilds1;

	protected int noOfInfants1;

	protected float fb_bktotaldiscount;

	protected ArrayList rtfbcList;

	/**
	 * bookingFailed and pnrFailed both start false and change only through their setters.
	 */
	protected boolean bookingFailed = false;

	protected FlightBookingRequestBean requestBean;

	protected boolean userRegistered;

	/**
	 * A Long rather than a long, so it stays null until a booking id is assigned.
	 */
	protected Long bookingId;

	protected boolean pnrFailed = false;

	protected HashMap paramsMap;

	/**
	 * Each wrapper creates its own BookingDbManagerImpl. setDbManager replaces it, for example
	 * with a different implementation.
	 */
	protected IBookingDbManager dbManager = new BookingDbManagerImpl();

	/**
	 * Starts empty. The getter returns the live list, so callers append errors to it directly.
	 */
	private List<Exception> errorList = new ArrayList<Exception>();

	/**
	 * Raw list, starting empty, replaced as a whole by setPnrDetails.
	 */
	protected List pnrDetails = new ArrayList();

	public List getPnrDetails() {
		return pnrDetails;
	}

	public void setPnrDetails(List pnrDetails) {
		this.pnrDetails = pnrDetails;
	}

	/**
	 * @return the bookingRequest
	 */
	public BookingRequest getBookingRequest() {
		return bookingRequest;
	}

	/**
	 * @param bookingRequest the bookingRequest to set
	 */
	public void setBookingRequest(BookingRequest bookingRequest) {
		this.bookingRequest = bookingRequest;
	}

	/**
	 * @return the voucherMessage
	 */
	public String getVoucherMessage() {
		return voucherMessage;
	}

	/**
	 * @param voucherMessage the voucherMessage to set
	 */
	public void setVoucherMessage(String voucherMessage) {
		this.voucherMessage = voucherMessage;
	}

	/**
	 * @return the voucherData
	 */
	public HashMap<String, Object> getVoucherData() {
		return voucherData;
	}

	/**
	 * @param voucherData the voucherData to set
	 */
	public void setVoucherData(HashMap<String, Object> voucherData) {
		this.voucherData = voucherData;
	}

	/**
	 * @return the noOfAdults1
	 */
	public int getNoOfAdults1() {
		return noOfAdults1;
	}

	/**
	 * @param noOfAdults1 the noOfAdults1 to set
	 */
	public void setNoOfAdults1(int noOfAdults1) {
		this.noOfAdults1 = noOfAdults1;
	}

	/**
	 * @return the noOfChilds1
	 */
	public int getNoOfChilds1() {
		return noOfChilds1;
	}

	/**
	 * @param noOfChilds1 the noOfChilds1 to set
	 */
	public void setNoOfChilds1(int noOfChilds1) {
		this.noOfChilds1 = noOfChilds1;
	}

	/**
	 * @return the noOfInfants1
	 */
	public int getNoOfInfants1() {
		return noOfInfants1;
	}

	/**
	 * @param noOfInfants1 the noOfInfants1 to set
	 */
	public void setNoOfInfants1(int noOfInfants1) {
		this.noOfInfants1 = noOfInfants1;
	}

	/**
	 * @return the fb_bktotaldiscount
	 */
	public float getFb_bktotaldiscount() {
		return fb_bktotaldiscount;
	}

	/**
	 * @param fb_bktotaldiscount the fb_bktotaldiscount to set
	 */
	public void setFb_bktotaldiscount(float fb_bktotaldiscount) {
		this.fb_bktotaldiscount = fb_bktotaldiscount;
	}

	/**
	 * @return the rtfbcList
	 */
	public ArrayList getRtfbcList() {
		return rtfbcList;
	}

	/**
	 * @param rtfbcList the rtfbcList to set
	 */
	public void setRtfbcList(ArrayList rtfbcList) {
		this.rtfbcList = rtfbcList;
	}

	/**
	 * @return the bookingFailed
	 */
	public boolean isBookingFailed() {
		return bookingFailed;
	}

	/**
	 * @param bookingFailed the bookingFailed to set
	 */
	public void setBookingFailed(boolean bookingFailed) {
		this.bookingFailed = bookingFailed;
	}

	/**
	 * @return the requestBean
	 */
	public FlightBookingRequestBean getRequestBean() {
		return requestBean;
	}

	/**
	 * @param requestBean the requestBean to set
	 */
	public void setRequestBean(FlightBookingRequestBean requestBean) {
		this.requestBean = requestBean;
	}

	/**
	 * @return the userRegistered
	 */
	public boolean isUserRegistered() {
		return userRegistered;
	}

	/**
	 * @param userRegistered the userRegistered to set
	 */
	public void setUserRegistered(boolean userRegistered) {
		this.userRegistered = userRegistered;
	}

	/**
	 * @return the bookingId
	 */
	public Long getBookingId() {
		return bookingId;
	}

	/**
	 * @param bookingId the bookingId to set
	 */
	public void setBookingId(Long bookingId) {
		this.bookingId = bookingId;
	}

	/**
	 * @return the paramsMap
	 */
	public HashMap getParamsMap() {
		return paramsMap;
	}

	/**
	 * @param paramsMap the paramsMap to set
	 */
	public void setParamsMap(HashMap paramsMap) {
		this.paramsMap = paramsMap;
	}

	/**
	 * @return the pnrFailed
	 */
	public boolean isPnrFailed() {
		return pnrFailed;
	}

	/**
	 * @param pnrFailed the pnrFailed to set
	 */
	public void setPnrFailed(boolean pnrFailed) {
		this.pnrFailed = pnrFailed;
	}

	/**
	 * @return the dbManager
	 */
	public IBookingDbManager getDbManager() {
		return dbManager;
	}

	/**
	 * @param dbManager the dbManager to set
	 */
	public void setDbManager(IBookingDbManager dbManager) {
		this.dbManager = dbManager;
	}

	/**
	 * @return the errorList
	 */
	public List<Exception> getErrorList() {
		return errorList;
	}

	/**
	 * @param errorList the errorList to set
	 */
	public void setErrorList(List<Exception> errorList) {
		this.errorList = errorList;
	}

}
