/*
 * Saves one fare row, starts the engine through its main on a background thread, and waits for the
 * RMI service to appear in the registry. It then calls getCheapestFlight through a Spring RMI
 * proxy. The first call misses because nothing is cached for the fresh date; after a flight list
 * is put in the dynamic cache under the lf_ key, the same call returns it.
 */
package com.valvator.engine.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valvator.admin.HibernateUtil;
import com.valvator.engine.connector.service.flights.amadeus.CAmadeusEngine;
import com.valvator.engine.core.clients.MMTKernal;
import com.valvator.engine.core.clients.RMIServiceLocator;
import com.valvator.engine.core.clients.ServiceLocator;
import com.valvator.engine.core.utils.Flight;
import com.valvator.web.pojo.Fbcrbddetails;

import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.hibernate.Session;
import org.junit.Test;
import org.springframework.remoting.rmi.RmiProxyFactoryBean;

/**
 * The engine started as its jar starts it, served over RMI.
 */
public class CFlightEngineTest {

	@Test
	public void startsAndServesTheCheapestFlightOverRmi() throws Exception {
		// Committed before the engine starts so that its startup load finds fbc_YSTART_AI.
		Fbcrbddetails fare = new Fbcrbddetails();
		fare.setFbcFbcdtlsid(9500001);
		fare.setFbcAirlinecd("AI");
		fare.setFbcFraptid("DEL");
		fare.setFbcToaptid("BOM");
		fare.setFbcFbcd("YSTART");
		fare.setFbcRbd("Y");
		fare.setFbcFbcrbdstat("A");
		Session session = HibernateUtil.getSessionFactory().openSession();
		session.beginTransaction();
		session.save(fare);
		session.getTransaction().commit();
		session.close();

		MMTKernal kernal = MMTKernal.getKernal();
		Thread engine = new Thread(new Runnable() {
			public void run() {
				try {
					CFlightEngine.main(new String[0]);
				} catch (InterruptedException e) {
					// the test ends the engine with the JVM
				}
			}
		});
		// main blocks while serving; as a daemon, the thread does not keep the JVM alive after the
		// test.
		engine.setDaemon(true);
		engine.start();
		Registry registry = LocateRegistry.getRegistry("127.0.0.1", Integer.parseInt(kernal.getProperty("rmi.registry.port")));
		// Polls up to 120 times at 500 ms, about 60 seconds, until the service name is bound; past
		// that the proxy lookup below fails.
		for (int i = 0; i < 120 && !Arrays.asList(registryNames(registry)).contains(kernal.getProperty("rmi.service.name")); i++) {
			Thread.sleep(500);
		}
		RmiProxyFactoryBean proxy = new RmiProxyFactoryBean();
		proxy.setServiceUrl("rmi://127.0.0.1:" + kernal.getProperty("rmi.registry.port") + "/" + kernal.getProperty("rmi.service.name"));
		proxy.setServiceInterface(RMIServiceLocator.class);
		// Builds the stub; with Spring's defaults the registry lookup happens here.
		proxy.afterPropertiesSet();
		RMIServiceLocator locator = (RMIServiceLocator) proxy.getObject();
		assertNotNull(locator);
		assertTrue(ServiceLocator.getInstance().getEngine("AI") instanceof CAmadeusEngine);
		assertNotNull(ServiceLocator.getInstance().getFbcData("fbc_YSTART_AI"));

		// A fresh date string, so no cheapest-flight entry exists yet and the call returns null.
		String date = "d" + System.nanoTime();
		assertNull(locator.getCheapestFlight("DEL", "BOM", date));
		Flight cheapest = new Flight();
		cheapest.setCarrierCode("SG");
		cheapest.setFlightNumber("501");
		ArrayList<Flight> flights = new ArrayList<Flight>();
		flights.add(cheapest);
		ServiceLocator.getInstance().getMemClient("mmt.cache.dynamic").setData("lf_DEL_BOM_" + date, flights);
		assertEquals("501", ((List<Flight>) locator.getCheapestFlight("DEL", "BOM", date)).get(0).getFlightNumber());
	}

	/**
	 * registry.list throws until the engine has created the registry, so a failure reads as no
	 * names yet.
	 */
	private static String[] registryNames(Registry registry) {
		try {
			return registry.list();
		} catch (Exception notYetStarted) {
			return new String[0];
		}
	}
}
