package com.fennomex.bankfusion.microflow;

import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;

/**
 * Describes one microflow tag for callers outside the runtime: its name and, for complex types,
 * the Java class, the XML type name and namespace, the Castor descriptor class, the URL of the
 * type's schema and the tag's value in XML form.
 * <p>
 * Two value objects are equal when they describe the same XML type, that is when their type names
 * and type namespaces are equal, so one type used by several tags is listed once.
 */
public class TagValueObject implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private String tagName;

    private String className;

    private String value;

    private String typeName;

    private String typeNameSpace;

    private String descriptorClassName;

    private String url;

    private Object dataType;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * @return the fully qualified Java class of a complex tag's value
     */
    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * @return the tag's value as XML
     */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeNameSpace() {
        return typeNameSpace;
    }

    public void setTypeNameSpace(String typeNameSpace) {
        this.typeNameSpace = typeNameSpace;
    }

    public String getDescriptorClassName() {
        return descriptorClassName;
    }

    public void setDescriptorClassName(String descriptorClassName) {
        this.descriptorClassName = descriptorClassName;
    }

    /**
     * @return the URL of the type's schema; empty when no link is to be shown
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * @param dataType
     *            the data type of the tag
     */
    public void setDataType(Object dataType) {
        this.dataType = dataType;
    }

    /**
     * @return true when the tag's data type is the complex data type
     */
    public boolean isComplexType() {
        return DataType.COMPLEX.equals(dataType);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TagValueObject)) {
            return false;
        }
        TagValueObject that = (TagValueObject) other;
        return same(typeName, that.typeName) && same(typeNameSpace, that.typeNameSpace);
    }

    public int hashCode() {
        return (typeName == null ? 0 : typeName.hashCode()) * 31
                + (typeNameSpace == null ? 0 : typeNameSpace.hashCode());
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
