/*
 * Writes audit text to the "BankFusion.SECURITY" commons-logging category, choosing info or debug
 * output from the audit level it is given.
 */
package com.oblatro.bankfusion.subsystem.audit.runtime.impl;

import com.oblatro.bankfusion.subsystem.audit.IAuditInformationProvider;
import com.oblatro.bankfusion.subsystem.audit.runtime.constant.AuditInfo;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Description: Audit information provider used to log information to the standard logging mechanism
 */
public class LoggerAuditProvider implements IAuditInformationProvider {

    /** cvsrevision. */
    public static final String cvsRevision = "$Revision: 1.5 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log logger = LogFactory.getLog("BankFusion.SECURITY");


    /* (non-Javadoc)
     * @see com.fennomex.bankfusion.subsystem.audit.IAuditInformationProvider#audit(int, java.lang.String)
     */
    public void audit(int auditLevel, String information) {

        // Only LEVEL_INFO logs at info. LEVEL_DEBUG and any unknown value, such as 5 or -1, fall
        // through to debug.
        switch (auditLevel) {
            case AuditInfo.LEVEL_INFO:
                // The enabled checks skip the logging call when that level is switched off for
                // this category.
                if (logger.isInfoEnabled()) {
                    logger.info(information);
                };
                break;
            case AuditInfo.LEVEL_DEBUG:
            default:
                if (logger.isDebugEnabled()) {
                    logger.debug(information);
                };
                break;
        }
    }

}
