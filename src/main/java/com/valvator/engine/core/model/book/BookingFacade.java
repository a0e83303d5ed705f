/*
 * Sorts a set of flights into booking-type groups, then books each group with the booker the
 * factory supplies. The constructor builds the grouping once through populateFlightMap. book()
 * then walks the groups in insertion order, collects the PNR strings each booker returns, and
 * appends each booker's PNR details to the list the caller passed in. Grouping is a first-match
 * chain over flags on each flight, the validating carrier's engine class name and one kernel
 * property. A check also moves repeated index/sequence pairs into separate upsell groups.
 */
package com.valvator.engine.core.model.book;

import com.valvator.engine.core.book.BookingRequestWrapper;
import com.valvator.engine.core.clients.MMTKernal;
import com.valvator.engine.core.clients.ServiceLocator;
import com.valvator.engine.core.utils.FlightInformation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BookingFacade
{
	/**
	 * Insertion-ordered, so book() handles groups in the order their type first appeared in the
	 * input, and a type has an entry only if some flight fell into it.
	 */
	private java.util.Map<BookingTypes,List<FlightInformation>> flightMap;
	private BookingRequestWrapper bookingRequestWrapper = null;
	private List pnrDetails = null;
	

	
	public BookingFacade(FlightInformation[] flightInfo, BookingRequestWrapper bookingRequestWrapper, List pnrDetails) {
		
		flightMap=new LinkedHashMap<BookingTypes, List<FlightInformation>>();
		flightMap=populateFlightMap(flightInfo);
		this.bookingRequestWrapper = bookingRequestWrapper;
		// The caller's list is kept by reference and filled during book(), so it must be non-null
		// and mutable.
		this.pnrDetails = pnrDetails;
	}

	public List<String> book()  {
		
		java.util.Iterator<Map.Entry<BookingTypes, List<FlightInformation>>> mapIterator = flightMap.entrySet().iterator();
		List<String> pnrList = new ArrayList<String>();
		while(mapIterator.hasNext()) 
		{
			Map.Entry<BookingTypes, List<FlightInformation>> entry = mapIterator.next();
			BookingTypes bookType = entry.getKey();

			List<FlightInformation> flightList = entry.getValue();
			if (flightList != null && flightList.size() > 0) {
				// Every current BookingTypes constant has a case in the factory; a new constant
				// without one would yield null here and fail at the book call below.
				AFlightBookProcess bookProcess = BookingFactory.getBooker(bookingRequestWrapper,bookType);

				List<String> pnrs =  bookProcess.book(flightList);
				// Details are appended even when a booker returns no PNRs; a null or empty PNR
				// list only skips the addition to pnrList.
				pnrDetails.addAll(bookProcess.getPnrDetails());
				if (pnrs != null && !pnrs.isEmpty()){
					pnrList.addAll(pnrs);
				}

			}

		}
		
		
		// For an empty input array the map is empty and this list stays empty.
		return pnrList;
	}
	
	private java.util.Map<BookingTypes,List<FlightInformation>> populateFlightMap(FlightInformation[] flightInfo)
	{
		java.util.Map<BookingTypes,List<FlightInformation>> flightMap = new LinkedHashMap<BookingTypes, List<FlightInformation>>();
		for (int index = 0 ; index < flightInfo.length ; index++)
	{
		
		ServiceLocator.getInstance();
		// The engine class name for the validating carrier decides whether a non-round-trip MP
		// flight goes to the onward/return groups; without the matching name it falls through to
		// the later checks.
		String gdsSource = ServiceLocator.getEngineClassName(flightInfo[index].getValidatingCarrier());
		List<FlightInformation> fltInfoList = null;
		// Conditions are tested in order and the first match wins, so a rolling-stock flight is
		// never also placed in an MP or coupon group.
		if(("Y").equalsIgnoreCase(flightInfo[index].getRollingStockStatus()))
		{			
			if (flightMap.get(BookingTypes.ROLLINGSTOCK) == null){
				flightMap.put(BookingTypes.ROLLINGSTOCK, new ArrayList<FlightInformation>());
			}
			flightMap.get(BookingTypes.ROLLINGSTOCK).add(flightInfo[index]);
		} 
			else
		  if(flightInfo[index].isMPFlight() && flightInfo[index].isRTFlight())
		{
			if (flightMap.get(BookingTypes.MPRT) == null){
				flightMap.put(BookingTypes.MPRT, new ArrayList<FlightInformation>());
			}
			flightMap.get(BookingTypes.MPRT).add(flightInfo[index]);

		}
		else if ("Y".equalsIgnoreCase(flightInfo[index].getOnWard()) && flightInfo[index].isMPFlight()
					&& ("Amadeus").equalsIgnoreCase(gdsSource)) 
		{

			// The first onward flight opens the group unchecked; later ones are compared only with
			// the MPONWARD list, not with the upsell list. Example: index/sequence pairs 1_1, 1_2,
			// 1_1 put the third flight in MPONWARDUPSELL.
			if (flightMap.get(BookingTypes.MPONWARD) == null){

				flightMap.put(BookingTypes.MPONWARD, new ArrayList<FlightInformation>());
				flightMap.get(BookingTypes.MPONWARD).add(flightInfo[index]);

			}
			else
			{
				fltInfoList = flightMap.get(BookingTypes.MPONWARD);
				if(shouldBeAddedAsUpsell(fltInfoList,flightInfo[index])){
					if (flightMap.get(BookingTypes.MPONWARDUPSELL) == null){
						flightMap.put(BookingTypes.MPONWARDUPSELL, new ArrayList<FlightInformation>());
					}
					flightMap.get(BookingTypes.MPONWARDUPSELL).add(flightInfo[index]);
				}
				else{
					flightMap.get(BookingTypes.MPONWARD).add(flightInfo[index]);
				}
				
			}
			
		}

		
		else
		 if(flightInfo[index].isMPFlight() 	
				&&	("Amadeus").equalsIgnoreCase(gdsSource))
			{

				// Same rule as the onward group: a pair already in MPRETURN sends the flight to
				// MPRETURNUPSELL instead.
				if (flightMap.get(BookingTypes.MPRETURN) == null)
				{
					flightMap.put(BookingTypes.MPRETURN, new ArrayList<FlightInformation>());
					flightMap.get(BookingTypes.MPRETURN).add(flightInfo[index]);

				}
				else
				{
					fltInfoList = flightMap.get(BookingTypes.MPRETURN);
					if(shouldBeAddedAsUpsell(fltInfoList,flightInfo[index])){
						if (flightMap.get(BookingTypes.MPRETURNUPSELL) == null){
							flightMap.put(BookingTypes.MPRETURNUPSELL, new ArrayList<FlightInformation>());
						}
						flightMap.get(BookingTypes.MPRETURNUPSELL).add(flightInfo[index]);
					}
					else{
						flightMap.get(BookingTypes.MPRETURN).add(flightInfo[index]);
					}
					
				}
            
			}
	
		else
		 if("G8".equalsIgnoreCase(flightInfo[index].getOperatingAirline()) && ("Y").equalsIgnoreCase(MMTKernal.getKernal().getProperty("g8.coupons")==null?"N":MMTKernal.getKernal().getProperty("g8.coupons"))  && "0".equalsIgnoreCase(flightInfo[index].getNumberofInfants()) && flightInfo[index].isRTFlight()) {
			 	if (flightMap.get(BookingTypes.RTCOUPON) == null){
					flightMap.put(BookingTypes.RTCOUPON, new ArrayList<FlightInformation>());
				}
			 	flightMap.get(BookingTypes.RTCOUPON).add(flightInfo[index]);
		}
		
		 else
		 if("G8".equalsIgnoreCase(flightInfo[index].getOperatingAirline()) && ("Y").equalsIgnoreCase(MMTKernal.getKernal().getProperty("g8.coupons")==null?"N":MMTKernal.getKernal().getProperty("g8.coupons")) && "0".equalsIgnoreCase(flightInfo[index].getNumberofInfants())) {
			 	if (flightMap.get(BookingTypes.COUPON) == null){
					flightMap.put(BookingTypes.COUPON, new ArrayList<FlightInformation>());
				}
			 	flightMap.get(BookingTypes.COUPON).add(flightInfo[index]);
		}
		 else
		 if(flightInfo[index].isRTFlight())
		{
			if (flightMap.get(BookingTypes.LCCRT) == null){
				flightMap.put(BookingTypes.LCCRT, new ArrayList<FlightInformation>());
			}
			flightMap.get(BookingTypes.LCCRT).add(flightInfo[index]);

		}
		else
		{
			if (flightMap.get(BookingTypes.NONLCC) == null){
				flightMap.put(BookingTypes.NONLCC, new ArrayList<FlightInformation>());
			}
			flightMap.get(BookingTypes.NONLCC).add(flightInfo[index]);

		}

	}

	
	return flightMap;
		
   }

	// A flight whose index and sequence already appear in the list is booked as an upsell.
	private boolean shouldBeAddedAsUpsell(
			List<FlightInformation> fltInfoList,
			FlightInformation flightInformation) {
			// The values are joined as text with a separator, not added, so index 3 with sequence 1 gives "3_1".
			String key = ""+flightInformation.getFltIndex()+"_"+flightInformation.getFltSequence();
			String presentKey=null;
			for(FlightInformation fltInfo : fltInfoList){
				presentKey = ""+fltInfo.getFltIndex()+"_"+fltInfo.getFltSequence();
				if(presentKey.equals(key)){
					return true;
				}
			}
			return false;
	}

	public Map<BookingTypes, List<FlightInformation>> getFlightMap() {
		return flightMap;
	}
			
			
			

		
	}
