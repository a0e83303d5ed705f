/*
 * Builds a SOAP-style envelope with CMMTXmlDocument's helpers, writes it out as text with
 * writeXML, and parses the text back with the JDK DOM parser. The parsed document is then checked
 * for the values and for the type attributes that the helpers add.
 */
package com.valvator.engine.core.utils;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A SOAP-style request built with the document's element helpers and written out as text.
 */
public class CMMTXmlDocumentTest {

	@Test
	public void buildsTypedElementsAndArraysAndWritesTheDocument() throws Exception {
		CMMTXmlDocument xml = new CMMTXmlDocument();
		Element envelope = xml.createElement("Envelope");
		// These declare the xsi, xsd and SOAP-ENC prefixes that the helpers use in the attributes
		// they write.
		envelope.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
		envelope.setAttribute("xmlns:xsd", "http://www.w3.org/2001/XMLSchema");
		envelope.setAttribute("xmlns:SOAP-ENC", "http://schemas.xmlsoap.org/soap/encoding/");
		Element method = xml.createMethodElement("getFares");
		xml.appendElement(method, "origin", "DEL");
		// The three-argument form sets the text and adds xsi:type built from the given type, here
		// "xsd:int".
		method.appendChild(xml.createElement("adults", "2", "int"));
		// Gives the element SOAP-ENC:arrayType built from the item type and the array length, here
		// "xsd:string[2]", and xsi:type SOAP-ENC:Array. It adds one child per value, each with the
		// same tag name.
		method.appendChild(xml.createArrayElement("airline", "string", new String[] {"AI", "9W"}));
		envelope.appendChild(method);
		// Makes the envelope the root that writeXML writes.
		xml.setResponseNode(envelope);

		String written = xml.writeXML();

		// A default DocumentBuilderFactory is not namespace aware, so the attributes below are
		// read by their prefixed names.
		Document read = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(written.getBytes("UTF-8")));
		Element getFares = (Element) read.getDocumentElement().getElementsByTagName("getFares").item(0);
		assertEquals("DEL", getFares.getElementsByTagName("origin").item(0).getTextContent());
		Element adults = (Element) getFares.getElementsByTagName("adults").item(0);
		assertEquals("2", adults.getTextContent());
		assertEquals("xsd:int", adults.getAttribute("xsi:type"));
		Element airlines = (Element) getFares.getElementsByTagName("airline").item(0);
		assertEquals("xsd:string[2]", airlines.getAttribute("SOAP-ENC:arrayType"));
		assertEquals("SOAP-ENC:Array", airlines.getAttribute("xsi:type"));
		// Called on the array element, this returns only its descendants, so the count is the two
		// items.
		NodeList items = airlines.getElementsByTagName("airline");
		assertEquals(2, items.getLength());
		assertEquals("AI", items.item(0).getTextContent());
		assertEquals("9W", items.item(1).getTextContent());
	}
}
