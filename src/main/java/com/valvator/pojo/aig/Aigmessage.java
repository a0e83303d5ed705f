/*
 * Defines a JPA entity mapped to the AIGMessage table in the mmt catalog, holding an id and three
 * message strings. Because the mapping annotations sit on the getters, JPA reads and writes state
 * through the getter and setter pairs, so each property needs both methods to persist.
 */
package com.valvator.pojo.aig;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "AIGMessage", catalog = "mmt")
public class Aigmessage implements java.io.Serializable {

	private static final long serialVersionUID = 1807986488319998147L;
	/**
	 * The id is typed as Serializable rather than a concrete type, so any serializable value can
	 * be passed to the constructors and setId.
	 */
	private Serializable id;
	private String nsellErrorMessage;
	private String emailErrorMessage;
	private String emailReport;

	public Aigmessage() {
	}

	/**
	 * Sets only the id, leaving all three message fields null.
	 */
	public Aigmessage(Serializable id) {
		this.id = id;
	}

	public Aigmessage(Serializable id, String nsellErrorMessage,
			String emailErrorMessage, String emailReport) {
		this.id = id;
		this.nsellErrorMessage = nsellErrorMessage;
		this.emailErrorMessage = emailErrorMessage;
		this.emailReport = emailReport;
	}

	/**
	 * The id column is unique and not nullable, so an entity must have its id set before it is
	 * saved.
	 */
	@Id
	@Column(name = "id", unique = true, nullable = false)
	public Serializable getId() {
		return this.id;
	}

	public void setId(Serializable id) {
		this.id = id;
	}

	/**
	 * The 200-character length applies to the column mapping only; the setters do not check the
	 * length of what they store.
	 */
	@Column(name = "nSellErrorMessage", length = 200)
	public String getNsellErrorMessage() {
		return this.nsellErrorMessage;
	}

	public void setNsellErrorMessage(String nsellErrorMessage) {
		this.nsellErrorMessage = nsellErrorMessage;
	}

	@Column(name = "emailErrorMessage", length = 200)
	public String getEmailErrorMessage() {
		return this.emailErrorMessage;
	}

	public void setEmailErrorMessage(String emailErrorMessage) {
		this.emailErrorMessage = emailErrorMessage;
	}

	@Column(name = "emailReport", length = 200)
	public String getEmailReport() {
		return this.emailReport;
	}

	public void setEmailReport(String emailReport) {
		this.emailReport = emailReport;
	}

}
