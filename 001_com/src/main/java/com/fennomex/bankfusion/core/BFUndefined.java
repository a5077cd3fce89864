package com.fennomex.bankfusion.core;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * The marker for "no value" where null cannot be stored, for example as a value of a Hashtable.
 * There is one instance; one read back from a stream is replaced by it, so instanceof and
 * identity checks both work.
 */
public final class BFUndefined implements java.io.Serializable {

    private static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private static final BFUndefined INSTANCE = new BFUndefined();

    private BFUndefined() {
    }

    /**
     * Returns the one instance.
     * 
     * @return the undefined marker
     */
    public static BFUndefined getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the instance single across serialization.
     */
    private Object readResolve() {
        return INSTANCE;
    }
}
