/*
 * Seeds rows with save() (one transaction per call) or raw SQL with sql(), calls DbgetFlight's
 * readers, and checks the Final* beans they return. Each test uses its own code prefix and its own
 * numeric IDs. Nothing is deleted between tests, so only rows carrying that test's codes can match
 * its lookups. The factory helpers at the bottom fill just the columns the readers look at. The
 * lookup helpers find a bean by code in an unordered result and throw an AssertionError naming the
 * missing key. Routes must be saved in an earlier save() than their airline routes, because
 * airlineroute() copies the saved route's ID.
 */
package com.valvator.engine.utils.memcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.valvator.admin.HibernateUtil;
import com.valvator.web.pojo.Airline;
import com.valvator.web.pojo.AirlineBypass;
import com.valvator.web.pojo.AirlineBypassId;
import com.valvator.web.pojo.AirlineMct;
import com.valvator.web.pojo.AirlineMctId;
import com.valvator.web.pojo.Airlineroute;
import com.valvator.web.pojo.AirlinerouteId;
import com.valvator.web.pojo.Airport;
import com.valvator.web.pojo.Blacklistfbc;
import com.valvator.web.pojo.BlacklistfbcId;
import com.valvator.web.pojo.Buddycitytaxes;
import com.valvator.web.pojo.BuddycitytaxesId;
import com.valvator.web.pojo.Currconvert;
import com.valvator.web.pojo.FCity;
import com.valvator.web.pojo.FCityId;
import com.valvator.web.pojo.FbcDiscount;
import com.valvator.web.pojo.FbcDiscountId;
import com.valvator.web.pojo.FbcInoutbound;
import com.valvator.web.pojo.FbcInoutboundId;
import com.valvator.web.pojo.Fbcrbddetails;
import com.valvator.web.pojo.Fltcacheavail;
import com.valvator.web.pojo.FltcacheavailRbd;
import com.valvator.web.pojo.FltcacheavailRbdId;
import com.valvator.web.pojo.FltdicmrkAirline;
import com.valvator.web.pojo.FltdicmrkAirlineId;
import com.valvator.web.pojo.FltdicmrkFbc;
import com.valvator.web.pojo.FltdiscmrkSeason;
import com.valvator.web.pojo.Fltdiscmrkup;
import com.valvator.web.pojo.Fltfarecache;
import com.valvator.web.pojo.Fltrollstock;
import com.valvator.web.pojo.Fltrollstockmgmt;
import com.valvator.web.pojo.FltrollstockmgmtId;
import com.valvator.web.pojo.Promotflight;
import com.valvator.web.pojo.PromotflightId;
import com.valvator.web.pojo.Route;
import com.valvator.web.pojo.Uatpairlinetax;
import com.valvator.web.pojo.UatpairlinetaxId;
import com.valvator.web.pojo.Udfinfo;
import com.valvator.web.pojo.Urgenttravelcharges;
import com.valvator.web.pojo.UrgenttravelchargesId;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.junit.Test;

/**
 * DbgetFlight's readers against rows seeded in the test database, checked on the Final* beans they build.
 */
public class DbgetFlightTest {

	/**
	 * JUnit builds a new test instance for each test, so each test gets its own reader.
	 */
	private final DbgetFlight db = new DbgetFlight();

	@Test
	public void routesAirlinesAndCities() {
		// Airline DR2 is inactive. Airport DRA carries an e-ticket exception, city DRA names DRB
		// as its buddy, and DR1-DR2 connections at DRB need 2 hours.
		save(airline("DR1", "A"), airline("DR2", "I"), airport("DRA", "DRA-ETKT"), airport("DRB", "N"), airport("DRC", "N"),
				city("DRA", "DRB"), city("DRC", null), mct("DR1", "DR2", "DRB", 2));
		// A direct route plus two legs through the buddy city. They are saved before the airline
		// routes so that their IDs exist.
		Route direct = route("DRA", "DRC", 900);
		Route leg1 = route("DRA", "DRB", 300);
		Route leg2 = route("DRB", "DRC", 600);
		save(direct, leg1, leg2);
		// Move-down, featured flight and the featured flag are read back on DR1's details for the
		// direct route.
		Airlineroute featured = airlineroute(direct, "DR1", 'A', 'N');
		featured.setAirMovedown((byte) 3);
		featured.setAirFlightno("DR1-101");
		featured.setAirMmtfeatured('Y');
		// Both legs are flagged as buddy connections for DR1, but only leg1 is flagged for DR2.
		// The four bypass rows are: one FBC for the exact pair, one pair with no FBC, one FBC with
		// AL wildcards, and one with nothing set.
		save(featured, airlineroute(direct, "DR2", 'A', 'N'), airlineroute(leg1, "DR1", 'A', 'Y'), airlineroute(leg2, "DR1", 'A', 'Y'),
				airlineroute(leg2, "DR2", 'A', 'N'), bypass("DR1", 1, "DRF1", "DRA", "DRC"), bypass("DR1", 2, null, "DRA", "DRC"),
				bypass("DR1", 3, "DRF9", "AL", "AL"), bypass("DR1", 4, null, null, null));

		// Expected result: the direct route first, then one route through buddy city DRB.
		ArrayList routes = db.allRoutes("DRA", "DRC");
		assertEquals(2, routes.size());
		FinalRoute direct1 = (FinalRoute) routes.get(0);
		assertEquals("DRA", direct1.getFromCityCd());
		// Distances come back as strings.
		assertEquals("900", direct1.getDist());
		assertEquals(2, direct1.getAirLines().size());
		FinalAirlineDtls dr1 = airlineDtls(direct1.getAirLines(), "DR1");
		assertEquals("A", dr1.getStatus());
		assertEquals(3, dr1.getNumMoveDown());
		assertEquals("DR1-101", dr1.getAlFeaturedFlt());
		assertEquals("Y", dr1.getIsFeatured());
		// The e-ticket exception comes from the origin airport DRA's row.
		assertEquals("DRA-ETKT", dr1.getETicketException());
		// The bypass status and excluded FBCs come from the row that names DRF1 for DRA-DRC;
		// hsBypass is keyed by that FBC.
		assertEquals("B", dr1.getAlByPassStat());
		assertEquals("DRF1", dr1.getExcFbcs());
		assertEquals(1, ((List) dr1.getHsBypass().get("DRF1")).size());
		assertEquals(1, dr1.getAlFinalByrange().size());
		assertFalse(dr1.isBuddy());
		// DR2's airline-route row is active, so the expected "I" follows DR2's inactive airline
		// row.
		assertEquals("I", airlineDtls(direct1.getAirLines(), "DR2").getStatus());
		// The buddy route keeps both legs' distances: 300 for DRA-DRB in dist and 600 for DRB-DRC
		// in dist1.
		FinalRoute viaBuddy = (FinalRoute) routes.get(1);
		assertEquals("DRB", viaBuddy.getBCitycd());
		assertEquals("300", viaBuddy.getDist());
		assertEquals("600", viaBuddy.getDist1());
		// Leg2 has DR1 flagged 'Y' and DR2 flagged 'N', but only DR1 is expected in airLines1, so
		// only buddy-flagged carriers are kept on the legs.
		assertEquals(1, viaBuddy.getAirLines().size());
		assertTrue(((FinalAirlineDtls) viaBuddy.getAirLines().get(0)).isBuddy());
		assertEquals(1, viaBuddy.getAirLines1().size());
		assertEquals("DR1", ((FinalAirlineDtls) viaBuddy.getAirLines1().get(0)).getAirlineCd());

		// Airline lookup carries the airline's name, its MCT rows and its bypass data.
		FinalAirline airline = db.getDbAirlines("DR1");
		assertEquals("DR1 airways", airline.getAlnAirlinename());
		assertEquals(1, airline.getAlFinalMct().size());
		FinalMct mct = (FinalMct) airline.getAlFinalMct().get(0);
		assertEquals("DR2", mct.getAirline2());
		assertEquals("DRB", mct.getAirport());
		assertEquals(Integer.valueOf(2), mct.getAlmMcthrs());
		// Here the excluded FBC is DRF9, from the AL/AL bypass row, not the pair-specific DRF1
		// seen on the route.
		assertEquals("DRF9", airline.getExcFbcs());
		assertEquals(1, airline.getAlFinalByrange().size());
		// An unknown airline code returns null rather than an empty bean.
		assertNull(db.getDbAirlines("DRX"));
	}

	@Test
	public void anOriginWithOnlyASecondBuddyAndNoAirportRowKeepsItsRoutes() {
		// Origin DBA gets no airport row and names its buddy only in the second buddy slot.
		FCity origin = city("DBA", null);
		origin.setCitBdycity2("DBB");
		save(airline("DB1", "A"), airport("DBB", "N"), airport("DBC", "N"), origin, city("DBB", null), city("DBC", null));
		Route direct = route("DBA", "DBC", 900);
		Route leg1 = route("DBA", "DBB", 300);
		Route leg2 = route("DBB", "DBC", 600);
		save(direct, leg1, leg2);
		save(airlineroute(direct, "DB1", 'A', 'N'), airlineroute(leg1, "DB1", 'A', 'Y'), airlineroute(leg2, "DB1", 'A', 'Y'));

		ArrayList routes = db.allRoutes("DBA", "DBC");

		// Both the direct route and the one through DBB are still expected.
		assertEquals(2, routes.size());
		assertEquals("DBB", ((FinalRoute) routes.get(1)).getBCitycd());
	}

	@Test
	public void fareBasesCarryDiscountsPeriodsBypassAndPromotions() {
		// Of DF1's fare bases, 911001 matches the pair, 911002 matches through AL wildcards,
		// 911003 goes to another city, 911004 is inactive, and 911005 belongs to DF2. Only DFF1
		// and DFF2 should return.
		save(fbc(911001, "DF1", "DFA", "DFC", "DFF1", "A"), fbc(911002, "DF1", "AL", "AL", "DFF2", "A"), fbc(911003, "DF1", "DFA", "DFB", "DFF3", "A"),
				fbc(911004, "DF1", "DFA", "DFC", "DFF4", "I"), fbc(911005, "DF2", "DFA", "DFC", "DFF5", "A"), fbcDiscount(911001, "ADT", 5.5f),
				fbcDiscount(911001, "CHD", 0f), inoutbound(911001, "O"), bypass("DF1", 1, "DFF1", "DFA", "DFC"), promo(911101, "DFF1", "DF1", "A", "AL", "DFC"));

		// Arguments are origin, destination and airline.
		ArrayList fbcs = db.storeFbcs("DFA", "DFC", "DF1");
		assertEquals(2, fbcs.size());
		FinalFbcRbd dff1 = fareBasis(fbcs, "DFF1");
		assertEquals("Y", dff1.getFbcRbd());
		assertEquals("R-DFF1", dff1.getFbcRuleno());
		assertEquals("DFA", dff1.getAlbFromcity());
		// Of the ADT 5.5 and CHD 0 discounts, only ADT is expected, so a zero-percent discount is
		// left out.
		assertEquals(1, dff1.getObjFinalFbcDiscType().size());
		FinalFbcDiscType adult = (FinalFbcDiscType) dff1.getObjFinalFbcDiscType().get(0);
		assertEquals("ADT", adult.getFbdDiscounttype());
		assertEquals(5.5f, adult.getFbdDiscountvalue(), 0f);
		assertEquals(1, dff1.getObjFinalIOBound().size());
		assertEquals("O", ((FinalIOBound) dff1.getObjFinalIOBound().get(0)).getFbtInoutflag());
		// Promotion 911101 names DFF1, any origin and destination DFC, so it attaches to DFF1 but
		// not to DFF2.
		assertTrue(promoCodes(dff1.getAlFinalPromo()).contains(911101L));
		assertFalse(promoCodes(fareBasis(fbcs, "DFF2").getAlFinalPromo()).contains(911101L));
	}

	@Test
	public void availabilityAndFaresForOneAirlineDay() {
		Fltcacheavail first = avail(912001, "DA1-11", "2031-03-04");
		Fltcacheavail same = avail(912002, "DA1-11", "2031-03-04");
		Fltcacheavail other = avail(912003, "DA1-12", "2031-03-04");
		// Rows 912001 and 912002 share flight DA1-11, so they should merge into one flight. DA1-13
		// has no RBD rows, and DA1-14 is on another day.
		save(first, same, other, avail(912004, "DA1-13", "2031-03-04"), avail(912005, "DA1-14", "2031-03-05"), rbd(912001, "Y", "9"),
				rbd(912001, "B", "4"), rbd(912002, "M", "2"), rbd(912003, "Y", "1"), rbd(912005, "Y", "7"),
				fare("DAF1", "2031-03-04", "4321.50", "250.25"), fare("DAF2", "2031-03-04", "1000.00", null), fare("DAF3", "2031-03-05", "1.00", null));

		ArrayList flights = db.getAvail("DAA", "DAC", "DA1", "2031-03-04");
		// Two flights, DA1-11 and DA1-12; DA1-13, with no RBD rows, is not expected.
		assertEquals(2, flights.size());
		FinalFlight merged = flight(flights, "DA1-11");
		assertEquals("JET", merged.getFchEnginetype());
		Set<String> rbds = new HashSet<String>();
		for (Object a : merged.getFltcacheAvails()) {
			rbds.add(((FinalAvail) a).getFcaRbd() + ((FinalAvail) a).getFcaAvailability());
		}
		// The merged flight holds the RBDs of both source rows: Y and B from 912001, and M from
		// 912002.
		assertEquals(new HashSet<String>(Arrays.asList("Y9", "B4", "M2")), rbds);
		assertEquals(1, flight(flights, "DA1-12").getFltcacheAvails().size());

		ArrayList fares = db.getFare("DAA", "DAC", "DA1", "2031-03-04");
		// DAF3 is dated 2031-03-05, so only DAF1 and DAF2 come back for the 4th.
		assertEquals(2, fares.size());
		FinalFare taxed = (FinalFare) (((FinalFare) fares.get(0)).getFcfFbc().equals("DAF1") ? fares.get(0) : fares.get(1));
		assertEquals(4321.5f, taxed.getFcfBasefare(), 0f);
		// The airline tax comes from the LCC tax column, and the currency from the fare type.
		assertEquals(250.25f, taxed.getFcfAirlineTax(), 0f);
		assertEquals("INR", taxed.getFcfCurrencytype());
	}

	@Test
	public void airlineDiscountsFallBackFromPairToAnyAirport() {
		// Airline-wide active rules (selAirline "A"), each listing flight numbers. DD1-1 appears
		// only in the any-to-any rule. DD1-2 is also in the to-only rule, DD1-3 also in the
		// from-only rule, and DD1-4 in all four plus the inactive pair rule.
		Fltdiscmrkup all = discount("DD-R1", "AL", "AL", "A", "A", "DD1-1,DD1-2,DD1-3,DD1-4");
		Fltdiscmrkup toOnly = discount("DD-R2", "AL", "DDC", "A", "A", "DD1-2,DD1-3,DD1-4");
		Fltdiscmrkup fromOnly = discount("DD-R3", "DDA", "AL", "A", "A", "DD1-3,DD1-4");
		Fltdiscmrkup pair = discount("DD-R4", "DDA", "DDC", "A", "A", "DD1-4");
		Fltdiscmrkup inactive = discount("DD-R5", "DDA", "DDC", "A", "I", "DD1-4");
		// Rules with selAirline "S" apply through airline links. R6 has no flight numbers, R7 also
		// has an FBC link, and R8 is linked only to DD9.
		Fltdiscmrkup linked = discount("DD-R6", "DDA", "DDC", "S", "A", null);
		Fltdiscmrkup linkedWithFbc = discount("DD-R7", "DDA", "DDC", "S", "A", "DD1-5");
		Fltdiscmrkup otherAirline = discount("DD-R8", "DDA", "DDC", "S", "A", "DD1-6");
		FltdiscmrkSeason season = new FltdiscmrkSeason();
		season.setFdsValue(new BigDecimal("7.50"));
		season.setFdsValuetype("P");
		save(all, toOnly, fromOnly, pair, inactive, linked, linkedWithFbc, otherAirline, season, linkAirline("DD1", linked),
				linkAirline("DD1", linkedWithFbc), linkAirline("DD9", otherAirline), linkFbc("DDF7", linkedWithFbc));
		// The season's link to rule DD-R4 is set by SQL after the save, using the season ID the
		// save produced.
		sql("update MMT.FLTDISCMRKSEASON set FDS_DISCMRKUPCNFGID = 'DD-R4' where FDS_SEASONID = " + season.getFdsSeasonid());

		HashMap discounts = db.getAlDiscounts("DDA", "DDC", "DD1");
		// Each flight number is expected under the most specific rule listing it. For DD1-3, the
		// from-only rule R3 wins over the to-only R2, and the pair rule R4 wins over all for
		// DD1-4.
		assertEquals("DD-R1", disc(discounts, "DD1-1").getFdmDiscmrkupcnfgid());
		assertEquals("DD-R2", disc(discounts, "DD1-2").getFdmDiscmrkupcnfgid());
		assertEquals("DD-R3", disc(discounts, "DD1-3").getFdmDiscmrkupcnfgid());
		FinalDisc mostSpecific = disc(discounts, "DD1-4");
		assertEquals("DD-R4", mostSpecific.getFdmDiscmrkupcnfgid());
		// The selected-airline field of the returned rule holds the searched airline code, not the
		// rule's "A".
		assertEquals("DD1", mostSpecific.getFdmSelairline());
		assertEquals(1, mostSpecific.getAlSeasons().size());
		// The season rows come back as FinalIOBound beans holding the season value.
		assertEquals(new BigDecimal("7.50"), ((FinalIOBound) mostSpecific.getAlSeasons().get(0)).getFdsValue());
		// The linked rule without flight numbers is expected under the bare airline code.
		assertEquals("DD-R6", disc(discounts, "DD1").getFdmDiscmrkupcnfgid());
		// The FBC-linked rule R7 and the rule linked only to DD9 are both expected to be absent.
		assertNull(discounts.get("DD1-5"));
		assertNull(discounts.get("DD1-6"));
	}

	/** Fails: a rule without flight numbers takes the key of the previous row's last flight number (DbgetFlight.java:675). */
	@Test
	public void airlineDiscountWithoutFlightNumbersIsKeyedByTheAirline() {
		// Two active rules for the same pair, read in this order: the first lists DN1-1, the
		// second lists no flight numbers.
		save(discount("DN-R1", "DNA", "DNC", "A", "A", "DN1-1"), discount("DN-R2", "DNA", "DNC", "A", "A", null));

		HashMap discounts = db.getAlDiscounts("DNA", "DNC", "DN1");
		assertEquals("DN-R1", disc(discounts, "DN1-1").getFdmDiscmrkupcnfgid());
		// The expectation is that the second rule sits under the airline code DN1, separate from
		// the DN1-1 key of the row before it.
		assertEquals("DN-R2", disc(discounts, "DN1").getFdmDiscmrkupcnfgid());
	}

	@Test
	public void fbcDiscountsMergeOverAirlineDiscounts() {
		// FBC-linked rules. F1, F2 and F5 have no airline link. F3 lists flight numbers and is
		// linked to DE1. F4 is linked only to DE9. A1 is an airline-wide rule covering DE1-9 and
		// DE1-6.
		Fltdiscmrkup anyPair = discount("DE-F1", "AL", "AL", "S", "A", null);
		Fltdiscmrkup pair = discount("DE-F2", "DEA", "DEC", "S", "A", null);
		Fltdiscmrkup fromOnly = discount("DE-F3", "DEA", "AL", "S", "A", "DE1-7,DE1-8");
		Fltdiscmrkup otherAirline = discount("DE-F4", "AL", "DEC", "S", "A", null);
		Fltdiscmrkup sameKey = discount("DE-F5", "AL", "AL", "S", "A", null);
		Fltdiscmrkup airlineWide = discount("DE-A1", "DEA", "DEC", "A", "A", "DE1-9,DE1-6");
		save(anyPair, pair, fromOnly, otherAirline, sameKey, airlineWide, linkFbc("DEF1", anyPair), linkFbc("DEF1", pair), linkFbc("DEF3", fromOnly),
				linkAirline("DE1", fromOnly), linkFbc("DEF4", otherAirline), linkAirline("DE9", otherAirline), linkFbc("DE1-9", sameKey));

		HashMap fbcOnly = db.getFbcDiscounts("DEA", "DEC", "DE1");
		FinalDisc def1 = disc(fbcOnly, "DEF1");
		// DEF1 is linked to both the AL/AL rule and the pair rule, and the pair rule F2 is
		// expected.
		assertEquals("DE-F2", def1.getFdmDiscmrkupcnfgid());
		assertEquals("DEF1", def1.getFdmFbc());
		// A rule with flight numbers is keyed "flightno_fbc" for each flight, and the same bean
		// object is shared under both keys.
		assertEquals("DE-F3", disc(fbcOnly, "DE1-7_DEF3").getFdmDiscmrkupcnfgid());
		assertSame(disc(fbcOnly, "DE1-7_DEF3"), disc(fbcOnly, "DE1-8_DEF3"));
		// F4 is linked only to DE9, so it is not found for DE1.
		assertNull(fbcOnly.get("DEF4"));

		// The merge lays FBC discounts over the airline discounts. F5's FBC code "DE1-9" equals
		// A1's flight-number key, so F5 replaces A1 there, while DE1-6 keeps A1.
		HashMap merged = db.getFinalDiscounts("DEA", "DEC", "DE1");
		assertEquals("DE-A1", disc(merged, "DE1-6").getFdmDiscmrkupcnfgid());
		assertEquals("DE-F5", disc(merged, "DE1-9").getFdmDiscmrkupcnfgid());
		assertEquals("DE-F2", disc(merged, "DEF1").getFdmDiscmrkupcnfgid());
	}

	@Test
	public void taxesAndCharges() {
		Urgenttravelcharges urgent = urgent("DT1", "DTA", "DTC", "350.00");
		urgent.setUtcIsperc("N");
		urgent.setUtcMinsinadvance(120);
		urgent.setUtcFBC("DTF1");
		Uatpairlinetax uatp = new Uatpairlinetax();
		UatpairlinetaxId uatpId = new UatpairlinetaxId();
		uatpId.setUptAirlinecd("DT1");
		uatpId.setUptFrcity("DTA");
		uatpId.setUptTocity("DTC");
		uatp.setId(uatpId);
		uatp.setUptAdttax(new BigDecimal("123.45"));
		uatp.setUptChdtax(new BigDecimal("100.50"));
		uatp.setUptInftax(new BigDecimal("10.25"));
		Udfinfo udf = new Udfinfo();
		udf.setCitycode("DTU");
		udf.setCityname("Dtu city");
		udf.setUdfamt(new BigDecimal("150.00"));
		save(urgent, urgent("DT1", "DTA", "DTB", "10.00"), urgent("DT2", "DTA", "DTC", "20.00"), uatp, udf, buddyTax("DTA", "DTC", "DT1-1", "DT1-2", "500.00"),
				buddyTax("DTA", "DTD", "ALL", "ALL", "100.00"), buddyTax("DTA", "DTD", "DT1-1", "DT1-2", "200.00"));

		// Only DT1's two charge rows come back; DT2's row is left out.
		ArrayList charges = db.getUrgentTravelChargesfromDB("DT1");
		assertEquals(2, charges.size());
		// The result order is not fixed, so the DTC row is picked by its destination.
		FinalUrgentTravelCharges toDtc = (FinalUrgentTravelCharges) (((FinalUrgentTravelCharges) charges.get(0)).getUtcTocity().equals("DTC") ? charges.get(0) : charges.get(1));
		assertEquals(new BigDecimal("350.00"), toDtc.getUtcValue());
		assertEquals(Integer.valueOf(120), toDtc.getUtcMinsinadvance());
		assertEquals("DTF1", toDtc.getUtcFBC());

		FinalUatpAirlineTax uatpTax = db.getUatpAirlineTaxesfromDB("DT1", "DTA", "DTC");
		// UATP taxes come back as strings of the stored decimals, scale kept, such as "100.50".
		assertEquals("123.45", uatpTax.getAdulttax());
		assertEquals("100.50", uatpTax.getChildtax());
		assertEquals("10.25", uatpTax.getInfanttax());
		// A pair with no UATP row returns null.
		assertNull(db.getUatpAirlineTaxesfromDB("DT1", "DTA", "DTB"));

		// For DTA-DTC, only the row with the exact flight numbers exists, and it is returned.
		FinalBuddyCityTax exact = db.getBuddyCityTaxesfromDB("DTA", "DTC", "DT1", "DT1-1", "DT1-2");
		assertEquals(new BigDecimal("500.00"), exact.getBuddyadttax());
		// For DTA-DTD, both an ALL/ALL row and an exact-flight row exist, and the ALL row (100.00)
		// is expected.
		FinalBuddyCityTax allFlights = db.getBuddyCityTaxesfromDB("DTA", "DTD", "DT1", "DT1-1", "DT1-2");
		assertEquals("ALL", allFlights.getFltnoseg1());
		assertEquals(new BigDecimal("100.00"), allFlights.getBuddyadttax());

		FinalUdfInfo udfInfo = db.getDBUdfInfo("DTU");
		assertEquals("Dtu city", udfInfo.getCityName());
		assertEquals(new BigDecimal("150.00"), udfInfo.getUdfamt());
	}

	@Test
	public void promotionsMatchFbcAirlineAndCitiesWithWildcards() {
		// For DPF1 on DP1 from DPA to DPC: 914001 matches through its FBC list and the AL origin.
		// 914002 matches through the ALL FBC, the ALL airline and the AL destination. 914003 is
		// inactive, 914004 is for DPX, and 914005 starts at DPB.
		save(promo(914001, "DPF1,DPF2", "DP1", "A", "AL", "DPC"), promo(914002, "ALL", "ALL", "A", "DPA", "AL"), promo(914003, "DPF1", "DP1", "I", "AL", "AL"),
				promo(914004, "DPF1", "DPX", "A", "AL", "AL"), promo(914005, "DPF1", "DP1", "A", "DPB", "AL"));

		ArrayList promos = db.getPromotions("DPF1", "DP1", "DPA", "DPC");
		Set<Long> mine = promoCodes(promos);
		// The set is cut down to this test's codes, so promotions from other rows in the shared
		// database do not affect the comparison.
		mine.retainAll(Arrays.asList(914001L, 914002L, 914003L, 914004L, 914005L));
		assertEquals(new HashSet<Long>(Arrays.asList(914001L, 914002L)), mine);
		for (Object p : promos) {
			if (((FinalPromotflight) p).getPflPromotcd() == 914001L) {
				// The matched promotion keeps its full FBC list, not just the searched code.
				assertEquals("DPF1,DPF2", ((FinalPromotflight) p).getPflFbc());
				assertEquals("DP1", ((FinalPromotflight) p).getAlnAirlinecd());
			}
		}
	}

	@Test
	public void generalConfigCurrencyAndBlacklistedFareBases() {
		// getGenConfig reads the first row; the lowest key comes first in H2's scan.
		sql("insert into MMT.GENFLTCONFIG (GFT_CONFIGID, GFT_DEFMCT, GFT_ETKTDEFADVHRS, GFT_NIGHTFLTFLAG, GFT_TAXBREAKDOWN) values (-914001, '90', '48', 'Y', 'N')");
		// A one-way rate from DQB to DQC, so the reverse lookup below finds nothing.
		Currconvert rate = new Currconvert();
		rate.setCnvSeqno(914001);
		rate.setCnvBasecurrtp("DQB");
		rate.setCnvBasecurrval(1L);
		rate.setCnvConvertcurrtp("DQC");
		rate.setCnvConvertcurrval(new BigDecimal("0.021500"));
		save(rate, blacklist("DK1", "DKF1"), blacklist("DK1", "DKF2"), blacklist("DK2", "DKF3"));

		FinalGenfltconfig config = db.getGenConfig();
		assertEquals("90", config.getGftDefmct());
		assertEquals("48", config.getGftEtktdefadvhrs());
		assertEquals("Y", config.getGftNightfltflag());

		FinalCurrconvert currency = db.getCurrency("DQB", "DQC");
		assertEquals(914001, currency.getCnvSeqno());
		assertEquals(new BigDecimal("0.021500"), currency.getCnvConvertcurrval());
		assertNull(db.getCurrency("DQC", "DQB"));

		// Blacklisted FBCs come back per airline. DK2's FBC is left out, and an airline with none
		// gives null.
		assertEquals(new HashSet<Object>(Arrays.asList("DKF1", "DKF2")), new HashSet<Object>(db.getBlackFbc("DK1")));
		assertNull(db.getBlackFbc("DK3"));
	}

	@Test
	public void rollingStockGroupedByFlightForAnActiveAirlineRoute() {
		Route route = route("DSA", "DSC", 700);
		// Only DS1 gets an airline route for DSA-DSC, so DS2's stock is not expected.
		save(airline("DS1", "A"), airline("DS2", "A"), route);
		// DS1-1 has two active stocks and one with status "D". DS1-2 has one stock with status
		// "S".
		save(airlineroute(route, "DS1", 'A', 'N'), stock("DSR1", "DS1", "DS1-1", "A"), stock("DSR2", "DS1", "DS1-1", "A"), stock("DSR3", "DS1", "DS1-1", "D"),
				stock("DSR4", "DS1", "DS1-2", "S"), stock("DSR5", "DS2", "DS2-1", "A"), stockDay("DSR1", "2500.75", 12), stockDay("DSR2", "1800.00", 5),
				stockDay("DSR3", "1.00", 1), stockDay("DSR4", "900.00", 3), stockDay("DSR5", "1.00", 1));

		// The date matches the day stored by stockDay(), which appends " 00:00:00".
		ArrayList flights = db.getStock("DSA", "DSC", "2031-03-04T00:00:00");
		assertEquals(2, flights.size());
		FinalFlight grouped = flight(flights, "DS1-1");
		// The "D" stock DSR3 is left out of the grouped flight.
		assertEquals(2, grouped.getFinalStocks().size());
		FinalStock dsr1 = (FinalStock) (((FinalStock) grouped.getFinalStocks().get(0)).getFrsRollstockid().equals("DSR1") ? grouped.getFinalStocks().get(0)
				: grouped.getFinalStocks().get(1));
		// The fare and seat count come from the stock's management row for the day.
		assertEquals(2500.75f, dsr1.getFrsFareamt(), 0f);
		assertEquals(Integer.valueOf(12), dsr1.getFrsNoofseat());
		FinalStock sold = (FinalStock) flight(flights, "DS1-2").getFinalStocks().get(0);
		// The stock's "S" status is expected in the sell flag, and the bean's status reads "A".
		assertEquals("S", sold.getFrsSellflag());
		assertEquals("A", sold.getFrsStatus());
	}

	/**
	 * Saves all the given entities in one transaction, in argument order. Link rows that point at
	 * a rule are passed after that rule.
	 */
	private static void save(Object... entities) {
		Session session = HibernateUtil.getSessionFactory().openSession();
		try {
			Transaction tx = session.beginTransaction();
			for (Object entity : entities) {
				session.save(entity);
			}
			tx.commit();
		} finally {
			session.close();
		}
	}

	/**
	 * Runs a native statement in its own transaction, for rows and columns the tests write
	 * directly in SQL.
	 */
	private static void sql(String statement) {
		Session session = HibernateUtil.getSessionFactory().openSession();
		try {
			Transaction tx = session.beginTransaction();
			session.createSQLQuery(statement).executeUpdate();
			tx.commit();
		} finally {
			session.close();
		}
	}

	/**
	 * The name "<code> airways" is what getDbAirlines is expected to return.
	 */
	private static Airline airline(String code, String stat) {
		Airline airline = new Airline();
		airline.setAlnAirlinecd(code);
		airline.setAlnAirlinename(code + " airways");
		airline.setAlnStat(stat);
		return airline;
	}

	private static Airport airport(String code, String eticketException) {
		Airport airport = new Airport();
		airport.setAipAptcd(code);
		airport.setAipCity(code);
		airport.setAipStat("A");
		airport.setAipEtktexception(eticketException);
		return airport;
	}

	/**
	 * Fills only the first buddy slot; a test needing the second slot sets it on the returned
	 * city.
	 */
	private static FCity city(String code, String buddy) {
		FCityId id = new FCityId();
		id.setCitCityid(code);
		FCity city = new FCity();
		city.setId(id);
		city.setCitStat("A");
		city.setCitBdycity1(buddy);
		return city;
	}

	private static AirlineMct mct(String airline1, String airline2, String airport, int hours) {
		AirlineMctId id = new AirlineMctId();
		id.setAlmAirlinecd1(airline1);
		id.setAlmAirlinecd2(airline2);
		id.setAlmAirport(airport);
		AirlineMct mct = new AirlineMct();
		mct.setId(id);
		mct.setAlmMcthrs(hours);
		return mct;
	}

	private static Route route(String from, String to, int dist) {
		Route route = new Route();
		route.setRutFrcity(from);
		route.setRutTocity(to);
		route.setRutDist(dist);
		return route;
	}

	/**
	 * Reads the route's ID, so the route must already be saved.
	 */
	private static Airlineroute airlineroute(Route route, String airline, char stat, char buddy) {
		AirlinerouteId id = new AirlinerouteId();
		id.setAirAirlinecd(airline);
		id.setAirRutid(route.getRutRouteid());
		Airlineroute airlineroute = new Airlineroute();
		airlineroute.setId(id);
		airlineroute.setAirRoutstat(stat);
		airlineroute.setAirBuddycityconn(buddy);
		return airlineroute;
	}

	/**
	 * Bypass rows are valid through all of 2031; null FBC or cities are kept as given.
	 */
	private static AirlineBypass bypass(String airline, long seq, String fbc, String from, String to) {
		AirlineBypassId id = new AirlineBypassId();
		id.setAlbAirlinecd(airline);
		id.setAlbSeqno(seq);
		AirlineBypass bypass = new AirlineBypass();
		bypass.setId(id);
		bypass.setAlbFbc(fbc);
		bypass.setAlbFromcity(from);
		bypass.setAlbTocity(to);
		bypass.setAlbFromdt(Date.valueOf("2031-01-01"));
		bypass.setAlbTodt(Date.valueOf("2031-12-31"));
		return bypass;
	}

	/**
	 * RBD "Y" and rule number "R-" plus the FBC are the values the fare-basis assertions check.
	 */
	private static Fbcrbddetails fbc(int id, String airline, String from, String to, String fbc, String stat) {
		Fbcrbddetails details = new Fbcrbddetails();
		details.setFbcFbcdtlsid(id);
		details.setFbcAirlinecd(airline);
		details.setFbcFraptid(from);
		details.setFbcToaptid(to);
		details.setFbcFbcd(fbc);
		details.setFbcRbd("Y");
		details.setFbcRuleno("R-" + fbc);
		details.setFbcFbcrbdstat(stat);
		return details;
	}

	private static FbcDiscount fbcDiscount(int fbcId, String type, float percent) {
		FbcDiscountId id = new FbcDiscountId();
		id.setFbdFbcdtlsid(fbcId);
		id.setFbdDiscounttype(type);
		FbcDiscount discount = new FbcDiscount();
		discount.setId(id);
		discount.setFbdDiscpercent(percent);
		return discount;
	}

	private static FbcInoutbound inoutbound(int fbcId, String flag) {
		FbcInoutboundId id = new FbcInoutboundId();
		id.setFbtFbcdtlsid(fbcId);
		id.setFbtInoutflag(flag);
		FbcInoutbound period = new FbcInoutbound();
		period.setId(id);
		period.setFbtFromdt(Date.valueOf("2031-01-01"));
		period.setFbtTodt(Date.valueOf("2031-06-30"));
		return period;
	}

	private static Promotflight promo(long code, String fbc, String airline, String status, String from, String to) {
		PromotflightId id = new PromotflightId();
		id.setPflPromotcd(code);
		id.setPflPromotname("promo " + code);
		Promotflight promo = new Promotflight();
		promo.setId(id);
		promo.setPflFbc(fbc);
		promo.setAlnAirlinecd(airline);
		promo.setPflStatus(status);
		promo.setPflFrcityid(from);
		promo.setPflTocityid(to);
		return promo;
	}

	/**
	 * Airline, airports and engine type are fixed as DA1, DAA-DAC and JET, the values getAvail is
	 * queried with.
	 */
	private static Fltcacheavail avail(long seq, String fltno, String day) {
		Fltcacheavail avail = new Fltcacheavail();
		avail.setFcaSeqno(seq);
		avail.setFcaAirlinecd("DA1");
		avail.setFcaFromapt("DAA");
		avail.setFcaToapt("DAC");
		avail.setFcaFltno(fltno);
		avail.setFcaTraveldt(day);
		avail.setFcaEnginetype("JET");
		return avail;
	}

	private static FltcacheavailRbd rbd(long seq, String rbd, String seats) {
		FltcacheavailRbdId id = new FltcacheavailRbdId();
		id.setFcaSeqno(seq);
		id.setFcrRbd(rbd);
		FltcacheavailRbd row = new FltcacheavailRbd();
		row.setId(id);
		row.setFcrAvailability(seats);
		return row;
	}

	/**
	 * A null tax leaves the LCC tax column null.
	 */
	private static Fltfarecache fare(String fbc, String day, String base, String tax) {
		Fltfarecache fare = new Fltfarecache();
		fare.setFchAirlinecd("DA1");
		fare.setFchFromapt("DAA");
		fare.setFchToapt("DAC");
		fare.setFchTraveldt(day);
		fare.setFchFbc(fbc);
		fare.setFchRbd("Y");
		fare.setFchBasefare(new BigDecimal(base));
		fare.setFchFaretype("INR");
		fare.setFchLcctax(tax == null ? null : new BigDecimal(tax));
		return fare;
	}

	/**
	 * selAirline "A" marks an airline-wide rule, and "S" a rule applied through its airline or FBC
	 * links. A null fltno means no flight numbers.
	 */
	private static Fltdiscmrkup discount(String id, String from, String to, String selAirline, String status, String fltno) {
		Fltdiscmrkup rule = new Fltdiscmrkup();
		rule.setFdmDiscmrkupcnfgid(id);
		rule.setFdmFrmapt(from);
		rule.setFdmTopapt(to);
		rule.setFdmSelairline(selAirline);
		rule.setFdmStatus(status);
		rule.setFdmFltno(fltno);
		rule.setFdmDiscntmrkup("D");
		return rule;
	}

	private static FltdicmrkAirline linkAirline(String airline, Fltdiscmrkup rule) {
		FltdicmrkAirlineId id = new FltdicmrkAirlineId();
		id.setFdfAirlinecd(airline);
		id.setFdfDiscmrkupcnfgid(rule.getFdmDiscmrkupcnfgid());
		FltdicmrkAirline link = new FltdicmrkAirline();
		link.setId(id);
		return link;
	}

	/**
	 * Unlike linkAirline, which copies the rule's ID, this link holds the rule object itself.
	 */
	private static FltdicmrkFbc linkFbc(String fbc, Fltdiscmrkup rule) {
		FltdicmrkFbc link = new FltdicmrkFbc();
		link.setFbiFbc(fbc);
		link.setFltdiscmrkup(rule);
		return link;
	}

	private static Urgenttravelcharges urgent(String airline, String from, String to, String value) {
		UrgenttravelchargesId id = new UrgenttravelchargesId();
		id.setUtcAirlinecd(airline);
		id.setUtcFromcity(from);
		id.setUtcTocity(to);
		Urgenttravelcharges charge = new Urgenttravelcharges();
		charge.setId(id);
		charge.setUtcValue(new BigDecimal(value));
		return charge;
	}

	private static Buddycitytaxes buddyTax(String from, String to, String seg1, String seg2, String adult) {
		BuddycitytaxesId id = new BuddycitytaxesId();
		id.setBtFromcity(from);
		id.setBtTocity(to);
		id.setBtAirlinecd("DT1");
		id.setBtFltnoseg1(seg1);
		id.setBtFltnoseg2(seg2);
		Buddycitytaxes tax = new Buddycitytaxes();
		tax.setId(id);
		tax.setBtBuddyadttax(new BigDecimal(adult));
		return tax;
	}

	private static Blacklistfbc blacklist(String airline, String fbc) {
		BlacklistfbcId id = new BlacklistfbcId();
		id.setBfbAirlinecd(airline);
		id.setBfbFbc(fbc);
		Blacklistfbc row = new Blacklistfbc();
		row.setId(id);
		return row;
	}

	/**
	 * Airports are fixed to DSA-DSC, and the FBC is "F" plus the stock ID.
	 */
	private static Fltrollstock stock(String id, String airline, String fltno, String status) {
		Fltrollstock stock = new Fltrollstock();
		stock.setFrsRollstockid(id);
		stock.setFrsFrapt("DSA");
		stock.setFrsToapt("DSC");
		stock.setFrsAirlinecd(airline);
		stock.setFrsFltno(fltno);
		stock.setFrsFbc("F" + id);
		stock.setFrsStatus(status);
		return stock;
	}

	/**
	 * The day string is the one getStock's 2031-03-04 query is expected to match.
	 */
	private static Fltrollstockmgmt stockDay(String stockId, String amount, int seats) {
		FltrollstockmgmtId id = new FltrollstockmgmtId();
		id.setRstRollstockid(stockId);
		id.setRstDayofthewk("2031-03-04 00:00:00");
		Fltrollstockmgmt day = new Fltrollstockmgmt();
		day.setId(id);
		day.setRstStockvld("Y");
		day.setRstAmtperticket(new BigDecimal(amount));
		day.setRstInv(seats);
		return day;
	}

	/**
	 * Linear search by airline code; throws an AssertionError naming the code if it is missing.
	 */
	private static FinalAirlineDtls airlineDtls(List airlines, String code) {
		for (Object a : airlines) {
			if (code.equals(((FinalAirlineDtls) a).getAirlineCd())) {
				return (FinalAirlineDtls) a;
			}
		}
		throw new AssertionError("no airline " + code + " in the route");
	}

	private static FinalFbcRbd fareBasis(List fbcs, String code) {
		for (Object f : fbcs) {
			if (code.equals(((FinalFbcRbd) f).getFbcFbcd())) {
				return (FinalFbcRbd) f;
			}
		}
		throw new AssertionError("no fare basis " + code);
	}

	private static FinalFlight flight(List flights, String fltno) {
		for (Object f : flights) {
			if (fltno.equals(((FinalFlight) f).getFchFltno())) {
				return (FinalFlight) f;
			}
		}
		throw new AssertionError("no flight " + fltno);
	}

	/**
	 * Fails with the map's keys in the message, so a wrong key is easy to spot.
	 */
	private static FinalDisc disc(HashMap discounts, String key) {
		FinalDisc disc = (FinalDisc) discounts.get(key);
		assertNotNull("no discount under " + key + " in " + discounts.keySet(), disc);
		return disc;
	}

	/**
	 * Collects promotion codes so tests can check membership without depending on order.
	 */
	private static Set<Long> promoCodes(List promos) {
		Set<Long> codes = new HashSet<Long>();
		for (Object p : promos) {
			codes.add(((FinalPromotflight) p).getPflPromotcd());
		}
		return codes;
	}
}
