/*
 * Gives the English name of a date's month. String inputs are converted to milliseconds by
 * Utils.getTimeInMSFromString and wrapped in a java.sql.Date. The Date overloads then read
 * Calendar.MONTH from a GregorianCalendar in the default time zone and use it as an index into a
 * fixed table of names.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.utils.Utils;

import java.sql.Date;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MonthAsText {

    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log logger = LogFactory.getLog(MonthAsText.class.getName());
    
    /**
     * Ordered to match Calendar.MONTH, which runs from 0 for January to 11 for December, so
     * exactly twelve entries are needed; the trailing comma adds no element.
     */
    private static final String[] monthAsWord = {"January", "February", "March", "April", "May", "June",
        "July", "August", "September", "October", "November", "December",};

    public static String run(String dateString, BankFusionEnvironment env) {
        
        long time = Utils.getTimeInMSFromString(dateString);
        return run(new Date(time), env);
    }
    
    public static String run(String dateString) {      
        long time = Utils.getTimeInMSFromString(dateString);
        return run(new Date(time));
    }
    
    public static String run(java.util.Date date, BankFusionEnvironment env) {

        Calendar dateToReturn = new GregorianCalendar();
        dateToReturn.setTime(date);
        // A date in July reads MONTH 6 and yields monthAsWord[6], "July".
        return monthAsWord[dateToReturn.get(Calendar.MONTH)];
    }

    public static String run(java.util.Date date) {
        
        Calendar dateToReturn = new GregorianCalendar();
        dateToReturn.setTime(date);
        return monthAsWord[dateToReturn.get(Calendar.MONTH)];
    }
}
