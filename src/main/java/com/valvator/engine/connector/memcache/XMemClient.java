/*
 * Wraps an xmemcached client for one configured group of cache servers and offers single and bulk
 * reads, writes, replace, delete and flush. The constructor picks the server list from a kernel
 * property chosen by the key. Every operation shares the expiry and timeout that the static block
 * reads once. When the key contains "dynamic", values are wrapped in KeyAttributeHolder on write
 * and unwrapped on read.
 */
package com.valvator.engine.connector.memcache;

import com.valvator.engine.core.clients.MMTKernal;
import com.valvator.engine.core.clients.ServiceLocator;
import com.valvator.engine.core.utils.ABTestMemInterceptor;
import com.valvator.engine.core.utils.PrintException;
import com.valvator.engine.utils.memcache.KeyAttributeHolder;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.rubyeye.xmemcached.MemcachedClient;
import net.rubyeye.xmemcached.MemcachedClientBuilder;
import net.rubyeye.xmemcached.XMemcachedClientBuilder;
import net.rubyeye.xmemcached.command.TextCommandFactory;
import net.rubyeye.xmemcached.impl.KetamaMemcachedSessionLocator;
import net.rubyeye.xmemcached.transcoders.WhalinTranscoder;
import net.rubyeye.xmemcached.utils.AddrUtil;

import org.apache.log4j.Logger;

public class XMemClient implements IMemClient{

	/**
	 * Stays null when building the client fails; write methods then return false, while reads fall
	 * into their catch and return null or an empty map.
	 */
	protected MemcachedClient 							objMemClient 			= null;
	private static final Logger logger=Logger.getLogger(XMemClient.class);
	private String										key						= null;
	/**
	 * Expiry in hours; writes multiply it by 3600, so the default 6 becomes 21600 seconds.
	 */
	public static int expirationTime	=	6;
	public static int resultTimeout = 3000;
	
	/**
	 * Runs once at class load; a non-numeric property makes Integer.parseInt throw and class
	 * initialisation fail.
	 */
	static
	{
		MMTKernal kernal=MMTKernal.getKernal();
		if(kernal.getProperty("mmt.cache.expirationtime")!=null)
			expirationTime = Integer.parseInt(kernal.getProperty("mmt.cache.expirationtime"));
		
		if(kernal.getProperty("mem.client.result.timeout")!=null)
			resultTimeout = Integer.parseInt(kernal.getProperty("mem.client.result.timeout"));
	}
	
	public XMemClient(String key) {
		this.key = key;
		String cacheServerList = "";
		if (key == null) {
			cacheServerList = MMTKernal.getKernal().getProperty("mmt.cache.servers");
		} else {
			cacheServerList = MMTKernal.getKernal().getProperty(key + ".servers");
		}
		try {
			// Commas become spaces because AddrUtil.getAddresses takes space-separated host:port
			// entries; a missing property throws NullPointerException here, which the generic
			// catch logs, leaving objMemClient null.
			cacheServerList = cacheServerList.replaceAll(",", " ");
			MemcachedClientBuilder builder = new XMemcachedClientBuilder(AddrUtil.getAddresses(cacheServerList));
			builder.setCommandFactory(new TextCommandFactory());
			builder.setSessionLocator(new KetamaMemcachedSessionLocator());
			builder.setTranscoder(new WhalinTranscoder());
			objMemClient = builder.build();
		} catch (ConnectException ce) {
			PrintException.printExceptioToLogger(logger, ce);
		} catch (Exception e) {
			PrintException.printExceptioToLogger(logger, e);
		}
		logger.info("CacheServers         ::::::::::: "+cacheServerList);
	}

	/**
	 * Gets data from cache server
	 * @param memKey keys to fetch
	 * @return Map contains key as a specified key and value as a value stored in cache server
	 */
	@SuppressWarnings("unchecked")
	public Map getMultiData(String []memKey)
	{
		// Null entries are skipped, and a null array yields an empty key list.
		List<String> keys=new ArrayList<String>();
		int i=0;
		for (; memKey != null && i < memKey.length; i++) {
			if (memKey[i] != null){
				keys.add(memKey[i]);
			}
		}
		Map<String,Object> cacheMap=null;
		Map<String,Object> newMap = new HashMap<String, Object>();
		try {
			cacheMap = objMemClient.get(keys, resultTimeout);
			if (!isDynamicCache()) {
				return cacheMap;
			}
			if (cacheMap == null) {
				return null;
			}
			Iterator<Map.Entry<String, Object>> cacheIter = cacheMap.entrySet().iterator();
			while (cacheIter.hasNext()) {
				Map.Entry<String, Object> entry = cacheIter.next();
				// In a dynamic cache each value must be a KeyAttributeHolder; any other type
				// throws ClassCastException, and the catch then returns the partly filled map.
				KeyAttributeHolder holder = (KeyAttributeHolder) entry.getValue();
				if (holder != null) {
					newMap.put(entry.getKey(), holder.getValue());
				} else {
					newMap.put(entry.getKey(), null);
				}
			}
			return newMap;
		} catch (Exception e) {
		}
		return newMap;
	}
	
	/**
	 * Gets data from cache server corresponding to a specified key
	 * @param memKey key
	 * @return value stored in cache
	 */
	public Object getData(String memKey) {
		if (memKey == null) {
			return null;
		}
		Object myObj = null;
		try {
			myObj = objMemClient.get(memKey, resultTimeout);
			if (!isDynamicCache()) {
				return myObj;
			}

			if (myObj == null) {
				return null;
			}
		} catch (Exception e) {
			PrintException.printExceptioToLogger(logger, e);
			return null;
		}
		// A non-null value that is not a KeyAttributeHolder throws ClassCastException here,
		// outside the try.
		return ((KeyAttributeHolder) myObj).getValue();
	}
	
	/**
	 * Stores key-value into cache server for expirationTime hours
	 * @param memKey key to be store
	 * @param objMem value to be stored for said key
	 */
	public boolean setData(String memKey,Object objMem) {
		try {
			if (objMemClient == null) {
				return false;
			}
			Object holder = null;
			// Values already wrapped pass through unchanged, so a holder is never nested twice.
			if (isDynamicCache() && !(objMem instanceof KeyAttributeHolder)) {
				holder = new KeyAttributeHolder(objMem);
			} else {
				holder = objMem;
			}
			// Replace succeeds only for an existing key, so a new key falls through to add; with
			// the default expiry of 6 hours, both calls get 6*60*60 = 21600 seconds.
			if (objMemClient.replace(memKey, (expirationTime*60*60), holder)) {
				return true;
			}
			// Add fails if another writer created the key between the two calls, and false is
			// returned.
			if (!objMemClient.add(memKey, (expirationTime*60*60), holder)) {
				return false;
			}
		} catch (Exception e) {
			PrintException.printExceptioToLogger(logger, e);
			return false;
		}
		return true;
	}
	
	public boolean replaceData(String memKey ,Object objMem) {
		try {
			if (objMemClient == null) {
				return false;
			}
			Object holder = null;
			if (isDynamicCache() && !(objMem instanceof KeyAttributeHolder)) {
				holder = new KeyAttributeHolder(objMem);
			} else {
				holder = objMem;
			}
			return objMemClient.replace(memKey, (expirationTime*60*60), holder);
		} catch (Exception e) {
			PrintException.printExceptioToLogger(logger, e);
			return false;
		}
	}
	
	public boolean deleteData(String memkey)
	{
		try {
			if(objMemClient == null)
			{
				return false;
			}
			// Returns true whether or not the key existed, since delete's result is not checked.
			objMemClient.delete(memkey);
		} catch (Exception e) {
			PrintException.printExceptioToLogger(logger, e);
			return false;
		}
		return true;
	}
	
	
	public boolean flushAll(){
		try {
			if(objMemClient == null)
				return false;
			objMemClient.flushAll(resultTimeout);
		} catch (Exception e) {
			PrintException.printExceptioToLogger(logger, e);
			return false;
		}
		logger.info("Flushing : " );
		return true;
	}
	
	
	public static void main(String args[])throws Exception{
		XMemClient client=null;
		ServiceLocator locator=ServiceLocator.getInstance();
		client=(XMemClient)locator.getMemClient();
		logger.info(client.objMemClient.getStats());
		String[] keys=new String[100];
		for(int i=0;i<=20;i++){
			keys[i]="KEY"+i;
		}
	}

	public void setAbTestInterceptor(ABTestMemInterceptor abtestInterceptor) {
		return;
	}


	private boolean isDynamicCache() {
		// Any key containing "dynamic", such as "user.dynamic", turns on holder wrapping for all
		// reads and writes.
		if (key != null) {
			if (key.contains("dynamic")) {
				return true;
			}
		}
		return false;
	}
}
