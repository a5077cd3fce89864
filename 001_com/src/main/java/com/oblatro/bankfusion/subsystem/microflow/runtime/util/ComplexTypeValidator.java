/*
 * Validates XML-valued microflow tags against the XSD of their complex types and collects the
 * failures. The two-argument entry point first reads a numeric property to decide whether
 * requests, responses or both are validated. It then calls the three-argument form, which
 * validates each tag and maps tag ids to error text. For each tag, validateXML resolves the type
 * name and schema contents, parses the tag's value, adjusts the root element's prefix and
 * namespace, and passes the document to ValidatorUtil. Only failing tags produce an entry.
 */
package com.oblatro.bankfusion.subsystem.microflow.runtime.util;

import com.oblatro.bankfusion.common.runtimeworkbench.ValidatorUtil;
import com.oblatro.bankfusion.subsystem.messaging.runtime.util.XMLHelper;
import com.oblatro.bankfusion.subsystem.messaging.webservice.GetTypeSchemaHelper;
import com.oblatro.bankfusion.subsystem.messaging.webservice.runtime.impl.GetTypeSchemaHelperImpl;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.microflow.TagValueObject;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * ComplexTypeValidator validates each of the inputs/outputs of microflow to validate the xsd definition of the each
 * input/output.
 * Validation is configured by the webservice.xmlmessage.validate property.
 */

public class ComplexTypeValidator {

    public final static String CVS_REVISION = "$Revision: 1.4 $"; //$NON-NLS-1$

    private static final transient Log logger = LogFactory.getLog(ComplexTypeValidator.class.getName());
    private final static String XMLNSPREFIX = "xmlns:";

    static {
        Tracer.register(CVS_REVISION);

    }

    /**
     * Validates the complex type entries against their xsd, if validation is enabled.
     * 
     * @param tagObjectMap
     * @param isRequest
     * @return
     */
    public static Map<String, String> validateXMLMessages(Map<String, TagValueObject> tagObjectMap, boolean isRequest) {

        // When validation is off, an empty map is returned, the same result as when every tag
        // passes.
        if (!needToValidate(isRequest)) {
            return new HashMap<String, String>();
        } else {
            return validateXMLMessages(tagObjectMap, null, null);
        }
    }

    /**
     * With attrName and retValues null, each tag derives its own type name and schema from its
     * class; when they are given, the same type and schema apply to every tag. A null map yields
     * an empty result.
     */
    public static Map<String, String> validateXMLMessages(Map<String, TagValueObject> tagObjectMap, String attrName,
            Object[] retValues) {
        Map<String, String> errorMsgs = new HashMap<String, String>();
        if (tagObjectMap == null) {
            return errorMsgs;
        }
        for (String tagId : tagObjectMap.keySet()) {
            TagValueObject tag = tagObjectMap.get(tagId);
            String errorResponse = validateXML(tag, attrName, retValues);
            if (null != errorResponse) {
                errorMsgs.put(tagId, errorResponse);
            }
        }
        return errorMsgs;
    }

    /**
     * Checks the property to find how to validate, validation could be done via accessing property
     * 
     * @param isRequest
     * @return
     */
    private static boolean needToValidate(boolean isRequest) {
        String propFile = "conf/bankfusion.properties";
        String propKey = "webservice.xmlmessage.validate";
        // The property defaults to "0", and a non-numeric value makes parseInt throw
        // NumberFormatException. Example: flag 2 with isRequest false returns true, while flag 1
        // with isRequest false returns false, as does any value other than 1, 2 or 3.
        int validateFlag = Integer.parseInt(BankFusionPropertySupport.getProperty(propFile, propKey, "0"));
        /**
         * 0 to disable validation.<br>
         * 3 to enable validation both for request and response.<br>
         * 1 to enable validation for request.<br>
         * 2 to enable validation for response.<br>
         */
        if (validateFlag == 3 || (isRequest && validateFlag == 1) || (!isRequest && validateFlag == 2)) {
            return true;
        }
        return false;
    }

    private static String validateXML(TagValueObject tag, String typeName, Object[] retVals) {
        Attribute attr = null;
        // When no type name is passed, it is taken from the attribute registered for the tag's
        // class name.
        if (typeName == null) {
            attr = AttributeTypeFactory.getAttribute(tag.getClassName());
            typeName = attr.getName();
        }

        // fetch the Base XSD String
        if (retVals == null) {
            // retVals[0] holds the base XSD text and retVals[1] a table of schema contents keyed
            // by name; both are read below.
            retVals = getBaseXsdAndContents(attr);
        }

        String nsPrefix = null;
        // The prefix is the part before the first colon: "ns1:Account" gives "ns1", and a name
        // with no colon leaves it null.
        int index = typeName.indexOf(":");
        if (index != -1) {
            nsPrefix = typeName.substring(0, index);
        }
        Document xmlDoc = XMLHelper.createDocument(tag.getValue());
        String rootNodeName = matchNameSpace(xmlDoc, tag.getTypeNameSpace(), tag.getTagName(), nsPrefix);

        String baseXSD = (String) retVals[0];
        Hashtable<String, byte[]> xsdContents = (Hashtable) retVals[1];
        // The schema table is updated with an element for the root name found in the document
        // before validation runs.
        xsdContents = ValidatorUtil.updateXsdWithElement(xsdContents, baseXSD, typeName, rootNodeName);
        Object[] response = ValidatorUtil.validateXML(xsdContents, baseXSD, xmlDoc, typeName);

        // response[0] is FALSE on failure, and response[1] then holds a document describing the
        // errors, returned as a string. Success returns null, so the tag gets no map entry.
        if (response[0].equals(Boolean.FALSE)) {
            return XMLHelper.createString((Document) response[1]);
        }
        return null;
    }

    /**
     * Picks the first element child whose name contains tagName as a substring, so tag "Acct" also
     * matches "ns:AcctList", and returns tagName. Without a match, the document element is used
     * and its name is returned. The chosen root gets nsPrefix and, when a namespace is given, an
     * xmlns declaration for that prefix. Returns null when the document has no children. Any
     * exception is logged, and the name chosen so far is still returned.
     */
    private static String matchNameSpace(Document xmlDoc, String typeNameSpace, String tagName, String nsPrefix) {

        String rootNodeName = tagName;
        try {

            NodeList docChildren = xmlDoc.getChildNodes();
            Element rootNode = null;
            if (docChildren != null && docChildren.getLength() != 0) {
                boolean rootNodeFound = false;
                for (int i = 0; i < docChildren.getLength(); i++) {
                    if (!(docChildren.item(i) instanceof Element)) {
                        continue;
                    }
                    rootNode = (Element) docChildren.item(i);
                    if (rootNode.getNodeName().indexOf(tagName) != -1) {
                        rootNodeFound = true;
                        break;
                    }
                }
                // Without a name match, the document element is used and its own name becomes the root
                // name.
                if (!rootNodeFound) {
                    rootNode = xmlDoc.getDocumentElement();
                    rootNodeName = rootNode.getNodeName();
                }

                if (rootNode == null) {
                    return null;
                }

                rootNode.setPrefix(nsPrefix);

                if (typeNameSpace != null && !"".equals(typeNameSpace)) {

                    rootNode.setAttribute(XMLNSPREFIX + nsPrefix, typeNameSpace);
                }
            } else {
                return null;

            }
        } catch (Exception e) {
            logger.error("Unable to prepare the root element of " + tagName + " for validation", e);
        }
        return rootNodeName;
    }

    private static Object[] getBaseXsdAndContents(Attribute attr) {
        // The base attribute name is read from the attribute's "303" property and passed, with the
        // base attribute list, to the schema helper. The helper's result is the array whose first
        // two entries validateXML reads.
        String baseAttr = (String) attr.getProperty("303");
        GetTypeSchemaHelper getTypeSchemaHelper = new GetTypeSchemaHelperImpl();
        return getTypeSchemaHelper.getTypeSchemaContent(ValidatorUtil.getBaseAttrList(attr), baseAttr);
    }
}
