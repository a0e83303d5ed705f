/*
 * Serializable wrapper that holds one String-to-String HashMap and a message string.
 */
package com.valvator.engine.utils.memcache;

import java.io.Serializable;
import java.util.HashMap;

public class FinalCityAreaMessageInfo implements Serializable
{	
	private static final long serialVersionUID = 1L;
	
	private HashMap<String,String> hFinalAreaMaster;
	private String message;
	/**
	 * Returns the stored map itself, so callers' changes reach this object; the JavaBeans property
	 * name is HFinalAreaMaster.
	 */
	public HashMap<String, String> getHFinalAreaMaster() {
		return hFinalAreaMaster;
	}
	public void setHFinalAreaMaster(HashMap<String, String> finalAreaMaster) {
		hFinalAreaMaster = finalAreaMaster;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	
}
