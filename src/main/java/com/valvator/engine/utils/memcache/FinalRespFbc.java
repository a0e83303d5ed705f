/*
 * Groups three Strings, two Dates, a Float and a currency String into a serializable bean. Each
 * getter returns the stored reference and each setter stores the given one, with no checks or
 * derived values.
 */
package com.valvator.engine.utils.memcache;

import java.io.Serializable;
import java.util.Date;

/**
 * Declared final, so no subclass can add fields or change these accessors.
 */
public final class FinalRespFbc implements Serializable{
	/**
	 * Changing this value makes streams serialized with the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1462901594696725574L;
		private String fcaFbc;
		private String fcaRbd;
		private String fcaAvailability;
		/**
		 * The setters store the given Date and the getters return it, so a caller that mutates
		 * either object also changes this field.
		 */
		private Date fcaDeptdt;
		private Date fcaArrivaldt;
		/**
		 * A boxed Float, so it is null until set; unboxing a null into a float throws
		 * NullPointerException.
		 */
		private Float fcfBasefare;
		private String fcfCurrencytype;
		public Date getFcaArrivaldt() {
			return fcaArrivaldt;
		}
		public void setFcaArrivaldt(Date fcaArrivaldt) {
			this.fcaArrivaldt = fcaArrivaldt;
		}
		public String getFcaAvailability() {
			return fcaAvailability;
		}
		public void setFcaAvailability(String fcaAvailability) {
			this.fcaAvailability = fcaAvailability;
		}
		public Date getFcaDeptdt() {
			return fcaDeptdt;
		}
		public void setFcaDeptdt(Date fcaDeptdt) {
			this.fcaDeptdt = fcaDeptdt;
		}
		public String getFcaFbc() {
			return fcaFbc;
		}
		public void setFcaFbc(String fcaFbc) {
			this.fcaFbc = fcaFbc;
		}
		public String getFcaRbd() {
			return fcaRbd;
		}
		public void setFcaRbd(String fcaRbd) {
			this.fcaRbd = fcaRbd;
		}
		public Float getFcfBasefare() {
			return fcfBasefare;
		}
		public void setFcfBasefare(Float fcfBasefare) {
			this.fcfBasefare = fcfBasefare;
		}
		public String getFcfCurrencytype() {
			return fcfCurrencytype;
		}
		public void setFcfCurrencytype(String fcfCurrencytype) {
			this.fcfCurrencytype = fcfCurrencytype;
		}
}
