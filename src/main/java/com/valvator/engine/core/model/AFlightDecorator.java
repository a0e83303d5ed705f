/*
 * Declares the pricing hooks a flight decorator supplies for each flight: urgent travel charges,
 * service fee, commission, threshold, and a convenience charge with its description and reason. It
 * also holds search state that the subclasses share. FlightDecoratorFactory creates a subclass
 * from a DecoratorTypes value, and callers then set the search bean, which GenericFlightsDecorator
 * reads when it looks up urgent travel charges.
 */
package com.valvator.engine.core.model;

import com.valvator.engine.core.flights.CFlightFBCManager;
import com.valvator.engine.core.flights.CFlightOperations;
import com.valvator.engine.core.flights.CFlightSearchManager;
import com.valvator.engine.core.model.search.FlightSearcherBean;
import com.valvator.engine.core.model.search.SearcherTypes;
import com.valvator.engine.core.utils.Flight;
import com.valvator.engine.core.utils.Quote;
import com.valvator.engine.utils.memcache.FinalUrgentTravelCharges;

import java.util.List;
import java.util.Map;

public abstract class AFlightDecorator
{

    protected SearcherTypes type = null;

    protected CFlightSearchManager searchManager = null;

    protected CFlightOperations flightOperations = null;

    protected CFlightFBCManager fareCalculator = null;

    /**
     * Starts null and is filled through setSearchBean; subclasses that read it need that call
     * first.
     */
    protected FlightSearcherBean searchBean = null;
    
    public abstract void init(SearcherTypes searcherTypes);

    public abstract FinalUrgentTravelCharges getUrgentTravelCharges(Flight eachFlight,Map<String, List<Quote>> adtFinalFares);

    public abstract Double getServiceFee(Flight eachFlight);
    
    public abstract Double getCommision(Flight eachFlight);

    public abstract Double getThreshold(Flight eachFlight);

    public abstract Double getConvenienceCharge(Flight eachFlight);

    public abstract String getConvenienceChargeDesc(Flight eachFlight);
    
    public abstract String getConvenienceChargeReason(Flight eachFlight);
    
	/**
	 * @return the searchBean
	 */
	public FlightSearcherBean getSearchBean() 
	{
		return searchBean;
	}

	/**
	 * @param searchBean the searchBean to set
	 */
	public void setSearchBean(FlightSearcherBean searchBean) 
	{
		this.searchBean = searchBean;
	}

}
