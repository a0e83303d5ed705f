package com.valvator.engine.core.model.book;

import com.valvator.admin.HibernateUtil;
import com.valvator.engine.core.BookingHistory;
import com.valvator.engine.core.book.BookingRequest;
import com.valvator.engine.core.book.BookingResponse;
import com.valvator.engine.core.book.FlightBookingService;
import com.valvator.engine.core.flights.book.interceptors.BookICProcessor;
import com.valvator.engine.core.flights.book.interceptors.IBookInterceptor;
import com.valvator.engine.core.utils.CFlightServiceFactory;
import com.valvator.engine.core.utils.FlightBookingComponentBean;
import com.valvator.web.pojo.Airline;
import com.valvator.web.pojo.Paymentinfo;

import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

/**
 * What the booking tests share: booking requests made from src/test/resources/booking/book-request.xml
 * with flights of the stand-in supplier's schedule, the two booking phases as a host runs them
 * through the bookserviceimpl bean (phase B on the request CFlightBookXMLBuilderFromDB rebuilds
 * from the stored rows after the payment is recorded), and reading the booking tables.
 */
final class BookingFixture {

	private BookingFixture() {
	}

	/**
	 * One flight of a booking request, by default one adult on AI 101 DEL-BOM in class Y.
	 */
	static final class Leg {
		String airline = "AI";
		String flightNumber = "101";
		String from = "DEL";
		String to = "BOM";
		String date;
		String departure = "06:00";
		String arrival = "08:10";
		String fbc = "YOW";
		String rbd = "Y";
		String lcc = "N";
		String airlineStatus = "A";
		String rollingStock = "N";
		String onward = "Y";
		boolean mp;
		boolean rt;
		int fltIndex;
		int fltSequence;
		String fare = "4500";
		String tax = "650";

		Leg(String date) {
			this.date = date;
		}

		Leg flight(String airline, String flightNumber, String from, String to, String departure, String arrival) {
			this.airline = airline;
			this.flightNumber = flightNumber;
			this.from = from;
			this.to = to;
			this.departure = departure;
			this.arrival = arrival;
			return this;
		}

		Leg fare(String fbc, String rbd, String fare, String tax) {
			this.fbc = fbc;
			this.rbd = rbd;
			this.fare = fare;
			this.tax = tax;
			return this;
		}
	}

	/** A future date, a different Monday for each run, so that cache keys of earlier runs don't answer. */
	static String futureMonday() {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, 7 * (60 + new Random().nextInt(2000)));
		while (day.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
			day.add(Calendar.DAY_OF_MONTH, 1);
		}
		return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
	}

	/** The date days after date (yyyy-MM-dd). */
	static String plusDays(String date, int days) throws Exception {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar day = Calendar.getInstance();
		day.setTime(format.parse(date));
		day.add(Calendar.DAY_OF_MONTH, days);
		return format.format(day.getTime());
	}

	/**
	 * The booking request of confirmation id confId (payment id confId-PAY) for the legs; a round
	 * trip (trip type R) when one of them is not onward.
	 */
	static String request(String confId, Leg... legs) throws Exception {
		InputStream in = BookingFixture.class.getResourceAsStream("/booking/book-request.xml");
		Document document;
		try {
			document = new SAXBuilder().build(in);
		} finally {
			in.close();
		}
		Element root = document.getRootElement();
		Element contact = root.getChild("ContactInfo");
		contact.getChild("MMTUserID").setText(confId);
		contact.getChild("PaymentId").setText(confId + "-PAY");
		boolean roundTrip = false;
		Element flights = root.getChild("FlightsInfo");
		Element template = (Element) flights.getChild("FlightInfo").clone();
		flights.removeContent();
		for (Leg leg : legs) {
			roundTrip |= !"Y".equals(leg.onward);
			flights.addContent(flightInfo((Element) template.clone(), leg));
		}
		contact.getChild("TripType").setText(roundTrip ? "R" : "O");
		return new XMLOutputter().outputString(document);
	}

	private static Element flightInfo(Element info, Leg leg) {
		boolean lcc = "Y".equals(leg.lcc);
		info.getChild("Onward").setText(leg.onward);
		info.getChild("DepartureAirport").setText(leg.from);
		info.getChild("ArrivalAirport").setText(leg.to);
		info.getChild("RollingStockStatus").setText(leg.rollingStock);
		info.getChild("LCCStatus").setText(leg.lcc);
		info.getChild("OperatingAirline").setText(leg.airline);
		info.getChild("MarketingAirline").setText(leg.airline);
		info.getChild("ValidatingCarrier").setText(leg.airline);
		info.getChild("AirlineStatus").setText(leg.airlineStatus);
		info.getChild("IsMPFlight").setText(String.valueOf(leg.mp));
		info.getChild("IsRTFlight").setText(String.valueOf(leg.rt));
		info.getChild("FltIndex").setText(String.valueOf(leg.fltIndex));
		info.getChild("FltSequence").setText(String.valueOf(leg.fltSequence));
		info.getChild("FlightNumber").setText(leg.flightNumber);
		info.getChild("DepartureDateTime").setText(leg.date + "T" + leg.departure + ":00");
		info.getChild("ArrivalDateTime").setText(leg.date + "T" + leg.arrival + ":00");
		info.getChild("FBC").setText(leg.fbc);
		info.getChild("INFANTFBC").setText(leg.fbc);
		info.getChild("RBD").setText(leg.rbd);
		Element amount = info.getChild("TotalAmount");
		amount.getChild("AdultFare").setText(leg.fare);
		// the discounted fare: no discount
		amount.getChild("AdultDiscount").setText(leg.fare);
		amount.getChild("AdultTax").setText(leg.tax);
		// a GDS fare's tax is counted per passenger as airfare tax, an LCC fare's from AdultTax
		amount.getChild("AirfareTax").setText(lcc ? "0" : leg.tax);
		info.getChild("Segments").getChild("Segment").getChild("MarketingCode").setText(leg.airline);
		return info;
	}

	static FlightBookingService service() {
		return CFlightServiceFactory.getFlightBookingService();
	}

	/**
	 * Phase A through the service; returns the response the registration post-processing sees.
	 */
	static BookingResponse bookWithPnrPending(String xml) throws Exception {
		BookICProcessor processor = (BookICProcessor) CFlightServiceFactory.getBean("bookInterceptorProcessor");
		final BookingResponse[] seen = new BookingResponse[1];
		IBookInterceptor<BookingResponse> capture = new IBookInterceptor<BookingResponse>() {
			public BookingResponse intercept(BookingResponse response) {
				seen[0] = response;
				return response;
			}
		};
		processor.getPostRegInterceptors().add(capture);
		try {
			service().bookWithPNRPending(xml, new BookingRequest());
		} finally {
			processor.getPostRegInterceptors().remove(capture);
		}
		return seen[0];
	}

	/**
	 * What the host's payment step leaves for phase B: the payment row of the booking.
	 */
	static void recordPayment(String confId) {
		Paymentinfo payment = new Paymentinfo();
		payment.setPyiPayid(confId + "-PAY");
		payment.setPyiIpaddr("127.0.0.1");
		payment.setPyiEmail("asha.rao@example.com");
		payment.setPyiMobile("9810000001");
		payment.setPyiPgschrg(0f);
		new BookingHistory().insertRecord(payment);
	}

	/**
	 * Phase B, typed: the request rebuilt from the stored rows, parsed as the booking criteria.
	 */
	static BookingResponse book(String confId) throws Exception {
		BookingRequest request = new BookingRequest();
		request.setSearchType("FlightBook");
		request.setBookingCriteria((FlightBookingComponentBean) new CFlightBookXMLParser()
				.parseRequest(CFlightBookXMLBuilderFromDB.buildXMLFromDB(confId)));
		return service().book(request, "FlightBook");
	}

	/** Fails with the errors the booking collected in its wrapper (it swallows them). */
	static void assertNoErrors(BookingResponse response) {
		List<Exception> errors = response.getBookingRequestWrapper().getErrorList();
		if (!errors.isEmpty()) {
			AssertionError failure = new AssertionError("booking errors: " + errors);
			failure.initCause(errors.get(0));
			throw failure;
		}
	}

	/** Both phases, with the payment recorded between them. */
	static BookingResponse pendingThenBook(String confId, Leg... legs) throws Exception {
		bookWithPnrPending(request(confId, legs));
		recordPayment(confId);
		return book(confId);
	}

	/** Saves the entities in one transaction. */
	static void save(Object... entities) {
		Session session = HibernateUtil.getSessionFactory().openSession();
		try {
			Transaction tx = session.beginTransaction();
			for (Object entity : entities) {
				session.save(entity);
			}
			tx.commit();
		} finally {
			session.close();
		}
	}

	/** An active airline, as the cache refresh after a GDS booking reads it. */
	static Airline airline(String code, String lcc) {
		Airline airline = new Airline();
		airline.setAlnAirlinecd(code);
		airline.setAlnAirlinename(code + " airways");
		airline.setAlnStat("A");
		airline.setAlnLccflag(lcc);
		airline.setAlnMagicno((byte) 0);
		return airline;
	}

	/** The rows of a query, each as column name to value. */
	static List<Map<String, Object>> rows(String sql, Object... parameters) throws Exception {
		Session session = HibernateUtil.getSessionFactory().openSession();
		try {
			PreparedStatement statement = session.connection().prepareStatement(sql);
			for (int i = 0; i < parameters.length; i++) {
				statement.setObject(i + 1, parameters[i]);
			}
			ResultSet rs = statement.executeQuery();
			ResultSetMetaData meta = rs.getMetaData();
			List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
			while (rs.next()) {
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				for (int i = 1; i <= meta.getColumnCount(); i++) {
					row.put(meta.getColumnLabel(i).toUpperCase(), rs.getObject(i));
				}
				rows.add(row);
			}
			return rows;
		} finally {
			session.close();
		}
	}

	/** The single value of a query. */
	static Object value(String sql, Object... parameters) throws Exception {
		List<Map<String, Object>> rows = rows(sql, parameters);
		if (rows.size() != 1) {
			throw new AssertionError(rows.size() + " rows for " + sql);
		}
		return rows.get(0).values().iterator().next();
	}

	/** The PNR rows of the booking with confirmation id confId, in reference id order. */
	static List<Map<String, Object>> pnrRows(String confId) throws Exception {
		return rows("select p.* from pnrdetails p join flightbooking f on f.fbk_bkingid = p.pnr_bkingid"
				+ " where f.fbk_mmtid = ? order by p.pnr_refid", confId);
	}
}
