/*
 * Calls MPLogging2DB.insertMPLogging2DB, whose boolean reports whether the row was written, and
 * reads the MPDBLogging rows back by origin with rowsFrom. Each test uses its own origin code, so
 * it counts only its own rows.
 */
package com.valvator.engine.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valvator.admin.HibernateUtil;
import com.valvator.web.pojo.MPDBLogging;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.Session;
import org.junit.Test;

/**
 * The master pricer look-to-book rows written by MPLogging2DB.
 */
public class MPLogging2DBTest {

	@Test
	public void writesOneRowPerLookup() {
		assertTrue(MPLogging2DB.insertMPLogging2DB("Q7", "QXA", "QXB", "MP"));
		// A null airline code is accepted and stored as null.
		assertTrue(MPLogging2DB.insertMPLogging2DB(null, "QXA", "QXC", "BOOK"));

		List<MPDBLogging> rows = rowsFrom("QXA");
		assertEquals(2, rows.size());
		assertEquals(Arrays.asList("Q7", "QXA", "QXB", "MP"), fields(rows.get(0)));
		assertNull(rows.get(1).getAirlineCode());
		// subList(1, 4) skips the airline code, which is checked as null above.
		assertEquals(Arrays.asList("QXA", "QXC", "BOOK"), fields(rows.get(1)).subList(1, 4));
	}

	@Test
	public void reportsFalseAndKeepsNothingWhenTheInsertFails() {
		// A 300-character type is expected to make the insert fail; the method returns false, and
		// no row is left under origin QXD.
		assertFalse(MPLogging2DB.insertMPLogging2DB("Q8", "QXD", "QXE", StringUtils.repeat("T", 300)));
		assertEquals(0, rowsFrom("QXD").size());
	}

	@SuppressWarnings("unchecked")
	private static List<MPDBLogging> rowsFrom(String origin) {
		Session session = HibernateUtil.getSessionFactory().openSession();
		try {
			// Ordering by id keeps the rows in insert order, so get(0) is the first lookup
			// written.
			return session.createQuery("from MPDBLogging where origin = :origin order by id").setString("origin", origin).list();
		} finally {
			session.close();
		}
	}

	private static List<String> fields(MPDBLogging row) {
		return Arrays.asList(row.getAirlineCode(), row.getOrigin(), row.getDestination(), row.getType());
	}
}
