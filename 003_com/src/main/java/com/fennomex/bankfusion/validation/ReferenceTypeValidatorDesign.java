package com.fennomex.bankfusion.validation;

import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.validator.ValidatorHelper;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class sets rules for the reference type validator
 */
public class ReferenceTypeValidatorDesign extends ValidatorDesign {

	/**
	 * Version
	 */
	public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * verbose logger client code.
	 */
	private static final transient Log logger = LogFactory.getLog(ReferenceTypeValidatorDesign.class.getName());

	/**
	 * Button names and styles go to ValidatorDesign unchanged. The helper-only constructor passes
	 * null for both and registers no parameter descriptors.
	 */
	public ReferenceTypeValidatorDesign(ValidatorHelper vh, String[] buttonNames, int[] buttonStyles) {
		super(vh, buttonNames, buttonStyles);
	}

	/**
	 * Constructor.
	 * 
	 * @param helper
	 *            An instance of {@link ValidatorHelper}
	 */
	public ReferenceTypeValidatorDesign(ValidatorHelper helper) {
		super(helper, null, null);
	}
}
