/*
 * Reserves blocks of branch-based ids for one object name at one branch from an existing
 * BranchAutoNumber row. Each attempt opens a private factory and a transaction, then reads the
 * row. It advances the row's current value by the requested count within the row's range and
 * commits. Only then does it publish the inclusive start and end numbers for AutoNumberSegment.
 * This provider never creates the row, and a RetriableException repeats the attempt from the
 * start.
 */
package com.oblatro.bankfusion.autonumber.service;

import com.fennomex.bankfusion.bo.refimpl.IBOBranchAutoNumber;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.PersistenceService;
import com.fennomex.bankfusion.servercommon.exceptions.RetriableException;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BranchAutoNumberProvider implements INumberProvider {

    private static final Log logger = LogFactory.getLog(BranchAutoNumberProvider.class.getName());
    private int startNumber = 0;
    private int endNumber = 0;
    /**
     * Used as the f_OBJECTNAME value in the query, not as a row key.
     */
    private String pkId = null;
    private String brSortCode = null;
    
    public BranchAutoNumberProvider(String pkId, String brSortCode) {
        this.pkId = pkId;
        this.brSortCode = brSortCode;
    }
    
    /**
     * Reserves a new batch of numbers from the BranchAutoNumber row of the
     * branch, limited by the row's range.
     */
    public void getNewNumbers(int estimatedWaitingThreads) {
        IPersistenceObjectsFactory factory = null;
        int value = 0;
        int stNum = -1;
        int endNum = -1;
        // The order must match the query placeholders: branch sort code, then object name.
        ArrayList<String> values = new ArrayList<String>(2);
        values.add(brSortCode);
        values.add(pkId);
        while (true) {
            try {
                stNum = 1;
                factory = getPrivateFactory();
                factory.beginTransaction();

                IBOBranchAutoNumber branchAutoNumberItem = (IBOBranchAutoNumber)factory.findFirstByQuery(
                        "BranchAutoNumber", "where f_BRANCHSORTCODE = ? AND f_OBJECTNAME = ?", values, true);

                if (branchAutoNumberItem == null) {
                    TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11500017,
                            new Object[] { pkId, brSortCode }, BranchAutoNumberProvider.logger);
                }
                value = branchAutoNumberItem.getF_CURRENTVALUE();
                // A current value of zero means nothing has been given out yet, so the block
                // starts at the range start itself. Otherwise it starts one above the last number
                // given out. Range start 1000 and request 5 give 1000 to 1005, and the next batch
                // from 1005 gives 1006 to 1010.
                if (value == 0) {
                    value = branchAutoNumberItem.getF_RANGEFROM();
                    stNum = value;
                } else {
                    stNum = value + 1;
                }
                if (value >= branchAutoNumberItem.getF_RANGETO()) {
                    TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11500018,
                            new Object[] { pkId, brSortCode }, BranchAutoNumberProvider.logger);
                }
                // Caps the block at the range end. With current 1005, range end 1008 and request
                // 5, the block is 1006 to 1008 and 1008 is stored.
                if (branchAutoNumberItem.getF_RANGETO() < (estimatedWaitingThreads + value)) {
                    endNum = branchAutoNumberItem.getF_RANGETO();
                } else {
                    endNum = value + estimatedWaitingThreads;
                }
                // The stored value is the last number of this block, and the next reservation
                // starts above it.
                branchAutoNumberItem.setF_CURRENTVALUE(endNum);
                factory.commitTransaction();
                this.startNumber = stNum;
                this.endNumber = endNum;
                break;

            } catch (RetriableException re) {
                if (logger.isDebugEnabled()) {
                    logger.debug("Re-Trying to get ID ");
                }
            } finally {
                // Rolls back only if the commit did not run, then closes the session, whether the
                // attempt succeeded, will retry or hit any other exception.
                if (factory != null) {
                    if (factory.isTxOpen()) {
                        factory.rollbackTransaction();
                    }
                    closeFactory(factory);
                }

            }
        }
    }
    
    /**
     * Get a zonal private persistence factory, casting the service to the impl
     * class.
     * 
     * @return the private factory
     */
    private static IPersistenceObjectsFactory getPrivateFactory() {
        IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
        // Casts to the PersistenceService class rather than the interface the other providers use,
        // so the registered service must be that class.
        IPersistenceObjectsFactory factory = ((PersistenceService)sm.getServiceForName("PersistenceService"))
                .getZonalPrivatePersistenceFactory(false);
        return factory;
    }

    /**
     * Closes the private session, but only if it is still open. This may be
     * because an exception was thrown while the session was open etc.
     * 
     * @param factory
     */
    private static void closeFactory(IPersistenceObjectsFactory factory) {
        if (factory.isSessionOpen()) {
            factory.closePrivateSession();
        }
    }
    
    public int getEndNumber() {
        return this.endNumber;
    }
    
    public int getStartNumber() {
        return this.startNumber;
    }
}
