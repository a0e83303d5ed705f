/*
 * Maps each row of the e-coupon table to a JPA entity with property access, because @Id sits on a
 * getter: the provider fills and reads every column through the getter/setter pairs. The class
 * holds data only. No id generator is declared, so the coupon id must be set before persisting,
 * and every other column may be null.
 */
package com.valvator.web.pojo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * E-coupon of table ecoupondetails in catalog mmt, keyed by the coupon id and looked up by its
 * reference number. Lock and redeem state is written back here; edPromoId joins
 * EcouponPromotionDetail.epdPromoId in HQL.
 */
@Entity
@Table(name = "ecoupondetails", catalog = "mmt")
public class EcouponDetails implements java.io.Serializable {

	/**
	 * Fixed so serialized coupons keep loading after compatible class changes; changing it makes
	 * earlier serialized copies fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -4486059036922935723L;
	private Integer edEcpnId;
	private String edEcpnRefId;
	private Integer edPromoId;
	private String edEcpnStatus;
	private Integer edEcpnLocked;
	private Date edEcpnLockedOn;
	private String edEcpnRedeemedPnr;
	private Date edEcpnRedeemedOn;

	public EcouponDetails() {
	}

	/**
	 * With no generator annotation, the id comes only from setEdEcpnId, so persisting with a null
	 * id is rejected by the provider.
	 */
	@Id
	@Column(name = "ED_ECPNID", nullable = false)
	public Integer getEdEcpnId() {
		return this.edEcpnId;
	}

	public void setEdEcpnId(Integer edEcpnId) {
		this.edEcpnId = edEcpnId;
	}

	/**
	 * The reference id is an ordinary column, not the key, so nothing in this mapping makes it
	 * unique; a lookup by it can match several rows.
	 */
	@Column(name = "ED_ECPNREFID")
	public String getEdEcpnRefId() {
		return this.edEcpnRefId;
	}

	public void setEdEcpnRefId(String edEcpnRefId) {
		this.edEcpnRefId = edEcpnRefId;
	}

	@Column(name = "ED_PROMOID")
	public Integer getEdPromoId() {
		return this.edPromoId;
	}

	public void setEdPromoId(Integer edPromoId) {
		this.edPromoId = edPromoId;
	}

	@Column(name = "ED_ECPNSTATUS")
	public String getEdEcpnStatus() {
		return this.edEcpnStatus;
	}

	public void setEdEcpnStatus(String edEcpnStatus) {
		this.edEcpnStatus = edEcpnStatus;
	}

	/**
	 * This is an Integer, not a boolean, so the column is read as a number and may be null;
	 * unboxing a null into an int throws NullPointerException.
	 */
	@Column(name = "ED_ECPNLOCKED")
	public Integer getEdEcpnLocked() {
		return this.edEcpnLocked;
	}

	public void setEdEcpnLocked(Integer edEcpnLocked) {
		this.edEcpnLocked = edEcpnLocked;
	}

	/**
	 * TIMESTAMP keeps both date and time of day, where a DATE mapping would drop the time.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "ED_ECPNLOCKEDON")
	public Date getEdEcpnLockedOn() {
		return this.edEcpnLockedOn;
	}

	public void setEdEcpnLockedOn(Date edEcpnLockedOn) {
		this.edEcpnLockedOn = edEcpnLockedOn;
	}

	@Column(name = "ED_ECPNREDEEMEDPNR")
	public String getEdEcpnRedeemedPnr() {
		return this.edEcpnRedeemedPnr;
	}

	public void setEdEcpnRedeemedPnr(String edEcpnRedeemedPnr) {
		this.edEcpnRedeemedPnr = edEcpnRedeemedPnr;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "ED_ECPNREDEEMEDON")
	public Date getEdEcpnRedeemedOn() {
		return this.edEcpnRedeemedOn;
	}

	public void setEdEcpnRedeemedOn(Date edEcpnRedeemedOn) {
		this.edEcpnRedeemedOn = edEcpnRedeemedOn;
	}
}
