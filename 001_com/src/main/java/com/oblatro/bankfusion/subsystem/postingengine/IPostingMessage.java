/*
 * Defines the data carried by one posting request: identifiers, user and branch details, dates,
 * sign and account currency, and flags. It also holds a map of objects keyed by string. It extends
 * SimplePersistentObject and Comparable, so implementations can be stored and sorted, with the
 * order set by each implementation's compareTo. Each value is exposed as a getter and setter pair,
 * except the audit logger manager, which has only a getter.
 */
package com.oblatro.bankfusion.subsystem.postingengine;

import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerManager;

import java.util.Date;
import java.util.HashMap;

/**
* Common interface for the posting message variants. Messages are Comparable so that they can be sorted.
*/
public interface IPostingMessage extends SimplePersistentObject, Comparable {

    public abstract int getTransactionCounter();

    public abstract void setTransactionCounter(int value);

    public abstract String getMessageID();

    public abstract void setMessageID(String value);

    public abstract String getRunTimeBPID(); 

    public abstract void setRunTimeBPID(String value);

    public abstract String getBranchID();

    public abstract void setBranchID(String value);

    public abstract String getInitiatedByuserID();

    public abstract void setInitiatedByuserID(String value);

    public abstract void setAuthenticatingUserID(String value);

    public abstract String getAuthenticatingUserID();

    public abstract String getTransCode();

    public abstract void setTransCode(String value);

    public abstract String getPrimaryID();

    public abstract void setPrimaryID(String primaryID);

    /**
     * The type here is a single char, while IPostingResponse reports its message type as a String.
     */
    public abstract char getMessageType();

    public abstract void setMessageType(char type);

    public abstract Date getValueDate();

    public abstract void setValueDate(Date date);

    public abstract Date getTransactionDate();

    public abstract void setTransactionDate(Date date);

    public abstract String getTransactionRef();

    public abstract void setTransactionRef(String ref);

    public abstract String getShortName();

    public abstract void setShortName(String name);

    public abstract boolean isForcePost();

    public abstract void setForcePost(boolean value);

    public abstract String getNarrative();

    public abstract void setNarrative(String value);

    public abstract String getPERouterProfileID();

    public abstract void setPERouterProfileID(String profileId);

    /**
     * Status is a plain int, matching the int status on IPostingResponse.
     */
    public abstract int getStatus();

    public abstract void setStatus(int status);

    /**
     * The sign is held as one char; its permitted values are left to implementations.
     */
    public abstract char getSign();

    public abstract void setSign(char sign);

    public abstract String getAcctCurrencyCode();

    public abstract void setAcctCurrencyCode(String value);

    public abstract String getTransactionID();

    public abstract void setTransactionID(String transactionID);

    public abstract int getSerialNo();

    public abstract void setSerialNo(int value);

    public abstract boolean isCreateLoanRepay();

    public abstract void setCreateLoanRepay(boolean createLoanRepay);

    /**
     * There are two separate forward-value flags; the interface leaves any link between them to
     * implementations.
     */
    public abstract boolean isForwardValued();

    public abstract void setForwardValued(boolean value);

    public abstract boolean isForwardValuedIntoValue();

    public abstract void setForwardValuedIntoValue(boolean value);

    public abstract boolean isReversal();

    public abstract void setReversal(boolean value);

    public abstract String getProductID();

    public abstract void setProductID(String id);

    public abstract String getChannelID();

    public abstract void setChannelID(String id);

    /**
     * Named values beyond the fixed fields are read and written by string key here; getAllObjects
     * and setAllObjects expose the whole HashMap.
     */
    public abstract Object getObject(String key);

    public abstract void setObject(String key, Object value);

    public abstract HashMap getAllObjects();

    public abstract void setAllObjects(HashMap allObjects);

    /**
     * This is read-only, since no setter is declared, so each implementation decides how the
     * manager is supplied.
     */
    public abstract UpdateAuditLoggerManager getUpdateAuditLoggerManager();


}
