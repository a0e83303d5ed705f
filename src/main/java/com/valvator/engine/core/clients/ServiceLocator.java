/*
 * Builds one shared ServiceLocator when the class loads and uses it to hand out reflective service
 * engines, memcache clients, an executor pool and FBC lookup data. The constructor reads MMTKernal
 * properties and fills engineClassMap with classes keyed by group name and airline code. getEngine
 * then creates a new instance from that map on every call. FBC data lives in two maps: a volatile
 * toggle picks the one readers use, while a timer loads the other, flips the toggle and clears the
 * old one. Other timers log and prune the nested block-statistics map, and memcache clients are
 * cached in a Hashtable keyed by type string plus destination code.
 */
package com.valvator.engine.core.clients;

import com.valvator.admin.HibernateUtil;
import com.valvator.engine.connector.memcache.IMemClient;
import com.valvator.engine.connector.memcache.MemClient;
import com.valvator.engine.connector.memcache.MemClientABExtend;
import com.valvator.engine.connector.memcache.MemClientFactory;
import com.valvator.engine.core.IServiceEngine;
import com.valvator.engine.core.model.search.blocker.BlockStatistics;
import com.valvator.engine.core.utils.PrintException;
import com.valvator.engine.core.utils.WhatIsMyIP;
import com.valvator.engine.utils.memcache.FinalFbcRbd;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Singleton that registers the configured service engines per group and
 * airline and hands out new engine instances on request.
 * 
 * The MemClient instances are cached and the same instance is returned on
 * every call. To get the ServiceLocator reference call
 * ServiceLocator.getInstance()
 * 
 * Memcache is supported with AB Shards  
 */
public class ServiceLocator {

	/**
	 * single instance of the class, created eagerly
	 */
	private static ServiceLocator		serviceLocatorRef			= null; 
	
	/**
	 * Cache of MemClient instances keyed by client type
	 */
	private static Hashtable<String, IMemClient> 		memClientCache 				= null;
	
	/**
	 * Making a map for storing FBC's as key and then corresponding RBD's list as value
	 */
	private static Map<String,FinalFbcRbd> fbcRbdMap1 = new HashMap<String, FinalFbcRbd>();
	
	/**
	 * Making a map for storing FBC's as key and then corresponding RBD's list as value one more time because at a time
	 * one map is used for getting data while other is refreshed.
	 */
	private static Map<String,FinalFbcRbd> fbcRbdMap2 = new HashMap<String, FinalFbcRbd>();
	
	/**
	 * Tree of block statistics of the unified blocking framework
	 */
	private static Map<String, BlockStatistics> blockStatisticMap = new ConcurrentHashMap<String, BlockStatistics>();
	
	/**
	 *  toggle to be use to switch between map1 and map2
	 */
	private static volatile boolean toggle = true;
	/**
	 * Constants
	 */
	private final static String sMemCached = "memcache";
	/**
	 * The destination code is appended to this prefix, so each destination gets its own cache
	 * entry next to the default "memcache" entry.
	 */
	private final static String sdynamicMemCached = "memcache-dynamic";
	private final static String sMemcachedABTest = "memcacheAB";
	/**
	 * Read and written only through isDBSwitchEnable() and updateDBSwitch(); nothing else in this
	 * class consults it.
	 */
	private static boolean isDBSwitchEnable 					= false;
	private static boolean isSupportMailSent 					= false;
	/**
	 * Property keys are built from these suffixes. The groups property lists groups separated by
	 * commas, and for a group G, "G.engine.class" names its engine class and "G.group" lists its
	 * airlines.
	 */
	private static String groupsSuffixString 					="group";
	private static String groupsEngineClassSuffixString 		="engine.class";
	private static String groupsPropertyString 					="mmt.engine.service.groups";
	
	/**
	 * Keyed by both group names and airline codes, and filled only during registerServices. If an
	 * airline code equals a group name or appears in two groups, the later put wins.
	 */
	private static Map<String,Class> engineClassMap = new HashMap<String, Class>();
	/**
	 * Holds the value of the property named by the airline code itself, not the engine class
	 * resolved for it.
	 */
	private static Map<String,String> airline2EngineMap = new HashMap<String, String>();
	
	private final static Logger log = Logger.getLogger(ServiceLocator.class);
	
	/**
	 * Shared thread pool.
	 */
	private static ThreadPoolExecutor pool = null;
	
	/**
	 * This initializer runs before the static block below, so the constructor's assignment
	 * survives. Timers read it as the serverIp key, and their first run comes only after a full
	 * interval.
	 */
	private static String hostName = null;
	
	
	//Static block 
	static {
		// The field initializers above (maps, logger, hostName) run before this line, so the
		// constructor can use them; moving this block above them would let those initializers
		// overwrite or precede state the constructor needs. memClientType is assigned only after
		// construction, but it is read only in getMemClient.
		serviceLocatorRef = new ServiceLocator();	
		if(MMTKernal.getKernal().getProperty("mem.client.type") != null)
		{
			memClientType = MMTKernal.getKernal().getProperty("mem.client.type");
		}
	}
	
	/**
	 * Private Constructor.
	 */
	private ServiceLocator() {	
		// The order matters: registerServices throws a RuntimeException when no groups are
		// configured, which aborts class loading. initFbcTask loads FBC data synchronously before
		// any reader can call getFbcData.
		memClientCache = new Hashtable<String, IMemClient>();			
		registerServices();
		initFbcTask();
		initExecutorPool();
		clearEntries();
		// A missing switch property counts as not "OFF", so the snapshot timer starts by default.
		if(!"OFF".equalsIgnoreCase(MMTKernal.getKernal().getProperty("BLOCKING_FRAMEWORK_SWITCH")))
		{
			printSnapShot();
		}
		if("Y".equalsIgnoreCase(MMTKernal.getKernal().getProperty("cache.regression.testing"))) {
			initSearchTask();
		}
		hostName = WhatIsMyIP.IP_ADDRESS;
	}
	
	private void printSnapShot() {
		String propValue = MMTKernal.getKernal().getProperty("snapShotFrequency");
		// The frequency is in minutes with a default of 2, which gives a first delay and period of
		// 120000 ms. Each new Timer() here starts its own non-daemon thread.
		int valueInMin = Integer.parseInt(propValue != null ? propValue : "2");
		long valueInMillis = 1000 * 60 * valueInMin;
		long period = 1000 * 60 * valueInMin;
		Timer timer = new Timer();
		timer.scheduleAtFixedRate(new TimerTask() {
			public void run() {
				try {
					int level = 0;
					StringBuffer buff = new StringBuffer();
					final Map<String, BlockStatistics> blockMap =ServiceLocator.blockStatisticMap;
					String prekey = "";
					// Logged at error level, presumably so snapshots appear under error-only
					// logging configurations.
					log.error(new StringBuilder("BLOCK FRAMEWORK :: Snapshot at  ").append(new Date()).append("\n").append(printLevel(prekey, blockMap, level, buff)).toString());
				} catch (Exception ex) {
					log.error("Error: ",ex);
				} 
			}
			// Walks the statistics tree depth-first and prefixes each key with its parent path
			// joined by "_". A top entry "A" with child "B" yields the lines "A_<stats>" and
			// "A_B_<stats>". A separator follows each top-level entry, and buff is shared across
			// recursion, so the outer call returns the whole text.
			private String printLevel(String prekey,Map<String, BlockStatistics> currentLevelMap,int level,StringBuffer buff)
			{
				for(String key : currentLevelMap.keySet())
				{
					BlockStatistics obj = currentLevelMap.get(key);
					buff.append(new StringBuilder(String.valueOf(prekey)).append(prekey.trim().length()>0?"_":"").append(key).append("_").append(printStats(obj,level)).append("\n").toString());
					if(obj.getSubLevel().size() > 0)
					{
						// Level is raised for the child call and lowered afterwards, so the
						// separator check below still sees the level of this entry.
						printLevel(new StringBuilder(String.valueOf(prekey)).append(prekey.trim().length()>0?"_":"").append(key).toString(), obj.getSubLevel(), ++level, buff);
						--level;
					}
					if(level == 0)
						buff.append("================================================================\n");
				}
				return buff.toString();
			}
		},valueInMillis,(int)(period));
	}
	
	/**
	 * Periodically removes the block statistics entry named by the
	 * remove.blocking.key property, or all entries for "ALL".
	 */
	private void clearEntries() {
		String propValue = MMTKernal.getKernal().getProperty("blockKey.check.frequency");
		// The interval is in minutes with a default of 30, so the first run happens after 1800000
		// ms.
		int valueInMin = Integer.parseInt(propValue != null ? propValue : "30");
		long valueInMillis = 1000 * 60 * valueInMin;
		long period = 1000 * 60 * valueInMin;
		Timer timer = new Timer();
		timer.scheduleAtFixedRate(new TimerTask() {
			public void run() {
				log.error(" ====== Clearing the block statistics map =======  ");
				try {
					String keyToclear = MMTKernal.getKernal().getProperty("remove.blocking.key");
					
					if(keyToclear != null)
					{
						if(!keyToclear.equalsIgnoreCase("ALL"))
						{
							// The key is an underscore path into the tree: "A_B" finds A at the
							// top level, moves into A's subLevel and removes B there. A segment
							// that is not found leaves the pointer at the current level for the
							// next segment. "ALL" (any case) clears the whole map.
							String[] keys = keyToclear.split("_");
							Map<String, BlockStatistics> pointer =ServiceLocator.blockStatisticMap;
							int loop = 0;
							for(String key : keys)
							{
								BlockStatistics obj = pointer.get(key.trim());
								if(obj!=null)
								{
									if(loop == keys.length-1){
										obj = null;
										pointer.remove(key.trim());
									}
									else{
										pointer = obj.getSubLevel();
									}
								}
								loop++;
							}
						}
						else if(keyToclear.equalsIgnoreCase("ALL"))
						{
							blockStatisticMap.clear();
						}
					}
					// The property is blanked after every run so one removal request is not
					// applied again unless it is set anew.
					MMTKernal.getKernal().setProperty("remove.blocking.key", "");
				} catch (Exception ex) {
					log.error("Error: ",ex);
				} 
			}

		},valueInMillis,(int)(period));
	}

	/**
	 * Initialize executor pool.
	 */
	private void initExecutorPool() {
		// Cached pool: the number of threads is unbounded and idle threads survive one hour
		// instead of the default sixty seconds. Callers share it through getExecutorPool.
		pool =  (ThreadPoolExecutor) Executors.newCachedThreadPool();
		pool.setKeepAliveTime(1, TimeUnit.HOURS);
	}
	
	
	/**
	 * Loads the FBC's once and schedules their periodic reload into the alternate map
	 */
	private void initFbcTask() {
		String propValue = MMTKernal.getKernal().getProperty("fbc.loading.interval");
		int valueInMin = Integer.parseInt(propValue != null ? propValue : "30");
		// The interval is in minutes with a default of 30. The first load below happens
		// immediately, and the timer's first reload comes one interval later.
		long valueInMillis = 1000 * 60 * valueInMin;
		long period = 1000 * 60 * valueInMin;
		FbcPoller fbcPoller = new FbcPoller();
		// True selects the map readers currently use; with the initial toggle of true, that is
		// fbcRbdMap1.
		fbcPoller.setData(getMapBasedOnToggle(true));
		fbcPoller.loadFbcs();
		Timer timer = new Timer();
		timer.scheduleAtFixedRate(new TimerTask() {

			public void run() {
				log.error("====== Starting FBC Loader Service! ======= ");
				try {
					// After a successful reload markStateAsProcessed records PROCESSED for this
					// host, so later runs skip reloading until that row's state is something else.
					if(isSeverStateProcessed()){
		        		//Already processed for this server, nothing to reload.
		        	}else {
		        		String propValue2 = MMTKernal.getKernal().getProperty("map.clearance.interval");
		        		/* Load into the map that is not currently in use */
		        		fbcPoller.setData(getMapBasedOnToggle(false));
		            	fbcPoller.loadFbcs();
		            	/* After adding data to alternate map change the toggle so that system will use the latest 
		            	 * data and other map contains the old map's data which will be cleared in a while. 
		            	 */
		            	toggleFBCMap();
		            	Thread.sleep(1000*(Integer.parseInt(propValue2 != null ? propValue2 : "2")));
		            	clearMap(); 
		            	markStateAsProcessed();
		        	}
				} catch (Exception ex) {
					log.error("Error: ",ex);
				} 
			}
			// Uses the first FbcLoader row whose serverIp matches this host. It returns false when
			// there is no row, when the state is not PROCESSED, or when any exception is caught,
			// so errors lead to a reload.
			private boolean isSeverStateProcessed() {
				Session session = null;
				FbcLoader fbcLoader = null;
				try {
					session = HibernateUtil.getSessionFactory().openSession();
					String qString = "from FbcLoader where serverIp=:serverIp" ;
					Query query = session.createQuery(qString);
					query.setParameter("serverIp", hostName);
					List<FbcLoader> fbcList = query.list();
					if(fbcList != null && fbcList.size() > 0) {
						fbcLoader = fbcList.get(0);
					}
					session.flush();
					if(fbcLoader == null){
						return false;
					} else if(fbcLoader.getState().name().equalsIgnoreCase(FbcServerStates.PROCESSED.name())) {
						//Already Processed 
						return true;
					} else {
						return false;
					}
					
				} catch (HibernateException he) {
					he.printStackTrace();
				} catch (Exception exp) {
					exp.printStackTrace();
				}finally{
					if(session!=null&&session.isOpen()){
						session.close();
						session = null;
					}
				}
				return false;
			}

			// Saves a PROCESSED FbcLoader for this host with the current time and commits. Any
			// exception rolls back and is only printed, so the next run sees the previous state.
			private void markStateAsProcessed() {
				Session session = null;
				Transaction tx = null;
				FbcLoader fbcLoader = null;
				try {
					session = HibernateUtil.getSessionFactory().openSession();
					tx= session.beginTransaction();
					fbcLoader = new FbcLoader();
					fbcLoader.setServerIp(hostName);
					fbcLoader.setState(FbcServerStates.PROCESSED);
					fbcLoader.setLastUpdatedDate(new Date());
					session.saveOrUpdate(fbcLoader);
					tx.commit();
					session.flush();
				} catch (HibernateException he) {
					if(tx!=null){
						tx.rollback();
						tx = null;
					}
					he.printStackTrace();
				} catch (Exception exp) {
					if(tx!=null){
						tx.rollback();
						tx = null;
					}
					exp.printStackTrace();
				}finally{
					if(session!=null&&session.isOpen()){
						session.close();
						session = null;
					}
				}
			}
		},valueInMillis,(int)(period));
	}
	
	private void initSearchTask() {

		String propValue = MMTKernal.getKernal().getProperty("testing.period");
		// test.fbcs is split directly, so it must be set whenever regression testing is on. Period
		// example: testing.period=30 with three FBCs gives 30/3=10, then 1000/10=100 ms between
		// runs, starting with no delay.
		int valueInMin = Integer.parseInt(propValue != null ? propValue : "30");
		long valueInMillis = 0;
		final String fbc = MMTKernal.getKernal().getProperty("test.fbcs");
		final String[] fbcs = fbc.split(",");
		long period = 1000/((Integer.parseInt(propValue != null ? propValue : "100"))/fbcs.length);
		final FbcPoller fbcPoller = new FbcPoller();
		Timer timer = new Timer();
		timer.scheduleAtFixedRate(new TimerTask() {

			public void run() {
				for(String fbc : fbcs) {
					log.info("====== Searching ======= " + getFbcData(fbc));	
				}
				log.info("Map 1 size " + fbcRbdMap1.size());
				log.info("Map 2 size " + fbcRbdMap2.size());
			}
		},valueInMillis,(int)(period));
	
	
	}

	/* Returns the map in use for true, the alternate map for false
	 */
	private Map<String, FinalFbcRbd> getMapBasedOnToggle(boolean loading) {
		// Loading true returns the in-use map and false returns the idle one. With toggle false,
		// getMapBasedOnToggle(true) gives fbcRbdMap2 and false gives fbcRbdMap1.
		boolean currentToggle = loading ? toggle : !toggle;
		if(currentToggle)
			return fbcRbdMap1;
		return fbcRbdMap2;
	}

	/* Clears the alternate map, which holds the previous data after a toggle.
	 */
	private synchronized void clearMap() {
		// Shares the instance lock with toggleFBCMap, but getFbcData takes no lock and relies only
		// on the volatile toggle.
		log.info("Clearing map when toggle is " +  toggle);
		Map<String, FinalFbcRbd> maptoClear = getMapBasedOnToggle(false);
		maptoClear.clear();
		log.info("Map 1 size " + fbcRbdMap1.size());
		log.info("Map 2 size " + fbcRbdMap2.size());
	}

	/**
	 * getInstance method to create a single instance for a class
	 */
	public static ServiceLocator getInstance() {
		
		//If serviceLocatorRef is not initialized, this class is being called for
		//the first time within the system 
		if (serviceLocatorRef == null) {
			// The static block has already assigned the reference, so this branch runs only if
			// class initialization left it null.
			serviceLocatorRef = new ServiceLocator();
		} 
		return serviceLocatorRef;
	}
	
	public static boolean isDBSwitchEnable() {
		return isDBSwitchEnable;
	}
	
	public static void updateDBSwitch(boolean isDBSwitchEnable) {
		ServiceLocator.isDBSwitchEnable = isDBSwitchEnable;
	}
	
	/**
	 * Returns the shared live map itself, so entries callers add or change are what the snapshot
	 * and clearing timers see.
	 */
	public Map<String, BlockStatistics> getBlockStatisticMap() {
		return blockStatisticMap;
	}
	
	/**
	 * Called only from the FBC reload timer; the lock keeps it from interleaving with clearMap.
	 */
	private synchronized void toggleFBCMap(){
		log.info("FBC Map Toggling from " + toggle + " to " + !toggle );
		if(toggle)
			toggle = false;
		else
			toggle = true;
	}
	
	/*
		Overloaded interfaces to the engine factory method below.
	*/
	
	public IServiceEngine getEngine(String engineName, List airLines, Object requestObject) throws RegistryException
	{
		// Each overload passes null for what it lacks; the four-argument method skips null, and
		// also empty airline lists.
		return getEngine(engineName,null,airLines,requestObject);
	}
	
	public IServiceEngine getEngine(String engineName, List airLines) throws RegistryException
	{
		return getEngine(engineName,null,airLines,null);
	}
	
	public IServiceEngine getEngine(String engineName,String serviceType) throws RegistryException
	{
		return getEngine(engineName,serviceType,null,null);
	}
	
	public IServiceEngine getEngine(String engineName) throws RegistryException
	{
		return getEngine(engineName,null,null,null);
	}
	
	public IServiceEngine getEngine(String engineName, Object requestObject) throws RegistryException
	{
		return getEngine(engineName,null,null,requestObject);
	}
	
   /**
    * OOP Design pattern:- Factory Method
    */	
	public IServiceEngine getEngine(String engineName,String serviceType,List airLines, Object requestObject) throws RegistryException
	{
		// engineName may be a group name or an airline code, since both were registered as keys.
		if (!engineClassMap.containsKey(engineName)) {
			throw new RegistryException(
				"Sorry the service for Engine Type=" + engineName + " is not registered");
		}
		
		Class engineClass = (Class) engineClassMap.get(engineName);
		
		IServiceEngine engine = null;
		
		try {
			// Needs an accessible no-argument constructor and returns a new object on every call.
			// On InstantiationException or IllegalAccessException the error is only logged and
			// null is returned.
			engine = (IServiceEngine) engineClass.newInstance();
			if (serviceType != null) {
				engine.setServiceType(serviceType);
			}
			if(airLines != null && airLines.size() > 0)
			{
				engine.setAirlines(airLines);
			}
			if(requestObject != null)
			{
				engine.setRequest(requestObject);
			}
			
		} catch (InstantiationException e) {
			log.error("Instantiation Exception for " + engineClass.getSimpleName());
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			log.error("IllegalAccessException for " + engineClass.getSimpleName());
			e.printStackTrace();
		}
		return engine;
	}
	
	private void registerServices() {
		// This sets a JVM-wide system property and so affects every JAXP DocumentBuilderFactory
		// lookup in the process.
		System.setProperty("javax.xml.parsers.DocumentBuilderFactory", "com.sun.org.apache.xerces.internal.jaxp.DocumentBuilderFactoryImpl");
		// this method is only to be called from the constructor
		// since this is the method that registers all the services
		MMTKernal props = MMTKernal.getKernal();
		// StringUtils.split returns null for a missing property and an empty array for a blank
		// one; either case stops construction.
		String[] groups = StringUtils.split(
				props.getProperty(groupsPropertyString), ",");

		if (groups == null || groups.length == 0) {
			throw new RuntimeException(
					"Configurations not loaded appropriately for group Engines");
		}

		String groupName = null;
		String className = null;
		String airLineCode = null;
		String airLineEngine = null;
		String groupEngineClassString = null;
		

		for (int i = 0; i < groups.length; i++) {
			groupName = groups[i];
			groupEngineClassString = props.getProperty(groupName + "." + groupsEngineClassSuffixString);
			
			// A group without a class is only logged; its airlines still register if each one
			// names its own class.
			if(groupEngineClassString == null) {
				log.error(" Engine is null for " + groupName + "." +  groupsEngineClassSuffixString);
			}
			String[] airlines = StringUtils.split(props.getProperty(groupName
					+ "." + groupsSuffixString), ",");
			if (groupEngineClassString != null && !groupEngineClassString.trim().equals("")) {
				try {
					Class groupEngineClass = Class.forName(groupEngineClassString);
					engineClassMap.put(groupName, groupEngineClass);
				} catch (ClassNotFoundException e) {
					log.error("Class " + groupEngineClassString + " wasn't found for "
						+ groupName);
					e.printStackTrace();
				}
			}

			// Example: "G.group" = "X1,X2" with "X1.engine.class" set and "X2.engine.class"
			// missing registers X1 with its own class and X2 with G's class.
			for (int j = 0; airlines != null && j < airlines.length; j++) {
				airLineCode = airlines[j];
				airLineEngine = props.getProperty(airLineCode + "." + groupsEngineClassSuffixString);
				if (airLineEngine == null || airLineEngine.trim().equals("")) {
					airLineEngine = groupEngineClassString;
				}
				// Recorded before the class is resolved, so it is kept even when registration
				// below fails.
				airline2EngineMap.put(airLineCode, props.getProperty(airLineCode));
				log.info("Trying to register " + airLineCode
						+ " with engine " + airLineEngine);
				if (airLineEngine == null) {
					log.error("No engine class defined for " + airLineCode);
					continue;
				}

				try {
					// Class.forName runs again for every airline, even when it falls back to the
					// group class.
					Class engineClass = Class.forName(airLineEngine);
					engineClassMap.put(airLineCode, engineClass);
				} catch (ClassNotFoundException e) {
					log.error("Class " + airLineEngine + " wasn't found ");
					e.printStackTrace();
					continue;
				}
				log.info("successfully Registered  " + airLineCode
						+ " with " + airLineEngine);
			}

		}
	}
	
	/**
	 * Set by the static block; when it is null, getMemClient builds a plain MemClient.
	 */
	private static String memClientType;
	
	/**
	 * Method to get a new instance of MemClient AB
	 */
	public IMemClient getMemClientAB() throws Exception {
		// A new client is built on each call and not cached. A RuntimeException yields null, while
		// checked exceptions propagate to the caller.
		IMemClient memClient = null;
		try {
			memClient = new MemClientABExtend();
		} catch (RuntimeException ex) {
			PrintException.printExceptioToLogger(log,ex);
			log.error("[Memcache Monitor] Unable to connect to Cache Server");
			memClient = null;
		}
		return memClient;
	}
	
	/**
	 * Synchronized so concurrent first calls create only one default client. A failed creation
	 * returns null and leaves nothing cached, so the next call tries again.
	 */
	public synchronized IMemClient getMemClient() throws Exception {
		
		IMemClient memClient = null;
		
		try {

			if (memClientCache.containsKey(sMemCached)) {
				memClient = (IMemClient) memClientCache.get(sMemCached);
			} else {
				memClient = memClientType != null ? MemClientFactory.getInstance(memClientType, null) : new MemClient(null);
				
				memClientCache.put(sMemCached, memClient);
			}
		} catch (RuntimeException ex) {
			PrintException.printExceptioToLogger(log,ex);
			log.error("[Memcache Monitor] Unable to connect to Cache Server");
			memClient = null;
		}
		return memClient;
	}
	
	public FinalFbcRbd getFbcData(String fbc) {
		// Returns null for an unknown FBC. A reader that picked the old map just before the flip
		// still sees its data until clearMap runs.
		FinalFbcRbd finalFbcRbd = getMapBasedOnToggle(true).get(fbc);
		return finalFbcRbd;
	}
	
	public ThreadPoolExecutor getExecutorPool() {
		return pool;
	}
	
	/**
	 * Method to create/get specific servers MemClient
	 */
	public IMemClient getMemClient(String destinationCode) throws Exception {
		
		// A null or empty code falls back to the shared default client.
		if(destinationCode == null || "".equals(destinationCode))
			return getMemClient();
		
		IMemClient memClient = null;
		try {
			// Each destination code has its own cached entry, so every destination gets the
			// client for its own server.
			if (memClientCache.containsKey(sdynamicMemCached + destinationCode)) {
				memClient = (IMemClient) memClientCache.get(sdynamicMemCached + destinationCode);
			} else {
				// A construction failure is not cached, so the next call for this destination
				// tries again.
				memClient = new MemClient(destinationCode);
				memClientCache.put(sdynamicMemCached + destinationCode, memClient);
			}
		} catch (RuntimeException ex) {
			PrintException.printExceptioToLogger(log,ex);
			log.error("[Memcache Monitor] Unable to connect to Cache Server");
			memClient = null;
		}
		return memClient;
	}
	
	/**
	 * Only airline codes have entries, so a group name returns null.
	 */
	public static String getEngineClassName(String engineName)
	{
		return airline2EngineMap.get(engineName);
	}
	
	/**
	 * Output format is "<rate> /<window>_<misses>_<yyyy-MM-ddTHH:mm:ss>". With the default window
	 * of 5, 10 misses and 300000 ms elapsed, the line reads "10.0 /5_10_..." because the rate
	 * counts misses per window of minutes.
	 */
	String printStats(BlockStatistics stat,int level)
	{
		StringBuffer buff = new StringBuffer();	
		// Elapsed time is measured from the time of the first miss recorded in the statistic to
		// now.
		buff.append(missRate(stat.getMissesSinceLastResponse(),new Date().getTime()-stat.getMissRecievedAt().getTime())).append(" /") ;
		buff.append(getProperty("MISS_COUNT_WINDOW")) ;
		buff.append(new StringBuilder("_").append(stat.getMissesSinceLastResponse()).toString());
		// A new formatter is built on each call, so no SimpleDateFormat is shared between timer
		// threads.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		buff.append("_").append(sdf.format(stat.getMissRecievedAt()));
		return buff.toString();
	}
	
	private void insertTabs(int level,StringBuffer buff)
	{
		// Appends one tab character per level; level 0 appends nothing.
		for(int i=0;i<level ; i++)
			buff.append("\t");
	}
	
	String formatDate(Date date)
	{
		// Formats a date as day, short month and time, for example "05-Mar 14:02:09".
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM' 'HH:mm:ss");
		return sdf.format(date);
	}
	
	public float missRate(int miss, long millis) {
		try {
			// Example: millis=600000 and window 5 give 600000/300000=2, so 8 misses return 4.0.
			// The divisor is float, so the whole expression is computed in float.
			return miss / (millis / (60 * 1000F * getProperty("MISS_COUNT_WINDOW"))); 
		}catch(ArithmeticException ex) {
			return 0;
		}
	}
	
	private int getProperty(String key)
	{
		// Missing keys default to 5. Values are trimmed before parsing, and a non-numeric value
		// throws NumberFormatException to the caller.
		return MMTKernal.getKernal().getProperty(key) != null ? Integer.parseInt(MMTKernal.getKernal().getProperty(key).trim()): 5;
	}
}
