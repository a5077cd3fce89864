/*
 * Mutable holder for the outcome of a posting, with a getter and setter for each field. Most
 * string fields default to empty strings, while initiatedByuserID and both amounts stay null until
 * set. Status defaults to 0, and indicatesFailure uses status alone to decide success or failure.
 */
package com.oblatro.bankfusion.subsystem.postingengine.runtime.impl;

import com.fennomex.bankfusion.postingengine.router.IPostingResponse;
import com.fennomex.bankfusion.utils.Tracer;

import java.math.BigDecimal;

/**
 * 
 * PostingResponse Holds posting results and implements IPostingResponse
 */
public class PostingResponse implements IPostingResponse {
    /** For identifying code version */
    public static final String  cvsRevision = "$Revision: 1.4 $";

    static {
        Tracer.register(cvsRevision);
    }

    private String              authByUserID        = "";

    private String              branchID            = "";

    /**
     * Has no initializer, unlike the other string fields, so it reads as null until it is set.
     */
    private String              initiatedByuserID;

    private String              messageType         = "";

    private String              sourceBPId          = "";

    /**
     * Defaults to 0, which indicatesFailure treats as success.
     */
    private int                 status;

    private String              transCode           = "";

    private String              accountID           = "";

    private String              errMessage          = "";

    private String              transactionId       = "";

    /**
     * Kept apart from status: a non-zero error number alone does not make indicatesFailure return
     * true.
     */
    private int                 errNum              = 0;
    
	/**
	 * Null until setGrossInterestAmount is called.
	 */
	private BigDecimal          grossInterestAmount;
	
	/**
	 * Null until setActualPostedAmount is called.
	 */
	private BigDecimal  actualPostedAmount  ;

    public String getAccountID() {
        return this.accountID;
    }

    public String getAuthByUserID() {
        return this.authByUserID;
    }

    public String getBranchID() {
        return this.branchID;
    }

    public String getErrMessage() {
        return this.errMessage;
    }

    public String getInitiatedByuserID() {
        return this.initiatedByuserID;
    }

    public String getMessageType() {
        return this.messageType;
    }

    public String getSourceBPId() {
        return this.sourceBPId;
    }

    public int getStatus() {
        return this.status;
    }

    public String getTransactionId() {
        return this.transactionId;
    }

    public String getTransCode() {
        return this.transCode;
    }

    public void setAccountID(String newAccountID) {
        this.accountID = newAccountID;
    }

    public void setAuthByUserID(String newAuthByUserID) {
        this.authByUserID = newAuthByUserID;
    }

    public void setBranchID(String newBranchID) {
        this.branchID = newBranchID;
    }

    public void setErrMessage(String newErrMessage) {
        this.errMessage = newErrMessage;
    }

    public void setInitiatedByuserID(String newInitiatedByuserID) {
        this.initiatedByuserID = newInitiatedByuserID;
    }

    public void setMessageType(String newMessageType) {
        this.messageType = newMessageType;
    }

    public void setSourceBPId(String newSourceBPId) {
        this.sourceBPId = newSourceBPId;
    }

    public void setStatus(int newStatus) {
        this.status = newStatus;
    }

    public void setTransactionId(String newTransactionId) {
        this.transactionId = newTransactionId;
    }

    public void setTransCode(String newTransCode) {
        this.transCode = newTransCode;
    }
    
    /* (non-Javadoc)
     * @see com.fennomex.bankfusion.postingengine.router.IPostingResponse#setGrossInterestAmount(java.math.BigDecimal)
     */
    public void setGrossInterestAmount (BigDecimal amt){
        this.grossInterestAmount = amt;
    }

    /* (non-Javadoc)
     * @see com.fennomex.bankfusion.postingengine.router.IPostingResponse#getGrossInterestAmount()
     */
    public BigDecimal getGrossInterestAmount (){
        return this.grossInterestAmount ;
    }

    public int getErrorNumber() {
        return this.errNum;
    }

    public void setErrorNumber(int errNumber) {
        this.errNum = errNumber;
    }

    /* (non-Javadoc)
     * @see com.fennomex.bankfusion.postingengine.router.IPostingResponse#setActualPostedAmount(java.math.BigDecimal)
     */
    public void setActualPostedAmount(BigDecimal amt) {
        this.actualPostedAmount = amt;
        
    }

    /* (non-Javadoc)
     * @see com.fennomex.bankfusion.postingengine.router.IPostingResponse#getActualPostedAmount()
     */
    public BigDecimal getActualPostedAmount() {
        
        return this.actualPostedAmount;
    }

    /**
     * Marked transient, so Java serialization leaves it out. The setter stores the given array
     * object itself.
     */
    private transient Object[] eventArguments = null;
    public Object[] getEventArguments() {
        return eventArguments;
    }
    public void setEventArguments(Object[] eventArguments) {
        this.eventArguments = eventArguments;
    }

    /**
     * Only status decides the result. Status 0 with error number 5 returns false, and status -1
     * returns true.
     */
    public boolean indicatesFailure() {
        // any status other than 0 is a failure
        if (getStatus() != 0) {
            return true;
        }
		return false;
    }

}
