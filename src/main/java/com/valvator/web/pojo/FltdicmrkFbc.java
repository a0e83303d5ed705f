/*
 * JPA entity, with property access, whose FBI_SEQNO key the provider generates. The owning side of
 * its many-to-one writes FBI_DISCMRKUPCNFGID, so the rule link is set here by setFltdiscmrkup.
 */
package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Fare basis code a discount/markup rule is limited to, table mmt.fltdicmrkfbc. Keyed by a generated
 * sequence number; FBI_DISCMRKUPCNFGID points to the owning Fltdiscmrkup.
 */
@Entity
@Table(name = "fltdicmrkfbc", catalog = "mmt")
public class FltdicmrkFbc implements java.io.Serializable {

	private static final long serialVersionUID = 7559671235719589202L;
	private Long fbiSeqno;
	private String fbiFbc;
	private Fltdiscmrkup fltdiscmrkup;

	public FltdicmrkFbc() {
	}

	@Id
	@GeneratedValue
	@Column(name = "FBI_SEQNO", unique = true, nullable = false)
	public Long getFbiSeqno() {
		return this.fbiSeqno;
	}

	public void setFbiSeqno(Long fbiSeqno) {
		this.fbiSeqno = fbiSeqno;
	}

	@Column(name = "FBI_FBC")
	public String getFbiFbc() {
		return this.fbiFbc;
	}

	public void setFbiFbc(String fbiFbc) {
		this.fbiFbc = fbiFbc;
	}

	/**
	 * Insertable and updatable by default, so the rule set here is what fills FBI_DISCMRKUPCNFGID;
	 * leaving it null stores NULL.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "FBI_DISCMRKUPCNFGID")
	public Fltdiscmrkup getFltdiscmrkup() {
		return this.fltdiscmrkup;
	}

	public void setFltdiscmrkup(Fltdiscmrkup fltdiscmrkup) {
		this.fltdiscmrkup = fltdiscmrkup;
	}

}
