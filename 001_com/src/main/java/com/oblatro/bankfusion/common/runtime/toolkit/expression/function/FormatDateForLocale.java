/*
 * Formats a date as text for a chosen locale. Each overload turns the BFLocale into a
 * java.util.Locale through LocalisationUtils, then hands the date, the format and that locale to
 * DateFormatter. One overload takes the format as a pattern string and the other as an int code.
 * The only shared state is the revision string, registered with Tracer once when the class loads.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import bf.com.oblatro.bf.attributes.BFLocale;

import com.oblatro.bankfusion.common.runtime.util.LocalisationUtils;
import com.fennomex.bankfusion.servercommon.expression.builder.functions.localisation.DateFormatter;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Date;
import java.util.Locale;

/**
 * Function for formatting a date for a specific locale.
 * 
 * 
 * 
 */
public class FormatDateForLocale {
    public static final String cvsRevision = "$Revision: 1.4 $";

    static {
        Tracer.register(cvsRevision);
    }
    /**
     * 
     * @param value
     * @param format
     * @param targetLocale
     * @return String
     */
    public static String run(Date value, String format, BFLocale targetLocale) {
        Locale localeObj = null;
                
        localeObj = LocalisationUtils
                .getLocaleObject(targetLocale);
            
        // The date and pattern pass through unchanged, and no null check is made here, so how they
        // are handled is left to DateFormatter.
        return DateFormatter.convertDateForLocale(value, format, localeObj);
    }
    
    /**
     * 
     * @param value
     * @param format
     * @param targetLocale
     * @return String
     */
    public static String run(Date value, int format, BFLocale targetLocale){
    	Locale localeObj = null;
        
        localeObj = LocalisationUtils
                .getLocaleObject(targetLocale);
            
        // The int overload differs only in the format argument: DateFormatter chooses the style
        // from the code.
        return DateFormatter.convertDateForLocale(value, format, localeObj);
    }
}
