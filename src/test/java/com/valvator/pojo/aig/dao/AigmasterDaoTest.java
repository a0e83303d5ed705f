/*
 * Exercises AigmasterDao against the database through Hibernate. The first test inserts a master
 * row for a booking, links passenger rows, reads counts, amounts and the policy number back, marks
 * payment done, and writes server details. It confirms the writes by reading with its own
 * Hibernate sessions. The second test checks the defaults read for an unknown booking (zeros and
 * an empty policy number). It also checks that two masters sharing one booking id are both counted
 * and both updated.
 */
package com.valvator.pojo.aig.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.valvator.admin.HibernateUtil;
import com.valvator.pojo.aig.Aigmaster;
import com.valvator.pojo.aig.PaxAig;
import com.valvator.pojo.aig.ServerDetails;

import java.util.Arrays;
import java.util.List;

import org.hibernate.Session;
import org.junit.Test;

/**
 * The AIG insurance rows of a booking, written and read through AigmasterDao.
 */
public class AigmasterDaoTest {

	/**
	 * JUnit creates a new test instance for each test method, so each test gets its own DAO.
	 */
	private final AigmasterDao dao = new AigmasterDao();

	@Test
	public void walksTheInsuranceOfOneBooking() {
		String bookingId = "AIGT-LIFE-1";
		Aigmaster master = master(bookingId, 3, 175, "POL-AIGT-77");
		assertTrue(dao.insertAigmaster(master));
		// The id is filled in by the insert, and the link check below relies on it.
		assertNotNull(master.getId());
		assertEquals(1, dao.getRowsCount(bookingId));

		assertTrue(dao.insertAigPaxDetails(Arrays.asList(new PaxAig(), new PaxAig()), bookingId));
		// Counts the passenger rows actually inserted (2), while the next line reads the declared
		// passenger count stored on the master (3).
		assertEquals(2, dao.getPassengersForInsurance(bookingId));
		assertEquals(3, dao.getNoOfPassengers(bookingId));
		assertEquals(175, dao.getPerPaxAmount(bookingId));
		assertEquals("POL-AIGT-77", dao.getPolicyNumber(bookingId));

		// Returns the number of master rows updated, and the read below shows paymentdone moving
		// from 0 to 1.
		assertEquals(1, dao.updateAigmaster(bookingId));
		Session session = HibernateUtil.getSessionFactory().openSession();
		try {
			assertEquals(Integer.valueOf(1), ((Aigmaster) session.get(Aigmaster.class, master.getId())).getPaymentdone());
			// Both passenger rows carry the master's id, so insertAigPaxDetails resolved the
			// booking id to that master.
			List<?> links = session.createQuery("select p.aigmasterId from PaxAig p where p.aigmasterId = :id").setInteger("id", master.getId()).list();
			assertEquals(Arrays.asList(master.getId(), master.getId()), links);
		} finally {
			session.close();
		}

		ServerDetails serverDetails = new ServerDetails();
		// An empty ServerDetails is enough, because the test only checks that a row with the
		// assigned id can be read back.
		assertTrue(dao.insertServerDetails(serverDetails));
		session = HibernateUtil.getSessionFactory().openSession();
		try {
			assertNotNull(session.get(ServerDetails.class, serverDetails.getId()));
		} finally {
			session.close();
		}
	}

	@Test
	public void unknownBookingReadsDefaultsAndRepeatedMastersAreAllCountedAndPaid() {
		String unknown = "AIGT-NONE-1";
		assertEquals(0, dao.getRowsCount(unknown));
		assertEquals(0, dao.getPassengersForInsurance(unknown));
		assertEquals(0, dao.getNoOfPassengers(unknown));
		assertEquals(0, dao.getPerPaxAmount(unknown));
		// A missing policy reads as an empty string, not null.
		assertEquals("", dao.getPolicyNumber(unknown));
		assertEquals(0, dao.updateAigmaster(unknown));

		String bookingId = "AIGT-TWICE-1";
		// Two masters share one booking id and both have a null policy number.
		dao.insertAigmaster(master(bookingId, 1, 90, null));
		dao.insertAigmaster(master(bookingId, 1, 90, null));
		dao.insertAigPaxDetails(Arrays.asList(new PaxAig()), bookingId);
		assertEquals(2, dao.getRowsCount(bookingId));
		assertEquals(1, dao.getPassengersForInsurance(bookingId));
		// A null policy number reads back as "", the same as for an unknown booking.
		assertEquals("", dao.getPolicyNumber(bookingId));
		// Both rows for the booking are marked paid, so the update count is 2.
		assertEquals(2, dao.updateAigmaster(bookingId));
	}

	private static Aigmaster master(String bookingId, int passengers, int perPaxAmount, String policyNo) {
		Aigmaster master = new Aigmaster();
		master.setBookingId(bookingId);
		master.setNoOfpassengers(passengers);
		master.setPerPasAmount(perPaxAmount);
		// Every master starts unpaid, which makes the paymentdone change after updateAigmaster
		// visible.
		master.setPaymentdone(0);
		master.setPolicyNo(policyNo);
		return master;
	}
}
