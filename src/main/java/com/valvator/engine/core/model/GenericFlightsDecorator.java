/*
 * Gives flights the default pricing. The service fee is read from the flight's surcharge text, and
 * urgent travel charges come from a CFlightSearchManager lookup keyed by the search bean's route,
 * date and UTC map. Commission and threshold are zero, and the convenience-charge values are null.
 */
package com.valvator.engine.core.model;

import com.valvator.engine.core.flights.CFlightSearchManager;
import com.valvator.engine.core.model.search.SearcherTypes;
import com.valvator.engine.core.utils.Flight;
import com.valvator.engine.core.utils.Quote;
import com.valvator.engine.utils.memcache.FinalUrgentTravelCharges;

import java.util.List;
import java.util.Map;

public class GenericFlightsDecorator extends AFlightDecorator
{

	/**
	 * Hides the inherited searchManager: the methods here use this one, created in the
	 * constructor, while the base-class field stays null.
	 */
	CFlightSearchManager searchManager = null;

	public GenericFlightsDecorator()
	{
	    searchManager = new CFlightSearchManager();
		
	}
	
	@Override
	public Double getServiceFee(Flight flt) {

		// Null or blank surcharge text gives 0, '150' gives 150.0, and non-numeric text throws
		// NumberFormatException.
		Double serviceFee = 0D;
				
		//if any additional service fees is applicable to the flight add the charge
		if(flt.getMMTSurcharge()!= null && flt.getMMTSurcharge().trim().length() != 0)
			serviceFee = Double.parseDouble(flt.getMMTSurcharge());
			
		return serviceFee;
	}

	@Override
	public void init(SearcherTypes type) {	}
	
	@Override
	public FinalUrgentTravelCharges getUrgentTravelCharges(Flight finalFlight,
			Map<String, List<Quote>> adtFinalFares) {
		Quote quote = null;
		// Without a fare map the flight's first quote is used, otherwise the first ONWARD quote;
		// an empty or missing list throws.
		if(adtFinalFares==null)
		{
		    quote = finalFlight.getQuotesList().get(0);
		}
		else
		{
	        List<Quote> onwardFares = adtFinalFares.get("ONWARD");
            quote = onwardFares.get(0);
		}
		// A null FBC or flight number is sent as an empty string, and searchBean must already be
		// set.
		return this.searchManager.getUrgentTravelCharge(searchBean.getOrigin(),searchBean.getDestination(),finalFlight.getCarrierCode(),searchBean.getDepartureDate(),quote.getFbc() != null ? quote.getFbc() : "", finalFlight.getFlightNumber() != null ? finalFlight.getFlightNumber() : "", searchBean.getUtcMap());
		
	}

	@Override
	public Double getCommision(Flight eachFlight) 
	{
		return 0D;
	}

	@Override
	public Double getThreshold(Flight finalFlight) {

		return 0D;
	}

	@Override
	public Double getConvenienceCharge(Flight finalFlight) {

		return null;
	}

	@Override
	public String getConvenienceChargeDesc(Flight finalFlight) {

		return null;
	}

	@Override
	public String getConvenienceChargeReason(Flight finalFlight) {

		return null;
	}


}
