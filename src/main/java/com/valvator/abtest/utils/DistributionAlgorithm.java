package com.valvator.abtest.utils;

import com.valvator.abtest.bean.DistributionStat;

import java.util.Map;
import java.util.TreeMap;

/**
 * Assigns a hit to a group of an experiment so that, hit after hit, each group's share of the hits
 * follows the experiment's percentages. The choice is made from the counters, not at random: a hit
 * goes to the group that is furthest below its share once this hit is counted, so a 50/50
 * experiment alternates A, B, A, B and a 100/0 one always gives A.
 */
public final class DistributionAlgorithm {

	private DistributionAlgorithm() {
	}

	/**
	 * Two-way split. masterCounter already counts this hit; testACounter counts the earlier hits
	 * given to A. Returns "A" while A holds less than testAPercentage (out of 100) of the hits,
	 * else "B". The caller keeps the counters.
	 */
	public static String percentageWiseDist(long masterCounter, long testACounter, float testAPercentage) {
		if (testACounter * 100d < masterCounter * (double) testAPercentage) {
			return "A";
		}
		return "B";
	}

	/**
	 * Multivariate split. masterCounter already counts this hit. Each group's target is its
	 * percentage over the sum of all percentages; the hit goes to the group whose counter is
	 * furthest below masterCounter times that target (ties go to the first group name in
	 * alphabetical order), and that group's counter is incremented. Returns "REG" when there is no
	 * group or no group has a positive percentage.
	 */
	public static String percentageWiseDist(Map<String, DistributionStat> distributionStatMap, long masterCounter) {
		if (distributionStatMap == null || distributionStatMap.isEmpty()) {
			return "REG";
		}
		double totalPercentage = 0;
		for (DistributionStat stat : distributionStatMap.values()) {
			if (stat.getPercentage() > 0) {
				totalPercentage += stat.getPercentage();
			}
		}
		if (totalPercentage <= 0) {
			return "REG";
		}

		DistributionStat chosen = null;
		double chosenDeficit = 0;
		// Sorted so that ties are broken the same way on every run.
		for (DistributionStat stat : new TreeMap<String, DistributionStat>(distributionStatMap).values()) {
			if (stat.getPercentage() <= 0) {
				continue;
			}
			double deficit = masterCounter * (stat.getPercentage() / totalPercentage) - stat.getCounter();
			if (chosen == null || deficit > chosenDeficit) {
				chosen = stat;
				chosenDeficit = deficit;
			}
		}
		chosen.increment();
		return chosen.getGroup();
	}
}
