/*
 * Holds one priced flight option as an ordered list of FlightSegment legs, each carrying its own
 * onward, return and round-trip Fares lists, and derives display amounts from them. Most amount
 * getters take a segment's onward fares, use its return fares when the onward list is empty, then
 * pick the fare whose pax type is "A" or "C" and whose cabin class matches segment 0's cabin. They
 * add the premium and, when that segment's taxInclusion flag is set, surcharges and a GST share.
 * Many results then pass through mmtRoundOff, which floors to a whole amount. The inner classes
 * are non-static, so each Fares, FlightSegment, FareRule and the rest belongs to one FlightInfo
 * and reads its currency and passenger counts. Segments must be added with setFlightSegment before
 * any index-based getter runs, because every lookup indexes flightSegments directly.
 */
package com.valvator.engine.core.utils;

import com.valvator.engine.core.clients.MMTKernal;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.TreeMap;

import org.apache.log4j.Logger;

public class FlightInfo implements Serializable, Cloneable
{
/**
 * Evaluated as an instance initializer, so the kernel property is read during every construction;
 * clone does not rerun it and copies the value already held.
 */
String appName=MMTKernal.getKernal().getProperty("APP_NAME");
	
private static final long serialVersionUID = 1L;

/**
 * Shared by getOriginalAdultFare, getTotalGenericRTFares and mmtRoundOff, each of which logs a
 * caught exception here and then returns whatever it has computed so far.
 */
private static final Logger ActionLOG = Logger.getLogger(FlightInfo.class);
    private int flightId;
    private int noOfStops;
    /**
     * Default currency label; FareRule, Fares and the outer amount getters pass it through
     * getcurrency into mmtRoundOff alongside each amount.
     */
    private String currency = "Rs.";
    private String offerDesc;

    private String strFareRules;
    /**
     * Public fare-rule collections are reachable both as fields and through their accessors; this
     * class only stores them and never fills them itself.
     */
    public ArrayList explodeFareRuels;
    public ArrayList reviewFareRules;
    public Hashtable reviewPageFareRules;

    private String timeSlot;
    
    private int noOfAdults;
    private int noOfChildren;
    private int noOfInfants;
    
    /**
     * Outer-level round-trip fare list, separate from each FlightSegment's own rtFares list that
     * getNewRTAdultFares and getNewRTChildFares read.
     */
    private List rtFares = new ArrayList();
    private int viaPointStops=0;
    
    
    /**
     * Fare-basis flags for adults and children; they are only stored and returned by the accessors
     * near the end of the class, no calculation here reads them.
     */
    boolean AdultLFBCFareFlag = false;
    boolean ChildLFBCFareFlag = false;
    boolean AdultHFBCFareFlag= false;
    boolean ChildHFBCFareFlag= false;
	
    /**
     * Original and updated adult and child totals are plain stored values; getOriginalAdultFare
     * computes its own sum from the segments and does not write into totalOriginalAdultFare.
     */
    private float totalOriginalAdultFare;
    private float totalOriginalChildFare;
    
    private float totalUpdatedAdultFare;
    private float totalUpdatedChildFare;
    
    /**
     * A single Fares instance created with each FlightInfo and handed out by getAmount;
     * getTotalGenericRTFares reads its infant fare.
     */
    Fares fares=new Fares();

    /**
     * Ordered legs of the option. Every no-argument getter treats index 0 as the first leg, and
     * getTotalDuration treats the last index as the final leg, so the insertion order given to
     * setFlightSegment matters.
     */
    private List flightSegments = new ArrayList();

    /**
     * These totals are kept as preformatted strings set by callers; the class never computes them
     * and only echoes some of them in toString.
     */
    private String totalAdultBaseFare = null;
    private String totalChildrenBaseFare = null;
    private String totalInfantBaseFare = null;

    private String totalBaseFare = null;
    private String totalTaxes = null;
    private String agentServiceCharge =null;
    private String totalAgentServiceCharge=null;
    
    private String totalServiceTax = null;
    private String transactionFees = null;
    private String totalTransactionFee = null;
    private String totalTicketAmount = null;
    private String totalTicketAmountForAgent=null;
    private String commission = null;
    private String commissionPercentage = null;
    /**
     * Kept as a float, unlike the string totals around it; toString prints it next to the string
     * amounts.
     */
    private float mmtInternalServiceCharge=0;
    private String totalMmtInternalServiceCharge = null;
    private String displayCommission=null;
    private String totalAirlineTax = null;

    /**
     * Sponsor and priority values are stored for callers that rank options; nothing in this class
     * reads them.
     */
    private int airlineSponsorHBar = 0;
    private int airlineSponsorListing = 0;
    private int airlinePriority = 0;

    private boolean isMPFlight = false;
    private boolean isRTFlight = false;
    private boolean isBuddyFlight = false;
    private boolean isBiddableFlight = false;
    private String biddableWith;

    /**
     * Ranking and round-trip amounts are stored as given; no getter in this class derives them
     * from the segment fares.
     */
    private int flightFarePriority = 0;
    private float oneWayFare = 0f;
    private float totReturnFare = 0f;
    private List rtFlightsList = new ArrayList();

    /**
     * Used for Bundled Rolling Stock Flights.
     */
    private boolean bundledRollingStock;

    /**
     * Stored half of a round-trip amount; it is set and read only through its own accessors.
     */
    private float halfRtFare;
    
    private int uLDelta;
    private int lLDelta;
    
    
    public String getTotalAirlineTax() {
		return totalAirlineTax;
	}

	public void setTotalAirlineTax(String totalAirlineTax) {
		this.totalAirlineTax = totalAirlineTax;
	}

	

	public String getTotalAgentServiceCharge() {
		return totalAgentServiceCharge;
	}

	public void setTotalAgentServiceCharge(String totalAgentServiceCharge) {
		this.totalAgentServiceCharge = totalAgentServiceCharge;
	}

	/**
     * @return the oneWayFare
     */
    public float getOneWayFare() {
        return oneWayFare;
    }

    /**
     * @param oneWayFare the oneWayFare to set
     */
    public void setOneWayFare(final float oneWayFare) {
        this.oneWayFare = oneWayFare;
    }

    /**
     * @return the totReturnFare
     */
    public float getTotReturnFare() {
        return totReturnFare;
    }

    /**
     * @param totReturnFare the totReturnFare to set
     */
    public void setTotReturnFare(final float totReturnFare) {
        this.totReturnFare = totReturnFare;
    }

    public String getTotalTransactionFee() {
		return totalTransactionFee;
	}

	public void setTotalTransactionFee(String totalTransactionFee) {
		this.totalTransactionFee = totalTransactionFee;
	}
	
	
	public String getTotalMmtInternalServiceCharge() {
		return totalMmtInternalServiceCharge;
	}

	public void setTotalMmtInternalServiceCharge(
			String totalMmtInternalServiceCharge) {
		this.totalMmtInternalServiceCharge = totalMmtInternalServiceCharge;
	}

	public String getDisplayCommission() {
		return displayCommission;
	}

	public void setDisplayCommission(String diplayCommission) {
		this.displayCommission = diplayCommission;
	}
	
	public String getTotalTicketAmountForAgent() {
		return totalTicketAmountForAgent;
	}

	public void setTotalTicketAmountForAgent(String totalTicketAmountForAgent) {
		this.totalTicketAmountForAgent = totalTicketAmountForAgent;
	}
	
	public float getMmtInternalServiceCharge() {
		return mmtInternalServiceCharge;
	}

	public void setMmtInternalServiceCharge(float mmtInternalServiceCharge) {
		this.mmtInternalServiceCharge = mmtInternalServiceCharge;
	}

	public String getAgentServiceCharge() {
		return agentServiceCharge;
	}

	public void setAgentServiceCharge(String agentServiceCharge) {
		this.agentServiceCharge = agentServiceCharge;
	}

	public String getTotalAdultBaseFare() {
		return totalAdultBaseFare;
	}

	public void setTotalAdultBaseFare(String totalAdultBaseFare) {
		this.totalAdultBaseFare = totalAdultBaseFare;
	}

	public String getTotalChildrenBaseFare() {
		return totalChildrenBaseFare;
	}

	public void setTotalChildrenBaseFare(String totalChildrenBaseFare) {
		this.totalChildrenBaseFare = totalChildrenBaseFare;
	}

	public String getTotalInfantBaseFare() {
		return totalInfantBaseFare;
	}

	public void setTotalInfantBaseFare(String totalInfantBaseFare) {
		this.totalInfantBaseFare = totalInfantBaseFare;
	}

	public String getTotalBaseFare() {
		return totalBaseFare;
	}

	public void setTotalBaseFare(String totalBaseFare) {
		this.totalBaseFare = totalBaseFare;
	}

	public String getTotalTaxes() {
		return totalTaxes;
	}

	public void setTotalTaxes(String totalTaxes) {
		this.totalTaxes = totalTaxes;
	}

	public String getTotalServiceTax() {
		return totalServiceTax;
	}

	public void setTotalServiceTax(String seviceTax) {
		this.totalServiceTax = seviceTax;
	}

	public String getTransactionFees() {
		return transactionFees;
	}

	public void setTransactionFees(String transactionFees) {
		this.transactionFees = transactionFees;
	}

	public String getCommissionPercentage() {
		return commissionPercentage;
	}

	public void setCommissionPercentage(String commissionPercentage) {
		this.commissionPercentage = commissionPercentage;
	}

	public String getCommission() {
		return commission;
	}

	public void setCommission(String commission) {
		this.commission = commission;
	}

	public String getTotalTicketAmount() {
		return totalTicketAmount;
	}

	public void setTotalTicketAmount(String totalTicketAmount) {
		this.totalTicketAmount = totalTicketAmount;
	}

	/**
	 * Object.clone makes a shallow copy, so the clone shares flightSegments, rtFares,
	 * rtFlightsList and the fares object with the original; adding or removing a segment on either
	 * one is seen by both.
	 */
	public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

    public void setFlightId(int flightId)
    {
        this.flightId = flightId;
    }

    public int getFlightId()
    {
        return flightId;
    }

    public void setcurrency(String currency)
    {
        this.currency=currency;
    }
    
    public String getcurrency()
    {
        return currency;
    }
    


    /**
     * Concatenates each segment's return-fare flight numbers for the pax type. Because each
     * segment call appends into that segment's own rtFlightNumberList and returns that same list,
     * numbers repeat across segments: legs holding [F1] and [F1, F2] give [F1, F1, F2].
     */
    public List getAllRTFlightNumbers(String paxType)
    {
        List allRTFlightNumberList = new ArrayList();

        for (int i = 0; i < getFlightSegments().size(); i++)
        {
            allRTFlightNumberList.addAll(getFlightSegment(i).getRtFlightNumberList(paxType));
        }

        return allRTFlightNumberList;
    }

   /**
    * Non-static inner class, so each rule is bound to a FlightInfo and getCharge uses that
    * object's currency.
    */
   public class FareRule implements java.io.Serializable
   {
      String ruleType;
      String description;
      float charge;
      String chargeType;

      public void setRuleType(String ruleType)
      {
         this.ruleType = ruleType;
      }

      public String getRuleType()
      {
         return ruleType;
      }

      public void setDescription(String description)
      {
         this.description = description;
      }

      public String getDescription()
      {
         return description;
      }

      public void setChargeType(String chargeType)
      {
         // A null charge type is stored as an empty string, so getChargeType never returns null
         // once this setter has run.
         this.chargeType = (chargeType != null ? chargeType : "");
      }

      public String getChargeType()
      {
         return chargeType;
      }

      public void setCharge(float charge)
      {
         this.charge = charge;
      }

      /**
       * Returns the floored charge rather than the raw value: 249.75 comes back as 249.0.
       * setFareRuleList relies on this, since a charge below 1 floors to 0 and is then printed
       * without an amount.
       */
      public float getCharge()
      {
        return mmtRoundOff(charge,getcurrency());
      }
   }

   /**
    * One return-leg flight entry; getRtFlightNumberList reads flightNumber from each element of a
    * Fares rtFlightList, so that list must hold only RTFlight objects.
    */
   public class RTFlight implements java.io.Serializable
   {
       String flightNumber;
       String fbc;
       String rbd;

       /**
        * @return the fbc
        */
       public String getFbc() {
           return fbc;
       }

       /**
        * @param fbc the fbc to set
        */
       public void setFbc(String fbc) {
           this.fbc = fbc;
       }

       /**
        * @return the flightNumber
        */
       public String getFlightNumber() {
           return flightNumber;
       }

       /**
        * @param flightNumber the flightNumber to set
        */
       public void setFlightNumber(String flightNumber) {
           this.flightNumber = flightNumber;
       }

       /**
        * @return the rbd
        */
       public String getRbd() {
           return rbd;
       }

       /**
        * @param rbd the rbd to set
        */
       public void setRbd(String rbd) {
           this.rbd = rbd;
       }
   }

   /**
    * Plain promotion record held in the promotions lists of Fares and FlightSegment; promoSelected
    * starts false until a caller sets it.
    */
   public class Promotion implements Serializable
   {
      int promoId;
      String name;
      String description;
      String promotionType;
      float amount;
      float noOfMiles;
      String amountType;
      String carType;
      String startTime;
      String endTime;
      String inclusionType;
      String insuranceType;
      private boolean promoSelected=false;
      String others;
      private String promotionSubType;
      private String textCheck;
      private String textUncheck;
      private String custText;

      public String getCustText()
    {
        return custText;
    }

    public void setCustText(String custText)
    {
        this.custText = custText;
    }

    public String getTextCheck()
    {
        return textCheck;
    }

    public void setTextCheck(String textCheck)
    {
        this.textCheck = textCheck;
    }

    public String getTextUncheck()
    {
        return textUncheck;
    }

    public void setTextUncheck(String textUncheck)
    {
        this.textUncheck = textUncheck;
    }

    public float getAmount()
      {
         return amount;
      }

      public void setAmount(float amount)
      {
         this.amount = amount;
      }

      public String getAmountType()
      {
         return amountType;
      }

      public void setAmountType(String amountType)
      {
         this.amountType = amountType;
      }

      public String getCarType()
      {
         return carType;
      }

      public void setCarType(String carType)
      {
         this.carType = carType;
      }

      public String getDescription()
      {
         return description;
      }

      public void setDescription(String description)
      {
         this.description = description;
      }

      public String getEndTime()
      {
         return endTime;
      }

      public void setEndTime(String endTime)
      {
         this.endTime = endTime;
      }

      public String getInclusionType()
      {
         return inclusionType;
      }

      public void setInclusionType(String inclusionType)
      {
         this.inclusionType = inclusionType;
      }

      public String getName()
      {
         return name;
      }

      public void setName(String name)
      {
         this.name = name;
      }

      public float getNoOfMiles()
      {
         return noOfMiles;
      }

      public void setNoOfMiles(float noOfMiles)
      {
         this.noOfMiles = noOfMiles;
      }

      public String getPromotionType()
      {
         return promotionType;
      }

      public void setPromotionType(String promotionType)
      {
         this.promotionType = promotionType;
      }

      public String getStartTime()
      {
         return startTime;
      }

      public void setStartTime(String startTime)
      {
         this.startTime = startTime;
      }

      public String getInsuranceType()
      {
          return insuranceType;
      }

      public void setInsuranceType(String insuranceType)
      {
          this.insuranceType = insuranceType;
      }

    public boolean isPromoSelected()
    {
        return promoSelected;
    }

    public void setPromoSelected(boolean promoSelected)
    {
        this.promoSelected = promoSelected;
    }

    public int getPromoId() {
        return promoId;
    }

    public void setPromoId(int promoId) {
        this.promoId = promoId;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    /**
     * @return the promotionSubType
     */
    public String getPromotionSubType() {
        return promotionSubType;
    }

    /**
     * @param promotionSubType the promotionSubType to set
     */
    public void setPromotionSubType(String promotionSubType) {
        this.promotionSubType = promotionSubType;
    }

   }

   public class ViaPoint implements Serializable
   {
      String airport;
      String schedArrival;
      String schedDeparture;
      /**
       * A boxed Boolean defaulting to false; the setter accepts null, so getIsPlaneChange can
       * return null after such a call.
       */
      Boolean isPlaneChange=false;
      String connectingFlightCarrierCode;
      String connectingFlightNumber;
      String connectingFlightOrigin;
      String connectingFlightDestination;
      String connectingFlightDeparture;
      String connectingFlightArrival;
      String connectingFlightOrderNumber;

      public String getConnectingFlightCarrierCode() {
        return connectingFlightCarrierCode;
    }

    public void setConnectingFlightCarrierCode(String connectingFlightCarrierCode) {
        this.connectingFlightCarrierCode = connectingFlightCarrierCode;
    }

    public String getConnectingFlightNumber() {
        return connectingFlightNumber;
    }

    public void setConnectingFlightNumber(String connectingFlightNumber) {
        this.connectingFlightNumber = connectingFlightNumber;
    }

    public String getConnectingFlightOrigin() {
        return connectingFlightOrigin;
    }

    public void setConnectingFlightOrigin(String connectingFlightOrigin) {
        this.connectingFlightOrigin = connectingFlightOrigin;
    }

    public String getConnectingFlightDestination() {
        return connectingFlightDestination;
    }

    public void setConnectingFlightDestination(String connectingFlightDestination) {
        this.connectingFlightDestination = connectingFlightDestination;
    }

    public String getConnectingFlightDeparture() {
        return connectingFlightDeparture;
    }

    public void setConnectingFlightDeparture(String connectingFlightDeparture) {
        this.connectingFlightDeparture = connectingFlightDeparture;
    }

    public String getConnectingFlightArrival() {
        return connectingFlightArrival;
    }

    public void setConnectingFlightArrival(String connectingFlightArrival) {
        this.connectingFlightArrival = connectingFlightArrival;
    }

        public void setAirport(String airport)
        {
            this.airport = airport;
        }

        public String getAirport()
        {
            return airport;
        }

        public void setSchedArrival(String schedArrival)
        {
            this.schedArrival = schedArrival;
        }

        public String getSchedArrival()
        {
            return schedArrival;
        }

        public void setSchedDeparture(String schedDeparture)
        {
            this.schedDeparture = schedDeparture;
        }

        public String getSchedDeparture()
        {
            return schedDeparture;
        }

        public Boolean getIsPlaneChange()
        {
            return isPlaneChange;
        }

        public void setIsPlaneChange(Boolean isPlaneChange)
        {
            this.isPlaneChange = isPlaneChange;
        }

    public String getConnectingFlightOrderNumber() {
        return connectingFlightOrderNumber;
    }

    public void setConnectingFlightOrderNumber(String connectingFlightOrderNumber) {
        this.connectingFlightOrderNumber = connectingFlightOrderNumber;
    }
    }

   /**
    * Package-private, so only code in this package can name the type; FlightSegment's
    * crossSellings list is where such records are kept.
    */
   class CrossSell implements Serializable
   {

      String description;
      String carType;
      float amount;
      String amounttype;
      String availStartTime;
      String availEndTime;
      String availDays;

      public void setDescription(String description)
      {
         this.description = description;
      }

      public String getDescription()
      {
         return description;
      }

      public void setCarType(String carType)
      {
         this.carType = carType;
      }

      public String getCarType()
      {
         return carType;
      }

      public void setAmount(float amount)
      {
         this.amount = amount;
      }

      public float getAmount()
      {
         return amount;
      }

      public void setAmounttype(String amounttype)
      {
         this.amounttype = amounttype;
      }

      public String getAmounttype()
      {
         return amounttype;
      }

      public void setAvailStartTIme(String availStartTime)
      {
         this.availStartTime = availStartTime;
      }

      public String getAvailStartTime()
      {
         return availStartTime;
      }

      public void setAvailEndTime(String availEndTime)
      {
         this.availEndTime = availEndTime;
      }

      public String getAvailEndTime()
      {
         return availEndTime;
      }

      public void setAvailDays(String availDays)
      {
         this.availDays = availDays;
      }

      public String getAvailDays()
      {
         return availDays;
      }
   }

   /**
    * Per-passenger-type fare record for one segment. The outer getters match on paxType and
    * cabinClass, so both must be set before any outer total runs, or the equals calls on them
    * throw.
    */
   public class Fares implements Serializable,Cloneable
   {
      private String paxType;
      private int paxCount;
      private int infPaxCount;
      private String cabinClass;
      private boolean isRefundable;
      private String fbc;
      private float fareAmount;
      private float discountedFare;
      private float fareCost;
      private float minBidamount;
      private String fbcType;

      private float premiumAmt;
      private float infantTaxLCC;
      private float miles;
      private String fareOffer;
      private boolean lastSeatAvail;
      private float paxSurcharge;
      private String rbd;
      private String associatedRbd;
      private String associatedFbc;
      private float associatedFare;
      /**
       * Each record owns mutable lists; clone below is shallow, so a cloned Fares shares these
       * same lists with the original.
       */
      private List fareRules = new ArrayList();
      private List promotions = new ArrayList();
      private List fa_promotions = new ArrayList();
      private List original_promotions = new ArrayList();
      private List rtFlightList = new ArrayList();
      private float mmtSurcharge;
      private float psgSvcFee;
      private float congstnFee;      
      private float udfAmount;
      private float urgentTravelCharge;
      private boolean isSlashed;

      private float buddyTax_adult;
      private float buddyTax_child;
      private float buddyTax_infant;
      private float fuelSurcharge;

      private String gst;
      private float serviceTax;

      private String fareType;
      private float ADTAirfareTax;
      private float CHDAirfareTax;
      private float INFAirfareTax;
      private boolean RollingStockFare;
      private float adultLFBCDiscountedFare = 0f;
      private float adultHFBCDiscountedFare = 0f;
      private float childLFBCDiscountedFare = 0f;
      private float childHFBCDiscountedFare = 0f;
      private float infantLFBCDiscountedFare = 0f;
      private float infantHFBCDiscountedFare = 0f;
      private float adultLFBCTax = 0f;
      private float adultHFBCTax = 0f;
      private float childLFBCTax = 0f;
      private float childHFBCTax = 0f;
      private float infantLFBCTax = 0f;
      private float infantHFBCTax = 0f;

      private String faPromotionFBC;
      private float infantTax = 0f;
      private float infantFare = 0.0f;
      private float infantBaseFare;
      private String infantFBC;
      private String infantRBD;
      
      private String fareInfoID;
      private String infantFareInfoID;
      
      private String IsGstOnBase;
      private float maxRTDiscount;
      private float minRTDiscount;
      private String breakPoint;
      private String fareIndicator;


    public String getBreakPoint() {
        return breakPoint;
    }

    public void setBreakPoint(String breakPoint) {
        this.breakPoint = breakPoint;
    }
      
     
    public String getFareIndicator() {
        return fareIndicator;
    }

    public void setFareIndicator(String fareIndicator) {
        this.fareIndicator = fareIndicator;
    }

	/**
	 * Shallow copy: primitive amounts are copied, but fareRules, promotions, fa_promotions,
	 * original_promotions and rtFlightList stay shared with the source object.
	 */
	public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

	public float getMaxRTDiscount() 
	{
		return maxRTDiscount;
	}
	
	public void setMaxRTDiscount(float maxRTDiscount) 
	{
		this.maxRTDiscount = maxRTDiscount;
	}
	
	public float getMinRTDiscount() 
	{
		return minRTDiscount;
	}
	
	public void setMinRTDiscount(float minRTDiscount) 
	{
		this.minRTDiscount = minRTDiscount;
	}
	
	public void setPaxType(String paxType)
      {
         this.paxType = paxType;
      }

      public String getPaxType()
      {
         return paxType;
      }

      public void setPaxCount(int paxCount)
      {
         this.paxCount = paxCount;
      }

      public int getPaxCount()
      {
         return paxCount;
      }

      public int getInfPaxCount()
      {
        return infPaxCount;
      }

      public void setInfPaxCount(int infPaxCount)
      {
        this.infPaxCount = infPaxCount;
      }

      public void setCabinClass(String cabinClass)
      {
         this.cabinClass = cabinClass;
      }

      public String getCabinClass()
      {
         return cabinClass;
      }

      public void setIsRefundable(boolean isRefundable)
      {
         this.isRefundable = isRefundable;
      }

      public boolean isRefundable()
      {
         return isRefundable;
      }

      
      public void setFareAmount(float fareAmount)
      {
         this.fareAmount = fareAmount;
      }

      public float getFareAmount()
      {
         return fareAmount;
      }

      public void setDiscountedFare(float discountedFare)
      {
         this.discountedFare = discountedFare;
      }

      public float getDiscountedFare()
      {
         return discountedFare;
      }

      public void setFareCost(float fareCost)
      {
         this.fareCost = fareCost;
      }

      public float getFareCost()
      {
         return fareCost;
      }

      /**
       * Floors at store time, so a premium of 301.9 is kept as 301.0.
       */
      public void setPremiumAmt(float premiumAmt)
      {
         this.premiumAmt = (float) Math.floor(premiumAmt);
      }

      /**
       * For fare type "R" half the stored premium is returned, floored: 301 gives floor(150.5) =
       * 150. Any other type returns the whole amount. fareType must be set first, because
       * equalsIgnoreCase is called on it.
       */
      public float getPremiumAmt()
      {
        if(fareType.equalsIgnoreCase("R")){
            return (float) Math.floor(premiumAmt/2);
        }
        else{
            return (float) Math.floor(premiumAmt);
        }
      }

      /**
       * Infant fare stored on the adult record; the outer infant getters read it from the fare
       * with pax type "A".
       */
      public void setInfantfare(float infantFare)
      {
         this.infantFare = infantFare;

      }

      public float getInfantfare()
      {
         return infantFare;
      }

      public void setFBC(String fbc)
      {
         this.fbc = fbc;
      }

      public void setRBD(String rbd)
      {
         this.rbd = rbd;
      }

      public String getFBC()
      {
         return fbc;
      }

      public String getRBD()
      {
         return rbd;
      }

      public void setAssociateRBD(String associatedRbd)
      {
         this.associatedRbd = associatedRbd;
      }

      public String getAssociateRBD()
      {
         return associatedRbd;
      }

      public void setAssociateFBC(String associatedFbc)
      {
         this.associatedFbc = associatedFbc;
      }

      public String getAssociateFBC()
      {
         return associatedFbc;
      }

      /**
       * Only a setter exists for the associated fare amount; no getter in the class returns it.
       */
      public void setAssociatedFare(float associatedFare)
      {
         this.associatedFare = associatedFare;
      }

      public List getFareRules()
      {
         return fareRules;
      }

      public void setFareRules(List fareRules)
      {
         this.fareRules = fareRules;
      }

      public List getPromotions()
      {
         return promotions;
      }

      public void setPromotions(List promotions)
      {
    	  
         this.promotions = promotions;
      }
      /**
       * Calling removeAll with the list itself empties it in place, so any caller still holding
       * the reference from getPromotions sees the empty list.
       */
      public void removePromotions()
      {
    	  promotions.removeAll(promotions);
      }
     public List getFAPromotions()
      {
         return fa_promotions;
      }

      public void setFAPromotions(List fa_promotions)
      {
         this.fa_promotions = fa_promotions;
      }

      public List getOriginalPromotions(){
          return original_promotions;
      }
      
      public void setOriginalPromotions(List original_promotions){
          this.original_promotions= original_promotions;
      }

      public String getInfantFBC()
      {
         return infantFBC;
      }

      public void setInfantFBC(String infantFBC)
      {
         this.infantFBC = infantFBC;
      }

      public String getInfantRBD()
      {
         return infantRBD;
      }

      public void setInfantRBD(String infantRBD)
      {
         this.infantRBD = infantRBD;
      }

      public float getPaxSurcharge()
      {
         return paxSurcharge;
      }

      public void setPaxSurcharge(float paxSurcharge)
      {
         this.paxSurcharge = paxSurcharge;
      }

      /**
       * Writes the same field as setIsRefundable; both names reach isRefundable.
       */
      public void setRefundable(boolean isRefundable)
      {
         this.isRefundable = isRefundable;
      }

      /**
       * Unlike getInfantfare, this returns a value floored through mmtRoundOff, for example 1299.8
       * as 1299.0.
       */
      public float getInfantBaseFare()
      {
          return mmtRoundOff(infantBaseFare,getcurrency());
      }

      public void setInfantBaseFare(float infantBaseFare)
      {
         this.infantBaseFare = infantBaseFare;
      }

      public List getRtFlightList()
      {
         return rtFlightList;
      }

      public void setRtFlightList(List rtFlightList)
      {
         this.rtFlightList = rtFlightList;
      }

      public void setMMTSurcharge(float mmtSurcharge)
      {
         this.mmtSurcharge = mmtSurcharge;
      }

      public float getMMTSurcharge()
      {
         return mmtSurcharge;
      }

      public float getPsgSvcFee()
      {
        return psgSvcFee;
      }

      public void setPsgSvcFee(float psgSvcFee)
      {
        this.psgSvcFee = psgSvcFee;
      }

      public float getCongstnFee()
      {
        return congstnFee;
      }

      public void setCongstnFee(float congstnFee)
      {
        this.congstnFee = congstnFee;
      }
      
      public float getUdfAmount() {
		return udfAmount;
	}

	public void setUdfAmount(float udfAmount) {
		this.udfAmount = udfAmount;
	}

      public void setFuelSurcharge(float fuelSurcharge)
      {
         this.fuelSurcharge = fuelSurcharge;
      }

      public float getFuelSurcharge()
      {
         return fuelSurcharge;
      }

      public void setServiceTax(float serviceTax)
      {
         this.serviceTax = serviceTax;
      }

      public float getServiceTax()
      {
         return serviceTax;
      }

      /**
       * GST is kept as text; the outer getters read it as a number followed by one final character
       * and strip that character before parsing, so "5%" becomes 5.
       */
      public void setGST(String gst)
      {
         this.gst = gst;
      }

      public String getGST()
      {
         return gst;
      }

      public float getMiles()
      {
         return miles;
      }

      public void setMiles(float miles)
      {
         this.miles = miles;
      }

      public String getFareOffer()
      {
         return fareOffer;
      }

      public void setFareOffer(String fareOffer)
      {
         this.fareOffer = fareOffer;
      }

      public String getFareType()
      {
         return fareType;
      }

      public void setFareType(String fareType)
      {
         this.fareType = fareType;
      }

      public boolean isLastSeatAvail()
      {
         return lastSeatAvail;
      }

      public void setLastSeatAvail(boolean lastSeatAvail)
      {
         this.lastSeatAvail = lastSeatAvail;
      }

    public String getFbcType() {
        return fbcType;
    }

    public void setFbcType(String fbcType) {
        this.fbcType = fbcType;
    }

    public float getADTAirfareTax() {
        return ADTAirfareTax;
    }

    public void setADTAirfareTax(float airfareTax) {
        ADTAirfareTax = airfareTax;
    }
    
    public float getCHDAirfareTax() {
        return CHDAirfareTax;
    }

    public void setCHDAirfareTax(float airfareTax) {
        CHDAirfareTax = airfareTax;
    }
    
    public float getINFAirfareTax() {
        return INFAirfareTax;
    }

    public void setINFAirfareTax(float airfareTax) {
        INFAirfareTax = airfareTax;
    }

    public float getInfantTaxLCC() {
        return infantTaxLCC;
    }

    public void setInfantTaxLCC(float infantTaxLCC) {
        this.infantTaxLCC = infantTaxLCC;
    }

	
	
	public boolean isRollingStockFare() {
		return RollingStockFare;
	}

	public void setRollingStockFare(boolean rollingStockFare) {
		RollingStockFare = rollingStockFare;
	}

	public float getAdultHFBCDiscountedFare() {
		return adultHFBCDiscountedFare;
	}

	public void setAdultHFBCDiscountedFare(float adultHFBCDiscountedFare) {
		this.adultHFBCDiscountedFare = adultHFBCDiscountedFare;
	}

	public float getAdultHFBCTax() {
		return adultHFBCTax;
	}

	public void setAdultHFBCTax(float adultHFBCTax) {
		this.adultHFBCTax = adultHFBCTax;
	}

	public float getAdultLFBCDiscountedFare() {
		return adultLFBCDiscountedFare;
	}

	public void setAdultLFBCDiscountedFare(float adultLFBCDiscountedFare) {
		this.adultLFBCDiscountedFare = adultLFBCDiscountedFare;
	}

	public float getAdultLFBCTax() {
		return adultLFBCTax;
	}

	public void setAdultLFBCTax(float adultLFBCTax) {
		this.adultLFBCTax = adultLFBCTax;
	}

	public float getChildHFBCDiscountedFare() {
		return childHFBCDiscountedFare;
	}

	public void setChildHFBCDiscountedFare(float childHFBCDiscountedFare) {
		this.childHFBCDiscountedFare = childHFBCDiscountedFare;
	}

	public float getChildHFBCTax() {
		return childHFBCTax;
	}

	public void setChildHFBCTax(float childHFBCTax) {
		this.childHFBCTax = childHFBCTax;
	}

	public float getChildLFBCDiscountedFare() {
		return childLFBCDiscountedFare;
	}

	public void setChildLFBCDiscountedFare(float childLFBCDiscountedFare) {
		this.childLFBCDiscountedFare = childLFBCDiscountedFare;
	}

	public float getChildLFBCTax() {
		return childLFBCTax;
	}

	public void setChildLFBCTax(float childLFBCTax) {
		this.childLFBCTax = childLFBCTax;
	}

	public float getInfantHFBCDiscountedFare() {
		return infantHFBCDiscountedFare;
	}

	public void setInfantHFBCDiscountedFare(float infantHFBCDiscountedFare) {
		this.infantHFBCDiscountedFare = infantHFBCDiscountedFare;
	}

	public float getInfantHFBCTax() {
		return infantHFBCTax;
	}

	public void setInfantHFBCTax(float infantHFBCTax) {
		this.infantHFBCTax = infantHFBCTax;
	}

	public float getInfantLFBCDiscountedFare() {
		return infantLFBCDiscountedFare;
	}

	public void setInfantLFBCDiscountedFare(float infantLFBCDiscountedFare) {
		this.infantLFBCDiscountedFare = infantLFBCDiscountedFare;
	}

	public float getInfantLFBCTax() {
		return infantLFBCTax;
	}

	public void setInfantLFBCTax(float infantLFBCTax) {
		this.infantLFBCTax = infantLFBCTax;
	}

	public String getFaPromotionFBC() {
		return faPromotionFBC;
	}

	public void setFaPromotionFBC(String faPromotionFBC) {
		this.faPromotionFBC = faPromotionFBC;
	}

	public float getInfantTax() {
		return infantTax;
	}

	public void setInfantTax(float infantTax) {
		this.infantTax = infantTax;
	}

    public String getFareInfoID() {
        return fareInfoID;
    }

    public void setFareInfoID(String fareInfoID) {
        this.fareInfoID = fareInfoID;
    }

    public String getInfantFareInfoID() {
        return infantFareInfoID;
    }

    public void setInfantFareInfoID(String infantFareInfoID) {
        this.infantFareInfoID = infantFareInfoID;
    }

    public float getUrgentTravelCharge() {
        return urgentTravelCharge;
    }

    public void setUrgentTravelCharge(float urgentTravelCharge) {
        this.urgentTravelCharge = urgentTravelCharge;
    }

    public boolean isSlashed() {
        return isSlashed;
    }

    public void setSlashed(boolean isSlashed) {
        this.isSlashed = isSlashed;
    }

  public float getBuddyTax_adult() {
      return buddyTax_adult;
  }

  public void setBuddyTax_adult(float buddyTax_adult) {
      this.buddyTax_adult = buddyTax_adult;
  }

  public float getBuddyTax_child() {
      return buddyTax_child;
  }

  public void setBuddyTax_child(float buddyTax_child) {
      this.buddyTax_child = buddyTax_child;
  }

  public float getBuddyTax_infant() {
      return buddyTax_infant;
  }

  /**
   * @return the minBidamount
   */
  public float getMinBidamount() {
      return minBidamount;
  }

  /**
   * @param minBidamount the minBidamount to set
   */
  public void setMinBidamount(float minBidamount) {
      this.minBidamount = minBidamount;
  }

  public void setBuddyTax_infant(float buddyTax_infant) {
      this.buddyTax_infant = buddyTax_infant;
  }

    /**
     * Compared with "Y" by the outer getters: "Y" means GST is charged on the base fare alone, any
     * other value or null makes them use a wider base.
     */
    public String getIsGstOnBase() {
        return IsGstOnBase;
    }

    public void setIsGstOnBase(String isGstOnBase) {
        IsGstOnBase = isGstOnBase;
    }
  }



   /**
    * Returns the first adult fare of one segment, discounted fare plus premium, with taxes folded
    * in when that segment's taxInclusion flag is set; 0 when no adult fare matches. An
    * out-of-range index makes the list lookups throw.
    */
   public float getFare(int index)
   {
      int a;
	
      List vFares = getOnWardFares(index);
      if (vFares.size() == 0)
      {
         vFares = getReturnFares(index);
      }
      boolean taxInclusion=false;
      if(((FlightSegment)getFlightSegment(index)).taxInclusion){
       taxInclusion=true;
      }
      float fareAmount = 0;
      for (a = 0; a < vFares.size(); a++)
      {
         // The cabin compared is segment 0's, from getCabinClass, even when index points at a
         // later segment.
         if (((Fares) vFares.get(a)).getPaxType().equals("A") && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase(this.getCabinClass()))
         {
            fareAmount = ((Fares) vFares.get(a)).getDiscountedFare();
            fareAmount += ((Fares) vFares.get(a)).getPremiumAmt();
            
            //taxInclusion applicable
            if(taxInclusion){
            	float taxAmt=0f;
                float adultGSTAmount=0f;
 
                // Surcharge, urgent travel charge, fuel surcharge and service tax are summed and
                // floored first: 100 + 0 + 250 + 50.4 gives 400.
                taxAmt=(float)Math.floor(Float.valueOf(((Fares) vFares.get(a)).getMMTSurcharge()) + Float.valueOf(((Fares) vFares.get(a)).getUrgentTravelCharge()) + Float.valueOf(((Fares) vFares.get(a)).getFuelSurcharge()) + Float.valueOf(((Fares) vFares.get(a)).getServiceTax()));

                float gstValue = 0f;
                	if(((Fares) vFares.get(a)).getGST()!=null&&!((Fares) vFares.get(a)).getGST().equalsIgnoreCase("")){
                    // The final character of the GST text is dropped and the rest parsed, so "5%"
                    // yields 5; text that does not parse after this makes parseFloat throw.
                    gstValue = Float.parseFloat(((Fares) vFares.get(a)).getGST().subSequence(0, ((Fares) vFares.get(a)).getGST().length()-1).toString());
                    }
                    	
                    // With GST on base, the share is rate times base fare alone; otherwise it is
                    // rate times base plus the floored taxes. With base 2800, taxes 400 and 5%,
                    // that is 0.05 × 3200 = 160.
                    if(((Fares) vFares.get(a)).getIsGstOnBase()!=null&&"Y".equals(((Fares) vFares.get(a)).getIsGstOnBase())){
                        adultGSTAmount = ((gstValue/100f)*((Fares) vFares.get(a)).getFareAmount());
                    }
                    else{
                        adultGSTAmount = ((gstValue/100f)*(((Fares) vFares.get(a)).getFareAmount()+taxAmt));
                    }
              // Taxes and GST are floored together and added: floor(400 + 160) = 560, so a 3000
              // discounted fare becomes 3560. The result is not passed through mmtRoundOff.
              taxAmt=(float)Math.floor(taxAmt+adultGSTAmount);
                fareAmount+=taxAmt;
             
            }
            // Stops at the first matching adult fare, so any later adult fare in the same cabin is
            // ignored.
            break;
         }
      }

      return fareAmount;
   }
   
   
   /**
    * Returns the cabin of the last fare in the chosen list, whatever its pax type, and null when
    * the list is empty.
    */
   public String getClassType(int index)
   {
      int a;
      List vFares = getOnWardFares(index);
      if(vFares.size()==0)
      {
         vFares=getReturnFares(index);
      }
      String cabin=null;
      for(a=0;a<vFares.size();a++)
      {
         cabin=((Fares)vFares.get(a)).getCabinClass();
      }
      return cabin;
   }

   /**
    * Raw base fare of the first adult fare in segment 0's cabin for this segment, without
    * rounding, premium or taxes; 0 when none matches.
    */
   public float getBaseFare(int index)
   {
      int a;
      List vFares = getOnWardFares(index);
      if (vFares.size() == 0)
      {
         vFares = getReturnFares(index);
      }
      float fareAmount = 0;
      for (a = 0; a < vFares.size(); a++)
      {
         if (((Fares) vFares.get(a)).getPaxType().equals("A") && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase(this.getCabinClass()))
         {
             fareAmount = ((Fares) vFares.get(a)).getFareAmount();
             break;
         }
      }

      return fareAmount;
   }


 /**
  * Same lookup as getBaseFare(int) but for pax type "C".
  */
 public float getChildBaseFare(int index)
   {
      int a;
      List vFares = getOnWardFares(index);
      if (vFares.size() == 0)
      {
         vFares = getReturnFares(index);
      }
      float fareAmount = 0;
      for (a = 0; a < vFares.size(); a++)
      {
         if (((Fares) vFares.get(a)).getPaxType().equals("C") && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase(this.getCabinClass()))
         {
            fareAmount = ((Fares) vFares.get(a)).getFareAmount();
            break;
         }
      }

      return fareAmount;
   }

   /**
    * Reads only onward fares, without the return-fare fallback, and matches the cabin passed in
    * rather than segment 0's; it returns the infant fare held on the first matching adult fare, or
    * 0.
    */
   public float getInfantBaseFare(int index, String cabinClass){
	   int a;
	      List vFares = getOnWardFares(index);
	      
	      float fareAmount = 0;
	      for (a = 0; a < vFares.size(); a++)
	      {
	    	 
	         if (((Fares) vFares.get(a)).getPaxType().equals("A") && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase(cabinClass))
	         {
	        	 
	            fareAmount = ((Fares) vFares.get(a)).getInfantfare();
	            break;
	         }
	      }

	      
	      if(fareAmount==0){
		      for (a = 0; a < vFares.size(); a++)
		      {
		      }
		   
		      return fareAmount;
		      }
	      return fareAmount;
   	
   }

 /**
  * Matches the literal cabin "E" on onward fares only and returns the adult base fare floored, for
  * example 4599.9 as 4599.0.
  */
 public float getAdultEconomyFare(int index)
   {
      int a;
      List vFares = getOnWardFares(index);

      float fareAmount = 0;
      for (a = 0; a < vFares.size(); a++)
      {
         if (((Fares) vFares.get(a)).getPaxType().equals("A") && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase("E"))
         {
            fareAmount = ((Fares) vFares.get(a)).getFareAmount();

            break;
         }
      }


      if(fareAmount==0){
      for (a = 0; a < vFares.size(); a++)
      {
      }

      }

      return this.mmtRoundOff(fareAmount,getcurrency());
   }
   /*
    *
    * Program to return Adult Business Fare from Fares List
    *
    */

   public float getAdultBusinessFare(int index)
   {
      // Same as getAdultEconomyFare but for cabin "B"; returns 0 when the segment has no onward
      // adult business fare, since return fares are not consulted.
      int a;
      List vFares = getOnWardFares(index);

      float fareAmount = 0;
      for (a = 0; a < vFares.size(); a++)
      {
         if (((Fares) vFares.get(a)).getPaxType().equals("A") && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase("B"))
         {
            fareAmount = ((Fares) vFares.get(a)).getFareAmount();

            break;
         }
      }


      if(fareAmount==0){
      for (a = 0; a < vFares.size(); a++)
      {
      }

      }

      return this.mmtRoundOff(fareAmount,getcurrency());
   }


   /**
    * Child counterpart of getAdultEconomyFare: pax type "C", cabin "E", onward fares only,
    * floored.
    */
   public float getChildEconomyFare(int index)
   {
      int a;
      List vFares = getOnWardFares(index);

      float fareAmount = 0;
      for (a = 0; a < vFares.size(); a++)
      {
         if (((Fares) vFares.get(a)).getPaxType().equals("C") && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase("E"))
         {
            fareAmount = ((Fares) vFares.get(a)).getFareAmount();

            break;
         }
      }


      if(fareAmount==0){
      for (a = 0; a < vFares.size(); a++)
      {
      }

      }

      return this.mmtRoundOff(fareAmount,getcurrency());
   }

   /**
    * Child counterpart for cabin "B", onward fares only, floored.
    */
   public float getChildBusinessFare(int index)
   {
      int a;
      List vFares = getOnWardFares(index);

      float fareAmount = 0;
      for (a = 0; a < vFares.size(); a++)
      {
         if (((Fares) vFares.get(a)).getPaxType().equals("C") && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase("B"))
         {
            fareAmount = ((Fares) vFares.get(a)).getFareAmount();

            break;
         }
      }


      if(fareAmount==0){
      for (a = 0; a < vFares.size(); a++)
      {
      }

      }

      return this.mmtRoundOff(fareAmount,getcurrency());
   }
   /*
    *This method returns Discounted Fare
    *@return discountedFare
    *
    */

   public float getDiscountedFare()
   {
      // Sums, over every segment, the adult fare in segment 0's cabin: discounted fare plus
      // premium, plus taxes and GST on segments with taxInclusion. The total is returned without
      // mmtRoundOff.
      List segments = getFlightSegments();
      float totalFareAmount = 0f;
      for (int i = 0; i < segments.size(); i++)
      {
          
         List vFares = getOnWardFares(i);
         boolean isRTFare = false;
         if (vFares.size() == 0)
         {
            vFares = getReturnFares(i);
            isRTFare = true;
         }
         boolean taxInclusion=false;
         if(((FlightSegment)getFlightSegment(i)).taxInclusion){
            taxInclusion=true;
         }
         for (int a = 0; a < vFares.size(); a++)
         {
            // Reset for every fare so that non-adult or other-cabin entries contribute 0 to the
            // running total.
            float fareAmount = 0f;
            if (((Fares) vFares.get(a)).getPaxType().equals("A") && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase(this.getCabinClass()))
            {
               fareAmount = ((Fares) vFares.get(a)).getDiscountedFare();

               fareAmount += ((Fares) vFares.get(a)).getPremiumAmt();
               
               //taxInclusion applicable
               if(taxInclusion){
                  float taxAmt=0f;
                  float adultGSTAmount=0f;
                  // Here the urgent travel charge is added after the floor, so a fractional urgent
                  // charge survives: floor(100 + 250 + 50.4) = 400, then 400 + 20.5 = 420.5.
                  taxAmt=(float)Math.floor(Float.valueOf(((Fares) vFares.get(a)).getMMTSurcharge()) + Float.valueOf(((Fares) vFares.get(a)).getFuelSurcharge()) + Float.valueOf(((Fares) vFares.get(a)).getServiceTax()));
                  taxAmt += Float.valueOf(((Fares) vFares.get(a)).getUrgentTravelCharge());

                  float gstValue=0f;
                  if(((Fares) vFares.get(a)).getGST()!=null&&!((Fares) vFares.get(a)).getGST().equalsIgnoreCase("")){
                      gstValue = Float.parseFloat(((Fares) vFares.get(a)).getGST().subSequence(0, ((Fares) vFares.get(a)).getGST().length()-1).toString());
                  }

                  if(((Fares) vFares.get(a)).getIsGstOnBase()!=null&&"Y".equals(((Fares) vFares.get(a)).getIsGstOnBase())){
                      adultGSTAmount = ((gstValue/100f)*((Fares) vFares.get(a)).getFareAmount());
                  }
                  else{
                      // When GST is not on base, its base here is fare plus fuel surcharge only,
                      // not fare plus all taxes as in getFare(int): with fare 2800, fuel 250 and
                      // 5%, 0.05 × 3050 = 152.5.
                      adultGSTAmount = ((gstValue/100f)*(((Fares) vFares.get(a)).getFareAmount()+((Fares) vFares.get(a)).getFuelSurcharge()));
                  }

                  // Continuing the example, floor(420.5 + 152.5) = 573 is added to the discounted
                  // fare and premium.
                  taxAmt=(float)Math.floor(taxAmt+adultGSTAmount);
                  fareAmount+=taxAmt;
               }
   
         }

            totalFareAmount += fareAmount;
        }
      }

      return totalFareAmount;
   }

   /*
    *@return discountedFare + premiumAmt
    *
    *
    */
   public float getFare()
   {
       // Same sum as getDiscountedFare, except that the urgent travel charge is added only when
       // positive, so a negative value is left out here but included there.
       List segments = getFlightSegments();
       float totalFareAmount = 0;
    for (int i = 0; i < segments.size(); i++)
    {
          List vFares = getOnWardFares(i);
          boolean isRTFare = false;
          if (vFares.size() == 0)
          {
             vFares = getReturnFares(i);
             isRTFare = true;
          }
          boolean taxInclusion=false;
          if(((FlightSegment)getFlightSegment(i)).taxInclusion){
           taxInclusion=true;
          }
          for (int a = 0; a < vFares.size(); a++)
          {
             float fareAmount = 0;
             if (((Fares) vFares.get(a)).getPaxType().equals("A") && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase(this.getCabinClass()))
             {
                fareAmount = ((Fares) vFares.get(a)).getDiscountedFare();

                fareAmount += ((Fares) vFares.get(a)).getPremiumAmt();
                if(taxInclusion){
                  float taxAmt=0f;
                  float adultGSTAmount=0f;
                  taxAmt=(float)Math.floor(Float.valueOf(((Fares) vFares.get(a)).getMMTSurcharge()) + Float.valueOf(((Fares) vFares.get(a)).getFuelSurcharge()) + Float.valueOf(((Fares) vFares.get(a)).getServiceTax()));
                  // A zero or negative urgent charge is skipped; a positive one is added after the
                  // first floor, as in getDiscountedFare.
                  if(((Fares) vFares.get(a)).getUrgentTravelCharge()>0){
                	  taxAmt += Float.valueOf(((Fares) vFares.get(a)).getUrgentTravelCharge());
                  }
                  
                  float gstValue=0f;
                  if(((Fares) vFares.get(a)).getGST()!=null&&!((Fares) vFares.get(a)).getGST().equalsIgnoreCase("")){
                      gstValue = Float.parseFloat(((Fares) vFares.get(a)).getGST().subSequence(0, ((Fares) vFares.get(a)).getGST().length()-1).toString());
                  }

                  if(((Fares) vFares.get(a)).getIsGstOnBase()!=null&&"Y".equals(((Fares) vFares.get(a)).getIsGstOnBase())){
                      adultGSTAmount = ((gstValue/100f)*((Fares) vFares.get(a)).getFareAmount());
                  }
                  else{
                      adultGSTAmount = ((gstValue/100f)*(((Fares) vFares.get(a)).getFareAmount()+((Fares) vFares.get(a)).getFuelSurcharge()));
                  }

                  taxAmt=(float)Math.floor(taxAmt+adultGSTAmount);
                  fareAmount+=taxAmt;
                }
             }
             totalFareAmount += fareAmount;
          }
       }

    return totalFareAmount;
 }
   
   /**
    * Sums floor(discounted fare + premium) of adult fares in segment 0's cabin across segments.
    * Unlike most getters, it prefers a segment's return fares whenever that list is non-empty and
    * uses onward fares otherwise.
    */
   public float getOriginalAdultFare()
   {
       List segments = getFlightSegments();
          float totalFareAmount = 0;
          List vFares=null;
          try{
          for (int i = 0; i < segments.size(); i++)
          {
             if(getReturnFares(i).size()>0)
             {
                 vFares = getReturnFares(i);
             }
             else
            {
                vFares = getOnWardFares(i);
            }    
             for (int a = 0; a < vFares.size(); a++)
             {
                float fareAmount = 0;
                if (((Fares) vFares.get(a)).getPaxType().equals("A") && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase(this.getCabinClass()))
                {
                   // Each fare is floored on its own before summing: 1999.6 and 2500.7 give 1999 +
                   // 2500 = 4499, not floor(4500.3).
                   fareAmount += (float)Math.floor(((Fares) vFares.get(a)).getDiscountedFare()+((Fares) vFares.get(a)).getPremiumAmt());
                }
                totalFareAmount += fareAmount;
             }
          
          }   
          return totalFareAmount;
          }
          catch (Exception e) {
        	  ActionLOG.error("error occured while getting original adult fare "+e.getMessage());
          }
          return totalFareAmount;
   }



   /*
    *This method returns Tax 
    *@param paxType
    *@return fareAmount
    */
   public float getTax(String paxType)
   {
     
      // Sums the tax part for one pax type over all segments, ignoring taxInclusion, and floors
      // only the final total: 331.3 comes back as 331.0.
      List segments = getFlightSegments();
      float totalTaxAmount = 0f;
      for (int i = 0; i < segments.size(); i++)
      {
         List vFares = getOnWardFares(i);
         boolean isRTFare = false;
         if (vFares.size() == 0)
         {
            vFares = getReturnFares(i);
            isRTFare = true;
         }
         for (int a = 0; a < vFares.size(); a++)
         {
            float fareAmount = 0;
            float gstValue=0f;
            if (((Fares) vFares.get(a)).getPaxType().equals(paxType) && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase(this.getCabinClass()))
            {
               // A non-zero adult buddy tax is added only for pax type "A".
               if(((Fares) vFares.get(a)).getBuddyTax_adult()!=0.0f && paxType.equals("A"))
               {
                   fareAmount += ((Fares) vFares.get(a)).getBuddyTax_adult();
               }
               // When the child buddy tax is non-zero, the standard components are skipped for
               // every pax type and only a "C" fare gets that buddy tax; otherwise service tax,
               // surcharge and fuel surcharge are added, on top of any adult buddy tax.
               if(((Fares) vFares.get(a)).getBuddyTax_child()!=0.0f)
               {
                   
                   if(paxType.equals("C"))
                   {
                       fareAmount += ((Fares) vFares.get(a)).getBuddyTax_child();
                   }
               }
               else{
                    fareAmount += ((Fares) vFares.get(a)).getServiceTax();
                fareAmount += ((Fares) vFares.get(a)).getMMTSurcharge();
                fareAmount += ((Fares) vFares.get(a)).getFuelSurcharge();
               }
                
                if(((Fares) vFares.get(a)).getGST()!=null&&!((Fares) vFares.get(a)).getGST().equalsIgnoreCase("")){
                    gstValue = Float.parseFloat(((Fares) vFares.get(a)).getGST().subSequence(0, ((Fares) vFares.get(a)).getGST().length()-1).toString());
                }
                
                 // With GST on base, the share is rate × fare / 100: 5 × 2800 / 100 = 140.
                 if(((Fares) vFares.get(a)).getIsGstOnBase()!=null&&"Y".equals(((Fares) vFares.get(a)).getIsGstOnBase())){
                     gstValue = ((gstValue*((Fares) vFares.get(a)).getFareAmount())/100f);
                 }
                 else{
                    // Otherwise GST covers fare plus the taxes gathered above: with fare 2800 and
                    // taxes 400 at 5%, 5 × 3200 / 100 = 160.
                    gstValue = ((gstValue*(((Fares) vFares.get(a)).getFareAmount()+fareAmount))/100f);
                 }
            }
            // gstValue is reset for each fare and set only inside the match, so non-matching fares
            // add 0.
            totalTaxAmount += fareAmount + gstValue;
         }
      }
     return this.mmtRoundOff(totalTaxAmount,getcurrency());
   }
   
   /*
    *This method returns Tax of a Segment
    *@param paxType
    *@return fareAmount
    */
   public float getSegmentTax(String paxType,int segmentIndex)
   {
	  // Tax for one segment and pax type, computed differently from getTax: GST is always on the
	  // base fare and floored first, then service tax, surcharge, fuel and GST are floored
	  // together; the urgent charge is not included. With fare 2800 at 5%, 140, then floor(50.5 +
	  // 100 + 250 + 140) = 540.
	  getFlightSegments();
      float totalTaxAmount = 0f;
      
         List vFares = getOnWardFares(segmentIndex);
         boolean isRTFare = false;
         if (vFares.size() == 0)
         {
            vFares = getReturnFares(segmentIndex);
            isRTFare = true;
         }
         for (int a = 0; a < vFares.size(); a++)
         {
            float fareAmount = 0;
            if (((Fares) vFares.get(a)).getPaxType().equals(paxType) && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase(this.getCabinClass()))
            {
             float gstValue=0f;
             if(((Fares) vFares.get(a)).getGST()!=null&&!((Fares) vFares.get(a)).getGST().equalsIgnoreCase("")){
                 gstValue = Float.parseFloat(((Fares) vFares.get(a)).getGST().subSequence(0, ((Fares) vFares.get(a)).getGST().length()-1).toString());
            }
              gstValue = (float)(Math.floor((gstValue/100f)*((Fares) vFares.get(a)).getFareAmount()));

              fareAmount += (float)(Math.floor(((Fares) vFares.get(a)).getServiceTax()+((Fares) vFares.get(a)).getMMTSurcharge()+((Fares) vFares.get(a)).getFuelSurcharge()+gstValue));
            }
            
            totalTaxAmount += fareAmount;
         }
     return totalTaxAmount;
   }
   
   
   /*
    *
    * @return service tax +surcharge + fuel surcharge
    *
    */

   public float getTax()
   {
      // Adult tax over all segments: service tax, surcharge, fuel, a positive urgent charge and
      // GST, without flooring per fare; only the final sum goes through mmtRoundOff.
      List segments = getFlightSegments();
      float totalTaxAmount = 0;
      for (int i = 0; i < segments.size(); i++)
      {
            List vFares = getOnWardFares(i);
            boolean isRTFare = false;
            if (vFares.size() == 0)
            {
               vFares = getReturnFares(i);
               isRTFare = true;
            }
            for (int a = 0; a < vFares.size(); a++)
            {
               float fareAmount = 0;
               float gstValue=0f;
               if (((Fares) vFares.get(a)).getPaxType().equals("A") && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase(this.getCabinClass()))
               {
                  fareAmount += ((Fares) vFares.get(a)).getServiceTax();
                  fareAmount += ((Fares) vFares.get(a)).getMMTSurcharge();
                  fareAmount += ((Fares) vFares.get(a)).getFuelSurcharge();
                  // A zero or negative urgent charge is not added, which also keeps it out of the
                  // GST base used below.
                  if(((Fares) vFares.get(a)).getUrgentTravelCharge()>0f) {
                	  fareAmount += Float.valueOf(((Fares) vFares.get(a)).getUrgentTravelCharge());
                  }

                if(((Fares) vFares.get(a)).getGST()!=null&&!((Fares) vFares.get(a)).getGST().equalsIgnoreCase("")){
                    gstValue = Float.parseFloat(((Fares) vFares.get(a)).getGST().subSequence(0, ((Fares) vFares.get(a)).getGST().length()-1).toString());
                }

                 if(((Fares) vFares.get(a)).getIsGstOnBase()!=null&&"Y".equals(((Fares) vFares.get(a)).getIsGstOnBase())){
                     gstValue = (gstValue/100f)*((Fares) vFares.get(a)).getFareAmount();
                 }
                 else{
                    // When GST is not on base it covers base fare plus all taxes collected for
                    // this fare, the urgent charge included: 5% of (2800 + 420) = 161.
                    gstValue = (gstValue/100f)*(((Fares) vFares.get(a)).getFareAmount()+fareAmount);
                 }

               }
               totalTaxAmount += fareAmount + gstValue;
            }

     }
      
     return this.mmtRoundOff(totalTaxAmount,getcurrency());
   }

   /*
    *This method returns Infant Fare
    *@return fareAmount
    */

   public float getInfantFare()
   {
    // Sums the infant fare held on adult fare records across segments, adding the premium and, on
    // taxInclusion segments, the stored infant tax; the total is floored at the end.
    List segments = getFlightSegments();
    float totalFareAmount = 0;
    for (int i = 0; i < segments.size(); i++)
    {
          List vFares = getOnWardFares(i);
          boolean isRTFare = false;
          if (vFares.size() == 0)
          {
             vFares = getReturnFares(i);
             isRTFare = true;
          }
          boolean taxInclusion=false;
          if(((FlightSegment)getFlightSegment(i)).taxInclusion){
           taxInclusion=true;
          }
          for (int a = 0; a < vFares.size(); a++)
          {

            // Fares with no fuel surcharge that are not rolling-stock fares are skipped whatever
            // their pax type, so such a segment contributes nothing here.
            if(((Fares) vFares.get(a)).getFuelSurcharge() >0 || ((Fares) vFares.get(a)).isRollingStockFare())
            {
              float fareAmount = 0;

              if (((Fares) vFares.get(a)).getPaxType().equals("A") && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase(this.getCabinClass()))
              {
                  fareAmount = ((Fares) vFares.get(a)).getInfantfare();

                  fareAmount += ((Fares) vFares.get(a)).getPremiumAmt();
                  if(taxInclusion){
                      float gstValue=0f;
                  	if(((Fares) vFares.get(a)).getGST()!=null&&!((Fares) vFares.get(a)).getGST().equalsIgnoreCase("")){
                      gstValue = Float.parseFloat(((Fares) vFares.get(a)).getGST().subSequence(0, ((Fares) vFares.get(a)).getGST().length()-1).toString());
                      }

                        if(((Fares) vFares.get(a)).getFareAmount()==0.0){
                        	gstValue = (gstValue/100f);
                        }else{
                       		 gstValue = (gstValue*((Fares) vFares.get(a)).getInfantfare())/100f;
                       }

                // Only the stored infant tax is added here; service tax and surcharges are not.
                fareAmount+=((Fares) vFares.get(a)).getInfantTax();

                 }
                    totalFareAmount += fareAmount;
              }
            }

          }
       }

    return this.mmtRoundOff(totalFareAmount,getcurrency());
}

   /*
    *This method returns Infant Fare
    *@param index
    *@return fareAmount
    */
   public float getInfantFare(int index)
   {
      // Infant amount for one segment, read from the first adult fare in segment 0's cabin: infant
      // fare plus premium, and on taxInclusion segments the adult's service tax, surcharge, fuel,
      // urgent charge and a GST share are added before flooring.
      int a;
      List vFares = getOnWardFares(index);
      if (vFares.size() == 0)
      {
         vFares = getReturnFares(index);
      }
      boolean taxInclusion=false;
      if(((FlightSegment)getFlightSegment(index)).taxInclusion){
       taxInclusion=true;
      }
      float fareAmount = 0f;
      for (a = 0; a < vFares.size(); a++)
      {
         if (((Fares) vFares.get(a)).getPaxType().equals("A") && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase(this.getCabinClass()))
         {
            fareAmount = ((Fares) vFares.get(a)).getInfantfare();
            fareAmount += ((Fares) vFares.get(a)).getPremiumAmt();
            if(taxInclusion){
                float gstValue=0f;
              if(((Fares) vFares.get(a)).getGST()!=null&&!((Fares) vFares.get(a)).getGST().equalsIgnoreCase("")){
                  gstValue = Float.parseFloat(((Fares) vFares.get(a)).getGST().subSequence(0, ((Fares) vFares.get(a)).getGST().length()-1).toString());
               }
                if(((Fares) vFares.get(a)).getFareAmount()==0f){
                    gstValue = (gstValue/100f);
                }else{
                    // When the adult base fare is non-zero, GST is that rate applied to the adult
                    // base fare, not to the infant fare: 5% of 2800 adds 140.
                    gstValue = ((gstValue*((Fares) vFares.get(a)).getFareAmount())/100f);
                }
               
               
               fareAmount+=((Fares) vFares.get(a)).getServiceTax();
               fareAmount+=((Fares) vFares.get(a)).getMMTSurcharge();
               fareAmount+=((Fares) vFares.get(a)).getFuelSurcharge();
               fareAmount+=((Fares) vFares.get(a)).getUrgentTravelCharge();
               fareAmount+=gstValue;
            }
            // Only the first matching adult fare is used.
            break;
         }
      }



      return this.mmtRoundOff(fareAmount,getcurrency());
     }

    /*
    *
    * @return base fare without surcharges and taxes
    *
    */
   public float getBaseFare()
   {
      // Sums the raw adult base fare in segment 0's cabin over all segments, with no premium or
      // taxes, and floors the total once: 2800.4 + 3100.7 gives 5901.0.
      List segments = getFlightSegments();
      float totalFareAmount = 0f;
      for (int i = 0; i < segments.size(); i++)
      {
            List vFares = getOnWardFares(i);
            if (vFares.size() == 0)
            {
               vFares = getReturnFares(i);
            }
            for (int a = 0; a < vFares.size(); a++)
            {
               float fareAmount = 0f;
               if (((Fares) vFares.get(a)).getPaxType().equals("A") && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase(this.getCabinClass()))
               {
                  fareAmount = ((Fares) vFares.get(a)).getFareAmount();
               }
               totalFareAmount += fareAmount;
            }
         }
      return this.mmtRoundOff(totalFareAmount,getcurrency());
     }
      /*
    *
    * Program to return Business Fare from Fares List
    *
    */

   public float getBusinessFare(int index)
   {
      // Discounted adult fare in cabin "B" from onward fares only, floored; 0 when the segment has
      // no such fare, with no fallback to return fares.
      int a=0;
      List vFares = getOnWardFares(index);

      float fareAmount = 0f;
      for (a = 0; a < vFares.size(); a++)
      {
         if (((Fares) vFares.get(a)).getPaxType().equals("A") && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase("B"))
         {
            fareAmount = ((Fares) vFares.get(a)).getDiscountedFare();

            break;
         }
      }

      return this.mmtRoundOff(fareAmount,getcurrency());


   }

  /**
   * Same as getBusinessFare(int) for segment 0; it still needs at least one segment, since
   * getOnWardFares(0) indexes the list.
   */
  public float getBusinessFare()
   {
      int a=0;
      List vFares = getOnWardFares(0);

      float fareAmount = 0f;
      for (a = 0; a < vFares.size(); a++)
      {
         if (((Fares) vFares.get(a)).getPaxType().equals("A") && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase("B"))
         {
            fareAmount = ((Fares) vFares.get(a)).getDiscountedFare();

            break;
         }
      }

      return this.mmtRoundOff(fareAmount,getcurrency());


   }

   /*
    *
    * @return discountedFare
    *
    */
   public float getChildFare(int index)
   {
       // Sums discounted fare plus premium for every child fare in segment 0's cabin within one
       // segment, and floors the sum through mmtRoundOff.
       getFlightSegments();
      float totalFareAmount = 0f;

       List vFares = getOnWardFares(index);
       if(vFares.size()==0)
       {
           vFares=getReturnFares(index);
       }
      boolean taxInclusion=false;
      if(((FlightSegment)getFlightSegment(index)).taxInclusion){
       taxInclusion=true;
      }
      for (int a = 0; a < vFares.size(); a++)
      {
         float fareAmount = 0f;
         if (((Fares) vFares.get(a)).getPaxType().equals("C") && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase(this.getCabinClass()))
         {
            fareAmount = ((Fares) vFares.get(a)).getDiscountedFare();

            fareAmount += ((Fares) vFares.get(a)).getPremiumAmt();

         }
          totalFareAmount += fareAmount;
          //taxInclusion applicable
                 if(taxInclusion){
                    float taxAmt=0f;
                    float adultGSTAmount=0f;
                    taxAmt=(float)Math.floor(Float.valueOf(((Fares) vFares.get(a)).getMMTSurcharge()) + Float.valueOf(((Fares) vFares.get(a)).getUrgentTravelCharge()) + Float.valueOf(((Fares) vFares.get(a)).getFuelSurcharge()) + Float.valueOf(((Fares) vFares.get(a)).getServiceTax()));
                    float gstValue=0f;
                    if(((Fares) vFares.get(a)).getGST()!=null&&!((Fares) vFares.get(a)).getGST().equalsIgnoreCase("")){
                        gstValue = Float.parseFloat(((Fares) vFares.get(a)).getGST().subSequence(0, ((Fares) vFares.get(a)).getGST().length()-1).toString());
                    }

                    if(((Fares) vFares.get(a)).getIsGstOnBase()!=null&&"Y".equals(((Fares) vFares.get(a)).getIsGstOnBase())){
                		adultGSTAmount = ((gstValue/100f)*((Fares) vFares.get(a)).getFareAmount());
                    }
                    else{
                		adultGSTAmount = ((gstValue/100f)*(((Fares) vFares.get(a)).getFareAmount()+taxAmt));
                    }

                    taxAmt=(float)Math.floor(taxAmt+adultGSTAmount);

                    fareAmount+=taxAmt;
                 }

      }

      return this.mmtRoundOff(totalFareAmount,getcurrency());
   }

   /**
    * Builds an overall amount weighted by passenger counts from per-type amounts gathered over all
    * segments' fares. Any exception is logged and 0 is returned, because TotalOnwardFares is
    * assigned only once the loops finish.
    */
   public float getTotalGenericRTFares(){
       float TotalOnwardFares = 0f;
       try{
       List segments = getFlightSegments();
       float totalFareAmount = 0f;
       float adultOnwardFare=0f;
       float childOnwardFare=0f;
       float infantOnwardFare=0f;
      for (int i = 0; i < segments.size(); i++)
      {
         List vFares = getOnWardFares(i);
         if (vFares.size() == 0)
         {
            vFares = getReturnFares(i);
         }
         boolean taxInclusion=false;
         if(((FlightSegment)getFlightSegment(i)).taxInclusion){
          taxInclusion=true;
         }

         for (int a = 0; a < vFares.size(); a++)
         {
            float fareAmount = 0;
            if (((Fares) vFares.get(a)).getPaxType().equals("A") && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase(this.getCabinClass()))
            {
              fareAmount = ((Fares) vFares.get(a)).getDiscountedFare();

          fareAmount += ((Fares) vFares.get(a)).getPremiumAmt();

          infantOnwardFare += fares.getInfantfare();

                 if(taxInclusion){
                    float gstValue=0f;
                    if(((Fares) vFares.get(a)).getGST()!=null&&!((Fares) vFares.get(a)).getGST().equalsIgnoreCase("")){
                        gstValue = Float.parseFloat(((Fares) vFares.get(a)).getGST().subSequence(0, ((Fares) vFares.get(a)).getGST().length()-1).toString());
                    }
                gstValue = (gstValue*((Fares) vFares.get(a)).getFareAmount())/100f;

                fareAmount += ((Fares) vFares.get(a)).getServiceTax();
                fareAmount += ((Fares) vFares.get(a)).getMMTSurcharge();
                fareAmount += ((Fares) vFares.get(a)).getFuelSurcharge();
                fareAmount += ((Fares) vFares.get(a)).getUrgentTravelCharge();
                fareAmount+=gstValue;
                 }

            }
            adultOnwardFare = totalFareAmount + fareAmount;
            totalFareAmount = 0f;
            fareAmount = 0f;
            if (((Fares) vFares.get(a)).getPaxType().equals("C") && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase(this.getCabinClass()))
            {
              fareAmount = ((Fares) vFares.get(a)).getDiscountedFare();

              fareAmount += ((Fares) vFares.get(a)).getPremiumAmt();

                     if(taxInclusion){
                        float gstValue=0f;
                        if(((Fares) vFares.get(a)).getGST()!=null&&!((Fares) vFares.get(a)).getGST().equalsIgnoreCase("")){
                            gstValue = Float.parseFloat(((Fares) vFares.get(a)).getGST().subSequence(0, ((Fares) vFares.get(a)).getGST().length()-1).toString());
                        }
                    gstValue = (gstValue*((Fares) vFares.get(a)).getFareAmount())/100f;

                    fareAmount += ((Fares) vFares.get(a)).getServiceTax();
                    fareAmount += ((Fares) vFares.get(a)).getMMTSurcharge();
                    fareAmount += ((Fares) vFares.get(a)).getFuelSurcharge();
                    fareAmount += ((Fares) vFares.get(a)).getUrgentTravelCharge();
                    fareAmount+=gstValue;
                     }

            }
            childOnwardFare = totalFareAmount + fareAmount;
         }
      }
      // Multiplies the adult, child and infant amounts left after the loop by getNoOfAdults,
      // getNoOfChildren and getNoOfInfants: 3000 × 2 + 2500 × 1 + 500 × 1 = 9000.
      TotalOnwardFares = (adultOnwardFare*this.getNoOfAdults())+(childOnwardFare*this.getNoOfChildren())+(infantOnwardFare*this.getNoOfInfants());
      return TotalOnwardFares;
      }
      catch(Exception e){
          ActionLOG.error("error occured while getTotalOnwardFares  "+e );
      }
      return TotalOnwardFares;   
}

   /*
    *
    * @return discountedFare
    *
    */
   public float getChildFare()
   {
      // Child counterpart of getFare(): discounted fare plus premium for "C" fares in segment 0's
      // cabin across segments, with floored taxes and GST on taxInclusion segments, the total
      // floored once more.
      List segments = getFlightSegments();
      float totalFareAmount = 0f;
      for (int i = 0; i < segments.size(); i++)
      {
            List vFares = getOnWardFares(i);
            if (vFares.size() == 0)
            {
               vFares = getReturnFares(i);
            }
            boolean taxInclusion=false;
            if(((FlightSegment)getFlightSegment(i)).taxInclusion){
             taxInclusion=true;
            }

            for (int a = 0; a < vFares.size(); a++)
            {
               float fareAmount = 0f;
               if (((Fares) vFares.get(a)).getPaxType().equals("C") && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase(this.getCabinClass()))
               {
                  fareAmount = ((Fares) vFares.get(a)).getDiscountedFare();

                  fareAmount += ((Fares) vFares.get(a)).getPremiumAmt();
                  if(taxInclusion){
                          float taxAmt=0f;
                          float adultGSTAmount=0f;
                          taxAmt=(float)Math.floor(Float.valueOf(((Fares) vFares.get(a)).getMMTSurcharge()) + Float.valueOf(((Fares) vFares.get(a)).getFuelSurcharge()) + Float.valueOf(((Fares) vFares.get(a)).getServiceTax()));
                          
                          // A positive urgent charge is added after the first floor and before
                          // GST, as in the adult sums.
                          if(((Fares) vFares.get(a)).getUrgentTravelCharge() > 0f) {
                        	  taxAmt += ((Fares) vFares.get(a)).getUrgentTravelCharge();
                          }
                          
                          float gstValue=0f;

                          if(((Fares) vFares.get(a)).getGST()!=null&&!((Fares) vFares.get(a)).getGST().equalsIgnoreCase("")){
                            gstValue = Float.parseFloat(((Fares) vFares.get(a)).getGST().subSequence(0, ((Fares) vFares.get(a)).getGST().length()-1).toString());
                          }


                        if(((Fares) vFares.get(a)).getIsGstOnBase()!=null&&"Y".equals(((Fares) vFares.get(a)).getIsGstOnBase())){
                    		adultGSTAmount = ((gstValue/100f)*((Fares) vFares.get(a)).getFareAmount());
                        }
                        else{
                    		// When GST is not on base, its base is fare plus fuel surcharge,
                    		// matching getDiscountedFare rather than getFare(int).
                    		adultGSTAmount = ((gstValue/100f)*(((Fares) vFares.get(a)).getFareAmount()+((Fares) vFares.get(a)).getFuelSurcharge()));
                        }

                        taxAmt=(float)Math.floor(taxAmt+adultGSTAmount);
                        fareAmount+=taxAmt;
                  }


               }
               totalFareAmount += fareAmount;

         }
      }

      return this.mmtRoundOff(totalFareAmount,getcurrency());
   }

   /*
    *
    * @return discountedFare
    * parm index rt fare index
    */
   public float getReturnFare(int index)
   {
      // Reads only the segment's return fares, with no onward fallback, and returns the first
      // adult fare in segment 0's cabin: discounted fare plus premium, and on taxInclusion
      // segments service tax, surcharge, fuel, urgent charge and GST on the base fare alone. The
      // result is floored.
      List vFares = getReturnFares(index);
      boolean taxInclusion=false;
      if(((FlightSegment)getFlightSegment(index)).taxInclusion){
       taxInclusion=true;
      }
      float fareAmount = 0;
      for (int a = 0; a < vFares.size(); a++)
      {
         if (((Fares) vFares.get(a)).getPaxType().equals("A") && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase(this.getCabinClass()))
         {
            fareAmount = ((Fares) vFares.get(a)).getDiscountedFare() + ((Fares) vFares.get(a)).getPremiumAmt();
            //taxInclusion applicable
            if(taxInclusion){
                   float gstValue=0f;
                     if(((Fares) vFares.get(a)).getGST()!=null&&!((Fares) vFares.get(a)).getGST().equalsIgnoreCase("")){
                         gstValue = Float.parseFloat(((Fares) vFares.get(a)).getGST().subSequence(0, ((Fares) vFares.get(a)).getGST().length()-1).toString());
                     }   
                // Here GST is always rate × base / 100, whatever IsGstOnBase holds: 5 × 2800 / 100
                // = 140.
                gstValue = (gstValue*((Fares) vFares.get(a)).getFareAmount())/100f;
                fareAmount += ((Fares) vFares.get(a)).getServiceTax();
                fareAmount += ((Fares) vFares.get(a)).getMMTSurcharge();
                fareAmount += ((Fares) vFares.get(a)).getFuelSurcharge();
                fareAmount += ((Fares) vFares.get(a)).getUrgentTravelCharge();

             fareAmount+=gstValue;
            }
            break;
         }
      }

      return this.mmtRoundOff(fareAmount,getcurrency());
   }

  /**
   * Child counterpart of getReturnFare(int): first "C" return fare in segment 0's cabin, with the
   * same tax inclusion and flooring.
   */
  public float getReturnChildFare(int index)
   {
      List vFares = getReturnFares(index);
      boolean taxInclusion=false;
      if(((FlightSegment)getFlightSegment(index)).taxInclusion){
       taxInclusion=true;
      }
      float fareAmount = 0;
      for (int a = 0; a < vFares.size(); a++)
      {
         if (((Fares) vFares.get(a)).getPaxType().equals("C") && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase(this.getCabinClass()))
         {
            fareAmount = ((Fares) vFares.get(a)).getDiscountedFare() + ((Fares) vFares.get(a)).getPremiumAmt();
            //taxInclusion applicable
            if(taxInclusion){
            float gstValue=0f;
             if(((Fares) vFares.get(a)).getGST()!=null&&!((Fares) vFares.get(a)).getGST().equalsIgnoreCase("")){
                 gstValue = Float.parseFloat(((Fares) vFares.get(a)).getGST().subSequence(0, ((Fares) vFares.get(a)).getGST().length()-1).toString());
             }

                gstValue = ((gstValue*((Fares) vFares.get(a)).getFareAmount())/100f);

                fareAmount += ((Fares) vFares.get(a)).getServiceTax();
                fareAmount += ((Fares) vFares.get(a)).getMMTSurcharge();
                fareAmount += ((Fares) vFares.get(a)).getFuelSurcharge();
                fareAmount += ((Fares) vFares.get(a)).getUrgentTravelCharge();
                
             fareAmount+=gstValue;
            }
            break;
         }
      }


      return this.mmtRoundOff(fareAmount,getcurrency());
   }

   /**
    * Infant amount on return fares, read from the first adult record: infant fare plus premium,
    * and on taxInclusion segments the adult's taxes and GST on the adult base fare are added; the
    * result is floored.
    */
   public float getReturnInfantFare(int index)
   {
      List vFares = getReturnFares(index);
      boolean taxInclusion=false;
      if(((FlightSegment)getFlightSegment(index)).taxInclusion){
       taxInclusion=true;
      }

      float fareAmount = 0;
      for (int a = 0; a < vFares.size(); a++)
      {
         if (((Fares) vFares.get(a)).getPaxType().equals("A") && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase(this.getCabinClass()))
         {
            fareAmount = ((Fares) vFares.get(a)).getInfantfare() + ((Fares) vFares.get(a)).getPremiumAmt();
            //taxInclusion applicable
            if(taxInclusion){
                float gstValue=0f;
                 if(((Fares) vFares.get(a)).getGST()!=null&&!((Fares) vFares.get(a)).getGST().equalsIgnoreCase("")){
                     gstValue = Float.parseFloat(((Fares) vFares.get(a)).getGST().subSequence(0, ((Fares) vFares.get(a)).getGST().length()-1).toString());
                 }

                gstValue = (gstValue*((Fares) vFares.get(a)).getFareAmount())/100f;
                fareAmount += ((Fares) vFares.get(a)).getServiceTax();
                fareAmount += ((Fares) vFares.get(a)).getMMTSurcharge();
                fareAmount += ((Fares) vFares.get(a)).getFuelSurcharge();
                fareAmount += ((Fares) vFares.get(a)).getUrgentTravelCharge();
             fareAmount+=gstValue;
            }
            break;
         }
      }


      return this.mmtRoundOff(fareAmount,getcurrency());
   }

   /*
    *
    * @return discountedFare
    *
    */
   public float getReturnFare()
   {
      // Sums the adult return-fare amounts of every segment in the same way as getReturnFare(int),
      // but adding all matching fares rather than the first only, and floors the total once.
      // Segments with only onward fares contribute 0.
      List segments = getFlightSegments();
      float totalFareAmount = 0f;
      for (int i = 0; i < segments.size(); i++)
      {
            List vFares = getReturnFares(i);
            boolean taxInclusion=false;
            if(((FlightSegment)getFlightSegment(i)).taxInclusion){
             taxInclusion=true;
            }
            for (int a = 0; a < vFares.size(); a++)
            {
               float fareAmount = 0;
               if (((Fares) vFares.get(a)).getPaxType().equals("A") && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase(this.getCabinClass()))
               {
                  fareAmount = ((Fares) vFares.get(a)).getDiscountedFare();

                  fareAmount += ((Fares) vFares.get(a)).getPremiumAmt();
                  //taxInclusion applicable
                  if(taxInclusion){
                      float gstValue=0f;
                     if(((Fares) vFares.get(a)).getGST()!=null&&!((Fares) vFares.get(a)).getGST().equalsIgnoreCase("")){
                         gstValue = Float.parseFloat(((Fares) vFares.get(a)).getGST().subSequence(0, ((Fares) vFares.get(a)).getGST().length()-1).toString());
                     }
                        gstValue = (gstValue*((Fares) vFares.get(a)).getFareAmount())/100f;
                        fareAmount+=((Fares) vFares.get(a)).getServiceTax();
                        fareAmount+=((Fares) vFares.get(a)).getMMTSurcharge();
                        fareAmount+=((Fares) vFares.get(a)).getFuelSurcharge();
                        fareAmount += ((Fares) vFares.get(a)).getUrgentTravelCharge();

                     fareAmount+=gstValue;
                  }
               }
               totalFareAmount += fareAmount;
            }
         }

      return this.mmtRoundOff(totalFareAmount,getcurrency());
   }

   /**
    * Child counterpart of getReturnFare(): all "C" return fares in segment 0's cabin, with tax
    * inclusion per segment, floored once at the end.
    */
   public float getReturnChildFare()
   {
       List segments = getFlightSegments();
       float totalFareAmount = 0f;
       for (int i = 0; i < segments.size(); i++)
       {
              List vFares = getReturnFares(i);
              boolean taxInclusion=false;
              if(((FlightSegment)getFlightSegment(i)).taxInclusion){
               taxInclusion=true;
              }
              for (int a = 0; a < vFares.size(); a++)
              {
                float fareAmount = 0;
                if (((Fares) vFares.get(a)).getPaxType().equals("C") && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase(this.getCabinClass()))
                {

                  fareAmount = ((Fares) vFares.get(a)).getDiscountedFare();

                   fareAmount += ((Fares) vFares.get(a)).getPremiumAmt();
                   if(taxInclusion){
                    float gstValue=0f;
                    if(((Fares) vFares.get(a)).getGST()!=null&&!((Fares) vFares.get(a)).getGST().equalsIgnoreCase("")){
                        gstValue = Float.parseFloat(((Fares) vFares.get(a)).getGST().subSequence(0, ((Fares) vFares.get(a)).getGST().length()-1).toString());
                    }

                gstValue = (gstValue*((Fares) vFares.get(a)).getFareAmount())/100f;

                 fareAmount += ((Fares) vFares.get(a)).getServiceTax();
                 fareAmount += ((Fares) vFares.get(a)).getMMTSurcharge();
                 fareAmount += ((Fares) vFares.get(a)).getFuelSurcharge();
                 fareAmount += ((Fares) vFares.get(a)).getUrgentTravelCharge();

                 fareAmount+=gstValue;

                    }
                }
                totalFareAmount += fareAmount;
              }
            }
     return this.mmtRoundOff(totalFareAmount,getcurrency());
 }

   /**
    * Discounted fare plus premium of the first child return fare, with no taxes even on
    * taxInclusion segments, floored.
    */
   public float getChildReturnFare(int index)
   {
      List vFares = getReturnFares(index);
      float fareAmount = 0;
      for (int a = 0; a < vFares.size(); a++)
      {
         if (((Fares) vFares.get(a)).getPaxType().equals("C") && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase(this.getCabinClass()))
         {
            fareAmount = ((Fares) vFares.get(a)).getDiscountedFare() + ((Fares) vFares.get(a)).getPremiumAmt();
            break;
         }
      }

      return this.mmtRoundOff(fareAmount,getcurrency());
   }

   /**
    * One leg of the option. The outer class reads its private fields directly, for example
    * taxInclusion, onwardFares and returnFares, which Java allows between an outer class and its
    * inner classes, so renaming these fields affects the outer getters.
    */
   public class FlightSegment implements java.io.Serializable,Cloneable
   {
      private String flightNumber;
      private String carrierCode;
      private String carrierName;
      private String engineType;
      private String engineManufacturer;
      private String cabinClass;
      private String origin;
      private String destination;
      private String arrivalDateTime;
      private String departureDateTime;
      private String logoURL;
      private String airlineStatus;
      private String fareRule;
      private boolean isRollingStock;
      private boolean isSellFromStock;
      private boolean offerSelected = false;
      private boolean changeStatus = false;
      private boolean lccStatus = false;
      private boolean preferedFlight = false;
      private boolean opaqueStatus = false;
      private String opaqueName;
      private String airlineName;
      private String guid;
      private float convRate;
      private boolean seatAvail=true;
      private boolean isBypass=false;
      /**
       * Read by every outer fare getter for this segment; when true, taxes and GST are folded into
       * the amounts they return.
       */
      private boolean taxInclusion=false;
      private int ViaStops;
      private String offerDescription;

      private String miles;
      private boolean recheckStatus;
      private boolean adultETicket;
      private boolean infantETicket;
      private boolean isViaPoint=false;
      /**
       * Onward and return lists are read by the outer getters, which use return fares only when
       * onward is empty; rtFares is separate and read only by getNewRTAdultFares and
       * getNewRTChildFares.
       */
      private List onwardFares = new ArrayList();
      private List returnFares = new ArrayList();
      private List rtFares=new ArrayList();
      private List viaPoints = new ArrayList();
      private List crossSellings = new ArrayList();
      private List promotions = new ArrayList();
      /**
       * Public and cumulative: getRtFlightNumberList(String) keeps appending into this same list
       * across calls and pax types.
       */
      public ArrayList rtFlightNumberList = new ArrayList();
      private List ChangedFare = new ArrayList();
      private List UpdatedFare = new ArrayList();
        List adultChangedOnwardFareList = new ArrayList();
        List adultUpdatedOnwardFareList = new ArrayList();
        List childChangedOnwardFareList = new ArrayList();
        List childUpdatedOnwardFareList = new ArrayList();
      private List fareRuleList=new ArrayList();
      private List fbcList=new ArrayList();


      /**
       * Both calendars start at the construction time and change only when the date-time setters
       * parse a value or the outer getArrivalDate and getDepartureDate run; getDuration and
       * getTotalDuration read them, so those setters must be called first for real durations.
       */
      Calendar arrivalCal = Calendar.getInstance();
      public Calendar departureCal = Calendar.getInstance();

      private float ontimePercent;
      private float delayMean;
      private float overallStars;
      private float checkIn;
      private float cleanliness;
      private float crewService;
      private float mealServed;
      private float valueForMoney;

      private String displayDepartureDate = null;
      private String displayArrivalDate = null;
      private String displayDepartureTime = null;
      private String displayArrivalTime = null;
      private String displayFareRule = null;
      private String displayViaPoints = null;
      private String displayNoOfStops = null;
      private String displayLogoURL = null;
      private String displayCarrierName = null;
      private String displayFlightNumber = null;
      private String displayImgFlightStat = null;
      private String displayFareType = null;
      private String displayDepartureCity = null;
      private String displayArrivalCity = null;
      private String displayDuration = null;

      private float totalBaseFare = 0f;
      private float totalGrossFare = 0f;
      private float totalTax = 0f;
      private float totalServiceTax = 0f;
      private float totalAgentCommissionFare = 0f;
      private float totalAgentServiceCharge = 0f;
      private float totalTransactionFare = 0f;

      private float totalAdultTax = 0f;
      private float totalChildTax = 0f;
      private float totalInfantTax = 0f;
      private float totalAdultBaseFare = 0f;
      private float totalChildBaseFare = 0f;
      private float totalInfantBaseFare = 0f;
      private float totalAdultServiceTax = 0f;
      private float totalChildServiceTax = 0f;
      private float totalInfantServiceTax = 0f;
      private float mmtInternalServiceCharge = 0f;

      private int fltIndex = 0;
      private int fltSequence = 0;
      private String validatingCarrier;

      private boolean isLastSeatAvail=false;
      private int lastSeatAvailabilityNo;
      private boolean isMPFlight=false;
      private boolean isBiddableFlight=false;
      private String biddableWith;

      /**
       * Cache flags are only stored here; no fare calculation reads them.
       */
      private boolean isAvailabilityFromCache;
      private boolean isFareFromCache;
      
      private double convenienceCharge;
      private String convenienceChargeDesc;
      private String convenienceChargeReason;
      
      
	public double getConvenienceCharge() {
		return convenienceCharge;
	}

	public void setConvenienceCharge(double convenienceCharge) {
		this.convenienceCharge = convenienceCharge;
	}
	
	public String getConvenienceChargeDesc() {
		return convenienceChargeDesc;
	}

	public void setConvenienceChargeDesc(String convenienceChargeDesc) {
		this.convenienceChargeDesc = convenienceChargeDesc;
	}
	
	public String getConvenienceChargeReason() {
		return convenienceChargeReason;
	}

	public void setConvenienceChargeReason(String convenienceChargeReason) {
		this.convenienceChargeReason = convenienceChargeReason;
	}

      
      public boolean isAvailabilityFromCache() {
		return isAvailabilityFromCache;
	}

	public void setAvailabilityFromCache(boolean isAvailabilityFromCache) {
		this.isAvailabilityFromCache = isAvailabilityFromCache;
	}

	public boolean isFareFromCache() {
		return isFareFromCache;
	}

	public void setFareFromCache(boolean isFareFromCache) {
		this.isFareFromCache = isFareFromCache;
	}

	public boolean isLastSeatAvail() {
		return isLastSeatAvail;
	}

	public void setLastSeatAvail(boolean isLastSeatAvail) {
		this.isLastSeatAvail = isLastSeatAvail;
	}

	public int getLastSeatAvailabilityNo() {
		return lastSeatAvailabilityNo;
	}

	public void setLastSeatAvailabilityNo(int lastSeatAvailabilityNo) {
		this.lastSeatAvailabilityNo = lastSeatAvailabilityNo;
	}

	public boolean isMPFlight() {
        return isMPFlight;
    }

    public void setMPFlight(boolean isMPFlight) {
        this.isMPFlight = isMPFlight;
    }

    public float getMmtInternalServiceCharge() {
		return mmtInternalServiceCharge;
	}

	public void setMmtInternalServiceCharge(float mmtInternalServiceCharge) {
		this.mmtInternalServiceCharge = mmtInternalServiceCharge;
	}

	public float getTotalTax() {
		return totalTax;
	}

	public void setTotalTax(float totalTax) {
		this.totalTax = totalTax;
	}

	public float getTotalAdultTax() {
		return totalAdultTax;
	}

	public void setTotalAdultTax(float totalAdultTax) {
		this.totalAdultTax = totalAdultTax;
	}

	public float getTotalChildTax() {
		return totalChildTax;
	}

	public void setTotalChildTax(float totalChildTax) {
		this.totalChildTax = totalChildTax;
	}

	public float getTotalInfantTax() {
		return totalInfantTax;
	}

	public void setTotalInfantTax(float totalInfantTax) {
		this.totalInfantTax = totalInfantTax;
	}

	public float getTotalAdultBaseFare() {
		return totalAdultBaseFare;
	}

	public void setTotalAdultBaseFare(float totalAdultBaseFare) {
		this.totalAdultBaseFare = totalAdultBaseFare;
	}

	public float getTotalChildBaseFare() {
		return totalChildBaseFare;
	}

	public void setTotalChildBaseFare(float totalChildBaseFare) {
		this.totalChildBaseFare = totalChildBaseFare;
	}

	public float getTotalInfantBaseFare() {
		return totalInfantBaseFare;
	}

	public void setTotalInfantBaseFare(float totalInfantBaseFare) {
		this.totalInfantBaseFare = totalInfantBaseFare;
	}

	public float getTotalAdultServiceTax() {
		return totalAdultServiceTax;
	}

	public void setTotalAdultServiceTax(float totalAdultServiceTax) {
		this.totalAdultServiceTax = totalAdultServiceTax;
	}

	public float getTotalChildServiceTax() {
		return totalChildServiceTax;
	}

	public void setTotalChildServiceTax(float totalChildServiceTax) {
		this.totalChildServiceTax = totalChildServiceTax;
	}

	public float getTotalInfantServiceTax() {
		return totalInfantServiceTax;
	}

	public void setTotalInfantServiceTax(float totalInfantServiceTax) {
		this.totalInfantServiceTax = totalInfantServiceTax;
	}

	public float getTotalBaseFare() {
		return totalBaseFare;
	}

	public void setTotalBaseFare(float totalBaseFare) {
		this.totalBaseFare = totalBaseFare;
	}

	public float getTotalGrossFare() {
		return totalGrossFare;
	}

	public void setTotalGrossFare(float totalGrossFare) {
		this.totalGrossFare = totalGrossFare;
	}

	public float getTotalServiceTax() {
		return totalServiceTax;
	}

	public void setTotalServiceTax(float totalTax) {
		this.totalServiceTax = totalTax;
	}

	public float getTotalAgentCommissionFare() {
		return totalAgentCommissionFare;
	}

	public void setTotalAgentCommissionFare(float totalCommissionFare) {
		this.totalAgentCommissionFare = totalCommissionFare;
	}

	public float getTotalAgentServiceCharge() {
		return totalAgentServiceCharge;
	}

	public void setTotalAgentServiceCharge(float totalServiceCharge) {
		this.totalAgentServiceCharge = totalServiceCharge;
	}

	public float getTotalTransactionFare() {
		return totalTransactionFare;
	}

	public void setTotalTransactionFare(float totalTransactionFare) {
		this.totalTransactionFare = totalTransactionFare;
	}

	public String getDisplayDuration() {
		return displayDuration;
	}

	public void setDisplayDuration(String displayDuration) {
		this.displayDuration = displayDuration;
	}

	public String getDisplayDepartureCity() {
		return displayDepartureCity;
	}

	public void setDisplayDepartureCity(String displayDepartureCity) {
		this.displayDepartureCity = displayDepartureCity;
	}

	public String getDisplayArrivalCity() {
		return displayArrivalCity;
	}

	public void setDisplayArrivalCity(String displayArrivalCity) {
		this.displayArrivalCity = displayArrivalCity;
	}

	/**
	 * Returns an empty string instead of null when no fare type has been set.
	 */
	public String getDisplayFareType() {
		return displayFareType == null ? "" : displayFareType;
	}

	public void setDisplayFareType(String displayFareType) {
		this.displayFareType = displayFareType;
	}

	public String getDisplayImgFlightStat() {
		return displayImgFlightStat;
	}

	public void setDisplayImgFlightStat(String displayImgFlightStat) {
		this.displayImgFlightStat = displayImgFlightStat;
	}

	public String getDisplayCarrierName() {
		return displayCarrierName;
	}

	public void setDisplayCarrierName(String displayCarrierName) {
		this.displayCarrierName = displayCarrierName;
	}

	public String getDisplayFlightNumber() {
		return displayFlightNumber;
	}

	public void setDisplayFlightNumber(String displayFlightNumber) {
		this.displayFlightNumber = displayFlightNumber;
	}

	public String getDisplayLogoURL() {
		return displayLogoURL;
	}

	public void setDisplayLogoURL(String displayLogoURL) {
		this.displayLogoURL = displayLogoURL;
	}

	/**
	 * Same null-to-empty rule as getDisplayFareType.
	 */
	public String getDisplayFareRule() {
		return displayFareRule == null ? "" : displayFareRule;
	}

	public void setDisplayFareRule(String displayFareRule) {
		this.displayFareRule = displayFareRule;
	}

	public String getDisplayViaPoints() {
		return displayViaPoints;
	}

	public void setDisplayViaPoints(String displayViaPoints) {
		this.displayViaPoints = displayViaPoints;
	}

	public String getDisplayNoOfStops() {
		return displayNoOfStops;
	}

	public void setDisplayNoOfStops(String displayNoOfStops) {
		this.displayNoOfStops = displayNoOfStops;
	}

	public String getCarrierName() {
		return carrierName;
	}

	public void setCarrierName(String carrierName) {
		this.carrierName = carrierName;
	}

	public String getLogoURL() {
		return logoURL;
	}

	public void setLogoURL(String logoURL) {
		this.logoURL = logoURL;
	}

	public boolean isPreferedFlight() {
		return preferedFlight;
	}

	public void setPreferedFlight(boolean preferedFlight) {
		this.preferedFlight = preferedFlight;
	}

	/**
	 * Returns the live list, so edits made through it change this segment's fares and every outer
	 * total computed from them.
	 */
	public List getOnwardFares() {
		return onwardFares;
	}

	public void setOnwardFares(List onwardFares) {
		this.onwardFares = onwardFares;
	}

	public List getViaPoints() {
		return viaPoints;
	}

	public void setViaPoints(List viaPoints) {
		this.viaPoints = viaPoints;
	}

	public Calendar getArrivalCal() {
		return arrivalCal;
	}

	public void setArrivalCal(Calendar arrivalCal) {
		this.arrivalCal = arrivalCal;
	}

	public Calendar getDepartureCal() {
		return departureCal;
	}

	public void setDepartureCal(Calendar departureCal) {
		this.departureCal = departureCal;
	}

	public String getFlightNumber()
      {
         return flightNumber;
      }

      public String getCarrierCode()
      {
         return carrierCode;
      }

      public String getEngineType()
      {
         return engineType;
      }

      public String getEngineManufacturer()
      {
         return engineManufacturer;
      }

      public String getCabinClass()
      {
         return cabinClass;
      }

      public String getOrigin()
      {
         return origin;
      }

      public String getDestination()
      {
         return destination;
      }

      public String getArrivalDateTime()
      {
         return arrivalDateTime;
      }

      public String getDepartureDateTime()
      {
         return departureDateTime;
      }

      public boolean isRollingStock()
      {
         return isRollingStock;
      }



      public String getOpaqueName()
      {
         return opaqueName;
      }

      public String getAirlineName()
      {
        return airlineName;
      }

      public String getMiles()
      {
         return miles;
      }

      public boolean isRecheckStatus()
      {
         return recheckStatus;
      }


      public boolean isAdultETicket()
      {
         return adultETicket;
      }

      public boolean isInfantETicket()
      {
         return infantETicket;
      }

      public List getReturnFares()
      {
         return returnFares;
      }



      public List getCrossSellings()
      {
         return crossSellings;
      }

      public List getPromotions()
      {
         return promotions;
      }

      public ArrayList getRtFlightNumberList()
      {
         return rtFlightNumberList;
      }

       public String getDisplayDepartureDate()
      {
         return displayDepartureDate;
      }

    public void setDisplayDepartureDate(String displayDepartureDate) {
        this.displayDepartureDate = displayDepartureDate;
    }

    public String getDisplayArrivalDate()
      {
         return displayArrivalDate;
      }

    public void setDisplayArrivalDate(String displayArrivalDate) {
        this.displayArrivalDate = displayArrivalDate;
    }

    public String getDisplayDepartureTime()
      {
         return displayDepartureTime;
      }

    public void setDisplayDepartureTime(String displayDepartureTime) {
        this.displayDepartureTime = displayDepartureTime;
    }

    public String getDisplayArrivalTime()
      {
         return displayArrivalTime;
      }

    public void setDisplayArrivalTime(String displayArrivalTime) {
        this.displayArrivalTime = displayArrivalTime;
    }

    /**
     * Shallow copy: the clone shares the fare lists, via points, rtFlightNumberList and both
     * Calendar objects with the original, so a date setter on the clone moves the original's
     * calendars too.
     */
    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

    /**
     * Walks return fares whose pax type matches ignoring case and appends each RTFlight number not
     * already present. The list is never cleared, so numbers from earlier calls and other pax
     * types stay in the result.
     */
    public ArrayList getRtFlightNumberList(String paxType)
      {
         List fareList = this.returnFares;


         for (int i = 0; i < fareList.size(); i++)
         {
            Fares fare = (Fares)fareList.get(i);
            if (fare.getPaxType().equalsIgnoreCase(paxType))
            {
               for (int j = 0; j < fare.getRtFlightList().size(); j++)
               {
                  String flightNumber = ((RTFlight)fare.getRtFlightList().get(j)).getFlightNumber();
                  if (!rtFlightNumberList.contains(flightNumber))
                  {
                     rtFlightNumberList.add(flightNumber);
                  }
               }
            }
         }
         return rtFlightNumberList;
      }

      /**
       * Collects pax-type "A" fares from onward fares, or from return fares when the onward list
       * is empty; it returns a new list holding the same Fares objects.
       */
      public List getAdultFares()
      {
          List adultFareList = new ArrayList();
         List fareList = this.onwardFares;
         if(fareList.size()==0){
             fareList = this.returnFares;
         }
         
         for (int i = 0; i < fareList.size(); i++)
         {
            if (((Fares)fareList.get(i)).getPaxType().equalsIgnoreCase("A"))
            {
               adultFareList.add((Fares)fareList.get(i));
            }
         }
         return adultFareList;
      }
      
      
         /**
          * Filters the segment's rtFares, not its onward or return lists, for pax type "A".
          */
         public List getNewRTAdultFares()
      {
          List adultFareList = new ArrayList();
         List fareList = this.rtFares;
         
         for (int i = 0; i < fareList.size(); i++)
         {
            if (((Fares)fareList.get(i)).getPaxType().equalsIgnoreCase("A"))
            {
               adultFareList.add((Fares)fareList.get(i));
            }
         }
         return adultFareList;
      }
      
      
      
      /**
       * The flag is decided by the fares that carry an offer: an offer of "0.0" clears it, any
       * other offer sets it only when the outer getNoOfAdults is above 1, and otherwise the
       * earlier value stays.
       */
      public boolean isFareOffer()
      {        
         boolean fareOfferExist=false;
         String strCompanionOffer;
         List fareList = this.onwardFares;         
         for (int i = 0; i < fareList.size(); i++)
         {
            if(((Fares)fareList.get(i)).getFareOffer()!=null)
            {
                strCompanionOffer = ((Fares)fareList.get(i)).getFareOffer().trim();
                if(strCompanionOffer.equalsIgnoreCase("0.0"))
                {
                 fareOfferExist=false;
                }
                else if(getNoOfAdults()>1)
                {
                 fareOfferExist=true;
                }

            }

         }
         return fareOfferExist;
      }

      /**
       * Both add methods append to onwardFares; the pax type of each Fares, not which method added
       * it, decides how the getters treat it.
       */
      public void addAdultFares(List adultfares)
      {
         this.onwardFares.addAll(adultfares);
      }

      public void addChildFares(List childfares)
      {
         this.onwardFares.addAll(childfares);
      }

      /**
       * Passing the list to its own removeAll empties it in place, so references from
       * getOnwardFares see an empty list.
       */
      public void removeAllfares()
      {
       this.onwardFares.removeAll(onwardFares);
      }

      /**
       * Reads only onward fares, so unlike getAdultFares it returns an empty list for a segment
       * that holds only return fares.
       */
      public List getChildFares()
      {
          List childFareList = new ArrayList();
         List fareList = this.onwardFares;

         for (int i = 0; i < fareList.size(); i++)
         {
            if (((Fares)fareList.get(i)).getPaxType().equalsIgnoreCase("C"))
            {
               childFareList.add((Fares)fareList.get(i));
            }
         }
         return childFareList;
      }
      
      public List getNewRTChildFares()
      {
          List childFareList = new ArrayList();
         List fareList = this.rtFares;

         for (int i = 0; i < fareList.size(); i++)
         {
            if (((Fares)fareList.get(i)).getPaxType().equalsIgnoreCase("C"))
            {
               childFareList.add((Fares)fareList.get(i));
            }
         }
         return childFareList;
      }

      /**
       * Keeps fares whose pax type, not cabin class, equals "E" ignoring case.
       */
      public List getEconomyFares()
      {
          List adultFareList = new ArrayList();
         List fareList = this.onwardFares;

         for (int i = 0; i < fareList.size(); i++)
         {
            if (((Fares)fareList.get(i)).getPaxType().equalsIgnoreCase("E"))
            {
               adultFareList.add((Fares)fareList.get(i));
            }
         }
         return adultFareList;
      }

      /**
       * Keeps onward fares whose cabin class is "B" ignoring case, of any pax type.
       */
      public List getBusinessFares()
      {
          List childFareList = new ArrayList();
         List fareList = this.onwardFares;

         for (int i = 0; i < fareList.size(); i++)
         {
            if (((Fares)fareList.get(i)).getCabinClass().equalsIgnoreCase("B"))
            {
               childFareList.add((Fares)fareList.get(i));
            }
         }
         return childFareList;
      }

      


      public void setRtFlightNumberList(ArrayList rtFlightNumberList)
      {
         this.rtFlightNumberList = rtFlightNumberList;
      }

      public void setFlightNumber(String flightNumber)
      {
         this.flightNumber = flightNumber;
      }

      public void setOnWardFares(List onwardFares)
      {
         this.onwardFares = onwardFares;
      }

      public void setReturnFares(List returnFares)
      {
         this.returnFares = returnFares;
      }


      public void setViapoints(List viaPoints)
      {
         this.viaPoints = viaPoints;
      }

      public List getRtFares() {
        return rtFares;
        }

       public void setRtFares(List rtFares) {
        this.rtFares = rtFares;
        }

      public void setCrossSellings(List crossSellings)
      {
         this.crossSellings = crossSellings;
      }

      public void setMiles(String miles)
      {
         this.miles = miles;
      }

      public void setRecheckStatus(boolean recheckStatus)
      {
         this.recheckStatus = recheckStatus;
      }

      public void setAdultETicket(boolean adultETicket)
      {
         this.adultETicket = adultETicket;
      }
      public void setInfantETicket(boolean infantETicket)
      {
         this.infantETicket = infantETicket;
      }



      public void setPromotions(List promotions)
      {
         this.promotions = promotions;
      }

      /**
       * Two input shapes are accepted: text containing "T" has its final character dropped and is
       * read as yyyy-MM-dd'T'HH:mm:ss, and anything else is read as yyyy-MM-dd HH:mm:ss.S. Text
       * that does not match makes parse return null, and getTime then throws.
       */
      public void setArrivalDateTime(String arrivalDateTime)
      {
         this.arrivalDateTime = arrivalDateTime;
         String inputStr = arrivalDateTime;
         if (inputStr.indexOf("T") != -1)
         {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date newDate = sdf.parse(inputStr.substring(0, inputStr.length() - 1), new ParsePosition(0));
            arrivalCal.setTimeInMillis(newDate.getTime());
         } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss.S");
            Date newDate = sdf.parse(inputStr, new ParsePosition(0));
            arrivalCal.setTimeInMillis(newDate.getTime());
         }
      }

      /**
       * Same parsing rules as setArrivalDateTime, written into departureCal; the raw string is
       * stored before parsing, so it is kept even when parsing fails.
       */
      public void setDepartureDateTime(String departureDateTime)
      {
         this.departureDateTime = departureDateTime;

         String inputStr = departureDateTime;
         if (inputStr.indexOf("T") != -1)
         {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date newDate = sdf.parse(inputStr.substring(0, inputStr.length() - 1), new ParsePosition(0));
            departureCal.setTimeInMillis(newDate.getTime());
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss.S");
            Date newDate = sdf.parse(inputStr, new ParsePosition(0));
            departureCal.setTimeInMillis(newDate.getTime());
        }
      }



      public void setEngineType(String engineType)
      {
         this.engineType = engineType;
      }

      public void setEngineManufacturer(String engineManufacturer)
      {
         this.engineManufacturer = engineManufacturer;
      }

      public void setCabinClass(String cabinClass)
      {
         this.cabinClass = cabinClass;
      }

      public void setOrigin(String origin)
      {
         this.origin = origin;
      }

      public void setDestination(String destination)
      {
         this.destination = destination;
      }

      public void setCarrierCode(String carrierCode)
      {
         this.carrierCode = carrierCode;
      }

      public void setAirlineName(String airlineName)
      {
         this.airlineName = airlineName;
      }

      /**
       * Looks the code up in the given map; an unknown code leaves carrierName null.
       */
      public void setCarrierName(String carrierCode,TreeMap hCarrierList)
      {
        carrierName = (String) hCarrierList.get(carrierCode);
      }

      /**
       * The first argument is not read; the URL comes from the map returned by
       * GenFlightImagesMap.getFlightImg for carrierCode, and stays null when the code is absent.
       */
      public void setLogoURL(String logoURL, String carrierCode)
      {
          HashMap hFlightImage=GenFlightImagesMap.getFlightImg();
          this.logoURL=(String)hFlightImage.get(carrierCode);
      }

      public void setFareRule(String fareRule)
      {
         this.fareRule = fareRule;
      }

      public String getFareRule()
      {
         return fareRule;
      }

      public void setRollingStock(boolean isRollingStock)
      {
         this.isRollingStock = isRollingStock;
      }

      public boolean getRollingStock()
      {
         return isRollingStock;
      }

      public void setOfferSelected(boolean offerSelected)
      {
         this.offerSelected = offerSelected;
      }

      public boolean getOfferSelected()
      {
         return offerSelected;
      }

      public void setChangeStatus(boolean changeStatus)
      {
         this.changeStatus = changeStatus;
      }

      public boolean getChangeStatus()
      {
         return changeStatus;
      }




      public void setPreferredFlight(boolean preferedFlight)
      {
         this.preferedFlight = preferedFlight;
      }

      public boolean getPreferredFlight()
      {
         return preferedFlight;
      }

      public void setOpaqueStatus(boolean opaqueStatus)
      {
         this.opaqueStatus = opaqueStatus;
      }

      public boolean getOpaqueStatus()
      {
         return opaqueStatus;
      }

      public void setOpaqueName(String opaqueName)
      {
         this.opaqueName = opaqueName;
      }

      public String getOpaquename()
      {
         return opaqueName;
      }


      /**
       * Seats count as available until a caller sets this to false.
       */
      public void setSeatAvail(boolean seatAvail)
      {
        this.seatAvail = seatAvail;
      }

      public boolean getSeatAvail()
      {
        return seatAvail;
      }

      public void setOfferDescription(String offerDescription)
      {
        this.offerDescription = offerDescription;
      }

      public String getOfferDescription()
      {
        return offerDescription;
      }
      public String getAirlineStatus()
      {
         return airlineStatus;
      }

      public void setAirlineStatus(String airlineStatus)
      {
         this.airlineStatus = airlineStatus;
      }
      /**
       * Milliseconds from arrivalCal, which holds the construction time until an arrival date-time
       * has been parsed.
       */
      public long getArrivalTimeInMillis()
      {
         return arrivalCal.getTimeInMillis();
      }
      public long getDepartureInMillis()
      {
         return departureCal.getTimeInMillis();
      }

      public boolean isSellFromStock() {
          return isSellFromStock;
      }

      public void setSellFromStock(boolean isSellFromStock) {
          this.isSellFromStock = isSellFromStock;
      }

      public boolean isLccStatus() {
          return lccStatus;
      }

        public void setLccStatus(boolean lccStatus) {
          this.lccStatus = lccStatus;
      }
      public String getGuid() {
          return guid;
      }

      public void setGuid(String guid) {
          this.guid = guid;
      }

      public float getConvRate() {
          return convRate;
      }

      public void setConvRate(float convRate) {
          this.convRate = convRate;
      }

      public boolean isTaxInclusion() {
          return taxInclusion;
      }

      public void setTaxInclusion(boolean taxInclusion) {
          this.taxInclusion = taxInclusion;
      }

      public boolean isBypass() {
          return isBypass;
      }

      public void setBypass(boolean isBypass) {
          this.isBypass = isBypass;
      }
      


      public List getFareRuleList() {
        return fareRuleList;
    }

    /**
     * Builds one text block per fare whose FBC is in fbcs, joining each rule's description, and
     * its floored charge when non-zero, with "<br>". Only back-to-back fares with the same FBC are
     * merged, and when no block results the segment's fareRule is used as the single entry. The
     * given list is not stored.
     */
    public void setFareRuleList(List fbcs) {
       List fares = this.onwardFares;

       String br="<br>";
       String currentFBC="";
       List fareRules=new ArrayList();
       for (int i = 0; i < fares.size(); i++) {

            Fares fare = (Fares)fares.get(i);
            // currentFBC holds the FBC of the last block added, so a fare is skipped only when its
            // FBC equals the one just before it.
            if((fbcs.contains(fare.getFBC())) && !currentFBC.equalsIgnoreCase(fare.getFBC())){
                List rules=fare.getFareRules();
                String strRules="";
                for (int m =0;m<rules.size();m++) {
                    ((FareRule)rules.get(m)).getRuleType();
                    float charge=0f;
                // Rules with a null or empty description add nothing, even when they carry a
                // charge.
                if (((FareRule)rules.get(m)).getDescription() != null && !((FareRule)rules.get(m)).getDescription().equalsIgnoreCase("")) {
                    // getCharge returns the floored charge, so a charge of 0.75 counts as 0 and
                    // only the description is written.
                    if(((FareRule)rules.get(m)).getCharge()!=0f){
                        charge=((FareRule)rules.get(m)).getCharge();
                        strRules+=((FareRule)rules.get(m)).getDescription().toString()+" "+charge+br;
                    }
                    else{
                        strRules+=((FareRule)rules.get(m)).getDescription().toString()+br;
                    }

                }
                }
                // A fare whose rules give no text does not update currentFBC, so the next fare
                // with that FBC is tried again.
                if(!strRules.equalsIgnoreCase("")){
        			fareRules.add(strRules);
        			currentFBC=fare.getFBC();
                }
            }
        }
        // A single fallback entry from getFareRule; it may be null when no segment fare rule was
        // set.
        if(fareRules.size()==0){
            fareRules.add(getFareRule());
        }
       this.fareRuleList=fareRules;
    }
   
   
   /**
    * Computed on every call from the onward fares, or from the return fares when onward is empty,
    * keeping each FBC once in first-seen order; null FBCs are kept once as well.
    */
   public List getFbcList() {
	   List fares = this.onwardFares;
	   if(fares.size()==0){
	         fares = this.returnFares;
	   }
	   List fbcList=new ArrayList();
	 	for (int i = 0 ;i < fares.size(); i++){
	 		if(!fbcList.contains(((Fares)fares.get(i)).getFBC())){
	 			fbcList.add(((Fares)fares.get(i)).getFBC());
	 		}
	   }
	 	return fbcList;
    }
   
   
   /**
    * Stores into fbcList, which getFbcList does not read.
    */
   public void setFbcList(List fbcList){
	   this.fbcList=fbcList;	
   }
      public boolean isViaPoint() {
		return isViaPoint;
	}

	public void setViaPoint(boolean isViaPoint) {
		this.isViaPoint = isViaPoint;
	}
	
        public void setViaStops(int ViaStops)
      {
        this.ViaStops = ViaStops;
      }

	public int getViaStops()
      {
        return ViaStops;
      }

    public List getChangedFare() {
        return ChangedFare;
    }

    public void setChangedFare(List changedFare) {
        this.ChangedFare = changedFare;
    }

    public List getUpdatedFare() {
        return UpdatedFare;
    }

    public void setUpdatedFare(List updatedFare) {
        this.UpdatedFare = updatedFare;
    }

        public List getAdultChangedOnwardFareList() {
            return adultChangedOnwardFareList;
        }

        public void setAdultChangedOnwardFareList(List adultChangedOnwardFareList) {
            this.adultChangedOnwardFareList = adultChangedOnwardFareList;
        }

        public List getAdultUpdatedOnwardFareList() {
            return adultUpdatedOnwardFareList;
        }

        public void setAdultUpdatedOnwardFareList(List adultUpdatedOnwardFareList) {
            this.adultUpdatedOnwardFareList = adultUpdatedOnwardFareList;
        }

        public List getChildChangedOnwardFareList() {
            return childChangedOnwardFareList;
        }

        public void setChildChangedOnwardFareList(List childChangedOnwardFareList) {
            this.childChangedOnwardFareList = childChangedOnwardFareList;
        }

        public List getChildUpdatedOnwardFareList() {
            return childUpdatedOnwardFareList;
        }

        public void setChildUpdatedOnwardFareList(List childUpdatedOnwardFareList) {
            this.childUpdatedOnwardFareList = childUpdatedOnwardFareList;
        }

       public float getDelayMean()
      {
         return delayMean;
      }

      public void setDelayMean(float delayMean)
      {
         this.delayMean = delayMean;
      }
      
      public float getOntimePercent()
      {
         return ontimePercent;
      }

      public void setOntimePercent(float ontimePercent)
      {
         this.ontimePercent = ontimePercent;
      }
      public float getOverallStars()
      {
         return overallStars;
      }

      public void setOverallStars(float overallStars)
      {
         this.overallStars = overallStars;
      }
      
      public float getCheckIn()
      {
         return checkIn;
      }

      public void setCheckIn(float checkIn)
      {
         this.checkIn = checkIn;
      }
      public float getCleanliness()
      {
         return cleanliness;
      }

      public void setCleanliness(float cleanliness)
      {
         this.cleanliness = cleanliness;
      }
      public float getCrewService()
      {
         return crewService;
      }

      public void setCrewService(float crewService)
      {
         this.crewService = crewService;
      }
      public float getMealServed()
      {
         return mealServed;
      }

      public void setMealServed(float mealServed)
      {
         this.mealServed = mealServed;
      }

      public float getValueForMoney()
      {
         return valueForMoney;
      }

      public void setValueForMoney(float valueForMoney)
      {
         this.valueForMoney = valueForMoney;
      }

    public int getFltIndex() {
        return fltIndex;
    }

    public void setFltIndex(int fltIndex) {
        this.fltIndex = fltIndex;
    }

    public int getFltSequence() {
        return fltSequence;
    }

    public void setFltSequence(int fltSequence) {
        this.fltSequence = fltSequence;
    }

    public String getValidatingCarrier() {
        return validatingCarrier;
    }

    public void setValidatingCarrier(String validatingCarrier) {
        this.validatingCarrier = validatingCarrier;
    }

    public boolean isBiddableFlight() {
        return isBiddableFlight;
    }

    public void setBiddableFlight(boolean isBiddableFlight) {
        this.isBiddableFlight = isBiddableFlight;
    }

    public String getBiddableWith() {
        return biddableWith;
    }

    public void setBiddableWith(String biddableWith) {
        this.biddableWith = biddableWith;
    }
   }

   /**
    * Segment 0's onward list, returned live; it needs at least one segment or get(0) throws.
    */
   public List getOnWardFares()
   {
      return ((FlightSegment) this.flightSegments.get(0)).onwardFares;
   }

   public List getReturnFares()
   {
      return ((FlightSegment) this.flightSegments.get(0)).returnFares;
   }

   /**
    * Live onward list of the given segment; the fare getters above call this first and fall back
    * to getReturnFares(index) when it is empty.
    */
   public List getOnWardFares(int index)
   {
      return ((FlightSegment) this.flightSegments.get(index)).onwardFares;
   }

   public List getReturnFares(int index)
   {
      return ((FlightSegment) this.flightSegments.get(index)).returnFares;
   }

   public List getViaPoints()
   {
      return ((FlightSegment) this.flightSegments.get(0)).viaPoints;
   }

   public List getCrossSellings()
   {
      return ((FlightSegment) this.flightSegments.get(0)).crossSellings;
   }

   public List getPromotions()
   {
      return ((FlightSegment) this.flightSegments.get(0)).promotions;
   }

   public String getMiles()
   {
      return ((FlightSegment) this.flightSegments.get(0)).miles;
   }

   public boolean getRecheckStatus()
   {
      return ((FlightSegment) this.flightSegments.get(0)).recheckStatus;
   }

   public boolean getAdultETicket()
   {
      return ((FlightSegment) this.flightSegments.get(0)).adultETicket;
   }

   public boolean getInfantETicket()
   {
      return ((FlightSegment) this.flightSegments.get(0)).infantETicket;
   }

   public List getViaPoints(int index)
   {
      return ((FlightSegment) this.flightSegments.get(index)).viaPoints;
   }

   public List getCrossSellings(int index)
   {
      return ((FlightSegment) this.flightSegments.get(index)).crossSellings;
   }

   public List getPromotions(int index)
   {
      return ((FlightSegment) this.flightSegments.get(index)).promotions;
   }

   public String getMiles(int index)
   {
      return ((FlightSegment) this.flightSegments.get(index)).miles;
   }

   public boolean getRecheckStatus(int index)
   {
      return ((FlightSegment) this.flightSegments.get(index)).recheckStatus;
   }

   public boolean getAdultETicket(int index)
   {
      return ((FlightSegment) this.flightSegments.get(index)).adultETicket;
   }

   public boolean getInfantETicket(int index)
   {
      return ((FlightSegment) this.flightSegments.get(index)).infantETicket;
   }

   public String getCarrierCode(int index)
   {
      return ((FlightSegment) this.flightSegments.get(index)).carrierCode;
   }
   
   /**
    * Index-free getters such as this one delegate to the indexed form with 0, so they describe the
    * first leg only.
    */
   public String getCarrierCode()
   {
      return getCarrierCode(0);
   }

   public String getAirlineName(int index)
   {
      return ((FlightSegment) this.flightSegments.get(index)).airlineName;
   }

   public String getCarrierName(int index)
   {
      return ((FlightSegment) this.flightSegments.get(index)).carrierName;
   }

   public String getFlightNumber(int index)
   {
      return ((FlightSegment) this.flightSegments.get(index)).flightNumber;
   }

    public int getFltIndex(int index) {
        return ((FlightSegment) this.flightSegments.get(index)).fltIndex;
    }

    public int getFltSequence(int index) {
        return ((FlightSegment) this.flightSegments.get(index)).fltSequence;
    }

    public String getValidatingCarrier(int index) {
        return ((FlightSegment) this.flightSegments.get(index)).validatingCarrier;
    }

   public String getCarrierName()
   {
      return getCarrierName(0);
   }

   public String getFlightNumber()
   {
      return getFlightNumber(0);
   }

   /**
    * First fare of the given pax type in segment 0's cabin, onward first and return as fallback,
    * returning its surcharge floored; 0 when none matches.
    */
   public float getMMTSurcharge(int index, String paxType)
   {
      int a;
      List vFares = getOnWardFares(index);
      if (vFares.size() == 0)
      {
         vFares = getReturnFares(index);
      }
      float mmtSurcharge = 0f;
      for (a = 0; a < vFares.size(); a++)
      {
         if (((Fares) vFares.get(a)).getPaxType().equals(paxType) && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase(this.getCabinClass()))
         {
            mmtSurcharge = ((Fares) vFares.get(a)).getMMTSurcharge();
            break;
         }
      }
      return this.mmtRoundOff(mmtSurcharge,getcurrency());
   }

   /**
    * Adult surcharge of segment 0, floored.
    */
   public float getMMTSurcharge()
   {
      int a;
      List vFares = getOnWardFares(0);
      if (vFares.size() == 0)
      {
         vFares = getReturnFares(0);
      }
      float mmtSurcharge = 0f;
      for (a = 0; a < vFares.size(); a++)
      {
         if (((Fares) vFares.get(a)).getPaxType().equals("A") && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase(this.getCabinClass()))
         {
            mmtSurcharge = ((Fares) vFares.get(a)).getMMTSurcharge();
            break;
         }
      }
      return this.mmtRoundOff(mmtSurcharge,getcurrency());
   }

   /**
    * Same as getMMTSurcharge(index, "A").
    */
   public float getMMTSurcharge(int index)
   {
      int a;
      List vFares = getOnWardFares(index);
      if (vFares.size() == 0)
      {
         vFares = getReturnFares(index);
      }
      float mmtSurcharge = 0;
      for (a = 0; a < vFares.size(); a++)
      {
         if (((Fares) vFares.get(a)).getPaxType().equals("A") && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase(this.getCabinClass()))
         {
            mmtSurcharge = ((Fares) vFares.get(a)).getMMTSurcharge();
            break;
         }
      }
      return this.mmtRoundOff(mmtSurcharge,getcurrency());
   }
   
   /**
    * Adult urgent travel charge for the segment, floored; negative values pass through, floored
    * downward.
    */
   public float getUrgentTravelCharge(int index)
   {
      int a;
      List vFares = getOnWardFares(index);
      if (vFares.size() == 0)
      {
         vFares = getReturnFares(index);
      }
      float urgenttravelchg = 0f;
      for (a = 0; a < vFares.size(); a++)
      {
         if (((Fares) vFares.get(a)).getPaxType().equals("A") && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase(this.getCabinClass()))
         {
         	urgenttravelchg = ((Fares) vFares.get(a)).getUrgentTravelCharge();
            break;
         }
      }
      return this.mmtRoundOff(urgenttravelchg, getcurrency());
   }

   /**
    * Fuel surcharge of the first fare matching the pax type and segment 0's cabin, floored.
    */
   public float getFuelSurcharge(int index, String paxType)
   {
      int a;
      List vFares = getOnWardFares(index);
      if (vFares.size() == 0)
      {
         vFares = getReturnFares(index);
      }
      float fuelSurcharge = 0f;
      for (a = 0; a < vFares.size(); a++)
      {
         if (((Fares) vFares.get(a)).getPaxType().equals(paxType) && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase(this.getCabinClass()))
         {
            fuelSurcharge = ((Fares) vFares.get(a)).getFuelSurcharge();
            break;
         }
      }

      return this.mmtRoundOff(fuelSurcharge,getcurrency());
   }

   public float getFuelSurcharge(int index)
   {
      int a;
      List vFares = getOnWardFares(index);
      if (vFares.size() == 0)
      {
         vFares = getReturnFares(index);
      }
      float fuelSurcharge = 0;
      for (a = 0; a < vFares.size(); a++)
      {
         if (((Fares) vFares.get(a)).getPaxType().equals("A") && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase(this.getCabinClass()))
         {
            fuelSurcharge = ((Fares) vFares.get(a)).getFuelSurcharge();
            break;
         }
      }

      return this.mmtRoundOff(fuelSurcharge,getcurrency());
   }

   public float getFuelSurcharge()
   {
      int a;
      List vFares = getOnWardFares(0);
      if (vFares.size() == 0)
      {
         vFares = getReturnFares(0);
      }
      float fuelSurcharge = 0f;
      for (a = 0; a < vFares.size(); a++)
      {
         if (((Fares) vFares.get(a)).getPaxType().equals("A") && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase(this.getCabinClass()))
         {
            fuelSurcharge = ((Fares) vFares.get(a)).getFuelSurcharge();
            break;
         }
      }

      return this.mmtRoundOff(fuelSurcharge,getcurrency());
   }

   /**
    * Service tax of the first fare matching the pax type and segment 0's cabin, floored.
    */
   public float getServiceTax(int index, String paxType)
   {
      int a;
      List vFares = getOnWardFares(index);
      if (vFares.size() == 0)
      {
         vFares = getReturnFares(index);
      }
      float serviceTax = 0f;
      for (a = 0; a < vFares.size(); a++)
      {
         if (((Fares) vFares.get(a)).getPaxType().equals(paxType) && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase(this.getCabinClass()))
         {
            serviceTax = ((Fares) vFares.get(a)).getServiceTax();
            break;
         }
      }

      return this.mmtRoundOff(serviceTax,getcurrency());
   }

   public float getServiceTax(int index)
   {
      int a;
      List vFares = getOnWardFares(index);
      if (vFares.size() == 0)
      {
         vFares = getReturnFares(index);
      }
      float serviceTax = 0f;
      for (a = 0; a < vFares.size(); a++)
      {
         if (((Fares) vFares.get(a)).getPaxType().equals("A") && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase(this.getCabinClass()))
         {
            serviceTax = ((Fares) vFares.get(a)).getServiceTax();
            break;
         }
      }

      return this.mmtRoundOff(serviceTax,getcurrency());
   }

   public float getServiceTax()
   {
      int a;
      List vFares = getOnWardFares(0);
      if (vFares.size() == 0)
      {
         vFares = getReturnFares(0);
      }
      float serviceTax = 0f;
      for (a = 0; a < vFares.size(); a++)
      {
         if (((Fares) vFares.get(a)).getPaxType().equals("A") && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase(this.getCabinClass()))
         {
            serviceTax = ((Fares) vFares.get(a)).getServiceTax();
            break;
         }
      }

      return this.mmtRoundOff(serviceTax,getcurrency());
   }
   
   /**
    * Returns "" when no fare matches, but returns the stored value, possibly null, when a matching
    * fare has no GST set.
    */
   public String getGST(int index, String paxType){
      int a;
      List vFares = getOnWardFares(index);
      if (vFares.size() == 0){
         vFares = getReturnFares(index);
      }
      String gst = "";
      for (a = 0; a < vFares.size(); a++) {
         if (((Fares) vFares.get(a)).getPaxType().equals(paxType) && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase(this.getCabinClass())) {
            gst = ((Fares) vFares.get(a)).getGST();
            break;
         }
      }
      return gst;
   }
   
   public String getGST(int index){
      int a;
      List vFares = getOnWardFares(index);
      if (vFares.size() == 0)
      {
         vFares = getReturnFares(index);
      }
      String gst = "";
      for (a = 0; a < vFares.size(); a++)
      {
         if (((Fares) vFares.get(a)).getPaxType().equals("A") && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase(this.getCabinClass())) {
            gst = ((Fares) vFares.get(a)).getGST();
            break;
         }
      }
      return gst;
   }
   
   public String getGST(){
      int a;
      List vFares = getOnWardFares(0);
      if (vFares.size() == 0){
         vFares = getReturnFares(0);
      }
      String gst = "";
      for (a = 0; a < vFares.size(); a++) {
         if (((Fares) vFares.get(a)).getPaxType().equals("A") && ((Fares) vFares.get(a)).getCabinClass().equalsIgnoreCase(this.getCabinClass())) {
            gst = ((Fares) vFares.get(a)).getGST();
            break;
         }
      }
      return gst;
   }

   /**
    * Segment's raw fare rule text, unlike the built entries of FlightSegment.setFareRuleList.
    */
   public String getFareRule(int index)
   {
      return ((FlightSegment) this.flightSegments.get(index)).fareRule;
   }

   public String getFareRule()
   {
      return getFareRule(0);
   }

   public String getArrivalDateTime(int index)
   {
      return ((FlightSegment) this.flightSegments.get(index)).arrivalDateTime;
   }

   public String getArrivalDateTime()
   {
      return getArrivalDateTime(0);
   }

   /**
    * Parses the stored arrival text with the same two patterns as setArrivalDateTime and, as a
    * side effect, resets that segment's arrivalCal to the parsed time.
    */
   public String getArrivalDate(int index)
   {

      String inputStr = ((FlightSegment) this.flightSegments.get(index)).arrivalDateTime;
      // The many E letters give the full weekday name, followed by a short month, day and year,
      // such as "Monday,Jan 5, ..." in an English locale.
      SimpleDateFormat newSdf = new SimpleDateFormat("EEEEEEE,MMM d, yyyy");
      String dateStr = "";

      if (inputStr.indexOf("T") != -1)
      {
         SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
         Date newDate = sdf.parse(inputStr.substring(0, inputStr.length() - 1), new ParsePosition(0));
         ((FlightSegment) this.flightSegments.get(index)).arrivalCal.setTimeInMillis(newDate.getTime());
         dateStr = newSdf.format(newDate.getTime());
      } else {
         SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss.S");
         Date newDate = sdf.parse(inputStr, new ParsePosition(0));
         ((FlightSegment) this.flightSegments.get(index)).arrivalCal.setTimeInMillis(newDate.getTime());
         dateStr = newSdf.format(newDate.getTime());
      }
      return dateStr;
   }

   public String getArrivalDate()
   {
      return getArrivalDate(0);
   }

   /**
    * Formats only the 24-hour hour and minute, for example "07:45", without touching arrivalCal.
    */
   public String getArrivalTime(int index)
   {
      String inputStr = ((FlightSegment) this.flightSegments.get(index)).arrivalDateTime;
      SimpleDateFormat newSdf = new SimpleDateFormat("HH:mm");
      String dateStr = "";

      if (inputStr.indexOf("T") != -1)
      {
         SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
         Date newDate = sdf.parse(inputStr.substring(0, inputStr.length() - 1), new ParsePosition(0));
         dateStr = newSdf.format(newDate.getTime());
      } else {
         SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss.S");
         Date newDate = sdf.parse(inputStr, new ParsePosition(0));
         dateStr = newSdf.format(newDate.getTime());
      }
      return dateStr;
   }

   public String getArrivalTime()
   {
      return getArrivalTime(0);
   }

   /**
    * Departure counterpart of getArrivalDate, with the same side effect on departureCal.
    */
   public String getDepartureDate(int index)
   {

      String inputStr = ((FlightSegment) this.flightSegments.get(index)).departureDateTime;
      SimpleDateFormat newSdf = new SimpleDateFormat("EEEEEEE,MMM d, yyyy");
      String dateStr = "";

      if (inputStr.indexOf("T") != -1)
      {
         SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
         Date newDate = sdf.parse(inputStr.substring(0, inputStr.length() - 1), new ParsePosition(0));
         ((FlightSegment) this.flightSegments.get(index)).departureCal.setTimeInMillis(newDate.getTime());
         dateStr = newSdf.format(newDate.getTime());
      } else {
         SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss.S");
         Date newDate = sdf.parse(inputStr, new ParsePosition(0));
         ((FlightSegment) this.flightSegments.get(index)).departureCal.setTimeInMillis(newDate.getTime());
         dateStr = newSdf.format(newDate.getTime());
      }

      return dateStr;
   }

   public String getDepartureDate()
   {
      return getDepartureDate(0);
   }

   /**
    * Departure counterpart of getArrivalTime, leaving departureCal unchanged.
    */
   public String getDepartureTime(int index)
   {
      String inputStr = ((FlightSegment) this.flightSegments.get(index)).departureDateTime;
      SimpleDateFormat newSdf = new SimpleDateFormat("HH:mm");
      String dateStr = "";

      if (inputStr.indexOf("T") != -1)
      {
         SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
         Date newDate = sdf.parse(inputStr.substring(0, inputStr.length() - 1), new ParsePosition(0));
         dateStr = newSdf.format(newDate.getTime());
      } else {
         SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss.S");
         Date newDate = sdf.parse(inputStr, new ParsePosition(0));
         dateStr = newSdf.format(newDate.getTime());
      }
      return dateStr;
   }

   public String getDepartureTime()
   {
      return getDepartureTime(0);
   }

   public String getDepartureDateTime(int index)
   {
      return ((FlightSegment) this.flightSegments.get(index)).departureDateTime;
   }

   public String getDepartureDateTime()
   {
      return getDepartureDateTime(0);
   }

   public String getLogoURL(int index)
   {
      return ((FlightSegment) this.flightSegments.get(index)).logoURL;
   }

   public String getLogoURL()
   {
      return getLogoURL(0);
   }

   public String getDestination(int index)
   {
      return ((FlightSegment) this.flightSegments.get(index)).destination;
   }

   public String getDestination()
   {
      return getDestination(0);
   }

   public String getOrigin(int index)
   {
      return ((FlightSegment) this.flightSegments.get(index)).origin;
   }

   public String getOrigin()
   {
      return getOrigin(0);
   }

   public String getEngineType(int index)
   {
      return ((FlightSegment) this.flightSegments.get(index)).engineType;
   }

   public String getEngineType()
   {
      return getEngineType(0);
   }

   public String getEngineManufacturer(int index)
   {
      return ((FlightSegment) this.flightSegments.get(index)).engineManufacturer;
   }

   public String getEngineManufacturer()
   {
      return getEngineManufacturer(0);
   }

   /**
    * The cabin of segment 0 is returned by the no-argument form, which the fare getters use as the
    * cabin filter for every segment.
    */
   public String getCabinClass(int index)
   {
      return ((FlightSegment) this.flightSegments.get(index)).cabinClass;
   }

   public String getCabinClass()
   {
      return getCabinClass(0);
   }

   public FlightInfo.FlightSegment getFlightSegment(int index)
   {
      return ((FlightSegment) this.flightSegments.get(index));
   }

   
   public void setAmount(HashMap hAmounts)
   {
   	(this).new Fares();
   }

   /**
    * Returns the Fares instance created with this object, the same one getTotalGenericRTFares
    * reads.
    */
   public FlightInfo.Fares getAmount()
   {
      return fares;
   }

  /**
   * Appends the leg at the end, so segments must be added in travel order for the first-leg and
   * last-leg getters to mean what their names say.
   */
  public void setFlightSegment(FlightSegment segment)
  {
      this.flightSegments.add(segment);
  }

  /**
   * Inserts at the index and shifts later legs up by one; an index above the current size throws.
   */
  public void setFlightSegment(FlightSegment segment,int index)
  {
      this.flightSegments.add(index,segment);
  }


  /**
   * Removing a leg shifts every later index down, so indexes held by callers move with it.
   */
  public void removeSegment(int index){
      this.flightSegments.remove(index);
  }
public List getFlightSegments()
  {
      return flightSegments;
  }

  public void setNoOfStops(int noOfStops)
   {
      this.noOfStops = noOfStops;
   }
  public int getNoOfStops()
   {
       return this.noOfStops;
      
   }
  /**
   * Whole minutes between the segment's arrival and departure calendars, split into hours and
   * minutes: 135 minutes gives "2h 15m". Seconds are dropped by the integer division, and a
   * negative span prints with both parts negative, as "-1h -30m".
   */
  public String getDuration(int index)
   {
      long totalMinutes = (getFlightSegment(index).getArrivalTimeInMillis() - getFlightSegment(index).getDepartureInMillis()) / (1000 * 60);
      long hours = totalMinutes / 60;
      return new Long(hours) + "h " + (totalMinutes - (hours * 60)) + "m";
   }
  
    public boolean isBiddableFlight() {
        return isBiddableFlight;
    }

    public void setBiddableFlight(boolean isBiddableFlight) {
        this.isBiddableFlight = isBiddableFlight;
    }

    public String getBiddableWith() {
        return biddableWith;
    }

    public void setBiddableWith(String biddableWith) {
        this.biddableWith = biddableWith;
    }

  /**
   * Spans from the first leg's departure to the last leg's arrival, so layovers are included; at
   * least one segment is required, as index size - 1 is read.
   */
  public String getTotalDuration()
   {
       int segments= getFlightSegments().size()-1;
      long totalMinutes = (getFlightSegment(segments).getArrivalTimeInMillis() - getFlightSegment(0).getDepartureInMillis()) / (1000 * 60);
      long hours = totalMinutes / 60;
      return new Long(hours) + "h " + (totalMinutes - (hours * 60)) + "m";
   }
  
  /**
   * Returns the same span as getTotalDuration in whole minutes, not milliseconds.
   */
  public long getTotalDurationInMills()
   {
       int segments= getFlightSegments().size()-1;
      long totalMinutes = (getFlightSegment(segments).getArrivalTimeInMillis() - getFlightSegment(0).getDepartureInMillis()) / (1000 * 60);
      
      return totalMinutes;
   }

    public String getOfferDesc() {
        return offerDesc;
    }

    public void setOfferDesc(String offerDesc) {
        this.offerDesc = offerDesc;
    }

   public String getStrFareRules() {
        return strFareRules;
    }

    public void setStrFareRules(String strFareRules) {
        this.strFareRules = strFareRules;
    }
   
   public ArrayList getExplodeFareRuels() {
        return explodeFareRuels;
    }

    public void setExplodeFareRuels(ArrayList explodeFareRuels) {
        this.explodeFareRuels = explodeFareRuels;
    }
    
    public String getTimeSlot() {
        return timeSlot;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

       public ArrayList getReviewFareRules() {
        return reviewFareRules;
    }

    public void setReviewFareRules(ArrayList reviewFareRules) {
        this.reviewFareRules = reviewFareRules;
    }
    
        public Hashtable getReviewPageFareRules() {
        return reviewPageFareRules;
    }

    public void setReviewPageFareRules(Hashtable reviewPageFareRules) {
        this.reviewPageFareRules = reviewPageFareRules;
    }
    
    public int getNoOfAdults() {
        return noOfAdults;
    }

    public void setNoOfAdults(int noOfAdults) {
        this.noOfAdults = noOfAdults;
    }
    
    public int getNoOfChildren() {
        return noOfChildren;
    }

    public void setNoOfChildren(int noOfChildren) {
        this.noOfChildren = noOfChildren;  
    }

    public int getNoOfInfants() {
        return noOfInfants;
    }

    public void setNoOfInfants(int noOfInfants) {
        this.noOfInfants = noOfInfants; 
    }

    public int getViaPointStops() {
        return viaPointStops;
    }

    public void setViaPointStops(int viaPointStops) {
        this.viaPointStops = viaPointStops; 
    }

    public boolean isAdultHFBCFareFlag() {
		return AdultHFBCFareFlag;
	}

	public void setAdultHFBCFareFlag(boolean adultHFBCFareFlag) {
		AdultHFBCFareFlag = adultHFBCFareFlag;
	}

	public boolean isAdultLFBCFareFlag() {
		return AdultLFBCFareFlag;
	}

	public void setAdultLFBCFareFlag(boolean adultLFBCFareFlag) {
		AdultLFBCFareFlag = adultLFBCFareFlag;
	}

	public boolean isChildHFBCFareFlag() {
		return ChildHFBCFareFlag;
	}

	public void setChildHFBCFareFlag(boolean childHFBCFareFlag) {
		ChildHFBCFareFlag = childHFBCFareFlag;
	}

	public boolean isChildLFBCFareFlag() {
		return ChildLFBCFareFlag;
	}

	public void setChildLFBCFareFlag(boolean childLFBCFareFlag) {
		ChildLFBCFareFlag = childLFBCFareFlag;
	}

	public float getTotalOriginalAdultFare() {
		return totalOriginalAdultFare;
	}

	public void setTotalOriginalAdultFare(float totalOriginalAdultFare) {
		this.totalOriginalAdultFare = totalOriginalAdultFare;
	}

	public float getTotalOriginalChildFare() {
		return totalOriginalChildFare;
	}

	public void setTotalOriginalChildFare(float totalOriginalChildFare) {
		this.totalOriginalChildFare = totalOriginalChildFare;
	}

	public float getTotalUpdatedAdultFare() {
		return totalUpdatedAdultFare;
	}

	public void setTotalUpdatedAdultFare(float totalUpdatedAdultFare) {
		this.totalUpdatedAdultFare = totalUpdatedAdultFare;
	}

	public float getTotalUpdatedChildFare() {
		return totalUpdatedChildFare;
	}

	public void setTotalUpdatedChildFare(float totalUpdatedChildFare) {
		this.totalUpdatedChildFare = totalUpdatedChildFare;
	}

	public float getDelayMean(int index)
      {
            return ((FlightSegment) this.flightSegments.get(index)).delayMean;
      }

      public float getOntimePercent(int index)
      {
            return ((FlightSegment) this.flightSegments.get(index)).ontimePercent;
      }
      
      public float getOverallStars(int index)
      {
            return ((FlightSegment) this.flightSegments.get(index)).overallStars;
      }
      
      public float getCheckIn(int index)
      {
            return ((FlightSegment) this.flightSegments.get(index)).checkIn;
      }
      
      public float getCleanliness(int index)
      {
            return ((FlightSegment) this.flightSegments.get(index)).cleanliness;
      }
      
      public float getCrewService(int index)
      {
            return ((FlightSegment) this.flightSegments.get(index)).crewService;
      }
      
      public float getMealServed(int index)
      {
            return ((FlightSegment) this.flightSegments.get(index)).mealServed;
      }
      
      public float getValueForMoney(int index)
      {
            return ((FlightSegment) this.flightSegments.get(index)).valueForMoney;
      }
      
      /**
       * Joins the string totals, the internal service charge and the hash code into one line for
       * logs, with no separators between some parts.
       */
      public String toString()
      {
          StringBuffer strBuffer = new StringBuffer();
          
          strBuffer.append("Agent All Amount To Display ::Total Ticket Amount :"+this.totalTicketAmount+" Transaction Charge :"+this.transactionFees);
          strBuffer.append("Agent Service Charge "+agentServiceCharge+"  MMT Internal Service Charge :"+mmtInternalServiceCharge);
          strBuffer.append(" Total Tax Amount  "+totalTaxes+" "+" Amount paid by Agent"+totalTicketAmountForAgent);
          strBuffer.append("Total Base FareDetails : "+totalBaseFare+" One Adult Base FAre"+totalAdultBaseFare);
          strBuffer.append( " Object Hash Code : "+this.hashCode());
          return strBuffer.toString();
      }

    public boolean isMPFlight() {
        return isMPFlight;
    }

    public void setMPFlight(boolean isMPFlight) {
        this.isMPFlight = isMPFlight;
    }

    public boolean isRTFlight() {
        return isRTFlight;
    }

    public void setRTFlight(boolean isRTFlight) {
        this.isRTFlight = isRTFlight;
    }

    public boolean isBuddyFlight() {
        return isBuddyFlight;
    }

    public void setBuddyFlight(boolean isBuddyFlight) {
        this.isBuddyFlight = isBuddyFlight;
    }

    public int getFlightFarePriority() {
        return flightFarePriority;
    }

    public void setFlightFarePriority(int flightFarePriority) {
        this.flightFarePriority = flightFarePriority;
    }

    public List getRtFlightsList() {
        return rtFlightsList;
    }

    public void setRtFlightsList(List rtFlightsList) {
        this.rtFlightsList = rtFlightsList;
    }

    public boolean isBundledRollingStock() {
        return bundledRollingStock;
    }

    public void setBundledRollingStock(boolean bundledRollingStock) {
        this.bundledRollingStock = bundledRollingStock;
    }

    public int getAirlinePriority() {
        return airlinePriority;
    }

    public void setAirlinePriority(int airlinePriority) {
        this.airlinePriority = airlinePriority;
    }

    public int getAirlineSponsorHBar() {
        return airlineSponsorHBar;
    }

    public void setAirlineSponsorHBar(int airlineSponsorHBar) {
        this.airlineSponsorHBar = airlineSponsorHBar;
    }

    public int getAirlineSponsorListing() {
        return airlineSponsorListing;
    }

    public void setAirlineSponsorListing(int airlineSponsorListing) {
        this.airlineSponsorListing = airlineSponsorListing;
    }

	/**
	 * Floors the amount, formats it with two decimals and parses it back, so 1234.56 becomes
	 * 1234.0 and -12.3 becomes -13.0; the currency argument is accepted but not read.
	 */
	private float mmtRoundOff(float fare,String currency){
		float roundedFare = 0f;
		DecimalFormat Currency = new DecimalFormat("#0.00");
		String convertedCurrency = "";
		
		try{
			// Math.floor works on a double, and the detour through text turns that result back
			// into a float.
			roundedFare =  Float.parseFloat(new StringBuilder().append(Math.floor(fare)).toString());
			convertedCurrency = Currency.format(roundedFare);
		}
		catch(Exception e){
			// An exception here is only logged, and the method goes on to parse whatever text
			// convertedCurrency holds.
			ActionLOG.error("error occured while round off fare "+e.getMessage());
		}
		return Float.parseFloat(convertedCurrency);
	}

        public float getHalfRtFare() {
            return halfRtFare;
        }

        public void setHalfRtFare(float halfRtFare) {
            this.halfRtFare = halfRtFare;
        }

		/**
		 * Delta values are only stored and returned through these accessors.
		 */
		public int getuLDelta() {
			return uLDelta;
		}
		
		public void setuLDelta(int uLDelta) {
			this.uLDelta = uLDelta;
		}
		
		public int getlLDelta() {
			return lLDelta;
		}
		
		public void setlLDelta(int lLDelta) {
			this.lLDelta = lLDelta;
		}
}
