/*
 * Sets the server-wide web services authentication flag from the step's boolean input through the
 * SystemInformationManager, cast to IServerInformation, and outputs TRUE once that call returns.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.management.gateway.interfaces.IServerInformation;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractWebServicesAuthentication;
import com.fennomex.bankfusion.utils.Tracer;

public class WebServicesAuthentication extends AbstractWebServicesAuthentication {
	public static final String cvsRevision = "$Revision: 1.3 $";
	
	static {
        Tracer.register(cvsRevision);
    }
	
	public WebServicesAuthentication() {
		super();
	}
	
	public WebServicesAuthentication(BankFusionEnvironment env) {
		super();
	
	}

	public void process(BankFusionEnvironment env) {
		
		boolean areWebServicesAuth = isF_IN_WSAUTHENTICATION();
		
		((IServerInformation) SystemInformationManager.getInstance()).setWebServicesAuthenticated(areWebServicesAuth, env);
		
		// TRUE is output whatever the input was, so the output does not tell whether
		// authentication was switched on or off.
		setF_OUT_WSAUTHENTICATION(Boolean.TRUE);
	}

}
