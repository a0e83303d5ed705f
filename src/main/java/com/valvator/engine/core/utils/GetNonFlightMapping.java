/*
 * Reads the comma-separated nonFlightAirlineCD kernel property once at class load. For each code
 * it stores a code entry and a name entry in one shared map, looked up by prefixed keys.
 */
package com.valvator.engine.core.utils;

import com.valvator.engine.core.clients.MMTKernal;

import java.util.HashMap;

public class GetNonFlightMapping {

	private static HashMap<String, String> nonFlightMap = new HashMap<String, String>();
  
	static{
		setNonFlightMap();
	}
	
	private static void setNonFlightMap() {
		MMTKernal kernel = MMTKernal.getKernal();
		
		// A missing or blank property leaves the map empty.
		if(kernel.getProperty("nonFlightAirlineCD") == null || kernel.getProperty("nonFlightAirlineCD").trim().equals(""))
			return;
		
		String nonFlightAirlineCd = kernel.getProperty("nonFlightAirlineCD").trim();
		
		String [] list = nonFlightAirlineCd.split(",");
		
		String tempKey = "";
		String tempValue = "";
		
		for(String airlineCd:list){
			// Example: "AB, CD" yields the keys codeAB, nameAB, codeCD and nameCD; each value is
			// its nonFlightCode or nonFlightName property, or an empty string when that property
			// is missing.
			tempKey = "code" + airlineCd.trim();
			tempValue = "";
			
			if(kernel.getProperty("nonFlightCode" + airlineCd.trim()) != null)
				tempValue = kernel.getProperty("nonFlightCode" + airlineCd.trim());
			
			nonFlightMap.put(tempKey, tempValue);
			tempKey = "name" + airlineCd.trim();
			tempValue = "";
			
			if(kernel.getProperty("nonFlightName" + airlineCd.trim()) != null)
				tempValue = kernel.getProperty("nonFlightName" + airlineCd.trim());
			
			nonFlightMap.put(tempKey, tempValue);
		}
	}
	
	/**
	 * Returns the live map, not a copy.
	 */
	public static HashMap<String, String> getNonFlightMap(){
		return nonFlightMap;
	}
}
