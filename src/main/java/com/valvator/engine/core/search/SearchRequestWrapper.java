package com.valvator.engine.core.search;

import com.valvator.engine.core.RequestWrapper;

import java.io.Serializable;

/**
 * A search request on its way through the engine, with the supplier failures recorded for it.
 */
public class SearchRequestWrapper extends RequestWrapper implements Serializable {

	private static final long serialVersionUID = 1L;
	private SearchRequest searchRequest;

	public SearchRequestWrapper(SearchRequest searchRequest) {
		this.searchRequest = searchRequest;
	}

	public SearchRequest getSearchRequest() {
		return searchRequest;
	}
}
