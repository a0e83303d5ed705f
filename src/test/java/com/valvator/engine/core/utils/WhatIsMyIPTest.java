package com.valvator.engine.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * The server stamp that starts every booking ID: the last digit of the address's third octet and
 * the fourth octet padded to three digits.
 */
public class WhatIsMyIPTest {

	@Test
	public void theStampIsTheThirdOctetsLastDigitAndThePaddedFourthOctet() {
		String ownAddress = WhatIsMyIP.IP_ADDRESS;
		try {
			WhatIsMyIP.IP_ADDRESS = "10.20.134.7";
			assertEquals("4007", WhatIsMyIP.getFormattedSrverStamp());
			WhatIsMyIP.IP_ADDRESS = "192.168.5.42";
			assertEquals("5042", WhatIsMyIP.getFormattedSrverStamp());
			WhatIsMyIP.IP_ADDRESS = "172.16.0.255";
			assertEquals("0255", WhatIsMyIP.getFormattedSrverStamp());
			WhatIsMyIP.IP_ADDRESS = null;
			assertNull(WhatIsMyIP.getFormattedSrverStamp());
		} finally {
			WhatIsMyIP.IP_ADDRESS = ownAddress;
		}
	}
}
