/*
 * A serializable base class with no state of its own; loading it passes its revision string to
 * Tracer.register.
 */
package com.fennomex.bankfusion.core;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Common base of the platform's serializable objects.
 */
public class BankFusionObject implements java.io.Serializable {

    private static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * A fixed serialVersionUID stops recompiling this class from breaking the reading of instances
     * already serialized.
     */
    private static final long serialVersionUID = 1L;
}
