package com.valvator.engine.core.exceptions;

/**
 * Failure that is handed back to the caller instead of being swallowed, e.g. a booking request
 * that cannot be parsed in bookWithPNRPending.
 */
public class MMTFlightsReturnException extends MMTFlightsEngineException
{
	private static final long serialVersionUID = 4432761250953260385L;

	public MMTFlightsReturnException(String message) {
		super(message);
	}

	public MMTFlightsReturnException(String message, Throwable cause) {
		super(message, cause);
	}
}
