package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * One persistence factory used by a thread, together with the stack trace of the place that
 * obtained it (see {@link PersistenceFactoryComposition}).
 */
public class ThreadAssociatedObjects {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private IPersistenceObjectsFactory factory;

    private StackTraceElement[] stackTrace;

    public IPersistenceObjectsFactory getFactory() {
        return factory;
    }

    public void setFactory(IPersistenceObjectsFactory factory) {
        this.factory = factory;
    }

    public StackTraceElement[] getStackTrace() {
        return stackTrace;
    }

    public void setStackTrace(StackTraceElement[] stackTrace) {
        this.stackTrace = stackTrace;
    }
}
