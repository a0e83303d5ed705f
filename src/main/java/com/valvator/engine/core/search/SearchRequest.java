/*
 * Bundles a SearchCriteria with how the results are sorted and paged. A new instance sorts by fare
 * in ascending order, does a full extract and has every numeric limit at zero, which is the
 * request the service builds when it is given only criteria. No setter checks its input, so the
 * sort order text and the paging numbers are used exactly as set.
 */
package com.valvator.engine.core.search;

import java.io.Serializable;

/**
 * A search as a host sends it, over RMI or in-process: the criteria and how the results are
 * sorted and paged.
 */
public class SearchRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * What the results are sorted by.
	 */
	public enum SortCriterion {
		/**
		 * Each constant carries a lowercase text name; for example, DEPARTURE gives "departure".
		 */
		FARE("fare"), DEPARTURE("departure");

		private final String name;

		private SortCriterion(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}

	private SearchCriteria searchCriteria;
	/**
	 * These defaults apply when a caller sets only the criteria: fare, ascending, full extract.
	 */
	private SortCriterion sortCriterion = SortCriterion.FARE;
	private String sortOrder = "asc";
	private boolean doFullExtract = true;
	/**
	 * The paging values start at 0 and are not range-checked; a negative offset is stored as
	 * given.
	 */
	private int maxResultsToRetrive;
	private int offset;
	private int resultSize;

	public SearchCriteria getSearchCriteria() {
		return searchCriteria;
	}

	public void setSearchCriteria(SearchCriteria searchCriteria) {
		this.searchCriteria = searchCriteria;
	}

	public SortCriterion getSortCriterion() {
		return sortCriterion;
	}

	public void setSortCriterion(SortCriterion sortCriterion) {
		this.sortCriterion = sortCriterion;
	}

	public String getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}

	public boolean isDoFullExtract() {
		return doFullExtract;
	}

	public void setDoFullExtract(boolean doFullExtract) {
		this.doFullExtract = doFullExtract;
	}

	public int getMaxResultsToRetrive() {
		return maxResultsToRetrive;
	}

	public void setMaxResultsToRetrive(int maxResultsToRetrive) {
		this.maxResultsToRetrive = maxResultsToRetrive;
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public int getResultSize() {
		return resultSize;
	}

	public void setResultSize(int resultSize) {
		this.resultSize = resultSize;
	}
}
