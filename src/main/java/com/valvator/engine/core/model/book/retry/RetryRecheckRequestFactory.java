package com.valvator.engine.core.model.book.retry;

import com.valvator.engine.core.model.book.BookingTypes;
import com.valvator.engine.core.utils.Flight;
import com.valvator.engine.core.utils.FlightInformation;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives the recheck request builder for a booking group: one-way (NONLCC, COUPON, ROLLINGSTOCK),
 * round trip (LCCRT, RTCOUPON: both legs on one round-trip fare), master pricer one-way (MPONWARD,
 * MPRETURN and their upsells) and master pricer round trip (MPRT). The builders keep no state, so
 * one instance of each is shared.
 */
public final class RetryRecheckRequestFactory {

	private static final ARetryRecheckRequest ONE_WAY = new OneWayRecheckRequest();
	private static final ARetryRecheckRequest ROUND_TRIP = new RoundTripRecheckRequest();
	private static final ARetryRecheckRequest MP_ONE_WAY = new MasterPricerRecheckRequest(false);
	private static final ARetryRecheckRequest MP_ROUND_TRIP = new MasterPricerRecheckRequest(true);

	private RetryRecheckRequestFactory() {
	}

	/**
	 * The builder for the booking type.
	 *
	 * @throws IllegalArgumentException for a null type
	 */
	public static ARetryRecheckRequest getRetryBooker(BookingTypes bookingType) {
		if (bookingType == null) {
			throw new IllegalArgumentException("No booking type");
		}
		switch (bookingType) {
		case LCCRT:
		case RTCOUPON:
			return ROUND_TRIP;
		case MPRT:
			return MP_ROUND_TRIP;
		case MPONWARD:
		case MPRETURN:
		case MPONWARDUPSELL:
		case MPRETURNUPSELL:
			return MP_ONE_WAY;
		default:
			return ONE_WAY;
		}
	}

	/**
	 * Each flight on its own one-way fare.
	 */
	private static class OneWayRecheckRequest extends ARetryRecheckRequest {
		@Override
		protected String getTripType() {
			return "O";
		}

		@Override
		protected boolean isRoundTrip() {
			return false;
		}
	}

	/**
	 * Onward and return legs on one round-trip fare: every flight is flagged RT with its fare in
	 * the RT quotes, and the onward legs list the return legs they combine with.
	 */
	private static class RoundTripRecheckRequest extends ARetryRecheckRequest {
		@Override
		protected String getTripType() {
			return "R";
		}

		@Override
		protected boolean isRoundTrip() {
			return true;
		}

		@Override
		protected void link(List<Flight> flights, List<FlightInformation> flightInfoList) {
			List<Flight> onward = new ArrayList<Flight>();
			List<Flight> returns = new ArrayList<Flight>();
			for (int i = 0; i < flights.size(); i++) {
				if ("Y".equalsIgnoreCase(flightInfoList.get(i).getOnWard())) {
					onward.add(flights.get(i));
				} else {
					returns.add(flights.get(i));
				}
			}
			if (!returns.isEmpty()) {
				for (Flight flight : onward) {
					flight.setRTFlightList(new ArrayList<Flight>(returns));
				}
			}
		}
	}

	/**
	 * Master pricer flights: flagged MP, with the recommendation index and sequence that tie the
	 * legs of one recommendation together.
	 */
	private static class MasterPricerRecheckRequest extends ARetryRecheckRequest {
		private final boolean roundTrip;

		MasterPricerRecheckRequest(boolean roundTrip) {
			this.roundTrip = roundTrip;
		}

		@Override
		protected String getTripType() {
			return roundTrip ? "R" : "O";
		}

		@Override
		protected boolean isRoundTrip() {
			return roundTrip;
		}

		@Override
		protected void describe(Flight flight, FlightInformation flightInfo) {
			flight.setMPFlight(true);
			flight.setFltIndex(flightInfo.getFltIndex());
			flight.setFltSequence(flightInfo.getFltSequence());
		}
	}
}
