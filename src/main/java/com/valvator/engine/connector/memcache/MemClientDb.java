/*
 * Keeps two memcached clients, each on its own named SockIOPool built from kernel properties. Any
 * key containing "flt_" or "fare_" anywhere, not just as a prefix, goes to the second pool, and
 * all other keys go to the first. Each method picks the client for its key and returns false or
 * null when that client was never created. Any exception is logged and swallowed.
 */
package com.valvator.engine.connector.memcache;

import com.danga.MemCached.MemCachedClient;
import com.danga.MemCached.SockIOPool;
import com.valvator.engine.core.clients.MMTKernal;
import com.valvator.engine.core.utils.PrintException;

import org.apache.log4j.Logger;

public class MemClientDb {

	private MemCachedClient		objMemClient		= null;
	private MemCachedClient		objMemClient1		= null;

	private static final Logger	logger				= Logger.getLogger(MemClientDb.class);

	public MemClientDb() {

		// Setup failures are only logged. If the first pool fails, neither client is set; if the
		// second fails, only the first is usable.
		try {
			String cacheServers[] = null;
			SockIOPool objPool = null;
			String CacheServers = MMTKernal.getKernal().getProperty("mmt.cache.servers");

			// The server property is a comma-separated list; a missing property makes split throw
			// and lands in the catch.
			cacheServers = CacheServers.split(",");

			objPool = SockIOPool.getInstance(MMTKernal.getKernal().getProperty("mmt.cache.poolName"));
			objPool.setServers(cacheServers);

			// Pools are shared by name, so a pool that another construction has already
			// initialized is not initialized again.
			if (!objPool.isInitialized()) {
				objPool.initialize();
			}
			objMemClient = new MemCachedClient(MMTKernal.getKernal().getProperty("mmt.cache.poolName"));
			objMemClient.setCompressEnable(false);

			String cacheServers1[] = null;

			SockIOPool objPool1 = null;

			String CacheServers1 = MMTKernal.getKernal().getProperty("mmt.cache.servers1");

			cacheServers1 = CacheServers1.split(",");

			objPool1 = SockIOPool.getInstance(MMTKernal.getKernal().getProperty("mmt.cache.poolName1"));
			objPool1.setServers(cacheServers1);

			if (!objPool1.isInitialized()) {
				objPool1.initialize();
			}
			objMemClient1 = new MemCachedClient(MMTKernal.getKernal().getProperty("mmt.cache.poolName1"));
			objMemClient1.setCompressEnable(false);

		} catch (Exception e) {
			PrintException.printExceptioToLogger(logger, e);
		}
	}

	public Object getData(String memKey) {

		try {

			// flight and fare entries live in the second pool
			if (memKey.indexOf("flt_") >= 0 || memKey.indexOf("fare_") >= 0) {
				// A hit costs two get calls, one for the null test and one for the value.
				if (objMemClient1 == null || objMemClient1.get(memKey) == null) {
					return null;
				} else {
					return objMemClient1.get(memKey);
				}
			} else {
				if (objMemClient == null || objMemClient.get(memKey) == null) {
					return null;
				} else {
					return objMemClient.get(memKey);
				}
			}

		} catch (Exception e) {
			PrintException.printExceptioToLogger(logger, e);
			return null;
		}
	}

	public boolean setData(String memKey, Object objMem) {
		try
		{
			boolean setDa = false;
			if (memKey.indexOf("flt_") >= 0 || memKey.indexOf("fare_") >= 0) {
				if (objMemClient1 != null) {
					// Uses set when the key already exists and add otherwise, and returns whatever
					// that call reports.
					if (objMemClient1.keyExists(memKey)) {
						setDa = objMemClient1.set(memKey, objMem);
						
					} else {
						setDa = objMemClient1.add(memKey, objMem);
						
					}
					
				} else {
					return false;
				}
				
			} else {
				if (objMemClient != null) {
					if (objMemClient.keyExists(memKey)) {
						setDa = objMemClient.set(memKey, objMem);
						
					} else {
						setDa = objMemClient.add(memKey, objMem);
						
					}
					
				} else {
					return false;
				}
			}
			return setDa;
		}
		catch(Exception e)
		{
			PrintException.printExceptioToLogger(logger, e);
			return false;
		}
	}

	public boolean replaceData(String memKey, Object objMem) {
		try
		{
			MemCachedClient client = clientFor(memKey);
			if(client==null){
				return false;
			}
			return client.replace(memKey, objMem);
		}
		catch(Exception e)
		{
			PrintException.printExceptioToLogger(logger, e);
			return false;
		}

	}

	public boolean deleteData(String memKey) {
		try
		{
			MemCachedClient client = clientFor(memKey);
			if(client==null){
				return false;
			}
			// The result of delete is not read, so true only means no exception was thrown.
			client.delete(memKey);
			return true;
		}
		catch(Exception e)
		{
			PrintException.printExceptioToLogger(logger, e);
			return false;
		}


	}

	/**
	 * The pool a key lives in: flight and fare entries in the second, as getData and setData pick.
	 */
	private MemCachedClient clientFor(String memKey) {
		return (memKey.indexOf("flt_") >= 0 || memKey.indexOf("fare_") >= 0) ? objMemClient1 : objMemClient;
	}

	public boolean flushAll() {
		// Flushes neither pool unless both clients exist.
		if (objMemClient == null || objMemClient1 == null) {
			return false;
		}
		objMemClient.flushAll();
		objMemClient1.flushAll();

		return true;
	}

}
