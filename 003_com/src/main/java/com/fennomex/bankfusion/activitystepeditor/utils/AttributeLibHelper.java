/*
 * Builds arrays of AttributeWrapper objects from the attribute registry held by
 * AttributeTypeFactory, for callers that need a choice of attributes. Each overload walks the
 * registry or a type hierarchy, resolves each entry to an Attribute through
 * AttributeTypeFactory.getAttribute, wraps it, and stores an identifier as the wrapper's field
 * name. The no-argument overload returns every type except the complex one, and the List overload
 * also drops types whose data type is named in a filter. The Attribute overload returns the types
 * that fit a selected attribute. Results come back as plain Object arrays, in the order the
 * Hashtable keys or the child list yield them.
 */
package com.fennomex.bankfusion.activitystepeditor.utils;

import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeType;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

/**
 * This is a helper class requried to get all the attributes from the attribute library.
 */
public class AttributeLibHelper {

    public static final String cvsRevision = "$Revision: 1.5 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Retrieves a list of available attributes from the attribute library, leaving out the complex attribute type.
     * 
     * @return Array of attribute wrappers.
     */
    public static Object[] getAttributeWrapperList() {

        // Each key of the registry is treated as an attribute type ID and is resolved through
        // getAttribute rather than read from the table's values.
        Hashtable attributeData = AttributeTypeFactory.getAllAttributes();
        Enumeration keyEnum = attributeData.keys();
        String attributeTypeID;
        Attribute attribute = null;
        ArrayList attrList = new ArrayList();

        while (keyEnum.hasMoreElements()) {
            attributeTypeID = (String) keyEnum.nextElement();
            // The complex type ID is always excluded here, so a caller that needs complex types
            // must use the Attribute overload.
            if (!attributeTypeID.equals(AttributeTypeFactory.ATTR_COMPLEX)) {
                attribute = AttributeTypeFactory.getAttribute(attributeTypeID);
                AttributeWrapper attrw = new AttributeWrapper(attribute);
                // The field name is the type ID itself, which is the text AttributeLabelProvider
                // shows in mode 1.
                attrw.setFldName(attributeTypeID);
                attrList.add(attrw);
            }
        }
        return attrList.toArray();
    }

    /**
     * Retrieves a list of available attributes from the attribute library. Attributes whose data type is named in the filter are
     * left out, as is the complex attribute type. An empty filter returns the unfiltered list.
     * 
     * @return Array of attribute wrappers.
     */

    public static Object[] getAttributeWrapperList(List filter) {
        // An empty filter excludes nothing, so the work is handed to the unfiltered overload,
        // which gives the same result this loop would give with no matches.
        if (filter.size() == 0) {
            return getAttributeWrapperList();
        }

        Hashtable attributeData = AttributeTypeFactory.getAllAttributes();
        Enumeration keyEnum = attributeData.keys();
        String attributeTypeID;
        Attribute attribute = null;
        ArrayList attrList = new ArrayList();

        while (keyEnum.hasMoreElements()) {
            attributeTypeID = (String) keyEnum.nextElement();
            {
                attribute = AttributeTypeFactory.getAttribute(attributeTypeID);
                // Each clause pairs a DataType constant with the label a caller puts in the
                // filter. List.contains compares exactly and by case, so "string" would not drop
                // String attributes. For example, a filter of ["String", "Date"] leaves out string
                // and date attributes and keeps the rest. The last clause drops the complex type
                // ID whatever the filter holds.
                if ((attribute.getDataType().equals(DataType.INTEGER) && filter.contains("Integer"))
                        || (attribute.getDataType().equals(DataType.FLOAT) && filter.contains("Float"))
                        || (attribute.getDataType().equals(DataType.STRING) && filter.contains("String"))
                        || (attribute.getDataType().equals(DataType.DATE) && filter.contains("Date"))
                        || (attribute.getDataType().equals(DataType.BIGDECIMAL) && filter.contains("BigDecimal"))
                        || (attribute.getDataType().equals(DataType.CURRENCY) && filter.contains("Currency"))
                        || (attribute.getDataType().equals(DataType.VECTOR) && filter.contains("Vector"))
                        || (attribute.getDataType().equals(DataType.EXPRESSION) && filter.contains("Expression"))
                        || (attribute.getDataType().equals(DataType.TIMESTAMP) && filter.contains("TimeStamp"))
                        || (attribute.getDataType().equals(DataType.TIME) && filter.contains("Time"))
                        || (attribute.getDataType().equals(DataType.BYTES) && filter.contains("Byte Array"))
                        || (attribute.getDataType().equals(DataType.COMPLEX) && filter.contains("ComplexType"))
                        || (attribute.getDataType().equals(DataType.JAVA_OBJECT) && filter.contains("Object"))
                        || (attribute.getDataType().equals(DataType.IMAGE) && filter.contains("IMAGE"))
                        || (attribute.getDataType().equals(DataType.STATIC_DATE) && filter.contains("STATIC_DATE"))
                        || attributeTypeID.equals(AttributeTypeFactory.ATTR_COMPLEX)) {
                    continue;
                }
                AttributeWrapper attrw = new AttributeWrapper(attribute);
                attrw.setFldName(attributeTypeID);
                attrList.add(attrw);

            }
        }
        return attrList.toArray();
    }

    /**
     * This method is used to fetch out the attributes which are applicable for a complex type or or a java object.
     * 
     * @param selectedAttribute passed from the client
     * @return the wrappers of the applicable attributes.
     */

    public static Object[] getAttributeWrapperList(Attribute selectedAttribute) {

        ArrayList attributeWrapperList = new ArrayList();

        // A null selection yields an empty array instead of an exception.
        if (selectedAttribute == null)
            return attributeWrapperList.toArray();

        // The selected attribute's data type is read from its metadata map under "009", and "303"
        // supplies the type ID used to look up its hierarchy in the complex case.
        DataType selectedAttributeDataType = (DataType) selectedAttribute.getMetaData().get("009");

        String parentTypeID = (String) selectedAttribute.getProperty("303");

        String attributeID;
        DataType attributeDataType = null;
        Attribute attribute = null;

        ArrayList attributeList = new ArrayList();

        // For a complex selection the candidates are the selected type's children plus the type
        // itself, appended last, each turned into an Attribute through its resource ID.
        if (selectedAttributeDataType.equals(DataType.COMPLEX)) {

            AttributeType attributeType = AttributeTypeFactory.getAttributeType(parentTypeID);
            ArrayList attribTypeChildren = attributeType.getAllChildren();
            attribTypeChildren.add(attributeType);
            for (int i = 0; i < attribTypeChildren.size(); i++) {
                attributeType = (AttributeType) attribTypeChildren.get(i);
                String resourceID = attributeType.getResourceID();
                attribute = AttributeTypeFactory.getAttribute(resourceID);
                attributeList.add(attribute);
            }

        }
        else {
            Hashtable attributeData = AttributeTypeFactory.getAllAttributes();
            Enumeration keyEnum = attributeData.keys();

            while (keyEnum.hasMoreElements()) {
                attributeID = (String) keyEnum.nextElement();
                attribute = AttributeTypeFactory.getAttribute(attributeID);

                attributeDataType = (DataType) attribute.getProperty("009");
                // A java object selection accepts every registry entry, complex ones included,
                // before any data type test is made.
                if (selectedAttributeDataType.equals(DataType.JAVA_OBJECT)) {
                    attributeList.add(attribute);
                    continue;
                }

                // For any other selection, complex entries are skipped and only those with exactly
                // the same data type are kept; e.g. a Date selection yields only Date attributes.
                if (attributeDataType.equals(DataType.COMPLEX)) {
                    continue;
                }
                else {
                    if (selectedAttributeDataType.equals(attributeDataType)) {
                        attributeList.add(attribute);
                    }
                }
            }
        }
        String attributeResourceID = null;
        attribute = null;
        for (int i = 0; i < attributeList.size(); i++) {

            attribute = (Attribute) attributeList.get(i);
            // Unlike the other overloads, the field name here comes from each attribute's "303"
            // property rather than a registry key.
            attributeResourceID = (String) attribute.getProperty("303");
            AttributeWrapper attrWrapper = new AttributeWrapper(attribute);
            attrWrapper.setFldName(attributeResourceID);
            attributeWrapperList.add(attrWrapper);
        }
        return attributeWrapperList.toArray();
    }
}
