/*
 * Declares a Processable step with two String inputs, udfName and boName, and no outputs of its
 * own; both are set through the typed setters before process is called.
 */
package com.fennomex.bankfusion.steps.refimpl;

import java.util.Map;

public interface IRemoveUserDefinedFields extends com.fennomex.bankfusion.servercommon.steps.refimpl.Processable {
	
	
	 public final static String IN_udfName = "udfName"; //$NON-NLS-1$

	 public final static String IN_boName = "boName"; //$NON-NLS-1$

	
	
	@Override
	public void process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) throws com.fennomex.bankfusion.core.BankFusionException;

	 public String getF_IN_udfName() ;

	 public void setF_IN_udfName(String aF_IN_udfName) ;

	 public String getF_IN_boName() ;

	 public void setF_IN_boName(String aF_IN_boName) ;

	public Map getInDataMap();

}
