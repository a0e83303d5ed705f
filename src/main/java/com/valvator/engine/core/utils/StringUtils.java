/*
 * Helpers that find this class's package resource path and format a Throwable as an XML-style
 * error string.
 */
package com.valvator.engine.core.utils;

/**
 * Utility class which includes standard String Operations.
 *
 */
public class StringUtils {

	public String getPath(){

		return this.getClass().getResource("").getFile();
	}
	
	/**
	 * The error code is "SS" followed by searchType, so "X" gives "SSX". The exception must be
	 * non-null, and a null message appears as the text "null".
	 */
	public String buildErrorMessage(String searchType, Throwable exception) {

		StringBuffer sbErr = new StringBuffer("<Error>");
        sbErr.append("<ErrorCode>");
        sbErr.append("SS"+searchType);
        sbErr.append("</ErrorCode>");
        sbErr.append("<ErrorMessage>");
        sbErr.append(exception.getMessage());
        sbErr.append("</ErrorMessage>");
        sbErr.append("<ErrorTrace>");
        // Appends the exception's toString(), that is its class name and message, not a stack
        // trace.
        sbErr.append(exception);
        sbErr.append("</ErrorTrace>");
        sbErr.append("</Error>");

		return sbErr.toString();
	}
}
