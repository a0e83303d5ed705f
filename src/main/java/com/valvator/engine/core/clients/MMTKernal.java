/*
 * Lazily created singleton that holds two Properties sets read from the classpath: general
 * settings from the memcache and flight engine files, and image settings from a separate file.
 * getKernal is synchronized, so concurrent first calls build only one instance. Values can be
 * changed in memory with setProperty or reloaded at runtime from the override file, which replaces
 * matching keys and keeps the rest.
 */
package com.valvator.engine.core.clients;

import com.valvator.engine.core.utils.PrintException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.springframework.core.io.ClassPathResource;

/**
 * MMTKernal is a singleton version of the properties loading.
 */
public final class MMTKernal {

    private static MMTKernal kernal;
    private Properties       props;
    private Properties       images;
    private static final Logger log = Logger.getLogger(MMTKernal.class);

    /**
     * MMTKernal Constructor.
     */
    private MMTKernal() {
        // The static field is set before setup runs; callers of getKernal cannot see the
        // half-loaded instance because they wait on the same class lock.
        MMTKernal.kernal = this;
        setup();
    }

    /**
     * Method getKernal.
     * 
     * @return MMTKernal
     */
    public static synchronized MMTKernal getKernal() {
        if (kernal != null) {
            return kernal;
        } else {
            return new MMTKernal();
        }
    }

    /**
     * Loads the memcache and flight engine properties from the classpath.
     */
    public void setup() {

        props = new Properties();
        try {
            // Both files load into the same props, so a key present in both ends with the flight
            // engine file's value.
            InputStream is = new ClassPathResource("resources/memcache.properties").getInputStream();
            props.load(is);
            is.close();
            InputStream isFlightEngine = new ClassPathResource("resources/flight_engine.properties").getInputStream();
            props.load(isFlightEngine);
            isFlightEngine.close();
            // Created only after the first two files load, so an IOException from either leaves
            // images null and getImages returns null.
            images = new Properties();
            InputStream isImages = new ClassPathResource("resources/images.properties").getInputStream();
            images.load(isImages);
            isImages.close();
        } catch (IOException io) {
        	// Logged and not rethrown; props keeps whatever was loaded before the failure.
        	PrintException.printExceptioToLogger(log, io);
        }

    }

    public String getProperty(String name) {
        // Returns null when the name is absent.
        return props.getProperty(name);
    }

    public String getProperty(String name, String defaultValue) {
        return props.getProperty(name, defaultValue);
    }

    /**
     * Returns the airline image settings loaded from resources/images.properties.
     */
    public Properties getImages() {
        return images;
    }

    public Enumeration<Object> getPropertyNames() {
        // Lists only props keys; image settings are not included.
        return props.keys();
    }

    public void setProperty(String name, String value) {
        // Changes only the in-memory copy; nothing is written back to a file.
        props.setProperty(name, value);
    }

    public void dyanamicLoadProperties() {
        // Locking props keeps two runtime reloads from interleaving their loads.
        synchronized (getKernal().props) {
            try {
                // The override file is resolved to a filesystem path and reread from disk on every
                // call; only IOException is caught here.
                File fr = new File(Thread.currentThread().getContextClassLoader().getResource("resources/dyanamicOverride.properties").getFile());
                FileInputStream is = new FileInputStream(fr);
                getKernal().props.load(is);
                is.close();
            } catch (IOException io) {
                log.error(io);
                io.printStackTrace();
            }
        }
    }

}
