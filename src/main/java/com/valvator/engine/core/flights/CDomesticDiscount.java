package com.valvator.engine.core.flights;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * The seasons and applicable flight dates of a domestic discount rule that a fare basis carries.
 */
public class CDomesticDiscount implements Serializable {

	private static final long serialVersionUID = 1L;
	private ArrayList alSeasons;
	private Date fdmAplcblefltfr;
	private Date fdmAplclblefltto;

	public ArrayList getAlSeasons() {
		return alSeasons;
	}

	public void setAlSeasons(ArrayList alSeasons) {
		this.alSeasons = alSeasons;
	}

	public Date getFdmAplcblefltfr() {
		return fdmAplcblefltfr;
	}

	public void setFdmAplcblefltfr(Date fdmAplcblefltfr) {
		this.fdmAplcblefltfr = fdmAplcblefltfr;
	}

	public Date getFdmAplclblefltto() {
		return fdmAplclblefltto;
	}

	public void setFdmAplclblefltto(Date fdmAplclblefltto) {
		this.fdmAplclblefltto = fdmAplclblefltto;
	}

	/**
	 * True when the other discount has the same seasons and flight dates.
	 */
	public boolean equalsTest(CDomesticDiscount other) {
		return other != null && same(alSeasons, other.getAlSeasons()) && same(fdmAplcblefltfr, other.getFdmAplcblefltfr())
				&& same(fdmAplclblefltto, other.getFdmAplclblefltto());
	}

	private static boolean same(Object one, Object other) {
		return one == null ? other == null : one.equals(other);
	}
}
