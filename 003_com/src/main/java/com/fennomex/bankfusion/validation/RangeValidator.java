package com.fennomex.bankfusion.validation;

import java.math.BigDecimal;

/**
 * Validator for the bounds of a range (NUMBER_FROM, NUMBER_TO): a decimal number, optionally
 * signed and with a fraction, surrounding blanks ignored. Null, non-strings and any other text
 * fail; the proper values only carry the message shown for a wrong value.
 */
final class RangeValidator implements DesignValueValidator {

	public boolean validateProperty(Object value, Object[] properValues) {
		if (value instanceof String) {
			String input = ((String) value).trim();
			if (input.length() == 0) {
				return false;
			}
			try {
				new BigDecimal(input);
				return true;
			} catch (NumberFormatException e) {
				return false;
			}
		}
		return false;
	}
}
