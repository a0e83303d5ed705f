/*
 * Writes a control value, a suffixed experiment value and an unrelated value through the plain
 * client, then reads them through the A/B client before and after installing an interceptor that
 * carries one experiment.
 */
package com.valvator.engine.connector.memcache;

import static org.junit.Assert.assertEquals;

import com.valvator.abtest.memcache.ExperimentBean;
import com.valvator.engine.core.clients.ServiceLocator;
import com.valvator.engine.core.utils.ABTestMemInterceptor;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * The A/B memcache client against the memcached server on 127.0.0.1:11211: with an experiment set,
 * reads of the experiment's keys go to "key_<suffix>" and come back under the key asked for.
 */
public class MemClientABExtendTest {

	@Test
	public void readsTheExperimentsSuffixedKeys() throws Exception {
		IMemClient base = ServiceLocator.getInstance().getMemClient();
		// The nanoTime suffix keeps keys unique per run, so values left in the server by earlier
		// runs cannot satisfy the asserts.
		String fareKey = "fare_BOM_DEL_" + System.nanoTime();
		String flightKey = "flt_BOM_DEL_" + System.nanoTime();
		base.setData(fareKey, "control fares");
		base.setData(fareKey + "_B", "experiment fares");
		base.setData(flightKey, "flights");
		ExperimentBean experiment = new ExperimentBean();
		experiment.setExperimentID(12);
		experiment.setKeySuffix("B");
		experiment.setMemKeys(Arrays.asList(fareKey));

		IMemClient client = ServiceLocator.getInstance().getMemClientAB();
		// Without an interceptor the A/B client reads the plain key.
		assertEquals("control fares", client.getData(fareKey));
		client.setAbTestInterceptor(new ABTestMemInterceptor(Collections.singletonList(experiment)));

		assertEquals("experiment fares", client.getData(fareKey));
		// flightKey is not in the experiment's memKeys, so it is read unchanged.
		assertEquals("flights", client.getData(flightKey));
		Map<Object, Object> expected = new HashMap<Object, Object>();
		expected.put(fareKey, "experiment fares");
		expected.put(flightKey, "flights");
		// A multi-get mixes both cases in one call, and each value comes back under the key that
		// was asked for.
		assertEquals(expected, new HashMap<Object, Object>(client.getMultiData(new String[] {fareKey, flightKey})));
	}
}
