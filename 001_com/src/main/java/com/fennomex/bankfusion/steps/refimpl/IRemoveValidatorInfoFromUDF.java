/*
 * Declares a Processable step with two String inputs, associatedBOName and udfName, whose keys are
 * the constant names without IN_, and with no outputs of its own.
 */
package com.fennomex.bankfusion.steps.refimpl;

import java.util.Map;

public interface IRemoveValidatorInfoFromUDF extends com.fennomex.bankfusion.servercommon.steps.refimpl.Processable {
	
	
	 public final static String IN_associatedBOName = "associatedBOName"; //$NON-NLS-1$

	 public final static String IN_udfName = "udfName"; //$NON-NLS-1$

	
	
	@Override
	public void process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) throws com.fennomex.bankfusion.core.BankFusionException;

	 public String getF_IN_associatedBOName() ;

	 public void setF_IN_associatedBOName(String aF_IN_associatedBOName) ;

	 public String getF_IN_udfName() ;

	 public void setF_IN_udfName(String aF_IN_udfName) ;

	public Map getInDataMap();

}
