/*
 * Builds an experiments configuration with a max-active value of 10, hands it to the configuration
 * manager and checks that the manager gives back a configuration and that value.
 */
package com.valvator.abtest.global_test;

import com.valvator.abtest.global.ABTestsConfigurationManager;
import com.valvator.abtest.log.Log;
import com.valvator.abtest.memcache.ExperimentsConfiguration;

import org.junit.Assert;
import org.junit.Test;

public class TestABTestsConfigurationManager {

	@Test
	public void testABTestsConfigurationManager() {
		ABTestsConfigurationManager abTestsConfigManager = ABTestsConfigurationManager.getInstance();
		ExperimentsConfiguration config = new ExperimentsConfiguration();
		config.setMaxActive(10);
		// Only prints the logger; no assert depends on it.
		System.out.println(Log.getLogger());
		// The configuration is set before the asserts so they check what the manager returns after
		// it is replaced.
		abTestsConfigManager.setExperimentConfig(config);
		Assert.assertNotNull("", abTestsConfigManager.getExperimentConfig());
		Assert.assertNotNull("Max active cannot be null", abTestsConfigManager.getMaxActive());
		// Comparing through String.valueOf passes whenever getMaxActive prints as 10, whatever
		// numeric type it returns.
		Assert.assertEquals("10", String.valueOf(abTestsConfigManager.getMaxActive()));
	}
	
}
