/*
 * Builds identifiers from the current local date and time plus a random suffix, in three forms: a
 * numeric Long, a short string from a java.rmi UID hash, and a string led by a module prefix. Each
 * time-based method reads every field from one Calendar instance, so all parts describe the same
 * moment.
 */
package com.valvator.engine.core.utils;

import java.rmi.server.UID;
import java.util.Calendar;

import org.apache.log4j.Logger;

public class MMTUniqueId{
	private static final Logger logger = Logger.getLogger(MMTUniqueId.class);

	/**
	 * Joins the year with zero-padded month, day, 24-hour hour, minute and second, then an
	 * unpadded random number from 0 to 10000, and parses the digits as a Long, so the length
	 * varies with the suffix.
	 */
	public Long getUniqueID(){
		Calendar c= Calendar.getInstance();
		StringBuffer strBuff = new StringBuffer();
		String strYear=c.get(Calendar.YEAR)+"";
		String strMnth="";
		// Calendar.MONTH counts from zero, so 1 is added: an internal 2 becomes "03".
		if((c.get(Calendar.MONTH)+1)<10){
			strMnth="0"+(c.get(Calendar.MONTH)+1);
		}else {
			strMnth=(c.get(Calendar.MONTH)+1)+"";
		}
		logger.info("month is "+strMnth);
		String strDay="";
		if (c.get(Calendar.DATE)<10){
			strDay="0"+c.get(Calendar.DATE);
		}else 
			strDay=c.get(Calendar.DATE)+"";
		String strHr="";
		if(c.get(Calendar.HOUR_OF_DAY)<10)
			strHr="0"+c.get(Calendar.HOUR_OF_DAY);
		else
			strHr=c.get(Calendar.HOUR_OF_DAY)+"";
		logger.info("hour is "+strHr);
		String strMin="";
		if (c.get(Calendar.MINUTE)<10)
			strMin = "0" + c.get(Calendar.MINUTE);
		else
			strMin=c.get(Calendar.MINUTE)+"";
		String strSec="";
		if(c.get(Calendar.SECOND)<10)
			strSec = "0" + c.get(Calendar.SECOND);
		else
		strSec=c.get(Calendar.SECOND)+"";
		String strRnd =Long.toString(Math.round(Math.random() * 10000));
		strBuff.append(strYear);
		strBuff.append(strMnth);
		strBuff.append(strDay);
		strBuff.append(strHr);
		strBuff.append(strMin);
		strBuff.append(strSec);
		strBuff.append(strRnd);
		Long lVal = Long.parseLong(strBuff.toString());
		return lVal;
	}
	
	
	/**
	 * Takes characters 1 through 6 of the UID hash code text, skipping the first, then appends a
	 * random 0 to 1000 without padding; for hash text "-123456789" the start is "123456".
	 */
	public static String getPrimaryUniqueID() {
		UID ud = new UID();
		StringBuffer strBuff = new StringBuffer();
		String strUd = String.valueOf(ud.hashCode());
		strBuff.append(strUd.substring(1,7));
		String strRnd = String.valueOf(Math.round(Math.random()*1000));
		strBuff.append(strRnd);
		return strBuff.toString();
	}
	
	/**
	 * Same layout as getUniqueID() with the module text in front, returned as a String so no
	 * numeric range applies; a null module is appended as "null".
	 */
	public String getUniqueID(String module){
		String strPrefix;
		strPrefix = module;
		Calendar c= Calendar.getInstance();
		StringBuffer strBuff = new StringBuffer();
		String strYear=c.get(Calendar.YEAR)+"";
		String strMnth="";
		if((c.get(Calendar.MONTH)+1)<10){
			strMnth="0"+(c.get(Calendar.MONTH)+1);
		}else strMnth=(c.get(Calendar.MONTH)+1)+"";
		String strDay="";
		if (c.get(Calendar.DATE)<10){
			strDay="0"+c.get(Calendar.DATE);
		}else strDay=c.get(Calendar.DATE)+"";
		String strHr="";
		if(c.get(Calendar.HOUR_OF_DAY)<10)
			strHr="0"+c.get(Calendar.HOUR_OF_DAY);
		else strHr=c.get(Calendar.HOUR_OF_DAY)+"";
		String strMin = "";
		if (c.get(Calendar.MINUTE)<10)
			strMin = "0" + c.get(Calendar.MINUTE);
		else strMin =c.get(Calendar.MINUTE)+"";
		String strSec="";
		if(c.get(Calendar.SECOND)<10)
			strSec = "0" + c.get(Calendar.SECOND);
		else strSec=c.get(Calendar.SECOND)+"";
		String strRnd =Long.toString(Math.round(Math.random() * 10000));
		strBuff.append(strPrefix);
		strBuff.append(strYear);
		strBuff.append(strMnth);
		strBuff.append(strDay);
		strBuff.append(strHr);
		strBuff.append(strMin);
		strBuff.append(strSec);
		strBuff.append(strRnd);
		return strBuff.toString();
	}
}
