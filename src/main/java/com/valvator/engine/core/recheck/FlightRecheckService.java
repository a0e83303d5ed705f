/*
 * Declares the two recheck entry points: one maps a typed RecheckRequest to a RecheckResponse, the
 * other takes untyped input and returns a string.
 */
package com.valvator.engine.core.recheck;

import com.valvator.abtest.bean.UserExperimentBean;
import com.valvator.engine.core.exceptions.MMTFlightsEngineException;

import java.util.List;

/**
 * The encapsulation of the core recheck service.
 */
public interface FlightRecheckService
{
	public RecheckResponse recheck(RecheckRequest recheckRequest,String hitIdentifier) throws MMTFlightsEngineException, Exception;
	
	/**
	 * The caller passes user experiments here directly, not inside a RecheckRequest.
	 */
	public String recheck(Object recheckInput,String hitIdentifier,List<UserExperimentBean> userExperiments) throws MMTFlightsEngineException,Exception;
}
