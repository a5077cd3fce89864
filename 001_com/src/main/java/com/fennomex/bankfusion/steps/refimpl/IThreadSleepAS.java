package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Generated Interface for Bankfusion Fatom: ThreadSleepAS Description : A Simple Activity Step to wrap the java method Thread.sleep.
 */
public interface IThreadSleepAS extends Processable {
    /**
     * A capacity where noOfMilliSecondsToSleep is captured.
     */
    public static final String IN_noOfMilliSecondsToSleep = "noOfMilliSecondsToSleep";

    /* (non-Javadoc)
     * @see Processable#process(BankFusionEnvironment env)
     */
    @Override
    public void process(final BankFusionEnvironment env) throws BankFusionException;

    /** 
     * Input Datum: noOfMilliSecondsToSleep
     * Java attribute name: f_IN_noOfMilliSecondsToSleep and type:java.lang.Integer
     * @return Integer
     */
    public Integer getF_IN_noOfMilliSecondsToSleep();

    /** 
     * Input Datum: noOfMilliSecondsToSleep
     * Java attribute name: f_IN_noOfMilliSecondsToSleep and type:java.lang.Integer
     * @param f_IN_noOfMilliSecondsToSleep
     */
    public void setF_IN_noOfMilliSecondsToSleep(final Integer f_IN_noOfMilliSecondsToSleep);

    /*
     * Returns the Map of input datums.
     */
    public Map getInDataMap();

}
