/*
 * Maps one row of pnrcancellationrule to a JavaBean keyed by the five-part PnrCancellationruleId.
 * Besides the fare basis string, it holds four Integer columns and eight BigDecimal amounts,
 * paired as Bd and Ad, for cancellation and date change. Every non-key column is optional, and
 * nothing here computes with them.
 */
package com.valvator.web.pojo;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Cancellation and date-change rules of a PNR per passenger type, table pnrcancellationrule in
 * catalog mmt. Bd columns apply before departure, Ad columns after departure.
 */
@Entity
@Table(name = "pnrcancellationrule", catalog = "mmt")
public class PnrCancellationrule implements java.io.Serializable {

	private static final long serialVersionUID = 2287064289084170326L;
	/**
	 * Nothing is generated; all five key parts must be set before persisting.
	 */
	private PnrCancellationruleId id;
	/**
	 * Not part of the key, so rows that differ only in this value cannot coexist.
	 */
	private String pcrFbc;
	/**
	 * The four Integer columns are wrappers: a null column reads as null, and auto-unboxing it
	 * into an int throws NullPointerException.
	 */
	private Integer pcrNonrefundableBd;
	private Integer pcrNonrefundableAd;
	private BigDecimal pcrCancellationPenaltyBd;
	private BigDecimal pcrCancellationPenaltyAd;
	private BigDecimal pcrCancellationMarkupBd;
	private BigDecimal pcrCancellationMarkupAd;
	private Integer pcrDatechangeNotAllowedBd;
	private Integer pcrDatechangeNotAllowedAd;
	private BigDecimal pcrDatechangePenaltyBd;
	private BigDecimal pcrDatechangePenaltyAd;
	private BigDecimal pcrDatechangeMarkupBd;
	private BigDecimal pcrDatechangeMarkupAd;

	public PnrCancellationrule() {
	}

	@EmbeddedId
	public PnrCancellationruleId getId() {
		return this.id;
	}

	public void setId(PnrCancellationruleId id) {
		this.id = id;
	}

	@Column(name = "PCR_FBC")
	public String getPcrFbc() {
		return this.pcrFbc;
	}

	public void setPcrFbc(String pcrFbc) {
		this.pcrFbc = pcrFbc;
	}

	/**
	 * Column names come from the getter annotations, so renaming a getter changes the JPA property
	 * name but not the column.
	 */
	@Column(name = "PCR_NONREFUNDABLEBD")
	public Integer getPcrNonrefundableBd() {
		return this.pcrNonrefundableBd;
	}

	public void setPcrNonrefundableBd(Integer pcrNonrefundableBd) {
		this.pcrNonrefundableBd = pcrNonrefundableBd;
	}

	@Column(name = "PCR_NONREFUNDABLEAD")
	public Integer getPcrNonrefundableAd() {
		return this.pcrNonrefundableAd;
	}

	public void setPcrNonrefundableAd(Integer pcrNonrefundableAd) {
		this.pcrNonrefundableAd = pcrNonrefundableAd;
	}

	@Column(name = "PCR_CANCELLATIONPENALTYBD")
	public BigDecimal getPcrCancellationPenaltyBd() {
		return this.pcrCancellationPenaltyBd;
	}

	public void setPcrCancellationPenaltyBd(BigDecimal pcrCancellationPenaltyBd) {
		this.pcrCancellationPenaltyBd = pcrCancellationPenaltyBd;
	}

	@Column(name = "PCR_CANCELLATIONPENALTYAD")
	public BigDecimal getPcrCancellationPenaltyAd() {
		return this.pcrCancellationPenaltyAd;
	}

	public void setPcrCancellationPenaltyAd(BigDecimal pcrCancellationPenaltyAd) {
		this.pcrCancellationPenaltyAd = pcrCancellationPenaltyAd;
	}

	@Column(name = "PCR_CANCELLATIONMARKUPBD")
	public BigDecimal getPcrCancellationMarkupBd() {
		return this.pcrCancellationMarkupBd;
	}

	public void setPcrCancellationMarkupBd(BigDecimal pcrCancellationMarkupBd) {
		this.pcrCancellationMarkupBd = pcrCancellationMarkupBd;
	}

	@Column(name = "PCR_CANCELLATIONMARKUPAD")
	public BigDecimal getPcrCancellationMarkupAd() {
		return this.pcrCancellationMarkupAd;
	}

	public void setPcrCancellationMarkupAd(BigDecimal pcrCancellationMarkupAd) {
		this.pcrCancellationMarkupAd = pcrCancellationMarkupAd;
	}

	@Column(name = "PCR_DATECHANGENOTALLOWEDBD")
	public Integer getPcrDatechangeNotAllowedBd() {
		return this.pcrDatechangeNotAllowedBd;
	}

	public void setPcrDatechangeNotAllowedBd(Integer pcrDatechangeNotAllowedBd) {
		this.pcrDatechangeNotAllowedBd = pcrDatechangeNotAllowedBd;
	}

	@Column(name = "PCR_DATECHANGENOTALLOWEDAD")
	public Integer getPcrDatechangeNotAllowedAd() {
		return this.pcrDatechangeNotAllowedAd;
	}

	public void setPcrDatechangeNotAllowedAd(Integer pcrDatechangeNotAllowedAd) {
		this.pcrDatechangeNotAllowedAd = pcrDatechangeNotAllowedAd;
	}

	/**
	 * The date-change amounts mirror the cancellation ones: penalty and markup, each split into Bd
	 * and Ad columns.
	 */
	@Column(name = "PCR_DATECHANGEPENALTYBD")
	public BigDecimal getPcrDatechangePenaltyBd() {
		return this.pcrDatechangePenaltyBd;
	}

	public void setPcrDatechangePenaltyBd(BigDecimal pcrDatechangePenaltyBd) {
		this.pcrDatechangePenaltyBd = pcrDatechangePenaltyBd;
	}

	@Column(name = "PCR_DATECHANGEPENALTYAD")
	public BigDecimal getPcrDatechangePenaltyAd() {
		return this.pcrDatechangePenaltyAd;
	}

	public void setPcrDatechangePenaltyAd(BigDecimal pcrDatechangePenaltyAd) {
		this.pcrDatechangePenaltyAd = pcrDatechangePenaltyAd;
	}

	@Column(name = "PCR_DATECHANGEMARKUPBD")
	public BigDecimal getPcrDatechangeMarkupBd() {
		return this.pcrDatechangeMarkupBd;
	}

	public void setPcrDatechangeMarkupBd(BigDecimal pcrDatechangeMarkupBd) {
		this.pcrDatechangeMarkupBd = pcrDatechangeMarkupBd;
	}

	/**
	 * Last mapped column. Adding a rule column needs a new field plus an annotated getter and
	 * setter pair, since access goes through the getters.
	 */
	@Column(name = "PCR_DATECHANGEMARKUPAD")
	public BigDecimal getPcrDatechangeMarkupAd() {
		return this.pcrDatechangeMarkupAd;
	}

	/**
	 * The setter keeps the reference passed in; BigDecimal is immutable, so the shared reference
	 * cannot alter this entity's value afterwards.
	 */
	public void setPcrDatechangeMarkupAd(BigDecimal pcrDatechangeMarkupAd) {
		this.pcrDatechangeMarkupAd = pcrDatechangeMarkupAd;
	}
}
