/*
 * Picks a cache client implementation by library name, ignoring case, and passes key to its
 * constructor; a null or unrecognized name yields an XMemClient.
 */
package com.valvator.engine.connector.memcache;

public class MemClientFactory {
	
	public static IMemClient getInstance(String cacheClientLib, String key ){
		
		if("XMem".equalsIgnoreCase(cacheClientLib)){
			return new XMemClient(key);			
		}
		else if("SpyMem".equalsIgnoreCase(cacheClientLib)){
			return new SpyMemClient(key);
		}
		else if("JavaMem".equalsIgnoreCase(cacheClientLib)){
			return new JavaMemClient(key);
		}
		else{
			return new XMemClient(key);
		}
	}
}
