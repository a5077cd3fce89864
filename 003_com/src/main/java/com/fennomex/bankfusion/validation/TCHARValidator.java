/*
 * Accepts a template character whose trimmed length is at most one; null and non-string values
 * also pass.
 */
package com.fennomex.bankfusion.validation;

/**
 * Validator for TCHAR parameter
 */
final class TCHARValidator implements DesignValueValidator {

	public boolean validateProperty(Object value, Object[] properValues) {
		if (value != null) {
			if (value instanceof String) {
				// Because the value is trimmed first, " x " passes at length 1 while "ab" fails.
				if (((String) value).trim().length() <= 1)
					return true;
				else
					return false;
			}
		}
		return true;
	}
}
