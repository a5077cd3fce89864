/*
 * Base for audit records. It holds plain string fields, set by subclasses or callers through
 * setters, and a list of details that is created only when the first detail arrives. getDetails
 * hides that lazy creation by returning an empty list until then, so readers never see null.
 */
package com.fennomex.bankfusion.audit.entries;

import com.oblatro.bankfusion.subsystem.audit.IAuditEntry;
import com.fennomex.bankfusion.gateway.audit.interfaces.IAuditDetail;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of the audit entries: holds the fields of one audit record and its details. Subclasses
 * fill the fields from the context they audit (persistence changes, microflow events, ...).
 */
public abstract class AuditEntry implements IAuditEntry {

    /**
     * Passed to Tracer.register once, by the static block, when the class is initialised.
     */
    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private String categoryName;

    private String eventType;

    private String operation;

    private String primaryData;

    private String secondaryData;

    private String userId;

    private String userLocation;

    private String clientId;

    private String mfId;

    private String runtimeMfId;

    private String transactionId;

    /**
     * The details of the entry; null until the first detail is added.
     */
    protected List detailList;

    /**
     * Sets no field, so every string field starts null and detailList stays null until the first
     * addDetail.
     */
    protected AuditEntry() {
        super();
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getPrimaryData() {
        return primaryData;
    }

    public void setPrimaryData(String primaryData) {
        this.primaryData = primaryData;
    }

    public String getSecondaryData() {
        return secondaryData;
    }

    public void setSecondaryData(String secondaryData) {
        this.secondaryData = secondaryData;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserLocation() {
        return userLocation;
    }

    public void setUserLocation(String userLocation) {
        this.userLocation = userLocation;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getMfId() {
        return mfId;
    }

    public void setMfId(String mfId) {
        this.mfId = mfId;
    }

    public String getRuntimeMfId() {
        return runtimeMfId;
    }

    public void setRuntimeMfId(String runtimeMfId) {
        this.runtimeMfId = runtimeMfId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void addDetail(IAuditDetail detail) {
        // Lazy creation: an entry that never gets a detail never allocates a list.
        if (detailList == null) {
            detailList = new ArrayList();
        }
        // Details keep the order of the calls; nulls and duplicates are added like any other
        // value.
        detailList.add(detail);
    }

    public List getDetails() {
        if (detailList == null) {
            // Collections.EMPTY_LIST is shared and immutable, so adding to this result throws
            // UnsupportedOperationException. After the first detail, the live list is returned,
            // and changes made through it change the entry.
            return Collections.EMPTY_LIST;
        }
        return detailList;
    }
}
