/*
 * A serializable holder for one package-visible int, maxActive, with plain accessors.
 */
package com.valvator.abtest.memcache;

import java.io.Serializable;

public class ExperimentsConfiguration implements Serializable {
	
	int maxActive;

	public int getMaxActive() {
		return maxActive;
	}

	public void setMaxActive(int maxActive) {
		this.maxActive = maxActive;
	}

}
