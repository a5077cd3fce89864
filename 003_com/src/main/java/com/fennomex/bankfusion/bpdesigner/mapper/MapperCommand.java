package com.fennomex.bankfusion.bpdesigner.mapper;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * A change made in the mapper (a mapping added or removed). The mapper page runs each command at
 * once and keeps it, so that Cancel can undo all of them, newest first.
 */
public abstract class MapperCommand {

    public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Makes the change.
     */
    public abstract void execute();

    /**
     * Takes back the change made by execute.
     */
    public abstract void undo();
}
