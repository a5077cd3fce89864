/*
 * Turns an amount into a fixed-width string: a sign, then zero-padded digits with the decimal
 * point removed, for a given width and currency. The number of decimal places kept is the
 * currency's scale from SystemInformationManager, and extra places are cut off toward zero. Both
 * run methods follow the same steps, one starting from text and one from a BigDecimal.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.utils.Tracer;

import java.math.BigDecimal;
import java.util.StringTokenizer;

/**
 * Takes an amount string and formats it in a standard Bankfusion format.
 * 
 * 
 */
public class UnFormatAmount {

    public static final String cvsRevision = "$Revision: 1.1.4.2 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * For len 10, amount "123.456" and a currency of scale 2, the value truncates to 123.45 and
     * drops its point to 12345. Four zeros then fill len - 1 = 9 digits, and the result is
     * "+000012345". A null or blank amount returns the sign and len - 1 zeros, and text that is
     * not a number makes the BigDecimal constructor throw.
     */
    public static java.lang.String run(java.lang.Integer len, java.lang.String amount, String currency) {

        int count = 0;
        int length = (len.intValue()) - 1;
        String stringValue = (amount == null) ? "" : amount.trim();
        BigDecimal bdValue = new BigDecimal(0);
        String sign = "+";

        if (stringValue != null) {
            count = stringValue.trim().length();
            if (count > 0) {
                int scale = SystemInformationManager.getInstance().getCurrencyScale(currency);
                BigDecimal bdAmount = new BigDecimal(stringValue.trim()).setScale(scale,
                        BigDecimal.ROUND_DOWN);
                stringValue = bdAmount.toString();
                // Splitting on the dot and rejoining removes the decimal point, so the digits now
                // give the amount in minor units.
                StringTokenizer stoken = new StringTokenizer(stringValue.trim(), ".");
                StringBuffer sBuff = new StringBuffer();
                while (stoken.hasMoreTokens()) {
                    sBuff.append(stoken.nextToken());
                }
                stringValue = sBuff.toString();
                bdValue = new BigDecimal(stringValue.trim());
                stringValue = bdValue.abs().toString();
                count = stringValue.trim().length();
                // The sign is read after the point is removed, and only the absolute digits are
                // kept, so -1.5 at scale 2 becomes "-000000150" for len 10.
                if (bdValue.signum() == -1) {
                    sign = "-";
                }
            }
        }
     
        StringBuffer sBuff = new StringBuffer();
        sBuff.append(sign);
        for (int index = count; index < length; index++) {
            sBuff.append("0");
        }
        sBuff.append(stringValue);
        length = sBuff.toString().length();
        String newStrValue = sBuff.toString();
        // The output is cut to len characters only when it is longer than 18. A shorter result
        // that still exceeds len, such as "+1234567" for len 5, is returned whole.
        if (length > 18) {
            newStrValue = (sBuff.toString()).substring(0, len.intValue());
        }
        return newStrValue;
    }

    public static java.lang.String run(java.lang.Integer len, java.math.BigDecimal amount, String currency) {

        int count = 0;
        int length = (len.intValue()) - 1;
        // amount must be non-null here; its toString feeds the same steps as the text version.
        String stringValue = amount.toString();
        BigDecimal bdValue = new BigDecimal(0);
        String sign = "+";

        if (stringValue != null) {
            count = stringValue.trim().length();
            if (count > 0) {
                int scale = SystemInformationManager.getInstance().getCurrencyScale(currency);
                BigDecimal bdAmount = new BigDecimal(stringValue.trim()).setScale(scale,
                        BigDecimal.ROUND_DOWN);
                stringValue = bdAmount.toString();
                StringTokenizer stoken = new StringTokenizer(stringValue.trim(), ".");
                StringBuffer sBuff = new StringBuffer();
                while (stoken.hasMoreTokens()) {
                    sBuff.append(stoken.nextToken());
                }
                stringValue = sBuff.toString();
                bdValue = new BigDecimal(stringValue.trim());
                stringValue = bdValue.abs().toString();
                count = stringValue.trim().length();
                if (bdValue.signum() == -1) {
                    sign = "-";
                }
            }
        }
     
        StringBuffer sBuff = new StringBuffer();
        sBuff.append(sign);
        for (int index = count; index < length; index++) {
            sBuff.append("0");
        }
        sBuff.append(stringValue);
        length = sBuff.toString().length();
        String newStrValue = sBuff.toString();
        if (length > 18) {
            newStrValue = (sBuff.toString()).substring(0, len.intValue());
        }
        return newStrValue;
    }
}
