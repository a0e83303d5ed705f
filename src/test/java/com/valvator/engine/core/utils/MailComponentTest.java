/*
 * Starts a GreenMail SMTP server on a free port chosen in openMailSession and sends five mails
 * through MailComponent's overloads. It waits for the eight deliveries they produce, then indexes
 * the received messages by subject to check recipients, bodies, inline parts and attachments.
 * openMailSession must run before any send, because the JVM-wide javax.mail default session it
 * opens is the one the configured overload reuses.
 */
package com.valvator.engine.core.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;

/**
 * MailComponent's mails as its callers send them, received by an in-process SMTP server.
 */
public class MailComponentTest {

	private static final String HOST = "127.0.0.1";
	private static final String FROM = "noreply@localhost";
	private static int port;

	@Rule
	public final GreenMailRule greenMail = new GreenMailRule(new ServerSetup(port, HOST, ServerSetup.PROTOCOL_SMTP));

	@BeforeClass
	public static void openMailSession() throws Exception {
		// Port 0 makes the OS pick a free port. The socket is closed straight away so GreenMail
		// can bind that port.
		ServerSocket socket = new ServerSocket(0);
		port = socket.getLocalPort();
		socket.close();
		// MailComponent sends through javax.mail's JVM-wide default session, which keeps the host
		// and port of the first send; opening it here on the test server's port makes the mail
		// that takes its server from mailconfig.properties (127.0.0.1:25) come here too.
		Properties props = new Properties();
		props.put("mail.smtp.host", HOST);
		props.put("mail.smtp.port", String.valueOf(port));
		Session.getDefaultInstance(props, null);
	}

	@Test
	public void overloadsSendPlainHtmlAndAttachmentMails() throws Exception {
		MailComponent mail = new MailComponent();
		// A small PDF-like temp file serves as the existing attachment.
		File pdf = File.createTempFile("ETicket_", ".pdf");
		pdf.deleteOnExit();
		FileOutputStream out = new FileOutputStream(pdf);
		out.write("%PDF-1.4 voucher".getBytes("US-ASCII"));
		out.close();
		String p = String.valueOf(port);

		// This overload returns an int, 1 on success. The comma-separated recipient list gives two
		// TO addresses, and so two deliveries.
		assertEquals(1, mail.sendMail(HOST, p, FROM, "ops@localhost,dev@localhost", "<b>cache down</b>", "Plain"));
		// An empty list means no attachments, but the HTML mail still carries the configured logo
		// as a second part.
		assertTrue(mail.sendMail(HOST, p, FROM, "a@localhost", "Html", "<p>hello</p>", "", new ArrayList<String>()));
		// Each attachment entry is "path,contentId". The content ID becomes the part's Content-ID,
		// and a path with no file is skipped.
		assertTrue(mail.sendMail(HOST, p, FROM, "b@localhost", "Attached", "<p>see</p>",
				new ArrayList<String>(Arrays.asList(pdf.getPath() + ",eticket", "/no/such/file.pdf,gone"))));
		// Loads mailconfig.properties, from which the four-argument overload below takes its
		// server and logo.
		mail.getMailConfigProps();
		assertTrue(mail.sendMail(FROM, "c@localhost", "Configured", "<p>by config</p>"));
		// every entry of the blind copy list gets the mail
		assertTrue(mail.sendMail(HOST, p, FROM, "d@localhost", "Bcc", "<p>copies</p>", Arrays.asList("x@localhost", "y@localhost"),
				new ArrayList<String>()));

		// 8 deliveries = 2 for Plain's two recipients + 1 each for Html, Attached and Configured +
		// 3 for Bcc's TO address and its two blind copies.
		assertTrue(greenMail.waitForIncomingEmail(5000, 8));
		Map<String, MimeMessage> bySubject = new HashMap<String, MimeMessage>();
		int copies = 0;
		// The map keeps one message per subject, so the Bcc copies are counted separately.
		for (MimeMessage m : greenMail.getReceivedMessages()) {
			bySubject.put(m.getSubject(), m);
			copies += "Bcc".equals(m.getSubject()) ? 1 : 0;
		}
		assertEquals(3, copies);

		MimeMessage plain = bySubject.get("Plain");
		assertEquals(2, plain.getRecipients(Message.RecipientType.TO).length);
		// The Plain overload still sends its body as text/html.
		assertTrue(plain.getContentType().startsWith("text/html"));
		assertEquals("<b>cache down</b>", GreenMailUtil.getBody(plain));

		// HTML body and the logo of mailconfig.properties inline as cid:image
		Multipart html = (Multipart) bySubject.get("Html").getContent();
		assertEquals(2, html.getCount());
		assertEquals("<p>hello</p>", html.getBodyPart(0).getContent());
		assertArrayEquals(new String[] { "<image>" }, html.getBodyPart(1).getHeader("Content-ID"));
		// The logo path is relative to the working directory and must match the file the config
		// names.
		assertArrayEquals(Files.readAllBytes(new File("images/mmtlogo.png").toPath()), bytes(html.getBodyPart(1)));

		// the existing file goes as a named attachment; the missing one is left out
		Multipart attached = (Multipart) bySubject.get("Attached").getContent();
		// Body plus the one existing file: the missing path adds no part.
		assertEquals(2, attached.getCount());
		assertEquals(pdf.getName(), attached.getBodyPart(1).getFileName());
		assertArrayEquals(new String[] { "<eticket>" }, attached.getBodyPart(1).getHeader("Content-ID"));
		assertArrayEquals(Files.readAllBytes(pdf.toPath()), bytes(attached.getBodyPart(1)));

		assertEquals("c@localhost", bySubject.get("Configured").getRecipients(Message.RecipientType.TO)[0].toString());
		assertEquals("<p>by config</p>", ((Multipart) bySubject.get("Configured").getContent()).getBodyPart(0).getContent());
	}

	/**
	 * Reads a part's decoded content to the end, so attachment bytes can be compared with the
	 * source file.
	 */
	private static byte[] bytes(Part part) throws Exception {
		InputStream in = part.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}
}
