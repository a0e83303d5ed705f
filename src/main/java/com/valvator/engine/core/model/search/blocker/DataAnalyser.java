package com.valvator.engine.core.model.search.blocker;

import com.valvator.engine.core.clients.MMTKernal;
import com.valvator.engine.core.clients.ServiceLocator;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Decides whether a supplier may be called for a search: not while misses recorded for the same
 * keys are younger than MISS_COUNT_WINDOW minutes (default 5). Once the window has passed the
 * count is reset and the call goes through again.
 */
public class DataAnalyser {

	private static final Logger LOG = Logger.getLogger(DataAnalyser.class);
	private final List<String> keys;

	/**
	 * @param keys airline, "ORIGIN-DESTINATION", date and trip type
	 */
	public DataAnalyser(List<String> keys) {
		this.keys = keys;
	}

	public boolean allowServiceHit() {
		Map<String, BlockStatistics> level = ServiceLocator.getInstance().getBlockStatisticMap();
		BlockStatistics node = null;
		for (String key : keys) {
			node = level.get(key);
			if (node == null) {
				return true;
			}
			level = node.getSubLevel();
		}
		if (node == null || node.getMissesSinceLastResponse() == 0) {
			return true;
		}
		String window = MMTKernal.getKernal().getProperty("MISS_COUNT_WINDOW");
		long windowMillis = 60 * 1000L * Integer.parseInt(window != null ? window.trim() : "5");
		if (System.currentTimeMillis() - node.getMissRecievedAt().getTime() < windowMillis) {
			LOG.info("Service hit blocked for " + keys);
			return false;
		}
		node.reset();
		return true;
	}
}
