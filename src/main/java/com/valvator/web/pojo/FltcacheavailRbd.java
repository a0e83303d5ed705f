package com.valvator.web.pojo;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Seats left in one booking class of a cached flight (table mmt.fltcacheavailrbd);
 * decremented by a bulk HQL update when a booking is made.
 */
@Entity
@Table(name = "fltcacheavailrbd", catalog = "mmt")
public class FltcacheavailRbd implements java.io.Serializable {

	private static final long serialVersionUID = -7078137227774499460L;
	private FltcacheavailRbdId id;
	private Fltcacheavail fltcacheavail;
	private String fcrAvailability;

	public FltcacheavailRbd() {
	}

	@EmbeddedId
	public FltcacheavailRbdId getId() {
		return this.id;
	}

	public void setId(FltcacheavailRbdId id) {
		this.id = id;
	}

	/**
	 * The cached flight, joined on the sequence number held in the embedded id.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "FCA_SEQNO", nullable = false, insertable = false, updatable = false)
	public Fltcacheavail getFltcacheavail() {
		return this.fltcacheavail;
	}

	public void setFltcacheavail(Fltcacheavail fltcacheavail) {
		this.fltcacheavail = fltcacheavail;
	}

	/**
	 * A String on an integer column, because the booking's bulk HQL update subtracts seats
	 * from it.
	 */
	@Column(name = "FCR_AVAILABILITY", columnDefinition = "integer")
	public String getFcrAvailability() {
		return this.fcrAvailability;
	}

	public void setFcrAvailability(String fcrAvailability) {
		this.fcrAvailability = fcrAvailability;
	}

}
