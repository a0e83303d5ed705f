package com.valvator.engine.core.utils;

import java.io.Serializable;

/**
 * One passenger as parsed from the booking request's PassengerList. The parser folds a middle name
 * into firstName (cut to 29 characters when longer than 30), so middleName is normally null.
 * Values are kept as text; empty PTCId and PassengerAge are stored as "".
 */
public class Item implements Serializable
{
	private static final long serialVersionUID = -1203529071646374021L;

	private String firstName;
	private String middleName;
	private String lastName;
	private String title;
	private String sex;
	private String email;
	private String mobile;
	private String ptcid;
	private String age;
	/**
	 * ADT, CHD or INF, mapped from the request's A, C or I.
	 */
	private TypeCode typeCode;

	public String getFirstName() {
		return firstName;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public String getMiddleName() {
		return middleName;
	}
	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}
	public String getLastName() {
		return lastName;
	}
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getPtcid() {
		return ptcid;
	}
	public void setPtcid(String ptcid) {
		this.ptcid = ptcid;
	}
	public String getAge() {
		return age;
	}
	public void setAge(String age) {
		this.age = age;
	}
	public TypeCode getTypeCode() {
		return typeCode;
	}
	public void setTypeCode(TypeCode typeCode) {
		this.typeCode = typeCode;
	}
}
