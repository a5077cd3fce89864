/*
 * Exposes counting the working days between two dates as a static function for a given context
 * type, context value and operation level. Both overloads do the same steps: make sure a policy
 * manager is present, ask it for the date calculator of the context, and box the calculator's
 * count as an Integer. The policy manager lives in a static field that setPolicyManager can fill
 * in advance; otherwise the first call fetches it from the subsystem factory and every later call
 * reuses it.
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
 * DiffInWorkingDays.java
 */
public class DiffInWorkingDays
{
    public final static String cvsRevision = "$Revision: 1.3 $";

    private final static transient Log logger = LogFactory.getLog(DiffInWorkingDays.class.getName());

    static
    {
        Tracer.register(cvsRevision);
    }

    /**
     * One manager for all calls of this class; injecting it before the first call keeps the
     * factory lookup from ever running.
     */
    private static IPolicyManager policyManager = null;

    public static void setPolicyManager(IPolicyManager policyManager)
    {
        DiffInWorkingDays.policyManager = policyManager;
    }

    /**
     * Find the number of working days between two given date
     * 
     * @param _startDate
     * @param _endDate
     * @return the number of working days between two dates
     */
    public static Integer run(String contextType, String contextValue, Integer opLevel, Date _startDate,
            Date _endDate, BankFusionEnvironment env)
    {

        // Only builds the message when debug logging is on, so the string concatenation costs
        // nothing otherwise.
        if (logger.isDebugEnabled())
        {
            logger.debug("DiffInWorkingDays - While diffing from working days from " + _startDate + " to date: "
                    + _endDate);
        }

        // Lazy lookup from the subsystem factory entry 117; skipped whenever a manager was already
        // set or fetched.
        if (policyManager == null)
        {
            policyManager = ((IWorkingDaysFactory) SubsystemFactory.getInstance().getSubsystemFactory(
                    117)).getPolicyManager();
        }

        final IDateCalculator calendarCalculator = policyManager.getDateCalculatorForContext(contextType,
                contextValue, opLevel);

        // Which days count as working, and how the ends of the range are treated, is decided
        // entirely by the calculator for this context.
        Integer diff = new Integer(calendarCalculator.dateDiffInWorkingDays(_startDate, _endDate));

        return diff;
    }

    /**
     * Repeats the steps of the overload above instead of delegating to it, so a change to one body
     * has to be made in the other as well.
     */
    public static Integer run(String contextType, String contextValue, Integer opLevel, Date _startDate,
            Date _endDate)
    {

        if (logger.isDebugEnabled())
        {
            logger.debug("DiffInWorkingDays - While diffing from working days from " + _startDate + " to date: "
                    + _endDate);
        }

        if (policyManager == null)
        {
            policyManager = ((IWorkingDaysFactory) SubsystemFactory.getInstance().getSubsystemFactory(
                    117)).getPolicyManager();
        }

        final IDateCalculator calendarCalculator = policyManager.getDateCalculatorForContext(contextType,
                contextValue, opLevel);

        // Boxed with new Integer, so callers should compare the result with equals or by unboxing,
        // not with ==.
        Integer diff = new Integer(calendarCalculator.dateDiffInWorkingDays(_startDate, _endDate));

        return diff;
    }

}
