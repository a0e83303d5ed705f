package com.valvator.engine.core.utils;

import com.valvator.engine.core.book.FlightBookingService;
import com.valvator.engine.core.recheck.FlightRecheckService;
import com.valvator.engine.core.search.FlightSearchService;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * The <code>CFlightServiceFactory</code> is the factory class that provides access to beans.
 *
 */
public class CFlightServiceFactory implements ApplicationContextAware
{
    /**
     * The application context.
     */
    private static volatile ApplicationContext CONTEXT;

    /**
     * This method is called from within the ApplicationContext once it is done starting up, it will stick a reference to itself into this bean.
     *
     * @param context a reference to the ApplicationContext.
     */
    @Override
    public void setApplicationContext(ApplicationContext context) throws BeansException
    {
        // Replaces any context previously built by getBean, so every later lookup uses the
        // injected one.
        CONTEXT = context;
    }

    /**
     * This is about the same as context.getBean("beanName"), but it also makes sure that it is initialized properly.
     *
     * @param beanName the name of the bean to get.
     * @return an Object reference to the named bean.
     */
    public static Object getBean(String beanName)
    {
        // Without an injected context, the first call loads spring-config.xml from the classpath
        // and keeps it for later calls.
        if (CONTEXT == null)
        {
            synchronized (CFlightServiceFactory.class)
            {
                if (CONTEXT == null)
                {
                    CONTEXT = new ClassPathXmlApplicationContext("spring-config.xml");
                }
            }
        }
        // Spring throws NoSuchBeanDefinitionException when no bean has this name.
        return CONTEXT.getBean(beanName);
    }

    /**
     * Method to retrieve the configuration bean.
     */
    public static CFlightPropertyConfigurator getDeployPropertyConfigurator()
    {
        // The name must match the Spring config. A bean of another type throws ClassCastException
        // at this cast.
        return (CFlightPropertyConfigurator) getBean("deploypropertyConfigurer");
    }

    /**
     * Method to retrieve a search service.
     */
    public static FlightSearchService getFlightSearchService()
    {
        return (FlightSearchService) getBean("searchserviceimpl");
    }

    /**
     * Method to retrieve the recheck service.
     */
    public static FlightRecheckService getFlightRecheckService()
    {
        return (FlightRecheckService) getBean("recheckserviceimpl");
    }

    /**
     * Method to retrieve the booking service.
     */
    public static FlightBookingService getFlightBookingService()
    {
        return (FlightBookingService) getBean("bookserviceimpl");
    }
}
