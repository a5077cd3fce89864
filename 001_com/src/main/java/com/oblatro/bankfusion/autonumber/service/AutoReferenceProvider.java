/*
 * Reserves blocks of auto-reference numbers for one transaction code at one branch from a
 * BranchAutoNumber row, one transaction per attempt. getNewNumbers reads the row and creates it on
 * first use. It moves the row's current value forward by the requested count and commits. It then
 * publishes the block as inclusive start and end numbers, which AutoNumberSegment hands out one by
 * one. A RetriableException restarts the whole attempt on a fresh private factory. After each
 * attempt the finally block rolls back any open transaction and closes the session.
 */
package com.oblatro.bankfusion.autonumber.service;

import com.fennomex.bankfusion.bo.refimpl.IBOBranchAutoNumber;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.exceptions.RetriableException;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AutoReferenceProvider implements INumberProvider {

    private static final Log logger = LogFactory.getLog(AutoReferenceProvider.class.getName());
    /**
     * Stored as the row's object name, marking the row as a transaction code counter.
     */
    private static final String TXCODE = "transactionCode";
    private int startNumber = 0;
    private int endNumber = 0;
    private String txnCode = null;
    private String brSortCode = null;
    
    public AutoReferenceProvider(String txnCode, String brSortCode) {
        this.txnCode = txnCode;
        this.brSortCode = brSortCode;
    }
    
    /**
     * Reserves a new batch of numbers, creating the BranchAutoNumber row for the
     * transaction code and branch if it does not exist yet.
     */
    public void getNewNumbers(int estimatedWaitingThreads) {
        int nextRef = 1;
        IPersistenceObjectsFactory factory = null;
        // Row key: txnCode DEP and branch 0001 give DEP-0001. The query parameters follow the
        // order of the placeholders: key, branch, then object name.
        String key = txnCode + '-' + brSortCode;
        ArrayList<String> values = new ArrayList<String>(3);
        values.add(key);
        values.add(brSortCode);
        values.add(TXCODE);
        int stNum = -1;
        int endNum = -1; 
        while (true) {
            try {
                factory = getPrivateFactory();
                factory.beginTransaction();
                stNum = 1;
                // Looked up inside the transaction so that the read and the later update commit
                // together.
                final IBOBranchAutoNumber branchAutoNumberItem = (IBOBranchAutoNumber) factory.findFirstByQuery(
                        "BranchAutoNumber", "where boID = ? and f_BRANCHSORTCODE = ? and f_OBJECTNAME = ?",
                        values, true);

                // First use: the new row spans 1 to Integer.MAX_VALUE. With
                // estimatedWaitingThreads 5 the row is saved at 6 and this batch covers 1 to 6,
                // with stNum staying at the 1 set at the top of the try.
                if (branchAutoNumberItem == null) {
                    final IBOBranchAutoNumber branchAuto = (IBOBranchAutoNumber) factory
                            .getStatelessNewInstance("BranchAutoNumber");
                    branchAuto.setBoID(txnCode + '-' + brSortCode);
                    branchAuto.setF_BRANCHSORTCODE(brSortCode);
                    branchAuto.setF_OBJECTNAME(TXCODE);
                    branchAuto.setF_PRODUCTID("");
                    branchAuto.setF_RANGEFROM(1);
                    branchAuto.setF_RANGETO(Integer.MAX_VALUE);
                    branchAuto.setF_CURRENTVALUE(nextRef + estimatedWaitingThreads);
                    factory.create("BranchAutoNumber", branchAuto);
                    endNum = nextRef + estimatedWaitingThreads;
                    if (logger.isDebugEnabled()) {
                        logger.debug("Created Row: " + txnCode);
                    }
                }else {
                    // Existing row: the stored current value is the last number already given out,
                    // so the block starts one above it.
                    nextRef = branchAutoNumberItem.getF_CURRENTVALUE();
                    if (nextRef>=branchAutoNumberItem.getF_RANGETO()) {
                        TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11500018, new Object[] { txnCode,
                                brSortCode }, AutoReferenceProvider.logger);
                    }
                    // Caps the block at the range end. With current 98, range end 100 and request
                    // 5, 5 > 2, so the block is 99 to 100. With current 6 and a large range the
                    // block is 7 to 11 and the row stores 11.
                    if (estimatedWaitingThreads > (branchAutoNumberItem.getF_RANGETO() - nextRef)) {
                        endNum = branchAutoNumberItem.getF_RANGETO();
                    } else {
                        endNum = nextRef + estimatedWaitingThreads;
                        branchAutoNumberItem.setF_CURRENTVALUE(endNum);
                    }
                    stNum = nextRef + 1;
                    branchAutoNumberItem.setF_CURRENTVALUE(endNum);
                }
                // Fields are set only after a successful commit, so a failed attempt leaves the
                // previous block in place.
                factory.commitTransaction();
                this.startNumber = stNum;
                this.endNumber = endNum; 
                break;

            } catch (RetriableException re) {
                if (logger.isDebugEnabled()) {
                    logger.debug("Re-Trying to get ID ");
                }
            } finally {
                // A successful commit closes the transaction, so the rollback only runs when an
                // exception left it open.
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
     * Get a zonal private persistence factory from the persistence service.
     * 
     * @return the private factory
     */
    private static IPersistenceObjectsFactory getPrivateFactory() {
        IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
        IPersistenceObjectsFactory factory = ((IPersistenceService)sm.getServiceForName("PersistenceService"))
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
