package com.valvator.engine.core.utils;

import static org.junit.Assert.assertEquals;

import com.valvator.engine.core.clients.MMTKernal;

import java.util.Map;

import org.junit.Test;

/**
 * The code and name of each non-flight carrier listed under nonFlightAirlineCD, which the e-ticket
 * shows in place of the airline name.
 */
public class GetNonFlightMappingTest {

	@Test
	public void eachListedCarrierGetsItsCodeAndNameAndAMissingOneIsEmpty() {
		// read once, when the class loads: set before the first use in this JVM
		MMTKernal kernel = MMTKernal.getKernal();
		kernel.setProperty("nonFlightAirlineCD", " BS, TR ");
		kernel.setProperty("nonFlightCodeBS", "BUS");
		kernel.setProperty("nonFlightNameBS", "Volvo Bus");

		Map<String, String> map = GetNonFlightMapping.getNonFlightMap();

		assertEquals("BUS", map.get("codeBS"));
		assertEquals("Volvo Bus", map.get("nameBS"));
		assertEquals("", map.get("codeTR"));
		assertEquals("", map.get("nameTR"));
		assertEquals(4, map.size());
	}
}
