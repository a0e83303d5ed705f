package com.valvator.engine.utils.memcache;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Wraps a value stored in the dynamic cache with the time it was created and the number of times
 * it has been read, for KeyExpStrategy to judge.
 */
public class KeyAttributeHolder implements Serializable {
	private static final long serialVersionUID = 1L;
	private Object value;
	private String creationDate;
	private int frequency;

	/**
	 * @param value the cached value; created now, never read
	 */
	public KeyAttributeHolder(Object value) {
		this.value = value;
		this.creationDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
	public Object getValue() {
		return value;
	}
	/**
	 * @return the creation time as yyyy-MM-dd HH:mm:ss
	 */
	public String getCreationDate() {
		return creationDate;
	}
	public int getFrequency() {
		return frequency;
	}
	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}
}
