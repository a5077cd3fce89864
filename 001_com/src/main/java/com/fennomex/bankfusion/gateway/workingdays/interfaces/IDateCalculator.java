package com.fennomex.bankfusion.gateway.workingdays.interfaces;

import java.util.Date;

/**
 * Working-day arithmetic for the calendar of a context (branch, country, ...).
 */
public interface IDateCalculator {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * Returns true when the date is a working day.
     */
    public boolean isWorkingDay(Date date);

    /**
     * Returns the number of working days between two dates.
     */
    public int dateDiffInWorkingDays(Date dateFrom, Date dateTo);

    /**
     * Returns the first working day in the range.
     */
    public Date getFirstWorkingDay(Date startDate, Date endDate);

    /**
     * Returns the last working day in the range.
     */
    public Date getLastWorkingDay(Date startDate, Date endDate);

    /**
     * Returns the next working day after the date.
     */
    public Date getNextWorkingDay(Date startDate);

    /**
     * Returns the previous working day before the date.
     */
    public Date getPreviousWorkingDay(Date startDate);

    /**
     * Adds a period (code and units) to the date and moves the result to a working day as the
     * replacement option says.
     */
    public Date getWorkingDay(Date startDate, String periodCode, int periodUnit, int replacementOption);

    /**
     * Adds a number of working days to the date.
     */
    public Date addWorkingDaystoDate(Date startDate, int numOfDays);

    /**
     * Returns the preferred date, or a working day near it as the replacement option says.
     */
    public Date deriveWorkingDay(Date preferredDate, int replacementOption);

    /**
     * Returns the last working day in the range that falls on the given day of the week.
     */
    public Date getLastWorkingDateForDayOfWeek(Date beginDate, Date endDate, int dayOfWeek);

    /**
     * Returns the first working day in the range that falls on the given day of the week.
     */
    public Date getFirstWorkingDateForDayOfWeek(Date beginDate, Date endDate, int dayOfWeek);
}
