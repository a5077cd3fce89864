package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.UDFDataCollection;
import bf.com.oblatro.bankfusion.attributes.UDFInformation;

import com.oblatro.bankfusion.common.runtimeworkbench.util.udf.UserDefinedFieldsUtil;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

/**
 * Returns the user-defined fields of one business object, prepared for display.
 */
public class GetAllUDFFieldsImpl extends AbstractGetAllUDFFields {

	public GetAllUDFFieldsImpl(BankFusionEnvironment env) {
		super();		
	}
	
	public GetAllUDFFieldsImpl(){
		super();
	}

	/**
	 * @see com.fennomex.bankfusion.steps.refimpl.AbstractGetAllUDFFields#process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment)
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException {
		String boName = getF_IN_BOName();
		
		//Get a UDF Component -> For a Business Entity 
		UDFDataCollection udfDataCollection = UserDefinedFieldsUtil.getUDFFieldsForBO(boName);
		
		UDFInformation udfInfoList[] = udfDataCollection.getUDFDataGroup();
		
		//For displaying purpose, select the first UDF field.
		if(udfInfoList.length > 0 ){
			udfInfoList[0].setSELECT(true);
		}
		
		//UDFName Header Override - Since only name is used as key . Display Name is used to display override.
		modifyUDFNameForDisplay(udfDataCollection);

		modifyDefaultValuesForDisplay(udfDataCollection);
		
		//Set the Output
		setF_OUT_udfFields(udfDataCollection);
		
	}

	/**
	 * Converts Y/N default values of Boolean UDF fields to true/false.
	 */
	private void modifyDefaultValuesForDisplay(UDFDataCollection udfDataCollection) {
		UDFInformation []  udfArray = udfDataCollection.getUDFDataGroup();
		for(UDFInformation udf : udfArray){
			// Matched case-insensitively. A Boolean field must have a non-null default. For
			// example, "y" becomes "true", while values other than Y or N, such as "true", pass
			// through unchanged.
			if(udf.getUDFFIELDDETAILS().getDATATYPE().getBASEDATATYPE().equalsIgnoreCase("Boolean")){
				String defaultValue = udf.getUDFFIELDDETAILS().getDEFAULTVALUE();
				if(defaultValue.equalsIgnoreCase("Y")){					
					defaultValue="true";
				}else if (defaultValue.equalsIgnoreCase("N")){
					defaultValue="false";					
				}
				udf.getUDFFIELDDETAILS().setDEFAULTVALUE(defaultValue);
			}
		}
		
	}

	/**
	 * Replaces each UDF name by its display name.
	 */
	private void modifyUDFNameForDisplay(UDFDataCollection udfDataCollection) {
		UDFInformation []  udfArray = udfDataCollection.getUDFDataGroup();
		for(UDFInformation udf : udfArray){
			String udfName = udf.getUDFNAME();
			udfName = UserDefinedFieldsUtil.getDisplayNameFromColumnName(udfName);
			udf.setUDFNAME(udfName);			
		}
	}

}
