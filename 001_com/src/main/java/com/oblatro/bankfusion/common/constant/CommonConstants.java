package com.oblatro.bankfusion.common.constant;

import java.math.BigDecimal;

/**
 * Shared constants: the zero values that tags and business object fields start with, the access
 * modifiers an artefact can carry, and the conversion between tag names and the field names of
 * persistent business objects.
 * <p>
 * The zero values are the cached instances of their wrapper types, so code that compares them with
 * == against autoboxed zeros sees the same object.
 */
public class CommonConstants {

    public static final String cvsRevision = "$Revision: 1.1 $";

    public static final Integer INTEGER_ZERO = Integer.valueOf(0);

    public static final Long LONG_ZERO = Long.valueOf(0L);

    public static final Short SHORT_ZERO = Short.valueOf((short) 0);

    public static final Double DOUBLE_ZERO = Double.valueOf(0.0d);

    public static final BigDecimal BIGDECIMAL_ZERO = BigDecimal.ZERO;

    public static final byte[] EMPTY_BYTEARRAY = new byte[0];

    /**
     * Access modifiers of an artefact (the value stored under its access modifier property).
     */
    public static final String ACCESS_MODIFIER_PUBLIC = "public";

    public static final String ACCESS_MODIFIER_PROTECTED = "protected";

    public static final String ACCESS_MODIFIER_PRIVATE = "private";

    /**
     * Key under which the paging meta data and the support data name the result vector table.
     */
    public static final String TABLERESULTMODEL = "TABLERESULTMODEL";

    /**
     * Tag name of a business object's identity; its field is {@link #BOID_FIELD}.
     */
    private static final String BOID_TAG = "BOID";

    private static final String BOID_FIELD = "boID";

    /**
     * Tag name of a business object's version number; its field is {@link #VERSIONNUM_FIELD}.
     */
    private static final String VERSIONNUM_TAG = "VERSIONNUM";

    private static final String VERSIONNUM_FIELD = "versionNum";

    /**
     * Prefix of every other business object field: the tag "NAME" is held in the field "f_NAME".
     */
    private static final String FIELD_PREFIX = "f_";

    protected CommonConstants() {
    }

    /**
     * Gives the business object field that holds a tag: "BOID" gives "boID", "VERSIONNUM" gives
     * "versionNum" (both ignoring case) and any other tag gets the "f_" prefix.
     * 
     * @param tagName
     *            the tag (attribute) name
     * @return the field name used in the data map and in queries
     */
    public static String getFieldName(String tagName) {
        if (BOID_TAG.equalsIgnoreCase(tagName)) {
            return BOID_FIELD;
        }
        if (VERSIONNUM_TAG.equalsIgnoreCase(tagName)) {
            return VERSIONNUM_FIELD;
        }
        return FIELD_PREFIX + tagName;
    }

    /**
     * The reverse of {@link #getFieldName(String)}: "boID" gives "BOID", "versionNum" gives
     * "VERSIONNUM" and the "f_" prefix is dropped. A name without the prefix is returned unchanged.
     * 
     * @param fieldName
     *            the business object field name
     * @return the tag name
     */
    public static String getTagName(String fieldName) {
        if (BOID_FIELD.equals(fieldName)) {
            return BOID_TAG;
        }
        if (VERSIONNUM_FIELD.equals(fieldName)) {
            return VERSIONNUM_TAG;
        }
        if (fieldName != null && fieldName.startsWith(FIELD_PREFIX)) {
            return fieldName.substring(FIELD_PREFIX.length());
        }
        return fieldName;
    }
}
