/*
 * Saves Pnrdetails and Merchant rows through BookingHistory.insertRecord against the database,
 * then reads them back with fetchPnrDetails and viewRecords. Ids and codes carry a TBH prefix and
 * a high booking-id range to keep these rows apart from others.
 */
package com.valvator.engine.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

import com.valvator.web.pojo.Merchant;
import com.valvator.web.pojo.Pnrdetails;
import com.valvator.web.pojo.PnrdetailsId;

/** BookingHistory saving booking rows, reading PNR details back and listing the merchants. */
public class BookingHistoryTest {

	@Test
	public void insertsPnrsAndFetchesEachByBookingAndRefId() {
		BookingHistory history = new BookingHistory();
		// Two rows share one booking id but have different ref ids; the key is the pair, so both
		// are accepted.
		assertTrue(history.insertRecord(pnr(9200001L, "TBH-REF-1", "TBH1A", "120.50")));
		assertTrue(history.insertRecord(pnr(9200001L, "TBH-REF-2", "TBH1B", "80.00")));

		Pnrdetails first = history.fetchPnrDetails(9200001L, "TBH-REF-1");
		assertEquals("TBH1A", first.getPnrPnrno());
		// compareTo rather than equals, since BigDecimal.equals also compares scale and the stored
		// value may come back with another scale.
		assertEquals(0, new BigDecimal("120.50").compareTo(first.getPnrTotfare()));
		assertEquals("TBH1B", history.fetchPnrDetails(9200001L, "TBH-REF-2").getPnrPnrno());
		// Both parts of the key must match: an unknown ref id finds nothing, and so does a known
		// ref id under another booking id.
		assertNull(history.fetchPnrDetails(9200001L, "TBH-REF-3"));
		assertNull(history.fetchPnrDetails(9200002L, "TBH-REF-1"));
	}

	@Test
	public void insertRecordReturnsFalseWhenTheRowIsRejected() {
		BookingHistory history = new BookingHistory();
		Pnrdetails noId = pnr(9200011L, "TBH-REF-11", "TBH11", "1");
		// A row without its key is rejected, and insertRecord reports this as false rather than
		// throwing.
		noId.setId(null);

		assertFalse(history.insertRecord(noId));
	}

	@Test
	public void viewRecordsListsMerchantsByBankName() {
		BookingHistory history = new BookingHistory();
		history.insertRecord(merchant("TBH-M1", "TBH Bank One", "http://one/pay", "http://one/prvd"));
		history.insertRecord(merchant("TBH-M2", "TBH Bank Two", "http://two/pay", "http://two/prvd"));

		HashMap<?, ?> merchants = history.viewRecords();

		// viewRecords keys each merchant by bank name, with a list of merchant id, bank name,
		// merchant URL and provider URL in that order.
		assertEquals(Arrays.asList("TBH-M1", "TBH Bank One", "http://one/pay", "http://one/prvd"), merchants.get("TBH Bank One"));
		assertEquals(Arrays.asList("TBH-M2", "TBH Bank Two", "http://two/pay", "http://two/prvd"), merchants.get("TBH Bank Two"));
	}

	private static Pnrdetails pnr(long bookingId, String refId, String pnrNo, String totalFare) {
		Pnrdetails p = new Pnrdetails();
		p.setId(new PnrdetailsId(bookingId, refId));
		p.setPnrPnrno(pnrNo);
		p.setPnrAirlinecd("Q3");
		p.setPnrTotfare(new BigDecimal(totalFare));
		return p;
	}

	private static Merchant merchant(String id, String bank, String url, String providerUrl) {
		Merchant m = new Merchant();
		m.setMer_merchantid(id);
		m.setMer_bankname(bank);
		m.setMer_merchanturl(url);
		m.setMer_prvdurl(providerUrl);
		return m;
	}
}
