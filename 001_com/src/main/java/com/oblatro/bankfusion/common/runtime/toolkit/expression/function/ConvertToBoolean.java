package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.utils.Tracer;

import java.math.BigDecimal;

/**
 * Utility class to handle string to boolean conversions etc.
 * 
 *
 */
public class ConvertToBoolean {

    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
            Tracer.register(cvsRevision);
    }

    public static Boolean run(boolean input) {
        return new Boolean(input);
    }

    public static Boolean run(Boolean input) {
        return input;
    }

    /**
     * Converts a string to a boolean
     * 
     * @param input
     * @return boolean depending on the string (e.g. true for 'Yes', 'yes', 'True', 'true' etc)
     */
    public static Boolean run(String input) {
        // Matching is exact and case-sensitive, so "YES", "TRUE" and " yes" give FALSE. A null
        // input throws NullPointerException.
        if (input.equals("true") || input.equals("Yes") || input.equals("Y") || input.equals("y") || input.equals("yes") || input.equals("True")) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * Converts a double to a boolean
     * 
     * @param input
     * @return true if double is not 0
     */
    public static Boolean run(double input) {
        // -0.0 counts as zero. NaN is not equal to 0, so it gives TRUE.
        if (input == 0) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * Converts a int to a boolean
     * 
     * @param input
     * @return true if int is not 0
     */
    public static Boolean run(int input) {
        if (input == 0) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }
    
    /**
     * Converts a Integer to a boolean
     * 
     * @param input
     * @return true if int is not 0
     */
    public static Boolean run(Integer input) {
        return run(input.intValue());
    }

    /**
     * Converts a BigDecimal to a boolean
     * 
     * @param input
     * @return true if BigDecimal is not 0
     */
    public static Boolean run(BigDecimal input) {
        // compareTo ignores scale, so 0.00 gives FALSE; equals would treat 0.00 as different from
        // 0.
        if (input.compareTo(new BigDecimal("0")) == 0) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }
}
