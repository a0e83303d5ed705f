package com.valvator.engine.core.model.recheck;

import com.valvator.abtest.bean.UserExperimentBean;
import com.valvator.engine.core.exceptions.MMTFlightsEngineException;
import com.valvator.engine.core.recheck.FlightRecheckService;
import com.valvator.engine.core.recheck.RecheckRequest;
import com.valvator.engine.core.recheck.RecheckRequestWrapper;
import com.valvator.engine.core.recheck.RecheckResponse;
import com.valvator.engine.core.recheck.RecheckResult;
import com.valvator.engine.core.utils.CFlightServiceFactory;
import com.valvator.engine.core.utils.FlightCombination;
import com.valvator.engine.core.utils.RecheckBean;

import java.util.List;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;

/**
 * The recheck service (bean "recheckserviceimpl"): runs the recheck component (bean
 * "recheckComponent") over the request and answers with the RecheckResponse, or with its XML for
 * the String overload.
 */
public class CFlightRecheckServiceImpl implements FlightRecheckService {

	private static final Logger ActionLOG = Logger.getLogger(CFlightRecheckServiceImpl.class);

	/** The component type the service's rechecks run with. */
	public static final String RECHECK_COMPONENT_TYPE = "FlightRecheck";

	/**
	 * Rechecks the chosen flights of the request; the response holds the combination with fresh
	 * quotes, or none when a flight is no longer to be had (see the wrapper's exception map).
	 */
	@Override
	public RecheckResponse recheck(RecheckRequest recheckRequest, String hitIdentifier) throws MMTFlightsEngineException, Exception {
		ActionLOG.info("!!!!!!In New FlightsJar engine(recheck) hit " + hitIdentifier + "!!!!!");
		CFlightRecheckComponent recheckComponent = getComponent();
		RecheckRequestWrapper recheckRequestWrapper = new RecheckRequestWrapper();
		recheckRequestWrapper.setRecheckRequest(recheckRequest);
		long refStartTime = System.currentTimeMillis();
		List<FlightCombination> flights = recheckComponent.recheck(recheckRequestWrapper);
		ActionLOG.info("Time taken in Flights recheck(in ms):" + (System.currentTimeMillis() - refStartTime));
		return new RecheckResponse(recheckRequestWrapper, new RecheckResult(flights));
	}

	/**
	 * Rechecks recheckInput (a RecheckRequest, or the RecheckBean of one) with the user's A/B
	 * experiments (when given, they replace the request's) and returns the response as XML, with
	 * the hit identifier written into it. A recheck that fails still answers with XML: no
	 * combination, the failures recorded so far and an Error element.
	 */
	@Override
	public String recheck(Object recheckInput, String hitIdentifier, List<UserExperimentBean> userExperiments)
			throws MMTFlightsEngineException, Exception {
		ActionLOG.info("!!!!!!In New FlightsJar engine(recheck:xml) hit " + hitIdentifier + "!!!!!");
		RecheckRequest recheckRequest = toRecheckRequest(recheckInput, userExperiments);
		CFlightRecheckComponent recheckComponent = getComponent();
		RecheckRequestWrapper recheckRequestWrapper = new RecheckRequestWrapper();
		recheckRequestWrapper.setRecheckRequest(recheckRequest);
		long refStartTime = System.currentTimeMillis();
		Document jdomDocument;
		try {
			List<FlightCombination> flights = recheckComponent.recheck(recheckRequestWrapper);
			ActionLOG.info("Time taken in Flights recheck(in ms):" + (System.currentTimeMillis() - refStartTime));
			RecheckResponse recheckResponse = new RecheckResponse(recheckRequestWrapper, new RecheckResult(flights));
			jdomDocument = recheckComponent.buildResponse(hitIdentifier, recheckResponse);
		} catch (Exception e) {
			ActionLOG.error("Recheck of hit " + hitIdentifier + " failed", e);
			jdomDocument = recheckComponent.buildResponse(hitIdentifier, null);
			jdomDocument.getRootElement().addContent(new Element("Error").setText(String.valueOf(e.getMessage())));
		}
		return recheckComponent.writeXML(jdomDocument);
	}

	private CFlightRecheckComponent getComponent() {
		CFlightRecheckComponent recheckComponent = (CFlightRecheckComponent) CFlightServiceFactory.getBean("recheckComponent");
		recheckComponent.setComponentType(RECHECK_COMPONENT_TYPE);
		recheckComponent.setCouponSale(false);
		return recheckComponent;
	}

	/**
	 * The request of the String overload, a new one (the caller's is left as it is): the
	 * RecheckBean of a RecheckRequest, or the RecheckBean given, with the user experiments given,
	 * else those of the RecheckRequest.
	 */
	private RecheckRequest toRecheckRequest(Object recheckInput, List<UserExperimentBean> userExperiments) {
		RecheckRequest recheckRequest = new RecheckRequest();
		if (recheckInput instanceof RecheckRequest) {
			recheckRequest.setRecheckBean(((RecheckRequest) recheckInput).getRecheckBean());
			recheckRequest.setUserExperiments(((RecheckRequest) recheckInput).getUserExperiments());
		} else if (recheckInput instanceof RecheckBean) {
			recheckRequest.setRecheckBean((RecheckBean) recheckInput);
		} else {
			throw new IllegalArgumentException("Recheck input must be a RecheckRequest or RecheckBean, not "
					+ (recheckInput == null ? "null" : recheckInput.getClass().getName()));
		}
		if (userExperiments != null) {
			recheckRequest.setUserExperiments(userExperiments);
		}
		return recheckRequest;
	}
}
