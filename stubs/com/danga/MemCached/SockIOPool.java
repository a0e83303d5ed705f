/*
 * Adapter for outside code: the danga socket pool API the engine imports, handed on to the
 * whalin SockIOPool of the same name (com.whalin:Memcached-Java-Client).
 */
package com.danga.MemCached;

/**
 * Named pool of memcached connections.
 */
public class SockIOPool {

	private final com.whalin.MemCached.SockIOPool pool;

	private SockIOPool(com.whalin.MemCached.SockIOPool pool) {
		this.pool = pool;
	}

	public static SockIOPool getInstance(String poolName) {
		return new SockIOPool(com.whalin.MemCached.SockIOPool.getInstance(poolName));
	}

	public void setServers(String[] servers) {
		pool.setServers(servers);
	}

	public void setInitConn(int initConn) {
		pool.setInitConn(initConn);
	}

	public void setMinConn(int minConn) {
		pool.setMinConn(minConn);
	}

	public void setMaxConn(int maxConn) {
		pool.setMaxConn(maxConn);
	}

	/**
	 * @param maxIdle milliseconds; the whalin pool takes an int
	 */
	public void setMaxIdle(long maxIdle) {
		pool.setMaxIdle((int) Math.min(maxIdle, Integer.MAX_VALUE));
	}

	public void setSocketTO(int socketTO) {
		pool.setSocketTO(socketTO);
	}

	public void setSocketConnectTO(int socketConnectTO) {
		pool.setSocketConnectTO(socketConnectTO);
	}

	public boolean isInitialized() {
		return pool.isInitialized();
	}

	public void initialize() {
		pool.initialize();
	}
}
