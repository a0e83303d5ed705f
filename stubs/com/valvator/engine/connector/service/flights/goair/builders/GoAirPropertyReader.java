/*
 * Stand-in for the GoAir (G8) connector's property reader, which can't be had: reads the GoAir
 * supplier accounts (regular and coupon-sale) from the properties file
 * resources/<propertyName>.properties on the classpath. Not the supplier's class.
 */
package com.valvator.engine.connector.service.flights.goair.builders;

import java.util.ArrayList;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

/**
 * Reads GoAir supplier ids from resources/&lt;propertyName&gt;.properties (resources/goAir.properties
 * for the booking code). A key is the base name, optionally qualified by route, flight number and
 * departure date; the most specific key present wins:
 * <pre>
 * SupplierID.&lt;origin&gt;-&lt;destination&gt;.&lt;flightNumber&gt;.&lt;yyyy-MM-dd&gt;
 * SupplierID.&lt;origin&gt;-&lt;destination&gt;.&lt;flightNumber&gt;
 * SupplierID.&lt;origin&gt;-&lt;destination&gt;
 * SupplierID
 * </pre>
 * Coupon-sale accounts use the same keys with the base name Coupon.SupplierID. Qualifiers that
 * were not given are skipped (no route: only the plain key). Codes are matched as upper case.
 */
public final class GoAirPropertyReader {

	private static final Logger LOG = Logger.getLogger(GoAirPropertyReader.class);

	/** Base key of the regular account. */
	static final String SUPPLIER_ID = "SupplierID";
	/** Base key of the coupon-sale account. */
	static final String COUPON_SUPPLIER_ID = "Coupon.SupplierID";

	private GoAirPropertyReader() {
	}

	/**
	 * The coupon-sale account for the booking the given credentials were built for. Without a
	 * Coupon.SupplierID key the booking's regular account is kept.
	 */
	public static GoAirServiceCredentials getCouponCredentials(GoAirServiceCredentials credentials) {
		String supplierId = findSupplierId(credentials.getPropertyName(), COUPON_SUPPLIER_ID,
				credentials.getOrigin(), credentials.getDestination(), credentials.getFlightNumber(),
				credentials.getDeptDate());
		if (supplierId == null) {
			LOG.info("No GoAir coupon account configured, keeping supplier id " + credentials.getSupplierId());
			supplierId = credentials.getSupplierId();
		}
		return new GoAirServiceCredentials(credentials.getPropertyName(), credentials.getOrigin(),
				credentials.getDestination(), credentials.getFlightNumber(), credentials.getDeptDate(), supplierId);
	}

	/**
	 * The value of the most specific key present, trimmed; null when none is present, the value
	 * is blank or the properties file cannot be read.
	 */
	static String findSupplierId(String propertyName, String baseKey, String origin, String destination,
			String flightNumber, String deptDate) {
		ResourceBundle bundle = getBundle(propertyName);
		if (bundle == null) {
			return null;
		}
		for (String key : keys(baseKey, origin, destination, flightNumber, deptDate)) {
			if (bundle.containsKey(key)) {
				String value = bundle.getString(key).trim();
				if (value.length() > 0) {
					LOG.debug("GoAir supplier id from " + key + ": " + value);
					return value;
				}
			}
		}
		return null;
	}

	/**
	 * Candidate keys, most specific first.
	 */
	static List<String> keys(String baseKey, String origin, String destination, String flightNumber,
			String deptDate) {
		List<String> keys = new ArrayList<String>();
		if (!isBlank(origin) && !isBlank(destination)) {
			String route = baseKey + "." + origin.trim().toUpperCase() + "-" + destination.trim().toUpperCase();
			if (!isBlank(flightNumber)) {
				String flight = route + "." + flightNumber.trim().toUpperCase();
				if (!isBlank(deptDate) && deptDate.trim().length() >= 10) {
					keys.add(flight + "." + deptDate.trim().substring(0, 10));
				}
				keys.add(flight);
			}
			keys.add(route);
		}
		keys.add(baseKey);
		return keys;
	}

	/**
	 * ResourceBundle keeps loaded bundles, so the file is read once.
	 */
	private static ResourceBundle getBundle(String propertyName) {
		if (isBlank(propertyName)) {
			LOG.warn("No GoAir property name given");
			return null;
		}
		try {
			return ResourceBundle.getBundle("resources." + propertyName);
		} catch (MissingResourceException e) {
			LOG.warn("GoAir properties resources/" + propertyName + ".properties not found");
			return null;
		}
	}

	private static boolean isBlank(String value) {
		return value == null || value.trim().length() == 0;
	}
}
