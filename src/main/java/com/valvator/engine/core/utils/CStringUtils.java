package com.valvator.engine.core.utils;

import com.valvator.engine.core.constants.IGlobalConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.log4j.Logger;

/**
 * This is a utility class which provides methods to split string,append
 * delimeters,Trace ID generator
 */

public class CStringUtils {

	//Logger
    private static final Logger LOG = Logger.getLogger(CStringUtils.class);

	/**
	 * This method splits a string on the basis of the given delimiter.
	 * @param splitStr 
	 * 				The string to be splitted
	 * @param delimiter 
	 * 				The delimiter on the basis of which the string needs to be splitted
	 * @return
	 * 			A list containing the string tokens
	 */
	public ArrayList splitString(String splitStr, String delimiter) {

		String token = null;
		ArrayList<String> tokens = new ArrayList<String>();
		int intEnd = 0;
		while (true) {

			// Only a non-empty delimiter shortens splitStr on each pass, so delimiter must be
			// non-empty for the loop to end.
			intEnd = splitStr.indexOf(delimiter);

			if (intEnd == -1) {
				
				// The remainder is always added, so empty tokens are kept. For example, "a,,b,"
				// with "," gives [a, "", b, ""], and input without the delimiter gives a
				// one-element list.
				tokens.add(splitStr);
				break;
			}

			token = splitStr.substring(0, intEnd);
			tokens.add(token);

			// Drops the token and the delimiter that follows it, keeping only the text after them.
			splitStr = splitStr
					.substring(token.length() + delimiter.length(), splitStr
							.length());
		}
		return tokens;
	}

	
	/**
	 * This method splits a string on the basis of the given delimiter.
	 * @param sInputString
	 * 			The string to be splitted
	 * @param chDelimiter
	 * 			The delimiter on the basis of which the string needs to be splitted
	 * @return
	 * 		A list containing the string tokens
	 */
	public ArrayList splitString(String sInputString, char chDelimiter) {
		//Local variables list in which the tokens will be stored and the string buffer which will hold data
		try{
            // Unlike the String overload, this drops empty tokens: "a,,b," with ',' gives [a, b],
            // and "" gives an empty list. A null input ends up as the RuntimeException below.
            StringBuffer sbToken=new StringBuffer();
            ArrayList<String> vData=new ArrayList<String>();
            //Convert the string to charecter array
            char[] chr=sInputString.toCharArray();
            //Loop thru the character array
            for(int i=0;i<chr.length;i++){
                //If the character matches with the delimiter
                if(chDelimiter==chr[i]){
                    //If the string buffer is not empty, append the value of the string buffer in the list
                    if(sbToken.length()>0){
                        //Add the string buffer to the list
                        vData.add(sbToken.toString());
                        //Clear the string buffer
                        sbToken.setLength(0);
                    }
                }else{
                    //If the char does not match the delimiter append it to the string buffer
                    sbToken.append(chr[i]);
                }
            }
            //If the string buffer is not empty, append the value of the string buffer in the list
            if(sbToken.length()>0){
                vData.add(sbToken.toString());
            }
            return vData;
        }catch(Exception exception){
            throw new RuntimeException("Unable to split the request");
        }
	}

	/**
	 * This method joins the given delimiter to the
	 * string which it gets from each of the list elements.
	 * @param inputVector
	 * 			The list to be joined
	 * @param sDelimiter 
	 * 			The delimiter to be appended
	 * @return
	 * 		A string of delimited tokens
	 */
	public String appendDelimiter(List inputVector, String sDelimiter) {

		try {
			StringBuffer sb = new StringBuffer();

			for (int i = 0; i < inputVector.size(); i++) {

				sb.append(inputVector.get(i));

				// The delimiter goes only between elements, so [a, b, c] with "|" gives "a|b|c"
				// and an empty list gives "". Null elements are appended as "null".
				if (i != inputVector.size() - 1) {	
					sb.append(sDelimiter);
				}
			}
			
			return sb.toString();
		} catch (Exception e) {
			throw new RuntimeException("Unable frame the response");
		}

	}
	
	/**
	 * This method generates a 16 charecter long trace ID
	 * @return
	 * 		16 charecter long TraceID
	 */
	public String generateTraceID() {

		Random random = new Random();

		StringBuffer sbTraceID = new StringBuffer();
		// The ID length is fixed at 16, with each character drawn from chrTraceIDData.
		for (int intCount = 0; intCount < 16; intCount++) {

			sbTraceID
					.append(IGlobalConstants.chrTraceIDData[random
							.nextInt(IGlobalConstants.chrTraceIDData.length)]);

		}

		return sbTraceID.toString();
	}
	

	/**
	 * This method removes the trailing delimiter from the given String buffer
	 * @param strBuff
	 * 			The string buffer
	 * @param strDelimiter
	 * 			The delimiter
	 * @return
	 * 		Without extra deliminator string buffer
	 */
	public StringBuffer removeExtraDelimiter(StringBuffer strBuff,String strDelimiter){
		// Removes the last strDelimiter.length() characters without checking what they are, so
		// "abc," with "," gives "abc". The same buffer is changed and returned. A buffer shorter
		// than the delimiter raises the RuntimeException.
		try{
		//Get all of the string buffer data except the delimiter
		String strData=strBuff.substring(0,strBuff.length()-strDelimiter.length());
		//Delete the existing string buffer data
		strBuff.delete(0,strBuff.length());
		//Append the new data to string buffer
		strBuff.append(strData);
		return strBuff;
		}catch(Exception e){
		    throw new RuntimeException("Error occured in response message");
		}
	}
	
	/**
	 * This method checks whether the str Value is not null, empty or "null"
	 * @param strValue
	 * 			The string Value
	 * @return
	 * 		boolean
	 */
	
	public static boolean stringNullCheck(String strValue){
		boolean check = false;
		// Comparisons ignore case, so "NULL" is also rejected. Whitespace-only strings pass the
		// check.
		if(strValue != null && !strValue.equalsIgnoreCase("") && !strValue.equalsIgnoreCase("null")){
			check = true;
		}
		return check;
	}
}
