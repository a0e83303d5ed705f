/*
 * Tries to book an itinerary at a cheaper coupon fare before falling back to the fare it already
 * has. book runs a coupon recheck through the recheckComponent bean. isCouponCheaper compares the
 * per-passenger old fare with the first quote of each returned segment, and getMinimumFare copies
 * the matching quote's fares and taxes into clones of the input flights. When every flight gets a
 * qualifying quote, the clones are booked as a coupon sale; otherwise the original flights are
 * booked unchanged. Booking is delegated to GenericFlightBookProcess, and its PNR details are
 * appended to the inherited pnrDetails list.
 */
package com.valvator.engine.core.model.book;

import com.valvator.engine.core.book.BookingRequestWrapper;
import com.valvator.engine.core.clients.MMTKernal;
import com.valvator.engine.core.model.book.retry.ARetryRecheckRequest;
import com.valvator.engine.core.model.book.retry.RetryRecheckRequestFactory;
import com.valvator.engine.core.model.recheck.CFlightRecheckComponent;
import com.valvator.engine.core.recheck.RecheckRequestWrapper;
import com.valvator.engine.core.utils.CFlightServiceFactory;
import com.valvator.engine.core.utils.Flight;
import com.valvator.engine.core.utils.FlightCombination;
import com.valvator.engine.core.utils.FlightInformation;
import com.valvator.engine.core.utils.Quote;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class CouponFlightBookProcess extends AFlightBookProcess {

  private static Logger LOG = Logger.getLogger(CouponFlightBookProcess.class);

  /**
   * Fills the fields inherited from AFlightBookProcess; pnrDetails starts empty and only
   * bookUpdatedFlights adds to it.
   */
  public CouponFlightBookProcess(BookingRequestWrapper bookingRequestWrapper, BookingTypes type){
    this.bookingRequestWrapper = bookingRequestWrapper;
    bookTypes = type;
    pnrDetails = new ArrayList<>();
  }

  @Override
  public List<String> book(List<FlightInformation> flightInfo){
    // The retry request chosen for this booking type turns the flight list into the input that the
    // recheck call needs.
    ARetryRecheckRequest retryReq = RetryRecheckRequestFactory.getRetryBooker(bookTypes);
    RecheckRequestWrapper recheckWrapper = retryReq.getRecheckRequestWrapper(flightInfo);
    CFlightRecheckComponent recheckComponent = (CFlightRecheckComponent) CFlightServiceFactory.
        getBean("recheckComponent");
    // These setters change state on the bean returned by the factory and must run before recheck
    // is called.
    recheckComponent.setComponentType("CouponRecheck");
    recheckComponent.setCouponSale(true);
    List<FlightCombination> flightsByCoupon = null;
    // If recheck throws, flightsByCoupon stays null, getMinimumFare returns an empty list, and the
    // original flights are booked with isCoupon false.
    try {
      flightsByCoupon = recheckComponent.recheck(recheckWrapper);
    } catch (Exception e) {
      e.printStackTrace();
    }
    List<FlightInformation> updatedFltInfo = getMinimumFare(flightInfo, flightsByCoupon);
    if (updatedFltInfo != null && updatedFltInfo.size() > 0) {
      return bookUpdatedFlights(updatedFltInfo, true);
    } else {
      return bookUpdatedFlights(flightInfo, false);
    }
  }

  /**
   * Returns one updated clone per input flight, or an empty list when the coupon is not cheaper or
   * any flight lacks a usable quote, so the caller can tell whether to book the coupon fares.
   */
  private List<FlightInformation> getMinimumFare(List<FlightInformation> flightInfoList,
      List<FlightCombination> flightsByCoupon) {
    List<FlightInformation> updatedFltInfo = new ArrayList<>();
    if (flightsByCoupon != null && isCouponCheaper(flightInfoList, flightsByCoupon)) {
      for (FlightInformation flightInfo : flightInfoList) {
        // Values are written to the clone from getClone, not to flightInfo, because book may still
        // need the original list for the fallback booking.
        FlightInformation flightInfoCloned = flightInfo.getClone();
        boolean matched = false;
        for (FlightCombination flightComb : flightsByCoupon) {
          for (Flight flight : flightComb.getFlightSegmentList()) {
            // A segment matches on flight number, carrier, origin and destination, compared
            // case-insensitively, and it is searched for across every returned combination.
            if (null != flight && flight.getFlightNumber().equalsIgnoreCase
                (flightInfo.getFlightNumber())
                && flight.getCarrierCode().equalsIgnoreCase(flightInfo.getMarketingAirline())
                && flight.getOrigin().equalsIgnoreCase(flightInfo.getDepartureAirport())
                && flight.getDestination().equalsIgnoreCase(flightInfo.getArrivalAirport())) {
              Quote quote = getQuote(flight);
              int noOfAdults = Integer.parseInt(flightInfo.getNumberofAdults());
              int noOfChildren = Integer.parseInt(flightInfo.getNumberofChilds());
              // Use the quote only if its seat availability covers all
              // passengers on that flight
              if (!matched && (null != quote) && Integer.parseInt(quote.getAvailability()) >=
                  (noOfAdults + noOfChildren)) {
                // The matched flag keeps only the first qualifying quote, so later segments that
                // also match are ignored.
                flightInfoCloned.setFBC(quote.getFbc());
                flightInfoCloned.setRBD(quote.getRbd());
                // For LCC flights the tax is the fuel surcharge per passenger; surcharge 300 with
                // 2 adults and 1 child gives an adult tax of 600.0 and a child tax of 300.0,
                // written to every carrier-specific tax field.
                if ("Y".equalsIgnoreCase(flightInfo.getLCCStatus())) {
                  double totalChdTax = quote.getFuelSurcharge() * noOfChildren;
                  double totalAdtTax = quote.getFuelSurcharge() * noOfAdults;
                  flightInfoCloned.setGoairadulttax(String.valueOf(totalAdtTax));
                  flightInfoCloned.setGoairchildtax(String.valueOf(totalChdTax));
                  flightInfoCloned.setIndigoadulttax(String.valueOf(totalAdtTax));
                  flightInfoCloned.setIndigochildtax(String.valueOf(totalChdTax));
                  flightInfoCloned.setAdultTax(String.valueOf(totalAdtTax));
                  flightInfoCloned.setChildTax(String.valueOf(totalChdTax));
                  flightInfoCloned.setSurcharge(String.valueOf(quote.getFuelSurcharge()));
                  flightInfoCloned.setGoairBookingID(flight.getGoairBookingId());
                  flightInfoCloned.setRaidxBookingID(flight.getGoairBookingId());
                  // The child fare information id is only set when children travel; the adult id
                  // is set either way.
                  if (noOfChildren > 0) {
                    flightInfoCloned.setAdultfid(quote.getFareInformationID());
                    flightInfoCloned.setChildfid(quote.getFareInformationID());
                  } else {
                    flightInfoCloned.setAdultfid(quote.getFareInformationID());
                  }
                } else {
                  flightInfoCloned.setSurcharge(String.valueOf(quote.getFuelSurcharge()));
                }
                // Quote amounts are per passenger and are scaled to totals; a base fare of 4500
                // with 2 adults stores "9000.0", and 0 children store "0.0".
                flightInfoCloned.setChildFare(String.valueOf(Double.parseDouble(quote
                    .getBaseFareAmount()) * noOfChildren));
                flightInfoCloned.setChildDiscount(String.valueOf(Double.parseDouble(quote
                    .getDiscountFare()) * noOfChildren));
                // Without a premium amount, the clone keeps whatever markup it already had.
                if (quote.getPremiumAmt() != null) {
                  flightInfoCloned.setChildMarkUp(String.valueOf(Double.parseDouble(quote
                      .getPremiumAmt()) * noOfChildren));
                  flightInfoCloned.setAdultMarkUp(String.valueOf(Double.parseDouble(quote
                      .getPremiumAmt()) * noOfAdults));
                }
                flightInfoCloned.setAdultFare(String.valueOf(Double.parseDouble(quote
                    .getBaseFareAmount()) * noOfAdults));
                flightInfoCloned.setAdultDiscount(String.valueOf(Double.parseDouble(quote
                    .getDiscountFare()) * noOfAdults));
                // For non-LCC flights the taxes are recomputed last, because both helpers read the
                // fares and surcharge just written to the clone.
                if (!"Y".equalsIgnoreCase(flightInfo.getLCCStatus())) {
                  setChildTaxesInFlightInfo(flightInfoCloned);
                  setAdultTaxesInFlightInfo(flightInfoCloned);
                }
                updatedFltInfo.add(flightInfoCloned);
                matched = true;
              }
            }
          }
        }
        // It is all or nothing: one unmatched flight discards the clones already collected.
        if (!matched) {
          return new ArrayList<>();
        }
      }
    }
    return updatedFltInfo;
  }

  /**
   * Returns true only when the per-passenger saving is larger than the summed threshold. Example:
   * 2 adults, total adult fare 8000, total adult tax 2000, MMT tax 100 gives 4000+1000+100 = 5100;
   * a quote of 4500 base plus 300 surcharge gives 4800, and 300 > 200 returns true.
   */
  private boolean isCouponCheaper(List<FlightInformation> flightInfoList,
      List<FlightCombination> flightsByCoupon) {
    double oldTotalFare = 0d, newTotalFare = 0d;
    int threshold = 0;
    for (FlightInformation fltInfo : flightInfoList) {
      int totalPax = Integer.parseInt(fltInfo.getNumberofAdults()) + Integer.parseInt(fltInfo
          .getNumberofChilds());
      double mmtTax = 0.0;
      try {
        if (fltInfo.getMMTTax() != null) {
          mmtTax = Double.parseDouble(fltInfo.getMMTTax());
        }
      } catch (NumberFormatException ex) {
        ex.printStackTrace();
      }
      oldTotalFare += getTotalOldFare(fltInfo) / totalPax + getTotalOldTax(fltInfo) / totalPax
          + mmtTax;
      // The "g8.threshold" property is added once per flight, so two flights with a value of 200
      // need a saving above 400; when the property is missing it counts as 0.
      threshold += Integer.parseInt(MMTKernal.getKernal().getProperty("g8.threshold") != null ?
          MMTKernal.getKernal().getProperty("g8.threshold") : "0");
    }
    for (FlightCombination fltCombo : flightsByCoupon) {
      for (Flight flight : fltCombo.getFlightSegmentList()) {
        Quote quote = getQuote(flight);
        // A single segment with no quote makes the coupon ineligible.
        if (quote == null) {
          return false;
        }
        newTotalFare +=
            Double.parseDouble(quote.getBaseFareAmount()) + quote.getFuelSurcharge();
      }
    }
    // Logging describes only the first flight; if building the message throws, for example because
    // of a bad passenger count, a shorter message is logged and the comparison still goes ahead.
    FlightInformation fltInfo=flightInfoList.get(0);
    try {
      int paxCount = Integer.parseInt(fltInfo.getNumberofAdults())
          + Integer.parseInt(fltInfo.getNumberofChilds() != null ? fltInfo.getNumberofChilds() : "0");
      LOG.error(" Total OLD Fare: " + oldTotalFare + "|Total new fare:" + newTotalFare + " | "
          + "|Booking Id " + fltInfo.getPnrBkgId() + "|No. Of Pax " + paxCount + "|From "
          + fltInfo.getDepartureAirport() + "|To " + fltInfo.getArrivalAirport()
          + "|Departure date " + fltInfo.getDepartureDateTime() + "|Difference In fare " +
          (oldTotalFare - newTotalFare) * paxCount + "|Threshhold :" + threshold + "|Flight Number:" +
          fltInfo.getFlightNumber());
    } catch (Exception e) {
     LOG.error("Error while Logging for booking Id"+fltInfo.getPnrBkgId()+ "Total OLD Fare:" + oldTotalFare + "|Total new fare:" + newTotalFare + " | ");
    }
    // The saving must be strictly greater than the threshold; an equal saving keeps the old fare.
    if (oldTotalFare - newTotalFare > threshold) {
      return true;
    }
    return false;
  }

  /**
   * Round-trip flights read their round-trip quotes and other flights read their normal quotes. In
   * both cases the list is preferred over the array, and only the first element is used; null
   * means no quote.
   */
  private Quote getQuote(final Flight flight) {
    if (flight.isRTFlight()) {
      if ((null != flight.getRtQuotesList()) && flight.getRtQuotesList().size() > 0) {
        return (Quote) flight.getRtQuotesList().get(0);
      } else if ((null != flight.getRTquotes()) && (flight.getRTquotes().length > 0)) {
        return flight.getRTquotes()[0];
      }
    } else {
      if (null != flight.getQuotesList() && flight.getQuotesList().size() > 0) {
        return (Quote) flight.getQuotesList().get(0);
      } else if (null != flight.getQuotes() && flight.getQuotes().length > 0) {
        return flight.getQuotes()[0];
      }
    }
    return null;
  }

  /**
   * Computes the GST on the child fare for each child, rounds it down, and multiplies it back by
   * the number of children. Example: rate 5, child fare 9050, 2 children gives 0.05*4525 = 226.25,
   * floored to 226, stored as 452.0; without GST on base a surcharge of 300 is added first, so
   * 0.05*4825 = 241.25 and 482.0 is stored. With no children the tax is 0.0.
   */
  private void setChildTaxesInFlightInfo(FlightInformation flightInfo) {
    float childFare = Float.parseFloat(flightInfo.getChildFare());
    float gsTax = Float.parseFloat(flightInfo.getGSTax());
    double mmtsurcharge = Float.valueOf(flightInfo.getSurcharge());
    int noChi = Integer.parseInt(flightInfo.getNumberofChilds());
    float chdGSTax = 0.0f;
    if (flightInfo.getIsGstOnBase() != null && flightInfo.getIsGstOnBase().equals("Y")) {
      if (noChi > 0) {
        chdGSTax = ((gsTax / 100) * ((childFare / noChi)));
        chdGSTax = ((float) Math.floor(chdGSTax)) * noChi;
      }
    } else {
      if (noChi > 0) {
        chdGSTax = (float) ((gsTax / 100) * ((childFare / noChi) + mmtsurcharge));
        chdGSTax = ((float) Math.floor(chdGSTax)) * noChi;
      }
    }
    flightInfo.setChildTax(String.valueOf(chdGSTax));
  }

  /**
   * Mirrors the child calculation for adults: the per-adult GST is floored before it is multiplied
   * by the number of adults, and it comes to 0.0 when there are no adults.
   */
  private void setAdultTaxesInFlightInfo(FlightInformation flightInfo) {
    float adultFare = Float.parseFloat(flightInfo.getAdultFare());
    float gsTax = Float.parseFloat(flightInfo.getGSTax());
    double mmtsurcharge = Float.valueOf(flightInfo.getSurcharge());
    int noAdu = Integer.parseInt(flightInfo.getNumberofAdults());
    float adtGSTax = 0.0f;
    if (flightInfo.getIsGstOnBase() != null && flightInfo.getIsGstOnBase().equals("Y")) {
      if (noAdu > 0) {
        adtGSTax = ((gsTax / 100) * ((adultFare / noAdu)));
        adtGSTax = ((float) Math.floor(adtGSTax)) * noAdu;
      }
    } else {
      if (noAdu > 0) {
        adtGSTax = (float) ((gsTax / 100) * ((adultFare / noAdu) + mmtsurcharge));
        adtGSTax = ((float) Math.floor(adtGSTax)) * noAdu;
      }
    }
    flightInfo.setAdultTax(String.valueOf(adtGSTax));
  }

  /**
   * The stored fares are already totals for each passenger type, and a fare is only parsed when
   * that type has passengers, so the fare string of a type with zero passengers is never read.
   */
  private double getTotalOldFare(FlightInformation flightInfo) {
    double totalOldFare = 0d;
    if (Integer.parseInt(flightInfo.getNumberofAdults()) > 0) {
      totalOldFare += Double.parseDouble(flightInfo.getAdultFare());
    }
    if (Integer.parseInt(flightInfo.getNumberofChilds()) > 0) {
      totalOldFare += Double.parseDouble(flightInfo.getChildFare());
    }
    return totalOldFare;
  }

  /**
   * Follows the same rule as getTotalOldFare: a tax string is parsed only for a passenger type
   * whose count is above zero.
   */
  private double getTotalOldTax(FlightInformation flightInfo) {
    double totalOldTax = 0d;
    if (Integer.parseInt(flightInfo.getNumberofAdults()) > 0) {
      totalOldTax += Double.parseDouble(flightInfo.getAdultTax());
    }
    if (Integer.parseInt(flightInfo.getNumberofChilds()) > 0) {
      totalOldTax += Double.parseDouble(flightInfo.getChildTax());
    }
    return totalOldTax;
  }

  /**
   * A RTCOUPON booking is booked as LCCRT and every other type as NONLCC; the PNRs are returned,
   * and the delegate's PNR details are added to this object's list.
   */
  private List<String> bookUpdatedFlights(List<FlightInformation> flightList, boolean isCoupon) {
    GenericFlightBookProcess bookProcess = new GenericFlightBookProcess(bookingRequestWrapper,
        bookTypes.equals(BookingTypes.RTCOUPON) ? BookingTypes.LCCRT : BookingTypes.NONLCC);
    bookProcess.setCouponSale(isCoupon);
    List<String> pnrs = bookProcess.book(flightList);
    pnrDetails.addAll(bookProcess.getPnrDetails());
    return pnrs;
  }

}
