/*
 * Returns a new decorator for each call; a null type throws NullPointerException in the switch.
 */
package com.valvator.engine.core.model;

public class FlightDecoratorFactory
{	
	public static AFlightDecorator getFlightDecorator(DecoratorTypes type)
	{
		switch(type)
		{
			case GENERIC :
			   return new GenericFlightsDecorator();
			case DROOLS :
			   return new DroolsFlightDecorator();
			default :
				return null;
		}
	}
	
}
