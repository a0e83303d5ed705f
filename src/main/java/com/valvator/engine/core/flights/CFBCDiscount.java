package com.valvator.engine.core.flights;

import java.io.Serializable;

/**
 * A discount of a fare basis by passenger type, such as "Infant", and its value.
 */
public class CFBCDiscount implements Serializable {

	private static final long serialVersionUID = 1L;
	private String discountType;
	private Float discountValue;

	public String getDiscountType() {
		return discountType;
	}

	public void setDiscountType(String discountType) {
		this.discountType = discountType;
	}

	public Float getDiscountValue() {
		return discountValue;
	}

	public void setDiscountValue(Float discountValue) {
		this.discountValue = discountValue;
	}

	/**
	 * True when the other discount has the same type and value.
	 */
	public boolean equalsTest(CFBCDiscount other) {
		return other != null && (discountType == null ? other.getDiscountType() == null : discountType.equals(other.getDiscountType()))
				&& (discountValue == null ? other.getDiscountValue() == null : discountValue.equals(other.getDiscountValue()));
	}
}
