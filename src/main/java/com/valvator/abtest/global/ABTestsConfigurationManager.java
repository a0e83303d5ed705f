/*
 * Process-wide singleton that holds the current ExperimentsConfiguration. getInstance lazily
 * creates the single instance under a static lock. Reads and writes of the configuration go
 * through a separate per-instance lock, so a replaced configuration is seen by other threads.
 */
package com.valvator.abtest.global;

import com.valvator.abtest.memcache.ExperimentsConfiguration;

/**
 * ABTestManager for setting and retrieving AbTests Configurations
 *
 */
public class ABTestsConfigurationManager {
	
	private static ABTestsConfigurationManager instance;
	private static Object lock = new Object();
	private Object lock2 = new Object();
	private ExperimentsConfiguration experimentConfig;
	
	private ABTestsConfigurationManager(){
		
	}
	
	public static ABTestsConfigurationManager getInstance() {
		synchronized(lock){
			if(instance == null){
				instance = new ABTestsConfigurationManager();
			}
		}
		return instance;
	}
	

	public ExperimentsConfiguration getExperimentConfig() {
		synchronized(lock2){
			return this.experimentConfig;
		}
	}

	public void setExperimentConfig(ExperimentsConfiguration experimentConfig) {
		synchronized(lock2){
			this.experimentConfig = experimentConfig;
		}
	}
	
	/**
	 * Requires setExperimentConfig to have stored a non-null configuration first.
	 */
	public int getMaxActive(){
		return this.experimentConfig.getMaxActive();
	}
}
