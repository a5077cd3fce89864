/*
 * Design for the enumeration validator that adds no parameters or behaviour of its own. One
 * constructor passes caller-supplied button names and styles to the base class. The other passes
 * null for both, so that design has no buttons.
 */
package com.fennomex.bankfusion.validation;

import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.validator.ValidatorHelper;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class sets rules for the enumeration validator
 */
public class EnumerationValidatorDesign extends ValidatorDesign {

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
	private static final transient Log logger = LogFactory.getLog(EnumerationValidatorDesign.class.getName());

	public EnumerationValidatorDesign(ValidatorHelper vh, String[] buttonNames, int[] buttonStyles) {
		super(vh, buttonNames, buttonStyles);
	}

	public EnumerationValidatorDesign(ValidatorHelper helper) {
		super(helper, null, null);
	}
}
