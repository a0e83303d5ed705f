package com.valvator.engine.core.utils;

import java.io.Serializable;

/**
 * Card details handed to the supplier engines with a booking request, copied from the request's
 * CreditCardInfo. Values are kept exactly as received (the expiry date is not parsed). Card data
 * is sensitive: nothing here logs or masks it, callers must not print it.
 */
public class Payment implements Serializable
{
	private static final long serialVersionUID = -6920317425718360641L;

	private String firstName;
	private String lastName;
	private String cardType;
	private String cardholder;
	private String cardNum;
	/**
	 * The card verification code (the request's CVVNo).
	 */
	private String cVCode;
	private String expirationDate;

	public String getFirstName() {
		return firstName;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public String getLastName() {
		return lastName;
	}
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public String getCardType() {
		return cardType;
	}
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
	public String getCardholder() {
		return cardholder;
	}
	public void setCardholder(String cardholder) {
		this.cardholder = cardholder;
	}
	public String getCardNum() {
		return cardNum;
	}
	public void setCardNum(String cardNum) {
		this.cardNum = cardNum;
	}
	public String getCVCode() {
		return cVCode;
	}
	public void setCVCode(String cVCode) {
		this.cVCode = cVCode;
	}
	public String getExpirationDate() {
		return expirationDate;
	}
	public void setExpirationDate(String expirationDate) {
		this.expirationDate = expirationDate;
	}
}
