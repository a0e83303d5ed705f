package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Key of Fltrollstockmgmt: the Fltrollstock id and the day the inventory applies to.
 */
@Embeddable
public class FltrollstockmgmtId implements java.io.Serializable {

	private static final long serialVersionUID = 2906351219169253942L;
	private String rstRollstockid;
	private String rstDayofthewk;

	public FltrollstockmgmtId() {
	}

	@Column(name = "RST_ROLLSTOCKID", nullable = false)
	public String getRstRollstockid() {
		return this.rstRollstockid;
	}

	public void setRstRollstockid(String rstRollstockid) {
		this.rstRollstockid = rstRollstockid;
	}

	/**
	 * The day is read as text from a DATETIME column, e.g. "2024-06-01 00:00:00": DbgetFlight binds
	 * it as a String (an ISO date-time such as "2024-06-01T00:00:00") and keeps what precedes the
	 * first space, while RollingStockFlightBookProcess binds a date, which the database converts.
	 */
	@Column(name = "RST_DAYOFTHEWK", nullable = false, columnDefinition = "DATETIME")
	public String getRstDayofthewk() {
		return this.rstDayofthewk;
	}

	public void setRstDayofthewk(String rstDayofthewk) {
		this.rstDayofthewk = rstDayofthewk;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof FltrollstockmgmtId)) {
			return false;
		}
		FltrollstockmgmtId that = (FltrollstockmgmtId) other;
		return (this.rstRollstockid == null ? that.getRstRollstockid() == null : this.rstRollstockid.equals(that.getRstRollstockid()))
				&& (this.rstDayofthewk == null ? that.getRstDayofthewk() == null : this.rstDayofthewk.equals(that.getRstDayofthewk()));
	}

	@Override
	public int hashCode() {
		int result = 17;
		result = 37 * result + (rstRollstockid == null ? 0 : rstRollstockid.hashCode());
		result = 37 * result + (rstDayofthewk == null ? 0 : rstDayofthewk.hashCode());
		return result;
	}

}
