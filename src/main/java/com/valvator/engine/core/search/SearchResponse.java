package com.valvator.engine.core.search;

import java.io.Serializable;
import java.util.List;

/**
 * The response object of the search process. This provides access to the main output of the search process, the search results.
 */
public class SearchResponse implements Serializable
{
    private static final long serialVersionUID = -7152552293091288465L;

    /**
     * The request wrapper.
     */
    protected SearchRequestWrapper searchRequestWrapper;

    /**
     * The final result of the search.
     */
    protected SearchResult searchResult;

    /**
     * The total number of rows available for this search request.
     */
    protected int rowsAvailable;

    /**
     * The constructor of the search response.
     *
     * @param searchRequestWrapper The request wrapper.
     * @param searchResult         The search result.
     * @param rowsAvailable        The total number of rows available 
     *                             for the request.
     */
    public SearchResponse(SearchRequestWrapper searchRequestWrapper,
                          SearchResult searchResult,
                          int rowsAvailable)
    {
        this.searchRequestWrapper = searchRequestWrapper;
        this.searchResult = searchResult;
        // rowsAvailable is the total for the request and can exceed the rows held in searchResult.
        // getRowsFetched gives that smaller count.
        this.rowsAvailable = rowsAvailable;
    }

    /**
     * Retrieve the resulting rows.
     *
     * @return A list of rows.
     */
    public List<? extends Object> getResults()
    {
        return searchResult.getResults();
    }

    /**
     * Retrieve the search request.
     *
     * @return The SearchCriteria.
     */
    public SearchCriteria getRequest()
    {
        // Walks wrapper, then request, then criteria. A null at any step throws
        // NullPointerException.
        return searchRequestWrapper.getSearchRequest().getSearchCriteria();
    }

    //**************************************************************************
    // The following are to provide access to information stored within the 
    // sub-objects.
    //**************************************************************************

    public int getRowsAvailable()
    {
        return rowsAvailable;
    }

    /**
     * Throws NullPointerException when the request carries no sort criterion.
     */
    public String getSortName()
    {
        return searchRequestWrapper.getSearchRequest().getSortCriterion().getName();
    }

    public String getSortOrder()
    {
        return searchRequestWrapper.getSearchRequest().getSortOrder();
    }

    /**
     * This getter and the ones below read the request live, so replacing the wrapper changes what
     * they return.
     */
    public boolean isDoFullExtract()
    {
        return searchRequestWrapper.getSearchRequest().isDoFullExtract();
    }

    public int getMaxResultsToRetrive()
    {
        return searchRequestWrapper.getSearchRequest().getMaxResultsToRetrive();
    }

    public int getOffset()
    {
        return searchRequestWrapper.getSearchRequest().getOffset();
    }

    public int getResultSize()
    {
        return searchRequestWrapper.getSearchRequest().getResultSize();
    }

    /**
     * Counts only the rows actually held in this result. Compare getRowsAvailable, which is the
     * total for the request.
     */
    public int getRowsFetched()
    {
        return searchResult.getSize();
    }

    public SearchRequestWrapper getSearchRequestWrapper()
    {
        return searchRequestWrapper;
    }

    /**
     * Sets the searchRequestWrapper value for this SearchResponse.
     * 
     * @param searchRequestWrapper
     */
    public void setSearchRequestWrapper(SearchRequestWrapper searchRequestWrapper)
    {
        this.searchRequestWrapper = searchRequestWrapper;
    }

    public SearchResult getSearchResult()
    {
        return searchResult;
    }

    /**
     * Sets the searchResult value for this SearchResponse.
     * 
     * @param searchResult
     */
    public void setSearchResult(SearchResult searchResult)
    {
        this.searchResult = searchResult;
    }
}
