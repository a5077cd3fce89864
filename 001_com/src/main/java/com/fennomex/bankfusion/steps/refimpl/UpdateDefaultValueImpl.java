/*
 * Looks up the default value for the incoming datatype name through the UDF utility and publishes
 * it unchanged as the step's output, with no checks of its own on the datatype.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.common.runtimeworkbench.util.udf.UserDefinedFieldsUtil;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public class UpdateDefaultValueImpl extends AbstractUpdateDefaultValue {

    public UpdateDefaultValueImpl(BankFusionEnvironment env) {
        
    }


    public UpdateDefaultValueImpl() {
		super();
	}


	public void process(BankFusionEnvironment env) throws BankFusionException {
    	String datatype = getF_IN_datatype();
    	
    	String defaultValue = UserDefinedFieldsUtil.getDefaultValue(datatype);
    	setF_OUT_defaultValue(defaultValue);
    }

}
