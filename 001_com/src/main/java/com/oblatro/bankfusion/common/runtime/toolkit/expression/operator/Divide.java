/*
 * Division for the expression toolkit, overloaded across currency, BigDecimal and boxed or
 * primitive numeric operands. Every overload returning BigDecimal checks for a zero divisor and
 * returns CommonConstants.BIGDECIMAL_ZERO instead of throwing. Apart from the currency case, each
 * computes the quotient in double arithmetic before wrapping it with new BigDecimal(double). The
 * two overloads at the end instead keep integer types, truncate, and have no zero check.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.operator;

import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.CurrencyValue;

import java.math.BigDecimal;

public class Divide {
    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        com.fennomex.bankfusion.utils.Tracer.register(cvsRevision);
    }

	public static BigDecimal run(CurrencyValue lhs, CurrencyValue rhs){
		// The zero test runs on the double value of the amount. The cast of rhs throws
		// ClassCastException if rhs is a different CurrencyValue implementation.
		if(rhs.getAmount().doubleValue() == 0.0)
			return CommonConstants.BIGDECIMAL_ZERO;			
		else return lhs.divide((com.oblatro.bankfusion.subsystem.infrastructure.common.impl.CurrencyValue) rhs);

	}
	
	/**
	 * Dividing in double makes 7 / 2 give 3.5, not 3. new BigDecimal(double) then keeps the exact
	 * binary value of the quotient, so 1 / 3 becomes
	 * 0.333333333333333314829616256247390992939472198486328125.
	 */
	public static BigDecimal run(Integer lhs, Integer rhs){
		if(rhs.intValue() == 0)
			return CommonConstants.BIGDECIMAL_ZERO;			
		else return new BigDecimal(lhs.doubleValue() / rhs.intValue());
	}
	
	public static BigDecimal run(BigDecimal lhs, BigDecimal rhs){
		// A non-zero divisor too small for a double, such as 1E-400, converts to 0.0 and returns
		// the zero constant. An overflowing quotient such as 1E400 / 1 gives Infinity, which new
		// BigDecimal(double) rejects with NumberFormatException.
		if(rhs.doubleValue() == 0.0)
			return CommonConstants.BIGDECIMAL_ZERO;			
		else return new BigDecimal(lhs.doubleValue() / rhs.doubleValue());
		
	}
	
	public static BigDecimal run(Integer lhs, BigDecimal rhs){
		if(rhs.doubleValue() == 0.0)
			return CommonConstants.BIGDECIMAL_ZERO;			
		else return new BigDecimal(lhs.intValue() / rhs.doubleValue());
		
	}
	
	public static BigDecimal run(BigDecimal lhs, Integer rhs){
		if(rhs.intValue() == 0)
			return CommonConstants.BIGDECIMAL_ZERO;			
		else return new BigDecimal(lhs.doubleValue() / rhs.intValue());
		
	}
	
	/**
	 * The cast to double is what makes this real division; without it 7 / 2 would truncate to 3.
	 */
	public static BigDecimal run(int lhs, int rhs){
		if(rhs == 0)
			return CommonConstants.BIGDECIMAL_ZERO;			
		else return new BigDecimal(lhs / (double) rhs);
		
	}
	
	public static BigDecimal run(int lhs, BigDecimal rhs){
		if(rhs.doubleValue() == 0.0)
			return CommonConstants.BIGDECIMAL_ZERO;			
		else return new BigDecimal(lhs / rhs.doubleValue());
		
	}
	
	public static BigDecimal run(BigDecimal lhs, int rhs){
		if(rhs == 0)
			return CommonConstants.BIGDECIMAL_ZERO;			
		else return new BigDecimal(lhs.doubleValue() / rhs);
		
	}
	
	public static BigDecimal run(Integer lhs, int rhs){
		if(rhs == 0)
			return CommonConstants.BIGDECIMAL_ZERO;			
		else return new BigDecimal(lhs.doubleValue() / rhs);
		
	}
	
	public static BigDecimal run(int lhs, Integer rhs){
		if(rhs.intValue() == 0)
			return CommonConstants.BIGDECIMAL_ZERO;			
		else return new BigDecimal(lhs / rhs.doubleValue());
		
	}
	
	/**
	 * A NaN or infinite lhs passes the zero check and makes new BigDecimal(double) throw
	 * NumberFormatException.
	 */
	public static BigDecimal run(double lhs, int rhs){
		if(rhs == 0)
			return CommonConstants.BIGDECIMAL_ZERO;			
		else return new BigDecimal(lhs / rhs);
		
	}
	
	public static BigDecimal run(double lhs, Integer rhs){
		if(rhs.intValue() == 0)
			return CommonConstants.BIGDECIMAL_ZERO;			
		else return new BigDecimal(lhs / rhs.intValue());
		
	}
	
	public static BigDecimal run(double lhs, BigDecimal rhs){
		if(rhs.doubleValue() == 0)
			return CommonConstants.BIGDECIMAL_ZERO;			
		else return new BigDecimal(lhs / rhs.doubleValue());
		
	}
	
	public static BigDecimal run(int lhs, double rhs){
		if(rhs == 0)
			return CommonConstants.BIGDECIMAL_ZERO;			
		else return new BigDecimal(lhs / rhs);
		
	}
	
	public static BigDecimal run(Integer lhs, double rhs){
		if(rhs == 0)
			return CommonConstants.BIGDECIMAL_ZERO;			
		else return new BigDecimal(lhs.intValue() / rhs);
		
	}

	public static BigDecimal run(BigDecimal lhs, double rhs){
		if(rhs == 0)
			return CommonConstants.BIGDECIMAL_ZERO;			
		else return new BigDecimal(lhs.doubleValue() / rhs);
		
	}
	public static BigDecimal run(Double lhs, Double rhs){
		if(rhs.doubleValue() == 0.0)
			return CommonConstants.BIGDECIMAL_ZERO;			
		else return new BigDecimal(lhs.doubleValue() / rhs.doubleValue());
	}
	/**
	 * Integer / Short: integer division, the result stays an Integer.
	 */
	public static Integer run(Integer lhs, Short rhs){
		// There is no zero check here, so a zero rhs throws ArithmeticException. Negative
		// quotients truncate toward zero, so -7 / 2 gives -3.
		return new Integer (lhs.intValue() / rhs.shortValue() );
	}
	/**
	 * Long / Integer: integer division, the result stays a Long.
	 */
	public static Long run(Long lhs, Integer rhs){
		// The Integer is widened to long, and a zero rhs throws ArithmeticException.
		return new Long (lhs.longValue() / rhs.intValue() );
	}
	
}
