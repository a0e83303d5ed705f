/*
 * Exception subclass whose four constructors only forward message and cause to Exception; its
 * static helpers are what the other utilities here call from their catch blocks.
 */
package com.valvator.engine.core.utils;

import com.valvator.engine.core.clients.MMTKernal;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.apache.log4j.Logger;

/**
 * Helpers for printing stack traces to the console (only in local, dev and qa environments) or to a logger.
 * */
public class PrintException extends Exception {

	public PrintException() {
		super();
	}

	public PrintException(String paramString) {
		super(paramString);
	}

	public PrintException(String paramString, Throwable paramThrowable) {
		super(paramString, paramThrowable);
	}

	public PrintException(Throwable paramThrowable) {
		super(paramThrowable);
	}

	public static void printExceptionToConsole(Exception e){
		// Reads the environment property up to three times and compares it case-insensitively, so
		// "QA" also prints; a null value matches none and prints nothing.
		if("local".equalsIgnoreCase(MMTKernal.getKernal().getProperty("environment")) ||
				"dev".equalsIgnoreCase(MMTKernal.getKernal().getProperty("environment")) 
				|| "qa".equalsIgnoreCase(MMTKernal.getKernal().getProperty("environment"))){
			e.printStackTrace();
		}
	}
	public static void printExceptioToLogger(Logger logger,Throwable e){
		   
		   // Rendering into a StringWriter puts the whole trace, causes included, into one error
		   // entry.
		   StringWriter sWriter=new StringWriter();
		   e.printStackTrace(new PrintWriter(sWriter));
		   logger.error(sWriter.getBuffer().toString());
	   }
	
}
