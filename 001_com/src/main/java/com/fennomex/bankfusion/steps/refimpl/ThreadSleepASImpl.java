/*
 * Pauses the calling thread for the number of milliseconds given as step input, logging the
 * duration first.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ThreadSleepASImpl extends AbstractThreadSleepAS {

    private static final long serialVersionUID = 1L;
    
    private static final transient Log LOGGER = LogFactory.getLog(ThreadSleepASImpl.class);
    
    public ThreadSleepASImpl(BankFusionEnvironment bfe) {
        super(bfe);
    }


    public void process(BankFusionEnvironment env) throws BankFusionException {
        Integer noOfMilliSecondsToSleep = getF_IN_noOfMilliSecondsToSleep();
        LOGGER.info(new StringBuilder("Sleeing for ").append(noOfMilliSecondsToSleep).append(" milli seconds.").toString());
        try {
            // Thread.sleep rejects a negative duration with IllegalArgumentException. An interrupt
            // during the pause is rethrown as a BankFusionException wrapping the
            // InterruptedException.
            Thread.sleep(noOfMilliSecondsToSleep.intValue());
        } catch (InterruptedException ie) {
            throw new BankFusionException(ie);
        }
    }

}
