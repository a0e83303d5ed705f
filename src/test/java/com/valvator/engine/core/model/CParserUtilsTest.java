package com.valvator.engine.core.model;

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
 * A document read from a file (the string form is read by every booking request's parse): its
 * external entities are not brought in, and a missing file is refused.
 */
public class CParserUtilsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readsAFileWithoutItsExternalEntitiesAndRefusesAMissingOne() throws Exception {
		File secret = write("secret.txt", "s3cr3t");
		File request = write("request.xml", "<!DOCTYPE Booking [<!ENTITY leak SYSTEM \"" + secret.toURI() + "\">]>"
				+ "<Booking><Pnr>ABC123</Pnr><Remark>&leak;</Remark></Booking>");
		CParserUtils parser = new CParserUtils();

		Document document = parser.createDocument(request);

		assertEquals("ABC123", document.getRootElement().getChildText("Pnr"));
		assertFalse(document.getRootElement().getChild("Remark").getValue().contains("s3cr3t"));
		try {
			parser.createDocument(new File(folder.getRoot(), "missing.xml"));
			fail("a missing file was read");
		} catch (RuntimeException expected) {
			// the I/O error comes back unchecked
		}
	}

	private File write(String name, String text) throws Exception {
		File file = new File(folder.getRoot(), name);
		FileOutputStream out = new FileOutputStream(file);
		out.write(text.getBytes("UTF-8"));
		out.close();
		return file;
	}
}
