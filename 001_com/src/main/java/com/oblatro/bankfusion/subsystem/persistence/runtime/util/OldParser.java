/*
 * Reads an XML business-object definition whose root is expected to be TFSDataBase and turns it
 * into a business-object wrapper's columns, finder methods, extension points and input/output
 * tags. The constructor walks the document once and fills private maps: DSN entries with their
 * table name and column vectors, finder entries, query entries, extension points, tag entries and
 * four query-mode flags. setupBODetails later reads those maps and writes new attribute, method
 * and helper objects into Hashtables that the wrapper exposes through getProperty. Parsing must
 * therefore finish in the constructor before setupBODetails or getBOQueryModes are called, and
 * every column vector has a fixed positional layout that both phases rely on.
 */
package com.oblatro.bankfusion.subsystem.persistence.runtime.util;

import com.oblatro.bankfusion.common.util.BankFusionDocumentSupport;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BOMethod;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.ExtensionPointHelper;
import com.fennomex.bankfusion.core.MetaDataEnum;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class OldParser
{

    public static final String cvsRevision = "$Revision: 1.3 $";

    /**
     * Assigned in the static block below, after the revision string has been registered with
     * Tracer.
     */
    private static final transient Log logger;
    /**
     * Keyed by each entry's dsnreference value; each value is a HashMap holding the table name
     * under TABLENAME and the column Vector under COLUMNS. A repeated dsnreference replaces the
     * earlier entry.
     */
    private HashMap dsnEntries = new HashMap(2);
    /**
     * Keys are FINDER plus the node's index in its parent's child list, so text nodes between
     * elements leave gaps such as finder1, finder3.
     */
    private HashMap finderEntries = new HashMap(2);
    private HashMap queryEntries = new HashMap(2);

    /**
     * Keys are EXTPT plus the child index; each value maps NAME to the metadata ID of the point
     * name, CLASSNAME and DESCRIPTION.
     */
    private HashMap extPointEntries = new HashMap(2);
    /**
     * Keys are "T" plus the child index; each value is a three-slot Vector of attribute ID, base
     * Attribute and a property-name-to-value HashMap.
     */
    private HashMap inputTagEntries = new HashMap(2);
    private HashMap outputTagEntries = new HashMap(2);

    /**
     * The four mode flags are only ever switched on by processQueryModes and never reset, so a
     * second TFSQueryModes element can add modes but not remove them.
     */
    private boolean updateMode = false;
    private boolean createMode = false;
    private boolean findMode = false;
    private boolean deleteMode = false;

    /**
     * Running total of columns over all DSN entries read, including entries later replaced by a
     * duplicate dsnreference; setupBODetails skips columns and finders when it is zero.
     */
    private int numberOfColumns = 0;

    /**
     * Shared by all instances: attribute type name to base Attribute, filled once from
     * AttributeTypeFactory when the class loads.
     */
    private static final HashMap listOfAttributes;

    /**
     * Finder method name to implementing class name, filled by setFinderMethods.
     */
    private HashMap methodClassNames = new HashMap(3);

    static {
        Tracer.register(cvsRevision);
        logger = LogFactory.getLog(OldParser.class.getName());
        listOfAttributes = new HashMap();
        Hashtable attributeData = AttributeTypeFactory.getAllAttributes();
        listOfAttributes.putAll(attributeData);
    }

    /**
     * With a null reader nothing is parsed, every map stays empty and no mode flag is set. A root
     * element with another name only logs message 11500103; its children are still processed.
     */
    public OldParser(Reader xmlReader) {

        Element cpElement = null;

        if (xmlReader != null) {
            cpElement = BankFusionDocumentSupport.getElement(xmlReader);

            if (!cpElement.getNodeName().equalsIgnoreCase(TFSDATABASE)) {
                String message = BankFusionMessages.getInstance().getFormattedEventMessage(
                        11500103, null, null, true);
                logger.error(message);
            }

            processnodes(cpElement.getChildNodes());
        }

    }

    /**
     * Dispatches each top-level element by name, compared case-insensitively, to its section
     * handler; unknown elements and non-element nodes are ignored. Several sections of the same
     * kind are processed in document order, and later ones overwrite entries with the same keys.
     */
    private void processnodes(NodeList list) {

        int length = list.getLength();
        logger.info("About to process first tier of XML file");
        for (int i = 0; i < length; i++) {
            Node node = list.item(i);
            short type = node.getNodeType();
            if (type == Node.ELEMENT_NODE) {
                Element element = (Element) node;
                String nodeName = element.getNodeName();
                if (logger.isDebugEnabled()) {
                    logger.debug("Element : " + nodeName);
                }

                if (nodeName.equalsIgnoreCase(TFSDSN)) {
                    processDSNEntries(element.getChildNodes());
                } else if (nodeName.equalsIgnoreCase(TFSFINDERMETHODS)) {
                    processFinderEntries(element.getChildNodes());
                } else if (nodeName.equalsIgnoreCase(TFSFINDERQUERIES)) {
                    processQueryEntries(element.getChildNodes());
                } else if (nodeName.equalsIgnoreCase(TFSEXTENSIONPOINTS)) {
                    processExtPointEntries(element.getChildNodes());
                } else if (nodeName.equalsIgnoreCase(TFSQUERYMODES)) {
                    if (element.hasAttributes()) {
                        processQueryModes(element.getAttributes());
                    }
                } else if (nodeName.equalsIgnoreCase(TFSINPUTTAGS)) {
                    processTags(element.getChildNodes(), true);
                } else if (nodeName.equalsIgnoreCase(TFSOUTPUTTAGS)) {
                    processTags(element.getChildNodes(), false);
                }

            }
        }

    }

    /**
     * Builds one HashMap per TFSDSNentry element holding the table name and column vector, then
     * stores it under the entry's dsnreference.
     */
    private void processDSNEntries(NodeList dsnEntriesList) {
        logger.info("Processing DSN entries");

        for (int outerLoop = 0; outerLoop < dsnEntriesList.getLength(); outerLoop++) {

            Node node = dsnEntriesList.item(outerLoop);
            HashMap dsnItem = new HashMap(3);
            String dsnReference = null;
            String tableName = null;
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element element = (Element) node;
                if (logger.isDebugEnabled()) {
                    logger.debug("Element : " + element.getNodeName());
                }

                // An entry with attributes must carry dsnreference, because the returned node is
                // dereferenced directly. Entries without attributes are skipped and leave nothing
                // in dsnEntries.
                if (element.getNodeName().equalsIgnoreCase(TFSDSNENTRY) && element.hasAttributes()) {
                    // get the dsn ref
                    dsnReference = new String(element.getAttributes().getNamedItem(DSNREFERENCE).getNodeValue());
                    // Get the entries for this dsn
                    NodeList dsnNodes = element.getChildNodes();
                    if (logger.isDebugEnabled()) {
                        logger.debug("Processing DSN entry for dsnReference: " + dsnReference);
                    }
                    for (int innerLoop = 0; innerLoop < dsnNodes.getLength(); innerLoop++) {

                        Node dsnNode = dsnNodes.item(innerLoop);

                        if (dsnNode.getNodeType() == Node.ELEMENT_NODE) {

                            Element dsnElement = (Element) dsnNode;
                            String dsnNodeName = dsnElement.getNodeName();
                            if (logger.isDebugEnabled()) {
                                logger.debug("Element : " + dsnNodeName);
                            }
                            if (dsnNodeName.equalsIgnoreCase(TFSDATABASETABLE)
                                    && dsnElement.hasAttributes()) {
                                tableName = new String(dsnElement.getAttributes().getNamedItem(TABLENAME)
                                        .getNodeValue());
                                dsnItem.put(TABLENAME, tableName);
                                if (logger.isDebugEnabled()) {
                                    logger.debug("Table Name : " + tableName);
                                }

                            } else if (dsnNodeName.equalsIgnoreCase(TFSDATABASECOLUMNS)) {
                                Vector columns = processTableColumns(dsnElement.getChildNodes());
                                // Columns are counted even when the same dsnreference appears
                                // again later, so two entries of 3 columns each give a total of 6
                                // although only the second survives in the map.
                                numberOfColumns += columns.size();
                                dsnItem.put(COLUMNS, columns);
                                if (logger.isDebugEnabled()) {
                                    logger.debug("Number of columns : " + numberOfColumns);
                                }
                            }
                        }

                    }
                    // A dsnreference of exactly "default" is what getDefaultTableName looks up
                    // later; the map key is case-sensitive.
                    dsnEntries.put(dsnReference, dsnItem);
                }

            }

        }

    }

    /**
     * Fills inputTagEntries or outputTagEntries depending on the flag, one three-slot Vector per
     * element child.
     */
    private void processTags(NodeList tagEntriesList, boolean isInputTags) {
        logger.info("Processing Tag entries");
        for (int outerLoop = 0; outerLoop < tagEntriesList.getLength(); outerLoop++) {

            Node node = tagEntriesList.item(outerLoop);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                // setSize(3) pre-fills the slots with null so setElementAt at indexes 0 to 2 is
                // valid; slots not filled below stay null.
                Vector tagEntry = new Vector(3);
                tagEntry.setSize(3);
                Element element = (Element) node;
                if (logger.isDebugEnabled()) {
                    logger.debug("Element : " + element.getNodeName());
                }

                if (element.getNodeName().equalsIgnoreCase(TFSTAGENTRY)) {
                    if (element.hasAttributes()) {
                        tagEntry.setElementAt(element.getAttributes().getNamedItem(ATTRIBUTEID)
                                .getNodeValue(), 0);
                        // Slot 1 holds the shared base Attribute from listOfAttributes, or null
                        // when the type name is unknown (getBaseAttribute logs that case).
                        Attribute attr = getBaseAttribute(element.getAttributes().getNamedItem(ATTRIBUTETYPE)
                                .getNodeValue());
                        tagEntry.setElementAt(attr, 1);
                    }
                    // process property items
                    if (element.hasChildNodes()) {
                        // Each child element with attributes contributes its name and value
                        // attributes; a repeated name keeps the last value.
                        HashMap propertyItems = new HashMap();
                        NodeList propertiesList = element.getChildNodes();
                        for (int innerLoop = 0; innerLoop < propertiesList.getLength(); innerLoop++) {
                            Node propertiesNode = propertiesList.item(innerLoop);
                            if (propertiesNode.getNodeType() == Node.ELEMENT_NODE) {
                                Element propertyElement = (Element) propertiesNode;
                                if (propertyElement.hasAttributes()) {
                                    String propName = propertyElement.getAttributes().getNamedItem(NAME)
                                            .getNodeValue();
                                    String propValue = propertyElement.getAttributes().getNamedItem(VALUE)
                                            .getNodeValue();
                                    propertyItems.put(propName, propValue);
                                }
                            }
                        }
                        tagEntry.setElementAt(propertyItems, 2);
                    }
                }
                // Put the tag entry into the appropriate map
                if (isInputTags) {
                    // Any element child gets an entry under its child index, including elements
                    // whose name is not TFSTagEntry, whose three slots then all stay null.
                    inputTagEntries.put("T" + outerLoop, tagEntry);
                } else {
                    outputTagEntries.put("T" + outerLoop, tagEntry);
                }
            }

        }
    }

    /**
     * Each finder entry becomes a HashMap with method name, class name, the parameter attribute
     * names under attr1, attr2 and so on, and the parameter count.
     */
    private void processFinderEntries(NodeList finderEntriesList) {
        logger.info("Processing Finder entries");

        for (int outerLoop = 0; outerLoop < finderEntriesList.getLength(); outerLoop++) {

            HashMap finderItem = new HashMap();

            String methodName = null;
            String className = null;
            Node node = finderEntriesList.item(outerLoop);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element element = (Element) node;
                if (logger.isDebugEnabled()) {
                    logger.debug("Element : " + element.getNodeName());
                }
                if (element.getNodeName().equalsIgnoreCase(TFSFINDERENTRY) && element.hasAttributes()) {
                    // get the method name
                    methodName = new String(element.getAttributes().getNamedItem(METHODNAME).getNodeValue());
                    className = new String(element.getAttributes().getNamedItem(CLASSNAME).getNodeValue());
                    finderItem.put(METHODNAME, methodName);
                    finderItem.put(CLASSNAME, className);
                    NodeList paramList = element.getChildNodes();
                    if (logger.isDebugEnabled()) {
                        logger.debug("Processing parameter entries");
                    }
                    // The count increases before it is used, so parameter keys start at attr1;
                    // setFinderMethods reads them back with the same one-based numbering.
                    int paramCount = 0;
                    for (int innerLoop = 0; innerLoop < paramList.getLength(); innerLoop++) {
                        Node paramNode = paramList.item(innerLoop);
                        if (paramNode.getNodeType() == Node.ELEMENT_NODE) {
                            Element paramElement = (Element) paramNode;
                            if (paramElement.getNodeName().equalsIgnoreCase(PARAMENTRY)
                                    && paramElement.hasAttributes()) {
                                paramCount++;
                                NamedNodeMap paramNMap = paramElement.getAttributes();
                                String attrName = new String(paramNMap.getNamedItem(ATTRIBUTENAME)
                                        .getNodeValue());
                                finderItem.put(ATTR + paramCount, attrName);
                            }
                        }
                    }
                    // Only written for TFSFinderEntry elements with attributes; other element
                    // children still get an empty map under their index, and setFinderMethods
                    // treats the missing count as zero.
                    finderItem.put(NUMPARAMS, new Integer(paramCount));
                }
                finderEntries.put(FINDER + outerLoop, finderItem);
            }
        }
    }

    /**
     * Same shape as the finder parsing, but each parameter is stored as a Vector of base
     * Attribute, name and description, and the item also records the query text and DSN name.
     */
    private void processQueryEntries(NodeList queryEntriesList) {
        logger.info("Processing Query entries");

        for (int outerLoop = 0; outerLoop < queryEntriesList.getLength(); outerLoop++) {

            HashMap queryItem = new HashMap();

            String query = null;
            String dsn = null;
            Node node = queryEntriesList.item(outerLoop);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element element = (Element) node;
                if (logger.isDebugEnabled()) {
                    logger.debug("Element : " + element.getNodeName());
                }
                if (element.getNodeName().equalsIgnoreCase(TFSQUERYENTRY) && element.hasAttributes()) {
                    // get the query
                    query = new String(element.getAttributes().getNamedItem(QUERY).getNodeValue());
                    dsn = new String(element.getAttributes().getNamedItem(DSN).getNodeValue());
                    queryItem.put(QUERY, query);
                    queryItem.put(DSN, dsn);
                    NodeList paramNodes = element.getChildNodes();
                    if (logger.isDebugEnabled()) {
                        logger.debug("Processing parameter entries");
                    }
                    int paramCount = 0;
                    for (int innerLoop = 0; innerLoop < paramNodes.getLength(); innerLoop++) {
                        Node paramNode = paramNodes.item(innerLoop);
                        if (paramNode.getNodeType() == Node.ELEMENT_NODE) {
                            Element paramElement = (Element) paramNode;
                            if (paramElement.getNodeName().equalsIgnoreCase(PARAMENTRY)
                                    && paramElement.hasAttributes()) {
                                paramCount++;
                                NamedNodeMap paramNMap = paramElement.getAttributes();
                                // The three attributes are stored positionally as type, name,
                                // description; a reader of queryEntries must use the same order.
                                Attribute attrType = getBaseAttribute(paramNMap.getNamedItem(ATTRIBUTETYPE)
                                        .getNodeValue());
                                String attrName = new String(paramNMap.getNamedItem(ATTRIBUTENAME)
                                        .getNodeValue());
                                String attrDesc = new String(paramNMap.getNamedItem(ATTRIBUTEDESCRIPTION)
                                        .getNodeValue());
                                Vector attrElements = new Vector();
                                attrElements.add(attrType);
                                attrElements.add(attrName);
                                attrElements.add(attrDesc);
                                queryItem.put(ATTR + paramCount, attrElements);
                            }
                        }
                    }
                    queryItem.put(NUMPARAMS, new Integer(paramCount));
                }
                // Keys are QUERY plus the child index, for example query0, query2.
                queryEntries.put(QUERY + outerLoop, queryItem);
            }

        }
    }

    /**
     * Records name, class and description for each TFSExtPointEntry element, keyed by EXTPT plus
     * the child index.
     */
    private void processExtPointEntries(NodeList list) {
        logger.info("Processing Extension Points");
        for (int outerLoop = 0; outerLoop < list.getLength(); outerLoop++) {
            HashMap extPtItem = new HashMap(4);
            String extPtName = null;
            String className = null;
            String description = null;
            Node node = list.item(outerLoop);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element element = (Element) node;
                if (logger.isDebugEnabled()) {
                    logger.debug("Element : " + element.getNodeName());
                }
                if (element.getNodeName().equalsIgnoreCase(TFSEXTPOINTENTRY) && element.hasAttributes()) {
                    // get the ext point name
                    extPtName = new String(element.getAttributes().getNamedItem(NAME).getNodeValue());
                    className = new String(element.getAttributes().getNamedItem(CLASSNAME).getNodeValue());
                    description = new String(element.getAttributes().getNamedItem(DESCRIPTION)
                            .getNodeValue());
                    // The name is stored already converted by MetaDataEnum.getMetaDataID, so
                    // setExtensionPoints hands the metadata ID, not the XML name, to
                    // ExtensionPointHelper.
                    extPtItem.put(NAME, MetaDataEnum.getMetaDataID(extPtName));
                    extPtItem.put(CLASSNAME, className);
                    extPtItem.put(DESCRIPTION, description);
                }
                extPointEntries.put(EXTPT + outerLoop, extPtItem);
            }

        }

    }

    /**
     * Reads the update, delete, find and create attributes of the TFSQueryModes element; each one
     * equal to "true", ignoring case, switches its flag on, and a missing attribute leaves the
     * flag as it was.
     */
    private void processQueryModes(NamedNodeMap nmap) {
        String nodeValue = "";
        Node nextNode = nmap.getNamedItem(UPDATE);
        if (nextNode != null) {
            nodeValue = nextNode.getNodeValue();
            if (nodeValue.compareToIgnoreCase(TRUE) == 0) {
                updateMode = true;
            }
        }
        nextNode = nmap.getNamedItem(DELETE);
        if (nextNode != null) {
            nodeValue = nextNode.getNodeValue();
            if (nodeValue.compareToIgnoreCase(TRUE) == 0) {
                deleteMode = true;
            }

        }
        nextNode = nmap.getNamedItem(FIND);
        if (nextNode != null) {
            nodeValue = nextNode.getNodeValue();
            if (nodeValue.compareToIgnoreCase(TRUE) == 0) {
                findMode = true;
            }

        }
        nextNode = nmap.getNamedItem(CREATE);
        if (nextNode != null) {
            nodeValue = nextNode.getNodeValue();
            if (nodeValue.compareToIgnoreCase(TRUE) == 0) {
                createMode = true;
            }
        }
        nextNode = nmap.getNamedItem(JOIN);

    }

    /**
     * Returns one Vector per columnentry element, in document order, with values appended in this
     * order: AttributeID, PrimaryKeyInd, base Attribute, ColumnDescription, DBColumnName and, for
     * currency types only, CurrencyID.
     */
    private Vector processTableColumns(NodeList list) {
        logger.info("Processing table columns");
        Vector columns = new Vector();

        // Go through the entire list of columns for the table
        for (int i = 0; i < list.getLength(); i++) {
            Node node = list.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element element = (Element) node;
                // process each column entry
                if (element.getNodeName().equalsIgnoreCase(COLUMNENTRY) && element.hasAttributes()) {
                    // Each value is appended only when present, so a missing attribute shifts
                    // every later value down one slot; setColumns reads slots 0 to 5 by position,
                    // so every column entry needs all five base attributes.
                    NamedNodeMap nmap = element.getAttributes();
                    Vector columnData = new Vector();
                    Node nextNode = null;
                    Attribute attr = null;
                    nextNode = nmap.getNamedItem(ATTRIBUTEID);
                    if (nextNode != null) {
                        columnData.add(nextNode.getNodeValue());
                    }
                    nextNode = nmap.getNamedItem(PRIMARYKEYIND);
                    if (nextNode != null) {
                        columnData.add(nextNode.getNodeValue());
                    }
                    nextNode = nmap.getNamedItem(ATTRIBUTETYPE);
                    if (nextNode != null) {
                        attr = getBaseAttribute(nextNode.getNodeValue());
                        // The Attribute returned is the instance held in the shared static map, so
                        // this property stays on it for every later lookup of the same type.
                        attr.setProperty("TEMP_ATTRTYPE", nextNode.getNodeValue());

                        if (attr != null) {
                            columnData.add(attr);
                        }
                    }
                    nextNode = nmap.getNamedItem(COLUMNDESCRIPTION);
                    if (nextNode != null) {
                        columnData.add(nextNode.getNodeValue());
                    }
                    nextNode = nmap.getNamedItem(DBCOLUMNNAME);
                    if (nextNode != null) {
                        columnData.add(nextNode.getNodeValue());
                    }

                    // Property "009" of the base attribute holds its DataType; only CURRENCY types
                    // get a sixth slot with the currency attribute ID. For example a currency
                    // amount column yields six values, a string column five.
                    DataType dataType = (DataType) attr.getProperty("009");
                    if (dataType.equals(DataType.CURRENCY)) {
                        nextNode = nmap.getNamedItem(CURRENCYID);
                        if (nextNode != null) {
                            columnData.add(nextNode.getNodeValue());
                        }
                    }

                    columns.add(columnData);
                    if (logger.isDebugEnabled()) {
                        logger.debug("Column info : " + columnData);
                    }
                }
            }

        }
        return columns;
    }

    /**
     * Looks the type name up in the static attribute map; an unknown name logs message 11500104
     * with the name and returns null.
     */
    private Attribute getBaseAttribute(String propertyType) {

        Attribute theAttributeWanted = null;

        theAttributeWanted = (Attribute) listOfAttributes.get(propertyType);
        if (theAttributeWanted == null) {
            String message = BankFusionMessages.getInstance().getFormattedEventMessage(
                    11500104, new Object[] {propertyType}, null, true);
            logger.error(message);
        }
        return theAttributeWanted;

    }

    /**
     * Creates an attribute for each parsed column and stores it in the wrapper's "006" Hashtable,
     * keyed by AttributeID or, for a primary key column, by "BOID". A null filter takes every
     * column; a non-null filter takes only columns whose AttributeID it contains, then adds the
     * key column and referenced currency columns.
     */
    private void setColumns(Wrapper genericBO, Vector attributeFilter) {
        // Declared outside the DSN loop, so once a key column is stored for one DSN entry no
        // fallback key is added for later entries.
        boolean setupBOID = false;

        Iterator enumeration = dsnEntries.keySet().iterator();

        while (enumeration.hasNext()) {
            String key = (String) enumeration.next();
            HashMap dsnItem = (HashMap) dsnEntries.get(key);
            Vector columns = (Vector) dsnItem.get(COLUMNS);
            if (columns == null) {
                continue;
            }
            // Collects, per DSN entry, the currency attribute IDs named by the selected columns,
            // so the matching currency columns can be added below even when the filter excludes
            // them.
            HashMap currencyAttrs = new HashMap();

            for (int i = 0; i < columns.size(); i++) {
                Vector columnDetails = (Vector) columns.get(i);
                // indexOf compares with equals, so filter entries must match AttributeID strings
                // exactly, including case.
                if (attributeFilter == null || (attributeFilter.indexOf(columnDetails.get(0)) != -1)) {
                    // Builds a new attribute from the base type in slot 2, with the AttributeID
                    // from slot 0 and the description from slot 3.
                    Attribute currentAttribute = AttributeTypeFactory.getAttribute((Attribute) columnDetails
                            .get(2), (String) columnDetails.get(0), (String) columnDetails.get(3));
                    // Property "115" receives the database column name from slot 4.
                    currentAttribute.setProperty("115", columnDetails.get(4));
                    // get the currency ID for the attribute
                    try {
                        Attribute attr = (Attribute) columnDetails.get(2);
                        // When property "004" of the base attribute is "160", "117" is set to
                        // "160" itself; otherwise "117" takes the CurrencyID from slot 5. Columns
                        // without a sixth slot make Vector.get throw
                        // ArrayIndexOutOfBoundsException, which is caught so they simply get no
                        // "117".
                        if (((String) attr.getProperty("004")).equals("160")) {
                            currentAttribute.setProperty("117", "160");
                        } else {
                            String currencyAttrID = (String) columnDetails.get(5);
                            currentAttribute.setProperty("117", currencyAttrID);
                            currencyAttrs.put(currencyAttrID, currencyAttrID);
                        }
                    } catch (ArrayIndexOutOfBoundsException e) {
                        // Do nothing
                    }
                    // A PrimaryKeyInd of "Y" in any case marks the key column. It is stored under
                    // "BOID", and a second key column replaces the first.
                    if (((String) columnDetails.get(1)).compareToIgnoreCase("Y") == 0) {
                        // "116" is TRUE only when all columns are taken; with a filter it is
                        // FALSE.
                        currentAttribute.setProperty("116", attributeFilter == null
                                ? Boolean.TRUE
                                : Boolean.FALSE);
                        ((Hashtable) genericBO.getProperty("006")).put("BOID",
                                currentAttribute);
                        // Set only when a key column passes the filter, which decides whether the
                        // fallback below runs.
                        setupBOID = true;
                    } else {
                        ((Hashtable) genericBO.getProperty("006")).put(columnDetails.get(0),
                                currentAttribute);
                    }
                }

            }
            if (attributeFilter != null) {
                // When the filter excluded every key column, the first column marked "Y" is still
                // added as "BOID" with "116" FALSE, so the wrapper always gets a key attribute if
                // the DSN entry has one.
                if (!setupBOID) {
                    for (int i = 0; i < columns.size(); i++) {
                        Vector columnDetails = (Vector) columns.get(i);
                        if (((String) columnDetails.get(1)).compareToIgnoreCase("Y") == 0) {
                            Attribute currentAttribute = AttributeTypeFactory.getAttribute(
                                    (Attribute) columnDetails.get(2), (String) columnDetails.get(0),
                                    (String) columnDetails.get(3));
                            currentAttribute.setProperty("115", columnDetails.get(4));
                            currentAttribute.setProperty("116", Boolean.FALSE);
                            ((Hashtable) genericBO.getProperty("006")).put("BOID",
                                    currentAttribute);
                            break;
                        }
                    }
                }
                // For example, with filter ["AMOUNT"] and AMOUNT's CurrencyID "CCY", the column
                // whose AttributeID is "CCY" is added under key "CCY" without "116" or "117" being
                // set.
                Iterator currEnum = currencyAttrs.keySet().iterator();
                while (currEnum.hasNext()) {
                    String currKey = (String) currEnum.next();
                    String currencyAttrID = (String) currencyAttrs.get(currKey);
                    for (int i = 0; i < columns.size(); i++) {
                        Vector columnDetails = (Vector) columns.get(i);
                        if (((String) columnDetails.get(0)).equals(currencyAttrID)) {
                            Attribute currentAttribute = AttributeTypeFactory.getAttribute(
                                    (Attribute) columnDetails.get(2), (String) columnDetails.get(0),
                                    (String) columnDetails.get(3));
                            currentAttribute.setProperty("115", columnDetails.get(4));
                            ((Hashtable) genericBO.getProperty("006")).put(currencyAttrID,
                                    currentAttribute);
                            break;
                        }
                    }
                }
            }

        }
    }

    /**
     * Turns each parsed finder entry into a BOMethod and stores it in the wrapper's "033"
     * Hashtable, keyed by method name.
     */
    private void setFinderMethods(Wrapper genericBO) {
        Iterator enumeration = finderEntries.keySet().iterator();

        while (enumeration.hasNext()) {
            String key = (String) enumeration.next();
            HashMap finderItem = (HashMap) finderEntries.get(key);

            String methodName = (String) finderItem.get(METHODNAME);
            String className = (String) finderItem.get(CLASSNAME);
            // Recorded for every finder item, including those with no parameters, which are not
            // turned into methods below.
            methodClassNames.put(methodName, className);
            // Items from elements that were not TFSFinderEntry have no count and are treated as
            // having zero parameters.
            int numParams = finderItem.get(NUMPARAMS) == null ? 0 : ((Integer) finderItem.get(NUMPARAMS)).intValue();
            if (numParams != 0) {
                Attribute[] params = new Attribute[numParams];
                for (int paramItem = 0; paramItem < numParams; paramItem++) {
                    // Keys are one-based, matching the attr1, attr2 numbering written during
                    // parsing.
                    String attrName = (String) finderItem.get(ATTR + (paramItem + 1));
                    // Parameters are resolved against the column attributes already stored by
                    // setColumns, so this must run after it. The key column is stored as "BOID",
                    // so a parameter naming its AttributeID is not found here.
                    Attribute attr = (Attribute) ((Hashtable) genericBO
                            .getProperty("006")).get(attrName);
                    // A parameter name with no matching column gets a new string attribute using
                    // the name as both ID and description.
                    if (attr == null) {
                        attr = AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_STRING, attrName,
                                attrName);
                    }
                    params[paramItem] = attr;

                }
                BOMethod findByMethod = new BOMethod(methodName, params, true);
                findByMethod.setProperty("188", className);
                Hashtable finderMethods = (Hashtable) genericBO.getProperty("033");
                finderMethods.put(methodName, findByMethod);
            }

        }
    }

    /**
     * Copies the parsed input or output tag entries into the wrapper's "019" or "020" Hashtable as
     * new attributes keyed by attribute ID.
     */
    private void setTags(Wrapper genericBO, boolean isInputTags) {

        // no input or output tagging so skip processing
        if (genericBO.getProperty("019") == null
                && genericBO.getProperty("020") == null) {
            return;
        }

        HashMap tagEntries = null;
        Hashtable tags = null;
        if (isInputTags) {
            tagEntries = inputTagEntries;
            tags = (Hashtable) genericBO.getProperty("019");

        } else {
            tagEntries = outputTagEntries;
            tags = (Hashtable) genericBO.getProperty("020");

        }

        // Covers the case where only the other direction has a tag table.
        if (tags == null) {
            return;
        }

        Iterator enumeration = tagEntries.keySet().iterator();

        while (enumeration.hasNext()) {
            String key = (String) enumeration.next();
            Vector tagEntry = (Vector) tagEntries.get(key);

            // Each tag gets a fresh attribute built from the base type in slot 1 and the ID in
            // slot 0, with an empty description.
            Attribute currentAttribute = AttributeTypeFactory.getAttribute((Attribute) tagEntry.get(1),
                    (String) tagEntry.get(0), "");

            if (tagEntry.get(2) != null) {
                HashMap properties = (HashMap) tagEntry.get(2);
                Iterator propList = properties.keySet().iterator();
                while (propList.hasNext()) {
                    String propName = (String) propList.next();
                    // XML property names are converted to metadata IDs before being set, so the
                    // name in the document must be one MetaDataEnum knows.
                    String internalName = MetaDataEnum.getMetaDataID(propName);
                    String value = (String) properties.get(propName);
                    currentAttribute.setProperty(internalName, value);
                }
            }
            // Tags with the same attribute ID replace one another, the last one iterated winning;
            // HashMap iteration order is not document order.
            tags.put(tagEntry.get(0), currentAttribute);

        }
    }

    /**
     * Registers one ExtensionPointHelper per parsed extension point in the wrapper's "021"
     * Hashtable, keyed by the helper's name.
     */
    private void setExtensionPoints(Wrapper genericBO) {
        Iterator enumeration = extPointEntries.keySet().iterator();

        while (enumeration.hasNext()) {
            String key = (String) enumeration.next();
            HashMap extPtItem = (HashMap) extPointEntries.get(key);

            String name = (String) extPtItem.get(NAME);
            String className = (String) extPtItem.get(CLASSNAME);
            String description = (String) extPtItem.get(DESCRIPTION);
            ExtensionPointHelper epHelper = new ExtensionPointHelper(name, className, description);

            Hashtable extensionPoints = (Hashtable) genericBO.getProperty("021");
            extensionPoints.put(epHelper.getName(), epHelper);

        }
    }

    /**
     * Fills the wrapper in a fixed order: type ID, then columns before finders because finder
     * parameters are looked up among the stored columns, then extension points and both tag
     * directions. It always returns true.
     */
    public boolean setupBODetails(Wrapper genericBO, String boName, Vector attributeFilter) {

        // The wrapper's "006" Hashtable must already hold a "BOTYPEID" attribute, and a DSN entry
        // named "default" must exist for getDefaultTableName.
        boolean success = true;
        ((Attribute) ((Hashtable) genericBO.getProperty("006")).get("BOTYPEID"))
                .setValue(getDefaultTableName());

        // With no parsed columns neither columns nor finder methods are added, even if finder
        // entries were read.
        if (numberOfColumns > 0) {
            setColumns(genericBO, attributeFilter);
            setFinderMethods(genericBO);
        }
        setExtensionPoints(genericBO);
        setTags(genericBO, true);
        setTags(genericBO, false);

        return success;
    }

    private String getDefaultTableName() {
        // Reads the table name of the DSN entry whose dsnreference is "default"; the cast result
        // is dereferenced directly, so that entry must exist.
        return (String) ((HashMap) dsnEntries.get("default")).get(TABLENAME);
    }

    /**
     * Lists the enabled modes in the fixed order Create, Update, Find, Delete; for example update
     * and create both true give ["Create", "Update"].
     */
    protected String[] getBOQueryModes() {
        ArrayList modes = new ArrayList();
        if (createMode) {
            modes.add("Create");
        }

        if (updateMode) {
            modes.add("Update");
        }

        if (findMode) {
            modes.add("Find");
        }
        if (deleteMode) {
            modes.add("Delete");
        }
        String[] modeArray;
        if (modes.size() > 0) {
            modeArray = new String[modes.size()];
            for (int i = 0; i < modes.size(); i++) {
                modeArray[i] = (String) modes.get(i);
            }
            return modeArray;
        }

        // With no mode enabled, for example when the document has no TFSQueryModes element, the
        // result is the single mode "Find".
        modeArray = new String[1];
        modeArray[0] = "Find";
        return modeArray;
    }

    /**
     * Element names below are compared with equalsIgnoreCase, so their case in the document does
     * not matter.
     */
    private static final String TFSDATABASE = "TFSDataBase";

    private static final String TFSDSN = "TFSDSN";

    private static final String TFSFINDERMETHODS = "TFSFinderMethods";

    private static final String TFSFINDERQUERIES = "TFSFinderQueries";

    private static final String TFSEXTENSIONPOINTS = "TFSExtensionPoints";

    private static final String TFSQUERYMODES = "TFSQueryModes";

    private static final String TFSINPUTTAGS = "TFSInputTags";

    private static final String TFSOUTPUTTAGS = "TFSOutputTags";

    private static final String TFSTAGENTRY = "TFSTagEntry";

    private static final String TFSDSNENTRY = "TFSDSNentry";

    private static final String TFSDATABASETABLE = "TFSDataBaseTable";

    private static final String TFSDATABASECOLUMNS = "TFSDataBaseColumns";

    private static final String TFSFINDERENTRY = "TFSFinderEntry";

    private static final String TFSQUERYENTRY = "TFSQueryEntry";

    private static final String TFSEXTPOINTENTRY = "TFSExtPointEntry";

    /**
     * Attribute names below are looked up with getNamedItem, which is case-sensitive, so they must
     * match the document exactly; several also serve as keys in the parser's own maps.
     */
    private static final String COLUMNENTRY = "columnentry";

    private static final String ATTRIBUTEID = "AttributeID";

    private static final String CURRENCYID = "CurrencyID";

    private static final String PRIMARYKEYIND = "PrimaryKeyInd";

    private static final String ATTRIBUTETYPE = "AttributeType";

    private static final String COLUMNDESCRIPTION = "ColumnDescription";

    private static final String DBCOLUMNNAME = "DBColumnName";

    private static final String DSNREFERENCE = "dsnreference";

    private static final String METHODNAME = "methodname";

    private static final String CLASSNAME = "classname";

    private static final String PARAMENTRY = "paramentry";

    /**
     * Keys used only inside the parser's maps, not read from the XML: ATTR and NUMPARAMS for
     * parameters, and FINDER and EXTPT as prefixes for entry keys.
     */
    private static final String ATTR = "attr";

    private static final String ATTRIBUTENAME = "AttributeName";

    private static final String ATTRIBUTEDESCRIPTION = "AttributeDescription";

    private static final String DSN = "dsn";

    private static final String TABLENAME = "tablename";

    private static final String COLUMNS = "columns";

    private static final String NUMPARAMS = "numparams";

    private static final String FINDER = "finder";

    private static final String QUERY = "query";

    private static final String TRUE = "true";

    private static final String DELETE = "delete";

    private static final String UPDATE = "update";

    private static final String FIND = "find";

    private static final String CREATE = "create";

    private static final String JOIN = "join";

    private static final String EXTPT = "extpt";

    private static final String DESCRIPTION = "description";

    private static final String NAME = "name";

    private static final String VALUE = "value";

}
