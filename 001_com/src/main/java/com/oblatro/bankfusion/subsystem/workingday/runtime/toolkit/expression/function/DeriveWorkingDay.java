/*
 * Exposes deriving a working day from a reference date as a static function for a given context
 * type, context value and operation level. Each call gets a date calculator for that context from
 * a policy manager, lets it derive the day using the replacement option, and returns the result as
 * a java.sql.Date. The policy manager can be injected with setPolicyManager; otherwise the first
 * call fetches it from the subsystem factory and keeps it.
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
 * DeriveWorkingDay.java
 */
public class DeriveWorkingDay
{
    public final static String cvsRevision = "$Revision: 1.3 $";

    private final static transient Log logger = LogFactory.getLog(DeriveWorkingDay.class.getName());

    static
    {
        Tracer.register(cvsRevision);
    }

    /**
     * Shared by every call in this class and separate from the same-named field in the sibling
     * functions; null until injected or first looked up.
     */
    private static IPolicyManager policyManager = null;

    public static void setPolicyManager(IPolicyManager policyManager)
    {
        DeriveWorkingDay.policyManager = policyManager;
    }

    /**
     * Derives a working day from the given date using the given replacement option.
     * 
     * @param _date
     *            the reference date
     * @param replacementOption
     *            the derive options
     * @return the derived date
     */
    public final static java.sql.Date run(String contextType, String contextValue, Integer opLevel,
            java.util.Date _date, Integer replacementOption)
    {
        if (logger.isDebugEnabled())
        {
            logger.debug("DeriveWorkingDay - While deriving replacement " + replacementOption + " days "
                    + " to date: " + _date);
        }

        // The lookup only runs while the field is null, so an injected manager is kept and later
        // calls reuse the fetched one.
        if (policyManager == null)
        {
            policyManager = ((IWorkingDaysFactory) SubsystemFactory.getInstance().getSubsystemFactory(
                    117)).getPolicyManager();
        }

        // The context triple chooses the calculator, so the same date and option can give
        // different days in different contexts.
        final IDateCalculator calendarCalculator = policyManager.getDateCalculatorForContext(contextType,
                contextValue, opLevel);

        java.util.Date date = calendarCalculator.deriveWorkingDay(_date, replacementOption);

        // Rewraps the same millisecond value as java.sql.Date; a null result from the calculator
        // ends in a NullPointerException here.
        return new Date(date.getTime());
    }

    public final static java.sql.Date run(String contextType, String contextValue, Integer opLevel,
            java.util.Date _date, Integer replacementOption, BankFusionEnvironment env)
    {
        // The environment argument is not used; this overload only delegates.
        return run(contextType, contextValue, opLevel, _date, replacementOption);
    }

}
