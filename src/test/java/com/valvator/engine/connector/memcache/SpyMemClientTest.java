/*
 * Checks that setting mem.client.type to SpyMem makes ServiceLocator return a SpyMemClient that
 * stores and reads back a value. It also checks that a client built for a config name with no
 * servers misses on every read.
 */
package com.valvator.engine.connector.memcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valvator.engine.core.clients.MMTKernal;
import com.valvator.engine.core.clients.ServiceLocator;

import org.junit.Test;

/**
 * With mem.client.type SpyMem, ServiceLocator hands out a SpyMemClient against memcached.
 */
public class SpyMemClientTest {

	@Test
	public void memClientTypeSelectsThisClient() throws Exception {
		MMTKernal.getKernal().setProperty("mem.client.type", "SpyMem");
		IMemClient client = ServiceLocator.getInstance().getMemClient();
		assertTrue(client instanceof SpyMemClient);
		String key = "test_SpyMem_" + System.nanoTime();
		assertTrue(client.setData(key, "value"));
		assertEquals("value", client.getData(key));
		SpyMemClient.main(new String[0]);
	}

	@Test
	public void withoutAServerListEveryReadMisses() {
		SpyMemClient client = new SpyMemClient("no.such.cache");
		assertNull(client.getData("key"));
		// A miss on a multi-get is an empty map, not null.
		assertTrue(client.getMultiData(new String[] {"key"}).isEmpty());
	}
}
