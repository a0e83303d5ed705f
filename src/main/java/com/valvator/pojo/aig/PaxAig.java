/*
 * Maps one row of mmt.paxaig the same way as Aigmaster: columns are reached through the annotated
 * getters, and the id is generated on persist.
 */
package com.valvator.pojo.aig;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * An insured passenger of an AIG policy (table paxaig), linked to its Aigmaster row by aigmasterId.
 */
@Entity
@Table(name = "paxaig", catalog = "mmt")
public class PaxAig implements java.io.Serializable {

	private static final long serialVersionUID = 2865670983550582840L;
	private Integer id;
	/**
	 * A plain int column, not a JPA relation, so nothing loads or checks the Aigmaster row; if
	 * never set it stays 0, and that 0 is stored because the column is non-null.
	 */
	private int aigmasterId;

	public PaxAig() {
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

	@Column(name = "AIGMASTER_ID", nullable = false)
	public int getAigmasterId() {
		return this.aigmasterId;
	}

	public void setAigmasterId(int aigmasterId) {
		this.aigmasterId = aigmasterId;
	}
}
