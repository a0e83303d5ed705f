package com.valvator.abtest.memcache;

import java.io.Serializable;

/**
 * The index of the running A/B experiments, stored in memcached under "abtests_all": the memcache
 * keys under which each experiment's ExperimentBean is stored, and the configuration shared by all
 * experiments. Serializable, so changing fields or their types can stop older serialized instances
 * from being read back.
 */
public class Experiments implements Serializable {

	/**
	 * Keep this value fixed; a different one makes previously serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -3175390216823416458L;
	private String[] experiments;
	private ExperimentsConfiguration experimentConfig;

	/**
	 * @return the memcache keys of the experiments' ExperimentBeans, read together with one
	 *         multi-get
	 */
	public String[] getExperiments() {
		return experiments;
	}

	public void setExperiments(String[] experiments) {
		this.experiments = experiments;
	}

	public ExperimentsConfiguration getExperimentConfig() {
		return experimentConfig;
	}

	public void setExperimentConfig(ExperimentsConfiguration experimentConfig) {
		this.experimentConfig = experimentConfig;
	}

}
