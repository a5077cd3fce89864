package com.fennomex.bankfusion.validation;

import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.validator.ValidatorHelper;

/**
 * This class sets rules for the fixed length validator. Parameters: LENGTH, TEMPLATE CHARACTER, PADDING ON LEFT (default FALSE) and
 * VALIDATE EMPTY STRING (default TRUE).
 */
public class FixedLengthValidatorDesign extends ValidatorDesign {

	/**
	 * Version
	 */
	public static final String cvsRevision = "$Revision: 1.7 $"; //$NON-NLS-1$

	static {
		Tracer.register(cvsRevision);
	}

	// Parameter Names.(keys)
	public static final String TCHAR = "TEMPLATE CHARACTER";
	public static final String LENGTH = "LENGTH";
	public static final String LEFT_PAD = "PADDING ON LEFT";
	public static final String EMPTY_STR = "VALIDATE EMPTY STRING";

	/**
	 * Listed as a proper value for both flags, so a blank entry passes EMPTY_STRValidator. Because
	 * input is trimmed first, "  " passes too.
	 */
	public static final String EMPTY_STRING = "";

	public static final String LEN_ERROR = "Length should not be greater than 1";

	/*
	 * Validator for template character. Only a character/string of length 1 is allowed.
	 */
	public final ParameterDescriptor TCHAR_PD = new ParameterDescriptor("TCHAR", null, new String[] { LEN_ERROR }, new TCHARValidator());

	public final ParameterDescriptor LENGTH_PD = new ParameterDescriptor(LENGTH, null, new String[] { "Enter valid input" }, new LengthFieldValidator());

	/*
	 * Validator for Padding and Empty String.
	 */
	public final ParameterDescriptor LEFT_PAD_PD = new ParameterDescriptor("LEFT_PAD", Boolean.FALSE.toString(), new String[] {
			Boolean.TRUE.toString(), Boolean.FALSE.toString(), EMPTY_STRING }, new EMPTY_STRValidator());

	/**
	 * Defaults to "true". Accepts true, false or blank, in any case.
	 */
	public final ParameterDescriptor EMPTY_STR_PD = new ParameterDescriptor("EMPTY_STR", Boolean.TRUE.toString(), new String[] {
			Boolean.TRUE.toString(), Boolean.FALSE.toString(), EMPTY_STRING }, new EMPTY_STRValidator());

	/**
	 * The map keys are the display names above, while the descriptors' own ids ("TCHAR",
	 * "LEFT_PAD", "EMPTY_STR") are different strings. TCHAR's only proper value is LEN_ERROR,
	 * which TCHARValidator ignores.
	 */
	public FixedLengthValidatorDesign(ValidatorHelper helper) {
		super(helper, null, null);

		// puts all the parameter descriptors against their keys.
		parameterDescriptors.put(TCHAR, TCHAR_PD);
		parameterDescriptors.put(LENGTH, LENGTH_PD);
		parameterDescriptors.put(LEFT_PAD, LEFT_PAD_PD);
		parameterDescriptors.put(EMPTY_STR, EMPTY_STR_PD);
	}

	/*
	 * Fixed parameter list
	 */
	public String[] getFixedParameterNames() {
		// LENGTH is listed before TCHAR here, unlike the order used in the constructor.
		String[] paramLst = new String[4];

		paramLst[0] = LENGTH;
		paramLst[1] = TCHAR;
		paramLst[2] = LEFT_PAD;
		paramLst[3] = EMPTY_STR;

		return paramLst;
	}

}
