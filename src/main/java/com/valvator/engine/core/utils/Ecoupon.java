/*
 * Validates, locks, unlocks and redeems e-coupons stored through Hibernate, and records failures
 * found by validateEcpn in an error table. ecpnValidation is the entry point: it releases any
 * coupon held in the session, then validateEcpn checks the coupon against its promotion and, when
 * it passes, locks it so another request within 15 minutes is refused. redeemEcpn later marks a
 * coupon Used and clears the lock. Each helper opens its own session and transaction, so a lock or
 * error row commits independently of the caller's transaction. Failures are logged and turned into
 * a false result or a single message rather than thrown.
 */
package com.valvator.engine.core.utils;

import com.valvator.admin.HibernateUtil;
import com.valvator.web.pojo.EcouponDetails;
import com.valvator.web.pojo.EcouponErrorMsg;
import com.valvator.web.pojo.EcouponPromotionDetail;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class Ecoupon {
    public static int MINIMUM_ONLINE_TRXN_AMT = 2;
    private static Logger LOG = Logger.getLogger(Ecoupon.class);
    /**
     * This method is used to validate the ecpn
     * @param ecouponRefId
     * @param ecouponRefIdFromSession
     * @param ecpnProduct
     * @return
     */
    public static ArrayList<String> ecpnValidation(String ecouponRefId, String ecouponRefIdFromSession, String ecpnProduct){
        // The result is either one error message or three entries: for an entered coupon these
        // come from validateEcpn (id, reference, denomination), and with no coupon they are three
        // "Success" strings.
        ArrayList<String> ecpnDetails=null;
        
        try {
            LOG.info("Inside ecoupon validation function");
            // A reference made only of whitespace is treated as no coupon at all, so it takes the
            // release-only path further down.
            if(ecouponRefId != null && "".equals(ecouponRefId.trim())) {
                ecouponRefId = null;
            }
            if(ecouponRefId != null){
                // The user switched coupons: the one held in the session is unlocked first; if
                // that row is missing or the update fails, the newly entered coupon is not checked
                // at all.
                if(ecouponRefIdFromSession != null && !ecouponRefId.equalsIgnoreCase(ecouponRefIdFromSession)){
                    boolean operationSuccessFul=unLockEcpn(ecouponRefIdFromSession);
                    if(!operationSuccessFul){
                        ecpnDetails=new ArrayList<String>();
                        ecpnDetails.add("Sorry, e-Coupon can not be used now. Please remove the value for the Ecoupon number and continue with flight booking");
                        return ecpnDetails;
                    }
                }else{
                    // The same coupon was resubmitted: its own lock is cleared first, because
                    // validateEcpn would otherwise reject it as locked for 15 minutes; validation
                    // then locks it again.
                    if(ecouponRefIdFromSession != null && ecouponRefId.equalsIgnoreCase(ecouponRefIdFromSession)){
                        boolean operationSuccessFul=unLockEcpn(ecouponRefId);
                        if(!operationSuccessFul){
                            ecpnDetails=new ArrayList<String>();
                            ecpnDetails.add("Sorry, e-Coupon can not be used now. Please remove the value for the Ecoupon number and continue with flight booking");
                            return ecpnDetails;
                        }
                    }
                }
                // Delegates the checks and the locking; a non-empty list, whether an error message
                // or the success triple, is passed straight through.
                ecpnDetails=validateEcpn(ecouponRefId, ecpnProduct);
                if(ecpnDetails != null && ecpnDetails.size() > 0){
                    return ecpnDetails;
                }else{
                    ecpnDetails=new ArrayList<String>();
                    ecpnDetails.add("Sorry, e-Coupon can not be used now. Please remove the value for the Ecoupon number and continue with flight booking");
                    return ecpnDetails;
                }
            }else{
                // No coupon entered: the one held in the session, if any, is released, and three
                // "Success" entries are returned, matching the length of a validated coupon's
                // result.
                if(ecouponRefIdFromSession != null){
                    boolean operationSuccessFul=unLockEcpn(ecouponRefIdFromSession);
                    if(!operationSuccessFul){
                        ecpnDetails=new ArrayList<String>();
                        ecpnDetails.add("Sorry, e-Coupon can not be used now. Please remove the value for the Ecoupon number and continue with flight booking");
                        return ecpnDetails;
                    }else{
                        ecpnDetails=new ArrayList<String>();
                        ecpnDetails.add("Success");
                        ecpnDetails.add("Success");
                        ecpnDetails.add("Success");
                        return ecpnDetails;
                    }
                }else{
                    ecpnDetails=new ArrayList<String>();
                    ecpnDetails.add("Success");
                    ecpnDetails.add("Success");
                    ecpnDetails.add("Success");
                    return ecpnDetails;
                }
            }
       } catch (Exception e) {
            // Any unexpected error yields the same single-message refusal instead of propagating.
            LOG.fatal("------------->Error occured in Method ecpnValidation()");
            PrintException.printExceptioToLogger(LOG, e);
            ecpnDetails=new ArrayList<String>();
            ecpnDetails.add("Sorry, e-Coupon can not be used now. Please remove the value for the Ecoupon number and continue with flight booking");
            return ecpnDetails;
       }
   }
    /**
     * This method is used to log an ecpn error
     * @param ecpnRefId
     * @param ecpnErrMsg
     */
   private static void logEcpnError(String ecpnRefId, String ecpnErrMsg){
       Session session=null;
       Transaction tx=null;
       
       try {
           session = HibernateUtil.getSessionFactory().openSession();
           tx=session.beginTransaction();
           int newErrMsgId=-1;
           // The next id is max(eemId) plus one, read inside this transaction; an empty table
           // gives a null max, so the first row gets id 1, while a max of 41 gives 42.
           List maxEcouponErrMsgIdlst = session.createQuery("select max(eemId) from EcouponErrorMsg").list();
           if(maxEcouponErrMsgIdlst.get(0) == null){
               newErrMsgId=1;
           }else{
               newErrMsgId=((Integer)maxEcouponErrMsgIdlst.get(0)).intValue()+1;
           }
           EcouponErrorMsg ecpnonErrorMsgObj= new EcouponErrorMsg(newErrMsgId, ecpnRefId, ecpnErrMsg, new Date());
           session.save(ecpnonErrorMsgObj);
           tx.commit();
           session.close();
       } catch (Exception e) {
           LOG.fatal("------------->Error occured in Method logEcpnError()");
           // The failure is only logged; the caller is never told whether the error row was saved.
           tx.rollback();
           PrintException.printExceptioToLogger(LOG, e);
       }finally {
           if ( session!=null && session.isOpen() ) {
               session.close();
           }
       }
   }
   /**
    * This method is used to lock the ecpn, if proper details are not found then ecpn won't be locked
    * @param ecpnRefId
    * @return
    */
   private static boolean lockEcpn(String ecpnRefId) {
       Session session=null;
       Transaction tx=null;
       boolean isEcpnLockedSuccessfully=false;
        
       try {
           session = HibernateUtil.getSessionFactory().openSession();
           tx=session.beginTransaction();
           // Only the first row matching the reference is locked; with no match nothing changes,
           // the empty transaction still commits and false is returned.
           List ecpnDetailList = session.createQuery("From EcouponDetails ed where ed.edEcpnRefId=:edEcpnRefId").setString("edEcpnRefId", ecpnRefId).list();
           if(ecpnDetailList != null && ecpnDetailList.size() > 0){
               EcouponDetails ecpnDetailObj=(EcouponDetails)ecpnDetailList.get(0);
               // A locked flag of 1 together with the lock time is what validateEcpn reads to
               // refuse the coupon for 15 minutes.
               ecpnDetailObj.setEdEcpnLocked(1);
               ecpnDetailObj.setEdEcpnLockedOn(new Date());
               session.save(ecpnDetailObj);
               isEcpnLockedSuccessfully=true;
           }
           tx.commit();
           session.close();
       } catch (Exception e) {
           LOG.fatal("------------->Error occured in Method lockEcpn()");
           tx.rollback();
           isEcpnLockedSuccessfully=false;
           PrintException.printExceptioToLogger(LOG, e);
       }finally {
           if ( session!=null && session.isOpen() ) {
               session.close();
           }
       }
       return isEcpnLockedSuccessfully;
   }
   
   /**
    * This method will unlock the Ecpn.
    * @param ecpnRefId
    * @return
    */
   private static boolean unLockEcpn(String ecpnRefId){
       Session session=null;
       Transaction tx=null;
       boolean isEcpnUnLockedSuccessfully=false;
        
       try {
           session = HibernateUtil.getSessionFactory().openSession();
           tx=session.beginTransaction();
           List ecpnDetailList = session.createQuery("From EcouponDetails ed where ed.edEcpnRefId=:edEcpnRefId").setString("edEcpnRefId", ecpnRefId).list();
           if(ecpnDetailList != null && ecpnDetailList.size() > 0){
               EcouponDetails ecpnDetailObj=(EcouponDetails)ecpnDetailList.get(0);
               // Clearing both the flag and the time makes validateEcpn treat the coupon as
               // unlocked.
               ecpnDetailObj.setEdEcpnLocked(0);
               ecpnDetailObj.setEdEcpnLockedOn(null);
               session.save(ecpnDetailObj);
               isEcpnUnLockedSuccessfully=true;
           }
           tx.commit();
           session.close();
       } catch (Exception e) {
           LOG.fatal("------------->Error occured in Method unLockEcpn()");
           tx.rollback();
           isEcpnUnLockedSuccessfully=false;
           PrintException.printExceptioToLogger(LOG, e);
       }finally {
           if ( session!=null && session.isOpen() ) {
               session.close();
           }
       }
       return isEcpnUnLockedSuccessfully;
   }
   
   /**
    * This method will redeem the ecpn when the user make booking
    * @param ecpnRefId
    * @param product
    * @return
    */
   public static boolean redeemEcpn(String ecpnRefId, String product) {
       Session session=null;
       Transaction tx=null;
       boolean isEcpnRedeemedSuccessfully=false;
        
       try {
           session = HibernateUtil.getSessionFactory().openSession();
           tx=session.beginTransaction();
           List ecpnDetailList = session.createQuery("From EcouponDetails ed where ed.edEcpnRefId=:edEcpnRefId").setString("edEcpnRefId", ecpnRefId).list();
           // Redeems only when a matching row exists and its status is not already "Used"
           // (ignoring case); otherwise false is returned and nothing changes.
           if(ecpnDetailList != null && ecpnDetailList.size() > 0 && !"Used".equalsIgnoreCase(((EcouponDetails)ecpnDetailList.get(0)).getEdEcpnStatus())){
               EcouponDetails ecpnDetailObj=(EcouponDetails)ecpnDetailList.get(0);
               ecpnDetailObj.setEdEcpnLocked(0);
               ecpnDetailObj.setEdEcpnStatus("Used");
               // The product argument is stored in the redeemed PNR column, and the lock is
               // released in the same save.
               ecpnDetailObj.setEdEcpnRedeemedPnr(product);
               ecpnDetailObj.setEdEcpnLockedOn(null);
               ecpnDetailObj.setEdEcpnRedeemedOn(new Date());
               session.save(ecpnDetailObj);
               isEcpnRedeemedSuccessfully=true;
           }
           tx.commit();
           session.close();
       } catch (Exception e) {
           LOG.fatal("------------->Error occured in Method redeemEcpn()");
           tx.rollback();
           isEcpnRedeemedSuccessfully=false;
           PrintException.printExceptioToLogger(LOG, e);
       }finally {
           if ( session!=null && session.isOpen() ) {
               session.close();
           }
       }
       return isEcpnRedeemedSuccessfully;
   }
   
   /**
    * This method is used to validate the ecpn.If the ecpn fail to pass the primary validation then this method will return back the error message.
    * @param ecouponRefId
    * @param ecpnProduct
    * @return
    */
  private static ArrayList validateEcpn(String ecouponRefId, String ecpnProduct) {
      Session session=null;
      Transaction tx=null;
      String eCouponErrMsg=null;
      ArrayList<String> ecpnDetails=null;
       
      try {
          session = HibernateUtil.getSessionFactory().openSession();
          tx=session.beginTransaction();
          eCouponErrMsg=null;
          
          // Joins each coupon to its promotion by promo id; each result row is an Object array
          // with the coupon at index 0 and the promotion at index 1.
          String QUERY="Select ed, epd from EcouponDetails ed, EcouponPromotionDetail epd where epd.epdPromoId = ed.edPromoId and ed.edEcpnRefId = :ecouponRefId ";
          List queryOutputLst=session.createQuery(QUERY).setString("ecouponRefId", ecouponRefId).list();
          if(queryOutputLst != null && queryOutputLst.size() != 0){
              EcouponDetails ecpnDetailObj=(EcouponDetails)((Object[])queryOutputLst.get(0))[0];
              EcouponPromotionDetail ecpnPromoDtlObj=(EcouponPromotionDetail)((Object[])queryOutputLst.get(0))[1];
              long ecpnPromoValidUpto=ecpnPromoDtlObj.getEpdPromoValidUpto().getTime();
              long ecpnPromoValidFrom=ecpnPromoDtlObj.getEpdPromoValidFrom().getTime();
              long currDate=new Date().getTime();
              
              
              // Checks run in this order and the first match sets the message: promotion
              // invalidated, expired, not yet started, coupon not "New", then recently locked.
              if("InValidated".equalsIgnoreCase(ecpnPromoDtlObj.getEpdPromoStatus())){
                  eCouponErrMsg="Please enter a valid e-coupon number. (For eg. H-A12DEQ)";
              }else if(currDate-ecpnPromoValidUpto >= 24*60*60*1000){
                  eCouponErrMsg="This is an expired e-coupon. Please enter a valid e-coupon number.";
              }else if(currDate-ecpnPromoValidFrom < 0){
                  eCouponErrMsg="Please enter a valid e-coupon number. (For eg. H-A12DEQ)";
              }else if(!"New".equalsIgnoreCase(ecpnDetailObj.getEdEcpnStatus())){
                  eCouponErrMsg="This e-coupon has already been used.";
              }else if(!(ecpnDetailObj.getEdEcpnLocked() == null || ecpnDetailObj.getEdEcpnLocked().intValue() != 1)){
                  long ecpnLockedOn=ecpnDetailObj.getEdEcpnLockedOn().getTime();
                  
                  // A lock younger than 900,000 ms (15 minutes) blocks use; a coupon locked 10
                  // minutes ago is refused, while one locked 20 minutes ago passes and is locked
                  // again below.
                  if(currDate-ecpnLockedOn < 15*60*1000){
                      eCouponErrMsg="Your e-coupon number is being validated. Please try after 15 minutes.";
                  }                         
              }
              if(eCouponErrMsg == null){
                  String ecpnValidForProducts=ecpnPromoDtlObj.getEpdPromoProducts();
                  // Promotion products are an underscore-separated list; the coupon fits if any
                  // token is "ALL" or equals ecpnProduct ignoring case, so "A_B" accepts "b".
                  StringTokenizer strTokenizer=new StringTokenizer(ecpnValidForProducts, "_");
                  boolean validForFlt=false;
                  String nextTokenValue=null;
                  
                  while(strTokenizer.hasMoreTokens()){
                      nextTokenValue=strTokenizer.nextToken();
                      if("ALL".equalsIgnoreCase(nextTokenValue) || (ecpnProduct.equalsIgnoreCase(nextTokenValue))){
                          validForFlt=true;
                          break;
                      }
                  }
                  if(!validForFlt){
                      eCouponErrMsg="Please enter a valid e-coupon number. (For eg. H-A12DEQ)";
                  }
              }
              
              if(eCouponErrMsg == null){
                  ecpnDetails=new ArrayList<String>();
                  // Success triple: coupon id, reference, and denomination rendered as a float
                  // string, so 500 becomes "500.0".
                  ecpnDetails.add(Integer.valueOf(ecpnDetailObj.getEdEcpnId()).toString());
                  ecpnDetails.add(ecpnDetailObj.getEdEcpnRefId());
                  ecpnDetails.add(Float.valueOf(ecpnPromoDtlObj.getEpdPromoEcpnDenomination()).toString());
                  // Locks in a separate session that commits on its own, so the lock stands even
                  // if this method's transaction later rolls back.
                  lockEcpn(ecouponRefId);
              }
          }else{
              eCouponErrMsg="Please enter a valid e-coupon number. (For eg. H-A12DEQ)";  
          }
          // Every failure message, including one for an unknown reference, is recorded through
          // logEcpnError in its own transaction and then returned alone in the list.
          if(eCouponErrMsg != null){
              ecpnDetails=new ArrayList<String>();
              ecpnDetails.add(eCouponErrMsg);
              logEcpnError(ecouponRefId, eCouponErrMsg);
          }

          tx.commit();
          session.close();
      } catch (Exception e) {
          LOG.fatal("------------->Error occured in Method validateEcpn()");
          tx.rollback();
          // Unexpected errors return a generic message and, unlike the checks above, are not
          // written to the error table.
          eCouponErrMsg="Sorry, e-Coupon can not be used now. Please remove the value for the Ecoupon number and continue with your booking";
          ecpnDetails=new ArrayList<String>();
          ecpnDetails.add(eCouponErrMsg);
          PrintException.printExceptioToLogger(LOG, e);
      }finally {
          if ( session!=null && session.isOpen() ) {
              session.close();
          }
      }       
      return ecpnDetails;
  }
}
