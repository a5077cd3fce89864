/*
 * Marks a step kind that runs only through Processable's process call with the environment and
 * adds no members of its own.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public interface IBPStep extends Processable {

	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException;
}
