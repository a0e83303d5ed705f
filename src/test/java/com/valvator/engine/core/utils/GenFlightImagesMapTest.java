/*
 * Checks that GenFlightImagesMap.getFlightImg() maps airline codes, including the empty code, to
 * their image paths under images/flightimg.
 */
package com.valvator.engine.core.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The airline image map built from resources/images.properties.
 */
public class GenFlightImagesMapTest {

	@Test
	public void mapsEachListedAirlineToItsImage() {
		assertEquals("images/flightimg/AI.gif", GenFlightImagesMap.getFlightImg().get("AI"));
		assertEquals("images/flightimg/9W.gif", GenFlightImagesMap.getFlightImg().get("9W"));
		assertEquals("images/flightimg/whitespace.gif", GenFlightImagesMap.getFlightImg().get(""));
	}
}
