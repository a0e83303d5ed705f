/*
 * Value object that JPA embeds as the key of the owning entity, holding a promotion code and a
 * promotion name that both map to non-null columns. Equals and hashCode both cover the two parts,
 * so the persistence context can match key objects that were built separately for the same row.
 */
package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Key of Promotflight: promotion code and promotion name.
 */
@Embeddable
public class PromotflightId implements java.io.Serializable {

	private static final long serialVersionUID = 3854352684560854801L;
	private Long pflPromotcd;
	private String pflPromotname;

	public PromotflightId() {
	}

	@Column(name = "PFL_PROMOTCD", nullable = false)
	public Long getPflPromotcd() {
		return this.pflPromotcd;
	}

	public void setPflPromotcd(Long pflPromotcd) {
		this.pflPromotcd = pflPromotcd;
	}

	@Column(name = "PFL_PROMOTNAME", nullable = false)
	public String getPflPromotname() {
		return this.pflPromotname;
	}

	public void setPflPromotname(String pflPromotname) {
		this.pflPromotname = pflPromotname;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof PromotflightId)) {
			return false;
		}
		PromotflightId that = (PromotflightId) other;
		// Each part matches when both sides are null or when equals() agrees. The other side is
		// read through its getters.
		return (this.pflPromotcd == null ? that.getPflPromotcd() == null : this.pflPromotcd.equals(that.getPflPromotcd()))
				&& (this.pflPromotname == null ? that.getPflPromotname() == null : this.pflPromotname.equals(that.getPflPromotname()));
	}

	@Override
	public int hashCode() {
		int result = 17;
		// Example: code 5 with a null name gives 37*17+5 = 634, then 634*37+0 = 23458. Long values
		// hash from their numeric value, and int overflow simply wraps.
		result = 37 * result + (pflPromotcd == null ? 0 : pflPromotcd.hashCode());
		result = 37 * result + (pflPromotname == null ? 0 : pflPromotname.hashCode());
		return result;
	}

}
