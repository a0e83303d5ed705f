/*
 * Declares two search overloads: a SearchRequest mapped to a SearchResponse, and untyped input
 * with raw request XML returning a string.
 */
package com.valvator.engine.core.search;

import com.valvator.abtest.bean.UserExperimentBean;

import java.util.List;

/**
 * The encapsulation of the core search service.
 */
public interface FlightSearchService
{
	public SearchResponse search(SearchRequest searchRequest) throws Exception;
	
    public String search(Object searchInput,String hitIdentifier,String requestXML,List<UserExperimentBean> userExperiments) throws Exception;
    
    
}
