package com.oblatro.bankfusion.autonumber.service;

import com.fennomex.bankfusion.bo.refimpl.IBOAutoNumber;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.exceptions.RetriableException;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Reserves batches of numbers from the AutoNumber row whose primary key is pkId. The batch is the
 * inclusive range startNumber..endNumber.
 */
public class AutoNumberProvider implements INumberProvider {

    private static final Log logger = LogFactory.getLog(AutoNumberProvider.class.getName());
    /**
     * Both ends start at 0, so the segment's first getNumber call (current number 0) finds the
     * range used up and fetches a batch.
     */
    private int startNumber = 0;
    private int endNumber = 0;
    /**
     * -1 until a row is read; BFAutoNumber pads only when this is above 0.
     */
    private int padLength = -1;
    private String padChar = null;
    private String pkId = null;
    
    public AutoNumberProvider(String pkId) {
        this.pkId = pkId;
    }
    
    /**
     * Reserves a new batch of numbers and stores its range, pad length and pad char.
     * Both ends of the range are set to -1 if no AutoNumber row exists for the key.
     */
    public void getNewNumbers(int estimatedWaitingThreads) {
        IPersistenceObjectsFactory factory = null;
        int stNum = -1;
        int endNum = -1;
        // A RetriableException repeats the whole transaction with a fresh factory. Any other
        // exception leaves the loop after the finally block.
        while (true) {
            try {
                // Get New private factory
                factory = getPrivateFactory();
                factory.beginTransaction();

                IBOAutoNumber autoNumItem = (IBOAutoNumber)factory.findByPrimaryKey("AutoNumber", pkId,
                        true);
                // Both ends become -1, so the segment's current number equals the end on every
                // call. Each call then reads again and hands out -1 until a row exists.
                if (autoNumItem == null) {
                    this.startNumber = -1;
                    this.endNumber = -1;
                    break;

                }
                // The row holds the last number already handed out. Example: IDVALUE 100 and 5
                // waiting gives 101..105, and 105 is stored back.
                int id = autoNumItem.getF_IDVALUE();
                endNum = id + estimatedWaitingThreads;
                stNum = ++id;
                autoNumItem.setF_IDVALUE(endNum);
                // Fields change only after the commit, so a retried attempt never leaves a range
                // that was not stored.
                factory.commitTransaction();
                
                this.startNumber = stNum;
                this.endNumber = endNum;
                this.padChar = autoNumItem.getF_PADCHAR();
                this.padLength = autoNumItem.getF_PADLENGTH();
                break;

            } catch (RetriableException re) {
                if (logger.isDebugEnabled()) {
                    logger.debug("Re-Trying to get ID ");
                }
            } finally {
                // Rolls back a transaction left open, by an exception or by the no-row break
                // before commit, then closes the session.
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

    public int getPadLength() {
        return this.padLength;
    }
    
    public String getPadChar() {
        return this.padChar;
    }
    
    public void setEndNumber(int number) {
        this.endNumber = number;
    }
    
    public void setPadLength(int number) {
        this.padLength = number;
    }
    
    public void setPadChar(String padChar) {
        this.padChar = padChar;
    }
}
