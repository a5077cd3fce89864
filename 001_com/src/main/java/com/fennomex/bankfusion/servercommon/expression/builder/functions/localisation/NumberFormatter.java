package com.fennomex.bankfusion.servercommon.expression.builder.functions.localisation;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Static-only wrapper; its single method passes value and locale unchanged to the runtime
 * formatter.
 */
public final class NumberFormatter {
    private NumberFormatter() {
        // Class cannot be instantiated
    }
    
    /**
     * Method to format a BigDecimal into a string in the target locale
     * 
     * @param value
     *            The BigDecimal to be formatted
     * @param targetLocale
     *            the target locale
     * 
     * @return The formatted value as a string
     */
    public static String convertNumberForLocale(BigDecimal value, Locale targetLocale) {
        return com.oblatro.bankfusion.common.runtime.util.NumberFormatter.convertNumberForLocale(value, targetLocale);
    }
}
