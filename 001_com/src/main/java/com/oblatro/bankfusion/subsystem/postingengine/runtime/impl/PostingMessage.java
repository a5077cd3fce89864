/*
 * Abstract posting message business object that maps each IPostingMessage property onto a pair of
 * abstract F_ accessors, which a concrete subclass must implement over its persistent fields. The
 * public getters and setters mostly just delegate, but they also convert between types: char
 * properties are stored as strings, and Date properties are stored as Timestamps. Each instance
 * also keeps state that the F_ accessors do not cover: a key-to-object cache, the
 * forwardValuedIntoValue flag and its own audit logger manager. Setting the transaction ID also
 * updates that audit manager, and compareTo orders messages by value date.
 */
package com.oblatro.bankfusion.subsystem.postingengine.runtime.impl;

import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.postingengine.gateway.interfaces.IPostingMessage;
import com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerHolder;
import com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerManager;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;

/**
 * Implementation of IPostingMessage to hold all information required for posting.
 * The persistent fields are exposed through the abstract F_ accessors.
 */
public abstract class PostingMessage extends SimplePersistentObjectImpl implements IPostingMessage {
	
    /** For identifying code version */
    public static final String cvsRevision = "$Revision: 1.14 $";

    static
    {
        // Runs once when the class is loaded and hands the revision string to Tracer.
        Tracer.register(cvsRevision);
    }
    
    /**
     * Used as the holder name when this class registers with the audit logger manager in the
     * constructor.
     */
    private static final String thisClassName = PostingMessage.class.getName();

    /**
     * In-memory key-to-object map that the F_ accessors do not cover. It starts empty for each
     * instance, and setAllObjects can replace the whole map.
     */
    private HashMap tempCache = new HashMap();

    /**
     * Held only in this instance and defaults to false. It is independent of the F_FORWARDVALUED
     * field behind isForwardValued.
     */
    private boolean forwardValuedIntoValue = false;

    /**
     * Each message owns its own manager, so audit holders and the transaction ID set here belong
     * to this message alone.
     */
    private UpdateAuditLoggerManager auditManager = new UpdateAuditLoggerManager();
    
    /**
     * Constructor.
     * 
     */
    public PostingMessage() {
        super();
        // A holder carrying this class name and revision is added only when transaction logging is
        // enabled. Otherwise the manager is left without one.
        if (this.auditManager.isTransactionLoggingEnabled()) {
            this.auditManager.addNewUpdateHolder(new UpdateAuditLoggerHolder(thisClassName,
                    cvsRevision));
        }
    }

    public UpdateAuditLoggerManager getUpdateAuditLoggerManager() {
        return this.auditManager;
    }
    // ************************* get & set Methods ****************************
    
    public final String getMessageID() {
        // The message ID is the business object ID inherited from SimplePersistentObjectImpl, so
        // setting either one changes both.
        return getBoID();
    }

    public final void setMessageID(String newMessageID) {
        setBoID(newMessageID);
    }

    /** 
     * @return Returns the runTimeBPId.
     */
    public final String getRunTimeBPID() {
        return  getF_RUNTIMEBPID();
    }
    /** 
     * @param runtimeBPID The runTimeBPId to set.
     */
    public final void setRunTimeBPID(String runtimeBPID) {
        setF_RUNTIMEBPID(runtimeBPID);
    }
    /** 
     * @return Returns the branchID.
     */
    public final String getBranchID() {
        // The branch ID is stored in the branch sort code field, so both names refer to one value.
        return getF_BRANCHSORTCODE();
    }
    /** 
     * @param bId The branchId to set.
     */
    public final void setBranchID(String bId) {
        setF_BRANCHSORTCODE(bId);
    }
    
    /**
     * @see com.fennomex.bankfusion.postingengine.gateway.interfaces.IPostingMessage#getChannelID()
     */
    public String getChannelID() {
        // Unlike most accessors here, this one is not final, so a subclass may override the
        // channel ID handling.
        return getF_CHANNELID();
    }
    /**
     * @see com.fennomex.bankfusion.postingengine.gateway.interfaces.IPostingMessage#setChannelID(java.lang.String)
     */
    public void setChannelID(String newChannelID) {
        setF_CHANNELID(newChannelID);
    }

    /** 
     * @return Returns the initiatedByuserID.
     */
    public final String getInitiatedByuserID() {
        // The initiating user is stored in the F_USERID field.
        return getF_USERID();
    }
    /** 
     * @param uId The initiatedByuserID to set.
     */
    public final void setInitiatedByuserID(String uId) {
        setF_USERID(uId);
    }
    /** 
     * @return Returns the authenticatingUserID.
     */
    public final String getAuthenticatingUserID() {
        return getF_AUTHENTICATINGUSERID();
    }
    /** 
     * @param uId The authenticatingUserID to set.
     */
    public final void setAuthenticatingUserID(String uId) {
        setF_AUTHENTICATINGUSERID(uId);
    }
    /** 
     * @return Returns the transCode.
     */
    public final String getTransCode() {
        return getF_TRANSACTIONCODE();
    }
    /** 
     * @param tCode The transCode to set.
     */
    public final void setTransCode(String tCode) {
        setF_TRANSACTIONCODE(tCode);
        
    }

    public final String getPrimaryID() {
        return getF_PRIMARYID();
    }

    public final void setPrimaryID(String primaryID) {
        setF_PRIMARYID(primaryID);
    }

    public final String getProductID() {
        return getF_PRODUCTID();
    }

    public final void setProductID(String productID) {
        setF_PRODUCTID(productID);
    }
    
    /**
     * @see com.fennomex.bankfusion.postingengine.gateway.interfaces.IPostingMessage#getMessageType()
     */
    public final char getMessageType() {
		// The stored string is reduced to one char. An empty string yields a space, and otherwise
		// the first char is used, so "CR" reads back as 'C'.
		return getF_MESSAGETYPE().length() == 0 ? ' ' : getF_MESSAGETYPE().charAt(0);
    }

    /**
     * @see com.fennomex.bankfusion.postingengine.gateway.interfaces.IPostingMessage#setMessageType(char)
     */
    public final void setMessageType(char messageType) {
		// Stores exactly one character, so a value set here reads back unchanged. A space stored
		// here reads back the same as an empty stored string.
		setF_MESSAGETYPE(String.valueOf(messageType));
    }

    public final Date getValueDate() {
        return getF_VALUEDATE();
    }

    public final void setValueDate(Date valueDate) {
        // Copies the millisecond value into a new Timestamp. The argument must be non-null because
        // getTime is called on it.
        setF_VALUEDATE(new Timestamp(valueDate.getTime()));
    }

    public final Date getTransactionDate() {
        return getF_TRANSACTIONDATE();
    }

    public final void setTransactionDate(Date newTransactionDate) {
        // Same conversion as setValueDate: the millisecond value is wrapped in a new Timestamp, so
        // a null argument cannot be accepted.
        setF_TRANSACTIONDATE(new Timestamp(newTransactionDate.getTime()));
    }

    /**
     * @see com.fennomex.bankfusion.postingengine.gateway.interfaces.IPostingMessage#getTransactionRef()
     */
    public final String getTransactionRef() {
        return getF_TRANSACTIONREF();
    }

    /**
     * @see com.fennomex.bankfusion.postingengine.gateway.interfaces.IPostingMessage#setTransactionRef(java.lang.String)
     */
    public final void setTransactionRef(String newTransactionRef) {
        setF_TRANSACTIONREF(newTransactionRef);
    }

    public final String getShortName() {
        return getF_SHORTNAME();
    }

    public final void setShortName(String newShortName) {
        setF_SHORTNAME(newShortName);
    }

    public final boolean isForcePost() {
        return isF_FORCEPOST();
    }

    public final void setForcePost(boolean status) {
        setF_FORCEPOST(status);
    }

    public final String getNarrative() {
        return getF_NARRATIVE();
    }

    public final void setNarrative(String narrative) {
        setF_NARRATIVE(narrative);
    }

    /**
     * @see com.fennomex.bankfusion.postingengine.gateway.interfaces.IPostingMessage#getPERouterProfileID()
     */
    public final String getPERouterProfileID() {
        return getF_PEROUTERPROFILEID();
    }

    /**
     * @see com.fennomex.bankfusion.postingengine.gateway.interfaces.IPostingMessage#setPERouterProfileID(java.lang.String)
     */
    public final void setPERouterProfileID(String newRouterProfileID) {
        setF_PEROUTERPROFILEID(newRouterProfileID);
    }
    public final int getStatus() {
        return getF_STATUS();
    }

    public final void setStatus(int newStatus) {
        setF_STATUS(newStatus);
    }

    public final char getSign() {
        // Uses the same rule as getMessageType: an empty stored sign reads as a space, and
        // otherwise the first character is returned.
        return getF_SIGN().length() == 0 ? ' ' : getF_SIGN().charAt(0);
    }

    public final void setSign(char newSign) {
        // Stores the sign as a one-character string, so getSign returns the same char.
        setF_SIGN(String.valueOf(newSign) );
    }

    public final String getAcctCurrencyCode() {
        return getF_ACCTCURRENCYCODE();
    }
    public final void setAcctCurrencyCode(String newAcctCurrencyCode) {
        setF_ACCTCURRENCYCODE(newAcctCurrencyCode);
    }

    public final String getTransactionID() {
        return getF_TRANSACTIONID();
    }

    public final void setTransactionID(String newTransactionID) {
        setF_TRANSACTIONID(newTransactionID);
        // Besides storing the ID, this formats message 11200004 with the new transaction ID and
        // the current message ID and passes the result to the audit manager. The message ID should
        // therefore be set first, or the audit text will carry whatever ID was present before.
        auditManager.setTransactionID(BankFusionMessages.getFormattedMessage(
                11200004, new Object[] {
                        newTransactionID, this.getMessageID() }));
    }

    public final int getSerialNo() {
        return getF_SERIALNO();
    }

    public final void setSerialNo(int newSerialNo) {
        setF_SERIALNO(newSerialNo);
    }
    public final boolean isCreateLoanRepay() {
        return isF_CREATELOANREPAY();
    }

    public final void setCreateLoanRepay(boolean newCreateLoanRepay) {
        setF_CREATELOANREPAY(newCreateLoanRepay);
     }

    public final boolean isForwardValued() {
        return isF_FORWARDVALUED();
    }

    public final void setForwardValued(boolean newForwardValued) {
        setF_FORWARDVALUED(newForwardValued);
    }
    public final boolean isForwardValuedIntoValue() {
        // Reads the instance flag, not a persistent field, so the value is not carried by the F_
        // accessors.
        return forwardValuedIntoValue;
    }
    
    public final void setForwardValuedIntoValue(boolean newForwardValued) {
    	forwardValuedIntoValue = newForwardValued;
    }

    

    public final boolean isReversal() {
        return isF_REVERSAL();
    }

    public final void setReversal(boolean newReversal) {
        setF_REVERSAL(newReversal);
    }

     // **************************** Other Methods ***************************
    public Object getObject(String key) {
        // Returns null both for a key that was never set and for a key mapped to null, following
        // HashMap lookup rules.
        return tempCache.get(key);
     }
    public void setObject(String key, Object object) {
        // A second put with the same key replaces the earlier object.
        tempCache.put(key, object) ;
    }

    public HashMap getAllObjects() {
        // Returns the cache map itself, so changes made through it are seen by getObject.
        return tempCache;
    }

    public void setAllObjects(HashMap tempCache) {
        // Stores the given map object as the cache, so later setObject calls write into that same
        // map.
        this.tempCache = tempCache;
    }
    /**
     * Orders posting messages by value date.
     */
    public int compareTo(Object secondElement)
    {

        // An earlier value date sorts first, and equal value dates compare as 0. The argument is
        // cast to IPostingMessage, so any other type throws ClassCastException.
        return this.getValueDate().compareTo(
                ((IPostingMessage) secondElement).getValueDate());
    }
    
    /**
     * Abstract accessors for the persistent fields
     */
     public abstract String getF_MESSAGETYPE();
     public abstract void setF_MESSAGETYPE(String messageType);
     public abstract String getF_RUNTIMEBPID();
     public abstract void setF_RUNTIMEBPID(String runtimeBPID);
     public abstract String getF_BRANCHSORTCODE();
     public abstract void setF_BRANCHSORTCODE(String branchSortCode);
     public abstract String getF_USERID();
     public abstract String getF_CHANNELID();
     public abstract void setF_CHANNELID(String channelID);
     public abstract void setF_USERID(String userID);
     public abstract String getF_AUTHENTICATINGUSERID();
     public abstract void setF_AUTHENTICATINGUSERID(String authenticatingUserID);
     public abstract String getF_TRANSACTIONCODE();
     public abstract void setF_TRANSACTIONCODE(String transactionCode);
     public abstract String getF_PRIMARYID();
     public abstract void setF_PRIMARYID(String primaryID);
     public abstract String getF_PRODUCTID();
     public abstract void setF_PRODUCTID(String productID);
     /**
      * Dates are held as Timestamps at this level. getValueDate and getTransactionDate return
      * these Timestamp objects typed as Date.
      */
     public abstract Timestamp getF_VALUEDATE();
     public abstract void setF_VALUEDATE(Timestamp valueDate);
     public abstract Timestamp getF_TRANSACTIONDATE();
     public abstract void setF_TRANSACTIONDATE(Timestamp transactionDate);
     public abstract String getF_TRANSACTIONREF();
     public abstract void setF_TRANSACTIONREF(String transactionRef);
     public abstract String getF_SHORTNAME();
     public abstract void setF_SHORTNAME(String shortName);
     public abstract boolean isF_FORCEPOST();
     public abstract void setF_FORCEPOST(boolean forcePost);
     public abstract String getF_NARRATIVE();
     public abstract void setF_NARRATIVE(String narrative);
     public abstract String getF_PEROUTERPROFILEID();
     public abstract void setF_PEROUTERPROFILEID(String peRouterProfileID);
     public abstract int  getF_STATUS();
     public abstract void setF_STATUS(int status);
     public abstract String getF_SIGN();
     public abstract void setF_SIGN(String sign);
     public abstract String getF_ACCTCURRENCYCODE();
     public abstract void setF_ACCTCURRENCYCODE(String acctCurrencyCode);
     public abstract String getF_TRANSACTIONID();
     public abstract void setF_TRANSACTIONID(String transactionID);
     public abstract int  getF_SERIALNO();
     public abstract void setF_SERIALNO(int serialNo);
     public abstract boolean isF_CREATELOANREPAY();
     public abstract void setF_CREATELOANREPAY(boolean createLoanRepay);
     public abstract boolean isF_FORWARDVALUED();
     public abstract void setF_FORWARDVALUED(boolean forwardValued);
     public abstract boolean isF_REVERSAL();
     public abstract void setF_REVERSAL(boolean reversal);
     /**
      * Backing pair for the transaction counter, which is exposed through the non-final wrappers
      * below.
      */
     public abstract int getF_TRANSACTIONCOUNTER();
     public abstract void setF_TRANSACTIONCOUNTER(int transactionCounter);
     
     public int getTransactionCounter() {
         // Not final, unlike most wrappers in this class, so a subclass may change how the counter
         // is read or written.
         return getF_TRANSACTIONCOUNTER();
     }

     public void setTransactionCounter(int transactionCount) {
         setF_TRANSACTIONCOUNTER(transactionCount);
     }
    
}
