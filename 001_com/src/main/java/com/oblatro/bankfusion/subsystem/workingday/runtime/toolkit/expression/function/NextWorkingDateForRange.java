/*
 * Exposes finding the first working day within a start and end date as a static function for a
 * given context type, context value and operation level. Each call makes sure a policy manager is
 * present, gets the date calculator it returns for the context, asks it for the first working day
 * in the range and returns that as a java.sql.Date. The manager is a static field filled by
 * setPolicyManager or, when still null, fetched once from the subsystem factory.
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
 * NextWorkingDateForRange.java
 */
public class NextWorkingDateForRange
{
    public final static String cvsRevision = "$Revision: 1.3 $";

    private final static transient Log logger = LogFactory.getLog(NextWorkingDateForRange.class.getName());

    static
    {
        Tracer.register(cvsRevision);
    }

    /**
     * One manager for all calls of this class.
     */
    private static IPolicyManager policyManager = null;

    public static void setPolicyManager(IPolicyManager policyManager)
    {
        NextWorkingDateForRange.policyManager = policyManager;
    }

    /**
     * The environment argument is unused; this overload only delegates.
     */
    public static Date run(String contextType, String contextValue, Integer opLevel,
            java.util.Date _startDate, java.util.Date _endDate, BankFusionEnvironment env)
    {
        return run(contextType, contextValue, opLevel, _startDate, _endDate);
    }

    public static Date run(String contextType, String contextValue, Integer opLevel,
            java.util.Date _startDate, java.util.Date _endDate)
    {
        if (logger.isDebugEnabled())
        {
            logger.debug("NextWorkingDateForRange - While getting next for date range " + _startDate + " - "
                    + _endDate);
        }

        // Fetched only while the field is null, so an injected manager always wins.
        if (policyManager == null)
        {
            policyManager = ((IWorkingDaysFactory) SubsystemFactory.getInstance().getSubsystemFactory(
                    117)).getPolicyManager();
        }

        final IDateCalculator calendarCalculator = policyManager.getDateCalculatorForContext(contextType,

        contextValue, opLevel);
        // Whether the ends of the range are included, and what an empty range gives, is up to the
        // calculator.
        java.util.Date date = calendarCalculator.getFirstWorkingDay(_startDate, _endDate);

        // A null answer from the calculator throws a NullPointerException here.
        return new Date(date.getTime());
    }

}
