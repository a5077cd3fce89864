/*
 * Exposes the previous working day before a given date as a static function for a given context
 * type, context value and operation level. Each call makes sure a policy manager is present, asks
 * it for the date calculator of the context, and returns the calculator's previous working day as
 * a java.sql.Date. The manager is a static field filled by setPolicyManager or fetched once from
 * the subsystem factory while still null.
 */
package com.oblatro.bankfusion.subsystem.workingday.runtime.toolkit.expression.function;

import com.oblatro.bankfusion.subsystem.workingday.IPolicyManager;
import com.oblatro.bankfusion.subsystem.workingday.IWorkingDaysFactory;
import com.fennomex.bankfusion.gateway.SubsystemFactory;
import com.fennomex.bankfusion.gateway.workingdays.interfaces.IDateCalculator;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.sql.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * PreviousWorkingDateForDate.java
 */
public class PreviousWorkingDateForDate
{
    public final static String cvsRevision = "$Revision: 1.3 $";

    private final static transient Log logger = LogFactory.getLog(PreviousWorkingDateForDate.class.getName());
    static
    {
        Tracer.register(cvsRevision);
    }

    /**
     * Shared by every call of this class.
     */
    private static IPolicyManager policyManager = null;

    public static void setPolicyManager(IPolicyManager policyManager)
    {
        PreviousWorkingDateForDate.policyManager = policyManager;
    }

    /**
     * The environment argument is unused; this overload only delegates.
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
            logger.debug("PreviousWorkingDateForDate - While getting previous for date: " + _date);
        }
        // Only fetches while nothing has been injected or fetched before.
        if (policyManager == null)
        {
            policyManager = ((IWorkingDaysFactory) SubsystemFactory.getInstance().getSubsystemFactory(
                    117)).getPolicyManager();
        }

        final IDateCalculator calendarCalculator = policyManager.getDateCalculatorForContext(contextType,
                contextValue, opLevel);
        // Unlike the next-working-date function for a given date, this result keeps the
        // calculator's own time of day rather than the input's.
        java.util.Date date = calendarCalculator.getPreviousWorkingDay(_date);
        // A null answer from the calculator throws a NullPointerException here.
        return new Date(date.getTime());
    }

}
