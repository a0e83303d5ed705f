package com.valvator.engine.core.exceptions;

/**
 * Checked failure of the flights engine, declared by the booking and recheck services. The more
 * specific engine exceptions extend it, so a caller may catch this one for all of them.
 */
public class MMTFlightsEngineException extends Exception
{
	private static final long serialVersionUID = 8061322316513945573L;

	public MMTFlightsEngineException(String message) {
		super(message);
	}

	public MMTFlightsEngineException(String message, Throwable cause) {
		super(message, cause);
	}
}
