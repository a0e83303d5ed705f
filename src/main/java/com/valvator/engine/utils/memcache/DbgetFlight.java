/*
 * Loads flight routing, discount, tax, fbc, promotion, stock, availability and fare rows from the
 * database through Hibernate, and copies each entity into a plain Final-prefixed holder object
 * that callers keep after the session is gone. Every database method opens its own session from
 * HibernateUtil's factory, runs HQL queries, maps the rows and closes the session in its finally
 * block. On a caught exception it prints the stack trace and returns null or a partly filled list
 * or map, depending on the method. allRoutes drives storeRoutes, storeRoutes asks
 * getFinalDiscounts for each airline route, and getFinalDiscounts lays getFbcDiscounts over
 * getAlDiscounts; storeFbcs likewise calls getPromotions once per fbc row. The only mutable
 * instance state is the tx field.
 */
package com.valvator.engine.utils.memcache;

import com.valvator.admin.HibernateUtil;
import com.valvator.web.pojo.Airline;
import com.valvator.web.pojo.AirlineBypass;
import com.valvator.web.pojo.AirlineMct;
import com.valvator.web.pojo.Airlineroute;
import com.valvator.web.pojo.Airport;
import com.valvator.web.pojo.Blacklistfbc;
import com.valvator.web.pojo.Buddycitytaxes;
import com.valvator.web.pojo.Currconvert;
import com.valvator.web.pojo.FCity;
import com.valvator.web.pojo.FbcDiscount;
import com.valvator.web.pojo.FbcDiscountId;
import com.valvator.web.pojo.FbcInoutbound;
import com.valvator.web.pojo.Fbcrbddetails;
import com.valvator.web.pojo.Fltcacheavail;
import com.valvator.web.pojo.FltcacheavailRbd;
import com.valvator.web.pojo.FltdicmrkAirline;
import com.valvator.web.pojo.FltdicmrkFbc;
import com.valvator.web.pojo.FltdiscmrkSeason;
import com.valvator.web.pojo.Fltdiscmrkup;
import com.valvator.web.pojo.Fltfarecache;
import com.valvator.web.pojo.Fltrollstock;
import com.valvator.web.pojo.Fltrollstockmgmt;
import com.valvator.web.pojo.Genfltconfig;
import com.valvator.web.pojo.Promotflight;
import com.valvator.web.pojo.Route;
import com.valvator.web.pojo.Uatpairlinetax;
import com.valvator.web.pojo.Udfinfo;
import com.valvator.web.pojo.Urgenttravelcharges;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Each call goes to the database afresh; nothing read here is kept inside the instance, so holding
 * one object across calls shares only the tx field.
 */
public class DbgetFlight {

    private static final Logger LOG = Logger.getLogger(DbgetFlight.class);
    /**
     * Receives the transaction that each query method begins on its new session; getCurrency
     * begins none, and no method in this class reads the field back.
     */
    Transaction tx = null;

    /**
     * Builds the list of ways to fly from fromCity to toCity: the direct route first, when
     * storeRoutes finds one, then up to four one-stop routes through a buddy city, two taken from
     * the origin's FCity row and two from the destination's. Each one-stop entry is a new
     * FinalRoute whose airLines and dist describe the leg from the origin to the buddy city, and
     * whose airLines1 and dist1 describe the leg from the buddy city to the destination. The
     * result is null when either city lacks an FCity row with status 'A', when nothing was found,
     * or on any exception.
     */
    public ArrayList allRoutes(String fromCity, String toCity) {
        Session session = null;
        session = HibernateUtil.getSessionFactory().openSession();
        tx = session.beginTransaction();
        try {
            HashMap queries = new HashMap();
            // Keys of the form from_to for each pair already taken, seeded with the direct pair.
            // Checking against it skips a buddy city that repeats the other buddy of the same
            // city, or one equal to the searched city itself: with origin AAA, destination BBB and
            // both origin buddies CCC, only the first pass adds CCC_BBB, and an origin buddy of
            // AAA gives AAA_BBB, which is already present.
            ArrayList totalRoutes = new ArrayList();
            // FinalRoute objects to return, the direct route first when it exists.
            ArrayList totalStoreRoutes = new ArrayList();
            totalRoutes.add(fromCity + "_" + toCity);
            // The direct leg is read with forBuddy false, so every airline route on it is kept;
            // the buddy legs below pass true and keep only airline routes flagged for buddy
            // connections.
            FinalRoute objFinalRt = storeRoutes(fromCity, toCity, false);
            if (objFinalRt != null) {
                totalStoreRoutes.add(objFinalRt);
            }
            FinalRoute objFinalRt1 = null;
            // Only FCity rows with citStat 'A' count; without one for the origin the method
            // returns null, discarding any direct route found above.
            List ltFCity = session.createQuery("from FCity c where c.id.citCityid=:cityId and c.citStat='A'").setParameter("cityId", fromCity).list();
            if (ltFCity == null || ltFCity.size() == 0) {
                return null;
            }
            // The destination needs such a row too, and it is checked before any buddy lookup
            // runs, so a missing destination also returns null despite a direct route.
            List ltTCity = session.createQuery("from FCity c where c.id.citCityid=:cityId and c.citStat='A'").setParameter("cityId", toCity).list();
            if (ltTCity == null || ltTCity.size() == 0) {
                return null;
            }
            // Only the first row for each city supplies its buddy cities.
            FCity objFCity = (FCity) ltFCity.get(0);
            // First leg of the connection through the origin's first buddy, origin to buddy city.
            // It is fetched before the guard below runs, so a blank or null buddy still reaches
            // storeRoutes, and the leg's result is the guard's first test.
            objFinalRt1 = storeRoutes(fromCity, objFCity.getCitBdycity1(), true);
            // A connection through the first buddy is built only when that leg exists, the buddy
            // is non-blank, the buddy is not the destination, the destination is not the origin's
            // second buddy, and the pair is new, all compared ignoring case. With origin AAA,
            // destination BBB and buddies CCC and BBB, the fourth test fails, so no connection via
            // CCC is built, since the destination is itself a buddy of the origin.
            if (objFinalRt1 != null && objFCity.getCitBdycity1() != null && objFCity.getCitBdycity1().trim().length() > 0 && !objFCity.getCitBdycity1().equalsIgnoreCase(toCity) && !toCity.equalsIgnoreCase(objFCity.getCitBdycity2()) && !totalRoutes.contains(objFCity.getCitBdycity1() + "_" + toCity)) {
                // The pair is recorded before the second leg is fetched, so a pair whose second
                // leg turns out missing is still marked as taken and will not be retried by a
                // later pass.
                totalRoutes.add(objFCity.getCitBdycity1() + "_" + toCity);
                objFinalRt = storeRoutes(objFCity.getCitBdycity1(), toCity, true);
                if (objFinalRt != null) {
                    // Only airline lists and distances are copied from the two legs; the from and
                    // to codes are the searched cities, and BCitycd names the buddy city where the
                    // legs meet.
                    FinalRoute tmpFinalRt = new FinalRoute();
                    tmpFinalRt.setAirLines(objFinalRt1.getAirLines());
                    tmpFinalRt.setAirLines1(objFinalRt.getAirLines());
                    tmpFinalRt.setBCitycd(objFCity.getCitBdycity1());
                    tmpFinalRt.setDist(objFinalRt1.getDist());
                    tmpFinalRt.setDist1(objFinalRt.getDist());
                    tmpFinalRt.setFromCityCd(fromCity);
                    tmpFinalRt.setToCitycd(toCity);
                    totalStoreRoutes.add(tmpFinalRt);
                }
            }
            // Same steps for the origin's second buddy city; here the guard's fourth test rejects
            // a destination equal to the first buddy instead.
            objFinalRt1 = storeRoutes(fromCity, objFCity.getCitBdycity2(), true);
            if (objFinalRt1 != null && objFCity.getCitBdycity2() != null && objFCity.getCitBdycity2().trim().length() > 0 && !objFCity.getCitBdycity2().equalsIgnoreCase(toCity) && !toCity.equalsIgnoreCase(objFCity.getCitBdycity1()) && !totalRoutes.contains(objFCity.getCitBdycity2() + "_" + toCity)) {
                totalRoutes.add(objFCity.getCitBdycity2() + "_" + toCity);
                objFinalRt = storeRoutes(objFCity.getCitBdycity2(), toCity, true);
                if (objFinalRt != null) {
                    FinalRoute tmpFinalRt = new FinalRoute();
                    tmpFinalRt.setAirLines(objFinalRt1.getAirLines());
                    tmpFinalRt.setAirLines1(objFinalRt.getAirLines());
                    tmpFinalRt.setBCitycd(objFCity.getCitBdycity2());
                    tmpFinalRt.setDist(objFinalRt1.getDist());
                    tmpFinalRt.setDist1(objFinalRt.getDist());
                    tmpFinalRt.setFromCityCd(fromCity);
                    tmpFinalRt.setToCitycd(toCity);
                    totalStoreRoutes.add(tmpFinalRt);
                }
            }
            // Destination side: each buddy city of the destination's first FCity row can serve as
            // the stop, giving origin to buddy and then buddy to destination.
            FCity objTCity = (FCity) ltTCity.get(0);
            // The lookup order is reversed on this side: objFinalRt1 holds the second leg, buddy
            // to destination, and objFinalRt the first leg, which is fetched only after the guard
            // passes.
            objFinalRt1 = storeRoutes(objTCity.getCitBdycity1(), toCity, true);
            LOG.debug("objFinalRt1 : " + objFinalRt1);
            // Mirror of the origin-side guard: the buddy must differ from the origin, the origin
            // must not be the destination's other buddy, and the key has the form from_buddy
            // rather than buddy_to.
            if (objFinalRt1 != null && objTCity.getCitBdycity1() != null && objTCity.getCitBdycity1().trim().length() > 0 && !objTCity.getCitBdycity1().equalsIgnoreCase(fromCity) && !fromCity.equalsIgnoreCase(objTCity.getCitBdycity2()) && !totalRoutes.contains(fromCity + "_" + objTCity.getCitBdycity1())) {
                totalRoutes.add(fromCity + "_" + objTCity.getCitBdycity1());
                LOG.debug("TOT RTS: " + totalRoutes);
                objFinalRt = storeRoutes(fromCity, objTCity.getCitBdycity1(), true);
                if (objFinalRt != null) {
                    FinalRoute tmpFinalRt = new FinalRoute();
                    // The setters are swapped compared with the origin side, so airLines and dist
                    // still describe the leg out of the origin and airLines1 and dist1 the leg
                    // into the destination, whichever city the buddy belongs to.
                    tmpFinalRt.setAirLines1(objFinalRt1.getAirLines());
                    tmpFinalRt.setAirLines(objFinalRt.getAirLines());
                    tmpFinalRt.setBCitycd(objTCity.getCitBdycity1());
                    tmpFinalRt.setDist1(objFinalRt1.getDist());
                    tmpFinalRt.setDist(objFinalRt.getDist());
                    tmpFinalRt.setFromCityCd(fromCity);
                    tmpFinalRt.setToCitycd(toCity);
                    totalStoreRoutes.add(tmpFinalRt);
                }
            }
            // Same steps for the destination's second buddy city, with the origin compared against
            // the first buddy in the guard.
            objFinalRt1 = storeRoutes(objTCity.getCitBdycity2(), toCity, true);
            if (objFinalRt1 != null && objTCity.getCitBdycity2() != null && objTCity.getCitBdycity2().trim().length() > 0 && !objTCity.getCitBdycity2().equalsIgnoreCase(fromCity) && !fromCity.equalsIgnoreCase(objTCity.getCitBdycity1()) && !totalRoutes.contains(fromCity + "_" + objTCity.getCitBdycity2())) {
                totalRoutes.add(fromCity + "_" + objTCity.getCitBdycity2());
                objFinalRt = storeRoutes(fromCity, objTCity.getCitBdycity2(), true);
                if (objFinalRt != null) {
                    FinalRoute tmpFinalRt = new FinalRoute();
                    tmpFinalRt.setAirLines1(objFinalRt1.getAirLines());
                    tmpFinalRt.setAirLines(objFinalRt.getAirLines());
                    tmpFinalRt.setBCitycd(objTCity.getCitBdycity2());
                    tmpFinalRt.setDist1(objFinalRt1.getDist());
                    tmpFinalRt.setDist(objFinalRt.getDist());
                    tmpFinalRt.setFromCityCd(fromCity);
                    tmpFinalRt.setToCitycd(toCity);
                    totalStoreRoutes.add(tmpFinalRt);
                }
            }
            // No route of either kind yields null, never an empty list, so a caller tests for
            // null.
            if (totalStoreRoutes.size() <= 0) {
                return null;
            }
            return totalStoreRoutes;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every return path, including the early null returns after the city checks.
            if (session != null && session.isOpen()) {
                session.close();
            }
        }
    }

    /**
     * Reads the first Route row for the exact pair and turns each of its airline routes into a
     * FinalAirlineDtls carrying a status, bypass rules, a discount map and display values, then
     * wraps them in a FinalRoute with the route's distance. With forBuddy true, airline routes not
     * flagged 'Y' or 'y' for buddy connections are dropped and the kept ones are marked as buddy.
     * Returns null when no route row exists, when every airline route was dropped, or on any
     * exception.
     */
    public FinalRoute storeRoutes(String fromCity, String toCity, boolean forBuddy) {
        Session session = null;
        session = HibernateUtil.getSessionFactory().openSession();
        tx = session.beginTransaction();
        try {
            // Only the first matching Route row is used, and the city codes are compared exactly
            // as given.
            List objRoutes = session.createQuery("from Route r where r.rutFrcity=:fromCity and r.rutTocity=:toCity").setParameter("fromCity", fromCity).setParameter("toCity", toCity).list();
            if (objRoutes == null || objRoutes.size() == 0) {
                return null;
            }
            Route objRoute = (Route) objRoutes.get(0);
            // The airline routes come from the Route entity's mapped collection rather than a
            // separate query, and they are walked while this session is still open.
            Set ltAirline = objRoute.getAirlineroutes();
            ArrayList alAirline = new ArrayList();
            Iterator iter = ltAirline.iterator();
            while (iter.hasNext()) {
                Airlineroute objAirlineroute = (Airlineroute) iter.next();
                FinalAirlineDtls objFinalAirlineDtls = new FinalAirlineDtls();
                // The status starts as 'A' only when the airline route's status char is exactly
                // 'A' and the airline's status string equals 'A' ignoring case; anything else
                // gives 'I'. The airport checks below can only lower it to 'I', never raise it, so
                // an 'I' from any of the three checks sticks.
                if (objAirlineroute.getAirRoutstat() == 'A' && objAirlineroute.getAirline().getAlnStat().equalsIgnoreCase("A")) {
                    objFinalAirlineDtls.setStatus("A");
                } else {
                    objFinalAirlineDtls.setStatus("I");
                }
                // The origin airport is matched on aipAptcd using the route's from city; only the
                // first match counts, and an aipStat of 'I' in either case marks the airline route
                // 'I'. A missing airport row leaves the status as it was.
                List ltCity = session.createQuery("from Airport a where a.aipAptcd=:aptCd").setParameter("aptCd", objAirlineroute.getRoute().getRutFrcity()).list();
                if (ltCity != null && ltCity.size() > 0) {
                    Airport objAirport = (Airport) ltCity.iterator().next();
                    if (objAirport.getAipStat().equalsIgnoreCase("I")) {
                        objFinalAirlineDtls.setStatus("I");
                    }
                }
                // Same check for the destination airport: a route with status 'A', an airline
                // status 'a' and a destination airport status 'i' ends as 'I'.
                ltCity = session.createQuery("from Airport a where a.aipAptcd=:aptCd").setParameter("aptCd", objAirlineroute.getRoute().getRutTocity()).list();
                if (ltCity != null && ltCity.size() > 0) {
                    Airport objAirport = (Airport) ltCity.iterator().next();
                    if (objAirport.getAipStat().equalsIgnoreCase("I")) {
                        objFinalAirlineDtls.setStatus("I");
                    }
                }

                // byteValue keeps only the low eight bits of an integral value, so a stored 200
                // arrives as -56; a null value leaves NumMoveDown at FinalAirlineDtls' default.
                if (objAirlineroute.getAirMovedown() != null) {
                    objFinalAirlineDtls.setNumMoveDown(objAirlineroute.getAirMovedown().byteValue());
                }
                // Only a buddy-connection flag of 'Y' or 'y' passes; every other value drops this
                // airline route from the result, after its status lookups have already run.
                if (forBuddy) {
                    if (objAirlineroute.getAirBuddycityconn() != 'Y' && objAirlineroute.getAirBuddycityconn() != 'y') {
                        continue;
                    }
                    objFinalAirlineDtls.setBuddy(true);
                }
                objFinalAirlineDtls.setAirRoutstartdt(objAirlineroute.getAirRoutstartdt());
                // Comma-joined fbc codes named by this route's bypass rows, in query order with
                // repeats kept; null when no row names a code.
                String excFbcs = null;
                HashMap hs = new HashMap();
                FinalBypass objFinalBypass = null;
                ArrayList albpcm = new ArrayList();
                // Bypass rows are matched on this route's from and to cities and on the airline
                // code from the airline route's id. Each row becomes a FinalBypass; a row with an
                // fbc is filed under that code in hs, and a row without one goes to albpcm. For
                // rows naming X1, X1 and no code, hs becomes {X1: [first, second]}, albpcm holds
                // the third, and excFbcs is 'X1,X1'.
                List selBypass = session.createQuery("From AirlineBypass a WHERE a.albFromcity=:fromCity and a.albTocity=:toCity and a.id.albAirlinecd=:airlineCd")
                        .setParameter("fromCity", objAirlineroute.getRoute().getRutFrcity())
                        .setParameter("toCity", objAirlineroute.getRoute().getRutTocity())
                        .setParameter("airlineCd", objAirlineroute.getId().getAirAirlinecd()).list();
                Iterator in = selBypass.iterator();
                while (in.hasNext()) {
                    // Set inside the loop, so the bypass status is 'B' exactly when at least one
                    // bypass row exists and stays at FinalAirlineDtls' default otherwise.
                    objFinalAirlineDtls.setAlByPassStat("B");
                    AirlineBypass objAirlineBypass = (AirlineBypass) in.next();
                    objFinalBypass = new FinalBypass();
                    objFinalBypass.setAlbFbc(objAirlineBypass.getAlbFbc());
                    objFinalBypass.setAlbFromcity(objAirlineBypass.getAlbFromcity());
                    objFinalBypass.setAlbFromdt(objAirlineBypass.getAlbFromdt());
                    objFinalBypass.setAlbTocity(objAirlineBypass.getAlbTocity());
                    objFinalBypass.setAlbTodt(objAirlineBypass.getAlbTodt());
                    // A null or empty code counts as no code; the test uses length only, so a code
                    // made of spaces is filed as a code.
                    if (objAirlineBypass.getAlbFbc() != null && objAirlineBypass.getAlbFbc().length() > 0) {
                        if (excFbcs != null) {
                            excFbcs += "," + objAirlineBypass.getAlbFbc();
                        } else {
                            excFbcs = objAirlineBypass.getAlbFbc();
                        }
                        if (hs.get(objAirlineBypass.getAlbFbc()) == null) {
                            ArrayList albp = new ArrayList();
                            albp.add(objFinalBypass);
                            hs.put(objAirlineBypass.getAlbFbc(), albp);
                        } else {
                            // The stored list is appended to in place; the remove and put
                            // afterwards leave the map pointing at that same list.
                            ArrayList albp = (ArrayList) hs.get(objAirlineBypass.getAlbFbc());
                            albp.add(objFinalBypass);
                            hs.remove(objAirlineBypass.getAlbFbc());
                            hs.put(objAirlineBypass.getAlbFbc(), albp);
                        }
                    } else {
                        // Rows without an fbc are kept in albpcm in query order, apart from the
                        // per-code map.
                        albpcm.add(objFinalBypass);
                    }
                }
                // hs is set even when empty, so this field always gets a map here, unlike
                // alFinalByrange below.
                objFinalAirlineDtls.setHsBypass(hs);

                // Discounts are looked up with the route's cities and the airline route's id code;
                // getFinalDiscounts opens two further sessions of its own, once per kept airline
                // route, while this session is still open.
                objFinalAirlineDtls.setHsDiscount(getFinalDiscounts(objAirlineroute.getRoute().getRutFrcity(), objAirlineroute.getRoute().getRutTocity(), objAirlineroute.getId().getAirAirlinecd()));

                // Left unset, not set to an empty list, when there were no bypass rows or every
                // one of them named an fbc.
                if (albpcm.size() > 0) {
                    objFinalAirlineDtls.setAlFinalByrange(albpcm);
                }
                // Unlike the status checks, this lookup matches the from city against aipCity and
                // takes the first airport found; with no match the Etktexception value stays
                // unset.
                List ltAirPort = session.createQuery("From Airport a WHERE a.aipCity=:city").setParameter("city", objAirlineroute.getRoute().getRutFrcity()).list();
                if (ltAirPort != null && ltAirPort.size() > 0) {
                    Airport objAirport = (Airport) ltAirPort.get(0);
                    objFinalAirlineDtls.setETicketException(objAirport.getAipEtktexception());
                }
                // Cross entries start as an empty list, and nothing in this method adds to it.
                ArrayList ltFinalCross = new ArrayList();
                objFinalAirlineDtls.setAlFinalCross(ltFinalCross);
                objFinalAirlineDtls.setExcFbcs(excFbcs);
                // The airline code here comes from the Airline entity, while the bypass and
                // discount lookups above used the code from the airline route's id.
                objFinalAirlineDtls.setAirlineCd(objAirlineroute.getAirline().getAlnAirlinecd());
                objFinalAirlineDtls.setAlFeaturedFlt(objAirlineroute.getAirFlightno());
                // String.valueOf gives the featured value as text; a null object would become the
                // four-letter string 'null'.
                objFinalAirlineDtls.setIsFeatured(String.valueOf(objAirlineroute.getAirMmtfeatured()));
                alAirline.add(objFinalAirlineDtls);
            }
            // A route whose airline routes were all dropped by the buddy filter, or that has none,
            // is reported as null, the same as a missing route.
            if (alAirline.size() == 0) {
                return null;
            }

            // The FinalRoute takes its city codes from the Route row, which matched the arguments
            // exactly.
            FinalRoute objFinalRoute = new FinalRoute();
            objFinalRoute.setFromCityCd(objRoute.getRutFrcity());
            objFinalRoute.setToCitycd(objRoute.getRutTocity());
            // The distance is stored as text through String.valueOf.
            objFinalRoute.setDist(String.valueOf(objRoute.getRutDist()));
            objFinalRoute.setAirLines(alAirline);
            return objFinalRoute;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (session != null && session.isOpen()) {
                session.close();
            }
        }
    }

    /**
     * Builds one discount map for a route and airline by starting from getAlDiscounts and laying
     * getFbcDiscounts over it. Airline-level keys are flight numbers or the airline code, fbc keys
     * are flightno_fbc or the bare fbc, so the two meet only when an fbc equals a flight number or
     * the airline code, and then the fbc rule wins. Both helpers return a map even after an
     * exception, so the result is never null, though it can be empty.
     */
    public HashMap getFinalDiscounts(String from, String to, String airline) {

        HashMap hs = new HashMap();
        // The empty map created just above is replaced by the helper's map, which is then changed
        // in place and returned.
        hs = getAlDiscounts(from, to, airline);
        HashMap hs1 = getFbcDiscounts(from, to, airline);
        Set keys1 = hs1.keySet();
        Iterator in = keys1.iterator();
        while (in.hasNext()) {
            String key = in.next().toString();
            // For a shared key the fbc value replaces the airline-level one.
            if (hs.get(key) != null) {
                hs.remove(key);
            }
            hs.put(key, hs1.get(key));
        }
        keys1 = hs.keySet();
        in = keys1.iterator();
        while (in.hasNext()) {
            String key = in.next().toString();
        }
        return hs;

    }

    /**
     * Collects airline-level Fltdiscmrkup rules for a city pair and airline into a map keyed by
     * flight number, or by the airline argument for rules without flight numbers. Eight queries
     * run in a fixed order, each later entry overwriting earlier ones under the same key: four
     * over rules with fdmSelairline 'A', not filtered by airline, then the same four city patterns
     * over rules linked to this airline. Within each group the patterns go 'AL' to 'AL', 'AL' to
     * destination, origin to 'AL', origin to destination, so a rule linked to the airline for the
     * exact pair wins any clash.
     */
    public HashMap getAlDiscounts(String from, String to, String airline) {
        Session session = null;
        session = HibernateUtil.getSessionFactory().openSession();
        tx = session.beginTransaction();
        HashMap hs = new HashMap();
        FinalDisc objFinalDisc = null;
        try {
            boolean addDisc = false;
            String key = airline;
            // First pattern: rules whose from and to airports are both 'AL', with fdmSelairline
            // 'A' and fdmStatus 'A'. 'AL' is the value that queries elsewhere in this class accept
            // alongside a specific city; here it is matched on its own, so rules naming a real
            // city are left to the later queries.
            List objDisc = session.createQuery("from Fltdiscmrkup a where a.fdmFrmapt='AL' and a.fdmTopapt='AL' and a.fdmSelairline='A' and a.fdmStatus='A'").list();
            Iterator it3 = objDisc.iterator();
            while (it3.hasNext()) {
                boolean add = false;
                boolean added = false;
                Fltdiscmrkup objFltdiscmrkup = (Fltdiscmrkup) it3.next();
                objFinalDisc = new FinalDisc();
                ArrayList alSeasons = new ArrayList();
                FinalIOBound objFinalIOBound = null;
                // Each season row becomes a FinalIOBound carrying its date range, its fdsDiscmrkup
                // value in the in/out flag slot, and its value and value type.
                Set lySeasons = objFltdiscmrkup.getFltdiscmrkSeasons();
                Iterator iter1 = lySeasons.iterator();
                add = false;
                while (iter1.hasNext()) {
                    FltdiscmrkSeason objFltdiscmrkSeason = (FltdiscmrkSeason) iter1.next();
                    objFinalIOBound = new FinalIOBound();
                    objFinalIOBound.setFbtFromdt(objFltdiscmrkSeason.getFdsSeasonfrdt());
                    objFinalIOBound.setFbtTodt(objFltdiscmrkSeason.getFdsSeasontodt());
                    objFinalIOBound.setFbtInoutflag(objFltdiscmrkSeason.getFdsDiscmrkup());
                    objFinalIOBound.setFdsValue(objFltdiscmrkSeason.getFdsValue());
                    objFinalIOBound.setFdsValuetype(objFltdiscmrkSeason.getFdsValuetype());
                    alSeasons.add(objFinalIOBound);
                    add = true;
                }
                // alSeasons is attached only when the rule has at least one season, so a rule
                // without seasons leaves that field at FinalDisc's default instead of an empty
                // list.
                if (add) {
                    objFinalDisc.setAlSeasons(alSeasons);
                }
                objFinalDisc.setFdmBkingfrdt(objFltdiscmrkup.getFdmBkingfrdt());
                objFinalDisc.setFdmBkingtodt(objFltdiscmrkup.getFdmBkingtodt());
                objFinalDisc.setFdmCustcomm(objFltdiscmrkup.getFdmCustcomm());
                objFinalDisc.setFdmCustcommtype(objFltdiscmrkup.getFdmCustcommtype());
                objFinalDisc.setFdmDesc(objFltdiscmrkup.getFdmDesc());
                objFinalDisc.setFdmDiscmrkupcnfgid(objFltdiscmrkup.getFdmDiscmrkupcnfgid());
                objFinalDisc.setFdmDiscntmrkup(objFltdiscmrkup.getFdmDiscntmrkup());
                objFinalDisc.setFdmFltno(objFltdiscmrkup.getFdmFltno());
                objFinalDisc.setFdmFlttime(objFltdiscmrkup.getFdmFlttime());
                objFinalDisc.setFdmFrmapt(objFltdiscmrkup.getFdmFrmapt());
                objFinalDisc.setFdmMarkup(objFltdiscmrkup.getFdmMarkup());
                objFinalDisc.setFdmMarkuptype(objFltdiscmrkup.getFdmMarkuptype());
                objFinalDisc.setFdmMmtcomm(objFltdiscmrkup.getFdmMmtcomm());
                objFinalDisc.setFdmMmtcommtype(objFltdiscmrkup.getFdmMmtcommtype());
                objFinalDisc.setFdmOpqdesc(objFltdiscmrkup.getFdmOpqdesc());
                objFinalDisc.setFdmOpqstat(objFltdiscmrkup.getFdmOpqstat());
                // The selected-airline field gets the airline argument, not the rule's stored 'A',
                // so every FinalDisc in the map names the airline it was built for.
                objFinalDisc.setFdmSelairline(airline);
                objFinalDisc.setFdmTopapt(objFltdiscmrkup.getFdmTopapt());
                objFinalDisc.setFdmTrvlfrdt(objFltdiscmrkup.getFdmTrvlfrdt());
                objFinalDisc.setFdmTrvltodt(objFltdiscmrkup.getFdmTrvltodt());

                // A rule with flight numbers is stored once per number and not under the airline
                // key: for fdmFltno '101,102' the same FinalDisc object goes under '101' and under
                // '102'.
                if (objFltdiscmrkup.getFdmFltno() != null && objFltdiscmrkup.getFdmFltno().trim().length() > 0) {

                    // split keeps the pieces untrimmed, so '101, 102' gives ' 102' with a leading
                    // space as a key. A value made only of commas splits into no pieces, leaves
                    // added false, and falls back to the airline key.
                    String tempKey[] = objFltdiscmrkup.getFdmFltno().split(",");
                    for (int j = 0; j < tempKey.length; j++) {
                        key = tempKey[j];

                        // Replacing an existing entry is how precedence works: a rule read later
                        // in the same query or in a later query takes the key, and the order of
                        // rows within one query is whatever the database returns.
                        if (hs.get(key) != null) {

                            hs.remove(key);
                        }
                        hs.put(key, objFinalDisc);
                        added = true;
                    }
                }
                // A rule with no flight numbers is stored under the airline argument.
                if (!added) {
                    key = airline;
                    if (hs.get(key) != null) {

                        hs.remove(key);
                    }
                    hs.put(key, objFinalDisc);
                }
            }
            key = airline;
            // Second pattern: rules from 'AL' to the destination airport, still not filtered by
            // airline, overriding first-pattern entries with the same key.
            objDisc = session.createQuery("from Fltdiscmrkup a where a.fdmFrmapt='AL' and a.fdmTopapt=:to and a.fdmSelairline='A' and a.fdmStatus='A'").setParameter("to", to).list();
            it3 = objDisc.iterator();
            while (it3.hasNext()) {
                boolean add = false;
                boolean added = false;
                Fltdiscmrkup objFltdiscmrkup = (Fltdiscmrkup) it3.next();
                objFinalDisc = new FinalDisc();
                ArrayList alSeasons = new ArrayList();
                FinalIOBound objFinalIOBound = null;
                Set lySeasons = objFltdiscmrkup.getFltdiscmrkSeasons();
                Iterator iter1 = lySeasons.iterator();
                add = false;
                while (iter1.hasNext()) {
                    FltdiscmrkSeason objFltdiscmrkSeason = (FltdiscmrkSeason) iter1.next();
                    objFinalIOBound = new FinalIOBound();
                    objFinalIOBound.setFbtFromdt(objFltdiscmrkSeason.getFdsSeasonfrdt());
                    objFinalIOBound.setFbtTodt(objFltdiscmrkSeason.getFdsSeasontodt());
                    objFinalIOBound.setFbtInoutflag(objFltdiscmrkSeason.getFdsDiscmrkup());
                    objFinalIOBound.setFdsValue(objFltdiscmrkSeason.getFdsValue());
                    objFinalIOBound.setFdsValuetype(objFltdiscmrkSeason.getFdsValuetype());
                    alSeasons.add(objFinalIOBound);
                    add = true;
                }
                if (add) {
                    objFinalDisc.setAlSeasons(alSeasons);
                }
                objFinalDisc.setFdmBkingfrdt(objFltdiscmrkup.getFdmBkingfrdt());
                objFinalDisc.setFdmBkingtodt(objFltdiscmrkup.getFdmBkingtodt());
                objFinalDisc.setFdmCustcomm(objFltdiscmrkup.getFdmCustcomm());
                objFinalDisc.setFdmCustcommtype(objFltdiscmrkup.getFdmCustcommtype());
                objFinalDisc.setFdmDesc(objFltdiscmrkup.getFdmDesc());
                objFinalDisc.setFdmDiscmrkupcnfgid(objFltdiscmrkup.getFdmDiscmrkupcnfgid());
                objFinalDisc.setFdmDiscntmrkup(objFltdiscmrkup.getFdmDiscntmrkup());
                objFinalDisc.setFdmFltno(objFltdiscmrkup.getFdmFltno());
                objFinalDisc.setFdmFlttime(objFltdiscmrkup.getFdmFlttime());
                objFinalDisc.setFdmFrmapt(objFltdiscmrkup.getFdmFrmapt());
                objFinalDisc.setFdmMarkup(objFltdiscmrkup.getFdmMarkup());
                objFinalDisc.setFdmMarkuptype(objFltdiscmrkup.getFdmMarkuptype());
                objFinalDisc.setFdmMmtcomm(objFltdiscmrkup.getFdmMmtcomm());
                objFinalDisc.setFdmMmtcommtype(objFltdiscmrkup.getFdmMmtcommtype());
                objFinalDisc.setFdmOpqdesc(objFltdiscmrkup.getFdmOpqdesc());
                objFinalDisc.setFdmOpqstat(objFltdiscmrkup.getFdmOpqstat());
                objFinalDisc.setFdmSelairline(airline);
                objFinalDisc.setFdmTopapt(objFltdiscmrkup.getFdmTopapt());
                objFinalDisc.setFdmTrvlfrdt(objFltdiscmrkup.getFdmTrvlfrdt());
                objFinalDisc.setFdmTrvltodt(objFltdiscmrkup.getFdmTrvltodt());

                if (objFltdiscmrkup.getFdmFltno() != null && objFltdiscmrkup.getFdmFltno().trim().length() > 0) {

                    String tempKey[] = objFltdiscmrkup.getFdmFltno().split(",");
                    for (int j = 0; j < tempKey.length; j++) {
                        key = tempKey[j];
                        if (hs.get(key) != null) {

                            hs.remove(key);
                        }
                        hs.put(key, objFinalDisc);
                        added = true;
                    }
                }
                if (!added) {
                    key = airline;
                    if (hs.get(key) != null) {

                        hs.remove(key);
                    }
                    hs.put(key, objFinalDisc);
                }
            }
            key = airline;
            // Third pattern: rules from the origin airport to 'AL', read after the
            // destination-only rules, so on a clash the origin rule wins.
            objDisc = session.createQuery("from Fltdiscmrkup a where a.fdmFrmapt=:from and a.fdmTopapt='AL' and a.fdmSelairline='A' and a.fdmStatus='A'").setParameter("from", from).list();
            it3 = objDisc.iterator();
            while (it3.hasNext()) {
                boolean add = false;
                boolean added = false;
                Fltdiscmrkup objFltdiscmrkup = (Fltdiscmrkup) it3.next();
                objFinalDisc = new FinalDisc();
                ArrayList alSeasons = new ArrayList();
                FinalIOBound objFinalIOBound = null;
                Set lySeasons = objFltdiscmrkup.getFltdiscmrkSeasons();
                Iterator iter1 = lySeasons.iterator();
                add = false;
                while (iter1.hasNext()) {
                    FltdiscmrkSeason objFltdiscmrkSeason = (FltdiscmrkSeason) iter1.next();
                    objFinalIOBound = new FinalIOBound();
                    objFinalIOBound.setFbtFromdt(objFltdiscmrkSeason.getFdsSeasonfrdt());
                    objFinalIOBound.setFbtTodt(objFltdiscmrkSeason.getFdsSeasontodt());
                    objFinalIOBound.setFbtInoutflag(objFltdiscmrkSeason.getFdsDiscmrkup());
                    objFinalIOBound.setFdsValue(objFltdiscmrkSeason.getFdsValue());
                    objFinalIOBound.setFdsValuetype(objFltdiscmrkSeason.getFdsValuetype());
                    alSeasons.add(objFinalIOBound);
                    add = true;
                }
                if (add) {
                    objFinalDisc.setAlSeasons(alSeasons);
                }
                objFinalDisc.setFdmBkingfrdt(objFltdiscmrkup.getFdmBkingfrdt());
                objFinalDisc.setFdmBkingtodt(objFltdiscmrkup.getFdmBkingtodt());
                objFinalDisc.setFdmCustcomm(objFltdiscmrkup.getFdmCustcomm());
                objFinalDisc.setFdmCustcommtype(objFltdiscmrkup.getFdmCustcommtype());
                objFinalDisc.setFdmDesc(objFltdiscmrkup.getFdmDesc());
                objFinalDisc.setFdmDiscmrkupcnfgid(objFltdiscmrkup.getFdmDiscmrkupcnfgid());
                objFinalDisc.setFdmDiscntmrkup(objFltdiscmrkup.getFdmDiscntmrkup());
                objFinalDisc.setFdmFltno(objFltdiscmrkup.getFdmFltno());
                objFinalDisc.setFdmFlttime(objFltdiscmrkup.getFdmFlttime());
                objFinalDisc.setFdmFrmapt(objFltdiscmrkup.getFdmFrmapt());
                objFinalDisc.setFdmMarkup(objFltdiscmrkup.getFdmMarkup());
                objFinalDisc.setFdmMarkuptype(objFltdiscmrkup.getFdmMarkuptype());
                objFinalDisc.setFdmMmtcomm(objFltdiscmrkup.getFdmMmtcomm());
                objFinalDisc.setFdmMmtcommtype(objFltdiscmrkup.getFdmMmtcommtype());
                objFinalDisc.setFdmOpqdesc(objFltdiscmrkup.getFdmOpqdesc());
                objFinalDisc.setFdmOpqstat(objFltdiscmrkup.getFdmOpqstat());
                objFinalDisc.setFdmSelairline(airline);
                objFinalDisc.setFdmTopapt(objFltdiscmrkup.getFdmTopapt());
                objFinalDisc.setFdmTrvlfrdt(objFltdiscmrkup.getFdmTrvlfrdt());
                objFinalDisc.setFdmTrvltodt(objFltdiscmrkup.getFdmTrvltodt());

                if (objFltdiscmrkup.getFdmFltno() != null && objFltdiscmrkup.getFdmFltno().trim().length() > 0) {

                    String tempKey[] = objFltdiscmrkup.getFdmFltno().split(",");
                    for (int j = 0; j < tempKey.length; j++) {
                        key = tempKey[j];
                        if (hs.get(key) != null) {

                            hs.remove(key);
                        }
                        hs.put(key, objFinalDisc);
                        added = true;
                    }
                }
                if (!added) {
                    key = airline;
                    if (hs.get(key) != null) {

                        hs.remove(key);
                    }
                    hs.put(key, objFinalDisc);
                }
            }

            key = airline;
            // Fourth pattern, the exact origin-destination pair; last in the first group, it
            // overrides every earlier unlinked rule under the same key.
            objDisc = session.createQuery("from Fltdiscmrkup a where a.fdmFrmapt=:from and a.fdmTopapt=:to and a.fdmSelairline='A' and a.fdmStatus='A'").setParameter("from", from).setParameter("to", to).list();
            it3 = objDisc.iterator();
            while (it3.hasNext()) {
                boolean add = false;
                boolean added = false;
                Fltdiscmrkup objFltdiscmrkup = (Fltdiscmrkup) it3.next();
                objFinalDisc = new FinalDisc();
                ArrayList alSeasons = new ArrayList();
                FinalIOBound objFinalIOBound = null;
                Set lySeasons = objFltdiscmrkup.getFltdiscmrkSeasons();
                Iterator iter1 = lySeasons.iterator();
                add = false;
                while (iter1.hasNext()) {
                    FltdiscmrkSeason objFltdiscmrkSeason = (FltdiscmrkSeason) iter1.next();
                    objFinalIOBound = new FinalIOBound();
                    objFinalIOBound.setFbtFromdt(objFltdiscmrkSeason.getFdsSeasonfrdt());
                    objFinalIOBound.setFbtTodt(objFltdiscmrkSeason.getFdsSeasontodt());
                    objFinalIOBound.setFbtInoutflag(objFltdiscmrkSeason.getFdsDiscmrkup());
                    objFinalIOBound.setFdsValue(objFltdiscmrkSeason.getFdsValue());
                    objFinalIOBound.setFdsValuetype(objFltdiscmrkSeason.getFdsValuetype());
                    alSeasons.add(objFinalIOBound);
                    add = true;
                }
                if (add) {
                    objFinalDisc.setAlSeasons(alSeasons);
                }
                objFinalDisc.setFdmBkingfrdt(objFltdiscmrkup.getFdmBkingfrdt());
                objFinalDisc.setFdmBkingtodt(objFltdiscmrkup.getFdmBkingtodt());
                objFinalDisc.setFdmCustcomm(objFltdiscmrkup.getFdmCustcomm());
                objFinalDisc.setFdmCustcommtype(objFltdiscmrkup.getFdmCustcommtype());
                objFinalDisc.setFdmDesc(objFltdiscmrkup.getFdmDesc());
                objFinalDisc.setFdmDiscmrkupcnfgid(objFltdiscmrkup.getFdmDiscmrkupcnfgid());
                objFinalDisc.setFdmDiscntmrkup(objFltdiscmrkup.getFdmDiscntmrkup());
                objFinalDisc.setFdmFltno(objFltdiscmrkup.getFdmFltno());
                objFinalDisc.setFdmFlttime(objFltdiscmrkup.getFdmFlttime());
                objFinalDisc.setFdmFrmapt(objFltdiscmrkup.getFdmFrmapt());
                objFinalDisc.setFdmMarkup(objFltdiscmrkup.getFdmMarkup());
                objFinalDisc.setFdmMarkuptype(objFltdiscmrkup.getFdmMarkuptype());
                objFinalDisc.setFdmMmtcomm(objFltdiscmrkup.getFdmMmtcomm());
                objFinalDisc.setFdmMmtcommtype(objFltdiscmrkup.getFdmMmtcommtype());
                objFinalDisc.setFdmOpqdesc(objFltdiscmrkup.getFdmOpqdesc());
                objFinalDisc.setFdmOpqstat(objFltdiscmrkup.getFdmOpqstat());
                objFinalDisc.setFdmSelairline(airline);
                objFinalDisc.setFdmTopapt(objFltdiscmrkup.getFdmTopapt());
                objFinalDisc.setFdmTrvlfrdt(objFltdiscmrkup.getFdmTrvlfrdt());
                objFinalDisc.setFdmTrvltodt(objFltdiscmrkup.getFdmTrvltodt());

                if (objFltdiscmrkup.getFdmFltno() != null && objFltdiscmrkup.getFdmFltno().trim().length() > 0) {
                    // Debug output of the raw flight-number text and of how many pieces it split
                    // into, which shows the leading-space and empty-piece cases.
                    LOG.debug("_________________" + objFltdiscmrkup.getFdmFltno());
                    String tempKey[] = objFltdiscmrkup.getFdmFltno().split(",");
                    LOG.debug("_________________" + tempKey.length);
                    for (int j = 0; j < tempKey.length; j++) {
                        key = tempKey[j];
                        if (hs.get(key) != null) {

                            hs.remove(key);
                        }
                        hs.put(key, objFinalDisc);
                        added = true;
                    }
                }
                if (!added) {
                    key = airline;
                    if (hs.get(key) != null) {

                        hs.remove(key);
                    }
                    hs.put(key, objFinalDisc);
                }
            }

            key = airline;
            // Second group: FltdicmrkAirline links tie a rule to this airline code, and the city
            // pattern is read through the linked rule. These run after all four unfiltered
            // patterns, so an airline-linked rule overrides them under the same key.
            objDisc = session.createQuery("from FltdicmrkAirline a where a.fltdiscmrkup.fdmFrmapt='AL' and a.fltdiscmrkup.fdmTopapt='AL' and a.id.fdfAirlinecd=:airline and a.fltdiscmrkup.fdmStatus='A'").setParameter("airline", airline).list();
            it3 = objDisc.iterator();
            while (it3.hasNext()) {
                boolean add = false;
                boolean added = false;
                FltdicmrkAirline objFltdicmrkAirline = (FltdicmrkAirline) it3.next();
                Fltdiscmrkup objFltdiscmrkup = objFltdicmrkAirline.getFltdiscmrkup();
                // A rule that also has fbc links is skipped here; getFbcDiscounts picks such a
                // rule up under its fbc keys, so the same rule is not filed under both kinds of
                // key.
                Set tempSet = objFltdiscmrkup.getFltdicmrkFbcs();
                if (tempSet.size() > 0) {
                    continue;
                } else {
                    objFinalDisc = new FinalDisc();
                    ArrayList alSeasons = new ArrayList();
                    FinalIOBound objFinalIOBound = null;
                    Set lySeasons = objFltdiscmrkup.getFltdiscmrkSeasons();
                    Iterator iter1 = lySeasons.iterator();
                    add = false;
                    while (iter1.hasNext()) {
                        FltdiscmrkSeason objFltdiscmrkSeason = (FltdiscmrkSeason) iter1.next();
                        objFinalIOBound = new FinalIOBound();
                        objFinalIOBound.setFbtFromdt(objFltdiscmrkSeason.getFdsSeasonfrdt());
                        objFinalIOBound.setFbtTodt(objFltdiscmrkSeason.getFdsSeasontodt());
                        objFinalIOBound.setFbtInoutflag(objFltdiscmrkSeason.getFdsDiscmrkup());
                        objFinalIOBound.setFdsValue(objFltdiscmrkSeason.getFdsValue());
                        objFinalIOBound.setFdsValuetype(objFltdiscmrkSeason.getFdsValuetype());
                        alSeasons.add(objFinalIOBound);
                        add = true;
                    }
                    if (add) {
                        objFinalDisc.setAlSeasons(alSeasons);
                    }
                    objFinalDisc.setFdmBkingfrdt(objFltdiscmrkup.getFdmBkingfrdt());
                    objFinalDisc.setFdmBkingtodt(objFltdiscmrkup.getFdmBkingtodt());
                    objFinalDisc.setFdmCustcomm(objFltdiscmrkup.getFdmCustcomm());
                    objFinalDisc.setFdmCustcommtype(objFltdiscmrkup.getFdmCustcommtype());
                    objFinalDisc.setFdmDesc(objFltdiscmrkup.getFdmDesc());
                    objFinalDisc.setFdmDiscmrkupcnfgid(objFltdiscmrkup.getFdmDiscmrkupcnfgid());
                    objFinalDisc.setFdmDiscntmrkup(objFltdiscmrkup.getFdmDiscntmrkup());
                    objFinalDisc.setFdmFltno(objFltdiscmrkup.getFdmFltno());
                    objFinalDisc.setFdmFlttime(objFltdiscmrkup.getFdmFlttime());
                    objFinalDisc.setFdmFrmapt(objFltdiscmrkup.getFdmFrmapt());
                    objFinalDisc.setFdmMarkup(objFltdiscmrkup.getFdmMarkup());
                    objFinalDisc.setFdmMarkuptype(objFltdiscmrkup.getFdmMarkuptype());
                    objFinalDisc.setFdmMmtcomm(objFltdiscmrkup.getFdmMmtcomm());
                    objFinalDisc.setFdmMmtcommtype(objFltdiscmrkup.getFdmMmtcommtype());
                    objFinalDisc.setFdmOpqdesc(objFltdiscmrkup.getFdmOpqdesc());
                    objFinalDisc.setFdmOpqstat(objFltdiscmrkup.getFdmOpqstat());
                    objFinalDisc.setFdmSelairline(airline);
                    objFinalDisc.setFdmTopapt(objFltdiscmrkup.getFdmTopapt());
                    objFinalDisc.setFdmTrvlfrdt(objFltdiscmrkup.getFdmTrvlfrdt());
                    objFinalDisc.setFdmTrvltodt(objFltdiscmrkup.getFdmTrvltodt());

                    if (objFltdiscmrkup.getFdmFltno() != null && objFltdiscmrkup.getFdmFltno().trim().length() > 0) {

                        String tempKey[] = objFltdiscmrkup.getFdmFltno().split(",");
                        for (int j = 0; j < tempKey.length; j++) {
                            key = tempKey[j];
                            if (hs.get(key) != null) {

                                hs.remove(key);
                            }
                            hs.put(key, objFinalDisc);
                            added = true;
                        }
                    }
                    if (!added) {
                        key = airline;
                        if (hs.get(key) != null) {

                            hs.remove(key);
                        }
                        hs.put(key, objFinalDisc);
                    }
                }
            }

            key = airline;
            // Airline-linked rules from 'AL' to the destination, overriding the linked 'AL' to
            // 'AL' entries.
            objDisc = session.createQuery("from FltdicmrkAirline a where a.fltdiscmrkup.fdmFrmapt='AL' and a.fltdiscmrkup.fdmTopapt=:to and a.id.fdfAirlinecd=:airline and a.fltdiscmrkup.fdmStatus='A'").setParameter("to", to).setParameter("airline", airline).list();
            it3 = objDisc.iterator();
            while (it3.hasNext()) {
                boolean add = false;
                boolean added = false;
                FltdicmrkAirline objFltdicmrkAirline = (FltdicmrkAirline) it3.next();
                Fltdiscmrkup objFltdiscmrkup = objFltdicmrkAirline.getFltdiscmrkup();
                Set tempSet = objFltdiscmrkup.getFltdicmrkFbcs();
                if (tempSet.size() > 0) {
                    continue;
                } else {
                    objFinalDisc = new FinalDisc();
                    ArrayList alSeasons = new ArrayList();
                    FinalIOBound objFinalIOBound = null;
                    Set lySeasons = objFltdiscmrkup.getFltdiscmrkSeasons();
                    Iterator iter1 = lySeasons.iterator();
                    add = false;
                    while (iter1.hasNext()) {
                        FltdiscmrkSeason objFltdiscmrkSeason = (FltdiscmrkSeason) iter1.next();
                        objFinalIOBound = new FinalIOBound();
                        objFinalIOBound.setFbtFromdt(objFltdiscmrkSeason.getFdsSeasonfrdt());
                        objFinalIOBound.setFbtTodt(objFltdiscmrkSeason.getFdsSeasontodt());
                        objFinalIOBound.setFbtInoutflag(objFltdiscmrkSeason.getFdsDiscmrkup());
                        objFinalIOBound.setFdsValue(objFltdiscmrkSeason.getFdsValue());
                        objFinalIOBound.setFdsValuetype(objFltdiscmrkSeason.getFdsValuetype());
                        alSeasons.add(objFinalIOBound);
                        add = true;
                    }
                    if (add) {
                        objFinalDisc.setAlSeasons(alSeasons);
                    }
                    objFinalDisc.setFdmBkingfrdt(objFltdiscmrkup.getFdmBkingfrdt());
                    objFinalDisc.setFdmBkingtodt(objFltdiscmrkup.getFdmBkingtodt());
                    objFinalDisc.setFdmCustcomm(objFltdiscmrkup.getFdmCustcomm());
                    objFinalDisc.setFdmCustcommtype(objFltdiscmrkup.getFdmCustcommtype());
                    objFinalDisc.setFdmDesc(objFltdiscmrkup.getFdmDesc());
                    objFinalDisc.setFdmDiscmrkupcnfgid(objFltdiscmrkup.getFdmDiscmrkupcnfgid());
                    objFinalDisc.setFdmDiscntmrkup(objFltdiscmrkup.getFdmDiscntmrkup());
                    objFinalDisc.setFdmFltno(objFltdiscmrkup.getFdmFltno());
                    objFinalDisc.setFdmFlttime(objFltdiscmrkup.getFdmFlttime());
                    objFinalDisc.setFdmFrmapt(objFltdiscmrkup.getFdmFrmapt());
                    objFinalDisc.setFdmMarkup(objFltdiscmrkup.getFdmMarkup());
                    objFinalDisc.setFdmMarkuptype(objFltdiscmrkup.getFdmMarkuptype());
                    objFinalDisc.setFdmMmtcomm(objFltdiscmrkup.getFdmMmtcomm());
                    objFinalDisc.setFdmMmtcommtype(objFltdiscmrkup.getFdmMmtcommtype());
                    objFinalDisc.setFdmOpqdesc(objFltdiscmrkup.getFdmOpqdesc());
                    objFinalDisc.setFdmOpqstat(objFltdiscmrkup.getFdmOpqstat());
                    objFinalDisc.setFdmSelairline(airline);
                    objFinalDisc.setFdmTopapt(objFltdiscmrkup.getFdmTopapt());
                    objFinalDisc.setFdmTrvlfrdt(objFltdiscmrkup.getFdmTrvlfrdt());
                    objFinalDisc.setFdmTrvltodt(objFltdiscmrkup.getFdmTrvltodt());

                    if (objFltdiscmrkup.getFdmFltno() != null && objFltdiscmrkup.getFdmFltno().trim().length() > 0) {

                        String tempKey[] = objFltdiscmrkup.getFdmFltno().split(",");
                        for (int j = 0; j < tempKey.length; j++) {
                            key = tempKey[j];
                            if (hs.get(key) != null) {

                                hs.remove(key);
                            }
                            hs.put(key, objFinalDisc);
                            added = true;
                        }
                    }
                    if (!added) {
                        key = airline;
                        if (hs.get(key) != null) {

                            hs.remove(key);
                        }
                        hs.put(key, objFinalDisc);
                    }
                }
            }

            key = airline;
            // Airline-linked rules from the origin to 'AL'.
            objDisc = session.createQuery("from FltdicmrkAirline a where a.fltdiscmrkup.fdmFrmapt=:from and a.fltdiscmrkup.fdmTopapt='AL' and a.id.fdfAirlinecd=:airline and a.fltdiscmrkup.fdmStatus='A'").setParameter("from", from).setParameter("airline", airline).list();
            it3 = objDisc.iterator();
            while (it3.hasNext()) {
                boolean add = false;
                boolean added = false;
                FltdicmrkAirline objFltdicmrkAirline = (FltdicmrkAirline) it3.next();
                Fltdiscmrkup objFltdiscmrkup = objFltdicmrkAirline.getFltdiscmrkup();
                Set tempSet = objFltdiscmrkup.getFltdicmrkFbcs();
                if (tempSet.size() > 0) {
                    continue;
                } else {
                    objFinalDisc = new FinalDisc();
                    ArrayList alSeasons = new ArrayList();
                    FinalIOBound objFinalIOBound = null;
                    Set lySeasons = objFltdiscmrkup.getFltdiscmrkSeasons();
                    Iterator iter1 = lySeasons.iterator();
                    add = false;
                    while (iter1.hasNext()) {
                        FltdiscmrkSeason objFltdiscmrkSeason = (FltdiscmrkSeason) iter1.next();
                        objFinalIOBound = new FinalIOBound();
                        objFinalIOBound.setFbtFromdt(objFltdiscmrkSeason.getFdsSeasonfrdt());
                        objFinalIOBound.setFbtTodt(objFltdiscmrkSeason.getFdsSeasontodt());
                        objFinalIOBound.setFbtInoutflag(objFltdiscmrkSeason.getFdsDiscmrkup());
                        objFinalIOBound.setFdsValue(objFltdiscmrkSeason.getFdsValue());
                        objFinalIOBound.setFdsValuetype(objFltdiscmrkSeason.getFdsValuetype());
                        alSeasons.add(objFinalIOBound);
                        add = true;
                    }
                    if (add) {
                        objFinalDisc.setAlSeasons(alSeasons);
                    }
                    objFinalDisc.setFdmBkingfrdt(objFltdiscmrkup.getFdmBkingfrdt());
                    objFinalDisc.setFdmBkingtodt(objFltdiscmrkup.getFdmBkingtodt());
                    objFinalDisc.setFdmCustcomm(objFltdiscmrkup.getFdmCustcomm());
                    objFinalDisc.setFdmCustcommtype(objFltdiscmrkup.getFdmCustcommtype());
                    objFinalDisc.setFdmDesc(objFltdiscmrkup.getFdmDesc());
                    objFinalDisc.setFdmDiscmrkupcnfgid(objFltdiscmrkup.getFdmDiscmrkupcnfgid());
                    objFinalDisc.setFdmDiscntmrkup(objFltdiscmrkup.getFdmDiscntmrkup());
                    objFinalDisc.setFdmFltno(objFltdiscmrkup.getFdmFltno());
                    objFinalDisc.setFdmFlttime(objFltdiscmrkup.getFdmFlttime());
                    objFinalDisc.setFdmFrmapt(objFltdiscmrkup.getFdmFrmapt());
                    objFinalDisc.setFdmMarkup(objFltdiscmrkup.getFdmMarkup());
                    objFinalDisc.setFdmMarkuptype(objFltdiscmrkup.getFdmMarkuptype());
                    objFinalDisc.setFdmMmtcomm(objFltdiscmrkup.getFdmMmtcomm());
                    objFinalDisc.setFdmMmtcommtype(objFltdiscmrkup.getFdmMmtcommtype());
                    objFinalDisc.setFdmOpqdesc(objFltdiscmrkup.getFdmOpqdesc());
                    objFinalDisc.setFdmOpqstat(objFltdiscmrkup.getFdmOpqstat());
                    objFinalDisc.setFdmSelairline(airline);
                    objFinalDisc.setFdmTopapt(objFltdiscmrkup.getFdmTopapt());
                    objFinalDisc.setFdmTrvlfrdt(objFltdiscmrkup.getFdmTrvlfrdt());
                    objFinalDisc.setFdmTrvltodt(objFltdiscmrkup.getFdmTrvltodt());

                    if (objFltdiscmrkup.getFdmFltno() != null && objFltdiscmrkup.getFdmFltno().trim().length() > 0) {

                        String tempKey[] = objFltdiscmrkup.getFdmFltno().split(",");
                        for (int j = 0; j < tempKey.length; j++) {
                            key = tempKey[j];
                            if (hs.get(key) != null) {

                                hs.remove(key);
                            }
                            hs.put(key, objFinalDisc);
                            added = true;
                        }
                    }
                    if (!added) {
                        key = airline;
                        if (hs.get(key) != null) {

                            hs.remove(key);
                        }
                        hs.put(key, objFinalDisc);
                    }
                }
            }

            key = airline;
            // Airline-linked rules for the exact pair; as the last query, these take every
            // clashing key in this method.
            objDisc = session.createQuery("from FltdicmrkAirline a where a.fltdiscmrkup.fdmFrmapt=:from and a.fltdiscmrkup.fdmTopapt=:to and a.id.fdfAirlinecd=:airline and a.fltdiscmrkup.fdmStatus='A'").setParameter("from", from).setParameter("to", to).setParameter("airline", airline).list();
            it3 = objDisc.iterator();
            while (it3.hasNext()) {
                boolean add = false;
                boolean added = false;
                FltdicmrkAirline objFltdicmrkAirline = (FltdicmrkAirline) it3.next();
                Fltdiscmrkup objFltdiscmrkup = objFltdicmrkAirline.getFltdiscmrkup();
                Set tempSet = objFltdiscmrkup.getFltdicmrkFbcs();
                if (tempSet.size() > 0) {
                    continue;
                } else {
                    objFinalDisc = new FinalDisc();
                    ArrayList alSeasons = new ArrayList();
                    FinalIOBound objFinalIOBound = null;
                    Set lySeasons = objFltdiscmrkup.getFltdiscmrkSeasons();
                    Iterator iter1 = lySeasons.iterator();
                    add = false;
                    while (iter1.hasNext()) {
                        FltdiscmrkSeason objFltdiscmrkSeason = (FltdiscmrkSeason) iter1.next();
                        objFinalIOBound = new FinalIOBound();
                        objFinalIOBound.setFbtFromdt(objFltdiscmrkSeason.getFdsSeasonfrdt());
                        objFinalIOBound.setFbtTodt(objFltdiscmrkSeason.getFdsSeasontodt());
                        objFinalIOBound.setFbtInoutflag(objFltdiscmrkSeason.getFdsDiscmrkup());
                        objFinalIOBound.setFdsValue(objFltdiscmrkSeason.getFdsValue());
                        objFinalIOBound.setFdsValuetype(objFltdiscmrkSeason.getFdsValuetype());
                        alSeasons.add(objFinalIOBound);
                        add = true;
                    }
                    if (add) {
                        objFinalDisc.setAlSeasons(alSeasons);
                    }
                    objFinalDisc.setFdmBkingfrdt(objFltdiscmrkup.getFdmBkingfrdt());
                    objFinalDisc.setFdmBkingtodt(objFltdiscmrkup.getFdmBkingtodt());
                    objFinalDisc.setFdmCustcomm(objFltdiscmrkup.getFdmCustcomm());
                    objFinalDisc.setFdmCustcommtype(objFltdiscmrkup.getFdmCustcommtype());
                    objFinalDisc.setFdmDesc(objFltdiscmrkup.getFdmDesc());
                    objFinalDisc.setFdmDiscmrkupcnfgid(objFltdiscmrkup.getFdmDiscmrkupcnfgid());
                    objFinalDisc.setFdmDiscntmrkup(objFltdiscmrkup.getFdmDiscntmrkup());
                    objFinalDisc.setFdmFltno(objFltdiscmrkup.getFdmFltno());
                    objFinalDisc.setFdmFlttime(objFltdiscmrkup.getFdmFlttime());
                    objFinalDisc.setFdmFrmapt(objFltdiscmrkup.getFdmFrmapt());
                    objFinalDisc.setFdmMarkup(objFltdiscmrkup.getFdmMarkup());
                    objFinalDisc.setFdmMarkuptype(objFltdiscmrkup.getFdmMarkuptype());
                    objFinalDisc.setFdmMmtcomm(objFltdiscmrkup.getFdmMmtcomm());
                    objFinalDisc.setFdmMmtcommtype(objFltdiscmrkup.getFdmMmtcommtype());
                    objFinalDisc.setFdmOpqdesc(objFltdiscmrkup.getFdmOpqdesc());
                    objFinalDisc.setFdmOpqstat(objFltdiscmrkup.getFdmOpqstat());
                    objFinalDisc.setFdmSelairline(airline);
                    objFinalDisc.setFdmTopapt(objFltdiscmrkup.getFdmTopapt());
                    objFinalDisc.setFdmTrvlfrdt(objFltdiscmrkup.getFdmTrvlfrdt());
                    objFinalDisc.setFdmTrvltodt(objFltdiscmrkup.getFdmTrvltodt());

                    if (objFltdiscmrkup.getFdmFltno() != null && objFltdiscmrkup.getFdmFltno().trim().length() > 0) {

                        String tempKey[] = objFltdiscmrkup.getFdmFltno().split(",");
                        for (int j = 0; j < tempKey.length; j++) {
                            key = tempKey[j];
                            if (hs.get(key) != null) {

                                hs.remove(key);
                            }
                            hs.put(key, objFinalDisc);
                            added = true;
                        }
                    }
                    if (!added) {
                        key = airline;
                        if (hs.get(key) != null) {

                            hs.remove(key);
                        }
                        hs.put(key, objFinalDisc);
                    }
                }
            }
            // The map is returned even when empty, so a caller gets an empty map rather than null
            // when no rule matched.
            return hs;
        } catch (Exception e) {
            e.printStackTrace();
            // On an exception the map is returned holding what the queries before the failure
            // stored, so the later, more specific rules are absent from it.
            return hs;
        } finally {
            if (session != null && session.isOpen()) {
                session.close();
            }
        }

    }

    /**
     * Collects fbc-tied discount rules for a city pair, keyed by flightno_fbc for each flight
     * number of a rule, or by the bare fbc. Four queries over FltdicmrkFbc rows, one row per rule
     * and code, run in the order 'AL' to 'AL', 'AL' to destination, origin to 'AL', origin to
     * destination, and later entries replace earlier ones on the same key. The queries themselves
     * do not filter by airline; linksAirline applies the airline in code.
     */
    public HashMap getFbcDiscounts(String from, String to, String airline) {
        Session session = null;
        session = HibernateUtil.getSessionFactory().openSession();
        tx = session.beginTransaction();
        HashMap hs = new HashMap();
        FinalDisc objFinalDisc = null;
        try {
            boolean addDisc = false;
            String key = airline;
            // First pattern, 'AL' to 'AL' with rule status 'A'; unlike getAlDiscounts there is no
            // fdmSelairline condition.
            List objDisc = session.createQuery("from FltdicmrkFbc a where a.fltdiscmrkup.fdmFrmapt='AL' and a.fltdiscmrkup.fdmTopapt='AL' and a.fltdiscmrkup.fdmStatus='A'").list();
            Iterator it3 = objDisc.iterator();
            while (it3.hasNext()) {
                boolean add = false;
                boolean added = false;
                FltdicmrkFbc objFltdicmrkFbc = (FltdicmrkFbc) it3.next();
                // The fbc of this link row; a rule linked to several codes appears once per code
                // and so yields one FinalDisc per code.
                String fbccd = objFltdicmrkFbc.getFbiFbc();
                Fltdiscmrkup objFltdiscmrkup = objFltdicmrkFbc.getFltdiscmrkup();
                // A rule linked to airlines is kept only if one of its linked airlines matches
                // the argument, ignoring case. A rule linked to no airline is kept for every
                // airline.
                if (objFltdiscmrkup.getFltdicmrkAirlines() != null && !objFltdiscmrkup.getFltdicmrkAirlines().isEmpty()) {
                    if (!linksAirline(objFltdiscmrkup.getFltdicmrkAirlines(), airline)) {
                        continue;
                    }
                }
                objFinalDisc = new FinalDisc();
                ArrayList alSeasons = new ArrayList();
                FinalIOBound objFinalIOBound = null;
                Set lySeasons = objFltdiscmrkup.getFltdiscmrkSeasons();
                Iterator iter1 = lySeasons.iterator();
                add = false;
                while (iter1.hasNext()) {
                    FltdiscmrkSeason objFltdiscmrkSeason = (FltdiscmrkSeason) iter1.next();
                    objFinalIOBound = new FinalIOBound();
                    objFinalIOBound.setFbtFromdt(objFltdiscmrkSeason.getFdsSeasonfrdt());
                    objFinalIOBound.setFbtTodt(objFltdiscmrkSeason.getFdsSeasontodt());
                    objFinalIOBound.setFbtInoutflag(objFltdiscmrkSeason.getFdsDiscmrkup());
                    objFinalIOBound.setFdsValue(objFltdiscmrkSeason.getFdsValue());
                    objFinalIOBound.setFdsValuetype(objFltdiscmrkSeason.getFdsValuetype());
                    alSeasons.add(objFinalIOBound);
                    add = true;
                }
                if (add) {
                    objFinalDisc.setAlSeasons(alSeasons);
                }
                objFinalDisc.setFdmBkingfrdt(objFltdiscmrkup.getFdmBkingfrdt());
                objFinalDisc.setFdmBkingtodt(objFltdiscmrkup.getFdmBkingtodt());
                objFinalDisc.setFdmCustcomm(objFltdiscmrkup.getFdmCustcomm());
                objFinalDisc.setFdmCustcommtype(objFltdiscmrkup.getFdmCustcommtype());
                objFinalDisc.setFdmDesc(objFltdiscmrkup.getFdmDesc());
                objFinalDisc.setFdmDiscmrkupcnfgid(objFltdiscmrkup.getFdmDiscmrkupcnfgid());
                objFinalDisc.setFdmDiscntmrkup(objFltdiscmrkup.getFdmDiscntmrkup());
                // Only fbc-tied discounts carry the code in FdmFbc; getAlDiscounts leaves it
                // unset.
                objFinalDisc.setFdmFbc(fbccd);
                objFinalDisc.setFdmFltno(objFltdiscmrkup.getFdmFltno());
                objFinalDisc.setFdmFlttime(objFltdiscmrkup.getFdmFlttime());
                objFinalDisc.setFdmFrmapt(objFltdiscmrkup.getFdmFrmapt());
                objFinalDisc.setFdmMarkup(objFltdiscmrkup.getFdmMarkup());
                objFinalDisc.setFdmMarkuptype(objFltdiscmrkup.getFdmMarkuptype());
                objFinalDisc.setFdmMmtcomm(objFltdiscmrkup.getFdmMmtcomm());
                objFinalDisc.setFdmMmtcommtype(objFltdiscmrkup.getFdmMmtcommtype());
                objFinalDisc.setFdmOpqdesc(objFltdiscmrkup.getFdmOpqdesc());
                objFinalDisc.setFdmOpqstat(objFltdiscmrkup.getFdmOpqstat());
                objFinalDisc.setFdmSelairline(airline);
                objFinalDisc.setFdmTopapt(objFltdiscmrkup.getFdmTopapt());
                objFinalDisc.setFdmTrvlfrdt(objFltdiscmrkup.getFdmTrvlfrdt());
                objFinalDisc.setFdmTrvltodt(objFltdiscmrkup.getFdmTrvltodt());
                if (objFltdiscmrkup.getFdmFltno() != null && objFltdiscmrkup.getFdmFltno().trim().length() > 0) {
                    String tempKey[] = objFltdiscmrkup.getFdmFltno().split(",");
                    for (int j = 0; j < tempKey.length; j++) {
                        // For fbc 'Y1' and fdmFltno '101,102' the keys are '101_Y1' and '102_Y1';
                        // the split keeps spaces, so '101, 102' gives ' 102_Y1'.
                        key = tempKey[j] + "_" + fbccd;
                        if (hs.get(key) != null) {

                            hs.remove(key);
                        }
                        hs.put(key, objFinalDisc);
                        added = true;

                    }
                }
                // key is set to the bare code on every pass but used only when no flight-number
                // key was written, so a rule with flight numbers never appears under the bare fbc.
                key = fbccd;
                if (!added) {
                    if (hs.get(key) != null) {

                        hs.remove(key);
                    }
                    hs.put(key, objFinalDisc);
                }

            }
            key = airline;
            // Second pattern, 'AL' to the destination, overriding first-pattern entries that have
            // the same key.
            objDisc = session.createQuery("from FltdicmrkFbc a where a.fltdiscmrkup.fdmFrmapt='AL' and a.fltdiscmrkup.fdmTopapt=:to and a.fltdiscmrkup.fdmStatus='A'").setParameter("to", to).list();
            it3 = objDisc.iterator();
            while (it3.hasNext()) {
                boolean add = false;
                boolean added = false;
                FltdicmrkFbc objFltdicmrkFbc = (FltdicmrkFbc) it3.next();
                String fbccd = objFltdicmrkFbc.getFbiFbc();
                Fltdiscmrkup objFltdiscmrkup = objFltdicmrkFbc.getFltdiscmrkup();
                if (objFltdiscmrkup.getFltdicmrkAirlines() != null && !objFltdiscmrkup.getFltdicmrkAirlines().isEmpty()) {
                    if (!linksAirline(objFltdiscmrkup.getFltdicmrkAirlines(), airline)) {
                        continue;
                    }
                }
                objFinalDisc = new FinalDisc();
                ArrayList alSeasons = new ArrayList();
                FinalIOBound objFinalIOBound = null;
                Set lySeasons = objFltdiscmrkup.getFltdiscmrkSeasons();
                Iterator iter1 = lySeasons.iterator();
                add = false;
                while (iter1.hasNext()) {
                    FltdiscmrkSeason objFltdiscmrkSeason = (FltdiscmrkSeason) iter1.next();
                    objFinalIOBound = new FinalIOBound();
                    objFinalIOBound.setFbtFromdt(objFltdiscmrkSeason.getFdsSeasonfrdt());
                    objFinalIOBound.setFbtTodt(objFltdiscmrkSeason.getFdsSeasontodt());
                    objFinalIOBound.setFbtInoutflag(objFltdiscmrkSeason.getFdsDiscmrkup());
                    objFinalIOBound.setFdsValue(objFltdiscmrkSeason.getFdsValue());
                    objFinalIOBound.setFdsValuetype(objFltdiscmrkSeason.getFdsValuetype());
                    alSeasons.add(objFinalIOBound);
                    add = true;
                }
                if (add) {
                    objFinalDisc.setAlSeasons(alSeasons);
                }
                objFinalDisc.setFdmBkingfrdt(objFltdiscmrkup.getFdmBkingfrdt());
                objFinalDisc.setFdmBkingtodt(objFltdiscmrkup.getFdmBkingtodt());
                objFinalDisc.setFdmCustcomm(objFltdiscmrkup.getFdmCustcomm());
                objFinalDisc.setFdmCustcommtype(objFltdiscmrkup.getFdmCustcommtype());
                objFinalDisc.setFdmDesc(objFltdiscmrkup.getFdmDesc());
                objFinalDisc.setFdmDiscmrkupcnfgid(objFltdiscmrkup.getFdmDiscmrkupcnfgid());
                objFinalDisc.setFdmDiscntmrkup(objFltdiscmrkup.getFdmDiscntmrkup());
                objFinalDisc.setFdmFbc(fbccd);
                objFinalDisc.setFdmFltno(objFltdiscmrkup.getFdmFltno());
                objFinalDisc.setFdmFlttime(objFltdiscmrkup.getFdmFlttime());
                objFinalDisc.setFdmFrmapt(objFltdiscmrkup.getFdmFrmapt());
                objFinalDisc.setFdmMarkup(objFltdiscmrkup.getFdmMarkup());
                objFinalDisc.setFdmMarkuptype(objFltdiscmrkup.getFdmMarkuptype());
                objFinalDisc.setFdmMmtcomm(objFltdiscmrkup.getFdmMmtcomm());
                objFinalDisc.setFdmMmtcommtype(objFltdiscmrkup.getFdmMmtcommtype());
                objFinalDisc.setFdmOpqdesc(objFltdiscmrkup.getFdmOpqdesc());
                objFinalDisc.setFdmOpqstat(objFltdiscmrkup.getFdmOpqstat());
                objFinalDisc.setFdmSelairline(airline);
                objFinalDisc.setFdmTopapt(objFltdiscmrkup.getFdmTopapt());
                objFinalDisc.setFdmTrvlfrdt(objFltdiscmrkup.getFdmTrvlfrdt());
                objFinalDisc.setFdmTrvltodt(objFltdiscmrkup.getFdmTrvltodt());
                if (objFltdiscmrkup.getFdmFltno() != null && objFltdiscmrkup.getFdmFltno().trim().length() > 0) {
                    String tempKey[] = objFltdiscmrkup.getFdmFltno().split(",");
                    for (int j = 0; j < tempKey.length; j++) {
                        key = tempKey[j] + "_" + fbccd;
                        if (hs.get(key) != null) {

                            hs.remove(key);
                        }
                        hs.put(key, objFinalDisc);
                        added = true;

                    }
                }
                key = fbccd;
                if (!added) {
                    if (hs.get(key) != null) {

                        hs.remove(key);
                    }
                    hs.put(key, objFinalDisc);
                }

            }
            key = airline;
            // Third pattern, the origin to 'AL', read after the destination-only rules so it wins
            // their clashes.
            objDisc = session.createQuery("from FltdicmrkFbc a where a.fltdiscmrkup.fdmFrmapt=:from and a.fltdiscmrkup.fdmTopapt='AL' and a.fltdiscmrkup.fdmStatus='A'").setParameter("from", from).list();
            it3 = objDisc.iterator();
            while (it3.hasNext()) {
                boolean add = false;
                boolean added = false;
                FltdicmrkFbc objFltdicmrkFbc = (FltdicmrkFbc) it3.next();
                String fbccd = objFltdicmrkFbc.getFbiFbc();
                Fltdiscmrkup objFltdiscmrkup = objFltdicmrkFbc.getFltdiscmrkup();
                if (objFltdiscmrkup.getFltdicmrkAirlines() != null && !objFltdiscmrkup.getFltdicmrkAirlines().isEmpty()) {
                    if (!linksAirline(objFltdiscmrkup.getFltdicmrkAirlines(), airline)) {
                        continue;
                    }
                }
                objFinalDisc = new FinalDisc();
                ArrayList alSeasons = new ArrayList();
                FinalIOBound objFinalIOBound = null;
                Set lySeasons = objFltdiscmrkup.getFltdiscmrkSeasons();
                Iterator iter1 = lySeasons.iterator();
                add = false;
                while (iter1.hasNext()) {
                    FltdiscmrkSeason objFltdiscmrkSeason = (FltdiscmrkSeason) iter1.next();
                    objFinalIOBound = new FinalIOBound();
                    objFinalIOBound.setFbtFromdt(objFltdiscmrkSeason.getFdsSeasonfrdt());
                    objFinalIOBound.setFbtTodt(objFltdiscmrkSeason.getFdsSeasontodt());
                    objFinalIOBound.setFbtInoutflag(objFltdiscmrkSeason.getFdsDiscmrkup());
                    objFinalIOBound.setFdsValue(objFltdiscmrkSeason.getFdsValue());
                    objFinalIOBound.setFdsValuetype(objFltdiscmrkSeason.getFdsValuetype());
                    alSeasons.add(objFinalIOBound);
                    add = true;
                }
                if (add) {
                    objFinalDisc.setAlSeasons(alSeasons);
                }
                objFinalDisc.setFdmBkingfrdt(objFltdiscmrkup.getFdmBkingfrdt());
                objFinalDisc.setFdmBkingtodt(objFltdiscmrkup.getFdmBkingtodt());
                objFinalDisc.setFdmCustcomm(objFltdiscmrkup.getFdmCustcomm());
                objFinalDisc.setFdmCustcommtype(objFltdiscmrkup.getFdmCustcommtype());
                objFinalDisc.setFdmDesc(objFltdiscmrkup.getFdmDesc());
                objFinalDisc.setFdmDiscmrkupcnfgid(objFltdiscmrkup.getFdmDiscmrkupcnfgid());
                objFinalDisc.setFdmDiscntmrkup(objFltdiscmrkup.getFdmDiscntmrkup());
                objFinalDisc.setFdmFbc(fbccd);
                objFinalDisc.setFdmFltno(objFltdiscmrkup.getFdmFltno());
                objFinalDisc.setFdmFlttime(objFltdiscmrkup.getFdmFlttime());
                objFinalDisc.setFdmFrmapt(objFltdiscmrkup.getFdmFrmapt());
                objFinalDisc.setFdmMarkup(objFltdiscmrkup.getFdmMarkup());
                objFinalDisc.setFdmMarkuptype(objFltdiscmrkup.getFdmMarkuptype());
                objFinalDisc.setFdmMmtcomm(objFltdiscmrkup.getFdmMmtcomm());
                objFinalDisc.setFdmMmtcommtype(objFltdiscmrkup.getFdmMmtcommtype());
                objFinalDisc.setFdmOpqdesc(objFltdiscmrkup.getFdmOpqdesc());
                objFinalDisc.setFdmOpqstat(objFltdiscmrkup.getFdmOpqstat());
                objFinalDisc.setFdmSelairline(airline);
                objFinalDisc.setFdmTopapt(objFltdiscmrkup.getFdmTopapt());
                objFinalDisc.setFdmTrvlfrdt(objFltdiscmrkup.getFdmTrvlfrdt());
                objFinalDisc.setFdmTrvltodt(objFltdiscmrkup.getFdmTrvltodt());
                if (objFltdiscmrkup.getFdmFltno() != null && objFltdiscmrkup.getFdmFltno().trim().length() > 0) {
                    String tempKey[] = objFltdiscmrkup.getFdmFltno().split(",");
                    for (int j = 0; j < tempKey.length; j++) {
                        key = tempKey[j] + "_" + fbccd;
                        if (hs.get(key) != null) {

                            hs.remove(key);
                        }
                        hs.put(key, objFinalDisc);
                        added = true;

                    }
                }
                key = fbccd;
                if (!added) {
                    if (hs.get(key) != null) {

                        hs.remove(key);
                    }
                    hs.put(key, objFinalDisc);
                }

            }

            key = airline;
            // Fourth pattern, the exact pair, read last so its entries win every clash within this
            // method.
            objDisc = session.createQuery("from FltdicmrkFbc a where a.fltdiscmrkup.fdmFrmapt=:from and a.fltdiscmrkup.fdmTopapt=:to and a.fltdiscmrkup.fdmStatus='A'").setParameter("from", from).setParameter("to", to).list();
            it3 = objDisc.iterator();
            while (it3.hasNext()) {
                boolean add = false;
                boolean added = false;
                FltdicmrkFbc objFltdicmrkFbc = (FltdicmrkFbc) it3.next();
                String fbccd = objFltdicmrkFbc.getFbiFbc();
                Fltdiscmrkup objFltdiscmrkup = objFltdicmrkFbc.getFltdiscmrkup();
                if (objFltdiscmrkup.getFltdicmrkAirlines() != null && !objFltdiscmrkup.getFltdicmrkAirlines().isEmpty()) {
                    if (!linksAirline(objFltdiscmrkup.getFltdicmrkAirlines(), airline)) {
                        continue;
                    }
                }
                objFinalDisc = new FinalDisc();
                ArrayList alSeasons = new ArrayList();
                FinalIOBound objFinalIOBound = null;
                Set lySeasons = objFltdiscmrkup.getFltdiscmrkSeasons();
                Iterator iter1 = lySeasons.iterator();
                add = false;
                while (iter1.hasNext()) {
                    FltdiscmrkSeason objFltdiscmrkSeason = (FltdiscmrkSeason) iter1.next();
                    objFinalIOBound = new FinalIOBound();
                    objFinalIOBound.setFbtFromdt(objFltdiscmrkSeason.getFdsSeasonfrdt());
                    objFinalIOBound.setFbtTodt(objFltdiscmrkSeason.getFdsSeasontodt());
                    objFinalIOBound.setFbtInoutflag(objFltdiscmrkSeason.getFdsDiscmrkup());
                    objFinalIOBound.setFdsValue(objFltdiscmrkSeason.getFdsValue());
                    objFinalIOBound.setFdsValuetype(objFltdiscmrkSeason.getFdsValuetype());
                    alSeasons.add(objFinalIOBound);
                    add = true;
                }
                if (add) {
                    objFinalDisc.setAlSeasons(alSeasons);
                }
                objFinalDisc.setFdmBkingfrdt(objFltdiscmrkup.getFdmBkingfrdt());
                objFinalDisc.setFdmBkingtodt(objFltdiscmrkup.getFdmBkingtodt());
                objFinalDisc.setFdmCustcomm(objFltdiscmrkup.getFdmCustcomm());
                objFinalDisc.setFdmCustcommtype(objFltdiscmrkup.getFdmCustcommtype());
                objFinalDisc.setFdmDesc(objFltdiscmrkup.getFdmDesc());
                objFinalDisc.setFdmDiscmrkupcnfgid(objFltdiscmrkup.getFdmDiscmrkupcnfgid());
                objFinalDisc.setFdmDiscntmrkup(objFltdiscmrkup.getFdmDiscntmrkup());
                objFinalDisc.setFdmFbc(fbccd);
                objFinalDisc.setFdmFltno(objFltdiscmrkup.getFdmFltno());
                objFinalDisc.setFdmFlttime(objFltdiscmrkup.getFdmFlttime());
                objFinalDisc.setFdmFrmapt(objFltdiscmrkup.getFdmFrmapt());
                objFinalDisc.setFdmMarkup(objFltdiscmrkup.getFdmMarkup());
                objFinalDisc.setFdmMarkuptype(objFltdiscmrkup.getFdmMarkuptype());
                objFinalDisc.setFdmMmtcomm(objFltdiscmrkup.getFdmMmtcomm());
                objFinalDisc.setFdmMmtcommtype(objFltdiscmrkup.getFdmMmtcommtype());
                objFinalDisc.setFdmOpqdesc(objFltdiscmrkup.getFdmOpqdesc());
                objFinalDisc.setFdmOpqstat(objFltdiscmrkup.getFdmOpqstat());
                objFinalDisc.setFdmSelairline(airline);
                objFinalDisc.setFdmTopapt(objFltdiscmrkup.getFdmTopapt());
                objFinalDisc.setFdmTrvlfrdt(objFltdiscmrkup.getFdmTrvlfrdt());
                objFinalDisc.setFdmTrvltodt(objFltdiscmrkup.getFdmTrvltodt());
                if (objFltdiscmrkup.getFdmFltno() != null && objFltdiscmrkup.getFdmFltno().trim().length() > 0) {
                    String tempKey[] = objFltdiscmrkup.getFdmFltno().split(",");
                    for (int j = 0; j < tempKey.length; j++) {
                        key = tempKey[j] + "_" + fbccd;
                        if (hs.get(key) != null) {

                            hs.remove(key);
                        }
                        hs.put(key, objFinalDisc);
                        added = true;

                    }
                }
                key = fbccd;
                if (!added) {
                    if (hs.get(key) != null) {

                        hs.remove(key);
                    }
                    hs.put(key, objFinalDisc);
                }

            }
            // Returns an empty map, never null, when no rule survives the queries and the airline
            // check.
            return hs;
        } catch (Exception e) {
            e.printStackTrace();
            // As in getAlDiscounts, an exception returns the entries stored before it.
            return hs;
        } finally {
            if (session != null && session.isOpen()) {
                session.close();
            }
        }

    }

    /**
     * True when any link's airline code equals the given code ignoring case, false for an empty
     * collection or no match; for links 'ab' and 'CD', airline 'AB' matches on the first. Each
     * element must be a FltdicmrkAirline or the cast throws, and a null argument matches nothing
     * because equalsIgnoreCase returns false for null.
     */
    private boolean linksAirline(Collection airlines, String airline) {
        Iterator iter = airlines.iterator();
        while (iter.hasNext()) {
            FltdicmrkAirline objFltdicmrkAirline = (FltdicmrkAirline) iter.next();
            if (objFltdicmrkAirline.getId().getFdfAirlinecd().equalsIgnoreCase(airline)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns one FinalUrgentTravelCharges per Urgenttravelcharges row of the airline, in query
     * order; the airline, from and to codes come from the composite id, the remaining values from
     * the row itself.
     */
    public ArrayList getUrgentTravelChargesfromDB(String airlineCd) {
        Session session = null;
        session = HibernateUtil.getSessionFactory().openSession();
        tx = session.beginTransaction();
        ArrayList ltFinalUTC = new ArrayList();
        try {
            // Only the airline is filtered, so rows for every city pair, date range, fbc and
            // flight-number setting of that airline come back together.
            List objAirlines = session.createQuery("from Urgenttravelcharges utc where utc.id.utcAirlinecd=:airlineCd").setParameter("airlineCd", airlineCd).list();
            Iterator in = objAirlines.iterator();
            while (in.hasNext()) {
                Urgenttravelcharges urgenttravelcharge = (Urgenttravelcharges) in.next();
                FinalUrgentTravelCharges objFinalUTC = new FinalUrgentTravelCharges();
                objFinalUTC.setUtcAirlinecd(urgenttravelcharge.getId().getUtcAirlinecd());
                objFinalUTC.setUtcCrdt(urgenttravelcharge.getUtcCrdt());
                objFinalUTC.setUtcFromcity(urgenttravelcharge.getId().getUtcFromcity());
                objFinalUTC.setUtcIsperc(urgenttravelcharge.getUtcIsperc());
                objFinalUTC.setUtcMinsinadvance(urgenttravelcharge.getUtcMinsinadvance());
                objFinalUTC.setUtcTocity(urgenttravelcharge.getId().getUtcTocity());
                objFinalUTC.setUtcValue(urgenttravelcharge.getUtcValue());

                objFinalUTC.setUtcIsMinutes(urgenttravelcharge.getUtcIsMinutes());
                objFinalUTC.setUtcFromDate(urgenttravelcharge.getUtcFromDate());
                objFinalUTC.setUtcToDate(urgenttravelcharge.getUtcToDate());
                objFinalUTC.setUtcIsSlashed(urgenttravelcharge.getUtcIsSlashed());
                objFinalUTC.setUtcFBC(urgenttravelcharge.getUtcFBC());
                objFinalUTC.setUtcFlightNumbers(urgenttravelcharge.getUtcFlightNumbers());
                objFinalUTC.setUtcBookingFromDate(urgenttravelcharge.getUtcBookingFromDate());
                objFinalUTC.setUtcBookingToDate(urgenttravelcharge.getUtcBookingToDate());

                ltFinalUTC.add(objFinalUTC);
            }

            // No matching rows give an empty list, while an exception gives null, so the two
            // outcomes can be told apart.
            return ltFinalUTC;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (session != null && session.isOpen()) {
                session.close();
            }
        }
    }

    /**
     * Returns the tax amounts of one Uatpairlinetax row for an airline and city pair, as strings
     * for adult, child and infant, taken from the first matching row; null when no row matches or
     * on an exception.
     */
    public FinalUatpAirlineTax getUatpAirlineTaxesfromDB(String airlineCd, String fromCity, String toCity) {
        Session session = null;
        session = HibernateUtil.getSessionFactory().openSession();
        tx = session.beginTransaction();
        try {
            List objUatpTaxInfo = session.createQuery("from Uatpairlinetax uat where uat.id.uptAirlinecd=:airlineCd and uat.id.uptFrcity =:fromCity and uat.id.uptTocity =:toCity")
                    .setParameter("airlineCd", airlineCd).setParameter("fromCity", fromCity).setParameter("toCity", toCity).list();
            if (objUatpTaxInfo == null || objUatpTaxInfo.size() == 0) {
                return null;
            }
            Uatpairlinetax uatpairlinetax = (Uatpairlinetax) objUatpTaxInfo.get(0);
            FinalUatpAirlineTax objFinalUatpTaxInfo = new FinalUatpAirlineTax();
            objFinalUatpTaxInfo.setAirlinecode(uatpairlinetax.getId().getUptAirlinecd());
            objFinalUatpTaxInfo.setFrmcity(uatpairlinetax.getId().getUptFrcity());
            objFinalUatpTaxInfo.setTocity(uatpairlinetax.getId().getUptTocity());
            // The three amounts are turned into text with toString, so a null amount throws inside
            // the try and the method returns null instead of a partial result.
            objFinalUatpTaxInfo.setAdulttax(uatpairlinetax.getUptAdttax().toString());
            objFinalUatpTaxInfo.setChildtax(uatpairlinetax.getUptChdtax().toString());
            objFinalUatpTaxInfo.setInfanttax(uatpairlinetax.getUptInftax().toString());

            return objFinalUatpTaxInfo;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (session != null && session.isOpen()) {
                session.close();
            }
        }
    }

    /**
     * Finds buddy-city tax amounts for a pair and airline. A row whose two flight-number segments
     * are both 'ALL' is preferred, and only when none exists is the row for the exact fltnoseg1
     * and fltnoseg2 used. Returns null when neither query finds a row, or on an exception.
     */
    public FinalBuddyCityTax getBuddyCityTaxesfromDB(String fromCity, String toCity, String airlineCd, String fltnoseg1, String fltnoseg2) {
        Session session = null;
        session = HibernateUtil.getSessionFactory().openSession();
        tx = session.beginTransaction();
        try {
            List objBuddyTaxInfo = null;
            // With an 'ALL'/'ALL' row and a row for '101'/'202', a request for 101 and 202 still
            // gets the 'ALL' row, because the specific query never runs.
            objBuddyTaxInfo = session.createQuery("from Buddycitytaxes bt where bt.id.btFromcity=:fromCity and bt.id.btTocity =:toCity and bt.id.btAirlinecd =:airlineCd and bt.id.btFltnoseg1 ='ALL' and bt.id.btFltnoseg2 ='ALL'")
                    .setParameter("fromCity", fromCity).setParameter("toCity", toCity).setParameter("airlineCd", airlineCd).list();
            if (objBuddyTaxInfo == null || objBuddyTaxInfo.size() == 0) {
                // Fallback for the exact segment pair; segments are compared as strings, so '101'
                // and '0101' are different values.
                objBuddyTaxInfo = session.createQuery("from Buddycitytaxes bt where bt.id.btFromcity=:fromCity and bt.id.btTocity =:toCity and bt.id.btAirlinecd =:airlineCd and bt.id.btFltnoseg1 =:fltnoseg1 and bt.id.btFltnoseg2 =:fltnoseg2")
                        .setParameter("fromCity", fromCity).setParameter("toCity", toCity).setParameter("airlineCd", airlineCd)
                        .setParameter("fltnoseg1", fltnoseg1).setParameter("fltnoseg2", fltnoseg2).list();
            }
            if (objBuddyTaxInfo == null || objBuddyTaxInfo.size() == 0) {
                return null;
            }
            // The first row of whichever query matched supplies the amounts, copied as they are.
            Buddycitytaxes buddycitytaxes = (Buddycitytaxes) objBuddyTaxInfo.get(0);
            FinalBuddyCityTax objFinalBuddyTaxInfo = new FinalBuddyCityTax();
            objFinalBuddyTaxInfo.setFromcity(buddycitytaxes.getId().getBtFromcity());
            objFinalBuddyTaxInfo.setTocity(buddycitytaxes.getId().getBtTocity());
            objFinalBuddyTaxInfo.setAirlinecd(buddycitytaxes.getId().getBtAirlinecd());
            objFinalBuddyTaxInfo.setFltnoseg1(buddycitytaxes.getId().getBtFltnoseg1());
            objFinalBuddyTaxInfo.setFltnoseg2(buddycitytaxes.getId().getBtFltnoseg2());
            objFinalBuddyTaxInfo.setBuddyadttax(buddycitytaxes.getBtBuddyadttax());
            objFinalBuddyTaxInfo.setBuddychdtax(buddycitytaxes.getBtBuddychdtax());
            objFinalBuddyTaxInfo.setBuddyinftax(buddycitytaxes.getBtBuddyinftax());

            return objFinalBuddyTaxInfo;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (session != null && session.isOpen()) {
                session.close();
            }
        }
    }

    /**
     * Returns the Udfinfo amount and city name for one city code from the first matching row, or
     * null when none matches or on an exception.
     */
    public FinalUdfInfo getDBUdfInfo(String fromCity) {
        Session session = null;
        session = HibernateUtil.getSessionFactory().openSession();
        tx = session.beginTransaction();
        try {
            List objUdfInfo = null;
            objUdfInfo = session.createQuery("from Udfinfo udf where udf.citycode=:cityCode").setParameter("cityCode", fromCity).list();
            if (objUdfInfo == null || objUdfInfo.size() == 0) {
                return null;
            }
            Udfinfo udfinfo = (Udfinfo) objUdfInfo.get(0);
            FinalUdfInfo objFinalUdfInfo = new FinalUdfInfo();
            objFinalUdfInfo.setCitycode(udfinfo.getCitycode());
            objFinalUdfInfo.setCityName(udfinfo.getCityname());
            objFinalUdfInfo.setUdfamt(udfinfo.getUdfamt());
            return objFinalUdfInfo;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (session != null && session.isOpen()) {
                session.close();
            }
        }
    }

    /**
     * Copies one Airline row into a FinalAirline together with its AirlineMct entries and the
     * airline's bypass rows that are not tied to a route. Returns null when no airline has the
     * code, or on an exception.
     */
    public FinalAirline getDbAirlines(String airlineCd) {
        Session session = null;
        session = HibernateUtil.getSessionFactory().openSession();
        tx = session.beginTransaction();
        try {
            List objAirlines = session.createQuery("from Airline a where a.alnAirlinecd=:airlineCd").setParameter("airlineCd", airlineCd).list();
            if (objAirlines == null || objAirlines.size() == 0) {
                return null;
            }
            Airline airline = (Airline) objAirlines.get(0);
            FinalAirline objFinalAirline = new FinalAirline();
            // Field-by-field copy; values keep their entity types, and no defaults are filled in
            // for nulls.
            objFinalAirline.setAlnAirlinecd(airline.getAlnAirlinecd());
            objFinalAirline.setAlnAirlinename(airline.getAlnAirlinename());
            objFinalAirline.setAlnAltairlinename(airline.getAlnAltairlinename());
            objFinalAirline.setAlnHideairlinename(airline.getAlnHideairlinename());
            objFinalAirline.setAlnDom(airline.getAlnDom());
            objFinalAirline.setAlnIntr(airline.getAlnIntr());
            objFinalAirline.setAlnLccflag(airline.getAlnLccflag());
            objFinalAirline.setAlnBiglogopath(airline.getAlnBiglogopath());
            objFinalAirline.setAlnSmllogopath(airline.getAlnSmllogopath());
            objFinalAirline.setAlnRule(airline.getAlnRule());
            objFinalAirline.setAlnCnsdrforbuddy(airline.getAlnCnsdrforbuddy());
            objFinalAirline.setAlnAdulteticket(airline.getAlnAdulteticket());
            objFinalAirline.setAlnUrlinfo(airline.getAlnUrlinfo());
            objFinalAirline.setAlnInfanteticket(airline.getAlnInfanteticket());
            objFinalAirline.setAlnTaxvalue(airline.getAlnTaxvalue());
            objFinalAirline.setAlnTaxflag(airline.getAlnTaxflag());
            objFinalAirline.setAlnGstflag(airline.getAlnGstflag());
            objFinalAirline.setAlnGstpercent(airline.getAlnGstpercent());
            objFinalAirline.setAlnMagicno(airline.getAlnMagicno());
            objFinalAirline.setAlnSrchrginr(airline.getAlnSrchrginr());
            objFinalAirline.setAlnSrchrgrtinr(airline.getAlnSrchrgrtinr());
            objFinalAirline.setAlnAdvbkbypasshr(airline.getAlnAdvbkbypasshr());
            objFinalAirline.setAlnFuelsurchrginr(airline.getAlnFuelsurchrginr());
            objFinalAirline.setAlnConfigstatus(airline.getAlnConfigstatus());

            objFinalAirline.setAlnEtkthrsmon(airline.getAlnEtkthrsmon());
            objFinalAirline.setAlnEtkthrstue(airline.getAlnEtkthrstue());
            objFinalAirline.setAlnEtkthrswed(airline.getAlnEtkthrswed());
            objFinalAirline.setAlnEtkthrsthu(airline.getAlnEtkthrsthu());
            objFinalAirline.setAlnEtkthrsfri(airline.getAlnEtkthrsfri());
            objFinalAirline.setAlnEtkthrssat(airline.getAlnEtkthrssat());
            objFinalAirline.setAlnEtkthrssun(airline.getAlnEtkthrssun());
            objFinalAirline.setAlnGdsprior1(airline.getAlnGdsprior1());
            objFinalAirline.setAlnGdsprior2(airline.getAlnGdsprior2());
            objFinalAirline.setAlnGdsprior3(airline.getAlnGdsprior3());

            objFinalAirline.setAlnBypassamttype(airline.getAlnBypassamttype());
            objFinalAirline.setAlnBypassamt(airline.getAlnBypassamt());
            objFinalAirline.setAlnStat(airline.getAlnStat());

            objFinalAirline.setAlnAssociateapt(airline.getAlnAssociateapt());
            objFinalAirline.setAlnAddr(airline.getAlnAddr());
            objFinalAirline.setAlnPh(airline.getAlnPh());
            objFinalAirline.setAlnEmailid(airline.getAlnEmailid());
            objFinalAirline.setAlnSeatmap(airline.getAlnSeatmap());

            objFinalAirline.setAlnIsGstOnBase(airline.getAlnIsGstOnBase());
            objFinalAirline.setAlnPsgSvcFee(airline.getAlnPsgsvcfee());
            objFinalAirline.setAlnCongtnFee(airline.getAlnCongestionfee());

            // One FinalMct per AirlineMct of the airline, holding both airline codes and the
            // airport from the composite id plus the hours value; an airline with none gets an
            // empty list, not null.
            ArrayList alAirlineMct = new ArrayList();
            Set objAirlineMcts = airline.getAirlineMcts();
            Iterator it3 = objAirlineMcts.iterator();
            while (it3.hasNext()) {
                AirlineMct objAirlineMct = (AirlineMct) it3.next();
                FinalMct objFinalMct = new FinalMct();
                objFinalMct.setAirline1(objAirlineMct.getId().getAlmAirlinecd1());
                objFinalMct.setAirline2(objAirlineMct.getId().getAlmAirlinecd2());
                objFinalMct.setAlmMcthrs(objAirlineMct.getAlmMcthrs());
                objFinalMct.setAirport(objAirlineMct.getId().getAlmAirport());
                alAirlineMct.add(objFinalMct);
            }
            objFinalAirline.setAlFinalMct(alAirlineMct);
            String excFbcs = null;
            HashMap hs = new HashMap();
            FinalBypass objFinalBypass = null;
            // The where clause lists '', null and 'AL' as the from and to values, so rows naming a
            // specific city pair are not loaded here; storeRoutes reads those per route.
            List selBypass = session.createQuery("From AirlineBypass a WHERE (a.albFromcity='' or a.albFromcity=null or a.albFromcity='AL') and (a.albTocity='' or a.albTocity=null or a.albTocity='AL') and a.id.albAirlinecd=:airlineCd")
                    .setParameter("airlineCd", airline.getAlnAirlinecd()).list();
            ArrayList albpcm = new ArrayList();
            Iterator in = selBypass.iterator();
            while (in.hasNext()) {
                AirlineBypass objAirlineBypass = (AirlineBypass) in.next();
                objFinalBypass = new FinalBypass();
                objFinalBypass.setAlbFbc(objAirlineBypass.getAlbFbc());
                objFinalBypass.setAlbFromcity(objAirlineBypass.getAlbFromcity());
                objFinalBypass.setAlbFromdt(objAirlineBypass.getAlbFromdt());
                objFinalBypass.setAlbTocity(objAirlineBypass.getAlbTocity());
                objFinalBypass.setAlbTodt(objAirlineBypass.getAlbTodt());
                // Grouping matches storeRoutes: rows with an fbc are filed under it and joined
                // into excFbcs, the rest go to albpcm, but no bypass status is set on the airline
                // here.
                if (objAirlineBypass.getAlbFbc() != null && objAirlineBypass.getAlbFbc().length() > 0) {
                    if (excFbcs != null) {
                        excFbcs += "," + objAirlineBypass.getAlbFbc();
                    } else {
                        excFbcs = objAirlineBypass.getAlbFbc();
                    }
                    if (hs.get(objAirlineBypass.getAlbFbc()) == null) {
                        ArrayList albp = new ArrayList();
                        albp.add(objFinalBypass);
                        hs.put(objAirlineBypass.getAlbFbc(), albp);
                    } else {
                        ArrayList albp = (ArrayList) hs.get(objAirlineBypass.getAlbFbc());
                        albp.add(objFinalBypass);
                        hs.remove(objAirlineBypass.getAlbFbc());
                        hs.put(objAirlineBypass.getAlbFbc(), albp);
                    }
                } else {
                    albpcm.add(objFinalBypass);
                }
            }
            objFinalAirline.setHsBypass(hs);
            // alFinalByrange stays unset when every loaded row had an fbc or there were none.
            if (albpcm.size() > 0) {
                objFinalAirline.setAlFinalByrange(albpcm);
            }
            objFinalAirline.setHsBypass(hs);
            objFinalAirline.setExcFbcs(excFbcs);
            ArrayList ltFinalCross = new ArrayList();
            objFinalAirline.setAlFinalCross(ltFinalCross);
            return objFinalAirline;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (session != null && session.isOpen()) {
                session.close();
            }
        }
    }

    /**
     * Returns a FinalFbcRbd for each Fbcrbddetails row of the airline with status 'A' whose from
     * and to airports are the given cities or 'AL', each enriched with bypass dates, positive
     * discount types, in/out bound date ranges and matching promotions. Returns null when no row
     * matches, or on an exception.
     */
    public ArrayList storeFbcs(String fromCity, String toCity, String airlineCd) {
        Session session = null;
        session = HibernateUtil.getSessionFactory().openSession();
        tx = session.beginTransaction();
        try {
            int count = 0;
            // Either end may be the given city or 'AL', so a row stored from 'AL' to BBB is loaded
            // for every origin searched with destination BBB, and an 'AL' to 'AL' row for every
            // pair.
            List ltFbcrbddetails = session.createQuery("from Fbcrbddetails f where f.fbcFbcrbdstat='A' and f.fbcAirlinecd=:airlineCd and (f.fbcFraptid=:fromCity or f.fbcFraptid='AL') and (f.fbcToaptid=:toCity or f.fbcToaptid='AL')")
                    .setParameter("airlineCd", airlineCd).setParameter("fromCity", fromCity).setParameter("toCity", toCity).list();
            ArrayList alFbcData = new ArrayList();
            Iterator it = ltFbcrbddetails.iterator();
            while (it.hasNext()) {
                count++;
                Fbcrbddetails objFbcrbddetails = (Fbcrbddetails) it.next();
                boolean add = true;
                if (add) {
                    FinalFbcRbd objFinalFbcRbd = new FinalFbcRbd();
                    objFinalFbcRbd.setFbcFbcdtlsid(objFbcrbddetails.getFbcFbcdtlsid());
                    objFinalFbcRbd.setFbcAirlinecd(objFbcrbddetails.getFbcAirlinecd());
                    objFinalFbcRbd.setFbcFraptid(objFbcrbddetails.getFbcFraptid());
                    objFinalFbcRbd.setFbcToaptid(objFbcrbddetails.getFbcToaptid());
                    objFinalFbcRbd.setFbcFbcd(objFbcrbddetails.getFbcFbcd());
                    objFinalFbcRbd.setFbcRbd(objFbcrbddetails.getFbcRbd());
                    objFinalFbcRbd.setFbcMmtfbcflag(objFbcrbddetails.getFbcMmtfbcflag());
                    objFinalFbcRbd.setFbcDesc(objFbcrbddetails.getFbcDesc());
                    // A null rule number leaves FinalFbcRbd's own value untouched instead of
                    // copying the null.
                    if (objFbcrbddetails.getFbcRuleno() != null) {
                        objFinalFbcRbd.setFbcRuleno(objFbcrbddetails.getFbcRuleno());
                    }
                    objFinalFbcRbd.setFbcFaretype(objFbcrbddetails.getFbcFaretype());
                    objFinalFbcRbd.setFbcYptflag(objFbcrbddetails.getFbcYptflag());
                    objFinalFbcRbd.setFbcEffdt(objFbcrbddetails.getFbcEffdt());
                    objFinalFbcRbd.setFbcDiscdt(objFbcrbddetails.getFbcDiscdt());
                    objFinalFbcRbd.setFbcCabintype(objFbcrbddetails.getFbcCabintype());
                    objFinalFbcRbd.setFbcPtc(objFbcrbddetails.getFbcPtc());
                    objFinalFbcRbd.setFbcMmtcostprice(objFbcrbddetails.getFbcMmtcostprice());
                    objFinalFbcRbd.setFbcMmtsellprice(objFbcrbddetails.getFbcMmtsellprice());
                    objFinalFbcRbd.setFbcFbcrbdstat(objFbcrbddetails.getFbcFbcrbdstat());
                    objFinalFbcRbd.setFbcVldwkday(objFbcrbddetails.getFbcVldwkday());
                    objFinalFbcRbd.setFbcObwkendschrg(objFbcrbddetails.getFbcObwkendschrg());
                    objFinalFbcRbd.setFbcIbwkendschrg(objFbcrbddetails.getFbcIbwkendschrg());
                    objFinalFbcRbd.setFbcMinstayday(objFbcrbddetails.getFbcMinstayday());
                    objFinalFbcRbd.setFbcMaxstayday(objFbcrbddetails.getFbcMaxstayday());
                    objFinalFbcRbd.setFbcAdvprchday(objFbcrbddetails.getFbcAdvprchday());
                    objFinalFbcRbd.setFbcTicketfr(objFbcrbddetails.getFbcTicketfr());
                    objFinalFbcRbd.setFbcTickettill(objFbcrbddetails.getFbcTickettill());
                    objFinalFbcRbd.setFbcChngbfrdepart(objFbcrbddetails.getFbcChngbfrdepart());
                    objFinalFbcRbd.setFbcTrvlcompldt(objFbcrbddetails.getFbcTrvlcompldt());
                    objFinalFbcRbd.setFbcChngbfrdptamtinr(objFbcrbddetails.getFbcChngbfrdptamtinr());
                    objFinalFbcRbd.setFbcTicketnote(objFbcrbddetails.getFbcTicketnote());
                    objFinalFbcRbd.setFbcChngaftdepart(objFbcrbddetails.getFbcChngaftdepart());
                    objFinalFbcRbd.setFbcCombothfares(objFbcrbddetails.getFbcCombothfares());
                    objFinalFbcRbd.setFbcChngaftdptamtinr(objFbcrbddetails.getFbcChngaftdptamtinr());
                    objFinalFbcRbd.setFbcGrpreqr(objFbcrbddetails.getFbcGrpreqr());
                    objFinalFbcRbd.setFbcCancelbfrdepart(objFbcrbddetails.getFbcCancelbfrdepart());
                    objFinalFbcRbd.setFbcDlvrofticket(objFbcrbddetails.getFbcDlvrofticket());
                    objFinalFbcRbd.setFbcBfrdptcnclamtinr(objFbcrbddetails.getFbcBfrdptcnclamtinr());
                    objFinalFbcRbd.setFbcAdtbaggalwkg(objFbcrbddetails.getFbcAdtbaggalwkg());
                    objFinalFbcRbd.setFbcCancelaftdepart(objFbcrbddetails.getFbcCancelaftdepart());
                    objFinalFbcRbd.setFbcChdbaggalwkg(objFbcrbddetails.getFbcChdbaggalwkg());
                    objFinalFbcRbd.setFbcYq(objFbcrbddetails.getFbcYq());
                    objFinalFbcRbd.setFbcAftdptcnclamtinr(objFbcrbddetails.getFbcAftdptcnclamtinr());
                    objFinalFbcRbd.setFbcPnltmrkupinr(objFbcrbddetails.getFbcPnltmrkupinr());
                    objFinalFbcRbd.setFbcInfbaggalwkg(objFbcrbddetails.getFbcInfbaggalwkg());
                    objFinalFbcRbd.setFbcPnltnote(objFbcrbddetails.getFbcPnltnote());
                    objFinalFbcRbd.setFbcViapoint(objFbcrbddetails.getFbcViapoint());
                    objFinalFbcRbd.setFbcAssociatefbc(objFbcrbddetails.getFbcAssociatefbc());
                    objFinalFbcRbd.setFbcPnltmrkup(objFbcrbddetails.getFbcPnltmrkup());
                    objFinalFbcRbd.setFbcChngbfrdptamttype(objFbcrbddetails.getFbcChngbfrdptamttype());
                    objFinalFbcRbd.setFbcChngaftdptamttype(objFbcrbddetails.getFbcChngaftdptamttype());
                    objFinalFbcRbd.setFbcCancelbfrdpttype(objFbcrbddetails.getFbcCancelbfrdpttype());
                    objFinalFbcRbd.setFbcCancelaftdpttype(objFbcrbddetails.getFbcCancelaftdpttype());
                    objFinalFbcRbd.setFbcPnltmrkuptype(objFbcrbddetails.getFbcPnltmrkuptype());
                    objFinalFbcRbd.setFbcAdultbaggflag(objFbcrbddetails.getFbcAdultbaggflag());
                    objFinalFbcRbd.setFbcChildbaggflag(objFbcrbddetails.getFbcChildbaggflag());
                    objFinalFbcRbd.setFbcInfantbaggflag(objFbcrbddetails.getFbcInfantbaggflag());

                    objFinalFbcRbd.setFbcPrmtfltno(objFbcrbddetails.getFbcPrmtfltno());
                    objFinalFbcRbd.setFbcNotprmtfltno(objFbcrbddetails.getFbcNotprmtfltno());

                    objFinalFbcRbd.setFbcFltstarttimehr(objFbcrbddetails.getFbcFltstarttimehr());
                    objFinalFbcRbd.setFbcFltstarttimemin(objFbcrbddetails.getFbcFltstarttimemin());
                    objFinalFbcRbd.setFbcFltstoptimehr(objFbcrbddetails.getFbcFltstoptimehr());
                    objFinalFbcRbd.setFbcFltstoptimemin(objFbcrbddetails.getFbcFltstoptimemin());
                    // Every bypass row for the fbc and airline is read, whatever its cities; each
                    // one overwrites the four bypass fields, so with several rows the last one
                    // returned wins, and with none they stay unset. The query has no ordering, so
                    // which row comes last depends on the database.
                    List ltAirlineBypass = session.createQuery("from AirlineBypass f where f.albFbc=:fbc and f.id.albAirlinecd=:airlineCd")
                            .setParameter("fbc", objFbcrbddetails.getFbcFbcd()).setParameter("airlineCd", objFbcrbddetails.getFbcAirlinecd()).list();
                    Iterator iter = ltAirlineBypass.iterator();
                    while (iter.hasNext()) {
                        AirlineBypass objAirlineBypass = (AirlineBypass) iter.next();
                        objFinalFbcRbd.setAlbFromcity(objAirlineBypass.getAlbFromcity());
                        objFinalFbcRbd.setAlbTocity(objAirlineBypass.getAlbTocity());
                        objFinalFbcRbd.setAlbFromdt(objAirlineBypass.getAlbFromdt());
                        objFinalFbcRbd.setAlbTodt(objAirlineBypass.getAlbTodt());
                    }

                    ArrayList alFinalFbcDiscType = new ArrayList();
                    Set ltFbcDiscount = objFbcrbddetails.getFbcDiscounts();
                    Iterator iter1 = ltFbcDiscount.iterator();
                    add = false;
                    while (iter1.hasNext()) {
                        FbcDiscount objFbcDiscount = (FbcDiscount) iter1.next();
                        FbcDiscountId objFbcDiscountId = objFbcDiscount.getId();
                        FinalFbcDiscType objFinalFbcDiscType = new FinalFbcDiscType();
                        objFinalFbcDiscType.setFbdDiscounttype(objFbcDiscountId.getFbdDiscounttype());
                        objFinalFbcDiscType.setFbdDiscountvalue(objFbcDiscount.getFbdDiscpercent());
                        // Only a discount percent above zero is kept: types with 0 and 5.0 give a
                        // list of one entry, and types with only zero or null percents leave the
                        // list unset because add stays false.
                        if (objFbcDiscount.getFbdDiscpercent() != null && objFbcDiscount.getFbdDiscpercent() > 0f) {
                            alFinalFbcDiscType.add(objFinalFbcDiscType);
                            add = true;
                        }

                    }
                    if (add) {
                        objFinalFbcRbd.setObjFinalFbcDiscType(alFinalFbcDiscType);
                    }
                    add = false;

                    ArrayList alInOutBound = new ArrayList();
                    // Every in/out bound row is copied with its in/out flag from the composite id
                    // and its date range; the list is attached only when at least one row exists.
                    Set ltFbcInoutbound = objFbcrbddetails.getFbcInoutbounds();
                    Iterator iter2 = ltFbcInoutbound.iterator();

                    while (iter2.hasNext()) {
                        FbcInoutbound objFbcInoutbound = (FbcInoutbound) iter2.next();

                        FinalIOBound objFinalIOBound = new FinalIOBound();
                        objFinalIOBound.setFbtFromdt(objFbcInoutbound.getFbtFromdt());
                        objFinalIOBound.setFbtInoutflag(objFbcInoutbound.getId().getFbtInoutflag());
                        objFinalIOBound.setFbtTodt(objFbcInoutbound.getFbtTodt());
                        alInOutBound.add(objFinalIOBound);
                        add = true;
                    }
                    if (add) {
                        objFinalFbcRbd.setObjFinalIOBound(alInOutBound);

                    }
                    ArrayList ltFinalCross = new ArrayList();
                    objFinalFbcRbd.setAlFinalCross(ltFinalCross);

                    objFinalFbcRbd.getFbcAirlinecd();
                    // Promotions are matched with the searched fromCity and toCity, not the row's
                    // own airports, so a row stored for 'AL' still gets promotions for the actual
                    // pair. Each call opens one more session while the current one stays open.
                    objFinalFbcRbd.setAlFinalPromo(getPromotions(objFbcrbddetails.getFbcFbcd(), objFbcrbddetails.getFbcAirlinecd(), fromCity, toCity));
                    alFbcData.add(objFinalFbcRbd);
                }
            }

            // An empty result is reported as null rather than an empty list.
            if (alFbcData.size() > 0) {
                return alFbcData;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (session != null && session.isOpen()) {
                session.close();
            }
        }
    }

    /**
     * Returns the promotions that can match an fbc on an airline and city pair, copied field by
     * field into FinalPromotflight objects in query order. An empty list means none matched, and
     * an exception returns whatever had been copied before it.
     */
    public ArrayList getPromotions(String fbcCd, String alCd, String from, String to) {
        Session session = null;
        session = HibernateUtil.getSessionFactory().openSession();
        tx = session.beginTransaction();
        ArrayList ltFinalPromo = new ArrayList();

        try {
            // The fbc test is a substring match: pflFbc must contain fbcCd anywhere or contain
            // 'ALL', so code 'Y' matches a stored 'QY,ZX' as well as 'Y', and LIKE treats a '%' or
            // '_' inside fbcCd as a wildcard. The airline may be the given code or 'ALL', the
            // cities the given ones or 'AL', and pflStatus must be 'A'.
            List ltPromo = session.createQuery("From Promotflight p WHERE  (p.pflFbc like :fbcPattern OR p.pflFbc like '%ALL%') AND (p.alnAirlinecd=:alCd OR p.alnAirlinecd='ALL') AND p.pflStatus='A' AND (p.pflFrcityid='AL' OR p.pflFrcityid=:from) AND (p.pflTocityid='AL' OR p.pflTocityid=:to)")
                    .setParameter("fbcPattern", "%" + fbcCd + "%").setParameter("alCd", alCd).setParameter("from", from).setParameter("to", to).list();
            Iterator in = ltPromo.iterator();
            while (in.hasNext()) {
                Promotflight objPromotflight = (Promotflight) in.next();
                FinalPromotflight objFinalPromotflight = new FinalPromotflight();
                objFinalPromotflight.setPflPromotcd(objPromotflight.getId().getPflPromotcd());
                objFinalPromotflight.setPflPromotname(objPromotflight.getId().getPflPromotname());
                objFinalPromotflight.setPflPaymentname(objPromotflight.getPflPaymentname());
                objFinalPromotflight.setPflPromotdesc(objPromotflight.getPflPromotdesc());
                objFinalPromotflight.setPflFrcityid(objPromotflight.getPflFrcityid());
                objFinalPromotflight.setPflTocityid(objPromotflight.getPflTocityid());
                objFinalPromotflight.setAlnAirlinecd(objPromotflight.getAlnAirlinecd());
                objFinalPromotflight.setPflVldfr(objPromotflight.getPflVldfr());
                objFinalPromotflight.setPflVldto(objPromotflight.getPflVldto());
                objFinalPromotflight.setPflPromotmgremail(objPromotflight.getPflPromotmgremail());
                objFinalPromotflight.setPflCapforoffer(objPromotflight.getPflCapforoffer());
                objFinalPromotflight.setPflWebpresent(objPromotflight.getPflWebpresent());
                objFinalPromotflight.setPflPromotimg(objPromotflight.getPflPromotimg());
                objFinalPromotflight.setPflTerms(objPromotflight.getPflTerms());
                objFinalPromotflight.setPflPriority(objPromotflight.getPflPriority());
                objFinalPromotflight.setPflUpgfr(objPromotflight.getPflUpgfr());
                objFinalPromotflight.setPflUpgto(objPromotflight.getPflUpgto());
                objFinalPromotflight.setPflUpgamttopayinr(objPromotflight.getPflUpgamttopayinr());
                objFinalPromotflight.setPflUpgamttopayusd(objPromotflight.getPflUpgamttopayusd());
                objFinalPromotflight.setPflTotfreemiles(objPromotflight.getPflTotfreemiles());
                objFinalPromotflight.setPflPercentmile(objPromotflight.getPflPercentmile());
                objFinalPromotflight.setPflInsurefor(objPromotflight.getPflInsurefor());
                objFinalPromotflight.setPflInsurefreefor(objPromotflight.getPflInsurefreefor());
                objFinalPromotflight.setPflInsureamttopayinr(objPromotflight.getPflInsureamttopayinr());
                objFinalPromotflight.setPflInsureamttopayusd(objPromotflight.getPflInsureamttopayusd());
                objFinalPromotflight.setPflCbotp(objPromotflight.getPflCbotp());
                objFinalPromotflight.setPflCbomintickets(objPromotflight.getPflCbomintickets());
                objFinalPromotflight.setPflCboamtpercenttp(objPromotflight.getPflCboamtpercenttp());
                objFinalPromotflight.setPflCbopercent(objPromotflight.getPflCbopercent());
                objFinalPromotflight.setPflCboamtinr(objPromotflight.getPflCboamtinr());
                objFinalPromotflight.setPflCboamtusd(objPromotflight.getPflCboamtusd());
                objFinalPromotflight.setPflCbobkminamtinr(objPromotflight.getPflCbobkminamtinr());
                objFinalPromotflight.setPflCbobkminamtusd(objPromotflight.getPflCbobkminamtusd());
                objFinalPromotflight.setPflCbobktp(objPromotflight.getPflCbobktp());
                objFinalPromotflight.setPflCbobkpercent(objPromotflight.getPflCbobkpercent());
                objFinalPromotflight.setPflCbobkamtinr(objPromotflight.getPflCbobkamtinr());
                objFinalPromotflight.setPflCbobkamtusd(objPromotflight.getPflCbobkamtusd());
                objFinalPromotflight.setPflDisctp(objPromotflight.getPflDisctp());
                objFinalPromotflight.setPflDisctpmintickets(objPromotflight.getPflDisctpmintickets());
                objFinalPromotflight.setPflDiscton(objPromotflight.getPflDiscton());
                objFinalPromotflight.setPflDiscopt(objPromotflight.getPflDiscopt());
                objFinalPromotflight.setPflGivediscfor(objPromotflight.getPflGivediscfor());
                objFinalPromotflight.setPflBkapptickets(objPromotflight.getPflBkapptickets());
                objFinalPromotflight.setPflBkdiscpercentamttp(objPromotflight.getPflBkdiscpercentamttp());
                objFinalPromotflight.setPflBkdiscpercent(objPromotflight.getPflBkdiscpercent());
                objFinalPromotflight.setPflBkdiscamtusd(objPromotflight.getPflBkdiscamtusd());
                objFinalPromotflight.setPflBkdiscamtinr(objPromotflight.getPflBkdiscamtinr());
                objFinalPromotflight.setPflXtrafreedisctp(objPromotflight.getPflXtrafreedisctp());
                objFinalPromotflight.setPflXtrafreetickets(objPromotflight.getPflXtrafreetickets());
                objFinalPromotflight.setPflXtradiscpercent(objPromotflight.getPflXtradiscpercent());
                objFinalPromotflight.setPflXtradiscamtinr(objPromotflight.getPflXtradiscamtinr());
                objFinalPromotflight.setPflXtradiscamtusd(objPromotflight.getPflXtradiscamtusd());
                objFinalPromotflight.setPflNxtdiscamtinr(objPromotflight.getPflNxtdiscamtinr());
                objFinalPromotflight.setPflNxtdiscamtusd(objPromotflight.getPflNxtdiscamtusd());
                objFinalPromotflight.setPflNxtdiscpercent(objPromotflight.getPflNxtdiscpercent());
                objFinalPromotflight.setPflNxtdiscpercenttp(objPromotflight.getPflNxtdiscpercenttp());
                objFinalPromotflight.setPflBaminamtinr(objPromotflight.getPflBaminamtinr());
                objFinalPromotflight.setPflBakminamtusd(objPromotflight.getPflBakminamtusd());
                objFinalPromotflight.setPflBanxtminamtinr(objPromotflight.getPflBanxtminamtinr());
                objFinalPromotflight.setPflBanxtminamtusd(objPromotflight.getPflBanxtminamtusd());
                objFinalPromotflight.setPflBanxtdiscpercent(objPromotflight.getPflBanxtdiscpercent());
                objFinalPromotflight.setPflBanxtdiscpercenttp(objPromotflight.getPflBanxtdiscpercenttp());
                objFinalPromotflight.setPflBadiscton(objPromotflight.getPflBadiscton());
                objFinalPromotflight.setPflBadiscopt(objPromotflight.getPflBadiscopt());
                objFinalPromotflight.setPflBabkgivediscfor(objPromotflight.getPflBabkgivediscfor());
                objFinalPromotflight.setPflBabkapptickets(objPromotflight.getPflBabkapptickets());
                objFinalPromotflight.setPflBabkdiscpercentamttp(objPromotflight.getPflBabkdiscpercentamttp());
                objFinalPromotflight.setPflBabkdiscpercent(objPromotflight.getPflBabkdiscpercent());
                objFinalPromotflight.setPflBabkdiscamtusd(objPromotflight.getPflBabkdiscamtusd());
                objFinalPromotflight.setPflBabkdiscamtinr(objPromotflight.getPflBabkdiscamtinr());
                objFinalPromotflight.setPflBaxtrafreedisctp(objPromotflight.getPflBaxtrafreedisctp());
                objFinalPromotflight.setPflBaxtrafreetickets(objPromotflight.getPflBaxtrafreetickets());
                objFinalPromotflight.setPflBaxtradiscpercent(objPromotflight.getPflBaxtradiscpercent());
                objFinalPromotflight.setPflBaxtradiscamtinr(objPromotflight.getPflBaxtradiscamtinr());
                objFinalPromotflight.setPflBaxtradiscamtusd(objPromotflight.getPflBaxtradiscamtusd());
                objFinalPromotflight.setPflSchdt(objPromotflight.getPflSchdt());
                objFinalPromotflight.setPflSchtime(objPromotflight.getPflSchtime());
                objFinalPromotflight.setPflCityid(objPromotflight.getPflCityid());
                objFinalPromotflight.setPflInterst(objPromotflight.getPflInterst());
                objFinalPromotflight.setPflMinbking(objPromotflight.getPflMinbking());
                objFinalPromotflight.setPflFrdt(objPromotflight.getPflFrdt());
                objFinalPromotflight.setPflTodt(objPromotflight.getPflTodt());
                objFinalPromotflight.setPflAll(objPromotflight.getPflAll());
                objFinalPromotflight.setPflAuth(objPromotflight.getPflAuth());
                objFinalPromotflight.setPflSmstext(objPromotflight.getPflSmstext());
                objFinalPromotflight.setPflEmailtext(objPromotflight.getPflEmailtext());
                objFinalPromotflight.setPflPromottype(objPromotflight.getPflPromottype());
                objFinalPromotflight.setPflEmailmode(objPromotflight.getPflEmailmode());
                objFinalPromotflight.setPflSmsmode(objPromotflight.getPflSmsmode());
                objFinalPromotflight.setPflWebmode(objPromotflight.getPflWebmode());
                objFinalPromotflight.setPflStatus(objPromotflight.getPflStatus());
                objFinalPromotflight.setPflFbc(objPromotflight.getPflFbc());
                objFinalPromotflight.setPflFltno(objPromotflight.getPflFltno());
                objFinalPromotflight.setPflFltfromtime(objPromotflight.getPflFltfromtime());
                objFinalPromotflight.setPflFlttotime(objPromotflight.getPflFlttotime());
                objFinalPromotflight.setPflWeekdays(objPromotflight.getPflWeekdays());
                objFinalPromotflight.setPflOthers(objPromotflight.getPflOthers());
                objFinalPromotflight.setPflCbpaytype(objPromotflight.getPflCbpaytype());
                objFinalPromotflight.setPflIncludecar(objPromotflight.getPflIncludecar());
                objFinalPromotflight.setPflTypeofcar(objPromotflight.getPflTypeofcar());
                objFinalPromotflight.setPflCardiscvalue(objPromotflight.getPflCardiscvalue());
                objFinalPromotflight.setPflCardisctype(objPromotflight.getPflCardisctype());
                objFinalPromotflight.setPflWeekdays1(objPromotflight.getPflWeekdays1());
                objFinalPromotflight.setPflCarfreeinc(objPromotflight.getPflCarfreeinc());
                objFinalPromotflight.setPflFixedcostinr(objPromotflight.getPflFixedcostinr());
                objFinalPromotflight.setPflInccarsttime(objPromotflight.getPflInccarsttime());
                objFinalPromotflight.setPflInccarendtime(objPromotflight.getPflInccarendtime());
                objFinalPromotflight.setPflTrvlFrDT(objPromotflight.getPflTrvlFrDt());
                objFinalPromotflight.setPflTrvlToDt(objPromotflight.getPflTrvlToDt());
                objFinalPromotflight.setPflAP(objPromotflight.getPflAP());
                objFinalPromotflight.setPflTextcheck(objPromotflight.getPflTextcheck());
                objFinalPromotflight.setPflTextuncheck(objPromotflight.getPflTextuncheck());

                objFinalPromotflight.setPflTOAP(objPromotflight.getPflTOAP());
                objFinalPromotflight.setPflAPStatus(objPromotflight.getPflAPStatus());
                objFinalPromotflight.setPflCusttext(objPromotflight.getPflCusttext());
                ltFinalPromo.add(objFinalPromotflight);
            }
            return ltFinalPromo;
        } catch (Exception e) {
            e.printStackTrace();
            return ltFinalPromo;
        } finally {
            if (session != null && session.isOpen()) {
                session.close();
            }
        }
    }

    /**
     * Returns four settings from the first Genfltconfig row, or null when the table is empty or on
     * an exception. The query has no condition or ordering, so with several rows the database
     * decides which one comes first.
     */
    public FinalGenfltconfig getGenConfig() {
        Session session = null;
        session = HibernateUtil.getSessionFactory().openSession();
        tx = session.beginTransaction();
        try {
            FinalGenfltconfig objFinalGenfltconfig = null;
            List ltConf = session.createQuery("From Genfltconfig g").list();
            if (ltConf.size() == 0) {
                return null;
            }
            objFinalGenfltconfig = new FinalGenfltconfig();
            Genfltconfig objGenfltconfig = (Genfltconfig) ltConf.get(0);
            objFinalGenfltconfig.setGftDefmct(objGenfltconfig.getGftDefmct());
            objFinalGenfltconfig.setGftEtktdefadvhrs(objGenfltconfig.getGftEtktdefadvhrs());
            objFinalGenfltconfig.setGftNightfltflag(objGenfltconfig.getGftNightfltflag());
            objFinalGenfltconfig.setGftTaxbreakdown(objGenfltconfig.getGftTaxbreakdown());

            return objFinalGenfltconfig;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (session != null && session.isOpen()) {
                session.close();
            }
        }
    }

    /**
     * Returns the stored Currconvert row for a base and target currency type, with both values and
     * the sequence number, or null when no row matches or on an exception; no conversion is
     * computed here. Unlike the other query methods it opens its session inside the try and begins
     * no transaction, so the tx field keeps its previous value.
     */
    public FinalCurrconvert getCurrency(String base, String Convert) {
        Session session = null;
        try {
            session = HibernateUtil.getSessionFactory().openSession();
            // The first row for the pair is used; the reverse pair is a different row and is not
            // tried when this one is missing.
            List ltConf = session.createQuery("From Currconvert g where g.cnvBasecurrtp=:base and g.cnvConvertcurrtp=:convert").setParameter("base", base).setParameter("convert", Convert).list();
            if (ltConf == null || ltConf.size() == 0) {
                return null;
            }
            FinalCurrconvert objFinalCurrconvert = new FinalCurrconvert();
            Currconvert objCurrconvert = (Currconvert) ltConf.get(0);
            objFinalCurrconvert.setCnvBasecurrtp(objCurrconvert.getCnvBasecurrtp());
            objFinalCurrconvert.setCnvBasecurrval(objCurrconvert.getCnvBasecurrval());
            objFinalCurrconvert.setCnvConvertcurrtp(objCurrconvert.getCnvConvertcurrtp());
            objFinalCurrconvert.setCnvConvertcurrval(objCurrconvert.getCnvConvertcurrval());
            objFinalCurrconvert.setCnvSeqno(objCurrconvert.getCnvSeqno());
            return objFinalCurrconvert;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (session != null && session.isOpen()) {
                session.close();
            }
        }
    }

    /**
     * Returns the fbc codes listed in Blacklistfbc for an airline, in query order.
     */
    public ArrayList getBlackFbc(String airlineCd) {
        Session session = null;
        session = HibernateUtil.getSessionFactory().openSession();
        tx = session.beginTransaction();
        try {
            List ltConf = session.createQuery("From Blacklistfbc b where b.id.bfbAirlinecd=:airlineCd").setParameter("airlineCd", airlineCd).list();
            if (ltConf == null || ltConf.size() == 0) {
                // No codes give null, not an empty list, so a caller must test for null before
                // searching the result.
                return null;
            }
            ArrayList alFbc = new ArrayList();
            Iterator in = ltConf.iterator();
            while (in.hasNext()) {
                Blacklistfbc objBlacklistfbc = (Blacklistfbc) in.next();
                alFbc.add(objBlacklistfbc.getId().getBfbFbc());
            }
            return alFbc;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (session != null && session.isOpen()) {
                session.close();
            }
        }
    }

    /**
     * Reads the stock on sale from fromCity to toCity for the day value dateReq and returns it as
     * FinalFlight objects, one per flight number, each holding a FinalStock per matching stock
     * row. Returns null when no row matches, or on an exception.
     */
    public ArrayList getStock(String fromCity, String toCity, String dateReq) {
        HashMap finalStkMap = new HashMap();
        Session session = null;
        session = HibernateUtil.getSessionFactory().openSession();
        tx = session.beginTransaction();
        try {
            // Three-entity join: a Fltrollstockmgmt row with rstStockvld 'Y' for the requested
            // day, its Fltrollstock by rollstock id on the same airports with frsStatus other than
            // 'D', and an Airlineroute with status 'A' for the same cities and airline. dateReq is
            // bound against rstDayofthewk, the day field of the management row's composite id.
            List ltFltrollstock = session.createQuery("from Fltrollstockmgmt r,Fltrollstock f,Airlineroute a where r.rstStockvld='Y' and r.id.rstDayofthewk=:dateReq and r.id.rstRollstockid=f.frsRollstockid and f.frsFrapt=:fromCity and f.frsToapt=:toCity and a.route.rutFrcity=:fromCity and a.route.rutTocity=:toCity and a.airline.alnAirlinecd=f.frsAirlinecd and a.airRoutstat='A' and f.frsStatus!='D'")
                    .setParameter("dateReq", dateReq).setParameter("fromCity", fromCity).setParameter("toCity", toCity).list();
            String memKey, fltDate;
            if (ltFltrollstock == null || ltFltrollstock.size() == 0) {
                return null;
            }
            Iterator it3 = ltFltrollstock.iterator();
            while (it3.hasNext()) {
                // Each result is an Object[] in from-clause order; the airline route at index 2
                // serves only as a join condition and is not read.
                Object[] retArray = (Object[]) it3.next();
                FinalFlight objFinalFlight = new FinalFlight();
                Fltrollstockmgmt objFltrollstockmgmt = (Fltrollstockmgmt) retArray[0];
                Fltrollstock objFltrollstock = (Fltrollstock) retArray[1];
                objFinalFlight.setFchFromcity(objFltrollstock.getFrsFrapt());
                objFinalFlight.setFchTocity(objFltrollstock.getFrsToapt());
                objFinalFlight.setFchAirlinecd(objFltrollstock.getFrsAirlinecd());
                objFinalFlight.setFchFltno(objFltrollstock.getFrsFltno());
                objFinalFlight.setFchEnginetype(objFltrollstock.getFrsEquiptype());
                FinalStock objFinalStock = new FinalStock();
                objFinalStock.setFrsAdvprchday(objFltrollstock.getFrsAdvprchday());
                objFinalStock.setFrsArrivaltnal(objFltrollstock.getFrsArrivaltnal());
                objFinalStock.setFrsArrvtime(objFltrollstock.getFrsArrvtime());
                objFinalStock.setFrsBndl(objFltrollstock.getFrsBndl());
                objFinalStock.setFrsBundledesc(objFltrollstock.getFrsBundledesc());
                objFinalStock.setFrsBundlerate(objFltrollstock.getFrsBundlerate());
                objFinalStock.setFrsCls(objFltrollstock.getFrsCls());
                objFinalStock.setFrsCrdt(objFltrollstock.getFrsCrdt());
                objFinalStock.setFrsCrusrid(objFltrollstock.getFrsCrusrid());
                objFinalStock.setFrsCurr(objFltrollstock.getFrsCurr());
                objFinalStock.setFrsDepttime(objFltrollstock.getFrsDepttime());
                objFinalStock.setFrsDepttnal(objFltrollstock.getFrsDepttnal());
                objFinalStock.setFrsEquiptype(objFltrollstock.getFrsEquiptype());
                // The per-ticket amount goes through its text form to Float, so 1234.50 becomes
                // 1234.5f, and values with more digits than a float holds are rounded.
                objFinalStock.setFrsFareamt(Float.parseFloat(objFltrollstockmgmt.getRstAmtperticket().toString()));
                objFinalStock.setFrsFaretype(objFltrollstock.getFrsFaretype());
                objFinalStock.setFrsFbc(objFltrollstock.getFrsFbc());
                objFinalStock.setFrsFltdepttime(objFltrollstock.getFrsFltdepttime());
                objFinalStock.setFrsFltno(objFltrollstock.getFrsFltno());
                objFinalStock.setFrsFrapt(objFltrollstock.getFrsFrapt());
                objFinalStock.setFrsLastupddt(objFltrollstock.getFrsLastupddt());
                objFinalStock.setFrsLastupdusrid(objFltrollstock.getFrsLastupdusrid());
                objFinalStock.setFrsModifyflag(objFltrollstock.getFrsModifyflag());
                // The seat count and the discount and commission settings come from the management
                // row for the day, the remaining values from the stock row.
                objFinalStock.setFrsNoofseat(objFltrollstockmgmt.getRstInv());
                objFinalStock.setFrsOpq(objFltrollstock.getFrsOpq());
                objFinalStock.setFrsOpqdesc(objFltrollstock.getFrsOpqdesc());
                objFinalStock.setFrsRbd(objFltrollstock.getFrsRbd());
                objFinalStock.setFrsRollstockfrdt(objFltrollstock.getFrsRollstockfrdt());
                objFinalStock.setFrsRollstockid(objFltrollstock.getFrsRollstockid());
                objFinalStock.setFrsRollstocktodt(objFltrollstock.getFrsRollstocktodt());
                // The stock's own status goes into the sell flag, while FrsStatus is always set to
                // 'A'.
                objFinalStock.setFrsSellflag(objFltrollstock.getFrsStatus());
                objFinalStock.setFrsStatus("A");
                objFinalStock.setFrsToapt(objFltrollstock.getFrsToapt());
                objFinalStock.setFrsVldfrdt(objFltrollstock.getFrsVldfrdt());
                objFinalStock.setFrsVldtilldt(objFltrollstock.getFrsVldtilldt());
                objFinalStock.setFrsWkendday(objFltrollstock.getFrsWkendday());
                objFinalStock.setRstDiscmrktype(objFltrollstockmgmt.getRstDiscmrktype());
                objFinalStock.setRstDiscmrkvalue(objFltrollstockmgmt.getRstDiscmrkvalue());
                objFinalStock.setRstMmtcommtype(objFltrollstockmgmt.getRstMmtcommtype());
                objFinalStock.setRstMmtcommvalue(objFltrollstockmgmt.getRstMmtcommvalue());
                objFinalStock.setRstUsrcommtype(objFltrollstockmgmt.getRstUsrcommtype());
                objFinalStock.setRstUsrcommvalue(objFltrollstockmgmt.getRstUsrcommvalue());
                objFinalStock.setFrsChilddiscount(objFltrollstock.getFrsChilddiscount());
                objFinalStock.setFrsInfantdiscount(objFltrollstock.getFrsInfantdiscount());
                objFinalStock.setFrsTax(objFltrollstock.getFrsTax());
                // The day value's text is cut at its first space, keeping the part before it; a
                // text with no space makes substring throw, and the catch returns null for the
                // whole call.
                fltDate = objFltrollstockmgmt.getId().getRstDayofthewk().toString();
                fltDate = fltDate.substring(0, fltDate.indexOf(" "));
                // Every row has the same airports and, through the query, the same day value, so
                // all rows share this one key.
                memKey = "stock_" + objFltrollstock.getFrsFrapt() + "_" + objFltrollstock.getFrsToapt() + "_" + fltDate;
                // A row whose flight number is already listed adds its FinalStock to that flight:
                // two rows for flight 101 give one FinalFlight with two stocks. The list is
                // rebuilt in the same order and stored back under the key.
                if (finalStkMap.get(memKey) != null) {
                    ArrayList alFlights = (ArrayList) finalStkMap.get(memKey);
                    ArrayList storeAirline = new ArrayList();
                    boolean addedFlight = false;
                    for (int flCount = 0; flCount < alFlights.size(); flCount++) {
                        FinalFlight objTempFlight = (FinalFlight) alFlights.get(flCount);
                        if (objTempFlight.getFchFltno().equals(objFinalFlight.getFchFltno())) {
                            ArrayList storeStock = objTempFlight.getFinalStocks();
                            storeStock.add(objFinalStock);
                            objTempFlight.setFinalStocks(storeStock);
                            addedFlight = true;
                        }
                        storeAirline.add(objTempFlight);
                    }
                    // A new flight number is appended after the existing flights, holding its
                    // first stock.
                    if (!addedFlight) {
                        ArrayList storeStock = new ArrayList();
                        storeStock.add(objFinalStock);
                        objFinalFlight.setFinalStocks(storeStock);
                        storeAirline.add(objFinalFlight);
                    }
                    finalStkMap.put(memKey, storeAirline);
                } else {
                    ArrayList storeStock = new ArrayList();
                    storeStock.add(objFinalStock);
                    ArrayList alFlights = new ArrayList();
                    objFinalFlight.setFinalStocks(storeStock);
                    alFlights.add(objFinalFlight);
                    finalStkMap.put(memKey, alFlights);
                }
            }
            // With the single shared key, the map's first key is its only key, and its list is
            // returned.
            if (finalStkMap.size() != 0) {
                return (ArrayList) finalStkMap.get(finalStkMap.keySet().iterator().next());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (session != null && session.isOpen()) {
                session.close();
            }
        }
        return null;
    }

    /**
     * Builds FinalFlight objects from Fltcacheavail rows for one airline, city pair and travel
     * date, one per flight number, each holding a FinalAvail per FltcacheavailRbd row with that
     * row's availability and the flight's departure and arrival dates. Returns null when nothing
     * was found, or on an exception.
     */
    public ArrayList getAvail(String from, String to, String airline, String fltDate) {
        HashMap finalAvlMap = new HashMap();
        Session session = null;
        session = HibernateUtil.getSessionFactory().openSession();
        tx = session.beginTransaction();
        try {
            // Airline, cities and date are fixed per call, so every row shares this key and the
            // map only holds the one growing list.
            String memKey = "flt_" + airline + "_" + from + "_" + to + "_" + fltDate;
            List objFltcaches = session.createQuery("from Fltcacheavail f where f.fcaAirlinecd=:airline and f.fcaFromapt=:from and f.fcaToapt=:to and f.fcaTraveldt=:fltDate")
                    .setParameter("airline", airline).setParameter("from", from).setParameter("to", to).setParameter("fltDate", fltDate).list();
            LOG.debug("FLTS FND IN DB: " + objFltcaches);
            Iterator it = objFltcaches.iterator();
            while (it.hasNext()) {
                Fltcacheavail objFltcacheavail = (Fltcacheavail) it.next();
                FinalFlight objFinalFlight = new FinalFlight();
                // The sequence number is always 1 for flights built here.
                objFinalFlight.setFchSeqno(1);
                objFinalFlight.setFchFromcity(objFltcacheavail.getFcaFromapt());
                objFinalFlight.setFchTocity(objFltcacheavail.getFcaToapt());
                objFinalFlight.setFchAirlinecd(objFltcacheavail.getFcaAirlinecd());
                objFinalFlight.setFchFltno(objFltcacheavail.getFcaFltno());
                objFinalFlight.setFchEnginetype(objFltcacheavail.getFcaEnginetype());
                objFinalFlight.setFchManufacturer(objFltcacheavail.getFcaManufacturer());

                // A cache row reaches the result only through its RBD rows, so a row with none
                // contributes no flight at all.
                Set objFltcacheavailRbds = objFltcacheavail.getFltcacheavailRbds();
                Iterator it2 = objFltcacheavailRbds.iterator();
                while (it2.hasNext()) {
                    FltcacheavailRbd objFltcacheavailRbd = (FltcacheavailRbd) it2.next();
                    FinalAvail objFinalAvail = new FinalAvail();
                    objFinalAvail.setFcaRbd(objFltcacheavailRbd.getId().getFcrRbd());
                    objFinalAvail.setFcaAvailability(objFltcacheavailRbd.getFcrAvailability());
                    objFinalAvail.setFcaDeptdt(objFltcacheavail.getFcaDeptdt());
                    objFinalAvail.setFcaArrivaldt(objFltcacheavail.getFcaArrivaldt());
                    ArrayList alFinalDiscType = new ArrayList();
                    boolean addDisc = false;
                    ArrayList ltFinalCross = new ArrayList();
                    objFinalFlight.setAlFinalCross(ltFinalCross);
                    // A second cache row with a flight number already listed adds its
                    // availabilities to the first flight's list, keeping the first row's engine
                    // type and manufacturer; otherwise the new flight is appended with its first
                    // availability.
                    if (finalAvlMap.get(memKey) != null) {
                        ArrayList alFlights = (ArrayList) finalAvlMap.get(memKey);
                        ArrayList storeAirline = new ArrayList();
                        boolean addedFlight = false;
                        for (int flCount = 0; flCount < alFlights.size(); flCount++) {
                            FinalFlight objTempFlight = (FinalFlight) alFlights.get(flCount);
                            if (objTempFlight.getFchFltno().equals(objFinalFlight.getFchFltno())) {
                                ArrayList storeAvail = objTempFlight.getFltcacheAvails();
                                storeAvail.add(objFinalAvail);
                                objTempFlight.setFltcacheAvails(storeAvail);
                                addedFlight = true;
                            }
                            storeAirline.add(objTempFlight);
                        }
                        if (!addedFlight) {
                            ArrayList storeAvail = new ArrayList();
                            storeAvail.add(objFinalAvail);
                            objFinalFlight.setFltcacheAvails(storeAvail);
                            storeAirline.add(objFinalFlight);
                        }
                        finalAvlMap.put(memKey, storeAirline);
                    } else {
                        ArrayList alFlights = new ArrayList();
                        ArrayList storeAvail = new ArrayList();
                        storeAvail.add(objFinalAvail);
                        objFinalFlight.setFltcacheAvails(storeAvail);
                        alFlights.add(objFinalFlight);
                        finalAvlMap.put(memKey, alFlights);
                    }
                }
            }
            LOG.debug("ret map: " + finalAvlMap.get(memKey));
            // Null, not an empty list, when no RBD row was found, because the key was never
            // stored.
            return (ArrayList) finalAvlMap.get(memKey);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (session != null && session.isOpen()) {
                session.close();
            }
        }
    }

    /**
     * Returns the Fltfarecache rows for one airline, city pair and travel date as FinalFare
     * objects with fbc, RBD, base fare, fare type value, update date and, when present, airline
     * tax. Returns null when no row matches, or on an exception.
     */
    public ArrayList getFare(String from, String to, String airline, String fltDate) {
        HashMap finalFareMap = new HashMap();
        Session session = null;
        session = HibernateUtil.getSessionFactory().openSession();
        tx = session.beginTransaction();
        try {
            List objFltcaches = session.createQuery("from Fltfarecache f where f.fchAirlinecd=:airline and f.fchFromapt=:from and f.fchToapt=:to and f.fchTraveldt=:fltDate")
                    .setParameter("airline", airline).setParameter("from", from).setParameter("to", to).setParameter("fltDate", fltDate).list();
            // One key for all rows, as in getAvail, so the map holds a single list in query order.
            String memKey = "fare_" + airline + "_" + from + "_" + to + "_" + fltDate;
            LOG.debug("selected fares" + objFltcaches);
            Iterator it = objFltcaches.iterator();
            while (it.hasNext()) {
                Fltfarecache objFltfarecache = (Fltfarecache) it.next();
                FinalFare objFinalFare = new FinalFare();
                objFinalFare.setFcfFbc(objFltfarecache.getFchFbc());
                objFinalFare.setFcfRbd(objFltfarecache.getFchRbd());
                // The base fare goes through its text form to Float, so 3500.00 becomes 3500.0f; a
                // null base fare throws, and the whole call returns null.
                objFinalFare.setFcfBasefare(Float.parseFloat(objFltfarecache.getFchBasefare().toString()));
                objFinalFare.setFcfCurrencytype(objFltfarecache.getFchFaretype());
                objFinalFare.setFcfLastupddt(objFltfarecache.getFchLastupddt());
                // The airline tax is copied only when present, so a null leaves FinalFare's
                // default value.
                if (objFltfarecache.getFchLcctax() != null) {
                    objFinalFare.setFcfAirlineTax(Float.parseFloat(objFltfarecache.getFchLcctax().toString()));
                }
                if (fltDate.indexOf(" ") > 0) {
                    fltDate = fltDate.substring(0, fltDate.indexOf(" "));
                }
                if (finalFareMap.get(memKey) != null) {
                    ArrayList alFares = (ArrayList) finalFareMap.get(memKey);
                    alFares.add(objFinalFare);
                    finalFareMap.put(memKey, alFares);
                } else {
                    ArrayList alFares = new ArrayList();
                    alFares.add(objFinalFare);
                    finalFareMap.put(memKey, alFares);
                }
            }
            // Null when no row matched, because the key was never stored.
            return (ArrayList) finalFareMap.get(memKey);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (session != null && session.isOpen()) {
                session.close();
            }
        }
    }
}
