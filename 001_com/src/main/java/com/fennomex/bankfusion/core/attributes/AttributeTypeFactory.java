package com.fennomex.bankfusion.core.attributes;

import com.oblatro.bankfusion.common.service.ITypeFactoryLoader;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * The library of attribute types and the factory of the attributes (tags) made from them.
 * <p>
 * The types are the attribute type artefacts, as {@link Wrapper}s keyed by resource id. They come
 * from the {@link ITypeFactoryLoader} the runtime (ServerTypeLoader, reading the repository) or
 * the designer (ClientTypeLoader, asking the server) installs; they are read on first use and again
 * on {@link #refreshData()}.
 * <p>
 * An attribute made from a type starts with a copy of the type's properties (so changing the
 * attribute never changes the type), "303" naming its type and "009" its data type, which a type
 * derived from another one takes from its ancestors.
 */
public class AttributeTypeFactory implements AttributeLibrary {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static ITypeFactoryLoader typeFactoryLoader;

    /**
     * The attribute types keyed by resource id; null until loaded.
     */
    private static Hashtable attributeTypes;

    /**
     * Loads the attribute types when they have not been loaded yet.
     */
    public AttributeTypeFactory() {
        getAllAttributes();
    }

    /**
     * Installs the loader the attribute types are read from; they are read again on next use.
     */
    public static synchronized void setTypeFactoryLoader(ITypeFactoryLoader loader) {
        typeFactoryLoader = loader;
        attributeTypes = null;
    }

    /**
     * Has the loader refresh its data and reads the attribute types again.
     */
    public static synchronized void refreshData() {
        if (typeFactoryLoader != null) {
            typeFactoryLoader.refresh();
        }
        attributeTypes = null;
        getAllAttributes();
    }

    /**
     * @return the attribute type artefacts ({@link Wrapper}s) keyed by resource id; empty while no
     *         loader is installed or the loader has no data
     */
    public static synchronized Hashtable getAllAttributes() {
        if (attributeTypes == null) {
            Object data = typeFactoryLoader == null ? null : typeFactoryLoader.getData();
            if (data instanceof Hashtable) {
                attributeTypes = (Hashtable) data;
            } else {
                return new Hashtable();
            }
        }
        return attributeTypes;
    }

    private static Wrapper getTypeWrapper(String attributeTypeID) {
        if (attributeTypeID == null) {
            return null;
        }
        return (Wrapper) getAllAttributes().get(attributeTypeID);
    }

    /**
     * @param attributeTypeID
     *            resource id of an attribute type
     * @return the type, or null when there is no type of that id
     */
    public static AttributeType getAttributeType(String attributeTypeID) {
        Wrapper typeWrapper = getTypeWrapper(attributeTypeID);
        if (typeWrapper == null) {
            return null;
        }
        Attribute typeProperties = new Attribute();
        typeProperties.getMetaData().putAll(typeWrapper.getMetaData());
        return new AttributeType(typeProperties);
    }

    /**
     * @param attributeTypeID
     *            resource id of an attribute type
     * @return the data type of the type (a derived type's comes from its ancestors), or null when
     *         there is no type of that id
     */
    public static DataType getAttributeDataType(String attributeTypeID) {
        Wrapper typeWrapper = getTypeWrapper(attributeTypeID);
        if (typeWrapper == null) {
            return null;
        }
        String parentID = (String) typeWrapper.getProperty("303");
        if (parentID != null) {
            return getAttributeDataType(parentID);
        }
        return (DataType) typeWrapper.getProperty("009");
    }

    /**
     * @param dataType
     *            a data type
     * @return the id of the standard attribute type of that data type, or null when there is none
     */
    public static String getAttributeTypeID(DataType dataType) {
        if (DataType.STRING.equals(dataType)) {
            return ATTR_STRING;
        } else if (DataType.INTEGER.equals(dataType)) {
            return ATTR_NUMBER;
        } else if (DataType.DATE.equals(dataType)) {
            return ATTR_DATE;
        } else if (DataType.BOOLEAN.equals(dataType)) {
            return ATTR_BOOLEAN;
        } else if (DataType.BIGDECIMAL.equals(dataType)) {
            return ATTR_AMOUNT;
        } else if (DataType.CURRENCY.equals(dataType)) {
            return ATTR_CURRENCY;
        } else if (DataType.TIMESTAMP.equals(dataType)) {
            return ATTR_DATETIME;
        } else if (DataType.FLOAT.equals(dataType)) {
            return ATTR_FLOAT;
        } else if (DataType.BYTES.equals(dataType)) {
            return ATTR_BYTES;
        } else if (DataType.TIME.equals(dataType)) {
            return ATTR_TIME;
        } else if (DataType.VECTOR.equals(dataType)) {
            return ATTR_COLLECTION;
        } else if (DataType.OBJECT.equals(dataType)) {
            return ATTR_OBJECT;
        } else if (DataType.BYTE.equals(dataType)) {
            return ATTR_BYTE;
        } else if (DataType.SHORT.equals(dataType)) {
            return ATTR_SHORT;
        } else if (DataType.LONG.equals(dataType)) {
            return ATTR_LONG;
        } else if (DataType.DOUBLE.equals(dataType)) {
            return ATTR_DOUBLE;
        } else if (DataType.JAVA_OBJECT.equals(dataType)) {
            return ATTR_JAVA_OBJECT;
        } else if (DataType.IMAGE.equals(dataType)) {
            return IMAGE;
        } else if (DataType.STATIC_DATE.equals(dataType)) {
            return STATIC_DATE;
        } else if (DataType.COMPLEX.equals(dataType)) {
            return ATTR_COMPLEX;
        } else if (DataType.EXPRESSION.equals(dataType)) {
            return ATTR_EXPRESSION;
        } else if (DataType.QUERY.equals(dataType)) {
            return ATTR_QUERY;
        }
        return null;
    }

    /**
     * @return a new attribute of the type, or null when there is no type of that id
     */
    public static Attribute getAttribute(String attributeTypeID) {
        return getAttribute(attributeTypeID, null, null);
    }

    /**
     * @return a new attribute of the type with the given name, or null when there is no type of that
     *         id
     */
    public static Attribute getAttribute(String attributeTypeID, String name) {
        return getAttribute(attributeTypeID, name, null);
    }

    /**
     * @param attributeTypeID
     *            resource id of the attribute type
     * @param name
     *            name of the attribute ("004"); null keeps the type's
     * @param description
     *            description of the attribute ("003"); null keeps the type's
     * @return a new attribute of the type, or null when there is no type of that id
     */
    public static Attribute getAttribute(String attributeTypeID, String name, String description) {
        Wrapper typeWrapper = getTypeWrapper(attributeTypeID);
        if (typeWrapper == null) {
            return null;
        }
        Attribute attribute = getAttribute(typeWrapper.getMetaData(), name, description);
        attribute.setProperty("303", attributeTypeID);
        return attribute;
    }

    /**
     * @param allowNull
     *            whether the attribute may be undefined (see {@link Attribute#isNullable()})
     * @return a new attribute of the type with the given name, or null when there is no type of that
     *         id
     */
    public static Attribute getAttribute(String attributeTypeID, String name, boolean allowNull) {
        return getAttribute(attributeTypeID, name, null, allowNull);
    }

    /**
     * @param allowNull
     *            whether the attribute may be undefined (see {@link Attribute#isNullable()})
     * @return a new attribute of the type with the given name and description, or null when there is
     *         no type of that id
     */
    public static Attribute getAttribute(String attributeTypeID, String name, String description,
            boolean allowNull) {
        Attribute attribute = getAttribute(attributeTypeID, name, description);
        if (attribute != null) {
            attribute.setNullable(allowNull);
        }
        return attribute;
    }

    /**
     * Makes an attribute from the properties of an attribute type, which need not be known to the
     * factory (e.g. a type being edited).
     * 
     * @param typeMetaData
     *            the properties of the attribute type
     * @param name
     *            name of the attribute ("004"); null keeps the type's
     * @param description
     *            description of the attribute ("003"); null keeps the type's
     * @return the new attribute
     */
    public static Attribute getAttribute(Hashtable typeMetaData, String name, String description) {
        Attribute attribute = new Attribute();
        attribute.getMetaData().putAll(copy(typeMetaData));
        String typeID = (String) attribute.getMetaData().remove("300");
        String parentID = (String) typeMetaData.get("303");
        if (parentID != null) {
            attribute.setProperty("009", getAttributeDataType(parentID));
        }
        if (typeID != null) {
            attribute.setProperty("303", typeID);
        }
        if (name != null) {
            attribute.setProperty("004", name);
        }
        if (description != null) {
            attribute.setProperty("003", description);
        }
        return attribute;
    }

    /**
     * @param attribute
     *            the attribute to copy
     * @param name
     *            name of the copy ("004")
     * @param description
     *            description of the copy ("003"); null keeps the original's
     * @return a copy of the attribute (see {@link Attribute#Attribute(Attribute)}) with the given
     *         name and description
     */
    public static Attribute getAttribute(Attribute attribute, String name, String description) {
        Attribute copy = new Attribute(attribute);
        copy.setProperty("004", name);
        if (description != null) {
            copy.setProperty("003", description);
        }
        return copy;
    }

    /**
     * @param allowNull
     *            whether the copy may be undefined (see {@link Attribute#isNullable()})
     * @return a copy of the attribute with the given name and description
     */
    public static Attribute getAttribute(Attribute attribute, String name, String description, boolean allowNull) {
        Attribute copy = getAttribute(attribute, name, description);
        copy.setNullable(allowNull);
        return copy;
    }

    /**
     * @return a new attribute to start a new attribute type from (the designer copies its properties
     *         into the type's wrapper): its only property is an empty description ("003"), so the
     *         type has a description before one is entered
     */
    public static Attribute newAttribute() {
        Attribute attribute = new Attribute();
        attribute.setProperty("003", "");
        return attribute;
    }

    /**
     * @return a new attribute of the data type with the given name and value
     */
    public static Attribute newAttribute(DataType dataType, String name, Object value) {
        Attribute attribute = new Attribute();
        attribute.setProperty("009", dataType);
        attribute.setProperty("004", name);
        attribute.setValue(value);
        return attribute;
    }

    /**
     * @param original
     *            the attribute to copy
     * @param tagType
     *            "019" for an input tag, "020" for an output tag
     * @return a copy of the attribute as a tag of that type; a complex one with its child attributes
     */
    public static Attribute createAttribute(Attribute original, String tagType) {
        Attribute attribute = new Attribute(original);
        if (tagType != null) {
            attribute.setProperty("080", tagType);
        }
        if (DataType.COMPLEX.equals(attribute.getDataType())) {
            createComplexChildAttribute(attribute, tagType);
        }
        return attribute;
    }

    /**
     * Builds the child attributes of a complex attribute, or of an attribute whose value has a
     * complex type, into its "006" table (keyed by name), recursively for complex children. The
     * children are described by the attribute's "431" list or, without one, by that of the complex
     * type its "393" names. A child derived by extension or restriction from a complex type gets
     * that type's children; from a simple type, it becomes a child named "Content".
     * 
     * @param attribute
     *            the complex attribute
     * @param tagType
     *            "019" or "020", given to every child; null to give the parent's
     * @return the attribute itself
     */
    public static Attribute createComplexChildAttribute(Attribute attribute, String tagType) {
        ArrayList childDescriptions = (ArrayList) attribute.getProperty("431");
        if (childDescriptions == null) {
            Wrapper complexType = getTypeWrapper((String) attribute.getProperty("393"));
            if (complexType != null) {
                childDescriptions = (ArrayList) complexType.getProperty("431");
            }
        }
        if (childDescriptions == null) {
            return attribute;
        }
        Hashtable children = new Hashtable();
        for (int i = 0; i < childDescriptions.size(); i++) {
            if (childDescriptions.get(i) instanceof ComplexDataAttributes) {
                addChildAttributes(attribute, (ComplexDataAttributes) childDescriptions.get(i), tagType, children);
            }
        }
        attribute.setProperty("006", children);
        return attribute;
    }

    private static void addChildAttributes(Attribute parent, ComplexDataAttributes description, String tagType,
            Hashtable children) {
        String childName = description.getName();
        if (description.getIsSimpleContentRestriction()
                || (description.getIsExtension() && !"Content".equals(description.getName()))) {
            Attribute base = getAttribute(getChildTypeID(description.getType()));
            if (base != null && DataType.COMPLEX.equals(base.getDataType())) {
                ArrayList baseChildren = (ArrayList) base.getProperty("431");
                if (baseChildren != null) {
                    for (int i = 0; i < baseChildren.size(); i++) {
                        addChildAttributes(parent, (ComplexDataAttributes) baseChildren.get(i), tagType, children);
                    }
                }
                return;
            }
            childName = "Content";
        }
        Attribute child = createChildAttribute(parent, description, childName, tagType);
        if (child != null) {
            children.put(child.getName(), child);
        }
    }

    /**
     * The attribute type id of a child's type: the prefix up to the first ':' is dropped; a data
     * type's name gives that data type's standard attribute type, any other name is itself the id
     * (of a complex type).
     */
    private static String getChildTypeID(String type) {
        String typeName = type.substring(type.indexOf(':') + 1);
        String typeID = getAttributeTypeID(DataType.parseString(typeName));
        return typeID == null ? typeName : typeID;
    }

    private static Attribute createChildAttribute(Attribute parent, ComplexDataAttributes description,
            String name, String tagType) {
        String childDescription = description.getDescription() == null ? name : description.getDescription();
        Attribute child;
        if (description.getIsComplexAnonymous()) {
            child = getAttribute(ATTR_COMPLEX, name, childDescription);
            if (child == null) {
                return null;
            }
            child.setProperty("431", description.getComplexDataAttributes());
            child.setProperty("393", description.getType());
            child.setProperty("402", Boolean.TRUE);
        } else {
            child = getAttribute(getChildTypeID(description.getType()), name, childDescription);
            if (child == null) {
                return null;
            }
            child.setProperty("402", Boolean.valueOf(description.getIsSimpleAnonymous()));
        }
        child.setProperty("051", parent.getID());
        child.setProperty("394", parent);
        if (parent.getProperty("027") != null) {
            child.setProperty("027", parent.getProperty("027"));
        }
        Object childTagType = tagType != null ? tagType : parent.getProperty("080");
        if (childTagType != null) {
            child.setProperty("080", childTagType);
        }
        child.setProperty("422", getComplexAttributeName(child, "") + name);
        if (description.getLookupKey() != null) {
            child.setProperty("416", description.getLookupKey());
        }
        child.getMetaData().putAll(description.getUIPropertiesMap());
        if (description.getValidatorList() != null && !description.getValidatorList().isEmpty()) {
            child.setProperty("110", description.getValidatorList());
        }
        Iterator validations = description.getCustomValidationMap().entrySet().iterator();
        while (validations.hasNext()) {
            Map.Entry validation = (Map.Entry) validations.next();
            child.setProperty((String) validation.getKey(), validation.getValue());
        }
        child.setMinOccurs(description.getMinOccurs());
        child.setMaxOccurs(description.getMaxOccurs());
        child.setProperty("477", Boolean.valueOf(description.getIsAttribute()));
        child.setRootDataType(DataType.COMPLEX);
        Object defaultValue = description.getDefaultValue();
        if (defaultValue != null && !"".equals(defaultValue)) {
            Object value = defaultValue instanceof String ? child.getObjectFromString((String) defaultValue)
                    : defaultValue;
            child.setProperty("011", value);
            child.setValue(value);
        }
        if (DataType.COMPLEX.equals(child.getDataType())) {
            createComplexChildAttribute(child, tagType);
        }
        return child;
    }

    /**
     * The path of an attribute inside its complex structure: the names of its ancestors ("394"),
     * outermost first, each followed by ':', put in front of the given text. A child
     * "currencyCode" of "Body" in "Req" gives "Req:Body:".
     * 
     * @param attribute
     *            the attribute
     * @param name
     *            text the path is put in front of
     * @return the path followed by the text
     */
    public static String getComplexAttributeName(Attribute attribute, String name) {
        String path = name;
        Attribute parent = (Attribute) attribute.getProperty("394");
        while (parent != null) {
            path = parent.getName() + ":" + path;
            parent = (Attribute) parent.getProperty("394");
        }
        return path;
    }

    /**
     * A copy of a type's property table that shares no value with it, so that attributes made from
     * the type can change their properties freely.
     */
    private static Hashtable copy(Hashtable typeMetaData) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(typeMetaData);
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            Hashtable copy = (Hashtable) in.readObject();
            in.close();
            return copy;
        } catch (IOException e) {
            throw new BankFusionException(e);
        } catch (ClassNotFoundException e) {
            throw new BankFusionException(e);
        }
    }
}
