/*
 * Loads every active FBC/RBD detail row through Hibernate, groups the rows by airline code and
 * hands each airline's list to its own FbcLoaderThread on a five-thread pool. It then waits for
 * each task in turn and merges each non-empty result map into the map given to setData. setData
 * must therefore be called before loadFbcs, and the caller owns and reads that map afterwards. The
 * number of distinct FBC/airline pairs is counted beforehand, only to compare against the final
 * map size in the closing log.
 */
package com.valvator.engine.core.clients;

import com.valvator.admin.HibernateUtil;
import com.valvator.engine.utils.memcache.FinalFbcRbd;
import com.valvator.web.pojo.Fbcrbddetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;

public class FbcPoller {

    private final Logger               log       = Logger.getLogger(FbcPoller.class);

    /**
     * Filled in place and never cleared here, so its size at the end also counts entries from
     * earlier loads, and equal keys from different airlines overwrite each other.
     */
    private Map<String, FinalFbcRbd>   fbcRbdMap;

    public void setData(Map<String, FinalFbcRbd> fbcRbdMap) {
        this.fbcRbdMap = fbcRbdMap;
    }

    /**
     * Loads the active FBC/RBD details, one task per airline, and merges the
     * results into the data map.
     */
    public void loadFbcs() {

        Session session = null;
        session = HibernateUtil.getSessionFactory().openSession();
        session.beginTransaction();
        int expectedFbcs = 0;
        // At most five airlines load at once; further tasks wait in the pool's queue.
        ExecutorService pool = Executors.newFixedThreadPool(5);
        try {
            Query query = session.createQuery("from Fbcrbddetails f where f.fbcFbcrbdstat='A' order by f.fbcAirlinecd");
            List<Fbcrbddetails> ltFbcrbddetails = query.list();

            Set<String> uniqueFbcAlCd = new HashSet<String>();
            Map<String, Future<Map<String, FinalFbcRbd>>> futureMap = new HashMap<String, Future<Map<String, FinalFbcRbd>>>();
            String previousAirlineCd = null;
            String airlinCd = null; 
            List<Fbcrbddetails> temp = new ArrayList<Fbcrbddetails>();
            Map<String, List<Fbcrbddetails>> fbcMap = new HashMap<String, List<Fbcrbddetails>>();
            
            for(Iterator<Fbcrbddetails> it = ltFbcrbddetails.iterator();it.hasNext(); ){
            	Fbcrbddetails fbcrbddetails = it.next();
            	airlinCd = fbcrbddetails.getFbcAirlinecd();
        		// The key joins FBC code and airline, so one FBC code under two airlines counts
        		// twice, e.g. FBC Y for airlines AI and 9W gives Y_AI and Y_9W.
        		uniqueFbcAlCd.add(fbcrbddetails.getFbcFbcd() + "_" + airlinCd);
            	if(fbcMap.get(airlinCd) == null){
            		fbcMap.put(airlinCd, new ArrayList<Fbcrbddetails>());
            	}
            	fbcMap.get(airlinCd).add(fbcrbddetails);
            }
            expectedFbcs = uniqueFbcAlCd.size();
            for(String alCd : fbcMap.keySet()){
            	// The cast holds because every list placed in fbcMap is the ArrayList created just
            	// above.
            	submitFbcTask(pool,(ArrayList<Fbcrbddetails>)fbcMap.get(alCd), alCd, futureMap);
            }
            for (Map.Entry<String, Future<Map<String, FinalFbcRbd>>> eFuture : futureMap.entrySet()) {
                String airline = eFuture.getKey();
                Future<Map<String, FinalFbcRbd>> futureObj = eFuture.getValue();
                // Blocks until this airline's task finishes; an exception thrown by the task
                // arrives as an ExecutionException, goes to the catch below and skips merging the
                // remaining airlines.
                Map<String, FinalFbcRbd> result = futureObj.get();
                if (result != null && result.size() > 0) {
                    fbcRbdMap.putAll(result);
                } else {
                    // A null or empty result is only reported on the console, and none of that
                    // airline's entries reach the map.
                    System.out.println("Error in Storing FBC for Airline: " + airline);
                    futureObj.cancel(true);
                }
            }
            pool.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Repeated here so the pool is also shut down when an exception skips the call above;
            // shutdown stops new submissions but lets running tasks finish.
            pool.shutdown();
            if (session != null && session.isOpen()) {
                session.close();
            }
        }
        if (fbcRbdMap != null && fbcRbdMap.size() > 0) {
            // With 120 distinct FBC/airline pairs and 118 keys in the map, the alert lines are
            // logged instead of the success line; nothing is logged when the map is empty.
            if (fbcRbdMap.size() == expectedFbcs) {
                log.info("FBC Service completed with " + fbcRbdMap.size() + " keys SUCCESSFULLY");
            } else {
                log.info("FBC Map Loaded with " + fbcRbdMap.size() + " keys ");
                log.info("ALERT!!!!!!!!!!!!!!!FBC Map expected with " + expectedFbcs + " keys");
            }
        }
    }

    /**
     * One task is stored per airline code, and codes come from fbcMap's key set, so no future
     * replaces another.
     */
    private void submitFbcTask(ExecutorService pool, List ltFbcrbddetails, String alCode,
            Map<String, Future<Map<String, FinalFbcRbd>>> futureMap) {
        FbcLoaderThread fbcThread = new FbcLoaderThread(ltFbcrbddetails, alCode);
        Future futureObj = pool.submit(fbcThread);
        futureMap.put(alCode, futureObj);
    }

}
