package com.valvator.engine.core.constants;

/**
 * Constants shared across the engine.
 */
public interface IGlobalConstants
{
	/**
	 * Characters a trace id is drawn from (CStringUtils.generateTraceID): digits and upper- and
	 * lower-case letters, so an id is safe in XML, URLs and log lines.
	 */
	char[] chrTraceIDData = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
			.toCharArray();
}
