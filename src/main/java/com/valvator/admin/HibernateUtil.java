package com.valvator.admin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Builds the engine's Hibernate session factories once, from hibernate.cfg.xml (the engine's
 * database) and hibernate-fd.cfg.xml (the booking-tracker database), each with the connection
 * settings of hibernate.properties.
 */
public final class HibernateUtil {

	private static final Logger LOG = Logger.getLogger(HibernateUtil.class);
	private static SessionFactory sessionFactory;
	private static SessionFactory sessionFactoryFD;

	private HibernateUtil() {
	}

	public static synchronized SessionFactory getSessionFactory() {
		if (sessionFactory == null) {
			sessionFactory = build("/hibernate.cfg.xml");
		}
		return sessionFactory;
	}

	public static synchronized SessionFactory getSessionFactoryFD() {
		if (sessionFactoryFD == null) {
			sessionFactoryFD = build("/hibernate-fd.cfg.xml");
		}
		return sessionFactoryFD;
	}

	private static SessionFactory build(String resource) {
		try {
			return new Configuration().configure(resource).buildSessionFactory();
		} catch (RuntimeException e) {
			LOG.error("Unable to build the session factory from " + resource, e);
			throw e;
		}
	}

	/**
	 * The database function generateBookingId(name): the next number of the named id generator,
	 * counted in table ID_GENERATOR. Registered as an alias by schema.sql.
	 */
	public static String generateBookingId(Connection connection, String generatorName) throws SQLException {
		PreparedStatement update = connection.prepareStatement("update ID_GENERATOR set IDG_VALUE = IDG_VALUE + 1 where IDG_NAME = ?");
		try {
			update.setString(1, generatorName);
			if (update.executeUpdate() == 0) {
				PreparedStatement insert = connection.prepareStatement("insert into ID_GENERATOR (IDG_NAME, IDG_VALUE) values (?, 1)");
				try {
					insert.setString(1, generatorName);
					insert.executeUpdate();
				} finally {
					insert.close();
				}
			}
		} finally {
			update.close();
		}
		PreparedStatement select = connection.prepareStatement("select IDG_VALUE from ID_GENERATOR where IDG_NAME = ?");
		try {
			select.setString(1, generatorName);
			ResultSet rs = select.executeQuery();
			try {
				rs.next();
				return rs.getString(1);
			} finally {
				rs.close();
			}
		} finally {
			select.close();
		}
	}
}
