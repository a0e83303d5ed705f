package com.valvator.engine.core.utils;

import java.io.Serializable;

/**
 * Contact person of a booking with postal address, as in the ContactInfo element of the booking
 * request. Values are kept as text.
 */
public class ContactInfo implements Serializable
{
	private static final long serialVersionUID = 3367251149038146375L;

	private Address address;
	private String email;
	private String middleName;
	private String firstName;
	private String homePhone;
	private String lastName;
	private String faxPhone;

	/**
	 * Argument order follows CFlightBookXMLParser.getContactInfo: address, e-mail, middle name,
	 * first name, home phone, last name, fax.
	 */
	public ContactInfo(Address address, String email, String middleName, String firstName,
			String homePhone, String lastName, String faxPhone) {
		this.address = address;
		this.email = email;
		this.middleName = middleName;
		this.firstName = firstName;
		this.homePhone = homePhone;
		this.lastName = lastName;
		this.faxPhone = faxPhone;
	}

	public Address getAddress() {
		return address;
	}
	public void setAddress(Address address) {
		this.address = address;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getMiddleName() {
		return middleName;
	}
	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}
	public String getFirstName() {
		return firstName;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public String getHomePhone() {
		return homePhone;
	}
	public void setHomePhone(String homePhone) {
		this.homePhone = homePhone;
	}
	public String getLastName() {
		return lastName;
	}
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public String getFaxPhone() {
		return faxPhone;
	}
	public void setFaxPhone(String faxPhone) {
		this.faxPhone = faxPhone;
	}
}
