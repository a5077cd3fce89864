/*
 * Greater-or-equal for the expression toolkit, overloaded across integer, currency, BigDecimal,
 * date and time, string and floating-point operands, each returning a new Boolean. BigDecimal and
 * mixed numeric pairs use compareTo after widening to BigDecimal, and dates combine after with
 * equals. String operands are compared as dates when both parse and as text otherwise.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.operator;

import com.fennomex.bankfusion.core.CurrencyValue;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

public class GreaterEquals {
    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        com.fennomex.bankfusion.utils.Tracer.register(cvsRevision);
    }

	public static Boolean run(Integer lhs, Integer rhs){
		return new Boolean(lhs.intValue() >= rhs.intValue());	
	}

	public static Boolean run(CurrencyValue lhs, CurrencyValue rhs){

		// The cast of rhs throws ClassCastException if rhs is a different CurrencyValue
		// implementation.
		return new Boolean(lhs.compareTo((com.oblatro.bankfusion.subsystem.infrastructure.common.impl.CurrencyValue) rhs) >= 0);
	}
	
	public static Boolean run(BigDecimal lhs, BigDecimal rhs){	
		return new Boolean(lhs.compareTo(rhs) >= 0);
	}
	public static Boolean run(Integer lhs, BigDecimal rhs){
		// toString gives an exact BigDecimal of the integer, and compareTo then ignores scale.
		return new Boolean(new BigDecimal(lhs.toString()).compareTo(rhs) >= 0);
	}
	public static Boolean run(BigDecimal lhs, Integer rhs){
		return new Boolean(lhs.compareTo(new BigDecimal(rhs.toString())) >= 0);
	}
	public static Boolean run(Date lhs, Date rhs){
		// Greater-or-equal is built as after or equals, so it is true for the same millisecond
		// value.
		return new Boolean(lhs.after(rhs) || lhs.equals(rhs));
	}
	public static Boolean run(Time lhs, Time rhs){
		return new Boolean(lhs.after(rhs) || lhs.equals(rhs));
	}
	public static Boolean run(Timestamp lhs, Timestamp rhs){
		// Both after and equals on Timestamp take nanoseconds into account.
		return new Boolean(lhs.after(rhs) || lhs.equals(rhs));
	}
	public static Boolean run(String lhs, String rhs){
		try{
			long dateMillis=0;
			// If either string fails to parse, the fallback is lexicographic, so "10" >= "9" is
			// false while "abc" >= "abc" is true.
			dateMillis = com.fennomex.bankfusion.utils.Utils.getTimeInMSFromStringThrowsException(lhs);
			Date date1 = new Date(dateMillis);
			dateMillis = com.fennomex.bankfusion.utils.Utils.getTimeInMSFromStringThrowsException(rhs);
			Date date2 = new Date(dateMillis);
			return new Boolean(date1.after(date2) || date1.equals(date2));
		}
		catch(java.text.ParseException e){
			return new Boolean(lhs.compareTo(rhs) >= 0);
		}
	}
	public static Boolean run(int lhs, int rhs){
		return new Boolean(lhs >= rhs);
	}
	public static Boolean run(int lhs, BigDecimal rhs){
		return new Boolean(new BigDecimal(lhs).compareTo(rhs) >= 0);
	}
	public static Boolean run(BigDecimal lhs, int rhs){
		return new Boolean(lhs.compareTo(new BigDecimal(rhs)) >= 0);
	}
	public static Boolean run(Integer lhs, int rhs){
		return new Boolean(lhs.intValue() >= rhs);
	}
	public static Boolean run(int lhs, Integer rhs){
		return new Boolean(lhs >= rhs.intValue());
	}
	public static Boolean run(double lhs, int rhs){
		return new Boolean(lhs >= rhs);
	}
	public static Boolean run(double lhs, Integer rhs){
		return new Boolean(lhs >= rhs.intValue());
	}
	public static Boolean run(double lhs, BigDecimal rhs){
		// The double is converted exactly, so 0.1 >= BigDecimal("0.1") is true, since the double
		// lies just above 0.1.
		return new Boolean(new BigDecimal(lhs).compareTo(rhs) >= 0);
	}
	public static Boolean run(int lhs, double rhs){
		return new Boolean(lhs >= rhs);
	}
	public static Boolean run(Integer lhs, double rhs){
		return new Boolean(lhs.intValue() >= rhs);
	}
	public static Boolean run(BigDecimal lhs, double rhs){
		return new Boolean(lhs.compareTo(new BigDecimal(rhs)) >= 0);
	}
    public static Boolean run(Double lhs, Double rhs){
		// Double.compareTo makes NaN >= NaN true and -0.0 >= 0.0 false, unlike the primitive >=
		// used by the double overloads above.
		return new Boolean(lhs.compareTo(rhs) >= 0);
	}
    public static Boolean run (Short lhs, Short rhs){
    	return new Boolean (lhs.compareTo(rhs) >= 0);
    }
    public static Boolean run (Long lhs, Long rhs){
    	return new Boolean (lhs.compareTo(rhs) >= 0);
    }
}
