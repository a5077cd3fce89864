/*
 * Declares a step with no input or output fields; its contract is only process on a
 * BankFusionEnvironment, which may throw BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

public interface IPersistDataForSynchronization extends Processable {

    void process(BankFusionEnvironment env) throws BankFusionException;

}
