/*
 * Carries one promotion's details as eight independent strings, each with a plain getter and
 * setter and no validation or conversion. Amounts and types are kept as text, so any caller
 * needing a number must parse PromotionAmount itself, together with AmountType.
 */
package com.valvator.engine.core.utils;

public class BookPromotion {
	/**
	 * Field names start with a capital letter, so the setters assign them without "this." since
	 * the lower-case parameter names differ.
	 */
	private String PromotionCode;
	private String PromotionText;
	private String PromotionType;
	/**
	 * Stored as text; a caller must parse it before using it as a number.
	 */
	private String PromotionAmount;
    private String AmountType;
    /**
     * The spelling ApplicabelTo is carried into the getter and setter names, so callers must use
     * it as it stands.
     */
    private String ApplicabelTo;
    private String InclusionType;
	private String CustText;
	
	public String getCustText() {
		return CustText;
	}
	public void setCustText(String custText) {
		CustText = custText;
	}
	public String getAmountType() {
		return AmountType;
	}
	public void setAmountType(String amountType) {
		AmountType = amountType;
	}
	public String getApplicabelTo() {
		return ApplicabelTo;
	}
	public void setApplicabelTo(String applicabelTo) {
		ApplicabelTo = applicabelTo;
	}
	public String getInclusionType() {
		return InclusionType;
	}
	public void setInclusionType(String inclusionType) {
		InclusionType = inclusionType;
	}
	public String getPromotionAmount() {
		return PromotionAmount;
	}
	public void setPromotionAmount(String promotionAmount) {
		PromotionAmount = promotionAmount;
	}


	public String getPromotionCode() {
		return PromotionCode;
	}
	public void setPromotionCode(String promotionCode) {
		PromotionCode = promotionCode;
	}
	public String getPromotionText() {
		return PromotionText;
	}
	public void setPromotionText(String promotionText) {
		PromotionText = promotionText;
	}

	public String getPromotionType() {
		return PromotionType;
	}
	public void setPromotionType(String promotionType) {
		PromotionType = promotionType;
	}
	
	

}
