package com.oblatro.bankfusion.subsystem.audit.runtime.impl;

import com.oblatro.bankfusion.subsystem.audit.IAuditFactory;
import com.fennomex.bankfusion.audit.entries.AuditEntry;
import com.fennomex.bankfusion.gateway.SubsystemFactory;
import com.fennomex.bankfusion.gateway.audit.interfaces.IAuditDetail;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Description:The class wraps the information about the Persistence's audit entities.
 * Details about each persistence element changed are contained in the details.
 */
public class PersistenceAuditEntry extends AuditEntry {

    /** CVS_REVISION. */
    public static final String CVS_REVISION = "$Revision: 1.4 $";

    /** Constant for persistence category name. */
    public static final String PERSISTENCE_CAT_NAME = "Persistence";

    /** Constant for persistence operation - create. */
    public static final String PERSISTENCE_OP_CREATE = "CREATE";

    /** Constant for persistence operation - update. */
    public static final String PERSISTENCE_OP_UPDATE = "UPDATE";

    /** Constant for persistence operation - delete. */
    public static final String PERSISTENCE_OP_DELETE = "DELETE";

    /** Constant for persistence operation - failed. */
    public static final String PERSISTENCE_OP_FAILED = "FAILED";
    
    
    
    /*
	 * private Constant for logger - logger
	 */
	private static final transient Log logger = LogFactory.getLog(PersistenceAuditEntry.class.getName());

    /*
     * Static initializer
     */
    static {
        Tracer.register(CVS_REVISION);
    }

    /** audit factory. */
    private static IAuditFactory factory;

    /**
     * Constructor. Records the current message GUID as a detail when one is set.
     */
    private PersistenceAuditEntry() {
        // Reads the static factory, so create() must assign it before calling this constructor.
        if(!(BankFusionThreadLocal.getMessageGUID() == null)){
			String guid =  BankFusionThreadLocal.getMessageGUID();
	        addDetail(factory.getAuditDetail("MessageGUID",guid));
		}
    }

    /**
     * Method to create the PersistenceAuditEntry.
     * 
     * @return the persistence audit entry
     */
    public static PersistenceAuditEntry create() {
    	if (logger.isDebugEnabled()) {
			StringBuffer logBuffer = new StringBuffer();
			logBuffer.append("> ");
			logger.debug(logBuffer);
		}
        // audit subsystem factory, needed by the constructor
        factory = (IAuditFactory)SubsystemFactory.getInstance().getSubsystemFactory(107);
    	// The static factory was assigned just above and is used by the constructor when a message
    	// GUID is set. Moving that assignment below this line would throw NullPointerException.
    	// The field is shared, and every create() call reassigns it.
    	final PersistenceAuditEntry retVal = new PersistenceAuditEntry();
        retVal.setCategoryName(PERSISTENCE_CAT_NAME);
        // With a session, the location comes from the branch sort code and the user id from
        // BPWR_USER_ID or the session. Without a session, both are "startup".
        if (BankFusionThreadLocal.getUserSession() != null) {
        	retVal.setUserLocation(BankFusionThreadLocal.getUserSession().getBranchSortCode());
        	final BankFusionEnvironment env = BankFusionThreadLocal.getBankFusionEnvironment();
        	String bpwUserID = null;
        	if(env !=null){
        		bpwUserID = env.getData() == null ? null : (String) env.getData().get("BPWR_USER_ID");
        	}
            if (bpwUserID != null) {
                retVal.setUserId(bpwUserID);
            } else {
                retVal.setUserId(BankFusionThreadLocal.getUserSession().getUserId());
            }
        } else { 
        	retVal.setUserId("startup");
        	retVal.setUserLocation("startup");
        }
        String clientId = "";
        String runtimeMfId = "";
        String mfId = "";
        // A missing source id becomes "SVR". Missing mf ids become empty strings, so no field is
        // left null.
        clientId = BankFusionThreadLocal.getSourceId();
        if (clientId == null) {
            clientId = "SVR";
        }
        runtimeMfId = BankFusionThreadLocal.getRuntimeMFId();
        if (runtimeMfId == null) {
            runtimeMfId = "";
        }
        mfId = BankFusionThreadLocal.getMFId();
        if (mfId == null) {
            mfId = "";
        }
        retVal.setClientId(clientId);
        retVal.setMfId(mfId);
        retVal.setRuntimeMfId(runtimeMfId);

        retVal.setTransactionId("");
        if (logger.isDebugEnabled()) {
			// Uses toString(), which lists only the details, such as a GUID added by the
			// constructor.
			logger.debug(new StringBuilder("< ").append(retVal).toString());
		}
        return retVal;

    }

    /* (non-Javadoc)
     * @see com.oblatro.bankfusion.subsystem.audit.IAuditEntry#
     * setCategoryName(java.lang.String)
     */
    @Override
    public void setCategoryName(String categoryName) {

        super.setCategoryName(categoryName);
    }

    /**
     * Sets the detail fields.
     * 
     * @param names
     *            the names
     * @param prev
     *            the prev
     */
    public void setDetailFields(String names[], Object prev[]) {
        /*
         * Add detail for each field or exception
         */
        if ((names == null) || (names.length == 0)) {
            // Null or empty names add nothing. Otherwise prev must be at least as long as names,
            // or indexing throws.
            return;
        }

        for (int i = 0; i < names.length; i++) {
            // Every name is recorded, even when its previous value is null.
            addDetail(factory.getAuditDetail(names[i], prev[i]));
        }
    }

    /**
     * Adds the auditDetail between the 2 objects with the names specified. <br>
     * Note: Both arrays should be of same size
     * 
     * @param names
     *            array of names to set as keys
     * @param prev
     *            array of objects from database
     * @param curr
     *            array of objects present in memory
     */
    void setDetailFields(String[] names, Object[] prev, Object[] curr) {

        /*
         * Add detail for each field or exception
         */
        if ((names == null) || (names.length == 0)) {
            return;
        }

        for (int i = 0; i < names.length; i++) {
            // A detail is added only when the current value is non-null and differs from prev. For
            // example, prev {"A",5} and curr {"A",6} give one detail, for the second name. A null
            // current value is skipped even if prev was set.
            if ((curr[i] != null) && !curr[i].equals(prev[i])) {
                addDetail(factory.getAuditDetail(names[i], prev[i], curr[i]));
            }
        }
    }

    /**
     * Add the keys and values as AuditDetail to the Details for Persistence entry.
     * 
     * @param m
     *            Map with keys as the fields to be logged and the values as objects
     *            old and new values for that field.
     */
    public void setDetailFields(Map m) {
        // Each value must be an Object[] of at least two elements, {old, new}. A null map throws.
        final Iterator it = m.entrySet().iterator();
        while (it.hasNext()) {
            final Map.Entry pairs = (Map.Entry) it.next();
            final String key = (String) pairs.getKey();
            final Object[] values = (Object[]) pairs.getValue();
            this.addDetail(factory.getAuditDetail(key, values[0], values[1]));
        }
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
    	StringBuffer sb = new StringBuffer();
        sb.append("details:[");
        // detailList is null until a detail is added. The output looks like "details:[Status->A,B
        // | ]".
        if (detailList != null) {
        	for (Iterator iterator = detailList.iterator(); iterator.hasNext();) {
				IAuditDetail detail = (IAuditDetail) iterator.next();
				sb.append(detail.getKey()+"->"+detail.getOldValue()+","+detail.getNewValue()+" | ");
			}
        }
        sb.append("]");
        return sb.toString();
    }

}
