/*
 * Writes fares, discounts, in/out-bound windows and promotions with Hibernate, runs
 * FbcPoller.loadFbcs into a map supplied with setData, and checks the FinalFbcRbd stored under
 * fbc_<FBC>_<airline>. The tests cover which rows the loader copies onto each fare. These are
 * discounts with a positive percentage, the bound windows, and promotions of the same airline that
 * are active and valid today, either naming the fare basis or ALL. Rows are never deleted, so ids
 * and codes sit in ranges of their own and promoCodes filters the results to this class's codes.
 */
package com.valvator.engine.core.clients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;
import org.junit.Test;

import com.valvator.admin.HibernateUtil;
import com.valvator.engine.utils.memcache.FinalFbcDiscType;
import com.valvator.engine.utils.memcache.FinalFbcRbd;
import com.valvator.engine.utils.memcache.FinalIOBound;
import com.valvator.engine.utils.memcache.FinalPromotflight;
import com.valvator.web.pojo.FbcDiscount;
import com.valvator.web.pojo.FbcDiscountId;
import com.valvator.web.pojo.FbcInoutbound;
import com.valvator.web.pojo.FbcInoutboundId;
import com.valvator.web.pojo.Fbcrbddetails;
import com.valvator.web.pojo.Promotflight;
import com.valvator.web.pojo.PromotflightId;

/** FbcPoller with FbcLoaderThread filling the fbc_<FBC>_<airline> map from the database. */
public class FbcPollerTest {

	/**
	 * Milliseconds in a day, held as a long so that multiples past 24 days cannot overflow int.
	 */
	private static final long DAY = 24L * 60 * 60 * 1000;
	/** Promotion codes of this class; promotions of other tests are left out of the assertions. */
	private static final long PROMO_BASE = 9100000L;

	@Test
	public void loadsEachFareWithItsDiscountsBoundsAndPromotions() {
		Date now = new Date();
		// Outbound window from 10 to 20 days ahead, compared later by day only.
		Date outFrom = new Date(now.getTime() + 10 * DAY);
		Date outTo = new Date(now.getTime() + 20 * DAY);
		save(fare(9100001, "Q7", "TFBCY1", "A"),
				discount(9100001, "ADT", 7.5f),
				inoutbound(9100001, "O", outFrom, outTo),
				promotion(PROMO_BASE + 1, "Q7", "TFBCY1", new Date(now.getTime() - DAY), new Date(now.getTime() + DAY), "A"),
				promotion(PROMO_BASE + 2, "Q7", "ALL", now, now, "A"));

		Map<String, FinalFbcRbd> map = load();

		FinalFbcRbd fare = map.get("fbc_TFBCY1_Q7");
		assertEquals(9100001, fare.getFbcFbcdtlsid());
		assertEquals("Q7", fare.getFbcAirlinecd());
		// The fare helper gives each RBD the form <FBC>-RBD.
		assertEquals("TFBCY1-RBD", fare.getFbcRbd());
		assertEquals(1, fare.getObjFinalFbcDiscType().size());
		FinalFbcDiscType discount = (FinalFbcDiscType) fare.getObjFinalFbcDiscType().get(0);
		assertEquals("ADT", discount.getFbdDiscounttype());
		assertEquals(7.5f, discount.getFbdDiscountvalue(), 0f);
		assertEquals(1, fare.getObjFinalIOBound().size());
		FinalIOBound bound = (FinalIOBound) fare.getObjFinalIOBound().get(0);
		assertEquals("O", bound.getFbtInoutflag());
		// Both sides are cut to the day, so the check does not depend on the time of day surviving
		// storage.
		assertEquals(dateOnly(outFrom), dateOnly(bound.getFbtFromdt()));
		assertEquals(dateOnly(outTo), dateOnly(bound.getFbtTodt()));
		// the promotion for this FBC first, then the one for all FBCs
		assertEquals(Arrays.asList(PROMO_BASE + 1, PROMO_BASE + 2), promoCodes(fare));
	}

	@Test
	public void skipsInactiveFaresAndDropsDiscountsThatAreNotPositive() {
		save(fare(9100011, "Q8", "TFBCY2", "A"),
				fare(9100012, "Q8", "TFBCY3", "I"),
				discount(9100011, "ADT", 3f),
				discount(9100011, "CHD", 0f),
				discount(9100011, "INF", null));

		Map<String, FinalFbcRbd> map = load();

		assertFalse(map.containsKey("fbc_TFBCY3_Q8"));
		List<?> discounts = map.get("fbc_TFBCY2_Q8").getObjFinalFbcDiscType();
		assertEquals(1, discounts.size());
		assertEquals("ADT", ((FinalFbcDiscType) discounts.get(0)).getFbdDiscounttype());
	}

	@Test
	public void attachesOnlyActivePromotionsOfTheFaresAirlineValidToday() {
		Date now = new Date();
		Date yesterday = new Date(now.getTime() - DAY);
		Date tomorrow = new Date(now.getTime() + DAY);
		// Promotions 21 to 25 each test one rule for fare TFBCY4 of Q5. 21 names two fare bases
		// separated by a comma and ends today, so it applies to both Q5 fares; 22 ended yesterday;
		// 23 starts tomorrow; 24 is inactive; 25 belongs to Q4 and reaches only Q4's TFBCY4.
		save(fare(9100021, "Q5", "TFBCY4", "A"),
				fare(9100022, "Q5", "TFBCY5", "A"),
				fare(9100023, "Q4", "TFBCY4", "A"),
				promotion(PROMO_BASE + 21, "Q5", "TFBCY4,TFBCY5", yesterday, now, "A"),
				promotion(PROMO_BASE + 22, "Q5", "TFBCY4", yesterday, yesterday, "A"),
				promotion(PROMO_BASE + 23, "Q5", "TFBCY4", tomorrow, tomorrow, "A"),
				promotion(PROMO_BASE + 24, "Q5", "TFBCY4", yesterday, tomorrow, "I"),
				promotion(PROMO_BASE + 25, "Q4", "TFBCY4", now, tomorrow, "A"));

		Map<String, FinalFbcRbd> map = load();

		assertEquals(Collections.singletonList(PROMO_BASE + 21), promoCodes(map.get("fbc_TFBCY4_Q5")));
		assertEquals(Collections.singletonList(PROMO_BASE + 21), promoCodes(map.get("fbc_TFBCY5_Q5")));
		assertEquals(Collections.singletonList(PROMO_BASE + 25), promoCodes(map.get("fbc_TFBCY4_Q4")));
	}

	/**
	 * loadFbcs fills the map handed over with setData before returning, so the map can be read at
	 * once.
	 */
	private static Map<String, FinalFbcRbd> load() {
		Map<String, FinalFbcRbd> map = new HashMap<String, FinalFbcRbd>();
		FbcPoller poller = new FbcPoller();
		poller.setData(map);
		poller.loadFbcs();
		return map;
	}

	private static List<Long> promoCodes(FinalFbcRbd fare) {
		List<Long> codes = new ArrayList<Long>();
		for (Object o : fare.getAlFinalPromo()) {
			Long code = ((FinalPromotflight) o).getPflPromotcd();
			// Keeps only codes strictly between PROMO_BASE and PROMO_BASE + 1000, the range this
			// class uses.
			if (code != null && code > PROMO_BASE && code < PROMO_BASE + 1000) {
				codes.add(code);
			}
		}
		return codes;
	}

	private static Date dateOnly(Date d) {
		// java.sql.Date's toString gives yyyy-mm-dd in the default time zone, and valueOf parses
		// it back to midnight, so two times on the same day compare equal.
		return java.sql.Date.valueOf(new java.sql.Date(d.getTime()).toString());
	}

	private static Fbcrbddetails fare(int id, String airline, String fbc, String status) {
		Fbcrbddetails f = new Fbcrbddetails();
		f.setFbcFbcdtlsid(id);
		f.setFbcAirlinecd(airline);
		f.setFbcFraptid("AL");
		f.setFbcToaptid("AL");
		f.setFbcFbcd(fbc);
		f.setFbcRbd(fbc + "-RBD");
		f.setFbcFbcrbdstat(status);
		return f;
	}

	private static FbcDiscount discount(int fareId, String type, Float percent) {
		FbcDiscountId id = new FbcDiscountId();
		id.setFbdFbcdtlsid(fareId);
		id.setFbdDiscounttype(type);
		FbcDiscount d = new FbcDiscount();
		d.setId(id);
		d.setFbdDiscpercent(percent);
		return d;
	}

	private static FbcInoutbound inoutbound(int fareId, String flag, Date from, Date to) {
		FbcInoutboundId id = new FbcInoutboundId();
		id.setFbtFbcdtlsid(fareId);
		id.setFbtInoutflag(flag);
		FbcInoutbound b = new FbcInoutbound();
		b.setId(id);
		b.setFbtFromdt(from);
		b.setFbtTodt(to);
		return b;
	}

	private static Promotflight promotion(long code, String airline, String fbcs, Date from, Date to, String status) {
		PromotflightId id = new PromotflightId();
		id.setPflPromotcd(code);
		id.setPflPromotname("tfbc promo " + code);
		Promotflight p = new Promotflight();
		p.setId(id);
		p.setAlnAirlinecd(airline);
		p.setPflFbc(fbcs);
		p.setPflVldfr(from);
		p.setPflVldto(to);
		p.setPflStatus(status);
		return p;
	}

	/**
	 * All rows go in one transaction, so the loader sees either all of them or none; the session
	 * closes even when a save throws.
	 */
	private static void save(Object... rows) {
		Session session = HibernateUtil.getSessionFactory().openSession();
		try {
			session.beginTransaction();
			for (Object row : rows) {
				session.save(row);
			}
			session.getTransaction().commit();
		} finally {
			session.close();
		}
	}
}
