/*
 * A serializable holder that forwards microflow execution to MFExecuter and keeps an environment
 * through a setter and a getter.
 */
package com.oblatro.bankfusion.subsystem.microflow.runtime.impl;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
* Serializable wrapper that delegates microflow execution to {@link MFExecuter}.
*/
public class MFExecuterWrapper implements Serializable {

    BankFusionEnvironment environment;

    /**
     * Uses the env argument passed in, not the stored environment.
     */
    public HashMap executeMF(String mfID, BankFusionEnvironment env, Map params, boolean isSubProcess) {
        return MFExecuter.executeMF(mfID, env, params, isSubProcess);
    }

    public void setBankFusionEnvironment(BankFusionEnvironment environment) {
        this.environment = environment;
    }

    public BankFusionEnvironment getBankFusionEnvironment() {
        return this.environment;
    }
}
