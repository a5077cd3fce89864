/*
 * Hands out sequential references and ids from counter rows kept in persistence, each call working
 * in a private persistence session. Each public method is synchronized on the class, takes a
 * factory with an open transaction from getPrivateFactory, reads and advances one counter row,
 * commits, and closes the session in a finally block. BranchAutoNumber rows serve getNextAutoRef,
 * which creates them on first use, and the branch form of getNextId, which needs the row to exist.
 * AutoNumber rows serve the prefix form of getNextId.
 */
package com.oblatro.bankfusion.subsystem.infrastructure.runtime.impl;

import com.oblatro.bankfusion.subsystem.persistence.mbean.impl.PersistenceService;
import com.fennomex.bankfusion.bo.refimpl.IBOAutoNumber;
import com.fennomex.bankfusion.bo.refimpl.IBOBranchAutoNumber;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.exceptions.RetriableException;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * A utility class to get an auto number
 * 
 */
@SuppressWarnings("unchecked")
public class BFAutoNumber {
    /**
     * Object name on every row getNextAutoRef finds or creates, which keeps these rows apart from
     * other BranchAutoNumber rows of the same branch.
     */
    private static final String TXCODE = "transactionCode";

    public static final String cvsRevision = "$Revision: 1.3 $";
    static {
        Tracer.register(cvsRevision);
    }
    private static final Log logger = LogFactory.getLog(BFAutoNumber.class
            .getName());

    /**
     * Returns the next reference for a transaction code at a branch as a zero-padded string of at
     * least eight digits. Because the lock is on the class, it takes turns with both getNextId
     * methods in this JVM.
     */
    public synchronized static String getNextAutoRef(String txnCode,
            String brSortCode) {

        int tLatestRef = 1;
        IPersistenceObjectsFactory pof = null;
        try {
            pof = BFAutoNumber.getPrivateFactory();
            IBOBranchAutoNumber ibTxnAutoref = null;
            ArrayList qryParam = new ArrayList(3);
            // The row key is the code and sort code joined by a hyphen: txnCode PAY and sort code
            // 401 give PAY-401. The same key is used when the row is created below.
            qryParam.add(txnCode + '-' + brSortCode);
            qryParam.add(brSortCode);
            qryParam.add(TXCODE);
            ibTxnAutoref = (IBOBranchAutoNumber) pof.findFirstByQuery(
                    "BranchAutoNumber",
                    "where boID = ? and f_BRANCHSORTCODE = ? and f_OBJECTNAME = ?",
                    qryParam, true);
            // First use: the new row stores the value about to be returned (1), with range 1 to
            // Integer.MAX_VALUE and an empty product id, so the result is 00000001.
            if (ibTxnAutoref == null) {
                ibTxnAutoref = (IBOBranchAutoNumber) pof
                        .getStatelessNewInstance("BranchAutoNumber");
                ibTxnAutoref.setBoID(txnCode + '-' + brSortCode);
                ibTxnAutoref.setF_BRANCHSORTCODE(brSortCode);
                ibTxnAutoref.setF_OBJECTNAME(TXCODE);
                ibTxnAutoref.setF_PRODUCTID("");
                ibTxnAutoref.setF_RANGEFROM(1);
                ibTxnAutoref.setF_RANGETO(Integer.MAX_VALUE);
                ibTxnAutoref.setF_CURRENTVALUE(tLatestRef);
                pof.create("BranchAutoNumber", ibTxnAutoref);
                if (logger.isDebugEnabled())
                    logger.debug("Created Row: " + txnCode);
            } else {
                // The stored value is the last reference issued, so it is incremented before use.
                // Stored 41 becomes 42, which is written back and returned as 00000042.
                tLatestRef = ibTxnAutoref.getF_CURRENTVALUE();

                // Once the stored value reaches the row's upper bound, the transaction is rolled
                // back before event 11500018 is raised.
                if (tLatestRef >= ibTxnAutoref.getF_RANGETO()) {
                    // Range limit exceeded
                    pof.rollbackTransaction();
                    TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                            11500018,
                            new Object[] { txnCode, brSortCode }, logger);
                }
                tLatestRef++;
                ibTxnAutoref.setF_CURRENTVALUE(tLatestRef);
                if (logger.isDebugEnabled())
                    logger.debug("Branch Txn Auto ref updated. "
                            + "TxnCode/BranchSortCode/nextRef: " + txnCode
                            + "/" + brSortCode + "/" + tLatestRef);
            }
            pof.commitTransaction();

            // Apply 8 padding
            DecimalFormat nf = (DecimalFormat) NumberFormat.getInstance();
            // Eight zeros set a minimum of eight integer digits with no grouping separator, so 7
            // is formatted as 00000007.
            nf.applyPattern("00000000");
            return nf.format(tLatestRef);

        } finally {
            if (pof != null) {
                closeFactory(pof);
            }
        }
    }

    /**
     * 
     * Returns a unique id associated with the given id
     * 
     */
    public synchronized static String getNextId(String pkId, String brSortCode) {
        int nextID = 0;
        String newId = "";
        IPersistenceObjectsFactory pof = null;
        try {

            pof = BFAutoNumber.getPrivateFactory();
            IBOBranchAutoNumber autoNum = null;

            // Here the object name is pkId itself, and no row is created if none is found.
            ArrayList qryParam = new ArrayList(2);
            qryParam.add(brSortCode);
            qryParam.add(pkId);
            autoNum = (IBOBranchAutoNumber) pof.findFirstByQuery(
                    "BranchAutoNumber",
                    "where f_BRANCHSORTCODE = ? AND f_OBJECTNAME = ?",
                    qryParam, true);
            // When no counter row exists for this branch and pkId, the transaction is rolled back
            // and event 11500017 is raised.
            if (autoNum == null) {
                pof.rollbackTransaction();
                TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                        11500017,
                        new Object[] { pkId, brSortCode }, logger);
            }
            nextID = autoNum.getF_CURRENTVALUE();
            // A current value of 0 means nothing has been issued yet, so the range start is used.
            // With rangeFrom 1000, the first id is 1000.
            if (nextID == 0) {
                nextID = autoNum.getF_RANGEFROM();
            }
            if (nextID >= autoNum.getF_RANGETO()) {
                // Range limit exceeded
                pof.rollbackTransaction();
                TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                        11500018,
                        new Object[] { pkId, brSortCode }, logger);
            }
            while (true) {
                newId = Integer.toString(nextID);
                // Only ACCOUNTID ids get a check digit, appended by CheckDigitGenerator's modulus
                // 11 rule, and numbers whose digit is X are skipped. For example, 6 has weight 2,
                // sum 12 and remainder 1, so 6X is dropped. Then 7 gives sum 14, remainder 3,
                // digit 8 and id 78.
                if (pkId.equals("ACCOUNTID")) {
                    CheckDigitGenerator ckdg = new CheckDigitGenerator();
                    newId = ckdg.generateCheckDigit(nextID);
                    if (newId.indexOf("X") != -1) {
                        nextID++;
                        continue;
                    }
                }
                break;
            }
            if (logger.isDebugEnabled())
                logger.debug("updating nextID for " + pkId + ", " + brSortCode);
            // Stores the value after the one issued. The next call starts there, and numbers
            // skipped for an X digit are not tried again. Other pkIds return plain unpadded
            // decimals.
            autoNum.setF_CURRENTVALUE(nextID + 1);
            pof.commitTransaction();
            if (logger.isDebugEnabled())
                logger.debug("New ID : " + newId);
            return newId;

        } finally {
            if (pof != null) {
                closeFactory(pof);
            }
        }
    }

    /**
     * 
     * Returns a unique id associated with the given id and including the
     * provided prefix and or postfix. These parameters are optional if not used
     * then set them to null
     * 
     */
    public synchronized static String getNextId(String pkId, String prefix,
            String postfix) {

        // Works on the AutoNumber row whose primary key is pkId, using its id value, pad length
        // and pad character.
        IPersistenceObjectsFactory privateSessionFactory = null;
        
        try {

            privateSessionFactory = getPrivateFactory();
            StringBuffer idBuf = new StringBuffer();

            // if prefix != null then add this to new ID
            if ((prefix != null) && (!prefix.equals("")))
                idBuf.append(prefix); 
            // Each attempt cuts the buffer back to this length, so a retried commit does not keep
            // the previous attempt's digits and postfix.
            int prefixLength = idBuf.length();
            
            IBOAutoNumber autoNumItem = null;
            boolean createFlag = false;
            
            int id;
            int idLength = 0;
            String strId;

            while (true) {
                createFlag = false;
                // discard any id built by a failed attempt
                idBuf.setLength(prefixLength);

                if (privateSessionFactory != null) {
                	autoNumItem = (IBOAutoNumber) privateSessionFactory.findByPrimaryKey("AutoNumber", pkId, true); 
                }

                if (autoNumItem == null) {
                    // When no AutoNumber row exists, null is returned and the finally block rolls
                    // back the open transaction.
                    return null;
                }

                id = autoNumItem.getF_IDVALUE();
                id++;

                autoNumItem.setF_IDVALUE(id);

                strId = new Integer(id).toString();

                idLength = autoNumItem.getF_PADLENGTH();

                // Left-pads to the row's pad length. Id 42 with pad length 6 and pad char 0 gives
                // 000042, and with prefix INV and postfix /A the result is INV000042/A. Longer ids
                // are not cut.
                if (idLength > 0) {
                    String padChar = autoNumItem.getF_PADCHAR();
                    for (int i = strId.length(); i < idLength; i++) {
                        strId = padChar + strId;
                    }
                }

                idBuf.append(strId);

                // if postfix != null then add this to new ID
                if ((postfix != null) && (!postfix.equals("")))
                    idBuf.append(postfix); 

                if (createFlag) {
                	privateSessionFactory.create("AutoNumber", autoNumItem);  
                }

                // A RetriableException from the commit restarts the loop, which re-reads the row
                // and rebuilds the id from the prefix. Other exceptions leave through the finally
                // block.
                try {
                	privateSessionFactory.commitTransaction();
                } catch (RetriableException ex) {
                    if (logger.isDebugEnabled()) {
                        logger.debug("Re-Trying to get ID ");
                    }
                    continue;
                }

                break;
            } // End While.

            if (logger.isDebugEnabled()) {
                logger.debug("New ID " + idBuf.toString());
            }

            return idBuf.toString();
        } finally {
            if (privateSessionFactory != null) {
                // Rolls back a transaction still open after the null return or an exception, then
                // closes the session.
                if (privateSessionFactory.isTxOpen()) {
                	privateSessionFactory.rollbackTransaction();
                }
                closeFactory(privateSessionFactory);
            }
        }
    }

    /**
     * Finds PersistenceService by name through the service manager, takes its zonal private
     * factory and begins a transaction. Callers must then commit or roll back and call
     * closeFactory.
     */
    private static IPersistenceObjectsFactory getPrivateFactory() {
        IServiceManager sm = ServiceManagerFactory.getInstance()
                .getServiceManager();
        PersistenceService persistenceService = (PersistenceService) sm
                .getServiceForName("PersistenceService");
        IPersistenceObjectsFactory pof = persistenceService
                .getZonalPrivatePersistenceFactory(false);
        pof.beginTransaction();
        return pof;
    }

    private static void closeFactory(IPersistenceObjectsFactory pof) {
        pof.closePrivateSession();
    }
}
