/*
 * Seeds promotion and coupon rows through Hibernate, with each test in its own id range, then
 * calls Ecoupon.ecpnValidation and redeemEcpn. On success, validation returns the coupon id, the
 * ref id and the denomination as text. On failure it returns a list whose first element is a user
 * message. A successful validation locks the coupon, and redeeming marks it used and clears the
 * lock. The helpers open a new session for each call, so every check reads what has been
 * committed.
 */
package com.valvator.engine.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.hibernate.Session;
import org.junit.Test;

import com.valvator.admin.HibernateUtil;
import com.valvator.web.pojo.EcouponDetails;
import com.valvator.web.pojo.EcouponErrorMsg;
import com.valvator.web.pojo.EcouponPromotionDetail;

/** Ecoupon validating, locking and redeeming e-coupons against their promotion rows. */
public class EcouponTest {

	/**
	 * One day in milliseconds, used as an offset from the current time for the validity windows.
	 */
	private static final long DAY = 24L * 60 * 60 * 1000;
	/**
	 * The same message covers unknown, invalidated, not-yet-valid and wrong-product coupons.
	 */
	private static final String INVALID = "Please enter a valid e-coupon number. (For eg. H-A12DEQ)";

	@Test
	public void validatesAValidCouponAndLocksIt() {
		// Valid from yesterday until tomorrow, and "FLT_HTL" contains the "FLT" product that is
		// checked.
		seedPromotion(9300001, -DAY, DAY, "Validated", "FLT_HTL", 250f);
		seedCoupon(9300001, "TEC-VALID", 9300001, "New", 0, null);

		// A null second argument means no lock is held, and the float 250f comes back as "250.0".
		assertEquals(Arrays.asList("9300001", "TEC-VALID", "250.0"), Ecoupon.ecpnValidation("TEC-VALID", null, "FLT"));

		// Re-read through a new session, so the lock checked is the one written to the database.
		EcouponDetails coupon = coupon(9300001);
		assertEquals(Integer.valueOf(1), coupon.getEdEcpnLocked());
		assertNotNull(coupon.getEdEcpnLockedOn());
	}

	@Test
	public void rejectsAnUnknownCoupon() {
		// An unknown coupon also leaves an error row keyed by its ref id.
		assertEquals(Collections.singletonList(INVALID), Ecoupon.ecpnValidation("TEC-UNKNOWN", null, "FLT"));
		Session session = HibernateUtil.getSessionFactory().openSession();
		try {
			EcouponErrorMsg error = (EcouponErrorMsg) session.createQuery("from EcouponErrorMsg where eemEcpnRefId = 'TEC-UNKNOWN'").uniqueResult();
			assertEquals(INVALID, error.getEemErrMsg());
		} finally {
			session.close();
		}
	}

	@Test
	public void rejectsCouponsThatFailAValidationRule() {
		// Each promotion fails one rule: 11 by status, 12 because its window ended, 13 because it
		// starts tomorrow, and 14 because its products lack FLT. Promotion 15 passes every rule,
		// so the used and locked coupons fail only on their own state.
		seedPromotion(9300011, -DAY, DAY, "InValidated", "ALL", 100f);
		seedPromotion(9300012, -3 * DAY, -2 * DAY, "Validated", "ALL", 100f);
		seedPromotion(9300013, DAY, 2 * DAY, "Validated", "ALL", 100f);
		seedPromotion(9300014, -DAY, DAY, "Validated", "HTL_BUS", 100f);
		seedPromotion(9300015, -DAY, DAY, "Validated", "ALL", 100f);
		seedCoupon(9300011, "TEC-INVALIDATED", 9300011, "New", 0, null);
		seedCoupon(9300012, "TEC-EXPIRED", 9300012, "New", 0, null);
		seedCoupon(9300013, "TEC-NOTYET", 9300013, "New", 0, null);
		seedCoupon(9300014, "TEC-OTHERPRODUCT", 9300014, "New", 0, null);
		seedCoupon(9300015, "TEC-USED", 9300015, "Used", 0, null);
		// Locked just now, which is within 15 minutes.
		seedCoupon(9300016, "TEC-LOCKED", 9300015, "New", 1, new Date());
		// Locked 20 minutes ago, which is past the 15-minute limit, but it is on promotion 14,
		// which does not cover FLT.
		seedCoupon(9300017, "TEC-STALE-OTHERPRODUCT", 9300014, "New", 1, new Date(System.currentTimeMillis() - 20 * 60 * 1000));

		assertEquals(INVALID, Ecoupon.ecpnValidation("TEC-INVALIDATED", null, "FLT").get(0));
		assertEquals("This is an expired e-coupon. Please enter a valid e-coupon number.", Ecoupon.ecpnValidation("TEC-EXPIRED", null, "FLT").get(0));
		assertEquals(INVALID, Ecoupon.ecpnValidation("TEC-NOTYET", null, "FLT").get(0));
		assertEquals(INVALID, Ecoupon.ecpnValidation("TEC-OTHERPRODUCT", null, "FLT").get(0));
		// a lock older than 15 minutes lets the coupon be validated again, for its own products only
		assertEquals(INVALID, Ecoupon.ecpnValidation("TEC-STALE-OTHERPRODUCT", null, "FLT").get(0));
		assertEquals("This e-coupon has already been used.", Ecoupon.ecpnValidation("TEC-USED", null, "FLT").get(0));
		assertEquals("Your e-coupon number is being validated. Please try after 15 minutes.", Ecoupon.ecpnValidation("TEC-LOCKED", null, "FLT").get(0));
		// the session that holds the lock may validate its coupon again
		assertEquals(Arrays.asList("9300016", "TEC-LOCKED", "100.0"), Ecoupon.ecpnValidation("TEC-LOCKED", "TEC-LOCKED", "FLT"));
	}

	@Test
	public void redeemsACouponOnBooking() {
		seedPromotion(9300021, -DAY, DAY, "Validated", "ALL", 500f);
		// A coupon locked by validation can be redeemed.
		seedCoupon(9300021, "TEC-REDEEM", 9300021, "New", 1, new Date());

		assertTrue(Ecoupon.redeemEcpn("TEC-REDEEM", "Flight"));

		EcouponDetails coupon = coupon(9300021);
		assertEquals("Used", coupon.getEdEcpnStatus());
		// Redeeming clears the lock flag to 0 and the lock time to null, and sets the redeemed
		// time.
		assertEquals(Integer.valueOf(0), coupon.getEdEcpnLocked());
		assertNull(coupon.getEdEcpnLockedOn());
		assertNotNull(coupon.getEdEcpnRedeemedOn());
		// An unknown ref id returns false.
		assertFalse(Ecoupon.redeemEcpn("TEC-REDEEM-UNKNOWN", "Flight"));
		// a used coupon is not redeemed again
		assertFalse(Ecoupon.redeemEcpn("TEC-REDEEM", "Flight"));
	}

	private static void seedPromotion(int promoId, long fromOffset, long uptoOffset, String status, String products, float denomination) {
		// Both window ends are offsets from one shared current time.
		long now = System.currentTimeMillis();
		EcouponPromotionDetail p = new EcouponPromotionDetail();
		p.setEpdPromoId(promoId);
		p.setEpdPromoValidFrom(new Date(now + fromOffset));
		p.setEpdPromoValidUpto(new Date(now + uptoOffset));
		p.setEpdPromoStatus(status);
		p.setEpdPromoProducts(products);
		p.setEpdPromoEcpnDenomination(denomination);
		save(p);
	}

	private static void seedCoupon(int id, String refId, int promoId, String status, int locked, Date lockedOn) {
		EcouponDetails c = new EcouponDetails();
		c.setEdEcpnId(id);
		c.setEdEcpnRefId(refId);
		c.setEdPromoId(promoId);
		c.setEdEcpnStatus(status);
		c.setEdEcpnLocked(locked);
		c.setEdEcpnLockedOn(lockedOn);
		save(c);
	}

	/**
	 * Commits each row in its own transaction before the Ecoupon code reads it.
	 */
	private static void save(Object row) {
		Session session = HibernateUtil.getSessionFactory().openSession();
		try {
			session.beginTransaction();
			session.save(row);
			session.getTransaction().commit();
		} finally {
			session.close();
		}
	}

	private static EcouponDetails coupon(int id) {
		Session session = HibernateUtil.getSessionFactory().openSession();
		try {
			// Hibernate's get returns null when no row has that id.
			return (EcouponDetails) session.get(EcouponDetails.class, id);
		} finally {
			session.close();
		}
	}
}
