package com.valvator.engine.core.model.search.blocker;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One node of the blocking tree (airline, route, date, trip type): the supplier misses counted
 * since the first of them, and the nodes of the next level.
 */
public class BlockStatistics {

	private int missesSinceLastResponse;
	private Date missRecievedAt = new Date();
	private Map<String, BlockStatistics> subLevel = new ConcurrentHashMap<String, BlockStatistics>();

	public int getMissesSinceLastResponse() {
		return missesSinceLastResponse;
	}

	/**
	 * @return when the first miss since the last reset was recorded
	 */
	public Date getMissRecievedAt() {
		return missRecievedAt;
	}

	public Map<String, BlockStatistics> getSubLevel() {
		return subLevel;
	}

	/**
	 * Counts a miss; the first one after a reset starts the window.
	 */
	synchronized void addMiss() {
		if (missesSinceLastResponse == 0) {
			missRecievedAt = new Date();
		}
		missesSinceLastResponse++;
	}

	synchronized void reset() {
		missesSinceLastResponse = 0;
	}
}
