/*
 * Declares the data-access operations a booking process uses to turn booking criteria and flight
 * information into FlightBookingRequestBean objects. It also covers access to the book component
 * and the building of Pnrdetails records.
 */
package com.valvator.engine.core.model.book;

import com.valvator.engine.core.utils.FlightBookingComponentBean;
import com.valvator.engine.core.utils.FlightBookingRequestBean;
import com.valvator.engine.core.utils.FlightInformation;
import com.valvator.web.pojo.Pnrdetails;

public interface IBookingDbManager {
	public FlightBookingRequestBean prepareBeanFromFlightInfo(
			FlightBookingComponentBean componentBean, FlightInformation flightinfo);

	public FlightBookingRequestBean prepareBean(
			FlightBookingComponentBean componentBean, int numberofPersons);

	/**
	 * Builds one bean covering both legs; the round-trip LCC booking passes list entries 0 and 1.
	 */
	public FlightBookingRequestBean prepareBeanFromFlightInfoForRT(
			FlightBookingComponentBean componentBean, FlightInformation flightInfoOut,
			FlightInformation flightInfoRet);

	public CFlightBookComponent getBookComponent();
	public Pnrdetails PNRDetails(FlightBookingRequestBean requestBean,
			Long pnrid, Object Fltinfo, String source,
			int segment);
	public void setBookComponent(CFlightBookComponent bookComponent);
}
