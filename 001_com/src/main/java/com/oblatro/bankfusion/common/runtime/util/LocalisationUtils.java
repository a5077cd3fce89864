/*
 * Turns a BFLocale attribute into a java.util.Locale. If the input or its language is null or
 * blank, it falls back to the user locale from BankFusionThreadLocal.
 */
package com.oblatro.bankfusion.common.runtime.util;

import bf.com.oblatro.bf.attributes.BFLocale;

import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;

import java.util.Locale;

public class LocalisationUtils {

    public static Locale getLocaleObject(final BFLocale pLocale) {
        Locale locale = null;
        if ((pLocale == null) || (pLocale.getLanguage() == null) || (((pLocale.getLanguage() == null) || ("".equals(pLocale.getLanguage().trim())))) ) {
            locale = BankFusionThreadLocal.getUserLocale();
        } else {
            // A null country or variant becomes an empty string, so language "fr" with neither
            // gives a plain French locale.
            locale = new Locale(pLocale.getLanguage(), pLocale.getCountry() == null ? "" : pLocale
                    .getCountry(), pLocale.getVariant() == null ? "" : pLocale.getVariant());
        }
        return locale;
    }
}
