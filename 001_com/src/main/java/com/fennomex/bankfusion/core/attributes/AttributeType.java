package com.fennomex.bankfusion.core.attributes;

import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * An attribute type: the definition tags are made from. Its properties are those of the type's
 * artefact: "300" resource id, "004" name, "303" id of the parent type it derives from, "009"
 * data type (only for a type without a parent), "431" the children of a complex type, and the UI
 * properties and validators its tags start with.
 */
public class AttributeType {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private final Attribute attribute;

    /**
     * @param attribute
     *            the attribute holding the type's properties
     */
    public AttributeType(Attribute attribute) {
        this.attribute = attribute;
    }

    /**
     * @return the live property table of the type
     */
    public Hashtable getMetaData() {
        return attribute.getMetaData();
    }

    public Object getProperty(String propName) {
        return attribute.getProperty(propName);
    }

    public String getName() {
        return (String) getProperty("004");
    }

    public String getResourceID() {
        return (String) getProperty("300");
    }

    /**
     * @return the data type: the parent type's when the type has a parent, else its own
     */
    public DataType getDataType() {
        String parentID = (String) getProperty("303");
        if (parentID != null) {
            return AttributeTypeFactory.getAttributeType(parentID).getDataType();
        }
        return (DataType) getProperty("009");
    }

    /**
     * @return a new attribute of this type; for a type that is not (yet) known to the factory, the
     *         attribute holding the type's properties
     */
    public Attribute getAttribute() {
        String resourceID = getResourceID();
        Attribute typeAttribute = resourceID == null ? null : AttributeTypeFactory.getAttribute(resourceID);
        return typeAttribute == null ? attribute : typeAttribute;
    }

    /**
     * @return every attribute type known to the factory that derives from this one, directly or
     *         through other types
     */
    public ArrayList getAllChildren() {
        ArrayList children = new ArrayList();
        String resourceID = getResourceID();
        Hashtable allTypes = AttributeTypeFactory.getAllAttributes();
        for (Enumeration ids = allTypes.keys(); ids.hasMoreElements();) {
            AttributeType type = AttributeTypeFactory.getAttributeType((String) ids.nextElement());
            String parentID = (String) type.getProperty("303");
            while (parentID != null) {
                if (parentID.equals(resourceID)) {
                    children.add(type);
                    break;
                }
                parentID = (String) AttributeTypeFactory.getAttributeType(parentID).getProperty("303");
            }
        }
        return children;
    }
}
