/*
 * A serializable holder for two string sets, both of which start null. The setters store the
 * caller's set itself, so later changes to that set show through here.
 */
package com.valvator.engine.utils.memcache;

import java.io.Serializable;
import java.util.Set;

public class FlightRestriction implements Serializable {

	private static final long serialVersionUID = -1864766315424365419L;

	/**
	 * Serialization succeeds only if the supplied Set implementations are Serializable, as HashSet
	 * and TreeSet are.
	 */
	private Set<String> permitableFlights;
	private Set<String> nonPermitableFlights;

	public Set<String> getNonPermitableFlights() {
		return nonPermitableFlights;
	}

	public void setNonPermitableFlights(Set<String> nonPermitableFlights) {
		this.nonPermitableFlights = nonPermitableFlights;
	}

	public Set<String> getPermitableFlights() {
		return permitableFlights;
	}

	public void setPermitableFlights(Set<String> permitableFlights) {
		this.permitableFlights = permitableFlights;
	}
}
