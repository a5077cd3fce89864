package com.oblatro.bankfusion.subsystem.security.runtime.exception;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Thrown when the access decision refuses the current user an operation, for example running a
 * microflow without the permission it needs.
 */
public class AccessDeniedException extends org.acegisecurity.AccessDeniedException {

    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    public AccessDeniedException(String msg) {
        super(msg);
    }

    public AccessDeniedException(String msg, Throwable t) {
        super(msg, t);
    }
}
