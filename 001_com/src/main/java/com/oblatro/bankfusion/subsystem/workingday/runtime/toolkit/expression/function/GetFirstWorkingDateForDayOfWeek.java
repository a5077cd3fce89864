/*
 * Exposes finding the first working date that falls on a given day of the week within a start and
 * end date, as a static function for a given context type, context value and operation level. The
 * call resolves a date calculator for that context through a policy manager and returns the
 * calculator's answer as a java.sql.Date. The manager is held in a static field, filled by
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
 * GetFirstWorkingDateForDayOfWeek.java
 */
public class GetFirstWorkingDateForDayOfWeek
{

    public final static String cvsRevision = "$Revision: 1.3 $";

    private final static transient Log logger = LogFactory
            .getLog(GetFirstWorkingDateForDayOfWeek.class.getName());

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
        GetFirstWorkingDateForDayOfWeek.policyManager = policyManager;
    }

    public final static java.sql.Date run(String contextType, String contextValue, Integer opLevel,
            java.util.Date _startDate, java.util.Date _endDate, Integer dayOfWeek)
    {

        if (logger.isDebugEnabled())
        {
            logger.debug("GetFirstWorkingDateForDayOfWeek - While get first day of " + dayOfWeek
                    + " between " + _startDate + " days " + " to date: " + _endDate);
        }

        // Fetching happens only while no manager is present.
        if (policyManager == null)
        {
            policyManager = ((IWorkingDaysFactory) SubsystemFactory.getInstance().getSubsystemFactory(
                    117)).getPolicyManager();
        }

        final IDateCalculator calendarCalculator = policyManager.getDateCalculatorForContext(contextType,
                contextValue, opLevel);

        // How dayOfWeek is numbered and whether the range ends are included is decided by the
        // calculator, not here.
        java.util.Date date = calendarCalculator.getFirstWorkingDateForDayOfWeek(_startDate, _endDate,
                dayOfWeek);

        // Keeps the same millisecond value; a null answer from the calculator raises a
        // NullPointerException at this line.
        return new Date(date.getTime());
    }

    public final static java.sql.Date run(String contextType, String contextValue, Integer opLevel,
            java.util.Date _startDate, java.util.Date _endDate, Integer dayOfWeek, BankFusionEnvironment env)
    {
        // Ignores the environment argument and delegates.
        return run(contextType, contextValue, opLevel, _startDate, _endDate, dayOfWeek);
    }

}
