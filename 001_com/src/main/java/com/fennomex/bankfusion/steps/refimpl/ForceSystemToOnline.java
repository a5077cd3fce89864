/*
 * Switches the system to online mode by delegating to a new OfflineServiceHelper; the environment
 * passed to the constructor and to process is not used.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.offline.helper.OfflineServiceHelper;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public class ForceSystemToOnline extends AbstractForceSystemToOnline implements
		IForceSystemToOnline {

	public ForceSystemToOnline() {
		super();
	}
	public ForceSystemToOnline(BankFusionEnvironment env) {
		super();
	}
	
	public void process(BankFusionEnvironment env) throws BankFusionException {
		OfflineServiceHelper offlineservice = new OfflineServiceHelper();
		offlineservice.forceSystemToOnline();
	}

}
