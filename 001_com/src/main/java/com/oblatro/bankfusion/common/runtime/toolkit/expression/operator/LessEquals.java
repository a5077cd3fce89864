/*
 * Implements a less-than-or-equal test as static run overloads, one for each pair of operand
 * types, and each returns a new Boolean. Java picks the overload at compile time from the static
 * types of the two arguments, so no overload calls another. The only shared state is the revision
 * string, which is registered with Tracer once when the class loads. Numeric mixes are widened to
 * a common type before comparing. String operands are first tried as date-times and are compared
 * as text only when parsing fails.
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

public class LessEquals {
  public static final String cvsRevision = "$Revision: 1.3 $";
  static {
    Tracer.register(cvsRevision);
  }

    // ---------------------Integer
    public static Boolean run(Integer x1, Integer x2) {
        // A null Integer throws NullPointerException on unboxing, and the same holds for every
        // boxed overload in this class.
        return new Boolean(x1.intValue() <= x2.intValue());
    }

    // --------------- Currency Value
    public static Boolean run(CurrencyValue x1, CurrencyValue x2) {
        // Only the second argument is cast to the concrete CurrencyValue class, so another
        // implementation throws ClassCastException before any comparison is made.
        return new Boolean(x1.compareTo((com.oblatro.bankfusion.subsystem.infrastructure.common.impl.CurrencyValue) x2) <= 0);
    }

    // BigDecimal
    public static Boolean run(BigDecimal x1, BigDecimal x2) {
        // compareTo ignores scale, so 2.0 against 2.00 counts as equal and the result is true.
        return new Boolean(x1.compareTo(x2) <= 0);
    }

    // BigDecimal / Integer mix
    public static Boolean run(Integer x1, BigDecimal x2) {
        return new Boolean(new BigDecimal(x1.toString()).compareTo(x2) <= 0);
    }

    // BigDecimal / Integer mix
    public static Boolean run(BigDecimal x1, Integer x2) {
        return new Boolean(x1.compareTo(new BigDecimal(x2.toString())) <= 0);
    }

    // ---------------------java.sql.Date
    public static Boolean run(Date x1, Date x2) {
        // Dates are compared by their full millisecond value, so two dates on the same day with
        // different times of day are not equal, and only the earlier one passes.
        return new Boolean(x1.before(x2) || x1.equals(x2));
    }

    public static Boolean run(Time x1, Time x2) {
        return new Boolean(x1.before(x2) || x1.equals(x2));
    }
    
    public static Boolean run(Timestamp x1, Timestamp x2) {
        return new Boolean(x1.before(x2) || x1.equals(x2));
    }
    
    // --------------------String
    public static Boolean run(String x1, String x2) {
        try {
            long time = 0;
            try {
                // Both strings must parse, and a ParseException on either one abandons the date
                // comparison entirely.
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
            // The rebuilt dates carry millisecond precision, so equal instants written in
            // different string forms still compare as equal.
            return new Boolean(date1.before(date2) || date1.equals(date2));
        } catch (ParseException e) {
            // The fallback is String.compareTo, which orders by UTF-16 code units, so "10" counts
            // as less than "9", and lower-case letters sort after upper-case ones.
            return new Boolean(x1.compareTo(x2) <= 0);
        }
    }

    // ---------------------int
    public static Boolean run(int x1, int x2) {
        return new Boolean(x1 <= x2);
    }

    // BigDecimal / int mix
    public static Boolean run(int x1, BigDecimal x2) {
        return new Boolean(new BigDecimal(x1).compareTo(x2) <= 0);
    }

    // BigDecimal / int mix
    public static Boolean run(BigDecimal x1, int x2) {
        return new Boolean(x1.compareTo(new BigDecimal(x2)) <= 0);
    }

    // Integer / int mix
    public static Boolean run(Integer x1, int x2) {
        return new Boolean(x1.intValue() <= x2);
    }

    // Integer / int mix
    public static Boolean run(int x1, Integer x2) {
        return new Boolean(x1 <= x2.intValue());
    }

    public static Boolean run(double x1, int x2) {
        // The int is widened to double, and the two are compared exactly with no tolerance.
        return new Boolean (x1 <= x2);
    }
    
    public static Boolean run(double x1, Integer x2) {
        return new Boolean (x1 <= x2.intValue());
    }
    
    public static Boolean run(double x1, BigDecimal x2) {
        // new BigDecimal(double) takes the exact binary value, so 0.1 becomes slightly more than
        // one tenth, and run(0.1, new BigDecimal("0.1")) returns false.
        return new Boolean(new BigDecimal(x1).compareTo(x2) <= 0);
    }
    
    public static Boolean run(int x1, double x2) {
        return new Boolean (x1 <= x2);
    }

    public static Boolean run(Integer x1, double x2) {
        return new Boolean (x1.intValue() <= x2);
    }
    
    public static Boolean run(BigDecimal x1, double x2) {
        return new Boolean(x1.compareTo(new BigDecimal(x2)) <= 0);
    }

    public static Boolean run(Double x1,Double x2){
      // Double.compareTo orders NaN above every other value and -0.0 below 0.0, unlike the
      // primitive <= used by the double overloads above.
      return new Boolean(x1.compareTo(x2) <= 0);
     }
    public static Boolean run(Short x1,Short x2){
      return new Boolean(x1.compareTo(x2) <= 0);
     }
    public static Boolean run(Long x1,Long x2){
      return new Boolean(x1.compareTo(x2) <= 0);
     }
}
