package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.oblatro.bankfusion.common.util.Utils;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.sql.Date;

/**
 * Conversion function. Converts the parameter/input into the Date data type.
 */
public class ConvertToDate {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Reads the text as Utils.getTimeInMSFromString does ("yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss"
     * ...).
     */
    public static Date run(String date, BankFusionEnvironment env) {
        return run(date);
    }

    public static Date run(String date) {
        return new Date(Utils.getTimeInMSFromString(date));
    }

    /**
     * A date, timestamp or time keeps its milliseconds.
     */
    public static Date run(java.util.Date date, BankFusionEnvironment env) {
        return run(date);
    }

    public static Date run(java.util.Date date) {
        return new Date(date.getTime());
    }
}
