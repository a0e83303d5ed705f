/*
 * A serializable holder for one insurance offer and choice: the covered passengers, an Aigmaster
 * record, counts and totals, and five numbered slots that each pair a type name with an int
 * amount. The bean holds no logic of its own, so nothing keeps the totals consistent with the
 * per-slot amounts or the passenger list; callers set each field themselves. Ints start at 0 and
 * type names at the empty string, while the passenger list and the master record start as null
 * until set.
 */
package com.valvator.pojo.aig;

import java.io.Serializable;
import java.util.List;

public class AigInsuranceBean implements Serializable {
	private static final long serialVersionUID = 2913767760642246878L;
	/**
	 * Null until setPassengersAig is called, so callers must check it before iterating.
	 */
	private List<PaxAig> passengersAig = null;
    private Aigmaster aigmaster = null;
    /**
     * Ints start at 0 rather than null, so an unset value cannot be told apart from a value
     * explicitly set to 0.
     */
    private int insuranceSelected = 0;
    private int insuranceAmount = 0;
    private int eligiblePassengers = 0;
    /**
     * Type names start as empty strings rather than null, so they can be compared or concatenated
     * without a null check.
     */
    private String insuranceType1 =  "";
    private int insuranceType1Amount = 0;

    private String insuranceType2 = "";
    private int insuranceType2Amount = 0;

    private String insuranceType3 = "";
    private int insuranceType3Amount =0 ;

    private String insuranceType4 = "";
    private int insuranceType4Amount =0;
    
    private String insuranceType5 = "";
    private int insuranceType5Amount = 0;

    
    public Aigmaster getAigmaster() {
        return aigmaster;
    }

    public void setAigmaster(Aigmaster aigmaster) {
        this.aigmaster = aigmaster;
    }

    public int getInsuranceAmount() {
        return insuranceAmount;
    }

    public void setInsuranceAmount(int insuranceAmount) {
        this.insuranceAmount = insuranceAmount;
    }

    public int getInsuranceSelected() {
        return insuranceSelected;
    }

    public void setInsuranceSelected(int insuranceSelected) {
        this.insuranceSelected = insuranceSelected;
    }


    /**
     * Returns the stored list itself, so changes a caller makes to it also change this bean's
     * state.
     */
    public List<PaxAig> getPassengersAig() {
        return passengersAig;
    }

    /**
     * Stores the caller's list reference as given; later changes the caller makes to that list
     * show through this bean.
     */
    public void setPassengersAig(List<PaxAig> passengersAig) {
        this.passengersAig = passengersAig;
    }

    public int getEligiblePassengers() {
        return eligiblePassengers;
    }

    public void setEligiblePassengers(int eligiblePassengers) {
        this.eligiblePassengers = eligiblePassengers;
    }
       public String getInsuranceType1() {
        return insuranceType1;
    }

    public void setInsuranceType1(String insuranceType1) {
        this.insuranceType1 = insuranceType1;
    }

    public int getInsuranceType1Amount() {
        return insuranceType1Amount;
    }

    public void setInsuranceType1Amount(int insuranceType1Amount) {
        this.insuranceType1Amount = insuranceType1Amount;
    }

    public String getInsuranceType2() {
        return insuranceType2;
    }

    public void setInsuranceType2(String insuranceType2) {
        this.insuranceType2 = insuranceType2;
    }

    public int getInsuranceType2Amount() {
        return insuranceType2Amount;
    }

    public void setInsuranceType2Amount(int insuranceType2Amount) {
        this.insuranceType2Amount = insuranceType2Amount;
    }

    public String getInsuranceType3() {
        return insuranceType3;
    }

    public void setInsuranceType3(String insuranceType3) {
        this.insuranceType3 = insuranceType3;
    }

    public int getInsuranceType3Amount() {
        return insuranceType3Amount;
    }

    public void setInsuranceType3Amount(int insuranceType3Amount) {
        this.insuranceType3Amount = insuranceType3Amount;
    }

	public String getInsuranceType4() {
		return insuranceType4;
	}

	public void setInsuranceType4(String insuranceType4) {
		this.insuranceType4 = insuranceType4;
	}

	public int getInsuranceType4Amount() {
		return insuranceType4Amount;
	}

	public void setInsuranceType4Amount(int insuranceType4Amount) {
		this.insuranceType4Amount = insuranceType4Amount;
	}

	public String getInsuranceType5() {
		return insuranceType5;
	}

	public void setInsuranceType5(String insuranceType5) {
		this.insuranceType5 = insuranceType5;
	}

	public int getInsuranceType5Amount() {
		return insuranceType5Amount;
	}

	public void setInsuranceType5Amount(int insuranceType5Amount) {
		this.insuranceType5Amount = insuranceType5Amount;
	}
    
 
}
