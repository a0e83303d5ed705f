package com.valvator.engine.core.model.search;

/**
 * The kind of search a request belongs to: a master pricer search, the recheck of a master pricer
 * flight, or any other search.
 */
public enum SearcherTypes {
	MP_SEARCH, MP_RECHECK, GENERIC
}
