/*
 * Builds, once at class load, a map from airline code to image path read from the kernel's image
 * properties. Callers share that one map.
 */
package com.valvator.engine.core.utils;

import com.valvator.engine.core.clients.MMTKernal;

import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

public class GenFlightImagesMap {

	private static HashMap<String, String> imgMap = new HashMap<String, String>();
	
	static{
		createImagesMap();
	}
	private static void createImagesMap() {
		// The empty key maps to a blank image so that lookups with an empty code still find a
		// path.
		imgMap.put("", "images/flightimg/whitespace.gif");
		try {
			// If airline_list is missing, StringUtils.split returns null and the loop below
			// throws, so the map keeps only the blank entry.
			String[] airlineListStr = StringUtils.split(
					MMTKernal.getKernal().getImages().getProperty(
							"airline_list"), ",");
			for (int i = 0; i < airlineListStr.length; i++) {
				String imageAln = MMTKernal.getKernal().getImages()
						.getProperty(
								"airline_images_path_" + airlineListStr[i]);
				imgMap.put(airlineListStr[i], imageAln);
			}
		} catch (Exception e) {
			// missing image configuration leaves only the entries added so far
		}
	}
	
	/**
	 * Returns the shared map itself as a raw HashMap, so any changes a caller makes affect every
	 * later lookup.
	 */
	public static HashMap getFlightImg(){
		return imgMap;
	}

	
}
