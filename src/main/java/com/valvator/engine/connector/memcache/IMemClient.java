package com.valvator.engine.connector.memcache;

import com.valvator.engine.core.utils.ABTestMemInterceptor;

import java.io.Serializable;
import java.util.Map;

/**
 * The Interface IMemClient. Parent interface for Memcache clients.
 */
public interface IMemClient extends Serializable {

	/**
	 * This method is used to get Multiple memcached keys.
	 * 
	 * @param memKey
	 *            return Map<String(cache_key) , Object(cache_data>
	 */
	public Map getMultiData(String memKey[]);

	/**
	 * This method is used to get a single value from the memcache.
	 * 
	 * @param memKey
	 *            return Object
	 */
	public Object getData(String memKey);
	/**
	 * This method is used to set a single entry in the cache.
	 * @param memKey cache key
	 * @param objMem data for this key
	 * @return true if updated, false if no
	 */
	public boolean setData(String memKey, Object objMem);
	/**
	 * This method is used to replace a single value in the cache.
	 * @param memKey cache key
	 * @param objMem data for this key
	 * @return true if updated, false if no
	 */
	public boolean replaceData(String memKey, Object objMem);
	
	/**
	 * This method is used to delete a single value from the cache.
	 * @param memKey cache key
	 * @return true if deleted, false if no
	 */
	public boolean deleteData(String memKey);

	/**
	 * Method to flush all the data from the cache
	 */
	public boolean flushAll();

	/**
	 * This is to set certain properties of the memclient if required.
	 * @param abTestInterceptor
	 */
	public void setAbTestInterceptor(ABTestMemInterceptor abTestInterceptor); 

}
