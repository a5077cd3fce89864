/*
 * Passes the type and value of the entitlement input to a new EntitlementsInspect; process sets no
 * output, so any effect comes from inspect itself.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import bf.com.oblatro.bankfusion.attributes.Entitlement;

import com.oblatro.bankfusion.subsystem.security.runtime.impl.EntitlementsInspect;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractIsEntitledStep;

public class IsEntitledStep extends AbstractIsEntitledStep {

	public IsEntitledStep(BankFusionEnvironment env) {
		super(env);

	}
	public IsEntitledStep() {
		super();
	}

	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		EntitlementsInspect eInspect = new EntitlementsInspect();
		// The entitlement input must not be null, because its getters are called directly.
		Entitlement entitlement = this.getF_IN_Entitlement();
		eInspect.inspect(entitlement.getEntitlementType(),entitlement.getEntitlementValue());
	}

}
