package com.fennomex.bankfusion.servercommon.expression.builder.functions.localisation;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Class to provide formatted currency
 */
public final class CurrencyFormatter {
 
    private CurrencyFormatter() {
        // Class cannot be instantiated
    }

    /**
     * Method to convert a currency value to a currency formatted string in the specified locale
     * 
     * @param amount
     *            the amount to be formatted
     * @param currencyCode
     *            the ISO currency code to specify the currency
     * @param locale
     *            the locale used for formatting.
     * @return The formatted string
     */
    public static String convertCurrencyForLocale(BigDecimal amount, String currencyCode, Locale locale) {
        // Arguments pass through unchanged, so all formatting rules and null handling belong to
        // the delegate of the same name.
        return com.oblatro.bankfusion.common.runtime.util.CurrencyFormatter.convertCurrencyForLocale(amount, currencyCode, locale);
    }
   

}
