package com.fennomex.bankfusion.validation;

import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.validator.ValidatorHelper;

/**
 * This class sets rules for the range validator. Parameters: NUMBER_FROM, NUMBER_TO
 */

public class RangeValidatorDesign extends ValidatorDesign {

	/**
	 * Version
	 */
	public static final String cvsRevision = "$Revision: 1.2 $"; //$NON-NLS-1$

	static {
		Tracer.register(cvsRevision);
	}

	// Parameter Names.(keys)
	public static final String NUMBER_FROM = "NUMBER_FROM"; //$NON-NLS-1$

	private static final String NUMBER_TO = "NUMBER_TO"; //$NON-NLS-1$

	/*
	 * Validators for From Number and To Number.
	 */
	public final ParameterDescriptor NUMBER_FROM_PD = new ParameterDescriptor(NUMBER_FROM, null, new String[] { "Enter valid input" },
			new RangeValidator());

	public final ParameterDescriptor NUMBER_TO_PD = new ParameterDescriptor(NUMBER_TO, null, new String[] { "Enter valid input" },
			new RangeValidator());

	/**
	 * Each end has its own RangeValidator; nothing here relates NUMBER_FROM to NUMBER_TO. Neither
	 * has a default.
	 */
	public RangeValidatorDesign(ValidatorHelper helper) {
		super(helper, null, null);
		parameterDescriptors.put(NUMBER_FROM, NUMBER_FROM_PD);
		parameterDescriptors.put(NUMBER_TO, NUMBER_TO_PD);
	}

	/*
	 * Fixed parameter list
	 */
	public String[] getFixedParameterNames() {
		// AdvanceRangeValidatorDesign appends after these, so FROM and TO keep the first two
		// positions.
		String[] paramLst = new String[2];
		paramLst[0] = NUMBER_FROM;
		paramLst[1] = NUMBER_TO;
		return paramLst;
	}

}
