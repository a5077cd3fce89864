/*
 * Exposes the previous working day before the current system date as a static function for a given
 * context type, context value and operation level. The date is read from the system information
 * manager on each call and handed to the date calculator that the policy manager returns for the
 * context. The manager is a static field filled by setPolicyManager or, when still null, fetched
 * once from the subsystem factory.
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
 * 
 * PreviousWorkingDate.java
 */
public class PreviousWorkingDate
{
    public final static String cvsRevision = "$Revision: 1.3 $";

    /**
     * Has no initializer, so as a static reference it starts null and is looked up on the first
     * call unless injected.
     */
    private static IPolicyManager policyManager;

    private final static transient Log logger = LogFactory.getLog(PreviousWorkingDate.class.getName());
    static
    {
        Tracer.register(cvsRevision);
    }

    public static void setPolicyManager(IPolicyManager policyManager)
    {
        PreviousWorkingDate.policyManager = policyManager;
    }

    /**
     * Ignores the environment and delegates.
     */
    public static Date run(String contextType, String contextValue, Integer opLevel, BankFusionEnvironment env)
    {
        return run(contextType, contextValue, opLevel);
    }

    public static Date run(String contextType, String contextValue, Integer opLevel)
    {
        if (logger.isDebugEnabled())
        {
            logger.debug("PreviousWorkingDate - Getting next for system date");
        }
        java.util.Date date = null;

        // Lookup runs only while no manager is present.
        if (policyManager == null)
        {
            policyManager = ((IWorkingDaysFactory) SubsystemFactory.getInstance().getSubsystemFactory(
                    117)).getPolicyManager();
        }

        final IDateCalculator calendarCalculator = policyManager.getDateCalculatorForContext(contextType,
                contextValue, opLevel);
        // Reads the system date on every call, so the result moves with it.
        date = calendarCalculator.getPreviousWorkingDay(SystemInformationManager.getInstance()
                .getBFSystemDate());

        // Same millisecond value as java.sql.Date; a null answer throws a NullPointerException
        // here.
        return new Date(date.getTime());
    }

}
