/*
 * Writes one MPDBLogging row per call through Hibernate, in its own session and transaction, and
 * reports success as a boolean.
 */
package com.valvator.engine.core.utils;

import com.valvator.admin.HibernateUtil;
import com.valvator.web.pojo.MPDBLogging;

import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class MPLogging2DB {
	
	private static final Logger logger = Logger.getLogger(MPLogging2DB.class);
	
	public static boolean insertMPLogging2DB(String airlineCode,String from,String to,String type){
		Session session=null;
		Transaction transaction=null;
		try{

			
			session=HibernateUtil.getSessionFactory().openSession();
			transaction=session.beginTransaction();

			MPDBLogging mpDBLogging=new MPDBLogging();
			
			// A null airlineCode skips the setter, leaving the entity's default; origin,
			// destination and type are set even when null.
			if(airlineCode!=null){
				mpDBLogging.setAirlineCode(airlineCode);
			}
			mpDBLogging.setOrigin(from);
			mpDBLogging.setDestination(to);
			mpDBLogging.setType(type);
			session.save(mpDBLogging);
			transaction.commit();
			return true;
		}catch(Exception e){
			logger.error("Exception while logging MasterPriser look to book :");
			PrintException.printExceptioToLogger(logger,e);
			// On any failure the transaction is rolled back if it was begun, and false is
			// returned; the finally block closes the session on both paths.
			if(transaction!=null){
				transaction.rollback();
			}
		}finally{
			if(session!=null && session.isOpen()){
				session.close();
			}
		}
		return false;
	}

}
