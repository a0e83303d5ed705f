/*
 * Checks that the Spring-built KnowledgeAgentManager hands out sessions by the rule type found
 * under RULE_TYPE_KEY in a request-attribute map. The DISCOUNT and DISCOUNTSEASON agents each load
 * only their own rule package, 4 and 3 rules respectively. A type with no agent is refused with
 * IllegalStateException.
 */
package com.valvator.flights.core.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.valvator.engine.core.utils.CFlightServiceFactory;

import java.util.HashMap;
import java.util.Map;

import org.drools.KnowledgeBase;
import org.drools.runtime.StatefulKnowledgeSession;
import org.junit.BeforeClass;
import org.junit.Test;

/** KnowledgeAgentManager built by Spring as the engine's spring-config.xml declares it. */
public class KnowledgeAgentManagerTest {

	private static KnowledgeAgentManager manager;

	@BeforeClass
	public static void startAgents() {
		manager = (KnowledgeAgentManager) CFlightServiceFactory.getBean("ruleAgentManager");
	}

	@Test
	public void startsTheDiscountAndSeasonAgentsFromTheirChangeSets() {
		// Stateful sessions hold resources until disposed, which the finally block below does even
		// when an assertion fails.
		StatefulKnowledgeSession discount = manager.getStatefulSession(ruleType("DISCOUNT"));
		StatefulKnowledgeSession season = manager.getStatefulSession(ruleType("DISCOUNTSEASON"));
		try {
			KnowledgeBase discountRules = discount.getKnowledgeBase();
			KnowledgeBase seasonRules = season.getKnowledgeBase();
			assertEquals(4, discountRules.getKnowledgePackage("com.valvator.flights.rules.discount").getRules().size());
			// Each knowledge base must not contain the other type's package, so the two change
			// sets stay separate.
			assertNull(discountRules.getKnowledgePackage("com.valvator.flights.rules.discountseason"));
			assertEquals(3, seasonRules.getKnowledgePackage("com.valvator.flights.rules.discountseason").getRules().size());
			assertNull(seasonRules.getKnowledgePackage("com.valvator.flights.rules.discount"));
		} finally {
			discount.dispose();
			season.dispose();
		}
	}

	@Test
	public void refusesARuleTypeThatHasNoAgent() {
		try {
			manager.getStatelessSession(ruleType("LOWFARE"));
			// Reached only if no exception was thrown, turning a silently served session into a
			// failure.
			fail("a session for a rule type without change set");
		} catch (IllegalStateException e) {
			// The message is compared exactly, including the type appended straight after the
			// colon.
			assertEquals("No knowledge agent exists for the rule type:LOWFARE", e.getMessage());
		}
	}

	/**
	 * Builds the request-attribute map the manager reads, holding only the rule type under
	 * RULE_TYPE_KEY.
	 */
	private static Map<String, Object> ruleType(String type) {
		Map<String, Object> reqAttributes = new HashMap<String, Object>();
		reqAttributes.put(KnowledgeAgentManager.RULE_TYPE_KEY, type);
		return reqAttributes;
	}
}
