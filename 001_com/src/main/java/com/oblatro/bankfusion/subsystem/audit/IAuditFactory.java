package com.oblatro.bankfusion.subsystem.audit;

import com.fennomex.bankfusion.gateway.ISubsystemFactory;
import com.fennomex.bankfusion.gateway.audit.interfaces.IAuditDetail;

/**
 * Abstract factory of the audit subsystem (subsystem id 107).
 */
public interface IAuditFactory extends ISubsystemFactory {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * @param key
     *            the name of the audited value
     * @param value
     *            the value, recorded as the new value (its toString(); null stays null)
     * @return a detail for an audit entry
     */
    public IAuditDetail getAuditDetail(String key, Object value);

    /**
     * @param key
     *            the name of the audited value
     * @param oldValue
     *            the value before the change (its toString(); null stays null)
     * @param newValue
     *            the value after the change (its toString(); null stays null)
     * @return a detail for an audit entry
     */
    public IAuditDetail getAuditDetail(String key, Object oldValue, Object newValue);
}
