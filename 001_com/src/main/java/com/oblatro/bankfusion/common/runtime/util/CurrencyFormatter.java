package com.oblatro.bankfusion.common.runtime.util;

import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Public common API to format a currency attribute. Formatting depends on Locale provided as arguments in APIs.
 * 
 */
public final class CurrencyFormatter {

	/** Instance of logger at class level */
	private static final transient Log logger = LogFactory.getLog(CurrencyFormatter.class.getName());

	/**
	 * The Private constructor.
	 */
	private CurrencyFormatter() {

	}

	/**
	 * Converts the BigDecimal value for the currentLocale provided
	 * 
	 * @param eachValue
	 * @param currencyCode
	 * @param currentLocale
	 * @return
	 */
	public static String convertCurrencyForLocale(final BigDecimal eachValue, String currencyCode,
			Locale currentLocale) {
		final DecimalFormat formatter;
		final DecimalFormatSymbols decimalFormatSymbols;
		String currencySymbol = null;
		// Two fraction digits are kept when no SystemInformationManager instance exists to supply
		// the currency's scale.
		int defaultScale = 2;
		int scale = 2; // by default it is 2
		if (null != eachValue) {
			scale = eachValue.scale();
		}

		if (null == currentLocale) {
			currentLocale = BankFusionThreadLocal.getUserLocale();
		}
		formatter = (DecimalFormat) DecimalFormat.getCurrencyInstance(currentLocale);
		// scale is retrieved from the currency information
		if (SystemInformationManager.getInstance() != null) {
			// A null or blank code falls back to the base currency before its scale is looked up.
			if ((currencyCode == null) || ((currencyCode != null) && currencyCode.trim().equals(""))) {
				currencyCode = SystemInformationManager.getInstance().getBaseCurrencyCode();
			}
			defaultScale = SystemInformationManager.getInstance().getCurrencyScale(currencyCode);
		}
		decimalFormatSymbols = new DecimalFormatSymbols(currentLocale);
		// The currency symbol is removed from output
		decimalFormatSymbols.setCurrencySymbol("");
		formatter.setDecimalFormatSymbols(decimalFormatSymbols);
		if (defaultScale >= 0) {
			formatter.setMaximumFractionDigits(defaultScale);
		}
		// Example with currency scale 2: 5.1 (scale 1) prints as 5.10, while 5.123 (scale 3) is
		// cut to two digits, giving 5.12.
		if (scale <= defaultScale) {
			formatter.setMinimumFractionDigits(defaultScale);
		} else {
			formatter.setMaximumFractionDigits(defaultScale);
		}
		try {
			// A null value makes DecimalFormat throw IllegalArgumentException, which is logged at
			// debug level only, so null is returned. The trim removes spacing left where the
			// symbol was.
			currencySymbol = formatter.format(eachValue).trim();
		} catch (IllegalArgumentException e) {
			if (logger.isDebugEnabled()) {
				logger.debug("Error during formatting currency value :" + e.getMessage());
			}
		}
		return currencySymbol;
	}
}
