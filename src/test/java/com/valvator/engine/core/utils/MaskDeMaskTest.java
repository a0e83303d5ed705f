package com.valvator.engine.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * The carrier a masked airline code stands for, as the search and the booking set the validating
 * carrier with it.
 */
public class MaskDeMaskTest {

	@Test
	public void aMaskedCodeGivesItsCarrierAndAnyOtherCodeStaysAsItIs() {
		assertEquals("IT", MaskDeMask.maskDeMaskAirline("DN"));
		assertEquals("IT", MaskDeMask.maskDeMaskAirline("OT"));
		assertEquals("9W", MaskDeMask.maskDeMaskAirline("JK"));
		assertEquals("9W", MaskDeMask.maskDeMaskAirline("OW"));
		assertEquals("9W", MaskDeMask.maskDeMaskAirline("JL"));
		assertEquals("AI", MaskDeMask.maskDeMaskAirline("OC"));
		assertEquals("S2", MaskDeMask.maskDeMaskAirline("O2"));
		assertEquals("6E", MaskDeMask.maskDeMaskAirline("6E"));
		assertNull(MaskDeMask.maskDeMaskAirline(null));
	}
}
