package com.oblatro.bankfusion.common.util;

import com.fennomex.bankfusion.utils.Tracer;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Conversion helpers for the expression functions, the runtime and the designer. Strings are read
 * as {@link com.fennomex.bankfusion.utils.Utils} reads them: "yyyy-MM-dd HH:mm:ss[.fraction]",
 * "yyyy-MM-dd" or "HH:mm:ss".
 */
public class Utils {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    protected Utils() {
    }

    /**
     * Reads a timestamp, date or time string as milliseconds since 1970-01-01 00:00:00 GMT.
     * 
     * @param value
     *            the string
     * @return the milliseconds
     * @throws com.fennomex.bankfusion.core.BankFusionException
     *             (technical event 10300025 with the reason) if the text cannot be read
     */
    public static long getTimeInMSFromString(String value) {
        return com.fennomex.bankfusion.utils.Utils.getTimeInMSFromString(value);
    }

    /**
     * Converts a value to a timestamp: a date (including java.sql.Date) keeps its milliseconds, a
     * timestamp is returned as it is, and any other value is read from its text.
     * 
     * @param value
     *            a date, a timestamp or a timestamp, date or time string
     * @return the timestamp, or null for null or blank text
     * @throws com.fennomex.bankfusion.core.BankFusionException
     *             if the text cannot be read
     */
    public static Timestamp getTIMESTAMPValue(Object value) {
        if (value instanceof Timestamp) {
            return (Timestamp) value;
        }
        if (value instanceof Date) {
            return new Timestamp(((Date) value).getTime());
        }
        if (value == null) {
            return null;
        }
        return com.fennomex.bankfusion.utils.Utils.getTIMESTAMPValue(value.toString());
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
     *             if the text is not a value of the type
     */
    public static Object getJavaObjectFromString(Object value, String text) {
        return com.fennomex.bankfusion.utils.Utils.getJavaObjectFromString(value, text);
    }
}
