/*
 * Builds FinalPromotflight records by hand and checks CFlightPromotionManager in two ways. A
 * promotion whose validity ends at the current moment must still be valid for the departure. Given
 * two matching flat discounts, the search must return only the one on the exact city pair and
 * listed flight number, with its amount of 300.
 */
package com.valvator.engine.core.flights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvator.engine.core.utils.Flight;
import com.valvator.engine.core.utils.Promotion;
import com.valvator.engine.utils.memcache.FinalPromotflight;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The promotions CFlightPromotionManager gives a searched flight's fare.
 */
public class CFlightPromotionManagerTest {

	/**
	 * Passed as the departure to both manager calls and set on the Flight as well, so the two
	 * inputs agree.
	 */
	private static final String DEPARTURE = "2031-03-03T12:30:00";

	@Test
	public void aPromotionIsValidAllDayOnItsLastDay() {
		FinalPromotflight promotion = discount(1L, "AL", "AL", "t");
		promotion.setPflVldfr(java.sql.Date.valueOf("2020-01-01"));
		// The end date carries the current time; since the manager must still accept the
		// promotion, the last day counts in full rather than ending at this instant.
		promotion.setPflVldto(new java.sql.Date(System.currentTimeMillis()));

		assertTrue(new CFlightPromotionManager().isValidPromotion(DEPARTURE, promotion));
	}

	@Test
	public void theExactRouteTicketDiscountWinsOverAnAmountDiscountForAnyOrigin() {
		FinalPromotflight ticket = discount(1L, "QAA", "QBB", "t");
		// The flight numbers are separated by a comma and a space, so the manager has to find
		// "113" in a list that contains blanks.
		ticket.setPflFltno("111, 113");
		// This discount starts from "AL" rather than the exact origin and is set to 200, so the
		// result shows which promotion won.
		FinalPromotflight amount = discount(2L, "AL", "QBB", "a");
		amount.setPflBkdiscamtinr(new BigDecimal("200"));
		Flight flight = new Flight();
		flight.setDeparture(DEPARTURE);

		// The search is for flight 113 from QAA to QBB; both promotions accept any fare basis
		// ("ALL,"), so QYOW passes both.
		List<Promotion> promotions = new CFlightPromotionManager().getPromotions("QAA", "QBB", "113", Arrays.asList(ticket, amount), DEPARTURE,
				"O", flight, 1, 5000, "QYOW");

		// Only one promotion is returned: the "t" discount at 300, not the 200 amount discount.
		assertEquals(1, promotions.size());
		assertEquals(Arrays.asList("t", 300d), Arrays.asList(promotions.get(0).getPromotionDiscTicAmt(),
				promotions.get(0).getPromotionDiscAmt().doubleValue()));
	}

	/** A flat discount of 300 for one ticket or more ("t"), or for 1000 of fares or more ("a"). */
	private static FinalPromotflight discount(long code, String from, String to, String by) {
		FinalPromotflight promotion = new FinalPromotflight();
		promotion.setPflPromotcd(code);
		promotion.setPflPromotname("promotion " + code);
		promotion.setPflPromottype("d");
		promotion.setPflFrcityid(from);
		promotion.setPflTocityid(to);
		promotion.setPflFbc("ALL,");
		promotion.setPflAP(0L);
		promotion.setPflTOAP(0L);
		promotion.setPflBabkapptickets("A");
		promotion.setPflDisctp(by);
		promotion.setPflDisctpmintickets("1");
		promotion.setPflBaminamtinr(new BigDecimal("1000"));
		promotion.setPflBabkdiscpercentamttp("a");
		// Every promotion from this helper carries 300, which is why the amount test overrides it
		// to tell the two apart.
		promotion.setPflBkdiscamtinr(new BigDecimal("300"));
		return promotion;
	}
}
