/*
 * Maps one e-coupon promotion row to a JPA entity with property access, since @Id is on a getter.
 * It holds only data: the promotion id is assigned by whoever creates the row, and the validity
 * bounds, status, product list and denomination are plain nullable columns. No method checks that
 * the window is ordered or that the status is known.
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
 * E-coupon promotion of table mmt.ecouponpromotiondetail, keyed by promotion id (EcouponDetails.edPromoId
 * refers to it). Ecoupon checks its status, validity window and products when validating a coupon.
 */
@Entity
@Table(name = "ecouponpromotiondetail", catalog = "mmt")
public class EcouponPromotionDetail implements java.io.Serializable {

	private static final long serialVersionUID = 7708922436063776538L;
	private Integer epdPromoId;
	private Date epdPromoValidFrom;
	private Date epdPromoValidUpto;
	private String epdPromoStatus;
	private String epdPromoProducts;
	private Float epdPromoEcpnDenomination;

	public EcouponPromotionDetail() {
	}

	@Id
	@Column(name = "EPD_PROMOID", unique = true, nullable = false)
	public Integer getEpdPromoId() {
		return this.epdPromoId;
	}

	public void setEpdPromoId(Integer epdPromoId) {
		this.epdPromoId = epdPromoId;
	}

	/**
	 * Both bounds are TIMESTAMP, so a window can open or close at a time of day. A null bound is
	 * stored as null and gets no default.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "EPD_PROMOVALIDFROM")
	public Date getEpdPromoValidFrom() {
		return this.epdPromoValidFrom;
	}

	public void setEpdPromoValidFrom(Date epdPromoValidFrom) {
		this.epdPromoValidFrom = epdPromoValidFrom;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "EPD_PROMOVALIDUPTO")
	public Date getEpdPromoValidUpto() {
		return this.epdPromoValidUpto;
	}

	public void setEpdPromoValidUpto(Date epdPromoValidUpto) {
		this.epdPromoValidUpto = epdPromoValidUpto;
	}

	@Column(name = "EPD_PROMOSTATUS")
	public String getEpdPromoStatus() {
		return this.epdPromoStatus;
	}

	public void setEpdPromoStatus(String epdPromoStatus) {
		this.epdPromoStatus = epdPromoStatus;
	}

	/**
	 * Products separated by "_", e.g. FLT_HTL; ALL matches any product.
	 */
	@Column(name = "EPD_PROMOPRODUCTS")
	public String getEpdPromoProducts() {
		return this.epdPromoProducts;
	}

	public void setEpdPromoProducts(String epdPromoProducts) {
		this.epdPromoProducts = epdPromoProducts;
	}

	/**
	 * Float is binary floating point, so a denomination such as 0.1 is not held exactly, and
	 * summing many of them can drift by small fractions.
	 */
	@Column(name = "EPD_PROMOECPNDENOMINATION")
	public Float getEpdPromoEcpnDenomination() {
		return this.epdPromoEcpnDenomination;
	}

	public void setEpdPromoEcpnDenomination(Float epdPromoEcpnDenomination) {
		this.epdPromoEcpnDenomination = epdPromoEcpnDenomination;
	}

}
