/*
 * Defines a processable step with no declared inputs or outputs; its one member, process, takes a
 * BankFusionEnvironment.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

public interface IForceSystemToOnline extends Processable {

   	public void process(BankFusionEnvironment env) throws BankFusionException;

}
