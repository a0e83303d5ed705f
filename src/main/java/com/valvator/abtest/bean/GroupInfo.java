/*
 * Describes one group of a multivariate experiment, pairing the group name and its share of
 * traffic with the id and ExperimentBean of the sub-experiment behind it; all values are set in
 * the constructor and only read afterwards. MultivariateExperiment creates these from
 * configuration strings and later turns each name and percentage into a DistributionStat.
 */
package com.valvator.abtest.bean;

import com.valvator.abtest.memcache.ExperimentBean;

/**
 * Class defining group attributes for Multi Variate Experiment
 */
public class GroupInfo {

    private String groupName;
    private float groupPercentage;
    private int experimentId;
    private ExperimentBean experimentBean;

    public GroupInfo(String groupName, float groupPercentage, int experimentId, ExperimentBean experimentBean) {
        this.groupName = groupName;
        this.groupPercentage = groupPercentage;
        this.experimentId = experimentId;
        this.experimentBean = experimentBean;
    }

    /**
     * @return the experimentBean
     */
    public ExperimentBean getExperimentBean() {
        return experimentBean;
    }

    /**
     * @return the experimentId
     */
    public int getExperimentId() {
        return experimentId;
    }

    /**
     * @return the groupName
     */
    public String getGroupName() {
        return groupName;
    }

    /**
     * @return the groupPercentage
     */
    public float getGroupPercentage() {
        return groupPercentage;
    }

}
