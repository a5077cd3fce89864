/*
 * Base step that only implements IEndComplexIterator; both constructors ignore env, and process
 * does nothing.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public abstract class AbstractEndComplexIterator implements IEndComplexIterator {

    public AbstractEndComplexIterator() {
        super();
    }

    public AbstractEndComplexIterator(BankFusionEnvironment env) {
        super();
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

}
