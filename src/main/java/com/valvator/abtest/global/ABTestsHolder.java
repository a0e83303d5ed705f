/*
 * Keeps the active experiments in a process-wide singleton and assigns each visitor a group in
 * each of them. setExperimentList rebuilds the state under lock2: it filters the list with the
 * AB_only_active_experiments or AB_restricted_experiments property, keeps plain A/B experiments
 * keyed by id with one DistributionObject each, and groups multivariate ones using the
 * AB_multivariate_experiment_config property. getExperimentsForCookie draws a group from every
 * DistributionObject to build an id-choice string, and getUserExperimentList turns such id-choice
 * strings back into beans. Every public method except getInstance reads or writes the shared state
 * under lock2.
 */
package com.valvator.abtest.global;

import com.valvator.abtest.bean.DistributionObject;
import com.valvator.abtest.bean.MultivariateExperiment;
import com.valvator.abtest.bean.UserExperimentBean;
import com.valvator.abtest.log.Log;
import com.valvator.abtest.memcache.ExperimentBean;
import com.valvator.engine.core.clients.MMTKernal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Synchronized Instance class to hold all the relevant data for performing the
 * Engine For AB/Multivariate Test. This class decides the percentage
 * distribution of the objects, holds the list of experiments present against
 * the Request.
 * 
 */
public class ABTestsHolder {

    /**
     * Set by setExperimentList to whether any bean survived the property filters, multivariate
     * ones included even if none of them ends up configured; read through getActiveStatus.
     */
    private boolean isAnyActiveTest = false;

    private void ABTestsHolder() {

    }

    private static ABTestsHolder abTestHolderInstance;
    /**
     * Guards only creation of the singleton; all experiment state is guarded by lock2.
     */
    private static Object lock = new Object();

    /**
     * @return the list of experiments, synchronized method
     */
    public List<ExperimentBean> getExperimentList() {
        // Copies the beans into a new list in HashMap order so callers can iterate without the
        // lock; multivariate beans are never in experimentsMap, and experimentsMap starts null
        // until setExperimentList has run.
        synchronized (lock2) {
            List<ExperimentBean> experimentList = new ArrayList<ExperimentBean>();
            Iterator<String> iter = experimentsMap.keySet().iterator();
            while (iter.hasNext()) {
                String key = iter.next();
                experimentList.add(experimentsMap.get(key));

            }
            return experimentList;
        }
    }

    /**
     * 
     * @param experimentList
     */
    public void setExperimentList(List<ExperimentBean> experimentList) {
        synchronized (lock2) {
            // Each call replaces the maps rather than clearing them, so the new DistributionObject
            // counters start from zero and readers waiting on lock2 then see only the new set.
            experimentsMap = new HashMap<String, ExperimentBean>();
            experimentDistributionMap = new HashMap<String, DistributionObject>();
            multiVariateExperimentsMap = new HashMap<String, MultivariateExperiment>();
            isAnyMultiVariateExperimentPresent = false;

            List<ExperimentBean> tempMultiVariateExperimentList = new ArrayList<ExperimentBean>();
            // Filtering comes first, so an experiment excluded by the properties gets neither a
            // map entry nor a DistributionObject.
            experimentList = propertyOverrideFilteringOfExperiments(experimentList);

            if (experimentList.size() > 0) {
                isAnyActiveTest = true;
                for (ExperimentBean bean : experimentList) {
                    // Multivariate beans are set aside and handled together after the loop,
                    // because their grouping comes from a separate property; plain beans are keyed
                    // by their id as a string, so id 42 becomes key "42".
                    if (bean.isMultiVariate()) {
                        tempMultiVariateExperimentList.add(bean);
                    } else {
                        experimentsMap.put(bean.getExperimentID() + "", bean);
                        // Each plain experiment gets its own DistributionObject built from the
                        // bean's A and B percentages, so choices are counted per experiment.
                        DistributionObject distributionObj = new DistributionObject(
                                bean.getGroupAPercentage(),
                                bean.getGroupBPercentage(), bean.getKeySuffix());
                        experimentDistributionMap.put(
                                bean.getExperimentID() + "", distributionObj);
                    }
                }

                if (tempMultiVariateExperimentList.size() > 0) {
                    this.setMultivariateExperiments(tempMultiVariateExperimentList);

                }
            } else {
                isAnyActiveTest = false;
            }
        }
    }
    
    /**
     * Filters the experiments based on AB_only_active_experiments and AB_restricted_experiments properties
     * property containing the exp ids of the experiments to restrict from the active experiments
     * @param experimentBeanList
     * @return modifiedExperimentBeanList
     */

    private List<ExperimentBean> propertyOverrideFilteringOfExperiments(
    		List<ExperimentBean> experimentBeanList) {
    	// Two properties are checked in order and only the first one holding at least one id
    	// applies. A usable AB_only_active_experiments keeps just the listed ids. Otherwise a
    	// usable AB_restricted_experiments drops the listed ids. Otherwise the list is returned
    	// unchanged. For example, with only-active "3,7" and beans 3, 5 and 7, the result is 3 and
    	// 7 and any restricted list is ignored.
    	String propertyString = MMTKernal.getKernal().getProperty("AB_only_active_experiments");
    	List<ExperimentBean> experimentBeanReturnList = new ArrayList<ExperimentBean>();


    	if(propertyString != null && !propertyString.trim().equals("")){
    		String[] returnArray = StringUtils.split(propertyString,",");
    		if (returnArray != null && returnArray.length > 0) {
    			for (ExperimentBean expBean : experimentBeanList) {
    				for(String shouldBeActiveExp : returnArray){
    					// Ids are compared as exact strings with no trimming, so "3, 7" does not
    					// match bean 7; a bean is added once per matching entry, so an id listed
    					// twice appears twice.
    					if(shouldBeActiveExp.equals("" + expBean.getExperimentID())){
    						Log.getLogger().info("Only activate experiment --" + shouldBeActiveExp);
    						experimentBeanReturnList.add(expBean);
    					}
    				}
    			}					
    			return experimentBeanReturnList;
    		}
    	}

    	propertyString = MMTKernal.getKernal().getProperty("AB_restricted_experiments");

    	if(propertyString != null && !propertyString.trim().equals("")){
    		String[] returnArray = StringUtils.split(propertyString,",");
    		if (returnArray != null && returnArray.length > 0) {
    			boolean toBeSuppressed = false;
    			for (ExperimentBean expBean : experimentBeanList) {
    				// Reset for each bean so only that bean's own matches decide whether it is
    				// dropped.
    				toBeSuppressed = false;
    				for(String shouldBeSuppressed : returnArray){
    					if(shouldBeSuppressed.equals("" + expBean.getExperimentID())){
    						Log.getLogger().info("Suppressing experiment --" +shouldBeSuppressed);
    						toBeSuppressed = true;
    					}        				
    				}
    				if(!toBeSuppressed){
    					experimentBeanReturnList.add(expBean);
    				}
    			}
    			return experimentBeanReturnList;
    		}
    	}

    	return experimentBeanList;
    }
    

    /**
     * Merges multivariate beans that share a multivariate id in the property into one
     * MultivariateExperiment, each bean becoming one group; beans whose id the property does not
     * list are dropped and get no distribution.
     */
    private void setMultivariateExperiments(List<ExperimentBean> multiVariateExperiments) {

        Map<String, MultivariateExperiment> multiVariateExperimentsMapTemp = new HashMap<String, MultivariateExperiment>();
        MultivariateExperiment multVarExp = null;
        multiVariateExperimentsMap = new HashMap<String, MultivariateExperiment>();
        Map<String, String[]> propertyMultiVariateMap = this.getMultiVariateConfigurationFromProperty();

        String multiVariateId = "";
        String group = "";
        String percentage = "";

        // With no usable property this returns early, leaving multiVariateExperimentsMap empty,
        // experimentMultivariateDistributionMap as it was, and isAnyMultiVariateExperimentPresent
        // false as set by setExperimentList.
        if ((propertyMultiVariateMap == null) || (propertyMultiVariateMap.size() == 0)) {
            return;
        } else {
            for (ExperimentBean bean : multiVariateExperiments) {
                if (propertyMultiVariateMap.containsKey(bean.getExperimentID() + "")) {
                    // The property entry is [multivariate id, group, percentage]; for example "11"
                    // mapped to ["100", "G1", "50"] adds bean 11 as group G1 with 50 under key
                    // "100".
                    multiVariateId = propertyMultiVariateMap.get(bean.getExperimentID() + "")[0];
                    group = propertyMultiVariateMap.get(bean.getExperimentID() + "")[1];
                    percentage = propertyMultiVariateMap.get(bean.getExperimentID() + "")[2];

                    if (multiVariateExperimentsMapTemp.containsKey(multiVariateId)) {
                        multVarExp = (MultivariateExperiment) multiVariateExperimentsMapTemp.get(multiVariateId);
                        multVarExp.addGroup(bean.getExperimentID() + "", group, percentage, bean);
                    } else {
                        // The first bean seen for a multivariate id creates the
                        // MultivariateExperiment, passing that bean's own id as its experimentId;
                        // later beans with the same multivariate id only add groups.
                        multVarExp = new MultivariateExperiment(bean.getExperimentID());
                        multVarExp.addGroup(bean.getExperimentID() + "", group, percentage, bean);
                        multiVariateExperimentsMapTemp.put(multiVariateId, multVarExp);
                    }
                }
            }

            // This flag is what later makes getExperimentsForCookie append the multivariate
            // choices.
            if (multiVariateExperimentsMapTemp.size() > 0)
                isAnyMultiVariateExperimentPresent = true;

            multiVariateExperimentsMap = multiVariateExperimentsMapTemp;
            // Must run after the map is assigned, since it iterates multiVariateExperimentsMap to
            // build the distributions.
            setDistributionMapForMultiVariateExperiments();
        }

    }

    /**
     * Builds one DistributionObject per multivariate id from that experiment's zero-count
     * DistributionStat map, using the same keys as multiVariateExperimentsMap, so the cookie code
     * can find one for each key.
     */
    private void setDistributionMapForMultiVariateExperiments() {
        String experimentId = "";
        MultivariateExperiment multVarExp = null;
        DistributionObject distObject = null;
        experimentMultivariateDistributionMap = new HashMap<String, DistributionObject>();
        Iterator<String> iter = multiVariateExperimentsMap.keySet().iterator();

        while (iter.hasNext()) {
            experimentId = (String) iter.next();
            multVarExp = (MultivariateExperiment) multiVariateExperimentsMap.get(experimentId);

            distObject = new DistributionObject(multVarExp.getDistributionStatMap());
            experimentMultivariateDistributionMap.put(experimentId, distObject);
        }

    }

    /**
     * Parses the property into a map from sub-experiment id to [multivariate id, group,
     * percentage]. Blocks are split on &, each block is id^list, and list entries are
     * id,group,percentage split on |. For example "100^11,G1,50||12,G2,50" yields "11" mapped to
     * [100, G1, 50] and "12" mapped to [100, G2, 50]. StringUtils.split treats the separator
     * string as a set of characters, so a single & or | also separates.
     */
    private Map<String, String[]> getMultiVariateConfigurationFromProperty() {
        Map<String, String[]> returnMap = new HashMap<String, String[]>();

        String propertyString = MMTKernal.getKernal().getProperty("AB_multivariate_experiment_config");

        // A missing property gives null, while a present one gives a map that may be empty;
        // setMultivariateExperiments treats both as having no multivariate configuration.
        if (propertyString == null) {
            return null;
        } else {
            String[] multipleMultiVariates = StringUtils.split(propertyString, "&&");
            String multiVariateExperimentId = null;
            String expDetails = null;
            String[] expDetailsObj = null;
            for (String multiVariate : multipleMultiVariates) {
                String[] multiVariateSub = StringUtils.split(multiVariate, "^");
                // Blocks that do not split into exactly two parts around ^ are skipped.
                if (multiVariateSub.length == 2) {
                    multiVariateExperimentId = multiVariateSub[0];
                    String[] experimentArr = StringUtils.split(multiVariateSub[1], "||");
                    for (String exp : experimentArr) {
                        expDetails = exp;
                        expDetailsObj = StringUtils.split(expDetails, ",");
                        // Each entry needs at least three comma-separated parts or the array index
                        // throws; a sub-experiment id listed again overwrites its earlier entry.
                        returnMap.put(expDetailsObj[0], new String[] {
                                multiVariateExperimentId, expDetailsObj[1],
                                expDetailsObj[2] });
                    }

                }
            }
        }

        return returnMap;

    }

    /**
     * These maps start null and are built by setExperimentList; experimentsMap and
     * experimentDistributionMap share the same string keys, as do multiVariateExperimentsMap and
     * experimentMultivariateDistributionMap.
     */
    private Map<String, ExperimentBean> experimentsMap = null;
    private Map<String, DistributionObject> experimentDistributionMap = null;
    private Map<String, MultivariateExperiment> multiVariateExperimentsMap = null;
    private Map<String, DistributionObject> experimentMultivariateDistributionMap = null;
    
    /**
     * Read and written under lock2 in this class, like the maps.
     */
    boolean isAnyMultiVariateExperimentPresent = false;
    private Object lock2 = new Object();

    /**
     * Method to check if the experiment is active or not
     * 
     * @return active true or false
     */
    public boolean getActiveStatus() {
        synchronized (lock2) {
            return isAnyActiveTest;
        }
    }

    /** Method to retrieve the instance of the ABTestsHolder Synchronized */
    public static ABTestsHolder getInstance() {
        // Creation and return both happen under the static lock, so every caller gets the same
        // instance.
        synchronized (lock) {
            if (abTestHolderInstance == null) {
                abTestHolderInstance = new ABTestsHolder();
            }
            return abTestHolderInstance;
        }

    }

    /**
     * Returns beans for requested ids found in experimentsMap, in request order. Unknown and
     * multivariate ids are skipped. Before the first setExperimentList the result is empty.
     */
    public List<ExperimentBean> getExperimentList(String[] requestList) {
        // Check if synchronized block is required

        List<ExperimentBean> experimentsList = new ArrayList<ExperimentBean>();
        synchronized (lock2) {
            if (experimentsMap != null) {
                // Duplicate ids in requestList give duplicate entries in the result.
                for (String requestedExp : requestList) {
                    if (experimentsMap.containsKey(requestedExp))
                        experimentsList.add(experimentsMap.get(requestedExp));
                }
            }
        }

        return experimentsList;
    }

    public List<UserExperimentBean> getUserExperimentList(String[] requestList) {
        // Check if synchronized block is required

        String requestListString = "";
        // Concatenated without separators and used only in the log message below.
        for (String req : requestList) {
            requestListString = requestListString + req;
        }

        String[] userExperiment = null;
        List<UserExperimentBean> userExperimentsList = new ArrayList<UserExperimentBean>();
        String experimentName = "";
        String experimentChoice = "";
        synchronized (lock2) {
        try {
            for (String requestedExperiment : requestList) {
                // Each entry is expected as id-choice, for example "42-A"; anything that does not
                // split into exactly two parts around - is skipped.
                userExperiment = StringUtils.split(requestedExperiment, "-");

                if (userExperiment != null && userExperiment.length == 2) {

                    try {
                        experimentName = userExperiment[0];
                        experimentChoice = userExperiment[1];
                    } catch (ArrayIndexOutOfBoundsException oobe) {
                        // Move to next object -- expired bean
                        continue;
                    } catch (NumberFormatException nfe) {
                        // Move to next object -- expired bean
                        continue;
                    }

                    // REG entries name no group and are dropped; plain ids are checked before
                    // multivariate ids, so a plain experiment wins if both maps hold the same id.
                    if (!experimentChoice.trim().equals("REG")) {
                        if (experimentsMap.containsKey(experimentName)) {

                            UserExperimentBean userExperimentBean = new UserExperimentBean(
                                    (ExperimentBean) experimentsMap.get(experimentName), experimentChoice);

                            userExperimentsList.add(userExperimentBean);

                        } else if (multiVariateExperimentsMap.containsKey(experimentName)) {
                            // For a multivariate id the choice is a group name, resolved to that
                            // group's sub-experiment bean; an unknown group yields a
                            // UserExperimentBean holding a null bean.
                            MultivariateExperiment multVarExp = (MultivariateExperiment) multiVariateExperimentsMap
                                    .get(experimentName);

                            UserExperimentBean userExperimentBean = new UserExperimentBean(
                                    multVarExp.getExperimentAgainstGroup(experimentChoice), experimentChoice);
                            userExperimentsList.add(userExperimentBean);
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Any exception, such as experimentsMap still being null before setExperimentList has
            // run, ends the whole loop, and the beans added so far are still returned.
            Log.getLogger().info(
                    "Alert ---Some Experiment has Expired " + experimentName + " from " + requestListString);
            e.printStackTrace();
        }
        }

        return userExperimentsList;
    }

    /**
     * Draws a fresh group for every plain experiment and then every multivariate one, giving a
     * string such as "42-A,43-B,100-G1"; each call advances the counters of every
     * DistributionObject it touches.
     */
    public String getExperimentsForCookie() {
        synchronized (lock2) {
        String experimentsForCookie = "";
        ExperimentBean bean = null;
        // Calls getExperimentList, which also takes lock2; Java monitors are reentrant, so holding
        // the lock here does not block that call.
        List<ExperimentBean> experimentList = (List<ExperimentBean>) this.getExperimentList();
        Iterator<ExperimentBean> iter = experimentList.iterator();
        DistributionObject distObj = null;
        String grpChoice = "";

        while (iter.hasNext()) {
            bean = (ExperimentBean) iter.next();
            // Every bean from getExperimentList has an entry here under the same key, because
            // setExperimentList fills both maps together.
            distObj = (DistributionObject) experimentDistributionMap.get(bean.getExperimentID() + "");
            // Passing -1, a negative value, makes getObjectChoice always run the distribution
            // algorithm instead of returning the default REG.
            grpChoice = distObj.getObjectChoice(-1);
            experimentsForCookie = experimentsForCookie + bean.getExperimentID() + "-" + grpChoice + ",";
        }
        // Removes the trailing comma left by the loop.
        experimentsForCookie = StringUtils.strip(experimentsForCookie, ",");
        
        if (isAnyMultiVariateExperimentPresent) {
            experimentsForCookie = experimentsForCookie + ","
                    + getExperimentsForCookieMultivariateExperiments();
        }

        return experimentsForCookie;
        }
    }

    /**
     * Runs only from getExperimentsForCookie while lock2 is held. For each multivariate id,
     * passing -1 makes the DistributionObject run its multivariate choice over the group stats.
     * The result is id-group pairs joined by commas.
     */
    private String getExperimentsForCookieMultivariateExperiments() {
        String experimentsForCookie = "";

        if (isAnyMultiVariateExperimentPresent) {

            String multVarExpId = "";
            DistributionObject distObj = null;
            String grpChoice = "";

            Iterator<String> iter = multiVariateExperimentsMap.keySet().iterator();

            while (iter.hasNext()) {
                multVarExpId = (String) iter.next();
                distObj = (DistributionObject) experimentMultivariateDistributionMap.get(multVarExpId);
                grpChoice = distObj.getObjectChoice(-1);
                experimentsForCookie = experimentsForCookie + multVarExpId + "-" + grpChoice + ",";
            }
        }
        // Removes the trailing comma; with no multivariate entries the result is an empty string.
        experimentsForCookie = StringUtils.strip(experimentsForCookie, ",");

        return experimentsForCookie;
    }

}
