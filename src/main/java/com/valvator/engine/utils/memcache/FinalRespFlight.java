/*
 * Groups an int, six Strings and one FinalRespFbc into a serializable bean. Serializing an
 * instance also writes the FinalRespFbc it refers to, which works because FinalRespFbc is
 * Serializable too. Getters return and setters store references directly, with no checks.
 */
package com.valvator.engine.utils.memcache;

import java.io.Serializable;

public final class FinalRespFlight implements Serializable {
		/**
		 * Changing this value makes streams serialized with the old value fail to deserialize with
		 * InvalidClassException.
		 */
		private static final long serialVersionUID = -5922872699449609329L;
		/**
		 * A primitive int, so it reads as 0 until setFchSeqno is called.
		 */
		private int fchSeqno;
		private String fchFromcity;
		private String fchTocity;
		private String fchAirlinecd;
		private String fchFltno;
		private String fchEnginetype;
		private String fchManufacturer;
		/**
		 * Null until setObjFinalRespFbc runs. The getter returns this same instance, so changes
		 * made through it show up in this object.
		 */
		private FinalRespFbc objFinalRespFbc; 
		
		public String getFchAirlinecd() {
			return fchAirlinecd;
		}
		public void setFchAirlinecd(String fchAirlinecd) {
			this.fchAirlinecd = fchAirlinecd;
		}
		public String getFchEnginetype() {
			return fchEnginetype;
		}
		public void setFchEnginetype(String fchEnginetype) {
			this.fchEnginetype = fchEnginetype;
		}
		public String getFchFltno() {
			return fchFltno;
		}
		public void setFchFltno(String fchFltno) {
			this.fchFltno = fchFltno;
		}
		public String getFchFromcity() {
			return fchFromcity;
		}
		public void setFchFromcity(String fchFromcity) {
			this.fchFromcity = fchFromcity;
		}
		public String getFchManufacturer() {
			return fchManufacturer;
		}
		public void setFchManufacturer(String fchManufacturer) {
			this.fchManufacturer = fchManufacturer;
		}
		public int getFchSeqno() {
			return fchSeqno;
		}
		public void setFchSeqno(int fchSeqno) {
			this.fchSeqno = fchSeqno;
		}
		public String getFchTocity() {
			return fchTocity;
		}
		public void setFchTocity(String fchTocity) {
			this.fchTocity = fchTocity;
		}
		public FinalRespFbc getObjFinalRespFbc() {
			return objFinalRespFbc;
		}
		public void setObjFinalRespFbc(FinalRespFbc objFinalRespFbc) {
			this.objFinalRespFbc = objFinalRespFbc;
		}
		
		
}
