/*
 * Carries query criteria as a serializable bean with no behaviour beyond plain accessors. Every
 * setter stores its argument as given, null included, and nothing relates the fields to each
 * other, such as putting the from and to dates in order.
 */
package com.oblatro.bankfusion.subsystem.persistence.common.impl;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * A request for the recorded changes of a BO instance: its primary key and the period (from is
 * mandatory), optionally narrowed to one BO, one user and one branch.
 */
public class BOHistoryReq implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        // Registers the revision string once, at class initialisation.
        Tracer.register(CVS_REVISION);
    }

    private String pkOfBO;

    /**
     * Both bounds are mutable Timestamps held by reference, so later changes to the object passed
     * in show through the getters.
     */
    private Timestamp operatedfromSysDate;

    private Timestamp operatedToSysDate;

    /**
     * The narrowing fields have no default, so each stays null when unused.
     */
    private String busObjName;

    private String operatedBy;

    private String branchSortCode;

    public String getPkOfBO() {
        return pkOfBO;
    }

    public void setPkOfBO(String pkOfBO) {
        this.pkOfBO = pkOfBO;
    }

    public Timestamp getOperatedfromSysDate() {
        return operatedfromSysDate;
    }

    public void setOperatedfromSysDate(Timestamp operatedfromSysDate) {
        this.operatedfromSysDate = operatedfromSysDate;
    }

    public Timestamp getOperatedToSysDate() {
        return operatedToSysDate;
    }

    public void setOperatedToSysDate(Timestamp operatedToSysDate) {
        this.operatedToSysDate = operatedToSysDate;
    }

    public String getBusObjName() {
        return busObjName;
    }

    public void setBusObjName(String busObjName) {
        this.busObjName = busObjName;
    }

    public String getOperatedBy() {
        return operatedBy;
    }

    public void setOperatedBy(String operatedBy) {
        this.operatedBy = operatedBy;
    }

    public String getBranchSortCode() {
        return branchSortCode;
    }

    public void setBranchSortCode(String branchSortCode) {
        this.branchSortCode = branchSortCode;
    }
}
