/*
 * Embeddable key made of six columns, so every stored value of a fare rule is part of its
 * identity. equals compares all six null-safely through getters, and hashCode mixes the same six,
 * keeping equal keys on equal hashes.
 */
package com.valvator.web.pojo;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key of table pnrfbcrules: every column of a fare rule row (booking id, PNR reference
 * id, rule type, charge, charge type and description) is part of the key.
 */
@Embeddable
public class PnrFbcrulesId implements java.io.Serializable {

	private static final long serialVersionUID = 3438493132266654213L;
	/**
	 * Because these fields are the identity, changing one on a persisted entity changes its
	 * primary key, which JPA does not support; build a new key instead.
	 */
	private Long pfbBkingid;
	private String pfbRefid;
	private String pfbRuletype;
	/**
	 * BigDecimal equality counts scale, so 10.0 and 10.00 make different keys.
	 */
	private BigDecimal pfbRulecharge;
	private String pfbChargetype;
	private String pfbRuledescription;

	public PnrFbcrulesId() {
	}

	@Column(name = "PFB_BKINGID", nullable = false)
	public Long getPfbBkingid() {
		return this.pfbBkingid;
	}

	public void setPfbBkingid(Long pfbBkingid) {
		this.pfbBkingid = pfbBkingid;
	}

	@Column(name = "PFB_REFID", nullable = false, length = 50)
	public String getPfbRefid() {
		return this.pfbRefid;
	}

	public void setPfbRefid(String pfbRefid) {
		this.pfbRefid = pfbRefid;
	}

	@Column(name = "PFB_RULETYPE", nullable = false, length = 100)
	public String getPfbRuletype() {
		return this.pfbRuletype;
	}

	public void setPfbRuletype(String pfbRuletype) {
		this.pfbRuletype = pfbRuletype;
	}

	@Column(name = "PFB_RULECHARGE", nullable = false)
	public BigDecimal getPfbRulecharge() {
		return this.pfbRulecharge;
	}

	public void setPfbRulecharge(BigDecimal pfbRulecharge) {
		this.pfbRulecharge = pfbRulecharge;
	}

	@Column(name = "PFB_CHARGETYPE", nullable = false, length = 20)
	public String getPfbChargetype() {
		return this.pfbChargetype;
	}

	public void setPfbChargetype(String pfbChargetype) {
		this.pfbChargetype = pfbChargetype;
	}

	/**
	 * A description of up to 4000 characters is part of the key, so the full text must match for
	 * two keys to be equal.
	 */
	@Column(name = "PFB_RULEDESCRIPTION", nullable = false, length = 4000)
	public String getPfbRuledescription() {
		return this.pfbRuledescription;
	}

	public void setPfbRuledescription(String pfbRuledescription) {
		this.pfbRuledescription = pfbRuledescription;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof PnrFbcrulesId)) {
			return false;
		}
		PnrFbcrulesId that = (PnrFbcrulesId) other;
		// The other key's getters are used, so a subclass that overrides them is compared by their
		// values.
		return eq(this.pfbBkingid, that.getPfbBkingid())
				&& eq(this.pfbRefid, that.getPfbRefid())
				&& eq(this.pfbRuletype, that.getPfbRuletype())
				&& eq(this.pfbRulecharge, that.getPfbRulecharge())
				&& eq(this.pfbChargetype, that.getPfbChargetype())
				&& eq(this.pfbRuledescription, that.getPfbRuledescription());
	}

	@Override
	public int hashCode() {
		int result = 17;
		result = 37 * result + (this.pfbBkingid == null ? 0 : this.pfbBkingid.hashCode());
		result = 37 * result + (this.pfbRefid == null ? 0 : this.pfbRefid.hashCode());
		result = 37 * result + (this.pfbRuletype == null ? 0 : this.pfbRuletype.hashCode());
		// BigDecimal.hashCode also depends on scale, which matches the scale-aware equals.
		result = 37 * result + (this.pfbRulecharge == null ? 0 : this.pfbRulecharge.hashCode());
		result = 37 * result + (this.pfbChargetype == null ? 0 : this.pfbChargetype.hashCode());
		result = 37 * result + (this.pfbRuledescription == null ? 0 : this.pfbRuledescription.hashCode());
		// With all six parts null, 17*37^6 overflows int and wraps to 667675993.
		return result;
	}

	/**
	 * Null matches only null; otherwise a.equals(b) decides.
	 */
	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
