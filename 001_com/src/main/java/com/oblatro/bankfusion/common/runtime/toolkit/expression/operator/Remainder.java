/*
 * Implements the remainder operator as static run overloads chosen by argument type. Integral
 * pairs use Java's %, where the result takes the sign of the dividend. Mixes involving a double,
 * or a BigDecimal paired with a non-BigDecimal, take the remainder in double and return a
 * BigDecimal of that double's exact binary value. Two BigDecimals go through ICU's BigDecimal
 * instead.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.operator;

import com.fennomex.bankfusion.utils.Tracer;

import java.math.BigDecimal;

public class Remainder {
  public static final String cvsRevision = "$Revision: 1.4 $";
  static {
    Tracer.register(cvsRevision);
  }
  // Remainder Operations
  //-----------Integer
  public static Integer run(Integer x1, Integer x2) {
    // For example, -7 % 3 gives -1 and 7 % -3 gives 1. A zero divisor throws ArithmeticException.
    return new Integer(x1.intValue() % x2.intValue());
  }
  //----------- int
  public static Integer run(int x1, int x2) {
    return new Integer(x1 % x2);
  }

  //----------- Integer, int mixes
  public static Integer run(Integer x1, int x2) {
    return new Integer(x1.intValue() % x2);
  }
  public static Integer run(int x1, Integer x2) {
    return new Integer(x1 % x2.intValue());
  }
  
  // ----------double, int mixes
  public static BigDecimal run(double x1, int x2) {
      // A zero divisor gives NaN in double arithmetic, and new BigDecimal(double) rejects NaN with
      // NumberFormatException.
      return new BigDecimal(x1 % x2);
  }
  
  //----------- double, Integer mixes
  public static BigDecimal run(double x1, Integer x2) {
      return new BigDecimal (x1 % x2.intValue());
  }
  
//----------- int, double mixes
  public static BigDecimal run(int x1, double x2) {
      return new BigDecimal(x1 % x2);
  }
  
  //----------- Integer, double mixes
  public static BigDecimal run(Integer x1, double x2) {
      return new BigDecimal (x1.intValue() % x2);
  }

//----------- BigDecimal, int mixes
   public static BigDecimal run(BigDecimal x1, int x2) {
        // The BigDecimal is first converted to double, so precision beyond a double is lost: 10.1
        // % 3 gives a value slightly below 1.1 rather than 1.1.
        return new BigDecimal(x1.doubleValue() % x2);
    }
   //----------- BigDecimal, Integer mixes
   public static BigDecimal run(BigDecimal x1, Integer x2) {
       return new BigDecimal (x1.doubleValue() % x2.intValue());
   }
   //----------- BigDecimal, double mixes
   public static BigDecimal run(BigDecimal x1, double x2) {
       return new BigDecimal(x1.doubleValue() % x2);
   }
   //----------- int, BigDecimal mixes
   public static BigDecimal run(int x1, BigDecimal x2) {
       return new BigDecimal(x1 % x2.doubleValue());
   }
   //----------- Integer, BigDecimal mixes
   public static BigDecimal run(Integer x1, BigDecimal x2) {
       return new BigDecimal(x1.intValue() % x2.doubleValue());
   }
   //----------- double, BigDecimal mixes
   public static BigDecimal run(double x1, BigDecimal x2) {
       return new BigDecimal(x1 % x2.doubleValue());
   }
   
  //---------BigDecimal, BigDecimal mixes
  public static BigDecimal run(BigDecimal x1, BigDecimal x2) {
    // Both values cross to ICU's BigDecimal through their string form, and the ICU remainder comes
    // back the same way.
    com.ibm.icu.math.BigDecimal icux1 = new com.ibm.icu.math.BigDecimal(x1.toString());
    com.ibm.icu.math.BigDecimal icux2 = new com.ibm.icu.math.BigDecimal(x2.toString());
    return new BigDecimal(icux1.remainder(icux2).toString());
  }
  //---------Double
   public static BigDecimal run (Double x1 ,Double x2){
       return new BigDecimal(x1.doubleValue()%x2.doubleValue());}
   //---------Integer / Short
   public static Integer run (Integer x, Short y){
    // The short is widened to int, so 7 % (short)-2 gives 1.
    return new Integer(x.intValue()%y.shortValue());}
   //---------Long / Integer
   public static Long run (Long x, Integer y){return new Long(x.longValue()%y.intValue());}
}
