/*
 * Copies a persistence BOConfig into the property tables of a BO wrapper. Column entries become
 * Attribute objects stored in the "006" table, and a BOTYPEID attribute carrying the BO name is
 * added after them. Finder methods become MetaDataWrapper entries in the "033" map, with their
 * parameters resolved against the attributes already stored. Extension points go into "021", and
 * input tags go into the "019" and "020" tables when the wrapper has them. The order matters:
 * attributes must be in place before finder parameters are resolved.
 */
package com.fennomex.bankfusion.utils;

import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.ColumnEntry;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.ExtensionPointEntry;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.FinderEntry;
import com.fennomex.bankfusion.core.ExtensionPointHelper;
import com.fennomex.bankfusion.core.MetaDataEnum;
import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeLibrary;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Helper class that populates a wrapper describing a BO from its BOConfig structure
 */
public class BOConfigurator {

    public static final String   cvsRevision       = "$Revision: 1.5 $";
    private static final transient Log logger       = LogFactory.getLog(BOConfigurator.class.getName());

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * This method processes the complex business Object <code>BOConfig</code> and copies its attributes, finder
     * methods, extension points and input tags into the given wrapper.
     * 
     * @param boConfig
     *            the complex BO structure representing the BO
     * @param genericBO
     *            the wrapper to populate
     * @param boName
     *            the name of the BO
     * @return <code>boolean</code> true on successful population
     */
    public static boolean setupBODetails(BOConfig boConfig, Wrapper genericBO, String boName) {

            ColumnEntry ce = null;
            String currAttrID = null;

            // Get the attributes, finder methods and extension points
            Hashtable attributes = boConfig.getAttributes();
            Hashtable finderMethods = boConfig.getFinderMethods();
            Hashtable extensionPoints = boConfig.getExtensionPoints();
            Hashtable inputTags = boConfig.getInputTags();

            // Populate attribute details
            Enumeration enumeration = attributes.elements();
            Hashtable boAttributes = (Hashtable) genericBO.getProperty("006");

            while (enumeration.hasMoreElements()) {
                ce = ((ColumnEntry) enumeration.nextElement());

                // When a column names a currency attribute, that currency column is looked up by
                // its ID and stored as well. For example, AMOUNT with currency ID CCY stores
                // AMOUNT, then CCY. Storing a column twice just replaces the same key.
                currAttrID = setBODetailsColumnEntry(ce, boAttributes);
                if ((null != currAttrID) && !(currAttrID.equals("160"))) {
                    ce = (ColumnEntry) attributes.get(currAttrID);
                    setBODetailsColumnEntry(ce, boAttributes);
                }
            }

            // Added after the columns, so it replaces any column whose ID is BOTYPEID; the
            // properties set after put still apply, because the table holds this same object.
            Attribute typeIdAttr = AttributeTypeFactory.getAttribute(AttributeLibrary.ATTR_ID, "BOTYPEID", "BO Type ID");
            typeIdAttr.setProperty("013", Boolean.FALSE);
            typeIdAttr.setProperty("190", Boolean.TRUE);
            boAttributes.put("BOTYPEID", typeIdAttr);
            typeIdAttr.setProperty("189", boName);
            // Populate finder methods
            enumeration = finderMethods.elements();
            FinderEntry fe = null;
            while (enumeration.hasMoreElements()) {
                fe = (FinderEntry) enumeration.nextElement();
                setBODetailsFE(fe, genericBO);
            }

            // Populate extension points
            enumeration = extensionPoints.elements();
            ExtensionPointEntry ep = null;
            while (enumeration.hasMoreElements()) {
                ep = (ExtensionPointEntry) enumeration.nextElement();
                setBODetailsEP(ep, genericBO);
            }
            
            Hashtable attribs = null;
			// The same input tags are copied into each of the two tables that exists; a missing
			// table is skipped.
			if( (attribs = (Hashtable) genericBO.getProperty( "019" )) != null){
				
				enumeration = inputTags.elements();
				while (enumeration.hasMoreElements()) {
					ce = (ColumnEntry) enumeration.nextElement();
					setBODetailsColumnEntry(ce, attribs);
				}
			}
			
			if( (attribs = (Hashtable) genericBO.getProperty( "020" )) != null){
				
				enumeration = inputTags.elements();
				while (enumeration.hasMoreElements()) {
					ce = (ColumnEntry) enumeration.nextElement();
					setBODetailsColumnEntry(ce, attribs);
				}
			}
            
            if (logger.isDebugEnabled()) logger.debug("Returning setupBOdetails " + boName);

            // Every path that completes returns true; failures, such as a missing property table,
            // show up as exceptions instead.
            return true;
    }

    /**
     * Builds an Attribute from the column's base attribute type, ID, description and nullability
     * and stores it in tagList. It returns the column's currency attribute ID, or null when there
     * is none. getCurrencyAttributeID must not be null, because it is trimmed.
     */
    private static String setBODetailsColumnEntry(ColumnEntry ce, Map tagList) {

        Attribute attr = (ce.getBaseAttribute(ce.getAttributeType())).getAttribute();

        String retString = null;
        Attribute currentAttribute = null;

        currentAttribute = AttributeTypeFactory.getAttribute(attr, ce.getAttributeID(), ce.getAttributeDesc(), ce
                .isAllowNull());

        String key = ce.getAttributeID();
        // A primary-key column is stored under "BOID" instead of its own ID, so a later
        // primary-key column replaces an earlier one.
        if (ce.isPrimaryKey()) {
            key = "BOID";
        }

        if (ce.getCurrencyAttributeID().trim().length() > 0) {
            currentAttribute.setProperty("117", ce.getCurrencyAttributeID());
            retString = ce.getCurrencyAttributeID();
        } else if (ce.getAttributeType().equals("ATTR_BASE_CURRENCY")) {
            currentAttribute.setProperty("117", "160");
        }

        if (ce.isReadOnly())
            currentAttribute.setProperty("190", Boolean.TRUE);

        // Property "385" is set after the put; this works because the table holds the same
        // Attribute object.
        tagList.put(key, currentAttribute);
        currentAttribute.setProperty( "385", new Boolean(ce.isCustomisable()));
        return retString;
    }

    /**
     * Extension points are keyed by the helper's name, so a later entry with the same name
     * replaces an earlier one.
     */
    private static void setBODetailsEP(ExtensionPointEntry ep, Wrapper genericBO) {
        // Populate the Extension point wrapper from the ExtensionPointEntry class
        ExtensionPointHelper epHelper = new ExtensionPointHelper(MetaDataEnum.getMetaDataID(ep.getName()), ep
                .getClassName(), ep.getDescription());

        // Add current extensionPOint to the extenstionPOint Map
        ((Hashtable) genericBO.getProperty("021")).put(epHelper.getName(),
                epHelper);
    }

    /**
     * Turns a finder entry into a MetaDataWrapper whose "036" entry is an array of Attributes in
     * the entry's parameter order. Each parameter name is looked up in the "006" table; a name
     * that is not found gets a new string attribute named after it. Finders are keyed by method
     * name, so two with the same name leave only the last one.
     */
    private static void setBODetailsFE(FinderEntry fe, Wrapper genericBO) {

        int numParams = fe.getParams().size();
        Attribute[] params = new Attribute[numParams];   

        // Get the attribute list from the BO wrapper
        Hashtable boAttributes = (Hashtable) genericBO.getProperty("006");

        String attrName = null;
        for (int paramItem = 0; paramItem < numParams; paramItem++) {

            attrName = (String) fe.getParams().get(paramItem);

            Attribute attr = (Attribute) boAttributes.get(attrName);
            if (null == attr) {
                attr = AttributeTypeFactory.getAttribute(AttributeLibrary.ATTR_STRING, attrName, attrName);
            }
            params[paramItem] = attr;
        }

        MetaDataWrapper methodWrapper = new MetaDataWrapper();

        Hashtable metaData = methodWrapper.getMetaData();
        metaData.put("001", ""); //$NON-NLS-1$
        metaData.put("007", Boolean.TRUE);

        metaData.put("036", params);
        metaData.put("004", fe.getMethodName());
        Map finderMethods = (Map) genericBO.getProperty("033");
        finderMethods.put(fe.getMethodName(), methodWrapper);
    }

}
