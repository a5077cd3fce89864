/*
 * Holds who raised a referral and when it was raised, together with who last approved it and when.
 * Getters and setters simply read and write the fields with no checks, so every value stays null
 * until it is set.
 */
package com.oblatro.bankfusion.subsystem.microflow.runtime.impl;

import java.sql.Timestamp;

public class ReferralAuditData {

	/**
	 * To hold referral audit info
	 */
    private String raisedBy;
    private String lastApproveBy;    
    private Timestamp raisedAt;
    private Timestamp lastApprovedAt; 

    public String getLastApproveBy() {
        return lastApproveBy;
    }

    public void setLastApproveBy(String lastApproveBy) {
        this.lastApproveBy = lastApproveBy;
    }

    public Timestamp getLastApprovedAt() {
        return lastApprovedAt;
    }

    public void setLastApprovedAt(Timestamp lastApprovedAt) {
        this.lastApprovedAt = lastApprovedAt;
    }

    public String getRaisedBy() {
        return raisedBy;
    }

    public void setRaisedBy(String raisedBy) {
        this.raisedBy = raisedBy;
    }

    public Timestamp getRaisedAt() {
        return raisedAt;
    }

    public void setRaisedAt(Timestamp raisedAt) {
        this.raisedAt = raisedAt;
    }
}
