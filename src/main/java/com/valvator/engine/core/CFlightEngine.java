package com.valvator.engine.core;

import com.valvator.engine.core.clients.MMTKernal;

import org.apache.log4j.Logger;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Starts the flight engine: loads spring-config.xml, which registers the supplier engines, loads
 * the fare bases and serves RMIServiceLocator, and runs until the process is stopped.
 */
public class CFlightEngine {

	private static final Logger LOG = Logger.getLogger(CFlightEngine.class);

	public static void main(String[] args) throws InterruptedException {
		System.setProperty("java.rmi.server.hostname", MMTKernal.getKernal().getProperty("rmi.host"));
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("spring-config.xml");
		context.registerShutdownHook();
		LOG.info("Flight engine started");
		Thread.currentThread().join();
	}
}
