package com.oblatro.bankfusion.subsystem.audit.runtime.constant;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Purpose: To share the fields used in various audit classes. Description: This class contains the information that is
 * shared between various audit interface related classes.
 */
public class AuditInfo {

    /** cvsrevision. */
    public static final String cvsRevision = "$Revision: 1.4 $";

    static {
        // Runs once when the class loads. LoggerAuditProvider logs LEVEL_INFO at info, and
        // LEVEL_DEBUG or any other value at debug.
        Tracer.register(cvsRevision);
    }

    /** level used when debug level is requested. */
    public static final int LEVEL_DEBUG = 0;

    /** level used when info level is requested. */
    public static final int LEVEL_INFO = 1;

}
