package com.oblatro.bankfusion.common.runtime.toolkit.expression.operator;

import com.fennomex.bankfusion.core.CurrencyValue;
import com.fennomex.bankfusion.utils.Tracer;

import java.math.BigDecimal;

public class Times {
  public static final String cvsRevision = "$Revision: 1.3 $";
  static {
    Tracer.register(cvsRevision);
  }
  // --------------------CurrencyValue
  public static CurrencyValue run(CurrencyValue x1, CurrencyValue x2){return x1.multiply((com.oblatro.bankfusion.subsystem.infrastructure.common.impl.CurrencyValue) x2);}
  
  // Operations on Integers
  public static Integer run(Integer x1, Integer x2) {

    // int multiplication wraps on overflow: 65536 * 65536 gives 0.
    return new Integer(x1.intValue() * x2.intValue());
  }

  // Operations on BigDecimals
  public static BigDecimal run(BigDecimal x1, BigDecimal x2) {
    // The product's scale is the sum of the operand scales, e.g. 1.5 * 2.25 = 3.375.
    BigDecimal result = x1.multiply(x2);
    return new BigDecimal(result.toString());
  }

  // Operations on BigDecimal / Integer mix
  public static BigDecimal run(Integer x1, BigDecimal x2) {
    BigDecimal result = x2.multiply(new BigDecimal(x1.toString()));
    return new BigDecimal(result.toString());
  }
  // Operations on BigDecimal / Integer mix
  public static BigDecimal run(BigDecimal x1, Integer x2) {
    BigDecimal result = x1.multiply(new BigDecimal(x2.toString()));
    return new BigDecimal(result.toString());
  }

  // Operations on ints
  public static Integer run(int x1, int x2) {
   return new Integer(x1 * x2);
  }

  // Operations on BigDecimal / int mix
  public static BigDecimal run(int x1, BigDecimal x2) {
    return x2.multiply(new BigDecimal(x1));
  }
  // Operations on BigDecimal / int mix
  public static BigDecimal run(BigDecimal x1, int x2) {
    return x1.multiply(new BigDecimal(x2));
  }

  // Operations on Integer / int mix
  public static BigDecimal run(Integer x1, int x2) {
    // The product is formed in int before the BigDecimal is built, so it wraps first: 65536 *
    // 65536 gives 0, not 4294967296.
    return new BigDecimal(x1.intValue() * x2);
  }
  // Operations on int / Integer mix
  public static BigDecimal run(int x1, Integer x2) {
    return new BigDecimal(x1 * x2.intValue());
  }
  
  // Operations on double / int mix
  public static BigDecimal run(double x1, int x2) {
      // The product is taken in double and converted exactly, so 0.1 * 3 gives about
      // 0.30000000000000004, not 0.3. NaN or infinity throws NumberFormatException.
      return new BigDecimal(x1 * x2);
  }
  
  // Operations on double / Integer mix
  public static BigDecimal run(double x1, Integer x2) {
      return new BigDecimal(x1 * x2.intValue());
  }
  
  // Operations on double / BigDecimal mix
  public static BigDecimal run(double x1, BigDecimal x2) {
      return new BigDecimal(x1).multiply(x2);
  } 
  
  // Operations on int / double mix
  public static BigDecimal run(int x1, double x2) {
      return new BigDecimal(x1 * x2);
  } 
  
  // Operations on Integer / double mix
  public static BigDecimal run(Integer x1, double x2) {
      return new BigDecimal(x1.intValue() * x2);
  }
  
  // Operations on BigDecimal / double mix
  public static BigDecimal run(BigDecimal x1, double x2) {
      // new BigDecimal(double) keeps the exact binary value, so multiplying by 0.1 carries its
      // long expansion into the result.
      return x1.multiply(new BigDecimal(x2));
  }
  
  // Operations on Doubles
  public static BigDecimal run(Double x1, Double x2) {
      return new BigDecimal(x1.doubleValue() * x2.doubleValue()); 
    }
  // Operations on Integer / Short
  public static Integer run(Integer x1, Short x2) {
    return new Integer(x1.intValue() * x2.shortValue());
  }
  
  // Operations on Long / Short
  public static Long run(Long x1, Short x2) {
    // The short is widened to long before the multiplication.
    return new Long(x1.longValue() * x2.shortValue());
  }
}
