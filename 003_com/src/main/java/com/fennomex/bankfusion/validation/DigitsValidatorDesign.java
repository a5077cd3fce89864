package com.fennomex.bankfusion.validation;

import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.validator.ValidatorHelper;

/**
 * This class sets rules for the digits validator. Parameters: TOTAL_DIGIT, FRACTION_DIGIT
 */

public class DigitsValidatorDesign extends ValidatorDesign {

	/**
	 * Version
	 */
	public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

	static {
		Tracer.register(cvsRevision);
	}

	private static final String TOTAL_DIGIT = "TOTAL_DIGIT"; //$NON-NLS-1$

	public static final String FRACTION_DIGIT = "FRACTION_DIGIT"; //$NON-NLS-1$

	public DigitsValidatorDesign(ValidatorHelper helper) {
		// This class registers no parameter descriptors, so neither digit parameter gets a value
		// validator here.
		super(helper, null, null);
	}

	/*
	 * Fixed parameter list
	 */
	public String[] getFixedParameterNames() {
		// TOTAL_DIGIT is listed first, then FRACTION_DIGIT.
		String[] paramLst = new String[2];
		paramLst[0] = TOTAL_DIGIT;
		paramLst[1] = FRACTION_DIGIT;
		return paramLst;
	}
}
