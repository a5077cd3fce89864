/*
 * Declares a Processable step with three inputs: a Boolean isLogOfAllUsers flag, an admin String
 * and a UsersList VectorTable. It has one String output, statusMessage, and offers both an input
 * map and an output map.
 */
package com.fennomex.bankfusion.steps.refimpl;

import java.util.Map;

public interface IResetUserLoginStatus extends com.fennomex.bankfusion.servercommon.steps.refimpl.Processable {
	
	
	 public final static String IN_isLogOfAllUsers = "isLogOfAllUsers"; //$NON-NLS-1$

	 public final static String IN_admin = "admin"; //$NON-NLS-1$

	 public final static String IN_UsersList = "UsersList"; //$NON-NLS-1$

	
	
	 public final static String OUT_statusMessage = "statusMessage"; //$NON-NLS-1$

	
	
	@Override
	public void process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) throws com.fennomex.bankfusion.core.BankFusionException;

	 /**
	  * Returns a Boolean wrapper, so an unset flag can be null and unboxing it throws
	  * NullPointerException.
	  */
	 public Boolean isF_IN_isLogOfAllUsers() ;

	 public void setF_IN_isLogOfAllUsers(Boolean aF_IN_isLogOfAllUsers) ;

	 public String getF_IN_admin() ;

	 public void setF_IN_admin(String aF_IN_admin) ;

	 public com.fennomex.bankfusion.core.VectorTable getF_IN_UsersList() ;

	 public void setF_IN_UsersList(com.fennomex.bankfusion.core.VectorTable aF_IN_UsersList) ;

	public Map getInDataMap();

	 public String getF_OUT_statusMessage() ;

	 public void setF_OUT_statusMessage(String aF_OUT_statusMessage) ;

	public Map getOutDataMap();

}
