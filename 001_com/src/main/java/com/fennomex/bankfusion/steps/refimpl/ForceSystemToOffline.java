/*
 * Switches the system to offline mode through OfflineServiceHelper; getBranchStatus is called
 * first and its result is not used.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.offline.helper.OfflineServiceHelper;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public class ForceSystemToOffline extends AbstractForceSystemToOffline implements
		IForceSystemToOffline {

	public ForceSystemToOffline() {
		super();
	}
	
	public ForceSystemToOffline(BankFusionEnvironment env) {
		super();
	}
	
	public void process(BankFusionEnvironment env) throws BankFusionException {
		OfflineServiceHelper offlineservice = new OfflineServiceHelper();
		// Called statically on the class before the instance method forceSystemToOffline runs.
		OfflineServiceHelper.getBranchStatus();
		offlineservice.forceSystemToOffline();
	}

}
