package com.fennomex.bankfusion.core.attributes;

import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.MetaData;
import com.fennomex.bankfusion.core.SimpleWrappableImpl;
import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.utils.Utils;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * A tag (input, output or child tag) of a step, business object or complex type. Like every other
 * meta data object all of its state lives in its property table, keyed by metadata ID; the
 * accessors below read and write these entries:
 * <ul>
 * <li>"003" description, "004" name, "009" data type, "010" value, "011" default value</li>
 * <li>"027" id of the step the tag belongs to, "080" tag type ("019" input, "020" output),
 * "044" tag id (the name when not set), "051" id of the containing tag, "394" parent attribute of
 * a complex child, "303" attribute type it was made from</li>
 * <li>"041" hidden, "024" user defined, "065" added by customisation, "358" permit undefined
 * (nullable), "477" XML attribute of a complex type, "110" client validators, "086" whether the
 * text last converted by {@link #getObjectFromString(String)} was a valid value</li>
 * <li>"460" minimum and "461" maximum number of occurrences (-1 for unbounded), "463" data type of
 * the root of the complex structure the tag belongs to</li>
 * </ul>
 */
public class Attribute extends SimpleWrappableImpl implements MetaData {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private static final String DESCRIPTION = "003";

    private static final String DATA_TYPE = "009";

    private static final String VALUE = "010";

    private static final String DEFAULT_VALUE = "011";

    private static final String USER_DEFINED = "024";

    private static final String STEP_ID = "027";

    private static final String HIDDEN = "041";

    private static final String ID = "044";

    private static final String CONTAINER = "051";

    private static final String CUSTOM_ADDITION = "065";

    private static final String TAG_TYPE = "080";

    private static final String VALID_VALUE = "086";

    private static final String CLIENT_VALIDATORS = "110";

    private static final String NULLABLE = "358";

    private static final String MIN_OCCURS = "460";

    private static final String MAX_OCCURS = "461";

    private static final String ROOT_DATA_TYPE = "463";

    private static final String IS_ATTRIBUTE = "477";

    /**
     * Creates an attribute with an empty property table.
     */
    public Attribute() {
    }

    /**
     * Creates a copy of an attribute. The property table is copied; the values in it are shared with
     * the original.
     * 
     * @param attribute
     *            the attribute to copy
     */
    public Attribute(Attribute attribute) {
        getMetaData().putAll(attribute.getMetaData());
    }

    /**
     * @return a copy made by {@link #Attribute(Attribute)}
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return new Attribute(this);
    }

    public String getDescription() {
        return (String) getProperty(DESCRIPTION);
    }

    public DataType getDataType() {
        return (DataType) getProperty(DATA_TYPE);
    }

    public Object getValue() {
        return getProperty(VALUE);
    }

    /**
     * Sets the value; a Hashtable cannot hold null, so null removes it.
     */
    public void setValue(Object value) {
        if (value == null) {
            getMetaData().remove(VALUE);
        } else {
            setProperty(VALUE, value);
        }
    }

    /**
     * @return the value as an int: a number's int value or the value's text parsed
     */
    public int getIntValue() {
        Object value = getValue();
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return Integer.parseInt(value.toString().trim());
    }

    public Object getDefaultValue() {
        return getProperty(DEFAULT_VALUE);
    }

    /**
     * @return the id of the step the tag belongs to
     */
    public String getStepID() {
        Object stepID = getProperty(STEP_ID);
        return stepID == null ? null : stepID.toString();
    }

    /**
     * @return the tag id, or the name when no separate id is set
     */
    public String getID() {
        String id = (String) getProperty(ID);
        return id == null ? getName() : id;
    }

    public void setID(String id) {
        setProperty(ID, id);
    }

    /**
     * The key that identifies the tag within a microflow: step id, tag type, containing tag (a
     * blank when there is none) and tag id, separated by ':', e.g. "3:019: :AMOUNT".
     * 
     * @return the unique key
     */
    public String getUniqueKey() {
        Object container = getProperty(CONTAINER);
        return new StringBuffer().append(getStepID()).append(':').append(getProperty(TAG_TYPE)).append(':')
                .append(container == null ? " " : container.toString()).append(':').append(getID()).toString();
    }

    public boolean isHidden() {
        return Boolean.TRUE.equals(getProperty(HIDDEN));
    }

    public boolean isUser() {
        return Boolean.TRUE.equals(getProperty(USER_DEFINED));
    }

    /**
     * Marks the tag as added by customisation, which makes it deletable.
     */
    public void setCustomAddition(boolean customAddition) {
        setProperty(CUSTOM_ADDITION, Boolean.valueOf(customAddition));
    }

    /**
     * @return whether the tag is an XML attribute (not an element) of its complex type
     */
    public boolean isAttribute() {
        return Boolean.TRUE.equals(getProperty(IS_ATTRIBUTE));
    }

    /**
     * @return whether the tag may be undefined
     */
    public boolean isNullable() {
        return Boolean.TRUE.equals(getProperty(NULLABLE));
    }

    public void setNullable(boolean nullable) {
        setProperty(NULLABLE, Boolean.valueOf(nullable));
    }

    /**
     * @return the minimum number of occurrences, 1 when not set
     */
    public int getMinOccurs() {
        Integer minOccurs = (Integer) getProperty(MIN_OCCURS);
        return minOccurs == null ? 1 : minOccurs.intValue();
    }

    public void setMinOccurs(int minOccurs) {
        setProperty(MIN_OCCURS, Integer.valueOf(minOccurs));
    }

    /**
     * @return the maximum number of occurrences, -1 for unbounded, 1 when not set
     */
    public int getMaxOccurs() {
        Integer maxOccurs = (Integer) getProperty(MAX_OCCURS);
        return maxOccurs == null ? 1 : maxOccurs.intValue();
    }

    public void setMaxOccurs(int maxOccurs) {
        setProperty(MAX_OCCURS, Integer.valueOf(maxOccurs));
    }

    /**
     * @return whether the tag may be left out: it needs no occurrence
     */
    public boolean isOptional() {
        return getMinOccurs() == 0;
    }

    /**
     * @return whether the tag may occur more than once
     */
    public boolean isCollection() {
        int maxOccurs = getMaxOccurs();
        return maxOccurs > 1 || maxOccurs == -1;
    }

    /**
     * @return the data type of the root of the complex structure the tag belongs to; the tag's own
     *         data type when it belongs to none
     */
    public DataType getRootDataType() {
        DataType rootDataType = (DataType) getProperty(ROOT_DATA_TYPE);
        return rootDataType == null ? getDataType() : rootDataType;
    }

    public void setRootDataType(DataType rootDataType) {
        setProperty(ROOT_DATA_TYPE, rootDataType);
    }

    public ArrayList getClientValidators() {
        return (ArrayList) getProperty(CLIENT_VALIDATORS);
    }

    public void setClientValidators(ArrayList validators) {
        setProperty(CLIENT_VALIDATORS, validators);
    }

    /**
     * Rounds the (BigDecimal) value to the rounding units and scale of its currency. A tag without a
     * value is left as it is.
     * 
     * @param roundingUnits
     *            rounding units of the currency
     * @param scale
     *            number of decimal places of the currency
     */
    public void roundCurrency(int roundingUnits, int scale) {
        BigDecimal amount = (BigDecimal) getValue();
        if (amount != null) {
            setValue(Utils.roundCurrency(amount, roundingUnits, scale));
        }
    }

    /**
     * Converts text to a value of the tag's data type: a number, a flag, a date ("yyyy-mm-dd"), a
     * time ("hh:mm:ss") or a timestamp ("yyyy-mm-dd hh:mm:ss"); the text types and any type that has
     * no text form keep the text. Null or blank text gives the data type's initial value.
     * <p>
     * Records in property "086" whether the text is a valid value of the data type (Boolean.TRUE or
     * Boolean.FALSE), which the callers read straight after; text that is not valid gives the data
     * type's initial value.
     * 
     * @param text
     *            the text
     * @return the value
     */
    public Object getObjectFromString(String text) {
        try {
            Object value = convertFromString(text);
            setProperty(VALID_VALUE, Boolean.TRUE);
            return value;
        } catch (IllegalArgumentException e) {
            // NumberFormatException is one too, as are the date, time and timestamp parse errors
            setProperty(VALID_VALUE, Boolean.FALSE);
            return getDataType().getInitialValue();
        }
    }

    private Object convertFromString(String text) {
        DataType dataType = getDataType();
        if (DataType.STRING.equals(dataType) || DataType.EXPRESSION.equals(dataType)
                || DataType.QUERY.equals(dataType) || DataType.RULE.equals(dataType)) {
            return text == null ? dataType.getInitialValue() : text;
        }
        if (text == null || text.trim().length() == 0) {
            return dataType == null ? text : dataType.getInitialValue();
        }
        String trimmed = text.trim();
        if (DataType.INTEGER.equals(dataType)) {
            return Integer.valueOf(trimmed);
        } else if (DataType.BIGDECIMAL.equals(dataType) || DataType.CURRENCY.equals(dataType)) {
            return new BigDecimal(trimmed);
        } else if (DataType.LONG.equals(dataType)) {
            return Long.valueOf(trimmed);
        } else if (DataType.SHORT.equals(dataType)) {
            return Short.valueOf(trimmed);
        } else if (DataType.DOUBLE.equals(dataType)) {
            return Double.valueOf(trimmed);
        } else if (DataType.FLOAT.equals(dataType)) {
            return Float.valueOf(trimmed);
        } else if (DataType.BYTE.equals(dataType)) {
            return Byte.valueOf(trimmed);
        } else if (DataType.CHAR.equals(dataType)) {
            return Character.valueOf(trimmed.charAt(0));
        } else if (DataType.BOOLEAN.equals(dataType)) {
            return Boolean.valueOf(trimmed);
        } else if (DataType.DATE.equals(dataType) || DataType.STATIC_DATE.equals(dataType)) {
            return Date.valueOf(trimmed);
        } else if (DataType.TIME.equals(dataType)) {
            return Time.valueOf(trimmed);
        } else if (DataType.TIMESTAMP.equals(dataType)) {
            return Timestamp.valueOf(trimmed);
        }
        return text;
    }
}
