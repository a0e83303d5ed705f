/*
 * Chooses which decorator FlightDecoratorFactory builds.
 */
package com.valvator.engine.core.model;

public enum DecoratorTypes {
	GENERIC,
	DROOLS;
}
