/*
 * Declares a Processable step whose only input is the String boName, set through setF_IN_boName,
 * and which declares no outputs of its own.
 */
package com.fennomex.bankfusion.steps.refimpl;

import java.util.Map;

public interface IResetCacheForUDFScreens extends com.fennomex.bankfusion.servercommon.steps.refimpl.Processable {
	
	
	 public final static String IN_boName = "boName"; //$NON-NLS-1$

	
	
	@Override
	public void process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) throws com.fennomex.bankfusion.core.BankFusionException;

	 public String getF_IN_boName() ;

	 public void setF_IN_boName(String aF_IN_boName) ;

	public Map getInDataMap();

}
