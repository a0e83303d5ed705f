package com.valvator.flights.core.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;

import org.drools.KnowledgeBase;
import org.drools.runtime.StatefulKnowledgeSession;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/** KnowledgeAgentManager built by Spring as spring-config.xml declares it (drools-rules-context.xml). */
public class KnowledgeAgentManagerTest {

	private static ClassPathXmlApplicationContext context;
	private static KnowledgeAgentManager manager;

	@BeforeClass
	public static void startAgents() {
		context = new ClassPathXmlApplicationContext("drools-rules-context.xml");
		manager = (KnowledgeAgentManager) context.getBean("ruleAgentManager");
	}

	@AfterClass
	public static void stopContext() {
		context.close();
	}

	@Test
	public void startsTheDiscountAndSeasonAgentsFromTheirChangeSets() {
		StatefulKnowledgeSession discount = manager.getStatefulSession(ruleType("DISCOUNT"));
		StatefulKnowledgeSession season = manager.getStatefulSession(ruleType("DISCOUNTSEASON"));
		try {
			KnowledgeBase discountRules = discount.getKnowledgeBase();
			KnowledgeBase seasonRules = season.getKnowledgeBase();
			assertEquals(4, discountRules.getKnowledgePackage("com.valvator.flights.rules.discount").getRules().size());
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
			fail("a session for a rule type without change set");
		} catch (IllegalStateException e) {
			assertEquals("No knowledge agent exists for the rule type:LOWFARE", e.getMessage());
		}
	}

	private static Map<String, Object> ruleType(String type) {
		Map<String, Object> reqAttributes = new HashMap<String, Object>();
		reqAttributes.put(KnowledgeAgentManager.RULE_TYPE_KEY, type);
		return reqAttributes;
	}
}
