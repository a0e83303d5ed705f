/*
 * Serves lookups from the classpath properties file resources/aig.properties through a lazily
 * created single instance. The first call to getAigKernel builds the instance, which registers
 * itself in the static field and loads the file; later calls return that same instance.
 */
package com.valvator.pojo.aig;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.springframework.core.io.ClassPathResource;

public final class AigKernel {
	private Properties aigProps;
    private String  pathOfClassesFolder;
    private static AigKernel aigKernel;
    
    /**
     * Sets the static field before setup runs, so the instance stays registered even when loading
     * fails.
     */
    private AigKernel()
    {
        aigKernel = this;
        setup();
    }
    
    /**
     * Synchronized so that two threads calling at once cannot both find the field null and each
     * build and load an instance.
     */
    public static synchronized AigKernel getAigKernel()
    {
    	if (aigKernel != null)
    		return aigKernel;
        return new AigKernel();
    }

    public void setup()
    {
    	aigProps = new Properties();
        try{
        	InputStream engineInputStream = (new ClassPathResource("resources/aig.properties")).getInputStream();
        	aigProps.load(engineInputStream);
        	engineInputStream.close();
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
    }
      
    /**
     * Returns null for any key absent from the loaded file.
     */
    public String getAigProps(String propertyName)
    {
        return aigProps.getProperty(propertyName);
    }
}
