/*
 * Equality for the expression toolkit, overloaded across currency, boolean, date and time, string
 * and numeric operands, each returning a new Boolean. The boxed boolean overloads unwrap their
 * operands and delegate to the primitive one. BigDecimal comparisons use compareTo, and mixed
 * numeric pairs are widened to BigDecimal or double before comparing. String operands are first
 * tried as dates and only compared as text when parsing fails.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.operator;

import com.fennomex.bankfusion.core.CurrencyValue;

import java.math.BigDecimal;

public class Equals {
    public static final String cvsRevision = "$Revision: 1.4 $";

    static {
        com.fennomex.bankfusion.utils.Tracer.register(cvsRevision);
    }

	public static Boolean run(CurrencyValue lhs, CurrencyValue rhs){
		// The cast of rhs throws ClassCastException if rhs is a different CurrencyValue
		// implementation.
		return new Boolean(lhs.compareTo((com.oblatro.bankfusion.subsystem.infrastructure.common.impl.CurrencyValue) rhs) == 0);
	}
	public static Boolean run(boolean lhs, boolean rhs){
		return new Boolean(lhs == rhs);
	}
	public static Boolean run(Boolean lhs, boolean rhs){
		return run(lhs.booleanValue(), rhs);
	}
	public static Boolean run(boolean lhs, Boolean rhs){
		return run(lhs, rhs.booleanValue());
	}
	public static Boolean run(Boolean lhs, Boolean rhs){
		return run(lhs.booleanValue(), rhs.booleanValue());
	}
	public static Boolean run(java.util.Date lhs, java.util.Date rhs){
		// Both dates pass through the conversion helper first, so equality depends on what that
		// helper keeps. java.sql.Date.equals then compares the resulting millisecond values.
		java.sql.Date dateValue1 = com.fennomex.bankfusion.utils.Utils.getConvertTimeStampToDateValue(lhs);
		java.sql.Date dateValue2 = com.fennomex.bankfusion.utils.Utils.getConvertTimeStampToDateValue(rhs);		
		return new Boolean(dateValue1.equals(dateValue2));
	}
	public static Boolean run(java.sql.Time lhs, java.sql.Time rhs){
		return new Boolean(lhs.equals(rhs));
	}
	public static Boolean run(java.sql.Timestamp lhs, java.sql.Timestamp rhs){
		return new Boolean(lhs.equals(rhs));
	}
	public static Boolean run(String lhs, String rhs){
		try{
			long dateMillis=0;
			// If either string fails to parse, the catch falls back to exact, case-sensitive
			// string equality, even when the other string did parse.
			dateMillis = com.fennomex.bankfusion.utils.Utils.getTimeInMSFromStringThrowsException(lhs);
			java.sql.Date date1 = new java.sql.Date(dateMillis);
			dateMillis = com.fennomex.bankfusion.utils.Utils.getTimeInMSFromStringThrowsException(rhs);
			java.sql.Date date2 = new java.sql.Date(dateMillis);
			return new Boolean(date1.equals(date2));
		}
		catch(java.text.ParseException e){
			return new Boolean(lhs.equals(rhs));
		}
	}
	public static Boolean run(Integer lhs, Integer rhs){
		return new Boolean(lhs.intValue() == rhs.intValue());
	}
	public static Boolean run(BigDecimal lhs, BigDecimal rhs){
		// compareTo ignores scale, so 2.0 and 2.00 are equal here, whereas BigDecimal.equals would
		// treat them as different.
		return new Boolean(lhs.compareTo(rhs) == 0);
	}
	public static Boolean run(Integer lhs, BigDecimal rhs){
		// Going through toString builds an exact BigDecimal of the integer before the
		// scale-insensitive compare.
		return new Boolean(new BigDecimal(lhs.toString()).compareTo(rhs) == 0);
	}
	public static Boolean run(BigDecimal lhs, Integer rhs){
		return new Boolean(lhs.compareTo(new BigDecimal(rhs.toString())) == 0);
	}
	public static Boolean run(int lhs, int rhs){
		return new Boolean(lhs == rhs);
	}
	public static Boolean run(int lhs, BigDecimal rhs){
		return new Boolean(new BigDecimal(lhs).compareTo(rhs) == 0);
	}
	public static Boolean run(BigDecimal lhs, int rhs){
		return new Boolean(lhs.compareTo(new BigDecimal(rhs)) == 0);
	}
	public static Boolean run(Integer lhs, int rhs){
		return new Boolean(lhs.intValue() == rhs);
	}
	public static Boolean run(int lhs, Integer rhs){
		return new Boolean(lhs == rhs.intValue());
	}
	public static Boolean run(double lhs, int rhs){
		return new Boolean(lhs == rhs);
	}
	public static Boolean run(double lhs, Integer rhs){
		return new Boolean(lhs == rhs.intValue());
	}
	public static Boolean run(double lhs, BigDecimal rhs){
		// new BigDecimal(double) keeps the exact binary value, so 0.1 compared with
		// BigDecimal("0.1") gives false.
		return new Boolean(rhs.compareTo(new BigDecimal(lhs)) == 0);
	}
	public static Boolean run(int lhs, double rhs){
		return new Boolean(rhs == lhs);
	}
	public static Boolean run(Integer lhs, double rhs){
		return new Boolean(rhs == lhs.intValue());
	}
	public static Boolean run(BigDecimal lhs, double rhs){
		return new Boolean(lhs.compareTo(new BigDecimal(rhs)) == 0);
	}
    public static Boolean run(Double lhs, Double rhs){
		// Primitive == means NaN never equals itself and 0.0 equals -0.0.
		return new Boolean(lhs.doubleValue() == rhs.doubleValue());
	}
    public static Boolean run (Short lhs, Short rhs){
    	return new Boolean (lhs.compareTo(rhs) == 0);
    }
    public static Boolean run (Long lhs, Long rhs){
    	return new Boolean (lhs.compareTo(rhs) == 0);
    }
}
