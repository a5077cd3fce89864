/*
 * Base step on DynamicTagHolder with no inputs or outputs of its own. process forwards env and the
 * activity step to the superclass.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.microflow.DynamicTagHolder;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public abstract class AbstractEndFatom extends DynamicTagHolder implements IEndFatom {

    public AbstractEndFatom() {
        super();
    }

    public AbstractEndFatom(BankFusionEnvironment env) {
        super();
    }

    /**
     * The superclass call is all this process does, so overrides should keep it.
     */
    public void process(BankFusionEnvironment env, ActivityStep as) throws BankFusionException {
        super.process(env, as);

    }

}
