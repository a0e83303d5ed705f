/*
 * Books MP flight itineraries through the Amadeus engine: book turns each FlightInformation into a
 * FlightBookingRequestBean, sets its cancellation penalty and journey type, then hands the list to
 * the RT path or the one-way path. Both paths split the beans into consecutive groups and send
 * each group to doBookingMPOneWay. For every bean of a group they record the returned PNR, or
 * "Failed", through updatePnrForMP and setPnrNoInBookingRequest. Confirmed PNRs are collected into
 * the returned list, and the wrapper's failure flags and error list report when no PNR was
 * produced or an exception occurred.
 */
package com.valvator.engine.core.model.book;

import com.valvator.engine.connector.service.flights.amadeus.CAmadeusEngine;
import com.valvator.engine.connector.service.flights.amadeus.pool.AmadeusService;
import com.valvator.engine.core.IServiceEngine;
import com.valvator.engine.core.book.BookingRequestWrapper;
import com.valvator.engine.core.utils.FlightBookingComponentBean;
import com.valvator.engine.core.utils.FlightBookingRequestBean;
import com.valvator.engine.core.utils.FlightInformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This Class is used to implement Flight Booking for MP bookings
 * @Package com.valvator.engine.core.model.book
 */
public class MPFlightBookProcess extends AFlightBookProcess {

	/**
	 * Stores the wrapper and booking type in inherited fields and looks up the memcache client; a
	 * lookup failure is only logged, so construction still completes.
	 */
	public MPFlightBookProcess(final BookingRequestWrapper bookingRequestWrapper,
	        final BookingTypes type) {
		super();
		this.bookingRequestWrapper = bookingRequestWrapper;
		bookTypes = type;
		pnrDetails = new ArrayList<>();
		try {
			LOG.info("FlightBookComponent first try serviceLocator.getMemClient() ");
			objMemClient = serviceLocator.getMemClient();
			LOG.info("FlightBookComponent first try serviceLocator.getMemClient()"
			        + objMemClient);
		} catch (final Exception e) {
			LOG.info("FlightBookComponent Exception block");
			LOG.error("Memcache client Not found");
		}
	}

	public List<String> book(final List<FlightInformation> flightInfoList) {

		final List<FlightBookingRequestBean> requestBeans = new ArrayList<FlightBookingRequestBean>();
		final Iterator<FlightInformation> fltIterator = flightInfoList
		        .iterator();
		// The penalty is computed only for a bean with flight sequence 0 and is reused by the
		// following beans until the next sequence-0 bean. For sequences 0,1,0 the second bean
		// reuses the first bean's penalty and the third gets a new one, while beans before any
		// sequence-0 bean keep 0.0.
		Float mpRTXXXAmount = 0.0f;
		FlightBookingRequestBean requestBean = null;
		final FlightBookingComponentBean componentBean = bookingRequestWrapper
		        .getBookingRequest().getBookingCriteria();
		while (fltIterator.hasNext()) {
			final FlightInformation flightInfo = fltIterator.next();
			requestBean = bookingRequestWrapper.getDbManager()
			        .prepareBeanFromFlightInfo(componentBean, flightInfo);
			bookingRequestWrapper.setRequestBean(requestBean);
			if (flightInfo.getFltSequence() == 0) {
				mpRTXXXAmount = calculateCancellationPenalty(requestBean,
				        flightInfo);
			}
			requestBean.setCancellationPanelty(mpRTXXXAmount);
			requestBean.setPnrBkgId(flightInfo.getPnrBkgId());
			requestBean.setPnrRefId(flightInfo.getPnrRefId());
			requestBean.setFltIndex(flightInfo.getFltIndex());
			requestBean.setFltSequence(flightInfo.getFltSequence());
			requestBean.setValidatingCarrier(flightInfo.getValidatingCarrier());
			requestBean.setFltBkngLogging2DB(isLoggingToDB());
			// AMD_MP RT & One Way Flight data
			if (bookTypes.equals(BookingTypes.MPRT)) {

				// MPRT beans are flagged as RT instead of getting a journey type; MPONWARD gets
				// "Onward" and every other type "Return", values that updatePnrForMP later maps to
				// married-segment codes.
				requestBean.setRTFlight(true);
			} else if (bookTypes.equals(BookingTypes.MPONWARD)) {
				requestBean.setJrnyType("Onward");
			} else {
				requestBean.setJrnyType("Return");
			}
			requestBeans.add(requestBean);
		}
		// Stays null when the flight list is empty, so callers get null rather than an empty list
		// in that case.
		List<String> responses = null;
		if ((requestBeans == null) || (requestBeans.size() <= 0)) {
		} else {
			if (bookTypes.equals(BookingTypes.MPRT)) {
				responses = createBookingForMPRT(requestBeans, bookingRequestWrapper);
			} else {
				responses = createBookingForMP(requestBeans, bookingRequestWrapper);
			}

		}
		return responses;

	}

	/**
	 * Beans flagged RT are moved out of the caller's list; the remaining beans are grouped first
	 * and the RT beans afterwards, in a separate call. Since book flags every MPRT bean as RT, the
	 * first pass receives an empty iterator and all beans end up in one group. Sets pnrFailed when
	 * no PNR was confirmed. An exception is added to the error list, and it sets bookingFailed
	 * only if no PNR had been collected before it.
	 */
	private List<String> createBookingForMPRT(
	        final List<FlightBookingRequestBean> requestBeanList,
	        final BookingRequestWrapper bookingRequestWrapper) {
		final List<String> response = new ArrayList<String>();
		if (requestBeanList.size() <= 0) {
			return response;
		}
		String gdsSource = "";
		final Map<String, String> pnrDetailsMap = new HashMap<String, String>();
		try {
			IServiceEngine engine = null;

			engine = new CAmadeusEngine();
			gdsSource = "Amadeus-MP";
			String pnr = null;
			final Iterator<FlightBookingRequestBean> requestBeanIterator = requestBeanList
			        .iterator();
			FlightBookingRequestBean bean;
			final ArrayList<FlightBookingRequestBean> flightBookingBeans = new ArrayList<FlightBookingRequestBean>();
			// move the RT beans out so they are booked in a separate pass
			while (requestBeanIterator.hasNext()) {
				bean = requestBeanIterator.next();
				if (bean.isRTFlight()) {
					flightBookingBeans.add(bean);
					// Removing through the iterator shrinks the list passed in, which is the list
					// built by book.
					requestBeanIterator.remove();
				}
			}
			createMPRTPNR(gdsSource, response, engine,
			        requestBeanList.iterator());
			if (flightBookingBeans.size() > 0) {
				createMPRTPNR(gdsSource, response, engine,
				        flightBookingBeans.iterator());
			}

			if (response.size() == 0) {
				bookingRequestWrapper.setPnrFailed(true);
			}
		}

		catch (final Exception e) {
			bookingRequestWrapper.getErrorList().add(e);
			if (response.size() == 0) {
				bookingRequestWrapper.setBookingFailed(true);
			}

		}
		return response;
	}

	/**
	 * Walks the iterator, building runs of consecutive RT beans; a non-RT bean books the run
	 * collected so far and then starts the next run with itself, and the final run is booked after
	 * the loop. An empty iterator makes no engine call. Each booking either stamps the confirmed
	 * PNR on the run's beans and appends it to response, or stamps "Failed" as both PNR and
	 * status.
	 */
	private void createMPRTPNR(final String gdsSource, final List<String> response,
	        final IServiceEngine engine,
	        final Iterator<FlightBookingRequestBean> requestBeanIterator) {

		FlightBookingRequestBean request;
		String pnr = "";
		final List<FlightBookingRequestBean> bookingRequest = new ArrayList<FlightBookingRequestBean>();
		if (requestBeanIterator.hasNext()) {
			request = requestBeanIterator.next();
			request.setService(AmadeusService.MP);
			if (request.isRTFlight()) {
				bookingRequest.add(request);
			}
			while (requestBeanIterator.hasNext()) {
				request = requestBeanIterator.next();
				if (request.isRTFlight()) {
					bookingRequest.add(request);
				} else {
					pnr = (String) engine.doBookingMPOneWay(bookingRequest);
					if (pnr != null) {
						updatePnrForMP(bookingRequest, pnr, "Confirmed", gdsSource);
						setPnrNoInBookingRequest(bookingRequest, pnr);
						response.add(pnr);
					} else {
						updatePnrForMP(bookingRequest, "Failed", "Failed", gdsSource);
						setPnrNoInBookingRequest(bookingRequest, "Failed");
					}
					// The list is reused across runs, so it is cleared only after updatePnrForMP
					// and setPnrNoInBookingRequest have used the current run.
					bookingRequest.clear();
					bookingRequest.add(request);
				}
			}
			pnr = (String) engine.doBookingMPOneWay(bookingRequest);
			if (pnr != null) {
				updatePnrForMP(bookingRequest, pnr, "Confirmed", gdsSource);
				setPnrNoInBookingRequest(bookingRequest, pnr);
				response.add(pnr);
			} else {
				updatePnrForMP(bookingRequest, "Failed", "Failed", gdsSource);
				setPnrNoInBookingRequest(bookingRequest, "Failed");
			}
		}
	}

	/**
	 * Writes one PNR record per bean with a married-segment code: "1" for Onward, "2" for Return,
	 * and "5" for RT beans, which overrides the journey type. The code is passed only when the
	 * group holds more than one bean; a single bean is updated with null. Every bean also gets its
	 * passenger itinerary details recorded against the given PNR, including the value "Failed".
	 */
	private void updatePnrForMP(final List<FlightBookingRequestBean> bookingRequest,
	        final String pnr, final String status, final String gdsSource) {
		final Iterator<FlightBookingRequestBean> iterator = bookingRequest
		        .iterator();
		FlightBookingRequestBean request;
		// Declared outside the loop, so a bean with neither journey type nor RT flag keeps the
		// previous bean's code.
		String marriedSeg = null;
		while (iterator.hasNext()) {
			request = iterator.next();
			if (("Onward").equals(request.getJrnyType())) {
				marriedSeg = "1";
			} else if (("Return").equals(request.getJrnyType())) {
				marriedSeg = "2";
			}
			if (request.isRTFlight()) {
				marriedSeg = "5";// AMD_MP RT Flight Data
			}
			if (bookingRequest.size() > 1) {
				updatePnr(request.getPnrBkgId(), request.getPnrRefId(), pnr,
				        status, request.getCancellationPanelty(), gdsSource,
				        marriedSeg, null);
			} else {
				updatePnr(request.getPnrBkgId(), request.getPnrRefId(), pnr,
				        status, request.getCancellationPanelty(), gdsSource,
				        null, null);
			}
			paxitinerarydetails(request, pnr);
		}
	}

	/**
	 * Books the beans in groups keyed by flight index, with the same outcome handling as
	 * createBookingForMPRT. It sets pnrFailed when nothing was confirmed, and it records an
	 * exception, setting bookingFailed only if no PNR had been collected.
	 */
	private List<String> createBookingForMP(
	        final List<FlightBookingRequestBean> requestBeanList,
	        final BookingRequestWrapper bookingRequestWrapper) {

		final List<String> response = new ArrayList<String>();
		if (requestBeanList.size() <= 0) {
			return response;
		}
		String gdsSource = "";
		final Map<String, String> pnrDetailsMap = new HashMap<String, String>();
		try {
			IServiceEngine engine = null;
			engine = new CAmadeusEngine();
			gdsSource = "Amadeus-MP";
			final Iterator<FlightBookingRequestBean> requestBeanIterator = requestBeanList
			        .iterator();
			if (requestBeanList.size() > 0) {
				createMPPNR(gdsSource, response, engine,
				        requestBeanIterator);
			}
			if (response.size() == 0) {
				bookingRequestWrapper.setPnrFailed(true);
			}
		}

		catch (final Exception e) {
			bookingRequestWrapper.getErrorList().add(e);
			if (response.size() == 0) {
				bookingRequestWrapper.setBookingFailed(true);
			}

		}
		return response;
	}

	/**
	 * Only consecutive beans are grouped. Flight indexes 1,1,2 give two engine calls, one with two
	 * beans and one with one bean, while 1,2,1 gives three calls. The group's index is refreshed
	 * when a new group starts, and the last group is booked after the loop.
	 */
	private void createMPPNR(final String gdsSource, final List<String> response,
	        final IServiceEngine engine,
	        final Iterator<FlightBookingRequestBean> requestBeanIterator) {

		FlightBookingRequestBean request;
		int fltIndex;
		String pnr = "";
		final List<FlightBookingRequestBean> bookingRequest = new ArrayList<FlightBookingRequestBean>();
		if (requestBeanIterator.hasNext()) {
			request = requestBeanIterator.next();
			request.setService(AmadeusService.MP);
			fltIndex = request.getFltIndex();
			bookingRequest.add(request);
			// beans sharing a flight index are booked together in one PNR
			while (requestBeanIterator.hasNext()) {
				request = requestBeanIterator.next();
				if (fltIndex == (request.getFltIndex())) {
					bookingRequest.add(request);
				} else {
					pnr = (String) engine.doBookingMPOneWay(bookingRequest);
					if (pnr != null) {
						updatePnrForMP(bookingRequest, pnr, "Confirmed", gdsSource);
						setPnrNoInBookingRequest(bookingRequest, pnr);
						response.add(pnr);
					} else {
						updatePnrForMP(bookingRequest, "Failed", "Failed", gdsSource);
						setPnrNoInBookingRequest(bookingRequest, "Failed");
					}
					fltIndex = request.getFltIndex();
					bookingRequest.clear();
					bookingRequest.add(request);
				}
			}
			pnr = (String) engine.doBookingMPOneWay(bookingRequest);
			if (pnr != null) {
				updatePnrForMP(bookingRequest, pnr, "Confirmed", gdsSource);
				response.add(pnr);
				setPnrNoInBookingRequest(bookingRequest, pnr);
			} else {
				setPnrNoInBookingRequest(bookingRequest, "Failed");
				updatePnrForMP(bookingRequest, "Failed", "Failed", gdsSource);
			}
		}
	}
}
