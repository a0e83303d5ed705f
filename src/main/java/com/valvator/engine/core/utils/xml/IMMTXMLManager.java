/*
 * Declares four methods: one parses a String into an Object, and the others take Objects.
 */
package com.valvator.engine.core.utils.xml;

public interface IMMTXMLManager
{

    public Object parserXMLDocument(String xmlData);

    public String modifyXMLDocument(Object dataObject);

    public String buildXMLDocument(Object dataObject);
    
    public Object bypassXMLCreation(Object normalBuiltResponse);
}
