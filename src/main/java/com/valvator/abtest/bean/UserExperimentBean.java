package com.valvator.abtest.bean;

import com.valvator.abtest.memcache.ExperimentBean;

import java.io.Serializable;

/**
 * A holder class for Experiment Bean and the Choice of that experiment
 * 
 */
public class UserExperimentBean implements Serializable {

    /**
     * A fixed id keeps serialized instances readable as long as the fields stay compatible.
     * Changing it makes previously serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = -8220798917463161523L;
    private ExperimentBean experimentBean;
    private String groupChoice;

    /**
     * groupChoice is the group part of a request token, for example "A" in "12-A". ABTestsHolder
     * never builds one for a "REG" choice.
     */
    public UserExperimentBean(ExperimentBean experimentBean, String groupChoice) {
        this.experimentBean = experimentBean;
        this.groupChoice = groupChoice;
    }

    /**
     * @return the experimentBean
     */
    public ExperimentBean getExperimentBean() {
        return experimentBean;
    }

    /**
     * @param experimentBean
     *            the experimentBean to set
     */
    public void setExperimentBean(ExperimentBean experimentBean) {
        this.experimentBean = experimentBean;
    }

    /**
     * @return the groupChoice
     */
    public String getGroupChoice() {
        return groupChoice;
    }

    /**
     * @param groupChoice
     *            the groupChoice to set
     */
    public void setGroupChoice(String groupChoice) {
        this.groupChoice = groupChoice;
    }

}
