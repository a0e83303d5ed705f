/*
 * Holds the two-column key of a travel-period row, whose first part matches the parent
 * Fbcrbddetails id. It gives that key value equality, so the provider and the parent's HashSet can
 * tell periods apart.
 */
package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite id of FbcInoutbound: the Fbcrbddetails row id and the in/out-bound flag.
 */
@Embeddable
public class FbcInoutboundId implements java.io.Serializable {

	private static final long serialVersionUID = -7860343774327648356L;
	private Integer fbtFbcdtlsid;
	private String fbtInoutflag;

	public FbcInoutboundId() {
	}

	@Column(name = "FBT_FBCDTLSID", nullable = false)
	public Integer getFbtFbcdtlsid() {
		return this.fbtFbcdtlsid;
	}

	public void setFbtFbcdtlsid(Integer fbtFbcdtlsid) {
		this.fbtFbcdtlsid = fbtFbcdtlsid;
	}

	@Column(name = "FBT_INOUTFLAG", nullable = false, length = 5)
	public String getFbtInoutflag() {
		return this.fbtInoutflag;
	}

	public void setFbtInoutflag(String fbtInoutflag) {
		this.fbtInoutflag = fbtInoutflag;
	}

	/**
	 * Equal only when the row id and the flag both match, with a null part matching only null.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof FbcInoutboundId)) {
			return false;
		}
		FbcInoutboundId that = (FbcInoutboundId) other;
		return (this.getFbtFbcdtlsid() == null ? that.getFbtFbcdtlsid() == null : this.getFbtFbcdtlsid().equals(that.getFbtFbcdtlsid()))
				&& (this.getFbtInoutflag() == null ? that.getFbtInoutflag() == null : this.getFbtInoutflag().equals(that.getFbtInoutflag()));
	}

	/**
	 * Uses 17/37 over both parts; row id 2 with a null flag gives 37*(629+2) = 23347.
	 */
	@Override
	public int hashCode() {
		int result = 17;
		result = 37 * result + (getFbtFbcdtlsid() == null ? 0 : getFbtFbcdtlsid().hashCode());
		result = 37 * result + (getFbtInoutflag() == null ? 0 : getFbtInoutflag().hashCode());
		return result;
	}

}
