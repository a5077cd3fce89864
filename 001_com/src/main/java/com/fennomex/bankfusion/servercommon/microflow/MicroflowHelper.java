package com.fennomex.bankfusion.servercommon.microflow;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

/**
 * Adds only constructors, and each one passes straight to the matching subsystem helper
 * constructor.
 */
public class MicroflowHelper extends com.oblatro.bankfusion.subsystem.microflow.runtime.impl.MicroflowHelper {

    public MicroflowHelper() {
    }
    /**
     * Creates a helper for the given environment.
     * @param bfEnv
     *            the BankFusion environment
     * 
     */
    public MicroflowHelper(BankFusionEnvironment bfEnv) {
        super(bfEnv);
    }

}
