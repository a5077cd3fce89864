package com.oblatro.bankfusion.common.runtime.util;

import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Public API to convert and format the Date attribute based on Locale provided in the arguments. If no arguments are provided, it will
 * consider the current user locale.
 * 
 */
public final class DateTimeFormatter {

    private DateTimeFormatter() {

    }

    /**
     * This method converts a Date into String using user Locale.
     * 
     * @param value
     * @param style
     * @param userLocale
     * @return
     */
    public static String convertDateTimeForLocale(final Timestamp value, int style,
            Locale userLocale) {
        String localeDateTimeString = null;
        // Out-of-range styles become MEDIUM before use, so getDateTimeInstance always receives a
        // valid style.
        style = validateIntValue(style);
        if (value != null && value instanceof Timestamp) {
            if (userLocale == null) {
                userLocale = BankFusionThreadLocal.getUserLocale();
            }
            // If the thread has no user locale either, nothing is formatted and null is returned.
            if (userLocale != null && userLocale instanceof Locale) {
                final Date dt = new Timestamp(value.getTime());
                // The same style applies to both the date part and the time part.
                final DateFormat formatter = SimpleDateFormat.getDateTimeInstance(style, style,
                        userLocale);
                localeDateTimeString = formatter.format(dt);
            }
        }
        return localeDateTimeString;
    }

    /**
     * Converts input date time to date time format based on the given locale.
     *
     * @param value
     * @param stringFormat
     * @param initialInputLocale
     * @return
     */
    public static String convertDateTimeForLocale(final Timestamp value,
            final String stringFormat, final Locale initialInputLocale) {
        int convertedDateTimeFormat = 0;
        // A null value returns before the pattern is parsed.
        if (value == null) {
            return null;
        }
        if (stringFormat == null) {
            convertedDateTimeFormat = DateFormat.MEDIUM;
        } else {
            // Blank text ends up as MEDIUM either way, because getIntValue maps it to MEDIUM too.
            if (stringFormat.trim().length() == 0) {
                convertedDateTimeFormat = DateFormat.MEDIUM;
            }
            final int formatValue = getIntValue(stringFormat);
            if (-1 < formatValue) {
                convertedDateTimeFormat = formatValue;
            } else {
                convertedDateTimeFormat = DateFormat.MEDIUM;
            }
        }

        // The locale is passed through unchanged; the int overload turns a null locale into the
        // user's locale.
        return convertDateTimeForLocale(value, convertedDateTimeFormat, initialInputLocale);

    }

    /**
     * Convert the String value to integer value for performing date time format.
     *
     * @param format
     * @return
     */
    private static int getIntValue(final String format) {
        // Same mapping as in DateFormatter: a numeric constant or a style name, ignoring case.
        // Unknown text gives -1.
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

        if (format.equalsIgnoreCase(String.valueOf(DateFormat.DEFAULT)) || format.equalsIgnoreCase("DEFAULT")) {
            return DateFormat.DEFAULT;
        }

        return -1;

    }

    /**
     * Performing date time format value check for integer values
     *
     * @param format
     * @return
     */
    private static int validateIntValue(final int format) {
        if ((format < DateFormat.FULL) || (format > DateFormat.SHORT)) {
            return DateFormat.MEDIUM;
        }
        return format;

    }

}
