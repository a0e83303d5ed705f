/*
 * Cache client on the spymemcached library, using the text protocol, the Whalin transcoder and
 * ketama consistent hashing over servers named in kernel properties. Every wait on a returned
 * Future lasts at most resultTimeout milliseconds, and the Future is cancelled on timeout,
 * interruption or failure. When the constructor key contains "dynamic", setData wraps values in a
 * KeyAttributeHolder and getData and getMultiData unwrap them. Both reads and writes of such a
 * cache must therefore go through this class. The A/B interceptor is ignored.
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
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import net.spy.memcached.AddrUtil;
import net.spy.memcached.ConnectionFactoryBuilder;
import net.spy.memcached.HashAlgorithm;
import net.spy.memcached.MemcachedClient;
import net.spy.memcached.transcoders.WhalinV1Transcoder;

import org.apache.log4j.Logger;

public class SpyMemClient implements IMemClient {
	
	protected MemcachedClient objMemClient=null;
	private static final Logger logger = Logger.getLogger(SpyMemClient.class);
	private String key=null;
	/**
	 * Hours an entry lives, default 6, overridable by mmt.cache.expirationtime.
	 */
	public static int expirationTime = 6;
	/**
	 * Milliseconds to wait on a Future, default 3000, overridable by mem.client.result.timeout.
	 */
	public static int resultTimeout = 3000;
	
	static{
		// Runs once at class load; a non-numeric property makes parseInt throw, so the class fails
		// to initialize.
		MMTKernal kernal=MMTKernal.getKernal();
		if(kernal.getProperty("mmt.cache.expirationtime") != null){
			expirationTime=Integer.parseInt(kernal.getProperty("mmt.cache.expirationtime"));
		}
		if(kernal.getProperty("mem.client.result.timeout") != null)
			resultTimeout=Integer.parseInt(kernal.getProperty("mem.client.result.timeout"));
	}
	
	public SpyMemClient(String key){
		this.key=key;
		String cacheServerList = "";
		// A null key uses mmt.cache.servers, while key "dynamic" reads "dynamic.servers"; AddrUtil
		// expects host:port pairs separated by spaces or commas.
		if(key==null)
			cacheServerList=MMTKernal.getKernal().getProperty("mmt.cache.servers");
		else
			cacheServerList=MMTKernal.getKernal().getProperty(key+".servers");
		try{
				ConnectionFactoryBuilder builder = new ConnectionFactoryBuilder();
				builder.setProtocol(ConnectionFactoryBuilder.Protocol.TEXT);
				builder.setTranscoder(new WhalinV1Transcoder());
				builder.setHashAlg(HashAlgorithm.KETAMA_HASH);
				builder.setLocatorType(ConnectionFactoryBuilder.Locator.CONSISTENT);
				
				// If this throws, the exception is logged and objMemClient stays null. setData,
				// replaceData, deleteData and flushAll then return false, getData null and
				// getMultiData an empty map.
				objMemClient = new MemcachedClient(builder.build(), AddrUtil.getAddresses(cacheServerList));
			}
		catch(ConnectException ce){
			PrintException.printExceptioToLogger(logger, ce);
		}
		catch(Exception e){
			PrintException.printExceptioToLogger(logger, e);
		}
		logger.info("CacheServers         ::::::::::: " + cacheServerList);
	}

	@Override
	public Map getMultiData(String[] memKey) {
		List<String> keys = new ArrayList();
		// A null array or null entries are tolerated; null keys are simply not requested.
		for(int i=0;memKey!=null && i<memKey.length;i++){
			if(memKey[i] != null) keys.add(memKey[i]);
		}
		
		Map<String, Object> cacheMap = null;
		Map<String, Object> newMap = new HashMap();
		if(objMemClient==null) return newMap;
		Future<Map<String, Object>> f = objMemClient.asyncGetBulk(keys);
		try{
			cacheMap = f.get(resultTimeout, TimeUnit.MILLISECONDS);
			
			// Outside a dynamic cache, the library's map is returned as is. On timeout or failure
			// the empty newMap comes back, so a slow server looks like a miss.
			if(!isDynamicCache())
				return cacheMap;
			
			if(cacheMap==null)
				return null;
			
			// dynamic cache entries are wrapped in a KeyAttributeHolder
			Iterator<Map.Entry<String, Object>> cacheIter = cacheMap.entrySet()
					.iterator();
			while (cacheIter.hasNext()) {
				Map.Entry<String, Object> entry = cacheIter.next();
				KeyAttributeHolder holder = (KeyAttributeHolder) entry
						.getValue();
				if (holder != null)
					newMap.put(entry.getKey(), holder.getValue());
				else
					newMap.put(entry.getKey(), null);
			}
		} catch (TimeoutException e){
			f.cancel(true);
		} catch (InterruptedException e){
			f.cancel(true);
		} catch (ExecutionException e){
			f.cancel(true);
		}
		return newMap;
	}
	
	@Override
	public Object getData(String memKey)  {
		if(memKey == null || objMemClient == null)	return null;
		Object myObj = null;
		Future<Object> f = objMemClient.asyncGet(memKey);		
		try {
			myObj = f.get(resultTimeout, TimeUnit.MILLISECONDS);
			if(!isDynamicCache())
				return myObj;
			
			if(myObj==null)
				return null;
			
		} catch (TimeoutException e){
			f.cancel(true);
		} catch (InterruptedException e){
			f.cancel(true);
		} catch (ExecutionException e){
			f.cancel(true);
		}	
		// Reached only for a dynamic cache or after a caught exception; in the second case myObj
		// is still null, so null is returned.
		return myObj == null ? null : ((KeyAttributeHolder)myObj).getValue();
	}
	
	@Override
	public boolean setData(String memKey,Object objMem){
		Future<Boolean> f=null;
		Boolean booleanVal = false;
		try
		{
			if(objMemClient==null){
				return false;
			}
			Object holder=null;
			// Values that are already wrapped are stored as they are, so a holder is never wrapped
			// twice.
			if(isDynamicCache() && !(objMem instanceof KeyAttributeHolder)){
				
				holder=new KeyAttributeHolder(objMem);
			}
			else
				holder=objMem;
			// expirationTime is configured in hours
			f = objMemClient.set(memKey, expirationTime*60*60, holder);
			 booleanVal = f.get(resultTimeout, TimeUnit.MILLISECONDS);
			
		} catch (TimeoutException e){
			f.cancel(true);
		} catch (InterruptedException e){
			f.cancel(true);
		} catch (ExecutionException e){
			f.cancel(true);
		} catch(Exception e){
			if(f != null) f.cancel(true);
			PrintException.printExceptioToLogger(logger, e);			
		}
		// A timeout or failure leaves booleanVal false.
		return booleanVal;
		
	}

	@Override
	public boolean replaceData(String memKey, Object objMem) {
		try
		{
			if(objMemClient==null){
				return false;
			}
			// Delegates to setData, which stores the value whether or not the key already exists.
			return setData(memKey, objMem);
		}
		catch(Exception e)
		{
			PrintException.printExceptioToLogger(logger, e);
			return false;
		}

	}

	@Override
	public boolean deleteData(String memKey) {
		try
		{
			if(objMemClient==null){
				return false;
			}
			// Returns true without waiting on the delete's Future, so true only means the request
			// was issued.
			objMemClient.delete(memKey);
			return true;
		}
		catch(Exception e)
		{
			PrintException.printExceptioToLogger(logger, e);
			return false;
		}
	}

	@Override
	public boolean flushAll() {
		Future<Boolean> f=null;
		Boolean booleanVal = false;
		try
		{
			if(objMemClient==null){
				return false;
			}
			f=objMemClient.flush();			
			booleanVal = f.get(resultTimeout, TimeUnit.MILLISECONDS);			
		} catch (TimeoutException e){
			f.cancel(true);
		} catch (InterruptedException e){
			f.cancel(true);
		} catch (ExecutionException e){
			f.cancel(true);
		} catch(Exception e){
			f.cancel(true);
			PrintException.printExceptioToLogger(logger, e);			
		}
		return booleanVal;
	}
	
	/**
	 * Logs server statistics for the client ServiceLocator returns; the cast throws if that client
	 * is another IMemClient type.
	 */
	public static void main(String[] args) throws Exception{
		SpyMemClient client= null;
		ServiceLocator locator = null;
		locator = ServiceLocator.getInstance();
		client = (SpyMemClient)locator.getMemClient();
		logger.info(client.objMemClient.getStats());
		String[] keys = new String[100];
		for(int i=0;i<=20;i++){
			keys[i]="KEY"+i	;			
		}
	}

	@Override
	public void setAbTestInterceptor(ABTestMemInterceptor abTestInterceptor) {
		
	}
	
	/**
	 * A key containing "dynamic" anywhere, such as "cache.dynamic", turns wrapping on.
	 */
	private boolean isDynamicCache(){
		if(key!=null && key.contains("dynamic"))
			return true;
		return false;
		
	}
}
