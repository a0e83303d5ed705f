package com.valvator.engine.core.model.book.retry;

import com.valvator.admin.HibernateUtil;
import com.valvator.engine.core.book.BookingRequestWrapper;
import com.valvator.engine.core.model.book.AFlightBookProcess;
import com.valvator.engine.core.model.book.BookingFactory;
import com.valvator.engine.core.model.book.BookingTypes;
import com.valvator.engine.core.model.book.CFlightBookComponent;
import com.valvator.engine.core.model.book.CPNRDetails;
import com.valvator.engine.core.model.recheck.CFlightRecheckComponent;
import com.valvator.engine.core.recheck.RecheckRequestWrapper;
import com.valvator.engine.core.utils.CFlightServiceFactory;
import com.valvator.engine.core.utils.Flight;
import com.valvator.engine.core.utils.FlightBookingComponentBean;
import com.valvator.engine.core.utils.FlightCombination;
import com.valvator.engine.core.utils.FlightInformation;
import com.valvator.engine.core.utils.Quote;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.hibernate.Session;

/**
 * Retries, once, the flights whose booking failed (CFlightBookComponent.book, when
 * booking.retry.active or, for a partly failed booking, partial.booking.retry.active is "yes").
 * <p>
 * A flight failed when its booker marked it "Failed" (FlightInformation.pnrNo); bypass, rolling
 * stock and booked flights are left alone. For each booking group with failed flights, the
 * flights are first re-checked through the recheck component (bean "recheckComponent"); only when
 * every one of them is still sold at its booked fare basis with seats for all passengers are they
 * booked again, through the group's booker, with the booking marked as a retry attempt (the
 * booking logs then use the ref id suffix "_1"). The booker writes the new PNRs to the PNR rows
 * and the request as on the first attempt; this component also marks the rows
 * PNR_RETRYATTEMPT='Y', puts the new PNRs into the caller's PNR list, replaces the voucher lines of
 * the retried sectors and updates the booking's failure status.
 */
public class CFlightRetryBookComponent {

	private static final Logger LOG = Logger.getLogger(CFlightRetryBookComponent.class);

	/** The PNR a booker writes for a failed booking. */
	static final String FAILED = "Failed";
	/** Component type given to the recheck component. */
	static final String RECHECK_COMPONENT_TYPE = "RetryRecheck";

	private final BookingRequestWrapper bookingRequestWrapper;
	private final Map<BookingTypes, List<FlightInformation>> flightMap;
	private final List<String> pnrList;
	private final List<CPNRDetails> pnrDetails;

	/**
	 * @param flightMap the booking groups as booked (BookingFacade.getFlightMap())
	 * @param pnrList the PNRs of the first attempt; the retry's PNRs are put into it
	 * @param pnrDetails the voucher lines; those of retried sectors are replaced
	 */
	public CFlightRetryBookComponent(BookingRequestWrapper bookingRequestWrapper,
			Map<BookingTypes, List<FlightInformation>> flightMap, List<String> pnrList, List<CPNRDetails> pnrDetails) {
		this.bookingRequestWrapper = bookingRequestWrapper;
		this.flightMap = flightMap;
		this.pnrList = pnrList;
		this.pnrDetails = pnrDetails;
	}

	/**
	 * Retries the failed flights of every group, in booking order.
	 *
	 * @return the PNRs the retry obtained (empty when nothing was retried or all failed again)
	 */
	public List<String> book() {
		List<String> obtained = new ArrayList<String>();
		if (flightMap == null || flightMap.isEmpty()) {
			return obtained;
		}
		FlightBookingComponentBean componentBean = bookingRequestWrapper.getBookingRequest().getBookingCriteria();
		String retryAttempt = componentBean.getRetryAttempt();
		boolean retried = false;
		componentBean.setRetryAttempt("Y");
		try {
			for (Map.Entry<BookingTypes, List<FlightInformation>> group : flightMap.entrySet()) {
				BookingTypes bookingType = group.getKey();
				List<FlightInformation> failed = getFailedFlights(bookingType, group.getValue());
				if (failed.isEmpty()) {
					continue;
				}
				LOG.info("Retrying " + failed.size() + " failed flight(s) of group " + bookingType);
				if (!isStillBookable(bookingType, failed)) {
					LOG.info("Recheck does not confirm the failed flight(s) of group " + bookingType + ", no retry");
					continue;
				}
				retried = true;
				obtained.addAll(rebook(bookingType, failed));
			}
		} finally {
			componentBean.setRetryAttempt(retryAttempt);
		}
		if (retried) {
			updateBookingStatus(componentBean);
		}
		LOG.info("Retry obtained PNR(s) " + obtained);
		return obtained;
	}

	/**
	 * The failed flights of a group. Rolling stock is booked locally and never retried; a round
	 * trip on one fare (LCCRT, RTCOUPON) is retried as a whole.
	 */
	List<FlightInformation> getFailedFlights(BookingTypes bookingType, List<FlightInformation> flights) {
		List<FlightInformation> failed = new ArrayList<FlightInformation>();
		if (flights == null || bookingType == BookingTypes.ROLLINGSTOCK) {
			return failed;
		}
		for (FlightInformation flightInfo : flights) {
			if (isFailed(flightInfo)) {
				failed.add(flightInfo);
			}
		}
		if (!failed.isEmpty() && (bookingType == BookingTypes.LCCRT || bookingType == BookingTypes.RTCOUPON)) {
			return new ArrayList<FlightInformation>(flights);
		}
		return failed;
	}

	static boolean isFailed(FlightInformation flightInfo) {
		return FAILED.equalsIgnoreCase(flightInfo.getPnrNo());
	}

	/**
	 * Re-checks the flights; true when every one comes back with its booked fare basis (any, when
	 * none was booked) and at least as many seats as adults and children travel. A recheck that
	 * fails counts as not bookable.
	 */
	private boolean isStillBookable(BookingTypes bookingType, List<FlightInformation> flights) {
		RecheckRequestWrapper recheckRequestWrapper = RetryRecheckRequestFactory.getRetryBooker(bookingType)
				.getRecheckRequestWrapper(flights);
		List<FlightCombination> combinations = null;
		try {
			CFlightRecheckComponent recheckComponent = (CFlightRecheckComponent) CFlightServiceFactory
					.getBean("recheckComponent");
			recheckComponent.setComponentType(RECHECK_COMPONENT_TYPE);
			recheckComponent.setCouponSale(false);
			combinations = recheckComponent.recheck(recheckRequestWrapper);
		} catch (Exception e) {
			LOG.error("Recheck for the retry of group " + bookingType + " failed", e);
			bookingRequestWrapper.getErrorList().add(e);
			return false;
		}
		if (combinations == null) {
			return false;
		}
		for (FlightInformation flightInfo : flights) {
			if (!hasSeats(flightInfo, combinations)) {
				LOG.info("No seats at fare " + flightInfo.getFBC() + " on " + flightInfo.getMarketingAirline()
						+ flightInfo.getFlightNumber() + " " + flightInfo.getDepartureAirport() + "-"
						+ flightInfo.getArrivalAirport());
				return false;
			}
		}
		return true;
	}

	/**
	 * Looks for the flight (same flight number, carrier, origin and destination, ignoring case)
	 * among the rechecked flights and for a quote of it with the booked fare basis and enough
	 * seats.
	 */
	static boolean hasSeats(FlightInformation flightInfo, List<FlightCombination> combinations) {
		int passengers = ARetryRecheckRequest.toInt(flightInfo.getNumberofAdults())
				+ ARetryRecheckRequest.toInt(flightInfo.getNumberofChilds());
		for (FlightCombination combination : combinations) {
			if (combination == null || combination.getFlightSegmentList() == null) {
				continue;
			}
			for (Flight flight : combination.getFlightSegmentList()) {
				if (flight == null || !sameFlight(flight, flightInfo)) {
					continue;
				}
				for (Quote quote : getQuotes(flight)) {
					if (quote != null && sameFare(quote, flightInfo)
							&& ARetryRecheckRequest.toInt(quote.getAvailability()) >= passengers) {
						return true;
					}
				}
			}
		}
		return false;
	}

	private static boolean sameFlight(Flight flight, FlightInformation flightInfo) {
		return equalText(flight.getFlightNumber(), flightInfo.getFlightNumber())
				&& equalText(flight.getCarrierCode(), flightInfo.getMarketingAirline())
				&& equalText(flight.getOrigin(), flightInfo.getDepartureAirport())
				&& equalText(flight.getDestination(), flightInfo.getArrivalAirport());
	}

	private static boolean sameFare(Quote quote, FlightInformation flightInfo) {
		String fbc = flightInfo.getFBC();
		return fbc == null || fbc.trim().length() == 0 || equalText(quote.getFbc(), fbc);
	}

	private static boolean equalText(String a, String b) {
		return a != null && b != null && a.trim().equalsIgnoreCase(b.trim());
	}

	/**
	 * All quotes of a rechecked flight: for an RT flight the RT quotes, otherwise the quotes, each
	 * from the list and the array.
	 */
	private static List<Quote> getQuotes(Flight flight) {
		List<Quote> quotes = new ArrayList<Quote>();
		List<Quote> list = flight.isRTFlight() ? flight.getRtQuotesList() : flight.getQuotesList();
		Quote[] array = flight.isRTFlight() ? flight.getRTquotes() : flight.getQuotes();
		if (list != null) {
			quotes.addAll(list);
		}
		if (array != null) {
			quotes.addAll(Arrays.asList(array));
		}
		return quotes;
	}

	/**
	 * Books the flights again through the group's booker (an MP upsell group through the booker
	 * of its MP group) and records the outcome.
	 *
	 * @return the PNRs obtained
	 */
	private List<String> rebook(BookingTypes bookingType, List<FlightInformation> flights) {
		AFlightBookProcess booker = BookingFactory.getBooker(bookingRequestWrapper, bookingType);
		List<String> pnrs = booker.book(flights);
		markRetried(flights);
		replacePnrDetails(flights, booker.getPnrDetails());

		List<String> obtained = new ArrayList<String>();
		if (pnrs != null) {
			for (String pnr : pnrs) {
				if (pnr != null && pnr.length() > 0 && !FAILED.equalsIgnoreCase(pnr)) {
					obtained.add(pnr);
					putPnr(pnr);
				}
			}
		}
		return obtained;
	}

	/**
	 * A new PNR takes the place of the first missing one (null or "Failed") in the PNR list, or
	 * is added when there is none (groups that list no PNR for a failure).
	 */
	void putPnr(String pnr) {
		for (int i = 0; i < pnrList.size(); i++) {
			String old = pnrList.get(i);
			if (old == null || FAILED.equalsIgnoreCase(old)) {
				pnrList.set(i, pnr);
				return;
			}
		}
		pnrList.add(pnr);
	}

	/**
	 * Drops the voucher lines without PNR (null, "Failed", "---") of the retried sectors and adds
	 * the lines of the retry.
	 */
	void replacePnrDetails(List<FlightInformation> flights, List<CPNRDetails> retryDetails) {
		if (pnrDetails == null) {
			return;
		}
		for (Iterator<CPNRDetails> it = pnrDetails.iterator(); it.hasNext();) {
			CPNRDetails line = it.next();
			String pnr = line.getPnr();
			boolean noPnr = pnr == null || FAILED.equalsIgnoreCase(pnr) || "---".equals(pnr);
			if (noPnr && isSectorOf(line, flights)) {
				it.remove();
			}
		}
		if (retryDetails != null) {
			pnrDetails.addAll(retryDetails);
		}
	}

	private static boolean isSectorOf(CPNRDetails line, List<FlightInformation> flights) {
		for (FlightInformation flightInfo : flights) {
			if (equalText(line.getFromCity(), flightInfo.getDepartureAirport())
					&& equalText(line.getToCity(), flightInfo.getArrivalAirport())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Marks the PNR rows of the retried flights as retried (they are written with "N").
	 */
	private void markRetried(List<FlightInformation> flights) {
		String sql = "update pnrdetails set PNR_RETRYATTEMPT=? where PNR_BKINGID=? and PNR_REFID=?";
		Session session = null;
		PreparedStatement pst = null;
		try {
			session = HibernateUtil.getSessionFactory().openSession();
			Connection connection = session.connection();
			pst = connection.prepareStatement(sql);
			for (FlightInformation flightInfo : flights) {
				pst.setString(1, "Y");
				pst.setString(2, flightInfo.getPnrBkgId());
				pst.setString(3, flightInfo.getPnrRefId());
				pst.executeUpdate();
			}
		} catch (Exception e) {
			LOG.error("Could not mark the PNR rows as retried", e);
			bookingRequestWrapper.getErrorList().add(e);
		} finally {
			try {
				if (pst != null) {
					pst.close();
				}
			} catch (Exception e) {
				LOG.debug("Closing the statement failed", e);
			}
			if (session != null && session.isOpen()) {
				session.close();
			}
		}
	}

	/**
	 * After the retry: when no flight is marked failed any more the wrapper's failure flags are
	 * cleared; the booking row gets FBK_NAV_STAT "Y" when the booking is still partly failed (some
	 * flights booked, some failed), else "N", and FBK_PNRFAILSTAT "Y" while any flight is failed,
	 * else "N".
	 */
	private void updateBookingStatus(FlightBookingComponentBean componentBean) {
		boolean anyFailed = false;
		boolean anyBooked = false;
		for (List<FlightInformation> flights : flightMap.values()) {
			for (FlightInformation flightInfo : flights) {
				String pnr = flightInfo.getPnrNo();
				if (isFailed(flightInfo)) {
					anyFailed = true;
				} else if (pnr != null && pnr.length() > 0) {
					anyBooked = true;
				}
			}
		}
		if (!anyFailed) {
			bookingRequestWrapper.setBookingFailed(false);
			bookingRequestWrapper.setPnrFailed(false);
		}
		CFlightBookComponent bookComponent = bookingRequestWrapper.getDbManager() == null ? null
				: bookingRequestWrapper.getDbManager().getBookComponent();
		String mmtId = componentBean.getMMTUserID();
		if (bookComponent != null && mmtId != null) {
			bookComponent.updatePnrInFlightbooking(mmtId, (anyFailed && anyBooked) ? "Y" : "N", anyFailed ? "Y" : "N");
		}
	}
}
