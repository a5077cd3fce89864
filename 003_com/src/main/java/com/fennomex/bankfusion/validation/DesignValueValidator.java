package com.fennomex.bankfusion.validation;

/**
 * This interface validate values of design specific widget parameter
 */

public interface DesignValueValidator {

	/**
	 * Returns true when value is acceptable. properValues is the descriptor's list as stored and
	 * may be null.
	 */
	boolean validateProperty(Object value, Object[] properValues);
}
