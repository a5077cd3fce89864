package com.oblatro.bankfusion.subsystem.postingengine;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * This interface is used to represent the result of a post operation.  Each
 * IPostingMessage sent to the IPostingProcessor results in an IPostingResponse
 * being returned.
 */
public interface IPostingResponse extends Serializable {

    /**
     * Because this extends Serializable, an implementation and everything it holds must be
     * serializable to be serialized, including each event argument object.
     */
    public final static String cvsRevision = "$Revision: 1.4 $";

    // ******************************************************
    // Get / set methods
    // ******************************************************

    /**
     * returns the concrete posting type
     * @return the posting type (as a String) of the IPostingResponse
     */
    public abstract String getMessageType();

    /**
     * The response names its business process as the source BP, while IPostingMessage calls the
     * same role the run-time BP.
     */
    public abstract String getSourceBPId();

    public abstract void setSourceBPId(String sourceBPId);

    public abstract String getBranchID();

    public abstract void setBranchID(String branchID);

    public abstract String getInitiatedByuserID();

    public abstract void setInitiatedByuserID(String value);

    /**
     * This corresponds to the authenticating user on IPostingMessage, under a shorter name.
     */
    public abstract String getAuthByUserID();

    public abstract void setAuthByUserID(String value);

    public abstract String getTransCode();

    public abstract void setTransCode(String transCode);

    public abstract int getStatus();

    public abstract void setStatus(int status);

    public abstract String getAccountID();

    public abstract void setAccountID(String value);
    
    public abstract String getErrMessage();

    public abstract void setErrMessage(String value);
    /**
     * Used to get the Transaction ID of the generated Posting Response. 
     * @return the transaction id
     */
    public abstract String getTransactionId();
    /**
     * Used to set the Transaction ID of the generated Posting Response. 
     * @param	value the transaction id
     */
    public abstract void setTransactionId(String value);

    /**
     * Amounts are BigDecimal so posted values avoid binary floating-point rounding.
     */
    public abstract void setGrossInterestAmount(BigDecimal grossInterestAmount);

    public abstract BigDecimal getGrossInterestAmount();

    public abstract void setActualPostedAmount(BigDecimal actualPostedAmount);

    public abstract BigDecimal getActualPostedAmount();

    /**
     * Used to get the error number of the Posting Response.
     * @return int
     */
    public abstract int getErrorNumber();
    /**
     * Used to set the error number of the Posting Response.
     * @param	value the error number
     */
    public abstract void setErrorNumber(int value);

    /**
     * Used to retrieve Event Arguments for posting exceptions.
     * @return the event arguments
     */
    public abstract Object[] getEventArguments();

    /**
     * Used to set Event Arguments for posting exceptions.
     * @param	eventArguments the event arguments
     */
    public abstract void setEventArguments(Object[] eventArguments);

    // ******************************************************
    // Other methods
    // ******************************************************

    public abstract boolean indicatesFailure();




}
