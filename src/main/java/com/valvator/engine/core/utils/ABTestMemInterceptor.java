/*
 * Rewrites lookup keys per experiment: holds a replaceable list of experiments, and for each key
 * appends an underscore and the key suffix of the first experiment that holds that key. Keys held
 * by no experiment, or every key when the list is null, come back unchanged. getSuffixAppliedKeys
 * applies getSuffix element by element over a copy of the input array.
 */
package com.valvator.engine.core.utils;

import com.valvator.abtest.memcache.ExperimentBean;

import java.util.Iterator;
import java.util.List;

public class ABTestMemInterceptor {

    private List<ExperimentBean> experimentsList;
    public List<ExperimentBean> getExperimentsList()
    {
        return experimentsList;
    }

    public ABTestMemInterceptor(List<ExperimentBean> experimentsList)
    {
        super();
        this.experimentsList = experimentsList;
    }
    
    public void setExperimentsList(List<ExperimentBean> experimentsList)
    {
        this.experimentsList = experimentsList;
    }

    /**
     * The keys array must not be null; the result has the same length and order as the input.
     */
    public String[] getSuffixAppliedKeys(String[] keys)
    {
        String[] modifiedKeys = new String[keys.length];
        // Working on a clone leaves the caller's array unmodified.
        modifiedKeys = keys.clone();
        for (int i = 0; i < modifiedKeys.length; i++)
        {
            // For example, key "fare" held by an experiment with suffix "B" becomes "fare_B"; an
            // unmatched key gets "" appended.
            modifiedKeys[i] += getSuffix(modifiedKeys[i]);
        }
        return modifiedKeys;
    }

    /**
     * Returns "_" plus the key suffix of the first experiment holding the key, or "" if none does.
     */
    public String getSuffix(String key)
    {
        String suffixKey = "";
        if (experimentsList != null)
            for (Iterator<ExperimentBean> iter = experimentsList.iterator(); iter.hasNext();)
            {
                ExperimentBean experiment = iter.next();
                // List order decides: the first experiment holding the key wins, and later matches
                // are ignored.
                if (experiment.hasKey(key))
                {
                    suffixKey = "_" + experiment.getKeySuffix();
                    break;
                }
            }

        return suffixKey;
    }

}
