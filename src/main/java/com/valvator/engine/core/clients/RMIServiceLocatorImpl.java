/*
 * Remote entry point: search passes the request to the searchserviceimpl bean from
 * CFlightServiceFactory, and getCheapestFlight reads a cached value from the mmt.cache.dynamic
 * memcache client.
 */
package com.valvator.engine.core.clients;

import com.valvator.engine.connector.memcache.IMemClient;
import com.valvator.engine.core.search.FlightSearchService;
import com.valvator.engine.core.search.SearchRequest;
import com.valvator.engine.core.search.SearchResponse;
import com.valvator.engine.core.utils.CFlightServiceFactory;

public class RMIServiceLocatorImpl implements RMIServiceLocator {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 216626234554686697L;

	public SearchResponse search(SearchRequest searchRequest) throws Exception{
		FlightSearchService searchService = (FlightSearchService) CFlightServiceFactory.getBean("searchserviceimpl");
        return searchService.search(searchRequest);
	}
	
	public Object getCheapestFlight(String opcd, String dpcd, String depdt) throws Exception{
		try{
			IMemClient memClient = ServiceLocator.getInstance().getMemClient("mmt.cache.dynamic");
			// For origin DEL and destination BOM the key is lf_DEL_BOM_ followed by the departure
			// date string.
			String key = "lf_" + opcd+"_"+dpcd+"_"+depdt;
	        return memClient.getData(key);
		} catch (Exception e) {
			// Any failure returns null, which callers cannot tell apart from a missing cache
			// value.
			return null;
		}
	}

}
