/*
 * Three-part embeddable key with a null-safe equals and a hashCode over the same three fields.
 */
package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key of table pnrpromot: booking id, PNR reference id and promotion name.
 */
@Embeddable
public class PnrPromotId implements java.io.Serializable {

	private static final long serialVersionUID = 462131824829681416L;
	private Long fbpBkingid;
	private String fbpRefid;
	private String fbpPromotname;

	public PnrPromotId() {
	}

	@Column(name = "FBP_BKINGID", nullable = false)
	public Long getFbpBkingid() {
		return this.fbpBkingid;
	}

	public void setFbpBkingid(Long fbpBkingid) {
		this.fbpBkingid = fbpBkingid;
	}

	@Column(name = "FBP_REFID", nullable = false, length = 50)
	public String getFbpRefid() {
		return this.fbpRefid;
	}

	public void setFbpRefid(String fbpRefid) {
		this.fbpRefid = fbpRefid;
	}

	/**
	 * Because the promotion name is part of the key, one booking and ref id can hold several
	 * promotion rows, one per name.
	 */
	@Column(name = "FBP_PROMOTNAME", nullable = false, length = 100)
	public String getFbpPromotname() {
		return this.fbpPromotname;
	}

	public void setFbpPromotname(String fbpPromotname) {
		this.fbpPromotname = fbpPromotname;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof PnrPromotId)) {
			return false;
		}
		PnrPromotId that = (PnrPromotId) other;
		// Each part must match, with null matching only null.
		return eq(this.fbpBkingid, that.getFbpBkingid())
				&& eq(this.fbpRefid, that.getFbpRefid())
				&& eq(this.fbpPromotname, that.getFbpPromotname());
	}

	@Override
	public int hashCode() {
		int result = 17;
		// Example: booking id 2 with both strings null gives 37*17+2=631, then 23347, then 863839.
		result = 37 * result + (this.fbpBkingid == null ? 0 : this.fbpBkingid.hashCode());
		result = 37 * result + (this.fbpRefid == null ? 0 : this.fbpRefid.hashCode());
		result = 37 * result + (this.fbpPromotname == null ? 0 : this.fbpPromotname.hashCode());
		return result;
	}

	/**
	 * Returns true for two nulls and false when only one of the two is null.
	 */
	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
