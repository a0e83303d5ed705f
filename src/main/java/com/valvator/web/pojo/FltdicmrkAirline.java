package com.valvator.web.pojo;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Airline a discount/markup rule is limited to, table mmt.fltdicmrkairline. The key is the airline code
 * plus the rule's configuration id, which is also the join column of the fltdiscmrkup association.
 */
@Entity
@Table(name = "fltdicmrkairline", catalog = "mmt")
public class FltdicmrkAirline implements java.io.Serializable {

	private static final long serialVersionUID = 3471902816696921513L;
	private FltdicmrkAirlineId id;
	private Fltdiscmrkup fltdiscmrkup;

	public FltdicmrkAirline() {
	}

	@EmbeddedId
	public FltdicmrkAirlineId getId() {
		return this.id;
	}

	public void setId(FltdicmrkAirlineId id) {
		this.id = id;
	}

	/**
	 * Read-only view of the rule named by id.fdfDiscmrkupcnfgid.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "FDF_DISCMRKUPCNFGID", insertable = false, updatable = false)
	public Fltdiscmrkup getFltdiscmrkup() {
		return this.fltdiscmrkup;
	}

	public void setFltdiscmrkup(Fltdiscmrkup fltdiscmrkup) {
		this.fltdiscmrkup = fltdiscmrkup;
	}

}
