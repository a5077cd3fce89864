/*
 * Expression function overloads that turn a number or string into a BigDecimal. The double form
 * keeps the exact binary value, so 0.1 is not exactly 0.1. A malformed string throws
 * NumberFormatException.
 */
package com.oblatro.bankfusion.subsystem.infrastructure.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.utils.Tracer;

import java.math.BigDecimal;

public class ConvertToBigDecimal {

    public final static String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    public static BigDecimal run(double i) {
        return new BigDecimal(i);
    }

    public static BigDecimal run(int i) {
        return new BigDecimal(i);
    }

    public static BigDecimal run(Integer i) {
        return new BigDecimal(i.toString());
    }

    public static BigDecimal run(String s) {
        return new BigDecimal(s);
    }

    public static BigDecimal run(BigDecimal bd) {
        return bd;
    }
}
