/*
 * Computes percentage-based fare adjustments, converts date text between two layouts, and feeds
 * airline discount facts into Drools rule sessions. The arithmetic helpers treat each markup or
 * discount value as a percent of the fare. The rule methods gather AirlineDiscountFact objects
 * from a map of lists, or derive AirlineSeasonalDiscountFact objects from them. They then execute
 * these facts in a stateless session that KnowledgeAgentManager supplies for the "DISCOUNT" or
 * "DISCOUNTSEASON" rule type. The class keeps no state beyond its logger.
 */
package com.valvator.flights;

import com.valvator.engine.core.flights.CFBC;
import com.valvator.engine.core.flights.CFBCDiscount;
import com.valvator.flights.core.rules.KnowledgeAgentManager;
import com.valvator.web.pojo.AirlineDiscountFact;
import com.valvator.web.pojo.AirlineSeasonalDiscountFact;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.drools.runtime.StatelessKnowledgeSession;

/**
 * Class contains discount methods that used  with The .drl files for 
 * Disocunt and discount season.
 */
public class CFlightDroolsDiscountManager  
{ 

	private static final Logger LOG = Logger.getLogger( CFlightDroolsDiscountManager.class); 
	
	/**
	 * Returns the value of the first discount whose type equals "Child", ignoring case, or 0 when
	 * the FBC has no discounts or none of them is a child discount.
	 */
	public double getChildDiscount(CFBC cFbc)
	{   
		double disPer=0;
		CFBCDiscount[] cFbcDiscount=cFbc.getFbcDiscounts();
		// The null test comes first so that the short-circuit skips reading length on a null
		// array.
		if (cFbc.getFbcDiscounts()==null || cFbcDiscount.length<=0)
		{
			return 0;
		}
		
		if (LOG.isInfoEnabled())
			LOG.info("DISCOUNTS for FBC found: "+cFbcDiscount.length);
		
		for(int j=0; j<cFbcDiscount.length; j++)
		{
			if(cFbcDiscount[j].getDiscountType().equalsIgnoreCase("Child"))
			{
				if (LOG.isInfoEnabled())
					LOG.info("Child DISCOUNT FOUND");
				
				// Passing through floatValue narrows the value to float precision before it widens
				// back to double.
				disPer=  cFbcDiscount[j].getDiscountValue().floatValue();
				
				if (LOG.isInfoEnabled())
					LOG.info("Child DISCOUNT PERCENTAGE: "+disPer);
				
				// Returns at the first match, so any later "Child" entries are ignored.
				return disPer;
			}
		}
		
		return 0;
	}
	
	/**
	 * Adds markupvalue percent of the fare. For example, fare 1000 with markup 5 gives 50, so the
	 * result is 1050.
	 */
	public double calculateMarkup(double fare,double markupvalue)
	{
		double markupamt=(fare*markupvalue)/100;
		
		if (LOG.isInfoEnabled())
			LOG.info("MARK UP: "+markupamt);	
		
		return fare+markupamt;
	}
	
	/**
	 * Returns the fare reduced by customercomm percent, as computed by calculateDiscountAmount.
	 */
	public double calculateDiscount(double fare, double mmtcommision,double customercomm)
	{
		calculateDiscountAmount(fare,mmtcommision);
		double customerdiscount=calculateDiscountAmount(fare,customercomm);
		return customerdiscount;
	}

	
	/**
	 * Returns the fare reduced by discount percent, never below zero. For example, fare 1000 with
	 * discount 10 gives 100 off, so the result is 900.
	 */
	public double calculateDiscountAmount(double fare,double discount)
	{
		if (LOG.isInfoEnabled())
			LOG.info("BASE FARE: "+fare);	
		
		double discountfare=(fare*discount)/100;
		
		if (LOG.isInfoEnabled())
			LOG.info("DISCOUNT AMT: "+discountfare);
		
		double discountedfare=(fare-discountfare);
		// A discount above 100 percent would give a negative fare. For example, 1000 at 120
		// percent gives -200, so the result is clamped to 0.
		if(discountedfare<0)
		{
			discountedfare=0;
		}
		
		if (LOG.isInfoEnabled())
			LOG.info("DISCOUNTED FARE: "+discountedfare);		
		
		return discountedfare;
	}
	
	
	/**
	 * Keeps the first 19 characters, which hold the "yyyy-MM-dd HH:mm:ss" portion, and drops
	 * anything after it such as fractional seconds. Input shorter than 19 characters makes
	 * substring throw StringIndexOutOfBoundsException.
	 */
	public String getFormatedDate(String date)
	{
		String finalArrDate= date.substring(0,19);
		// Every space becomes "T", which yields the layout that get24Date and getDate parse.
		finalArrDate=finalArrDate.replaceAll(" ", "T");
		
		if (LOG.isInfoEnabled())
			LOG.info(date+","+finalArrDate);
		
		return finalArrDate;
	} 

	
	/**
	 * Parses the "T"-separated layout. It returns null and logs an error when the text does not
	 * match.
	 */
	public Date get24Date( String  depDate  )
	{  
		// Each call builds its own formatter, so no SimpleDateFormat instance is shared between
		// calls.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		Date date = null;
		boolean flag = false;
		
		try {
			date = sdf.parse( depDate );
		} catch (Exception e) { 
			LOG.error("WRONG DATE FORMAT FOUND IN DepDate SEASONS");
		}
		
		return date;
	} 
	
	
	/**
	 * Returns the current time cut down to whole seconds. Formatting with a pattern that has no
	 * milliseconds and then parsing the text back drops the sub-second part.
	 */
	public Date getFormatedSearchDateWithTime()
	{  
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		String sDate = null;
		boolean flag = false;
		
		try {
			sDate = sdf.format(date);
			date = sdf.parse( sDate  );
		}  catch (Exception e) { 
			LOG.error("WRONG DATE FORMAT FOUND IN Search date");
		}
		
		return date;
	} 
	
	  
	/**
	 * Parses the same layout as get24Date and also returns null on failure, differing only in the
	 * logged message.
	 */
	public Date getDate(String  depDate)
	{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		Date date = null;
		try { 
			date = sdf.parse(depDate);
		} catch (Exception e) { 
			LOG.error("WRONG DATE FORMAT FOUND IN FBC SEASONS");
		}
		
		return date;
	} 
	
	
	/**
	 * Flattens every non-empty list in the map into one list and runs the "DISCOUNT" rules over
	 * it. Any results are left on the facts themselves, since the method returns nothing.
	 */
	public void fireAirlineDiscountRule(KnowledgeAgentManager knowledgeAgentManager, Map<String, List<AirlineDiscountFact>> airlineDiscountFactsMap)
	{
		List<AirlineDiscountFact> allAirlineDiscountFacts = new ArrayList<AirlineDiscountFact>();
		
		for(List<AirlineDiscountFact> airlineDiscountFactList :airlineDiscountFactsMap.values()){  
			if(airlineDiscountFactList!=null && airlineDiscountFactList.size()>0)
				allAirlineDiscountFacts.addAll(airlineDiscountFactList);
		}
		
		Map<String, Object>  airlineDiscountFactReqAttributes	= new HashMap<String, Object>();
		// The rule type selects which knowledge agent KnowledgeAgentManager uses. It throws
		// IllegalStateException when no agent is registered under "DISCOUNT".
		airlineDiscountFactReqAttributes.put(KnowledgeAgentManager.RULE_TYPE_KEY, "DISCOUNT");
		
		StatelessKnowledgeSession airlineDiscountFactSession = knowledgeAgentManager.getStatelessSession(airlineDiscountFactReqAttributes) ;
    	// A stateless execute over a collection inserts each element as a separate fact and fires
    	// the rules once.
    	airlineDiscountFactSession.execute(allAirlineDiscountFacts);	
	}
	
	/**
	 * Only facts whose isRuleExecution flag is set at call time get a seasonal fact. That fact
	 * copies the discount id and departure date.
	 */
	public void populateAirlineSeasonDiscFactsAndFireRules(KnowledgeAgentManager knowledgeAgentManager, Map<String, List<AirlineDiscountFact>> airlineDiscountFactsMasterMap){
		
		List<AirlineSeasonalDiscountFact> airlineSeasonalDiscountFacts	= new ArrayList<AirlineSeasonalDiscountFact>();
		
		for (List<AirlineDiscountFact> airlineDiscountFacts : airlineDiscountFactsMasterMap.values()) {
			
			for (AirlineDiscountFact airlineDiscountFact : airlineDiscountFacts) {
				if(airlineDiscountFact.isRuleExecution()){
					AirlineSeasonalDiscountFact airlineSeasonalDiscountFact = new AirlineSeasonalDiscountFact();
					airlineSeasonalDiscountFact.setDiscountId(airlineDiscountFact.getDiscMarkupid());
					airlineSeasonalDiscountFact.setDepDate(airlineDiscountFact.getDepDate());
					// The back-link from the discount fact lets callers read the seasonal rules'
					// outcome through the original AirlineDiscountFact after execute returns.
					airlineDiscountFact.setAirlineSeasonalDiscountFact(airlineSeasonalDiscountFact);
					airlineSeasonalDiscountFacts.add(airlineSeasonalDiscountFact);
				}
			}
		}			
		
		Map<String, Object>  airlineSeasonalDiscountFactReqAttribute	= new HashMap<String, Object>();
		airlineSeasonalDiscountFactReqAttribute.put(KnowledgeAgentManager.RULE_TYPE_KEY, "DISCOUNTSEASON");
		
		StatelessKnowledgeSession airlineSeasonalDiscountFactSession = knowledgeAgentManager.getStatelessSession(airlineSeasonalDiscountFactReqAttribute) ;
		
    	airlineSeasonalDiscountFactSession.execute(airlineSeasonalDiscountFacts); 
	}
	 
 
	/**
	 * Does the same work as populateAirlineSeasonDiscFactsAndFireRules.
	 */
	public void populateAirlineSeasonDiscFactsAndFireRule(KnowledgeAgentManager knowledgeAgentManager, Map<String, List<AirlineDiscountFact>> airlineDiscountFactsMap)
	{
		List<AirlineSeasonalDiscountFact> airlineSeasonalDiscountFacts = new ArrayList<AirlineSeasonalDiscountFact>();
		
		for (List<AirlineDiscountFact> airlineDiscountFactList : airlineDiscountFactsMap.values()) {
			
			for (AirlineDiscountFact airlineDiscountFact : airlineDiscountFactList) {
				if(airlineDiscountFact.isRuleExecution()){
					AirlineSeasonalDiscountFact airlineSeasonalDiscountFact = new AirlineSeasonalDiscountFact();
					airlineSeasonalDiscountFact.setDiscountId(airlineDiscountFact.getDiscMarkupid());		
					airlineSeasonalDiscountFact.setDepDate(airlineDiscountFact.getDepDate());
					airlineDiscountFact.setAirlineSeasonalDiscountFact(airlineSeasonalDiscountFact);
					airlineSeasonalDiscountFacts.add(airlineSeasonalDiscountFact);
				}
			}
		}			
		
		Map<String, Object>  airlineSeasonalDiscountFactReqAttribute = new HashMap<String, Object>();
		airlineSeasonalDiscountFactReqAttribute.put(KnowledgeAgentManager.RULE_TYPE_KEY, "DISCOUNTSEASON");
		
		StatelessKnowledgeSession airlineSeasonalDiscountFactSession = knowledgeAgentManager.getStatelessSession(airlineSeasonalDiscountFactReqAttribute) ;
		
    	airlineSeasonalDiscountFactSession.execute(airlineSeasonalDiscountFacts);
	}

	 
}
