/*
 * Implements the plus operator as static run overloads selected by argument type. When either side
 * is a String, the result is a String built by concatenation. Numeric pairs add, and int, Integer,
 * Short and Long sums wrap on overflow. Any double operand yields a BigDecimal of the double sum's
 * exact binary value. A Timestamp can be shifted by a millisecond count parsed from a String, or
 * formatted and appended to one.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.operator;

import com.fennomex.bankfusion.core.CurrencyValue;
import com.fennomex.bankfusion.utils.DateUtils;
import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.utils.Utils;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class Plus {
  public static final String cvsRevision = "$Revision: 1.3 $";
  static {
    Tracer.register(cvsRevision);
  }

    // ---------------CurrencyValue
	public static CurrencyValue run(CurrencyValue x1, CurrencyValue x2){
		// The second operand must be the concrete CurrencyValue class, or the cast throws
		// ClassCastException.
		return x1.add((com.oblatro.bankfusion.subsystem.infrastructure.common.impl.CurrencyValue) x2);}

  // ---------------BigDecimal / String mix
  public static String run(BigDecimal x1, java.lang.String x2) {
    // BigDecimal.toString may use exponent notation, so new BigDecimal("1E+3") joined with "x"
    // gives "1E+3x".
    return new String(x1.toString() + x2);
  }

  // ---------------String / BigDecimal mix
  public static String run(String x1, BigDecimal x2) {
    // Calling toString on a null BigDecimal throws NullPointerException, whereas a null String
    // operand is concatenated as the text "null".
    return new String(x1 + x2.toString());
  }

  // --------------Integer / String mix
  public static String run(Integer x1, java.lang.String x2) {
    return new String(x1.toString() + x2);
  }

  // --------------String / Integer mix
  public static String run(String x1, Integer x2) {
    return new String(x1 + x2.toString());
  }

  // --------------int / String mix
  public static String run(int x1, java.lang.String x2) {
    return new String(x1 + x2);
  }

  // --------------String / int mix
  public static String run(String x1, int x2) {
    return new String(x1 + x2);
  }

  // -------------- double / String mix
  public static String run(double x1, java.lang.String x2) {
    // A double is rendered by Double.toString, so 1.0 with "x" gives "1.0x", and large values
    // switch to exponent form, such as "1.0E7x".
    return new String(x1 + x2);
  }

  // --------------String / double mix
  public static String run(String x1, double x2) {
    return new String(x1 + x2);
  }

  // ---------------Operations on Strings
  public static String run(String x1, String x2) {
    // A null operand is concatenated as the text "null" rather than throwing.
    return x1 + x2;
  }

  // ---------------Operations on Integers
  public static Integer run(Integer x1, Integer x2) {
    return new Integer(x1.intValue() + x2.intValue());
  }

  // ---------------Operations on BigDecimals
  public static BigDecimal run(BigDecimal x1, BigDecimal x2) {
    BigDecimal result = x1.add(x2);
    // The sum is rebuilt from its string form, which keeps value and scale, so 1.5 plus 2.25 gives
    // 3.75.
    return new BigDecimal(result.toString());
  }

  // ---------------BigDecimal / Integer mix
  public static BigDecimal run(Integer x1, BigDecimal x2) {
    return x2.add(new BigDecimal(x1.toString()));
  }

  // ---------------BigDecimal / Integer mix
  public static BigDecimal run(BigDecimal x1, Integer x2) {
    return x1.add(new BigDecimal(x2.toString()));
  }

  // ---------------Operations on ints
  public static Integer run(int x1, int x2) {
    // int addition wraps silently, so Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE.
    return new Integer(x1 + x2);
  }

  // ---------------BigDecimal / int mix
  public static BigDecimal run(int x1, BigDecimal x2) {
    return x2.add(new BigDecimal(x1));
  }

  // ---------------BigDecimal / int mix
  public static BigDecimal run(BigDecimal x1, int x2) {
    return x1.add(new BigDecimal(x2));
  }

  // ---------------Integer / int mix
  public static Integer run(Integer x1, int x2) {
    return new Integer(x1.intValue() + x2);
  }

  // ---------------Integer / int mix
  public static Integer run(int x1, Integer x2) {
    return new Integer(x1 + x2.intValue());
  }
  
  //---------------double / int mix
  public static BigDecimal run(double x1, int x2) {
  	// The addition happens in double first, so 0.1 plus 1 gives the double nearest 1.1, and the
  	// BigDecimal holds its exact binary expansion, slightly above 1.1.
  	return new BigDecimal(x1 + x2);
   }

  //---------------double / Integer mix
public static BigDecimal run(double x1, Integer x2) {
	return new BigDecimal(x1 + x2.intValue());
 }
//---------------double / BigDecimal mix
public static BigDecimal run(double x1, BigDecimal x2) {
	// Only x1 passes through double, so x2 keeps its full decimal precision in the sum.
	return new BigDecimal(x1).add(x2);
}
//---------------int / double mix
public static BigDecimal run(int x1, double x2) {
	return new BigDecimal(x1 + x2);
 } 
//---------------Integer / double mix
public static BigDecimal run(Integer x1, double x2) {
	return new BigDecimal(x1.intValue() + x2);
  } 

//---------------BigDecimal / double mix
public static BigDecimal run(BigDecimal x1, double x2) {
	return x1.add(new BigDecimal(x2));
}

  // ---------------Timestamp / String mix
  public static Timestamp run(Timestamp x1, java.lang.String x2) {
      // The String is turned into a millisecond count by Utils and added to x1's millisecond time,
      // and any nanoseconds below one millisecond in x1 are not carried into the result.
      long time = Utils.getTimeInMSFromString(x2);
    return new Timestamp(x1.getTime() + time);
  }
  
  // ---------------String / Timestamp mix
  public static String run(String x1, Timestamp x2) {
      return x1 + DateUtils.dateTimeFormatter.format(x2);
  }

  // ----------------Double
  public static BigDecimal run(Double x1,Double x2){
    	return new BigDecimal(x1.doubleValue()+x2.doubleValue());}
  
  // ----------------Short
  public static Short run(Short x1,Short x2){
      // The sum is computed as int and then cast, so it wraps: 32767 plus 1 gives -32768.
      return new Short((short)(x1.shortValue()+x2.shortValue()));}
  
  // ----------------Long
  public static Long run(Long x1,Long x2){
      return new Long(x1.longValue()+x2.longValue());}
}
