/*
 * Defines a step with no inputs or outputs: both constructors and process have empty bodies, and
 * the environment argument is never stored.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public abstract class AbstractForceSystemToOnline implements IForceSystemToOnline {

    public AbstractForceSystemToOnline() {
    }
    public AbstractForceSystemToOnline(BankFusionEnvironment env) {
    }
    public void process(BankFusionEnvironment env)
            throws BankFusionException {
    }

    
 }
