/*
 * Parses XML into JDOM Documents from either a string or a file, building a fresh SAXBuilder for
 * each call with external entities disabled and entity expansion off. The string form encodes the
 * text as UTF-8 bytes and passes it through the private stream parser. Both forms wrap read and
 * parse failures in unchecked RuntimeExceptions, so callers handle no checked exceptions.
 */
package com.valvator.engine.core.model;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.jdom.Document;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class CParserUtils {
    /**
     * A null xmlString fails with NullPointerException before any parsing; the stream is in
     * memory, so closing it releases nothing external.
     */
    public Document createDocument(String xmlString)
    {
        ByteArrayInputStream arrayInputStream = null;
        Document document = null;
        arrayInputStream = new ByteArrayInputStream(xmlString.getBytes(StandardCharsets.UTF_8));
        try {
            document = createXMLDocument(arrayInputStream);
            arrayInputStream.close();
        } catch (IOException exception) {
            throw new RuntimeException("Unable to get Stream Data",exception);
        }
        return document;
    }

    public Document createDocument(File fileName) {
        SAXBuilder builder ;
        Document doc;

        try {
            builder = new SAXBuilder();
            // external entities are not resolved
            builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // SAXBuilder turns external entities back on while it expands entities
            builder.setExpandEntities(false);
            doc = builder.build(fileName);
        } catch (IOException exception) {
            throw new RuntimeException("File not found",exception);

        }catch(JDOMException e){
            throw new RuntimeException("Fail to read XML document",e); 
        } 
        return doc;
    }
    
    /**
     * Wraps only JDOMException here; read failures leave as IOException so that
     * createDocument(String) can wrap them with its own message.
     */
    private Document createXMLDocument(InputStream iStream) throws IOException {

        Document doc = null;
        SAXBuilder builder ;
       
        try {
            builder = new SAXBuilder();
            // external entities are not resolved
            builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // SAXBuilder turns external entities back on while it expands entities
            builder.setExpandEntities(false);
            doc = builder.build(iStream);
        } catch(JDOMException e){
            throw new RuntimeException(e);
        }
        return doc;
}

 
}
