/*
 * Exposes the next working day after the current system date as a static function for a given
 * context type, context value and operation level. The date comes from the system information
 * manager, not from an argument, and is passed to the date calculator that the policy manager
 * returns for the context. The manager lives in a static field filled by setPolicyManager or, when
 * still null, fetched once from the subsystem factory.
 */
package com.oblatro.bankfusion.subsystem.workingday.runtime.toolkit.expression.function;

import com.oblatro.bankfusion.subsystem.workingday.IPolicyManager;
import com.oblatro.bankfusion.subsystem.workingday.IWorkingDaysFactory;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.gateway.SubsystemFactory;
import com.fennomex.bankfusion.gateway.workingdays.interfaces.IDateCalculator;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.sql.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * NextWorkingDate.java
 */
public class NextWorkingDate
{
    public final static String cvsRevision = "$Revision: 1.3 $";

    private final static transient Log logger = LogFactory.getLog(NextWorkingDate.class.getName());

    static
    {
        Tracer.register(cvsRevision);
    }

    private static IPolicyManager policyManager = null;

    public static void setPolicyManager(IPolicyManager policyManager)
    {
        NextWorkingDate.policyManager = policyManager;
    }

    /**
     * The environment argument is unused; this overload only delegates.
     */
    public static Date run(String contextType, String contextValue, Integer opLevel, BankFusionEnvironment env)
    {
        return run(contextType, contextValue, opLevel);
    }

    public static Date run(String contextType, String contextValue, Integer opLevel)
    {
        if (logger.isDebugEnabled())
        {
            logger.debug("NextWorkingDate - Getting next for system date");
        }

        // Only fetches the manager while the field is still null.
        if (policyManager == null)
        {
            policyManager = ((IWorkingDaysFactory) SubsystemFactory.getInstance().getSubsystemFactory(
                    117)).getPolicyManager();
        }

        final IDateCalculator calendarCalculator = policyManager.getDateCalculatorForContext(contextType,
                contextValue, opLevel);
        // The system date is read on every call, so the result follows it whenever it is moved.
        java.util.Date date = calendarCalculator.getNextWorkingDay(SystemInformationManager.getInstance()
                .getBFSystemDate());

        // Carries the calculator's millisecond value unchanged into a java.sql.Date; a null answer
        // throws a NullPointerException here.
        return new Date(date.getTime());
    }
}
