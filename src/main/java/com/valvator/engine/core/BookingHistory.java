/*
 * Reads and writes merchant and PNR rows through Hibernate. Each method opens its own session and
 * transaction, commits on success, rolls back on HibernateException and closes the session in
 * finally.
 */
package com.valvator.engine.core;

import com.valvator.admin.HibernateUtil;
import com.valvator.engine.core.utils.PrintException;
import com.valvator.web.pojo.Merchant;
import com.valvator.web.pojo.Pnrdetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class BookingHistory {

	private static final Logger logger=Logger.getLogger(BookingHistory.class);

    @SuppressWarnings({ "unchecked", "deprecation" })
	public HashMap viewRecords()
    {
        HashMap merchantHM=null;
        Session session=null;
        Transaction tx=null;
    	try
        {
        	session=HibernateUtil.getSessionFactory().openSession();
            tx=session.beginTransaction();
            String SQL_QUERY ="from Merchant merchantinfo ";
            logger.info("before query");
            Query query=session.createQuery(SQL_QUERY);
            logger.info("after query");
            // query.list() runs the query once just to log the count; iterate() below runs it
            // again.
            logger.info("Merchant Size is " +query.list().size());
             ArrayList merchantAL=null;
             merchantHM=new HashMap();
             for(Iterator it=query.iterate();it.hasNext();)
             {
            	 // Each merchant becomes a four-element list in the order id, bank name, merchant
            	 // URL, provided URL, and callers read it by position.
            	 int i=0;
            	 merchantAL=new ArrayList();
                  Merchant merchant=(Merchant)it.next();
                  merchantAL.add(i++, merchant.getMer_merchantid());
                  merchantAL.add(i++, merchant.getMer_bankname().toString());
                  merchantAL.add(i++,merchant.getMer_merchanturl().toString());
                  merchantAL.add(i++,merchant.getMer_prvdurl().toString());
                  // Keyed by bank name, so of two merchants with the same bank name only the later
                  // one stays.
                  merchantHM.put(merchant.getMer_bankname().toString(), merchantAL);
            }

        tx.commit();
        session.close();
        }
        catch(HibernateException e)
        {
            PrintException.printExceptioToLogger(logger, e);
            if(tx!=null)
                tx.rollback();
        }
        finally
        {
            if(session !=null && session.isOpen())
                session.close();
        }

           // Null if the failure came before the map was created; otherwise after an error it may
           // hold only the merchants read so far.
           return merchantHM;
        }
	
	public boolean insertRecord(Object payhist)
	{		
		boolean res=true;
		Session session=null;
		Transaction tx=null;	
		try
		{
			session=HibernateUtil.getSessionFactory().openSession();
			tx=session.beginTransaction();
			// Inserts or updates depending on the entity's identifier; the flush sends the SQL
			// inside the transaction before commit, and evict then detaches the object from the
			// session.
			session.saveOrUpdate(payhist);
			session.flush();
			tx.commit();
			session.evict(payhist);
		}
		catch(HibernateException e)
		{
			// A HibernateException makes the method return false instead of throwing.
			res=false;
			logger.error("Encountered Exception while saving to DB. Exception:"+e.getMessage(),e);
			tx.rollback();
		}
		finally{
			if(session !=null && session.isOpen()){
				session.close();
			}
		}
		return res;
	}
	
	public Pnrdetails fetchPnrDetails(long pnrBkingid,String pnrRefid)
	{
		Session session=null;
		Transaction tx=null;	
		List<Pnrdetails> pnrdetails=new ArrayList<Pnrdetails>();
		try
		{
			session=HibernateUtil.getSessionFactory().openSession();
			tx=session.beginTransaction();
			String query="from Pnrdetails pnrdetails where pnrdetails.id.pnrBkingid=:bookingid and pnrdetails.id.pnrRefid=:refid";
			pnrdetails=session.createQuery(query).setLong("bookingid", pnrBkingid).setString("refid", pnrRefid).list();					
			tx.commit();
			session.close();
		}
		catch(HibernateException e)
		{					
			logger.error("Encountered Exception while fetching data from pnrdetails. Exception:"+e.getMessage(),e);
			tx.rollback();
		}
		finally
		{
			if(session !=null && session.isOpen())
				session.close();
		}
		// Returns the first row matching both parts of the composite id, or null when none match
		// or the query failed.
		return (pnrdetails!=null && pnrdetails.size()>0)?pnrdetails.get(0):null;
	}
}
