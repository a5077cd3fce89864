package com.oblatro.bankfusion.autonumber.service;

import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Hands out numbers one at a time from the provider's current range and fetches a new range from
 * the provider when the range is used up.
 */
public class AutoNumberSegment {
    
    /**
     * Read once when the class loads. Default 0; it is the least number of extra numbers reserved
     * per fetch.
     */
    private static int batchUpdate = Integer.valueOf(BankFusionPropertySupport.getProperty("conf/bankfusion.properties", 
            "autoNumber.batchUpdate", "0")).intValue();
    private String key = null;
    private int currentNumber;
    private INumberProvider numberProvider;
    private ReentrantLock lock = new ReentrantLock();
    
    public AutoNumberSegment(String key, INumberProvider numberProvider) {
        this.numberProvider = numberProvider;
        this.key = key;
    }
   
    /**
     * Get the next available unique id
     * @return the next number
     */
    public int getNumber() {
        try {
            // The lock stays held while the provider reads the database, so callers queue here.
            // Their count sets the next batch size.
            lock.lock();
            // The range end is inclusive. For start 101 and end 105 this returns 101 through 105
            // and refetches on the next call.
            if (this.currentNumber == numberProvider.getEndNumber()) {
                //fill up the cache
                numberProvider.getNewNumbers(estimatedWaitingThreads() + 1);
                currentNumber = numberProvider.getStartNumber();
            } else {
                currentNumber++;
            }
            return currentNumber;
        } finally {
            lock.unlock();
        }
    }
    /**
     * Returns the number of threads waiting for a number, but at least the
     * configured batch update size
     * @return the estimated number of waiting threads
     */
    public int estimatedWaitingThreads() {
        // The lock's queue length is an estimate, so the batch size is only approximate.
        int queueLength = lock.getQueueLength();
        if (queueLength < batchUpdate) {
            return batchUpdate;
        }
        return queueLength;
    }
    
    /**
     * @return Returns the numberProvider.
     */
    public INumberProvider getNumberProvider() {
        return numberProvider;
    }
    /**
     * @param numberProvider The numberProvider to set.
     */
    public void setNumberProvider(INumberProvider numberProvider) {
        this.numberProvider = numberProvider;
    }
    
    public String toString() {
       return key;
    }
}
