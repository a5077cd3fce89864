package com.oblatro.bankfusion.common.runtime.util;

import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Common API to format the Date attribute. It converts the date for Locale provided in the arguments. If no Locale is provided,
 * the current user locale is used.
 * 
 */
public final class DateFormatter {

    private DateFormatter() {

    }

    /**
     * The style used whenever the given pattern is null, blank or not recognised.
     */
    private static int defaultDateFormat = DateFormat.MEDIUM;

    /**
     * Converts date to user locale and style pattern.
     *
     * @param date
     * @param stylePattern
     * @param targetLocale
     * @return
     */
    public static String convertDateForLocale(final Date date, final String stylePattern,
            Locale targetLocale) {
        int convertedDateFormat = 0;
        // A null date returns null before any locale lookup.
        if (date == null) {
            return null;
        }
        if (targetLocale == null) {
            targetLocale = BankFusionThreadLocal.getUserLocale(); // user locale
        }

        if (stylePattern == null) {
            convertedDateFormat = defaultDateFormat;
        } else {
            // Blank text ends up as MEDIUM either way, since getIntValue also maps blank input to
            // MEDIUM.
            if (stylePattern.trim().length() == 0) {
                convertedDateFormat = defaultDateFormat;
            }
            final int formatValue = getIntValue(stylePattern);
            // getIntValue returns -1 for unrecognised text, which falls back to the default style.
            if (-1 < formatValue) {
                convertedDateFormat = formatValue;
            } else {
                convertedDateFormat = defaultDateFormat;
            }

        }

        return getDateInLocalisedString(date, convertedDateFormat, targetLocale);

    }

    /**
     * Converts date to user locale using an integer style pattern.
     *
     * @param date
     * @param stylePattern
     * @param targetLocale
     * @return
     */
    public static String convertDateForLocale(final Date date, final int stylePattern,
            Locale targetLocale) {
        int validateSytlePattern;

        if (date == null) {
            return null;
        }
        if (targetLocale == null) {
            targetLocale = BankFusionThreadLocal.getUserLocale(); // user locale
        }

        // The int overload accepts only FULL to SHORT; anything else is replaced with MEDIUM.
        validateSytlePattern = validateIntValue(stylePattern);

        return getDateInLocalisedString(date, validateSytlePattern, targetLocale);

    }

    /**
     * Returns the formatted string from input date and pattern.
     *
     * @param date
     * @param stylePattern
     * @param targetLocale
     * @return
     */
    private static String getDateInLocalisedString(final Date date, final int stylePattern,
            final Locale targetLocale) {
        // A new formatter is built on every call, so no DateFormat instance is shared between
        // threads.
        final DateFormat simpleDateFormatter = SimpleDateFormat.getDateInstance(stylePattern, targetLocale);

        return simpleDateFormatter.format(date);
    }

    /**
     * Convert the String value to integer value for performing date format.
     *
     * @param format
     * @return
     */
    private static int getIntValue(final String format) {
        // Accepts either the numeric DateFormat constant as text or its name, ignoring case. For
        // example, "long" and "1" both give LONG. Unknown text gives -1.
        if ((format == null) || "".equals(format.trim())) {
            return DateFormat.MEDIUM;
        }

        if (format.equalsIgnoreCase(String.valueOf(DateFormat.SHORT)) || format.equalsIgnoreCase("SHORT")) {
            return DateFormat.SHORT;
        }

        if (format.equalsIgnoreCase(String.valueOf(DateFormat.MEDIUM)) || format.equalsIgnoreCase("MEDIUM")) {
            return DateFormat.MEDIUM;
        }

        if (format.equalsIgnoreCase(String.valueOf(DateFormat.LONG)) || format.equalsIgnoreCase("LONG")) {
            return DateFormat.LONG;
        }

        if (format.equalsIgnoreCase(String.valueOf(DateFormat.FULL)) || format.equalsIgnoreCase("FULL")) {
            return DateFormat.FULL;
        }

        // DEFAULT equals MEDIUM in DateFormat, so "2" is already matched above and only the word
        // "DEFAULT" reaches this branch.
        if (format.equalsIgnoreCase(String.valueOf(DateFormat.DEFAULT)) || format.equalsIgnoreCase("DEFAULT")) {
            return DateFormat.DEFAULT;
        }

        return -1;

    }

    /**
     * Performing date format value check for integer values
     *
     * @param format
     * @return
     */
    private static int validateIntValue(final int format) {
        // Styles run from FULL (0) to SHORT (3); anything outside that range, such as 7 or -1,
        // becomes MEDIUM.
        if ((format < DateFormat.FULL) || (format > DateFormat.SHORT)) {
            return DateFormat.MEDIUM;
        }

        return format;

    }

}
