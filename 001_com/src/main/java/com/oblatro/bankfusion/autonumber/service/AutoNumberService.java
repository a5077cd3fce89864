/*
 * Service front end for generated numbers. Each public getter asks the BFAutoNumber singleton for
 * a value and records the latest result for the management view declared by
 * AutoNumberServiceMBean. Each getter first raises technical error event 11500039 when the status
 * is not RUNNING. Auto references are remembered per transaction code, branch ids per branch sort
 * code, and the prefixed id only as one last value. start must run before getNextAutoRef, since
 * the map that call locks and fills is only created there.
 */
package com.oblatro.bankfusion.autonumber.service;

import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.servercommon.services.autonumber.IAutoNumberService;
import com.fennomex.bankfusion.services.AbstractService;
import com.fennomex.bankfusion.services.ServiceStatus;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AutoNumberService extends AbstractService implements IAutoNumberService, AutoNumberServiceMBean {

    public static final String cvsRevision = "$Revision: 1.4 $";
    private static final Log logger = LogFactory.getLog(AutoNumberService.class.getName());

    /**
     * Created only in start(). Holds the last auto reference per transaction code, guarded by
     * locking the map itself.
     */
    private HashMap lastAutoRef;
    /**
     * Last branch-based id per branch sort code, so ids for different pkIds at the same branch
     * overwrite each other. Guarded by locking the map.
     */
    private HashMap lastBranchBasedID = new HashMap();
    /**
     * Last id from the prefix and postfix variant, written without a lock.
     */
    private String lastID;

    static {
        Tracer.register(cvsRevision);
    }

    public String getNextAutoRef(String txnCode, String brSortCode) {

        if (!status.equals(ServiceStatus.RUNNING)) {
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11500039,
                new Object[] { "AutoNumberService" }, AutoNumberService.logger);
        }

        boolean isRetrieved = false;
        String nextAutoRef = null;
        int count = 0;

        while (!isRetrieved) {
            // get next auto reference
            count = count + 1;
            // The segment cache behind BFAutoNumber does the database work. The result is a
            // zero-padded string of at least eight digits.
            nextAutoRef = BFAutoNumber.getInstance().getNextAutoRef(txnCode, brSortCode);

            isRetrieved = true;
            if (count == 3) {
                TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11500019,
                    new Object[] { "AutoNumberService", new Integer(count) }, AutoNumberService.logger);
            }

        }

        // The map lock serialises puts into the shared HashMap. A later call for the same
        // transaction code replaces the stored value.
        synchronized (lastAutoRef) {
            lastAutoRef.put(txnCode, nextAutoRef);
        }
        return nextAutoRef;
    }

    public String getNextId(String pkId, String brSortCode) {

        if (!status.equals(ServiceStatus.RUNNING)) {
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11500039,
                new Object[] { "AutoNumberService" }, AutoNumberService.logger);
        }
        if (logger.isDebugEnabled()) {
            logger.debug("Getting nextID for " + pkId + ", " + brSortCode);
        }
        // A plain number, or a check-digited one when pkId is ACCOUNTID.
        String branchBasedID = BFAutoNumber.getInstance().getNextId(pkId, brSortCode);
        synchronized (lastBranchBasedID) {
            lastBranchBasedID.put(brSortCode, branchBasedID);
        }

        return branchBasedID;
    }

    public String getNextId(String pkId, String prefix, String postfix) {

        if (!status.equals(ServiceStatus.RUNNING)) {
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11500039,
                new Object[] { "AutoNumberService" }, AutoNumberService.logger);
        }
        if (logger.isDebugEnabled()) {
            logger.debug("Getting nextID for " + pkId + ", " + prefix + ", " + postfix);
        }
        // Null when no AutoNumber row exists for pkId, and lastID then becomes null too.
        lastID = BFAutoNumber.getInstance().getNextId(pkId, prefix, postfix);

        return lastID;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.oblatro.bankfusion.autonumber.service.AutoNumberServiceMBean#getLastAutoRef
     * () 
     * 
     */
    public HashMap getLastAutoRef() {
        // Returns the live map itself, which is null until start() has run.
        return lastAutoRef;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.oblatro.bankfusion.autonumber.service.AutoNumberServiceMBean#getLastBranchBasedID
     * () 
     * 
     */
    public HashMap getLastBranchBasedID() {
        return lastBranchBasedID;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.oblatro.bankfusion.autonumber.service.AutoNumberServiceMBean#getLastID
     * () 
     * 
     */
    public String getLastID() {
        return lastID;
    }

    protected String getServiceName() {
        return "AutoNumberService";
    }

    public void start() {
        super.start();

        // Created after super.start(), so every start replaces it with an empty map.
        lastAutoRef = new HashMap();

    }

}
