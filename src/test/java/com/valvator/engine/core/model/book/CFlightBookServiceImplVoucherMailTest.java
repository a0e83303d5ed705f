/*
 * Checks the e-ticket mail sent after phase B: who it goes to, the text and layout of the PDF
 * inside it, the insurance line, and that a mail failure does not undo the booking. A GreenMail
 * SMTP server is started on a fixed free port before each test and stopped after it. Mails reach
 * that server because the JVM-wide default mail session is created on that port in the class
 * setup, before any booking sends. Each mail is read back through onlyMail, eTicket and text,
 * which also check that there is exactly one mail and that it has three parts.
 */
package com.valvator.engine.core.model.book;

import static com.valvator.engine.core.model.book.BookingFixture.airline;
import static com.valvator.engine.core.model.book.BookingFixture.futureMonday;
import static com.valvator.engine.core.model.book.BookingFixture.pendingThenBook;
import static com.valvator.engine.core.model.book.BookingFixture.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.valvator.engine.core.book.BookingResponse;
import com.valvator.engine.core.flights.book.interceptors.VoucherMailInterceptor;
import com.valvator.engine.core.model.book.BookingFixture.Leg;
import com.valvator.pojo.aig.AigKernel;
import com.valvator.pojo.aig.Aigmaster;
import com.valvator.pojo.aig.PaxAig;
import com.valvator.pojo.aig.dao.AigmasterDao;
import com.valvator.web.pojo.Airport;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The e-ticket of a booking from the example request (one adult on AI 101 DEL-BOM): after
 * book(request, searchType) the post-voucher interceptor of spring-config.xml makes the PDF from
 * the booking's voucher data and mails it to the customer, here through an in-process SMTP server.
 */
public class CFlightBookServiceImplVoucherMailTest {

	private static String monday;
	private static int port;
	/**
	 * A new server per test, so the mail count that onlyMail expects is never carried over from an
	 * earlier test.
	 */
	private GreenMail smtp;

	@BeforeClass
	public static void referenceDataAndMailSession() throws Exception {
		monday = futureMonday();
		// The airports are saved so the e-ticket can print names with codes, such as Delhi(DEL).
		save(airline("AI", "N"), airport("DEL", "Delhi"), airport("BOM", "Mumbai"));
		// Binding port 0 makes the system pick a free port; the socket is closed at once so
		// GreenMail can bind that port in each test.
		ServerSocket socket = new ServerSocket(0);
		port = socket.getLocalPort();
		socket.close();
		// MailComponent sends through javax.mail's JVM-wide default session, which keeps the host
		// and port of the first send; opened here on the test server's port, it takes the mails
		// meant for mailconfig.properties' 127.0.0.1:25.
		Properties props = new Properties();
		props.put("mail.smtp.host", "127.0.0.1");
		props.put("mail.smtp.port", String.valueOf(port));
		Session.getDefaultInstance(props, null);
	}

	@Before
	public void startSmtp() {
		smtp = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		smtp.start();
	}

	@After
	public void stopSmtp() {
		smtp.stop();
	}

	@Test
	public void aConfirmedBookingMailsItsETicketToTheCustomer() throws Exception {
		BookingResponse response = pendingThenBook("VCH-1", new Leg(monday));

		MimeMessage mail = onlyMail();
		// The recipient is the e-mail that recordPayment stored on the payment row.
		assertEquals("asha.rao@example.com", mail.getRecipients(Message.RecipientType.TO)[0].toString());
		assertEquals("noreply@localhost", mail.getFrom()[0].toString());
		assertTrue(mail.getSubject(), mail.getSubject().contains("VCH-1"));
		String pnr = response.getBookingResult().getPnrList().get(0);
		// the customer of the profile phase A stored, found by the payment's e-mail
		assertTrue(((Multipart) mail.getContent()).getBodyPart(0).getContent().toString().contains("<p>Dear Asha Rao,</p>"));
		String eTicket = text(eTicket(mail));
		assertTrue(eTicket, eTicket.startsWith("Ms Asha Rao,"));
		// 0600 and 0810 come from the leg's times, and 2h 10m is their difference; 5,250 is the
		// fare of 4500 plus the tax of 650.
		for (String expected : new String[] { "Confirmed VCH-1", "Air India Flight\n#101", "Economy\nRefundable",
				"Delhi(DEL)", "Mumbai(BOM)", "0600 hrs", "0810 hrs", "NonStop 2h 10m " + pnr, "Ms Asha Rao above 12 yrs",
				"1 Adult(s) :\tRs. 4,600", "Sub Total:\tRs. 4,600", "Fees & Surcharges :Rs. 650", "Total Cost :Rs. 5,250",
				"Grand Total :Rs. 5,250", "Rule 1: Cancellation before departure is 1500" }) {
			assertTrue(expected + " in\n" + eTicket, eTicket.contains(expected));
		}
		// No insurance row exists for VCH-1, so the e-ticket has no insurance line.
		assertFalse(eTicket.contains("Travel Insurance"));
	}

	@Test
	public void theInsuranceBoughtForThePassengersIsOnTheETicket() throws Exception {
		// what the host records when the customer buys the insurance for the booking's passenger
		int perPassenger = Integer.parseInt(AigKernel.getAigKernel().getAigProps("aigAmount"));
		// The insurance master row and one passenger row are stored under the confirmation id
		// before the booking runs, so the voucher can find them.
		Aigmaster master = new Aigmaster();
		master.setBookingId("VCH-2");
		master.setNoOfpassengers(1);
		master.setPerPasAmount(perPassenger);
		master.setPaymentdone(1);
		AigmasterDao dao = new AigmasterDao();
		dao.insertAigmaster(master);
		dao.insertAigPaxDetails(Collections.singletonList(new PaxAig()), "VCH-2");

		pendingThenBook("VCH-2", new Leg(monday));

		String eTicket = text(eTicket(onlyMail()));
		assertTrue(eTicket, eTicket.contains("Travel Insurance :Rs. " + perPassenger));
		// One passenger, so the total is the ticket's 5250 plus one insurance amount, with a
		// thousands separator: an amount of 200 would read 5,450.
		String total = String.format("%,d", 5250 + perPassenger);
		assertTrue(eTicket, eTicket.contains("Total Cost :Rs. " + total));
		assertTrue(eTicket, eTicket.contains("Grand Total :Rs. " + total));
	}

	@Test
	public void theMailedETicketIsAPdfThatRenders() throws Exception {
		pendingThenBook("VCH-3", new Leg(monday));

		Part attachment = eTicket(onlyMail());
		assertTrue(attachment.getFileName(), attachment.getFileName().matches("ETicket_VCH-3_\\d+\\.pdf"));
		File pdf = File.createTempFile("eticket", ".pdf");
		// The PNG file name the converter is expected to write for page 1, using the PDF's path
		// without .pdf as the output prefix.
		File png = new File(pdf.getPath().replace(".pdf", "-1.png"));
		try {
			Files.write(pdf.toPath(), bytes(attachment));
			Process pdftoppm = new ProcessBuilder("pdftoppm", "-png", "-r", "50", "-f", "1", "-l", "1", pdf.getPath(),
					pdf.getPath().replace(".pdf", "")).redirectErrorStream(true).start();
			// The output is read before waitFor so a full pipe cannot block the converter; it also
			// serves as the failure message.
			String output = new String(readAll(pdftoppm.getInputStream()), "UTF-8");
			assertEquals(output, 0, pdftoppm.waitFor());
			assertTrue(png.length() > 0);
		} finally {
			pdf.delete();
			png.delete();
		}
	}

	@Test
	public void anUnreachableMailServerIsLoggedAndTheBookingStands() throws Exception {
		// Stopping the server before the booking makes the send fail while the booking goes on.
		smtp.stop();
		final List<String> errors = new ArrayList<String>();
		// Records the rendered message of each event at ERROR level or above that reaches this
		// logger.
		AppenderSkeleton appender = new AppenderSkeleton() {
			protected void append(LoggingEvent event) {
				if (event.getLevel().isGreaterOrEqual(Level.ERROR)) {
					errors.add(event.getRenderedMessage());
				}
			}

			public void close() {
			}

			public boolean requiresLayout() {
				return false;
			}
		};
		Logger logger = Logger.getLogger(VoucherMailInterceptor.class);
		logger.addAppender(appender);
		BookingResponse response;
		try {
			response = pendingThenBook("VCH-4", new Leg(monday));
		} finally {
			// Removed in finally so that this logger does not keep the appender after the test.
			logger.removeAppender(appender);
		}

		assertTrue(response.getBookingResult().getPnrList().get(0).matches("[A-Z0-9]{6}"));
		assertEquals("Confirmed", response.getBookingRequestWrapper().getVoucherData().get("pnrStatus"));
		// Exactly one error is logged, naming the booking and its recipient.
		assertEquals(Collections.singletonList("E-ticket mail of booking VCH-4 to asha.rao@example.com not sent"), errors);
	}

	private MimeMessage onlyMail() {
		// Waits up to 5000 ms for one mail; the assertion fails if none arrives.
		assertTrue(smtp.waitForIncomingEmail(5000, 1));
		MimeMessage[] mails = smtp.getReceivedMessages();
		// A second mail for the same booking fails here as well.
		assertEquals(1, mails.length);
		return mails[0];
	}

	/** The PDF part of the mail: body, e-ticket, logo. */
	private static Part eTicket(MimeMessage mail) throws Exception {
		Multipart parts = (Multipart) mail.getContent();
		assertEquals(3, parts.getCount());
		// The body refers to the logo as an inline cid image, which is the third part.
		assertTrue(parts.getBodyPart(0).getContent().toString().contains("cid:image"));
		assertEquals("mmtlogo.png", parts.getBodyPart(2).getFileName());
		return parts.getBodyPart(1);
	}

	private static String text(Part pdf) throws Exception {
		PdfReader reader = new PdfReader(bytes(pdf));
		StringBuilder text = new StringBuilder();
		// PDF pages are numbered from 1, and the text of each page is added in order.
		for (int page = 1; page <= reader.getNumberOfPages(); page++) {
			text.append(new PdfTextExtractor(reader).getTextFromPage(page));
		}
		return text.toString();
	}

	private static byte[] bytes(Part part) throws Exception {
		return readAll(part.getInputStream());
	}

	private static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		// Copies until read returns -1 at the end of the stream.
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	private static Airport airport(String code, String name) {
		Airport airport = new Airport();
		airport.setAipAptcd(code);
		airport.setAipAptname(name);
		// The city is set to the code itself.
		airport.setAipCity(code);
		airport.setAipStat("A");
		return airport;
	}
}
