/*
 * Returns the larger of two values, overloaded for pairings of Integer, int, double, Double and
 * BigDecimal, plus a pair of Dates. Mixed pairs are widened to BigDecimal: Integer values go
 * through their decimal string, int values through BigDecimal(int), and doubles through
 * BigDecimal(double). That last one keeps the exact binary value, so 0.1 becomes a long expansion
 * rather than 0.1.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.utils.Tracer;

import java.math.BigDecimal;
import java.util.Date;

public class Max {

    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    public static Integer run(Integer v1, Integer v2) {
        // On equal values the second argument wins; the Date and primitive overloads use the same
        // tie rule.
        return v1.intValue() > v2.intValue() ? v1 : v2;
    }

    public static BigDecimal run(BigDecimal v1, BigDecimal v2) {
        // BigDecimal.max compares numerically and ignores scale, so 2.0 and 2.00 tie and the first
        // operand is returned.
        return v1.max(v2);
    }

    public static BigDecimal run(Integer i, BigDecimal b) {
        return new BigDecimal(i.toString()).max(b);
    }

    public static BigDecimal run(BigDecimal b, Integer i) {
        return b.max(new BigDecimal(i.toString()));
    }

    public static Date run(Date v1, Date v2) {
        return v1.after(v2) ? v1 : v2;
    }

    public static Integer run(int i1, int i2) {
        return i1 > i2 ? new Integer(i1) : new Integer(i2);
    }

    public static BigDecimal run(int i, BigDecimal b) {
        return new BigDecimal(i).max(b);
    }

    public static BigDecimal run(BigDecimal b, int i) {
        return b.max(new BigDecimal(i));
    }

    public static BigDecimal run(double d1, double d2) {
        // A comparison involving NaN is false, so a NaN first argument yields the second value. A
        // NaN or infinite value that gets chosen makes BigDecimal(double) throw
        // NumberFormatException.
        return d1 > d2 ? new BigDecimal(d1) : new BigDecimal(d2);
    }

    public static BigDecimal run(double d, int i) {
        return d > i ? new BigDecimal(d) : new BigDecimal(i);
    }

    public static BigDecimal run(int i, double d) {
        return i > d ? new BigDecimal(i) : new BigDecimal(d);
    }

    public static BigDecimal run(double d, BigDecimal bd) {
        return new BigDecimal(d).max(bd);
    }

    public static BigDecimal run(BigDecimal bd, double d) {
        return bd.max(new BigDecimal(d));
    }

    public static BigDecimal run(double d, Integer i) {
        return d > i.intValue() ? new BigDecimal(d) : new BigDecimal(i.toString());
    }

    public static BigDecimal run(Integer i, double d) {
        return i.intValue() > d ? new BigDecimal(i.toString()) : new BigDecimal(d);
    }

    public static BigDecimal run(Double d1, Double d2) {
        return new BigDecimal(d1.doubleValue()).max(new BigDecimal(d2.doubleValue()));
    }
}
