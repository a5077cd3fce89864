package com.oblatro.bankfusion.bftc;

import com.ibm.icu.text.DateFormat;
import com.ibm.icu.util.Calendar;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Locale;
import java.util.Map;

/**
 * Builds the date format for a value of a date, time or timestamp attribute in any calendar
 * (Gregorian, Persian, Islamic, ...).
 */
public final class BankFusionGenericDateFormat {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Key of the attribute property holding the attribute's DataType.
     */
    private static final String DATA_TYPE_PROPERTY = "009";

    private BankFusionGenericDateFormat() {
    }

    /**
     * Returns a format in the given calendar and locale for the attribute's data type (property
     * "009"): TIME formats the time alone, TIMESTAMP the date and the time, and any other type
     * (DATE) the date alone, all in the MEDIUM style.
     * 
     * @param calendar
     *            the calendar whose years, months and days are written
     * @param attributeProperties
     *            the properties of the attribute
     * @param locale
     *            the locale of the text; null for the default locale
     * @return a new date format
     */
    public static DateFormat getDateFormat(Calendar calendar, Map attributeProperties, Locale locale) {
        if (locale == null) {
            locale = Locale.getDefault();
        }
        Object dataType = attributeProperties == null ? null : attributeProperties.get(DATA_TYPE_PROPERTY);
        if (DataType.TIME.equals(dataType)) {
            return DateFormat.getTimeInstance(calendar, DateFormat.MEDIUM, locale);
        }
        if (DataType.TIMESTAMP.equals(dataType)) {
            return DateFormat.getDateTimeInstance(calendar, DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
        }
        return DateFormat.getDateInstance(calendar, DateFormat.MEDIUM, locale);
    }
}
