package com.valvator.engine.core.utils;

import java.util.Properties;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.config.PropertyPlaceholderConfigurer;

/**
 * This is the class to override the property placeholder configurer so that the properties cna be retrieved later for our own use.
 */
public class CFlightPropertyConfigurator extends PropertyPlaceholderConfigurer
        implements InitializingBean
{
    /**
     * The Properties.
     */
    private Properties props = new Properties();

    /**
     * Loads the properties.
     *
     * @throws Exception 
     * @see InitializingBean
     */
    public void afterPropertiesSet() throws Exception
    {
        // Spring calls this after injection. It fills props from the same locations the
        // placeholder configurer reads, so the values stay available at runtime.
        loadProperties(props);
    }

    /**
     * the get property value.
     *
     * @param key the key.
     * @return the value.
     */
    public String getPropertyValue(String key)
    {
        // Returns null for an absent key, or if called before afterPropertiesSet has run.
        return props.getProperty(key);
    }
}
