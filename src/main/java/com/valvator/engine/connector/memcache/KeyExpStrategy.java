/*
 * Decides whether a cached entry wrapped in KeyAttributeHolder may still be served. execute runs a
 * read-count check and then an age check, and each check is switched on by its own property. A
 * check that trips logs the reason and sets holder to null. Once holder is null the later check
 * does nothing, so execute returns either the same holder (with its count raised) or null. Each
 * call reads the thresholds fresh from MMTKernal properties.
 */
package com.valvator.engine.connector.memcache;

import com.valvator.engine.core.clients.MMTKernal;
import com.valvator.engine.utils.memcache.KeyAttributeHolder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;

public class KeyExpStrategy {

	private static Logger LOGGER = Logger.getLogger(KeyExpStrategy.class);
	/**
	 * This is null when the constructor gets anything other than a KeyAttributeHolder. In that
	 * case both checks are skipped and execute returns null.
	 */
	private KeyAttributeHolder holder = null;
	private String memkey = null;
	/**
	 * The buffer is shared by both checks, but only one reason is ever appended, because the first
	 * check to trip nulls holder.
	 */
	private StringBuffer buffer = new StringBuffer("Cache_Invalidate");
	
	public KeyExpStrategy(String memKey,Object object) {
		this.memkey = memKey;
		holder = castObjectIfValid(object);
	}
	/**
	 * Frequency runs first, so an entry dropped for its read count is never also logged for age.
	 */
	public KeyAttributeHolder execute() {
		checkFrequency();
		checkDate();
		return holder;
	}
	
	private KeyAttributeHolder castObjectIfValid(Object object) {
		if(object != null && object instanceof KeyAttributeHolder)
			return ((KeyAttributeHolder) object);
		return null;
	}
	
	public void checkFrequency() {
		if(isStrategyEnabled("switch.frequency")
				&& holder != null){
			// For example, with key.read.frequency=5, a holder at count 4 is raised to 5 and kept,
			// and the next call drops it. If the property is missing the threshold is 0, so every
			// holder is dropped.
			if(holder.getFrequency() >= readFromProperty("key.read.frequency").intValue()) {
				buffer.append("|CurrentTime^"+getCurrentTime())
				.append("|Key^"+memkey)
				.append("|CreateTime^"+holder.getCreationDate())
				.append("|Frequency^"+holder.getFrequency())
				.append("|InvalidateReason^"+"Frequency");
				doSpecialLogging(buffer.toString());
				holder = null;
			} else {
				// The count is raised on the caller's own object, so the change only lasts if the
				// caller stores that holder back.
				holder.setFrequency(holder.getFrequency() + 1);
			}	
		}
	}
	
	public void checkDate() {
		if(isStrategyEnabled("switch.time")
				&& holder != null) {
			long currentTime = new Date().getTime();
			// The creation date must be a string in yyyy-MM-dd HH:mm:ss format.
			long createdTime = convertStringToDate(holder.getCreationDate()).getTime();
			long diff = currentTime - createdTime;
			if(diff >= getExpirationTime()) {
				buffer.append("|CurrentTime^"+getCurrentTime())
				.append("|Key^"+memkey)
				.append("|CreateTime^"+holder.getCreationDate())
				.append("|Frequency^"+holder.getFrequency())
				.append("|InvalidateReason^"+"Time");
				doSpecialLogging(buffer.toString());
				holder = null;
			}	
		}
	}
	
	private long getExpirationTime() {
		// The property is in hours. For example, 6 gives 6*60*60*1000 = 21,600,000 ms. A missing
		// property gives 0, so any entry whose age is zero or more is dropped.
		return readFromProperty("mmt.cache.expirationtime").intValue() * 60 * 60 * 1000;
	}
	
	private Integer readFromProperty(String key) {
		if(MMTKernal.getKernal().getProperty(key)!=null) {
			return Integer.parseInt(MMTKernal.getKernal().getProperty(key));
		}
		return 0;
	}
	
	/**
	 * Only the value "yes" (in any case) enables a check. A missing property disables it.
	 */
	private boolean isStrategyEnabled(String property) {
		return "yes".equalsIgnoreCase(MMTKernal.getKernal().getProperty(property)) ? Boolean.TRUE : Boolean.FALSE;
	}
	private Date convertStringToDate(String date) {
		DateFormat dateformat = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
			final Date startDate = dateformat.parse(date);
			return startDate;
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	private String getCurrentTime() {
		DateFormat dateformat = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return dateformat.format(new Date());
	}
	private boolean checkSpecialLogsOn() {
		return "Y".equalsIgnoreCase(MMTKernal.getKernal().getProperty("cache.invalidate.switch")) ? Boolean.TRUE : Boolean.FALSE;
	}
	
	private void doSpecialLogging(Object log) {
		// Invalidation lines are written at error level only when cache.invalidate.switch is "Y"
		// (in any case).
		if(checkSpecialLogsOn())
			LOGGER.error(log);
	}
	
}
