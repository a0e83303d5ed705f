package com.valvator.engine.core.utils;

import com.valvator.engine.core.book.FlightBookingService;
import com.valvator.engine.core.recheck.FlightRecheckService;
import com.valvator.engine.core.search.FlightSearchService;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Same lookups as CFlightServiceFactory, but it keeps its own separate static context.
 */
public class CFlightSearchFactory implements ApplicationContextAware {
	
/**
 * Static so the static getters can reach the context that Spring injects into one instance.
 */
private static ApplicationContext CONTEXT;
	
	/**
	 * This method is called from within the ApplicationContext once it is 
	 * done starting up, it will stick a reference to itself into this bean.
	 * @param context a reference to the ApplicationContext.
	 */
	@Override
	public void setApplicationContext(ApplicationContext context) throws BeansException 
	{
	    // A later injection replaces any context that getBean built on its own.
	    CONTEXT = context;
	} 
	
	/**
	 * This is about the same as context.getBean("beanName"), but it also 
	 * makes sure that it is initialized properly.
	 * @param beanName the name of the bean to get.
	 * @return an Object reference to the named bean.
	 */
	public static Object getBean(String beanName) 
	{
	        // When Spring never injected a context, the first call builds one from
	        // spring-config.xml on the classpath.
	        if(CONTEXT==null) {
	        	CONTEXT=new ClassPathXmlApplicationContext("spring-config.xml");
	        }
		return CONTEXT.getBean(beanName);
	}
	
	/**
	 * Method to retrieve the configuration bean.
	 */
	public static CFlightPropertyConfigurator getDeployPropertyConfigurator()
	{
		// The bean name must exist in the Spring config. A bean of another type throws
		// ClassCastException.
		return (CFlightPropertyConfigurator)getBean("deploypropertyConfigurer");
	}
	
	/**
	 * Method to retrieve a search service.
	 */
	public static FlightSearchService getFlightSearchService()
	{
		return (FlightSearchService)getBean("searchserviceimpl");
	}
	
	/**
	 * Method to retrieve the recheck service.
	 */
	public static FlightRecheckService getFlightRecheckService()
	{
		return (FlightRecheckService)getBean("recheckserviceimpl");
	}
	
	/**
	 * Method to retrieve the booking service.
	 */
	public static FlightBookingService getFlightBookingService()
	{
		return (FlightBookingService)getBean("bookserviceimpl");
	}

}
