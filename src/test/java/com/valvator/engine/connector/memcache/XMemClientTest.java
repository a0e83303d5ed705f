/*
 * Sets mem.client.type to XMem, then checks that ServiceLocator hands out an XMemClient that
 * stores and reads back a value on the live server, and runs the client's main.
 */
package com.valvator.engine.connector.memcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvator.engine.core.clients.MMTKernal;
import com.valvator.engine.core.clients.ServiceLocator;

import org.junit.Test;

/**
 * With mem.client.type XMem, ServiceLocator hands out a XMemClient against memcached.
 */
public class XMemClientTest {

	@Test
	public void memClientTypeSelectsThisClient() throws Exception {
		// Set before getMemClient is called, which picks the client type from it.
		MMTKernal.getKernal().setProperty("mem.client.type", "XMem");
		IMemClient client = ServiceLocator.getInstance().getMemClient();
		assertTrue(client instanceof XMemClient);
		String key = "test_XMem_" + System.nanoTime();
		assertTrue(client.setData(key, "value"));
		assertEquals("value", client.getData(key));
		XMemClient.main(new String[0]);
	}
}
