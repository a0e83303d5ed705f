/*
 * Maps one row of mmt.aigmaster through JPA property access: the annotations sit on the getters,
 * so the provider reads and writes each column through these getter/setter pairs, and a new column
 * needs an annotated getter plus its setter.
 */
package com.valvator.pojo.aig;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * AIG travel insurance master record of a booking (table aigmaster): policy number, passenger count,
 * per-passenger amount and payment flag, keyed by a generated id that PaxAig rows refer to.
 */
@Entity
@Table(name = "aigmaster", catalog = "mmt")
public class Aigmaster implements java.io.Serializable {

	private static final long serialVersionUID = 130674546162070198L;
	private Integer id;
	private String bookingId;
	private Integer noOfpassengers;
	/**
	 * Held as an Integer, so only whole amounts fit, and null means the column is empty.
	 */
	private Integer perPasAmount;
	private Integer paymentdone;
	private String policyNo;

	public Aigmaster() {
	}

	@Id
	@GeneratedValue
	@Column(name = "ID", nullable = false)
	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	@Column(name = "BOOKING_ID")
	public String getBookingId() {
		return this.bookingId;
	}

	public void setBookingId(String bookingId) {
		this.bookingId = bookingId;
	}

	@Column(name = "NO_OFPASSENGERS")
	public Integer getNoOfpassengers() {
		return this.noOfpassengers;
	}

	public void setNoOfpassengers(Integer noOfpassengers) {
		this.noOfpassengers = noOfpassengers;
	}

	@Column(name = "PER_PAS_AMOUNT")
	public Integer getPerPasAmount() {
		return this.perPasAmount;
	}

	public void setPerPasAmount(Integer perPasAmount) {
		this.perPasAmount = perPasAmount;
	}

	@Column(name = "PAYMENTDONE")
	public Integer getPaymentdone() {
		return this.paymentdone;
	}

	public void setPaymentdone(Integer paymentdone) {
		this.paymentdone = paymentdone;
	}

	@Column(name = "POLICY_NO")
	public String getPolicyNo() {
		return this.policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
}
