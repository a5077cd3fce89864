/*
 * Gives the month of a date as a number from 1 for January to 12 for December. String inputs are
 * turned into milliseconds by Utils.getTimeInMSFromString and wrapped in a java.sql.Date before
 * reaching the Date overloads. Those read the month from a GregorianCalendar in the JVM's default
 * time zone.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.oblatro.bankfusion.common.util.Utils;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.sql.Date;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Month {

    private static final transient Log logger = LogFactory.getLog(Month.class.getName());

    public static Integer run(String dateString, BankFusionEnvironment env) {
        
        long time = Utils.getTimeInMSFromString(dateString);
        return run(new Date(time), env);
    }
    
    public static Integer run(String dateString) {
        
        long time = Utils.getTimeInMSFromString(dateString);
        return run(new Date(time));
    }

    public static Integer run(java.util.Date date, BankFusionEnvironment env) {
        
        Calendar calendar = new GregorianCalendar();
        // Because the zone is the default one, an instant close to midnight at a month's end can
        // fall in different months on differently configured servers.
        calendar.setTime(date);
        // Calendar.MONTH counts from 0, so a date in March reads 2 and is returned as 3.
        int month = (calendar.get(Calendar.MONTH) + 1);
        return new Integer(month);
    }
    
    public static Integer run(java.util.Date date) {
        
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        int month = (calendar.get(Calendar.MONTH) + 1);
        return new Integer(month);
    }

}
