package com.valvator.engine.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.valvator.engine.core.clients.MMTKernal;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

/**
 * A supplier payload dropped as an XML file into the xmldrop.filepath folder when xmldrop.flag is
 * on; a name that leads out of the folder is refused.
 */
public class CMMTFileManagerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void dropsThePayloadAsAnXmlFileInTheDropFolderOnly() throws Exception {
		File dropFolder = folder.newFolder("drop");
		// read once, when the class loads: set before the first use in this JVM
		MMTKernal.getKernal().setProperty("xmldrop.flag", "TRUE");
		MMTKernal.getKernal().setProperty("xmldrop.filepath", dropFolder.getPath() + File.separator);
		Document payload = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		payload.appendChild(payload.createElement("AvailRS")).setTextContent("DEL-BOM");
		CMMTFileManager manager = new CMMTFileManager();

		manager.dropXML("DEL", "BOM", "2024-05-01", "AVAIL", payload);

		File[] dropped = dropFolder.listFiles();
		assertEquals(1, dropped.length);
		assertTrue(dropped[0].getName(), dropped[0].getName().matches("AVAIL_DEL_BOM_2024-05-01_\\d{4}-\\d{2}-\\d{2}T\\d{6}\\.xml"));
		Document read = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(dropped[0]);
		assertEquals("AvailRS", read.getDocumentElement().getTagName());
		assertEquals("DEL-BOM", read.getDocumentElement().getTextContent());

		try {
			manager.dropXML("DEL", "BOM", "2024-05-01", "../AVAIL", payload);
			fail("a name out of the drop folder was written");
		} catch (RuntimeException expected) {
			assertEquals(1, dropFolder.listFiles().length);
			assertEquals(1, folder.getRoot().listFiles().length);
		}
	}
}
