/*
 * Design for the regular-expression validator that lists three fixed parameter names in order:
 * REGEX_STRING, VALID_CHARS and REPETITION_CHECK_REQUIRED.
 */
package com.fennomex.bankfusion.validation;

import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.validator.ValidatorHelper;

public class RegExValidatorDesign extends ValidatorDesign {

	/**
	 * Version
	 */
	public static final String cvsRevision = "$Revision: 1.3 $"; //$NON-NLS-1$

	static {
		Tracer.register(cvsRevision);
	}
	
	private static final String REGEX_STRING = "REGEX_STRING"; //$NON-NLS-1$

	private static final String VALID_CHARS = "VALID_CHARS"; //$NON-NLS-1$
	
	private static final String REPETITION_CHECK_REQUIRED = "REPETITION_CHECK_REQUIRED"; //$NON-NLS-1$

	public RegExValidatorDesign(ValidatorHelper helper) {
		// No descriptors are put in parameterDescriptors for these three names, and the null names
		// and styles give no buttons.
		super(helper, null, null);
	}

	/**
	 * Fixed parameter list.
	 */
	public String[] getFixedParameterNames() {
		String[] paramLst = new String[3];
		paramLst[0] = REGEX_STRING;
		paramLst[1] = VALID_CHARS;
		paramLst[2] = REPETITION_CHECK_REQUIRED;
		return paramLst;
	}
}
