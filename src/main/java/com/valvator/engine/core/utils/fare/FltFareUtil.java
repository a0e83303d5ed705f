package com.valvator.engine.core.utils.fare;

import com.valvator.engine.core.utils.Quote;

import java.util.List;

public class FltFareUtil {
	
	/**
	 * This method will return the fare list based on the availability of the seats.
	 * 
	 * @param lQuote	Lower logic Quote
	 * @param hQuote	Higher logic Quote
	 * @param quotesList	New calculated Quotes list for the requested paxType
	 * @param totAdt		Number of Adults
	 * @param totChd		Number of Child
	 * @param totInf		Number of Infants
	 * @param totAvail		Availability of seats
	 * 
	 * 
	 * @return false when there are not enough seats
	 */
	public static boolean adjustQuoteList(Quote lQuote, Quote hQuote,
			List<Quote> quotesList,
			int totAdt, int totChd, int totInf ,int totAvail) throws CloneNotSupportedException{
			
		// Fills the lower quote's totAvail seats first and sends any overflow to hQuote. Example:
		// 3 seats, 2 adults and 2 children gives adults 2 lower, children 1 lower plus 1 higher.
		boolean childProcess = false, adultProcess=false;
		Quote quote = null;
		int adults = totAdt;
		int childs = totChd;
		int availability = 0;
		int pax=0;
		int incrIdx = 0;
		availability = totAvail;
		int higherAvail = 0;
		// Clears the caller's list, so after a false return it still holds the quotes added before
		// the shortfall.
		quotesList.clear();
					
		// The larger group gets the lower seats first; ties go to adults.
		if(adults >= childs) { // Initially Adults will process first
			adultProcess = true;
		}
		else { // Initially Childs will process first
			childProcess = true;
		}		
		
		do {			
			
			// if pax is child and childProcess variable is true
			if((childs > 0) && (childProcess)) {
				pax = childs;				
								
				if(availability >= pax) {
					quote = (Quote)lQuote.getClone();
					quote.setPaxType("C");
					quote.setNumOfPax(pax);
					quote.setFareType("O");
					quote.setLastSeatAvail(false);					
					availability = availability - pax;
					pax = 0;
					quotesList.add(quote);
				}
				else if(availability < pax) {
					if(availability != 0) {
						quote = (Quote)lQuote.getClone();
						quote.setPaxType("C");
						quote.setNumOfPax(availability);
						quote.setFareType("O");
						// Marks the quote that used up the last lower seats.
						quote.setLastSeatAvail(true);						
						pax = pax - availability;
						availability = 0;
						quotesList.add(quote);
					}
					
					if(pax > 0) {
						quote = (Quote)hQuote.getClone();
						quote.setPaxType("C");						
						quote.setFareType("O");	
						// hQuote availability must be a numeric string, otherwise
						// NumberFormatException is thrown.
						higherAvail = Integer.parseInt(quote.getAvailability());
						if(pax > higherAvail) {
							// Not Enough Seats
							quotesList = null;
							return false;
						}
						quote.setNumOfPax(pax);
						quote.setLastSeatAvail(false);										
						// Reduces the shared hQuote availability so the later group's check sees
						// fewer higher seats.
						hQuote.setAvailability(String.valueOf(higherAvail-pax));
						quotesList.add(quote);												
					}					
				}
				
				childs = 0;
				childProcess = false;
				if(adults > 0) {
					adultProcess = true;					 
				}
			}

			// if pax is adult and adultProcess variable is true
			if((adults > 0) && (adultProcess)) {
				
				if(availability >= adults) {
					quote = (Quote)lQuote.getClone();
					quote.setPaxType("A");					
					quote.setNumOfPax(adults);
					quote.setFareType("O");
					quote.setLastSeatAvail(false);					
					availability = availability - adults;
					adults = 0;
					quotesList.add(quote);
				}
				else if(availability < adults) {
					if(availability != 0) {
						quote = (Quote)lQuote.getClone();
						quote.setPaxType("A");						
						quote.setNumOfPax(availability);
						quote.setFareType("O");
						quote.setLastSeatAvail(true);
						adults = adults - availability;
						availability = 0;
						quotesList.add(quote);
					}
					
					if(adults > 0) {
						quote = (Quote)hQuote.getClone();
						higherAvail = Integer.parseInt(quote.getAvailability());
						
						quote.setPaxType("A");						
						quote.setFareType("O");						
						if(adults > higherAvail) {
							// Not Enough Seats
							quotesList = null;
							return false;
						}
						quote.setNumOfPax(adults);
						quote.setLastSeatAvail(false);										
						hQuote.setAvailability(String.valueOf(higherAvail-adults));
						quotesList.add(quote);												
					}					
				}
				
				adults = 0;
				adultProcess = false;
				if(childs > 0) {
					childProcess = true;					 
				}
			}
			
			// Both groups finish in the first pass, since each branch enables the other. The
			// counter stops the loop after three passes.
			if(incrIdx == 2) {
				break;
			}

			incrIdx++;
			
		} while(true);

		return true;

	}
	
}
