package com.oblatro.bankfusion.subsystem.microflow;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.microflow.StaticMicroFlow;

/**
 * Supplies StaticMicroFlow definitions by name. MFFactoryProvider picks the implementation class
 * from a property.
 */
public interface IMFFactory {

    public static final String cvsRevision = "$Revision: 1.3 $";

    /**
     * Returns the <code>StaticMicroFlow</code> for the given name.
     * 
     * @param bpName
     * @param brc
     * @return StaticMicroFlow
     */

    public StaticMicroFlow getStaticBP(String bpName, BankFusionEnvironment brc);

}
