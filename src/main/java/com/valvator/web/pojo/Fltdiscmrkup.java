/*
 * JPA entity mapping one row of table fltdiscmrkup in catalog mmt, with a String primary key that
 * the caller assigns because no generator is declared. The mapping annotations sit on the getters,
 * so the persistence provider uses property access and reads and writes state through these
 * getters and setters rather than the fields. Each rule has three one-to-many child collections.
 * Airlines and fare basis codes are the inverse side of a fltdiscmrkup property on the child.
 * Seasons are linked through a join column that this entity never writes. Amounts are BigDecimal,
 * and the booking and travel bounds are Dates with different temporal precisions.
 */
package com.valvator.web.pojo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Discount/markup rule of table mmt.fltdiscmrkup, keyed by its configuration id. DbgetFlight reads the
 * active rules (fdmStatus 'A') by from/to airport and copies them into FinalDisc; a rule may be narrowed
 * to airlines (FltdicmrkAirline), to fare basis codes (FltdicmrkFbc) and to seasons (FltdiscmrkSeason).
 */
@Entity
@Table(name = "fltdiscmrkup", catalog = "mmt")
public class Fltdiscmrkup implements java.io.Serializable {

	/**
	 * Fixed serialization id: if it changes, instances serialized under the old value no longer
	 * deserialize.
	 */
	private static final long serialVersionUID = 7653507098585928485L;
	private String fdmDiscmrkupcnfgid;
	private String fdmFrmapt;
	private String fdmTopapt;
	private String fdmSelairline;
	private String fdmStatus;
	/**
	 * The booking bounds are mapped as DATE and the travel bounds as TIMESTAMP, so only the travel
	 * bounds keep a time of day once stored and reloaded.
	 */
	private Date fdmBkingfrdt;
	private Date fdmBkingtodt;
	private Date fdmTrvlfrdt;
	private Date fdmTrvltodt;
	/**
	 * Each amount here is paired with a separate type string (custcomm with custcommtype, markup
	 * with markuptype, mmtcomm with mmtcommtype), and the two are read together. BigDecimal keeps
	 * decimal amounts exact where a double would round.
	 */
	private BigDecimal fdmCustcomm;
	private String fdmCustcommtype;
	private String fdmDesc;
	private String fdmDiscntmrkup;
	private String fdmFltno;
	private String fdmFlttime;
	private BigDecimal fdmMarkup;
	private String fdmMarkuptype;
	private BigDecimal fdmMmtcomm;
	private String fdmMmtcommtype;
	private String fdmOpqdesc;
	private String fdmOpqstat;
	/**
	 * Every collection starts as an empty set, so a newly built, unsaved rule returns an empty set
	 * rather than null. When the rule is loaded, the provider may install its own set through the
	 * setter.
	 */
	private Set<FltdiscmrkSeason> fltdiscmrkSeasons = new HashSet<FltdiscmrkSeason>(0);
	private Set<FltdicmrkFbc> fltdicmrkFbcs = new HashSet<FltdicmrkFbc>(0);
	private Set<FltdicmrkAirline> fltdicmrkAirlines = new HashSet<FltdicmrkAirline>(0);

	/**
	 * JPA needs a no-argument constructor to build instances when loading rows.
	 */
	public Fltdiscmrkup() {
	}

	@Id
	@Column(name = "FDM_DISCMRKUPCNFGID", unique = true, nullable = false)
	public String getFdmDiscmrkupcnfgid() {
		return this.fdmDiscmrkupcnfgid;
	}

	public void setFdmDiscmrkupcnfgid(String fdmDiscmrkupcnfgid) {
		this.fdmDiscmrkupcnfgid = fdmDiscmrkupcnfgid;
	}

	@Column(name = "FDM_FRMAPT")
	public String getFdmFrmapt() {
		return this.fdmFrmapt;
	}

	public void setFdmFrmapt(String fdmFrmapt) {
		this.fdmFrmapt = fdmFrmapt;
	}

	@Column(name = "FDM_TOPAPT")
	public String getFdmTopapt() {
		return this.fdmTopapt;
	}

	public void setFdmTopapt(String fdmTopapt) {
		this.fdmTopapt = fdmTopapt;
	}

	/**
	 * Queried as 'A' for rules that apply to every airline.
	 */
	@Column(name = "FDM_SELAIRLINE")
	public String getFdmSelairline() {
		return this.fdmSelairline;
	}

	public void setFdmSelairline(String fdmSelairline) {
		this.fdmSelairline = fdmSelairline;
	}

	/**
	 * Only rules with status 'A' are read.
	 */
	@Column(name = "FDM_STATUS")
	public String getFdmStatus() {
		return this.fdmStatus;
	}

	public void setFdmStatus(String fdmStatus) {
		this.fdmStatus = fdmStatus;
	}

	/**
	 * TemporalType.DATE drops the time part, so a bound set with a time of day reloads as midnight
	 * of that day.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "FDM_BKINGFRDT")
	public Date getFdmBkingfrdt() {
		return this.fdmBkingfrdt;
	}

	public void setFdmBkingfrdt(Date fdmBkingfrdt) {
		this.fdmBkingfrdt = fdmBkingfrdt;
	}

	@Temporal(TemporalType.DATE)
	@Column(name = "FDM_BKINGTODT")
	public Date getFdmBkingtodt() {
		return this.fdmBkingtodt;
	}

	public void setFdmBkingtodt(Date fdmBkingtodt) {
		this.fdmBkingtodt = fdmBkingtodt;
	}

	/**
	 * TemporalType.TIMESTAMP keeps the time of day, so range checks on travel bounds compare full
	 * instants.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "FDM_TRVLFRDT")
	public Date getFdmTrvlfrdt() {
		return this.fdmTrvlfrdt;
	}

	public void setFdmTrvlfrdt(Date fdmTrvlfrdt) {
		this.fdmTrvlfrdt = fdmTrvlfrdt;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "FDM_TRVLTODT")
	public Date getFdmTrvltodt() {
		return this.fdmTrvltodt;
	}

	public void setFdmTrvltodt(Date fdmTrvltodt) {
		this.fdmTrvltodt = fdmTrvltodt;
	}

	/**
	 * Read together with the type string from getFdmCustcommtype, which this entity does not
	 * check.
	 */
	@Column(name = "FDM_CUSTCOMM")
	public BigDecimal getFdmCustcomm() {
		return this.fdmCustcomm;
	}

	public void setFdmCustcomm(BigDecimal fdmCustcomm) {
		this.fdmCustcomm = fdmCustcomm;
	}

	@Column(name = "FDM_CUSTCOMMTYPE")
	public String getFdmCustcommtype() {
		return this.fdmCustcommtype;
	}

	public void setFdmCustcommtype(String fdmCustcommtype) {
		this.fdmCustcommtype = fdmCustcommtype;
	}

	@Column(name = "FDM_DESC")
	public String getFdmDesc() {
		return this.fdmDesc;
	}

	public void setFdmDesc(String fdmDesc) {
		this.fdmDesc = fdmDesc;
	}

	@Column(name = "FDM_DISCNTMRKUP")
	public String getFdmDiscntmrkup() {
		return this.fdmDiscntmrkup;
	}

	public void setFdmDiscntmrkup(String fdmDiscntmrkup) {
		this.fdmDiscntmrkup = fdmDiscntmrkup;
	}

	/**
	 * Comma-separated flight numbers; blank means the rule is not tied to flights.
	 */
	@Column(name = "FDM_FLTNO")
	public String getFdmFltno() {
		return this.fdmFltno;
	}

	public void setFdmFltno(String fdmFltno) {
		this.fdmFltno = fdmFltno;
	}

	@Column(name = "FDM_FLTTIME")
	public String getFdmFlttime() {
		return this.fdmFlttime;
	}

	public void setFdmFlttime(String fdmFlttime) {
		this.fdmFlttime = fdmFlttime;
	}

	@Column(name = "FDM_MARKUP")
	public BigDecimal getFdmMarkup() {
		return this.fdmMarkup;
	}

	public void setFdmMarkup(BigDecimal fdmMarkup) {
		this.fdmMarkup = fdmMarkup;
	}

	@Column(name = "FDM_MARKUPTYPE")
	public String getFdmMarkuptype() {
		return this.fdmMarkuptype;
	}

	public void setFdmMarkuptype(String fdmMarkuptype) {
		this.fdmMarkuptype = fdmMarkuptype;
	}

	@Column(name = "FDM_MMTCOMM")
	public BigDecimal getFdmMmtcomm() {
		return this.fdmMmtcomm;
	}

	public void setFdmMmtcomm(BigDecimal fdmMmtcomm) {
		this.fdmMmtcomm = fdmMmtcomm;
	}

	@Column(name = "FDM_MMTCOMMTYPE")
	public String getFdmMmtcommtype() {
		return this.fdmMmtcommtype;
	}

	public void setFdmMmtcommtype(String fdmMmtcommtype) {
		this.fdmMmtcommtype = fdmMmtcommtype;
	}

	@Column(name = "FDM_OPQDESC")
	public String getFdmOpqdesc() {
		return this.fdmOpqdesc;
	}

	public void setFdmOpqdesc(String fdmOpqdesc) {
		this.fdmOpqdesc = fdmOpqdesc;
	}

	@Column(name = "FDM_OPQSTAT")
	public String getFdmOpqstat() {
		return this.fdmOpqstat;
	}

	public void setFdmOpqstat(String fdmOpqstat) {
		this.fdmOpqstat = fdmOpqstat;
	}

	/**
	 * Seasons of this rule, joined on FDS_DISCMRKUPCNFGID of fltdiscmrkseason. The season
	 * rows carry no back-reference, so the collection is read-only here.
	 */
	@OneToMany
	@JoinColumn(name = "FDS_DISCMRKUPCNFGID", insertable = false, updatable = false)
	public Set<FltdiscmrkSeason> getFltdiscmrkSeasons() {
		return this.fltdiscmrkSeasons;
	}

	/**
	 * Replacing this set changes only the in-memory view. With insertable and updatable false on
	 * the join column, saving the rule writes nothing to the season rows.
	 */
	public void setFltdiscmrkSeasons(Set<FltdiscmrkSeason> fltdiscmrkSeasons) {
		this.fltdiscmrkSeasons = fltdiscmrkSeasons;
	}

	/**
	 * mappedBy makes the FltdicmrkFbc side own the foreign key. Adding an element here alone
	 * stores no link: the child's fltdiscmrkup property must point at this rule. No cascade is
	 * declared, so each child is persisted on its own.
	 */
	@OneToMany(mappedBy = "fltdiscmrkup")
	public Set<FltdicmrkFbc> getFltdicmrkFbcs() {
		return this.fltdicmrkFbcs;
	}

	public void setFltdicmrkFbcs(Set<FltdicmrkFbc> fltdicmrkFbcs) {
		this.fltdicmrkFbcs = fltdicmrkFbcs;
	}

	/**
	 * Same ownership rule as the fare basis set: the FltdicmrkAirline side holds the link through
	 * its fltdiscmrkup property, and there is no cascade.
	 */
	@OneToMany(mappedBy = "fltdiscmrkup")
	public Set<FltdicmrkAirline> getFltdicmrkAirlines() {
		return this.fltdicmrkAirlines;
	}

	public void setFltdicmrkAirlines(Set<FltdicmrkAirline> fltdicmrkAirlines) {
		this.fltdicmrkAirlines = fltdicmrkAirlines;
	}

}
