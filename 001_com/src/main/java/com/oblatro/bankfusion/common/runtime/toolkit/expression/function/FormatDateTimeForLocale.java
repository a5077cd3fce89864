package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import bf.com.oblatro.bf.attributes.BFLocale;

import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.expression.builder.functions.localisation.DateTimeFormatter;

import java.sql.Timestamp;
import java.util.Locale;

/**
 * Function for formatting a date time for a specific locale.
 * 
 * 
 * 
 */
public class FormatDateTimeForLocale{

    public FormatDateTimeForLocale() {
        super();
    }
    /**
     * 
     * @param value
     * @param formatType
     * @param targetLocale
     * @return String
     */
    public static String run(Timestamp value, int formatType , BFLocale targetLocale){
    	Locale localeObj = null;
    
        // Uses this class's own lookup, which falls back to the current user's locale.
        localeObj = getLocaleObject(targetLocale);
        
        return DateTimeFormatter.convertDateTimeForLocale(value,
    			formatType, localeObj);
    }
    
    /**
     * 
     * @param value
     * @param formatType
     * @param targetLocale
     * @return String
     */
    public static String run(Timestamp value, String formatType, BFLocale targetLocale){
    	Locale localeObj = null;
    
        // Same locale rule as above; only the type of formatType differs.
        localeObj = getLocaleObject(targetLocale);
    	
    	return DateTimeFormatter.convertDateTimeForLocale(value,
    			formatType, localeObj);
    }
    
    /**
     * Get a Java Locale object based on the BFLocale object passed through,
     * falling back to the user's locale when no language is given.
     * @param locale
     * The attribute object supplied by the function block
     * @return the Java Locale
     */
    public static Locale getLocaleObject(BFLocale locale) {
        Locale tempLocale = null;        
        // A null locale, or a language that is null or blank after trimming, means the user locale
        // from BankFusionThreadLocal.
        if (locale == null || locale.getLanguage() == null || (locale.getLanguage()!=null&& "".equals(locale.getLanguage().trim()))) {
        	tempLocale = BankFusionThreadLocal.getUserLocale();
        }
        else {
        // A null country or variant becomes an empty string, and the language is used untrimmed.
        tempLocale = new Locale(
                locale.getLanguage(),
                (locale.getCountry() == null ? "" : locale.getCountry()),
                (locale.getVariant() == null ? "" : locale.getVariant()));
        }
        return tempLocale;
}	
	
	
}
