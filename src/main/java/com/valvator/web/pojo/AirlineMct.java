/*
 * JPA entity for one row of mmt.airlinemct: the key lives in an embedded AirlineMctId, and the
 * only other column, ALM_MCTHRS, is kept as a nullable Integer.
 */
package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Minimum connecting time between two airlines at an airport (table mmt.airlinemct),
 * reached through Airline.getAirlineMcts().
 */
@Entity
@Table(name = "airlinemct", catalog = "mmt")
public class AirlineMct implements java.io.Serializable {

	private static final long serialVersionUID = -2908268632429282224L;
	private AirlineMctId id;
	private Integer almMcthrs;

	public AirlineMct() {
	}

	/**
	 * The mapping annotations sit on the getters, so the provider reads and writes this entity's
	 * state through these accessors rather than through the fields.
	 */
	@EmbeddedId
	public AirlineMctId getId() {
		return this.id;
	}

	public void setId(AirlineMctId id) {
		this.id = id;
	}

	@Column(name = "ALM_MCTHRS")
	public Integer getAlmMcthrs() {
		return this.almMcthrs;
	}

	public void setAlmMcthrs(Integer almMcthrs) {
		this.almMcthrs = almMcthrs;
	}

}
