/*
 * Stores and reads insurance data keyed by a booking id: one Aigmaster row per booking, PaxAig
 * passenger rows linked to it through aigmasterId, and standalone ServerDetails rows.
 * insertAigmaster must run for a booking before insertAigPaxDetails, because the passenger insert
 * looks up the master id by bookingId. updateAigmaster sets the master's paymentdone flag to 1.
 * The getters each read the first value their bookingId query returns. The only state shared
 * across calls is the static logger.
 */
package com.valvator.pojo.aig.dao;

import com.valvator.admin.HibernateUtil;
import com.valvator.pojo.aig.Aigmaster;
import com.valvator.pojo.aig.PaxAig;
import com.valvator.pojo.aig.ServerDetails;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Each method opens and closes its own session. A HibernateException is printed and swallowed, so
 * callers get the default value (0, an empty string or false) instead of an exception.
 */
public class AigmasterDao {
	
	private static Logger	logger	= Logger.getLogger(AigmasterDao.class);

	/**
	 * @category This method is used to insert AIG Passenger details
	 */
	public boolean insertAigPaxDetails(List<PaxAig> passengersAig, String bookingId) {
		boolean isInsert = false;
		logger.info("Entererd insertAigPaxDetails.." );
		Session session = null;
		int aigmasterId=0;
		Transaction transaction = null;
		try {
			
			session = HibernateUtil.getSessionFactory().openSession();
			transaction = session.beginTransaction();
			PaxAig paxAig=null;
			
			String hql = "select aigmaster.id from Aigmaster aigmaster where aigmaster.bookingId= :newBookingId";
			Query query = session.createQuery(hql);
			query.setString("newBookingId", bookingId);
			// The master row must already exist; if the query finds none, get(0) throws an
			// IndexOutOfBoundsException, which the HibernateException catch does not handle. If
			// several master rows share the bookingId, every passenger is linked to whichever id
			// the query returns first.
			aigmasterId=Integer.parseInt(query.list().get(0).toString());
			
			logger.info("Query AigmasterDao=.." + query);
			
			Iterator iter= passengersAig.iterator();
			while(iter.hasNext()){
				paxAig=(PaxAig)iter.next();
				logger.info("within iterator for aig passengers");
				paxAig.setAigmasterId(aigmasterId);
			 // All passengers are saved in one transaction, so a Hibernate failure on any of them
			 // rolls back the whole list.
			 session.save(paxAig);//Saving One objects per Passeneger
			}
			
			transaction.commit();
			// Set only after commit succeeds, so false means the save failed and was rolled back.
			isInsert = true;
			session.flush();

		} catch (HibernateException e) {
			e.printStackTrace();
			if (transaction != null) {
				transaction.rollback();
			}
		} finally {
			if (session != null && session.isOpen()) {
				session.close();
			}
		}
		return isInsert;
	}

	
	
	/**
	 * @category This method is used to insert AIG Master details
	 */
	public boolean insertAigmaster(Aigmaster aigmaster) {
		boolean isInsert = false;
		Session session = null;
		Transaction transaction = null;
		logger.info("Entererd insertAigmaster.." );
		try {
			session = HibernateUtil.getSessionFactory().openSession();
			transaction = session.beginTransaction();

			// The generated id of this row is what insertAigPaxDetails later reads back by
			// bookingId to link passengers.
			session.save(aigmaster);
			logger.info("Entererd session." );

			transaction.commit();
			isInsert = true;
			session.flush();

		} catch (HibernateException e) {
			e.printStackTrace();
			if (transaction != null) {
				transaction.rollback();
			}
		} finally {
			if (session != null && session.isOpen()) {
				session.close();
			}
		}
		return isInsert;
	}
	
	
	public int updateAigmaster(String bookingId) {
		Session session = null;
		int rowsUpdated=0;
		Transaction transaction = null;
		logger.info("Entererd updateAigmaster.." );
		try {
			session = HibernateUtil.getSessionFactory().openSession();
			transaction = session.beginTransaction();
			// A bulk HQL update runs directly against the database and loads no entities, so the
			// value returned is the database row count.
			String hql = "update Aigmaster set paymentdone=:paymentdone where bookingId= :newBookingId"; 
			Query query = session.createQuery(hql);
			query.setString("newBookingId", bookingId);
			query.setInteger("paymentdone", 1);
			logger.info("Query updateAigmaster=.." + query);
			 int updated=query.executeUpdate();
				session.flush();
				transaction.commit();
				// Assigned only after commit, so a failed update returns 0. For example, two
				// master rows with the same bookingId give 2.
				rowsUpdated=updated;
				
		} catch (HibernateException e) {
			e.printStackTrace();
			if (transaction != null) {
				transaction.rollback();
			}
		} finally {
			if (session != null && session.isOpen()) {
				session.close();
			}
		}
		return rowsUpdated;
	}	

	
	/**
	 * @param bookingId
	 * @return noOfPassengers for a specified booking
	 */
	public int getPassengersForInsurance(String bookingId) {	   
		int noOfPassengers=0;
		logger.info("Entererd getPassengersForInsurance.with booking id=." + bookingId);
		Session session = null;
		List passengers=null;
		Transaction transaction = null;
		try{
			session =  HibernateUtil.getSessionFactory().openSession();			
			// Counts passenger rows actually linked to the booking's master rows. For example, a
			// master with three saved PaxAig rows gives 3, even if the master's own noOfpassengers
			// field says otherwise.
			String hql = "select count(*) from Aigmaster aigmaster,PaxAig paxAig where aigmaster.bookingId= :newBookingId and paxAig.aigmasterId=aigmaster.id";	 
			Query query = session.createQuery(hql); 
			query.setString("newBookingId", bookingId);
			
			logger.info("Query getPassengersForInsurance=.." + query);
			
			List tempList = query.list();
			//Making sure that tempList returns non-empty and non-null values.
			if(tempList!=null && !tempList.isEmpty() && tempList.get(0)!=null){
				passengers=tempList;
			}
		}catch (HibernateException e) {
            e.printStackTrace();  
            if(transaction!=null){
                transaction.rollback();
            }
		}finally{
			if(session!=null && session.isOpen()){
				session.close();
			}
		}
		if(passengers!=null){
			// count(*) comes back as a numeric object, so it is parsed from its string form. With
			// no matching rows the count is 0, not an empty list.
			noOfPassengers=Integer.parseInt(passengers.get(0).toString());
		}
		logger.info("jdoe >> noOfPassengers=.." + noOfPassengers);
		return noOfPassengers;
	}	
	
	/**
	 * @param bookingId
	 * @return noOfPassengers for a specified booking
	 */
	public int getNoOfPassengers(String bookingId) {
		int noOfPassengers=0;
		Session session = null;
		List passengers=null;
		Transaction transaction = null;
		try{
			
			session =  HibernateUtil.getSessionFactory().openSession();			
			// Reads the passenger count stored on the master row, not the number of linked PaxAig
			// rows counted by getPassengersForInsurance.
			String hql = "select noOfpassengers from Aigmaster aigmaster where aigmaster.bookingId= :newBookingId";
			Query query = session.createQuery(hql); 
			query.setString("newBookingId", bookingId);
			
			List tempList = query.list();
			//Making sure that tempList returns non-empty and non-null values.
			if(tempList!=null && !tempList.isEmpty() && tempList.get(0)!=null){
				passengers=tempList;
			}
		}catch (HibernateException e) {
            e.printStackTrace();  
            if(transaction!=null){
                transaction.rollback();
            }
		}finally{
			if(session!=null && session.isOpen()){
				session.close();
			}
		}
		if(passengers!=null){
			// Parsing via toString requires the stored value to print as a plain integer. A
			// NumberFormatException here is not caught.
			noOfPassengers=Integer.parseInt(passengers.get(0).toString());
		}
		return noOfPassengers;
	}	
	
	
	/**
	 * @param bookingId
	 * @return the per pax amount for a specified booking
	 */
	public int getPerPaxAmount(String bookingId) {
		int perPaxAmount=0;
		Session session = null;
		List passengers=null;
		Transaction transaction = null;
		try{
			
			session =  HibernateUtil.getSessionFactory().openSession();			
			// The amount is read from the master row and returned as an int, so the mapped
			// property must print as a whole number for the parse below.
			String hql = "select perPasAmount from Aigmaster aigmaster where aigmaster.bookingId= :newBookingId";
			Query query = session.createQuery(hql); 
			query.setString("newBookingId", bookingId);
			List tempList = query.list();
			//Making sure that tempList returns non-empty and non-null values.
			if(tempList!=null && !tempList.isEmpty() && tempList.get(0)!=null){
				passengers=tempList;
			}
		}catch (HibernateException e) {
            e.printStackTrace();  
            if(transaction!=null){
                transaction.rollback();
            }
		}finally{
			if(session!=null && session.isOpen()){
				session.close();
			}
		}
		if(passengers!=null){
			// A value printing as "150.00" would make parseInt throw, and that exception is not
			// caught. With no row or a null value, the method returns 0.
			perPaxAmount=Integer.parseInt(passengers.get(0).toString());
		}
		return perPaxAmount;
	}
	
	
	public String getPolicyNumber(String bookingId) {
		Session session = null;
		int rowsUpdated=0;
		// Stays empty when the booking has no master row or its policyNo is null, so callers
		// cannot tell those two cases apart from the return value.
		String policyNumber="";
		Transaction transaction = null;
		logger.info("Entererd getPolicyNumber.with bookingId=." + bookingId);
		try {
			session = HibernateUtil.getSessionFactory().openSession();
			String hql = "select aigmaster.policyNo from Aigmaster aigmaster where aigmaster.bookingId= :newBookingId"; 
			Query query = session.createQuery(hql); 
			query.setString("newBookingId", bookingId);
			logger.info("Query getPolicyNumber=.." + query);
			List tempList = query.list();
			if(tempList!=null && !tempList.isEmpty() && tempList.get(0)!=null){
				// Only the first row's policy number is returned when several master rows share
				// the bookingId.
				policyNumber=tempList.get(0).toString();
			}
		} catch (HibernateException e) {
			e.printStackTrace();
			if (transaction != null) {
				transaction.rollback();
			}
		} finally {
			if (session != null && session.isOpen()) {
				session.close();
			}
		}
		logger.info("Policy Number=.."+ "*.." + policyNumber);
		return policyNumber;
	}		
	
	

	/**
	 * @category This method is used to insert AIG Server details
	 */
	public boolean insertServerDetails(ServerDetails serverDetails) {
		boolean isInsert = false;
		Session session = null;
		Transaction transaction = null;
		logger.info("Entererd insertServerDetails.." );
		try {
			session = HibernateUtil.getSessionFactory().openSession();
			transaction = session.beginTransaction();

			// Saved on its own, with no link to any booking or master row.
			session.save(serverDetails);
			logger.info("Entererd session." );

			transaction.commit();
			isInsert = true;
			session.flush();

		} catch (HibernateException e) {
			e.printStackTrace();
			if (transaction != null) {
				transaction.rollback();
			}
		} finally {
			if (session != null && session.isOpen()) {
				session.close();
			}
		}
		return isInsert;
	}
	
	
	/**
	 * @param bookingId
	 * @return Number of Rows corresponding to a specified booking
	 */
	public int getRowsCount(String bookingId) {
		Session session = null;
		int rows=0;
		Transaction transaction = null;		
		logger.info("Entererd getRowsCount.with bookingId=." + bookingId);
		try {
			session = HibernateUtil.getSessionFactory().openSession();
			// Counts master rows for the booking. A result of 0 means insertAigPaxDetails would
			// find no id to link passengers to.
			String hql = "select count(*) from Aigmaster aigmaster where aigmaster.bookingId= :newBookingId"; 
			Query query = session.createQuery(hql); 
			query.setString("newBookingId", bookingId);
			List tempList = query.list();
			if(tempList!=null && !tempList.isEmpty() && tempList.get(0)!=null){
				// A failed query leaves rows at 0, the same value as a booking with no master row.
				rows=Integer.parseInt(tempList.get(0).toString());
			}
		} catch (HibernateException e) {
			e.printStackTrace();
			if (transaction != null) {
				transaction.rollback();
			}
		} finally {
			if (session != null && session.isOpen()) {
				session.close();
			}
		}
		logger.info("no .of rows=.."+ "*.." + rows);
		return rows;
	}		
	

}
