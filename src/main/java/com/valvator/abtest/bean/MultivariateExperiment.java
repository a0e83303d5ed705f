/*
 * Collects the sub-experiments of one multivariate experiment, keyed by group name, each held as a
 * GroupInfo. Groups are added one at a time from string configuration values. They can be looked
 * up to find the ExperimentBean for a chosen group. They can also be turned into a fresh map of
 * zero-count DistributionStat objects that seeds a DistributionObject.
 */
package com.valvator.abtest.bean;

import com.valvator.abtest.memcache.ExperimentBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Class defining Multi Variate Experiment 
 */
public class MultivariateExperiment {
    

    private int experimentId;
    private Map<String, GroupInfo> groupInfoMap;
    
    public MultivariateExperiment(int experimentId, Map<String, GroupInfo> groupInfoMap) {
        this.experimentId = experimentId;
        this.groupInfoMap = groupInfoMap;
    }

    /**
     * Leaves groupInfoMap null; addGroup creates it on first use, but getExperimentAgainstGroup
     * and getDistributionStatMap need at least one addGroup call before they run.
     */
    public MultivariateExperiment(int experimentId) {
        this.experimentId = experimentId;
    }
    
    /**
     * @return the experimentId
     */
    public int getExperimentId() {
        return experimentId;
    }
    
    
    /**
     * @return the groupInfoMap
     */
    public Map<String, GroupInfo> getGroupInfoMap() {
        return groupInfoMap;
    }

    public void addGroup(String expIdOfSubExperiment, String group, String percentage, ExperimentBean expBeanOfSubExperiment) {
        if (groupInfoMap == null) {
            groupInfoMap = new HashMap<String, GroupInfo>();
        }
        
        if (!groupInfoMap.containsKey(group)) {
            
        }
        // Both parse calls throw NumberFormatException for non-numeric text before anything is
        // put; a repeated group name replaces the earlier GroupInfo.
        float percentageF = Float.parseFloat(percentage);
        GroupInfo groupObject = new GroupInfo(group, percentageF, Integer.parseInt(expIdOfSubExperiment), expBeanOfSubExperiment);
        groupInfoMap.put(group, groupObject);
    }
    
    public ExperimentBean getExperimentAgainstGroup(final String group) {
        if (groupInfoMap.containsKey(group)) {
            return groupInfoMap.get(group).getExperimentBean();
        }
        return null;
    }
    
    public Map<String, DistributionStat> getDistributionStatMap() {
        
        // Each call builds new DistributionStat objects with counter 0, so counts never carry over
        // from one call to the next.
        Map<String, DistributionStat> distributionStatMap = new HashMap<String, DistributionStat>();
        String group = "";
        DistributionStat distStat = null;
        GroupInfo groupInfo = null;
        Iterator<GroupInfo> iter = groupInfoMap.values().iterator();
        
        while (iter.hasNext()) {
            groupInfo = iter.next();
            group = groupInfo.getGroupName();
            distStat = new DistributionStat(0, groupInfo.getGroupPercentage(), group);
            distributionStatMap.put(group, distStat);
        }
        return distributionStatMap;
    }
}
