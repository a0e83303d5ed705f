/*
 * Builds an in-memory map of fare records for one airline from a list of fare-basis-code detail
 * entities, so that several loaders can run in parallel as Callable tasks. call() first loads the
 * active promotions valid today for this airline or for 'ALL' airlines through a Hibernate
 * session. It indexes those promotions by fare basis code, then turns each detail into a
 * FinalFbcRbd carrying its discounts, inbound/outbound date ranges and matching promotions. Each
 * record is stored under "fbc_<code>_<airline>". The promotion index is created once with the
 * instance and call() only adds to it, so each instance is meant to be called once. Any exception
 * while building fares makes call() return null.
 */
package com.valvator.engine.core.clients;

import com.valvator.admin.HibernateUtil;
import com.valvator.engine.utils.memcache.FinalFbcDiscType;
import com.valvator.engine.utils.memcache.FinalFbcRbd;
import com.valvator.engine.utils.memcache.FinalIOBound;
import com.valvator.engine.utils.memcache.FinalPromotflight;
import com.valvator.web.pojo.FbcDiscount;
import com.valvator.web.pojo.FbcDiscountId;
import com.valvator.web.pojo.FbcInoutbound;
import com.valvator.web.pojo.Fbcrbddetails;
import com.valvator.web.pojo.Promotflight;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.concurrent.Callable;

import org.hibernate.Query;
import org.hibernate.Session;

/**
 * Class is used for parellel loading of fare basis codes.
 */
public class FbcLoaderThread  implements Callable<Map<String, FinalFbcRbd>> {

	/** The fare basis code details to load. */
	private List<Fbcrbddetails> ltFbcrbddetails;
	
	/**
	 * Airline code bound into the promotion query; map keys use each record's own airline code
	 * instead.
	 */
	private String alCode;
	
	/**
	 * Replaced with a new empty map each time promotions are loaded.
	 */
	private Map<String, Promotflight> allPromotions = null;
	
	// promotions keyed by fare basis code
	private Map<String,List<Promotflight>> allPromotionsForNewFlow = new HashMap<String,List<Promotflight>>();
	
	/**
	 * Result map, created fresh inside call() before any fare is converted, so it holds only this
	 * call's fares.
	 */
	private Map<String, FinalFbcRbd> finalFbcMap =  null;
	
	
	/**
	 * Instantiates a new fbc loader thread.
	 * @param ltFbcrbddetails the fare basis code details to load
	 * @param alCode the airline code
	 */

	public FbcLoaderThread(List<Fbcrbddetails> ltFbcrbddetails,String alCode) {
		// The list is held by reference, so later changes to it by the caller show up when call()
		// iterates it.
		this.ltFbcrbddetails = ltFbcrbddetails;
		this.alCode = alCode;
	}
			
	/**
	 * Thread excuting method used for loading list of table.
	 * @return the map of fare basis codes keyed by fbc and airline code
	 */

	@Override
	public Map<String, FinalFbcRbd> call() {
		
		// Everything, including the promotion load and the per-fare conversion, runs inside this
		// try, so any failure ends in the null return below.
		try{
			// The result is discarded; a null list throws NullPointerException here, before the
			// database is queried, and the catch turns that into a null return.
			ltFbcrbddetails.size();
			// loading all promotion
			getAllPromotionsFromDB();
			
			FinalFbcRbd objFinalFbcRbd ;
			Fbcrbddetails objFbcrbddetails;
			FbcDiscount objFbcDiscount;
			FbcInoutbound objFbcInoutbound;
			Iterator iter ;
			FinalFbcDiscType objFinalFbcDiscType;
			ArrayList alFinalFbcDiscType;
			ArrayList alInOutBound ;
			FbcDiscountId  objFbcDiscountId;
			FinalIOBound objFinalIOBound;
			
			boolean blDiscType ;
			boolean blInOutBound ;
			
			// its main map which runs throught apllicationn
			finalFbcMap = new HashMap<String, FinalFbcRbd>();
			// Each detail yields exactly one FinalFbcRbd; two details with the same fare code and
			// airline give the same key, and the later one in list order replaces the earlier.
			for (Iterator it = ltFbcrbddetails.iterator(); it.hasNext();) {
				objFbcrbddetails = (Fbcrbddetails) it.next();
					
					boolean add = true;
					if(add){
						// A new FinalFbcRbd per detail, so records in the map never share state
						// with each other.
						objFinalFbcRbd = new FinalFbcRbd();
						objFinalFbcRbd.setFbcFbcdtlsid(objFbcrbddetails.getFbcFbcdtlsid());
						objFinalFbcRbd.setFbcAirlinecd(objFbcrbddetails.getFbcAirlinecd());
						objFinalFbcRbd.setFbcFraptid(objFbcrbddetails.getFbcFraptid());
						objFinalFbcRbd.setFbcToaptid(objFbcrbddetails.getFbcToaptid());
						objFinalFbcRbd.setFbcFbcd(objFbcrbddetails.getFbcFbcd());
						objFinalFbcRbd.setFbcRbd(objFbcrbddetails.getFbcRbd());
						objFinalFbcRbd.setFbcMmtfbcflag(objFbcrbddetails.getFbcMmtfbcflag());
						objFinalFbcRbd.setFbcDesc(objFbcrbddetails.getFbcDesc());	
						// The rule number is copied only when non-null; otherwise the FinalFbcRbd
						// keeps whatever default it has.
						if (objFbcrbddetails.getFbcRuleno()!=null){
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
						
						// Discounts are gathered into a fresh list and attached only if at least
						// one passes the percent filter, so a fare with no positive discount never
						// gets an empty list set.
						blDiscType = false;
						alFinalFbcDiscType = new ArrayList();			
						
						Set ltFbcDiscount = objFbcrbddetails.getFbcDiscounts();
						if( ltFbcDiscount !=null){
							iter  = ltFbcDiscount.iterator();
							while(iter.hasNext()){
								objFbcDiscount = (FbcDiscount) iter.next();
								// Discount type comes from the composite id, while the value comes
								// from the entity itself.
								objFbcDiscountId  = objFbcDiscount.getId();
								objFinalFbcDiscType = new FinalFbcDiscType();
								objFinalFbcDiscType.setFbdDiscounttype(objFbcDiscountId.getFbdDiscounttype());
								objFinalFbcDiscType.setFbdDiscountvalue(objFbcDiscount.getFbdDiscpercent());
								
								// Only discounts with a non-null percent greater than zero are
								// kept; for percents 0, 5 and null only the 5 entry is added.
								if(null != objFbcDiscount && null != objFbcDiscount.getFbdDiscpercent() && objFbcDiscount.getFbdDiscpercent() > 0){
									alFinalFbcDiscType.add(objFinalFbcDiscType);
									blDiscType=true;	
								}
								
							}
							
						}
						// When no discount qualified, setObjFinalFbcDiscType is not called at all.
						if (blDiscType){
							objFinalFbcRbd.setObjFinalFbcDiscType(alFinalFbcDiscType);
						}
						
						// Inbound/outbound ranges are copied without any filter, one FinalIOBound
						// per entity.
						blInOutBound = false;
						alInOutBound= new ArrayList();					
						
						Set ltFbcInoutbound = objFbcrbddetails.getFbcInoutbounds();
						if (ltFbcInoutbound!=null){
							iter = ltFbcInoutbound.iterator();
							while(iter.hasNext()) {
								objFbcInoutbound = (FbcInoutbound) iter.next();
								objFinalIOBound = new FinalIOBound();
								objFinalIOBound.setFbtFromdt(objFbcInoutbound.getFbtFromdt());
								// The in/out flag is read from the composite id, the dates from
								// the entity.
								objFinalIOBound.setFbtInoutflag(objFbcInoutbound.getId().getFbtInoutflag());
								objFinalIOBound.setFbtTodt(objFbcInoutbound.getFbtTodt());
								alInOutBound.add(objFinalIOBound);
								blInOutBound = true;
							}
							
						}
						// Set only when the detail had at least one inbound/outbound entry; an
						// empty or null set leaves the field untouched.
						if (blInOutBound){
							objFinalFbcRbd.setObjFinalIOBound(alInOutBound);
						}
						
						// Promotions are attached and the record is stored only after all its own
						// fields, discounts and bounds are filled.
						storeNewFbc(objFinalFbcRbd);
					}
			}
		}
		catch(Exception exception){
			// The stack trace is printed and null is returned, so a caller sees null rather than a
			// map holding only some fares.
			exception.printStackTrace();
			return null;
		}
		// An exception while building fares returns null, so a map holding only some of the
		// fares is never returned.
		return this.finalFbcMap;
	}
	
	/**
	 * Attaches converted promotions to one fare and stores it in the result map, relying on
	 * getAllPromotionsFromDB having filled the promotion index first.
	 */
	private void storeNewFbc(FinalFbcRbd objFinalFbcRbd) {
	 // Key example: fare code "Y1" for airline "AI" gives "fbc_Y1_AI".
	 String key = "fbc_"+objFinalFbcRbd.getFbcFbcd()+"_"+objFinalFbcRbd.getFbcAirlinecd();
	 // A fresh list per fare, always set even when empty, so each fare owns its own
	 // FinalPromotflight copies.
	 ArrayList ltFinalPromo = new ArrayList();
	 
	 // promotions for this fbc followed by promotions valid for all fbcs
	 if(allPromotionsForNewFlow.get(objFinalFbcRbd.getFbcFbcd()) != null){
		 // The cast holds because extractPromotions stores ArrayList instances in the index.
		 ArrayList ltPromo = (ArrayList)allPromotionsForNewFlow.get(objFinalFbcRbd.getFbcFbcd());
		 convertPromotions(ltFinalPromo,ltPromo);
	 }
	 
	 // Promotions listed under the token "ALL" are appended after the code-specific ones, so
	 // specific promotions come first; one listing both the code and ALL appears twice.
	 if(allPromotionsForNewFlow.get("ALL") != null){
		 ArrayList ltPromo = (ArrayList)allPromotionsForNewFlow.get("ALL");
		 convertPromotions(ltFinalPromo,ltPromo);
	 }
	 
	 // Set before the put, so the stored record already carries its promotions.
	 objFinalFbcRbd.setAlFinalPromo(ltFinalPromo);
	 finalFbcMap.put(key,objFinalFbcRbd);
	}
	
	/**
	 * Fills the promotion index used by storeNewFbc; failures are swallowed so fares still load,
	 * with whatever promotions were indexed before the error, possibly none.
	 */
	private void getAllPromotionsFromDB() {
		// A separate session per call, so parallel loaders don't share a Hibernate session.
		Session session = HibernateUtil.getSessionFactory().openSession();
		session.beginTransaction();
		// Reset on each load, before the query runs.
		allPromotions = new HashMap<String,Promotflight>();
		try {
			// fetching active promotions valid today for this airline or for all airlines
			Query query = session.createQuery("From Promotflight p WHERE  (p.alnAirlinecd=:alCode OR p.alnAirlinecd='ALL')  AND p.pflStatus='A' AND (:now=p.pflVldfr or :now=p.pflVldto or(:now between p.pflVldfr and p.pflVldto))");
			// Airline code parameter; rows with airline 'ALL' match for every airline.
			query.setString("alCode", alCode);
			// setDate binds the current time as a date-only value, so the comparison is by
			// calendar day.
			query.setDate("now", new Date());
			
			// Results come back in the database's order, which sets the order of promotions within
			// each fare code list.
			List<Promotflight> ltPromo = query.list();
			
			// Indexing happens while the session is still open, before the finally block closes
			// it.
			extractPromotions(ltPromo);
			
		} catch (Exception e) {
			e.printStackTrace();
			// The finally block still runs after this return, so the session is closed on failure
			// too.
			return;
		} finally {
			// Closes the session on success and on failure alike.
			if (session != null && session.isOpen()) {
				session.close();
			}
		}
	}
	
	/**
	 *It extracts the promotions into fbc based and stores it into the map
	 *
	 * <p>
	 *  Purpose - Used to extract promotions into fbc based and stores it into the map
	 * </p>
	 *
	 */
	private void extractPromotions(List<Promotflight> ltPromo){
		// Each promotion's pflFbc is a comma-separated list of fare codes, and the promotion is
		// added once under every code it names.
		List<Promotflight> listOfPromo = null;
		Promotflight oPromo = null;
		StringTokenizer tokens = null;
		String  fbc = null;
		
		for(Promotflight rs:ltPromo){
			oPromo = rs;
			// A null pflFbc throws here, which ends the whole load in getAllPromotionsFromDB's
			// catch. Only the whole string is trimmed: "Y1, Y2" gives keys "Y1" and " Y2", and the
			// second does not match a fare code "Y2". StringTokenizer skips empty tokens, so
			// "Y1,,Y2" yields only "Y1" and "Y2".
			tokens = new StringTokenizer(oPromo.getPflFbc().trim(),",");
			while(tokens.hasMoreTokens()){
				fbc = tokens.nextToken();
				//getting the promotions already stored for this fbc
				listOfPromo = (List<Promotflight>)allPromotionsForNewFlow.get(fbc);
				//if not set a list into it
				if(listOfPromo == null){
					// First promotion for this code starts a new list; later ones append to the
					// same list.
					listOfPromo = new ArrayList<Promotflight>();
				}
				//adding the object to list
				listOfPromo.add(oPromo);
				//again setting back into the map
				allPromotionsForNewFlow.put(fbc, listOfPromo);		
			}			
		}		
	}
	
	/**
	 * Appends a FinalPromotflight copy of every promotion in ltPromo to ltFinalPromo, in list
	 * order; ltFinalPromo is the per-fare accumulator shared across the two calls in storeNewFbc.
	 */
	private void convertPromotions(ArrayList ltFinalPromo,List ltPromo) {
		FinalPromotflight objFinalPromotflight;
		Promotflight objPromotflight;
		
		// The same Promotflight entity may be converted many times, once for each fare it applies
		// to, giving separate copies.
		Iterator in = ltPromo.iterator();
		while (in.hasNext()){
		 objPromotflight = (Promotflight)in.next();
		 objFinalPromotflight = new FinalPromotflight();
		 // Promotion code and name come from the composite id, the other values from the entity.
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

		 // Travel from/to dates, copied as they are.
		 objFinalPromotflight.setPflTrvlFrDT(objPromotflight.getPflTrvlFrDt());
		 objFinalPromotflight.setPflTrvlToDt(objPromotflight.getPflTrvlToDt());
		 
		 objFinalPromotflight.setPflAP(objPromotflight.getPflAP());
		 
		 // promotion sub type defaults to "P" when not set
		 objFinalPromotflight.setPromotionSubType(objPromotflight.getPromotionSubType()==null?"P":objPromotflight.getPromotionSubType());
		 
		 // These text and status fields are copied unchanged; only the sub type above gets a
		 // default.
		 objFinalPromotflight.setPflTextcheck(objPromotflight.getPflTextcheck());
		 objFinalPromotflight.setPflTextuncheck(objPromotflight.getPflTextuncheck());
		 objFinalPromotflight.setPflTOAP(objPromotflight.getPflTOAP());
		 objFinalPromotflight.setPflAPStatus(objPromotflight.getPflAPStatus());
		 objFinalPromotflight.setPflCusttext(objPromotflight.getPflCusttext());
		 
		 // Appended in the same order the promotions appear in ltPromo.
		 ltFinalPromo.add(objFinalPromotflight);
		}
	}
	
}
