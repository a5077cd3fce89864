/*
 * Hands out a new MicroflowHelper bound to the given environment on every call. Nothing is shared
 * between calls, so each helper resolves and caches its own session, manager and service.
 */
package com.oblatro.bankfusion.subsystem.microflow.runtime.impl;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.microflow.IMicroflowHelper;
import com.fennomex.bankfusion.servercommon.microflow.IMicroflowHelperFactory;

public class MicroflowHelperFactory implements IMicroflowHelperFactory {

	public MicroflowHelperFactory() {
		super();
	}

	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.servercommon.microflow.IMicroflowHelperFactory#getMicroflowHelper(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment)
	 */
	@Override
	public IMicroflowHelper getMicroflowHelper(BankFusionEnvironment environment) {
		return new MicroflowHelper(environment);
	}

}
