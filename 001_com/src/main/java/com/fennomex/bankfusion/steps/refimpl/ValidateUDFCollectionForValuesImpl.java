package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.UDFDataCollection;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

/**
 * This is an extension of the abstract class AbstractValidateUDFCollectionForValues.
 * This step checks whether a UDF data collection holds any data groups.
 *
 */
public class ValidateUDFCollectionForValuesImpl extends AbstractValidateUDFCollectionForValues {

	/**
	 * Constructor
	 * 
	 * @param env
	 *            current bankfusion environment
	 */
	public ValidateUDFCollectionForValuesImpl(BankFusionEnvironment env) {
	}

	public ValidateUDFCollectionForValuesImpl() {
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

		// This stays false for a null collection or one with zero data groups. Only a collection
		// holding at least one group is reported valid.
		Boolean isValid = Boolean.FALSE;

		UDFDataCollection udfFields = getF_IN_udfFields();
		if (udfFields != null && udfFields.getUDFDataGroupCount() > 0) {
			isValid = Boolean.TRUE;
		}

		setF_OUT_isValid(isValid);

	}
}
