/*
 * Names the standard attribute type ids. AttributeTypeFactory implements this interface to use
 * them unqualified, and its getAttributeTypeID maps each data type it knows to one of them. An id
 * missing from the loaded type table makes getAttribute return null.
 */
package com.fennomex.bankfusion.core.attributes;

/**
 * Resource ids of the attribute types every installation has. Each id is also the key of the
 * type in {@link AttributeTypeFactory#getAllAttributes()}.
 */
public interface AttributeLibrary {

    public static final String ATTR_STRING = "ATTR_STRING";

    /**
     * The standard type for DataType.INTEGER in getAttributeTypeID.
     */
    public static final String ATTR_NUMBER = "ATTR_NUMBER";

    public static final String ATTR_SHORT = "ATTR_SHORT";

    public static final String ATTR_LONG = "ATTR_LONG";

    public static final String ATTR_FLOAT = "ATTR_FLOAT";

    public static final String ATTR_DOUBLE = "ATTR_DOUBLE";

    /**
     * The standard type for DataType.BIGDECIMAL; DataType.CURRENCY maps to ATTR_CURRENCY instead.
     */
    public static final String ATTR_AMOUNT = "ATTR_AMOUNT";

    public static final String ATTR_CURRENCY = "ATTR_CURRENCY";

    public static final String ATTR_BOOLEAN = "ATTR_BOOLEAN";

    /**
     * A flag held as a number.
     */
    public static final String ATTR_FLAG = "ATTR_FLAG";

    public static final String ATTR_DATE = "ATTR_DATE";

    /**
     * The field name has no ATTR_ prefix but the id does. getAttributeTypeID returns it for
     * DataType.STATIC_DATE.
     */
    public static final String STATIC_DATE = "ATTR_STATIC_DATE";

    public static final String ATTR_TIME = "ATTR_TIME";

    public static final String ATTR_DATETIME = "ATTR_DATETIME";

    public static final String ATTR_BYTE = "ATTR_BYTE";

    public static final String ATTR_BYTES = "ATTR_BYTES";

    public static final String IMAGE = "ATTR_IMAGE";

    public static final String ATTR_OBJECT = "ATTR_OBJECT";

    public static final String ATTR_JAVA_OBJECT = "ATTR_JAVA_OBJECT";

    /**
     * The standard type for DataType.VECTOR.
     */
    public static final String ATTR_COLLECTION = "ATTR_COLLECTION";

    /**
     * createChildAttribute also builds anonymous complex children from this type, so a missing
     * entry drops those children.
     */
    public static final String ATTR_COMPLEX = "ATTR_COMPLEX";

    public static final String ATTR_EXPRESSION = "ATTR_EXPRESSION";

    public static final String ATTR_QUERY = "ATTR_QUERY";

    public static final String ATTR_ID = "ATTR_ID";

    public static final String ATTR_CODE = "ATTR_CODE";

    public static final String ATTR_NAME = "ATTR_NAME";

    public static final String ATTR_URL = "ATTR_URL";

    public static final String ATTR_VERSION_NO = "ATTR_VERSION_NO";

    /**
     * Serial number column of a result table.
     */
    public static final String ATTR_SRNO = "ATTR_SRNO";

    /**
     * Selection column of a result table.
     */
    public static final String ATTR_SELECT = "ATTR_SELECT";
}
