/*
 * Adds nothing to CMMTXMLAdaptor beyond a no-argument constructor that logs at info level on each
 * creation.
 */
package com.valvator.engine.core.model.book;

import com.valvator.engine.core.utils.xml.CMMTXMLAdaptor;

import org.apache.log4j.Logger;

public class CFlightBookXMLBuilder extends CMMTXMLAdaptor {
private  static final Logger logger= Logger.getLogger(CFlightBookXMLBuilder.class);
	public CFlightBookXMLBuilder(){
		logger.info("default constructor");
	}
}
