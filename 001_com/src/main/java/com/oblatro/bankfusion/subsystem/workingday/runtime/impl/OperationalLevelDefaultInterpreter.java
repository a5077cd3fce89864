/*
 * Provides one lazily created shared interpreter. Its isWorkingDay checks the fixed non-working
 * and working levels first; any other day counts as working only when the calculator's level
 * reaches the day's level.
 */
package com.oblatro.bankfusion.subsystem.workingday.runtime.impl;

import com.oblatro.bankfusion.subsystem.workingday.OperationalLevelInterpreter;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Defaults the semantics of the operational level indicator.
 * 
 */
public class OperationalLevelDefaultInterpreter extends OperationalLevelAbstractInterpreter {

    private static OperationalLevelInterpreter operationalLevelInterpreter;

    public static final String cvsRevision = "$Revision: 1.3 $";

    static {

        Tracer.register(cvsRevision);
    }

    private OperationalLevelDefaultInterpreter() {
        super();
    }

    /**
     * @return the shared default interpreter
     */
    public static synchronized OperationalLevelInterpreter getInstance() {

        // getInstance is synchronized, so concurrent first calls still create only one instance.
        if (operationalLevelInterpreter == null) {

            operationalLevelInterpreter = new OperationalLevelDefaultInterpreter();
        }

        return operationalLevelInterpreter;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.oblatro.bankfusion.subsystem.workingday.OperationalLevelInterpreter#isWorkingDay(int, int)
     */
    public boolean isWorkingDay(int calculatorLevel, int dayLevel) {
 
        // The non-working check runs first, so it wins if both levels are ever equal.
        if (dayLevel == getNonWorkingDayLevel()) {

            return false;
        }

        if (dayLevel == getWorkingDayLevel()) {

            return true;
        }

        // For example, calculator level 2 with day level 3 gives false, while level 3 with day
        // level 3 gives true.
        if (calculatorLevel < dayLevel) {

            return false;
        }

        return true;
    }

}
