package com.oblatro.bankfusion.subsystem.audit.runtime.impl;

import com.oblatro.bankfusion.subsystem.audit.ICustomAudit;
import com.oblatro.bankfusion.subsystem.audit.IDefaultAuditEntry;

/**
 * Skeleton implementation of {@link ICustomAudit}
 */
public class CustomAudit implements ICustomAudit {

    /* (non-Javadoc)
     * @see com.oblatro.bankfusion.subsystem.audit.ICustomAudit#performAudit
     * (com.oblatro.bankfusion.subsystem.audit.IDefaultAuditEntry)
     */
    public void performAudit(IDefaultAuditEntry defaultAuditEntry) {
        // no custom auditing performed by default
    }

}
