package com.fennomex.bankfusion.utils;

import com.oblatro.bankfusion.common.runtimeworkbench.ValidatorHolder;
import com.oblatro.bankfusion.common.runtimeworkbench.ValidatorUtil;
import com.fennomex.bankfusion.xsdeditor.XSDPropertyHolder;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class is a utility for Parsing an XML Template To be used, get an instance of the class using the file path and
 * manipulate the xml as per the requirements
 * 
 */
public class XMLTemplateParser {

    private static final transient Log logger = LogFactory.getLog(XMLTemplateParser.class.getName());

    /**
     * Root of the parsed template. It stays null while the file is missing, empty or fails to
     * parse, so readers retry the parse on each call until one succeeds. Once set, it is never
     * reloaded, so files written by the persist methods are not seen by later reads from this
     * instance.
     */
    public Element docElement = null;

    AttrTypeUIProperty uiprops = null;

    private static final String TYPE_TAG = "type";

    private static final String ELEMENT_TAG = "element";

    private static final String XSD_REFERENCE_ATTRIB = "xsdreference";

    private static final String NAME_ATTRIB = "name";

    private static final String PROPERTIES_TAG = "properties";

    private static final String CUSTOM_VALIDATORS_TAG = "custom_validators";

    private static final String CUSTOM_VALIDATOR_KEY = "customValidations";

    private static final String UI_PROPS_KEY = "uiProps";

    private static final String VALIDATOR_AMD_KEY = "ValidationsFromAMD";

    private static final String MICROFLOW_ID = "MFID";

    /**
     * ROOT and COMPLEX elements are written as type tags and SIMPLE ones as element tags. An
     * element of any other kind gets no enclosing tag when written.
     */
    public static final int ELEMENT_TYPE_SIMPLE = 3;

    public static final int ELEMENT_TYPE_COMPLEX = 2;

    public static final int ELEMENT_TYPE_ROOT = 1;

    public static final int ELEMENT_TYPE_TREE = 0;

    private String xmlFilePath = null;

    /**
     * XML element names cannot hold spaces, so property and parameter names are written with each
     * space replaced by this and read back with it turned into a space. For example, "UI Display
     * Type" is stored as "UI::Display::Type".
     */
    private static final String REPLACE_STRING = "::";

    /**
     * This is parallel to PROPERTY_STR: the key at index i belongs to the display name at index i,
     * so both arrays must keep the same length and order.
     */
    private static final String[] PROPERTY_KEYS = { "012", "047", "064", "013", "061", "062"
    };

    private static final String DATE_FORMAT_KEYS = "360";

    private static final String TIME_FORMAT_KEYS = "362";

    private static final String TIMESTAMP_FORMAT_KEYS[] = { DATE_FORMAT_KEYS, TIME_FORMAT_KEYS
    };

    private static final String[] PROPERTY_STR = { "Disabled", "UI Display Type", "Updatable", "Visible", "Input Mask",
            "Output Mask"
    };

    private static final String DATE_PROPERTY_STR = "Date Format";

    private static final String TIME_PROPERTY_STR = "Time Format";

    private static final String TIMESTAMP_PROPERTY_STR[] = { DATE_PROPERTY_STR, TIME_PROPERTY_STR
    };

    private static final String[] PROPERTY_DEFAULTS = { "FALSE", "TEXTBOX", "TRUE", "TRUE", "", ""
    };

    /**
     * UI properties read during tree building, keyed by the path passed down in
     * processComplexTypes. The map is refilled on every getXMLTree call.
     */
    private HashMap<String, Object> propertyCache = new HashMap<String, Object>();

    private static final String VALIDATOR_TAG = "validators";

    /**
     * Custom validators are keyed by element name only, so same-named elements in different
     * branches overwrite each other and the last one visited wins.
     */
    private HashMap<String, ArrayList<AttrCustomValidatorBean>> customValidationsCacheMap = new HashMap<String, ArrayList<AttrCustomValidatorBean>>();

    public XMLTemplateParser(String filePath) {
        xmlFilePath = filePath;
        // Parses eagerly. A missing file is created empty and leaves docElement null.
        getInstance(filePath);
    }

    /**
     * Parses filePath into docElement unless it is already parsed. A missing file is created
     * empty, and an empty file is not parsed. Any failure is logged and swallowed, leaving
     * docElement null.
     */
    private void getInstance(String filePath) {
        if (docElement == null) {
            try {
                final File file = new File(filePath);
                if (!file.exists()) {
                    file.createNewFile();
                } else if (file.length() > 0) {
                    final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                    // keep external entities and DTDs from being resolved
                    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                    final DocumentBuilder parser = factory.newDocumentBuilder();

                    docElement = parser.parse(file).getDocumentElement();
                }
            } catch (Exception exp1) {
                logger.error("Error reading XML : " + exp1.getMessage());
            }
        }
    }

    /**
     * This method will return an XML Tree representation of XMLElements. Each XMLElements can have Properties and
     * Children
     * 
     * @return
     */
    public XMLTree getXMLTree() {
        // Returns null when there is no document, which callers must tell apart from an empty
        // tree. Only type children of the root are taken, so a top-level element tag is ignored.
        final XMLTree xmlTree = new XMLTree();

        if (docElement == null) {
            getInstance(xmlFilePath);
        }

        if (docElement != null) {

            final NodeList nodeList = docElement.getChildNodes();

            for (int i = 0; i < nodeList.getLength(); i++) {
                final Node node = nodeList.item(i);

                if (node.getNodeType() == Node.ELEMENT_NODE) {

                    Element element = (Element) node;

                    if (element.getNodeName().equalsIgnoreCase(TYPE_TAG)) {
                        XMLElements xmlElement = processComplexTypes(node, ((Element) node).getAttribute(NAME_ATTRIB));
                        xmlTree.addTreeElement(xmlElement);
                    }
                }
            }
        } else {
            return null;
        }
        return xmlTree;
    }

    /**
     * This method recursively traverses the dom tree of the XML Template and returns an XMLElements structure
     * 
     * @param typeElement
     * @return
     */
    private XMLElements processComplexTypes(Node typeElement, String path) {
        XMLElements elements = new XMLElements();
        String elementName = ((Element) typeElement).getAttribute(NAME_ATTRIB);

        if (typeElement.getNodeName().trim().equalsIgnoreCase(TYPE_TAG)) {
            String xsdReference = ((Element) typeElement).getAttribute(XSD_REFERENCE_ATTRIB);

            elements.setElementName(elementName);
            // getAttribute yields an empty string for a missing attribute, so a type is ROOT only
            // when it carries a non-empty xsdreference.
            if (!xsdReference.equals("")) {
                elements.setElementType(ELEMENT_TYPE_ROOT);
                elements.setXsdReference(xsdReference);
            } else {
                elements.setElementType(ELEMENT_TYPE_COMPLEX);
            }

            // getUIProperties is called twice, giving the cache and the element separate lists, so
            // a change to one list does not show in the other.
            propertyCache.put(path, getUIProperties(typeElement));

            elements.setUiProps(getUIProperties(typeElement));

            ArrayList<AttrCustomValidatorBean> customValidationBeansList = getCustomValidators(typeElement);

            elements.setCustomValidations(customValidationBeansList);

            customValidationsCacheMap.put(((Element) typeElement).getAttribute(NAME_ATTRIB), customValidationBeansList);

            elements.setValidatorFromAMD(getValidatorsFromAMD(typeElement));
        } else if (typeElement.getNodeName().trim().equalsIgnoreCase(ELEMENT_TAG)) {

            elements.setElementName(elementName);
            elements.setElementType(ELEMENT_TYPE_SIMPLE);

            elements.setUiProps(getUIProperties(typeElement));
            propertyCache.put(path, getUIProperties(typeElement));

            ArrayList<AttrCustomValidatorBean> customValidationBeansList = getCustomValidators(typeElement);

            elements.setCustomValidations(customValidationBeansList);

            customValidationsCacheMap.put(((Element) typeElement).getAttribute(NAME_ATTRIB), customValidationBeansList);

            elements.setValidatorFromAMD(getValidatorsFromAMD(typeElement));
        }

        NodeList nodeList = typeElement.getChildNodes();

        for (int i = 0; i < nodeList.getLength(); i++) {
            Node childNode = nodeList.item(i);

            // Only type and element children recurse. The properties, validators and
            // custom_validators children are read by the helpers above.
            if (childNode.getNodeName().trim().equalsIgnoreCase(TYPE_TAG)
                    || childNode.getNodeName().trim().equalsIgnoreCase(ELEMENT_TAG)) {

                ArrayList<XMLElements> childElements = null;

                path = path + "/" + ((Element) childNode).getAttribute(NAME_ATTRIB);
                if (elements.getChildElements() == null) {
                    childElements = new ArrayList<XMLElements>();
                } else {
                    childElements = elements.getChildElements();
                }

                childElements.add(processComplexTypes(childNode, path));

                elements.setChildElements(childElements);
            }
        }
        return elements;
    }

    /**
     * This method will return a list of validators pertaining to a given node of a DomTree the org.w3c.dom.Node,
     * representing a particular XML element against which the validators have been specified.
     * 
     * @see com.oblatro.bankfusion.common.runtimeworkbench.ValidatorHolder
     * @return
     */
    public ArrayList<ValidatorHolder> getValidatorsFromAMD(Node node) {
        // Only the first validators child counts, and it is matched case-sensitively, unlike the
        // other tags. Returns null when there is none, and the writer then emits no validators
        // block, whereas an empty list writes an empty one.
        NodeList nodeList = node.getChildNodes();
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node childNode = nodeList.item(i);

            if (childNode.getNodeType() == Node.ELEMENT_NODE) {
                if ((childNode.getNodeName()).equals(VALIDATOR_TAG)) {
                    return getValidatorsFromAMDFile(childNode);
                }
            }
        }
        return null;
    }

    private ArrayList<ValidatorHolder> getValidatorsFromAMDFile(Node node) {
        ArrayList<ValidatorHolder> validatorFromAMD = new ArrayList<ValidatorHolder>();
        NodeList nodeList = node.getChildNodes();
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node childNode = nodeList.item(i);

            if (childNode.getNodeType() == Node.ELEMENT_NODE) {
                ValidatorHolder validatorHolder = new ValidatorHolder();
                // Each element child is one validator. Its element children become name-to-text
                // parameters, with "::" in names turned back into spaces, and a repeated parameter
                // name keeps the last value.
                validatorHolder.setValidatorName(childNode.getNodeName().replaceAll(REPLACE_STRING, " "));
                NodeList innerChildNodes = childNode.getChildNodes();
                final HashMap<String, String> amdprops = new HashMap<String, String>();
                for (int j = 0; j < innerChildNodes.getLength(); j++) {
                    Node innerChild = innerChildNodes.item(j);
                    if (innerChild.getNodeType() == Node.ELEMENT_NODE) {
                        amdprops.put(innerChild.getNodeName().replaceAll(REPLACE_STRING, " "),
                                innerChild.getTextContent());
                    }
                }
                validatorHolder.setAmdList(amdprops);
                validatorFromAMD.add(validatorHolder);
            }
        }
        return validatorFromAMD;
    }

    /**
     * This method will return a List of UI PROPERTIES pertaining to a given node of a DomTree The org.w3c.dom.Node
     * representing a particular XML element against which the Properties have been specified.
     * 
     * @see AttrTypeUIProperty
     * @return
     */
    private ArrayList<AttrTypeUIProperty> getUIProperties(Node node) {
        // If a properties child exists, only its element children are returned, and anything
        // gathered before it is dropped. Otherwise every element child of node, whatever its tag,
        // becomes a property.
        final ArrayList<AttrTypeUIProperty> props = new ArrayList<AttrTypeUIProperty>();

        final NodeList nodeList = node.getChildNodes();

        for (int i = 0; i < nodeList.getLength(); i++) {
            final Node childNode = nodeList.item(i);

            if (childNode.getNodeType() == Node.ELEMENT_NODE) {
                if (childNode.getNodeName().equalsIgnoreCase(PROPERTIES_TAG)) {
                    return getUIProperties(childNode);
                } else {
                    final AttrTypeUIProperty prop = new AttrTypeUIProperty();
                    prop.setPropertyName(childNode.getNodeName().replaceAll(REPLACE_STRING, " "));
                    prop.setPropertyValue(childNode.getTextContent());
                    props.add(prop);
                }
            }
        }
        return props;
    }

    /**
     * This method will return a List of MicroflowIds of the Custom Validations pertaining to a given node of a DomTree
     * The org.w3c.dom.Node representing a particular XML element against which the Cstom Validations have been
     * specified.
     * 
     * @see AttrCustomValidatorBean
     * @return
     */
    private ArrayList<AttrCustomValidatorBean> getCustomValidators(Node node) {
        // This mirrors getUIProperties: a custom_validators child is descended into and its result
        // returned.
        final ArrayList<AttrCustomValidatorBean> customValidationsList = new ArrayList<AttrCustomValidatorBean>();

        final NodeList nodeList = node.getChildNodes();

        for (int i = 0; i < nodeList.getLength(); i++) {
            final Node childNode = nodeList.item(i);

            if (childNode.getNodeType() == Node.ELEMENT_NODE) {
                if (childNode.getNodeName().equalsIgnoreCase(CUSTOM_VALIDATORS_TAG)) {
                    return getCustomValidators(childNode);
                } else {
                    final AttrCustomValidatorBean customValidation = new AttrCustomValidatorBean();

                    // Only MFID tags count, matched case-sensitively. The list holds at most one
                    // bean, because MFID tags after the first are read but not added.
                    if (MICROFLOW_ID.equals(childNode.getNodeName())) {
                        customValidation.setMicroflowID(childNode.getTextContent());
                        if (customValidationsList.size() == 0) {
                            customValidationsList.add(customValidation);
                        }
                    }
                }
            }
        }
        return customValidationsList;
    }

    /**
     * This method will get an XMLElements structure from the XML Template by traversing along the given path
     * 
     * @see AttrCustomValidatorBean
     * @see AttrTypeUIProperty
     * @param path - The path to the element that has to be obtained from the XML tree. This is traversed in the standard
     *            unix file system order.
     * @return
     */
    private XMLElements getElementAtPath(String path) {
        // This rebuilds the whole tree on each call, which also refills propertyCache and
        // customValidationsCacheMap as a side effect.
        XMLElements xmlElement = null;

        XMLTree xmlTree = getXMLTree();
        if (xmlTree != null) {
            List<XMLElements> xmlElements = xmlTree.getXmlTree();

            if (xmlElements != null) {
                Iterator<XMLElements> xmlElmentsItr = xmlElements.iterator();

                while (xmlElmentsItr.hasNext()) {
                    xmlElement = getElementAtPath(path, xmlElmentsItr.next());

                    if (xmlElement != null) {
                        break;
                    }
                }
            }
        }
        return xmlElement;
    }

    /**
     * This method will get an XMLElements structure by traversing along the given path recursively
     * 
     * @see AttrCustomValidatorBean
     * @see AttrTypeUIProperty
     * @param path - The path to the element that has to be obtained from the XML tree. This is traversed in the
     *            standard unix file system order.
     * @param xmlElement - The XMLElements structure from which the value has to be obtained
     * @return
     */
    private XMLElements getElementAtPath(String path, XMLElements xmlElement) {

        // Path segments are matched case-insensitively, one per level. For "Customer/Address/City"
        // the top element must be named Customer. The search then looks for "Address/City" under
        // each child in order and returns the first hit.
        String[] nodePaths = path.split("/");
        if (nodePaths.length == 1 && xmlElement.getElementName() != null
                && xmlElement.getElementName().equalsIgnoreCase(path)) {
            return xmlElement;
        } else if (xmlElement.getElementName().equalsIgnoreCase(nodePaths[0])) {
            ArrayList<XMLElements> childElement = xmlElement.getChildElements();
            if (childElement == null) {
                return null;
            }
            for (int i = 0; i < childElement.size(); i++) {
                xmlElement = getElementAtPath(path.substring(path.indexOf("/") + 1), childElement.get(i));

                if (xmlElement != null) {
                    return xmlElement;
                }
            }
        }
        return null;
    }

    /**
     * This method will get UI Properties from the XML Template by traversing along the given path
     * 
     * @see AttrTypeUIProperty
     * @param path - The path to the element that has to be obtained from the XML tree. This is traversed in the
     *            standard unix file system order.
     * @return
     */
    public ArrayList<AttrTypeUIProperty> getUIProperties(String path) {
        XMLElements element = getElementAtPath(path);
        if (element != null) {
            return element.getUiProps();
        }
        return null;
    }

    /**
     * This method will get Custom Validators from the XML Template by traversing along the given path
     * 
     * @see AttrCustomValidatorBean
     * @param path - The path to the element that has to be obtained from the XML tree. This is traversed in the
     *            standard unix file system order.
     * @return
     */
    public ArrayList<AttrCustomValidatorBean> getCustomValidationsList(String path) {
        XMLElements element = getElementAtPath(path);
        if (element != null) {
            return element.getCustomValidations();
        }
        return null;
    }

    /**
     * This method will read the XML Template and convert to a Map data structure with the following keys:
     * CUSTOM_VALIDATOR_KEY, UI_PROPS_KEY and VALIDATOR_AMD_KEY. A key is only present when its value is not null.
     * The structure of a Map data structure returned is as follows:
     * 
     * Map.key = CUSTOM_VALIDATOR_KEY; value = ArrayList<AttrCustomValidatorBean>
     * 
     * Map.key = UI_PROPS_KEY; value = ArrayList<AttrTypeUIProperty>
     * 
     * Map.key = VALIDATOR_AMD_KEY; value = ArrayList<ValidatorHolder>
     * 
     * @param path - The path to the element that has to be obtained from the XML tree. This is traversed in the
     *            standard unix file system order.
     * 
     * @return - returns HashMap
     */
    public HashMap<String, Object> getCustomValidators(String path) {

        // Always returns a map, which is empty when the path matches nothing.
        HashMap<String, Object> uiPropsCustomValidationsMap = new HashMap<String, Object>();

        XMLElements element = getElementAtPath(path);

        if (element != null) {

            if (null != element.getCustomValidations()) {
                uiPropsCustomValidationsMap.put(CUSTOM_VALIDATOR_KEY, element.getCustomValidations());
            }
            if (null != element.getUiProps()) {
                uiPropsCustomValidationsMap.put(UI_PROPS_KEY, element.getUiProps());
            }
            if (null != element.getValidatorFromAMD()) {
                uiPropsCustomValidationsMap.put(VALIDATOR_AMD_KEY, element.getValidatorFromAMD());
            }
            return uiPropsCustomValidationsMap;
        }
        return uiPropsCustomValidationsMap;
    }

    /**
     * This method writes an entire XMLTree to the XML Template
     * 
     * @param xmlTree - The XMLTree to the that has to be persisted into the XML Template
     * 
     */
    public void persistXMLElements(XMLTree xmlTree) throws Exception {
        // Rebuilds the whole file from xmlTree and overwrites it, so elements missing from the
        // tree are lost. Failures are logged and rethrown.
        List<XMLElements> childElements = xmlTree.getXmlTree();
        StringBuffer buffer = new StringBuffer();

        buffer.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>").append("<XMLTemplate>");

        if (childElements != null) {
            Iterator<XMLElements> childElmntsItr = childElements.iterator();

            while (childElmntsItr.hasNext()) {
                buffer.append(getXMLTree(childElmntsItr.next()));
            }
        }
        buffer.append("</XMLTemplate>");

        File file = new File(xmlFilePath);
        try {
            final BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
            bw.write(buffer.toString());
            bw.flush();
            bw.close();
        } catch (Exception exp) {
            logger.error("Error writing into file " + xmlFilePath);
            throw exp;
        }

    }

    /**
     * This method writes an entire XMLTree to the XML Template
     * 
     * @param xmlTree - The XMLTree to the that has to be persisted into the XML Template
     * 
     */
    public void persistXMLElementsAndValidationTags(XMLTree xmlTree,
            HashMap<String, ArrayList<String>> validationDataMap) throws Exception {
        // This works like persistXMLElements, except that custom validator IDs for leaves come
        // from validationDataMap rather than from the elements.
        List<XMLElements> childElements = xmlTree.getXmlTree();
        StringBuffer buffer = new StringBuffer();

        buffer.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>").append("<XMLTemplate>");

        if (childElements != null) {
            Iterator<XMLElements> childElmntsItr = childElements.iterator();

            while (childElmntsItr.hasNext()) {
                buffer.append(getXMLTree(childElmntsItr.next(), validationDataMap));
            }
        }
        buffer.append("</XMLTemplate>");

        File file = new File(xmlFilePath);
        try {
            final BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
            bw.write(buffer.toString());
            bw.flush();
            bw.close();
        } catch (Exception exp) {
            logger.error("Error writing into file " + xmlFilePath);
            throw exp;
        }

    }

    /**
     * This method will take as input the XMLTree and the updatedPropMap and then transforms the xmltree witht the
     * changes specified in the updatedPropMap
     * 
     * @param xmlTree - All the tree nodes that are unchanged.
     * @param updatedPropMap - HashMap of XsdProperties holder with the path as key
     */

    public void updateXMLElements(XMLTree xmlTree, HashMap<String, XSDPropertyHolder> updatedPropMap) throws Exception {
        // The elements of xmlTree are changed in place, and the same objects are written out.
        XMLTree updatedTree = new XMLTree();
        List<XMLElements> xmlElements = xmlTree.getXmlTree();
        if (xmlElements != null) {
            Iterator<XMLElements> elementsItr = xmlElements.iterator();
            while (elementsItr.hasNext()) {
                XMLElements elements = elementsItr.next();
                XMLElements xmlElmnts = getUpdatedXMLElement(elements, updatedPropMap, elements.getElementName());
                updatedTree.addTreeElement(xmlElmnts);
            }
        }
        persistXMLElements(updatedTree);
    }

    /**
     * This method will read the UI Properties at the given path and put them in a PropertyHolder, which will later be
     * used in the ui
     * 
     * 
     * @param path - The path to the element that has to be obtained from the XML tree. This is traversed in the
     *            standard unix file system order.
     * @return PropertyHolder
     */
    public XSDPropertyHolder getPropertyHolder(String path) {
        // Returns null when the path matches nothing. Names and values both pass through
        // getProperty, so display names become property keys; a "Visible" entry, for example, is
        // stored under "013".
        List<AttrTypeUIProperty> uiPropsList = getUIProperties(path);
        if (uiPropsList == null)
            return null;
        XSDPropertyHolder propertyHolder = new XSDPropertyHolder();
        propertyHolder.setKey(path);
        HashMap<String, Object> uiProsMap = new HashMap<String, Object>();
        Iterator<AttrTypeUIProperty> uiPropsItr = uiPropsList.iterator();
        while (uiPropsItr.hasNext()) {
            AttrTypeUIProperty prop = uiPropsItr.next();
            uiProsMap.put(getProperty(prop.getPropertyName()), getProperty(prop.getPropertyValue()));
        }
        propertyHolder.setProperties(uiProsMap);
        propertyHolder.setInXML(true);

        return propertyHolder;
    }

    /**
     * Maps a display name to its key, case-insensitively. Anything not in the tables comes back
     * unchanged.
     */
    private String getProperty(String propName) {
        for (int i = 0; i < PROPERTY_KEYS.length; i++) {
            if (propName.equalsIgnoreCase(PROPERTY_STR[i])) {
                return PROPERTY_KEYS[i];
            }
        }
        if (propName.equalsIgnoreCase(DATE_PROPERTY_STR)) {
            return DATE_FORMAT_KEYS;
        } else if (propName.equalsIgnoreCase(TIME_PROPERTY_STR)) {
            return TIME_FORMAT_KEYS;
        }
        return propName;
    }

    /*
     * this function returns the xml element recursively after updating the elements which have been present in the
     * updatePropMap
     * 
     * @param elements - xml element to be updated @param updatedPropMap - map which contains updated xml element for
     * the current path @param path- the full path from the start of the xml til the element
     * 
     * @return XMLElements - this method would return the updated xml element
     */

    private XMLElements getUpdatedXMLElement(XMLElements elements, HashMap<String, XSDPropertyHolder> updatedPropMap,
            String path) {
        // Paths are built as the top element's name followed by "/" and each child's name, e.g.
        // "Customer/Address".
        if (updatedPropMap.containsKey(path.trim())) {
            XSDPropertyHolder holder = updatedPropMap.get(path);
            ArrayList<AttrTypeUIProperty> uiProps = getUIProperties(holder);
            ArrayList<ValidatorHolder> validators = ValidatorUtil.getValidatorHolders(holder.getValidators());
            // An empty property list from the holder keeps the element's existing properties,
            // while validators are always replaced by what the holder gives.
            if (uiProps != null && !uiProps.isEmpty()) {
                elements.setUiProps(uiProps);
            }
            elements.setValidatorFromAMD(validators);

        }
        // recursively update the children for this element
        ArrayList<XMLElements> childElements = elements.getChildElements();
        if (childElements != null) {
            Iterator<XMLElements> elementsItr = childElements.iterator();
            while (elementsItr.hasNext()) {
                XMLElements childElement = elementsItr.next();
                // path for child =path of parent +"/"+child path
                getUpdatedXMLElement(childElement, updatedPropMap, path + "/" + childElement.getElementName());
            }
        }
        return elements;
    }

    /**
     * This method will return a List of UI PROPERTIES pertaining to a given node of the tree
     * 
     * @param uiPropsHolder - this PropertyHolder would have all the UIProperties and Validations
     * @see AttrTypeUIProperty
     * @return
     */
    private ArrayList<AttrTypeUIProperty> getUIProperties(XSDPropertyHolder uiPropsHolder) {
        // Entries whose name or value is null or empty are skipped. A key unknown to
        // getDisplayValue keeps its own name.
        ArrayList<AttrTypeUIProperty> uiProperties = new ArrayList<AttrTypeUIProperty>();
        HashMap<String, Object> propsMap = uiPropsHolder.getProperties();
        Iterator<String> propsItr = propsMap.keySet().iterator();
        while (propsItr.hasNext()) {
            String propName = propsItr.next();
            Object propValue = propsMap.get(propName);
            if (propName != null && propValue != null && propName.length() > 0 && propValue.toString().length() > 0) {
                AttrTypeUIProperty prop = new AttrTypeUIProperty();
                String displayName = getDisplayValue(propName);
                prop.setPropertyName((displayName != null ? displayName : propName).replaceAll(" ", REPLACE_STRING));
                prop.setPropertyValue(propValue.toString());
                uiProperties.add(prop);
            }
        }
        return uiProperties;
    }

    /**
     * This is the reverse of getProperty, mapping a key to its display name and returning null for
     * an unknown key.
     */
    private String getDisplayValue(Object key) {
        HashMap<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < PROPERTY_STR.length; i++) {
            map.put(PROPERTY_KEYS[i], PROPERTY_STR[i]);
        }

        map.put(DATE_FORMAT_KEYS, DATE_PROPERTY_STR);
        map.put(TIME_FORMAT_KEYS, TIME_PROPERTY_STR);
        return map.get(key);

    }

    /**
     * This method will convert an XMLElements into its String equivalent based on the number of children of
     * XMLElements.
     * 
     * @see XMLElements
     * @return
     */
    private StringBuffer getXMLTree(XMLElements elements) {
        // Writes, in order: the open tag, properties, validators, children, custom validators for
        // a leaf, then the close tag. The element's UI property list must not be null.
        StringBuffer xmlData = new StringBuffer();

        if (elements.getElementType() == ELEMENT_TYPE_ROOT || elements.getElementType() == ELEMENT_TYPE_COMPLEX) {
            xmlData.append("\n<").append(TYPE_TAG).append(" ").append(NAME_ATTRIB).append("=\"").append(
                    elements.getElementName()).append("\"");

            if (elements.getElementType() == ELEMENT_TYPE_ROOT && elements.getXsdReference() != null
                    && !elements.getXsdReference().equals("")) {
                xmlData.append(" " + XSD_REFERENCE_ATTRIB + "=\"" + elements.getXsdReference() + "\"");
            }

            xmlData.append(">");

        } else if (elements.getElementType() == ELEMENT_TYPE_SIMPLE) {
            xmlData.append("\n <").append(ELEMENT_TAG).append(" ").append(NAME_ATTRIB).append("=\"").append(
                    elements.getElementName()).append("\">");
        }

        ArrayList<AttrTypeUIProperty> UIPropsLIst = elements.getUiProps();

        Iterator<AttrTypeUIProperty> UIPropsItr = UIPropsLIst.iterator();

        xmlData.append("\n").append("<").append(PROPERTIES_TAG).append(">");

        if (UIPropsItr != null) {
            while (UIPropsItr.hasNext()) {
                AttrTypeUIProperty prop = UIPropsItr.next();
                xmlData.append(getXMLNode(prop.getPropertyName(), prop.getPropertyValue(), null));
            }
        }
        xmlData.append("\n").append("</").append(PROPERTIES_TAG).append(">");

        // write validations to xml.
        xmlData.append(getValidatorXMLBuffer(elements));

        ArrayList<XMLElements> childElements = elements.getChildElements();

        if (childElements != null) {
            Iterator<XMLElements> elementsItr = childElements.iterator();

            while (elementsItr.hasNext()) {
                XMLElements element = elementsItr.next();
                xmlData.append(getXMLTree(element));
            }
        }

        // Custom validators are written only for elements without children. IDs that are null or
        // empty are left out.
        if(childElements == null || childElements.size() == 0) {
            ArrayList<AttrCustomValidatorBean> customValidationsList = elements.getCustomValidations();

            if (null != customValidationsList) {
                xmlData.append("\n").append("<").append(CUSTOM_VALIDATORS_TAG).append(">");

                for (AttrCustomValidatorBean customValidationMicroflowBean : customValidationsList) {

                    if (null != customValidationMicroflowBean && null != customValidationMicroflowBean.getMicroflowID()
                            && !"".equals(customValidationMicroflowBean.getMicroflowID())) {
                        xmlData.append("\n").append("<").append(MICROFLOW_ID).append(">")
                                .append(customValidationMicroflowBean.getMicroflowID()).append("</").append(
                                        MICROFLOW_ID).append(">");

                    }

                }
                xmlData.append("\n").append("</").append(CUSTOM_VALIDATORS_TAG).append(">");
            }
        }

        if (elements.getElementType() == ELEMENT_TYPE_ROOT || elements.getElementType() == ELEMENT_TYPE_COMPLEX) {
            xmlData.append("\n</").append(TYPE_TAG).append(">");
        } else if (elements.getElementType() == ELEMENT_TYPE_SIMPLE) {
            xmlData.append("\n</").append(ELEMENT_TAG).append(">");
        }

        return xmlData;
    }
    
    /**
     * This method will convert an XMLElements into its String equivalent based on the number of children of
     * XMLElements.
     * 
     * @see XMLElements
     * @return
     */
    private StringBuffer getXMLTree(XMLElements elements, HashMap<String,ArrayList<String>> validationDataMap) {
        StringBuffer xmlData = new StringBuffer();

        if (elements.getElementType() == ELEMENT_TYPE_ROOT || elements.getElementType() == ELEMENT_TYPE_COMPLEX) {
            xmlData.append("\n<").append(TYPE_TAG).append(" ").append(NAME_ATTRIB).append("=\"").append(
                    elements.getElementName()).append("\"");

            if (elements.getElementType() == ELEMENT_TYPE_ROOT && elements.getXsdReference() != null
                    && !elements.getXsdReference().equals("")) {
                xmlData.append(" " + XSD_REFERENCE_ATTRIB + "=\"" + elements.getXsdReference() + "\"");
            }

            xmlData.append(">");

        } else if (elements.getElementType() == ELEMENT_TYPE_SIMPLE) {
            xmlData.append("\n <").append(ELEMENT_TAG).append(" ").append(NAME_ATTRIB).append("=\"").append(
                    elements.getElementName()).append("\">");
        }

        ArrayList<AttrTypeUIProperty> UIPropsLIst = elements.getUiProps();

        Iterator<AttrTypeUIProperty> UIPropsItr = UIPropsLIst.iterator();

        xmlData.append("\n").append("<").append(PROPERTIES_TAG).append(">");

        if (UIPropsItr != null) {
            while (UIPropsItr.hasNext()) {
                AttrTypeUIProperty prop = UIPropsItr.next();
                xmlData.append(getXMLNode(prop.getPropertyName(), prop.getPropertyValue(), null));
            }
        }
        xmlData.append("\n").append("</").append(PROPERTIES_TAG).append(">");

        // write validations to xml.
        xmlData.append(getValidatorXMLBuffer(elements));

        ArrayList<XMLElements> childElements = elements.getChildElements();

        if (childElements != null) {
            Iterator<XMLElements> elementsItr = childElements.iterator();

            while (elementsItr.hasNext()) {
                XMLElements element = elementsItr.next();
                xmlData.append(getXMLTree(element,validationDataMap));
            }
        }

        if(childElements == null || childElements.size() == 0) {
            ArrayList<String> customValidationsList = getCustomValidationsList(elements.getElementName(), validationDataMap);

            if (null != customValidationsList) {
                xmlData.append("\n").append("<").append(CUSTOM_VALIDATORS_TAG).append(">");
                
                for (String customValidationMicroflowId : customValidationsList) {
                    xmlData.append("\n").append("<").append(MICROFLOW_ID).append(">").append(customValidationMicroflowId).append("</").append(MICROFLOW_ID).append(">");
                }
                xmlData.append("\n").append("</").append(CUSTOM_VALIDATORS_TAG).append(">");            
            }
        }

        if (elements.getElementType() == ELEMENT_TYPE_ROOT || elements.getElementType() == ELEMENT_TYPE_COMPLEX) {
            xmlData.append("\n</").append(TYPE_TAG).append(">");
        } else if (elements.getElementType() == ELEMENT_TYPE_SIMPLE) {
            xmlData.append("\n</").append(ELEMENT_TAG).append(">");
        }

        return xmlData;
    }
    
    /**
     * This method will look up the custom validation microflow ids for the given element in the validation data map,
     * whose keys are colon separated with the attribute name as the last part.
     * @param elementName
     * @param validationsDataMap
     * @return
     */
    private static ArrayList<String> getCustomValidationsList(String elementName,
            HashMap<String,ArrayList<String>> validationsDataMap) {

        if (null != validationsDataMap) {
            Set<String> keySet = validationsDataMap.keySet();

            for (String validationKey : keySet) {
                String[] attrNameArray = validationKey.split(":");
                if (attrNameArray.length == 2 && validationsDataMap.containsKey(elementName)) {
                    return validationsDataMap.get(elementName);
                }

                String attrName = attrNameArray[attrNameArray.length - 1];

                if (elementName.equals(attrName)) {
                    return validationsDataMap.get(validationKey);
                }
            }         
        }
        return null;
    }

    /**
     * This method formats the key value pair of XML elements and attributes into an xml format.
     * 
     * @param elementName
     * @param elementValue
     * @param attributesMap
     * @return
     */
    private String getXMLNode(String elementName, String elementValue, Hashtable attributesMap) {
        String attributes = "";
        // Spaces in the name become "::", and this is reversed when the file is read.
        elementName = elementName.replaceAll(" ", REPLACE_STRING);
        if (attributesMap != null) {
            Enumeration attribEnum = attributesMap.keys();

            while (attribEnum.hasMoreElements()) {
                String attrName = (String) attribEnum.nextElement();
                attributes = " " + attrName + "=" + "\"" + attributesMap.get(attrName) + "\"";
            }
        }

        return "\n<" + elementName + attributes + ">" + escapeXml(elementValue) + "</" + elementName + ">";
    }

    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * A null validator list writes nothing. A validator with a null or empty name is skipped along
     * with its parameters.
     */
    private StringBuffer getValidatorXMLBuffer(XMLElements element) {
        StringBuffer xmlData = new StringBuffer();
        ArrayList<ValidatorHolder> validatorHldrList = element.getValidatorFromAMD();
        if (validatorHldrList != null) {
            xmlData.append("\n<" + VALIDATOR_TAG + ">");
            for (ValidatorHolder validatorHolder : validatorHldrList) {
                if (validatorHolder.getValidatorName() != null && !validatorHolder.getValidatorName().equals("")) {
                    xmlData.append("\n<" + validatorHolder.getValidatorName().replaceAll(" ", REPLACE_STRING) + ">");
                    for (String validatorParam : validatorHolder.getAmdList().keySet()) {
                        if (validatorParam != null && !validatorParam.equals(""))
                            xmlData.append(getXMLNode(validatorParam, validatorHolder.getAmdList().get(
                                    validatorParam), null));
                    }
                    xmlData.append("\n</" + validatorHolder.getValidatorName().replaceAll(" ", REPLACE_STRING) + ">");

                }
            }
            xmlData.append("\n</" + VALIDATOR_TAG + ">");
        }
        return xmlData;
    }
    
    /**
     * Returns the live map, not a copy. It holds entries only after a tree has been built.
     */
    public HashMap<String, ArrayList<AttrCustomValidatorBean>> getCustomValidationsCacheMap() {
        return customValidationsCacheMap;
    }

}
