package com.fennomex.bankfusion.validation;

/**
 * Validator for length parameters (MIN_LENGTH, MAX_LENGTH, LENGTH): a whole number of characters,
 * zero or more, surrounding blanks ignored. Null, non-strings and any other text fail; the proper
 * values only carry the message shown for a wrong value.
 */
final class LengthFieldValidator implements DesignValueValidator {

	public boolean validateProperty(Object value, Object[] properValues) {
		if (value instanceof String) {
			String input = ((String) value).trim();
			if (input.length() == 0) {
				return false;
			}
			for (int i = 0; i < input.length(); i++) {
				if (!Character.isDigit(input.charAt(i))) {
					return false;
				}
			}
			try {
				Integer.parseInt(input);
				return true;
			} catch (NumberFormatException e) {
				// more digits than an int holds
				return false;
			}
		}
		return false;
	}
}
