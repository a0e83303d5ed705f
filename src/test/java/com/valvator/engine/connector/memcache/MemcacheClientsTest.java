/*
 * Runs the memcache client types against a live server. It covers the dynamic JavaMemClient
 * storing values wrapped, replace on a missing key, MemClientDb routing keys by prefix to a second
 * pool, and KeyExpStrategy deciding from a holder's read count and age whether a cached value
 * still counts.
 */
package com.valvator.engine.connector.memcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.danga.MemCached.MemCachedClient;
import com.valvator.engine.core.clients.MMTKernal;
import com.valvator.engine.utils.memcache.KeyAttributeHolder;

import org.junit.Test;

/**
 * The memcache clients against the memcached server on 127.0.0.1:11211.
 */
public class MemcacheClientsTest {

	@Test
	public void javaMemClientDynamicWrapsValuesInHolders() throws Exception {
		JavaMemClient client = new JavaMemClient("mmt.cache.dynamic");
		String key = "test_java_" + System.nanoTime();
		assertTrue(client.setData(key, "first"));
		assertEquals("first", client.getData(key));
		// Reading the raw pool shows the stored object is a KeyAttributeHolder, while getData
		// hands back the unwrapped value.
		Object raw = new MemCachedClient(MMTKernal.getKernal().getProperty("mmt.cache.dynamic.poolName")).get(key);
		assertTrue(raw instanceof KeyAttributeHolder);
		assertTrue(client.setData(key, "second"));
		assertEquals("second", client.getMultiData(new String[] {key}).get(key));
		assertTrue(client.replaceData(key, "third"));
		assertEquals("third", client.getData(key));
		client.deleteData(key);
		assertNull(client.getData(key));
		JavaMemClient.main(new String[0]);
	}

	@Test
	public void replacingAMissingKeyStoresNothingAndSaysSo() throws Exception {
		IMemClient[] clients = {new JavaMemClient(null), new MemClient(null), new XMemClient(null)};
		for (IMemClient client : clients) {
			String key = "test_replace_" + System.nanoTime();
			// replaceData on an absent key returns false and must not create it, for each of the
			// three client types.
			assertFalse(client.getClass().getSimpleName(), client.replaceData(key, "value"));
			assertNull(client.getData(key));
		}
	}

	@Test
	public void memClientDbKeepsFlightAndFareKeysInTheSecondPool() {
		MemClientDb client = new MemClientDb();
		String flight = "flt_AI_BOM_DEL_" + System.nanoTime();
		String route = "rt_BOM_DEL_" + System.nanoTime();
		assertTrue(client.setData(flight, "flights"));
		assertTrue(client.setData(flight, "flights again"));
		assertTrue(client.setData(route, "routes"));
		// Read straight from the pool named by mmt.cache.poolName1 to show that flt_ keys are
		// written there.
		assertEquals("flights again", new MemCachedClient(MMTKernal.getKernal().getProperty("mmt.cache.poolName1")).get(flight));
		assertEquals("flights again", client.getData(flight));
		assertEquals("routes", client.getData(route));
		client.deleteData(route);
		assertNull(client.getData(route));
	}

	@Test
	public void keyExpStrategyInvalidatesByReadCountAndAge() {
		MMTKernal kernal = MMTKernal.getKernal();
		kernal.setProperty("switch.frequency", "yes");
		kernal.setProperty("key.read.frequency", "1");
		kernal.setProperty("switch.time", "yes");
		KeyAttributeHolder holder = new KeyAttributeHolder("value");
		// With a read limit of 1, the first execute returns the holder and raises its count to 1,
		// and the second returns null.
		assertEquals(holder, new KeyExpStrategy("k", holder).execute());
		assertEquals(1, holder.getFrequency());
		assertNull(new KeyExpStrategy("k", holder).execute());
		kernal.setProperty("switch.frequency", "no");
		kernal.setProperty("mmt.cache.expirationtime", "0");
		// With count checks off and an expiration time of 0, even a fresh holder is treated as
		// expired.
		assertNull(new KeyExpStrategy("k", new KeyAttributeHolder("value")).execute());
		// Restores the properties changed above so later tests see the configured values.
		kernal.setup();
	}
}
