/*
 * A serializable bean that holds one experiment's settings: name, description, numeric id, key
 * suffix, two group percentages, a multivariate flag, a per-group map of float values, and a list
 * of cache keys. Apart from hasKey, each method reads or writes one field directly, so collections
 * are stored and returned as the caller's own references.
 */
package com.valvator.abtest.memcache;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ExperimentBean implements Serializable {
	
	/**
	 * This fixed id keeps serialized copies readable after the class is recompiled, as long as the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = 4613547922854505555L;
	private String keySuffix;
	private String name;
	private String description;
	private List<String> memKeys;
	private float groupAPercentage;
	private float groupBPercentage;
	private int experimentID;
	private boolean multiVariate;
	private Map<String, Float> groupDistributionMap;

	public int getExperimentID() {
		return experimentID;
	}

	public void setExperimentID(int experimentID) {
		this.experimentID = experimentID;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public float getGroupAPercentage() {
		return groupAPercentage;
	}

	public void setGroupAPercentage(float groupAPercentage) {
		this.groupAPercentage = groupAPercentage;
	}

	public float getGroupBPercentage() {
		return groupBPercentage;
	}

	public void setGroupBPercentage(float groupBPercentage) {
		this.groupBPercentage = groupBPercentage;
	}

	public String getKeySuffix() {
		return keySuffix;
	}

	public void setKeySuffix(String keySuffix) {
		this.keySuffix = keySuffix;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<String> getMemKeys() {
		return memKeys;
	}

	public void setMemKeys(List<String> memKeys) {
		this.memKeys = memKeys;
	}

	/**
	 * This returns false when memKeys is null, so it is safe to call before setMemKeys. Otherwise
	 * it matches with List.contains, which uses equals.
	 */
	public boolean hasKey(String key) {
		boolean retBool = false;
		if(memKeys != null && memKeys.contains(key)) {
			retBool = true;
		}
		return retBool;
	}

	public Map<String, Float> getGroupDistributionMap() {
		return groupDistributionMap;
	}

	public void setGroupDistributionMap(Map<String, Float> groupDistributionMap) {
		this.groupDistributionMap = groupDistributionMap;
	}

	public boolean isMultiVariate() {
		return multiVariate;
	}

	public void setMultiVariate(boolean multiVariate) {
		this.multiVariate = multiVariate;
	}

	
}
