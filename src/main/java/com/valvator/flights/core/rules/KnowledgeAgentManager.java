/*
 * Keeps one Drools KnowledgeAgent per rule type and hands out sessions built from each agent's
 * current knowledge base. Both setters and setDROOLS_CACHE_PATH must be called before init. init
 * sets the URL cache system property, builds the shared agent configuration, creates an agent for
 * each rule-type entry, and then starts the process-wide resource scanner so the agents can pick
 * up changed rule resources. Callers choose an agent by putting a rule type under RULE_TYPE_KEY in
 * the request attributes.
 */
package com.valvator.flights.core.rules;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.drools.agent.KnowledgeAgent;
import org.drools.agent.KnowledgeAgentConfiguration;
import org.drools.agent.KnowledgeAgentFactory;
import org.drools.io.ResourceChangeScannerConfiguration;
import org.drools.io.ResourceFactory;
import org.drools.runtime.StatefulKnowledgeSession;
import org.drools.runtime.StatelessKnowledgeSession;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class KnowledgeAgentManager {
	
	public static final String SERVER_ID_KEY = "server_id_key";
	public static final String RULE_TYPE_KEY = "rule_type_key";
	public static final String SNAP_SHOT_CHANGE_SET = "snap_shot_change_set";
	
	private static final String DROOLS_AGENT_SCAN_RESOURCES = "drools.agent.scanResources";
	private static final String DROOLS_AGENT_SCAN_DIRECTORIES = "drools.agent.scanDirectories";
	private static final String DROOLS_RESOURCE_SCANNER_INTERVAL = "drools.resource.scanner.interval";
	private static final String DROOLS_AGENT_MONITOR_CHANGE_SET_EVENTS = "drools.agent.monitorChangeSetEvents";
	private static final String DROOLS_KNOWLEDGE_AGENT_NAME = "knowledge_agent_name";
	private static final String DROOLS_BASE_KNOWLEDGE_AGENT_CHANGE_SET_PATH = "base_knowledge_agent-change_set";

	private String DROOLS_CACHE_PATH; 

	private Map<String, KnowledgeAgent> knowledgeAgents;
	private Map<String, String> snapshotChangesets;
	private Properties knowledgeAgentConfig;
	private KnowledgeAgent baseKnowledgeAgent;
	private KnowledgeAgentConfiguration knowledgeAgentConfiguration;
	private ResourceChangeScannerConfiguration rChangeScannerConfiguration;
	
	/**
	 * The order matters here. The agent configuration must exist before makeNewKnowledgeAgent uses
	 * it, and scanning starts only after the agents have applied their change sets.
	 * System.setProperty rejects a null value, so a null cache path makes this step throw
	 * NullPointerException.
	 */
	public void init(){
		 
		System.setProperty("drools.resource.urlcache", DROOLS_CACHE_PATH);
		createKnowledgeAgentConfiguration();
		knowledgeAgents = new HashMap<String, KnowledgeAgent>();
		initializeKnowledgeAgents();
		createResourceChangeScannerConfiguration();
		startResourceChangeScanning();
	}

	/**
	 * Each map entry is read as rule type to classpath location of a change set. A null or empty
	 * map leaves no agents, so every later session request throws. Entries with a blank key or
	 * value are skipped.
	 */
	private void initializeKnowledgeAgents() {
		if(CollectionUtils.isEmpty(snapshotChangesets)){
			return;
		}
		
		for(Map.Entry<String,String> spChangesetEntry : snapshotChangesets.entrySet()){
			if(StringUtils.hasText(spChangesetEntry.getKey()) && StringUtils.hasText(spChangesetEntry.getValue()))
				knowledgeAgents.put(spChangesetEntry.getKey(), makeNewKnowledgeAgent(spChangesetEntry.getKey(), spChangesetEntry.getValue()));
		}	 
		
		
	}

	/**
	 * Copies four settings from the injected Properties into the agent configuration. The
	 * properties must be set before init or this dereferences null.
	 */
	private void createKnowledgeAgentConfiguration() {
		knowledgeAgentConfiguration	= KnowledgeAgentFactory.newKnowledgeAgentConfiguration();	
		knowledgeAgentConfiguration.setProperty(DROOLS_AGENT_SCAN_RESOURCES, knowledgeAgentConfig.getProperty(DROOLS_AGENT_SCAN_RESOURCES));
		knowledgeAgentConfiguration.setProperty(DROOLS_AGENT_SCAN_DIRECTORIES, knowledgeAgentConfig.getProperty(DROOLS_AGENT_SCAN_DIRECTORIES));
		knowledgeAgentConfiguration.setProperty(DROOLS_RESOURCE_SCANNER_INTERVAL, knowledgeAgentConfig.getProperty(DROOLS_RESOURCE_SCANNER_INTERVAL));
		knowledgeAgentConfiguration.setProperty(DROOLS_AGENT_MONITOR_CHANGE_SET_EVENTS, knowledgeAgentConfig.getProperty(DROOLS_AGENT_MONITOR_CHANGE_SET_EVENTS));
	}

	private void createResourceChangeScannerConfiguration() {
		// The scanner interval is read from the same property key as the agent configuration, so
		// both share one value.
		rChangeScannerConfiguration =  ResourceFactory.getResourceChangeScannerService().newResourceChangeScannerConfiguration();
		rChangeScannerConfiguration.setProperty(DROOLS_RESOURCE_SCANNER_INTERVAL, knowledgeAgentConfig.getProperty(DROOLS_RESOURCE_SCANNER_INTERVAL));
	}

	private void startResourceChangeScanning() {
		// These are ResourceFactory's global services, so the configuration and start apply to the
		// whole process, not only this manager's agents.
		ResourceFactory.getResourceChangeScannerService().configure(rChangeScannerConfiguration);
		ResourceFactory.getResourceChangeNotifierService().start();
		ResourceFactory.getResourceChangeScannerService().start();
	}
	 
	@SuppressWarnings("unused")
	private void createBaseKnowledgeAgent() {
		baseKnowledgeAgent	= KnowledgeAgentFactory.newKnowledgeAgent(knowledgeAgentConfig.getProperty(DROOLS_KNOWLEDGE_AGENT_NAME), knowledgeAgentConfiguration);
		baseKnowledgeAgent.applyChangeSet(ResourceFactory.newClassPathResource(knowledgeAgentConfig.getProperty(DROOLS_BASE_KNOWLEDGE_AGENT_CHANGE_SET_PATH)));
	}

	
	/**
	 * Each call builds a new session from the agent's current knowledge base, so rule changes the
	 * agent has picked up apply to sessions created afterwards.
	 */
	public StatelessKnowledgeSession getStatelessSession(Map<String, Object> reqAttributes){
		
		KnowledgeAgent knowledgeAgent = getKnowledgeAgent(reqAttributes);
		return knowledgeAgent.getKnowledgeBase().newStatelessKnowledgeSession();
	}
	
	/**
	 * As with the stateless variant, each call creates a new session; under the usual Drools
	 * contract the caller owns it and should dispose it.
	 */
	public StatefulKnowledgeSession getStatefulSession(Map<String, Object> reqAttributes){
		
		KnowledgeAgent knowledgeAgent = getKnowledgeAgent(reqAttributes);
		return knowledgeAgent.getKnowledgeBase().newStatefulKnowledgeSession();
	}
	
	private void setSnapshotChangeset(Map<String, Object> reqAttributes){
		
		Object value = reqAttributes.get(SNAP_SHOT_CHANGE_SET);
		if(value == null || ! StringUtils.hasText(value.toString()))
		{
			StatelessKnowledgeSession statelessSession	= getBaseKnowledgeAgentSession();
			statelessSession.execute(new Object[]{reqAttributes});
		}
	}
	 
	
	/**
	 * Resolves the agent by the text under RULE_TYPE_KEY. For example, "DISCOUNT" matches only if
	 * snapshotChangesets had a "DISCOUNT" key at init; an unknown type throws
	 * IllegalStateException.
	 */
	private KnowledgeAgent getKnowledgeAgent(Map<String, Object> reqAttributes){
		
		String ruleTypeKey = getValue(reqAttributes, RULE_TYPE_KEY);
		
		if(knowledgeAgents.containsKey(ruleTypeKey))
			return knowledgeAgents.get(ruleTypeKey);
		
		throw new IllegalStateException(new StringBuilder("No knowledge agent exists for the rule type:").append(ruleTypeKey).toString());
	}
	
	/**
	 * The rule type doubles as the agent's name, and its change set is loaded from the classpath
	 * location.
	 */
	private KnowledgeAgent makeNewKnowledgeAgent(String ruleTypeKey,	String snapshotChangesetLocation){
		
		KnowledgeAgent knowledgeAgent	= KnowledgeAgentFactory.newKnowledgeAgent(ruleTypeKey, knowledgeAgentConfiguration);
		knowledgeAgent.applyChangeSet(ResourceFactory.newClassPathResource(snapshotChangesetLocation));
		return knowledgeAgent;
	}
	
	/**
	 * Converts the attribute with toString, so values that are not strings are also accepted. It
	 * throws IllegalStateException when the value is null, empty or only whitespace.
	 */
	private String getValue(Map<String, Object> reqAttributes, String key){
		
		Object value = reqAttributes.get(key);
		
		if(value == null || ! StringUtils.hasText(value.toString()))
			throw  new IllegalStateException(new StringBuilder("Null/empty value:").append(value).append(" exists against key:").
					append(key).append(" in request attributes.").toString());
		
		return value.toString();
	}
	
	private StatelessKnowledgeSession getBaseKnowledgeAgentSession(){
		
		return baseKnowledgeAgent.getKnowledgeBase().newStatelessKnowledgeSession();
	}
	
	/**
	 * @param knowledgeAgentConfig the knowledgeAgentConfig to set
	 */
	public void setKnowledgeAgentConfig(Properties knowledgeAgentConfig) {
		this.knowledgeAgentConfig = knowledgeAgentConfig;
	}

	/**
	 * @param snapshotChangesets the snapshotChangesets to set
	 */
	public void setSnapshotChangesets(Map<String, String> snapshotChangesets) {
		this.snapshotChangesets = snapshotChangesets;
	}

	public String getDROOLS_CACHE_PATH() {
		return DROOLS_CACHE_PATH;
	}

	public void setDROOLS_CACHE_PATH(String drools_cache_path) {
		DROOLS_CACHE_PATH = drools_cache_path;
	}

}
