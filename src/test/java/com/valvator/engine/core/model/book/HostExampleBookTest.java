/*
 * Runs the example host program end to end. It compiles examples/HostExample.java at test time,
 * invokes its static book method on the example request, and checks the e-ticket mail that arrives
 * at an in-process GreenMail SMTP server. The order of steps matters: the mail session and SMTP
 * server come first, then the reference data is loaded, and an interceptor is placed before the
 * call so the booking response can be captured, since the test ignores what book returns.
 */
package com.valvator.engine.core.model.book;

import static com.valvator.engine.core.model.book.BookingFixture.assertNoErrors;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.valvator.admin.HibernateUtil;
import com.valvator.engine.core.book.BookingResponse;
import com.valvator.engine.core.flights.book.interceptors.BookICProcessor;
import com.valvator.engine.core.flights.book.interceptors.IBookInterceptor;
import com.valvator.engine.core.utils.CFlightServiceFactory;

import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;
import javax.tools.ToolProvider;

import org.h2.tools.RunScript;
import org.hibernate.Session;
import org.junit.Test;

/**
 * The README's booking example: examples/HostExample.java books examples/book-request.xml on the
 * example's reference data (examples/reference-data.sql), and the e-ticket reaches the customer
 * through the SMTP server, here an in-process one.
 */
public class HostExampleBookTest {

	@Test
	public void theExampleBooksAndMailsTheETicketToTheCustomer() throws Exception {
		// Binding port 0 makes the OS pick a free port; the socket is closed at once so GreenMail
		// can bind that port instead.
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		// the mails go through javax.mail's JVM-wide default session, opened here on the test server
		Properties props = new Properties();
		props.put("mail.smtp.host", "127.0.0.1");
		props.put("mail.smtp.port", String.valueOf(port));
		// javax.mail keeps the first default session it creates and ignores later properties, so
		// this call must come before any other code asks for the default session.
		javax.mail.Session.getDefaultInstance(props, null);
		GreenMail smtp = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		smtp.start();
		Session session = HibernateUtil.getSessionFactory().openSession();
		// Loads the example's reference data over the Hibernate session's JDBC connection before
		// the example books on it.
		RunScript.execute(session.connection(), new FileReader("examples/reference-data.sql"));
		session.close();
		File classes = Files.createTempDirectory("example").toFile();
		// Compiles the example against the test class path into a temporary directory; a result of
		// 0 means compilation succeeded.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-nowarn", "-d", classes.getPath(), "-cp",
				System.getProperty("java.class.path"), "examples/HostExample.java"));
		// The loader's parent is the test's class loader, so the compiled example uses the same
		// engine classes and beans as the test.
		Method book = new URLClassLoader(new URL[] {classes.toURI().toURL()}, getClass().getClassLoader()).loadClass("HostExample")
				.getDeclaredMethod("book", String.class);
		// Needed because book may not be public; without it invoke would throw
		// IllegalAccessException.
		book.setAccessible(true);
		BookICProcessor processor = (BookICProcessor) CFlightServiceFactory.getBean("bookInterceptorProcessor");
		final BookingResponse[] booked = new BookingResponse[1];
		// Put first in the post-voucher interceptor list; it only stores the response and returns
		// it unchanged.
		processor.getPostVoucherInterceptors().add(0, new IBookInterceptor<BookingResponse>() {
			public BookingResponse intercept(BookingResponse response) {
				booked[0] = response;
				return response;
			}
		});
		try {
			book.invoke(null, "examples/book-request.xml");

			// the cache refresh after the GDS booking reads the airline's magic number
			assertNoErrors(booked[0]);
			// Waits up to 5000 ms for one message; false means no mail arrived in time.
			assertTrue(smtp.waitForIncomingEmail(5000, 1));
			MimeMessage mail = smtp.getReceivedMessages()[0];
			assertEquals("asha.rao@example.com", mail.getRecipients(Message.RecipientType.TO)[0].toString());
			assertTrue(((Multipart) mail.getContent()).getBodyPart(0).getContent().toString().contains("<p>Dear Asha Rao,</p>"));
		} finally {
			// Stopping in finally frees the port even when booking or an assertion fails.
			smtp.stop();
		}
	}
}
