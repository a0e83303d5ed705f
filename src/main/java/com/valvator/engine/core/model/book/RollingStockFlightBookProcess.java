/*
 * Books rolling-stock flights without an engine call: book prepares a FlightBookingRequestBean per
 * FlightInformation, and createRollingStockBooking records it under the fixed PNR "ROLNGSTK" with
 * status "Pending". manageInv then lowers the seat inventory stored in the database for that
 * route, flight, fare basis and weekday. Only when that update is made does RollStockMemCachUpd
 * lower the matching seat count in the cached stock list. The returned list holds one PNR per
 * flight information, in input order.
 */
package com.valvator.engine.core.model.book;

import com.valvator.admin.HibernateUtil;
import com.valvator.engine.core.book.BookingRequestWrapper;
import com.valvator.engine.core.utils.FlightBookingComponentBean;
import com.valvator.engine.core.utils.FlightBookingRequestBean;
import com.valvator.engine.core.utils.FlightInformation;
import com.valvator.engine.utils.memcache.FinalFlight;
import com.valvator.engine.utils.memcache.FinalStock;
import com.valvator.web.pojo.Fltrollstockmgmt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * This Class is used to implement Flight Booking for RollingStock
 * 
 * @Package com.valvator.engine.core.model.book
 */
public class RollingStockFlightBookProcess extends AFlightBookProcess {

	public RollingStockFlightBookProcess(final BookingRequestWrapper bookingRequestWrapper,
	        final BookingTypes type) {
		super();
		this.bookingRequestWrapper = bookingRequestWrapper;
		bookTypes = type;
		pnrDetails = new ArrayList<>();
	}

	/**
	 * Each bean is wrapped in its own one-element list so that setPnrNoInBookingRequest stamps
	 * only that bean; the PNR is added to responses whether or not inventory was reduced.
	 */
	public List<String> book(final List<FlightInformation> flightInfoList) {
		FlightBookingRequestBean requestBean = null;
		final Iterator<FlightInformation> rollingStockIterator = flightInfoList
		        .iterator();
		final FlightBookingComponentBean componentBean = bookingRequestWrapper
		        .getBookingRequest().getBookingCriteria();
		final List<String> responses = new ArrayList<String>();
		while (rollingStockIterator.hasNext()) {
			final FlightInformation flightInfo = rollingStockIterator.next();
			requestBean = bookingRequestWrapper.getDbManager()
			        .prepareBeanFromFlightInfo(componentBean, flightInfo);
			bookingRequestWrapper.setRequestBean(requestBean);
			final String pnr = createRollingStockBooking(requestBean,
			        flightInfo);
			final ArrayList<FlightBookingRequestBean> bookingReqList = new ArrayList<FlightBookingRequestBean>();
			bookingReqList.add(requestBean);
			setPnrNoInBookingRequest(bookingReqList, pnr);
			responses.add(pnr);
		}
		return responses;

	}

	/**
	 * This method is responsible for creating booking in case of Rolling Stock
	 * 
	 * @param requestBean
	 * @param flightInfo
	 * @return pnrNo
	 */
	private String createRollingStockBooking(
	        final FlightBookingRequestBean requestBean,
	        final FlightInformation flightInfo) {
		// Every rolling-stock booking gets this same PNR value, and the penalty is computed for
		// each bean rather than carried over between beans.
		String pnrNo = "ROLNGSTK";
		final Float cancellationPenalty = calculateCancellationPenalty(
		        requestBean, flightInfo);
		updatePnr(flightInfo.getPnrBkgId(), flightInfo.getPnrRefId(), pnrNo,
		        "Pending", cancellationPenalty, null, null, null);
		flightInfo.setPnrNo(pnrNo);
		// The seat count string is parsed here; a non-numeric value throws NumberFormatException,
		// which this method does not catch. The boolean result of manageInv is not used.
		manageInv(requestBean.getDepartureAirport(),
		        requestBean.getArrivalAirport(),
		        requestBean.getOnwardTravelOperatingAirline(),
		        requestBean.getOnwardTravelFlightNumber(),
		        requestBean.getFbc(),
		        Integer.parseInt(requestBean.getOnwardTravelNumberofSeats()),
		        requestBean.getOnwardTravelDepartureDateTime(), requestBean);
		paxitinerarydetails(requestBean, pnrNo);
		return pnrNo;
	}

	/**
	 * This method is responsible for updating available inventory count in DB
	 * for Rolling Stock Bookings
	 * 
	 * @param Orgion
	 * @param Destination
	 * @param airLineCode
	 * @param flightNo
	 * @param fbc
	 * @param pass
	 * @param deptDt
	 */
	private boolean manageInv(final String Orgion, final String Destination,
	        final String airLineCode, final String flightNo, final String fbc,
	        final int pass, final String deptDt,
	        final FlightBookingRequestBean flightBookingBean) {
		final String frmAirport = Orgion;
		final String toAirport = Destination;
		final String airlineCode = airLineCode;
		final String fltNO = flightNo;
		final String fbc1 = fbc;
		final int paxCount = pass;
		LOG.info("Orgion " + Orgion);
		LOG.info("Destination " + Destination);
		LOG.info("airLineCode " + airLineCode);
		LOG.info("flightNo " + flightNo);
		LOG.info("fbc " + fbc);
		LOG.info("pass " + pass);
		// The value -1 means no inventory row was found, which fails the check below for any
		// non-negative passenger count.
		int currInv = -1;
		boolean isUpdated = false;
		Session session = null;
		Transaction tx = null;
		try {
			// The departure time must match this pattern; a ParseException is recorded in the
			// wrapper's error list before any session is opened or any row is changed.
			final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			final Date dateOfWeek = sdf.parse(deptDt);
			session = HibernateUtil.getSessionFactory().openSession();
			tx = session.beginTransaction();
			// Selects the inventory rows of the rolling-stock entry that matches origin,
			// destination, airline, flight number and fare basis, restricted by the day-of-week
			// column bound to the departure date.
			final String INVENTORY = "from Fltrollstockmgmt inv where inv.id.rstRollstockid=(select rs.frsRollstockid from Fltrollstock rs where rs.frsFrapt=:FRMAIRPORT and rs.frsToapt=:TOAIRPORT and rs.frsAirlinecd=:AIRLINECODE and rs.frsFltno=:FLTNO and rs.frsFbc=:FBC)and inv.id.rstDayofthewk=:DAYOFWEEK";

			final List<Fltrollstockmgmt> lstInv = session.createQuery(INVENTORY)
			        .setString("FRMAIRPORT", frmAirport)
			        .setString("TOAIRPORT", toAirport)
			        .setString("AIRLINECODE", airlineCode)
			        .setString("FLTNO", fltNO).setString("FBC", fbc1)
			        .setDate("DAYOFWEEK", dateOfWeek).list();

			// Without an inventory row nothing is in stock.
			if (!lstInv.isEmpty()) {
				currInv = lstInv.get(0).getRstInv();
			}
			LOG.info("currInv" + currInv);
			// Only the first row is used. With 5 seats and 2 passengers the row is saved with 3
			// and the cache is updated, while with 1 seat and 2 passengers nothing changes and
			// false is returned.
			if (currInv >= paxCount) {
				final Fltrollstockmgmt objFltrollstockmgmt = lstInv.get(0);
				objFltrollstockmgmt.setRstInv(currInv - paxCount);
				session.saveOrUpdate(objFltrollstockmgmt);
				isUpdated = true;
				RollStockMemCachUpd(flightBookingBean);
			}
			// The transaction is committed in both cases, including when no row was changed.
			tx.commit();

		} catch (final HibernateException e) {
			bookingRequestWrapper.getErrorList().add(e);
			LOG.error(e.getMessage(), e);
		} catch (final ParseException e) {
			bookingRequestWrapper.getErrorList().add(e);
			LOG.error(e.getMessage(), e);
		} finally {
			// Reached on every path, including after a caught HibernateException or
			// ParseException.
			if ((session != null) && session.isOpen()) {
				session.close();
			}
		}
		return isUpdated;
	}

	/**
	 * This method is responsible for updating to memcache for Rolling Stock
	 * Bookings
	 * 
	 * @param requestBean.
	 */
	private void RollStockMemCachUpd(final FlightBookingRequestBean requestBean) {
		LOG.info("Came here in Rolling Stock");
		final StringBuffer sb = new StringBuffer();
		// Builds the cache key "stock_<departure>_<arrival>_<yyyy-MM-dd>", with the date taken
		// from the onward departure time.
		sb.append("stock_");
		sb.append(requestBean.getDepartureAirport() + "_");
		sb.append(requestBean.getArrivalAirport() + "_");
		// Parsing uses a 12-hour hour field, but only the date part is written into the key. On a
		// parse failure the error is recorded, the key ends with the trailing underscore, and the
		// lookup still runs with that key.
		final SimpleDateFormat sd1 = new SimpleDateFormat(
		        "yyyy-MM-dd'T'hh:mm:ss");
		final SimpleDateFormat sd2 = new SimpleDateFormat("yyyy-MM-dd");
		try {
			final Date deptDate = sd1.parse(requestBean
			        .getOnwardTravelDepartureDateTime());
			sb.append(sd2.format(deptDate));
		} catch (final ParseException e1) {
			bookingRequestWrapper.getErrorList().add(e1);
			LOG.info(e1.getMessage());
		}
		LOG.info("By Rolling stock built string" + sb);
		LOG.info("By Rolling stock John Doe...objMemClient-->"
		        + objMemClient);
		LOG.info("objMemClient.getData(sb.toString())"
		        + objMemClient.getData(sb.toString()));
		// The cached value is read as an ArrayList of FinalFlight; when the key has no data
		// nothing is changed.
		if (objMemClient.getData(sb.toString()) != null) {
			final ArrayList fltsdata = (ArrayList) objMemClient.getData(sb
			        .toString());
			LOG.info("List is size--" + fltsdata.size());
			for (final Iterator iterator = fltsdata.iterator(); iterator
			        .hasNext();) {
				final FinalFlight flight = (FinalFlight) iterator.next();
				// A flight matches on airline code against the bean's carrier code and on flight
				// number, both ignoring case; every matching flight is processed.
				if (flight.getFchAirlinecd().equalsIgnoreCase(
				        requestBean.getCarrierCode())
				        && flight.getFchFltno().equalsIgnoreCase(
				                requestBean.getOnwardTravelFlightNumber())) {
					final List<FinalStock> stock = flight.getFinalStocks();
					if ((stock != null) && (stock.size() > 0)) {
						for (int i = 0; i < stock.size(); i++) {
							final FinalStock fs = stock.get(i);
							// Stock entries match on fare basis and booking class, and each
							// matching entry is updated.
							if (fs.getFrsFbc().equalsIgnoreCase(
							        requestBean.getFbc())
							        && fs.getFrsRbd().equalsIgnoreCase(
							                requestBean.getRbd())) {
								int noOfSeats = fs.getFrsNoofseat();
								LOG.info("No of seats before updation"
								        + noOfSeats);
								if (noOfSeats > 0) {
									// Seats are subtracted only when they cover the whole request:
									// 4 seats with 3 requested leave 1, while 2 seats with 3
									// requested stay at 2.
									if (noOfSeats >= Integer
									        .parseInt(requestBean
									                .getOnwardTravelNumberofSeats())) {
										noOfSeats = noOfSeats
										        - Integer
										                .parseInt(requestBean
										                        .getOnwardTravelNumberofSeats());
										LOG.info("No of seats after updation"
										        + noOfSeats);
									}
								}
								fs.setFrsNoofseat(noOfSeats);
								// After each matching stock entry, the whole flight list is
								// written back under the same key, replacing the cached value with
								// the list changed in place above.
								objMemClient.setData(sb.toString(), fltsdata);
								continue;
							}
							continue;
						}
					}
				}
			}
		} else {
			LOG.info("Came here when no related data in cache");
		}
	}

}
