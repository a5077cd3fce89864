package com.fennomex.bankfusion.servercommon.expression.builder.functions.localisation;

import java.sql.Timestamp;
import java.util.Locale;

/**
 * Static-only wrapper for Timestamp formatting; the private constructor below prevents instances.
 */
public final class DateTimeFormatter {
   
    private DateTimeFormatter() {

    }
    
    /**
     * Method to convert a Timestamp to a formatted string in the specified locale. 
     * 
     * @param value
     *            The date to be formatted
     * @param stylePattern
     *            The target format style index
     * @param targetLocale
     *            the target locale for formatting
     * 
     * @return The formatted string
     */
    public static String convertDateTimeForLocale(Timestamp value, int stylePattern
            , Locale targetLocale) {
        // An int style selects this overload, and a String selects the pattern overload below.
        return com.oblatro.bankfusion.common.runtime.util.DateTimeFormatter.convertDateTimeForLocale(value, stylePattern, targetLocale);
    }
    
    /**
     * Method to convert a Timestamp to a formatted string in the specified locale. 
     * 
     * @param value
     *            The date to be formatted
     * @param stylePattern
     *            The target format pattern
     * @param targetLocale
     *            the target locale for formatting
     * 
     * @return The formatted string
     */
    public static String convertDateTimeForLocale(Timestamp value, String stylePattern
            , Locale targetLocale) {
        // The Timestamp is passed through unchanged, so its sub-second part reaches the delegate.
        return com.oblatro.bankfusion.common.runtime.util.DateTimeFormatter.convertDateTimeForLocale(value, stylePattern, targetLocale);
    }
}
