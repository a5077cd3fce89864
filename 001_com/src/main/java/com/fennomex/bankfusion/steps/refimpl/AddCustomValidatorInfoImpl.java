/*
 * Refreshes the custom validator data held for one user-defined field: process first removes the
 * stored data keyed by the field's column name and associated BO, then publishes the field's
 * CUSTOMVALIDATORS value when it is a UDFValidatorInformation.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.UDFInformation;
import bf.com.oblatro.bankfusion.attributes.UDFValidatorInformation;

import com.oblatro.bankfusion.common.runtimeworkbench.util.udf.UserDefinedFieldsUtil;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public class AddCustomValidatorInfoImpl extends AbstractAddCustomValidatorInfo {

    public AddCustomValidatorInfoImpl(BankFusionEnvironment context) {
        super(context);
    }
    
    public AddCustomValidatorInfoImpl() {
    	super();
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {        
        UDFInformation udfInformation = getF_IN_udfInformation();
        // Removal runs before publishing; when CUSTOMVALIDATORS is null or another type,
        // instanceof fails and the field is left with its validator data removed.
        this.removeCustomvalidatorInfo(udfInformation);
        Object customValidatorObject = udfInformation.getCUSTOMVALIDATORS();
        
        if (customValidatorObject instanceof UDFValidatorInformation) {
        	UDFValidatorInformation customValidatorInfo = (UDFValidatorInformation) customValidatorObject; 
			UserDefinedFieldsUtil.publishDataToUDFValidatorInformation(customValidatorInfo);
        }
    }
    
    private void removeCustomvalidatorInfo(UDFInformation udfInformation){
    	String udfName = udfInformation.getUDFNAME();
    	// The removal key uses the column name derived from the UDF display name, not the display
    	// name itself.
    	udfName = UserDefinedFieldsUtil.getColumnNameFromDisplayName(udfName);
    	String boName = udfInformation.getASSOCIATEDBO();
    	UserDefinedFieldsUtil.removeDataFromUDFValidatorInformation(udfName , boName);
    }

}
