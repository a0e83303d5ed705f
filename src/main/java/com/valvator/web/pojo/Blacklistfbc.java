package com.valvator.web.pojo;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Fare basis code blacklisted for an airline (table mmt.blacklistfbc); the row is its id.
 */
@Entity
@Table(name = "blacklistfbc", catalog = "mmt")
public class Blacklistfbc implements java.io.Serializable {

	private static final long serialVersionUID = 3101285602955329725L;
	private BlacklistfbcId id;

	public Blacklistfbc() {
	}

	@EmbeddedId
	public BlacklistfbcId getId() {
		return this.id;
	}

	public void setId(BlacklistfbcId id) {
		this.id = id;
	}

}
