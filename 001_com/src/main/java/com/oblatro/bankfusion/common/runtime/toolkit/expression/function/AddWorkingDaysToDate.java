package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.oblatro.bankfusion.subsystem.workingday.IPolicyManager;
import com.oblatro.bankfusion.subsystem.workingday.IWorkingDaysFactory;
import com.fennomex.bankfusion.gateway.SubsystemFactory;
import com.fennomex.bankfusion.gateway.workingdays.interfaces.IDateCalculator;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.sql.Date;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AddWorkingDaysToDate {
    public static final String cvsRevision = "$Revision: 1.3 $";
    static {
        Tracer.register(cvsRevision);
    }
    private static final transient Log logger = LogFactory.getLog(AddWorkingDaysToDate.class.getName());
    /**
     * It adds working days as per specified calendar and returns the resultant working day.
     * 
     * @param contextType
     * @param contextValue
     * @param opLevel
     * @param _date
     * @param numOfDays
     * @param env
     * @return the resultant working day
     */
    public static Date run(String contextType, String contextValue, Integer opLevel, java.util.Date _date, Integer numOfDays,
            BankFusionEnvironment env) {
        // The env argument is not used, and this only delegates to the five-argument run.
        return run(contextType, contextValue, opLevel, _date, numOfDays);
    }
    /**
     * It adds working days as per specified calendar and returns the resultant working day.
     * 
     * @param contextType
     * @param contextValue
     * @param opLevel
     * @param _date
     * @param numOfDays
     * @return the resultant working day
     */
    public static Date run(String contextType, String contextValue, Integer opLevel, java.util.Date _date, Integer numOfDays) {
        if (logger.isDebugEnabled()) {
            logger.debug(("AddWorkingDaysToDate - While adding " + numOfDays + " days ") + " to date: " + _date);
        }
        // The factory for this id must implement IWorkingDaysFactory, or the cast throws
        // ClassCastException.
        IWorkingDaysFactory subsysworkingdays = (IWorkingDaysFactory) SubsystemFactory.getInstance().getSubsystemFactory(
                117);
        IPolicyManager policyManager = subsysworkingdays.getPolicyManager();
        IDateCalculator calendarCalculator = policyManager
                .getDateCalculatorForContext(contextType, contextValue, opLevel);
        // After getting the Next Working Day, to maintain the
        // time component as the same time on the original date.
        java.util.Date date = calendarCalculator.addWorkingDaystoDate(_date, numOfDays);
        Calendar cal1 = new GregorianCalendar();
        cal1.setTime(new Date(_date.getTime()));
        Calendar newCal = new GregorianCalendar();
        newCal.setTime(new Date(date.getTime()));
        // HOUR is the 12-hour field (0 to 11), so AM_PM must be copied too. For example, 14:30 is
        // read as HOUR 2 with PM.
        int hours = cal1.get(Calendar.HOUR);
        int minutes = cal1.get(Calendar.MINUTE);
        int seconds = cal1.get(Calendar.SECOND);
        int AM_PM = cal1.get(Calendar.AM_PM);
        // Setting HOUR and AM_PM after setTime makes the calendar compute the hour from them
        // rather than from HOUR_OF_DAY.
        newCal.set(Calendar.HOUR, hours);
        newCal.set(Calendar.MINUTE, minutes);
        newCal.set(Calendar.SECOND, seconds);
        newCal.set(Calendar.AM_PM, AM_PM);
        // MILLISECOND is not copied, so the result keeps the calculator's milliseconds while hour,
        // minute and second come from _date.
        Date dtToreturn = new Date(newCal.getTime().getTime());
        return dtToreturn;
    }
}
