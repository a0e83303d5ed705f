/*
 * Serializable per-airline holder of Strings, a Date, an int, a boolean, two lists and two maps,
 * with plain getters and setters and no logic. The collections are created empty at declaration,
 * isBuddy starts false and numMoveDown starts at 0; the remaining fields start null. Setters store
 * references as given and getters return them directly, so the collections and the Date are shared
 * with callers, not copied.
 */
package com.valvator.engine.utils.memcache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class FinalAirlineDtls implements Serializable {

    /**
     * Keep this id unchanged so that instances serialized earlier stay readable.
     */
    private static final long serialVersionUID = 2223014225128946348L;
    /**airline cd*/
    private String airlineCd;
    /**Is Featured*/
    private String isFeatured;
    /**featured flight list*/
    private String alFeaturedFlt;
    /**Excluded FBCs*/
    private String excFbcs;
    /**Bypass status*/
    private String alByPassStat;
    /**ETicketException*/
    private String eTicketException;
    /**Num Move Down*/
    private int numMoveDown;
    /**isBuddy*/
    private boolean isBuddy = false;
    /**AirRoutStartDate*/
    private Date airRoutstartdt;
    /**Status*/
    private String status;
    /**AlnCrossSell Object*/
    private ArrayList alFinalCross = new ArrayList();
    /**AlnBypassRange Object*/
    private ArrayList<FinalBypass> alFinalByrange = new ArrayList<FinalBypass>();
    /**AlnBypass Object*/
    private HashMap hsBypass = new HashMap(); 
    /**AlnDiscount Object*/
    private HashMap hsDiscount = new HashMap();
    /**MASTER_PRICER_OVERRIDE Object*/
    private String isMasterPricerOverride;
    
    /**ADVANCED_PURCHASE Object*/
    private String advPurchase;
    
    /**
     * Returns the live map created with the object; a HashMap lookup for an absent key returns
     * null rather than failing.
     */
    public HashMap getHsDiscount() {
		return hsDiscount;
	}

	/**
	 * Accepts null, after which getHsDiscount returns null instead of an empty map.
	 */
	public void setHsDiscount(HashMap hsDiscount) {
		this.hsDiscount = hsDiscount;
	}
    
	public HashMap getHsBypass() {
		return hsBypass;
	}

	public void setHsBypass(HashMap hsBypass) {
		this.hsBypass = hsBypass;
	}

	public ArrayList getAlFinalCross() {
		return alFinalCross;
	}

	/**
	 * Replaces the list reference, so anyone holding the old list no longer sees this object's
	 * contents.
	 */
	public void setAlFinalCross(ArrayList alFinalCross) {
		this.alFinalCross = alFinalCross;
	}

	

	public String getAlByPassStat() {
		return alByPassStat;
	}

	public void setAlByPassStat(String alByPassStat) {
		this.alByPassStat = alByPassStat;
	}

	public String getExcFbcs() {
		return excFbcs;
	}

	public void setExcFbcs(String excFbcs) {
		this.excFbcs = excFbcs;
	}

	public String getAlFeaturedFlt() {
		return alFeaturedFlt;
	}

	public void setAlFeaturedFlt(String alFeaturedFlt) {
		this.alFeaturedFlt = alFeaturedFlt;
	}

	public String getIsFeatured() {
		return isFeatured;
	}

	public void setIsFeatured(String isFeatured) {
		this.isFeatured = isFeatured;
	}

	public String getAirlineCd() {
        return airlineCd;
    }

    public void setAirlineCd(String airlineCd) {
        this.airlineCd = airlineCd;
    }

    /**
     * The getter capitalizes the E, so JavaBeans introspection names this property
     * ETicketException.
     */
    public String getETicketException()
    {
        return eTicketException;
    }

    public void setETicketException(String ticketException)
    {
        // Assigns without this because the parameter name does not shadow the field.
        eTicketException = ticketException;
    }

    /**
     * This boolean getter shares the field's name, so JavaBeans introspection sees a property
     * named buddy.
     */
    public boolean isBuddy() {
        return isBuddy;
    }

    public void setBuddy(boolean isBuddy) {
        this.isBuddy = isBuddy;
    }

    public ArrayList<FinalBypass> getAlFinalByrange() {
        return alFinalByrange;
    }

    public void setAlFinalByrange(ArrayList<FinalBypass> alFinalByrange) {
        this.alFinalByrange = alFinalByrange;
    }

    /**
     * Returns the stored Date itself; Date is mutable, so calling setTime on the result changes
     * this object's value.
     */
    public Date getAirRoutstartdt() {
        return airRoutstartdt;
    }

    public void setAirRoutstartdt(Date airRoutstartdt) {
        this.airRoutstartdt = airRoutstartdt;
    }

    /**
     * Returns 0 when never set, which callers cannot tell apart from an explicit 0.
     */
    public int getNumMoveDown() {
        return numMoveDown;
    }

    public void setNumMoveDown(int numMoveDown) {
        this.numMoveDown = numMoveDown;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * A String rather than a boolean, so its meaning rests on the text callers store, and it is
     * null until set.
     */
    public String getIsMasterPricerOverride() {
        return isMasterPricerOverride;
    }

    public void setIsMasterPricerOverride(String isMasterPricerOverride) {
        this.isMasterPricerOverride = isMasterPricerOverride;
    }
    
    public String getAdvPurchase()
    {
        return advPurchase;
    }

    public void setAdvPurchase(String advPurchase)
    {
        this.advPurchase = advPurchase;
    }
    
}
