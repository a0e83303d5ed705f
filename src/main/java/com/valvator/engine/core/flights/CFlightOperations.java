/*
 * Date and time helpers plus a flight-list pipeline for a flight search engine. The date helpers
 * parse and normalise timestamps and check whether today or a departure falls inside a season
 * window or a daily departure-time window. One helper picks an airline's per-weekday ETKT hours,
 * and another checks a search date against a configured per-airline future limit. The flight
 * methods run in order: getFlightList merges a segment's generic and "_MP" lists;
 * filterUnwantedflights prunes that list in place and groups direct flights by carrier;
 * setTimeDelta sorts the full list and gives each flight of the configured carriers up/down deltas
 * from its neighbours in that sorted list.
 */
package com.valvator.engine.core.flights;

import com.valvator.engine.core.clients.MMTKernal;
import com.valvator.engine.core.model.search.FlightDeptTimeComparator;
import com.valvator.engine.core.utils.Flight;
import com.valvator.engine.utils.memcache.FinalAirline;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class CFlightOperations {
	private static final Logger LOG = Logger.getLogger(CFlightOperations.class);
	/**
	 * @add method is called for getting date from string
	 * 
	 * @param depDate
	 * @return Date
	 */
	public static Date getDate(String depDate) {

		// Parses "yyyy-MM-dd'T'HH:mm:ss" with a new formatter on each call; any parse problem is
		// logged and null is returned. Trailing text after the seconds is ignored by the parse, so
		// "2010-04-20T10:50:10.0" still parses.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		Date date = null;
		try {
			date = sdf.parse(depDate);
		} catch (Exception e) {
			LOG.error("WRONG DATE FORMAT FOUND IN FBC SEASONS");
		}
		return date;
	}

	/**
	 * @add method is called to checking bookingdate fall between from and to
	 * dates
	 * @param travelFrom
	 * @param travelTo
	 * @return boolean
	 */
	public boolean isBookingLaid(Date travelFrom, Date travelTo) {
		// Compares today's date at midnight with the window bounds cut to whole days, so the check
		// is by calendar day and not by instant.
		LOG.info("********BOOKING DATE CHECKING******");
		Date tktFrom = null;
		Date tktTo = null;
		Date bookingDate = getFormatedSearchDateWithoutTime();
		// A missing bound means the fare has no booking window, so it is treated as open.
		if (travelFrom == null || travelTo == null) {
			return true;
		}
		tktFrom = getFormatedDateWithoutTime(travelFrom);
		tktTo = getFormatedDateWithoutTime(travelTo);

		LOG.info("BOOKING DATE: " + bookingDate);
		LOG.info("TRAVEL FROMp: " + travelFrom);
		LOG.info("TRAVEL TOp: " + travelTo);

		// The window is inclusive at both ends: with bounds 2010-04-01 and 2010-04-30, a booking
		// date of 2010-04-30 matches through the second comparison.
		if (bookingDate.compareTo(tktFrom) == 0
				|| bookingDate.compareTo(tktTo) == 0
				|| (bookingDate.after(tktFrom) && bookingDate.before(tktTo))) {
			LOG.info("------------BOOKING DATE LIAD---------");
			return true;

		} else {
			LOG.info("****************************************");
		}
		return false;
	}

	/**
	 * @add method is called for checking traveldate fall between from and to
	 *      dates
	 * @param depDate
	 * @param travelFrom
	 * @param travelTo
	 * @return boolean
	 */
	public boolean isTravelDateLaid(String depDate, Date travelFrom,
			Date travelTo) {
		// Unlike isBookingLaid, this keeps the time of day: the departure string is normalised by
		// getFormatedDate and parsed with seconds, and the bounds go through the same string path.
		LOG.info("********TRAVEL TKT DATE CHECKING******");
		Date date = null;
		boolean bookflag = false;

		date = get24Date(getFormatedDate(depDate));
		Date tktFrom = null;
		Date tktTo = null;
		// A missing bound here rejects the fare, the opposite of the rule in isBookingLaid.
		if (travelFrom == null || travelTo == null)
			return false;
		tktFrom = get24Date(getFormatedDate(String.valueOf(travelFrom)));
		tktTo = get24Date(getFormatedDate(String.valueOf(travelTo)));
		LOG.info("DEP DATE: " + date);
		LOG.info("TRAVEL FROMp: " + travelFrom);
		LOG.info("TRAVEL TOp: " + travelTo);

		if (date.compareTo(tktFrom) == 0 || date.compareTo(tktTo) == 0
				|| (date.after(tktFrom) && date.before(tktTo))) {
			LOG.info("------------TRAVEL DATE LIAD---------");
			return true;

		} else {
			LOG.info("****************************************");
		}
		return bookflag;
	}

	/**
	 * 
	 * @param depDate
	 * @return Date
	 */
	public Date get24Date(String depDate) {
		// Same parse as getDate, but as an instance method; returns null on a parse failure.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		Date date = null;
		boolean flag = false;
		try {
			date = sdf.parse(depDate);

		} catch (Exception e) {
			LOG.error("WRONG DATE FORMAT FOUND IN FBC SEASONS");
		}
		return date;
	}

	/**
	 * Returns true for a Saturday or Sunday departure, using the English day name that starts
	 * Date.toString, e.g. "2010-04-24T10:00:00" gives "Sat Apr 24 ..." and the prefix "Sa".
	 */
	public boolean getDay(String depDate) {
		boolean flag = false;
		String compDay = null;
		LOG.info("Day BEFORE: " + depDate);
		// If the date cannot be parsed, getDate returns null and String.valueOf yields "null", so
		// the prefix is "nu" and the result is false.
		compDay = String.valueOf(getDate(getFormatedDate(depDate)))
				.substring(0, 2);
		LOG.info("Day AFTER: " + compDay);
		if (compDay.equalsIgnoreCase("Su") || compDay.equalsIgnoreCase("Sa")) {
			flag = true;
		}
		return flag;
	}

	/**
	 * @param date
	 * @return Date
	 */
	public Date getFormatedDateWithoutTime(Date date) {
		// Takes the first ten characters of the date's string form and parses them as yyyy-MM-dd,
		// giving midnight in the default time zone; null if either step fails.
		LOG.info(date);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date rdate = null;

		try {
			String strDate = String.valueOf(date);
			LOG.info("---formated date: " + strDate);
			strDate = strDate.substring(0, 10);
			LOG.info("---formated date: " + strDate);
			rdate = sdf.parse(strDate);

		} catch (Exception e) {

			LOG.error("WRONG DATE FORMAT FOUND IN FBC SEASONS");
		}
		return rdate;

	}

	/**
	 * @add method is called for cutting the date to 19 characters and
	 *      replacing spaces with 'T'
	 * @param date
	 * @return String
	 */
	public static  String getFormatedDate(String date) {
		// A null input is not accepted, since length() is called on it first.
		String finalArrDate ="";
		// Short strings such as a bare "2010-04-20" are returned untouched.
		if(date.length() < 18)
			return date;
		// Cuts fractional seconds and swaps the space separator for 'T': "2010-04-20 10:50:10.0"
		// becomes "2010-04-20T10:50:10".
		finalArrDate = date.substring(0, 19);
		finalArrDate = finalArrDate.replaceAll(" ", "T");

		LOG.info(date + "," + finalArrDate);
		return finalArrDate;
	}

	/**
	 * 
	 * @param depDate
	 * @return Date
	 * @Description This method is called to convert date in this format
	 *              (yyyy-mm-dd)
	 */
	public Date getDateWithOutTime(String depDate) {
		// Input shorter than ten characters makes substring throw; that is caught and null is
		// returned.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			date = sdf.parse(depDate.substring(0, 10));
		} catch (Exception e) {
			LOG.error("WRONG DATE FORMAT FOUND IN FBC SEASONS");
		}
		return date;
	}

	public Date getFormatedSearchDate() {
		// Formatting and then parsing with a pattern whose time part is literal text drops the
		// current time, giving today at 00:00:00 local time.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'00:00:00");
		Date date = new Date();
		String sDate = null;
		boolean flag = false;
		try {
			sDate = sdf.format(date);
			date = sdf.parse(sDate);
		} catch (Exception e) {
			LOG.error("WRONG DATE FORMAT FOUND IN FBC SEASONS");
		}
		return date;
	}

	public Date getFormatedSearchDateWithoutTime() {
		// Same round trip with a date-only pattern, again giving today at local midnight;
		// isBookingLaid uses this as the booking date.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date();
		String sDate = null;
		boolean flag = false;
		try {
			sDate = sdf.format(date);
			date = sdf.parse(sDate);
		} catch (Exception e) {
			LOG.error("WRONG DATE FORMAT FOUND IN FBC SEASONS");
		}
		return date;
	}

	/**
	 * @add method is called for checking the flight timings from and to
	 *        times with the given departure time
	 * @param flight
	 * @param fare
	 * @param isRTFlag
	 * @return boolean
	 */
	public boolean isPermitedForTimings(CFinalFlight flight, CFBC fare,
			boolean isRTFlag) {
		// Decides whether the flight's first departure falls inside the fare's daily start/stop
		// window, using the first return availability when isRTFlag is set.
		String fltNumber = null;
		String fltDepartTime = null;
		String depTime = null;
		String departure = null;
		String tmpStTime = null;
		String tmpEndTime = null;
		Date startTime = null;
		Date stopTime = null;
		boolean flag = false;
		boolean timematch = false;

		fltNumber = flight.getFchFltno();

		// With no availability to read a departure from, the fare cannot be applied.
		if (flight.getFltcacheAvails().size() == 0
				|| (isRTFlag && flight.getFltRTcacheAvails().size() == 0)) {
			return false;
		}

		// departure String
		depTime = ((CFinalAvail) flight.getFltcacheAvails().get(0))
				.getFcaDeptdt();
		// FOR REVERSE OB
		if (isRTFlag) {
			// The return leg's departure replaces the outbound one, so the window is checked
			// against the leg being priced.
			depTime = ((CFinalAvail) flight.getFltRTcacheAvails().get(0))
					.getFcaDeptdt();
		}
		LOG.info("FLT DEP DATE: " + depTime.substring(0, 11));

		// get the departure date
		Date fltDepDt = null;
		LOG.info("((CFinalAvail)flight.getFltcacheAvails().get(0)).getFcaDeptdt()))"
				+ " :"
				+ ((CFinalAvail) flight.getFltcacheAvails().get(0))
						.getFcaDeptdt());
		fltDepDt = getDate(getFormatedDate(String
				.valueOf(((CFinalAvail) flight.getFltcacheAvails().get(0))
						.getFcaDeptdt())));
		// FOR REVERSE OB
		if (isRTFlag) {
			LOG.info("((CFinalAvail)flight.getFltcacheAvails().get(0)).getFcaDeptdt()))"
					+ " :"
					+ ((CFinalAvail) flight.getFltRTcacheAvails().get(0))
							.getFcaDeptdt());
			fltDepDt = getDate(getFormatedDate(String
					.valueOf(((CFinalAvail) flight.getFltRTcacheAvails().get(0))
							.getFcaDeptdt())));
		}
		LOG.info("FLT DEP DATE : " + fltDepDt);

		LOG.info("1111 : " + fare.getFbcFltstarttimehr());
		LOG.info("2222 : " + fare.getFbcFltstarttimemin());
		LOG.info("3333 : " + fare.getFbcFltstoptimehr());
		LOG.info("4444 : " + fare.getFbcFltstoptimemin());

		// The four fare fields are changed on the passed fare object itself, so the padding below
		// stays on that object after this call.
		if (fare.getFbcFltstarttimehr() == null)
			fare.setFbcFltstarttimehr("0");
		if (fare.getFbcFltstarttimemin() == null)
			fare.setFbcFltstarttimemin("0");
		if (fare.getFbcFltstoptimehr() == null)
			fare.setFbcFltstoptimehr("0");
		if (fare.getFbcFltstoptimemin() == null)
			fare.setFbcFltstoptimemin("0");
		// Each field becomes two digits: null and "0" end as "00", and "7" becomes "07", so the
		// strings below match HH:mm:ss.
		if (fare.getFbcFltstarttimehr().equals("0"))
			fare.setFbcFltstarttimehr("00");
		else if (!fare.getFbcFltstarttimehr().equals("0")
				&& fare.getFbcFltstarttimehr().length() == 1)
			fare.setFbcFltstarttimehr("0" + fare.getFbcFltstarttimehr());
		if (fare.getFbcFltstarttimemin().equals("0"))
			fare.setFbcFltstarttimemin("00");
		else if (!fare.getFbcFltstarttimemin().equals("0")
				&& fare.getFbcFltstarttimemin().length() == 1)
			fare.setFbcFltstarttimemin("0" + fare.getFbcFltstarttimemin());
		if (fare.getFbcFltstoptimehr().equals("0"))
			fare.setFbcFltstoptimehr("00");
		else if (!fare.getFbcFltstoptimehr().equals("0")
				&& fare.getFbcFltstoptimehr().length() == 1)
			fare.setFbcFltstoptimehr("0" + fare.getFbcFltstoptimehr());
		if (fare.getFbcFltstoptimemin().equals("0"))
			fare.setFbcFltstoptimemin("00");
		else if (!fare.getFbcFltstoptimemin().equals("0")
				&& fare.getFbcFltstoptimemin().length() == 1)
			fare.setFbcFltstoptimemin("0" + fare.getFbcFltstoptimemin());

		if (fare.getFbcFltstarttimehr() != null
				&& fare.getFbcFltstarttimemin() != null
				&& fare.getFbcFltstoptimehr() != null
				&& fare.getFbcFltstoptimemin() != null) {
			// The window bounds take the first eleven characters of the departure (date plus 'T')
			// and append the fare's hours and minutes: "2010-04-20T10:50:10" with start 6:0 gives
			// "2010-04-20T06:00:00".
			LOG.info("5555" + depTime.substring(0, 11)
					+ fare.getFbcFltstarttimehr() + ":"
					+ fare.getFbcFltstarttimemin() + ":00");
			// start time
			startTime = getDate(getFormatedDate(depTime.substring(0, 11)
					+ fare.getFbcFltstarttimehr() + ":"
					+ fare.getFbcFltstarttimemin() + ":00"));
			// stop time
			stopTime = getDate(getFormatedDate(depTime.substring(0, 11)
					+ fare.getFbcFltstoptimehr() + ":"
					+ fare.getFbcFltstoptimemin() + ":00"));

			flag = true;
			LOG.info("6666");
		}

		LOG.info("FLT START TIME, STOP TIME: " + startTime + "," + stopTime);

		// if no start stop timings exist return true
		if ((startTime == null && stopTime == null)) {
			// Both bounds are null only when neither built string could be parsed; that case is
			// treated as no restriction.
			return true;
		}

		tmpStTime = fare.getFbcFltstarttimehr() + ":"
				+ fare.getFbcFltstarttimemin() + ":" + "00";
		tmpEndTime = fare.getFbcFltstoptimehr() + ":"
				+ fare.getFbcFltstoptimemin() + ":" + "00";

		LOG.info("TEMP FLT START TIME, STOP TIME: " + tmpStTime + ","
				+ tmpEndTime);

		// A window of 00:00:00 to 00:00:00 is the unset value after the padding above, and allows
		// any departure.
		if (tmpStTime.equals("00:00:00") && tmpEndTime.equals("00:00:00")) {
			LOG.info("---------NO START STOP TIMES CONFIGURED ----------");
			return true;
		}

		// extracting the time from the departure time ex:2010-04-20T10:50:10
		fltDepartTime = depTime.substring(11, 19);
		// Only the time of day, characters 11 to 18 of the departure, is compared, so the date
		// part of the window bounds does not affect the result.
		return isAppliedTime(fltDepartTime, tmpStTime, tmpEndTime);
	}

	/**
	 * @add method is called for getting the difference in minutes between
	 *      two date times
	 * @param arrivalTime
	 * @param departureTime
	 * @return int
	 */
	public int getTimeDiff(String arrivalTime, String departureTime) {
		// Returns departure minus arrival in whole minutes, truncated by integer division: arrival
		// 10:00:00 and departure 11:30:59 give 90, and a departure before the arrival gives a
		// negative value.
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd'T'HH:mm:ss");
		Date currentDate = null, comparingDate = null;
		try {
			int returnValue = 0;
			currentDate = dateFormat.parse(getFormatedDate(arrivalTime));
			comparingDate = dateFormat.parse(getFormatedDate(departureTime));
		} catch (ParseException parseException) {
			LOG.error("wrong date format found");
		}

		long currentMilliSeconds = currentDate.getTime();
		long comparinMilliSeconds = comparingDate.getTime();
		int lValue = 60000;
		int diff = (int) ((comparinMilliSeconds - currentMilliSeconds) / lValue);
		return diff;
	}

	/*
	 * A method for comparing the user selected time is exists in Time Range with
	 * FMT 00:00:00 Time.
	 */
	public boolean isAppliedTime(String fltDepartTime, String tmpStTime,
			String tmpEndTime) {
		// Parsing with "HH:mm:ss" puts all three values on the same base day, so the comparisons
		// below are purely by time of day; any parse error is logged and the result is false.
		String start = "22:30:00";
		Date startTime = null;
		String stop = "04:30:00";
		Date stopTime = null;
		String dep = "22:29:00";
		Date depTime = null;
		SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
		try {
			LOG.info("Testing StTime in Promo-->"
					+ dateFormat.parse(tmpStTime));
			LOG.info("Testing EndTime-->" + dateFormat.parse(tmpEndTime));
			LOG.info("Testing DepTime-->" + dateFormat.parse(fltDepartTime));
			startTime = dateFormat.parse(tmpStTime);
			stopTime = dateFormat.parse(tmpEndTime);
			depTime = dateFormat.parse(fltDepartTime);
			// Scenario 1
			if (depTime.compareTo(startTime) == 0
					|| depTime.compareTo(stopTime) == 0) {
				// A departure exactly on either bound matches, so a window with equal start and
				// stop accepts only that exact time.
				LOG.debug("EQUAL...");
				return true;
			}
			// Scenario 2
			else if (startTime.before(stopTime)) {
				// Normal window within one day: with 06:00 to 12:00, 09:15 matches and 13:00 does
				// not.
				if (depTime.after(startTime) && depTime.before(stopTime)) {
					LOG.debug("BETWEEN...");
					return true;
				}
			}
			// Scenario 3
			else if (startTime.after(stopTime)) {
				// A start after the stop means the window crosses midnight: with 22:30 to 04:30,
				// 23:10 matches after the start, 03:00 matches before the stop, and 12:00 matches
				// neither.
				if (depTime.after(startTime) || depTime.before(stopTime)) {
					LOG.debug("BEFORE...");
					return true;
				}
			}
			// start and stop times are equal
			else {
				LOG.debug("NOT MATCHED");
			}
		} catch (Exception ex) {
			LOG.error("Problem with StartTime/EndTime: " + ex.getMessage());
		}
		return false;
	}

	public Date getFormatedSearchDateWithTime() {
		// Round trip through a seconds-precision pattern, so the result is the current local time
		// with milliseconds dropped.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		String sDate = null;
		boolean flag = false;
		try {
			sDate = sdf.format(date);
			date = sdf.parse(sDate);
		} catch (Exception e) {
			LOG.error("WRONG DATE FORMAT FOUND IN Search date");
		}
		return date;
	}

	/**
	 * 
	 * @param airLineCode
	 * @param airline
	 * @param currentDay
	 * @return Map<String, String>
	 */
	public static Map<String, String> createEtktStringMap(String airLineCode,
			FinalAirline airline, String currentDay) {
		// The returned map holds at most one entry, keyed by airLineCode; it is empty when no
		// branch matches or the matching day's value is null.
		Map<String, String> airLineEtktHrs = new HashMap<String, String>();

		LOG.info("WED ETKT HRS " + airline.getAlnEtkthrswed());
		LOG.info("SUN ETKT HRS " + airline.getAlnEtkthrssun());
		LOG.info("SAT ETKT HRS " + airline.getAlnEtkthrssat());
		LOG.info("THU ETKT HRS " + airline.getAlnEtkthrsthu());
		LOG.info("FRI ETKT HRS " + airline.getAlnEtkthrsfri());
		LOG.info("TUE ETKT HRS " + airline.getAlnEtkthrstue());

		LOG.info("**********************************************");

		// currentDay must be an exact, case-sensitive three-letter English abbreviation such as
		// "Wed"; a null currentDay throws on equals.
		if (currentDay.equals("Wed") && airline.getAlnEtkthrswed() != null) {
			airLineEtktHrs.put(airLineCode, airline.getAlnEtkthrswed());
		} else if (currentDay.equals("Sun") && airline.getAlnEtkthrssun() != null) {
			airLineEtktHrs.put(airLineCode, airline.getAlnEtkthrssun());
		} else if (currentDay.equals("Mon") && airline.getAlnEtkthrsmon() != null) {
			airLineEtktHrs.put(airLineCode, airline.getAlnEtkthrsmon());
		} else if (currentDay.equals("Thu") && airline.getAlnEtkthrsthu() != null) {
			airLineEtktHrs.put(airLineCode, airline.getAlnEtkthrsthu());
		} else if (currentDay.equals("Tue") && airline.getAlnEtkthrstue() != null) {
			airLineEtktHrs.put(airLineCode, airline.getAlnEtkthrstue());
		} else if (currentDay.equals("Sat") && airline.getAlnEtkthrssat() != null) {
			airLineEtktHrs.put(airLineCode, airline.getAlnEtkthrssat());
		} else if (currentDay.equals("Fri") && airline.getAlnEtkthrsfri() != null) {
			airLineEtktHrs.put(airLineCode, airline.getAlnEtkthrsfri());
		}

		return airLineEtktHrs;
	}

	public static boolean isValidFutureDate(String deptDate, String retDate,
			String airCode) {
		// One formatter is shared by both legs' checks within this call.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd"
				+ "'T'HH:mm:ss");
		boolean validDepDate = false;
		boolean validRetDate = false;
		validDepDate = validDate(dateFormat, deptDate, airCode);
		// One-way search: only the departure date decides.
		if (retDate == null || retDate.equals("")) {
			return validDepDate;
		}

		else {
			// for round trip journeys
			validRetDate = validDate(dateFormat, retDate, airCode);

			// Round trip: both dates must lie within the limit.
			if (validDepDate && validRetDate) {
				return true;
			} else {
				return false;
			}
		}
	}

	private static boolean validDate(SimpleDateFormat dateFormat,
			String deptDate, String airCode) {
		try {
			// Builds the limit as now plus a per-airline number of months (default 12) and days
			// (default 0), read from properties named from the upper-cased code, e.g.
			// "AI.valid.future.month".
			if (deptDate == null || "".equals(deptDate)) {
				return false;
			}

			// A date that does not match yyyy-MM-dd'T'HH:mm:ss throws here and ends in the catch,
			// which returns false.
			Date date = dateFormat.parse(deptDate);
			Calendar calendar = Calendar.getInstance();
			Integer monthValue = new Integer(12);
			Integer dateValue = new Integer(0);

			// getting the search date limit for this airline
			String monthPropStr = MMTKernal.getKernal().getProperty(
					airCode.toUpperCase() + ".valid" + ".future.month");
			String datePropStr = MMTKernal.getKernal().getProperty(
					airCode.toUpperCase() + ".valid" + ".future.date");
			if (monthPropStr != null && !monthPropStr.equals("")) {
				monthValue = new Integer(monthPropStr);
			}
			if (datePropStr != null && !datePropStr.equals("")) {
				dateValue = new Integer(datePropStr);
			}

			// Months are added before days, and Calendar clamps the day of month: 31 January plus
			// one month becomes the last day of February before the extra days are added.
			calendar.add(Calendar.MONTH, monthValue);
			calendar.add(Calendar.DATE, dateValue);

			Date validFutureDate = calendar.getTime();

			// Dates on or before the limit pass, compared to the millisecond: with now at
			// 2010-04-20 10:00 and the defaults, 2011-04-20T09:00:00 passes and
			// 2011-04-21T00:00:00 fails; rejections are logged only when invalid.date logging is
			// set to "Y" in any case.
			if (date.compareTo(validFutureDate) != 0
					&& !date.before(validFutureDate)) {
				if (null != MMTKernal.getKernal().getProperty(
						"invalid.future.date.logging")
						&& "Y".equalsIgnoreCase(MMTKernal.getKernal()
								.getProperty("invalid.future.date.logging"))) {
					LOG.error("InvalidSearchDate: " + deptDate
							+ "for airline " + airCode + "\t" + "CurrentDate:"
							+ Calendar.getInstance().getTime() + "\t"
							+ "Max Search Date:" + calendar.getTime());
				}
				return false;
			}
			return true;
		} catch (Exception e) {
			LOG.error("Inside isValidFutureDate() Date is either null or in wrong format:"
					+ deptDate);
			return false;
		}
	}

	public List<Flight> getFlightList(String sOrigin, String sDestination,
			Map<String, CFlightsHolder> segmentFlights) {
		// The result is a new list, with the generic "O_D" flights first and then the "O_D_MP"
		// flights; a key that is absent adds nothing.
		List<Flight> flightLst = new ArrayList<Flight>();
		String genericKey = sOrigin + "_" + sDestination;
		String mpKey = sOrigin + "_" + sDestination + "_" + "MP";
		List<Flight> genericFltList = getFlights(segmentFlights, genericKey);
		List<Flight> mpFltList = getFlights(segmentFlights, mpKey);
		if (null != genericFltList && genericFltList.size() > 0) {
			flightLst.addAll(genericFltList);
		}
		if (null != mpFltList && mpFltList.size() > 0) {
			flightLst.addAll(mpFltList);
		}
		
		return flightLst;
	}
	
	public Map<String, List<Flight>> filterUnwantedflights(String sOrigin,
			String sDestination, List<Flight> flightLst, Map<String, Boolean> lccStatusMap, Map<String, Boolean> mpStatusMap) {
		
		// flightLst is pruned in place through the iterator, so it must be modifiable, and after
		// this call it holds only the flights grouped into the returned map.
		Map<String, List<Flight>> airlineFlightMap = new HashMap<String, List<Flight>>();
		List<Flight> list = null;
		Iterator<Flight> itr = flightLst.iterator();
		while(itr.hasNext()) {
			Flight flt = itr.next();
			/*
			 * Only direct flights matching the Origin and Destination are kept,
			 * all other flights are removed from the list.
			 */
		    if (!flt.getOrigin().equalsIgnoreCase(sOrigin)
			    || !flt.getDestination().equalsIgnoreCase(sDestination) || (flt.getViapoints() != null && flt.getViapoints().size() > 0 ) || flt.getNumOfStops() > 0) {
				// Rejects a flight whose origin or destination differs (ignoring case), or that
				// lists any via point or has one or more stops.
				itr.remove();
			} else {
				// Each carrier code gets its own new list holding the same Flight objects as
				// flightLst, so flags set here are seen through both.
				if(airlineFlightMap.get(flt.getCarrierCode()) == null ) {
					list = new ArrayList<Flight>();
				} else {
					list = airlineFlightMap.get(flt.getCarrierCode());
				}
				// mark the flight if future open and single return dates are available
				checkForRTFutureDatesAvailable(flt, lccStatusMap, mpStatusMap);
				
				list.add(flt);
				// The put is what stores a new carrier's list; for later flights it puts the same
				// list again.
				airlineFlightMap.put(flt.getCarrierCode(), list);
			}
		}	
		return airlineFlightMap;	
	}
	
	//this method checks of future open and single return dates are available for flights.
	private void checkForRTFutureDatesAvailable(Flight flt, Map<String, Boolean> lccStatusMap, Map<String, Boolean> mpStatusMap) {
		
		// A carrier present in lccStatusMap is decided there alone, even when its value is false;
		// only carriers absent from it fall back to mpStatusMap under the key
		// "carrier_flightNumber". The flag is only ever set to true here, never cleared: with lcc
		// {"6E": false} and mp {"6E_123": true}, flight 6E 123 is left unmarked.
		if(lccStatusMap.get(flt.getCarrierCode()) != null) {
			if(lccStatusMap.get(flt.getCarrierCode())) {
				flt.setFutureRTAvailable(true);
			}
		} else {
			if(mpStatusMap.get(flt.getCarrierCode()+"_"+flt.getFlightNumber()) != null && mpStatusMap.get(flt.getCarrierCode()+"_"+flt.getFlightNumber())) {
				flt.setFutureRTAvailable(true);
			}
		}
	}
	
	/*
	 * This method will check against each Flight is there any flight within a certain range 
	 * and accordingly set the delta.  
	 */
	public void setTimeDelta(List<Flight> flightLst, Map<String, List<Flight>> airlineFltMap) {
		// The full list is sorted with FlightDeptTimeComparator before any delta work, because
		// populateIndexMap treats list positions around a flight as its neighbours.
		Collections.sort(flightLst, new FlightDeptTimeComparator());
		String alToFudge = null;
		String bucketSize = null;
		if(MMTKernal.getKernal().getProperty("mmt.time.masking.list") != null) {
			alToFudge = MMTKernal.getKernal().getProperty("mmt.time.masking.list");
		}
		if(MMTKernal.getKernal().getProperty("connecting.bucket.size") != null) {
			bucketSize = MMTKernal.getKernal().getProperty("connecting.bucket.size");
		}
		String[] alToFudgeList = null;
		// Nothing is done unless both the carrier list and the bucket size are set and not blank;
		// carrier codes are split on commas and used as they are, so a space after a comma stays
		// part of the code.
		if(null != alToFudge && !alToFudge.trim().equals("") && null != bucketSize && !bucketSize.trim().equals("")) {
			alToFudgeList = alToFudge.split(",");
		} else {
			return;
		}
		
		List<Flight> toProcessList;
		// Each listed carrier's flights come from the map built by filterUnwantedflights; carriers
		// with no entry there are skipped in populateFudgeTimeInFlight.
		for (String alCd : alToFudgeList) {
			toProcessList = airlineFltMap.get(alCd);
			populateFudgeTimeInFlight(toProcessList, flightLst, Integer.parseInt(bucketSize));
		}
	
	}
	
	private void populateFudgeTimeInFlight(List<Flight> toProcessList, List<Flight> totFlights, int bucketSize) {
		
		// A null or empty carrier list leaves all flights untouched.
		if(null != toProcessList && toProcessList.size() > 0) {
			for (Flight flt : toProcessList) {
				populateIndexMap(flt, totFlights, bucketSize);
			} 
		} else {
			return;
		}
	}

	private void populateIndexMap(Flight flt, List<Flight> flightLst,
			int bucketSize) {
		// The flight is located in the sorted full list by indexOf, and gaps are measured from its
		// parsed departure in milliseconds.
		int index = flightLst.indexOf(flt);
		long indexFltTime = getTime(flt.getDeparture());
		Map<Integer, Long> closetFltMap =	new LinkedHashMap<Integer, Long>();
		closetFltMap.put(index, 0L);
		// Walks back up to bucketSize places, storing the gap from each earlier flight to this
		// one; with bucketSize 2 and index 5, entries 4 and 3 are added.
		for (int i = index-1; i>=0 && i >= index-bucketSize ; i--) {
			closetFltMap.put(i, indexFltTime - getTime(flightLst.get(i).getDeparture()));
		}
		
		// Walks forward up to bucketSize places, storing gaps to later flights; the flight itself
		// was stored first with gap 0.
		for (int i = index+1; i<flightLst.size() && i <= index+bucketSize ; i++) {
			closetFltMap.put(i, getTime(flightLst.get(i).getDeparture()) - indexFltTime);
		}
		// Reordered by gap, smallest first, so setDeltaInFlight can read the closest entries from
		// the front.
		closetFltMap = sortByComparator(closetFltMap);
		setDeltaInFlight(closetFltMap, flt, index, bucketSize);
	}

	private void setDeltaInFlight(Map<Integer, Long> closetFltMap, Flight flt, int index, int bucketSize) {
		// Reads only the first bucketSize entries by gap, which include the flight itself at gap
		// 0, and keeps the largest gap among earlier-index entries as uLDelta and among
		// later-index ones as lLDelta.
		long uLDelta = 0;
		long lLDelta = 0;
		Iterator<Map.Entry<Integer, Long>> itr = closetFltMap.entrySet().iterator();
		
		for(int i = 0;itr.hasNext();i++){
			Map.Entry<Integer, Long> entry = itr.next();
			if(i<bucketSize) {
				/*
				 * we need to consider the closet time delta from the index flight.
				 * and that delta would be applied on upper and lower. Like keeping a buffer of 
				 * delta of bucket size (on lower and upper side 1 each)
				 * like Flt1  delta - 10, Flt3 delta - 30 then Flt2 delta should be 40
				 * 10 for upper and 30 for down.
				 */
				if(entry.getKey() < index && uLDelta < entry.getValue()) {
					uLDelta = entry.getValue();
				} else if(entry.getKey() > index && lLDelta < entry.getValue()){
					lLDelta = entry.getValue();
				} 
			} else {
				break;
			}
		}
		// Milliseconds to whole minutes, truncated: 125000 ms becomes 2.
		uLDelta = uLDelta/60000;
		lLDelta = lLDelta/60000;
		long tMin = 0;
		long tMax = 0;
		/*
		 *  keep the total delta within the configured min and max thresholds
		 */
		long deltaT = lLDelta+uLDelta;
		// Each threshold stays 0 when its property is missing or empty; with no max set, any
		// positive total is cut by the branches below until both deltas are 0.
		if(null != MMTKernal.getKernal().getProperty("delta.threshold.max") && !"".equalsIgnoreCase(MMTKernal.getKernal().getProperty("delta.threshold.max")))
			tMax = Long.valueOf(MMTKernal.getKernal().getProperty("delta.threshold.max"));
		if(null != MMTKernal.getKernal().getProperty("delta.threshold.min") && !"".equalsIgnoreCase(MMTKernal.getKernal().getProperty("delta.threshold.min")))
			tMin = Long.valueOf(MMTKernal.getKernal().getProperty("delta.threshold.min"));
		// A total under the minimum is topped up on the upper side only: deltas 10 and 30 with a
		// minimum of 60 give 30 up and 30 down.
		if(deltaT < tMin) { 
			uLDelta = uLDelta + (tMin-deltaT);
		} else if(deltaT > tMax) {
			// The excess over the maximum comes off uLDelta if it is larger than the excess, else
			// off lLDelta, else lLDelta goes to 0 and the rest comes off uLDelta: deltas 10 and 30
			// with a maximum of 25 give 10 up and 15 down.
			long offset = deltaT-tMax;
			if(uLDelta > offset) {
				uLDelta = uLDelta - offset; 
			} else if(lLDelta > offset){
				lLDelta = lLDelta - offset;
			} else {
				offset = offset - lLDelta;
				lLDelta = 0;
                uLDelta = uLDelta - offset; 
			}
		}
		//set the delta in final 
		flt.setUpDelta(uLDelta);
		// The deltas are written onto the Flight object itself, which is also the one held in
		// flightLst.
		flt.setDownDelta(lLDelta);
	}

	private static Map<Integer, Long> sortByComparator(Map<Integer, Long> unsortMap) {
		 
		// Convert Map to List
		List<Map.Entry<Integer, Long>> list = new LinkedList<Map.Entry<Integer, Long>>(unsortMap.entrySet());
		// Sort list with comparator, to compare the Map values
		Collections.sort(list, new Comparator<Map.Entry<Integer, Long>>() {
			@Override
			public int compare(Map.Entry<Integer, Long> o1,
                                           Map.Entry<Integer, Long> o2) {
				return (o1.getValue()).compareTo(o2.getValue());
			}
		});
 
		// Convert sorted map back to a Map
		Map<Integer, Long> sortedMap = new LinkedHashMap<Integer, Long>();
		// Collections.sort is stable, so equal gaps keep insertion order: the flight itself first,
		// then earlier flights nearest first, then later ones; the LinkedHashMap keeps the sorted
		// order.
		for (Iterator<Map.Entry<Integer, Long>> it = list.iterator(); it.hasNext();) {
			Map.Entry<Integer, Long> entry = it.next();
			sortedMap.put(entry.getKey(), entry.getValue());
		}
		return sortedMap;
	}
	
	private long getTime(String deptTime) {
		// An unparseable departure prints a stack trace and yields 0, so its gap is measured
		// against the epoch.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"); 
		try {
			return sdf.parse(deptTime).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return 0;
	}

	public List<Flight> getFlights(Map<String, CFlightsHolder> segmentFlights, String key) {
		// Returns null, not an empty list, when the key is absent or maps to null; getFlightList
		// checks for that.
		CFlightsHolder holder = segmentFlights.get(key);
		if(holder != null) {
			return holder.getFlights();
		}
		return null;
	}

}
