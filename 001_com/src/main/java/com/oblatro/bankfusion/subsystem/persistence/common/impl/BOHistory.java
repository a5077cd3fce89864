/*
 * Holds one audit row as a serializable bean. Each of its thirteen properties has a plain getter
 * and setter that store and return the field with no checks, so any of them may be null. Nothing
 * is derived from the other fields or kept in step with them. The BO name and primary key pick out
 * the instance, the field name and type say which attribute changed, and the other fields record
 * the change, who made and approved it, and the branch and times.
 */
package com.oblatro.bankfusion.subsystem.persistence.common.impl;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * One recorded change of one field of a BO instance: the BO and its primary key, the field, its
 * old and new values, the operation type, who made and who approved the change, and when.
 */
public class BOHistory implements Serializable {

    /**
     * Fixed serialization id; changing it makes instances serialized earlier fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        // Runs once, when the class is first initialised, before any instance exists.
        Tracer.register(CVS_REVISION);
    }

    private String pkOfBO;

    private String busObjName;

    private String fieldName;

    private String fieldType;

    /**
     * The old and new values are kept as strings whatever the field's type; fieldType is stored
     * beside them but not used here to check or convert them.
     */
    private String oldValue;

    private String newValue;

    private String operationType;

    private String operatedBy;

    /**
     * Timestamps are stored and returned by reference, and java.sql.Timestamp is mutable, so
     * changing the object after a set or get also changes this record.
     */
    private Timestamp operatedDate;

    private String approvedBy;

    private Timestamp approvedDate;

    /**
     * Separate from operatedDate and approvedDate; no method here fills it in, so it stays null
     * until setCreationSysDate is called.
     */
    private Timestamp creationSysDate;

    private String branchSortCode;

    public String getPkOfBO() {
        return pkOfBO;
    }

    public void setPkOfBO(String pkOfBO) {
        this.pkOfBO = pkOfBO;
    }

    public String getBusObjName() {
        return busObjName;
    }

    public void setBusObjName(String busObjName) {
        this.busObjName = busObjName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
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

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public String getOperatedBy() {
        return operatedBy;
    }

    public void setOperatedBy(String operatedBy) {
        this.operatedBy = operatedBy;
    }

    public Timestamp getOperatedDate() {
        return operatedDate;
    }

    public void setOperatedDate(Timestamp operatedDate) {
        this.operatedDate = operatedDate;
    }

    public String getApprovedBy() {
        return approvedBy;
    }

    public void setApprovedBy(String approvedBy) {
        this.approvedBy = approvedBy;
    }

    public Timestamp getApprovedDate() {
        return approvedDate;
    }

    public void setApprovedDate(Timestamp approvedDate) {
        this.approvedDate = approvedDate;
    }

    public Timestamp getCreationSysDate() {
        return creationSysDate;
    }

    public void setCreationSysDate(Timestamp creationSysDate) {
        this.creationSysDate = creationSysDate;
    }

    public String getBranchSortCode() {
        return branchSortCode;
    }

    public void setBranchSortCode(String branchSortCode) {
        this.branchSortCode = branchSortCode;
    }
}
