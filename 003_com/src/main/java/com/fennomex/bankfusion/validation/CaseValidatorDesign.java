/*
 * Design for the case validator with one parameter, CASE, checked by CaseValueValidator. The
 * constructor registers the descriptor under CASE, and getFixedParameterNames returns CASE as the
 * only name. The error text is passed as the descriptor's proper values, which CaseValueValidator
 * never reads.
 */
package com.fennomex.bankfusion.validation;

import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.validator.ValidatorHelper;

/**
 * This class sets rules for the case validator. Parameter: CASE
 */

public class CaseValidatorDesign extends ValidatorDesign {

	/**
	 * Version
	 */
	public static final String cvsRevision = "$Revision: 1.3 $"; //$NON-NLS-1$

	static {
		Tracer.register(cvsRevision);
	}

	// parameter
	private static final String CASE = "CASE";

	// fixed parameter values
	private static final String UPPERCASE = "UPPER";
	private static final String LOWERCASE = "LOWER";

	/*
	 * Error string.
	 */
	public static final String CASE_ERROR = "Value should be 'upper' or 'lower' in any case";

	/*
	 * Validators for CASE parameter.
	 */
	public final ParameterDescriptor CASE_PD = new ParameterDescriptor(CASE, null, new String[] { CASE_ERROR }, new CaseValueValidator());

	public CaseValidatorDesign(ValidatorHelper helper) {
		// Null names and styles give this design no buttons.
		super(helper, null, null);
		parameterDescriptors.put(CASE, CASE_PD);
	}

	/*
	 * Fixed parameter list
	 */
	public String[] getFixedParameterNames() {
		String[] paramLst = new String[1];
		paramLst[0] = CASE;
		return paramLst;
	}

	final class CaseValueValidator implements DesignValueValidator {
		public boolean validateProperty(Object value, Object[] properValues) {
			if (value != null) {
				if (value instanceof String) {
					String input = ((String) value).trim();
					// The check trims and ignores case, so " upper " or "Lower" pass; null,
					// non-strings or "UP" fall through to false.
					if (input.equalsIgnoreCase(UPPERCASE) || input.equalsIgnoreCase(LOWERCASE)) {
						return true;
					}
				}
			}
			return false;
		}

	}
}
