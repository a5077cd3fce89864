package com.oblatro.bankfusion.subsystem.workingday;

/**
 * The rule is that the lower the absolute value for the operational level is
 * AND
 * the higher the relative value to other operational levels
 * the more important it is that the operational days are executed
 */
public interface OperationalLevelInterpreter {
    public final String cvsRevision = "$Revision: 1.3 $";

    public int getWorkingDayLevel();

    public int getNonWorkingDayLevel();

    /**
     * Decides from a rule value and a working-day level whether the day counts as working.
     */
    public boolean isWorkingDay(int rule, int workingDayLevel);
}
