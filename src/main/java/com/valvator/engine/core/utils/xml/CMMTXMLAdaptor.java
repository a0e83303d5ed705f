/*
 * Parses XML text into a JDOM Document with external entities and external DTD loading turned off,
 * and implements the IMMTXMLManager contract otherwise through methods that return null or do
 * nothing. createDocument encodes the string as UTF-8 bytes and hands that stream to the protected
 * createXMLDocument, which configures a fresh SAXBuilder and builds the tree. Both wrap checked
 * parse and I/O errors in RuntimeException. The class keeps no instance fields, so calls share no
 * state.
 */
package com.valvator.engine.core.utils.xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.jdom.Document;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class CMMTXMLAdaptor implements IMMTXMLManager
{
    /**
     * Like every build, modify and parse method here, this returns null for any input, so callers
     * must handle a null result.
     */
    public String buildXMLDocument(Object dataObject)
    {
        return null;
    }

    public String buildXMLDocument(Object dataObject, int currentRequestType)
    {
        return null;
    }

    public String modifyXMLDocument(Object dataObject)
    {
        return null;
    }

    public Object parserXMLDocument(Object xmlData, String objectType)
    {
        return null;
    }

    public Object parserXMLDocument(String xmlData)
    {
        return null;
    }
    
    public Document createDocument(String xmlAsString)
    {
        ByteArrayInputStream byteArrayInputStream = null;
        Document xmlDocument = null;

        // Converting String to InputStream Object
        byteArrayInputStream = new ByteArrayInputStream(xmlAsString.getBytes(StandardCharsets.UTF_8));

        try
        {
            // Creating XML Document
            xmlDocument = createXMLDocument(byteArrayInputStream);

            // Closing ByteArrayInputStream
            byteArrayInputStream.close();
        }
        catch (IOException ioe)
        {
            // Wraps I/O failures from parsing or closing in an unchecked exception, so callers
            // need no throws clause.
            throw new RuntimeException("Unable to get Stream Data", ioe);
        }

        return xmlDocument;
    }

    /**
     * Declares IOException so that createDocument can wrap it, while JDOMException is wrapped
     * inside this method.
     */
    protected Document createXMLDocument(InputStream iStream) throws IOException
    {
        Document createdDocument;

        try
        {
            // Creating new SAX Builder Object
            SAXBuilder saxBuilder = new SAXBuilder();

            // Keep external entities and DTDs out of parsing
            saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // SAXBuilder turns external entities back on while it expands entities
            saxBuilder.setExpandEntities(false);
            saxBuilder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

            // Creating XML Document

            createdDocument = saxBuilder.build(iStream);
        }
        catch (JDOMException e)
        {
            throw new RuntimeException("Fail to read XML document", e);
        }

        return createdDocument;
    }

    /**
     * Ignores both arguments and changes no state.
     */
    public void setDollorValue(String sourceCurrency, double dollarValue)
    {
        
    }

    /**
     * @see com.valvator.engine.core.utils.xml.IMMTXMLManager#bypassXMLCreation(java.lang.Object)
     */
    public Object bypassXMLCreation(Object normalBuiltResponse)
    {
        // Returns null whatever response object is passed in.
        return null;
    }
}
