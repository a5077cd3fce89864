/*
 * Formats BigDecimal values as number text for a locale, and rounds them to a chosen number of
 * decimal places. convertNumberForLocale replaces a null locale with the user locale and hands off
 * to getFormattedNumber. Failures are logged at debug level: formatting then returns null, and
 * rounding returns the unchanged input.
 */
package com.oblatro.bankfusion.common.runtime.util;

import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class NumberFormatter {
        /** Instance of logger at class level */
       
       
        private static final transient Log logger = LogFactory.getLog(NumberFormatter.class.getName());

        /**
         * The private constructor.
         */
        private NumberFormatter() {

        }

        /**
         * This method converts a number into String using user's Locale.
         * @param value
         * @param userLocale
         * @return
         */
        public static String convertNumberForLocale(final BigDecimal value, Locale userLocale){
                String resultValue = null;
                // A null value returns null without looking up any locale.
                if (value != null) {
                        try {
                                if (userLocale == null) {
                                        userLocale = BankFusionThreadLocal.getUserLocale();
                                }
                                resultValue = getFormattedNumber(value, userLocale);
                        } catch (final Exception e) {
                                logger.debug(e);
                               
                        }
                }
                return resultValue;
        }

        /**
         * Converts Number value to String
         * @param value
         * @param userLocale
         * @return
         */
        private static String getFormattedNumber(final BigDecimal value, Locale userLocale){
                String resultValue = null;
                try {
                        if (userLocale == null) {
                                userLocale = BankFusionThreadLocal.getUserLocale();
                        }
                        // The locale's general-purpose format caps fraction digits, commonly at
                        // three, so 1234.5678 in an English locale comes out as 1,234.568.
                        final NumberFormat nf = NumberFormat.getInstance(userLocale);
                        resultValue = nf.format(value);
                } catch (final Exception e) {
                        logger.debug(e);
                       
                }
                return resultValue;
        }
       
        /**
         * Rounds the value half down to maxFractionDigit decimal places; maxIntegerDigit is not used.
         */
        public static BigDecimal convertNumberForLocaleAndFractionDigit(final BigDecimal value, final Integer maxIntegerDigit, final Integer maxFractionDigit){
                // Starting from the input means a null value, or a null maxFractionDigit that
                // fails on unboxing, returns the input unchanged.
                BigDecimal resultValue = value;
                if (value != null) {
                        try {
                                // HALF_DOWN sends ties toward zero, so at two places 2.345 gives
                                // 2.34 and 2.346 gives 2.35. A larger scale pads with zeros, so
                                // 2.5 at three places gives 2.500.
                                resultValue = value.setScale(maxFractionDigit, BigDecimal.ROUND_HALF_DOWN);
                        } catch (final Exception e) {
                                logger.debug(e);
                        }
                }
                return resultValue;
        }

}
