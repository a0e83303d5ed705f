/*
 * Holds the two-column key of a discount row, whose first part equals the parent Fbcrbddetails id
 * that the parent's join column matches. It gives that key value equality for the provider and for
 * the parent's HashSet.
 */
package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite id of FbcDiscount: the Fbcrbddetails row id and the discount type.
 */
@Embeddable
public class FbcDiscountId implements java.io.Serializable {

	private static final long serialVersionUID = -797293096159385138L;
	private Integer fbdFbcdtlsid;
	private String fbdDiscounttype;

	public FbcDiscountId() {
	}

	@Column(name = "FBD_FBCDTLSID", nullable = false)
	public Integer getFbdFbcdtlsid() {
		return this.fbdFbcdtlsid;
	}

	public void setFbdFbcdtlsid(Integer fbdFbcdtlsid) {
		this.fbdFbcdtlsid = fbdFbcdtlsid;
	}

	@Column(name = "FBD_DISCOUNTTYPE", nullable = false, length = 20)
	public String getFbdDiscounttype() {
		return this.fbdDiscounttype;
	}

	public void setFbdDiscounttype(String fbdDiscounttype) {
		this.fbdDiscounttype = fbdDiscounttype;
	}

	/**
	 * Two ids are equal only when the row id and the type both match, with null matching only
	 * null.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof FbcDiscountId)) {
			return false;
		}
		FbcDiscountId that = (FbcDiscountId) other;
		return (this.getFbdFbcdtlsid() == null ? that.getFbdFbcdtlsid() == null : this.getFbdFbcdtlsid().equals(that.getFbdFbcdtlsid()))
				&& (this.getFbdDiscounttype() == null ? that.getFbdDiscounttype() == null : this.getFbdDiscounttype().equals(that.getFbdDiscounttype()));
	}

	/**
	 * Combines both parts with 17/37; e.g. row id 1 and a null type give 37*(629+1)+0 = 23310, and
	 * ids that are equal always produce the same result.
	 */
	@Override
	public int hashCode() {
		int result = 17;
		result = 37 * result + (getFbdFbcdtlsid() == null ? 0 : getFbdFbcdtlsid().hashCode());
		result = 37 * result + (getFbdDiscounttype() == null ? 0 : getFbdDiscounttype().hashCode());
		return result;
	}

}
