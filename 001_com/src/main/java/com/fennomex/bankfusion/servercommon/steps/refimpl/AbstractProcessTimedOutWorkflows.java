/*
 * Step base with no fields: the constructors ignore their input and process is empty, so any
 * behaviour must come from a subclass overriding process.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public abstract class AbstractProcessTimedOutWorkflows implements IProcessTimedOutWorkflows {

    public AbstractProcessTimedOutWorkflows(BankFusionEnvironment env) {
    }

    public AbstractProcessTimedOutWorkflows() {
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

}
