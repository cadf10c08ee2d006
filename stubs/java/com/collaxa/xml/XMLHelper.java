package com.collaxa.xml;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/** Stand-in for the Oracle SOA Suite host (not rebuilt here): XML helpers of the BPEL engine. */
public class XMLHelper {
    /** Parses the text, namespace aware, and returns its document element. */
    public static Element parse(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
    }
}
