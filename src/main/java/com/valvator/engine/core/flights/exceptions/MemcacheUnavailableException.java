package com.valvator.engine.core.flights.exceptions;

/**
 * Thrown when a cache operation cannot be done because the memcache client it needs is not
 * available, so the caller knows the cached entry may still be there.
 */
public class MemcacheUnavailableException extends Exception {

	private static final long serialVersionUID = 1L;

	public MemcacheUnavailableException(String message) {
		super(message);
	}
}
