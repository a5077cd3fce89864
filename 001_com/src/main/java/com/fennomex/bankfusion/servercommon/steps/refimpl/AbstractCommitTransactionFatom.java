/*
 * Base step that only implements ICommitTransactionFatom; both constructors ignore env, and
 * process does nothing.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public abstract class AbstractCommitTransactionFatom implements ICommitTransactionFatom {

    public AbstractCommitTransactionFatom() {
        super();
    }

    public AbstractCommitTransactionFatom(BankFusionEnvironment env) {
        super();
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

}
