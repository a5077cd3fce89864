/*
 * Implements subtraction as static run overloads chosen by argument type, and each returns x1
 * minus x2 as a new object. Integer, Short and Long results wrap on overflow. Any overload with a
 * double or Double operand subtracts in double first, then turns the result into a BigDecimal
 * holding that double's exact binary value. String operands are parsed as decimal numbers.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.operator;

import com.fennomex.bankfusion.core.CurrencyValue;
import com.fennomex.bankfusion.utils.Tracer;

import java.math.BigDecimal;

public class Minus {
  public static final String cvsRevision = "$Revision: 1.3 $";
  static {
    Tracer.register(cvsRevision);
  }

  // ------------------CurrencyValue
  public static CurrencyValue run(CurrencyValue x1, CurrencyValue x2) {
      // The second operand must be the concrete CurrencyValue class, or the cast throws
      // ClassCastException.
      return x1.subtract((com.oblatro.bankfusion.subsystem.infrastructure.common.impl.CurrencyValue) x2);
  }
  
  // Operations on Integers
  public static Integer run(Integer x1, Integer x2) {
    // int subtraction wraps silently, so Integer.MIN_VALUE minus 1 gives Integer.MAX_VALUE.
    return new Integer(x1.intValue() - x2.intValue());
  }

  // Operations on BigDECIMALs
  public static BigDecimal run(BigDecimal x1, BigDecimal x2) {
    BigDecimal result = x1.subtract(x2);
    // The difference is rebuilt from its string form, which keeps both value and scale, so 5.10
    // minus 2 gives 3.10.
    return new BigDecimal(result.toString());
  }
  //BigDecimal / Integer mix
  public static BigDecimal run(Integer x1, BigDecimal x2) {
    return new BigDecimal(x1.toString()).subtract(x2);
  }
  //BigDecimal / Integer mix
  public static BigDecimal run(BigDecimal x1, Integer x2) {
      // The Integer becomes a scale-0 BigDecimal through its decimal string, so the result's scale
      // comes from x1.
      return x1.subtract(new BigDecimal(x2.toString()));
    }
  // Operations on INts.
  public static Integer run(int x1, int x2) {
    return new Integer(x1 - x2);
  }
  //BigDecimal / int mix
  public static BigDecimal run(int x1, BigDecimal x2) {
    return new BigDecimal(x1).subtract(x2);
  }

  //BigDecimal / int mix
  public static BigDecimal run(BigDecimal x1, int x2) {
    return x1.subtract(new BigDecimal(x2));
  }
  //Integer / int mix
  public static Integer run(Integer x1, int x2) {
    return new Integer(x1.intValue() - x2);
  }

  //Integer / int mix
  public static Integer run(int x1, Integer x2) {
    return new Integer(x1 - x2.intValue());
  }
  //double / int mix
  public static BigDecimal run(double x1, int x2) {
    // The subtraction happens in double arithmetic before the conversion, so any rounding in the
    // double result is carried into the BigDecimal.
    return new BigDecimal (x1 - x2);
   }
  //double / Integer mix
  public static BigDecimal run(double x1, Integer x2) {
    return new BigDecimal (x1 - x2.intValue());
   }

  //double / BigDecimal mix
  public static BigDecimal run(double x1, BigDecimal x2) {
       return new BigDecimal(x1).subtract(x2);
      }
  //int / double mix
  public static BigDecimal run(int x1, double x2) {
         // For example, 1 minus 0.9 gives the double 0.09999999999999998, and the BigDecimal
         // carries that value, not 0.1.
         return new BigDecimal (x1 - x2);
     }
//Integer / double mix
  public static BigDecimal run(Integer x1, double x2) {
    return new BigDecimal (x1.intValue() - x2);
   }
  //BigDecimal / double mix
  public static BigDecimal run(BigDecimal x1, double x2) {
    return x1.subtract(new BigDecimal(x2));
   }
  //BigDecimal / String mix
  public static BigDecimal run(BigDecimal x1, String x2) {
    // A String that is not a decimal number, such as "abc", makes the BigDecimal constructor throw
    // NumberFormatException.
    return x1.subtract(new BigDecimal(x2));
   }
  //String / BigDecimal mix
  public static BigDecimal run(String x1, BigDecimal x2) {
    return new BigDecimal(x1).subtract(x2);}

  // ---------------Double
  public static BigDecimal run (Double x1,Double x2){
    return new BigDecimal(x1.doubleValue()-x2.doubleValue());}
  // ---------------Short
  public static Short run (Short x1,Short x2){
    // The difference is computed as int and then cast, so it wraps: Short.MIN_VALUE minus 1 gives
    // 32767.
    return new Short((short)(x1.shortValue()-x2.shortValue()));}
  // ---------------Long
  public static Long run (Long x1,Long x2){return new Long(x1.longValue()-x2.longValue());}
}
