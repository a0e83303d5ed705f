/*
 * A serializable holder for one key string and two URL strings, each starting null and stored
 * without checks.
 */
package com.valvator.engine.utils.memcache;

import java.io.Serializable;

public class FinalTrackingCamps implements Serializable {

	/**
	 * The value 1L fixes the serialization version; changing it stops earlier serialized copies
	 * from loading.
	 */
	private static final long serialVersionUID = 1L;
	private String camp_key;
	private String listing_Url;
	private String comp_Url;

	public String getCamp_key() {
		return camp_key;
	}

	public void setCamp_key(String camp_key) {
		this.camp_key = camp_key;
	}

	public String getListing_Url() {
		return listing_Url;
	}

	public void setListing_Url(String listing_Url) {
		this.listing_Url = listing_Url;
	}

	public String getComp_Url() {
		return comp_Url;
	}

	public void setComp_Url(String comp_Url) {
		this.comp_Url = comp_Url;
	}
}
