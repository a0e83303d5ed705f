/*
 * Exercises the shared ABTestsHolder singleton through its whole cycle. setExperimentList
 * registers beans, getExperimentsForCookie hands a new visitor a comma-separated cookie of
 * id-group tokens, and getUserExperimentList turns such tokens back into experiment beans with
 * their groups. Each test builds its beans with the helpers at the bottom, and groupsOf parses a
 * cookie so that assertions can compare by experiment id. Because the holder and the kernel
 * properties are global, the @After method restores both after every test.
 */
package com.valvator.abtest.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.valvator.abtest.bean.UserExperimentBean;
import com.valvator.abtest.memcache.ExperimentBean;
import com.valvator.engine.core.clients.MMTKernal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

/**
 * The experiment holder: registering the experiments, giving a new visitor its groups, reading a
 * visitor's groups back from the cookie tokens, and dropping an experiment that has expired.
 */
public class ABTestsHolderTest {

	/**
	 * Same instance in every test and in any other code in the JVM, so state set here outlives the
	 * test unless it is reset.
	 */
	private final ABTestsHolder holder = ABTestsHolder.getInstance();

	@After
	public void reloadProperties() {
		MMTKernal.getKernal().setup();
		// An empty list also turns the holder inactive, as the first test checks.
		holder.setExperimentList(new ArrayList<ExperimentBean>());
	}

	@Test
	public void registersTheExperimentList() {
		ExperimentBean fare = twoWay(12, 50, 50);
		ExperimentBean layout = twoWay(15, 100, 0);
		holder.setExperimentList(Arrays.asList(fare, layout));

		assertTrue(holder.getActiveStatus());
		assertEquals(new HashSet<ExperimentBean>(Arrays.asList(fare, layout)), new HashSet<ExperimentBean>(holder.getExperimentList()));
		// Lookup by id strings keeps only the ids that are registered; 99 matches nothing and is
		// dropped.
		assertEquals(Collections.singletonList(layout), holder.getExperimentList(new String[] {"15", "99"}));

		holder.setExperimentList(new ArrayList<ExperimentBean>());
		assertFalse(holder.getActiveStatus());
		assertTrue(holder.getExperimentList().isEmpty());
	}

	@Test
	public void assignsAVisitorWithoutACookieToGroupsByTheDistribution() {
		holder.setExperimentList(Arrays.asList(twoWay(12, 25, 75), twoWay(15, 100, 0)));

		int groupA = 0;
		for (int visitor = 0; visitor < 8; visitor++) {
			Map<String, String> groups = groupsOf(holder.getExperimentsForCookie());
			assertEquals(new HashSet<String>(Arrays.asList("12", "15")), groups.keySet());
			assertEquals("A", groups.get("15"));
			if ("A".equals(groups.get("12"))) {
				groupA++;
			} else {
				assertEquals("B", groups.get("12"));
			}
		}
		// 25 percent of eight visitors is two, and the test expects exactly two, so it relies on
		// the assignment following the distribution exactly over eight calls rather than drawing
		// at random.
		assertEquals(2, groupA);
	}

	@Test
	public void assignsAVisitorToTheGroupsOfAMultivariateExperiment() {
		// Format as the test uses it: multivariate name M1, then member id, group letter and
		// percentage for each member, with members split by ||.
		MMTKernal.getKernal().setProperty("AB_multivariate_experiment_config", "M1^21,X,75||22,Y,25");
		ExperimentBean groupX = multivariate(21);
		ExperimentBean groupY = multivariate(22);
		holder.setExperimentList(Arrays.asList(twoWay(12, 50, 50), groupX, groupY));

		List<String> choices = new ArrayList<String>();
		for (int visitor = 0; visitor < 4; visitor++) {
			Map<String, String> groups = groupsOf(holder.getExperimentsForCookie());
			// The members 21 and 22 appear in the cookie only under their shared name M1, never by
			// their own ids.
			assertEquals(new HashSet<String>(Arrays.asList("12", "M1")), groups.keySet());
			choices.add(groups.get("M1"));
		}
		// A 75/25 split over four visitors gives three X and one Y.
		assertEquals(3, Collections.frequency(choices, "X"));
		assertEquals(1, Collections.frequency(choices, "Y"));

		// The token M1-Y resolves to the member bean registered with group Y, here experiment 22.
		List<UserExperimentBean> read = holder.getUserExperimentList(new String[] {"M1-Y"});
		assertEquals(1, read.size());
		assertSame(groupY, read.get(0).getExperimentBean());
	}

	@Test
	public void readsAVisitorsExperimentsBackFromTheCookieTokens() {
		ExperimentBean fare = twoWay(12, 50, 50);
		ExperimentBean layout = twoWay(15, 0, 100);
		holder.setExperimentList(Arrays.asList(fare, layout));
		String cookie = holder.getExperimentsForCookie();

		// Token 20-REG names no registered experiment and is skipped, so two beans come back, not
		// three.
		List<UserExperimentBean> read = holder.getUserExperimentList((cookie + ",20-REG").split(","));

		Map<String, String> expected = groupsOf(cookie);
		assertEquals(2, read.size());
		for (UserExperimentBean userExperiment : read) {
			String id = "" + userExperiment.getExperimentBean().getExperimentID();
			assertEquals(expected.get(id), userExperiment.getGroupChoice());
		}
		// With 0 percent in group A, experiment 15 always lands in group B.
		assertEquals("B", expected.get("15"));
	}

	@Test
	public void dropsAnExpiredExperiment() {
		MMTKernal.getKernal().setProperty("AB_multivariate_experiment_config", "M1^21,X,50||22,Y,50");
		ExperimentBean layout = twoWay(15, 100, 0);
		holder.setExperimentList(Arrays.asList(twoWay(12, 50, 50), layout, multivariate(21), multivariate(22)));

		// Experiment 12 and multivariate M1 expire; the visitor's cookie still carries them.
		holder.setExperimentList(Arrays.asList(layout));
		List<UserExperimentBean> read = holder.getUserExperimentList(new String[] {"12-A", "M1-X", "15-B"});

		// Tokens for experiments no longer registered are dropped, and 15 keeps the group B its
		// token carries even though its current split would give A.
		assertEquals(1, read.size());
		assertSame(layout, read.get(0).getExperimentBean());
		assertEquals("B", read.get(0).getGroupChoice());
		// A new visitor now gets only the remaining experiment.
		assertEquals("15-A", holder.getExperimentsForCookie());
	}

	private static ExperimentBean twoWay(int id, float groupAPercentage, float groupBPercentage) {
		ExperimentBean bean = new ExperimentBean();
		bean.setExperimentID(id);
		bean.setGroupAPercentage(groupAPercentage);
		bean.setGroupBPercentage(groupBPercentage);
		bean.setKeySuffix("exp" + id);
		return bean;
	}

	/**
	 * No percentages are set; its split comes from the multivariate config property.
	 */
	private static ExperimentBean multivariate(int id) {
		ExperimentBean bean = new ExperimentBean();
		bean.setExperimentID(id);
		bean.setMultiVariate(true);
		return bean;
	}

	/** Splits a cookie such as "12-A,15-B" into experiment id to group. */
	private static Map<String, String> groupsOf(String cookie) {
		Map<String, String> groups = new HashMap<String, String>();
		for (String token : cookie.split(",")) {
			String[] parts = token.split("-");
			assertEquals(token, 2, parts.length);
			assertEquals(token, null, groups.put(parts[0], parts[1]));
		}
		return groups;
	}
}
