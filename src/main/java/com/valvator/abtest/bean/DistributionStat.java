/*
 * Per-group record for a multivariate distribution: a fixed percentage and group name, plus a hit
 * counter that starts at the given value and changes only through the synchronized increment.
 */
package com.valvator.abtest.bean;

/**
 * A wrapper class for Multi Variate Distribution 
 * 
 */
public class DistributionStat {

    private long counter = 0;
    private final float percentage;
    private String group = null;

    public DistributionStat(long counter, float percentage, String group) {
        this.counter = counter;
        this.percentage = percentage;
        this.group = group;
    }

    public long getCounter() {
        return counter;
    }

    public String getGroup() {
        return group;
    }

    public float getPercentage() {
        return percentage;
    }
    
    synchronized public void increment() {
        counter++;
    }
    
}
