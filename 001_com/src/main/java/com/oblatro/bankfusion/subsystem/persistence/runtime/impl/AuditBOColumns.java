package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.oblatro.bankfusion.common.util.BankFusionReflectionSupport;
import com.oblatro.bankfusion.subsystem.infrastructure.mbean.impl.CustomAuditDateProvider;
import com.fennomex.bankfusion.bo.refimpl.IBOAuditBO;
import com.fennomex.bankfusion.core.SimplePersistentObject;

import java.lang.reflect.Method;
import java.sql.Timestamp;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This class sets the Audit columns on Create operation. This class would work by deriving
 * the relevant data from the thread context.
 */
public class AuditBOColumns {
    private static final String FIELD_PREFIX = "f_";
    private static final String METHOD_PREFIX = "setF_";
    private static final String LASTMODIFIEDBY = "setF_RECLASTMODIFIEDBY";
    private static final String LASTMODIFIEDDATE = "setF_RECLASTMODIFIEDDATE";
    private static final String CREATEDBY = "setF_RECCREATEDBY";
    private static final String CREATEDON = "setF_RECCREATEDON";
    private static final String APPROVEDBY = "setF_RECAPPROVEDBY";
    private static final String APPROVEDBUSDATE = "setF_RECAPPROVEDDATE";
    private static final String RECORDSYSDATE = "setF_RECSYSDATE";
    public static final String CREATED_BY_FIELD = "f_RECCREATEDBY";
    public static final String CREATED_ON_FIELD = "f_RECCREATEDON";
    public static final String LASTMODIFIED_BY_FIELD = "f_RECLASTMODIFIEDBY";
    public static final String LASTMODIFIED_DATE_FIELD = "f_RECLASTMODIFIEDDATE";
    public static final String APPROVED_BY_FIELD = "f_RECAPPROVEDBY";
    public static final String APPROVED_BUSDATE_FIELD = "f_RECAPPROVEDDATE";

    public static final String RECORD_SYSDATE_FIELD = "f_RECSYSDATE";

    /**
     * Static and shared by all callers. setAuditableBoList clears and refills this same set in
     * place.
     */
    private static Set<String> auditableBoList = new HashSet<String>();

    static boolean isBOAuditable(String boName) {
        return auditableBoList.contains(boName);
    };

    /**
     * Set list of auditable Business Objects.
     * 
     * @param boList The list of BO's in which Audit is enabled.
     */
    public static void setAuditableBoList(List<IBOAuditBO> boList) {
        // This replaces the set rather than merging: ids from earlier calls are dropped, and an
        // empty list turns auditing off for every BO.
        auditableBoList.clear();

        for (IBOAuditBO iboAuditBO : boList) {
            auditableBoList.add(iboAuditBO.getBoID());
        }

    }

    /**
     * Audits the bo fields on create.
     * 
     * @param objectToPersist the object to persist
     */
    static void auditBOColumnsOnCreate(SimplePersistentObject objectToPersist) {
        // Only BOs registered through setAuditableBoList get audit columns; all others are left
        // untouched.
        if (isBOAuditable(objectToPersist.getBOName())) {
            auditBOColumn(objectToPersist, String.class, getApprovedBy(), APPROVEDBY);
            auditBOColumn(objectToPersist, Timestamp.class, getApprovedDate(), APPROVEDBUSDATE);
            auditBOColumn(objectToPersist, String.class, getCreatedByORModifiedBy(), CREATEDBY);
            auditBOColumn(objectToPersist, Timestamp.class, getCreatedByORModifiedDate(), CREATEDON);
            auditBOColumn(objectToPersist, Timestamp.class, getCreatedOnORModifiedOnTime(), RECORDSYSDATE);
            // On create, the last-modified fields are set to null explicitly.
            auditBOColumn(objectToPersist, String.class, null, LASTMODIFIEDBY);
            auditBOColumn(objectToPersist, Timestamp.class, null, LASTMODIFIEDDATE);
        }
    }

    /**
     * Calls the named one-argument setter by reflection. The BO class must declare it with exactly
     * paramType, e.g. setF_RECCREATEDBY(String).
     */
    private static void auditBOColumn(SimplePersistentObject objectToPersist, Class paramType, Object param,
            String methodName) {
        Class[] paramTypes = new Class[1];
        paramTypes[0] = paramType;

        Object[] params = new Object[1];
        params[0] = param;

        Class simplePersistentObjectClass = objectToPersist.getClass();
        Method method = BankFusionReflectionSupport.getMethod(simplePersistentObjectClass, methodName, paramTypes);
        BankFusionReflectionSupport.invokeMethod(method, objectToPersist, params);
    }

    /**
     * Gets the created on orModified on time.
     * 
     * @return the created on or modified on time
     */
    public static Timestamp getCreatedOnORModifiedOnTime() {

        // Wall-clock time, the same with or without referral; used for RECSYSDATE.
        return new Timestamp(System.currentTimeMillis());
    }

    /**
     * Gets the audit date from the custom audit date provider.
     * 
     * @return the date
     */
    static Timestamp getDate() {
        return ((CustomAuditDateProvider.getCustomAuditImpl()).getDate());
    }

    // TODO: should this return a String or string id's (ie 'RaisedBy')
    static String getCreatedByORModifiedBy() {
        if (isReferralOn()) {
            return BankFusionThreadLocal.getAuditData().getRaisedBy();
        } else {
            return BankFusionThreadLocal.getUserId();
        }
    }

    static Timestamp getCreatedByORModifiedDate() {
        if (isReferralOn()) {
            return BankFusionThreadLocal.getAuditData().getRaisedAt();
        } else {
            return getDate();
        }
    }

    static Timestamp getApprovedDate() {
        if (isReferralOn()) {
            return BankFusionThreadLocal.getAuditData().getLastApprovedAt();
        } else {
            // TODO: what should we do in this case where NO referral
            return null;
        }
    }

    static String getApprovedBy() {
        if (isReferralOn()) {
            return BankFusionThreadLocal.getAuditData().getLastApproveBy();
        } else {
            // TODO: what should we do in this case where NO referral
            return null;
        }
    }

    /**
     * Checks if is referral on.
     * 
     * @return true, if is referral on
     */
    static boolean isReferralOn() {
        // Referral mode depends only on whether thread-local audit data exists. With it, the
        // creator, dates and approver come from that data. Without it, the current user and the
        // custom audit date are used and the approval fields are null.
        if (BankFusionThreadLocal.getAuditData() != null) {
            return true;
        } else {
            return false;
        }
    }
}
