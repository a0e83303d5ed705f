package com.valvator.engine.core.utils;

import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

/**
 * The IDs the booking gives its online-booking rows and new customers: the moment they are made
 * (yyyyMMddHHmmss) followed by a random number, and the short primary ID of digits.
 */
public class MMTUniqueIdTest {

	@Test
	public void idsStartWithTheMomentTheyAreMadeAndTheCustomerIdIsShortDigits() {
		SimpleDateFormat stamp = new SimpleDateFormat("yyyyMMddHHmmss");
		String before = stamp.format(new Date());
		String numeric = String.valueOf(new MMTUniqueId().getUniqueID());
		String prefixed = new MMTUniqueId().getUniqueID("BK");
		String after = stamp.format(new Date());

		assertTrue(numeric, numeric.matches("\\d{15,19}"));
		assertMadeBetween(before, numeric.substring(0, 14), after);
		assertTrue(prefixed, prefixed.matches("BK\\d{15,19}"));
		assertMadeBetween(before, prefixed.substring(2, 16), after);
		String customerId = MMTUniqueId.getPrimaryUniqueID();
		assertTrue(customerId, customerId.matches("\\d{7,10}"));
	}

	private static void assertMadeBetween(String before, String made, String after) {
		assertTrue(made, made.compareTo(before) >= 0 && made.compareTo(after) <= 0);
	}
}
