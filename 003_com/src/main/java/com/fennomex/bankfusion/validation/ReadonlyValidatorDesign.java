/*
 * Design for the read-only validator with one parameter, READ_ONLY, which defaults to "true".
 * Through the package-level EMPTY_STRValidator it accepts "true" or "false" in any case, with
 * blanks trimmed.
 */
package com.fennomex.bankfusion.validation;

import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.validator.ValidatorHelper;

/**
 * This class sets rules for the read-only validator
 */
public class ReadonlyValidatorDesign extends ValidatorDesign {

	/**
	 * Version
	 */
	public static final String cvsRevision = "$Revision: 1.3 $"; //$NON-NLS-1$

	static {
		Tracer.register(cvsRevision);
	}

	private static final String READ_ONLY = "READ_ONLY"; //$NON-NLS-1$

	public final ParameterDescriptor READ_ONLY_PD = new ParameterDescriptor(READ_ONLY, Boolean.TRUE.toString(), new String[] {
			Boolean.TRUE.toString(), Boolean.FALSE.toString() }, new EMPTY_STRValidator());

	public ReadonlyValidatorDesign(ValidatorHelper helper) {
		super(helper, null, null);
		// The map key matches both the descriptor's own id and the name listed by
		// getFixedParameterNames.
		parameterDescriptors.put(READ_ONLY, READ_ONLY_PD);
	}

	/*
	 * Fixed Parameter List.
	 */
	public String[] getFixedParameterNames() {
		String[] paramLst = new String[1];
		paramLst[0] = READ_ONLY;
		return paramLst;
	}

}
