/*
 * Logs out the user named by the request header's locator, with auditing switched off, passing the
 * request data through to the logout call. It uses the thread's BankFusionEnvironment, or a new
 * one built with a null argument when the thread has none.
 */
package com.oblatro.bankfusion.offline.impl;

import com.oblatro.bankfusion.common.command.ICommandRequest;
import com.oblatro.bankfusion.common.command.ICommandResponse;
import com.oblatro.bankfusion.offline.IOfflineSynchronizer;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.Logout;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;

/**
 * This class logs out the user of the request header, without auditing the logout.   
 *
 */
public class LogOutSynchronizer implements IOfflineSynchronizer {

	/**
	 * Replaceable through setLogout; synchronize sets the audit flag to false on every call, so an
	 * injected instance also ends up with auditing off.
	 */
	private Logout logout;

	public LogOutSynchronizer(){
		logout = new Logout();
	}
	
	public void synchronize(ICommandRequest request, ICommandResponse response) {

        final String userLocAsString = request.getHeader().getUserLocator();
        
        final ObjectLocator userLocn = new ObjectLocator(userLocAsString);
        
    	BankFusionEnvironment bankFusionEnvironment = BankFusionThreadLocal.getBankFusionEnvironment();
       	if(bankFusionEnvironment == null)
    	{
    		bankFusionEnvironment = new BankFusionEnvironment(null);
    	}
    	logout.setAuditRequired(false);
       	logout.logout(userLocn, bankFusionEnvironment, request.getData());
	}	
	
	public void setLogout(Logout logout) {
		this.logout = logout;
	}
	
}
