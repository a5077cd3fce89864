/*
 * Narrows the subsystem factory's getStaticBP so it returns this package's StaticMicroFlow.
 */
package com.fennomex.bankfusion.servercommon.microflow;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public interface IMFFactory extends com.oblatro.bankfusion.subsystem.microflow.IMFFactory {

    @Override
    public StaticMicroFlow getStaticBP(String bpName, BankFusionEnvironment environment);

}
