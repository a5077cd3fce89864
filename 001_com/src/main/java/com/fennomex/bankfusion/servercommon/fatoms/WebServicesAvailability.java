/*
 * Sets the server-wide web services availability flag from the step's boolean input through the
 * SystemInformationManager singleton, cast to IServerInformation, and then outputs TRUE.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.management.gateway.interfaces.IServerInformation;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractWebServicesAvailability;
import com.fennomex.bankfusion.utils.Tracer;

public class WebServicesAvailability extends AbstractWebServicesAvailability {
	public static final String cvsRevision = "$Revision: 1.3 $";
	
	static {
        Tracer.register(cvsRevision);
    }
	
	public WebServicesAvailability() {
		super();
	}
	
	public WebServicesAvailability(BankFusionEnvironment env) {
		super();
	}

	public void process(BankFusionEnvironment env) {

		boolean areWebServicesAvail = isF_IN_WSAVAILABILITY();
		
		((IServerInformation) SystemInformationManager.getInstance()).setWebServicesAvailable(areWebServicesAvail, env);
		
		// The output is TRUE whether the input turned availability on or off.
		setF_OUT_WSAVAILABILITY(Boolean.TRUE);

	}

}
