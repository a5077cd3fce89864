/*
 * Implements IBatchFactory with no methods of its own, and loading the class registers its
 * revision string with Tracer.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.IBatchFactory;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Factory for the batch subsystem.
 */
public final class BatchFactory implements IBatchFactory
{

    public static final String cvsRevision = "$Revision: 1.2 $";
    static
    {
        Tracer.register(cvsRevision);
        
    }


}
