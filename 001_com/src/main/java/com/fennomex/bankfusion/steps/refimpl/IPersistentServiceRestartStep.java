/*
 * Declares a fieldless step: process on a BankFusionEnvironment is the whole contract, and its
 * only declared failure is BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

public interface IPersistentServiceRestartStep extends Processable {

    void process(BankFusionEnvironment env) throws BankFusionException;

}
