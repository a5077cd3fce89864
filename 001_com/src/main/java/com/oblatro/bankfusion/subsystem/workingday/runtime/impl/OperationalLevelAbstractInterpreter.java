/*
 * Supplies the two fixed operational levels, working and non-working, by reading them from
 * WorkingDaysUtils. Subclasses supply the rule that combines a calculator level with a day level.
 */
package com.oblatro.bankfusion.subsystem.workingday.runtime.impl;

import com.oblatro.bankfusion.subsystem.workingday.OperationalLevelInterpreter;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Interprets the rich semantics of the operational level indicator.
 * 
 */
public abstract class OperationalLevelAbstractInterpreter implements OperationalLevelInterpreter {

    public static final String cvsRevision = "$Revision: 1.3 $";

    static {

        Tracer.register(cvsRevision);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.oblatro.bankfusion.subsystem.workingday.OperationalLevelInterpreter#getWorkingDayLevel()
     */
    public int getWorkingDayLevel() {
        // Each call delegates to WorkingDaysUtils rather than caching the value in a field.
        return WorkingDaysUtils.getOperationalLevelWorking();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.oblatro.bankfusion.subsystem.workingday.OperationalLevelInterpreter#getNonWorkingDayLevel()
     */
    public int getNonWorkingDayLevel() {
        return WorkingDaysUtils.getOperationalLevelNonWorking();
    }

}
