package com.fennomex.bankfusion.validation;

import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.validator.ValidatorHelper;

/**
 * This class sets rules for the length validator. Parameters: MIN_LENGTH, MAX_LENGTH and BLANK_ALLOWED (default FALSE).
 */

public class LengthValidatorDesign extends ValidatorDesign {

	/**
	 * Version
	 */
	public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

	static {
		Tracer.register(cvsRevision);
	}

	private static final String MIN_LENGTH = "MIN_LENGTH";
	private static final String MAX_LENGTH = "MAX_LENGTH";
	private static final String BLANK_ALLOWED = "BLANK_ALLOWED";

	/*
	 * Lenght field Validators for min and max length.
	 */
	public final ParameterDescriptor MIN_LENGTH_PD = new ParameterDescriptor(MIN_LENGTH, null, new String[] { "Enter valid input" },
			new LengthFieldValidator());

	/**
	 * Each length has its own validator; nothing in this class relates MIN_LENGTH to MAX_LENGTH.
	 */
	public final ParameterDescriptor MAX_LENGTH_PD = new ParameterDescriptor(MAX_LENGTH, null, new String[] { "Enter valid input" },
			new LengthFieldValidator());

	/*
	 * EMPTY_STR_Validator for blank allowed parameter.
	 */
	public final ParameterDescriptor BLANK_ALLOWED_PD = new ParameterDescriptor(BLANK_ALLOWED, Boolean.FALSE.toString(), new String[] {
			Boolean.TRUE.toString(), Boolean.FALSE.toString() }, new EMPTY_STRValidator());

	public LengthValidatorDesign(ValidatorHelper helper) {
		super(helper, null, null);
		parameterDescriptors.put(MIN_LENGTH, MIN_LENGTH_PD);
		parameterDescriptors.put(MAX_LENGTH, MAX_LENGTH_PD);
		// BLANK_ALLOWED accepts true or false in any case and defaults to false. Unlike the
		// fixed-length flags, a blank value fails.
		parameterDescriptors.put(BLANK_ALLOWED, BLANK_ALLOWED_PD);
	}

	/*
	 * Fixed parameter list
	 */
	public String[] getFixedParameterNames() {
		// Listed in the reverse of registration order.
		String[] paramLst = new String[3];
		paramLst[0] = BLANK_ALLOWED;
		paramLst[1] = MAX_LENGTH;
		paramLst[2] = MIN_LENGTH;
		return paramLst;
	}

}
