/*
 * Picks the first ticked parameter from a parameter collection and outputs its name, data type and
 * value. The outputs are reset to empty strings first, so a null collection, a null group array or
 * no ticked entry all yield empty outputs.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.ParameterCollection;
import bf.com.oblatro.bankfusion.attributes.ParameterInformation;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public class GetSelectedParametersImpl extends AbstractGetSelectedParameters {
	
	public GetSelectedParametersImpl(BankFusionEnvironment env){
	}
	
	public GetSelectedParametersImpl(){
	}
	public void process(BankFusionEnvironment env) throws BankFusionException{
		// The reset runs before any check, so values from an earlier call on this instance never
		// survive a call that finds nothing.
		initializeValues();
		ParameterCollection parameters = getF_IN_parameters();
		if(parameters != null)
		{
			ParameterInformation[] paramterArray = parameters.getParameterGroup();
			if(paramterArray!=null)
			{
				getSelectedParameterValuesFromArray(paramterArray);
			}
		}
	}

	/**
	 * Sets the outputs from the first selected parameter.
	 * @param paramterArray
	 */
	private void getSelectedParameterValuesFromArray(ParameterInformation[] paramterArray) {
		// Null entries are skipped. The break stops at the first selected entry, so with entries 2
		// and 4 ticked, entry 2 supplies the outputs.
		for (ParameterInformation parameter :paramterArray)
		{
			if(parameter != null){
				
				boolean isSelected = parameter.getSELECT();				
				if(isSelected){
					setF_OUT_name(parameter.getPARAMETERNAME());
					setF_OUT_datatype(parameter.getPARAMETERDATATYPE());
					setF_OUT_value(parameter.getPARAMETERVALUE());
					break;
				}
			}
		}
	}

	private void initializeValues() {
		setF_OUT_name("");
		setF_OUT_datatype("");
		setF_OUT_value("");
	}

}
