/*
 * Combines IExternalInteractionStep with IDynamicTagHolder. Its process(env, step) restates the
 * method IExternalInteractionStep declares, so message descriptors and extension points come from
 * that interface.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.microflow.IDynamicTagHolder;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public interface IEndFatom extends IExternalInteractionStep, IDynamicTagHolder {

	@Override
	public void process(BankFusionEnvironment env, ActivityStep step) throws BankFusionException;
}
