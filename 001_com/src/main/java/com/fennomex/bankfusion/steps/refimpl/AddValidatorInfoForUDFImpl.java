/*
 * Attaches a validator to an existing user-defined field. The field name is converted to its
 * column form and, together with the object name, used to load the stored record for the field. A
 * validator named CustomValidator is published as UDF validator information built from the step
 * input. Any other name is looked up, given its parameter collection and class details, added to
 * the field's existing validator collection and stored back on the record.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.ParameterCollection;
import bf.com.oblatro.bankfusion.attributes.UDFValidatorInformation;
import bf.com.oblatro.bankfusion.attributes.ValidatorCollection;
import bf.com.oblatro.bankfusion.attributes.ValidatorInformation;

import com.oblatro.bankfusion.common.runtimeworkbench.util.udf.UserDefinedFieldsUtil;
import com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation;
import com.fennomex.bankfusion.bo.refimpl.IBOValidatorInformation;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.List;

public class AddValidatorInfoForUDFImpl extends AbstractAddValidatorInfoForUDF {

	/**
     * Constructor
     * @param env
     */
    public AddValidatorInfoForUDFImpl(BankFusionEnvironment env) {

    }    

    public AddValidatorInfoForUDFImpl() {
	}


	/* (non-Javadoc)
     * @see com.fennomex.bankfusion.steps.refimpl.AbstractAddValidatorInfoForUDF#process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment)
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
    	String udfName = this.getF_IN_udfName();
    	// The name is converted the same way as when the field was added, so the lookup matches
    	// the stored column name.
    	udfName = UserDefinedFieldsUtil.getColumnNameFromDisplayName(udfName);
    	String associatedBOName = this.getF_IN_associatedBOName();
    	IBOUDFInformation  udfInformationBO = UserDefinedFieldsUtil.getBOForUDFInfo(associatedBOName, udfName);
    	ValidatorCollection existingValidators = UserDefinedFieldsUtil.getValidatorInfoFromBO(udfInformationBO);
    	
    	// A field with no validators yet starts from an empty collection, so on the standard path
    	// the new validator becomes its first entry.
    	if(existingValidators == null){
    		existingValidators  = new ValidatorCollection();
    	}
    	
    	String validatorName = this.getF_IN_validatorName();
    	
    	// The custom path leaves existingValidators untouched. It only sets the custom flag, field
    	// name, object name and validator name on the input before publishing it.
    	if("CustomValidator".equals(validatorName)){
    		UDFValidatorInformation udfValidatorInfo = this.getF_IN_UDFValidatorInformation();
    		udfValidatorInfo.setISCUSTOMVALIDATOR(true);
			udfValidatorInfo.setUDFNAME(udfName);
			udfValidatorInfo.setASSOCIATEDBO(associatedBOName);
			udfValidatorInfo.setVALIDATORNAME(validatorName);
			UserDefinedFieldsUtil.publishDataToUDFValidatorInformation(udfValidatorInfo);
    	}
    	else{
    	
	    	//get parameters for the specified validator and the user defined info and add it to the validator collection
	    	List parameterBOList = UserDefinedFieldsUtil.getParameterBOForValidator(validatorName);
	    	ParameterCollection parameters = UserDefinedFieldsUtil.getParameterCollectionFromBO(parameterBOList);
	    	// The count is taken from the collection that is set on the validator, so the two
	    	// always agree.
	    	int parameterCount = parameters.getParameterGroupCount();
	
	    	IBOValidatorInformation validatorInformationBO = UserDefinedFieldsUtil.getValidatorInfoForName(validatorName);
	    	
	    	ValidatorInformation validator = new ValidatorInformation();
	    	validator.setVALIDATORNAME(validatorName);
	    	validator.setPARAMETERS(parameters);
	    	validator.setPARAMETERCOUNT(parameterCount);
	    	validator.setCLASSNAME(validatorInformationBO.getF_CLASSNAME());
	    	validator.setISCUSTOMVALIDATOR(validatorInformationBO.isF_ISCUSTOMVALIDATOR());
	    	// A new entry starts with SELECT set to false before it is added and the whole
	    	// collection is written back to the field's record.
	    	validator.setSELECT(Boolean.FALSE);
	    	
	    	existingValidators.addValidatorGroup(validator);
	    	UserDefinedFieldsUtil.setValidatorInfoToBO(udfInformationBO, existingValidators);
    	}

    }
}
