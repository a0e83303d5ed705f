package com.valvator.engine.core.utils;

import java.io.ByteArrayOutputStream;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This class represents the core xml Document Buider . This class have
 * methods to create xml document elements and arrays
 */

public class CMMTXmlDocument {

	// Document Builder
	DocumentBuilder documentBuilder = null;

	DocumentBuilderFactory documentBuilderFactory = null;
	//Logger
	private static final Logger logger = Logger.getLogger(CMMTXmlDocument.class);

	
	//The xml document
	public Document xmlDoc = null;

	Node bodyNode = null;

	Element envelope = null;

	CStringUtils utils = null;

	/**
	 * Constructor class
	 */
	public CMMTXmlDocument() {

		// Builds the empty Document in the constructor because every create and append method uses
		// xmlDoc directly, so it must exist before any of them run.
		createDocument();

	}

	/**
	 * This method creates a new Document
	 * 
	 */
	private void createDocument() {
		try {
			//Initiate the base objects
			documentBuilderFactory = DocumentBuilderFactory.newInstance();
			documentBuilder = documentBuilderFactory.newDocumentBuilder();
			xmlDoc = documentBuilder.newDocument();
			
			
		} catch (ParserConfigurationException parserConfigurationException) {
			/* Print the exception to the logger object "logger" */
			PrintException.printExceptioToLogger(logger,parserConfigurationException);
			// A parser configuration failure is logged and then rethrown unchecked, so
			// construction fails instead of leaving an object whose xmlDoc is null.
			throw new RuntimeException("Unable to create the document");
		}
	}

	
	/**
	 * This methods initializes the documnet
	 * @param xmlDoc
	 * 				The documnet Object
	 */
	private void initDocument(Document xmlDoc) {
		try {
			xmlDoc.appendChild(envelope);
		} catch (Exception exception) {
			/* Print the exception to the logger object "logger" */
			PrintException.printExceptioToLogger(logger,exception);
			throw new RuntimeException("Unable to append envelop to the document");
		}
	}

	/**
	 * This method creates an element which have only a text node. eg. 
	 * 			<someElement>someValue</someElement>
	 * @param	sName
	 * 				The Element Name
	 * @param	value
	 * 				The  value of the text Node on the Element
	 * @return	
	 * 			Element
	 * 				The  new SOAP Element
	 */
	public Element createElement(String sName, String value) {
		// The new element is owned by xmlDoc but not attached to anything, so the caller must
		// append it somewhere for it to appear in the output.
		Element element = xmlDoc.createElement(sName);
		Node textNode = xmlDoc.createTextNode(value);
		element.appendChild(textNode);
		return element;
	}

	/**
	 * This method creates a soap element which have only a text node of type specifed in the
	 * Parameter "strType".eg. 
	 * 			<someElement  xsi:type="xsd:string">someValue</someElement>
	 * @param	sName
	 * 				The Element Name
	 * @param	value
	 * 				The  text Node value of the Element
	 * @param	strType
	 * 				The type of the element
	 * @return	
	 * 			Element
	 * 				The new SOAP Element
	 */
	public Element createElement(String sName, String value, String strType) {
		Element element = xmlDoc.createElement(sName);
		// setAttribute stores the prefixed name as given and adds no namespace declaration, so an
		// ancestor must declare xsi and xsd. For example, strType "string" gives
		// xsi:type="xsd:string".
		element.setAttribute("xsi:type", "xsd:" + strType);
		Node textNode = xmlDoc.createTextNode(value);
		element.appendChild(textNode);
		return element;
	}

	/**
	 * This method appends a new child element with a text node to the parent
	 * element specified in the parameter "xmlNode". eg. 
	 * 		
	 * Specifed Node
	 * ----------------------
	 * 	<someElement1>someValue1</someElement1>
	 * ---------------------- 
	 * strChildName = someElement3 value = someValue1
	 * Effect
	 * ----------------------
	 * <someElement1>someValue1
	 * 	 <someElement3>someValue1</someElement3>
	 * </someElement1>
	 * ---------------------- 
	 * @param xmlNode
	 * 				The node to which the value is appended
	 * @param strChildName
	 * 				The child Name
	 * @param value
	 * 				The  value of the text Node on the Element
	 * @return
	 * 			Element
	 * 				The new SOAP Element
	 */
	public Element appendElement(Element xmlNode, String strChildName,String value) {
		Element childElement = createElement(strChildName, value);
		xmlNode.appendChild(childElement);
		return childElement;
	}

	/**
	 * This creates a soap element
	 * @param sName
	 * 		The Element Name
	 * @param sValue
	 * 		The  value of the text Node on the Element
	 * @param sType
	 * 		The type of the element
	 * @return
	 * 		Element
	 * 			The new SOAP Element
	 */
	public Element createOptionalElement(String sName, String sValue,
			String sType) {
		Element element = xmlDoc.createElement(sName);
		element.setAttribute("xsi:type", "xsd:" + sType);
		// Differs from the three-argument createElement only by the extra xsi:use marker.
		element.setAttribute("xsi:use", "xsd:optional");
		Node textNode = xmlDoc.createTextNode(sValue);
		element.appendChild(textNode);
		return element;
	}

	/**
	 * This creates a soap element
	 * @param sName
	 * 		The Element Name
	 * @return
	 * 		Element
	 * 			The new SOAP Element
	 */
	public Element createOptionalElement(String sName) {
		Element element = xmlDoc.createElement(sName);
		element.setAttribute("xsi:use", "xsd:optional");
		return element;
	}

	/**
	 * This creates a soap element
	 * @param sName
	 * 		The Element Name
	 * @return
	 * 		Element
	 * 			The new SOAP Element
	 */
	public Element createElement(String sName) {
		return xmlDoc.createElement(sName);
	}

	/**
	 * Creates a method element
	 * @param strName
	 * 		The Element Name
	 * @return
	 * 		Element
	 * 			The new SOAP Element
	 */
	public Element createMethodElement(String strName) {
		Element mE = xmlDoc.createElement(strName);
		return mE;
	}

	// This sections contains the method used to Create an Array Element in a Soap Message

	/**
	 * Creates an Array element with one child element per value
	 * 
	 * @param strName
	 * 				The parent element name
	 * @param strArrayType
	 * 				The elements data type
	 * @param sValues
	 * 				The elements values
	 * @return
	 * 		Element
     * 			The new SOAP Element
	 */
	public Element createArrayElement(String strName, String strArrayType,
			String[] sValues) {

		// A null name falls back to "SOAP-ENC:Array", and a null type falls back to "ur-type"
		// below.
		if (strName == null)
			strName = "SOAP-ENC:Array";

		Element arrayElement = xmlDoc.createElement(strName);

		if (strArrayType == null)
			strArrayType = "ur-type";

		// The declared length comes from the value count, so "string" with 3 values gives
		// "xsd:string[3]". sValues must not be null.
		arrayElement.setAttribute("SOAP-ENC:arrayType", "xsd:" + strArrayType
				+ "[" + sValues.length + "]");

		arrayElement.setAttribute("xsi:type", "SOAP-ENC:Array");

		for (int i = 0; i < sValues.length; i++) {

			// Each child reuses strName as its own element name, so the children carry the same
			// name as the array element.
			arrayElement.appendChild(createElement(strName, sValues[i]));

		}	

		return arrayElement;
	}

	/**
	 * Turns the given parent element into an Array element with one child
	 * element per value
	 * 
	 * @param parentElement
	 * 		The Parent Element
	 * @param strName
	 * 		The parent element name
	 * @param strArrayType
	 * 		The elements data type
	 * @param sValues
	 * 		The elements values
	 * @return
	 * 		Element
     * 			The new SOAP Element
	 */
	public Element createArrayElement(Element parentElement, String strName,
			String strArrayType, String[] sValues) {

		if (strName == null)
			strName = "SOAP-ENC:Array";

		if (strArrayType == null)
			strArrayType = "ur-type";

		// Changes the caller's element in place and returns that same instance. Any children it
		// already has stay, and the new ones are appended after them.
		parentElement.setAttribute("SOAP-ENC:arrayType", "xsd:" + strArrayType
				+ "[" + sValues.length + "]");

		parentElement.setAttribute("xsi:type", "SOAP-ENC:Array");

		for (int i = 0; i < sValues.length; i++) {

			parentElement.appendChild(createElement(strName, sValues[i]));	
		}

		return parentElement;
	}

	/**
	 * Creates an Array element containing the given nodes
	 * 
	 * @param strName
	 * 		The parent element name
	 * @param strArrayType
	 * 		The elements data type
	 * @param nodes
	 * 		The array of Elements 
	 * @return
	 * 		Element
     * 			The new SOAP Element
	 */
	public Element createArrayElement(String strName, String strArrayType,
			Node[] nodes) {

		if (strName == null)
			strName = "SOAP-ENC:Array";

		Element arrayElement = xmlDoc.createElement(strName);

		if (strArrayType == null)
			strArrayType = "ur-type";

		arrayElement.setAttribute("SOAP-ENC:arrayType", "xsd:" + strArrayType
				+ "[" + nodes.length + "]");

		arrayElement.setAttribute("xsi:type", "SOAP-ENC:Array");

		for (int i = 0; i < nodes.length; i++) {

			// DOM appendChild moves a node that already has a parent out of that parent. Nodes
			// created by a different Document are rejected.
			arrayElement.appendChild(nodes[i]);

		}

		return arrayElement;
	}

	/**
	 * Creates an Array element containing the given nodes
	 * 
	 * @param strName
	 * 		The parent element name
	 * @param strArrayType
	 * 		The elements data type
	 * @param vctNode
	 * 		Vector data structure that will hold the nodes
	 * @return Element
	 * 		The new SOAP Element
	 */
	public Element createArrayElement(String strName, String strArrayType,
			Vector vctNode) {

		if (strName == null)
			strName = "SOAP-ENC:Array";

		Element arrayElement = xmlDoc.createElement(strName);

		if (strArrayType == null)
			strArrayType = "ur-type";

		arrayElement.setAttribute("SOAP-ENC:arrayType", "xsd:" + strArrayType
				+ "[" + vctNode.size() + "]");

		arrayElement.setAttribute("xsi:type", "SOAP-ENC:Array");

		for (int i = 0; i < vctNode.size(); i++) {

			// Every Vector entry must be a Node, or the cast throws ClassCastException.
			arrayElement.appendChild((Node) vctNode.elementAt(i));
		}

		return arrayElement;
	}

	/**
	 * Appends a node to the document
	 * @param responseElement
	 * 			The node to be added
	 */
	public void setResponseNode(Node responseElement) {
		// A DOM Document accepts only one document element, so a second call throws a
		// DOMException.
		xmlDoc.appendChild(responseElement);
	}

	/**
	 * Writes the XML Document
	 */
	public String writeXML() {
		try {
			TransformerFactory tFactory = TransformerFactory.newInstance();
			// A Transformer with no stylesheet copies the tree unchanged. No output properties are
			// set, so indentation and the XML declaration follow the transformer's defaults.
			Transformer transformer = tFactory.newTransformer();
			DOMSource source = new DOMSource(xmlDoc);
			ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
			StreamResult result = new StreamResult(byteStream);
			transformer.transform(source, result);
			// ByteArrayOutputStream.toString() decodes the bytes with the platform default
			// charset.
			return result.getOutputStream().toString();
		} catch (Exception exc) {
			/* Print the exception to the logger object "logger" */
			PrintException.printExceptioToLogger(logger,exc);
			exc.printStackTrace();
			// Failure returns this fixed text instead of throwing, so callers can only tell
			// failure apart by comparing the returned string.
			return "Unable to convert the XMLDocument to String";	
		}
	}
}
