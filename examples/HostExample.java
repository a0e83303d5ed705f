/*
 * Example host of the flight engine: what the web front end does with the engine's services,
 * in-process and no more. Run against the built jar with Java's source launcher (README):
 *
 *   java -cp "target/flight-engine-1.0-SNAPSHOT.jar:target/lib/*" examples/HostExample.java DEL BOM 2031-03-03 1 O
 *
 * Arguments: from, to, departure date (yyyy-MM-dd), adults, trip type (O one way, R round trip)
 * and for a round trip the return date. It searches, prints the flights with their fares, and
 * rechecks the cheapest one. With the arguments "book" and a booking XML file
 * (examples/book-request.xml) it books as a host does after a recheck.
 */
import com.valvator.engine.core.BookingHistory;
import com.valvator.engine.core.book.BookingRequest;
import com.valvator.engine.core.book.BookingResult;
import com.valvator.engine.core.book.FlightBookingService;
import com.valvator.engine.core.model.book.CFlightBookXMLBuilderFromDB;
import com.valvator.engine.core.model.book.CFlightBookXMLParser;
import com.valvator.engine.core.recheck.RecheckRequest;
import com.valvator.engine.core.recheck.RecheckResponse;
import com.valvator.engine.core.search.SearchCriteria;
import com.valvator.engine.core.search.SearchRequest;
import com.valvator.engine.core.search.SearchResponse;
import com.valvator.engine.core.utils.CFlightServiceFactory;
import com.valvator.engine.core.utils.Flight;
import com.valvator.engine.core.utils.FlightBookingComponentBean;
import com.valvator.engine.core.utils.FlightCombination;
import com.valvator.engine.core.utils.Quote;
import com.valvator.engine.core.utils.RecheckBean;
import com.valvator.web.pojo.Paymentinfo;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class HostExample {

	public static void main(String[] args) throws Exception {
		if ("book".equals(args[0])) {
			book(args[1]);
			System.exit(0);
		}
		SearchCriteria criteria = new SearchCriteria();
		criteria.setOrigin(args[0]);
		criteria.setDestination(args[1]);
		criteria.setDepartureDate(args[2]);
		criteria.setNoOfAdults(args[3]);
		criteria.setNoOfChildren("0");
		criteria.setNoOfInfants("0");
		criteria.setTripType(args[4]);
		criteria.setReturnDate(args.length > 5 ? args[5] : null);
		criteria.setClassType("E");
		SearchRequest request = new SearchRequest();
		request.setSearchCriteria(criteria);

		SearchResponse response = CFlightServiceFactory.getFlightSearchService().search(request);
		List<FlightCombination> combinations = (List<FlightCombination>) response.getResults();
		System.out.println(combinations.size() + " flight(s), supplier failures: "
				+ response.getSearchRequestWrapper().getFlightsExceptionMap());
		for (FlightCombination combination : combinations) {
			print(combination);
		}

		if (!combinations.isEmpty()) {
			RecheckBean recheckBean = new RecheckBean();
			recheckBean.setFlights(combinations.get(0).getFlightSegmentList());
			recheckBean.setTripType(criteria.getTripType());
			recheckBean.setNoOfAdults(criteria.getNoOfAdults());
			recheckBean.setNoOfChildren("0");
			recheckBean.setNoOfInfant("0");
			RecheckRequest recheckRequest = new RecheckRequest();
			recheckRequest.setRecheckBean(recheckBean);
			RecheckResponse recheck = CFlightServiceFactory.getFlightRecheckService().recheck(recheckRequest, "example");
			System.out.println("Recheck of the cheapest:");
			for (Object combination : recheck.getResults()) {
				print((FlightCombination) combination);
			}
		}
		System.exit(0);
	}

	/**
	 * Books the flights of a booking XML file (the format CFlightBookXMLParser reads, e.g.
	 * examples/book-request.xml) in the engine's two phases, as a host does: phase A stores the
	 * booking with placeholder PNRs, the host takes the payment, phase B books the stored booking
	 * with the suppliers. Prints the confirmation id and the PNRs.
	 */
	static void book(String xmlFile) throws Exception {
		FlightBookingService service = CFlightServiceFactory.getFlightBookingService();
		// the host's own confirmation id and payment id for this booking
		String confId = "EX" + System.currentTimeMillis();
		String xml = new String(Files.readAllBytes(Paths.get(xmlFile)), StandardCharsets.UTF_8)
				.replaceFirst("<MMTUserID>[^<]*</MMTUserID>", "<MMTUserID>" + confId + "</MMTUserID>")
				.replaceFirst("<PaymentId>[^<]*</PaymentId>", "<PaymentId>" + confId + "-PAY</PaymentId>");

		// phase A: customer, booking and PNR rows with placeholder PNRs (BP,...); no supplier is asked
		service.bookWithPNRPending(xml, new BookingRequest());
		System.out.println("Booking " + confId + " stored, PNRs pending");

		// the payment, recorded by the host once it is taken, with the customer's e-mail (where
		// phase B mails the e-ticket)
		Paymentinfo payment = new Paymentinfo();
		payment.setPyiPayid(confId + "-PAY");
		payment.setPyiEmail(((FlightBookingComponentBean) new CFlightBookXMLParser().parseRequest(xml)).getEmailAddress());
		payment.setPyiIpaddr("127.0.0.1");
		payment.setPyiPgschrg(0f);
		new BookingHistory().insertRecord(payment);

		// phase B: the request rebuilt from the stored rows, booked with the suppliers
		BookingRequest request = new BookingRequest();
		request.setSearchType("FlightBook");
		request.setBookingCriteria((FlightBookingComponentBean) new CFlightBookXMLParser()
				.parseRequest(CFlightBookXMLBuilderFromDB.buildXMLFromDB(confId)));
		BookingResult result = service.book(request, "FlightBook").getBookingResult();
		System.out.println("Confirmation id: " + result.getConfID());
		System.out.println("PNRs: " + result.getPnrList());
	}

	private static void print(FlightCombination combination) {
		StringBuilder line = new StringBuilder();
		for (Flight flight : combination.getFlightSegmentList()) {
			Quote quote = flight.getQuotesList().get(0);
			line.append(String.format("%s%s %s-%s %s  %s %s fare %s + tax %.0f   ", flight.getCarrierCode(), flight.getFlightNumber(),
					flight.getOrigin(), flight.getDestination(), flight.getDeparture(), quote.getFbc(), quote.getRbd(),
					quote.getDiscountFare(), quote.getFuelSurcharge()));
		}
		System.out.println(line.append(String.format("total %.0f", combination.getTotalFare())));
	}
}
