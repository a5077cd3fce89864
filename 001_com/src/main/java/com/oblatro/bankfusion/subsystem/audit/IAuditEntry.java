package com.oblatro.bankfusion.subsystem.audit;

import com.fennomex.bankfusion.gateway.audit.interfaces.IAuditDetail;

import java.util.List;

/**
 * One audit record: who did what (category, event type, operation), on what (primary and
 * secondary data), from where (user, location, client, microflow, transaction), with a list of
 * details (changed values). The audit service writes it through the audit loggers.
 */
public interface IAuditEntry {

    public static final String cvsRevision = "$Revision: 1.1 $";

    public String getCategoryName();

    public void setCategoryName(String categoryName);

    public String getEventType();

    public void setEventType(String eventType);

    public String getOperation();

    public void setOperation(String operation);

    public String getPrimaryData();

    public void setPrimaryData(String primaryData);

    public String getSecondaryData();

    public void setSecondaryData(String secondaryData);

    public String getUserId();

    public String getUserLocation();

    public void setUserLocation(String userLocation);

    public String getClientId();

    public void setClientId(String clientId);

    public String getMfId();

    public String getRuntimeMfId();

    public String getTransactionId();

    public void setTransactionId(String transactionId);

    /**
     * Appends a detail to the entry.
     */
    public void addDetail(IAuditDetail detail);

    /**
     * @return the details in the order they were added; empty when there are none
     */
    public List getDetails();
}
