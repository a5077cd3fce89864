package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.core.CurrencyValue;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.management.gateway.interfaces.IServerBusinessInfo;
import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.utils.Utils;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Conversion function. Converts the parameter/input into the Currency data type
 * 
 * 
 * 
 */
public class ConvertToCurrency {

	public final static String CVSREVISION = "$Revision: 1.4 $";
	static {
		Tracer.register(CVSREVISION);
	}

	/**
	 * 
	 * @param amount
	 * @return CurrencyValue
	 */
	public static BigDecimal run(final double amount) {
		// new BigDecimal(double) keeps the exact binary value. For example, 0.1 becomes
		// 0.1000000000000000055511151231257827..., and the rounding below brings it back to the
		// currency's scale.
		return roundCurrency(new BigDecimal(amount), null);
	}

	/**
	 * 
	 * @param amount
	 * @return CurrencyValue
	 */
	public static BigDecimal run(final int amount) {
		return roundCurrency(new BigDecimal(amount), null);
	}

	/**
	 * 
	 * @param amount
	 * @return CurrencyValue
	 */
	public static BigDecimal run(final Integer amount) {
		// A null Integer throws NullPointerException here, before any rounding.
		return roundCurrency(new BigDecimal(amount.toString()), null);
	}

	/**
	 * 
	 * @param amount
	 * @return CurrencyValue
	 */
	public static BigDecimal run(final String amount) {
		// The text must be a plain decimal literal; surrounding spaces or grouping separators
		// throw NumberFormatException.
		return roundCurrency(new BigDecimal(amount), null);
	}

	/**
	 * 
	 * @param amount
	 * @return CurrencyValue
	 */
	public static BigDecimal run(final BigDecimal amount) {
		return roundCurrency(amount, null);
	}

	/**
	 * 
	 * @param amount
	 * @param currCode
	 * @return CurrencyValue
	 */
	public static BigDecimal run(final double amount, final String currCode) {
		return roundCurrency(new BigDecimal(amount), currCode);
	}

	/**
	 * 
	 * @param amount
	 * @param currCode
	 * @return CurrencyValue
	 */
	public static BigDecimal run(final int amount, final String currCode) {
		return roundCurrency(new BigDecimal(amount), currCode);
	}

	/**
	 * 
	 * @param amount
	 * @param currencyCode
	 * @return CurrencyValue
	 */
	public static BigDecimal run(final Integer amount, final String currencyCode) {
		return roundCurrency(new BigDecimal(amount.toString()), currencyCode);
	}

	/**
	 * 
	 * @param amount
	 * @param currencyCode
	 * @return CurrencyValue
	 */
	public static BigDecimal run(final String amount, final String currencyCode) {
		return roundCurrency(new BigDecimal(amount), currencyCode);
	}

	/**
	 * Function for converting between currencies
	 * 
	 * 
	 * @param currencyValue CurrencyValue
	 * @param currencyCode String
	 * 
	 * @return CurrencyValue
	 */
	public static BigDecimal run(final CurrencyValue currencyValue, final String currencyCode) {
		// no conversion required - return a clone of the CurrencyValue in
		// passed in
		// in the requested currency
		if (currencyValue.getCurrencyCode().equals(currencyCode)) {
			// When the codes match there is no rate lookup and no rounding, and the amount is
			// carried over unchanged. Returning a CurrencyValue as BigDecimal compiles only
			// because it is a BigDecimal subtype.
			return new CurrencyValue(currencyCode, currencyValue.getAmount());
		}
		// grab the exchange rates between the two currencies
		final BigDecimal rate = ((IServerBusinessInfo) SystemInformationManager.getInstance()).getExchangeRate(currencyValue
				.getCurrencyCode(), currencyCode, "SPOT", currencyValue.getAmount(), null);
		// doing the conversion between the two is required and the requred
		// algorithm is
		// determined by whether the currency configuration indicates that to
		// convert a to b, multiply by the rate or diived by the rate
		if (((IServerBusinessInfo) SystemInformationManager.getInstance()).isMultiply(currencyValue.getCurrencyCode(), currencyCode,
				"SPOT", null)) {
			// The product keeps the combined scale of amount and rate and is not rounded to the
			// target currency.
			return new CurrencyValue(currencyCode, currencyValue.getAmount().multiply(rate));
		}
		// Division is carried to 34 significant digits and then rounded to the target currency. A
		// zero rate throws ArithmeticException.
		return roundCurrency(currencyValue.getAmount().divide(rate, MathContext.DECIMAL128), currencyCode);
	}

	/**
	 * 
	 * @param amount
	 * @param currencyCode
	 * @return CurrencyValue
	 */
	public static BigDecimal run(final BigDecimal amount, final String currencyCode) {
		return roundCurrency(amount, currencyCode);
	}

	private static BigDecimal roundCurrency(final BigDecimal amount, String currencyCode) {
		BigDecimal currencyAmount = null;
		// A null or empty code means the system base currency, and the result carries that
		// resolved code.
		if ((currencyCode == null) || (currencyCode.length() == 0)) {
			currencyCode = SystemInformationManager.getInstance().getBaseCurrencyCode();
		}

		// Rounding units and scale both come from the resolved currency, so the same amount can
		// round differently per currency.
		currencyAmount = Utils.roundCurrency(amount, SystemInformationManager.getInstance().getCurrencyRoundingUnits(currencyCode),
				SystemInformationManager.getInstance().getCurrencyScale(currencyCode));

		return new CurrencyValue(currencyCode, currencyAmount);
	}
}
