/*
 * Maps one row of mmt.route to a bean whose getters carry the JPA annotations, so the provider
 * reads and writes its state through the getter and setter pairs. The id is generated by the
 * provider. The set of Airlineroute rows is the inverse side of a one-to-many association and is
 * filled from the route property of each Airlineroute.
 */
package com.valvator.web.pojo;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * City pair of table mmt.route, keyed by a generated route id. Its Airlineroute rows name the airlines
 * flying the pair.
 */
@Entity
@Table(name = "route", catalog = "mmt")
public class Route implements java.io.Serializable {

	private static final long serialVersionUID = 7007145164057095462L;
	private Integer rutRouteid;
	private String rutFrcity;
	private String rutTocity;
	private Integer rutDist;
	/**
	 * Starts as an empty set so that a new Route never hands out a null collection. The setter
	 * swaps in a different set reference rather than copying it.
	 */
	private Set<Airlineroute> airlineroutes = new HashSet<Airlineroute>(0);

	public Route() {
	}

	@Id
	@GeneratedValue
	@Column(name = "RUT_ROUTEID", unique = true, nullable = false)
	public Integer getRutRouteid() {
		return this.rutRouteid;
	}

	public void setRutRouteid(Integer rutRouteid) {
		this.rutRouteid = rutRouteid;
	}

	@Column(name = "RUT_FRCITY")
	public String getRutFrcity() {
		return this.rutFrcity;
	}

	public void setRutFrcity(String rutFrcity) {
		this.rutFrcity = rutFrcity;
	}

	@Column(name = "RUT_TOCITY")
	public String getRutTocity() {
		return this.rutTocity;
	}

	public void setRutTocity(String rutTocity) {
		this.rutTocity = rutTocity;
	}

	@Column(name = "RUT_DIST")
	public Integer getRutDist() {
		return this.rutDist;
	}

	public void setRutDist(Integer rutDist) {
		this.rutDist = rutDist;
	}

	/**
	 * mappedBy makes Airlineroute.route own the foreign key, so adding an element only to this set
	 * writes nothing. The route property of the Airlineroute must be set for the link to be
	 * stored.
	 */
	@OneToMany(mappedBy = "route")
	public Set<Airlineroute> getAirlineroutes() {
		return this.airlineroutes;
	}

	public void setAirlineroutes(Set<Airlineroute> airlineroutes) {
		this.airlineroutes = airlineroutes;
	}

}
