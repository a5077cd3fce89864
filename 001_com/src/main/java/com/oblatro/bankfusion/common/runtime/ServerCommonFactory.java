/*
 * Final IServerCommonFactory implementation with no members beyond registering its revision string
 * with Tracer at class load.
 */
package com.oblatro.bankfusion.common.runtime;

import com.oblatro.bankfusion.common.runtime.service.IServerCommonFactory;
import com.fennomex.bankfusion.utils.Tracer;

public final class ServerCommonFactory implements IServerCommonFactory{

    public static final String cvsRevision = "$Revision: 1.2 $";

    static{
        Tracer.register(cvsRevision);
    }
    
   
}
