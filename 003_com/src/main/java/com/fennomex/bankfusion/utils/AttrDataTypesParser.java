/*
 * Reads AttributeDataTypeMapping.xml from BPDConstants.CONF_PATH once and fills two shared static
 * maps from it: attribute name to data type, and attribute name to default value. Only the root's
 * children named ALL or named like the requested vendor are read, with case ignored. Below each of
 * those, every child element is an attribute whose DATATYPE and DEFAULT children give the map
 * values. The public getters fill the maps only while the map they return is empty, so the vendor
 * name passed on the first filling call decides the content for all later callers.
 */
package com.fennomex.bankfusion.utils;

import com.fennomex.bankfusion.bpdesigner.BPDConstants;

import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class AttrDataTypesParser {

    public static final String   cvsRevision       = "$Revision: 1.2 $";

    private static final transient Log logger       = LogFactory.getLog(AttrDataTypesParser.class.getName());

    /**
     * Filled together with attibuteDefaults by a single processnodes pass; both maps are public
     * and shared by every caller.
     */
    public static HashMap               attributeDataTypes = new HashMap();

    public static HashMap               attibuteDefaults   = new HashMap();

    // Constants for element tags used in the XMLs.

    private static final String  ALL_TAG_ELEMENT               = "ALL";
    private static final String  DATATYPE_TAG_ELEMENT          = "DATATYPE";
    private static final String  DEFAULT_TAG_ELEMENT           = "DEFAULT";

    /**
     * Stays null if parsing fails, so the next call to getInstance tries again.
     */
    public static Element        docElement         = null;

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Reads the document element of AttributeDataTypeMapping.xml if it has not been read yet.
     */
    public static void getInstance() {

        if (docElement == null) {

            try {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                // Do not resolve external entities or DTDs
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                factory.setExpandEntityReferences(false);

                DocumentBuilder parser = factory.newDocumentBuilder();
                // The string is treated as a URI, so CONF_PATH must form a location the parser can
                // open.
                docElement = parser.parse(BPDConstants.CONF_PATH+"AttributeDataTypeMapping.xml").getDocumentElement();

            } catch (SAXException e) {

logger.error("Error reading XML : " + e.getMessage());
            } catch (ParserConfigurationException e) {

logger.error("Error reading XML : " + e.getMessage());
            } catch (Exception e) {

logger.error("Error reading XML : " + e.getMessage());
            }

        }

    }

    /**
     * Processes the XML nodes
     * 
     * @param dbVendorName
     *            the name of the dbVendor
     */

    private static void processnodes(String dbVendorName) {

        if (docElement == null)
            getInstance();
        // If the file could not be read, both maps stay empty, and each later getter call tries
        // the parse again.
        if (docElement == null)
            return;
        NodeList nodeList = docElement.getChildNodes();
        int length = nodeList.getLength();

        for (int i = 0; i < length; i++) {
            Node node = nodeList.item(i);
            short type = node.getNodeType();
            if (type == Node.ELEMENT_NODE) {
                Element element = (Element) node;
                // ALL and vendor sections are handled in document order, so for an attribute
                // listed in both, the one that comes later in the file overwrites the earlier map
                // entries.
                if (element.getNodeName().equalsIgnoreCase(ALL_TAG_ELEMENT)) {
                    processAttributes(element);
                }
                else if (element.getNodeName().equalsIgnoreCase(dbVendorName)) {
                    processAttributes(element);
                }
            }
        }
    }

    private static void processAttributes(Element element) {
        NodeList attrList = null;
        if (element.hasChildNodes()) {
            attrList = element.getChildNodes();
        }
        if (attrList == null)
            return;
        int length = attrList.getLength();
        for (int i = 0; i < length; i++) {
            Node allAttrType = attrList.item(i);
            short nodeType = allAttrType.getNodeType();
            if (nodeType == Node.ELEMENT_NODE) {
                Element attrtypeElement = (Element) allAttrType;
                if (attrtypeElement.hasChildNodes()) {
                    processAttributesDataTypes(attrtypeElement.getNodeName(), attrtypeElement.getChildNodes());
                }
            }

        }
    }

    private static void processAttributesDataTypes(String attributeName, NodeList list) {
        int length = list.getLength();
        for (int i = 0; i < length; i++) {
            Node attributeTypes = list.item(i);
            short nodeType = attributeTypes.getNodeType();
            if (nodeType == Node.ELEMENT_NODE) {
                Element element = (Element) attributeTypes;
                if (element.getNodeName().equalsIgnoreCase(DATATYPE_TAG_ELEMENT)) {
                    // Only the element's first child is read, normally its text; an empty DATATYPE
                    // or DEFAULT element adds nothing to the map.
                    if (element.getChildNodes().item(0)!=null)
                    attributeDataTypes.put(attributeName, element.getChildNodes().item(0).getNodeValue());
                }
                else if (element.getNodeName().equalsIgnoreCase(DEFAULT_TAG_ELEMENT)) {
                    if (element.getChildNodes().item(0)!=null)
                    attibuteDefaults.put(attributeName, element.getChildNodes().item(0).getNodeValue());
                }
            }
        }

    }

    /**
     * Returns the HashMap containing attributes and their defaults based on configuration
     * 
     * @param dbVendorName
     *            the name of the dbVendor
     * @return Map containing the Details
     */

    public static HashMap getAttibuteDefaults(String dbVendorName) {
        // Filling happens only while the map is empty: a second call with another vendor returns
        // the first vendor's values, and a configuration with no DEFAULT entries causes the file
        // to be reprocessed on every call.
        if (attibuteDefaults.isEmpty())
            processnodes(dbVendorName);
        return attibuteDefaults;
    }

    /**
     * Returns the HashMap containing attributes and their datatypes based on configuration
     * 
     * @param dbVendorName
     *            the name of the dbVendor
     * @return Map containing the Details
     */
    public static HashMap getAttributeDataTypes(String dbVendorName) {
        if (attributeDataTypes.isEmpty())
            processnodes(dbVendorName);
        return attributeDataTypes;
    }

}
