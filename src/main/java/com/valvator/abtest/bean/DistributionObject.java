package com.valvator.abtest.bean;

import com.valvator.abtest.utils.DistributionAlgorithm;

import java.util.Map;

/**
 * Object having two testing variables and their percentage which is
 * invoked against every hit for an experiment.
 * 
 */
public class DistributionObject {

    /**
     * masterCounter counts every hit that picked a group, and testACounter and testBCounter split
     * that count, so in two-way mode masterCounter always equals testACounter plus testBCounter.
     */
    private long masterCounter = 0;
    private long testACounter = 0;
    private long testBCounter = 0;
    private float testAPercentage = 0;
    private float testBPercentage = 0;
    private String experimentSuffix = null;
    private boolean isMultiVariateDistributionObject = false;
    private Map<String, DistributionStat> multiVariateDistPercentageMap = null;

    /**
     * Constructor parameterized
     * 
     * @param testAPercentage
     * @param testBPercentage
     * @param experimentSuffix
     */
    public DistributionObject(float testAPercentage, float testBPercentage, String experimentSuffix) {
        this.testAPercentage = testAPercentage;
        this.testBPercentage = testBPercentage;
        if (experimentSuffix != null) {
            this.experimentSuffix = experimentSuffix;
        }
    }

    /**
     * Constructor parameterized Used for Multi Variate Distribution objects
     * 
     * @param multiVariateDistPercentageMap
     */
    public DistributionObject(Map<String, DistributionStat> multiVariateDistPercentageMap) {
        this.multiVariateDistPercentageMap = multiVariateDistPercentageMap;
        // A null or empty map leaves the object in two-way mode with both percentages at 0.
        if ((multiVariateDistPercentageMap != null) && (multiVariateDistPercentageMap.size() > 0)) {
            isMultiVariateDistributionObject = true;
        }
    }

    /**
     * Return choice of the group {A, B, REG} synchronized method
     */
    synchronized public String getObjectChoice(int variable) {

        // A non-empty map sends every call down the multivariate path and ignores the A/B
        // percentages. That path is private and runs only under this method's lock, so
        // masterCounter stays guarded.
        if (isMultiVariateDistributionObject) {
            return getObjectChoiceMultiVariate(variable);
        }

        String choice = "REG";
        // Only a negative variable picks a group; anything else gets REG
        if (variable < 0) {
            // The master counter is bumped first, so the algorithm sees a total that includes this
            // hit.
            masterCounter++;
            choice = DistributionAlgorithm.percentageWiseDist(masterCounter, testACounter, testAPercentage);
            // Any choice other than "A" is counted as B.
            if (choice.equals("A")) {
                testACounter++;
            } else {
                testBCounter++;
            }
        }
        return choice;

    }

    /**
     * Return choice of the group for a multi variate distribution
     */
    private String getObjectChoiceMultiVariate(int variable) {

        String choice = "REG";
        // Only a non-positive variable picks a group; anything else gets REG
        if (variable <= 0) {
            masterCounter++;
            choice = DistributionAlgorithm.percentageWiseDist(multiVariateDistPercentageMap, masterCounter);
        }
        return choice;
    }
}
