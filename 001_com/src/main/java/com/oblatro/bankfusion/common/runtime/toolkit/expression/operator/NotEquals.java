/*
 * Implements an inequality test as static run overloads chosen by argument type, and each returns
 * a new Boolean. Numeric mixes are widened to a common type. BigDecimal and CurrencyValue use
 * compareTo, so scale alone never makes two values differ. Strings are first tried as date-times
 * and are otherwise compared with equals, and boolean pairs use exclusive or.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.operator;

import com.fennomex.bankfusion.core.CurrencyValue;
import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.utils.Utils;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.ParseException;

public class NotEquals {
  public static final String cvsRevision = "$Revision: 1.3 $";
  static {
    Tracer.register(cvsRevision);
  }

    // ----------------- String
    public static Boolean run(String x1, String x2) {
        try {
            long time = 0;
            try {
                // Both strings must parse as date-times, and a ParseException on either one goes
                // straight to the text comparison.
                time = Utils.getTimeInMSFromStringThrowsException(x1);
            } catch (ParseException e) {
                // Rethrown to the outer handler, which compares the plain strings
                throw e;
            }
            Date date1 = new Date(time);
            try {
                time = Utils.getTimeInMSFromStringThrowsException(x2);
            } catch (ParseException e) {
                // Rethrown to the outer handler, which compares the plain strings
                throw e;
            }
            Date date2 = new Date(time);
            // The dates are compared by their full millisecond value, so equal instants written in
            // different string forms count as equal.
            return new Boolean(!date1.equals(date2));
        } catch (ParseException e) {
            // Perform unlocalised comparisons.
            return new Boolean(!x1.equals(x2));
        }
    }

    // ----------------- Integer
    public static Boolean run(Integer x1, Integer x2) {
        // Null boxed arguments throw NullPointerException on unboxing here and in the other boxed
        // overloads.
        return new Boolean(x1.intValue() != x2.intValue());
    }

    // ----------------- Currency Value
    public static Boolean run(CurrencyValue x1, CurrencyValue x2) {
        // The second operand must be the concrete CurrencyValue class, or the cast throws
        // ClassCastException.
        return new Boolean(x1.compareTo((com.oblatro.bankfusion.subsystem.infrastructure.common.impl.CurrencyValue) x2) != 0);
    }

    // ----------------- BigDecimal
    public static Boolean run(BigDecimal x1, BigDecimal x2) {
        // compareTo is used rather than equals, so 2.0 against 2.00 counts as equal and the result
        // is false.
        return new Boolean(x1.compareTo(x2) != 0);
    }

    // ----------------- BigDecimal / Integer mix
    public static Boolean run(Integer x1, BigDecimal x2) {
        // The Integer becomes a scale-0 BigDecimal through its decimal string, so 5 against 5.00
        // returns false.
        return new Boolean(new BigDecimal(x1.toString()).compareTo(x2) != 0);
    }

    // ----------------- BigDecimal / Integer mix
    public static Boolean run(BigDecimal x1, Integer x2) {
        return new Boolean(x1.compareTo(new BigDecimal(x2.toString())) != 0);
    }

    // ----------------- Int
    public static Boolean run(int x1, int x2) {
        return new Boolean(x1 != x2);
    }

    // ----------------- BigDecimal / int mix
    public static Boolean run(int x1, BigDecimal x2) {
        return new Boolean(new BigDecimal(x1).compareTo(x2) != 0);
    }

    // ----------------- BigDecimal / int mix
    public static Boolean run(BigDecimal x1, int x2) {
        return new Boolean(x1.compareTo(new BigDecimal(x2)) != 0);
    }

    // ----------------- Integer / int mix
    public static Boolean run(Integer x1, int x2) {
        return new Boolean(x1.intValue() != x2);
    }

    // ----------------- Integer / int mix
    public static Boolean run(int x1, Integer x2) {
        return new Boolean(x1 != x2.intValue());
    }

    // double / int mix
    public static Boolean run(double x1, int x2) {
        // The int is widened to double and compared exactly, so 3.0000001 against 3 returns true.
        return new Boolean(x1 != x2);
    }
    
    // double / Integer mix
    public static Boolean run(double x1, Integer x2) {
        return new Boolean (x1 != x2.intValue());
    }
    
    // double / BigDecimal mix
    public static Boolean run(double x1, BigDecimal x2) {
        // new BigDecimal(double) keeps the exact binary value, so run(0.1, new BigDecimal("0.1"))
        // returns true.
        return new Boolean(new BigDecimal(x1).compareTo(x2) != 0);
    }
    
    // int / double mix
    public static Boolean run(int x1, double x2) {
        return new Boolean(x1 != x2);
    }

    // Integer / double mix
    public static Boolean run(Integer x1, double x2) {
        return new Boolean (x1.intValue() != x2);
    }
    
    // BigDecimal / double mix
    public static Boolean run(BigDecimal x1, double x2) {
        return new Boolean(x1.compareTo(new BigDecimal(x2)) != 0);
    }
    
    // ----------------- java.sql.Date
    public static Boolean run(Date x1, Date x2) {
        // Date.equals compares the millisecond value, so the same day at different times counts as
        // different.
        return new Boolean(!x1.equals(x2));
    }

    public static Boolean run(Time x1, Time x2) {
        return new Boolean(!x1.equals(x2));
    }
    
    public static Boolean run(Timestamp x1, Timestamp x2) {
        // Because x2's static type is Timestamp, equals(Timestamp) is chosen, and it also compares
        // nanoseconds, so two values within the same millisecond can still differ.
        return new Boolean (!x1.equals(x2));
    }
    
    // ----------------- Boolean
    public static Boolean run (Boolean x1, Boolean x2){
    	// Exclusive or is true exactly when the two values differ: true with false gives true, and
    	// true with true gives false.
    	return new Boolean(x1.booleanValue()^x2.booleanValue()); }
    public static Boolean run (Boolean x1, boolean x2){
        return new Boolean(x1.booleanValue()^x2);}
    public static Boolean run (boolean x1, Boolean x2){
        return new Boolean(x1^x2.booleanValue()); }
    public static Boolean run (boolean x1, boolean x2){
    	return new Boolean(x1^x2); }

    public static Boolean run(Double x1,Double x2){
      // Double.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, so run(NaN,
      // NaN) returns false, unlike the primitive != in the double overloads above.
      return new Boolean(x1.compareTo(x2) != 0);
     }
    public static Boolean run(Short x1,Short x2){
      return new Boolean(x1.compareTo(x2) != 0);
     }
    public static Boolean run(Long x1,Long x2){
      return new Boolean(x1.compareTo(x2) != 0);
     }
}
