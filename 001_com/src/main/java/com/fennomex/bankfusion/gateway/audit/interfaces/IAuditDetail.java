package com.fennomex.bankfusion.gateway.audit.interfaces;

/**
 * One changed value recorded in an audit entry: the key of the value and its old and new value.
 */
public interface IAuditDetail {

    public static final String cvsRevision = "$Revision: 1.1 $";

    public String getKey();

    public void setKey(String key);

    public String getOldValue();

    public void setOldValue(String oldValue);

    public String getNewValue();

    public void setNewValue(String newValue);
}
