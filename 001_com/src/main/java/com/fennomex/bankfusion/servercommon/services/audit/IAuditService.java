/*
 * Adds no members; exposes the audit subsystem's service contract under this package.
 */
package com.fennomex.bankfusion.servercommon.services.audit;

public interface IAuditService extends com.oblatro.bankfusion.subsystem.audit.IAuditService {
    
    

}
