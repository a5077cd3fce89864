/*
 * Step base with no inputs or outputs: both constructors and process are empty, so an instance
 * does nothing unless a subclass overrides process.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public abstract class AbstractNullFatom implements INullFatom {

    public AbstractNullFatom(BankFusionEnvironment env) {
    }

    public AbstractNullFatom() {
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }
}
