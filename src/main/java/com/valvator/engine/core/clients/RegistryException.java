/*
 * Checked exception that carries only a message, no cause.
 */
package com.valvator.engine.core.clients;

public class RegistryException extends Exception {
	/**
	 * Constructor for RegistryException.
	 */
	public RegistryException(final String msg) {
		super(msg);
	}
}
