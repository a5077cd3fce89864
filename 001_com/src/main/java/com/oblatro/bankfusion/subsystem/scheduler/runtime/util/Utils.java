package com.oblatro.bankfusion.subsystem.scheduler.runtime.util;

import com.oblatro.bankfusion.subsystem.security.runtime.util.UtilHelper;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.messaging.gateway.interfaces.IInvocationMode;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * This class provides utility methods for scheduler subsystem.
 */
public class Utils {
    public static final String CVS_REVISION = "$Revision: 1.1 $";//$NON-NLS-1$

    static {        
        Tracer.register( CVS_REVISION );
    }   
    
    /**
     * Fetch appropriate bankFusion environment object to execute read /tx commands.
     * 
     * @param cmdRequest command request
     * 
     * @return bankFusion environment
     */
    public static BankFusionEnvironment getBankFusionEnvironment(ICommandRequest cmdRequest) {
        // Every call builds a fresh environment through a new helper. The SCHEDULAR_START
        // invocation mode is always used, whatever the request carries.
        return new UtilHelper().createEnvironment(cmdRequest, IInvocationMode.SCHEDULAR_START);
    }
}
