/*
 * Wraps the cache client that ServiceLocator returns. Once setAbTestInterceptor gets a non-null
 * interceptor, reads go to suffixed keys. Writes, replaces, deletes and flushes still use the
 * caller's keys as given. getMultiData suffixes the whole key array and records which keys
 * changed, and revertKey then renames the result entries back to the keys the caller asked for.
 */
package com.valvator.engine.connector.memcache;

import com.valvator.engine.core.clients.ServiceLocator;
import com.valvator.engine.core.utils.ABTestMemInterceptor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class MemClientABExtend implements IMemClient {

	private boolean		abTestActive		= false;
	private	ABTestMemInterceptor abTestInterceptor ;
	/**
	 * The delegate is fetched once, when each instance is built.
	 */
	private IMemClient baseMemClient = ServiceLocator.getInstance().getMemClient();

	public MemClientABExtend() throws Exception{

	}

	public ABTestMemInterceptor getAbTestInterceptor() {
		return abTestInterceptor;
	}

	@Override
	public Object getData(String memKey) {

		if(abTestActive)
			memKey=memKey+abTestInterceptor.getSuffix(memKey);
		return baseMemClient.getData(memKey);

	}

	// Maps suffixed keys in the result back to the keys the caller asked for
	private Map revertKey(Map revertInput, Map<String,String> mapValues) {

		Set<String> changeSet=mapValues.keySet();
		if(changeSet.size()==0)
			return revertInput;

		// The loop runs over a sorted copy of the keys because it removes and puts entries in
		// revertInput itself; the caller's result map is changed in place.
		Set<String> newChangeSet = new TreeSet<String>();
		newChangeSet.addAll(revertInput.keySet());
		Iterator<String> iter =newChangeSet.iterator();

		while(iter.hasNext()){
			String key  =iter.next();
			if(changeSet.contains(key)){
				Object tempObject = revertInput.get(key);
				revertInput.remove(key);
				revertInput.put(mapValues.get(key), tempObject);
			}

		}

		return revertInput;
	}

	@Override
	public Map getMultiData(String[] memKey) {

		Map changedKeyList = new HashMap();
		Map<String,String> mapValue=new HashMap<String,String>();
		String[] tempMemKey = memKey;
		if(abTestActive){
			// The returned array must line up index by index with memKey. Only keys the
			// interceptor actually changed are recorded, so unchanged keys skip the rename.
			tempMemKey= abTestInterceptor.getSuffixAppliedKeys(memKey);

			for(int i=0;i<memKey.length;i++)
				if(!memKey[i].equals(tempMemKey[i]))
		mapValue.put(tempMemKey[i], memKey[i]);
		}
		return	revertKey(baseMemClient.getMultiData(tempMemKey),mapValue);

	}

	public boolean isAbTestActive() {
		return abTestActive;
	}

	@Override
	public void setAbTestInterceptor(ABTestMemInterceptor abTestInterceptor) {
		// A null interceptor is ignored, and nothing here switches the test off again once it is
		// on.
		if(abTestInterceptor!=null){
			this.abTestActive=true;
			this.abTestInterceptor = abTestInterceptor;
		}

	}

	@Override
	public boolean deleteData(String memKey) {
		return baseMemClient.deleteData(memKey);
	}

	@Override
	public boolean flushAll() {
		return baseMemClient.flushAll();
	}

	@Override
	public boolean replaceData(String memKey, Object objMem) {
		return baseMemClient.replaceData(memKey, objMem);
	}

	@Override
	public boolean setData(String memKey, Object objMem) {
		return baseMemClient.setData(memKey, objMem);
	}


}
