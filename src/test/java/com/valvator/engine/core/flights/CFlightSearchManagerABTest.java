/*
 * Runs CFlightSearchManager's A/B path against the shared memcache client. The first test stores
 * two ExperimentBean entries under unique keys and points the "abtests_all" entry at them. It then
 * checks that the manager reads back both ids and the max-active setting, and it restores the
 * earlier "abtests_all" value afterwards. The second test stores an airline's magic number under a
 * plain key and a suffixed key. A manager built with an ABTestMemInterceptor for that experiment
 * must read the suffixed value, while a plain manager reads the plain one.
 */
package com.valvator.engine.core.flights;

import static org.junit.Assert.assertEquals;

import com.valvator.abtest.memcache.ExperimentBean;
import com.valvator.abtest.memcache.Experiments;
import com.valvator.abtest.memcache.ExperimentsConfiguration;
import com.valvator.engine.connector.memcache.IMemClient;
import com.valvator.engine.core.clients.ServiceLocator;
import com.valvator.engine.core.utils.ABTestMemInterceptor;
import com.valvator.engine.utils.memcache.FinalAirline;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
 * The search manager's A/B path against the memcached server on 127.0.0.1:11211: the experiments
 * listed under "abtests_all", and a search with an experiment reading the experiment's
 * "key_<suffix>" entries.
 */
public class CFlightSearchManagerABTest {

	@Test
	public void readsTheExperimentsListedUnderAbtestsAll() throws Exception {
		IMemClient cache = ServiceLocator.getInstance().getMemClient();
		// nanoTime suffixes keep these keys from colliding with entries from earlier runs on the
		// same server.
		String fareKey = "abtest_12_" + System.nanoTime();
		String layoutKey = "abtest_15_" + System.nanoTime();
		cache.setData(fareKey, experiment(12, "fare"));
		cache.setData(layoutKey, experiment(15, "layout"));
		ExperimentsConfiguration configuration = new ExperimentsConfiguration();
		configuration.setMaxActive(3);
		Experiments experiments = new Experiments();
		experiments.setExperiments(new String[] {fareKey, layoutKey});
		experiments.setExperimentConfig(configuration);
		// The earlier value is kept so the finally block can put the shared list back for other
		// users of the cache.
		Object before = cache.getData("abtests_all");
		cache.setData("abtests_all", experiments);
		try {
			// The manager is created only after the list is written, so it sees the new list
			// whether it reads it when constructed or when called.
			CFlightSearchManager searchManager = new CFlightSearchManager();

			// The ids go into a set, so the order in which the manager returns the experiments
			// does not matter.
			Set<Integer> ids = new HashSet<Integer>();
			for (ExperimentBean bean : searchManager.getABExperiments()) {
				ids.add(bean.getExperimentID());
			}
			assertEquals(new HashSet<Integer>(Arrays.asList(12, 15)), ids);
			assertEquals(3, searchManager.getABExperimentsConfiguration().getMaxActive());
		} finally {
			// If the entry did not exist before, it is deleted rather than restored.
			if (before == null) {
				cache.deleteData("abtests_all");
			} else {
				cache.setData("abtests_all", before);
			}
		}
	}

	@Test
	public void aSearchWithAnExperimentReadsTheSuffixedKeys() throws Exception {
		IMemClient cache = ServiceLocator.getInstance().getMemClient();
		// A unique airline code keeps both of its keys unused by any other run.
		String airlineCode = "T" + System.nanoTime();
		cache.setData("al_" + airlineCode, airline(airlineCode, 5));
		// The suffixed key is the plain key + "_" + the experiment's key suffix ("magic9"), and it
		// holds 9 where the plain key holds 5.
		cache.setData("al_" + airlineCode + "_magic9", airline(airlineCode, 9));
		ExperimentBean magicNumbers = experiment(12, "magic9");
		// Only keys listed here are redirected to their suffixed form by the interceptor.
		magicNumbers.setMemKeys(Arrays.asList("al_" + airlineCode));

		CFlightSearchManager withExperiment = new CFlightSearchManager(new ABTestMemInterceptor(Collections.singletonList(magicNumbers)));

		assertEquals(9, withExperiment.getMagicNumberForAirline(airlineCode));
		assertEquals(5, new CFlightSearchManager().getMagicNumberForAirline(airlineCode));
	}

	private static ExperimentBean experiment(int id, String keySuffix) {
		ExperimentBean bean = new ExperimentBean();
		bean.setExperimentID(id);
		bean.setKeySuffix(keySuffix);
		// Splits traffic 50/50 between groups A and B.
		bean.setGroupAPercentage(50);
		bean.setGroupBPercentage(50);
		return bean;
	}

	private static FinalAirline airline(String code, int magicNumber) {
		FinalAirline airline = new FinalAirline();
		airline.setAlnAirlinecd(code);
		// The magic number is stored as a byte; 5 and 9 fit without loss.
		airline.setAlnMagicno((byte) magicNumber);
		return airline;
	}
}
