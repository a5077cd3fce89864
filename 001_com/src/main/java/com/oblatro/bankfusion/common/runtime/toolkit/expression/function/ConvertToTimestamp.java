package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.oblatro.bankfusion.common.util.Utils;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.sql.Timestamp;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * A class that converts the parameter/input into the Timestamp data type.
 * 
 */
public class ConvertToTimestamp {

    private final static transient Log logger = LogFactory.getLog(ConvertToTimestamp.class.getName());

    /**
     * 
     * @param date
     * @param env
     * @return Timestamp
     */
    public static Timestamp run(String date, BankFusionEnvironment env) {
        // Accepted formats are those of Utils.getTimeInMSFromString, and its result is taken as
        // epoch milliseconds.
        long time = Utils.getTimeInMSFromString(date);
        return new Timestamp(time);
    }

    /**
     * 
     * @param date
     * @return Timestamp
     */
    public static Timestamp run(String date) {
        long time = Utils.getTimeInMSFromString(date);
        return new Timestamp(time);
    }

    /**
     * @param date
     * @param env
     * @return Timestamp
     */
    public static Timestamp run(Date date, BankFusionEnvironment env) {
        // Only milliseconds are copied, so a Timestamp argument loses any sub-millisecond nanos.
        // The result is a new object independent of date.
        return new Timestamp(date.getTime());
    }
    
    /**
     * @param date
     * @return Timestamp
     */
    public static Timestamp run(Date date) {
        return new Timestamp(date.getTime());
    }

}
