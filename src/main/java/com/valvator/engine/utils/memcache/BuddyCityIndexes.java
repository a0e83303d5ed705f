/*
 * Holds a city name with four numeric indexes, and orders instances by buddyCityIndex from highest
 * to lowest. Equality and hashing use only the city name. Two entries with equal indexes but
 * different cities therefore compare as 0 yet are not equal, so a sorted set or map keeps only one
 * of them.
 */
package com.valvator.engine.utils.memcache;

import java.io.Serializable;

public class BuddyCityIndexes implements Comparable<BuddyCityIndexes>,Serializable
{
    private static final long serialVersionUID = -5860038325203045080L;
    private String buddyCity = "";
    private double buddyCityIndex = 0.0;
    private double durationIndex = 0.0;
    private double priceIndex = 0.0;
    private double connectivityIndex = 0.0;
    public BuddyCityIndexes()
    {}
    public double getBuddyCityIndex() {
        return buddyCityIndex;
    }
    public void setBuddyCityIndex(double buddyCityIndex) {
        this.buddyCityIndex = buddyCityIndex;
    }
    public double getDurationIndex() {
        return durationIndex;
    }
    public void setDurationIndex(double durationIndex) {
        this.durationIndex = durationIndex;
    }
    public double getPriceIndex() {
        return priceIndex;
    }
    public void setPriceIndex(double priceIndex) {
        this.priceIndex = priceIndex;
    }
    public double getConnectivityIndex() {
        return connectivityIndex;
    }
    public void setConnectivityIndex(double connectivityIndex) {
        this.connectivityIndex = connectivityIndex;
    }
    public String getBuddyCity() {
        return buddyCity;
    }
    public void setBuddyCity(String buddyCity) {
        this.buddyCity = buddyCity;
    }
    @Override
    public int compareTo(BuddyCityIndexes buddyCityIndex) {
       // Gives descending order: if this index is 0.8 and the other is 0.5, this returns -1, so
       // sorting puts the 0.8 entry first. A NaN on either side fails both tests and falls through
       // to 0.
       if(this.getBuddyCityIndex() > buddyCityIndex.getBuddyCityIndex())
       {
           return -1;
       }
       else if(this.getBuddyCityIndex() < buddyCityIndex.getBuddyCityIndex())
       {
           return 1;
       }
       else
       {
           return 0;
       }
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // The hash depends only on buddyCity, so it agrees with equals; a null city yields 31.
        result = prime * result + ((buddyCity == null) ? 0 : buddyCity.hashCode());
        return result;
    }
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        BuddyCityIndexes other = (BuddyCityIndexes) obj;
        // Compares cities in a null-safe way, and two null cities count as equal.
        if (buddyCity == null)
        {
            if (other.buddyCity != null)
                return false;
        } else if (!buddyCity.equals(other.buddyCity))
            return false;
        return true;
    }
   
}
