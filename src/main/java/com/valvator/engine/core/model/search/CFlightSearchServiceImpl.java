package com.valvator.engine.core.model.search;

import com.valvator.abtest.bean.UserExperimentBean;
import com.valvator.abtest.memcache.ExperimentBean;
import com.valvator.engine.core.search.FlightSearchService;
import com.valvator.engine.core.search.SearchCriteria;
import com.valvator.engine.core.search.SearchRequest;
import com.valvator.engine.core.search.SearchRequestWrapper;
import com.valvator.engine.core.search.SearchResponse;
import com.valvator.engine.core.search.SearchResult;
import com.valvator.engine.core.utils.ABTestMemInterceptor;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;

/**
 * The search service (bean "searchserviceimpl"): runs a CFlightSearchComponent over the request
 * and answers with the SearchResponse, or with its XML for the String overload.
 */
public class CFlightSearchServiceImpl implements FlightSearchService {

	private static final Logger ActionLOG = Logger.getLogger(CFlightSearchServiceImpl.class);

	/** The component type the searches run with. */
	public static final String SEARCH_COMPONENT_TYPE = "FlightSearch";

	/** The group of an experiment that sees the unchanged data. */
	private static final String CONTROL_GROUP = "A";

	/**
	 * Searches and returns the combinations found (the page the request asks for) with the number
	 * available; supplier failures are in the wrapper's exception map.
	 */
	@Override
	public SearchResponse search(SearchRequest searchRequest) throws Exception {
		ActionLOG.info("!!!!!!In New FlightsJar engine(search)!!!!!");
		CFlightSearchComponent searchComponent = new CFlightSearchComponent();
		searchComponent.setComponentType(SEARCH_COMPONENT_TYPE);
		SearchRequestWrapper searchRequestWrapper = new SearchRequestWrapper(searchRequest);
		long refStartTime = System.currentTimeMillis();
		SearchResult searchResult = searchComponent.search(searchRequestWrapper);
		ActionLOG.info("Time taken in Flights search(in ms):" + (System.currentTimeMillis() - refStartTime));
		return new SearchResponse(searchRequestWrapper, searchResult, searchComponent.getRowsAvailable());
	}

	/**
	 * Searches for searchInput (a SearchRequest, or the SearchCriteria of one) with the user's A/B
	 * experiments and returns the response as XML. The hit identifier and the request XML are
	 * logged with the search, and the identifier is written into the response. A search that
	 * fails still answers with XML: what was found so far and an Error element.
	 */
	@Override
	public String search(Object searchInput, String hitIdentifier, String requestXML, List<UserExperimentBean> userExperiments)
			throws Exception {
		ActionLOG.info("!!!!!!In New FlightsJar engine(search:xml) hit " + hitIdentifier + "!!!!!");
		if (requestXML != null) {
			ActionLOG.info("Request XML of hit " + hitIdentifier + ": " + requestXML);
		}
		SearchRequest searchRequest = toSearchRequest(searchInput);
		CFlightSearchComponent searchComponent = new CFlightSearchComponent();
		searchComponent.setComponentType(SEARCH_COMPONENT_TYPE);
		List<ExperimentBean> experiments = getExperiments(userExperiments);
		if (!experiments.isEmpty()) {
			searchComponent.setMemCacheInterceptor(new ABTestMemInterceptor(experiments));
		}
		SearchRequestWrapper searchRequestWrapper = new SearchRequestWrapper(searchRequest);
		long refStartTime = System.currentTimeMillis();
		Document jdomDocument;
		try {
			SearchResult searchResult = searchComponent.search(searchRequestWrapper);
			ActionLOG.info("Time taken in Flights search(in ms):" + (System.currentTimeMillis() - refStartTime));
			SearchResponse searchResponse = new SearchResponse(searchRequestWrapper, searchResult, searchComponent.getRowsAvailable());
			jdomDocument = searchComponent.buildResponse(hitIdentifier, searchResponse);
		} catch (Exception e) {
			ActionLOG.error("Search of hit " + hitIdentifier + " failed", e);
			jdomDocument = searchComponent.buildResponse(hitIdentifier, null);
			jdomDocument.getRootElement().addContent(new Element("Error").setText(String.valueOf(e.getMessage())));
		}
		return searchComponent.writeXML(jdomDocument);
	}

	/**
	 * The request of the String overload: a SearchRequest as it is, or SearchCriteria wrapped in a
	 * request with the default sorting.
	 */
	private SearchRequest toSearchRequest(Object searchInput) {
		if (searchInput instanceof SearchRequest) {
			return (SearchRequest) searchInput;
		}
		if (searchInput instanceof SearchCriteria) {
			SearchRequest searchRequest = new SearchRequest();
			searchRequest.setSearchCriteria((SearchCriteria) searchInput);
			return searchRequest;
		}
		throw new IllegalArgumentException("Search input must be a SearchRequest or SearchCriteria, not "
				+ (searchInput == null ? "null" : searchInput.getClass().getName()));
	}

	/**
	 * The experiments whose data the user sees: those the user is in a group of other than the
	 * control group A.
	 */
	public static List<ExperimentBean> getExperiments(List<UserExperimentBean> userExperiments) {
		List<ExperimentBean> experiments = new ArrayList<ExperimentBean>();
		if (userExperiments != null) {
			for (UserExperimentBean userExperiment : userExperiments) {
				if (userExperiment != null && userExperiment.getExperimentBean() != null
						&& !CONTROL_GROUP.equalsIgnoreCase(userExperiment.getGroupChoice())) {
					experiments.add(userExperiment.getExperimentBean());
				}
			}
		}
		return experiments;
	}
}
