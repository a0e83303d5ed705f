/*
 * Routes flight availability and fare searches to per-airline service engines and gathers their
 * answers concurrently. Each search resolves an engine name for every airline code, first from the
 * control map given to the constructor and otherwise from the kernel properties. It then builds a
 * fixed thread pool and submits one engine task per airline, or per merged group of airlines. It
 * waits on each future for up to the TIMEOUT property, in seconds. Good results are collected into
 * a list or map, while failures are logged, cancelled and, for availability searches, recorded in
 * the request's flights exception map.
 */
package com.valvator.engine.core.flights;

import com.valvator.engine.connector.service.flights.masterpricer.handlers.CMasterPricerSearchHandler;
import com.valvator.engine.connector.service.flights.masterpricer.handlers.CMasterPricerTravelBoardSearchHandler;
import com.valvator.engine.connector.service.flights.sabre.utils.FareQuotes;
import com.valvator.engine.core.IServiceEngine;
import com.valvator.engine.core.clients.MMTKernal;
import com.valvator.engine.core.clients.ServiceLocator;
import com.valvator.engine.core.exceptions.ExceptionPopulator;
import com.valvator.engine.core.exceptions.ExceptionTypes;
import com.valvator.engine.core.model.search.blocker.BlockDataPopulator;
import com.valvator.engine.core.model.search.blocker.DataAnalyser;
import com.valvator.engine.core.model.search.blocker.ErrorTypes;
import com.valvator.engine.core.utils.CStringUtils;
import com.valvator.engine.core.utils.FlightAvailRQBean;
import com.valvator.engine.core.utils.FlightAvailRSBean;
import com.valvator.engine.core.utils.thread.RequestHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class CFlightRequestHandler implements RequestHandler
{

	private final static Logger LOG = Logger
			.getLogger(CFlightRequestHandler.class);

	/**
	 * Suffix appended to an engine name to build a property key read by mergeAirlinesForEngine;
	 * for example "JR" plus this suffix gives "JR.exception.routes", the switch that turns merging
	 * on.
	 */
	private static String airlineMergePropertySuffix = ".exception.routes";
	private static String airlineMergeExcludeRoutesPropertySuffix = ".exclude.routes";
	private static String airlineMergeIncludeRoutesPropertySuffix = ".include.routes";
	private static String engineMoveDownDatesSuffix = ".move.down.dates";

	/**
	 * Kernel properties shared by every instance; they supply each airline's engine name when the
	 * control map lacks it, plus the TIMEOUT seconds used by every future wait.
	 */
	private static MMTKernal properties = MMTKernal.getKernal();

	/**
	 * Per-instance overrides keyed by airline code (value is the engine name), plus the special
	 * key "JRType"; consulted before the kernel properties. Empty unless the map constructor is
	 * used.
	 */
	private Map<String, String> controlConfigMap = new HashMap<String, String>();

	public CFlightRequestHandler()
	{

	}

	/**
	 * The map is stored by reference, not copied, so its entries take priority over kernel
	 * properties in every engine lookup made by this instance.
	 */
	public CFlightRequestHandler(Map controlConfig)
	{
		controlConfigMap = controlConfig;
	}

	public CFlightRequestHandler(int poolSize)
	{
	}

	/**
	 * Chooses the Amadeus Master Pricer handler from the "amadeus.service.handler" property:
	 * "MPTB" in any case selects the travel board handler, and any other value, including a
	 * missing one, selects the plain search handler. The input must be a FlightAvailRQBean or the
	 * cast throws ClassCastException.
	 */
	public FlightAvailRSBean handleMasterPricerSearch(Object input)
	{

		String mpTravelBoardEnable = properties
				.getProperty("amadeus.service.handler");

		if ("MPTB".equalsIgnoreCase(mpTravelBoardEnable))
		{

			CMasterPricerTravelBoardSearchHandler travelBoardSearchHandler = new CMasterPricerTravelBoardSearchHandler();
			return travelBoardSearchHandler
					.handleMasterPricerSearchRequest((FlightAvailRQBean) input);
		}
		else
		{
			CMasterPricerSearchHandler searchHandler = new CMasterPricerSearchHandler();
			return searchHandler
					.handleMasterPricerSearchRequest((FlightAvailRQBean) input);
		}

	}

	/**
	 * 
	 * 1. Loop through each airline in the airlines passed for search
	 * 2. Create a Map with key as Airline Code and value as Response FlightAvailRSBean, initially empty
	 * 3. Resolve the service type of each airline
	 * 4. Loop through the Map; if the Response FlightAvailRSBean is null then hit the service engine for it
	 *    by passing the airline code & store the future.
	 * 5. Collect the futures; successful responses with flights are added to the response list,
	 *    failed ones mark the search for another attempt.
	 * 6. Repeat for the configured number of retries while any airline failed.
	 **/
	public List<FlightAvailRSBean> handleAvailRequestWithMoveDown(
			Object input, List<String> airLines, Map<String, Integer> moveDown)
	{

		// The same request bean is handed to every engine and used for exception and blocking
		// records, so all airlines are searched with identical criteria.
		FlightAvailRQBean reqBean = (FlightAvailRQBean) input;

		LOG.debug("GDS hit for Missing AirLines " + airLines);

		// serviceAirlineMap holds each airline's normalised engine label; lookupMap holds the good
		// response per airline, where null means the airline still needs a service hit.
		Map<String, String> serviceAirlineMap = new HashMap<String, String>();
		ExecutorService pool = null;
		Map<String, FlightAvailRSBean> lookupMap = new HashMap<String, FlightAvailRSBean>();
		List<FlightAvailRSBean> availRSBeanList = new ArrayList<FlightAvailRSBean>();
		// A missing or blank switch becomes "OFF". "BLOCK" gates each hit through DataAnalyser,
		// and any value other than "OFF" writes blocking data when an airline fails.
		String blockingSwitch = MMTKernal.getKernal().getProperty(
				"BLOCKING_FRAMEWORK_SWITCH");
		if (blockingSwitch == null
				|| "".equalsIgnoreCase(blockingSwitch.trim()))
		{
			blockingSwitch = "OFF";
		}
		String airlineString = "";
		// Engine names are matched as follows: "Sabre" exactly, "JR" and "Amadeus" in any case,
		// and everything else, including no mapping, becomes "LCC". For example, a value of
		// "sabre" fails the exact Sabre test and ends up as LCC. serviceAirlineMap gets one entry
		// per distinct code, and its size sets the thread count of the pool built after this loop.
		// An empty airline list makes that size zero, which Executors rejects with
		// IllegalArgumentException.
		for (int i = 0; i < airLines.size(); i++)
		{
			airlineString = (String) airLines.get(i);
			// Seeding null marks every airline as pending for the first pass; duplicate codes
			// collapse into a single entry.
			lookupMap.put(airlineString, null);
			String engineValue = null;

			if (controlConfigMap.containsKey(airlineString))
			{
				engineValue = controlConfigMap.get(airlineString);
			}
			else
			{
				engineValue = properties.getProperty(airlineString);
			}
			if (engineValue != null)
			{
				if (engineValue.equals("Sabre"))
				{
					serviceAirlineMap.put(airLines.get(i).toString(), "Sabre");
				}
				else if (engineValue.equalsIgnoreCase("JR"))
				{
					serviceAirlineMap.put(airLines.get(i).toString(), "JR");
				}
				else
				{
					if (engineValue.equalsIgnoreCase("Amadeus"))
					{
						serviceAirlineMap.put(airLines.get(i).toString(),
								"Amadeus");
					}
					else
					{
						serviceAirlineMap.put(airLines.get(i).toString(), "LCC");
					}
				}
			}
			else
			{
				serviceAirlineMap.put(airLines.get(i).toString(), "LCC");
			}
		}

		// -------- POOL INITIALIZATION ---------
		pool = Executors.newFixedThreadPool(serviceAirlineMap.size());

		// Holds only the futures submitted in the current pass, keyed by airline; it is cleared at
		// the start of each pass, so after the loop it describes the last pass only.
		Map<String, Future<FlightAvailRSBean>> futureMap = new HashMap<String, Future<FlightAvailRSBean>>();

		// The pass count comes from "mmt.service.retry.neutral" and defaults to 1; a non-numeric
		// value throws NumberFormatException here. A value of 3 allows up to three passes, and the
		// loop stops early after a pass in which every collected future succeeded. A value of 0
		// runs no pass and returns an empty list.
		int retryAttempts = (MMTKernal.getKernal().getProperty("mmt.service.retry.neutral") != null) ? Integer
				.parseInt(MMTKernal.getKernal().getProperty(
						"mmt.service.retry.neutral")) : 1;
		boolean needToRetry = true;
		// ------ LOOP THROUGH THE AIRLINES AGAINST WHOME NO RES IS RECEIVED.

		for (int retry = 0; retry < retryAttempts && needToRetry; retry++)
		{
			// Only a failed future sets this again. An airline that was skipped for lack of an
			// engine or by the blocker does not, by itself, trigger another pass.
			needToRetry = false;
			futureMap.clear();
			Set<Map.Entry<String, FlightAvailRSBean>> set = lookupMap.entrySet();
			Iterator<Map.Entry<String, FlightAvailRSBean>> it = set.iterator();
			while (it.hasNext())
			{
				try
				{
					Map.Entry<String, FlightAvailRSBean> entry = it.next();
					String airline = entry.getKey();
					FlightAvailRSBean response = entry.getValue();

					// Airlines that already hold a good response are skipped, so each airline is
					// queried at most once after it succeeds and is never added to the result
					// twice.
					if (response == null)
					{
						String serviceType = serviceAirlineMap.get(airline);
						IServiceEngine engine = CFlightAvailaibility
								.getServiceEngine(airline, serviceType, moveDown,
										reqBean, controlConfigMap);

						ServiceLocator.getInstance().getBlockStatisticMap();
					
						// With no engine, the airline is recorded in both the exception map and
						// the database and no task is submitted. Its lookupMap value stays null,
						// so it is tried again if a later pass runs.
						if (engine == null)
						{
							LOG.error("Could not find Service Class for Airline"
									+ airline);
							ExceptionPopulator
									.populateException(
											ExceptionTypes.SERVICE_ENGINE_NOT_FOUND,
											reqBean.getFlightsExceptionMap(),
											airline);

							ExceptionPopulator.populateExceptionToDB(reqBean
									.getOriginLocation(), reqBean
									.getDestinationLocation(), reqBean
									.getTripType(), CFlightOperations.getDate(reqBean
									.getDepartureTime()),
									CFlightOperations.getDate(reqBean
											.getReturnDateTime()),
									reqBean.getNoOfAdults(), reqBean
											.getNoOfChildren(), reqBean
											.getNoOfInfant(),
									"Search of flights",
									"Service Engine was not found for "
											+ airline
											+ "  Please check the memcache.properties mapping.");

						}
						else
						{
							// In BLOCK mode the DataAnalyser receives the keys from populateKeys
							// and may veto the hit; a vetoed airline gets no future in this pass
							// and is not reported here.
							if ("BLOCK".equalsIgnoreCase(blockingSwitch))
							{
								DataAnalyser analyser = new DataAnalyser(
										populateKeys(reqBean, airline));
								if (analyser.allowServiceHit())
								{
									submitForServiceHit(pool, futureMap,
											airline, engine);
								}
							}
							else
							{
								submitForServiceHit(pool, futureMap, airline,
										engine);
							}

						}
					}

				}
				catch (Exception ex)
				{
					LOG.error("Could not find Service Class" + ex.getMessage());
					ex.printStackTrace();
				}

			}
			// -------- SERVICE EXECUTION LOOP -----

			Set<Map.Entry<String, Future<FlightAvailRSBean>>> entries = futureMap
					.entrySet();
			if (entries != null && entries.size() > 0)
			{
				Iterator<Map.Entry<String, Future<FlightAvailRSBean>>> iter = entries
						.iterator();

				while (iter.hasNext())
				{
					Map.Entry<String, Future<FlightAvailRSBean>> entry = iter
							.next();
					String airline = entry.getKey();
					// Futures are awaited one after another, and each get receives its own full
					// TIMEOUT budget from the moment it is called. Tasks run concurrently
					// meanwhile, so later futures are often already done.
					Future futureObj = entry.getValue();
					LOG.debug("RES FRM WEBSERVICE[GDS/LCC] AIRLINECODE: "
							+ airLines);
					FlightAvailRSBean tempAvailRSBean = null;
					ErrorTypes errorType = null;
					try
					{
						// If TIMEOUT is missing or not numeric, Long.parseLong throws
						// NumberFormatException, which the generic catch below classifies as
						// ErrorTypes.GENERAL.
						tempAvailRSBean = (FlightAvailRSBean) futureObj.get(
								Long.parseLong(properties
										.getProperty("TIMEOUT")),
								TimeUnit.SECONDS);
					}
					catch (InterruptedException e)
					{
						LOG.error("Service Task Killed Due to Over Time: "
								+ e.getMessage());
						errorType = ErrorTypes.INTERRUPTED;
						// cancel(true) interrupts the worker thread if the task is still running.
						futureObj.cancel(true);
					}
					catch (ExecutionException e)
					{
						LOG.error("Execution Failed Due to Over Time: "
								+ e.getMessage());
						errorType = ErrorTypes.COULDNOTEXECUTE;
						if (futureObj != null)
						{
							futureObj.cancel(true);
						}
					}
					catch (TimeoutException e)
					{
						errorType = ErrorTypes.TIMEOUT;
						LOG.error("NO RES FRM AIRLINE/GDS SERVICE IN "
								+ properties.getProperty("TIMEOUT") + " SECS ");
						LOG.error(e.getMessage());
						LOG.error("Service " + futureObj.getClass()
								+ " timeout. Task Cancelled = "
								+ futureObj.cancel(true));
					}
					catch (Exception eGen)
					{
						errorType = ErrorTypes.GENERAL;
						eGen.printStackTrace();
					}
					// -----PUT RESPONSE IN MAP---------
					lookupMap.put(airline, (tempAvailRSBean != null && tempAvailRSBean
							.getError() == null) ? tempAvailRSBean : null);
					// Populate blocking DB data.
					if (tempAvailRSBean == null || tempAvailRSBean.getError() != null)
					{
						// A null bean or one carrying an error leaves the airline null in
						// lookupMap (set just above) and asks for another pass.
						needToRetry = true;
						try
						{
							// Blocking data is written for every switch value except OFF, so BLOCK
							// mode both reads and feeds the blocker for the same keys.
							if (!"OFF".equalsIgnoreCase(blockingSwitch))
							{
								// The exception-derived type takes priority. Otherwise the bean's
								// own error is used, and the reason is null when the future
								// returned null without an exception.
								ErrorTypes errorReason = errorType != null ? errorType
										: (tempAvailRSBean != null ? tempAvailRSBean
												.getError()
												: null);
								new BlockDataPopulator()
										.populateBlockingData(errorReason,
												populateKeys(reqBean, airline));
							}
						}
						catch (Exception e)
						{
							LOG.error(" Exception while populating Blocking data");
						}
					}

					if (tempAvailRSBean != null && tempAvailRSBean.getError() == null)
					{
						// -----POPULATE RESPONSE FRM WS CALL---------
						if (tempAvailRSBean != null
								&& tempAvailRSBean.getFlight() != null
								&& tempAvailRSBean.getFlight().length > 0)
						{
							// Only error-free beans with at least one flight are returned. An
							// error-free bean with no flights still counts as answered in
							// lookupMap, so it is not retried and not returned.
							availRSBeanList.add(tempAvailRSBean);
						}
					}
				
				}

			}
		}

		// Only airlines submitted in the last pass are checked here; airlines blocked or lacking
		// an engine in that pass get no NO_SERVICE_RESPONSE entry. shutdown lets running tasks
		// finish and stops new submissions.
		if (!pool.isShutdown()) {
			Set<String> airlines = futureMap.keySet();
			for (String airline : airlines)
			{
				// only the airlines that gave no answer or an error
				if (lookupMap.get(airline) == null || lookupMap.get(airline).getError() != null)
				{
					ExceptionPopulator.populateException(
							ExceptionTypes.NO_SERVICE_RESPONSE, reqBean
									.getFlightsExceptionMap(), airline);
				}
			}
			pool.shutdown();
			LOG.info("*******************Pool shutdown*******************");
		}

		return availRSBeanList;
	}

	/**
	 * Submits the engine to the shared pool and records its future under the airline code,
	 * replacing any future stored earlier for that code in the same pass.
	 */
	private void submitForServiceHit(ExecutorService pool,
			Map<String, Future<FlightAvailRSBean>> futureMap, String airline,
			IServiceEngine engine)
	{
		Future futureObj = pool.submit(engine);
		futureMap.put(airline, futureObj);
	}

	/**
	 * Returns a clone of the request with only the departure time replaced; if cloning throws, the
	 * error is logged and null is returned.
	 */
	private FlightAvailRQBean getAvailRequestBean(
			FlightAvailRQBean availRQBean, String depDate)
	{

		FlightAvailRQBean flightAvailRQBean = null;

		try
		{
			flightAvailRQBean = (FlightAvailRQBean) availRQBean.clone();
			flightAvailRQBean.setDepartureTime(depDate);
			LOG.debug("Request CLONE: " + flightAvailRQBean.getDepartureTime());
		}
		catch (Exception castException)
		{
			LOG.error(castException);
		}

		return flightAvailRQBean;
	}

	/**
	 * When "<engine>.exception.routes" is "true", it collapses all airlines into one comma-joined
	 * element. For example, ["AA", "BB"] becomes ["AA,BB"]. Otherwise, or when route rules rule it
	 * out, it returns the same list instance unchanged. Callers detect merging by comparing sizes.
	 */
	private List<String> mergeAirlinesForEngine(
			FlightAvailRQBean flightRQBean, List<String> airlines,
			String engineName)
	{
		// An empty list is returned as is, before any property lookup.
		if (airlines.size() == 0)
		{
			return airlines;
		}
		List<String> mergedAirlines = new ArrayList<String>();

		String mergingProperty = MMTKernal.getKernal().getProperty(
				engineName + airlineMergePropertySuffix);
		if (mergingProperty != null
				&& mergingProperty.equalsIgnoreCase("true"))
		{
			String excludeRoutes = MMTKernal.getKernal().getProperty(
					engineName + airlineMergeExcludeRoutesPropertySuffix);
			String includeRoutes = MMTKernal.getKernal().getProperty(
					engineName + airlineMergeIncludeRoutesPropertySuffix);
			List excludeRoutesList = null;
			List includeRoutesList = null;
			String[] controlRoutes = (String[]) null;
			// Routes are compared as "origin-destination" strings taken straight from the request,
			// so entries in the exclude and include properties must use the same form.
			String routeString = flightRQBean.getOriginLocation() + "-"
					+ flightRQBean.getDestinationLocation();
			if (excludeRoutes != null && !excludeRoutes.trim().equals(""))
			{
				excludeRoutesList = new ArrayList();
				controlRoutes = StringUtils.split(excludeRoutes, ",");
				if (controlRoutes != null && controlRoutes.length > 0)
				{
					for (int i = 0; i < controlRoutes.length; i++)
					{
						excludeRoutesList.add(controlRoutes[i]);
					}
				}
			}
			if (includeRoutes != null && !includeRoutes.trim().equals(""))
			{
				includeRoutesList = new ArrayList();
				controlRoutes = StringUtils.split(includeRoutes, ",");
				if (controlRoutes != null && controlRoutes.length > 0)
				{
					for (int i = 0; i < controlRoutes.length; i++)
					{
						includeRoutesList.add(controlRoutes[i]);
					}
				}
			}
			// A non-empty exclude list takes precedence and the include list is then ignored: a
			// route on the exclude list keeps the airlines separate. An include list, used only
			// when no exclude list exists, merges only the routes it names.
			if ((excludeRoutesList != null) && (excludeRoutesList.size() > 0))
			{
				if (excludeRoutesList.contains(routeString))
				{
					return airlines;
				}
			}
			else if ((includeRoutesList != null)
					&& (includeRoutesList.size() > 0))
			{
				if (!includeRoutesList.contains(routeString))
				{
					return airlines;
				}
			}
			StringBuffer airlinesMerged = new StringBuffer();
			Iterator<String> iter = airlines.iterator();
			while (iter.hasNext())
			{
				String element = (String) iter.next();

				airlinesMerged.append(element + ",");
			}
			// The trailing comma added by the loop is cut off; for a non-empty list a comma is
			// always present, so this yields exactly one merged element.
			if (airlinesMerged.indexOf(",") > -1)
			{
				mergedAirlines.add(airlinesMerged.substring(0,
						airlinesMerged.lastIndexOf(",")));
			}
			return mergedAirlines;
		}
		return airlines;
	}

	/**
	 * Groups airlines by engine, submits one task per Sabre, Amadeus and LCC airline and one or
	 * more JR tasks, then collects every non-null response. An airline without an engine or
	 * without a response is recorded in the request's flights exception map.
	 */
	public List handleAvailRequest(Object input, List airLines)
	{
		LOG.debug("GDS hit for Missing AirLines " + airLines);
		List totalList = new ArrayList();
		totalList.addAll(airLines);
		List lccList = new ArrayList();
		List sabreList = new ArrayList();
		List jRList = new ArrayList();
		List amadeusList = new ArrayList();
		FlightAvailRQBean reqBean = (FlightAvailRQBean) input;

		boolean isMerged = false;
		List<String> mergedJRList = null;
		ExecutorService pool = null;

		String airlineString = "";
		// Airlines are classified with the same rules as in the move-down search: exact "Sabre",
		// any-case "JR" or "Amadeus", and everything else, including no mapping, goes to LCC.
		for (int i = 0; i < airLines.size(); i++)
		{
			airlineString = (String) airLines.get(i).toString();
			String engineValue = null;
			if (controlConfigMap.containsKey(airlineString))
			{
				engineValue = (String) controlConfigMap.get(airlineString);
			}
			else
			{
				engineValue = properties.getProperty(airlineString);
			}

			if (engineValue != null)
			{
				if (engineValue.equals("Sabre"))
				{
					sabreList.add(airLines.get(i).toString());
				}
				else if (engineValue.equalsIgnoreCase("JR"))
				{
					jRList.add(airLines.get(i).toString());
				}
				else
				{
					if (engineValue.equalsIgnoreCase("Amadeus"))
					{
						amadeusList.add(airLines.get(i).toString());
					}
					else
					{
						lccList.add(airLines.get(i).toString());
					}
				}
			}
			else
			{
				lccList.add(airLines.get(i).toString());
			}
		}
		LOG.debug("Sabre list" + sabreList);
		LOG.debug("LCC list" + lccList);
		LOG.debug("Amadeus list" + amadeusList);

		List<FlightAvailRSBean> availRSBeanList = new ArrayList<FlightAvailRSBean>();
		// Equals the LCC list size, since every airline falls into exactly one of the four lists.
		int lccSize = (airLines.size() - sabreList.size() - jRList.size() - amadeusList
				.size());
		int sabreSize = sabreList.size();
		int amadeusSize = amadeusList.size();
		int poolSize = 0;
		if (sabreList.size() > 0)
		{
			poolSize = lccSize + 1;
		}
		else
		{
			poolSize = lccSize;
		}
		// The JR list may collapse into a single comma-joined entry; each entry of mergedJRList
		// becomes one task.
		mergedJRList = mergeAirlinesForEngine(reqBean, jRList, "JR");

		// Merging is inferred from a size change. For example, three JR airlines merged into one
		// entry give 3 != 1. A single JR airline merges into an identical single entry, and the
		// unsplit path below then treats it the same way.
		if (mergedJRList.size() != jRList.size())
		{
			isMerged = true;
		}

		// There is one thread per task. For example, 2 Sabre, 3 JR merged into 1, 1 LCC and 0
		// Amadeus give 4 threads. An empty airline list gives 0, which Executors rejects with
		// IllegalArgumentException.
		poolSize = sabreSize + lccSize + mergedJRList.size() + amadeusSize;

		LOG.debug("***********POOL SIZE: " + poolSize);
		pool = Executors.newFixedThreadPool(poolSize);

		// futureList and futureAirlines are parallel, so index i in both refers to the same task.
		// Every add to one must be matched by an add to the other, or the exception records will
		// name the wrong airline.
		List<Future> futureList = new ArrayList<Future>();
		// the airline(s) of each future, in the order of futureList
		List<String> futureAirlines = new ArrayList<String>();
		// ------ LOOP THROUGH THE AIRLINES
		if (sabreSize > 0)
		{
			LOG.debug("Sabre task submitting" + sabreSize);
			for (int k = 0; k < sabreList.size(); k++)
			{
				List list = new ArrayList();
				list.add((String) sabreList.get(k));
				// submitTask returns null when the engine lookup or submission throws. The null is
				// still appended so the lists stay aligned, and the collection loop then reports
				// SERVICE_ENGINE_NOT_FOUND.
				Future futureObj1 = submitTask("Sabre", reqBean, list, "AVAIL",
						pool);

				futureList.add(futureObj1);
				futureAirlines.add((String) sabreList.get(k));
			}
		}
		
		if (amadeusSize > 0)
		{
			LOG.debug("Amadeus task submitting" + amadeusSize);
			for (int j = 0; j < amadeusList.size(); j++)
			{
				List list = new ArrayList();
				list.add((String) amadeusList.get(j));
				Future futureObj1 = submitTask("Amadeus", reqBean, list,
						"AVAIL", pool);

				futureList.add(futureObj1);
				futureAirlines.add((String) amadeusList.get(j));
			}
		}
		if (jRList.size() > 0)
		{
			LOG.info("coming here for submitting task for JR ");
			for (int i = 0; i < mergedJRList.size(); i++)
			{
				List list = new ArrayList();
				if (isMerged)
				{
					// A merged entry is split back into individual codes, so one JR task receives
					// every airline; futureAirlines keeps the joined string, for example "AA,BB".
					list.addAll(new CStringUtils().splitString(mergedJRList
							.get(i), ","));
				}
				else
				{
					list.add((String) mergedJRList.get(i));
				}

				String JRType = "JR";
				// The service type for JR tasks defaults to "JR" and can be overridden by the
				// control map's "JRType" entry.
				if (controlConfigMap.containsKey("JRType"))
				{
					JRType = controlConfigMap.get("JRType");
				}
				
				Future futureObject = submitTask("JR", reqBean, list, JRType, pool);
				futureList.add(futureObject);
				futureAirlines.add(mergedJRList.get(i));
				
			}
			
		}
		 
		LOG.debug("LCC list: " + airLines);
		LOG.debug("LCC SIZXE: " + airLines.size());
		if (lccList.size() > 0)
		{
			// ------ LOOP THROUGH THE AIRLINES
			Iterator iterator = lccList.iterator();
			while (iterator.hasNext())
			{
				String airLineCode = (String) iterator.next();
				// LCC airlines use the locator overload keyed by airline code alone, with no
				// engine type or service type.
				futureList.add(submitTask(reqBean, airLineCode, pool));
				futureAirlines.add(airLineCode);
			}
		}
		// count advances once per future and indexes futureAirlines in step with the iterator.
		int count = 0;
		Iterator iter = futureList.iterator();
		while (iter.hasNext())
		{
			Future futureObj = (Future) iter.next();
			FlightAvailRSBean resBean = null;
			LOG.debug("RES FRM WEBSERVICE[GDS/LCC] AIRLINECODE: "
					+ futureAirlines.get(count));
			try
			{
				// A null future makes get throw NullPointerException, which is caught below and
				// leaves resBean null.
				resBean = (FlightAvailRSBean) futureObj.get(Long
						.parseLong(properties.getProperty("TIMEOUT")),
						TimeUnit.SECONDS);
			}
			catch (java.lang.NullPointerException nullPointerException)
			{
				LOG.error("No Fares Found: " + nullPointerException.getMessage());
				if (futureObj != null)
				{
					futureObj.cancel(true);
				}
			}
			catch (NumberFormatException e)
			{
				// A missing or non-numeric TIMEOUT lands here; resBean stays null and the airline
				// is reported as having no service response.
				LOG.error(e.getMessage());
			}
			catch (InterruptedException e)
			{
				LOG.error("Service Task Killed Due to Over Time: "
						+ e.getMessage());
				futureObj.cancel(true);
			}
			catch (ExecutionException e)
			{
				LOG.error("Execution Failed Due to Over Time: " + e.getMessage());
				futureObj.cancel(true);
			}
			catch (TimeoutException e)
			{
				LOG.error("NO RES FRM AIRLINE/GDS SERVICE IN "
						+ properties.getProperty("TIMEOUT") + " SECS ");
				LOG.error(e.getMessage());
				LOG.error("Service " + futureObj.getClass()
						+ " timeout. Task Cancelled = "
						+ futureObj.cancel(true));
			}

			// -----POPULATE RESPONSE FRM WS CALL---------
			if (resBean != null)
			{
				LOG.info("--------------------RESPONSE FLIGHTS FROM SERVICE: -------------------------");
				// Unlike the move-down search, every non-null bean is returned, even one with no
				// flights or one carrying an error; the flight details are only logged.
				if (resBean.getFlight() != null && resBean.getFlight().length > 0) {
					LOG.debug("RESPONSE FLIGHTS: "
							+ resBean.getFlight().length);
					LOG.debug("ORG DEST: " + resBean.getFlight()[0].getOrigin() + " , " + resBean.getFlight()[0].getDestination());
					LOG.debug("DEP ARRIVAL: " + resBean.getFlight()[0].getDeparture() + " , " + resBean.getFlight()[0].getArrival());
				}
				availRSBeanList.add(resBean);
			}
			else
			{
				// The future is null only when the engine lookup or submission failed, so that
				// case is reported as a missing engine and every other failure as no response.
				LOG.debug("NO RESPONSE FLIGHTS");
				// no engine (no future) or no answer: recorded in the request's exception map
				ExceptionPopulator.populateException(futureObj == null ? ExceptionTypes.SERVICE_ENGINE_NOT_FOUND
						: ExceptionTypes.NO_SERVICE_RESPONSE, reqBean.getFlightsExceptionMap(), futureAirlines.get(count));
			}
			count++;
		}
		// shutdown lets any still-running tasks finish; it does not cancel them.
		if (!pool.isShutdown())
		{
			pool.shutdown();
			LOG.debug("*******************Pool shutdown*******************");
		}
		return availRSBeanList;
	}

	/**
	 * Submits a single Sabre FARE task on a one-thread pool, built from the first airline code
	 * only, and splits the combined result per airline. An empty list submits nothing, so the
	 * future is null and an empty map comes back.
	 */
	private Map<String, FareQuotes[]> handleFareRequestForAllCarriers(
			Object input, List airLines)
	{
		LOG.debug("GDS hit for Missing AirLines " + airLines);
		Map<String, FareQuotes[]> availRSBeanList = null;
		availRSBeanList = new HashMap<String, FareQuotes[]>();

		ExecutorService pool = null;
		Future futureObj1 = null;
		int poolSize = 1;

		LOG.debug("***********POOL SIZE: " + poolSize);
		pool = Executors.newFixedThreadPool(poolSize);
		// ------ LOOP THROUGH THE AIRLINES
		FlightAvailRQBean reqBean = (FlightAvailRQBean) input;
		if (airLines.size() > 0)
		{
			LOG.debug("Sabre task submitting" + airLines.size());
			List list = new ArrayList();
			list.add((String) airLines.get(0));
			futureObj1 = submitTask("Sabre", reqBean, list, "FARE", pool);
		}
		LOG.debug("AIRLINE list: " + airLines);

		// Shutting down before waiting is allowed: tasks already accepted keep running and their
		// futures can still be read.
		if (!pool.isShutdown())
		{
			pool.shutdown();
			LOG.debug("*******************Pool shutdown*******************");
		}
		return setFareResponseForAllCarriers(futureObj1, airLines);

	}

	/**
	 * Only Sabre (exact match) and Amadeus (any case) airlines get FARE tasks. JR, LCC and
	 * unmapped airlines are skipped and never appear in the result. The pool has one thread per
	 * input airline, and an empty list makes Executors throw IllegalArgumentException.
	 */
	public Map<String, FareQuotes[]> handleFareRequest(Object input,
			List airLines)
	{
		LOG.debug("GDS hit for Missing AirLines " + airLines);
		Map<String, FareQuotes[]> availRSBeanList = null;
		availRSBeanList = new HashMap<String, FareQuotes[]>();

		ExecutorService pool = null;
		int poolSize = airLines.size();

		LOG.debug("***********POOL SIZE: " + poolSize);

		List sabreList = new ArrayList();
		List amadeusList = new ArrayList();
		String airlineString = "";
		for (int i = 0; i < airLines.size(); i++)
		{
			airlineString = (String) airLines.get(i).toString();
			String engineValue = null;
			if (controlConfigMap.containsKey(airlineString))
			{
				engineValue = (String) controlConfigMap.get(airlineString);
			}
			else
			{
				engineValue = properties.getProperty(airlineString);
			}
			if (engineValue != null)
			{
				if (engineValue.equals("Sabre"))
				{
					sabreList.add(airLines.get(i).toString());
				}
				else
				{
					if (engineValue.equalsIgnoreCase("Amadeus"))
					{
						amadeusList.add(airLines.get(i).toString());
					}
				}
			}
		}
		LOG.debug("Sabre list" + sabreList);
		LOG.debug("Amadeus list" + amadeusList);

		pool = Executors.newFixedThreadPool(airLines.size());
		FlightAvailRQBean reqBean = (FlightAvailRQBean) input;

		List<Future> futureList = new ArrayList<Future>();

		Map futureMap = new HashMap();
		int sabreSize = sabreList.size();
		int amadeusSize = amadeusList.size();

		// ------ LOOP THROUGH THE AIRLINES
		if (sabreSize > 0)
		{
			Future futureObj1 = null;
			LOG.debug("Sabre task submitting" + airLines.size());
			for (int k = 0; k < sabreList.size(); k++)
			{
				List list = new ArrayList();
				list.add((String) sabreList.get(k));
				futureObj1 = submitTask("Sabre", reqBean, list, "FARE", pool);
				// The future is keyed by airline code, so a duplicated code replaces the earlier
				// future and only the last one is read.
				futureMap.put((String) sabreList.get(k), futureObj1);
			}

		}
		if (amadeusSize > 0)
		{
			Future futureObj1 = null;
			LOG.debug("Amadeus task submitting" + airLines.size());
			for (int k = 0; k < amadeusList.size(); k++)
			{
				List list = new ArrayList();
				list.add((String) amadeusList.get(k));
				futureObj1 = submitTask("Amadeus", reqBean, list, "FARE", pool);
				futureMap.put((String) amadeusList.get(k), futureObj1);
			}

		}

		LOG.debug("AIRLINE list: " + airLines);
		LOG.debug("AIRLINES SUBMITTED FOR FARES: " + futureMap);
		// Shutdown comes before collecting; submitted fare tasks still run to completion and
		// setFareResponse reads their futures afterwards.
		if (!pool.isShutdown())
		{
			pool.shutdown();
			LOG.debug("*******************Pool shutdown*******************");
		}
		return setFareResponse(futureMap);
	}

	/**
	 * Builds the blocking key in a fixed order: airline code, "origin-destination", the first ten
	 * characters of the departure time, and trip type. DataAnalyser and BlockDataPopulator receive
	 * the same list, so they address the same record. A departure time shorter than ten characters
	 * makes substring throw.
	 */
	private List<String> populateKeys(FlightAvailRQBean reqBean,
			String airlineCode)
	{
		List<String> keys = new ArrayList<String>();
		FlightAvailRQBean reqBeanLocal = (FlightAvailRQBean) reqBean;
		keys.add(airlineCode);
		keys.add(reqBeanLocal.getOriginLocation() + "-"
				+ reqBeanLocal.getDestinationLocation());
		keys.add(reqBeanLocal.getDepartureTime().substring(0, 10));
		keys.add(reqBeanLocal.getTripType());

		return keys;
	}

	/**
	 * Waits on each airline's fare future for up to TIMEOUT seconds. Only non-empty quote arrays
	 * are stored, so airlines that failed, timed out or returned nothing are simply absent from
	 * the map.
	 */
	private Map<String, FareQuotes[]> setFareResponse(Map futureMap)
	{
		Map<String, FareQuotes[]> availRSBeanList = null;
		availRSBeanList = new HashMap<String, FareQuotes[]>();
		Future futureObj = null;
		Set set = futureMap.keySet();
		Iterator iterator = set.iterator();
		while (iterator.hasNext())
		{
			String airline = (String) iterator.next();
			FareQuotes[] resBean = (FareQuotes[]) null;
			LOG.debug("GET FAREQUOTES FOR AILRINE: " + airline);

			futureObj = (Future) futureMap.get(airline);
			try
			{
				resBean = (FareQuotes[]) futureObj.get(Long
						.parseLong(properties.getProperty("TIMEOUT")),
						TimeUnit.SECONDS);
			}
			catch (java.lang.NullPointerException nullPointerException)
			{
				LOG.error("No Fares Found: " + nullPointerException.getMessage());
				if (futureObj != null)
				{
					futureObj.cancel(true);
				}
			}
			catch (NumberFormatException e)
			{
				LOG.error(e.getMessage());
			}
			catch (InterruptedException e)
			{
				LOG.error("Service Task Killed Due to Over Time: "
						+ e.getMessage());
				futureObj.cancel(true);
			}
			catch (ExecutionException e)
			{
				LOG.error("Execution Failed Due to Over Time: " + e.getMessage());
				futureObj.cancel(true);
			}
			catch (TimeoutException e)
			{
				LOG.error("NO RES FRM AIRLINE/GDS SERVICE IN "
						+ properties.getProperty("TIMEOUT") + " SECS ");
				LOG.error(e.getMessage());
				LOG.error("Service " + futureObj.getClass()
						+ " timeout. Task Cancelled = "
						+ futureObj.cancel(true));
			}

			// -----POPULATE RESPONSE FRM WS CALL---------
			if (resBean != null && resBean.length > 0)
			{
				LOG.info("--------------------RESPONSE FARES FROM SERVICE: -------------------------");
				LOG.debug("RESPONSE FARES: " + resBean.length);
				LOG.debug("FBC FARE: "
						+ resBean[0].getFareBasisCode()
						+ " , " + resBean[0].getBaseFare());
				LOG.debug("RBD ALTRBD: "
						+ resBean[0].getBookingClass()
						+ " , " + resBean[0].getAlternateBookingClass());
				LOG
						.debug("---------------------------------------------------0");
				availRSBeanList.put(airline, resBean);
			}
			else
			{
				LOG.debug("NO RESPONSE FARES FRO AIRLINE: " + airline);
			}
		}
		LOG.debug("AIRLINES FILLED WITH FARES: " + availRSBeanList);
		return availRSBeanList;
	}

	/**
	 * Splits one combined quote array by airline code, first counting then copying. For example,
	 * quotes for AA, BB, AA with airlines [AA, BB, CC] give AA two quotes and BB one, and leave CC
	 * out of the map.
	 */
	private Map<String, FareQuotes[]> setFareResponseForAllCarriers(
			Future futureObj, List airLines)
	{
		Map<String, FareQuotes[]> availRSBeanList = null;
		availRSBeanList = new HashMap<String, FareQuotes[]>();
		FareQuotes[] resBean = (FareQuotes[]) null;
		try
		{
			resBean = (FareQuotes[]) futureObj.get(Long.parseLong(properties
					.getProperty("TIMEOUT")), TimeUnit.SECONDS);
		}
		catch (java.lang.NullPointerException nullPointerException)
		{
			LOG.error("No Fares Found: " + nullPointerException.getMessage());
			if (futureObj != null)
			{
				futureObj.cancel(true);
			}
		}
		catch (NumberFormatException e)
		{
			LOG.error(e.getMessage());
		}
		catch (InterruptedException e)
		{
			LOG.error("Service Task Killed Due to Over Time: " + e.getMessage());
			futureObj.cancel(true);
		}
		catch (ExecutionException e)
		{
			LOG.error("Execution Failed Due to Over Time: " + e.getMessage());
			futureObj.cancel(true);
		}
		catch (TimeoutException e)
		{
			LOG.error("NO RES FRM AIRLINE/GDS SERVICE IN "
					+ properties.getProperty("TIMEOUT") + " SECS ");
			LOG.error(e.getMessage());
			LOG.error("Service " + futureObj.getClass()
					+ " timeout. Task Cancelled = " + futureObj.cancel(true));
		}

		// -----POPULATE RESPONSE FRM WS CALL---------
		if (resBean != null && resBean.length > 0)
		{
			LOG.info("--------------------RESPONSE FARES FROM SERVICE: -------------------------");
			LOG.debug("RESPONSE FARES: " + resBean.length);
			LOG.debug("FBC FARE: "
					+ resBean[0].getFareBasisCode()
					+ " , " + resBean[0].getBaseFare());
			LOG.debug("RBD ALTRBD: "
					+ resBean[0].getBookingClass()
					+ " , " + resBean[0].getAlternateBookingClass());
			LOG
					.debug("---------------------------------------------------0");
			String airline = null;
			int size = 0;
			FareQuotes[] airlineQuotes = (FareQuotes[]) null;
			Iterator iterator = airLines.iterator();
			while (iterator.hasNext())
			{
				airline = (String) iterator.next();
				size = getFareSize(resBean, airline);
				if (size > 0)
				{
					airlineQuotes = getAirlineFares(resBean, airline, size);
					availRSBeanList.put(airline, airlineQuotes);
					continue;
				}
				LOG.debug("NO RESPONSE FARES FOR AIRLINE: " + airline);
			}

		}
		else
		{
			LOG.debug("NO RESPONSE FARES FOR all AIRLINEs: ");
		}
		LOG.debug("AIRLINES FILLED WITH FARES: " + availRSBeanList);
		return availRSBeanList;
	}

	/**
	 * size must equal getFareSize for the same inputs, or the copy overruns the array or leaves
	 * trailing nulls. Only airline code, base fare, booking class, fare basis code and routing
	 * designator are copied; other fields such as the alternate booking class are not.
	 */
	private FareQuotes[] getAirlineFares(FareQuotes[] resBean, String airline,
			int size)
	{
		int j = 0;
		FareQuotes[] airlineQuotes = new FareQuotes[size];
		for (int i = 0; i < resBean.length; i++)
		{
			if (resBean[i].getAirLineCode().equals(airline))
			{
				airlineQuotes[j] = new FareQuotes();
				airlineQuotes[j].setAirLineCode(airline);
				airlineQuotes[j].setBaseFare(resBean[i].getBaseFare());
				airlineQuotes[j].setBookingClass(resBean[i].getBookingClass());
				airlineQuotes[j].setFareBasisCode(resBean[i]
						.getFareBasisCode());
				airlineQuotes[j].setRoutingDesignator(resBean[i]
						.getRoutingDesignator());
				j++;
			}
		}

		return airlineQuotes;
	}

	/**
	 * Counts quotes whose airline code equals the given code exactly (case-sensitive); a quote
	 * with a null airline code throws NullPointerException.
	 */
	private int getFareSize(FareQuotes[] resBean, String airline)
	{
		int size = 0;
		for (int i = 0; i < resBean.length; i++)
		{
			if (resBean[i].getAirLineCode().equals(airline))
			{
				size++;
			}
		}

		return size;
	}

	/**
	 * Resolves an engine from the airline code alone and submits it. It returns null when lookup
	 * or submission throws, and callers treat that null as a missing engine.
	 */
	private Future submitTask(Object reqBean, String airLineCode,
			ExecutorService pool)
	{
		Future futureObj = null;
		IServiceEngine service = null;
		try
		{
			service = ServiceLocator.getInstance().getEngine(airLineCode,
					reqBean);
			futureObj = pool.submit(service);
		}
		catch (Exception ex)
		{
			LOG.error("Could not find Service Class" + ex.getMessage());
		}
		return futureObj;
	}

	/**
	 * Resolves an engine by engine type, service type (for example "AVAIL", "FARE" or the JR type)
	 * and airline list, then submits it. It returns null on any exception, which is logged.
	 */
	private Future submitTask(String engineType, Object reqBean,
			List airLines, String serviceType, ExecutorService pool)
	{
		Future futureObj = null;
		try
		{
			IServiceEngine service = ServiceLocator.getInstance().getEngine(
					engineType, serviceType, airLines, reqBean);
			futureObj = pool.submit(service);
		}
		catch (Exception ex)
		{
			LOG.error("Could not find Service Class" + ex.getMessage());
		}
		return futureObj;
	}

	String response;

}
