package com.valvator.engine.core.model.search.blocker;

import com.valvator.engine.core.clients.ServiceLocator;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Records a failed supplier call in ServiceLocator's blocking tree, at every level of its keys.
 */
public class BlockDataPopulator {

	private static final Logger LOG = Logger.getLogger(BlockDataPopulator.class);

	/**
	 * @param errorType why the call failed
	 * @param keys airline, "ORIGIN-DESTINATION", date and trip type
	 * @return the node of the last key
	 */
	public BlockStatistics populateBlockingData(ErrorTypes errorType, List<String> keys) {
		Map<String, BlockStatistics> level = ServiceLocator.getInstance().getBlockStatisticMap();
		BlockStatistics node = null;
		synchronized (level) {
			for (String key : keys) {
				node = level.get(key);
				if (node == null) {
					node = new BlockStatistics();
					level.put(key, node);
				}
				node.addMiss();
				level = node.getSubLevel();
			}
		}
		LOG.info("Blocking data " + errorType + " for " + keys);
		return node;
	}
}
