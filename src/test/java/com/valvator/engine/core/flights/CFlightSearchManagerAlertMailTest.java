/*
 * Checks that a cache miss for an airline's tax sends an ops alert mail. Before any test, a free
 * local port is found, the alert is switched on and sup.port is pointed at that port. For each
 * test, a GreenMail SMTP rule listens on that port. The test then looks up an airline with no
 * cache entry and checks the recipient, sender, subject prefix and body of the one message
 * received.
 */
package com.valvator.engine.core.flights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.valvator.engine.core.clients.MMTKernal;

import java.net.ServerSocket;
import java.util.HashMap;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;

/**
 * The search path's ops alert mail, switched on, sent through the sup.* settings of
 * flight_engine.properties to an in-process SMTP server.
 */
public class CFlightSearchManagerAlertMailTest {

	private static int port;

	@Rule
	public final GreenMailRule greenMail = new GreenMailRule(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));

	@BeforeClass
	public static void switchTheAlertOn() throws Exception {
		// Binding port 0 makes the OS pick a free port; the socket is closed at once so GreenMail
		// can bind the same number.
		ServerSocket socket = new ServerSocket(0);
		port = socket.getLocalPort();
		socket.close();
		// the search manager reads the sup.* settings once, when it loads
		MMTKernal.getKernal().setProperty("sup.mailalert", "true");
		MMTKernal.getKernal().setProperty("sup.port", String.valueOf(port));
	}

	@Test
	public void aCacheMissMailsTheOpsTeam() throws Exception {
		// Z9 has no cache entry, so the lookup misses and triggers the alert; the map passed in is
		// empty.
		new CFlightSearchManager().getAirLineTax("Z9", new HashMap<String, Object>());

		// Waits up to 5000 ms for exactly one incoming message.
		assertTrue(greenMail.waitForIncomingEmail(5000, 1));
		MimeMessage alert = greenMail.getReceivedMessages()[0];
		assertEquals(MMTKernal.getKernal().getProperty("sup.email"), alert.getRecipients(Message.RecipientType.TO)[0].toString());
		assertEquals(MMTKernal.getKernal().getProperty("sup.fromid"), alert.getFrom()[0].toString());
		// The subject must start with the configured sup.subject followed by a space; anything
		// after the space is not checked.
		assertTrue(alert.getSubject().startsWith(MMTKernal.getKernal().getProperty("sup.subject") + " "));
		// The body names the cache key that missed, "al_" + airline code.
		assertEquals("<html><body>airline info not found @al_Z9</body></html>", GreenMailUtil.getBody(alert));
	}
}
