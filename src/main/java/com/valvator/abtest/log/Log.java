package com.valvator.abtest.log;

import org.apache.log4j.Logger;

/**
 * The one log4j logger of the A/B testing package, named after the package
 * ("com.valvator.abtest") so its level and appenders can be set in one place.
 */
public final class Log {

	private static final Logger LOGGER = Logger.getLogger("com.valvator.abtest");

	private Log() {
	}

	/**
	 * @return the shared logger of the A/B testing classes
	 */
	public static Logger getLogger() {
		return LOGGER;
	}
}
