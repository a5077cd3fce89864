package com.fennomex.bankfusion.validation;

/**
 * Accepts a string that matches one of the proper values, ignoring case and surrounding blanks.
 */
final class EMPTY_STRValidator implements DesignValueValidator {

	/**
	 * Null and non-strings fail. When value is a string, properValues must be non-null and hold
	 * only strings, or this throws.
	 */
	public boolean validateProperty(Object value, Object[] properValues) {
		if (value instanceof String) {
			String validatorValue = ((String) value).trim();
			for (int i = 0; i < properValues.length; i++) {
				if (validatorValue.equalsIgnoreCase((String) properValues[i]))
					return true;
			}
		}
		return false;
	}
}
