/*
 * Hook for custom audit logic that receives a default audit entry.
 */
package com.oblatro.bankfusion.subsystem.audit;

public interface ICustomAudit {

    public void performAudit(IDefaultAuditEntry auditEntry);
}
