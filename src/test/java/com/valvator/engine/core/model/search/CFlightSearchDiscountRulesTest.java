/*
 * Checks how the search prices flights once discount and markup rules apply, on the example
 * reference data plus an SQL script of rule rows. The class setup picks a random Monday and loads
 * both scripts over the Hibernate session's JDBC connection. One test searches BOM-DEL with the
 * default decorator; the other switches the kernel's search.decorator.type to DROOLS for DEL-BOM
 * and restores GENERIC afterwards. Request building and result formatting come from
 * CFlightSearchServiceImplTest.
 */
package com.valvator.engine.core.model.search;

import static com.valvator.engine.core.model.search.CFlightSearchServiceImplTest.combinations;
import static com.valvator.engine.core.model.search.CFlightSearchServiceImplTest.describe;
import static com.valvator.engine.core.model.search.CFlightSearchServiceImplTest.request;
import static org.junit.Assert.assertEquals;

import com.valvator.admin.HibernateUtil;
import com.valvator.engine.core.clients.MMTKernal;
import com.valvator.engine.core.search.FlightSearchService;
import com.valvator.engine.core.utils.CFlightServiceFactory;
import com.valvator.engine.core.utils.Flight;
import com.valvator.engine.core.utils.FlightCombination;
import com.valvator.engine.core.utils.Quote;

import java.io.FileReader;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import org.h2.tools.RunScript;
import org.hibernate.Session;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The search's discount and markup rules on the README example's data (examples/reference-data.sql)
 * and the stand-in supplier's schedule: the rules of the database on BOM-DEL
 * (search/discount-rows.sql), and those of src/main/resources/rules with the Drools decorator on
 * DEL-BOM.
 */
public class CFlightSearchDiscountRulesTest {

	/** A Monday between 2029 and 2034, apart per run, that no earlier run has cached. */
	private static String monday;

	@BeforeClass
	public static void loadTheExampleDataAndTheRules() throws Exception {
		Calendar day = Calendar.getInstance();
		day.set(2029, Calendar.JANUARY, 1);
		// Moves up to 299 weeks past the base day, then on to the next Monday, so separate runs
		// rarely share a cached date.
		day.add(Calendar.DAY_OF_MONTH, 7 * new Random().nextInt(300));
		while (day.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
			day.add(Calendar.DAY_OF_MONTH, 1);
		}
		monday = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
		Session session = HibernateUtil.getSessionFactory().openSession();
		// The example data is loaded before the rule rows, which are read from the test class path
		// as UTF-8.
		RunScript.execute(session.connection(), new FileReader("examples/reference-data.sql"));
		RunScript.execute(session.connection(), new InputStreamReader(
				CFlightSearchDiscountRulesTest.class.getResourceAsStream("/search/discount-rows.sql"), "UTF-8"));
		session.close();
	}

	@Test
	public void discountAndMarkupRowsOfTheDatabasePriceTheFlights() throws Exception {
		List<FlightCombination> found = combinations(service().search(request("O", "BOM", "DEL", monday, null, "1")));

		// Cheapest first by priced fare; each entry is carrier and flight number, then fare and
		// taxes as describe builds them.
		assertEquals("[SG502 3400.0+500.0, 9W302 4550.0+600.0, AI102 4140.0+650.0]", describe(found));
	}

	@Test
	public void theDroolsDecoratorPricesEachFlightWithTheFactOfItsQuotedFareBasis() throws Exception {
		MMTKernal.getKernal().setProperty("search.decorator.type", "DROOLS");
		try {
			List<FlightCombination> found = combinations(service().search(request("O", "DEL", "BOM", monday, null, "1")));

			// Index 1, because AI 101 is expected second in price order.
			FlightCombination ai101 = found.get(1);
			Flight flight = ai101.getFlightSegmentList().get(0);
			Quote quote = flight.getQuotesList().get(0);
			assertEquals("AI101 MOW", flight.getCarrierCode() + flight.getFlightNumber() + " " + quote.getFbc());
			// DM1002 (AI 101 MOW): discount 300, commission 150
			assertEquals(-300.0, quote.getUrgentTravelCharge(), 0.001);
			assertEquals("150.0", quote.getCommissionAmount());
			// The total is base fare plus taxes less the discount, 3800 + 650 - 300 = 4150; the
			// commission is not part of it.
			assertEquals(3800 + 650 - 300, ai101.getTotalFare(), 0.001);
		} finally {
			// Restored in finally so later searches use the generic decorator even when an
			// assertion fails.
			MMTKernal.getKernal().setProperty("search.decorator.type", "GENERIC");
		}
	}

	private static FlightSearchService service() {
		return (FlightSearchService) CFlightServiceFactory.getBean("searchserviceimpl");
	}
}
