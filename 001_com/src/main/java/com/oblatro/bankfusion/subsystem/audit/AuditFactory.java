/*
 * Builds audit details by turning each value into text and handing it to an AuditDetail. The
 * one-value form records its value as the new value and leaves the old value null.
 */
package com.oblatro.bankfusion.subsystem.audit;

import com.oblatro.bankfusion.subsystem.audit.runtime.impl.AuditDetail;
import com.fennomex.bankfusion.gateway.audit.interfaces.IAuditDetail;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Factory of the audit subsystem, handed out by SubsystemFactory under id 107.
 */
public final class AuditFactory implements IAuditFactory {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    public IAuditDetail getAuditDetail(String key, Object value) {
        return new AuditDetail(key, toText(value));
    }

    public IAuditDetail getAuditDetail(String key, Object oldValue, Object newValue) {
        return new AuditDetail(key, toText(oldValue), toText(newValue));
    }

    /**
     * Null stays null rather than becoming the text "null", so a missing value can be told apart;
     * toText(5) gives "5".
     */
    private static String toText(Object value) {
        return value == null ? null : value.toString();
    }
}
