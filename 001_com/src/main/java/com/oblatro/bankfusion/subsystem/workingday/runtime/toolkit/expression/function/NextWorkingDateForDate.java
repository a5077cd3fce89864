/*
 * Exposes the next working day after a given date as a static function for a given context type,
 * context value and operation level. It asks the date calculator for that context, taken from a
 * policy manager, for the next working day, then copies the time of day of the given date onto the
 * result before returning it as a java.sql.Date. The manager sits in a static field, filled by
 * setPolicyManager or fetched once from the subsystem factory while still null.
 */
package com.oblatro.bankfusion.subsystem.workingday.runtime.toolkit.expression.function;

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

/**
 * NextWorkingDateForDate.java
 */
public class NextWorkingDateForDate
{
    public final static String cvsRevision = "$Revision: 1.3 $";

    private final static transient Log logger = LogFactory.getLog(NextWorkingDateForDate.class.getName());

    static
    {
        Tracer.register(cvsRevision);
    }

    /**
     * Shared by all calls; stays set once injected or fetched.
     */
    private static IPolicyManager policyManager = null;

    public static void setPolicyManager(IPolicyManager policyManager)
    {
        NextWorkingDateForDate.policyManager = policyManager;
    }

    /**
     * Ignores the environment and delegates.
     */
    public static Date run(String contextType, String contextValue, Integer opLevel, java.util.Date _date,
            BankFusionEnvironment env)
    {
        return run(contextType, contextValue, opLevel, _date);
    }

    public static Date run(String contextType, String contextValue, Integer opLevel, java.util.Date _date)
    {
        if (logger.isDebugEnabled())
        {
            logger.debug("NextWorkingDateForDate - While getting next for date: " + _date);
        }
        // A null date reaches the calculator unchecked; a null result or a null input fails later
        // at getTime.
        if (policyManager == null)
        {
            policyManager = ((IWorkingDaysFactory) SubsystemFactory.getInstance().getSubsystemFactory(
                    117)).getPolicyManager();
        }

        final IDateCalculator calendarCalculator = policyManager.getDateCalculatorForContext(contextType,
                contextValue, opLevel);

        // Only the date part of this result is kept as given; the time fields are overwritten
        // below.
        java.util.Date date = calendarCalculator.getNextWorkingDay(_date);

        // carry the time of day of the given date over to the result
        final Calendar cal1 = new GregorianCalendar();
        cal1.setTime(new Date(_date.getTime()));

        final Calendar newCal = new GregorianCalendar();
        newCal.setTime(new Date(date.getTime()));

        // Uses the 12-hour HOUR field together with AM_PM, so both must be copied; copying HOUR
        // alone would turn 2:30:15 PM into 2:30:15 in whichever half of the day the result already
        // had.
        final int hours = cal1.get(Calendar.HOUR);
        final int minutes = cal1.get(Calendar.MINUTE);
        final int seconds = cal1.get(Calendar.SECOND);
        final int AM_PM = cal1.get(Calendar.AM_PM);

        // Worked example: a given time of 2:30:15 PM gives HOUR 2, MINUTE 30, SECOND 15 and AM_PM
        // PM, so the next working day comes back at 2:30:15 PM in the default time zone.
        newCal.set(Calendar.HOUR, hours);
        newCal.set(Calendar.MINUTE, minutes);
        newCal.set(Calendar.SECOND, seconds);
        newCal.set(Calendar.AM_PM, AM_PM);
        // MILLISECOND is not copied and keeps whatever value the calculator's result had.
        final Date dtToreturn = new Date(newCal.getTime().getTime());

        return dtToreturn;
    }
}
