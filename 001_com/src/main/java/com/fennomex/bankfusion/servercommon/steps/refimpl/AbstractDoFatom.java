/*
 * Base step that only implements IDoFatom; both constructors ignore env, and process does nothing.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public abstract class AbstractDoFatom implements IDoFatom {

    public AbstractDoFatom() {
        super();
    }

    public AbstractDoFatom(BankFusionEnvironment env) {
        super();
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

}
