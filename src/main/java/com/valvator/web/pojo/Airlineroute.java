package com.valvator.web.pojo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * An airline flying a route (table mmt.airlineroute), with its route status, buddy-city
 * connection flag and featured flight.
 */
@Entity
@Table(name = "airlineroute", catalog = "mmt")
public class Airlineroute implements java.io.Serializable {

	private static final long serialVersionUID = -7907711104253666259L;
	private AirlinerouteId id;
	private Route route;
	private Airline airline;
	private char airRoutstat;
	private Byte airMovedown;
	private char airBuddycityconn;
	private Date airRoutstartdt;
	private String airFlightno;
	private Character airMmtfeatured;

	public Airlineroute() {
	}

	@EmbeddedId
	public AirlinerouteId getId() {
		return this.id;
	}

	public void setId(AirlinerouteId id) {
		this.id = id;
	}

	/**
	 * The route, joined on the route id held in the embedded id.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "AIR_RUTID", nullable = false, insertable = false, updatable = false)
	public Route getRoute() {
		return this.route;
	}

	public void setRoute(Route route) {
		this.route = route;
	}

	/**
	 * The airline, joined on the airline code held in the embedded id.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "AIR_AIRLINECD", nullable = false, insertable = false, updatable = false)
	public Airline getAirline() {
		return this.airline;
	}

	public void setAirline(Airline airline) {
		this.airline = airline;
	}

	/**
	 * 'A' when the airline is active on the route.
	 */
	@Column(name = "AIR_ROUTSTAT")
	public char getAirRoutstat() {
		return this.airRoutstat;
	}

	public void setAirRoutstat(char airRoutstat) {
		this.airRoutstat = airRoutstat;
	}

	@Column(name = "AIR_MOVEDOWN")
	public Byte getAirMovedown() {
		return this.airMovedown;
	}

	public void setAirMovedown(Byte airMovedown) {
		this.airMovedown = airMovedown;
	}

	/**
	 * 'Y' or 'y' when the route may be used as a buddy-city leg.
	 */
	@Column(name = "AIR_BUDDYCITYCONN")
	public char getAirBuddycityconn() {
		return this.airBuddycityconn;
	}

	public void setAirBuddycityconn(char airBuddycityconn) {
		this.airBuddycityconn = airBuddycityconn;
	}

	@Temporal(TemporalType.DATE)
	@Column(name = "AIR_ROUTSTARTDT")
	public Date getAirRoutstartdt() {
		return this.airRoutstartdt;
	}

	public void setAirRoutstartdt(Date airRoutstartdt) {
		this.airRoutstartdt = airRoutstartdt;
	}

	@Column(name = "AIR_FLIGHTNO")
	public String getAirFlightno() {
		return this.airFlightno;
	}

	public void setAirFlightno(String airFlightno) {
		this.airFlightno = airFlightno;
	}

	@Column(name = "AIR_MMTFEATURED")
	public Character getAirMmtfeatured() {
		return this.airMmtfeatured;
	}

	public void setAirMmtfeatured(Character airMmtfeatured) {
		this.airMmtfeatured = airMmtfeatured;
	}

}
