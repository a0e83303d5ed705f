/*
 * Reads and writes memcached through a named SockIOPool. A static block reads pool sizes, timeouts
 * and expiry hours from MMTKernal properties once, when the class loads. The constructor then
 * picks the server list and pool name from a property prefix and builds the client. When the
 * prefix contains "dynamic", writes wrap values in KeyAttributeHolder and reads unwrap them. Every
 * write expires at the current time plus expirationTime hours.
 */
package com.valvator.engine.connector.memcache;

import com.danga.MemCached.MemCachedClient;
import com.danga.MemCached.SockIOPool;
import com.valvator.engine.core.clients.MMTKernal;
import com.valvator.engine.core.clients.ServiceLocator;
import com.valvator.engine.core.utils.ABTestMemInterceptor;
import com.valvator.engine.core.utils.PrintException;
import com.valvator.engine.utils.memcache.KeyAttributeHolder;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This class is used for getting and setting a data to the memcache It
 * implements the IMemClient interface.
 * 
 */
public class MemClient implements IMemClient {

	private static final long serialVersionUID = -8628805770877672838L;

	/**
	 * This is set at the end of the constructor. The null checks in the data methods return null
	 * or false if it is absent.
	 */
	protected MemCachedClient objMemClient = null;

	/**
	 * These defaults apply only when the matching mmt.cache.* property is absent when the class
	 * loads.
	 */
	public static int initialConnections = 10;

	public static int minSpareConnections = 5;

	public static int maxSpareConnections = 50;

	/**
	 * 1000*60*10 = 600,000 ms, which is ten minutes.
	 */
	public static long maxIdleTime = 1000 * 60 * 10;

	public static final long maxBusyTime = 1000 * 60 * 5;

	public static final long maintThreadSleep = 5 * 1000;

	public static int socketTimeOut = 3000;

	public static int socketConnectTO = 3000;

	public static final boolean failover = false;

	public static final boolean nagleAlg = false;

	public static final boolean aliveCheck = false;

	/**
	 * This field is static and each constructor overwrites it. After several clients are built, it
	 * holds the pool name read by the most recent one.
	 */
	public static String poolName = "MMTPOOL";

	/**
	 * This is a number of hours, which getExpirationDate adds to the current time on each write.
	 */
	public static int expirationTime = 6;// Hours

	public static final Integer[] weight = { 10 };

	private static final Logger logger = Logger.getLogger(MemClient.class);

	/**
	 * A null key selects the mmt.cache.* properties. A key containing "dynamic" turns on value
	 * wrapping.
	 */
	private String key = null;

	static {

		// This runs once per class load, before any constructor. A value that is not a number
		// makes Integer.parseInt throw, and that fails initialization of the class.
		MMTKernal objKernal = MMTKernal.getKernal();

		if (objKernal.getProperty("mmt.cache.initconn") != null) {

			MemClient.initialConnections = Integer.parseInt(objKernal.getProperty("mmt.cache.initconn"));

		}

		if (objKernal.getProperty("mmt.cache.minspareconn") != null) {

			MemClient.minSpareConnections = Integer.parseInt(objKernal.getProperty("mmt.cache.minspareconn"));

		}

		if (objKernal.getProperty("mmt.cache.maxspareconn") != null) {

			MemClient.maxSpareConnections = Integer.parseInt(objKernal.getProperty("mmt.cache.maxspareconn"));

		}

		if (objKernal.getProperty("mmt.cache.maxidletime") != null) {

			// The value is parsed as an int and then widened to fit the long field.
			MemClient.maxIdleTime = Integer.parseInt(objKernal.getProperty("mmt.cache.maxidletime"));

		}

		if (objKernal.getProperty("mmt.cache.socketconnectto") != null) {

			MemClient.socketConnectTO = Integer.parseInt(objKernal.getProperty("mmt.cache.socketconnectto"));

		}

		if (objKernal.getProperty("mmt.cache.sockettimeout") != null) {

			MemClient.socketTimeOut = Integer.parseInt(objKernal.getProperty("mmt.cache.sockettimeout"));

		}

		if (objKernal.getProperty("mmt.cache.expirationtime") != null) {

			MemClient.expirationTime = Integer.parseInt(objKernal.getProperty("mmt.cache.expirationtime"));

		}

	}

	/**
	 * Initialize the MemClient.
	 * 
	 * @param key
	 *            property prefix of the cache configuration, or null for the
	 *            default one
	 * 
	 */
	public MemClient(String key) {

		this.key = key;

		String aStrServers[] = null;

		SockIOPool objPool = null;

		String cacheServers = "";

		if (key == null) {

			cacheServers = MMTKernal.getKernal().getProperty("mmt.cache.servers");
			poolName = MMTKernal.getKernal().getProperty("mmt.cache.poolName");

		} else {

			// For example, key "cache.dynamic" reads the properties cache.dynamic.servers and
			// cache.dynamic.poolName.
			cacheServers = MMTKernal.getKernal().getProperty(key + ".servers");
			poolName = MMTKernal.getKernal().getProperty(key + ".poolName");

		}

		logger.info("CacheServers         ::::::::::: " + cacheServers);

		// Servers are listed as a comma-separated string. For example, "hostA:11211,hostB:11211"
		// gives two entries.
		aStrServers = cacheServers.split(",");

		// SockIOPool keeps one pool per name, so clients built with the same poolName share
		// connections and the settings below.
		objPool = SockIOPool.getInstance(poolName);

		objPool.setServers(aStrServers);

		objPool.setInitConn(initialConnections);

		objPool.setMinConn(minSpareConnections);

		objPool.setMaxConn(maxSpareConnections);

		objPool.setMaxIdle(maxIdleTime);

		objPool.setSocketTO(socketTimeOut);

		// A pool that is already initialized is reused as it is, which means repeated construction
		// does not open new sockets.
		if (!objPool.isInitialized()) {

			objPool.initialize();

		}

		objMemClient = new MemCachedClient(poolName);

		// Values are stored uncompressed.
		objMemClient.setCompressEnable(false);

	}

	/**
	 * This method is used to get the data for several keys from the memcache.
	 * 
	 * @param cacheKeys
	 *            : keys to retrieve data from cache
	 * 
	 * @return Map : returns data related to the given keys.
	 */
	public Map getMultiData(String cacheKeys[]) {
		Map newMap = null;
		if (objMemClient != null) {
			// Without wrapping, the library's map is returned directly.
			if (!isDynamicCache())
				return objMemClient.getMulti(cacheKeys);

			Map keyMap = objMemClient.getMulti(cacheKeys);
			newMap = new HashMap();
			KeyAttributeHolder keyAttributeHolder = null;

			// Each value found is cast to KeyAttributeHolder and replaced by its inner value. An
			// entry whose value is null is kept as a key mapped to null.
			for (Iterator iter = keyMap.entrySet().iterator(); iter.hasNext();) {
				Map.Entry mapEntry = (Map.Entry) iter.next();
				keyAttributeHolder = (KeyAttributeHolder) mapEntry.getValue();

				if (keyAttributeHolder != null)
					newMap.put(mapEntry.getKey(), keyAttributeHolder.getValue());
				else
					newMap.put(mapEntry.getKey(), null);
			}
			return newMap;
		}
		return null;
	}

	/**
	 * This method is used to get the data from the memcache.
	 * 
	 * @param sKey
	 *            : key to retrieve data from cache
	 * 
	 * @return Object : returns data related to given key.
	 */
	public Object getData(String sKey) {
		KeyAttributeHolder keyAttributeHolder = null;
		try {
			if (objMemClient == null) {
				return null;
			}
			if (!isDynamicCache()) {
				return objMemClient.get(sKey);
			}
			// A stored value of any other type causes a ClassCastException here, which the catch
			// below turns into a RuntimeException.
			keyAttributeHolder = (KeyAttributeHolder) objMemClient.get(sKey);
			if (keyAttributeHolder == null)
				return null;
			return keyAttributeHolder.getValue();
		} catch (Exception objException) {
			PrintException.printExceptioToLogger(logger, objException);
			throw new RuntimeException("[Memcache Monitor] Unable to get Data from Cache" + objException);
		}
	}

	/**
	 * This method is used to set the data in memcache.
	 * 
	 * @param sKey
	 *            : key to set data in cache
	 * @param objMem
	 *            : data corresponding to the key
	 * 
	 * @return boolean : true/false based on the data set in cache
	 */
	public boolean setData(String sKey, Object objMem) {

		try {
			// The expiry is computed fresh for each write. For example, a write at 10:00 with
			// expirationTime 6 expires at 16:00.
			Date expirationDate = getExpirationDate();
			if (objMemClient == null) {
				return false;
			}
			Object newObject = null;
			// A value that is already a holder is stored as it is, so it is never wrapped twice.
			if (isDynamicCache() && !(objMem instanceof KeyAttributeHolder)) {
				newObject = new KeyAttributeHolder(objMem);
			} else {
				newObject = objMem;
			}
			// memcached replace succeeds only when the key already exists. Otherwise add creates
			// the key.
			if (objMemClient.replace(sKey, newObject, expirationDate) == true) {
				return true;
			}
			objMemClient.add(sKey, newObject, expirationDate);
			return true;

		} catch (Exception objException) {
			PrintException.printExceptioToLogger(logger, objException);
			return false;
		}

	}

	/**
	 * @see com.valvator.engine.connector.memcache.IMemClient#replaceData(java.lang.String,
	 *      java.lang.Object)
	 */
	public boolean replaceData(String sKey, Object objMem) {
		try {
			Date expirationDate = getExpirationDate();
			if (objMemClient == null) {
				return false;
			}
			Object newObject = null;
			if (isDynamicCache() && !(objMem instanceof KeyAttributeHolder)) {
				newObject = new KeyAttributeHolder(objMem);
			} else {
				newObject = objMem;
			}
			// This never creates a key. It returns false when the key is absent.
			return objMemClient.replace(sKey, newObject, expirationDate);
		} catch (Exception objException) {
			PrintException.printExceptioToLogger(logger, objException);
			return false;
		}
	}

	public boolean deleteData(String memKey) {
		try {
			if (objMemClient == null) {
				return false;
			}
			// A return of true only means no exception was thrown. It does not show that the key
			// existed.
			objMemClient.delete(memKey);
			return true;
		} catch (Exception objException) {
			PrintException.printExceptioToLogger(logger, objException);
			return false;
		}
	}

	@Override
	public boolean flushAll() {
		// The outcome from every server in the pool is logged at info level.
		boolean done = objMemClient.flushAll();
		logger.info("Flushing : " + done);
		return true;
	}

	/**
	 * To Test
	 */
	public static void main(String args[]) throws Exception {
		MemClient memc = null;
		ServiceLocator sl = ServiceLocator.getInstance();
		// The locator's client is cast to MemClient so the underlying library client's server
		// stats can be logged.
		memc = (MemClient) sl.getMemClient();

		logger.info(memc.objMemClient.stats());

		String[] keys = new String[100];
		for (int i = 0; i <= 20; i++) {
			keys[i] = "KEY" + i;

		}

	}

	/**
	 * The interceptor is ignored here.
	 */
	public void setAbTestInterceptor(ABTestMemInterceptor abTestInterceptor) {

	}

	/**
	 * The match is a substring test. For example, "cache.dynamic" gives true, "mmt.cache" gives
	 * false, and a null key gives false.
	 */
	private boolean isDynamicCache() {
		if (this.key != null && this.key.contains("dynamic")) {
			return true;
		}
		return false;
	}

	private Date getExpirationDate() {
		Calendar calender = Calendar.getInstance();
		// The hours are added in the default time zone, and the result is passed to memcached as
		// an absolute Date.
		calender.add(Calendar.HOUR, expirationTime);
		return calender.getTime();
	}
}
