package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import bf.com.oblatro.bf.attributes.BFLocale;

import com.oblatro.bankfusion.common.runtime.util.LocalisationUtils;
import com.fennomex.bankfusion.core.CurrencyValue;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.servercommon.expression.builder.functions.localisation.CurrencyFormatter;
import com.fennomex.bankfusion.utils.Tracer;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * 
 * Function for formatting a currency amount for a specific locale.
 * 
 */
public class FormatCurrencyForLocale {
    public static final String cvsRevision = "$Revision: 1.4 $";

    static {
        Tracer.register(cvsRevision);
    }
    /**
     * 
     * @param amount
     * @return String
     */
    public static String run(double amount) {
        // new BigDecimal(double) keeps the exact binary value. For example, 0.1 becomes
        // 0.1000000000000000055511151231257827..., and the formatter receives that value.
        return convertCurrency(new BigDecimal(amount), null, null);
    }
    /**
     * 
     * @param amount
     * @return String
     */
    public static String run(int amount) {
        return convertCurrency(new BigDecimal(amount), null, null);
    }
    /**
     * 
     * @param amount
     * @return String
     */
    public static String run(Integer amount) {
        // A null Integer throws NullPointerException.
        return convertCurrency(new BigDecimal(amount.toString()), null, null);
    }
    /**
     * 
     * @param amount
     * @return String
     */
    public static String run(String amount) {
        // The text must be a plain decimal literal; spaces or grouping separators throw
        // NumberFormatException.
        return convertCurrency(new BigDecimal(amount), null, null);
    }
    /**
     * 
     * @param amount
     * @return String
     */
    public static String run(java.math.BigDecimal amount) {
        return convertCurrency(amount, null, null);
    }
    /**
     * 
     * @param amount
     * @param locale
     * @return String
     */
    public static String run(double amount, BFLocale locale) {
        // Locale-only overloads pass no currency code, so the base currency applies.
        return convertCurrency(new BigDecimal(amount), null, locale);
    }
    /**
     * 
     * @param amount
     * @param locale
     * @return String
     */
    public static String run(int amount, BFLocale locale) {
        return convertCurrency(new BigDecimal(amount), null, locale);
    }
    /**
     * 
     * @param amount
     * @param locale
     * @return String
     */
    public static String run(Integer amount, BFLocale locale) {
        return convertCurrency(new BigDecimal(amount.toString()), null, locale);
    }
    /**
     * 
     * @param amount
     * @param locale
     * @return String
     */
    public static String run(String amount, BFLocale locale) {
        return convertCurrency(new BigDecimal(amount), null, locale);
    }
    /**
     * 
     * @param currencyValue
     * @param locale
     * @return String
     */
    public static String run(CurrencyValue currencyValue, BFLocale locale) {
    	// The CurrencyValue's own currency code is dropped. Only its amount is formatted, in the
    	// base currency, and a null value passes a null amount on.
    	BigDecimal amountToConvert = null;
    	if(currencyValue != null)
    		amountToConvert = currencyValue.getAmount();
        return convertCurrency(amountToConvert, null, locale);
    }
    /**
     * 
     * @param amount
     * @param locale
     * @return String
     */
    public static String run(java.math.BigDecimal amount, BFLocale locale) {
        return convertCurrency(amount, null, locale);
    }
    /**
     * 
     * @param amount
     * @param currencyCode
     * @return String
     */
    public static String run(double amount, String currencyCode) {
        // Currency-only overloads pass no locale, and LocalisationUtils decides what a null locale
        // resolves to.
        return convertCurrency(new BigDecimal(amount), currencyCode, null);
    }
    /**
     * 
     * @param amount
     * @param currencyCode
     * @return String
     */
    public static String run(int amount, String currencyCode) {
        return convertCurrency(new BigDecimal(amount), currencyCode, null);
    }
    /**
     * 
     * @param amount
     * @param currencyCode
     * @return String
     */
    public static String run(Integer amount, String currencyCode) {
        return convertCurrency(new BigDecimal(amount.toString()), currencyCode, null);
    }
    /**
     * 
     * @param amount
     * @param currencyCode
     * @return String
     */
    public static String run(String amount, String currencyCode) {
        return convertCurrency(new BigDecimal(amount), currencyCode, null);
    }
    /**
     * 
     * @param currencyValue
     * @param currencyCode
     * @return String
     */
    public static String run(CurrencyValue currencyValue, String currencyCode) {
    	// The code argument wins over the CurrencyValue's own code.
    	BigDecimal amountToConvert = null;
    	if(currencyValue != null)
    		amountToConvert = currencyValue.getAmount();
        return convertCurrency(amountToConvert, currencyCode, null);
    }
    /**
     * 
     * @param amount
     * @param currencyCode
     * @return String
     */
    public static String run(java.math.BigDecimal amount, String currencyCode) {
        return convertCurrency(amount, currencyCode, null);
    }
    /**
     * 
     * @param amount
     * @param currencyCode
     * @param locale
     * @return String
     */
    public static String run(double amount, String currencyCode,BFLocale locale) {
        return convertCurrency(new BigDecimal(amount), currencyCode, locale);
    }
    /**
     * 
     * @param amount
     * @param currencyCode
     * @param locale
     * @return String
     */
    public static String run(int amount, String currencyCode,BFLocale locale) {
        return convertCurrency(new BigDecimal(amount), currencyCode, locale);
    }
    /**
     * 
     * @param amount
     * @param currencyCode
     * @param locale
     * @return String
     */
    public static String run(Integer amount, String currencyCode,BFLocale locale) {
        return convertCurrency(new BigDecimal(amount.toString()), currencyCode, locale);
    }
    /**
     * 
     * @param amount
     * @param currencyCode
     * @param locale
     * @return String
     */
    public static String run(String amount, String currencyCode,BFLocale locale) {
        return convertCurrency(new BigDecimal(amount), currencyCode, locale);
    }
    /**
     * 
     * @param currencyValue
     * @param currencyCode
     * @param locale
     * @return String
     */
    public static String run(CurrencyValue currencyValue, String currencyCode,BFLocale locale) {
    	// As above, an explicit code replaces the CurrencyValue's own, and a null value gives a
    	// null amount.
    	BigDecimal amountToConvert = null;
    	if(currencyValue != null)
    		amountToConvert = currencyValue.getAmount();
        return convertCurrency(amountToConvert, currencyCode, locale);
    }
    /**
     * 
     * @param amount
     * @param currencyCode
     * @param locale
     * @return String
     */
    public static String run(java.math.BigDecimal amount, String currencyCode,BFLocale locale) {
        return convertCurrency(amount, currencyCode, locale);
    }

    
    private static String convertCurrency(BigDecimal amount, String currencyCode, BFLocale locale) {
        // A null or empty code falls back to the base currency; a code made only of spaces is not
        // treated as empty.
        if (currencyCode == null || (currencyCode!=null&& currencyCode.equals(""))){
            currencyCode = SystemInformationManager.getInstance()
                    .getBaseCurrencyCode();
        }

		Locale targetLocale = null;		
		
		// Resolved through LocalisationUtils, unlike FormatDateTimeForLocale, which uses its own
		// lookup.
		targetLocale = LocalisationUtils.getLocaleObject(locale);
		
		// Rounding and layout are left to CurrencyFormatter; this class does no rounding.
		return CurrencyFormatter.convertCurrencyForLocale(
				amount, currencyCode, targetLocale);
    }
}
