/*
 * Adapter for outside code: the danga memcached client API the engine imports, handed on to the
 * same client served as com.whalin:Memcached-Java-Client.
 */
package com.danga.MemCached;

/**
 * Memcached client bound to a named SockIOPool; every call is the whalin client's own.
 */
public class MemCachedClient extends com.whalin.MemCached.MemCachedClient {

	/**
	 * @param poolName name of a pool set up with {@link SockIOPool#getInstance(String)}
	 */
	public MemCachedClient(String poolName) {
		super(poolName);
	}

	/**
	 * The whalin client never compresses and refuses this call; the engine only turns compression
	 * off, which is what it gets.
	 */
	@Override
	public void setCompressEnable(boolean compressEnable) {
	}
}
