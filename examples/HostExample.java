/*
 * Example host of the flight engine: what the web front end does with the engine's services,
 * in-process and no more. Run against the built jar with Java's source launcher (README):
 *
 *   java -cp "target/flight-engine-1.0-SNAPSHOT.jar:target/lib/*" examples/HostExample.java DEL BOM 2031-03-03 1 O
 *
 * Arguments: from, to, departure date (yyyy-MM-dd), adults, trip type (O one way, R round trip)
 * and for a round trip the return date. It searches, prints the flights with their fares, and
 * rechecks the cheapest one.
 */
import com.valvator.engine.core.recheck.RecheckRequest;
import com.valvator.engine.core.recheck.RecheckResponse;
import com.valvator.engine.core.search.SearchCriteria;
import com.valvator.engine.core.search.SearchRequest;
import com.valvator.engine.core.search.SearchResponse;
import com.valvator.engine.core.utils.CFlightServiceFactory;
import com.valvator.engine.core.utils.Flight;
import com.valvator.engine.core.utils.FlightCombination;
import com.valvator.engine.core.utils.Quote;
import com.valvator.engine.core.utils.RecheckBean;

import java.util.List;

public class HostExample {

	public static void main(String[] args) throws Exception {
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
