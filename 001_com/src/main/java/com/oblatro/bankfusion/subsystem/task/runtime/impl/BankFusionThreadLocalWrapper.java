/*
 * Holds no state. Each call returns the BankFusion environment bound to the calling thread, so the
 * result depends on the thread that calls, not on the one that created the wrapper.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;

import java.io.Serializable;

public class BankFusionThreadLocalWrapper implements Serializable {
    public BankFusionEnvironment getBankFusionEnvironment( ) {
        return BankFusionThreadLocal.getBankFusionEnvironment();
    }

}
