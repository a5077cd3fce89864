package com.oblatro.bankfusion.performance.audit.exception;

/**
 * Raised when a performance audit or threshold verification request cannot be carried out.
 */
public class PerformanceAuditException extends Exception {

    public static final String cvsRevision = "$Revision: 1.1 $";

    private static final long serialVersionUID = 1L;

    public PerformanceAuditException(String message) {
        super(message);
    }

    public PerformanceAuditException(String message, Throwable cause) {
        super(message, cause);
    }
}
