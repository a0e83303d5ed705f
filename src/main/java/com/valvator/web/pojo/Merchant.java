/*
 * Maps one merchant row with an assigned string key and three optional string columns; all mapping
 * annotations sit on the getters.
 */
package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Payment merchant of table mmt.merchant, keyed by merchant id. BookingHistory lists them by bank name.
 */
@Entity
@Table(name = "merchant", catalog = "mmt")
public class Merchant implements java.io.Serializable {

	private static final long serialVersionUID = 2865670983550582840L;
	/**
	 * JPA derives property names from the getters, so queries must use the underscore names as
	 * written, such as mer_bankname.
	 */
	private String mer_merchantid;
	private String mer_bankname;
	private String mer_merchanturl;
	private String mer_prvdurl;

	public Merchant() {
	}

	/**
	 * The id is not generated; a caller must set a unique value before persisting.
	 */
	@Id
	@Column(name = "MER_MERCHANTID", unique = true, nullable = false)
	public String getMer_merchantid() {
		return this.mer_merchantid;
	}

	public void setMer_merchantid(String mer_merchantid) {
		this.mer_merchantid = mer_merchantid;
	}

	@Column(name = "MER_BANKNAME")
	public String getMer_bankname() {
		return this.mer_bankname;
	}

	public void setMer_bankname(String mer_bankname) {
		this.mer_bankname = mer_bankname;
	}

	@Column(name = "MER_MERCHANTURL")
	public String getMer_merchanturl() {
		return this.mer_merchanturl;
	}

	public void setMer_merchanturl(String mer_merchanturl) {
		this.mer_merchanturl = mer_merchanturl;
	}

	/**
	 * Like the other value columns, this one gives no length or nullability, so the provider's
	 * defaults apply to generated schema.
	 */
	@Column(name = "MER_PRVDURL")
	public String getMer_prvdurl() {
		return this.mer_prvdurl;
	}

	public void setMer_prvdurl(String mer_prvdurl) {
		this.mer_prvdurl = mer_prvdurl;
	}

}
