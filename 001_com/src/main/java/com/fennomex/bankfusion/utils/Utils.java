package com.fennomex.bankfusion.utils;

import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.events.TechnicalEventSupport;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Helpers shared by the generated steps, the expression functions and the designer: the values of
 * the data types from their text, date and time strings, currency rounding and small collection
 * helpers.
 * <p>
 * Date and time strings are read in the JDBC forms, the forms {@link DateUtils} writes:
 * "yyyy-MM-dd HH:mm:ss[.fraction]" for a timestamp, "yyyy-MM-dd" for a date and "HH:mm:ss" for a
 * time, in the default time zone.
 */
public class Utils {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log LOG = LogFactory.getLog(Utils.class.getName());

    /**
     * The technical event raised with the reason when a date or time string cannot be read.
     */
    private static final int E_PARSE_FAILED = 10300025;

    protected Utils() {
    }

    /**
     * The value of a STRING from its text.
     * 
     * @param value
     *            the text
     * @return the text itself, or "" for null
     */
    public static String getSTRINGValue(String value) {
        return (value == null) ? "" : value;
    }

    /**
     * The value of an INTEGER from its text.
     * 
     * @param value
     *            the text of a whole number, e.g. "-1"
     * @return the number, or 0 for null or blank text
     * @throws NumberFormatException
     *             if the text is not a whole number
     */
    public static int getINTEGERValue(String value) {
        if (isNullOrEmptyString(value)) {
            return 0;
        }
        return Integer.parseInt(value.trim());
    }

    /**
     * The value of a BOOLEAN from its text.
     * 
     * @param value
     *            the text
     * @return true for "true" in any case, false for anything else, including null and blank
     *         text
     */
    public static boolean getBOOLEANValue(String value) {
        return (value != null) && Boolean.parseBoolean(value.trim());
    }

    /**
     * The value of a JAVA_OBJECT from its text.
     * 
     * @param value
     *            the text
     * @return null for null or empty text, as no object is given; otherwise the text itself
     */
    public static Object getJAVA_OBJECTValue(String value) {
        if (value == null || value.length() == 0) {
            return null;
        }
        return value;
    }

    /**
     * The value of a TIMESTAMP from its text.
     * 
     * @param value
     *            a timestamp, date or time string, e.g. "1970-01-01 05:30:00.0"
     * @return the timestamp, or null for null or blank text
     * @throws com.fennomex.bankfusion.core.BankFusionException
     *             if the text cannot be read
     */
    public static Timestamp getTIMESTAMPValue(String value) {
        if (isNullOrEmptyString(value)) {
            return null;
        }
        try {
            return parseTimestamp(value.trim());
        } catch (ParseException exception) {
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(E_PARSE_FAILED,
                    new Object[] { exception.getMessage() }, LOG, exception);
            return null;
        }
    }

    /**
     * Reads a timestamp, date or time string as milliseconds since 1970-01-01 00:00:00 GMT.
     * 
     * @param value
     *            "yyyy-MM-dd HH:mm:ss[.fraction]", "yyyy-MM-dd" or "HH:mm:ss"
     * @return the milliseconds
     * @throws com.fennomex.bankfusion.core.BankFusionException
     *             (technical event 10300025 with the reason) if the text cannot be read
     */
    public static long getTimeInMSFromString(String value) {
        try {
            return getTimeInMSFromStringThrowsException(value);
        } catch (ParseException exception) {
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(E_PARSE_FAILED,
                    new Object[] { exception.getMessage() }, LOG, exception);
            return 0L;
        }
    }

    /**
     * Reads a timestamp, date or time string as milliseconds since 1970-01-01 00:00:00 GMT.
     * 
     * @param value
     *            "yyyy-MM-dd HH:mm:ss[.fraction]", "yyyy-MM-dd" or "HH:mm:ss"
     * @return the milliseconds
     * @throws ParseException
     *             if the text is null or in none of the three forms
     */
    public static long getTimeInMSFromStringThrowsException(String value) throws ParseException {
        if (value == null) {
            throw new ParseException("No date or time given", 0);
        }
        return parseTimestamp(value.trim()).getTime();
    }

    /**
     * The date of a date or timestamp: midnight at the start of its day.
     * 
     * @param value
     *            a date or timestamp
     * @return the date, or null for null
     */
    public static java.sql.Date getConvertTimeStampToDateValue(Date value) {
        if (value == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(value);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return new java.sql.Date(calendar.getTimeInMillis());
    }

    /**
     * @param value
     *            a string
     * @return true if the string is null, empty or only white space
     */
    public static boolean isNullOrEmptyString(String value) {
        return (value == null) || (value.trim().length() == 0);
    }

    /**
     * Converts text to a value of the same type as the given value, e.g. "12" to an Integer when
     * the value is an Integer.
     * 
     * @param value
     *            a value of the wanted type; null means the text is returned as it is
     * @param text
     *            the text to convert
     * @return the converted value
     * @throws IllegalArgumentException
     *             if the text is not a value of the type (NumberFormatException for numbers), or
     *             the type cannot be made from text
     */
    public static Object getJavaObjectFromString(Object value, String text) {
        if (value == null || value instanceof String) {
            return text;
        }
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        if (value instanceof Integer) {
            return Integer.valueOf(trimmed);
        }
        if (value instanceof Long) {
            return Long.valueOf(trimmed);
        }
        if (value instanceof Short) {
            return Short.valueOf(trimmed);
        }
        if (value instanceof Byte) {
            return Byte.valueOf(trimmed);
        }
        if (value instanceof BigDecimal) {
            return new BigDecimal(trimmed);
        }
        if (value instanceof Double) {
            return Double.valueOf(trimmed);
        }
        if (value instanceof Float) {
            return Float.valueOf(trimmed);
        }
        if (value instanceof Boolean) {
            if ("true".equalsIgnoreCase(trimmed) || "false".equalsIgnoreCase(trimmed)) {
                return Boolean.valueOf(trimmed);
            }
            throw new IllegalArgumentException("Not a boolean: " + text);
        }
        if (value instanceof Character) {
            if (text.length() == 1) {
                return Character.valueOf(text.charAt(0));
            }
            throw new IllegalArgumentException("Not a single character: " + text);
        }
        if (value instanceof Timestamp) {
            return Timestamp.valueOf(trimmed);
        }
        if (value instanceof java.sql.Date) {
            return java.sql.Date.valueOf(trimmed);
        }
        if (value instanceof Time) {
            return Time.valueOf(trimmed);
        }
        if (value instanceof Date) {
            try {
                return new Date(getTimeInMSFromStringThrowsException(trimmed));
            } catch (ParseException exception) {
                throw new IllegalArgumentException(exception.getMessage(), exception);
            }
        }
        throw new IllegalArgumentException("A " + value.getClass().getName() + " cannot be made from text");
    }

    /**
     * Rounds a currency amount: first to the rounding units, the number of decimal places the
     * currency rounds to, then to the scale of the currency, both half up. For example, 12.345
     * with 2 rounding units and scale 2 gives 12.35, and with 0 rounding units and scale 2 gives
     * 12.00.
     * 
     * @param amount
     *            the amount
     * @param roundingUnits
     *            the number of decimal places to round to
     * @param scale
     *            the scale of the result
     * @return the rounded amount
     */
    public static BigDecimal roundCurrency(BigDecimal amount, int roundingUnits, int scale) {
        return amount.setScale(roundingUnits, RoundingMode.HALF_UP).setScale(scale, RoundingMode.HALF_UP);
    }

    /**
     * The data type of the value of an expression from the return type recorded for it. A return
     * type of the form "name - qualified.Type" is a complex type; any other is the name of a data
     * type, such as "Boolean".
     * 
     * @param returnType
     *            the return type of the expression
     * @return the data type; UNKNOWN for null or an unknown name
     */
    public static DataType convertExpReturnTypeToDataType(String returnType) {
        if (returnType != null && returnType.indexOf("-") > 0) {
            return DataType.COMPLEX;
        }
        return DataType.parseString(returnType);
    }

    /**
     * Text giving the time passed since the given start, as hours, minutes, seconds and
     * milliseconds, e.g. "0:01:05.250".
     * 
     * @param startTime
     *            the start, as from System.currentTimeMillis()
     * @return the time passed since the start
     */
    public static String getDurationText(long startTime) {
        long duration = System.currentTimeMillis() - startTime;
        long hours = duration / 3600000L;
        long minutes = (duration / 60000L) % 60;
        long seconds = (duration / 1000L) % 60;
        long millis = duration % 1000L;
        return String.format("%d:%02d:%02d.%03d", hours, minutes, seconds, millis);
    }

    /**
     * @param size
     *            the number of elements
     * @return a list holding the given number of null elements, so each can be set by index
     */
    public static ArrayList newInitialisedArrayList(int size) {
        ArrayList list = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            list.add(null);
        }
        return list;
    }

    /**
     * @param array
     *            an array
     * @return a vector with the elements of the array in the same order; empty for null
     */
    public static Vector convertObjectArrayToVector(Object[] array) {
        if (array == null) {
            return new Vector();
        }
        return new Vector(Arrays.asList(array));
    }

    /**
     * Reads a timestamp, date or time string in its JDBC form.
     */
    private static Timestamp parseTimestamp(String value) throws ParseException {
        try {
            if (value.indexOf(' ') > 0) {
                return Timestamp.valueOf(value);
            }
            if (value.indexOf('-') > 0) {
                return new Timestamp(java.sql.Date.valueOf(value).getTime());
            }
            return new Timestamp(Time.valueOf(value).getTime());
        } catch (IllegalArgumentException exception) {
            throw new ParseException("Not a date or time: " + value, 0);
        }
    }
}
