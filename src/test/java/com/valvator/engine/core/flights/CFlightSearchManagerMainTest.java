package com.valvator.engine.core.flights;

import static org.junit.Assert.assertFalse;

import com.valvator.engine.core.clients.ServiceLocator;

import org.junit.Test;

/**
 * The search manager's main, started against the memcached server on 127.0.0.1:11211 and the
 * in-memory database the tests run with.
 */
public class CFlightSearchManagerMainTest {

	@Test
	public void mainRunsOnTheCacheNotTheDatabase() throws Exception {
		ServiceLocator.updateDBSwitch(true);

		CFlightSearchManager.main(new String[0]);

		// a manager that found its cache client reads from the cache, not the database
		assertFalse(ServiceLocator.isDBSwitchEnable());
	}
}
