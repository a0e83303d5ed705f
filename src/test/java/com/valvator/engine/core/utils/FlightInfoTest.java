package com.valvator.engine.core.utils;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/**
 * An itinerary of two segments priced and timed the way its getters read it: the adult fare of a
 * segment with its taxes included, the adult taxes of all segments with GST, and the durations.
 */
public class FlightInfoTest {

	@Test
	public void pricesAndTimesATwoSegmentItinerary() {
		FlightInfo itinerary = new FlightInfo();
		FlightInfo.FlightSegment first = segment(itinerary, "2024-05-01T06:00:00Z", "2024-05-01T08:10:00Z");
		first.setTaxInclusion(true);
		// the child row comes first: the adult getters must pick the adult row
		first.setOnwardFares(Arrays.asList(fare(itinerary, "C", 1500f, 1400f, 80f, 200f, 40f, "5%", null),
				fare(itinerary, "A", 2000f, 1900f, 100f, 250f, 50.5f, "5%", null)));
		FlightInfo.FlightSegment second = segment(itinerary, "2024-05-01T09:40:00Z", "2024-05-01T11:00:00Z");
		second.setOnwardFares(Arrays.asList(fare(itinerary, "A", 1000f, 1000f, 0f, 100f, 0f, "5%", "Y")));
		itinerary.setFlightSegment(first);
		itinerary.setFlightSegment(second);

		// 1900 + floor(floor(100 + 250 + 50.5) + 5% of (2000 + 400)) = 1900 + 520
		assertEquals(2420f, itinerary.getFare(0), 0f);
		// no tax inclusion on the second segment: the discounted fare alone
		assertEquals(1000f, itinerary.getFare(1), 0f);
		// (400.5 + 5% of 2400.5) + (100 + 5% of the 1000 base) = 670.525, floored
		assertEquals(670f, itinerary.getTax("A"), 0f);
		assertEquals("06:00", itinerary.getDepartureTime());
		assertEquals("11:00", itinerary.getArrivalTime(1));
		assertEquals("2h 10m", itinerary.getDuration(0));
		// first departure to last arrival, the ground time at BOM included
		assertEquals("5h 0m", itinerary.getTotalDuration());
	}

	private static FlightInfo.FlightSegment segment(FlightInfo itinerary, String departure, String arrival) {
		FlightInfo.FlightSegment segment = itinerary.new FlightSegment();
		segment.setCabinClass("E");
		segment.setDepartureDateTime(departure);
		segment.setArrivalDateTime(arrival);
		return segment;
	}

	private static FlightInfo.Fares fare(FlightInfo itinerary, String paxType, float base, float discounted, float serviceFee,
			float fuelSurcharge, float serviceTax, String gst, String gstOnBase) {
		FlightInfo.Fares fare = itinerary.new Fares();
		fare.setPaxType(paxType);
		fare.setFareType("O");
		fare.setCabinClass("E");
		fare.setFareAmount(base);
		fare.setDiscountedFare(discounted);
		fare.setMMTSurcharge(serviceFee);
		fare.setFuelSurcharge(fuelSurcharge);
		fare.setServiceTax(serviceTax);
		fare.setGST(gst);
		fare.setIsGstOnBase(gstOnBase);
		return fare;
	}
}
