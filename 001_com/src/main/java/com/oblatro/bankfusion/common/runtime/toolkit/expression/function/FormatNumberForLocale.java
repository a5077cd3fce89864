/*
 * Formats a number as text for a chosen locale. Each overload turns the BFLocale into a
 * java.util.Locale through LocalisationUtils, converts its input to BigDecimal if needed, and
 * passes both to NumberFormatter. The class keeps no state, so calls do not depend on each other
 * or on call order.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import bf.com.oblatro.bf.attributes.BFLocale;

import com.oblatro.bankfusion.common.runtime.util.LocalisationUtils;
import com.fennomex.bankfusion.servercommon.expression.builder.functions.localisation.NumberFormatter;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * 
 * Function for formatting a BigDecimal for a specific locale.
 * 
 */
public class FormatNumberForLocale {
    /**
     * 
     * @param value
     * @param targetLocale
     * @return String
     */
    public static String run(BigDecimal value, BFLocale targetLocale){
    	Locale localeObj = null;
        
        localeObj = LocalisationUtils
                .getLocaleObject(targetLocale);
            
        return NumberFormatter.convertNumberForLocale(value, localeObj);
    }
    /**
     * 
     * @param value
     * @param targetLocale
     * @return String
     */
    public static String run(Float value, BFLocale targetLocale){
    	Locale localeObj = null;
        
        localeObj = LocalisationUtils
                .getLocaleObject(targetLocale);
            
        // The float is widened to double and converted exactly, so the formatter sees the full
        // binary value: 0.1f becomes 0.100000001490116119384765625, and NaN or infinity throw
        // NumberFormatException.
        return NumberFormatter.convertNumberForLocale(new BigDecimal(value
				.floatValue()), localeObj);
    }
    /**
     * 
     * @param value
     * @param targetLocale
     * @return String
     */
    public static String run(Integer value, BFLocale targetLocale){
    	Locale localeObj = null;
        
        localeObj = LocalisationUtils
                .getLocaleObject(targetLocale);
            
        // intValue unboxes the argument, so a null Integer throws NullPointerException before any
        // formatting is done.
        return NumberFormatter.convertNumberForLocale(new BigDecimal(value
				.intValue()), localeObj);
    }
    /**
     * 
     * @param value
     * @param targetLocale
     * @return String
     */
    public static String run(Double value, BFLocale targetLocale){
    	Locale localeObj = null;
        
        localeObj = LocalisationUtils
                .getLocaleObject(targetLocale);
            
        // The double is converted exactly, so 0.1 reaches the formatter as
        // 0.1000000000000000055511151231257827021181583404541015625, and NaN or infinity throw
        // NumberFormatException.
        return NumberFormatter.convertNumberForLocale(new BigDecimal(value
				.doubleValue()), localeObj);
    }
}
