package com.valvator.engine.core.clients;

import com.valvator.engine.core.search.SearchRequest;
import com.valvator.engine.core.search.SearchResponse;

import java.io.Serializable;

/**
 * The Interface RMIServiceLocator.
 */
public interface RMIServiceLocator extends Serializable {

    /**
     * Search.
     * 
     * @param searchRequest
     *            the search request
     * @return the search response
     * @throws Exception
     *             the exception
     */
    public SearchResponse search(SearchRequest searchRequest) throws Exception;

    /**
     * Returns the cached cheapest-flight entry for origin, destination and departure date, or null
     * when none is available.
     */
    public Object getCheapestFlight(String opcd, String dpcd, String depdt) throws Exception;

}
