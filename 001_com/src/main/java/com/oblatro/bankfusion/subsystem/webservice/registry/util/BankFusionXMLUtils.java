package com.oblatro.bankfusion.subsystem.webservice.registry.util;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads elements and attributes of XML files (WSDL documents) by their qualified tag names, e.g.
 * "wsdl:service" or "soap:address".
 */
public final class BankFusionXMLUtils {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log LOG = LogFactory.getLog(BankFusionXMLUtils.class.getName());

    private BankFusionXMLUtils() {
    }

    /**
     * @param xmlFile
     *            the XML file
     * @param tagName
     *            the tag name as written in the file, prefix included
     * @return the first element of that tag name in document order, or null when there is none or
     *         the file cannot be read
     */
    public static Element getElement(File xmlFile, String tagName) {
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xmlFile);
            NodeList elements = document.getElementsByTagName(tagName);
            return elements.getLength() == 0 ? null : (Element) elements.item(0);
        } catch (Exception e) {
            LOG.error("Cannot read " + xmlFile.getPath() + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * @return the value of the attribute, or null when the element is null or has no such
     *         attribute
     */
    public static String getAttributeValue(Element element, String attributeName) {
        if (element == null || !element.hasAttribute(attributeName)) {
            return null;
        }
        return element.getAttribute(attributeName);
    }
}
