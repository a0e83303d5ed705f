package com.valvator.engine.core.utils;

import java.io.Serializable;

/**
 * Postal address of the booking contact, as in the ContactInfo/Address element of the booking
 * request, built in one go by the parser. Values are kept as text.
 */
public class Address implements Serializable
{
	private static final long serialVersionUID = -8412375062245317930L;

	private String addressName;
	private String city;
	private String country;
	private String line1;
	private String line2;
	private String line3;
	private String state;
	private String zip;

	/**
	 * Argument order follows CFlightBookXMLParser.getContactInfo: name, city, country, the three
	 * lines, state, zip.
	 */
	public Address(String addressName, String city, String country, String line1, String line2,
			String line3, String state, String zip) {
		this.addressName = addressName;
		this.city = city;
		this.country = country;
		this.line1 = line1;
		this.line2 = line2;
		this.line3 = line3;
		this.state = state;
		this.zip = zip;
	}

	public String getAddressName() {
		return addressName;
	}
	public void setAddressName(String addressName) {
		this.addressName = addressName;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getCountry() {
		return country;
	}
	public void setCountry(String country) {
		this.country = country;
	}
	public String getLine1() {
		return line1;
	}
	public void setLine1(String line1) {
		this.line1 = line1;
	}
	public String getLine2() {
		return line2;
	}
	public void setLine2(String line2) {
		this.line2 = line2;
	}
	public String getLine3() {
		return line3;
	}
	public void setLine3(String line3) {
		this.line3 = line3;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getZip() {
		return zip;
	}
	public void setZip(String zip) {
		this.zip = zip;
	}
}
