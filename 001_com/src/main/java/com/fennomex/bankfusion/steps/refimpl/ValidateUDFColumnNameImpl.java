/*
 * Checks that a UDF column name is one ASCII letter followed only by ASCII letters or digits, and
 * outputs a validity flag and the name, which becomes empty when invalid.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public class ValidateUDFColumnNameImpl extends AbstractValidateUDFColumnName {

	/**
	 * Constructor
	 * 
	 * @param env
	 *            current bankfusion environment
	 */
	@SuppressWarnings("rawtypes")
	public ValidateUDFColumnNameImpl(BankFusionEnvironment env) {
	}

	public ValidateUDFColumnNameImpl() {
		super();
	}
	
	/**
	 * Execute command.
	 * 
	 * @param env
	 *            current bankfusion environment
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		
		String udfName = getF_IN_udfName();	
		
		// The whole string must match, so "Col1" passes, while "1Col", "Col_1" and "" fail.
		boolean isValid = udfName.matches("^[A-Za-z][A-Za-z0-9]*");
			
		if (! isValid) {		
			// An invalid name is never passed on as output.
			udfName = "";
		}

		setF_OUT_udfName(udfName);
		setF_OUT_isValid(isValid);
	}
}
