/*
 * Base for booking components that load their XML parser and builder by reflection.
 * setComponentType stores a name that getParser and getBuilder join into a class name: searchPath
 * + 'C' + name + 'XMLParser' or 'XMLBuilder'. That class is then loaded and created through its
 * no-argument constructor.
 */
package com.valvator.engine.core.model.book;

import com.valvator.engine.core.book.BookingRequestWrapper;
import com.valvator.engine.core.book.BookingResult;
import com.valvator.engine.core.utils.PrintException;
import com.valvator.engine.core.utils.xml.CMMTXMLAdaptor;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

public abstract class ABookComponent	
{
	private static final Logger logger = Logger.getLogger(ABookComponent.class);
	/**
	 * Set through setComponentType before getParser or getBuilder; while null, the built class
	 * name contains the text 'null' and loading fails.
	 */
	String sSearchType = null;
	HttpServletRequest httpServletRequest = null;
	
	public HttpServletRequest getHttpServletRequest() {
		return httpServletRequest;
	}

	public void setHttpServletRequest(HttpServletRequest httpServletRequest) {
		this.httpServletRequest = httpServletRequest;
	}

	public void setComponentType (String sMethodName)
	{
		sSearchType = sMethodName;
	}

	public abstract BookingResult book(BookingRequestWrapper wrapper);

	public CMMTXMLAdaptor getParser(String searchPath)
	{
		StringBuffer sbClassName = new StringBuffer();
		// searchPath is prepended as is, so a package prefix needs its trailing dot: 'a.b.' with
		// type 'Book' gives 'a.b.CBookXMLParser'.
		sbClassName.append(searchPath);
		sbClassName.append("C");
		sbClassName.append (sSearchType);
		sbClassName.append ("XMLParser");
		
		logger.info("Parser Name: "+sbClassName.toString());
		CMMTXMLAdaptor theParser = null;
		try
		{
			Class classParser = Class.forName(sbClassName.toString());
			theParser = (CMMTXMLAdaptor) classParser.newInstance();
		}
		catch (Exception ex)
		{
			// Any failure here is only logged, and null is returned to the caller: a missing
			// class, no accessible no-argument constructor, or a type that is not a
			// CMMTXMLAdaptor.
			PrintException.printExceptioToLogger(logger,ex);
		}

		return theParser;
	}

	public CMMTXMLAdaptor getBuilder(String searchPath)
	{
		StringBuffer sbClassName = new StringBuffer();
		sbClassName.append(searchPath);
		sbClassName.append("C");
		sbClassName.append (sSearchType);
		sbClassName.append ("XMLBuilder");
		logger.info("Builder Name: "+sbClassName.toString());
		CMMTXMLAdaptor theParser = null;
		try
		{
			Class classParser = Class.forName(sbClassName.toString());
			theParser = (CMMTXMLAdaptor) classParser.newInstance();
		}
		catch (Exception ex)
		{
			PrintException.printExceptioToLogger(logger,ex);
		}

		return theParser;
	}
}
