package com.oblatro.bankfusion.subsystem.audit.runtime.impl;

import com.fennomex.bankfusion.gateway.audit.interfaces.IAuditDetail;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * One audited value of an audit entry: its key with the old and the new value.
 */
public class AuditDetail implements IAuditDetail {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private String key;

    private String oldValue;

    private String newValue;

    public AuditDetail() {
        super();
    }

    /**
     * A detail that records a value without a previous one.
     */
    public AuditDetail(String key, String newValue) {
        this(key, null, newValue);
    }

    public AuditDetail(String key, String oldValue, String newValue) {
        this.key = key;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getOldValue() {
        return oldValue;
    }

    public void setOldValue(String oldValue) {
        this.oldValue = oldValue;
    }

    public String getNewValue() {
        return newValue;
    }

    public void setNewValue(String newValue) {
        this.newValue = newValue;
    }
}
