/*
 * Five-part embeddable key. equals compares each part through a null-safe helper and hashCode
 * combines the same parts, so equal keys always hash alike.
 */
package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key of table pnrcancellationrule: booking id, PNR reference id, MMT id, PNR number
 * and passenger type (Adult, Child, Infant).
 */
@Embeddable
public class PnrCancellationruleId implements java.io.Serializable {

	private static final long serialVersionUID = -1719494088131168996L;
	/**
	 * Long wrapper: null is possible in memory even though the column is declared not null.
	 */
	private Long pcrBkingid;
	private String pcrRefid;
	private String pcrMmtid;
	private String pcrPnrno;
	private String pcrPaxtype;

	public PnrCancellationruleId() {
	}

	@Column(name = "PCR_BKINGID", nullable = false)
	public Long getPcrBkingid() {
		return this.pcrBkingid;
	}

	public void setPcrBkingid(Long pcrBkingid) {
		this.pcrBkingid = pcrBkingid;
	}

	@Column(name = "PCR_REFID", nullable = false, length = 50)
	public String getPcrRefid() {
		return this.pcrRefid;
	}

	public void setPcrRefid(String pcrRefid) {
		this.pcrRefid = pcrRefid;
	}

	@Column(name = "PCR_MMTID", nullable = false, length = 50)
	public String getPcrMmtid() {
		return this.pcrMmtid;
	}

	public void setPcrMmtid(String pcrMmtid) {
		this.pcrMmtid = pcrMmtid;
	}

	@Column(name = "PCR_PNRNO", nullable = false, length = 100)
	public String getPcrPnrno() {
		return this.pcrPnrno;
	}

	public void setPcrPnrno(String pcrPnrno) {
		this.pcrPnrno = pcrPnrno;
	}

	/**
	 * Passenger type is part of the key, so each type under one PNR gets its own rule row.
	 */
	@Column(name = "PCR_PAXTYPE", nullable = false, length = 20)
	public String getPcrPaxtype() {
		return this.pcrPaxtype;
	}

	public void setPcrPaxtype(String pcrPaxtype) {
		this.pcrPaxtype = pcrPaxtype;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof PnrCancellationruleId)) {
			return false;
		}
		PnrCancellationruleId that = (PnrCancellationruleId) other;
		// Reads the other key through its getters, so a subclass or proxy that overrides them is
		// compared by what those getters return.
		return eq(this.pcrBkingid, that.getPcrBkingid())
				&& eq(this.pcrRefid, that.getPcrRefid())
				&& eq(this.pcrMmtid, that.getPcrMmtid())
				&& eq(this.pcrPnrno, that.getPcrPnrno())
				&& eq(this.pcrPaxtype, that.getPcrPaxtype());
	}

	@Override
	public int hashCode() {
		int result = 17;
		// With all parts null the result is 17*37^5 = 1178847269; each non-null part adds its hash
		// before the next multiply.
		result = 37 * result + (this.pcrBkingid == null ? 0 : this.pcrBkingid.hashCode());
		result = 37 * result + (this.pcrRefid == null ? 0 : this.pcrRefid.hashCode());
		result = 37 * result + (this.pcrMmtid == null ? 0 : this.pcrMmtid.hashCode());
		result = 37 * result + (this.pcrPnrno == null ? 0 : this.pcrPnrno.hashCode());
		result = 37 * result + (this.pcrPaxtype == null ? 0 : this.pcrPaxtype.hashCode());
		return result;
	}

	/**
	 * Null equals only null; otherwise the first argument's equals decides.
	 */
	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
