package com.valvator.engine.core.utils.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;

import org.jdom.Document;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The document the adaptor gives its parsers and builders from an XML string: read without
 * fetching the external DTD it names or bringing in its external entities, and a malformed text
 * refused.
 */
public class CMMTXMLAdaptorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readsTheStringWithoutItsDtdOrExternalEntitiesAndRefusesMalformedText() throws Exception {
		File secret = folder.newFile("secret.txt");
		FileOutputStream out = new FileOutputStream(secret);
		out.write("s3cr3t".getBytes("UTF-8"));
		out.close();
		CMMTXMLAdaptor adaptor = new CMMTXMLAdaptor();

		// nothing listens on port 1: fetching the DTD would fail the parse
		Document document = adaptor.createDocument("<!DOCTYPE Booking SYSTEM \"http://127.0.0.1:1/booking.dtd\" [<!ENTITY leak SYSTEM \""
				+ secret.toURI() + "\">]><Booking><Pnr>ABC123</Pnr><Remark>&leak;</Remark></Booking>");

		assertEquals("ABC123", document.getRootElement().getChildText("Pnr"));
		assertFalse(document.getRootElement().getChild("Remark").getValue().contains("s3cr3t"));
		try {
			adaptor.createDocument("<Booking><Pnr>ABC123</Booking>");
			fail("a malformed document was read");
		} catch (RuntimeException expected) {
			// the parse error comes back unchecked
		}
	}
}
