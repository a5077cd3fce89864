/*
 * Fills a BusinessObject from a BOConfig: setupBODetails turns the selected column entries into
 * Attribute objects in the object's attribute map, then applies data-source entries, finder
 * methods, extension points and input tags in that order. The two setBODetailsColumnEntry
 * overloads build each Attribute. The list form collects composite-key parts. The map form files
 * each Attribute under its attribute ID, or under "BOID" for a primary key. Attributes must be in
 * place before the DSN and finder steps, because both look attributes up by name. A local tempList
 * carries composite-key attributes from the first loop to each "BOID" slot filled at the end.
 */
package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.oblatro.bankfusion.subsystem.persistence.BusinessObject;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.BinderItem;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.ColumnEntry;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.DSNEntry;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.ExtensionPointEntry;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.FinderEntry;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.OperationProvider;
import com.fennomex.bankfusion.core.ExtensionPointHelper;
import com.fennomex.bankfusion.core.MetaDataEnum;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds only static helpers and a logger; the public constructor does nothing.
 */
public class BOConfigurator {

    private static final transient Log LOG = LogFactory.getLog(BOConfigurator.class
            .getName());

    public BOConfigurator() {
    }

    /**
     * Sets up a <code>BusinessObject</code> with information extracted from the
     * <code>BOConfig</code>
     */
    public static boolean setupBODetails(BOConfig boConfig, BusinessObject genericBO, String boName,
            Vector attributeFilter, boolean runtime) {
        // Collects composite-key attributes; whatever list it refers to at the end is written into
        // each "BOID" slot of a composite object.
        List<Attribute> tempList = new ArrayList<Attribute>();
        if (LOG.isDebugEnabled()) {
            StringBuilder logBuffer = new StringBuilder();
            logBuffer.append(">");
            logBuffer.append("boConfig: " + boConfig + ", ");
            logBuffer.append("genericBO: " + genericBO + ", ");
            logBuffer.append("boName: " + boName + ", ");
            logBuffer.append("attributeFilter: " + attributeFilter + ", ");
            logBuffer.append("runtime: " + runtime);
            LOG.debug(logBuffer);
        }

        // The caller's filter is copied because currency attributes pulled in below are removed
        // from it; a null filter means every attribute is taken.
        Vector localFilter = null;
        if (attributeFilter != null) {
            localFilter = new Vector(attributeFilter.size());
            if (LOG.isDebugEnabled()) {
                LOG.debug("Adding attribute filter to local filter.");
            }
            localFilter.addAll(attributeFilter);
        }
        genericBO.setBOName(boName);
        // A null or empty root complex type leaves the object's complex type unchanged.
        if (boConfig.getRootComplexType() != null && !boConfig.getRootComplexType().equals("")) {
            genericBO.setComplexType(boConfig.getRootComplexType());
        }
        ColumnEntry columnEntry = null;
        String currAttrID = null;
        Attribute boid = null;

        Hashtable attributes = boConfig.getAttributes();
        Hashtable compositeAttributes = boConfig.getCompositeAttributes();
        Hashtable dsns = boConfig.getDsns();
        Hashtable finderMethods = boConfig.getFinderMethods();
        Hashtable extensionPoints = boConfig.getExtensionPoints();
        Hashtable inputTags = boConfig.getInputTags();

        if (boConfig.isComposite()) {
            Enumeration compEnumeration = compositeAttributes.elements();

            while (compEnumeration.hasMoreElements()) {
                columnEntry = (ColumnEntry) compEnumeration.nextElement();

                // Composite key, put on temp list.
                setBODetailsColumnEntry(columnEntry, tempList, runtime);
            }

            // Composite-key columns are dropped from the table returned by getAttributes so the
            // main loop does not build them a second time.
            attributes.keySet().removeAll(compositeAttributes.keySet());
        }

        Enumeration enumeration = attributes.elements();

        if (LOG.isDebugEnabled()) {
            LOG.debug("Iterating through bo config attributes.");
        }

        while (enumeration.hasMoreElements()) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("Retrieving column entry.");
            }
            columnEntry = (ColumnEntry) enumeration.nextElement();

            // Skips a JAVA_OBJECT column whose ID is a suffix of the UDF type string; e.g. a type
            // string "XUDF" and a column ID "UDF" match, so that column is never added.
            if ((boConfig.getUdfEnabledAnyType().endsWith(columnEntry.getAttributeID()))
                    && (columnEntry.getAttributeType().equals("JAVA_OBJECT"))) {
                continue;
            }
            // A column is taken when it is a primary key (with or without a filter), when there is
            // no filter, or when the filter lists its ID; e.g. filter ["NAME"] takes the key and
            // NAME but not AGE.
            if ((columnEntry.isPrimaryKey()) || localFilter == null
                    || (localFilter.indexOf(columnEntry.getAttributeID()) != -1)) {
                // With a filter present, the "BOID" attribute already on the object, or for a
                // composite object each one in its "BOID" list, gets property "116" set to false
                // before the key column is processed.
                if (columnEntry.isPrimaryKey() && localFilter != null) {
                    // Special case.
                    if (boConfig.isComposite()) {
                        // From here on, tempList is the list stored under "BOID", and that list is
                        // what the writes after the loop store.
                        tempList = (ArrayList)genericBO.getAttributes().get("BOID");
                        Iterator iter = (Iterator) tempList.listIterator();
                        while (iter.hasNext()) {
                        boid = (Attribute) iter.next();
                        boid.setProperty("116", Boolean.FALSE);
                    }
                    } else {
                        boid = (Attribute) genericBO.getAttributes().get("BOID");
                        boid.setProperty("116", Boolean.FALSE);
                    }
                    if (LOG.isDebugEnabled()) {
                        LOG.debug("Got primary key.");
                    }
                }
                // Returns the column's currency attribute ID, or null when it has none.
                currAttrID = setBODetailsColumnEntry(columnEntry, genericBO.getAttributes(),
                        runtime);
                // When a taken column names a currency column that is not yet on the object, that
                // column is added now; e.g. filter ["AMOUNT"] with AMOUNT's currency ID "CCY" adds
                // CCY too. Removing CCY from the filter stops it being added again if the
                // enumeration reaches it later. The "160" marker and a null filter never trigger
                // this.
                if ((currAttrID != null) && !currAttrID.equals("160") && localFilter != null
                        && (genericBO.getAttributes().get(currAttrID) == null)) {
                    if (LOG.isDebugEnabled()) {
                        LOG.debug("Got currency attribute.");
                    }
                    // columnEntry now refers to the currency column, so the version check below
                    // looks at that entry in this pass.
                    columnEntry = (ColumnEntry) attributes.get(currAttrID);
                    setBODetailsColumnEntry(columnEntry, genericBO.getAttributes(), runtime);
                    localFilter.removeElement(currAttrID);
                }
            }

            // A version-number column is added even when the filter excludes it; if it was already
            // taken, it is built again and put under the same key.
            if (columnEntry.isVersionNum()) {
                setBODetailsColumnEntry(columnEntry, genericBO.getAttributes(), runtime);
            }

        }

        // Only a composite object that already has a "BOID" entry gets tempList stored there.
        if (boConfig.isComposite() && genericBO.getAttributes().containsKey("BOID")) {
            genericBO.getAttributes().put("BOID", tempList);
        }
        // Records the business object name as property "189" of BOTYPEID; the DSN step below sets
        // that attribute's value.
        genericBO.getAttribute("BOTYPEID").setProperty("189", boName);

        enumeration = dsns.elements();

        DSNEntry dsnEntry = null;
        if (LOG.isDebugEnabled()) {
            LOG.debug("Iterating through bo config dsns.");
        }

        // Each DSN sets BOTYPEID's value, so with several DSNs the one enumerated last decides it;
        // Hashtable enumeration order is not defined.
        while (enumeration.hasMoreElements()) {
            dsnEntry = (DSNEntry) enumeration.nextElement();
            setBODetailsDSNEntry(dsnEntry, genericBO);
        }

        enumeration = finderMethods.elements();

        FinderEntry finderEntry = null;
        if (LOG.isDebugEnabled()) {
            LOG.debug("Iterating through bo config finder methods.");
        }

        // Finder parameters are looked up among the attributes set above, so this step must come
        // after them.
        while (enumeration.hasMoreElements()) {
            finderEntry = (FinderEntry) enumeration.nextElement();
            setBODetailsFE(finderEntry, genericBO);
        }

        enumeration = extensionPoints.elements();

        ExtensionPointEntry extnPointEntry = null;
        if (LOG.isDebugEnabled()) {
            LOG.debug("Iterating through bo config extension points.");
        }

        while (enumeration.hasMoreElements()) {
            extnPointEntry = (ExtensionPointEntry) enumeration.nextElement();
            setBODetailsEP(extnPointEntry, genericBO);
        }

        Hashtable attribs = null;

        // Properties "019" and "020" may each hold a Hashtable of tags; when one is present, every
        // input tag is built with its description (runtime false) and put into it.
        attribs = (Hashtable) genericBO.getProperty("019");
        if (attribs != null) {
            enumeration = inputTags.elements();

            if (LOG.isDebugEnabled()) {
                LOG.debug("Iterating through bo config input tags.");
            }

            while (enumeration.hasMoreElements()) {
                columnEntry = (ColumnEntry) enumeration.nextElement();
                setBODetailsColumnEntry(columnEntry, attribs, false);
            }

            // Composite objects get the same tempList in this table's "BOID" slot as in the
            // attribute map.
            if (boConfig.isComposite() && (attribs.containsKey("BOID"))) {
                attribs.put("BOID", tempList);
            }
        }

        // Same filling for the second tag table; a missing table is skipped.
        attribs = (Hashtable) genericBO.getProperty("020");

        if (attribs != null) {
            enumeration = inputTags.elements();

            while (enumeration.hasMoreElements()) {
                columnEntry = (ColumnEntry) enumeration.nextElement();
                setBODetailsColumnEntry(columnEntry, attribs, false);
            }

            if (boConfig.isComposite() && (attribs.containsKey("BOID"))) {
                attribs.put("BOID", tempList);
            }
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug("Successfully set up bo details: " + boName);
            LOG.debug("< " + true);
        }
        // No path returns false.
        return true;
    }

    /**
     * Builds one Attribute from a column entry and appends it to the list, without the
     * primary-key-to-"BOID" keying of the map form. If runtime is true, the factory is called
     * without the description. Returns the currency attribute ID when one is set, else null. A
     * base-currency column gets "160" as property "117" but still returns null.
     * getCurrencyAttributeID must not return null, because its result is trimmed.
     */
    private static String setBODetailsColumnEntry(ColumnEntry columnEntry,
            List<Attribute> tempList, boolean runtime) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Setting bo details column entry");
        }
        String attributeTypeID = columnEntry.getAttributeType();
        String retString = null;
        String key;
        Attribute currentAttribute = null;
        if (runtime) {
            currentAttribute = AttributeTypeFactory.getAttribute(attributeTypeID, columnEntry
                    .getAttributeID(), columnEntry.isAllowNull());
        } else {
            currentAttribute = AttributeTypeFactory.getAttribute(attributeTypeID, columnEntry
                    .getAttributeID(), columnEntry.getAttributeDesc(), columnEntry.isAllowNull());
        }
        key = columnEntry.getAttributeID();
        if (columnEntry.getCurrencyAttributeID().trim().length() > 0) {
            currentAttribute.setProperty("117", columnEntry.getCurrencyAttributeID());
            retString = columnEntry.getCurrencyAttributeID();
        } else if (columnEntry.getAttributeType().equals("ATTR_BASE_CURRENCY")) {
            currentAttribute.setProperty("117", "160");
        }
        if (columnEntry.isReadOnly()) {
            currentAttribute.setProperty("190", Boolean.TRUE);
        }
        currentAttribute.setProperty("115", currentAttribute.getName());
        tempList.add(currentAttribute);
        if (LOG.isDebugEnabled()) {
            LOG.debug("Putting the following values on the tag list:");
            LOG.debug("key: " + key);
            LOG.debug("currentAttribute: " + currentAttribute);
        }
        return retString;
    }

    /**
     * Builds the Attribute as the list form does, but puts it in the map under its ID, or under
     * "BOID" when the column is a primary key; a later entry with the same key replaces an earlier
     * one.
     */
    private static String setBODetailsColumnEntry(ColumnEntry columnEntry, Map tagList,
            boolean runtime) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Setting bo details column entry");
        }
        String attributeTypeID = columnEntry.getAttributeType();
        String retString = null;
        String key;
        Attribute currentAttribute = null;
        if (runtime) {
            currentAttribute = AttributeTypeFactory.getAttribute(attributeTypeID, columnEntry
                    .getAttributeID(), columnEntry.isAllowNull());
        } else {
            currentAttribute = AttributeTypeFactory.getAttribute(attributeTypeID, columnEntry
                    .getAttributeID(), columnEntry.getAttributeDesc(), columnEntry.isAllowNull());
        }
        key = columnEntry.getAttributeID();
        if (columnEntry.isPrimaryKey()) {
            key = "BOID";
        }
        if (columnEntry.getCurrencyAttributeID().trim().length() > 0) {
            currentAttribute.setProperty("117", columnEntry.getCurrencyAttributeID());
            retString = columnEntry.getCurrencyAttributeID();
        } else if (columnEntry.getAttributeType().equals("ATTR_BASE_CURRENCY")) {
            currentAttribute.setProperty("117", "160");
        }
        if (columnEntry.isReadOnly()) {
            currentAttribute.setProperty("190", Boolean.TRUE);
        }
        // Property "115" starts as the attribute's own name; a DSN destination map may later
        // overwrite it.
        currentAttribute.setProperty("115", currentAttribute.getName());
        tagList.put(key, currentAttribute);
        if (LOG.isDebugEnabled()) {
            LOG.debug("Putting the following values on the tag list:");
            LOG.debug("key: " + key);
            LOG.debug("currentAttribute: " + currentAttribute);
        }
        return retString;
    }

    /**
     * Sets BOTYPEID's value to the "TABLE" param of the "default" operation provider, so each DSN
     * needs a "default" provider. Then each binder item whose attribute exists gets its
     * destination as property "115"; items naming an unknown attribute are skipped.
     */
    private static void setBODetailsDSNEntry(DSNEntry dsnEntry, BusinessObject genericBO) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Getting default operation provider.");
        }
        OperationProvider operationProvider = (OperationProvider) dsnEntry.getOperationProviders()
                .get("default");
        genericBO.getAttribute("BOTYPEID").setValue(operationProvider.getParams().get("TABLE"));

        if (dsnEntry.getDestinationMap() != null) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("Iterating through destination map.");
            }
            Iterator itr = dsnEntry.getDestinationMap().iterator();
            BinderItem binderItem = null;
            Attribute currentAttribute = null;

            while (itr.hasNext()) {
                binderItem = (BinderItem) itr.next();
                currentAttribute = genericBO.getAttribute(binderItem.getAttributeName());
                if (LOG.isDebugEnabled()) {
                    LOG.debug("Setting attribute: " + binderItem.getAttributeName());
                }
                if (currentAttribute != null) {
                    currentAttribute.setProperty("115", binderItem.getDestination());
                }
            }
        }
    }

    /**
     * Adds one extension point built from the entry's name mapped to a metadata ID, plus its class
     * name and description.
     */
    private static void setBODetailsEP(ExtensionPointEntry extnPointEntry,
            BusinessObject genericBO) {
        ExtensionPointHelper epHelper = new ExtensionPointHelper(MetaDataEnum
                .getMetaDataID(extnPointEntry.getName()), extnPointEntry.getClassName(),
                extnPointEntry.getDescription());
        genericBO.addExtensionPoint(epHelper);
    }

    /**
     * Builds a BOMethod whose parameters follow the order of the finder's parameter names. Each
     * parameter reuses the object's attribute of that name, or else is a new string attribute
     * named and described by it. The method is marked as returning a vector and records the
     * finder's class name as property "188". It is stored by method name, replacing any earlier
     * finder with that name.
     */
    private static void setBODetailsFE(FinderEntry finderEntry, BusinessObject genericBO) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Setting bo details finder entry.");
        }
        int numParams = finderEntry.getParams().size();
        Attribute[] params = new Attribute[numParams];

        String attrName = null;

        for (int paramItem = 0; paramItem < numParams; paramItem++) {
            attrName = (String) finderEntry.getParams().get(paramItem);

            Attribute attr = (Attribute) genericBO.getAttributes().get(attrName);

            if (attr == null) {
                attr = AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_STRING, attrName,
                        attrName);
            }
            if (LOG.isDebugEnabled()) {
                LOG.debug("Setting attribute: " + attr);
            }
            params[paramItem] = attr;
        }

        BOMethod findByMethod = new BOMethod(finderEntry.getMethodName(), params, true);
        findByMethod.setProperty("188", finderEntry.getClassName());

        Map finderMethods = genericBO.getFinderMethods();
        if (LOG.isDebugEnabled()) {
            LOG.debug("Setting finder method: " + finderEntry.getMethodName());
        }
        finderMethods.put(finderEntry.getMethodName(), findByMethod);
        return;
    }
}
