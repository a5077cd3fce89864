/*
 * Works out the default value for a user-defined field. A PickList display type always gets an
 * empty default. Otherwise the given default is kept when valid for the data type, and replaced by
 * the data type's own default when not.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.common.runtimeworkbench.util.udf.UserDefinedFieldsUtil;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

/**
 * UDF Related Fstep
 * 
 * 
 */
public class UpdateDefaultValueForDisplayTypeImpl extends AbstractUpdateDefaultValueForDisplayType {

	public UpdateDefaultValueForDisplayTypeImpl(BankFusionEnvironment env) {
		super();
	}

	public UpdateDefaultValueForDisplayTypeImpl() {
		super();
	}

	public void process(BankFusionEnvironment env) throws BankFusionException {
		String updatedDefaultValue = null;
		String datatype = getF_IN_datatype();
		String displayType = getF_IN_displayType();
		String defaultValue = getF_IN_defaultValue();
		// The comparison is case-sensitive, so picklist in lower case goes down the validation
		// path.
		if (displayType.equals("PickList")) {
			updatedDefaultValue = "";
		} else {
			boolean isValidValue = UserDefinedFieldsUtil.validateDataTypeValues(datatype, defaultValue);
			if (isValidValue) {
				updatedDefaultValue = defaultValue;
			} else {
				updatedDefaultValue = UserDefinedFieldsUtil.getDefaultValue(datatype);
			}
		}
		this.setF_OUT_defaultValue(updatedDefaultValue);
	}

}
