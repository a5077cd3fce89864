/*
 * Exposes finding the last working date that falls on a given day of the week within a start and
 * end date, as a static function for a given context type, context value and operation level. Each
 * call makes sure a policy manager is present, takes the date calculator it returns for the
 * context, and converts the calculator's answer into a java.sql.Date. The manager sits in a static
 * field shared by both overloads: setPolicyManager can fill it, and otherwise the first call
 * fetches it from the subsystem factory.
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
 * GetLastWorkingDateForDayOfWeek.java
 */
public class GetLastWorkingDateForDayOfWeek
{
    public final static String cvsRevision = "$Revision: 1.3 $";

    private final static transient Log logger = LogFactory
            .getLog(GetLastWorkingDateForDayOfWeek.class.getName());

    static
    {
        Tracer.register(cvsRevision);
    }

    /**
     * Null until injected or until the first call looks it up; after that every call uses the same
     * manager.
     */
    private static IPolicyManager policyManager = null;

    public static void setPolicyManager(IPolicyManager policyManager)
    {
        GetLastWorkingDateForDayOfWeek.policyManager = policyManager;
    }

    /**
     * The context type, context value and operation level together pick which calculator, and so
     * which working-day rules, apply.
     */
    public final static java.sql.Date run(String contextType, String contextValue, Integer opLevel,
            java.util.Date _startDate, java.util.Date _endDate, Integer dayOfWeek)
    {
        if (logger.isDebugEnabled())
        {
            logger.debug("GetLastWorkingDateForDayOfWeek - While getting last " + dayOfWeek + " between "
                    + _startDate + " days " + " to date: " + _endDate);
        }

        if (policyManager == null)
        {
            // Runs only while the field is null, so an injected manager is never replaced by the
            // factory one.
            policyManager = ((IWorkingDaysFactory) SubsystemFactory.getInstance().getSubsystemFactory(
                    117)).getPolicyManager();
        }

        final IDateCalculator calendarCalculator = policyManager.getDateCalculatorForContext(contextType,
                contextValue, opLevel);

        // Day-of-week numbering and range inclusion follow the calculator's own rules.
        java.util.Date date = calendarCalculator.getLastWorkingDateForDayOfWeek(_startDate, _endDate,
                dayOfWeek);

        // Same millisecond value wrapped as java.sql.Date; a null answer from the calculator
        // throws a NullPointerException here.
        return new Date(date.getTime());
    }

    /**
     * Repeats every step of the overload above rather than delegating, and never reads the
     * environment, so both bodies must be kept in step when either changes.
     */
    public final static java.sql.Date run(String contextType, String contextValue, Integer opLevel,
            java.util.Date _startDate, java.util.Date _endDate, Integer dayOfWeek, BankFusionEnvironment env)
    {
        if (logger.isDebugEnabled())
        {
            logger.debug("GetLastWorkingDateForDayOfWeek - While getting last " + dayOfWeek + " between "
                    + _startDate + " days " + " to date: " + _endDate);
        }

        if (policyManager == null)
        {
            policyManager = ((IWorkingDaysFactory) SubsystemFactory.getInstance().getSubsystemFactory(
                    117)).getPolicyManager();
        }

        final IDateCalculator calendarCalculator = policyManager.getDateCalculatorForContext(contextType,
                contextValue, opLevel);

        java.util.Date date = calendarCalculator.getLastWorkingDateForDayOfWeek(_startDate, _endDate,
                dayOfWeek);

        return new Date(date.getTime());
    }

}
