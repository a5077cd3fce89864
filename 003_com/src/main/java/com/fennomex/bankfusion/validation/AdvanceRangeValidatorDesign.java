package com.fennomex.bankfusion.validation;

import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.validator.ValidatorHelper;

/**
 * This class sets rules for the advance range validator. Parameters: the FROM and TO range of the range validator, plus FROM_EXCLUSIVE and
 * TO_EXCLUSIVE, both defaulting to FALSE.
 */

public class AdvanceRangeValidatorDesign extends RangeValidatorDesign {

	/**
	 * Version
	 */
	public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

	static {
		Tracer.register(cvsRevision);
	}


	private static final String FROM_EXCLUSIVE = "FROM_EXCLUSIVE";
	private static final String TO_EXCLUSIVE = "TO_EXCLUSIVE";

	/*
	 * Validator for from and to exclusion parameters
	 */
	public final ParameterDescriptor FROM_EXCLUSIVE_PD = new ParameterDescriptor(FROM_EXCLUSIVE, Boolean.FALSE.toString(), new String[] {
			Boolean.TRUE.toString(), Boolean.FALSE.toString() }, new EMPTY_STRValidator());

	/**
	 * Like FROM_EXCLUSIVE_PD, this accepts only "true" or "false", in any case and with blanks
	 * trimmed, and defaults to "false". A blank entry fails.
	 */
	public final ParameterDescriptor TO_EXCLUSIVE_PD = new ParameterDescriptor(TO_EXCLUSIVE, Boolean.FALSE.toString(), new String[] {
			Boolean.TRUE.toString(), Boolean.FALSE.toString() }, new EMPTY_STRValidator());

	public AdvanceRangeValidatorDesign(ValidatorHelper helper) {
		super(helper);
		// super(helper) has already registered NUMBER_FROM and NUMBER_TO, so these two flags are
		// added alongside them.
		parameterDescriptors.put(FROM_EXCLUSIVE, FROM_EXCLUSIVE_PD);
		parameterDescriptors.put(TO_EXCLUSIVE, TO_EXCLUSIVE_PD);
	}

	/*
	 * Fixed parameter list
	 */
	public String[] getFixedParameterNames() {
		// Parent names keep their positions and the flags are appended. For example, [NUMBER_FROM,
		// NUMBER_TO] becomes [NUMBER_FROM, NUMBER_TO, FROM_EXCLUSIVE, TO_EXCLUSIVE].
		String[] superValue = super.getFixedParameterNames();
		String[] paramLst = new String[superValue.length + 2];

		for (int i = 0; i < superValue.length; i++) {
			paramLst[i] = superValue[i];
		}
		paramLst[superValue.length] = FROM_EXCLUSIVE;
		paramLst[superValue.length + 1] = TO_EXCLUSIVE;
		return paramLst;
	}

}
