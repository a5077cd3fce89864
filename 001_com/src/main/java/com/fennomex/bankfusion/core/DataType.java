package com.fennomex.bankfusion.core;

import com.fennomex.bankfusion.utils.Tracer;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * The data type of a tag, identified by its type number. The constants below are the shared
 * instances; an instance made with {@link #DataType(int)} or read back from a stream equals the
 * constant with the same number, and {@link #getStaticDataType(DataType)} returns that constant.
 * The name of a type (its {@link #toString()}) is the name of its constant. Type numbers are fixed
 * (4 DATE, 7 CURRENCY and 10 BOOLEAN are tested by number elsewhere); a mapping from other type
 * names to data types, such as the XSD one, must use the numbers below.
 */
public class DataType implements java.io.Serializable {

    private static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    /** Type names, indexed by type number. */
    private static final String[] NAMES = { "UNKNOWN", "STRING", "INTEGER", "BIGDECIMAL", "DATE", "TIME",
            "TIMESTAMP", "CURRENCY", "LONG", "SHORT", "BOOLEAN", "DOUBLE", "FLOAT", "BYTE", "CHAR", "BYTES",
            "IMAGE", "OBJECT", "JAVA_OBJECT", "ARRAYLIST", "OBJECT_ARRAY", "OBJECT_LIST", "VECTOR", "COMPLEX",
            "EXPRESSION", "QUERY", "RULE", "STATIC_DATE" };

    public static final DataType UNKNOWN = new DataType(0);
    public static final DataType STRING = new DataType(1);
    public static final DataType INTEGER = new DataType(2);
    public static final DataType BIGDECIMAL = new DataType(3);
    public static final DataType DATE = new DataType(4);
    public static final DataType TIME = new DataType(5);
    public static final DataType TIMESTAMP = new DataType(6);
    public static final DataType CURRENCY = new DataType(7);
    public static final DataType LONG = new DataType(8);
    public static final DataType SHORT = new DataType(9);
    public static final DataType BOOLEAN = new DataType(10);
    public static final DataType DOUBLE = new DataType(11);
    public static final DataType FLOAT = new DataType(12);
    public static final DataType BYTE = new DataType(13);
    public static final DataType CHAR = new DataType(14);
    public static final DataType BYTES = new DataType(15);
    public static final DataType IMAGE = new DataType(16);
    public static final DataType OBJECT = new DataType(17);
    public static final DataType JAVA_OBJECT = new DataType(18);
    public static final DataType ARRAYLIST = new DataType(19);
    public static final DataType OBJECT_ARRAY = new DataType(20);
    public static final DataType OBJECT_LIST = new DataType(21);
    public static final DataType VECTOR = new DataType(22);
    public static final DataType COMPLEX = new DataType(23);
    public static final DataType EXPRESSION = new DataType(24);
    public static final DataType QUERY = new DataType(25);
    public static final DataType RULE = new DataType(26);
    public static final DataType STATIC_DATE = new DataType(27);

    /** The constants, indexed by type number. */
    private static final DataType[] STATIC_TYPES = { UNKNOWN, STRING, INTEGER, BIGDECIMAL, DATE, TIME, TIMESTAMP,
            CURRENCY, LONG, SHORT, BOOLEAN, DOUBLE, FLOAT, BYTE, CHAR, BYTES, IMAGE, OBJECT, JAVA_OBJECT, ARRAYLIST,
            OBJECT_ARRAY, OBJECT_LIST, VECTOR, COMPLEX, EXPRESSION, QUERY, RULE, STATIC_DATE };

    /**
     * The type number.
     */
    private final int type;

    /**
     * Creates the data type with the given type number.
     * 
     * @param type
     *            the type number, e.g. 10 for BOOLEAN
     */
    public DataType(int type) {
        this.type = type;
    }

    /**
     * Returns the type number.
     * 
     * @return the type number
     */
    public int getType() {
        return type;
    }

    /**
     * Returns a new value of this type to start a tag with: "" for the text types, zero for the
     * numbers, false, the current date, time or timestamp, an empty byte array, list, object array
     * or VectorTable, and a new Object for the object types. UNKNOWN and COMPLEX have none (null).
     * 
     * @return the initial value
     */
    public Object getInitialValue() {
        switch (type) {
        case 1: // STRING
        case 24: // EXPRESSION
        case 25: // QUERY
        case 26: // RULE
            return "";
        case 2: // INTEGER
            return Integer.valueOf(0);
        case 3: // BIGDECIMAL
        case 7: // CURRENCY
            return BigDecimal.ZERO;
        case 4: // DATE
        case 27: // STATIC_DATE
            return new Date(System.currentTimeMillis());
        case 5: // TIME
            return new Time(System.currentTimeMillis());
        case 6: // TIMESTAMP
            return new Timestamp(System.currentTimeMillis());
        case 8: // LONG
            return Long.valueOf(0L);
        case 9: // SHORT
            return Short.valueOf((short) 0);
        case 10: // BOOLEAN
            return Boolean.FALSE;
        case 11: // DOUBLE
            return Double.valueOf(0d);
        case 12: // FLOAT
            return Float.valueOf(0f);
        case 13: // BYTE
            return Byte.valueOf((byte) 0);
        case 14: // CHAR
            return Character.valueOf(' ');
        case 15: // BYTES
        case 16: // IMAGE
            return new byte[0];
        case 17: // OBJECT
        case 18: // JAVA_OBJECT
            return new Object();
        case 19: // ARRAYLIST
        case 21: // OBJECT_LIST
            return new ArrayList();
        case 20: // OBJECT_ARRAY
            return new Object[0];
        case 22: // VECTOR
            return new VectorTable();
        default: // UNKNOWN, COMPLEX and unknown numbers
            return null;
        }
    }

    /**
     * Returns the data type with the given name, ignoring case, e.g. "COMPLEX" or "String".
     * 
     * @param name
     *            the type name
     * @return the constant, or UNKNOWN for a null or unknown name
     */
    public static DataType parseString(String name) {
        if (name != null) {
            String trimmed = name.trim();
            for (int i = 0; i < NAMES.length; i++) {
                if (NAMES[i].equalsIgnoreCase(trimmed)) {
                    return STATIC_TYPES[i];
                }
            }
        }
        return UNKNOWN;
    }

    /**
     * Returns the shared constant equal to the given data type, so that copies read back from a
     * stream can be replaced by it.
     * 
     * @param dataType
     *            a data type
     * @return the constant with the same type number, or the argument itself when there is none
     */
    public static DataType getStaticDataType(DataType dataType) {
        if ((dataType != null) && (dataType.type >= 0) && (dataType.type < STATIC_TYPES.length)) {
            return STATIC_TYPES[dataType.type];
        }
        return dataType;
    }

    public boolean equals(Object other) {
        return (other instanceof DataType) && (((DataType) other).type == type);
    }

    public int hashCode() {
        return type;
    }

    /**
     * Returns the type name, e.g. "COMPLEX".
     */
    public String toString() {
        return ((type >= 0) && (type < NAMES.length)) ? NAMES[type] : NAMES[0];
    }
}
