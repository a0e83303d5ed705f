/*
 * Checks that the discount manager, with the rule agent manager, writes rule outcomes into
 * AirlineDiscountFact objects: discount id, urgent travel charge, commission, service fee and
 * modifyFareBy. Both managers come once from the Spring factory and are shared by every test. Each
 * test builds fresh facts with fact(), groups them by carrier and flight with facts(), and passes
 * the map to fireAirlineDiscountRule. The seasonal test then calls
 * populateAirlineSeasonDiscFactsAndFireRules on the same map. Its assertions rely on values the
 * first pass set, such as the discount id copied into each seasonal fact.
 */
package com.valvator.flights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.valvator.engine.core.utils.CFlightServiceFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.valvator.flights.core.rules.KnowledgeAgentManager;
import com.valvator.web.pojo.AirlineDiscountFact;
import com.valvator.web.pojo.AirlineSeasonalDiscountFact;

/**
 * CFlightDroolsDiscountManager firing the rules of src/main/resources/rules through the Spring-built
 * ruleAgentManager, as DroolsFlightDecorator does.
 */
public class CFlightDroolsDiscountManagerTest {

	/**
	 * Tolerance for every double comparison, so the amounts below must match to within 1e-9.
	 */
	private static final double DELTA = 1e-9;

	private static KnowledgeAgentManager agents;
	private static CFlightDroolsDiscountManager manager;

	@BeforeClass
	public static void startAgents() {
		// The bean ids must match the Spring configuration, and a bean of another type fails here
		// with ClassCastException before any test runs.
		agents = (KnowledgeAgentManager) CFlightServiceFactory.getBean("ruleAgentManager");
		manager = (CFlightDroolsDiscountManager) CFlightServiceFactory.getBean("droolsDiscountManager");
	}

	@Test
	public void discountRulesPriceOnlyFactsInsideTheBookingAndTravelWindows() {
		// All three facts share carrier AI and flight 202, so facts() puts them in one list under
		// "AI_202". Only the booking or departure date differs, pushing two of them past the
		// windows the rules allow.
		AirlineDiscountFact inside = fact("AI", "202", "YOW", "DEL", "BOM", "2026-12-17 10:00:00", "2027-02-10 06:00:00", 4000);
		AirlineDiscountFact bookedAfter = fact("AI", "202", "YOW", "DEL", "BOM", "2036-01-01 09:00:00", "2036-02-10 06:00:00", 4000);
		AirlineDiscountFact departsAfter = fact("AI", "202", "YOW", "DEL", "BOM", "2026-12-17 10:00:00", "2035-12-31 06:00:00", 4000);

		manager.fireAirlineDiscountRule(agents, facts(inside, bookedAfter, departsAfter));

		// The inside fact is priced by row DM1001: a charge of -200 on a 4000 fare (5%),
		// commission 280, and modifyFareBy equal to the charge.
		assertEquals("DM1001", inside.getDiscMarkupid());
		assertTrue(inside.isRuleExecution());
		assertEquals(-200.0, inside.getUrgentTravelCharge(), DELTA);
		assertEquals("Y", inside.getUtcIsSlashed());
		assertEquals("N", inside.getUtcIsPercent());
		assertEquals(280.0, inside.getCommission(), DELTA);
		assertEquals(-200.0, inside.getModifyFareBy(), DELTA);
		// Facts outside either window must keep their untouched defaults: null id, no rule
		// execution and zero amounts.
		for (AirlineDiscountFact outside : Arrays.asList(bookedAfter, departsAfter)) {
			assertNull(outside.getDiscMarkupid());
			assertFalse(outside.isRuleExecution());
			assertEquals(0.0, outside.getUrgentTravelCharge(), DELTA);
			assertNull(outside.getUtcIsSlashed());
			assertEquals(0.0, outside.getModifyFareBy(), DELTA);
		}
	}

	@Test
	public void theMostSpecificRowWins() {
		// Both facts sit under "AI_101". Only the MOW fare basis fact also matches the row naming
		// flight and fare basis, and the test expects that row (DM1002) over the airline-wide
		// DM1001.
		AirlineDiscountFact flightAndFbc = fact("AI", "101", "MOW", "DEL", "BOM", "2026-12-17 10:00:00", "2027-02-10 06:00:00", 3800);
		AirlineDiscountFact airlineOnly = fact("AI", "101", "YOW", "DEL", "BOM", "2026-12-17 10:00:00", "2027-02-10 06:00:00", 4500);

		manager.fireAirlineDiscountRule(agents, facts(flightAndFbc, airlineOnly));

		assertEquals("DM1002", flightAndFbc.getDiscMarkupid());
		assertEquals(-300.0, flightAndFbc.getUrgentTravelCharge(), DELTA);
		assertEquals(150.0, flightAndFbc.getCommission(), DELTA);
		assertEquals("DM1001", airlineOnly.getDiscMarkupid());
		// The airline-wide row scales with the fare: -225 on 4500 is the same 5% as -200 on 4000.
		assertEquals(-225.0, airlineOnly.getUrgentTravelCharge(), DELTA);
	}

	@Test
	public void markupRowsSetTheServiceFee() {
		// Different carriers and flights give two keys, "9W_301" and "AI_102", each with a
		// one-element list.
		AirlineDiscountFact percent = fact("9W", "301", "YOW", "DEL", "BOM", "2026-12-17 10:00:00", "2027-02-10 09:30:00", 4200);
		AirlineDiscountFact amount = fact("AI", "102", "YOW", "BOM", "DEL", "2026-12-17 10:00:00", "2027-02-10 19:00:00", 4600);

		manager.fireAirlineDiscountRule(agents, facts(percent, amount));

		assertEquals("DM1004", percent.getDiscMarkupid());
		// The percent markup row gives 84 on a 4200 fare (2%), and modifyFareBy follows the
		// service fee, not the urgent travel charge.
		assertEquals(84.0, percent.getServiceFee(), DELTA);
		assertEquals(84.0, percent.getModifyFareBy(), DELTA);
		assertEquals(0.0, percent.getUrgentTravelCharge(), DELTA);
		assertEquals("DM1003", amount.getDiscMarkupid());
		// The amount row adds a flat 200 regardless of the 4600 fare.
		assertEquals(200.0, amount.getServiceFee(), DELTA);
	}

	@Test
	public void seasonRulesFillTheSeasonalFactOfEachMatchedFact() {
		// Departures in July, late December, February and October pick different season rows or
		// none. The SG fact matches no discount row at all. Keys: "AI_202" holds three facts, and
		// "9W_301" and "SG_501" hold one each.
		AirlineDiscountFact leanSeason = fact("AI", "202", "YOW", "DEL", "BOM", "2026-12-17 10:00:00", "2027-07-10 06:00:00", 4000);
		AirlineDiscountFact blockedOut = fact("AI", "202", "YOW", "DEL", "BOM", "2026-12-17 10:00:00", "2027-12-25 06:00:00", 4000);
		AirlineDiscountFact noSeason = fact("AI", "202", "YOW", "DEL", "BOM", "2026-12-17 10:00:00", "2027-02-10 06:00:00", 4000);
		AirlineDiscountFact peakMarkup = fact("9W", "301", "YOW", "DEL", "BOM", "2026-12-17 10:00:00", "2027-10-20 09:30:00", 4200);
		AirlineDiscountFact noRow = fact("SG", "501", "YOW", "DEL", "BOM", "2026-12-17 10:00:00", "2027-07-10 06:00:00", 4000);
		Map<String, List<AirlineDiscountFact>> facts = facts(leanSeason, blockedOut, noSeason, peakMarkup, noRow);
		// The discount pass must run first, because the seasonal pass works from the ids and
		// charges it set.
		manager.fireAirlineDiscountRule(agents, facts);

		manager.populateAirlineSeasonDiscFactsAndFireRules(agents, facts);

		AirlineSeasonalDiscountFact lean = leanSeason.getAirlineSeasonalDiscountFact();
		assertEquals("DM1001", lean.getDiscountId());
		assertEquals(leanSeason.getDepDate(), lean.getDepDate());
		// The seasonal fact points back at the very fact object, not a copy.
		assertSame(leanSeason, lean.getAirlineDiscountFact());
		assertEquals(8.0, lean.getSeasonValue(), DELTA);
		assertEquals("P", lean.getSeasonValueType());
		// The lean-season 8% (type "P") replaces the earlier charge: 8% of 4000 gives -320, while
		// commission stays 280.
		assertEquals(-320.0, leanSeason.getUrgentTravelCharge(), DELTA);
		assertEquals(-320.0, leanSeason.getModifyFareBy(), DELTA);
		assertEquals(280.0, leanSeason.getCommission(), DELTA);

		// A blocked-out departure clears the discount the first pass applied: charge, slash flag,
		// commission and modifyFareBy all return to their defaults.
		assertTrue(blockedOut.getAirlineSeasonalDiscountFact().isBlockedOut());
		assertEquals(0.0, blockedOut.getUrgentTravelCharge(), DELTA);
		assertNull(blockedOut.getUtcIsSlashed());
		assertEquals(0.0, blockedOut.getCommission(), DELTA);
		assertEquals(0.0, blockedOut.getModifyFareBy(), DELTA);

		// A fact with no matching season still gets a seasonal fact, not blocked and with no value
		// type, and keeps the -200 from the first pass.
		assertFalse(noSeason.getAirlineSeasonalDiscountFact().isBlockedOut());
		assertNull(noSeason.getAirlineSeasonalDiscountFact().getSeasonValueType());
		assertEquals(-200.0, noSeason.getUrgentTravelCharge(), DELTA);

		// A peak season of type "A" sets the 9W service fee to a flat 250, replacing the 84 of the
		// percent markup.
		assertEquals("A", peakMarkup.getAirlineSeasonalDiscountFact().getSeasonValueType());
		assertEquals(250.0, peakMarkup.getServiceFee(), DELTA);
		assertEquals(250.0, peakMarkup.getModifyFareBy(), DELTA);

		// The SG fact, unmatched by any discount row, gets no seasonal fact at all.
		assertNull(noRow.getAirlineSeasonalDiscountFact());
	}

	/** A fact as DroolsFlightDecorator builds it, keeping only what the rules read. */
	private static AirlineDiscountFact fact(String airline, String flightNo, String fbc, String from, String to,
			String bookingDate, String depDate, double baseFare) {
		AirlineDiscountFact fact = new AirlineDiscountFact();
		fact.setAirlineCd(airline);
		// Set to the same carrier code as airlineCd, since the rules read both fields.
		fact.setAirlineCodeNotIncluded(airline);
		fact.setFlightNo(flightNo);
		fact.setFbcCd(fbc);
		fact.setFromCity(from);
		fact.setToCity(to);
		fact.setBookingDate(date(bookingDate));
		fact.setDepDate(date(depDate));
		fact.setBaseFare(baseFare);
		// Fare price starts equal to the base fare, so rule adjustments begin from the untouched
		// fare.
		fact.setFarePrice(baseFare);
		return fact;
	}

	/** Facts keyed "carrier_flight", one list each, as DroolsFlightDecorator keeps them. */
	private static Map<String, List<AirlineDiscountFact>> facts(AirlineDiscountFact... facts) {
		// HashMap leaves key order unspecified, but each list keeps the order the facts were
		// passed in.
		Map<String, List<AirlineDiscountFact>> byFlight = new HashMap<String, List<AirlineDiscountFact>>();
		for (AirlineDiscountFact fact : facts) {
			// For example, carrier "AI" with flight "202" gives "AI_202".
			String key = fact.getAirlineCd() + "_" + fact.getFlightNo();
			if (!byFlight.containsKey(key))
				byFlight.put(key, new ArrayList<AirlineDiscountFact>());
			byFlight.get(key).add(fact);
		}
		return byFlight;
	}

	private static Date date(String text) {
		try {
			// Parsed in the JVM's default time zone with a new formatter each call. The window
			// checks compare these Date instants.
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text);
		} catch (ParseException e) {
			// Turns the checked ParseException into an unchecked one so fact() can parse dates
			// inline, keeping the bad text as the message.
			throw new IllegalArgumentException(text, e);
		}
	}
}
