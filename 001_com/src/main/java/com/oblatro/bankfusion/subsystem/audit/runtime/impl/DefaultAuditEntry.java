/*
 * Builds audit entries filled in from the calling thread's context. The static factory is the only
 * way to get an instance: it reads microflow ids, source id, user session and branch from
 * thread-local state, and takes an optional user id override from the given environment's data
 * map. Fields with no value get empty strings. The four setter overrides each pass straight to the
 * inherited entry.
 */
package com.oblatro.bankfusion.subsystem.audit.runtime.impl;

import com.oblatro.bankfusion.subsystem.audit.IDefaultAuditEntry;
import com.fennomex.bankfusion.audit.entries.AuditEntry;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Description:The Class that wraps the fields required to perform Auditing.
 */
public class DefaultAuditEntry extends AuditEntry implements IDefaultAuditEntry {

    /** CVS_REVISION. */
    public static final String CVS_REVISION = "$Revision: 1.3 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    /** Constant for a failed microflow operation */
    public static final String MICROFLOW_OP_FAILED = "FAILED";

    /**
     * Empty Constructor.
     */
    private DefaultAuditEntry() {
        super();
    }

    /**
     * Method to create a DefaultAuditEntry.
     * 
     * @param env
     *            the environment
     * @return IDefaultAuditEntry
     */
    public static IDefaultAuditEntry create(BankFusionEnvironment env) {
        final DefaultAuditEntry retVal = new DefaultAuditEntry();

        // A null environment returns a bare entry, and no thread-local values are read at all.
        if (env == null) {
            return retVal;
        }

        retVal.setRuntimeMfId(BankFusionThreadLocal.getRuntimeMFId());
        // The microflow id is kept only when the thread-local command id is zero; any other
        // command id stores an empty string, while the runtime id above is always copied.
        if (BankFusionThreadLocal.getCommandID() == 0) {
            retVal.setMfId(BankFusionThreadLocal.getMFId());
        } else {
            retVal.setMfId("");
        }
        // Client and user id are set only when there is a user session; without one they keep
        // whatever the inherited entry defaults to.
        if (BankFusionThreadLocal.getUserSession() != null) {
            retVal.setClientId(BankFusionThreadLocal.getSourceId());
            final String bpwUserID = env.getData() == null ? null : (String) env.getData().get("BPWR_USER_ID");
            // A non-null BPWR_USER_ID in the environment data wins over the session's own user id;
            // a null data map counts as no override.
            if (bpwUserID != null) {
                retVal.setUserId(bpwUserID);
            } else {
                retVal.setUserId(BankFusionThreadLocal.getUserSession().getUserId());
            }
        }

        // The user location is the session's branch sort code, or empty when there is no session.
        if (BankFusionThreadLocal.getUserSession() == null) {
            retVal.setUserLocation("");
        } else {
            retVal.setUserLocation(BankFusionThreadLocal.getUserSession().getBranchSortCode());
        }

        // The transaction id always starts empty here.
        retVal.setTransactionId("");

        return retVal;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.fennomex.bankfusion.audit.entries.AuditEntry#setCategoryName(java
     * .lang.String)
     */
    public void setCategoryName(String categoryName) {
        super.setCategoryName(categoryName);
    }

    /*
     * (non-Javadoc)
     * @see com.fennomex.bankfusion.audit.entries.AuditEntry#setMfId(java.lang.
     * String)
     */
    public void setMfId(String mfid) {
        super.setMfId(mfid);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.fennomex.bankfusion.audit.entries.AuditEntry#setRuntimeMfId(java
     * .lang.String)
     */
    public void setRuntimeMfId(String rtmfid) {
        super.setRuntimeMfId(rtmfid);
    }

    /*
     * (non-Javadoc)
     * @see com.fennomex.bankfusion.audit.entries.AuditEntry#setUserId(java.
     * lang.String)
     */
    public void setUserId(String uid) {
        super.setUserId(uid);
    }

}
