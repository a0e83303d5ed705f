/*
 * Selects the promotions that apply to one searched flight and returns them as Promotion objects,
 * or null when none apply. getPromotions first narrows the candidate records by route, type code
 * and fare basis code in getFinalPromot. It then keeps records whose booking, travel and
 * advance-purchase windows pass isValidPromotion and, when a record lists flight numbers, whose
 * list holds the searched one. getPromotionDet turns each surviving record into a Promotion,
 * setting its type only when that type's conditions hold. The results are reduced: the first
 * upgrade, miles, insurance, car and other offer stay, while discounts and cash-back offers are
 * narrowed to at most one each by threshold, route match and value.
 */
package com.valvator.engine.core.flights;

import com.valvator.engine.core.utils.CStringUtils;
import com.valvator.engine.core.utils.Flight;
import com.valvator.engine.core.utils.Promotion;
import com.valvator.engine.utils.memcache.FinalPromotflight;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Its only field is the fare calculator, but getPromotionDet writes to discount records it is
 * given on round trips, so those record objects change during a search.
 */
public class CFlightPromotionManager {

	private static final Logger LOG = Logger.getLogger(CFlightDiscountManager.class);
	

	/**
	 * Used only to check the search departure date against weekday rules; built once per manager
	 * in the constructor.
	 */
	private CFlightFBCManager fareCalculator = null;
	
	public CFlightPromotionManager(){
		 fareCalculator = new CFlightFBCManager();
	}
	/**
	 * Builds a Flight holding only the departure timestamp and route mileage, then delegates to
	 * getPromotions. fltDep must carry the date in its first ten characters and the time as
	 * HH:mm:ss at positions 11 to 18, since the validity, upgrade and car checks cut it at those
	 * places. miles stays text and is parsed only for percentage-based miles offers.
	 */
	public List<Promotion> getRecheckPromotions(String sOrigin,
			String sDestination, String fltNo,
			List<FinalPromotflight> Promo, String sDepDate,
			String sTripType, String fltDep, int not,
			double fare, String fbc,String miles) {
		Flight objFlight = new Flight();
		objFlight.setDeparture(fltDep);
		LOG.debug("MILES IN RECHECK PROMO :"+miles);
		LOG.debug("FARE IN RECHECK PROMO :"+fare);
		objFlight.setMiles(miles);
		 
		// Returns getPromotions' result unchanged, so callers receive null rather than an empty
		// list when nothing applies.
		List  ltPromotions=getPromotions(sOrigin,sDestination, fltNo,
				Promo, sDepDate, sTripType,  objFlight,not, fare,  fbc);
	
		return ltPromotions;
	}
     /**
      * Runs in stages that must stay in this order: filter and build Promotion objects, rank
      * discounts and cash-back offers within each threshold kind, then choose between the
      * ticket-threshold and amount-threshold survivors. fare is multiplied by the ticket count not
      * when total spend is tested, and used alone when a percentage is turned into money. The
      * result lists the single-instance types in record order, then at most one discount and one
      * cash-back offer.
      */
     public List<Promotion> getPromotions(String sOrigin,
            String sDestination,String fltNo,
            List<FinalPromotflight> Promo,String sDepDate,
            String sTripType, Flight objFlight, int not, double fare, String fbc) {
       
            
            Promotion promotion = null;
            
            LOG.debug("PROMOTINS FOR THIS FBC: "+Promo);
            LOG.debug("FLT NO : "+fltNo);
            LOG.debug("FBC NAME : "+fbc);
            List<Promotion> list = new ArrayList<Promotion>();
            List<Promotion> finalList = new ArrayList<Promotion>();
            String strOldPromotType = null;
            String strNewPromotType = null;
            Promotion  minDiscTicPromotion= null;
            Promotion  minDiscAmtPromotion= null;
            Promotion  minCBOTicPromotion= null;
            Promotion  minCBOAmtPromotion= null;
            // These counters let only the first upgrade, miles, insurance, car and other offer
            // through; later matches of the same type only raise the count, which is logged.
            int upCnt = 0;
            int milesCnt=0;
            int insCnt = 0;
            int disCnt = 0;
            int cboCnt = 0;
            int carCnt = 0;
            int othCnt = 0;
            // Records failing the route, type-code or fare-basis filter never reach the date
            // checks below.
            ArrayList<FinalPromotflight> Promo1 = getFinalPromot(Promo, sOrigin, sDestination, fbc);
            for(FinalPromotflight finalPromotflight: Promo1){
            	
                    // The validity check reads the flight's own departure, while the weekday check
                    // is given sDepDate, null and "A", with nothing taken from the record.
                    if(isValidPromotion(objFlight.getDeparture(), finalPromotflight)){
                          if(fareCalculator.isValidWeekDay(sDepDate, null, "A")){
                                
                                // A record with a non-empty flight number list applies only to
                                // flights in that list; a record with no list applies to every
                                // flight on its route.
                                if(finalPromotflight.getPflFltno() != null && finalPromotflight.getPflFltno().length() > 0){
                                	// Promo is applicable on a specific flt no check it.
                                    boolean isFltInList = checkFlightNumberInList( finalPromotflight, fltNo );
                                    if(isFltInList)
                                        promotion = getPromotionDet(finalPromotflight,sDepDate,sTripType,objFlight,not,fare);
                                }else{
                                	promotion = getPromotionDet(finalPromotflight,sDepDate,sTripType,objFlight,not,fare);
                                }
                                // getPromotionDet returns an object even when its conditions fail,
                                // with the type left unset, so this test keeps only records whose
                                // conditions held; the text "null" is rejected as well as a real
                                // null.
                                if(promotion !=null &&  promotion.getPromotionType() !=null && !promotion.getPromotionType().equals("null") ){
                                        
                                        LOG.debug("promotion.getPromotionType() -->" +promotion.getPromotionType());
                                        if (promotion.getPromotionType().equalsIgnoreCase("UpGrade")){
                                        	
                                            upCnt = upCnt + 1;
                                            if(upCnt == 1){
                                              list.add(promotion);
                                            }
                                            
                                          }
                                        if (promotion.getPromotionType().equalsIgnoreCase("Miles")){
                                        	milesCnt = milesCnt + 1;
                                            if(milesCnt == 1){
                                            	list.add(promotion); 
                                               
                                            }
                                          }
                                        if (promotion.getPromotionType().equalsIgnoreCase("Insurance")){
                                            insCnt = insCnt + 1;
                                            if(insCnt == 1){
                                            	list.add(promotion); 
                                             
                                            }
                                          }
                                        // Every qualifying discount and cash-back offer is
                                        // collected, because the next stage picks among them by
                                        // threshold.
                                        if (promotion.getPromotionType().equalsIgnoreCase("Discount")){
                                            	 list.add(promotion); 
                                          }
                                        if (promotion.getPromotionType().equalsIgnoreCase("CashBackOffer")){
                                            	list.add(promotion); 
                                          }
                                        if (promotion.getPromotionType().equalsIgnoreCase("Cars")){
                                            carCnt = carCnt + 1;
                                            if(carCnt == 1){
                                            	list.add(promotion); 
                                              
                                            }
                                          }
                                        if (promotion.getPromotionType().equalsIgnoreCase("Others")){
                                            othCnt = othCnt + 1;
                                            if(othCnt == 1){
                                            	list.add(promotion); 
                                            }
                                          }
                                        
                                        
                                  }
                                if(promotion!=null){
                                LOG.debug("UPGRADE CNT : "+upCnt + " Miles : "+milesCnt + " Ins : "+insCnt+" Dis : "+disCnt +" CBO : "+cboCnt+" CAR : "+carCnt+" OTH : "+othCnt + " TYPE : "+promotion.getPromotionType()); 
                                }
                                
                          }
                    }
            }
         
            // Within discounts and cash-back offers separately, the ticket-threshold kind keeps
            // the offer with the largest minimum ticket count and the amount-threshold kind the
            // one with the largest minimum amount. Ties keep the earlier offer because the
            // comparisons are strict. A threshold of 0 counts as not yet set, so a later offer of
            // that kind replaces it. For example minimums of 2, 4 and 3 tickets leave the offer
            // with 4.
            int oldtic=0;int newtic=0;
            double olddiscamt=0; double newdiscamt=0;
            int oldcbotic=0;int newcbotic=0;
            double oldcboamt=0; double newcboamt=0;
            int disccnt=0;int cbocnt=0;
            ArrayList<Promotion> alDiscTic = new ArrayList();
            ArrayList<Promotion> alDiscAmt = new ArrayList();
            ArrayList<Promotion> alTemp = new ArrayList();
            ArrayList<Promotion> alCboTic = new ArrayList();
            ArrayList<Promotion> alCboAmt = new ArrayList();
            ArrayList<Promotion> alTemp1 = new ArrayList();
            LOG.debug("TOT PROMO BEFORE DISC:"+list.size());
            if(list.size()>0){
            	for(Promotion objPromo:list){
            		LOG.debug("Test :"+objPromo.getPromotionType());
            		if(objPromo.getPromotionType().equalsIgnoreCase("Discount")){
            			// A discount whose threshold kind is neither "t" nor "a" is not ranked and
            			// so never reaches the result.
            			if(objPromo.getPromotionDiscTicAmt().equalsIgnoreCase("t")){
            				newtic=objPromo.getPromotionDiscMinTick();
            				if(oldtic == 0){
            					oldtic=newtic;
            					disccnt=1;
            					minDiscTicPromotion = objPromo;
            				}else if(newtic>oldtic){
            					oldtic=newtic;
            					disccnt=1;
            					minDiscTicPromotion = objPromo;
            				}
            			}else if(objPromo.getPromotionDiscTicAmt().equalsIgnoreCase("a")){
            				LOG.debug("Promo Amt :" +objPromo.getPromotionDiscMinAmt());
            				newdiscamt=objPromo.getPromotionDiscMinAmt();
            				if(olddiscamt == 0){
            					olddiscamt=newdiscamt;
            					minDiscAmtPromotion = objPromo;
            				}else if(newdiscamt>olddiscamt){
            					olddiscamt=newdiscamt;
            					minDiscAmtPromotion = objPromo;
            				}
            			} 
            		}else if(objPromo.getPromotionType().equalsIgnoreCase("CashBackOffer")){
            			if(objPromo.getPromotionCboTicAmt().equalsIgnoreCase("t")){
            			newcbotic=objPromo.getPromotionCboMinTick();
        				if(oldcbotic == 0){
        					oldcbotic=newcbotic;
        					cbocnt=1;
        					minCBOTicPromotion = objPromo;
        				}else if(newcbotic>oldcbotic){
        					oldcbotic=newcbotic;
        					cbocnt=1;
        					minCBOTicPromotion = objPromo;
        				}  
        				
            			}else if(objPromo.getPromotionCboTicAmt().equalsIgnoreCase("a")){
            				newcboamt=objPromo.getPromotionCboMinAmt();
            				if(oldcboamt == 0){
            					oldcboamt=newcboamt;
            					minCBOAmtPromotion = objPromo;
            				}else if(newcboamt>oldcboamt){
            					oldcboamt=newcboamt;
            					minCBOAmtPromotion = objPromo;
            				}
            				
            			}
            		}else{
            			// All other types pass straight through, so finalList already holds the
            			// single-instance offers before any discount or cash-back offer is
            			// appended.
            			finalList.add(objPromo);
            		}
            		
            		// Each list keeps only the current best promotion of its kind
            		if(minDiscTicPromotion!=null){
            			if(alDiscTic.size() == 1){
            				alDiscTic.remove(0);
            			}
            			alDiscTic.add(minDiscTicPromotion);
            		}
            		if(minDiscAmtPromotion!=null){
            			if(alDiscAmt.size() == 1){
            				alDiscAmt.remove(0);
            			}
            			alDiscAmt.add(minDiscAmtPromotion);
            		}
            		if(minCBOTicPromotion!=null){
            			if(alCboTic.size() == 1){
            				alCboTic.remove(0);
            			}
            			alCboTic.add(minCBOTicPromotion);
            		}
            		if(minCBOAmtPromotion!=null){
            			if(alCboAmt.size() == 1){
            				alCboAmt.remove(0);
            			}
            			alCboAmt.add(minCBOAmtPromotion);
            		}
            	}
            }
            LOG.debug("BEFORE DISC FILTER TIC:"+alDiscTic.size());
            LOG.debug("BEFORE DISC FILTER AMT:"+alDiscAmt.size());
            
            // When both a ticket and an amount discount survive, they are compared if both or
            // neither are for exactly this origin and destination; otherwise the exact one wins.
            if(alDiscTic.size() == 1 && alDiscAmt.size() == 1)
            {
            	LOG.debug("GOT both Disc Tic & Amt");
            	Promotion ticPrmo = alDiscTic.get(0);
            	Promotion amtPrmo = alDiscAmt.get(0);
            	// If both routes match equally well but the units are neither equal nor an a/p pair,
            	// neither discount is kept.
            	if((ticPrmo.getFrmCity().equalsIgnoreCase(sOrigin) && ticPrmo.getToCity().equalsIgnoreCase(sDestination))
            			== (amtPrmo.getFrmCity().equalsIgnoreCase(sOrigin) && amtPrmo.getToCity().equalsIgnoreCase(sDestination)))
            	{
            		LOG.debug("Found Disc Tic & Amt Origin & Dest matched");
            		if(ticPrmo.getPromotionDiscAmtType().equalsIgnoreCase(amtPrmo.getPromotionDiscAmtType())){
            			LOG.debug("Both Disc Tic & Amt Types are equal");
            			// Same unit on both sides, so the raw values compare directly and a tie
            			// goes to the ticket-threshold discount; flat 500 against flat 450 keeps
            			// the ticket one.
            			if(ticPrmo.getPromotionDiscAmt().doubleValue() >= amtPrmo.getPromotionDiscAmt().doubleValue())
            			alTemp.add(alDiscTic.get(0));
            			else
            				alTemp.add(alDiscAmt.get(0));
            		}else if(ticPrmo.getPromotionDiscAmtType().equalsIgnoreCase("a") && amtPrmo.getPromotionDiscAmtType().equalsIgnoreCase("p")){
            				LOG.debug("Found Disc Tic=a & Amt=p");
            				// A flat amount is set against a percentage of the single fare passed
            				// in, not of fare times tickets. With fare 4000, flat 500 against 10
            				// percent (400) keeps the ticket-threshold discount.
            				if(ticPrmo.getPromotionDiscAmt().doubleValue() >= fare * amtPrmo.getPromotionDiscAmt().doubleValue() / 100) 
            					alTemp.add(alDiscTic.get(0));
            				else
            					alTemp.add(alDiscAmt.get(0));
            				
            		}else if(ticPrmo.getPromotionDiscAmtType().equalsIgnoreCase("p") && amtPrmo.getPromotionDiscAmtType().equalsIgnoreCase("a")){
	            			LOG.debug("Found Disc Tic=p & Amt=a");
	            			// Mirror of the case above with the roles swapped, and here the flat
	            			// amount wins ties: flat 400 against 10 percent of 4000 keeps the
	            			// amount-threshold discount.
	            			if(amtPrmo.getPromotionDiscAmt().doubleValue() >= fare * ticPrmo.getPromotionDiscAmt().doubleValue() / 100) 
	            				alTemp.add(alDiscAmt.get(0));
	            			else
	            				alTemp.add(alDiscTic.get(0));
            				
            		}
            		
            	}
            	else if((ticPrmo.getFrmCity().equalsIgnoreCase(sOrigin)  && ticPrmo.getToCity().equalsIgnoreCase(sDestination)) 
            			&& (!amtPrmo.getFrmCity().equalsIgnoreCase(sOrigin)  || !amtPrmo.getToCity().equalsIgnoreCase(sDestination)))
            	{
            		// This applies when the amount discount does not match the search on both
            		// ends.
            		LOG.debug("Found Disc Tic Origin & Dest matched");
            		alTemp.add(alDiscTic.get(0));
            		
            	}
            	else if((amtPrmo.getFrmCity().equalsIgnoreCase(sOrigin)  && amtPrmo.getToCity().equalsIgnoreCase(sDestination))
            			&& (!ticPrmo.getFrmCity().equalsIgnoreCase(sOrigin)  || !ticPrmo.getToCity().equalsIgnoreCase(sDestination)))
                {
                	LOG.debug("Found Disc Amt Origin & Dest matched");
                	alTemp.add(alDiscAmt.get(0));
                	
                }
            	
            }else if(alDiscTic.size() == 1  && alDiscAmt.size() == 0){
            	LOG.debug("GOT only Tic"); 
            	alTemp.add(alDiscTic.get(0));
            }else if(alDiscTic.size() == 0  && alDiscAmt.size() == 1){ 
            	LOG.debug("GOT only Amt"); 
            	alTemp.add(alDiscAmt.get(0));
            }
            LOG.debug("AFTER FILTER DISC TIC & AMT:"+alTemp.size());            
            LOG.debug("BEFORE CBO FILTER TIC:"+alCboTic.size());
            LOG.debug("BEFORE CBO FILTER AMT:"+alCboAmt.size());
            
            // Cash-back offers go through the same route-match and value comparison as discounts,
            // using the cash-back amount and its unit. As with discounts, when both match the
            // route equally but the units are neither equal nor an a/p pair, neither offer is
            // kept.
            if(alCboTic.size() == 1 && alCboAmt.size() == 1)
            {
            	LOG.debug("GOT both Cbo Tic & Amt");
            	Promotion ticPrmo = alCboTic.get(0);
            	Promotion amtPrmo = alCboAmt.get(0);
            	if((ticPrmo.getFrmCity().equalsIgnoreCase(sOrigin) && ticPrmo.getToCity().equalsIgnoreCase(sDestination))
            			== (amtPrmo.getFrmCity().equalsIgnoreCase(sOrigin) && amtPrmo.getToCity().equalsIgnoreCase(sDestination)))
            	{
            		if(ticPrmo.getPromotionCashBackAmtType().equalsIgnoreCase(amtPrmo.getPromotionCashBackAmtType())){
            			LOG.debug("Both Cbo Tic & Amt Types are equal");
            			if(ticPrmo.getPromotionCashBackAmt().doubleValue() >= amtPrmo.getPromotionCashBackAmt().doubleValue())
            				alTemp1.add(alCboTic.get(0));
            			else
            				alTemp1.add(alCboAmt.get(0));
            		}else if(ticPrmo.getPromotionCashBackAmtType().equalsIgnoreCase("a") && amtPrmo.getPromotionCashBackAmtType().equalsIgnoreCase("p")){
            				LOG.debug("Found Cbo Tic=a & Amt=p");
            				// Example: with fare 5000, flat cash back 300 against 5 percent (250)
            				// keeps the ticket-threshold offer, and a tie would also keep it.
            				if(ticPrmo.getPromotionCashBackAmt().doubleValue() >= fare * amtPrmo.getPromotionCashBackAmt().doubleValue() / 100) 
            					alTemp1.add(alCboTic.get(0));
            				else
            					alTemp1.add(alCboAmt.get(0));
            				
            		}else if(ticPrmo.getPromotionCashBackAmtType().equalsIgnoreCase("p") && amtPrmo.getPromotionCashBackAmtType().equalsIgnoreCase("a")){
	            			LOG.debug("Found Disc Tic=p & Amt=a");
	            			// Here the flat amount sits on the amount-threshold offer: flat 250
	            			// against 5 percent of 5000 is a tie, and the inclusive test keeps the
	            			// amount-threshold offer.
	            			if(amtPrmo.getPromotionCashBackAmt().doubleValue() >= fare * ticPrmo.getPromotionCashBackAmt().doubleValue() / 100) 
	            				alTemp1.add(alCboAmt.get(0));
	            			else
	            				alTemp1.add(alCboTic.get(0));
            				
            		}
            	}
            	else if((ticPrmo.getFrmCity().equalsIgnoreCase(sOrigin)  && ticPrmo.getToCity().equalsIgnoreCase(sDestination)) 
            			&& (!amtPrmo.getFrmCity().equalsIgnoreCase(sOrigin)  || !amtPrmo.getToCity().equalsIgnoreCase(sDestination)))
            	{
            		LOG.debug("Found Cbo Tic Origin & Dest matched");
            		alTemp1.add(alCboTic.get(0));
            		
            	}
            	else if((amtPrmo.getFrmCity().equalsIgnoreCase(sOrigin)  && amtPrmo.getToCity().equalsIgnoreCase(sDestination))
            			&& (!ticPrmo.getFrmCity().equalsIgnoreCase(sOrigin)  || !ticPrmo.getToCity().equalsIgnoreCase(sDestination)))
                {
                	LOG.debug("Found Cbo Amt Origin & Dest matched");
                	alTemp1.add(alCboAmt.get(0));
                	
                }
            	
            }else if(alCboTic.size() == 1  && alCboAmt.size() == 0){
            	alTemp1.add(alCboTic.get(0));
            }else if(alCboTic.size() == 0  && alCboAmt.size() == 1){ 
            	alTemp1.add(alCboAmt.get(0));
            }
            LOG.debug("AFTER FILTER CBO TIC & AMT:"+alTemp1.size());
            
            // alTemp and alTemp1 each hold at most one entry, so at most one discount and one
            // cash-back offer are appended, after all other types.
            if(alTemp.size() > 0){
            	finalList.add(alTemp.get(alTemp.size()-1));
            }
            if(alTemp1.size() > 0){
            	finalList.add(alTemp1.get(alTemp1.size()-1));
            }
            // An empty result is returned as null rather than an empty list, so callers must test
            // for null.
            if(finalList.size()==0){
            	return null;
            }else{
            	LOG.debug("FINAL LIST11 :"+list);
            	LOG.debug("FINAL MIN LIST :"+finalList);
            	return finalList;
            }
          
            
    }
     
    /**
     * Flight numbers are compared as integers, so "0123" in the list matches "123". Entries are
     * trimmed, and an entry that is not a number is logged and skipped.
     */
    private boolean checkFlightNumberInList( FinalPromotflight finalPromotflight, String fltNo ) {
            String[] strArFltNos = finalPromotflight.getPflFltno().split(",");
            LOG.debug("LEN OF ARR FLTNOS : "+ strArFltNos.length);
            List<Integer> fltNos = new ArrayList<Integer>();
            for (String flt : strArFltNos) {
                    try {
                    	fltNos.add(Integer.parseInt(flt.trim()));
                    } catch (Exception ex) {
                    	LOG.error(" error in flight numbers for " + finalPromotflight.getPflPromotname() + "_" + finalPromotflight.getPflPromotdesc());
                    }
            }
            // The searched number is parsed outside the try, so a non-numeric fltNo throws
            // NumberFormatException out of getPromotions instead of being skipped.
            return fltNos.contains(Integer.parseInt(fltNo));
    }
    

    private String padZeroes(String fltNo) {
            String zeroes = "";
            for(int i=0; i < (3 - fltNo.length()); i++) {
            	zeroes += "0";
            }
            return zeroes + fltNo;
    }

	
	/**
	 * Returns true when the record's fare basis list is "ALL," ignoring case and surrounding
	 * space, contains fbc, or contains the entry "DUMMY", which matches any fare basis code. The
	 * list lookup uses equals, so unlike the "ALL," test it is case-sensitive.
	 */
	public boolean chkFbc(String fbc,FinalPromotflight finalPromotflight) {
		 boolean flag=false;
		 String fbcFromPromo = finalPromotflight.getPflFbc().trim();
		 
		 
		 if(!fbcFromPromo.equalsIgnoreCase("ALL,"))
		 {
			 if(splitFbc(fbcFromPromo).contains(fbc))
			 {
				 LOG.debug("FBC MATCHED");
				 flag = true;	 
			 }
			 else
			 {
				 	LOG.debug("FBC NOT MATCHED");
				    if(splitFbc(fbcFromPromo).contains("DUMMY"))
				    {
				    	flag = true;
				    }else{
				    flag = false;
				    }
			 }
	    }
		else
		{
				LOG.debug("FBC ALL");
				flag = true;
		}
		 return flag;
	}

	/**
	 * Splits on commas through CStringUtils and returns that list; chkFbc relies only on its
	 * contains lookup.
	 */
	public List splitFbc(String strFbc) {
		 CStringUtils stringUtils = new CStringUtils();
	      
	   	List strArFltNos = stringUtils.splitString(strFbc, ",");
	        return strArFltNos;
		
	}
	
	/**
	 * Keeps a record when its origin equals sOrigin or is "AL", its destination equals
	 * sDestination or is "AL", and its type code is one of u, f, i, d, c, s or o, all compared
	 * case-sensitively. A fare basis list of "ALL," admits the record for any fbc; otherwise
	 * chkFbc decides. A record from "AL" to the searched destination thus applies to every origin.
	 * Matching records keep their input order.
	 */
	public ArrayList getFinalPromot(List<FinalPromotflight> Promo, String sOrigin, String sDestination, String fbc){
		ArrayList<FinalPromotflight> alPromot = new ArrayList<FinalPromotflight>();
		
		for(FinalPromotflight objPromo:Promo){

			LOG.debug("*********************************************");

			LOG.debug("FROM CITY :" +objPromo.getPflFrcityid());
            LOG.debug("TO CITY :" +objPromo.getPflTocityid());
            LOG.debug("AIR LINE CD :" +objPromo.getAlnAirlinecd());
            LOG.debug("FBC :" +objPromo.getPflFbc());
            LOG.debug("FLT NO :" +objPromo.getPflFltno()); 
            
            LOG.debug("Sam Test -->" +objPromo.getPflPromottype() + " :Name :" +objPromo.getPflPromotname()) ;
            
            if((objPromo.getPflFrcityid().equals(sOrigin) || objPromo.getPflFrcityid().equals("AL")) && (objPromo.getPflTocityid().equals(sDestination) || objPromo.getPflTocityid().equals("AL"))
            		&& (objPromo.getPflPromottype().equals("u") || objPromo.getPflPromottype().equals("f") || objPromo.getPflPromottype().equals("i")
            				|| objPromo.getPflPromottype().equals("d") || objPromo.getPflPromottype().equals("c") || objPromo.getPflPromottype().equals("s")
            				|| objPromo.getPflPromottype().equals("o"))){
            	if(!objPromo.getPflFbc().trim().equalsIgnoreCase("ALL,")){
            		if(chkFbc(fbc,objPromo)){
	            		alPromot.add(objPromo);
	            	}
            	}else{
            		alPromot.add(objPromo);
            	}

			}
		}
            LOG.debug("FINAL LIST :" +alPromot);
            LOG.debug("*********************************************");
		return alPromot;
	}

	/**
	 * Copies code, name, SMS text, terms and subtype into a new Promotion, then fills the fields
	 * for the record's type code. Type, route and airline are set only inside a branch whose
	 * conditions hold, and each record carries one type code, so at most one branch sets them.
	 */
	public Promotion getPromotionDet(FinalPromotflight objFinalPromotflight,String sDepDate,String sTripType,Flight objFlight, int not, double fare){
		LOG.debug("&&&&&&&&&&&&&&&");
		LOG.debug("DepDate :" +sDepDate);
		LOG.debug("TripType :" +sTripType);
		LOG.debug("No of Tickets :" +not);
		LOG.debug("Fare  :" +fare);
		Promotion objPromotion = new Promotion();
		
    	LOG.debug("PROMOTION CD :" +objFinalPromotflight.getPflPromotcd()); 
    	objPromotion.setPromotioncd(objFinalPromotflight.getPflPromotcd());
    	LOG.debug("PROMOTION NAME :" +objFinalPromotflight.getPflPromotname()); 
    	objPromotion.setPromotionName(objFinalPromotflight.getPflPromotname());
        LOG.debug("PROMOTION DESCRIPTION :" +objFinalPromotflight.getPflPromotdesc());
        objPromotion.setPromotionDesc(objFinalPromotflight.getPflSmstext());
        LOG.debug("PROMOTION TERMS & COND :" +objFinalPromotflight.getPflTerms());
        objPromotion.setPromotTerms_Cond(objFinalPromotflight.getPflTerms());
        objPromotion.setPromotionSubType(objFinalPromotflight.getPromotionSubType());
        LOG.debug("PROMOTION TYPE :" +objFinalPromotflight.getPflPromottype());
        Date fltDepDt = null;
        // The departure is converted to the T-separated form before parsing; this value and the
        // window dates built below feed only the log lines.
        fltDepDt = getDate(getFormatedDate(objFlight.getDeparture()));
        LOG.debug("FLT DEP DATE : " + fltDepDt);
        // Date.toString() starts with an English three-letter day name, so two letters index the
        // map below. If sDepDate does not parse, the text is "nu" from "null", the lookup gives
        // null and no weekday list matches.
        String compDay = String.valueOf(getDate(sDepDate)).substring(0, 2);
        LOG.debug("Day : " + compDay);
        
        // Maps the two-letter day prefix of Date.toString() to the weekday codes used by promotions
        HashMap hashMap = new HashMap();
        hashMap.put("Mo", 'M');
        hashMap.put("Tu", 'T');
        hashMap.put("We", 'W');
        hashMap.put("Th", 'H');
        hashMap.put("Fr", 'F');
        hashMap.put("Sa", 'S');
        hashMap.put("Su", 'U');
        
        // An upgrade applies only when the departure time lies in the record's window and the
        // search day's code is among its weekday letters. Window times are expected as HH:mm,
        // since ":00" is appended to reach HH:mm:ss.
        if(objFinalPromotflight.getPflPromottype().equalsIgnoreCase("u")){
        	// The first 11 characters of the departure, date plus separator, are joined with the
        	// record's window times to make full timestamps.
        	Date promotStDt = getDate(getFormatedDate(objFlight.getDeparture().toString().substring(0,11) + objFinalPromotflight.getPflFltfromtime() + ":00"));
			Date promotEndDt = getDate(getFormatedDate(objFlight.getDeparture().toString().substring(0,11) + objFinalPromotflight.getPflFlttotime() + ":00"));
					
        	LOG.debug("PROMO ST DATE :" +promotStDt);
        	LOG.debug("PROMO END DATE :" +promotEndDt);
        	
        	
        	// Each character is one day code, compared as a Character with the map values; "MWF"
        	// on a Thursday ("Th" gives 'H') fails.
        	String strWeekdays = objFinalPromotflight.getPflWeekdays();
        	char[] weekdays = strWeekdays.toCharArray();
        	LOG.debug("COMP WEEKDAYS: " + weekdays);
        	List validweekdays = new ArrayList();
        	
        	for (int i = 0; i < weekdays.length; i++) {
        		validweekdays.add(weekdays[i]);
            }
        	LOG.debug("VALID WEEKDAYS: " + validweekdays);
        	
        	LOG.debug("CHECK VALID WEEKDAYS for UPGRADE-->" + validweekdays.contains(hashMap.get(compDay)));
            LOG.debug("CHECK DATE RANGES ST for UPGRADE-->" + fltDepDt.after(promotStDt) + "--END--" + fltDepDt.before(promotEndDt));
        	// The time of day is cut from positions 11 to 18 of the departure, so a 22:30 to 04:30
        	// window accepts a 01:00 departure through the midnight rule in isAppliedTime.
        	if(isAppliedTime(objFlight.getDeparture().substring(11, 19),objFinalPromotflight.getPflFltfromtime() + ":00",objFinalPromotflight.getPflFlttotime() + ":00") && validweekdays.contains(hashMap.get(compDay))){
        		LOG.debug("UPGRADE AMT :" +objFinalPromotflight.getPflUpgamttopayinr());
        		
        		objPromotion.setPromotionType("UpGrade");
        		objPromotion.setFrmCity(objFinalPromotflight.getPflFrcityid());
                objPromotion.setToCity(objFinalPromotflight.getPflTocityid());
                objPromotion.setAlnCd(objFinalPromotflight.getAlnAirlinecd());
        		objPromotion.setPromotionUpgradeAmt(objFinalPromotflight.getPflUpgamttopayinr());
        		
        		
        	}
        }
        
        if(objFinalPromotflight.getPflPromottype().equalsIgnoreCase("f")){
            
        
            objPromotion.setPromotionType("Miles");
            objPromotion.setFrmCity(objFinalPromotflight.getPflFrcityid());
            objPromotion.setToCity(objFinalPromotflight.getPflTocityid());
            objPromotion.setAlnCd(objFinalPromotflight.getAlnAirlinecd());
        	
            LOG.debug("MILES  :" +objFinalPromotflight.getPflTotfreemiles());
            LOG.debug("MILES TYPE : " + objFinalPromotflight.getPflPercentmile());
            LOG.debug("MILES FOR THIS ROUTE : " + objFlight.getMiles());
            
            objPromotion.setPromotionMilesType(objFinalPromotflight.getPflPercentmile());
            
            
            // A "p" record gives a percentage of the route mileage; the percentage is narrowed to
            // a short first, dropping any fraction. 1200 miles at 25 gives 300.0, and the miles
            // type then becomes "M". Without route mileage the offer still applies with "0" miles
            // and keeps type "p".
            if(objFinalPromotflight.getPflPercentmile().equalsIgnoreCase("p")){
            	 if(objFlight.getMiles() !=null){
	            	 double dbMiles =  Double.parseDouble(objFlight.getMiles()) * objFinalPromotflight.getPflTotfreemiles().shortValue() / 100.0 ;
	            	 LOG.debug("MILES  AFTER % :" +dbMiles);
	            	 objPromotion.setPromotionMiles(String.valueOf(dbMiles));
	            	 objPromotion.setPromotionMilesType("M");
            	 }else{
            		 
            		 objPromotion.setPromotionMiles("0"); 
            		 
            	 }
            	
            }else{
            	// Any other miles type takes the record's fixed count as text.
            	objPromotion.setPromotionMiles(objFinalPromotflight.getPflTotfreemiles().toString());
            }
            
        }
        // Insurance has no further condition once the record has passed the earlier filters.
        if(objFinalPromotflight.getPflPromottype().equalsIgnoreCase("i")){
        	objPromotion.setPromotionType("Insurance");
        	objPromotion.setFrmCity(objFinalPromotflight.getPflFrcityid());
            objPromotion.setToCity(objFinalPromotflight.getPflTocityid());
            objPromotion.setAlnCd(objFinalPromotflight.getAlnAirlinecd());
        	
        	LOG.debug("INSURE FOR  :" +objFinalPromotflight.getPflInsurefor());
        	objPromotion.setPromotionInsuranceType(objFinalPromotflight.getPflInsurefor()); 
        	LOG.debug("INSURE AMOUNT  :" +objFinalPromotflight.getPflInsureamttopayinr());
        	objPromotion.setPromotionInsuranceAmt(objFinalPromotflight.getPflInsureamttopayinr());
        }
        if(objFinalPromotflight.getPflPromottype().equalsIgnoreCase("d")){
            LOG.debug("TRIP TYPE :" +objFinalPromotflight.getPflBabkapptickets());
            LOG.debug("CHECK TRIPTYPE :" +sTripType.equalsIgnoreCase(objFinalPromotflight.getPflBabkapptickets()));
            // A round trip overwrites the record's ticket-applicability field with "A", so every
            // round-trip search accepts it, and the change stays on the record object for later
            // reads.
            if(sTripType.equalsIgnoreCase("R")){
            	objFinalPromotflight.setPflBabkapptickets("A");
            }
            // Other searches need the record's applicability to equal the trip type ignoring case,
            // or to be "A".
            if((sTripType.equalsIgnoreCase(objFinalPromotflight.getPflBabkapptickets())) || (objFinalPromotflight.getPflBabkapptickets().equalsIgnoreCase("A"))){
            	LOG.debug("DISCOUNT BY :" +objFinalPromotflight.getPflDisctp());
            	LOG.debug("MIN TICKETS :" +objFinalPromotflight.getPflDisctpmintickets());
            	LOG.debug("DISCOUNT AMT :" +objFinalPromotflight.getPflBabkdiscamtinr());
            	LOG.debug("DISCOUNT % :" +objFinalPromotflight.getPflBkdiscpercent());
            	LOG.debug("DISCOUNT AMT TYEP:" +objFinalPromotflight.getPflBabkdiscpercentamttp());
            	
            	// Ticket threshold: with a minimum of 2, a booking of 3 tickets qualifies. The
            	// minimum is parsed from text, so a non-numeric value throws. The discount value
            	// comes from the flat or percent field according to the unit and stays unset for
            	// any other unit.
            	if((objFinalPromotflight.getPflDisctp().equalsIgnoreCase("t")) && (not >= Integer.parseInt(objFinalPromotflight.getPflDisctpmintickets()))){
            		objPromotion.setPromotionType("Discount");
            		objPromotion.setFrmCity(objFinalPromotflight.getPflFrcityid());
                    objPromotion.setToCity(objFinalPromotflight.getPflTocityid());
                    objPromotion.setAlnCd(objFinalPromotflight.getAlnAirlinecd());
                	
                	objPromotion.setPromotionDiscTicAmt("t");
            		objPromotion.setPromotionDiscMinTick(Integer.parseInt(objFinalPromotflight.getPflDisctpmintickets()));
            		objPromotion.setPromotionDiscAmtType(objFinalPromotflight.getPflBabkdiscpercentamttp());
            		if(objFinalPromotflight.getPflBabkdiscpercentamttp().equalsIgnoreCase("a")){
            			objPromotion.setPromotionDiscAmt(objFinalPromotflight.getPflBkdiscamtinr());
            		}else if(objFinalPromotflight.getPflBabkdiscpercentamttp().equalsIgnoreCase("p")){
            			objPromotion.setPromotionDiscAmt(objFinalPromotflight.getPflBkdiscpercent());
            		}
            		
            	}else if(objFinalPromotflight.getPflDisctp().equalsIgnoreCase("a")){
            		// Amount threshold: total spend is not * fare, so 2 tickets at 3500 (7000)
            		// pass a 6000 minimum.
            		BigDecimal compAmt = new BigDecimal((not * fare));
            		LOG.debug("COMP AMT :" +compAmt);
            		LOG.debug("MIN AMT :" +objFinalPromotflight.getPflBaminamtinr().doubleValue());
            		if(compAmt.doubleValue() >= objFinalPromotflight.getPflBaminamtinr().doubleValue()){
            			objPromotion.setPromotionType("Discount");
            			objPromotion.setFrmCity(objFinalPromotflight.getPflFrcityid());
                        objPromotion.setToCity(objFinalPromotflight.getPflTocityid());
                        objPromotion.setAlnCd(objFinalPromotflight.getAlnAirlinecd());
                		
                		objPromotion.setPromotionDiscTicAmt("a");
            			objPromotion.setPromotionDiscMinAmt(objFinalPromotflight.getPflBaminamtinr().doubleValue());
                		objPromotion.setPromotionDiscAmtType(objFinalPromotflight.getPflBabkdiscpercentamttp());
                		if(objFinalPromotflight.getPflBabkdiscpercentamttp().equalsIgnoreCase("a")){
                			objPromotion.setPromotionDiscAmt(objFinalPromotflight.getPflBkdiscamtinr());
	                		}else if(objFinalPromotflight.getPflBabkdiscpercentamttp().equalsIgnoreCase("p")){
	                			objPromotion.setPromotionDiscAmt(objFinalPromotflight.getPflBkdiscpercent());
	                		}
                		    
            		
            			}
            		}
            	}
            
           }
        // Cash back follows the discount rules with its own fields, but has no trip-type
        // condition.
        if(objFinalPromotflight.getPflPromottype().equalsIgnoreCase("c")){
        	LOG.debug("CASHBACK BY :" +objFinalPromotflight.getPflCbotp());
        	LOG.debug("MIN TICKETS :" +objFinalPromotflight.getPflCbomintickets());
        	LOG.debug("CASHBACK AMT :" +objFinalPromotflight.getPflCboamtinr());
        	LOG.debug("CASHBACK % :" +objFinalPromotflight.getPflCbopercent());
        	LOG.debug("CASHBACK AMT TYPE :" +objFinalPromotflight.getPflCboamtpercenttp());
        	
        	if(objFinalPromotflight.getPflCbotp().equalsIgnoreCase("t") && (not >= Integer.parseInt(objFinalPromotflight.getPflCbomintickets()))){
        		objPromotion.setPromotionType("CashBackOffer");
        		objPromotion.setFrmCity(objFinalPromotflight.getPflFrcityid());
                objPromotion.setToCity(objFinalPromotflight.getPflTocityid());
                objPromotion.setAlnCd(objFinalPromotflight.getAlnAirlinecd());
        		
        		objPromotion.setPromotionCboTicAmt("t");
        		objPromotion.setPromotionCboMinTick(Integer.parseInt(objFinalPromotflight.getPflCbomintickets()));
        		objPromotion.setPromotionCashBackAmtType(objFinalPromotflight.getPflCboamtpercenttp());
        		if(objFinalPromotflight.getPflCboamtpercenttp().equalsIgnoreCase("a")){
        			objPromotion.setPromotionCashBackAmt(objFinalPromotflight.getPflCboamtinr());
        		}else if(objFinalPromotflight.getPflCboamtpercenttp().equalsIgnoreCase("p")){
        			objPromotion.setPromotionCashBackAmt(objFinalPromotflight.getPflCbopercent());
        		}
        		
        	}else if(objFinalPromotflight.getPflCbotp().equalsIgnoreCase("a")){
        		// Total spend is again tickets times the single fare; 3 tickets at 2000 give 6000,
        		// which meets a 6000 minimum because the test is inclusive.
        		BigDecimal compAmt = new BigDecimal((not * fare));
        		LOG.debug("COMP AMT :" +compAmt);
        		LOG.debug("MIN AMT :" +objFinalPromotflight.getPflCbobkminamtinr().doubleValue());
        		if(compAmt.doubleValue() >= objFinalPromotflight.getPflCbobkminamtinr().doubleValue()){
        			objPromotion.setPromotionType("CashBackOffer");
        			objPromotion.setFrmCity(objFinalPromotflight.getPflFrcityid());
                    objPromotion.setToCity(objFinalPromotflight.getPflTocityid());
                    objPromotion.setAlnCd(objFinalPromotflight.getAlnAirlinecd());
            		
            		objPromotion.setPromotionCboTicAmt("a");
        			objPromotion.setPromotionCboMinAmt(objFinalPromotflight.getPflCbobkminamtinr().doubleValue());
            		objPromotion.setPromotionCashBackAmtType(objFinalPromotflight.getPflCboamtpercenttp());
            		if(objFinalPromotflight.getPflCboamtpercenttp().equalsIgnoreCase("a")){
            			objPromotion.setPromotionCashBackAmt(objFinalPromotflight.getPflCboamtinr());
            		}else if(objFinalPromotflight.getPflCboamtpercenttp().equalsIgnoreCase("p")){
            			objPromotion.setPromotionCashBackAmt(objFinalPromotflight.getPflCbopercent());
            		}
        			
        		}
        	}
        }
        // Car offers use the same time-window and weekday test as upgrades, with their own start
        // and end times and the second weekday string.
        if (objFinalPromotflight.getPflPromottype().equalsIgnoreCase("s")) {
        	
        	Date promotStDt = getDate(getFormatedDate(objFlight.getDeparture().substring(0, 11) + objFinalPromotflight.getPflInccarsttime() + ":00"));
			Date promotEndDt = getDate(getFormatedDate(objFlight.getDeparture().substring(0, 11) + objFinalPromotflight.getPflInccarendtime() + ":00"));
			
        	LOG.debug("PROMO ST DATE :" +promotStDt);
        	LOG.debug("PROMO END DATE :" +promotEndDt);
        	LOG.debug("FLT DEP :" +fltDepDt);
        	
        	String strWeekdays = objFinalPromotflight.getPflWeekdays1();
        	char[] weekdays = strWeekdays.toCharArray();
        	LOG.debug("VALID WEEKDAYS: " + weekdays.length);
        	List validweekdays = new ArrayList();
        	
        	for (int i = 0; i < weekdays.length; i++) {
        		validweekdays.add(weekdays[i]);
            }
        	LOG.debug("CHECK VALID WEEKDAYS for CRS-->" + validweekdays.contains(hashMap.get(compDay)));
			
            LOG.debug("CHECK DATE RANGES ST for CRS-->" + fltDepDt.after(promotStDt) + "--END--" + fltDepDt.before(promotEndDt));
        	if((isAppliedTime(objFlight.getDeparture().substring(11, 19),objFinalPromotflight.getPflInccarsttime() + ":00",objFinalPromotflight.getPflInccarendtime() + ":00")) && validweekdays.contains(hashMap.get(compDay))){
            	LOG.debug("CAR TYPE :" +objFinalPromotflight.getPflTypeofcar());
            	LOG.debug("CAR St Time :" +objFinalPromotflight.getPflInccarsttime());
            	LOG.debug("CAR End Time :" +objFinalPromotflight.getPflInccarendtime());
            	LOG.debug("CAR Free :" +objFinalPromotflight.getPflCarfreeinc());
            	LOG.debug("CAR AMOUNT :" +objFinalPromotflight.getPflFixedcostinr());
            	 
            	objPromotion.setPromotionType("Cars"); 
            	objPromotion.setFrmCity(objFinalPromotflight.getPflFrcityid());
                objPromotion.setToCity(objFinalPromotflight.getPflTocityid());
                objPromotion.setAlnCd(objFinalPromotflight.getAlnAirlinecd());
            	objPromotion.setPromotionCrsCarType(objFinalPromotflight.getPflTypeofcar());
	            objPromotion.setPromotionCrsCarStTime(objFinalPromotflight.getPflInccarsttime());
	            objPromotion.setPromotionCrsCarEndTime(objFinalPromotflight.getPflInccarendtime());
	            objPromotion.setPromotionCrsCarFreeInc(objFinalPromotflight.getPflCarfreeinc());
            	objPromotion.setPromotionTextcheck(objFinalPromotflight.getPflTextcheck());
            	objPromotion.setPromotionTextuncheck(objFinalPromotflight.getPflTextuncheck());
            	objPromotion.setPromotionCustText(objFinalPromotflight.getPflCusttext());
            	
                // Without a fixed cost the crosssell amount stays unset while the other car fields
                // are still filled.
                if (objFinalPromotflight.getPflFixedcostinr()!=null) {
	                // A subtype other than "P" takes the fixed cost once. A null or "P" subtype
	                // multiplies it by tickets, so 499.50 for 3 tickets gives 1498.50.
	                if ((objPromotion.getPromotionSubType() !=null) && !objPromotion.getPromotionSubType().equalsIgnoreCase("P")) {
		                objPromotion.setPromotionCrosssellAmt(objFinalPromotflight.getPflFixedcostinr());
	                } else {
		            objPromotion.setPromotionCrosssellAmt(objFinalPromotflight.getPflFixedcostinr().multiply(new BigDecimal(not)));
	                }
                }
        	}
        }
        // Others applies with no condition and carries only the record's free text.
        if(objFinalPromotflight.getPflPromottype().equalsIgnoreCase("o")){
        	objPromotion.setPromotionType("Others");
        	objPromotion.setFrmCity(objFinalPromotflight.getPflFrcityid());
            objPromotion.setToCity(objFinalPromotflight.getPflTocityid());
            objPromotion.setAlnCd(objFinalPromotflight.getAlnAirlinecd());
        	LOG.debug("OTHERS :" +objFinalPromotflight.getPflOthers());
            objPromotion.setPromotionOther(objFinalPromotflight.getPflOthers());
        }
        LOG.debug("&&&&&&&&&&&&&&&");
		// Returned even when no branch set a type; getPromotions filters those out.
		return objPromotion;
	}
	
	/**
	 * Compares times of day only, parsed as HH:mm:ss, and a departure equal to either end passes.
	 * When start is before stop the departure must lie strictly between them. When start is after
	 * stop, 23:00 or 03:00 pass a 22:30 to 04:30 window while 12:00 fails. Equal start and stop
	 * accept only that exact time, and any parse error returns false.
	 */
	private boolean isAppliedTime(String fltDepartTime, String tmpStTime,
			String tmpEndTime) {
		String start = "22:30:00";
		Date startTime = null;
		String stop = "04:30:00";
		Date stopTime = null;
		String dep = "22:29:00";
		Date depTime = null;
		SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
		try {
			LOG.debug("Testing StTime in Promo-->"
					+ dateFormat.parse(tmpStTime));
			LOG.debug("Testing EndTime-->"
					+ dateFormat.parse(tmpEndTime));
			LOG.debug("Testing DepTime-->"
					+ dateFormat.parse(fltDepartTime));
			startTime = dateFormat.parse(tmpStTime);
			stopTime = dateFormat.parse(tmpEndTime);
			depTime = dateFormat.parse(fltDepartTime);

			if (depTime.compareTo(startTime) == 0) {
				return true;
			} else if (depTime.compareTo(stopTime) == 0) {
				return true;
			} else {
				if (startTime.before(stopTime)) {
					if (depTime.after(startTime) && depTime.before(stopTime)) {
						return true;
					} else {
						return false;
					}
				}
				// Window spans midnight
				if (startTime.after(stopTime)) {
					if (!(depTime.after(startTime) || depTime.before(stopTime))) {
						return false;
					} else {
						return true;
					}
				}
				return false;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}
	
	 /**
	  * Returns true when both validity dates are null, or when today lies within them inclusive
	  * and, if both travel dates are set, the departure passes the travel-date and
	  * advance-purchase tests. A record with only one validity date set is never valid. fromAP and
	  * toAP are days, or minutes when the status is "M", added to the current time.
	  */
	 public boolean isValidPromotion(String departue, FinalPromotflight finalPromotflight) {
	        LOG.debug("PROMO FRM DT: "+finalPromotflight.getPflVldfr());
	        LOG.debug("PROMO TO DT:"+finalPromotflight.getPflVldto());
	        Date validFrom = null;
	        Date validTo = null;
	        Date travelFrom = null;
            Date travelTo = null;
	        Date depDate = getFormatedDateWithoutTime(departue);
	        Date bookingDate = new Date();
	        Boolean isValid = false;
	        long fromAP = finalPromotflight.getPflAP();
	        long toAP = finalPromotflight.getPflTOAP();
	        long APFromMinutes;
	        long APToMinutes;
	        long depMinutes;
	         
	        
	         // Advance purchase is counted in minutes for status "M", otherwise in days
	         if(("M").equals(finalPromotflight.getPflAPStatus())){
	        	 // Values are minutes since the epoch, so fromAP 120 requires the departure to be
	        	 // at least two hours after now.
	        	 APFromMinutes = (bookingDate.getTime()/60000) + fromAP;
	        	 APToMinutes = (bookingDate.getTime()/60000) + toAP;
	        	 // departue is parsed directly by getDate here, so it must already use the T
	        	 // separator.
	        	 depMinutes = getDate(departue).getTime()/60000;
	         }else{
	        	 // Dividing epoch milliseconds by a day's length gives UTC day numbers: with today
	        	 // as day 100, fromAP 7 and toAP 30, a departure on day 110 lies between 107 and
	        	 // 130.
	        	 APFromMinutes = (bookingDate.getTime()/86400000) + fromAP;
	        	 APToMinutes = (bookingDate.getTime()/86400000) + toAP;
	        	 depMinutes = getDate(departue).getTime()/86400000;
	         }
	         
	        // A record without validity dates is valid whatever its travel dates and
	        // advance-purchase limits.
	        if(finalPromotflight.getPflVldfr() == null && finalPromotflight.getPflVldto() == null)
	        {
	        	isValid = true;
	        }
	        if(finalPromotflight.getPflVldfr() != null && finalPromotflight.getPflVldto() != null)
	        {
	        	// The string form of each date field must begin with yyyy-MM-dd, as only its first
	        	// ten characters are parsed.
	        	validFrom = getFormatedDateWithoutTime(String.valueOf(finalPromotflight.getPflVldfr()));
	        	validTo = getFormatedDateWithoutTime(String.valueOf(finalPromotflight.getPflVldto()));
	        	
	        	LOG.debug("Final Dates ==>"+depDate +"==="+validFrom   +"==="+validTo);
	        
	        // The booking day is compared without its time against the midnight validity dates,
	        // so booking at any time on the validFrom or validTo day passes.
	        Date bookingDay = getFormatedDateWithoutTime(new SimpleDateFormat("yyyy-MM-dd").format(bookingDate));
	        if((bookingDay.compareTo(validFrom) == 0) ||  (bookingDay.compareTo(validTo) == 0) || (bookingDay.after(validFrom) && bookingDay.before(validTo)))
	        {
	        	isValid = true;
	        	
	        	if ((finalPromotflight.getPflTrvlFrDT() != null) && (finalPromotflight.getPflTrvlToDt() != null)) {
		        			travelFrom = getFormatedDateWithoutTime(String.valueOf(finalPromotflight.getPflTrvlFrDT()));
		        			travelTo = getFormatedDateWithoutTime(String.valueOf(finalPromotflight.getPflTrvlToDt()));
		        			// With no upper advance-purchase limit the departure must fall inside
		        			// the travel dates inclusive and be no earlier than now plus fromAP.
		        			if(finalPromotflight.getPflTOAP() == 0){
		        				if((depDate.compareTo(travelFrom) == 0) || (depDate.compareTo(travelTo) == 0) || (depDate.after(travelFrom) && depDate.before(travelTo)))
			        			{
		        					if(depMinutes >= APFromMinutes){
		        						isValid = true;
		        					}else{
		        						isValid = false;	
		        					}
		        				}else{
		        					isValid = false;
		        				}
		        			}else{
		        			
		        				// With fromAP non-negative and below a positive toAP, the
		        				// departure must also be no later than now plus toAP.
		        				if((finalPromotflight.getPflAP() >= 0) && (finalPromotflight.getPflTOAP() > 0) && (finalPromotflight.getPflAP() < finalPromotflight.getPflTOAP())){
				        			if((depDate.compareTo(travelFrom) == 0) || (depDate.compareTo(travelTo) == 0) || (depDate.after(travelFrom) && depDate.before(travelTo)))
				        			{
				        				if((depMinutes >= APFromMinutes) && (depMinutes <= APToMinutes)){
				        					isValid = true;
				        				}else{
				        					isValid = false;
				        				}
				        			}else{
				        				isValid = false;
				        			}
		        				}else if(finalPromotflight.getPflAP() >= finalPromotflight.getPflTOAP()){
		        						isValid = false;
			        			}else if((depDate.compareTo(travelFrom) == 0) || (depDate.compareTo(travelTo) == 0) || (depDate.after(travelFrom) && depDate.before(travelTo)))
		        					{
		        						isValid = true;
		        					}
		        					else{
		        						isValid = false;
		        					}
		        				}
	            }
	        }
	           
	        }
	        LOG.debug("Valid Fr :"+validFrom);
			LOG.debug("Valid To :"+validTo);
			LOG.debug("Travel Fr Dt :"+travelFrom);
			LOG.debug("Travel To Dt :"+travelTo);
			LOG.debug("AP (In Minutes) :"+ finalPromotflight.getPflAP());
			
	        return isValid;
	    }
		
		
		 
/**
 * Keeps the first ten characters and parses them as yyyy-MM-dd, giving local midnight. A null or
 * shorter input, or unparseable text, is logged and yields null.
 */
private Date getFormatedDateWithoutTime(String date) {

            LOG.debug(date);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date rdate = null;
            String sDate = null;
           
            try {

                    String strDate = String.valueOf(date);
                    LOG.debug("---formated date: " + strDate);
                    strDate = strDate.substring(0, 10);
                    LOG.debug("---formated date: " + strDate);
                    rdate = sdf.parse(strDate);
                   

            } catch (Exception e) {
                    LOG.error("WRONG DATE FORMAT FOUND IN FBC SEASONS");
            }
            return rdate;
    }

	/**
	 * Parses the T-separated form and logs and returns null on failure, so callers see null rather
	 * than an exception. SimpleDateFormat.parse ignores text after the seconds.
	 */
	public Date getDate(String depDate) {
		  SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		  Date date = null;
		    boolean flag = false;
		  try {
		      date = sdf.parse(depDate);
		  } catch (Exception e) {
		      LOG.error("WRONG DATE FORMAT FOUND IN FBC SEASONS");
		  }
		  return date;
	}
	/**
	 * Cuts the text to 19 characters and turns every space into T, so "yyyy-MM-dd HH:mm:ss.S"
	 * becomes the form getDate expects. Shorter input throws StringIndexOutOfBoundsException,
	 * which is not caught here.
	 */
	public String getFormatedDate(String date) {
		
		String finalArrDate = date.substring(0,19);
		finalArrDate = finalArrDate.replaceAll(" ", "T");
		LOG.debug(date + "," + finalArrDate);
		return finalArrDate;
	}

}
