/*
 * Base for serializable request wrappers; it carries a map from each exception type to the list
 * recorded under it, which starts empty and is replaced whole by the setter.
 */
package com.valvator.engine.core;

import com.valvator.engine.core.exceptions.ExceptionTypes;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class RequestWrapper implements java.io.Serializable {
	
	public Map<ExceptionTypes, List> flightsExceptionMap = new HashMap<ExceptionTypes, List>();

	public Map<ExceptionTypes, List> getFlightsExceptionMap() {
		return flightsExceptionMap;
	}

	public void setFlightsExceptionMap(
			Map<ExceptionTypes, List> flightsExceptionMap) {
		this.flightsExceptionMap = flightsExceptionMap;
	}

}
