package com.fennomex.bankfusion.servercommon.expression.builder.functions.localisation;

import java.util.Date;
import java.util.Locale;

/**
 * Class to provide a formatted date
 * 
 */
public final class DateFormatter {
    
    
    private DateFormatter() {
        // Class cannot be instantiated
    }
    
    /**
     * Method to convert a Date to a formatted string in the specified locale
     * 
     * @param date
     *            The date to be formatted
     * @param stylePattern
     *            The target format pattern
     * @param targetLocale
     *            the target locale for formatting
     * 
     * @return The formatted date as a string
     */
    public static String convertDateForLocale(Date date,
            String stylePattern, Locale targetLocale) {
        // Pattern form; date, pattern and locale reach the delegate unchanged and in the same
        // order.
        return com.oblatro.bankfusion.common.runtime.util.DateFormatter.convertDateForLocale(date, stylePattern, targetLocale);
    }
    
    /**
     * Method to convert a Date to a formatted string in the specified locale based on a style index
     * 
     * @param date
     *            The date to be formatted
     * @param stylePattern
     *            The target format style index
     * @param targetLocale
     *            the target locale for formatting
     * 
     * @return The formatted date as a string
     */
    public static String convertDateForLocale(Date date,
            int stylePattern, Locale targetLocale) {
        // The overload is picked by static argument type: an int selects this style-index form,
        // and a String selects the pattern form above.
        return com.oblatro.bankfusion.common.runtime.util.DateFormatter.convertDateForLocale(date, stylePattern, targetLocale);
    }

}
