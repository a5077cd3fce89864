/*
 * Exposes checking whether one date is a working day as a static function for a given context
 * type, context value and operation level. Both overloads make sure a policy manager is present,
 * ask it for the date calculator of the context, and box the calculator's yes or no as a Boolean.
 * The manager sits in a static field that setPolicyManager can fill; otherwise the first call
 * fetches it from the subsystem factory and keeps it.
 */
package com.oblatro.bankfusion.subsystem.workingday.runtime.toolkit.expression.function;

import com.oblatro.bankfusion.subsystem.workingday.IPolicyManager;
import com.oblatro.bankfusion.subsystem.workingday.IWorkingDaysFactory;
import com.fennomex.bankfusion.gateway.SubsystemFactory;
import com.fennomex.bankfusion.gateway.workingdays.interfaces.IDateCalculator;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * IsWorkingDay.java
 */
public class IsWorkingDay
{
    public final static String cvsRevision = "$Revision: 1.3 $";

    private final static transient Log logger = LogFactory.getLog(IsWorkingDay.class.getName());

    static
    {
        Tracer.register(cvsRevision);
    }

    /**
     * Shared by both overloads and all callers of this class.
     */
    private static IPolicyManager policyManager = null;

    public static void setPolicyManager(IPolicyManager policyManager)
    {
        IsWorkingDay.policyManager = policyManager;
    }

    /**
     * Checks if given date is a working date
     * 
     * @param date
     * @return TRUE date is working date else FALSE
     */
    public static Boolean run(String contextType, String contextValue, Integer opLevel, Date date,
            BankFusionEnvironment env)
    {

        // The message is only built when debug logging is enabled.
        if (logger.isDebugEnabled())
        {
            logger.debug("isWorkingDateForDate - For date : " + date);
        }
        Boolean returnValue = Boolean.TRUE;

        // Lookup runs only while no manager is set; a manager injected before the first call is
        // always the one used.
        if (policyManager == null)
        {
            policyManager = ((IWorkingDaysFactory) SubsystemFactory.getInstance().getSubsystemFactory(
                    117)).getPolicyManager();
        }

        // The answer depends on the context: a date can be a working day for one context triple
        // and not for another.
        final IDateCalculator calendarCalculator = policyManager.getDateCalculatorForContext(contextType,
                contextValue, opLevel);
        // A new Boolean object is made on each call, so callers should test it with booleanValue
        // or equals, not with == against Boolean.TRUE.
        returnValue = new Boolean(calendarCalculator.isWorkingDay(date));

        return returnValue;
    }

    /**
     * Repeats the steps of the overload above without the environment argument instead of
     * delegating, so both bodies must be changed together.
     */
    public static Boolean run(String contextType, String contextValue, Integer opLevel, Date date)
    {

        if (logger.isDebugEnabled())
        {
            logger.debug("isWorkingDateForDate - For date : " + date);
        }
        Boolean returnValue = Boolean.TRUE;

        if (policyManager == null)
        {
            policyManager = ((IWorkingDaysFactory) SubsystemFactory.getInstance().getSubsystemFactory(
                    117)).getPolicyManager();
        }

        final IDateCalculator calendarCalculator = policyManager.getDateCalculatorForContext(contextType,
                contextValue, opLevel);
        returnValue = new Boolean(calendarCalculator.isWorkingDay(date));

        return returnValue;
    }

}
