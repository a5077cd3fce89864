/*
 * Design for the mandatory-entry validator with one parameter, MANDATORY_ENTRY, which defaults to
 * "true" and accepts "true" or "false". The constructor registers the descriptor under its own
 * name, and getFixedParameterNames returns only that name.
 */
package com.fennomex.bankfusion.validation;

import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.validator.ValidatorHelper;

/**
 * This class sets rules for the mandatory entry validator. Parameter: MANDATORY_ENTRY
 */

public class MandatoryEntryValidatorDesign extends ValidatorDesign {

	/**
	 * Version
	 */
	public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

	static {
		Tracer.register(cvsRevision);
	}

	private static final String MANDATORY_ENTRY = "MANDATORY_ENTRY";

	/*
	 * Validator for mandatory Entry parameter.
	 */
	public final ParameterDescriptor MANDATORY_ENTRY_PD = new ParameterDescriptor(MANDATORY_ENTRY, Boolean.TRUE.toString(), new String[] {
			Boolean.TRUE.toString(), Boolean.FALSE.toString() }, new EMPTY_STRValidator());

	public MandatoryEntryValidatorDesign(ValidatorHelper helper) {

		super(helper, null, null);

		parameterDescriptors.put(MANDATORY_ENTRY, MANDATORY_ENTRY_PD);
	}

	/*
	 * Fixed parameter list
	 */
	public String[] getFixedParameterNames() {
		String[] paramLst = new String[1];
		paramLst[0] = MANDATORY_ENTRY;
		return paramLst;
	}

	/**
	 * Inside this class, this member class shadows the package-level EMPTY_STRValidator, so the
	 * descriptor above uses this copy. As an inner class, each instance also holds its enclosing
	 * design.
	 */
	final class EMPTY_STRValidator implements DesignValueValidator {

		/**
		 * @see com.fennomex.bankfusion.validation.DesignValueValidator#validateProperty(java.lang.Object, java.lang.Object[])
		 */
		public boolean validateProperty(Object value, Object[] properValues) {
			if (value instanceof String) {
				// Blanks are trimmed and case is ignored, so " TRUE " matches "true"; properValues
				// must be non-null once value is a String.
				String validatorValue = ((String) value).trim();
				for (int i = 0; i < properValues.length; i++) {
					if (validatorValue.equalsIgnoreCase((String) properValues[i]))
						return true;
				}
			}
			return false;
		}

	}
}
