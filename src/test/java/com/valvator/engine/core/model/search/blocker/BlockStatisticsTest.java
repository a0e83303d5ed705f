/*
 * Records supplier misses through BlockDataPopulator into a tree of BlockStatistics kept in
 * ServiceLocator's map, first keyed by airline and then by the deeper key levels. DataAnalyser is
 * then expected to refuse a service hit for the same key list while the misses fall within the
 * window. The class setup sets both timer frequencies to 1 and hooks an appender onto the
 * ServiceLocator logger, so the second test can poll for the snapshot message. Both tests share
 * JVM-wide kernel properties and the static log buffer, so the first test sets MISS_COUNT_WINDOW
 * back to 5 before it ends.
 */
package com.valvator.engine.core.model.search.blocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valvator.engine.core.clients.MMTKernal;
import com.valvator.engine.core.clients.ServiceLocator;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The blocking framework: misses recorded per airline, route, date and trip type, the supplier
 * held back within the window, and ServiceLocator's snapshot and clearing timers.
 */
public class BlockStatisticsTest {

	/**
	 * Holds every rendered ServiceLocator log message; a StringBuffer is synchronized, so appends
	 * from another thread are safe alongside reads from the test thread.
	 */
	private static final StringBuffer LOGGED = new StringBuffer();

	@BeforeClass
	public static void timersEveryMinute() {
		MMTKernal.getKernal().setProperty("snapShotFrequency", "1");
		MMTKernal.getKernal().setProperty("blockKey.check.frequency", "1");
		// With requiresLayout returning false, the raw rendered message is appended, and close has
		// nothing to release.
		Logger.getLogger(ServiceLocator.class).addAppender(new AppenderSkeleton() {
			protected void append(LoggingEvent event) {
				LOGGED.append(event.getRenderedMessage());
			}

			public void close() {
			}

			public boolean requiresLayout() {
				return false;
			}
		});
	}

	@Test
	public void aSupplierThatMissedIsHeldBackWithinTheWindow() {
		// The order of the list sets the depth of the tree: airline, route, travel date, trip
		// type.
		List<String> keys = Arrays.asList("AI", "DEL-BOM", "2031-03-03", "O");
		assertTrue(new DataAnalyser(keys).allowServiceHit());
		// The returned object is the deepest level, and two misses of different error types both
		// count on it and on the "AI" root.
		BlockStatistics leaf = new BlockDataPopulator().populateBlockingData(ErrorTypes.TIMEOUT, keys);
		new BlockDataPopulator().populateBlockingData(ErrorTypes.GENERAL, keys);
		assertEquals(2, leaf.getMissesSinceLastResponse());
		assertEquals(2, ServiceLocator.getInstance().getBlockStatisticMap().get("AI").getMissesSinceLastResponse());
		assertFalse(new DataAnalyser(keys).allowServiceHit());
		// A key list that differs only in the date is still allowed, so the block applies only to
		// the full key path.
		assertTrue(new DataAnalyser(Arrays.asList("AI", "DEL-BOM", "2031-03-04", "O")).allowServiceHit());
		// A window of 0 lets the hit through and resets the leaf count to 0.
		MMTKernal.getKernal().setProperty("MISS_COUNT_WINDOW", "0");
		assertTrue(new DataAnalyser(keys).allowServiceHit());
		assertEquals(0, leaf.getMissesSinceLastResponse());
		MMTKernal.getKernal().setProperty("MISS_COUNT_WINDOW", "5");
	}

	@Test
	public void theSnapshotIsLoggedAndRemoveBlockingKeyClearsAnEntry() throws Exception {
		// A different airline from the first test keeps the two tests from sharing entries.
		List<String> keys = Arrays.asList("9W", "DEL-BOM", "2031-03-03", "O");
		new BlockDataPopulator().populateBlockingData(ErrorTypes.TIMEOUT, keys);
		// The key joins airline and route with an underscore, and the clearing task empties the
		// property once it has removed the entry.
		MMTKernal.getKernal().setProperty("remove.blocking.key", "9W_DEL-BOM");
		Map<String, BlockStatistics> routes = ServiceLocator.getInstance().getBlockStatisticMap().get("9W").getSubLevel();
		// Waits up to 100 seconds, until the route is gone and a snapshot has been logged.
		for (int i = 0; i < 100 && (routes.containsKey("DEL-BOM") || LOGGED.indexOf("BLOCK FRAMEWORK :: Snapshot") < 0); i++) {
			Thread.sleep(1000);
		}
		// Snapshot lines start with the underscore-joined keys on a new line, and the log is shown
		// if the check fails.
		assertTrue(LOGGED.toString(), LOGGED.indexOf("\n9W_") >= 0);
		assertNull(routes.get("DEL-BOM"));
		assertEquals("", MMTKernal.getKernal().getProperty("remove.blocking.key"));
	}
}
